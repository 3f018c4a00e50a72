-- The users' own resource, which the shipped profile META-INF/recon/XellerateUser.xml reconciles.
INSERT INTO OBJ (OBJ_KEY, OBJ_NAME) SELECT COALESCE(MAX(OBJ_KEY), 0) + 1, 'Xellerate User' FROM OBJ
    WHERE NOT EXISTS (SELECT 1 FROM OBJ WHERE OBJ_NAME = 'Xellerate User');
