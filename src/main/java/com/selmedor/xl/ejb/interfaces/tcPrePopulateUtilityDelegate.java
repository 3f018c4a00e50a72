/*
 * Client-side wrapper that forwards form pre-population requests to a tcPrePopulateUtilityExtended
 * bean and attaches the caller's wrapped platform context to each call. The bean reference comes
 * from a JNDI lookup in the JndiTemplate constructor or from settcPrePopulateUtility. After
 * deserialization it comes from the Spring bean factory in readObject, because the field is
 * transient. Both public operations follow one path: make sure a client context exists, wrap it to
 * a string, and call the matching x method. They then unwrap runtime causes from EJBException and,
 * in a finally block, log elapsed time and the nearest calling frame from a .ui. package when FINE
 * logging is on.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;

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

import org.springframework.jndi.JndiTemplate;

public class tcPrePopulateUtilityDelegate
  implements tcPrePopulateUtility, Serializable
{
  /**
   * Transient, so it is not written during serialization; readObject refills it.
   */
  private transient tcPrePopulateUtilityExtended tcPrePopulateUtility;
  
  /**
   * Leaves the bean reference null, so settcPrePopulateUtility must be called before either
   * prePopulate method, or the forwarding call dereferences null.
   */
  public tcPrePopulateUtilityDelegate()
    throws NoSuchServiceException
  {}
  
  public tcPrePopulateUtilityDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // On WebSphere the remote name is looked up and passed through PortableRemoteObject.narrow
      // to get the typed stub; elsewhere a typed lookup by the stateful bean name does the cast.
      if (OIMPlatformFactory.isWebSphere()) {
        this.tcPrePopulateUtility = ((tcPrePopulateUtilityExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcPrePopulateUtilityRemote"), tcPrePopulateUtilityExtended.class));
      } else {
        this.tcPrePopulateUtility = jndiTemplate.lookup("ejb.stateful.tcPrePopulateUtility#com.selmedor.xl.ejb.interfaces.tcPrePopulateUtilityRemote", tcPrePopulateUtilityExtended.class);
      }
    }
    catch (NamingException e)
    {
      // A failed lookup surfaces to callers as NoSuchServiceException wrapping the
      // NamingException.
      throw new NoSuchServiceException(e);
    }
  }
  
  public tcDataSetData prePopulate(String formName, String action, tcDataSetData dataSetData)
  {
    // wrapContext below needs a current context, so one is set up for the client when none exists.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    // If wrapping throws, the exception is only printed and the remote call still goes ahead with
    // a null context.
    String tcContext = null;
    try
    {
      tcContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcPrePopulateUtility.prePopulatex(formName, action, dataSetData, tcContext);
    }
    catch (EJBException ex)
    {
      // A RuntimeException cause is rethrown on its own, so callers see the original exception
      // type; checked or absent causes leave the EJBException itself to propagate.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      // Runs on both return and throw, so failed calls are timed too; all the work is skipped
      // unless FINE is enabled for this logger.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        // Frame 0 is this method, in a package without ".ui.", so the scan finds the first caller
        // frame whose class name contains ".ui."; for example, a stack of this method,
        // a.b.Helper.run and a.ui.Form.load yields a.ui.Form.load.
        StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
        StackTraceElement callingMethod = null;StackTraceElement methodElement = null;
        int i = 0;
        while ((i < stackTraceElements.length) && (callingMethod == null))
        {
          methodElement = stackTraceElements[i];
          if ((methodElement.getClassName().contains(".ui."))) {
            callingMethod = methodElement;
          }
          i++;
        }
        // Elapsed time is in milliseconds; when no .ui. frame was found, the NON-UI placeholders
        // fill the class and method slots.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "prePopulate", "tcPrePopulateUtility", callingMethod != null ? callingMethod.getClassName() : "NON-UI Class", callingMethod != null ? callingMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Same flow as prePopulate, except that it forwards to prePopulateApiFormx and logs under the
   * name prePopulateApiForm.
   */
  public tcDataSetData prePopulateApiForm(String formName, String action, tcDataSetData dataSetData)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String tcContext = null;
    try
    {
      tcContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcPrePopulateUtility.prePopulateApiFormx(formName, action, dataSetData, tcContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
        StackTraceElement callingMethod = null;StackTraceElement methodElement = null;
        int i = 0;
        while ((i < stackTraceElements.length) && (callingMethod == null))
        {
          methodElement = stackTraceElements[i];
          if ((methodElement.getClassName().contains(".ui."))) {
            callingMethod = methodElement;
          }
          i++;
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "prePopulateApiForm", "tcPrePopulateUtility", callingMethod != null ? callingMethod.getClassName() : "NON-UI Class", callingMethod != null ? callingMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * The injection point for callers that built the delegate with the no-argument constructor.
   */
  public void settcPrePopulateUtility(tcPrePopulateUtilityExtended bean)
  {
    this.tcPrePopulateUtility = bean;
  }
  
  /**
   * Restores the bean reference after deserialization, when the transient field comes back null.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // Reads the default serialized fields first, as the stream format requires before any custom
    // work.
    in.defaultReadObject();
    // Looks the bean up by the Spring name tcPrePopulateUtilityEJB instead of by JNDI, so a
    // deserialized copy does not depend on the JNDI names used in the constructor.
    this.tcPrePopulateUtility = 

      SpringBeanFactory.getBean("tcPrePopulateUtilityEJB", tcPrePopulateUtilityExtended.class);
  }
}
