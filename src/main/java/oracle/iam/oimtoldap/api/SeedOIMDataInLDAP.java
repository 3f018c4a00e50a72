/*
 * Service contract that copies database users, roles, role memberships and role hierarchy links
 * into the directory, one item per call. Each kind of item has its own checked exception. The
 * updateProviderOnly flag passes through every method, and SeedOIMDataInLDAPExtended mirrors each
 * method with a trailing context id.
 */
package oracle.iam.oimtoldap.api;

import oracle.iam.oimtoldap.exception.LDAPRoleCreationException;
import oracle.iam.oimtoldap.exception.LDAPRoleHierarchyCreationException;
import oracle.iam.oimtoldap.exception.LDAPRoleMembershipCreationException;
import oracle.iam.oimtoldap.exception.LDAPUserCreationException;
import oracle.iam.platform.annotations.Service;

/**
 * Seeds users, roles and their relations held in the database into the directory.
 */
@Service
public interface SeedOIMDataInLDAP {

    public void createUserInLDAP(String userKey, boolean updateProviderOnly) throws LDAPUserCreationException;

    public void createRoleInLDAP(String roleKey, boolean updateProviderOnly) throws LDAPRoleCreationException;

    public void addRoleMembershipInLDAP(String roleVersionKey, String membershipKey, boolean updateProviderOnly) throws LDAPRoleMembershipCreationException;

    /**
     * The parent role key comes first and the child second.
     */
    public void addRoleHierarchyInLDAP(String parentRoleKey, String childRoleKey, boolean updateProviderOnly) throws LDAPRoleHierarchyCreationException;
}
