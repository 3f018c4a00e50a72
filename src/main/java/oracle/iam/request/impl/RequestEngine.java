package oracle.iam.request.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.spi.CertificationContextResolver;
import oracle.iam.platform.authopss.util.AuthorizationServiceUtil;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextAwareHashMap;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.OrchestrationException;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationResult;
import oracle.iam.platform.pluginframework.PluginException;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.pluginframework.PluginRegistry;
import oracle.iam.platform.tx.OIMTransactionCallbackWithoutResult;
import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.platform.workflowservice.exception.IAMWorkflowException;
import oracle.iam.platform.workflowservice.impl.BPELProvider;
import oracle.iam.request.dataset.vo.Attribute;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.DataActionHandler;
import oracle.iam.request.model.vo.ExecutionUnit;
import oracle.iam.request.model.vo.Parameter;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.plugins.RequestDataActionHandler;
import oracle.iam.request.plugins.orchestration.RequestOrchestration;
import oracle.iam.request.plugins.StatusChangeEvent;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.resources.LRB;
import oracle.iam.request.util.RequestNotificationUtil;
import oracle.iam.request.util.RequestUtil;
import oracle.iam.request.vo.ApprovalData;
import oracle.iam.request.vo.BasicRequest;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;

import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;

/**
 * The request engine: request models and data sets, data set attribute lookups and checks, and
 * the exchange of request data with the request's orchestration. One instance serves all callers.
 */
public class RequestEngine {

    private static final String CERTIFICATION_CONTEXT_RESOLVER = "oracle.iam.platform.authopss.spi.CertificationContextResolver";
    private static final String CERTIFICATION_CONTEXT_RESOLVER_IMPL = "oracle.iam.certification.plugins.CertificationContextResolverImpl";

    private static final RequestEngine INSTANCE = new RequestEngine();

    /** The entity type and operation of the orchestration of a submitted request. */
    public static final String REQUEST_ENTITY_TYPE = "Request";
    public static final String REQUEST_OPERATION = "CREATE";

    /** The status of a request's approval while it waits, and its outcomes. */
    public static final String APPROVAL_PENDING = "Pending";
    public static final String APPROVED = "APPROVE";
    public static final String REJECTED = "REJECT";

    private RequestEngine() {
    }

    public static RequestEngine getfeatureEngine() {
        return INSTANCE;
    }

    /**
     * Moves the request to the given stage, which is also its status, and sends the status change
     * notifications the notification level asks for.
     */
    public static void updateRequestStageAndStatus(long reqKey, String stage) throws RequestServiceException {
        RequestRepository repository = RequestRepository.getInstance();
        String oldStatus = repository.getRequest(reqKey).getRequestStatus();
        repository.updateRequestStageAndStatus(reqKey, stage);
        RequestNotificationUtil.sendStatusChangeNotification(stage, repository.getRequest(reqKey), oldStatus);
        try {
            PluginRegistry registry = PluginFramework.getPluginRegistry();
            for (oracle.iam.platform.pluginframework.Plugin plugin : registry.getPlugins(StatusChangeEvent.class.getName())) {
                ((StatusChangeEvent) registry.getPluginInstance(plugin)).followUpActions(repository.getRequest(reqKey).getRequestID());
            }
        } catch (PluginException e) {
            RequestLogger.LOGGER.log(Level.WARNING, e.getMessage(), e);
        }
    }

    public RequestModel getRequestModel(String modelName) throws RequestServiceException {
        return RequestRepository.getInstance().getRequestModel(modelName);
    }

    public RequestDataSet getRequestDataSet(String requestModel, String entityType) throws RequestServiceException {
        return RequestRepository.getInstance().getRequestDataSet(requestModel, entityType);
    }

    public List<Request> getDependentRequests(String requestId) throws RequestServiceException {
        return RequestRepository.getInstance().getDependentRequests(requestId);
    }

    /**
     * @return the attribute reference of the data set with the given name, looked up among the
     *         references and their children; null when there is none
     */
    public AttributeReference getAttributeReference(String name, RequestDataSet dataSet) {
        return dataSet == null ? null : findAttributeReference(name, dataSet.getAttributeReference());
    }

    private static AttributeReference findAttributeReference(String name, List<AttributeReference> references) {
        for (AttributeReference reference : references) {
            if (name.equals(reference.getName())) {
                return reference;
            }
            AttributeReference child = findAttributeReference(name, reference.getAttributeReference());
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * @return the data set attribute (not an attribute reference) with the given name, looked up
     *         among the attributes and their children; null when there is none
     */
    public Attribute getDataSetAttribute(String name, RequestDataSet dataSet) {
        return dataSet == null ? null : findAttribute(name, dataSet.getAttribute());
    }

    private static Attribute findAttribute(String name, List<Attribute> attributes) {
        for (Attribute attribute : attributes) {
            if (name.equals(attribute.getName())) {
                return attribute;
            }
            Attribute child = findAttribute(name, attribute.getAttribute());
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public void validateEntityAttribute(RequestEntityAttribute attribute, AttributeReference definition)
            throws RequestServiceException {
        validate(attribute.getName(), attribute.getValue(), attribute.getType(), attribute.isValueValid(),
                definition.getLength() == null || attribute.isLengthValid(definition.getLength().intValue()));
    }

    public void validateEntityAttribute(RequestEntityAttribute attribute, Attribute definition)
            throws RequestServiceException {
        validate(attribute.getName(), attribute.getValue(), attribute.getType(), attribute.isValueValid(),
                definition.getLength() == null || attribute.isLengthValid(definition.getLength().intValue()));
    }

    public void validateBeneficiaryEntityAttribute(RequestBeneficiaryEntityAttribute attribute,
            AttributeReference definition) throws RequestServiceException {
        validate(attribute.getName(), attribute.getValue(), attribute.getType(), attribute.isValueValid(),
                definition.getLength() == null || attribute.isLengthValid(definition.getLength().intValue()));
    }

    public void validateBeneficiaryEntityAttribute(RequestBeneficiaryEntityAttribute attribute, Attribute definition)
            throws RequestServiceException {
        validate(attribute.getName(), attribute.getValue(), attribute.getType(), attribute.isValueValid(),
                definition.getLength() == null || attribute.isLengthValid(definition.getLength().intValue()));
    }

    /**
     * A value must match its own type and fit the length the data set allows.
     */
    private static void validate(String name, Serializable value, Object type, boolean valueValid,
            boolean lengthValid) throws RequestServiceException {
        if (!valueValid) {
            Serializable[] params = { value, name, String.valueOf(type) };
            RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2053006", params);
            throw new RequestServiceException("IAM-2053006", LRB.DEFAULT.getString("IAM-2053006", params), params);
        }
        if (!lengthValid) {
            Serializable[] params = { name };
            RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2053007", name);
            throw new RequestServiceException("IAM-2053007", LRB.DEFAULT.getString("IAM-2053007", name), params);
        }
    }

    /**
     * The logged-in user may act as approver on a request that exists and, when pendingOnly is
     * set, still has approvals pending, when the user is a system administrator: the approval
     * processes started here assign their tasks to no one, and administrators give the outcome.
     */
    public boolean hasApproverPermission(String reqId, boolean pendingOnly) throws RequestServiceException {
        RequestRepository repository = RequestRepository.getInstance();
        if (repository.getRequest(reqId) == null || !AuthorizationServiceUtil.subjectHasSysAdminRole(
                (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey()))) {
            return false;
        }
        return !pendingOnly || !repository.getPendingRequestWorkflowInstances(reqId).isEmpty();
    }

    /**
     * @return the certification context resolver plug-in, or null when none can be loaded
     */
    public CertificationContextResolver getCertificationContextResolver() {
        try {
            PluginRegistry registry = PluginFramework.getPluginRegistry();
            return (CertificationContextResolver) registry.getPluginInstance(CERTIFICATION_CONTEXT_RESOLVER,
                    CERTIFICATION_CONTEXT_RESOLVER_IMPL);
        } catch (Exception e) {
            RequestLogger.LOGGER.log(Level.WARNING, e.getMessage(), e);
            return null;
        }
    }

    /**
     * @return whether the request's first target entity is an application instance
     */
    public boolean isEntityTypeAppInstance(Request request) {
        List<RequestEntity> entities = request.getTargetEntities();
        if (entities == null || entities.isEmpty()) {
            return false;
        }
        return OIMType.ApplicationInstance.getValue().equals(entities.get(0).getEntityType());
    }

    /**
     * Copies the values the orchestration holds for the request's target entity attributes into
     * those attributes and stores them.
     */
    public void updateOrchestrationParameters(Request request, HashMap<String, Serializable> orchParams)
            throws RequestServiceException {
        List<RequestEntity> entities = request.getTargetEntities();
        if (entities == null || orchParams == null) {
            return;
        }
        for (RequestEntity entity : entities) {
            if (entity.getEntityData() == null) {
                continue;
            }
            for (RequestEntityAttribute attribute : entity.getEntityData()) {
                if (orchParams.containsKey(attribute.getName())) {
                    attribute.setValue(orchParams.get(attribute.getName()));
                }
            }
        }
        RequestRepository.getInstance().updateEntityData(request.getRequestID(), entities);
    }

    /**
     * Copies the values of the request's target entity attributes into the orchestration
     * parameters of the same name. A bulk (parent) request has no parameters of its own, so
     * nothing is copied for it.
     */
    public void updateRequestOrchestrationParameters(Request request, RequestModel model, boolean isBulk,
            HashMap<String, Serializable> orchParams) throws RequestServiceException {
        List<RequestEntity> entities = request.getTargetEntities();
        if (isBulk || entities == null || orchParams == null) {
            return;
        }
        for (RequestEntity entity : entities) {
            if (entity.getEntityData() == null) {
                continue;
            }
            for (RequestEntityAttribute attribute : entity.getEntityData()) {
                if (orchParams.containsKey(attribute.getName())) {
                    orchParams.put(attribute.getName(), attribute.getValue());
                }
            }
        }
    }

    /**
     * Runs the data action handlers the request's model lists for after submission, in order,
     * each on the data of the request.
     */
    public void processPostSubmissionHandlerEvent(Request request, Orchestration orchestration)
            throws RequestServiceException {
        RequestModel model = getRequestModel(request.getRequestModelName());
        if (model == null || model.getPostSubmission() == null) {
            return;
        }
        RequestData requestData = new RequestData(request);
        for (DataActionHandler handlerDefinition : model.getPostSubmission().getDataActionHandler()) {
            String className = handlerDefinition.getClassname();
            RequestDataActionHandler handler;
            try {
                PluginRegistry registry = PluginFramework.getPluginRegistry();
                handler = (RequestDataActionHandler) registry.getPluginInstance(
                        RequestDataActionHandler.class.getName(), className);
            } catch (PluginException e) {
                RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
                throw new RequestServiceException(e);
            }
            handler.execute(request.getRequestID(), requestData);
        }
    }

    /**
     * Runs the orchestration of a submitted request (entity type Request, operation CREATE): the
     * request handlers of the kernel run the model's post-submission handlers, its approval and then
     * its execution, moving the request's stage as they go. A failure is recorded on the request by
     * the failed handler; here it is only logged, since the request has been submitted.
     */
    public void orchestrateRequest(final Request request) {
        runForRequest(request, new Runnable() {
            public void run() {
                Orchestration orchestration = new Orchestration(REQUEST_OPERATION, true,
                        new EntityOrchestration(REQUEST_ENTITY_TYPE));
                Platform.getService(OrchestrationEngine.class).orchestrate(orchestration);
            }
        });
    }

    /**
     * Runs the work in a request context whose "requestData" holds the request's key and id, where
     * the request event handlers find them; a failure is logged.
     */
    private static void runForRequest(Request request, Runnable work) {
        ContextManager.pushContext(request.getRequestID(), ContextManager.ContextTypes.REQUEST, null);
        try {
            HashMap<String, ContextAware> requestData = new HashMap<String, ContextAware>();
            requestData.put("requestKey", new ContextAwareString(String.valueOf(request.getRequestKey())));
            requestData.put("requestId", new ContextAwareString(request.getRequestID()));
            ContextManager.setValue("requestData", new ContextAwareHashMap(requestData));
            work.run();
        } catch (Exception e) {
            RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
        } finally {
            ContextManager.popContext();
        }
    }

    /**
     * Records the outcome of the request's pending approval: its workflow instances are updated
     * with the outcome by the logged-in user and closed. An approved request's orchestration goes
     * on from the event it waits in (post-approval, execution); a rejected one ends rejected.
     *
     * @throws RequestServiceException when the request has no pending approval
     */
    @SuppressWarnings("unchecked")
    public void completeApproval(String requestId, String outcome) throws RequestServiceException {
        RequestRepository repository = RequestRepository.getInstance();
        final Request request = repository.getRequest(requestId);
        Session session = Platform.getToplinkSession();
        UnitOfWork work = session.acquireUnitOfWork();
        ExpressionBuilder builder = new ExpressionBuilder();
        List<ApprovalData> pending = work.readAllObjects(ApprovalData.class,
                builder.get("request").get("reqKey").equal(request.getRequestKey())
                        .and(builder.get("status").equalsIgnoreCase(APPROVAL_PENDING)));
        if (pending.isEmpty()) {
            throw new RequestServiceException("Request " + requestId + " has no pending approval");
        }
        boolean approved = APPROVED.equalsIgnoreCase(outcome) || "APPROVED".equalsIgnoreCase(outcome);
        String user = ContextManager.getOIMUser();
        try {
            BPELProvider provider = new BPELProvider();
            for (ApprovalData approval : pending) {
                provider.updateTask(approval.getApprovalInstanceID(), user, outcome);
                provider.close(approval.getApprovalInstanceID());
                approval.setStatus(approved ? APPROVED : REJECTED);
            }
        } catch (IAMWorkflowException e) {
            RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new RequestServiceException(e);
        }
        work.commit();
        if (!approved) {
            updateRequestStageAndStatus(request.getRequestKey(), "Request Approval Rejected");
            repository.updateRequestEndDate(request.getRequestKey(), new Date());
            return;
        }
        updateRequestStageAndStatus(request.getRequestKey(), "Request Approval Approved");
        runForRequest(request, new Runnable() {
            public void run() {
                Platform.getService(OrchestrationEngine.class).setEventResult(request.getOrchID(),
                        request.getEventID(), new EventResult());
            }
        });
    }

    /**
     * Carries out an approved request: each execution unit of its model names the plug-in that
     * builds the kernel orchestration of one item of the request (one entity of a beneficiary, or
     * one target entity); each is run through the kernel in turn, with the unit's parameters. A
     * request of several items (a parent) stores each item as its child request and runs it in the
     * child's context: a child records its own orchestration and ends completed or failed with its
     * reason, and the children's stages roll up to the parent
     * (RequestUtil.updateParentRequestStatustoFailed), which ends completed when none failed. A
     * request of one item is completed when it has run.
     *
     * @throws RequestServiceException when the item of a request of one item cannot be built or fails
     */
    public void executeRequest(long reqKey) throws RequestServiceException {
        RequestRepository repository = RequestRepository.getInstance();
        Request request = repository.getRequest(reqKey);
        boolean isBulk = "true".equalsIgnoreCase(request.isParent());
        RequestModel model = getRequestModel(request.getRequestModelName());
        if (model != null && model.getExecution() != null) {
            List<Request> items = isBulk ? createChildRequests(request) : getItems(request);
            for (ExecutionUnit unit : model.getExecution().getExecutionUnit()) {
                if (unit.getKernel() == null || unit.getKernel().getOrchestration() == null
                        || unit.getKernel().getOrchestration().getJava() == null) {
                    continue;
                }
                final oracle.iam.request.model.vo.Orchestration definition = unit.getKernel().getOrchestration();
                final RequestOrchestration plugin = getOrchestrationPlugin(definition.getJava().getClassname());
                for (final Request item : items) {
                    if (!isBulk) {
                        executeItem(plugin, definition, item);
                        continue;
                    }
                    // in a transaction of its own, so that a failed child does not undo the others
                    final Exception[] failure = new Exception[1];
                    runForRequest(item, new Runnable() {
                        public void run() {
                            OIMTransactionManager txManager = Platform.getOIMTransactionManager();
                            txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
                            try {
                                txManager.execute(new OIMTransactionCallbackWithoutResult() {
                                    public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
                                        executeItem(plugin, definition, item);
                                    }
                                });
                            } catch (Exception e) {
                                failure[0] = e;
                            }
                        }
                    });
                    repository.updateRequestOrchID(item.getRequestKey(), item.getOrchID());
                    endChildRequest(item.getRequestKey(), failure[0]);
                }
            }
        }
        String stage = repository.getRequestStageByKey(reqKey);
        if (!isBulk || !("Request Failed".equals(stage) || "Request Partially Failed".equals(stage))) {
            updateRequestStageAndStatus(reqKey, "Request Completed");
        }
        repository.updateRequestEndDate(reqKey, new Date());
    }

    /**
     * Runs the kernel orchestration the plug-in builds for the item, with the unit's parameters;
     * the request goes on only once the item is done, its post-processing (which may move the
     * request's status) included.
     *
     * @throws RequestServiceException when the orchestration cannot be built or fails
     */
    private static void executeItem(RequestOrchestration plugin, oracle.iam.request.model.vo.Orchestration definition,
            Request item) throws RequestServiceException {
        Orchestration built = plugin.createOrchestration(item);
        Orchestration orchestration = new Orchestration(built.getOperation(), true, built.getTarget(), false);
        orchestration.setParameter(built.getParameters());
        orchestration.setTargetUserIds(built.getTargetUserIds());
        for (Parameter parameter : definition.getParameter()) {
            orchestration.addParameter(parameter.getName(), parameter.getValue());
        }
        OrchestrationEngine orchestrationEngine = Platform.getService(OrchestrationEngine.class);
        OrchestrationResult result;
        try {
            result = orchestrationEngine.orchestrate(orchestration);
        } catch (Exception e) {
            RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            if (e instanceof OrchestrationException && ((OrchestrationException) e).getPid() != null) {
                item.setOrchID(((OrchestrationException) e).getPid().getPrimitiveId());
            }
            throw new RequestServiceException(failureMessage(e), e);
        }
        item.setOrchID(result.getProcessId());
        if (OrchestrationEngine.ProcessStatus.FAILED.equals(result.getProcessStatus())
                || OrchestrationEngine.ProcessStatus.COMPENSATED.equals(result.getProcessStatus())) {
            Throwable reason = orchestrationEngine.getFailureReason(result.getProcessId());
            String message = reason == null ? "Request " + item.getRequestID() + " failed" : failureMessage(reason);
            throw new RequestServiceException(message, reason);
        }
    }

    /**
     * The message of the orchestration's failure as the request failed handler records it: its
     * cause's message, or without one its own.
     */
    private static String failureMessage(Throwable failure) {
        Throwable cause = failure.getCause();
        return cause != null && cause.getMessage() != null ? cause.getMessage() : failure.getMessage();
    }

    /**
     * Stores each item of the parent request as a child request of the parent.
     */
    private static List<Request> createChildRequests(Request parent) throws RequestServiceException {
        List<Request> children = new ArrayList<Request>();
        for (Request item : getItems(parent)) {
            BasicRequest child = (BasicRequest) item;
            child.setRequestKey(null);
            child.setRequestID(null);
            child.setIsParent("false");
            child.setParentRequest(parent);
            children.add(RequestRepository.getInstance().createRequest(child));
        }
        return children;
    }

    /**
     * Ends the child request completed, or failed with the failure's reason; a failed child's stage
     * rolls up to its parent.
     */
    private static void endChildRequest(long childKey, Exception failure)
            throws RequestServiceException {
        RequestRepository repository = RequestRepository.getInstance();
        if (failure == null) {
            updateRequestStageAndStatus(childKey, "Request Completed");
        } else {
            if (failure.getMessage() != null) {
                repository.updateRequestWithError(String.valueOf(childKey), failure.getMessage());
            }
            updateRequestStageAndStatus(childKey, "Request Failed");
            RequestUtil.getInstance().updateParentRequestStatustoFailed(repository.getRequest(childKey));
        }
        repository.updateRequestEndDate(childKey, new Date());
    }

    private static RequestOrchestration getOrchestrationPlugin(String className) throws RequestServiceException {
        try {
            PluginRegistry registry = PluginFramework.getPluginRegistry();
            return (RequestOrchestration) registry.getPluginInstance(RequestOrchestration.class.getName(), className);
        } catch (PluginException e) {
            RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new RequestServiceException(e);
        }
    }

    /**
     * The items of the request, each a copy of its basic information with one entity of one
     * beneficiary, or one target entity.
     */
    private static List<Request> getItems(Request request) {
        List<Request> items = new ArrayList<Request>();
        if (request.getBeneficiaries() != null) {
            for (Beneficiary beneficiary : request.getBeneficiaries()) {
                if (beneficiary.getTargetEntities() == null) {
                    continue;
                }
                for (RequestBeneficiaryEntity entity : beneficiary.getTargetEntities()) {
                    BasicRequest item = (BasicRequest) ((BasicRequest) request).cloneBasicRequestInfo();
                    item.populateRequestBeneficiaries(beneficiary, entity);
                    item.setTargetEntities(new ArrayList<RequestEntity>());
                    items.add(item);
                }
            }
        }
        if (request.getTargetEntities() != null) {
            for (RequestEntity entity : request.getTargetEntities()) {
                BasicRequest item = (BasicRequest) ((BasicRequest) request).cloneBasicRequestInfo();
                item.populateTargetEntities(entity);
                item.setBeneficiaries(new ArrayList<Beneficiary>());
                items.add(item);
            }
        }
        return items;
    }
}
