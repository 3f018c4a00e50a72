/*
 * Implements tcPWP as a delegate: each interface method forwards to the tcPWPExtended bean method
 * of the same name with an x appended, adding one trailing String that carries the wrapped
 * platform context. Every forwarding method runs one fixed sequence: create a client context if
 * the thread has none, wrap it, note the start time, call the bean, replace an EJBException by its
 * RuntimeException cause when there is one, and in a finally block log the elapsed time with the
 * nearest calling frame whose class name contains '.ui.'. The only shared state is the transient
 * tcPWP reference. It is set by the JNDI constructor, by settcPWP or by readObject after
 * deserialization, and one of these must run before any forwarding call.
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
 * Declared Serializable, yet its single field is transient, so serialization writes no field
 * values; readObject at the end must restore the bean reference before the delegate can be used
 * again.
 */
public class tcPWPDelegate
implements tcPWP, Serializable
{
	/**
	 * Bean proxy that receives every forwarded call; all forwarding methods read it, and only the
	 * JNDI constructor, settcPWP and readObject write it. After the no-argument constructor it is
	 * null, and a forwarding call then throws NullPointerException from inside the try block,
	 * which the EJBException handler does not catch, although the finally block still logs.
	 */
	private transient tcPWPExtended tcPWP;

	/**
	 * Builds a delegate with no bean attached, for callers that supply one afterwards through
	 * settcPWP; until then every forwarding method fails on the null reference.
	 */
	public tcPWPDelegate()
		throws NoSuchServiceException
	{
	}

	/**
	 * Resolves the bean once through jndiTemplate and keeps it for the life of the delegate; no
	 * later method repeats the lookup.
	 */
	public tcPWPDelegate(JndiTemplate jndiTemplate)
		throws NoSuchServiceException
	{
		try {
			// Two lookup paths. When isWebSphere() is true, the bare interface name is looked up
			// and the result is passed through PortableRemoteObject.narrow, the RMI-IIOP way to
			// turn a remote stub into tcPWPExtended; a stub that cannot be narrowed raises
			// ClassCastException, which is not converted below. Otherwise
			// JndiTemplate.lookup(name, type) is used with the name prefixed by
			// ejb.stateful.tcPWP#, and a result of the wrong type surfaces as a NamingException.
			if (OIMPlatformFactory.isWebSphere())
				this.tcPWP = ((tcPWPExtended)PortableRemoteObject.narrow(jndiTemplate
					.lookup("com.selmedor.xl.ejb.interfaces.tcPWPRemote"), tcPWPExtended.class));
			else
				this.tcPWP = jndiTemplate
					.lookup("ejb.stateful.tcPWP#com.selmedor.xl.ejb.interfaces.tcPWPRemote", tcPWPExtended.class);
		} catch (NamingException e) {
			// Any naming failure, a missing name included, becomes NoSuchServiceException with the
			// NamingException as its cause, so this constructor never finishes with a null
			// reference.
			throw new NoSuchServiceException(e);
		}
	}

	/**
	 * Reads a boolean through getBooleanx. The steps below form the template that every forwarding
	 * method in the class repeats; later methods differ only in the bean method called, the
	 * arguments passed and the API name logged.
	 */
	public boolean getBoolean(String columnName)
	{
		// A missing thread context is created first, so the wrapContext call below has one to
		// wrap; an existing context is reused as it is.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		// Starts as null and stays null if wrapContext throws; the bean call still goes ahead,
		// with a null context argument, rather than aborting.
		String context = null;
		try {
			// The catch takes Exception, so checked and unchecked failures of wrapContext alike
			// are only printed to standard error and then ignored.
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Taken after the context work, so the logged time leaves out context setup. It covers the
		// bean call and the stack scan in the finally block, because the subtraction is evaluated
		// while the log parameters are built.
		long start = System.currentTimeMillis();
		try {
			// The return value is fixed before the finally block runs, and nothing in that block
			// can change it.
			return this.tcPWP.getBooleanx(columnName, context);
		} catch (EJBException e) {
			// Unwraps one level: when the bean's RuntimeException arrives wrapped in an
			// EJBException, the caller sees the original exception type. A null cause or a checked
			// cause fails the instanceof test.
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			// In all other cases the EJBException itself propagates. RuntimeExceptions that are
			// not EJBExceptions never enter this catch and pass straight through.
			throw e;

		}
		finally
		{
			// Runs after success and after failure alike, so every call is timed, including those
			// that end in an exception. Logger.getLogger returns the same registered logger each
			// time, so fetching it per call creates no duplicates.
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			// The stack capture and scan cost more than the forwarding itself, so they run only
			// when FINE is enabled; with FINE off the finally block does one logger lookup and one
			// level test.
			if (logger.isLoggable(Level.FINE)) {
				// Created only for its stack trace and never thrown. Index 0 is this method inside
				// tcPWPDelegate, whose package lacks '.ui.', so in practice the scan starts with
				// the callers.
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				// Walks outward from the innermost frame and stops at the first class name
				// containing '.ui.', so the nearest such caller wins. Example: frames
				// [tcPWPDelegate.getBoolean, a.b.Helper.load, x.ui.Form.refresh, x.ui.Main.run]
				// give x.ui.Form and refresh. With no match, caller stays null and the NON-UI
				// fallbacks are logged.
				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				// Parameterised message: {0} is the API name, {1} the fixed label tcPWP, {2} and
				// {3} the caller class and method or the NON-UI fallbacks, {4} the elapsed
				// milliseconds as a Long. The placeholders are filled only when a handler formats
				// the record.
				logger
					.log(
							Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
							new Object[] {
									"getBoolean",
									"tcPWP",
									caller != null ? caller.getClassName() : "NON-UI Class",
									caller != null ? caller.getMethodName() : "NON-UI Method",
									new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Reads a byte through getBytex. When getBytex throws, the exception leaves only after the
	 * finally block has logged, so FINE output also records failed calls, timed up to the moment
	 * of failure.
	 */
	public byte getByte(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getBytex(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getByte",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Reads a short through getShortx. Timing example: start is 8000, the bean answers at 8045 and
	 * the stack scan ends at 8046, so the record shows TIME:[46].
	 */
	public short getShort(String columnName) {
		// setClientContext sits outside the try, so an exception from it propagates before start
		// is taken, and no FINE record is written for that call.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getShortx(columnName, context);
		} catch (EJBException e) {
			// An EJBException created without a cause has getCause() null; instanceof is false for
			// null, so control falls through and the EJBException itself is thrown.
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getShort",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Reads an int through getIntx. The {4} parameter is a Long, and when a formatter renders the
	 * record through MessageFormat, numbers are formatted for the locale, so 1234 ms can appear as
	 * 1,234 in an English locale.
	 */
	public int getInt(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getIntx(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getInt",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Reads a long through getLongx. The API name 'getLong' in the log parameters is a string
	 * literal, not derived from the method, so renaming the method leaves the old name in the
	 * performance log unless the literal changes with it.
	 */
	public long getLong(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getLongx(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getLong",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Reads a float through getFloatx. When setClientContext has run but wrapContext still fails,
	 * the float is requested with a null context string, and the bean decides what comes back in
	 * that case.
	 */
	public float getFloat(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getFloatx(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getFloat",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Reads a double through getDoublex. The bean call is the only statement inside try, so the
	 * EJBException handler covers only that call; context setup above is handled separately, and
	 * its failures are either printed or propagate uncaught.
	 */
	public double getDouble(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getDoublex(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			// The level is tested on every call, so raising or lowering this logger's level takes
			// effect on the next forwarded call without rebuilding the delegate.
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getDouble",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards to savex with only the context argument and returns its boolean unchanged; this
	 * delegate gives no meaning of its own to true or false and keeps no record of the outcome.
	 */
	public boolean save() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.savex(context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"save",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards the value to setBooleanx and returns nothing, so failures reach the caller only as
	 * exceptions. The loop index in the finally block is y because the value parameter is value.
	 */
	public void setBoolean(String columnName, boolean value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			// The context is the last argument of every bean call in this class, after the
			// caller's own arguments in their original order.
			this.tcPWP.setBooleanx(columnName, value, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			// The logged parameters hold the API name, caller and duration; the boolean being
			// written never appears in the record.
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				// The loop index is y because setters receive their value as parameter value.
				// Declaring another value in the same scope would not compile. Every setter here
				// follows this rule.
				for (int y = 0; (y < element.length) && (caller == null); y++) {
					if (element[y].getClassName().contains(".ui."))
						caller = element[y];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setBoolean",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards to setBytex. As in every setter, the value parameter is value and the stack-scan index
	 * is y.
	 */
	public void setByte(String columnName, byte value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			// No conversion happens between the byte received and the byte sent, so every value
			// from -128 to 127 reaches setBytex as given.
			this.tcPWP.setBytex(columnName, value, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int y = 0; (y < element.length) && (caller == null); y++) {
					if (element[y].getClassName().contains(".ui."))
						caller = element[y];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setByte",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Writes a double through setDoublex. No range or NaN check is made here; NaN and the
	 * infinities are forwarded like any other double.
	 */
	public void setDouble(String columnName, double value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			this.tcPWP.setDoublex(columnName, value, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int y = 0; (y < element.length) && (caller == null); y++) {
					if (element[y].getClassName().contains(".ui."))
						caller = element[y];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setDouble",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards to setFloatx. The value is passed as given, and the stack-scan index is y because value
	 * is the value.
	 */
	public void setFloat(String columnName, float value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			// With FINE disabled, a setter's overhead beyond the bean call is the context work
			// plus one logger lookup and one level test in the finally block.
			this.tcPWP.setFloatx(columnName, value, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int y = 0; (y < element.length) && (caller == null); y++) {
					if (element[y].getClassName().contains(".ui."))
						caller = element[y];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setFloat",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Writes an int through setIntx. Zero, negatives and Integer.MIN_VALUE are forwarded
	 * unchanged; no validation happens in this delegate, so a rejection can only come back as an
	 * exception from setIntx.
	 */
	public void setInt(String columnName, int value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			this.tcPWP.setIntx(columnName, value, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int y = 0; (y < element.length) && (caller == null); y++) {
					if (element[y].getClassName().contains(".ui."))
						caller = element[y];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setInt",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Writes a long through setLongx. Its timing starts after context wrapping, so a slow
	 * wrapContext does not appear in the logged TIME for this call.
	 */
	public void setLong(String columnName, long value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			this.tcPWP.setLongx(columnName, value, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int y = 0; (y < element.length) && (caller == null); y++) {
					if (element[y].getClassName().contains(".ui."))
						caller = element[y];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setLong",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Writes a short through setShortx. Callers holding an int must narrow it themselves before
	 * calling; a cast such as (short) 70000 yields 4464 before the value reaches this method.
	 */
	public void setShort(String columnName, short value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			this.tcPWP.setShortx(columnName, value, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int y = 0; (y < element.length) && (caller == null); y++) {
					if (element[y].getClassName().contains(".ui."))
						caller = element[y];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setShort",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards to deletex and returns its boolean as is. It passes nothing but the context string,
	 * so any input the bean side uses for it comes from the context or from state left by earlier
	 * calls on the same proxy.
	 */
	public boolean delete() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.deletex(context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"delete",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards key and the scrollable bytes to initializex exactly as given. Neither argument
	 * is checked for null or emptiness here.
	 */
	public void initialize(String key, byte[] rowVersion) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			// Nothing in this delegate records that initialize was called, so the delegate itself
			// enforces no order between initialize and the getters or setters.
			this.tcPWP.initializex(key, rowVersion, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"initialize",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Writes a Timestamp through setTimestampx. The reference is passed as given, null included,
	 * and this method makes no copy of its own.
	 */
	public void setTimestamp(String columnName, Timestamp value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			this.tcPWP.setTimestampx(columnName, value, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int y = 0; (y < element.length) && (caller == null); y++) {
					if (element[y].getClassName().contains(".ui."))
						caller = element[y];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setTimestamp",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns whatever getStringx yields, null included, with no trimming, defaulting or
	 * conversion in this delegate.
	 */
	public String getString(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getStringx(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getString",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * The Date here is java.sql.Date, per the import, a subclass of java.util.Date; the object
	 * from getDatex reaches the caller unchanged.
	 */
	public Date getDate(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getDatex(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getDate",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the java.sql.Time from getTimex. The logged duration comes from
	 * System.currentTimeMillis, which follows wall-clock changes, so a clock adjustment during the
	 * call can make TIME too small, too large or negative.
	 */
	public Time getTime(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getTimex(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getTime",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Writes a java.sql.Time through setTimex, passing a null value through unchanged.
	 */
	public void setTime(String columnName, Time value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			this.tcPWP.setTimex(columnName, value, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int y = 0; (y < element.length) && (caller == null); y++) {
					if (element[y].getClassName().contains(".ui."))
						caller = element[y];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setTime",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the java.sql.Timestamp from getTimestampx; its nanosecond part is whatever the
	 * returned object carries, since nothing here converts it to milliseconds.
	 */
	public Timestamp getTimestamp(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getTimestampx(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getTimestamp",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Writes a java.sql.Date through setDatex. A caller holding a java.util.Date must convert it
	 * first, for example new java.sql.Date(utilDate.getTime()), because the parameter has the SQL
	 * type.
	 */
	public void setDate(String columnName, Date value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			this.tcPWP.setDatex(columnName, value, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int y = 0; (y < element.length) && (caller == null); y++) {
					if (element[y].getClassName().contains(".ui."))
						caller = element[y];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setDate",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the tcError array from getErrorsx as received; this method neither copies it nor
	 * replaces a null result with an empty array.
	 */
	public tcError[] getErrors() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getErrorsx(context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getErrors",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Writes a String through setStringx. An empty string and null are forwarded as distinct
	 * values, and this delegate does not turn one into the other.
	 */
	public void setString(String columnName, String value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			this.tcPWP.setStringx(columnName, value, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int y = 0; (y < element.length) && (caller == null); y++) {
					if (element[y].getClassName().contains(".ui."))
						caller = element[y];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setString",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the byte array from getByteArrayx, the same reference the proxy hands back, so a
	 * null or empty result passes through as is.
	 */
	public byte[] getByteArray(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getByteArrayx(columnName, context); } catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getByteArray",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards columnName and isNull to setNullx unchanged.
	 */
	public void setNull(String columnName, boolean isNull) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			// isNull travels as a plain boolean; both true and false are forwarded, so what false
			// means is decided by setNullx.
			this.tcPWP.setNullx(columnName, isNull, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int y = 0; (y < element.length) && (caller == null); y++) {
					if (element[y].getClassName().contains(".ui."))
						caller = element[y];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setNull",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * The parameter named columnName is forwarded as a single string to isNullx. No splitting or
	 * checking happens here.
	 */
	public boolean isNull(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			// The answer comes from isNullx alone; the delegate keeps no per-column null flags, so
			// every call goes to the bean again and is timed separately.
			return this.tcPWP.isNullx(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"isNull",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the int code from getDataTypex. This delegate defines no constants for the code, so
	 * callers compare it against the values used on the bean side.
	 */
	public int getDataType(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getDataTypex(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getDataType",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * getCurrentDatex is a separate bean method from getDatex; this delegate does not relate the
	 * two results or fall back from one to the other.
	 */
	public Date getCurrentDate(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getCurrentDatex(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentDate",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards columnName to getSqlTextx and returns the text it yields.
	 */
	public String getSqlText(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			// The returned text is not logged; the FINE record for this call carries only the API
			// name, caller and timing.
			return this.tcPWP.getSqlTextx(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getSqlText",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the tcError array from getRejectionsx, a different bean method from getErrorsx; this
	 * delegate merges neither list into the other.
	 */
	public tcError[] getRejections() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getRejectionsx(context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getRejections",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Sends tableName to setTableNamex with no column argument; a null or empty name is passed on
	 * unchecked.
	 */
	public void setTableName(String tableName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			this.tcPWP.setTableNamex(tableName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setTableName",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Reads the table name back from getTableNamex. No copy of what setTableName sent is kept
	 * here, so the answer always comes from the bean.
	 */
	public String getTableName() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getTableNamex(context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getTableName",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns okayToUpdatex's boolean without caching; calling it twice makes two bean calls, and
	 * each result reflects the bean at the time of that call.
	 */
	public boolean okayToUpdate() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.okayToUpdatex(context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"okayToUpdate",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Asks hasErrorx directly rather than testing getErrors() for a non-empty array, so the two
	 * can be used independently and each costs its own bean call.
	 */
	public boolean hasError() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.hasErrorx(context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"hasError",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Reads through getCurrentStringx, a different bean method from getStringx; a caller comparing
	 * both values for one column makes two forwarded calls, each timed and logged on its own.
	 */
	public String getCurrentString(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getCurrentStringx(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentString",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Reads an int via getCurrentIntx. A primitive int cannot be null, so this method can report
	 * an absent value only through the number itself or an exception.
	 */
	public int getCurrentInt(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getCurrentIntx(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentInt",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns isInsertingx's answer. isInserting, isUpdating and isDeleting are independent bean
	 * calls here, and nothing in this delegate checks how their answers relate.
	 */
	public boolean isInserting() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.isInsertingx(context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"isInserting",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns isUpdatingx's answer, with the context as the only argument.
	 */
	public boolean isUpdating() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			// An EJBException whose cause is a checked exception is rethrown as the EJBException
			// itself, because only RuntimeException causes are unwrapped.
			return this.tcPWP.isUpdatingx(context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"isUpdating",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Sends a single key name to setKeyNamex; setKeyNames further down sends an array through a
	 * different bean method, and this delegate does not reconcile the two.
	 */
	public void setKeyName(String keyName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			this.tcPWP.setKeyNamex(keyName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int y = 0; (y < element.length) && (caller == null); y++) {
					if (element[y].getClassName().contains(".ui."))
						caller = element[y];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setKeyName",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the key name from getKeyNamex; this delegate keeps no copy of what setKeyName or
	 * setKeyNames sent.
	 */
	public String getKeyName() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getKeyNamex(context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getKeyName",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns isDeletingx's answer. When the caller has no '.ui.' class on its stack, such as a
	 * background job, the FINE record shows the NON-UI Class and NON-UI Method fallbacks in place
	 * of a caller.
	 */
	public boolean isDeleting() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.isDeletingx(context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"isDeleting",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns okayToInsertx's boolean. save in this delegate never calls it, so the check happens
	 * only when a caller asks for it explicitly.
	 */
	public boolean okayToInsert() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.okayToInsertx(context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"okayToInsert",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns okayToDeletex's boolean; delete above does not consult it, so leaving out this check
	 * changes nothing on the delegate's side.
	 */
	public boolean okayToDelete() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.okayToDeletex(context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"okayToDelete",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the int from getSqlOperationx, with the context as the only argument; the value is
	 * not range-checked here.
	 */
	public int getSqlOperation() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getSqlOperationx(context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getSqlOperation",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the byte array from getCurrentByteArrayx as the proxy hands it back. Comparing it
	 * with the result of getByteArray needs Arrays.equals, because == compares only array
	 * references.
	 */
	public byte[] getCurrentByteArray(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getCurrentByteArrayx(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentByteArray",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Writes a byte array through setByteArrayx. The array reference goes out with the call, and
	 * this method makes no copy of its own, null and empty arrays included.
	 */
	public void setByteArray(String columnName, byte[] value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			this.tcPWP.setByteArrayx(columnName, value, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int y = 0; (y < element.length) && (caller == null); y++) {
					if (element[y].getClassName().contains(".ui."))
						caller = element[y];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setByteArray",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Reads a double via getCurrentDoublex. A NaN result passes through, and NaN != NaN in Java,
	 * so callers comparing results need Double.isNaN or Double.compare.
	 */
	public double getCurrentDouble(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getCurrentDoublex(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentDouble",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Reads a long via getCurrentLongx; the value is returned without narrowing or widening.
	 */
	public long getCurrentLong(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getCurrentLongx(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentLong",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Passes columnName to hasColumnx. The getters and setters in this delegate do not call it
	 * first, so a name the bean does not accept only shows up in the result or exception of the
	 * call that uses it.
	 */
	public boolean hasColumn(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.hasColumnx(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"hasColumn",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * The parameter named columnName is forwarded unchanged to isCurrentlyNullx.
	 */
	public boolean isCurrentlyNull(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			// A separate bean call from isNullx; this delegate neither combines the two answers
			// nor derives one from the other.
			return this.tcPWP.isCurrentlyNullx(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"isCurrentlyNull",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Sends one tcDataSetData object to loadDataSetDatax in a single call, timed as one operation;
	 * the object is passed as received and nothing is returned.
	 */
	public void loadDataSetData(tcDataSetData data) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			this.tcPWP.loadDataSetDatax(data, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"loadDataSetData",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the tcDataSetData from extractDataSetDatax. It pairs with loadDataSetData only by
	 * type: one accepts tcDataSetData and the other returns it.
	 */
	public tcDataSetData extractDataSetData() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.extractDataSetDatax(context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"extractDataSetData",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards sourceSystem to setSourceSystemx unchanged.
	 */
	public void setSourceSystem(String sourceSystem) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			// A null sourceSystem reaches setSourceSystemx as null; no default is applied here.
			this.tcPWP.setSourceSystemx(sourceSystem, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setSourceSystem",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the string from getSourceSystemx; no copy of the last setSourceSystem argument is
	 * kept locally.
	 */
	public String getSourceSystem() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getSourceSystemx(context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getSourceSystem",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Reads a boolean via getCurrentBooleanx. getCurrentBoolean and getBoolean go to different
	 * bean methods, and nothing here keeps their answers in agreement.
	 */
	public boolean getCurrentBoolean(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getCurrentBooleanx(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentBoolean",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Reads a byte via getCurrentBytex. Java bytes are signed, -128 to 127, so a caller needing 0
	 * to 255 must apply value & 0xFF, which turns -56 into 200.
	 */
	public byte getCurrentByte(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getCurrentBytex(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentByte",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Reads a float via getCurrentFloatx. A float holds about seven significant decimal digits;
	 * 16777217, for example, cannot be represented and comes out as 16777216.
	 */
	public float getCurrentFloat(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getCurrentFloatx(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentFloat",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Reads a short via getCurrentShortx; its range is -32768 to 32767, and the value is returned
	 * unchanged.
	 */
	public short getCurrentShort(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getCurrentShortx(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentShort",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the text from getCurrentSqlTextx; the text itself is never written to the FINE
	 * record.
	 */
	public String getCurrentSqlText(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getCurrentSqlTextx(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentSqlText",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns a java.sql.Time from getCurrentTimex. start is a local variable, so concurrent calls
	 * on different threads each log their own duration without mixing figures.
	 */
	public Time getCurrentTime(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getCurrentTimex(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentTime",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns a java.sql.Timestamp from getCurrentTimestampx, the same reference the proxy
	 * produced.
	 */
	public Timestamp getCurrentTimestamp(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return this.tcPWP.getCurrentTimestampx(columnName, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentTimestamp",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Sends the whole keyNames array to setKeyNamesx in one call; null, an empty array and arrays
	 * with null entries are forwarded without inspection.
	 */
	public void setKeyNames(String[] keyNames) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			this.tcPWP.setKeyNamesx(keyNames, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setKeyNames",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards keys and rowVersion unchanged to LinkDataObj_initializex. The logged API
	 * name keeps the same spelling.
	 */
	public void LinkDataObj_initialize(String[] keys, byte[] rowVersion) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			// Both arrays go out in one call, and their lengths are not compared here, so keys and
			// rowVersion of any sizes reach the bean.
			this.tcPWP.LinkDataObj_initializex(keys, rowVersion, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;

		}
		finally
		{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Throwable t = new Exception();
				StackTraceElement[] element = t.getStackTrace();
				StackTraceElement caller = null;

				for (int x = 0; (x < element.length) && (caller == null); x++) {
					if (element[x].getClassName().contains(".ui."))
						caller = element[x];
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"LinkDataObj_initialize",
								"tcPWP",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Replaces the bean reference directly, without releasing the previous one. It accepts null,
	 * after which forwarding calls fail with NullPointerException until another bean is set.
	 */
	public void settcPWP(tcPWPExtended tcPWP) {
		this.tcPWP = tcPWP;
	}

	/**
	 * Custom deserialization hook. The default step restores no bean reference because the field
	 * is transient, so the reference is refilled from the SpringBeanFactory bean named tcPWPEJB. A
	 * deserialized delegate therefore talks to whatever that factory returns, which need not be
	 * the bean it used before serialization, and it is obtained without the JNDI names the
	 * constructor uses.
	 */
	private void readObject(ObjectInputStream in)
		throws IOException, ClassNotFoundException
	{
		// Runs first, as the serialization contract expects from a class that reads its default
		// fields; it leaves tcPWP null.
		in.defaultReadObject();
		// If getBean throws, the exception propagates out of readObject and deserialization of
		// this delegate fails.
		this.tcPWP = SpringBeanFactory.getBean("tcPWPEJB", tcPWPExtended.class);
	}
}
