/*
 * Remote-call form of PasswordMgmtService: each method there has a counterpart here with an x
 * suffix and a trailing String serContext. This is the same shape as
 * ChallengeResponseServiceExtended, whose delegate fills serContext from
 * ContextManager.wrapContext(). Lists and maps are raw types here, so elements come back as Object
 * and callers must cast them.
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
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

public abstract interface PasswordMgmtServiceExtended
{
  /**
   * The policy CRUD and search calls mirror delete, search, create, update and getDetails, in that
   * order.
   */
  public abstract void deletex(String policyName, String serContext);

  public abstract List searchx(SearchCriteria criteria, String serContext);

  /**
   * configParams is a raw Map here but Map<String, Object> in PasswordMgmtService; the two searchx
   * overloads differ only in this parameter.
   */
  public abstract List searchx(SearchCriteria criteria, Map configParams, String serContext);

  public abstract PasswordPolicyInfo createx(PasswordPolicyInfo policy, String serContext);

  public abstract void updatex(PasswordPolicyInfo policy, String serContext);

  public abstract PasswordPolicyInfo getDetailsx(String policyName, String serContext);

  public abstract void resetPasswordx(String userId, String serContext);

  public abstract void resetPasswordx(String userId, Map options, String serContext);

  public abstract PasswordPolicyInfo getApplicablePasswordPolicyForOrgx(String orgId, String serContext);

  public abstract PasswordPolicyInfo getApplicablePasswordPolicyx(String userId, String serContext);

  /**
   * Keeps the boxed Boolean of its counterpart, so null remains a possible argument, while the
   * validate overload below takes a primitive boolean.
   */
  public abstract PasswordPolicyInfo getApplicablePasswordPolicyx(String userId, Boolean isUserLogin, String serContext);

  public abstract ValidationResult validatePasswordAgainstPolicyx(char[] password, String userId, Locale locale, String serContext);

  public abstract ValidationResult validatePasswordAgainstPolicyx(char[] password, String userId, Locale locale, boolean isUserLogin, String serContext);

  public abstract ValidationResult validatePasswordAgainstPolicyx(char[] password, User user, Locale locale, String serContext);

  /**
   * The key-taking validate variant, which mirrors validatePasswordAgainstPolicy(password, user,
   * key, locale).
   */
  public abstract ValidationResult validatePasswordAgainstPolicyx(char[] password, User user, String key, Locale locale, String serContext);

  public abstract ValidationResult validatePasswordAgainstDefaultPolicyx(char[] password, User user, Locale locale, String serContext);

  public abstract PasswordPolicyDescription getApplicablePasswordPolicyDescriptionx(User user, String serContext);

  public abstract PasswordPolicyDescription getApplicablePasswordPolicyDescriptionx(String userId, String serContext);

  public abstract PasswordPolicyDescription getApplicablePasswordPolicyDescriptionx(String userId, Locale locale, String serContext);

  /**
   * Both key-taking description lookups keep the checked NoSuchPasswordPolicyException of their
   * counterparts.
   */
  public abstract PasswordPolicyDescription getApplicablePasswordPolicyDescriptionx(String userId, String key, String serContext)
    throws NoSuchPasswordPolicyException;

  public abstract PasswordPolicyDescription getApplicablePasswordPolicyDescriptionx(String userId, String key, Locale locale, String serContext)
    throws NoSuchPasswordPolicyException;

  public abstract PasswordPolicyDescription getSystemDefaultPolicyDescriptionx(Locale locale, String serContext);

  /**
   * Keeps the counterpart's orgId, user, password order, with serContext last as in every method
   * here.
   */
  public abstract ValidationResult validatePasswordAgainstPolicyForOrgx(String orgId, User user, char[] password, Locale locale, String serContext);

  public abstract PasswordPolicyDescription getPasswordPolicyDescriptionForOrgx(String orgId, Locale locale, String serContext);

  /**
   * Returns a raw Map where the counterpart returns Map<String, String>.
   */
  public abstract Map getApplicableDefaultChallengeQuestionsx(String userId, Boolean isUserLogin, Locale locale, String serContext);
}
