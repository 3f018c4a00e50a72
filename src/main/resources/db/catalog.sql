-- The catalog's tables (oracle.iam.catalog.repository.DBRepository): the catalog items, the
-- definitions of their attributes and their hierarchical data.

-- Catalog items: one row per requestable role, application instance or entitlement. The user
-- defined attributes of CATALOG_METADATA_DEFINITION are further columns of this table.
CREATE SEQUENCE CATALOG_SEQ;
CREATE TABLE CATALOG (
    CATALOG_ID          NUMBER(19) PRIMARY KEY,
    ENTITY_TYPE         VARCHAR2(255) NOT NULL,
    ENTITY_KEY          NUMBER(19),
    ENTITY_NAME         VARCHAR2(4000),
    ENTITY_DISPLAY_NAME VARCHAR2(4000),
    ENTITY_DESCRIPTION  VARCHAR2(4000),
    PARENT_ENTITY_KEY   NUMBER(19),
    PARENT_ENTITY_TYPE  VARCHAR2(255),
    CATEGORY            VARCHAR2(255),
    IS_REQUESTABLE      NUMBER(1) DEFAULT 1,
    IS_DELETED          NUMBER(1) DEFAULT 0,
    IS_AUDITABLE        NUMBER(1) DEFAULT 0,
    CERTIFIABLE         NUMBER(1) DEFAULT 0,
    TAGS                VARCHAR2(4000),
    USER_DEFINED_TAGS   VARCHAR2(4000),
    AUDIT_OBJECTIVE     VARCHAR2(4000),
    APPROVER_USER       VARCHAR2(255),
    APPROVER_ROLE       VARCHAR2(255),
    CERTIFIER_USER      VARCHAR2(255),
    CERTIFIER_ROLE      VARCHAR2(255),
    FULFILLMENT_USER    VARCHAR2(255),
    FULFILLMENT_ROLE    VARCHAR2(255),
    ITEM_RISK           NUMBER(10),
    RISK_UPDATE_DATE    TIMESTAMP,
    CATALOG_CREATEBY    NUMBER(19),
    CATALOG_CREATE      TIMESTAMP,
    CATALOG_UPDATEBY    NUMBER(19),
    CATALOG_UPDATE      TIMESTAMP
);

-- Definitions of the catalog attributes (DB_COLUMN_NAME is the attribute's column in CATALOG).
CREATE SEQUENCE CATALOG_METADATA_SEQ;
CREATE TABLE CATALOG_METADATA_DEFINITION (
    CATALOG_METADATA_DEFN_ID NUMBER(19) PRIMARY KEY,
    DB_COLUMN_NAME           VARCHAR2(255) NOT NULL,
    DISPLAY_NAME             VARCHAR2(255),
    DESCRIPTION              VARCHAR2(4000),
    SEARCHABLE               NUMBER(1) DEFAULT 0,
    SORTABLE                 NUMBER(1) DEFAULT 0,
    CERTIFIABLE              NUMBER(1) DEFAULT 0,
    IS_UDF                   NUMBER(1) DEFAULT 0,
    CMD_CREATEBY             NUMBER(19),
    CMD_UPDATEBY             NUMBER(19),
    CMD_UPDATE               TIMESTAMP
);

-- Hierarchical data of a catalog item (an XML document), at most one per item.
CREATE TABLE CATALOG_HIERARCHICAL_ATTR (
    CATALOG_ID          NUMBER(19) PRIMARY KEY,
    HIERARCHICAL_DATA   CLOB
);
