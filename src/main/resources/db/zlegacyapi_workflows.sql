-- The tables of the legacy API's workflow definitions, generic connectors and remote managers
-- (META-INF/context/legacyapi_workflows.xml); PKG, TOS, MIL and PUG are created by earlier scripts.

-- The groups that administer a process definition (PUG), with their rights.
ALTER TABLE PUG ADD COLUMN IF NOT EXISTS PKG_KEY NUMBER(19);
ALTER TABLE PUG ADD COLUMN IF NOT EXISTS PUG_WRITE VARCHAR2(1);
ALTER TABLE PUG ADD COLUMN IF NOT EXISTS PUG_DELETE VARCHAR2(1);
ALTER TABLE PUG ADD COLUMN IF NOT EXISTS PUG_CREATE TIMESTAMP;
ALTER TABLE PUG ADD COLUMN IF NOT EXISTS PUG_UPDATE TIMESTAMP;

-- Generic connector definitions (GCScheduleTask reads them through GCOperationsIntf.lookup): the
-- definition (GCD), its reconciliation transport and format providers (GCP, GCP_TYPE the provider
-- interface, e.g. ReconTransportProvider) with their parameters (GCV), and its fields (GCF,
-- GCF_USE 'Target' for the fields validated, 'Reconciliation' for those reconciled).
CREATE SEQUENCE IF NOT EXISTS GCD_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS GCD (
    GCD_KEY                     NUMBER(19) PRIMARY KEY,
    GCD_NAME                    VARCHAR2(256) NOT NULL UNIQUE,
    GCD_TRUSTED                 VARCHAR2(1),
    GCD_RECON_TYPE              VARCHAR2(30),
    GCD_PAGE_SIZE               NUMBER(10),
    GCD_SOURCE_DATE_FORMAT      VARCHAR2(256),
    GCD_VALIDATION_THRESHOLD    NUMBER(10,2),
    GCD_MIN_RECON_EVENT         NUMBER(10),
    GCD_ALL_MULTI_ATTRIBUTE     VARCHAR2(1),
    GCD_UPDATE                  TIMESTAMP
);
CREATE SEQUENCE IF NOT EXISTS GCP_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS GCP (
    GCP_KEY                     NUMBER(19) PRIMARY KEY,
    GCD_KEY                     NUMBER(19) NOT NULL,
    GCP_TYPE                    VARCHAR2(100) NOT NULL,
    GCP_NAME                    VARCHAR2(256),
    GCP_CLASS                   VARCHAR2(1000)
);
CREATE TABLE IF NOT EXISTS GCV (
    GCP_KEY                     NUMBER(19) NOT NULL,
    GCV_NAME                    VARCHAR2(256) NOT NULL,
    GCV_VALUE                   VARCHAR2(4000),
    PRIMARY KEY (GCP_KEY, GCV_NAME)
);
CREATE SEQUENCE IF NOT EXISTS GCF_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS GCF (
    GCF_KEY                     NUMBER(19) PRIMARY KEY,
    GCD_KEY                     NUMBER(19) NOT NULL,
    GCF_USE                     VARCHAR2(30) NOT NULL,
    GCF_NAME                    VARCHAR2(256) NOT NULL,
    GCF_DATA_TYPE               VARCHAR2(50),
    GCF_CHILD_NAME              VARCHAR2(256),
    GCF_SOURCE_FIELD            VARCHAR2(256),
    GCF_REQUIRED                VARCHAR2(1),
    GCF_ORDER                   NUMBER(10)
);

-- The column codes of the generic connector definitions.
INSERT INTO LKU (LKU_KEY, LKU_TYPE, LKU_TYPE_STRING_KEY, LKU_FIELD) VALUES
    (25501, 'f', 'Generic Connector.Key', 'GCD_KEY'),
    (25502, 'f', 'Generic Connector.Name', 'GCD_NAME'),
    (25503, 'f', 'Generic Connector.Reconciliation Type', 'GCD_RECON_TYPE'),
    (25504, 'f', 'Generic Connector.Trusted', 'GCD_TRUSTED');

-- The IT resource type of a remote manager, whose two parameters tcAdpEvent.getRemoteManagerInfo
-- hands to adapters (in descending name order: the URL of its RMI registry, then the name it is
-- bound under there), and which RemoteManagerOperationsIntf.isRMRunning looks up; both read the
-- parameter values that are not deleted.
ALTER TABLE SVP ADD COLUMN IF NOT EXISTS SVP_IS_SOFT_DELETE VARCHAR2(1);
INSERT INTO SVD (SVD_KEY, SVD_SVR_TYPE) SELECT SVD_SEQ.NEXTVAL, 'Remote Manager' FROM DUAL
    WHERE NOT EXISTS (SELECT 1 FROM SVD WHERE SVD_SVR_TYPE = 'Remote Manager');
INSERT INTO SPD (SPD_KEY, SVD_KEY, SPD_FIELD_NAME) SELECT SPD_SEQ.NEXTVAL, SVD_KEY, 'URL' FROM SVD
    WHERE SVD_SVR_TYPE = 'Remote Manager'
    AND NOT EXISTS (SELECT 1 FROM SPD WHERE SPD.SVD_KEY = SVD.SVD_KEY AND SPD_FIELD_NAME = 'URL');
INSERT INTO SPD (SPD_KEY, SVD_KEY, SPD_FIELD_NAME) SELECT SPD_SEQ.NEXTVAL, SVD_KEY, 'Service Name' FROM SVD
    WHERE SVD_SVR_TYPE = 'Remote Manager'
    AND NOT EXISTS (SELECT 1 FROM SPD WHERE SPD.SVD_KEY = SVD.SVD_KEY AND SPD_FIELD_NAME = 'Service Name');
