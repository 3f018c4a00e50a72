-- Application object classes: an object class of an application (APPLICATION.APP_KEY), by a name
-- unique among object classes.
CREATE TABLE IF NOT EXISTS APP_OBJECTCLASS (
    AOC_KEY     NUMBER(19) PRIMARY KEY,
    AOC_NAME    VARCHAR2(256) NOT NULL UNIQUE,
    APP_KEY     VARCHAR2(19)
);
CREATE SEQUENCE IF NOT EXISTS APP_OBJECTCLASS_SEQ START WITH 1;
