/*
 * Sends reconciliation requests to a remote session bean through one transient handle. A copy of
 * the caller's wrapped context goes as the last argument of each remote call. The handle is set in
 * one of three ways: by a JNDI lookup in the JndiTemplate constructor, through the setter, or,
 * after deserialization, from a named Spring bean. One of these must happen before any operation,
 * because every public operation calls through that field. Inside each operation the steps run in
 * a fixed order, and the timing and logging run in a finally block, so failed calls are measured
 * as well as successful ones.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAttributeNotFoundException;
import Thor.API.Exceptions.tcDataNotProvidedException;
import Thor.API.Exceptions.tcEventDataReceivedException;
import Thor.API.Exceptions.tcEventNotFoundException;
import Thor.API.Exceptions.tcIDNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcMultipleMatchesFoundException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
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

/**
 * Client-side delegate for the reconciliation operations. Every public operation follows the same
 * steps. It ensures a client context exists and wraps it into a string. It calls the matching "x"
 * method on the remote bean with that string appended. It unwraps an EJBException whose cause is
 * unchecked. It logs the elapsed time at FINE on the "oracle.iam.clientperf" logger.
 */
public class tcReconciliationOperationsIntfDelegate implements
        tcReconciliationOperationsIntf, Serializable
{

  /**
   * Remote handle that every public operation calls through. It is transient, so it is left out of
   * the serialized form and readObject fills it again. After the no-argument constructor it stays
   * null until settcReconciliationOperationsIntf is called.
   */
  private transient tcReconciliationOperationsIntfExtended tcReconciliationOperationsIntf;

  /**
   * Leaves the remote handle null. Before any operation is called, the caller must supply the
   * handle through settcReconciliationOperationsIntf, or get one by deserializing a delegate.
   */
  public tcReconciliationOperationsIntfDelegate() throws NoSuchServiceException
  {
  }

  /**
   * Looks the bean up once, through the given JndiTemplate, at construction. The result is kept
   * for the life of this delegate and is not looked up again per call.
   */
  public tcReconciliationOperationsIntfDelegate(JndiTemplate jt)
    throws NoSuchServiceException
  {
    // Two lookup names are used. On the isWebSphere() branch, the remote interface name is looked
    // up and the stub is narrowed with PortableRemoteObject. On every other branch, a name of the
    // form bean#interface is fetched through Spring's typed lookup, which checks the object
    // against tcReconciliationOperationsIntfExtended.
    try
    {
      // WebSphere needs the remote stub narrowed; other servers use the mapped EJB name
      if (OIMPlatformFactory.isWebSphere())
        this.tcReconciliationOperationsIntf = ((tcReconciliationOperationsIntfExtended)PortableRemoteObject.narrow(jt.lookup("Thor.API.Operations.tcReconciliationOperationsIntfRemote"), tcReconciliationOperationsIntfExtended.class));
      else
        this.tcReconciliationOperationsIntf = jt.lookup("ejb.stateless.tcReconciliationOperationsIntf#Thor.API.Operations.tcReconciliationOperationsIntfRemote", tcReconciliationOperationsIntfExtended.class);
    }
    catch (NamingException e)
    {
      // Any naming failure becomes NoSuchServiceException with the original as its cause. This
      // includes the NamingException subclass that Spring's typed lookup raises when the found
      // object has the wrong type. Callers therefore handle one exception type for both lookup
      // paths.
      throw new NoSuchServiceException(e);
    }
  }
  /**
   * Forwards to createReconciliationEventx with finishEvent and the wrapped context, and returns the
   * key the remote side produces.
   */
  public long createReconciliationEvent(String objectName, Map inputData, boolean finishEvent) throws tcObjectNotFoundException, tcAPIException
  {
    // This check must come before wrapContext, which wraps whatever context is current.
    // setClientContext runs only when no context is present, so a context the caller already set
    // is kept and not replaced.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      // A failure to wrap is printed and not rethrown, and the remote call below then goes ahead
      // with a null context. The wrapped context is a local and is produced afresh on every call;
      // it is never reused across calls.
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The start time is taken after the context work. The logged figure therefore covers the
    // remote call and the exception handling, but not setClientContext or wrapContext.
    long time = System.currentTimeMillis();
    try
    {
      // The wrapped context is always the last argument of the remote call. The returned key is
      // passed back untouched.
      return this.tcReconciliationOperationsIntf.createReconciliationEventx(objectName, inputData, finishEvent, context);
    }
    catch (EJBException ex)
    {
      // EJBException is unchecked, so it can be caught here whatever the remote method declares.
      // Checked exceptions listed in this method's throws clause are not EJBExceptions and pass
      // through untouched. A null cause fails the instanceof test and falls through to the rethrow
      // below.
      if ((ex.getCause() instanceof RuntimeException))
      {
        // For example, an EJBException wrapping an IllegalArgumentException reaches the caller as
        // that IllegalArgumentException, with its own stack trace, and not as an EJBException.
        throw ((RuntimeException)ex.getCause());
      }

      // Reached when the cause is a checked exception, an Error or null. In each of these cases
      // the EJBException itself is rethrown unchanged.
      throw ex;
    }
    finally
    {
      // Runs after a normal return, a declared exception or an unwrapped runtime exception alike.
      // A returned key reaches the caller only after this block has finished. The logger is looked
      // up by name on each call and is not held in a field.
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      // The stack capture and the scan below run only when FINE is enabled for this logger. With
      // that level off, the block costs one lookup and one level check.
      if (l.isLoggable(Level.FINE))
      {
        // A new Exception is created only to read the current stack. Element 0 is this method;
        // later elements are its callers, moving outward.
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        // The loop stops at the first frame, from the innermost outward, whose class name contains
        // ".ui.". Frame 0 belongs to package Thor.API.Operations and never matches. For a stack of
        // this delegate, then a.ui.Form.save, then b.ui.Page.run, the loop picks a.ui.Form.save.
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        // Fills placeholders {0} to {4} in this order: method name, interface name, the matched
        // frame's class and method (or the NON-UI markers when no frame matched), and elapsed
        // milliseconds. With time at 1000 and the clock at 1250 here, the entry reads TIME:[250].
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "createReconciliationEvent", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Same as the three-argument overload, with dateFormat forwarded between finishEvent and the
   * wrapped context.
   */
  public long createReconciliationEvent(String objectName, Map inputData, boolean finishEvent, String dateFormat) throws tcObjectNotFoundException, tcAPIException
  {
    // The context setup is the same as in the three-argument form. dateFormat is passed on as
    // given: this method neither checks it nor replaces a null with getDefaultDateFormat.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      // The catch is for Exception, so checked and unchecked failures from wrapContext are handled
      // the same way, and context keeps its initial null.
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // The fourth argument has the static type String, which selects the remote five-argument
      // overload taking a date format. The overload taking a java.sql.Date has the same number of
      // arguments.
      return this.tcReconciliationOperationsIntf.createReconciliationEventx(objectName, inputData, finishEvent, dateFormat, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        // This entry uses the same name as the other createReconciliationEvent overloads, so the
        // log cannot tell the four forms apart.
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "createReconciliationEvent", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Forwards actionDate between finishEvent and the context, and returns the remote key unchanged.
   * The declared type is java.sql.Date, so a caller holding a java.util.Date must convert it
   * before calling.
   */
  public long createReconciliationEvent(String objectName, Map inputData, boolean finishEvent, Date actionDate) throws tcObjectNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      // The context is wrapped here even when actionDate is null; no argument is checked before
      // the remote call.
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // actionDate goes across unconverted as the fourth argument. The delegate does no date
      // formatting of its own.
      return this.tcReconciliationOperationsIntf.createReconciliationEventx(objectName, inputData, finishEvent, actionDate, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "createReconciliationEvent", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * This overload forwards both dateFormat and actionDate, in that order, ahead of the context.
   */
  public long createReconciliationEvent(String objectName, Map inputData, boolean finishEvent, String dateFormat, Date actionDate) throws tcObjectNotFoundException, tcAPIException
  {
    // The context setup comes first even though this overload forwards the most arguments. The
    // remote call still gets the wrapped context last, after dateFormat and actionDate.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // Each optional value, dateFormat or actionDate, is passed through as is, including null.
      return this.tcReconciliationOperationsIntf.createReconciliationEventx(objectName, inputData, finishEvent, dateFormat, actionDate, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      // Timing and the caller lookup behave exactly as in the other overloads, and the entry is
      // again logged under createReconciliationEvent.
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "createReconciliationEvent", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Forwards objectName and inputData to createDeleteReconciliationEventx and returns its long
   * result as is. Only the two declared checked exceptions, or unchecked ones, can reach the
   * caller.
   */
  public long createDeleteReconciliationEvent(String objectName, Map inputData) throws tcObjectNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      // The wrapped string is produced again here and is not taken from any earlier call on this
      // delegate.
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // The map goes over as received; this method neither reads nor changes its entries.
      return this.tcReconciliationOperationsIntf.createDeleteReconciliationEventx(objectName, inputData, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        // Unwrapping here gives callers the same unchecked exception the bean raised, so catch
        // blocks written for direct calls keep working.
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "createDeleteReconciliationEvent", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * The same as the two-argument form, with dateFormat placed just before the context. The throws
   * clause lists the same two checked types in another order, which makes no difference to
   * callers.
   */
  public long createDeleteReconciliationEvent(String objectName, Map inputData, String dateFormat) throws tcAPIException, tcObjectNotFoundException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // dateFormat is forwarded without any check. Any validation happens on the remote side, if
      // at all.
      return this.tcReconciliationOperationsIntf.createDeleteReconciliationEventx(objectName, inputData, dateFormat, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        // Logged under the same name as the two-argument form.
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "createDeleteReconciliationEvent", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Returns the tcResultSet that getMissingAccountsx produces for objectName and accountsFound;
   * this delegate does not read or alter accountsFound.
   */
  public tcResultSet getMissingAccounts(String objectName, Set accountsFound) throws tcIDNotFoundException, tcDataNotProvidedException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // The result set is handed back untouched. The delegate adds no paging, filtering or
      // counting.
      return this.tcReconciliationOperationsIntf.getMissingAccountsx(objectName, accountsFound, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        // Remote runtime failures surface as their original type. tcIDNotFoundException and
        // tcDataNotProvidedException are checked, so they arrive directly rather than through this
        // branch.
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getMissingAccounts", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Adds attributeMap just before the context. Otherwise the forwarding is the same as in the
   * two-argument form.
   */
  public tcResultSet getMissingAccounts(String objectName, Set accountsFound, Map attributeMap) throws tcAPIException, tcIDNotFoundException, tcDataNotProvidedException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // The three caller values keep their order in the remote call, with the context appended
      // last.
      return this.tcReconciliationOperationsIntf.getMissingAccountsx(objectName, accountsFound, attributeMap, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getMissingAccounts", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Takes a tcResultSet, the type getMissingAccounts returns, passes it to deleteDetectedAccountsx
   * and returns the long array from the remote side. Only tcAPIException is declared, so no other
   * checked exception can escape this method.
   */
  public long[] deleteDetectedAccounts(tcResultSet accounts) throws tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // The array comes back as the remote side built it; an empty array or null is passed to the
      // caller the same way.
      return this.tcReconciliationOperationsIntf.deleteDetectedAccountsx(accounts, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        // The elapsed time logged here covers the whole remote call, however many accounts the
        // result set holds.
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "deleteDetectedAccounts", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Passes the array of account maps to provideDeletionDetectionDatax and returns the Set it
   * produces. Unlike getMissingAccounts, this method declares tcMultipleMatchesFoundException.
   */
  public Set provideDeletionDetectionData(String objectName, Map[] accountData) throws tcIDNotFoundException, tcMultipleMatchesFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // The array reference is forwarded as is, with no check for null or empty elements.
      return this.tcReconciliationOperationsIntf.provideDeletionDetectionDatax(objectName, accountData, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "provideDeletionDetectionData", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * attributeMap is the only addition over the two-argument form, and it goes right before the
   * context.
   */
  public Set provideDeletionDetectionData(String objectName, Map[] accountData, Map attributeMap) throws tcAPIException, tcIDNotFoundException, tcMultipleMatchesFoundException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // The argument order objectName, accountData, attributeMap, context must match the remote
      // signature.
      return this.tcReconciliationOperationsIntf.provideDeletionDetectionDatax(objectName, accountData, attributeMap, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "provideDeletionDetectionData", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Returns the boolean from ignoreEventx as is. This delegate gives no meaning of its own to true
   * or false.
   */
  public boolean ignoreEvent(String objectName, Map inputData) throws tcObjectNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // The primitive result is returned through the try, and the finally block logs before the
      // caller receives it.
      return this.tcReconciliationOperationsIntf.ignoreEventx(objectName, inputData, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "ignoreEvent", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Same as the two-argument ignoreEvent, with dateFormat forwarded before the context.
   */
  public boolean ignoreEvent(String objectName, Map inputData, String dateFormat) throws tcObjectNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // dateFormat sits third, and the context fourth, in the remote call.
      return this.tcReconciliationOperationsIntf.ignoreEventx(objectName, inputData, dateFormat, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        // Both ignoreEvent overloads share this log name.
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "ignoreEvent", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Although it takes no input, it still wraps the context, because the remote method is always
   * given the wrapped context.
   */
  public String getDefaultDateFormat() throws tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      // wrapContext runs even though no other argument is sent, because the remote call's only
      // parameter is the context.
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // The String from getDefaultDateFormatx is returned as the remote side produced it. This
      // class keeps no cached copy, so each call makes a remote round trip.
      return this.tcReconciliationOperationsIntf.getDefaultDateFormatx(context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDefaultDateFormat", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Forwards objectName, inputData, childTableName, childData and dateFormat to
   * ignoreEventAttributeDatax in that order, with the context last, and returns its boolean
   * unchanged.
   */
  public boolean ignoreEventAttributeData(String objectName, Map inputData, String childTableName, Map[] childData, String dateFormat) throws tcObjectNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // childData is an array of maps and is passed by reference to the remote interface. This
      // method does not iterate it.
      return this.tcReconciliationOperationsIntf.ignoreEventAttributeDatax(objectName, inputData, childTableName, childData, dateFormat, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "ignoreEventAttributeData", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * The four-argument form of the same call, without dateFormat. The parameter order matches the
   * remote call one for one.
   */
  public boolean ignoreEventAttributeData(String objectName, Map inputData, String childTableName, Map[] childData) throws tcAPIException, tcObjectNotFoundException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // Choosing the remote overload depends only on argument count here, since both remote forms
      // share the leading four types.
      return this.tcReconciliationOperationsIntf.ignoreEventAttributeDatax(objectName, inputData, childTableName, childData, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "ignoreEventAttributeData", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Returns nothing; success means that no exception was thrown. eventKey, attributeName, dataList
   * and dateFormat are forwarded in that order.
   */
  public void addDirectBulkMultiAttributeData(long eventKey, String attributeName, List dataList, String dateFormat) throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // There is no result, so the try block only makes the call, and the finally block still
      // records its duration.
      this.tcReconciliationOperationsIntf.addDirectBulkMultiAttributeDatax(eventKey, attributeName, dataList, dateFormat, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addDirectBulkMultiAttributeData", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * parentKey follows eventKey. Both are long, so the compiler cannot catch the two being swapped
   * at a call site.
   */
  public void addDirectBulkMultiAttributeData(long eventKey, long parentKey, String attributeName, List dataList) throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // Forwards the two keys, the attribute name and the list, then the context.
      this.tcReconciliationOperationsIntf.addDirectBulkMultiAttributeDatax(eventKey, parentKey, attributeName, dataList, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        // tcAttributeNotFoundException and tcInvalidAttributeException are checked and reach the
        // caller directly; only runtime causes are unwrapped here.
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addDirectBulkMultiAttributeData", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * The shortest addDirectBulkMultiAttributeData form: no parentKey and no dateFormat.
   */
  public void addDirectBulkMultiAttributeData(long eventKey, String attributeName, List dataList) throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // dataList is handed over without checking its size or element types.
      this.tcReconciliationOperationsIntf.addDirectBulkMultiAttributeDatax(eventKey, attributeName, dataList, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addDirectBulkMultiAttributeData", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * This overload has both parentKey and dateFormat, with dateFormat last before the context.
   */
  public void addDirectBulkMultiAttributeData(long eventKey, long parentKey, String attributeName, List dataList, String dateFormat)
    throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException
  {
    // This overload has the most arguments, but the context setup is the same as in its shorter
    // siblings.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // Six arguments go across: both keys, the name, the list, dateFormat, then the context.
      this.tcReconciliationOperationsIntf.addDirectBulkMultiAttributeDatax(eventKey, parentKey, attributeName, dataList, dateFormat, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        // All four addDirectBulkMultiAttributeData overloads share this log name.
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addDirectBulkMultiAttributeData", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Forwards allProvided with the event key and attribute name. Only tcAPIException is declared.
   */
  public void providingAllMultiAttributeData(long eventKey, String attributeName, boolean allProvided) throws tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // The flag is sent as given, whether true or false.
      this.tcReconciliationOperationsIntf.providingAllMultiAttributeDatax(eventKey, attributeName, allProvided, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "providingAllMultiAttributeData", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * The form with parentKey placed between eventKey and attributeName. The flag is still forwarded
   * as the last caller value.
   */
  public void providingAllMultiAttributeData(long eventKey, long parentKey, String attributeName, boolean allProvided) throws tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // The order of the two long keys must match the remote signature, since their types cannot
      // tell them apart.
      this.tcReconciliationOperationsIntf.providingAllMultiAttributeDatax(eventKey, parentKey, attributeName, allProvided, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "providingAllMultiAttributeData", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Forwards only eventKey and the context. The two event exceptions it declares can only come
   * from the remote call, since nothing in this method throws them.
   */
  public void finishReconciliationEvent(long eventKey) throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // The method returns void, so the finally block's log entry is the only local trace of a
      // successful call.
      this.tcReconciliationOperationsIntf.finishReconciliationEventx(eventKey, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "finishReconciliationEvent", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Sends eventKey to processReconciliationEventx. Only tcAPIException is declared, so any other
   * checked failure cannot reach the caller.
   */
  public void processReconciliationEvent(long eventKey) throws tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // The delegate does not wait on, poll or inspect any state after the call returns.
      this.tcReconciliationOperationsIntf.processReconciliationEventx(eventKey, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "processReconciliationEvent", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Returns the long that addMultiAttributeDatax produces for this event, attribute name, data map
   * and date format.
   */
  public long addMultiAttributeData(long eventKey, String attributeName, Map data, String dateFormat) throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // The data map is forwarded as is; its keys and values are interpreted remotely.
      return this.tcReconciliationOperationsIntf.addMultiAttributeDatax(eventKey, attributeName, data, dateFormat, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addMultiAttributeData", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * The form without dateFormat; it returns the same kind of long result as the four-argument
   * form.
   */
  public long addMultiAttributeData(long eventKey, String attributeName, Map data) throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // The returned long passes straight back to the caller, after the finally block has logged.
      return this.tcReconciliationOperationsIntf.addMultiAttributeDatax(eventKey, attributeName, data, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addMultiAttributeData", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * The form with both parentKey and dateFormat. It declares the two attribute exceptions that the
   * forms without a parent key do not.
   */
  public long addMultiAttributeData(long eventKey, long parentKey, String attributeName, Map data, String dateFormat)
    throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // Argument order is eventKey, parentKey, attributeName, data, dateFormat, then the context.
      return this.tcReconciliationOperationsIntf.addMultiAttributeDatax(eventKey, parentKey, attributeName, data, dateFormat, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addMultiAttributeData", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * The parentKey form without dateFormat.
   */
  public long addMultiAttributeData(long eventKey, long parentKey, String attributeName, Map data) throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // Five arguments go across, with the context in fifth place.
      return this.tcReconciliationOperationsIntf.addMultiAttributeDatax(eventKey, parentKey, attributeName, data, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        // All four addMultiAttributeData overloads log under one name.
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addMultiAttributeData", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Returns the long from addDirectMultiAttributeDatax for the given event, attribute, map and
   * date format.
   */
  public long addDirectMultiAttributeData(long eventKey, String attributeName, Map data, String dateFormat) throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // There is no local check that eventKey names an existing event; a missing event is reported
      // by the remote side's tcEventNotFoundException.
      return this.tcReconciliationOperationsIntf.addDirectMultiAttributeDatax(eventKey, attributeName, data, dateFormat, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addDirectMultiAttributeData", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Adds parentKey to the dateFormat form. It declares the attribute-related exceptions that the
   * forms without a parent key leave out.
   */
  public long addDirectMultiAttributeData(long eventKey, long parentKey, String attributeName, Map data, String dateFormat)
    throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // Six arguments are forwarded in declaration order, with the context last.
      return this.tcReconciliationOperationsIntf.addDirectMultiAttributeDatax(eventKey, parentKey, attributeName, data, dateFormat, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addDirectMultiAttributeData", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * The parentKey form without dateFormat.
   */
  public long addDirectMultiAttributeData(long eventKey, long parentKey, String attributeName, Map data) throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // The returned long is passed through without change.
      return this.tcReconciliationOperationsIntf.addDirectMultiAttributeDatax(eventKey, parentKey, attributeName, data, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addDirectMultiAttributeData", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * The simplest addDirectMultiAttributeData form, taking just the key, the attribute name and the
   * map.
   */
  public long addDirectMultiAttributeData(long eventKey, String attributeName, Map data) throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // The map reference is forwarded; the delegate does not read its entries.
      return this.tcReconciliationOperationsIntf.addDirectMultiAttributeDatax(eventKey, attributeName, data, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addDirectMultiAttributeData", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Sends eventKey to closeReconciliationEventx. Only tcAPIException is declared.
   */
  public void closeReconciliationEvent(long eventKey) throws tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // There is no local bookkeeping of closed events. Calling this again with the same key goes
      // to the remote side again.
      this.tcReconciliationOperationsIntf.closeReconciliationEventx(eventKey, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "closeReconciliationEvent", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Forwards the event key and the resource instance key, in that order, to
   * linkEventToResourceInstanceForUserx.
   */
  public void linkEventToResourceInstanceForUser(long eventKey, long resourceInstanceKey) throws tcEventNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // Both keys are long, so their order at the call site is not checked by the compiler.
      this.tcReconciliationOperationsIntf.linkEventToResourceInstanceForUserx(eventKey, resourceInstanceKey, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "linkEventToResourceInstanceForUser", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Forwards eventKey and userKey to linkEventToUserx. tcUserNotFoundException is declared here
   * and in no other operation of this class.
   */
  public void linkEventToUser(long eventKey, long userKey) throws tcEventNotFoundException, tcUserNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // eventKey goes first and userKey second, matching the parameter order.
      this.tcReconciliationOperationsIntf.linkEventToUserx(eventKey, userKey, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "linkEventToUser", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Unlike the other bulk methods, this one identifies its target by objectName and inputData
   * rather than by an event key. It forwards the attribute name and list after them.
   */
  public void deleteBulkMultiAttributeData(String objectName, Map inputData, String attributeName, List dataList) throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcObjectNotFoundException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // Four caller values plus the context make up the remote call.
      this.tcReconciliationOperationsIntf.deleteBulkMultiAttributeDatax(objectName, inputData, attributeName, dataList, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "deleteBulkMultiAttributeData", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * The same as the four-argument delete, with dateFormat before the context.
   */
  public void deleteBulkMultiAttributeData(String objectName, Map inputData, String attributeName, List dataList, String dateFormat) throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcObjectNotFoundException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // dateFormat goes sixth from the end of the caller's list, just ahead of the context, as in
      // the other dateFormat overloads.
      this.tcReconciliationOperationsIntf.deleteBulkMultiAttributeDatax(objectName, inputData, attributeName, dataList, dateFormat, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "deleteBulkMultiAttributeData", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Returns getNamex's String. Like getDefaultDateFormat, it takes no input but still sends a
   * wrapped context.
   */
  public String getName() throws tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // The name is fetched remotely on each call and is not stored in this delegate.
      return this.tcReconciliationOperationsIntf.getNamex(context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getName", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Declares no checked exceptions, so only EJBException or an unwrapped runtime cause can escape.
   * It calls closex remotely but leaves the local field set.
   */
  public void close()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // The local handle is kept after this call, and no later call on this delegate checks
      // whether close was called first.
      this.tcReconciliationOperationsIntf.closex(context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "close", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Forwards country to setCountryx. This class stores nothing for it; the value is only passed
   * on.
   */
  public void setCountry(String country)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // No checked exceptions are declared, so remote failures reach the caller only as unchecked
      // ones.
      this.tcReconciliationOperationsIntf.setCountryx(country, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setCountry", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Forwards language to setLanguagex with the wrapped context. Nothing is kept locally.
   */
  public void setLanguage(String language)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // The argument order is the value first and the context second, as in setCountry.
      this.tcReconciliationOperationsIntf.setLanguagex(language, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLanguage", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Forwards variant to setVariantx. Along with setCountry and setLanguage, it is the third value
   * passed one at a time.
   */
  public void setVariant(String variant)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long time = System.currentTimeMillis();
    try
    {
      // Each of the three setters makes its own remote round trip, so setting all three means
      // three calls and three log entries.
      this.tcReconciliationOperationsIntf.setVariantx(variant, context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }

      throw ex;
    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE))
      {
        StackTraceElement[] sTraceElement_actual = new Exception().getStackTrace();

        StackTraceElement element_caller = null;
        for (int i = 0; i < sTraceElement_actual.length && element_caller == null; i++) {
          if (sTraceElement_actual[i].getClassName().contains(".ui."))
            element_caller = sTraceElement_actual[i];
        }
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setVariant", "tcReconciliationOperationsIntf", element_caller != null ? element_caller.getClassName() : "NON-UI Class", element_caller != null ? element_caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Replaces the handle that every later operation calls through. It is the way to supply one
   * after the no-argument constructor. A later deserialization overwrites whatever was set here.
   */
  public void settcReconciliationOperationsIntf(tcReconciliationOperationsIntfExtended value)
  {
    this.tcReconciliationOperationsIntf = value;
  }

  /**
   * Java serialization calls this private hook while reading a delegate. It restores the
   * non-transient fields first, as the serialization contract requires, and then fetches the
   * handle from the Spring bean named tcReconciliationOperationsIntfEJB, not from a new JNDI
   * lookup.
   */
  private void readObject(ObjectInputStream oos) throws IOException, ClassNotFoundException
  {
    // This must run before the handle is assigned, so that the stream is read in its declared
    // order. The transient field is not in the stream, so its value from before serialization does
    // not come back.
    oos.defaultReadObject();
    // the EJB reference is transient, so resolve it again after deserialization
    this.tcReconciliationOperationsIntf = SpringBeanFactory.getBean("tcReconciliationOperationsIntfEJB", tcReconciliationOperationsIntfExtended.class);
  }
}
