-- The access policy evaluation flags of a user (AccessPolicyServiceInternal); USR is created by
-- schema.sql, so this file sorts after it.
ALTER TABLE USR ADD COLUMN IF NOT EXISTS POLICY_EVAL_NEEDED VARCHAR2(1);
ALTER TABLE USR ADD COLUMN IF NOT EXISTS POLICY_EVAL_IN_PROGRESS VARCHAR2(1);
