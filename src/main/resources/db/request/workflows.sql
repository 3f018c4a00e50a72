-- Whether requests go through approval workflows (RequestUtil.isWorkflowsDisabled reads the
-- "Workflows Enabled" system property): off, so a submitted request is approved at once and
-- carried out. Set it to true to have the approval policies and the workflow provider decide.
INSERT INTO PTY (PTY_KEY, PTY_NAME, PTY_KEYWORD, PTY_VALUE, PTY_DATA_LEVEL, PTY_RUN_ON)
    SELECT COALESCE(MAX(PTY_KEY), 0) + 1, 'Workflows Enabled', 'Workflows Enabled', 'false', 0, 'S' FROM PTY
    WHERE NOT EXISTS (SELECT 1 FROM PTY WHERE PTY_KEYWORD = 'Workflows Enabled');

-- The filter of the LDAP users that a create-user request leaves out of the login reservation
-- (LDAPSyncUtil, run by the Create User model's post-submission handler): none.
INSERT INTO PTY (PTY_KEY, PTY_NAME, PTY_KEYWORD, PTY_VALUE, PTY_DATA_LEVEL, PTY_RUN_ON)
    SELECT COALESCE(MAX(PTY_KEY), 0) + 1, 'LDAP user exclude filter', 'LDAPUser.ExcludeFilter', NULL, 0, 'S' FROM PTY
    WHERE NOT EXISTS (SELECT 1 FROM PTY WHERE PTY_KEYWORD = 'LDAPUser.ExcludeFilter');
