-- Whether segregation-of-duties checks run (SODCheckService.isSODCheckEnabled, InitiateSODCheck):
-- off until an administrator sets it to TRUE.
INSERT INTO PTY (PTY_KEY, PTY_NAME, PTY_KEYWORD, PTY_VALUE, PTY_DATA_LEVEL, PTY_RUN_ON)
SELECT K, 'SoD Check Required', 'XL.SoDCheckRequired', 'FALSE', 0, 'S'
FROM (SELECT COALESCE(MAX(PTY_KEY), 0) + 1 AS K FROM PTY)
WHERE NOT EXISTS (SELECT 1 FROM PTY WHERE PTY_KEYWORD = 'XL.SoDCheckRequired');
