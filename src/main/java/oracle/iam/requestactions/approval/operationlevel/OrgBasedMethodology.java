/*
 * Picks the operation-level approval process (the workflow composite) for a request by looking up
 * approval policies scoped to an organization. getApprovalProcess loads the request and its model
 * into instance fields and fills the shared approvaldata. With a DB data provider, it evaluates an
 * OGNL expression to get an organization key. It then tries policies scoped to that organization
 * and to each parent organization in turn, then policies with no scope, and finally the configured
 * default composite. The private methods read the fields that getApprovalProcess sets, so they
 * only work after it has run, and an instance holds one request's state at a time.
 */
package oracle.iam.requestactions.approval.operationlevel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import ognl.DefaultMemberAccess;
import ognl.Ognl;
import ognl.OgnlContext;
import ognl.OgnlException;

import oracle.iam.identity.exception.OrganizationManagerException;
import oracle.iam.identity.orgmgmt.api.OrganizationManagerConstants;
import oracle.iam.identity.orgmgmt.internal.api.OrganizationManagerInternal;
import oracle.iam.identity.vo.Identity;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.OIMEnv;
import oracle.iam.request.approval.ApprovalMethodology;
import oracle.iam.request.approval.metadata.ApprovalEvaluationData;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.ApprovalPolicyServiceException;
import oracle.iam.request.exception.ApprovalServiceException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.impl.ApprovalPolicyManager;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.vo.ApprovalPolicy;
import oracle.iam.request.vo.Request;
import oracle.iam.requestactions.resources.LRB;

import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.queries.ReadAllQuery;
import org.eclipse.persistence.sessions.Session;

/**
 * @description - Approval methodology based on Organization
 */
public class OrgBasedMethodology implements ApprovalMethodology{

    /**
     * Set at the start of getApprovalProcess and read by every private method below, including the
     * policy queries, which filter on requestModelname.
     */
    private Request request = null;
    private String requestModelname = null;
    private RequestModel model = null;
    private long reqKey = 0;
    private RequestRepository reqRepository = RequestRepository.getInstance();
    /**
     * Created once per instance. setApprovalEvaluationMetadata fills it, it is the OGNL root in
     * getEntityOrgKey, and it is the evaluation input passed to ApprovalPolicyManager.
     */
    private ApprovalEvaluationData approvaldata = new ApprovalEvaluationData();
    /**
     * The value under this key is treated as an OGNL expression and evaluated against
     * approvaldata, not used as an organization name directly.
     */
    private static String ORG_PARAM = "OrgName";

    public OrgBasedMethodology(){

    }

    @Override
    public String getApprovalProcess(HashMap<String, String> methodologyVariables)throws ApprovalServiceException,RequestServiceException{
        // A missing or non-numeric "reqKey" makes Long.parseLong throw NumberFormatException. The
        // model must be loaded before setApprovalEvaluationMetadata, because that method reads
        // model and requestModelname.
        reqKey = Long.parseLong(methodologyVariables.get("reqKey"));
        request = reqRepository.getRequest(reqKey);
        requestModelname = request.getRequestModelName();
        model = reqRepository.getRequestModel(requestModelname);
        setApprovalEvaluationMetadata(reqKey);
        // Without a DB data provider, the organization lookup is skipped and only unscoped
        // policies are considered.
        if(OIMEnv.isDBDataProvider()){
            String orgkey = getEntityOrgKey(methodologyVariables.get(ORG_PARAM));
            return processApprovalPolicies(getOrgDetails(orgkey));
        }
        else{
            return findApprovalProcessWithAllScope();
        }
    }


    private String processApprovalPolicies(Map<String, Object> orgmap) throws ApprovalServiceException,RequestServiceException{
        // The scoped search returns the no-match sentinel when neither the organization nor any of
        // its ancestors yields a process. That sentinel triggers the unscoped fallback.
        String approvalprocess = getApprovalProcessWithScope(orgmap);
        /*
          if no policy found for user,emulate other provider behavior by executing policy fall back mechanism
          */
        if(approvalprocess!=null && approvalprocess.equals("_$APPROVAL_$POLICY_$NO_$MATCH_$FOUND")){
            approvalprocess = findApprovalProcessWithAllScope();
        }
        return approvalprocess;
    }


    /**
     * @description -Get applicable policies without any scope
     * @return String - wfcomposite of winning policy
     */
    private String findApprovalProcessWithAllScope() throws ApprovalServiceException{
        // If unscoped policies also give the sentinel, the default operation approval composite
        // from the BPEL configuration is returned instead, so the sentinel never leaves this
        // method.
        String approvalprocess = getApprovalProcessWithAllScope();
        if(approvalprocess!=null && approvalprocess.equals("_$APPROVAL_$POLICY_$NO_$MATCH_$FOUND")){
            String defaultRequestLevelApproval = Platform.getConfiguration().getBPELConfig()
                    .getDefaultOperationApprovalComposite();
            approvalprocess = defaultRequestLevelApproval;
        }
        return approvalprocess;
    }


    private String getApprovalProcessWithScope(Map<String,Object> orgmap) throws ApprovalServiceException{
        // Stays the sentinel when the query returns no rows. It is also the base result when the
        // parent chain runs out.
        String approvalprocess = "_$APPROVAL_$POLICY_$NO_$MATCH_$FOUND";
        List<ApprovalPolicy> policylist = new ArrayList<ApprovalPolicy>();
        Session session = Platform.getToplinkSession();
        String orgKey = null;
        // If getOrgDetails returned an empty map, this is null, and orgKey stays null in the scope
        // filter.
        Long orgkey = (Long)orgmap.get(OrganizationManagerConstants.AttributeName.ID_FIELD.getId());
        if(orgkey != null ){
            orgKey = orgkey.toString();
        }
        ReadAllQuery query = new ReadAllQuery(ApprovalPolicy.class);
        ExpressionBuilder builder = new ExpressionBuilder();
        Expression modelExpression = builder.get("modelName").equal(requestModelname);
        Expression levelExpression = builder.get("policyLevel").equal("Operation Level");
        Expression scopeTypeExpression = builder.get("scopeType").equal(ApprovalPolicy.ORGANIZATION_SCOPETYPE);
        Expression scopeExpression = builder.get("approvalScope").equal(orgKey);
        Expression expression = modelExpression.and(levelExpression).and(scopeTypeExpression).and(scopeExpression);
        // The matching policies go to the policy manager in ascending priority order.
        query.addAscendingOrdering("priority");
        query.setSelectionCriteria(expression);
        policylist = ((List<ApprovalPolicy>) session.executeQuery(query));
        // A policy evaluation failure is logged under two message codes and rethrown, which stops
        // the climb up the organization tree.
        if (policylist.size() >= 1){
            try{
                approvalprocess = ApprovalPolicyManager.getInstance().getApprovalProcess(policylist,approvaldata);
            }catch(ApprovalPolicyServiceException e){
                Object[] params = { String.valueOf(reqKey),e.getMessage() };
                RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050014", params);
                params = new Object[] { e };
                RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050534", params);
                throw new ApprovalServiceException(e);
            }
        }
        // Climbs one level when this organization has no policies or none of them matched, by
        // recursing on the parent's details. The recursion ends when ORG_PARENT_KEY is absent. For
        // example, org 5 with parent 2, where 2 has no parent: scope 5 gives no match, then
        // getOrgDetails("2") and scope 2 also give no match, and with no parent the sentinel is
        // returned.
        if(policylist.size() == 0 || 
                (approvalprocess!=null && approvalprocess.equals("_$APPROVAL_$POLICY_$NO_$MATCH_$FOUND"))){
            Long actKey = (Long)orgmap.get(OrganizationManagerConstants.AttributeName.ORG_PARENT_KEY.getId());
            if(actKey != null ){
                String parentkey = actKey.toString();
                approvalprocess = getApprovalProcessWithScope(getOrgDetails(parentkey));
            }
        }
        return approvalprocess;
    }

    private String getApprovalProcessWithAllScope() throws ApprovalServiceException{
        String approvalprocess = "_$APPROVAL_$POLICY_$NO_$MATCH_$FOUND";
        List<ApprovalPolicy> policylist = new ArrayList<ApprovalPolicy>();
        Session session = Platform.getToplinkSession();

        ReadAllQuery query = new ReadAllQuery(ApprovalPolicy.class);
        ExpressionBuilder builder = new ExpressionBuilder();
        Expression modelExpression = builder.get("modelName").equal(requestModelname);
        Expression levelExpression = builder.get("policyLevel").equal("Operation Level");
        Expression scopeTypeExpression = builder.get("scopeType").equal(ApprovalPolicy.ORGANIZATION_SCOPETYPE);
        // Matches organization-type policies whose approvalScope is null, meaning policies not
        // tied to any organization.
        Expression scopeExpression = builder.get("approvalScope").isNull();
        Expression expression = modelExpression.and(levelExpression).and(scopeTypeExpression).and(scopeExpression);
        query.addAscendingOrdering("priority");
        query.setSelectionCriteria(expression);
        policylist = ((List<ApprovalPolicy>) session.executeQuery(query));
        if (policylist.size() >= 1){
            try{
                approvalprocess = ApprovalPolicyManager.getInstance().getApprovalProcess(policylist,approvaldata);
            }catch(ApprovalPolicyServiceException e){
                Object[] params = { String.valueOf(reqKey),e.getMessage() };
                RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050014", params);
                params = new Object[] { e };
                RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050534", params);
                throw new ApprovalServiceException(e);
            }
        }
        return approvalprocess;
    }

    /**
     * @description - Evaluates and gets the organization key from the OgnL expression
     * @param expression - OgnL expression
     * @return String - Organization Key.
     * @throws ApprovalServiceException
     */
    private String getEntityOrgKey(String expression) throws ApprovalServiceException{
        // Evaluates the expression with approvaldata as the root. DefaultMemberAccess(true) lets
        // OGNL reach non-public members.
        String orgkey = "";
        Long act_key = null;
        try {
            OgnlContext ognlcontext = new OgnlContext();
            DefaultMemberAccess defaultmemberaccess = new DefaultMemberAccess(true);
            ognlcontext.setMemberAccess(defaultmemberaccess);
            ognlcontext.setTypeConverter(OgnlContext.DEFAULT_TYPE_CONVERTER);
            act_key = (Long)Ognl.getValue(expression, ognlcontext, approvaldata);
        } catch (NullPointerException npe) {
            RequestLogger.LOGGER.log(Level.INFO, "IAM-2050503");
        }catch (OgnlException ex) {
            Object[] params = { expression };
            RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050504", params);
        }
        if (act_key != null) {
            orgkey = act_key.toString();
        }
        else{
            Serializable[] errorParams = { request.getRequestID() };
            __.LOGGER.log(Level.SEVERE, "IAM-2040724", errorParams);
            throw new ApprovalServiceException("IAM-2040724", LRB.DEFAULT.getString("IAM-2040724", errorParams), errorParams);
        }
        return orgkey;
    }

    /**
     * Searches by organization ID, fetching only the ID and parent-key attributes that
     * getApprovalProcessWithScope reads. On an OrganizationManagerException or
     * AccessDeniedException it logs a warning and returns an empty map. An empty map makes the
     * caller see null ID and parent, ending the climb.
     */
    private Map<String, Object> getOrgDetails(Object conditionattrvalue) throws ApprovalServiceException{
        Map<String, Object> entityattrvalue = new HashMap<String, Object>();
        OrganizationManagerInternal orgm = Platform.getService(OrganizationManagerInternal.class);
        Set<String> searchattrs = new HashSet<String>();
        searchattrs.add(OrganizationManagerConstants.AttributeName.ID_FIELD.getId());
        searchattrs.add(OrganizationManagerConstants.AttributeName.ORG_PARENT_KEY.getId());
        Identity org = null;
        SearchCriteria criteria = new SearchCriteria(OrganizationManagerConstants.AttributeName.ID_FIELD.getId(), conditionattrvalue, SearchCriteria.Operator.EQUAL);
        try {
            org= (Identity)orgm.search(criteria, searchattrs, null).get(0);
            entityattrvalue = org.getAttributes();
        } catch (OrganizationManagerException ex) {
            Object[] params = { conditionattrvalue };
            RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050508", params);
        }catch (AccessDeniedException ex) {
            Object[] params = { conditionattrvalue };
            RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050508", params);
        }
        return entityattrvalue;
    }

    /**
     * @description -  Populate any metadata which is requisite for evaluation of criteria
     * @param requestKey
     * @throws ApprovalServiceException
     */

    private void setApprovalEvaluationMetadata(long requestKey) throws ApprovalServiceException{
        try {
            // The request is set first because the later calls read approvaldata.getRequestData().
            // A null entity type is treated as "User", and a null self-request flag as false.
            approvaldata.setRequest(requestKey);
            boolean createtype = model.isCreateRequest();
            String entitytype = (model.getEntityType() == null ? "User" : model.getEntityType());
            String operation = model.getOperation();
            boolean selfrequest = (model.isSelfRequest() == null ? false : (model.isSelfRequest().booleanValue()));
            boolean loginrequired = model.isLoginRequired();
            RequestDataSet reqdataset = reqRepository.getRequestDataSet(requestModelname, entitytype);
            // When login is required, requester data is loaded. Create requests and
            // MODIFY/SELFMODIFY operations then get new data from the first target entity.
            // Requests that are not self requests also get that entity's existing attributes.
            // Without login, only user create requests get new data.
            if (loginrequired) {
                approvaldata.setRequesterData();
                if (createtype)
                    approvaldata.setTargetEntityNewData(approvaldata.getRequestData().getTargetEntities().get(0),reqdataset);
                else {
                    if (operation.equalsIgnoreCase("MODIFY") || operation.equalsIgnoreCase("SELFMODIFY"))
                        approvaldata.setTargetEntityNewData(approvaldata.getRequestData().getTargetEntities().get(0),reqdataset);
                    if (!selfrequest) {
                        Map<String,Object> entityexistingdata = getEntityExistingData(approvaldata.getRequestData().getTargetEntities().get(0).getEntityKey());
                        approvaldata.setTargetEntityExistingData(entityexistingdata);
                    }
                }
            } else if (entitytype.equals("User") && createtype)
                approvaldata.setTargetEntityNewData(approvaldata.getRequestData().getTargetEntities().get(0),reqdataset);
        } catch (RequestServiceException saex) {
            Object[] params = { "request model", "Operation Level" };
            RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050507", params);
        }
    }

    /**
     * Existing data comes from approvaldata.getUserAttributes with the target entity key, whatever
     * the model's entity type is.
     */
    private Map<String, Object> getEntityExistingData(String entityKey) throws ApprovalServiceException{
        Map<String, Object> entityexistingdata = approvaldata.getUserAttributes(entityKey);
        return entityexistingdata;
    }
	
}
