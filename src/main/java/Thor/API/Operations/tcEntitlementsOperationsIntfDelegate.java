/*
 * Client-side proxy for the entitlement operations. Each public method makes sure a caller context
 * exists and serializes it with ContextManager.wrapContext. It then forwards the call, plus that
 * string, to the matching x-suffixed method of a tcEntitlementsOperationsIntfExtended bean. The
 * bean comes from a JNDI lookup in one constructor, from the setter after the no-arg constructor,
 * or from the Spring bean factory after deserialization. Runtime causes are unwrapped from
 * EJBException, and when the clientperf logger is at FINE every call logs its elapsed time and the
 * first UI stack frame that led to it.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.tcDataSet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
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

public class tcEntitlementsOperationsIntfDelegate
  implements tcEntitlementsOperationsIntf, Serializable
{
  /**
   * Target of every forwarded call. It is transient, so it is not written with the object, which
   * is why readObject looks it up again. It stays null after the no-arg constructor until
   * settcEntitlementsOperationsIntf is called.
   */
  private transient tcEntitlementsOperationsIntfExtended tcEntitlementsOperationsIntf;

  /**
   * Leaves the target unset, so the setter has to run before any operation is invoked.
   */
  public tcEntitlementsOperationsIntfDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Chooses the lookup by server platform: on WebSphere the remote name is looked up and narrowed
   * with PortableRemoteObject before the cast, and elsewhere the typed lookup on the ejb.stateless
   * name is used.
   */
  public tcEntitlementsOperationsIntfDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException
  {
    try {
      if (OIMPlatformFactory.isWebSphere()) {
        this.tcEntitlementsOperationsIntf = ((tcEntitlementsOperationsIntfExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("Thor.API.Operations.tcEntitlementsOperationsIntfRemote"), tcEntitlementsOperationsIntfExtended.class));
      }
      else this.tcEntitlementsOperationsIntf = jndiTemplate.lookup("ejb.stateless.tcEntitlementsOperationsIntf#Thor.API.Operations.tcEntitlementsOperationsIntfRemote", tcEntitlementsOperationsIntfExtended.class); 
    }
    catch (NamingException namingException)
    {
      // A failed lookup surfaces as NoSuchServiceException wrapping the NamingException, so the
      // constructor throws instead of returning a delegate with no target.
      throw new NoSuchServiceException(namingException); }
  }

  public tcResultSet findEntitlements(Map map) throws tcAPIException, tcAPIException {
    // Installs a client context only when the thread has none, so a context already set by the
    // caller is kept and wrapped as it is.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String context = null;
    try {
      // The serialized context string travels as the extra last argument. If wrapping throws, the
      // trace is printed and the call still proceeds with context left null.
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Timing starts after context setup, so the logged duration covers only the forwarded call.
    long startTime = System.currentTimeMillis();
    try {
      return this.tcEntitlementsOperationsIntf.findEntitlementsx(map, context);
    } catch (EJBException ee) {
      // Unwraps a runtime cause so callers see the original exception instead of the EJB wrapper;
      // any other cause, or none, leaves the EJBException thrown unchanged. A checked
      // tcAPIException from the bean is not caught here and passes straight through.
      if (ee.getCause() instanceof RuntimeException)
        throw ((RuntimeException)ee.getCause());

      throw ee;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      // Checking the level first avoids capturing a stack trace on every call when FINE is off.
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        // The fresh Exception holds the current call stack; frame 0 is this method itself, so the
        // scan moves outward toward the callers.
        StackTraceElement st[] = e.getStackTrace();
        StackTraceElement scr = null;

        // Stops at the first frame whose class name contains ".ui.", the nearest UI caller.
        // Example: a stack of this delegate, then app.service.Helper, then
        // app.ui.EntitlementPage.save yields class app.ui.EntitlementPage and method save. With no
        // match, the placeholders NON-UI Class and NON-UI Method are logged.
        for (int i = 0; (i < st.length) && (scr == null); ++i) {
          if (st[i].getClassName().contains(".ui.")) {
            scr = st[i];
          }
        }

        // Parameters {0} to {4} are the operation name, the interface name, the UI class, the UI
        // method and the elapsed milliseconds.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findEntitlements", "tcEntitlementsOperationsIntf", scr != null ? scr.getClassName() : "NON-UI Class", scr != null ? scr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Bulk variant: forwards the whole list in one call and returns the bean's long array unchanged.
   */
  public long[] createEntitlementList(List list)
    throws tcInvalidAttributeException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      return this.tcEntitlementsOperationsIntf.createEntitlementListx(list, context);
    } catch (EJBException ee) {
      if (ee.getCause() instanceof RuntimeException)
        throw ((RuntimeException)ee.getCause());

      throw ee;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement st[] = e.getStackTrace();
        StackTraceElement scr = null;

        for (int i = 0; (i < st.length) && (scr == null); ++i) {
          if (st[i].getClassName().contains(".ui.")) {
            scr = st[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "createEntitlementList", "tcEntitlementsOperationsIntf", scr != null ? scr.getClassName() : "NON-UI Class", scr != null ? scr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Single-map variant returning one long instead of an array; otherwise identical in context
   * handling, unwrapping and timing.
   */
  public long createEntitlementList(Map map)
    throws tcInvalidAttributeException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      return this.tcEntitlementsOperationsIntf.createEntitlementListx(map, context);
    } catch (EJBException ee) {
      if (ee.getCause() instanceof RuntimeException)
        throw ((RuntimeException)ee.getCause());

      throw ee;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement st[] = e.getStackTrace();
        StackTraceElement scr = null;

        for (int i = 0; (i < st.length) && (scr == null); ++i) {
          if (st[i].getClassName().contains(".ui.")) {
            scr = st[i];
          }
        }

        // Logs under the same name createEntitlementList as the List overload, so perf entries for
        // the two overloads look alike.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "createEntitlementList", "tcEntitlementsOperationsIntf", scr != null ? scr.getClassName() : "NON-UI Class", scr != null ? scr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards list and dataSet unchanged with the wrapped context. It returns nothing, so only an
   * exception signals failure.
   */
  public void modfiyEntitlementlist(List list, tcDataSet dataSet) throws tcAPIException, tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      this.tcEntitlementsOperationsIntf.modfiyEntitlementlistx(list, dataSet, context);
    } catch (EJBException ee) {
      if (ee.getCause() instanceof RuntimeException)
        throw ((RuntimeException)ee.getCause());

      throw ee;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement st[] = e.getStackTrace();
        StackTraceElement scr = null;

        for (int i = 0; (i < st.length) && (scr == null); ++i) {
          if (st[i].getClassName().contains(".ui.")) {
            scr = st[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "modfiyEntitlementlist", "tcEntitlementsOperationsIntf", scr != null ? scr.getClassName() : "NON-UI Class", scr != null ? scr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Even this plain getter is a forwarded round trip with full context wrapping and timing.
   */
  public String getName()
    throws tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      return this.tcEntitlementsOperationsIntf.getNamex(context);
    } catch (EJBException ee) {
      if (ee.getCause() instanceof RuntimeException)
        throw ((RuntimeException)ee.getCause());

      throw ee;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement st[] = e.getStackTrace();
        StackTraceElement scr = null;

        for (int i = 0; (i < st.length) && (scr == null); ++i) {
          if (st[i].getClassName().contains(".ui.")) {
            scr = st[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getName", "tcEntitlementsOperationsIntf", scr != null ? scr.getClassName() : "NON-UI Class", scr != null ? scr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards closex to the bean but keeps the reference, so this delegate does not clear its
   * field.
   */
  public void close()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      this.tcEntitlementsOperationsIntf.closex(context);
    } catch (EJBException ee) {
      if (ee.getCause() instanceof RuntimeException)
        throw ((RuntimeException)ee.getCause());

      throw ee;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement st[] = e.getStackTrace();
        StackTraceElement scr = null;

        for (int i = 0; (i < st.length) && (scr == null); ++i) {
          if (st[i].getClassName().contains(".ui.")) {
            scr = st[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "close", "tcEntitlementsOperationsIntf", scr != null ? scr.getClassName() : "NON-UI Class", scr != null ? scr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * The locale setters pass their single string straight through, and nothing is stored in this
   * delegate itself.
   */
  public void setCountry(String country)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      this.tcEntitlementsOperationsIntf.setCountryx(country, context);
    } catch (EJBException ee) {
      if (ee.getCause() instanceof RuntimeException)
        throw ((RuntimeException)ee.getCause());

      throw ee;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement st[] = e.getStackTrace();
        StackTraceElement scr = null;

        for (int i = 0; (i < st.length) && (scr == null); ++i) {
          if (st[i].getClassName().contains(".ui.")) {
            scr = st[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setCountry", "tcEntitlementsOperationsIntf", scr != null ? scr.getClassName() : "NON-UI Class", scr != null ? scr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  public void setLanguage(String language)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      this.tcEntitlementsOperationsIntf.setLanguagex(language, context);
    } catch (EJBException ee) {
      if (ee.getCause() instanceof RuntimeException)
        throw ((RuntimeException)ee.getCause());

      throw ee;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement st[] = e.getStackTrace();
        StackTraceElement scr = null;

        for (int i = 0; (i < st.length) && (scr == null); ++i) {
          if (st[i].getClassName().contains(".ui.")) {
            scr = st[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLanguage", "tcEntitlementsOperationsIntf", scr != null ? scr.getClassName() : "NON-UI Class", scr != null ? scr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  public void setVariant(String variant)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // Variant is forwarded the same way as country and language, with the same EJB unwrapping
      // and FINE logging as every other operation.
      this.tcEntitlementsOperationsIntf.setVariantx(variant, context);
    } catch (EJBException ee) {
      if (ee.getCause() instanceof RuntimeException)
        throw ((RuntimeException)ee.getCause());

      throw ee;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement st[] = e.getStackTrace();
        StackTraceElement scr = null;

        for (int i = 0; (i < st.length) && (scr == null); ++i) {
          if (st[i].getClassName().contains(".ui.")) {
            scr = st[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setVariant", "tcEntitlementsOperationsIntf", scr != null ? scr.getClassName() : "NON-UI Class", scr != null ? scr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Injection point used with the no-arg constructor; it replaces any bean obtained by lookup.
   */
  public void settcEntitlementsOperationsIntf(tcEntitlementsOperationsIntfExtended operationsIntf)
  {
    this.tcEntitlementsOperationsIntf = operationsIntf;
  }

  /**
   * Restores the transient target after deserialization, because defaultReadObject leaves it null.
   */
  private void readObject(ObjectInputStream obj) throws IOException, ClassNotFoundException {
    obj.defaultReadObject();

    // Fetches the bean named tcEntitlementsOperationsIntfEJB from the Spring factory rather than
    // repeating the JNDI lookup, so the restored delegate uses whatever bean that factory
    // provides.
    this.tcEntitlementsOperationsIntf = SpringBeanFactory.getBean("tcEntitlementsOperationsIntfEJB", tcEntitlementsOperationsIntfExtended.class);
  }
}
