-- The tables of the data objects (com.selmedor.xl.dataobj): a new row's key comes from the
-- sequence named after its table (table name + "_SEQ").

-- Form definitions (tcSDKPrimaryColumns adds their primary columns when one is inserted).
CREATE SEQUENCE IF NOT EXISTS SDK_SEQ;
CREATE TABLE IF NOT EXISTS SDK (
    SDK_KEY                 NUMBER(19) PRIMARY KEY,
    SDK_NAME                VARCHAR2(100),
    SDK_TYPE                VARCHAR2(1),
    SDK_DESCRIPTION         VARCHAR2(2000),
    SDK_FORM_DESCRIPTION    VARCHAR2(2000),
    SDK_SCHEMA              VARCHAR2(100),
    SDK_ACTIVE_VERSION      VARCHAR2(30),
    SDK_LATEST_VERSION      VARCHAR2(30),
    SDK_UPDATE              TIMESTAMP,
    SDK_ROWVER              VARBINARY(8)
);

-- The columns of a form definition.
CREATE SEQUENCE IF NOT EXISTS SDC_SEQ;
CREATE TABLE IF NOT EXISTS SDC (
    SDC_KEY                 NUMBER(19) PRIMARY KEY,
    SDK_KEY                 NUMBER(19),
    SDC_NAME                VARCHAR2(100),
    SDC_LABEL               VARCHAR2(256),
    SDC_VARIANT_TYPE        VARCHAR2(30),
    SDC_SQL_LENGTH          NUMBER(10),
    SDC_DEFAULT             VARCHAR2(1),
    SDC_DEFAULT_VALUE       VARCHAR2(256),
    SDC_FIELD_TYPE          VARCHAR2(50),
    SDC_ENCRYPTED           VARCHAR2(1),
    SDC_ORDER               NUMBER(10),
    SDC_VERSION             VARCHAR2(30),
    SDC_UPDATE              TIMESTAMP,
    SDC_UPDATEBY            NUMBER(19),
    SDC_ROWVER              VARBINARY(8)
);
