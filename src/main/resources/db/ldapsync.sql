-- The resource object of the users read from the directory, which the shipped profile META-INF/recon/LDAPUser.xml reconciles.
INSERT INTO OBJ (OBJ_KEY, OBJ_NAME) SELECT COALESCE(MAX(OBJ_KEY), 0) + 1, 'LDAPUser' FROM OBJ
    WHERE NOT EXISTS (SELECT 1 FROM OBJ WHERE OBJ_NAME = 'LDAPUser');
