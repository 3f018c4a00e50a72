package oracle.iam.selfservice.utils;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.security.auth.login.LoginException;

import oracle.iam.identity.orgmgmt.internal.api.OrganizationManagerInternal;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.policyengine.internal.api.PolicyManagerInternal;
import oracle.iam.policyengine.internal.api.PolicyTypeManagerInternal;
import oracle.iam.policyengine.internal.api.RuleManagerInternal;
import oracle.iam.policyengine.vo.Condition;
import oracle.iam.policyengine.vo.Policy;
import oracle.iam.policyengine.vo.PolicyManagerResult;
import oracle.iam.policyengine.vo.PolicyType;
import oracle.iam.policyengine.vo.ReturnValue;
import oracle.iam.policyengine.vo.Rule;
import oracle.iam.policyengine.vo.RuleManagerResult;
import oracle.iam.policyengine.vo.ValueObject;
import oracle.iam.selfservice.exception.UnauthenticatedSelfServiceException;
import oracle.iam.selfservice.uself.resources.LRB;

/**
 * <b>Home Organization Policy Evaluation Utility Class.<b/>
 */
public class HomeOrganizationPolicyUtil {

    /**
     * Policy type of the home organization policy.
     */
    private static PolicyType homeOrgPolicyType;

    static {
        // The policy type is looked up once, when the class loads; if it is absent the class fails
        // to initialize and every later use of this utility fails too.
        PolicyTypeManagerInternal ptmi = Platform.getService(PolicyTypeManagerInternal.class);
        SearchCriteria sc = new SearchCriteria("name", Constants.HOME_ORG_POLICY_TYPE, SearchCriteria.Operator.EQUAL);
        try {
            List<PolicyType> policyTypeList = ptmi.search(sc, null, null);
            // An empty or missing result is thrown here and then caught by the handler below, so
            // callers always see the IAM-3040031 message, never IAM-3040032.
            if(policyTypeList == null || policyTypeList.size() <= 0) {
                String message = LRB.DEFAULT.getString("IAM-3040032", Constants.HOME_ORG_POLICY_TYPE);//has not found
                RuntimeException re = new RuntimeException(message);
                Log.LOGGER.log(Level.SEVERE, message);
                throw re;
            } else {
                homeOrgPolicyType = policyTypeList.get(0);
            }
        } catch (Throwable e) {
            String message = LRB.DEFAULT.getString("IAM-3040031", Constants.HOME_ORG_POLICY_TYPE);
            // Only the cause of the caught throwable is kept, so the IAM-3040032 exception thrown
            // above is lost and its cause, which is null, is passed on.
            RuntimeException re = new RuntimeException(message,e.getCause());
            Log.LOGGER.log(Level.SEVERE, message, re);
            throw re;
        }
    }

    /**
     * Gets the home organization determination policy
     *
     * @return the home organization determination policy, or null if none exists
     * @throws UnauthenticatedSelfServiceException if some internal error occurs
     */
    public static Policy fetchHomeOrgPolicy() throws UnauthenticatedSelfServiceException {
        SearchCriteria sc = new SearchCriteria("name", Constants.HOME_ORG_POLICY_NAME, SearchCriteria.Operator.EQUAL);
        try {
            PolicyManagerInternal pmi = Platform.getService(PolicyManagerInternal.class);
            List<Policy> policyList = pmi.search(sc, null, null);
            // An empty result means no policy has been seeded yet; callers must handle the null
            // that is returned.
            if(policyList.size() <= 0)
                return null;
            else
                return policyList.get(0);
        } catch (Throwable e) {
            UnauthenticatedSelfServiceException re = new UnauthenticatedSelfServiceException(e.getMessage(), e);
            Log.LOGGER.log(Level.SEVERE, e.getMessage(), re);
            throw re;
        }
    }

    /**
     * This method seeds default home organization policy.
     *
     * @throws UnauthenticatedSelfServiceException if any errors happen in creating default home organization
     */
    public static void seedDefaultHomeOrgPolicy() throws UnauthenticatedSelfServiceException {
        PolicyManagerInternal pmi = Platform.getService(PolicyManagerInternal.class);
        RuleManagerInternal rmi = Platform.getService(RuleManagerInternal.class);
        // The order matters: the rule id is needed both for the return value and for the policy
        // assignment. A failure part way through leaves the objects created so far in place.
        String ruleId = createDefaultRuleObject(rmi);
        createDefaultReturnValue(rmi,ruleId);
        createDefaultPolicyObject(pmi,ruleId);
    }

    /**
     * Creates default Policy object "home organization"
     * @throws UnauthenticatedSelfServiceException if fails creating the policy entry
     */
    private static String createDefaultPolicyObject(PolicyManagerInternal pmi, String ruleId) throws UnauthenticatedSelfServiceException {
        Policy p = new Policy();
        p.setName(Constants.HOME_ORG_POLICY_NAME);
        p.setTypeId(homeOrgPolicyType.getEntityId());
        try {
            PolicyManagerResult result = pmi.create(p);
            // The rule is attached with priority 1, which is the only rule this default policy
            // has.
            pmi.assignRuleToPolicy(result.getEntityId(), ruleId, 1L);
            return result.getEntityId();
        } catch(Throwable e){
            UnauthenticatedSelfServiceException re = new UnauthenticatedSelfServiceException(e.getMessage(), e);
            Log.LOGGER.log(Level.SEVERE, e.getMessage(), re);
            throw re;
        }
    }

    /**
     * Creates default home organization rule
     * @param rmi rule manager reference
     * @return rule id
     * @throws UnauthenticatedSelfServiceException if some error happens during creation
     */
    private static String createDefaultRuleObject(RuleManagerInternal rmi) throws UnauthenticatedSelfServiceException {
        // The condition compares the user login with itself, so it matches every user and the rule
        // sends all users to one organization.
        Condition c = new Condition(Constants.POLICY_ATTR_USER_PREFIX + UserManagerConstants.AttributeName.USER_LOGIN.getId(),
                "$(user.User Login)", SearchCriteria.Operator.EQUAL);
        Rule xellRule = new Rule();
        xellRule.setAttribute("name", Constants.DEFAULT_RULE_NAME);
        xellRule.setCondition(c);
        xellRule.setTypeId(homeOrgPolicyType.getEntityId());
        try {
            RuleManagerResult result = rmi.create(xellRule);
            return result.getEntityId();
        } catch(Throwable e){
            UnauthenticatedSelfServiceException re = new UnauthenticatedSelfServiceException(e.getMessage(), e);
            Log.LOGGER.log(Level.SEVERE, e.getMessage(), re);
            throw re;
        }
    }

    /**
     * Creates the return value which has the default organization name
     * @param rmi rule manager reference
     * @param ruleId identifier of the rule to which the return value has to be added
     * @throws UnauthenticatedSelfServiceException if some error happens during creation
     */
    private static void createDefaultReturnValue(RuleManagerInternal rmi,String ruleId) throws UnauthenticatedSelfServiceException {
        ReturnValue xellRetVO = new ReturnValue();
        xellRetVO.setAttributeName(Constants.POLICY_OUTCOME_PREFIX);
        // This is the organization name that the default rule returns as its outcome.
        xellRetVO.setAttributeValue("Xellerate Users");
        try{
            rmi.addReturnValue(ruleId, xellRetVO);
        } catch(Throwable e){
            UnauthenticatedSelfServiceException re = new UnauthenticatedSelfServiceException(e.getMessage(), e);
            Log.LOGGER.log(Level.SEVERE, e.getMessage(), re);
            throw re;
        }
    }

    /**
     * Evaluates the policy in unauthenticated mode. This method internally calls
     * {@link HomeOrganizationPolicyUtil#evaluatePolicyForHomeOrg(Map, String) evaluatePolicyForHomeOrg(Map, String)}
     *
     * @param inputValues values of the input attributes
     * @param operation   name of the operation
     * @return entity id of the organization.
     * @throws UnauthenticatedSelfServiceException if some error happens during policy evaluation
     */
    public static String evaluatePolicyForHomeOrgInUnauthMode(Map<String, ? extends Object> inputValues, String operation)
            throws UnauthenticatedSelfServiceException {
        OIMInternalClient client = null;
        try {
            client = new OIMInternalClient();
            // The admin session is needed because the policy and organization services are called
            // while no user is logged in; it is always ended in the finally block.
            client.loginAsAdmin();
            // A null or empty operation falls back to self registration.
            if (operation == null || "".equals(operation))
                operation = Constants.OPERATION_SELF_REG;
            return evaluatePolicyForHomeOrg(inputValues, operation);
        } catch (LoginException e) {
            UnauthenticatedSelfServiceException re = new UnauthenticatedSelfServiceException(e.getMessage(), e);
            Log.LOGGER.log(Level.SEVERE, e.getMessage(), re);
            throw re;
        } finally {
            if (client != null)
                client.logout();
        }
    }

    /**
     * Evaluates the policy and decides the organization
     *
     * @param inputValues values of the input attributes
     * @param operation   name of the operation
     * @return entity id of the organization.
     * @throws UnauthenticatedSelfServiceException if some error happens during policy evaluation
     */
    public static String evaluatePolicyForHomeOrg(Map<String, ? extends Object> inputValues, String operation)
            throws UnauthenticatedSelfServiceException {
        ValueObject inputVO = new ValueObject();
        // The operation is stored without the "user." prefix, while each input attribute gets that
        // prefix in populatePolicyInput.
        inputVO.put(Constants.POLICY_ATTR_OPERATION, operation);
        populatePolicyInput(inputVO, inputValues);
        PolicyManagerInternal pmi = Platform.getService(PolicyManagerInternal.class);
        OrganizationManagerInternal omi = Platform.getService(OrganizationManagerInternal.class);
        // Null is returned when no policy is seeded, so getEntityId below throws. That error is
        // caught and rethrown as UnauthenticatedSelfServiceException.
        Policy homeOrgPolicy = HomeOrganizationPolicyUtil.fetchHomeOrgPolicy();
        try {
            ValueObject output = pmi.evaluate(homeOrgPolicy.getEntityId(), inputVO);
            Log.LOGGER.log(Level.INFO, "Evaluated Home Organization Policy. Outcome = " + output.get(Constants.POLICY_OUTCOME_PREFIX));
            Object outputObj = output.get(Constants.POLICY_OUTCOME_PREFIX);
            if(outputObj == null)
                return null;
            // A list outcome must have at most one entry. More than one is an error; zero entries
            // or a single null entry gives a null result.
            if(outputObj instanceof List) {
                if(((List) outputObj).size() > 1) {
                    String message = LRB.DEFAULT.getString("IAM-3040033");//return value has multiple entries
                    RuntimeException re = new RuntimeException(message);
                    Log.LOGGER.log(Level.SEVERE, message);
                    throw re;
                } else if(((List) outputObj).size() ==1){
                    outputObj = ((List) outputObj).get(0);
                    if(outputObj == null)
                        return null;
                } else
                    return null;
            }
            // The outcome is treated as an organization name, and its entity id is returned.
            Organization org = omi.getDetails((String)outputObj, Collections.emptySet(), true);
            return org.getEntityId();
        } catch(Throwable e){
            UnauthenticatedSelfServiceException re = new UnauthenticatedSelfServiceException(e.getMessage(), e);
            Log.LOGGER.log(Level.SEVERE, e.getMessage(), re);
            throw re;
        }
    }

    /**
     * Method to populate all the input values into the input value object.
     *
     * @param inputVO     value object handle to which the values are to be populated
     * @param inputValues values to be populated
     */
    private static void populatePolicyInput(ValueObject inputVO, Map<String, ? extends Object> inputValues) {
        // Entries with null values are skipped. For example, {"First Name"="Ann", "Email"=null}
        // becomes only "user.First Name"="Ann".
        for (String attr : inputValues.keySet()) {
            Object value = inputValues.get(attr);
            if (value != null)
                inputVO.put(Constants.POLICY_ATTR_USER_PREFIX + attr, value);
        }
    }
}
