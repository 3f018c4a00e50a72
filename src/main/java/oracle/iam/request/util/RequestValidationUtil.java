/*
 * Checks the extra data attached to a request: its template attributes, the attributes on each
 * target entity, and the attributes on each beneficiary's target entities.
 * validateAdditionalRequestData checks these in that order. Each failing check logs at SEVERE and
 * throws a RequestServiceException carrying its message code, so the first bad attribute stops the
 * whole run. Entity attributes must have a non-empty name and a type, a value valid for that type,
 * and a length within MAX_VALUE_LENGTH. Masked and MLS attributes are only logged as warnings.
 * Template attributes get just the name and type checks, plus a rejection of one reserved name.
 */
package oracle.iam.request.util;

import java.io.Serializable;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.resources.LRB;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.request.vo.RequestTemplateAttribute;

import static oracle.iam.request.impl.RequestLogger.LOGGER;

public class RequestValidationUtil {
    /**
     * Length bound handed to isLengthValid for target and beneficiary entity attributes only;
     * template attributes are never length-checked.
     */
    private static final int MAX_VALUE_LENGTH = 4000;
    
    /**
     * A null requestData throws NullPointerException at once. The additional-attributes list may
     * be null, and the target and beneficiary lists may be null or empty; each is then skipped.
     */
    public static void validateAdditionalRequestData(RequestData requestData)
                    throws RequestServiceException {
        
        
        // validate Additional Attributes
        validateAdditionalRequestAttributes(requestData.getAdditionalAttributes());

        // validate Additional Target Entity Data
        if (requestData.getTargetEntities() != null &&
                !requestData.getTargetEntities().isEmpty())
            validateAdditionalDataInTargetEntites(requestData.getTargetEntities());
        
        // validate Additional Beneficiary Entity Data
        if (requestData.getBeneficiaries() != null &&
                !requestData.getBeneficiaries().isEmpty())
            for (Beneficiary beneficiary : requestData.getBeneficiaries()) {
                // Same loops as validateAdditionalDataInBeneficiaryEntities, written inline; each
                // beneficiary's target entity list and each entity's additional data list are
                // iterated without a null check, so they must be non-null.
                for (RequestBeneficiaryEntity beneficiaryEntity :
                     beneficiary.getTargetEntities()) {
                    for (RequestBeneficiaryEntityAttribute attribute :
                         beneficiaryEntity.getAdditionalEntityData())
                        validateAdditionalBeneficiaryEntityAttribute(attribute);

                }
            }
    }

    /**
     * A null or empty list passes without error; otherwise attributes are checked in list order
     * and the first invalid one throws.
     */
    public static void validateAdditionalRequestAttributes(List<RequestTemplateAttribute> additionalAttributes)
                    throws RequestServiceException {
        if (null != additionalAttributes)
            for (RequestTemplateAttribute requestTemplateAttribute :
                 additionalAttributes)
                validateAdditionalRequestAttribute(requestTemplateAttribute);
    }
    
    /**
     * Checks run in a fixed order, and the first failure throws: name present, type present, value
     * valid for the type, then length. For example, name "dept" with a null type throws the type
     * code and never reaches the value check. A null or empty name goes to the else branch
     * instead.
     */
    private static void validateAdditionalTargetEntityAttribute(RequestEntityAttribute attribute) throws RequestServiceException {
        
        if (attribute.getName() != null && !attribute.getName().isEmpty()) {
            // attribute must have a type
            if (attribute.getType() == null) {
                // The name is passed as exception parameters so callers can rebuild the message.
                Serializable[] params = {attribute.getName()}; 
                LOGGER.log(Level.SEVERE, "IAM-2053005", attribute.getName());
                throw new RequestServiceException("IAM-2053005", 
                                                  LRB.DEFAULT.getString("IAM-2053005", attribute.getName()),
                                                  params);
            } 
            // value must match with it's own type
            if (! attribute.isValueValid()) {
                Serializable[] params = {attribute.getValue(), attribute.getName(),
                                   attribute.getType()}; 
                // The same three-value array feeds the log record, the localized message and the
                // exception parameters.
                LOGGER.log(Level.SEVERE, "IAM-2053006", params);
                throw new RequestServiceException("IAM-2053006", 
                                                  LRB.DEFAULT.getString("IAM-2053006", params),
                                                  params);   
            }
            if (! attribute.isLengthValid(MAX_VALUE_LENGTH)) {
                Serializable[] params = {attribute.getName()}; 
                LOGGER.log(Level.SEVERE, "IAM-2053007", attribute.getName());
                throw new RequestServiceException("IAM-2053007", 
                                                  LRB.DEFAULT.getString("IAM-2053007", attribute.getName()),
                                                  params);
            }
            // A masked or MLS attribute is still accepted; it only produces a WARNING log entry.
            if (attribute.isMasked()) {
                Serializable[] params = {attribute.getName()}; 
                LOGGER.log(Level.WARNING, "IAM-2053008", attribute.getName());
            }
            if (attribute.isMLS()) {
                Serializable[] params = {attribute.getName()}; 
                LOGGER.log(Level.WARNING, "IAM-2053009", attribute.getName());
            }
        } else {
            // Here the name is null or empty, so the exception is built with null parameters.
            LOGGER.log(Level.SEVERE, "IAM-2053004", attribute.getName());
            throw new RequestServiceException("IAM-2053004", 
                                              LRB.DEFAULT.getString("IAM-2053004", attribute.getName()),
                                              null);   
        }
    }
    
    /**
     * Applies the same checks, in the same order and with the same codes, as
     * validateAdditionalTargetEntityAttribute, but to beneficiary entity attributes.
     */
    private static void validateAdditionalBeneficiaryEntityAttribute(RequestBeneficiaryEntityAttribute attribute) throws RequestServiceException {
        if (attribute.getName() != null && !attribute.getName().isEmpty()) {
            // attribute must have a type
            if (attribute.getType() == null) {
                Serializable[] params = {attribute.getName()}; 
                LOGGER.log(Level.SEVERE, "IAM-2053005", attribute.getName());
                throw new RequestServiceException("IAM-2053005", 
                                                  LRB.DEFAULT.getString("IAM-2053005", attribute.getName()),
                                                  params);
            } 
            // value must match with it's own type
            if (! attribute.isValueValid()) {
                Serializable[] params = {attribute.getValue(), attribute.getName(),
                                   attribute.getType()}; 
                LOGGER.log(Level.SEVERE, "IAM-2053006", params);
                throw new RequestServiceException("IAM-2053006", 
                                                  LRB.DEFAULT.getString("IAM-2053006", params),
                                                  params);   
            }
            if (! attribute.isLengthValid(MAX_VALUE_LENGTH)) {
                Serializable[] params = {attribute.getName()}; 
                LOGGER.log(Level.SEVERE, "IAM-2053007", attribute.getName());
                throw new RequestServiceException("IAM-2053007", 
                                                  LRB.DEFAULT.getString("IAM-2053007", attribute.getName()),
                                                  params);
            }
            if (attribute.isMasked()) {
                Serializable[] params = {attribute.getName()}; 
                LOGGER.log(Level.WARNING, "IAM-2053008", attribute.getName());
            }
            if (attribute.isMLS()) {
                Serializable[] params = {attribute.getName()}; 
                LOGGER.log(Level.WARNING, "IAM-2053009", attribute.getName());
            }
        } else {
            LOGGER.log(Level.SEVERE, "IAM-2053004", attribute.getName());
            throw new RequestServiceException("IAM-2053004", 
                                              LRB.DEFAULT.getString("IAM-2053004", attribute.getName()),
                                              null);   
        }
    }
    /**
     * Has fewer checks than the entity variants: a reserved name, then a non-empty name, then a
     * non-null type. There is no value or length check.
     */
    private static void validateAdditionalRequestAttribute(RequestTemplateAttribute attribute) throws RequestServiceException {
        String name = attribute.getName();

        // The name "certification id" is rejected before any other check, so it fails even when a
        // type is set. equals on the literal also lets a null name pass through to the name check
        // below.
        if ("certification id".equals(name)) {
            LOGGER.log(Level.SEVERE, "IAM-2053003");
            RequestServiceException e =
                new RequestServiceException("IAM-2053003", 
                                            LRB.DEFAULT.getString("IAM-2053003"), 
                                            null);
            // The error message is set explicitly on the exception as well as through the
            // constructor.
            e.setErrorMessage(LRB.DEFAULT.getString("IAM-2053003"));
            throw e;
        }
        
        if (attribute.getName() != null && !attribute.getName().isEmpty()) {
            // attribute must have a type
            if (attribute.getType() == null) {
                Serializable[] params = {attribute.getName()}; 
                LOGGER.log(Level.SEVERE, "IAM-2053005", attribute.getName());
                throw new RequestServiceException("IAM-2053005", 
                                                  LRB.DEFAULT.getString("IAM-2053005", attribute.getName()),
                                                  params);   
            } 
        } else {
            LOGGER.log(Level.SEVERE, "IAM-2053004", attribute.getName());
            throw new RequestServiceException("IAM-2053004", 
                                              LRB.DEFAULT.getString("IAM-2053004", attribute.getName()),
                                              null);   
        }
    }
    
    /**
     * A null list returns without error. Each entity's additional data list is iterated directly,
     * so it must be non-null.
     */
    public static void validateAdditionalDataInTargetEntites(List<RequestEntity> entities) 
                    throws RequestServiceException{
        if (entities == null)
            return;
        for (RequestEntity requestEntity : entities) {
            for(RequestEntityAttribute attribute:requestEntity.getAdditionalEntityData()) {
                validateAdditionalTargetEntityAttribute(attribute);
            }
        }
    }
    
    /**
     * Works like validateAdditionalDataInTargetEntites for a single list of beneficiary entities:
     * a null list is accepted, and the first bad attribute throws.
     */
    public static void validateAdditionalDataInBeneficiaryEntities(List<RequestBeneficiaryEntity> beneficiaryEntities) 
                    throws RequestServiceException{
        if (beneficiaryEntities == null)
            return;
        for (RequestBeneficiaryEntity beneficiaryEntity : beneficiaryEntities) {
            for(RequestBeneficiaryEntityAttribute attribute:beneficiaryEntity.getAdditionalEntityData()) {
                validateAdditionalBeneficiaryEntityAttribute(attribute);
            }
        }
    }
}
