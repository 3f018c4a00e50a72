-- The server's database (H2 in its Oracle mode), created at start: the tables that the started
-- parts read and write, and the rows they need to start.

-- System properties.
CREATE TABLE PTY (
    PTY_KEY         NUMBER(19) PRIMARY KEY,
    PTY_NAME        VARCHAR2(255),
    PTY_KEYWORD     VARCHAR2(255) NOT NULL UNIQUE,
    PTY_VALUE       VARCHAR2(4000),
    PTY_DATA_LEVEL  NUMBER(10)
);
INSERT INTO PTY VALUES (1, 'Connection retry interval', 'OIM.DBConnectionRetryInterval', '7', 0);
INSERT INTO PTY VALUES (2, 'Connection retry attempts', 'OIM.DBConnectionRetryAttempts', '3', 0);

-- Checksums of the merged policy files (the policy-merge listeners).
CREATE TABLE UPGRADE_MDS_MERGE (
    MDS_FILENAME       VARCHAR2(256) NOT NULL,
    MDS_STRIP          VARCHAR2(256) NOT NULL,
    MDS_CHECKSUMVALUE  VARCHAR2(256),
    PRIMARY KEY (MDS_FILENAME, MDS_STRIP)
);

-- Users (sign-in checks USR_LOGIN and USR_PASSWORD, a SHA-256 hex digest of the password).
CREATE TABLE USR (
    USR_KEY       NUMBER(19) PRIMARY KEY,
    USR_LOGIN     VARCHAR2(256) NOT NULL UNIQUE,
    USR_PASSWORD  VARCHAR2(256),
    USR_STATUS    VARCHAR2(25),
    USR_FIRST_NAME VARCHAR2(150),
    USR_LAST_NAME VARCHAR2(150)
);
-- xelsysadm / Welcome1
INSERT INTO USR VALUES (1, 'XELSYSADM',
    '7e19e31ae82d749034fc921f777f717ba5b57c6add9add889eb536ac6effcde0', 'Active', 'System', 'Administrator');

-- Job history (the scheduler's record of each run).
CREATE SEQUENCE JOB_HISTORY_SEQ;
CREATE TABLE JOB_HISTORY (
    ID              NUMBER(19) PRIMARY KEY,
    JOB_NAME        VARCHAR2(255),
    STATUS          VARCHAR2(10),
    INFOTYPE        VARCHAR2(10),
    JOB_START_TIME  TIMESTAMP,
    JOB_END_TIME    TIMESTAMP,
    ERROR_DATA      BLOB
);
