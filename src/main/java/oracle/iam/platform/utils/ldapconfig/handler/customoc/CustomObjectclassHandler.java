package oracle.iam.platform.utils.ldapconfig.handler.customoc;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.naming.NamingException;
import javax.naming.directory.DirContext;

import oracle.iam.platform.utils.ldapconfig.exception.AttributeMapGeneratorException;
import oracle.iam.platform.utils.ldapconfig.exception.AttributeMapReaderException;
import oracle.iam.platform.utils.ldapconfig.exception.IDSProfileBuilderException;
import oracle.iam.platform.utils.ldapconfig.handler.customoc.AttributeMapFactory.AttributeMapType;
import oracle.iam.platform.utils.ldapconfig.handler.customoc.AttributeMapReaderResult.Status;
import oracle.iam.platform.utils.ldapconfig.handler.customoc.IDSProfileBuilder.ProfileType;
import oracle.iam.platform.utils.ldapconfig.util.Constants;
import oracle.iam.platform.utils.ldapconfig.util.Utils;
import oracle.igf.ids.IDSException;

/**
 * Main object class to handle custom objectclass that involves following steps,
 * 
 * <ul>
 * <li>Identifies custom objectclass by comparing default objectclass and input custom objectclass.</li>
 * <li>If it is a custom objectclass, then it builds the schema JNDI connection and fetches the userobjectclass and group objectclass layers</li>
 * <li>Generates the attribute mapping from schema of the objectclass layers</li>
 * <li>Validate the custom attribute mapping</li>
 * <li>Generates the custom IDS profile from the custom attribute mapping</li>
 * </ul>
 *
 */
public class CustomObjectclassHandler {

    private Map<String, Object> inputParams;
    private String oracleHome;
    private DirContext dirCtx;

    /**
     * ORACLE_HOME is used as a plain prefix of the map and template paths, so it needs its own
     * trailing separator.
     */
    public CustomObjectclassHandler(Map<String, Object> params) {
        inputParams = params;
        oracleHome = (String) inputParams.get("ORACLE_HOME");
    }

    /**
     * Handle custom objectclass.
     * 
     * @throws NamingException
     * @throws IDSException
     * @throws AttributeMapGeneratorException
     */
    public void handleCustomOC() throws NamingException, IDSException,
                    AttributeMapGeneratorException {
        // The map is generated only when some input objectclass matches no standard one.
        if (isCustomOC()) {
            Map<String, Set<AttributeInfo>> entityAttributeInfo = readSchema();
            generateAttributeMap(entityAttributeInfo);
        }
    }

    /**
     * Method returns true if there is custom OC otherwise returns false.
     * 
     * @return
     */
    public boolean isCustomOC() {
        // Flags custom when some input class matches none of the standard classes.
        boolean isCustomOC = false;

        String dirType = (String)inputParams.get("LDAP_TYPE");
        String userObjClassStr = (String) inputParams.get("USER_OBJECTCLASSES");
        String groupObjClassStr = (String) inputParams.get("GROUP_OBJECTCLASSES");

        String[] inputUserObjClasses = null;
        if(!Utils.isEmpty(userObjClassStr)){
            inputUserObjClasses = userObjClassStr.split(",");
        }
        
        String[] inputGroupObjClasses = null;
        if(!Utils.isEmpty(groupObjClassStr)){
            inputGroupObjClasses = groupObjClassStr.split(",");
        }

        String[] defaultUserObjClasses = Utils.getArrayFrom2DArrayForType(dirType, Constants.USER_STANDARD_OBJCLASSES);
        // Compare default user objectclass with input user objectclass
        // USER_OBJECTCLASSES must be set; when empty the array stays null and this loop throws
        // NullPointerException.
        for (String inputUserOC : inputUserObjClasses) {
            if (!isStandard(inputUserOC, defaultUserObjClasses)) {
                isCustomOC = true;
            }
        }
        

        String[] defaultGroupObjClasses = Utils.getArrayFrom2DArrayForType(dirType, Constants.GROUP_STANDARD_OBJCLASSES);
        // Compare default group objectclass with input group objectclass
        // GROUP_OBJECTCLASSES must likewise be non-empty here.
        for (String inputGroupOC : inputGroupObjClasses) {
            if (!isStandard(inputGroupOC, defaultGroupObjClasses)) {
                isCustomOC = true;
            }
        }

        return isCustomOC;
    }

    /**
     * Read the objectclass layers from the target schema
     * 
     * @throws NamingException
     * @throws IDSException
     */
    private Map<String, Set<AttributeInfo>> readSchema() throws NamingException,
                    IDSException {
        Logger.LOGGER.entering(this.getClass().getName(), "readSchema");

        SchemaReader schReader = new SchemaReader();

        // An entity type with no custom classes is left out, so the schema reader sees only types
        // that need mapping.
        Map<String, Set<String>> entityTypeObjectClassMap = new HashMap<String, Set<String>>(2);
        // Get custom user objectclass from the input parameter "USER_OBJECTCLASSES"
        Set<String> userOC = getCustomObjectClasses("user");
        if (userOC != null) {
            entityTypeObjectClassMap.put("user", userOC);
        }

        // Get custom group objectclass from the input parameter "GROUP_OBJECTCLASSES"
        Set<String> groupOC = getCustomObjectClasses("group");
        if (groupOC != null) {
            entityTypeObjectClassMap.put("group", groupOC);
        }

        Map<String, Set<AttributeInfo>> entityAttributeInfo = null;

        entityAttributeInfo = schReader.readSchema(inputParams, entityTypeObjectClassMap);

        Logger.LOGGER.exiting(this.getClass().getName(), "readSchema");

        return entityAttributeInfo;
    }

    /**
     * Generate attributemap file from the objectclass layer
     * 
     * @param entityAttributeInfo
     * @throws AttributeMapGeneratorException
     */
    private void generateAttributeMap(Map<String, Set<AttributeInfo>> entityAttributeInfo)
                    throws AttributeMapGeneratorException {
        Logger.LOGGER.entering(this.getClass().getName(), "generateAttributeMap");

        AttributeMapGenerator attrMapGenerator = AttributeMapFactory.getAttributeMapGenerator(
                        AttributeMapType.CSV, oracleHome + Constants.CUSTOM_ATTRIBUTEMAP);
        // A failure here leaves the writer unclosed because close is not in a finally block.
        attrMapGenerator.generateAttributeMap(entityAttributeInfo);
        // The returned error flag is ignored, so write errors are not reported.
        attrMapGenerator.close();

        Logger.LOGGER.exiting(this.getClass().getName(), "generateAttributeMap");
    }

    /**
     * Validate attributemap file generated by the custom objectclass handler
     * 
     * @return
     * @throws AttributeMapReaderException
     */
    public boolean validateAttributeMap() throws AttributeMapReaderException {
        // Returns true or throws; false is never returned.
        boolean isValid = true;
        
        AttributeMapReader mapReader = AttributeMapFactory
                        .getAttributeMapReader(AttributeMapType.CSV);
        // A new reader per call, so its user and group sets start empty; only lineNum carries
        // over.
        AttributeMapReaderResult result = mapReader.readAttributeMap(oracleHome
                        + Constants.CUSTOM_ATTRIBUTEMAP);
        if (result.getStatus() == Status.FAILURE) {
            isValid = false;
            StringBuffer message = new StringBuffer();
            // The if guards only the loop; the throw runs for every FAILURE, even one with no
            // messages.
            if (result.hasErrors())
                for (String error : result.getErrors()) {
                    message.append(error);
                    message.append("\n");
                }
                throw new AttributeMapReaderException(Utils.createException(null,"IAM-0079001", new String[] {message.toString()}));
        }
        return isValid;
    }

    /**
     * Read AttributeInfo map from attribute map file
     * 
     * @return
     * @throws AttributeMapReaderException
     */
    public Map<String, Set<AttributeInfo>> readAttributeMap()
                    throws AttributeMapReaderException {
        Map<String, Set<AttributeInfo>> resultSet = null;
        AttributeMapReader mapReader = AttributeMapFactory
                        .getAttributeMapReader(AttributeMapType.CSV);
        AttributeMapReaderResult result = mapReader.readAttributeMap(oracleHome
                        + Constants.CUSTOM_ATTRIBUTEMAP);
        // With status set to SUCCESS at construction and no errors, this branch returns the parsed
        // map.
        if (result.getStatus() == Status.SUCCESS) {
            resultSet = result.getResult();
        } else if (result.getStatus() == Status.FAILURE) {
            StringBuffer message = new StringBuffer();
            if (result.hasErrors())
                for (String error : result.getErrors()) {
                    message.append(error);
                    message.append("\n");
                }
                throw new AttributeMapReaderException(Utils.createException(null,"IAM-0079000", new String[] {message.toString()}));
        }
        return resultSet;
    }

    /**
     * Generate the CustomIDSProfile from the attribute map
     * 
     * @throws IDSProfileBuilderException
     * @throws AttributeMapReaderException
     * 
     */
    public void generateCustomIDSProfile() throws AttributeMapReaderException,
                    IDSProfileBuilderException {
        // The same custom check as handleCustomOC, so the profile is built only when the attribute
        // map was generated.
        if (isCustomOC()) {
            Map<String, Set<AttributeInfo>> entityAttributeInfo = readAttributeMap();
            IDSProfileBuilder idsProfileBuilder = IDSProfileBuilder.getInstance(ProfileType.FILE,
                            oracleHome + Constants.CUSTOM_IDSPROFILE_TEMPLATE);
            // Connect and directory service entries are added before attributes so they exist when
            // attribute entries refer to "myIDS".
            addConnect(idsProfileBuilder);
            addIdentityDirectoryService(idsProfileBuilder);
            
            // Add all the attribute from entityAttributeInfo set to IDS profile 
            for (Entry<String, Set<AttributeInfo>> entitySet : entityAttributeInfo.entrySet()) {
                for (AttributeInfo attrInfo : entitySet.getValue()) {
                    // Add attribute in config node
                    idsProfileBuilder.addAttributeInEntityConfig(attrInfo);
                    // Property values go into a String array, so a non-String value such as a
                    // collection throws ArrayStoreException; keys and values are taken from the
                    // same map in matching order.
                    idsProfileBuilder.addAttributePropsInEntityConfig(attrInfo.getLogicalName(),
                                    attrInfo.getProperties().keySet().toArray(new String[] {}),
                                    attrInfo.getProperties().values().toArray(new String[] {}));
                }                
            }
            // Rules come after all attributes are added, and the builder is closed last to write
            // the profile.
            addAttributeRule(idsProfileBuilder, entityAttributeInfo);
            idsProfileBuilder.close();
        }
    }

    /**
     * Add IdentityDirectoryService to IDS profile
     * 
     * @param idsProfileBuilder
     * @throws IDSProfileBuilderException
     */
    private void addIdentityDirectoryService(IDSProfileBuilder idsProfileBuilder)
                    throws IDSProfileBuilderException {
        // "myIDS" has to match the service name used in addIdentityDirectoryService and in every
        // attribute rule.
        String[] properiesNames = {"ovd.context", "entity.config"};
        String[] properiesValues = {"ids", "myIDS"};
        idsProfileBuilder
                        .addIdentityDirectoryService("myIDS",
                                        "Acme Identity Directory Service", properiesNames,
                                        properiesValues);
    }

    /**
     * Add Connect to IDS profile
     * 
     * @param idsProfileBuilder 
     * @throws IDSProfileBuilderException
     */
    private void addConnect(IDSProfileBuilder idsProfileBuilder)
                    throws IDSProfileBuilderException {
        // Host and port are joined without checking, so missing parameters produce the text "null"
        // in the URL.
        String url = "t3://" + inputParams.get("WLS_HOST") + ":"
                        + inputParams.get("WLS_PORT");
        idsProfileBuilder.addConnect((String)inputParams.get("WLS_USER"), (String)inputParams.get("WLS_PASSWD"), url);
    }


    /**
     * Add AttributeRule for each attributeinfo
     * 
     * @param idsProfileBuilder
     * @throws IDSProfileBuilderException
     */
    private void addAttributeRule(IDSProfileBuilder idsProfileBuilder, Map<String, Set<AttributeInfo>> entityAttributeInfo)
                    throws IDSProfileBuilderException {
        for (Entry<String, Set<AttributeInfo>> entitySet : entityAttributeInfo.entrySet()) {
            
            // Each attribute gets a pair of rules: inbound maps logical to physical and outbound
            // maps physical to logical.
            for (AttributeInfo attrInfo : entitySet.getValue()) {
                // Add inbound rule for attribute
                idsProfileBuilder.addAttributeRule(attrInfo.getLogicalName(), "", "", attrInfo.getPhysicalName(), "", "", "", "inbound", "myIDS", "ids");
                // Add outbound rule for attribute
                idsProfileBuilder.addAttributeRule(attrInfo.getPhysicalName(), "", "", attrInfo.getLogicalName(), "", "", "", "outbound", "myIDS", "ids");
            }
            
        }
    }

    /**
     * Get custom objectclass for the input type user or group (USER_OBJECTCLASSES, GROUP_OBJECTCLASSES)
     * There could be 3 possible scenarios here,
     * <ul>
     * <li>Default objectclass are used - return null</li>
     * <li>Custom objectclass were passed as input - return set of custom objectclass</li>
     * <li>Combination of custom & default objectclass were passed - return set of custom objectclass</li>
     * </ul>
     * @param type can be either User or Group
     * @return
     */
    private Set<String> getCustomObjectClasses(String type) {
        // Returns null rather than an empty set when every input class is standard, and callers
        // test for null.
        Set<String> customObjectClasses = null;
        String inputObjClassStr = null;
        String[] defaultObjClasses = null;

        String dirType = (String)inputParams.get("LDAP_TYPE");
        // For a type other than user or group the default array stays null and the loop below
        // throws NullPointerException.
        if (type.equalsIgnoreCase("user")) {
            inputObjClassStr = (String) inputParams.get("USER_OBJECTCLASSES");
            defaultObjClasses = Utils.getArrayFrom2DArrayForType(dirType, Constants.USER_STANDARD_OBJCLASSES);
        } else if (type.equalsIgnoreCase("group")) {
            inputObjClassStr = (String) inputParams.get("GROUP_OBJECTCLASSES");
            defaultObjClasses = Utils.getArrayFrom2DArrayForType(dirType, Constants.GROUP_STANDARD_OBJCLASSES);
        }
        
        String[] inputObjClasses = null;
        if(!Utils.isEmpty(inputObjClassStr)){
            inputObjClasses = inputObjClassStr.split(",");
        }
        
        // An input class is added if it matches none of the standard classes; the set removes
        // repeats.
        for (String inputOC : inputObjClasses) {
            if (!isStandard(inputOC, defaultObjClasses)) {
                if (customObjectClasses == null) {
                    customObjectClasses = new HashSet<String>();
                }
                customObjectClasses.add(inputOC);
            }
        }
        return customObjectClasses;
    }

    /** Whether the object class is one of the standard ones, ignoring case. */
    private static boolean isStandard(String objectClass, String[] standardObjectClasses) {
        for (String standardObjectClass : standardObjectClasses) {
            if (objectClass.equalsIgnoreCase(standardObjectClass)) {
                return true;
            }
        }
        return false;
    }
}
