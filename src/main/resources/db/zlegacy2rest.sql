-- The links of the legacy API's resource objects and IT resources (tcObjectOperationsBean,
-- tcITResourceInstanceOperationsBean); OUG, OBA and SUG are created by earlier scripts.

-- The groups that administer a resource object (OUG), with their rights.
ALTER TABLE OUG ADD COLUMN IF NOT EXISTS OBJ_KEY NUMBER(19);
ALTER TABLE OUG ADD COLUMN IF NOT EXISTS OUG_WRITE VARCHAR2(1);
ALTER TABLE OUG ADD COLUMN IF NOT EXISTS OUG_EXECUTE VARCHAR2(1);
ALTER TABLE OUG ADD COLUMN IF NOT EXISTS OUG_CREATE TIMESTAMP;
ALTER TABLE OUG ADD COLUMN IF NOT EXISTS OUG_UPDATE TIMESTAMP;

-- The groups that authorize a resource object (OBA), in the order of their priority.
ALTER TABLE OBA ADD COLUMN IF NOT EXISTS UGP_KEY NUMBER(19);
