/*
 * Stores, reads and updates requests and their history, comments, beneficiaries and entities
 * through TopLink sessions, and loads request models and datasets from MDS. Most writes run in a
 * callback given to the OIM transaction manager, usually in a new transaction: they read or
 * register objects in the session's active unit of work, call writeChanges, and on failure mark
 * the transaction rollback-only and throw a RequestServiceException. Models, datasets, schemas,
 * stage lists and model-name lists are kept in the platform Cache. Datasets are deep-copied by
 * serialization before being handed out. Searches join caller criteria with permission filters
 * that also exclude direct operations.
 */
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
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.Iterator;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import oracle.iam.platform.pluginframework.PluginException;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.pluginframework.PluginRegistry;
import oracle.iam.platform.utils.cache.Cache;
import oracle.iam.request.dataset.vo.Attribute;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.plugins.RequestDatasetNameProvider;
import oracle.iam.request.util.RequestUtil;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MOReference;
import oracle.mds.core.MetadataNotFoundException;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.SessionOptions;
import oracle.mds.query.Condition;
import oracle.mds.query.ConditionFactory;
import oracle.mds.query.DocumentQuery;
import oracle.mds.query.DocumentResult;
import oracle.mds.query.ElementCondition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.QueryFactory;
import oracle.mds.query.QueryItem;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;
import java.sql.Connection;
import java.sql.SQLException;
import javax.sql.DataSource;
import oracle.iam.request.history.jaxb.RequestHistoryType;
import oracle.iam.request.vo.RequestStage;
import org.eclipse.persistence.queries.ReadObjectQuery;
import org.springframework.transaction.TransactionDefinition;
import org.xml.sax.SAXParseException;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Set;
import java.util.Vector;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.request.vo.RequestSearchCriteria;
import oracle.mds.query.AttributeCondition;
import org.eclipse.persistence.queries.ReadAllQuery;
import java.util.Map;
import oracle.iam.exception.OIMServiceException;
import oracle.iam.platform.authopss.api.AuthorizationResult;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.spi.CertificationContextResolver;
import oracle.iam.platform.authopss.util.AuthorizationServiceUtil;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.vo.EventWarnings;
import oracle.iam.platform.kernel.vo.OrchestrationStep;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.platform.workflowservice.vo.WorkflowInstance;
import oracle.iam.request.exception.AccessDeniedException;
import oracle.iam.request.impl.RequestEngine;
import oracle.iam.request.vo.ApprovalData;
import oracle.iam.request.vo.RequestError;
import org.eclipse.persistence.queries.ReportQuery;
import org.eclipse.persistence.sessions.DatabaseRecord;
import oracle.iam.request.exception.NoRequestPermissionException;
import oracle.iam.request.tasklist.vo.TLApproverOnlyData;
import oracle.iam.request.tasklist.vo.TLRequestField;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import static oracle.iam.request.impl.RequestLogger.LOGGER;
import javax.xml.bind.MarshalException;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import oracle.iam.request.vo.RequestTemplateAttribute;

/**
 * This class handles persistence and retrieval of Request related information
 * from the backend
 */
public class RequestRepository {

    /**
     * Class name passed to the logger's entering and exiting calls, so trace records of
     * deleteDraftRequest and updateDraftRequest name this class.
     */
    private static final String THIS_CLASS_NAME = RequestRepository.class.getName();
    private static final String JAXB_REQ_MODEL_PACKAGE = "oracle.iam.request.model.vo";
    private static final String JAXB_REQ_DATASET_PACKAGE = "oracle.iam.request.dataset.vo";
    private static final String JAXB_REQ_PAYLOAD_PACKAGE = "oracle.iam.request.payload.jaxb";

    private static final String REQUEST_STAGES = "RequestStages";

    /**
     * Authorization service fetched once, when the singleton is built;
     * checkViewRequestAuthorization asks it whether the logged-in user may view another user's
     * requests.
     */
    private AuthorizationService authzService =
        Platform.getService(AuthorizationService.class);

    private static final String REQUEST_MODEL_NAMES = "requestModelNames";
    private static final String REQUEST_ALL_MODEL_NAMES = "allRequestModelNames";

    /**
     * Placeholder that a generic request model's dataset reference may contain;
     * getRequestDataSetName looks for the same literal text and replaces it with the entity type
     * to form the dataset name.
     */
    public static final String ENTITY_NAME = "${entity-name}";
    
    /**
     * Root folder for new dataset documents: addRequestDataSet builds the same path, followed by
     * an optional entity folder and then the dataset name with .xml.
     */
    private static final String META_DATA_STORE_LOCATION = "/custom/metadata/";

    /**
     * Single shared instance, created on the first getInstance call; every caller then shares its
     * lazily built JAXB contexts.
     */
    private static RequestRepository instance;
    
    /**
     * The unlocked null check lets later calls return without synchronizing; the second check
     * inside the class lock stops a thread that waited on the lock from replacing the instance
     * another thread has just created.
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
    /**
     * Built on the first model read in getRequestModel and reused for later reads; each read still
     * creates its own unmarshaller from it.
     */
    private JAXBContext modelJAXBContext = null;
    /**
     * Built on the first dataset read in getRequestDataSetFromMDS and reused afterwards;
     * createDocument does not use it and builds a context of its own on each call.
     */
    private JAXBContext datasetJAXBContext = null;
    private JAXBContext payloadJAXBContext = null;

    /**
     * Gets the the Unit of Work which will be used for Read / Write operations
     */
    private static UnitOfWork getUnitOfWork(final Session session) {
        // An active unit of work on the session is reused, so reads, registrations and deletes
        // made in one transaction callback all go into the same one; a new one is acquired only
        // when none is active.
        UnitOfWork work = session.getActiveUnitOfWork();
        if (work == null) {
            work = session.acquireUnitOfWork();
        }

        return work;
    }

    /**
     * Inserts the request in its own transaction and returns the unit-of-work clone, not the
     * argument. When the caller set no request ID, a second new transaction stores the generated
     * key as the ID, so a request given key 1234 gets ID "1234". The returned clone's target
     * entities are then replaced by detached copies made from the caller's entities.
     */
    public Request createRequest(final Request request) throws RequestServiceException {

        // The caller's entity list is held here because the clone's entity list is swapped out at
        // the end and rebuilt from these originals.
        final List<RequestEntity> targetEntities = request.getTargetEntities();
        final List<List<RequestEntityAttribute>> entAttributes = new ArrayList<List<RequestEntityAttribute>>();

        // Get request key

        OIMTransactionManager txManager =
            Platform.getOIMTransactionManager();
        // Propagation 3 is Spring's PROPAGATION_REQUIRES_NEW: the insert commits or rolls back in
        // a transaction of its own, apart from any transaction the caller is in. The setting is
        // made before each execute call.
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

                            // registerObject gives back the working copy that the unit of work
                            // tracks; the creation date and, later, the request key are read from
                            // this copy, not from the caller's object.
                            BasicRequest requestClone =
                                (BasicRequest)work.registerObject(request);                  
                            
                            // The creation time is always stamped here from the clock, so any
                            // creation date on the incoming request is replaced.
                            requestClone.setCreationDate(new Date(System.currentTimeMillis()));
                            // writeChanges issues the insert now, inside the running transaction,
                            // so the clone's request key can be read once execute returns; the
                            // commit itself happens at the end of the transaction.
                            work.writeChanges();                       

                        return requestClone;

                        } catch (Exception e) {
                        // Marks the new transaction for rollback so the partial insert is undone,
                        // then rethrows as IAM-2050200 with the original exception as the cause.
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

        // Key given to the inserted row; it is used below as the request ID when the caller
        // supplied none.
        long requestKey = requestClone.getRequestKey();

        // Without a request ID the generated request key becomes the ID
        if (request.getRequestID() == null) {
            // A second new transaction, so the ID update commits separately from the insert; if it
            // fails, the inserted row stays and only this update is rolled back.
            txManager.setPropagationBehavior(3);

            requestClone =
                    txManager.execute(new OIMTransactionCallback<Request>() {

                        @Override
                        public Request process(TransactionStatus txStatus) throws Throwable {
                            try {
                               Session session = Platform.getToplinkSession();
                               UnitOfWork work = getUnitOfWork(session);	 
                               work = getUnitOfWork(session);                               
                               // The caller's original object is registered again in this unit of
                               // work, and the ID is set on the resulting clone, which replaces
                               // the first transaction's clone as the method's result.
                               BasicRequest requestClone = (BasicRequest)work.registerObject(request);             
                               // The numeric key becomes the textual ID; for example, key 1234
                               // gives ID "1234".
                               requestClone.setRequestID(String.valueOf(requestKey));                             
                               work.writeChanges();                              
                               return requestClone;                           
                            } catch (Exception e) {
                                txStatus.setRollbackOnly();
                                // The key appears in both the logged and the thrown message, so a
                                // failure can be matched to the row that was inserted without an
                                // ID.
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
            // A fresh empty list replaces the clone's entities, so the copies appended by
            // populateTargetEntitiesWithMLSMaps are the only entries and keep the caller's order.
            requestClone.setTargetEntities(new ArrayList<RequestEntity>());
            for (RequestEntity ent : targetEntities) {
                // Each copy keeps the multi-valued, masked, MLS and child data of the caller's
                // entity; populateTargetEntitiesWithMLSMaps decides which fields are carried over.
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
        // Deletion runs in a new transaction. The request is found by reqID; its history rows and
        // its comments, each found by a separate query on its request key, are deleted; then the
        // request itself is deleted and the unit of work is committed. Any failure, including an
        // unknown ID, reaches the caller as IAM-2050250.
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

                    // Found through the session, not the unit of work; the instance is later
                    // handed to the unit of work's deleteObject.
                    Expression expression = builder.get("reqID").equal(requestId);
                    BasicRequest request =
                        (BasicRequest)session.readObject(BasicRequest.class, expression);

                    // An unknown ID raises IAM-2050076 here, but the catch below wraps it, so
                    // callers receive IAM-2050250 with this exception as the cause.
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
                    // History is matched on the numeric requestKey of the request that was found,
                    // not on the textual ID the caller passed.
                    List<RequestHistory> lstRequestHistory =
                        session.readAllObjects(RequestHistory.class, expression);

                    // A null or empty result skips the delete, so a draft with no history or no
                    // comments is still removed.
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
                   
                    // The request is deleted after its history and comments have been queued for
                    // deletion in the same unit of work.
                    work.deleteObject(request);
                    // Unlike the other writers, which call writeChanges, this commits the unit of
                    // work itself inside the transaction callback.
                    work.commit();
                    RequestLogger.LOGGER.log(Level.FINE,
                                             "Deleted entire request heirarchy " +
                                             " for request id " +
                                             requestId);
                    return null;
                } catch (Exception e) {
                    // The rollback undoes all the queued deletes. The code is logged with the
                    // request ID, then with the exception, then the exception message is logged on
                    // its own.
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
        // Replaces a stored draft's fields and child collections with those of updatedRequest in a
        // new transaction, and returns the unit-of-work clone. Scalar fields are copied as given.
        // Beneficiaries, target entities, template attributes and approval data are cleared, then
        // set from updatedRequest when it has entries. Any failure, including an unknown ID,
        // reaches the caller as IAM-2050211.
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
                            // The stored draft is read through the session and then registered
                            // below, so the changes are made on a tracked clone rather than on the
                            // session's own instance.
                            BasicRequest requestOriginal =
                                (BasicRequest)session.readObject(BasicRequest.class,
                                                                 expression);

                        // Thrown inside the try, so the catch below rewraps it as IAM-2050211 with
                        // this IAM-2050076 exception as the cause.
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

                        // Tells the unit of work to send deletes before inserts when it writes, so
                        // rows of the cleared collections are removed before rows of the
                        // replacement collections are added.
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
                        // Scalar fields are copied from updatedRequest without any null check.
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
                        // The beneficiaries replaced below may come back with the same keys: the
                        // stored ones leave the shared cache, so those are taken as new.
                        if (requestOriginal.getBeneficiaries() != null) {
                            for (Beneficiary stored : requestOriginal.getBeneficiaries()) {
                                session.getIdentityMapAccessor().removeFromIdentityMap(stored);
                            }
                        }
                        // Each stored collection is nulled only when it has entries, and each is
                        // set again below only when updatedRequest supplies a non-empty list; so
                        // an empty or null list in updatedRequest leaves that collection cleared.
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
                            // Called after every collection is in place and before writeChanges,
                            // so whatever these calls change on the clone is included in the same
                            // write.
                            request.updateBeneficiaries();
                            request.updateEntities();
                            request.updateTemplateAttributes();
                            // Deletes and inserts reach the database here, in the order set above;
                            // a failure rolls back and leaves the stored draft as it was.
                            work.writeChanges();
                        RequestLogger.LOGGER.log(Level.FINE,
                                                 "updation done succesfully for request id " +
                                                 requestId);
                        return request;
                    } catch (Exception e) {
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
            // As in createRequest, the returned clone gets detached copies of the caller's target
            // entities in place of the attached ones.
            clonedRequest.setTargetEntities(new ArrayList<RequestEntity>());
            for (RequestEntity ent : targetEntities) {
                populateTargetEntitiesWithMLSMaps(clonedRequest, ent);
            }
        }

        RequestLogger.LOGGER.exiting(THIS_CLASS_NAME, methodName);
        return clonedRequest;
    }
    
    /**
     * Appends a detached copy of entity to requestClone's target list. The copy carries type,
     * subtype, operation and key; each data attribute with its masked, multi-valued, MLS and one
     * level of child data; and each additional attribute with name, value and type only. The
     * target list must already exist; createRequest and updateDraftRequest set a fresh one first.
     */
    private void populateTargetEntitiesWithMLSMaps(Request requestClone, RequestEntity entity) {
    	RequestEntity cloneEntity = new RequestEntity();
    	cloneEntity.setEntitySubType(entity.getEntitySubType());
    	cloneEntity.setEntityType(entity.getEntityType());
    	cloneEntity.setOperation(entity.getOperation());
    	cloneEntity.setEntityKey(entity.getEntityKey());
    	// The copy points back to the clone cast to BasicRequest, so requestClone must be of that
    	// class.
    	cloneEntity.setRequest((BasicRequest)requestClone);
    	List<RequestEntityAttribute> attributes = entity.getEntityData();
    	List<RequestEntityAttribute> copiedAttributes = new ArrayList<RequestEntityAttribute>();
    	
    	List<RequestEntityAttribute> additionalAttributes = entity.getAdditionalEntityData();
    	List<RequestEntityAttribute> copiedAddnlAttributes = new ArrayList<RequestEntityAttribute>();
    	
    	// Both getEntityData and getAdditionalEntityData are looped over directly, so an entity
    	// must carry non-null lists for both, even when they are empty.
    	for (RequestEntityAttribute attribute : attributes) {
    		RequestEntityAttribute newAttribute = new RequestEntityAttribute(attribute.getName(), attribute.getValue(), attribute.getType());
    		// Values and action are carried over only for multi-valued attributes; a single-valued
    		// one keeps just the value passed to the constructor.
    		if (attribute.isMultiValued()) {
    			newAttribute.setMultiValued(attribute.isMultiValued());
    			newAttribute.setValues(attribute.getValues());
    			newAttribute.setAction(attribute.getAction());
    		} 
    		newAttribute.setEntity(cloneEntity);
    		newAttribute.setMasked(attribute.isMasked());
    		// MLS attributes carry over their default MLS value and MLS map from the original;
    		// other attributes get neither.
    		if (attribute.isMLS()) {
    			newAttribute.setMLS(true);
    			newAttribute.setDefaultMLSValue(attribute.getDefaultMLSValue());
    			newAttribute.setMlsMap(attribute.getMlsMap());
    		}
    		
    		// Only direct children are copied. Each child gets name, value, type, masked and MLS
    		// data and a link to the new parent, but no link to the entity and no children of its
    		// own.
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
    	// Additional attributes keep only name, value and type plus the entity link; the masked,
    	// MLS and multi-valued flags are not carried over.
    	for (RequestEntityAttribute attribute : additionalAttributes) {
    		RequestEntityAttribute newAttribute = new RequestEntityAttribute(attribute.getName(), attribute.getValue(), attribute.getType());
    		newAttribute.setEntity(cloneEntity);
    		
    		copiedAddnlAttributes.add(newAttribute);
    	}
    	cloneEntity.setEntityData(copiedAttributes);
    	cloneEntity.setAdditionalEntityData(copiedAddnlAttributes);
    	// The copy is appended, so calling this once per original entity rebuilds the list in the
    	// originals' order.
    	requestClone.getTargetEntities().add(cloneEntity);
    	
    	
    }
    
    /**
     * The stage name is used as the status too. For example, "Request Closed" sets both stage and
     * status to that text and, being a closing stage, also sets the end date.
     */
    public void updateRequestStageAndStatus(long reqKey, String stage) throws RequestServiceException {
        updateRequestStageAndStatus(reqKey, stage, stage);
    }

    /**
     * Sets the stage and status of the request with this key in a new transaction. The stage name
     * is turned into a key through the cached stage list, and a name not in that list gives key 1.
     * The Withdrawn and Closed stages, compared case-sensitively, also stamp the end date with the
     * current time.
     */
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

                    // Reading through the unit of work returns a registered clone, so the setters
                    // below are written out by writeChanges.
                    BasicRequest request =
                        (BasicRequest)work.readObject(BasicRequest.class,
                                                      expression);

                    //set stage Key and request status
                    long stageKey = getRequestStageKeyByName(stage);
                    // getRequestStageKeyByName returns 1 for a name not in the stage list, so an
                    // unknown stage name is stored as key 1 rather than rejected.
                    request.setRequestStage(stageKey);
                    request.setRequestStatus(status);

                    if (stage.equals("Request Withdrawn") || 
                        stage.equals("Request Closed")) {
                        request.setEndDate(new Date(System.currentTimeMillis()));
                    } 

                    work.writeChanges();

                } catch (Exception e) {
                    // Any failure rolls back and surfaces as IAM-2050202. This includes a key with
                    // no request: the read gives null and the first setter throws.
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

    /**
     * Updates the status of the request with the given key in its own transaction.
     *
     * @param reqKey
     * @param status
     * @throws RequestServiceException
     */
    public void updateRequestStatus(final Long reqKey, final String status)
            throws RequestServiceException {

        // Only the status changes; the stage and end date are left as stored. A missing key or a
        // write failure rolls back and surfaces as IAM-2050137.
        OIMTransactionManager txManager = Platform.getOIMTransactionManager();
        // 3: run in a new transaction
        txManager.setPropagationBehavior(3);
        txManager.execute(new OIMTransactionCallbackWithoutResult() {
            @Override
            public void processWithoutResult(TransactionStatus transactionStatus) throws Throwable {
                try {
                    Session session = Platform.getToplinkSession();
                    ExpressionBuilder builder = new ExpressionBuilder();
                    Expression expression = builder.get("reqKey").equal(reqKey);
                    UnitOfWork work = getUnitOfWork(session);
                    // Read through the unit of work, so the returned clone is tracked and the new
                    // status is written by writeChanges.
                    BasicRequest request = (BasicRequest) work.readObject(BasicRequest.class, expression);
                    request.setRequestStatus(status);
                    work.writeChanges();
                } catch (Exception e) {
                    transactionStatus.setRollbackOnly();
                    Serializable[] params = {reqKey};
                    RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050137", params);
                    params = new Serializable[]{e};
                    RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
                    params = new Serializable[]{reqKey};
                    throw new RequestServiceException("IAM-2050137",
                            LRB.DEFAULT.getString("IAM-2050137",
                                    params),
                            params, e);
                }
            }
        });
    }

    /**
     * Retrieves Request Model
     *
     * @param modelName
     * @return
     * @throws RequestServiceException
     */
    public RequestModel getRequestModel(String modelName) throws RequestServiceException {
        // Models come from the cache, keyed by model name. On a miss, every MDS document holding a
        // request-model element is read until one's name attribute matches; that one is
        // unmarshalled, cached and returned. If none matches, the result is null. Read or parse
        // failures surface as IAM-2050011.
        RequestModel reqModel = null;
        Cache cache = Cache.getInstance();
        reqModel = (RequestModel) cache.getFromCache(modelName);
        if (reqModel == null) {
            MDSInstance mdsInstance = Platform.getMDSInstance();
            // A new MDS session with read-committed isolation is created for this lookup only.
            MDSSession sess = mdsInstance.createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);

            QueryItem tag = new QueryItem("http://www.oracle.com/schema/oim/request", "request-model");
            ElementCondition elementcondition = ConditionFactory.createElementCondition(tag);
            NameCondition filecondition = ConditionFactory.createNameCondition("/", "%", true);
            // The query selects documents by name pattern and by containing a request-model
            // element in the request schema namespace; model names are compared only after each
            // document is loaded.
            Condition condition = filecondition.and(elementcondition);

            DocumentQuery docQuery = QueryFactory.createDocumentQuery(mdsInstance, condition);
            Iterator<DocumentResult> results = docQuery.execute();
            // Loaded once, before the loop. When the XSD cannot be loaded this is null, models are
            // read without validation, and warning IAM-2050100 is logged.
            Schema schema = getXSDSchema("RequestModel.xsd");
            // the first document whose name attribute matches modelName is returned
            while (results.hasNext()) {
                DocumentResult result = results.next();
                MOReference moref = result.getMOName().getMDSReference().getMOReference();

                MetadataObject metadataObject = null;

                try {
                    metadataObject = sess.getMetadataObject(moref);
                    Document doc = metadataObject.getDocument();
                    // Only the first request-model element of the document is read; its name
                    // attribute decides the match.
                    Element modelElement = (Element) doc.getElementsByTagName("request-model").item(0);

                    // check the name attribute
                    if (modelElement.getAttribute("name").equals(modelName)) {
                        if (modelJAXBContext == null) {
                            modelJAXBContext = JAXBContext.newInstance("oracle.iam.request.model.vo");
                        }
                        Unmarshaller unmarshaller = modelJAXBContext.createUnmarshaller();
                        if (schema != null) {
                            // With a schema set, the unmarshaller validates the document, and an
                            // invalid model raises a JAXBException, which is reported as
                            // IAM-2050011.
                            unmarshaller.setSchema(schema);
                        } else {
                            Object[] params = {"RequestModel.xsd", modelName};
                            RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050100", params);
                        }
                        // The root element comes back wrapped in a JAXBElement; its value is the
                        // model.
                        JAXBElement<RequestModel> jaxbElement = (JAXBElement<RequestModel>) unmarshaller.unmarshal(doc.getDocumentElement());
                        reqModel = jaxbElement.getValue();
                        // Cached under the bare model name, so later calls return this same object
                        // without touching MDS; callers therefore share it and must not alter it.
                        cache.putInCache(modelName, reqModel, "MetaData", "Request.ModleData");
                        return reqModel;
                    }
                } catch (JAXBException e) {
                    Serializable[] params = {modelName, e.getMessage()};
                    RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050011", params), e);
                    params = new Serializable[]{modelName, e.getLocalizedMessage()};
                    RequestServiceException requestServiceException =
                            new RequestServiceException("IAM-2050011",
                                    LRB.DEFAULT.getString("IAM-2050011",
                                            params), params, e);
                    throw requestServiceException;
                } catch (MetadataNotFoundException mdnfe) {
                    Serializable[] params = {modelName, mdnfe.getMessage()};
                    RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050011", params), mdnfe);
                    // Unlike the JAXB branch, this exception is built from a message and a cause
                    // only, with no error code or parameters.
                    RequestServiceException requestServiceException =
                            new RequestServiceException(LRB.DEFAULT.getString("IAM-2050011",
                                    new Serializable[]{modelName, mdnfe.getLocalizedMessage()}), mdnfe);
                    throw requestServiceException;
                }
            }
        } else {
            return reqModel;
        }
        // Reached when no document's name matched. The result is null and nothing is cached, so
        // the next call queries MDS again.
        return reqModel;
    }

    /**
     * Compiles the named XSD from the classpath folder oracle/iam/request/schema with the W3C XML
     * Schema factory and caches it under the file name. On a SAXException the warning is logged
     * and null is returned; since nothing is cached, the next call tries again.
     */
    public Schema getXSDSchema(String XSDfilename) {
        Schema schema = null;
        Cache cache = Cache.getInstance();
        schema = (Schema) cache.getFromCache(XSDfilename);
        if (schema != null) {
            return schema;
        }
        try {
            SchemaFactory schemaFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
            ClassLoader classLoader = getClass().getClassLoader();
            URL urlSchema = classLoader.getResource("oracle/iam/request/schema/" + XSDfilename);
            schema = schemaFactory.newSchema(urlSchema);
            if (schema != null) {
                cache.putInCache(XSDfilename, schema, "MetaData", "Request.Schemas");
            }
        } catch (SAXException e) {
            RequestLogger.LOGGER.log(Level.WARNING, "Exception :", e);
        }
        return schema;
    }

    /**
     * Retrieves mapped requestDataSet for the given beneficiary entity
     * @param entity
     * @return
     * @throws RequestServiceException 
     */
    public RequestDataSet getRequestDataSet(RequestBeneficiaryEntity entity) throws RequestServiceException {
        // RequestUtil maps the entity to its request model name; the subtype and key then select
        // the dataset as in the three-argument form.
        String requestModelName = RequestUtil.getInstance().getRequestType(entity);
        return getRequestDataSet(requestModelName, entity.getEntitySubType(), entity.getEntityKey());
    }

    /**
     * Retrieves mapped requestDataSet for the given request entity
     *
     * @param entity
     * @return
     * @throws RequestServiceException
     */
    public RequestDataSet getRequestDataSet(RequestEntity entity) throws RequestServiceException {
        String requestModelName = RequestUtil.getInstance().getRequestType(entity);
        return getRequestDataSet(requestModelName, entity.getEntitySubType(), entity.getEntityKey());
    }

    /**
     * Retrieves mapped requestDataSet for the given request model name
     *
     * @param requestModel
     * @param entityType
     * @return
     */
    public RequestDataSet getRequestDataSet(String requestModel, String entityType)
            throws RequestServiceException {
        return getRequestDataSet(requestModel, entityType, null);
    }

    /**
     * Chooses the dataset from the model's specific and common dataset names. Neither gives a new
     * empty dataset. Only the common name gives a copy of the common dataset. Only the specific
     * name gives a copy of the specific dataset. Both give a copy of the specific dataset with the
     * common one's attributes and references appended. The caller therefore always receives an
     * object it may change.
     */
    public RequestDataSet getRequestDataSet(String requestModel, String entityType, String entityKey)
            throws RequestServiceException {
        String dataSetName = null;
        String commonDataSetName;
        commonDataSetName = getCommonRequestDataSetName(requestModel);
        dataSetName = getRequestDataSetName(requestModel, entityType, entityKey);
        RequestDataSet requestDataSet;
        Cache cache = Cache.getInstance();
        // An empty specific name counts as absent: "" with a common name goes to the common-only
        // branch, and "" without one returns an empty dataset.
        if (!(dataSetName == null || dataSetName.equals("")) || (commonDataSetName != null)) {
            if ((dataSetName == null || dataSetName.equals("")) && (commonDataSetName != null)) {
                requestDataSet = getRequestDataSet(commonDataSetName);
                return cloneOfRequestDataSet(requestDataSet);
            } else {
                if ((dataSetName != null) && (commonDataSetName == null)) {
                    requestDataSet = getRequestDataSet(dataSetName);
                    return cloneOfRequestDataSet(requestDataSet);
                } else {
                    // The merge below appends to a copy, so the dataset held in the cache never
                    // receives the common attributes.
                    requestDataSet = (RequestDataSet) cache.getFromCache(dataSetName);
                    if (requestDataSet == null) {
                        requestDataSet = getRequestDataSet(dataSetName);
                    }
                    // merge the common dataset's attributes into the dataset
                    requestDataSet = cloneOfRequestDataSet(requestDataSet);
                    // The common dataset's lists are only read here; mergeDatasetAttributes
                    // appends their elements to the copy.
                    RequestDataSet requestCommonDataSet = getRequestDataSet(commonDataSetName);
                    mergeDatasetAttributes(requestDataSet, requestCommonDataSet);
                    return requestDataSet;
                }
            }
        } else {
            // Neither name is known, so a new empty dataset is returned; it is not cached.
            return new RequestDataSet();
        }
    }

    /**
     * Appends, in place, the common dataset's attributes and attribute references to
     * requestDataSet's lists. Nothing happens for a null common dataset, an empty common list or a
     * null target list. Names are not checked, so an attribute present in both ends up there
     * twice.
     */
    private void mergeDatasetAttributes(RequestDataSet requestDataSet, RequestDataSet requestCommonDataSet) {
        if (requestCommonDataSet != null) {
            List<Attribute> commonAttrs = requestCommonDataSet.getAttribute();
            List<AttributeReference> commonAttributeRefs = requestCommonDataSet.getAttributeReference();
            List<Attribute> datasetAttrs = requestDataSet.getAttribute();
            List<AttributeReference> datasetAttributeRefs = requestDataSet.getAttributeReference();
            if ((commonAttrs != null) && (commonAttrs.size() > 0) && datasetAttrs != null) {
                datasetAttrs.addAll(commonAttrs);
            }

            if ((commonAttributeRefs != null) && (commonAttributeRefs.size() > 0) && datasetAttributeRefs != null) {
                datasetAttributeRefs.addAll(commonAttributeRefs);
            }
        }
    }

    /**
     * Retrieves a copy of the common dataset of the given request model
     *
     * @param requestModel
     * @return
     */
    public RequestDataSet getResourceCommonDataSet(String requestModel) throws RequestServiceException {
        // Returns a copy of the model's common dataset, or a new empty dataset when the model
        // names none. A cache miss reads MDS, which also caches the dataset under its name.
        String commonDataSetName;
        commonDataSetName = getCommonRequestDataSetName(requestModel);

        RequestDataSet requestDataSet;
        Cache cache = Cache.getInstance();
        if (commonDataSetName == null) {
            return new RequestDataSet();
        } else {
            requestDataSet = (RequestDataSet) cache.getFromCache(commonDataSetName);
            if (requestDataSet != null) {
                return cloneOfRequestDataSet(requestDataSet);
            }
            requestDataSet = getRequestDataSetFromMDS(commonDataSetName);
            return cloneOfRequestDataSet(requestDataSet);
        }
    }

    /**
     * Makes a deep copy by serializing to a byte array and reading it back, so the copy shares no
     * objects with the cached original. Every object reachable from the dataset must be
     * Serializable; otherwise the IOException becomes IAM-2050259. A null argument comes back as
     * null.
     */
    private RequestDataSet cloneOfRequestDataSet(RequestDataSet requestDataSet) throws RequestServiceException {
        // deep cloning
        RequestDataSet deserializedRequestDS = null;
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(buf);
            objectOutputStream.writeObject(requestDataSet);
            objectOutputStream.close();

            ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(buf.toByteArray()));
            deserializedRequestDS = (RequestDataSet) objectInputStream.readObject();
            objectInputStream.close();
        } catch (IOException e) {
            RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050259", e.getMessage()), e);
            Serializable[] params = {e.getLocalizedMessage()};
            RequestServiceException requestServiceException =
                    new RequestServiceException("IAM-2050259",
                            LRB.DEFAULT.getString("IAM-2050259",
                                    params), params, e);
            throw requestServiceException;
        } catch (ClassNotFoundException e) {
            // Reading back needs every class in the stream to be loadable here; otherwise the same
            // IAM-2050259 is raised.
            RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050259", e.getMessage()), e);
            Serializable[] params = {e.getLocalizedMessage()};
            RequestServiceException requestServiceException =
                    new RequestServiceException("IAM-2050259",
                            LRB.DEFAULT.getString("IAM-2050259",
                                    params), params, e);
            throw requestServiceException;
        }
        return deserializedRequestDS;
    }

    /**
     * Retrieves Common RequestDataSet name for the given request model name
     *
     * @param requestModel
     * @return
     */
    public String getCommonRequestDataSetName(String requestModel) throws RequestServiceException {
        // The model must exist. The result is its submission's common dataset reference, or null
        // when there is no submission section or no reference.
        RequestModel model = getRequestModel(requestModel);
        if ((model.getSubmission() == null) || (model.getSubmission().getCommonDatasetRef() == null)) {
            return null;
        }
        String dataSetName = model.getSubmission().getCommonDatasetRef();
        return dataSetName;
    }

    /**
     * Retrieves RequestDataSet name for the given beneficiary entity
     * @param entity
     * @return
     * @throws RequestServiceException 
     */
    public String getRequestDataSetName(RequestBeneficiaryEntity entity) throws RequestServiceException {
        // The model name comes from RequestUtil and is then resolved with the entity's subtype and
        // key.
        String requestModelName = RequestUtil.getInstance().getRequestType(entity);
        return getRequestDataSetName(requestModelName, entity.getEntitySubType(), entity.getEntityKey());
    }

    /**
     * Retrieves RequestDataSet name for the given request entity
     *
     * @param entity
     * @return
     * @throws RequestServiceException
     */
    public String getRequestDataSetName(RequestEntity entity) throws RequestServiceException {
        String requestModelName = RequestUtil.getInstance().getRequestType(entity);
        return getRequestDataSetName(requestModelName, entity.getEntitySubType(), entity.getEntityKey());
    }

    /**
     * Resolves the dataset name of the given request model, either from its dataset
     * reference or from its dataset name plugin
     *
     * @param requestModel
     * @param entityType
     * @param entityKey
     * @return
     */
    public String getRequestDataSetName(String requestModel, String entityType, String entityKey)
            throws RequestServiceException {
        // A model with neither a dataset reference nor a dataset-name plugin has no specific
        // dataset, and null is returned. A reference takes precedence; the plugin is asked only
        // when the reference is absent.
        RequestModel model = getRequestModel(requestModel);
        String dataSetName = null;
        if ((model.getSubmission() == null)
                || ((model.getSubmission().getDatasetRef() == null) && (model.getSubmission().getDatasetNamePlugin() == null))) {
            return null;
        } else {
            dataSetName = model.getSubmission().getDatasetRef();
            if (dataSetName != null) {
                // Position of the placeholder in the reference, or -1 when the reference has none.
                int index = dataSetName.indexOf("${entity-name}");
                if (model.isGenericEntity()) {
                    if (index > 0) {
                        // A generic model whose reference holds the placeholder cannot be resolved
                        // without an entity type, so IAM-2050028 is thrown.
                        if (entityType == null) {
                            RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050028", requestModel);
                            throw new RequestServiceException("IAM-2050028",
                                    LRB.DEFAULT.getString("IAM-2050028",
                                            requestModel), new Serializable[]{requestModel});
                        }
                        // With reference "Create${entity-name}DataSet" and type "Role", the index
                        // is 6 and the placeholder is 14 characters long, so the name becomes
                        // "Create" + "Role" + "DataSet", i.e. "CreateRoleDataSet".
                        dataSetName = dataSetName.substring(0, index) + entityType
                                + dataSetName.substring(index + "${entity-name}".length(), dataSetName.length());
                    }
                } else {
                    // A non-generic model must not use the placeholder; finding it raises
                    // IAM-2050029.
                    if (index > 0) {
                        RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050029", requestModel);
                        throw new RequestServiceException("IAM-2050029",
                                LRB.DEFAULT.getString("IAM-2050029",
                                        requestModel), new Serializable[]{requestModel});
                    }
                }
            } // dataset name supplied by a plugin
            else {
                String datasetNameProvider = model.getSubmission().getDatasetNamePlugin();
                try {
                    PluginRegistry pluginRegistry = PluginFramework.getPluginRegistry();
                    // The plugin is looked up by its interface name and by the provider name from
                    // the model. When the registry returns no instance, the name stays null and
                    // getRequestDataSet falls back to the common or an empty dataset.
                    RequestDatasetNameProvider datasetProvider = (RequestDatasetNameProvider) pluginRegistry.getPluginInstance(RequestDatasetNameProvider.class.getName(), datasetNameProvider);
                    if (datasetProvider != null) {
                        dataSetName = datasetProvider.getRequestDatasetName(requestModel, entityType, entityKey);
                    }
                } catch (PluginException e) {
                    // A plugin lookup failure is reported as IAM-2050138, naming the provider.
                    RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050138", datasetNameProvider), e);
                    throw new RequestServiceException("IAM-2050138",
                            LRB.DEFAULT.getString("IAM-2050138", datasetNameProvider),
                            new Serializable[]{datasetNameProvider}, e);
                }
            }
        }
        return dataSetName;
    }

    /**
     * Cached lookup: the dataset returned may be the shared cached instance, so the public callers
     * copy it before handing it out or merging into it.
     */
    private RequestDataSet getRequestDataSet(String datasetName) throws RequestServiceException {
        return getRequestDataSet(datasetName, false);
    }

    /**
     * From cache if not exist, construct RequestDataSet. A name of the form
     * "parent.child" yields the attribute references of the child element of
     * the parent dataset.
     *
     * @param datasetName
     * @param doNotCache
     * @return
     */
    private RequestDataSet getRequestDataSet(String datasetName, boolean doNotCache) throws RequestServiceException {
        Cache cache = Cache.getInstance();
        RequestDataSet requestDataSet;

        // A cache hit is returned as is, whatever doNotCache says; the flag only affects what is
        // stored after an MDS read.
        requestDataSet = (RequestDataSet) cache.getFromCache(datasetName);
        if (requestDataSet != null) {
            return requestDataSet;
        }
        String[] result;
        String parentDatasetName;
        RequestDataSet parentRequestDataSet;
        String childElementName = null;
        RequestDataSet childRequestDataSet;
        // A dotted name selects a nested element of another dataset. "AccountDS.Groups" splits at
        // the first dot into parent "AccountDS" and child "Groups"; a name like "A.B.C" gives
        // parent "A" and child "B.C".
        if (datasetName.contains(".")) {
            result = datasetName.split("\\.", 2);
            parentDatasetName = result[0];
            childElementName = result[1];
            // On an MDS read the parent is loaded without being stored in the cache, and it is
            // copied, so the child's references come from a private copy rather than from a cached
            // parent.
            parentRequestDataSet = cloneOfRequestDataSet(getRequestDataSet(parentDatasetName, true));
            childRequestDataSet = new RequestDataSet();
            childRequestDataSet.setName(datasetName);
            List<AttributeReference> attrRefs = parentRequestDataSet.getAttributeReference();
            // Only the parent's top-level references are compared with the child name, by exact
            // equality of attrRef. The nested references of every match are gathered; no match
            // yields a child dataset with no references.
            for (AttributeReference attrRef : attrRefs) {
                if (attrRef.getAttrRef().equals(childElementName)) {
                    List<AttributeReference> childAttrRefs = attrRef.getAttributeReference();
                    childRequestDataSet.getAttributeReference().addAll(childAttrRefs);
                }
            }
            // The child dataset is cached under the full dotted name even when doNotCache is set.
            cache.putInCache(datasetName, childRequestDataSet, "MetaData", "Request.DataSet");
            requestDataSet = childRequestDataSet;
        } else {
            // An undotted name is read from MDS, which caches it unless doNotCache is set.
            requestDataSet = getRequestDataSetFromMDS(datasetName, doNotCache);
        }
        return requestDataSet;
    }

    private RequestDataSet getRequestDataSetFromMDS(String dataSetName) throws RequestServiceException {
        return getRequestDataSetFromMDS(dataSetName, false);
    }

    private RequestDataSet getRequestDataSetFromMDS(String dataSetName, boolean doNotCache) throws RequestServiceException {
        // The MDS reference is found by the dataset's name attribute; a null reference makes the
        // read below return an empty dataset.
        MOReference moref = getRequestDataSetMOReference(dataSetName);
        // The cache prefix is empty, so the dataset is cached under its plain name, the key the
        // cache lookups above use.
        return getRequestDataSetFromMDS(moref, dataSetName, "", doNotCache);
    }

    public RequestDataSet getRequestDataSetFromMDS(MOReference moref, String dataSetName, String cachePrefix)
            throws RequestServiceException {
        // The prefix is put in front of the name in the cache key, keeping such entries apart from
        // the plain-named ones; deleteRequestDataSet flushes both forms.
        return getRequestDataSetFromMDS(moref, dataSetName, cachePrefix, false);
    }

	/**
	 * Reads and unmarshals the dataset document behind moref, validating it against
	 * RequestDataSet.xsd when that schema loads, and caches it under cachePrefix plus name unless
	 * doNotCache is set. A null moref is not an error: info message IAM-2050032 is logged and an
	 * empty, uncached dataset is returned. A missing document gives IAM-2050030; an unreadable or
	 * invalid one gives IAM-2050031.
	 */
	public RequestDataSet getRequestDataSetFromMDS(MOReference moref, String dataSetName, String cachePrefix,
			boolean doNotCache) throws RequestServiceException {
		Cache cache = Cache.getInstance();
		RequestDataSet requestDataSet = null;
		MDSInstance mdsInstance = null;
		MDSSession sess = null;
		MetadataObject mobj = null;
		Document modelXML = null;
		Unmarshaller unmarshaller = null;
		Schema schema = null;

		if (moref != null) {
			mdsInstance = Platform.getMDSInstance();
			sess = mdsInstance.createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
			schema = getXSDSchema("RequestDataSet.xsd");
			try {
				mobj = sess.getMetadataObject(moref);
			} catch (MetadataNotFoundException e) {
				Serializable[] params = { String.valueOf(dataSetName), e.getMessage() };
				RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050030", params), e);
				String errorCode = "IAM-2050030";
				params = new Serializable[] { String.valueOf(dataSetName), e.getLocalizedMessage() };
				RequestServiceException requestServiceException = new RequestServiceException(errorCode,
						LRB.DEFAULT.getString(errorCode, params), params, e);
				throw requestServiceException;

			}
			modelXML = mobj.getDocument();

			try {
				if (datasetJAXBContext == null) {
					datasetJAXBContext = JAXBContext.newInstance("oracle.iam.request.dataset.vo");
				}
				unmarshaller = datasetJAXBContext.createUnmarshaller();
				if (schema != null) {
					unmarshaller.setSchema(schema);
				} else {
					Object[] params = { "RequestDataSet.xsd", String.valueOf(dataSetName) };
					RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050101", params);
				}
				// Dataset documents unmarshal straight to RequestDataSet, without the JAXBElement
				// wrapper that models come in.
				requestDataSet = (RequestDataSet) unmarshaller.unmarshal(modelXML.getDocumentElement());
				if (!doNotCache) {
					cache.putInCache(cachePrefix + dataSetName, requestDataSet, "MetaData", "Request.DataSet");
				}
				return requestDataSet;

			} catch (JAXBException e) {
				String errorMessage = null;
				String errorLocalizedMessage = null;
				// When the JAXBException has no message of its own, the linked SAXParseException's
				// message is used, or failing that the cause's text, so the report still says what
				// was wrong with the document.
				if (e.getMessage() == null) {
					if (e.getLinkedException() != null && e.getLinkedException() instanceof SAXParseException) {
						errorMessage = ((SAXParseException) e.getLinkedException()).getMessage();
						errorLocalizedMessage = ((SAXParseException) e.getLinkedException()).getLocalizedMessage();
					} else {
						errorMessage = e.getCause().toString();
						errorLocalizedMessage = e.getCause().getLocalizedMessage().toString();
					}
				} else {
					errorMessage = e.getMessage();
					errorLocalizedMessage = e.getLocalizedMessage();
				}
				Serializable[] params = { String.valueOf(dataSetName), errorMessage };
				RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050031", params), e);
				String errorCode = "IAM-2050031";
				params = new Serializable[] { String.valueOf(dataSetName), errorLocalizedMessage };
				RequestServiceException requestServiceException = new RequestServiceException(errorCode,
						LRB.DEFAULT.getString("IAM-2050031", params), params, e);
				throw requestServiceException;
			}

		}
		// Reached only when moref is null.
		RequestLogger.LOGGER.log(Level.INFO, "IAM-2050032", dataSetName);
		return new RequestDataSet();
	}

	/**
	 * Reads the request by textual ID through the session and returns its stage name via the
	 * cached stage list; a stage key not in that list gives null.
	 */
	public String getRequestStageById(String reqId) throws RequestServiceException {
		long stageKey;
		String stage;

		Session session = Platform.getToplinkSession();
		ExpressionBuilder builder = new ExpressionBuilder();
		Expression expression = builder.get("reqID").equal(reqId);
		Request request = (BasicRequest) session.readObject(BasicRequest.class, expression);
		stageKey = request.getRequestStage();
		stage = getRequestStageNameFromKey(stageKey);
		return stage;
	}

	/**
	 * Linear search of the cached stages by exact, case-sensitive name. With no match the default
	 * key 1 is returned rather than an error.
	 */
	private long getRequestStageKeyByName(String stageName) throws RequestServiceException {
		long stageKey = 1;
		List<RequestStage> requestStages = getRequestStages();

		for (RequestStage stage : requestStages) {
			if (stage.getStageName().equals(stageName)) {
				stageKey = stage.getStageKey();
				break;
			}
		}
		return stageKey;
	}

	/**
	 * Same as getRequestStageById, but keyed by the numeric request key.
	 */
	public String getRequestStageByKey(long reqKey) throws RequestServiceException {
		long stageKey;
		String stage;

		Session session = Platform.getToplinkSession();
		ExpressionBuilder builder = new ExpressionBuilder();
		Expression expression = builder.get("reqKey").equal(reqKey);
		Request request = (BasicRequest) session.readObject(BasicRequest.class, expression);
		stageKey = request.getRequestStage();
		stage = getRequestStageNameFromKey(stageKey);
		return stage;
	}

	/**
	 * The beneficiary is linked to a read-only copy of the request from getRequest, which throws
	 * IAM-2050113 for an unknown key. The unit of work from getUnitOfWork is committed and
	 * released here, without the transaction manager, so an active one already on the session ends
	 * with this call.
	 */
	public void insertBeneficiary(long reqKey, Beneficiary beneficiary) throws RequestServiceException {
		beneficiary.setRequest((BasicRequest) this.getRequest(reqKey));
		Session session = Platform.getToplinkSession();
		UnitOfWork work = getUnitOfWork(session);
		work.registerObject(beneficiary);
		work.commit();
		work.release();
	}

	/**
	 * Deletes at most the one beneficiary that matches both the request key and the beneficiary
	 * key. With no match the unit of work is still committed and released, with nothing to write.
	 */
	public void deleteBeneficiary(long reqKey, String beneficiaryKey) {
		Session session = Platform.getToplinkSession();
		UnitOfWork uow = getUnitOfWork(session);
		ExpressionBuilder builder = new ExpressionBuilder();

		Expression expression1 = builder.get("reqKey").equal(reqKey);
		Expression expression2 = builder.get("beneficiaryKey").equal(beneficiaryKey);
		Beneficiary beneficiary = (Beneficiary) uow.readObject(Beneficiary.class, expression1.and(expression2));
		if (beneficiary != null) {
			uow.deleteObject(beneficiary);
		}
		uow.commit();
		uow.release();
	}

	public void insertRequestedEntity(RequestEntity entity) {
		Session session = Platform.getToplinkSession();
		UnitOfWork work = getUnitOfWork(session);
		work.registerObject(entity);
		work.commit();
		work.release();
	}

	/**
	 * Matches the entity on the request key and on subtype and type, both compared ignoring case.
	 * readObject returns at most one match, so one entity is deleted per call.
	 */
	public void deleteRequestedEntity(long reqKey, RequestEntity entity) {
		Session session = Platform.getToplinkSession();
		UnitOfWork uow = getUnitOfWork(session);
		ExpressionBuilder builder = new ExpressionBuilder();

		Expression expression1 = builder.get("reqKey").equal(reqKey);
		Expression expression2 = builder.get("entityName").equalsIgnoreCase(entity.getEntitySubType());
		Expression expression3 = builder.get("entityType").equalsIgnoreCase(entity.getEntityType());
		RequestEntity ent = (RequestEntity) uow.readObject(RequestEntity.class,
				expression1.and(expression2).and(expression3));
		if (ent != null) {
			uow.deleteObject(ent);
		}
		uow.commit();
		uow.release();
	}

	/**
	 * Read-only lookup by numeric key; an unknown key raises IAM-2050113 rather than returning
	 * null.
	 */
	public Request getRequest(long reqKey) throws RequestServiceException {
		Request request;

		if ((request = readRequestObject(new ExpressionBuilder().get("reqKey").equal(reqKey))) != null) {
			return (BasicRequest) request;
		}
		Serializable[] params = { reqKey };
		RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050113", params);
		throw new RequestServiceException("IAM-2050113", LRB.DEFAULT.getString("IAM-2050113", params), params);
	}

	/**
	 * Read-only lookup by textual ID; an unknown ID raises IAM-2050076.
	 */
	public Request getRequest(String reqId) throws RequestServiceException {
		Request request;

		if ((request = readRequestObject(new ExpressionBuilder().get("reqID").equal(reqId))) != null) {
			return (BasicRequest) request;
		}
		Serializable[] params = { reqId };
		RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050076", params);
		throw new RequestServiceException("IAM-2050076", LRB.DEFAULT.getString("IAM-2050076", params), params);
	}

	/**
	 * Results are marked read-only and kept out of the session cache and the query cache, so each
	 * call reads the current rows rather than a cached instance.
	 */
	@SuppressWarnings("deprecation")
	private Request readRequestObject(Expression selectionCriteria) throws RequestServiceException {
		Session session = Platform.getToplinkSession();
		ReadObjectQuery readRequestQuery = new ReadObjectQuery(BasicRequest.class, selectionCriteria);
		readRequestQuery.setIsReadOnly(true);
		readRequestQuery.dontMaintainCache();
		readRequestQuery.doNotCacheQueryResults();
		BasicRequest request = (BasicRequest) session.executeQuery(readRequestQuery);
		return request;
	}

	/**
	 * Reads the request by ID through the unit of work and commits that unit of work before
	 * returning the clone, with no transaction manager involved. An unknown ID raises IAM-2050076.
	 */
	public Request getRequestClone(String reqId) throws RequestServiceException {
		Request request;
		Session session = Platform.getToplinkSession();
		UnitOfWork uow = getUnitOfWork(session);
		ExpressionBuilder builder = new ExpressionBuilder();
		Expression expression = builder.get("reqID").equal(reqId);

		request = (BasicRequest) uow.readObject(BasicRequest.class, expression);
		if (request == null) {
			Serializable[] params = { reqId };
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050076", params);
			throw new RequestServiceException("IAM-2050076", LRB.DEFAULT.getString("IAM-2050076", params), params);
		}
		uow.commit();
		return request;
	}

	/**
	 * Reads a tracked clone by numeric key in a new transaction. Unlike the String variant, no
	 * direct-operation filter is added, and a missing key gives null rather than an exception.
	 */
	public Request getRequestCloneWithTxn(final Long reqKey) throws RequestServiceException {
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);

		Request request = txManager.execute(new OIMTransactionCallback<Request>() {
			@Override
			public Request process(TransactionStatus txStatus) throws Throwable {
				BasicRequest request = null;
				try {
					Session session = Platform.getToplinkSession();
					ExpressionBuilder builder = new ExpressionBuilder();
					Expression expression = builder.get("reqKey").equal(reqKey);

					UnitOfWork work = getUnitOfWork(session);
					request = (BasicRequest) work.readObject(BasicRequest.class, expression);
					work.writeChanges();
					return request;
				} catch (Exception e) {
					txStatus.setRollbackOnly();
					Serializable[] params = { reqKey };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050113", params);
					params = new Serializable[] { e };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
					params = new Serializable[] { reqKey };
					String errorCode = "IAM-2050113";
					RequestServiceException requestServiceException = new RequestServiceException(errorCode,
							LRB.DEFAULT.getString(errorCode, params), params, e);
					throw requestServiceException;
				}

			}
		});
		return request;
	}

	/**
	 * Reads by textual ID in a new transaction, excluding direct-operation requests. Such a
	 * request, like an unknown ID, gives null from the read and then IAM-2050076.
	 */
	public Request getRequestCloneWithTxn(final String reqId) throws RequestServiceException {
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);

		Request request = txManager.execute(new OIMTransactionCallback<Request>() {
			@Override
			public Request process(TransactionStatus txStatus) throws Throwable {
				BasicRequest request = null;
				try {
					Session session = Platform.getToplinkSession();
					ExpressionBuilder builder = new ExpressionBuilder();
					Expression expression = builder.get("reqID").equal(reqId);
					// Adds isDirectOperation = false, so requests flagged as direct operations are
					// not found here.
					expression = addNonDirectRequestsExpression(expression);
					UnitOfWork work = getUnitOfWork(session);
					request = (BasicRequest) work.readObject(BasicRequest.class, expression);
					work.writeChanges();
					return request;
				} catch (Exception e) {
					txStatus.setRollbackOnly();
					Serializable[] params = { reqId };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050076", params);
					params = new Serializable[] { e };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
					params = new Serializable[] { reqId };
					String errorCode = "IAM-2050076";
					RequestServiceException requestServiceException = new RequestServiceException(errorCode,
							LRB.DEFAULT.getString(errorCode, params), params, e);
					throw requestServiceException;
				}

			}
		});
		if (request == null) {
			Serializable[] params = { reqId };
			String errorCode = "IAM-2050076";
			RequestLogger.LOGGER.log(Level.SEVERE, errorCode, params);
			RequestServiceException requestServiceException = new RequestServiceException(errorCode,
					LRB.DEFAULT.getString(errorCode, params), params);
			throw requestServiceException;
		}
		return request;
	}

	/**
	 * Commits the unit of work carried by the UpdatableRequest inside a transaction callback, then
	 * refreshes the session's copies of the request and its children so later reads see the
	 * committed values. Unlike the other writers, no propagation behaviour is set before execute.
	 */
	public void updateRequest(final UpdatableRequest request) throws RequestServiceException {
		final BasicRequest req = request.getRequest();
		OIMTransactionManager txMgr = Platform.getOIMTransactionManager();
		txMgr.execute(new OIMTransactionCallbackWithoutResult() {
			public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
				UnitOfWork work;
				try {
					work = request.getUow();
					request.getTxnStatus();
					work.commit();
					refreshSession(req);
				} catch (Exception e) {
					txStatus.setRollbackOnly();
					Serializable[] params = { req.getRequestID() };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050211", params);
					params = new Serializable[] { e };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
					params = new Serializable[] { req.getRequestID() };
					String errorCode = "IAM-2050203";
					RequestServiceException requestServiceException = new RequestServiceException(
							errorCode, LRB.DEFAULT.getString(
									errorCode, params), params, e);
					throw requestServiceException;
				} 
			}
		});
	}
	
	/**
	 * Opens a connection from the operational data source. The caller owns the connection and must
	 * close it, since nothing here does. An SQLException becomes IAM-2050003.
	 */
	public static Connection getOPDbConnection() throws RequestServiceException {
		Connection con = null;
		try {
			DataSource opDs = Platform.getOperationalDS();
			con = opDs.getConnection();

		} catch (SQLException sqle) {
			Serializable[] params = {sqle.getLocalizedMessage()};
			String errorCode="IAM-2050003";
			RequestLogger.LOGGER.log(Level.SEVERE, sqle.getMessage(), sqle);
			RequestServiceException requestServiceException = new RequestServiceException(errorCode,LRB.DEFAULT.getString(errorCode,params), params, sqle); 
			throw requestServiceException;
		}
		return con;
	}

	/**
	 * Stores the orchestration process ID on the request in a new transaction; a missing key or a
	 * write failure rolls back and surfaces as IAM-2050203.
	 */
	public void updateRequestOrchID(final long reqKey, final long orchProcessid) throws RequestServiceException {

		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		txManager.execute(new OIMTransactionCallbackWithoutResult() {
			public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
				try {
					Session session = Platform.getToplinkSession();
					ExpressionBuilder builder = new ExpressionBuilder();
					Expression expression = builder.get("reqKey").equal(reqKey);

					UnitOfWork work = getUnitOfWork(session);
					BasicRequest request = (BasicRequest) work.readObject(BasicRequest.class, expression);
					request.setOrchID(orchProcessid);
					work.writeChanges();
				} catch (Exception e) {
					txStatus.setRollbackOnly();
					Serializable[] params = { reqKey };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050203", params);
					params = new Serializable[] { e };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
					params = new Serializable[] { reqKey };
					String errorCode = "IAM-2050203";
					RequestServiceException requestServiceException = new RequestServiceException(errorCode,
							LRB.DEFAULT.getString(errorCode, params), params, e);
					throw requestServiceException;
				}

			}
		});
	}

	/**
	 * Stores the event ID on the request in a new transaction; failures surface as IAM-2050205.
	 */
	public void updateRequestEventID(final long reqKey, final long eventId) throws RequestServiceException {

		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		txManager.execute(new OIMTransactionCallbackWithoutResult() {
			public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
				try {
					Session session = Platform.getToplinkSession();
					ExpressionBuilder builder = new ExpressionBuilder();
					Expression expression = builder.get("reqKey").equal(reqKey);

					UnitOfWork work = getUnitOfWork(session);
					BasicRequest request = (BasicRequest) work.readObject(BasicRequest.class, expression);
					request.setEventID(eventId);
					work.writeChanges();
				} catch (Exception e) {
					txStatus.setRollbackOnly();
					Serializable[] params = { reqKey };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050205", params);
					params = new Serializable[] { e };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
					params = new Serializable[] { reqKey };
					String errorCode = "IAM-2050205";
					RequestServiceException requestServiceException = new RequestServiceException(errorCode,
							LRB.DEFAULT.getString(errorCode, params), params, e);
					throw requestServiceException;
				}
			}
		});
	}
	
	/**
	 * No requester key is passed, so a history record written with no user in the context is
	 * stored with a null modifier.
	 */
	public long storeRequestHistory(long requestKey, RequestHistoryType reqH, String modificationType) throws RequestServiceException {
		return storeRequestHistory(requestKey, null, reqH, modificationType);
	}

    /**
     * Persist the Request History Object
     * @param requestKey Request Key
     * @param requesterKey User requesting request
     * @param reqH Request history object
     * @param modificationType Is it modification or addition of entitlement/role
     * @return key of the stored history record
     * @throws RequestServiceException
     */
	public long storeRequestHistory(final long requestKey, final String requesterKey,final RequestHistoryType reqH, final String modificationType)
			throws RequestServiceException {

		// Writes one history record in a new transaction and returns its generated key. The
		// modifier is the user in the request context; only for entity-addition or
		// beneficiary-addition records with no context user does requesterKey stand in.
		OIMTransactionManager txManager = Platform
				.getOIMTransactionManager();
		txManager.setPropagationBehavior( TransactionDefinition.PROPAGATION_REQUIRES_NEW );
		Long result = txManager.execute(new OIMTransactionCallback<Long>() {
			public Long process(TransactionStatus txStatus)
					throws Throwable {
			try{
				RequestHistory hist = null;
				new StringWriter();
				hist  = new RequestHistory();
				// Null when the context holds no user key; the fallback below then applies to
				// addition records only.
				String userKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
				// For example, with no context user an ENTITY_ADDITION_TYPE record takes
				// requesterKey as its modifier, while a record of another type keeps null.
				if(userKey==null&&(RequestHistory.ENTITY_ADDITION_TYPE.equals(modificationType)||RequestHistory.BENEFICIARY_ADDITION_TYPE.equals(modificationType))){
					userKey = requesterKey;
				}
				hist.setModifiedBy(userKey);
				// Stamped from the clock at write time, not taken from the history payload.
				hist.setModifiedOn(new Timestamp(System.currentTimeMillis()));
				hist.setModificationsVo(reqH);
				hist.setRequestKey(requestKey);
				hist.setModificationType(modificationType);


				Session session = Platform.getToplinkSession();
				UnitOfWork work = getUnitOfWork(session);
				RequestHistory requestHistClone =  (RequestHistory) work
						.registerObject(hist);
				// Written now, so the generated history key is on the clone when it is returned.
				work.writeChanges();
				return requestHistClone.getHistoryKey();

			}
			catch(Exception e){
				txStatus.setRollbackOnly();
				Serializable[] params  = {
						String.valueOf(requestKey), e.getMessage() };
				String errorCode = "IAM-2050258";
				RequestLogger.LOGGER.log(Level.SEVERE, errorCode, params);
				errorCode = "IAM-2050258";
				params = new Serializable[]{ String.valueOf(requestKey), e.getLocalizedMessage() };
				RequestServiceException requestServiceException = new RequestServiceException(errorCode,
						LRB.DEFAULT.getString(errorCode, params), params, e);
				throw requestServiceException;
			}
			}
		});
		return result;

	}


	/**
	 * Sets the end date to the given value in a new transaction; failures become IAM-2050206.
	 */
	public void updateRequestEndDate(final long reqKey, final Date endDate)throws RequestServiceException {

		OIMTransactionManager txManager = Platform
				.getOIMTransactionManager();
		txManager.setPropagationBehavior( TransactionDefinition.PROPAGATION_REQUIRES_NEW );
		txManager.execute(new OIMTransactionCallbackWithoutResult() {
			public void processWithoutResult(TransactionStatus txStatus)
					throws Throwable {
				try {
					Session session = Platform.getToplinkSession();
					ExpressionBuilder builder = new ExpressionBuilder();
					Expression expression = builder.get(
							"reqKey").equal(reqKey);
					UnitOfWork work = getUnitOfWork(session);
					BasicRequest request = (BasicRequest) work.readObject(BasicRequest.class,
							expression);
					request.setEndDate(endDate);
					work.writeChanges();
				} catch (Exception e) {
					txStatus.setRollbackOnly();
					Serializable[] params = { reqKey };
					String errorCode = "IAM-2050206";
					RequestLogger.LOGGER.log(Level.SEVERE, errorCode, params);
					params = new Serializable[] { e };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
					params = new Serializable[] { reqKey };
					errorCode = "IAM-2050206";
					RequestServiceException requestServiceException = new RequestServiceException(
							errorCode,
							LRB.DEFAULT.getString(errorCode, params), params, e);
					throw requestServiceException;
				}
			}
		});

	}

	/**
	 * Names of the models not marked deprecated, cached under requestModelNames.
	 */
	public List<String> getModelNames() throws RequestServiceException {
		return getModelNames(Boolean.FALSE, "requestModelNames");
	}

	/**
	 * Names of every model, deprecated ones included, cached under a separate key so the two lists
	 * never mix.
	 */
	public List<String> getAllModelNames() throws RequestServiceException {
		return getModelNames(Boolean.TRUE, "allRequestModelNames");
	}

	public List<String> getModelNames(Boolean allRequestModel, String cacheName) throws RequestServiceException {

		Cache cache = Cache.getInstance();

		// On a hit the cached list itself is returned, so callers share it; a miss builds the list
		// from MDS and caches it. No method here flushes this entry, so models added later appear
		// only once the cache entry is gone.
		List<String> modelNames = (List<String>) cache.getFromCache(cacheName);

		if (modelNames == null) {
			modelNames = new ArrayList<String>();
			MDSInstance mdsInstance = Platform.getMDSInstance();
			MDSSession sess = mdsInstance.createSession(new
					SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
			DocumentQuery docQuery;
			String requestNamespace = "http://www.oracle.com/schema/oim/request";
			QueryItem tag = new QueryItem(requestNamespace, "request-model");
			ElementCondition elementcondition = ConditionFactory.createElementCondition(tag);
			NameCondition filecondition = ConditionFactory.createNameCondition("/", "%", true);

			Condition condition = filecondition.and(elementcondition);
			docQuery = QueryFactory.createDocumentQuery(mdsInstance, condition);

			Iterator<DocumentResult> results = docQuery.execute();

			while (results.hasNext()) {
				DocumentResult er = results.next();
				MOReference moref = er.getMOName().getMDSReference().getMOReference();

				MetadataObject mobj = null;
				try {
					mobj = sess.getMetadataObject(moref);
					Document doc = mobj.getDocument();
					Element element = (Element) doc.getElementsByTagName("request-model").item(0);
					// Compared by reference with Boolean.FALSE. The getModelNames overloads above
					// pass that constant, and autoboxed false is the same constant.
					if (allRequestModel == Boolean.FALSE) {
						String isDeprecated = element.getAttribute("deprecated");
						// A missing deprecated attribute reads as an empty string, so such a model
						// counts as not deprecated. The test ignores case, so "TRUE" also excludes
						// a model.
						if (isDeprecated.equalsIgnoreCase("true")) {
							continue;
						}
					}
					modelNames.add(element.getAttribute("name"));
				} catch (MetadataNotFoundException mdnfe) {
					Serializable[] params = { mdnfe.getMessage() };
					String errorCode = "IAM-2050011";
					RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050011", params), mdnfe);
					params = new Serializable[] { mdnfe.getLocalizedMessage() };
					RequestServiceException requestServiceException = new RequestServiceException(
							errorCode,
							LRB.DEFAULT.getString(errorCode, params), params, mdnfe);
					throw requestServiceException;
				}
			}
			cache.putInCache(cacheName, modelNames, "MetaData", "Request.ModleData");
		}
		return modelNames;
	} 
	/**
	 * Searches model names with "*" as the wildcard, turned into "%" for the MDS LIKE condition;
	 * for example, "Create*" becomes "Create%". A null or empty string matches everything. Results
	 * are not cached, and deprecated models are not filtered out.
	 */
	public List<String> getModelNames(String searchStr) throws RequestServiceException {
		if(searchStr == null || searchStr.equals("")) {
			searchStr = "*";
		}
		searchStr = searchStr.replace('*', '%');
		List<String> modelNames = new ArrayList<String>();
		MDSInstance mdsInstance = Platform.getMDSInstance();
		MDSSession sess = mdsInstance.createSession(
				new SessionOptions(IsolationLevel.READ_COMMITTED, null, null),	null);
		DocumentQuery docQuery;

		String requestNamespace = "http://www.oracle.com/schema/oim/request";
		QueryItem tag = new QueryItem(requestNamespace, "request-model");
		QueryItem nameattr = new QueryItem("", "name");

		// Unlike the other model queries, this one looks under /metadata rather than under the
		// root.
		NameCondition filecondition = ConditionFactory.createNameCondition("/metadata","%", true);

		AttributeCondition attrcondition = ConditionFactory.createAttributeCondition(
				nameattr, "~LIKE", searchStr);
		ElementCondition mocondition = ConditionFactory.createElementCondition(
				tag, attrcondition);

		Condition condition = filecondition.and(mocondition);
		docQuery = QueryFactory.createDocumentQuery(mdsInstance, condition);

		Iterator<DocumentResult> results = docQuery.execute();

		while (results.hasNext()) {
			DocumentResult er = results.next();
			MOReference moref = er.getMOName().getMDSReference()
					.getMOReference();
			MetadataObject mobj = null;
			try {
				mobj = sess.getMetadataObject(moref);
				Document doc = mobj.getDocument();
				Element element = (Element) doc.getElementsByTagName("request-model").item(0);

				modelNames.add(element.getAttribute("name"));

			} catch (MetadataNotFoundException mdnfe) {
				Serializable[] params = { mdnfe.getMessage() };
				RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050011", params), mdnfe);
				String errorCode = "IAM-2050011";
				params = new Serializable[] { mdnfe.getLocalizedMessage() };
				RequestServiceException requestServiceException = new RequestServiceException(
						errorCode,
						LRB.DEFAULT.getString(errorCode, params), params, mdnfe);
				throw requestServiceException;
			}
		}

		return modelNames;
	} 

	/**
	 * Adds a comment to a request.
	 * @param reqId Unique identifier of the request
	 * @param comment message to be added
	 * @throws RequestServiceException
	 */
	public void addRequestComment(final String reqId, final RequestComment comment)
			throws RequestServiceException {

		// Adds the comment in a new transaction. The request is found by ID through a read-only
		// read, the comment gets that request's key, and its created and updated dates get the
		// same current time. An unknown ID, like any other failure, surfaces as IAM-2050079.
		OIMTransactionManager txManager = Platform
				.getOIMTransactionManager();
		txManager.setPropagationBehavior( TransactionDefinition.PROPAGATION_REQUIRES_NEW );
		txManager.execute(new OIMTransactionCallbackWithoutResult() {
			public void processWithoutResult(TransactionStatus txStatus)
					throws Throwable {
				try {
					Request reqDet = getRequest(reqId);

					Session session = Platform.getToplinkSession();
					UnitOfWork work = getUnitOfWork(session);

					comment.setRequestKey(reqDet.getRequestKey());
					Date currentDate = new Date(System.currentTimeMillis());
					comment.setCreatedOn(currentDate);
					comment.setUpdatedOn(currentDate);

					work.registerObject(comment);
					work.writeChanges();
				} catch (Exception e) {
					txStatus.setRollbackOnly();
					Serializable[] params = { reqId, e.getMessage() };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050079", params);

					String errorCode = "IAM-2050079";
					params = new Serializable[] { reqId, e.getLocalizedMessage() };
					RequestServiceException requestServiceException = new RequestServiceException(
							errorCode, LRB.DEFAULT.getString(errorCode, params),
							params, e);
					throw requestServiceException;
				}
			}
		});

	}

	/**
	 * Fetches the comments associated with a request. Comments are sorted by descending order of 'Updated On'
	 * @param reqId Unique identifier of the request
	 * @return List of comment objects
	 * @throws RequestServiceException
	 */
	public List<RequestComment> getRequestComments(String reqId)
	throws RequestServiceException {
		// Returns all comments of the request, most recently updated first.
		return getRequestComments(reqId, null, null);
	}

	public List<RequestComment> getRequestComments(String reqId,
			RequestComment.TYPE commentType) throws RequestServiceException {
		return getRequestComments(reqId, null, commentType);
	}

	/**
	 * Builds the filter from the ID, task and type, then runs it; any failure, including an
	 * unknown ID, is reported as IAM-2050080.
	 */
	public List<RequestComment> getRequestComments(final String reqId,
			final String taskId, final RequestComment.TYPE commentType)
	throws RequestServiceException {
		try {
			Expression selectionCriteria = buildRequestCommentsExpression(reqId,
					taskId, commentType);
			List<RequestComment> reqComments = executeReadRequestCommentsQuery(selectionCriteria);

			return reqComments;
		} catch (Exception e) {
			Serializable[] params = { reqId, e.getMessage() };
			RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050080", params), e);
			String errorCode = "IAM-2050080";
			params = new Serializable[] { reqId, e.getLocalizedMessage() };
			RequestServiceException requestServiceException = new RequestServiceException(
					errorCode, LRB.DEFAULT.getString(errorCode, params),
					params, e);
			throw requestServiceException;
		}
	}

	private Expression buildRequestCommentsExpression(String reqId,
			String taskId, RequestComment.TYPE commentType)
			throws RequestServiceException {
		ExpressionBuilder builder = new ExpressionBuilder();
		Expression expression = null;
		// The request ID is resolved to its numeric key first; task and type then narrow the
		// filter with AND. With all three null no filter exists, and IAM-2050225 is thrown.
		if (reqId != null) {
			Request reqDet = getRequest(reqId);
			expression = builder.get("requestKey").equal(reqDet.getRequestKey());
		}
		if (taskId != null)
			expression = expression.and(builder.get("taskId").equal(taskId));
		if (commentType != null)
			expression = expression.and(builder.get("commentType")
					.equal(commentType));
		if (expression == null) {
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050225");

			throw new RequestServiceException(
					"IAM-2050225", LRB.DEFAULT
							.getString("IAM-2050225"), null);
		}
		return expression;
	}

	@SuppressWarnings("unchecked")
	private List<RequestComment> executeReadRequestCommentsQuery(
			Expression selectionCriteria) {
		List<RequestComment> reqComments = new ArrayList<RequestComment>();
		Session session = Platform.getToplinkSession();
		ReadAllQuery readReqCommentsQuery = new ReadAllQuery(
				RequestComment.class, selectionCriteria);
		// Newest first by updatedOn. The query bypasses the session and query caches, and the
		// Vector result is copied into an ArrayList for the caller.
		readReqCommentsQuery.addDescendingOrdering("updatedOn");
		readReqCommentsQuery.dontMaintainCache();
		readReqCommentsQuery.doNotCacheQueryResults();
		Vector<RequestComment> requestComments = (Vector<RequestComment>) session
				.executeQuery(readReqCommentsQuery);
		Iterator<RequestComment> iter = requestComments.iterator();
		while (iter.hasNext()) {
			RequestComment reqComment = iter.next();
			reqComments.add(reqComment);
		}
		return reqComments;
	}

	/**
	 * Fetches requests for which execution can now be triggered.
	 * 1. Request is in 'Request Awaiting Completion' stage
	 * 2. Request execution date is not set or is on or before the given date
	 * @param reqExecDate the date to compare the execution date against
	 * @return requests that can have the scheduler processing triggered
	 * @throws RequestServiceException
	 */
	public List<Request> getRequestsAwaitingExecution(Calendar reqExecDate)
			throws RequestServiceException {
		// Finds requests in stage "Request Awaiting Completion" whose execution date is unset or
		// not after reqExecDate. With reqExecDate at noon today, a request due this morning or
		// with no date is returned; one due tomorrow is not. Failures become IAM-2050212.
		List<Request> requests = new ArrayList<Request>();

		try {

			Session session = Platform.getToplinkSession();
			ExpressionBuilder builder = new ExpressionBuilder();
			// An unknown stage name would give key 1 here, so the stage list must contain this
			// exact name.
			long stageKey = getRequestStageKeyByName("Request Awaiting Completion");
			Expression expression1 = builder.get("requestStage").equal(stageKey);
			Expression expression2 = builder.get("executionDate")
					.lessThanEqual(reqExecDate);
			Expression expression3 = builder.get("executionDate").isNull();
			Expression expression4 = expression2.or(expression3);
			Expression expression = expression1.and(expression4);
			requests = (List<Request>) session.readAllObjects(BasicRequest.class,
					expression);

			return requests;

		} catch (Exception e) {
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050212", e);

			RequestServiceException requestServiceException = new RequestServiceException(
					"IAM-2050212",
					LRB.DEFAULT.getString("IAM-2050212"), null, e);
			throw requestServiceException;
		}

	}

	/**
	 * Searches requests associated with a given certification based on the search criteria
	 * @param certificationId the unique identifier of the certification
	 * @param srchCrit search criteria
	 * @param configParams paging and sorting parameters
	 * @return List of request objects conforming to search criteria
	 * @throws RequestServiceException
	 */
	public List<Request> getCertificationRequests(String certificationId,
			RequestSearchCriteria srchCrit, HashMap<String, Object> configParams)
			throws RequestServiceException {
		// The permission type text must match, letter for letter, the branch in
		// getRequestsBasedOnPermission that checks certification access and filters on the
		// certification id template attribute.
		return search(srchCrit, null, configParams, "CertificatinoViewer",
				certificationId);
	}

	public List<Request> search(RequestSearchCriteria srchCrit,
			Set<String> retAttrs, HashMap<String, Object> configParams,
			String permissionType) throws RequestServiceException {
		return search(srchCrit, retAttrs, configParams, permissionType, null);
	}

	/**
	 * Runs a request search. The caller's criteria, joined with AND or OR as the criteria object
	 * says, are ANDed with the permission filter for permissionType. Caching is off, optional
	 * partial attributes, paging and sorting are applied, and the lazily loaded collections of
	 * each result are touched before returning.
	 */
	public List<Request> search(RequestSearchCriteria srchCrit,
			Set<String> retAttrs, HashMap<String, Object> configParams,
			String permissionType, String permissionParameter)
			throws RequestServiceException {
		// A null criteria object is replaced by a new RequestSearchCriteria, so the calls below
		// need no null checks on it.
		if (srchCrit == null) {
			srchCrit = new RequestSearchCriteria();
		}

		// OR is the default; only an explicit AND conjunction in the criteria switches it.
		SearchCriteria.Operator op = SearchCriteria.Operator.OR;
		if (srchCrit.getConjunctionOp() == RequestSearchCriteria.Operator.AND) {
			op = SearchCriteria.Operator.AND;
		}

		RequestUtil requestUtil = RequestUtil.getInstance();
		Expression expression = requestUtil.getToplinkExpr(srchCrit
				.getSearchCriteria(), op, "request search");

		Expression where = getRequestsBasedOnPermission(permissionType, permissionParameter);

		// The permission filter alone applies when the criteria yield no expression; when both
		// exist, the filter comes first in the AND.
		if (expression == null && where != null) {
			expression = where;
		} else if (expression != null && where != null) {
			expression = where.and(expression);
		}

		ReadAllQuery requestsQuery = new ReadAllQuery(BasicRequest.class);
		if (expression != null) {
			requestsQuery.setSelectionCriteria(expression);
		}
		// Statement and result caching are off, so each search runs fresh SQL and its results are
		// not kept in the session cache.
		requestsQuery.setShouldCacheStatement(false);

		requestsQuery.dontMaintainCache();
		requestsQuery.doNotCacheQueryResults();
		if (retAttrs != null && retAttrs.size() > 0) {
			populateReturnAttributes(requestsQuery, retAttrs);
		}
		// Applies paging and sorting, or ascending reqKey order when no config is given;
		// parseConfigParams holds the rules.
		parseConfigParams(configParams, requestsQuery);

		Session session = Platform.getToplinkSession();
		List<Request> requests = (List<Request>) session
				.executeQuery(requestsQuery);
		// touch the related collections so they are loaded
		for(Request req : requests){
			if(req.getBeneficiaries() != null)
				req.getBeneficiaries().size();
			req.getApprovalData();
			if(req.getTargetEntities() != null)
				req.getTargetEntities().size();
		} 

		return requests;
	}

	/**
	 * Reads paging and sorting from configParams. "Start Row" sets the first result and "End Row"
	 * the query's max rows, both cast to Integer. "Sort By" names the sort attribute, reqKey when
	 * absent, but an ordering is added only when "Sort Order" is set: the DESCENDING constant
	 * gives descending order, any other value ascending. A null or empty map gives ascending
	 * reqKey.
	 */
	private void parseConfigParams(HashMap<String, Object> configParams,
			ReadAllQuery requestsQuery) {
		if (configParams != null && configParams.size() > 0) {
			//starting row
			if (configParams.get("Start Row") != null
					&& !configParams.get("Start Row").toString().equals("")) {
				// The value must be an Integer; another type, such as the String "10", fails the
				// cast.
				int minIndex = (Integer) configParams.get("Start Row");
				requestsQuery.setFirstResult(minIndex);
			}
			if (configParams.get("End Row") != null
					&& !configParams.get("End Row").toString().equals("")) {
				int maxIndex = (Integer) configParams.get("End Row");
				requestsQuery.setMaxRows(maxIndex);
			}

			//sorting condition
			if (configParams.get("Sort By") != null
					&& !configParams.get("Sort By").toString().equals("")) {
				String sortby = configParams.get("Sort By").toString();

				if(configParams.get("Sort Order")!=null && !configParams.get("Sort Order").toString().equals("")){
					// Compared by reference with the enum constant, so only
					// Searchable.SortOrder.DESCENDING itself gives descending order.
					if (configParams.get("Sort Order") == Searchable.SortOrder.DESCENDING) {
						requestsQuery.addDescendingOrdering(sortby);
					} else {
						requestsQuery.addAscendingOrdering(sortby);
					}
				}	
			}else{
				String sortby = "reqKey";

				if(configParams.get("Sort Order")!=null && !configParams.get("Sort Order").toString().equals("")){
					if (configParams.get("Sort Order") == Searchable.SortOrder.DESCENDING) {
						requestsQuery.addDescendingOrdering(sortby);
					} else {
						requestsQuery.addAscendingOrdering(sortby);
					}
				}	
			}
		}else{
			// Without config, results are always ordered by reqKey ascending.
			requestsQuery.addAscendingOrdering("reqKey");
		}
	}

	/**
	 * Checks whether the filter criteria refers to the request key attribute.
	 * @param filter search criteria to inspect
	 * @return true if the request key attribute was found
	 */
	private boolean checkRequestKeyinSearchCriteria(SearchCriteria filter) {
		// Walks the criteria tree looking for a "reqKey" argument, ignoring case. When the first
		// argument is a nested criteria the answer comes from that subtree; otherwise a string
		// first argument is tested, then the second argument. For example, (reqKey = 5) AND
		// (status = x) is found through its first subtree.
		if (filter == null) {
			return false;
		}
		Object arg1 = filter.getFirstArgument();
		Object arg2 = filter.getSecondArgument();
		if (arg1 instanceof SearchCriteria) {
			return checkRequestKeyinSearchCriteria((SearchCriteria) arg1);
		} else if (arg1 instanceof String && (((String) arg1).equalsIgnoreCase("reqKey"))) {
			return true;
		} else if (arg2 instanceof SearchCriteria) {
			return checkRequestKeyinSearchCriteria((SearchCriteria) arg2);
		} else if (arg2 instanceof String && (((String) arg2).equalsIgnoreCase("reqKey"))) {
			return true;
		} else
			return false;
	}

    /**
     * Counts the distinct request keys that match the criteria and the permission filter; failures
     * become IAM-2050082.
     */
    public long getSearchResultCount(RequestSearchCriteria srchCrit, String permissionType)
            throws RequestServiceException {
        long searchCount;

        try {

            Session session = Platform.getToplinkSession();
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

            if (!reqKeyPresentedForSearch) {
                // Unless the criteria mention reqKey, only top-level requests are counted:
                // isParent "true", or no parentRequest with isParent "false". A parent with two
                // child requests therefore counts once, and a standalone request once.
                newExpr = new ExpressionBuilder().get("isParent").equalsIgnoreCase("true");
                Expression e1 = new ExpressionBuilder().get("parentRequest").isNull();
                Expression e2 = new ExpressionBuilder().get("isParent").equalsIgnoreCase("false");
                expression = expression.and(newExpr.or(e1.and(e2)));
            }

            // Only the count of distinct request keys is selected, not the request objects.
            ReportQuery qry = new ReportQuery(BasicRequest.class, expression);
            qry.setShouldCacheStatement(false);
            qry.addCount("COUNT", qry.getExpressionBuilder().get("reqKey").distinct());
            qry.setShouldCacheStatement(false);
            qry.addCount("COUNT", qry.getExpressionBuilder().get("reqKey").distinct());
            // populate search criteria on the query
            qry.setSelectionCriteria(expression);
            DatabaseRecord dbRow = new DatabaseRecord();
            qry.prepareCall(session, dbRow);
            Vector rows = (Vector) session.executeQuery(qry);
            // read count results
            searchCount = ((Number) ((Map) rows.get(0)).get("COUNT")).longValue();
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
     * Returns the workflow instance IDs of the request's approval data whose status is "Pending",
     * ignoring case. Each approval's instance ID is looked up in WorkflowInstance and that
     * instance's own ID is added. An unknown request ID raises IAM-2050076.
     */
    public List<String> getPendingRequestWorkflowInstances(String reqId) throws RequestServiceException {
        Request req = getRequest(reqId);
        Session session = Platform.getToplinkSession();
        ExpressionBuilder builder = new ExpressionBuilder();
        // Approval data is matched through its request relation, on the numeric key of the request
        // found by ID.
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
            // One entry is added per pending approval, so two approvals sharing a workflow
            // instance give its ID twice.
            wfInstances.add(wfInstance.getInstanceID());
        }

        return wfInstances;
    }

    /**
     * Builds the visibility filter for the logged-in user. RequestAdmin shows every request to a
     * system administrator and otherwise acts as RequestCreator. RequestBeneficiary shows requests
     * for the user; RequestCreator, those raised by the user; DelegatedAdmin, those for or by the
     * given user after an authorization check; CertificatinoViewer, those tagged with the given
     * certification ID after an access check. Every type but RequestCreator also hides drafts, and
     * every type hides direct operations.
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
                // If the administrator check itself fails, the error is logged and the user is
                // treated as not an administrator, so only their own requests are shown.
                reqAdmin = AuthorizationServiceUtil.subjectHasSysAdminRole(loginUserKey);
            } catch (Exception e) {
                RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            }

            if (!reqAdmin) {
                whereClause = requestRaised.get("requesterKey").equal(loginUserKey);
                // Switching the type to RequestCreator makes the draft filter below skip, so a
                // non-administrator also sees their own drafts.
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
            // Throws AccessDeniedException before any filter is built when the logged-in user may
            // not view that user's requests.
            checkViewRequestAuthorization(userKey);

            Expression requesterExpr = requestRaised.get("requesterKey").equal(userKey);
            Expression requestsRaisedForMe = getExpressionForRequestsForMe(userKey);
            whereClause = requestsRaisedForMe.or(requesterExpr);
        } else if (permissionType.equals("CertificatinoViewer")) {
            String certificationId = permissionParameter;
            checkCertificationAuthorization(certificationId);

            ExpressionBuilder certificationExpression = new ExpressionBuilder();
            // Matches requests that have any template attribute named "certification id" whose
            // stored value column RTA_ATTR_VALUE is LIKE the certification ID; a "%" or "_" in the
            // ID acts as a wildcard.
            Expression templateAttrExpression = certificationExpression.anyOf("templateAttributes");
            Expression certificationAttrExpression =
                    templateAttrExpression.get("name").equal("certification id");
            Expression certificationIDValueExpression =
                    templateAttrExpression.getField("RTA_ATTR_VALUE").like(certificationId);
            whereClause = certificationAttrExpression.and(certificationIDValueExpression);

        }
        whereClause = getNotDraftExpressionIfNotRequester(whereClause, permissionType);
        // exclude direct operations
        whereClause = addNonDirectRequestsExpression(whereClause);
        return whereClause;
    }

    /**
     * For every type except RequestCreator, ANDs "stage not equal to the draft stage key" onto any
     * existing filter, so only a request's creator sees drafts.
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
     * ANDs isDirectOperation = false onto the filter. whereClause must be non-null; both callers
     * pass a built expression.
     */
    private Expression addNonDirectRequestsExpression(Expression whereClause) {
        Expression nonDirectOperationExpr = new ExpressionBuilder().get("isDirectOperation").equal(false);
        whereClause = whereClause.and(nonDirectOperationExpr);
        return whereClause;
    }

    /**
     * Selects requests for userKey: one of the beneficiaries has that key, or the request has no
     * beneficiaries and a target entity of type "User" has that key. anyOfAllowingNone is used so
     * that requests without beneficiaries or targets can still reach the second test.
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
     * Counts requests raised by the user that also match the criteria. All matching requests are
     * read and counted in memory, so the cost grows with the size of the result.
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

    /**
     * Counts requests where some beneficiary has the user key and the criteria match, reading them
     * all and counting in memory.
     */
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
     * Stores the failure reason text on the request in a new transaction; getRequestError falls
     * back to it when the orchestration reports nothing. Failures become IAM-2050214.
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
     * Returns stage names in the order of the cached stage list; failures become IAM-2050112.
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
     * Reads all stages once and caches the list under "RequestStages". Later calls, and every name
     * and key lookup here, share that one list, so callers must not modify it.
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
     * Collects error text for the request: failure reasons and warnings for its orchestration and
     * child orchestrations, or, when none gives any message, the stored failure reason as the
     * single error.
     */
    public RequestError getRequestError(String reqId) throws RequestServiceException {
        RequestError requestError = new RequestError();
        // getting parentReq details
        Request request = getRequest(reqId);
        // get the orchestration for parent request
        long parentOrchId = request.getOrchID();

        OrchestrationEngine orchestrationEngine = Platform.getService(OrchestrationEngine.class);
        // The orchestration and its children are read only while its process state still exists.
        // Once it is cleaned up, only the stored failure reason is available.
        if (!orchestrationEngine.isProcessCleanedUp(parentOrchId)) {
            // get errror classifications for all messages
            setOrchestrationErrors(requestError, parentOrchId);

            // Each child process adds its own failure message and warnings after the parent's.
            long[] childOrchestrations = orchestrationEngine.getProcessState(parentOrchId).getChildren();

            for (long childOrchId : childOrchestrations) {
                // get error message for each child orc id
                setOrchestrationErrors(requestError, childOrchId);
            }

        }

        // The stored failure reason is used only when there is neither a hard nor a soft message,
        // for example after the process state has been cleaned up.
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
     * Adds at most one hard message for orchId. The engine's failure reason comes first, with its
     * cause's message as the request failed handler records it, or without a cause its own. Without
     * one, the first COMPENSATED step whose result is an Exception is used, with its own message, or
     * its cause's message when its own is null.
     */
    private void setOrchestrationErrors(RequestError requestError, long orchId) {

        OrchestrationEngine orchestrationEngine = Platform.getService(OrchestrationEngine.class);
        // get failure resons for the orchestration process entered as Throwable

        String error = "";
        Throwable exception = orchestrationEngine.getFailureReason(orchId);
        if (exception != null) {
            if (exception.getCause() != null) {
                error = getErrorMeessage(exception.getCause());
            } else {
                error = getErrorMeessage(exception);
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
        // An empty or null message adds nothing; otherwise it is appended, and the list is created
        // on first use.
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

        // The warnings of all event-warnings objects for this process are flattened into one list,
        // which is set as the soft messages.
        if (warnings != null) {
            List<String> warninglist = new ArrayList<String>();

            for (EventWarnings currwarning : warnings) {
                warninglist.addAll(currwarning.getWarnings());
            }
            requestError.setSoftErrorMessages(warninglist);
        }

    }

    /**
     * For SuperRuntimeException and OIMServiceException the localized message is preferred, unless
     * it is null or the text "null" in any case. Otherwise, and for all other types, getMessage is
     * returned, which may be null. A null throwable gives null.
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
     * Asks the authorization service whether the logged-in user has VIEW_REQUESTS on the user
     * record userKey. A denial is logged and raises IAM-2050222, naming both users by display
     * name.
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
     * Access is granted only when a certification context resolver exists and it allows viewing
     * this certification. No resolver, or a refusal, raises IAM-2050249.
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

	/**
	 * Updates the approver only data for an existing request beneficiary.
	 * 
	 * @param reqKey
	 *            the primary key of the request
	 * @param attributes
	 *            the approver only data to update
	 * @throws RequestServiceException
	 */
	public void updateRequestBeneficiaryData(final long reqKey,
			final List<RequestBeneficiaryEntityAttribute> attributes)
					throws RequestServiceException {
		// Nothing to update, so no transaction is started.
		if (attributes == null || attributes.size() == 0) {
			return;
		}

		// In a new transaction, applies the same attribute list to every target entity of every
		// beneficiary of the request, updating values by name or adding attributes; the session's
		// copies are refreshed afterwards. Failures become IAM-2050204.
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);

		// execute transaction
		txManager.execute(new OIMTransactionCallbackWithoutResult() {
			@Override
			public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
				try {
					// get the toplink session
					Session session = Platform.getToplinkSession();
					UnitOfWork work = getUnitOfWork(session);
					ExpressionBuilder builder = new ExpressionBuilder();
					Expression expression = builder.get("reqKey").equal(reqKey);

					// get the parent for the request data set from persistence
					BasicRequest request = (BasicRequest) work.readObject(BasicRequest.class,
							expression);

					// update the data set
					List<RequestBeneficiaryEntityAttribute> benfattributes = null;
					if(request != null){
						for (Beneficiary beneficiary : request.getBeneficiaries()) {
							for (RequestBeneficiaryEntity entity : beneficiary.getTargetEntities()) {
								benfattributes = entity.getEntityData();
								updateRBEData(entity,
										benfattributes,
										attributes);
							}
						}
					}
					// commit changes
					work.writeChanges();
					// refresh the cache
					refreshSession(request);
				} catch (Exception e) {
					txStatus.setRollbackOnly();
					Serializable params[] = new Serializable[1];
					params[0] = reqKey;
					RequestLogger.LOGGER
					.log(Level.SEVERE, "IAM-2050204",
							params);
					params = new Serializable[1];
					params[0] = e;
					RequestLogger.LOGGER
					.log(Level.SEVERE, "IAM-2050050",
							params);
					// rethrow as a request service exception
					params = new Serializable[1];
					params[0] = reqKey;
					String errorCode = "IAM-2050204";
					RequestServiceException requestServiceException = new RequestServiceException(
							errorCode, LRB.DEFAULT.getString(errorCode,
									params), params, e);
					throw requestServiceException;
				}
			}
		});
	}

	/**
	 * This method refreshes the session from each object in the request.
	 * 
	 * @param request
	 */
	public Request refreshSession(Request request) {
		// Re-reads from the database into the session cache the request, its target entities with
		// their data and additional attributes, and its beneficiaries with their entities and
		// attributes, so reads after an update see committed values. The additional data lists are
		// iterated without null checks, so they must be non-null.
		Session session = Platform.getToplinkSession();
		request = (Request) session.refreshObject(request);
		if (request.getTargetEntities() != null) {
			for (RequestEntity entity : request.getTargetEntities()) {
				session.refreshObject(entity);
				if (entity.getEntityData() != null) {
					for (RequestEntityAttribute attribute : entity
							.getEntityData()) {
						session.refreshObject(attribute);
					}
				}
				for (RequestEntityAttribute attribute : entity
						.getAdditionalEntityData()) {
					session.refreshObject(attribute);
				}
			}
		}
		if(request.getBeneficiaries() != null){
			for (Beneficiary beneficiary : request.getBeneficiaries()) {
				session.refreshObject(beneficiary);
				if(beneficiary.getTargetEntities() != null){
					for (RequestBeneficiaryEntity entity : beneficiary.getTargetEntities()){
						session.refreshObject(entity);
						if (entity.getEntityData() != null) {
							for (RequestBeneficiaryEntityAttribute attribute : entity.getEntityData()) {
								session.refreshObject(attribute);
							}
						}
						for (RequestBeneficiaryEntityAttribute attribute : entity.getAdditionalEntityData()) {
							session.refreshObject(attribute);
						}			
					}
				}
			}
		}

		return request;
	}


	/**
	 * This method retrieves the request stage key for the "Initialized" stage
	 * and sets the request's initial stage to that stage key.
	 * 
	 * @param request
	 * @throws RequestServiceException
	 */
	public void setInitialRequestStage(Request request)
			throws RequestServiceException {
		// Only sets the key on the object; nothing is stored. A stage list without "Request
		// Initialized" gives key 1.
		long stageKey = getRequestStageKeyByName("Request Initialized");
		request.setRequestStage(stageKey);
	}

	/**
	 * Adds the names of the attributes for which values will be returned to the
	 * query
	 * 
	 * @param requestsQuery
	 *            to which the return attributes are added
	 * @param retAttrs
	 *            set of strings containing the name of the attribute
	 */
	private void populateReturnAttributes(ReadAllQuery requestsQuery,
			Set<String> retAttrs) {
		// Each name becomes a partial attribute, so only those fields are filled on the returned
		// requests.
		Iterator<String> iter = retAttrs.iterator();
		while (iter.hasNext()) {
			String arttribute = iter.next();
			requestsQuery.addPartialAttribute(arttribute);
		}
	}

	/**
	 * Returns the name of the stage for a given stage key.
	 * 
	 * @param stageKey
	 *            - key of the stage
	 * @return the stage name
	 * @throws RequestServiceException
	 */
	public String getRequestStageNameFromKey(long stageKey)
			throws RequestServiceException {
		// Linear search of the cached stages; a key that is not found returns null.
		String stageName = null;
		List<RequestStage> stages = getRequestStages();
		for (RequestStage stage : stages) {
			if (stage.getStageKey() == stageKey) {
				stageName = stage.getStageName();
				break;
			}
		}

		return stageName;
	}

	/**
	 * This method is used to update the request data set with all the data
	 * modified by an approver.
	 * 
	 * @param reqId
	 * @param approverOnlyDatas
	 * @throws RequestServiceException
	 */
	public void updateRequestWithApproverData(final String reqId,
			final List<TLApproverOnlyData> approverOnlyDatas)
					throws RequestServiceException {

		// Reads the request by ID, registers it in a new transaction's unit of work and applies
		// the approver fields with updateRequest; the session's copies are refreshed afterwards.
		// Failures become IAM-2050203.
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);

		// execute transaction
		Request request = txManager
				.execute(new OIMTransactionCallback<Request>() {
					@Override
					public Request process(TransactionStatus txStatus) throws Throwable {
						try {
							// get the toplink session
							Session session = Platform.getToplinkSession();
							ExpressionBuilder builder = new ExpressionBuilder();
							Expression expression = builder.get("reqID").equal(
									reqId);

							// get the parent for the request data set from
							// persistence
							BasicRequest request = (BasicRequest) session
									.readObject(BasicRequest.class, expression);
							UnitOfWork work = RequestRepository
									.getUnitOfWork(session);
							BasicRequest requestClone = (BasicRequest) work
									.registerObject(request);

							// update the data set
							updateRequest(requestClone, approverOnlyDatas);
							return requestClone;
						} catch (Exception e) {
							txStatus.setRollbackOnly();
							Serializable params[] = new Serializable[1];
							params[0] = reqId;
							RequestLogger.LOGGER
							.log(Level.SEVERE, "IAM-2050211",
									params);
							params = new Serializable[1];
							params[0] = e;
							RequestLogger.LOGGER
							.log(Level.SEVERE, "IAM-2050050",
									params);
							// rethrow as a request service exception
							params = new Serializable[1];
							params[0] = reqId;
							String errorCode = "IAM-2050203";
							RequestServiceException requestServiceException = new RequestServiceException(
									errorCode, LRB.DEFAULT.getString(errorCode,
											params), params, e);
							throw requestServiceException;
						}
					}
				});

		// refresh the cache
		refreshSession(request);
	}

	/**
	 * Updates the values of provided additional attributes (or adds as new, if
	 * not existing) to the target entity belonging to the request. This method
	 * is not responsible for committing changes.
	 * 
	 * @param request
	 *            {@link Request} to be updated
	 * @param approverOnlyDatas
	 *            List of {@link TLApproverOnlyData} containing the attribute
	 *            names and new value
	 */
	public void updateRequest(Request request,
			List<TLApproverOnlyData> approverOnlyDatas) {

		// Each approver data item names a beneficiary entity subtype or, when the request has no
		// beneficiaries, a target entity type; these names compare case-sensitively. Each field
		// updates the attribute of the same name, ignoring case, or is added as a new attribute
		// with the field's type. For example, a field "cost center" updates an existing "Cost
		// Center" attribute.
		if (approverOnlyDatas != null && approverOnlyDatas.size() > 0) {
			// for each target entity
			for (TLApproverOnlyData approverOnlyData : approverOnlyDatas) {
				String entityType = approverOnlyData.getName();
				List<TLRequestField> fields = approverOnlyData
						.getAdditionalFields();

				List<Beneficiary> beneficiaries = null;
				List<RequestEntity> entities =  null;

				// Beneficiaries take precedence: target entities are used only when the request
				// has no beneficiaries.
				if (request.getBeneficiaries() != null
						&& request.getBeneficiaries().size() > 0) {
					beneficiaries = request.getBeneficiaries();
					// add attribute to request beneficiary entity
					for (Beneficiary beneficiary : beneficiaries) {
						if(beneficiary.getTargetEntities() != null && beneficiary.getTargetEntities().size() > 0){
							List<RequestBeneficiaryEntity> reqBenEntities = beneficiary.getTargetEntities();
							for (RequestBeneficiaryEntity reqBenEntity : reqBenEntities) {
								if (reqBenEntity.getEntitySubType().equals(entityType)) {
									List<RequestBeneficiaryEntityAttribute> benAttrs = reqBenEntity.getEntityData();

									if (fields != null && fields.size() > 0) {
										// for each additional field, complete
										// changes
										for (TLRequestField field : fields) {
											// update existing attribute or add new one
											boolean attrExists = false;
											RequestBeneficiaryEntityAttribute benAttr = null;
											for (RequestBeneficiaryEntityAttribute attribute : benAttrs) {
												if (attribute.getName()
														.equalsIgnoreCase(field.getName())) {
													attrExists = true;
													benAttr = attribute;
													break;
												}
											}
											if (attrExists) {
												benAttr.setValue(field.getData());
											} else {
												// The field's type name must be a constant of the
												// attribute TYPE enum, since valueOf throws for any
												// other name.
												benAttr = new RequestBeneficiaryEntityAttribute();
												benAttr.setName(field.getName());
												benAttr.setValue(field.getData());
												// change data type
												benAttr.setType(RequestBeneficiaryEntityAttribute.TYPE
														.valueOf(field.getType()
																.toString()));
												benAttr.setEntity(reqBenEntity);
												benAttrs.add(benAttr);
											}
										}
									}
									reqBenEntity.setEntityData(benAttrs);
								}
							}
						}
					}
				} else if (request.getTargetEntities() != null
						&& request.getTargetEntities().size() > 0) {
					entities = request.getTargetEntities();
					// add attribute to request entity
					for (RequestEntity reqEntity : entities) {
						if (reqEntity.getEntityType().equals(entityType)) {
							List<RequestEntityAttribute> attrs = reqEntity.getEntityData();

							if (fields != null && fields.size() > 0) {
								// for each additional field, complete changes
								for (TLRequestField field : fields) {
									// update existing attribute or add new one
									boolean attrExists = false;
									RequestEntityAttribute attr = null;
									for (RequestEntityAttribute attribute : attrs) {
										if (attribute.getName().equalsIgnoreCase(field.getName())) {
											attrExists = true;
											attr = attribute;
											break;
										}

									}
									if (attrExists) {
										attr.setValue(field.getData());
									} else {
										attr = new RequestEntityAttribute();
										attr.setName(field.getName());
										attr.setValue(field.getData());
										// change data type
										attr.setType(RequestEntityAttribute.TYPE.valueOf(field.getType().toString()));
										attr.setEntity(reqEntity);
										attrs.add(attr);
									}
								}
							}
							reqEntity.setEntityData(attrs);
						}
					}
				}
			}
		}
	}

	/**
	 * This method will update the request data with data provided by the
	 * approver against its data set.
	 * 
	 * @param reqId
	 * @param benEntities
	 * @param reqEntities
	 * @throws RequestServiceException
	 */
	public void updateRequestWithApproverData(final String reqId,
			final List<RequestBeneficiaryEntity> benEntities,
			final List<RequestEntity> reqEntities)
					throws RequestServiceException {

		// Checks run before any transaction starts: the ID is present, exactly one of benEntities
		// and reqEntities is given, hasApproverPermission accepts the user for this request, and
		// the request is in an approval stage. The request is then read and updated in a new
		// transaction, and the session is refreshed.
		if (reqId == null || reqId.length() == 0) {
			Serializable params[] = new Serializable[1];
			params[0] = reqId;
			RequestServiceException requestServiceException = new RequestServiceException(
					new IllegalArgumentException(LRB.DEFAULT.getString(
							"IAM-2050120", params)));
			requestServiceException.setErrorCode("IAM-2050120");
			requestServiceException.setErrorData(params);
			throw requestServiceException;
		}

		/*
		 * Validate the inputs
		 */
		if (benEntities != null && reqEntities != null) {
			// Giving both lists and giving neither are rejected with the same code, IAM-2050121.
			RequestServiceException requestServiceException = new RequestServiceException(
					new IllegalArgumentException(LRB.DEFAULT.getString("IAM-2050121")));
			requestServiceException.setErrorCode("IAM-2050121");
			throw requestServiceException;
		}

		if (benEntities == null && reqEntities == null) {
			RequestServiceException requestServiceException = new RequestServiceException(
					new IllegalArgumentException(LRB.DEFAULT.getString("IAM-2050121")));
			requestServiceException.setErrorCode("IAM-2050121");
			throw requestServiceException;
		}

		/*
		 * Validate to ensure that the logged in user has approver permission
		 * for this request
		 */

		RequestEngine reqEngine = RequestEngine.getfeatureEngine();
		// Raises IAM-2050075 with the user's display name when hasApproverPermission refuses this
		// user for the request.
		if (!reqEngine.hasApproverPermission(reqId, true)) {
			String loginUserKey = (String) ContextManager
					.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
			String userDisplayName = RequestUtil.getInstance()
					.getUserDisplayName(loginUserKey);
			Serializable params[] = new Serializable[2];
			params[0] = userDisplayName;
			params[1] = reqId;
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050075", params);

			RequestServiceException requestServiceException = new RequestServiceException(
					new NoRequestPermissionException(LRB.DEFAULT.getString(
							"IAM-2050075", params)));
			requestServiceException.setErrorCode("IAM-2050075");
			requestServiceException.setErrorData(params);
			throw requestServiceException;
		}

		/*
		 * Validate that the current stage of the request is
		 * "Obtaining Request Approval", "Obtaining Operation Approval" or
		 * "Request Awaiting Approval"
		 */
		String requestStage = getRequestStageById(reqId);
		// Stage names compare ignoring case; any other stage, such as a draft or a closed request,
		// is refused with IAM-2050122.
		if (!(requestStage.equalsIgnoreCase("Obtaining Request Approval")
				|| requestStage.equalsIgnoreCase("Obtaining Operation Approval") || requestStage
				.equalsIgnoreCase("Request Awaiting Approval"))) {
			Serializable params[] = new Serializable[2];
			params[0] = reqId;
			params[1] = requestStage;
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050122", params);
			throw new RequestServiceException("IAM-2050122",
					LRB.DEFAULT.getString("IAM-2050122", params), params);
		}

		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);

		// execute transaction
		Request requestClone = (Request) txManager
				.execute(new OIMTransactionCallback() {
					@Override
					public Request process(TransactionStatus txStatus) throws Throwable {
						try {
							// get the toplink session
							Session session = Platform.getToplinkSession();
							ExpressionBuilder builder = new ExpressionBuilder();
							Expression expression = builder.get("reqID").equal(
									reqId);

							/*
							 * Retrieve entire request
							 */

							BasicRequest request = (BasicRequest) session
									.readObject(BasicRequest.class, expression);

							/*
							 * Validate that we actually retrieved a request
							 * from persistence
							 */

							if (request == null) {
								// Thrown inside the try, so this IAM-2050120 is wrapped by the
								// catch and reaches the caller as IAM-2050203.
								Serializable params[] = new Serializable[1];
								params[0] = reqId;
								RequestLogger.LOGGER.log(Level.SEVERE,
										"IAM-2050120", params);
								throw new RequestServiceException("IAM-2050120",
										LRB.DEFAULT.getString("IAM-2050120",
												params), params);
							}

							UnitOfWork work = RequestRepository
									.getUnitOfWork(session);
							BasicRequest requestClone = (BasicRequest) work
									.registerObject(request);

							updateRequestWithApproverOnlyData(requestClone,
									benEntities, reqEntities);
							return requestClone;
						} catch (Exception e) {
							txStatus.setRollbackOnly();
							Serializable params[] = new Serializable[1];
							params[0] = reqId;
							RequestLogger.LOGGER
							.log(Level.SEVERE, "IAM-2050211",
									params);
							params = new Serializable[1];
							params[0] = e;
							RequestLogger.LOGGER
							.log(Level.SEVERE, "IAM-2050050",
									params);
							// rethrow as a request service exception
							params = new Serializable[1];
							params[0] = reqId;
							String errorCode = "IAM-2050203";
							RequestServiceException requestServiceException = new RequestServiceException(
									errorCode, LRB.DEFAULT.getString(errorCode,
											params), params, e);
							throw requestServiceException;
						}
					}
				});

		// refresh the cache
		refreshSession(requestClone);
	}

	/**
	 * Updates the values of request attributes for approver only data.
	 * 
	 * @param request
	 * @param benEntities
	 * @param reqEntities
	 */
	public void updateRequestWithApproverOnlyData(Request request,
			List<RequestBeneficiaryEntity> benEntities,
			List<RequestEntity> reqEntities)
					throws RequestServiceException {

		// For a request with beneficiaries, each given beneficiary entity is matched against every
		// entity of every beneficiary, validated against its dataset and merged; otherwise the
		// given request entities are matched against the target entities the same way. Matching
		// compares subtypes when both sides have one, otherwise types when both have one, ignoring
		// case in either case. With neither pair present, IAM-2050121 is thrown.
		List<Beneficiary> beneficiaries = null;

		/*
		 * For each request beneficiary, validate the data provided against its
		 * dataset and update the matching entity data. The same rules apply to
		 * target entities.
		 */

		if (request.getBeneficiaries() != null
				&& request.getBeneficiaries().size() > 0) {
			/*
			 * Ensure that we have an input data for beneficiary entities to
			 * complete a data set specific update
			 */

			if (benEntities == null || benEntities.size() == 0) {
				// A request with beneficiaries needs beneficiary entity input; when none is given,
				// IAM-2050123 is thrown.
				Serializable params[] = new Serializable[0];
				RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050123", params);
				throw new RequestServiceException("IAM-2050123",
						LRB.DEFAULT.getString("IAM-2050123", params), params);
			}

			beneficiaries = request.getBeneficiaries();
			// add attribute to request beneficiary
			for (Beneficiary beneficiary : beneficiaries) {
				for (RequestBeneficiaryEntity benEntity : benEntities) {
					if (beneficiary.getTargetEntities() != null && beneficiary.getTargetEntities().size() > 0) {
						List<RequestBeneficiaryEntity> reqBenEntities = beneficiary.getTargetEntities();
						for (RequestBeneficiaryEntity reqBenEntity : reqBenEntities) {
							boolean entitySubTypeMatch = false;
							boolean entityTypeMatch = false;
							// When both subtypes exist, a subtype mismatch is final; types are
							// compared only when a subtype is missing on either side. For example,
							// subtypes "Laptop" and "Desktop" do not match even when their types
							// are equal.
							if (reqBenEntity.getEntitySubType() != null
									&& benEntity.getEntitySubType() != null) {
								if (reqBenEntity.getEntitySubType()
										.equalsIgnoreCase(
												benEntity.getEntitySubType())) {
									entitySubTypeMatch = true;
								}
							} else if (reqBenEntity.getEntityType() != null
									&& benEntity.getEntityType() != null) {
								if (reqBenEntity.getEntityType()
										.equalsIgnoreCase(
												benEntity.getEntityType())) {
									entityTypeMatch = true;
								}
							} else {
								RequestServiceException requestServiceException = new RequestServiceException(
										LRB.DEFAULT.getString("IAM-2050121"),
										new IllegalArgumentException(
												LRB.DEFAULT
												.getString("IAM-2050121")));
								requestServiceException
								.setErrorCode("IAM-2050121");
								throw requestServiceException;
							}

							if (entitySubTypeMatch || entityTypeMatch) {
								List<RequestBeneficiaryEntityAttribute> benEntityAttrs = reqBenEntity.getEntityData();
								List<RequestBeneficiaryEntityAttribute> attrsToBeUpdated = benEntity.getEntityData();

								// Validation runs before any value changes, so a rejected
								// attribute leaves this entity untouched; entities updated earlier
								// in the loop keep their changes until the caller's transaction
								// rolls back.
								RequestDataSet dataset = getRequestDataSet(benEntity);
								validateBenefEntityApprDataAgainstDataset(	dataset,
										attrsToBeUpdated);

								if(attrsToBeUpdated != null && attrsToBeUpdated.size() > 0){
									updateRBEData(reqBenEntity,
											benEntityAttrs,
											attrsToBeUpdated);
								}

								//Handle approver additional attributes

								List<RequestBeneficiaryEntityAttribute> existingAdditionalAttributes = reqBenEntity.getAdditionalEntityData();
								List<RequestBeneficiaryEntityAttribute> additionalAttrsToBeUpdated = benEntity.getAdditionalEntityData();
								// Additional attributes are merged without dataset validation.
								if(additionalAttrsToBeUpdated != null &&  additionalAttrsToBeUpdated.size() >0){
									updateRBEAdditionalData(reqBenEntity,
											existingAdditionalAttributes,
											additionalAttrsToBeUpdated);
								}
							}
						}
					}
				}
			}
		} else if (request.getTargetEntities() != null
				&& request.getTargetEntities().size() > 0) {
			List<RequestEntity> targetEntities = request.getTargetEntities();
			// add attribute to entity

			/*
			 * Ensure that we have an input data for target entities to
			 * complete a data set specific update
			 */

			if (reqEntities == null || reqEntities.size() == 0) {
				Serializable params[] = new Serializable[0];
				RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050124", params);
				throw new RequestServiceException("IAM-2050124",
						LRB.DEFAULT.getString("IAM-2050124", params), params);
			}

			// One input entity may update several target entities that share its subtype or type.
			for (RequestEntity targetEntity : targetEntities) {
				for (RequestEntity reqEntity : reqEntities) {

					boolean entitySubTypeMatch = false;
					boolean entityTypeMatch = false;
					if (targetEntity.getEntitySubType() != null
							&& reqEntity.getEntitySubType() != null) {
						if (targetEntity.getEntitySubType()
								.equalsIgnoreCase(reqEntity.getEntitySubType())) {
							entitySubTypeMatch = true;
						}
					} else if (targetEntity.getEntityType() != null
							&& reqEntity.getEntityType() != null) {
						if (targetEntity.getEntityType().equalsIgnoreCase(
								reqEntity.getEntityType())) {
							entityTypeMatch = true;
						}
					} else {
						RequestServiceException requestServiceException = new RequestServiceException(
								new IllegalArgumentException(LRB.DEFAULT
										.getString("IAM-2050121")));
						requestServiceException.setErrorCode("IAM-2050121");
						throw requestServiceException;
					}

					if (entitySubTypeMatch || entityTypeMatch) {
						List<RequestEntityAttribute> requestBenEntityAttrs = targetEntity.getEntityData();
						List<RequestEntityAttribute> attrsToBeUpdated = reqEntity.getEntityData();

						RequestDataSet dataset = getRequestDataSet(reqEntity);
						validateTargetEntApprDataAgainstDataset(
								dataset,
								attrsToBeUpdated);
						if(attrsToBeUpdated != null && attrsToBeUpdated.size() > 0){
							updateREData(targetEntity,
									requestBenEntityAttrs,
									attrsToBeUpdated);
						}

						//Handle approver additional attributes

						List<RequestEntityAttribute> existingAdditionalAttrs = targetEntity.getAdditionalEntityData();
						List<RequestEntityAttribute> additionalAttrsToBeUpdated = reqEntity.getAdditionalEntityData();
						if(additionalAttrsToBeUpdated != null && additionalAttrsToBeUpdated.size()>0){
							updateREAdditionalData(targetEntity,existingAdditionalAttrs,additionalAttrsToBeUpdated);
						}
					}
				}
			}
		}
	}

    /**
     * Each given attribute must be approver-only in the dataset, else IAM-2050227. If the dataset
     * marks it required, its value must be non-null, else IAM-2050228. Finally, every required
     * approver-only name must be among those given, else IAM-2050229. Names compare exactly.
     */
    private void validateTargetEntApprDataAgainstDataset(RequestDataSet dataset, List<RequestEntityAttribute> attrsToBeUpdated) throws RequestServiceException {
        Map<String, Object> approverOnlyAttrs = new HashMap<String, Object>();
        List<String> mandatoryApproverOnlyAttrs = new ArrayList<String>();
        fillApproverOnlyAttrsFromDataset(dataset,approverOnlyAttrs,mandatoryApproverOnlyAttrs);

        List<String> attrsPassed = new ArrayList<String>();
        for(RequestEntityAttribute apprAttr : attrsToBeUpdated){
            attrsPassed.add(apprAttr.getName());
            if(!approverOnlyAttrs.containsKey(apprAttr.getName())){
                Serializable[] params = {apprAttr.getName()};
                LOGGER.log(Level.SEVERE, "IAM-2050227",
                        params);
                throw new RequestServiceException ("IAM-2050227",LRB.DEFAULT.getString("IAM-2050227",params), params);
            }

            Object approverAttr = approverOnlyAttrs.get(apprAttr.getName());
            // The map holds Attribute or AttributeReference entries, so anything that is not an
            // Attribute is treated as a reference.
            if( approverOnlyAttrs.get(apprAttr.getName()) instanceof Attribute){
                Attribute attr = (Attribute)approverAttr;
                if(attr.isRequired()!=null && attr.isRequired()){
                    if(apprAttr.getValue()==null){
                        Serializable[] params = {apprAttr.getName()};
                        LOGGER.log(Level.SEVERE, "IAM-2050228",
                                params);
                        throw new RequestServiceException ("IAM-2050228",LRB.DEFAULT.getString("IAM-2050228",params), params);

                    }
                }
            }else{
                AttributeReference attrRef = (AttributeReference)approverAttr;
                if(attrRef.isRequired()!=null && attrRef.isRequired()){
                    if(apprAttr.getValue()==null){
                        Serializable[] params = {apprAttr.getName()};
                        LOGGER.log(Level.SEVERE, "IAM-2050228",
                                params);
                        throw new RequestServiceException ("IAM-2050228",LRB.DEFAULT.getString("IAM-2050228",params), params);
                    }

                }

            }

        }
        // Given required approver-only names "A" and "B", input "A" and "C" fails first because
        // "C" is not approver-only; input "A" alone fails here on the missing "B".
        if(!attrsPassed.containsAll(mandatoryApproverOnlyAttrs)){
            LOGGER.log(Level.SEVERE, "IAM-2050229");
            throw new RequestServiceException ("IAM-2050229",LRB.DEFAULT.getString("IAM-2050229"), null);

        }

    }

    /**
     * Same rules as for target entities, applied to beneficiary entity attributes.
     */
    private void validateBenefEntityApprDataAgainstDataset(RequestDataSet dataset, List<RequestBeneficiaryEntityAttribute> attrsToBeUpdated) throws RequestServiceException {
        Map<String, Object> approverOnlyAttrs = new HashMap<String, Object>();
        List<String> mandatoryApproverOnlyAttrs = new ArrayList<String>();
        fillApproverOnlyAttrsFromDataset(dataset,approverOnlyAttrs,mandatoryApproverOnlyAttrs);

        List<String> attrsPassed = new ArrayList<String>();
        for(RequestBeneficiaryEntityAttribute apprAttr : attrsToBeUpdated){
            attrsPassed.add(apprAttr.getName());
            if(!approverOnlyAttrs.containsKey(apprAttr.getName())){
                Serializable[] params = {apprAttr.getName()};
                LOGGER.log(Level.SEVERE, "IAM-2050227",
                        params);
                throw new RequestServiceException ("IAM-2050227",LRB.DEFAULT.getString("IAM-2050227",params), params);
            }

            Object approverAttr = approverOnlyAttrs.get(apprAttr.getName());
            if( approverOnlyAttrs.get(apprAttr.getName()) instanceof Attribute){
                Attribute attr = (Attribute)approverAttr;
                if(attr.isRequired()!=null && attr.isRequired()){
                    if(apprAttr.getValue()==null){
                        Serializable[] params = {apprAttr.getName()};
                        LOGGER.log(Level.SEVERE, "IAM-2050228",
                                params);
                        throw new RequestServiceException ("IAM-2050228",LRB.DEFAULT.getString("IAM-2050228",params), params);

                    }
                }
            }else{
                AttributeReference attrRef = (AttributeReference)approverAttr;
                if(attrRef.isRequired()!=null && attrRef.isRequired()){
                    if(apprAttr.getValue()==null){
                        Serializable[] params = {apprAttr.getName()};
                        LOGGER.log(Level.SEVERE, "IAM-2050228",
                                params);
                        throw new RequestServiceException ("IAM-2050228",LRB.DEFAULT.getString("IAM-2050228",params), params);
                    }

                }

            }

        }
        if(!attrsPassed.containsAll(mandatoryApproverOnlyAttrs)){
            LOGGER.log(Level.SEVERE, "IAM-2050229");
            throw new RequestServiceException ("IAM-2050229",LRB.DEFAULT.getString("IAM-2050229"), null);

        }

    }

    /**
     * Collects approver-only names from the dataset's attribute references and their direct
     * children, then from its attributes and their direct children, and lists the required ones
     * separately. The map is keyed by name, so an attribute put later replaces a reference of the
     * same name. Both top-level lists must be non-null.
     */
    private void fillApproverOnlyAttrsFromDataset(RequestDataSet dataset, Map<String, Object> approverOnlyAttrs, List<String> mandatoryApproverOnlyAttrs) {
        List<AttributeReference> attrRefs = dataset.getAttributeReference();
        List<Attribute> attrs = dataset.getAttribute();

        for(AttributeReference attrRef : attrRefs){
            if(attrRef.isApproverOnly() !=null && attrRef.isApproverOnly() ){
                approverOnlyAttrs.put(attrRef.getName(),attrRef);
                if(attrRef.isRequired() !=null && attrRef.isRequired()){
                    mandatoryApproverOnlyAttrs.add(attrRef.getName());
                }
            }
            List<AttributeReference> childAttrRefs = attrRef.getAttributeReference();
            if(childAttrRefs!=null && childAttrRefs.size()>0){
                for(AttributeReference childAttrRef : childAttrRefs){
                    if(childAttrRef.isApproverOnly() !=null && childAttrRef.isApproverOnly() ){
                        approverOnlyAttrs.put(childAttrRef.getName(),childAttrRef);
                        if(childAttrRef.isRequired() !=null && childAttrRef.isRequired()){
                            mandatoryApproverOnlyAttrs.add(childAttrRef.getName());
                        }
                    }
                }
            }
        }
        for(Attribute attr : attrs){
            if(attr.isApproverOnly() !=null && attr.isApproverOnly() ){
                approverOnlyAttrs.put(attr.getName(),attr);
                if(attr.isRequired() !=null && attr.isRequired()){
                    mandatoryApproverOnlyAttrs.add(attr.getName());
                }
            }
            List<Attribute> childAttrs = attr.getAttribute();
            if(childAttrs!=null && childAttrs.size()>0){
                for(Attribute childAttr : childAttrs){
                    if(childAttr.isApproverOnly() !=null && childAttr.isApproverOnly() ){
                        approverOnlyAttrs.put(childAttr.getName(),childAttr);
                        if(childAttr.isRequired() !=null && childAttr.isRequired()){
                            mandatoryApproverOnlyAttrs.add(childAttr.getName());
                        }
                    }
                }
            }
        }
    }

    /**
     * 
     * Adds a new request data set to MDS
     * 
     * @param requestDataSet
     * @param location
     * @param session
     * @throws RequestServiceException
     */
    public void addRequestDataSet(RequestDataSet requestDataSet, String location, MDSSession session) throws RequestServiceException {

        // Adds a dataset document to MDS, failing with IAM-2050308 when one with the same name
        // exists. With a caller's session the change is left for the caller to flush; otherwise a
        // private session is created and flushed here. The path defaults to /custom/metadata/,
        // then the entity converted by convertToMDSStandard plus "/", then the name and ".xml".
        try {
            MDSInstance mdsInstance = Platform.getMDSInstance();
            boolean globalSession=true;
            if (session == null) {

                session = mdsInstance.createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
                globalSession=false;
            }

            String moname = null;
            String customlocation="";

            // 1. get entity
            if(requestDataSet.getEntity()!=null){
                String entityName = convertToMDSStandard(requestDataSet.getEntity());
                customlocation =  entityName +"/";
            }

            if (location == null) {
                // For example, entity "My-Entity" and name "DS1" give
                // /custom/metadata/My_Entity/DS1.xml; with no entity the folder part is empty.
                moname = "/custom/metadata/" + customlocation + requestDataSet.getName() + ".xml";
            } else {
                moname = location;
            }


            // The document is built and validated before the existence check, so an invalid
            // dataset fails with the marshalling error even when its name is already taken.
            Document document = createDocument(requestDataSet);
            MOReference ref =getRequestDataSetMOReference(requestDataSet.getName(),session);
            if(ref!=null){
                Serializable[] params = {requestDataSet.getName()};
                LOGGER.log(Level.SEVERE, "IAM-2050308",
                        params);
                throw new RequestServiceException("IAM-2050308",LRB.DEFAULT.getString("IAM-2050308",params), params );
            }else{
                LOGGER.log(Level.FINER,"The data set is new and does not exist in the system. Safe to add this dataset.");
            }


            // The document is created in the session only when building it produced one, and
            // flushing follows the same condition.
            if (document != null)
                session.createMetadataObject(moname, document);


            if (!globalSession && document != null) {
                session.flushChanges();
            }

        } catch (RequestServiceException ex) {
            // Errors that already carry a code pass through after logging; any other failure
            // becomes IAM-2050302.
            LOGGER.log(Level.SEVERE, ex.getMessage(), ex);
            throw ex;
        } catch (Exception ex) {
            Serializable[] params = new Serializable[] { ex.getMessage()};
            LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050302", params), ex);
            params = new Serializable[] { ex.getLocalizedMessage()};
			String errorCode="IAM-2050302";
			throw new RequestServiceException(errorCode,LRB.DEFAULT.getString(errorCode, params), params, ex);
        }
    }

    /**
     * 
     * Updates the request data set in MDS
     * 
     * @param requestDataSet
     * @param session
     * @throws RequestServiceException
     */
    public void updateRequestDataSet(RequestDataSet requestDataSet, MDSSession session) throws RequestServiceException {
        // Replaces the stored dataset document's root element with one marshalled from
        // requestDataSet. A dataset that is not found gives IAM-2050030. Flushing follows the same
        // session rule as addRequestDataSet.
        try {
           MDSInstance mdsInstance = Platform.getMDSInstance();
	boolean globalSession=true;
            if (session == null) {

                session = mdsInstance.createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
                globalSession=false;
            }
				
	MOReference ref =getRequestDataSetMOReference(requestDataSet.getName(),session);
	if(ref==null){
		Serializable[] params = {requestDataSet.getName(),"data set not found"};
		LOGGER.log(Level.SEVERE, "IAM-2050030", params);
		throw new RequestServiceException("IAM-2050030",LRB.DEFAULT.getString("IAM-2050030",params), params );
	}
	

            Document document = createDocument(requestDataSet);
	
		if (document != null) {
        		MetadataObject mobj = session.getMutableMO(ref);
			
    // Get the document from the metadata object
    			Document origDocument = mobj.getDocument();

    			// The old root is removed and the new one is adopted into the stored document,
    			// since a DOM node from another document cannot be appended directly.
    			origDocument.removeChild(origDocument.getDocumentElement());
    			origDocument.appendChild(origDocument.adoptNode(document.getDocumentElement()));
               }
                if (!globalSession && document != null) {
                session.flushChanges();
            }

        } catch (RequestServiceException ex) {
            LOGGER.log(Level.SEVERE, ex.getMessage(), ex);
            throw ex;
        } catch (Exception ex) {
	    Serializable[] params = new Serializable[] { ex.getMessage()};
            String errorCode="IAM-2050302";
            LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050302", params), ex);
            params = new Serializable[] { ex.getLocalizedMessage()};
            throw new RequestServiceException(errorCode,LRB.DEFAULT.getString(errorCode, params), params, ex);

        }
    }

    /**
     * Marshals the dataset to XML text, validating it against RequestDataSet.xsd when that schema
     * loads, then parses the UTF-8 bytes back into a DOM document with the platform's builder
     * factory.
     */
    private Document createDocument(RequestDataSet dataset) throws RequestServiceException {


        Document xmlDoc = null;

        try {

            StringWriter strwr = new StringWriter();

            JAXBContext context = JAXBContext.newInstance("oracle.iam.request.dataset.vo");
            Marshaller mrs = context.createMarshaller();
            Schema schema = getXSDSchema("RequestDataSet.xsd");
            // A null schema turns marshaller validation off, so a missing XSD means no validation
            // rather than an error.
            mrs.setSchema(schema);
            mrs.marshal(dataset, strwr);

            DocumentBuilderFactory factory = Platform.getDocumentBuilderFactory();
            DocumentBuilder build = factory.newDocumentBuilder();
            byte[] bytes = strwr.toString().getBytes("UTF-8");

            if (bytes != null) {
                ByteArrayInputStream inputStream = new java.io.ByteArrayInputStream(bytes);

                xmlDoc = build.parse(inputStream);
            }

        } catch (MarshalException mex) {
            // MarshalException is caught before its parent JAXBException, so marshalling failures
            // get IAM-2050301 rather than IAM-2050302.
            Serializable[] params = new Serializable[] { mex.getCause().getMessage()};
            LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050301", params), mex);
            params = new Serializable[] { mex.getCause().getLocalizedMessage()};
            throw new RequestServiceException("IAM-2050301",LRB.DEFAULT.getString("IAM-2050301", params), params, mex);
        }

        catch (JAXBException jax) {
            Serializable[] params = new Serializable[] { jax.getCause().getMessage()};
            LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050302", params), jax);
            params = new Serializable[] { jax.getCause().getLocalizedMessage()};
            throw new RequestServiceException("IAM-2050302",LRB.DEFAULT.getString("IAM-2050302", params), params, jax);
        } catch (Exception ex) {
      
            Serializable[] params = new Serializable[] { ex.getMessage()};
            LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050302", params), ex);
            params = new Serializable[] { ex.getLocalizedMessage()};
			String errorCode="IAM-2050302";
			throw new RequestServiceException(errorCode,LRB.DEFAULT.getString(errorCode, params), params, ex);
        }

        return xmlDoc;

    }

    /**
     * 
     * @param dataSetName
     * @throws RequestServiceException
     * 
     */
    public void deleteRequestDataSet(String dataSetName, String cachePrefix, MDSSession session) throws RequestServiceException {
        // Flushes the cache entries under both the prefixed and the plain name before deleting
        // from MDS, so the cache is cleared even when the delete then fails. An unknown name gives
        // IAM-2050030. With a caller's session, the deletion is left for the caller to flush.
        try {


            MDSInstance mdsInstance = Platform.getMDSInstance();
            Cache cache = Cache.getInstance();
            cache.flushEntry(cachePrefix + dataSetName);
            cache.flushEntry(dataSetName);
            boolean globalsession=true;
            if (session == null) {

                session = mdsInstance.createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
                globalsession=false;
            }


            MOReference ref =getRequestDataSetMOReference(dataSetName,session);

            if(ref==null){
                Serializable[] params = {dataSetName,"data set not found"};
                LOGGER.log(Level.SEVERE, "IAM-2050030", params);
                throw new RequestServiceException("IAM-2050030",LRB.DEFAULT.getString("IAM-2050030",params), params );

            }else{


                session.deleteMetadataObject(ref);

                if (!globalsession) {
                    session.flushChanges();
                }
            }
        } catch ( RequestServiceException ex ) {

            LOGGER.log(Level.SEVERE, ex.getMessage(), ex);
            throw ex;
        } catch (Exception ex) {
            Serializable[] params = new Serializable[] { ex.getMessage()};
            LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050306", params), ex);
            params = new Serializable[] { ex.getLocalizedMessage()};
            String errorCode="IAM-2050306";
			throw new RequestServiceException(errorCode,LRB.DEFAULT.getString(errorCode, params), params, ex);
        }
    }


    /**
     * Looks the name up without a caller session.
     */
    public MOReference getRequestDataSetMOReference(String dataSetName) throws RequestServiceException{
	  return getRequestDataSetMOReference(dataSetName,null);
    }
    /**
     * Finds the first MDS document whose request-data-set element has a name attribute matching
     * dataSetName under the "~=" operator. No match logs IAM-2050030 at SEVERE and returns null;
     * addRequestDataSet treats that as the name being free, while update and delete treat it as an
     * error.
     */
    public MOReference getRequestDataSetMOReference(String dataSetName, MDSSession session) throws RequestServiceException{


        QueryItem tag = new QueryItem("http://www.oracle.com/schema/oim/request", "request-data-set");

        QueryItem nameattr = new QueryItem("", "name");


        NameCondition filecondition = ConditionFactory.createNameCondition("/", "%", true);

        AttributeCondition attrcondition = ConditionFactory.createAttributeCondition(nameattr, "~=",dataSetName );

        ElementCondition mocondition = ConditionFactory.createElementCondition(tag, attrcondition);

	// and conditions
        Condition condition = filecondition.and(mocondition);


            LOGGER.log(Level.FINE,"Dataset name " + dataSetName);

        MDSInstance mdsInstance = Platform.getMDSInstance();

        if(session==null){
            session =  mdsInstance.createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
        }
        DocumentQuery docQuery = QueryFactory.createDocumentQuery(mdsInstance, condition);

        Iterator < DocumentResult > results = docQuery.execute();
        if(results!=null && results.hasNext()){
            DocumentResult er = results.next();
            MOReference moref = er.getMOName().getMDSReference().getMOReference();
             return moref;
        } else {
            Object[] params = {dataSetName ,"data set not found"};
            LOGGER.log(Level.SEVERE, "IAM-2050030", params);
            return null;
        }

    }

    /**
     * Merges the given beneficiary entities into the request in a new transaction, then refreshes
     * the session's copies. A RequestServiceException, such as IAM-2050238 for an entity with no
     * match, reaches the caller unchanged; other failures become IAM-2050239.
     */
    public void updateBeneficiaryData(String reqId, List<RequestBeneficiaryEntity> beneficiaryEntities) throws RequestServiceException {
 OIMTransactionManager txManager = Platform.getOIMTransactionManager();
        final String id = reqId;
        txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        final List<RequestBeneficiaryEntity> benEntities=beneficiaryEntities;
        Request request = txManager.execute(new OIMTransactionCallback<Request>() {
            @Override
            public Request process(TransactionStatus txStatus) throws Throwable {
                Request request = null;
                Session session = null;
                try {
                    session = Platform.getToplinkSession();
                    ExpressionBuilder builder = new ExpressionBuilder();
                    Expression expression = builder.get("reqID").equal(id);
                    UnitOfWork work = RequestRepository.getUnitOfWork(session);
                    request = (BasicRequest) work.readObject(BasicRequest.class, expression);
                    updateRequestObjectWithBeneficiaryData(request,benEntities);
                    work.writeChanges();
                } catch (RequestServiceException rse) {
                    txStatus.setRollbackOnly();
                    throw rse;
                } catch (Exception e) {
                    txStatus.setRollbackOnly();
                    Serializable[] params = new Serializable[] { id,e.getMessage()};
                    LOGGER.log(Level.SEVERE, "IAM-2050239",params);
                    params = new Serializable[] { id,e.getLocalizedMessage()};
		    String errorCode="IAM-2050239";
                    RequestServiceException requestServiceException = new
                            RequestServiceException(errorCode, LRB.DEFAULT.getString(errorCode, params), params, e);
                    throw requestServiceException;
                }
                return request;
            }
        });
                    refreshSession(request);

    }


    /**
     * Each given entity is matched within every beneficiary that has target entities, and
     * updateMatchedEntity throws when one of them holds no match; so with two such beneficiaries
     * the entity must match in both.
     */
    private void updateRequestObjectWithBeneficiaryData (Request request, List<RequestBeneficiaryEntity> benEntities) throws RequestServiceException {
        List<Beneficiary> beneficiaries = request.getBeneficiaries();
        for(RequestBeneficiaryEntity benEntity: benEntities) {
            for(Beneficiary beneficiary: beneficiaries) {
                if(beneficiary.getTargetEntities() !=null && beneficiary.getTargetEntities().size() >0) {
                    List<RequestBeneficiaryEntity> reqBenEntities = beneficiary.getTargetEntities();
                     updateMatchedEntity(request.getRequestID(), benEntity, reqBenEntities);
                }
            }
        }

    }

    /**
     * An entity matches when type, operation, subtype and key are all present on both sides and
     * equal ignoring case. Every match has its data and additional data merged and is returned. No
     * match gives IAM-2050238, naming the request, type and operation.
     */
    public List<RequestBeneficiaryEntity> updateMatchedEntity(String requestId, RequestBeneficiaryEntity benEntity,
            List<RequestBeneficiaryEntity> reqBenEntities) throws RequestServiceException {
        boolean matchingEntityFound = false;
        List<RequestBeneficiaryEntity> updatedBenEntities = new ArrayList<RequestBeneficiaryEntity>();

        for (RequestBeneficiaryEntity reqBenEntity : reqBenEntities) {
            // find the matching entity with requestentitytype,operation,entitysubtype and entitykey conditions

            if (reqBenEntity.getEntityType() != null && benEntity.getEntityType() != null
                    && reqBenEntity.getEntityType().equalsIgnoreCase(benEntity.getEntityType())
                    && reqBenEntity.getOperation() != null && benEntity.getOperation() != null
                    && reqBenEntity.getOperation().equalsIgnoreCase(benEntity.getOperation())
                    && reqBenEntity.getEntitySubType() != null && benEntity.getEntitySubType() != null
                    && reqBenEntity.getEntitySubType().equalsIgnoreCase(benEntity.getEntitySubType())
                    && reqBenEntity.getEntityKey() != null && benEntity.getEntityKey() != null
                    && reqBenEntity.getEntityKey().equalsIgnoreCase(benEntity.getEntityKey())) {

                matchingEntityFound = true;

                List<RequestBeneficiaryEntityAttribute> benEntityAttrs = reqBenEntity.getEntityData();
                List<RequestBeneficiaryEntityAttribute> attrsToBeUpdated = benEntity.getEntityData();

                if (attrsToBeUpdated != null && attrsToBeUpdated.size() > 0) {
                    updateRBEData(reqBenEntity, benEntityAttrs, attrsToBeUpdated);
                }

                List<RequestBeneficiaryEntityAttribute> existingAdditionalAttrs = reqBenEntity.getAdditionalEntityData();
                List<RequestBeneficiaryEntityAttribute> additionalAttrsToBeUpdated = benEntity.getAdditionalEntityData();

                if (additionalAttrsToBeUpdated != null && additionalAttrsToBeUpdated.size() > 0) {
                    updateRBEAdditionalData(reqBenEntity, existingAdditionalAttrs, additionalAttrsToBeUpdated);
                }
                updatedBenEntities.add(reqBenEntity);
            }
        }

        if (!matchingEntityFound) {
            Serializable params[] = { requestId, benEntity.getEntityType(), benEntity.getOperation() };
            RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050238", params);
            throw new RequestServiceException("IAM-2050238", LRB.DEFAULT.getString("IAM-2050238", params), params);
        }

        return updatedBenEntities;
    }

    /**
     * The merged list, including any attributes added to it, is set back as the entity's data.
     */
    private void updateRBEData(RequestBeneficiaryEntity entityToBeUpdated, List<RequestBeneficiaryEntityAttribute> existingData,
            List<RequestBeneficiaryEntityAttribute> attrsToBeUpdated) throws RequestServiceException {
        updateBeneficiaryEntityData(entityToBeUpdated, existingData, attrsToBeUpdated);
        entityToBeUpdated.setEntityData(existingData);
    }

    private void updateRBEAdditionalData(RequestBeneficiaryEntity entityToBeUpdated,
            List<RequestBeneficiaryEntityAttribute> existingData, List<RequestBeneficiaryEntityAttribute> attrsToBeUpdated) throws RequestServiceException {
        updateBeneficiaryEntityData(entityToBeUpdated, existingData, attrsToBeUpdated);
        entityToBeUpdated.setAdditionalEntityData(existingData);
    }

    /**
     * For each given attribute, an existing attribute with the same name, ignoring case, gets the
     * new value, and also a new type if it is an additional attribute whose type differs. With no
     * match, a new attribute is added with name, value, masked flag and the type converted by enum
     * name. Attributes whose masked flag is set are then encrypted through RequestUtil.
     */
    private void updateBeneficiaryEntityData(RequestBeneficiaryEntity entityToBeUpdated,
            List<RequestBeneficiaryEntityAttribute> existingData, List<RequestBeneficiaryEntityAttribute> attrsToBeUpdated) throws RequestServiceException {
        for (RequestBeneficiaryEntityAttribute attrToBeUpdated : attrsToBeUpdated) {
            boolean attrExists = false;
            RequestBeneficiaryEntityAttribute benAttr = null;
            for (RequestBeneficiaryEntityAttribute attribute : existingData) {
                if (attribute.getName().equalsIgnoreCase(attrToBeUpdated.getName())) {
                    attrExists = true;
                    benAttr = attribute;
                    break;
                }
            }
            if (attrExists) {
                benAttr.setValue(attrToBeUpdated.getValue());
                if (benAttr.isAdditional() && !(benAttr.getType().equals(attrToBeUpdated.getType()))) {
                    benAttr.setType(attrToBeUpdated.getType());
                }
            } else {
                benAttr = new RequestBeneficiaryEntityAttribute();
                benAttr.setName(attrToBeUpdated.getName());
                benAttr.setValue(attrToBeUpdated.getValue());
                // The given type must be non-null and its name must be a TYPE constant, or the
                // conversion throws.
                benAttr.setType(RequestBeneficiaryEntityAttribute.TYPE.valueOf(attrToBeUpdated.getType().toString()));
                benAttr.setEntity(entityToBeUpdated);
                benAttr.setMasked(attrToBeUpdated.isMasked());
                existingData.add(benAttr);
            }
            if (benAttr.isMasked()) {
                RequestUtil.getInstance().encryptAttribute(benAttr);
            }
        }
    }

    /**
     * Merges the given entities into the request's target entities in a new transaction, then
     * refreshes the session's copies. Coded failures pass through unchanged; others become
     * IAM-2050239.
     */
    public void updateEntityData(String requestId, List<RequestEntity> entities) throws RequestServiceException {
        OIMTransactionManager txManager = Platform.getOIMTransactionManager();
        txManager.setPropagationBehavior(3);

        Request request = (Request) txManager.execute(new OIMTransactionCallback() {

            @Override
            public Request process(TransactionStatus txStatus) throws Throwable {
                try {
                    Session session = Platform.getToplinkSession();
                    ExpressionBuilder builder = new ExpressionBuilder();
                    Expression reqIdExp = builder.get("reqID").equal(requestId);
                    UnitOfWork uow = getUnitOfWork(session);
                    BasicRequest request = (BasicRequest) uow.readObject(BasicRequest.class, reqIdExp);
                    updateRequestObjectWithEntityData(request, entities);
                    uow.writeChanges();
                    return request;
                } catch (RequestServiceException rse) {
                    txStatus.setRollbackOnly();
                    throw rse;
                } catch (Exception e) {
                    txStatus.setRollbackOnly();
                    Serializable params[] = { requestId, e.getMessage() };
                    RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050239", params);
                    params = new Serializable[] { requestId, e.getLocalizedMessage() };
                    String errorCode = "IAM-2050239";
                    RequestServiceException requestServiceException = new RequestServiceException(errorCode,
                            LRB.DEFAULT.getString(errorCode, params), params, e);
                    throw requestServiceException;
                }
            }
        });

        refreshSession(request);
    }

    public void updateRequestObjectWithEntityData(Request request, List<RequestEntity> reqEntities) throws RequestServiceException {
        List<RequestEntity> targetEntities = request.getTargetEntities();

        for (RequestEntity reqEntity : reqEntities) {
            updateMatchedEntity(request.getRequestID(), targetEntities, reqEntity);
        }
    }

    /**
     * For each target entity, the request model is found from its type and operation. For a model
     * that does not create an entity, with an input entity that has a key, type, operation and
     * exact key must all match; otherwise type and operation alone decide, ignoring case. Every
     * match is merged and returned; no match gives IAM-2050238.
     */
    public List<RequestEntity> updateMatchedEntity(String requestId, List<RequestEntity> targetEntities, RequestEntity reqEntity)
            throws RequestServiceException {
        boolean matchingEntityFound = false;
        List<RequestEntity> updatedEntities = new ArrayList<RequestEntity>();

        for (RequestEntity targetEntity : targetEntities) {
            // find the matching entity with requestentitytype,operation and entitykey conditions
            // for modify request, entitykey condition need to be considered for find matching entity
            RequestUtil reqUtil = RequestUtil.getInstance();
            String requestModelName = reqUtil.getRequestType(targetEntity.getEntityType(), targetEntity.getOperation());
            RequestModel model = getRequestModel(requestModelName);
            // For example, a modify request with input key "42" updates only the target with key
            // "42", while a create request, or input without a key, updates every target with the
            // same type and operation.
            if (!model.isCreateRequest() && reqEntity.getEntityKey() != null) {
                if (targetEntity.getEntityType() != null && reqEntity.getEntityType() != null
                        && targetEntity.getEntityType().equalsIgnoreCase(reqEntity.getEntityType()) && targetEntity.getOperation() != null
                        && reqEntity.getOperation() != null && targetEntity.getOperation().equalsIgnoreCase(reqEntity.getOperation())
                        && targetEntity.getEntityKey() != null && reqEntity.getEntityKey() != null
                        && targetEntity.getEntityKey().equals(reqEntity.getEntityKey())) {
                    matchingEntityFound = true;
                } else {
                    continue;
                }

            } else {
                // Here only entity type and operation, ignoring case, decide the match.
                if (targetEntity.getEntityType() != null && reqEntity.getEntityType() != null
                        && targetEntity.getEntityType().equalsIgnoreCase(reqEntity.getEntityType()) && targetEntity.getOperation() != null
                        && reqEntity.getOperation() != null && targetEntity.getOperation().equalsIgnoreCase(reqEntity.getOperation())) {
                    matchingEntityFound = true;
                } else {
                    continue;
                }
            }

            List<RequestEntityAttribute> entityAttributes = targetEntity.getEntityData();
            List<RequestEntityAttribute> attrsToBeUpdated = reqEntity.getEntityData();

            if (attrsToBeUpdated != null && attrsToBeUpdated.size() > 0) {
                updateREData(targetEntity, entityAttributes, attrsToBeUpdated);
            }

            List<RequestEntityAttribute> existingadditionalAttributes = targetEntity.getAdditionalEntityData();
            List<RequestEntityAttribute> additionalAttrsToBeUpdated = reqEntity.getAdditionalEntityData();

            if (additionalAttrsToBeUpdated != null && additionalAttrsToBeUpdated.size() > 0) {
                updateREAdditionalData(targetEntity, existingadditionalAttributes, additionalAttrsToBeUpdated);
            }
            updatedEntities.add(targetEntity);
        }

        if (!matchingEntityFound) {
            Serializable params[] = { requestId, reqEntity.getEntityType(), reqEntity.getOperation() };
            RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050238", params);
            throw new RequestServiceException("IAM-2050238", LRB.DEFAULT.getString("IAM-2050238", params), params);
        }
        return updatedEntities;
    }

    /**
     * Records in a new transaction which request this one depends on; getDependentRequests reads
     * the link back. Failures become IAM-2050037.
     */
    public void updateDependsOnRequest(final String requestId, final String dependsOnRequestId) throws RequestServiceException {
        OIMTransactionManager txManager = Platform.getOIMTransactionManager();
        txManager.setPropagationBehavior(3);

        txManager.execute(new OIMTransactionCallbackWithoutResult() {

            @Override
            public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
                try {
                    Session session = Platform.getToplinkSession();
                    ExpressionBuilder builder = new ExpressionBuilder();
                    Expression reqIdExp = builder.get("reqID").equal(requestId);
                    UnitOfWork uow = getUnitOfWork(session);
                    BasicRequest request = (BasicRequest) uow.readObject(BasicRequest.class, reqIdExp);
                    request.setDependsOnRequestId(dependsOnRequestId);
                    uow.writeChanges();
                } catch (Exception e) {
                    txStatus.setRollbackOnly();
                    Serializable params[] = { dependsOnRequestId, requestId };
                    RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050037", params);
                    throw new RequestServiceException("IAM-2050037", LRB.DEFAULT.getString("IAM-2050037", params), params, e);
                }
            }
        });
    }

    /**
     * Returns the requests whose dependsOnRequestId equals requestId; a null or blank ID returns
     * an empty list without querying.
     */
    public List<Request> getDependentRequests(String requestId) throws RequestServiceException {
        List<Request> requests = new ArrayList<Request>();
        if (requestId == null || requestId.trim().equals("")) {
            return requests;
        }
        try {
            Session session = Platform.getToplinkSession();
            ExpressionBuilder builder = new ExpressionBuilder();
            Expression requestIdExp = builder.get("dependsOnRequestId").equal(requestId);
            requests = session.readAllObjects(BasicRequest.class, requestIdExp);
        } catch (Exception e) {
            Serializable params[] = { requestId };
            RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050038", params), e);
            throw new RequestServiceException("IAM-2050038", LRB.DEFAULT.getString("IAM-2050038", params), params, e);
        }
        return requests;
    }

    private void updateREData(RequestEntity entityToBeUpdated, List<RequestEntityAttribute> existingData,
            List<RequestEntityAttribute> attrsToBeUpdated) throws RequestServiceException {
        // Passing false lets child-bearing "Catalog Attributes" input be appended to the main
        // data.
        updateRequestEntityData(entityToBeUpdated, existingData, attrsToBeUpdated, false);
        entityToBeUpdated.setEntityData(existingData);
    }

    private void updateREAdditionalData(RequestEntity entityToBeUpdated, List<RequestEntityAttribute> existingData,
            List<RequestEntityAttribute> attrsToBeUpdated) throws RequestServiceException {
        // Passing true means child-bearing input is never appended to the additional data.
        updateRequestEntityData(entityToBeUpdated, existingData, attrsToBeUpdated, true);
        entityToBeUpdated.setAdditionalEntityData(existingData);
    }

    /**
     * Merges plain attributes by name, ignoring case. For multi-valued ones it sets values and
     * action; otherwise it sets the value and, for additional ones, a changed type. Unmatched
     * attributes are added with their flags, and masked attributes are then encrypted.
     * Child-bearing input is not merged; for main data, input named "Catalog Attributes" is
     * appended only when no existing child-bearing attribute has the same name.
     */
    private void updateRequestEntityData(RequestEntity entityToBeUpdated, List<RequestEntityAttribute> existingData,
            List<RequestEntityAttribute> attrsToBeUpdated, boolean isAdditionalData) throws RequestServiceException {

        List<RequestEntityAttribute> newAttributesWithChildData = new ArrayList<RequestEntityAttribute>();

        for (RequestEntityAttribute attrToBeUpdated : attrsToBeUpdated) {
            boolean attrExists = false;
            RequestEntityAttribute attribute = null;
            // Child-bearing input attributes skip the value merge. Only those named "Catalog
            // Attributes", ignoring case, are kept for the step after the loop; the others are
            // dropped.
            if (attrToBeUpdated.hasChild()) {
                if (attrToBeUpdated.getName().equalsIgnoreCase("Catalog Attributes")) {
                    newAttributesWithChildData.add(attrToBeUpdated);
                }
                continue;
            }
            for (RequestEntityAttribute existingAttribute : existingData) {
                if (existingAttribute.getName().equalsIgnoreCase(attrToBeUpdated.getName())) {
                    attrExists = true;
                    attribute = existingAttribute;
                    break;
                }
            }

            if (attrExists) {
                // The existing attribute's own multi-valued flag decides whether the values and
                // action or the single value are taken from the input.
                if (attribute.isMultiValued()) {
                    attribute.setValues(attrToBeUpdated.getValues());
                    attribute.setAction(attrToBeUpdated.getAction());
                } else {
                    attribute.setValue(attrToBeUpdated.getValue());
                    if (attribute.isAdditional() && !(attribute.getType().equals(attrToBeUpdated.getType()))) {
                        attribute.setType(attrToBeUpdated.getType());
                    }
                }
            } else {
                attribute = new RequestEntityAttribute();
                attribute.setName(attrToBeUpdated.getName());
                if (attrToBeUpdated.isMultiValued()) {
                    attribute.setValues(attrToBeUpdated.getValues());
                    attribute.setAction(attrToBeUpdated.getAction());
                } else {
                    attribute.setValue(attrToBeUpdated.getValue());
                }
                attribute.setType(RequestEntityAttribute.TYPE.valueOf(attrToBeUpdated.getType().toString()));
                attribute.setEntity(entityToBeUpdated);
                attribute.setMultiValued(attrToBeUpdated.isMultiValued());
                attribute.setMLS(attrToBeUpdated.isMLS());
                attribute.setMasked(attrToBeUpdated.isMasked());
                existingData.add(attribute);
            }

            // Encryption follows the attribute's masked flag, whether existing or copied from the
            // input, and uses the multi-valued routine when the attribute holds several values.
            if (attribute.isMasked()) {
                if (attribute.isMultiValued()) {
                    RequestUtil.getInstance().encryptMultiValuedAttribute(attribute);
                } else {
                    RequestUtil.getInstance().encryptAttribute(attribute);
                }
            }
        }

        if (!isAdditionalData && !newAttributesWithChildData.isEmpty()) {

            // The entity's data list is cleared here; updateREData sets the merged existingData
            // back as the entity's data right after this method returns.
            entityToBeUpdated.setEntityData(new ArrayList<RequestEntityAttribute>());
            boolean catalogAttributeFound = false;
            for (Iterator<RequestEntityAttribute> existingAttrIterator = existingData.iterator(); existingAttrIterator.hasNext();) {
                RequestEntityAttribute existingAttribute = existingAttrIterator.next();
                if (existingAttribute.hasChild()) {
                    for (RequestEntityAttribute newAttributeWithChildData : newAttributesWithChildData) {
                        // Any existing child-bearing attribute whose name matches an input one,
                        // ignoring case, blocks appending all of the new ones.
                        if (existingAttribute.getName().equalsIgnoreCase(newAttributeWithChildData.getName())) {
                            catalogAttributeFound = true;
                            break;
                        }
                    }

                }

            }
            // Before being appended, new catalog attributes get the entity link and their children
            // get the parent link, so they are stored under this entity.
            if (!catalogAttributeFound) {
                for (RequestEntityAttribute attribute : newAttributesWithChildData) {
                    attribute.setEntity(entityToBeUpdated);
                    if (!attribute.getChildAttributes().isEmpty()) {
                        for (RequestEntityAttribute childAttribute : attribute.getChildAttributes()) {
                            childAttribute.setParentAttribute(attribute);
                        }
                    }
                }
                existingData.addAll(newAttributesWithChildData);
            }
        }
    }

    /**
     * Replaces or adds request-level additional attributes in a new transaction, then refreshes
     * the session's copies. Failures roll back and are rethrown from the callback as IAM-2050239.
     */
    public void updateAdditionalAttributes(final String reqId, final List<RequestTemplateAttribute> additionalAttributes) {
        OIMTransactionManager txManager = Platform.getOIMTransactionManager();
        txManager.setPropagationBehavior(3);

        Request request = (Request) txManager.execute(new OIMTransactionCallback() {

            @Override
            public Request process(TransactionStatus txStatus) throws Throwable {
                try {
                    Session session = Platform.getToplinkSession();
                    ExpressionBuilder builder = new ExpressionBuilder();
                    Expression reqIdExp = builder.get("reqID").equal(reqId);
                    UnitOfWork uow = getUnitOfWork(session);
                    BasicRequest request = (BasicRequest) uow.readObject(BasicRequest.class, reqIdExp);
                    updateRequestAdditonalAttributes(request, additionalAttributes);
                    return request;
                } catch (Exception e) {
                    txStatus.setRollbackOnly();
                    Serializable params[] = { reqId, e.getMessage() };
                    RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050239", params);
                    params = new Serializable[] { reqId, e.getLocalizedMessage() };
                    String errorCode = "IAM-2050239";
                    RequestServiceException requestServiceException = new RequestServiceException(errorCode,
                            LRB.DEFAULT.getString(errorCode, params), params, e);
                    throw requestServiceException;
                }
            }
        });

        refreshSession(request);
    }

    /**
     * Removes entries named "certification id" from the caller's list itself and links the rest to
     * the request. For each new name, the first existing entry with that name (case-sensitive) is
     * removed, then the new attributes are appended. For example, existing "A"=1 and "B"=2 with
     * new "B"=3 gives "A"=1 and "B"=3.
     */
    public void updateRequestAdditonalAttributes(Request request, List<RequestTemplateAttribute> newAddnlAttrs) {
        List<RequestTemplateAttribute> existingAttrs = request.getAdditionalAttributes();
        for (Iterator<RequestTemplateAttribute> it = newAddnlAttrs.iterator(); it.hasNext();) {
            RequestTemplateAttribute attr = it.next();
            if ("certification id".equals(attr.getName())) {
                it.remove();
            } else {
                attr.setRequest(request);
            }
        }
        if (existingAttrs != null) {
            for (RequestTemplateAttribute newAttr : newAddnlAttrs) {
                for (Iterator<RequestTemplateAttribute> it = existingAttrs.iterator(); it.hasNext();) {
                    if (it.next().getName().equals(newAttr.getName())) {
                        it.remove();
                        break;
                    }
                }
            }
        } else {
            existingAttrs = new ArrayList<RequestTemplateAttribute>();
        }
        existingAttrs.addAll(newAddnlAttrs);
        request.setAdditionalAttributes(existingAttrs);
    }

    // Replaces characters that are not valid in a Java identifier (spaces excepted) with underscores
    private String convertToMDSStandard(String entityName) {
        StringBuffer convertedEntityName = new StringBuffer();
        for (int index = 0; index < entityName.length(); index++) {
            char entityNameChar = entityName.charAt(index);
            // A leading character that cannot start a Java identifier gets an underscore in front
            // of it and is then kept or replaced by the test below. So "9 Lives-App" becomes "_9
            // Lives_App", with the space (char 32) kept.
            if (convertedEntityName.length() == 0 && !Character.isJavaIdentifierStart(entityNameChar)) {
                convertedEntityName.append("_");
            }
            if (!Character.isJavaIdentifierPart(entityNameChar) && entityNameChar != 32) {
                convertedEntityName.append("_");
            } else {
                convertedEntityName.append(entityNameChar);
            }
        }
        return convertedEntityName.toString();
    }
}
