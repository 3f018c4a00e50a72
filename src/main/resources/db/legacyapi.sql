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
