-- The organization the default home organization policy gives self-registered users
-- (oracle.iam.selfservice.utils.HomeOrganizationPolicyUtil, which seeds that policy under the policy
-- type "User Home Organization" of db/authz/seed.sql at the first self-registration), under Top.
INSERT INTO ACT (ACT_KEY, ACT_NAME, PARENT_KEY, ACT_STATUS, ACT_CUST_TYPE)
    SELECT ACT_SEQ.NEXTVAL, 'Xellerate Users', 1, 'Active', 'Company' FROM DUAL
    WHERE NOT EXISTS (SELECT 1 FROM ACT WHERE ACT_NAME = 'Xellerate Users');
