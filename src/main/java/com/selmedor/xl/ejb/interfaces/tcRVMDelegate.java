/*
 * Forwards each tcRVM call to a remote tcRVMExtended bean by calling the matching method whose
 * name ends in x, with a wrapped caller context added as the last argument. The bean reference is
 * the only instance state and all forwarding methods share it. It comes from a JNDI lookup in the
 * one-argument constructor, from settcRVM after the no-argument constructor, or from the Spring
 * bean factory when an instance is deserialized. Every forwarding method runs the same steps in
 * order: ensure a client context exists, wrap it into a string, time the remote call, unwrap a
 * RuntimeException cause from an EJBException, and in a finally block log the elapsed time and the
 * nearest calling frame whose class name contains .ui., but only when FINE is enabled on the
 * oracle.iam.clientperf logger. A forwarding call made before the reference is set fails when it
 * dereferences tcRVM.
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
 * Client-side delegate that forwards {@link tcRVM} calls to the remote bean,
 * passing along the wrapped caller context and logging call timings.
 * 
 * @see tcRVM
 */
public class tcRVMDelegate implements tcRVM, Serializable {

    /**
     * Remote bean the calls are forwarded to
     */
    transient private tcRVMExtended tcRVM;

    /**
     * Constructs a new delegate without a reference to a remote bean
     */
    public tcRVMDelegate() throws NoSuchServiceException {

    }

    /**
     * Constructs a new delegate by looking up the remote bean
     * 
     * @param jndiTemplate
     *            JNDI template used to look up the remote bean
     */
    public tcRVMDelegate(JndiTemplate jndiTemplate)
	    throws NoSuchServiceException {

	// Each of the two lookup branches either assigns tcRVM or throws. A NamingException from
	// either branch is caught below, so no delegate is returned with the reference left unset.
	try {
	    // The lookup name and the way the result is cast depend on the server platform that
	    // OIMPlatformFactory reports. Each branch uses its own JNDI name string, so a name changed
	    // in one branch must be checked against the other.
	    if (OIMPlatformFactory.isWebSphere()) {
		// On this branch the bean is bound under the bare remote interface name, and the raw
		// reference returned by the lookup is not yet usable as a tcRVMExtended.
		Object ref = jndiTemplate
			.lookup("com.selmedor.xl.ejb.interfaces.tcRVMRemote");
		// PortableRemoteObject.narrow converts an RMI-IIOP stub into the requested interface type;
		// a plain Java cast of the raw lookup result could fail there, and narrow throws
		// ClassCastException if the object cannot be narrowed.
		this.tcRVM = (tcRVMExtended) PortableRemoteObject.narrow(ref,
			tcRVMExtended.class);
	    } else {
		// Spring's typed lookup casts the result itself and throws TypeMismatchNamingException, a
		// NamingException, when the bound object is not a tcRVMExtended, so that case also ends up
		// in the catch block below.
		this.tcRVM = jndiTemplate
			.lookup(
				"ejb.stateful.tcRVM#com.selmedor.xl.ejb.interfaces.tcRVMRemote",
				tcRVMExtended.class);
	    }
	} catch (NamingException e) {
	    // NamingException is checked and not declared here, so it is wrapped in the
	    // NoSuchServiceException this constructor declares, with the naming error kept as the
	    // cause.
	    throw new NoSuchServiceException(e);
	}
    }

    /**
     * Returns the boolean value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public boolean getBoolean(String columnName) {
	// Starts as null and stays null if wrapping the context fails below. In that case the remote
	// call still runs and receives null as its context argument.
	String wrappedContext = null;

	// A client context is created only when none is present, so a context that already exists, for
	// example one set by an earlier call, is reused and not replaced.
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    // The context is turned into a String because the remote methods take it as an ordinary
	    // parameter. It is wrapped again on each call rather than cached, so a later change to the
	    // context is picked up by the next call.
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    // Any exception while wrapping is printed to standard error and not rethrown. The caller
	    // gets no signal, and execution goes on with wrappedContext still null.
	    Ex.printStackTrace();
	}

	// The clock starts after the context setup, so the logged TIME covers the remote call and
	// exception unwrapping but not setClientContext or wrapContext.
	long start = System.currentTimeMillis();
	try {
	    // The boolean is computed and held as the return value before the finally block runs.
	    // Logging in finally cannot change it, and a RuntimeException thrown while logging would
	    // replace it.
	    return tcRVM.getBooleanx(columnName, wrappedContext);

	} catch (EJBException exception) {
	    // Unwraps the server-side failure. For an EJBException whose cause is an
	    // IllegalStateException, the caller receives that IllegalStateException itself. A cause
	    // that is a checked exception or null does not match instanceof, so control falls through.
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    // The EJBException is rethrown unchanged when its cause is not a RuntimeException.
	    // Exceptions of other types are not caught by this block and propagate as thrown, with
	    // finally still logging.
	    throw exception;
	} finally {
	    // Logger.getLogger returns the same named logger for the same name, so looking it up on
	    // every call does not create a new logger each time.
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    // The level check guards the costly stack capture. With FINE disabled, the finally block
	    // does only this lookup and test, on both the normal and the exception path.
	    if (perf.isLoggable(Level.FINE)) {

		// The Exception is created only to read the current stack and is never thrown. Element 0
		// is this method, and later elements are its callers, nearest first.
		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		// The loop condition stops at the first match, so the nearest .ui. frame wins. If
		// a.ui.Panel calls a.ui.Form, which calls getBoolean, the frame logged is a.ui.Form, not
		// a.ui.Panel.
		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    // A plain substring test on the fully qualified class name. a.ui.Form matches, but
		    // a.uiform.Form does not, and neither does ui.Form, because the name must contain a
		    // dot both before and after ui.
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		// MessageFormat fills the placeholders. With no .ui. frame and a 42 ms call, it logs
		// [PerfDebug]  API:[getBoolean,tcRVM]  UI:[NON-UI Class,NON-UI Method]  TIME:[42]. The
		// second API field is the fixed text tcRVM, not a class name looked up at run time.
		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getBoolean",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the byte value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public byte getByte(String columnName) {
	// Same steps as getBoolean, forwarding columnName to getBytex. The column name goes out as
	// given, and no null or blank check happens on this side.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // If getBytex throws, no byte is returned, but the finally block still logs a TIME value
	    // measured up to the moment the exception left the try block.
	    return tcRVM.getBytex(columnName, wrappedContext);

	} catch (EJBException exception) {
	    // The same unwrapping as in getBoolean, so callers of getByte see the server's runtime
	    // exception type directly rather than an EJBException wrapper.
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getByte",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the short value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public short getShort(String columnName) {
	// Same steps as getBoolean, forwarding to getShortx. The short is returned as the remote
	// method produced it, with no conversion or range check here.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // Timing example: if start is 5000 and the finally block reads 5013, the log shows
	    // TIME:[13]. The value is wall-clock milliseconds from System.currentTimeMillis, so a
	    // clock adjustment during the call skews it.
	    return tcRVM.getShortx(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getShort",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the integer value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public int getInt(String columnName) {
	// Same steps as getBoolean, forwarding columnName to getIntx and returning its int unchanged.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // Called from a class outside any .ui. package, for example a batch job, the loop finds no
	    // match and the log shows UI:[NON-UI Class,NON-UI Method].
	    return tcRVM.getIntx(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		// The elapsed time is boxed as a Long because MessageFormat fills placeholders from an
		// Object array. {4} then prints it as a formatted number, which for large values can
		// include grouping separators.
		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getInt",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the long value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public long getLong(String columnName) {
	// Same steps as getBoolean, forwarding to getLongx. The long result passes through unchanged.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The value is fixed before finally runs. Frames are scanned only when FINE is enabled,
	    // and the scan starts at getLong itself, whose class sits in the interfaces package and so
	    // is skipped.
	    return tcRVM.getLongx(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		// The loop runs at most stacktrace.length times and ends early at the first .ui. frame. An
		// empty stack array would simply leave caller null and log the NON-UI labels.
		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getLong",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the float value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public float getFloat(String columnName) {
	// Same steps as getBoolean, forwarding to getFloatx and returning the float it yields.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // A remote failure reaches the catch only when it arrives as an EJBException. Any other
	    // exception propagates untouched past the catch, while finally still logs.
	    return tcRVM.getFloatx(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getFloat",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the double value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public double getDouble(String columnName) {
	// Same steps as getBoolean, forwarding to getDoublex and returning its double unchanged.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    return tcRVM.getDoublex(columnName, wrappedContext);

	} catch (EJBException exception) {
	    // An EJBException with no cause fails the instanceof test, because null is not an instance
	    // of any type, so the EJBException itself is rethrown on the next line.
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getDouble",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Saves the current data to the persistence store.
     * 
     * @return true if the data was saved
     */
    public boolean save() {
	// Same steps as getBoolean, with no column argument. savex receives only the wrapped context,
	// and its boolean result is returned as is.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The boolean comes straight from savex. This delegate keeps no local record of whether a
	    // save happened, so the next call on this object is forwarded whatever that result was.
	    return tcRVM.savex(wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"save",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Sets the boolean value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @param value
     *            the property value
     */
    public void setBoolean(String columnName, boolean value) {
	// Same steps as getBoolean for a setter: forwards columnName and value to setBooleanx. The try
	// block has no return, so the finally block runs once the remote call completes or throws.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // No result is returned; success is simply that setBooleanx returned without throwing.
	    tcRVM.setBooleanx(columnName, value, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"setBoolean",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Sets the byte value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @param value
     *            the property value
     */
    public void setByte(String columnName, byte value) {
	// Same steps as getBoolean, forwarding the name and the byte to setBytex.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The byte is passed as a primitive, so there is no null case for the value. Only
	    // columnName can be null, and it is sent as given.
	    tcRVM.setBytex(columnName, value, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"setByte",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Sets the double value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @param value
     *            the property value
     */
    public void setDouble(String columnName, double value) {
	// Same steps as getBoolean, forwarding the name and the double to setDoublex. NaN and
	// infinities are passed on like any other double, since nothing here inspects the value.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    tcRVM.setDoublex(columnName, value, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"setDouble",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Sets the float value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @param value
     *            the property value
     */
    public void setFloat(String columnName, float value) {
	// Same steps as getBoolean, forwarding the name and the float to setFloatx without any check
	// on the value.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // A failure inside setFloatx that arrives as an EJBException wrapping, say, an
	    // IllegalArgumentException surfaces to the caller as that IllegalArgumentException.
	    tcRVM.setFloatx(columnName, value, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"setFloat",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Sets the integer value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @param value
     *            the property value
     */
    public void setInt(String columnName, int value) {
	// Same steps as getBoolean, forwarding the name and the int to setIntx.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The log line for this call names setInt, the interface method, not setIntx, because the
	    // API label is a fixed string written into each method.
	    tcRVM.setIntx(columnName, value, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"setInt",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Sets the long value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @param value
     *            the property value
     */
    public void setLong(String columnName, long value) {
	// Same steps as getBoolean, forwarding the name and the long to setLongx.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // Each setter is its own remote round trip with its own context wrapping and timing.
	    // Setting five columns makes five calls and, with FINE enabled, five log lines.
	    tcRVM.setLongx(columnName, value, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"setLong",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Sets the short value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @param value
     *            the property value
     */
    public void setShort(String columnName, short value) {
	// Same steps as getBoolean, forwarding the name and the short to setShortx.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The short is passed as is, with no widening or range check on this side.
	    tcRVM.setShortx(columnName, value, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"setShort",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Deletes the current data from the persistence store.
     * 
     * @return true if the data was deleted
     */
    public boolean delete() {
	// Same steps as getBoolean with no column argument. deletex receives only the wrapped context,
	// and its boolean result is returned unchanged.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // Whatever deletex returns, this delegate keeps its reference to the remote bean, so
	    // further calls on the same object still go to it.
	    return tcRVM.deletex(wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"delete",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Initializes the remote object with the given name and binary data.
     * 
     * @param key
     *            the name
     * @param rowVersion
     *            the byte array data
     */
    public void initialize(String key, byte[] rowVersion) {
	// Same sequence as getBoolean, forwarding to initializex. key and data are passed as given,
	// including null.
	String wrappedContext = null;

	// The context check runs before the key and row version are sent, as in every forwarding
	// method, so the initializing call carries the same kind of context as later calls.
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // key and rowVersion go to initializex in the order given, followed by the wrapped
	    // context.
	    tcRVM.initializex(key, rowVersion, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"initialize",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Sets the timestamp value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @param value
     *            the property value
     */
    public void setTimestamp(String columnName, Timestamp value) {
	// Same sequence as getBoolean, forwarding to setTimestampx. A null value is not checked here
	// and is sent as is.
	String wrappedContext = null;

	// Creating a context here is a side effect of the setter, even when the value being set is
	// null.
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The Timestamp object is handed to the remote call as is. Any change the caller makes to
	    // it after this call is not forwarded by this method.
	    tcRVM.setTimestampx(columnName, value, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"setTimestamp",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the string value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public String getString(String columnName) {
	// Same steps as getBoolean, forwarding to getStringx. A null result passes straight through to
	// the caller, since nothing here substitutes a default.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The String is fixed as the return value before the finally block logs.
	    return tcRVM.getStringx(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getString",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the date value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public Date getDate(String columnName) {
	// Same steps as getBoolean, forwarding to getDatex and returning the java.sql.Date it yields,
	// including null.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The return type is java.sql.Date, as imported, not java.util.Date. A caller needing
	    // java.util.Date can use the result directly, since java.sql.Date extends it.
	    return tcRVM.getDatex(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getDate",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the time value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public Time getTime(String columnName) {
	// Same steps as getBoolean, forwarding to getTimex and returning the java.sql.Time it yields,
	// including null.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // As in the other getters, an EJBException with a RuntimeException cause is unwrapped
	    // before the caller sees it.
	    return tcRVM.getTimex(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getTime",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Sets the time value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @param value
     *            the property value
     */
    public void setTime(String columnName, Time value) {
	// Same sequence as getBoolean, forwarding to setTimex. A null value is not checked here and
	// is sent as is.
	String wrappedContext = null;

	// Context setup happens before the Time value is sent, as in every setter, so a failure to
	// wrap the context does not stop the value from being forwarded.
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The Time is passed to setTimex together with the wrapped context and nothing else.
	    tcRVM.setTimex(columnName, value, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"setTime",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the timestamp value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public Timestamp getTimestamp(String columnName) {
	// Same steps as getBoolean, forwarding to getTimestampx and returning its result, null
	// included.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The log label for this call is getTimestamp, which tells it apart from setTimestamp in
	    // the perf log even though both carry the same tcRVM label.
	    return tcRVM.getTimestampx(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getTimestamp",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Sets the date value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @param value
     *            the property value
     */
    public void setDate(String columnName, Date value) {
	// Same sequence as getBoolean, forwarding to setDatex. A null value is not checked here and
	// is sent as is.
	String wrappedContext = null;

	// A context is ensured and wrapped before the date is forwarded, as in every setter.
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The java.sql.Date goes to setDatex unchanged.
	    tcRVM.setDatex(columnName, value, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"setDate",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Gets a list of error messages
     * 
     * @return the error message list
     */
    public tcError[] getErrors() {
	// Same steps as getBoolean with no column argument. getErrorsx receives only the wrapped
	// context, and the tcError array it returns is passed back as given.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // An empty array or null from getErrorsx reaches the caller unchanged. Callers handle both
	    // cases themselves, since nothing here normalises them.
	    return tcRVM.getErrorsx(wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getErrors",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Sets the string value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @param value
     *            the property value
     */
    public void setString(String columnName, String value) {
	// Same sequence as getBoolean, forwarding to setStringx. A null value is not checked here and
	// is sent as is.
	String wrappedContext = null;

	// Context handling precedes the forward, as in the other setters, so the string value is sent
	// only after wrapping has been attempted.
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // An empty string and null are both forwarded as given, so any difference between them is
	    // decided by setStringx.
	    tcRVM.setStringx(columnName, value, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"setString",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the binary value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public byte[] getByteArray(String columnName) {
	// Same steps as getBoolean, forwarding to getByteArrayx. The array it returns is handed back
	// directly, without a copy made here.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // A null array from getByteArrayx is returned as null, with no empty-array substitute.
	    return tcRVM.getByteArrayx(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getByteArray",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Sets the null state of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @param isNull
     *            the property null state
     */
    public void setNull(String columnName, boolean isNull) {
	// Same sequence as getBoolean, forwarding to setNullx. isNull is the null flag for the
	// property, not a value to store.
	String wrappedContext = null;

	// The context is ensured and wrapped before the flag is sent.
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // Both true and false are forwarded. Calling with false goes through the same remote round
	    // trip as true.
	    tcRVM.setNullx(columnName, isNull, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"setNull",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the null state of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property null state
     */
    public boolean isNull(String columnName) {
	// Same steps as getBoolean, forwarding columnName to isNullx and returning its boolean.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // A column name unknown to the remote side is passed along like any other, so the result
	    // or exception for that case comes from isNullx.
	    return tcRVM.isNullx(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"isNull",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the data type of the specified column.
     * 
     * @param columnName
     *            the name of the column property
     * @return the column data type
     */
    public int getDataType(String columnName) {
	// Same steps as getBoolean, forwarding to getDataTypex. The int code is returned as given,
	// with no translation to a type here.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // Whatever int getDataTypex produces, including zero or a negative value, is returned
	    // unchanged.
	    return tcRVM.getDataTypex(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getDataType",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the current date value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public Date getCurrentDate(String columnName) {
	// Same steps as getBoolean, forwarding to getCurrentDatex and returning the java.sql.Date it
	// yields.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // getCurrentDate and getDate are forwarded to different remote methods, getCurrentDatex
	    // and getDatex, so any difference between their results comes from the remote side.
	    return tcRVM.getCurrentDatex(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getCurrentDate",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the SQL text for the specified label.
     * 
     * @param columnName
     *            the label
     * @return the SQL text for the specified label
     */
    public String getSqlText(String columnName) {
	// Same sequence as getBoolean, forwarding to getSqlTextx. columnName is passed as given.
	String wrappedContext = null;

	// Context setup comes first, as everywhere, so the label lookup runs with a wrapped context
	// whenever wrapping succeeds.
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The String from getSqlTextx is returned as given, null included.
	    return tcRVM.getSqlTextx(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getSqlText",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Gets a list of rejected validations.
     * 
     * @return the list of rejected validations
     */
    public tcError[] getRejections() {
	// Same steps as getBoolean with no column argument, forwarding to getRejectionsx and returning
	// the tcError array as given.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // getRejections and getErrors have the same return type but call different remote methods,
	    // so the two lists are independent of each other here.
	    return tcRVM.getRejectionsx(wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getRejections",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Sets the table name.
     * 
     * @param tableName
     *            the table name
     */
    public void setTableName(String tableName) {
	// Same sequence as getBoolean, forwarding to setTableNamex. tableName is passed as given.
	String wrappedContext = null;

	// A context is ensured before the table name is forwarded.
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // tableName and the wrapped context are the only arguments, and this delegate keeps no
	    // local copy of the name.
	    tcRVM.setTableNamex(tableName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"setTableName",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the table name.
     * 
     * @return the table name
     */
    public String getTableName() {
	// Same steps as getBoolean, forwarding to getTableNamex. No value is cached here, so every
	// call makes a fresh remote call even right after setTableName.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The name returned is whatever getTableNamex yields, null included.
	    return tcRVM.getTableNamex(wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getTableName",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns whether it is okay to update
     * 
     * @return true, if the data is updatable
     */
    public boolean okayToUpdate() {
	// Same steps as getBoolean, forwarding to okayToUpdatex with only the wrapped context.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The boolean goes back unchanged. Nothing here ties it to save, so calling save without
	    // checking first is not prevented on this side.
	    return tcRVM.okayToUpdatex(wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"okayToUpdate",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Gets the error indicator
     * 
     * @return true if there are processing errors
     */
    public boolean hasError() {
	// Same steps as getBoolean, forwarding to hasErrorx and returning its boolean.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // hasError and getErrors are separate remote calls, each with its own context wrapping, so
	    // the two answers come from two round trips.
	    return tcRVM.hasErrorx(wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"hasError",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the current string value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public String getCurrentString(String columnName) {
	// Same steps as getBoolean, forwarding columnName to getCurrentStringx and returning the
	// String it yields.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // Null from getCurrentStringx reaches the caller as null.
	    return tcRVM.getCurrentStringx(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getCurrentString",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the current integer value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public int getCurrentInt(String columnName) {
	// Same steps as getBoolean, forwarding to getCurrentIntx and returning its int unchanged.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The int is fixed before the finally block runs, so slow FINE logging adds to the
	    // caller's wait but not to the logged TIME for earlier steps.
	    return tcRVM.getCurrentIntx(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getCurrentInt",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns true if this row is inserting
     * 
     * @return true if the row is currently inserting
     */
    public boolean isInserting() {
	// Same steps as getBoolean, forwarding to isInsertingx with only the wrapped context.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The boolean comes from the remote side on each call. This delegate keeps no insert or
	    // update flag of its own.
	    return tcRVM.isInsertingx(wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"isInserting",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns true if this row is updating
     * 
     * @return true if the row is currently updating
     */
    public boolean isUpdating() {
	// Same steps as getBoolean, forwarding to isUpdatingx with only the wrapped context.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // Calling isInserting, isUpdating and isDeleting in turn makes three separate remote
	    // calls, each timed and logged on its own.
	    return tcRVM.isUpdatingx(wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"isUpdating",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Sets the primary key column name for this row
     * 
     * @param keyName
     *            the name of the primary key column
     */
    public void setKeyName(String keyName) {
	// Same steps as getBoolean, forwarding keyName to setKeyNamex. No local copy is kept, so
	// getKeyName always asks the remote side.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // A null keyName is sent as null.
	    tcRVM.setKeyNamex(keyName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"setKeyName",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Gets the primary key column name for this row
     * 
     * @return the name of the primary key column
     */
    public String getKeyName() {
	// Same steps as getBoolean, forwarding to getKeyNamex and returning the String it yields.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // No caching: the name is fetched remotely on every call.
	    return tcRVM.getKeyNamex(wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getKeyName",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns true if this row is deleting
     * 
     * @return true if the row is currently deleting
     */
    public boolean isDeleting() {
	// Same steps as getBoolean, forwarding to isDeletingx with only the wrapped context.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The boolean result passes through unchanged.
	    return tcRVM.isDeletingx(wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"isDeleting",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns whether it is okay to insert
     * 
     * @return true if it's okay to insert the row
     */
    public boolean okayToInsert() {
	// Same steps as getBoolean, forwarding to okayToInsertx with only the wrapped context.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // As with okayToUpdate, nothing on this side links this answer to a later save.
	    return tcRVM.okayToInsertx(wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"okayToInsert",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns whether it is okay to delete
     * 
     * @return true if it's okay to delete the row
     */
    public boolean okayToDelete() {
	// Same steps as getBoolean, forwarding to okayToDeletex with only the wrapped context.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The boolean comes back unchanged, and delete can be called whether or not it was true.
	    return tcRVM.okayToDeletex(wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"okayToDelete",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the type of SQL operation
     * 
     * @return the SQL operation type
     */
    public int getSqlOperation() {
	// Same steps as getBoolean, forwarding to getSqlOperationx. The int operation code is returned
	// as given, with no mapping here.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // Whatever code getSqlOperationx yields reaches the caller unchanged.
	    return tcRVM.getSqlOperationx(wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getSqlOperation",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the current binary value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public byte[] getCurrentByteArray(String columnName) {
	// Same steps as getBoolean, forwarding columnName to getCurrentByteArrayx and returning the
	// array, null included.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The array is returned as received, with no defensive copy made in this method.
	    return tcRVM.getCurrentByteArrayx(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getCurrentByteArray",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Sets the binary value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @param value
     *            the property value
     */
    public void setByteArray(String columnName, byte[] value) {
	// Same sequence as getBoolean, forwarding to setByteArrayx. A null value is not checked here
	// and is sent as is.
	String wrappedContext = null;

	// The context is ensured and wrapped before the array is forwarded.
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The array is forwarded as is. Neither its length nor its contents are inspected here, so
	    // a zero-length array is sent like any other.
	    tcRVM.setByteArrayx(columnName, value, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"setByteArray",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the current double value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public double getCurrentDouble(String columnName) {
	// Same steps as getBoolean, forwarding to getCurrentDoublex and returning its double
	// unchanged.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // NaN or infinite results pass through as returned.
	    return tcRVM.getCurrentDoublex(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getCurrentDouble",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the current long value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public long getCurrentLong(String columnName) {
	// Same steps as getBoolean, forwarding to getCurrentLongx and returning its long unchanged.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The long is fixed as the return value before the perf logging in finally.
	    return tcRVM.getCurrentLongx(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getCurrentLong",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns true if the data has the specified column
     * 
     * @param columnName
     *            the column name
     * @return true if the data has the column name
     */
    public boolean hasColumn(String columnName) {
	// Same steps as getBoolean, forwarding columnName to hasColumnx and returning its boolean.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // Checking a column this way costs a full remote call, including context setup and
	    // optional FINE logging.
	    return tcRVM.hasColumnx(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"hasColumn",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the current null state of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property null state
     */
    public boolean isCurrentlyNull(String columnName) {
	// Same steps as getBoolean, forwarding to isCurrentlyNullx, which is a different remote method
	// from the isNullx that isNull uses.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The boolean result passes through unchanged.
	    return tcRVM.isCurrentlyNullx(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"isCurrentlyNull",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Loads the data set data object
     * 
     * @param data
     *            the data
     */
    public void loadDataSetData(tcDataSetData data) {
	// Same steps as getBoolean, forwarding the tcDataSetData object to loadDataSetDatax. A null
	// data object is sent as null.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // No result is returned. Success is that loadDataSetDatax completed without throwing.
	    tcRVM.loadDataSetDatax(data, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"loadDataSetData",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the data set data object
     * 
     * @return the data
     */
    public tcDataSetData extractDataSetData() {
	// Same steps as getBoolean, forwarding to extractDataSetDatax with only the wrapped context.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The tcDataSetData object from the remote call is returned as given, null included.
	    return tcRVM.extractDataSetDatax(wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"extractDataSetData",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Sets the source system name for this row
     * 
     * @param sourceSystem
     *            the name of the source system
     */
    public void setSourceSystem(String sourceSystem) {
	// Same steps as getBoolean, forwarding sourceSystem to setSourceSystemx. No local copy is
	// kept.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // A null name is sent as null.
	    tcRVM.setSourceSystemx(sourceSystem, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"setSourceSystem",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Gets the source system name for this row
     * 
     * @return the name of the source system
     */
    public String getSourceSystem() {
	// Same steps as getBoolean, forwarding to getSourceSystemx and returning the String it yields.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // Fetched remotely on every call, with no cached value.
	    return tcRVM.getSourceSystemx(wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getSourceSystem",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the current boolean value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public boolean getCurrentBoolean(String columnName) {
	// Same steps as getBoolean, forwarding columnName to getCurrentBooleanx rather than the
	// getBooleanx used by getBoolean.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The boolean result passes through unchanged.
	    return tcRVM.getCurrentBooleanx(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getCurrentBoolean",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the current byte value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public byte getCurrentByte(String columnName) {
	// Same steps as getBoolean, forwarding to getCurrentBytex and returning its byte unchanged.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The byte is returned as is, with no widening here.
	    return tcRVM.getCurrentBytex(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getCurrentByte",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the current float value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public float getCurrentFloat(String columnName) {
	// Same steps as getBoolean, forwarding to getCurrentFloatx and returning its float unchanged.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // An EJBException with a RuntimeException cause is unwrapped before the caller sees it.
	    return tcRVM.getCurrentFloatx(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getCurrentFloat",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the current short value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public short getCurrentShort(String columnName) {
	// Same steps as getBoolean, forwarding to getCurrentShortx and returning its short unchanged.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The short is returned without a range check.
	    return tcRVM.getCurrentShortx(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getCurrentShort",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the current SQL text for the specified label.
     * 
     * @param columnName
     *            the label
     * @return the SQL text for the specified label
     */
    public String getCurrentSqlText(String columnName) {
	// Same steps as getBoolean, forwarding columnName to getCurrentSqlTextx, which is a different
	// remote method from the getSqlTextx that getSqlText uses.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The String result, null included, is returned as given.
	    return tcRVM.getCurrentSqlTextx(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getCurrentSqlText",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the current time value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public Time getCurrentTime(String columnName) {
	// Same steps as getBoolean, forwarding to getCurrentTimex and returning the java.sql.Time it
	// yields.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // A null result passes through as null.
	    return tcRVM.getCurrentTimex(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getCurrentTime",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Returns the current timestamp value of the specified property.
     * 
     * @param columnName
     *            the name of the property
     * @return the property value
     */
    public Timestamp getCurrentTimestamp(String columnName) {
	// Same steps as getBoolean, forwarding to getCurrentTimestampx and returning the
	// java.sql.Timestamp it yields.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // The Timestamp object is returned as received.
	    return tcRVM.getCurrentTimestampx(columnName, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"getCurrentTimestamp",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Sets the primary key column names for this row
     * 
     * @param keyNames
     *            the names of the primary key columns
     */
    public void setKeyNames(String[] keyNames) {
	// Same steps as getBoolean, forwarding the whole array to setKeyNamesx in a single remote call
	// rather than one call per name.
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // A null or empty array is forwarded as given, since nothing checks its length or
	    // contents.
	    tcRVM.setKeyNamesx(keyNames, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"setKeyNames",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Same steps as getBoolean, forwarding to LinkDataObj_initializex. It takes an array of keys
     * where initialize takes one key, and it passes the row version bytes along with them.
     */
    public void LinkDataObj_initialize(String[] keys, byte[] rowVersion) {
	String wrappedContext = null;

	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}

	try {
	    wrappedContext = ContextManager.wrapContext();
	} catch (Exception Ex) {
	    Ex.printStackTrace();
	}

	long start = System.currentTimeMillis();
	try {
	    // keys, rowVersion and the wrapped context are passed in that order. Nothing checks that
	    // the keys array is non-null or non-empty.
	    tcRVM.LinkDataObj_initializex(keys, rowVersion, wrappedContext);

	} catch (EJBException exception) {
	    if (exception.getCause() instanceof RuntimeException) {
		throw (RuntimeException) exception.getCause();
	    }
	    throw exception;
	} finally {
	    Logger perf = Logger.getLogger("oracle.iam.clientperf");
	    if (perf.isLoggable(Level.FINE)) {

		StackTraceElement[] stacktrace = new Exception().getStackTrace();
		StackTraceElement caller = null;

		for (int i = 0; i < stacktrace.length && caller == null; i++) {
		    if (stacktrace[i].getClassName().contains(".ui.")) {
			caller = stacktrace[i];
		    }
		}

		// The API label in the log is the full method name LinkDataObj_initialize, so perf log
		// filters that match on names such as initialize see it as a separate entry.
		perf.log(
			Level.FINE,
			"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			new Object[] {
				"LinkDataObj_initialize",
				"tcRVM",
				caller != null ? caller.getClassName() : "NON-UI Class",
				caller != null ? caller.getMethodName()
					: "NON-UI Method",
				new Long(System.currentTimeMillis() - start) });
	    }

	}
    }

    /**
     * Assigns the reference used by every forwarding method. It must be called after the
     * no-argument constructor and before any forwarding call. A later call replaces any reference
     * already held, including one from JNDI, and passing null clears it. The field is transient,
     * so the value set here is not carried through serialization.
     */
    public void settcRVM(tcRVMExtended tcrvm) {
	tcRVM = tcrvm;
    }

    /**
     * Java serialization calls this private hook when an instance is read back. The only field is
     * transient and is left null by the default read. It is then set from the Spring bean
     * registered as tcRVMEJB, so a deserialized delegate uses that bean and not whatever reference
     * the instance held before it was written.
     */
    private void readObject(ObjectInputStream in) throws IOException,
	    ClassNotFoundException {
	// perform the default de-serialization first
	in.defaultReadObject();
	// the remote reference is transient, so fetch it again
	this.tcRVM = SpringBeanFactory.getBean("tcRVMEJB",
		tcRVMExtended.class);
    }

}
