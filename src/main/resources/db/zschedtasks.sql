-- The OIM internal user (ContextManager.OIMINTERNAL), as whom the scheduler runs its jobs and
-- OIMInternalClient.loginAsOIMInternal signs in; a system administrator (db/services/adminroles.sql).
MERGE INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, USR_FIRST_NAME, USR_LAST_NAME, ACT_KEY) KEY (USR_KEY)
    VALUES (2, 'OIMINTERNAL', 'Active', 'OIM', 'Internal', 1);

-- The audit of admin role memberships (oracle.iam.platform.authopss.util.AuditHandler): one row a
-- change of a membership, open (no ARM_AUD_EFF_TO_DATE) until the next change of that membership.
CREATE SEQUENCE IF NOT EXISTS ARM_AUD_SEQ;
CREATE TABLE IF NOT EXISTS ARM_AUD (
    ARM_AUD_ID            NUMBER(19) PRIMARY KEY,
    MEMBERSHIP_ID         NUMBER(19),
    ROLE_ID               NUMBER(19),
    USER_ID               VARCHAR2(256),
    SCOPE_ID              NUMBER(19),
    INCLUDE_HIERARCHY     NUMBER(1),
    ARM_AUD_EFF_FROM_DATE TIMESTAMP,
    ARM_AUD_EFF_TO_DATE   TIMESTAMP,
    USR_ACTION            VARCHAR2(32),
    USR_LOGIN             VARCHAR2(256)
);

-- The privileged account manager integration (OPAMCatalogSynchronizationTask): off until the
-- system property OIM.OPAM.Integration is true. The task tags the catalog items of the entitlements
-- (the identity store's privileged groups) in the user defined catalog attributes OPAM_TAGS (each
-- target and account granted, "type:target:account", space-separated) and OPAM_CERT_TAGS.
INSERT INTO PTY (PTY_KEY, PTY_NAME, PTY_KEYWORD, PTY_VALUE, PTY_DATA_LEVEL, PTY_RUN_ON)
    SELECT COALESCE(MAX(PTY_KEY), 0) + 1, 'OIM OPAM Integration', 'OIM.OPAM.Integration', 'false', 0, 'S' FROM PTY
    WHERE NOT EXISTS (SELECT 1 FROM PTY WHERE PTY_KEYWORD = 'OIM.OPAM.Integration');
ALTER TABLE CATALOG ADD COLUMN IF NOT EXISTS OPAM_TAGS VARCHAR2(4000);
ALTER TABLE CATALOG ADD COLUMN IF NOT EXISTS OPAM_CERT_TAGS VARCHAR2(4000);
INSERT INTO CATALOG_METADATA_DEFINITION (CATALOG_METADATA_DEFN_ID, DB_COLUMN_NAME, DISPLAY_NAME, SEARCHABLE, SORTABLE, IS_UDF)
    SELECT CATALOG_METADATA_SEQ.NEXTVAL, C, D, 1, 0, 1 FROM (
        SELECT 'OPAM_TAGS' C, 'OPAM Tags' D FROM DUAL UNION ALL
        SELECT 'OPAM_CERT_TAGS', 'OPAM Certification Tags' FROM DUAL) NEW_DEFINITIONS
    WHERE NOT EXISTS (SELECT 1 FROM CATALOG_METADATA_DEFINITION WHERE DB_COLUMN_NAME = NEW_DEFINITIONS.C);

-- The column code of an IT resource parameter's default value as the OPAM catalog synchronization
-- reads it (tcITResourceInstanceOperationsIntf.getITResourceInstanceParameters).
INSERT INTO LKU (LKU_KEY, LKU_TYPE, LKU_TYPE_STRING_KEY, LKU_FIELD)
    SELECT COALESCE(MAX(LKU_KEY), 0) + 1, 'f', 'IT Resources Type Parameter.Default', 'SPD_FIELD_DEFAULT_VALUE' FROM LKU
    WHERE NOT EXISTS (SELECT 1 FROM LKU WHERE LKU_TYPE = 'f' AND LKU_TYPE_STRING_KEY = 'IT Resources Type Parameter.Default');
