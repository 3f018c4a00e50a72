-- The directory GUID of a user, which the LDAP user delete reconciliation reads with the DN and login
-- to make a delete event for a user missing under a reconciliation search base.
ALTER TABLE USR ADD COLUMN IF NOT EXISTS USR_LDAP_GUID VARCHAR2(256);

-- The IT resource of the directory the LDAP-sync tasks read (LDAPSyncUtil: "Directory Server"), with
-- the search base of the users' container (META-INF/entity-definition/LDAPUser.xml), which the user
-- delete reconciliation compares with its own search base.
INSERT INTO SVD (SVD_KEY, SVD_SVR_TYPE) SELECT SVD_SEQ.NEXTVAL, 'Directory Server' FROM DUAL
    WHERE NOT EXISTS (SELECT 1 FROM SVD WHERE SVD_SVR_TYPE = 'Directory Server');
INSERT INTO SPD (SPD_KEY, SVD_KEY, SPD_FIELD_NAME) SELECT SPD_SEQ.NEXTVAL, SVD_KEY, 'Search Base' FROM SVD
    WHERE SVD_SVR_TYPE = 'Directory Server'
    AND NOT EXISTS (SELECT 1 FROM SPD WHERE SPD.SVD_KEY = SVD.SVD_KEY AND SPD_FIELD_NAME = 'Search Base');
INSERT INTO SVR (SVR_KEY, SVD_KEY, SVR_NAME) SELECT SVR_SEQ.NEXTVAL, SVD_KEY, 'Directory Server' FROM SVD
    WHERE SVD_SVR_TYPE = 'Directory Server' AND NOT EXISTS (SELECT 1 FROM SVR WHERE SVR_NAME = 'Directory Server');
INSERT INTO SVP (SVP_KEY, SVR_KEY, SPD_KEY, SVP_FIELD_VALUE)
    SELECT SVP_SEQ.NEXTVAL, SVR.SVR_KEY, SPD.SPD_KEY, 'cn=Users,dc=security,dc=local' FROM SVR, SPD
    WHERE SVR.SVR_NAME = 'Directory Server' AND SPD.SVD_KEY = SVR.SVD_KEY AND SPD.SPD_FIELD_NAME = 'Search Base'
    AND NOT EXISTS (SELECT 1 FROM SVP WHERE SVP.SVR_KEY = SVR.SVR_KEY AND SVP.SPD_KEY = SPD.SPD_KEY);

-- The user or group a reconciliation event is assigned to (ReconEventAssignment).
CREATE TABLE IF NOT EXISTS RECON_EVENT_ASSIGNMENT (
    RE_KEY              NUMBER(19),
    REA_ADMIN_USR_KEY   NUMBER(19),
    REA_ADMIN_GRP_KEY   NUMBER(19)
);
