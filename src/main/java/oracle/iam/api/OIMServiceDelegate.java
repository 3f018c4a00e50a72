/*
 * Forwards doOperation to a remote OIMServiceExtended. It packs the current context into a session
 * string, unwraps EJB-wrapped runtime exceptions and, when FINE logging is on, logs the call time
 * along with the first UI caller frame. The service reference comes from a JNDI lookup in the
 * constructor, from setOIMService, or from a Spring bean after deserialization, and it must be set
 * before doOperation is called.
 */
package oracle.iam.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.exception.OIMServiceException;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.iam.request.vo.RequestData;
import oracle.iam.vo.OperationResult;

import org.springframework.jndi.JndiTemplate;

public class OIMServiceDelegate implements OIMService, Serializable {
  /**
   * Transient, so serialization drops it and readObject refills it; after the no-argument
   * constructor it stays null until setOIMService is called.
   */
  private transient OIMServiceExtended OIMService;

  public OIMServiceDelegate() throws NoSuchServiceException
  {
  }

  public OIMServiceDelegate(JndiTemplate context) throws NoSuchServiceException {
    try {
      // On WebSphere the looked-up object is narrowed to OIMServiceExtended through
      // PortableRemoteObject; elsewhere a different JNDI name is looked up with the type given
      // directly. A NamingException from either path is rethrown as NoSuchServiceException.
      if (OIMPlatformFactory.isWebSphere())
      {
        OIMService = ((OIMServiceExtended)PortableRemoteObject.narrow(context.lookup("oracle.iam.api.OIMServiceRemote"), OIMServiceExtended.class));

      }
      else
      {
        OIMService = context.lookup("ejb.stateless.OIMService#oracle.iam.api.OIMServiceRemote", OIMServiceExtended.class);
      }
    }
    catch (NamingException namingException)
    {
      throw new NoSuchServiceException(namingException);
    }
  }

  @Override
  public OperationResult doOperation(RequestData requestData, OIMService.Intent intent) throws OIMServiceException {
    // A client context is created only when none is set, so that wrapContext below has one to pack
    // into the session string.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionString = null;
    try {
      // If wrapping fails, the stack trace is printed and the call goes on with a null session
      // string.
      sessionString = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      return this.OIMService.doOperationx(requestData, intent, sessionString);
    } catch (EJBException e) {
      // A RuntimeException wrapped by the EJB layer is rethrown unwrapped so callers see its
      // original type; any other EJBException propagates unchanged.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      // Runs after success and failure alike; the stack walk and the message are built only when
      // FINE is enabled, and the logged time is the elapsed milliseconds since startTime.
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        String api = "OIMService";
        String objectname = "doOperation";
        String caller = "NON-UI Class";
        String calleemethod = "NON-UI Method";

        // first stack frame from a UI class, if any
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement ste1 = null;
        // Once ste1 is set, every later frame is skipped, so for frames [OIMServiceDelegate,
        // a.ui.Page, b.ui.Form] the caller becomes a.ui.Page; with no match the NON-UI defaults
        // stay.
        for (int i = 0; i < ste.length; i++) {
          if ((ste1 != null) || 
            (!ste[i].getClassName().contains(".ui."))) continue;
          ste1 = ste[i];
        }

        if (ste1 != null) {
          caller = ste1.getClassName();
          calleemethod = ste1.getMethodName();
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { objectname, api, caller, calleemethod, new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  public void setOIMService(OIMServiceExtended service) {
    this.OIMService = service;
  }

  private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
  {
    ois.defaultReadObject();

    // The service reference is not in the stream, so after the default fields are read it is
    // fetched again from the Spring bean named OIMServiceEJB.
    this.OIMService = SpringBeanFactory.getBean("OIMServiceEJB", OIMServiceExtended.class);
  }
}
