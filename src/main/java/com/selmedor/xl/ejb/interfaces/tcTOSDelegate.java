/*
 * Client-side proxy that implements tcTOS by passing every call on to a remote tcTOSExtended bean
 * held in a transient field. Each call goes to the matching x-suffixed remote method, with a
 * wrapped context string added as the last argument. Every interface method runs the same
 * sequence. It makes sure a client context exists and turns it into a string with
 * ContextManager.wrapContext. It then times the remote call and rethrows a RuntimeException found
 * inside an EJBException. In a finally block it writes a FINE timing record to the
 * oracle.iam.clientperf logger, naming the nearest caller whose class name contains .ui. as the
 * source. The bean reference comes from a JNDI lookup in the one-argument constructor, from
 * settcTOS, or from the Spring bean factory in readObject after deserialisation. The no-argument
 * constructor sets none.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.Date;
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

public class tcTOSDelegate implements tcTOS,Serializable{

	/**
	 * Remote bean that receives every forwarded call; this delegate keeps no column data of its
	 * own. Because the field is transient, default serialisation skips it and readObject assigns
	 * it again. It stays null after the no-argument constructor until settcTOS supplies a bean.
	 */
	private transient tcTOSExtended tcTOS;
	
	
	/**
	 * Builds a delegate with no bean reference, so settcTOS must run before any interface method
	 * is called. The throws clause is declared although the empty body raises nothing.
	 */
	public tcTOSDelegate() throws NoSuchServiceException{
	
	}
	
	/**
	 * Finds the bean through the given JndiTemplate and picks the JNDI name and lookup style by
	 * application server. The result is stored in the transient field used by every forwarding
	 * method.
	 */
	public tcTOSDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
		try {
      // On WebSphere the lookup result goes through PortableRemoteObject.narrow before the cast,
      // which is what RMI-IIOP stubs need before they can be used as the interface type. Other
      // servers use Spring's typed lookup under the ejb.stateful name. That lookup reports a type
      // mismatch as a NamingException, so the catch below wraps it the same way.
      if (OIMPlatformFactory.isWebSphere())
        tcTOS = (tcTOSExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcTOSRemote"), tcTOSExtended.class);
      else
        tcTOS = jndiTemplate.lookup("ejb.stateful.tcTOS#com.selmedor.xl.ejb.interfaces.tcTOSRemote", tcTOSExtended.class);
		} catch (NamingException e) {
			// Any lookup failure surfaces as NoSuchServiceException with the NamingException kept
			// as its cause. The field is then never assigned and the caller gets no delegate.
			throw new NoSuchServiceException(e);
		}
    }
	
	
	/**
	 * Reads a boolean for columnName from the bean through getBooleanx. Every other interface
	 * method in this class repeats the steps below with only the remote call and the log label
	 * changed. A change to context handling, error unwrapping or timing made here has to be copied
	 * into all of them to keep behaviour uniform.
	 */
	@Override
	public boolean getBoolean(String columnName) {

		// A missing client context is created before wrapping, so wrapContext has something to
		// encode. When the thread already carries a context, that context is reused unchanged and
		// the remote call runs on its behalf.
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        // Starts as null and stays null if wrapping fails. The remote call is still made in that
        // case and receives null as its context argument.
        String wrappedctx = null;
        try {
            // The context becomes a plain String, so it can travel as an ordinary argument of the
            // remote method next to the column name.
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            // A failure while wrapping is only printed to standard error and does not stop the
            // call. The caller sees no exception from this step, only from the remote call that
            // follows.
            e2.printStackTrace();
        }
        // The initial value exists only so the variable is definitely assigned. No path returns
        // it, because the only way to skip the assignment below is an exception that leaves the
        // method.
        boolean returnValue = false;
        // Taken after context setup, so the logged time covers the remote call and not
        // setClientContext or wrapContext. It is wall-clock milliseconds: a start of 1700 and an
        // end of 1712 log as 12.
        long startTime = System.currentTimeMillis();
        
        try {
			
			// Throws NullPointerException when no bean has been set, as after the no-argument
			// constructor. That exception is not an EJBException, so it reaches the caller
			// unchanged after the finally block has logged.
			returnValue = tcTOS.getBooleanx(columnName, wrappedctx);
        } catch (EJBException e) {
            // A container may wrap an application RuntimeException in EJBException. Rethrowing the
            // cause lets callers catch the original type: an IllegalArgumentException raised
            // inside the bean arrives here as IllegalArgumentException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                // Covers a checked-exception cause and a missing cause alike. instanceof on a null
                // cause is false, so the EJBException itself propagates.
                throw e;
			}
		} finally {
            // Runs on success and on every thrown exception, so failed calls are timed and logged
            // as well. The logger is fetched by name on each call, not kept in a field.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // The stack walk and message building below cost time, so they run only while FINE is
            // enabled for this logger name.
            if (perfLogger.isLoggable(Level.FINE)) {
                // A new exception is created only to read the current call stack. Frame zero is
                // this method and later frames are its callers, moving outward.
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                // The loop stops at the first match because its condition requires ste to still be
                // null. With frames tcTOSDelegate.getBoolean, svc.Helper.load, app.ui.Form.submit
                // and app.ui.Page.run, the result is app.ui.Form.submit, the nearest UI caller.
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    // This is a plain substring test on the fully qualified class name.
                    // app.ui.Form matches, while app.uix.Form does not, and neither does a class
                    // named app.ui, which has no dot after ui.
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Placeholders are filled in order: method label, the fixed tcTOS tag, caller
                // class, caller method, then elapsed milliseconds. With no matching frame, the
                // caller slots read NON-UI Class and NON-UI Method. The elapsed value is formatted
                // through MessageFormat, which may add a locale grouping separator, so 1234 can
                // print as 1,234.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getBoolean", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		// Reached only when getBooleanx returned normally, so the value is the bean's own answer.
		return returnValue;
	}

	/**
	 * Fetches a byte for columnName through getBytex, using the same context, unwrap and timing
	 * sequence as getBoolean. The zero placeholder is never handed back, because a failed remote
	 * call throws instead.
	 */
	@Override
	public byte getByte(String columnName) {

		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            // Each call wraps the context afresh, so a context change on the thread between two
            // calls is reflected in the second one.
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        byte returnValue = 0;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The column name goes over unchanged, with no check here. A null or unknown name is
			// judged by the bean alone.
			returnValue = tcTOS.getBytex(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Logged under the label getByte, which is the key to search for in
                // oracle.iam.clientperf output when tracing this call.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getByte", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the short that getShortx gives for columnName. No conversion happens here, because
	 * the remote interface already returns a short.
	 */
	@Override
	public short getShort(String columnName) {

		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            // If this throws, the stack trace printed by the catch is the only trace of the
            // problem. The method carries on with a null context string.
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        short returnValue = 0;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// Context setup has already happened at this point, so the elapsed time logged below
			// covers this single round trip.
			returnValue = tcTOS.getShortx(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                // The rethrown cause keeps the stack trace recorded when it was created, so the
                // trace points into the bean's code rather than to this line.
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getShort. Elapsed time runs from just before the remote call to the moment
                // the finally block starts.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getShort", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Forwards an int read for columnName to getIntx. An EJBException whose cause is, for example,
	 * an IllegalStateException thrown in the bean reaches the caller as that
	 * IllegalStateException.
	 */
	@Override
	public int getInt(String columnName) {

		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        int returnValue = 0;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The result replaces the zero placeholder only if the call returns normally. Any
			// exception leaves through the catch or directly, never through the return below.
			returnValue = tcTOS.getIntx(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                // Building a stack trace captures the whole current stack, a cost paid per call
                // only while FINE logging is on.
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getInt. When a caller frame in a .ui. package exists, its class and method
                // fill the UI slots of the message.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getInt", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Reads a long for columnName through getLongx. The local startTime is also a long but is used
	 * only for timing; returnValue alone carries the bean's result.
	 */
	@Override
	public long getLong(String columnName) {

		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        long returnValue = 0;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// Only EJBException is caught around this call. Any other RuntimeException passes
			// through untouched, while the finally block still runs and logs.
			returnValue = tcTOS.getLongx(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                // The array includes the frame of this delegate method itself. Its class name
                // contains .ejb. but not .ui., so the delegate is never reported as the UI caller.
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getLong.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getLong", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the float from getFloatx for columnName. The float literal zero is the
	 * definite-assignment placeholder and is not returned on a failing path.
	 */
	@Override
	public float getFloat(String columnName) {

		// setClientContext runs only when no context exists. Calling this method repeatedly on a
		// thread with a context does no extra setup.
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        float returnValue = 0;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// No rounding or conversion happens in the delegate; the value comes back exactly as
			// the remote float.
			returnValue = tcTOS.getFloatx(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getFloat. Callers outside any .ui. package, such as background code,
                // appear as NON-UI Class and NON-UI Method.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getFloat", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the double that getDoublex gives for columnName, passing it straight through without
	 * rounding.
	 */
	@Override
	public double getDouble(String columnName) {

		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        double returnValue = 0;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The wrapped context string is the only thing this delegate adds to the request. The
			// column name and result are untouched.
			returnValue = tcTOS.getDoublex(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                // The cast is safe by the instanceof test just above. Only causes that are
                // RuntimeExceptions can be rethrown without a throws clause on this method.
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getDouble.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getDouble", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Asks the bean to save through savex and returns the boolean savex reports. There is no
	 * column argument, because the data lives on the bean side, not in this delegate.
	 */
	@Override
	public boolean save() {

		// The context check comes first so that wrapContext below has a context to encode even on
		// a fresh thread.
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        boolean returnValue = false;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// Failures here throw rather than yield false. The false placeholder is never what a
			// failed call returns, so false reaching the caller means the bean itself answered
			// false.
			returnValue = tcTOS.savex(wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label save, so save timings can be separated from the per-column calls in the
                // log.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "save", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Sends a boolean for columnName to setBooleanx. Nothing is returned, so callers learn of
	 * failure only through an exception. An EJBException is unwrapped to its RuntimeException
	 * cause when it has one.
	 */
	@Override
	public void setBoolean(String columnName, boolean value) {

		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The value is passed as is. The delegate keeps no copy, so a later getBoolean asks
			// the bean again rather than reading anything cached here.
			tcTOS.setBooleanx(columnName, value, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label setBoolean. A set that throws is logged with the time taken up to the
                // failure.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "setBoolean", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		
	}

	/**
	 * Forwards a byte value for columnName to setBytex without checking it. The full byte range,
	 * -128 to 127, reaches the bean unchanged.
	 */
	@Override
	public void setByte(String columnName, byte value) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The wrapped context is passed even when it is null because wrapping failed. How the
			// bean treats a null context is decided on its side.
			tcTOS.setBytex(columnName, value, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label setByte.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "setByte", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}
	}

	/**
	 * Forwards a double for columnName to setDoublex, with no rounding or range check done here.
	 * NaN and infinities are passed along like any other value.
	 */
	@Override
	public void setDouble(String columnName, double value) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        
        long startTime = System.currentTimeMillis();
        
        try {
			
			// A RuntimeException raised by the bean while storing surfaces unwrapped through the
			// catch below.
			tcTOS.setDoublex(columnName, value, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label setDouble.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "setDouble", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}
	}

	/**
	 * Forwards a float for columnName to setFloatx. A caller holding a double has to cast it
	 * before calling, and any precision lost in that cast happens before this method runs.
	 */
	@Override
	public void setFloat(String columnName, float value) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The call has no return value; success is simply the absence of an exception.
			tcTOS.setFloatx(columnName, value, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label setFloat.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "setFloat", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}
	}

	/**
	 * Forwards an int for columnName to setIntx, passing zero, negative values and the full int
	 * range unchanged.
	 */
	@Override
	public void setInt(String columnName, int value) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        
        long startTime = System.currentTimeMillis();
        
        try {
			
			// Context wrapping happens before this point on every call, so each set carries the
			// context current at the moment of the call.
			tcTOS.setIntx(columnName, value, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label setInt.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "setInt", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}
	}

	/**
	 * Forwards a long for columnName to setLongx. There is no narrowing in the delegate, so values
	 * beyond the int range stay intact on the way to the bean.
	 */
	@Override
	public void setLong(String columnName, long value) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        
        long startTime = System.currentTimeMillis();
        
        try {
			
			// Exceptions from the bean follow the same rule as elsewhere: an EJBException is
			// unwrapped only when its cause is a RuntimeException.
			tcTOS.setLongx(columnName, value, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label setLong.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "setLong", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}
	}

	/**
	 * Forwards a short for columnName to setShortx unchanged. Callers holding an int need an
	 * explicit cast, which truncates before this method runs: 40000 cast to short becomes -25536.
	 */
	@Override
	public void setShort(String columnName, short value) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The value goes across as a short. The delegate neither widens it nor checks it
			// against the column's type.
			tcTOS.setShortx(columnName, value, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label setShort.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "setShort", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}
	}

	/**
	 * Asks the bean to delete through deletex, passing only the wrapped context, and returns the
	 * bean's boolean answer. No row key is given here, so what is removed depends on the state the
	 * bean already holds.
	 */
	@Override
	public boolean delete() {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        boolean returnValue = false;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The false placeholder is replaced by the bean's answer on success. On failure an
			// exception leaves instead, so a returned false always comes from the bean.
			returnValue = tcTOS.deletex( wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label delete.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "delete", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}
		return returnValue;
	}

	/**
	 * Passes a key and a rowVersion byte array to initializex. The delegate neither copies nor
	 * checks them, so a null key or a null array reaches the bean as null.
	 */
	@Override
	public void initialize(String key, byte[] rowVersion) {

		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            // Wrapping happens before initialize as for every other call. The context on the
            // thread when initialize runs is the one the bean receives.
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        
        long startTime = System.currentTimeMillis();
        
        try {
			
			// Both arguments go through in the order the interface declares them, with the wrapped
			// context added last.
			tcTOS.initializex(key, rowVersion, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label initialize.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "initialize", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}
	}

	/**
	 * Forwards a java.sql.Timestamp for columnName to setTimestampx. The same object reference is
	 * passed with no change to its nanoseconds or time zone here.
	 */
	@Override
	public void setTimestamp(String columnName, Timestamp value) {

		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        
        long startTime = System.currentTimeMillis();
        
        try {
			
			// A null Timestamp is sent as null; the delegate does not turn it into a setNull call.
			tcTOS.setTimestampx(columnName, value, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label setTimestamp.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "setTimestamp", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}
	}

	/**
	 * Returns the String that getStringx gives for columnName. A null result here comes from the
	 * bean, since the null placeholder is never returned on a failing path.
	 */
	@Override
	public String getString(String columnName) {

		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        String returnValue = null;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The remote call replaces the placeholder. An empty string and null are both passed
			// back exactly as the bean gives them.
			returnValue = tcTOS.getStringx(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getString.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getString", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}
		return returnValue;
	}

	/**
	 * Returns the java.sql.Date from getDatex for columnName, with no conversion between date
	 * types in the delegate.
	 */
	@Override
	public Date getDate(String columnName) {

		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            // As in the other methods, a wrapping failure is printed but not thrown, and the Date
            // request still goes out.
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        Date returnValue = null;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// Whatever Date object the remote call yields is handed straight back to the caller.
			returnValue = tcTOS.getDatex(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getDate.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getDate", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the java.sql.Time from getTimex for columnName, passed back without change.
	 */
	@Override
	public Time getTime(String columnName) {

		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        Time returnValue = null;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// A null from the bean is passed back as null; the delegate does not substitute a
			// default time.
			returnValue = tcTOS.getTimex(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getTime.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getTime", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Forwards a java.sql.Time for columnName to setTimex. A null value is passed as null, not
	 * turned into a setNull call.
	 */
	@Override
	public void setTime(String columnName, Time value) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        
        long startTime = System.currentTimeMillis();
        
        try {
			
			// Errors thrown by setTimex come back unwrapped to their RuntimeException cause where
			// one exists.
			tcTOS.setTimex(columnName, value, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label setTime.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "setTime", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		
	}

	/**
	 * Returns the java.sql.Timestamp from getTimestampx for columnName, without altering its
	 * precision.
	 */
	@Override
	public Timestamp getTimestamp(String columnName) {

		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        Timestamp returnValue = null;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The placeholder null is overwritten here. A null that reaches the caller is the
			// bean's own result.
			returnValue = tcTOS.getTimestampx(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getTimestamp.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getTimestamp", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Forwards a java.sql.Date for columnName to setDatex without converting it to another type.
	 */
	@Override
	public void setDate(String columnName, Date value) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The Date object is passed along as the caller gave it, and nothing is done with it
			// on this side.
			tcTOS.setDatex(columnName, value, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label setDate.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "setDate", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}
	}

	/**
	 * Fetches the bean's tcError array through getErrorsx, with only the wrapped context as
	 * argument. A null or empty array comes back exactly as the bean gives it.
	 */
	@Override
	public tcError[] getErrors() {
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        tcError[] returnValue = null;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// Results are not merged or filtered here, so the caller receives the array as the
			// remote call returns it.
			returnValue = tcTOS.getErrorsx( wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getErrors, kept apart in the log from getRejections, which returns the
                // same element type.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getErrors", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}
		return returnValue;
	}

	/**
	 * Forwards a String for columnName to setStringx. No trimming, length check or null
	 * substitution happens in the delegate.
	 */
	@Override
	public void setString(String columnName, String value) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        
        long startTime = System.currentTimeMillis();
        
        try {
			
			// An empty string and null are distinct arguments here, and both are passed through
			// exactly as given.
			tcTOS.setStringx(columnName, value, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label setString.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "setString", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}
	}

	/**
	 * Returns the byte array from getByteArrayx for columnName as the remote call yields it, with
	 * no copying or length check in the delegate.
	 */
	@Override
	public byte[] getByteArray(String columnName) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        byte[] returnValue = null;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// A null and a zero-length array are both returned as they arrive. Callers have to
			// test for null before reading the length.
			returnValue = tcTOS.getByteArrayx(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getByteArray.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getByteArray", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Forwards the isNull flag for columnName to setNullx. The delegate does not clear any value
	 * itself; passing true or false only tells the bean which way to set the flag.
	 */
	@Override
	public void setNull(String columnName, boolean isNull) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The boolean travels as given. setNull(column, false) is a separate remote call, not
			// a no-op skipped here.
			tcTOS.setNullx(columnName, isNull, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label setNull.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "setNull", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}
	}

	/**
	 * Asks isNullx whether columnName holds null and returns the bean's answer directly.
	 */
	@Override
	public boolean isNull(String columnName) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        boolean returnValue = false;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// False as a result is the bean's answer; a failed call throws, so it cannot be
			// mistaken for a non-null column.
			returnValue = tcTOS.isNullx(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label isNull.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "isNull", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the int that getDataTypex reports for columnName. The delegate does not interpret
	 * the code; callers compare it against whatever constants the bean uses.
	 */
	@Override
	public int getDataType(String columnName) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        int returnValue = 0;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// Zero is the placeholder only. A zero result that reaches the caller was returned by
			// the bean.
			returnValue = tcTOS.getDataTypex(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getDataType.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getDataType", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the java.sql.Date from getCurrentDatex for columnName. This is a separate remote
	 * method from getDatex, and the delegate does not derive one result from the other.
	 */
	@Override
	public Date getCurrentDate(String columnName) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        Date returnValue = null;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The result is returned unchanged, null included.
			returnValue = tcTOS.getCurrentDatex(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getCurrentDate, distinct from getDate in the log.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getCurrentDate", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the String from getSqlTextx for columnName. The text is passed back unmodified, with
	 * no escaping or parsing on this side.
	 */
	@Override
	public String getSqlText(String columnName) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        String returnValue = null;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The column name is the only input besides the wrapped context.
			returnValue = tcTOS.getSqlTextx(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getSqlText.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getSqlText", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Fetches a tcError array through getRejectionsx with only the wrapped context, returning it
	 * as received, null or empty included.
	 */
	@Override
	public tcError[] getRejections() {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        tcError[] returnValue = null;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// Separate remote method from getErrorsx; each keeps its own label in the timing log.
			returnValue = tcTOS.getRejectionsx( wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getRejections.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getRejections", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}
		return returnValue;
	}

	/**
	 * Forwards tableName to setTableNamex. The delegate stores nothing, so a later getTableName
	 * asks the bean again rather than echoing this argument.
	 */
	@Override
	public void setTableName(String tableName) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The name is passed unchanged, with no check for null or blank values.
			tcTOS.setTableNamex(tableName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label setTableName.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "setTableName", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}
	}

	/**
	 * Returns the String that getTableNamex reports, taking no argument beyond the wrapped
	 * context.
	 */
	@Override
	public String getTableName() {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        String returnValue = null;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The result reflects the bean's state, including any setTableName sent earlier
			// through this delegate or any other caller of the same bean.
			returnValue = tcTOS.getTableNamex( wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getTableName.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getTableName", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the boolean from okayToUpdatex. The decision is made entirely by the bean; this
	 * delegate adds no rule of its own.
	 */
	@Override
	public boolean okayToUpdate() {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        boolean returnValue = false;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// Only the wrapped context is sent; the check uses state already on the bean side.
			returnValue = tcTOS.okayToUpdatex( wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label okayToUpdate.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "okayToUpdate", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}
		return returnValue;
	}

	/**
	 * Returns the boolean from hasErrorx as given. The delegate does not compute it from
	 * getErrors.
	 */
	@Override
	public boolean hasError() {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        boolean returnValue = false;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// A separate round trip from getErrorsx, so the two can differ if the bean's state
			// changes between calls.
			returnValue = tcTOS.hasErrorx( wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label hasError.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "hasError", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the String from getCurrentStringx for columnName. It is a distinct remote method
	 * from getStringx, and the delegate does not fall back from one to the other.
	 */
	@Override
	public String getCurrentString(String columnName) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        String returnValue = null;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// A null result is the bean's answer; it is returned unchanged.
			returnValue = tcTOS.getCurrentStringx(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getCurrentString.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getCurrentString", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the int from getCurrentIntx for columnName. The zero placeholder is never returned
	 * on failure.
	 */
	@Override
	public int getCurrentInt(String columnName) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        int returnValue = 0;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The int arrives as is, with no conversion or range check on this side.
			returnValue = tcTOS.getCurrentIntx(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getCurrentInt.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getCurrentInt", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the boolean that isInsertingx gives, sending only the wrapped context.
	 */
	@Override
	public boolean isInserting() {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        boolean returnValue = false;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The answer reflects bean-side state at the moment of the call. Nothing is cached, so
			// each call makes a fresh round trip.
			returnValue = tcTOS.isInsertingx( wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label isInserting.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "isInserting", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the boolean that isUpdatingx gives, with no argument beyond the wrapped context.
	 */
	@Override
	public boolean isUpdating() {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        boolean returnValue = false;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// A failure throws rather than yielding false, so false here is always the bean's
			// reply.
			returnValue = tcTOS.isUpdatingx( wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label isUpdating.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "isUpdating", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Forwards keyName to setKeyNamex unchanged. Nothing is kept locally, so getKeyName later asks
	 * the bean.
	 */
	@Override
	public void setKeyName(String keyName) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        
        long startTime = System.currentTimeMillis();
        
        try {
			
			// A null or empty name is sent as given; the delegate does not validate it.
			tcTOS.setKeyNamex(keyName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label setKeyName.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "setKeyName", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}
	}

	/**
	 * Returns the String from getKeyNamex, with only the wrapped context sent.
	 */
	@Override
	public String getKeyName() {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        String returnValue = null;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The returned name is whatever the bean holds at this moment, null included.
			returnValue = tcTOS.getKeyNamex( wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getKeyName.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getKeyName", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the boolean that isDeletingx reports, with only the wrapped context sent.
	 */
	@Override
	public boolean isDeleting() {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        boolean returnValue = false;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// Like the other state queries, this goes to the bean on every call with no local
			// caching.
			returnValue = tcTOS.isDeletingx( wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label isDeleting.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "isDeleting", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the boolean from okayToInsertx. Any rule deciding the answer lives on the bean.
	 */
	@Override
	public boolean okayToInsert() {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        boolean returnValue = false;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// Only the wrapped context is passed; the check reads bean-side state.
			returnValue = tcTOS.okayToInsertx( wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label okayToInsert.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "okayToInsert", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}
		return returnValue;
	}

	/**
	 * Returns the boolean from okayToDeletex, adding no rule of its own on this side.
	 */
	@Override
	public boolean okayToDelete() {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        boolean returnValue = false;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// A RuntimeException from the check surfaces unwrapped, so callers can tell an error
			// apart from a false answer.
			returnValue = tcTOS.okayToDeletex( wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label okayToDelete.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "okayToDelete", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the int from getSqlOperationx. The delegate does not interpret the code it gets
	 * back.
	 */
	@Override
	public int getSqlOperation() {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        int returnValue = 0;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// Zero starts as the placeholder; a zero that reaches the caller was produced by the
			// bean.
			returnValue = tcTOS.getSqlOperationx( wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getSqlOperation.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getSqlOperation", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the byte array from getCurrentByteArrayx for columnName, unchanged, with no copying
	 * or null replacement here.
	 */
	@Override
	public byte[] getCurrentByteArray(String columnName) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        byte[] returnValue = null;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// A distinct remote method from getByteArrayx; each has its own label in the timing
			// log.
			returnValue = tcTOS.getCurrentByteArrayx(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getCurrentByteArray.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getCurrentByteArray", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Forwards a byte array for columnName to setByteArrayx. The delegate neither copies nor
	 * checks it, so null and zero-length arrays are passed as given.
	 */
	@Override
	public void setByteArray(String columnName, byte[] value) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The array argument and the wrapped context are the only data sent; the column name
			// selects the target on the bean side.
			tcTOS.setByteArrayx(columnName, value, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label setByteArray.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "setByteArray", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}
	}

	/**
	 * Returns the double from getCurrentDoublex for columnName, with no rounding.
	 */
	@Override
	public double getCurrentDouble(String columnName) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        double returnValue = 0;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The double placeholder is replaced here, or the method exits with an exception
			// before the return.
			returnValue = tcTOS.getCurrentDoublex(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getCurrentDouble.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getCurrentDouble", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the long from getCurrentLongx for columnName, with no narrowing or range check here.
	 */
	@Override
	public long getCurrentLong(String columnName) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        long returnValue = 0;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// Like every read here, this makes a fresh remote call with the context wrapped just
			// before it.
			returnValue = tcTOS.getCurrentLongx(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getCurrentLong.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getCurrentLong", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the boolean from hasColumnx, asking the bean whether columnName is known. The
	 * delegate checks nothing locally.
	 */
	@Override
	public boolean hasColumn(String columnName) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        boolean returnValue = false;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// A null columnName is passed through; the bean decides what answer, or exception,
			// that produces.
			returnValue = tcTOS.hasColumnx(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label hasColumn.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "hasColumn", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the boolean from isCurrentlyNullx for columnName. It is separate from isNullx, and
	 * the two are not combined here.
	 */
	@Override
	public boolean isCurrentlyNull(String columnName) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        boolean returnValue = false;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// False here is the bean's answer; failures throw instead.
			returnValue = tcTOS.isCurrentlyNullx(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label isCurrentlyNull.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "isCurrentlyNull", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Sends a whole tcDataSetData to loadDataSetDatax. The object is passed as given, and the
	 * delegate neither checks nor copies it.
	 */
	@Override
	public void loadDataSetData(tcDataSetData data) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        
        long startTime = System.currentTimeMillis();
        
        try {
			
			// Because one call carries the whole data object, its timing covers the entire
			// transfer as one entry in the log.
			tcTOS.loadDataSetDatax(data, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label loadDataSetData.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "loadDataSetData", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}
	}

	/**
	 * Returns the tcDataSetData from extractDataSetDatax, with only the wrapped context sent.
	 */
	@Override
	public tcDataSetData extractDataSetData() {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        tcDataSetData returnValue = null;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The returned object goes back to the caller as received, null included.
			returnValue = tcTOS.extractDataSetDatax( wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label extractDataSetData.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "extractDataSetData", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Forwards sourceSystem to setSourceSystemx unchanged. Nothing is stored here, so
	 * getSourceSystem asks the bean again.
	 */
	@Override
	public void setSourceSystem(String sourceSystem) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        
        long startTime = System.currentTimeMillis();
        
        try {
			
			// Null and empty strings reach the bean as given.
			tcTOS.setSourceSystemx(sourceSystem, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label setSourceSystem.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "setSourceSystem", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}
	}

	/**
	 * Returns the String from getSourceSystemx, with no argument beyond the wrapped context.
	 */
	@Override
	public String getSourceSystem() {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        String returnValue = null;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// The value reflects bean-side state at the time of the call.
			returnValue = tcTOS.getSourceSystemx( wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getSourceSystem.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getSourceSystem", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the boolean from getCurrentBooleanx for columnName. It is a separate remote method
	 * from getBooleanx, and the delegate never falls back between them.
	 */
	@Override
	public boolean getCurrentBoolean(String columnName) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        boolean returnValue = false;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// False is the definite-assignment placeholder; a false that reaches the caller was
			// returned by the bean.
			returnValue = tcTOS.getCurrentBooleanx(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getCurrentBoolean.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getCurrentBoolean", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the byte from getCurrentBytex for columnName without widening or checking it.
	 */
	@Override
	public byte getCurrentByte(String columnName) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        byte returnValue = 0;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// Failures leave through the catch or directly; the zero placeholder is not returned.
			returnValue = tcTOS.getCurrentBytex(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getCurrentByte.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getCurrentByte", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the float from getCurrentFloatx for columnName as received.
	 */
	@Override
	public float getCurrentFloat(String columnName) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        float returnValue = 0;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// No conversion to double happens here; the float comes back exactly as the remote
			// method returns it.
			returnValue = tcTOS.getCurrentFloatx(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getCurrentFloat.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getCurrentFloat", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the short from getCurrentShortx for columnName as received, with no narrowing or
	 * widening here.
	 */
	@Override
	public short getCurrentShort(String columnName) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        short returnValue = 0;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// A null context, left by a wrapping failure above, is still passed along on this
			// call.
			returnValue = tcTOS.getCurrentShortx(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getCurrentShort.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getCurrentShort", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the String from getCurrentSqlTextx for columnName, unmodified. It is separate from
	 * getSqlTextx.
	 */
	@Override
	public String getCurrentSqlText(String columnName) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        String returnValue = null;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// A null result is the bean's answer and is returned as is.
			returnValue = tcTOS.getCurrentSqlTextx(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getCurrentSqlText.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getCurrentSqlText", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the java.sql.Time from getCurrentTimex for columnName, passed back unchanged, null
	 * included.
	 */
	@Override
	public Time getCurrentTime(String columnName) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        Time returnValue = null;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// Separate remote method from getTimex; each has its own label in the timing log.
			returnValue = tcTOS.getCurrentTimex(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getCurrentTime.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getCurrentTime", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}

	/**
	 * Returns the java.sql.Timestamp from getCurrentTimestampx for columnName, unchanged, null
	 * included.
	 */
	@Override
	public Timestamp getCurrentTimestamp(String columnName) {
		
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		
        String wrappedctx = null;
        try {
            wrappedctx = ContextManager.wrapContext();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        Timestamp returnValue = null;
        long startTime = System.currentTimeMillis();
        
        try {
			
			// As everywhere in this class, an EJBException with a RuntimeException cause is
			// unwrapped before it reaches the caller.
			returnValue = tcTOS.getCurrentTimestampx(columnName, wrappedctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
			} else {
                throw e;
			}
		} finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements =
                    new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0;
                     (i < stackTraceElements.length) && (ste == null); i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
					}
				}
                // Label getCurrentTimestamp.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getCurrentTimestamp", "tcTOS",
                                              (ste != null) ? ste.getClassName() :
                                              "NON-UI Class",
                                              (ste != null) ?
                                              ste.getMethodName() :
                                              "NON-UI Method",
                                              new Long(System.currentTimeMillis() -
                                                       startTime) });
			}
		}

		return returnValue;
	}
	
	/**
	 * Sets or replaces the bean used by all later calls. This is how a delegate built with the
	 * no-argument constructor becomes usable, and a null argument puts it back in its unusable
	 * starting state. No lookup or check is done, so the caller chooses the bean.
	 */
	public void settcTOS(tcTOSExtended tcTOS){
		
		this.tcTOS = tcTOS;
	}
	
	
	/**
	 * Deserialisation hook called by ObjectInputStream. After the default fields are read, the
	 * transient bean is not restored from the stream but fetched from the Spring bean factory
	 * under the name tcTOSEJB. A deserialised delegate therefore talks to that bean rather than to
	 * the one the serialised copy held.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
																				ClassNotFoundException {
		// Runs first so the serialisation mechanism reads the non-transient state in the expected
		// order before the field is assigned by hand.
		in.defaultReadObject();
		// An exception from getBean ends deserialisation of this delegate, so no object with an
		// unset bean is produced by this path.
		this.tcTOS = SpringBeanFactory.getBean("tcTOSEJB", tcTOSExtended.class);
	}
}
