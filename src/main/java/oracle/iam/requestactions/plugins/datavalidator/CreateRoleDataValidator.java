/*
 * Blocks a create-role request whose name is already used by an existing role. The role name,
 * tenant id and namespace are read from the request's target entity attributes. The name is turned
 * into its unique form, tenant-qualified in multi-tenant mode, and roles are searched on that
 * value. Any hit whose name matches the requested name ignoring case raises IAM-2040450. A request
 * with no role name attribute passes without a search.
 */
package oracle.iam.requestactions.plugins.datavalidator;

import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.internal.api.RoleManagerInternal;
import oracle.iam.identity.rolemgmt.utils.RoleManagerUtils;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.utils.Utils;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.OIMEnv;
import oracle.iam.request.exception.InvalidRequestDataException;
import oracle.iam.request.plugins.RequestDataValidator;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.requestactions.plugins.PluginUtil;
import oracle.iam.requestactions.resources.LRB;

/**
 * Plugin to validate the role name uniqueness
 */
public class CreateRoleDataValidator  implements RequestDataValidator {
    /**
     * Attribute ids that are compared with request attribute names and used as the search
     * attribute.
     */
    private static final String ROLE_NAME = RoleManagerConstants.RoleAttributeName.NAME.getId();
    private static final String ROLE_UNIQUE_NAME = RoleManagerConstants.RoleAttributeName.UNIQUE_NAME.getId();

    /**
     * All three helpers throw for a null or empty target entity list, so such a request fails
     * before any role lookup.
     */
    @Override
    public void validate(RequestData requesterData) throws InvalidRequestDataException {

       RoleManagerInternal roleManager = Platform.getService(RoleManagerInternal.class);
       String roleName = getRoleName(requesterData.getTargetEntities());
       String tenantId = getTenantId(requesterData.getTargetEntities());
       Object namespace = getNamespace(requesterData.getTargetEntities());

       if(roleName != null) {
           String roleUniqueName = null;
           // In multi-tenant mode the request's tenant id is resolved to a tenant name and folded
           // into the unique name; a failure is rewrapped with only its message.
           if(Utils.isMTFriendly()) {
               String tenantName = Utils.getTenantName(tenantId);
               try {
                   roleUniqueName = RoleManagerUtils.getRoleNameUnique(roleName, namespace, tenantName);
               } catch (Exception e) {
                   throw new InvalidRequestDataException(e.getMessage());
               }
           } else {
               roleUniqueName = RoleManagerUtils.getRoleNameUnique(roleName, namespace);
           }
           // Under an LDAP data provider the search runs on the name attribute, otherwise on the
           // unique-name attribute.
           String roleUniqueAttrName = OIMEnv.isLDAPDataProvider() ? ROLE_NAME : ROLE_UNIQUE_NAME;

           SearchCriteria criteria = new SearchCriteria(roleUniqueAttrName, roleUniqueName, SearchCriteria.Operator.EQUAL);
           List<Role> roles = null;
           try {
               roles = roleManager.search(criteria, null, null);

           } catch (Exception e) {
               // Search failures are wrapped with their cause attached.
               throw new InvalidRequestDataException(e);
           }
           // Each returned role is rechecked against the raw requested name, ignoring case, and
           // the first match ends validation.
           for(Role role: roles) {
               if (String.valueOf(roleName).equalsIgnoreCase( role.getName())) {
                   String errorData[] = { roleName } ;
                   String message = LRB.DEFAULT.getString("IAM-2040450", errorData);
                   __.LOGGER.logp(Level.SEVERE, getClass().getName(), "validate", message);
                   message = PluginUtil.getErrorMessage(message, "IAM-2040450", errorData);
                   // Error code and data are set on the exception after construction rather than
                   // passed to a constructor.
                   InvalidRequestDataException irde = new InvalidRequestDataException(message);
                   irde.setErrorCode("IAM-2040450");
                   irde.setErrorData(errorData);
                   throw irde;
               }
           }

       }

    }

    /**
     * Scans entities in order and returns the value of the first attribute whose name matches
     * ROLE_NAME, ignoring case, or null if there is none. The value is cast to String.
     */
    private String getRoleName(List<RequestEntity> targetEntities) throws InvalidRequestDataException {
        if(targetEntities == null || targetEntities.size() == 0) {
            throw new InvalidRequestDataException("");
        }
        String roleName = null;
        List<RequestEntityAttribute> entityAttributes = null;
        for(RequestEntity targetEntity: targetEntities) {
            entityAttributes = targetEntity.getEntityData();
            for(RequestEntityAttribute entityAttribute: entityAttributes) {
                if(entityAttribute.getName().equalsIgnoreCase(ROLE_NAME)) {
                   roleName = (String) entityAttribute.getValue();
                   return roleName;
                }
            }
        }
        return roleName;
    }

    /**
     * Uses the same first-match scan for the tenant id attribute and returns null when it is
     * absent; that null is then passed to Utils.getTenantName in multi-tenant mode.
     */
    private String getTenantId(List<RequestEntity> targetEntities) throws InvalidRequestDataException {
        if(targetEntities == null || targetEntities.size() == 0) {
            throw new InvalidRequestDataException("");
        }
        String tenantId = null;
        List<RequestEntityAttribute> entityAttributes = null;
        for(RequestEntity targetEntity: targetEntities) {
            entityAttributes = targetEntity.getEntityData();
            for(RequestEntityAttribute entityAttribute: entityAttributes) {
                if(entityAttribute.getName().equalsIgnoreCase(RoleManagerConstants.RoleAttributeName.TID.getId())) {
                    tenantId = (String) entityAttribute.getValue();
                    return tenantId;
                }
            }
        }
        return tenantId;
    }

    /**
     * Unlike the other helpers, it merges every attribute of every entity into one map, so a name
     * repeated across entities keeps the last value. RoleManagerUtils derives the namespace from
     * that map.
     */
    private Object getNamespace(List<RequestEntity> targetEntities) throws InvalidRequestDataException {
        if (targetEntities == null || targetEntities.size() == 0) {
            throw new InvalidRequestDataException("");
        }
        List < RequestEntityAttribute > entityAttributes = null;
        HashMap<String, Object> roleAttributes = new HashMap<String, Object>();
        for (RequestEntity targetEntity: targetEntities) {
            entityAttributes = targetEntity.getEntityData();
            for (RequestEntityAttribute entityAttribute: entityAttributes) {
                roleAttributes.put(entityAttribute.getName(), entityAttribute.getValue());
            }
        }
        return RoleManagerUtils.getRoleNamespace(roleAttributes);
    }
}
