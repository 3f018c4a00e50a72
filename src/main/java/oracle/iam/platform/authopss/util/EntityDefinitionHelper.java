/*
 * Registry that maps each supported resource type to an EntityDefinition pairing the type's id
 * with its publication class. Four types are registered at class load, callers look definitions up
 * by type, and more can be added or replaced at runtime.
 */
package oracle.iam.platform.authopss.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.authopss.vo.AdminRolePublication;
import oracle.iam.platform.authopss.vo.AppInstancePublication;
import oracle.iam.platform.authopss.vo.EntitlementPublication;
import oracle.iam.platform.authopss.vo.EntityDefinition;
import oracle.iam.platform.authopss.vo.RolePublication;

public class EntityDefinitionHelper {
		
	/**
	 * Each value holds the resource's own getId() and the publication class registered for that
	 * type.
	 */
	private static final Map<Resources, EntityDefinition> ENTITY_DEF_MAP = new HashMap<Resources, EntityDefinition>();
	
	static {
		
		ENTITY_DEF_MAP.put(PolicyConstants.Resources.ROLE, new EntityDefinition(PolicyConstants.Resources.ROLE.getId(),RolePublication.class));
		ENTITY_DEF_MAP.put(PolicyConstants.Resources.APPLICATION_INSTANCE, new EntityDefinition(PolicyConstants.Resources.APPLICATION_INSTANCE.getId(),AppInstancePublication.class));		
		ENTITY_DEF_MAP.put(PolicyConstants.Resources.IT_RESOURCE_ENTITLEMENT, new EntityDefinition(PolicyConstants.Resources.IT_RESOURCE_ENTITLEMENT.getId(),EntitlementPublication.class));
		ENTITY_DEF_MAP.put(PolicyConstants.Resources.ADMIN_ROLES, new EntityDefinition(PolicyConstants.Resources.ADMIN_ROLES.getId(),AdminRolePublication.class));
	}

	/**
	 * Returns null for a type that was never registered.
	 */
	public static EntityDefinition locate(Resources entityType) {
		return ENTITY_DEF_MAP.get(entityType);
	}

	/**
	 * Adds a new type, or replaces the definition if the type is already present.
	 */
	public static void addEntityDefinition(Resources entityType, EntityDefinition entityDef) {
		ENTITY_DEF_MAP.put(entityType,entityDef);			
	}

	/**
	 * Returns the map's live key view rather than a copy, so later additions show up in it.
	 */
	public static Set<Resources> getSupportedEntityTypes() {
		return ENTITY_DEF_MAP.keySet();
	}

}
