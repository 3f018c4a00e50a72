-- The resource objects of the roles, role hierarchies and role memberships read from the directory,
-- which the shipped profiles META-INF/recon/LDAPRole.xml, LDAPRoleHierarchy.xml and
-- LDAPRoleMembership.xml reconcile.
INSERT INTO OBJ (OBJ_KEY, OBJ_NAME) SELECT COALESCE(MAX(OBJ_KEY), 0) + 1, 'LDAPRole' FROM OBJ
    WHERE NOT EXISTS (SELECT 1 FROM OBJ WHERE OBJ_NAME = 'LDAPRole');
INSERT INTO OBJ (OBJ_KEY, OBJ_NAME) SELECT COALESCE(MAX(OBJ_KEY), 0) + 1, 'LDAPRoleHierarchy' FROM OBJ
    WHERE NOT EXISTS (SELECT 1 FROM OBJ WHERE OBJ_NAME = 'LDAPRoleHierarchy');
INSERT INTO OBJ (OBJ_KEY, OBJ_NAME) SELECT COALESCE(MAX(OBJ_KEY), 0) + 1, 'LDAPRoleMembership' FROM OBJ
    WHERE NOT EXISTS (SELECT 1 FROM OBJ WHERE OBJ_NAME = 'LDAPRoleMembership');

-- The role category of the server's own roles (LdapSyncReconUtils.getOOTBRoles), which the role
-- membership sync leaves alone, and which the role sync gives the administrators role.
INSERT INTO ROLE_CATEGORY (ROLE_CATEGORY_KEY, ROLE_CATEGORY_NAME, ROLE_CATEGORY_DESCRIPTION, ROLE_CATEGORY_CREATE, ROLE_CATEGORY_UPDATE)
    SELECT ROLE_CATEGORY_SEQ.NEXTVAL, 'OIM Roles', 'OIM Roles', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP FROM DUAL
    WHERE NOT EXISTS (SELECT 1 FROM ROLE_CATEGORY WHERE ROLE_CATEGORY_NAME = 'OIM Roles');

-- The name of the administrators role (system property FA.AdministratorsRole, read by the role sync).
INSERT INTO PTY (PTY_KEY, PTY_NAME, PTY_KEYWORD, PTY_VALUE, PTY_DATA_LEVEL, PTY_RUN_ON)
SELECT K, 'Administrators Role', 'FA.AdministratorsRole', 'SYSTEM ADMINISTRATORS', 0, 'S'
FROM (SELECT COALESCE(MAX(PTY_KEY), 0) + 1 AS K FROM PTY)
WHERE NOT EXISTS (SELECT 1 FROM PTY WHERE PTY_KEYWORD = 'FA.AdministratorsRole');
