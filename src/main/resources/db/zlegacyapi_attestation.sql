-- The legacy attestation and data collection services (AttestationDefinitionOperationsIntf,
-- AttestationOperationsIntf, DataCollectionOperationsIntf). An attestation process definition
-- (APD) is run as an attestation request (ATR); a request gives its reviewers tasks (APT), each
-- holding the entitlement records (ATD) of the accounts (OIU) the reviewer attests, as the
-- connector uninstall utility joins them. The administrator groups of a definition are in APA,
-- the delegations of a record in ADH.
CREATE SEQUENCE IF NOT EXISTS APD_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS APD (
    APD_KEY                 NUMBER(19) PRIMARY KEY,
    APD_NAME                VARCHAR2(256) NOT NULL,
    APD_DESCRIPTION         VARCHAR2(2000),
    APD_OWNER_KEY           NUMBER(19),
    APD_REVIEWER_KEY        NUMBER(19),
    OBJ_KEY                 NUMBER(19),
    APD_EMAIL_TEMPLATE      VARCHAR2(256),
    APD_ENABLED             VARCHAR2(1),
    APD_CREATE              TIMESTAMP,
    APD_UPDATE              TIMESTAMP
);

CREATE TABLE IF NOT EXISTS APA (
    APD_KEY                 NUMBER(19) NOT NULL,
    UGP_KEY                 NUMBER(19) NOT NULL,
    APA_WRITE               VARCHAR2(1),
    APA_DELETE              VARCHAR2(1),
    PRIMARY KEY (APD_KEY, UGP_KEY)
);

CREATE SEQUENCE IF NOT EXISTS ATR_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS ATR (
    ATR_KEY                 NUMBER(19) PRIMARY KEY,
    APD_KEY                 NUMBER(19) NOT NULL,
    ATR_INIT_BY             NUMBER(19),
    ATR_INIT_DATE           TIMESTAMP,
    ATR_END_DATE            TIMESTAMP
);

CREATE SEQUENCE IF NOT EXISTS APT_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS APT (
    APT_KEY                 NUMBER(19) PRIMARY KEY,
    ATR_KEY                 NUMBER(19) NOT NULL,
    USR_KEY                 NUMBER(19) NOT NULL,
    APT_STATUS              VARCHAR2(25),
    APT_ASSIGN_DATE         TIMESTAMP,
    APT_REMARKS             VARCHAR2(4000),
    APT_RESPONSE            VARCHAR2(256),
    APT_ATTESTED_BY         NUMBER(19),
    APT_ATTEST_DATE         TIMESTAMP
);

CREATE SEQUENCE IF NOT EXISTS ATD_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS ATD (
    ATD_KEY                 NUMBER(19) PRIMARY KEY,
    APT_KEY                 NUMBER(19) NOT NULL,
    OIU_KEY                 NUMBER(19) NOT NULL,
    ATD_RESPONSE            VARCHAR2(25),
    ATD_COMMENTS            VARCHAR2(4000),
    ATD_RESPONSE_DATE       TIMESTAMP
);

CREATE SEQUENCE IF NOT EXISTS ADH_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS ADH (
    ADH_KEY                 NUMBER(19) PRIMARY KEY,
    ATD_KEY                 NUMBER(19) NOT NULL,
    ADH_FROM_KEY            NUMBER(19),
    ADH_TO_KEY              NUMBER(19),
    ADH_DATE                TIMESTAMP
);

-- Data collection sessions (DCS): the collection types a session takes, its status, and the
-- items (DCI) each type gave for a user when the session's data was collected.
CREATE SEQUENCE IF NOT EXISTS DCS_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS DCS (
    DCS_KEY                 NUMBER(19) PRIMARY KEY,
    DCS_NAME                VARCHAR2(256) NOT NULL UNIQUE,
    DCS_TYPES               VARCHAR2(1000),
    DCS_STATUS              VARCHAR2(25),
    DCS_START               TIMESTAMP,
    DCS_END                 TIMESTAMP
);

CREATE TABLE IF NOT EXISTS DCI (
    DCS_KEY                 NUMBER(19) NOT NULL,
    DCI_TYPE                VARCHAR2(50) NOT NULL,
    USR_KEY                 NUMBER(19),
    DCI_ENTITY_KEY          NUMBER(19)
);
