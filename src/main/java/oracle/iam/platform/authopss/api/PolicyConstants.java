package oracle.iam.platform.authopss.api;

/**
 * The names the authorization policies use: resources, the actions on each resource, obligations,
 * security attributes and the system admin roles. Each constant's id is the name the policies use
 * for it.
 */
public class PolicyConstants {

    /**
     * An action on a resource. Each resource's actions form one enum.
     */
    public interface Actions {
        String getId();
    }

    public enum AdminRoleActions implements Actions {
        ADD_GRANTEE,
        CREATE_ADMIN_ROLE,
        DELETE_ADMIN_ROLE,
        DELETE_GRANTEE,
        MODIFY_ADMIN_ROLE,
        VIEW_GRANTEE,
        VIEW_SEARCH;

        public String getId() {
            return name();
        }
    }

    public enum ApplicationInstanceActions implements Actions {
        CREATE,
        DISABLE_ACCOUNT,
        ENABLE_ACCOUNT,
        MODIFY_ACCOUNT,
        MODIFY_ACCOUNT_PASSWORD,
        PROVISION,
        REVOKE_ACCOUNT,
        SELF_MODIFY_ACCOUNT,
        SELF_PROVISION,
        SELF_REVOKE_ACCOUNT,
        VIEW_SEARCH;

        public String getId() {
            return name();
        }
    }

    public enum CommonActions implements Actions {
        PUBLISH_TO_ORG,
        VIEW_SEARCH_ENTITY;

        public String getId() {
            return name();
        }
    }

    public enum EntitlementActions implements Actions {
        CREATE,
        GRANT_ENTITLEMENT,
        MODIFY_ENTITLEMENT,
        REVOKE_ENTITLEMENT,
        SELF_GRANT_ENTITLEMENT,
        SELF_MODIFY_ENTITLEMENT,
        SELF_REVOKE_ENTITLEMENT,
        VIEW_SEARCH;

        public String getId() {
            return name();
        }
    }

    public enum OrganizationActions implements Actions {
        ADD_ADMIN,
        DELETE_ADMIN,
        MODIFY_ADMIN,
        VIEW_ADMIN,
        VIEW_SEARCH;

        public String getId() {
            return name();
        }
    }

    public enum RoleActions implements Actions {
        ADD_MEMBERS,
        CREATE,
        DELETE,
        DELETE_MEMBERS,
        MODIFY,
        MODIFY_MEMBERS,
        SELF_ADD_MEMBERS,
        SELF_DELETE_MEMBERS,
        SELF_MODIFY_MEMBERS;

        public String getId() {
            return name();
        }
    }

    public enum UserActions implements Actions {
        ADD_ADMIN_USER,
        ADD_ENTITLEMENTS,
        ADD_PROXY_USER,
        ADD_ROLES,
        ADD_SELF_ACCOUNTS,
        ADD_SELF_ENTITLEMENTS,
        ADD_SELF_ROLES,
        ADD_USER_ACCOUNTS,
        CHANGE_SELF_ACCOUNT_PASSWORD,
        CHANGE_USER_ACCOUNT_PASSWORD,
        CREATE,
        DELETE,
        DELETE_ADMIN_USER,
        DELETE_ENTITLEMENTS,
        DELETE_PROXY_USER,
        DELETE_ROLES,
        DELETE_SELF_ACCOUNTS,
        DELETE_SELF_ENTITLEMENTS,
        DELETE_SELF_ROLES,
        DELETE_USER_ACCOUNTS,
        DISABLE_SELF_ACCOUNTS,
        DISABLE_USER_ACCOUNT,
        DISABLE_USER_STATUS,
        ENABLE_SELF_ACCOUNTS,
        ENABLE_USER_ACCOUNT,
        ENABLE_USER_STATUS,
        MODIFY,
        MODIFY_ADMIN_USER,
        MODIFY_PROXY_USER,
        MODIFY_ROLES,
        MODIFY_SELF_ACCOUNTS,
        MODIFY_SELF_ENTITLEMENTS,
        MODIFY_SELF_ROLES,
        MODIFY_USER_ACCOUNT,
        MODIFY_USER_ENTITLEMENT,
        SELF_ADD_PROXY,
        SELF_DELETE_PROXY,
        SELF_MODIFY,
        SELF_MODIFY_PROXY,
        SELF_VIEW_PROXY,
        SELF_VIEW_REQUESTS,
        SELF_VIEW_SEARCH,
        VIEW_ADMIN_USER,
        VIEW_ENTITLEMENTS,
        VIEW_PROXY_USER,
        VIEW_REQUESTS,
        VIEW_ROLES,
        VIEW_SEARCH,
        VIEW_SELF_ACCOUNTS,
        VIEW_SELF_ADMINROLES,
        VIEW_SELF_ENTITLEMENTS,
        VIEW_SELF_ROLES,
        VIEW_USER_ACCOUNT;

        public String getId() {
            return name();
        }
    }

    public enum CatalogActions implements Actions {
        ADMIN_SEARCH_CATALOG_ITEM;

        public String getId() {
            return name();
        }
    }

    public enum CertificationActions implements Actions {
        VIEW_CERTIFICATION;

        public String getId() {
            return name();
        }
    }

    public enum DenialReason {
        BENEFICIARY_ON_TARGET_ENTITY,
        REQUESTOR_ON_BENEFICIARY,
        REQUESTOR_ON_TARGET_ENTITY;

        public String getId() {
            return name();
        }
    }

    public enum Obligations {
        ALLOW_IFLOCKEDBY_FAILLOGINATTEMPS,
        APPROVAL_REQUIRED,
        ATTRIBUTES_OBLIGATION,
        MANAGEMENT_SCOPE,
        ORGANIZATION_SCOPE;

        public String getId() {
            return name();
        }
    }

    public enum InternalObligations {
        DENIED_ATTRIBUTES_DIRECT;

        public String getId() {
            return name();
        }
    }

    public enum OperationContextAppRoles {
        NO_ACCESS;

        public String getId() {
            return name();
        }
    }

    public enum ResourceSecurityAttributes {
        RESOURCE_ENTITY_ASSIGNED_TO_USER,
        RESOURCE_ORGANIZATION_DIRECT,
        RESOURCE_ORGANIZATION_WITH_PARENTS,
        RESOURCE_PUBLISHED_ORGANIZATIONS_WITH_HIERARCHY,
        RESOURCE_PUBLISHED_ORGANIZATIONS_WITH_PARENTS,
        RESOURCE_PUBLISHED_TO_ALL_DIRECT_ORGANIZATIONS,
        RESOURCE_TARGET_OBJ,
        RESOURCE_USER_ORGANIZATIONS,
        RESOURCE_USER_ORGANIZATIONS_WITH_PARENTS,
        USER_MANAGEMENT_CHAIN,
        USER_MGRS_IN_CHAIN;

        public String getId() {
            return name();
        }
    }

    public enum SubjectSecurityAttributes {
        ENV_SUBJECT_HOME_ORGS,
        ENV_SUBJECT_HOME_ORGS_WITH_PARENTS,
        ENV_SUBJECT_MANAGERKEY,
        ENV_SUBJECT_USERKEY;

        public String getId() {
            return name();
        }
    }

    /**
     * Security attributes that carry the organizations an admin role is scoped to.
     */
    public enum OrganizationScopingSecurityAttributes {
        ;

        private final String id;

        private final String secAdminRoleName;

        OrganizationScopingSecurityAttributes(String id, String secAdminRoleName) {
            this.id = id;
            this.secAdminRoleName = secAdminRoleName;
        }

        public String getId() {
            return id;
        }

        public String getSecAdminRoleName() {
            return secAdminRoleName;
        }
    }

    /**
     * The system admin roles.
     */
    public enum AdminRole {
        SYSTEM_ADMINISTRATOR,
        SYSTEM_CONFIGURATOR,
        CERTIFICATION_ADMINISTRATOR,
        SPML_ADMIN;

        public String getAdminRoleName() {
            return name();
        }
    }

    /**
     * The resources policies are written for. getId is the entity type name, getInternalId the
     * name in the policy store; a fine-grained resource has its own actions.
     */
    public enum Resources {
        USER("User", "USER", true) {
            public Actions[] getActions() {
                return UserActions.values();
            }
        },
        ROLE("Role", "ROLE", true) {
            public Actions[] getActions() {
                return RoleActions.values();
            }
        },
        ORGANIZATION("Organization", "ORGANIZATION", true) {
            public Actions[] getActions() {
                return OrganizationActions.values();
            }
        },
        APPLICATION_INSTANCE("ApplicationInstance", "APPLICATION_INSTANCE", true) {
            public Actions[] getActions() {
                return ApplicationInstanceActions.values();
            }
        },
        IT_RESOURCE_ENTITLEMENT("Entitlement", "IT_RESOURCE_ENTITLEMENT", true) {
            public Actions[] getActions() {
                return EntitlementActions.values();
            }
        },
        ADMIN_ROLES("AdminRole", "ADMIN_ROLES", true) {
            public Actions[] getActions() {
                return AdminRoleActions.values();
            }
        },
        CATALOG_ITEM("CatalogItem", "CATALOG_ITEM", true) {
            public Actions[] getActions() {
                return CatalogActions.values();
            }
        },
        IDENTITY_AUDIT_POLICY("IdentityAuditPolicy", "IDENTITY_AUDIT_POLICY", false) {
            public Actions[] getActions() {
                return new Actions[0];
            }
        },
        IDENTITY_AUDIT_POLICY_VIOLATION("IdentityAuditPolicyViolation", "IDENTITY_AUDIT_POLICY_VIOLATION", false) {
            public Actions[] getActions() {
                return new Actions[0];
            }
        },
        IDENTITY_AUDIT_POLICY_VIOLATION_CAUSE("IdentityAuditPolicyViolationCause", "IDENTITY_AUDIT_POLICY_VIOLATION_CAUSE", false) {
            public Actions[] getActions() {
                return new Actions[0];
            }
        },
        IDENTITY_AUDIT_RULE("IdentityAuditRule", "IDENTITY_AUDIT_RULE", false) {
            public Actions[] getActions() {
                return new Actions[0];
            }
        },
        IDENTITY_AUDIT_SCAN_DEFINITION("IdentityAuditScanDefinition", "IDENTITY_AUDIT_SCAN_DEFINITION", false) {
            public Actions[] getActions() {
                return new Actions[0];
            }
        },
        IDENTITY_AUDIT_SCAN_RUN("IdentityAuditScanRun", "IDENTITY_AUDIT_SCAN_RUN", false) {
            public Actions[] getActions() {
                return new Actions[0];
            }
        },
        IDENTITY_CONFIG("IdentityConfig", "IDENTITY_CONFIG", false) {
            public Actions[] getActions() {
                return new Actions[0];
            }
        },
        PASSWORD_POLICY("PasswordPolicy", "PASSWORD_POLICY", false) {
            public Actions[] getActions() {
                return new Actions[0];
            }
        };

        private final String id;

        private final String internalId;

        private final boolean fineGrained;

        Resources(String id, String internalId, boolean fineGrained) {
            this.id = id;
            this.internalId = internalId;
            this.fineGrained = fineGrained;
        }

        public String getId() {
            return id;
        }

        public String getInternalId() {
            return internalId;
        }

        public boolean isFineGrained() {
            return fineGrained;
        }

        public abstract Actions[] getActions();
    }

    /**
     * The resource of the given policy store name, or null.
     */
    public static Resources lookupInternalResources(String internalId) {
        for (Resources resource : Resources.values()) {
            if (resource.getInternalId().equals(internalId)) {
                return resource;
            }
        }
        return null;
    }
}
