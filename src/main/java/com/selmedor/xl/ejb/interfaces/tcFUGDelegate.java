/*
 * Client-side implementation of tcFUG that forwards each call to a remote tcFUGExtended reference,
 * calling the remote method of the same name with an x suffix and adding a wrapped context string
 * as the last argument. Each forwarding method first makes sure a platform context exists and
 * turns it into a string with ContextManager.wrapContext. It then times the remote call and
 * unwraps an EJBException whose cause is a RuntimeException. A finally block logs, at FINE on the
 * oracle.iam.clientperf logger, the method name, the nearest calling frame whose class name
 * contains .ui., and the elapsed milliseconds. The reference comes from a JNDI lookup in the
 * one-argument constructor, from settcFUG, or from the Spring bean factory when a serialized
 * delegate is read back, and it must be set before any forwarding method runs.
 */
package com.selmedor.xl.ejb.interfaces;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * The only state is the transient remote reference, so serializing a delegate writes no reference
 * and readObject gets a new one on the receiving side. Every tcFUG method here repeats the same
 * steps inline with no shared helper, so a change to context wrapping, exception unwrapping or
 * perf logging has to be made in each method body.
 */
public class tcFUGDelegate implements tcFUG, java.io.Serializable
{

	/**
	 * Remote reference that every forwarding method calls. It is set by the JNDI constructor, by
	 * settcFUG or by readObject. After the no-argument constructor it stays null until settcFUG
	 * runs, and a forwarding call made before then throws NullPointerException from the
	 * remote-call line.
	 */
	private transient tcFUGExtended tcFUG;

	/**
	 * Builds a delegate with no remote reference; a caller must inject one through settcFUG before
	 * calling any tcFUG method.
	 */
	public tcFUGDelegate() throws NoSuchServiceException
	{
	}
	/**
	 * Looks up the remote reference through the given JndiTemplate, choosing the JNDI name and the
	 * conversion step by application server. A NamingException from either branch, including a
	 * failed type check on the typed lookup, leaves the constructor as NoSuchServiceException.
	 */
	public tcFUGDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException
	{
		try {
			// The platform test decides both the name to look up and whether the result needs
			// RMI-IIOP narrowing, so the two branches cannot share one lookup call.
			if(OIMPlatformFactory.isWebSphere()) {
				// Looks up by the remote interface's fully qualified name and receives an untyped
				// Object that still has to be converted before it can be stored in the field.
				Object ref = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcFUGRemote");
				// PortableRemoteObject.narrow checks that the reference supports tcFUGExtended and
				// returns it as that type, which a plain cast may not do for an IIOP stub. On
				// failure narrow throws ClassCastException, not NamingException, so that failure
				// passes through the catch below unchanged.
				this.tcFUG = (tcFUGExtended) PortableRemoteObject.narrow(ref,tcFUGExtended.class);
			} else {
				// On other servers the name joins a prefix and the interface name with '#'.
				// Spring's typed lookup returns the object already cast and throws a
				// NamingException subclass when the bound object is not a tcFUGExtended.
				this.tcFUG = jndiTemplate.lookup("ejb.stateful.tcFUG#com.selmedor.xl.ejb.interfaces.tcFUGRemote",tcFUGExtended.class); 
			}
		} catch (NamingException e) {
			// Keeps the naming failure as the cause, so callers deal with the one service
			// exception that both constructors declare.
			throw new NoSuchServiceException (e);
		}
	}


	/**
	 * Returns the remote getBooleanx result for the column. The steps and their reasons are
	 * described once here and in the next few methods; the other methods repeat them with only the
	 * remote method, arguments and logged API name changed.
	 */
	public boolean getBoolean(java.lang.String columnName) {

		// Creates a client context only when none is present, so an existing context is reused
		// rather than replaced. It runs before wrapContext so that there is a context to wrap.
		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		// Stays null if wrapping fails, and the remote call below is then still made, with null as
		// its context argument.
		String wrappedContext = null;
		try {
				// Turns the current context into a String so it can be passed as an ordinary
				// argument of the remote method. It is wrapped again on every call, so a context
				// that changes between calls is sent in its new form on the next one.
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				// The exception is only printed to standard error. Because the catch takes every
				// Exception, a wrapping failure does not stop the call. An Error is not an
				// Exception, so it would still leave the method.
				ex.printStackTrace();
		}

		// Taken after the context work, so TIME in the log leaves out context setup and wrapping
		// but includes the remote call and the stack scan in the finally block.
		long startTime = System.currentTimeMillis();
		try {

				// The value is computed first, then the finally block logs, and only then does the
				// value reach the caller, so the log line is written before the caller sees the
				// result.
				return tcFUG.getBooleanx ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				// Container-level failures arrive as EJBException. Its cause is checked so that a
				// RuntimeException raised by the remote method reaches the caller with its own
				// type. Example: a cause of IllegalStateException is thrown as that
				// IllegalStateException, not as the wrapper.
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				// Reached when the cause is null or a checked exception, because instanceof is
				// false for null; the EJBException itself then propagates.
				throw e;
		}
		finally {
        // Runs on success and on failure alike, so a call that throws is still timed and logged
        // before its exception leaves the method.
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        // The level test guards the stack capture and scan, so with FINE disabled the finally
        // block only fetches the logger and checks its level.
        if(logger.isLoggable(Level.FINE)){
            // The Exception is created only to read the current thread's stack at this point and
            // is never thrown.
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            // The loop stops at the first match, so the frame nearest this method wins. Frame 0 is
            // this method itself, and its package com.selmedor.xl.ejb.interfaces has no ".ui.", so
            // it is never picked. Example: for the stack [tcFUGDelegate.getBoolean,
            // p.core.Helper.run, p.ui.Form.load, p.ui.Main.start], uiTrace is p.ui.Form.load.
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            // The five values fill {0} to {4}. Example: a getBoolean call that takes 42 ms,
            // reached from p.ui.Form.load, logs API:[getBoolean,tcFUG] UI:[p.ui.Form,load]
            // TIME:[42].
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getBoolean","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Returns the remote getBytex value for the column unchanged. The logged API name is the literal
 * "getByte", which has to be edited by hand if the method is renamed, or log lines will name the
 * wrong method.
 */
public byte getByte(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				// The same wrapping step as in every method: one fresh string per call, with no
				// caching across calls on this delegate.
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				return tcFUG.getBytex ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        // The logger is looked up by name on each call instead of being held in a field, so the
        // delegate's serialized form carries no logging state.
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                // The text .ui. needs a dot on both sides, so a class in package a.ui.b matches
                // while a.uix.b and a.gui.b do not.
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getByte","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}



/**
 * Forwards the column name to getShortx and returns its short unchanged; the delegate does no
 * conversion or range checking of its own.
 */
public short getShort(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		// startTime is a local variable, so calls made at the same moment on one delegate from
		// different threads keep separate timings.
		long startTime = System.currentTimeMillis();
		try {

				return tcFUG.getShortx ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				// getCause is null for an EJBException built without a cause. The instanceof test
				// below is false for null, so no separate null check is needed.
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                // A nested class name carries its outer class's package, so a frame such as
                // p.ui.Form$1 also counts as a UI frame.
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getShort","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Returns the remote getIntx value for the column.
 */
public int getInt(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		// Example: a startTime of 5000 and a clock reading of 5120 when the log arguments are
		// built give TIME:[120].
		long startTime = System.currentTimeMillis();
		try {

				return tcFUG.getIntx ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            // TIME is a boxed Long. The logging formatter renders {4} with locale number grouping,
            // so a 1234 ms call can appear as TIME:[1,234] in an English locale.
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getInt","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Returns the remote getLongx value for the column.
 */
public long getLong(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				// Any checked or unchecked exception from wrapContext ends here, so the caller
				// does not see it and the call carries on.
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				return tcFUG.getLongx ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				// Only EJBException is examined. Other runtime exceptions from the remote call,
				// such as a NullPointerException when no reference was set, skip this catch and
				// propagate unchanged, though the finally block still logs them.
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getLong","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Returns the remote getFloatx value for the column as a float.
 */
public float getFloat(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// The column name is passed through as given; no lookup or validation of the name
				// happens on this side.
				return tcFUG.getFloatx ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        // Everything from here to the log call is diagnostics only and does not change what the
        // method returns or throws, unless the logging itself fails.
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getFloat","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Returns the remote getDoublex value for the column.
 */
public double getDouble(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		// wrapContext is inside its own try, apart from the remote call, so a wrapping failure and
		// a remote failure are handled differently: the first is printed, the second is thrown.
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				return tcFUG.getDoublex ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                // The loop ends at the first match, so when several UI frames are on the stack the
                // one nearest this call is reported, not the outermost.
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getDouble","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Calls savex with only the wrapped context and returns its boolean result unchanged.
 */
public boolean save() {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// If savex throws, the finally block still writes the log line before the
				// exception leaves, so TIME then measures the failed call.
				return tcFUG.savex ( wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            // When no frame matches, both UI fields get the fixed placeholders, so a save called
            // from non-UI code logs UI:[NON-UI Class,NON-UI Method].
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"save","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Sends the column name and boolean value to setBooleanx. Nothing is returned, so a failure is
 * seen only as an exception.
 */
public void setBoolean( java.lang.String columnName,  boolean value) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			// The argument order is column, value, context; the wrapped context is always last, as
			// in every remote call in this class.
			tcFUG.setBooleanx(columnName,value, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                // The class name and method name logged below come from the same matched frame, so
                // they always belong together.
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"setBoolean","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Sends the column name and byte value to setBytex; the value is passed without widening or
 * checking.
 */
public void setByte( java.lang.String columnName,  byte value) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		// The start time is taken just before the try, so an exception from the earlier context
		// steps produces no log line at all.
		long startTime = System.currentTimeMillis();
		try {
			tcFUG.setBytex(columnName,value, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                // Frame 0 belongs to setByte in this package, which has no .ui., so the scan in
                // effect starts from the caller.
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"setByte","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Sends the column name and double value to setDoublex.
 */
public void setDouble( java.lang.String columnName,  double value) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			// A void remote call: once it returns without an exception the method only has the
			// finally block left to run.
			tcFUG.setDoublex(columnName,value, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				// An EJBException whose cause is, for example, IllegalArgumentException reaches
				// the caller of setDouble as that IllegalArgumentException.
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"setDouble","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Sends the column name and float value to setFloatx.
 */
public void setFloat( java.lang.String columnName,  float value) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				// When the context check above created a new client context, that new context is
				// the one wrapped here.
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			tcFUG.setFloatx(columnName,value, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        // With FINE enabled every call pays for a full stack capture, so this logger's level
        // directly affects the cost of each setter call.
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"setFloat","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Sends the column name and int value to setIntx.
 */
public void setInt( java.lang.String columnName,  int value) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			// A NullPointerException here, when no reference was set, is not an EJBException and
			// so passes straight through the catch below.
			tcFUG.setIntx(columnName,value, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            // The elapsed time is worked out while the argument array is built, after the stack
            // scan, so the scan's cost is included in TIME.
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"setInt","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Sends the column name and long value to setLongx.
 */
public void setLong( java.lang.String columnName,  long value) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			tcFUG.setLongx(columnName,value, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				// Rethrowing e keeps the original EJBException with its own stack trace, not a new
				// wrapper.
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"setLong","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Sends the column name and short value to setShortx.
 */
public void setShort( java.lang.String columnName,  short value) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		// Timing starts only after wrapping, so a slow context setup does not show up in TIME for
		// this setter.
		long startTime = System.currentTimeMillis();
		try {
			tcFUG.setShortx(columnName,value, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            // The message pattern is the same in every method, so log lines from all the methods
            // can be parsed with one pattern keyed on the API field.
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"setShort","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Calls deletex with only the wrapped context and returns its boolean result unchanged.
 */
public boolean delete() {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// The boolean from deletex is passed on as is; this method adds no meaning of its
				// own to true or false.
				return tcFUG.deletex ( wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				// Only a RuntimeException cause is unwrapped; a checked cause stays inside the
				// EJBException, because a method without a throws clause cannot rethrow a checked
				// exception.
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"delete","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Forwards the key string and the rowVersion bytes, in that order, ahead of the wrapped context,
 * to initializex.
 */
public void initialize( java.lang.String key,  byte [ ] rowVersion) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			// The array reference is handed to the remote call as given; this method neither
			// copies nor inspects it.
			tcFUG.initializex(key,rowVersion, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            // The API name logged is "initialize", the name of this method, not the x-suffixed
            // remote name.
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"initialize","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Sends the column name and java.sql.Timestamp value to setTimestampx.
 */
public void setTimestamp( java.lang.String columnName,  java.sql.Timestamp value) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			// The Timestamp object is passed along unchanged, without any time-zone or precision
			// handling on this side.
			tcFUG.setTimestampx(columnName,value, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"setTimestamp","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Returns the remote getStringx value for the column; a null from the remote side is returned as
 * null.
 */
public java.lang.String getString(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// Returning from inside the try means the finally block's logging happens between
				// this expression and the caller receiving the string.
				return tcFUG.getStringx ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getString","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Returns the remote getDatex value as a java.sql.Date.
 */
public java.sql.Date getDate(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		// All three context steps above must finish before this point, even when FINE logging is
		// off, because the remote call needs their result.
		long startTime = System.currentTimeMillis();
		try {

				return tcFUG.getDatex ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getDate","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Returns the remote getTimex value as a java.sql.Time.
 */
public java.sql.Time getTime(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				return tcFUG.getTimex ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				// The same unwrapping as in every method: the cause is rethrown only when it is
				// unchecked.
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getTime","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Sends the column name and java.sql.Time value to setTimex.
 */
public void setTime( java.lang.String columnName,  java.sql.Time value) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			tcFUG.setTimex(columnName,value, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        // Placed in finally and not after the try, so the log line is written whether setTimex
        // returns or throws.
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"setTime","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Returns the remote getTimestampx value as a java.sql.Timestamp.
 */
public java.sql.Timestamp getTimestamp(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				return tcFUG.getTimestampx ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            // Capturing the stack here, inside getTimestamp, makes frame 0 this method and frame 1
            // its direct caller.
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getTimestamp","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Sends the column name and java.sql.Date value to setDatex.
 */
public void setDate( java.lang.String columnName,  java.sql.Date value) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			// A RuntimeException thrown by setDatex on the remote side and wrapped by the
			// container reaches the caller unwrapped through the catch below.
			tcFUG.setDatex(columnName,value, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"setDate","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Returns the tcError array from getErrorsx; only the wrapped context is sent, and an empty or
 * null result is passed on as it arrives.
 */
public com.selmedor.xl.orb.dataaccess.tcError[ ] getErrors() {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// No column argument here: the errors asked for belong to the remote reference
				// itself, which is the same object used by all other calls on this delegate.
				return tcFUG.getErrorsx (  wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getErrors","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Sends the column name and String value to setStringx; a null value is forwarded as null.
 */
public void setString( java.lang.String columnName,  java.lang.String value) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			// Both string arguments come before the context string, in the same position as the
			// value arguments of the other setters.
			tcFUG.setStringx(columnName,value, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"setString","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the byte array from getByteArrayx for the column.
 */
public byte[ ] getByteArray(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// The array returned is whatever the remote call produced; this method does not
				// copy it before handing it to the caller.
				return tcFUG.getByteArrayx ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getByteArray","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Sends the column name and the isNull flag to setNullx; the flag is passed as given, whether true
 * or false.
 */
public void setNull( java.lang.String columnName,  boolean isNull) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			// The flag travels in the value position, second of three arguments.
			tcFUG.setNullx(columnName,isNull, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"setNull","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Returns the remote isNullx answer for the column.
 */
public boolean isNull(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// The same boolean path as getBoolean: the remote value is returned, then the
				// finally block logs.
				return tcFUG.isNullx ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"isNull","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the int from getDataTypex for the column. The codes it can take are defined by the
 * remote side, not here.
 */
public int getDataType(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// The int comes back unchanged, with no mapping to any constant inside this class.
				return tcFUG.getDataTypex ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getDataType","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the remote getCurrentDatex value as a java.sql.Date.
 */
public java.sql.Date getCurrentDate(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		// Timing, logging and exception handling match getDate exactly; only the remote method and
		// the logged name differ.
		long startTime = System.currentTimeMillis();
		try {

				return tcFUG.getCurrentDatex ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getCurrentDate","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the string from getSqlTextx for the column.
 */
public java.lang.String getSqlText(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// The column name is the only input besides the context, and the result string is
				// returned without changes.
				return tcFUG.getSqlTextx ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getSqlText","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the tcError array from getRejectionsx; only the wrapped context is sent.
 */
public com.selmedor.xl.orb.dataaccess.tcError[ ] getRejections() {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// The array arrives with the same element type as getErrors, but it comes from a
				// separate remote method.
				return tcFUG.getRejectionsx (  wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getRejections","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Sends the table name to setTableNamex along with the wrapped context.
 */
public void setTableName( java.lang.String tableName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			// One value argument, then the context, as with the other single-argument setters.
			tcFUG.setTableNamex(tableName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"setTableName","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the string from getTableNamex; no value is cached on this side, so every call is a
 * remote round trip.
 */
public java.lang.String getTableName() {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				return tcFUG.getTableNamex (  wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getTableName","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the boolean from okayToUpdatex, sending only the wrapped context.
 */
public boolean okayToUpdate() {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// The decision is made entirely by the remote side; this method adds only context,
				// timing and unwrapping.
				return tcFUG.okayToUpdatex (  wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"okayToUpdate","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the boolean from hasErrorx, sending only the wrapped context.
 */
public boolean hasError() {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// A query with no arguments still costs a full round trip plus, with FINE on, a
				// stack capture.
				return tcFUG.hasErrorx (  wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"hasError","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the remote getCurrentStringx value for the column.
 */
public java.lang.String getCurrentString(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// Returned as is, including null, after the finally block has logged.
				return tcFUG.getCurrentStringx ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getCurrentString","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the remote getCurrentIntx value for the column.
 */
public int getCurrentInt(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// The primitive int is returned unchanged, as in getInt.
				return tcFUG.getCurrentIntx ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getCurrentInt","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the boolean from isInsertingx, sending only the wrapped context.
 */
public boolean isInserting() {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// No local flag is kept, so the answer always comes from the remote side at the
				// moment of the call.
				return tcFUG.isInsertingx (  wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"isInserting","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the boolean from isUpdatingx, sending only the wrapped context.
 */
public boolean isUpdating() {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// The same no-argument query shape as isInserting and isDeleting; only the remote
				// method differs.
				return tcFUG.isUpdatingx (  wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"isUpdating","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Sends a single key name to setKeyNamex; setKeyNames below sends an array through a different
 * remote method.
 */
public void setKeyName( java.lang.String keyName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			// The key name is passed through without any checking here.
			tcFUG.setKeyNamex(keyName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"setKeyName","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the string from getKeyNamex, sending only the wrapped context.
 */
public java.lang.String getKeyName() {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// A fresh remote round trip every call; the value is not cached here.
				return tcFUG.getKeyNamex (  wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getKeyName","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the boolean from isDeletingx, sending only the wrapped context.
 */
public boolean isDeleting() {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// The result is not stored, so repeated calls each reach the remote side.
				return tcFUG.isDeletingx (  wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"isDeleting","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the boolean from okayToInsertx, sending only the wrapped context.
 */
public boolean okayToInsert() {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// As with okayToUpdate, the answer comes wholly from the remote side.
				return tcFUG.okayToInsertx (  wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"okayToInsert","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the boolean from okayToDeletex, sending only the wrapped context.
 */
public boolean okayToDelete() {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// An EJBException with a runtime cause raised while the remote side decides is
				// unwrapped by the catch below.
				return tcFUG.okayToDeletex (  wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"okayToDelete","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the int from getSqlOperationx, sending only the wrapped context. The codes it can take
 * are defined by the remote side.
 */
public int getSqlOperation() {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// The int is returned without being translated into any constant in this class.
				return tcFUG.getSqlOperationx (  wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getSqlOperation","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the byte array from getCurrentByteArrayx for the column.
 */
public byte[ ] getCurrentByteArray(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// Like getByteArray, the returned array is handed on without a copy made here.
				return tcFUG.getCurrentByteArrayx ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getCurrentByteArray","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Sends the column name and byte array to setByteArrayx.
 */
public void setByteArray( java.lang.String columnName,  byte [ ] value) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			// The array reference is forwarded as given; this method does not clone it first.
			tcFUG.setByteArrayx(columnName,value, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"setByteArray","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the remote getCurrentDoublex value for the column.
 */
public double getCurrentDouble(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// Returned unchanged as a primitive double.
				return tcFUG.getCurrentDoublex ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getCurrentDouble","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the remote getCurrentLongx value for the column.
 */
public long getCurrentLong(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// Returned unchanged as a primitive long.
				return tcFUG.getCurrentLongx ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getCurrentLong","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the boolean from hasColumnx for the given column name.
 */
public boolean hasColumn(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// The column name is checked on the remote side; no local list of columns is kept.
				return tcFUG.hasColumnx ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"hasColumn","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the boolean from isCurrentlyNullx for the column.
 */
public boolean isCurrentlyNull(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// The same shape as isNull, but sent to a separate remote method.
				return tcFUG.isCurrentlyNullx ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"isCurrentlyNull","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Sends a tcDataSetData object to loadDataSetDatax with the wrapped context.
 */
public void loadDataSetData( com.selmedor.xl.orb.dataaccess.tcDataSetData data) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			// The data object is passed as given; this method neither inspects nor copies it
			// before the call.
			tcFUG.loadDataSetDatax(data, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"loadDataSetData","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the tcDataSetData from extractDataSetDatax, sending only the wrapped context.
 */
public com.selmedor.xl.orb.dataaccess.tcDataSetData extractDataSetData() {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// The result object is returned as received.
				return tcFUG.extractDataSetDatax (  wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"extractDataSetData","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Sends the source system string to setSourceSystemx.
 */
public void setSourceSystem( java.lang.String sourceSystem) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			// One value argument, then the context, as in setTableName and setKeyName.
			tcFUG.setSourceSystemx(sourceSystem, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"setSourceSystem","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the string from getSourceSystemx, sending only the wrapped context.
 */
public java.lang.String getSourceSystem() {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// Every call is a remote round trip; the value is not kept on this side.
				return tcFUG.getSourceSystemx (  wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getSourceSystem","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the remote getCurrentBooleanx value for the column.
 */
public boolean getCurrentBoolean(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// Returned unchanged as a primitive boolean.
				return tcFUG.getCurrentBooleanx ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getCurrentBoolean","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the remote getCurrentBytex value for the column.
 */
public byte getCurrentByte(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// Returned unchanged as a primitive byte.
				return tcFUG.getCurrentBytex ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getCurrentByte","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the remote getCurrentFloatx value for the column.
 */
public float getCurrentFloat(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// Returned unchanged as a primitive float.
				return tcFUG.getCurrentFloatx ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getCurrentFloat","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the remote getCurrentShortx value for the column.
 */
public short getCurrentShort(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// Returned unchanged as a primitive short.
				return tcFUG.getCurrentShortx ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getCurrentShort","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the string from getCurrentSqlTextx for the column.
 */
public java.lang.String getCurrentSqlText(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// The same argument shape as getSqlText, sent to a separate remote method.
				return tcFUG.getCurrentSqlTextx ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getCurrentSqlText","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the remote getCurrentTimex value as a java.sql.Time.
 */
public java.sql.Time getCurrentTime(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// Returned as received, null included.
				return tcFUG.getCurrentTimex ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getCurrentTime","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}




/**
 * Returns the remote getCurrentTimestampx value as a java.sql.Timestamp.
 */
public java.sql.Timestamp getCurrentTimestamp(java.lang.String columnName) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// Returned as received, null included.
				return tcFUG.getCurrentTimestampx ( columnName, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"getCurrentTimestamp","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Sends an array of key names to setKeyNamesx; an empty array or null is forwarded as given.
 */
public void setKeyNames( java.lang.String [ ] keyNames) {

		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			// The array reference is passed without a copy, ahead of the context string.
			tcFUG.setKeyNamesx(keyNames, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"setKeyNames","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}





/**
 * Forwards a key array and the rowVersion bytes to LinkDataObj_initializex. It is the array-key
 * counterpart of initialize and follows the same wrap, time, unwrap and log steps.
 */
public void LinkDataObj_initialize(java.lang.String[] keys, byte[] rowVersion) {
		if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();

		String wrappedContext = null;
		try {
				wrappedContext = ContextManager.wrapContext();

		}catch(Exception ex){
				ex.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {

				// Keys, then rowVersion, then context, the same argument order as initialize but
				// with an array of keys.
				tcFUG.LinkDataObj_initializex (keys, rowVersion, wrappedContext );
		}
		catch (javax.ejb.EJBException e) {
				Throwable throwable = e.getCause();
				if ( throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
				 
				throw e;
		}
		finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if(logger.isLoggable(Level.FINE)){
            StackTraceElement [] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiTrace = null;
            for(int i=0;i<stackTrace.length && uiTrace == null;i++){
                String classname = stackTrace[i].getClassName();
                if (classname.contains(".ui.")) uiTrace = stackTrace[i];
            }
            // The logged API name keeps the underscore form of this method's name, so log searches
            // must use it exactly.
            logger.log(Level.FINE,
            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
             new Object[]{"LinkDataObj_initialize","tcFUG" ,
             uiTrace!=null?uiTrace.getClassName():"NON-UI Class",
             uiTrace!=null?uiTrace.getMethodName():"NON-UI Method",
            (System.currentTimeMillis()-startTime)});
        }

    }
}


	/**
	 * Replaces the remote reference used by every later call. This is how a delegate built with
	 * the no-argument constructor gets its reference. It does nothing about the context or
	 * logging.
	 */
	public void settcFUG(tcFUGExtended inx){
			tcFUG = inx;
	}


	// The remote reference is transient; restore it from the bean factory after deserialization.
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException,
			ClassNotFoundException 
	{
			// Reads the serialized fields first, as the serialization protocol needs; the
			// transient reference is not among them, so it is null until the next line.
			in.defaultReadObject();
			// Fetches the reference by the bean name tcFUGEJB instead of repeating the JNDI
			// lookup, so the restored delegate depends on the bean factory being available where
			// it is deserialized.
			this.tcFUG = 
					SpringBeanFactory.getBean("tcFUGEJB",tcFUGExtended.class);
	}

}
