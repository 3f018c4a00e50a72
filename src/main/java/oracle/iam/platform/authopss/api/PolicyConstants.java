/*
 * Holds the names shared between the server and its authorization policies: per-resource action
 * enums behind the Actions interface, resources with their entity and store names, obligations,
 * denial reasons, security attributes and system admin roles. Apart from Resources and
 * OrganizationScopingSecurityAttributes, every getId returns the constant's own name.
 * lookupInternalResources maps a store name back to a Resources constant by linear search.
 */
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
        /**
         * Lets AuthorizationService accept an action from any of the action enums through one
         * parameter type; getId gives the name the policies use.
         */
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

        /**
         * The id is name(), so renaming a constant changes the action name that policies match on.
         */
        public String getId() {
            return name();
        }
    }

    public enum ApplicationInstanceActions implements Actions {
        /**
         * CREATE and VIEW_SEARCH recur in several action enums with the same id. An id string
         * alone therefore does not tell which resource's action it is, so pair it with the
         * Resources constant.
         */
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

    /**
     * Actions on a user. Those that give the user (the beneficiary) a role, entitlement or account
     * also need the beneficiary to see the target entity.
     */
    public enum UserActions implements Actions {
        /**
         * The flag is true for exactly six actions: the ADD_ forms for entitlements, roles and
         * accounts, self or not. ADD_ADMIN_USER, ADD_PROXY_USER and every other action leave it
         * false.
         */
        ADD_ADMIN_USER(false),
        ADD_ENTITLEMENTS(true),
        ADD_PROXY_USER(false),
        ADD_ROLES(true),
        ADD_SELF_ACCOUNTS(true),
        ADD_SELF_ENTITLEMENTS(true),
        ADD_SELF_ROLES(true),
        ADD_USER_ACCOUNTS(true),
        CHANGE_SELF_ACCOUNT_PASSWORD(false),
        CHANGE_USER_ACCOUNT_PASSWORD(false),
        CREATE(false),
        DELETE(false),
        DELETE_ADMIN_USER(false),
        DELETE_ENTITLEMENTS(false),
        DELETE_PROXY_USER(false),
        DELETE_ROLES(false),
        DELETE_SELF_ACCOUNTS(false),
        DELETE_SELF_ENTITLEMENTS(false),
        DELETE_SELF_ROLES(false),
        DELETE_USER_ACCOUNTS(false),
        DISABLE_SELF_ACCOUNTS(false),
        DISABLE_USER_ACCOUNT(false),
        DISABLE_USER_STATUS(false),
        ENABLE_SELF_ACCOUNTS(false),
        ENABLE_USER_ACCOUNT(false),
        ENABLE_USER_STATUS(false),
        MODIFY(false),
        MODIFY_ADMIN_USER(false),
        MODIFY_PROXY_USER(false),
        MODIFY_ROLES(false),
        MODIFY_SELF_ACCOUNTS(false),
        MODIFY_SELF_ENTITLEMENTS(false),
        MODIFY_SELF_ROLES(false),
        MODIFY_USER_ACCOUNT(false),
        MODIFY_USER_ENTITLEMENT(false),
        SELF_ADD_PROXY(false),
        SELF_DELETE_PROXY(false),
        SELF_MODIFY(false),
        SELF_MODIFY_PROXY(false),
        SELF_VIEW_PROXY(false),
        SELF_VIEW_REQUESTS(false),
        SELF_VIEW_SEARCH(false),
        VIEW_ADMIN_USER(false),
        VIEW_ENTITLEMENTS(false),
        VIEW_PROXY_USER(false),
        VIEW_REQUESTS(false),
        VIEW_ROLES(false),
        VIEW_SEARCH(false),
        VIEW_SELF_ACCOUNTS(false),
        VIEW_SELF_ADMINROLES(false),
        VIEW_SELF_ENTITLEMENTS(false),
        VIEW_SELF_ROLES(false),
        VIEW_USER_ACCOUNT(false);

        /**
         * Fixed per constant by its constructor argument and never reassigned.
         */
        private final boolean beneficiaryCheckRequired;

        UserActions(boolean beneficiaryCheckRequired) {
            this.beneficiaryCheckRequired = beneficiaryCheckRequired;
        }

        public String getId() {
            return name();
        }

        /**
         * Returns the constructor flag; for example, ADD_ROLES answers true and DELETE_ROLES
         * answers false.
         */
        public boolean isBeneficiaryCheckdReqd() {
            return beneficiaryCheckRequired;
        }
    }

    /**
     * Actions on password policies, which only their administrators may take.
     */
    public enum PasswordPolicyActions implements Actions {
        /**
         * These ids match CREATE, DELETE and MODIFY in RoleActions and UserActions, so the
         * resource type must accompany them.
         */
        CREATE,
        DELETE,
        MODIFY;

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

    /**
     * AuthorizationResult.getReason returns one of these for a denied relationship check, naming
     * which of the requestor, beneficiary and target entity pairs failed.
     */
    public enum DenialReason {
        BENEFICIARY_ON_TARGET_ENTITY,
        REQUESTOR_ON_BENEFICIARY,
        REQUESTOR_ON_TARGET_ENTITY;

        public String getId() {
            return name();
        }
    }

    /**
     * AuthorizationResult.getObligation takes the getId of one of these; for example,
     * APPROVAL_REQUIRED.getId() yields APPROVAL_REQUIRED.
     */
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
        /**
         * This enum shares its simple name with the AdminRole value class that AdminRoleService
         * returns, so code that imports both must qualify one of them.
         */
        SYSTEM_ADMINISTRATOR,
        SYSTEM_CONFIGURATOR,
        CERTIFICATION_ADMINISTRATOR,
        SPML_ADMIN;

        /**
         * Returns name(); for example, SPML_ADMIN gives the role name SPML_ADMIN.
         */
        public String getAdminRoleName() {
            return name();
        }
    }

    /**
     * The resources policies are written for. getId is the entity type name, getInternalId the
     * name in the policy store; a fine-grained resource has its own actions.
     */
    public enum Resources {
        /**
         * Each constant's body overrides the abstract getActions. The first seven constants, USER
         * through CATALOG_ITEM, are fine-grained and return their own action enum's values().
         */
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
        /**
         * Here getId gives Entitlement, which differs from the constant name, while getInternalId
         * matches the constant name. ADMIN_ROLES likewise has the id AdminRole.
         */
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
                // Returns a new empty array on each call; the identity audit and identity config
                // resources declare no actions.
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
        /**
         * Although not fine-grained, this resource still returns PasswordPolicyActions. A false
         * isFineGrained therefore does not imply an empty getActions.
         */
        PASSWORD_POLICY("PasswordPolicy", "PASSWORD_POLICY", false) {
            public Actions[] getActions() {
                return PasswordPolicyActions.values();
            }
        };

        private final String id;

        /**
         * Every constant's internalId equals its own name, and this is the value
         * lookupInternalResources matches on.
         */
        private final String internalId;

        private final boolean fineGrained;

        /**
         * Enum constructors run once per constant when the class is initialized, so these three
         * values stay fixed for the life of the JVM.
         */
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

        /**
         * Abstract, so every constant must supply its action list in its own body. values()
         * returns a fresh array on each call, so a caller changing the result does not affect the
         * enum.
         */
        public abstract Actions[] getActions();
    }

    /**
     * The resource of the given policy store name, or null.
     */
    public static Resources lookupInternalResources(String internalId) {
        // Scans all fifteen constants using case-sensitive equals on internalId. "ROLE" returns
        // ROLE, but "role", the entity id "Role", or null finds no match.
        for (Resources resource : Resources.values()) {
            if (resource.getInternalId().equals(internalId)) {
                return resource;
            }
        }
        // Reached when no constant has that store name, so callers must handle a null result.
        return null;
    }
}
