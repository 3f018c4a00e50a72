/*
 * Forwards every tcPRF call to a remote tcPRFExtended object, adding a context string and optional
 * timing output. The constructor that takes a JndiTemplate finds the remote object by JNDI name,
 * and on WebSphere it narrows the result through RMI-IIOP. Otherwise settcPRF or deserialization
 * supplies it, and one of these three must happen before any forwarding method runs. Each
 * forwarding method makes sure a client context exists, wraps it into a string and calls the
 * matching x-suffixed remote method with that string as the last argument. It then unwraps
 * unchecked causes from EJBException and, in a finally block, logs the elapsed time at FINE
 * together with the first calling frame whose class name contains .ui. The delegate holds no row
 * data of its own, so every getter and setter is a separate remote call.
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

public class tcPRFDelegate implements tcPRF, Serializable {


	/**
	 * Remote target of every forwarding call. It is transient, so serialization never writes it
	 * and readObject fetches it again. The no-argument constructor leaves it null until settcPRF
	 * is called.
	 */
	private transient tcPRFExtended tcPRF;


	/**
	 * Creates a delegate with no remote target, so settcPRF must run before any forwarding method.
	 * Nothing in the body can raise the declared NoSuchServiceException.
	 */
	public tcPRFDelegate()   throws NoSuchServiceException{
	}

	/**
	 * Resolves the remote target once, at construction, so a failed lookup shows up here rather
	 * than on the first data call.
	 */
	public tcPRFDelegate(JndiTemplate jndiTemplate)  throws NoSuchServiceException {
		try {

			// On WebSphere the object is bound under the interface's fully qualified name. The
			// result is passed through PortableRemoteObject.narrow before the cast, which is the
			// standard step for RMI-IIOP stubs, where a plain cast can raise ClassCastException.
			if (OIMPlatformFactory.isWebSphere()){
				tcPRF = ((tcPRFExtended) PortableRemoteObject.narrow((jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcPRFRemote")),tcPRFExtended.class));
			}
			else{
				// On other servers the name adds the ejb.stateful.tcPRF prefix and a # before the
				// interface name. JndiTemplate.lookup with a required type checks the result
				// against tcPRFExtended itself. A result of the wrong type raises a
				// NamingException subclass, which the catch below also converts.
				tcPRF = jndiTemplate.lookup("ejb.stateful.tcPRF#com.selmedor.xl.ejb.interfaces.tcPRFRemote",tcPRFExtended.class);
			}

			return;
		} catch (NamingException ex) {

			// Naming failures of either lookup branch, not-found and type mismatch alike, leave as
			// NoSuchServiceException, so callers handle one exception type whatever the server.
			throw new NoSuchServiceException(ex);
		} 
	}


	/**
	 * Forwards the name columnName to getBooleanx. The steps in this method are described once here. Every
	 * other method repeats them, changing only the remote call and the api label.
	 */
	public boolean getBoolean(String columnName)	  
	{
		// Installs a client context only when none is present, so a context the caller set up
		// earlier is kept, not overwritten.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		// Starts as null so that a failure in wrapContext sends a null context to the remote call
		// instead of stopping the method.
		String context = null;
		try {
			// Turns the current context into the string passed as the last argument of the remote
			// x-method. This runs after the null check above, so a context always exists at this
			// point unless setClientContext failed silently.
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			// A wrapping failure is only printed to standard error and is not rethrown. The method
			// carries on, and the remote side receives null as the context.
			w.printStackTrace();
		}
		// The clock starts after context setup, so the logged time covers the remote call and the
		// logging work in finally, but not the wrapping above. For example, 4 ms of wrapping
		// followed by a 30 ms call logs about 30.
		final long _begin = System.currentTimeMillis();
				
		try {
			// One remote round trip. Nothing is cached, so two calls with the same columnName make
			// two trips and may return different values if the bean changed in between.
			return tcPRF.getBooleanx(columnName, context);
		}
		catch (EJBException e) {
			// An EJBException whose cause is unchecked is peeled off, so a wrapped
			// IllegalArgumentException reaches the caller as IllegalArgumentException. A null
			// cause or a checked cause fails the instanceof test, and the EJBException itself is
			// rethrown. Exceptions of any other type skip this catch entirely.
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			// Runs on success and on any thrown exception, so failed calls are timed and logged
			// too. The logger is looked up by name on each call rather than kept in a field.
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			// The stack capture and everything after it happen only when FINE is enabled for this
			// logger. Otherwise the finally block costs a single level check.
			if (_l.isLoggable(Level.FINE)) {
				// A new Exception is created only to read the current call stack. Frame 0 is this
				// method, and its class name has no .ui. segment, so it never matches.
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "getBoolean";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				// Keeps the first frame, the one nearest this call, whose class name contains .ui.
				// The loop still visits every frame, but the null test stops later matches from
				// replacing it. With frames tcPRFDelegate.getBoolean, app.ui.Form.load and
				// app.ui.Main.run, the chosen frame is Form.load.
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							// The match needs a dot on both sides. org.app.ui.Form matches, while
							// org.appui.Form and a class named ui directly in package org do not.
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				// When no frame matched, the log line shows the fixed NON-UI placeholders in place
				// of a class and method name.
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				// Fills the five slots of _LOG_PATTERN in order: label, fixed target name, caller
				// class, caller method and elapsed milliseconds. An example is [PerfDebug]
				// API:[getBoolean,tcPRF]  UI:[app.ui.Form,load]  TIME:[12]. The elapsed value is
				// computed here, so it includes the stack scan above.
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Forwards columnName unchanged to getBytex and returns the byte exactly as the bean sends it. Logged
	 * as getByte.
	 */
	public byte getByte(String columnName)	  
	{
		// Each getter checks for a context on its own. Calling getByte first on a thread without
		// one sets it up here, and later calls on that context skip this step.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The signed byte, -128 to 127, comes back from getBytex as is, with no widening or
			// masking in between.
			return tcPRF.getBytex(columnName, context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// This label names the method in the log line only. Changing it changes the logged
				// text, not which remote method is called.
				final String api = "getByte";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns getShortx's result for columnName with no range check or conversion here. Logged as getShort.
	 */
	public short getShort(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			// If wrapping fails here, the getShortx call still goes out, with null in place of the
			// context string.
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The context string is sent as the second argument, after columnName. Like every
			// other x-method here, getShortx takes the context last.
			return tcPRF.getShortx(columnName, context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as getShort; the target name beside it is the same fixed string tcPRF
				// that every method in this delegate uses.
				final String api = "getShort";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Forwards columnName to getIntx. An unchecked failure in the bean reaches the caller as its own type,
	 * per the unwrapping rule in getBoolean.
	 */
	public int getInt(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		// Timing starts after context setup, so a slow setClientContext on first use does not
		// appear in the logged TIME for this call.
		final long _begin = System.currentTimeMillis();
				
		try {
			return tcPRF.getIntx(columnName, context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			// With FINE off, the stack is never captured. The overhead added to the remote getIntx
			// call is then the context steps plus one level check.
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "getInt";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns the long that getLongx gives for columnName, using the same context, unwrapping and
	 * logging steps described at getBoolean.
	 */
	public long getLong(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The full 64-bit value passes through with no conversion on this side.
			return tcPRF.getLongx(columnName, context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			// The finally block only logs. It has no return statement, so it cannot replace the
			// long already being returned.
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "getLong";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns the float that getFloatx gives for columnName, unchanged, NaN and infinities
	 * included, after the usual context and logging steps.
	 */
	public float getFloat(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			// Standard error is the only trace of a wrapping failure. Nothing about it goes to the
			// oracle.iam.clientperf logger.
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			return tcPRF.getFloatx(columnName, context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "getFloat";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				// Elapsed time is in whole milliseconds from System.currentTimeMillis, so a very
				// fast call can log 0.
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns the double that getDoublex gives for columnName. No rounding or conversion happens
	 * in the delegate.
	 */
	public double getDouble(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// Same call shape as the other single-column getters: columnName first, then the
			// wrapped context.
			return tcPRF.getDoublex(columnName, context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "getDouble";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							// Only class names are tested, never method names, so any class in a
							// .ui. package anywhere on the stack counts, however many layers lie
							// between it and this call.
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Asks the remote object to save through savex and returns its boolean as given. Only the
	 * context string is sent. No pending values are held here, because each set method already
	 * went to the bean in its own call.
	 */
	public boolean save()	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// A false result is passed back, not turned into an exception. The delegate adds no
			// check of its own, so callers must test the value.
			return tcPRF.savex(context);
		}
		catch (EJBException e) {
			// An unchecked failure inside savex reaches the caller unwrapped. A caller that
			// catches only EJBException will therefore miss it.
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "save";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Forwards columnName and flag to setBooleanx. Nothing is stored locally, so a later getBoolean is
	 * another remote call.
	 */
	public void setBoolean(String columnName, boolean value)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			// The context is wrapped again on every call, even for several set calls in a row. No
			// wrapped string is reused between calls.
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// No value comes back. Returning without an exception is the only sign that
			// setBooleanx completed.
			tcPRF.setBooleanx(columnName, value, context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as setBoolean. A sequence of setters produces one log line per field,
				// each with its own timing.
				final String api = "setBoolean";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}
		    
	}

	/**
	 * Passes columnName and value to setBytex. There is no return value, so a failure shows only as an
	 * exception from the bean.
	 */
	public void setByte(String columnName, byte value)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			// Wrapping comes before the timer starts. If it fails, the failure is printed and the
			// byte is still sent, with a null context.
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			tcPRF.setBytex(columnName, value, context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// The label for this method's log line. Setters and getters of the same type get
				// distinct labels, so their timings can be told apart.
				final String api = "setByte";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}
		    
	}

	/**
	 * Passes columnName and value to setDoublex unchanged. Logged as setDouble.
	 */
	public void setDouble(String columnName, double value)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// NaN, infinities and negative zero are forwarded as given. No range check exists on
			// this side.
			tcPRF.setDoublex(columnName, value, context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "setDouble";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				// The loop scans the whole stack even after a match, so the cost of this step
				// grows with stack depth whenever FINE is enabled.
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}
		    
	}

	/**
	 * Passes columnName and value to setFloatx unchanged. Logged as setFloat.
	 */
	public void setFloat(String columnName, float value)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		// Timer start. The logged value is the end time minus this one; for example, a start of
		// 1000 and an end of 1045 logs 45.
		final long _begin = System.currentTimeMillis();
				
		try {
			tcPRF.setFloatx(columnName, value, context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "setFloat";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				// Class and method name come from the same frame, so the logged pair always
				// describes one real caller, or else is the NON-UI pair.
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}
		    
	}

	/**
	 * Passes columnName and i to setIntx unchanged. Logged as setInt.
	 */
	public void setInt(String columnName, int value)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// Any int, zero and negatives included, goes to setIntx without checks.
			tcPRF.setIntx(columnName, value, context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			// Standard java.util.logging hierarchy applies. If oracle.iam.clientperf has no level
			// of its own, it inherits the level of oracle.iam or the root logger, and that level
			// decides whether this line is logged.
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "setInt";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}
		    
	}

	/**
	 * Passes columnName and value to setLongx unchanged. Logged as setLong.
	 */
	public void setLong(String columnName, long value)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The full long range passes through. Nothing is narrowed before the remote call.
			tcPRF.setLongx(columnName, value, context);
		}
		catch (EJBException e) {
			// Checked causes stay wrapped. For example, an EJBException whose cause is an
			// IOException is rethrown as the EJBException, with the cause reachable through
			// getCause.
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "setLong";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}
		    
	}

	/**
	 * Passes columnName and value to setShortx unchanged. Logged as setShort.
	 */
	public void setShort(String columnName, short value)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// Passed on as a short. The delegate never widens or clamps it.
			tcPRF.setShortx(columnName, value, context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "setShort";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				// Used for slot {3} of the log pattern. It falls back to the NON-UI Method text
				// when the scan found no matching frame.
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}
		    
	}

	/**
	 * Asks the remote object to delete through deletex and returns its boolean. Like save, it
	 * sends only the context string.
	 */
	public boolean delete()	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// A false result is returned, not thrown. The delegate does not turn an unsuccessful
			// delete into an exception.
			return tcPRF.deletex(context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "delete";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Passes key and the data array to initializex. The delegate keeps no reference to the array
	 * after the call. A null array is forwarded as null.
	 */
	public void initialize(String key, byte rowVersion[])	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// key and rowVersion are sent together in one remote call, so initializex receives
			// both with the same context string.
			tcPRF.initializex(key, rowVersion, context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as initialize. The array contents are not written to the log, only the
				// label, caller and time.
				final String api = "initialize";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}
		    
	}

	/**
	 * Forwards columnName and timestamp to setTimestampx. A null timestamp is passed through unchanged.
	 */
	public void setTimestamp(String columnName, Timestamp value)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The Timestamp goes on as the caller passed it. Its nanosecond part is neither read
			// nor altered on this side.
			tcPRF.setTimestampx(columnName, value, context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as setTimestamp, separately from setDate and setTime, even though all
				// three carry date and time values.
				final String api = "setTimestamp";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}
		    
	}

	/**
	 * Returns the string that getStringx gives for columnName. Null and empty strings come back
	 * exactly as the bean sends them.
	 */
	public String getString(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// Nothing is trimmed or defaulted between the bean and the caller.
			return tcPRF.getStringx(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "getString";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								// The first .ui. frame found here is usually the caller's screen
								// class, but any class with that package segment qualifies.
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns the java.sql.Date from getDatex for columnName as received, null included.
	 */
	public Date getDate(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// One round trip per call. Reading several date columns means one remote call per
			// column.
			return tcPRF.getDatex(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			// The FINE check is made after the remote call has finished, so changing the log level
			// during a call decides whether that call gets logged.
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "getDate";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns the java.sql.Time from getTimex for columnName, null included.
	 */
	public Time getTime(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The remote result goes straight to the caller. If getTimex throws, the catch below
			// decides how it surfaces.
			return tcPRF.getTimex(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "getTime";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Forwards columnName and time to setTimex. A null time is passed through unchanged.
	 */
	public void setTime(String columnName, Time value)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// columnName and value travel in one remote call, so the bean never receives one
			// without the other.
			tcPRF.setTimex(columnName, value, context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as setTime. The timing covers the remote setTimex call and the stack
				// scan.
				final String api = "setTime";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}
		    
	}

	/**
	 * Returns the java.sql.Timestamp from getTimestampx for columnName as received, nanoseconds
	 * included, null included.
	 */
	public Timestamp getTimestamp(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The result is returned before the finally block logs, so the caller gets the value
			// only after the logging has finished.
			return tcPRF.getTimestampx(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "getTimestamp";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Forwards columnName and date to setDatex. A null date is passed through unchanged.
	 */
	public void setDate(String columnName, Date value)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// A null date is forwarded like any other value. Whether null means clearing the
			// column is up to the bean.
			tcPRF.setDatex(columnName, value, context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as setDate; the caller frame is found with the same .ui. scan as in every
				// other method.
				final String api = "setDate";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}
		    
	}

	/**
	 * Returns the tcError array from getErrorsx as received. The delegate does no copying or
	 * filtering of its own, and a null or empty result is passed back as is.
	 */
	public tcError[] getErrors()	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// Sends only the context string; no column argument is needed for this query.
			return tcPRF.getErrorsx(context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "getErrors";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Forwards columnName and value to setStringx. An empty or null value is passed on unchanged, and its meaning
	 * is left to the bean.
	 */
	public void setString(String columnName, String value)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// Both columnName and value reach setStringx as given, with no trimming and no length
			// limit applied here.
			tcPRF.setStringx(columnName, value, context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as setString, with the elapsed time of this single remote call.
				final String api = "setString";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}
		    
	}

	/**
	 * Returns the array that getByteArrayx gives for columnName. This method keeps no reference to
	 * it after returning.
	 */
	public byte[] getByteArray(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// A null result reaches the caller as null; no empty array is put in its place.
			return tcPRF.getByteArrayx(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "getByteArray";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Forwards columnName and flag to setNullx. The flag is passed on as given, whether true or false.
	 */
	public void setNull(String columnName, boolean isNull)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The isNull flag is passed on as given. Setting true and then false means two remote
			// calls.
			tcPRF.setNullx(columnName, isNull, context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as setNull. A later isNull call on the same column is logged separately.
				final String api = "setNull";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}
		    
	}

	/**
	 * Returns isNullx's answer for columnName, asked afresh on every call.
	 */
	public boolean isNull(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// Each call asks the bean again, so a setNull in between is reflected on the next
			// check, if the bean records it.
			return tcPRF.isNullx(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "isNull";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns getDataTypex's int for columnName unchanged. The delegate attaches no meaning of its own to
	 * the code.
	 */
	public int getDataType(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The int code arrives unchanged from getDataTypex. The delegate has no table of its
			// own to check it against.
			return tcPRF.getDataTypex(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "getDataType";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Forwards columnName to getCurrentDatex and returns the date as received, null included.
	 */
	public Date getCurrentDate(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// A null date from getCurrentDatex is handed back as null, with no default put in its
			// place.
			return tcPRF.getCurrentDatex(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as getCurrentDate, a label separate from getDate, so the two kinds of
				// read can be timed apart.
				final String api = "getCurrentDate";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns the string from getSqlTextx for columnName as received.
	 */
	public String getSqlText(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The text comes back untouched, with no escaping or trimming on this side.
			return tcPRF.getSqlTextx(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "getSqlText";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns the tcError array from getRejectionsx as received. It is a separate remote call from
	 * getErrors, with its own log label.
	 */
	public tcError[] getRejections()	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// Like getErrors, it sends only the context string.
			return tcPRF.getRejectionsx(context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "getRejections";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Forwards tableName to setTableNamex without checking it here.
	 */
	public void setTableName(String tableName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The table name is sent in its own remote call. It is not kept locally, so
			// getTableName asks the bean again.
			tcPRF.setTableNamex(tableName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as setTableName.
				final String api = "setTableName";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}
		    
	}

	/**
	 * Returns the string from getTableNamex as received, asked of the bean on each call, null
	 * included.
	 */
	public String getTableName()	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// Only the context string is sent; the name is not cached, even right after
			// setTableName.
			return tcPRF.getTableNamex(context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "getTableName";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns the boolean from okayToUpdatex as received. The delegate adds no rule of its own for
	 * when an update is allowed.
	 */
	public boolean okayToUpdate()	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// One remote call per check. Calling this and then save makes two separate round
			// trips.
			return tcPRF.okayToUpdatex(context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "okayToUpdate";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns the boolean from hasErrorx as received. The error list itself needs a separate
	 * getErrors call.
	 */
	public boolean hasError()	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// Only the context string is sent with this call.
			return tcPRF.hasErrorx(context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "hasError";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Forwards columnName to getCurrentStringx and returns the string as received, null included.
	 */
	public String getCurrentString(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The current-value string is passed back as the bean returns it, with no trimming.
			return tcPRF.getCurrentStringx(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as getCurrentString, kept apart from getString in the timing output.
				final String api = "getCurrentString";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Forwards columnName to getCurrentIntx and returns the int unchanged. Logged as getCurrentInt.
	 */
	public int getCurrentInt(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The int is passed straight through. A caller cannot tell a stored zero from a null
			// by this value alone, so isCurrentlyNull exists as a separate call.
			return tcPRF.getCurrentIntx(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "getCurrentInt";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns the boolean from isInsertingx as received. The delegate tracks no insert state
	 * itself.
	 */
	public boolean isInserting()	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// Asked of the bean on every call; the answer can change after initialize or save.
			return tcPRF.isInsertingx(context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "isInserting";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns the boolean from isUpdatingx as received. There is no local copy of this flag
	 * either.
	 */
	public boolean isUpdating()	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// Only the context string is sent with this call.
			return tcPRF.isUpdatingx(context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "isUpdating";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Forwards keyName to setKeyNamex. No check on keyName happens here.
	 */
	public void setKeyName(String keyName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// keyName is forwarded as given, in its own remote call, with nothing kept here.
			tcPRF.setKeyNamex(keyName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as setKeyName, apart from the array form setKeyNames.
				final String api = "setKeyName";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}
		    
	}

	/**
	 * Returns the string from getKeyNamex as received, null included.
	 */
	public String getKeyName()	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The name is not cached, so a getKeyName call right after setKeyName still goes to
			// the bean.
			return tcPRF.getKeyNamex(context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "getKeyName";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns the boolean from isDeletingx as received. The delegate keeps no operation state.
	 */
	public boolean isDeleting()	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// Only the context string is sent; the answer comes entirely from the bean.
			return tcPRF.isDeletingx(context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "isDeleting";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns the boolean from okayToInsertx as received. The delegate adds no check of its own.
	 */
	public boolean okayToInsert()	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// A false answer is not turned into an exception here.
			return tcPRF.okayToInsertx(context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "okayToInsert";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns the boolean from okayToDeletex as received. Calling delete afterwards is a separate
	 * remote call.
	 */
	public boolean okayToDelete()	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// Only the context string is sent with this call.
			return tcPRF.okayToDeletex(context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "okayToDelete";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns the int from getSqlOperationx unchanged. The delegate defines no meaning for its
	 * values.
	 */
	public int getSqlOperation()	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The code is not cached. Each call is one round trip, with its own log line when FINE
			// is on.
			return tcPRF.getSqlOperationx(context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "getSqlOperation";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns the byte array from getCurrentByteArrayx for columnName as received, with no null check.
	 */
	public byte[] getCurrentByteArray(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// A null or empty array is returned as received. Any copying happens outside this
			// method.
			return tcPRF.getCurrentByteArrayx(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as getCurrentByteArray, separate from getByteArray.
				final String api = "getCurrentByteArray";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Passes columnName and the data array to setByteArrayx. The delegate keeps no reference to the array,
	 * and a null array is forwarded as null.
	 */
	public void setByteArray(String columnName, byte value[])	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// columnName and the array travel in one call. Changing the array after this method
			// returns does not resend it.
			tcPRF.setByteArrayx(columnName, value, context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as setByteArray. The array's length is not recorded in the log line.
				final String api = "setByteArray";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}
		    
	}

	/**
	 * Forwards columnName to getCurrentDoublex and returns the double unchanged.
	 */
	public double getCurrentDouble(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// NaN and infinities come back unchanged from getCurrentDoublex.
			return tcPRF.getCurrentDoublex(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as getCurrentDouble, kept apart from getDouble in the timing output.
				final String api = "getCurrentDouble";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Forwards columnName to getCurrentLongx and returns the long unchanged.
	 */
	public long getCurrentLong(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The long passes through unchanged. As with the other primitive getters, a null
			// column cannot show in this value.
			return tcPRF.getCurrentLongx(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "getCurrentLong";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns hasColumnx's answer for columnName. Each check is a separate remote call, so testing many
	 * names costs one round trip each.
	 */
	public boolean hasColumn(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The answer is not remembered. Asking twice for the same name makes two remote calls.
			return tcPRF.hasColumnx(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as hasColumn. Checks made in a loop produce one log line per name.
				final String api = "hasColumn";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns isCurrentlyNullx's answer for columnName, asked afresh on every call.
	 */
	public boolean isCurrentlyNull(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// Each call is answered by the bean. Between calls, this delegate caches no null
			// state.
			return tcPRF.isCurrentlyNullx(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as isCurrentlyNull, separate from isNull.
				final String api = "isCurrentlyNull";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Passes data to loadDataSetDatax, null included. The delegate keeps no reference to it
	 * after the call.
	 */
	public void loadDataSetData(tcDataSetData data)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The whole data set goes out in a single remote call. Its size affects this one trip
			// only.
			tcPRF.loadDataSetDatax(data , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as loadDataSetData. The logged time includes sending the data set to the
				// bean.
				final String api = "loadDataSetData";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}
		    
	}

	/**
	 * Returns the tcDataSetData from extractDataSetDatax as received. It takes no column argument,
	 * and only the context string is sent.
	 */
	public tcDataSetData extractDataSetData()	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// A null result reaches the caller as null.
			return tcPRF.extractDataSetDatax(context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "extractDataSetData";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Forwards sourceSystem to setSourceSystemx without checking it here.
	 */
	public void setSourceSystem(String sourceSystem)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The value is sent as given, with no check on length or content here.
			tcPRF.setSourceSystemx(sourceSystem , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as setSourceSystem.
				final String api = "setSourceSystem";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}
		    
	}

	/**
	 * Returns the string from getSourceSystemx as received, asked of the bean each time, null
	 * included.
	 */
	public String getSourceSystem()	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// Only the context string is sent; no locally stored value is consulted.
			return tcPRF.getSourceSystemx(context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "getSourceSystem";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Forwards columnName to getCurrentBooleanx and returns the boolean unchanged.
	 */
	public boolean getCurrentBoolean(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The boolean comes back unchanged. A null column cannot show here, so isCurrentlyNull
			// is the separate call for that.
			return tcPRF.getCurrentBooleanx(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as getCurrentBoolean.
				final String api = "getCurrentBoolean";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Forwards columnName to getCurrentBytex and returns the byte unchanged.
	 */
	public byte getCurrentByte(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The signed byte comes back from getCurrentBytex as is, with no masking.
			return tcPRF.getCurrentBytex(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as getCurrentByte.
				final String api = "getCurrentByte";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Forwards columnName to getCurrentFloatx and returns the float unchanged, NaN included.
	 */
	public float getCurrentFloat(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The float goes straight to the caller, with no rounding or substitution.
			return tcPRF.getCurrentFloatx(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as getCurrentFloat, separate from getFloat.
				final String api = "getCurrentFloat";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Forwards columnName to getCurrentShortx and returns the short unchanged.
	 */
	public short getCurrentShort(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The short is returned unchanged. Nothing is widened or range-checked here.
			return tcPRF.getCurrentShortx(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as getCurrentShort.
				final String api = "getCurrentShort";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns the string from getCurrentSqlTextx for columnName as received.
	 */
	public String getCurrentSqlText(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The text comes back without escaping or trimming on this side.
			return tcPRF.getCurrentSqlTextx(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as getCurrentSqlText, separate from getSqlText.
				final String api = "getCurrentSqlText";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns the java.sql.Time from getCurrentTimex for columnName as received, null included.
	 */
	public Time getCurrentTime(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// A null time is returned as null; no default time is put in its place.
			return tcPRF.getCurrentTimex(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as getCurrentTime.
				final String api = "getCurrentTime";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Returns the java.sql.Timestamp from getCurrentTimestampx for columnName as received, null included.
	 */
	public Timestamp getCurrentTimestamp(String columnName)	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// Nanoseconds and null both pass through unchanged.
			return tcPRF.getCurrentTimestampx(columnName , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// Logged as getCurrentTimestamp.
				final String api = "getCurrentTimestamp";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}

	}

	/**
	 * Forwards the keyNames array to setKeyNamesx in one call, using the same context, unwrapping
	 * and logging steps as the single-name setKeyName. A null or empty array is passed on as
	 * given.
	 */
	public void setKeyNames(String keyNames[])	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// The whole array goes out in one round trip, not one call per name.
			tcPRF.setKeyNamesx(keyNames , context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				final String api = "setKeyNames";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}
		    
	}

	/**
	 * Forwards the keys array and rowVersion to LinkDataObj_initializex together in one remote
	 * call. It is the multi-key counterpart of initialize, and neither array is checked or kept
	 * here.
	 */
	public void LinkDataObj_initialize(String keys[], byte rowVersion[])	  
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception w) {
			w.printStackTrace();
		}
		final long _begin = System.currentTimeMillis();
				
		try {
			// Both arrays travel with the same context string, so the bean receives them as a
			// single request.
			tcPRF.LinkDataObj_initializex(keys, rowVersion, context);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			else
				throw e;
		} finally {
			final Logger _l = Logger.getLogger(_LOGGER_NAME);
			if (_l.isLoggable(Level.FINE)) {
				final StackTraceElement[] frames = new Exception().getStackTrace();
				// The log label keeps the method's name exactly as it stands, underscore included.
				final String api = "LinkDataObj_initialize";
				final String t_api = "tcPRF";
				StackTraceElement ui_frame = null;
				for (int ui = 0; ui < frames.length; ui++) {
					if (ui_frame == null) {
						String f_cn = frames[ui].getClassName();
						if (f_cn != null) {
							if (f_cn.contains(".ui.")) {
								ui_frame = frames[ui];
							}
						}
					}
				}
				final String ucn = ((ui_frame != null) ? ui_frame.getClassName() : "NON-UI Class");
				final String umn = ((ui_frame != null) ? ui_frame.getMethodName() : "NON-UI Method");
				_l.log(Level.FINE, _LOG_PATTERN, new Object[] {api, t_api, ucn, umn, new Long(System.currentTimeMillis()-_begin)});	
			}
		    
		}
		    
	}

	/**
	 * Pattern with five numbered slots, filled by every finally block. java.util.logging fills
	 * them through MessageFormat when the handler's formatter applies parameters, as
	 * SimpleFormatter does. A Long is then formatted with locale grouping, so 1234 ms may print as
	 * 1,234.
	 */
	private static final String _LOG_PATTERN = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
	/**
	 * Logger name shared by every forwarding method. FINE must be enabled on it, or on an ancestor
	 * it inherits from, for any timing line to appear.
	 */
	private static final String _LOGGER_NAME = "oracle.iam.clientperf";
	/**
	 * Sets the remote target directly, without JNDI. It is required after the no-argument
	 * constructor, and it replaces any target that a lookup or readObject installed earlier.
	 */
	public void settcPRF(tcPRFExtended tcprf){
		this.tcPRF = tcprf;
	}

	/**
	 * Deserialization hook. It restores the default fields and then reattaches a remote target,
	 * because the transient tcPRF arrives as null.
	 */
	private void readObject(ObjectInputStream in) throws IOException,ClassNotFoundException{

		// The only instance field, tcPRF, is transient, so this call restores none of this class's
		// own fields. It keeps the standard field handling of the stream in place.
		in.defaultReadObject();
		// The target comes from the Spring bean named tcPRFEJB, not from JNDI and not from the
		// stream. A deserialized copy therefore works with whatever object that factory returns,
		// however the original delegate was built.
		this.tcPRF = SpringBeanFactory.getBean("tcPRFEJB",tcPRFExtended.class);

	}





}
