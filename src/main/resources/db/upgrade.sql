-- What the upgrade tools (oracle.iam.oimupgrade) read and write in the OIM schema.

-- System settings: the upgrade keeps the release it upgrades from under XL_DW_UPG_SOURCE_VERSION
-- and the one-time utility's mark under XL_OSI_UPGRADE.
CREATE TABLE IF NOT EXISTS XSD (
    XSD_KEY         NUMBER(19) PRIMARY KEY,
    XSD_CODE        VARCHAR2(255),
    XSD_VALUE       VARCHAR2(4000),
    XSD_DATA_LEVEL  NUMBER(1),
    XSD_CREATE      TIMESTAMP,
    XSD_CREATEBY    NUMBER(19),
    XSD_UPDATE      TIMESTAMP,
    XSD_UPDATEBY    NUMBER(19)
);
CREATE SEQUENCE IF NOT EXISTS XSD_SEQ;

-- One row per schema of the installation with the version its schema upgrade left it at.
CREATE TABLE IF NOT EXISTS SCHEMA_VERSION_REGISTRY (
    COMP_ID         VARCHAR2(100),
    COMP_NAME       VARCHAR2(255),
    MRC_NAME        VARCHAR2(128),
    OWNER           VARCHAR2(128),
    VERSION         VARCHAR2(30),
    STATUS          VARCHAR2(30),
    UPGRADED        VARCHAR2(1),
    EDITION         VARCHAR2(30)
);

-- One row per upgrade feature (plug-in) and its outcome.
CREATE TABLE IF NOT EXISTS UPGRADE_FEATURE_STATE (
    FEATURE_ID              VARCHAR2(100) PRIMARY KEY,
    FEATURE_NAME            VARCHAR2(100),
    FEATURE_UPGRADE_STATE   VARCHAR2(20),
    IS_FEATURE_UPGRADED     VARCHAR2(1),
    UPGRADE_START_TIME      TIMESTAMP,
    UPGRADE_END_TIME        TIMESTAMP,
    OIM_SOURCE_VERSION      VARCHAR2(20),
    OIM_TARGET_VERSION      VARCHAR2(20),
    UPGRADE_ERROR           BLOB
);

-- The metadata repository's documents (the MDS stand-in's database store: a row a document of a
-- partition), whose paths the upgrade checks before re-importing.
CREATE TABLE IF NOT EXISTS MDS_PATHS (
    PATH_NAME       VARCHAR2(256),
    PATH_FULLNAME   VARCHAR2(4000),
    PATH_PARTITION_NAME VARCHAR2(256),
    PATH_CONTENTS   BLOB
);

-- What the schema upgrade (oracle.iam.oimupgrade.onehop.SchemaUpgradeManager) reads and writes besides.
-- The database's registry of installed components: its examine requires Oracle Text (CONTEXT) and XML DB
-- (XDB), whose services the database here gives itself, so both are registered as valid.
CREATE TABLE IF NOT EXISTS DBA_REGISTRY (
    COMP_ID         VARCHAR2(30) PRIMARY KEY,
    COMP_NAME       VARCHAR2(255),
    STATUS          VARCHAR2(11)
);
MERGE INTO DBA_REGISTRY (COMP_ID, COMP_NAME, STATUS) KEY (COMP_ID) VALUES
    ('CONTEXT', 'Oracle Text', 'VALID'),
    ('XDB', 'Oracle XML Database', 'VALID');

-- The database's objects by owner with their status; examine fails on an object of CTXSYS or XDB that
-- is not VALID. The database here keeps no such objects.
CREATE TABLE IF NOT EXISTS DBA_OBJECTS (
    OWNER           VARCHAR2(128),
    OBJECT_NAME     VARCHAR2(128),
    OBJECT_TYPE     VARCHAR2(23),
    STATUS          VARCHAR2(7)
);

-- The privileges the upgrade grants the OIM schema that the database here has no syntax for, as the
-- JDBC stand-in records them (stubs/oracle/jdbc/OracleStatements): system privileges, and EXECUTE on
-- packages. The role it grants is a role of the database here.
CREATE TABLE IF NOT EXISTS DBA_SYS_PRIVS (
    GRANTEE         VARCHAR2(128),
    PRIVILEGE       VARCHAR2(40)
);
CREATE TABLE IF NOT EXISTS DBA_TAB_PRIVS (
    GRANTEE         VARCHAR2(128),
    OWNER           VARCHAR2(128),
    TABLE_NAME      VARCHAR2(128),
    PRIVILEGE       VARCHAR2(40)
);
CREATE ROLE IF NOT EXISTS CTXAPP;

-- SYS_CONTEXT('USERENV', 'CURRENT_SCHEMA'): the session's current schema (checked by the upgrade after
-- it switches schema); other parameters give NULL.
CREATE ALIAS IF NOT EXISTS SYS_CONTEXT AS 'String sysContext(java.sql.Connection conn, String namespace, String parameter) throws java.sql.SQLException {
    if (!"USERENV".equalsIgnoreCase(namespace) || !"CURRENT_SCHEMA".equalsIgnoreCase(parameter)) {
        return null;
    }
    try (java.sql.ResultSet rs = conn.createStatement().executeQuery("SELECT CURRENT_SCHEMA")) {
        rs.next();
        return rs.getString(1);
    }
}';

-- The top organization, whose password policy examine checks.
CREATE TABLE IF NOT EXISTS ACT (
    ACT_KEY                     NUMBER(19) PRIMARY KEY,
    ACT_NAME                    VARCHAR2(256),
    ACT_PASSWORD_POLICY_KEY     NUMBER(19)
);

-- The notification templates and their texts by locale, which the upgrade seeds (LoadNotificationTemplate).
CREATE SEQUENCE IF NOT EXISTS NOTIFICATIONTEMPLATE_SEQ;
CREATE TABLE IF NOT EXISTS NOTIFICATIONTEMPLATE (
    ID              NUMBER(19) PRIMARY KEY,
    EVENTNAME       VARCHAR2(256),
    TEMPLATENAME    VARCHAR2(256),
    SNMPSUPPORTED   CHAR(1),
    DESCRIPTION     VARCHAR2(2000),
    DATALEVEL       NUMBER(10),
    CREATIONDATE    TIMESTAMP,
    LASTUPDATED     TIMESTAMP,
    LASTUSER        VARCHAR2(255),
    CREATEUSER      VARCHAR2(255),
    STATUS          VARCHAR2(25)
);
CREATE SEQUENCE IF NOT EXISTS LOCALTEMPLATE_SEQ;
CREATE TABLE IF NOT EXISTS LOCALTEMPLATE (
    ID              NUMBER(19) PRIMARY KEY,
    TEMPLATEID      NUMBER(19),
    LOCALE          VARCHAR2(50),
    SUBJECT         VARCHAR2(2000),
    SHORTMESSAGE    VARCHAR2(4000),
    LONGMESSAGE     CLOB,
    ENCODING        VARCHAR2(50),
    CONTENTTYPE     VARCHAR2(50),
    CREATEUSER      VARCHAR2(255),
    LASTUSER        VARCHAR2(255),
    DATALEVEL       NUMBER(10),
    LASTUPDATED     TIMESTAMP,
    CREATIONDATE    TIMESTAMP
);
