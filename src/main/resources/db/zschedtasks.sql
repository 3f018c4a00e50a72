-- The OIM internal user (ContextManager.OIMINTERNAL), as whom the scheduler runs its jobs and
-- OIMInternalClient.loginAsOIMInternal signs in; a system administrator (db/services/adminroles.sql).
MERGE INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, USR_FIRST_NAME, USR_LAST_NAME, ACT_KEY) KEY (USR_KEY)
    VALUES (2, 'OIMINTERNAL', 'Active', 'OIM', 'Internal', 1);

-- The audit of admin role memberships (oracle.iam.platform.authopss.util.AuditHandler): one row a
-- change of a membership, open (no ARM_AUD_EFF_TO_DATE) until the next change of that membership.
CREATE SEQUENCE IF NOT EXISTS ARM_AUD_SEQ;
CREATE TABLE IF NOT EXISTS ARM_AUD (
    ARM_AUD_ID            NUMBER(19) PRIMARY KEY,
    MEMBERSHIP_ID         NUMBER(19),
    ROLE_ID               NUMBER(19),
    USER_ID               VARCHAR2(256),
    SCOPE_ID              NUMBER(19),
    INCLUDE_HIERARCHY     NUMBER(1),
    ARM_AUD_EFF_FROM_DATE TIMESTAMP,
    ARM_AUD_EFF_TO_DATE   TIMESTAMP,
    USR_ACTION            VARCHAR2(32),
    USR_LOGIN             VARCHAR2(256)
);
