package oracle.iam.request.plugins;

import java.util.Map;

/**
 * Plug-in giving the request pages the user-defined attributes of a user.
 */
public interface RequestSSIHelper {

    /**
     * Declares no checked exception, so an implementation must handle its own failures.
     */
    Map<String, String> getUserUDFattributes(String userKey);
}
