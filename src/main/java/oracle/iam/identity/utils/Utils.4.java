package oracle.iam.identity.utils;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import oracle.iam.configservice.exception.ConfigManagerException;
import oracle.iam.configservice.impl.EntityUtil;
import oracle.iam.configservice.internal.api.ConfigManagerInternal;
import oracle.iam.configservice.vo.AttributeDefinition;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.EntityMetadata;
import oracle.iam.platform.entitymgr.vo.IMultiValueData;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.tx.OIMTransactionCallbackWithoutResult;
import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.exception.NoRequestPermissionException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.Request;

import org.eclipse.persistence.queries.SQLCall;
import org.eclipse.persistence.sessions.DatabaseRecord;
import org.eclipse.persistence.sessions.Session;
import org.springframework.transaction.TransactionStatus;

public class Utils {
    private enum SdpPropertyDetail {
        LOOKUP_QUERY("Lookup Query"), LOOKUP_COLUMN_NAME("Lookup Column Name"), LOOKUP_CODE(
                "Lookup Code"), COLUMN_NAMES("Column Names"), ATTRIBUTE_REQUIRED(
                "Required"), ATTRIBUTE_VISBLE("Visible Field");

        private String value;

        private SdpPropertyDetail(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Returns null for a null map. Otherwise it builds a new map with the same keys, holding the
     * same value references.
     */
    public static Map<String, Object> convertToObjectMap(
            Map<String, String> attrMap) {
        if (attrMap == null)
            return null;
        Map<String, Object> attrObjMap = new HashMap<String, Object>(
                attrMap.size());
        for (Map.Entry<String, String> entry : attrMap.entrySet()) {
            attrObjMap.put(entry.getKey(), entry.getValue());
        }
        return attrObjMap;
    }

    /**
     * Entries whose value is IMultiValueData are left out completely, so their keys are absent
     * rather than mapped to null. A null value stays null, and every other value becomes its
     * toString().
     */
    public static Map<String, String> convertToFilteredStringMap(
            Map<String, Object> attrMap) {
        if (attrMap == null)
            return null;
        Map<String, String> attrStrMap = new HashMap<String, String>(
                attrMap.size());
        for (Map.Entry<String, Object> entry : attrMap.entrySet()) {
            if (!(entry.getValue() instanceof IMultiValueData))
                attrStrMap.put(entry.getKey(),
                        (entry.getValue() == null) ? null : entry.getValue()
                                .toString());
        }
        return attrStrMap;
    }

    /**
     * Add tenant prefix to a given name. Tenant prefix and name are separated
     * by the multitenancy separator (dot (.) by default).
     *
     * @param tenantName
     * @param name
     * @return String
     */
    public static String generateName(String tenantName, String name) {
        return generateName(tenantName, name, true);
    }

    /**
     * With checkPrefix, a name that already starts with tenant plus separator is kept, ignoring
     * case. With tenant "t1" and separator ".", "T1.jdoe" stays as it is and "jdoe" becomes
     * "t1.jdoe". A null name, or a null or empty tenant, returns the name unchanged.
     */
    public static String generateName(String tenantName, String name,
            boolean checkPrefix) {
        String newName = name;
        String mtSeperator = mtSeperator();
        if (name == null || tenantName == null || tenantName.length() == 0)
            return newName;
        if (checkPrefix) {
            // check if it's already prefixed with tenant
            if (!name.toLowerCase().startsWith(
                    (tenantName + mtSeperator).toLowerCase()))
                newName = tenantName + mtSeperator + name;
        } else {
            // This always prefixes, so "t1.jdoe" becomes "t1.t1.jdoe".
            newName = tenantName + mtSeperator + name;
        }
        return newName;
    }

    /**
     * Returns false only when OIM.EmailUniqueCheck is set to something other than "TRUE" (ignoring
     * case). If the property is unset, the result is true.
     */
    public static boolean validateEmail() {
        boolean uniqueEmailCheck = true;
        String validateEmail = null;

        validateEmail = getSystemProperty("OIM.EmailUniqueCheck");

        if (null != validateEmail && null != validateEmail
                && !validateEmail.equalsIgnoreCase("TRUE"))
            uniqueEmailCheck = false;
        return uniqueEmailCheck;
    }

    /**
     * Remove tenant prefix to a given name. Tenant prefix and name are
     * separated by the multitenancy separator (dot (.) by default).
     *
     * @param tenantName
     * @param userName
     * @return String
     */
    public static String generateNameWithoutPrefix(String tenantName,
            String userName) {
        // The first length(tenant + separator) characters are cut without checking what they are,
        // so the caller must pass a name that carries the prefix. With tenant "t1" and separator
        // ".", 3 characters are cut and "t1.jdoe" becomes "jdoe". The name is returned unchanged
        // when the tenant is null or empty, or when isMTFriendly() is false.
        String name = userName;

        if (tenantName == null || tenantName.length() == 0 || !isMTFriendly())
            return name;
        int index = (tenantName + mtSeperator()).length();
        userName = userName.substring(index);

        return userName;
    }

    /**
     * Method return seperator that needs to be used for multitenancy
     */

    public static String mtSeperator() {
        String mtSeperator = null;

        // The property value is used exactly as set; "." is the fallback only when it is unset.
        mtSeperator = getSystemProperty("OIM.MTEntitySeperator");

        if (null != mtSeperator)
            return mtSeperator;
        return ".";

    }

    /**
     * The order matches the select list in getListOfUdfForEntity, and each entry becomes a key in
     * every row map. SdcTableColumns values must be among these keys.
     */
    private static final String[] SDC_COLUMNS = { "SDC_KEY", "SDC_NAME",
            "SDC_VARIANT_TYPE", "SDC_SQL_LENGTH", "SDC_FIELD_TYPE",
            "SDC_ORDER", "SDC_LABEL", "SDC_ENCRYPTED", "SDC_DEFAULT_VALUE" };

    private static final String LOOKUP_UDF_PROPERTY = "select SDP_KEY,SDC_KEY,SDP_PROPERTY_NAME,SDP_PROPERTY_VALUE from SDP where SDC_KEY=";

    /**
     * Message key logged at SEVERE when updating the entity metadata fails; the failure is not
     * rethrown.
     */
    private static final String EXCEPTION_WHILE_UPDATING_MDS = "IAM-3056059";
    private static final String[] lookupColumns = { "SDP_PROPERTY_NAME",
            "SDP_PROPERTY_VALUE" };

    private static final String UTF_8 = "UTF-8";

    public static void updateEntityDefinition(oracle.iam.configservice.api.Constants.Entity entity) {

        // Read UDFs from database and call addUDFtoEntityXML to update the XML

        final List<HashMap<String, Object>> dbListOfUdf = Utils
                .getListOfUdfForEntity(entity.getValue());

        final EntityUtil entityUtil = EntityUtil.getInstance();
        OIMTransactionManager txMgr = Platform.getOIMTransactionManager();

        txMgr.setPropagationBehavior(4);
        txMgr.execute(new OIMTransactionCallbackWithoutResult() {

            @Override
            public void processWithoutResult(TransactionStatus txStatus)
                    throws Throwable {

                try {
                    // The existing custom attributes are deleted before the rows from the database
                    // are added, so the definition ends up holding only the current rows. Both
                    // steps log their own config errors instead of throwing, so the rollback below
                    // is reached only by other throwables.
                    cleanUDFfromEntityXml(entityUtil, entity);
                    addUDFtoEntityXML(entityUtil, dbListOfUdf, entity);
                    // The comparison is upper-cased, so "Role" and "role" also trigger the extra
                    // role update.
                    if ("ROLE".equals(entity.getValue().toUpperCase()))
                        updateReconRoleOldStateEntityDef();
                } catch (Throwable t) {
                    // The transaction is marked for rollback before rethrowing, so a failure from
                    // any step undoes the delete as well as the add.
                    txStatus.setRollbackOnly();
                    throw new SuperRuntimeException(t);
                }
            }
        });
    }

    public static String getSubjectKey() throws RequestServiceException,
            NoRequestPermissionException {
        // When requestData is present, it must hold a "requestId" entry. The subject is then the
        // requester of that request, not the logged-in user.
        HashMap<String, ContextAware> requestContext = (HashMap<String, ContextAware>) ContextManager
                .getValue("requestData");
        if (requestContext != null) {
            // a request is in context: the subject is its requester
            String requestId = requestContext.get(
                    "requestId").getObjectValue()
                    .toString();
            RequestService reqService = Platform
                    .getService(RequestService.class);
            Request request = reqService.getBasicRequestData(requestId);
            return request.getRequesterKey();
        } else {
            return getLoggedUserKey();
        }
    }

    /**
     * Any failure gives null, including an entity type that is not an Entity constant once
     * upper-cased.
     */
    public static Map<String, AttributeDefinition> getEntityAttrsDef(
            String entityType) {
        ConfigManagerInternal cfg = Platform
                .getService(ConfigManagerInternal.class);
        try {
            Map<String, AttributeDefinition> ads = cfg
                    .getAttributes(
                            oracle.iam.configservice.api.Constants.Entity
                                    .valueOf(entityType.toUpperCase()),
                            oracle.iam.configservice.api.Constants.Properties.DISPLAY_TYPE,
                            "ENTITY");

            return ads;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Adds the summary attributes of every attribute to retAttrs in place. On failure, the error
     * is logged at INFO and retAttrs keeps whatever was added before it.
     */
    public static void insertForeignSearchAttrs(Set<String> retAttrs,
            String entityType) {
        ConfigManagerInternal cfg = Platform
                .getService(ConfigManagerInternal.class);
        try {
            Map<String, AttributeDefinition> ads = cfg
                    .getAttributes(
                            oracle.iam.configservice.api.Constants.Entity
                                    .valueOf(entityType.toUpperCase()),
                            oracle.iam.configservice.api.Constants.Properties.DISPLAY_TYPE,
                            "ENTITY");
            for (String attr : ads.keySet()) {
                AttributeDefinition ad = ads.get(attr);
                retAttrs.addAll(ad.getSummaryAttrs());
            }
        } catch (Exception e) {
            __.LOGGER.log(Level.INFO, e.getMessage(), e);
        }
        return;
    }

    // DO NOT TOUCH IT. This is a special SearchCriteria for including
    // disabled/deleted users
    private static SearchCriteria getIncludeDeletedUsersCriteria() {
        // NOT_EQUAL Deleted, OR-ed with EQUAL Deleted, matches users in either state, so deleted
        // users are kept in the results.
        SearchCriteria sc = new SearchCriteria(UserManagerConstants.AttributeName.STATUS.getId(),
                UserManagerConstants.AttributeValues.USER_STATUS_DELETED.getId(), SearchCriteria.Operator.NOT_EQUAL);
        SearchCriteria sc1 = new SearchCriteria(UserManagerConstants.AttributeName.STATUS.getId(),
                UserManagerConstants.AttributeValues.USER_STATUS_DELETED.getId(), SearchCriteria.Operator.EQUAL);
        sc = new SearchCriteria(sc, sc1, SearchCriteria.Operator.OR);
        return sc;
    }

    /**
     * Maps definition fields to SDC column names. The attribute name is taken from SDC_LABEL,
     * while SDC_NAME becomes the backend name.
     */
    private enum SdcTableColumns {
        ATTRIBUTE_KEY("SDC_KEY"), ATTRIBUTE_NAME("SDC_LABEL"), ATTRIBUTE_SIZE(
                "SDC_SQL_LENGTH"), ATTRIBUTE_FIELD_TYPE("SDC_FIELD_TYPE"), ATTRIBUTE_ENCRYPTION(
                "SDC_ENCRYPTED"), ATTRIBUTE_BACKEND_TYPE("SDC_VARIANT_TYPE"), ATTRIBUTE_DEFAULT_VALUE(
                "SDC_DEFAULT_VALUE"), ATTRIBUTE_ORDER("SDC_ORDER"), ATTRIBUTE_BACKEND_NAME(
                "SDC_NAME");
        private String value;

        private SdcTableColumns(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Returns one map per SDC row, keyed by the SDC_COLUMNS names. Only the role and organization
     * entity values are accepted, and they must match exactly; anything else throws.
     */
    private static List<HashMap<String, Object>> getListOfUdfForEntity(
            String entityType) {

        List<HashMap<String, Object>> udfList = new ArrayList<HashMap<String, Object>>();

        Session session = Platform.getToplinkSession();

        Map<String, String> tableMap = new HashMap<String, String>();

        tableMap.put(oracle.iam.configservice.api.Constants.Entity.ROLE.getValue(),
                oracle.iam.configservice.api.Constants.Entity.ROLE.getTable());
        tableMap.put(oracle.iam.configservice.api.Constants.Entity.ORGANIZATION.getValue(),
                oracle.iam.configservice.api.Constants.Entity.ORGANIZATION.getTable());

        if (tableMap.get(entityType) == null)
            throw new RuntimeException("Unsupported entity type");

        String msQuery = "select SDC_KEY,SDC_NAME,SDC_VARIANT_TYPE,SDC_SQL_LENGTH,SDC_FIELD_TYPE,SDC_ORDER,SDC_LABEL,SDC_ENCRYPTED,SDC_DEFAULT_VALUE from SDK,SDC where SDK_TYPE='S' and SDK_NAME='"
                + tableMap.get(entityType) + "' and sdc.SDK_KEY=SDK.SDK_KEY";
        List result = session
                .executeSelectingCall(new SQLCall(msQuery.toString()));
        for (int i = 0; i < result.size(); i++) {
            // here store column name as key and value as a value in map.
            HashMap<String, Object> moCodeToColumnMap = new HashMap<String, Object>();
            for (int j = 0; j < Utils.SDC_COLUMNS.length; j++) {
                String columnName = Utils.SDC_COLUMNS[j];
                Object msLKUColumnCode = ((DatabaseRecord) result.get(i))
                        .getValues(columnName);
                moCodeToColumnMap.put(columnName, msLKUColumnCode);
            }
            udfList.add(moCodeToColumnMap);
        }
        return udfList;

    }

    /**
     * Deletes each attribute named as a value under the "Custom Attributes" category metadata.
     * Errors are logged and not thrown.
     */
    private static void cleanUDFfromEntityXml(EntityUtil entityUtil,
            oracle.iam.configservice.api.Constants.Entity entity) {
        try {
            EntityMetadata entityMetadata = Platform.getService(
                    EntityManager.class).getEntityMetadata(entity.getValue());
            Map<String, String> catAttrs = entityMetadata
                    .getAttachedMetadata(oracle.iam.configservice.api.Constants.Categories.CATEGORIES
                            .getCategoryName()
                            + "."
                            + "Custom Attributes");
            if (catAttrs != null) {
                for (String categoryKey : catAttrs.keySet()) {
                    String categoryName = catAttrs.get(categoryKey);
                    entityUtil.deleteAttribute(entity, categoryName);
                }
            }
        } catch (Exception e) {
            __.LOGGER.log(Level.SEVERE, EXCEPTION_WHILE_UPDATING_MDS,
                    new Object[] { e.getMessage() });
        }
    }

    /**
     * Only the two config exceptions are caught. A runtime exception from building the definitions
     * reaches the transaction callback.
     */
    private static void addUDFtoEntityXML(EntityUtil entityUtil,
            List<HashMap<String, Object>> list, oracle.iam.configservice.api.Constants.Entity entity) {
        try {
            List<AttributeDefinition> listAttributeDef = getAttributeDefinitionList(list);
            entityUtil.addAttribute(entity, listAttributeDef);
        } catch (oracle.iam.configservice.exception.NoSuchEntityException e) {
            __.LOGGER.log(Level.SEVERE, EXCEPTION_WHILE_UPDATING_MDS,
                    new Object[] { e.getMessage() });
        } catch (ConfigManagerException e) {
            __.LOGGER.log(Level.SEVERE, EXCEPTION_WHILE_UPDATING_MDS,
                    new Object[] { e.getMessage() });
        }
    }

    private static List<AttributeDefinition> getAttributeDefinitionList(
            List<HashMap<String, Object>> dbListOfUdf) {
        List<AttributeDefinition> attributeDefinationList = new ArrayList<AttributeDefinition>(
                dbListOfUdf.size());
        for (int i = 0; i < dbListOfUdf.size(); i++) {
            HashMap<String, Object> m_attrDetails = dbListOfUdf.get(i);
            String attrName = m_attrDetails.get(SdcTableColumns.ATTRIBUTE_NAME
                    .getValue()) == null ? null : String
                    .valueOf(m_attrDetails.get(SdcTableColumns.ATTRIBUTE_NAME
                            .getValue()));
            String backendName = m_attrDetails.get(SdcTableColumns.ATTRIBUTE_BACKEND_NAME
                    .getValue()) == null ? null : String
                    .valueOf(m_attrDetails.get(SdcTableColumns.ATTRIBUTE_BACKEND_NAME
                            .getValue()));
            String category = "Custom Attributes";
            String backendType = m_attrDetails.get(SdcTableColumns.ATTRIBUTE_BACKEND_TYPE
                    .getValue()) == null ? null : String
                    .valueOf(m_attrDetails.get(SdcTableColumns.ATTRIBUTE_BACKEND_TYPE
                            .getValue()));
            // getDisplayType receives the raw SDC_VARIANT_TYPE, before Boolean is rewritten to
            // String below. Swapping these steps would change the display type that Boolean
            // columns get.
            String displayType = m_attrDetails.get(SdcTableColumns.ATTRIBUTE_FIELD_TYPE
                    .getValue()) == null ? null : String
                    .valueOf(getDisplayType(backendType, m_attrDetails.get(
                            SdcTableColumns.ATTRIBUTE_FIELD_TYPE.getValue())
                            .toString()));
            if (backendType.equalsIgnoreCase("Boolean"))
                backendType = "String";

            // This is captured after the Boolean rewrite but before getBackendType runs. Only its
            // nullness is used later; setType gets the mapped backendType.
            String frontEndType = backendType;
            String encryption = m_attrDetails.get(SdcTableColumns.ATTRIBUTE_ENCRYPTION
                    .getValue()) == null ? null : String
                    .valueOf(getEncryptionType(m_attrDetails.get(
                            SdcTableColumns.ATTRIBUTE_ENCRYPTION.getValue())
                            .toString()));
            String maxSize = m_attrDetails.get(SdcTableColumns.ATTRIBUTE_SIZE
                    .getValue()) == null ? null : String
                    .valueOf(m_attrDetails.get(SdcTableColumns.ATTRIBUTE_SIZE
                            .getValue()));

            // For Date and Number types, the fixed sizes 1 and 10 replace the SDC_SQL_LENGTH
            // value.
            backendType = getBackendType(backendType);
            if (backendType.equalsIgnoreCase("Date"))
                maxSize = "1";
            else if (backendType.equalsIgnoreCase("Number"))
                maxSize = "10";

            boolean systemControlled = false;
            boolean searchable = true;
            boolean bulkUpdatable = false;
            String defaultValue = m_attrDetails
                    .get(SdcTableColumns.ATTRIBUTE_DEFAULT_VALUE.getValue()) == null ? null
                    : String.valueOf(m_attrDetails
                            .get(SdcTableColumns.ATTRIBUTE_DEFAULT_VALUE
                                    .getValue()));
            boolean multilingual = false;

            // SDC_KEY must be non-null, because toString() is called on it. The properties are
            // looked up once per row.
            HashMap<String, Object> udfPropertiesMap = getListOfLookupUdfPropertiesForEntity(m_attrDetails.get(
                    SdcTableColumns.ATTRIBUTE_KEY.getValue()).toString());
            String lookupQuery = null;
            String lookupQueryDisplayColumn = null;
            String lookupQuerySaveColumn = null;
            String lovCode = null;
            String visible = null;
            String required = null;
            // if udfPropertiesMap is not empty, populate the lookup query or
            // lookup code & other details to attribute definition value object.
            if (udfPropertiesMap != null && udfPropertiesMap.size() > 0) {
                // The lookup-query path needs both "Lookup Query" and "Lookup Column Name".
                // Otherwise only "Lookup Code" is used. Query and column names are upper-cased.
                if (udfPropertiesMap.containsKey(SdpPropertyDetail.LOOKUP_QUERY
                        .getValue())
                        && udfPropertiesMap
                                .containsKey(SdpPropertyDetail.LOOKUP_COLUMN_NAME
                                        .getValue())) {
                    lookupQuery = udfPropertiesMap.get(SdpPropertyDetail.LOOKUP_QUERY
                            .getValue()) == null ? null : String
                            .valueOf(udfPropertiesMap.get(SdpPropertyDetail.LOOKUP_QUERY
                                    .getValue())).toUpperCase();
                    lookupQueryDisplayColumn = udfPropertiesMap.get(SdpPropertyDetail.LOOKUP_COLUMN_NAME
                            .getValue()) == null ? null : String
                            .valueOf(udfPropertiesMap.get(SdpPropertyDetail.LOOKUP_COLUMN_NAME
                                    .getValue())).toUpperCase();
                    lookupQuerySaveColumn = udfPropertiesMap.get(SdpPropertyDetail.COLUMN_NAMES
                            .getValue()) == null ? null : String
                            .valueOf(udfPropertiesMap.get(SdpPropertyDetail.COLUMN_NAMES
                                    .getValue())).toUpperCase();
                    // If Column names contains more than 1 , then savecolumns
                    // will be lookup value column name ( display column => save
                    // column )
                    if ((lookupQuerySaveColumn != null)
                            && lookupQuerySaveColumn.indexOf(",") != -1) {
                        // For example, Column Names "CODE,DECODE" with Lookup Column Name "DECODE"
                        // saves "DECODE".
                        lookupQuerySaveColumn = lookupQueryDisplayColumn;
                    }
                } else {
                    if (udfPropertiesMap.get(SdpPropertyDetail.LOOKUP_CODE
                            .getValue()) != null)
                        lovCode = udfPropertiesMap.get(SdpPropertyDetail.LOOKUP_CODE
                                .getValue()) == null ? null : String
                                .valueOf(udfPropertiesMap.get(SdpPropertyDetail.LOOKUP_CODE
                                        .getValue()));
                }
                // A missing property defaults to visible "true" and required "false".
                // Boolean.valueOf later treats any text other than "true" (in any case) as false.
                visible = udfPropertiesMap
                        .get(SdpPropertyDetail.ATTRIBUTE_VISBLE.getValue()) == null ? "true"
                        : String.valueOf(udfPropertiesMap
                                .get(SdpPropertyDetail.ATTRIBUTE_VISBLE
                                        .getValue()));
                required = udfPropertiesMap
                        .get(SdpPropertyDetail.ATTRIBUTE_REQUIRED.getValue()) == null ? "false"
                        : String.valueOf(udfPropertiesMap
                                .get(SdpPropertyDetail.ATTRIBUTE_REQUIRED
                                        .getValue()));

            } else {
                visible = "true";
                required = "false";
            }

            AttributeDefinition ad = new AttributeDefinition(attrName);
            ad.setBackendName(backendName);
            ad.setCategory(category);
            if (backendType != null)
                ad.setBackendType(backendType.toLowerCase());
            if (frontEndType != null)
                ad.setType(backendType.toLowerCase());
            ad.setDisplayType(displayType);
            // getEncryptionType maps only "0" and "1". Any other SDC_ENCRYPTED value gives null,
            // valueOf then throws, and the whole transaction rolls back.
            oracle.iam.configservice.api.Constants.Encryption enc = oracle.iam.configservice.api.Constants.Encryption
                    .valueOf(encryption);
            if (lookupQuery != null && lookupQueryDisplayColumn != null) {
                try {
                    // The query is stored URL-encoded in UTF-8. For example, "SELECT A FROM T"
                    // becomes "SELECT+A+FROM+T".
                    ad.setLookupQuery(java.net.URLEncoder.encode(lookupQuery,
                            UTF_8));
                } catch (UnsupportedEncodingException lm_uee) {
                    // ignored: the lookup query stays unset
                }
                ad.setLookupQueryDisplayColumn(lookupQueryDisplayColumn);
                ad.setLookupQuerySaveColumn(lookupQuerySaveColumn);
            } else {
                if (lovCode != null)
                    ad.setLookupCode(lovCode);
            }
            ad.setRequired(Boolean.valueOf(required));
            ad.setEncryption(enc);
            ad.setVisible(Boolean.valueOf(visible));
            // SDC_SQL_LENGTH has to be integer text here, unless the Date or Number override above
            // has replaced it.
            ad.setMaxSize(maxSize == null ? null : Integer.valueOf(maxSize));
            ad.setSystemControlled(systemControlled);
            ad.setUserSearchable(searchable);
            ad.setBulkUpdatable(bulkUpdatable);
            ad.setDefaultValue(defaultValue);
            ad.setMLS(multilingual);

            // For checkboxes, the default set above is replaced by "1" or "0". "true" in any case
            // becomes "1"; anything else, including null, becomes "0".
            if (displayType.equalsIgnoreCase("CHECKBOX")) {
                defaultValue = Boolean.valueOf(defaultValue) ? "1" : "0";
                ad.setDefaultValue(defaultValue);
            }
            ad.setCustomAttribute(true);
            attributeDefinationList.add(ad);

        }
        return attributeDefinationList;
    }

    /**
     * "0" maps to CLEAR and "1" to ENCRYPT; any other value, including null, gives null.
     */
    private static String getEncryptionType(String encryptionvalue) {
        if ("0".equals(encryptionvalue)) {
            return "CLEAR";
        }
        if ("1".equals(encryptionvalue)) {
            return "ENCRYPT";
        }
        return null;
    }

}
