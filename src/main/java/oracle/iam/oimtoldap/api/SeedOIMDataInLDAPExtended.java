/*
 * Method names add an x suffix to those of SeedOIMDataInLDAP. Apart from the trailing contextId,
 * the parameters and checked exceptions match one for one. An implementation can therefore serve
 * each plain call by appending the id and forwarding it.
 */
package oracle.iam.oimtoldap.api;

import oracle.iam.oimtoldap.exception.LDAPRoleCreationException;
import oracle.iam.oimtoldap.exception.LDAPRoleHierarchyCreationException;
import oracle.iam.oimtoldap.exception.LDAPRoleMembershipCreationException;
import oracle.iam.oimtoldap.exception.LDAPUserCreationException;

/**
 * Bean-side form of SeedOIMDataInLDAP. Each method takes the context ID wrapped by the delegate as its last argument.
 */
public interface SeedOIMDataInLDAPExtended {

    /**
     * contextId is the only parameter not in createUserInLDAP; the exception type is the same.
     */
    public void createUserInLDAPx(String userKey, boolean updateProviderOnly, String contextId) throws LDAPUserCreationException;

    public void createRoleInLDAPx(String roleKey, boolean updateProviderOnly, String contextId) throws LDAPRoleCreationException;

    public void addRoleMembershipInLDAPx(String roleVersionKey, String membershipKey, boolean updateProviderOnly, String contextId) throws LDAPRoleMembershipCreationException;

    public void addRoleHierarchyInLDAPx(String parentRoleKey, String childRoleKey, boolean updateProviderOnly, String contextId) throws LDAPRoleHierarchyCreationException;
}
