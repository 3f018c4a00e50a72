-- The identity services' data (oracle.iam.identity, oracle.iam.passwordmgmt challenges). Runs after
-- entitymgr.sql, schema.sql and user-entitymgr.sql (name order).

-- The system default password policy: the policy of the organization Top, which
-- PasswordPolicyDeterminer.determineSystemDefaultPolicy reads and which applies to users of Top.
INSERT INTO PWR (PWR_KEY, PWR_NAME, PWR_DESC, PWR_MIN_LENGTH, PWR_CREATE, PWR_CREATEBY)
    SELECT NEXT VALUE FOR PWR_SEQ, 'Default Policy', 'System default password policy', 6, CURRENT_TIMESTAMP, 1
    FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM PWR WHERE PWR_NAME = 'Default Policy');
UPDATE ACT SET ACT_PASSWORD_POLICY_KEY = (SELECT PWR_KEY FROM PWR WHERE PWR_NAME = 'Default Policy')
    WHERE ACT_NAME = 'Top' AND ACT_PASSWORD_POLICY_KEY IS NULL;

-- The default user name policy (UserNameGenerationUtil, the plug-in of that name in plugin.xml).
INSERT INTO PTY (PTY_KEY, PTY_NAME, PTY_KEYWORD, PTY_VALUE, PTY_DATA_LEVEL, PTY_RUN_ON)
    SELECT (SELECT MAX(PTY_KEY) + 1 FROM PTY), 'Default user name policy', 'XL.DefaultUserNamePolicyImpl',
           'oracle.iam.identity.usermgmt.impl.plugins.FirstNameLastNamePolicy', 0, 'S'
    FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM PTY WHERE PTY_KEYWORD = 'XL.DefaultUserNamePolicyImpl');

-- User attribute values reserved for a request until its user exists (UserAttributeReservationUtil).
CREATE TABLE IF NOT EXISTS USER_ATTR_RESERVATION (
    REQUEST_ID  VARCHAR2(256),
    USR_KEY     NUMBER(19),
    ATTR_NAME   VARCHAR2(256),
    ATTR_VALUE  VARCHAR2(4000)
);

-- Role hierarchies (the RoleRole relation, META-INF/relation-definition/RoleRole.xml): one row a
-- parent role (UGP_KEY) and its child (GPG_UGP_KEY), as tcDataBase reads them.
CREATE TABLE IF NOT EXISTS GPG (
    UGP_KEY         NUMBER(19) NOT NULL,
    GPG_UGP_KEY     NUMBER(19) NOT NULL
);
ALTER TABLE GPG ADD COLUMN IF NOT EXISTS GPG_CREATE TIMESTAMP;
ALTER TABLE GPG ADD COLUMN IF NOT EXISTS GPG_UPDATE TIMESTAMP;

-- Role categories (META-INF/entity-definition/RoleCategory.xml) and the default category.
CREATE SEQUENCE IF NOT EXISTS ROLE_CATEGORY_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS ROLE_CATEGORY (
    ROLE_CATEGORY_KEY   NUMBER(19) PRIMARY KEY,
    ROLE_CATEGORY_NAME  VARCHAR2(256)
);
ALTER TABLE ROLE_CATEGORY ADD COLUMN IF NOT EXISTS ROLE_CATEGORY_DESCRIPTION VARCHAR2(2000);
ALTER TABLE ROLE_CATEGORY ADD COLUMN IF NOT EXISTS ROLE_CATEGORY_CREATE TIMESTAMP;
ALTER TABLE ROLE_CATEGORY ADD COLUMN IF NOT EXISTS ROLE_CATEGORY_UPDATE TIMESTAMP;
MERGE INTO ROLE_CATEGORY (ROLE_CATEGORY_KEY, ROLE_CATEGORY_NAME, ROLE_CATEGORY_DESCRIPTION, ROLE_CATEGORY_CREATE, ROLE_CATEGORY_UPDATE)
    KEY (ROLE_CATEGORY_KEY) VALUES (1, 'Default', 'Default', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP);

-- The users' challenge questions and their answers (encrypted), as the legacy code names them.
CREATE SEQUENCE IF NOT EXISTS PCQ_SEQ;
CREATE TABLE IF NOT EXISTS PCQ (
    PCQ_KEY         NUMBER(19) PRIMARY KEY,
    USR_KEY         NUMBER(19)
);
ALTER TABLE PCQ ADD COLUMN IF NOT EXISTS PCQ_QUESTION VARCHAR2(4000);
ALTER TABLE PCQ ADD COLUMN IF NOT EXISTS PCQ_ANSWER VARCHAR2(4000);
ALTER TABLE PCQ ADD COLUMN IF NOT EXISTS PCQ_CREATE TIMESTAMP;

-- Proxies: a user (PXD_ORIG_USR_KEY) acted for by another (PXD_PROXY_KEY) from a start to an end
-- date, as BPELUtils and the legacy user operations name them.
CREATE SEQUENCE IF NOT EXISTS PXD_SEQ;
CREATE TABLE IF NOT EXISTS PXD (
    PXD_KEY             NUMBER(19) PRIMARY KEY,
    PXD_ORIG_USR_KEY    NUMBER(19),
    PXD_PROXY_KEY       NUMBER(19)
);
ALTER TABLE PXD ADD COLUMN IF NOT EXISTS PXD_START_DATE TIMESTAMP;
ALTER TABLE PXD ADD COLUMN IF NOT EXISTS PXD_END_DATE TIMESTAMP;
ALTER TABLE PXD ADD COLUMN IF NOT EXISTS PXD_STATUS VARCHAR2(256);
ALTER TABLE PXD ADD COLUMN IF NOT EXISTS PXD_RELATIONSHIP VARCHAR2(256);
ALTER TABLE PXD ADD COLUMN IF NOT EXISTS PXD_CREATE TIMESTAMP;
ALTER TABLE PXD ADD COLUMN IF NOT EXISTS PXD_UPDATE TIMESTAMP;

-- Organization memberships beside the home organization (the OrganizationUser relation), and the
-- organizations and roles whose membership rules are to be evaluated again
-- (DynamicEvaluationChangelogHelper, read by the membership refresh tasks).
CREATE TABLE IF NOT EXISTS ORG_USER_MEMBERSHIPS (
    ACT_KEY         NUMBER(19) NOT NULL,
    USR_KEY         NUMBER(19) NOT NULL,
    OUM_RULE_BASED  VARCHAR2(1),
    PRIMARY KEY (ACT_KEY, USR_KEY)
);
CREATE TABLE IF NOT EXISTS DYN_EVAL_CHANGELOG (
    ENTITY_ID       VARCHAR2(256),
    RELATION_TYP    VARCHAR2(64)
);
