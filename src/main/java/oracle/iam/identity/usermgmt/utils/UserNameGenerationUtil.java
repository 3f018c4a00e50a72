package oracle.iam.identity.usermgmt.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.exception.SystemConfigurationServiceException;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.configservice.api.ConfigManager;
import oracle.iam.configservice.api.Constants;
import oracle.iam.configservice.vo.AttributeDefinition;
import oracle.iam.identity.exception.UserNameGenerationException;
import oracle.iam.identity.resources.LRB;
import oracle.iam.identity.usermgmt.api.UserNameGenerationPolicy;
import oracle.iam.identity.usermgmt.api.UserNamePolicy;
import oracle.iam.identity.utils.Utils;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.IMultiValueData;
import oracle.iam.platform.entitymgr.vo.IMultiValueDeltaData;
import oracle.iam.platform.entitymgr.vo.MultiValueSet;
import oracle.iam.platform.pluginframework.Plugin;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.pluginframework.PluginRegistry;
import oracle.iam.platform.pluginframework.PluginStoreException;

/**
 * Class used for generating the userName for the given attributes
 */
public class UserNameGenerationUtil {

    /**
     * System property whose value is the plugin ID used whenever a caller passes no policy ID.
     */
    private final String USER_NAME_POLICY_SYS_PROP         = "XL.DefaultUserNamePolicyImpl";
    public static final String POLICY_NAME                 = "policy_name";
    public static final String POLICY_ID                   = "policy_id";
    public static final String POLICY_DESCRIPTION          = "policy_description";
    public static final String RESOURCE_BUNDLE             = "oracle.iam.identity.usermgmt.utils.UserNamePolicy";
    public static final String  DEFAULT_COMBO_POLICY       = "oracle.iam.identity.usermgmt.impl.plugins.DefaultComboPolicy";
    public static final String  COMBO_WITHOUT_USER_DOMAIN_NAME_POLICY = "oracle.iam.identity.usermgmt.impl.plugins.ComboWithoutUserDomainNamePolicy";
    public static final String  EMAIL_ID_POLICY           = "oracle.iam.identity.usermgmt.impl.plugins.EmailIdPolicy";
    public static final String  FIRSTNAME_LASTNAME_POLICY  = "oracle.iam.identity.usermgmt.impl.plugins.FirstNameLastNamePolicy";
    public static final String  LASTNAME_FIRSTNAME_POLICY  = "oracle.iam.identity.usermgmt.impl.plugins.LastNameFirstNamePolicy";
    public static final String  FIRSTINITIAL_LASTNAME_POLICY = "oracle.iam.identity.usermgmt.impl.plugins.FirstInitialLastNamePolicy";
    public static final String  LASTNAME_FIRSTINITIAL_POLICY = "oracle.iam.identity.usermgmt.impl.plugins.LastNameFirstInitialPolicy";
    public static final String  FIRSTINITIAL_LASTNAME_LOCALE_POLICY = "oracle.iam.identity.usermgmt.impl.plugins.FirstInitialLastNameLocalePolicy";
    public static final String  LASTNAME_FIRSTINITIAL_LOCALE_POLICY = "oracle.iam.identity.usermgmt.impl.plugins.LastNameFirstInitialLocalePolicy";
    public static final String  LASTNAME_POLICY            = "oracle.iam.identity.usermgmt.impl.plugins.LastNamePolicy";
    public static final String  LASTNAME_LOCALE_POLICY     = "oracle.iam.identity.usermgmt.impl.plugins.LastNameLocalePolicy";
    public static final String  FIRSTNAME_LASTNAME_POLICY_FOR_AD = "oracle.iam.identity.usermgmt.impl.plugins.FirstNameLastNamePolicyForAD";
    public static final String  LASTNAME_FIRSTNAME_POLICY_FOR_AD = "oracle.iam.identity.usermgmt.impl.plugins.LastNameFirstNamePolicyForAD";

    /**
     * Shared instance handed out by getInstance; the class keeps no per-call state beyond this
     * reference.
     */
    private static UserNameGenerationUtil userNameGenerationUtil = null;

    /*
     * Private contstructor to prevent instantiation of the class
     */
    private UserNameGenerationUtil() {
    }

    /**
     * Method for getting the instance of {@link UserNameGenerationUtil} class
     *
     * @return {@link UserNameGenerationUtil} -
     * {@link UserNameGenerationUtil}
     */
    public static UserNameGenerationUtil getInstance() {

        // The instance is created on first request and reused afterwards.
        if (userNameGenerationUtil == null) {
            userNameGenerationUtil = new UserNameGenerationUtil();
        }
        return userNameGenerationUtil;
    }

    /**
     * Method use to generate the userName from the default plugin {@link UserNamePolicy}.
     *
     * @param requestData
     *                    - {@link Map}<{@link String},{@link String}> -
     *                    Input parameters as Map
     * @return {@link String} - UserName as String
     * @throws UserNameGenerationException
     *                                     - {@link UserNameGenerationException}
     */
    public String generateUserName(Map<String, String> requestData)
    throws UserNameGenerationException {

        // A null policy ID makes generateUserNameFromPolicy fall back to the plugin named by the
        // XL.DefaultUserNamePolicyImpl system property.
        return generateUserNameFromPolicy(null, Utils
                .convertToObjectMap(requestData));
    }

    /**
     * Method use to generate the userName from the given plugin {@link UserNamePolicy}
     *
     * @param userNamePolicyPluginID
     *                               - {@link String} - UserNamePolicyPluginID
     * @param requestData
     *                               - {@link Map}<{@link String},{@link String}> -
     *                               Input parameters as Map
     * @return {@link String} - UserName as String
     * @throws UserNameGenerationException
     *                                     - {@link UserNameGenerationException}
     */
    public String generateUserName(String userNamePolicyPluginID,
            Map<String, String> requestData)
    throws UserNameGenerationException {

        // The string map is converted to an object map so every public entry point shares one code
        // path.
        return generateUserNameFromPolicy(userNamePolicyPluginID, Utils
                .convertToObjectMap(requestData));
    }

    /**
     * Method use to generate the userName from the default plugin {@link UserNamePolicy}.
     *
     * @param requestData
     *                    - {@link Map}<String,{@link Object}> - Input parameters
     *                    as Map
     * @return {@link String} - UserName as String
     * @throws UserNameGenerationException
     *                                     - {@link UserNameGenerationException}
     */
    public String generateUserNameFromDefaultPolicy(
            Map<String, Object> requestData)
    throws UserNameGenerationException {

        // Same as passing a null policy ID: the configured default plugin is used.
        return generateUserNameFromPolicy(null, requestData);
    }

    /**
     * Method use to generate the userName from the given plugin {@link UserNamePolicy}
     *
     * @param userNamePolicyPluginID
     *                               - {@link String} - UserNamePolicyPluginID
     * @param requestData
     *                               - {@link Map}<String,{@link Object}> - Input
     *                               parameters as Map
     * @return {@link String} - UserName as String
     * @throws UserNameGenerationException
     *                                     - {@link UserNameGenerationException}
     */
    public String generateUserNameFromPolicy(String userNamePolicyPluginID,
            Map<String, Object> requestData)
    throws UserNameGenerationException {

        // The request map is changed in place by formatInputData, so callers see trimmed values
        // afterwards.
        String userName = null;
        UserNamePolicy userNamePolicy;

        // An empty or null map is rejected before any plugin is looked up, so no policy ever
        // receives empty input.
        if (requestData == null || requestData.isEmpty()) {

            String message = "IAM-3050097 : "
                + LRB.DEFAULT.getString("IAM-3050097");
            throw new UserNameGenerationException(message, "IAM-3050097");

        } else {

            // Format the input data - trim the String values and the multi valued data.
            formatInputData(requestData);

            // validate the inputs
            validateInputData(requestData);

            // Any failure here is reported as IAM-3050126, including a failed lookup of the
            // default ID. The ID in the message is null when the default was requested.
            try {

                // Gets the plug in instance.
                userNamePolicy = getPluginInstance(userNamePolicyPluginID);

            } catch (Exception e) {

                String message = LRB.DEFAULT.getString("IAM-3050126",
                        new Object[]{userNamePolicyPluginID}) + ":" + userNamePolicyPluginID;
                UserNameGenerationException exception = new UserNameGenerationException(
                        "IAM-3050126" + " : " + message, e, "IAM-3050126");
                exception
                .setParameters(new String[]{userNamePolicyPluginID});
                throw exception;
            }
            // The registry may return null for an unknown ID; that case is reported separately as
            // IAM-3050098.
            if (userNamePolicy != null) {

                // If the given plugin is of type {@link UserNameGenerationPolicy} then
                // the user name is generated from the given object attributes.
                if (userNamePolicy instanceof UserNameGenerationPolicy) {
                    UserNameGenerationPolicy userNameGenPolicy = (UserNameGenerationPolicy) userNamePolicy;
                    userName = userNameGenPolicy.getUserName(requestData);

                    // Otherwise the user name is generated from the given
                    // attributes filtered to string values.
                } else {
                    userName = userNamePolicy
                        .getUserNameFromPolicy(Utils
                                .convertToFilteredStringMap(requestData));
                }
                // The plugin's result is returned as is. This method never checks it for existence
                // or reservation.
                return userName;
            } else {

                String message = "IAM-3050098 : "
                    + LRB.DEFAULT
                    .getString("IAM-3050098", new Object[]{userNamePolicyPluginID})
                    + ":" + userNamePolicyPluginID;
                UserNameGenerationException exception = new UserNameGenerationException(
                        message, "IAM-3050098");
                exception.setParameters(new String[]{userNamePolicyPluginID});
                throw exception;
            }
        }
    }

    /**
     * Method used to check whether the given UserName can be created or not by using the default plugin {@link UserNamePolicy}.
     *
     * @param userName
     *                 - {@link String} - UserName as String
     * @param requestData
     *                 - {@link Map}<{@link String}, {@link String}> - Input
     *                 Parameters as Map
     * @return {@link Boolean} true - If the User can be created with the given
     *         UserName else returns false.
     */
    public boolean isUserNameValid(String userName,
            Map<String, String> requestData) {

        // A null policy ID selects the default plugin, as in generateUserName.
        return isUserNameValidFromPolicy(userName, null, Utils.convertToObjectMap(requestData) );
    }

    /**
     * Method used to check whether the given UserName can be created or not from the given plugin {@link UserNamePolicy}.
     *
     * @param userName
     *                 - {@link String} - UserName as String
     * @param userNamePolicyPluginID
     *                 - {@link String} - UserNamePolicyPluginID
     * @param requestData
     *                 - {@link Map}<{@link String}, {@link String}> - Input
     *                 Parameters as Map
     * @return {@link Boolean} true - If the User can be created with the given
     *         UserName else returns false.
     */
    public boolean isUserNameValid(String userName,
            String userNamePolicyPluginID, Map<String, String> requestData) {

        return isUserNameValidFromPolicy(userName, userNamePolicyPluginID,
                Utils.convertToObjectMap(requestData));
    }

    /**
     * Method used to check whether the given UserName can be created or not by using the default plugin {@link UserNamePolicy}.
     *
     * @param userName
     *                 - {@link String} - UserName as String
     * @param requestData
     *                 - {@link Map}<{@link String}, {@link Object}> - Input
     *                 Parameters as Map
     * @return {@link Boolean} true - If the User can be created with the given
     *         UserName else returns false.
     */
    public boolean isUserNameValidFromDefaultPolicy(String userName,
            Map<String, Object> requestData) {

        // Passing null selects the plugin named by the default-policy system property.
        return isUserNameValidFromPolicy(userName, null, requestData);

    }

    /**
     * Method used to check whether the given UserName can be created or not from
     * the given plugin {@link UserNamePolicy}.
     *
     * @param userName
     *                 - {@link String} - UserName as String
     * @param userNamePolicyPluginID
     *                 - {@link String} - UserNamePolicyPluginID
     * @param requestData
     *                 - {@link Map}<{@link String}, {@link Object}> - Input
     *                 Parameters as Map
     * @return {@link Boolean} true - If the User can be created with the given
     *         UserName else returns false.
     */
    public boolean isUserNameValidFromPolicy(String userName,
            String userNamePolicyPluginID, Map<String, Object> requestData) {

        // Every failure path in this method logs and returns false rather than throwing, so a
        // false result can mean either "taken" or "could not check".
        boolean isValidUserName;
        UserNamePolicy userNamePolicy;
        // A null name is never valid and is rejected before any lookup.
        if (userName == null)
            return false;

        // Formatting and validation run only when there is data to check. An invalid request makes
        // the name invalid instead of raising an error.
        if (requestData != null && !requestData.isEmpty()) {
            try {

                // Format the input data - trim the String values and the multi valued data.
                formatInputData(requestData);

                // validate the inputs
                validateInputData(requestData);
            } catch (UserNameGenerationException UNGE) {
                LogHolder.LOGGER.log(Level.SEVERE, UNGE.getMessage());
                return false;
            }
        }

        // The existence and reservation check always runs, even when no request data is given.
        isValidUserName = !isUserNameExistingOrReserved(userName);

        // If the given inputValues can not be null then proceed further else returns the Existence and reservation flag
        if (isValidUserName && (requestData != null && !requestData.isEmpty())) {

            try {
                // Plugin load failures, including a failed default-ID lookup, yield false.
                userNamePolicy = getPluginInstance(userNamePolicyPluginID);
            } catch (Exception e) {
                LogHolder.LOGGER.log(Level.SEVERE, e.getMessage());
                return false;
            }

            if (userNamePolicy != null) {

                // If the given plugin is instance of {@link UserNameGenerationPolicy} then the corresponding
                // method will be invoked and a {@link Boolean} value will be returned indicating the validation flag.
                if (userNamePolicy instanceof UserNameGenerationPolicy) {
                    UserNameGenerationPolicy userNameGenPolicy = (UserNameGenerationPolicy) userNamePolicy;
                    // The plugin's verdict is returned directly; a free name can still be refused
                    // by the policy.
                    return userNameGenPolicy.isGivenUserNameValid(userName,
                            requestData);
                    // If the given plugin is instance of {@link UserNamePolicy} then the corresponding method
                    // will be invoked a {@link Boolean} value will be returned indicating the validation flag.
                } else {
                    return userNamePolicy.isUserNameValid(userName, Utils
                            .convertToFilteredStringMap(requestData));
                }
            } else {
                // An unknown plugin ID makes the name invalid rather than failing the call.
                String message = "IAM-3050098 : "
                    + LRB.DEFAULT
                    .getString("IAM-3050098", userNamePolicyPluginID);
                LogHolder.LOGGER.log(Level.SEVERE, message);
                return false;
            }
        } else {
            return isValidUserName;
        }

    }

    /**
     * This Method checks that the given UserName is existing or not
     *
     * @param userName
     *                 - {@link String} - UserName as String
     * @return {@link Boolean} true - if the UserName already exist in OIM or
     *         reserved by any other user else returns false
     */
    public static boolean isUserNameExistingOrReserved(String userName) {

        // The reservation check runs only if no existing user matched, because of the
        // short-circuit on ||.
        try{
            return (UserNamePolicyUtil.isUserExists(userName)
                    || UserNamePolicyUtil.isUserNameReserved(userName));
        } catch (UserNameGenerationException e){
            LogHolder.LOGGER.log(Level.SEVERE, e.getMessage());
            // A failed lookup counts as "taken", so a name is never reported free when its status
            // could not be confirmed.
            return true;
        }

    }

    /**
     * Utility method to trim the white spaces present in the generated name.
     *
     * @param generatedName
     *                      - {@link String} - The generated UserName as String
     * @return {@link String} - Trimmed UserName as String
     */
    public static String trimWhiteSpaces(String generatedName) {

        // Only the plain space character is removed, wherever it occurs; tabs and other whitespace
        // are kept. For example, "Mary Ann Lee" becomes "MaryAnnLee". A null input gives null and
        // an empty string stays empty.
        if (generatedName != null) {

            StringBuilder userName = new StringBuilder();
            char nameCharacter;
            for (int index = 0; index < generatedName.length(); index++) {

                // Checks for empty space and trims it from the string
                if ((nameCharacter = generatedName.charAt(index)) != ' ') {
                    userName.append(nameCharacter);
                }
            }
            return userName.toString();
        }
        return null;
    }

    /**
     * Utility method to trim the white spaces present in each attribute value.
     *
     * @param requestData
     *                    - {@link Map}<{@link String}, {@link Object}> -
     *                    Input parameters as a Map
     * @throws UserNameGenerationException
     *                    - {@link UserNameGenerationException}
     */
    private void formatInputData(Map<String, Object> requestData) throws UserNameGenerationException{

        // Initialize the ConfigManager insatnce.
        ConfigManager configManager = Platform.getService(ConfigManager.class);
        Map<String, AttributeDefinition> allAttrDefs = null;

        // Gets all the attribute definition available for the User Entity.
        try {
            // An attribute-definition lookup failure aborts the request with IAM-3050122 instead
            // of skipping formatting.
            allAttrDefs = configManager.getAttributes(Constants.Entity.USER);
        } catch (Exception e) {

            String message = LRB.DEFAULT.getString("IAM-3050122");
            // Raise exception in case for data retrieval failure.
            throw new UserNameGenerationException("IAM-3050122" + " : "
                    +message, e, "IAM-3050122");
        }

        // loop through all the input data.
        for (Map.Entry<String, Object> entry : requestData.entrySet()) {

            String key = entry.getKey();
            Object value = entry.getValue();

            // If it is a multi valued attribute but the value is passed as a single value - wrap it in multi value data.
            if(allAttrDefs != null && allAttrDefs.get(key) != null &&
                    allAttrDefs.get(key).isMultiValued() &&
                    !(value instanceof IMultiValueData) ){
                IMultiValueData data = new MultiValueSet<Object>(1);
                data.add(value);
                value=data;
            }

            // Replacing the value of an existing key keeps the entry-set iteration valid.
            if (value instanceof String) {
                requestData.put(key, value.toString().trim());
            } else if (value instanceof IMultiValueData) {
                // Multi-valued data is trimmed in place, not copied back into the map.
                Utils.trim((IMultiValueData) value);
            }

        }
    }

    /**
     * Requests data validator for multi value, email format and max length.
     *
     * @param requestData
     *                    - {@link Map}<{@link String}, {@link Object}> -
     *                    Input parameters
     * @throws UserNameGenerationException -{@link UserNameGenerationException} Exception
     */
    private void validateInputData(Map<String, Object> requestData)
    throws UserNameGenerationException {

        // Rules depend on the data provider. With a DB provider, any multi-valued value is
        // rejected. With an LDAP provider, only delta data is rejected.
        for (Map.Entry<String, Object> entry : requestData.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            if(Utils.isDBDataProvider() &&
                    (value instanceof IMultiValueData ||
                            value instanceof IMultiValueDeltaData) ){

                String message = LRB.DEFAULT.getString("IAM-3056156", new Object[]{key});
                UserNameGenerationException exception = new UserNameGenerationException("IAM-3056156"+" : "
                        +message, null, "IAM-3056156");
                exception.setParameters(new String[]{key});
                throw exception;

            }
            if(Utils.isLDAPDataProvider() && value instanceof IMultiValueDeltaData){
                String message = LRB.DEFAULT.getString("IAM-3056158", new Object[]{key});
                UserNameGenerationException exception = new UserNameGenerationException("IAM-3056158"+" : "
                        +message, null, "IAM-3056158");
                exception.setParameters(new String[]{key});
                throw exception;
            }
        }
        // Email, if present, must be a String; any other type fails this cast. Blank values skip
        // the format check.
        String email = (String) requestData.get("Email");
        if(email != null && !email.trim().isEmpty()){
            // check email format
            checkEmailFormat(email);
        }

        // Runs last, so provider and email errors are reported before length errors.
        checkAttributesLength(requestData);
    }

    /**
     * Requests data validator for Max length.
     *
     * @param requestData
     *                    - {@link Map}<{@link String}, {@link Object}> -
     *                    Input parameters with the object values
     * @throws UserNameGenerationException -{@link UserNameGenerationException}
     *                                     Exception
     */
    private void checkAttributesLength(Map<String, Object> requestData)
    throws UserNameGenerationException {

        // The definitions are fetched again rather than reused from formatInputData; a failure
        // here also raises IAM-3050122.
        ConfigManager configManager = Platform.getService(ConfigManager.class);

        Map<String, AttributeDefinition> allAttrDefs = null;
        try {
            allAttrDefs = configManager.getAttributes(Constants.Entity.USER);
        } catch (Exception e) {
            String message = LRB.DEFAULT.getString("IAM-3050122");
            throw new UserNameGenerationException("IAM-3050122"+" : "
                    +message, e, "IAM-3050122");
        }

        // With no definitions available, no length check is done at all.
        if (allAttrDefs != null && !allAttrDefs.isEmpty()) {

            Iterator<String> iterator = requestData.keySet().iterator();
            // Violations from all attributes are collected into one message, so a single exception
            // reports every over-long value.
            String msg = "";
            while (iterator.hasNext()) {

                String key = iterator.next();
                AttributeDefinition attrDef = allAttrDefs.get(key);
                // Attributes with a list of possible values, or without a max size, are not
                // length-checked.
                if (attrDef != null
                        && attrDef.getPossibleValues().isEmpty()
                        && attrDef.getMaxSize() != null) {

                    Object value = requestData.get(key);

                    if (value instanceof String) {

                        msg = msg.concat(checkAttributeLength(key, value, attrDef));

                    } else if (value instanceof IMultiValueData) {

                        IMultiValueData values = (IMultiValueData) value;
                        // Each element of a multi-valued attribute is checked against the same max
                        // size.
                        Iterator<Object> iterator1 = values.iterator();

                        while (iterator1.hasNext()) {

                            msg = msg.concat(checkAttributeLength(key, iterator1
                                    .next(), attrDef));
                        }
                    }
                }
            }

            // Any collected violation raises IAM-3050169 with the combined text as the message.
            if (msg.length() > 0) {
                UserNameGenerationException exception = new UserNameGenerationException(
                        msg, "IAM-3050169");
                throw exception;
            }
        }
    }

    /**
     * This method is use to check the Length of single attribute
     * @param key
     *              - {@link String}
     * @param valuePassed
     *              - {@link Object} value of the attribute
     * @param attrDef
     *              - {@link AttributeDefinition}
     *
     * @return - {@link String}
     */
    protected String checkAttributeLength(String key, Object valuePassed, AttributeDefinition attrDef) {

        // Returns an empty string when the value passes. Non-string and null values always pass.
        String msg="";
        // The length is compared in chars, and a value exactly at the max passes. For example,
        // with a max size of 10, an 11-char value yields one IAM-3050116 fragment.
        if (valuePassed != null && valuePassed instanceof String
                && valuePassed.toString().length() > attrDef.getMaxSize()
                        .intValue()) {
            msg = msg.concat("IAM-3050116"+" : "
                    +LRB.DEFAULT.getString("IAM-3050116", key, attrDef.getMaxSize())
                    + ":"+key+":"+attrDef.getMaxSize());
        }
        return msg;
    }

    /**
     * This method is use to check the input is valid or not
     *
     * @param requestData
     *                    - {@link Map} <{@link String}> Input data is passed
     *                    through the request data
     * @throws UserNameGenerationException
     *                    - {@link UserNameGenerationException}
     */
    @SuppressWarnings("unused")
    private void checkForValidValues(Map<String, String> requestData)
    throws UserNameGenerationException {

        // Only First Name, Last Name and usr_locale are checked, matched case-insensitively; other
        // keys are ignored.
        if (requestData != null && !requestData.isEmpty()) {

            // Check the entry is not empty
            Iterator<String> iterator = requestData.keySet().iterator();
            while (iterator.hasNext()) {

                String key = iterator.next();
                if (key.equalsIgnoreCase("First Name")
                        || key.equalsIgnoreCase("Last Name")
                        || key.equalsIgnoreCase("usr_locale")) {

                    // Accepts runs of characters outside the listed punctuation set. Runs may be
                    // joined by a single underscore or hyphen, so a value cannot start or end with
                    // either or contain two in a row.
                    String validCharacters = "[^\\-_!\"#\\$%&'~\\(\\)\\*\\+\\,\\./\\:`;\\<\\=\\>\\?@\\[\\]\\^\\{\\|\\}\\\\]+([_\\-][^\\-_!\"#\\$%&'~\\(\\)\\*\\+\\,\\./\\:`;\\<\\=\\>\\?@\\[\\]\\^\\{\\|\\}\\\\]+)*";
                    boolean isValidValue = isValidAttributeValue(
                            validCharacters, requestData.get(key));

                    // throws exception if any of the input is not valid
                    if (!isValidValue) {

                        // The first invalid attribute stops the check; later keys are not
                        // examined.
                        String msg = "IAM-3050096"+" : "
                            + LRB.DEFAULT
                            .getString("IAM-3050096", key)
                            + ":" + key;
                        UserNameGenerationException exception = new UserNameGenerationException(
                                msg, "IAM-3050096");
                        exception.setParameters(new String[]{key});
                        throw exception;
                    }
                }
            }
        }

    }

    /**
     * This method is use to check the given email format is valid or not
     *
     * @param email
     *              - {@link String}
     * @throws UserNameGenerationException
     *              - {@link UserNameGenerationException}
     */
    private void checkEmailFormat(String email) throws UserNameGenerationException {

        // The pattern comes from Utils, so email rules are kept in one place.
        String validCharacters = Utils.getEmailValidationPattern();
        boolean isValidValue = isValidAttributeValue(
                validCharacters, email);

        // throws exception if any of the input is not valid
        if (!isValidValue) {

            // The rejected email value itself is appended to the message text.
            String msg = "IAM-3050096"+" : "
                +LRB.DEFAULT
                .getString("IAM-3050096", "Email")
                + ":" + email;
            UserNameGenerationException exception = new UserNameGenerationException(
                    msg, "IAM-3050096");
            exception.setParameters(new String[]{"Email"});
            throw exception;
        }

    }

    /**
     * This method check the attribute value against the given regular
     * expression
     *
     * @param validCharacters
     *                        - {@link String} - Regularexpression
     * @param attributeValue
     *                        - {@link String} - Value
     * @return - {@link Boolean} - boolean value
     */
    private boolean isValidAttributeValue(String validCharacters,
            String attributeValue) {

        // A null value always counts as valid.
        if (attributeValue == null)
            return true;

        // The pattern is compiled on every call. matches() requires the whole value to match, not
        // just part of it.
        Pattern pattern = Pattern.compile(validCharacters);
        Matcher matcher = pattern.matcher(attributeValue);
        return (matcher.matches());

    }

    /**
     * Method used to get the List of user Name policies as Map {@link PluginFramework}.
     *
     * @param locale
     *                     - {@link Locale}
     * @return {@link List} - List with Map of policy name, plugin id and description.
     */
    public List<Map<String, String>> getAllUserNamePolicies(Locale locale) {

        // Returns null if the registry cannot be read, and a possibly empty list otherwise;
        // callers must handle both.
        List<Map<String, String>> policies = new ArrayList<Map<String, String>>();
        List<Plugin> plugins = null;

        // Gets all the user name policies deployed as plugins
        try {
            PluginRegistry pluginRegistry = PluginFramework.getPluginRegistry();
            plugins = pluginRegistry.getPlugins(UserNamePolicy.class.getName());

        } catch (PluginStoreException e) {
            LogHolder.LOGGER.log(Level.SEVERE, e.getMessage());
            return null;
        }

        Map<String, String> policyDetails = null;
        UserNamePolicy pluginInstance = null;
        // Iterate through the plugins details and adds the same to Map
        for (Plugin plugin : plugins) {
            // Each policy gets its own map with its name, ID and localized description.
            policyDetails = new HashMap<String, String>();
            policyDetails.put(POLICY_NAME, plugin.getName());
            policyDetails.put(POLICY_ID, plugin.getPluginID());
            try {
                // A plugin that cannot be instantiated is left out of the result entirely instead
                // of being listed without a description.
                pluginInstance = getPluginInstance(plugin.getPluginID());
            } catch (Exception e) {
                LogHolder.LOGGER.log(Level.SEVERE, e.getMessage());
                continue;
            }
            policyDetails.put(POLICY_DESCRIPTION, pluginInstance
                    .getDescription(locale));
            policies.add(policyDetails);
        }

        return policies;
    }

    /**
     * Returns the description of the given plugin for the given locale, or null
     * if the description cannot be retrieved.
     */
    public String getPolicyDescription(String userNamePolicyPluginID,
            Locale locale) {

        // Any failure, including a null instance from the registry, is logged and returns null.
        UserNamePolicy pluginInstance = null;
        try {
            pluginInstance = getPluginInstance(userNamePolicyPluginID);
            return pluginInstance.getDescription(locale);
        } catch (Exception e) {
            LogHolder.LOGGER.log(Level.SEVERE, e.getMessage());
            return null;
        }
    }

    // Method to fetch the plugin instance based on the plugin ID it is passed
    private UserNamePolicy getPluginInstance(String userNamePolicyPluginID)
    throws Exception {

        // A null ID is replaced by the configured default before the registry lookup, so callers
        // never pass null to the registry.
        if (userNamePolicyPluginID == null) {

            // get the plugin ID configured from system administration if plugin ID is not passed.
            userNamePolicyPluginID = getDefaultPluginID();
        }
        PluginRegistry pluginRegistry = PluginFramework.getPluginRegistry();
        // Looked up under the UserNamePolicy interface name; the result is cast to that type.
        return (UserNamePolicy) pluginRegistry.getPluginInstance(
                UserNamePolicy.class.getName(), userNamePolicyPluginID);
    }

    // Method to get the default plug ID from the system properties
    private String getDefaultPluginID()
    throws SystemConfigurationServiceException {

        SystemConfigurationService confService = Platform
        .getService(SystemConfigurationService.class);
        SystemProperty sysProp = confService
        .getSystemProperty(USER_NAME_POLICY_SYS_PROP);
        // The configured value is used as the plugin ID unchanged.
        return sysProp.getPtyValue();
    }

}
