/*
 * Manages delegation rules in the BPEL workflow user metadata service: rules owned by an original
 * user that reassign that user's tasks to a proxy user, optionally bounded by start and end dates.
 * The constructor reads the platform's BPEL settings and connects to the service either over
 * RMI/EJB or over SOAP. Most operations open a workflow context (an admin login, optionally acting
 * on behalf of the logged user), make their service calls, and destroy the context in a finally
 * block. Rules are found by listing the owner's rules and then fetching each rule's detail to
 * compare the reassignment target and dates. Two sets of map keys are in use: the proxy methods
 * read "originalusername" and "proxyloginid", while the vacation methods read "pxyOrigUserLogin"
 * and "pxyProxyUserLogin".
 */
package oracle.iam.identity.usermgmt.utils;

import static oracle.iam.identity.usermgmt.utils.__.LOGGER;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.logging.Level;

import oracle.bpel.services.workflow.WorkflowException;
import oracle.bpel.services.workflow.client.IWorkflowServiceClient;
import oracle.bpel.services.workflow.client.IWorkflowServiceClientConstants.CONNECTION_PROPERTY;
import oracle.bpel.services.workflow.client.WorkflowServiceClientFactory;
import oracle.bpel.services.workflow.common.model.ObjectFactory;
import oracle.bpel.services.workflow.common.model.Participant;
import oracle.bpel.services.workflow.common.model.PrincipleRefType;
import oracle.bpel.services.workflow.query.ITaskQueryService;
import oracle.bpel.services.workflow.user.IUserMetadataService;
import oracle.bpel.services.workflow.user.model.RuleActionType;
import oracle.bpel.services.workflow.user.model.RuleAssignmentType;
import oracle.bpel.services.workflow.user.model.RuleDetail;
import oracle.bpel.services.workflow.user.model.RuleInfoType;
import oracle.bpel.services.workflow.user.model.RuleList;
import oracle.bpel.services.workflow.verification.IWorkflowContext;
import oracle.iam.identity.usermgmt.impl.UserSearch;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.internal.impl.UserManagerInternalImpl;
import oracle.iam.identity.usermgmt.vo.Proxy;
import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.config.BPELConfig;

/**
 * One instance keeps one service client and one workflow context field, so its calls run one at a
 * time; each operation sets up and tears down its own context rather than reusing one.
 */
public class BPELUtils {

    /**
     * Set once in the constructor from the service client; every rule create, read, update, delete
     * and list call goes through it.
     */
    IUserMetadataService m_iUserMtdSvc = null;
    /**
     * Overwritten by each createWorkflowContext call and set back to null by
     * destroyWorkflowContext, so operations on one instance must not overlap or they would share
     * and close each other's context.
     */
    IWorkflowContext ctx = null;

    /**
     * When null, createWorkflowContext uses the admin context directly instead of authenticating
     * on behalf of this user.
     */
    String loggedUser = null;
    // logged in User Login

    private IWorkflowServiceClient wfSvcClient;

    /**
     * Filled once by getBPELConfiguration in the constructor; createWorkflowContext reads the
     * admin credentials from it again on every call, so later configuration changes are not seen
     * by this instance.
     */
    Map bpelConfig;

    private static final String USERNAME = "username";

    private static final String PASSWORD = "password";

    private static final String URL = "url";

    private static final String CLIENT_TYPE = "clientType";

    /**
     * Compared case-insensitively with the configured client type; any other value selects the
     * SOAP client.
     */
    private static final String REMOTE = "rmi";

    private static final String RMIURL = "rmiurl";

    private static final String FACTORY = "factory";

    /**
     * Used both as the principal type of owners and assignees and as the rule type of created
     * rules.
     */
    private static final String USER = "USER";

    /**
     * Realm given to every principal built here and to the admin authentication.
     */
    private static final String JAZN_REALM = "jazn.com";

    /**
     * Prefix of generated rule names; see generateRuleName.
     */
    private static final String RULE = "Rule";

    /**
     * Separator between proxy logins in the string returned by checkMultipleProxyCondition.
     */
    private static final String DELIMITER = ",";

    /**
     * 
     * @param loggedUser:
     *            The person who invokes this modification through API or UI
     * @throws WorkflowException
     */
    public BPELUtils(String loggedUser) throws WorkflowException {
        // Stored before any service call so that every later context is created on behalf of this
        // user.
        this.loggedUser = loggedUser;
        bpelConfig = getBPELConfiguration();
        String adminUser = (String) bpelConfig.get(USERNAME);
        String adminPwd = (String) bpelConfig.get(PASSWORD);
        String url = (String) bpelConfig.get(URL);
        String clientType = (String) bpelConfig.get(CLIENT_TYPE);
        HashMap<CONNECTION_PROPERTY, String> props = new HashMap<CONNECTION_PROPERTY, String>();
        // The configured type must not be null; "rmi" in any letter case builds an EJB client from
        // the RMI URL, factory and admin credentials, and every other value builds a SOAP client
        // rooted at the configured URL.
        if (clientType.equalsIgnoreCase(REMOTE)) {
            props.put(CONNECTION_PROPERTY.EJB_PROVIDER_URL,
                    (String) bpelConfig.get(RMIURL));
            props.put(CONNECTION_PROPERTY.EJB_SECURITY_CREDENTIALS,
                    adminPwd);
            // The admin login is upper-cased only for the EJB principal; createWorkflowContext
            // authenticates with the login exactly as configured.
            props.put(CONNECTION_PROPERTY.EJB_SECURITY_PRINCIPAL,
                    adminUser.toUpperCase());
            props.put(CONNECTION_PROPERTY.EJB_INITIAL_CONTEXT_FACTORY,
                    (String) bpelConfig.get(FACTORY));
            wfSvcClient = WorkflowServiceClientFactory
                    .getWorkflowServiceClient("REMOTE",
                            props, null);
        } else {
            // SOAP mode only needs the endpoint root, as the credentials are supplied later
            // through createWorkflowContext.
            props.put(CONNECTION_PROPERTY.MODE, "dynamic");
            props.put(CONNECTION_PROPERTY.SOAP_END_POINT_ROOT, url);
            wfSvcClient = WorkflowServiceClientFactory
                    .getWorkflowServiceClient("SOAP",
                            props, null);
        }
        // The client is created once per instance; only the metadata service is kept, and the task
        // query service is fetched again from the client whenever a context is needed.
        m_iUserMtdSvc = wfSvcClient.getUserMetadataService();
    }

    /**
     * create proxy
     * 
     * @param attrMap
     * @throws WorkflowException
     */
    public void createProxyRule(Map<String, Object> attrMap) throws WorkflowException {
        // extract all the values
        String originalUser = (String) attrMap.get("originalusername");
        // Dates may be null; they are passed through unchanged and give the rule an open start or
        // end.
        Calendar startDate = (Calendar) attrMap.get("proxystartdate");
        Calendar endDate = (Calendar) attrMap.get("proxyenddate");
        String pxyUser = (String) attrMap.get("proxyloginid");

        LOGGER.logp(Level.FINE, this.getClass().getName(), "#### originalUser : ", originalUser);
        LOGGER.logp(Level.FINE, this.getClass().getName(), "#### startDate : ", (startDate == null) ? null : startDate.toString());
        LOGGER.logp(Level.FINE, this.getClass().getName(), "#### endDate : ", (endDate == null) ? null : endDate.toString());
        LOGGER.logp(Level.FINE, this.getClass().getName(), "#### pxyUser : ", pxyUser);

        // Build rule using OIM Rule VO
        // Populate the original user in PrincipleRefType using String
        PrincipleRefType princRefTpe = new ObjectFactory().createPrincipleRefType();
        // The original user becomes the rule owner, while the proxy user becomes the REASSIGN
        // target built by getRuleActionType.
        princRefTpe.setName(originalUser);
        princRefTpe.setType(USER);
        princRefTpe.setRealm(JAZN_REALM);
        // Now consume the above type and build an OIM rule action type
        // object.
        RuleActionType ruleActType = getRuleActionType(pxyUser);

        // Rule Name is the proxy user name which is augmented with a
        // random number
        String ruleName = generateRuleName(pxyUser);

        // Build the general information Object
        RuleInfoType ruleInfoType = new oracle.bpel.services.workflow.user.model.ObjectFactory()
                .createRuleInfoType();
        ruleInfoType.setRuleType(USER);
        ruleInfoType.setOwner(princRefTpe);
        ruleInfoType.setRuleName(ruleName);
        ruleInfoType.setStartDate(startDate);
        ruleInfoType.setEndDate(endDate);

        // Use the general information and Action Types of above to create
        // a Rule
        RuleDetail ruleDtl = new oracle.bpel.services.workflow.user.model.ObjectFactory()
                .createRuleDetail();
        ruleDtl.setAction(ruleActType);
        ruleDtl.setGeneralInfo(ruleInfoType);

        // The context is created only after the rule object is fully built, so a failure while
        // building needs no cleanup; the finally block closes it even when createRule throws.
        // Unlike createVacationRule, the new rule id is not returned.
        createWorkflowContext();
        try {
            m_iUserMtdSvc.createRule(ctx, ruleDtl);
        } finally {
            destroyWorkflowContext();
        }
        LOGGER.log(Level.FINE, this.getClass().getName(), "Proxy added successfully!!!!");
    }

    /**
     * Looks up rID among the original user's rules with a case-insensitive match; when nothing
     * matches, no rule detail is read and no update is sent. On a match, the dates from the map
     * replace those on the rule, null included, and the reassign target is replaced only when
     * "proxyloginid" is present.
     */
    public void updateProxyRule(Map<String, Object> proxyDtlsMap, String rID)
            throws WorkflowException {
        String originalUserName = (String) proxyDtlsMap.get("originalusername");
        // Get the rules list for the rule to be updated
        RuleInfoType ruleInfoType = null;
        RuleInfoType updateRuleInfoType = null;
        String ruleID = null;

        // This context covers both the rule listing and the detail fetch; a second context is
        // opened for the update itself.
        createWorkflowContext();

        // The listing supplies the general info object that is later edited and written back, so
        // the start and end dates are changed on that object rather than on the fetched detail.
        List rules = getRulesList(originalUserName.toUpperCase());
        for (int i = 0; i < rules.size(); i++) {
            ruleInfoType = (RuleInfoType) rules.get(i);
            ruleID = ruleInfoType.getRuleId();
            LOGGER.logp(Level.FINE, this.getClass().getName(), "****updateProxyRule ruleID  ", ruleID);
            if ((rID != null) && (ruleID.equalsIgnoreCase(rID))) {
                // Found matching rule
                updateRuleInfoType = ruleInfoType;
                LOGGER.logp(Level.FINE, this.getClass().getName(), "****Found match for updateProxyRule ruleID = > ", ruleID);
                break;
            }
        }
        // If match found then get the ruleDetails
        RuleDetail ruleDtl = null;
        if (updateRuleInfoType != null) {
            try {
                // The detail is fetched by the caller's rID; the match above only confirms that
                // this id belongs to the original user.
                ruleDtl = m_iUserMtdSvc.getRuleDetail(ctx, rID);
            } finally {
                destroyWorkflowContext();
            }
        }

        // update the startDate and endDate
        if (updateRuleInfoType != null) {
            // Get the start date from attribute map
            Calendar startDate = (Calendar) proxyDtlsMap.get("proxystartdate");
            updateRuleInfoType.setStartDate(startDate);
            Calendar endDate = (Calendar) proxyDtlsMap.get("proxyenddate");
            updateRuleInfoType.setEndDate(endDate);
        }

        RuleActionType ruleActType = null;
        // create the rule Action
        if (proxyDtlsMap.get("proxyloginid") != null) {
            if (updateRuleInfoType != null) {
                ruleActType = getRuleActionType((String) proxyDtlsMap
                        .get("proxyloginid"));
            }
        }

        // Check the whether the ruleDetail and rule action are ready
        // for updating
        if (ruleDtl != null) {
            if (ruleActType != null) {
                ruleDtl.setAction(ruleActType);
            }
        }

        // Check the whether the rule Detail and rule info type are ready for updating
        if (ruleDtl != null) {
            if (updateRuleInfoType != null) {
                ruleDtl.setGeneralInfo(updateRuleInfoType);
                // A fresh context is needed because the one used for reading was destroyed
                // straight after the detail fetch.
                createWorkflowContext();
                try {
                    m_iUserMtdSvc.updateRule(ctx, ruleDtl);
                } finally {
                    destroyWorkflowContext();
                }
            }
        }
    }

    /**
     * Deletes by id alone, with no check that the rule belongs to any particular user.
     */
    public void removeRule(String ruleId) throws WorkflowException {
        createWorkflowContext();
        try {
            m_iUserMtdSvc.deleteRule(ctx, ruleId);
        } finally {
            destroyWorkflowContext();
        }
        LOGGER.logp(Level.FINE, this.getClass().getName(), " Deleted rule with rule ID : ", ruleId);
    }

    /**
     * Returns the id of the rule matching the proxy user and dates, or null if none matches.
     * 
     * @param proxyDtlsMap
     * @return
     * @throws WorkflowException
     */
    public String getRuleId(Map<String, Object> proxyDtlsMap) throws WorkflowException {

        String proxyUserName = (String) proxyDtlsMap.get("proxyloginid");
        Calendar startDate = (Calendar) proxyDtlsMap.get("proxystartdate");
        Calendar endDate = (Calendar) proxyDtlsMap.get("proxyenddate");

        String originalUserName = (String) proxyDtlsMap.get("originalusername");

        createWorkflowContext();

        // Called before the try block, so the context opened above is closed in the finally only
        // once the listing has succeeded.
        List rules = getRulesList(originalUserName.toUpperCase());

        RuleInfoType ruleInfoType = null;
        String returnRuleID = null;

        try {
            for (int i = 0; i < rules.size(); i++) {
                ruleInfoType = (RuleInfoType) rules.get(i);
                // Check the Rule action Proxy name equals to the Proxy
                // Name
                // which is to be updated

                // Check the start date and end date is same
                Calendar stDate = ruleInfoType.getStartDate();
                Calendar enDate = ruleInfoType.getEndDate();

                RuleDetail rdtl = m_iUserMtdSvc.getRuleDetail(ctx, ruleInfoType.getRuleId());
                RuleActionType pxyActType = rdtl.getAction();

                // Rules whose action is not a reassignment are skipped rather than compared.
                if (pxyActType.getReassign() != null) {
                    RuleAssignmentType pxyAssType = pxyActType.getReassign();
                    PrincipleRefType princRefTpe = pxyAssType.getAssignee();
                    String pxyName = princRefTpe.getName();

                    boolean startDateFlag = compareDates(startDate, stDate);
                    boolean endDateFlag = compareDates(endDate, enDate);

                    if (pxyName.equalsIgnoreCase(proxyUserName) && (startDateFlag) && (endDateFlag)) {
                        returnRuleID = ruleInfoType.getRuleId();
                        LOGGER.logp(Level.FINE, this.getClass().getName(), "returnRuleID  ", returnRuleID);
                        return returnRuleID;
                    }
                }
            }
        } finally {
            destroyWorkflowContext();
        }
        return returnRuleID;
    }

    /**
     * Calling this a second time does nothing, because the field has been set to null, so a
     * finally block can call it even after an earlier close.
     */
    private void destroyWorkflowContext() throws WorkflowException {
        if (ctx != null) {
            wfSvcClient.getTaskQueryService().destroyWorkflowContext(ctx);
            ctx = null;
        }
    }

    /**
     * Authenticates the configured admin on every call, then, if a logged user is set, swaps in a
     * context acting on behalf of that user. The configured password must not be null because it
     * is turned into a char array.
     */
    private void createWorkflowContext() throws WorkflowException {
        ITaskQueryService querySvc = wfSvcClient.getTaskQueryService();
        String adminUser = (String) bpelConfig.get(USERNAME);
        String adminPwd = (String) bpelConfig.get(PASSWORD);
        IWorkflowContext adminCtx = querySvc.authenticate(adminUser,
                adminPwd.toCharArray(), JAZN_REALM);
        if (loggedUser != null) {
            ctx = querySvc.authenticateOnBehalfOf(adminCtx, loggedUser);
        } else ctx = adminCtx;
    }

    // Get list of rules for User
    private List getRulesList(String originalUserName) throws WorkflowException {
        // Get the rules of the owner
        RuleList ruleList = null;

        // Get the original user for which rules have to be fetched
        Participant prtcpantUser = new ObjectFactory().createParticipant();
        prtcpantUser.setName(originalUserName.toUpperCase());
        prtcpantUser.setType(USER);
        prtcpantUser.setRealm(JAZN_REALM);
        ruleList = m_iUserMtdSvc.getRuleList(ctx, prtcpantUser);
        List rules = ruleList.getRule();
        return rules;
    }

    // Add a random number to each rule name
    private String generateRuleName(String pxyUser) {
        Random r = new Random();
        int i = r.nextInt() * 10 / 2 + 1;

        // Rule Name is the proxy user name which is augmented with a random
        // number
        String ruleName = RULE + pxyUser + i;
        return ruleName;
    }

    /**
     * @param proxyName
     * @return
     */
    private RuleActionType getRuleActionType(String proxyName) {

        // Populate user login as proxy user name in
        // PrincipleRefType using String
        PrincipleRefType princRefTpe = new ObjectFactory().createPrincipleRefType();
        princRefTpe.setName(proxyName);
        princRefTpe.setType(USER);
        princRefTpe.setRealm(JAZN_REALM);

        // Now build RuleAssignment Type using String and PrincipleRefType of above

        RuleAssignmentType ruleAssgnType = new oracle.bpel.services.workflow.user.model.ObjectFactory()
                .createRuleAssignmentType();
        ruleAssgnType.setAssignee(princRefTpe);

        // Now consume the above type and build an OIM rule action type object
        // with an action type of "REASSIGN"
        RuleActionType ruleActType = new oracle.bpel.services.workflow.user.model.ObjectFactory()
                .createRuleActionType();
        ruleActType.setActionType("REASSIGN");
        ruleActType.setReassign(ruleAssgnType);
        return ruleActType;
    }

    /**
     * Copies the six BPEL settings into a map under this class's key constants; this runs once,
     * from the constructor.
     */
    private HashMap getBPELConfiguration() {
        HashMap<String, String> mp = new HashMap<String, String>();

        BPELConfig bpelConfig = Platform.getConfiguration().getBPELConfig();
        mp.put(URL, bpelConfig.getSoapUrl());
        mp.put(RMIURL, bpelConfig.getRmiUrl());
        mp.put(FACTORY, bpelConfig.getFactory());
        mp.put(USERNAME, bpelConfig.getUserName());
        mp.put(PASSWORD, bpelConfig.getPassword());
        mp.put(CLIENT_TYPE, bpelConfig.getType());
        return mp;
    }

    /**
     * @param mapDate
     * @param ruleDate
     * @return
     */
    private boolean compareDates(Calendar mapDate, Calendar ruleDate) {
        if ((mapDate == null) && (ruleDate == null)) return true;

        else if ((mapDate == null) && (ruleDate != null)) return false;

        else if ((mapDate != null) && (ruleDate == null)) return false;

        int mapday = mapDate.get(Calendar.DAY_OF_MONTH);
        int mapYear = mapDate.get(Calendar.YEAR);
        int mapMonth = mapDate.get(Calendar.MONTH) + 1;
        int ruleday = ruleDate.get(Calendar.DAY_OF_MONTH);
        int ruleYear = ruleDate.get(Calendar.YEAR);
        int ruleMonth = ruleDate.get(Calendar.MONTH) + 1;

        if ((mapday == ruleday) && (mapMonth == ruleMonth) && (mapYear == ruleYear)) return true;
        else return false;
    }

    /**
     * Same rule shape as createProxyRule, but it reads the "pxy" keys and returns the id that the
     * service assigned to the new rule, taken from the detail that createRule returns.
     */
    public String createVacationRule(Map<String, Object> bpelAttrMap)
            throws WorkflowException {
        // extract all the values
        String originalUserLogin = (String) bpelAttrMap.get("pxyOrigUserLogin");
        Calendar startDate = (Calendar) bpelAttrMap.get("proxystartdate");
        Calendar endDate = (Calendar) bpelAttrMap.get("proxyenddate");
        String proxyUserLogin = (String) bpelAttrMap.get("pxyProxyUserLogin");

        LOGGER.logp(Level.FINE, this.getClass().getName(), "#### originalUser : ", originalUserLogin);
        LOGGER.logp(Level.FINE, this.getClass().getName(), "#### startDate : ", (startDate == null) ? null : startDate.toString());
        LOGGER.logp(Level.FINE, this.getClass().getName(), "#### endDate : ", (endDate == null) ? null : endDate.toString());
        LOGGER.logp(Level.FINE, this.getClass().getName(), "#### pxyUser : ", proxyUserLogin);

        PrincipleRefType princRefTpe = new ObjectFactory().createPrincipleRefType();
        princRefTpe.setName(originalUserLogin);
        princRefTpe.setType(USER);
        princRefTpe.setRealm(JAZN_REALM);

        RuleActionType ruleActType = getRuleActionType(proxyUserLogin);

        String ruleName = generateRuleName(proxyUserLogin);

        RuleInfoType ruleInfoType = new oracle.bpel.services.workflow.user.model.ObjectFactory()
                .createRuleInfoType();
        ruleInfoType.setRuleType(USER);
        ruleInfoType.setOwner(princRefTpe);
        ruleInfoType.setRuleName(ruleName);
        ruleInfoType.setStartDate(startDate);
        ruleInfoType.setEndDate(endDate);

        RuleDetail ruleDtl = new oracle.bpel.services.workflow.user.model.ObjectFactory()
                .createRuleDetail();
        ruleDtl.setAction(ruleActType);
        ruleDtl.setGeneralInfo(ruleInfoType);

        createWorkflowContext();
        RuleDetail returnedRuleDetail = null;
        try {
            // The returned detail is read only after the context is closed; that object stays
            // usable without it.
            returnedRuleDetail = m_iUserMtdSvc.createRule(ctx, ruleDtl);
        } finally {
            destroyWorkflowContext();
        }
        LOGGER.log(Level.FINE, this.getClass().getName(), "Vacation Rule created successfully in BPEL!!!!");
        String ruleId = returnedRuleDetail.getGeneralInfo().getRuleId();
        return ruleId;
    }

    /**
     * Reads, edits and writes the rule within one context. A null date in the map clears that date
     * on the rule. The rule must already have a REASSIGN action, because the assignee name is
     * changed in place rather than a new action being built.
     */
    public void updateVacationRule(String ruleId,
            Map<String, Object> newProxyAttributes) throws WorkflowException {

        String proxyUserLogin = (String) newProxyAttributes.get("pxyProxyUserLogin");
        Calendar startDate = (Calendar) newProxyAttributes.get("proxystartdate");
        Calendar endDate = (Calendar) newProxyAttributes.get("proxyenddate");

        createWorkflowContext();
        RuleDetail ruleDetail = null;
        try {
            ruleDetail = m_iUserMtdSvc.getRuleDetail(ctx, ruleId);

            ruleDetail.getGeneralInfo().setStartDate(startDate);
            ruleDetail.getGeneralInfo().setEndDate(endDate);
            ruleDetail.getAction().getReassign().getAssignee().setName(proxyUserLogin);

            m_iUserMtdSvc.updateRule(ctx, ruleDetail);
        } finally {
            destroyWorkflowContext();
        }
    }

    /**
     * Returns the rule's dates as java.util.Date, while createVacationRule and updateVacationRule
     * read Calendar values under the same keys, so the map has to be converted before it can be
     * passed back to them. Owner and assignee names use the "pxy" keys.
     */
    public Map<String, Object> getProxyDetails(String ruleId)
            throws WorkflowException {

        RuleDetail ruleDetail = null;
        Map<String, Object> proxyAttributes = new HashMap<String, Object>();

        createWorkflowContext();
        try {
            ruleDetail = m_iUserMtdSvc.getRuleDetail(ctx, ruleId);

            // get proxy start date
            Calendar startDate = ruleDetail.getGeneralInfo().getStartDate();
            // A rule with no start or end date yields a null entry rather than no entry.
            proxyAttributes.put("proxystartdate", (startDate == null) ? null : startDate.getTime());

            // get proxy end date
            Calendar endDate = ruleDetail.getGeneralInfo().getEndDate();
            proxyAttributes.put("proxyenddate", (endDate == null) ? null : endDate.getTime());

            // get original user login
            String originalUserLogin = ruleDetail.getGeneralInfo().getOwner().getName();
            proxyAttributes.put("pxyOrigUserLogin", originalUserLogin);

            // get vacation user login
            String proxyUserLogin = ruleDetail.getAction().getReassign().getAssignee().getName();
            proxyAttributes.put("pxyProxyUserLogin", proxyUserLogin);
        } finally {
            destroyWorkflowContext();
        }
        return proxyAttributes;
    }

    /**
     * Returns the id of the vacation rule matching the proxy user and dates, or null if none matches.
     * 
     * @param proxyDtlsMap
     * @return
     * @throws WorkflowException
     */
    public String getVacationRuleId(Map<String, Object> proxyDtlsMap)
            throws WorkflowException {

        String proxyUserLogin = (String) proxyDtlsMap.get("pxyProxyUserLogin");
        Calendar startDate = (Calendar) proxyDtlsMap.get("proxystartdate");
        Calendar endDate = (Calendar) proxyDtlsMap.get("proxyenddate");

        String originalUserLogin = (String) proxyDtlsMap.get("pxyOrigUserLogin");

        createWorkflowContext();

        List rules = getRulesList(originalUserLogin.toUpperCase());

        RuleInfoType ruleInfoType = null;
        String returnRuleID = null;

        try {
            for (int i = 0; i < rules.size(); i++) {
                ruleInfoType = (RuleInfoType) rules.get(i);
                // Check the Rule action Proxy name equals to the Proxy
                // Name
                // which is to be updated

                // Check the start date and end date is same
                Calendar stDate = ruleInfoType.getStartDate();
                Calendar enDate = ruleInfoType.getEndDate();

                RuleDetail rdtl = m_iUserMtdSvc.getRuleDetail(ctx, ruleInfoType.getRuleId());
                RuleActionType pxyActType = rdtl.getAction();

                if (pxyActType.getReassign() != null) {
                    RuleAssignmentType pxyAssType = pxyActType.getReassign();
                    PrincipleRefType princRefTpe = pxyAssType.getAssignee();
                    String pxyName = princRefTpe.getName();

                    boolean startDateFlag = compareDates(startDate, stDate);
                    boolean endDateFlag = compareDates(endDate, enDate);

                    if (pxyName.equalsIgnoreCase(proxyUserLogin) && (startDateFlag) && (endDateFlag)) {
                        returnRuleID = ruleInfoType.getRuleId();
                        LOGGER.logp(Level.FINE, this.getClass().getName(), "returnRuleID  ", returnRuleID);
                        return returnRuleID;
                    }
                }
            }
        } finally {
            destroyWorkflowContext();
        }
        return returnRuleID;
    }

    public boolean checkRecursiveProxyCondition(String originalUserLogin,
            String proxyUserLogin, Date startDate, Date endDate)
            throws WorkflowException {
        return false;
    }

    /**
     * Returns one Proxy per rule of the owner whose action is a reassignment, in rule list order;
     * an empty rule list gives an empty list. Each rule costs a detail fetch plus the user lookups
     * in getProxyVO.
     */
    public ArrayList<Proxy> getProxyList(String originalUserLogin)
            throws WorkflowException {

        createWorkflowContext();

        List<RuleInfoType> rules = new ArrayList<RuleInfoType>();
        ArrayList<Proxy> proxies = new ArrayList<Proxy>();

        try {
            rules = getRulesList(originalUserLogin.toUpperCase());

            for (RuleInfoType ruleInfoType : rules) {

                String ruleID = ruleInfoType.getRuleId();
                RuleDetail ruleDtl = m_iUserMtdSvc.getRuleDetail(ctx, ruleID);
                RuleActionType ruleActType = ruleDtl.getAction();

                // Skips rules with a non-reassign action; a rule with no action at all fails the
                // next test and is left out as well.
                if (ruleActType != null && ruleActType.getReassign() == null) {
                    continue;
                }

                if ((ruleInfoType != null) & (ruleActType != null)) {
                    Proxy proxy = getProxyVO(ruleInfoType, ruleActType);
                    proxies.add(proxy);
                }
            }
        }

        finally {
            destroyWorkflowContext();
        }

        return proxies;
    }

    /**
     * Builds the Proxy value object from a rule's info and action. The assignee name is first used
     * to look up the proxy's entity id and is then replaced by the login returned by
     * UserManagerInternal.getUserLogin. The owner's name is looked up the same way for its entity
     * id.
     */
    private Proxy getProxyVO(RuleInfoType ruleInfoType,
            RuleActionType ruleActType) {
        if ((ruleInfoType == null) | (ruleActType == null)) return null;

        String proxyUserLogin = "";
        String proxyUserEntityId = "";
        String originalUserLogin = "";
        String orginalUserEntityId = "";

        // Read before the try block, so a failure reading the configuration is not caught by the
        // handler below.
        String loginIdAttribute = Platform.getConfiguration().getLoginIdAttribute();
        try {
            proxyUserLogin = ruleActType.getReassign().getAssignee().getName();
            proxyUserEntityId = new UserSearch().findUser(loginIdAttribute, proxyUserLogin);

            UserManagerInternal usrMgrInternal = new UserManagerInternalImpl();
            proxyUserLogin = usrMgrInternal.getUserLogin(proxyUserLogin);

            originalUserLogin = ruleInfoType.getOwner().getName();
            orginalUserEntityId = new UserSearch().findUser(loginIdAttribute, originalUserLogin);

        } catch (Exception userLookupException) { /*
                                                   * If the above calls throw an exception, the fields holding user
                                                   * attributes will be blank which is ok.
                                                   */
        }

        Proxy proxy = new oracle.iam.identity.usermgmt.vo.Proxy(proxyUserEntityId);
        proxy.setAttribute("pxd_key", ruleInfoType.getRuleId());
        proxy.setAttribute("pxd_orig_usr_key", orginalUserEntityId);
        proxy.setAttribute("pxd_proxy_key", proxyUserEntityId);
        // A rule with no start or end date gets null there; one with no create or update date
        // throws here rather than being skipped.
        Date startDate = (ruleInfoType.getStartDate() == null) ? null : ruleInfoType.getStartDate().getTime();
        Date endDate = (ruleInfoType.getEndDate() == null) ? null : ruleInfoType.getEndDate().getTime();
        proxy.setAttribute("pxd_start_date", startDate);
        proxy.setAttribute("pxd_end_date", endDate);
        proxy.setAttribute("pxd_create", ruleInfoType.getCreatedDate().getTime());
        proxy.setAttribute("pxd_update", ruleInfoType.getUpdatedDate().getTime());
        proxy.setAttribute("usr_login", proxyUserLogin);

        // Relationship and status are worked out by ProxyUtils from the entity ids and from the
        // start and end dates; they may be blank or null after a failed lookup above.
        ProxyUtils.RelationShip relationShip = ProxyUtils.getRelationship(orginalUserEntityId, proxyUserEntityId, false);

        proxy.setAttribute("pxd_relationship", relationShip);

        ProxyUtils.ProxyStatus proxyStatus = ProxyUtils.getProxyStatus(startDate, endDate);

        proxy.setAttribute("pxd_status", proxyStatus);

        return proxy;
    }

    /**
     * Returns a comma-separated list of the assignees of the owner's reassign rules whose date
     * range overlaps the given one, or null when none overlap. The rule whose id equals
     * originalProxyId is skipped, so an edited proxy is not reported against itself. For example,
     * overlaps with rules assigned to A and B build "A,B," and the last comma is cut off to give
     * "A,B".
     */
    public String checkMultipleProxyCondition(String originalUserLogin,
            String proxyUserLogin, Date startDate, Date endDate,
            String originalProxyId) throws WorkflowException {

        Calendar startDateCal = null;
        Calendar endDateCal = null;

        // Null dates stay null and are treated as open bounds by proxyOverlap and isBetween.
        if (startDate != null) {
            startDateCal = getDateInCalendarFromDate(startDate);
        }
        if (endDate != null) {
            endDateCal = getDateInCalendarFromDate(endDate);
        }

        // Get the rules list of the original user
        createWorkflowContext();

        // Called outside the try block, so the context is closed in the finally only once the
        // listing has succeeded.
        List rules = getRulesList(originalUserLogin.toUpperCase());

        RuleInfoType ruleInfoType = null;
        String errorData = null;
        String multipleProxyUsers = "";

        try {
            boolean errorCondition = false;
            for (int i = 0; i < rules.size(); i++) {

                ruleInfoType = (RuleInfoType) rules.get(i);

                Calendar existingStartDate = ruleInfoType.getStartDate();
                Calendar existingEndDate = ruleInfoType.getEndDate();

                // Check if the proxy exist for the specified timeframe
                String ruleId = ruleInfoType.getRuleId();
                RuleDetail rdtl = m_iUserMtdSvc.getRuleDetail(ctx, ruleId);
                RuleActionType pxyActType = rdtl.getAction();

                if ((pxyActType.getReassign() != null)) {
                    // A null originalProxyId means a new proxy is being checked, so every rule is
                    // tested.
                    if ((originalProxyId == null) || (!ruleId.equals(originalProxyId))) {
                        RuleAssignmentType pxyAssType = pxyActType.getReassign();
                        PrincipleRefType princRefTpe = pxyAssType.getAssignee();
                        String pxyUserLogin = princRefTpe.getName();

                        if (proxyOverlap(startDateCal, endDateCal, existingStartDate, existingEndDate)) {
                            errorCondition = true;
                            multipleProxyUsers = multipleProxyUsers + pxyUserLogin + DELIMITER;
                        }
                    }
                }
            }
            if (errorCondition) {
                // Cuts at the last delimiter, which is always the trailing one appended after the
                // final login.
                errorData = multipleProxyUsers.substring(0, multipleProxyUsers.lastIndexOf(DELIMITER));
            }
        }

        finally {
            destroyWorkflowContext();
        }
        return errorData;
    }

    /**
     * Worked case, with the existing rule running from day 10 to day 20: a new range from day 5 to
     * day 15 overlaps because its end falls inside, while a new range with an open end overlaps
     * only when the existing end is open as well.
     */
    private boolean proxyOverlap(Calendar startDateCal, Calendar endDateCal,
            Calendar existingStartDate, Calendar existingEndDate) {
        // This only checks whether the new start or the new end falls inside the existing range. A
        // new range that wholly encloses an existing one is not reported. A missing date leaves
        // that side of a range open.
        return isBetween(startDateCal, existingStartDate, existingEndDate) ||
                (endDateCal == null ? existingEndDate == null
                        : isBetween(endDateCal, existingStartDate, existingEndDate));
    }

    /**
     * For a null toCheck, an existing rule that also has an open start returns true, and one with
     * a set start returns false, whatever its end.
     */
    private boolean isBetween(Calendar toCheck, Calendar startDate,
            Calendar endDate) {
        // Both bounds are inclusive: a new date equal to an existing start or end date counts as
        // inside. Calendar.compareTo compares instants, so time of day and zone matter here,
        // unlike in compareDates.
        // A null toCheck is an open start; a null startDate or endDate is an open bound.
        if (toCheck == null) return (startDate == null);
        return ((startDate == null || toCheck.compareTo(startDate) >= 0)
                && (endDate == null || toCheck.compareTo(endDate) <= 0));
    }

    /**
     * Calendar.getInstance uses the default time zone and locale, so the instant is kept but the
     * day fields, and compareTo against the stored rule dates, depend on that zone.
     */
    private Calendar getDateInCalendarFromDate(Date strDate) {
        Calendar tDateCal = Calendar.getInstance();
        tDateCal.setTime(strDate);
        return tDateCal;
    }
}
