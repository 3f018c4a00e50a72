package oracle.iam.passwordmgmt.utils;

import java.util.ArrayList;
import java.util.Map;

import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.utils.Utils;

/**
 * Helpers for multi-language (MLS) attribute values.
 */
public class MLSUtils {

    /**
     * Replaces, in place, the value of each MLS or multi-represented attribute of the user with its
     * plain string value.
     */
    public static void setStringValuesForMLSAttributes(User user) {
        User plain = (User) Utils.getNonMLSIdentity(user);
        // The user stays unchanged when no plain identity is available.
        if (plain == null) {
            return;
        }
        // The entry set is copied first, so setting attributes on the user cannot disturb the
        // iteration even if both share one map.
        for (Map.Entry<String, Object> entry : new ArrayList<Map.Entry<String, Object>>(plain.getAttributes().entrySet())) {
            user.setAttribute(entry.getKey(), entry.getValue());
        }
    }
}
