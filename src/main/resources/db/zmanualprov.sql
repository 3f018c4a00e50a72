-- The task adapter of disconnected applications' provisioning tasks
-- (oracle.iam.provisioning.adapters.adpMANUALPROVISIONING): a process task whose mil.evt_key is
-- 4069001 starts the manual provisioning composite; its variables are mapped on the task (MAV).
MERGE INTO EVT (EVT_KEY, EVT_NAME, EVT_PACKAGE) KEY (EVT_KEY)
    VALUES (4069001, 'adpMANUALPROVISIONING', 'oracle.iam.provisioning.adapters');
MERGE INTO ADP (ADP_KEY, EVT_KEY, ADP_NAME, ADP_TYPE, ADP_STATUS) KEY (ADP_KEY)
    VALUES (4069001, 4069001, 'adpMANUALPROVISIONING', 'T', 'OK');
MERGE INTO ADV (ADV_KEY, ADP_KEY, ADV_NAME, ADV_DATA_TYPE, ADV_MAP_TO) KEY (ADV_KEY)
    VALUES (4069001, 4069001, 'Composite Name', 'String', 'Resolve at runtime');
MERGE INTO ADV (ADV_KEY, ADP_KEY, ADV_NAME, ADV_DATA_TYPE, ADV_MAP_TO) KEY (ADV_KEY)
    VALUES (4069002, 4069001, 'Service Name', 'String', 'Resolve at runtime');
MERGE INTO ADV (ADV_KEY, ADP_KEY, ADV_NAME, ADV_DATA_TYPE, ADV_MAP_TO) KEY (ADV_KEY)
    VALUES (4069003, 4069001, 'Operation', 'String', 'Resolve at runtime');
MERGE INTO ADV (ADV_KEY, ADP_KEY, ADV_NAME, ADV_DATA_TYPE, ADV_MAP_TO) KEY (ADV_KEY)
    VALUES (4069004, 4069001, 'Composite URL', 'String', 'Resolve at runtime');

-- The request of a process instance, read with its account into the composite's payload.
ALTER TABLE ORC ADD COLUMN IF NOT EXISTS REQUEST_KEY NUMBER(19);
-- The accounts' user data rows, looked up for a provisioned account's request.
CREATE TABLE IF NOT EXISTS OUD (
    OIU_KEY                 NUMBER(19)
);
