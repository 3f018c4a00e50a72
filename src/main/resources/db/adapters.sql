-- The tables of the adapters (com.selmedor.xl.adapterfactory): an adapter (ADP) runs as the event
-- handler (EVT) compiled from it; the values of its variables (ADV) and the target of its return
-- value come from their mappings (DAV) on a data object (DOB, named by its class or form).

CREATE SEQUENCE IF NOT EXISTS EVT_SEQ;
CREATE TABLE IF NOT EXISTS EVT (
    EVT_KEY                 NUMBER(19) PRIMARY KEY,
    EVT_NAME                VARCHAR2(100)
);

CREATE SEQUENCE IF NOT EXISTS ADP_SEQ;
CREATE TABLE IF NOT EXISTS ADP (
    ADP_KEY                 NUMBER(19) PRIMARY KEY,
    EVT_KEY                 NUMBER(19),
    ADP_NAME                VARCHAR2(100),
    ADP_TYPE                VARCHAR2(1),
    ADP_STATUS              VARCHAR2(30)
);

CREATE SEQUENCE IF NOT EXISTS ADV_SEQ;
CREATE TABLE IF NOT EXISTS ADV (
    ADV_KEY                 NUMBER(19) PRIMARY KEY,
    ADP_KEY                 NUMBER(19),
    SVD_KEY                 NUMBER(19),
    ADV_NAME                VARCHAR2(100),
    ADV_DATA_TYPE           VARCHAR2(50),
    ADV_MAP_TO              VARCHAR2(50),
    ADV_DESC                VARCHAR2(256)
);

CREATE SEQUENCE IF NOT EXISTS DOB_SEQ;
CREATE TABLE IF NOT EXISTS DOB (
    DOB_KEY                 NUMBER(19) PRIMARY KEY,
    DOB_NAME                VARCHAR2(256)
);

CREATE SEQUENCE IF NOT EXISTS DAV_SEQ;
CREATE TABLE IF NOT EXISTS DAV (
    DAV_KEY                 NUMBER(19) PRIMARY KEY,
    DOB_KEY                 NUMBER(19),
    ADV_KEY                 NUMBER(19),
    DAV_MAP_TO              VARCHAR2(50),
    DAV_MAP_QUALIFIER       VARCHAR2(100),
    DAV_MAP_VALUE           VARCHAR2(256),
    DAV_FIELD_LENGTH        NUMBER(10)
);
