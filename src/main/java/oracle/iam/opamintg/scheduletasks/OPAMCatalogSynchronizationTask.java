/*
 * Scheduled task that tags catalog entries of entitlements with the accounts that OPAM reports for
 * each privileged group. execute checks a feature flag and resolves two IT resources, which fill
 * the connection fields and the ID store key. It then creates a Jersey client and runs three
 * phases in order: fetch the group list, fetch each group's accounts as "type:target:account"
 * tags, and write the tags into two catalog metadata columns. The group key
 * "<idStoreKey>~<groupDn>" must equal an entitlement code for that entitlement to be tagged.
 * isStop is checked between phases and inside loops, and helpers return null once it is set.
 */
package oracle.iam.opamintg.scheduletasks;

import Thor.API.Operations.tcITResourceInstanceOperationsIntf;
import Thor.API.tcResultSet;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.filter.HTTPBasicAuthFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.catalog.api.CatalogService;
import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.catalog.vo.MetaData;
import oracle.iam.catalog.vo.MetaDataDefinition;
import oracle.iam.catalog.vo.Result;
import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.exception.SystemConfigurationServiceException;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.opamintg.resources.LRB;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.provisioning.api.EntitlementService;
import oracle.iam.provisioning.exception.GenericEntitlementServiceException;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.scheduler.vo.TaskSupport;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class OPAMCatalogSynchronizationTask extends TaskSupport {
    /**
     * Keys looked up in the task parameter map; each value is the name of an IT resource instance.
     */
    private static final String OPAM_SERVER_IT_RESOURCE_KW = "OPAM Server IT Resource";
    private static final String OPAM_SERVER_ID_STORE_IT_RESOURCE_KW = "OPAM Server ID Store IT Resource";

    /**
     * Database column names of the two searchable catalog metadata fields that updateCatalog
     * rewrites on every matched entitlement.
     */
    private static final String UDF_OPAM_TAGS = "OPAM_TAGS";
    private static final String UDF_OPAM_CERT_TAGS = "OPAM_CERT_TAGS";
    /**
     * System property whose value must parse as true for execute to run at all.
     */
    private static final String ENABLE_FEATURE_FLAG = "OIM.OPAM.Integration";

    /**
     * Matched with case-sensitive equals against the parameter names of the OPAM server IT
     * resource.
     */
    private static final String OPAM_SERVER_HOST_KW = "Host";
    private static final String OPAM_SERVER_PORT_KW = "Port";

    private static final String OPAM_USER_NAME_KW = "Username";
    private static final String OPAM_USER_PASSWORD_KW = "Password";


    /**
     * Stays -1 until retrieveIdStoreResourceKey runs. It is the prefix of every group key and of
     * the entitlement code search, so it must be set before the groups are parsed.
     */
    private long opamServerIdStoreItResourceKey = -1;

    private String opamServerHost = null;
    private Long opamServerPort = 0l;

    /**
     * The WLS prefix is tried first; getGroupsInfo switches to the WAS prefix only when the first
     * request returns 403.
     */
    private static final String WLS_PATH_PREFIX = "/opam/";
    private static final String WAS_PATH_PREFIX = "/opam-basic/";
    /**
     * Built by retrieveOpamServerConnectionInfo and rewritten by getGroupsInfo when it falls back
     * to the WAS prefix.
     */
    private String opamServerUrl = null;
    private String opamUserName = null;
    private String opamUserPassword = null;

    /**
     * Created in execute for each run and destroyed in its finally block; every HTTP call in the
     * helpers uses it.
     */
    private Client client = null;

    private SystemConfigurationService systemConfigurationService = null;
    private tcITResourceInstanceOperationsIntf itResourceInstanceIntf = null;
    private EntitlementService entitlementService = null;
    private CatalogService catalogService = null;

    /**
     * Services are looked up once here and reused by every execute call on this instance.
     */
    public OPAMCatalogSynchronizationTask() {
        super();
        systemConfigurationService = Platform.getService(SystemConfigurationService.class);
        itResourceInstanceIntf = Platform.getService(tcITResourceInstanceOperationsIntf.class);
        entitlementService = Platform.getService(EntitlementService.class);
        catalogService = Platform.getService(CatalogService.class);
    }

    /**
     * Returns false when the property lookup throws or the property is missing, so an absent flag
     * disables the task.
     */
    private boolean enabled() {
        SystemProperty enableFeatureSystemProperty = null;    
        try {
            enableFeatureSystemProperty = 
                systemConfigurationService.getSystemProperty(ENABLE_FEATURE_FLAG);
        } catch (SystemConfigurationServiceException e) {    
            debug("Exception calling system configuration service : " + e.getMessage());
            return false;
        }
        if (enableFeatureSystemProperty == null) {
            debug("Enable feature flag not defined : " + ENABLE_FEATURE_FLAG);
            return false;
        }
        String enableFeatureFlag = enableFeatureSystemProperty.getPtyValue();
        // Boolean.valueOf is true only for "true" in any letter case; any other text, or a null
        // value, gives false.
        return Boolean.valueOf(enableFeatureFlag);
    }

    private static void _logSevere(String message) {
        __.LOGGER.log(Level.SEVERE, message);
    }

    private static void _logInfo(String message) {
        __.LOGGER.log(Level.INFO, message);
    }

    private static String _getString(String msgid) {
		return LRB.DEFAULT.getString(msgid);
    }
    
    private static String _getString(String msgid, Object[] arr) {
		return LRB.DEFAULT.getString(msgid, arr);
    }

    /**
     * Logs a SEVERE error message. The actual message text is found from the resource bundle
     * using the passed message key.
     * @param msgid String - message key in the resource bundle.
     */
    private static void error(String msgid) {
        _logSevere(_getString(msgid));
    }
    
    /**
     * Logs a SEVERE error message. The actual message text is found from the resource bundle
     * using the passed message key. The passed arguments are inserted into the message text retrieved from
     * the resource bundle.
     * @param msgid String - message key in the resource bundle.
     * @param arr Object[] - array of arguments for the message text.
     */
    private static void error(String msgid, Object[] arr) {
        _logSevere(_getString(msgid, arr));
    }

    /**
     * Logs an INFORMATIVE message. The actual message text is found from the resource bundle
     * using the passed message key.
     * @param msgid String - message key in the resource bundle.
     */
    private static void info(String msgid) {
        _logInfo(_getString(msgid));
    }

    /**
     * Logs an INFORMATIVE message. The actual message text is found from the resource bundle
     * using the passed message key. The passed arguments are inserted in the message text retrieved from the
     * resource bundle.
     * @param msgid String - message key in the resource bundle.
     * @param arr Object[] - array of arguments for the message text.
     */
    private static void info(String msgid, Object[] arr) {
        _logInfo(_getString(msgid, arr));
    }

    /**
     * The body is empty, so every debug call in this class has no effect on logging.
     */
    private static void debug(String message) {
    }

    /**
     * Main method of the scheduled task.
     *
     * @param params task parameters retrieved from the corresponding editable
     *             parameters of the scheduled task.
     */
    @Override
    public void execute(HashMap params) throws Exception { 

            // Thrown before the try block, so a disabled flag skips the stack-frame handling below
            // and the client is never created.
            if (!enabled()) {
                debug("OIM/OPAM integration system config flag is disabled, OPAM sync job exiting.");
                throw new Exception("OIM/OPAM integration feature is disabled : exiting.");
            }
        
            if (isStop() == true) {
                info("IAM-8010000");
                return;
            }
        
            info("IAM-8010001");
            try {
                // Debug: print the task parameters and their values
                for (Object key : (Set<Object>) params.keySet()) {
                    String parameter = (String) key;
                    Object value = params.get(key);
                    debug("Task parameter : " + parameter + "=" + value);
                }
                // retrieve the OPAM Server Connector IT Resource, of the connection
                // parameters:
                String opamServerItResource =
                        (String) params.get(OPAM_SERVER_IT_RESOURCE_KW);
                // Must run first: it fills the host, port, credentials and base URL that
                // getGroupsInfo reads.
                retrieveOpamServerConnectionInfo(opamServerItResource);
                // retrieve the OPAM Server ID Store IT Resource, and its key in the IT Resources table:
                String opamServerIdStoreItResource =
                        (String) params.get(OPAM_SERVER_ID_STORE_IT_RESOURCE_KW);
                // Sets opamServerIdStoreItResourceKey, which parseGroupListJsonFile and
                // updateCatalog both use as the key prefix.
                retrieveIdStoreResourceKey(opamServerIdStoreItResource);

                debug("Task opamServerItResource : " + opamServerItResource);
                debug("Task opamServerIdStoreItResource : " + opamServerIdStoreItResource);
                
                debug("Task opamServerHost : " + opamServerHost);
                debug("Task opamServerPort : " + opamServerPort);
                debug("Task opamServerUrl : " + opamServerUrl);
                debug("Task opamUserName : " + opamUserName);
                debug("Task opamUserPassword : " + opamUserPassword);
                
                
                client = Client.create();
                try {
                    // The phases feed each other: group URLs keyed by "key~dn", then tag sets
                    // under the same keys, then catalog updates matched by entitlement code.
                    Map<String, String> groupsUrls = getGroupsInfo();
                    // When stopped, the helpers may return null. Checking isStop right after each
                    // phase returns before that null reaches the next phase.
                    if (isStop() == true) {
                        info("IAM-8010000");
                        return;
                    }
                    Map<String, Set<String>> tagsForGroups = getGroupsGrantedResources(groupsUrls);
                    if (isStop() == true) {
                        info("IAM-8010000");
                        return;
                    }
                    updateCatalog(tagsForGroups);
                    if (isStop() == true) {
                        info("IAM-8010000");
                        return;
                    }
                } // try
                finally {
                    // Runs on the early stop returns as well as on exceptions, so the client is
                    // released in every path after it is created.
                    client.destroy();
                } // finally
            } catch (Exception e) {
            	// Only the top stack frame is captured, to show where the exception was raised,
            	// before the same exception is rethrown unchanged.
            	String exceptionPoint = "";

            	StackTraceElement[] sackTraceElements = e.getStackTrace();
            	if (sackTraceElements != null && sackTraceElements.length > 0) {
	            	StackTraceElement stackTraceElement = sackTraceElements[0];
	            	if (stackTraceElement != null)
		            	exceptionPoint = stackTraceElement.toString();
            	}
            	debug("Exception : " + e.getMessage() + " [" + exceptionPoint + "]"); 

            	throw e;
            }        // catch
            // Reached only when all three phases finish without a stop; the early returns skip
            // this completion message.
            info("IAM-8010008");
    }

    /**
     * Retrieves Opam group information (group DN and URL) which are registered in the IdStore.
     * Two steps:
     * 1. call the JAXRS Api exposed in the OPAM server exposing groups registered in the IdStore, with the "privileged flag"
     * 2. parse the json file returned by this Api:
     * <code>
     * {
     * "next_cursor": "500",
     * "total_count": "3552",
     * "tenant": "OIM",
     * "groups": [
     * {
     * "group": {
     * "name": "OPAM_PrivilegedGroup_000003",
     * "dn": "cn=OPAM_PrivilegedGroup_000003,ou=groups,dc=com",
     * "url": "https://localhost:9080/opam/group/oim/privileged/cn%3DOPAM_PrivilegedGroup_000003%2Cou%3Dgroups%2Cdc%3Dcom"
     * }
     * },
     * {
     * "group": {
     * "name": "OPAM_PrivilegedGroup_000008",
     * "dn": "cn=OPAM_PrivilegedGroup_000008,ou=groups,dc=com",
     * "url": "https://localhost:9080/opam/group/oim/privileged/cn%3DOPAM_PrivilegedGroup_000008%2Cou%3Dgroups%2Cdc%3Dcom"
     * }
     * },
     * {
     * "group": {
     * "name": "Administrators",
     * "dn": "cn=Administrators,cn=groups,cn=OracleSystemProperties",
     * "url": "https://localhost:9080/opam/group/oim/privileged/cn%3DAdministrators%2Ccn%3Dgroups%2Ccn%3DOracleSystemProperties"
     * }
     * }
     * ]
     * }
     * </code>
     *
     * @return map of group URLs, keyed by ID store IT resource key and group DN.
     * @throws Exception
     */
    private Map<String, String> getGroupsInfo() throws Exception {
        // Basic auth credentials are attached as a filter on each new WebResource, so the retry
        // below has to add them again.
        WebResource webResource = client.resource(opamServerUrl);
        webResource.addFilter(new HTTPBasicAuthFilter(opamUserName, opamUserPassword));
        debug("Calling OPAM server request (WLS) : " + opamServerUrl + "group/oim/privileged");
        ClientResponse response =
            webResource.path("group").path("oim").path("privileged").get(ClientResponse.class);
        if (response.getStatus() != 200) {
            // Only a 403 triggers the fallback; any other non-200 status fails at once with the
            // first URL in the message.
            if (response.getStatus() == 403) {
                // Rewriting the field means the error message and the debug output below show the
                // fallback URL.
                opamServerUrl =
                        "https://" + opamServerHost + ":" + opamServerPort + WAS_PATH_PREFIX;
                webResource = client.resource(opamServerUrl);
                webResource.addFilter(new HTTPBasicAuthFilter(opamUserName,
                                                              opamUserPassword));
                debug("Request failed with 403, assuming OPAM is deployed in WAS");
                debug("Retrying OPAM server request (WAS) : " + opamServerUrl +
                      "group/oim/privileged");
                response =
                        webResource.path("group").path("oim").path("privileged").get(ClientResponse.class);
                // A failed retry is logged and thrown with the same message key as a failure on
                // the first attempt.
                if (response.getStatus() != 200) {
                    error("IAM-8010002",
                          new Object[] { opamServerUrl, response.getStatus() });
                    throw new Exception(_getString("IAM-8010002", new Object[] { opamServerUrl,
                                                                                 response.getStatus() }));
                }
            } else {
                error("IAM-8010002", new Object[] { opamServerUrl, response.getStatus() });
                throw new Exception(_getString("IAM-8010002", new Object[] { opamServerUrl,
                                                                             response.getStatus() }));
            }
        }
        // Retrieve raw output
        String jsonFile = response.getEntity(String.class);
        debug("Received JSON file : {\n" + jsonFile + "\n}");
        Map<String, String> groupsUrls = null;
        try {
            // A malformed body is logged under its own message key and rethrown as the original
            // JSONException.
            groupsUrls = parseGroupListJsonFile(jsonFile);
        } catch (JSONException e) {
            error("IAM-8010003", new Object[] { e.getMessage() });
            throw e;
        }
        return groupsUrls;
    }

    /**
     * Reads the "groups" array; each element wraps a "group" object whose name, dn and url are all
     * required, since getString throws when one is missing.
     */
    private Map<String, String> parseGroupListJsonFile(String jsonFile) throws JSONException {
        Map<String, String> groupsUrls = new HashMap<String, String>();
        JSONObject json = new JSONObject(jsonFile);
        JSONArray groupArray = json.getJSONArray("groups");
        for (int i = 0; i < groupArray.length(); i++) {
            if (isStop() == true) {
                // Returning null drops any groups already collected; execute's isStop check keeps
                // this null from reaching the next phase.
                return null;
            }
            JSONObject group = groupArray.getJSONObject(i);
            JSONObject grp = group.getJSONObject("group");
            String groupName = grp.getString("name");
            String groupDn = grp.getString("dn");
            String groupUrl = grp.getString("url");
            debug("-- groupName: " + groupName + "\ngroupDn: " + groupDn + "\ngroupUrl:" +
                  groupUrl);
            // For key 42 and dn "cn=Admins,ou=groups", the key is "42~cn=Admins,ou=groups". Two
            // groups with the same dn keep only the last URL.
            groupsUrls.put(opamServerIdStoreItResourceKey + "~" + groupDn, groupUrl);
        }

        return groupsUrls;
    }

    /**
     * Issues one GET per group URL and fails the whole run on the first non-200 status or
     * malformed body, so no partial tag map is returned.
     */
    private Map<String, Set<String>> getGroupsGrantedResources(Map<String, String> groupsUrls) throws Exception {
        Map<String, Set<String>> tagsForGroups = new HashMap<String, Set<String>>();
        for (Map.Entry<String, String> groupUrl : groupsUrls.entrySet()) {
            if (isStop() == true) {
                return null;
            }
            String group = groupUrl.getKey();
            String url = groupUrl.getValue();
            WebResource webResource = client.resource(url);
            webResource.addFilter(new HTTPBasicAuthFilter(opamUserName, opamUserPassword));
            debug("Calling OPAM server request : " + url);
            // The URL from the group list is used as given, with no base path added, so it can
            // point to a host other than opamServerUrl.
            ClientResponse response = webResource.get(ClientResponse.class);
            if (response.getStatus() != 200) {
                error("IAM-8010002", new Object[] { url, response.getStatus() });
                throw new Exception(_getString("IAM-8010002", new Object[] { url,
                                                                             response.getStatus() }));
            }
            // Retrieve raw output
            String jsonFile = response.getEntity(String.class);
            debug("Received JSON file : {\n" + jsonFile + "\n}");
            Set<String> tagsForGroup = null;
            try {
                tagsForGroup = parseGroupJsonFile(jsonFile);
            } catch (JSONException e) {
                error("IAM-8010009", new Object[] { e.getMessage() });
                throw e;
            }
            // Checked after parsing because parseGroupJsonFile returns null when stopped, and that
            // null must not be stored as a tag set.
            if (isStop() == true) {
                return null;
            }
            // The "key~dn" group key is kept unchanged, so updateCatalog can look it up directly
            // by entitlement code.
            tagsForGroups.put(group, tagsForGroup);
        }
        return tagsForGroups;
    }

    /**
     * Reads group.accounts; each account must carry accountName, targetName, targetType and
     * targetDomain, although targetDomain is only printed by debug.
     */
    private Set<String> parseGroupJsonFile(String jsonFile) throws JSONException {
        Set<String> tagsForGroup = (Set<String>) new HashSet<String>();

        JSONObject json = new JSONObject(jsonFile);
        JSONObject group = json.getJSONObject("group");
        JSONArray accountArray = group.getJSONArray("accounts");
        for (int i = 0; i < accountArray.length(); i++) {
            if (isStop() == true) {
                return null;
            }
            JSONObject account = accountArray.getJSONObject(i);
            String accountName = account.getString("accountName");
            String targetName = account.getString("targetName");
            String targetType = account.getString("targetType");
            String targetDomain = account.getString("targetDomain");
            debug("-- accountName: " + accountName + "\ntargetName: " + targetName +
                  "\ntargetType:" + targetType + "\ntargetDomain:" + targetDomain);
            // targetType "LDAP", targetName "corp" and accountName "jdoe" give the tag
            // "LDAP:corp:jdoe".
            String formattedTag = targetType + ":" + targetName + ":" + accountName;
            // The set removes accounts that repeat the same type, target and name; an empty
            // accounts array gives an empty set, not null.
            tagsForGroup.add(formattedTag);
        }
        return tagsForGroup;
    }

    /**
     * Every entitlement of the ID store gets both metadata columns rewritten. An entitlement with
     * no matching group gets empty strings, which clears tags left by an earlier run.
     */
    private void updateCatalog(Map<String, Set<String>> tagsForGroups) throws Exception {
        debug("Updating catalog...");
        // BEGINS_WITH on "<key>~" selects only entitlements of this ID store resource, for example
        // codes starting "42~".
        SearchCriteria searchCriteria =
            new SearchCriteria("entitlementCode", opamServerIdStoreItResourceKey + "~",
                               SearchCriteria.Operator.BEGINS_WITH);
        List<Entitlement> entitlementItemsList = null;
        try {
            entitlementItemsList = entitlementService.findEntitlements(searchCriteria, null);
        } catch (GenericEntitlementServiceException e) {
            error("IAM-8010004",
                  new Object[] { opamServerIdStoreItResourceKey, e.getMessage() });
            throw e;
        }
        int nEntitlements = entitlementItemsList.size();
        debug("Found " + nEntitlements + " entitlement(s) for Opam Server ID Store IT resource " +
              opamServerIdStoreItResourceKey);
        // Entitlements are processed one at a time, and the first failed update stops the loop, so
        // earlier entitlements stay updated.
        for (int i = 0; i < nEntitlements; i++) {
            if (isStop() == true) {
                return;
            }
            Entitlement entitlementEntry = entitlementItemsList.get(i);

            Long entitlementKey = entitlementEntry.getEntitlementKey();
            String entitlementCode = entitlementEntry.getEntitlementCode();
            debug("Entitlement key : " + entitlementKey + ", code : " + entitlementCode);
            // Null means the catalog lookup did not return exactly one item; that entitlement is
            // skipped without failing the run.
            Catalog catalog = getCatalogWithEntitlementKey(entitlementKey);
            if (catalog == null) {
                continue;
            }
            // Cert tags come from the joined tag string, so they are non-empty exactly when at
            // least one tag was found for this entitlement code.
            final String opamTags = computeTagsStringForGroup(tagsForGroups, entitlementCode);
            final String opamCertTags = computeCertTagsStringForOpamTag(opamTags, entitlementCode);
            // Set the catalog item metadata
            List<MetaData> metaDataList = new ArrayList<MetaData>();
            MetaDataDefinition metaDataDefinition = new MetaDataDefinition();
            metaDataDefinition.setDbColumnName(UDF_OPAM_TAGS);
            metaDataDefinition.setSearchable(true);
            MetaData metaData = new MetaData();
            metaData.setMetaDataDefinition(metaDataDefinition);
            metaData.setValue(opamTags);
            metaDataList.add(metaData);
            catalog.setMetadata(metaDataList);

            MetaDataDefinition metaDataDefinitionCert = new MetaDataDefinition();
            metaDataDefinitionCert.setDbColumnName(UDF_OPAM_CERT_TAGS);
            metaDataDefinitionCert.setSearchable(true);
            MetaData metaDataCert = new MetaData();
            metaDataCert.setMetaDataDefinition(metaDataDefinitionCert);
            metaDataCert.setValue(opamCertTags);
            metaDataList.add(metaDataCert);
            // Because the same list object is passed again, the catalog item carries both the tag
            // and cert-tag entries when it is updated.
            catalog.setMetadata(metaDataList);

            // Update catalog
            Result result = null;
            try {
                // A thrown CatalogException and a result with a false status flag both stop the
                // run, each logged under its own message key.
                result = catalogService.updateCatalogItems(catalog);
            } catch (CatalogException e) {
                error("IAM-8010006", new Object[] { entitlementCode, e.getMessage() });
                throw e;
            }
            if (result.isStatusFlag() == false) {
                Throwable t = result.getException();
                error("IAM-8010007",
                      new Object[] { entitlementCode, result.getMessage(), t.getMessage() });
                // The cause from the result is wrapped, so callers see it as the cause of a plain
                // Exception.
                throw new Exception(t);
            }
            // An empty tag string means the columns were cleared, so the success message is only
            // for entries that received tags.
            if (opamTags.length() > 0) {
                debug("Successfully tagged catalog entry " + catalog.getEntityDisplayName() +
                      " with tags : [" + opamTags + "].");
            }
        } // for all entitlements
    } // updateCatalog

    /**
     * Requests catalog details for a single entitlement key with entity type Entitlement; a lookup
     * failure is logged and rethrown.
     */
    private Catalog getCatalogWithEntitlementKey(Long entitlementKey) throws CatalogException {
        List<Catalog> catalogItemsList = null;
        List<String> entityIds = new ArrayList<String>();
        // The catalog service takes entity ids as strings, so the Long key is converted, for
        // example 1001 becomes "1001".
        entityIds.add(entitlementKey.toString());
        List<OIMType> entityTypes = new ArrayList<OIMType>();
        entityTypes.add(OIMType.Entitlement);
        try {
            catalogItemsList =
                    catalogService.getCatalogItemDetailsInBulk(null, entityIds, entityTypes);
        } catch (CatalogException e) {
            error("IAM-8010005", new Object[] { entitlementKey.toString(), e.getMessage() });
            throw e;
        }
        // Expect exactly one catalog item per entitlement
        if (catalogItemsList.size() != 1) {
            debug("Unexpected number of catalog items for " + entitlementKey + " : " +
                  catalogItemsList.size());
            return null;
        }
        Catalog catalog = catalogItemsList.get(0);
        long catalogId = catalog.getId();
        debug("Treating catalog entry id : " + catalogId + ", displayName : " +
              catalog.getEntityDisplayName() + " , name : " + catalog.getEntityName() + " ...");
        return catalog;
    }

    /**
     * Joins the group's tags with single spaces. A set {"LDAP:corp:jdoe", "DB:hr:sys"} gives
     * "LDAP:corp:jdoe DB:hr:sys", in HashSet iteration order, which is not fixed.
     */
    private static String computeTagsStringForGroup(Map<String, Set<String>> tagsForGroups,
                                              String entitlementCode) {
        // A null result means no group key equals this entitlement code; the method then returns
        // an empty string.
        Set<String> groupTags = tagsForGroups.get(entitlementCode);
        String opamTags = "";
        final String TAG_SEPARATOR = " ";
        if (groupTags != null) {
            boolean first = true;
            StringBuilder stringBuilder = new StringBuilder("");
            for (String tag : groupTags) {
                // The separator is placed before every tag except the first, so no space leads or
                // trails; an empty set gives "".
                if (!first)
                    stringBuilder.append(TAG_SEPARATOR);
                stringBuilder.append(tag);
                if (first)
                    first = false;
            }
            opamTags = stringBuilder.toString();
            debug(new StringBuilder().append("Some targets/accounts granted for ").append(entitlementCode).
            		append(" : setting ").append(UDF_OPAM_TAGS).
            		append(" UDF to [").append(opamTags).
            		append("]").
            		toString());
        } else {
            debug(new StringBuilder().append("No targets/accounts granted for ").append(entitlementCode).
            		append(" : resetting ").append(UDF_OPAM_TAGS).
            		append(" UDF").
            		toString());
        }
        return opamTags;
    }    


    /**
     * Returns the fixed marker "OPAMCertificationCapable" when opamTags is non-empty, and an empty
     * string for null or empty input.
     */
    private static String computeCertTagsStringForOpamTag(final String opamTags, final String entitlementCode) {
        String opamCertTags = "";
        if (opamTags != null && !opamTags.isEmpty()) {
        	opamCertTags = "OPAMCertificationCapable";
            debug(new StringBuilder().append("Some targets/accounts granted for ").append(entitlementCode).
            		append(" : setting ").append(UDF_OPAM_CERT_TAGS).
            		append(" UDF to [").append(opamCertTags).
            		append("]").
            		toString());
        } else {
            debug(new StringBuilder().append("No targets/accounts granted for ").append(entitlementCode).
            		append(" : resetting ").append(UDF_OPAM_CERT_TAGS).
            		append(" UDF").
            		toString());
        }
        return opamCertTags;
    }    

    /**
     * Required by TaskSupport; this task keeps no attributes, so it returns null.
     */
    @Override
    public HashMap getAttributes() {
        return null;
    }

    /**
     * Required by TaskSupport; there are no attributes to set, so the body is empty.
     */
    @Override
    public void setAttributes() {
    }

    /**
     * Needs exactly one IT resource with the given name. Zero or several matches throw
     * RuntimeException before any parameters are read.
     */
    private void retrieveOpamServerConnectionInfo(String itResourceName) throws Exception {
        debug("Looking for OPAM server IT resource info...");
        tcResultSet rs = null;
        HashMap hm = new HashMap();
        hm.put("IT Resources.Name", itResourceName);
        rs = itResourceInstanceIntf.findITResourceInstances(hm);
        long opamServerItResourceKey = 0;
        if (rs.getRowCount() == 1) {
            rs.goToRow(0);
            opamServerItResourceKey =
                    rs.getLongValue("IT Resources.Key");
            debug("Found OPAM server IT resource key for [" + itResourceName + "] : " +
                  opamServerItResourceKey);
        } else {
            if (rs.getRowCount() == 0) {
                throw new RuntimeException("Could not find OPAM server IT resource [" +
                                           itResourceName + "]");
            } else {
                throw new RuntimeException("Error trying to get the OPAM server IT resource key for" +
                                           " : found the following number of matching IT resources : " +
                                           rs.getRowCount());
            }
        }
        // Each row holds one parameter's name, default and value; only the value is used, and the
        // default is just printed by debug.
        rs = itResourceInstanceIntf.getITResourceInstanceParameters(opamServerItResourceKey);
        int nParameters = rs.getRowCount();
        debug("OPAM server IT resource parameters:");
        boolean hostOk = false;
        boolean portOk = false;
        boolean usernameOk = false;
        boolean passwordOk = false;
        for (int i = 0; i < nParameters; i++) {
            rs.goToRow(i);
            String paramName = rs.getStringValue("IT Resources Type Parameter.Name");
            String paramDefault = rs.getStringValue("IT Resources Type Parameter.Default");
            String paramValue = rs.getStringValue("IT Resources Type Parameter Value.Value");
            debug("paramName=" + paramName + ", paramDefault=" + paramDefault + ", paramValue=" +
                  paramValue);
            if (paramName.equals(OPAM_SERVER_HOST_KW)) {
                opamServerHost = paramValue;
                hostOk = true;
            }
            if (paramName.equals(OPAM_SERVER_PORT_KW)) {
                // Long.parseLong throws NumberFormatException for a non-numeric or empty port
                // value, which aborts the run.
                opamServerPort = Long.parseLong(paramValue);
                portOk = true;
            }
            if (paramName.equals(OPAM_USER_NAME_KW)) {
                opamUserName = paramValue;
                usernameOk = true;
            }
            if (paramName.equals(OPAM_USER_PASSWORD_KW)) {
                opamUserPassword = paramValue;
                passwordOk = true;
            }

        }
        // Each of the four parameters must appear, but an empty host, user name or password value
        // still passes these checks.
        if (!hostOk) {
            throw new Exception("Missing OPAM server host");
        }
        if (!portOk) {
            throw new Exception("Missing OPAM server port");
        }
        if (!usernameOk) {
            throw new Exception("Missing OPAM server user name");
        }
        if (!passwordOk) {
            throw new Exception("Missing OPAM server password");
        }
        // Joins the https scheme, host, a colon, the port and the WLS prefix; getGroupsInfo
        // appends group/oim/privileged to it.
        opamServerUrl = "https://" + opamServerHost + ":" + opamServerPort + WLS_PATH_PREFIX;
        return;
    }

    /**
     * Uses the same single-match rule as the server IT resource lookup and stores only the key,
     * which scopes group keys and the entitlement search.
     */
    private void retrieveIdStoreResourceKey(String itResourceName) throws Exception {
        debug("Looking for OPAM server ID store IT resource key...");
        tcResultSet rs = null;
        HashMap hm = new HashMap();
        hm.put("IT Resources.Name", itResourceName);
        rs = itResourceInstanceIntf.findITResourceInstances(hm);
        long key = 0;
        if (rs.getRowCount() == 1) {
            rs.goToRow(0);
            key = rs.getLongValue("IT Resources.Key");
            // Assigned only on a single match; on every other path an exception is thrown and the
            // field keeps its earlier value.
            opamServerIdStoreItResourceKey = key;
            debug("Found OPAM server ID store IT resource key for [" + itResourceName + "] : " +
                  opamServerIdStoreItResourceKey);
        } else {
            if (rs.getRowCount() == 0) {
                throw new RuntimeException("Could not find OPAM server ID store IT resource [" +
                                           itResourceName + "]");
            } else {
                throw new RuntimeException("Error trying to get the OPAM server ID store IT resource key" +
                                           " : found the following number of matching IT resources : " +
                                           rs.getRowCount());
            }
        }
    }

}
