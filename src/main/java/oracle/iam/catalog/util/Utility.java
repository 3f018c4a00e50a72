/*
 * Static helpers for a catalog of requestable items. They turn catalog search criteria into SQL
 * text fragments and bind-value lists, build Catalog objects from JDBC rows, and enrich those
 * objects with user and role details fetched from identity services. They also recompute an item's
 * tag string from user-defined tags, base-entity tags and searchable metadata, and wrap platform
 * services for authorization, the current user, a scheduler job parameter, risk defaults and a
 * cached MDS bean document. getSqlQueryPart walks a SearchCriteria tree. Each leaf is resolved
 * against metadata definitions and handed to a DataType, which receives the shared bind-value
 * list. No fields are kept: shared state lives only in the platform cache and in the maps, lists
 * and buffers that callers pass in and read back.
 */
package oracle.iam.catalog.util;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.catalog.api.MetaDataDefinitionManager;
import oracle.iam.catalog.api.OimCatalogOiaIntegration;
import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.catalog.harvest.api.Catalogable;
import oracle.iam.catalog.harvest.factory.CatalogableFactory;
import oracle.iam.catalog.repository.DBRepository;
import oracle.iam.catalog.resources.LRB;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.catalog.vo.CatalogSearchCriteria;
import oracle.iam.catalog.vo.DataType;
import oracle.iam.catalog.vo.MetaData;
import oracle.iam.catalog.vo.MetaDataDefinition;
import oracle.iam.identity.exception.RoleSearchException;
import oracle.iam.identity.exception.UserSearchException;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.internal.api.RoleManagerInternal;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AuthorizationResult;
import oracle.iam.platform.authopss.api.AuthorizationService;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.utils.cache.Cache;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.scheduler.api.SchedulerService;
import oracle.iam.scheduler.exception.IncorrectScheduleTaskDefinationException;
import oracle.iam.scheduler.exception.LastModifyDateNotSetException;
import oracle.iam.scheduler.exception.ParameterValueTypeNotSupportedException;
import oracle.iam.scheduler.exception.RequiredParameterNotSetException;
import oracle.iam.scheduler.exception.SchedulerAccessDeniedException;
import oracle.iam.scheduler.exception.SchedulerException;
import oracle.iam.scheduler.vo.JobDetails;
import oracle.iam.scheduler.vo.JobParameter;
import oracle.iam.scheduler.vo.ScheduledTask;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MOReference;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.SessionOptions;
import oracle.mds.query.Condition;
import oracle.mds.query.ConditionFactory;
import oracle.mds.query.DocumentQuery;
import oracle.mds.query.DocumentResult;
import oracle.mds.query.ElementCondition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.QueryFactory;
import oracle.mds.query.QueryItem;

import org.w3c.dom.Document;

public class Utility {

    /**
     * Walks the criteria tree depth first, left branch before the leaf check and right branch
     * after it. Each leaf whose second argument is a String stores one entry in queryMap, keyed by
     * its Argument. A later leaf with the same Argument replaces an earlier one, because
     * HashMap.put overwrites.
     */
    public static void getSqlPredicatesFromSearchCriteria(CatalogSearchCriteria searchCriteria,
                                                           HashMap<CatalogSearchCriteria.Argument, String> queryMap) {
        Object leftOperand = searchCriteria.getFirstArgument();
        Object rightOperand = searchCriteria.getSecondArgument();
        if (leftOperand instanceof CatalogSearchCriteria)
            getSqlPredicatesFromSearchCriteria((CatalogSearchCriteria)leftOperand, queryMap);
        if (rightOperand instanceof String) {

            // The first argument of a String leaf is cast to Argument, so a leaf must carry an
            // Argument on its left side. A leaf with any other Argument adds nothing.
            if ((oracle.iam.catalog.vo.CatalogSearchCriteria.Argument)leftOperand == oracle.iam.catalog.vo.CatalogSearchCriteria.Argument.TAG) {

                String tagQuery = rightOperand.toString();
                queryMap.put(CatalogSearchCriteria.Argument.TAG, tagQuery);

            } else if ((oracle.iam.catalog.vo.CatalogSearchCriteria.Argument)leftOperand == oracle.iam.catalog.vo.CatalogSearchCriteria.Argument.CATEGORY) {

                queryMap.put(CatalogSearchCriteria.Argument.CATEGORY, rightOperand.toString());

            } else if ((oracle.iam.catalog.vo.CatalogSearchCriteria.Argument)leftOperand == oracle.iam.catalog.vo.CatalogSearchCriteria.Argument.TYPE) {

                // TYPE is stored as a finished predicate rather than a raw value, e.g. "Role"
                // becomes ENTITY_TYPE IN('Role').
                String categoryQuery = "ENTITY_TYPE IN('" + rightOperand + "')";
                queryMap.put(CatalogSearchCriteria.Argument.TYPE, categoryQuery);

            }

        }
        if (rightOperand instanceof oracle.iam.catalog.vo.CatalogSearchCriteria)
            getSqlPredicatesFromSearchCriteria((CatalogSearchCriteria)rightOperand, queryMap); 
    }

    /**
     * Appends the TAG text, then ",'" and the CATEGORY text, to the caller's prefix, then a fixed
     * filter on deleted and requestable rows. With TAG "abc" and CATEGORY "Role", the tail is
     * abc,'Role')>0 AND IS_DELETED =0 AND IS_REQUESTABLE = 1. The suffix begins with a quote and a
     * closing parenthesis, so valid SQL needs the prefix and tag text to leave an open call with
     * an open quoted literal.
     */
    public static String formSearchSqlFromQueryPredicates(String queryPrefix, HashMap<CatalogSearchCriteria.Argument, String> queryMap) {
        StringBuffer query = new StringBuffer(queryPrefix);

        if (queryMap.containsKey(CatalogSearchCriteria.Argument.TAG)) {
            query.append(queryMap.get(CatalogSearchCriteria.Argument.TAG));
            query.append(",'");
        }
        if (queryMap.containsKey(CatalogSearchCriteria.Argument.CATEGORY)) {
            query.append(queryMap.get(CatalogSearchCriteria.Argument.CATEGORY));
        }

        query.append("')>0 AND IS_DELETED =0 AND IS_REQUESTABLE = 1");
        return query.toString();
    }

    /**
     * Metadata definitions are fetched once per call and reused for every row, even when resultSet
     * is null, in which case an empty list is returned. The id map holds the same Catalog objects
     * as the returned list, so whatever the hierarchy step sets on them is visible through the
     * list. If two rows share an id, the list keeps both but the map keeps only the last.
     */
    public static List<Catalog> getCatalogVoFromResultSet(ResultSet resultSet) throws CatalogException {

        List<Catalog> catalogs = new ArrayList<Catalog>();
        MetaDataDefinitionManager dataDefinitionManager = Platform.getService(MetaDataDefinitionManager.class);
        List<MetaDataDefinition> dataDefinitions = dataDefinitionManager.getMetadataForCatalogItem();
        if (resultSet != null) {
            try {
                Map<Long, Catalog> catalogMap = new HashMap<Long, Catalog>();
                while (resultSet.next()) {

                    Catalog catalog = buildCatalogfromResultSet(resultSet, dataDefinitions);
                    catalogs.add(catalog);
                    Long catalogid = catalog.getId();
                    catalogMap.put(catalogid, catalog);
                }
                DBRepository dbRepository = new DBRepository();
                // The hierarchy step runs only after all rows have been read, so it sees the whole
                // batch at once.
                dbRepository.populateTheHierarchicalDataForCatalog(catalogMap);

            } catch (SQLException e) {
                // A SQLException ends the loop and skips the hierarchy step. It is not rethrown,
                // so the caller receives only the catalogs built before the failure.
                __.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            }

        }
        return catalogs;
    }

    /**
     * Reads one row by fixed column names; the caller must have advanced the cursor with next().
     * Each non-null approver, certifier or fulfillment column triggers its own identity-service
     * search. A row can therefore cost up to six extra lookups, and any lookup failure surfaces as
     * a CatalogException.
     */
    private static Catalog buildCatalogfromResultSet(ResultSet resultSet, List<MetaDataDefinition> dataDefinitions) throws SQLException, CatalogException {
        Catalog catalog = new Catalog();

        catalog.setId(resultSet.getLong("CATALOG_ID"));
        catalog.setEntityName(resultSet.getString("ENTITY_NAME"));
        catalog.setCategoryName(resultSet.getString("CATEGORY"));
        // Any value other than 1 gives false. This includes SQL NULL, which JDBC getInt returns as
        // 0.
        catalog.setDeleted(resultSet.getInt("IS_DELETED") == 1 ? true : false);
        catalog.setEntityDescription(resultSet.getString("ENTITY_DESCRIPTION"));
        catalog.setEntityDisplayName(resultSet.getString("ENTITY_DISPLAY_NAME"));
        String entitykey = resultSet.getString("ENTITY_KEY");
        catalog.setEntityKey(entitykey);
        // An unrecognised or null ENTITY_TYPE yields a null OIMType, and it is stored as is.
        OIMType entityType = getEntityType(resultSet.getString("ENTITY_TYPE"));
        catalog.setEntityType(entityType);
        catalog.setParentEntityKey(resultSet.getString("PARENT_ENTITY_KEY"));
        catalog.setParentEntityType(getEntityType(resultSet.getString("PARENT_ENTITY_TYPE")));
        catalog.setRequestable(resultSet.getInt("IS_REQUESTABLE") == 1 ? true : false);
        catalog.setTags(resultSet.getString("TAGS"));
        catalog.setUserDefinedTags(resultSet.getString("USER_DEFINED_TAGS"));
        catalog.setAuditObjectives(resultSet.getString("AUDIT_OBJECTIVE"));
        catalog.setUpdateDate(resultSet.getTimestamp("CATALOG_UPDATE"));
        catalog.setAuditable(resultSet.getInt("IS_AUDITABLE") == 1 ? true : false);

        //Approver User details
        catalog.setApproverUser(resultSet.getString("APPROVER_USER"));
        if (resultSet.getString("APPROVER_USER") != null) {
            // The raw user key is kept on the catalog even when the search finds nobody; the
            // display fields are then left unset.
            fetchUserInformation(resultSet.getString("APPROVER_USER"), catalog, "APPROVER_USER");
        }

        //Approver Role Details
        catalog.setApproverRole(resultSet.getString("APPROVER_ROLE"));
        if (resultSet.getString("APPROVER_ROLE") != null) {
            catalog.setApproverRoleDisplayName(getRoleDisplaName(resultSet.getString("APPROVER_ROLE")));
        }

        //Certification Role Details
        catalog.setCertifierRole(resultSet.getString("CERTIFIER_ROLE"));
        if (resultSet.getString("CERTIFIER_ROLE") != null) {
            catalog.setCertifierRoleDisplayName(getRoleDisplaName(resultSet.getString("CERTIFIER_ROLE")));
        }

        //Certification User details
        catalog.setCertifierUser(resultSet.getString("CERTIFIER_USER"));
        if (resultSet.getString("CERTIFIER_USER") != null) {
            fetchUserInformation(resultSet.getString("CERTIFIER_USER"), catalog, "CERTIFIER_USER");
        }

        //Fulfillment Role Details
        catalog.setFulFillMentRole(resultSet.getString("FULFILLMENT_ROLE"));
        if (resultSet.getString("FULFILLMENT_ROLE") != null) {
            catalog.setFulFillmentRoleDisplayName(getRoleDisplaName(resultSet.getString("FULFILLMENT_ROLE")));
        }

        //Fulfillment User Details
        catalog.setFulFillMentUser(resultSet.getString("FULFILLMENT_USER"));
        if (resultSet.getString("FULFILLMENT_USER") != null) {
            // This label must match the spelling tested in setUserInfoInCatalog exactly, or the
            // fulfillment user fields are silently skipped.
            fetchUserInformation(resultSet.getString("FULFILLMENT_USER"), catalog, "FULLFILMENT_USER");
        }
        catalog.setCertifiable(resultSet.getInt("CERTIFIABLE") == 1 ? true : false);
        catalog.setItemRisk(resultSet.getInt("ITEM_RISK"));
        catalog.setRiskUpdateTime(resultSet.getTimestamp("RISK_UPDATE_DATE"));

        // Passing true restricts the metadata to definitions flagged as user-defined.
        catalog.setMetadata(getMetaDataColumnsPopulatedAsMetaDataIfAny(resultSet, dataDefinitions, true));
        return catalog;
    }

    /**
     * Searches roles by key, requesting only the display name. When nothing matches it returns an
     * empty string, and when several roles match it uses the first. A RoleSearchException is
     * rethrown wrapped in a CatalogException.
     */
    private static String getRoleDisplaName(String roleId) throws CatalogException {
        SearchCriteria searchCriteria = new SearchCriteria(RoleManagerConstants.ROLE_KEY, roleId, SearchCriteria.Operator.EQUAL);
        Set<String> searchAttrs = new HashSet<String>();
        searchAttrs.add(RoleManagerConstants.ROLE_DISPLAY_NAME);
        RoleManagerInternal internal = Platform.getService(RoleManagerInternal.class);
        try {
            List<Role> roles = internal.search(searchCriteria, searchAttrs, null);
            if (roles.size() <= 0)
                return "";
            return roles.get(0).getDisplayName();
        } catch (RoleSearchException e) {
            throw new CatalogException(e);
        }
    }

    /**
     * Searches users by key for login, first and last name, display name and email. The first
     * match is copied into the catalog fields chosen by userType. No match leaves the catalog
     * unchanged, and both search and access-denied failures are rethrown wrapped in
     * CatalogException.
     */
    private static void fetchUserInformation(String userId, Catalog catalog, String userType) throws CatalogException {
        SearchCriteria searchCriteria = new SearchCriteria(UserManagerConstants.AttributeName.USER_KEY.getId(), userId, SearchCriteria.Operator.EQUAL);
        Set<String> searchAttrs = new HashSet<String>();
        searchAttrs.add(UserManagerConstants.AttributeName.USER_LOGIN.getId());
        searchAttrs.add(UserManagerConstants.AttributeName.FIRSTNAME.getId());
        searchAttrs.add(UserManagerConstants.AttributeName.LASTNAME.getId());
        searchAttrs.add(UserManagerConstants.AttributeName.DISPLAYNAME.getId());
        searchAttrs.add(UserManagerConstants.AttributeName.EMAIL.getId());

        UserManagerInternal internal = Platform.getService(UserManagerInternal.class);
        try {
            List<User> users = internal.search(searchCriteria, searchAttrs, null);
            if (users.size() > 0) {
                setUserInfoInCatalog(users.get(0), catalog, userType);
            }
        } catch (UserSearchException e) {
            throw new CatalogException(e);
        } catch (AccessDeniedException e) {
            throw new CatalogException(e);
        }
    }

    /**
     * userType selects one of three groups of five setters. A label that matches none of the three
     * string literals changes nothing.
     */
    private static void setUserInfoInCatalog(User user, Catalog catalog, String userType) {
        if ("APPROVER_USER".equals(userType)) {
            catalog.setApproverUserDisplayName(user.getDisplayName());
            catalog.setApproverUserFirstName(user.getFirstName());
            catalog.setApproverUserEmail(user.getEmail());
            catalog.setApproverUserLastName(user.getLastName());
            catalog.setApproverUserLogin(user.getLogin());
        } else if ("CERTIFIER_USER".equals(userType)) {
            catalog.setCertifierUserDisplayName(user.getDisplayName());
            catalog.setCertifierUserFirstName(user.getFirstName());
            catalog.setCertifierUserEmail(user.getEmail());
            catalog.setCertifierUserLastName(user.getLastName());
            catalog.setCertifierUserLogin(user.getLogin());
        } else if ("FULLFILMENT_USER".equals(userType)) {
            catalog.setFulFillMentUserDisplayName(user.getDisplayName());
            catalog.setFulFillMentUserFirstName(user.getFirstName());
            catalog.setFulFillMentUserEmail(user.getEmail());
            catalog.setFulFillMentUserLastName(user.getLastName());
            catalog.setFulFillMentUserLogin(user.getLogin());
        }
    }

    /**
     * Produces one MetaData per definition, in definition order, with its value read from the
     * column the definition names. With onlyUDF true, definitions that are not user-defined are
     * skipped. A column missing from the result set makes getString throw SQLException, which
     * propagates.
     */
    public static List<MetaData> getMetaDataColumnsPopulatedAsMetaDataIfAny(ResultSet resultSet, List<MetaDataDefinition> dataDefinitions, boolean onlyUDF) throws SQLException {
        List<MetaData> metaDatas = new ArrayList<MetaData>();
        for (MetaDataDefinition metaDataDefinition : dataDefinitions) {
            if (onlyUDF) {
                if (metaDataDefinition.isUdf()) {
                    MetaData metaData = new MetaData();
                    metaData.setMetaDataDefinition(metaDataDefinition);
                    metaData.setValue(resultSet.getString(metaDataDefinition.getDbColumnName()));
                    metaDatas.add(metaData);
                }
            } else {
                MetaData metaData = new MetaData();
                metaData.setMetaDataDefinition(metaDataDefinition);
                metaData.setValue(resultSet.getString(metaDataDefinition.getDbColumnName()));
                metaDatas.add(metaData);
            }

        }

        return metaDatas;
    }

    /**
     * Compares case-insensitively against three fixed names. Any other text, including null,
     * returns null, because equalsIgnoreCase(null) is false.
     */
    public static OIMType getEntityType(String entityType) {
        if ("Role".equalsIgnoreCase(entityType)) {
            return OIMType.Role;


        } else if ("ApplicationInstance".equalsIgnoreCase(entityType)) {
            return OIMType.ApplicationInstance;


        } else if ("Entitlement".equalsIgnoreCase(entityType)) {
            return OIMType.Entitlement;

        }
        return null;
    }


    /**
     * Returns a raw two-element list: a SET fragment, then its bind values in the same order.
     * Metadata with null values is skipped entirely, so placeholders and values stay aligned. For
     * A=x, B=null and C=y, it returns ", A = ? , C = ? " with [x, y]. Every assignment starts with
     * ", ", so the fragment fits only after an existing assignment. Null metadata gives "" and an
     * empty list.
     */
    public static List getUpdateSQLForMetaData(Catalog catalogItem) {
        StringBuffer buffer = new StringBuffer();
        List queryAndValues = new ArrayList();

        List<String> metadataValues = new ArrayList<String>();
        List<MetaData> metaDatas = catalogItem.getMetadata();
        if (metaDatas != null) {
            for (MetaData metaData : metaDatas) {
                if (metaData.getValue() != null) {
                    MetaDataDefinition metaDataDefinition = metaData.getMetaDataDefinition();
                    buffer.append(", ");
                    buffer.append(metaDataDefinition.getDbColumnName());
                    buffer.append(" = ? ");
                    metadataValues.add(metaData.getValue());
                }
            }
        }
        // first element: the SET fragment, second element: the bind values in order
        queryAndValues.add(buffer.toString());
        queryAndValues.add(metadataValues);

        return queryAndValues;
    }

    /**
     * Builds the tag string in a fixed order: user-defined tags, then the base entity's automatic
     * tags, then searchable metadata values if the repository enables that. The result is trimmed.
     * For example, "gold", "hr finance" and "nyc" give "gold hr finance nyc". A null entity key or
     * type makes getTagsColumnFromBaseEntity throw CatalogException.
     */
    public static String reCalculateTags(Catalog catalogItem) throws CatalogException {
        StringBuffer buffer = new StringBuffer();

        String udfTags = null;
        if (catalogItem.getUserDefinedTags() != null) {
            udfTags = catalogItem.getUserDefinedTags();
            buffer.append(udfTags + " ");
        }
        __.LOGGER.log(Level.INFO, udfTags);

        String baseTags = getTagsColumnFromBaseEntity(catalogItem.getEntityKey(), catalogItem.getEntityType());
        __.LOGGER.log(Level.INFO, baseTags);
        buffer.append(baseTags + " ");
        DBRepository dbRepository = new DBRepository();
        // Searchable metadata values contribute to tags only when the repository reports that they
        // belong in tags; otherwise only the first two sources count.
        if (dbRepository.isSearchableUdfPartOfTags()) {
            String catalogtags = getTagsFromCatalogItem(catalogItem);
            __.LOGGER.log(Level.INFO, catalogtags);
            if (!catalogtags.equals(""))
                buffer.append(catalogtags);
        }
        return buffer.toString().trim();

    }

    /**
     * Chooses the Catalogable implementation by entity type, asks it for the automatic tags of the
     * key, and joins them with single spaces. Both arguments are required; a null in either raises
     * CatalogException instead of a lookup.
     */
    private static String getTagsColumnFromBaseEntity(String entityKey, OIMType entityType) throws CatalogException {
        if (entityType != null && entityKey != null) {
            Catalogable catalogable = CatalogableFactory.getInstance().getCatalogableEntities(entityType);
            return getStringFromListSeparetdByDelimiter(catalogable.getAutoTag(entityKey), " ");
        } else {
            throw new CatalogException(LRB.DEFAULT.getString("IAM-7130121"), "IAM-7130121");
        }
    }

    /**
     * Loads the definitions from the repository and collects the column names of the searchable
     * ones in lower case. It then appends the non-null values of the item's metadata whose column
     * matches one of them, ignoring case, each followed by a space, and trims the result. Metadata
     * whose columns are not searchable adds nothing, and null metadata gives "".
     */
    private static String getTagsFromCatalogItem(Catalog catalogItem) throws CatalogException {
        DBRepository dbRepository = new DBRepository();
        List<MetaDataDefinition> dbMetadataDefinition = dbRepository.populateMetadataDefinition(null, true);
        List<String> dbColumnname = new ArrayList<String>();
        for (MetaDataDefinition dataDefinitiondb : dbMetadataDefinition) {
            if(dataDefinitiondb.isSearchable())
            dbColumnname.add(dataDefinitiondb.getDbColumnName().toLowerCase());
        }

        StringBuffer buffer = new StringBuffer();
        List<MetaData> metaDatas = catalogItem.getMetadata();
        if (metaDatas != null && dbMetadataDefinition.size() > 0) {
            for (MetaData metaData : metaDatas) {

                MetaDataDefinition metaDataDefinition = metaData.getMetaDataDefinition();
                if (dbColumnname.contains(metaDataDefinition.getDbColumnName().toLowerCase())) {

                    if (metaData.getValue() != null) {
                        buffer.append(metaData.getValue());
                        buffer.append(" ");
                    }
                }
            }

        }

        return buffer.toString().trim();
    }

    /**
     * Counts every row read and, when the map is non-null, appends each ENTITY_KEY to the list for
     * its type, creating the list on first use. Rows with an unknown type go under the null key,
     * which HashMap allows. A SQL NULL key becomes 0 through getLong. A SQLException stops
     * reading, and the count so far is returned.
     */
    public static int groupByEntityTypeAndKey(ResultSet resultSet, Map<OIMType, List<Long>> groupByEntityMap) {
        int count = 0;
        if (resultSet != null) {
            try {
                while (resultSet.next()) {
                    count++;
                    Long entitykey = resultSet.getLong("ENTITY_KEY");
                    OIMType entityType = getEntityType(resultSet.getString("ENTITY_TYPE"));
                    if (groupByEntityMap != null) {
                        if (groupByEntityMap.containsKey(entityType)) {

                            List<Long> entityList = groupByEntityMap.get(entityType);
                            entityList.add(entitykey);
                        } else {
                            List<Long> entityList = new ArrayList<Long>();
                            entityList.add(entitykey);
                            groupByEntityMap.put(entityType, entityList);
                        }
                    }
                }
            } catch (SQLException e) {
                __.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            }
        }

        return count;
    }

    /**
     * Joins the keys with commas and removes the trailing one, so [3, 7] becomes "3,7". The list
     * must be non-empty: an empty buffer gives an end index of -1, and substring then throws
     * StringIndexOutOfBoundsException.
     */
    public static String getInClauseListCommaSeparated(List<Long> keys) {
        StringBuffer buffer = new StringBuffer();
        for (Long key : keys) {
            buffer.append(key + ",");
        }
        return buffer.toString().substring(0, buffer.toString().length() - 1);
    }

    /**
     * Wraps each name in single quotes and joins them with commas; {a, b} gives 'a','b', in the
     * set's iteration order. Like the numeric variant, an empty set makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public static String getInClauseFromCommaSeparatedSetOfString(Set<String> names) {

        StringBuffer buffer = new StringBuffer();
        for (String name : names) {
            buffer.append("'" + name + "',");
        }
        return buffer.toString().substring(0, buffer.toString().length() - 1);
    }

    /**
     * Builds the same text as the two-argument overload, then adds a 100-row cap and optional
     * sorting. Oracle applies ROWNUM in the WHERE clause before ORDER BY, so the sort orders at
     * most the first 100 rows that qualified. The sort direction comes from
     * sortCriteria.getValue() and is appended after the field.
     */
    public static String formSearchSqlFromQueryPredicates(String selectEntityKeyAndType, HashMap<CatalogSearchCriteria.Argument, String> queryMap, String sortField, CatalogSearchCriteria.SortCriteria sortCriteria) {
        StringBuffer query = new StringBuffer(selectEntityKeyAndType);

        if (queryMap.containsKey(CatalogSearchCriteria.Argument.TAG)) {
            query.append(queryMap.get(CatalogSearchCriteria.Argument.TAG));
            query.append(",'");
        }
        if (queryMap.containsKey(CatalogSearchCriteria.Argument.CATEGORY)) {
            query.append(queryMap.get(CatalogSearchCriteria.Argument.CATEGORY));
        }

        query.append("')>0 AND IS_DELETED =0 AND IS_REQUESTABLE = 1");

        query.append(" AND ROWNUM <= 100");
        // A null or empty sort field adds no ORDER BY clause.
        if (sortField != null && !sortField.equals("")) {
            query.append(" ORDER BY " + sortField);
        }
        if (sortCriteria != null) {

            query.append(" " + sortCriteria.getValue());
        }
        return query.toString();
    }

    /**
     * Reads through the platform cache under the key CatalogEntities. Only on a miss does it open
     * a read-committed MDS session and query for CatalogableEntities.xml under the catalog feature
     * path whose root is a Spring beans element. It then loads that object's DOM and stores the
     * result in the Catalog cache group. Later calls return the cached Document instance itself.
     */
    public static Document getBeanDefinitionsFromMDS() {

        Cache cache = Cache.getInstance();
        Document beanDefinition = (Document)cache.getFromCache("CatalogEntities");

        if (beanDefinition == null) {
            MDSInstance mdsInstance = Platform.getMDSInstance();
            MDSSession mdsSession =
                    mdsInstance.createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);


            QueryItem tag = new QueryItem("http://www.springframework.org/schema/beans", "beans");
            ElementCondition elem_condition = ConditionFactory.createElementCondition(tag);

            NameCondition filecondition =
                    ConditionFactory.createNameCondition("/metadata/iam-features-catalog", "CatalogableEntities.xml",
                                                         true);

            Condition condition = filecondition.and(elem_condition);
            DocumentQuery docQuery = QueryFactory.createDocumentQuery(mdsInstance, condition);
            Iterator<DocumentResult> results = docQuery.execute();
            // The query result iterator is read only once, so when several documents match, the
            // first result is the one loaded.
            DocumentResult docResult = results.next();

            if (docResult != null) {
                String xmlFile = docResult.getAbsoluteName();
                MOReference mdsObjRef = docResult.getMOName().getMDSReference().getMOReference();
                MetadataObject mdsObj = null;
                try {
                    mdsObj = mdsSession.getMetadataObject(mdsObjRef);
                } catch (Exception e) {
                    // Any failure loading the metadata object becomes an unchecked exception that
                    // names the document path.
                    throw new RuntimeException("Metadata not found for " + xmlFile, e);
                }

                beanDefinition = mdsObj.getDocument();
            }
            // When no document was found, null is stored. Because a null cache hit is treated as a
            // miss, the MDS query then repeats on every call.
            cache.putInCache("CatalogEntities", beanDefinition, "Catalog");
        }


        return beanDefinition;
    }

    /**
     * Asks the authorization service whether the user returned by getLoggedInUser may perform the
     * given action on the catalog-item resource, and returns only the allowed flag.
     */
    public static boolean hasAccess(PolicyConstants.Actions operation) {
        AuthorizationService auth = Platform.getService(AuthorizationService.class);
        AuthorizationResult authorizationResult =        auth.hasAccess(getLoggedInUser(), PolicyConstants.Resources.CATALOG_ITEM,operation);
        return authorizationResult.isAllowed();

    }

    /**
     * Reads the user identity from the request context's user preferences under the user-details
     * key. The authorization checks use this value, while getUserDetails uses getLoggedUser.
     */
    public static String getLoggedInUser() {
        return (String)ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());

        }

    /**
     * Returns the context's OIM user; getUserDetails passes this value to a search on the User
     * Login attribute.
     */
    public static String getLoggedUser() {

        return ContextManager.getOIMUser();

        }

    /**
     * Appends the delimiter after every element. The last character is removed only when the text
     * contains a comma anywhere, and the result is trimmed. For [a, b] with ",", "a,b," becomes
     * "a,b". With " ", trim alone removes the trailing space. An empty list gives "".
     */
    public static String getStringFromListSeparetdByDelimiter(List<String> list, String delimiter) {
        StringBuffer columnName = new StringBuffer();
        for (String string : list) {
            columnName.append(string + delimiter);
        }

        if(columnName.toString().contains(","))
        return columnName.toString().substring(0, columnName.toString().length() - 1).trim();
        return columnName.toString().trim();
    }

    /**
     * Pairs keys and types by index and joins the pairs with OR. For keys [5, 9], types [Role,
     * Entitlement] and prefix c, it gives ( c.ENTITY_KEY =5 AND c.ENTITY_TYPE='Role') OR (…). The
     * type list must be at least as long as the key list, and an empty key list gives "". Keys are
     * inserted unquoted, so they must be numeric text.
     */
    public static String getWhereClauseForEntityTypeAndKey(List<String> entityKey, List<OIMType> entityType, String prefix) {
        StringBuffer querypart = new StringBuffer();
        for (int i = 0; i < entityKey.size(); ++i) {
            if (i > 0)
                querypart.append(" OR ");
            if (prefix != null) {
                querypart.append(" (" + prefix + "." + "ENTITY_KEY" + " =" + entityKey.get(i) + " AND " + prefix + "." +
                "ENTITY_TYPE" + "='" + entityType.get(i).getValue() + "') ");
            } else {
                querypart.append(" (" + "ENTITY_KEY" + " =" + entityKey.get(i) + " AND " + "ENTITY_TYPE" + "='" + entityType.get(i).getValue() + "') ");
            }
        }
        return querypart.toString();

    }

    /**
     * Null and false both map to 0; only Boolean.TRUE gives 1.
     */
    public static int getIntForBoolean(Boolean searchable){
        if(searchable != null && searchable){
            return 1;
            }
        return 0;
        }

    /**
     * Formats the date as MM/dd/yyyy HH:mm:ss in the JVM default time zone. It takes the "Updated
     * Date" parameter object from the catalog synchronization task definition, sets its value, and
     * stores it in the synchronization job's parameters before saving the job. A new
     * SimpleDateFormat is made per call because that class is not thread-safe.
     */
    public static void updateJobWithDate(Date jobStartTime) throws SchedulerException,
                                                                            IncorrectScheduleTaskDefinationException,
                                                                            LastModifyDateNotSetException,
                                                                            RequiredParameterNotSetException,
                                                                            ParameterValueTypeNotSupportedException,
                                                                            SchedulerAccessDeniedException {
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        String jobStartTimeString = sdf1.format(jobStartTime);

        SchedulerService schedulerService = Platform.getService(SchedulerService.class);
        JobDetails jobDetail = schedulerService.getJobDetail("Catalog Synchronization Job");
        Map<String, JobParameter> jobParams = jobDetail.getParams();

        ScheduledTask task = schedulerService.lookupScheduledTask("Catalog Synchronization Task");
        Map<String, JobParameter> taskParams = task.getParameters();
        JobParameter jobParam = taskParams.get("Updated Date");
        jobParam.setValue(jobStartTimeString);
        jobParams.put("Updated Date", jobParam);
        // The cast requires the job's parameter map to be a HashMap at runtime; any other Map type
        // makes the cast throw ClassCastException.
        jobDetail.setParams((HashMap<String, JobParameter>)jobParams);

        schedulerService.updateJob(jobDetail);

    }

    /**
     * Searches for the user whose login equals getLoggedUser(), requesting only usr_key and
     * act_key, so other attributes on the returned User are not loaded. It returns null when
     * nobody matches. Both failure kinds map to the same CatalogException, and the original
     * exception is not attached.
     */
    public static User getUserDetails() throws CatalogException {
        UserManagerInternal usermanagerService = Platform.getService(UserManagerInternal.class);

        Set<String> searchAttrs = new HashSet<String>();
        searchAttrs.add("usr_key");
        searchAttrs.add("act_key");
        String userLogin = getLoggedUser();
        SearchCriteria criteria =
            new SearchCriteria("User Login", userLogin,
                               SearchCriteria.Operator.EQUAL);


        User user = null;
        try {
            List<User> users = usermanagerService.search(criteria, searchAttrs, null);
            if (users.size() > 0) {
                user = users.get(0);
            }
        } catch (UserSearchException e) {
            throw new CatalogException(LRB.DEFAULT.getString("IAM-7130602"), "IAM-7130602");
        } catch (AccessDeniedException e) {
            throw new CatalogException(LRB.DEFAULT.getString("IAM-7130602"), "IAM-7130602");
        }
        return user;
    }

    /**
     * Returns true only when the authorization service allows the admin-search catalog action for
     * the current user on the catalog-item resource.
     */
    public static boolean isLoggedInUserAnAdmin() throws CatalogException {

        AuthorizationService authService = Platform.getService(AuthorizationService.class);
        AuthorizationResult authorizationResult =
            authService.hasAccess(getLoggedInUser(), PolicyConstants.Resources.CATALOG_ITEM,
                                  PolicyConstants.CatalogActions.ADMIN_SEARCH_CATALOG_ITEM);

        return authorizationResult.isAllowed();

    }

    /**
     * Checks one specific entity instance. The OIM type picks the policy resource, and the entity
     * key plus the caller's operation context are passed on to the authorization service.
     */
    public static boolean hasAccess(OperationContext opContext, String entityKey, OIMType entityType) {
        AuthorizationService auth = Platform.getService(AuthorizationService.class);
        AuthorizationResult authorizationResult = auth.hasAccess(getLoggedInUser(), getPolicyConstantsFromOImType(entityType),entityKey,opContext );
        return authorizationResult.isAllowed();

    }

    /**
     * Role and Entitlement map to their own resources; every other value, including null, falls
     * back to the application-instance resource.
     */
    private static PolicyConstants.Resources getPolicyConstantsFromOImType(OIMType entityType) {
        if(entityType == OIMType.Role)
        return PolicyConstants.Resources.ROLE;
        else if(entityType == OIMType.Entitlement)
        return PolicyConstants.Resources.IT_RESOURCE_ENTITLEMENT;
        else
        return PolicyConstants.Resources.APPLICATION_INSTANCE;
        }

    /**
     * Collects searchable metadata values, or the value of the USER_DEFINED_TAGS column, then
     * joins them as user tags, base-entity tags and searchable tags, in that order. A searchable
     * value is taken only while the repository flag is on; the flag is queried once per metadata
     * entry. When entityKey is null, the key and type are fetched from the repository by catalog
     * id, and the list's first and second elements are used.
     */
    public static String reCalculateTags(Long catalogiD, List<MetaData> metadatas, String entityKey,
                                         String entityName, OIMType entityType) throws CatalogException {
        StringBuffer searchableTag = new StringBuffer();
        StringBuffer baseEntity = new StringBuffer();
        StringBuffer udftag = new StringBuffer();
        DBRepository dbRepository = new DBRepository();
        for (MetaData metaData : metadatas) {
            if (dbRepository.isSearchableUdfPartOfTags() && metaData.getMetaDataDefinition().isSearchable()) {
                searchableTag.append(metaData.getValue() + " ");
            } else if (metaData.getMetaDataDefinition().getDbColumnName().equals("USER_DEFINED_TAGS")) {
                udftag.append(metaData.getValue() + " ");
            }
        }
        if (entityKey == null) {
            List keyType = dbRepository.setEntityKeyAndTypeForCatalogid(catalogiD, entityKey, entityType, entityName);
            entityKey = (String) keyType.get(0);
            entityType= (OIMType) keyType.get(1);
        }
        baseEntity.append(getTagsColumnFromBaseEntity(entityKey, entityType));
        return udftag.append(baseEntity.toString()).append(searchableTag.toString()).toString();
    }


    /**
     * Builds the whole predicate for the criteria tree, then adds it to whereClause. " AND " goes
     * in between only when both the existing text and the new text are non-empty, so the first
     * predicate gets no leading AND. Bind values are appended to the shared list in the order
     * their placeholders appear.
     */
    public static void getPredicatesFromSearchCriteriaForFinderAPIInMap(SearchCriteria searchCriteria,
                                                                        StringBuffer whereClause,
                                                                        List<MetaDataDefinition> dataDefinitions,
                                                                    List<HashMap<DataType, Object>> preparedStatementIndexvalues) throws CatalogException {

       String sql = getSqlQueryPart(searchCriteria, dataDefinitions, preparedStatementIndexvalues);
        if(null != whereClause && whereClause.length() >0 && null != sql && sql.length() > 0) {
            whereClause.append(" AND ");
            }
        whereClause.append(sql);


        }

    /**
     * Walks the tree left branch, leaf, right branch, delegating both branches to the non-suffixed
     * method. Each String leaf resolves its column, builds a clause, and joins it with " AND "
     * when text is already present. A blank clause is dropped. An operand that matches no
     * definition raises CatalogException.
     */
    public static void getPredicatesFromSearchCriteriaForFinderAPIInMap_DELETE(SearchCriteria searchCriteria,
                                                                        StringBuffer whereClause,
                                                                        List<MetaDataDefinition> dataDefinitions,
                                                                    List<HashMap<DataType, Object>> preparedStatementIndexvalues) throws CatalogException {
        Object leftOperand = searchCriteria.getFirstArgument();
        Object rightOperand = searchCriteria.getSecondArgument();
        SearchCriteria.Operator operator = searchCriteria.getOperator();

        if (leftOperand instanceof SearchCriteria)
            getPredicatesFromSearchCriteriaForFinderAPIInMap((SearchCriteria)leftOperand, whereClause,
                                                             dataDefinitions, preparedStatementIndexvalues);
        if (rightOperand instanceof String) {
            List typeName = validateLeftOperandValue(leftOperand.toString(), dataDefinitions);
            MetaDataDefinition.Type dataType = (MetaDataDefinition.Type)typeName.get(0);
            leftOperand = typeName.get(1);
            if (dataType != null) {
                if (whereClause.toString().equals("")) {
                    whereClause.append(getWhereClauseForDataType(dataType, leftOperand, rightOperand, operator,
                                                                 preparedStatementIndexvalues));
                } else {
                    String clause =  getWhereClauseForDataType(dataType, leftOperand, rightOperand, operator,
                                                 preparedStatementIndexvalues);
                    if(!clause.trim().equals("")){
                    whereClause.append(" AND ");
                    whereClause.append(clause);
                    }
                }
            }
        }
        if (rightOperand instanceof SearchCriteria)
            getPredicatesFromSearchCriteriaForFinderAPIInMap((SearchCriteria)rightOperand, whereClause,
                                                             dataDefinitions, preparedStatementIndexvalues);


    }

    /**
     * Recursively renders a criteria tree. For AND or OR with two non-empty sides, it gives " (
     * (left) OP (right) ) ". With one non-empty side it gives just "(side)", and with none it
     * gives "". Two sub-criteria joined by any other operator return null. A leaf with a String
     * value is resolved through the definitions and rendered by its DataType. Any other shape
     * returns "".
     */
    public static String getSqlQueryPart(SearchCriteria sc, List<MetaDataDefinition> dataDefinitions,
                                          List<HashMap<DataType, Object>> pstmtIndexvalues) throws CatalogException {
        Object leftArg = sc.getFirstArgument();
        Object rightArg = sc.getSecondArgument();
        StringBuilder sb = new StringBuilder();

            if(leftArg instanceof SearchCriteria && rightArg instanceof SearchCriteria) {
            // Left is rendered before right, so bind values in the shared list follow the textual
            // order of the placeholders.
            String leftVal = getSqlQueryPart((SearchCriteria)leftArg,dataDefinitions,pstmtIndexvalues);
            String rightVal = getSqlQueryPart((SearchCriteria)rightArg,dataDefinitions, pstmtIndexvalues);
            boolean leftValgt0 = null != leftVal && leftVal.length() > 0 ;
            boolean rightValgt0 = null != rightVal && rightVal.length() > 0 ;
            if((sc.getOperator() == SearchCriteria.Operator.AND || sc.getOperator() == SearchCriteria.Operator.OR))
            {
                if(leftValgt0) {
                    if(rightValgt0) {
                        sb.append(" ( "); // add only when both operands have values
                        }

                sb.append("(" + leftVal + ")");
                    }

                //Add operator only when there is left operand with value and right operand with some value
                if(rightValgt0){
                    if(leftValgt0) {
                        // The operator's toString() is written straight into the SQL, so its text
                        // must be valid SQL such as AND or OR.
                        sb.append(" " + sc.getOperator() +
                                  " "); // add only when both operands have values
                };


                sb.append("(" + rightVal + ")");
                        if (leftValgt0){
                            sb.append(" ) ");
                        }

                }
                    ;

                }
                    else {
                    return null;
                }
            } else if(rightArg instanceof String) {
            // Resolves the operand to a [type, column] pair, so a display name such as "Cost
            // Center" is replaced by its database column in the clause.
            List typeName = validateLeftOperandValue(leftArg.toString(), dataDefinitions);
            MetaDataDefinition.Type dataType = (MetaDataDefinition.Type)typeName.get(0);
            Object leftOperand = typeName.get(1);
                if (dataType != null) {
                    sb.append(getWhereClauseForDataType(dataType, leftOperand, rightArg, sc.getOperator(),
                                                        pstmtIndexvalues));
            }
        }
        return sb.toString();
    }


    /**
     * Gets a DataType implementation for the metadata type from TypeFactory and lets it render the
     * clause and add its bind values. If creating the instance fails through reflection, the stack
     * trace is printed and null is returned, not an exception.
     */
    private static String getWhereClauseForDataType(MetaDataDefinition.Type type, Object leftOperand, Object rightOperand,
                                                     SearchCriteria.Operator operator,
                                                     List<HashMap<DataType, Object>> preparedStatementIndexvalues) throws CatalogException {
        try {
            DataType dataType = TypeFactory.getTypeInstance(type);
            return dataType.getWhereClause(leftOperand, rightOperand, operator, preparedStatementIndexvalues);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the first definition whose column or display name equals the operand, ignoring case.
     * The result is [data type, database column], with String used when the definition has no
     * type. No match throws CatalogException carrying the operand text. For example, a definition
     * with display name "Cost Center" and column UDF_1 turns "cost center" into [its type, UDF_1].
     */
    private static List validateLeftOperandValue(String leftOperand,
                                                 List<MetaDataDefinition> dataDefinitions) throws CatalogException {
        List typeName = new ArrayList(2);
        for (MetaDataDefinition dataDefinition : dataDefinitions) {
            if (!leftOperand.equalsIgnoreCase(dataDefinition.getDbColumnName()) &&
                !leftOperand.equalsIgnoreCase(dataDefinition.getDisplayName()))
                continue;
            if (dataDefinition.getDataType() != null) {
                leftOperand = dataDefinition.getDbColumnName();
                typeName.add(dataDefinition.getDataType());
                typeName.add(dataDefinition.getDbColumnName());
            } else {
                typeName.add(MetaDataDefinition.Type.String);
                typeName.add(dataDefinition.getDbColumnName());
            }
            return typeName;
        }
        // no definition matched the operand name
        if (typeName.isEmpty() || typeName.get(0) == null) {
            throw new CatalogException(LRB.DEFAULT.getString("IAM-7130130",new String[]{leftOperand}), "IAM-7130130");
        }
        return typeName;
    }
    
    /**
     * Looks up the catalog OIA integration plugin by its interface and implementation class names
     * and returns the risk value it reports for the type. Any failure, in the lookup or in
     * getRiskValue, is rethrown as a CatalogException carrying the original exception. The message
     * recorded at SEVERE is the cause's message when a cause exists.
     */
    public static int getDefualtRiskLevelFromOIAConfig(OIMType oimType) throws CatalogException {
        OimCatalogOiaIntegration oimCatalogOiaIntegration = null;
        
        try {
            oimCatalogOiaIntegration =
                    (OimCatalogOiaIntegration)PluginFramework.getPluginRegistry().getPluginInstance("oracle.iam.catalog.api.OimCatalogOiaIntegration",
                                                                                                                              "oracle.iam.oimcommon.impl.OimCatalogOiaIntegrationImpl");
            return oimCatalogOiaIntegration.getRiskValue(oimType);
        } catch (Exception e) {
            String message = e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
            __.LOGGER.log(Level.SEVERE, message, e);
            throw new CatalogException(LRB.DEFAULT.getString("IAM-7130226"), e);
        }
    }

    /**
     * Zero gives false and every other value gives true. A null argument throws
     * NullPointerException when it is unboxed.
     */
    public static boolean getBooleanForInt(Integer integer) {
        if(integer == 0)
        return false;
        return true;
        }

    /**
     * Returns a raw four-element list over every definition from the repository. For columns a and
     * b, the elements are [A, B], ", a = ? , b = ? ", ", A, B" and ", ?, ?". Elements three and
     * four align by position for an insert column list and its placeholders. Every part starts
     * with a comma, so each must follow existing columns.
     */
    public static List getMetaDataColumnsAndSql() throws CatalogException {
        DBRepository dbRepository = new DBRepository();
        List<MetaDataDefinition> dbMetadataDefinition = dbRepository.populateMetadataDefinition(null, true);
        List<String> dbColumnname = new ArrayList<String>();
        List metaDataColumnsAndSql= new ArrayList();
        StringBuffer buffer = new StringBuffer();
        StringBuffer coummnNameSql  = new StringBuffer();
        StringBuffer coummnParameterSql = new StringBuffer();

        for (MetaDataDefinition dataDefinitiondb : dbMetadataDefinition) {
            dbColumnname.add(dataDefinitiondb.getDbColumnName().toUpperCase());
            buffer.append(", ");
            buffer.append(dataDefinitiondb.getDbColumnName());
            buffer.append(" = ? ");
            coummnNameSql.append(", "+dataDefinitiondb.getDbColumnName().toUpperCase());
            coummnParameterSql.append(", ?");
        }

        metaDataColumnsAndSql.add(dbColumnname);
        metaDataColumnsAndSql.add(buffer.toString());
        metaDataColumnsAndSql.add(coummnNameSql.toString());
        metaDataColumnsAndSql.add(coummnParameterSql.toString());
        return metaDataColumnsAndSql;
    }

    /**
     * Maps each upper-cased column name to its non-null metadata value. Entries with null values
     * are skipped, a repeated column keeps its last value, and null metadata gives an empty map.
     */
    public static HashMap<String, String> getUdfValueListFromCatalog(Catalog catalogItem) {
        HashMap<String, String> udfValueMap = new HashMap<String, String>();
        List<MetaData> metaDatas = catalogItem.getMetadata();
        if (metaDatas != null) {
            for (MetaData metaData : metaDatas) {
                if (metaData.getValue() != null) {
                    MetaDataDefinition metaDataDefinition = metaData.getMetaDataDefinition();
                    udfValueMap.put(metaDataDefinition.getDbColumnName().toUpperCase(), metaData.getValue());
                }
            }
        }
      return udfValueMap;
    }


}
