package oracle.iam.identity.usermgmt.api;

import java.util.Locale;
import java.util.Map;

import oracle.iam.identity.exception.UserNameGenerationException;

/**
 * A user name policy plugin: makes user names from user attributes and checks given names.
 */
public interface UserNamePolicy {

    /**
     * Makes a user name from the attributes' string values; a name that cannot be made gives
     * UserNameGenerationException.
     */
    String getUserNameFromPolicy(Map<String, String> reqData) throws UserNameGenerationException;

    /**
     * Whether the given name is one this policy accepts for these attributes.
     */
    boolean isUserNameValid(String userName, Map<String, String> reqData);

    /**
     * The policy's description in the given locale.
     */
    String getDescription(Locale locale);
}
