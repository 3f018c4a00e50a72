/*
 * Forwards each provisioning operation of tcProvisioningOperationsIntf to a remote
 * tcProvisioningOperationsIntfExtended bean, calling the bean method of the same name with an x
 * suffix and one extra last argument: the caller's context wrapped as a String. Every forwarding
 * method runs the same steps in the same order: make sure a context exists, wrap it, time the
 * remote call, unwrap an EJBException whose cause is a RuntimeException, and in a finally block
 * write a FINE timing line to the oracle.iam.clientperf logger naming the nearest calling frame
 * from a .ui. class. The bean reference is the only state, held in one transient field that the
 * JNDI constructor, the setter or deserialization fills, and it must be set before any forwarding
 * method runs.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAttributeNotFoundException;
import Thor.API.Exceptions.tcAwaitingApprovalDataCompletionException;
import Thor.API.Exceptions.tcAwaitingObjectDataCompletionException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcNotAtomicProcessException;
import Thor.API.Exceptions.tcNotProvisionedException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcProcessNotFoundException;
import Thor.API.Exceptions.tcRevocationNotAllowedException;
import Thor.API.Exceptions.tcStaleDataUpdateException;
import Thor.API.Exceptions.tcTaskNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;

import com.selmedor.xl.orb.dataaccess.tcDataAccessException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Date;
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

/**
 * This class is delegate for tcProvisioningOperationsIntf.
 * It is used to invoke operations on tcProvisioningOperationsIntf.
 */
public class tcProvisioningOperationsIntfDelegate
    implements Serializable, tcProvisioningOperationsIntf {

  /**
   * Remote bean that receives every forwarded call. Being transient, it is skipped when the
   * delegate is serialized and is filled again in readObject. The no-argument constructor leaves
   * it null, so until settcProvisioningOperationsIntf is called each forwarding method gets
   * through its context steps and then throws NullPointerException at the remote call.
   */
  private transient tcProvisioningOperationsIntfExtended tcProvisioningOperationsIntf;

  /**
   * Leaves the bean reference null; a caller using this constructor must call
   * settcProvisioningOperationsIntf before invoking any operation.
   */
  public tcProvisioningOperationsIntfDelegate() throws NoSuchServiceException {
  }

  /**
   * Looks the remote bean up through the given JndiTemplate, choosing both the JNDI name and the
   * lookup style by whether the platform is WebSphere. A NamingException from either path is
   * rethrown as NoSuchServiceException, so callers have one checked type to handle for a failed
   * lookup.
   */
  public tcProvisioningOperationsIntfDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
    try {
      // On WebSphere the lookup yields an RMI-IIOP stub, which has to go through
      // PortableRemoteObject.narrow before it can be cast to the bean interface.
      if (OIMPlatformFactory.isWebSphere()) {
        // Looks up the plain remote interface name, narrows the result to
        // tcProvisioningOperationsIntfExtended and casts it; narrow throws ClassCastException when
        // the stub cannot be converted, which is not a NamingException and therefore escapes the
        // catch below unwrapped.
        this.tcProvisioningOperationsIntf =
            (tcProvisioningOperationsIntfExtended)
            PortableRemoteObject.narrow(
                                                            jndiTemplate.lookup("Thor.API.Operations.tcProvisioningOperationsIntfRemote"),
                                                            tcProvisioningOperationsIntfExtended.class
                                                            );
      } else {
        // On other platforms the name joins two parts with '#', and JndiTemplate's typed lookup
        // checks the found object against tcProvisioningOperationsIntfExtended itself, reporting a
        // mismatch as a NamingException, so no cast is written here and a wrong type also ends up
        // as NoSuchServiceException.
        this.tcProvisioningOperationsIntf =
            jndiTemplate.lookup("ejb.stateless.tcProvisioningOperationsIntf#Thor.API.Operations.tcProvisioningOperationsIntfRemote",
                                                                     tcProvisioningOperationsIntfExtended.class);
      }
    } catch (NamingException e) {
      // The NamingException is passed to NoSuchServiceException, so the lookup failure travels
      // with the exception the caller receives.
      throw new NoSuchServiceException(e);
    }
  }


  /**
   * Forwards a search to findObjectsx with all seven arguments unchanged plus the wrapped context
   * and returns the bean's result set. This overload alone forwards the boolean option. All three
   * findObjects overloads log under the same label, findObjects, so performance lines cannot tell
   * them apart.
   */
  public tcResultSet findObjects(String objectType, String[] statuses, String searchValue, String[] sortColumns, String[] columns, Map filter,
                                 boolean option) throws tcAPIException, tcAPIException {
    // A context must exist before wrapContext runs; when the thread has none, ClientContextSetter
    // installs a client one, and because of the null check an existing context is never replaced.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    // Starts as null so that, if wrapping fails below, null is what the bean receives as its
    // context argument.
    String context = null;
    try {
      // Turns the current context into a String, the form in which it travels as the last argument
      // of every remote call in this class.
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      // A wrapping failure is only printed to standard error and not thrown, so the remote call
      // still goes ahead, with null as its context.
      e.printStackTrace();
    }
    // Taken after the context steps, so the logged time leaves out the wrapping work; since it is
    // read again only while the log arguments are built, it also includes the stack capture and
    // scan in the finally block.
    long start = System.currentTimeMillis();
    try {
      // Only EJBException is caught, so checked exceptions declared by the bean method reach the
      // caller untouched; the result leaves this method only after the finally block has run.
      return tcProvisioningOperationsIntf.findObjectsx(objectType, statuses, searchValue, sortColumns, columns, filter, option, context);
    } catch (EJBException e) {
      // When the container's EJBException carries a RuntimeException as its cause, that cause
      // itself is rethrown, so a caller catching, for example, IllegalArgumentException still
      // catches it; the cast cannot fail because of this instanceof test.
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      // With no cause, or a checked one, the EJBException itself propagates; it is unchecked, so
      // no signature in this class declares it.
      throw e;
    }
    finally {
      // Runs whether the remote call returned or threw, so failed calls are timed as well; the
      // logger is fetched by name on each call rather than held in a field.
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      // The stack capture and everything after it happen only when FINE is enabled for
      // oracle.iam.clientperf; otherwise a call pays just this level check.
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          // A new Exception is created only to read the current stack: element 0 is this method,
          // the following elements are its callers, nearest first.
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          // Scans from the innermost frame and stops at the first match, because uiElement then
          // becomes non-null; for the stack [tcProvisioningOperationsIntfDelegate.findObjects,
          // a.ui.SearchPage.load, a.ui.Shell.run] it picks SearchPage.load, the closest UI caller,
          // and never reaches Shell.run.
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              // A plain substring test on the fully qualified class name, so any package segment
              // named ui matches at any depth; this class's own package, Thor.API.Operations,
              // never does.
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          // Fills the pattern's five slots in order: operation label, interface name, UI class, UI
          // method and elapsed milliseconds. With no UI frame on the stack the two UI slots read
          // NON-UI Class and NON-UI Method. For a start of 1000 and a current time of 1250 the
          // line ends TIME:[250].
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"findObjects","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Same search as the seven-argument overload without the boolean option: the six values and the
   * context go to the matching findObjectsx overload, and this class supplies no value for the
   * missing option.
   */
  public tcResultSet findObjects(String objectType, String[] statuses, String searchValue, String[] sortColumns, String[] columns,
                                 Map filter) throws tcAPIException, tcAPIException {
    // These context steps are written out inline in every method of this class, so a change to how
    // the context is prepared has to be repeated in each method.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // The bean's result set is returned as received; this delegate neither copies nor filters
      // its rows.
      return tcProvisioningOperationsIntf.findObjectsx(objectType, statuses, searchValue, sortColumns, columns, filter, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          // Logs under the shared findObjects label, like both other overloads.
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"findObjects","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Narrowest search overload: only object type, statuses, search value and filter are forwarded,
   * with no sort or column arrays, to the five-argument findObjectsx.
   */
  public tcResultSet findObjects(String objectType, String[] statuses, String searchValue,
                                 Map filter) throws tcAPIException, tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // A null statuses array or filter map is forwarded as it is; no argument is checked here
      // before the remote call.
      return tcProvisioningOperationsIntf.findObjectsx(objectType, statuses, searchValue, filter, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"findObjects","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Forwards the user key to getUserProvisioningProcessInformationx and returns its result set.
   * tcNotProvisionedException, when the bean raises it, reaches the caller unchanged because only
   * EJBException is intercepted.
   */
  public tcResultSet getUserProvisioningProcessInformation(long userKey) throws tcAPIException,
                                                                           tcNotProvisionedException,
                                                                           tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // The key goes through without a range check, so 0 or a negative key reaches the bean as
      // given.
      return tcProvisioningOperationsIntf.getUserProvisioningProcessInformationx(userKey, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          // The label is a string literal, not taken from the method, so renaming the method
          // leaves the old name in the log unless this literal is edited too.
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getUserProvisioningProcessInformation","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Sends the whole list of process instance keys in one remote call to getProcessInstanceDatax,
   * so a single log line covers the batch however many keys it holds. The list is a raw List;
   * nothing here checks the type of its elements.
   */
  public tcResultSet getProcessInstanceData(List processInstanceKeys) throws tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // An empty or null list is not special-cased; it costs a remote call like any other.
      return tcProvisioningOperationsIntf.getProcessInstanceDatax(processInstanceKeys, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getProcessInstanceData","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Forwards a task instance key and an attribute map to updateTaskx. Nothing is returned, so a
   * thrown exception is the only sign of a failed update; the awaiting-data exceptions declared
   * here can only originate in the bean.
   */
  public void updateTask(long taskInstanceKey, Map attributes) throws tcTaskNotFoundException, tcAPIException,
                                                 tcAwaitingObjectDataCompletionException,
                                                 tcAwaitingApprovalDataCompletionException,
                                                 tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // With no return statement in the try, a successful call falls through into the finally
      // block and then leaves the method normally.
      tcProvisioningOperationsIntf.updateTaskx(taskInstanceKey, attributes, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          // Both updateTask overloads log under the label updateTask, so the log does not show
          // whether a row version was supplied.
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"updateTask","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Same as the two-argument updateTask but also forwards rowVersion, calling the four-argument
   * updateTaskx; it is the only updateTask overload that declares tcStaleDataUpdateException.
   */
  public void updateTask(long taskInstanceKey, byte[] rowVersion, Map attributes) throws tcTaskNotFoundException,
                                                            tcAPIException,
                                                            tcAwaitingObjectDataCompletionException,
                                                            tcAwaitingApprovalDataCompletionException,
                                                            tcStaleDataUpdateException,
                                                            tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // rowVersion is forwarded without being read or checked here; a null array is passed on like
      // any other value.
      tcProvisioningOperationsIntf.updateTaskx(taskInstanceKey, rowVersion, attributes, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"updateTask","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Forwards the filter map and the status array to findAllOpenProvisioningTasksx. The order here
   * is filter first, then statuses, the reverse of findObjects, where statuses precede the filter.
   */
  public tcResultSet findAllOpenProvisioningTasks(Map filter,
                                                  String[] statuses) throws tcAPIException,
                                                                      tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // No user key is involved, unlike the getAssigned... methods; only the filter, the statuses
      // and the context reach the bean.
      return tcProvisioningOperationsIntf.findAllOpenProvisioningTasksx(filter, statuses, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"findAllOpenProvisioningTasks","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Asks the bean, through retryTaskx, to retry one task instance and returns the String it
   * produces; this class never inspects that String.
   */
  public String retryTask(long taskInstanceKey) throws tcTaskNotFoundException, tcAPIException,
                                          tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // tcTaskNotFoundException is checked and is not an EJBException, so when the bean throws it
      // the caller receives it directly.
      return tcProvisioningOperationsIntf.retryTaskx(taskInstanceKey, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"retryTask","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Bulk form of retryTask: the key array goes in one remote call to retryTasksx, which returns a
   * raw Map handed back unchanged. Besides tcTaskNotFoundException it declares tcBulkException;
   * both pass through as thrown by the bean.
   */
  public Map retryTasks(long[] taskInstanceKeys) throws tcTaskNotFoundException, tcBulkException, tcAPIException,
                                          tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // An empty key array is forwarded rather than answered locally, so it still costs a remote
      // call and, with FINE on, a log line.
      return tcProvisioningOperationsIntf.retryTasksx(taskInstanceKeys, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"retryTasks","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Forwards the user key, filter map and statuses, in that order, to
   * getAssignedOpenProvisioningTasksx. Unlike the Paged variant it passes no row range or
   * ordering.
   */
  public tcResultSet getAssignedOpenProvisioningTasks(long userKey, Map filter,
                                                      String[] statuses) throws tcAPIException,
                                                                          tcUserNotFoundException,
                                                                          tcAttributeNotFoundException,
                                                                          tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // The context is appended as the last argument, the convention of every x-suffixed bean
      // method called in this class.
      return tcProvisioningOperationsIntf.getAssignedOpenProvisioningTasksx(userKey, filter, statuses,
                                                                            context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getAssignedOpenProvisioningTasks","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Organization counterpart of getUserProvisioningProcessInformation: forwards an organization
   * key instead of a user key to getOrganizationProvisioningProcessInformationx and declares the
   * same tcNotProvisionedException.
   */
  public tcResultSet getOrganizationProvisioningProcessInformation(long organizationKey) throws tcAPIException,
                                                                                   tcNotProvisionedException,
                                                                                   tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // The key and the context are the only two arguments; the result set comes back unchanged.
      return tcProvisioningOperationsIntf.getOrganizationProvisioningProcessInformationx(organizationKey,
                                                                                         context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getOrganizationProvisioningProcessInformation","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Fetches details for one process instance through getProcessDetailx.
   * tcNotAtomicProcessException is checked, so it reaches the caller only when the bean throws it.
   */
  public tcResultSet getProcessDetail(long processInstanceKey) throws tcAPIException,
                                                      tcNotAtomicProcessException,
                                                      tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // A RuntimeException cause is unwrapped in the catch below; a tcNotAtomicProcessException
      // never passes through that catch, since it is not an EJBException.
      return tcProvisioningOperationsIntf.getProcessDetailx(processInstanceKey, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getProcessDetail","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Forwards an object instance key to getObjectDetailx. It is the only method in this class that
   * declares tcDataAccessException, so callers must handle that type besides tcAPIException.
   */
  public tcResultSet getObjectDetail(long objectInstanceKey) throws tcAPIException, tcDataAccessException,
                                                     tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // The result set is returned once the finally block has finished; timing cannot alter it.
      return tcProvisioningOperationsIntf.getObjectDetailx(objectInstanceKey, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getObjectDetail","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Asks the bean, through addProcessTaskInstancex, to add task taskKey to process instance
   * processInstanceKey and returns the long it produces. The order is task key first, then process
   * instance key; both are long, so a swapped call still compiles and sends the wrong keys.
   */
  public long addProcessTaskInstance(long taskKey, long processInstanceKey) throws tcTaskNotFoundException, tcAPIException,
                                                              tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // The primitive result is held while the finally block runs, so the log step cannot change
      // the value the caller receives.
      return tcProvisioningOperationsIntf.addProcessTaskInstancex(taskKey, processInstanceKey, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"addProcessTaskInstance","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * The order here is process instance key first, then task key, the reverse of
   * addProcessTaskInstance; both are long, so the compiler cannot catch a swap. The boolean comes
   * straight from isTaskUpdatablex.
   */
  public boolean isTaskUpdatable(long processInstanceKey, long taskKey) throws tcTaskNotFoundException,
                                                         tcAPIException, tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // A boolean return means the answer can never be null; a failed check shows only as an
      // exception.
      return tcProvisioningOperationsIntf.isTaskUpdatablex(processInstanceKey, taskKey, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"isTaskUpdatable","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Forwards one task instance key to getProvisioningTaskDetailsx. Only tcAPIException is
   * declared, so by the rules of Java the bean method can throw no other checked exception through
   * this call.
   */
  public tcResultSet getProvisioningTaskDetails(long taskInstanceKey) throws tcAPIException,
                                                                tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // The result set is returned as received from the bean.
      return tcProvisioningOperationsIntf.getProvisioningTaskDetailsx(taskInstanceKey, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getProvisioningTaskDetails","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Takes the same arguments and declares the same exceptions as getAssignedOpenProvisioningTasks
   * but calls getAssignedProvisioningTasksx; which tasks each returns is up to the bean.
   */
  public tcResultSet getAssignedProvisioningTasks(long userKey, Map filter,
                                                  String[] statuses) throws tcAPIException,
                                                                      tcUserNotFoundException,
                                                                      tcAttributeNotFoundException,
                                                                      tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // tcUserNotFoundException and tcAttributeNotFoundException can only come from the bean; this
      // delegate looks up neither the user nor the filter attributes.
      return tcProvisioningOperationsIntf.getAssignedProvisioningTasksx(userKey, filter, statuses, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getAssignedProvisioningTasks","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Forwards the user key, filter and statuses to getProvisioningTasksAssignedToManagedUsersx;
   * this delegate adds only context, timing and exception unwrapping around the call.
   */
  public tcResultSet getProvisioningTasksAssignedToManagedUsers(long userKey, Map filter,
                                                                String[] statuses) throws tcAPIException,
                                                                                    tcUserNotFoundException,
                                                                                    tcAttributeNotFoundException,
                                                                                    tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // Arguments go in declaration order, with the wrapped context appended.
      return tcProvisioningOperationsIntf.getProvisioningTasksAssignedToManagedUsersx(userKey, filter, statuses,
                                                                                      context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getProvisioningTasksAssignedToManagedUsers","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Sends the whole array of task instance keys and the target user key to reassignTasksToUserx in
   * one remote call. Nothing is returned; tcBulkException is declared alongside the single-item
   * not-found exceptions and passes through unchanged.
   */
  public void reassignTasksToUser(long[] taskInstanceKeys, long userKey) throws tcAPIException,
                                                             tcUserNotFoundException,
                                                             tcTaskNotFoundException,
                                                             tcBulkException, tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // The key array is forwarded without checks for null, emptiness or duplicate keys.
      tcProvisioningOperationsIntf.reassignTasksToUserx(taskInstanceKeys, userKey, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"reassignTasksToUser","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Adds rowVersions, a two-dimensional byte array, to the reassignment and calls the
   * four-argument reassignTasksToUserx; only this overload declares tcStaleDataUpdateException.
   */
  public void reassignTasksToUser(long[] taskInstanceKeys, byte[][] rowVersions,
                                  long userKey) throws tcAPIException, tcUserNotFoundException,
                                                  tcTaskNotFoundException,
                                                  tcStaleDataUpdateException,
                                                  tcBulkException, tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // taskInstanceKeys and rowVersions are forwarded with no check that their lengths agree.
      tcProvisioningOperationsIntf.reassignTasksToUserx(taskInstanceKeys, rowVersions, userKey, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          // Both reassignTasksToUser overloads share this label, so the log does not show which
          // one ran.
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"reassignTasksToUser","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Group counterpart of reassignTasksToUser: the key array and a group key go to
   * reassignTasksToGroupx, and tcGroupNotFoundException takes the place of tcUserNotFoundException
   * among the declared exceptions.
   */
  public void reassignTasksToGroup(long[] taskInstanceKeys, long groupKey) throws tcAPIException,
                                                              tcGroupNotFoundException,
                                                              tcTaskNotFoundException,
                                                              tcBulkException, tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // As with the user variant, one remote call covers every key in the array.
      tcProvisioningOperationsIntf.reassignTasksToGroupx(taskInstanceKeys, groupKey, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"reassignTasksToGroup","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Group reassignment with row versions, forwarded to the four-argument reassignTasksToGroupx; it
   * declares tcStaleDataUpdateException like the matching user overload.
   */
  public void reassignTasksToGroup(long[] taskInstanceKeys, byte[][] rowVersions,
                                   long groupKey) throws tcAPIException, tcGroupNotFoundException,
                                                   tcTaskNotFoundException,
                                                   tcStaleDataUpdateException,
                                                   tcBulkException, tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // rowVersions is passed on unread, with no length comparison against taskInstanceKeys.
      tcProvisioningOperationsIntf.reassignTasksToGroupx(taskInstanceKeys, rowVersions, groupKey, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          // Both group overloads log under reassignTasksToGroup.
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"reassignTasksToGroup","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Returns the int count that getNumberOfProvisioningTasksAssignedToUserx produces for the user
   * key and status array. The return type is primitive, so failure is signalled only by an
   * exception, never by a null.
   */
  public int getNumberOfProvisioningTasksAssignedToUser(long userKey,
                                                        String[] statuses) throws tcUserNotFoundException,
                                                                            tcAPIException,
                                                                            tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // A null statuses array is forwarded as it is; this method gives it no default.
      return tcProvisioningOperationsIntf.getNumberOfProvisioningTasksAssignedToUserx(userKey, statuses,
                                                                                      context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getNumberOfProvisioningTasksAssignedToUser","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Forwards an array of task instance keys to setTasksCompletedManuallyx in one call and returns
   * nothing, so success is known only by the absence of tcTaskNotFoundException, tcBulkException,
   * tcAPIException or a runtime exception.
   */
  public void setTasksCompletedManually(long[] taskInstanceKeys) throws tcTaskNotFoundException, tcBulkException,
                                                          tcAPIException, tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // An empty array still makes the remote call.
      tcProvisioningOperationsIntf.setTasksCompletedManuallyx(taskInstanceKeys, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"setTasksCompletedManually","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Forwards a task instance key to getResponsesForInstanceTaskx and returns its result set
   * unchanged.
   */
  public tcResultSet getResponsesForInstanceTask(long taskInstanceKey) throws tcAPIException,
                                                                 tcTaskNotFoundException,
                                                                 tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // tcTaskNotFoundException from the bean is not caught here and reaches the caller directly.
      return tcProvisioningOperationsIntf.getResponsesForInstanceTaskx(taskInstanceKey, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getResponsesForInstanceTask","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Returns the Date that getProvisioingProcessOfflinedDatex gives for a process instance.
   */
  public Date getProvisioingProcessOfflinedDate(long processInstanceKey) throws tcAPIException,
                                                                tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // Nothing here checks the returned Date, so a null from the bean reaches the caller as null.
      return tcProvisioningOperationsIntf.getProvisioingProcessOfflinedDatex(processInstanceKey, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getProvisioingProcessOfflinedDate","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Forwards the user key, filter, statuses and the includeNested flag to
   * getProvisioningTasksAssignedToSubgroupsx; the flag passes through untouched, so its effect
   * lies entirely in the bean.
   */
  public tcResultSet getProvisioningTasksAssignedToSubgroups(long userKey, Map filter, String[] statuses,
                                                             boolean includeNested) throws tcAPIException,
                                                                                tcUserNotFoundException,
                                                                                tcAttributeNotFoundException,
                                                                                tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // The boolean is forwarded in fourth position, before the context, matching the bean
      // method's order.
      return tcProvisioningOperationsIntf.getProvisioningTasksAssignedToSubgroupsx(userKey, filter, statuses, includeNested,
                                                                                   context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getProvisioningTasksAssignedToSubgroups","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Forwards one task instance key to getTaskHistoryx and returns the result set as received.
   */
  public tcResultSet getTaskHistory(long taskInstanceKey) throws tcAPIException, tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // A checked failure can only surface as tcAPIException, the one checked type this signature
      // allows.
      return tcProvisioningOperationsIntf.getTaskHistoryx(taskInstanceKey, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getTaskHistory","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Takes a process instance key, not a task key, and returns the result set of
   * getTasksAvailableForUpdatex.
   */
  public tcResultSet getTasksAvailableForUpdate(long processInstanceKey) throws tcAPIException, tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // The process instance key and the context are the only values sent.
      return tcProvisioningOperationsIntf.getTasksAvailableForUpdatex(processInstanceKey, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getTasksAvailableForUpdate","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Paged form of getAssignedOpenProvisioningTasks: startRow, endRow, orderBy, ascending and
   * option are forwarded unchanged, context last, to getAssignedOpenProvisioningTasksPagedx. No
   * range is checked, so a startRow above endRow or negative rows reach the bean as given.
   */
  public tcResultSet getAssignedOpenProvisioningTasksPaged(long userKey, Map filter, String[] statuses, int startRow,
                                                           int endRow, String[] orderBy, boolean ascending,
                                                           boolean option) throws tcAPIException,
                                                                              tcUserNotFoundException,
                                                                              tcAttributeNotFoundException,
                                                                              tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // Eight arguments plus context must follow the bean signature exactly; startRow and endRow,
      // and ascending and option, are neighbours of the same type, so a swap would still compile.
      return tcProvisioningOperationsIntf.getAssignedOpenProvisioningTasksPagedx(userKey, filter, statuses, startRow,
                                                                                 endRow, orderBy, ascending, option,
                                                                                 context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getAssignedOpenProvisioningTasksPaged","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Open-task counterpart of getProvisioningTasksAssignedToManagedUsers, calling
   * getOpenProvisioningTasksAssignedToManagedUsersx with the same three arguments.
   */
  public tcResultSet getOpenProvisioningTasksAssignedToManagedUsers(long userKey, Map filter,
                                                                    String[] statuses) throws tcAPIException,
                                                                                        tcUserNotFoundException,
                                                                                        tcAttributeNotFoundException,
                                                                                        tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // The filter and the statuses reach the bean without being examined here.
      return tcProvisioningOperationsIntf.getOpenProvisioningTasksAssignedToManagedUsersx(userKey, filter,
                                                                                          statuses,
                                                                                          context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getOpenProvisioningTasksAssignedToManagedUsers","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Adds paging and ordering to getOpenProvisioningTasksAssignedToManagedUsers; all eight
   * arguments, then the context, go in the same order to the Paged bean method.
   */
  public tcResultSet getOpenProvisioningTasksAssignedToManagedUsersPaged(long userKey, Map filter,
                                                                         String[] statuses,
                                                                         int startRow, int endRow,
                                                                         String[] orderBy, boolean ascending,
                                                                         boolean option) throws tcAPIException,
                                                                                            tcUserNotFoundException,
                                                                                            tcAttributeNotFoundException,
                                                                                            tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // orderBy may be null or empty; it is forwarded without inspection, like the row bounds.
      return tcProvisioningOperationsIntf.getOpenProvisioningTasksAssignedToManagedUsersPagedx(userKey,
                                                                                               filter,
                                                                                               statuses,
                                                                                               startRow,
                                                                                               endRow,
                                                                                               orderBy,
                                                                                               ascending,
                                                                                               option,
                                                                                               context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getOpenProvisioningTasksAssignedToManagedUsersPaged","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Counts open tasks for a user through getNumberOfOpenProvisioningTasksAssignedToUserx; unlike
   * getNumberOfProvisioningTasksAssignedToUser it takes no statuses array.
   */
  public int getNumberOfOpenProvisioningTasksAssignedToUser(long userKey) throws tcUserNotFoundException,
                                                                            tcAPIException,
                                                                            tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // Only the user key and the context are sent; the int count comes back as produced.
      return tcProvisioningOperationsIntf.getNumberOfOpenProvisioningTasksAssignedToUserx(userKey,
                                                                                          context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getNumberOfOpenProvisioningTasksAssignedToUser","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Open-task version of getProvisioningTasksAssignedToSubgroups, forwarding the same four
   * arguments, includeNested among them, to getOpenProvisioningTasksAssignedToSubgroupsx.
   */
  public tcResultSet getOpenProvisioningTasksAssignedToSubgroups(long userKey, Map filter, String[] statuses,
                                                                 boolean includeNested) throws tcAPIException,
                                                                                    tcUserNotFoundException,
                                                                                    tcAttributeNotFoundException,
                                                                                    tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // includeNested is sent as received; there is no default applied here.
      return tcProvisioningOperationsIntf.getOpenProvisioningTasksAssignedToSubgroupsx(userKey, filter, statuses,
                                                                                       includeNested,
                                                                                       context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getOpenProvisioningTasksAssignedToSubgroups","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Forwards a criteria String to getTasksArchivedx and returns the long it produces; the String
   * is not parsed here, so its accepted format is set by the bean.
   */
  public long getTasksArchived(String criteria) throws tcUserNotFoundException, tcAPIException,
                                                 tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // A null or empty criteria String is forwarded like any other.
      return tcProvisioningOperationsIntf.getTasksArchivedx(criteria, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getTasksArchived","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Paged form of getOpenProvisioningTasksAssignedToSubgroups: the four filtering arguments are
   * followed by startRow, endRow, orderBy, ascending and option, all forwarded in declaration
   * order with the context appended.
   */
  public tcResultSet getOpenProvisioningTasksAssignedToSubgroupsPaged(long userKey, Map filter,
                                                                      String[] statuses, boolean includeNested,
                                                                      int startRow, int endRow, String[] orderBy,
                                                                      boolean ascending,
                                                                      boolean option) throws tcAPIException,
                                                                                         tcUserNotFoundException,
                                                                                         tcAttributeNotFoundException,
                                                                                         tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // With ten values in one call, the argument order here has to match the bean method position
      // by position.
      return tcProvisioningOperationsIntf.getOpenProvisioningTasksAssignedToSubgroupsPagedx(userKey, filter,
                                                                                            statuses, includeNested,
                                                                                            startRow, endRow,
                                                                                            orderBy, ascending,
                                                                                            option,
                                                                                            context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getOpenProvisioningTasksAssignedToSubgroupsPaged","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Returns the boolean from isTaskNoteEncryptedx for one task instance; tcTaskNotFoundException
   * passes through from the bean.
   */
  public boolean isTaskNoteEncrypted(long taskInstanceKey) throws tcTaskNotFoundException,
                                                     tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // The key and the context are the only values sent.
      return tcProvisioningOperationsIntf.isTaskNoteEncryptedx(taskInstanceKey, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"isTaskNoteEncrypted","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Forwards a process key and an attribute map to updateProcessDefinitionNamex;
   * tcInvalidAttributeException and tcProcessNotFoundException can only come from the bean, as no
   * map entry is examined here.
   */
  public void updateProcessDefinitionName(long processKey, Map attributes) throws tcAPIException,
                                                                  tcInvalidAttributeException,
                                                                  tcProcessNotFoundException,
                                                                  tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // No value is returned, so a thrown exception is the only sign that the update did not
      // happen.
      tcProvisioningOperationsIntf.updateProcessDefinitionNamex(processKey, attributes, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"updateProcessDefinitionName","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Sends a name String and a value String to cancelProvisioningTasksx; both are forwarded as
   * given, nulls included.
   */
  public void cancelProvisioningTasks(String name,
                                      String value) throws tcAPIException, tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // The pair is passed in the order name, value, then context.
      tcProvisioningOperationsIntf.cancelProvisioningTasksx(name, value, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"cancelProvisioningTasks","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Forwards the user key and the object instance key, in that order, to
   * revokeDisconnectedAccountx. tcObjectNotFoundException and tcRevocationNotAllowedException are
   * checked, so they reach the caller exactly as the bean throws them.
   */
  public void revokeDisconnectedAccount(long userKey, long objectInstanceKey) throws tcAPIException,
                                                                 tcObjectNotFoundException,
                                                                 tcRevocationNotAllowedException,
                                                                 tcUserNotFoundException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // Both keys are long, so swapping userKey and objectInstanceKey would still compile.
      tcProvisioningOperationsIntf.revokeDisconnectedAccountx(userKey, objectInstanceKey, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"revokeDisconnectedAccount","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Returns the String from getNamex; even this single-value query goes through context wrapping,
   * a remote call and, with FINE on, a stack walk.
   */
  public String getName() throws tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // The context is the only argument sent.
      return tcProvisioningOperationsIntf.getNamex(context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"getName","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Forwards to closex with only the context. It declares no checked exception, so callers see
   * only runtime failures, including an EJBException whose cause was checked. The bean reference
   * is not cleared afterwards, so later calls still go to the same bean.
   */
  public void close() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // A failure here propagates after logging, because the finally block runs before the
      // exception leaves the method.
      tcProvisioningOperationsIntf.closex(context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"close","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Forwards the country String to setCountryx; the delegate stores nothing itself, so any effect
   * of the setting is on the bean.
   */
  public void setCountry(String country) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // A null country is forwarded without a check.
      tcProvisioningOperationsIntf.setCountryx(country, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"setCountry","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Forwards the language String to setLanguagex; like setCountry it keeps no copy and declares no
   * checked exception.
   */
  public void setLanguage(String language) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // The language value is not validated here.
      tcProvisioningOperationsIntf.setLanguagex(language, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"setLanguage","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Forwards the variant String to setVariantx; like setCountry and setLanguage it keeps no copy
   * and declares no checked exception.
   */
  public void setVariant(String variant) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // A null or empty variant is forwarded as given.
      tcProvisioningOperationsIntf.setVariantx(variant, context);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally {
      Logger finePerfLogger = Logger.getLogger("oracle.iam.clientperf"); 
      if(finePerfLogger.isLoggable(Level.FINE)) { 
          StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
          StackTraceElement uiElement = null; 
          for(int i=0; i < stackTraceElements.length && uiElement == null; i++) { 
              if(stackTraceElements[i].getClassName().contains(".ui.")){
                  uiElement = stackTraceElements[i]; 
              }
          }
          finePerfLogger.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                             new Object[] {"setVariant","tcProvisioningOperationsIntf", 
                              uiElement != null ? uiElement.getClassName() :"NON-UI Class", 
                              uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                              new Long(System.currentTimeMillis() - start) }); 
      }
    }
  }

  /**
   * Replaces the bean reference used by every forwarding method; it is how the bean is supplied
   * after the no-argument constructor. Passing null makes later calls fail with
   * NullPointerException at the remote call.
   */
  public void settcProvisioningOperationsIntf(tcProvisioningOperationsIntfExtended provisioningOperations) {
    this.tcProvisioningOperationsIntf = provisioningOperations;
  }

  /**
   * defaultReadObject is called first, as the serialization contract expects, before the transient
   * field is assigned; a deserialized delegate therefore takes its bean from SpringBeanFactory
   * whether the original got it from the JNDI constructor or from the setter.
   */
  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    stream.defaultReadObject();
    // the EJB reference is transient, so it is looked up again after deserialization
    this.tcProvisioningOperationsIntf = SpringBeanFactory.getBean("tcProvisioningOperationsIntfEJB",
                                                                  tcProvisioningOperationsIntfExtended.class);
  }
}
