/*
 * Exposes each tcSDL operation as a local method and forwards it to a remote tcSDLExtended
 * reference, calling the x-suffixed twin with a wrapped context string added as the last argument.
 * Every operation runs the same steps. It makes sure the thread has a client context and wraps it
 * with ContextManager, then makes the remote call. An EJBException whose cause is a
 * RuntimeException is unwrapped, and when the "oracle.iam.clientperf" logger allows FINE, the
 * elapsed time is logged with the nearest calling frame from a ".ui." package. The only shared
 * state is the transient reference. The JNDI constructor sets it, as do settcSDL and
 * deserialization, which takes it from the Spring bean "tcSDLEJB". The no-argument constructor
 * leaves it null, so one of the others has to supply it before any operation runs.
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

/**
 * Implements tcSDL purely by forwarding. Its one field is transient, so a serialized delegate
 * carries no data of its own, and readObject restores the remote reference after deserialization.
 * The class enforces no order between its operations. Any sequence the remote side expects, such
 * as naming a table or key before reading columns, is left to the caller.
 */
public class tcSDLDelegate implements tcSDL, Serializable {
    /**
     * Receives every forwarded call. Serialization skips it because it is transient. It is null
     * after the no-argument constructor until settcSDL runs. Any operation called while it is null
     * fails with a NullPointerException, which the EJBException handler does not catch, but the
     * finally block still writes its timing entry.
     */
    private transient tcSDLExtended tcSDL;

    /* 
       Default Constructor  
    */
    public tcSDLDelegate() throws NoSuchServiceException {
    }

    /* 
      Constructor that looks up the remote bean through JNDI  
    */
    public tcSDLDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        // Chooses the lookup style by platform. A NamingException from either branch is turned
        // into NoSuchServiceException, which is the only checked exception this constructor
        // declares. That includes a type mismatch reported by JndiTemplate's typed lookup, which
        // is a NamingException subclass.
        try {
            // On WebSphere the looked-up object goes through PortableRemoteObject.narrow, the
            // RMI-IIOP way to cast a remote stub to an interface. A ClassCastException from narrow
            // is not a NamingException, so it reaches the caller unwrapped.
            if (OIMPlatformFactory.isWebSphere()) {
                // The binding name here is the bare remote interface name, without the prefix used
                // in the other branch.
                tcSDL =
                        (tcSDLExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcSDLRemote"),
                                                                   tcSDLExtended.class);
            } else {
                // Elsewhere the binding name has an "ejb.stateful.tcSDL#" prefix before the
                // interface name. JndiTemplate's two-argument lookup checks the result against
                // tcSDLExtended itself, so no narrow step is needed.
                tcSDL =
                        jndiTemplate.lookup("ejb.stateful.tcSDL#com.selmedor.xl.ejb.interfaces.tcSDLRemote",
                                                       tcSDLExtended.class);
            }
        } catch (NamingException e) {
            // Passes the NamingException to NoSuchServiceException, so callers handle a single
            // checked type whichever lookup failed.
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Reads a boolean column through the remote getBooleanx, which takes the same column name plus
     * the wrapped context string. This body sets the pattern that every later operation repeats.
     * Only the remote method, its arguments and the API name written to the log change.
     */
    public boolean getBoolean(String columnName) {
        // ContextManager.getContext returns null when the current thread has no context yet.
        // setClientContext then fills one in so that wrapContext below has something to wrap. A
        // thread that already has a context keeps it untouched.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        // Starts as null and stays null if wrapping throws. The remote call is still made in that
        // case, with null as its context argument.
        String encryptedContext = null;
        try {
            // Turns the current context into a single String, the form in which it is handed to
            // the remote method on each call. It is built anew for every call and never cached in
            // a field.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            // A wrapping failure is only printed to standard error and not rethrown, so the
            // operation goes on to the remote call instead of stopping here.
            e.printStackTrace();
        }

        // Taken after context setup, so the logged TIME covers the remote call and the exception
        // handling, not the wrapping above.
        long startTime = System.currentTimeMillis();
        try {
            // The primitive result comes straight back from the remote bean. The finally block
            // runs after this value is computed but before the method actually returns it.
            return tcSDL.getBooleanx(columnName, encryptedContext);
        } catch (EJBException ex) {
            // getCause gives the exception the remote call failed with, or null if the
            // EJBException carries none.
            Throwable cause = ex.getCause();
            // Only unchecked causes are rethrown bare, since a method without a throws clause
            // cannot rethrow a checked one. For example, an IllegalArgumentException cause reaches
            // the caller as IllegalArgumentException. A checked cause, an Error or a null cause
            // leads to the EJBException itself being rethrown.
            if (cause instanceof RuntimeException) {
                // Rethrowing the cause drops the EJBException wrapper entirely. Code that catches
                // EJBException around this delegate will not see these failures and has to catch
                // the RuntimeException type instead.
                throw (RuntimeException)(cause);
            }
            // Rethrows the caught EJBException unchanged, keeping its own stack trace and cause.
            throw ex;
        } finally {
            // The performance logger is fetched on every call. java.util.logging returns the same
            // Logger for the same name, so this is a lookup and creates no new state in this
            // class.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            // Guards all the stack work. When FINE is not enabled for oracle.iam.clientperf or its
            // parents, no Exception is built and no stack is walked, so the extra cost per call is
            // one level check.
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                // The Exception is created only to read the current call stack and is never
                // thrown. Index 0 is getBoolean itself, and later indexes are its callers, nearest
                // first.
                StackTraceElement[] elements = exInstance.getStackTrace();
                // Stays null unless a matching frame is found. Null selects the NON-UI
                // placeholders in the log call below.
                StackTraceElement uiCallerStackTrace = null;

                // Stops at the first frame whose class name contains ".ui.", which is the UI frame
                // nearest to this call. Frames of this class are in com.selmedor.xl.ejb.interfaces
                // and never match. If no frame matches, the log arguments fall back to "NON-UI
                // Class" and "NON-UI Method".
                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // The five arguments fill placeholders {0} to {4} in order. Example: a call
                // reached from app.ui.UserPanel.refresh that took 42 ms logs "[PerfDebug]
                // API:[getBoolean,tcSDL]  UI:[app.ui.UserPanel,refresh]  TIME:[42]", with two
                // spaces between segments coming from the literal pieces.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getBoolean", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads a byte column via getBytex, passing the column name and the wrapped context. On any
     * failure no byte is returned at all. Because the catch block always rethrows, the caller gets
     * an exception instead of a default value.
     */
    public byte getByte(String columnName) {
        // A context already present on the thread is reused as is. Only an absent one triggers
        // setClientContext.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // Same wrapping step as every operation. The string depends on the thread's context at
            // this moment, so it is recomputed here and never taken from an earlier call.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The byte returned by getBytex is handed back unchanged, and no range check or
            // conversion happens in this method.
            return tcSDL.getBytex(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException)(cause);
            }
            // Reached when the cause is null, a checked exception or an Error. The caught
            // EJBException propagates as is.
            throw ex;
        } finally {
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                // Scans from the innermost frame outward and stops at the first class name
                // containing ".ui.". The dots on both sides matter. app.ui.Form matches, but a
                // top-level ui.Form with no leading dot and app.uix.Form do not.
                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // When no frame matched, the entry reads UI:[NON-UI Class,NON-UI Method], while
                // API and TIME are filled as for any other call.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getByte", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads a short column through getShortx. This method does no conversion of its own and
     * returns exactly the short that getShortx gives back.
     */
    public short getShort(String columnName) {
        // Placed before wrapContext so that a thread arriving without a context has one set before
        // it is wrapped. Swapping the two steps would wrap before setClientContext had run.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // Any Exception here is caught, checked or unchecked, so a failure to wrap never
            // prevents the remote call.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starting the clock after the context steps keeps their cost out of the logged time. A
        // slow setClientContext would not show up in TIME.
        long startTime = System.currentTimeMillis();
        try {
            return tcSDL.getShortx(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException)(cause);
            }
            // Reached when the cause is null, a checked exception or an Error. The caught
            // EJBException is rethrown unchanged with its own stack trace.
            throw ex;
        } finally {
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // TIME is a Long, and MessageFormat formats numbers with grouping. A 1234 ms call
                // therefore shows as TIME:[1,234] under an English locale, which matters to
                // anything that parses these lines.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getShort", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads an int column via getIntx with the column name and the wrapped context. The int comes
     * back as received.
     */
    public int getInt(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // The wrapped string is sent as the last argument of getIntx. If this throws, the
            // stack trace goes to standard error and getIntx receives null.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // currentTimeMillis has millisecond resolution, so a call quicker than one clock tick logs
        // TIME:[0]. The value is elapsed wall-clock time, not CPU time.
        long startTime = System.currentTimeMillis();
        try {
            // Only EJBException is caught below. Any other RuntimeException from getIntx passes
            // straight through, such as a NullPointerException when the remote reference was never
            // set, and the finally block still logs.
            return tcSDL.getIntx(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException)(cause);
            }
            // The EJBException is rethrown only after the unchecked-cause test fails, so at most
            // one of the two throws runs.
            throw ex;
        } finally {
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                // The stack is read inside finally. The frames are therefore getInt and its
                // callers, because the remote call has already returned or thrown by now.
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getInt", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads a long column through getLongx. Only the remote method and the logged name getLong
     * differ from getBoolean.
     */
    public long getLong(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // If wrapping throws, the printed stack trace is the only record of it. The returned
            // long then comes from a call made with a null context string.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The long is returned straight from getLongx. As with every getter here, a failure
            // produces an exception and never a default value such as 0.
            return tcSDL.getLongx(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // The unchecked cause is thrown as is. Its stack trace is the one it was created
                // with, not this method's.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Logging sits in finally so that failed calls are timed too. An exception thrown by
            // getLongx still propagates after the log line is written.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getLong", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads a float column via getFloatx and returns the float without change.
     */
    public float getFloat(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // Wrapping happens once per call and is not shared with other operations, even ones
            // called right before on the same delegate.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: startTime 5000 and a finally reached at 5017 give TIME:[17], whether getFloatx
        // returned or threw.
        long startTime = System.currentTimeMillis();
        try {
            return tcSDL.getFloatx(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unwrapping lets a caller catch, say, an IllegalStateException raised during
                // getFloatx directly, instead of digging it out of an EJBException.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                // Example: frames [tcSDLDelegate.getFloat, app.model.Loader.load,
                // app.ui.Grid.fill, app.ui.Main.run] stop at index 2, so app.ui.Grid and fill are
                // logged. Frames after the first match are not examined.
                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // The first two arguments are constants for this method, "getFloat" and "tcSDL".
                // The API segment identifies the operation, not the caller.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getFloat", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads a double column through getDoublex with the column name and the wrapped context,
     * returning the double unchanged.
     */
    public double getDouble(String columnName) {
        // This check costs one call per operation. Once a context is set, later operations on the
        // same thread skip setClientContext.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The result travels back directly. No caching happens here, so each getDouble call
            // makes a fresh remote call.
            return tcSDL.getDoublex(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Only RuntimeException causes are unwrapped. An Error cause, for example, leaves
                // the EJBException to be thrown on the next line.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Runs on both normal return and exception, so the log count matches the number of
            // getDouble calls made while FINE is enabled.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // The UI segment names the first ".ui." class found and its method. A caller
                // outside any ".ui." package that is itself called from a ".ui." class is skipped
                // in favour of that class.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getDouble", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Asks the remote side to save through savex, sending only the wrapped context, since save
     * takes no arguments. The boolean from savex is returned as is. This method draws no
     * conclusion from it and throws nothing on false.
     */
    public boolean save() {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // The context is the only argument savex receives, so if this step fails savex is
            // called with null alone.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // A false result and an exception are distinct outcomes. False arrives as a normal
            // return and is logged like a success. Only a thrown exception triggers the catch.
            return tcSDL.savex(encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unwrapped unchecked causes arrive with their own types, so callers can handle
                // specific runtime failures of savex directly.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // The timing entry is written under the API name "save" even when savex throws.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: a savex call that took 250 ms and was reached from no ".ui." frame logs
                // API:[save,tcSDL]  UI:[NON-UI Class,NON-UI Method]  TIME:[250].
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "save", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Writes a boolean column by forwarding the column name and value to setBooleanx with the
     * wrapped context. Being void, it reports failure only by throwing.
     */
    public void setBoolean(String columnName, boolean value) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // Wrapping comes before the value is sent. The value itself is passed as given, and
            // only the context undergoes any conversion here.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // Nothing is returned. An unexceptional return is the only sign that setBooleanx
            // accepted the call.
            tcSDL.setBooleanx(columnName, value, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // An unchecked cause is rethrown without its EJBException wrapper. Its own stack
                // trace is kept, but the wrapper's is not.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // The logger is named oracle.iam.clientperf. Enabling FINE on it, or on a parent
            // logger it inherits from, turns these entries on for every operation of this class at
            // once.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                // Stops at the first match because the loop condition tests uiCallerStackTrace ==
                // null on each pass. A matching frame ends the scan without a break.
                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "setBoolean", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Writes a byte column via setBytex, passing the column name, the byte and the wrapped
     * context.
     */
    public void setByte(String columnName, byte value) {
        // Setters need the same context as getters, so this check appears before every write as
        // well.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The byte is sent as received. Any range or type check on it happens beyond this
            // delegate, if at all.
            tcSDL.setBytex(columnName, value, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException)(cause);
            }
            // A checked cause keeps its EJBException wrapper, so callers catching only
            // RuntimeException subclasses other than EJBException will not see it.
            throw ex;
        } finally {
            // In a failing call the log entry is written before the exception leaves the method,
            // so the log shows the timing of calls that ended in an error.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                // Capturing a stack trace is costly, which is why it only happens inside the FINE
                // check.
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // The logged method name is the UI frame's method, not the setter's caller when
                // that caller is outside ".ui." packages.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "setByte", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Writes a double column through setDoublex. The value is passed on without rounding or
     * conversion.
     */
    public void setDouble(String columnName, double value) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // A failure here leaves encryptedContext null, which setDoublex then receives as its
            // last argument.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The time counted starts here. A two-millisecond setDoublex logs TIME:[2], even if
        // context setup took longer.
        long startTime = System.currentTimeMillis();
        try {
            tcSDL.setDoublex(columnName, value, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unwrapping applies only to EJBException. A RuntimeException thrown directly by
                // setDoublex was never wrapped and needs no unwrapping.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // The same logger name is used by all operations, so entries from this setter are told
            // apart only by their API segment.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // If FINE is enabled but the logger's handlers filter FINE out, the message is
                // built and dropped. isLoggable checks only the logger level, not handler levels.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "setDouble", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Writes a float column by calling setFloatx with the column name, the value and the wrapped
     * context.
     */
    public void setFloat(String columnName, float value) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // The wrap is done again for this call and is not reused from any earlier operation on
            // the same delegate.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // This is the only step that depends on the remote reference. Everything before it
            // runs even when that reference is null.
            tcSDL.setFloatx(columnName, value, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // After this throw, the finally block below still runs before the exception
                // reaches the caller.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            // When the level check fails, the finally block does nothing, and the exception or
            // return proceeds untouched.
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: with FINE on and no ".ui." caller, a 3 ms call logs "[PerfDebug]
                // API:[setFloat,tcSDL]  UI:[NON-UI Class,NON-UI Method]  TIME:[3]".
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "setFloat", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Writes an int column via setIntx, forwarding the column name, the int and the wrapped
     * context.
     */
    public void setInt(String columnName, int value) {
        // A context set here by setClientContext stays on the thread afterwards, so later calls
        // from the same thread skip this branch.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The int is forwarded unchanged, and no bounds check is made on the delegate side.
            tcSDL.setIntx(columnName, value, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException)(cause);
            }
            // Propagates the caught EJBException, so a caller can inspect getCause for the checked
            // or Error cause that was not unwrapped.
            throw ex;
        } finally {
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                // The trace includes frames of the JDK and any framework between the UI and this
                // method. Only the ".ui." test decides which one is logged.
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // The UI segment depends only on the stack, not on the arguments, so two setInt
                // calls from the same UI method give the same UI segment.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "setInt", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Writes a long column through setLongx with the column name, the value and the wrapped
     * context.
     */
    public void setLong(String columnName, long value) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // A checked exception thrown by wrapContext is caught here too, since the catch takes
            // Exception, which is why this method can stay without a throws clause.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // No result is expected from setLongx. Any outcome other than a normal return comes
            // back as an exception.
            tcSDL.setLongx(columnName, value, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // For callers, an unchecked failure from setLongx looks the same whether it came
                // wrapped in EJBException or not.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Fetched by name, so configuration of oracle.iam.clientperf made elsewhere at any
            // time applies to the next call.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // The argument array is built only when FINE is enabled, so no boxing of the
                // elapsed time happens otherwise.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "setLong", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Writes a short column via setShortx, sending the column name, the short and the wrapped
     * context.
     */
    public void setShort(String columnName, short value) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // The context string is not kept after the call, so each call stands alone in what it
            // sends.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // Forwards the value as a short. Widening or narrowing, if any, is left to the remote
            // method.
            tcSDL.setShortx(columnName, value, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Example: a NumberFormatException cause arrives at the caller as
                // NumberFormatException, because it is a RuntimeException.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Whether the call succeeded has no effect on what is logged. The entry has the same
            // shape either way, and success or failure is not recorded in it.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Index 0 of the trace is setShort itself, whose class is not in a ".ui." package,
                // so a match always comes from a caller frame.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "setShort", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Asks the remote side to delete through deletex with only the wrapped context. The boolean
     * returned by deletex is passed back as is.
     */
    public boolean delete() {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // As with save, the context is the only thing deletex receives, so if wrapping fails
            // the call carries no information at all.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // A false result is a normal return, and the method neither throws nor logs
            // differently for it.
            return tcSDL.deletex(encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked failures from deletex surface with their real type, so a caller can
                // tell them apart from a false result.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Delete calls are timed the same way as reads, under the API name "delete".
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // The entry is written once per delete call, whatever deletex returned.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "delete", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Forwards a key and a rowVersion byte array to initializex together with the wrapped context.
     * The array reference is passed as given, null included, and this method does not inspect it.
     */
    public void initialize(String key, byte[] rowVersion) {
        // The context check comes first here as in every operation, so initialize needs no earlier
        // call to set up a context.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String encryptedContext = null;
        try {
            // If this fails, initializex is still called with the key and rowVersion and a null
            // context.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // Both arguments go through untouched. An empty array and a null array are passed on
            // alike.
            tcSDL.initializex(key, rowVersion, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked problems raised while initializing reach the caller with their own
                // type and message.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Timing for initialize includes any work initializex does on the remote side, since
            // the clock spans the whole remote call.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Logged under the API name "initialize", which is distinct from SDL_initialize
                // further on.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "initialize", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Writes a Timestamp column by passing the column name and Timestamp to setTimestampx with the
     * wrapped context. A null value is forwarded as null.
     */
    public void setTimestamp(String columnName, Timestamp value) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // Wrapping does not touch the Timestamp argument. Only the context is turned into a
            // string.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The Timestamp object is handed to the remote method as it is. This method does not
            // adjust it for time zone or precision.
            tcSDL.setTimestampx(columnName, value, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // An unchecked cause from setTimestampx is rethrown bare, so a caller sees, for
                // example, an IllegalArgumentException rather than an EJBException.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // The finally block does not read the Timestamp argument. The logged TIME is the
            // duration of the call, not anything about the value written.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: a 12 ms call from app.ui.DateField.commit logs API:[setTimestamp,tcSDL]
                // UI:[app.ui.DateField,commit]  TIME:[12].
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "setTimestamp", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads a String column through getStringx with the column name and the wrapped context.
     * Whatever String getStringx returns, null included, is passed back unchanged.
     */
    public String getString(String columnName) {
        // Getters for object types follow the same context rule as the primitive ones.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // A null String from getStringx is a normal return here, not an error, and it is timed
            // and logged like any other.
            return tcSDL.getStringx(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unwrapping leaves the thrown exception's message as the remote side created it.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // The finally block cannot change the returned String. It only logs.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // The API segment is "getString" even when getStringx returned null, since the log
                // records only that the call happened and how long it took.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getString", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads a java.sql.Date column via getDatex, returning the Date object unchanged, null
     * included.
     */
    public java.sql.Date getDate(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // A failure here is not visible to the caller except on standard error. The getDatex
            // result is still returned.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The fully qualified java.sql.Date keeps this distinct from java.util.Date, which is
            // not imported. No conversion between the two happens here.
            return tcSDL.getDatex(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // A RuntimeException cause is rethrown directly, keeping its type for the caller.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // The log entry for getDate is written after getDatex has finished, successful or not.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: a 7 ms call with no ".ui." caller logs API:[getDate,tcSDL]  UI:[NON-UI
                // Class,NON-UI Method]  TIME:[7].
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getDate", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads a Time column through getTimex with the column name and wrapped context, returning the
     * Time as received.
     */
    public Time getTime(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // The context string goes to getTimex as its second argument, after the column name.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // No default is substituted for a null Time. The caller gets exactly what getTimex
            // returned.
            return tcSDL.getTimex(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException)(cause);
            }
            // A non-runtime cause stays wrapped. Callers see the EJBException and find the real
            // cause through getCause.
            throw ex;
        } finally {
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            // This check decides only whether logging happens. It has no effect on the result or
            // on exception flow.
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // The Time value returned does not appear in the log, only the API name, the UI
                // frame and the duration.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getTime", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Writes a Time column by forwarding the column name and Time value to setTimex with the
     * wrapped context. A null value is forwarded as null.
     */
    public void setTime(String columnName, Time value) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // The wrapped context is computed before the remote call so that setTimex receives it
            // in the same invocation.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The Time object is passed on as is, with no truncation or zone adjustment in this
            // method.
            tcSDL.setTimex(columnName, value, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked failures of setTimex reach the caller with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Timing is logged in finally, so a failed setTimex still produces an entry.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // The first two placeholders are fixed at "setTime" and "tcSDL". Only the UI pair
                // and TIME vary from call to call.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "setTime", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads a Timestamp column via getTimestampx, returning the Timestamp as received, including
     * null.
     */
    public Timestamp getTimestamp(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // A null context reaches getTimestampx only when this line throws.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The Timestamp comes back directly from the remote call and is not modified here.
            return tcSDL.getTimestampx(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // For a RuntimeException cause, the caller receives it exactly as thrown by the
                // remote side.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // The logger is obtained after the remote call, so logger configuration changed during
            // a long call applies to its own entry.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: a 90 ms call from app.ui.AuditView.load logs UI:[app.ui.AuditView,load]
                // TIME:[90] after the API segment for getTimestamp.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getTimestamp", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Writes a java.sql.Date column by passing the column name and Date to setDatex with the
     * wrapped context. A null Date is forwarded unchanged.
     */
    public void setDate(String columnName, java.sql.Date value) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // Wrapping failures do not stop the write. setDatex is still called, with a null
            // context.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The Date object goes through without conversion. Any truncation of time-of-day parts
            // is outside this method.
            tcSDL.setDatex(columnName, value, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Example: a cause of ClassCastException from setDatex reaches the caller as
                // ClassCastException.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Every setter times the call, so a slow write shows up in the log as clearly as a
            // slow read.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Logged as API:[setDate,tcSDL], followed by the UI frame and TIME.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "setDate", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Returns the tcError array from getErrorsx, which receives only the wrapped context. Null or
     * empty arrays are passed on without substitution.
     */
    public tcError[] getErrors() {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // getErrorsx takes no column name, so the context string is its only argument.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The array reference returned by getErrorsx is returned directly. This method neither
            // inspects nor alters its contents.
            return tcSDL.getErrorsx(encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // A failure inside getErrorsx reaches the caller as its own RuntimeException type
                // when it is one.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Reading errors is timed like any other operation, so heavy use of getErrors shows up
            // in the FINE log.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // The size of the returned array is not logged, only the call's duration and
                // caller.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getErrors", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Writes a String column via setStringx, forwarding the column name, the String value and the
     * wrapped context. Null and empty strings are forwarded alike.
     */
    public void setString(String columnName, String value) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // The value String is not involved in wrapping. Only the context is turned into a
            // string.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // No trimming or length check is applied. The String arrives at setStringx exactly as
            // passed in.
            tcSDL.setStringx(columnName, value, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked exceptions raised by setStringx propagate with their own type after
                // unwrapping.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // The finally block ignores the value written, so long strings do not affect logging
            // cost beyond the remote call time.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: a 5 ms write from app.ui.NameField.save logs API:[setString,tcSDL]
                // UI:[app.ui.NameField,save]  TIME:[5].
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "setString", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads a byte array column through getByteArrayx, returning the array reference as received,
     * including null.
     */
    public byte[] getByteArray(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // If wrapping throws, getByteArrayx is still called with the column name and a null
            // context.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The array comes straight back from the remote call. This method makes no copy of its
            // own and does not check its length.
            return tcSDL.getByteArrayx(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // A RuntimeException cause is rethrown directly, keeping its type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // The log records the call time, which for large arrays includes moving the data back
            // from the remote side.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // The array length does not appear in the log line, only the API name, the UI
                // frame and the duration.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getByteArray", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Forwards the column name and the boolean flag to setNullx unchanged. The steps are the same
     * as in getBoolean, logged under "isNull".
     */
    public void setNull(String columnName, boolean isNull) {
        // Same context setup as the other operations. The isNull flag plays no part until the
        // remote call.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // If this fails, setNullx still runs with the column name and flag and a null context.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // Both arguments go through unchanged. True and false are handled alike in this
            // method.
            tcSDL.setNullx(columnName, isNull, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked failures from setNullx reach the caller with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Logging follows in finally, whether setNullx returned or threw.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // The API name written to the log is "setNull", taken from the literal in this
                // array.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "setNull", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Asks whether a column is null through isNullx with the column name and wrapped context,
     * returning the boolean as received.
     */
    public boolean isNull(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // A failure here only prints. The boolean still comes from isNullx, called with a null
            // context.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The boolean answer is not cached, so two calls for the same column make two remote
            // calls.
            return tcSDL.isNullx(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unwrapped unchecked failures mean a caller cannot confuse an error with a false
                // answer. One throws, the other returns.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Even a fast null check is timed, and the result is logged at millisecond
            // granularity, often 0 for quick calls.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Logged as API:[isNull,tcSDL] together with the UI frame and TIME.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "isNull", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Returns the int that getDataTypex gives for the column name. This method does not interpret
     * or map the number.
     */
    public int getDataType(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // The column name is not part of the wrapped context. It travels as a separate
            // argument.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The int is returned directly. Callers compare it against whatever constants they
            // use, and no constant is defined in this class.
            return tcSDL.getDataTypex(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Example: a RuntimeException cause of IllegalArgumentException for an unknown
                // column, if the remote side throws one, reaches the caller as that type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Type lookups are timed like data reads, under the API name "getDataType".
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // The returned type number is not part of the log entry.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getDataType", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads a java.sql.Date via getCurrentDatex rather than getDatex. Which stored value each
     * returns is decided on the remote side, and this method returns its result unchanged.
     */
    public java.sql.Date getCurrentDate(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // Wrapping happens once for this call. The string is not shared with any getDate call
            // made on this delegate.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The Date returned by getCurrentDatex is passed back without conversion, null
            // included.
            return tcSDL.getCurrentDatex(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // An unchecked cause is rethrown as is, without the EJBException around it.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Logging runs after getCurrentDatex ends, by return or by exception.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Logged as API:[getCurrentDate,tcSDL], which is distinct from the getDate
                // entries.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getCurrentDate", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Returns the String from getSqlTextx for the column name. The text is passed back exactly as
     * received, and this method does not parse or alter it.
     */
    public String getSqlText(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // The context string is added as the second argument of getSqlTextx.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // A null or empty String result is returned as is and is not treated as an error.
            return tcSDL.getSqlTextx(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // An unchecked cause is rethrown without wrapping, so its type is visible to the
                // caller.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // The finally block does not see the returned text. The log entry holds no part of it.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: a 4 ms call from app.ui.QueryPanel.show logs API:[getSqlText,tcSDL]
                // UI:[app.ui.QueryPanel,show]  TIME:[4].
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getSqlText", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Returns the tcError array from getRejectionsx, sent only the wrapped context. The result is
     * passed back unchanged, whether null, empty or filled.
     */
    public tcError[] getRejections() {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // getRejectionsx receives the context as its single argument.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The array reference is returned directly, without filtering or merging with
            // getErrors results.
            return tcSDL.getRejectionsx(encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked failures during getRejectionsx surface with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Timed and logged even when no rejections exist. The log does not show the result.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Logged as API:[getRejections,tcSDL], followed by the UI frame and TIME.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getRejections", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Forwards the table name to setTableNamex with the wrapped context. The delegate stores
     * nothing itself, so any later getTableName answer comes from the remote side.
     */
    public void setTableName(String tableName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // Wrapping failure does not prevent setTableNamex from being called, with a null
            // context.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The tableName String is passed as is, with no trimming or case change here.
            tcSDL.setTableNamex(tableName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Example: a RuntimeException cause such as IllegalStateException reaches the
                // caller under its own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Timing is logged for the setter whether the name was accepted or an exception was
            // thrown.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Logged under API name "setTableName". The table name itself is not written to
                // the log.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "setTableName", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Returns the String from getTableNamex, which receives only the wrapped context. The delegate
     * holds no copy of the name, so each call asks the remote side.
     */
    public String getTableName() {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // getTableNamex has no other argument, so the context string is all it receives.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // Null is returned as null. No fallback value is supplied by this method.
            return tcSDL.getTableNamex(encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked failures surface with their own type after unwrapping.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Even this argument-free getter is timed, so repeated calls appear one by one in the
            // FINE log.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: a 1 ms call with no ".ui." caller logs API:[getTableName,tcSDL]
                // UI:[NON-UI Class,NON-UI Method]  TIME:[1].
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getTableName", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Returns the boolean from okayToUpdatex, sent only the wrapped context. The answer is passed
     * back unchanged, and this method acts on neither value.
     */
    public boolean okayToUpdate() {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // The context is the only input, so the answer depends on it and on whatever state the
            // remote side holds.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // False is a normal return, not an exception. Callers must check the result
            // themselves.
            return tcSDL.okayToUpdatex(encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // An unchecked failure from okayToUpdatex is rethrown bare, so it cannot be
                // mistaken for a false answer.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Each check is timed separately, so a caller checking before every save doubles the
            // FINE log entries.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Logged as API:[okayToUpdate,tcSDL] with the UI frame and TIME.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "okayToUpdate", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Returns the boolean from hasErrorx, which receives only the wrapped context. The result is
     * not cached here.
     */
    public boolean hasError() {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // If wrapping throws, hasErrorx still runs, with null as its only argument.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The boolean is returned as received. It reflects the remote side, not any exception
            // this delegate has seen.
            return tcSDL.hasErrorx(encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // An exception thrown during hasErrorx is separate from the answer it gives.
                // Unchecked ones reach the caller with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Timing is recorded for hasError under its own API name.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: a 2 ms check from app.ui.Toolbar.update logs API:[hasError,tcSDL]
                // UI:[app.ui.Toolbar,update]  TIME:[2].
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "hasError", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads a String through getCurrentStringx rather than getStringx, passing the column name and
     * wrapped context. The result, null included, is passed back as received.
     */
    public String getCurrentString(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // The context is wrapped anew even when the previous call was getString on the same
            // column.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // No comparison with getString is made here. Each getter reaches its own remote
            // method.
            return tcSDL.getCurrentStringx(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked causes are rethrown with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Logging is the same as for getString, apart from the API name.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Logged as API:[getCurrentString,tcSDL], so the two string getters can be told
                // apart in the FINE log.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getCurrentString", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads an int through getCurrentIntx, with the column name and wrapped context, returning it
     * unchanged.
     */
    public int getCurrentInt(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // Failure to wrap leaves null as the last argument of getCurrentIntx.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // An int result cannot be null. A missing value would have to be signalled by the
            // remote side through an exception or a chosen number.
            return tcSDL.getCurrentIntx(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unwrapping gives the caller the runtime exception type raised during
                // getCurrentIntx.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Timed like getInt, under a separate API name.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: a 6 ms call from app.ui.Counter.refresh logs API:[getCurrentInt,tcSDL]
                // UI:[app.ui.Counter,refresh]  TIME:[6].
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getCurrentInt", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Returns the boolean from isInsertingx, sent only the wrapped context. The state behind it
     * lives on the remote side.
     */
    public boolean isInserting() {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // The context string is the sole argument isInsertingx receives.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The boolean is returned without change, and the delegate keeps no mode flag of its
            // own.
            return tcSDL.isInsertingx(encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked failures reach the caller with their own type, separately from a false
                // result.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // The check is timed and logged like any other operation.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Logged as API:[isInserting,tcSDL] with the UI frame and TIME.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "isInserting", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Returns the boolean from isUpdatingx, which receives only the wrapped context, and passes it
     * on unchanged.
     */
    public boolean isUpdating() {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // If wrapping throws, isUpdatingx is called with null.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // No local state is consulted. Each call asks the remote side afresh.
            return tcSDL.isUpdatingx(encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked causes are rethrown with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // The finally block logs only when FINE is enabled. The boolean is returned either
            // way.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: a 1 ms check with no ".ui." frame logs API:[isUpdating,tcSDL]
                // UI:[NON-UI Class,NON-UI Method]  TIME:[1].
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "isUpdating", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Forwards the key name to setKeyNamex with the wrapped context. The delegate keeps no copy,
     * so getKeyName asks the remote side.
     */
    public void setKeyName(String keyName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // The key name is sent separately from the context, which is the only value wrapped
            // here.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The keyName String goes through as given, null or empty included.
            tcSDL.setKeyNamex(keyName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked failures raised by setKeyNamex reach the caller with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Timing is logged whether the key name was accepted or not.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Logged as API:[setKeyName,tcSDL]. The key name itself does not appear in the
                // entry.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "setKeyName", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Returns the String from getKeyNamex, which receives only the wrapped context. Null is
     * returned as null.
     */
    public String getKeyName() {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // A failure here leaves getKeyNamex with a null context argument.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The name comes from the remote side on each call and is not cached here.
            return tcSDL.getKeyNamex(encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked causes propagate under their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Timed like getTableName, under the API name getKeyName.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: a 2 ms call from app.ui.KeyDialog.open logs API:[getKeyName,tcSDL]
                // UI:[app.ui.KeyDialog,open]  TIME:[2].
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getKeyName", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Returns the boolean from isDeletingx, sent only the wrapped context, without change.
     */
    public boolean isDeleting() {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // The context is the only argument isDeletingx receives.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The boolean is returned directly, and no local flag is checked or set.
            return tcSDL.isDeletingx(encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked exceptions reach the caller with their real type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Logged on every call while FINE is on, regardless of the answer.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Logged as API:[isDeleting,tcSDL] with the UI frame and TIME.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "isDeleting", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Returns the boolean from okayToInsertx, which receives only the wrapped context. This method
     * neither inserts nor blocks anything based on the answer.
     */
    public boolean okayToInsert() {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // A null context is sent if this line throws.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The caller decides what to do with false. This method returns it like true.
            return tcSDL.okayToInsertx(encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked failures during the check surface with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Checks are timed separately from the save that may follow.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: a 3 ms check from app.ui.NewUser.submit logs API:[okayToInsert,tcSDL]
                // UI:[app.ui.NewUser,submit]  TIME:[3].
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "okayToInsert", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Returns the boolean from okayToDeletex, sent only the wrapped context. No deletion is
     * started here whatever the answer.
     */
    public boolean okayToDelete() {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // If wrapping throws, okayToDeletex is called with null alone.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The boolean is returned as received, and delete has to be called separately.
            return tcSDL.okayToDeletex(encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked failures reach the caller with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Timed and logged even when the answer is false.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Logged as API:[okayToDelete,tcSDL] with the UI frame and TIME.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "okayToDelete", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Returns the int from getSqlOperationx, sent only the wrapped context. This method does not
     * map the number to any named value.
     */
    public int getSqlOperation() {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // The context string is the single argument of getSqlOperationx.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The int is returned directly. Its meaning is defined outside this class.
            return tcSDL.getSqlOperationx(encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked causes propagate with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // The returned number is not part of the log entry.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: a 1 ms call with no ".ui." frame logs API:[getSqlOperation,tcSDL]
                // UI:[NON-UI Class,NON-UI Method]  TIME:[1].
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getSqlOperation", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads a byte array through getCurrentByteArrayx rather than getByteArrayx, passing the
     * column name and wrapped context. The array reference is returned as received, null included.
     */
    public byte[] getCurrentByteArray(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // Wrapping is repeated for this call, independent of any getByteArray call.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The array comes back without length checks or local copying.
            return tcSDL.getCurrentByteArrayx(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked failures are rethrown with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // For large arrays the logged time includes transferring the data from the remote
            // side.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Logged as API:[getCurrentByteArray,tcSDL], distinct from getByteArray entries.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getCurrentByteArray", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Writes a byte array column via setByteArrayx, forwarding the column name, the array
     * reference and the wrapped context. Null and empty arrays are forwarded alike.
     */
    public void setByteArray(String columnName, byte[] value) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // The array is not part of the wrapped context. It travels as its own argument.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The array reference is handed over as passed in. This method does not copy or
            // inspect it.
            tcSDL.setByteArrayx(columnName, value, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked failures from setByteArrayx reach the caller with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // The logged time includes sending the array, so large writes show longer TIME values.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: a 40 ms upload from app.ui.PhotoField.store logs
                // API:[setByteArray,tcSDL]  UI:[app.ui.PhotoField,store]  TIME:[40].
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "setByteArray", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads a double through getCurrentDoublex with the column name and wrapped context, returning
     * it unchanged.
     */
    public double getCurrentDouble(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // If wrapping fails, getCurrentDoublex still runs with a null context.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // No rounding or NaN handling happens here. The double is returned as received.
            return tcSDL.getCurrentDoublex(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked causes propagate with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Timed like getDouble, under its own API name.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Logged as API:[getCurrentDouble,tcSDL] with the UI frame and TIME.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getCurrentDouble", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads a long through getCurrentLongx with the column name and wrapped context, returning the
     * long as received.
     */
    public long getCurrentLong(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // A failed wrap leaves getCurrentLongx with null as its last argument.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The long is returned directly. A failure produces an exception, never a default 0.
            return tcSDL.getCurrentLongx(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked exceptions reach the caller unwrapped.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // The entry is written whether the read succeeded or not.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: an 8 ms call from app.ui.Stats.refresh logs API:[getCurrentLong,tcSDL]
                // UI:[app.ui.Stats,refresh]  TIME:[8].
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getCurrentLong", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Asks whether columnName exists by calling hasColumnx with the name and wrapped context. The
     * answer is returned as received.
     */
    public boolean hasColumn(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // If wrapping throws, hasColumnx is still called with the column name and null.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // A false answer is a normal return, so callers can probe for a column without relying
            // on exceptions.
            return tcSDL.hasColumnx(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked failures propagate with their own type, separately from a false
                // result.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Each probe is timed, so repeated column checks add entries to the FINE log.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Logged as API:[hasColumn,tcSDL]. The column name does not appear in the entry.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "hasColumn", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Asks isCurrentlyNullx about a column with the name and wrapped context, and returns its
     * boolean as received. isNull calls a separate remote method.
     */
    public boolean isCurrentlyNull(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // Wrapping is done anew for this call.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The boolean is returned directly, with no local check against isNull.
            return tcSDL.isCurrentlyNullx(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked causes are rethrown with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Timed like isNull, under a separate API name.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: a 1 ms call from app.ui.Form.validate logs API:[isCurrentlyNull,tcSDL]
                // UI:[app.ui.Form,validate]  TIME:[1].
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "isCurrentlyNull", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Sends a tcDataSetData object to loadDataSetDatax with the wrapped context. The object
     * reference is passed as given, and this method neither checks nor changes it.
     */
    public void loadDataSetData(tcDataSetData data) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // If wrapping fails, loadDataSetDatax still receives the data and a null context.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // Being void, this reports problems only by throwing. A normal return means
            // loadDataSetDatax finished without exception.
            tcSDL.loadDataSetDatax(data, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked failures during loading reach the caller with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // The logged time covers sending the whole data object, so its size shows in TIME.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: a 120 ms load with no ".ui." frame logs API:[loadDataSetData,tcSDL]
                // UI:[NON-UI Class,NON-UI Method]  TIME:[120].
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "loadDataSetData", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Returns the tcDataSetData produced by extractDataSetDatax, which receives only the wrapped
     * context. The result is returned as received, null included.
     */
    public tcDataSetData extractDataSetData() {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // The context string is the only argument sent.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The returned object comes straight from the remote call, and this method does not
            // alter it.
            return tcSDL.extractDataSetDatax(encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked failures surface with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // The logged time includes transferring the returned object.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Logged as API:[extractDataSetData,tcSDL] with the UI frame and TIME.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "extractDataSetData", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Forwards the sourceSystem String to setSourceSystemx with the wrapped context. The delegate
     * keeps no copy of it.
     */
    public void setSourceSystem(String sourceSystem) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // If wrapping throws, setSourceSystemx runs with the value and a null context.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The String is passed as given, with no trimming or validation here.
            tcSDL.setSourceSystemx(sourceSystem, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked failures propagate with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Timing is logged for the setter regardless of outcome.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: a 2 ms call from app.ui.Settings.apply logs API:[setSourceSystem,tcSDL]
                // UI:[app.ui.Settings,apply]  TIME:[2].
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "setSourceSystem", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Returns the String from getSourceSystemx, which receives only the wrapped context. Each call
     * asks the remote side, and null is returned as null.
     */
    public String getSourceSystem() {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String encryptedContext = null;
        try {
            // getSourceSystemx takes the context string as its only argument.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The value is not cached here, so it reflects the remote side at the time of this
            // call.
            return tcSDL.getSourceSystemx(encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked causes are rethrown with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Timed like the other argument-free getters.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Logged as API:[getSourceSystem,tcSDL] with the UI frame and TIME.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getSourceSystem", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads a boolean through getCurrentBooleanx with the column name and wrapped context,
     * returning it unchanged.
     */
    public boolean getCurrentBoolean(String columnName) {
        // In this and the following getters the context check is followed directly by the
        // declaration, with the same effect as elsewhere.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String encryptedContext = null;
        try {
            // If this throws, getCurrentBooleanx runs with a null context.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The boolean is returned as received, and no comparison with getBoolean is made.
            return tcSDL.getCurrentBooleanx(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked failures reach the caller unwrapped.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // The entry is written under getCurrentBoolean whatever the outcome.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: a 1 ms call from app.ui.Toggle.sync logs API:[getCurrentBoolean,tcSDL]
                // UI:[app.ui.Toggle,sync]  TIME:[1].
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getCurrentBoolean", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads a byte through getCurrentBytex with the column name and wrapped context, returning it
     * as received.
     */
    public byte getCurrentByte(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String encryptedContext = null;
        try {
            // A failed wrap leaves null as the last argument of getCurrentBytex.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // No range check or conversion happens. The byte is returned directly.
            return tcSDL.getCurrentBytex(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked causes propagate with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Timed under its own API name, separately from getByte.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Logged as API:[getCurrentByte,tcSDL] with the UI frame and TIME.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getCurrentByte", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads a float through getCurrentFloatx with the column name and wrapped context, returning
     * it unchanged.
     */
    public float getCurrentFloat(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String encryptedContext = null;
        try {
            // If wrapping throws, getCurrentFloatx is called with null as its context.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The float is returned as received, without rounding.
            return tcSDL.getCurrentFloatx(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked failures reach the caller with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Timing is logged only when FINE is enabled. The result is unaffected.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: a 2 ms call with no ".ui." frame logs API:[getCurrentFloat,tcSDL]
                // UI:[NON-UI Class,NON-UI Method]  TIME:[2].
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getCurrentFloat", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads a short through getCurrentShortx with the column name and wrapped context, returning
     * the short as received.
     */
    public short getCurrentShort(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String encryptedContext = null;
        try {
            // Wrapping is repeated for this call rather than shared with getShort.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The short is returned directly, and no widening or check is applied.
            return tcSDL.getCurrentShortx(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked causes are rethrown with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // The log entry appears after getCurrentShortx returns or throws.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Logged as API:[getCurrentShort,tcSDL] with the UI frame and TIME.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getCurrentShort", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Returns the String from getCurrentSqlTextx for the column name, unchanged and without
     * parsing. getSqlText calls a separate remote method.
     */
    public String getCurrentSqlText(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String encryptedContext = null;
        try {
            // If this fails, getCurrentSqlTextx runs with a null context.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // Null or empty text is returned as is.
            return tcSDL.getCurrentSqlTextx(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked failures propagate with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // The returned text is not logged, only the timing.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: a 3 ms call from app.ui.QueryPanel.diff logs
                // API:[getCurrentSqlText,tcSDL]  UI:[app.ui.QueryPanel,diff]  TIME:[3].
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getCurrentSqlText", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads a Time through getCurrentTimex with the column name and wrapped context, returning the
     * Time as received, including null.
     */
    public Time getCurrentTime(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String encryptedContext = null;
        try {
            // A failed wrap leaves getCurrentTimex with null as its last argument.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The Time object is returned without zone adjustment.
            return tcSDL.getCurrentTimex(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked causes reach the caller unwrapped.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // Timed like getTime, under a separate API name.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Logged as API:[getCurrentTime,tcSDL] with the UI frame and TIME.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getCurrentTime", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Reads a Timestamp through getCurrentTimestampx with the column name and wrapped context,
     * returning it as received, null included.
     */
    public Timestamp getCurrentTimestamp(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String encryptedContext = null;
        try {
            // If wrapping throws, getCurrentTimestampx still runs with a null context.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The Timestamp comes back directly and is not modified here.
            return tcSDL.getCurrentTimestampx(columnName, encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked failures are rethrown with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // The entry is written whether the call succeeded or not.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Example: a 4 ms call from app.ui.History.show logs
                // API:[getCurrentTimestamp,tcSDL]  UI:[app.ui.History,show]  TIME:[4].
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "getCurrentTimestamp", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Forwards three arguments to SDL_initializex in the same order: columnName, datasetXMLString
     * and the byte array tcDataSetExecuteExportXMLReportITResourceKey. The wrapped context is
     * appended as a fourth. None of them is checked here, and null values pass through.
     */
    public void SDL_initialize(String columnName, String datasetXMLString,
                               byte[] tcDataSetExecuteExportXMLReportITResourceKey) {
        // Same context step as the other operations, placed before wrapping so the context exists
        // when it is wrapped.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String encryptedContext = null;
        try {
            // If this throws, SDL_initializex still receives the three arguments and a null
            // context.
            encryptedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The string and array go through unchanged. This method neither reads the string nor
            // copies the array.
            tcSDL.SDL_initializex(columnName, datasetXMLString,
                                  tcDataSetExecuteExportXMLReportITResourceKey,
                                  encryptedContext);
        } catch (EJBException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked failures from SDL_initializex reach the caller with their own type.
                throw (RuntimeException)(cause);
            }
            throw ex;
        } finally {
            // The logged time includes sending the string and array, so large inputs raise TIME.
            Logger tcPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (tcPerfLogger.isLoggable(Level.FINE)) {
                // figure out the lowest UI Class which calls this API.
                Exception exInstance = new Exception();
                StackTraceElement[] elements = exInstance.getStackTrace();
                StackTraceElement uiCallerStackTrace = null;

                for (int i = 0;
                      i < elements.length && uiCallerStackTrace == null;
                      i++)
                    if (elements[i].getClassName().contains(".ui."))
                        uiCallerStackTrace = elements[i];

                // Logged under API name "SDL_initialize", which is distinct from the "initialize"
                // entries.
                tcPerfLogger.log(Level.FINE,
                                 "[PerfDebug]  " + "API:[{0},{1}]  " +
                                 "UI:[{2},{3}]  " + "TIME:[{4}]",
                                 new Object[] {
                                     "SDL_initialize", "tcSDL",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getClassName() :
                                     "NON-UI Class",
                                     uiCallerStackTrace != null ?
                                     uiCallerStackTrace.getMethodName() :
                                     "NON-UI Method",
                                     new Long((System.currentTimeMillis() -
                                               startTime))
                                 });
            }
        }

    }

    /**
     * Sets the remote reference directly, without JNDI. This is how an instance built with the
     * no-argument constructor becomes usable. Calling it again replaces the reference for every
     * later operation. Null is accepted, after which operations fail with NullPointerException.
     */
    public void settcSDL(tcSDLExtended real) {
        this.tcSDL = real;
    }

    /**
     * Deserialization hook. The serialized form holds no fields, because the only one is
     * transient. The delegate therefore has to get a new remote reference here before any
     * operation can run.
     */
    private void readObject(ObjectInputStream in) throws IOException,
                                                             ClassNotFoundException {
        // Called first, as the serialization protocol requires before any custom reading. It
        // restores nothing into tcSDL, since that field is transient.
        in.defaultReadObject();
        // Rebinds to the Spring bean named tcSDLEJB instead of repeating a JNDI lookup. A
        // deserialized delegate therefore uses whatever that bean resolves to in the receiving
        // JVM. Any exception thrown by getBean ends deserialization of this object.
        this.tcSDL =
                SpringBeanFactory.getBean("tcSDLEJB", tcSDLExtended.class);
    }
}
