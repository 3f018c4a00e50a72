package oracle.iam.identity.usermgmt.impl.plugins;

import java.util.Locale;
import java.util.Map;

import oracle.iam.identity.exception.UserNameGenerationException;
import oracle.iam.identity.resources.LRB;
import oracle.iam.identity.usermgmt.api.UserNamePolicy;
import oracle.iam.identity.usermgmt.utils.UserNamePolicyUtil;

/**
 * The default user name policy (system property XL.DefaultUserNamePolicyImpl): the first and the
 * last name joined by a dot, in upper case as logins are kept ("GRACE.HOPPER", or "HOPPER" with no
 * first name); when a user has that name or it is reserved, the lowest number from 1 that makes it
 * free is appended ("GRACE.HOPPER1").
 */
public class FirstNameLastNamePolicy implements UserNamePolicy {

    public String getUserNameFromPolicy(Map<String, String> reqData) throws UserNameGenerationException {
        String base = baseName(reqData);
        String userName = base;
        // The plain name is tried first, then base1, base2 and so on, until a name is neither
        // taken nor reserved. Each try queries the store again.
        for (int i = 1; UserNamePolicyUtil.isUserExists(userName) || UserNamePolicyUtil.isUserNameReserved(userName); i++) {
            userName = base + i;
        }
        return userName;
    }

    /**
     * A name is valid when it is the policy's name for the data, with or without a number, and no
     * user has it.
     */
    public boolean isUserNameValid(String userName, Map<String, String> reqData) {
        try {
            String base = baseName(reqData);
            String upper = userName.toUpperCase();
            // The comparison is in upper case, as names are generated. The suffix may be digits
            // only, or empty; for example, "grace.hopper12" passes for the base "GRACE.HOPPER".
            // Unlike generation, this check does not look at reservations.
            return upper.startsWith(base) && upper.substring(base.length()).matches("[0-9]*")
                && !UserNamePolicyUtil.isUserExists(upper);
        } catch (UserNameGenerationException e) {
            // Without a last name, no name is valid.
            return false;
        }
    }

    public String getDescription(Locale locale) {
        return "First Name.Last Name";
    }

    private static String baseName(Map<String, String> reqData) throws UserNameGenerationException {
        String last = reqData.get("Last Name");
        // A last name is required, and a blank one counts as missing.
        if (last == null || last.trim().length() == 0) {
            throw new UserNameGenerationException("IAM-3050097 : " + LRB.DEFAULT.getString("IAM-3050097"), "IAM-3050097");
        }
        String first = reqData.get("First Name");
        String name = first == null || first.trim().length() == 0 ? last.trim() : first.trim() + "." + last.trim();
        // Inner whitespace is removed. For example, "Mary Ann" and "Van Dyke" give
        // "MARYANN.VANDYKE".
        return name.replaceAll("\\s+", "").toUpperCase();
    }
}
