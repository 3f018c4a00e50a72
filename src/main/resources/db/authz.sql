-- The password history that PasswordManager.insertPasswordInPWH writes (tcPasswordUtilities): each
-- password a user (USR_KEY) or an account (ORC_KEY) had, encrypted with its salt.
CREATE SEQUENCE IF NOT EXISTS PWH_SEQ;
CREATE TABLE IF NOT EXISTS PWH (
    PWH_KEY         NUMBER(19) PRIMARY KEY,
    USR_KEY         NUMBER(19),
    ORC_KEY         NUMBER(19),
    PWH_PASSWORD    VARCHAR2(4000),
    PWH_SALT        VARCHAR2(256)
);
