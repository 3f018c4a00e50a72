-- The plug-in zips registered through the platform service (oracle.iam.platformservice.impl.PlatformServiceImpl):
-- one row per plug-in the zip holds, by its id (the plug-in class), with its name, version, plug-in point and the zip itself.
CREATE TABLE PLATFORM_PLUGINS (
    PLUGIN_ID VARCHAR2(512) NOT NULL,
    PLUGIN_NAME VARCHAR2(255),
    PLUGIN_VERSION VARCHAR2(64),
    PLUGIN_POINT VARCHAR2(512),
    PLUGIN_ZIP BLOB,
    PRIMARY KEY (PLUGIN_ID)
);

-- The lookup queries of the lookup query service (oracle.iam.platformservice.impl.LookupQueryServiceImpl): a SELECT by
-- category and name, its :name parameters taken from the caller's query and process parameters, with the column
-- it shows and the column it saves.
CREATE TABLE LOOKUP_QUERIES (
    CATEGORY VARCHAR2(255) NOT NULL,
    QUERY_NAME VARCHAR2(255) NOT NULL,
    QUERY_TEXT VARCHAR2(4000) NOT NULL,
    DISPLAY_COLUMN VARCHAR2(255),
    SAVE_COLUMN VARCHAR2(255),
    PRIMARY KEY (CATEGORY, QUERY_NAME)
);
-- The users of an organization, by login.
INSERT INTO LOOKUP_QUERIES (CATEGORY, QUERY_NAME, QUERY_TEXT, DISPLAY_COLUMN, SAVE_COLUMN) VALUES
    ('User', 'Users of Organization', 'SELECT USR_KEY, USR_LOGIN FROM USR WHERE ACT_KEY = :orgKey ORDER BY USR_LOGIN', 'USR_LOGIN', 'USR_KEY');
