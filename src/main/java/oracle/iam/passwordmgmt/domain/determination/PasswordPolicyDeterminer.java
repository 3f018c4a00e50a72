/*
 * Picks the password policy that applies to a user, either from organizations or from rule-based
 * assignments on a resource. The attribute-map path resolves the user's organization, from the
 * attributes or from the user key. It uses that organization's applicable policy key, then its own
 * policy key, then the nearest ancestor with a policy, and finally the Top organization's policy.
 * The resource path renames and lower-cases the attributes, adds role names, sorts the resource's
 * policy assignments and returns the first whose rule matches. With a database data provider, each
 * history rule in the chosen policy gets an SPI that reads and hashes stored password history.
 */
package oracle.iam.passwordmgmt.domain.determination;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.orgmgmt.api.OrganizationManagerConstants;
import oracle.iam.identity.orgmgmt.internal.api.OrganizationManagerInternal;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.rolemgmt.utils.RoleManagerUtils;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.utils.UserManagerUtils;
import oracle.iam.identity.utils.Utils;
import oracle.iam.passwordmgmt.domain.PasswordHasher;
import oracle.iam.passwordmgmt.domain.repository.DBPasswordPolicyRepository;
import oracle.iam.passwordmgmt.domain.history.PasswordHistoryEntry;
import oracle.iam.passwordmgmt.domain.repository.PasswordHistoryRepositoryFactory;
import oracle.iam.passwordmgmt.domain.repository.PasswordPolicyAssignmentsDBRepository;
import oracle.iam.passwordmgmt.domain.repository.PasswordPolicyAssignmentsRepository;
import oracle.iam.passwordmgmt.domain.repository.PasswordPolicyRepository;
import oracle.iam.passwordmgmt.domain.repository.ResourceDBRepository;
import oracle.iam.passwordmgmt.domain.repository.ResourceRepository;
import oracle.iam.passwordmgmt.exception.NoSuchPasswordPolicyException;
import oracle.iam.passwordmgmt.impl.PasswordMgmtLogger;
import oracle.iam.passwordmgmt.resources.LRB;
import oracle.iam.passwordmgmt.vo.OimPasswordPolicy;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.EntityMetadata;
import oracle.iam.rules.domain.Rule;
import oracle.iam.rules.domain.repository.DBRuleRepository;
import oracle.iam.rules.domain.repository.RuleRepository;
import oracle.idm.common.ipf.api.rules.PasswordHistoryRule;
import oracle.idm.common.ipf.api.rules.PasswordRule;
import oracle.idm.common.ipf.api.schema.Schema;
import oracle.idm.common.ipf.api.vo.Challenge;
import oracle.idm.common.ipf.api.vo.UserChallenges;
import oracle.idm.common.ipf.api.vo.UserId;
import oracle.idm.common.ipf.api.vo.UserPasswordHistory;
import oracle.idm.common.ipf.spi.IpfSpiInterface;

public class PasswordPolicyDeterminer {

    private ResourceRepository resourceRepository;
    private PasswordPolicyAssignmentsRepository passwordPolicyAssignmentsRepository;
    private PasswordPolicyRepository passwordPolicyRepository;
    private RuleRepository ruleRepository;
    private Map<String, String> userAttributeMapping;
    private EntityManager entityMgr;
    private UserManagerInternal userService;
    private OrganizationManagerInternal orgService;
    /**
     * Computed once when the class loads. It decides whether determineSystemDefaultPolicy falls
     * back to the "Xellerate User" assignments instead of throwing, and whether history rules get
     * the SPI wired in.
     */
    private static boolean isDBRespository;
    
    static {
    	isDBRespository=Utils.isDBDataProvider();
    }

    /**
     * Builds database-backed repositories, which the setters below can replace later. Without User
     * entity metadata there is no attribute mapping for getMappedAttributes, so construction fails
     * with a RuntimeException instead.
     */
    public PasswordPolicyDeterminer() {
        this.resourceRepository = new ResourceDBRepository();
        this.passwordPolicyAssignmentsRepository = new PasswordPolicyAssignmentsDBRepository();
        this.passwordPolicyRepository = new DBPasswordPolicyRepository();
        this.ruleRepository = new DBRuleRepository();
        this.entityMgr = Platform.getService(EntityManager.class);
        try {
            EntityMetadata userEntityMetadata = entityMgr.getEntityMetadata("User");
            this.userAttributeMapping = userEntityMetadata.getAttributeMap();
        } catch (NoSuchEntityException nseEx) {
            throw new RuntimeException("Initialization of PasswordPolicyDeterminer failed. Unable to get User Entity Metadata", nseEx);
        }

        this.userService = Platform.getService(UserManagerInternal.class);
        this.orgService = Platform.getService(OrganizationManagerInternal.class);
    }

    /**
     * Checks the organization attribute first, then the user key, and only when both are absent
     * uses the system default. A null result from organization evaluation is turned into an
     * IAM-3053072 exception inside the try. That exception, like any other, is logged and replaced
     * by NULL_PASSWORD_POLICY.
     */
    public OimPasswordPolicy determine(Map<String, Object> entityAttributes) {
        Object userId = entityAttributes.get(UserManagerConstants.AttributeName.USER_KEY.getId());
        Object org = entityAttributes.get(UserManagerConstants.AttributeName.USER_ORGANIZATION.getId());
        String homeOrg;
        OimPasswordPolicy passwordPolicy = null;
        try {

            if (null != org) {
                // The value is passed to getOrganizationDetails with isOrgName false, so it is
                // looked up as an organization key, not a name.
                homeOrg = String.valueOf(org);
                passwordPolicy = evaluateOrgBasedPolicy(homeOrg);
                if(passwordPolicy == null) {
                NoSuchPasswordPolicyException exception = new NoSuchPasswordPolicyException(LRB.DEFAULT.getString("IAM-3053072"));
                exception.setErrorCode("IAM-3053072");
                throw exception;
                }
            } else if (null != userId) {
                // Fetches only the organization attribute of the user and returns its organization
                // key, which may be null and then leads to the system default.
                homeOrg = getHomeOrg(userId.toString());
                passwordPolicy = evaluateOrgBasedPolicy(homeOrg);
                if(passwordPolicy == null) {
                	NoSuchPasswordPolicyException exception = new NoSuchPasswordPolicyException(LRB.DEFAULT.getString("IAM-3053072"));
                    exception.setErrorCode("IAM-3053072");
                    throw exception;
                    }
            }
            else {
                // If User org is also not present evaluate system default policy
                passwordPolicy = determineSystemDefaultPolicy();
            }
        } catch (Exception e) {
            PasswordMgmtLogger.LOGGER.log(Level.SEVERE,"Password Policy Determination failed for user " + userId, e);
            passwordPolicy = OimPasswordPolicy.NULL_PASSWORD_POLICY;

        }
        // Runs after the try, so it applies to whatever policy was chosen, including the
        // NULL_PASSWORD_POLICY fallback.
        if (isDBRespository) 
        {
            addIPFSpiInPasswordHistoryRule(passwordPolicy, userId);
        }
        return passwordPolicy;

    }

    /**
     * Uses the assignments attached to the named resource, tried in sorted order, and the first
     * whose rule matches the mapped attributes decides the policy. For example, with assignments
     * sorted as X(rule R1) then Y(rule R2), where only R2 matches, policy Y's ID is looked up. An
     * empty or missing assignment list, or no match at all, gives NULL_PASSWORD_POLICY.
     */
    public OimPasswordPolicy determine(String resourceName, Map<String, Object> entityAttributes) {
        entityAttributes = getMappedAttributes(entityAttributes);
        List<PasswordPolicyAssignment> passwordPolicyAssignments = passwordPolicyAssignmentsRepository.getPasswordPolicyAssigments(resourceRepository.findResource(resourceName));
        if (passwordPolicyAssignments == null || passwordPolicyAssignments.size()==0) {
            return OimPasswordPolicy.NULL_PASSWORD_POLICY;
        }
        // Sorts the returned list in place by the assignments' natural ordering, so compareTo on
        // PasswordPolicyAssignment decides which matching assignment wins.
        sortByPriority(passwordPolicyAssignments);
        for (PasswordPolicyAssignment passwordPolicyAssignment : passwordPolicyAssignments) {
            if (isApplicable(passwordPolicyAssignment, entityAttributes)) {
                return passwordPolicyRepository.find(passwordPolicyAssignment.getPasswordPolicyID());
            }
        }
        return OimPasswordPolicy.NULL_PASSWORD_POLICY;
    }

    /**
     * Prefers the policy set on the Top organization. When Top has none, a non-database provider
     * raises IAM-3053072. A database provider instead evaluates the "Xellerate User" assignments
     * against an empty attribute map, so only rules that match no attributes can apply, and
     * otherwise NULL_PASSWORD_POLICY results.
     */
    public OimPasswordPolicy determineSystemDefaultPolicy() {
        OimPasswordPolicy defaultPolicy = null;
        defaultPolicy = getTopOrgPasswordPolicy();
        if(null == defaultPolicy) {
        	if (!isDBRespository){
            NoSuchPasswordPolicyException exception = new NoSuchPasswordPolicyException(LRB.DEFAULT.getString("IAM-3053072"));
            exception.setErrorCode("IAM-3053072");
            throw exception;}
            defaultPolicy = determine("Xellerate User", new HashMap<String, Object>());
            
            }
        return defaultPolicy;
    }

    private OimPasswordPolicy getTopOrgPasswordPolicy() {
        OimPasswordPolicy topOrgPasswordPolicy = null;
        // Top is looked up by organization name (isOrgName true), while other lookups in this
        // class use keys.
        Organization topOrg = getOrganizationDetails("Top", true);
        Object passwordPolicyKey = topOrg.getAttribute(OrganizationManagerConstants.AttributeName.ORG_PASSWORD_POLICY_KEY.getId());
        if (passwordPolicyKey != null) {
            topOrgPasswordPolicy = passwordPolicyRepository.find(passwordPolicyKey.toString());
        }
        return topOrgPasswordPolicy;
    }

    /**
     * Requests just the five attributes that the policy and hierarchy code reads: ID, parent key,
     * name, own policy key and applicable policy key. Any lookup exception becomes a null result,
     * which evaluateOrgBasedPolicy treats as "use the system default".
     */
    private Organization getOrganizationDetails(String orgId, boolean isOrgName) {

        Organization org = null;

        Set<String> retAttrs = new HashSet<String>(4);
        retAttrs.add(OrganizationManagerConstants.AttributeName.ID_FIELD.getId());
        retAttrs.add(OrganizationManagerConstants.AttributeName.ORG_PASSWORD_POLICY_KEY.getId());
        retAttrs.add(OrganizationManagerConstants.AttributeName.ORG_PARENT_KEY.getId());
        retAttrs.add(OrganizationManagerConstants.AttributeName.ORG_NAME.getId());
        retAttrs.add(OrganizationManagerConstants.AttributeName.ORG_APPLICABLE_PASSWORD_POLICY_KEY.getId());

        try {
            org = orgService.getDetails(orgId, retAttrs, isOrgName);
        } catch (Exception e) {
            // a lookup failure is reported to the caller as null
        }
        return org;
    }

    /**
     * Each key is renamed through userAttributeMapping when it has an entry, otherwise kept, then
     * lower-cased. For example, a key mapped to "USR_KEY" ends up as "usr_key", which is the name
     * the role lookup below reads. If two keys end up with the same lower-case name, the one put
     * last overwrites the other.
     */
    private Map<String, Object> getMappedAttributes(Map<String, Object> entityAttributes) {
        Map<String, Object> mappedAttributes = new HashMap<String, Object>();
        Set<String> attrNames = entityAttributes.keySet();
        for (String attrName : attrNames) {
            String mappedAttrName = attrName;
            if (userAttributeMapping.get(attrName) != null) {
                mappedAttrName = userAttributeMapping.get(attrName);
            }
            mappedAttributes.put(mappedAttrName.toLowerCase(), entityAttributes.get(attrName));
        }
        try {
            Object usrKey = mappedAttributes.get("usr_key");
            if (usrKey != null) {
                List<String> roles = findUserRoleMemberships(usrKey);
                if (roles != null & !roles.isEmpty()) {
                    // The role list is added under "ugp_name" only when non-empty, so rules for
                    // users without roles see no such key at all.
                    mappedAttributes.put("ugp_name", roles);
                }
            }

        } catch (Exception e) {
            // Role lookup failures stop determination with a RuntimeException rather than matching
            // rules without role data.
            throw new RuntimeException("PasswordPolicyDeterminer.getMappedAttributes: Unable to get User Roles", e);
        }
        return mappedAttributes;
    }

    /**
     * Loads the User entity by key, takes its role grants and collects the non-null role names. If
     * no entity is found, it returns an empty list, not null.
     */
    private List<String> findUserRoleMemberships(Object userKey) throws Exception {
        List<String> roles = new ArrayList<String>();
        EntityManager mgr = Platform.getService(EntityManager.class);
        Entity userEntity = mgr.findEntity("User", String.valueOf(userKey));
        if (userEntity != null) {
            List<Entity> membershipRoles = RoleManagerUtils.getRoleGrants(userEntity, mgr, false);
            for (Entity entity : membershipRoles) {
                String roleKey = RoleManagerUtils.getRoleName(entity);
                if (roleKey != null) {
                    roles.add(roleKey);
                }
            }
        }
        return roles;
    }

    private void sortByPriority(List<PasswordPolicyAssignment> passwordPolicyAssignments) {
        Collections.sort(passwordPolicyAssignments);
    }

    /**
     * The rule is fetched by the assignment's rule ID on every call and matched against the
     * mapped, lower-cased attributes.
     */
    private boolean isApplicable(PasswordPolicyAssignment passwordPolicyAssignment, Map<String, Object> entityAttributes) {
        Rule rule = ruleRepository.findRule(passwordPolicyAssignment.getRuleID());
        return rule.matches(entityAttributes);
    }

    /**
     * The setters replace the repositories chosen by the constructor. The new ones are used by
     * every later determine call on this instance.
     */
    public void setPasswordPolicyAssignmentsRepository(PasswordPolicyAssignmentsRepository passwordPolicyAssignmentsRepository) {
        this.passwordPolicyAssignmentsRepository = passwordPolicyAssignmentsRepository;
    }

    public void setResourceRepository(ResourceRepository resourceRepository) {
        this.resourceRepository = resourceRepository;
    }

    public void setRuleRepository(RuleRepository ruleRepository) {
        this.ruleRepository = ruleRepository;
    }

    public void setPasswordPolicyRepository(PasswordPolicyRepository passwordPolicyRepository) {
        this.passwordPolicyRepository = passwordPolicyRepository;
    }

    private String getHomeOrg(String userKey) throws Exception {
        Set<String> retAttrs = new HashSet<String>(1);
        retAttrs.add(UserManagerConstants.AttributeName.USER_ORGANIZATION.getId());
        return userService.getDetails(userKey, retAttrs, false).getOrganizationKey();
    }

    /**
     * A null key or an organization that cannot be loaded leads to the system default. Otherwise
     * the applicable policy key wins over the organization's own key, and only when both are null
     * is the parent chain searched. For example, an organization with neither key whose parent has
     * policy P ends up with P.
     */
    public OimPasswordPolicy evaluateOrgBasedPolicy(String homeOrg) throws Exception {
        OimPasswordPolicy passwordPolicy = null;
        if(homeOrg==null)
            return determineSystemDefaultPolicy();        
        
        Organization org = getOrganizationDetails(homeOrg, false);
        if (org == null)
            return determineSystemDefaultPolicy();
        
        Object policyKey = org.getAttribute(OrganizationManagerConstants.AttributeName.ORG_PASSWORD_POLICY_KEY.getId());
        Object applicablePolicyKey = org.getAttribute(OrganizationManagerConstants.AttributeName.ORG_APPLICABLE_PASSWORD_POLICY_KEY.getId());

        if (applicablePolicyKey != null) {
            return passwordPolicyRepository.find(applicablePolicyKey.toString());
        }
        if (policyKey != null) {
            passwordPolicy = passwordPolicyRepository.find(policyKey.toString());
        }
        else {
            passwordPolicy = evaluatePolicyForOrgHierarchy(org);
        }
        return passwordPolicy;
    }
    
    /**
     * Builds lookup maps keyed by organization entity ID from the chain returned for the home
     * organization, then walks parent links from the home organization. If no organization below
     * Top has a policy, Top's own policy is used.
     */
    private OimPasswordPolicy evaluatePolicyForOrgHierarchy(Organization homeOrg) throws Exception{
        
        List<Organization> orgHierarchy = getOrgHierarchy(homeOrg.getEntityId());
      
        Map<String,Object> parentMap = new HashMap<String,Object>();
        Map<String,Object> policyMap = new HashMap<String,Object>();
        Map<String,String> orgnameMap = new HashMap<String,String>();
       
        // The home organization's parent is recorded before the loop so the walk can leave the
        // home organization even if the chain does not include it.
        parentMap.put(homeOrg.getEntityId(), homeOrg.getAttribute(OrganizationManagerConstants.AttributeName.ORG_PARENT_KEY.getId())); 
        for(Organization org: orgHierarchy) {
            parentMap.put(org.getEntityId(),org.getAttribute(OrganizationManagerConstants.AttributeName.ORG_PARENT_KEY.getId())); 
            policyMap.put(org.getEntityId(), org.getAttribute(OrganizationManagerConstants.AttributeName.ORG_PASSWORD_POLICY_KEY.getId()));
            // The name is kept only so getApplicablePolicy can recognize Top and stop there.
            orgnameMap.put(org.getEntityId(), org.getAttribute(OrganizationManagerConstants.AttributeName.ORG_NAME.getId()).toString());
            
        }
        
        String finalPolicy= getApplicablePolicy(homeOrg.getEntityId(),parentMap,policyMap,orgnameMap);
        
        if(finalPolicy==null)
            return getTopOrgPasswordPolicy();
        else
            return passwordPolicyRepository.find(finalPolicy);
            
    }
    
    /**
     * Recursively follows parent links and returns the first non-null policy key. It returns null
     * on reaching a null member, an organization named "Top", or an organization with no recorded
     * parent. For example, with home H (no policy), parent M (policy 7) and grandparent Top, it
     * checks H, moves to M and returns "7". Top is excluded so its policy comes from
     * getTopOrgPasswordPolicy.
     */
    private String getApplicablePolicy(String member,Map<String,Object> parentMap,Map<String,Object> policyMap,Map<String,String> orgNameMap) {
       
        if(member == null ||"Top".equals(orgNameMap.get(member))) {
            return null;
        }
        Object policyID =policyMap.get(member);
        if(policyID!=null)
            return policyID.toString();
        Object memberParent = parentMap.get(member);
        if(memberParent!=null) {
           return getApplicablePolicy(memberParent.toString(),parentMap,policyMap,orgNameMap);    
        }
        return null;
        
    }
    
    /**
     * Makes one details lookup per ID in the chain and keeps the chain's order in the result list.
     */
    private List<Organization> getOrgHierarchy(String homeOrg) throws Exception{

        List<Organization> orgChain = new ArrayList<Organization>();
        List<String> orgChainForOrg = orgService.getOrganizationChainForOrg(homeOrg);
        for(String orgChainId : orgChainForOrg)
        {     
            Organization org = getOrganizationDetails(orgChainId, false);
            orgChain.add(org);
        }
        return orgChain;        
    }

	/**
	 * For each history rule in the policy, it builds a UserId from the user key, using an empty
	 * string when the key is null. It then installs an SPI whose history methods use the stored
	 * hashed history and the PasswordHasher. Challenge-related methods return null, false or an
	 * empty map.
	 */
	private void addIPFSpiInPasswordHistoryRule(OimPasswordPolicy passwordPolicy, Object userId) {
		
		if(passwordPolicy.containsHistoryRule())
		{
			for (PasswordRule passwordRule : passwordPolicy.getPasswordRules()) {
				if (passwordRule instanceof PasswordHistoryRule) {
				 UserId userID = UserManagerUtils.getUserId(userId == null ? "" : userId.toString(), false);
				 PasswordHistoryRule rule = (PasswordHistoryRule)passwordRule;
				 rule.setIpfState(
						 new IpfSpiInterface() {
							   @Override
							   public Schema getAttributeSchema() {
							     return null;
							   }
					           @Override
					           public UserPasswordHistory getPasswordHistoryFromIdStoreAttrs(UserId userId, Map<String, Object> attributes, Object appContext) {
					             // The user's stored history (UserPasswordHistoryHandler writes it), newest first.
					             List<char[]> passwords = new ArrayList<char[]>();
					             // With an empty or null user ID value, no repository read happens
					             // and the history is empty, so a policy determined without a user
					             // key has nothing to compare against.
					             if (userId.getValue() != null && !userId.getValue().isEmpty()) {
					               for (PasswordHistoryEntry entry : PasswordHistoryRepositoryFactory.getPasswordHistoryRepository()
					                   .getPasswordHistoryEntriesForUser(userId.getValue())) {
					                 // Entries are kept in their stored hashed form, so
					                 // comparisons must hash the candidate password the same way
					                 // before comparing.
					                 passwords.add(entry.getHashedPassword().toCharArray());
					               }
					             }
					             return new UserPasswordHistory(passwords);
					           }
				          
					           @Override
					           public Map<String, String> getIdStoreAttrsFromPasswordHistory(UserId userId, UserPasswordHistory userPasswordHistory, Object appContext) {
					             return Collections.<String, String>emptyMap();
					           }
				           
					           @Override
					           public UserChallenges getChallengesFromIdStoreAttrs(UserId userId, Map<String, Object> attributes, Object appContext) {
					             return null;
					           }
				    
					           @Override
					           public Map<String, String> getIdStoreAttrsFromChallenges(UserId userId, UserChallenges userChallenges, Object appContext) {
					             return Collections.<String, String>emptyMap();
					           }
				    
					           @Override
					           public char[] getHistoryPassword(UserId userId, char[] password, Object appContext) {
					             // Returns the hashed form of the password, the same form that
					             // compareHistoryPassword checks against history entries.
					             return encodePassword(userId, password, appContext);
					           }
				           
					           @Override
					           public boolean compareHistoryPassword(UserId userId, char[] password, char[] historyPassword, Object appContext) {
					             // Hashes the candidate and compares the arrays element by element
					             // against the stored hashed entry.
					             return Arrays.equals(encodePassword(userId, password, appContext), historyPassword);
					           }
				     
					           @Override
					           public boolean compareChallengeResponse(UserId userId, Challenge challenge, Challenge storedChallenge, Object appContext) {
					             return false;
					           }
				   
					           @Override
					           public UserChallenges encodeChallenges(UserId userId, UserChallenges userChallenges, Object appContext) {
					             return null;
					           }
						    
						    private char[] encodePassword(UserId userId, char[] password, Object appContext) {
						      // Both the hashing and the comparison path go through here, passing
						      // the password text and the user ID value to PasswordHasher.hash.
						      return new PasswordHasher().hash(new String(password), userId.getValue()).toCharArray();
						    }
						  }
						, userID);
				 // Loads the history right away through the SPI just installed, with empty
				 // attributes and a null context. The rule therefore holds the history as it stood
				 // when the policy was determined.
				 rule.setHistory(rule.getSpi().getPasswordHistoryFromIdStoreAttrs(userID, Collections.<String, Object>emptyMap(), null));
				}
		    }
		}	
  }
}
