package oracle.iam.request.repository;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import javax.xml.bind.JAXBContext;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AuthorizationService;
import oracle.iam.platform.tx.OIMTransactionCallback;
import oracle.iam.platform.tx.OIMTransactionCallbackWithoutResult;
import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.resources.LRB;
import oracle.iam.request.vo.BasicRequest;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestComment;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.request.vo.RequestHistory;

import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;
import org.springframework.transaction.TransactionStatus;

/**
 * This class handles persistence and retrieval of Request related information
 * from the backend
 */
public class RequestRepository {

    private static final String THIS_CLASS_NAME = RequestRepository.class.getName();
    private static final String JAXB_REQ_MODEL_PACKAGE = "oracle.iam.request.model.vo";
    private static final String JAXB_REQ_DATASET_PACKAGE = "oracle.iam.request.dataset.vo";
    private static final String JAXB_REQ_PAYLOAD_PACKAGE = "oracle.iam.request.payload.jaxb";

    private static final String REQUEST_STAGES = "RequestStages";

    /**
     * This is resolved once, when the single instance is constructed.
     */
    private AuthorizationService authzService =
        Platform.getService(AuthorizationService.class);

    private static final String REQUEST_MODEL_NAMES = "requestModelNames";
    private static final String REQUEST_ALL_MODEL_NAMES = "allRequestModelNames";

    public static final String ENTITY_NAME = "${entity-name}";
    
    private static final String META_DATA_STORE_LOCATION = "/custom/metadata/";

    private static RequestRepository instance;
    
    /**
     * The single instance is created lazily. The unsynchronized check skips the lock once the
     * instance exists, and the check inside the lock keeps two threads from both creating one.
     */
    public static RequestRepository getInstance() {
    	if (null != instance)
    		return instance;
    	synchronized(RequestRepository.class) {
    		if (null == instance) {
    			instance = new RequestRepository();
    		}
    	}
    	return instance;
    }

    private JAXBContext historyJAXBContext = null;
    private JAXBContext modelJAXBContext = null;
    private JAXBContext datasetJAXBContext = null;
    private JAXBContext payloadJAXBContext = null;

    /**
     * Gets the the Unit of Work which will be used for Read / Write operations
     */
    private static UnitOfWork getUnitOfWork(final Session session) {
        // This reuses a unit of work already active on the session, so the writes here join it. A
        // new unit of work is acquired only when none is active.
        UnitOfWork work = session.getActiveUnitOfWork();
        if (work == null) {
            work = session.acquireUnitOfWork();
        }

        return work;
    }

    public Request createRequest(final Request request) throws RequestServiceException {

        final List<RequestEntity> targetEntities = request.getTargetEntities();
        final List<List<RequestEntityAttribute>> entAttributes = new ArrayList<List<RequestEntityAttribute>>();

        // Get request key

        OIMTransactionManager txManager =
            Platform.getOIMTransactionManager();
        // Every transaction in this class sets the same propagation value on the manager right
        // before execute.
        txManager.setPropagationBehavior(3);

        Request requestClone =
            txManager.execute(new OIMTransactionCallback<Request>() {

                @Override
                public Request process(TransactionStatus txStatus) throws Throwable {
                    

                        if (targetEntities != null) {
                            for (RequestEntity reqEnt : targetEntities) {
                                entAttributes.add(reqEnt.getEntityData());
                            }
                        }

                        try {
                        Session session = Platform.getToplinkSession();
                        UnitOfWork work = getUnitOfWork(session);

                            BasicRequest requestClone =
                                (BasicRequest)work.registerObject(request);                  
                            
                            // The creation date is set on the registered clone before the flush,
                            // so it is part of the insert and replaces any date the caller set.
                            requestClone.setCreationDate(new Date(System.currentTimeMillis()));
                            work.writeChanges();                       

                        return requestClone;

                        } catch (Exception e) {
                        // The transaction is marked rollback-only before the wrapped exception
                        // leaves the callback, so nothing written in it is kept.
                        txStatus.setRollbackOnly();

                        RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050200");
                        RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050",
                                                 new Serializable[] { e });
                        String errorCode = "IAM-2050200";
                        RequestServiceException requestServiceException =
                            new RequestServiceException(errorCode,
                                                        LRB.DEFAULT.getString(errorCode),
                                                        null, e);
                        throw requestServiceException;

                    }

                }

            });

        // The key is read only after the first transaction has written the registered clone, and
        // the request ID below is derived from it. For example, key 1234 gives the request ID
        // "1234".
        long requestKey = requestClone.getRequestKey();

        // Without a request ID the generated request key becomes the ID
        if (request.getRequestID() == null) {
            // The propagation value is set again before the second transaction runs.
            txManager.setPropagationBehavior(3);

            requestClone =
                    txManager.execute(new OIMTransactionCallback<Request>() {

                        @Override
                        public Request process(TransactionStatus txStatus) throws Throwable {
                            try {
                               Session session = Platform.getToplinkSession();
                               UnitOfWork work = getUnitOfWork(session);	 
                               work = getUnitOfWork(session);                               
                               BasicRequest requestClone = (BasicRequest)work.registerObject(request);             
                               requestClone.setRequestID(String.valueOf(requestKey));                             
                               work.writeChanges();                              
                               return requestClone;                           
                            } catch (Exception e) {
                                // The failing key is passed as a message parameter, so the logged
                                // and thrown text names the request whose ID could not be set.
                                txStatus.setRollbackOnly();
                                Serializable[] params = { requestKey };
                                RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050201",
                                                         params);
                                params = new Serializable[] { e };
                                RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050",
                                                         params);
                                params = new Serializable[] { requestKey };
                                String errorCode = "IAM-2050201";
                                RequestServiceException requestServiceException =
                                    new RequestServiceException(errorCode,
                                                                LRB.DEFAULT.getString(errorCode,
                                                                                  params),
                                                                params, e);
                                throw requestServiceException;
                            }
                        }
                    });
        }

        // Rebuild the target entities on the returned clone, copying MLS data
        if (targetEntities != null && targetEntities.size() > 0) {
            requestClone.setTargetEntities(new ArrayList<RequestEntity>());
            for (RequestEntity ent : targetEntities) {
                populateTargetEntitiesWithMLSMaps(requestClone, ent);
                    	
                    
            }
        }

        return requestClone;
    }

    
    

	/**
     * Delete draft request along with its history and comments
     *
     * @param requestId
     */
    public void deleteDraftRequest(final String requestId) {
        final String methodName = "deleteDraftRequest";
        RequestLogger.LOGGER.entering(THIS_CLASS_NAME, methodName);
        OIMTransactionManager txManager =
            Platform.getOIMTransactionManager();
        txManager.setPropagationBehavior(3);
        txManager.execute(new OIMTransactionCallback() {

            public Object process(TransactionStatus txStatus) throws Throwable {
                try {

                    Session session = Platform.getToplinkSession();
                    ExpressionBuilder builder = new ExpressionBuilder();

                    // Draft requests are looked up by request ID here, and their history and
                    // comments are looked up by the request's key.
                    Expression expression = builder.get("reqID").equal(requestId);
                    BasicRequest request =
                        (BasicRequest)session.readObject(BasicRequest.class, expression);

                    // This exception is thrown inside the try, so it reaches the catch below and
                    // is wrapped again under IAM-2050250.
                    if (request == null) {
                        Serializable[] params = { requestId };
                        RequestLogger.LOGGER.log(Level.SEVERE,
                                                 LRB.DEFAULT.getString("IAM-2050076",
                                                                   params),
                                                 params);
                        RequestServiceException requestServiceException =
                            new RequestServiceException("IAM-2050076",
                                                        LRB.DEFAULT.getString("IAM-2050076",
                                                                          params),
                                                        params);
                        throw requestServiceException;
                    }

                    UnitOfWork work = getUnitOfWork(session);

                    builder = new ExpressionBuilder();

                    expression = builder.get("requestKey").equal(request.getRequestKey());
                    List<RequestHistory> lstRequestHistory =
                        session.readAllObjects(RequestHistory.class, expression);

                    // History and comments are removed in the same unit of work before the request
                    // itself, so all of them are committed or rolled back together. An empty or
                    // null list skips its delete.
                    if (null != lstRequestHistory && !lstRequestHistory.isEmpty()) {
                        RequestLogger.LOGGER.log(Level.FINE,
                                                 "Deleting history " +
                                                 " for request id " +
                                                 requestId);
                        work.deleteAllObjects(lstRequestHistory);
                        lstRequestHistory = null;
                    }
                    builder = new ExpressionBuilder();

                    expression = builder.get("requestKey").equal(request.getRequestKey());
                    List<RequestComment> lstRequestComment =
                        session.readAllObjects(RequestComment.class, expression);

                    if (null != lstRequestComment && !lstRequestComment.isEmpty()) {
                        RequestLogger.LOGGER.log(Level.FINE,
                                                 "Deleting comment" +
                                                 " for request id " +
                                                 requestId);
                        work.deleteAllObjects(lstRequestComment);
                        lstRequestComment = null;
                    }

                    RequestLogger.LOGGER.log(Level.FINE,
                                             "About to delete entire request child " +
                                             " for request id " +
                                             requestId);
                   
                    // This uses commit rather than writeChanges, which ends the unit of work after
                    // the request and its children are deleted.
                    work.deleteObject(request);
                    work.commit();
                    RequestLogger.LOGGER.log(Level.FINE,
                                             "Deleted entire request heirarchy " +
                                             " for request id " +
                                             requestId);
                    return null;
                } catch (Exception e) {
                    txStatus.setRollbackOnly();
                    Serializable[] params = { requestId };
                    String errorCode = "IAM-2050250";
                    RequestServiceException requestServiceException =
                        new RequestServiceException(errorCode,
                                                    LRB.DEFAULT.getString(errorCode,
                                                                      params),
                                                    params, e);
                    RequestLogger.LOGGER.log(Level.SEVERE, errorCode, params);
                    params = new Serializable[] { e };
                    RequestLogger.LOGGER.log(Level.SEVERE, errorCode, params);
                    RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage());

                    throw requestServiceException;
                }
            }
        });

        RequestLogger.LOGGER.exiting(THIS_CLASS_NAME, methodName);
    }

    /**
     * Update existing draft request with newly specified request
     *
     * @param requestId
     * @param updatedRequest
     * @return Request
     * @throws RequestServiceException
     */
    public Request updateDraftRequest(final String requestId,
                                      final Request updatedRequest) throws RequestServiceException {
        final String methodName = "updateDraftRequest";
        RequestLogger.LOGGER.entering(THIS_CLASS_NAME, methodName);
        final List<RequestEntity> targetEntities = updatedRequest.getTargetEntities();
        final List<List<RequestEntityAttribute>> entAttributes = new ArrayList<List<RequestEntityAttribute>>();
        OIMTransactionManager txManager =
            Platform.getOIMTransactionManager();
        txManager.setPropagationBehavior(3);
        Request clonedRequest =
            txManager.execute(new OIMTransactionCallback<Request>() {

                public Request process(TransactionStatus txStatus) throws Throwable {
                    try {
                        if (targetEntities != null) {
                                for (RequestEntity reqEnt : targetEntities) {
                                    entAttributes.add(reqEnt.getEntityData());
                                }
                            }
                            Session session = Platform.getToplinkSession();
                            ExpressionBuilder builder =
                                new ExpressionBuilder();

                            Expression expression =
                                builder.get("reqID").equal(requestId);
                            BasicRequest requestOriginal =
                                (BasicRequest)session.readObject(BasicRequest.class,
                                                                 expression);

                        // A missing draft ends the update before anything is registered in the
                        // unit of work. The exception is then wrapped under IAM-2050211 by the
                        // catch below.
                        if (requestOriginal == null) {
                            Serializable[] params = { requestId };
                            RequestLogger.LOGGER.log(Level.SEVERE,
                                                         LRB.DEFAULT.getString("IAM-2050076",
                                                                           params),
                                                         params);
                            RequestServiceException requestServiceException =
                                    new RequestServiceException("IAM-2050076",
                                                                LRB.DEFAULT.getString("IAM-2050076",
                                                                                  params),
                                                                params);
                            throw requestServiceException;
                        }

                            UnitOfWork work = getUnitOfWork(session);

                        // Deletes are flushed before inserts, so the rows dropped when the
                        // collections are cleared below are removed before the replacement rows
                        // are written in the same flush.
                        work.setShouldPerformDeletesFirst(true);
                            RequestLogger.LOGGER.log(Level.FINE,
                                                     "Registering request id " +
                                                     requestId +
                                                     " in unit of work");
                            BasicRequest request =
                                (BasicRequest)work.registerObject(requestOriginal);
                        RequestLogger.LOGGER.log(Level.FINE,
                                                     "Registered successfully request id " +
                                                     requestId +
                                                     " in unit of work , updating values");
                        // Scalar fields are copied with no null checks, so a null in the update,
                        // such as a null creation date, overwrites the stored value.
                        request.setBeneficiaryType(updatedRequest.getBeneficiaryType());
                        request.setRequestModelName(updatedRequest.getRequestModelName());
                            request.setIsParent(updatedRequest.isParent());
                            request.setJustification(updatedRequest.getJustification());
                            request.setExecutionDate(updatedRequest.getExecutionDate());
                        request.setCreationDate(updatedRequest.getCreationDate());

                        RequestLogger.LOGGER.log(Level.FINE,
                                                 "Deleting beneficiary , target Entity data , approval data, template attribute data for request id " +
                                                 requestId);
                            List<Beneficiary> lstRequestBeneficiary =
                                request.getBeneficiaries();
                        // Each collection is cleared here and refilled below only when the update
                        // holds a non-empty one. A null or empty collection in the update
                        // therefore leaves the stored collection cleared rather than unchanged.
                        if (lstRequestBeneficiary != null &&
                            !lstRequestBeneficiary.isEmpty()) {
                                request.setBeneficiaries(null);
                                lstRequestBeneficiary = null;
                        }
                            List<RequestEntity> lstTargetEntity =
                                request.getTargetEntities();
                        if (lstTargetEntity != null &&
                            !lstTargetEntity.isEmpty()) {
                                request.setTargetEntities(null);
                                lstTargetEntity = null;
                        }
                            if (request.getApprovalData() != null &&
                                !request.getApprovalData().isEmpty()) {
                                request.setApprovalData(null);
                        }
                            if (request.getTemplateAttributes() != null &&
                                !request.getTemplateAttributes().isEmpty()) {
                            request.setTemplateAttributes(null);
                        }
                        RequestLogger.LOGGER.log(Level.FINE,
                                                 "updating with new beneficiary , target Entity data , approval data, template attribute data for request id " +
                                                 requestId);
                           if (updatedRequest.getBeneficiaries() != null &&
                                !updatedRequest.getBeneficiaries().isEmpty()) {
                                request.setBeneficiaries(updatedRequest.getBeneficiaries());
                        }
                        if (updatedRequest.getTargetEntities() != null &&
                            !updatedRequest.getTargetEntities().isEmpty()) {
                                request.setTargetEntities(updatedRequest.getTargetEntities());
                        }
                        if (updatedRequest.getTemplateAttributes() != null &&
                            !updatedRequest.getTemplateAttributes().isEmpty()) {
                                request.setTemplateAttributes(updatedRequest.getTemplateAttributes());
                            }
                             if (updatedRequest.getApprovalData() != null &&
                            !updatedRequest.getApprovalData().isEmpty()) {
                                request.setApprovalData(updatedRequest.getApprovalData());
                        }
                            // These are called only after all four collections have been replaced,
                            // and before the flush.
                            request.updateBeneficiaries();
                            request.updateEntities();
                            request.updateTemplateAttributes();
                            work.writeChanges();
                        RequestLogger.LOGGER.log(Level.FINE,
                                                 "updation done succesfully for request id " +
                                                 requestId);
                        return request;
                    } catch (Exception e) {
                        // This rolls back the whole update, including the cleared collections, so
                        // a failure leaves the stored draft as it was.
                        txStatus.setRollbackOnly();
                        Serializable[] params = { requestId };
                        RequestLogger.LOGGER.log(Level.SEVERE,
                                                 LRB.DEFAULT.getString("IAM-2050211",
                                                                   params),
                                                 params);
                        RequestServiceException requestServiceException =
                            new RequestServiceException("IAM-2050211",
                                                        LRB.DEFAULT.getString("IAM-2050211",
                                                                          params),
                                                        params, e);
                        params = new Serializable[] { e };
                        RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050",
                                                 params);
                        RequestLogger.LOGGER.log(Level.SEVERE,
                                                 "The detailed exception is " +
                                                 e.getMessage());
                        throw requestServiceException;
                    }
                }
            });
        // Rebuild the target entities on the returned clone, copying MLS data
        if (targetEntities != null && targetEntities.size() > 0) {
            clonedRequest.setTargetEntities(new ArrayList<RequestEntity>());
            for (RequestEntity ent : targetEntities) {
                populateTargetEntitiesWithMLSMaps(clonedRequest, ent);
            }
        }

        RequestLogger.LOGGER.exiting(THIS_CLASS_NAME, methodName);
        return clonedRequest;
    }
    
    /**
     * Copies one caller entity onto the request as a new entity and appends it. The request's
     * target entity list must already be non-null; both callers set a new empty list first. The
     * copy keeps the subtype, type, operation, key and attributes, and links each attribute back
     * to the new entity.
     */
    private void populateTargetEntitiesWithMLSMaps(Request requestClone, RequestEntity entity) {
    	RequestEntity cloneEntity = new RequestEntity();
    	cloneEntity.setEntitySubType(entity.getEntitySubType());
    	cloneEntity.setEntityType(entity.getEntityType());
    	cloneEntity.setOperation(entity.getOperation());
    	cloneEntity.setEntityKey(entity.getEntityKey());
    	cloneEntity.setRequest((BasicRequest)requestClone);
    	List<RequestEntityAttribute> attributes = entity.getEntityData();
    	List<RequestEntityAttribute> copiedAttributes = new ArrayList<RequestEntityAttribute>();
    	
    	List<RequestEntityAttribute> additionalAttributes = entity.getAdditionalEntityData();
    	List<RequestEntityAttribute> copiedAddnlAttributes = new ArrayList<RequestEntityAttribute>();
    	
    	for (RequestEntityAttribute attribute : attributes) {
    		RequestEntityAttribute newAttribute = new RequestEntityAttribute(attribute.getName(), attribute.getValue(), attribute.getType());
    		// Values and action are copied only for multi-valued attributes; single-valued
    		// attributes carry only name, value and type here.
    		if (attribute.isMultiValued()) {
    			newAttribute.setMultiValued(attribute.isMultiValued());
    			newAttribute.setValues(attribute.getValues());
    			newAttribute.setAction(attribute.getAction());
    		} 
    		newAttribute.setEntity(cloneEntity);
    		newAttribute.setMasked(attribute.isMasked());
    		// The MLS default and map are copied only when the attribute is flagged MLS.
    		if (attribute.isMLS()) {
    			newAttribute.setMLS(true);
    			newAttribute.setDefaultMLSValue(attribute.getDefaultMLSValue());
    			newAttribute.setMlsMap(attribute.getMlsMap());
    		}
    		
    		// Child attributes are copied only when hasChild is set, and the child list must then
    		// be non-null. Children keep name, value, type, masking and MLS data, and point to the
    		// new parent attribute, not to the entity.
    		if (attribute.hasChild()) {
    			newAttribute.setHasChild(true);
    			newAttribute.setAction(attribute.getAction());
    			newAttribute.setRowKey(attribute.getRowKey());
    			List<RequestEntityAttribute> childAttributes = attribute.getChildAttributes();
    			List<RequestEntityAttribute> newChildAttributes = new ArrayList<RequestEntityAttribute>();
    			for (RequestEntityAttribute childAttribute : childAttributes) {
    				RequestEntityAttribute newChildAttribute = new RequestEntityAttribute(childAttribute.getName(), childAttribute.getValue(), childAttribute.getType());
    				newChildAttribute.setParentAttribute(newAttribute);
    		    	newChildAttribute.setMasked(childAttribute.isMasked());
    				if (childAttribute.isMLS()) {
    					newChildAttribute.setMLS(true);
    					newChildAttribute.setDefaultMLSValue(childAttribute.getDefaultMLSValue());
    					newChildAttribute.setMlsMap(childAttribute.getMlsMap());   
    					
    				}
    				
    				newChildAttributes.add(newChildAttribute);
    			}
    			newAttribute.setChildAttributes(newChildAttributes);
    		}
    		
    		copiedAttributes.add(newAttribute);
    	}
    	// Additional attributes keep only name, value and type. Masking, MLS, multi-value and
    	// child data are not carried over.
    	for (RequestEntityAttribute attribute : additionalAttributes) {
    		RequestEntityAttribute newAttribute = new RequestEntityAttribute(attribute.getName(), attribute.getValue(), attribute.getType());
    		newAttribute.setEntity(cloneEntity);
    		
    		copiedAddnlAttributes.add(newAttribute);
    	}
    	cloneEntity.setEntityData(copiedAttributes);
    	cloneEntity.setAdditionalEntityData(copiedAddnlAttributes);
    	requestClone.getTargetEntities().add(cloneEntity);
    	
    	
    }
    
    /**
     * The stage name is used as the status as well.
     */
    public void updateRequestStageAndStatus(long reqKey, String stage) throws RequestServiceException {
        updateRequestStageAndStatus(reqKey, stage, stage);
    }

    public void updateRequestStageAndStatus(final long reqKey, final String stage, final String status) 
                throws RequestServiceException {

        OIMTransactionManager txManager = 
            Platform.getOIMTransactionManager();
        txManager.setPropagationBehavior(3);

        txManager.execute(new OIMTransactionCallbackWithoutResult() {
            @Override
            public void processWithoutResult(TransactionStatus txStatus)
                throws Throwable {
                try {
                    Session session = Platform.getToplinkSession();
                    // the request is queried for "tracking" purpose
                    ExpressionBuilder builder = new ExpressionBuilder();

                    Expression expression =
                        builder.get("reqKey").equal(reqKey);
                    UnitOfWork work = getUnitOfWork(session);

                    // When no request has this key, the read returns null and the next call
                    // throws. That exception is caught below and reported as IAM-2050202.
                    BasicRequest request =
                        (BasicRequest)work.readObject(BasicRequest.class,
                                                      expression);

                    //set stage Key and request status
                    long stageKey = getRequestStageKeyByName(stage);
                    request.setRequestStage(stageKey);
                    request.setRequestStatus(status);

                    // The end date is set only for these two exact, case-sensitive stage names. A
                    // null stage fails here and is also reported as IAM-2050202.
                    if (stage.equals("Request Withdrawn") || 
                        stage.equals("Request Closed")) {
                        request.setEndDate(new Date(System.currentTimeMillis()));
                    } 

                    work.writeChanges();

                } catch (Exception e) {
                    // The logged message and the thrown exception both carry the request key as
                    // their parameter.
                    txStatus.setRollbackOnly();
                    Serializable[] params = { reqKey };
                    RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050202",
                                             params);
                    params = new Serializable[] { e };
                    RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050",
                                             params);
                    String errorCode = "IAM-2050202";
                    params = new Serializable[] { reqKey };

                    RequestServiceException requestServiceException =
                        new RequestServiceException(errorCode,
                                                    LRB.DEFAULT.getString(errorCode,
                                                                      params),
                                                    params, e);

                    throw requestServiceException;
                }
            }

        });

     }
}
