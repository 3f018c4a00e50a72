/*
 * Forwards each public method except settcPWT to a remote tcPWTExtended object. It calls the
 * remote method of the same name with an x appended and adds a wrapped context string as the last
 * argument. The remote reference is the only state: the JndiTemplate constructor looks it up,
 * settcPWT sets it directly, readObject fetches it from SpringBeanFactory after deserialization,
 * and the no-argument constructor leaves it null. Every forwarding method runs in the same order:
 * create a client context if ContextManager has none, wrap it, call the remote method, replace an
 * EJBException by its cause when that cause is a RuntimeException, and in a finally block log the
 * elapsed milliseconds at FINE. That log line also names the first stack frame whose class name
 * contains ".ui.", so a timing can be tied to a caller.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcError;

import java.io.IOException;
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

/**
 * The class is declared Serializable, but its one field is transient, so a serialized delegate
 * carries no remote reference. readObject at the end of the class gives a deserialized copy a
 * usable one.
 */
public class tcPWTDelegate implements tcPWT, Serializable {

    /**
     * Remote object that receives every forwarded call. Inside this class the simple name tcPWT in
     * an expression means this field, not the interface of the same name, because Java resolves a
     * variable before a type. It is null after the no-argument constructor until settcPWT runs,
     * and default serialization skips it because it is transient.
     */
    private transient tcPWTExtended tcPWT;

    /**
     * Leaves tcPWT null, so settcPWT must be called before any forwarding method. Otherwise the
     * first call dereferences null inside its try block. The resulting NullPointerException is not
     * an EJBException, so it reaches the caller unchanged, after the finally block has logged the
     * attempt.
     */
    public tcPWTDelegate()
            throws NoSuchServiceException {
    }

    /**
     * Looks up the remote object through the given JndiTemplate, with a different JNDI name and
     * lookup style on each platform. A NamingException from either lookup is rethrown as
     * NoSuchServiceException, so callers see one exception type when the lookup fails.
     */
    public tcPWTDelegate(JndiTemplate jndiTemplate)
            throws NoSuchServiceException {
        try {
      // On WebSphere the plain remote interface name is looked up and the result is narrowed,
      // because objects obtained over RMI-IIOP must go through PortableRemoteObject.narrow before
      // they can be cast. On other platforms a typed Spring lookup is used instead.
      if ( OIMPlatformFactory.isWebSphere() ) {
        // narrow throws ClassCastException when the object cannot be narrowed to tcPWTExtended.
        // That is not a NamingException, so it leaves the constructor without being wrapped in
        // NoSuchServiceException.
        tcPWT = (tcPWTExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcPWTRemote"), com.selmedor.xl.ejb.interfaces.tcPWTExtended.class);
      }
      else {
        // Spring's typed lookup checks the bound object against tcPWTExtended and reports a
        // mismatch as a subclass of NamingException. The catch below turns that mismatch into
        // NoSuchServiceException like any other lookup failure.
        tcPWT = jndiTemplate.lookup("ejb.stateful.tcPWT#com.selmedor.xl.ejb.interfaces.tcPWTRemote", tcPWTExtended.class);
      }
        } catch (NamingException e) {
            // The NamingException is passed to the new exception, so the JNDI detail stays
            // available to whoever handles the failure.
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Reads a boolean for columnName from the remote object. Every forwarding method below
     * follows the same sequence: make sure a context exists, wrap it, time the remote call, unwrap
     * EJBException, and log the timing at FINE in finally. Comments on later methods cover only
     * what differs.
     */
    public boolean getBoolean(java.lang.String columnName) {
        // A context is created only when ContextManager reports none, and an existing one is used
        // unchanged. This check and setClientContext sit outside every try block, so if
        // setClientContext throws, the exception leaves the method before any remote call and
        // nothing is timed or logged.
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        // Starts as null and stays null if wrapping fails. In that case null is what the remote
        // method receives as its context argument.
        String wrappedContext = null;
        try {
            // Turns the current context into the String passed as the last argument of the remote
            // call. It comes after the null check above so that there is a context to wrap.
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            // A failure here is only printed to standard error. The method does not stop, so the
            // remote call still runs, with a null context.
            e.printStackTrace();

        }

        // Taken after the context work, so the logged time covers the remote call and the caller
        // search in the finally block, but not the context setup.
        long startTime = System.currentTimeMillis();
        try {
            // The return sits inside try, so the finally block runs after the remote value is
            // computed and before it reaches the caller. Successful calls are therefore timed.
            return tcPWT.getBooleanx(columnName, wrappedContext);
        } catch (EJBException ex){
            // Removes one level of wrapping. If the server side threw an IllegalArgumentException
            // that arrives inside an EJBException, the caller gets the IllegalArgumentException
            // itself. A null cause, a checked cause or an Error cause fails the instanceof test,
            // and the EJBException is rethrown unchanged.
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // Logger.getLogger returns the same logger for the same name, so fetching it on every
            // call creates no new loggers. Its level decides whether anything below runs.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // Capturing the stack is relatively costly, so it runs only when FINE is enabled for
            // this logger. At the default INFO level the finally block does nothing but this
            // check.
            if(perfLogger.isLoggable(Level.FINE)) {
                // A new Exception is created only to read the current call stack. Element 0 is
                // usually this method in tcPWTDelegate, whose package has no ".ui." segment, so in
                // practice the search finds callers.
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                // Stops at the first match. With frames tcPWTDelegate.getBoolean, a.b.ui.Form.load
                // and a.b.ui.Page.render, it records a.b.ui.Form.load and never looks at the
                // deeper Page frame.
                while(i<elems.length && (uiElem == null)){
                    // A plain, case-sensitive substring test on the fully qualified class name.
                    // a.b.ui.Form matches, while a.b.UI.Form and a.b.uiform.Form do not.
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                // Placeholders {0} to {4} take the label, the constant "tcPWT", the caller class,
                // the caller method and the elapsed milliseconds. For a call with no UI frame,
                // started at 1000 and logged at 1037, the line reads [PerfDebug]
                // API:[getBoolean,tcPWT]  UI:[NON-UI Class,NON-UI Method]  TIME:[37].
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getBoolean", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Reads a byte for columnName through getBytex. The result is a primitive, so the caller
     * gets either a value or an exception, never null. Logged under the label "getByte".
     */
    public byte getByte(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        // Declared outside the try below so the remote call can use it. Its initial null is what
        // gets sent if wrapContext throws.
        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // The column name and the wrapped context go to getBytex in that order. columnName is
            // not checked here, so a null or unknown name is left to the remote side.
            return tcPWT.getBytex(columnName, wrappedContext);
        } catch (EJBException ex){
            // An EJBException with no cause fails this test, because null is never an instance of
            // any type, and it is rethrown as is.
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                // aPI holds the same constant in every forwarding method of this class. Only the
                // first array element, the literal label, tells the log lines apart.
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getByte", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Reads a short for columnName through getShortx. The context, exception and timing handling
     * match getBoolean. Logged as "getShort".
     */
    public short getShort(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        // System.currentTimeMillis reads the wall clock, so a clock change during the call can
        // skew the logged duration, even below zero. Very fast calls may show 0 because of the
        // clock's resolution.
        long startTime = System.currentTimeMillis();
        try {
            // getShortx receives exactly the column name and the wrapped context. The short it
            // returns goes back to the caller after the finally block has run.
            return tcPWT.getShortx(columnName, wrappedContext);
        } catch (EJBException ex){
            // An Error carried as the cause, such as OutOfMemoryError, is not a RuntimeException.
            // In that case the EJBException wrapper is rethrown, not the Error.
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                // The label "getShort" is a literal and is not read from the stack. If this method
                // is renamed, the log keeps the old label until the string is changed too.
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getShort", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Reads an int for columnName through getIntx. A RuntimeException thrown on the server
     * reaches the caller unwrapped, as in getBoolean. Logged as "getInt".
     */
    public int getInt(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        // Timing starts here. If getIntx throws, the catch rethrows and the finally block still
        // logs, so a failed call appears with its full duration, just like a successful one.
        long startTime = System.currentTimeMillis();
        try {
            return tcPWT.getIntx(columnName, wrappedContext);
        } catch (EJBException ex){
            // EJBException is itself a RuntimeException, so if the cause is another EJBException,
            // that inner one is thrown. Only one layer is ever removed.
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                // getStackTrace may leave out frames on some virtual machines. A UI caller can
                // then go unnoticed, and the line falls back to the NON-UI values.
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getInt", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Reads a long for columnName through getLongx. It follows the same sequence as getBoolean,
     * and the timing line carries the label "getLong".
     */
    public long getLong(java.lang.String columnName) {
        // Runs before anything else, so that wrapContext below works on a context, either the
        // existing one or the one setClientContext creates.
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // The long from getLongx is returned as is. The finally block runs between the remote
            // return and the moment the caller receives the value.
            return tcPWT.getLongx(columnName, wrappedContext);
        } catch (EJBException ex){
            // RuntimeExceptions that are not EJBExceptions skip this catch and propagate
            // unchanged, for instance a NullPointerException when tcPWT was never set.
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                // Both conditions end the loop: i bounds it by the array length, and a non-null
                // uiElem stops it at the first match. An empty trace leaves uiElem null.
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getLong", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Reads a float for columnName through getFloatx. The caller receives the remote result with
     * no conversion. Logged as "getFloat".
     */
    public float getFloat(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // Forwards to getFloatx. Nothing here inspects the result, so any value the remote
            // side returns, NaN or infinity included, reaches the caller unchanged.
            return tcPWT.getFloatx(columnName, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // Looked up in the finally block after the remote call has ended, so the level check
            // reflects the logging configuration at that moment, not at the start of the call.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                // The logging formatter fills in {0} to {4}. The standard java.util.logging
                // formatters use MessageFormat for this, so a large TIME such as 12345 may appear
                // with a locale grouping separator.
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getFloat", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Reads a double for columnName through getDoublex. It follows the same sequence as
     * getBoolean. Logged as "getDouble".
     */
    public double getDouble(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            // printStackTrace writes to System.err, not to the perf logger, so a wrapping failure
            // leaves no trace in oracle.iam.clientperf.
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // getDoublex gets columnName and the wrapped context, and its double result passes
            // through unchanged.
            return tcPWT.getDoublex(columnName, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      // Only the first UI frame found is kept. The log uses the class name and
                      // method name of that one frame, never its line number.
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getDouble", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Calls savex with only the wrapped context and returns its boolean unchanged. save takes no
     * arguments of its own, and every earlier call through this delegate reached the same remote
     * reference held in tcPWT. The call is timed and logged under "save", and an EJBException
     * carrying a RuntimeException is replaced by that exception before it reaches the caller.
     */
    public boolean save() {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // A false result comes from the remote side, and this class adds no detail to it.
            // getErrors and getRejections forward to remote methods that return tcError arrays.
            return tcPWT.savex(wrappedContext);
        } catch (EJBException ex){
            // A server-side RuntimeException raised during savex reaches the caller directly. Any
            // other failure arrives still wrapped in EJBException.
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                // With no UI class on the stack and a call that took 12 ms, this produces
                // [PerfDebug]  API:[save,tcPWT]  UI:[NON-UI Class,NON-UI Method]  TIME:[12].
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"save", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Sends a boolean for columnName through setBooleanx. Nothing is returned, but a
     * RuntimeException cause is still unwrapped from EJBException and the call is still timed.
     */
    public void setBoolean(java.lang.String columnName, boolean value) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // setBooleanx takes the column name, the value and the context in that order. As a
            // void call it returns nothing, so success shows only as the absence of an exception.
            tcPWT.setBooleanx(columnName, value, wrappedContext);
        } catch (EJBException ex){
            // The unwrapping is the same for void calls. A RuntimeException cause is thrown in
            // place of its EJBException, and the finally block still records the time.
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setBoolean", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Sends a byte for columnName through setBytex. It follows the same sequence as getBoolean.
     * Logged as "setByte".
     */
    public void setByte(java.lang.String columnName, byte value) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        // The start time is read only after context setup, so a slow setClientContext does not
        // show up in the logged duration.
        long startTime = System.currentTimeMillis();
        try {
            // The byte value is passed as given. The whole range from -128 to 127 is accepted here
            // without a check.
            tcPWT.setBytex(columnName, value, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setByte", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Sends a double for columnName through setDoublex. Neither the column name nor the value is
     * checked here before it is forwarded.
     */
    public void setDouble(java.lang.String columnName, double value) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // setDoublex gets the column, the double and the context. NaN, infinities and negative
            // zero are forwarded unchanged, because this class does no numeric check.
            tcPWT.setDoublex(columnName, value, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The log block is entered whether setDoublex returned normally or threw. The finally
            // block runs in both cases.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setDouble", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Sends a float for columnName through setFloatx. It follows the same sequence as
     * getBoolean. Logged as "setFloat".
     */
    public void setFloat(java.lang.String columnName, float value) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        // The clock is read once before the remote call and once more inside the log call, so the
        // reported figure includes the stack search done after the call.
        long startTime = System.currentTimeMillis();
        try {
            // setFloatx receives the column name, the float and the context. The float is not
            // rounded, widened or range-checked on this side.
            tcPWT.setFloatx(columnName, value, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setFloat", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Sends an int for columnName through setIntx. It follows the same sequence as getBoolean.
     * Logged as "setInt".
     */
    public void setInt(java.lang.String columnName, int value) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // setIntx receives the int exactly as given. An extreme value such as
            // Integer.MAX_VALUE (2147483647) is forwarded without any check.
            tcPWT.setIntx(columnName, value, wrappedContext);
        } catch (EJBException ex){
            // Only RuntimeException causes are unwrapped. A remote failure carrying a checked
            // exception reaches the caller as the original EJBException.
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setInt", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Sends a long for columnName through setLongx. It follows the same sequence as getBoolean.
     * Logged as "setLong".
     */
    public void setLong(java.lang.String columnName, long value) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        // If the context wrap above failed, timing still starts and the call still goes out, only
        // with a null context string.
        long startTime = System.currentTimeMillis();
        try {
            // setLongx gets the column name, the long and the context in that order. The long
            // keeps all 64 bits because no conversion happens here.
            tcPWT.setLongx(columnName, value, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setLong", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Sends a short for columnName through setShortx. It follows the same sequence as
     * getBoolean. Logged as "setShort".
     */
    public void setShort(java.lang.String columnName, short value) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // setShortx receives the short as passed, covering -32768 to 32767 without a check on
            // this side.
            tcPWT.setShortx(columnName, value, wrappedContext);
        } catch (EJBException ex){
            // The exception rethrown here is either the unwrapped RuntimeException or the original
            // EJBException, never a new exception built by this class.
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setShort", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards to deletex with only the wrapped context and returns its boolean. It names no
     * record itself, so which data is affected rests with the remote object referenced by tcPWT.
     * It is timed and logged under "delete".
     */
    public boolean delete() {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // The boolean comes straight from deletex. This class neither checks nor changes it.
            return tcPWT.deletex(wrappedContext);
        } catch (EJBException ex){
            // A RuntimeException thrown while deleting on the server reaches the caller as that
            // exception, not as EJBException.
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"delete", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Passes key and rowVersion to initializex along with the wrapped context. Neither argument is
     * checked for null here, and rowVersion is not checked for length. The method returns nothing,
     * so a failure shows only as an exception. It is logged under "initialize".
     */
    public void initialize(java.lang.String key, byte[] rowVersion) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // The argument order is key, rowVersion, context. A byte array cannot be confused with
            // the String key, so the compiler catches a swapped order here.
            tcPWT.initializex(key, rowVersion, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"initialize", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Sends a java.sql.Timestamp for columnName through setTimestampx. A null value is
     * forwarded as is; this method does not reject it.
     */
    public void setTimestamp(java.lang.String columnName, java.sql.Timestamp value) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        // The duration measured from here also covers remote calls that end in an exception,
        // because the finally block logs both outcomes.
        long startTime = System.currentTimeMillis();
        try {
            // setTimestampx receives the column, the Timestamp and the context. The Timestamp's
            // fractional seconds are not touched on this side.
            tcPWT.setTimestampx(columnName, value, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setTimestamp", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Reads a String for columnName through getStringx. A null returned by the remote side
     * reaches the caller unchanged, because the result is not checked here.
     */
    public java.lang.String getString(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // getStringx returns the String for columnName. An empty string and null are both
            // possible results as far as this code is concerned, and the caller must tell them
            // apart.
            return tcPWT.getStringx(columnName, wrappedContext);
        } catch (EJBException ex){
            // A remote RuntimeException from getStringx is rethrown bare, so callers can catch the
            // specific server-side exception type.
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getString", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Reads a java.sql.Date for columnName through getDatex. Whatever the remote side returns,
     * including null, is handed back as is.
     */
    public java.sql.Date getDate(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // getDatex receives the column name and the context. The java.sql.Date that comes back
            // is handed to the caller with no time-zone or format handling here.
            return tcPWT.getDatex(columnName, wrappedContext);
        } catch (EJBException ex){
            // If the EJBException carries no cause, it is rethrown itself. Callers must be ready
            // for EJBException as well as the unwrapped exceptions.
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getDate", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Reads a java.sql.Time for columnName through getTimex. It follows the same sequence as
     * getBoolean. Logged as "getTime".
     */
    public java.sql.Time getTime(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        // Context setup above may print a stack trace to standard error, but the timed part starts
        // only here.
        long startTime = System.currentTimeMillis();
        try {
            // getTimex returns a java.sql.Time. This method neither copies the object it receives
            // nor checks it for null.
            return tcPWT.getTimex(columnName, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getTime", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Sends a java.sql.Time for columnName through setTimex. A null value is passed through
     * without a check.
     */
    public void setTime(java.lang.String columnName, java.sql.Time value) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // setTimex receives the column, the Time value and the context. A null value goes out
            // unchanged, and any rule about nulls belongs to the remote side.
            tcPWT.setTimex(columnName, value, wrappedContext);
        } catch (EJBException ex){
            // Unwraps a RuntimeException cause and otherwise rethrows the EJBException, as the
            // other forwarding methods do.
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setTime", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Reads a java.sql.Timestamp for columnName through getTimestampx. It follows the same
     * sequence as getBoolean. Logged as "getTimestamp".
     */
    public java.sql.Timestamp getTimestamp(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // getTimestampx returns a java.sql.Timestamp for the column. Nothing here normalises
            // nanoseconds or checks for null.
            return tcPWT.getTimestampx(columnName, wrappedContext);
        } catch (EJBException ex){
            // A checked exception as cause stays wrapped, so the caller sees EJBException and must
            // call getCause to reach it.
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getTimestamp", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Sends a java.sql.Date for columnName through setDatex. It follows the same sequence as
     * getBoolean. Logged as "setDate".
     */
    public void setDate(java.lang.String columnName, java.sql.Date value) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // setDatex receives the column, the java.sql.Date and the context. No part of the
            // value is adjusted or validated before sending.
            tcPWT.setDatex(columnName, value, wrappedContext);
        } catch (EJBException ex){
            // RuntimeException causes are thrown directly, so a caller's catch blocks can name
            // server exception types instead of EJBException.
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setDate", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the tcError array from getErrorsx, sending only the wrapped context. The array goes
     * back without a null or empty check, so callers must handle both a null and a zero-length
     * result if the remote side produces either. It is logged under "getErrors".
     */
    public tcError[] getErrors() {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // This class keeps no local copy of the array, so each call asks the remote object
            // again.
            return tcPWT.getErrorsx(wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getErrors", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Sends a String for columnName through setStringx. Null and empty strings are forwarded
     * without any check.
     */
    public void setString(java.lang.String columnName, java.lang.String value) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        // The time logged for this call begins here, after context setup and before the remote
        // setStringx.
        long startTime = System.currentTimeMillis();
        try {
            // setStringx receives the column, the String and the context. No trimming, length
            // limit or encoding step is applied here.
            tcPWT.setStringx(columnName, value, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setString", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the byte array from getByteArrayx for columnName. The reference the remote call
     * returns is handed straight to the caller.
     */
    public byte[] getByteArray(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // getByteArrayx returns the array for the column. No length check or copy happens in
            // this method, and a null result is passed through.
            return tcPWT.getByteArrayx(columnName, wrappedContext);
        } catch (EJBException ex){
            // A RuntimeException behind the EJBException is thrown on its own. Other causes leave
            // the EJBException intact.
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getByteArray", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards columnName and the boolean flag to setNullx. What the flag means is decided on
     * the remote side, not here.
     */
    public void setNull(java.lang.String columnName, boolean isNull) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        // A slow setNullx shows up in the FINE log under "setNull" with the full elapsed time.
        long startTime = System.currentTimeMillis();
        try {
            // setNullx gets the column name, the flag and the context. Both true and false are
            // sent the same way, and this class gives neither value special handling.
            tcPWT.setNullx(columnName, isNull, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setNull", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the boolean from isNullx for columnName. It follows the same sequence as
     * getBoolean. Logged as "isNull".
     */
    public boolean isNull(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // isNullx answers for the given column. The primitive boolean result cannot be null,
            // so failure shows only as an exception.
            return tcPWT.isNullx(columnName, wrappedContext);
        } catch (EJBException ex){
            // A RuntimeException raised on the server for an unknown column, if the remote side
            // raises one, reaches the caller unwrapped.
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"isNull", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the int from getDataTypex for columnName. This class does not interpret the
     * returned code.
     */
    public int getDataType(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        // Timing covers only this remote call. Each getDataType call costs its own round trip,
        // because nothing is cached here.
        long startTime = System.currentTimeMillis();
        try {
            // The int from getDataTypex is returned without mapping it to any named type, so
            // callers have to compare it against codes defined elsewhere.
            return tcPWT.getDataTypex(columnName, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getDataType", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Reads a java.sql.Date through getCurrentDatex for columnName. It is a separate remote
     * method from getDatex, and each is logged under its own label.
     */
    public java.sql.Date getCurrentDate(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        // As in the other methods, context creation and wrapping above are excluded from the timed
        // span.
        long startTime = System.currentTimeMillis();
        try {
            // getCurrentDatex receives the column name and the context. Its java.sql.Date result
            // passes through unchanged, and a null result is allowed through.
            return tcPWT.getCurrentDatex(columnName, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentDate", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the String from getSqlTextx for columnName. It follows the same sequence as
     * getBoolean. Logged as "getSqlText".
     */
    public java.lang.String getSqlText(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // getSqlTextx returns a String for the column. This method does not escape, parse or
            // check the text in any way.
            return tcPWT.getSqlTextx(columnName, wrappedContext);
        } catch (EJBException ex){
            // Unwraps only when the EJBException's direct cause is a RuntimeException, and
            // otherwise rethrows the EJBException unchanged.
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getSqlText", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Works like getErrors but forwards to getRejectionsx and logs under "getRejections". The
     * return type is written here with its full package name, but it is the same tcError type that
     * getErrors returns through the import.
     */
    public com.selmedor.xl.orb.dataaccess.tcError[] getRejections() {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // The array from getRejectionsx is returned with no null or empty check, so a missing
            // list and an empty list both reach the caller as the remote side sent them.
            return tcPWT.getRejectionsx(wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getRejections", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards tableName to setTableNamex. The name is not validated here; any check happens on
     * the remote side.
     */
    public void setTableName(java.lang.String tableName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        // The logged duration for "setTableName" starts here and includes any remote failure time.
        long startTime = System.currentTimeMillis();
        try {
            // setTableNamex receives the table name and the context. This class does not keep the
            // name, so getTableName asks the remote object again.
            tcPWT.setTableNamex(tableName, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setTableName", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the String from getTableNamex, sending only the wrapped context. Apart from the name
     * it has no link to setTableName in this class: no table name is stored here, and each call
     * asks the remote object again. It is logged as "getTableName".
     */
    public java.lang.String getTableName() {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            return tcPWT.getTableNamex(wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getTableName", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns okayToUpdatex's boolean for the wrapped context. The answer is computed remotely on
     * each call and never cached here, so two calls in a row each cost a round trip and may differ
     * if the remote result changes between them. It is logged as "okayToUpdate".
     */
    public boolean okayToUpdate() {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            return tcPWT.okayToUpdatex(wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"okayToUpdate", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns hasErrorx's boolean. It and getErrors are separate remote calls, each with its own
     * context wrap and log line, so calling hasError and then getErrors costs two round trips.
     */
    public boolean hasError() {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            return tcPWT.hasErrorx(wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"hasError", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the String from getCurrentStringx for columnName. It is distinct from getString,
     * and each is logged under its own label.
     */
    public java.lang.String getCurrentString(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // getCurrentStringx is a separate remote method from getStringx, although both take
            // only the column name and the context.
            return tcPWT.getCurrentStringx(columnName, wrappedContext);
        } catch (EJBException ex){
            // A server RuntimeException thrown while reading the string reaches the caller
            // unwrapped. Other causes stay inside EJBException.
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentString", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the int from getCurrentIntx for columnName. It follows the same sequence as
     * getBoolean. Logged as "getCurrentInt".
     */
    public int getCurrentInt(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        // The start time feeds the "getCurrentInt" log entry. Nothing else uses it.
        long startTime = System.currentTimeMillis();
        try {
            // The int from getCurrentIntx is returned as is. For a failed call the caller gets an
            // exception, never a default value.
            return tcPWT.getCurrentIntx(columnName, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentInt", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards to isInsertingx with only the wrapped context and returns its boolean. The method
     * takes no arguments, because the remote call needs nothing besides the context. It is logged
     * as "isInserting".
     */
    public boolean isInserting() {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            return tcPWT.isInsertingx(wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"isInserting", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns isUpdatingx's answer, logged as "isUpdating". It, isInserting and isDeleting are
     * independent remote calls, and this class does not check that at most one of them is true.
     */
    public boolean isUpdating() {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            return tcPWT.isUpdatingx(wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"isUpdating", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards keyName to setKeyNamex. It follows the same sequence as getBoolean. Logged as
     * "setKeyName".
     */
    public void setKeyName(java.lang.String keyName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        // The timed span covers setKeyNamex and the stack search in the finally block.
        long startTime = System.currentTimeMillis();
        try {
            // setKeyNamex receives the key name and the context. Like the table name, the key name
            // is not kept on this side.
            tcPWT.setKeyNamex(keyName, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setKeyName", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the String from getKeyNamex, logged as "getKeyName". A value set through setKeyName
     * is not kept on this side, so every read goes to the remote object.
     */
    public java.lang.String getKeyName() {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            return tcPWT.getKeyNamex(wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getKeyName", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns isDeletingx's boolean for the wrapped context, logged as "isDeleting". Because
     * nothing is cached, the answer reflects the remote object at the moment of the call.
     */
    public boolean isDeleting() {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            return tcPWT.isDeletingx(wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"isDeleting", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns okayToInsertx's boolean, sending only the wrapped context. It is evaluated remotely
     * on every call and logged as "okayToInsert".
     */
    public boolean okayToInsert() {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            return tcPWT.okayToInsertx(wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"okayToInsert", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns okayToDeletex's boolean, logged as "okayToDelete". Like okayToInsert and
     * okayToUpdate, it takes no arguments and needs a full remote round trip.
     */
    public boolean okayToDelete() {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            return tcPWT.okayToDeletex(wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"okayToDelete", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the int from getSqlOperationx unchanged, logged as "getSqlOperation". No meaning is
     * given to the code on this side, so any mapping of its values belongs to the remote
     * interface.
     */
    public int getSqlOperation() {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            return tcPWT.getSqlOperationx(wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getSqlOperation", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the byte array from getCurrentByteArrayx for columnName. It is distinct from
     * getByteArray and is logged under its own label.
     */
    public byte[] getCurrentByteArray(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // getCurrentByteArrayx is a separate remote method from getByteArrayx. Its result,
            // null included, goes back unchanged.
            return tcPWT.getCurrentByteArrayx(columnName, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentByteArray", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards columnName and the byte array to setByteArrayx. The array reference is not
     * checked for null here.
     */
    public void setByteArray(java.lang.String columnName, byte[] value) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        // Timing for "setByteArray" starts here, so it includes the time taken to send the array
        // to the remote side.
        long startTime = System.currentTimeMillis();
        try {
            // setByteArrayx receives the column name, the byte array and the context. Neither a
            // null nor an empty array is stopped here.
            tcPWT.setByteArrayx(columnName, value, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setByteArray", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the double from getCurrentDoublex for columnName. It follows the same sequence as
     * getBoolean. Logged as "getCurrentDouble".
     */
    public double getCurrentDouble(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // The double from getCurrentDoublex is returned without rounding or conversion.
            return tcPWT.getCurrentDoublex(columnName, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentDouble", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the long from getCurrentLongx for columnName. It follows the same sequence as
     * getBoolean. Logged as "getCurrentLong".
     */
    public long getCurrentLong(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // getCurrentLongx's long result is passed straight back. The finally block has already
            // logged by the time the caller gets it.
            return tcPWT.getCurrentLongx(columnName, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentLong", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the boolean from hasColumnx for columnName. Nothing is cached, so each check is a
     * full remote round trip.
     */
    public boolean hasColumn(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // hasColumnx gets the column name and the context. This class keeps no list of
            // columns, so it cannot answer this itself.
            return tcPWT.hasColumnx(columnName, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"hasColumn", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the boolean from isCurrentlyNullx for columnName. It is distinct from isNull and
     * is logged under its own label.
     */
    public boolean isCurrentlyNull(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // isCurrentlyNullx is a separate remote method from isNullx and receives the same
            // column name and context arguments.
            return tcPWT.isCurrentlyNullx(columnName, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"isCurrentlyNull", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Sends a whole tcDataSetData object to loadDataSetDatax in one remote call, instead of one
     * setter call per column. The object is forwarded without a null check, and nothing is
     * returned. It is logged as "loadDataSetData".
     */
    public void loadDataSetData(com.selmedor.xl.orb.dataaccess.tcDataSetData data) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // The data object comes first and the wrapped context second, matching the order used
            // by every other forwarding call.
            tcPWT.loadDataSetDatax(data, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"loadDataSetData", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the tcDataSetData built by extractDataSetDatax, sending only the wrapped context. It
     * reads everything in one round trip, where the per-column getters take one call each. The
     * result is not checked for null. It is logged as "extractDataSetData".
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData extractDataSetData() {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // The returned object is handed to the caller directly. This class keeps no reference
            // to it.
            return tcPWT.extractDataSetDatax(wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"extractDataSetData", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards sourceSystem to setSourceSystemx. It follows the same sequence as getBoolean.
     * Logged as "setSourceSystem".
     */
    public void setSourceSystem(java.lang.String sourceSystem) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // setSourceSystemx receives the value and the context. The value is not stored on this
            // side, so getSourceSystem asks the remote object again.
            tcPWT.setSourceSystemx(sourceSystem, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setSourceSystem", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the String from getSourceSystemx, sending only the wrapped context, and logs under
     * "getSourceSystem". A null result is passed through.
     */
    public java.lang.String getSourceSystem() {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            return tcPWT.getSourceSystemx(wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getSourceSystem", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the boolean from getCurrentBooleanx for columnName. It follows the same sequence
     * as getBoolean. Logged as "getCurrentBoolean".
     */
    public boolean getCurrentBoolean(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // getCurrentBooleanx answers for the column. Failure shows as an exception, because a
            // primitive boolean has no empty value.
            return tcPWT.getCurrentBooleanx(columnName, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentBoolean", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the byte from getCurrentBytex for columnName. It follows the same sequence as
     * getBoolean. Logged as "getCurrentByte".
     */
    public byte getCurrentByte(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // The byte from getCurrentBytex passes back in the range -128 to 127, exactly as
            // received.
            return tcPWT.getCurrentBytex(columnName, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentByte", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the float from getCurrentFloatx for columnName. It follows the same sequence as
     * getBoolean. Logged as "getCurrentFloat".
     */
    public float getCurrentFloat(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // getCurrentFloatx's float is returned with no check for NaN or infinity.
            return tcPWT.getCurrentFloatx(columnName, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentFloat", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the short from getCurrentShortx for columnName. It follows the same sequence as
     * getBoolean. Logged as "getCurrentShort".
     */
    public short getCurrentShort(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // The short from getCurrentShortx is returned unchanged. Nothing here widens or clamps
            // it.
            return tcPWT.getCurrentShortx(columnName, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentShort", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the String from getCurrentSqlTextx for columnName. It follows the same sequence as
     * getBoolean. Logged as "getCurrentSqlText".
     */
    public java.lang.String getCurrentSqlText(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // getCurrentSqlTextx is separate from getSqlTextx. This class handles both results the
            // same way and passes a null result through.
            return tcPWT.getCurrentSqlTextx(columnName, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentSqlText", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the java.sql.Time from getCurrentTimex for columnName. It follows the same
     * sequence as getBoolean. Logged as "getCurrentTime".
     */
    public java.sql.Time getCurrentTime(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // getCurrentTimex's java.sql.Time is returned without a null check or adjustment.
            return tcPWT.getCurrentTimex(columnName, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentTime", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the java.sql.Timestamp from getCurrentTimestampx for columnName. It follows the
     * same sequence as getBoolean. Logged as "getCurrentTimestamp".
     */
    public java.sql.Timestamp getCurrentTimestamp(java.lang.String columnName) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        long startTime = System.currentTimeMillis();
        try {
            // getCurrentTimestampx's result goes back unchanged, nanoseconds included.
            return tcPWT.getCurrentTimestampx(columnName, wrappedContext);
        } catch (EJBException ex){
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentTimestamp", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards the parent key, key and row version to PWT_initializex, in that order, followed by
     * the wrapped context. It takes one argument more than initialize and is a separate remote
     * method.
     */
    public void PWT_initialize(java.lang.String parentKey, java.lang.String key, byte[] rowVersion) {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();


        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }

        // Timing starts just before the three-value remote call, so the logged "PWT_initialize"
        // time excludes context setup.
        long startTime = System.currentTimeMillis();
        try {
            // The argument order must match PWT_initializex exactly. Two of the arguments are
            // Strings, so swapping parentKey and key would still compile.
            tcPWT.PWT_initializex(parentKey, key, rowVersion, wrappedContext);
        } catch (EJBException ex){
            // A RuntimeException thrown during PWT_initializex on the server reaches the caller
            // directly. Other causes keep the EJBException.
            if(ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = (new Exception()).getStackTrace();
                StackTraceElement uiElem = null;
                String aPI = "tcPWT";
                int i=0;
                while(i<elems.length && (uiElem == null)){
                    if(elems[i].getClassName().contains(".ui.")){
                      uiElem = elems[i];
                    }
                    i++;
                }

                // Logged under "PWT_initialize", separate from "initialize", so the two remote
                // methods can be told apart in the timing output.
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"PWT_initialize", aPI, (uiElem != null) ? uiElem.getClassName() : "NON-UI Class",
                         (uiElem != null) ? uiElem.getMethodName() : "NON-UI Method", (System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Replaces the remote reference used by every forwarding method, without a null check. Passing
     * null makes later forwarding calls fail with NullPointerException. This is the only way to
     * supply a reference after the no-argument constructor, and it bypasses JNDI entirely.
     */
    public void settcPWT(com.selmedor.xl.ejb.interfaces.tcPWTExtended t) {
        tcPWT = t;
    }

  // The remote reference is not serialized; it is looked up again after deserialization.
  private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
    // Reads the default serialized fields first. Because tcPWT is transient, this restores nothing
    // for it, and the field is still null afterwards.
    in.defaultReadObject();
    // Fetches the remote object as the Spring bean named tcPWTEJB instead of repeating the
    // constructor's JNDI lookup. A deserialized delegate therefore needs that bean in the
    // receiving process. An exception from getBean leaves readObject, and deserialization fails.
    tcPWT = SpringBeanFactory.getBean("tcPWTEJB", tcPWTExtended.class);
  }
}
