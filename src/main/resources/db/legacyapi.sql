-- The legacy API's column codes (LKU rows of type 'f'): the code a caller names a column by
-- (lku_type_string_key) and the database column (lku_field); result sets carry the codes.
CREATE TABLE IF NOT EXISTS LKU (
    LKU_KEY                 NUMBER(19) PRIMARY KEY,
    LKU_TYPE                VARCHAR2(1),
    LKU_TYPE_STRING_KEY     VARCHAR2(256),
    LKU_FIELD               VARCHAR2(256),
    LKU_LOOKUP_KEY          NUMBER(19)
);
-- The USR columns of the user API.
INSERT INTO LKU (LKU_KEY, LKU_TYPE, LKU_TYPE_STRING_KEY, LKU_FIELD) VALUES
    (1, 'f', 'Users.Key', 'USR_KEY'),
    (2, 'f', 'Users.User ID', 'USR_LOGIN'),
    (3, 'f', 'Users.Status', 'USR_STATUS'),
    (4, 'f', 'Users.First Name', 'USR_FIRST_NAME'),
    (5, 'f', 'Users.Last Name', 'USR_LAST_NAME');

-- Lookup definitions (LKU rows of type 'l': the lookup code in lku_type_string_key) and their
-- values (LKV: the code key in lkv_encoded, the decode in lkv_decoded). A column of type 'f'
-- names its lookup in lku_lookup_key.
ALTER TABLE LKU ADD COLUMN IF NOT EXISTS LKU_GROUP VARCHAR2(256);
ALTER TABLE LKU ADD COLUMN IF NOT EXISTS LKU_UPDATE TIMESTAMP;
CREATE SEQUENCE IF NOT EXISTS LKU_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS LKV (
    LKV_KEY                 NUMBER(19) PRIMARY KEY,
    LKU_KEY                 NUMBER(19)
);
ALTER TABLE LKV ADD COLUMN IF NOT EXISTS LKV_ENCODED VARCHAR2(256);
ALTER TABLE LKV ADD COLUMN IF NOT EXISTS LKV_DECODED VARCHAR2(1500);
ALTER TABLE LKV ADD COLUMN IF NOT EXISTS LKV_LANGUAGE VARCHAR2(2);
ALTER TABLE LKV ADD COLUMN IF NOT EXISTS LKV_COUNTRY VARCHAR2(2);
ALTER TABLE LKV ADD COLUMN IF NOT EXISTS LKV_DISABLED VARCHAR2(1);
ALTER TABLE LKV ADD COLUMN IF NOT EXISTS LKV_UPDATE TIMESTAMP;
CREATE SEQUENCE IF NOT EXISTS LKV_SEQ START WITH 1000;
MERGE INTO LKU (LKU_KEY, LKU_TYPE, LKU_TYPE_STRING_KEY, LKU_FIELD) KEY (LKU_KEY) VALUES
    (6, 'f', 'Lookup Definition.Code', 'LKU_TYPE_STRING_KEY'),
    (7, 'f', 'Lookup Definition.Group', 'LKU_GROUP'),
    (8, 'f', 'Lookup Definition.Field', 'LKU_FIELD'),
    (9, 'f', 'Lookup Definition.Type', 'LKU_TYPE'),
    (10, 'f', 'Lookup Definition.Lookup Code Information.Key', 'LKV_KEY'),
    (11, 'f', 'Lookup Definition.Lookup Code Information.Code Key', 'LKV_ENCODED'),
    (12, 'f', 'Lookup Definition.Lookup Code Information.Decode', 'LKV_DECODED'),
    (13, 'f', 'Lookup Definition.Lookup Code Information.Language', 'LKV_LANGUAGE'),
    (14, 'f', 'Lookup Definition.Lookup Code Information.Country', 'LKV_COUNTRY'),
    (15, 'f', 'Lookup Definition.Lookup Code Information.Disabled', 'LKV_DISABLED');

-- Groups (UGP): their member groups (GPG: UGP_KEY the group, GPG_UGP_KEY the member group), their
-- administrator groups (GPP: GPP_UGP_KEY the administering group with its rights), their
-- membership rules (RUG) and the priority of a member user (USG_PRIORITY).
CREATE TABLE IF NOT EXISTS GPG (
    UGP_KEY                 NUMBER(19) NOT NULL,
    GPG_UGP_KEY             NUMBER(19) NOT NULL,
    PRIMARY KEY (UGP_KEY, GPG_UGP_KEY)
);
ALTER TABLE GPG ADD COLUMN IF NOT EXISTS GPG_PRIORITY NUMBER(10);
ALTER TABLE GPG ADD COLUMN IF NOT EXISTS GPG_CREATE TIMESTAMP;
ALTER TABLE GPG ADD COLUMN IF NOT EXISTS GPG_UPDATE TIMESTAMP;
CREATE TABLE IF NOT EXISTS GPP (
    UGP_KEY                 NUMBER(19) NOT NULL,
    GPP_UGP_KEY             NUMBER(19) NOT NULL,
    PRIMARY KEY (UGP_KEY, GPP_UGP_KEY)
);
ALTER TABLE GPP ADD COLUMN IF NOT EXISTS GPP_WRITE VARCHAR2(1);
ALTER TABLE GPP ADD COLUMN IF NOT EXISTS GPP_DELETE VARCHAR2(1);
ALTER TABLE GPP ADD COLUMN IF NOT EXISTS GPP_CREATE TIMESTAMP;
ALTER TABLE GPP ADD COLUMN IF NOT EXISTS GPP_UPDATE TIMESTAMP;
CREATE TABLE IF NOT EXISTS RUG (
    RUL_KEY                 NUMBER(19) NOT NULL,
    UGP_KEY                 NUMBER(19) NOT NULL,
    PRIMARY KEY (RUL_KEY, UGP_KEY)
);
CREATE TABLE IF NOT EXISTS USG (
    UGP_KEY         NUMBER(19) NOT NULL,
    USR_KEY         NUMBER(19) NOT NULL,
    PRIMARY KEY (UGP_KEY, USR_KEY)
);
ALTER TABLE USG ADD COLUMN IF NOT EXISTS USG_PRIORITY NUMBER(10);
MERGE INTO LKU (LKU_KEY, LKU_TYPE, LKU_TYPE_STRING_KEY, LKU_FIELD) KEY (LKU_KEY) VALUES
    (20, 'f', 'Groups.Key', 'UGP_KEY'),
    (21, 'f', 'Groups.Group Name', 'UGP_NAME'),
    (22, 'f', 'Groups.Role Display Name', 'UGP_DISPLAY_NAME'),
    (23, 'f', 'Groups.Role Description', 'UGP_DESCRIPTION'),
    (24, 'f', 'Groups.E-mail', 'UGP_EMAIL'),
    (25, 'f', 'Groups.Role Namespace', 'UGP_NAMESPACE'),
    (26, 'f', 'Groups.Role Name', 'UGP_ROLENAME'),
    (27, 'f', 'Groups.Role Category Key', 'ROLE_CATEGORY_KEY'),
    (28, 'f', 'Groups.Role Owner Key', 'UGP_OWNER_KEY'),
    (29, 'f', 'Groups.LDAP GUID', 'UGP_LDAP_GUID'),
    (30, 'f', 'Groups.LDAP DN', 'UGP_LDAP_DN'),
    (31, 'f', 'Groups.Creation Date', 'UGP_CREATE'),
    (32, 'f', 'Groups.Update Date', 'UGP_UPDATE'),
    (33, 'f', 'Groups.Updated By', 'UGP_UPDATEBY'),
    (34, 'f', 'Groups.Member Priority', 'USG_PRIORITY'),
    (35, 'f', 'Groups.Subgroup Key', 'GPG_UGP_KEY'),
    (36, 'f', 'Users.Email', 'USR_EMAIL'),
    (37, 'f', 'Users.Middle Name', 'USR_MIDDLE_NAME'),
    (38, 'f', 'Users.Role', 'USR_EMP_TYPE'),
    (39, 'f', 'Users.Xellerate Type', 'USR_TYPE'),
    (40, 'f', 'Users.Manager Key', 'USR_MANAGER_KEY'),
    (41, 'f', 'Users.Display Name', 'USR_DISPLAY_NAME'),
    (42, 'f', 'Users.Start Date', 'USR_START_DATE'),
    (43, 'f', 'Users.End Date', 'USR_END_DATE'),
    (44, 'f', 'Users.Lock User', 'USR_LOCKED'),
    (45, 'f', 'Users.Disable User', 'USR_DISABLED'),
    (46, 'f', 'Users.Creation Date', 'USR_CREATE'),
    (47, 'f', 'Users.Update Date', 'USR_UPDATE'),
    (48, 'f', 'Users.Updated By', 'USR_UPDATEBY');

-- Organizations (ACT) and the column codes of their result sets; the resource object type that
-- the user API's account reads select by (OBJ_TYPE).
MERGE INTO LKU (LKU_KEY, LKU_TYPE, LKU_TYPE_STRING_KEY, LKU_FIELD) KEY (LKU_KEY) VALUES
    (50, 'f', 'Organizations.Key', 'ACT_KEY'),
    (51, 'f', 'Organizations.Organization Name', 'ACT_NAME'),
    (52, 'f', 'Organizations.Parent Key', 'PARENT_KEY'),
    (53, 'f', 'Organizations.Status', 'ACT_STATUS'),
    (54, 'f', 'Organizations.Type', 'ACT_CUST_TYPE'),
    (55, 'f', 'Organizations.Creation Date', 'ACT_CREATE'),
    (56, 'f', 'Organizations.Update Date', 'ACT_UPDATE'),
    (57, 'f', 'Organizations.Password Policy Key', 'ACT_PASSWORD_POLICY_KEY'),
    (58, 'f', 'Objects.Key', 'OBJ_KEY'),
    (59, 'f', 'Objects.Name', 'OBJ_NAME'),
    (60, 'f', 'Objects.Type', 'OBJ_TYPE'),
    (61, 'f', 'Objects.Object Status.Status', 'OST_STATUS');
CREATE TABLE IF NOT EXISTS OBJ (
    OBJ_KEY         NUMBER(19) PRIMARY KEY,
    OBJ_NAME        VARCHAR2(256)
);
ALTER TABLE OBJ ADD COLUMN IF NOT EXISTS OBJ_TYPE VARCHAR2(256);

-- E-mail definitions (EMD) and error definitions (ERR).
CREATE SEQUENCE IF NOT EXISTS EMD_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS EMD (
    EMD_KEY                 NUMBER(19) PRIMARY KEY
);
ALTER TABLE EMD ADD COLUMN IF NOT EXISTS EMD_NAME VARCHAR2(256);
ALTER TABLE EMD ADD COLUMN IF NOT EXISTS EMD_TYPE VARCHAR2(50);
ALTER TABLE EMD ADD COLUMN IF NOT EXISTS EMD_SUBJECT VARCHAR2(1024);
ALTER TABLE EMD ADD COLUMN IF NOT EXISTS EMD_BODY VARCHAR2(4000);
ALTER TABLE EMD ADD COLUMN IF NOT EXISTS EMD_FROM VARCHAR2(50);
ALTER TABLE EMD ADD COLUMN IF NOT EXISTS EMD_FROM_ADDRESS VARCHAR2(256);
ALTER TABLE EMD ADD COLUMN IF NOT EXISTS EMD_LANGUAGE VARCHAR2(2);
ALTER TABLE EMD ADD COLUMN IF NOT EXISTS EMD_COUNTRY VARCHAR2(2);
ALTER TABLE EMD ADD COLUMN IF NOT EXISTS OBJ_KEY NUMBER(19);
ALTER TABLE EMD ADD COLUMN IF NOT EXISTS EMD_UPDATE TIMESTAMP;
CREATE SEQUENCE IF NOT EXISTS ERR_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS ERR (
    ERR_KEY                 NUMBER(19) PRIMARY KEY
);
ALTER TABLE ERR ADD COLUMN IF NOT EXISTS ERR_CODE VARCHAR2(256);
ALTER TABLE ERR ADD COLUMN IF NOT EXISTS ERR_DESCRIPTION VARCHAR2(4000);
ALTER TABLE ERR ADD COLUMN IF NOT EXISTS ERR_REMEDY VARCHAR2(4000);
ALTER TABLE ERR ADD COLUMN IF NOT EXISTS ERR_ACTION VARCHAR2(1);
ALTER TABLE ERR ADD COLUMN IF NOT EXISTS ERR_SEVERITY VARCHAR2(1);
ALTER TABLE ERR ADD COLUMN IF NOT EXISTS ERR_HELP_URL VARCHAR2(256);
ALTER TABLE ERR ADD COLUMN IF NOT EXISTS ERR_UPDATE TIMESTAMP;
MERGE INTO LKU (LKU_KEY, LKU_TYPE, LKU_TYPE_STRING_KEY, LKU_FIELD) KEY (LKU_KEY) VALUES
    (70, 'f', 'Email Definition.Key', 'EMD_KEY'),
    (71, 'f', 'Email Definition.Name', 'EMD_NAME'),
    (72, 'f', 'Email Definition.Type', 'EMD_TYPE'),
    (73, 'f', 'Email Definition.Subject', 'EMD_SUBJECT'),
    (74, 'f', 'Email Definition.Body', 'EMD_BODY'),
    (75, 'f', 'Email Definition.From', 'EMD_FROM'),
    (76, 'f', 'Email Definition.From Address', 'EMD_FROM_ADDRESS'),
    (77, 'f', 'Email Definition.Language', 'EMD_LANGUAGE'),
    (78, 'f', 'Email Definition.Country', 'EMD_COUNTRY');

-- The column codes of the password policy result sets (tcBaseUtility.getDataSet(PasswordPolicyInfo)).
MERGE INTO LKU (LKU_KEY, LKU_TYPE, LKU_TYPE_STRING_KEY, LKU_FIELD) KEY (LKU_KEY) VALUES
    (80, 'f', 'Password Policies.Key', 'PWR_KEY'),
    (81, 'f', 'Password Policies.Policy Name', 'PWR_NAME'),
    (82, 'f', 'Password Policies.Policy Description', 'PWR_DESC'),
    (83, 'f', 'Password Policies.Minimum Length', 'PWR_MIN_LENGTH'),
    (84, 'f', 'Password Policies.Minimum Alphabet Characters', 'PWR_MIN_ALPHA'),
    (85, 'f', 'Password Policies.Minimum Numeric Characters', 'PWR_MIN_NUMBER'),
    (86, 'f', 'Password Policies.Minimum Alphanumeric Characters', 'PWR_MIN_ALPHANUM'),
    (87, 'f', 'Password Policies.Minimum Special Characters', 'PWR_MIN_SPECIALCHAR'),
    (88, 'f', 'Password Policies.Maximum Special Characters', 'PWR_MAX_SPECIALCHAR'),
    (89, 'f', 'Password Policies.Maximum Repeated Characters', 'PWR_MAX_REPEATED'),
    (90, 'f', 'Password Policies.Minimum Unique Characters', 'PWR_MIN_UNIQUE'),
    (91, 'f', 'Password Policies.Minimum Uppercase Characters', 'PWR_MIN_UPPERCASE'),
    (92, 'f', 'Password Policies.Minimum Lowercase Characters', 'PWR_MIN_LOWERCASE'),
    (93, 'f', 'Password Policies.Expires After(Days)', 'PWR_EXPIRES_AFTER'),
    (94, 'f', 'Password Policies.Warn After(Days)', 'PWR_WARN_AFTER'),
    (95, 'f', 'Password Policies.Characters Required', 'PWR_REQD_CHARS'),
    (96, 'f', 'Password Policies.Characters Not Allowed', 'PWR_INVALID_CHARS'),
    (97, 'f', 'Password Policies.Characters Allowed', 'PWR_VALID_CHARS'),
    (98, 'f', 'Password Policies.Substrings Not Allowed', 'PWR_INVALID_STRINGS'),
    (99, 'f', 'Password Policies.Start With Character', 'PWR_STARTS_WITH_CHAR'),
    (100, 'f', 'Password Policies.Disallow User ID', 'PWR_DISALLOW_USERID'),
    (101, 'f', 'Password Policies.Disallow First Name', 'PWR_DISALLOW_FNAME'),
    (102, 'f', 'Password Policies.Disallow Last Name', 'PWR_DISALLOW_LNAME'),
    (103, 'f', 'Password Policies.Password File', 'PWR_DICTIONARY_LOCATION'),
    (104, 'f', 'Password Policies.Password File Delimiter', 'PWR_DICTIONARY_DELIMITER'),
    (105, 'f', 'Password Policies.Maximum Length', 'PWR_MAX_LENGTH');

-- User and group profile snapshots (UPA, GPA: the snapshot as XML, in force from
-- *_EFF_FROM_DATE until *_EFF_TO_DATE) and the audit messages waiting to be processed (AUD).
CREATE SEQUENCE IF NOT EXISTS UPA_SEQ;
CREATE TABLE IF NOT EXISTS UPA (
    UPA_KEY                 NUMBER(19) PRIMARY KEY,
    USR_KEY                 NUMBER(19),
    UPA_EFF_FROM_DATE       TIMESTAMP,
    UPA_EFF_TO_DATE         TIMESTAMP,
    UPA_SNAPSHOT            CLOB
);
CREATE SEQUENCE IF NOT EXISTS GPA_SEQ;
CREATE TABLE IF NOT EXISTS GPA (
    GPA_KEY                 NUMBER(19) PRIMARY KEY,
    UGP_KEY                 NUMBER(19),
    GPA_EFF_FROM_DATE       TIMESTAMP,
    GPA_EFF_TO_DATE         TIMESTAMP,
    GPA_SNAPSHOT            CLOB
);
CREATE SEQUENCE IF NOT EXISTS AUD_SEQ;
CREATE TABLE IF NOT EXISTS AUD (
    AUD_KEY                 NUMBER(19) PRIMARY KEY,
    AUD_IDENTIFIER          VARCHAR2(256),
    AUD_CLASS               VARCHAR2(256),
    USR_KEY                 NUMBER(19),
    AUD_ORGANIZATION        VARCHAR2(256),
    AUD_STATUS              VARCHAR2(20),
    AUD_CREATE              TIMESTAMP
);

-- Queues (QUE), their member groups (QUM) and administrator groups (QUG).
CREATE SEQUENCE IF NOT EXISTS QUE_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS QUE (
    QUE_KEY                 NUMBER(19) PRIMARY KEY
);
ALTER TABLE QUE ADD COLUMN IF NOT EXISTS QUE_NAME VARCHAR2(256);
ALTER TABLE QUE ADD COLUMN IF NOT EXISTS QUE_DESCRIPTION VARCHAR2(2000);
ALTER TABLE QUE ADD COLUMN IF NOT EXISTS QUE_PARENT_KEY NUMBER(19);
ALTER TABLE QUE ADD COLUMN IF NOT EXISTS QUE_UPDATE TIMESTAMP;
CREATE TABLE IF NOT EXISTS QUM (
    QUE_KEY                 NUMBER(19) NOT NULL,
    UGP_KEY                 NUMBER(19) NOT NULL,
    PRIMARY KEY (QUE_KEY, UGP_KEY)
);
ALTER TABLE QUM ADD COLUMN IF NOT EXISTS QUM_WRITE VARCHAR2(1);
ALTER TABLE QUM ADD COLUMN IF NOT EXISTS QUM_DELETE VARCHAR2(1);
CREATE TABLE IF NOT EXISTS QUG (
    QUE_KEY                 NUMBER(19) NOT NULL,
    UGP_KEY                 NUMBER(19) NOT NULL,
    PRIMARY KEY (QUE_KEY, UGP_KEY)
);
ALTER TABLE QUG ADD COLUMN IF NOT EXISTS QUG_WRITE VARCHAR2(1);
ALTER TABLE QUG ADD COLUMN IF NOT EXISTS QUG_DELETE VARCHAR2(1);
MERGE INTO LKU (LKU_KEY, LKU_TYPE, LKU_TYPE_STRING_KEY, LKU_FIELD) KEY (LKU_KEY) VALUES
    (110, 'f', 'Queues.Key', 'QUE_KEY'),
    (111, 'f', 'Queues.Queue Name', 'QUE_NAME'),
    (112, 'f', 'Queues.Description', 'QUE_DESCRIPTION'),
    (113, 'f', 'Queues.Parent Queue Key', 'QUE_PARENT_KEY');

-- The administrator groups of an organization (ACP, with their write and delete rights) and the
-- resource objects allowed in it (ACS, with whether provisioning them there needs approval).
CREATE TABLE IF NOT EXISTS ACP (
    ACT_KEY                 NUMBER(19) NOT NULL,
    UGP_KEY                 NUMBER(19) NOT NULL,
    PRIMARY KEY (ACT_KEY, UGP_KEY)
);
ALTER TABLE ACP ADD COLUMN IF NOT EXISTS ACP_WRITE VARCHAR2(1);
ALTER TABLE ACP ADD COLUMN IF NOT EXISTS ACP_DELETE VARCHAR2(1);
CREATE TABLE IF NOT EXISTS ACS (
    ACT_KEY                 NUMBER(19) NOT NULL,
    OBJ_KEY                 NUMBER(19) NOT NULL,
    PRIMARY KEY (ACT_KEY, OBJ_KEY)
);
ALTER TABLE ACS ADD COLUMN IF NOT EXISTS ACS_APPROVAL_REQUIRED VARCHAR2(1);
