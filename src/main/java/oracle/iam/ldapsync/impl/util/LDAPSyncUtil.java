package oracle.iam.ldapsync.impl.util;

import Thor.API.Base.tcBaseUtility;
import Thor.API.Operations.tcITResourceInstanceOperationsIntf;
import Thor.API.tcResultSet;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.identity.utils.Utils;
import oracle.iam.ldapsync.scheduletasks.utils.LdapSyncReconUtils;
import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;

/**
 * Helpers shared by the directory synchronization tasks and the user request handlers.
 */
public class LDAPSyncUtil {

    private static final String DIRECTORY_SERVER = "Directory Server";

    /**
     * System property suffix under which an entity type keeps its exclude filter, for example
     * "LDAPUser.ExcludeFilter" holding "(cn=admin*)".
     */
    private static final String EXCLUDE_FILTER_SUFFIX = ".ExcludeFilter";

    public static String getDefaultLocale() throws Exception {
        return tcBaseUtility.getDefaultLocaleCode();
    }

    public static String getPrintableStackTrace(Throwable t) {
        if (t == null) {
            return null;
        }
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    /**
     * The namespace of a role is the description of the container its DN lies in.
     */
    public static String getNamespaceForRecon(String name, HashMap reconData) throws Exception {
        return LdapSyncReconUtils.getContainerDescrFromDN((String) reconData.get("dn"), reconData);
    }

    /**
     * Reads a parameter of the directory server IT resource; null when it is not set.
     */
    public static String getITResourceParamValue(String paramName) throws Exception {
        OIMInternalClient client = new OIMInternalClient();
        try {
            client.loginAsAdmin();
            tcITResourceInstanceOperationsIntf itRes = client.getService(tcITResourceInstanceOperationsIntf.class);
            Map<String, String> search = new HashMap<String, String>();
            search.put("IT Resources.Name", DIRECTORY_SERVER);
            tcResultSet res = itRes.findITResourceInstances(search);
            long key = res.getLongValue("IT Resource.Key");
            tcResultSet params = itRes.getITResourceInstanceParameters(key);
            String value = null;
            for (int i = 0; i < params.getRowCount(); i++) {
                params.goToRow(i);
                if (paramName.equals(params.getStringValue("IT Resources Type Parameter.Name"))) {
                    value = params.getStringValue("IT Resources Type Parameter Value.Value");
                }
            }
            return value;
        } finally {
            client.logout();
        }
    }

    /**
     * Maps each logical attribute of the entity to its target (directory) attribute. Attributes
     * without a target are left out.
     */
    public static Map<String, String> getTargetAttrsForlogicalAttrs(String entityType, Set<String> logicalAttrs)
            throws Exception {
        EntityManager mgr = Platform.getService(EntityManager.class);
        Map<String, String> result = new HashMap<String, String>();
        for (String attr : logicalAttrs) {
            Set<String> targets = mgr.getTargetFields(entityType, Collections.singleton(attr));
            if (targets != null && !targets.isEmpty()) {
                result.put(attr, targets.iterator().next());
            }
        }
        return result;
    }

    public static boolean isExcludeEntityFilterRulePresent(String entityType) throws Exception {
        String filter = getExcludeFilter(entityType);
        return filter != null && filter.trim().length() > 0;
    }

    /**
     * Returns false when the attributes match the exclude filter of the entity type (the entity is
     * excluded), true otherwise. The filter is one or more "(attr=value)" terms, all of which must
     * match; a value may hold '*' wildcards.
     */
    public static boolean evaluateExcludeEntityFilterRule(String entityType, HashMap<String, Serializable> attrs)
            throws Exception {
        String filter = getExcludeFilter(entityType);
        if (filter == null || filter.trim().length() == 0) {
            return true;
        }
        String[] terms = filter.trim().replace(")(", ")\u0000(").split("\u0000");
        for (String term : terms) {
            String t = term.trim();
            if (t.startsWith("(&")) {
                t = t.substring(2);
            }
            t = t.replace("(", "").replace(")", "");
            int eq = t.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String name = t.substring(0, eq).trim();
            String pattern = t.substring(eq + 1).trim();
            Serializable value = null;
            for (Map.Entry<String, Serializable> e : attrs.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name)) {
                    value = e.getValue();
                }
            }
            if (value == null || !matches(String.valueOf(value), pattern)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(String value, String pattern) {
        StringBuilder regex = new StringBuilder();
        String[] parts = pattern.toLowerCase().split("\\*", -1);
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                regex.append(".*");
            }
            regex.append(java.util.regex.Pattern.quote(parts[i]));
        }
        return value.toLowerCase().matches(regex.toString());
    }

    private static String getExcludeFilter(String entityType) throws Exception {
        SystemConfigurationService scs = Platform.getService(SystemConfigurationService.class);
        SystemProperty prop = scs.getSystemProperty(entityType + EXCLUDE_FILTER_SUFFIX);
        return prop == null ? null : prop.getPtyValue();
    }

    /**
     * Attribute name to value of the first target entity of the request; null when the request
     * has no target entity.
     */
    public static Map<String, Object> getAttributeMapping(RequestData requestData) throws Exception {
        List<RequestEntity> entities = requestData.getTargetEntities();
        if (entities == null || entities.isEmpty()) {
            return null;
        }
        HashMap<String, Object> attrs = new HashMap<String, Object>();
        List<RequestEntityAttribute> data = entities.get(0).getEntityData();
        if (data != null) {
            for (RequestEntityAttribute attr : data) {
                attrs.put(attr.getName(), attr.getValue());
            }
        }
        return attrs;
    }

    /**
     * True when the data of a user request (operation given) is being changed by an approver
     * rather than submitted.
     */
    public static boolean isUserRequestInApprovalStage(String operation) {
        return operation != null && Utils.isRequestInApprovalStage();
    }
}
