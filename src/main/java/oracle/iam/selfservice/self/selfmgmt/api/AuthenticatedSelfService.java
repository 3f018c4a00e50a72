/*
 * Authenticated self-service contract, marked as a platform @Service, covering password change,
 * challenge questions and values, profile reads and updates, proxies, getMyDirects searches and
 * user info. Proxy methods come in two sets: deprecated ones that use long keys and current ones
 * that use String ids. AuthenticatedSelfServiceExtended repeats every method here with an "x"
 * suffix and a trailing context argument.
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
import oracle.iam.identity.usermgmt.vo.Proxy;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.annotations.Service;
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

@Service
public interface AuthenticatedSelfService {
  /**
   * Old, new and confirmation passwords arrive as char arrays; problems surface as
   * ValidationFailedException or ChangePasswordException.
   */
  public void changePassword(char[] oldPassword,
                             char[] newPassword,
                             char[] confirmPassword) throws ValidationFailedException,
                                                            ChangePasswordException;

  /**
   * Deprecated; returns the question list as a plain String array.
   */
  @Deprecated
  public String[] getSystemChallengeQuestions() throws AuthSelfServiceException;

  /**
   * Values arrive as a String-keyed map of Objects; failures are reported as
   * ValidationFailedException or SetChallengeValueException.
   */
  public void
    setChallengeValues(Map<String, Object> challengeValues) throws ValidationFailedException,
  SetChallengeValueException;

  /**
   * Deprecated single-argument form takes only the new password and declares
   * ResetPasswordException where the three-argument form declares ChangePasswordException.
   */
  @Deprecated
  public void changePassword(char[] newPassword) throws ValidationFailedException,
                                                        ResetPasswordException;

  /**
   * Unlike the other challenge methods here, this one takes a user login and can report the
   * account as disabled or invalid.
   */
  public String[] getUserDefinedChallengeQuestions(String userLogin) throws UserAccountDisabledException,
                                                                           UserAccountInvalidException,
                                                                           AuthSelfServiceException;

  /**
   * Both profile-update methods take and return a String-keyed HashMap and declare the same three
   * exceptions, so callers can switch between them without changing their error handling.
   */
  public HashMap<String, Object>
    modifyProfileDetails(HashMap<String, Object> attributes) throws ValidationFailedException,
                                                                    AccessDeniedException,
                                                                    AuthSelfServiceException;

  public HashMap<String, Object>
    modifyProfileDetailsDirect(HashMap<String, Object> attributes) throws ValidationFailedException,
                                                                           AccessDeniedException,
                                                                           AuthSelfServiceException;

  /**
   * The caller passes the attribute names it wants on the returned User; lookup failures come back
   * as UserLookupException.
   */
  public User getProfileDetails(Set<String> attributeNames) throws UserLookupException;

  /**
   * Returns a HashMap rather than a plain Map, so implementations must give back that concrete
   * type.
   */
  public HashMap<String, Object> getChallengeValuesForSelf() throws AuthSelfServiceException;

  /**
   * Deprecated long-key proxy add; it returns a long, while the current String-id form returns a
   * String, matching the id type of each set.
   */
  @Deprecated
  public long addProxyForUser(long proxyUserKey, Date startDate, Date endDate) throws NoSuchUserException,
                                                                                      RecursiveProxyException,
                                                                                      UserManagerException,
                                                                                      AccessDeniedException;

  /**
   * The attributes map is raw, here and in the String form, so its key and value types are not
   * checked at compile time.
   */
  @Deprecated
  public void
    updateProxyForUser(long proxyKey, Map attributes) throws NoSuchUserException,
                                                             RecursiveProxyException,
                                                             UserManagerException,
                                                             AccessDeniedException;

  /**
   * Deprecated four-argument form also takes a user id, an attributes map and a flag; it is the
   * only removeProxy that declares NoSuchUserException.
   */
  @Deprecated
  public void removeProxy(String userId, long proxyKey,
                          Map<String, Object> attributes,
                          boolean flag) throws NoSuchUserException,
                                               UserManagerException,
                                               AccessDeniedException;

  @Deprecated
  public void removeProxy(long proxyKey) throws UserManagerException,
                                                AccessDeniedException;

  /**
   * The isUserLogin flag travels with proxyUserId; only this add form has it, while the String-id
   * update and remove methods take a proxy id alone.
   */
  public String addProxyForUser(String proxyUserId, Date startDate,
                                Date endDate,
                                boolean isUserLogin) throws NoSuchUserException,
                                                            RecursiveProxyException,
                                                            UserManagerException,
                                                            AccessDeniedException;

  public void
    updateProxyForUser(String proxyId, Map attributes) throws NoSuchUserException,
                                                              RecursiveProxyException,
                                                              UserManagerException,
                                                              AccessDeniedException;

  public void removeProxy(String proxyId) throws UserManagerException,
                                                 AccessDeniedException;

  /**
   * Takes no arguments, so it names no user or proxy explicitly.
   */
  public void
    removeAllProxiesForUser() throws NoSuchUserException, UserManagerException,
                                     AccessDeniedException;

  /**
   * Of the three proxy listings, only getCurrentProxies declares NoSuchUserException; all three
   * declare AccessDeniedException.
   */
  public List<Proxy> getAllProxies() throws AccessDeniedException;

  public List<Proxy> getCurrentProxies() throws AccessDeniedException,
                                                NoSuchUserException;

  public List<Proxy> getPastProxies() throws AccessDeniedException;

  /**
   * Takes the attribute names wanted on each returned User and a map of search parameters.
   */
  public List<User> getMyDirects(Set<String> attributeNames,
                                 HashMap<String, Object> searchParams) throws UserManagerException,
                                                                              AccessDeniedException;

  /**
   * Returns the result as UserInfoInterface, wrapping failures in AuthSelfServiceException.
   */
  public UserInfoInterface getUserInfo() throws AuthSelfServiceException;
}
