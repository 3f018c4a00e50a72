package Thor.API.Security.LoginHandler;

import java.security.Principal;
import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.List;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import oracle.iam.platform.Role;

/**
 * An authenticated user: the JAAS subject of a completed login. Work is run as that subject
 * through runAs. The roles of the session are the subject's principals whose names are Role
 * constants.
 */
public class LoginSession
{
   protected LoginContext loginContext;
   protected Subject subject;

   /**
    * Takes a LoginContext whose login has already succeeded.
    */
   public LoginSession(LoginContext loginContext)
   {
      this.loginContext = loginContext;
      // The subject is read once, here, from the completed login.
      this.subject = loginContext.getSubject();
   }

   /**
    * For subjects built without a login; loginContext stays null, so logout does nothing.
    */
   protected LoginSession(Subject subject)
   {
      this.subject = subject;
   }

   public Subject getSubject()
   {
      return subject;
   }

   /**
    * Roles come in the order their principals appear, each one only once. A principal counts only
    * when its name equals a Role constant exactly, case included; all other principals are
    * ignored.
    */
   public List<Role> getRole()
   {
      List<Role> roles = new ArrayList<Role>();
      for (Principal principal : subject.getPrincipals())
      {
         for (Role role : Role.values())
         {
            if (role.name().equals(principal.getName()) && !roles.contains(role))
               roles.add(role);
         }
      }
      return roles;
   }

   public Object runAs(PrivilegedAction action)
   {
      // The action runs with this session's subject as the current subject.
      return Subject.doAs(subject, action);
   }

   /**
    * A checked exception thrown by the action comes back wrapped in PrivilegedActionException.
    */
   public Object runAs(PrivilegedExceptionAction action) throws PrivilegedActionException
   {
      return Subject.doAs(subject, action);
   }

   /**
    * Logs the subject out of the login context; a session made without one has nothing to end.
    */
   public void logout() throws LoginException
   {
      if (loginContext != null)
         loginContext.logout();
   }

   /**
    * Lists the principal names, e.g. principals "a" and "b" give "LoginSession[a, b]".
    */
   public String toString()
   {
      List<String> names = new ArrayList<String>();
      for (Principal principal : subject.getPrincipals())
         names.add(principal.getName());
      return "LoginSession" + names;
   }
}
