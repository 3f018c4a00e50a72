-- The tables of the legacy API (resource objects, process forms, IT resources, access
-- policies, provisioning, scheduling). Runs before the scripts of the provisioning service, so a
-- table that they also create is created here with all the columns both read.

-- Resource objects (OBJ) and their process definitions (PKG), with the form of each (TOS).
CREATE SEQUENCE IF NOT EXISTS OBJ_SEQ START WITH 1000;
ALTER TABLE OBJ ADD COLUMN IF NOT EXISTS OBJ_DESCRIPTION VARCHAR2(2000);
ALTER TABLE OBJ ADD COLUMN IF NOT EXISTS OBJ_AUTOSAVE VARCHAR2(1);
ALTER TABLE OBJ ADD COLUMN IF NOT EXISTS OBJ_ALLOW_MULTIPLE VARCHAR2(1);
ALTER TABLE OBJ ADD COLUMN IF NOT EXISTS OBJ_ORDER_FOR VARCHAR2(10);
ALTER TABLE OBJ ADD COLUMN IF NOT EXISTS OBJ_UPDATE TIMESTAMP;
CREATE SEQUENCE IF NOT EXISTS PKG_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS PKG (
    PKG_KEY         NUMBER(19) PRIMARY KEY,
    OBJ_KEY         NUMBER(19),
    PKG_NAME        VARCHAR2(256),
    PKG_OBJ_DEFAULT VARCHAR2(1)
);
ALTER TABLE PKG ADD COLUMN IF NOT EXISTS PKG_TYPE VARCHAR2(30);
CREATE SEQUENCE IF NOT EXISTS TOS_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS TOS (
    TOS_KEY         NUMBER(19) PRIMARY KEY,
    PKG_KEY         NUMBER(19),
    SDK_KEY         NUMBER(19)
);

-- Process instances (ORC), object instances (OBI) and the statuses of a resource object (OST).
CREATE SEQUENCE IF NOT EXISTS ORC_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS ORC (
    ORC_KEY                 NUMBER(19) PRIMARY KEY,
    USR_KEY                 NUMBER(19),
    ACT_KEY                 NUMBER(19),
    ORC_TOS_INSTANCE_KEY    VARCHAR2(256),
    TOS_KEY                 NUMBER(19),
    PKG_KEY                 NUMBER(19),
    ORD_KEY                 NUMBER(19),
    ORC_CREATE              TIMESTAMP
);
ALTER TABLE ORC ADD COLUMN IF NOT EXISTS ORC_STATUS VARCHAR2(30);
ALTER TABLE ORC ADD COLUMN IF NOT EXISTS ORC_UPDATE TIMESTAMP;
CREATE SEQUENCE IF NOT EXISTS OBI_SEQ START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS OIU_SEQ START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS OST_SEQ START WITH 1000;

-- Form versions (SDL), field properties (SDP) and the child forms of a parent version (SDH).
CREATE SEQUENCE IF NOT EXISTS SDL_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS SDL (
    SDL_KEY         NUMBER(19),
    SDK_KEY         NUMBER(19),
    SDL_VERSION     NUMBER(10),
    SDL_LABEL       VARCHAR2(256)
);
CREATE SEQUENCE IF NOT EXISTS SDP_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS SDP (
    SDP_KEY             NUMBER(19) PRIMARY KEY,
    SDC_KEY             NUMBER(19),
    SDP_PROPERTY_NAME   VARCHAR2(256),
    SDP_PROPERTY_VALUE  VARCHAR2(2000)
);
CREATE TABLE IF NOT EXISTS SDH (
    SDH_PARENT_KEY      NUMBER(19),
    SDH_PARENT_VERSION  NUMBER(10),
    SDH_CHILD_KEY       NUMBER(19),
    SDH_CHILD_VERSION   NUMBER(10)
);

-- IT resource types (SVD) and their parameters (SPD); IT resources (SVR) and their values (SVP).
CREATE SEQUENCE IF NOT EXISTS SVD_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS SVD (
    SVD_KEY             NUMBER(19) PRIMARY KEY,
    SVD_SVR_TYPE        VARCHAR2(256),
    SVD_MAX_CONNECTIONS NUMBER(10),
    SVD_UPDATE          TIMESTAMP
);
CREATE SEQUENCE IF NOT EXISTS SPD_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS SPD (
    SPD_KEY                 NUMBER(19) PRIMARY KEY,
    SVD_KEY                 NUMBER(19),
    SPD_FIELD_NAME          VARCHAR2(256),
    SPD_FIELD_TYPE          VARCHAR2(50),
    SPD_FIELD_DEFAULT_VALUE VARCHAR2(2000),
    SPD_FIELD_ENCRYPTED     VARCHAR2(1)
);
-- The row objects' tables (dataobj.sql) come first: the columns these services read besides theirs.
ALTER TABLE SVD ADD COLUMN IF NOT EXISTS SVD_MAX_CONNECTIONS NUMBER(10);
ALTER TABLE SVD ADD COLUMN IF NOT EXISTS SVD_UPDATE TIMESTAMP;
ALTER TABLE SPD ADD COLUMN IF NOT EXISTS SPD_FIELD_TYPE VARCHAR2(50);
ALTER TABLE SPD ADD COLUMN IF NOT EXISTS SPD_FIELD_DEFAULT_VALUE VARCHAR2(2000);
ALTER TABLE SPD ADD COLUMN IF NOT EXISTS SPD_FIELD_ENCRYPTED VARCHAR2(1);
CREATE SEQUENCE IF NOT EXISTS SVR_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS SVR (
    SVR_KEY         NUMBER(19) PRIMARY KEY,
    SVR_NAME        VARCHAR2(256)
);
ALTER TABLE SVR ADD COLUMN IF NOT EXISTS SVD_KEY NUMBER(19);
ALTER TABLE SVR ADD COLUMN IF NOT EXISTS SVR_UPDATE TIMESTAMP;
CREATE SEQUENCE IF NOT EXISTS SVP_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS SVP (
    SVP_KEY         NUMBER(19) PRIMARY KEY,
    SVR_KEY         NUMBER(19),
    SPD_KEY         NUMBER(19),
    SVP_FIELD_VALUE VARCHAR2(2000),
    SVP_UPDATE      TIMESTAMP
);

-- Access policies (POL), their resource objects (POP), groups (POG), process form data (POF)
-- and entitlements (POC).
CREATE SEQUENCE IF NOT EXISTS POL_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS POL (
    POL_KEY             NUMBER(19) PRIMARY KEY,
    POL_NAME            VARCHAR2(256),
    POL_DESCRIPTION     VARCHAR2(2000),
    POL_PRIORITY        NUMBER(10),
    POL_RETROFIT_FLAG   VARCHAR2(1),
    POL_UPDATE          TIMESTAMP
);
CREATE TABLE IF NOT EXISTS POP (
    POL_KEY             NUMBER(19),
    OBJ_KEY             NUMBER(19),
    POP_REVOKE_OBJECT   VARCHAR2(1),
    POP_DENIAL          VARCHAR2(1)
);
CREATE TABLE IF NOT EXISTS POG (
    POL_KEY         NUMBER(19),
    UGP_KEY         NUMBER(19)
);
CREATE SEQUENCE IF NOT EXISTS POF_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS POF (
    POF_KEY         NUMBER(19) PRIMARY KEY,
    POL_KEY         NUMBER(19),
    OBJ_KEY         NUMBER(19),
    SDK_KEY         NUMBER(19)
);
CREATE TABLE IF NOT EXISTS POC (
    POL_KEY         NUMBER(19),
    POC_FIELD_VALUE VARCHAR2(256)
);

-- Entitlements (ENT_LIST, created by the provisioning service's script).
CREATE SEQUENCE IF NOT EXISTS ENT_LIST_SEQ START WITH 1000;

-- The history of connector installations (CIH): a row per install, upgrade or clone.
CREATE SEQUENCE IF NOT EXISTS CIH_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS CIH (
    CIH_KEY                 NUMBER(19) PRIMARY KEY,
    CIH_CONNECTOR_NAME      VARCHAR2(256),
    CIH_CONNECTOR_VERSION   VARCHAR2(50),
    CIH_OPERATION           VARCHAR2(50),
    CIH_STATUS              VARCHAR2(50),
    CIH_NOTE                VARCHAR2(4000),
    CIH_CREATE              TIMESTAMP,
    CIH_UPDATE              TIMESTAMP
);

-- The column codes of these tables (GCScheduleTask names IT resource columns "IT Resource.").
INSERT INTO LKU (LKU_KEY, LKU_TYPE, LKU_TYPE_STRING_KEY, LKU_FIELD) VALUES
    (22004, 'f', 'Objects.Description', 'OBJ_DESCRIPTION'),
    (22005, 'f', 'Process Definition.Key', 'PKG_KEY'),
    (22006, 'f', 'Process Definition.Name', 'PKG_NAME'),
    (22008, 'f', 'Process Instance.Status', 'ORC_STATUS'),
    (22010, 'f', 'Users-Object Instance For User.Key', 'OIU_KEY'),
    (22011, 'f', 'Object Instance.Key', 'OBI_KEY'),
    (22012, 'f', 'Structure Utility.Key', 'SDK_KEY'),
    (22013, 'f', 'Structure Utility.Table Name', 'SDK_NAME'),
    (22014, 'f', 'Structure Utility.Description', 'SDK_DESCRIPTION'),
    (22015, 'f', 'Structure Utility.Form Type', 'SDK_TYPE'),
    (22016, 'f', 'Structure Utility.Active Version', 'SDK_ACTIVE_VERSION'),
    (22017, 'f', 'Structure Utility.Child Tables.Child Key', 'SDH_CHILD_KEY'),
    (22018, 'f', 'Structure Utility.Child Tables.Child Version', 'SDH_CHILD_VERSION'),
    (22019, 'f', 'Structure Utility.Additional Columns.Key', 'SDC_KEY'),
    (22020, 'f', 'Structure Utility.Additional Columns.Name', 'SDC_NAME'),
    (22021, 'f', 'Structure Utility.Additional Columns.Field Label', 'SDC_LABEL'),
    (22022, 'f', 'IT Resources Type Definition.Key', 'SVD_KEY'),
    (22023, 'f', 'IT Resources Type Definition.Server Type', 'SVD_SVR_TYPE'),
    (22024, 'f', 'IT Resources Type Parameter.Key', 'SPD_KEY'),
    (22025, 'f', 'IT Resources Type Parameter.Name', 'SPD_FIELD_NAME'),
    (22026, 'f', 'IT Resources Type Parameter.Default Field Value', 'SPD_FIELD_DEFAULT_VALUE'),
    (22027, 'f', 'IT Resources.Key', 'SVR_KEY'),
    (22028, 'f', 'IT Resources.Name', 'SVR_NAME'),
    (22029, 'f', 'IT Resources Type Parameter Value.Key', 'SVP_KEY'),
    (22030, 'f', 'IT Resources Type Parameter Value.Value', 'SVP_FIELD_VALUE'),
    (22031, 'f', 'Access Policies.Key', 'POL_KEY'),
    (22032, 'f', 'Access Policies.Name', 'POL_NAME'),
    (22033, 'f', 'Access Policies.Description', 'POL_DESCRIPTION'),
    (22034, 'f', 'Access Policies.Priority', 'POL_PRIORITY'),
    (22035, 'f', 'Access Policies.Retrofit Flag', 'POL_RETROFIT_FLAG'),
    (22036, 'f', 'IT Resource.Key', 'SVR_KEY'),
    (22037, 'f', 'IT Resource.Name', 'SVR_NAME'),
    (22038, 'f', 'IT Resource.Parameter.Value', 'SVP_FIELD_VALUE');
