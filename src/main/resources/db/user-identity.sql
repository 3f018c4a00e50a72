-- The identity services' data (oracle.iam.identity, oracle.iam.passwordmgmt challenges). Runs after
-- entitymgr.sql, schema.sql and user-entitymgr.sql (name order).

-- The system default password policy: the policy of the organization Top, which
-- PasswordPolicyDeterminer.determineSystemDefaultPolicy reads and which applies to users of Top.
INSERT INTO PWR (PWR_KEY, PWR_NAME, PWR_DESC, PWR_MIN_LENGTH, PWR_CREATE, PWR_CREATEBY)
    SELECT NEXT VALUE FOR PWR_SEQ, 'Default Policy', 'System default password policy', 6, CURRENT_TIMESTAMP, 1
    FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM PWR WHERE PWR_NAME = 'Default Policy');
UPDATE ACT SET ACT_PASSWORD_POLICY_KEY = (SELECT PWR_KEY FROM PWR WHERE PWR_NAME = 'Default Policy')
    WHERE ACT_NAME = 'Top' AND ACT_PASSWORD_POLICY_KEY IS NULL;
