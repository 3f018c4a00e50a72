-- What the provisioning service (oracle.iam.provisioning.impl.ProvisioningServiceImpl) reads
-- through the SQL of ProvisioningMechanismFactory besides OIU and OST: the application instances,
-- object instances, process definitions and their forms, IT resources, entitlements and their
-- grants, and the columns of the process instances (ORC) that the account queries join on.
-- Created only if no other part created them, so the order of the scripts does not matter.
CREATE TABLE IF NOT EXISTS APP_INSTANCE (
    APP_INSTANCE_KEY            NUMBER(19) PRIMARY KEY,
    APP_INSTANCE_NAME           VARCHAR2(256),
    APP_INSTANCE_DISPLAY_NAME   VARCHAR2(256),
    APP_INSTANCE_DESCRIPTION    VARCHAR2(2000),
    ITRESOURCE_KEY              NUMBER(19),
    OBJECT_KEY                  NUMBER(19),
    APP_INSTANCE_DATASET        VARCHAR2(256),
    APP_INSTANCE_PARENT_KEY     NUMBER(19),
    APP_INSTANCE_IS_SOFT_DELETE VARCHAR2(1) DEFAULT '0',
    APP_INSTANCE_TYPE           VARCHAR2(50),
    APP_INSTANCE_CREATEBY       VARCHAR2(256),
    APP_INSTANCE_CREATE_DATE    TIMESTAMP,
    APP_INSTANCE_UPDATEBY       VARCHAR2(256),
    APP_INSTANCE_UPDATE_DATE    TIMESTAMP
);
CREATE TABLE IF NOT EXISTS OBI (
    OBI_KEY         NUMBER(19) PRIMARY KEY,
    OBJ_KEY         NUMBER(19),
    OBI_STATUS      VARCHAR2(256),
    OBI_ROWVER      NUMBER(19)
);
CREATE TABLE IF NOT EXISTS PKG (
    PKG_KEY         NUMBER(19) PRIMARY KEY,
    OBJ_KEY         NUMBER(19),
    PKG_NAME        VARCHAR2(256),
    PKG_OBJ_DEFAULT VARCHAR2(1)
);
CREATE TABLE IF NOT EXISTS TOS (
    TOS_KEY         NUMBER(19) PRIMARY KEY,
    PKG_KEY         NUMBER(19),
    SDK_KEY         NUMBER(19)
);
CREATE TABLE IF NOT EXISTS SDL (
    SDK_KEY         NUMBER(19),
    SDL_VERSION     NUMBER(10),
    SDL_LABEL       VARCHAR2(256)
);
CREATE TABLE IF NOT EXISTS SVR (
    SVR_KEY         NUMBER(19) PRIMARY KEY,
    SVR_NAME        VARCHAR2(256)
);
CREATE TABLE IF NOT EXISTS ORC (
    ORC_KEY                 NUMBER(19) PRIMARY KEY,
    USR_KEY                 NUMBER(19),
    ACT_KEY                 NUMBER(19),
    ORC_TOS_INSTANCE_KEY    VARCHAR2(256)
);
ALTER TABLE ORC ADD COLUMN IF NOT EXISTS TOS_KEY NUMBER(19);
ALTER TABLE ORC ADD COLUMN IF NOT EXISTS PKG_KEY NUMBER(19);
ALTER TABLE ORC ADD COLUMN IF NOT EXISTS ORD_KEY NUMBER(19);
ALTER TABLE ORC ADD COLUMN IF NOT EXISTS ORC_CREATE TIMESTAMP;
CREATE TABLE IF NOT EXISTS ENT_LIST (
    ENT_LIST_KEY        NUMBER(19) PRIMARY KEY,
    ENT_CODE            VARCHAR2(256),
    ENT_VALUE           VARCHAR2(256),
    ENT_DISPLAY_NAME    VARCHAR2(256),
    ENT_DESCRIPTION     VARCHAR2(2000),
    SDC_KEY             NUMBER(19),
    SDK_KEY             NUMBER(19),
    SVR_KEY             NUMBER(19),
    OBJ_KEY             NUMBER(19),
    LKV_KEY             NUMBER(19),
    ENT_VALID           NUMBER(1),
    ENT_LIST_CREATE     TIMESTAMP,
    ENT_LIST_CREATEBY   VARCHAR2(256),
    ENT_LIST_UPDATE     TIMESTAMP,
    ENT_LIST_UPDATEBY   VARCHAR2(256)
);
CREATE TABLE IF NOT EXISTS ENT_ASSIGN (
    ENT_ASSIGN_KEY                  NUMBER(19) PRIMARY KEY,
    USR_KEY                         NUMBER(19),
    OIU_KEY                         NUMBER(19),
    ENT_LIST_KEY                    NUMBER(19),
    UD_CHILD_KEY                    NUMBER(19),
    ENT_STATUS                      VARCHAR2(50),
    VALID_FROM_DATE                 TIMESTAMP,
    VALID_TO_DATE                   TIMESTAMP,
    ENT_ASSIGN_CREATE               TIMESTAMP,
    ENT_ASSIGN_PROV_MECHANISM       VARCHAR2(100),
    ENT_ASSIGN_PROV_BY              VARCHAR2(256),
    ENT_ASSIGN_PROV_MECH_RISK       NUMBER(10),
    ENT_ASSIGN_SUMMARY_RISK         NUMBER(10),
    ENT_ASSIGN_ITEM_RISK            NUMBER(10),
    ENT_ASSIGN_OPEN_SOD_VIOLATION   NUMBER(1),
    ENT_ASSIGN_LAST_CERT_DECISION   NUMBER(10),
    ENT_ASSIGN_LAST_CERT_RISK       NUMBER(10),
    ENT_ASSIGN_RISK_UPDATE_DATE     TIMESTAMP
);
-- What the application instance and entitlement services (ApplicationInstanceUtil, EntitlementUtil,
-- with the SQL of ApplicationInstanceEngine and EntitlementEngine) read besides the tables above:
-- the resource objects with their type, the IT resources, the dependencies of resource objects,
-- the reconciliation fields of resource objects, the properties of form fields and the versions of
-- child forms; and the sequences of the keys of
-- new application instances, entitlements and entitlement instances.
CREATE SEQUENCE IF NOT EXISTS APP_INSTANCE_SEQ START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS ENT_LIST_SEQ START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS ENT_ASSIGN_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS OBJ (
    OBJ_KEY         NUMBER(19) PRIMARY KEY,
    OBJ_NAME        VARCHAR2(256)
);
ALTER TABLE OBJ ADD COLUMN IF NOT EXISTS OBJ_TYPE VARCHAR2(256);
CREATE TABLE IF NOT EXISTS OBD (
    OBJ_KEY         NUMBER(19),
    OBD_PARENT_KEY  NUMBER(19)
);
CREATE TABLE IF NOT EXISTS SDP (
    SDP_KEY             NUMBER(19) PRIMARY KEY,
    SDC_KEY             NUMBER(19),
    SDP_PROPERTY_NAME   VARCHAR2(256),
    SDP_PROPERTY_VALUE  VARCHAR2(256)
);
CREATE TABLE IF NOT EXISTS PRF (
    OBJ_KEY         NUMBER(19),
    PRF_COLUMNNAME  VARCHAR2(256)
);
CREATE TABLE IF NOT EXISTS SDH (
    SDH_PARENT_KEY      NUMBER(19),
    SDH_PARENT_VERSION  VARCHAR2(256),
    SDH_CHILD_KEY       NUMBER(19),
    SDH_CHILD_VERSION   VARCHAR2(256)
);
-- The columns of a form field that CommonUtil.getParentFormInfo and getChildFormInfo read from the
-- form definition service's result (tcFormDefinitionOperationsIntf.getFormFields), where no other
-- part names them already.
INSERT INTO LKU (LKU_KEY, LKU_TYPE, LKU_TYPE_STRING_KEY, LKU_FIELD)
    SELECT 25001, 'f', 'Structure Utility.Additional Columns.Field Type', 'SDC_FIELD_TYPE' FROM DUAL
    WHERE NOT EXISTS (SELECT 1 FROM LKU WHERE LKU_TYPE_STRING_KEY = 'Structure Utility.Additional Columns.Field Type');
INSERT INTO LKU (LKU_KEY, LKU_TYPE, LKU_TYPE_STRING_KEY, LKU_FIELD)
    SELECT 25002, 'f', 'Structure Utility.Additional Columns.Variant Type', 'SDC_VARIANT_TYPE' FROM DUAL
    WHERE NOT EXISTS (SELECT 1 FROM LKU WHERE LKU_TYPE_STRING_KEY = 'Structure Utility.Additional Columns.Variant Type');
INSERT INTO LKU (LKU_KEY, LKU_TYPE, LKU_TYPE_STRING_KEY, LKU_FIELD)
    SELECT 25003, 'f', 'Structure Utility.Additional Columns.Length', 'SDC_SQL_LENGTH' FROM DUAL
    WHERE NOT EXISTS (SELECT 1 FROM LKU WHERE LKU_TYPE_STRING_KEY = 'Structure Utility.Additional Columns.Length');
INSERT INTO LKU (LKU_KEY, LKU_TYPE, LKU_TYPE_STRING_KEY, LKU_FIELD)
    SELECT 25004, 'f', 'Structure Utility.Additional Columns.Default Value', 'SDC_DEFAULT_VALUE' FROM DUAL
    WHERE NOT EXISTS (SELECT 1 FROM LKU WHERE LKU_TYPE_STRING_KEY = 'Structure Utility.Additional Columns.Default Value');
INSERT INTO LKU (LKU_KEY, LKU_TYPE, LKU_TYPE_STRING_KEY, LKU_FIELD)
    SELECT 25005, 'f', 'Structure Utility.Additional Columns.Encrypted', 'SDC_ENCRYPTED' FROM DUAL
    WHERE NOT EXISTS (SELECT 1 FROM LKU WHERE LKU_TYPE_STRING_KEY = 'Structure Utility.Additional Columns.Encrypted');
