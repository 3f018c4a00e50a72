package oracle.iam.request.repository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import oracle.iam.platform.Platform;
import oracle.iam.platform.tx.OIMTransactionCallback;
import oracle.iam.platform.tx.OIMTransactionCallbackWithoutResult;
import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.resources.LRB;
import oracle.iam.request.util.RequestUtil;
import oracle.iam.request.vo.BasicRequest;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.request.vo.RequestTemplateAttribute;

import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;
import org.springframework.transaction.TransactionStatus;

public class RequestRepository {

    /**
     * Merges the incoming beneficiary entity's attribute values into every entry of reqBenEntities
     * that matches it, and returns the entries that were updated.
     */
    public List<RequestBeneficiaryEntity> updateMatchedEntity(String requestId, RequestBeneficiaryEntity benEntity,
            List<RequestBeneficiaryEntity> reqBenEntities) throws RequestServiceException {
        // Entity type, operation, sub type and key must all be non-null on both sides and equal
        // ignoring case; a null on either side is never a match.
        boolean matchingEntityFound = false;
        List<RequestBeneficiaryEntity> updatedBenEntities = new ArrayList<RequestBeneficiaryEntity>();

        // The loop does not stop at the first match, so every matching entity receives the same
        // update.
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

                // A null or empty incoming list leaves the existing attributes untouched rather
                // than clearing them.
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

        // An empty reqBenEntities list always ends here, so callers get IAM-2050238 instead of an
        // empty result.
        if (!matchingEntityFound) {
            Serializable params[] = { requestId, benEntity.getEntityType(), benEntity.getOperation() };
            RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050238", params);
            throw new RequestServiceException("IAM-2050238", LRB.DEFAULT.getString("IAM-2050238", params), params);
        }

        return updatedBenEntities;
    }

    /**
     * Merges in place into the entity's own list and then sets that same list back on the entity.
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
     * Attribute names are matched ignoring case, and the first existing attribute with that name
     * is the one updated.
     */
    private void updateBeneficiaryEntityData(RequestBeneficiaryEntity entityToBeUpdated,
            List<RequestBeneficiaryEntityAttribute> existingData, List<RequestBeneficiaryEntityAttribute> attrsToBeUpdated) throws RequestServiceException {
        for (RequestBeneficiaryEntityAttribute attrToBeUpdated : attrsToBeUpdated) {
            boolean attrExists = false;
            RequestBeneficiaryEntityAttribute benAttr = null;
            // existingData must be non-null whenever there is data to apply, or this loop throws.
            for (RequestBeneficiaryEntityAttribute attribute : existingData) {
                if (attribute.getName().equalsIgnoreCase(attrToBeUpdated.getName())) {
                    attrExists = true;
                    benAttr = attribute;
                    break;
                }
            }
            if (attrExists) {
                benAttr.setValue(attrToBeUpdated.getValue());
                // Only additional attributes take the incoming type; for others the stored type is
                // kept and only the value changes.
                if (benAttr.isAdditional() && !(benAttr.getType().equals(attrToBeUpdated.getType()))) {
                    benAttr.setType(attrToBeUpdated.getType());
                }
            } else {
                benAttr = new RequestBeneficiaryEntityAttribute();
                benAttr.setName(attrToBeUpdated.getName());
                benAttr.setValue(attrToBeUpdated.getValue());
                // The type is copied through its enum name, so an incoming type with no constant
                // of that name throws IllegalArgumentException.
                benAttr.setType(RequestBeneficiaryEntityAttribute.TYPE.valueOf(attrToBeUpdated.getType().toString()));
                benAttr.setEntity(entityToBeUpdated);
                benAttr.setMasked(attrToBeUpdated.isMasked());
                existingData.add(benAttr);
            }
            // Encryption runs after the new value is set, and only when the stored attribute is
            // masked; an update never changes the masked flag of an attribute that already exists.
            if (benAttr.isMasked()) {
                RequestUtil.getInstance().encryptAttribute(benAttr);
            }
        }
    }

    /**
     * Loads the request by ID, applies the entity updates and writes them inside one transaction,
     * then refreshes the session after it completes.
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
                    // Changes are flushed inside the transaction so that a failure here still
                    // reaches the rollback handling below.
                    uow.writeChanges();
                    return request;
                } catch (RequestServiceException rse) {
                    txStatus.setRollbackOnly();
                    throw rse;
                } catch (Exception e) {
                    txStatus.setRollbackOnly();
                    Serializable params[] = { requestId, e.getMessage() };
                    RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050239", params);
                    // The log line uses getMessage, while the exception thrown carries the
                    // localized message.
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

    /**
     * Each incoming entity must match at least one target entity, or updateMatchedEntity throws
     * and the remaining entities are not applied.
     */
    public void updateRequestObjectWithEntityData(Request request, List<RequestEntity> reqEntities) throws RequestServiceException {
        List<RequestEntity> targetEntities = request.getTargetEntities();

        for (RequestEntity reqEntity : reqEntities) {
            updateMatchedEntity(request.getRequestID(), targetEntities, reqEntity);
        }
    }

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
            // When the request model is not a create request and the incoming entity has a key,
            // the key decides the match.
            if (!model.isCreateRequest() && reqEntity.getEntityKey() != null) {
                // Type and operation are compared ignoring case, but the entity key must match
                // exactly, including case.
                if (targetEntity.getEntityType() != null && reqEntity.getEntityType() != null
                        && targetEntity.getEntityType().equalsIgnoreCase(reqEntity.getEntityType()) && targetEntity.getOperation() != null
                        && reqEntity.getOperation() != null && targetEntity.getOperation().equalsIgnoreCase(reqEntity.getOperation())
                        && targetEntity.getEntityKey() != null && reqEntity.getEntityKey() != null
                        && targetEntity.getEntityKey().equals(reqEntity.getEntityKey())) {
                    matchingEntityFound = true;
                } else {
                    // Target entities that do not match on type, operation and key are left
                    // untouched.
                    continue;
                }

            } else {
                // Here only entity type and operation, ignoring case, set the match flag.
                if (targetEntity.getEntityType() != null && reqEntity.getEntityType() != null
                        && targetEntity.getEntityType().equalsIgnoreCase(reqEntity.getEntityType()) && targetEntity.getOperation() != null
                        && reqEntity.getOperation() != null && targetEntity.getOperation().equalsIgnoreCase(reqEntity.getOperation())) {
                    matchingEntityFound = true;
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
     * Sets the request ID that this request depends on; getDependentRequests later finds requests
     * by that field.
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
     * Returns the requests whose depends-on ID equals requestId.
     */
    public List<Request> getDependentRequests(String requestId) throws RequestServiceException {
        List<Request> requests = new ArrayList<Request>();
        // A null or blank ID returns an empty list without querying.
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

    /**
     * Applies updates to the main entity data; only this path handles attributes that carry child
     * attributes.
     */
    private void updateREData(RequestEntity entityToBeUpdated, List<RequestEntityAttribute> existingData,
            List<RequestEntityAttribute> attrsToBeUpdated) throws RequestServiceException {
        updateRequestEntityData(entityToBeUpdated, existingData, attrsToBeUpdated, false);
        entityToBeUpdated.setEntityData(existingData);
    }

    /**
     * Applies updates to the additional entity data; attributes with children are skipped here and
     * never added.
     */
    private void updateREAdditionalData(RequestEntity entityToBeUpdated, List<RequestEntityAttribute> existingData,
            List<RequestEntityAttribute> attrsToBeUpdated) throws RequestServiceException {
        updateRequestEntityData(entityToBeUpdated, existingData, attrsToBeUpdated, true);
        entityToBeUpdated.setAdditionalEntityData(existingData);
    }

    /**
     * Merges the incoming attributes by name, ignoring case, into existingData. Attributes that
     * have children take a separate path.
     */
    private void updateRequestEntityData(RequestEntity entityToBeUpdated, List<RequestEntityAttribute> existingData,
            List<RequestEntityAttribute> attrsToBeUpdated, boolean isAdditionalData) throws RequestServiceException {

        List<RequestEntityAttribute> newAttributesWithChildData = new ArrayList<RequestEntityAttribute>();

        for (RequestEntityAttribute attrToBeUpdated : attrsToBeUpdated) {
            boolean attrExists = false;
            RequestEntityAttribute attribute = null;
            // Attributes with children are never merged by value. Only one named "Catalog
            // Attributes", ignoring case, is kept for the later step; any other is dropped.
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
                // A multi-valued attribute takes the incoming values and action but keeps its
                // type. A single-valued one takes the value, and takes the type only when it is
                // additional.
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
                // The type is copied through its enum name, so an unknown name throws
                // IllegalArgumentException.
                attribute.setType(RequestEntityAttribute.TYPE.valueOf(attrToBeUpdated.getType().toString()));
                attribute.setEntity(entityToBeUpdated);
                attribute.setMultiValued(attrToBeUpdated.isMultiValued());
                attribute.setMLS(attrToBeUpdated.isMLS());
                attribute.setMasked(attrToBeUpdated.isMasked());
                existingData.add(attribute);
            }

            // Multi-valued and single-valued attributes need different encryption calls; the
            // masked flag of an attribute that already exists is the one checked.
            if (attribute.isMasked()) {
                if (attribute.isMultiValued()) {
                    RequestUtil.getInstance().encryptMultiValuedAttribute(attribute);
                } else {
                    RequestUtil.getInstance().encryptAttribute(attribute);
                }
            }
        }

        if (!isAdditionalData && !newAttributesWithChildData.isEmpty()) {

            // The entity's data list is cleared here, but updateREData sets existingData back on
            // the entity after this method returns.
            entityToBeUpdated.setEntityData(new ArrayList<RequestEntityAttribute>());
            boolean catalogAttributeFound = false;
            // If any existing attribute with children has the same name as any new one, ignoring
            // case, none of the new child-bearing attributes are added.
            for (Iterator<RequestEntityAttribute> existingAttrIterator = existingData.iterator(); existingAttrIterator.hasNext();) {
                RequestEntityAttribute existingAttribute = existingAttrIterator.next();
                if (existingAttribute.hasChild()) {
                    for (RequestEntityAttribute newAttributeWithChildData : newAttributesWithChildData) {
                        if (existingAttribute.getName().equalsIgnoreCase(newAttributeWithChildData.getName())) {
                            catalogAttributeFound = true;
                            break;
                        }
                    }

                }

            }
            // Before the new attributes are added, each one and its children are linked to this
            // entity and to their parent.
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
     * Loads the request by ID and replaces its additional attributes inside one transaction, then
     * refreshes the session after it completes.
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
     * New attributes replace existing ones of the same name and are otherwise appended. For
     * example, existing [A, B] and new [B2, "certification id"] give [A, B2].
     */
    public void updateRequestAdditonalAttributes(Request request, List<RequestTemplateAttribute> newAddnlAttrs) {
        List<RequestTemplateAttribute> existingAttrs = request.getAdditionalAttributes();
        for (Iterator<RequestTemplateAttribute> it = newAddnlAttrs.iterator(); it.hasNext();) {
            RequestTemplateAttribute attr = it.next();
            // The name must equal "certification id" exactly, case included; matching entries are
            // removed from the caller's list itself.
            if ("certification id".equals(attr.getName())) {
                it.remove();
            } else {
                attr.setRequest(request);
            }
        }
        if (existingAttrs != null) {
            for (RequestTemplateAttribute newAttr : newAddnlAttrs) {
                // Names are compared case-sensitively, and only the first existing attribute with
                // that name is removed for each new one.
                for (Iterator<RequestTemplateAttribute> it = existingAttrs.iterator(); it.hasNext();) {
                    if (it.next().getName().equals(newAttr.getName())) {
                        it.remove();
                        break;
                    }
                }
            }
        } else {
            // With no existing list, the new attributes become the whole list.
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
