-- What the upgrade tool's features (oracle.iam.oimupgrade.standalone.feature) read and write in the OIM schema
-- besides the upgrade tables of upgrade.sql.

-- The column values the database encryption upgrade (OIMDbEncryptionUpgrade) still has to encrypt: one row per
-- value (table, column, key column and key value), UPGRADED 0 until it is encrypted.
CREATE TABLE IF NOT EXISTS UPGRADE_CONVERSION_DATA (
    ID                      NUMBER(19) PRIMARY KEY,
    ENTITY_NAME             VARCHAR2(128),
    ENTITY_COLUMN_NAME      VARCHAR2(128),
    ENTITY_PK_COLUMN_NAME   VARCHAR2(128),
    ENTITY_PK_COLUMN_VALUE  VARCHAR2(256),
    UPGRADED                NUMBER(1) DEFAULT 0
);

-- The approval policies of the release upgraded from, whose rules name request types; the request type upgrade
-- (UnsupportedRequestTypeUpgrade) rewrites the rules that name a self-service type to its non-self type.
CREATE TABLE IF NOT EXISTS REQUEST_APPROVAL_POLICIES (
    RAP_POLICY_KEY      NUMBER(19) PRIMARY KEY,
    RAP_POLICY_NAME     VARCHAR2(256),
    RAP_APPROVAL_RULES  CLOB
);
