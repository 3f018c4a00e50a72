// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.rules): the character and
// content rules of a policy, one kind per rule.
package oracle.idm.common.ipf.api.rules;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import oracle.idm.common.ipf.api.password.PasswordCharSet;
import oracle.idm.common.ipf.api.vo.Message;
import oracle.idm.common.ipf.api.vo.UserInfoInterface;
import oracle.idm.common.ipf.api.vo.desc.PasswordRuleDescription;

public class BasicPasswordRule extends PasswordRule {

    private static final long serialVersionUID = 1L;

    /** Minimum length of a complex password. */
    public static final int COMPLEX_MIN_LENGTH = 6;

    public enum Kind {
        MIN_LENGTH, MAX_LENGTH, MIN_ALPHABETS, MIN_NUMERALS, MIN_ALPHANUMERALS, MIN_SPECIAL_CHARS,
        MAX_SPECIAL_CHARS, MIN_UPPERCASE, MIN_LOWERCASE, MIN_UNIQUE_CHARS, MAX_REPEATED_CHARS,
        MIN_UNICODE_CHARS, MAX_UNICODE_CHARS, STARTS_WITH_ALPHABET, FIRST_NAME_DISALLOWED,
        LAST_NAME_DISALLOWED, USER_ID_DISALLOWED, REQUIRED_CHARS, DISALLOWED_CHARS, ALLOWED_CHARS,
        DISALLOWED_SUBSTRINGS, COMPLEX
    }

    private final Kind kind;
    private final int limit;
    private final Set<Object> values;

    public BasicPasswordRule(Kind kind, int limit) {
        this(kind, limit, null);
    }

    public BasicPasswordRule(Kind kind, Collection<?> values) {
        this(kind, 0, values);
    }

    private BasicPasswordRule(Kind kind, int limit, Collection<?> values) {
        this.kind = kind;
        this.limit = limit;
        this.values = values == null ? new HashSet<Object>() : new HashSet<Object>(values);
    }

    public Kind getKind() {
        return kind;
    }

    public int getLimit() {
        return limit;
    }

    public PasswordRuleDescription getDescription() {
        if (kind == Kind.COMPLEX) {
            PasswordRuleDescription complex = new PasswordRuleDescription(new Message("ipf.rule.complex", null));
            complex.getComponentRuleDescriptions().add(
                    new PasswordRuleDescription(new Message("IAM-3053056", new Object[] {String.valueOf(COMPLEX_MIN_LENGTH)})));
            complex.getComponentRuleDescriptions().add(new PasswordRuleDescription(new Message("IAM-3053065", null)));
            complex.getComponentRuleDescriptions().add(new PasswordRuleDescription(new Message("IAM-3053066", null)));
            return complex;
        }
        if (kind == Kind.MIN_LENGTH) {
            return new PasswordRuleDescription(new Message("IAM-3053056", new Object[] {String.valueOf(limit)}));
        }
        Object value = values.isEmpty() ? (Object) limit : values.toString();
        String key = "ipf.rule." + kind.name().toLowerCase();
        return new PasswordRuleDescription(new Message(key, new Object[] {String.valueOf(value)}));
    }

    public boolean validate(char[] password, UserInfoInterface user) {
        String text = new String(password);
        switch (kind) {
        case MIN_LENGTH:
            return password.length >= limit;
        case MAX_LENGTH:
            return password.length <= limit;
        case MIN_ALPHABETS:
            return count(password, Character::isLetter) >= limit;
        case MIN_NUMERALS:
            return count(password, Character::isDigit) >= limit;
        case MIN_ALPHANUMERALS:
            return count(password, Character::isLetterOrDigit) >= limit;
        case MIN_SPECIAL_CHARS:
            return count(password, PasswordCharSet::isSpecial) >= limit;
        case MAX_SPECIAL_CHARS:
            return count(password, PasswordCharSet::isSpecial) <= limit;
        case MIN_UPPERCASE:
            return count(password, Character::isUpperCase) >= limit;
        case MIN_LOWERCASE:
            return count(password, Character::isLowerCase) >= limit;
        case MIN_UNIQUE_CHARS:
            return text.chars().distinct().count() >= limit;
        case MAX_REPEATED_CHARS:
            return longestRun(password) <= limit;
        case MIN_UNICODE_CHARS:
            return count(password, BasicPasswordRule::isUnicode) >= limit;
        case MAX_UNICODE_CHARS:
            return count(password, BasicPasswordRule::isUnicode) <= limit;
        case STARTS_WITH_ALPHABET:
            return password.length > 0 && Character.isLetter(password[0]);
        case FIRST_NAME_DISALLOWED:
            return user == null || !containsIgnoreCase(text, user.getFirstName());
        case LAST_NAME_DISALLOWED:
            return user == null || !containsIgnoreCase(text, user.getLastName());
        case USER_ID_DISALLOWED:
            return user == null || !containsIgnoreCase(text, user.getLoginId());
        case REQUIRED_CHARS:
            for (Object c : values) {
                if (text.indexOf(((Character) c).charValue()) < 0) {
                    return false;
                }
            }
            return true;
        case DISALLOWED_CHARS:
            for (char c : password) {
                if (values.contains(c)) {
                    return false;
                }
            }
            return true;
        case ALLOWED_CHARS:
            for (char c : password) {
                if (!values.contains(c)) {
                    return false;
                }
            }
            return true;
        case DISALLOWED_SUBSTRINGS:
            for (Object s : values) {
                if (containsIgnoreCase(text, (String) s)) {
                    return false;
                }
            }
            return true;
        default:
            int classes = (count(password, Character::isUpperCase) > 0 ? 1 : 0)
                    + (count(password, Character::isLowerCase) > 0 ? 1 : 0)
                    + (count(password, Character::isDigit) > 0 ? 1 : 0)
                    + (count(password, PasswordCharSet::isSpecial) > 0 ? 1 : 0);
            return password.length >= COMPLEX_MIN_LENGTH && classes >= 3 && (user == null
                    || !containsIgnoreCase(text, user.getLoginId()) && !containsIgnoreCase(text, user.getFirstName())
                            && !containsIgnoreCase(text, user.getLastName()));
        }
    }

    private interface CharTest {
        boolean test(char c);
    }

    private static int count(char[] password, CharTest test) {
        int n = 0;
        for (char c : password) {
            if (test.test(c)) {
                n++;
            }
        }
        return n;
    }

    /** Letters without case, such as ideographs. */
    private static boolean isUnicode(char c) {
        return Character.isLetter(c) && !Character.isLowerCase(c) && !Character.isUpperCase(c);
    }

    private static int longestRun(char[] password) {
        int longest = 0;
        int run = 0;
        for (int i = 0; i < password.length; i++) {
            run = i > 0 && password[i] == password[i - 1] ? run + 1 : 1;
            longest = Math.max(longest, run);
        }
        return longest;
    }

    private static boolean containsIgnoreCase(String text, String part) {
        return part != null && !part.isEmpty() && text.toLowerCase().contains(part.toLowerCase());
    }
}
