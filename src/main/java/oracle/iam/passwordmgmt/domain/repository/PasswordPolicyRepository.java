package oracle.iam.passwordmgmt.domain.repository;

import java.util.Map;
import java.util.Vector;

import oracle.iam.passwordmgmt.exception.NoSuchPasswordPolicyException;
import oracle.iam.passwordmgmt.vo.OimPasswordPolicy;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Contract for storing and reading password policies. Policies are reached by name (find,
 * getDetails, getPolicyKey) or by system key (getDetailsByKey, getPolicyName). Only find and
 * getPolicyKey declare NoSuchPasswordPolicyException for a missing policy; what the other lookups
 * do on no match is left to the implementation. The second search overload also restricts results
 * by parent entity keys, which must be entity keys rather than primary key attribute values.
 * PasswordPolicyDAOFactory hands out DBPasswordPolicyRepository as the implementation.
 */
public interface PasswordPolicyRepository {
    /**
     * Retrieves password policy value object with the specified policy name.
     *
     * @param policyName           name of the password policy
     * @return the <code>PasswordPolicy</code> with specified policy name.
     * @throws NoSuchPasswordPolicyException if no matching policy found
     */
    public OimPasswordPolicy find(String policyName)
        throws NoSuchPasswordPolicyException;

    /**
     * Saves the password policy value object to the data store.
     *
     * @param passwordPolicyInfo value object of the password policy.
     *
     * @return Password POlicy Value object that is saved.
     */
    public PasswordPolicyInfo save(PasswordPolicyInfo passwordPolicyInfo);

    /**
     * Updates the password policy value object in the data store.
     *
     * @param passwordPolicyInfo value object of the password policy.
     */
    public void update(PasswordPolicyInfo passwordPolicyInfo);

    /**
     * Returns the password policy value object with the specified policy name.
     *
     * @param policyName name of the policy
     * @return password policy value object for the specified name
     */
    public PasswordPolicyInfo getDetails(String policyName);

    /**
     * Returns the password policy value object with the specified policy key.
     *
     * @param policyKey system identifier of the password policy
     * @return the requested password policy value object.
     */
    public PasswordPolicyInfo getDetailsByKey(String policyKey);

    /**
     * Searches the password policies for the specified criteria.
     *
     * @param searchCriteria search criteria used for querying password policy
     * @return a list of <code>PasswordPolicyInfo</code> for the specified criteria.
     */
    Vector<PasswordPolicyInfo> search(SearchCriteria searchCriteria);

    /**
     * Searches entities based on the Filter, attributes specified, as well as
     * on the parent key of the Entity.
     * @param filter : Provide a Filter on attributes
     * @param parentEntityKeyMap : Entity keys of parent Entity that own the target Entity as a child entity.
     *                             The keys should be Entity's keys and NOT the value of
     *                             Entity's primary key attribute.
     * @return List of PasswordPolicyInfo objects
     */

    public Vector<PasswordPolicyInfo> search(SearchCriteria filter, Map<String, Object> parentEntityKeyMap);

    /**
     * Returns the password policy key with the specified policy name.
     *
     * @param policyName name of the policy
     * @return password policy key for the specified name
     */
    public String getPolicyKey(String policyName)
        throws NoSuchPasswordPolicyException;

    /**
     * Returns the name of the password policy with the specified policy key.
     *
     * @param policyKey system identifier of the password policy
     * @return the requested password policy name.
     */
    public String getPolicyName(String policyKey);

    /**
     * Removes the given password policy value object from the policy store.
     *
     * @param passwordPolicyInfo value object of the password policy.
     */
    public void delete(PasswordPolicyInfo passwordPolicyInfo);

}
