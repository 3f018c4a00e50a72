-- The server's default language and region (tcBaseUtility.getDefaultLocaleCode, read by the LDAP-sync
-- tasks for the values of multi-language attributes); run after schema.sql, which makes PTY.
INSERT INTO PTY (PTY_KEY, PTY_NAME, PTY_KEYWORD, PTY_VALUE, PTY_DATA_LEVEL, PTY_RUN_ON)
SELECT K, 'Default language', 'user.language', 'en', 0, 'S'
FROM (SELECT COALESCE(MAX(PTY_KEY), 0) + 1 AS K FROM PTY)
WHERE NOT EXISTS (SELECT 1 FROM PTY WHERE PTY_KEYWORD = 'user.language');
INSERT INTO PTY (PTY_KEY, PTY_NAME, PTY_KEYWORD, PTY_VALUE, PTY_DATA_LEVEL, PTY_RUN_ON)
SELECT K, 'Default region', 'user.region', 'US', 0, 'S'
FROM (SELECT COALESCE(MAX(PTY_KEY), 0) + 1 AS K FROM PTY)
WHERE NOT EXISTS (SELECT 1 FROM PTY WHERE PTY_KEYWORD = 'user.region');
