/*
 * Client-side proxy that forwards each EventMgmtService operation to a remote
 * EventMgmtServiceExtended bean, calling the matching method whose name ends in 'x' with the same
 * arguments plus a wrapped context string. Each operation follows one sequence: make sure a
 * context exists, wrap it into a String (null if wrapping fails), note a start time, invoke the
 * remote method, replace an EJBException by its RuntimeException cause, and in a finally block log
 * the elapsed time and the nearest caller whose class name contains '.ui.' when the
 * 'oracle.iam.clientperf' logger is at FINE. The only shared state is the transient remote
 * reference. It is set by the JNDI constructor, by setEventMgmtService or on deserialization, and
 * it must be set before any operation runs.
 */
package oracle.iam.reconciliation.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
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
import oracle.iam.reconciliation.exception.EventManagementException;
import oracle.iam.reconciliation.vo.Account;
import oracle.iam.reconciliation.vo.Organization;
import oracle.iam.reconciliation.vo.ReconEvent;
import oracle.iam.reconciliation.vo.ReconEventData;
import oracle.iam.reconciliation.vo.ReconSearchCriteria;
import oracle.iam.reconciliation.vo.Role;
import oracle.iam.reconciliation.vo.RoleHierarchy;
import oracle.iam.reconciliation.vo.RoleMember;
import oracle.iam.reconciliation.vo.User;

import org.springframework.jndi.JndiTemplate;

/**
 * Implements EventMgmtService purely by delegation and is Serializable, so it can be stored or
 * passed in serialized form. The remote reference is left out of that form and restored by
 * readObject. The delegate holds no other per-instance state, so calls made through one instance
 * share nothing but that reference.
 */
public class EventMgmtServiceDelegate implements EventMgmtService, Serializable
{
  /**
   * Remote bean that receives every forwarded call. It is null after the no-argument constructor
   * until setEventMgmtService runs. It is transient because the reference is rebuilt on
   * deserialization rather than written to the stream.
   */
  private transient EventMgmtServiceExtended eventMgmtService;

  /**
   * Creates the delegate with no remote reference. setEventMgmtService or deserialization has to
   * supply one before any operation, because each operation uses the field directly. Without it
   * the call fails with a NullPointerException, which the EJBException handler does not catch,
   * although the timing log in the finally block still runs.
   */
  public EventMgmtServiceDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Resolves the remote bean through JNDI once, at construction, and keeps it for the delegate's
   * lifetime. Lookup failures surface as NoSuchServiceException rather than NamingException, so
   * callers see one failure type for a service that cannot be reached.
   */
  public EventMgmtServiceDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
    try {
      // The two branches use different JNDI names and different conversion steps. The
      // non-WebSphere name puts an extra prefix, joined by '#', in front of the remote interface's
      // name.
      if (OIMPlatformFactory.isWebSphere()) {
        // Looks the object up by the remote interface's fully qualified name alone.
        Object obj = jndiTemplate.lookup("oracle.iam.reconciliation.api.EventMgmtServiceRemote");
        // PortableRemoteObject.narrow converts the looked-up object to the requested interface, as
        // RMI-IIOP requires, instead of relying on a plain cast. If the object cannot be narrowed
        // it throws ClassCastException, which is not caught here.
        this.eventMgmtService = ((EventMgmtServiceExtended)PortableRemoteObject.narrow(obj, EventMgmtServiceExtended.class));
      } else {
        // Spring's typed JndiTemplate.lookup checks the result against EventMgmtServiceExtended
        // and reports a mismatch as a NamingException. The catch below therefore turns a wrongly
        // typed binding into NoSuchServiceException, just like a missing name.
        this.eventMgmtService = jndiTemplate.lookup("ejb.stateless.EventMgmtService#oracle.iam.reconciliation.api.EventMgmtServiceRemote", EventMgmtServiceExtended.class);
      }
    }
    catch (NamingException e) {
      // The NamingException is kept as the cause, so the failing name and the reason stay
      // available to whoever handles NoSuchServiceException.
      throw new NoSuchServiceException(e);
    }
  }

  /**
   * Fetches one page of events matching filter by forwarding all five arguments unchanged to
   * searchx, together with the wrapped context. Ordering comes from the orderBy entries and
   * ascending, and paging from startPosition and pageSize. None of these is checked here, and the
   * result list comes straight from the remote call.
   */
  public List search(ReconSearchCriteria filter, Vector orderBy, boolean ascending, int startPosition, int pageSize)
  {
    // Sets up a client context only when none is present. A context the caller already holds is
    // wrapped as it is instead of being replaced.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    // Starts as null, so a failed wrap leaves null to be sent to the remote method.
    String wrappedContext = null;
    try {
      // Turns the current context into a String that travels as the last argument of the remote
      // call.
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      // A failure here is only printed to standard error. The operation still goes ahead, and the
      // remote method receives null as its context argument.
      warn.printStackTrace();
    }
    // Timing starts after context setup, so the logged TIME covers the remote call and nothing
    // before it.
    long startTs = System.currentTimeMillis();
    try {
      // Returning from inside try still runs the finally block before the value reaches the
      // caller. The timing log is therefore written on success as well as on failure.
      return this.eventMgmtService.searchx(filter, orderBy, ascending, startPosition, pageSize, wrappedContext);
    } catch (EJBException e) {
      // An EJBException whose cause is a RuntimeException is replaced by that cause, so callers
      // see the underlying runtime failure instead of the container's wrapper. For example, an
      // IllegalArgumentException wrapped in an EJBException is thrown as the
      // IllegalArgumentException itself.
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        // A null cause or a checked cause fails this test, so the original EJBException is kept.
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      // Reached when the cause is absent or is not a RuntimeException. The EJBException is
      // rethrown unchanged.
      throw e;
    } finally {
      // The logger is fetched by name on each call, and java.util.logging returns the same named
      // logger each time. Enabling FINE on 'oracle.iam.clientperf' therefore switches this
      // measurement on for all operations without rebuilding the delegate.
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      // Everything below, including the stack capture, is skipped unless FINE is enabled, so the
      // cost is paid only when timing is wanted.
      if (perfLogger.isLoggable(Level.FINE)) {
        // The exception is never thrown. It is created only to read the current call stack, whose
        // first element is this method.
        Exception e = new Exception();
        // getStackTrace returns the frames recorded when the exception was created. A virtual
        // machine may leave frames out, and in that case the scan can miss a UI caller and fall
        // back to the NON-UI texts.
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        // Scans from the innermost frame outward and stops at the first match. The reported caller
        // is the nearest frame from a class whose name contains '.ui.'. If the stack has no such
        // frame, xcall stays null.
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          // The test needs a dot on both sides: 'x.ui.EventPage' matches, while 'ui.EventPage' (no
          // leading dot) and 'x.uix.Page' do not. This class's own name contains '.api.', which
          // does not match, so the scan moves past this method's frame.
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        // Fills placeholders 0 to 4 with the operation name, the fixed label 'eventMgmtService',
        // the caller's class and method (or the NON-UI texts when no match was found) and the
        // elapsed milliseconds. For example, a caller x.ui.EventPage.onSearch whose call takes 42
        // ms gives 'API:[search,eventMgmtService]  UI:[x.ui.EventPage,onSearch]  TIME:[42]'.
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "search", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Asks the remote service to create a user for event eventId with the given name, password and
   * organization name, passing them unchanged to createUserx. The password is only forwarded: the
   * timing log built in the finally block carries the operation name, caller and time but none of
   * the arguments.
   */
  public void createUser(long eventId, String userName, String password, String orgName)
    throws EventManagementException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      // There is no return value. On success the method finishes after the finally block has
      // logged the timing.
      this.eventMgmtService.createUserx(eventId, userName, password, orgName, wrappedContext);
    } catch (EJBException e) {
      // Only EJBException reaches this unwrapping. Any other runtime exception from createUserx,
      // and the declared checked EventManagementException, propagate to the caller untouched.
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        // The label 'createUser' is a string literal, so renaming the method does not change what
        // the performance log shows.
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "createUser", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Links event eventKey to the account accountId under provider providerKey, with organization
   * and keyField, by forwarding the five values unchanged to establishAccountLinkx. The delegate
   * does no validation of its own, so a zero key or a null accountId reaches the remote service as
   * given.
   */
  public void establishAccountLink(long eventKey, long providerKey, String accountId, String organization, String keyField)
    throws EventManagementException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      this.eventMgmtService.establishAccountLinkx(eventKey, providerKey, accountId, organization, keyField, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "establishAccountLink", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Forwards a bulk action name, its argument map, the list of event keys and a comment to the
   * performBulkActionx overload that takes a comment. How the action name and the map are
   * interpreted is decided on the remote side.
   */
  public void performBulkAction(String bulkAction, HashMap input_args, List eventKeys, String comment)
    throws EventManagementException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      this.eventMgmtService.performBulkActionx(bulkAction, input_args, eventKeys, comment, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        // Both performBulkAction overloads log the same name, so the performance log cannot tell
        // the variant with a comment from the one without.
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "performBulkAction", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Overload without a comment. It calls the performBulkActionx overload that likewise takes no
   * comment, rather than passing a null comment to the other one.
   */
  public void performBulkAction(String bulkAction, HashMap input_args, List eventKeys)
    throws EventManagementException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      this.eventMgmtService.performBulkActionx(bulkAction, input_args, eventKeys, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "performBulkAction", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Returns the number of events matching filter, as reported by getSearchCountx. This is a
   * separate remote call from search, with its own context wrap and timing entry, so a count and a
   * page fetched for the same filter come from two round trips.
   */
  public long getSearchCount(ReconSearchCriteria filter)
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      // The long from the remote method is passed back unchanged. When an exception is thrown no
      // value is returned, and the finally block still logs.
      return this.eventMgmtService.getSearchCountx(filter, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSearchCount", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Links event eventKey to the user userKey, passing userId and organization unchanged to
   * establishLinkx. Unlike establishAccountLink, it takes no provider key and no key field.
   */
  public void establishLink(long eventKey, long userKey, String userId, String organization)
    throws EventManagementException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      this.eventMgmtService.establishLinkx(eventKey, userKey, userId, organization, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "establishLink", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Returns the list that getTargetAttrDetailsCollectionx builds for the given ReconEvent, and the
   * event object is sent as it is. The method declares no checked exception, so failures reach the
   * caller only as runtime exceptions.
   */
  public List getTargetAttrDetailsCollection(ReconEvent input)
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      return this.eventMgmtService.getTargetAttrDetailsCollectionx(input, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTargetAttrDetailsCollection", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Returns the ReconEventData that getReconEventDatax builds for input. Unlike
   * getTargetAttrDetailsCollection, it declares EventManagementException, which passes through
   * untouched.
   */
  public ReconEventData getReconEventData(ReconEvent input)
    throws EventManagementException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      return this.eventMgmtService.getReconEventDatax(input, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getReconEventData", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Returns the list from getMatchedUsersForEventx for the event key. This method and the
   * getMatched methods after it take only the key plus the wrapped context and return the remote
   * list unchanged, so an empty or null result is whatever the remote side produced.
   */
  public List getMatchedUsersForEvent(long eventKey)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      return this.eventMgmtService.getMatchedUsersForEventx(eventKey, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getMatchedUsersForEvent", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Returns the roles that getMatchedRolesForEventx reports for the event. eventKey is forwarded
   * without a range check, so zero or negative keys are sent as they are.
   */
  public List getMatchedRolesForEvent(long eventKey)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      return this.eventMgmtService.getMatchedRolesForEventx(eventKey, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getMatchedRolesForEvent", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Returns the role members that getMatchedRoleMembersForEventx matches to the event.
   */
  public List getMatchedRoleMembersForEvent(long eventKey)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      return this.eventMgmtService.getMatchedRoleMembersForEventx(eventKey, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getMatchedRoleMembersForEvent", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Returns the role hierarchies that getMatchedRoleHierarchiesForEventx matches to the event.
   */
  public List getMatchedRoleHierarchiesForEvent(long eventKey)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      return this.eventMgmtService.getMatchedRoleHierarchiesForEventx(eventKey, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getMatchedRoleHierarchiesForEvent", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Returns the organizations that getMatchedOrgsForEventx matches to the event.
   */
  public List getMatchedOrgsForEvent(long eventKey)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      return this.eventMgmtService.getMatchedOrgsForEventx(eventKey, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getMatchedOrgsForEvent", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Returns the accounts that getMatchedAccountsForEventx matches to the event. A caller listing
   * users, roles, organizations and accounts for one event makes one remote call, and gets one
   * timing entry, for each.
   */
  public List getMatchedAccountsForEvent(long eventKey)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      return this.eventMgmtService.getMatchedAccountsForEventx(eventKey, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getMatchedAccountsForEvent", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Returns the single User that getLinkedUserForEventx reports as linked to the event. The
   * getMatched methods return lists, while the getLinked methods return one typed value object; a
   * missing link comes back as whatever the remote method returns.
   */
  public User getLinkedUserForEvent(long eventKey)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      return this.eventMgmtService.getLinkedUserForEventx(eventKey, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLinkedUserForEvent", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Returns the Organization that getLinkedOrgForEventx reports as linked to the event.
   */
  public Organization getLinkedOrgForEvent(long eventKey)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      return this.eventMgmtService.getLinkedOrgForEventx(eventKey, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLinkedOrgForEvent", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Returns the Role that getLinkedRoleForEventx reports as linked to the event.
   */
  public Role getLinkedRoleForEvent(long eventKey)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      return this.eventMgmtService.getLinkedRoleForEventx(eventKey, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLinkedRoleForEvent", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Returns the RoleMember that getLinkedRoleMemberForEventx reports as linked to the event.
   */
  public RoleMember getLinkedRoleMemberForEvent(long eventKey)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      return this.eventMgmtService.getLinkedRoleMemberForEventx(eventKey, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLinkedRoleMemberForEvent", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Returns the RoleHierarchy that getLinkedRoleHierarchyForEventx reports as linked to the event.
   */
  public RoleHierarchy getLinkedRoleHierarchyForEvent(long eventKey)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      return this.eventMgmtService.getLinkedRoleHierarchyForEventx(eventKey, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLinkedRoleHierarchyForEvent", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Returns the Account that getLinkedAccountForEventx reports as linked to the event.
   */
  public Account getLinkedAccountForEvent(long eventKey)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      return this.eventMgmtService.getLinkedAccountForEventx(eventKey, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLinkedAccountForEvent", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Returns the history list that getReconHistoryForEventx produces for the event key.
   */
  public List getReconHistoryForEvent(long eventKey)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      return this.eventMgmtService.getReconHistoryForEventx(eventKey, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getReconHistoryForEvent", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Forwards the event key and six values to createAccountx: provider key, account id,
   * organization, key field, the social string and the assign flag. None of them is changed or
   * checked here. The assign flag is a primitive boolean, so callers cannot leave it unset.
   */
  public void createAccount(long eventKey, long providerKey, String accountId, String organization, String keyField, String social, boolean assign)
    throws EventManagementException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      this.eventMgmtService.createAccountx(eventKey, providerKey, accountId, organization, keyField, social, assign, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      // Rethrowing the original EJBException keeps its own stack trace and its non-runtime cause
      // for the caller.
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "createAccount", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Forwards event, provider key, account id, organization and key field to establishUserLinkx.
   * The parameter list matches establishAccountLink exactly, so the two differ only in the remote
   * method they reach and in the name written to the timing log.
   */
  public void establishUserLink(long eventKey, long providerKey, String accountId, String organization, String keyField)
    throws EventManagementException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      this.eventMgmtService.establishUserLinkx(eventKey, providerKey, accountId, organization, keyField, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "establishUserLink", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Moves event eventKey to assignee, passing the current and target group keys to assignEventx
   * and returning its boolean unchanged. The method declares no checked exception.
   */
  public boolean assignEvent(long eventKey, String assignee, long currentGroupKey, long targetGroupKey) {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception warn) {
      warn.printStackTrace();
    }
    long startTs = System.currentTimeMillis();
    try {
      return this.eventMgmtService.assignEventx(eventKey, assignee, currentGroupKey, targetGroupKey, wrappedContext);
    } catch (EJBException e) {
      if ((e instanceof EJBException)) {
        EJBException ejbe = e;
        if ((ejbe.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbe.getCause());
        }
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] elements = e.getStackTrace();
        StackTraceElement xcall = null;
        for (int i = 0; (i < elements.length) && (xcall == null); i++)
        {
          if (elements[i].getClassName().contains(".ui."))
          {
            xcall = elements[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "assignEvent", "eventMgmtService", xcall != null ? xcall.getClassName() : "NON-UI Class", xcall != null ? xcall.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTs) });
      }
    }
  }

  /**
   * Replaces the remote reference used by every later call. The no-argument constructor depends on
   * this setter, and any EventMgmtServiceExtended implementation can be supplied.
   */
  public void setEventMgmtService(EventMgmtServiceExtended eventMgmtService)
  {
    this.eventMgmtService = eventMgmtService;
  }

  /**
   * Java serialization calls this method because of its private readObject signature, so a
   * deserialized delegate gets a working reference before it is handed back.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // Reads the default field data first, as the stream requires before anything else is done with
    // the input. The class has no non-transient fields, so this only consumes that data.
    in.defaultReadObject();
    // Rebinds the transient reference from the bean named 'EventMgmtServiceEJB' instead of
    // repeating the JNDI lookup. A deserialized delegate is therefore usable without a call to
    // setEventMgmtService.
    this.eventMgmtService = SpringBeanFactory.getBean("EventMgmtServiceEJB", EventMgmtServiceExtended.class);
  }
}
