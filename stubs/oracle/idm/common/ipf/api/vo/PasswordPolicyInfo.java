// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.vo): the settings of a
// password policy (character rules, ages, lockout and challenge settings).
package oracle.idm.common.ipf.api.vo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds a password policy's settings as plain properties, with no checks in any setter. Numeric
 * limits start null, the character and substring sets start empty, chAllAtOnce and
 * chAllowDuplicateResponses start TRUE and the other Boolean flags start FALSE. Setters keep the
 * reference they are given, so a set or flag can become null, and getters hand out the live sets,
 * so edits through them change this object.
 */
public class PasswordPolicyInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String desc;
    private LinkedHashSet<Character> allowedChars = new LinkedHashSet<Character>();
    private Boolean complexPolicy = Boolean.FALSE;
    private Character dictionaryDelimiter;
    private String dictionaryLocation;
    private LinkedHashSet<Character> disallowedChars = new LinkedHashSet<Character>();
    private Set<String> disallowedSubstrings = new HashSet<String>();
    private Boolean firstNameDisallowed = Boolean.FALSE;
    private String id;
    private Boolean lastNameDisallowed = Boolean.FALSE;
    private Integer lockoutDuration;
    private Integer maxIncorrectAttempts;
    private Integer maxLength;
    private Integer maxRepeatedChars;
    private Integer maxSpecialChars;
    private Integer maxUnicodeChars;
    private Integer minAlphaNumerals;
    private Integer minAlphabets;
    private Integer minLength;
    private Integer minLowerCase;
    private Integer minNumerals;
    private Integer minPasswordAgeInDays;
    private Integer minSpecialChars;
    private Integer minUnicodeChars;
    private Integer minUniqueChars;
    private Integer minUpperCase;
    private Integer numPasswordsInHistory;
    private Integer passwordExpiresAfterInDays;
    private Integer passwordWarningAfterInDays;
    private Set<Character> requiredChars = new HashSet<Character>();
    private Boolean startsWithAlphabet = Boolean.FALSE;
    private Boolean userIdDisallowed = Boolean.FALSE;
    private Boolean chAllAtOnce = Boolean.TRUE;
    private Boolean chAllowDuplicateResponses = Boolean.TRUE;
    private Integer chSource;
    private String chDefaultQuestions;
    private Boolean chEnabled = Boolean.FALSE;
    private Integer chMaxIncorrectAttempts;
    private Integer chMinAnswers;
    private Integer chMinQuestions;
    private Integer chResponseMinLength;
    private Boolean chSendMail = Boolean.FALSE;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public LinkedHashSet<Character> getAllowedChars() {
        return allowedChars;
    }

    public void setAllowedChars(LinkedHashSet<Character> allowedChars) {
        this.allowedChars = allowedChars;
    }

    public Boolean isComplexPolicy() {
        return complexPolicy;
    }

    public void setComplexPolicy(Boolean complexPolicy) {
        this.complexPolicy = complexPolicy;
    }

    public Character getDictionaryDelimiter() {
        return dictionaryDelimiter;
    }

    public void setDictionaryDelimiter(Character dictionaryDelimiter) {
        this.dictionaryDelimiter = dictionaryDelimiter;
    }

    public String getDictionaryLocation() {
        return dictionaryLocation;
    }

    public void setDictionaryLocation(String dictionaryLocation) {
        this.dictionaryLocation = dictionaryLocation;
    }

    public LinkedHashSet<Character> getDisallowedChars() {
        return disallowedChars;
    }

    public void setDisallowedChars(LinkedHashSet<Character> disallowedChars) {
        this.disallowedChars = disallowedChars;
    }

    public Set<String> getDisallowedSubstrings() {
        return disallowedSubstrings;
    }

    public void setDisallowedSubstrings(Set<String> disallowedSubstrings) {
        this.disallowedSubstrings = disallowedSubstrings;
    }

    public Boolean isFirstNameDisallowed() {
        return firstNameDisallowed;
    }

    public void setFirstNameDisallowed(Boolean firstNameDisallowed) {
        this.firstNameDisallowed = firstNameDisallowed;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean isLastNameDisallowed() {
        return lastNameDisallowed;
    }

    public void setLastNameDisallowed(Boolean lastNameDisallowed) {
        this.lastNameDisallowed = lastNameDisallowed;
    }

    public Integer getLockoutDuration() {
        return lockoutDuration;
    }

    public void setLockoutDuration(Integer lockoutDuration) {
        this.lockoutDuration = lockoutDuration;
    }

    public Integer getMaxIncorrectAttempts() {
        return maxIncorrectAttempts;
    }

    public void setMaxIncorrectAttempts(Integer maxIncorrectAttempts) {
        this.maxIncorrectAttempts = maxIncorrectAttempts;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    public Integer getMaxRepeatedChars() {
        return maxRepeatedChars;
    }

    public void setMaxRepeatedChars(Integer maxRepeatedChars) {
        this.maxRepeatedChars = maxRepeatedChars;
    }

    public Integer getMaxSpecialChars() {
        return maxSpecialChars;
    }

    public void setMaxSpecialChars(Integer maxSpecialChars) {
        this.maxSpecialChars = maxSpecialChars;
    }

    public Integer getMaxUnicodeChars() {
        return maxUnicodeChars;
    }

    public void setMaxUnicodeChars(Integer maxUnicodeChars) {
        this.maxUnicodeChars = maxUnicodeChars;
    }

    public Integer getMinAlphaNumerals() {
        return minAlphaNumerals;
    }

    public void setMinAlphaNumerals(Integer minAlphaNumerals) {
        this.minAlphaNumerals = minAlphaNumerals;
    }

    public Integer getMinAlphabets() {
        return minAlphabets;
    }

    public void setMinAlphabets(Integer minAlphabets) {
        this.minAlphabets = minAlphabets;
    }

    public Integer getMinLength() {
        return minLength;
    }

    public void setMinLength(Integer minLength) {
        this.minLength = minLength;
    }

    public Integer getMinLowerCase() {
        return minLowerCase;
    }

    public void setMinLowerCase(Integer minLowerCase) {
        this.minLowerCase = minLowerCase;
    }

    public Integer getMinNumerals() {
        return minNumerals;
    }

    public void setMinNumerals(Integer minNumerals) {
        this.minNumerals = minNumerals;
    }

    public Integer getMinPasswordAgeInDays() {
        return minPasswordAgeInDays;
    }

    public void setMinPasswordAgeInDays(Integer minPasswordAgeInDays) {
        this.minPasswordAgeInDays = minPasswordAgeInDays;
    }

    public Integer getMinSpecialChars() {
        return minSpecialChars;
    }

    public void setMinSpecialChars(Integer minSpecialChars) {
        this.minSpecialChars = minSpecialChars;
    }

    public Integer getMinUnicodeChars() {
        return minUnicodeChars;
    }

    public void setMinUnicodeChars(Integer minUnicodeChars) {
        this.minUnicodeChars = minUnicodeChars;
    }

    public Integer getMinUniqueChars() {
        return minUniqueChars;
    }

    public void setMinUniqueChars(Integer minUniqueChars) {
        this.minUniqueChars = minUniqueChars;
    }

    public Integer getMinUpperCase() {
        return minUpperCase;
    }

    public void setMinUpperCase(Integer minUpperCase) {
        this.minUpperCase = minUpperCase;
    }

    public Integer getNumPasswordsInHistory() {
        return numPasswordsInHistory;
    }

    public void setNumPasswordsInHistory(Integer numPasswordsInHistory) {
        this.numPasswordsInHistory = numPasswordsInHistory;
    }

    public Integer getPasswordExpiresAfterInDays() {
        return passwordExpiresAfterInDays;
    }

    public void setPasswordExpiresAfterInDays(Integer passwordExpiresAfterInDays) {
        this.passwordExpiresAfterInDays = passwordExpiresAfterInDays;
    }

    public Integer getPasswordWarningAfterInDays() {
        return passwordWarningAfterInDays;
    }

    public void setPasswordWarningAfterInDays(Integer passwordWarningAfterInDays) {
        this.passwordWarningAfterInDays = passwordWarningAfterInDays;
    }

    public Set<Character> getRequiredChars() {
        return requiredChars;
    }

    public void setRequiredChars(Set<Character> requiredChars) {
        this.requiredChars = requiredChars;
    }

    public Boolean getStartsWithAlphabet() {
        return startsWithAlphabet;
    }

    public void setStartsWithAlphabet(Boolean startsWithAlphabet) {
        this.startsWithAlphabet = startsWithAlphabet;
    }

    public Boolean isUserIdDisallowed() {
        return userIdDisallowed;
    }

    public void setUserIdDisallowed(Boolean userIdDisallowed) {
        this.userIdDisallowed = userIdDisallowed;
    }

    public Boolean isChAllAtOnce() {
        return chAllAtOnce;
    }

    public void setChAllAtOnce(Boolean chAllAtOnce) {
        this.chAllAtOnce = chAllAtOnce;
    }

    public Boolean isChAllowDuplicateResponses() {
        return chAllowDuplicateResponses;
    }

    public void setChAllowDuplicateResponses(Boolean chAllowDuplicateResponses) {
        this.chAllowDuplicateResponses = chAllowDuplicateResponses;
    }

    public Integer getChSource() {
        return chSource;
    }

    public void setChSource(Integer chSource) {
        this.chSource = chSource;
    }

    public String getChDefaultQuestions() {
        return chDefaultQuestions;
    }

    public void setChDefaultQuestions(String chDefaultQuestions) {
        this.chDefaultQuestions = chDefaultQuestions;
    }

    public Boolean isChEnabled() {
        return chEnabled;
    }

    public void setChEnabled(Boolean chEnabled) {
        this.chEnabled = chEnabled;
    }

    public Integer getChMaxIncorrectAttempts() {
        return chMaxIncorrectAttempts;
    }

    public void setChMaxIncorrectAttempts(Integer chMaxIncorrectAttempts) {
        this.chMaxIncorrectAttempts = chMaxIncorrectAttempts;
    }

    public Integer getChMinAnswers() {
        return chMinAnswers;
    }

    public void setChMinAnswers(Integer chMinAnswers) {
        this.chMinAnswers = chMinAnswers;
    }

    public Integer getChMinQuestions() {
        return chMinQuestions;
    }

    public void setChMinQuestions(Integer chMinQuestions) {
        this.chMinQuestions = chMinQuestions;
    }

    public Integer getChResponseMinLength() {
        return chResponseMinLength;
    }

    public void setChResponseMinLength(Integer chResponseMinLength) {
        this.chResponseMinLength = chResponseMinLength;
    }

    public Boolean isChSendMail() {
        return chSendMail;
    }

    public void setChSendMail(Boolean chSendMail) {
        this.chSendMail = chSendMail;
    }
}
