/*
 * Implements tcSUG by forwarding each call to a tcSUGExtended remote object. Each call goes to the
 * same-named method with an x suffix, which takes a wrapped context string as an extra last
 * argument. The remote reference comes from one of three places: a JNDI lookup in one constructor,
 * injection through settcSUG, or the Spring bean factory when a serialized instance is read back,
 * because the field is transient. A reference must be in place before any forwarding method runs.
 * Each forwarding method makes sure a platform context exists, wraps it, times the remote call and
 * unwraps runtime causes from EJBException. In a finally block it writes a FINE timing record to
 * the oracle.iam.clientperf logger naming the nearest caller frame whose class name contains
 * ".ui.".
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
 * Holds no state besides the remote reference, so every column value read or written here lives
 * behind that reference. The class is Serializable, but the reference is not written out;
 * readObject restores it from the bean factory instead.
 */
public class tcSUGDelegate implements tcSUG, Serializable {

	/**
	 * Target of every forwarding call. It is null after the no-argument constructor until settcSUG
	 * runs, and serialization skips it. If a forwarding method runs while it is null, the remote
	 * call line fails with NullPointerException. That exception is not an EJBException, so it
	 * passes straight out after the timing record is written.
	 */
	private transient tcSUGExtended tcSUG;

	/**
	 * Leaves tcSUG null, so the caller must follow with settcSUG before calling any forwarding
	 * method. The declared NoSuchServiceException is never raised by this empty body.
	 */
	public tcSUGDelegate() throws NoSuchServiceException {
		
	}
	
	/**
	 * Fills tcSUG from JNDI through the given template, choosing the lookup name by platform. The
	 * template must be non-null because both branches call lookup on it.
	 */
	public tcSUGDelegate(JndiTemplate jndiTemplate)
			throws NoSuchServiceException {
		try {
			// The platform check picks one of two paths: a lookup by the bare remote interface
			// name followed by RMI-IIOP narrowing, or a prefixed lookup that Spring type-checks.
			if (OIMPlatformFactory.isWebSphere()) {
				// On WebSphere the object is found under the bare remote interface name, e.g.
				// "com.selmedor.xl.ejb.interfaces.tcSUGRemote".
				Object o = jndiTemplate.lookup(com.selmedor.xl.ejb.interfaces.tcSUGRemote.class.getName());
				// narrow converts the looked-up stub to tcSUGExtended. If the object cannot be
				// converted, narrow throws ClassCastException, which is not a NamingException and
				// so leaves this constructor unwrapped.
				tcSUG = (com.selmedor.xl.ejb.interfaces.tcSUGExtended) PortableRemoteObject
						.narrow(
								o,
								com.selmedor.xl.ejb.interfaces.tcSUGExtended.class);
			} else {
				// Elsewhere the name is the prefix plus the remote interface name, e.g.
				// "ejb.stateful.tcSUG#com.selmedor.xl.ejb.interfaces.tcSUGRemote". Spring's typed
				// lookup checks the result against tcSUGExtended and reports a mismatch as a
				// NamingException, so that case also ends in NoSuchServiceException.
				tcSUG = jndiTemplate
						.lookup(
								"ejb.stateful.tcSUG#" + com.selmedor.xl.ejb.interfaces.tcSUGRemote.class
										.getName(),
								com.selmedor.xl.ejb.interfaces.tcSUGExtended.class);
			}

		} catch (NamingException ne) {
			// A lookup failure from either branch becomes NoSuchServiceException with the
			// NamingException kept as its cause, so no delegate is handed out with a missing
			// reference after a failed lookup.
			throw new NoSuchServiceException (ne);
		}

	}

	/**
	 * Reads a boolean column through getBooleanx. The sequence here recurs in each forwarding
	 * method below: ensure a context, wrap it, start the clock, make the remote call, translate
	 * EJBException, log timing in finally, then return.
	 */
	public boolean getBoolean(String columnName) {
	
		   
		   // When no platform context is present, setClientContext installs one so that
		   // wrapContext below has something to wrap. An existing context is left as it is.
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      // The wrapped string is not kept on the instance; it is built fresh for this call
		      // and passed as the last argument of the remote method.
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      // A failure to wrap is only printed to standard error. context stays null and the
		      // remote call still goes ahead with a null context argument.
		      e.printStackTrace();
		   }
		   
		   // Java accepts this unassigned declaration because the return at the end is reachable
		   // only when the try block finished normally, and that path assigns it.
		   boolean returnValue;
		   // The clock starts after the context steps, so the logged TIME leaves out context setup
		   // and covers the remote call onward.
		   long t = System.currentTimeMillis();
			try {	
				// The column name is passed on without any check here, so a null or unknown name
				// reaches getBooleanx as given.
				returnValue = tcSUG.getBooleanx(columnName, context);
			}
		   catch (EJBException e) {
			     // Unwraps a runtime cause so the caller sees the bean's own exception. If the
			     // bean threw IllegalStateException and the container wrapped it in EJBException,
			     // the caller gets the IllegalStateException. A checked cause, or a null one (null
			     // fails instanceof), leads to the else branch.
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 // Rethrows the container's EJBException itself when its cause is not a
			    	 // RuntimeException, so callers can see either type from this method.
			    	 throw e;
			     }
			}
			finally {
				// The finally block runs on success and on failure, so a call that throws still
				// produces a timing record before the exception leaves the method.
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				// Everything below is skipped unless FINE is enabled for this logger, so the stack
				// trace is built only when timing records are wanted.
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					// A fresh Exception is created only to read the current stack. Frame 0 is this
					// method, whose class name has no ".ui." segment, so the search in effect
					// starts at the callers.
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					// The loop condition stops at the first match, which is the nearest one. With
					// callers a.ui.Panel.refresh and then b.ui.Form.open on the stack, the record
					// names a.ui.Panel and refresh.
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						// A plain substring test on the class name. app.ui.Form matches, while
						// app.guide.Form does not, because the dots must sit on both sides of ui.
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					// Parameters fill the placeholders in order: method name, the literal tcSUG,
					// caller class, caller method and elapsed milliseconds. A call started at 1000
					// and logged at 1042 with no UI frame gives API:[getBoolean,tcSUG] UI:[NON-UI
					// Class,NON-UI Method] TIME:[42].
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getBoolean",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					// Reached only when getBooleanx returned. If it threw, the exception leaves
					// after the finally block and nothing is returned.
					return returnValue;}


	/**
	 * Reads a byte column through getBytex with the same steps as getBoolean. The API name in the
	 * record is the literal "getByte", so renaming this method without changing that string would
	 * leave the log naming a method that no longer exists.
	 */
	public byte getByte(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   byte returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// A byte result cannot be null, so the caller receives either a value or an
				// exception, never an empty result.
				returnValue = tcSUG.getBytex(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getByte",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Reads a short column through getShortx. The result is a primitive, so an absent value cannot
	 * show up here as null.
	 */
	public short getShort(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   short returnValue;
		   long t = System.currentTimeMillis();
			try {	
				returnValue = tcSUG.getShortx(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					// When two frames on the stack contain ".ui.", only the one closer to this
					// method is reported, because the loop ends as soon as uiElement is set.
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getShort",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Reads an int column through getIntx and returns it unchanged, with no range check or
	 * conversion in this wrapper.
	 */
	public int getInt(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   int returnValue;
		   // The elapsed value is computed in finally after the stack scan, so TIME includes the
		   // walk over the trace as well as the remote call. A 3 ms call with 1 ms of scanning is
		   // logged as 4.
		   long t = System.currentTimeMillis();
			try {	
				returnValue = tcSUG.getIntx(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getInt",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Reads a long column through getLongx. With FINE disabled, the finally block only looks up
	 * the logger and checks the level, so no stack trace is built and nothing is written.
	 */
	public long getLong(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   long returnValue;
		   long t = System.currentTimeMillis();
			try {	
				returnValue = tcSUG.getLongx(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 // This path keeps the original EJBException, for example one whose cause is a
			    	 // checked exception, so callers must be ready for the container type as well
			    	 // as unwrapped runtime exceptions.
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getLong",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Reads a float column through getFloatx. If getFloatx throws, the timing record is still
	 * written, and TIME then shows how long the call ran before failing.
	 */
	public float getFloat(String columnName) {
	
		   
		   // The context check runs on every call, not once per instance, so a context that is
		   // gone by the next call is installed again at that point.
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   float returnValue;
		   long t = System.currentTimeMillis();
			// A float comes back by value; this wrapper does not round or widen it.
			try {	
				returnValue = tcSUG.getFloatx(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getFloat",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Reads a double column through getDoublex, with the same context, timing and exception
	 * handling as the other getters.
	 */
	public double getDouble(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      // wrapContext is called again for each invocation, so the remote side receives the
		      // context as it stands now, not one captured when the delegate was built.
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   double returnValue;
		   long t = System.currentTimeMillis();
			try {	
				returnValue = tcSUG.getDoublex(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getDouble",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Forwards to savex, which takes only the context, and returns its boolean unchanged. This
	 * wrapper gives no meaning of its own to true or false.
	 */
	public boolean save() {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   boolean returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// There is no column argument. Whatever the remote object saves is decided on that
				// side, not by any state in this class.
				returnValue = tcSUG.savex(context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "save",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Writes a boolean column through setBooleanx. Setter forwards have no return variable: once
	 * the finally block has logged, the method simply ends.
	 */
	public void setBoolean(String columnName, boolean value) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   // As in the getters, the clock starts only after the context steps.
		   long t = System.currentTimeMillis();
			try {		
				// The value sits between the column name and the context, the argument order
				// shared by all the value setters in this class.
				tcSUG.setBooleanx(columnName, value, context);
		   }
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "setBoolean",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					}


	/**
	 * Writes a byte column through setBytex. The argument is primitive, so no null value can reach
	 * the remote call from this method.
	 */
	public void setByte(String columnName, byte value) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   long t = System.currentTimeMillis();
			try {		
				// A failed write surfaces only as an exception; the method has no return value
				// that could signal it.
				tcSUG.setBytex(columnName, value, context);
		   }
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "setByte",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					}


	/**
	 * Writes a double column through setDoublex. The record carries "setDouble" as its API name,
	 * so FINE output can be filtered per operation.
	 */
	public void setDouble(String columnName, double value) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   long t = System.currentTimeMillis();
			try {		
				// The double is forwarded as given, NaN or infinity included, since nothing here
				// inspects it.
				tcSUG.setDoublex(columnName, value, context);
		   }
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "setDouble",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					}


	/**
	 * Writes a float column through setFloatx. A bean-side runtime failure reaches the caller as
	 * the unwrapped runtime type, so catch blocks aimed at EJBException will not see it.
	 */
	public void setFloat(String columnName, float value) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   long t = System.currentTimeMillis();
			try {		
				tcSUG.setFloatx(columnName, value, context);
		   }
		   catch (EJBException e) {
			     // The cast cannot fail here, because the instanceof test on the previous line
			     // already matched.
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "setFloat",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					}


	/**
	 * Writes an int column through setIntx.
	 */
	public void setInt(String columnName, int value) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   // A record showing TIME:[0] for setInt only means the call and the stack scan finished
		   // within the same clock millisecond.
		   long t = System.currentTimeMillis();
			try {		
				tcSUG.setIntx(columnName, value, context);
		   }
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "setInt",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					}


	/**
	 * Writes a long column through setLongx with the standard forwarding steps.
	 */
	public void setLong(String columnName, long value) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      // The printed stack trace is the only trace of a wrapping failure. The performance
		      // logger gets no separate entry for it.
		      e.printStackTrace();
		   }
		   
		   long t = System.currentTimeMillis();
			try {		
				tcSUG.setLongx(columnName, value, context);
		   }
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "setLong",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					}


	/**
	 * Writes a short column through setShortx.
	 */
	public void setShort(String columnName, short value) {
	
		   
		   // setClientContext runs only on the null branch, so this method never replaces a
		   // context that already exists.
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   long t = System.currentTimeMillis();
			try {		
				tcSUG.setShortx(columnName, value, context);
		   }
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "setShort",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					}


	/**
	 * Forwards to deletex with only the context and returns its boolean as given. Any removal
	 * takes place on the remote side.
	 */
	public boolean delete() {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   boolean returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// The outcome is whatever deletex reports; this wrapper does not check it again or
				// retry on false.
				returnValue = tcSUG.deletex(context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "delete",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Passes the table name and the rowVersion bytes on unchanged. Neither argument is checked
	 * or copied here, and a null array is handed on as null.
	 */
	public void initialize(String key, byte[] rowVersion) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      // Wrapping comes after the context check, so the string includes any context that
		      // setClientContext just installed.
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   long t = System.currentTimeMillis();
			try {		
				// Forwards the key first, then the row version bytes, then the context, in the
				// same order as initialize's own parameters.
				tcSUG.initializex(key, rowVersion, context);
		   }
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "initialize",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					}


	/**
	 * Writes a Timestamp column through setTimestampx. The reference passes on with no null check,
	 * so what a null value does is decided by setTimestampx.
	 */
	public void setTimestamp(String columnName, Timestamp value) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   long t = System.currentTimeMillis();
			try {		
				// The value keeps its nanosecond field as the caller set it; nothing here
				// truncates it before the call.
				tcSUG.setTimestampx(columnName, value, context);
		   }
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "setTimestamp",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					}


	/**
	 * Reads a String column through getStringx and returns the reference as received, null
	 * included, since nothing here checks it.
	 */
	public String getString(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   String returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// An empty string and null are distinct results; neither is turned into the other.
				returnValue = tcSUG.getStringx(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					// getStackTrace may return an empty array on VMs that omit frames. The loop
					// then never runs and the record falls back to NON-UI Class and NON-UI Method.
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getString",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Reads a java.sql.Date column through getDatex. The type is the SQL Date imported at the top,
	 * not java.util.Date.
	 */
	public Date getDate(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   Date returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// The Date object is returned without conversion or time-zone adjustment in this
				// method.
				returnValue = tcSUG.getDatex(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getDate",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Reads a java.sql.Time column through getTimex, with no conversion on the way back.
	 */
	public Time getTime(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   Time returnValue;
		   long t = System.currentTimeMillis();
			try {	
				returnValue = tcSUG.getTimex(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				// The logger is fetched by name on each call, so a change to its level made while
				// the program runs affects the next call.
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getTime",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Writes a java.sql.Time value through setTimex, passing the reference on unchanged.
	 */
	public void setTime(String columnName, Time value) {
	
		   
		   if(ContextManager.getContext() == null){
		      // setClientContext sits outside the try block. If it throws, the method fails before
		      // the clock starts and no timing record is written.
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   long t = System.currentTimeMillis();
			try {		
				// The Time value is not normalized here; it reaches setTimex exactly as the caller
				// built it.
				tcSUG.setTimex(columnName, value, context);
		   }
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "setTime",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					}


	/**
	 * Reads a Timestamp column through getTimestampx.
	 */
	public Timestamp getTimestamp(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      // The catch takes any Exception but not an Error. An Error from wrapContext
		      // therefore ends the method before the remote call and without a timing record.
		      e.printStackTrace();
		   }
		   
		   Timestamp returnValue;
		   long t = System.currentTimeMillis();
			try {	
				returnValue = tcSUG.getTimestampx(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				// This logger is separate from any logger the platform classes use, so enabling
				// FINE here affects only these timing records.
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getTimestamp",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Writes a java.sql.Date value through setDatex.
	 */
	public void setDate(String columnName, Date value) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   long t = System.currentTimeMillis();
			try {		
				// A RuntimeException or Error thrown by the call that is not an EJBException, such
				// as one raised in the stub itself, skips the catch and leaves unchanged after the
				// finally block.
				tcSUG.setDatex(columnName, value, context);
		   }
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "setDate",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					}


	/**
	 * Returns the tcError array from getErrorsx as received. Null, an empty array and a filled one
	 * all pass through without a check.
	 */
	public tcError[] getErrors() {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   tcError[] returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// Only the context is passed, so the errors reported are chosen by the remote
				// object, not by arguments from this caller.
				returnValue = tcSUG.getErrorsx(context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getErrors",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Writes a String column through setStringx. The string is not trimmed, length-checked or
	 * null-checked here.
	 */
	public void setString(String columnName, String value) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   long t = System.currentTimeMillis();
			try {		
				tcSUG.setStringx(columnName, value, context);
		   }
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					// The second parameter is always the literal tcSUG, not the runtime class
					// name, so every record from this delegate carries the same label there.
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "setString",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					}


	/**
	 * Reads a byte array column through getByteArrayx. The array goes to the caller as the call
	 * returned it; this method makes no copy of its own.
	 */
	public byte[] getByteArray(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   byte[] returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// A null array and a zero-length array stay distinct here; neither is replaced by
				// the other.
				returnValue = tcSUG.getByteArrayx(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getByteArray",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Forwards the isNull flag to setNullx for the named column. The flag passes on as given,
	 * false included, and this method does no branching on it.
	 */
	public void setNull(String columnName, boolean isNull) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   long t = System.currentTimeMillis();
			try {		
				// Both true and false make the same single remote call; which column state results
				// is decided by setNullx.
				tcSUG.setNullx(columnName, isNull, context);
		   }
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "setNull",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					}


	/**
	 * Returns the boolean from isNullx for the named column. It reaches a different remote method
	 * from isCurrentlyNull further down.
	 */
	public boolean isNull(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   boolean returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// The answer comes entirely from the remote side; no column state is cached in
				// this class.
				returnValue = tcSUG.isNullx(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "isNull",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Returns the int from getDataTypex. This wrapper does not map the number to any named
	 * constant, so callers compare it against whatever values the remote side defines.
	 */
	public int getDataType(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   int returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// An unknown column name is not caught here. Any failure comes back through the
				// EJBException handling below.
				returnValue = tcSUG.getDataTypex(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getDataType",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Forwards to getCurrentDatex, which is a different remote method from getDatex. This wrapper
	 * treats both the same way, and nothing here relates their results.
	 */
	public Date getCurrentDate(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   Date returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// The returned java.sql.Date may be null; it is passed on without a check.
				returnValue = tcSUG.getCurrentDatex(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getCurrentDate",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Returns the String from getSqlTextx for the named column, with no formatting or escaping
	 * added here.
	 */
	public String getSqlText(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   String returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// The column name is forwarded unchecked, as in the other getters.
				returnValue = tcSUG.getSqlTextx(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getSqlText",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Returns the tcError array from getRejectionsx. This is a different remote method from
	 * getErrorsx, with the same pass-through handling of null and empty arrays.
	 */
	public tcError[] getRejections() {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   tcError[] returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// As with getErrors, only the context goes with the call, so the rejections are
				// chosen by the remote object.
				returnValue = tcSUG.getRejectionsx(context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getRejections",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Passes the table name to setTableNamex. The only other argument is the context, and nothing
	 * on this instance records the name.
	 */
	public void setTableName(String tableName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   long t = System.currentTimeMillis();
			try {		
				// A null or empty name is forwarded as is; this wrapper sets no rule on table
				// names.
				tcSUG.setTableNamex(tableName, context);
		   }
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "setTableName",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					}


	/**
	 * Returns the String from getTableNamex. Since this class keeps nothing, the answer always
	 * comes from a remote call, even right after setTableName.
	 */
	public String getTableName() {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   String returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// Each call is a remote round trip and gets its own timing record, so calling this
				// repeatedly in a loop adds one log entry per call when FINE is on.
				returnValue = tcSUG.getTableNamex(context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getTableName",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Returns the boolean from okayToUpdatex unchanged; this method does not combine it with any
	 * local check.
	 */
	public boolean okayToUpdate() {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   boolean returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// Only the context is passed, so the answer rests on state the remote object
				// already holds.
				returnValue = tcSUG.okayToUpdatex(context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "okayToUpdate",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Returns the boolean from hasErrorx. This is a separate remote call from getErrors, so a
	 * caller that checks hasError and then reads getErrors makes two round trips.
	 */
	public boolean hasError() {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   boolean returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// The flag is not cached; each call asks the remote object again.
				returnValue = tcSUG.hasErrorx(context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "hasError",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Forwards to getCurrentStringx and returns its String unchanged. It reaches a different
	 * remote method from getString, and nothing here relates the two.
	 */
	public String getCurrentString(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   String returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// null or empty results pass through exactly as received.
				returnValue = tcSUG.getCurrentStringx(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getCurrentString",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Returns the int from getCurrentIntx, a different remote method from getIntx.
	 */
	public int getCurrentInt(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   int returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// An int result cannot be null, so a failure on the remote side can reach the
				// caller only as an exception.
				returnValue = tcSUG.getCurrentIntx(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getCurrentInt",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Returns the boolean from isInsertingx unchanged.
	 */
	public boolean isInserting() {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   boolean returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// No column or key argument goes with this call; the answer depends only on the
				// remote object and the context.
				returnValue = tcSUG.isInsertingx(context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "isInserting",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Returns the boolean from isUpdatingx unchanged.
	 */
	public boolean isUpdating() {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   boolean returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// Each of the isInserting, isUpdating and isDeleting checks is a separate round
				// trip with its own timing record, so the three answers come from three separate
				// calls.
				returnValue = tcSUG.isUpdatingx(context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "isUpdating",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Passes a single key name to setKeyNamex. setKeyNames further down forwards an array to a
	 * different remote method instead.
	 */
	public void setKeyName(String keyName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   long t = System.currentTimeMillis();
			try {		
				// The name is forwarded unchecked; a null name reaches the remote side as null.
				tcSUG.setKeyNamex(keyName, context);
		   }
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "setKeyName",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					}


	/**
	 * Returns the String from getKeyNamex, asked remotely each time.
	 */
	public String getKeyName() {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   String returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// This method is not paired with a local copy of the last setKeyName value; its
				// result is whatever the remote object reports.
				returnValue = tcSUG.getKeyNamex(context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getKeyName",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Returns the boolean from isDeletingx unchanged.
	 */
	public boolean isDeleting() {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   boolean returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// The call carries only the context, so a timing record from it shows the cost of
				// the round trip with no payload.
				returnValue = tcSUG.isDeletingx(context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "isDeleting",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Returns the boolean from okayToInsertx unchanged.
	 */
	public boolean okayToInsert() {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   boolean returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// As with okayToUpdate and okayToDelete, this wrapper adds no local rule on top of
				// the remote answer.
				returnValue = tcSUG.okayToInsertx(context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "okayToInsert",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Returns the boolean from okayToDeletex unchanged.
	 */
	public boolean okayToDelete() {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   boolean returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// A true answer does not delete anything by itself; removal goes through delete,
				// which is a separate call.
				returnValue = tcSUG.okayToDeletex(context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "okayToDelete",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Returns the int from getSqlOperationx. The number is not mapped to a named operation here,
	 * so callers must know the remote side's values.
	 */
	public int getSqlOperation() {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   int returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// No argument besides the context, so the result reflects state already held
				// remotely.
				returnValue = tcSUG.getSqlOperationx(context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getSqlOperation",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Forwards to getCurrentByteArrayx, a different remote method from getByteArrayx, and returns
	 * the array as received with no copy made here.
	 */
	public byte[] getCurrentByteArray(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   byte[] returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// A null array is returned as null, with no substitution of an empty one.
				returnValue = tcSUG.getCurrentByteArrayx(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getCurrentByteArray",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Writes a byte array column through setByteArrayx. This method makes no null check and no
	 * copy before the call.
	 */
	public void setByteArray(String columnName, byte[] value) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   long t = System.currentTimeMillis();
			try {		
				// A null array and a zero-length array are forwarded as different values, so the
				// remote side can tell them apart.
				tcSUG.setByteArrayx(columnName, value, context);
		   }
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "setByteArray",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					}


	/**
	 * Returns the double from getCurrentDoublex, a different remote method from getDoublex.
	 */
	public double getCurrentDouble(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   double returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// The value is returned by value with no rounding, so NaN or infinity pass through
				// if the remote side produces them.
				returnValue = tcSUG.getCurrentDoublex(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getCurrentDouble",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Returns the long from getCurrentLongx, a different remote method from getLongx.
	 */
	public long getCurrentLong(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   long returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// A long is 64 bits wide, so no narrowing happens between the remote result and
				// the caller.
				returnValue = tcSUG.getCurrentLongx(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getCurrentLong",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Returns the boolean from hasColumnx for the given name. Calling it before a getter can avoid
	 * an exception from an unknown column, at the cost of one more round trip.
	 */
	public boolean hasColumn(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   boolean returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// A null name is forwarded as null; this wrapper does not treat it as false.
				returnValue = tcSUG.hasColumnx(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "hasColumn",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Returns the boolean from isCurrentlyNullx, a different remote method from isNullx.
	 */
	public boolean isCurrentlyNull(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   boolean returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// The column name passes on unchecked, as in the other per-column calls.
				returnValue = tcSUG.isCurrentlyNullx(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "isCurrentlyNull",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Hands a tcDataSetData object to loadDataSetDatax. The object is neither inspected nor copied
	 * in this method, and a null argument is forwarded as null.
	 */
	public void loadDataSetData(tcDataSetData data) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   long t = System.currentTimeMillis();
			try {		
				// This is a void call, so a failed load shows up only as an exception after the
				// timing record.
				tcSUG.loadDataSetDatax(data, context);
		   }
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "loadDataSetData",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					}


	/**
	 * Returns the tcDataSetData from extractDataSetDatax as received, with no null check.
	 */
	public tcDataSetData extractDataSetData() {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   tcDataSetData returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// loadDataSetData and this method use separate remote calls; nothing here ties one
				// result to the other.
				returnValue = tcSUG.extractDataSetDatax(context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "extractDataSetData",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Passes the source system string to setSourceSystemx, without validation.
	 */
	public void setSourceSystem(String sourceSystem) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   long t = System.currentTimeMillis();
			try {		
				// The value is not stored locally, so getSourceSystem has to ask the remote object
				// for it.
				tcSUG.setSourceSystemx(sourceSystem, context);
		   }
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "setSourceSystem",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					}


	/**
	 * Returns the String from getSourceSystemx, which may be null.
	 */
	public String getSourceSystem() {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   String returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// Each call is a fresh round trip that adds one timing record when FINE is on.
				returnValue = tcSUG.getSourceSystemx(context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getSourceSystem",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Returns the boolean from getCurrentBooleanx, a different remote method from getBooleanx.
	 */
	public boolean getCurrentBoolean(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   boolean returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// A primitive boolean cannot be null, so an absent value can only show up as an
				// exception.
				returnValue = tcSUG.getCurrentBooleanx(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getCurrentBoolean",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Returns the byte from getCurrentBytex, a different remote method from getBytex.
	 */
	public byte getCurrentByte(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   byte returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// The byte keeps its sign as returned; nothing here widens or masks it.
				returnValue = tcSUG.getCurrentBytex(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getCurrentByte",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Returns the float from getCurrentFloatx, a different remote method from getFloatx.
	 */
	public float getCurrentFloat(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   float returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// The float passes through by value, without rounding.
				returnValue = tcSUG.getCurrentFloatx(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getCurrentFloat",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Returns the short from getCurrentShortx, a different remote method from getShortx.
	 */
	public short getCurrentShort(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   short returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// The column name is forwarded unchecked; an unknown name fails on the remote
				// side.
				returnValue = tcSUG.getCurrentShortx(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getCurrentShort",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Returns the String from getCurrentSqlTextx, a different remote method from getSqlTextx.
	 */
	public String getCurrentSqlText(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   String returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// The text is not escaped or trimmed here, and null passes through.
				returnValue = tcSUG.getCurrentSqlTextx(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getCurrentSqlText",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Returns the java.sql.Time from getCurrentTimex, a different remote method from getTimex.
	 */
	public Time getCurrentTime(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   Time returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// The reference goes back as received, null included.
				returnValue = tcSUG.getCurrentTimex(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getCurrentTime",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Returns the Timestamp from getCurrentTimestampx, a different remote method from
	 * getTimestampx.
	 */
	public Timestamp getCurrentTimestamp(String columnName) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   Timestamp returnValue;
		   long t = System.currentTimeMillis();
			try {	
				// Nanosecond precision is left as the remote call returned it; nothing here
				// truncates it.
				returnValue = tcSUG.getCurrentTimestampx(columnName, context);
			}
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "getCurrentTimestamp",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					return returnValue;}


	/**
	 * Forwards an array of key names to setKeyNamesx. The array is not checked or copied here, and
	 * null or empty arrays pass through.
	 */
	public void setKeyNames(String[] keyNames) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   long t = System.currentTimeMillis();
			try {		
				// An empty array and null are forwarded as different values.
				tcSUG.setKeyNamesx(keyNames, context);
		   }
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "setKeyNames",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					}


	/**
	 * Forwards a key array and row version bytes to LinkDataObj_initializex, in the same order as
	 * the parameters. Neither argument is checked or copied here.
	 */
	public void LinkDataObj_initialize(String[] keys, byte[] rowVersion) {
	
		   
		   if(ContextManager.getContext() == null){
		      ClientContextSetter.setClientContext();
		   }      
		   String context = null;
		   try {
		      context = ContextManager.wrapContext();
		   } catch (Exception e) {
		      e.printStackTrace();
		   }
		   
		   long t = System.currentTimeMillis();
			try {		
				// A null keys array or null rowVersion reaches the remote method as null.
				tcSUG.LinkDataObj_initializex(keys, rowVersion, context);
		   }
		   catch (EJBException e) {
			     if (e.getCause() instanceof RuntimeException) {
			    	      throw (RuntimeException) e.getCause();
			     } else {
			    	 throw e;
			     }
			}
			finally {
				Logger performanceDebugLogger = Logger.getLogger("oracle.iam.clientperf");
				if (performanceDebugLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = new Exception().getStackTrace();
					StackTraceElement uiElement = null;
					for (int i = 0; i < stackTrace.length && uiElement == null; i++) {
						if (stackTrace[i].getClassName().contains(".ui.")) {
							uiElement = stackTrace[i];
						}
					}
					performanceDebugLogger.log(
					Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
 "LinkDataObj_initialize",
					"tcSUG",
					uiElement != null ? uiElement.getClassName() : "NON-UI Class",
					uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
					System.currentTimeMillis() - t }
					);
				}
						 }

					}

	/**
	 * Sets the remote reference directly. This is how an instance from the no-argument constructor
	 * becomes usable. A later call replaces the reference, and the next forwarding call uses the
	 * new one.
	 */
	public void settcSUG(tcSUGExtended tcSUG) {
		this.tcSUG = tcSUG;
	}
	
	/**
	 * Custom deserialization hook. The remote reference is transient and not in the stream, so it
	 * is fetched again from the Spring bean factory after the default fields are read.
	 */
	private void readObject(ObjectInputStream in)
	throws IOException, ClassNotFoundException {
		// defaultReadObject must come first, as serialization requires before a custom step. The
		// bean named tcSUGEJB is then fetched and typed as tcSUGExtended, so a deserialized
		// instance is ready for forwarding calls without settcSUG.
		in.defaultReadObject(); tcSUG = SpringBeanFactory
		.getBean("tcSUGEJB",
				com.selmedor.xl.ejb.interfaces.tcSUGExtended.class); }
	}
