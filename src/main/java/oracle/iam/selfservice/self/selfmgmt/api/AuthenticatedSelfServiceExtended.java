/*
 * Companion contract that repeats each of AuthenticatedSelfService's 22 methods with an "x" suffix
 * and a trailing String context argument, keeping each method's checked exceptions. It neither
 * extends that interface nor carries its @Service annotation, so an implementation must declare
 * both to serve both. Collections are raw types, so callers receive Object elements and must cast.
 * The "x" forms of the deprecated methods carry no @Deprecated marker.
 */
package oracle.iam.selfservice.self.selfmgmt.api;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.RecursiveProxyException;
import oracle.iam.identity.exception.UserManagerException;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.selfservice.exception.AuthSelfServiceException;
import oracle.iam.selfservice.exception.ChangePasswordException;
import oracle.iam.selfservice.exception.ResetPasswordException;
import oracle.iam.selfservice.exception.SetChallengeValueException;
import oracle.iam.selfservice.exception.UserAccountDisabledException;
import oracle.iam.selfservice.exception.UserAccountInvalidException;
import oracle.iam.selfservice.exception.UserLookupException;
import oracle.iam.selfservice.exception.ValidationFailedException;
import oracle.idm.common.ipf.api.vo.UserInfoInterface;

public interface AuthenticatedSelfServiceExtended
{
  /**
   * The explicit public abstract modifiers change nothing, since interface methods are implicitly
   * public and abstract.
   */
  public abstract UserInfoInterface getUserInfox(String context) throws AuthSelfServiceException;

  /**
   * Raw Map here stands for the base form's Map<String, Object>, so the compiler no longer checks
   * challenge keys as Strings.
   */
  public abstract void setChallengeValuesx(Map challengeValues, String context) throws ValidationFailedException, SetChallengeValueException;

  /**
   * Raw List replaces List<Proxy>, so elements must be cast to Proxy by the caller.
   */
  public abstract List getCurrentProxiesx(String context) throws AccessDeniedException, NoSuchUserException;

  public abstract List getPastProxiesx(String context) throws AccessDeniedException;

  /**
   * Counterpart of the deprecated long-key add, but not marked deprecated here; it still returns a
   * long.
   */
  public abstract long addProxyForUserx(long proxyUserKey, Date startDate, Date endDate, String context)
    throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException;

  /**
   * Keeps the isUserLogin flag in the same position, with context appended last.
   */
  public abstract String addProxyForUserx(String proxyUserId, Date startDate, Date endDate, boolean isUserLogin, String context)
    throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException;

  public abstract void updateProxyForUserx(long proxyKey, Map attributes, String context)
    throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException;

  public abstract void updateProxyForUserx(String proxyId, Map attributes, String context)
    throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException;

  /**
   * Both password overloads keep the base exception split: ChangePasswordException for the
   * three-password form, ResetPasswordException for the single-password form.
   */
  public abstract void changePasswordx(char[] oldPassword, char[] newPassword, char[] confirmPassword, String context)
    throws ValidationFailedException, ChangePasswordException;

  public abstract void changePasswordx(char[] newPassword, String context)
    throws ValidationFailedException, ResetPasswordException;

  public abstract List getAllProxiesx(String context) throws AccessDeniedException;

  public abstract void removeAllProxiesForUserx(String context)
    throws NoSuchUserException, UserManagerException, AccessDeniedException;

  /**
   * Keeps the four base arguments of the deprecated removeProxy and appends context, so it takes
   * five parameters.
   */
  public abstract void removeProxyx(String userId, long proxyKey, Map attributes, boolean flag, String context)
    throws NoSuchUserException, UserManagerException, AccessDeniedException;

  /**
   * The long and String overloads differ only in the proxy id's type, with context in second
   * place.
   */
  public abstract void removeProxyx(long proxyKey, String context)
    throws UserManagerException, AccessDeniedException;

  public abstract void removeProxyx(String proxyId, String context)
    throws UserManagerException, AccessDeniedException;

  /**
   * Returns a raw HashMap, so values come back untyped as Object.
   */
  public abstract HashMap getChallengeValuesForSelfx(String context)
    throws AuthSelfServiceException;

  /**
   * Undeprecated counterpart of the deprecated system-question lookup.
   */
  public abstract String[] getSystemChallengeQuestionsx(String context)
    throws AuthSelfServiceException;

  public abstract String[] getUserDefinedChallengeQuestionsx(String userLogin, String context)
    throws UserAccountDisabledException, UserAccountInvalidException, AuthSelfServiceException;

  /**
   * Both profile-update forms take and return raw HashMaps, dropping the base String-keyed
   * generics.
   */
  public abstract HashMap modifyProfileDetailsx(HashMap attributes, String context)
    throws ValidationFailedException, AccessDeniedException, AuthSelfServiceException;

  public abstract HashMap modifyProfileDetailsDirectx(HashMap attributes, String context)
    throws ValidationFailedException, AccessDeniedException, AuthSelfServiceException;

  /**
   * Raw Set of attribute names; elements are not checked as Strings.
   */
  public abstract User getProfileDetailsx(Set attributeNames, String context)
    throws UserLookupException;

  /**
   * Raw List result replaces List<User>, so callers cast each element.
   */
  public abstract List getMyDirectsx(Set attributeNames, HashMap searchParams, String context)
    throws UserManagerException, AccessDeniedException;
}
