-- The date a system property (PTY row) was last added or changed, which the system configuration
-- service (oracle.iam.conf.impl.SystemConfigurationServiceImpl) compares with the date a caller
-- passes to update or delete it. Run once with all db/*.sql scripts (before PTY exists: nothing
-- to do) and again by META-INF/context/conf.xml after them.
ALTER TABLE IF EXISTS PTY ADD COLUMN IF NOT EXISTS PTY_UPDATE TIMESTAMP DEFAULT CURRENT_TIMESTAMP;
