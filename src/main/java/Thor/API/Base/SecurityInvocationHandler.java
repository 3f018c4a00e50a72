package Thor.API.Base;

import Thor.API.Security.LoginHandler.LoginSession;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

/**
 * Proxy handler that runs each call on the wrapped service as the subject of a login session.
 * The exception the service throws reaches the caller unwrapped.
 */
public class SecurityInvocationHandler implements InvocationHandler
{
   private LoginSession loginSession;
   private Object service;

   public SecurityInvocationHandler(LoginSession loginSession, Object service)
   {
      this.loginSession = loginSession;
      this.service = service;
   }

   public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable
   {
      try
      {
         // Every call runs inside runAs, so the wrapped service runs as the session's subject.
         return loginSession.runAs(new PrivilegedExceptionAction<Object>()
         {
            public Object run() throws Exception
            {
               // Reflection wraps whatever the service throws in an InvocationTargetException.
               return method.invoke(service, args);
            }
         });
      }
      catch (PrivilegedActionException e)
      {
         // This unwraps twice, first the runAs wrapper and then the reflection wrapper, so callers
         // see the service's own exception.
         Throwable cause = e.getException();
         if (cause instanceof InvocationTargetException)
            throw ((InvocationTargetException) cause).getTargetException();
         // Other failures, such as IllegalAccessException from reflection, are rethrown as they
         // are.
         throw cause;
      }
   }
}
