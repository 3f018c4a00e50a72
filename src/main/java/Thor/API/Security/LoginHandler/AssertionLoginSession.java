package Thor.API.Security.LoginHandler;

import com.sun.security.auth.UserPrincipal;

import javax.security.auth.Subject;

/**
 * A login session for a user name that the server asserts without a password: its subject holds
 * only the user's principal.
 */
public class AssertionLoginSession extends LoginSession
{
   public AssertionLoginSession(String userName)
   {
      super(new Subject());
      subject.getPrincipals().add(new UserPrincipal(userName));
   }
}
