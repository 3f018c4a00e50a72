package oracle.iam.request.impl;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.authopss.spi.CertificationContextResolver;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.pluginframework.PluginException;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.pluginframework.PluginRegistry;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.request.dataset.vo.Attribute;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.DataActionHandler;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.plugins.RequestDataActionHandler;
import oracle.iam.request.plugins.StatusChangeEvent;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.resources.LRB;
import oracle.iam.request.util.RequestNotificationUtil;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;

/**
 * The request engine: request models and data sets, data set attribute lookups and checks, and
 * the exchange of request data with the request's orchestration. One instance serves all callers.
 */
public class RequestEngine {

    private static final String CERTIFICATION_CONTEXT_RESOLVER = "oracle.iam.platform.authopss.spi.CertificationContextResolver";
    private static final String CERTIFICATION_CONTEXT_RESOLVER_IMPL = "oracle.iam.certification.plugins.CertificationContextResolverImpl";

    private static final RequestEngine INSTANCE = new RequestEngine();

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
     * set, still has approvals pending.
     */
    public boolean hasApproverPermission(String reqId, boolean pendingOnly) throws RequestServiceException {
        RequestRepository repository = RequestRepository.getInstance();
        if (repository.getRequest(reqId) == null) {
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
}
