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

-- The metadata repository's document paths, which the upgrade checks before re-importing.
CREATE TABLE IF NOT EXISTS MDS_PATHS (
    PATH_NAME       VARCHAR2(256),
    PATH_FULLNAME   VARCHAR2(4000)
);
