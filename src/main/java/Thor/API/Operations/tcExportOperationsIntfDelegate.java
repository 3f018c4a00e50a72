/*
 * Forwards each export operation to a remote implementation held in one transient field and adds
 * the wrapped caller context as an extra last argument. Every public operation runs the same
 * steps: make sure a client context exists, wrap it into a string, time the remote call, unwrap a
 * runtime cause from an EJBException, and in a finally block log the duration at FINE with the
 * nearest ".ui." caller frame. The remote reference is set in one of three ways: by a JNDI lookup
 * in one constructor, by the setter, or by a bean lookup after deserialization. The no-argument
 * constructor sets none of them, so the setter has to be called before any operation.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Collection;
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

public class tcExportOperationsIntfDelegate
  implements tcExportOperationsIntf, Serializable
{
  /**
   * Target of every forwarded call. It is transient, so it is not written during serialization,
   * and readObject fills it again.
   */
  private transient tcExportOperationsIntfExtended tcExportOperationsIntf;

  /**
   * Leaves the remote target null, so settcExportOperationsIntf must be called before any
   * operation is used.
   */
  public tcExportOperationsIntfDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Resolves the remote target through the given JndiTemplate. A NamingException from either
   * lookup branch is rethrown wrapped in NoSuchServiceException, so callers see a single failure
   * type.
   */
  public tcExportOperationsIntfDelegate(JndiTemplate jt)
    throws NoSuchServiceException
  {
    try
    {
      // On a platform where isWebSphere reports true, the lookup by interface name returns an
      // untyped object. That object is narrowed with PortableRemoteObject before the cast.
      if (OIMPlatformFactory.isWebSphere())
      {
        Object object = jt.lookup("Thor.API.Operations.tcExportOperationsIntfRemote");
        this.tcExportOperationsIntf = ((tcExportOperationsIntfExtended)PortableRemoteObject.narrow(object, tcExportOperationsIntfExtended.class));
      }
      else {
        // On other platforms the typed lookup on the composite "bean#interface" name returns the
        // reference already cast to the extended interface.
        this.tcExportOperationsIntf = jt.lookup("ejb.stateful.tcExportOperationsIntf#Thor.API.Operations.tcExportOperationsIntfRemote", tcExportOperationsIntfExtended.class);
      }
    }
    catch (NamingException npe) {
      throw new NoSuchServiceException(npe);
    }
  }

  /**
   * Sends searchType and searchKey to the remote findObjectsx and returns its Collection
   * unchanged. The steps below form the pattern that every other operation repeats, each with its
   * own remote method and logged name.
   */
  public Collection findObjects(String searchType, String searchKey)
    throws tcAPIException
  {
    Collection res = null;

    // A client context is installed only when none is bound, so a context that the caller already
    // has is kept and passed on.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    // wrapContext turns the current context into the string sent as the last remote argument. If
    // it throws, the trace is printed and the call still goes ahead with a null context.
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    // The start time is taken after the context setup, so the logged TIME covers the remote call
    // and not the wrapping.
    long t1 = System.currentTimeMillis();
    try {
      // A tcAPIException from the remote side is not caught here and reaches the caller as
      // declared.
      res = this.tcExportOperationsIntf.findObjectsx(searchType, searchKey, context);
    }
    catch (EJBException ex) {
      Throwable t = ex.getCause();
      if ((t instanceof RuntimeException)) {
        throw ((RuntimeException)t);
      }
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      // The stack walk and the message are built only when FINE is enabled for the clientperf
      // logger, so an ordinary call pays only for the level check.
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement callerData = null;
        // A new exception captures the current stack. Index 0 is this method, so the loop moves
        // outward and stops at the innermost frame whose class name contains ".ui.".
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (callerData == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            callerData = stack[i];
          }
        }

        // The placeholders {0} to {4} are filled in order with the operation name, the interface
        // name, the UI class, the UI method and the elapsed milliseconds.
        String pattern = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";

        // For example, a call that takes 42 ms with no ".ui." frame on the stack logs "[PerfDebug]
        // API:[findObjects,tcExportOperationsIntf]  UI:[NON-UI Class,NON-UI Method]  TIME:[42]".
        logger.log(Level.FINE, pattern, new Object[] { "findObjects", "tcExportOperationsIntf", callerData != null ? callerData.getClassName() : "NON-UI Class", callerData != null ? callerData.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
    // Reached only when the remote call returned normally. The result is null only if the remote
    // side returned null.
    return res;
  }

  /**
   * Passes the export object details to the remote getDependenciesx along with the wrapped
   * context. The context setup, the EJBException unwrapping and the FINE timing log are the same
   * as in findObjects, and the log entry is named "getDependencies".
   */
  public Collection getDependencies(Collection exportObjectsDetails)
    throws tcAPIException, tcAPIException
  {
    Collection res = null;

    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try {
      res = this.tcExportOperationsIntf.getDependenciesx(exportObjectsDetails, context);
    }
    catch (EJBException ex) {
      Throwable t = ex.getCause();
      if ((t instanceof RuntimeException)) {
        throw ((RuntimeException)t);
      }
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement callerData = null;
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (callerData == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            callerData = stack[i];
          }
        }

        String pattern = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";

        logger.log(Level.FINE, pattern, new Object[] { "getDependencies", "tcExportOperationsIntf", callerData != null ? callerData.getClassName() : "NON-UI Class", callerData != null ? callerData.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
    return res;
  }

  /**
   * Takes no caller data, so only the wrapped context is sent. The remote Collection is returned
   * as it is, after the same context, error and logging steps as findObjects.
   */
  public Collection getExportView()
    throws tcAPIException, tcAPIException
  {
    Collection res = null;

    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try {
      res = this.tcExportOperationsIntf.getExportViewx(context);
    }
    catch (EJBException ex) {
      Throwable t = ex.getCause();
      if ((t instanceof RuntimeException)) {
        throw ((RuntimeException)t);
      }
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement callerData = null;
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (callerData == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            callerData = stack[i];
          }
        }

        String pattern = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";

        logger.log(Level.FINE, pattern, new Object[] { "getExportView", "tcExportOperationsIntf", callerData != null ? callerData.getClassName() : "NON-UI Class", callerData != null ? callerData.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
    return res;
  }

  /**
   * Forwards attrs and serControlInfo unchanged and returns the String produced by the remote
   * getExportXMLx. Context handling and error unwrapping follow findObjects.
   */
  public String getExportXML(Collection attrs, String serControlInfo)
    throws tcAPIException, tcAPIException
  {
    String res = null;

    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try {
      res = this.tcExportOperationsIntf.getExportXMLx(attrs, serControlInfo, context);
    }
    catch (EJBException ex) {
      Throwable t = ex.getCause();
      if ((t instanceof RuntimeException)) {
        throw ((RuntimeException)t);
      }
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement callerData = null;
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (callerData == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            callerData = stack[i];
          }
        }

        String pattern = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";

        logger.log(Level.FINE, pattern, new Object[] { "getExportXML", "tcExportOperationsIntf", callerData != null ? callerData.getClassName() : "NON-UI Class", callerData != null ? callerData.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
    return res;
  }

  /**
   * Asks the remote side for its categories using only the wrapped context. Failures and timing
   * are handled as in findObjects, and the log entry is named "retrieveCategories".
   */
  public Collection retrieveCategories()
    throws tcAPIException
  {
    Collection res = null;

    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try {
      res = this.tcExportOperationsIntf.retrieveCategoriesx(context);
    }
    catch (EJBException ex) {
      Throwable t = ex.getCause();
      if ((t instanceof RuntimeException)) {
        throw ((RuntimeException)t);
      }
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement callerData = null;
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (callerData == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            callerData = stack[i];
          }
        }

        String pattern = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";

        logger.log(Level.FINE, pattern, new Object[] { "retrieveCategories", "tcExportOperationsIntf", callerData != null ? callerData.getClassName() : "NON-UI Class", callerData != null ? callerData.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
    return res;
  }

  /**
   * Forwards the export object details to retrieveChildrenx and returns the remote Collection. It
   * follows the same wrapping, unwrapping and logging sequence as findObjects.
   */
  public Collection retrieveChildren(Collection exportObjectDetails)
    throws tcAPIException
  {
    Collection res = null;

    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try {
      res = this.tcExportOperationsIntf.retrieveChildrenx(exportObjectDetails, context);
    }
    catch (EJBException ex) {
      Throwable t = ex.getCause();
      if ((t instanceof RuntimeException)) {
        throw ((RuntimeException)t);
      }
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement callerData = null;
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (callerData == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            callerData = stack[i];
          }
        }

        String pattern = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";

        logger.log(Level.FINE, pattern, new Object[] { "retrieveChildren", "tcExportOperationsIntf", callerData != null ? callerData.getClassName() : "NON-UI Class", callerData != null ? callerData.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
    return res;
  }

  /**
   * Sends the export object details to the remote dependency-tree lookup. The returned Collection
   * is passed back without change, and errors follow the findObjects handling.
   */
  public Collection retrieveDependencyTree(Collection exportObjectsDetails)
    throws tcAPIException, tcAPIException
  {
    Collection res = null;

    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try {
      res = this.tcExportOperationsIntf.retrieveDependencyTreex(exportObjectsDetails, context);
    }
    catch (EJBException ex) {
      Throwable t = ex.getCause();
      if ((t instanceof RuntimeException)) {
        throw ((RuntimeException)t);
      }
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement callerData = null;
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (callerData == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            callerData = stack[i];
          }
        }

        String pattern = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";

        logger.log(Level.FINE, pattern, new Object[] { "retrieveDependencyTree", "tcExportOperationsIntf", callerData != null ? callerData.getClassName() : "NON-UI Class", callerData != null ? callerData.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
    return res;
  }

  /**
   * Forwards the selected export object details to arrangeSelectionAsATreex and returns the remote
   * result. Context, exception and timing handling match findObjects.
   */
  public Collection arrangeSelectionAsATree(Collection exportObjectDetails)
    throws tcAPIException
  {
    Collection res = null;

    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try {
      res = this.tcExportOperationsIntf.arrangeSelectionAsATreex(exportObjectDetails, context);
    }
    catch (EJBException ex) {
      Throwable t = ex.getCause();
      if ((t instanceof RuntimeException)) {
        throw ((RuntimeException)t);
      }
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement callerData = null;
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (callerData == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            callerData = stack[i];
          }
        }

        String pattern = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";

        logger.log(Level.FINE, pattern, new Object[] { "arrangeSelectionAsATree", "tcExportOperationsIntf", callerData != null ? callerData.getClassName() : "NON-UI Class", callerData != null ? callerData.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
    return res;
  }

  /**
   * Returns the String from the remote getNamex, using the same steps as findObjects, with the log
   * entry named "getName".
   */
  public String getName()
    throws tcAPIException
  {
    String res = null;

    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try {
      res = this.tcExportOperationsIntf.getNamex(context);
    }
    catch (EJBException ex) {
      Throwable t = ex.getCause();
      if ((t instanceof RuntimeException)) {
        throw ((RuntimeException)t);
      }
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement callerData = null;
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (callerData == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            callerData = stack[i];
          }
        }

        String pattern = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";

        logger.log(Level.FINE, pattern, new Object[] { "getName", "tcExportOperationsIntf", callerData != null ? callerData.getClassName() : "NON-UI Class", callerData != null ? callerData.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
    return res;
  }

  /**
   * Forwards close with the wrapped context. It declares no checked exception, so only runtime
   * failures, unwrapped as in findObjects, reach the caller. The field keeps its reference
   * afterwards.
   */
  public void close()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try {
      // The call has no result, so the method ends once the finally block has logged the call as
      // "close".
      this.tcExportOperationsIntf.closex(context);
    }
    catch (EJBException ex) {
      Throwable t = ex.getCause();
      if ((t instanceof RuntimeException)) {
        throw ((RuntimeException)t);
      }
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement callerData = null;
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (callerData == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            callerData = stack[i];
          }
        }

        String pattern = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";

        logger.log(Level.FINE, pattern, new Object[] { "close", "tcExportOperationsIntf", callerData != null ? callerData.getClassName() : "NON-UI Class", callerData != null ? callerData.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Forwards country with the wrapped context. This delegate keeps no copy of the value, and the
   * call returns nothing.
   */
  public void setCountry(String country)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try {
      this.tcExportOperationsIntf.setCountryx(country, context);
    }
    catch (EJBException ex) {
      Throwable t = ex.getCause();
      if ((t instanceof RuntimeException)) {
        throw ((RuntimeException)t);
      }
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement callerData = null;
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (callerData == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            callerData = stack[i];
          }
        }

        String pattern = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";

        logger.log(Level.FINE, pattern, new Object[] { "setCountry", "tcExportOperationsIntf", callerData != null ? callerData.getClassName() : "NON-UI Class", callerData != null ? callerData.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Forwards language the same way as setCountry, with no local copy and the same unwrapping and
   * timing log.
   */
  public void setLanguage(String language)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try {
      this.tcExportOperationsIntf.setLanguagex(language, context);
    }
    catch (EJBException ex) {
      Throwable t = ex.getCause();
      if ((t instanceof RuntimeException)) {
        throw ((RuntimeException)t);
      }
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement callerData = null;
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (callerData == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            callerData = stack[i];
          }
        }

        String pattern = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";

        logger.log(Level.FINE, pattern, new Object[] { "setLanguage", "tcExportOperationsIntf", callerData != null ? callerData.getClassName() : "NON-UI Class", callerData != null ? callerData.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Forwards variant the same way as setCountry and setLanguage. It is the last of the three
   * locale setters that return nothing.
   */
  public void setVariant(String variant)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try {
      this.tcExportOperationsIntf.setVariantx(variant, context);
    }
    catch (EJBException ex) {
      Throwable t = ex.getCause();
      if ((t instanceof RuntimeException)) {
        throw ((RuntimeException)t);
      }
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement callerData = null;
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (callerData == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            callerData = stack[i];
          }
        }

        String pattern = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";

        logger.log(Level.FINE, pattern, new Object[] { "setVariant", "tcExportOperationsIntf", callerData != null ? callerData.getClassName() : "NON-UI Class", callerData != null ? callerData.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Replaces the remote target used by every operation. This is the only way to make an instance
   * from the no-argument constructor usable.
   */
  public void settcExportOperationsIntf(tcExportOperationsIntfExtended tcExportOperationsIntf)
  {
    this.tcExportOperationsIntf = tcExportOperationsIntf;
  }

  /**
   * Custom deserialization hook. The transient target is not in the stream, so it has to be looked
   * up again before the restored instance can forward calls.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // Reads the default field data first, as the serialization stream order requires, before any
    // other work.
    in.defaultReadObject();

    // Takes the target from the bean factory under the name "tcExportOperationsIntfEJB" rather
    // than repeating the JNDI lookup used by the constructor.
    this.tcExportOperationsIntf = SpringBeanFactory.getBean("tcExportOperationsIntfEJB", tcExportOperationsIntfExtended.class);
  }
}
