package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcDataObjectNotFoundException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.tcResultSet;
import com.selmedor.xl.vo.DataObjectPermissions;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.SpringBeanFactory;

/**
 * Client-side delegate: each interface method makes sure a platform context exists, wraps it into
 * a string, and calls the matching "x" method on the extended interface with that string as the
 * last argument. If a call is added, it must follow the same steps so the server side sees the
 * caller's context.
 */
public class tcGroupOperationsIntfDelegate implements tcGroupOperationsIntf, Serializable
{
  /**
   * Transient, so it is null right after deserialization until readObject looks it up again.
   * Before that, or before settcGroupOperationsIntf is called, every delegating method fails with
   * a NullPointerException.
   */
  private transient tcGroupOperationsIntfExtended tcGroupOperationsIntf;

  public tcResultSet getAllMembers(long paramLong, int paramInt1, int paramInt2, String paramString, boolean paramBoolean) throws tcAPIException, tcGroupNotFoundException, tcAPIException
  {
    // A client context has to be set before wrapContext runs, since wrapContext serializes the
    // current context. If one is already present it is kept and never replaced.
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      // If wrapping fails, the exception is only printed and context stays null. The call still
      // goes ahead with a null context instead of aborting.
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The timing starts after context setup, so the logged TIME covers only the delegated call and
    // any exception handling.
    long startMethodTime = System.currentTimeMillis();
    try {
      return this.tcGroupOperationsIntf.getAllMembersx(paramLong, paramInt1, paramInt2, paramString, paramBoolean, context);

    }
    catch (EJBException ex)
    {
      // The EJB container wraps runtime exceptions from the bean in EJBException. Throwing the
      // cause gives callers the original runtime exception. Checked API exceptions are not wrapped
      // and pass through unchanged.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // When the cause is missing or is a checked exception, the EJBException itself is rethrown.
      throw ex;
    }
    finally
    {
      // The finally block runs on success and on failure, so failed calls are timed as well. All
      // work here is skipped unless the "oracle.iam.clientperf" logger is enabled at FINE, which
      // keeps the cost of capturing the stack trace out of normal runs.
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        // A new Exception is created only to read the current call stack. The first frame whose
        // class name contains ".ui." is reported as the calling UI method.
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        // The loop stops at the first match, so when several UI frames are on the stack, only the
        // innermost one is logged.
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        // The parameters fill the message placeholders in order: {0} API method name, {1}
        // interface name, {2}/{3} UI class and method (or the NON-UI placeholders), {4} elapsed
        // milliseconds. For example, a call starting at 1000 and ending at 1042 logs TIME:[42].
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getAllMembers", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

  /**
   * Same delegation pattern as getAllMembers; it forwards the group key to removeAllMembersx.
   */
  public void removeAllMembers(long paramLong) throws tcGroupNotFoundException, tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startMethodTime = System.currentTimeMillis();
    try {
      this.tcGroupOperationsIntf.removeAllMembersx(paramLong, context);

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
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"removeAllMembers", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

  /**
   * Forwards the group key and the permission array unchanged to updateObjectPermissionsx. Any
   * checking of the array, including null or empty input, happens on the far side.
   */
  public void updateObjectPermissions(long paramLong, DataObjectPermissions[] paramArrayOfDataObjectPermissions) throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcBulkException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startMethodTime = System.currentTimeMillis();
    try {
      this.tcGroupOperationsIntf.updateObjectPermissionsx(paramLong, paramArrayOfDataObjectPermissions, context);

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
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"updateObjectPermissions", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

  /**
   * Forwards the filter map and key to findUnAssignedGroupsx and returns its result set as is.
   */
  public tcResultSet findUnAssignedGroups(Map paramMap, long paramLong) throws tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startMethodTime = System.currentTimeMillis();
    try {
      return this.tcGroupOperationsIntf.findUnAssignedGroupsx(paramMap, paramLong, context);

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
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"findUnAssignedGroups", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

  /**
   * This overload takes only the key. The overload below adds the two ints, the String and the
   * flag, and passes them straight through.
   */
  public tcResultSet getAllMemberUsersAndGroups(long paramLong) throws tcGroupNotFoundException, tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startMethodTime = System.currentTimeMillis();
    try {
      return this.tcGroupOperationsIntf.getAllMemberUsersAndGroupsx(paramLong, context);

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
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getAllMemberUsersAndGroups", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

  /**
   * The only difference from the single-argument overload is the extra arguments passed to the
   * same-named "x" method. The perf log uses the same API name for both overloads, so log lines
   * cannot tell them apart.
   */
  public tcResultSet getAllMemberUsersAndGroups(long paramLong, int paramInt1, int paramInt2, String paramString, boolean paramBoolean) throws tcAPIException, tcGroupNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startMethodTime = System.currentTimeMillis();
    try {
      return this.tcGroupOperationsIntf.getAllMemberUsersAndGroupsx(paramLong, paramInt1, paramInt2, paramString, paramBoolean, context);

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
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getAllMemberUsersAndGroups", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

  /**
   * All six arguments are passed in order to findGroupsFilteredx, followed by the wrapped context.
   */
  public tcResultSet findGroupsFiltered(Map paramMap, String[] paramArrayOfString1, int paramInt1, int paramInt2, String[] paramArrayOfString2, boolean paramBoolean) throws tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startMethodTime = System.currentTimeMillis();
    try {
      return this.tcGroupOperationsIntf.findGroupsFilteredx(paramMap, paramArrayOfString1, paramInt1, paramInt2, paramArrayOfString2, paramBoolean, context);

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
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"findGroupsFiltered", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

  /**
   * Even this simple getter goes through the context and perf wrapper, because the name comes from
   * the remote side.
   */
  public String getName() throws tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startMethodTime = System.currentTimeMillis();
    try {
      return this.tcGroupOperationsIntf.getNamex(context);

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
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getName", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

  /**
   * close, like the other methods, needs the injected reference. Calling it on a freshly
   * deserialized object relies on readObject having run the bean lookup.
   */
  public void close()
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startMethodTime = System.currentTimeMillis();
    try {
      this.tcGroupOperationsIntf.closex(context);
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
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"close", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

  /**
   * Locale setters are forwarded on every call; this delegate does not store the value locally.
   */
  public void setCountry(String paramString)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startMethodTime = System.currentTimeMillis();
    try {
      this.tcGroupOperationsIntf.setCountryx(paramString, context);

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
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setCountry", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

  public void setLanguage(String paramString)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startMethodTime = System.currentTimeMillis();
    try {
      this.tcGroupOperationsIntf.setLanguagex(paramString, context);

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
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setLanguage", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

  public void setVariant(String paramString)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startMethodTime = System.currentTimeMillis();
    try {
      this.tcGroupOperationsIntf.setVariantx(paramString, context);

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
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setVariant", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

	/**
	 * This is the injection point for the EJB reference. It must be called before any API method
	 * on a newly constructed delegate, because the field starts out null.
	 */
	public void settcGroupOperationsIntf(tcGroupOperationsIntfExtended tcGroupOperationsIntf1)
	{
		tcGroupOperationsIntf=tcGroupOperationsIntf1;
	}

	/**
	 * Custom deserialization hook: the default fields are read first, then the transient reference
	 * is restored.
	 */
	private void readObject(ObjectInputStream ois) throws IOException,
	ClassNotFoundException
	{	
		// defaultReadObject must come first so the stream is consumed in the order writeObject
		// produced it.
		ois.defaultReadObject();
		// the EJB reference is transient, so look it up again after deserialization
		tcGroupOperationsIntf=(tcGroupOperationsIntfExtended)SpringBeanFactory.getBean("tcGroupOperationsIntfEJB", tcGroupOperationsIntfExtended.class);
	}

}
