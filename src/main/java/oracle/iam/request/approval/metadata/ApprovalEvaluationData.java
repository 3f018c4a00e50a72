/*
 * Gathers the data an approval evaluation works from: the request, requester and beneficiary user
 * attributes, new and existing target-entity values, and resource, catalog and
 * application-instance maps. A caller must set the request first, either as an object or by key
 * through RequestRepository, because setRequesterData and setBeneficiaryData read it without a
 * null check. When a user key is present, requester and beneficiary data come from
 * getUserAttributes. New entity data is filtered through the attribute references of the request
 * data set. The map getters hand out the live maps, so changes callers make alter this object's
 * state.
 */
package oracle.iam.request.approval.metadata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.EntityDefinition;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.ApprovalServiceException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.impl.RequestEngine;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.resources.LRB;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;

public class ApprovalEvaluationData {

    /**
     * Keyed by attribute reference name. Both setTargetEntityNewData overloads add to this map, so
     * repeated calls accumulate entries and a later value for the same reference replaces an
     * earlier one.
     */
    private Map<String, Object> targetEntityNewData = new HashMap<String, Object>();
    private Map<String, Object> targetEntityExistingData = new HashMap<String, Object>();
    private Map<String, Object> beneficiaryData = new HashMap<String, Object>();
    private Map<String, String> resourceData = new HashMap<String, String>();
    private Map<String, Object> requesterData = new HashMap<String, Object>();
    private Request request = null;
    /**
     * catalogMetaData and appInstanceData have no setter and start empty; they can only be filled
     * through the maps their getters return.
     */
    private Map<String, String> catalogMetaData = new HashMap<String, String>();
    private Map<String, String> appInstanceData = new HashMap<String, String>();

    public Request getRequestData() throws ApprovalServiceException {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    /**
     * A RequestServiceException from the repository is logged as severe and rethrown as
     * ApprovalServiceException IAM-2050507 with the original as its cause; in that case the
     * current request stays unchanged.
     */
    public void setRequest(long reqkey) throws ApprovalServiceException {
        try {
            this.request = RequestRepository.getInstance().getRequest(reqkey);
        } catch (RequestServiceException rsex) {
            Serializable[] params =
            {
                "request","Request Level"
            };

            RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050507", params);
            throw new ApprovalServiceException("IAM-2050507", LRB.DEFAULT.getString("IAM-2050507", params), params, rsex);
        }
    }

    /**
     * The request must be set first. With a requester key, the map is replaced by that user's
     * attributes. Without one, the requester is treated as self-registering and values are added
     * from the request's first target entity.
     */
    public void setRequesterData() throws ApprovalServiceException {
        String requesterkey = request.getRequesterKey();

        if (requesterkey != null) {
            this.requesterData = getUserAttributes(requesterkey);
        } else {
            try {
                RequestLogger.LOGGER.log(Level.INFO,
                                         "There exists no requester key in request. Loading requester data as Self-Register User...");

                RequestService reqservice = Platform.getService(RequestService.class);
                RequestModel model = reqservice.getModel(request.getRequestModelName());
                model.getEntityType();

                // Only the first target entity is read; an empty target list throws
                // IndexOutOfBoundsException, which the RequestServiceException handler below does
                // not catch.
                RequestDataSet reqdataset =
                    reqservice.getRequestDataSet(request.getTargetEntities().get(0));
                RequestEngine reqengine = RequestEngine.getfeatureEngine();
                for (RequestEntityAttribute curreqentityattr :
                     request.getTargetEntities().get(0).getEntityData()) {

                    AttributeReference attrref =
                        reqengine.getAttributeReference(curreqentityattr.getName(), reqdataset);
                    if (attrref != null) {
                        List<AttributeReference> child = attrref.getAttributeReference();
                        boolean ismls = attrref.isMls() == null ? false : attrref.isMls().booleanValue();
                        boolean ismasked = attrref.isMasked() == null ? false : attrref.isMasked().booleanValue();
                        boolean issystemtype =
                            attrref.isSystemType() == null ? false : attrref.isSystemType().booleanValue();
                        boolean isMultiValued = attrref.isMultiValued();
                        // Attributes that have child references, or that are masked, MLS,
                        // system-typed or multi-valued, are skipped, as are names the data set
                        // does not resolve; kept values are stored under the request attribute
                        // name, not the attribute reference.
                        if ((child.size() > 0) || (ismasked) || (ismls) || (issystemtype) || (isMultiValued)) {
                            continue;
                        }
                        requesterData.put(curreqentityattr.getName(), curreqentityattr.getValue());
                    }
                }
            } catch (RequestServiceException rsex) {
                Serializable[] params =
                {
                    "request model","Operation Level"
                };
                // Failures here are only logged as a warning, so requesterData keeps whatever
                // entries were added before the failure and the method returns normally.
                RequestLogger.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-2050507", params), rsex);
            }
        }
    }

    /**
     * Unlike the RequestEntity overload, this one skips CLOB-typed attributes rather than
     * multi-valued ones. It also drops attributes with child references, those that are masked,
     * MLS or system-typed, and those the data set cannot resolve.
     */
    public void setTargetEntityNewData(RequestBeneficiaryEntity entity,
                                       RequestDataSet reqdataset) throws ApprovalServiceException {
        RequestEngine reqengine = RequestEngine.getfeatureEngine();
        for (RequestBeneficiaryEntityAttribute curreqentityattr : entity.getEntityData()) {
            AttributeReference attrref =
                reqengine.getAttributeReference(curreqentityattr.getName(), reqdataset);
            if (attrref != null) {
                List<AttributeReference> child = attrref.getAttributeReference();
                boolean ismls = attrref.isMls() == null ? false : attrref.isMls().booleanValue();
                boolean ismasked = attrref.isMasked() == null ? false : attrref.isMasked().booleanValue();
                boolean issystemtype = attrref.isSystemType() == null ? false : attrref.isSystemType().booleanValue();
                boolean isClobType = attrref.getType().equalsIgnoreCase("clob");
                if ((child.size() > 0) || (ismasked) || (ismls) || (issystemtype) || (isClobType)) {
                    continue;
                }

                targetEntityNewData.put(attrref.getAttrRef(), curreqentityattr.getValue());
            }
        }
    }

    /**
     * Filters the same way as the self-registration path of setRequesterData, but keys values by
     * attrref.getAttrRef() instead of the request attribute name.
     */
    public void setTargetEntityNewData(RequestEntity entity, RequestDataSet reqdataset) throws ApprovalServiceException {
        RequestEngine reqengine = RequestEngine.getfeatureEngine();
        for (RequestEntityAttribute curreqentityattr : entity.getEntityData()) {
            AttributeReference attrref =
                reqengine.getAttributeReference(curreqentityattr.getName(), reqdataset);
            if (attrref != null) {
                List<AttributeReference> child = attrref.getAttributeReference();
                boolean ismls = attrref.isMls() == null ? false : attrref.isMls().booleanValue();
                boolean ismasked = attrref.isMasked() == null ? false : attrref.isMasked().booleanValue();
                boolean issystemtype = attrref.isSystemType() == null ? false : attrref.isSystemType().booleanValue();
                boolean isMultiValued = attrref.isMultiValued();
                if ((child.size() > 0) || (ismasked) || (ismls) || (issystemtype) || (isMultiValued)) {
                    continue;
                }

                targetEntityNewData.put(attrref.getAttrRef(), curreqentityattr.getValue());
            }
        }
    }
    
    /**
     * Stores the caller's map itself, not a copy, in place of the initial empty map.
     */
    public void setTargetEntityExistingData(Map<String, Object> entityexistingdata) throws ApprovalServiceException {
        this.targetEntityExistingData = entityexistingdata;
    }

    /**
     * Only the first beneficiary is read, so an empty beneficiary list throws
     * IndexOutOfBoundsException; a null key leaves the previous beneficiary map in place.
     */
    public void setBeneficiaryData() throws ApprovalServiceException {
        String beneficiarykey = this.request.getBeneficiaries().get(0).getBeneficiaryKey();

        if (beneficiarykey != null) {
            this.beneficiaryData = getUserAttributes(beneficiarykey);
        } else {
            RequestLogger.LOGGER.log(Level.INFO,
                                     "There exists no beneficiary key in request. Skipping beneficiary data search...");
        }
    }

    /**
     * Fetches the User entity with every attribute its definition declares and copies the
     * single-valued ones. It then stores the keys of the user's role memberships as a List under
     * RoleManagerConstants.ROLE_KEY, replacing any user attribute of the same name. A null
     * membership list yields an empty key list.
     */
    public Map<String, Object> getUserAttributes(String userKey) throws ApprovalServiceException {
        EntityManager em = Platform.getService(EntityManager.class);
        Map<String, Object> userAttributes = new HashMap<String, Object>();

        try {
            EntityDefinition userEntityDefinition = em.getEntityDefinition("User");

            Set<String> retAttributes = userEntityDefinition.getAttributeNames();
            Entity userEntity = em.findEntity("User", userKey, retAttributes);

            for (String retAttribute : retAttributes) {
                if (userEntityDefinition.getAttributeDefinition(retAttribute).isMultiValued())
                    continue;
                userAttributes.put(retAttribute, userEntity.getAttribute(retAttribute));
            }

            RoleManager roleManager = Platform.getService(RoleManager.class);
            List<Role> roles = roleManager.getUserMemberships(userKey, true);

            List<String> roleKeys = new ArrayList<String>();
            if (roles != null) {
                for (Role role : roles) {
                    String roleKey = (String)role.getAttributes().get(RoleManagerConstants.ROLE_KEY);
                    roleKeys.add(roleKey);
                }

            }

            userAttributes.put(RoleManagerConstants.ROLE_KEY, roleKeys);

            return userAttributes;
        } catch (Exception e) {
            RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050514", userKey);
            RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", e);
            throw new ApprovalServiceException("IAM-2050514", LRB.DEFAULT.getString("IAM-2050514", userKey),
                                               new Serializable[] { userKey }, e);
        }
    }

    /**
     * The resource name is the first target entity's subtype, taken from getEntitySubtype, and may
     * be null.
     */
    public String getResourceName() throws ApprovalServiceException {
        return getEntitySubtype();
    }

    public Map<String, String> getResourceData() {
        return this.resourceData;
    }

    public void setResourceData(Map<String, String> resourceData) {
        this.resourceData = resourceData;
    }

    public Map<String, String> getAppInstanceData() {
        return this.appInstanceData;
    }

    /**
     * Follows the request to its first beneficiary and that beneficiary's first target entity. A
     * null at any step returns null, while an empty beneficiary or entity list throws
     * IndexOutOfBoundsException from get(0). Example: one beneficiary with one target entity of
     * subtype X returns X.
     */
    public String getEntitySubtype() {
        String entitySubType = null;
        if (request != null) {
            List<Beneficiary> beneficiarylist = request.getBeneficiaries();
            if (beneficiarylist != null) {
                Beneficiary beneficiary = beneficiarylist.get(0);
                if (beneficiary != null) {
                    List<RequestBeneficiaryEntity> entitylist = beneficiary.getTargetEntities();
                    if (entitylist != null) {
                        RequestBeneficiaryEntity entity = entitylist.get(0);
                        if (entity != null) {
                            entitySubType = entity.getEntitySubType();
                        }
                    }
                }
            }
        }
        return entitySubType;
    }

    public Map<String, String> getCatalogMetaData() {
        return catalogMetaData;
    }

}
