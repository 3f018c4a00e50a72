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
