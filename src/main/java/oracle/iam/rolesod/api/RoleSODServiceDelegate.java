/*
 * Client-side delegate that forwards role SOD conflict calls to a remote service reference looked
 * up through JNDI or taken from a Spring bean. Each public service method follows the same
 * sequence: make sure a client context exists, turn it into a string with
 * ContextManager.wrapContext, and call the matching x-suffixed method on RoleSODServiceExtended
 * with that string appended. It then unwraps runtime causes from EJBException and, in a finally
 * block, logs the elapsed time when FINE logging is on. The reference is transient, so
 * deserialization fills it again from a Spring bean.
 */
package oracle.iam.rolesod.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.iam.rolesod.exception.AccessDeniedException;
import oracle.iam.rolesod.exception.RoleSODServiceException;
import oracle.iam.rolesod.vo.RoleSODConflict;

import org.springframework.jndi.JndiTemplate;

public class RoleSODServiceDelegate
  implements RoleSODService, Serializable
{
  /**
   * Every service method calls through this reference. It stays null until a lookup constructor or
   * setRoleSODService sets it, and readObject restores it after deserialization.
   */
  private transient RoleSODServiceExtended roleSODService;

  /**
   * Leaves the service reference null, so setRoleSODService must be called before any service
   * method; otherwise the call fails with a NullPointerException.
   */
  public RoleSODServiceDelegate()
    throws NoSuchServiceException
  {
  }

  public RoleSODServiceDelegate(JndiTemplate template)
    throws NoSuchServiceException
  {
    try
    {
      // On WebSphere the remote object is looked up by interface name and narrowed through
      // RMI-IIOP. Elsewhere the lookup uses a name that combines the bean and the remote
      // interface, and JndiTemplate checks the type.
      if (OIMPlatformFactory.isWebSphere())
        this.roleSODService = ((RoleSODServiceExtended)PortableRemoteObject.narrow(
          template.lookup("oracle.iam.rolesod.api.RoleSODServiceRemote"), 
          RoleSODServiceExtended.class));
      else
        this.roleSODService = template.lookup("ejb.stateless.RoleSODService#oracle.iam.rolesod.api.RoleSODServiceRemote", 
          RoleSODServiceExtended.class);
    }
    catch (NamingException e) {
      // Naming failures are rethrown as NoSuchServiceException, so the constructor fails rather
      // than returning an unusable delegate.
      throw new NoSuchServiceException(e);
    }
  }

  public void storeSODConflicts(RoleSODConflict[] sodConflictsToStore)
    throws RoleSODServiceException, AccessDeniedException
  {
    // Establishes a client context first, so wrapContext has something to wrap.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      // If wrapping fails, the stack trace is printed, ctx stays null and the remote call below
      // still runs with a null context.
      e.printStackTrace();
    }

    // Start time for the elapsed figure logged in finally; for example, a start at 1000 ms and a
    // finish at 1250 ms logs TIME:[250].
    long start = System.currentTimeMillis();
    try
    {
      this.roleSODService.storeSODConflictsx(sodConflictsToStore, ctx);
    } catch (EJBException e) {
      // Unchecked causes are rethrown unwrapped, so callers see the server's own RuntimeException.
      // Checked or absent causes leave the EJBException to propagate as it is.
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());

      throw e;
    } finally {
      // Runs on success and failure alike, so failed calls are timed too. The stack walk only
      // happens when FINE is enabled for this logger.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement stackPE = null;
        // Frame 0 is this method, and its class name has no ".ui." in it, so the first match is
        // the nearest caller in a UI package. If there is no match, the NON-UI placeholders are
        // logged instead.
        for (int i = 0; (i < stack.length) && (stackPE == null); i++)
          if (stack[i].getClassName().contains(".ui."))
            stackPE = stack[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "storeSODConflicts", "roleSODService", (stackPE != null) ? stackPE.getClassName() : "NON-UI Class", (stackPE != null) ? stackPE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  public void updateApproverComment(String apprCommentId, String apprComment)
    throws RoleSODServiceException, AccessDeniedException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    long start = System.currentTimeMillis();
    try
    {
      // Same context, call, unwrap and timing steps as storeSODConflicts; only the remote method
      // and the logged API name differ.
      this.roleSODService.updateApproverCommentx(apprCommentId, apprComment, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());

      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement stackPE = null;
        for (int i = 0; (i < stack.length) && (stackPE == null); i++)
          if (stack[i].getClassName().contains(".ui."))
            stackPE = stack[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateApproverComment", "roleSODService", (stackPE != null) ? stackPE.getClassName() : "NON-UI Class", (stackPE != null) ? stackPE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  public RoleSODConflict[] getSODConflicts(String requesterId)
    throws RoleSODServiceException, AccessDeniedException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    long start = System.currentTimeMillis();
    try
    {
      // The result is returned from inside try, so the finally block still logs the time before
      // the array reaches the caller.
      return this.roleSODService.getSODConflictsx(requesterId, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());

      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement stackPE = null;
        for (int i = 0; (i < stack.length) && (stackPE == null); i++)
          if (stack[i].getClassName().contains(".ui."))
            stackPE = stack[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSODConflicts", "roleSODService", (stackPE != null) ? stackPE.getClassName() : "NON-UI Class", (stackPE != null) ? stackPE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  public RoleSODConflict[] getSODConflicts(String requestId, long from, long to)
    throws RoleSODServiceException, AccessDeniedException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    long start = System.currentTimeMillis();
    try
    {
      // Both overloads log the API name getSODConflicts, so their log lines cannot be told apart.
      return this.roleSODService.getSODConflictsx(requestId, from, to, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());

      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement stackPE = null;
        for (int i = 0; (i < stack.length) && (stackPE == null); i++)
          if (stack[i].getClassName().contains(".ui."))
            stackPE = stack[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSODConflicts", "roleSODService", (stackPE != null) ? stackPE.getClassName() : "NON-UI Class", (stackPE != null) ? stackPE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  public void setRoleSODService(RoleSODServiceExtended roleSODService)
  {
    // Replaces any reference obtained from JNDI; this is required after the no-argument
    // constructor.
    this.roleSODService = roleSODService;
  }

  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // The delegate has no non-transient fields, so this reads nothing of its own, and the bean
    // lookup below supplies the reference.
    in.defaultReadObject();

    // the service reference is transient, so it is looked up again after deserialization
    this.roleSODService = SpringBeanFactory.getBean("RoleSODServiceEJB", 
      RoleSODServiceExtended.class);
  }
}
