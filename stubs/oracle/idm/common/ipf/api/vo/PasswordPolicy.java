// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.vo): a password policy: its
// settings and the rules made from them; it checks passwords and its own consistency.
package oracle.idm.common.ipf.api.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.idm.common.ipf.api.exception.InconsistentPasswordRulesException;
import oracle.idm.common.ipf.api.rules.BasicPasswordRule;
import oracle.idm.common.ipf.api.rules.BasicPasswordRule.Kind;
import oracle.idm.common.ipf.api.rules.PasswordHistoryRule;
import oracle.idm.common.ipf.api.rules.PasswordRule;
import oracle.idm.common.ipf.api.vo.desc.InconsistentRulesDescription;
import oracle.idm.common.ipf.api.vo.desc.PasswordPolicyDescription;
import oracle.idm.common.ipf.api.vo.desc.PasswordPolicyViolationsDescription;

/**
 * Turns the settings passed to setPasswordPolicyInfo into a rule list: one rule per positive
 * numeric limit, per flag set to TRUE, per non-empty character or substring set, and a history
 * rule for a positive history count; null settings give no rules, and later edits to the settings
 * object leave the list unchanged until it is set again. validatePassword runs every rule, reading
 * a null password as empty, and is valid only when none fails; only an invalid result carries the
 * violations description. validatePolicy flags a minimum above its maximum only when both are set
 * and the maximum is positive; it also adds five character-class minimums against the maximum
 * length, so 3 uppercase plus 4 numerals against a maximum of 6 sums to 7, a conflict, then throws
 * with all conflicts localized.
 */
public class PasswordPolicy implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String DESCRIPTION_HEADER_KEY = "IAM-3053062";
    public static final String VIOLATIONS_HEADER_KEY = "IAM-3053067";

    private PasswordPolicyInfo passwordPolicyInfo;
    private List<PasswordRule> passwordRules = new ArrayList<PasswordRule>();

    public PasswordPolicyInfo getPasswordPolicyInfo() {
        return passwordPolicyInfo;
    }

    /** Sets the settings and rebuilds the rules from them. */
    public void setPasswordPolicyInfo(PasswordPolicyInfo info) {
        this.passwordPolicyInfo = info;
        this.passwordRules = buildRules(info);
    }

    public List<PasswordRule> getPasswordRules() {
        return passwordRules;
    }

    public PasswordPolicyDescription getPasswordPolicyDescription(Locale locale) {
        PasswordPolicyDescription description = new PasswordPolicyDescription(new Message(DESCRIPTION_HEADER_KEY,
                passwordPolicyInfo == null || passwordPolicyInfo.getName() == null ? new Object[0]
                        : new Object[] {passwordPolicyInfo.getName()}));
        for (PasswordRule rule : passwordRules) {
            description.getPasswordRulesDescription().add(rule.getDescription());
        }
        description.localize(locale);
        return description;
    }

    /** Checks the password against every rule; the result lists the rules it breaks. */
    public PasswordValidationResult validatePassword(char[] password, UserInfoInterface user, Locale locale) {
        PasswordPolicyViolationsDescription violations = new PasswordPolicyViolationsDescription(
                new Message(VIOLATIONS_HEADER_KEY, null));
        List<Message> messages = new ArrayList<Message>();
        for (PasswordRule rule : passwordRules) {
            if (!rule.validate(password == null ? new char[0] : password, user)) {
                violations.getPasswordRulesDescription().add(rule.getDescription());
            }
        }
        violations.localize(locale);
        for (oracle.idm.common.ipf.api.vo.desc.PasswordRuleDescription broken : violations.getPasswordRulesDescription()) {
            messages.add(broken.getMessage());
        }
        boolean valid = messages.isEmpty();
        return new PasswordValidationResult(valid, messages, passwordPolicyInfo, getPasswordPolicyDescription(locale),
                valid ? null : violations);
    }

    /** Fails when settings contradict each other, e.g. a minimum length above the maximum length. */
    public void validatePolicy(Locale locale) throws InconsistentPasswordRulesException {
        List<InconsistentRulesDescription> errors = new ArrayList<InconsistentRulesDescription>();
        PasswordPolicyInfo p = passwordPolicyInfo;
        if (p != null) {
            Integer max = p.getMaxLength();
            check(errors, "minLength", p.getMinLength(), max);
            check(errors, "minAlphabets", p.getMinAlphabets(), max);
            check(errors, "minNumerals", p.getMinNumerals(), max);
            check(errors, "minAlphaNumerals", p.getMinAlphaNumerals(), max);
            check(errors, "minUniqueChars", p.getMinUniqueChars(), max);
            check(errors, "minSpecialChars", p.getMinSpecialChars(), p.getMaxSpecialChars());
            check(errors, "minUnicodeChars", p.getMinUnicodeChars(), p.getMaxUnicodeChars());
            int classes = value(p.getMinUpperCase()) + value(p.getMinLowerCase()) + value(p.getMinNumerals())
                    + value(p.getMinSpecialChars()) + value(p.getMinUnicodeChars());
            check(errors, "minCharacters", classes, max);
            check(errors, "minPasswordAgeInDays", p.getMinPasswordAgeInDays(), p.getPasswordExpiresAfterInDays());
            check(errors, "passwordWarningAfterInDays", p.getPasswordWarningAfterInDays(),
                    p.getPasswordExpiresAfterInDays());
            for (Character c : p.getRequiredChars()) {
                if (p.getDisallowedChars().contains(c)
                        || !p.getAllowedChars().isEmpty() && !p.getAllowedChars().contains(c)) {
                    errors.add(new InconsistentRulesDescription("ipf.policy.inconsistent.requiredChars",
                            new String[] {String.valueOf(c)}));
                }
            }
        }
        if (!errors.isEmpty()) {
            for (InconsistentRulesDescription error : errors) {
                error.localize(locale);
            }
            throw new InconsistentPasswordRulesException(errors);
        }
    }

    private static void check(List<InconsistentRulesDescription> errors, String setting, Integer min, Integer max) {
        if (min != null && max != null && max.intValue() > 0 && min.intValue() > max.intValue()) {
            errors.add(new InconsistentRulesDescription("ipf.policy.inconsistent." + setting,
                    new String[] {String.valueOf(min), String.valueOf(max)}));
        }
    }

    private static int value(Integer i) {
        return i == null ? 0 : i.intValue();
    }

    private static List<PasswordRule> buildRules(PasswordPolicyInfo p) {
        List<PasswordRule> rules = new ArrayList<PasswordRule>();
        if (p == null) {
            return rules;
        }
        add(rules, Kind.MIN_LENGTH, p.getMinLength());
        add(rules, Kind.MAX_LENGTH, p.getMaxLength());
        add(rules, Kind.MIN_ALPHABETS, p.getMinAlphabets());
        add(rules, Kind.MIN_NUMERALS, p.getMinNumerals());
        add(rules, Kind.MIN_ALPHANUMERALS, p.getMinAlphaNumerals());
        add(rules, Kind.MIN_SPECIAL_CHARS, p.getMinSpecialChars());
        add(rules, Kind.MAX_SPECIAL_CHARS, p.getMaxSpecialChars());
        add(rules, Kind.MIN_UPPERCASE, p.getMinUpperCase());
        add(rules, Kind.MIN_LOWERCASE, p.getMinLowerCase());
        add(rules, Kind.MIN_UNIQUE_CHARS, p.getMinUniqueChars());
        add(rules, Kind.MAX_REPEATED_CHARS, p.getMaxRepeatedChars());
        add(rules, Kind.MIN_UNICODE_CHARS, p.getMinUnicodeChars());
        add(rules, Kind.MAX_UNICODE_CHARS, p.getMaxUnicodeChars());
        flag(rules, Kind.STARTS_WITH_ALPHABET, p.getStartsWithAlphabet());
        flag(rules, Kind.FIRST_NAME_DISALLOWED, p.isFirstNameDisallowed());
        flag(rules, Kind.LAST_NAME_DISALLOWED, p.isLastNameDisallowed());
        flag(rules, Kind.USER_ID_DISALLOWED, p.isUserIdDisallowed());
        flag(rules, Kind.COMPLEX, p.isComplexPolicy());
        if (p.getRequiredChars() != null && !p.getRequiredChars().isEmpty()) {
            rules.add(new BasicPasswordRule(Kind.REQUIRED_CHARS, p.getRequiredChars()));
        }
        if (p.getDisallowedChars() != null && !p.getDisallowedChars().isEmpty()) {
            rules.add(new BasicPasswordRule(Kind.DISALLOWED_CHARS, p.getDisallowedChars()));
        }
        if (p.getAllowedChars() != null && !p.getAllowedChars().isEmpty()) {
            rules.add(new BasicPasswordRule(Kind.ALLOWED_CHARS, p.getAllowedChars()));
        }
        if (p.getDisallowedSubstrings() != null && !p.getDisallowedSubstrings().isEmpty()) {
            rules.add(new BasicPasswordRule(Kind.DISALLOWED_SUBSTRINGS, p.getDisallowedSubstrings()));
        }
        if (p.getNumPasswordsInHistory() != null && p.getNumPasswordsInHistory().intValue() > 0) {
            rules.add(new PasswordHistoryRule(p.getNumPasswordsInHistory().intValue()));
        }
        return rules;
    }

    /** A missing or zero limit sets no rule. */
    private static void add(List<PasswordRule> rules, Kind kind, Integer limit) {
        if (limit != null && limit.intValue() > 0) {
            rules.add(new BasicPasswordRule(kind, limit.intValue()));
        }
    }

    private static void flag(List<PasswordRule> rules, Kind kind, Boolean on) {
        if (Boolean.TRUE.equals(on)) {
            rules.add(new BasicPasswordRule(kind, 0));
        }
    }
}
