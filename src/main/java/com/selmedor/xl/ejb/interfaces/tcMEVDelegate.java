/*
 * Gives callers the plain tcMEV interface while all of the work happens on a remote tcMEVExtended
 * reference. Every interface method follows the same four steps. It makes sure the thread has a
 * platform context, turns that context into a string with ContextManager.wrapContext, and calls
 * the remote method of the same name with an x suffix, passing the string as the last argument.
 * Then, in a finally block, it logs timing at FINE. The remote reference comes from one of three
 * places: a JNDI lookup in one constructor, an injection through settcMEV, or a fresh fetch from
 * SpringBeanFactory in readObject, because the field is transient. One of these must run before
 * any interface method is used. An EJBException from the remote side is replaced by its cause when
 * that cause is unchecked.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.Time;
import java.sql.Timestamp;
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

// Client-side delegate: forwards each call to the remote bean together with the wrapped
// context and, at FINE level, logs the call time and the first UI caller on the stack.
public class tcMEVDelegate
  implements tcMEV, Serializable
{
  /**
   * Target of every forwarding call. Because it is transient, Java serialization never writes it,
   * and readObject has to fill it again. After the no-argument constructor it stays null until
   * settcMEV runs. A forwarding call made before then fails with a NullPointerException at the
   * remote call. That exception is not an EJBException, so it passes the catch unchanged, but the
   * finally block still logs a timing line for it.
   */
  private transient tcMEVExtended tcMEV;

  /**
   * Leaves the remote reference null, so the caller must supply one through settcMEV before any
   * other method is used. The empty body cannot actually throw the declared
   * NoSuchServiceException, but callers must still handle it because of the throws clause.
   */
  public tcMEVDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Resolves the remote reference once, during construction, so later calls never repeat the
   * lookup. OIMPlatformFactory.isWebSphere() picks the branch. When it is true, an untyped lookup
   * result is narrowed. Otherwise, JndiTemplate's typed lookup checks the type itself. The two
   * branches use different JNDI names, so changing a name means editing the matching branch.
   */
  public tcMEVDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    // Only NamingException is caught below. A wrong type from the typed lookup shows up as
    // Spring's TypeMismatchNamingException, which is a NamingException and so is wrapped. A failed
    // narrow or cast throws ClassCastException, which is not caught and escapes the constructor as
    // is.
    try
    {
      // Here the lookup returns a plain Object. PortableRemoteObject.narrow is the RMI-IIOP way to
      // turn such a remote object into an interface type, which a plain Java cast on the stub
      // cannot be relied on to do.
      if (OIMPlatformFactory.isWebSphere())
      {
        Object o = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcMEVRemote");

        this.tcMEV = ((tcMEVExtended)PortableRemoteObject.narrow(o, tcMEVExtended.class));
      }
      else {
        // Passing tcMEVExtended.class makes JndiTemplate check that the bound object has that type
        // and return it already typed, so this branch needs no cast or narrow.
        this.tcMEV = jndiTemplate.lookup("ejb.stateful.tcMEV#com.selmedor.xl.ejb.interfaces.tcMEVRemote", tcMEVExtended.class);
      }
    }
    catch (NamingException ne)
    {
      // Keeps the NamingException as the cause, so the real lookup failure, such as a name that is
      // not bound, stays visible to whoever catches NoSuchServiceException.
      throw new NoSuchServiceException(ne);
    }
  }

  /**
   * Reads a boolean column by calling the remote getBooleanx. The steps in this method are the
   * pattern every forwarding method in the class repeats. Only the remote method, its arguments
   * and the API name literal in the log call change from copy to copy, so any change to the
   * pattern has to be made in each copy.
   */
  @Override
  public boolean getBoolean(String columnName)
  {
    // ContextManager.getContext() returns null when the current thread has no platform context
    // yet. In that case setClientContext installs a client one, so that wrapContext has something
    // to wrap. This call sits outside every try block: if it throws, the method ends before timing
    // starts, and nothing is logged or unwrapped.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    // Starts as null on purpose. If wrapping fails, null is exactly what gets sent to the remote
    // method as its context argument.
    String context = null;
    try
    {
      // wrapContext produces the String that travels as the extra last argument of each remote x
      // method. This is the only way the caller's context reaches the remote side in this class.
      context = ContextManager.wrapContext(); } catch (Exception e) {
      // Any exception from wrapping is printed to standard error and otherwise dropped. The remote
      // call still goes ahead, now with a null context, instead of the method failing here.
      e.printStackTrace();
    }
    // Read only after the context work, so the logged time covers the remote call plus the stack
    // search in the finally block. Example: reading 5000 here and 5037 when the log arguments are
    // built gives TIME:[37]. The value is wall-clock milliseconds from System.currentTimeMillis.
    long callStartedAt = System.currentTimeMillis();
    try {
      // Returns the boolean from getBooleanx unchanged. The finally block runs after this value
      // has been computed but before the caller receives it.
      return this.tcMEV.getBooleanx(columnName, context);
    }
    catch (EJBException e)
    {
      // When the EJBException's cause is a RuntimeException, that cause is thrown in place of the
      // wrapper. For example, an EJBException wrapping an IllegalArgumentException reaches the
      // caller as that IllegalArgumentException. instanceof is false for a null cause, so an
      // EJBException with no cause falls through to the next line.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      // A checked cause, an Error cause, or no cause at all leaves the EJBException itself to
      // propagate. EJBException is unchecked, so the interface method needs no throws clause.
      throw e;
    }
    finally
    {
      // Logger.getLogger hands back the same named logger on every call, so fetching it here on
      // each call creates no new loggers. A logging configuration must enable this name, or a
      // parent of it, at FINE for these lines to appear.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      // The stack capture and the log call only run when FINE is loggable. Otherwise the finally
      // block does nothing but this check, which keeps the extra per-call cost small.
      if (logger.isLoggable(Level.FINE)) {
        // The trace starts with this delegate method's own frame. Its class is in
        // com.selmedor.xl.ejb.interfaces, which has no ".ui." segment, so it never matches itself.
        StackTraceElement[] stelems = new Exception().getStackTrace();

        // Stays null when no frame matches. The log arguments then fall back to the NON-UI Class
        // and NON-UI Method placeholders.
        StackTraceElement uiCaller = null;

        // Walks the frames from innermost to outermost. The check at the top of each pass stops
        // the loop on the pass after the first match, so the innermost matching frame is the one
        // kept. Example: for the frames tcMEVDelegate.getBoolean, a.b.Helper.run, a.ui.Form.save
        // and a.ui.Page.show, the loop keeps a.ui.Form.save and stops at the next pass.
        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          // The test needs a dot on both sides of ui. A class in package a.ui.forms therefore
          // matches, but a.uiext.Form does not, and neither does a class named ui.Form in a
          // top-level ui package.
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        // The placeholders are filled by position. {0} is the method-name literal and {1} is the
        // fixed tcMEV label. {2} and {3} are the class and method of the UI frame, or the
        // placeholders when none was found, and {4} is the elapsed milliseconds. Formatters pass
        // parameterised messages through MessageFormat, which applies the locale's number
        // grouping, so 1234 prints as 1,234 in an English locale.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getBoolean", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getBytex and returns the byte as it arrives. Nothing on this side range-checks or
   * converts the value, so any rule about what a column may hold has to live on the remote side.
   */
  @Override
  public byte getByte(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      // If wrapping throws, for example because the current context cannot be turned into a
      // string, the stack trace is printed and getBytex receives null as its context.
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getBytex(columnName, context);
    }
    catch (EJBException e)
    {
      // Example: an EJBException whose cause is a NullPointerException reaches the caller of
      // getByte as that NullPointerException, not as the wrapper.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByte", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getShortx. When the remote call throws, no value is returned, yet the finally
   * block still logs a time under getShort. A slow failing call therefore looks the same in the
   * log as a slow successful one.
   */
  @Override
  public short getShort(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    // Example: a start of 12000 and a log time of 12250 give TIME:[250]. Because currentTimeMillis
    // follows the wall clock, a clock change during the call alters the figure.
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getShortx(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getShort", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getIntx with the column name unchanged. No null or empty check is made here, so
   * such names reach the remote method exactly as given.
   */
  @Override
  public int getInt(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getIntx(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        // This Exception is created only so its stack can be read. It is never thrown, and it is
        // built only when FINE logging is on.
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getInt", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getLongx and returns the full 64-bit value. The log label below is the literal
   * getLong, and renaming this method does not update it, so the two must be kept in step by hand.
   */
  @Override
  public long getLong(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getLongx(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLong", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getFloatx. Nothing here inspects the result, so a NaN or infinite float from the
   * remote side passes straight through to the caller.
   */
  @Override
  public float getFloat(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getFloatx(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFloat", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getDoublex. As with every column-based call here, the column name goes first and
   * the wrapped context last.
   */
  @Override
  public double getDouble(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getDoublex(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDouble", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to savex, which receives only the wrapped context. The delegate holds no row data of
   * its own, so no values from earlier set calls are sent again here. The boolean result is
   * returned unchanged.
   */
  @Override
  public boolean save()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      // If savex throws an EJBException with a checked cause, the caller gets that EJBException
      // and no boolean at all. Its time is still logged under save.
      return this.tcMEV.savex(context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "save", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards the column name and value to setBooleanx. The method returns nothing, so success
   * simply means no exception was thrown, and the finally block logs the time in both cases.
   */
  @Override
  public void setBoolean(String columnName, boolean value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    // Declared fresh in each method, so a context string wrapped for one call is never reused by a
    // later one.
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      this.tcMEV.setBooleanx(columnName, value, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setBoolean", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to setBytex. Any byte from -128 to 127 is passed through, and nothing here narrows
   * that range further.
   */
  @Override
  public void setByte(String columnName, byte value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      this.tcMEV.setBytex(columnName, value, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByte", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to setDoublex. The double is sent as given, with no rounding and no NaN check on this
   * side.
   */
  @Override
  public void setDouble(String columnName, double value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      this.tcMEV.setDoublex(columnName, value, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDouble", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to setFloatx. Like every forwarder, it returns only after the logging step, so when
   * FINE is enabled the caller also waits for the stack capture and search.
   */
  @Override
  public void setFloat(String columnName, float value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      this.tcMEV.setFloatx(columnName, value, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setFloat", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to setIntx. An exception thrown before the remote call, such as one from
   * ClientContextSetter, skips both the unwrapping and the timing log. Those steps belong to the
   * try-finally that begins later in the method.
   */
  @Override
  public void setInt(String columnName, int value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      // Only an EJBException thrown by this call is unwrapped. Any other RuntimeException from the
      // remote reference reaches the caller exactly as thrown.
      this.tcMEV.setIntx(columnName, value, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setInt", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to setLongx. The full 64-bit value is passed with no conversion on this side.
   */
  @Override
  public void setLong(String columnName, long value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      this.tcMEV.setLongx(columnName, value, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLong", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to setShortx. The remote arguments are ordered column name, value, context, the same
   * order used by every typed setter in this class.
   */
  @Override
  public void setShort(String columnName, short value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      this.tcMEV.setShortx(columnName, value, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setShort", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to deletex with only the context and returns its boolean unchanged. The delegate
   * keeps no record of its own about whether a delete took place.
   */
  @Override
  public boolean delete()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.deletex(context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards the key and the rowVersion byte array to initializex. No null or length check is made
   * on either argument, so both reach the remote method as the caller supplied them.
   */
  @Override
  public void initialize(String key, byte[] rowVersion)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      // The context is appended after both caller arguments, making it the third argument of
      // initializex.
      this.tcMEV.initializex(key, rowVersion, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "initialize", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards the Timestamp to setTimestampx without inspecting it. Its nanosecond part, or a null
   * value, is whatever the caller supplied.
   */
  @Override
  public void setTimestamp(String columnName, Timestamp value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      this.tcMEV.setTimestampx(columnName, value, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTimestamp", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getStringx and returns its String with no trimming and no default value applied
   * here.
   */
  @Override
  public String getString(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getStringx(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getString", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Returns a java.sql.Date. The type is written fully qualified because the imports bring in no
   * Date type, and a plain Date would not compile. The value comes from getDatex.
   */
  @Override
  public java.sql.Date getDate(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getDatex(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDate", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getTimex and returns the java.sql.Time from the imports unchanged.
   */
  @Override
  public Time getTime(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getTimex(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        // The captured trace begins with this getTime frame and then lists its callers outward.
        // The search below reads the frames in that order.
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTime", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards the Time value to setTimex. Its milliseconds are not truncated or checked on this
   * side.
   */
  @Override
  public void setTime(String columnName, Time value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      this.tcMEV.setTimex(columnName, value, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTime", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getTimestampx. The Timestamp, including its nanosecond field, comes back exactly
   * as the remote call returned it.
   */
  @Override
  public Timestamp getTimestamp(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getTimestampx(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTimestamp", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards a java.sql.Date to setDatex. The fully qualified parameter type keeps it apart from
   * any other Date class.
   */
  @Override
  public void setDate(String columnName, java.sql.Date value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      this.tcMEV.setDatex(columnName, value, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDate", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Returns the tcError array from getErrorsx as it is. Nothing here copies the array or replaces
   * a null with an empty one.
   */
  @Override
  public tcError[] getErrors()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      // If wrapping fails, context stays null, and getErrorsx is then asked for errors with no
      // context string at all.
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getErrorsx(context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getErrors", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards the string value to setStringx. An empty or null value is passed unchanged, because
   * this side makes no check.
   */
  @Override
  public void setString(String columnName, String value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      this.tcMEV.setStringx(columnName, value, context);
    }
    catch (EJBException e)
    {
      // A RuntimeException cause is rethrown as itself, not wrapped again, so its own message and
      // stack trace are what the caller sees.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setString", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getByteArrayx and returns the array it gets back. Nothing on this side copies it.
   */
  @Override
  public byte[] getByteArray(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getByteArrayx(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByteArray", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards the isNull flag to setNullx. The delegate does not branch on the flag, so true and
   * false are passed through alike.
   */
  @Override
  public void setNull(String columnName, boolean isNull)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      this.tcMEV.setNullx(columnName, isNull, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setNull", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to isNullx and returns its answer. Nothing is cached, so each call reaches the remote
   * reference again.
   */
  @Override
  public boolean isNull(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.isNullx(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isNull", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Returns the int from getDataTypex unchanged. This class defines no constants for its values,
   * so their meaning is set by the remote side.
   */
  @Override
  public int getDataType(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getDataTypex(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDataType", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getCurrentDatex. That is a different remote method from getDatex, even though both
   * take only a column name.
   */
  @Override
  public java.sql.Date getCurrentDate(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getCurrentDatex(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDate", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getSqlTextx and returns its String as is. No SQL is built, parsed or checked here.
   */
  @Override
  public String getSqlText(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getSqlTextx(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlText", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Returns the tcError array from getRejectionsx unchanged. It has the same shape as the
   * getErrors result but comes from a separate remote method.
   */
  @Override
  public tcError[] getRejections()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getRejectionsx(context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getRejections", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards the table name to setTableNamex. No check on the name is made here.
   */
  @Override
  public void setTableName(String tableName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      this.tcMEV.setTableNamex(tableName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        // Example: if setTableNamex fails inside the container with an IllegalStateException
        // wrapped in EJBException, the caller sees the IllegalStateException.
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTableName", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getTableNamex, which takes only the context. The delegate stores no table name of
   * its own.
   */
  @Override
  public String getTableName()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getTableNamex(context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTableName", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to okayToUpdatex and returns its boolean. The decision is made wholly by the remote
   * method.
   */
  @Override
  public boolean okayToUpdate()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      // Nothing is cached, so each call asks the remote reference again and pays for another
      // remote call.
      return this.tcMEV.okayToUpdatex(context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToUpdate", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to hasErrorx with only the context and returns its boolean unchanged.
   */
  @Override
  public boolean hasError()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.hasErrorx(context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasError", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getCurrentStringx. Its result is separate from getString's, because each goes to
   * its own remote method.
   */
  @Override
  public String getCurrentString(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getCurrentStringx(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentString", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getCurrentIntx and returns the int unchanged.
   */
  @Override
  public int getCurrentInt(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getCurrentIntx(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentInt", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to isInsertingx with only the context. The delegate does not track the operation
   * itself.
   */
  @Override
  public boolean isInserting()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.isInsertingx(context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isInserting", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to isUpdatingx and returns its answer unchanged.
   */
  @Override
  public boolean isUpdating()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.isUpdatingx(context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isUpdating", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards the key name to setKeyNamex. No check on the name is made here.
   */
  @Override
  public void setKeyName(String keyName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      this.tcMEV.setKeyNamex(keyName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setKeyName", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getKeyNamex with only the context and returns its String.
   */
  @Override
  public String getKeyName()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getKeyNamex(context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getKeyName", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to isDeletingx and returns its boolean unchanged.
   */
  @Override
  public boolean isDeleting()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.isDeletingx(context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isDeleting", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to okayToInsertx with only the context. The decision rests entirely with the remote
   * side.
   */
  @Override
  public boolean okayToInsert()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.okayToInsertx(context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToInsert", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to okayToDeletex and returns its boolean unchanged.
   */
  @Override
  public boolean okayToDelete()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.okayToDeletex(context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToDelete", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Returns the int from getSqlOperationx unchanged. No meaning for its values is defined in this
   * class.
   */
  @Override
  public int getSqlOperation()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getSqlOperationx(context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlOperation", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getCurrentByteArrayx and returns the array as received. Nothing on this side
   * copies it.
   */
  @Override
  public byte[] getCurrentByteArray(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getCurrentByteArrayx(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByteArray", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards the byte array to setByteArrayx. The same reference, or null, is handed to the remote
   * reference as the caller gave it.
   */
  @Override
  public void setByteArray(String columnName, byte[] value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      this.tcMEV.setByteArrayx(columnName, value, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByteArray", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getCurrentDoublex and returns the double unchanged, with no rounding here.
   */
  @Override
  public double getCurrentDouble(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getCurrentDoublex(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDouble", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getCurrentLongx and returns the 64-bit value unchanged.
   */
  @Override
  public long getCurrentLong(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getCurrentLongx(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentLong", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to hasColumnx and returns its boolean. No list of columns is kept locally to answer
   * this question.
   */
  @Override
  public boolean hasColumn(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.hasColumnx(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasColumn", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to isCurrentlyNullx. This is a separate remote method from the one isNull uses.
   */
  @Override
  public boolean isCurrentlyNull(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.isCurrentlyNullx(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isCurrentlyNull", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards the tcDataSetData object to loadDataSetDatax. It goes first and the context second,
   * and no null check is made here.
   */
  @Override
  public void loadDataSetData(tcDataSetData data)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      // The data object is handed over as is, so changes the caller makes to it afterwards are not
      // sent again.
      this.tcMEV.loadDataSetDatax(data, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadDataSetData", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to extractDataSetDatax with only the context and returns the tcDataSetData it gives
   * back.
   */
  @Override
  public tcDataSetData extractDataSetData()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      // The returned object goes straight back to the caller. This class keeps no reference to it.
      return this.tcMEV.extractDataSetDatax(context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "extractDataSetData", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards the source-system string to setSourceSystemx. No check on the value is made here.
   */
  @Override
  public void setSourceSystem(String sourceSystem)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      this.tcMEV.setSourceSystemx(sourceSystem, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setSourceSystem", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getSourceSystemx with only the context and returns its String.
   */
  @Override
  public String getSourceSystem()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getSourceSystemx(context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSourceSystem", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getCurrentBooleanx and returns the boolean unchanged.
   */
  @Override
  public boolean getCurrentBoolean(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getCurrentBooleanx(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentBoolean", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getCurrentBytex and returns the byte unchanged.
   */
  @Override
  public byte getCurrentByte(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getCurrentBytex(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByte", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getCurrentFloatx and returns the float unchanged.
   */
  @Override
  public float getCurrentFloat(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getCurrentFloatx(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentFloat", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getCurrentShortx and returns the short unchanged.
   */
  @Override
  public short getCurrentShort(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getCurrentShortx(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentShort", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getCurrentSqlTextx and returns its String as is.
   */
  @Override
  public String getCurrentSqlText(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getCurrentSqlTextx(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentSqlText", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getCurrentTimex and returns the Time unchanged.
   */
  @Override
  public Time getCurrentTime(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getCurrentTimex(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTime", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards to getCurrentTimestampx and returns the Timestamp unchanged.
   */
  @Override
  public Timestamp getCurrentTimestamp(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      return this.tcMEV.getCurrentTimestampx(columnName, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTimestamp", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Forwards four caller values to MEV_initializex without reading them. Their meaning is set by
   * the remote method.
   */
  @Override
  public void MEV_initialize(String value1, String value2, String value3, byte[] value4)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext(); } catch (Exception e) {
      e.printStackTrace();
    }
    long callStartedAt = System.currentTimeMillis();
    try {
      // value1 to value4 keep their order, and the wrapped context is appended as the fifth
      // argument.
      this.tcMEV.MEV_initializex(value1, value2, value3, value4, context);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stelems = new Exception().getStackTrace();

        StackTraceElement uiCaller = null;

        for (int i = 0; i < stelems.length; i++) {
          if (uiCaller != null) {
            break;
          }
          if (stelems[i].getClassName().contains(".ui.")) {
            uiCaller = stelems[i];
          }
        }

        // The label here is MEV_initialize, matching this method's own name, as every log label in
        // the class matches its method.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "MEV_initialize", "tcMEV", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - callStartedAt) });
      }
    }
  }

  /**
   * Sets the remote reference that every later call will use. This is how a delegate built with
   * the no-argument constructor becomes usable. Passing null puts the delegate back in the state
   * where calls fail at the remote call.
   */
  public void settcMEV(tcMEVExtended mev) {
    this.tcMEV = mev;
  }

  /**
   * Java serialization's hook for reading this object back. Because the remote reference was never
   * written, a deserialized delegate always uses the bean fetched below, not the reference it had
   * before serialization.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // Must run first, so the stream is read in the order defaultWriteObject wrote it.
    in.defaultReadObject();
    // Fetches the bean named tcMEVEJB with the tcMEVExtended type. Anything getBean throws
    // propagates out of readObject and makes the deserialization fail.
    this.tcMEV = SpringBeanFactory.getBean("tcMEVEJB", tcMEVExtended.class);
  }
}
