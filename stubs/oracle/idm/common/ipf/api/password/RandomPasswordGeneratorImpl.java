// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.password): a random password
// generator that meets the policy's minimums and checks the result against the policy.
package oracle.idm.common.ipf.api.password;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.idm.common.ipf.api.vo.PasswordPolicy;
import oracle.idm.common.ipf.api.vo.PasswordPolicyInfo;
import oracle.idm.common.ipf.api.vo.UserInfoInterface;

public class RandomPasswordGeneratorImpl implements RandomPasswordGenerator {

    private static final int DEFAULT_LENGTH = 12;
    private static final int ATTEMPTS = 100;
    private static final String UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String LOWER = "abcdefghijklmnopqrstuvwxyz";
    private static final String DIGITS = "0123456789";

    private final SecureRandom random = new SecureRandom();

    /** Fails with IllegalStateException when no password meeting the policy can be made. */
    public char[] generatePassword(PasswordPolicy policy, UserInfoInterface user) {
        PasswordPolicyInfo p = policy == null ? null : policy.getPasswordPolicyInfo();
        for (int attempt = 0; attempt < ATTEMPTS; attempt++) {
            char[] password = candidate(p);
            if (policy == null || policy.validatePassword(password, user, null).isValid()) {
                return password;
            }
        }
        throw new IllegalStateException("Cannot generate a password that satisfies the policy");
    }

    private char[] candidate(PasswordPolicyInfo p) {
        String specials = toString(PasswordCharSet.SPECIAL_CHARACTERS);
        List<Character> chars = new ArrayList<Character>();
        int length = DEFAULT_LENGTH;
        if (p != null) {
            pick(chars, p, UPPER, value(p.getMinUpperCase()));
            pick(chars, p, LOWER, value(p.getMinLowerCase()));
            pick(chars, p, DIGITS, Math.max(value(p.getMinNumerals()), Boolean.TRUE.equals(p.isComplexPolicy()) ? 1 : 0));
            pick(chars, p, specials, value(p.getMinSpecialChars()));
            pick(chars, p, UPPER + LOWER, value(p.getMinAlphabets()) - countLetters(chars));
            for (Character c : p.getRequiredChars()) {
                chars.add(c);
            }
            length = Math.max(length, value(p.getMinLength()));
            if (value(p.getMaxLength()) > 0) {
                length = Math.min(length, value(p.getMaxLength()));
            }
        }
        boolean specialsAllowed = p == null || value(p.getMaxSpecialChars()) > 0 || p.getMaxSpecialChars() == null;
        String pool = UPPER + LOWER + DIGITS + (specialsAllowed && (p == null || value(p.getMinSpecialChars()) > 0) ? specials : "");
        pick(chars, p, pool, length - chars.size());
        Collections.shuffle(chars, random);
        if (p != null && Boolean.TRUE.equals(p.getStartsWithAlphabet())) {
            for (int i = 0; i < chars.size(); i++) {
                if (Character.isLetter(chars.get(i))) {
                    Collections.swap(chars, 0, i);
                    break;
                }
            }
        }
        char[] password = new char[chars.size()];
        for (int i = 0; i < password.length; i++) {
            password[i] = chars.get(i);
        }
        return password;
    }

    /** Adds count characters from the pool, leaving out disallowed ones and keeping to the allowed ones. */
    private void pick(List<Character> chars, PasswordPolicyInfo p, String pool, int count) {
        StringBuilder usable = new StringBuilder();
        for (char c : pool.toCharArray()) {
            if (p == null || !p.getDisallowedChars().contains(c)
                    && (p.getAllowedChars().isEmpty() || p.getAllowedChars().contains(c))) {
                usable.append(c);
            }
        }
        for (int i = 0; i < count && usable.length() > 0; i++) {
            chars.add(usable.charAt(random.nextInt(usable.length())));
        }
    }

    private static int countLetters(List<Character> chars) {
        int n = 0;
        for (Character c : chars) {
            if (Character.isLetter(c)) {
                n++;
            }
        }
        return n;
    }

    private static int value(Integer i) {
        return i == null ? 0 : i.intValue();
    }

    private static String toString(Character[] chars) {
        StringBuilder s = new StringBuilder();
        for (Character c : chars) {
            s.append(c.charValue());
        }
        return s.toString();
    }
}
