package oracle.iam.identity.utils;

import com.oracle.iam.platform.utils.dbschema.RecompilePackages;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import oracle.iam.identity.vo.Identity;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.vo.EntityPublication;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.EntityMetadata;
import oracle.iam.platform.entitymgr.vo.FieldDefinition;
import oracle.iam.platform.entitymgr.vo.IMultiValueData;
import oracle.iam.platform.entitymgr.vo.IMultiValueDeltaData;
import oracle.iam.platform.entitymgr.vo.MultiValueSet;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.vo.MDSOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationResult;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.request.vo.RequestEntityAttribute.TYPE;

import org.eclipse.persistence.queries.DataReadQuery;
import org.eclipse.persistence.queries.SQLCall;
import org.eclipse.persistence.sessions.DatabaseRecord;
import org.eclipse.persistence.sessions.Session;

public class Utils {

    // property name and property value columns of the SDP table
    private static final String[] lookupColumns = {"SDP_PROPERTY_NAME", "SDP_PROPERTY_VALUE"};

    /**
     * This enum defines properties for SDP based UDF(user defined field) attributes
     */
    private enum SdpPropertyDetail {
        //Defining Properties for select UDF attribute
        LOOKUP_QUERY("Lookup Query"),
        LOOKUP_COLUMN_NAME("Lookup Column Name"),
        LOOKUP_CODE("Lookup Code"),
        COLUMN_NAMES("Column Names"),
        //Defining Properties common for all UDF attribute
        ATTRIBUTE_REQUIRED("Required"),
        ATTRIBUTE_VISBLE("Visible Field");
        //Corresponding property value in SDP table
        private String value;

        SdpPropertyDetail(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * This method returns all the udf properites present in the sdp table provided the column lookupcolumns
     *
     * @param sdcKey key corresponding to entity i.e. user/role/org
     */
    private static HashMap<String, Object> getListOfLookupUdfPropertiesForEntity(String sdcKey) {
        HashMap<String, Object> udfProperties = new HashMap<String, Object>();
        Session session = Platform.getToplinkSession();
        // SDC_KEY is passed as a bound argument. If several rows share a property name, the value
        // from the last row wins.
        String msQuery = "select SDP_KEY,SDC_KEY,SDP_PROPERTY_NAME,SDP_PROPERTY_VALUE from SDP where SDC_KEY=#SDC_KEY";
        DataReadQuery query = new DataReadQuery(new SQLCall(msQuery));
        query.addArgument("SDC_KEY");
        List<Object> queryArgs = new ArrayList<Object>();
        queryArgs.add(sdcKey);
        List<DatabaseRecord> result = (List) session.executeQuery(query, queryArgs);
        for (int i = 0; i < result.size(); i++) {
            String columnName = result.get(i).getValues(lookupColumns[0]).toString();
            Object columnValue = ((Object) result.get(i).getValues(lookupColumns[1]));
            udfProperties.put(columnName, columnValue);
        }
        return udfProperties;
    }

    private static String getDisplayType(String backendType, String displayTypeValue) {
        if ("String".equalsIgnoreCase(backendType)) {
            // The backend type is compared without regard to case, but the display type is
            // compared exactly, so "textarea" gives "TEXT". A String backend type needs a non-null
            // display type. An unrecognised backend type gives null.
            if (displayTypeValue.equals("TextArea"))
                return "TEXTAREA";
            else if (displayTypeValue.equals("PasswordField"))
                return "SECRET";
            else
                return "TEXT";
        } else if ("int".equalsIgnoreCase(backendType))
            return "NUMBER";
        else if ("Date".equalsIgnoreCase(backendType))
            return "DATE_ONLY";
        else if ("boolean".equalsIgnoreCase(backendType))
            return "CHECKBOX";
        else if ("double".equalsIgnoreCase(backendType))
            return "DOUBLE";
        else
            return null;

    }

    /**
     * Matching is case-insensitive. boolean maps to "string", not to a boolean type. An
     * unrecognised type gives null.
     */
    private static String getBackendType(String backendType) {
        if ("String".equalsIgnoreCase(backendType))
            return "String";
        else if ("int".equalsIgnoreCase(backendType))
            return "number";
        else if ("Date".equalsIgnoreCase(backendType))
            return "date";
        else if ("boolean".equalsIgnoreCase(backendType))
            return "string";
        else if ("double".equalsIgnoreCase(backendType))
            return "float";
        else
            return null;
    }

    /**
     * Updates the recon role old state entity definition
     *
     * @throws Exception
     */
    private static void updateReconRoleOldStateEntityDef() throws Exception {
        try {
            EntityManager em = Platform.getService(EntityManager.class);
            EntityMetadata oldStateEM = em.getEntityMetadata("RECON_ROLE_OLDSTATE");
            EntityMetadata roleEM = em.getEntityMetadata("Role");

            Map<String, oracle.iam.platform.entitymgr.vo.AttributeDefinition> userAttribs = roleEM.getAttributes();
            Map<String, oracle.iam.platform.entitymgr.vo.AttributeDefinition> oldStateAttribs = oldStateEM.getAttributes();
            // The "re_key" entry is taken out before the clear and put back afterwards, so the
            // old-state entity mirrors every Role attribute while keeping its own key. If the old
            // state has no "re_key" entry, a null value is stored under that key.
            oracle.iam.platform.entitymgr.vo.AttributeDefinition ead = (oracle.iam.platform.entitymgr.vo.AttributeDefinition) oldStateAttribs.remove("re_key");
            oldStateAttribs.clear();
            oldStateAttribs.putAll(userAttribs);
            oldStateAttribs.put("re_key", ead);

            Map<String, FieldDefinition> userFields = roleEM.getFields();
            Map<String, FieldDefinition> oldStateFields = oldStateEM.getFields();
            // Same remove, copy, restore sequence as for the attributes, so "re_key" survives the
            // copy of the Role fields.
            FieldDefinition efd = (FieldDefinition) oldStateFields.remove("re_key");
            oldStateFields.clear();
            oldStateFields.putAll(userFields);
            oldStateFields.put("re_key", efd);

            Map<String, String> userAttrMap = roleEM.getAttributeMap();
            Map<String, String> oldStateAttrMap = oldStateEM.getAttributeMap();
            oldStateAttrMap.clear();
            oldStateAttrMap.putAll(userAttrMap);
            // Role has no "re_key" mapping, so it is added back, mapped to itself, after the copy.
            oldStateAttrMap.put("re_key", "re_key");

            MDSOrchestration orchTarget = new MDSOrchestration(EntityMetadata.class, "/file/RECON_ROLE_OLDSTATE.xml");
            Orchestration orchChange = new Orchestration("MODIFY", true, orchTarget);
            String xmlString = getStringfromDoc(oldStateEM);
            if (null != xmlString) {
                orchChange.addParameter("xmlInput", xmlString);
            }
            OrchestrationEngine engine = (OrchestrationEngine) Platform.getService(OrchestrationEngine.class);
            OrchestrationResult result = engine.orchestrate(orchChange);
            // The orchestration can fail in two ways, a Throwable returned as the result or a
            // FAILED process status. Both are rethrown as SuperRuntimeException.
            if ((result.getResult() instanceof Throwable)) {
                throw new SuperRuntimeException((Throwable) result.getResult());
            }
            if (result.getProcessStatus() == OrchestrationEngine.ProcessStatus.FAILED)
                throw new SuperRuntimeException(engine.getFailureReason(result.getProcessId()));
        } finally {
            // Recompilation runs whether or not the orchestration succeeded. A failure here is
            // only logged at INFO, so it never hides an exception thrown from the try block.
            try {
                RecompilePackages.recompilePackages("RDBMS");
            } catch (Exception e) {
                __.LOGGER.log(Level.INFO, e.getMessage(), e);
            }
        }
    }

    private static String getStringfromDoc(EntityMetadata entityMetaData) throws Exception {
        TransformerFactory tFactory = TransformerFactory.newInstance();
        // A transformer with no stylesheet copies the metadata document unchanged into the string.
        Transformer transformer = tFactory.newTransformer();
        DOMSource source = new DOMSource(entityMetaData.toDocument());
        StringWriter xmlStringWriter = new StringWriter();
        StreamResult result = new StreamResult(xmlStringWriter);
        transformer.transform(source, result);
        xmlStringWriter.close();

        return xmlStringWriter.toString();
    }

    public static boolean getIncludeDisabled() {
        // Boolean.valueOf gives true only for "true" in any letter case. A missing property gives
        // false.
        return Boolean.valueOf(getSystemProperty("AllowDisabledManagers")).booleanValue();
    }

    /**
     * remove null, empty and whitespace from the provided multivalued collection
     *
     * @param multiValueData data collection
     */
    public static void trim(IMultiValueData multiValueData) {
        // Values go into a separate set and are written back after the loop, so the collection is
        // never added to while it is being iterated. Non-string values are kept unchanged.
        // Example: {" a ", "", null, 5} becomes {"a", 5}.
        IMultiValueData data = new MultiValueSet<String>();
        Iterator itr = multiValueData.iterator();
        while (itr.hasNext()) {
            Object next = itr.next();
            if (next == null) {
                itr.remove(); //this is just to be safe
                continue;
            }

            if (next instanceof String) {
                itr.remove();
                String trimmedVal = ((String) next).trim();
                if (!trimmedVal.isEmpty()) {
                    data.add(trimmedVal);
                }
            } else {
                data.add(next);
            }
        }

        // The clear also drops the non-string values, which the loop did not remove, and addAll
        // puts them back from data.
        multiValueData.clear();
        multiValueData.addAll(data);
    }

    /**
     *
     * merges the new data onto the old data collection based on the operation type
     *
     * @param oldCollection
     * @param newCollection
     * @return
     */
    public static IMultiValueData mergeMultipleValues(IMultiValueData oldCollection, Collection newCollection) {
        // The merge works on a new set built from oldCollection. If newCollection is neither kind
        // of multi-value data, the result holds just the old values.
        IMultiValueData data = new MultiValueSet(oldCollection);
        if (newCollection instanceof IMultiValueData) {
            data.replaceAll(newCollection);
        }

        if (newCollection instanceof IMultiValueDeltaData) {
            IMultiValueDeltaData.Operation operation = ((IMultiValueDeltaData) newCollection).getMode();
            //address cases when delta data is targetted directly to objectdata
            data.addAll(oldCollection);
            if (operation != null && operation.equals(IMultiValueDeltaData.Operation.ADD)) {
                data.addAll(newCollection);
            } else if (operation != null && operation.equals(IMultiValueDeltaData.Operation.REMOVE)) {
                data.removeAll(newCollection);
            } else if (operation != null && operation.equals(IMultiValueDeltaData.Operation.REPLACEALL)) {
                data.replaceAll(newCollection);
            }
        }
        return data;
    }

    /**
     * returns the entity type i.e. user or role
     *
     * @param entity
     * @return
     */
    public static String getEntityType(String entity) {
        String entityType = null;

        // The entity name is compared without regard to case. A name other than user or role gives
        // null, and a null entity throws NullPointerException.
        if (entity.equalsIgnoreCase(oracle.iam.configservice.api.Constants.Entity.USER.getValue())) {
            if (isLDAPDataProvider()) {
                entityType = oracle.iam.configservice.api.Constants.Entity.USER.getValue();
            } else {
                entityType = oracle.iam.configservice.api.Constants.Entity.LDAP_USER.getValue();
            }
        } else if (entity.equalsIgnoreCase(oracle.iam.configservice.api.Constants.Entity.ROLE.getValue())) {
            if (isLDAPDataProvider()) {
                entityType = oracle.iam.configservice.api.Constants.Entity.ROLE.getValue();
            } else {
                entityType = oracle.iam.configservice.api.Constants.Entity.LDAP_ROLE.getValue();
            }
        }

        return entityType;
    }

    /**
     * prepares the {@link RequestData} from {@link Identity}
     *
     * @param identity  - prepare request data from identity
     * @param modelName - name of the {@link RequestModel}
     * @return
     * @throws RequestServiceException
     */
    public static RequestData prepareRequestData(Identity identity, String modelName) throws RequestServiceException {
        // This set always holds exactly one key. A null key stands for an entity without a key.
        Set<String> keys = new HashSet<String>(1);
        String entityId = identity.getEntityId();
        // For "Create User" the identity's id is ignored and the key is always null. A blank id
        // such as "  " is treated the same way, and a null id also ends up as a null key through
        // the last branch.
        if (modelName.equals("Create User")) {
            entityId = null;
            keys.add(null);
        } else if (entityId != null && "".equals(entityId.trim())) {
            keys.add(null);
        } else {
            keys.add(entityId);
        }
        return prepareRequestData(keys, identity, modelName);
    }

    /**
     * prepares the {@link RequestData} from {@link Identity}
     *
     * @param keys      - orchestration operation key i.e. entity id
     * @param identity  - identity containing attributes
     * @param modelName - name of the {@link RequestModel}
     * @return
     * @throws RequestServiceException
     */
    public static RequestData prepareRequestData(Set<String> keys, Identity identity, String modelName) throws RequestServiceException {
        return Utils.prepareRequestData(keys, identity.getAttributes(), modelName);
    }

    /**
     * prepares the {@link RequestData}
     *
     * @param keys          - orchestration operation key i.e. entity id
     * @param identityAttrs - identity attributes
     * @param modelName     - name of the {@link RequestModel}
     * @return
     * @throws RequestServiceException
     */
    private static RequestData prepareRequestData(Set<String> keys, HashMap<String, Object> identityAttrs, String modelName) throws RequestServiceException {
        List<RequestEntity> entities = prepareRequestEntity(keys, identityAttrs, modelName);
        RequestData data = new RequestData(modelName);
        data.setTargetEntities(entities);
        return data;
    }

    /**
     * prepares the request entities for the request data
     *
     * @param keys          - orchestration operation key i.ie entity id
     * @param identityAttrs - identity attributes
     * @param modelName     - name of the {@link RequestModel}
     * @return
     * @throws RequestServiceException
     */
    private static List<RequestEntity> prepareRequestEntity(Set<String> keys, HashMap<String, Object> identityAttrs, String modelName) throws RequestServiceException {
        return prepareRequestEntity(keys, identityAttrs, modelName, true);
    }

    /**
     * prepares the request entities for the request data
     *
     * @param keys              - orchestration operation key i.ie entity id
     * @param identityAttrs     - identity attributes
     * @param modelName         - name of the {@link RequestModel}
     * @param isRequestCreation - whether the request is being created
     * @return
     * @throws RequestServiceException
     */
    public static List<RequestEntity> prepareRequestEntity(Set<String> keys, HashMap identityAttrs, String modelName, boolean isRequestCreation) throws RequestServiceException {
        RequestService reqservice = (RequestService) Platform.getService(RequestService.class);
        RequestModel reqmodel = reqservice.getModel(modelName);
        String modeloperation = reqmodel.getOperation();
        String reqentityType = reqmodel.getEntityType();
        List<RequestEntityAttribute> reqAttributes = getRequestEntityAttributesFromOrchestartionParams(identityAttrs, modelName, isRequestCreation);
        RequestEntity entity = null;
        List<RequestEntity> entities = new ArrayList<RequestEntity>();
        // One RequestEntity per key, and an empty key set gives an empty list. A null key leaves
        // the entity key unset.
        for (String key : keys) {
            entity = new RequestEntity();
            entity.setRequestEntityType(getRequestEntityType(reqentityType));
            if (null != key) {
                entity.setEntityKey(key);
            }
            entity.setOperation(modeloperation);
            if (null != reqAttributes) {
                // Each entity gets its own list, but the attribute objects in it are shared
                // between entities.
                List<RequestEntityAttribute> entityAttributes = new ArrayList<RequestEntityAttribute>(reqAttributes);
                entity.setEntityData(entityAttributes);
            }
            entities.add(entity);
        }
        return entities;
    }

    /**
     * sets the challenge questions values for the request entity
     *
     * @param quesAndAnsMap
     * @param parentAttrs
     */
    public static void setChallengeValuesForRequestEntity(Map<String, Object> quesAndAnsMap, List<RequestEntityAttribute> parentAttrs) {
        // A null or empty map adds nothing.
        if (quesAndAnsMap == null || quesAndAnsMap.isEmpty()) {
            return;
        } else {
            RequestEntityAttribute parentAttr = null;
            RequestEntityAttribute childQuestionAttr = null;
            RequestEntityAttribute childAnswerAttr = null;
            for (String ques : quesAndAnsMap.keySet()) {
                List<RequestEntityAttribute> childQuestionAnswersAttrs = new ArrayList<RequestEntityAttribute>();
                childQuestionAttr = new RequestEntityAttribute("Questions",
                        ques, TYPE.String);
                childAnswerAttr = new RequestEntityAttribute("Answers",
                        quesAndAnsMap.get(ques).toString(), TYPE.String);
                childQuestionAnswersAttrs.add(childQuestionAttr);
                childQuestionAnswersAttrs.add(childAnswerAttr);

                // Each question gets its own parent attribute with exactly two children,
                // "Questions" then "Answers". The parent value is an empty string.
                parentAttr = new RequestEntityAttribute(
                        "Challenge Questions Answers", "", TYPE.String);
                parentAttr.setHasChild(true);
                parentAttr.setChildAttributes(childQuestionAnswersAttrs);
                parentAttrs.add(parentAttr);
            }
        }
    }

    /**
     * sets the EntityPublication values for the request entity incase they're getting directly updated
     *
     * @param entityPubs
     * @param parentAttrs
     * @see oracle.iam.platform.authopss.vo.EntityPublication
     */
    public static void setOrgPublishedToForRequestEntity(Serializable entityPubs, List<RequestEntityAttribute> parentAttrs) {
        if (entityPubs == null) {
            return;
        } else if (entityPubs instanceof List) {
            for (EntityPublication entityPub : (ArrayList<EntityPublication>) entityPubs) {
                parentAttrs.add(populateEntityPubRequestAttribute(entityPub, "ADD"));
            }
        } else if (entityPubs instanceof Map) {
            // A map must be a HashMap whose values are ArrayLists. Only the keys "ADD", "UPDATE"
            // and "DELETE" are read, in that order, and any other keys are ignored.
            Map<String, List<EntityPublication>> mapOfPubs = (HashMap<String, List<EntityPublication>>) entityPubs;
            List<EntityPublication> entityPubsList = (ArrayList<EntityPublication>) mapOfPubs.get("ADD");
            if (entityPubsList != null) {
                for (EntityPublication entityPub : entityPubsList) {
                    parentAttrs.add(populateEntityPubRequestAttribute(entityPub, "ADD"));
                }
            }
            entityPubsList = (ArrayList<EntityPublication>) mapOfPubs.get("UPDATE");
            if (entityPubsList != null) {
                for (EntityPublication entityPub : entityPubsList) {
                    parentAttrs.add(populateEntityPubRequestAttribute(entityPub, "UPDATE"));
                }
            }
            entityPubsList = (ArrayList<EntityPublication>) mapOfPubs.get("DELETE");
            if (entityPubsList != null) {
                for (EntityPublication entityPub : entityPubsList) {
                    parentAttrs.add(populateEntityPubRequestAttribute(entityPub, "DELETE"));
                }
            }
        }
    }

    /**
     * creates request attributes for a given entity publication
     *
     * @param entityPub
     * @param operation
     * @return
     * @see oracle.iam.platform.authopss.vo.EntityPublication
     */
    public static RequestEntityAttribute populateEntityPubRequestAttribute(EntityPublication entityPub, String operation) {

        List<RequestEntityAttribute> orgsPublishedTo = new ArrayList<RequestEntityAttribute>();
        RequestEntityAttribute publicationID = new RequestEntityAttribute("Publication ID", entityPub.getEntityPublicationId(), TYPE.Long);
        RequestEntityAttribute orgKey = new RequestEntityAttribute("Organization Key", entityPub.getScopeId(), TYPE.String);
        RequestEntityAttribute hierarchy = new RequestEntityAttribute("Hierarchical Scope", Boolean.valueOf(entityPub.isHierarchicalScope()), TYPE.Boolean);
        RequestEntityAttribute operationAttr = new RequestEntityAttribute("Operation", operation, TYPE.String);

        // Children are ordered: organization key, hierarchical scope, then, for any operation
        // other than ADD, the operation and the publication id. The operation must be non-null.
        orgsPublishedTo.add(orgKey);
        orgsPublishedTo.add(hierarchy);
        if (!operation.equals("ADD")) {
            orgsPublishedTo.add(operationAttr);
        }
        if (!operation.equals("ADD")) {
            orgsPublishedTo.add(publicationID);
        }
        RequestEntityAttribute parentAttr = new RequestEntityAttribute("Organizations Published To", "", TYPE.String);
        parentAttr.setHasChild(true);
        parentAttr.setChildAttributes(orgsPublishedTo);
        return parentAttr;
    }

    /**
     * sets the access policy for the request entity incase they're getting directly assigned
     *
     * @param accessPolicies
     * @param parentAttrs
     */
    public static void setAccessPoliciesForRequestEntity(Serializable accessPolicies, List<RequestEntityAttribute> parentAttrs) {
        if (accessPolicies == null) {
            return;
        } else if (accessPolicies instanceof List) {
            // Same list and map handling as for entity publications: a plain list means ADD, and
            // only ArrayList and HashMap are accepted.
            for (String accessPolicy : (ArrayList<String>) accessPolicies) {
                parentAttrs.add(populateAccessPolicyRequestAttribute(accessPolicy, "ADD"));
            }
        } else if (accessPolicies instanceof Map) {
            Map<String, List<String>> mapOfPolicies = (HashMap<String, List<String>>) accessPolicies;
            List<String> apList = (ArrayList<String>) mapOfPolicies.get("ADD");
            if (apList != null) {
                for (String accessPolicy : apList) {
                    parentAttrs.add(populateAccessPolicyRequestAttribute(accessPolicy, "ADD"));
                }
            }
            apList = (ArrayList<String>) mapOfPolicies.get("UPDATE");
            if (apList != null) {
                for (String accessPolicy : apList) {
                    parentAttrs.add(populateAccessPolicyRequestAttribute(accessPolicy, "UPDATE"));
                }
            }
            apList = (ArrayList<String>) mapOfPolicies.get("DELETE");
            if (apList != null) {
                for (String accessPolicy : apList) {
                    parentAttrs.add(populateAccessPolicyRequestAttribute(accessPolicy, "DELETE"));
                }
            }
        }
    }

    /**
     * creates request attributes for a given access policy
     *
     * @param accessPolicyKey
     * @param operation
     * @return
     */
    public static RequestEntityAttribute populateAccessPolicyRequestAttribute(String accessPolicyKey, String operation) {

        List<RequestEntityAttribute> accessPolicy = new ArrayList<RequestEntityAttribute>();
        RequestEntityAttribute apKeyAttr = new RequestEntityAttribute("Access Policy Key", accessPolicyKey, TYPE.String);
        RequestEntityAttribute operationAttr = new RequestEntityAttribute("Operation", operation, TYPE.String);

        // For ADD only the policy key is a child. For any other operation, "Operation" follows it.
        // The operation must be non-null.
        accessPolicy.add(apKeyAttr);
        if (!operation.equals("ADD")) {
            accessPolicy.add(operationAttr);
        }
        RequestEntityAttribute parentAttr = new RequestEntityAttribute("Access Policies", "", TYPE.String);
        parentAttr.setHasChild(true);
        parentAttr.setChildAttributes(accessPolicy);
        return parentAttr;
    }

    /**
     * sets the role parents for the request entity incase they're getting directly assigned
     *
     * @param roleParents
     * @param parentAttrs
     */
    public static void setRoleParentsForRequestEntity(Serializable roleParents, List<RequestEntityAttribute> parentAttrs) {
        if (roleParents == null) {
            return;
        } else if (roleParents instanceof List) {
            // Same list and map handling as for entity publications, with role parent keys in
            // place of publications.
            for (String roleParent : (ArrayList<String>) roleParents) {
                parentAttrs.add(populateRoleParentsRequestAttribute(roleParent, "ADD"));
            }
        } else if (roleParents instanceof Map) {
            Map<String, List<String>> mapOfParents = (HashMap<String, List<String>>) roleParents;
            List<String> parentList = (ArrayList<String>) mapOfParents.get("ADD");
            if (parentList != null) {
                for (String parentKey : parentList) {
                    parentAttrs.add(populateRoleParentsRequestAttribute(parentKey, "ADD"));
                }
            }
            parentList = (ArrayList<String>) mapOfParents.get("UPDATE");
            if (parentList != null) {
                for (String parentKey : parentList) {
                    parentAttrs.add(populateRoleParentsRequestAttribute(parentKey, "UPDATE"));
                }
            }
            parentList = (ArrayList<String>) mapOfParents.get("DELETE");
            if (parentList != null) {
                for (String parentKey : parentList) {
                    parentAttrs.add(populateRoleParentsRequestAttribute(parentKey, "DELETE"));
                }
            }
        }
    }

    /**
     * creates request attributes for a given role parent
     *
     * @param roleParentKey
     * @param operation
     * @return
     */
    public static RequestEntityAttribute populateRoleParentsRequestAttribute(String roleParentKey, String operation) {
        List<RequestEntityAttribute> roleParent = new ArrayList<RequestEntityAttribute>();
        RequestEntityAttribute parentKeyAttr = new RequestEntityAttribute("roleParentKey", roleParentKey, TYPE.String);
        RequestEntityAttribute operationAttr = new RequestEntityAttribute("Operation", operation, TYPE.String);
        // For ADD only the parent key is a child. For any other operation, "Operation" follows it.
        // The operation must be non-null.
        roleParent.add(parentKeyAttr);
        if (!operation.equals("ADD")) {
            roleParent.add(operationAttr);
        }
        RequestEntityAttribute parentAttr = new RequestEntityAttribute("Role Parents", "", TYPE.String);
        parentAttr.setHasChild(true);
        parentAttr.setChildAttributes(roleParent);
        return parentAttr;
    }
}
