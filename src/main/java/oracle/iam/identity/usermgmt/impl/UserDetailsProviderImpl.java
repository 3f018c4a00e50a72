package oracle.iam.identity.usermgmt.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeName;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager.USERDETAILS;
import oracle.iam.platform.utils.userpreferences.UserDetailsException;
import oracle.iam.platform.utils.userpreferences.UserDetailsProvider;

/**
 * The plug-in that ContextManager asks for the details of the user of a context: the user is
 * looked up by login and its key, hash key, e-mail, locale and time zone are given under the
 * USERDETAILS keys. A locale or time zone the user has not set is left out (ContextManager puts
 * the JVM defaults in its place).
 */
public class UserDetailsProviderImpl
  implements UserDetailsProvider
{
  public Map getUserDetails(String userLogin)
    throws UserDetailsException
  {
    // Only the attributes given out below are read, besides those the lookup returns anyway.
    Set<String> attrs = new HashSet<String>();
    attrs.add(AttributeName.USER_KEY.getId());
    attrs.add(AttributeName.EMAIL.getId());
    attrs.add(AttributeName.LOCALE.getId());
    attrs.add(AttributeName.TIMEZONE.getId());
    User user;
    try
    {
      // The user is found by login, so userLogin must be a login and not a key.
      user = Platform.getService(UserManagerInternal.class).getDetails(userLogin, attrs, true);
    }
    catch (Exception e)
    {
      // Any failure of the lookup, a missing user included, reaches ContextManager as
      // UserDetailsException with the cause kept.
      throw new UserDetailsException(e.getMessage(), e);
    }
    Map<String, Object> details = new HashMap<String, Object>();
    details.put(USERDETAILS.KEY.getKey(), user.getEntityId());
    // The hash key is the user key as well.
    details.put(USERDETAILS.HASHKEY.getKey(), user.getEntityId());
    if (user.getEmail() != null)
      details.put(USERDETAILS.EMAIL.getKey(), user.getEmail());
    // The raw attribute is tested, so a locale or time zone the user never set is left out and not
    // given as a value that getLocale or getTimezone derives.
    if (user.getAttribute(AttributeName.LOCALE.getId()) != null)
      details.put(USERDETAILS.LOCALE.name(), user.getLocale());
    if (user.getAttribute(AttributeName.TIMEZONE.getId()) != null)
      details.put(USERDETAILS.TIMEZONE.name(), user.getTimezone());
    return details;
  }
}
