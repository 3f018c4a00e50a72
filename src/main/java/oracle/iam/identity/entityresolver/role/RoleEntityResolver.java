/*
 * Resolves roles as external entities for the platform's entity-resolver framework, but only when
 * the identity data provider is LDAP; otherwise lookups return null or an empty map. Single and
 * batch lookups both ask RoleManagerInternal for just the role name and category key, and wrap
 * each role in an ExternalRoleEntity. Checked role exceptions are converted into
 * SuperRuntimeException. transform converts between the string role key and a long hash key, and
 * roles report no parent type or parent entity.
 */
package oracle.iam.identity.entityresolver.role;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.entityresolver.EntityResolverBase;
import oracle.iam.identity.exception.NoSuchRoleException;
import oracle.iam.identity.exception.RoleLookupException;
import oracle.iam.identity.exception.RoleSearchException;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.internal.api.RoleManagerInternal;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.utils.Utils;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.platform.utils.entityresolver.IExternalEntity;
import oracle.iam.platform.utils.entityresolver.IExternalEntityResolver;

public class RoleEntityResolver extends EntityResolverBase implements
		IExternalEntityResolver {

	/**
	 * Returns null when the provider is not LDAP, so callers must handle a null entity.
	 */
	@Override
	public IExternalEntity getExternalEntity(String externalEntityId)
			throws SuperRuntimeException {
		// Check for LDAP and return accordingly
		if (!Utils.isLDAPDataProvider())
			return null;
		// Get Role Manager Service, Determine role details using that
		RoleManager roleMgr = (RoleManager) Platform.getService(RoleManagerInternal.class);
		// Only the name and category key are requested; the entity id comes from the role object
		// itself.
		Set<String> retAttr = new HashSet<String>();
		Role role;
		retAttr.add(RoleManagerConstants.ROLE_NAME);
		retAttr.add(RoleManagerConstants.ROLE_CATEGORY_KEY);
		// Each checked exception is wrapped as the cause of a SuperRuntimeException, so callers
		// only need to handle the runtime type.
		try {
			role = roleMgr.getDetails(externalEntityId, retAttr);
		} catch (AccessDeniedException e) {
			throw new SuperRuntimeException(e);
		} catch (NoSuchRoleException e) {
			throw new SuperRuntimeException(e);
		} catch (RoleLookupException e) {
			throw new SuperRuntimeException(e);
		}
		// toString is called on the category key attribute, so the returned role must carry that
		// attribute.
		ExternalRoleEntity roleEntity = new ExternalRoleEntity(role.getEntityId(),role.getName(),role.getAttribute(RoleManagerConstants.ROLE_CATEGORY_KEY).toString(),role.getAttribute(RoleManagerConstants.ROLE_CATEGORY_KEY).toString());
		return roleEntity;
	}

	/**
	 * Returns an empty map for a non-LDAP provider and for null or empty input, without querying
	 * the role manager.
	 */
	@Override
	public Map<String, IExternalEntity> getExternalEntities(
			List<String> externalEntityIds) throws SuperRuntimeException {
		// Check for LDAP and return accordingly
		if (!Utils.isLDAPDataProvider() || externalEntityIds == null
				|| externalEntityIds.isEmpty())
			return Collections.emptyMap();
		Map<String, IExternalEntity> map = new HashMap<String, IExternalEntity>();
		// The ids go to split with a size of 100, and one IN search runs for each sublist it
		// returns.
		List<List<String>> splittedList = split(externalEntityIds, 100);

		RoleManager roleMgr = (RoleManager) Platform.getService(RoleManagerInternal.class);
		Set<String> retAttr = new HashSet<String>();
		retAttr.add(RoleManagerConstants.ROLE_NAME);
		retAttr.add(RoleManagerConstants.ROLE_CATEGORY_KEY);
		for (List<String> idLst : splittedList) {
			// Matches ROLE_KEY against every id in the current sublist in a single query.
			SearchCriteria criteria = new SearchCriteria(
					RoleManagerConstants.ROLE_KEY, idLst,
					SearchCriteria.Operator.IN);
			// Logs each criteria at FINEST.
			__.LOGGER.logp(Level.FINEST, getClass().getName(),
					"getExternalEntities", "final search criteria : " + criteria);
			List<Role> roles;
			try {
				roles = roleMgr.search(criteria, retAttr, null);
			} catch (AccessDeniedException e) {
				throw new SuperRuntimeException(e);
			} catch (RoleSearchException e) {
				throw new SuperRuntimeException(e);
			}
			for (Role role : roles) {
				ExternalRoleEntity roleEntity = new ExternalRoleEntity(role.getEntityId(),role.getName(),role.getAttribute(RoleManagerConstants.ROLE_CATEGORY_KEY).toString(),role.getAttribute(RoleManagerConstants.ROLE_CATEGORY_KEY).toString());
				// The map is keyed by entity id, so ids with no matching role are simply absent
				// and repeated ids yield one entry.
				map.put(role.getEntityId(), roleEntity);
			}
		}
		__.LOGGER.logp(Level.FINEST, getClass().getName(), "getExternalEntities",
				"returning : " + map);
		return map;
	}

	@Override
	public IExternalEntity.EntityType getExternalEntityType() {
		return IExternalEntity.EntityType.ROLE;
	}

	/**
	 * A null entity gives null for every transform type.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T transform(Transform transformType,
			IExternalEntity entity) {
		if (entity == null)
			return null;
		switch (transformType) {
		// Hashes the role key string with the "Role" entity type and boxes the result as a Long.
		case ID_STRING_TO_LONG:
			return (T) Long.valueOf(Utils.getHashKeyFromEntityID("Role",
					entity.resolve(IExternalEntity.Attribute.ROLE_KEY)).longValue());

		// The role key is already a string, so it is returned as resolved.
		case ID_LONG_TO_STRING:
			return (T) entity.resolve(IExternalEntity.Attribute.ROLE_KEY);
		// Any other transform type falls through to the null return below.
		default:
		}
		return null;
	}

	/**
	 * Roles are treated as top-level entities, so no parent type is reported.
	 */
	@Override
	public IExternalEntity.EntityType getParentEntityType() {
		return null;
	
	}

	/**
	 * Always null, whatever child id is given.
	 */
	@Override
	public IExternalEntity getParentEntity(String childEntityId) {
		
		return null;
	}
}
