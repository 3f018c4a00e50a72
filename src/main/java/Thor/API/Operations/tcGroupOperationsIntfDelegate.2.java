package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAdminGroupInvalidException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidMemberGroupException;
import Thor.API.Exceptions.tcMemberGroupNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;
import java.io.Serializable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;

/**
 * Client-side delegate for group operations. Every public method follows the same steps: make sure
 * a context exists, wrap it into a string, forward the call to the matching "x" method with that
 * string appended, unwrap EJB failures, and log timing. Keep new methods in the same shape so
 * behaviour stays uniform.
 */
public class tcGroupOperationsIntfDelegate
  implements tcGroupOperationsIntf, Serializable
{
  /**
   * Transient, so this reference is not serialized with the delegate. A deserialized copy holds
   * null here until it is assigned again, and any call before then fails with a
   * NullPointerException.
   */
  private transient tcGroupOperationsIntfExtended tcGroupOperationsIntf;

  
  
/*----------------------------------------------------------------------------------------------
 * 	Group Administrator Methods
----------------------------------------------------------------------------------------------*/

  public void addAdministrator(long groupKey, long adminGroupKey, boolean canWrite, boolean canDelete)
    throws tcAPIException, tcGroupNotFoundException, tcAdminNotFoundException, tcAdminGroupInvalidException, tcAPIException
  {
    // A context must exist before wrapContext runs. When the calling thread has none, a client
    // context is set up first, so the wrap below has something to wrap.
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    // Stays null if wrapping fails. The call still goes ahead and the target method receives null
    // as its context argument.
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      // A failed wrap is only printed, not rethrown. The operation itself therefore never fails
      // because of the context step.
      e.printStackTrace();
    }

    // Taken before the remote call so that the time logged in the finally block covers only the
    // forwarded call and its exception handling.
    long startTime = System.currentTimeMillis();
    try {
      this.tcGroupOperationsIntf.addAdministratorx(groupKey, adminGroupKey, canWrite, canDelete, ctx);
    } catch (EJBException ee) {
      // A runtime exception carried inside an EJBException is rethrown on its own, so callers see
      // the same unchecked type as a local call would raise. Any other cause, including none,
      // leaves the EJBException to propagate unchanged. Checked exceptions declared by the target
      // are not caught here and pass straight through.
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      // Runs on success and on failure, so every call is timed, including ones that throw. The
      // logger name is fixed, so FINE logging can be switched on for all these client calls at
      // once.
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      // The stack walk below is costly, so it only happens when FINE is enabled for this logger.
      if (f.isLoggable(Level.FINE)) {
        // A fresh exception is built only to read the current call stack; it is never thrown.
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        // Stops at the first frame, nearest the top of the stack, whose class name contains
        // ".ui.". If no frame matches, curr stays null and the log shows the "NON-UI" placeholders
        // instead.
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        // Placeholders {0}-{4} are the method name, the interface name, the caller class, the
        // caller method, and the elapsed milliseconds. For example, a call started at 1000 ms that
        // ends at 1042 ms logs TIME:[42].
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addAdministrator", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Bulk form of removeAdministrator. The array is passed through as given, with no checks here
   * for null or empty.
   */
  public void removeAdministrators(long groupKey, long[] adminGroupKeys)
    throws tcAdminNotFoundException, tcGroupNotFoundException, tcAPIException, tcBulkException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      this.tcGroupOperationsIntf.removeAdministratorsx(groupKey, adminGroupKeys, ctx);
    } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeAdministrators", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Single-key form. tcBulkException is not declared here, unlike the array versions.
   */
  public void removeAdministrator(long groupKey, long adminGroupKey)
    throws tcAPIException, tcGroupNotFoundException, tcAdminNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      this.tcGroupOperationsIntf.removeAdministratorx(groupKey, adminGroupKey, ctx);
    } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeAdministrator", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * The three arrays are forwarded unchanged. Whether their lengths must match is left to the
   * target method.
   */
  public void updateAdministrators(long groupKey, long[] adminGroupKeys, boolean[] canWrite, boolean[] canDelete)
    throws tcAdminNotFoundException, tcGroupNotFoundException, tcAPIException, tcBulkException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      this.tcGroupOperationsIntf.updateAdministratorsx(groupKey, adminGroupKeys, canWrite, canDelete, ctx);
    } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateAdministrators", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  public void updateAdministrator(long groupKey, long adminGroupKey, boolean canWrite, boolean canDelete)
    throws tcAPIException, tcGroupNotFoundException, tcAdminNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      this.tcGroupOperationsIntf.updateAdministratorx(groupKey, adminGroupKey, canWrite, canDelete, ctx);
    } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateAdministrator", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * The result set comes back through a return inside the try. The finally block still runs and
   * logs before the value reaches the caller.
   */
  public tcResultSet getUnassignedAdministrators(long groupKey)
    throws tcGroupNotFoundException, tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // Returning from inside the try means the timing log in finally is written before the caller
      // receives the result set.
      return this.tcGroupOperationsIntf.getUnassignedAdministratorsx(groupKey, ctx); } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUnassignedAdministrators", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Looks the group up by an attribute map rather than a key. The map is forwarded as given, so a
   * null or empty map is handled only by the target method.
   */
  public tcResultSet getUnassignedAdministrators(Map groupAttributes)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      return this.tcGroupOperationsIntf.getUnassignedAdministratorsx(groupAttributes, ctx); } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUnassignedAdministrators", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

/*----------------------------------------------------------------------------------------------
 * 	Group Membership Methods
----------------------------------------------------------------------------------------------*/

  public void addMemberGroup(long groupKey, long memberGroupKey)
    throws tcAPIException, tcGroupNotFoundException, tcInvalidMemberGroupException, tcMemberGroupNotFoundException, tcAPIException
  {
    // Adds one group as a member. The invalid-member and member-not-found exceptions come from the
    // target method and propagate unchanged.
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      this.tcGroupOperationsIntf.addMemberGroupx(groupKey, memberGroupKey, ctx);
    } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addMemberGroup", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Bulk form of addMemberGroup. It may also raise tcBulkException, which is declared here but not
   * by the single-key form.
   */
  public void addMemberGroups(long groupKey, long[] memberGroupKeys)
    throws tcGroupNotFoundException, tcInvalidMemberGroupException, tcMemberGroupNotFoundException, tcAPIException, tcBulkException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      this.tcGroupOperationsIntf.addMemberGroupsx(groupKey, memberGroupKeys, ctx);
    } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addMemberGroups", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * This overload calls the four-argument target. The three-argument target is reached only
   * through the overload below that takes a flag.
   */
  public void addMemberUsers(long groupKey, long[] userKeys)
    throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      this.tcGroupOperationsIntf.addMemberUsersx(groupKey, userKeys, ctx);
    } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addMemberUsers", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * The flag is forwarded as is. Its meaning is defined by the target method, not here.
   */
  public void addMemberUsers(long groupKey, long[] userKeys, boolean flag)
    throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      this.tcGroupOperationsIntf.addMemberUsersx(groupKey, userKeys, flag, ctx);
    } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addMemberUsers", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * The only membership call that returns a value. The returned map comes from the target method
   * unchanged, and the timing log in finally still runs before it is handed back.
   */
  public Map addMemberUsersNoTxn(long groupKey, long[] userKeys, boolean flag)
    throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // Same return-through-finally pattern as getUnassignedAdministrators: logging completes
      // before the map reaches the caller.
      return this.tcGroupOperationsIntf.addMemberUsersNoTxnx(groupKey, userKeys, flag, ctx); } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addMemberUsersNoTxn", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
}
