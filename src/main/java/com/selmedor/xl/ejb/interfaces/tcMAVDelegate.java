/*
 * Forwards every operation of the tcMAV interface to a tcMAVExtended target held in a transient
 * field, adding to each call the String returned by ContextManager.wrapContext as its last
 * argument. The target is found by a JNDI lookup in the JndiTemplate constructor, set through
 * settcMAV, or fetched from the bean factory when an instance is deserialized; the no-argument
 * constructor leaves it null. Every overriding method runs the same steps in order: make sure a
 * platform context exists, wrap it, record the start time, and call the target's method of the
 * same name with an x appended. An EJBException whose cause is a RuntimeException is replaced by
 * that cause. A finally block then, when the oracle.iam.clientperf logger accepts FINE, logs the
 * elapsed milliseconds and the first calling frame whose class name contains .ui.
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

/**
 * The methods share no state between calls except the target field, which each forwarding method
 * reads once, at its forwarding line; the context string, the start time, the logger and the stack
 * frames are all locals, so two calls never see each other's values. Because the field is
 * transient, default serialization writes nothing of the target, and readObject has to supply a
 * new one.
 */
public class tcMAVDelegate implements tcMAV, Serializable {

    /**
     * Target of every forwarded call. It is null after the no-argument constructor until settcMAV
     * or readObject assigns it; a forwarding method called while it is null throws
     * NullPointerException at its forwarding line, and since that is not an EJBException it passes
     * the catch untouched, though the finally block still runs and can still log.
     */
    private transient tcMAVExtended tcMAV;

    /**
     * Leaves the target unset, so before any forwarding method is called the caller must supply
     * one through settcMAV, or the instance must come from deserialization, where readObject fills
     * the field.
     */
    public tcMAVDelegate() throws NoSuchServiceException {
    }

    /**
     * Looks the target up once, at construction, through the given template, and keeps it for the
     * life of the instance. On WebSphere a plain name is looked up and the result is passed
     * through PortableRemoteObject.narrow; on other platforms a prefixed name is looked up with a
     * required type. A naming failure in either branch surfaces as a NoSuchServiceException, so
     * callers handle one exception type whichever platform they run on.
     */
    public tcMAVDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        try {
            // The branch is picked by platform, not by what the directory holds: the two branches
            // use different names, so a target bound under only one of them is found only on the
            // matching platform.
            if (OIMPlatformFactory.isWebSphere()) {
                // narrow turns an RMI-IIOP stub into an object of the requested interface where a
                // plain cast could fail; if the looked-up object cannot be narrowed, narrow throws
                // ClassCastException, which is not a NamingException and so is not caught by the
                // handler below.
                tcMAV = (tcMAVExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcMAVRemote"), tcMAVExtended.class);
            } else {
                // The two-argument lookup hands back the object already typed as tcMAVExtended, so
                // no cast is written here; with Spring's JndiTemplate a type mismatch is reported
                // as a NamingException and therefore ends up in the same handler as a missing
                // name.
                tcMAV = jndiTemplate.lookup("ejb.stateful.tcMAV#com.selmedor.xl.ejb.interfaces.tcMAVRemote", tcMAVExtended.class);
            }
        } catch (NamingException ne) {
            // NamingException is checked; wrapping it keeps the constructor's throws clause to
            // NoSuchServiceException alone, and passing it as the cause keeps the lookup's own
            // failure details.
            throw new NoSuchServiceException(ne);
        }
    }

    /**
     * Reads one column as a boolean through getBooleanx and returns the target's answer unchanged;
     * no default such as false is substituted. When the target fails, nothing is returned, and the
     * catch below decides which exception the caller sees.
     */
    @Override
    public boolean getBoolean(String columnName) {
    	// setClientContext runs only when getContext returns null, so a context that is already in
    	// place is kept as it is and never replaced by this method.
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        // Starts as null so that, if wrapContext fails, the call still goes ahead and the target
        // receives null as its context argument.
        String ctx = null;
        try {
			// Any exception from wrapping, checked or unchecked, is caught here and only printed
			// to standard error; the method carries on to the forwarding call instead of stopping.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Taken after the context steps, so the logged TIME leaves out context setup but includes
		// the forwarded call, any unwrapping and the stack walk in the finally block, since the
		// elapsed value is computed only when the log array is built. Example: ts of 5000 and an
		// array built at 5037 log TIME 37.
		long ts = System.currentTimeMillis();
		try {
            // The column name goes through without any check here, null included, and the context
            // string is always the final argument.
            return this.tcMAV.getBooleanx(columnName, ctx);
        } catch (EJBException ejbEx) {
            // When the cause is a RuntimeException, that cause is thrown instead, so a caller
            // catching, for example, IllegalArgumentException sees it directly rather than inside
            // an EJBException. A null cause fails instanceof and falls through to the rethrow.
            if (ejbEx.getCause() instanceof RuntimeException) {
                // The cause keeps its own stack trace; the EJBException around it is dropped and
                // is not attached to it.
                throw (RuntimeException) ejbEx.getCause();
            }
            // A checked cause, an Error or no cause at all leaves the EJBException as it was;
            // EJBException is unchecked, so the method needs no throws clause for it.
            throw ejbEx;
        } finally {
        	// Logger.getLogger returns the same named logger each time, so fetching it inside
        	// every call reads the level that is current when that call ends.
        	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    // The stack capture and the search below run only when FINE is enabled, so with any
		    // coarser level the finally block costs just this check.
		    if (logger.isLoggable(Level.FINE)) {
				// The Exception is created only to read the current thread's frames and is never
				// thrown. Frame 0 is this method itself, in package
				// com.selmedor.xl.ejb.interfaces. Its class name has no ".ui." segment, so it
				// never matches the test below.
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				// Stays null when no frame matches, and that null selects the NON-UI placeholders
				// in the message.
				StackTraceElement firstUIStackTraceElement = null;
				// The null test in the loop condition ends the walk at the first match, so only
				// the innermost .ui. frame is reported. Example: frames getBoolean,
				// com.x.ui.Panel.refresh, com.x.ui.Main.run stop at index 1 and report
				// Panel.refresh.
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					// A plain substring test on the fully qualified class name: com.app.ui.Form
					// matches, while com.app.uix.Form and com.app.Ui.Form do not, because the dots
					// and the lower case are both required.
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		// Placeholders {0} to {4} are filled from the array in order: the method name, the
	    		// fixed label tcMAV, the caller's class, the caller's method and the elapsed
	    		// milliseconds.
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getBoolean", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
        }
    }

    /**
     * Forwards a byte read of the named column to getBytex. A byte result cannot be null, so every
     * outcome is either the target's value or an exception thrown past the unwrapping below.
     */
    @Override
    public byte getByte(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// A failure here is printed and otherwise ignored; the only trace the caller might
			// notice is a target reacting to a null context.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// System.currentTimeMillis counts whole milliseconds, so a call that starts and ends
		// within the same millisecond logs TIME 0.
		long ts = System.currentTimeMillis();
		try {
	        return this.tcMAV.getBytex(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        // An Error as cause is not a RuntimeException, so it stays wrapped in the EJBException
	        // and is not rethrown on its own.
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		// The caller's class and method come from the same frame, or both fall back to
	    		// placeholders together, because each is chosen by the same null test.
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getByte", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a short read of the named column to getShortx; the returned short is passed back
     * exactly as the target gives it, with no conversion in this method.
     */
    @Override
    public short getShort(String columnName) {
    	// This check comes before wrapContext, so wrapping always happens after any context that
    	// was missing has been set.
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // Only EJBException is caught here; any other exception thrown by the call, unchecked
	        // or an Error, leaves the method untouched by the catch and still passes through the
	        // finally block.
	        return this.tcMAV.getShortx(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				// The frames are captured inside the finally block, so they show this delegate
				// method and its callers in the local thread, never any frames of the target's
				// side.
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		// The literal tcMAV names the interface in the log; it is not the field's value
	    		// and stays the same whichever target is in place.
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getShort", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards an int read of the named column to getIntx and returns the result unchanged.
     * Failures of the target reach the caller either unwrapped or as the original EJBException,
     * depending on its cause.
     */
    @Override
    public int getInt(String columnName) {
    	// Skipped when a context already exists, so repeated calls on the same instance do not
    	// reset it.
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The return value is computed before the finally block runs, so logging cannot change
	        // what the caller receives unless the logging itself throws.
	        return this.tcMAV.getIntx(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	// An exception raised anywhere in this finally block would replace both a pending
	    	// return value and an exception in flight, since Java discards them when finally
	    	// completes abruptly.
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		// The elapsed value is boxed into a Long here because the log call takes an Object
	    		// array.
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getInt", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a long read of the named column to getLongx. The result passes through without any
     * narrowing or range check; whatever long the target produces is what the caller gets.
     */
    @Override
    public long getLong(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// If wrapping throws, ctx keeps its initial null, since the assignment never
			// completes.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The target is read from the field at this moment; a settcMAV call that finished
	        // before this line is what decides which target answers.
	        return this.tcMAV.getLongx(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	// The logger name is fixed, so enabling FINE on oracle.iam.clientperf or on its parent
	    	// oracle.iam turns on timing output for every method of this class at once, unless
	    	// oracle.iam.clientperf has its own coarser level.
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		// With no .ui. frame found, the message reads NON-UI Class and NON-UI Method in
	    		// place of a caller.
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getLong", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a float read of the named column to getFloatx; the value, including NaN or an
     * infinity should the target return one, is passed back unchanged.
     */
    @Override
    public float getFloat(String columnName) {
    	// Runs on every call, not once per instance, because the context is looked up fresh each
    	// time.
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // As with every forwarding line, the columnName is handed over as given; any name
	        // check is left to the target.
	        return this.tcMAV.getFloatx(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        // Throwing the cause here skips the rethrow below, and the finally block runs next in
	        // either case.
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				// The search is a linear walk from the innermost frame outward, and it stops early
				// at the first match, so a deep stack costs the most when there is no match at
				// all.
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getFloat", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a double read of the named column to getDoublex. Like the other primitive getters,
     * it cannot signal a missing value by returning null; the target's value or an exception are
     * the only outcomes.
     */
    @Override
    public double getDouble(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// The wrapped context is obtained anew for this one call and is not kept anywhere
			// after the method returns.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // Nothing is changed between the target's answer and the caller; the method adds only
	        // context, timing and exception unwrapping around it.
	        return this.tcMAV.getDoublex(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		// The TIME entry covers one call from just after context setup to the building of
	    		// this array, including failed calls, which are logged with the time taken to
	    		// fail.
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getDouble", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards savex with only the context argument and returns its boolean unchanged. A false
     * from the target is returned to the caller, not turned into an exception, while a thrown
     * failure follows the unwrapping rules below.
     */
    @Override
    public boolean save() {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// A save with a null context is still attempted when wrapping fails, since nothing
			// here stops the call.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // There are no parameters to forward besides ctx; what gets saved depends entirely on
	        // state the target already holds from earlier calls on it.
	        return this.tcMAV.savex(ctx);
	    } catch (EJBException ejbEx) {
	        // A save failure whose cause is a RuntimeException reaches the caller as that cause,
	        // so code around save can catch specific runtime types.
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    // The save is timed even when it fails, because this block runs whether savex returned
		    // or threw.
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "save", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a boolean write of the named column to setBooleanx, with the value passed exactly
     * as given. The method returns nothing, so success is only signalled by the absence of an
     * exception.
     */
    @Override
    public void setBoolean(String columnName, boolean value) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// A failed wrap still lets the write go ahead, with null in place of the context
			// string.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        this.tcMAV.setBooleanx(columnName, value, ctx);
	        // This return inside the try still passes through the finally block, so a successful
	        // write is timed and logged just like a failed one.
	        return;
	    } catch (EJBException ejbEx) {
	        // Unwrapping keeps setter failures consistent with getters: a RuntimeException cause
	        // is rethrown on its own, anything else stays inside the EJBException.
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		// The method name in the log is written literally for each method, so a renamed
	    		// method keeps logging its old name unless this string is changed too.
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "setBoolean", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a byte write of the named column to setBytex; the byte is passed as it is, with no
     * widening or range check done here.
     */
    @Override
    public void setByte(String columnName, byte value) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// Printing the stack trace is the only handling; no exception from wrapping reaches
			// the caller of setByte.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The value and the column name go to the target in the same order they arrive,
	        // followed by the context string.
	        this.tcMAV.setBytex(columnName, value, ctx);
	        return;
	    } catch (EJBException ejbEx) {
	        // A RuntimeException cause replaces the EJBException entirely, so the caller cannot
	        // tell from the exception that it came through the EJB layer.
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				// The Exception object exists only to capture frames and is discarded after the
				// search.
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "setByte", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a double write of the named column to setDoublex. No rounding or check is applied
     * in this method; the target sees exactly the double the caller passed.
     */
    @Override
    public void setDouble(String columnName, double value) {
    	// The same context rule as every other method applies: set one only if none exists, then
    	// wrap it.
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // Forwarding happens after the clock starts, so the logged time measures this call and
	        // the finally work.
	        this.tcMAV.setDoublex(columnName, value, ctx);
	        return;
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				// Capturing the stack costs time that is itself counted in TIME, because the
				// elapsed value is taken only after this capture and the search.
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "setDouble", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a float write of the named column to setFloatx, passing the value unchanged.
     */
    @Override
    public void setFloat(String columnName, float value) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// The context is wrapped for each write separately; two writes in a row each wrap
			// whatever context exists at their own start.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // If the field is null here, NullPointerException is thrown from this line and is not
	        // caught as an EJBException.
	        this.tcMAV.setFloatx(columnName, value, ctx);
	        return;
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		// When FINE is disabled this line is never reached, and the array, the boxing and
	    		// the caller search are all skipped.
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "setFloat", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards an int write of the named column to setIntx, passing the value unchanged.
     */
    @Override
    public void setInt(String columnName, int value) {
    	// Only a missing context is filled in; an existing one, whatever it holds, is used as it
    	// is.
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // Because of the explicit return, control leaves the try directly, then passes through
	        // the finally block before the method ends.
	        this.tcMAV.setIntx(columnName, value, ctx);
	        return;
	    } catch (EJBException ejbEx) {
	        // A null cause makes instanceof false, so the original EJBException is rethrown
	        // unchanged.
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "setInt", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a long write of the named column to setLongx, passing the full 64-bit value with no
     * narrowing here.
     */
    @Override
    public void setLong(String columnName, long value) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// ctx remains null if wrapping fails, and the null is what setLongx then receives.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // Arguments keep their order, column name, value, then context, matching every other
	        // setter in this class.
	        this.tcMAV.setLongx(columnName, value, ctx);
	        return;
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		// The logged TIME for a write includes the stack walk done just above, not only
	    		// the remote write.
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "setLong", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a short write of the named column to setShortx, passing the value unchanged.
     */
    @Override
    public void setShort(String columnName, short value) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // Nothing here checks that the column exists or that its type is short; such checks,
	        // if any, belong to the target.
	        this.tcMAV.setShortx(columnName, value, ctx);
	        return;
	    } catch (EJBException ejbEx) {
	        // Only the direct cause is examined; a RuntimeException nested deeper inside a checked
	        // cause is not unwrapped.
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		// As in every method, both the class and the method placeholders depend on the
	    		// single frame found by the loop above.
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "setShort", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards deletex with only the context argument and returns its boolean unchanged; a false
     * from the target reaches the caller as false, not as an exception.
     */
    @Override
    public boolean delete() {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// Even a delete proceeds after a failed wrap, with null passed as the context.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // Which row is deleted depends on state the target already holds, since no key or
	        // column is passed here.
	        return this.tcMAV.deletex(ctx);
	    } catch (EJBException ejbEx) {
	        // A delete failure with a RuntimeException cause is rethrown as that cause, so catch
	        // blocks for specific runtime types around delete work without unwrapping.
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "delete", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a key and a row version to initializex, both unchanged, with the context last. The
     * byte array is handed on by reference; this method neither copies it nor checks it for null.
     */
    @Override
    public void initialize(String key, byte[] rowVersion) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// A failed wrap is printed and the initialize call is made anyway with a null context.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // Key and rowVersion may be null; nothing in this method rejects them before the call.
	        this.tcMAV.initializex(key, rowVersion, ctx);
	        return;
	    } catch (EJBException ejbEx) {
	        // The unwrapping here is identical to the other methods, so initialize failures
	        // surface the same way as reads and writes.
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "initialize", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a Timestamp write of the named column to setTimestampx; the Timestamp object itself
     * is passed, not a copy, and a null value is forwarded as null.
     */
    @Override
    public void setTimestamp(String columnName, Timestamp value) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// The context is wrapped before the timer starts, so wrapping time never shows up in
			// TIME.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The caller keeps its own reference to the Timestamp; this method does not copy it
	        // before handing it over.
	        this.tcMAV.setTimestampx(columnName, value, ctx);
	        return;
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		// Elapsed time is reported in whole milliseconds from System.currentTimeMillis,
	    		// which follows the wall clock, so a clock change during a call can distort the
	    		// value, even making it negative.
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "setTimestamp", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a String read of the named column to getStringx. A null from the target is returned
     * as null; this method supplies no empty-string default.
     */
    @Override
    public String getString(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// A wrap failure does not stop the read; the target is asked with a null context.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The String is returned exactly as received, so any trimming or null handling is the
	        // caller's concern.
	        return this.tcMAV.getStringx(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	// Timing for reads and writes goes to the same logger, so one setting controls both.
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getString", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a java.sql.Date read of the named column to getDatex; the returned object, null
     * included, is handed back without copying here.
     */
    @Override
    public Date getDate(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// Context handling is the same for this read as for all others: fill in when missing,
			// wrap, and go on even if wrapping fails.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The Date is a mutable object, and this method returns the reference it received
	        // rather than a copy.
	        return this.tcMAV.getDatex(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        // A RuntimeException cause is thrown in place of the wrapper, so the caller never has
	        // to inspect getCause itself.
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getDate", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a java.sql.Time read of the named column to getTimex and returns the result, null
     * included, without copying.
     */
    @Override
    public Time getTime(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// The wrap result is passed straight through; this method never inspects or parses it.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // No time-zone or format handling happens here; the Time object is returned as the
	        // target created it.
	        return this.tcMAV.getTimex(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getTime", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a Time write of the named column to setTimex, passing the caller's object by
     * reference and a null as null.
     */
    @Override
    public void setTime(String columnName, Time value) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The write is complete from this method's point of view once setTimex returns; there
	        // is no further step before the finally block.
	        this.tcMAV.setTimex(columnName, value, ctx);
	        return;
	    } catch (EJBException ejbEx) {
	        // The same cause check as elsewhere decides whether the caller sees the EJBException
	        // or its RuntimeException cause.
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "setTime", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a Timestamp read of the named column to getTimestampx and returns the target's
     * object unchanged, null included.
     */
    @Override
    public Timestamp getTimestamp(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// If wrapping fails, the read still proceeds, with the failure visible only on
			// standard error.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The returned Timestamp keeps whatever precision the target gave it; nothing here
	        // truncates nanoseconds.
	        return this.tcMAV.getTimestampx(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getTimestamp", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a java.sql.Date write of the named column to setDatex, passing the object by
     * reference and null as null.
     */
    @Override
    public void setDate(String columnName, Date value) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// Wrapping is done per call, so the context sent with this write reflects the moment
			// the call starts.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The column name and the value are passed unchecked, so a mismatch between them is
	        // found, if at all, by the target.
	        this.tcMAV.setDatex(columnName, value, ctx);
	        return;
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "setDate", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards getErrorsx with only the context argument and returns the tcError array as
     * received; this method does not replace a null with an empty array and does not copy the
     * array.
     */
    @Override
    public tcError[] getErrors() {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// A failure to wrap does not block the error query; it is still sent, with null as the
			// context.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The array reference from the target is returned directly, so changes made by the
	        // caller to its elements act on that same array.
	        return this.tcMAV.getErrorsx(ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getErrors", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a String write of the named column to setStringx; null and empty strings are passed
     * through as they are, with no trimming here.
     */
    @Override
    public void setString(String columnName, String value) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// As elsewhere, a wrapping exception is printed and the write continues.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The value reaches the target exactly as the caller supplied it, so any length limit
	        // or validation rests with the target.
	        this.tcMAV.setStringx(columnName, value, ctx);
	        return;
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "setString", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a byte-array read of the named column to getByteArrayx and returns the array
     * reference as received; it is not copied here, and a null comes back as null.
     */
    @Override
    public byte[] getByteArray(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// The wrap is attempted for this call alone and has no effect on later calls if it
			// fails.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // Returning the target's array directly means that edits the caller makes to it are
	        // made on that same array object.
	        return this.tcMAV.getByteArrayx(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getByteArray", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards the column name and the isNull flag to setNullx. Both values pass unchanged; the
     * meaning of the flag is left to the target.
     */
    @Override
    public void setNull(String columnName, boolean isNull) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// A failed wrap leaves ctx null, and setNullx is still called.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // Passing false is forwarded just like true; this method does not skip the call for
	        // either value.
	        this.tcMAV.setNullx(columnName, isNull, ctx);
	        return;
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "setNull", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a null test of the named column to isNullx and returns the boolean unchanged.
     */
    @Override
    public boolean isNull(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// Context wrapping precedes every query, including simple tests like this one.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The answer comes only from the target; nothing here caches it, so each call makes a
	        // fresh request.
	        return this.tcMAV.isNullx(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "isNull", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a data-type query for the named column to getDataTypex and returns the int as
     * received; this method gives the number no meaning and applies no mapping.
     */
    @Override
    public int getDataType(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// If wrapping throws, the query is still made, with a null context.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The int is returned untouched, so any comparison against type codes belongs to the
	        // caller.
	        return this.tcMAV.getDataTypex(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getDataType", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards getCurrentDatex for the named column and returns the Date reference unchanged, null
     * included.
     */
    @Override
    public Date getCurrentDate(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// Context wrapping works here as in every method, and a failure is printed rather than
			// thrown.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // getCurrentDate and getDate forward to different target methods; this method does not
	        // relate their results in any way.
	        return this.tcMAV.getCurrentDatex(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getCurrentDate", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards getSqlTextx for the named column and returns the String as received, null included.
     */
    @Override
    public String getSqlText(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// The query proceeds after a wrap failure, carrying a null context.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The returned text is handed back exactly; no escaping or trimming is done here.
	        return this.tcMAV.getSqlTextx(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getSqlText", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards getRejectionsx with only the context and returns the tcError array as received,
     * without copying and without replacing a null.
     */
    @Override
    public tcError[] getRejections() {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// A failed wrap is printed, and the rejection query still goes out.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // Like getErrors, the array reference from the target is returned directly, so the
	        // caller and that array share the same elements.
	        return this.tcMAV.getRejectionsx(ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getRejections", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a table name to setTableNamex, passing it unchanged; null or empty names are not
     * rejected here.
     */
    @Override
    public void setTableName(String tableName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// The context is wrapped before the call just as for data writes.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The call changes only the target's state; this class keeps no copy of the table
	        // name.
	        this.tcMAV.setTableNamex(tableName, ctx);
	        return;
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "setTableName", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards getTableNamex and returns its String unchanged; since no copy is kept here, the
     * answer always comes from the target.
     */
    @Override
    public String getTableName() {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// If wrapping fails, the read still happens, with a null context.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // A null table name from the target is returned as null.
	        return this.tcMAV.getTableNamex(ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getTableName", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards okayToUpdatex with only the context and returns its boolean unchanged; a false is
     * passed back, not converted into an exception.
     */
    @Override
    public boolean okayToUpdate() {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// A wrap failure does not change the outcome of this check except through the null
			// context the target receives.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // No state is checked here before asking; the decision rests with the target alone.
	        return this.tcMAV.okayToUpdatex(ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "okayToUpdate", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards hasErrorx and returns the boolean unchanged. This answer and getErrors come from
     * separate target calls, so this method guarantees nothing about how they agree.
     */
    @Override
    public boolean hasError() {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// Wrapping is attempted fresh; a failure is printed and the query goes on.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The result is not cached, so a later call asks the target again.
	        return this.tcMAV.hasErrorx(ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "hasError", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards getCurrentStringx for the named column and returns the String unchanged, null
     * included.
     */
    @Override
    public String getCurrentString(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// Context handling is identical to getString, so both reads carry the same kind of
			// context argument.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The column name passes unchecked, as in every column method.
	        return this.tcMAV.getCurrentStringx(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getCurrentString", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards getCurrentIntx for the named column and returns the int unchanged.
     */
    @Override
    public int getCurrentInt(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// If wrapping throws, the read still reaches the target, with null as context.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // An int result cannot be null, so a failed read shows up only as an exception, never
	        // as a special value.
	        return this.tcMAV.getCurrentIntx(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getCurrentInt", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards isInsertingx and returns the boolean unchanged; nothing here derives the answer
     * from earlier calls.
     */
    @Override
    public boolean isInserting() {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// The context is wrapped even for this state query, keeping every call to the target
			// in the same form.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The target decides the answer; this class keeps no flag for it.
	        return this.tcMAV.isInsertingx(ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "isInserting", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards isUpdatingx and returns the boolean unchanged.
     */
    @Override
    public boolean isUpdating() {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// A wrap failure is printed, and the query proceeds with a null context.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // Like isInserting and isDeleting, this asks the target directly; the three answers
	        // come from separate calls and are not checked against each other here.
	        return this.tcMAV.isUpdatingx(ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "isUpdating", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a single key name to setKeyNamex, passing it unchanged; a null is not rejected
     * here.
     */
    @Override
    public void setKeyName(String keyName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// The context is wrapped just before the timer starts, as in every method.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // Only the target stores the key name; this class keeps nothing that setKeyNames could
	        // later conflict with.
	        this.tcMAV.setKeyNamex(keyName, ctx);
	        return;
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "setKeyName", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards getKeyNamex and returns the String unchanged, null included.
     */
    @Override
    public String getKeyName() {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// Even this simple read goes through context setup and wrapping first.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The answer is whatever the target holds; nothing here combines it with names given
	        // through setKeyNames.
	        return this.tcMAV.getKeyNamex(ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getKeyName", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards isDeletingx and returns the boolean unchanged.
     */
    @Override
    public boolean isDeleting() {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// If wrapping fails, the query is still made, and the failure appears only on standard
			// error.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // No local state affects the answer; each call is a fresh request to the target.
	        return this.tcMAV.isDeletingx(ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "isDeleting", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards okayToInsertx with only the context and returns its boolean unchanged; a false
     * stays a false and is not raised as an exception.
     */
    @Override
    public boolean okayToInsert() {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// The context is wrapped before the check so the target receives it with the request.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // Nothing is checked locally before the call, so the target's answer is final.
	        return this.tcMAV.okayToInsertx(ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "okayToInsert", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards okayToDeletex with only the context and returns its boolean unchanged.
     */
    @Override
    public boolean okayToDelete() {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// Wrap failures are printed, and the check still runs with a null context.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // Calling this does not delete anything by itself as far as this method goes; it
	        // forwards one query and returns the answer.
	        return this.tcMAV.okayToDeletex(ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "okayToDelete", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards getSqlOperationx and returns the int as received; this method gives the value no
     * meaning and maps it to nothing.
     */
    @Override
    public int getSqlOperation() {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// A wrap failure leaves ctx null for the call below.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The int comes straight from the target, so comparing it against any operation codes
	        // is the caller's job.
	        return this.tcMAV.getSqlOperationx(ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getSqlOperation", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards getCurrentByteArrayx for the named column and returns the array reference as
     * received, without copying, and a null as null.
     */
    @Override
    public byte[] getCurrentByteArray(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// If wrapping throws, the read still proceeds with a null context.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // Because no copy is made, the caller holds the very array the target returned.
	        return this.tcMAV.getCurrentByteArrayx(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getCurrentByteArray", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a byte-array write of the named column to setByteArrayx; the caller's array is
     * passed by reference, and a null is passed as null.
     */
    @Override
    public void setByteArray(String columnName, byte[] value) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// The context is wrapped before the write, and a failure does not prevent it.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The array is not copied here, so what the target receives is the caller's own array
	        // object.
	        this.tcMAV.setByteArrayx(columnName, value, ctx);
	        return;
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "setByteArray", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards getCurrentDoublex for the named column and returns the double unchanged.
     */
    @Override
    public double getCurrentDouble(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// As with every read, a wrap failure only leads to a null context argument.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The value is returned with no rounding or conversion here.
	        return this.tcMAV.getCurrentDoublex(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getCurrentDouble", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards getCurrentLongx for the named column and returns the long unchanged.
     */
    @Override
    public long getCurrentLong(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// If wrapping fails, the read is still attempted, with null passed for the context.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // No narrowing happens here; the full long reaches the caller.
	        return this.tcMAV.getCurrentLongx(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getCurrentLong", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a column-existence test to hasColumnx and returns the boolean unchanged; a null
     * column name is forwarded as it is.
     */
    @Override
    public boolean hasColumn(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// Wrapping happens even for this lookup, so the target always receives a context
			// argument, possibly null.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The other column methods do not call this first; each of them forwards its name
	        // whether or not the column exists.
	        return this.tcMAV.hasColumnx(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "hasColumn", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards isCurrentlyNullx for the named column and returns the boolean unchanged.
     */
    @Override
    public boolean isCurrentlyNull(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// A wrap failure is printed and the test proceeds with a null context.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // This and isNull forward to different target methods, and nothing here relates their
	        // answers.
	        return this.tcMAV.isCurrentlyNullx(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "isCurrentlyNull", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Hands the data to loadDataSetDatax. A null argument is forwarded without a check
     * here.
     */
    @Override
    public void loadDataSetData(tcDataSetData data) {
    	// A missing context is filled in before the data is handed over, just as for single-column
    	// calls.
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// If wrapping fails, the load still proceeds, with a null context string.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // Unlike the other void methods, no return follows the call; control falls out of the
	        // try either way and passes through the finally block.
	        this.tcMAV.loadDataSetDatax(data, ctx);
	    } catch (EJBException ejbEx) {
	        // A load failure whose cause is a RuntimeException reaches the caller as that cause,
	        // and any other cause stays wrapped.
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		// The load is timed and logged like every other call, so bulk loads show up in the
	    		// same timing output as single-column operations.
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "loadDataSetData", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards extractDataSetDatax with only the context and returns the tcDataSetData object as
     * received, with no copy and no null check.
     */
    @Override
    public tcDataSetData extractDataSetData() {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// Extraction proceeds after a wrap failure, with the failure printed to standard
			// error.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The object handed back is the one the target returned, so its contents are whatever
	        // the target put in it.
	        return this.tcMAV.extractDataSetDatax(ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "extractDataSetData", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards a source-system string to setSourceSystemx, passing it unchanged; a null is not
     * rejected here.
     */
    @Override
    public void setSourceSystem(String sourceSystem) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// Context wrapping precedes the call, as in every forwarding method.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // This class keeps no copy of the value, so getSourceSystem always asks the target.
	        this.tcMAV.setSourceSystemx(sourceSystem, ctx);
	        return;
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "setSourceSystem", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards getSourceSystemx and returns the String unchanged, null included.
     */
    @Override
    public String getSourceSystem() {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// If wrapping throws, the read still happens, with a null context.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The target alone holds the value; nothing here checks that it matches what
	        // setSourceSystem last passed.
	        return this.tcMAV.getSourceSystemx(ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getSourceSystem", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards getCurrentBooleanx for the named column and returns the boolean unchanged.
     */
    @Override
    public boolean getCurrentBoolean(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// A wrap failure is printed, and the read continues with a null context.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // A boolean result cannot be null, so a missing value can only surface as an exception
	        // from the target.
	        return this.tcMAV.getCurrentBooleanx(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getCurrentBoolean", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards getCurrentBytex for the named column and returns the byte unchanged.
     */
    @Override
    public byte getCurrentByte(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// If wrapping fails, ctx stays null for the call below.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The byte is returned exactly as received, with no sign or range adjustment here.
	        return this.tcMAV.getCurrentBytex(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getCurrentByte", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards getCurrentFloatx for the named column and returns the float unchanged.
     */
    @Override
    public float getCurrentFloat(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// The read proceeds even when wrapping throws, with the exception only printed.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // Special float values such as NaN, if the target returns one, reach the caller
	        // unchanged.
	        return this.tcMAV.getCurrentFloatx(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getCurrentFloat", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards getCurrentShortx for the named column and returns the short unchanged.
     */
    @Override
    public short getCurrentShort(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// Context wrapping for this read follows the same rule as for getShort.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The short is passed back without conversion, so the caller receives exactly the
	        // target's value.
	        return this.tcMAV.getCurrentShortx(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getCurrentShort", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards getCurrentSqlTextx for the named column and returns the String unchanged, null
     * included.
     */
    @Override
    public String getCurrentSqlText(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// A wrap failure leaves the context null, and the query is still sent.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The text is returned exactly as received, with no escaping or trimming in this
	        // method.
	        return this.tcMAV.getCurrentSqlTextx(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getCurrentSqlText", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards getCurrentTimex for the named column and returns the Time reference as received,
     * without copying.
     */
    @Override
    public Time getCurrentTime(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// If wrapping fails, the call goes on with a null context.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The mutable Time object is shared with the target's result, not copied.
	        return this.tcMAV.getCurrentTimex(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getCurrentTime", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards getCurrentTimestampx for the named column and returns the Timestamp reference as
     * received, null included.
     */
    @Override
    public Timestamp getCurrentTimestamp(String columnName) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// A wrap failure is printed and does not block the read.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // The returned Timestamp keeps the precision the target gave it; this method does not
	        // truncate it.
	        return this.tcMAV.getCurrentTimestampx(columnName, ctx);
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "getCurrentTimestamp", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards an array of key names to setKeyNamesx; the array is passed by reference, neither
     * copied nor checked for null or empty here.
     */
    @Override
    public void setKeyNames(String[] keyNames) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// The context is wrapped before the call, and a failure still lets it proceed.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // Since the array is not copied, later changes the caller makes to it are changes to
	        // the very object the target was given.
	        this.tcMAV.setKeyNamesx(keyNames, ctx);
	        return;
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "setKeyNames", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Forwards an array of keys and a row version to LinkDataObj_initializex, both by reference
     * and unchecked, with the context last; this method does not relate it to the single-key
     * initialize.
     */
    @Override
    public void LinkDataObj_initialize(String[] keys, byte[] rowVersion) {
    	if (ContextManager.getContext() == null) {
    		ClientContextSetter.setClientContext();
    	}
    	
        String ctx = null;
        try {
			// A failed wrap is printed, and the initialization is still attempted with a null
			// context.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long ts = System.currentTimeMillis();
		try {
	        // Null or empty arrays are forwarded as they are; any check on their length belongs to
	        // the target.
	        this.tcMAV.LinkDataObj_initializex(keys, rowVersion, ctx);
	        return;
	    } catch (EJBException ejbEx) {
	        if (ejbEx.getCause() instanceof RuntimeException) {
	            throw (RuntimeException) ejbEx.getCause();
	        }
	        throw ejbEx;
	    } finally {
	    	Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
				final StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement firstUIStackTraceElement = null;
				for (int idx=0; idx < stackTrace.length && firstUIStackTraceElement == null; idx++) {
					if (stackTrace[idx].getClassName().contains(".ui.")) {
						firstUIStackTraceElement = stackTrace[idx];
					}
				}
	    		// This is the one logged name containing an underscore, taken literally from the
	    		// method name like all the others.
	    		logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	    				new Object[] { "LinkDataObj_initialize", "tcMAV", (firstUIStackTraceElement != null ? firstUIStackTraceElement.getClassName() : "NON-UI Class"), (firstUIStackTraceElement != null ? firstUIStackTraceElement.getMethodName() : "NON-UI Method"), new Long((System.currentTimeMillis() - ts)) });    		
	    	}    		
	    }
    }

    /**
     * Replaces the target for every later forwarding call; a null argument is stored as it is and
     * makes those calls throw NullPointerException. A target set here is not serialized, so after
     * the object is written out and read back readObject puts the factory bean in its place.
     */
    public void settcMAV(tcMAVExtended tcMAV) {
        this.tcMAV = tcMAV;
    }

    /**
     * Runs during deserialization in place of the default reading alone. The field is transient,
     * so nothing of the old target was written; this method obtains a new one so the restored
     * instance can forward calls again.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads the non-transient state first, as Java serialization expects, before any custom
        // field is assigned.
        in.defaultReadObject();
        // The target is fetched by the bean name tcMAVEJB, so a restored instance forwards to the
        // factory's bean rather than to whatever target it held before serialization; a failure to
        // find the bean ends deserialization with that exception.
        tcMAV = SpringBeanFactory.getBean("tcMAVEJB", tcMAVExtended.class);
    }
}
