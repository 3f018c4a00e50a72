/*
 * Handles requests from submission to their end stage. Submission checks the request data, stores
 * a new request at its initial stage, moves it to the created stage and hands it to the request
 * engine for orchestration. Drafts are stored at the draft stage and later submitted through the
 * same checks, stage change and orchestration. Withdrawing, closing and changing or deleting
 * drafts first pass an actor check (requester or system administrator) and then a stage check
 * against the stage names below. Most read, search and comment methods pass straight to the
 * request repository. Search scope is chosen by a role string per entry point. The class keeps no
 * instance state, so the repository and engine are looked up on every call.
 */
package oracle.iam.request.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.util.AuthorizationServiceUtil;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.request.api.RequestInternalService;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.dataset.vo.Attribute;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.AccessDeniedException;
import oracle.iam.request.exception.BulkBeneficiariesAddException;
import oracle.iam.request.exception.BulkEntitiesAddException;
import oracle.iam.request.exception.InvalidRequestDataException;
import oracle.iam.request.exception.InvalidRequestException;
import oracle.iam.request.exception.NoRequestPermissionException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.plugins.PrePopulationAdapter;
import oracle.iam.request.plugins.RequestDataValidator;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.util.PluginUtils;
import oracle.iam.request.util.RequestAuthorizationUtil;
import oracle.iam.request.util.RequestUtil;
import oracle.iam.request.util.RequestValidationUtil;
import oracle.iam.request.vo.BasicRequest;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import oracle.iam.request.vo.RequestComment;
import oracle.iam.request.vo.RequestConstants;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.request.vo.RequestError;
import oracle.iam.request.vo.RequestHistory;
import oracle.iam.request.vo.RequestSearchCriteria;
import oracle.iam.request.vo.RequestStage;
import oracle.iam.request.vo.RequestStatusSummary;
import oracle.iam.request.vo.RequestTemplate;
import oracle.iam.request.vo.RequestTemplateAttribute;
import oracle.iam.request.vo.RequestTemplateSearchCriteria;

import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.sessions.Session;

/**
 * The request service of the server: requests are stored and read through the request repository,
 * moved through their stages by the request engine (which orchestrates their approval and
 * execution through the kernel), and checked by the data validators of their data sets. Templates
 * come from the request template service, initial values from the data sets' pre-population
 * adapters.
 */
public class RequestServiceImpl implements RequestService, RequestInternalService {

    /**
     * These names are compared with the stage names the repository stores. newRequest resolves
     * every stage except the initial one by name through stageKey, and the stage checks compare
     * getRequestStageNameFromKey results against these strings, so each must match the stored name
     * exactly.
     */
    private static final String STAGE_INITIALIZED = "Request Initialized";
    private static final String STAGE_CREATED = "Request Created";
    private static final String STAGE_DRAFT = "Request Draft Created";
    private static final String STAGE_CLOSED = "Request Closed";
    private static final String STAGE_WITHDRAWN = "Request Withdrawn";

    /** Stages after which a request is no longer pending and can no longer be closed. */
    private static final List<String> ENDED_STAGES = Arrays.asList(STAGE_CLOSED, STAGE_WITHDRAWN,
            "Request Completed", "Request Failed", "Request Partially Failed", "Request Approval Rejected",
            "Operation Approval Rejected", "Request Completed with Errors");

    /**
     * These scope strings are passed to the repository's search and count methods. The admin
     * search and count use REQUEST_ADMIN, the raised-for-me methods use REQUEST_BENEFICIARY, the
     * raised-by-me methods use REQUEST_CREATOR, and getRequestsForUser uses DELEGATED_ADMIN
     * together with the user argument.
     */
    private static final String REQUEST_ADMIN = "RequestAdmin";
    private static final String REQUEST_BENEFICIARY = "RequestBeneficiary";
    private static final String REQUEST_CREATOR = "RequestCreator";
    private static final String DELEGATED_ADMIN = "DelegatedAdmin";

    /**
     * Looked up on each call rather than kept in a field, so this class holds no state of its own.
     */
    private RequestRepository repository() {
        return RequestRepository.getInstance();
    }

    private RequestEngine engine() {
        return RequestEngine.getfeatureEngine();
    }

    /**
     * Read from the context's user details and may be null; checkMayAct and
     * getLoginUserAuthorizedRequestBeneficiaryIds guard the requester comparison against null.
     */
    private static String loginUserKey() {
        return (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
    }

    // ----- submission

    public String submitRequest(RequestData requestData) throws InvalidRequestException, InvalidRequestDataException,
            RequestServiceException, BulkBeneficiariesAddException, BulkEntitiesAddException {
        // Passes no requester key, while createRequest passes the caller's; after that both follow
        // the same path through submit.
        return submit(null, requestData);
    }

    public String createRequest(String requesterKey, RequestData requestData) throws RequestServiceException,
            InvalidRequestException, BulkEntitiesAddException, BulkBeneficiariesAddException,
            InvalidRequestDataException {
        return submit(requesterKey, requestData);
    }

    /**
     * Checks the data, stores the request at its initial stage, moves it to the created stage and
     * runs its orchestration (post-submission handlers, approval, execution).
     */
    private String submit(String requesterKey, RequestData requestData) throws InvalidRequestException,
            InvalidRequestDataException, RequestServiceException {
        // Rejected before any check or repository call, so nothing is stored for missing data.
        if (requestData == null) {
            throw new InvalidRequestException("No request data");
        }
        // The additional-attribute check runs before the data validators. An exception from either
        // stops submission before the repository write, so an invalid request is never stored.
        RequestUtil.validateAdditionalAttributes(requestData);
        validateRequestData(requestData);
        // The stored request comes back from the repository carrying the key and ID used by the
        // next steps.
        Request request = repository().createRequest(newRequest(requesterKey, requestData, STAGE_INITIALIZED));
        // The stage moves to created only once the request is stored, because the update works by
        // the stored request's key.
        RequestEngine.updateRequestStageAndStatus(request.getRequestKey(), STAGE_CREATED);
        // Orchestration starts after the created stage is set. An exception from it propagates
        // with the request already stored in that stage.
        engine().orchestrateRequest(request);
        // Callers get the string request ID, not the numeric key.
        return request.getRequestID();
    }

    /**
     * A new request of the data, with its requester, model and the given stage, linked to its
     * beneficiaries, entities and attributes.
     */
    private BasicRequest newRequest(String requesterKey, RequestData requestData, String stage)
            throws RequestServiceException {
        BasicRequest request = new BasicRequest(requestData);
        RequestUtil.fillRequesterAndModelName(requesterKey, request);
        // A bulk request is marked as a parent with the string "true".
        if (requestData.isBulkRequest()) {
            request.setIsParent("true");
        }
        // Links the beneficiaries, entities and template attributes taken from the data to the new
        // request before it is stored.
        request.updateBeneficiaries();
        request.updateEntities();
        request.updateTemplateAttributes();
        // The initial stage is assigned by the repository itself. Any other stage is resolved by
        // name through stageKey, which throws if the repository has no stage of that name.
        if (STAGE_INITIALIZED.equals(stage)) {
            repository().setInitialRequestStage(request);
        } else {
            request.setRequestStage(stageKey(stage));
        }
        // The status is the stage name. For example, a draft gets the key of the stage named
        // "Request Draft Created" and the status "Request Draft Created".
        request.setRequestStatus(stage);
        return request;
    }

    /**
     * Linear scan over the repository's stages; the first stage whose name equals the argument
     * gives the key. Matching is case-sensitive, and a name with no match throws instead of
     * returning a default.
     */
    private long stageKey(String stageName) throws RequestServiceException {
        for (RequestStage stage : repository().getRequestStages()) {
            if (stage.getStageName().equals(stageName)) {
                return stage.getStageKey();
            }
        }
        throw new RequestServiceException("No request stage " + stageName);
    }

    /**
     * Runs the additional data checks, then each data validator of the data sets of the request's
     * entities once, on the whole request data.
     */
    public void validateRequestData(RequestData requestData) throws InvalidRequestDataException,
            RequestServiceException {
        // The additional-data checks run before any plug-in validator, so their exception is
        // raised first.
        RequestValidationUtil.validateAdditionalRequestData(requestData);
        // Keyed by validator class name, so a validator class used by several data sets runs once,
        // in the order first met. For example, if entity 1's data set uses classes X and Y and
        // entity 2's uses X, the validators run as X then Y, each once.
        Map<String, RequestDataValidator> validators = new LinkedHashMap<String, RequestDataValidator>();
        // Top-level target entities are gathered first, then each beneficiary's entities; either
        // list may be null.
        if (requestData.getTargetEntities() != null) {
            for (RequestEntity entity : requestData.getTargetEntities()) {
                addValidators(validators, repository().getRequestDataSet(entity));
            }
        }
        if (requestData.getBeneficiaries() != null) {
            for (Beneficiary beneficiary : requestData.getBeneficiaries()) {
                // A beneficiary with no entities adds no validators.
                if (beneficiary.getTargetEntities() == null) {
                    continue;
                }
                for (RequestBeneficiaryEntity entity : beneficiary.getTargetEntities()) {
                    addValidators(validators, repository().getRequestDataSet(entity));
                }
            }
        }
        // Each validator gets the whole request data, not one entity. The first validator to throw
        // stops the rest.
        for (RequestDataValidator validator : validators.values()) {
            validator.validate(requestData);
        }
    }

    private static void addValidators(Map<String, RequestDataValidator> validators, RequestDataSet dataSet)
            throws RequestServiceException {
        for (RequestDataValidator validator : PluginUtils.getInstance().getDataValidatorPlugins(dataSet)) {
            // Only the first instance met of each class is kept; later instances of the same class
            // are dropped.
            if (!validators.containsKey(validator.getClass().getName())) {
                validators.put(validator.getClass().getName(), validator);
            }
        }
    }

    // ----- data sets and models

    /** Takes the request model name and the entity type, as its callers pass them. */
    @Deprecated
    public RequestDataSet getRequestDataSet(String modelName, String entityType) throws RequestServiceException {
        // This deprecated overload goes through the engine, while the entity-based overloads ask
        // the repository.
        return engine().getRequestDataSet(modelName, entityType);
    }

    public RequestDataSet getRequestDataSet(RequestEntity entity) throws RequestServiceException {
        return repository().getRequestDataSet(entity);
    }

    public RequestDataSet getRequestDataSet(RequestBeneficiaryEntity beneficiary) throws RequestServiceException {
        return repository().getRequestDataSet(beneficiary);
    }

    @Deprecated
    public String getRequestDataSetName(String modelName, String entityType) throws RequestServiceException {
        // The repository is given null as its third argument.
        return repository().getRequestDataSetName(modelName, entityType, null);
    }

    public String getRequestDataSetName(RequestEntity entity) throws RequestServiceException {
        return repository().getRequestDataSetName(entity);
    }

    public String getRequestDataSetName(RequestBeneficiaryEntity beneficiary) throws RequestServiceException {
        return repository().getRequestDataSetName(beneficiary);
    }

    public RequestModel getModel(String modelName) throws RequestServiceException {
        return engine().getRequestModel(modelName);
    }

    /** The model of the entity type (request type) and operation (sub type). */
    public RequestModel getRequestModel(String requesttype, String requestSubType) throws RequestServiceException {
        return RequestUtil.getInstance().getRequestModel(requesttype, requestSubType);
    }

    public List<String> getModelNames() throws RequestServiceException {
        return repository().getModelNames();
    }

    public List<String> getAllModelNames() throws RequestServiceException {
        return repository().getAllModelNames();
    }

    /** The names of the models whose entity type is the given one. */
    public List<String> getModelNames(String modelType) throws RequestServiceException {
        // One repository model lookup per name. A null model or a null modelType never matches, so
        // a null modelType gives an empty list.
        List<String> names = new ArrayList<String>();
        for (String name : repository().getAllModelNames()) {
            RequestModel model = repository().getRequestModel(name);
            if (model != null && modelType != null && modelType.equals(model.getEntityType())) {
                names.add(name);
            }
        }
        return names;
    }

    /**
     * A new template service per call; no template state is shared between calls.
     */
    private static RequestTemplateServiceImpl templates() {
        return new RequestTemplateServiceImpl();
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public List<String> getTemplateNames() throws RequestServiceException {
        return templates().getTemplateNames(null);
    }

    /** The request model the template is based on. */
    @Deprecated
    public RequestModel getModelForTemplate(String templateName) throws RequestServiceException {
        return engine().getRequestModel(templates().getTemplate(templateName).getRequestModelName());
    }

    /**
     * The named data set of the request's model as its requester sees it: without the attributes
     * only an approver may see.
     */
    @Deprecated
    public RequestDataSet getRestrictedDataSet(String requestId, String datasetName) throws RequestServiceException {
        // Takes the first data set whose name matches, entity data sets before beneficiary ones,
        // following the order of dataSetsOf. A null name picks the first data set of the request.
        Request request = repository().getRequest(requestId);
        RequestDataSet dataSet = null;
        for (RequestDataSet candidate : dataSetsOf(request)) {
            if (datasetName == null || datasetName.equals(candidate.getName())) {
                dataSet = candidate;
                break;
            }
        }
        // Also reached when the request has no entities at all, since the candidate list is then
        // empty.
        if (dataSet == null) {
            throw new RequestServiceException("No data set " + datasetName + " in request " + requestId);
        }
        // Removal goes through the iterators, which is what lets entries be dropped during the
        // loop without a ConcurrentModificationException. Boolean.TRUE.equals treats a null flag
        // as not approver-only, so those entries stay.
        Iterator<AttributeReference> references = dataSet.getAttributeReference().iterator();
        while (references.hasNext()) {
            if (Boolean.TRUE.equals(references.next().isApproverOnly())) {
                references.remove();
            }
        }
        Iterator<Attribute> attributes = dataSet.getAttribute().iterator();
        while (attributes.hasNext()) {
            if (Boolean.TRUE.equals(attributes.next().isApproverOnly())) {
                attributes.remove();
            }
        }
        return dataSet;
    }

    /**
     * One entry per entity, in entity order; entities that share a data set give repeated entries.
     */
    private List<RequestDataSet> dataSetsOf(Request request) throws RequestServiceException {
        List<RequestDataSet> dataSets = new ArrayList<RequestDataSet>();
        if (request.getTargetEntities() != null) {
            for (RequestEntity entity : request.getTargetEntities()) {
                dataSets.add(repository().getRequestDataSet(entity));
            }
        }
        if (request.getBeneficiaries() != null) {
            for (Beneficiary beneficiary : request.getBeneficiaries()) {
                if (beneficiary.getTargetEntities() != null) {
                    for (RequestBeneficiaryEntity entity : beneficiary.getTargetEntities()) {
                        dataSets.add(repository().getRequestDataSet(entity));
                    }
                }
            }
        }
        return dataSets;
    }

    @Deprecated
    public RequestTemplate getTemplate(String templateName) throws RequestServiceException {
        return templates().getTemplate(templateName);
    }

    /**
     * The templates the logged-in user may use: those granted to no role, and those granted to a
     * role the user has.
     */
    @Deprecated
    @SuppressWarnings("unchecked")
    public List<String> getTemplateNamesForSelf() throws RequestServiceException {
        // Collects the entity IDs of the logged-in user's role memberships, with false passed as
        // getUserMemberships' second argument.
        Set<String> userRoles = new HashSet<String>();
        try {
            for (Role role : Platform.getService(RoleManager.class).getUserMemberships(loginUserKey(), false)) {
                userRoles.add(role.getEntityId());
            }
        } catch (Exception e) {
            RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new RequestServiceException(e.getMessage(), e);
        }
        List<String> names = new ArrayList<String>();
        // Searches with no criteria and no options, then asks for each template's granted roles
        // separately.
        for (RequestTemplate template : (List<RequestTemplate>) templates().searchTemplates(null, null)) {
            List<String> granted = templates().getGrantedRolesWithTemplate(template.getTemplateKey());
            // For example, a template granted to no role is listed; one granted to roles A and B
            // is listed for a user with B; one granted only to A is not listed for a user with C.
            if (granted.isEmpty() || !Collections.disjoint(granted, userRoles)) {
                names.add(template.getTemplateName());
            }
        }
        return names;
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public List<RequestTemplate> getRequestTemplates(RequestTemplateSearchCriteria searchCriteria,
            Set<String> responseColumns, Map<String, Object> options) throws RequestServiceException {
        return templates().searchTemplates(searchCriteria, options);
    }

    /**
     * The initial values that the pre-population adapters of the data set give, by attribute name.
     */
    public Serializable prePopulate(String requestId, RequestDataSet bean, RequestData requestdata)
            throws RequestServiceException {
        return prePopulatedValues(bean, requestdata);
    }

    private static HashMap<String, Serializable> prePopulatedValues(RequestDataSet dataSet, RequestData requestData)
            throws RequestServiceException {
        // Gives one entry per attribute reference that has an adapter; references without one are
        // left out. If two references share a name, the later value replaces the earlier.
        HashMap<String, Serializable> values = new HashMap<String, Serializable>();
        for (AttributeReference reference : dataSet.getAttributeReference()) {
            // The adapter is looked up from the reference's configured adapter, the data set and
            // the attribute name; a null result means no adapter, and that attribute is skipped.
            PrePopulationAdapter adapter = PluginUtils.getInstance().getPrePopulateAdapterPlugin(
                    reference.getPrePopAdapter(), dataSet, reference.getName());
            if (adapter != null) {
                values.put(reference.getName(), adapter.prepopulate(requestData));
            }
        }
        return values;
    }

    /** Sets the attributes of the entity that the data set's adapters pre-populate. */
    public RequestEntity prePopulate(RequestEntity bean, RequestDataSet dataset, RequestData requestdata)
            throws RequestServiceException {
        // Merges the adapter values into the entity. For example, with entity data Dept=A and
        // adapter values Dept=B and Location=C, Dept is set to B and Location is added as a String
        // attribute.
        HashMap<String, Serializable> values = prePopulatedValues(dataset, requestdata);
        // A null entity data list is replaced by an empty one so that new attributes can be added.
        if (bean.getEntityData() == null) {
            bean.setEntityData(new ArrayList<RequestEntityAttribute>());
        }
        for (Map.Entry<String, Serializable> value : values.entrySet()) {
            RequestEntityAttribute attribute = null;
            // The loop has no break, so if several attributes share the name, the last one is
            // updated.
            for (RequestEntityAttribute existing : bean.getEntityData()) {
                if (existing.getName().equals(value.getKey())) {
                    attribute = existing;
                }
            }
            if (attribute == null) {
                attribute = new RequestEntityAttribute(value.getKey(), value.getValue(), RequestEntityAttribute.TYPE.String);
                bean.getEntityData().add(attribute);
            } else {
                attribute.setValue(value.getValue());
            }
        }
        return bean;
    }

    /** Sets the attributes of the beneficiary's entity that the data set's adapters pre-populate. */
    public RequestBeneficiaryEntity prePopulate(RequestBeneficiaryEntity bean, RequestDataSet dataset,
            RequestData requestdata) throws RequestServiceException {
        // Same merge as the entity overload: a matching attribute's value is replaced and a
        // missing one is added as a String attribute.
        HashMap<String, Serializable> values = prePopulatedValues(dataset, requestdata);
        if (bean.getEntityData() == null) {
            bean.setEntityData(new ArrayList<RequestBeneficiaryEntityAttribute>());
        }
        for (Map.Entry<String, Serializable> value : values.entrySet()) {
            RequestBeneficiaryEntityAttribute attribute = null;
            // With duplicate names, the last matching attribute is the one updated.
            for (RequestBeneficiaryEntityAttribute existing : bean.getEntityData()) {
                if (existing.getName().equals(value.getKey())) {
                    attribute = existing;
                }
            }
            if (attribute == null) {
                attribute = new RequestBeneficiaryEntityAttribute(value.getKey(), value.getValue(),
                        RequestBeneficiaryEntityAttribute.TYPE.String);
                bean.getEntityData().add(attribute);
            } else {
                attribute.setValue(value.getValue());
            }
        }
        return bean;
    }

    public Serializable prePopulate(String requestId, String modelName, RequestDataSet bean, RequestData requestdata)
            throws RequestServiceException {
        return prePopulatedValues(bean, requestdata);
    }

    // ----- reading requests

    public Request getBasicRequestData(String requestId) throws RequestServiceException, NoRequestPermissionException {
        // Returns a copy made by cloneRequest, while getCompleteRequestData returns the
        // repository's object itself. The cast requires the stored request to be a BasicRequest.
        return ((BasicRequest) repository().getRequest(requestId)).cloneRequest();
    }

    public Request getCompleteRequestData(String requestId) throws RequestServiceException,
            NoRequestPermissionException {
        return repository().getRequest(requestId);
    }

    public Request getRequest(Long requestKey) throws RequestServiceException {
        // Unboxing means a null key throws NullPointerException before the repository is reached.
        return repository().getRequest(requestKey.longValue());
    }

    public List<Request> getChildRequests(String parentRequestId) throws RequestServiceException,
            NoRequestPermissionException {
        // Returns the child list the stored request holds; getRequestStatusSummary allows it to be
        // null or empty.
        return repository().getRequest(parentRequestId).getChildRequests();
    }

    public List<Request> getDependentRequests(String requestId) throws RequestServiceException,
            NoRequestPermissionException {
        return engine().getDependentRequests(requestId);
    }

    @SuppressWarnings("unchecked")
    public List<RequestHistory> getRequestHistory(String requestId) throws RequestServiceException {
        // The ID is turned into the numeric key because history rows are matched on requestKey.
        // Every matching RequestHistory row is read through the persistence session and copied
        // into a new list.
        Long requestKey = repository().getRequest(requestId).getRequestKey();
        Session session = Platform.getToplinkSession();
        return new ArrayList<RequestHistory>(session.readAllObjects(RequestHistory.class,
                new ExpressionBuilder().get("requestKey").equal(requestKey)));
    }

    /**
     * How many of the request's child requests are in each status; a request without children
     * counts itself.
     */
    public RequestStatusSummary[] getRequestStatusSummary(String requestId) throws RequestServiceException {
        // For example, children with statuses Completed, Failed and Completed give [Completed: 2,
        // Failed: 1], in first-seen order thanks to the LinkedHashMap. A request with no children
        // gives one summary of its own status with count 1.
        Request request = repository().getRequest(requestId);
        List<Request> requests = request.getChildRequests();
        if (requests == null || requests.isEmpty()) {
            requests = Collections.singletonList(request);
        }
        Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
        for (Request counted : requests) {
            Integer count = counts.get(counted.getRequestStatus());
            counts.put(counted.getRequestStatus(), count == null ? 1 : count + 1);
        }
        List<RequestStatusSummary> summaries = new ArrayList<RequestStatusSummary>();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            summaries.add(new RequestStatusSummary(count.getKey(), count.getValue()));
        }
        return summaries.toArray(new RequestStatusSummary[summaries.size()]);
    }

    public RequestError getRequestError(String requestId) throws RequestServiceException {
        return repository().getRequestError(requestId);
    }

    public List<String> getRequestStageNames() throws RequestServiceException {
        return repository().getRequestStageNames();
    }

    public List<RequestStage> getRequestStages() throws RequestServiceException {
        return repository().getRequestStages();
    }

    // ----- search

    public List<Request> search(RequestSearchCriteria searchCriteria, Set<String> responseColumns,
            HashMap<String, Object> options) throws RequestServiceException {
        // The admin scope string chooses which requests the repository searches.
        return repository().search(searchCriteria, responseColumns, options, REQUEST_ADMIN);
    }

    public long getSearchResultCount(RequestSearchCriteria criteria) throws RequestServiceException {
        return repository().getSearchResultCount(criteria, REQUEST_ADMIN);
    }

    public List<Request> getRequestsRaisedForMe(RequestSearchCriteria searchCriteria, Set<String> cols,
            HashMap<String, Object> options) throws RequestServiceException {
        return repository().search(searchCriteria, cols, options, REQUEST_BENEFICIARY);
    }

    public List<Request> getRequestsRaisedByMe(RequestSearchCriteria searchCriteria, Set<String> cols,
            HashMap<String, Object> options) throws RequestServiceException {
        return repository().search(searchCriteria, cols, options, REQUEST_CREATOR);
    }

    public long getNumberOfRequestsRaisedForMe(RequestSearchCriteria criteria) throws RequestServiceException {
        return repository().getSearchResultCount(criteria, REQUEST_BENEFICIARY);
    }

    public long getNumberOfRequestsRaisedByMe(RequestSearchCriteria criteria) throws RequestServiceException {
        return repository().getSearchResultCount(criteria, REQUEST_CREATOR);
    }

    public List<Request> getRequestsForUser(String user, RequestSearchCriteria criteria,
            HashMap<String, Object> options) throws RequestServiceException {
        // No response columns are passed; the user goes to the repository as the extra argument of
        // the delegated-admin scope.
        return repository().search(criteria, null, options, DELEGATED_ADMIN, user);
    }

    public List<Request> getCertificationRequests(String certificationId, RequestSearchCriteria criteria,
            HashMap<String, Object> options) throws RequestServiceException {
        return repository().getCertificationRequests(certificationId, criteria, options);
    }

    public long getNumberOfRequestsCreatedByUser(long userId, RequestSearchCriteria searchCriteria)
            throws RequestServiceException {
        return repository().getNumberOfRequestsCreatedByUser(userId, searchCriteria);
    }

    public long getNumberOfRequestsCreatedForUser(long userId, RequestSearchCriteria searchCriteria)
            throws RequestServiceException {
        return repository().getNumberOfRequestsCreatedForUser(userId, searchCriteria);
    }

    // ----- comments

    public void addRequestComment(String requestId, RequestComment comment) throws RequestServiceException {
        // The comment is stored by the repository under the request ID, with no check here.
        repository().addRequestComment(requestId, comment);
    }

    public List<RequestComment> getRequestComments(String requestId) throws RequestServiceException {
        return repository().getRequestComments(requestId);
    }

    public List<RequestComment> getRequestComments(String requestId, RequestComment.TYPE type)
            throws RequestServiceException {
        return repository().getRequestComments(requestId, type);
    }

    /** The middle argument narrows the comments as the repository's does (their task). */
    public List<RequestComment> getRequestComments(String requestId, String beneficiaryId, RequestComment.TYPE type)
            throws RequestServiceException {
        return repository().getRequestComments(requestId, beneficiaryId, type);
    }

    // ----- stages and status

    /**
     * Only the requester or a system administrator may withdraw, and only while the request's stage
     * allows it; child requests are withdrawn with their parent.
     */
    public void withdrawRequest(String requestId) throws RequestServiceException, AccessDeniedException {
        // The cast is needed for isRequestWithdrawAllowed. The actor check comes before the stage
        // check, so a user who may not act gets AccessDeniedException whatever the stage.
        BasicRequest request = (BasicRequest) repository().getRequest(requestId);
        checkMayAct(request);
        // Whether withdrawal is allowed is decided by the request itself, given the full list of
        // stages.
        if (!request.isRequestWithdrawAllowed(repository().getRequestStages())) {
            throw new RequestServiceException("Request " + requestId + " cannot be withdrawn in its stage "
                    + repository().getRequestStageNameFromKey(request.getRequestStage()));
        }
        if (request.getChildRequests() != null) {
            for (Request child : request.getChildRequests()) {
                // Children already in an ended stage are skipped, so their final stage and status
                // are kept.
                if (ENDED_STAGES.contains(repository().getRequestStageNameFromKey(child.getRequestStage()))) {
                    continue;
                }
                // Children are withdrawn before their parent, each through its own stage update.
                RequestEngine.updateRequestStageAndStatus(child.getRequestKey(), STAGE_WITHDRAWN);
            }
        }
        RequestEngine.updateRequestStageAndStatus(request.getRequestKey(), STAGE_WITHDRAWN);
    }

    /**
     * Only the requester or a system administrator may close a request, and only one that has not
     * ended.
     */
    public void closeRequest(String requestId) throws RequestServiceException, AccessDeniedException {
        Request request = repository().getRequest(requestId);
        checkMayAct(request);
        // For example, a request in "Request Completed" throws, while one in "Request Created" is
        // moved to closed. Unlike withdrawRequest, child requests are not touched.
        String stage = repository().getRequestStageNameFromKey(request.getRequestStage());
        if (ENDED_STAGES.contains(stage)) {
            throw new RequestServiceException("Request " + requestId + " cannot be closed in its stage " + stage);
        }
        RequestEngine.updateRequestStageAndStatus(request.getRequestKey(), STAGE_CLOSED);
    }

    /**
     * The requester match is tried first. A null login key never matches the requester and falls
     * through to the system-administrator check with null.
     */
    private static void checkMayAct(Request request) throws AccessDeniedException {
        String loginUserKey = loginUserKey();
        if (loginUserKey != null && loginUserKey.equals(request.getRequesterKey())) {
            return;
        }
        if (AuthorizationServiceUtil.subjectHasSysAdminRole(loginUserKey)) {
            return;
        }
        throw new AccessDeniedException("User " + loginUserKey + " may not act on request "
                + request.getRequestID());
    }

    public void updateRequestStatus(String requestId, String status) throws RequestServiceException {
        // The ID is resolved to the numeric key. Only the status is changed here, while
        // updateRequestStageAndStatus goes through the request engine.
        repository().updateRequestStatus(repository().getRequest(requestId).getRequestKey(), status);
    }

    public void updateRequestStageAndStatus(String requestId, String stage) throws RequestServiceException {
        RequestEngine.updateRequestStageAndStatus(repository().getRequest(requestId).getRequestKey(), stage);
    }

    public void updateRequestWithError(String requestId, String error) throws RequestServiceException {
        // The repository takes the numeric key as a string.
        repository().updateRequestWithError(String.valueOf(repository().getRequest(requestId).getRequestKey()), error);
    }

    public void setDependsOnRequest(String requestId, String dependsOnRequestId) throws RequestServiceException {
        // Both IDs go to the repository as given, without being resolved to keys.
        repository().updateDependsOnRequest(requestId, dependsOnRequestId);
    }

    public void updateRequestEventID(String requestId, long eventId) throws RequestServiceException {
        repository().updateRequestEventID(repository().getRequest(requestId).getRequestKey(), eventId);
    }

    /**
     * Lets the request's orchestration go on from the event it waits in.
     */
    public void resumeOrchestration(String requestId) throws RequestServiceException {
        // The orchestration and event IDs come from the stored request. The event is completed
        // with an empty EventResult.
        Request request = repository().getRequest(requestId);
        OrchestrationEngine orchestrationEngine = Platform.getService(OrchestrationEngine.class);
        try {
            orchestrationEngine.setEventResult(request.getOrchID(), request.getEventID(), new EventResult());
        } catch (Exception e) {
            // Any failure from the orchestration engine is logged at SEVERE and wrapped in a
            // RequestServiceException.
            RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new RequestServiceException(e);
        }
    }

    /**
     * Starts the provide-information process of the configuration for the request, kept with the
     * request as a pending approval.
     */
    public void invokeProvideInformationWorkflow(String requestId) throws RequestServiceException {
        // A null or empty process name is rejected before the request is read.
        String composite = Platform.getConfiguration().getBPELConfig().getDefaultProvideInformationComposite();
        if (composite == null || composite.length() == 0) {
            throw new RequestServiceException("No provide-information process is configured");
        }
        // The approval is started for the request's numeric key with the configured process.
        ApprovalPolicyManager.getInstance().initiateApproval(repository().getRequest(requestId).getRequestKey(),
                composite);
    }

    // ----- changing request data

    public void updateRequestData(String requestId, List<RequestBeneficiaryEntity> beneficiariesToProcess,
            List<RequestEntity> entitiesToProcess) throws RequestServiceException, InvalidRequestDataException {
        // Each list is optional, and a null list skips both its check and its update. Beneficiary
        // data is written before the entity list is checked, so an entity check failure is raised
        // after the beneficiary update.
        if (beneficiariesToProcess != null) {
            RequestValidationUtil.validateAdditionalDataInBeneficiaryEntities(beneficiariesToProcess);
            repository().updateBeneficiaryData(requestId, beneficiariesToProcess);
        }
        if (entitiesToProcess != null) {
            RequestValidationUtil.validateAdditionalDataInTargetEntites(entitiesToProcess);
            repository().updateEntityData(requestId, entitiesToProcess);
        }
    }

    public void updateRequestData(String requestId, List<RequestBeneficiaryEntity> addedUsers,
            List<RequestEntity> users, List<RequestTemplateAttribute> attributes)
            throws RequestServiceException, InvalidRequestDataException {
        // The beneficiary and entity data are handled first; the additional attributes are checked
        // and stored only if that step does not throw.
        updateRequestData(requestId, addedUsers, users);
        if (attributes != null) {
            RequestValidationUtil.validateAdditionalRequestAttributes(attributes);
            repository().updateAdditionalAttributes(requestId, attributes);
        }
    }

    public void updateApproverOnlyData(String requestId, List<RequestBeneficiaryEntity> users,
            List<RequestEntity> entities) throws RequestServiceException {
        // Passed straight to the repository, without the additional-data checks that
        // updateRequestData runs.
        repository().updateRequestWithApproverData(requestId, users, entities);
    }

    // ----- drafts

    public String saveDraftRequest(RequestData requestData) throws RequestServiceException {
        // No validation or actor check is made here. The draft is stored at the draft stage with
        // no requester key passed.
        Request request = repository().createRequest(newRequest(null, requestData, STAGE_DRAFT));
        return request.getRequestID();
    }

    public void updateDraftRequest(String requestId, RequestData requestData) throws RequestServiceException {
        // The actor check comes before the stage check, so the same AccessDeniedException rules as
        // withdrawRequest apply.
        Request existing = repository().getRequest(requestId);
        checkMayAct(existing);
        String stage = repository().getRequestStageNameFromKey(existing.getRequestStage());
        if (!STAGE_DRAFT.equals(stage)) {
            throw new RequestServiceException("Request " + requestId + " is not a draft: its stage is " + stage);
        }
        // A fresh request is built from the new data at the draft stage and handed to the
        // repository under the existing ID.
        repository().updateDraftRequest(requestId, newRequest(null, requestData, STAGE_DRAFT));
    }

    /**
     * Only the requester or a system administrator may delete a draft, and only a request in the
     * draft stage.
     */
    public void deleteDraftRequest(String requestId) throws RequestServiceException {
        // The actor check runs first, then the draft-stage check, before anything is deleted.
        Request request = repository().getRequest(requestId);
        checkMayAct(request);
        String stage = repository().getRequestStageNameFromKey(request.getRequestStage());
        if (!STAGE_DRAFT.equals(stage)) {
            throw new RequestServiceException("Request " + requestId + " is not a draft: its stage is " + stage);
        }
        repository().deleteDraftRequest(requestId);
    }

    public void submitDraftRequest(String requestId, RequestData requestData) throws InvalidRequestException,
            InvalidRequestDataException, RequestServiceException, BulkBeneficiariesAddException,
            BulkEntitiesAddException {
        // The data is checked as in submit before updateDraftRequest, so invalid data fails before
        // the actor and draft-stage checks run.
        if (requestData == null) {
            throw new InvalidRequestException("No request data");
        }
        RequestUtil.validateAdditionalAttributes(requestData);
        validateRequestData(requestData);
        // Stores the new data and enforces the actor and draft-stage rules. The request is then
        // read again so that the stage change and orchestration use the stored request's key.
        updateDraftRequest(requestId, requestData);
        Request request = repository().getRequest(requestId);
        // Moves the draft to the created stage and starts orchestration, in the same order as
        // submit.
        RequestEngine.updateRequestStageAndStatus(request.getRequestKey(), STAGE_CREATED);
        engine().orchestrateRequest(request);
    }

    // ----- account requests and authorization

    public boolean isAccountRequestPending(String userKey, String target) throws RequestServiceException {
        // True when at least one pending provisioning request is found.
        return !getPendingAccountRequests(userKey, target).isEmpty();
    }

    /**
     * The requests that have not ended and provision the application instance to the user.
     */
    @SuppressWarnings("unchecked")
    public List<Request> getPendingAccountRequests(String userKey, String targetEntityKey)
            throws RequestServiceException {
        Session session = Platform.getToplinkSession();
        // Reads every request with a beneficiary whose key equals userKey; the ended-stage and
        // provisioning filters are applied afterwards, in memory.
        List<Request> requests = session.readAllObjects(BasicRequest.class,
                new ExpressionBuilder().anyOf("beneficiaries").get("beneficiaryKey").equal(userKey));
        List<Request> pending = new ArrayList<Request>();
        for (Request request : requests) {
            // One stage-name lookup per request read. Requests in an ended stage are never counted
            // as pending.
            if (ENDED_STAGES.contains(repository().getRequestStageNameFromKey(request.getRequestStage()))) {
                continue;
            }
            if (provisions(request, userKey, targetEntityKey)) {
                pending.add(request);
            }
        }
        return pending;
    }

    private static boolean provisions(Request request, String userKey, String targetEntityKey) {
        // A match needs all four: the beneficiary key equals userKey, the entity type is an
        // application instance, the operation is "PROVISION", and the entity key equals
        // targetEntityKey. The equals calls are made on userKey and targetEntityKey, so both must
        // be non-null.
        for (Beneficiary beneficiary : request.getBeneficiaries()) {
            if (!userKey.equals(beneficiary.getBeneficiaryKey()) || beneficiary.getTargetEntities() == null) {
                continue;
            }
            for (RequestBeneficiaryEntity entity : beneficiary.getTargetEntities()) {
                if (OIMType.ApplicationInstance.getValue().equals(entity.getEntityType())
                        && "PROVISION".equals(entity.getOperation())
                        && targetEntityKey.equals(entity.getEntityKey())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The logged-in user may submit unless the authorization checks refuse the requester.
     */
    public boolean isLoginUserAuthorizedToSubmitRequest(RequestData requestData) throws RequestServiceException {
        try {
            // The request built here is never stored; it only carries the login user as requester
            // and the model name into the authorization checks.
            BasicRequest request = new BasicRequest(requestData);
            RequestUtil.fillRequesterAndModelName(loginUserKey(), request);
            RequestAuthorizationUtil.performAuthorizationChecks(requestData, request,
                    engine().getRequestModel(request.getRequestModelName()));
            return true;
        } catch (RequestServiceException e) {
            // A RequestServiceException is a service failure and is passed on. Any other exception
            // counts as a refusal: it is logged at INFO and the method returns false.
            throw e;
        } catch (Exception e) {
            RequestLogger.LOGGER.log(Level.INFO, e.getMessage(), e);
            return false;
        }
    }

    /**
     * The beneficiaries of the request the logged-in user may act for: all of them for its requester
     * or a system administrator, else the user alone if a beneficiary.
     */
    public List<String> getLoginUserAuthorizedRequestBeneficiaryIds(String requestId)
            throws RequestServiceException {
        Request request = repository().getRequest(requestId);
        String loginUserKey = loginUserKey();
        // For example, the requester sees every beneficiary key, while a user who is neither
        // requester nor administrator gets only their own key if they are a beneficiary, else an
        // empty list.
        boolean all = (loginUserKey != null && loginUserKey.equals(request.getRequesterKey()))
                || AuthorizationServiceUtil.subjectHasSysAdminRole(loginUserKey);
        List<String> ids = new ArrayList<String>();
        if (request.getBeneficiaries() != null) {
            for (Beneficiary beneficiary : request.getBeneficiaries()) {
                // The equals call is made on the beneficiary key, so a beneficiary with a null key
                // is not expected when the actor does not see all beneficiaries.
                if (all || beneficiary.getBeneficiaryKey().equals(loginUserKey)) {
                    ids.add(beneficiary.getBeneficiaryKey());
                }
            }
        }
        return ids;
    }

    /** The tracking ID of the request's preventive (SoD) scan, kept as its additional attribute; null when none ran. */
    public String getRequestPreventiveScanId(String requestId) throws RequestServiceException {
        Request request = repository().getRequest(requestId);
        if (request.getAdditionalAttributes() != null) {
            for (RequestTemplateAttribute attribute : request.getAdditionalAttributes()) {
                // The first attribute with the tracking-ID name and a non-null value wins. Its
                // value is turned into text with String.valueOf.
                if (RequestConstants.SODCHECK_TRACKING_ID.equals(attribute.getName()) && attribute.getValue() != null) {
                    return String.valueOf(attribute.getValue());
                }
            }
        }
        return null;
    }
}
