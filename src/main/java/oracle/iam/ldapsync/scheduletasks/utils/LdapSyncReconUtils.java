/*
 * Turns one directory changelog record into a flat reconciliation map, plus a flag that says
 * whether a reconciliation event should be raised, and adds helpers for role reconciliation.
 * processResult branches on the change type. ADD and ADDRMODIFY copy attribute values straight
 * through populateReconData. MODIFY first unwraps ModValue modifications and calls getNewDN when a
 * move or rename is present. Records that are skipped still report their own changelog number, so
 * the caller can advance past them. The remaining static methods cache roles, create and list role
 * categories, derive container descriptions, and collect lower-cased multi-language and
 * multi-represented field names.
 */
package oracle.iam.ldapsync.scheduletasks.utils;

import com.selmedor.xl.cache.CacheUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.naming.ldap.LdapName;

import oracle.iam.identity.exception.RoleCategoryAlreadyExistsException;
import oracle.iam.identity.exception.RoleCategoryCreateException;
import oracle.iam.identity.exception.ValidationFailedException;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.internal.api.RoleCategoryManagerInternal;
import oracle.iam.identity.rolemgmt.internal.api.RoleManagerInternal;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.rolemgmt.vo.RoleCategory;
import oracle.iam.ldapsync.exception.ProcessLDAPReconDataException;
import oracle.iam.ldapsync.impl.util.LDAPSyncUtil;
import oracle.iam.ldapsync.resources.LRB;
import oracle.iam.ldapsync.vo.LDAPContainer;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.provider.ldap.LDAPUtil;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderChangelog;
import oracle.iam.platform.entitymgr.spi.entity.ModValue;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.EntityDefinition;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.LocaleUtil;
import oracle.ldap.util.Util;

public class LdapSyncReconUtils {

	/**
	 * Starts from a result that carries the caller's lastProcessedChangeLogNumber, no recon data
	 * and submitEvent false. Each handled change type overwrites the number with the record's own.
	 * Any other change type returns that initial result unchanged, so the last processed number is
	 * kept. Any exception is logged and rethrown wrapped in ProcessLDAPReconDataException.
	 */
	public static ProcessedChangelogResult processResult(DataProviderChangelog result, String lastProcessedChangeLogNumber, 
			List<String> excludeAttr, Set<String> mlsFields, String defaultLocale, String datePattern, String guidAttr, 
					String rdnAttr, String entityType) throws Exception  {
		try {
			HashMap<String, Object> map = result.getData();
			HashMap<String, Object> reconData = new HashMap<String, Object>();
			// The record's change number also travels inside the recon map under this key.
			reconData.put("Changelog Identifier", (result.getChangeNumber()));		
			DataProviderChangelog.ChangeType changeType = result.getChangeType();
			DataProviderChangelog.EntityMatched entMatchVal = result.getEntityMatched();
			ProcessedChangelogResult processedReconData = new ProcessedChangelogResult();
			processedReconData.setChangelogNumber(lastProcessedChangeLogNumber);
			processedReconData.setChangeType(changeType);
			processedReconData.setReconData(null);
			processedReconData.setSubmitEvent(false);
			// Reconcile entry only if something of consequence has changed
			if (changeType.equals(DataProviderChangelog.ChangeType.ADD)) {
				// The flag is set before the match check, so the early return below carries
				// submitEvent true with null recon data.
				processedReconData.setSubmitEvent(true);
				if (entMatchVal.equals(DataProviderChangelog.EntityMatched.UNKNOWN)
						||  entMatchVal.equals(DataProviderChangelog.EntityMatched.FALSE)) {
					processedReconData.setChangelogNumber(result.getChangeNumber());
					return processedReconData;
				}
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext()){
					String key = (String) iter.next();
					Object val = map.get(key);
					// Keys are lower-cased before the lookup, so only lower-case entries in
					// excludeAttr can exclude anything.
					if (excludeAttr.contains(key.toLowerCase())){
						continue;
					}
					populateReconData(reconData, key, val, defaultLocale, datePattern);
				}
				String dn = result.getDn();
				// The DN and GUID are added after the attribute loop, so they replace any
				// same-named attribute copied from the record.
				reconData.put("dn", LDAPUtil.OIMNormalizeDN(dn));
				reconData.put(guidAttr, result.getId());
				processedReconData.setChangelogNumber(result.getChangeNumber());
				processedReconData.setReconData(reconData);
			} else if (changeType.equals(DataProviderChangelog.ChangeType.MODIFY)) {
				boolean shouldSubmitEvent = false;
				// Some of the simplest filtering that could be done to figure out whether to process the event or not
				if (entMatchVal.equals(DataProviderChangelog.EntityMatched.FALSE)) {
					processedReconData.setChangelogNumber(result.getChangeNumber());
					return processedReconData;
				} else if (entMatchVal.equals(DataProviderChangelog.EntityMatched.UNKNOWN)) {
					// Attempt to resolve the GUID and see what its type is
					String entType = determineEntityWithGUID(result.getId());
					// determineEntityWithGUID yields "User", "Role" or null. A null result, or a
					// type other than entityType, skips the record.
					if (entType == null) {
						processedReconData.setChangelogNumber(result.getChangeNumber());
						return processedReconData;
					} else if (!entType.equals(entityType)) {
						processedReconData.setChangelogNumber(result.getChangeNumber());
						return processedReconData;
					}
				} 
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext()){
					String key = (String) iter.next();
					// See if the entry needs to be excluded for even participating in determination of whether the changelog entry should be processed.
					if (excludeAttr.contains(key.toLowerCase())){
						continue;
					}
					Object val = "";
					// An array of ModValue objects is unwrapped in one of two ways. For
					// multi-language fields it becomes a map from each ADD modification's type to
					// its value, and other operations are dropped. For all other fields it becomes
					// an Object[] with every modification's raw values, in order, of which
					// populateReconData keeps one.
					if (map.get(key).getClass().isArray()) {
						ModValue[] modArray = (ModValue[]) map.get(key);
						if (mlsFields.contains(key)) {
							val = new HashMap<String, Object>();
							for (int j=0; j<modArray.length; j++) {
								ModValue modObj= modArray[j];
								if (modObj.getOperation().equals(ModValue.Operation.ADD)) {
									if (modObj.getValues().getClass().isArray()) {
										// When an ADD carries several values, only the first is
										// kept for that type.
										Object valM = ((Object[])modObj.getValues())[0];
										((HashMap)val).put(modObj.getType(), valM);
									} else {
										((HashMap)val).put(modObj.getType(), modObj.getValues());
									}
								}
							}
						} else {
							val = new Object[modArray.length];
							for (int j=0; j<modArray.length; j++) {
								ModValue modObj= modArray[j];
								((Object[])val)[j] = modObj.getValues();
							}
						}
					} else {
						// Entries that are neither a ModValue array nor a single ModValue are not
						// modifications and never reach the recon map.
						if (map.get(key) instanceof ModValue) {
							ModValue modObj = (ModValue)map.get(key);
							if (mlsFields.contains(key)) {
								val = new HashMap<String, Object>();
								((HashMap)val).put(modObj.getType(), modObj.getValues());
							} else {
								val = modObj.getValues();
							}
						} else {
							// Values that are not modifications are skipped
							continue;
						}
					}
					// The event is submitted if at least one attribute produced a recon entry. For
					// example, a modify that only touches excluded attributes leaves the flag
					// false.
					if (populateReconData(reconData, key, val, defaultLocale, datePattern))
						shouldSubmitEvent = true;
				}
				// The GUID is stored even when no attribute counted as a change.
				reconData.put(guidAttr, result.getId());

				// Determine if the object has been moved/renamed
				if (map.containsKey("newcontainer") || map.containsKey(rdnAttr)) {
					String dn = getNewDN(result, rdnAttr);
					reconData.put("dn", LDAPUtil.OIMNormalizeDN(dn));
					shouldSubmitEvent = true;
				} else {
					String dn = result.getDn();
					reconData.put("dn", LDAPUtil.OIMNormalizeDN(dn));
				}
				processedReconData.setChangelogNumber(result.getChangeNumber());
				processedReconData.setReconData(reconData);
				processedReconData.setSubmitEvent(shouldSubmitEvent);
			} else if (changeType.equals(DataProviderChangelog.ChangeType.ADDRMODIFY)) {
				boolean shouldSubmitEvent = false;
				Iterator iter = map.keySet().iterator();
				// ADDRMODIFY values go to populateReconData as stored, with no ModValue
				// unwrapping, and no GUID is added to the recon map.
				if (entMatchVal.equals(DataProviderChangelog.EntityMatched.UNKNOWN) || entMatchVal.equals(DataProviderChangelog.EntityMatched.FALSE)) {
					processedReconData.setChangelogNumber(result.getChangeNumber());
					return processedReconData;
				}
				while (iter.hasNext()) {
					String key = (String) iter.next();
					Object val = map.get(key);
					if (excludeAttr.contains(key.toLowerCase())){
						continue;
					}

					if (populateReconData(reconData, key, val, defaultLocale, datePattern))
						shouldSubmitEvent = true;
				}
				String dn = result.getDn();
				reconData.put("dn", LDAPUtil.OIMNormalizeDN(dn));
				processedReconData.setChangelogNumber(result.getChangeNumber());
				processedReconData.setReconData(reconData);
				processedReconData.setSubmitEvent(shouldSubmitEvent);
			}
			return processedReconData;
		} catch (Exception e) {
			__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3010037"), e);
			e.printStackTrace();
			throw new ProcessLDAPReconDataException(e);
		}
	}

	/**
	 * First collapses an array to one element: element 0, or element 1 when element 0 is null and
	 * there are at least two. For example, [null, "x"] gives "x" and ["a", "b"] gives "a". An
	 * empty array throws ArrayIndexOutOfBoundsException. The single value is then stored by type.
	 * Returns true only when something was stored, and values of other types leave the map
	 * untouched.
	 */
	private static boolean populateReconData(HashMap<String, Object> reconData, String key, Object val, String defaultLocale, String datePattern) throws Exception {
		boolean retVal = false;
		if (val != null) {
			if (val.getClass().isArray()) {
				if (((Object[])val)[0] == null && (((Object[])val).length >= 2)) {
					val = ((Object[])val)[1];
				} else {
					val = (((Object[])val)[0]);
				}
			}
		}

		if (val instanceof Date ) {
			// A new formatter is built per call. It formats in the JVM's default time zone using
			// the caller's datePattern.
			SimpleDateFormat sdf = new SimpleDateFormat(datePattern); 
			reconData.put(key, sdf.format((java.util.Date)val));
			retVal = true;
		} else if (val instanceof HashMap) {
			HashMap tempVal = (HashMap)val;
			// A value under the empty-string key is moved to "base". If that value is null, "base"
			// and every available locale code are set to null, which clears each localized value.
			if (tempVal.containsKey("")) {
				Object defAttrVal = tempVal.get("");
				if (defAttrVal == null) {
					tempVal.remove("");
					tempVal.put("base", null);
					Set<String> locales = LocaleUtil.getAvailableLocaleCodes();
					for (String locale : locales) {
						tempVal.put(locale, null);
					}
				} else {
					tempVal.put("base", defAttrVal);
					tempVal.remove("");
				}
			}
			// A map that ends up empty is not stored and does not count as a change.
			if (!tempVal.isEmpty()) {
				reconData.put(key, val);
				retVal = true;
			}
		} else if (val instanceof String ) {
			reconData.put(key, (String) val);
			retVal = true;
		} else if (val == null) {
			reconData.put(key, null);
			retVal = true;
		}
		return retVal;
	}

	/**
	 * Searches Users, then Roles, by equality on "LDAP GUID". A type is returned only when its
	 * search yields exactly one entity, so zero or several matches fall through to null. A null
	 * GUID returns null without searching.
	 */
	private static String determineEntityWithGUID(String guid) throws Exception {
		if (guid == null) {
			return null;
		} else {
			EntityManager mgr = Platform.getService(EntityManager.class);
			SearchCriteria filter = new SearchCriteria("LDAP GUID", guid, SearchCriteria.Operator.EQUAL);
			List<Entity> userEntities = mgr.findEntities("User", filter, null, 1L, -1L, null, null);
			if (userEntities != null && userEntities.size() == 1) {
				return "User";
			}
			filter = new SearchCriteria("LDAP GUID", guid, SearchCriteria.Operator.EQUAL);
			List<Entity> roleEntities = mgr.findEntities("Role", filter, null, 1L, -1L, null, null);
			if (roleEntities != null && roleEntities.size() == 1) {
				return "Role";
			}
			return null;
		}
	}

	/**
	 * Rebuilds the DN after a move or rename. The container, taken from "newcontainer", defaults
	 * to the old DN without its leftmost RDN. The RDN comes from the first ADD modification of
	 * rdnAttr, or from a single ModValue. For example, with old DN "cn=a,ou=p,dc=x", rdnAttr "cn"
	 * and ADD "b", the result is "cn=b,ou=p,dc=x".
	 */
	public static String getNewDN(DataProviderChangelog result, String rdnAttr) throws Exception {
		HashMap<String, Object> data = result.getData();
		LdapName ldapOldDN = new LdapName(result.getDn());	
		// LdapName indexes from the right, so getPrefix(size-1) is every component except the
		// leftmost and getSuffix(size-1) is the leftmost RDN. An empty DN gives size 0 and throws
		// IndexOutOfBoundsException.
		String oldContainer = ldapOldDN.getPrefix(ldapOldDN.size()-1).toString();
		String oldRDN = ldapOldDN.getSuffix(ldapOldDN.size()-1).toString();
		String newContainer = oldContainer;
		String newRDN = oldRDN;
		if (data.containsKey("newcontainer")) {
			newContainer = (String) data.get("newcontainer");
		}
		if (data.containsKey(rdnAttr)) {
			Object modObj = data.get(rdnAttr);
			if (modObj.getClass().isArray()) {
				ModValue[] modArr = (ModValue[])modObj;
				for (int i = 0; i < modArr.length; i++) {
					if (modArr[i].getOperation().equals(ModValue.Operation.ADD)) {
						if (modArr[i].getValues().getClass().isArray()) {
							Object val = ((Object[])modArr[i].getValues())[0];
							newRDN = rdnAttr + "=" + val;
							break;
						}
						newRDN = rdnAttr + "=" + modArr[i].getValues();
						break;
					}
				}
			} else if (((ModValue)modObj).getValues().getClass().isArray()){
				String dn = result.getDn();
				newRDN = Util.getRDN(dn);
			} else {
				newRDN = rdnAttr + "=" + ((ModValue)modObj).getValues();
			}
		}
		return newRDN + "," + newContainer;
	}

	/**
	 * Returns the set of role entity ids in the "OIM Roles" category, cached under
	 * "OOTBOIMRoleSet" in the "UserGroups" category. Only a cache miss queries the role services.
	 * Later calls return whatever object the cache holds.
	 */
	@SuppressWarnings("unchecked")
	public static Set<String> getOOTBRoles() throws Exception {
		Set<String> ootbRoles;
		//Check the cache to see if it has OOTB OIM roles
		if ((ootbRoles = (Set<String>)CacheUtil.getCachedObject("OOTBOIMRoleSet", "UserGroups")) == null) {
			ootbRoles = new HashSet<String>();
			RoleCategoryManagerInternal roleCatMgr = Platform.getService(RoleCategoryManagerInternal.class);
			RoleManagerInternal roleMgr = Platform.getService(RoleManagerInternal.class);
			RoleCategory roleCategory = roleCatMgr.getDetails(RoleManagerConstants.ROLE_CATEGORY_NAME, "OIM Roles", null);
			String roleCategoryKey = roleCategory.getEntityId();
			Set<String> retAttr = new HashSet<String>();
			retAttr.add(RoleManagerConstants.ROLE_NAME);
			SearchCriteria criteria = new SearchCriteria(RoleManagerConstants.ROLE_CATEGORY_KEY, roleCategoryKey, 
					SearchCriteria.Operator.EQUAL);
			List<Role> roles = roleMgr.search(criteria, retAttr, null);
			for (Role role : roles) {
				// Entity ids are collected, not the role names requested as return attributes.
				ootbRoles.add(role.getEntityId());
			}
			CacheUtil.putObjectIntoCache("OOTBOIMRoleSet", ootbRoles, "UserGroups");
		}
		return ootbRoles;
	}

	/**
	 * The NOT_EQUAL "-1" criterion selects every category whose key is not "-1", returning only
	 * each category's name.
	 */
	public static List<RoleCategory> getAllRoleCategories() throws Exception {
		RoleCategoryManagerInternal roleCatMgr = Platform.getService(RoleCategoryManagerInternal.class);	
		SearchCriteria criteria = new SearchCriteria(RoleManagerConstants.ROLE_CATEGORY_KEY, "-1", 
				SearchCriteria.Operator.NOT_EQUAL);
		Set<String> searchAttrs = new HashSet<String>();
		searchAttrs.add(RoleManagerConstants.ROLE_CATEGORY_NAME);
		List<RoleCategory> roleCategories = roleCatMgr.search(criteria, searchAttrs, null);
		return roleCategories;
	}

	/**
	 * Creates one category with a fixed description. Validation, duplicate, creation and access
	 * exceptions reach the caller unchanged.
	 */
	public static void createRoleCategory ( String roleCategoryName ) throws ValidationFailedException, 
		RoleCategoryAlreadyExistsException, RoleCategoryCreateException, AccessDeniedException 
	{
		RoleCategoryManagerInternal roleCatManager = Platform.getService(RoleCategoryManagerInternal.class);
		HashMap<String, Object> createAttributes = new HashMap<String, Object>();
		createAttributes.put(RoleManagerConstants.ROLE_CATEGORY_NAME, roleCategoryName );
		createAttributes.put( RoleManagerConstants.ROLE_CATEGORY_DESCRIPTION, "Seeded from Directory" );
		RoleCategory categoryVO = new RoleCategory ( createAttributes ) ;
		roleCatManager.create( categoryVO );
	}

	/**
	 * Takes the container as the DN without its leftmost RDN. Note that it adds entries to the
	 * caller's attrs map before asking LDAPContainer for a description.
	 */
	public static String getContainerDescrFromDN(String dn, HashMap attrs) throws Exception{
		LdapName ldapDN = new LdapName(dn);	
		String container = ldapDN.getPrefix(ldapDN.size()-1).toString();
		LDAPContainer ldapCont = new LDAPContainer(container);
		Set<String> logAttrSet = new HashSet<String>();
		Iterator iter = attrs.keySet().iterator();
		while (iter.hasNext()){
			String key = (String) iter.next();
			logAttrSet.add(key);
		}
		Map<String, String> targetAttrMap = new HashMap<String, String>();
		// For each returned pair whose key is present in attrs, the value is copied under the
		// mapped name. The original key stays in attrs.
		targetAttrMap = LDAPSyncUtil.getTargetAttrsForlogicalAttrs("LDAPRole", logAttrSet);
		for (String attr : targetAttrMap.keySet()) {
			if (attrs.containsKey(attr)) {
				attrs.put(targetAttrMap.get(attr), attrs.get(attr));
			}
		}
		String containerDesc = ldapCont.getContainerDescription("Role", container, attrs);
		// A "Default" description, compared ignoring case, is kept only if the attribute-free
		// lookup also says "Default". Otherwise, as with "MT Role Container", the raw container DN
		// is returned instead.
		if (containerDesc.equalsIgnoreCase("Default")) {
			String defRuleStr = ldapCont.getContainerDescription("Role", container);
			if (defRuleStr != null && defRuleStr.equalsIgnoreCase(containerDesc)) {
				containerDesc = defRuleStr;
			} else {
				containerDesc = container;
			}
		} else if (containerDesc.equalsIgnoreCase("MT Role Container")) {
			containerDesc = container;
		}
		return containerDesc;
	}  

	/**
	 * Maps the entity's multi-language and multi-represented attribute names to their target field
	 * names and merges both sets, lower-cased. Only NoSuchEntityException is logged before being
	 * rethrown; other exceptions propagate directly.
	 */
	public static HashSet<String> normalizeAttrs(String entityType, EntityDefinition ldapEntity) throws Exception {
		try {
			EntityManager mgr = Platform.getService(EntityManager.class);
			HashSet<String> mlsFields = new HashSet<String>();
			Set<String> entMLSAttr = ldapEntity.getMLSAttributeNames();
			Set<String> targetFields = mgr.getTargetFields(entityType, entMLSAttr);
			Iterator<String> iter = targetFields.iterator();
			while (iter.hasNext()) {
				String val = iter.next();
				mlsFields.add(val.toLowerCase());
			}
			Set<String> entMRAttr = ldapEntity.getMultiRepresentedAttributeNames();
			Set<String> tgetFields = mgr.getTargetFields(entityType, entMRAttr);
			Iterator<String> itr = tgetFields.iterator();
			while (itr.hasNext()) {
				String val1 = itr.next();
				mlsFields.add(val1.toLowerCase());
			}
			return mlsFields;
		} catch (NoSuchEntityException e) {
			__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3010047"));
			throw e;
		}
	}
}
