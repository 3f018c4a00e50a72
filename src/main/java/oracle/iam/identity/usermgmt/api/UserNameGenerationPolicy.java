package oracle.iam.identity.usermgmt.api;

import java.util.Map;

import oracle.iam.identity.exception.UserNameGenerationException;

/**
 * A user name policy that works on the user attributes as they are, not only on their string
 * values.
 */
public interface UserNameGenerationPolicy extends UserNamePolicy {

    /**
     * Makes a user name from the attributes with their values as given, not only as strings.
     */
    String getUserName(Map<String, Object> reqData) throws UserNameGenerationException;

    /**
     * Whether the given name is one this policy accepts for these attributes.
     */
    boolean isGivenUserNameValid(String userName, Map<String, Object> reqData);
}
