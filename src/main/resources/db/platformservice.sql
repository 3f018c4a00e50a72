-- The jars and resource bundles that the platform utilities service (oracle.iam.platformservice.impl.PlatformUtilsServiceImpl)
-- keeps in the database: a jar by its type (JavaTasks, ScheduleTask, ThirdParty or ICFBundle) and file name, a bundle by its file name.
CREATE TABLE PLATFORM_JARS (
    JAR_TYPE VARCHAR2(32) NOT NULL,
    JAR_NAME VARCHAR2(255) NOT NULL,
    JAR_CONTENT BLOB,
    PRIMARY KEY (JAR_TYPE, JAR_NAME)
);

CREATE TABLE PLATFORM_RESOURCE_BUNDLES (
    BUNDLE_NAME VARCHAR2(255) NOT NULL,
    BUNDLE_CONTENT BLOB,
    PRIMARY KEY (BUNDLE_NAME)
);
