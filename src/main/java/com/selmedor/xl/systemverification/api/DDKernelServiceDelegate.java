/*
 * Client-side implementation of DDKernelService that forwards each call to a
 * DDKernelServiceExtended remote bean, adding the caller's wrapped context as a trailing string
 * argument. The bean reference comes from a JNDI lookup in the template constructor, from
 * setDDKernelService, or from a Spring bean lookup after deserialization. Each forwarding method
 * follows the same order: make sure a context exists, wrap it, time the remote call, unwrap
 * EJBException when its cause is a RuntimeException, and in a finally block log the elapsed time
 * at FINE, together with the first UI frame found on the stack.
 */
package com.selmedor.xl.systemverification.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.FailedEventResultIsNullException;
import oracle.iam.platform.kernel.ProcessNotInFailedStageException;
import oracle.iam.platform.kernel.vo.FailedEventResult;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

public class DDKernelServiceDelegate
  implements DDKernelService, Serializable
{
  /**
   * Transient, so it is not serialized. readObject restores it, and after the no-arg constructor
   * it stays null until setDDKernelService is called.
   */
  private transient DDKernelServiceExtended DDKernelService;

  public DDKernelServiceDelegate()
    throws NoSuchServiceException
  {
  }

  public DDKernelServiceDelegate(JndiTemplate template)
    throws NoSuchServiceException
  {
    try
    {
      // On WebSphere the remote interface name is looked up and the result is narrowed with
      // PortableRemoteObject. Elsewhere a mapped name is looked up with the expected type.
      if (OIMPlatformFactory.isWebSphere())
      {
        Object objref = template.lookup("com.selmedor.xl.systemverification.api.DDKernelServiceRemote");

        this.DDKernelService = ((DDKernelServiceExtended)PortableRemoteObject.narrow(objref, DDKernelServiceExtended.class));
      }
      else
      {
        this.DDKernelService = template.lookup("ejb.stateless.DDKernelService#com.selmedor.xl.systemverification.api.DDKernelServiceRemote", DDKernelServiceExtended.class);
      }
    }
    catch (NamingException e)
    {
      // Lookup failures reach callers as NoSuchServiceException.
      throw new NoSuchServiceException(e);
    }
  }

  public Object invoke(String methodName, Object[] args, Class[] argTypes)
  {
    Object contextString = null;
    // Establishes a client context when none is set, so that wrapContext has something to
    // serialize.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    try {
      contextString = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return this.DDKernelService.invokex(methodName, args, argTypes, (String)contextString);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    } finally {
      // Runs on both success and failure. The stack capture and the log entry happen only when
      // FINE is enabled for this logger.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        // The loop walks outward from the innermost frame and stops at the first class whose name
        // contains ".ui.". For a call made from com.a.ui.Page.load, that class and method are
        // logged. Otherwise the placeholders are used, and the fifth parameter is the elapsed time
        // in milliseconds.
        StackTraceElement[] stackTrace = new Exception().getStackTrace();

        // Find the first UI caller on the stack for the timing log
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "invoke", "DDKernelService", 
          element != null ? element.getClassName() : "NON-UI Class", 
          element != null ? element.getMethodName() : "NON-UI Method", 
          new Long(System.currentTimeMillis() - currentTimeMillis) });
      }
    }
  }

  /**
   * Same forwarding, unwrapping and timing pattern as invoke, for the status query of the given
   * id.
   */
  public List getStatus(long id)
  {
    Object contextString = null;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    try {
      contextString = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return this.DDKernelService.getStatusx(id, (String)contextString);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();

        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getStatus", "DDKernelService", 
          element != null ? element.getClassName() : "NON-UI Class", 
          element != null ? element.getMethodName() : "NON-UI Method", 
          new Long(System.currentTimeMillis() - currentTimeMillis) });
      }
    }
  }

  /**
   * Only EJBException is caught, so the two declared checked exceptions from the remote call reach
   * the caller unchanged.
   */
  public void handleFailed(long id, FailedEventResult result)
    throws ProcessNotInFailedStageException, FailedEventResultIsNullException
  {
    Object contextString = null;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    try {
      contextString = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long currentTimeMillis = System.currentTimeMillis();
    try {
      this.DDKernelService.handleFailedx(id, result, (String)contextString);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();

        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "handleFailed", "DDKernelService", 
          element != null ? element.getClassName() : "NON-UI Class", 
          element != null ? element.getMethodName() : "NON-UI Method", 
          new Long(System.currentTimeMillis() - currentTimeMillis) });
      }
    }
  }

  /**
   * Supplies the remote reference directly. This is needed before any call when the no-arg
   * constructor was used.
   */
  public void setDDKernelService(DDKernelServiceExtended extended)
  {
    this.DDKernelService = extended;
  }

  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    // Restores the non-transient state first, then fetches the bean reference from Spring, because
    // the transient field arrives null.
    stream.defaultReadObject();

    // The service reference is transient; look it up again after deserialization
    this.DDKernelService = SpringBeanFactory.getBean("DDKernelServiceEJB", DDKernelServiceExtended.class);
  }
}
