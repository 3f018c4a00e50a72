/*
 * Carries one password policy's settings as a serializable bean: length and character-class
 * limits, name and login checks, age and history counts, lockout values, and challenge-question
 * options. Every setter stores its value as given, with no validation and no checks across fields.
 * Integer fields start null, Boolean flags start with fixed defaults, and the character and
 * substring sets start empty. Besides the accessors, toString dumps every field one per line, and
 * getChDefaultSetOfQuestions parses the colon-separated default questions string into a set.
 */
package oracle.iam.passwordmgmt.vo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class PasswordPolicyInfo
  implements Serializable
{
  private static final long serialVersionUID = -7362217047304313141L;
  private String name;
  private String id;
  private String desc;
  private Integer maxLength;
  private Integer minLength;
  private Integer minAlphabets;
  private Integer minNumerals;
  private Integer minAlphaNumerals;
  private Integer minSpecialChars;
  private Integer maxSpecialChars;
  private Integer minUpperCase;
  private Integer minLowerCase;
  private Integer minUniqueChars;
  private Integer maxRepeatedChars;
  private Integer minUnicodeChars;
  private Integer maxUnicodeChars;
  /**
   * These flags start as FALSE rather than null, but their setters accept null, and the is-getters
   * return the stored object unchanged, so unboxing their result directly can throw.
   */
  private Boolean firstNameDisallowed = Boolean.FALSE;
  private Boolean lastNameDisallowed = Boolean.FALSE;
  private Boolean userIdDisallowed = Boolean.FALSE;
  private Boolean complexPolicy = Boolean.FALSE;
  private Boolean startsWithAlphabet = Boolean.FALSE;
  /**
   * Day counts are null until set; nothing here relates them, so a warning period longer than the
   * expiry is stored as given.
   */
  private Integer minPasswordAgeInDays;
  private Integer passwordExpiresAfterInDays;
  private Integer passwordWarningAfterInDays;
  /**
   * The collections start empty rather than null, so a fresh policy can be read or added to
   * without a null check; requiredChars and disallowedSubstrings are unordered HashSets.
   */
  private Set<Character> requiredChars = new HashSet();
  /**
   * LinkedHashSet keeps characters in insertion order, and toString and anything iterating the set
   * see that order; the setter signatures require this type, so an unordered set cannot be passed
   * in.
   */
  private LinkedHashSet<Character> disallowedChars = new LinkedHashSet();
  private LinkedHashSet<Character> allowedChars = new LinkedHashSet();
  private Set<String> disallowedSubstrings = new HashSet();
  private String dictionaryLocation;
  private Character dictionaryDelimiter;
  private Integer numPasswordsInHistory;
  private Integer priority;
  private Integer lockoutDuration;
  private Integer maxIncorrectAttempts;

  /**
   * Challenge-question settings: the counts, lengths and question string start null, chAllAtOnce
   * and chAllowDuplicateResponses default to TRUE, and chSendMail and chEnabled default to FALSE.
   */
  private Integer chSource;

  /**
   * All default questions are held in one colon-separated string; getChDefaultSetOfQuestions
   * splits it.
   */
  private String chDefaultQuestions;

  private Integer chMinQuestions;

  private Integer chMinAnswers;

  private Boolean chAllAtOnce = Boolean.TRUE;

  private Integer chResponseMinLength;

  private Boolean chAllowDuplicateResponses = Boolean.TRUE;

  private Boolean chSendMail = Boolean.FALSE;

  private Boolean chEnabled = Boolean.FALSE;

  private Integer chMaxIncorrectAttempts;

  public String getName()
  {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getId() {
    return this.id;
  }

  public void setId(String id) {
    this.id = id;
  }
  /**
   * Older name for the description; it reads and writes the same desc field as getDesc and
   * setDesc.
   */
  @Deprecated
  public String getShortDesc() {
    return getDesc(); }

  @Deprecated
  public void setShortDesc(String desc)
  {
    setDesc(desc);
  }

  public Integer getMaxLength() {
    return this.maxLength;
  }

  public void setMaxLength(Integer maxLength) {
    this.maxLength = maxLength;
  }

  public Integer getMinLength() {
    return this.minLength;
  }

  public void setMinLength(Integer minLength) {
    this.minLength = minLength;
  }

  public Integer getMinAlphabets() {
    return this.minAlphabets;
  }

  public void setMinAlphabets(Integer minAlphabets) {
    this.minAlphabets = minAlphabets;
  }

  public Integer getMinNumerals() {
    return this.minNumerals;
  }

  public void setMinNumerals(Integer minNumerals) {
    this.minNumerals = minNumerals;
  }

  public Integer getMinAlphaNumerals() {
    return this.minAlphaNumerals;
  }

  public void setMinAlphaNumerals(Integer minAlphaNumerals) {
    this.minAlphaNumerals = minAlphaNumerals;
  }

  public Integer getMinSpecialChars() {
    return this.minSpecialChars;
  }

  public void setMinSpecialChars(Integer minSpecialChars) {
    this.minSpecialChars = minSpecialChars;
  }

  public Integer getMaxSpecialChars() {
    return this.maxSpecialChars;
  }

  public void setMaxSpecialChars(Integer maxSpecialChars) {
    this.maxSpecialChars = maxSpecialChars;
  }

  public Integer getMinUpperCase() {
    return this.minUpperCase;
  }

  public void setMinUpperCase(Integer minUpperCase) {
    this.minUpperCase = minUpperCase;
  }

  public Integer getMinLowerCase() {
    return this.minLowerCase;
  }

  public void setMinLowerCase(Integer minLowerCase) {
    this.minLowerCase = minLowerCase;
  }

  public Integer getMinUniqueChars() {
    return this.minUniqueChars;
  }

  public void setMinUniqueChars(Integer minUniqueChars) {
    this.minUniqueChars = minUniqueChars;
  }

  public Integer getMaxRepeatedChars() {
    return this.maxRepeatedChars;
  }

  public void setMaxRepeatedChars(Integer maxRepeatedChars) {
    this.maxRepeatedChars = maxRepeatedChars;
  }

  public Boolean getStartsWithAlphabet() {
    return this.startsWithAlphabet;
  }

  public void setStartsWithAlphabet(Boolean startsWithAlphabet) {
    this.startsWithAlphabet = startsWithAlphabet;
  }

  public Integer getMinUnicodeChars() {
    return this.minUnicodeChars;
  }

  public void setMinUnicodeChars(Integer minUnicodeChars) {
    this.minUnicodeChars = minUnicodeChars;
  }

  public Integer getMaxUnicodeChars() {
    return this.maxUnicodeChars;
  }

  public void setMaxUnicodeChars(Integer maxUnicodeChars) {
    this.maxUnicodeChars = maxUnicodeChars;
  }

  public Boolean isFirstNameDisallowed() {
    return this.firstNameDisallowed;
  }

  public void setFirstNameDisallowed(Boolean firstNameDisallowed) {
    this.firstNameDisallowed = firstNameDisallowed;
  }

  public Boolean isLastNameDisallowed() {
    return this.lastNameDisallowed;
  }

  public void setLastNameDisallowed(Boolean lastNameDisallowed) {
    this.lastNameDisallowed = lastNameDisallowed;
  }

  public Boolean isUserIdDisallowed() {
    return this.userIdDisallowed;
  }

  public void setUserIdDisallowed(Boolean userIdDisallowed) {
    this.userIdDisallowed = userIdDisallowed;
  }

  public Boolean isComplexPolicy() {
    return this.complexPolicy;
  }

  public void setComplexPolicy(Boolean complexPolicy) {
    this.complexPolicy = complexPolicy;
  }

  public Integer getMinPasswordAgeInDays() {
    return this.minPasswordAgeInDays;
  }

  public void setMinPasswordAgeInDays(Integer minPasswordAgeInDays) {
    this.minPasswordAgeInDays = minPasswordAgeInDays;
  }

  public Integer getPasswordExpiresAfterInDays() {
    return this.passwordExpiresAfterInDays;
  }

  public void setPasswordExpiresAfterInDays(Integer passwordExpiresAfterInDays) {
    this.passwordExpiresAfterInDays = passwordExpiresAfterInDays;
  }

  public Integer getPasswordWarningAfterInDays() {
    return this.passwordWarningAfterInDays;
  }

  public void setPasswordWarningAfterInDays(Integer passwordWarningAfterInDays) {
    this.passwordWarningAfterInDays = passwordWarningAfterInDays;
  }

  /**
   * Returns the live set, not a copy, so adding to it changes this policy; setRequiredChars
   * likewise keeps the caller's set by reference.
   */
  public Set<Character> getRequiredChars() {
    return this.requiredChars;
  }

  public void setRequiredChars(Set<Character> requiredChars) {
    this.requiredChars = requiredChars;
  }

  /**
   * Returns the live ordered set; changes made through it change this policy.
   */
  public LinkedHashSet<Character> getDisallowedChars() {
    return this.disallowedChars;
  }

  public void setDisallowedChars(LinkedHashSet<Character> disallowedChars) {
    this.disallowedChars = disallowedChars;
  }

  /**
   * Returns the live ordered set; changes made through it change this policy.
   */
  public LinkedHashSet<Character> getAllowedChars() {
    return this.allowedChars;
  }

  public void setAllowedChars(LinkedHashSet<Character> allowedChars) {
    this.allowedChars = allowedChars;
  }

  /**
   * Returns the live set, so callers can add disallowed substrings in place.
   */
  public Set<String> getDisallowedSubstrings() {
    return this.disallowedSubstrings;
  }

  public void setDisallowedSubstrings(Set<String> disallowedSubstrings) {
    this.disallowedSubstrings = disallowedSubstrings;
  }

  public String getDictionaryLocation() {
    return this.dictionaryLocation;
  }

  public void setDictionaryLocation(String dictionaryLocation) {
    this.dictionaryLocation = dictionaryLocation;
  }

  public Character getDictionaryDelimiter() {
    return this.dictionaryDelimiter;
  }

  public void setDictionaryDelimiter(Character dictionaryDelimiter) {
    this.dictionaryDelimiter = dictionaryDelimiter;
  }

  public Integer getNumPasswordsInHistory() {
    return this.numPasswordsInHistory;
  }

  public void setNumPasswordsInHistory(Integer numPasswordsInHistory) {
    this.numPasswordsInHistory = numPasswordsInHistory;
  }

  public Integer getPriority() {
    return this.priority;
  }

  public void setPriority(Integer priority) {
    this.priority = priority;
  }

  /**
   * Writes each field as "label: value" on its own line: first id, name and desc, then the other
   * policy fields in alphabetical order, then lockout and challenge settings. Fields are read
   * directly, so nulls print as "null" and sets print in their own bracket form, e.g. [a, b].
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();

    sb.append("id: ").append(this.id).append("\n");
    sb.append("name: ").append(this.name).append("\n");
    sb.append("desc: ").append(this.desc).append("\n");
    sb.append("allowedChars: ").append(this.allowedChars).append("\n");
    sb.append("complexPolicy: ").append(this.complexPolicy).append("\n");
    sb.append("dictionaryDelimiter: ").append(this.dictionaryDelimiter).append("\n");
    sb.append("dictionaryLocation: ").append(this.dictionaryLocation).append("\n");
    sb.append("disallowedChars: ").append(this.disallowedChars).append("\n");
    sb.append("disallowedSubstrings: ").append(this.disallowedSubstrings).append("\n");
    sb.append("firstNameDisallowed: ").append(this.firstNameDisallowed).append("\n");
    sb.append("lastNameDisallowed: ").append(this.lastNameDisallowed).append("\n");
    sb.append("maxLength: ").append(this.maxLength).append("\n");
    sb.append("maxRepeatedChars: ").append(this.maxRepeatedChars).append("\n");
    sb.append("maxSpecialChars: ").append(this.maxSpecialChars).append("\n");
    sb.append("maxUnicodeChars: ").append(this.maxUnicodeChars).append("\n");
    sb.append("minAlphabets: ").append(this.minAlphabets).append("\n");
    sb.append("minAlphaNumerals: ").append(this.minAlphaNumerals).append("\n");
    sb.append("minLength: ").append(this.minLength).append("\n");
    sb.append("minLowerCase: ").append(this.minLowerCase).append("\n");
    sb.append("minNumerals: ").append(this.minNumerals).append("\n");
    sb.append("minPasswordAgeInDays: ").append(this.minPasswordAgeInDays).append("\n");
    sb.append("minSpecialChars: ").append(this.minSpecialChars).append("\n");
    sb.append("minUnicodeChars: ").append(this.minUnicodeChars).append("\n");
    sb.append("minUniqueChars: ").append(this.minUniqueChars).append("\n");
    sb.append("minUpperCase: ").append(this.minUpperCase).append("\n");
    sb.append("numPasswordsInHistory: ").append(this.numPasswordsInHistory).append("\n");
    sb.append("passwordExpiresAfterInData: ").append(this.passwordExpiresAfterInDays).append("\n");
    sb.append("passwordWarningAfterInDays: ").append(this.passwordWarningAfterInDays).append("\n");
    sb.append("priority: ").append(this.priority).append("\n");
    sb.append("requiredChars: ").append(this.requiredChars).append("\n");
    sb.append("startsWithAlphabet: ").append(this.startsWithAlphabet).append("\n");
    sb.append("userIdDisallowed: ").append(this.userIdDisallowed).append("\n");

    sb.append("lockoutDuration: ").append(this.lockoutDuration).append("\n");
    sb.append("maxIncorrectAttempts: ").append(this.maxIncorrectAttempts).append("\n");

    sb.append("chSource: ").append(this.chSource).append("\n");
    sb.append("chDefaultQuestions: ").append(this.chDefaultQuestions).append("\n");
    sb.append("chMinQuestions: ").append(this.chMinQuestions).append("\n");
    sb.append("chMinAnswers: ").append(this.chMinAnswers).append("\n");
    sb.append("chAllAtOnce: ").append(this.chAllAtOnce).append("\n");
    sb.append("chResponseMinLength: ").append(this.chResponseMinLength).append("\n");
    sb.append("chAllowDuplicateResponses: ").append(this.chAllowDuplicateResponses).append("\n");
    sb.append("chSendMail: ").append(this.chSendMail).append("\n");
    // Prints the raw field, so a null chEnabled shows as "null" here even though isChEnabled
    // reports FALSE.
    sb.append("chEnabled: ").append(this.chEnabled).append("\n");
    sb.append("chMaxIncorrectAttempts: ").append(this.chMaxIncorrectAttempts).append("\n");

    return sb.toString();
  }

  public void setLockoutDuration(Integer lockoutDuration) {
    this.lockoutDuration = lockoutDuration;
  }

  public Integer getLockoutDuration() {
    return this.lockoutDuration;
  }

  public void setMaxIncorrectAttempts(Integer maxIncorrectAttempts) {
    this.maxIncorrectAttempts = maxIncorrectAttempts;
  }

  public Integer getMaxIncorrectAttempts()
  {
    return this.maxIncorrectAttempts;
  }

  public void setChSource(Integer chSource) {
    this.chSource = chSource;
  }

  public Integer getChSource()
  {
    return this.chSource;
  }

  public void setChDefaultQuestions(String chDefaultQuestions) {
    this.chDefaultQuestions = chDefaultQuestions;
  }

  public String getChDefaultQuestions()
  {
    return this.chDefaultQuestions;
  }

  public void setChMinQuestions(Integer chMinQuestions) {
    this.chMinQuestions = chMinQuestions;
  }

  public Integer getChMinQuestions()
  {
    return this.chMinQuestions;
  }

  public void setChMinAnswers(Integer chMinAnswers) {
    this.chMinAnswers = chMinAnswers;
  }

  public Integer getChMinAnswers()
  {
    return this.chMinAnswers;
  }

  public void setChAllAtOnce(Boolean chAllAtOnce) {
    this.chAllAtOnce = chAllAtOnce;
  }

  public Boolean isChAllAtOnce()
  {
    return this.chAllAtOnce;
  }

  public void setChResponseMinLength(Integer chResponseMinLength) {
    this.chResponseMinLength = chResponseMinLength;
  }

  public Integer getChResponseMinLength()
  {
    return this.chResponseMinLength;
  }

  public void setChAllowDuplicateResponses(Boolean chAllowDuplicateResponses) {
    this.chAllowDuplicateResponses = chAllowDuplicateResponses;
  }

  public Boolean isChAllowDuplicateResponses()
  {
    return this.chAllowDuplicateResponses;
  }

  public void setChSendMail(Boolean chSendMail) {
    this.chSendMail = chSendMail;
  }

  public Boolean isChSendMail()
  {
    return this.chSendMail;
  }

  public void setChEnabled(Boolean chEnabled) {
    this.chEnabled = chEnabled;
  }

  /**
   * Unlike the other Boolean getters, turns a stored null into FALSE, so callers can unbox the
   * result without a null check.
   */
  public Boolean isChEnabled()
  {
    if (this.chEnabled == null) {
      return Boolean.valueOf(false);
    }
    return this.chEnabled;
  }

  public void setChMaxIncorrectAttempts(Integer chMaxIncorrectAttempts) {
    this.chMaxIncorrectAttempts = chMaxIncorrectAttempts;
  }

  public Integer getChMaxIncorrectAttempts()
  {
    return this.chMaxIncorrectAttempts;
  }

  public void setDesc(String desc)
  {
    this.desc = desc;
  }

  public String getDesc() {
    return this.desc;
  }

  /**
   * Builds a new HashSet on each call, so editing the result does not change the policy. A null or
   * empty string gives an empty set. Pieces that are empty or only whitespace are dropped, kept
   * pieces are stored untrimmed, and duplicates collapse; e.g. "Q1: Q2::Q1" yields {"Q1", " Q2"}.
   */
  public Set<String> getChDefaultSetOfQuestions()
  {
    Set defaultQuestionsSet = new HashSet();
    String questions = getChDefaultQuestions();
    if ((questions != null) && (!questions.isEmpty())) {
      // String.split treats its argument as a regex, but ':' has no special meaning there; split
      // also drops trailing empty pieces itself.
      String[] arr = questions.split(":");
      for (String s : arr) {
        // The blank test uses a trimmed copy only; the original piece, spaces included, is what
        // gets stored.
        if (!s.trim().isEmpty()) {
          defaultQuestionsSet.add(s);
        }
      }
      return defaultQuestionsSet;
    }
    return defaultQuestionsSet;
  }
}
