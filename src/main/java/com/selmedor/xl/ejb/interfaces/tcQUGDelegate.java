/*
 * Client-side delegate that implements tcQUG by forwarding each public method, other than the
 * constructors and settcQUG, to a tcQUGExtended reference. Each call goes to the matching method
 * whose name ends in x, with the caller's arguments plus a wrapped context string. Before that
 * call a method makes sure a platform context exists, wraps it and records the start time.
 * EJBException is unwrapped so callers see its runtime cause, and a finally block logs the elapsed
 * milliseconds and the nearest caller frame from a .ui. package whenever the oracle.iam.clientperf
 * logger is at FINE. The reference comes from a JNDI lookup, from settcQUG or from a bean lookup
 * during deserialization, and it must be set before any forwarding method runs.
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

import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Declared Serializable, but its only instance field is transient, so default serialization writes
 * no remote reference; readObject at the bottom supplies a new one on the receiving side. Apart
 * from that reference the class keeps nothing between calls, so every value a getter returns comes
 * from a fresh remote call.
 */
public class tcQUGDelegate implements tcQUG, Serializable {

	/**
	 * Target of every forwarding call. It is null after the no-argument constructor until settcQUG
	 * or readObject assigns it. A forwarding call made while it is null throws
	 * NullPointerException at the remote call, after the context steps have run; the finally block
	 * still logs that attempt.
	 */
	private transient tcQUGExtended tcQUG;

	/**
	 * Leaves tcQUG null, so the caller must follow with settcQUG before using any forwarding
	 * method. The throws clause matches the JNDI constructor, though this body only calls Object's
	 * constructor.
	 */
	public tcQUGDelegate() throws NoSuchServiceException {
		super();
	}

	/**
	 * Resolves the remote reference through the given JndiTemplate, using a different lookup form
	 * per application server, and reports a failed lookup as NoSuchServiceException so callers
	 * handle one exception type. A null jndiTemplate throws NullPointerException at the first
	 * lookup, and that exception is not caught here.
	 */
	public tcQUGDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
		super();
		try {
			// The branch decides both the JNDI name and how the looked-up object becomes a
			// tcQUGExtended. Only one of the two lookups runs per construction.
			if (OIMPlatformFactory.isWebSphere()) {
				final Object obj = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcQUGRemote");
				// PortableRemoteObject.narrow is the RMI-IIOP way to turn a looked-up object into
				// the requested interface type. It throws ClassCastException if that fails, and
				// the catch below does not handle it, so that case leaves the constructor
				// unwrapped.
				tcQUG = (tcQUGExtended) PortableRemoteObject.narrow(obj, tcQUGExtended.class);
			}
			else {
				// The typed JndiTemplate lookup checks the result against tcQUGExtended and
				// reports a mismatch as a NamingException subtype. The catch below therefore wraps
				// a wrong type the same way as a missing name.
				tcQUG = jndiTemplate.lookup("ejb.stateful.tcQUG#com.selmedor.xl.ejb.interfaces.tcQUGRemote", tcQUGExtended.class);
			}
		}
		catch (NamingException e) {
			// The NamingException is kept as the cause, so its message and stack stay available to
			// whoever catches NoSuchServiceException.
			throw new NoSuchServiceException(e);
		}
	}
	
	/**
	 * Returns the getBooleanx result for columnName unchanged. The steps below are the template
	 * every forwarding method in this class follows; only the remote method, its arguments and the
	 * log label change from one method to the next.
	 */
	public boolean getBoolean(final String columnName) {
		// A context has to be present before wrapContext is called. When getContext returns null,
		// setClientContext is called first; an existing context is left untouched.
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		// ctx starts as null and stays null if wrapping fails, and then null is what the remote
		// call receives as its context argument.
		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    // A failure to wrap is only printed to standard error. The method does not abort but
		    // goes on to the remote call.
		    e.printStackTrace();
		}

		// Despite its name, diff holds the start time in milliseconds; finally computes the
		// elapsed time as the current time minus diff. It is read after the context steps, so
		// their cost is not part of the logged time.
		final long diff = System.currentTimeMillis();

		try {
		    // The wrapped context string travels as the last argument of every x method, after the
		    // caller's own arguments.
		    return tcQUG.getBooleanx(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    // EJBException is unchecked, so no throws clause is needed. When its cause is a
		    // RuntimeException, that cause is rethrown by itself, so a caller catches, for
		    // example, an IllegalArgumentException raised behind the remote call rather than the
		    // wrapper around it.
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        // Any other cause, including a checked exception or no cause at all (null fails
		        // instanceof), lets the EJBException itself propagate. Exceptions that are not
		        // EJBException are not caught and leave the method unchanged.
		        throw e;
		    }
		}
		finally {
		    // finally runs after a normal return and after every exception, so failed calls are
		    // timed and logged too. Setting the oracle.iam.clientperf logger to FINE turns this
		    // output on for every method of this class at once.
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    // isLoggable is read on every call, so changing the level at run time takes effect
		    // from the next call on.
		    if (log.isLoggable(Level.FINE)) {
		        // The stack is captured only when FINE is on, since building a trace walks the
		        // whole call stack. Frame zero is this method in tcQUGDelegate, whose package
		        // holds no .ui. segment, so in effect the scan begins with the callers.
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        // The loop ends at the first matching frame because its condition also tests ui ==
		        // null. Example: frames [tcQUGDelegate.getBoolean, a.b.svc.Helper.load,
		        // a.b.ui.Panel.refresh, a.b.ui.Main.run] give ui = a.b.ui.Panel.refresh, the
		        // innermost UI caller. With no match ui stays null.
		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        // Placeholders: {0} is the method label, {1} the fixed tcQUG label, {2} and {3}
		        // the UI frame's class and method or the NON-UI fallbacks, and {4} the elapsed
		        // milliseconds. Example: a start of 5000 and an end of 5037 log TIME:[37]. The
		        // labels are literals, so renaming a method means editing its label by hand.
		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getBoolean", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the getBytex value as a primitive byte, so the result cannot be null and stays
	 * within -128 to 127; this method converts nothing.
	 */
	public byte getByte(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    // The byte passes straight through; a caller wanting an unsigned value has to widen it
		    // itself, for example (b & 0xFF) turns -1 into 255.
		    return tcQUG.getBytex(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getByte", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the short from getShortx for columnName as is; the delegate adds no default and no
	 * range check of its own.
	 */
	public short getShort(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    // If tcQUG is still null here, the NullPointerException is not an EJBException. It
		    // skips the unwrap branch and leaves the method directly, while finally still logs the
		    // attempt under getShort.
		    return tcQUG.getShortx(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getShort", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the int from getIntx unchanged for the column named by columnName. A null columnName
	 * is passed on exactly as given.
	 */
	public int getInt(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getIntx(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    // The logger is looked up by name each time finally runs. Every method uses the same
		    // name, so all of them share one level setting and one output.
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getInt", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the getLongx value as a primitive long for columnName, with no narrowing or widening
	 * in this class.
	 */
	public long getLong(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		// The start time is taken after the context work, so it is not counted. If wrapping took 5
		// ms and the remote call 30 ms, TIME reports about 30.
		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getLongx(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getLong", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns getFloatx's float for columnName without rounding or converting it.
	 */
	public float getFloat(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getFloatx(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    // A RuntimeException cause is thrown with its own stack trace, so the EJBException
		    // frame does not appear in what the caller receives.
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getFloat", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the double that getDoublex yields for columnName, passed through unchanged,
	 * including NaN or infinity if that is what comes back.
	 */
	public double getDouble(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    // A wrapping failure surfaces only as a trace on standard error. The caller gets no
		    // exception from this step, and the remote call receives a null context.
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getDoublex(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getDouble", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns savex's boolean as is. No column argument exists, so the wrapped context is the only
	 * thing sent; what gets saved is fixed by state on the remote object, not by this call.
	 */
	public boolean save() {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.savex(ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        // Example: if the EJBException's cause is an IllegalStateException, the caller of
		        // save catches that IllegalStateException directly.
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "save", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Sends columnName and value to setBooleanx. Nothing is returned; the try block exists only so
	 * EJBException can be unwrapped and finally can time the call.
	 */
	public void setBoolean(final String columnName, final boolean value) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    tcQUG.setBooleanx(columnName, value, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        // Void setters are logged like getters, so their latency shows up in the same log
		        // under the label setBoolean.
		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "setBoolean", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Passes the byte value to setBytex together with columnName. The byte type already limits
	 * value to -128 through 127, and no further check happens here.
	 */
	public void setByte(final String columnName, final byte value) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    // Because the byte is passed as a primitive, no null can reach setBytex through this
		    // method.
		    tcQUG.setBytex(columnName, value, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "setByte", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Passes columnName and the double value to setDoublex. NaN and infinities are sent as given,
	 * since this method inspects nothing.
	 */
	public void setDouble(final String columnName, final double value) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    tcQUG.setDoublex(columnName, value, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        // A cause that is not a RuntimeException leaves the EJBException as thrown, so
		        // callers of setDouble can receive either form.
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "setDouble", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Passes columnName and the float value to setFloatx without widening it to double.
	 */
	public void setFloat(final String columnName, final float value) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    tcQUG.setFloatx(columnName, value, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        // Same unwrap rule as every method: only an EJBException with a RuntimeException
		        // cause is replaced by its cause.
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "setFloat", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Passes columnName and the int value to setIntx, with no range check on the value and no null
	 * check on the name.
	 */
	public void setInt(final String columnName, final int value) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    tcQUG.setIntx(columnName, value, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    // The elapsed time covers only setIntx; if it throws, the time until the exception is
		    // logged.
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "setInt", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Passes columnName and the long value to setLongx unchanged.
	 */
	public void setLong(final String columnName, final long value) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    tcQUG.setLongx(columnName, value, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    // Logged under the label setLong; with a start of 10000 and an end of 10004 the entry
		    // reads TIME:[4].
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "setLong", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Passes columnName and the short value to setShortx. The short type bounds value to -32768
	 * through 32767, and no further check is made.
	 */
	public void setShort(final String columnName, final short value) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    // A caller holding an int must cast to short first; values outside the range wrap, for
		    // example (short) 40000 becomes -25536, before this method sees them.
		    tcQUG.setShortx(columnName, value, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "setShort", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the boolean from deletex. Like save it sends only the wrapped context, so no
	 * argument of this method chooses what the remote side deletes.
	 */
	public boolean delete() {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    // The boolean comes back as a primitive and is returned as is; this method draws no
		    // conclusion from false.
		    return tcQUG.deletex(ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "delete", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Sends key and the rowVersion array to initializex. This method neither copies nor checks the
	 * array, so an empty array or null goes through unchanged.
	 */
	public void initialize(final String key, final byte rowVersion[]) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    // The argument order is key, rowVersion, then the wrapped context, which is the same
		    // pattern LinkDataObj_initialize uses with its array of keys.
		    tcQUG.initializex(key, rowVersion, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "initialize", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Forwards name and the Timestamp to setTimestampx. A null value is passed on, because this method
	 * makes no check.
	 */
	public void setTimestamp(final String columnName, final Timestamp value) {
		// The context steps still come first, so a missing context is created and wrapped before
		// setTimestampx runs.
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    tcQUG.setTimestampx(columnName, value, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        // Logged under the label setTimestamp; the elapsed time covers only the
		        // setTimestampx call, not the context preparation before it.
		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "setTimestamp", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the String that getStringx gives for columnName. A null result is returned as null,
	 * since nothing here substitutes an empty string.
	 */
	public String getString(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    // No trimming or case change is applied; the text reaches the caller exactly as
		    // received.
		    return tcQUG.getStringx(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getString", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the java.sql.Date from getDatex, or null if that is what comes back. The import
	 * makes this java.sql.Date, not java.util.Date.
	 */
	public Date getDate(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getDatex(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getDate", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the java.sql.Time from getTimex for columnName as received, with no time zone
	 * adjustment here.
	 */
	public Time getTime(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getTimex(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getTime", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Forwards name and the Time to setTimex, with no check on value.
	 */
	public void setTime(final String columnName, final Time value) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    tcQUG.setTimex(columnName, value, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        // A cause that is not a RuntimeException keeps the EJBException, so callers of
		        // setTime must expect both the bean's runtime exceptions and EJBException itself.
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "setTime", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the java.sql.Timestamp from getTimestampx, or null if it returned null; nanosecond
	 * parts are not touched here.
	 */
	public Timestamp getTimestamp(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getTimestampx(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getTimestamp", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Forwards name and the java.sql.Date to setDatex, with no check on value.
	 */
	public void setDate(final String columnName, final Date value) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    tcQUG.setDatex(columnName, value, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        // The cast cannot fail, because the line above has checked the cause with
		        // instanceof.
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "setDate", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the tcError array from getErrorsx with no copy and no null-to-empty conversion, so a
	 * caller that iterates the result must handle a null return itself.
	 */
	public tcError[] getErrors() {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    // Only the wrapped context is sent; no argument picks which errors are returned.
		    return tcQUG.getErrorsx(ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getErrors", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Passes columnName and the String value to setStringx. Empty strings and null are both sent
	 * as given, and nothing here maps one to the other.
	 */
	public void setString(final String columnName, final String value) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    tcQUG.setStringx(columnName, value, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "setString", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the byte array from getByteArrayx as the same reference this method received,
	 * without copying or trimming.
	 */
	public byte[] getByteArray(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getByteArrayx(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getByteArray", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Forwards columnName and the isNull flag to setNullx.
	 */
	public void setNull(final String columnName, final boolean isNull) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    // The isNull flag goes out as a boolean, so both true and false reach setNullx; this
		    // method does not skip the call for false.
		    tcQUG.setNullx(columnName, isNull, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "setNull", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Forwards columnName to isNullx and returns its boolean.
	 */
	public boolean isNull(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    // The result comes back as a primitive boolean, so the caller has no null case to
		    // handle.
		    return tcQUG.isNullx(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "isNull", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the int from getDataTypex. This class defines no constants for it and passes the
	 * number through as is.
	 */
	public int getDataType(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getDataTypex(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getDataType", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the java.sql.Date from getCurrentDatex for columnName. It calls a separate remote
	 * method from getDate, and this class does nothing to relate the two results.
	 */
	public Date getCurrentDate(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getCurrentDatex(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getCurrentDate", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the String from getSqlTextx for columnName without alteration.
	 */
	public String getSqlText(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getSqlTextx(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getSqlText", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the tcError array from getRejectionsx. Like getErrors it takes no column argument
	 * and passes the array reference through.
	 */
	public tcError[] getRejections() {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getRejectionsx(ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getRejections", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Forwards tableName to setTableNamex with no check, so later calls see whatever the remote side
	 * keeps.
	 */
	public void setTableName(final String tableName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    tcQUG.setTableNamex(tableName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    // Logged under the label setTableName, with the elapsed milliseconds of setTableNamex
		    // alone.
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "setTableName", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the String from getTableNamex. This class keeps no copy of the name given to
	 * setTableName, so every call asks the remote object again.
	 */
	public String getTableName() {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getTableNamex(ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getTableName", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the boolean of okayToUpdatex, sending only the wrapped context.
	 */
	public boolean okayToUpdate() {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.okayToUpdatex(ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "okayToUpdate", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns hasErrorx's boolean. It is a separate remote call from getErrors, so checking one
	 * and then fetching the other costs two calls.
	 */
	public boolean hasError() {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.hasErrorx(ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "hasError", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns getCurrentStringx's String for columnName, passed through without change.
	 */
	public String getCurrentString(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getCurrentStringx(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getCurrentString", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the int of getCurrentIntx for columnName.
	 */
	public int getCurrentInt(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getCurrentIntx(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getCurrentInt", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the boolean from isInsertingx. This class holds no such flag, so each call asks the
	 * remote object anew.
	 */
	public boolean isInserting() {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.isInsertingx(ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "isInserting", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns isUpdatingx's boolean with the same context, unwrap and timing steps as the other
	 * argument-free queries.
	 */
	public boolean isUpdating() {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.isUpdatingx(ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "isUpdating", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Sends keyName to setKeyNamex. No local copy is kept, so getKeyName makes its own remote call
	 * each time.
	 */
	public void setKeyName(final String keyName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    tcQUG.setKeyNamex(keyName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "setKeyName", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the String from getKeyNamex, or null if that is what comes back.
	 */
	public String getKeyName() {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getKeyNamex(ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getKeyName", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the boolean from isDeletingx, one remote call per check.
	 */
	public boolean isDeleting() {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.isDeletingx(ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "isDeleting", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the boolean of okayToInsertx, sending only the wrapped context.
	 */
	public boolean okayToInsert() {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.okayToInsertx(ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "okayToInsert", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the boolean of okayToDeletex, sending only the wrapped context.
	 */
	public boolean okayToDelete() {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.okayToDeletex(ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "okayToDelete", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the int from getSqlOperationx, with no mapping to named values in this class.
	 */
	public int getSqlOperation() {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getSqlOperationx(ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getSqlOperation", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns getCurrentByteArrayx's array for columnName, the same reference this method
	 * received.
	 */
	public byte[] getCurrentByteArray(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getCurrentByteArrayx(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getCurrentByteArray", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Forwards name and the byte array to setByteArrayx, with no check on value.
	 */
	public void setByteArray(final String columnName, final byte[] value) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    tcQUG.setByteArrayx(columnName, value, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        // The cause is rethrown in place of the wrapper, so a runtime failure in
		        // setByteArrayx reaches the caller under its own type.
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "setByteArray", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the double of getCurrentDoublex for columnName unchanged.
	 */
	public double getCurrentDouble(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getCurrentDoublex(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getCurrentDouble", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the long of getCurrentLongx for columnName unchanged.
	 */
	public long getCurrentLong(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getCurrentLongx(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getCurrentLong", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the boolean of hasColumnx for columnName; each check is its own remote call, nothing
	 * is cached.
	 */
	public boolean hasColumn(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.hasColumnx(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "hasColumn", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the boolean of isCurrentlyNullx for columnName; it calls a different remote method
	 * from isNull.
	 */
	public boolean isCurrentlyNull(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.isCurrentlyNullx(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "isCurrentlyNull", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Forwards the whole tcDataSetData to loadDataSetDatax in one remote call, with no check on
	 * data.
	 */
	public void loadDataSetData(final tcDataSetData data) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    // The whole data object and the context travel in a single call; this method splits
		    // nothing into per-column calls.
		    tcQUG.loadDataSetDatax(data, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "loadDataSetData", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the tcDataSetData from extractDataSetDatax, sending only the wrapped context, so it
	 * pairs with loadDataSetData for moving a whole data set in one call each way.
	 */
	public tcDataSetData extractDataSetData() {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.extractDataSetDatax(ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "extractDataSetData", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Sends sourceSystem to setSourceSystemx; this class keeps no copy, so getSourceSystem asks
	 * the remote side again.
	 */
	public void setSourceSystem(final String sourceSystem) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    tcQUG.setSourceSystemx(sourceSystem, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "setSourceSystem", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the String from getSourceSystemx.
	 */
	public String getSourceSystem() {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getSourceSystemx(ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getSourceSystem", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the primitive boolean of getCurrentBooleanx for columnName.
	 */
	public boolean getCurrentBoolean(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getCurrentBooleanx(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getCurrentBoolean", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the primitive byte of getCurrentBytex for columnName, within -128 to 127 by type.
	 */
	public byte getCurrentByte(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getCurrentBytex(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getCurrentByte", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the float of getCurrentFloatx for columnName without widening it.
	 */
	public float getCurrentFloat(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getCurrentFloatx(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getCurrentFloat", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the short of getCurrentShortx for columnName.
	 */
	public short getCurrentShort(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getCurrentShortx(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getCurrentShort", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the String of getCurrentSqlTextx for columnName, passed through.
	 */
	public String getCurrentSqlText(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getCurrentSqlTextx(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getCurrentSqlText", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the java.sql.Time of getCurrentTimex for columnName, or null if it returned null.
	 */
	public Time getCurrentTime(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getCurrentTimex(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getCurrentTime", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Returns the java.sql.Timestamp of getCurrentTimestampx for columnName, or null if it
	 * returned null.
	 */
	public Timestamp getCurrentTimestamp(final String columnName) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    return tcQUG.getCurrentTimestampx(columnName, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "getCurrentTimestamp", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Forwards the array keyNames to setKeyNamesx, with no check on null or on its length.
	 */
	public void setKeyNames(final String[] keyNames) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    tcQUG.setKeyNamesx(keyNames, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        // Logged under the label setKeyNames; the entry appears whether the remote call
		        // succeeded or threw.
		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "setKeyNames", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Forwards keys and rowVersion together to LinkDataObj_initializex. Neither argument is checked, and the
	 * log label keeps the method's own name.
	 */
	public void LinkDataObj_initialize(final String[] keys, final byte[] rowVersion) {
		if (ContextManager.getContext() == null)
		    ClientContextSetter.setClientContext();

		String ctx = null;

		try {
		    ctx = ContextManager.wrapContext();
		}
		catch (final Exception e) {
		    e.printStackTrace();
		}

		final long diff = System.currentTimeMillis();

		try {
		    // The arguments go out in the order keys, rowVersion, ctx, following initialize's
		    // pattern of key, then row version, then context.
		    tcQUG.LinkDataObj_initializex(keys, rowVersion, ctx);
		}
		catch (final javax.ejb.EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
		        throw (RuntimeException) e.getCause();
		    }
		    else {
		        throw e;
		    }
		}
		finally {
		    final Logger log = Logger.getLogger("oracle.iam.clientperf");

		    if (log.isLoggable(Level.FINE)) {
		        final StackTraceElement elements[] = (new Exception()).getStackTrace();
		        StackTraceElement ui = null;

		        for (int i = 0; i < elements.length && ui == null; i++)
		            if (elements[i].getClassName().contains(".ui.")) {
		                ui = elements[i];
		            }

		        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
		            "LinkDataObj_initialize", "tcQUG", ui != null ? ui.getClassName() : "NON-UI Class", ui != null ? ui.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - diff)
		        });
		    }
		}
	}

	/**
	 * Replaces the reference used by every later forwarding call, in this instance only. Passing
	 * null returns the delegate to the state after the no-argument constructor, where forwarding
	 * calls throw NullPointerException.
	 */
	public void settcQUG(final tcQUGExtended tcQUG) {
		this.tcQUG = tcQUG;
	}

	/**
	 * Deserialization hook. defaultReadObject must run first under the serialization contract;
	 * with no non-transient fields it restores nothing visible. The reference then comes from the
	 * bean named tcQUGEJB, so after deserialization the delegate talks to whatever that lookup
	 * returns, not necessarily the object it used before.
	 */
	private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// If getBean throws, the exception is not caught here and ends deserialization of this
		// delegate.
		tcQUG = SpringBeanFactory.getBean("tcQUGEJB", tcQUGExtended.class);
	}
}
