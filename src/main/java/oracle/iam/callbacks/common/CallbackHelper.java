package oracle.iam.callbacks.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import oracle.iam.callbacks.dao.CallbackResultDAO;
import oracle.iam.callbacks.dao.CallbackResultDAOImpl;
import oracle.iam.callbacks.dao.CallbacksDAO;
import oracle.iam.callbacks.dao.CallbacksDAOImpl;
import oracle.iam.callbacks.exception.CallbackException;
import oracle.iam.callbacks.vo.ApplicableCallbacks;
import oracle.iam.callbacks.vo.CallbackConfiguration;
import oracle.iam.callbacks.vo.CallbackConfigurationType;
import oracle.iam.callbacks.vo.CallbackInvocationResult;
import oracle.iam.callbacks.vo.CallbackType;
import oracle.iam.callbacks.vo.FilterAttribute;
import oracle.iam.callbacks.vo.Operation;
import oracle.iam.callbacks.vo.PolicyStepsType;
import oracle.iam.callbacks.vo.PolicyType;
import oracle.iam.callbacks.vo.StepsType;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.vo.Identity;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.OrchestrationStep;
import oracle.iam.platform.utils.OIMEnv;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.platform.utils.cache.Cache;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.request.vo.RequestTemplateAttribute;
import oracle.iam.wsschema.transformer.ObjectTransformer;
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


/**
 *
 * The helper class to provide helper methods to persist remote application
 * invocation status. CallbackHelper is intended to be used from other classes
 * and has methods that are used to persist callback status. Based on the status
 * of the callbacks CallbackHelper also posts completion of OIM
 * Orchestration events.
 *
 */
public class CallbackHelper {

       
    public static final String TARGET_IDS = "targetIDAttributes";

    
    public static final String ROLE_IDS = "roleIDAttributes";
    
    // Default target attribute to identify the target entity
    private static String GUID_ATTR = "LDAP GUID";

    // Prefix of Id when publishing messages for the Notification System.
    public static String NOTIFY_COR_ID_PREFIX = "000";

    public static  Level CALLBACK_DEBUG_LEVEL = Level.WARNING;

    // Different events for which callback may be invoked. 
    public static enum EVENT_TYPE {
        USER_CREATE, USER_MODIFY, USER_DELETE, USER_RESUME, USER_SUSPEND, 
        ROLE_CREATE, ROLE_MODIFY, ROLE_DELETE, ROLE_ASSIGN, ROLE_REVOKE, OTHER
    };

    private static final String CALLBACK_CONFIG_VO_PACKAGE =
        "oracle.iam.callbacks.vo";

    // Name of the attribute that carries the callback policy name
    private static final String POLICY_NAME_ATTR = "Policy Name";

    // Lazily created JAXB context for the callback configuration
    private static JAXBContext configJAXBContext = null;


    /**
     * Default constructor.
     */
    public CallbackHelper() {
    }

    /** 
     * Returns CallbackResultsDAO object through which Callback results can be
     * persisted into the database. 
     *
     * @return CallbackResultDAO 
     */
    public static CallbackResultDAO getCallbackResultDAO()  {
      return  new CallbackResultDAOImpl();
    }


    /**
     * Returns the default attribute used to identify the target entity.
     *
     * @return String - the attribute.
     */
    public static String getDefaultTargetGUIDAttribute() {
        return GUID_ATTR;
    }
    /**
     * Returns the default constant to retrieve the target attribute.
     *
     * With an LDAP data provider this is usr_key for identities and
     * Role Key for roles; otherwise the default GUID attribute.
     *
     * @return String - the attribute.
     */
    public static String getDefaultTargetGUIDAttribute(String ttype) {
        // check if this is LDAP, and change based on Identity
        if (OIMEnv.isLDAPDataProvider()) {
            // In an LDAP deployment the internal key identifies the entity, so roles use "Role
            // Key" and everything else uses "usr_key".
            if (isEntityTypeRole(ttype)) 
                return "Role Key";
            else 
                return "usr_key";
        }
        return getDefaultTargetGUIDAttribute();
    }


    /**
     * Returns CallbacksDAO object through which Callback can be created
     * .
     *
     * @return CallbacksDAO 
     */
    public static CallbacksDAO getCallbacksDAO()  {
      return  new CallbacksDAOImpl();
    }

      

    /**
     *
     * This method returns the applications based on the entity and operation 
     * specified for this application.
     * 
     * @param stepName the type of stage where the remote app invocation
     *        needs to take place.
     * @param entity the entity on which the operation e.g., USER, ROLE etc. 
     * @param operation the operation on the entity to determine if to
     *        callback. e.g., CREATE , MODIFY etc.
     * 
     * @return PolicyMatcher the returned object capable of matching policies
     *         with request parameters.
     *
     *
     */
    public static PolicyMatcher getPolicyMatcher(CallbackConfiguration.ProvisioningStep stepName, 
                                                  String entity, String operation )   {
        List<PolicyType> pols = null; 
        
        // Any failure is logged and swallowed, and the returned matcher then matches nothing.
        try {
            pols= getApplicablePoliciesForEvent(stepName, entity, operation);
        } catch (Exception e) { 
           // With a null policy list the matcher will not match anything
           e.printStackTrace();
           Object[] params = {operation, entity, stepName, e.getMessage() };
           CallbackLogger.LOGGER.log(Level.SEVERE, "IAMCALLBACKS-00024", params);
        }

        // We will send a matcher object back. Matchers can get request attributes later
        PolicyMatcher ret = new PolicyMatcher(entity, operation, stepName, 
                                            pols);
        return ret;
    }

    /**
     * getTargetIDAttributes
     *
     * This method retrieves a Set of Target ID Attributes that will be 
     * invoked on for a given event  
     *
     * @param pols may be null.
     * 
     * @return Set<String>, or null if pols is null
     *
     *
     */
    public static Set<String> getTargetIDAttributes(List<ApplicableCallbacks> pols) {
        Set<String> ret = null;
        if (pols != null) { 
            ret = new HashSet<String>();
            for (ApplicableCallbacks pol :pols) 
                ret.add(pol.getTargetIDAttributeName());
        }
        return ret;
    }

    /**
     * getRoleIDAttributes
     *
     * This method retrieves a Set of Role ID Attributes that will be 
     * invoked on for a given event  
     *
     * @param pols may be null.
     * 
     * @return Set<String>, or null if pols is null
     *
     *
     */
    public static Set<String> getRoleIDAttributes(List<ApplicableCallbacks> pols) {
        Set<String> ret = null;
        if (pols != null) { 
            ret = new HashSet<String>();
            for (ApplicableCallbacks pol :pols) 
                ret.add(pol.getRoleIDAttributeName());
        }
        return ret;
    }



    /*
     * Maps an entity type and operation to an event type.
     */
    public static EVENT_TYPE getEventType(String entity, String operation)  {
        EVENT_TYPE etype = null;
        // Entity and operation names are compared case-insensitively; RESUME/ENABLE and
        // SUSPEND/DISABLE are synonyms, and anything unrecognized maps to OTHER.
        if (CallbackHelper.isEntityTypeUser(entity)) {
            if (isOperationCreate(operation)) { 
                etype = EVENT_TYPE.USER_CREATE;
            }
            else if ("MODIFY".equalsIgnoreCase(operation)) { 
                etype = EVENT_TYPE.USER_MODIFY;
            }
            else if ("DELETE".equalsIgnoreCase(operation)) { 
                etype = EVENT_TYPE.USER_DELETE;
            }
            else if ("RESUME".equalsIgnoreCase(operation) || 
                     "ENABLE".equalsIgnoreCase(operation) ) { 
                etype = EVENT_TYPE.USER_RESUME;
            }
            else if ("SUSPEND".equalsIgnoreCase(operation) || 
                     "DISABLE".equalsIgnoreCase(operation) ) { 
                etype = EVENT_TYPE.USER_SUSPEND;
            }
            else {
                etype = EVENT_TYPE.OTHER;
            }
        }
        else if (CallbackHelper.isEntityTypeRole(entity)) {
            if (isOperationCreate(operation)) { 
                etype = EVENT_TYPE.ROLE_CREATE;
            }
            else if ("MODIFY".equalsIgnoreCase(operation)) { 
                etype = EVENT_TYPE.ROLE_MODIFY;
            }
            else if ("DELETE".equalsIgnoreCase(operation)) { 
                etype = EVENT_TYPE.ROLE_DELETE;
            }
            else {
                etype = EVENT_TYPE.OTHER;
            }
        }
        else if (CallbackHelper.isEntityTypeMember(entity)) {
            if (isOperationCreate(operation)) { 
                etype = EVENT_TYPE.ROLE_ASSIGN;
            }
            else if ("DELETE".equalsIgnoreCase(operation)) { 
                etype = EVENT_TYPE.ROLE_REVOKE;
            }
            else {
                etype = EVENT_TYPE.OTHER;
            }
        }
        else {
            etype = EVENT_TYPE.OTHER;
        }
        return etype;
    }



    /*
     * get a Request object from a Context, set by OIM Requests process
     */
    public static Request getRequestFromContext()  throws Exception {
       
        RequestRepository requestRepository = RequestRepository.getInstance();
       
        @SuppressWarnings("unchecked")
        HashMap<String, ContextAware> requestContext = 
            (HashMap<String, ContextAware>) ContextManager.getValue("requestData");
        HashMap<String, String> params = null;

        Request request = null;

        if (requestContext != null) { 
            params = new HashMap<String, String>();
            for (String name : requestContext.keySet()) {
                // Every context value is cast to String, so a non-string value throws
                // ClassCastException.
                params.put(name, (String)requestContext.get(name).getObjectValue());
            } 
            // The request key travels as a string in the context parameters; a non-numeric value
            // makes parseLong throw out of this method.
            String reqKeyStr = params.get("requestKey");

           // This can potentially throw error.
           if (reqKeyStr != null) { 
               long reqKey = Long.parseLong(reqKeyStr);
               request = requestRepository.getRequest(reqKey);
            }
        }
        return request;
    }


  /**
     * Method that makes a call to the EntityManager to get an Entity that
     * will contain the data for the specific IDs.
     *
     * @param ttype - Type of Entity i.e., User, Role etc.
     * @param id - Object Id of the Entity.
     * @param attrs - Attributes to be initialized from the read Entity.
     * @return - The Entity read that containes the updated info, or null.
     * @throws Exception
     */
    public static Entity getEntityFromId(String ttype, String id, Set<String> attrs) 
        throws Exception { 

        Entity   entity = null;
        if (id != null) { 
            // EntityManager expects "User" if we know it is a member of type.
            String type = ((CallbackHelper.isEntityTypeMember(ttype)) ? "User": ttype);
            EntityManager em = Platform.getService(EntityManager.class);
            try {
                // With a database provider, ids must be numeric keys. Parsing here throws
                // NumberFormatException for a non-numeric id, which sends the lookup into the GUID
                // search below.
                if (!OIMEnv.isDBDataProvider())
                     entity = em.findEntity(type, id , attrs);
                else { 
                     Long.parseLong(id);
                     entity = em.findEntity(type, id , attrs);
                }
             }
            catch (NumberFormatException nex) { 
                // Was expecting a numerical key. Could be a GUID
                // Let us try to search by Entity Attribute filter
                SearchCriteria cr = new SearchCriteria(
                getDefaultTargetGUIDAttribute(), id, 
                SearchCriteria.Operator.EQUAL);
                List<Entity> entities = null;
    
                // At most 10 candidates are read; the result is accepted only when exactly one
                // entity has this GUID, and none or several leave the result null.
                entities = em.findEntities(type , cr, attrs, (long) 1,
                                            (long) 10, null, null);
                if (entities != null) {
                    if (entities.size() == 1)
                        entity= entities.get(0);
                    else {
                        // Not found or not unique; only logged.
                        if (CallbackLogger.LOGGER.isLoggable(CALLBACK_DEBUG_LEVEL)) { 
                            Object[] params = {id};
                            CallbackLogger.LOGGER.log(CALLBACK_DEBUG_LEVEL, "IAM-2030126", params);
                        }
                    }
                }
            }
            catch (Exception ex) { 
                 if (CallbackLogger.LOGGER.isLoggable(CALLBACK_DEBUG_LEVEL)) { 
                       Object[] params = {id, ex.getMessage()};
                       CallbackLogger.LOGGER.log(CALLBACK_DEBUG_LEVEL, "IAM-2030127", params);
                }
            }
        }
        return entity;
    }


    /*
     * get a Request MODEL object by name from the request repository
     */
    public static RequestModel  getRequestModel(String modelName)  throws Exception {
       
         RequestModel ret = null;

         if (modelName != null) { 
            RequestRepository requestRepository = RequestRepository.getInstance();
            ret = requestRepository.getRequestModel(modelName);
          }
         return ret;
      }
    


    /**
     * Returns if the Entity Type is a user for remote application invocation.
     *
     * @param type The string specified in the policy for Entity Type. 
     * @return boolean Returns true if it is IDENTITY/USER; else false.
     */
    public static boolean isEntityTypeUser(String type) { 
        boolean ret = "IDENTITY".equalsIgnoreCase(type) || "USER".equalsIgnoreCase(type);
        return ret;
    }

    /**
     * Returns if the Entity Type is a Role for remote application invocation 
     *
     * @param type The string specified in the policy for Entity Type. 
     * @return boolean Returns true if it is Role; else false.
     */
    public static boolean isEntityTypeRole(String type) { 
        boolean ret = "ROLE".equalsIgnoreCase(type);
        return ret;
    }

    /**
     * Returns if the Entity Type is of role member type for remote application invocation 
     *
     * @param type The string specified in the policy for Entity Type. 
     * @return boolean Returns true if it is MEMBER/ROLEUSER; else false.
     */
    public static boolean isEntityTypeMember(String type) { 
        boolean ret = "MEMBER".equalsIgnoreCase(type)  || "ROLEUSER".equalsIgnoreCase(type);
        return ret;
    }

    /**
     * Returns if the operation is a create operation.
     *
     * @param op The operation name. 
     * @return boolean Returns true if it is CREATE/SELFCREATE/ADD; else false.
     */
    public static boolean isOperationCreate(String op) { 
        boolean ret = 
            "CREATE".equalsIgnoreCase(op) || 
            "SELFCREATE".equalsIgnoreCase(op)  || 
            "ADD".equalsIgnoreCase(op);
        return ret;
    }

    /**
     * Returns the attribute from IDC Object for the given entity.
     *
     * @param entity Type of the entity
     * @param attr The string specified in the UI.
     * @return String final string based on Identity/Role/
     */
    public static String getEntityAttribute(String entity, String attr) { 
        String ret= null;
        if (isEntityTypeUser(entity)) { 
           ret = ObjectTransformer.getIdentityAttributeName(attr);
        }
        else if (isEntityTypeRole(entity)) {
           ret = ObjectTransformer.getRoleAttributeName(attr);
        }
        else { 
           // Other entity types are passed through unchanged
            ret= attr;
         }
        return ret;
    }

    /**
     * maps an attribute from given Entity to an OIM User/Role Entity Attribute.
     *
     * @param entity Type of the entity
     * @param attr The string specified in the UI.
     * @return String final string based on Identity/Role/
     */
    public static String mapToEntityAttribute(String entity, String attr) { 
        String ret= null;
        if (isEntityTypeUser(entity)) { 
           ret = ObjectTransformer.getOIMUserEntityAttribute(attr);
        }
        else if (isEntityTypeRole(entity)) {
           ret = ObjectTransformer.getOIMRoleEntityAttribute(attr);
        }
        else { 
           // Other entity types are passed through unchanged
            ret= attr;
         }
        return ret;
    }

    /**
     * Every document under "/" containing a callbackConfiguration element is parsed, and the last
     * one read successfully wins. The result is null when none parses or when the JAXB context
     * cannot be built.
     */
    public static CallbackConfiguration readCallbackConfig() { 
        
        CallbackConfigurationType config = null;
        CallbackConfiguration result = null; 
        MDSInstance mdsInstance = Platform.getMDSInstance();
        MDSSession sess = mdsInstance.createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
        QueryItem tag = new QueryItem("http://www.oracle.com/schema/oim/callback_config", "callbackConfiguration");
        ElementCondition elementcondition = ConditionFactory.createElementCondition(tag);
        NameCondition filecondition = ConditionFactory.createNameCondition("/", "%", true);   // any file name under "/"
        Condition condition = filecondition.and(elementcondition);  // documents must satisfy both conditions
        DocumentQuery docQuery = QueryFactory.createDocumentQuery(mdsInstance, condition); 
        Iterator<DocumentResult> results = docQuery.execute();
 
        Schema schema = getXSDSchema(mdsInstance, sess, "CallbackConfiguration.xsd");

        //get the JAXB Context
        try { 
            // The context is created lazily without synchronization, so concurrent first calls may
            // each build one and the last assignment wins.
            if (CallbackHelper.configJAXBContext == null) { 
                  configJAXBContext = JAXBContext.newInstance(CALLBACK_CONFIG_VO_PACKAGE);
            }
        }
        catch (JAXBException e) {
            e.printStackTrace();
            Object[] params = { e.getMessage() };
            CallbackLogger.LOGGER.log(Level.SEVERE, "IAM-2030003", params);
            return null;
        }
        
        // the last document read wins
        while(results.hasNext()) {
             DocumentResult er = results.next();
             MOReference moref = er.getMOName().getMDSReference().getMOReference();
             MetadataObject mobj = null;
             try {
                  mobj = sess.getMetadataObject(moref);
                  Document doc = mobj.getDocument();
                  // The element found here is not used; the whole document element is what gets
                  // unmarshalled below.
                  Element et = (Element) doc.getElementsByTagName("CallbackConfiguration").item(0);
                  Unmarshaller unmarshaller = configJAXBContext.createUnmarshaller();
                  // Without the XSD, documents are unmarshalled unvalidated and only a warning is
                  // logged.
                  if (schema != null)
                             unmarshaller.setSchema(schema);
                 else {
                      Object[] params = {"CallbackConfiguration.xsd" };;
                      CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030037", params);
                      // Continue without schema validation
                  }
                  JAXBElement<CallbackConfigurationType> jxbEleme = (JAXBElement<CallbackConfigurationType>) unmarshaller.unmarshal( doc.getDocumentElement() );
                  config = jxbEleme.getValue();
                  result = new CallbackConfiguration(config);
                  if (CallbackLogger.LOGGER.isLoggable(CALLBACK_DEBUG_LEVEL)) { 
                     Object[] params = { er.getMOName() };
                     CallbackLogger.LOGGER.log(CALLBACK_DEBUG_LEVEL, "IAM-2030115", params);
                  }
             } catch (JAXBException e) {
                  e.printStackTrace();
                  Object[] params = { e.getMessage() };
                  CallbackLogger.LOGGER.log(Level.SEVERE, "IAM-2030003", params);
             } catch (MetadataNotFoundException mdnfe) { 
                  Object[] params = { mdnfe.getMessage() };
                  CallbackLogger.LOGGER.log(Level.SEVERE, "IAM-2030003", params);
                  mdnfe.printStackTrace();
             }
        }
        return result;
    }

        
    /**
     * Persists the final status of a callback invocation.
     *
     * @param reqStatus Final status of the event. True - Success, False-Failure.
     * @param result     The Invocation result. Ignored if null.
     * @param err        Error message to persist. */
    public static void handlePostProcessResult(boolean reqStatus, 
                                           CallbackInvocationResult result, 
                                           String err) {
        CallbackResultDAO dao = getCallbackResultDAO();

        // The DAO is created before this null check, but nothing is persisted when there is no
        // result.
        if (result == null) {
            return; 
        }

        long corId = result.getCorrelationId();
        String status = ((reqStatus) ? "SUCCESS" : "FAILURE");

        try {
            dao.addCallbackResult(corId, status, err);
        } catch (Exception ex) {
            Object[] params = { result.getOrchestrationId(), 
                                result.getEventId(),  ex.getMessage() };
            CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030021", params);
        }
 
        return;
    }
        
    /**
     * Persists the final status of a callback invocation and, when no
     * results are pending anymore, completes the orchestration event.
     *
     * @param reqStatus Final status of the event. True - Success, False-Failure.
     * @param result     The Invocation result. Ignored if null.
     * @param err        Error message to persist. */
    public static void handleCallbackOnlyPostProcessResult(boolean reqStatus, 
                                           CallbackInvocationResult result, 
                                           String err) {
        CallbackResultDAO dao = getCallbackResultDAO();

        if (result == null) {
            return; 
        }

        long corId = result.getCorrelationId();
        String status = ((reqStatus) ? "SUCCESS" : "FAILURE");
        List<CallbackInvocationResult> results = null;

        try {
            dao.addCallbackResult(corId, status, err);
        } catch (Exception ex) {
            Object[] params = { result.getOrchestrationId(), 
                                result.getEventId(),  ex.getMessage() };
            CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030021", params);
            // If the result cannot be saved, the pending check is skipped, so the event is not
            // completed from here.
            return;
        }
        try { 
            // See if all pending changes are done
            results = dao.getPendingResults(result.getOrchestrationId(),
                                     result.getEventId());
        }
        catch (CallbackException ex) {
            ex.printStackTrace();
            Object[] params = { result.getOrchestrationId(), 
                                result.getEventId(),  ex.getMessage() };

            CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030017", params);
            return;
        }
        
        // The orchestration event is completed only once no callback results remain pending for
        // this orchestration and event.
        if (results == null || results.size() == 0) {
             OrchestrationEngine orchEngine = 
                        Platform.getService(OrchestrationEngine.class);
             long processId = result.getOrchestrationId();
             long eventId = result.getEventId();
             List<OrchestrationStep> steps = orchEngine.getStatus(processId);
             if (steps != null) { 
                 for (OrchestrationStep step : steps) {
                    if (step.getEventId() == eventId)  {
                        // Only a step still PENDING is given a result; any other status is logged
                        // so the event is not completed twice.
                        if (step.getStatus() != OrchestrationEngine.EventStatus.PENDING)
                           {
                           // The event is no longer pending; only logged.
                           Object[] params = { processId, eventId };
                           CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030018", params);
                         } 
                        else { 
                           orchEngine.setEventResult(processId, eventId, new EventResult());
                        }
                        break;
                    }
                 }
           }
           if (CallbackLogger.LOGGER.isLoggable(Level.FINE)) { 
                Object[] params = { processId, eventId };
                CallbackLogger.LOGGER.log(Level.FINE, "IAM-2030019", params); 
            }
        }
        return;
    }

     /**
     * Marks the callback result with the given correlation id as failed
     * after a SoD callback failure.
     *
     * @param corId      Correlation id of the callback result.
     * @param result     The Invocation result. Ignored if null.
     * @param err        Error message to persist. */
    public static void handleSoDCallbackFailureResult(long corId,
                     CallbackInvocationResult result, String err) 
    {
        if (result == null) { 
            return;
        }
        CallbackResultDAO dao = getCallbackResultDAO();

        String status ="FAILURE";
        // This updates the existing row for the correlation id instead of adding a new result; a
        // failure is only logged.
        try { // UPDATE the correlation ID

            dao.changeCallbackResult(corId, status, err);
            Object[] params = { result.getOrchestrationId(), 
                                result.getEventId() };
            CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030142", params);
        } catch (Exception ex) {
            // We will just log this exception. No need to bail. 
            Object[] params = { result.getOrchestrationId(), 
                                result.getEventId(),  ex.getMessage() };
            CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030143", params);
        }
    }
     
    /**
     * For a given entity and operation, validates if there are
     * post process callbacks to be invoked.
     * 
     * @param stepType the type of stage where the remote app invocation
     *        needs to take place.
     * @param ttype the entity on which the operation e.g., USER, ROLE etc. 
     * @param operation the operation on the entity to determine if to
     *        callback. e.g., CREATE , MODIFY etc.
     * 
     * @return boolean if atleast one policy set is defined/ configured.
     */
    public static  boolean hasApplicablePoliciesForEvent(CallbackConfiguration.ProvisioningStep stepType, 
                                                  String ttype, String operation) {
       boolean ret = false;
       // The stepType argument is ignored; the POST_PROCESS step is always checked.
       List<PolicyType> policyType = getApplicablePoliciesForEvent(CallbackConfiguration.ProvisioningStep.POST_PROCESS,
                                             ttype, operation);
       if (policyType != null && policyType.size() > 0) { 
           ret = true;
       }
       return ret;
    }

    /**
     * For a given entity and operation, returns set of policies defined for
     * the application .
     * 
     * @param stepType the type of stage where the remote app invocation
     *        needs to take place. For e.g., can come as one of
     *              VALIDATION, 
     *              PREPROCESS, 
     *              APPROVAL, 
     *              POSTPROCESS, 
     *              COMPLETION;
     * @param entity the entity on which the operation e.g., USER, ROLE etc. 
     * @param operation the operation on the entity to determine if to
     *        callback. e.g., CREATE , MODIFY etc.
     * 
     * @return Policy the applicable policies for the input arguments.
     */
    private static List<PolicyType> getApplicablePoliciesForEvent(CallbackConfiguration.ProvisioningStep stepType, 
                                                  String entity, String operation) {

        // All three arguments are required. getPolicyMatcher catches this exception and builds a
        // matcher with no policies.
        if (stepType == null || entity == null || operation == null)  {
            Object[] params = {stepType, entity, operation, null };
            CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030038", params);
            throw new IllegalArgumentException(
               "Null stepType/ entity/ operation in getCallbacksToInvioke.");
        }

        CallbackConfiguration config = getCallbackConfiguration();
        List<PolicyType> pols = null; 

        if (config != null) { 
            pols= 
              config.getApplicablePolicies(stepType, entity, operation);
            if (CallbackLogger.LOGGER.isLoggable(CALLBACK_DEBUG_LEVEL)) { 
                Object[] params = { ((pols== null) ? 0 : pols.size()), stepType, entity, operation };
                CallbackLogger.LOGGER.log(CALLBACK_DEBUG_LEVEL, "IAM-2030090", params);
            }
        }
        return pols;
    }




     /**
     * Returns true if any callbacks are configured.  Returns false if there 
     * are no call back configured for any pre/post process etc.
     */
    public static boolean isCallbacksConfigured() {
        CallbackConfiguration  config = getCallbackConfiguration();
        if (config == null || !config.isAnyPolicyConfigured() )  
            return false;
        return true;
    } 



    /**
     * Returns the callback configuration from the cache, reading it from
     * MDS and caching it when it is not cached yet.
     */
    private static CallbackConfiguration getCallbackConfiguration()
    {
        final String MSG="for testing extra mds call";
        Object[] params1 = { MSG };
        
        if (CallbackLogger.LOGGER.isLoggable(Level.FINE)) {
            CallbackLogger.LOGGER.log(Level.FINE, "<<Inside getCallbackConfiguration() method>>", params1);
        }
        
        // An empty configuration is cached when MDS yields nothing, so a failed read is not
        // retried until the cache entry is cleared.
        Cache cache = Cache.getInstance();
        CallbackConfiguration config = (CallbackConfiguration)cache.getFromCache("CallbackConfiguration");
        if (config == null) { 

          if (CallbackLogger.LOGGER.isLoggable(Level.FINE)) {
              CallbackLogger.LOGGER.log(Level.FINE, "<<Going to call readCallbackConfig() method>>", params1);
          }
          config = readCallbackConfig();
    
          if (config == null ) {  
            config =  new CallbackConfiguration(null);
	  }
          
          if (CallbackLogger.LOGGER.isLoggable(Level.FINE)) {
              CallbackLogger.LOGGER.log(Level.FINE, "<<Putting config into cache >>", params1);  
          }
          cache.putInCache("CallbackConfiguration",config, "CallbackConfiguration");
        }
        
        return config;    
    }
    
    
    /**
     * This loads only the first XSD document with that file name under /metadata. A schema that
     * fails to parse yields null, which leads to unvalidated reads, while missing metadata becomes
     * a runtime exception.
     */
    private static Schema getXSDSchema(MDSInstance mdsInstance, MDSSession sess, String XSDfilename)
   {

     Schema schema = null;
     
     QueryItem tagXSD = new QueryItem("http://www.w3.org/2001/XMLSchema", "schema");
     ElementCondition elementconditionXSD = ConditionFactory.createElementCondition(tagXSD);
     NameCondition fileconditionXSD = ConditionFactory.createNameCondition("/metadata", XSDfilename, true);
     Condition conditionXSD = fileconditionXSD.and(elementconditionXSD);
     DocumentQuery docQueryXSD = QueryFactory.createDocumentQuery(mdsInstance, conditionXSD);
     Iterator<DocumentResult> resultsXSD = docQueryXSD.execute();
  
     if(resultsXSD.hasNext())
     {
         DocumentResult erXSD = resultsXSD.next();
         MOReference morefXSD = erXSD.getMOName().getMDSReference().getMOReference();
         MetadataObject mobjXSD = null;
  
         try
         {
             mobjXSD = sess.getMetadataObject(morefXSD);
             Document docXSD = mobjXSD.getDocument();
  
             DOMSource source = new DOMSource(docXSD.getDocumentElement());
  
             SchemaFactory sfactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
             schema = sfactory.newSchema(source);
  
         } catch (SAXException e)
         {
             e.printStackTrace();
         } catch (MetadataNotFoundException e)
         {
           throw new SuperRuntimeException(e);
         }  
         return schema;
     }   
    return null;
}

    /** 
     * Convenience method to convert the CallbackPolicy from the config
     * to the ApplicableCallbacks internal representation to do business 
     * callbacks.
     *
     *
     */
    private static ApplicableCallbacks policyToApplicableCallback(PolicyType pol, 
                                           CallbackConfiguration.ProvisioningStep stepType) {
        ApplicableCallbacks ret = null; 
        if (pol != null)  {
           String polName = pol.getPolicyName();
           StepsType steps = pol.getProvisioningSteps();
           PolicyStepsType pst = null;

           // Create an ApplicableCallback based on Step Type.
           switch (stepType) { 
              case VALIDATION: 
                      pst = steps.getValidation(); 
                      break;
              case PRE_PROCESS:
                      pst = steps.getPreProcessing(); 
                      break;
              case APPROVAL: 
                      pst = steps.getApproval();
                      break;
              case POST_PROCESS:
                      pst = steps.getPostProcessing();
                      break;
              case COMPLETION:
                      pst = steps.getCompletion();
                      break;
              default : 
                      // No steps for other step types
           }
           // A policy with no steps for this stage, or with empty sync and async lists, yields
           // null and is left out of the results.
           if (pst != null) { 
               List<CallbackType> asyncSteps = pst.getAsyncSteps();
               List<CallbackType> syncSteps = pst.getSyncSteps();
               // Trim the step names of all callbacks.
               if ((asyncSteps != null && asyncSteps.size() > 0) ||
                     (syncSteps != null && syncSteps.size() > 0)) { 
                   String cs = null;
                   // trim the items
                   if (asyncSteps != null && asyncSteps.size() > 0) {
                       for (CallbackType cb : asyncSteps) { 
                          cs = cb.getStepName();
                          if (cs != null) {
                              // Step names are trimmed in place, which changes the policy objects
                              // held in the cached configuration.
                              cb.setStepName(cs.trim());
                          } 
                       }
                   }
                   // trim the items
                   if (syncSteps != null && syncSteps.size() > 0) {
                       for (CallbackType cb : syncSteps) { 
                          cs = cb.getStepName();
                          if (cs != null) {
                              cb.setStepName(cs.trim());
                          } 
                       }
                   }
                    // Now fetch attributeName ID for Target or SOD Calls
                   String tid = pol.getTargetIDAttribute();
                   String rid = pol.getRoleIDAttribute();
                   if (tid == null) { 
                       // fall back to the default GUID attribute of the entity type
                       tid = getDefaultTargetGUIDAttribute(pol.getEntityType());
                   }
                   // A policy without a role ID attribute uses the default for the "Role" type.
                   if (rid == null) 
                       rid = getDefaultTargetGUIDAttribute("Role");
                   String callbackTenantGUID = pol.getCallbackTenantGUID();

                   Boolean bool = pol.isCallbackOnly();
                   // AsyncSteps can be null if no callbacks are there
                   ret = new ApplicableCallbacks(pol.getPolicyName(), asyncSteps, syncSteps, 
                                                 tid,rid, pol.getInvokeOnChange(), 
                                                 ((bool == null ) ? false: bool.booleanValue()), 
                                                 pol.getAllowCreateCallbacks(),  
                                                 callbackTenantGUID, pol.getCallbackFilter(),
                                                 pol.getResponseAttributes(), pol.getTenantGUID());
               }
            }
        }
        return ret; 
    }

    /*
     * Matches the callback policies of one entity/operation/step against
     * the data of a request or orchestration.
     */
    public static class PolicyMatcher { 
        private EVENT_TYPE etype;
        private String entity;
        private String operation; 
        private CallbackConfiguration.ProvisioningStep stepType;

        List<PolicyType> policies;

        // Request data to match against; set only while a match call runs.
        private HashMap<String, Serializable> orchParams;
        private HashMap<String, Serializable>  interEventData;
        private Request request ;

    
        private PolicyMatcher() {
        } 

        /**
         * A null policy list, as produced when the configuration lookup failed, makes every match
         * method return null or false.
         */
        PolicyMatcher(String entityType, String operation, 
                      CallbackConfiguration.ProvisioningStep stepType, 
                      List<PolicyType> pols) {
            this.entity = entityType;
            this.operation = operation;
            this.stepType = stepType;

            this.etype = CallbackHelper.getEventType(entityType, operation);
            this.policies = pols;
            // The state that is  set when a match request comes
            this.orchParams = null;
            this.interEventData = null;
            this.request = null;
        }

         /**
          * This sets the per-call request state, matches every policy, and clears the state again,
          * so concurrent calls on one matcher instance can see each other's data. A null policy
          * list returns null rather than an empty list.
          */
         public List<ApplicableCallbacks> getMatchedCallbacks(HashMap<String, Serializable> orchParams, 
                                                         HashMap<String, Serializable> interEventData,  
                                                         Request request) {
             if (policies == null) 
                return null;
             // Set the request for which matching has to be done
             this.orchParams = orchParams;
             this.interEventData = interEventData;
             this.request = request;

             List<ApplicableCallbacks> ret = new ArrayList<ApplicableCallbacks>();

             ApplicableCallbacks ac = null;
             for (PolicyType pol : policies) { 
                 boolean match = matchPolicy(pol);
                 if (match) {
                   ac = CallbackHelper.policyToApplicableCallback(pol, this.stepType);
                   if (ac != null) 
                       ret.add(ac);
                 }
             }
             
             if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) { 
                   // ret is always non-null at this point, so the logged size is never -1.
                   int size = ((ret == null) ? -1 : ret.size());
                   Object[] params = {this.entity, this.operation, 
                                               this.stepType, size};
                   CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030086", params);
            }

             // Clear the request state so it is not used accidentally
             this.orchParams = null;
             this.request = null;
             return ret;
         }
       
        /**
         * This converts every policy for the step without matching any request data, and returns
         * null when the policy list is null.
         */
        public List<ApplicableCallbacks> getAllPoliciesForEvent() { 

             if (policies == null) 
                return null;

             List<ApplicableCallbacks> ret = new ArrayList<ApplicableCallbacks>();

             ApplicableCallbacks ac = null;
             for (PolicyType pol : policies) { 
                 ac = CallbackHelper.policyToApplicableCallback(pol, this.stepType);
                 if (ac != null) 
                       ret.add(ac);
             }
           
            return ret;
         }
         /**
          * Only the first policy whose name equals policyName, compared case-insensitively, is
          * evaluated; the result is false when no policy has that name.
          */
         public boolean matchPolicy(String policyName, HashMap<String, Serializable> orchParams, 
                                                         HashMap<String, Serializable> interEventData,  
                                                         Request request) {
             boolean ret= false;
             if (policyName == null) 
                 return false;

             if (policies != null) {  
                 // Set the request for which matching has to be done
                 this.orchParams = orchParams;
                 this.request = request;
                 this.interEventData = interEventData;
                 // match by name 
                 for (PolicyType pol : policies) {
                     if (policyName.equalsIgnoreCase(pol.getPolicyName())) {
                        ret = matchPolicy(pol);
                        break;
                     }
                 }
             }
             else { 
                 Object[] params = { policyName };
                 CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030094", params);
             }
             // Clear the request state so it is not used accidentally
             this.orchParams = null;
             this.request = null;
             return ret;
         }
 

       /**
        * Every match test below reads the orchParams, interEventData and request fields set by the
        * public caller, so this must only run inside getMatchedCallbacks or the public
        * matchPolicy, which set them first.
        */
       private boolean matchPolicy(PolicyType pol) {
        //for system informatiom. mt=multi tenancy enabled.
          String isMTEnabled =
          System.getProperty("oracle.multitenant.enabled");
             
           // Tenant matching applies only when the system property oracle.multitenant.enabled is
           // "true", compared case-insensitively; in any other case the policy's tenant GUID is
           // ignored.
           if (isMTEnabled !=null && isMTEnabled.equalsIgnoreCase("true")){
          
               String tenantGUID = pol.getTenantGUID(); 
               boolean matchResult = matchTenantGUID(tenantGUID);
               if( matchResult == false) return matchResult;
             }
             
             String attr = null;
             String val = null;
             String polname = null; 

             boolean match1 = false;
             boolean match2 = false;
             boolean match = false;

             String cattr = pol.getConstraintAttribute();
             attr = CallbackHelper.mapToEntityAttribute(entity, cattr);
             val = pol.getConstraintAttributeValue();  
             polname = pol.getPolicyName();

             Boolean callbackOnly = pol.isCallbackOnly();

             if (callbackOnly != null && callbackOnly.booleanValue()) {
                 match1 = matchPolicyName(polname);
                 if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) { 
                       Object[] params = {polname, match1};
                       CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, 
                                             "IAM-2030087", params);
                 }
              }
              else { 
                  match1 = true;
              }


              // A missing constraint attribute always matches.
              match2 = (attr == null) ? true : matchConstraint(null, Operation.EQUALS, attr, val);

              // The non-short-circuit & evaluates both flags; match2 was already computed above,
              // so the result is the same as && here.
              match = match1 & match2;
              
              List<FilterAttribute> filters = pol.getCallbackFilter();
              if(match && (filters != null && filters.size() > 0)) {
                        // no user attributes are fetched for delete, create and role modify events
                  	Map<String, Object> userAttributes =  null;
                  	// No user attributes are fetched for create, delete and role modify events, so
                  	// userAttributes stays null for them and the filter loop falls back to request
                  	// or orchestration data.
                  	if(etype!= etype.ROLE_DELETE && etype!= etype.USER_DELETE 
                  	                   && etype!=etype.USER_CREATE && etype!=etype.ROLE_CREATE 
                  	                   && etype!=etype.ROLE_MODIFY){
                             // Role assign and revoke force a fetch, because the orchestration
                             // parameters of a membership event describe the role link rather than
                             // the user being filtered on.
                             if(etype==etype.ROLE_ASSIGN || etype==etype.ROLE_REVOKE) {
                                 userAttributes =  fetchUserAttributes(filters,true);
                                }else {
                            userAttributes =  fetchUserAttributes(filters);
                            }
	        	}
        	Iterator filterIterator = filters.iterator();
		
		while (filterIterator.hasNext()) {
                	FilterAttribute filter = (FilterAttribute)filterIterator.next();
                
                	Operation operation =filter.getOperation();

                	String attributeName=filter.getAttrname();
                	// IN filters, role delete, role modify and user delete events skip attribute
                	// evaluation, so such a filter can never turn a match into a miss.
                	if (operation==Operation.IN || etype==etype.ROLE_DELETE || etype== etype.ROLE_MODIFY
                	                  || etype== etype.ROLE_MODIFY || etype== etype.USER_DELETE){
                                //no filter for IN, USER DELETE, ROLE DELETE and ROLE MODIFY
                    }else{
                        if(etype==etype.ROLE_ASSIGN || etype==etype.ROLE_REVOKE) {
                        
                              attributeName = CallbackHelper.mapToEntityAttribute("User", attributeName);
                        }else{
                        	attributeName = CallbackHelper.mapToEntityAttribute(entity,attributeName);
                        	}
                        // For assign and revoke, a filter is evaluated only when user attributes
                        // were fetched; if the user could not be read, the filter is skipped and
                        // the earlier match stands.
                        if(userAttributes != null || (etype!=etype.ROLE_ASSIGN && etype!=etype.ROLE_REVOKE)){
                                match=match&& matchConstraint(userAttributes,filter.getOperation(), attributeName,filter.getValues());
                        }
                   }               
                    // Filters are ANDed together, so evaluation stops at the first filter that
                    // fails.
                    if(!match){
                	break;
                	}  
               }
           }
              return match;		
           
       }

       private  Map<String, Object> fetchUserAttributes(List<FilterAttribute> filters)  {
           return fetchUserAttributes(filters, false);
       }

       private Map<String, Object>  fetchUserAttributes(List<FilterAttribute> filters, boolean mustFetch)   { 
              

              Map<String, Object> userAttributes=null;
              boolean fetch=false;
              Set<String> reqAttributes=new HashSet<String>();

              Iterator itr = filters.iterator();
              while(itr.hasNext()) {
                     FilterAttribute filter = (FilterAttribute) itr.next();
                     String attributeName=filter.getAttrname();
                     Operation operation=filter.getOperation();
                     if(operation==Operation.IN){
                          continue;
                     }else{
                          // A fetch is needed when it is forced, or when there are no
                          // orchestration parameters to read attributes from; otherwise it is
                          // needed only if some filter attribute is missing from orchParams.
                          fetch = fetch || ((mustFetch) ? true : ((orchParams == null) ? true : false)); 
                          attributeName = CallbackHelper.mapToEntityAttribute("User", attributeName);
                          reqAttributes.add(attributeName);
                          if(!fetch){ 
                             if (orchParams.get(attributeName) == null) { 
                               fetch =true;
                               // The loop continues so that the names of all remaining filters
                               // are also requested from UserManager.
                             }
                          }
                    }


              }

              if(fetch){
                   try {   
                   		UserManager um = Platform.getService(UserManager.class);
                   		String entityId=null ;
                   		// A request-based lookup takes the key of the first target entity and
                   		// falls back to the first beneficiary; any further entities are ignored.
                   		if(mustFetch || orchParams == null) {
                   		   // This is request based
                   		   if (this.request != null) {
                   		      if (request.getTargetEntities() != null && request.getTargetEntities().size() > 0) 
                   		          entityId = request.getTargetEntities().get(0).getEntityKey();
                   		      else if (null != request.getBeneficiaries() && request.getBeneficiaries().size() > 0)  {
                      			   
                   		          Beneficiary bens = request.getBeneficiaries().get(0);
                    			   entityId = bens.getBeneficiaryKey();
                           
                   		     }
                   	       }
                   		}else { 
                            // This is orch based
                    		entityId = "" + orchParams.get("entityId");
                   		}
                    if( entityId != null ) { 
                          User user = um.getDetails(entityId, reqAttributes, false);
                          userAttributes =user.getAttributes();
                     }
                  } catch(Exception ex)  {
                        // A failed lookup is only logged; the method then returns null, which
                        // later skips the filters that depend on user attributes.
                        CallbackLogger.LOGGER.log(Level.WARNING, "Unable to get user details ", ex);
                   }
             }
             return userAttributes;
       }


      private boolean matchTenantGUID(String tenantGUID) {
        // A policy without a tenant GUID matches every tenant.
        if( tenantGUID == null ) return true; //match for all GUIDs
        String tenantID = null;
        String entityId = null;  // get this from REQUEST/ORCH;
       //check if request or orch  event based callback
        if(request!=null) {
            //check if event is USER/ROLE create
            if (etype == EVENT_TYPE.USER_CREATE || etype == EVENT_TYPE.ROLE_CREATE) { 
                List<RequestEntity> targetEntities = request.getTargetEntities();
                RequestEntity re = (targetEntities == null || targetEntities.isEmpty()) ? null : targetEntities.get(0);
                RequestEntityAttribute rea = (re == null) ? null : re.getRequestEntityAttribute("Tenant GUID");
            
                tenantID = (rea == null) ? null : (String)rea.getValue();
                   if(tenantID != null){
                         if(tenantID.equals(tenantGUID))
                             {return true;
                              }else{
                                 return false;
                               }
                    }else {
                          // If the request has no tenant value, execution falls through with a
                          // null entityId, so the check below returns false.
                          CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030162");
                         }
                  }
            else if (etype == EVENT_TYPE.ROLE_ASSIGN || etype == EVENT_TYPE.ROLE_REVOKE) {
                List<Beneficiary> beneficiaries = request.getBeneficiaries();
                Beneficiary ben = beneficiaries.get(0);
                entityId = ben.getBeneficiaryKey();
            }else {
                List<RequestEntity> targetEntities = request.getTargetEntities();
                RequestEntity re = targetEntities.get(0);
                entityId = re.getEntityKey();
            }
                
        } else {
            if(orchParams != null) {
             entityId = ((String) orchParams.get("entityId"));
             if(entityId==null) {
                // When no single entityId is present, the first key of a userKeys list is used
                // instead.
                List<String> userKeys = (List<String>) orchParams.get("userKeys");
                entityId = userKeys.get(0);
             }
            }
        }
        
        
        if(entityId == null) {
                              return false; 
        }

         Entity entityObj = null;
        
       //if delete event then get the entity from inter event data, if available
         if(etype == EVENT_TYPE.ROLE_DELETE) {
           if(interEventData!=null) {
           Object idn = interEventData.get(entityId);
           Identity identity = null;
            if(idn instanceof Identity[]) {
                Identity[] identityArray = (Identity[])idn;
                identity = identityArray[0];
            } else {
                identity = (Identity) idn;
            }
            
           tenantID = (String) identity.getAttribute(UserManagerConstants.AttributeName.TENANT_ID.getId());
            }
         } else if(etype == EVENT_TYPE.USER_DELETE) {
         if(interEventData!=null) {
           Object idn = interEventData.get("CURRENT_USER");
           Identity identity = null;
            if(idn instanceof Identity[]) {
                Identity[] identityArray = (Identity[])idn;
                identity = identityArray[0];
            } else {
                identity = (Identity) idn;
            }
            
           tenantID = (String) identity.getAttribute(UserManagerConstants.AttributeName.TENANT_ID.getId());
            }
         }else{
         //get the entity and attribute
         Set<String> attrs = new HashSet<String>(); 
         attrs.add(UserManagerConstants.AttributeName.TENANT_ID.getId());
         try {
                 // getEntityFromId returns null rather than throwing when the entity is not found,
                 // and a null result leaves the tenant id null.
                 entityObj = CallbackHelper.getEntityFromId(entity, entityId, attrs);
          }
          catch (Exception e)  {
         
           CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030163");
           return false;
        }
        tenantID = (entityObj == null) ? null : (String) entityObj.getAttribute(UserManagerConstants.AttributeName.TENANT_ID.getId());
   
         }
    // A missing tenant id never matches; the tenant match is an exact, case-sensitive comparison.
    if(tenantID==null) {
        // Error 
          CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030164");
                          return false;
        } else {
         if(tenantID.equals(tenantGUID)) {
              return true;
         }else {
                 return false;
             }
        }
            
  }


       private boolean matchConstraint(Map<String, Object> userAttributes, Operation op, 
                                       String attr, String val)   {
              List<String> values = new ArrayList<String>();
              values.add(val);
              return matchConstraint(userAttributes, op, attr, values);
      }

      private boolean matchConstraint(Map<String, Object> userAttributes, Operation op, 
                                       String attr, List<String> values)  {
            boolean ret = false;

            // Fetched user attributes take precedence; only when none were fetched is the
            // constraint checked against request or orchestration data.
            if(userAttributes != null)  {
                //use userAttributes map
                ret=evaluate (op,userAttributes.get(attr),values);
			
            } else {
             // User create always prefers the request when one is present. Other events use the
             // request only when there are no orchestration parameters, and otherwise use the
             // orchestration parameters.
             if(etype==EVENT_TYPE.USER_CREATE) {
                if (this.request != null) { 
                    ret = matchConstraintFromRequest(op,attr,values);
                } else { 
                    ret = matchConstraintFromOrch(op,attr,values);
                }
             } else if(request != null && orchParams == null) {
                 // This is request based
                ret=matchConstraintFromRequest(op,attr,values);
             } else if(etype != EVENT_TYPE.OTHER) {
                  // This is orch based
                 ret=matchConstraintFromOrch(op,attr,values);
             } else if(etype==EVENT_TYPE.OTHER) {
                 if(this.request != null) {
                   ret=matchConstraintFromRequest(op,attr,values);
                 } else {
                   ret = matchConstraintFromOrch(op,attr,values);
                 }
             }
           }
	  return ret;    
      }


      /**
       * Callback-only policies match when the request or orchestration carries a "Policy Name"
       * equal to this policy's name. User create always reads from the request side, and this
       * returns false if no request is present.
       */
      private boolean matchPolicyName(String name) {
            boolean ret = false;
            if(etype==EVENT_TYPE.USER_CREATE) {
                 ret = matchPolicyNameFromRequest(name);
            } else if(request != null) {
                 ret=matchPolicyNameFromRequest(name);
            } else if(etype != EVENT_TYPE.OTHER) {
                 ret=matchPolicyNameFromOrch(name);
            } else if(etype==EVENT_TYPE.OTHER) {
                 if(this.request != null) {
                   ret=matchPolicyNameFromRequest(name);
                 } else {
                   ret = matchPolicyNameFromOrch(name);
                 }
            }
            return ret;
      }


    /**
     * The configured value is the receiver for equality tests, while the actual value is the
     * receiver for the string tests. A null actual value therefore gives false for EQUALS but
     * throws for CONTAINS and the other string operations, and the callers below screen it out
     * first.
     */
    private boolean evaluate (Operation op, Object val,String value) {
        if (Operation.EQUALS==op) {
            // Equality compares a String with the raw attribute object, so a non-String value such
            // as a Long never equals the configured text.
            return value.equals(val);
        }else if(Operation.NOT_EQUALS==op) {
            return !(value.equals(val));
        }else if(Operation.CONTAINS==op) {
            return val.toString().contains(value);
        }else if(Operation.NOT_CONTAINS==op) {
            return !(val.toString().contains(value));
        }else if(Operation.STARTS_WITH==op) {
            return val.toString().startsWith(value);
        } else if(Operation.ENDS_WITH==op) {
              return val.toString().endsWith(value);
        } 
        return false;
    }
    
     /**
      * Any one non-null configured value matching is enough, even for NOT_EQUALS and NOT_CONTAINS.
      * For example, with values a and b, NOT_EQUALS against "a" is true because of b. A null
      * actual value, or a null list, gives false.
      */
     private boolean evaluate (Operation op, Object val,List<String> values)         {
    
          boolean result =false;
           // true if any of the non-null values matches
           if((values!= null) && (val != null)) {
            for (String value : values) {                 
                 if(value == null) {
                   continue;
                 } else 
                 result = evaluate (op, val,value);
                 if(result) {
                       break;
                 }
            }
          }
          return result;

    }
    
      private boolean matchConstraintFromRequest(Operation operation, 
                                                        String attr, List<String> values) {

          boolean match = false;
		if(request == null) { 
                 return false; 
                }

            // A policy with no constraint attribute matches every request.
            if (attr == null) { 
                  // A null attribute matches everything.
                  return true;
            }

          boolean checkVals= false;
					
          if (values != null && values.size() > 0) 
               checkVals = true;
					
          List<RequestEntity> entities = request.getTargetEntities();
          if (entities != null) {
              for (RequestEntity entity : entities) { 
                   RequestEntityAttribute eattr = entity.getRequestEntityAttribute(attr);
                   if (eattr != null) {
                       Object val = eattr.getValue();
                       // A null attribute value matches only when the policy lists no values to
                       // compare against; a non-null value with no configured values never
                       // matches.
                       if (val == null  && !checkVals) { 
                          match = true;
                       }
                       else {
                          if (val != null && checkVals) { 
                              match = evaluate(operation, val, values);
                          }
                       }
                      if (match) 
						break;
                    }
                }
            }
            // Template attributes are compared by case-insensitive name and are consulted only
            // when no target entity attribute matched.
            if (!match) {	// fall back to the request template attributes
                List<RequestTemplateAttribute> templateAttrs = request.getTemplateAttributes();
                if (templateAttrs != null) {  
                    for (RequestTemplateAttribute rtattr : templateAttrs) {
                        if (attr.equalsIgnoreCase(rtattr.getName())) {
                                
                                Object val = rtattr.getValue();
                                if (val == null  && !checkVals) { 
                                    match = true;
                                }
                                else {
                                    if (val != null && checkVals) { 
                                        match = evaluate(operation, val, values);
                                    }
                                }
                                if (match) 
                                    break;
                        }
                    }
               }
            }
        return match;
      } 

        private boolean matchConstraintFromOrch(Operation filterOperation, String attr,
                                    List<String> values) {

                boolean match = false;
                if (orchParams == null)
                    return false;

                if (attr == null) {
                   return true;
                }
                boolean checkVals= (values!= null && values.size() > 0) ? true : false;
                // SEE if the orch attrs has the entry
                Object hval = orchParams.get(attr);
                 // A HashMap value is treated as a map of localized values, and a match in any one
                 // locale is enough.
                 if (hval instanceof HashMap) {
                        // Localized values keyed by locale
                        HashMap hm  = (HashMap)hval;
                        Set<String> locales = hm.keySet();
                        for (String locale : locales) {
                            Object lval = hm.get(locale); 
                            if (lval == null  && !checkVals) { 
                                 match = true;
                            }
                            else {
                                 if (lval != null && checkVals) {
                                    match = evaluate(filterOperation, lval, values);
                                 }
                           }
                           if (match) 
                                 break;
                       }
                }
                else if (hval == null  && !checkVals) { 
                                match = true;
                 }
                else {
                   if (hval != null && checkVals) {
                      match = evaluate(filterOperation, hval, values);
                   }
                }
               return match; 
       }
       
       private boolean matchPolicyNameFromRequest(String name) {
           boolean match = false;
		   if(request == null) { 
                 return false; 
               }
            if (name == null) { 
                  // A null name matches everything.
                  return true;
            }
            List<RequestTemplateAttribute> templateAttrs = request.getTemplateAttributes();
            if (templateAttrs != null) {  
                    for (RequestTemplateAttribute rtattr : templateAttrs) {
                        if (CallbackHelper.POLICY_NAME_ATTR.equalsIgnoreCase(rtattr.getName())) {
                              Object value = rtattr.getValue();
                              // Policy name values can arrive as char arrays, so they are
                              // converted to a String before comparison. The name comparison
                              // itself is case-sensitive, unlike the lookup by name in the public
                              // matchPolicy.
                              if (value instanceof char[]) {
			                       value =  new String((char[])value);

                                  }
                              if ((value != null) && name.equals(value.toString())) {
                                  match = true;
                              }
                              // only the first policy name attribute is checked
                              break;
                        }
                   }
            }
           return match; 
       }

       private boolean matchPolicyNameFromOrch(String name) {
           boolean match = false;
		   if(orchParams == null) { 
                 return false; 
            }
           if (name == null) { 
                  // A null name matches everything.
                  return true;
            }
               
                Object value = orchParams.get(CallbackHelper.POLICY_NAME_ATTR);
	             
                if (value instanceof char[]) {
			                       value =  new String((char[])value);

                 }
                if ((value != null) && name.equals(value.toString())) {
                   match = true;
                }
           return match; 
       }
   }
   
}
