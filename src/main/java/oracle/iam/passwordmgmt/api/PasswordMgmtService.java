/*
 * Public contract for password-policy work: checking a password against the policy for a user, an
 * organization, a policy key or the system default, describing those policies, and creating,
 * reading, updating, deleting and searching them. Overloads differ in how the subject is given
 * (user ID or User object) and in whether a Locale, key or login flag is also passed.
 */
package oracle.iam.passwordmgmt.api;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.passwordmgmt.exception.NoSuchPasswordPolicyException;
import oracle.iam.passwordmgmt.vo.PasswordPolicyDescription;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.passwordmgmt.vo.ValidationResult;
import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.annotations.ServiceMethod;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

@Service
public interface PasswordMgmtService
{
  /**
   * Both resetPassword overloads are deprecated; the Map overload takes extra options whose keys
   * this interface does not define.
   */
  @Deprecated
  public abstract void resetPassword(String userId);

  @Deprecated
  public abstract void resetPassword(String userId, Map<String, Object> options);

  public abstract ValidationResult validatePasswordAgainstPolicy(char[] password, String userId, Locale locale);

  public abstract ValidationResult validatePasswordAgainstPolicy(char[] password, String userId, Locale locale, boolean isUserLogin);

  public abstract ValidationResult validatePasswordAgainstPolicy(char[] password, User user, Locale locale);

  public abstract ValidationResult validatePasswordAgainstDefaultPolicy(char[] password, User user, Locale locale);

  @ServiceMethod(unauthenticated=true)
  public abstract PasswordPolicyDescription getApplicablePasswordPolicyDescription(User user);

  @ServiceMethod(unauthenticated=true)
  public abstract PasswordPolicyDescription getApplicablePasswordPolicyDescription(String userId);

  @ServiceMethod(unauthenticated=true)
  public abstract PasswordPolicyDescription getApplicablePasswordPolicyDescription(String userId, Locale locale);

  @ServiceMethod(unauthenticated=true)
  public abstract PasswordPolicyDescription getSystemDefaultPolicyDescription(Locale locale);

  /**
   * create returns a PasswordPolicyInfo, while update returns nothing.
   */
  public abstract PasswordPolicyInfo create(PasswordPolicyInfo policy);

  public abstract PasswordPolicyInfo getDetails(String policyName);

  public abstract void update(PasswordPolicyInfo policy);

  public abstract void delete(String policyName);

  public abstract List<PasswordPolicyInfo> search(SearchCriteria criteria);

  public abstract List<PasswordPolicyInfo> search(SearchCriteria criteria, Map<String, Object> configParams);

  /**
   * Unlike the description overloads above, the key-taking variants declare the checked
   * NoSuchPasswordPolicyException, so callers must handle a key with no matching policy.
   */
  public abstract PasswordPolicyDescription getApplicablePasswordPolicyDescription(String userId, String key)
    throws NoSuchPasswordPolicyException;

  public abstract PasswordPolicyDescription getApplicablePasswordPolicyDescription(String userId, String key, Locale locale)
    throws NoSuchPasswordPolicyException;

  public abstract ValidationResult validatePasswordAgainstPolicy(char[] password, User user, String key, Locale locale);

  public abstract PasswordPolicyDescription getPasswordPolicyDescriptionForOrg(String orgId, Locale locale);

  /**
   * The argument order differs from the other validate methods: orgId and user come first, and the
   * password comes just before the locale.
   */
  public abstract ValidationResult validatePasswordAgainstPolicyForOrg(String orgId, User user, char[] password, Locale locale);

  /**
   * The isUserLogin flag is passed through unchanged; its meaning is decided by the
   * implementation.
   */
  @ServiceMethod(unauthenticated=true)
  public abstract PasswordPolicyInfo getApplicablePasswordPolicy(String userId);

  /**
   * isUserLogin is a boxed Boolean, so null can be passed, unlike the primitive flag of the
   * matching validate overload.
   */
  @ServiceMethod(unauthenticated=true)
  public abstract PasswordPolicyInfo getApplicablePasswordPolicy(String userId, Boolean isUserLogin);

  @ServiceMethod(unauthenticated=true)
  public abstract PasswordPolicyInfo getApplicablePasswordPolicyForOrg(String orgId);

  /**
   * Takes the same boxed isUserLogin flag as getApplicablePasswordPolicy, plus a Locale.
   */
  @ServiceMethod(unauthenticated=true)
  public abstract Map<String, String> getApplicableDefaultChallengeQuestions(String userId, Boolean isUserLogin, Locale locale);
}
