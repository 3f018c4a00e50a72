-- The plug-in zips registered through the platform service (oracle.iam.platformservice.impl.PlatformServiceImpl):
-- one row per plug-in the zip holds, by its id (the plug-in class), with its name, plug-in point and the zip itself.
CREATE TABLE PLATFORM_PLUGINS (
    PLUGIN_ID VARCHAR2(512) NOT NULL,
    PLUGIN_NAME VARCHAR2(255),
    PLUGIN_POINT VARCHAR2(512),
    PLUGIN_ZIP BLOB,
    PRIMARY KEY (PLUGIN_ID)
);
