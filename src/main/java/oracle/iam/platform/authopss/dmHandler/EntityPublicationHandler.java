/*
 * Turns data-manager schema instances into entity publications and back. createObject and
 * updateObject each fill one new EntityPublication through populateEntPubObject and hand it to
 * EntityPublicationService as a single-element list. reteriveChildren lists the publications of
 * one parent entity and turns each into an attribute map. populateEntPubObject resolves
 * organization, application instance, role and admin role names to their keys through the service
 * references held in the fields.
 */
package oracle.iam.platform.authopss.dmHandler;

import com.selmedor.xl.ddm.engine.repository.intf.AttributeDataInstanceIntf;
import com.selmedor.xl.ddm.engine.repository.intf.SchemaInstanceIntf;
import com.selmedor.xl.ddm.repositories.api.handler.ApiHandler;
import com.selmedor.xl.ddm.repositories.api.handler.PopulateVOObject;
import com.selmedor.xl.ddm.repositories.api.intf.ApiAttributesMetaDataIntf;
import com.selmedor.xl.ddm.repositories.api.intf.ApiSchemaInstanceIntf;
import com.selmedor.xl.ddm.repositories.api.intf.ApiSchemaMetaDataIntf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AdminRoleService;
import oracle.iam.platform.authopss.api.EntityPublicationService;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.vo.AdminRole;
import oracle.iam.platform.authopss.vo.EntityPublication;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.vo.ApplicationInstance;

public class EntityPublicationHandler extends PopulateVOObject implements
		ApiHandler {

	/**
	 * Each service reference is fetched from Platform once, when the handler is constructed, and
	 * is shared by every call on that instance.
	 */
	EntityPublicationService entityPublicationService = Platform
			.getService(EntityPublicationService.class);
	OrganizationManager orgMgmtService = Platform
			.getService(OrganizationManager.class);
	RoleManager roleManager = Platform.getService(RoleManager.class);
	ApplicationInstanceService appInstServ = Platform
			.getService(ApplicationInstanceService.class);
	AdminRoleService adminRoleService = Platform.getService(AdminRoleService.class);
	
	/**
	 * Attribute names that populateEntPubObject matches against schema attribute names, ignoring
	 * case; the scopeId attribute carries an organization name, not a key.
	 */
	private String entityTypeAttribName = "EntityType";
	private String scopeIDAttribName = "scopeId";
	private String hierarchicalScopeName = "hierarchicalScope";

	@Override
	public Object searchObject(ApiSchemaMetaDataIntf schemaMetadata,
			String searchString) throws Exception {
		// Lookups by search string are not served here and yield null.
		return null;
	}

	@Override
	public void createObject(ApiSchemaInstanceIntf apiSchemaInstance)
			throws Exception {
		EntityPublication entityPublication = new EntityPublication();
		// The publication is built fresh from the instance's attributes and parents, so any field
		// the instance does not supply stays unset.
		populateEntPubObject(entityPublication, apiSchemaInstance);
		List<EntityPublication> entityPublications = new ArrayList<EntityPublication>();
		entityPublications.add(entityPublication);
		entityPublicationService.addEntityPublications(entityPublications);

	}

	@Override
	public void updateObject(ApiSchemaInstanceIntf apiSchemaInstance)
			throws Exception {
		EntityPublication entityPublication = new EntityPublication();
		populateEntPubObject(entityPublication, apiSchemaInstance);
		List<EntityPublication> entityPublications = new ArrayList<EntityPublication>();
		entityPublications.add(entityPublication);
		entityPublicationService.updateEntityPublications(entityPublications);
	}


	@Override
	public Object reteriveChildren(ApiSchemaMetaDataIntf apiSchemaMetaData,
			String keyColumn, String valuesToInvokeMethod, String parentXmlTag)
			throws Exception {
		// Maps the parent's XML tag to the resource type the publications are listed under; any
		// other tag leaves the type null, and it is passed on as null. The tag must be non-null,
		// since equals is called on it.
		PolicyConstants.Resources entityType = null;
		if (parentXmlTag.equals("ApplicationInstance")) {
			entityType = PolicyConstants.Resources.APPLICATION_INSTANCE;
		} else if (parentXmlTag.equals("UserGroup")) {
			entityType = PolicyConstants.Resources.ROLE;
		} else if (parentXmlTag.equals("AdminRole")) {
			entityType = PolicyConstants.Resources.ADMIN_ROLES;
		}
		List<EntityPublication> entityPublications = entityPublicationService
				.listEntityPublicationsInternal(
						entityType,
						valuesToInvokeMethod);
		List<Map<String, Object>> voObjects = new ArrayList<Map<String, Object>>();
		for (EntityPublication entityPub : entityPublications) {
			Map<String, Object> attributesMap = populateVoObject(entityPub, apiSchemaMetaData);
			// The display name is the entityType attribute followed by the publication id, with no
			// separator: an entityType of X and an id of 12 give X12. The map must hold a non-null
			// entityType, or toString throws.
			String entityName = attributesMap.get("entityType").toString() + entityPub.getEntityPublicationId();
			attributesMap.put("entityPublicationName", entityName);
			voObjects.add(attributesMap);
		}
		return voObjects;
	}

	public void populateEntPubObject(EntityPublication entPub,
			ApiSchemaInstanceIntf apiSchemaInstance) throws Exception {
		String orgName = "";
		Map<String, AttributeDataInstanceIntf> attributeDataInstances = apiSchemaInstance
				.getAttributeValueMap();
		for (Map.Entry<String, AttributeDataInstanceIntf> entry : attributeDataInstances
				.entrySet()) {
			AttributeDataInstanceIntf attributeDataInstance = entry.getValue();
			ApiAttributesMetaDataIntf apiAttributesMetaData = (ApiAttributesMetaDataIntf) attributeDataInstance
					.getAttributeElement();
			Object value = null;
			// Takes the old value for attributes of old-value type and the new value otherwise; a
			// null value leaves the matching field untouched.
			if (apiAttributesMetaData.isOldValueType()) {
				value = attributeDataInstance.getValue();
			} else {
				value = attributeDataInstance.getNewValue();
			}
			if (value != null) {
				if (apiAttributesMetaData.getName().equalsIgnoreCase(
						entityTypeAttribName)) {
					entPub.setEntityType(value.toString());
				}
				if (apiAttributesMetaData.getName().equalsIgnoreCase(
						scopeIDAttribName)) {
					orgName = value.toString();
				}
				if (apiAttributesMetaData.getName().equalsIgnoreCase(
						hierarchicalScopeName)) {
					// The hierarchical scope value must be a Boolean, as it is cast directly.
					entPub.setHierarchicalScope((Boolean) value);
				}
			}
		}
		// Only a non-empty organization name is looked up, and that organization's entity id
		// becomes the scope id; without a name the scope id stays unset.
		if (orgName != null && !"".equalsIgnoreCase(orgName)) {
			Organization org = orgMgmtService.getDetails(orgName, null, true);
			entPub.setScopeId(org.getEntityId());
		}

		// Only the first parent is read. Its display value is the name of the application
		// instance, role or admin role the publication attaches to, chosen by the entity type set
		// above, so the entity type must be set whenever a parent is present.
		if (apiSchemaInstance.getParentList() != null && apiSchemaInstance.getParentList().get(0) != null) {
			String parentEntityName = ((SchemaInstanceIntf) apiSchemaInstance
					.getParentList().get(0)).getDisplayValue();
			// Application instance and role types match ignoring case, while admin roles match
			// exactly; an entity type matching none of them leaves the entity id unset.
			if (entPub.getEntityType().equalsIgnoreCase(
					PolicyConstants.Resources.APPLICATION_INSTANCE.getId())) {
				ApplicationInstance appInst = appInstServ.findApplicationInstanceByName(parentEntityName);
				entPub.setEntityId(String.valueOf(appInst.getApplicationInstanceKey()));
			} else if (entPub.getEntityType().equalsIgnoreCase(
					PolicyConstants.Resources.ROLE.getId())) {
				Role role = roleManager.getDetails(
						RoleManagerConstants.ROLE_NAME, parentEntityName, null);
				entPub.setEntityId(role.getEntityId());
			} else if (entPub.getEntityType().equals(
					PolicyConstants.Resources.ADMIN_ROLES.getId())) {
				AdminRole adminRole = adminRoleService.getAdminRole(parentEntityName);
				entPub.setEntityId(adminRole.getRoleId().toString());
			}

		}

	}

	@Override
	public Object getAttributeValue(String name, Object obj) throws Exception {
		// Attribute reads by name are not served here and yield null.
		return null;
	}

	

}
