package oracle.iam.oimcommon.api;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.configservice.vo.AttributeDefinition;
import oracle.iam.oimcommon.vo.Account;
import oracle.iam.oimcommon.vo.Organization;
import oracle.iam.oimcommon.vo.User;
import oracle.iam.oimcommon.vo.UserRoleAssignment;

/**
 * IDC service to structure user data in OOB entities
 */

public interface UserService {
    
    /** 
     * 
     * @param userKeys    user keys
     * @return 
     *  filtered user keys for summary risk
     * */
    public Set<Long> filterHighRiskSummaryUserIds( Set<Long> userKeys ); 
    /** 
     * 
     * @param roleKeys    user keys
     * @return 
     *  filtered user keys for roles
     * */
    public Set<Long> filterHighRiskRoleUserIds( Set<Long> roleKeys); 
    /** 
     * 
     * @param resKeys user keys
     * @return 
     * filterd user keys for resource risk
     * */
    public Set<Long> filterHighRiskResourceUserIds( Set<Long> resKeys ); 
    /** 
     * 
     * @param entKeys user keys
     * @return 
     * filterd user keys for entitlement risk
     * */
    public Set<Long> filterHighRiskEntitlementUserIds( Set<Long> entKeys ); 

    /**
     * Returns the user with the given user name
     * 
     * @param userName
     * @return
     */
    public User getUserByUsername(String userName);
    /**
     * 
     * @param nextKey
     * @return
     */
    public User getUser(Long nextKey);

    /**
     * return orgs for user object
     * 
     * @param user
     * @return List of Organization objects
     */

    public List<Organization> getOrganizationsByUser(User user);

    /**
     * 
     * @param userKeys - list of user keys
     * 
     * @return
     */
    public List<User> getUsers(List<Long> userKeys);

    /**
     * 
     * @param u
     * @return
     */
    public List<UserRoleAssignment> getUserRoleAssignments(User u);

    /**
     * 
     * @param updatedUser
     */
	public void updateUserRiskAttributes(List<User> updatedUser) ;
	/**
	 * return a list of UDF user attributes for picker
	 * @return
	 */
    public Set<AttributeDefinition> getUserUDFAttributes();
    
    /**
     * 
     * @param cutoffDate
     * @param isUserReview
     * @return
     */
    public List<Long> getUserIdsWithStaleSummaryRisk(Date cutoffDate,boolean isUserReview);
    
	/**
	 * Keyed by Account, so a caller finds an entry only through an Account equal to one it passed
	 * in, as decided by Account's equals and hashCode.
	 */
	public Map<Account, User> getAccountGlobalUserMap(List<Account> accts);
	
	/**
	 * Returns a Set, so each attribute name appears at most once.
	 */
	public Set<String> getAllUserAttributes();
}
