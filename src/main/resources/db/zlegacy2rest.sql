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

-- The groups that administer an IT resource (SUG), with their rights.
ALTER TABLE SUG ADD COLUMN IF NOT EXISTS SVR_KEY NUMBER(19);
ALTER TABLE SUG ADD COLUMN IF NOT EXISTS SUG_WRITE VARCHAR2(1);
ALTER TABLE SUG ADD COLUMN IF NOT EXISTS SUG_DELETE VARCHAR2(1);
ALTER TABLE SUG ADD COLUMN IF NOT EXISTS SUG_ASSIGN_ADMIN VARCHAR2(1);
ALTER TABLE SUG ADD COLUMN IF NOT EXISTS SUG_CREATE TIMESTAMP;
ALTER TABLE SUG ADD COLUMN IF NOT EXISTS SUG_UPDATE TIMESTAMP;

-- The groups that administer a form definition (SDK), with their read and write rights.
CREATE TABLE IF NOT EXISTS SDK_ADMIN (
    SDK_KEY                 NUMBER(19) NOT NULL,
    UGP_KEY                 NUMBER(19) NOT NULL,
    SDK_ADMIN_READ          VARCHAR2(1),
    SDK_ADMIN_WRITE         VARCHAR2(1),
    PRIMARY KEY (SDK_KEY, UGP_KEY)
);

-- The form data flow of a process definition (ODF): the object form field (source) of the resource
-- object whose value goes to the process form field (target).
ALTER TABLE ODF ADD COLUMN IF NOT EXISTS PKG_KEY NUMBER(19);
ALTER TABLE ODF ADD COLUMN IF NOT EXISTS OBJ_KEY NUMBER(19);
ALTER TABLE ODF ADD COLUMN IF NOT EXISTS ODF_SOURCE_FIELD VARCHAR2(256);
ALTER TABLE ODF ADD COLUMN IF NOT EXISTS ODF_TARGET_FIELD VARCHAR2(256);

-- The column codes of a task instance's schedule row that the schedule-item handlers update it by
-- (InitiateSODCheck through tcProvisioningOperationsIntf.updateTask).
MERGE INTO LKU (LKU_KEY, LKU_TYPE, LKU_TYPE_STRING_KEY, LKU_FIELD) KEY (LKU_KEY) VALUES
    (26001, 'f', 'Process Instance.Task Details.Status', 'SCH_STATUS'),
    (26002, 'f', 'Process Instance.Task Details.Note', 'SCH_NOTE'),
    (26003, 'f', 'Process Instance.Task Details.Data', 'SCH_DATA');

-- The process form data an access policy gives a resource object (AccessPolicyResourceData): a POF
-- row per field of the form (SDK_KEY) and a POC row per field of each child form record, by the
-- names the access policy constants give them (oracle.iam.accesspolicy.utils.Constants).
ALTER TABLE POF ADD COLUMN IF NOT EXISTS POF_FIELD_NAME VARCHAR2(256);
ALTER TABLE POF ADD COLUMN IF NOT EXISTS POF_FIELD_VALUE VARCHAR2(4000);
ALTER TABLE POC ADD COLUMN IF NOT EXISTS OBJ_KEY NUMBER(19);
ALTER TABLE POC ADD COLUMN IF NOT EXISTS SDK_KEY NUMBER(19);
ALTER TABLE POC ADD COLUMN IF NOT EXISTS POC_FIELD_NAME VARCHAR2(256);
ALTER TABLE POC ADD COLUMN IF NOT EXISTS POC_RECORD_NUMBER NUMBER(10);

-- The reconciliation data flow of a process definition (PRF): the reconciliation field of the
-- resource object (source) whose value goes to the process form column PRF_COLUMNNAME (target),
-- and whether the field is used to match accounts.
ALTER TABLE PRF ADD COLUMN IF NOT EXISTS PKG_KEY NUMBER(19);
ALTER TABLE PRF ADD COLUMN IF NOT EXISTS PRF_FIELDNAME VARCHAR2(256);
ALTER TABLE PRF ADD COLUMN IF NOT EXISTS PRF_KEYFIELD VARCHAR2(1);
