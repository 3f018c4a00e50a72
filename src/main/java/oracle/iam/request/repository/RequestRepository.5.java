package oracle.iam.request.repository;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;

import oracle.iam.exception.OIMServiceException;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AuthorizationResult;
import oracle.iam.platform.authopss.api.AuthorizationService;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.spi.CertificationContextResolver;
import oracle.iam.platform.authopss.util.AuthorizationServiceUtil;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.vo.EventWarnings;
import oracle.iam.platform.kernel.vo.OrchestrationStep;
import oracle.iam.platform.tx.OIMTransactionCallbackWithoutResult;
import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.platform.utils.cache.Cache;
import oracle.iam.platform.workflowservice.vo.WorkflowInstance;
import oracle.iam.request.exception.AccessDeniedException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.impl.RequestEngine;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.resources.LRB;
import oracle.iam.request.util.RequestUtil;
import oracle.iam.request.vo.ApprovalData;
import oracle.iam.request.vo.BasicRequest;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestError;
import oracle.iam.request.vo.RequestSearchCriteria;
import oracle.iam.request.vo.RequestStage;

import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.queries.ReportQuery;
import org.eclipse.persistence.sessions.DatabaseRecord;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;
import org.springframework.transaction.TransactionStatus;

/**
 * Repository for all Request-related Tasks Fetching all Request details from
 * Database
 * 
 */
public class RequestRepository {

    private AuthorizationService authzService = Platform.getService(AuthorizationService.class);

    /**
     * Counts distinct requests that match the criteria and that the caller may see under
     * permissionType. Any failure, including an access check, is logged and rethrown as
     * IAM-2050082 with the cause's message.
     */
    public long getSearchResultCount(RequestSearchCriteria srchCrit, String permissionType)
            throws RequestServiceException {
        long searchCount;

        try {

            Session session = Platform.getToplinkSession();
            // Any conjunction other than AND joins the criteria with OR.
            SearchCriteria.Operator op = SearchCriteria.Operator.OR;

            if (srchCrit.getConjunctionOp() == RequestSearchCriteria.Operator.AND) {
                op = SearchCriteria.Operator.AND;
            }

            RequestUtil requestUtil = RequestUtil.getInstance();

            // Convert the search criteria object to a TopLink Expression
            Expression expression = requestUtil.getToplinkExpr(srchCrit.getSearchCriteria(), op, "request search");

            boolean reqKeyPresentedForSearch = checkRequestKeyinSearchCriteria(srchCrit.getSearchCriteria());
            Expression newExpr = getRequestsBasedOnPermission(permissionType, null);
            expression = expression.and(newExpr);

            // With no request key in the criteria, only parent requests and standalone requests
            // (no parent and not a parent) are counted, so children are not counted beside their
            // parent. With a key, a child request can match by itself.
            if (!reqKeyPresentedForSearch) {
                newExpr = new ExpressionBuilder().get("isParent").equalsIgnoreCase("true");
                Expression e1 = new ExpressionBuilder().get("parentRequest").isNull();
                Expression e2 = new ExpressionBuilder().get("isParent").equalsIgnoreCase("false");
                expression = expression.and(newExpr.or(e1.and(e2)));
            }

            ReportQuery qry = new ReportQuery(BasicRequest.class, expression);
            qry.setShouldCacheStatement(false);
            // The permission filter can join to the beneficiary, target-entity and
            // template-attribute collections, which can repeat a request row. Counting distinct
            // reqKey counts each request once.
            qry.addCount("COUNT", qry.getExpressionBuilder().get("reqKey").distinct());
            qry.setShouldCacheStatement(false);
            qry.addCount("COUNT", qry.getExpressionBuilder().get("reqKey").distinct());
            // populate search criteria on the query
            qry.setSelectionCriteria(expression);
            DatabaseRecord dbRow = new DatabaseRecord();
            qry.prepareCall(session, dbRow);
            Vector rows = (Vector) session.executeQuery(qry);
            // read count results
            searchCount = ((BigDecimal) ((Map) rows.get(0)).get("COUNT")).longValue();
        } catch (Exception e) {
            RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050082", e.getMessage()), e);
            String errorCode = "IAM-2050082";
            Serializable[] params = { e.getLocalizedMessage() };
            RequestServiceException requestServiceException =
                    new RequestServiceException(errorCode, LRB.DEFAULT.getString(errorCode, params), params, e);
            throw requestServiceException;
        }

        // now return the actual search count
        return searchCount;
    }

    /**
     * Returns the instance IDs of the request's pending approvals, one per ApprovalData row, in
     * the order the rows were read. The status match ignores case.
     */
    public List<String> getPendingRequestWorkflowInstances(String reqId) throws RequestServiceException {
        Request req = getRequest(reqId);
        Session session = Platform.getToplinkSession();
        ExpressionBuilder builder = new ExpressionBuilder();
        Expression expression = builder.get("request").get("reqKey").equal(req.getRequestKey());
        Expression expr1 = new ExpressionBuilder().get("status").equalsIgnoreCase("Pending");
        expression = expression.and(expr1);
        Vector<ApprovalData> approvalData = session.readAllObjects(ApprovalData.class, expression);
        List<String> wfInstances = new ArrayList<String>();
        for (ApprovalData appData : approvalData) {
            // for each approval data, get all associated workflow instances
            String appInstanceID = appData.getApprovalInstanceID();
            builder = new ExpressionBuilder();
            expression = builder.get("instanceID").equal(appInstanceID);
            WorkflowInstance wfInstance = (WorkflowInstance) session.readObject(WorkflowInstance.class, expression);
            wfInstances.add(wfInstance.getInstanceID());
        }

        return wfInstances;
    }

    /**
     * Builds the visibility filter for permissionType, which must not be null. The result is never
     * null, because every path gets at least the draft or direct-operation condition.
     */
    private Expression getRequestsBasedOnPermission(String permissionType, String permissionParameter)
            throws RequestServiceException {
        String loginUserKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
        ExpressionBuilder requestRaised = new ExpressionBuilder();
        Expression whereClause = null;
        if (permissionType.equals("RequestAdmin")) {
            // check if the user is a system administrator
            boolean reqAdmin = false;
            try {
                // If the role check throws, the error is only logged and the user is treated as a
                // non-administrator.
                reqAdmin = AuthorizationServiceUtil.subjectHasSysAdminRole(loginUserKey);
            } catch (Exception e) {
                RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            }

            if (!reqAdmin) {
                whereClause = requestRaised.get("requesterKey").equal(loginUserKey);
                // A non-administrator falls back to their own requests. Renaming the type to
                // RequestCreator also keeps their drafts visible in the draft step below.
                permissionType = "RequestCreator";
            }
            // If the user is system administrator, the above where clause is
            // not appended, so all requests will be returned.
        } else if (permissionType.equals("RequestBeneficiary")) {
            whereClause = getExpressionForRequestsForMe(loginUserKey);
        } else if (permissionType.equals("RequestCreator")) {
            whereClause = requestRaised.get("requesterKey").equal(loginUserKey);
        } else if (permissionType.equals("DelegatedAdmin")) {
            String userKey = permissionParameter;
            checkViewRequestAuthorization(userKey);

            Expression requesterExpr = requestRaised.get("requesterKey").equal(userKey);
            Expression requestsRaisedForMe = getExpressionForRequestsForMe(userKey);
            whereClause = requestsRaisedForMe.or(requesterExpr);
        } else if (permissionType.equals("CertificatinoViewer")) {
            String certificationId = permissionParameter;
            checkCertificationAuthorization(certificationId);

            ExpressionBuilder certificationExpression = new ExpressionBuilder();
            Expression templateAttrExpression = certificationExpression.anyOf("templateAttributes");
            Expression certificationAttrExpression =
                    templateAttrExpression.get("name").equal("certification id");
            Expression certificationIDValueExpression =
                    templateAttrExpression.getField("RTA_ATTR_VALUE").like(certificationId);
            whereClause = certificationAttrExpression.and(certificationIDValueExpression);

        }
        // Draft filtering must run before the direct-operation step. For an administrator or an
        // unmatched type, whereClause is still null here and this step supplies the first
        // condition.
        whereClause = getNotDraftExpressionIfNotRequester(whereClause, permissionType);
        // exclude direct operations
        whereClause = addNonDirectRequestsExpression(whereClause);
        return whereClause;
    }

    /**
     * Only the requester sees requests in the "Request Draft Created" stage. Every other
     * permission type gets a stage not-equal condition.
     */
    private Expression getNotDraftExpressionIfNotRequester(Expression whereClause, String permissionType)
            throws RequestServiceException {
        if (!permissionType.equals("RequestCreator")) {
            ExpressionBuilder requestRaised = new ExpressionBuilder();
            long draftStageKey = getRequestStageKeyByName("Request Draft Created");
            Expression noDraftRequestExpr = requestRaised.get("requestStage").notEqual(draftStageKey);
            if (whereClause != null) {
                whereClause = whereClause.and(noDraftRequestExpr);
            } else {
                whereClause = noDraftRequestExpr;
            }
        }
        return whereClause;
    }

    /**
     * Direct operations are excluded for every permission type. The caller always passes a
     * non-null clause.
     */
    private Expression addNonDirectRequestsExpression(Expression whereClause) {
        Expression nonDirectOperationExpr = new ExpressionBuilder().get("isDirectOperation").equal(false);
        whereClause = whereClause.and(nonDirectOperationExpr);
        return whereClause;
    }

    /**
     * A request is for userKey when the user is a beneficiary, or when it has no beneficiaries and
     * targets a User entity with that key. anyOfAllowingNone keeps requests without beneficiaries,
     * so they can reach the target-entity alternative.
     */
    private Expression getExpressionForRequestsForMe(String userKey) {
        ExpressionBuilder requestRaised = new ExpressionBuilder();
        Expression beneficiaryExpr =
                requestRaised.anyOfAllowingNone("beneficiaries").get("beneficiaryKey").equal(userKey);
        Expression emptyBeneficiaryExpr = requestRaised.isEmpty("beneficiaries");

        Expression entityTypeExpr =
                requestRaised.anyOfAllowingNone("targetEntities").get("entityType").equal("User");
        Expression entityKeyExpr =
                requestRaised.anyOfAllowingNone("targetEntities").get("entityKey").equal(userKey);
        Expression targetEntityExpr = emptyBeneficiaryExpr.and(entityTypeExpr).and(entityKeyExpr);

        return beneficiaryExpr.or(targetEntityExpr);
    }

    /**
     * Counts requests raised by userKey that match the criteria by loading every match. No
     * permission, draft or direct-operation filter applies.
     */
    public long getNumberOfRequestsCreatedByUser(long userKey, RequestSearchCriteria srchCrit)
            throws RequestServiceException {
        long numRequests = 0;
        Session session = Platform.getToplinkSession();
        RequestUtil requestUtil = RequestUtil.getInstance();

        SearchCriteria.Operator op = SearchCriteria.Operator.OR;
        if (srchCrit.getConjunctionOp() == RequestSearchCriteria.Operator.AND) {
            op = SearchCriteria.Operator.AND;
        }

        // form expressions for the user key and the search criteria
        ExpressionBuilder request = new ExpressionBuilder();
        Expression expression1 = request.get("requesterKey").equal(userKey);

        Expression expression2 = requestUtil.getToplinkExpr(srchCrit.getSearchCriteria(), op, "request search");

        // append the two expressions
        Expression where = expression1.and(expression2);

        Vector<BasicRequest> reqs = session.readAllObjects(BasicRequest.class, where);
        if (reqs != null) {
            numRequests = reqs.size();
        }
        return numRequests;
    }

    public long getNumberOfRequestsCreatedForUser(long userKey, RequestSearchCriteria srchCrit)
            throws RequestServiceException {
        long numRequests = 0;
        Session session = Platform.getToplinkSession();
        RequestUtil requestUtil = RequestUtil.getInstance();
        SearchCriteria.Operator op = SearchCriteria.Operator.OR;
        if (srchCrit.getConjunctionOp() == RequestSearchCriteria.Operator.AND) {
            op = SearchCriteria.Operator.AND;
        }

        // form expressions for the user key and the search criteria
        ExpressionBuilder request = new ExpressionBuilder();
        // anyOf needs at least one beneficiary row, so requests with no beneficiaries are never
        // counted here.
        Expression expression1 = request.anyOf("beneficiaries").get("beneficiaryKey").equal(userKey);
        // form query expression
        Expression expression2 = requestUtil.getToplinkExpr(srchCrit.getSearchCriteria(), op, "request search");
        // append the two expressions
        Expression where = expression1.and(expression2);

        Vector<BasicRequest> reqs = session.readAllObjects(BasicRequest.class, where);
        if (reqs != null) {
            numRequests = reqs.size();
        }

        return numRequests;
    }

    /**
     * Stores error as the request's reasonForFailure in its own transaction, so the write is kept
     * even if the caller's transaction rolls back. getRequestError reads this value back.
     */
    public void updateRequestWithError(final String reqKey, final String error) throws RequestServiceException {
        OIMTransactionManager txManager = Platform.getOIMTransactionManager();
        // run in a new transaction
        txManager.setPropagationBehavior(3);

        txManager.execute(new OIMTransactionCallbackWithoutResult() {
            @Override
            public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
                try {
                    Session session = Platform.getToplinkSession();
                    ExpressionBuilder builder = new ExpressionBuilder();
                    Expression expression = builder.get("reqKey").equal(reqKey);
                    UnitOfWork work = RequestRepository.getUnitOfWork(session);
                    BasicRequest request = (BasicRequest) work.readObject(BasicRequest.class, expression);
                    request.setReasonForFailure(error);
                    work.writeChanges();
                } catch (Exception e) {
                    // If the request is missing or the write fails, only this transaction rolls
                    // back, and the caller receives IAM-2050214 naming reqKey.
                    txStatus.setRollbackOnly();
                    RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050214", new Serializable[] { reqKey });
                    RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", new Serializable[] { e });
                    throw new RequestServiceException("IAM-2050214",
                            LRB.DEFAULT.getString("IAM-2050214", new Serializable[] { reqKey }),
                            new Serializable[] { reqKey }, e);
                }
            }
        });
    }

    /**
     * Names come back in the same order as getRequestStages returns the stages.
     */
    public List<String> getRequestStageNames() throws RequestServiceException {
        List<String> requestStageNames = new ArrayList<String>();

        try {
            // use the Kernel APIs to get a database connection
            Platform.getToplinkSession();
            // read all the request stages
            List<RequestStage> requestStages = getRequestStages();
            // now add the request stage names to the list
            for (RequestStage stage : requestStages) {
                requestStageNames.add(stage.getStageName());
            }
        } catch (Exception e) {
            String errorCode = "IAM-2050112";
            RequestLogger.LOGGER
                    .log(Level.SEVERE, LRB.DEFAULT.getString(errorCode, new Object[] { e.getMessage() }), e);
            Serializable[] params = { e.getLocalizedMessage() };
            RequestServiceException requestServiceException =
                    new RequestServiceException(errorCode, LRB.DEFAULT.getString(errorCode, params), params, e);
            throw requestServiceException;
        }

        return requestStageNames;
    }

    /**
     * Stages are cached under "RequestStages" in the "MetaData" category. A failed read stores
     * nothing, so the next call reads again. An empty result is non-null and is cached.
     */
    public List<RequestStage> getRequestStages() throws RequestServiceException {
        // check if present in cache
        Cache cache = Cache.getInstance();
        List<RequestStage> requestStages = (List<RequestStage>) cache.getFromCache("RequestStages");

        if (requestStages != null) {
            return requestStages;
        }

        try {
            // use the Kernel APIs to get a database connection
            Session session = Platform.getToplinkSession();
            // read all the request stages
            requestStages = session.readAllObjects(RequestStage.class);
        } catch (Exception e) {
            String errorCode = "IAM-2050112";
            RequestLogger.LOGGER
                    .log(Level.SEVERE, LRB.DEFAULT.getString(errorCode, new Object[] { e.getMessage() }), e);
            Serializable[] params = { e.getLocalizedMessage() };
            RequestServiceException requestServiceException =
                    new RequestServiceException(errorCode, LRB.DEFAULT.getString(errorCode, params), params, e);
            throw requestServiceException;
        }

        // put in cache
        cache.putInCache("RequestStages", requestStages, "MetaData", "Request.RequestStages");

        // now return the actual stages
        return requestStages;
    }

    /**
     * Collects hard errors from the parent orchestration first, then from each child. The failure
     * reason stored on the request is used only when no hard or soft message was found.
     */
    public RequestError getRequestError(String reqId) throws RequestServiceException {
        RequestError requestError = new RequestError();
        // getting parentReq details
        Request request = getRequest(reqId);
        // get the orchestration for parent request
        long parentOrchId = request.getOrchID();
        // get errror classifications for all messages

        setOrchestrationErrors(requestError, parentOrchId);

        OrchestrationEngine orchestrationEngine = Platform.getService(OrchestrationEngine.class);
        // Children are read only while the parent's process state still exists. Once it is cleaned
        // up, only the parent's messages are available.
        if (!orchestrationEngine.isProcessCleanedUp(parentOrchId)) {

            long[] childOrchestrations = orchestrationEngine.getProcessState(parentOrchId).getChildren();

            for (long childOrchId : childOrchestrations) {
                // get error message for each child orc id
                setOrchestrationErrors(requestError, childOrchId);
            }

        }

        // A request with only soft messages does not get its stored failure reason added.
        if ((requestError.getErrorMessages() == null || requestError.getErrorMessages().isEmpty())
                && (requestError.getSoftErrorMessages() == null || requestError.getSoftErrorMessages().isEmpty())) {

            String failureReason = request.getReasonForFailure();
            if (failureReason != null) {
                List<String> errors = new ArrayList<String>();
                errors.add(failureReason);
                requestError.setErrorMessages(errors);
            }

        }

        return requestError;
    }

    /**
     * Adds at most one hard message for orchId. The engine's failure reason comes first. Without
     * one, the first COMPENSATED step whose result is an Exception is used. Each uses its own
     * message, or its cause's message when its own is null.
     */
    private void setOrchestrationErrors(RequestError requestError, long orchId) {

        OrchestrationEngine orchestrationEngine = Platform.getService(OrchestrationEngine.class);
        // get failure resons for the orchestration process entered as Throwable

        String error = "";
        Throwable exception = orchestrationEngine.getFailureReason(orchId);
        if (exception != null) {
            if (exception.getMessage() != null) {
                error = getErrorMeessage(exception);
            } else {
                if (exception.getCause() != null) {
                    error = getErrorMeessage(exception.getCause());
                }
            }

        } else {
            // from event handler status , if present
            List<OrchestrationStep> steps = orchestrationEngine.getStatus(orchId);
            Throwable e = null;
            if (steps != null) {
                for (OrchestrationStep step : steps) {
                    Object result = step.getResult();
                    OrchestrationEngine.EventStatus status = step.getStatus();
                    if (OrchestrationEngine.EventStatus.COMPENSATED == status) {
                        if (result instanceof Exception) {
                            e = (Exception) result;
                            break;
                        }
                    }
                }
            }

            if (e != null) {
                if (e.getMessage() != null)
                    error = getErrorMeessage(e);
                else {
                    if (e.getCause() != null)
                        error = getErrorMeessage(e.getCause());
                }

            }

        }
        // A null or empty message is never added, so an orchestration without a readable failure
        // adds nothing.
        if (error != null && !error.equals("")) {
            if (requestError.getErrorMessages() != null) {
                requestError.getErrorMessages().add(error);
            } else {
                List<String> errors = new ArrayList<String>();
                errors.add(error);
                requestError.setErrorMessages(errors);
            }
        }
        // get the soft error messages
        List<EventWarnings> warnings = orchestrationEngine.getWarnings(orchId);

        // Soft messages are replaced, not appended, whenever warnings is non-null. The last
        // orchestration read with a warnings list decides them.
        if (warnings != null) {
            List<String> warninglist = new ArrayList<String>();

            for (EventWarnings currwarning : warnings) {
                warninglist.addAll(currwarning.getWarnings());
            }
            requestError.setSoftErrorMessages(warninglist);
        }

    }

    /**
     * Returns null for null. For SuperRuntimeException and OIMServiceException, the localized
     * message is preferred unless it is null or the text "null" in any case. All other cases fall
     * back to getMessage, which may itself be null.
     */
    String getErrorMeessage(Throwable t) {
        if (t == null) {
            return null;
        }
        final String NULL_STRING = "null";
        if (t instanceof SuperRuntimeException) {
            SuperRuntimeException sre = (SuperRuntimeException) t;
            String localizedMessage = sre.getLocalizedMessage();
            if (localizedMessage != null) {
                if (!NULL_STRING.equalsIgnoreCase(localizedMessage)) {
                    return localizedMessage;
                }
            }
        } else if (t instanceof OIMServiceException) {
            OIMServiceException oSException = (OIMServiceException) t;
            String localizedMessage = oSException.getLocalizedMessage();
            if (localizedMessage != null) {
                if (!NULL_STRING.equalsIgnoreCase(localizedMessage)) {
                    return localizedMessage;
                }
            }
        }

        String message = t.getMessage();

        return message;

    }

    /**
     * The logged-in user needs VIEW_REQUESTS on userKey. Otherwise the denial is logged and thrown
     * as IAM-2050222 with both display names.
     */
    private void checkViewRequestAuthorization(String userKey) throws AccessDeniedException {
        String loggedUserKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());

        AuthorizationResult authzResult =
                authzService.hasAccess(loggedUserKey, PolicyConstants.Resources.USER, userKey,
                        PolicyConstants.UserActions.VIEW_REQUESTS);
        if (!authzResult.isAllowed()) {
            String loggedUserDisplayName = RequestUtil.getInstance().getUserDisplayName(loggedUserKey);
            String userDisplayName = RequestUtil.getInstance().getUserDisplayName(userKey);
            Serializable[] params = new Serializable[] { loggedUserDisplayName, userDisplayName };
            RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050222", params);
            throw new AccessDeniedException("IAM-2050222",
                    LRB.DEFAULT.getString("IAM-2050222", params), params);
        }
    }

    /**
     * Access is granted only when a resolver is configured and it allows viewing certificationId.
     * Without a resolver, access is always denied with IAM-2050249.
     */
    private void checkCertificationAuthorization(String certificationId) throws AccessDeniedException {
        RequestEngine requestEngine = RequestEngine.getfeatureEngine();
        CertificationContextResolver certificationContextResolver = requestEngine.getCertificationContextResolver();
        if (certificationContextResolver != null
                && certificationContextResolver.hasCertificationViewAccess(certificationId)) {

            return;
        }
        String loggedUserKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
        String loggedUserDisplayName = RequestUtil.getInstance().getUserDisplayName(loggedUserKey);
        Serializable[] params = new Serializable[] { loggedUserDisplayName };
        RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050249", params);
        throw new AccessDeniedException("IAM-2050249",
                LRB.DEFAULT.getString("IAM-2050249", params), params);
    }

}
