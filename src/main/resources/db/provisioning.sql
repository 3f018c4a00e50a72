-- The accounts that provisioning reads and changes (oracle.iam.provisioning.spi.DOBProvisioningUtil,
-- with the SQL of ProvisioningMechanismFactory): the accounts of users (OIU) and the statuses
-- of a resource object that an account is in (OST). Created only if no other part created them.
CREATE TABLE IF NOT EXISTS OST (
    OST_KEY         NUMBER(19) PRIMARY KEY,
    OBJ_KEY         NUMBER(19),
    OST_STATUS      VARCHAR2(256),
    OST_ROWVER      NUMBER(19)
);
CREATE TABLE IF NOT EXISTS OIU (
    OIU_KEY                 NUMBER(19) PRIMARY KEY,
    USR_KEY                 NUMBER(19),
    OBI_KEY                 NUMBER(19),
    OST_KEY                 NUMBER(19),
    ORC_KEY                 NUMBER(19),
    APP_INSTANCE_KEY        NUMBER(19),
    ACCOUNT_TYPE            VARCHAR2(50),
    POL_KEY                 NUMBER(19),
    REQUEST_KEY             NUMBER(19),
    OIU_SERVICEACCOUNT      NUMBER(1),
    OIU_PROV_START_DATE     TIMESTAMP,
    OIU_PROV_END_DATE       TIMESTAMP,
    OIU_PROV_BY             VARCHAR2(256),
    OIU_PROV_MECHANISM      VARCHAR2(100),
    OIU_PROV_MECH_RISK      NUMBER(10),
    OIU_SUMMARY_RISK        NUMBER(10),
    OIU_ITEM_RISK           NUMBER(10),
    OIU_OPEN_SOD_VIOLATION  NUMBER(1),
    OIU_LAST_CERT_DECISION  NUMBER(10),
    OIU_LAST_CERT_RISK      NUMBER(10),
    OIU_RISK_UPDATE_DATE    TIMESTAMP,
    OIU_TEMPORAL_GRANT_STATUS VARCHAR2(50),
    OIU_POLICY_BASED        NUMBER(1),
    OIU_POLICY_REVOKE       NUMBER(1),
    OIU_CREATE              TIMESTAMP,
    OIU_UPDATE              TIMESTAMP,
    OIU_ROWVER              NUMBER(19)
);
-- The keys of the object instances, accounts and process instances a provisioned account gets
-- (com.selmedor.xl.dataobj.tcUserProvisionObject).
CREATE SEQUENCE IF NOT EXISTS OBI_SEQ START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS OIU_SEQ START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS ORC_SEQ START WITH 1000;
