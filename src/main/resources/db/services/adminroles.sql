-- The system administrator admin role and, as its members in the Top organization (ACT_KEY 1) and
-- below, the seeded administrator (USR_KEY 1) and the OIM internal user (USR_KEY 2,
-- db/zschedtasks.sql), which AuthorizationServiceUtil.subjectHasSysAdminRole reads through the admin
-- role service and EntityPublicationServiceImpl.autoPublish publishes to. Run once db/schema.sql has
-- created the admin role tables.
INSERT INTO ADMIN_ROLE (ROLE_ID, ROLE_NAME, ROLE_DISPLAY_NAME, SCOPED, CUSTOM, EVALUATE_RULE_LATER)
    VALUES (ADMIN_ROLE_SEQ.NEXTVAL, 'SYSTEM_ADMINISTRATOR', 'SYSTEM_ADMINISTRATOR', 0, 0, 0);
INSERT INTO ADMIN_ROLE_MEMBERSHIP (ID, ROLE_ID, USER_ID, SCOPE_ID, ROOT_SCOPE_ID, HIERARCHICAL_SCOPE, ARM_RULE_BASED)
    SELECT ADMIN_ROLE_MEMBERSHIP_SEQ.NEXTVAL, ROLE_ID, '1', 1, 1, 1, 0 FROM ADMIN_ROLE WHERE ROLE_NAME = 'SYSTEM_ADMINISTRATOR';
INSERT INTO ADMIN_ROLE_MEMBERSHIP (ID, ROLE_ID, USER_ID, SCOPE_ID, ROOT_SCOPE_ID, HIERARCHICAL_SCOPE, ARM_RULE_BASED)
    SELECT ADMIN_ROLE_MEMBERSHIP_SEQ.NEXTVAL, ROLE_ID, '2', 1, 1, 1, 0 FROM ADMIN_ROLE WHERE ROLE_NAME = 'SYSTEM_ADMINISTRATOR';
