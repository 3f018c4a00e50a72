package oracle.iam.identity.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.logging.Level;

import oracle.iam.configservice.api.ConfigManager;
import oracle.iam.configservice.vo.AttributeDefinition;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.api.OrganizationManagerConstants;
import oracle.iam.identity.orgmgmt.internal.api.OrganizationManagerInternal;
import oracle.iam.identity.orgmgmt.utils.OrganizationManagerUtils;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.utils.RoleManagerUtils;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.impl.UserMgrUtil;
import oracle.iam.identity.vo.Identity;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.vo.EntityPublication;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.provider.ldap.CaseInsensitiveKeysMap;
import oracle.iam.platform.entitymgr.spi.entity.SearchBaseDetectable;
import oracle.iam.platform.entitymgr.spi.entity.SearchCriteriaConvertable;
import oracle.iam.platform.entitymgr.vo.EntityMetadata;
import oracle.iam.platform.entitymgr.vo.FieldDefinition;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchRule;
import oracle.iam.platform.utils.Base64;
import oracle.iam.platformservice.api.EntityPublicationService;

import org.opends.sdk.DN;
import org.opends.sdk.Filter;
import org.opends.sdk.LDAPUrl;

public class SearchRuleUtils {
    
	private static String CLASS_NAME = Utils.class.getSimpleName();
    
    public static final boolean ALWAYS_USE_SUBTREE_SCOPE = true;
    
	private static final String STRING = "string";
	private static final String INTEGER = "integer";
	private static final String FLOAT = "float";
	private static final String DATE = "date";
	private static final String BOOLEAN = "boolean";
	
	private static final String LDAP_URL_PREFIX = "ldap://";
    private static final String LDAPS_URL_PREFIX = "ldaps://";
	private static final String SUBTREE_SCOPE = "sub";
    private static final String OBJECT_SCOPE = "obj";
    private static final String ONELEVEL_SCOPE = "one";
    
    /**
     * Combine two search rules. The second 
     * rule is appended to the first one using
     * a logical AND.
     * 
     * @param sr1 A search rule.
     * @param sr2 A search rule.
     * @return A search rule (sr1 AND sr2).
     */
    public static SearchRule combineSearchRules(SearchRule sr1, 
                                                SearchRule sr2)
    {
        // With no second rule, sr1 itself is returned, not a copy.
        if (sr2 == null) {
            return sr1;
        }
        
        // Only the criteria of sr2 are used. Its search base and depth are dropped, and those of
        // sr1 are kept.
        SearchCriteria searchCriteria = new SearchCriteria(sr2.getFirstArgument(), 
                                                           sr2.getSecondArgument(), 
                                                           sr2.getOperator());
        
        return addSearchCriteria(sr1, searchCriteria, 
                                 SearchCriteria.Operator.AND);
    }    
    
    /**
     * Adds search criteria to a search rule.
     * 
     * @param searchRule The rule of which the search criteria are applied to.
     * @param extraSearchCriteria The search criteria to add to the rule.
     * @param ruleOperator The operator to join the search rule and search criteria.
     * (either SearchCriteria.Operator.AND or SearchCriteria.Operator.OR)
     * 
     * @return The search rule with the search criteria added.
     */
    public static SearchRule addSearchCriteria(SearchRule searchRule, 
                                               SearchCriteria extraSearchCriteria, 
                                               SearchCriteria.Operator ruleOperator)
    {
        // A null criteria returns the same rule object. Otherwise a new rule is built with the
        // original criteria as its first branch, and the base and depth are carried over.
        SearchRule result = searchRule;
        
        if (extraSearchCriteria == null) {
            return result;
        }
        
        SearchCriteria searchCriteria = new SearchCriteria(searchRule.getFirstArgument(), 
                                                           searchRule.getSecondArgument(), 
                                                           searchRule.getOperator());
        
        String searchBase = searchRule.getSearchBase();
        SearchRule.SearchDepth searchDepth = searchRule.getSearchDepth();
        
        result = new SearchRule(searchCriteria, 
                                extraSearchCriteria, 
                                ruleOperator, 
                                searchBase, 
                                searchDepth);
        
        return result;
    }
    
    /**
     * Convert all of the column names used in the search rule
     * to the logical attribute names.
     * 
     * @param searchRule The search rule in physical.
     * @param entityType The type of entity resulting from the search.
     * 
     * @return The same search rule but in logical format.
     */
    public static SearchRule convertSearchRulePhyToLog(SearchRule searchRule, 
                                                       String entityType) 
    {
        // A null rule gives null without looking up metadata.
        if (searchRule == null) {
            return null;
        }

        Map<String, String> columnsAndAttributesMap = new HashMap<String, String>();
        EntityManager em = Platform.getService(EntityManager.class);
        EntityMetadata md;
        // If metadata cannot be loaded, the map stays empty and no names are renamed, but dates
        // are still handled by convertSearchRule.
        try {
            md = em.getEntityMetadata(entityType);
            columnsAndAttributesMap = new HashMap(md.getFieldMap());
        }
        catch (Exception e) {
            //Just don't convert the columns to attrs
        }
        
        return convertSearchRule(searchRule, columnsAndAttributesMap, entityType);
    }
    
    /**
     * Convert all of the logical attribute names used in the search rule
     * to the physical column names.
     * 
     * @param searchRule The search rule in logical.
     * @param entityType The type of entity resulting from the search.
     * 
     * @return The same search rule but in physical format.
     */
    public static SearchRule convertSearchRuleLogToPhy(SearchRule searchRule, 
                                                       String entityType) 
    {
        if (searchRule == null) {
            return null;
        }

        Map<String, String> attributesAndColumnsMap = new HashMap<String, String>();
        EntityManager em = Platform.getService(EntityManager.class);
        EntityMetadata md;
        try {
            md = em.getEntityMetadata(entityType);
            attributesAndColumnsMap = new HashMap(md.getAttributeMap());
        }
        catch (Exception e) {
            //Just don't convert the attrs to columns
        }
        
        return convertSearchRule(searchRule, attributesAndColumnsMap, entityType);
    }

    /**
     * Convert attribute names within a search rule in one form to
     * another.
     * 
     * @param searchRule The search rule to convert.
     * @param attrMap A map of attributes.
     * @param entityType The type of entity to search for.
     * 
     * @return The search rule with possibly some of its attributes modified.
     */
    public static SearchRule convertSearchRule(SearchRule searchRule, 
                                               Map<String,String> attrMap, 
                                               String entityType) 
    {
        // Renames attribute names throughout the rule using attrMap, matched without regard to
        // case. Names not in the map are left as they are. For a leaf rule the top node is rebuilt
        // without the conversion only when its name is in the map.
        SearchRule result = searchRule;
        EntityMetadata metaData = RoleManagerUtils.getEntityMetadata(entityType);
        CaseInsensitiveKeysMap<String, String> attrMapCaseInsensitive = 
                                            new CaseInsensitiveKeysMap<String, String>();
        // A map that already ignores case is used as is. Any other map is copied so lookups do not
        // depend on case.
        if (attrMap instanceof CaseInsensitiveKeysMap) {
            attrMapCaseInsensitive = (CaseInsensitiveKeysMap<String, String>)attrMap;
        }
        else {
            attrMapCaseInsensitive.putAll(attrMap);
        }
        Object firstArg = searchRule.getFirstArgument();
        Object secondArg = searchRule.getSecondArgument();
        String searchBase = searchRule.getSearchBase();
        SearchRule.SearchDepth searchDepth = searchRule.getSearchDepth();

        // Both branches are converted before the node is rebuilt, so nested AND/OR trees are
        // renamed recursively.
        if (secondArg instanceof SearchCriteria) {
            secondArg = convertSearchCriteria((SearchCriteria) secondArg, 
                                              attrMapCaseInsensitive, metaData);
        }

        if (firstArg instanceof SearchCriteria) {
            firstArg = convertSearchCriteria((SearchCriteria) firstArg, 
                                             attrMapCaseInsensitive, metaData);
            result = new SearchRule(firstArg, 
                                    secondArg, 
                                    searchRule.getOperator(), 
                                    searchBase, 
                                    searchDepth);
        }
        else if (firstArg instanceof String &&
                 attrMapCaseInsensitive.containsKey(firstArg)) {
            // Date values of date fields are converted to the LDAP date format
            if (Utils.isLDAPDataProvider()) {
                FieldDefinition field = metaData.getField(
                            attrMapCaseInsensitive.get((String)firstArg));
                String fieldType = STRING;
                if (field != null) {
                    fieldType = field.getType();
                }
                if (fieldType.equals(DATE)) {
                    if (secondArg instanceof Date) {
                        secondArg = formatInputDateToLDAPFormat((Date)secondArg);
                    } else {
                        // A non-Date value is expected to be a "yyyy-MM-dd" string. If parsing
                        // fails, the original string is kept.
                        secondArg = formatInputDateToLDAPFormat(
                                         (String)secondArg, "yyyy-MM-dd");
                    }
                }
            }
            result = new SearchRule(attrMapCaseInsensitive.get((String)firstArg), 
                                    secondArg, searchRule.getOperator(), 
                                    searchBase, searchDepth);
        }
        
        return result;
    }
    
    /**
     * Format the date to LDAP Date format 
     */
    private static String formatInputDateToLDAPFormat(Date inputDate) {
        SimpleDateFormat ldapDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        ldapDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String formattedDate = "";

        Calendar passedTime = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        // clear() zeroes the time fields, so only year, month and day are set below.
        cal.clear();

        try {
            passedTime.setTimeInMillis(inputDate.getTime());
            cal.set(passedTime.get(Calendar.YEAR), passedTime.get(Calendar.MONTH), 
                    passedTime.get(Calendar.DAY_OF_MONTH));
            formattedDate = ldapDateFormat.format(cal.getTime()) + "z";
        } catch (Exception e) {
        	__.LOGGER.log(Level.SEVERE, "IAM-0042003", e);
        } 
        return formattedDate;
    }
    
    /**
     * Format the date to LDAP Date format 
     * @param inputdateString the date string
     * @param inputformat the format of the date string
     * @return formatted LDAP date format, or the input if it cannot be parsed
     */
    private static String formatInputDateToLDAPFormat(String inputdateString, 
                                                      String inputformat) {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputformat);
        inputDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        SimpleDateFormat ldapDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        ldapDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        Calendar passedTime = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        cal.clear();

        try {
            // The input is parsed and read back in GMT, so the day written is the day in the
            // string.
            Date inputDate = inputDateFormat.parse(inputdateString);
            passedTime.setTimeInMillis(inputDate.getTime());
            cal.set(passedTime.get(Calendar.YEAR), passedTime.get(Calendar.MONTH), 
                    passedTime.get(Calendar.DAY_OF_MONTH));
            return ldapDateFormat.format(cal.getTime()) + "z";
        } catch (Exception e) {
        	__.LOGGER.logp(Level.SEVERE, CLASS_NAME, "formatInputDateToLDAPFormat",
        					 e.getMessage(), e);
        }
        // Unparseable input is returned unchanged rather than dropped.
        return inputdateString;
    }

    
    /**
     * Same rewrite as convertRuleForEntityAttrs but for nested criteria, which carry no search
     * base or depth.
     */
    private static SearchCriteria convertCriteriaForEntityAttrs(
                                      SearchCriteria searchCriteria, 
                                      Map<String, AttributeDefinition> entityTypeAttrMap, 
                                      Map<String, String> summaryAttrToEntityAttrMap)
    {
        SearchCriteria result = searchCriteria;

        Object firstArg = searchCriteria.getFirstArgument();
        Object secondArg = searchCriteria.getSecondArgument();

        if (secondArg instanceof SearchCriteria) {
            secondArg = convertCriteriaForEntityAttrs(
                             (SearchCriteria)secondArg,
                             entityTypeAttrMap, summaryAttrToEntityAttrMap);
        }

        if (firstArg instanceof SearchCriteria) {
            firstArg = convertCriteriaForEntityAttrs((SearchCriteria) firstArg,
                                                     entityTypeAttrMap, 
                                                     summaryAttrToEntityAttrMap);
            result = new SearchCriteria(firstArg, 
                                        secondArg, searchCriteria.getOperator());
        }
        else if (firstArg instanceof String) {
            // The key name is matched ignoring case, so "ACT_KEY" is treated as an org field too.
            if (((String)firstArg).equalsIgnoreCase("act_key")) {
                //we are searching an org field. 
                //Now get the actual org name to search for
                String orgKey = secondArg.toString();
                String neworgKey = orgKey;
                try {
                    neworgKey = OrganizationManagerUtils.getOrgKey(orgKey, false);
                }
                catch (Exception e) {
                    //whatever, just search with the org key
                }
                result = new SearchRule(firstArg, 
                                        neworgKey, searchCriteria.getOperator());
            }
            else if (((String)firstArg).equalsIgnoreCase("usr_manager") ||
                     ((String)firstArg).equalsIgnoreCase("usr_manager_key")) {
                //we are searching an manager field. 
                //Now get the actual usr name to search for
                String manKey = secondArg.toString();
                String usrKey = manKey;
                try {
                    usrKey = UserMgrUtil.findUser(manKey, null, true).getEntityId();
                }
                catch (Exception e) {
                    //whatever, just search with the given value
                }
                
                result = new SearchRule(firstArg, 
                                        usrKey, searchCriteria.getOperator());
            }
            else if (summaryAttrToEntityAttrMap.keySet().contains(firstArg)) {
                //this may be a searchable summary entity attribute
                AttributeDefinition ad = entityTypeAttrMap
                                         .get(summaryAttrToEntityAttrMap.get(firstArg));
                List<String> entityIds = getIdentitiesForSummaryAttr(ad, searchCriteria);
                result = new SearchRule(summaryAttrToEntityAttrMap.get(firstArg), 
                                        entityIds, 
                                        SearchCriteria.Operator.IN);
            }
            else {
                result = new SearchRule(firstArg, 
                                        secondArg, searchCriteria.getOperator());
            }
        }
        
        return result;
    }

    /**
     * Gives the attribute that holds the membership or availability rule for a relationship type,
     * or null for an unknown type. A null type throws.
     */
    public static String getRuleAttributeName(String relationshipType) {
        String ruleAttribute = null;
        
        if (relationshipType.equals("RoleUser")) {
            ruleAttribute = RoleManagerConstants.ROLE_USER_MEMBERSHIP_RULE;
        }
        else if (relationshipType.equals("OrganizationUser")) {
            ruleAttribute = OrganizationManagerConstants.ORGANIZATION_USER_MEMBERSHIP_RULE;
        }
        else if (relationshipType.equals("OrganizationRole")) {
            ruleAttribute = OrganizationManagerConstants.ORGANIZATION_AVAILABLE_ROLES_RULE;
        }
        
        return ruleAttribute;
    }

    /**
     * Checks to see the rule used for a relationship contains at
     * least one of the given attributes.
     * 
     * @param ruleStr The rule to check.
     * @param attributeNames The list of attributes in which to check.
     * @param containedEntityType The type of entity that is being searched.
     *  
     * @return Returns true if the rule contains one of the given attributes.
     */
    public static boolean ruleContainsAtLeastOneAttribute(String ruleStr, 
                                                          Set<String> attributeNames, 
                                                          String containedEntityType) 
    {
        // Checks the given attributes and also every summary attribute declared for them on the
        // contained entity type. Attributes without a definition are checked only by their own
        // name.
        boolean result = false;
        
        Set<String> combinedSummaryEntityAttributes = new HashSet<String>();
        combinedSummaryEntityAttributes.addAll(attributeNames);
        
        for (String attrName : attributeNames) {
            AttributeDefinition ad = null;
            try {
                ConfigManager c = Platform
                                .getService(ConfigManager.class);
                ad = c.getAttribute(oracle.iam.configservice.api.Constants.Entity
                                                      .valueOf(containedEntityType.toUpperCase()),
                                                      attrName);
            }
            catch (Exception ex) {
            	// Do nothing
            }
            if (ad != null) {
                //There are summary entity attributes that match up with this
                //Searchable entity attribute
                combinedSummaryEntityAttributes.addAll(ad.getSummaryAttrs());
            }
        }

        for (String attrName : combinedSummaryEntityAttributes) {
            if (SearchRuleUtils.ruleContainsAttribute(ruleStr, attrName)) {
                result = true;
                break;
            }
        }
        
        return result;
    }
    
    /**
     * Works on the text of an encoded or URL rule by looking for "ARG1 = (NAME)" without regard to
     * case. It is a plain substring test, so both arguments being null gives false.
     */
    public static boolean ruleContainsAttribute(String ruleStr, String attrName) {
        boolean result = false;
        
        if (ruleStr != null && attrName != null) {
            //The rule names are never case sensitive
            ruleStr = ruleStr.toUpperCase();
            
            StringBuffer str = new StringBuffer();
            str.append("ARG1 = (")
               .append(attrName.toUpperCase())
               .append(")");
               
            if (ruleStr.contains(str)) {
                result = true;
            }
        }
        
        return result;
    }
    
    /**
     * Turns a condition on a summary attribute into the ids of the matching entities, so the
     * caller can replace it with an IN test on the parent attribute.
     */
    private static List<String> getIdentitiesForSummaryAttr(
                AttributeDefinition parentAttr, SearchCriteria searchCriteria) 
    {
        final String METHOD_NAME = "getIdentitiesForSummaryAttr";

        List<String> entityIds = new ArrayList<String>();
        List entities = new ArrayList();
        Map<String, String> summAttrToForeignAttrMap = new HashMap<String, String>();
        try {
            summAttrToForeignAttrMap = getSummAttrToForeignAttrMap("User", parentAttr);
        }
        catch (Exception e) {
        	__.LOGGER.logp(Level.SEVERE, CLASS_NAME, 
                        METHOD_NAME, e.getMessage(), e);
            // "-1" is used when the mapping cannot be built or the search finds nothing, so an IN
            // test on the returned list still has a value. The returned list is never empty.
            entityIds.add("-1");
            return entityIds;
        }

        String firstArg = (String)searchCriteria.getFirstArgument();
        Object secondArg = searchCriteria.getSecondArgument();
        // The summary attribute is renamed to the foreign attribute it maps to. If it has no
        // mapping, the criteria's first argument is null.
        SearchCriteria sc = new SearchCriteria(
                        summAttrToForeignAttrMap.get(firstArg), secondArg, 
                        searchCriteria.getOperator());
        
        // Only Organization, User and Role parents are searched. For any other type the list stays
        // empty and falls back to "-1".
        if (parentAttr.getEntityType().equals("Organization")) {
            OrganizationManager orgmgr = 
                                    Platform.getService(OrganizationManager.class);
            try {
                // Only the key attribute is requested, because only entity ids are used from the
                // result.
                entities = orgmgr.search(sc, Collections.singleton("act_key"), null);
            }
            //Ignore errors here, we will just return an empty list
            catch (Exception e) {}
        }
        else if (parentAttr.getEntityType().equals("User")) {
        	UserManager usrmgr = 
                                    Platform.getService(UserManager.class);
            try {
                entities = usrmgr.search(sc, Collections.singleton("usr_key"), null);
            }
            //Ignore errors here, we will just return an empty list
            catch (Exception e) {}
        }

        if (parentAttr.getEntityType().equals("Role")) {
            RoleManager orgmgr = 
                                    Platform.getService(RoleManager.class);
            try {
                entities = orgmgr.search(sc, Collections.singleton("ugp_key"), null);
            }
            //Ignore errors here, we will just return an empty list
            catch (Exception e) {}
        }

        
        for (Object id : entities) {
            entityIds.add(((Identity)id).getEntityId());
        }
        
        if (entityIds.size() == 0) {
        	__.LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
                    "No entities found during rule evaluation for criteria " + searchCriteria);
            entityIds.add("-1");
        }
        
        return entityIds;
    }

    /**
     * Rewrites a rule in terms of the attributes of entityType. Org keys and manager names are
     * resolved to entity keys, and summary attribute conditions become IN lists of matching entity
     * ids. The rule's base and depth are kept on the top level.
     */
    public static SearchRule convertRuleForEntityAttrs(SearchRule searchRule,
                                                       String entityType) {
        SearchRule result = searchRule;
        
        CaseInsensitiveKeysMap<String, AttributeDefinition> entityTypeAttrMapCaseInsensitive = 
                             new CaseInsensitiveKeysMap<String, AttributeDefinition>();
        entityTypeAttrMapCaseInsensitive.putAll(Utils.getEntityAttrsDef(entityType));
        
        // Maps each summary attribute to the entity attribute that declares it. If two attributes
        // declare the same summary attribute, the one iterated last is kept.
        Map<String, String> summaryAttrToEntityAttrMap = new HashMap<String, String>();
        for (String attr : entityTypeAttrMapCaseInsensitive.keySet()) {
            AttributeDefinition ad = entityTypeAttrMapCaseInsensitive.get(attr);
            
            for (String summAttr : ad.getSummaryAttrs()) {
                summaryAttrToEntityAttrMap.put(summAttr, ad.getName());
            }
        }
        
        Object firstArg = searchRule.getFirstArgument();
        Object secondArg = searchRule.getSecondArgument();
        String searchBase = searchRule.getSearchBase();
        SearchRule.SearchDepth searchDepth = searchRule.getSearchDepth();
        
        // Both branches are converted first and then rebuilt as one node, so nested AND/OR trees
        // keep their shape.
        if (secondArg instanceof SearchCriteria) {
            secondArg = convertCriteriaForEntityAttrs(
                                     (SearchCriteria) secondArg,
                                     entityTypeAttrMapCaseInsensitive,
                                     summaryAttrToEntityAttrMap);
        }
        
        
        if (firstArg instanceof SearchCriteria) {
            firstArg = convertCriteriaForEntityAttrs(
                                        (SearchCriteria)firstArg, 
                                        entityTypeAttrMapCaseInsensitive, 
                                        summaryAttrToEntityAttrMap);
            result = new SearchRule(firstArg, 
                                    secondArg, 
                                    searchRule.getOperator(), 
                                    searchBase, 
                                    searchDepth);
        }
        else if (firstArg instanceof String) {
            if (((String)firstArg).equalsIgnoreCase("act_key")) {
                //we are searching an org field. 
                //Now get the actual org name to search for
                String orgKey = secondArg.toString();
                String neworgKey = orgKey;
                try {
                    // If the value cannot be resolved to an org key, the original value is
                    // searched as it is.
                    neworgKey = OrganizationManagerUtils.getOrgKey(orgKey, false);
                }
                catch (Exception e) {
                    //whatever, just search with the org key
                }
                result = new SearchRule(firstArg, 
                                        neworgKey, 
                                        searchRule.getOperator(), 
                                        searchBase, 
                                        searchDepth);
            }
            else if (((String)firstArg).equalsIgnoreCase("usr_manager") ||
                     ((String)firstArg).equalsIgnoreCase("usr_manager_key")) {

                //we are searching an manager field. 
                //Now get the actual usr name to search for
                String manKey = secondArg.toString();
                String usrKey = manKey;
                try {
                    // The manager value is resolved to a user entity id. If the lookup fails, the
                    // given value is used.
                    usrKey = UserMgrUtil.findUser(manKey, null, true).getEntityId();
                }
                catch (Exception e) {
                    //whatever, just search with the given value
                }
                
                result = new SearchRule(firstArg, 
                                        usrKey, 
                                        searchRule.getOperator(), 
                                        searchBase, 
                                        searchDepth);
            }
            else if (summaryAttrToEntityAttrMap.keySet().contains(firstArg)) {
                //this may be a searchable summary entity attribute
                AttributeDefinition ad = entityTypeAttrMapCaseInsensitive
                                         .get(summaryAttrToEntityAttrMap.get(firstArg));
                // The summary condition becomes "parent attribute IN ids". The list always has at
                // least one entry, "-1" when nothing matched.
                List<String> entityIds = getIdentitiesForSummaryAttr(ad, searchRule);
                result = new SearchRule(summaryAttrToEntityAttrMap.get(firstArg), 
                                        entityIds, 
                                        SearchCriteria.Operator.IN, 
                                        searchBase, 
                                        searchDepth);
            }
            else {
                result = new SearchRule(firstArg, 
                                        secondArg, 
                                        searchRule.getOperator(), 
                                        searchBase, 
                                        searchDepth);
            }
        }
        
        return result;
    }

    /**
     * Maps the foreign search column labels of the entity's provider
     * parameters to the corresponding foreign attributes.
     */
    public static Map<String, String> getSummAttrToForeignAttrMap(String entityName,
                                                                  AttributeDefinition parentAtt) 
                                                            throws Exception
    {
        EntityManager em = Platform.getService(EntityManager.class);
        Map<String, String> summAttrToForeignAttrMap = new HashMap<String, String>();
        ConfigManager cfg = Platform.getService(ConfigManager.class);
        
        EntityMetadata md = em.getEntityMetadata(entityName);
        Map<String,List<String>> params=md.getProviderParameters();
        
        String foreign_search_column_array = 
        	params.get("foreign_search_column").get(0);
        String foreign_search_column_label_array = 
        	params.get("foreign_search_column_label").get(0);
        
        String[] foreign_search_column = 
        	foreign_search_column_array.split(":");
        String[] foreign_search_column_label = 
        	foreign_search_column_label_array.split(":");
        
        // For LDAP Data Provider, fields in current Search Form has to be
        // retrieved during the search using summary attributes populated from
        // current form instead of its definition present in BOF of provider.
        Set<String> foreignSearchAttrs = new HashSet<String>();
        // With an LDAP provider only labels that are summary attributes of parentAtt are mapped,
        // and they map straight to the provider column.
        if (Utils.isLDAPDataProvider()) {
            foreignSearchAttrs = parentAtt.getSummaryAttrs();
        }
        for (int i = 0; i < foreign_search_column.length; i++) {
        	if (Utils.isLDAPDataProvider()) {
        		// If we get foreign attribute that is also listed as summary
        		// attribute in current Form then only proceed further.
	            if (foreignSearchAttrs.contains(foreign_search_column_label[i])) {
	                summAttrToForeignAttrMap.put(foreign_search_column_label[i], 
	                                             foreign_search_column[i]);
	            }
        	} else {
        	    // Otherwise the part after the first dot of the column, for example "x" in "a.x",
        	    // is looked up as a backend name among the attributes of the parent's entity type.
        	    // The first matching attribute name is used, and a label with no match is left
        	    // out.
        	    Map<String, AttributeDefinition> attributeDefs =
        	             cfg.getAttributes(
        	                 oracle.iam.configservice.api.Constants.Entity.valueOf(
        	                                                              parentAtt.getEntityType().toUpperCase()), 
        	                 oracle.iam.configservice.api.Constants.Properties.BACKEND_NAME, 
        	                 foreign_search_column[i].split("\\.")[1]);
                if (attributeDefs.size() != 0) {
        	        summAttrToForeignAttrMap.put(foreign_search_column_label[i], 
        	                 attributeDefs.keySet().toArray(new String[0])[0]);
                }
        	}
        }
        return summAttrToForeignAttrMap;
    }
    
    /**
     * Reformat the search criteria to ensure there are no mismatch between the 
     * attributes in a search rule and the corresponding attributes in the 
     * entity metadata.
     * 
     * @param searchCriteria The criteria to convert.
     * 
     * @param attrMap A map of the attribute names to convert.
     * 
     * @param entityMetaData The metadata of the entity 
     * that the search rule is being applied to.
     * 
     * @return The modified search criteria, having the mapped 
     * attribute names.
     */
    private static SearchCriteria convertSearchCriteria(
                                      SearchCriteria searchCriteria, 
                                      Map<String, String> attrMap, 
                                      EntityMetadata entityMetaData)
    {
        // Works like convertSearchRule on nested criteria. A Date value of a date field is
        // formatted directly, and any other value is treated as a "yyyy-MM-dd" string.
        SearchCriteria result = searchCriteria;

        Object firstArg = searchCriteria.getFirstArgument();
        Object secondArg = searchCriteria.getSecondArgument();

        if (secondArg instanceof SearchCriteria) {
            secondArg = convertSearchCriteria((SearchCriteria)secondArg, 
                                              attrMap, entityMetaData);
        }

        if (firstArg instanceof SearchCriteria) {
            firstArg = convertSearchCriteria((SearchCriteria) firstArg, 
                                             attrMap, entityMetaData);
            result = new SearchCriteria(firstArg, 
                                        secondArg, 
                                        searchCriteria.getOperator());
        }
        else if (firstArg instanceof String && attrMap.containsKey(firstArg)) {
            // Date values of date fields are converted to the LDAP date format
        	if (Utils.isLDAPDataProvider()) {
	            FieldDefinition field = entityMetaData.getField(attrMap.get((String)firstArg));
	            String fieldType = STRING;
	            if (field != null) {
	            	fieldType = field.getType();
	            }
	            if (fieldType.equals(DATE)) {
	                if (secondArg instanceof Date) {
	                    secondArg = formatInputDateToLDAPFormat((Date)secondArg);
	                } else {
	                    secondArg = formatInputDateToLDAPFormat((String)secondArg, "yyyy-MM-dd");
	                }
	            }
        	}
            result = new SearchCriteria(attrMap.get((String)firstArg), 
                                        secondArg, searchCriteria.getOperator());
        }
        
        return result;
    }
    
    /**
     * Checks to see if a search rule is actually a LDAP URL.
     * 
     * @param searchRuleStr The search rule to check.
     * 
     * @return Returns true if the search rule 
     * string is a LDAP URL, otherwise false.
     */
    private static boolean isLDAPUrl(String searchRuleStr) {
        if (searchRuleStr != null && 
            (searchRuleStr.startsWith(LDAP_URL_PREFIX) ||
             searchRuleStr.startsWith(LDAPS_URL_PREFIX))) 
        {
            return true;
        }
        
        return false;
    }
    
    /**
    * Returns the scope of the search rule, which is always subtree.
    * 
    * @param searchDepth
    * @return The scope value.
    */
    private static String getScope(SearchRule.SearchDepth searchDepth) {
        
        String ret = SUBTREE_SCOPE;
        
        return ret;
    }
    
    /**
    * Converts an integer scope value to a search rule depth.
    * 
    * @param scope The integer depth constant.
    * @return The depth as a search depth enum type.
    */
    private static SearchRule.SearchDepth getSearchDepth(int scope) {
        
        SearchRule.SearchDepth ret = SearchRule.SearchDepth.SUBTREE_SCOPE;
        
        if (scope == 0) {
            ret = SearchRule.SearchDepth.OBJECT_SCOPE;
        }
        else if (scope == 1) {
            ret = SearchRule.SearchDepth.ONELEVEL_SCOPE;
        }
        else if (scope == 2) {
            ret = SearchRule.SearchDepth.SUBTREE_SCOPE;
        }
        
        return ret;
    }
    
    /**
    * Returns the search rule as a string. This is almost the reverse of getSearchRule().
    * 
    * @param searchRule The search rule to convert
    * @param entityType The entity the search rule refers to.
    */

    public static String getSearchRuleString(SearchRule searchRule, String entityType) {
        final String METHOD_NAME = "getSearchRuleString";
        
        if (searchRule == null) {
            return null;
        }

        if (Utils.isLDAPDataProvider()) {
            /* For LDAP, a user should enter fields defined in User Form only,
               so we will convert Provider fields into their corresponding User
               Form fields mappings before saving the Search Rule. */
            searchRule = convertRuleForEntityAttrs(searchRule, "User");
        }
        
        // Attribute names are turned into physical columns because the filter and the encoded form
        // both hold physical names. getSearchRule turns them back with convertSearchRulePhyToLog.
        SearchRule rule = 
        	SearchRuleUtils.convertSearchRuleLogToPhy(searchRule, entityType);

        StringBuffer buf = new StringBuffer();
        
        if (Utils.isLDAPDataProvider()) {
            String searchBase = rule.getSearchBase();
            
            if (searchBase == null) {
                // A rule without its own base takes the entity's default search base, so the
                // stored URL always names a base when one can be detected.
                try {
                    SearchBaseDetectable searchBaseDetectable =
                                      RoleManagerUtils.getEntityManager()
                                         .getEntityCapability(entityType, 
                                                        SearchBaseDetectable.class);
                    searchBase = searchBaseDetectable.getSearchBase();
                }
                catch(Exception e) {
                	__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                                    e.getMessage(), e);
                }
            }
            
            // If the filter cannot be built, the error is logged and the URL is still written with
            // an empty filter.
            String searchFilter = "";
            try {
                SearchCriteriaConvertable searchCriteriaConvertable =
                              RoleManagerUtils.getEntityManager()
                                              .getEntityCapability(entityType, 
                                                 SearchCriteriaConvertable.class);
                searchFilter = searchCriteriaConvertable.getSearchFilter(rule);
            }
            catch (Exception e) {
            	__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                                    e.getMessage(), e);
            }
            
            buf.append(LDAP_URL_PREFIX).append("/");

            if (searchBase != null) {
                buf.append(searchBase);
            }
            
            // no attributes are requested (empty attribute list)
            buf.append("??");
            // The scope written here is always "sub", whatever depth the rule holds.
            buf.append(getScope(rule.getSearchDepth()));
            buf.append("?");
            buf.append(searchFilter);
        }
        else {
            //non-LDAP rules are stored encoded without search base and depth
            rule.setSearchBase(null);
            rule.setSearchDepth(null);
            buf.append(encodeSearchRule(rule));
        }
        return buf.toString();
    }

    /**
     * Tranforms a search rule object to a string.
     */
    public static String encodeSearchRule(SearchRule searchRule) {
        final String METHOD_NAME = "encodeSearchRule";        
        String searchRuleStr = null;
       
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream objectOut = new ObjectOutputStream(baos);
            objectOut.writeObject(searchRule);
            // The stream is closed before the bytes are taken so that all buffered serialization
            // data is in baos.
            objectOut.close();
            //We do not want the encoder to wrap the line after 
            //76 characters.
            boolean lineSep = false;
            searchRuleStr = Base64.encodeToString(baos.toByteArray(), 
                                                  lineSep);
        }
        catch (Exception e) {
        	__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
        	                                 e.getMessage(), e);
        }
        
        return searchRuleStr;
    }
    
    /**
     * Converts and decodes a non-LDAP driven rule.
     * 
     * @param searchRuleStr The search rule as a string.
     * 
     * @return The decoded search rule.
     */
    private static SearchRule decodeString(String searchRuleStr) {
        final String METHOD_NAME = "decodeString";
        
        if (searchRuleStr == null) {
            return null;
        }

        SearchRule searchRule = null;
        
        try {
            byte[] searchRuleBytes = Base64.decode(searchRuleStr);
            ObjectInputStream objectIn = new ObjectInputStream(
                              new ByteArrayInputStream(searchRuleBytes)) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc)
                        throws IOException, ClassNotFoundException {
                    // Only classes accepted by isSearchRuleClass are resolved; any other class
                    // named in the stream fails here with InvalidClassException before it is
                    // loaded, and decodeString then logs the error and returns null.
                    if (!isSearchRuleClass(desc.getName())) {
                        throw new InvalidClassException(desc.getName(),
                                "Unexpected class in search rule data");
                    }
                    return super.resolveClass(desc);
                }
            };
            Object searchRuleObj = objectIn.readObject();   
            // The cast is inside the try, so data that deserializes to a class other than
            // SearchRule is logged and gives null.
            searchRule = (SearchRule)searchRuleObj;
        }
        catch (Exception e) {
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                                    e.getMessage(), e);
        }
        
        return searchRule;
    }

    /**
     * Checks whether a class may appear in an encoded search rule:
     * search rule value objects and standard value and collection types.
     */
    private static boolean isSearchRuleClass(String className) {
        String name = className;
        // Array class names carry one leading "[" per dimension, so "[[Ljava.lang.String;" is
        // reduced to "Ljava.lang.String;" before its package is checked.
        while (name.startsWith("[")) {
            name = name.substring(1);
        }
        // After the brackets are removed, a single letter such as "I" or "J" is a primitive array
        // element type, which is always accepted.
        if (name.length() == 1) {
            return true;
        }
        // Object element types are written as "L<name>;", so the "L" and ";" are removed to get
        // the plain class name.
        if (name.startsWith("L") && name.endsWith(";")) {
            name = name.substring(1, name.length() - 1);
        }
        int dot = name.lastIndexOf('.');
        // A class in the default package has no dot and gets an empty package, which matches none
        // of the allowed packages and is refused.
        String pkg = dot < 0 ? "" : name.substring(0, dot);
        // Whole packages are matched exactly, so subpackages such as java.util.concurrent are not
        // accepted. Only the two java.sql classes are allowed by their full names.
        return pkg.equals("oracle.iam.platform.entitymgr.vo")
               || pkg.equals("java.lang")
               || pkg.equals("java.util")
               || pkg.equals("java.math")
               || name.equals("java.sql.Timestamp")
               || name.equals("java.sql.Date");
    }
        
    /**
    * Generates a value to be used in a search rule.
    * 
    * @param attributeName A physical attribute name.
    * @param attributeValue A physical attribute value.
    * @param entityType The entity the value applies to.
    * 
    * @return The object representing the converted 
    * value for use in a search rule.
    */
    public static Object getValue(String attributeName, 
                                  String attributeValue, 
                                  String entityType) 
    {
        final String METHOD_NAME = "getValue";
        
        // The value is returned as a string when the field has no metadata or its type is not one
        // handled below. A date that fails to parse is logged and also returned as the original
        // string.
        Object attributeValueObj = attributeValue;

        EntityMetadata metaData = RoleManagerUtils.getEntityMetadata(entityType);
        FieldDefinition field = metaData.getField(attributeName);
        String fieldType = STRING;
        if (field != null) {
            fieldType = field.getType();
        }
        // A non-numeric value throws NumberFormatException to the caller.
        if (fieldType.equals(INTEGER)) {
                attributeValueObj = new Long((String)attributeValueObj);
        }
        else if (fieldType.equals(FLOAT)) {
            attributeValueObj = new Float((String)attributeValueObj);
        }
        else if (fieldType.equals(DATE)) {
            // Dates are read in LDAP generalized time, "yyyyMMddHHmmss", in GMT. Any trailing text
            // after the pattern is ignored by parse.
            SimpleDateFormat ldapDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            ldapDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {                                    
                attributeValueObj = ldapDateFormat.parse((String)attributeValueObj);
            }
            catch (Exception e) {
                __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                           e.getMessage(), e);
            }
        }
        else if (fieldType.equals(BOOLEAN)) {
            // Only "true", ignoring case, gives true. Any other text gives false.
            attributeValueObj = new Boolean((String)attributeValueObj);
        }
        
        return attributeValueObj;
    }
   
    /**
    * Converts the string value of a search rule (which may be
    * a LDAP URL or a base64 encoded SearchRule object) to a
    * SearchRule object. 
    * 
    * @param searchRuleStr The stringified version of the
    *                      search rule.
    * @param entityType The entity for which the search rule applies.
    */
    public static SearchRule getSearchRule(String searchRuleStr, 
                                           String entityType) 
    {
        final String METHOD_NAME = "getSearchRule";
        
        if (searchRuleStr == null) {
            return null;
        }

        SearchRule searchRule = null;
        
        if (isLDAPUrl(searchRuleStr)) {
            try {                
                LDAPUrl ldapurl = LDAPUrl.valueOf(searchRuleStr);
                                
                String searchBase = null;
                DN dn = ldapurl.getName();
                if (dn != null) {
                    searchBase = dn.toString();
                }
                // LDAP URL scope values 0, 1 and 2 map to object, one-level and subtree depth.
                // getSearchDepth uses subtree for any other value.
                int scope = ldapurl.getScope().intValue();
                SearchRule.SearchDepth searchDepth = getSearchDepth(scope);
                
                Filter searchFilter = ldapurl.getFilter();
                
                __.LOGGER.log(Level.INFO, METHOD_NAME + ": searchBase = " + searchBase);
                __.LOGGER.log(Level.INFO, METHOD_NAME + ": searchDepth = " + searchDepth);
                __.LOGGER.log(Level.INFO, METHOD_NAME + ": searchFilter = " + searchFilter);
                
                FilterToSearchCriteria<SearchCriteria, String>  convertor =
                                new FilterToSearchCriteria<SearchCriteria, String>();
                // The filter is converted to a criteria tree, and its top node is split so the
                // rule can also carry the base and depth from the URL.
                SearchCriteria sc = searchFilter.accept(convertor, 
                                                                        entityType);                
                searchRule = new SearchRule(sc.getFirstArgument(),
                                            sc.getSecondArgument(),
                                            sc.getOperator(),
                                            searchBase,
                                            searchDepth);
            }
            catch (Exception e) {
            	// Any parse or conversion error is logged and the method returns null for this
            	// string.
            	__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                                    e.getMessage(), e);
            }
        }
        else if (searchRuleStr != null) {
            searchRule = decodeString(searchRuleStr);
        }

        if (searchRule != null) {
            // Stored rules hold physical column names, so both forms are turned back to logical
            // attribute names before they are returned.
            searchRule = convertSearchRulePhyToLog(searchRule, entityType);
            __.LOGGER.log(Level.INFO, METHOD_NAME + ": searchRule = " + searchRule);
        }
        
        return searchRule;
    }
    
    /**
    * Builds a SearchCriteria object from the publications of a role
    * that is useful in searching for users based on orgs that the role is 
    * published to.
    * Since we must search to see if the user is within the root orgs
    * and also search to see if the user is anywhere within any of the
    * hierarchical orgs, we have to combine the searches into a single
    * search criteria. If a criteria lacks both the orgs searches and
    * the hierarchy searches then null is returned and this indicates 
    * that the role has not been published to any org. 
    * 
    * @param roleKey The key of the role being reported on.
    * 
    * @return A SearchCriteria object.
    */
    public static SearchCriteria getPublishedToOrgCriteria(String roleKey) {
        
        // Returns null when the role has no publications or when listing them fails.
        SearchCriteria retCriteria = null;
                    
        try {
            SearchCriteria orgSearchCriteria = null;
            SearchCriteria orgHierarchySearchCriteria = null;
            
            Set<String> retAttrs = new HashSet<String>();
            retAttrs.add("act_key");
    
            EntityPublicationService eps = 
                            Platform.getService(EntityPublicationService.class);
            
            List<EntityPublication> entityPublications = eps
                    .listEntityPublications(PolicyConstants.Resources.ROLE, roleKey,
                                            new HashMap<>());
            
            List<String> orgKeys = new ArrayList<String>();
            List<String> orgKeysHierarchy = new ArrayList<String>();
            for (EntityPublication e : entityPublications) {
                // Hierarchical publications match users anywhere below the org. The others match
                // users directly in it.
                if (e.isHierarchicalScope()) {
                    orgKeysHierarchy.add(e.getScopeId());
                } else {
                    orgKeys.add(e.getScopeId());
                }
            }

            if (orgKeys.size() != 0) {
                orgSearchCriteria = new SearchCriteria(UserManagerConstants.AttributeName.USER_ORGANIZATION.getId(),
                                                       orgKeys, SearchCriteria.Operator.IN);
            }

            if (orgKeysHierarchy.size() != 0) {
                orgHierarchySearchCriteria = new SearchCriteria(UserManagerConstants.AttributeName.USER_ORGANIZATION.getId(),
                                                                orgKeysHierarchy, SearchCriteria.Operator.IN_HIERARCHY);
            }

            // Users match if they are in either group, so the two criteria are joined with OR.
            if (orgSearchCriteria != null && orgHierarchySearchCriteria != null) {
                retCriteria = new SearchCriteria(orgSearchCriteria, 
                                                 orgHierarchySearchCriteria, 
                                                 SearchCriteria.Operator.OR);
            }
            else if (orgSearchCriteria != null) {
                retCriteria = orgSearchCriteria;
            }
            else if (orgHierarchySearchCriteria != null) {
                retCriteria = orgHierarchySearchCriteria;
            }
        }
        catch (Exception e) {
            // Just take note and return what we have
        	__.LOGGER.log(Level.INFO, e.getMessage(), e);
        }
        
        return retCriteria;
    }
    
   
    /**
    * Returns the search bases of the available roles rules of all
    * the organizations the role is available to.
    * 
    * @param roleKey the key of the role we are interested in.
    * 
    * @return A list of search base DNs.
    */
    public static List<String> getAvailableOrganizationsSearchBases(String roleKey) {
        final String METHOD_NAME = "getAvailableOrganizationsSearchBases";

        List<String> availableOrganizationsSearchBases = new ArrayList<String>();
         
        // Only LDAP providers use search bases, so other providers always get an empty list.
        if (Utils.isLDAPDataProvider()) {
            try {
                Set<String> retAttrs = new HashSet<String>();
                retAttrs.add("act_key");
                retAttrs.add(OrganizationManagerConstants.AttributeName.AVAILABLE_ROLES_RULE.getId());
                
                OrganizationManagerInternal orgManager = Platform.getService(OrganizationManagerInternal.class);
                List<Organization> availableOrganizations = orgManager.getOrganizationsRoleIsAvailableTo(roleKey, null, retAttrs, null);
                RoleManagerUtils.debug(METHOD_NAME + " - availableOrganizations = " + availableOrganizations);
    
                SearchRule avRolesRule;
                String searchBaseDN;
                for (Organization availableOrganization : availableOrganizations) {
                    avRolesRule = (SearchRule)availableOrganization.getAttribute(OrganizationManagerConstants.AttributeName.AVAILABLE_ROLES_RULE.getId());
                    // Orgs whose rule is missing, or has no search base, add nothing to the list.
                    if (avRolesRule != null) {
                        searchBaseDN = avRolesRule.getSearchBase();
                        if (searchBaseDN!=null) {
                            availableOrganizationsSearchBases.add(searchBaseDN);
                        }
                    }
                }
            }
            catch (Exception e) {
                __.LOGGER.log(Level.INFO, e.getMessage(), e);
            }
        }
        
        RoleManagerUtils.debug(METHOD_NAME + " - availableOrganizationsSearchBases = " + availableOrganizationsSearchBases);
        
        return availableOrganizationsSearchBases;
    }
    
    public static Set<String> getRuleAttributes(SearchCriteria searchCriteria) {
        Set<String> ruleAttributes = new HashSet<String>();
        
        // A null criteria gives an empty set, which also ends the recursion.
        if (searchCriteria != null) {
            Object firstArgument = searchCriteria.getFirstArgument();
            
            if (firstArgument instanceof String) {
                ruleAttributes.add((String)firstArgument);
            }
            else {
                // A non-string first argument is taken to be a nested criteria, and its second
                // argument is taken to be one as well. Leaf attribute names from both branches are
                // collected.
                ruleAttributes.addAll(getRuleAttributes((SearchCriteria)firstArgument));
                ruleAttributes.addAll(getRuleAttributes((SearchCriteria)searchCriteria.getSecondArgument()));
            }
        }
        
        return ruleAttributes;
    }
    
}
