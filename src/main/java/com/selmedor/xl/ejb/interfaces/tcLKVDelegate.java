/*
 * Forwards each tcLKV method it implements to a tcLKVExtended bean, so a client can read and write
 * named columns, query row state, and save or delete through one serializable object. The target
 * comes from one of three places: a JNDI lookup in the JndiTemplate constructor, injection through
 * settcLKV, or SpringBeanFactory when an instance is deserialized. Each delegated method makes
 * sure a client context exists and wraps it into an ID string. It then calls the matching
 * x-suffixed bean method with that ID appended and unwraps EJBException so that a RuntimeException
 * cause reaches the caller. A finally block times every call and, at FINE level, logs the elapsed
 * milliseconds together with the nearest UI class on the stack.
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
 * Keeps the target bean in a single transient field, so serializing an instance writes no bean
 * reference and readObject has to look one up again. Every overriding method follows the same
 * template in the same order: ensure a client context, wrap it into an ID, start the clock, make
 * one call on the target, translate EJBException, and log timing at FINE in finally. No shared
 * helper is used, so a change to that template has to be repeated in each method.
 */
public class tcLKVDelegate implements tcLKV, Serializable {

	/**
	 * The bean every delegated method forwards to. Because it is transient, it is null after
	 * default deserialization until readObject refills it, and null after the no-argument
	 * constructor until settcLKV is called. Calling any delegated method while it is null throws
	 * NullPointerException from inside the try, and the EJBException handler does not catch that.
	 */
	private transient tcLKVExtended tcLKV;

	/**
	 * Leaves the target unset, so the instance becomes usable only after settcLKV injects a bean.
	 * The empty body never throws the declared NoSuchServiceException, but callers still have to
	 * handle it to compile.
	 */
	public tcLKVDelegate() throws NoSuchServiceException {
	}

	//the constructor for fetching the target bean 
	public tcLKVDelegate (JndiTemplate jndiTemplate) throws NoSuchServiceException{
		// A NamingException from either lookup branch becomes a NoSuchServiceException, with the
		// naming failure kept as its cause. Construction therefore fails instead of yielding a
		// delegate with a null target.
		try {
			// The platform check picks the lookup style. When isWebSphere reports true, the
			// looked-up object is narrowed; otherwise the typed JndiTemplate lookup is used. The
			// two branches also look up different JNDI names.
			if( OIMPlatformFactory.isWebSphere() == true) {
				// PortableRemoteObject.narrow converts the raw JNDI object to the tcLKVExtended
				// remote type, which RMI-IIOP references need before a cast. If the object cannot
				// be narrowed, narrow throws ClassCastException, which the catch below does not
				// map.
				tcLKV = ((tcLKVExtended )PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcLKVRemote"), tcLKVExtended.class));
			}
			else {
				// JndiTemplate.lookup with a required type checks the result type itself and
				// reports a mismatch as a NamingException subclass. A binding of the wrong type
				// therefore also ends up as NoSuchServiceException.
				tcLKV = jndiTemplate.lookup("ejb.stateful.tcLKV#com.selmedor.xl.ejb.interfaces.tcLKVRemote", tcLKVExtended.class);
			}
		} catch (NamingException ne) {
			// Wrapping instead of rethrowing keeps NoSuchServiceException as the constructor's
			// only declared exception. Callers reach the JNDI detail through getCause.
			throw new NoSuchServiceException(ne);
		}
	}	
    
	/**
	 * Returns the boolean that getBooleanx reports for columnName, called with the column name and
	 * the wrapped context ID. The value comes straight from the bean; no conversion or default is
	 * applied here. Precondition: tcLKV must already be set by the constructor lookup, settcLKV or
	 * readObject.
	 */
	@Override
	public boolean getBoolean(String columnName)
			 {
		// This check makes sure a context exists before wrapContext runs. When the thread has
		// none, ClientContextSetter.setClientContext installs one; when one already exists it is
		// reused as is, so a caller that set its own context keeps it.
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            // contextID starts as null so that it is definitely assigned even if
		            // wrapContext throws. In that case null is what the bean receives as its
		            // context argument.
		            String contextID = null;
		            try {
		                // wrapContext turns the current context into the string that travels with
		                // the call. Its result is not checked, so an empty or null ID is passed on
		                // unchanged.
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                // Any failure to wrap the context, checked or unchecked, is only printed
		                // to standard error. The call then goes on with a null contextID instead
		                // of aborting.
		                e.printStackTrace();
		            }
		        	// The clock starts after context setup, so the logged TIME covers the remote
		        	// call and the logging work in finally, but not setClientContext or
		        	// wrapContext.
		        	long startTime = System.currentTimeMillis();
		try{
            // The context ID is always the last argument. Each x-suffixed bean method used in this
            // class takes the interface method's arguments plus this trailing string.
            return tcLKV.getBooleanx(columnName, contextID);
        } catch (EJBException ejbException){
            // A bean failure arrives wrapped in EJBException. If the cause is a RuntimeException,
            // the cause itself is rethrown, so the caller sees the original type, for example an
            // IllegalArgumentException raised in the bean. A null cause fails the instanceof test.
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                // When the cause is null or a checked exception, the EJBException itself
                // propagates, and since it is unchecked the method needs no throws clause.
                throw ejbException;
            }
        } finally {
            // The finally block runs on success and on every exception path, so failed calls are
            // timed and logged too. The logger is looked up by name on each call instead of being
            // held in a field.
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            // The isLoggable guard keeps the stack capture and message building off the normal
            // path: unless FINE is enabled for this logger, nothing below runs.
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getBoolean";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // A new Exception is created only to read the current call stack and is never
                // thrown. Element 0 is this method; later elements are its callers, moving
                // outward.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                // The loop stops at the first frame, counting outward from this method, whose
                // class name contains .ui.; the uiStackTraceElement == null condition ends it once
                // a match is found. Example: frames [tcLKVDelegate.getBoolean,
                // a.b.ui.UserForm.load, a.b.ui.Main.run] yield a.b.ui.UserForm and load.
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                // When no frame matches, the placeholders NON-UI Class and NON-UI Method set above
                // stay in the log line.
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                // The parameters fill the {0} to {4} slots in order, so the line reads
                // API:[getBoolean,tcLKV] with the method name first. Elapsed time is measured
                // here, after the stack walk; with startTime 1000 and a current time of 1042, the
                // line ends TIME:[42].
                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the byte that getBytex reports for columnName together with the wrapped context ID.
	 * This method makes no range check and no conversion, and failures follow the same unwrapping
	 * as in getBoolean.
	 */
	@Override
	public byte getByte(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                // wrapContext is called afresh on every delegated call. No context ID is
		                // cached in a field, so two calls in a row each hand the bean whatever
		                // wrapContext returns at that moment.
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            return tcLKV.getBytex(columnName, contextID);
        } catch (EJBException ejbException){
            // Only an EJBException's cause is inspected. Exceptions of any other type thrown by
            // the call are not caught here and propagate unchanged, with the finally block still
            // logging.
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getByte";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                // The scan runs from frame 0 outward, so it reports the innermost caller in a .ui.
                // package, not the outermost. A stack with two UI frames logs the one closer to
                // this delegate.
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the short that getShortx gives for columnName. The return value is produced inside
	 * the try, so the logging in finally runs after the value is computed but before it reaches
	 * the caller.
	 */
	@Override
	public short getShort(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // A RuntimeException that is not an EJBException skips the catch and leaves this
            // method directly. An example is the NullPointerException raised when tcLKV was never
            // set.
            return tcLKV.getShortx(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getShort";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                // The uiStackTraceElement == null term in the loop condition is what makes this a
                // first-match search. Without it, the inner if would overwrite the match each time
                // and the last matching frame would win.
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the int that getIntx reports for columnName. The delegate keeps no copy of earlier
	 * results, so each call reaches the bean again. As in every method here, the timing line is
	 * emitted only at FINE.
	 */
	@Override
	public int getInt(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                // Printing the stack trace is the only record of a wrap failure. Nothing
		                // is logged through the perf logger, and no exception reaches the caller.
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            return tcLKV.getIntx(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getInt";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // Capturing a stack trace costs time in proportion to its depth. That is why this
                // step sits inside the FINE guard and is skipped entirely when the level is off.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the long from getLongx for columnName, with the same context handling and error
	 * translation as the other getters. The return type is the primitive long, so no null can come
	 * back from this method.
	 */
	@Override
	public long getLong(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	// System.currentTimeMillis is wall-clock time, so the logged duration has
		        	// millisecond granularity and shifts if the system clock is adjusted during
		        	// the call.
		        	long startTime = System.currentTimeMillis();
		try{
            return tcLKV.getLongx(columnName, contextID);
        } catch (EJBException ejbException){
            // Rethrowing the cause instead of the wrapper gives callers of getLong the type the
            // bean raised, such as an IllegalStateException, instead of a generic EJBException.
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getLong";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the float that getFloatx reports for columnName, unchanged and without rounding,
	 * after the usual context setup.
	 */
	@Override
	public float getFloat(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // The call is the only statement inside the try, so the EJBException handler covers
            // the remote call and not the context setup above it.
            return tcLKV.getFloatx(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getFloat";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                // Example: when this runs under a caller in x.ui.ReportView.render, uiClassName
                // becomes x.ui.ReportView and uiMethodName becomes render. A batch caller with no
                // .ui. frame logs NON-UI Class and NON-UI Method.
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the value from getDoublex for columnName. Its logging matches the other getters
	 * except for the literal method name, which is hard-coded and not read from the stack.
	 */
	@Override
	public double getDouble(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            return tcLKV.getDoublex(columnName, contextID);
        } catch (EJBException ejbException){
            // The cause is cast only after the instanceof test has passed, so this cast cannot
            // fail.
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                // methodName is a literal, so renaming this method without updating it would log
                // the old name in the API field.
                String methodName = "getDouble";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Calls savex with only the context ID and returns the boolean it reports. No other argument
	 * is passed, and a false result is returned as is instead of being turned into an exception
	 * here.
	 */
	@Override
	public boolean save()
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // settcLKV or readObject can replace the target, so a save goes to whichever bean
            // tcLKV holds at the moment of the call.
            return tcLKV.savex(contextID);
        } catch (EJBException ejbException){
            // A failure the bean reports as an EJBException with a runtime cause reaches the
            // caller as that cause, not as a false return.
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "save";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Sends value for columnName to setBooleanx along with the wrapped context ID. The method
	 * returns nothing, so a failure can only show up as an exception thrown from the call.
	 */
	@Override
	public void setBoolean(String columnName, boolean value)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
				// Unlike in the getters, the call is a plain statement, and control falls through
				// to the finally block after it returns.
				tcLKV.setBooleanx(columnName, value, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "setBoolean";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The stack is captured inside finally, so for a setter it shows the setter's
                // callers even when the call failed.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Passes a byte value for columnName to setBytex. The primitive parameter cannot carry a null;
	 * setNull is the separate method that forwards a null flag for a column.
	 */
	@Override
	public void setByte(String columnName, byte value)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                // A null contextID left by a wrap failure is still passed on, so what
		                // happens with a missing context is decided by the bean, not by this
		                // class.
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
				tcLKV.setBytex(columnName, value, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                // If the bean throws EJBException with, say, a NumberFormatException cause, the
                // caller receives the NumberFormatException itself.
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "setByte";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Forwards columnName and a double value to setDoublex. No conversion or precision change is
	 * applied here, so NaN or an infinity is passed through as given.
	 */
	@Override
	public void setDouble(String columnName, double value)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
				// The argument order follows the interface (column name, then value), with the
				// context ID appended last.
				tcLKV.setDoublex(columnName, value, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "setDouble";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The Exception built here exists only to expose getStackTrace; building it has no
                // effect on the outcome of setDouble.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Forwards a float value for columnName to setFloatx with the current context ID. Nothing is
	 * returned, so callers learn of a failure only through an exception.
	 */
	@Override
	public void setFloat(String columnName, float value)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                // The context is wrapped after the null check above. A context installed
		                // by setClientContext on this call is therefore the one wrapContext sees.
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
				tcLKV.setFloatx(columnName, value, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "setFloat";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                // The search is a substring match on the fully qualified class name. A class such
                // as a.ui.b.Panel matches, and so does a.b.ui.c.Helper, whatever its role.
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Forwards an int value for columnName to setIntx. The context path is the same as in the
	 * getters: an existing context is reused, and a missing one is created by ClientContextSetter
	 * first.
	 */
	@Override
	public void setInt(String columnName, int value)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
				// The value is passed as the int received; narrowing or widening to the column's
				// stored type is not done here.
				tcLKV.setIntx(columnName, value, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "setInt";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                // Of the five parameters, only the elapsed time is computed at log time; the other
                // four were fixed in the lines above.
                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Forwards a long value for columnName to setLongx. Like every setter here, it neither
	 * validates columnName nor checks it against hasColumn before calling the bean.
	 */
	@Override
	public void setLong(String columnName, long value)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
				// This one remote call is the whole effect of setLong; the delegate keeps no local
				// record of values that were set.
				tcLKV.setLongx(columnName, value, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            // The logger name is fixed, so enabling FINE on it turns on timing for every delegated
            // method of this class at once.
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "setLong";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Forwards a short value for columnName to setShortx with the wrapped context ID, and reports
	 * failures only through exceptions.
	 */
	@Override
	public void setShort(String columnName, short value)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
				// A short argument arrives as a primitive, so no null check is needed and none is
				// made.
				tcLKV.setShortx(columnName, value, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "setShort";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                // The loop condition checks the array bound first, so a stack with no elements, or
                // none in a .ui. package, ends cleanly with uiStackTraceElement still null.
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Calls deletex with just the context ID and returns its boolean result unchanged. As with
	 * save, the result is not checked here, so a false return is the caller's to handle.
	 */
	@Override
	public boolean delete()
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // The return value is set before finally runs. The logging that follows cannot change
            // what the caller receives unless it throws.
            return tcLKV.deletex(contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                // methodName is logged as delete, matching this interface method and not the
                // deletex method actually called on the bean.
                String methodName = "delete";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Forwards key and rowVersion to initializex. The byte array is passed as given, null
	 * included, with no length or content check, and the delegate sets none of its own fields
	 * here.
	 */
	@Override
	public void initialize(String key, byte[] rowVersion)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
				// The rowVersion array reference goes straight into the call; this method neither
				// copies nor reads it before forwarding.
				tcLKV.initializex(key, rowVersion, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "initialize";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                // For a stack such as [tcLKVDelegate.initialize, p.Loader.run, p.ui.Screen.open],
                // the scan skips p.Loader and logs p.ui.Screen and open.
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Forwards a java.sql.Timestamp value for columnName to setTimestampx. A null reference is
	 * passed on as it is.
	 */
	@Override
	public void setTimestamp(String columnName, Timestamp value)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
				// Timestamp is the java.sql type imported above, so callers holding a
				// java.util.Date must convert before calling.
				tcLKV.setTimestampx(columnName, value, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                // Each method supplies its own interface method name here, so one log can tell
                // setTimestamp from getTimestamp even though both log class tcLKV.
                String methodName = "setTimestamp";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the String that getStringx reports for columnName. A null result is returned as is,
	 * since no default is substituted here.
	 */
	@Override
	public String getString(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                // A RuntimeException from wrapContext is caught here as well, because the
		                // catch is for Exception, so getString still proceeds with a null ID.
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            return tcLKV.getStringx(columnName, contextID);
        } catch (EJBException ejbException){
            // The unwrap makes a bean-side error on getString look as if it had been thrown
            // locally, which keeps callers' catch clauses independent of the EJB transport.
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getString";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the java.sql.Date that getDatex reports for columnName. The reference is handed back
	 * as received, null included.
	 */
	@Override
	public Date getDate(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // The result type is java.sql.Date, not java.util.Date, because of the import at the
            // top of this class.
            return tcLKV.getDatex(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getDate";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // No frame is skipped before the scan, so frame 0 (this delegate method) is tested
                // too; its class name has no .ui. segment, so it does not match.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the java.sql.Time that getTimex reports for columnName, passing the reference back
	 * unchanged.
	 */
	@Override
	public Time getTime(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // Only the column name and context ID are sent; no time zone or formatting is involved
            // in this method.
            return tcLKV.getTimex(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getTime";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                // The loop body is a single if without braces around it, so only the assignment is
                // conditional; the loop itself only advances i.
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Forwards a java.sql.Time value for columnName to setTimex with the current context ID. A
	 * null value is passed through.
	 */
	@Override
	public void setTime(String columnName, Time value)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
				// The setter sends exactly three arguments, the value being the unchanged
				// reference the caller passed.
				tcLKV.setTimex(columnName, value, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "setTime";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The trace is taken only when FINE is loggable, so with logging off setTime costs
                // one isLoggable check beyond the remote call.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the java.sql.Timestamp that getTimestampx reports for columnName. No copy or
	 * adjustment is made in this method.
	 */
	@Override
	public Timestamp getTimestamp(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            return tcLKV.getTimestampx(columnName, contextID);
        } catch (EJBException ejbException){
            // An EJBException whose cause is an Error, not a RuntimeException, fails the test and
            // is rethrown as the EJBException.
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getTimestamp";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                // The search stops at the first match. With frames [delegate, a.ui.X.m, b.ui.Y.n],
                // the log names a.ui.X and m.
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Forwards a java.sql.Date value for columnName to setDatex. As with the other setters, no
	 * value is returned and errors surface only as exceptions.
	 */
	@Override
	public void setDate(String columnName, Date value)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
				// The value and column name pass through untouched; this method neither validates
				// nor normalises them.
				tcLKV.setDatex(columnName, value, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "setDate";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                // With FINE on, a 15 ms call from a non-UI caller logs API:[setDate,tcLKV]
                // UI:[NON-UI Class,NON-UI Method] TIME:[15].
                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the tcError array from getErrorsx, called with only the context ID. The array is
	 * handed back as received, so callers must be ready for an empty array or for null.
	 */
	@Override
	public tcError[] getErrors()
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // No filtering or merging is done on the returned errors; the caller sees exactly what
            // the bean produced for this context ID.
            return tcLKV.getErrorsx(contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            // Each delegated method repeats this logger lookup, so the perf category name appears
            // once per method and has to be changed everywhere at once.
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getErrors";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Forwards a String value for columnName to setStringx. Empty and null strings are passed
	 * through unchanged, with no trimming or length check.
	 */
	@Override
	public void setString(String columnName, String value)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
				// The value reference is forwarded as the caller gave it; nothing is escaped or
				// converted here.
				tcLKV.setStringx(columnName, value, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "setString";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // Because the capture happens inside setString's own frame, the innermost frame is
                // always this delegate, and callers start at index 1.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the byte array that getByteArrayx reports for columnName. The reference is returned
	 * as received, null or empty included, with no defensive copy made here.
	 */
	@Override
	public byte[] getByteArray(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // No size limit is applied, so a large column's bytes come back in one piece through
            // this single call.
            return tcLKV.getByteArrayx(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                // The method name is logged literally as getByteArray, separate from
                // getCurrentByteArray, so the two calls can be told apart in the perf log.
                String methodName = "getByteArray";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Forwards columnName and the isNull flag to setNullx. Both true and false are passed through,
	 * so this method may be used to set or to clear the flag on the bean.
	 */
	@Override
	public void setNull(String columnName, boolean isNull)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
				// The flag is the primitive parameter received; no other column state is read or
				// changed by the delegate here.
				tcLKV.setNullx(columnName, isNull, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "setNull";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The trace is built here rather than at method entry, so its frames are the same
                // in both cases but are read only when logging is enabled.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the boolean that isNullx reports for columnName. The test is done by the bean, so it
	 * sees the bean's state, not any value held locally.
	 */
	@Override
	public boolean isNull(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // This is a remote query like the getters, so it costs a full round trip even though
            // it answers only a yes-or-no question.
            return tcLKV.isNullx(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "isNull";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                // The scan visits at most stackTraceElements.length frames and stops early on a
                // match, so its cost is bounded by the stack depth.
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the int that getDataTypex reports for columnName. The number is returned unmapped;
	 * this class defines no constants for it.
	 */
	@Override
	public int getDataType(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // The int result is primitive, so neither a null nor a missing column can come back as
            // null from this method.
            return tcLKV.getDataTypex(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getDataType";

                // NON-UI Class and NON-UI Method are placeholders kept when the stack has no frame
                // from a .ui. package, so batch callers still produce a complete log line.
                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the java.sql.Date that getCurrentDatex reports for columnName. It is a separate bean
	 * call from getDate, and this delegate treats the two identically apart from the method name.
	 */
	@Override
	public Date getCurrentDate(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // No local comparison with getDate is made; any difference between the two results
            // comes from the bean.
            return tcLKV.getCurrentDatex(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getCurrentDate";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // Stack capture is the most expensive part of this block, which is why it sits
                // behind the FINE guard.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the String that getSqlTextx reports for columnName, handed back unchanged, null
	 * included.
	 */
	@Override
	public String getSqlText(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // The column name is passed as given; this method does not escape or inspect it before
            // the call.
            return tcLKV.getSqlTextx(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getSqlText";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The frame array is local to this call, so concurrent calls on the same delegate
                // do not share stack data.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the tcError array from getRejectionsx, called with only the context ID. Like
	 * getErrors, it passes the array through unchanged, so callers check for null and for empty
	 * arrays themselves.
	 */
	@Override
	public tcError[] getRejections()
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // This call and getErrors each take their own round trip, and the delegate does not
            // combine their results.
            return tcLKV.getRejectionsx(contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getRejections";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                // The scan stops at the first UI frame, so a deep UI stack costs no more than a
                // shallow one once a match is near the top.
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Forwards tableName to setTableNamex with the wrapped context ID. The delegate does not
	 * remember the name, so getTableName asks the bean again.
	 */
	@Override
	public void setTableName(String tableName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
				// The table name is passed as given, null or empty included, with no format check
				// on this side.
				tcLKV.setTableNamex(tableName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "setTableName";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The logging work runs after setTableName's remote call has finished, so it adds
                // to the caller's wait but not to the bean's time.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the String that getTableNamex reports, called with only the context ID. A null
	 * result is returned as received.
	 */
	@Override
	public String getTableName()
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // Since the delegate caches nothing, this reflects the bean's view at call time,
            // including a name set through another delegate sharing the same bean.
            return tcLKV.getTableNamex(contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                // Every method logs className as the fixed string tcLKV, whatever the concrete
                // class of the bean behind it.
                String methodName = "getTableName";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the boolean that okayToUpdatex reports for the current context. It is a query and
	 * changes nothing in this delegate.
	 */
	@Override
	public boolean okayToUpdate()
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // The result is returned without combining it with any other check, so a caller that
            // also needs hasError must call that separately.
            return tcLKV.okayToUpdatex(contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "okayToUpdate";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The trace is captured after the query returned, but the frames above this
                // delegate are the same ones that made the call.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the boolean that hasErrorx reports. To see the error details, callers use getErrors,
	 * a separate round trip.
	 */
	@Override
	public boolean hasError()
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // Only the context ID is sent; no column name or other state is involved in this
            // query.
            return tcLKV.hasErrorx(contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "hasError";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // For a call from a.ui.Grid.refresh that took 3 ms, this block logs
                // API:[hasError,tcLKV] UI:[a.ui.Grid,refresh] TIME:[3].
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the String that getCurrentStringx reports for columnName, unchanged and possibly
	 * null.
	 */
	@Override
	public String getCurrentString(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // The delegate makes no decision between getString and getCurrentString; each maps
            // one-to-one to its own bean method.
            return tcLKV.getCurrentStringx(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getCurrentString";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The first stack element is always this delegate's frame, since the Exception is
                // created here, so the scan finds a UI caller only from index 1 onward.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the int that getCurrentIntx reports for columnName, as a primitive that cannot be
	 * null.
	 */
	@Override
	public int getCurrentInt(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // A missing column or a non-numeric value can surface only as an exception from the
            // bean, unwrapped below if its cause is a RuntimeException.
            return tcLKV.getCurrentIntx(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getCurrentInt";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The trace includes frames from the container or proxy layers above this class,
                // which the .ui. test passes over unless their names happen to contain that
                // segment.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the boolean that isInsertingx reports, with only the context ID as input.
	 */
	@Override
	public boolean isInserting()
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // This query and isUpdating and isDeleting are separate round trips; no state is
            // shared between them on this side.
            return tcLKV.isInsertingx(contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "isInserting";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // A new trace is built for every logged call; none is reused between methods or
                // calls.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the boolean that isUpdatingx reports for the current context, as received from the
	 * bean.
	 */
	@Override
	public boolean isUpdating()
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // The result is returned without caching, so two calls can disagree if the bean's
            // state changes in between.
            return tcLKV.isUpdatingx(contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "isUpdating";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // Taking the trace here rather than passing the caller explicitly keeps the
                // interface signatures unchanged, at the cost of a stack walk when FINE is on.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Forwards keyName to setKeyNamex with the wrapped context ID. The delegate keeps no copy, so
	 * getKeyName asks the bean again.
	 */
	@Override
	public void setKeyName(String keyName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
				// A null or empty keyName is passed through unchecked.
				tcLKV.setKeyNamex(keyName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "setKeyName";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The stack walk here is identical to that in every other method; only the
                // methodName literal above differs.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the String that getKeyNamex reports, called with only the context ID, possibly null.
	 */
	@Override
	public String getKeyName()
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // Nothing here checks that setKeyName was called first; any such rule is enforced by
            // the bean, if at all.
            return tcLKV.getKeyNamex(contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getKeyName";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // For a call from a.ui.Wizard.next, uiClassName becomes a.ui.Wizard; the method
                // name next is taken from the same frame, so the two always belong together.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the boolean that isDeletingx reports. It is a pure query through the delegate and
	 * changes nothing locally.
	 */
	@Override
	public boolean isDeleting()
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // As with isInserting and isUpdating, only the context ID goes with this call.
            return tcLKV.isDeletingx(contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "isDeleting";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // A stack of, for example, 40 frames with no UI caller is scanned completely
                // before the NON-UI placeholders are used.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the boolean that okayToInsertx reports for the current context.
	 */
	@Override
	public boolean okayToInsert()
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // The delegate does not act on the answer; calling save after a false result is not
            // blocked here.
            return tcLKV.okayToInsertx(contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "okayToInsert";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The trace is used only for its class and method names; file names and line
                // numbers in the frames are ignored.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the boolean that okayToDeletex reports, called with only the context ID.
	 */
	@Override
	public boolean okayToDelete()
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // A true result does not delete anything; deletion happens only through delete, a
            // separate call.
            return tcLKV.okayToDeletex(contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "okayToDelete";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The walk is repeated for every logged call because the caller can differ from
                // one call to the next.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the int that getSqlOperationx reports, with no mapping applied to the number.
	 */
	@Override
	public int getSqlOperation()
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // The value is primitive, so the method always returns a number or throws; it never
            // returns null.
            return tcLKV.getSqlOperationx(contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getSqlOperation";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // Frames in the trace are StackTraceElement values, so reading their names here
                // has no effect on the running threads.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the byte array that getCurrentByteArrayx reports for columnName. The reference is
	 * passed back as received, with no copy made here.
	 */
	@Override
	public byte[] getCurrentByteArray(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // It is a separate bean call from getByteArray; which of the two a caller needs is not
            // decided by this class.
            return tcLKV.getCurrentByteArrayx(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getCurrentByteArray";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // With FINE disabled, none of the logging objects are created, so the cost of this
                // method is the context setup plus the remote call.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Forwards a byte array value for columnName to setByteArrayx. The array is passed as the same
	 * reference, null or empty included.
	 */
	@Override
	public void setByteArray(String columnName, byte[] value)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
				// Because the reference is forwarded directly, this method itself takes no
				// defensive copy of the caller's array.
				tcLKV.setByteArrayx(columnName, value, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "setByteArray";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The trace is taken after the possibly large transfer has finished, so the logged
                // TIME includes that transfer.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the double that getCurrentDoublex reports for columnName, unchanged.
	 */
	@Override
	public double getCurrentDouble(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // NaN or an infinity from the bean is returned as is; this method makes no range
            // check.
            return tcLKV.getCurrentDoublex(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getCurrentDouble";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The elapsed time logged is the whole span since startTime, so for a slow stack
                // walk it runs slightly longer than the bean call alone.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the long that getCurrentLongx reports for columnName, as a primitive.
	 */
	@Override
	public long getCurrentLong(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // No overflow or range handling happens here; the long is returned exactly as the bean
            // produced it.
            return tcLKV.getCurrentLongx(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getCurrentLong";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The scan is read-only over a local array, so it cannot affect the call that has
                // just finished.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the boolean that hasColumnx reports for columnName. The other column methods never
	 * call it first, so a caller who wants a guard has to call it explicitly.
	 */
	@Override
	public boolean hasColumn(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // The column name is passed as given, so case and spacing rules for matching are
            // whatever the bean applies.
            return tcLKV.hasColumnx(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "hasColumn";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // Like the other methods, this one spends the stack capture only when FINE is on.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the boolean that isCurrentlyNullx reports for columnName. It is a separate bean call
	 * from isNull, and this delegate handles the two the same way.
	 */
	@Override
	public boolean isCurrentlyNull(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // Only the column name and context ID travel with the query; this method does not call
            // isNull.
            return tcLKV.isCurrentlyNullx(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "isCurrentlyNull";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The trace shows the caller of isCurrentlyNull, not the bean's frames, because
                // the remote call has already returned.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Forwards a tcDataSetData object to loadDataSetDatax with the wrapped context ID. The object
	 * is passed as received, null included, with no validation here.
	 */
	@Override
	public void loadDataSetData(tcDataSetData data)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
				// The delegate keeps no reference to data after the call, so later changes the
				// caller makes to that object are not sent anywhere by this class.
				tcLKV.loadDataSetDatax(data, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "loadDataSetData";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The log line names loadDataSetData, so bulk loads can be timed apart from the
                // single-column setters.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the tcDataSetData that extractDataSetDatax produces, called with only the context
	 * ID.
	 */
	@Override
	public tcDataSetData extractDataSetData()
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // The object comes back as received, with no copy or check; a null result is passed
            // through.
            return tcLKV.extractDataSetDatax(contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "extractDataSetData";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // When the extraction fails with an unwrapped RuntimeException, the trace is still
                // taken and the failure's duration logged.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Forwards sourceSystem to setSourceSystemx with the wrapped context ID, and remembers nothing
	 * locally.
	 */
	@Override
	public void setSourceSystem(String sourceSystem)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
				// A null or empty sourceSystem is passed through; the delegate does not check the
				// value.
				tcLKV.setSourceSystemx(sourceSystem, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "setSourceSystem";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // Only the first UI frame is recorded; deeper frames are not logged even when they
                // are also in a .ui. package.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the String that getSourceSystemx reports, which may be null, with only the context
	 * ID as input.
	 */
	@Override
	public String getSourceSystem()
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // Since nothing is cached, this reads the bean's current value at every call.
            return tcLKV.getSourceSystemx(contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getSourceSystem";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The log line for this method reads API:[getSourceSystem,tcLKV] followed by the
                // UI caller and the elapsed milliseconds.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the boolean that getCurrentBooleanx reports for columnName.
	 */
	@Override
	public boolean getCurrentBoolean(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // It is a separate bean call from getBoolean; this delegate applies no logic to choose
            // between them.
            return tcLKV.getCurrentBooleanx(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getCurrentBoolean";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // A slow caller search shows up in TIME, because the elapsed time is measured only
                // when the log call is made.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the byte that getCurrentBytex reports for columnName, returned as received.
	 */
	@Override
	public byte getCurrentByte(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // The byte result is primitive, so a null column cannot be returned as null from this
            // method.
            return tcLKV.getCurrentBytex(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getCurrentByte";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The trace belongs to this call alone and is discarded once the names have been
                // read.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the float that getCurrentFloatx reports for columnName, unchanged.
	 */
	@Override
	public float getCurrentFloat(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // No rounding or conversion from double takes place here; the value is exactly the
            // bean's float.
            return tcLKV.getCurrentFloatx(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getCurrentFloat";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // Frames above this one include whatever code invoked getCurrentFloat, so its UI
                // caller can be identified without the caller passing any name.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the short that getCurrentShortx reports for columnName, as a primitive.
	 */
	@Override
	public short getCurrentShort(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // As with the other current-value getters, only the column name and context ID are
            // sent.
            return tcLKV.getCurrentShortx(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getCurrentShort";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The frame lookup can report a helper class in a .ui. package rather than a
                // screen, since only the package segment is tested.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the String that getCurrentSqlTextx reports for columnName, null included.
	 */
	@Override
	public String getCurrentSqlText(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // The result is returned unchanged; this method does not parse or run the text.
            return tcLKV.getCurrentSqlTextx(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getCurrentSqlText";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The trace is local to this thread's call, so several threads logging at once
                // each see their own callers.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the java.sql.Time that getCurrentTimex reports for columnName, as received.
	 */
	@Override
	public Time getCurrentTime(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // The delegate returns the bean's Time reference without adjusting the time zone or
            // precision.
            return tcLKV.getCurrentTimex(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getCurrentTime";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The walk is done only when the FINE check passed just above, so normal calls
                // skip it.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Returns the java.sql.Timestamp that getCurrentTimestampx reports for columnName, unchanged.
	 */
	@Override
	public Timestamp getCurrentTimestamp(String columnName)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
            // This is the last of the current-value getters; like the others, it maps one-to-one
            // to a bean method with the context ID appended.
            return tcLKV.getCurrentTimestampx(columnName, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "getCurrentTimestamp";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // The timing and caller logging here is the same as in every method above, only
                // the methodName literal differs.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}

	/**
	 * Forwards key and data to LKV_initializex with the wrapped context ID. It is a separate bean
	 * method from initialize, and the delegate passes the byte array through unchecked, null
	 * included.
	 */
	@Override
	public void LKV_initialize(String key, byte[] data)
			 {
		if(ContextManager.getContext() == null)
 			ClientContextSetter.setClientContext();

		            String contextID = null;
		            try {
		                contextID = ContextManager.wrapContext();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        	long startTime = System.currentTimeMillis();
		try{
				// The key and array reach the bean as received; this method reads neither before
				// forwarding.
				tcLKV.LKV_initializex(key, data, contextID);
        } catch (EJBException ejbException){
            if(ejbException.getCause() instanceof RuntimeException){
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE)) {
                String className = "tcLKV";
                String methodName = "LKV_initialize";

                String uiClassName = "NON-UI Class";
                String uiMethodName = "NON-UI Method";
                // Even this final method logs through the same per-call stack walk, so its UI
                // caller is resolved the same way as for every other call.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElement = null;
                for (int i = 0; i < stackTraceElements.length && uiStackTraceElement == null; i++)
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStackTraceElement = stackTraceElements[i];
                    }
                if (uiStackTraceElement != null) {
                    uiClassName = uiStackTraceElement.getClassName();
                    uiMethodName = uiStackTraceElement.getMethodName();
                }

                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new
                        Object[] { (methodName), className, uiClassName, uiMethodName, (System.currentTimeMillis() - startTime)});
            }
        }
	}


    /**
     * Replaces the target bean used by every delegated method. No null check is made, and because
     * the field is transient, an injected bean is not kept across serialization; readObject
     * replaces it with the one from SpringBeanFactory.
     */
    public void settcLKV(tcLKVExtended tcLKV){

       this.tcLKV = tcLKV;
	}

	/**
	 * Reacquire the target bean after deserialization
	 */
	private void readObject(ObjectInputStream in)throws IOException, ClassNotFoundException{
		// defaultReadObject must run first, as the serialization protocol requires, even though
		// there are no non-transient fields to restore.
		in.defaultReadObject();
		// The target is fetched from SpringBeanFactory under the bean name tcLKVEJB, not through
		// the JNDI names the constructor uses. readObject declares only IOException and
		// ClassNotFoundException, so any failure from getBean can only surface as an unchecked
		// exception.
		tcLKV = SpringBeanFactory.getBean("tcLKVEJB",tcLKVExtended.class);
	}
}
