-- Connectors: the columns of the connector installation history (CIH) that UninstallUtility reads
-- for an installed connector (name, release, descriptor, active or not), the id an install
-- was given and the path it was installed from.
ALTER TABLE CIH ADD COLUMN IF NOT EXISTS CIH_NAME VARCHAR2(256);
ALTER TABLE CIH ADD COLUMN IF NOT EXISTS CIH_VERSION VARCHAR2(50);
ALTER TABLE CIH ADD COLUMN IF NOT EXISTS CIH_XML CLOB;
ALTER TABLE CIH ADD COLUMN IF NOT EXISTS CIH_INACTIVE VARCHAR2(20);
ALTER TABLE CIH ADD COLUMN IF NOT EXISTS CIH_ROWVER VARCHAR2(50);
ALTER TABLE CIH ADD COLUMN IF NOT EXISTS CIH_UUID VARCHAR2(100);
ALTER TABLE CIH ADD COLUMN IF NOT EXISTS CIH_INSTALL_PATH VARCHAR2(4000);

-- The connector servers: name, the host and port they listen on, access key, SSL, read time-out.
CREATE TABLE IF NOT EXISTS CONNECTOR_SERVER (
    CS_KEY              NUMBER(19) PRIMARY KEY,
    CS_NAME             VARCHAR2(256) NOT NULL UNIQUE,
    CS_HOST             VARCHAR2(256),
    CS_PORT             VARCHAR2(10),
    CS_CONNECTION_KEY   VARCHAR2(256),
    CS_USE_SSL          VARCHAR2(1),
    CS_TIMEOUT          NUMBER(10)
);
CREATE SEQUENCE IF NOT EXISTS CONNECTOR_SERVER_SEQ START WITH 1;

-- The applications: the connector bundle, connector and connector server (CS_KEY) they use and
-- their status (Active, Disabled, Deleted).
CREATE TABLE IF NOT EXISTS APPLICATION (
    APP_KEY                     NUMBER(19) PRIMARY KEY,
    APP_NAME                    VARCHAR2(256) NOT NULL,
    APP_DESCRIPTION             VARCHAR2(2000),
    APP_IS_AUTHORITATIVE        VARCHAR2(1),
    APP_OWNER_TYPE              VARCHAR2(50),
    APP_OWNER_ID                VARCHAR2(256),
    APP_BUNDLE_NAME             VARCHAR2(256),
    APP_BUNDLE_VERSION          VARCHAR2(50),
    APP_CONNECTOR_NAME          VARCHAR2(256),
    APP_CONNECTOR_DISPLAY_NAME  VARCHAR2(256),
    APP_CONNECTOR_BUNDLE_URI    VARCHAR2(4000),
    APP_CS_KEY                  VARCHAR2(19),
    APP_CONN_POOLING            VARCHAR2(1),
    APP_STATUS                  VARCHAR2(20)
);
CREATE SEQUENCE IF NOT EXISTS APPLICATION_SEQ START WITH 1;
