package oracle.iam.platform.utils.userpreferences;

import java.util.Map;

/**
 * Plug-in that gives a user's details (key, locale, time zone, ...) by user login.
 */
public interface UserDetailsProvider {

    /**
     * Raw map: the keys and value types are left to each provider.
     */
    Map getUserDetails(String userLogin) throws UserDetailsException;
}
