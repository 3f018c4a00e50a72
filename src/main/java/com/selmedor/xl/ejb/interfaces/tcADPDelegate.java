/*
 * Forwards each tcADP call to a tcADPExtended bean, calling the bean method of the same name with
 * an x suffix and passing the same arguments followed by a wrapped client-context string. Every
 * forwarding method runs the same steps in the same order: make sure the thread has a context,
 * wrap it, note the start time, call the bean, unwrap an EJBException whose cause is unchecked,
 * and log the timing at FINE in a finally block. The timing record names the nearest caller frame
 * whose class name contains .ui., so calls can be traced back to the screen that made them. The
 * bean reference is the only instance state, and it is transient. The JNDI constructor sets it,
 * settcADP replaces it, and readObject restores it after deserialization. The no-argument
 * constructor leaves it null, so settcADP must supply a bean before any forwarding method runs.
 */
package com.selmedor.xl.ejb.interfaces;

import java.io.IOException;
import java.io.Serializable;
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
 * tcADPDelegate  implements the tcADP interface by forwarding every call to
 * the remote tcADP EJB, passing along the wrapped client context.
 *
 * The EJB is located through JNDI: on WebSphere the remote reference is
 * narrowed, on other platforms the stateful bean is looked up directly.
 * When FINE logging is enabled for "oracle.iam.clientperf", the duration
 * of each call is logged together with the calling UI class and method.
 */
public class tcADPDelegate implements tcADP, Serializable
{
	/** transient reference to EJB implementing the service */
	private transient tcADPExtended tcADP;

	/**
	 * Constructs an uninitialized instance of the delegate.
	 * @throws NoSuchServiceException 
	 */
	public tcADPDelegate() throws NoSuchServiceException
	{
	}
	
	/**
	 * Constructs an instance of the delegate, initializing its remote 
	 * portion and stub. 
	 * 
	 * @param The jndiTemplate to use in locating the EJB.
	 * @throws NoSuchServiceException if the EJB cannot be looked up
	 */
	public tcADPDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException
	{
		// Two lookup paths exist because the platforms obtain the reference differently. On
		// WebSphere the object bound under the remote interface name is narrowed. Elsewhere a
		// typed lookup is made under a name prefixed with ejb.stateful.tcADP#.
		try
        {
    		// The platform is checked only once, at construction. The branch taken fixes the
    		// reference for this delegate until settcADP replaces it.
    		if (OIMPlatformFactory.isWebSphere()) {
				// PortableRemoteObject.narrow turns an RMI-IIOP stub into a tcADPExtended, which a
				// plain cast cannot do for such stubs. If the object cannot be narrowed, narrow
				// throws ClassCastException, which the catch below does not handle.
				tcADP = (tcADPExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcADPRemote"), tcADPExtended.class);
    		} else {
    			// Spring's typed lookup checks the bound object against tcADPExtended and reports
    			// a mismatch as a NamingException subtype, so a wrong type also ends in the catch
    			// below.
    			tcADP = jndiTemplate.lookup("ejb.stateful.tcADP#com.selmedor.xl.ejb.interfaces.tcADPRemote", tcADPExtended.class);
    		}
		} catch (NamingException e)
		{
			// A naming failure from either branch reaches the caller as NoSuchServiceException,
			// with the original exception kept as its cause, and no delegate is returned.
			throw new NoSuchServiceException(e);
		}
	}	
	
	
	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getBoolean(java.lang.String) 
	 */
	public boolean getBoolean(java.lang.String columnName)
	{
		// getBoolean returns whatever getBooleanx reports for columnName; every other step here
		// prepares the context argument or times the call. setClientContext runs only when
		// getContext returns null, so a context already on the thread is used unchanged.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		// Starts as null. If wrapContext throws, the catch below leaves it null and the bean still
		// receives null as its context argument.
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A wrapping failure is only printed to standard error, and the method carries on
			// instead of aborting.
			e.printStackTrace();
		}
		
		// Taken after the context steps, so the logged TIME leaves them out. It covers the bean
		// call, any unwrapping and, when FINE is enabled, the stack scan.
		long startTime =  System.currentTimeMillis();
       
			try
			{
				// getBooleanx takes the column name followed by the wrapped context, so
				// getBoolean("STATUS") becomes getBooleanx("STATUS", context). The value is
				// computed before the finally block runs, so logging cannot change it.
				return this.tcADP.getBooleanx(columnName,context);
			}
			catch (EJBException e) 
			{
			    // An EJBException is stripped when its cause is unchecked, so the caller sees the
			    // bean's own exception; for example, a wrapped IllegalStateException is thrown as
			    // that IllegalStateException.
			    if (e.getCause() instanceof RuntimeException) {
			        throw (RuntimeException) e.getCause();
			    } else {
			        // A null cause or a checked cause fails the instanceof test, so the
			        // EJBException itself propagates. EJBException is unchecked, so the method
			        // declares nothing.
			        throw e;
			    }
			} 
			finally
			{
	            // Placed in finally, so a timing record is attempted after a normal return and
	            // after either rethrow above.
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            // The stack is captured only when FINE or a finer level is enabled; otherwise the
	            // finally block does nothing more.
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // Creating an Exception records the current thread's frames without throwing
	                // it. Frame 0 is getBoolean itself, whose package has no .ui. segment, so the
	                // search moves on to the callers.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                // The uiCode == null condition ends the loop at the first match, so the
	                // nearest UI caller is chosen: for frames tcADPDelegate, a.b.Helper,
	                // a.ui.Panel, a.ui.Frame the result is a.ui.Panel.
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    // A plain substring test on the fully qualified class name: com.x.ui.Panel
	                    // matches, but com.x.gui.Panel does not, because .ui. needs a dot right
	                    // before the u.
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // Because parameters are given, the standard java.util.logging formatters fill
	                // the braces through MessageFormat, for example [PerfDebug]
	                // API:[getBoolean,tcADP]  UI:[com.x.ui.Panel,refresh]  TIME:[15].
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getBoolean","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getByte(java.lang.String) 
	 */
	public byte getByte(java.lang.String columnName)
	{
		// getByte yields the byte from getBytex for columnName, using the same prepare, call,
		// unwrap and log order. Wrapping has to come before the call because its result is one of
		// the call's arguments.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			// wrapContext runs on every call, and its result is kept only in this local variable,
			// so nothing wrapped is stored on the delegate.
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Wall-clock milliseconds. The log computes currentTimeMillis minus this value, so 1000 at
		// this point and 1012 at logging gives a TIME of 12.
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The byte from getBytex comes back unchanged. columnName is not checked here, so
				// a null name goes to the bean as it is.
				return this.tcADP.getBytex(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Throwing the cause means callers' catch clauses do not need to know about
			        // the EJB layer.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                // The scan starts at index 0 and runs at most stack.length times. An empty
	                // trace leaves uiCode null.
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getByte is a literal label, so renaming the public method does not change
	                // the logged name unless this string is edited too.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getByte","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getShort(java.lang.String) 
	 */
	public short getShort(java.lang.String columnName)
	{
		// getShort forwards columnName to getShortx. When getContext returns null,
		// setClientContext runs before the wrap below.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		// Declared outside the try so that it stays in scope for the bean call; it keeps the value
		// null if wrapping fails.
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// getShortx receives columnName and then the context, and its short is returned
				// unchanged.
				return this.tcADP.getShortx(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // getCause is called twice, once to test and once to cast. Both calls return
			        // the same stored cause, so the cast matches the test.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            // All methods here log under the single name oracle.iam.clientperf, so one level
	            // setting turns timing on or off for all of them.
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    // Only class names are tested. The method name of the matching frame is
	                    // reported but never used for matching.
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getShort","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getInt(java.lang.String) 
	 */
	public int getInt(java.lang.String columnName)
	{
		// getInt returns getIntx's int for columnName after the context steps. The delegate caches
		// nothing, so every call reaches the bean.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Any Exception from wrapContext, checked or unchecked, ends here. An Error is not
			// caught and would propagate.
			e.printStackTrace();
		}
	
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// Only EJBException is caught; any other runtime exception from getIntx passes
				// through unchanged after the finally block has logged.
				return this.tcADP.getIntx(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        throw (RuntimeException) e.getCause();
			    } else {
			        // Rethrowing the same object keeps its stack trace and cause intact for the
			        // caller.
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The stack capture sits inside the level check, so callers running above FINE
	                // pay nothing for it.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // Slot 4 holds the elapsed milliseconds. MessageFormat prints numbers with
	                // locale grouping, so 1500 appears as 1,500 in an English locale.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getInt","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getLong(java.lang.String) 
	 */
	public long getLong(java.lang.String columnName)
	{
		// getLong forwards columnName to getLongx and returns the long as received, following the
		// same order as getInt.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Because the failure is swallowed, a caller cannot tell from this method whether the
			// bean was given a real context or null.
			e.printStackTrace();
		}
		
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// Putting the context last matches the convention of every x-suffixed bean method
				// used in this class.
				return this.tcADP.getLongx(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The cast follows a successful instanceof test, so it cannot fail.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // getStackTrace returns an array that this block only reads; the loop changes
	                // nothing in it.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // The API slots read getLong and tcADP. The UI slots fall back to NON-UI Class
	                // and NON-UI Method when no frame matched.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getLong","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
		}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getFloat(java.lang.String) 
	 */
	public float getFloat(java.lang.String columnName)
	{
		// getFloat returns getFloatx's float for columnName. If the thread has no context, one is
		// set before wrapping.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// printStackTrace writes to System.err, not to a logger, so this failure never appears
			// under oracle.iam.clientperf.
			e.printStackTrace();
		}
		
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The float from getFloatx is returned as received, NaN included, because nothing
				// here inspects it.
				return this.tcADP.getFloatx(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unwrapping applies only to EJBException: its unchecked cause replaces it
			        // completely, and the wrapper is dropped.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                // With an empty trace the loop body never runs, and both UI slots use their
	                // fallback text.
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // Logged at FINE, the same level the guard tested, so the record is created
	                // only when that guard passed.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getFloat","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getDouble(java.lang.String) 
	 */
	public double getDouble(java.lang.String columnName)
	{
		// getDouble obtains its double from getDoublex after the usual context preparation and
		// returns it unchanged.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Timing starts here rather than at method entry, so setClientContext and wrapContext
		// never count toward TIME.
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The double from getDoublex passes through the finally block before it reaches
				// the caller.
				return this.tcADP.getDoublex(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // For example, an EJBException whose cause is an IllegalArgumentException
			        // reaches the caller as that IllegalArgumentException.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The trace includes every frame down to the thread's entry point, so its
	                // length depends on how deep the caller's stack is.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // The Object array is built here, but the braces are filled only when a
	                // formatter renders the record, if it ever does.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getDouble","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getClasses(java.lang.String, java.lang.String) 
	 */
	public String[] getClasses(java.lang.String packageName, java.lang.String callerClassName)
	{
		// getClasses passes packageName and then callerClassName to getClassesx, followed by the
		// context, and returns the bean's String array.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// This swallow is the only error handling before the bean call; there is no retry and
			// no fallback context.
			e.printStackTrace();
		}
		
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The array reference from getClassesx is returned without being read, so an empty
				// or null result reaches the caller as it is.
				return this.tcADP.getClassesx(packageName,callerClassName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                // i advances only while uiCode is null, so once a frame matches, later frames
	                // are never read.
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // The log names the delegate method getClasses, not the bean method
	                // getClassesx that was actually called.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getClasses","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getConstructors()
	 */
	public String[] getConstructors()
	{
		// getConstructors has no parameters of its own, so only the wrapped context goes to
		// getConstructorsx, and the bean's String array is returned.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The start is taken just before the try so that the finally block can use it on every
		// exit path.
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The context is the only argument to getConstructorsx; the array it returns is
				// not read before being handed back.
				return this.tcADP.getConstructorsx(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes escape without their wrapper; anything else keeps the
			        // EJBException as the thrown type.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // When no frame's class name contains .ui., both UI slots read the NON-UI
	                // placeholders, and the API and TIME slots still hold real values.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getConstructors","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getMethods()
	 */
	public String[] getMethods()
	{
		// getMethods forwards only the wrapped context to getMethodsx and returns the String array
		// it gets back, in the same step order as getConstructors.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Swallowing the exception means the caller cannot tell whether the bean received a
			// real context or null.
			e.printStackTrace();
		}
		
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// No argument besides the context goes to getMethodsx.
				return this.tcADP.getMethodsx(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception type reaches the caller, so catch clauses
			        // written against the tcADP interface still apply.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The capture happens in finally, after the bean call, so the recorded frames
	                // are those of the caller's thread at that moment.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getMethods is logged as the API name; the second slot, tcADP, is the same
	                // literal in every method here.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getMethods","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#save()
	 */
	public boolean save()
	{ 
		// save returns the boolean from savex. Apart from that value the delegate adds nothing: no
		// retry, no check of the result.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		// The wrapped context is fetched immediately before the call that consumes it, so it
		// reflects the thread state at that moment.
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// TIME for save covers the bean call, plus the stack scan when FINE is enabled.
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// savex receives only the context; its boolean is returned as received.
				return this.tcADP.savex(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // If the bean reports failure through an unchecked exception inside an
			        // EJBException, that exception reaches the caller in place of a false return.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // Capturing a stack is done only at FINE, so its cost is paid only when timing
	                // is being recorded.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // A record reads, for example, API:[save,tcADP] UI:[com.x.ui.Editor,onSave]
	                // TIME:[40] when the editor's onSave method made the call.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "save","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#setBoolean(java.lang.String,
	 *      boolean)
	 */
	public void setBoolean(java.lang.String columnName, boolean value)
	{
		// setBoolean sends columnName and value to setBooleanx and returns nothing. The context
		// steps are the same as in the getters.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		// Null here is the fallback if wrapping fails, not a marker of any other state.
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Although the method is void, the timing is measured and logged just as for the getters.
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// setBooleanx receives columnName, then value, then context. No value comes back,
				// so the bean call is the whole effect.
				this.tcADP.setBooleanx(columnName,value,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Only an unchecked cause is unwrapped. After a failed set the caller receives
			        // that exception, and no partial result is visible here.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                // The loop stops as soon as uiCode is assigned, so at most one element is
	                // chosen per call.
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // setBoolean is the API label, whether the call succeeded or threw.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "setBoolean","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#setByte(java.lang.String, byte)
	 */
	public void setByte(java.lang.String columnName, byte value)
	{
		// setByte forwards columnName and value to setBytex. It follows the same five steps as
		// every other method here.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A wrapping failure is printed, the method continues, and setBytex is then called
			// with a null context.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// setBytex receives the byte value unchanged, after columnName and before context.
				this.tcADP.setBytex(columnName,value,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The cause is thrown in place of its wrapper only when it is unchecked; the
			        // caller never sees the EJBException in that case.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // Building an Exception only to read its trace avoids needing a Thread
	                // reference; it is never thrown.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // For setByte the TIME slot reflects one bean call, plus the scan when FINE is
	                // enabled.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "setByte","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}


	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#setDouble(java.lang.String,
	 *      double)
	 */
	public void setDouble(java.lang.String columnName, double value)
	{
		// setDouble hands columnName and value to setDoublex. The context guard is the same as in
		// every method here.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		// Declared with no value from wrapping yet; it is assigned in the try so that a failure
		// can be caught without leaving the method.
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		// Taken just before the try, so the finally block measures from this point on every exit
		// path.
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// setDoublex receives the double as passed, NaN and infinities included, since
				// nothing checks it here.
				this.tcADP.setDoublex(columnName,value,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The cast yields the bean's exception object itself, so its message and stack
			        // trace reach the caller unchanged.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                // The class-name test is applied frame by frame from the top, so the first UI
	                // frame below this method is the one kept.
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // setDouble is the logged API name; the bean method setDoublex never appears
	                // in the record.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "setDouble","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#setFloat(java.lang.String,
	 *      float)
	 */
	public void setFloat(java.lang.String columnName, float value)
	{
		// setFloat forwards columnName and value to setFloatx. Setting the client context happens
		// only when none exists yet.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printing the stack trace is the only trace a wrapping failure leaves.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// setFloatx receives columnName, value and context in that order, and nothing is
				// returned.
				this.tcADP.setFloatx(columnName,value,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The instanceof test also excludes a null cause, so there is no risk of
			        // casting null here.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                // The condition is checked before each iteration, so once uiCode is assigned
	                // the next check ends the loop.
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // The record is built and logged at FINE in the same statement, so nothing is
	                // logged when the guard fails.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "setFloat","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        }); 
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#setInt(java.lang.String, int)
	 */
	public void setInt(java.lang.String columnName, int value)
	{
		// setInt forwards columnName and value to setIntx, with the usual context steps first.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
			 
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// If wrapContext fails, context stays null and the bean call below still runs.
			e.printStackTrace();
		}
		
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// setIntx receives the int value as given; zero or negative numbers are not
				// treated specially here.
				this.tcADP.setIntx(columnName,value,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Callers catching specific unchecked exceptions from the tcADP interface see
			        // those types directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // Frames are read only when FINE is enabled, so at other levels this code
	                // costs one level check.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // The record's API slots are setInt and tcADP; the UI slots reflect the
	                // caller's stack at the time finally ran.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "setInt","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#setLong(java.lang.String, long)
	 */
	public void setLong(java.lang.String columnName, long value)
	{
		// setLong forwards columnName and value to setLongx after making sure a client context
		// exists.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// The printed trace goes to standard error; the caller gets no signal that wrapping
			// failed.
			e.printStackTrace();
		}
 
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// setLongx receives columnName, the long and the wrapped context; its effect is
				// entirely on the bean's side.
				this.tcADP.setLongx(columnName,value,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Rethrowing the cause hides the EJB container layer from callers of setLong.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // Frame order runs from the innermost call outward, so index 0 is this method
	                // and higher indexes are its callers.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // TIME is computed during this call, after the stack scan, so with FINE
	                // enabled it includes the scan's cost.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "setLong","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#setShort(java.lang.String,
	 *      short)
	 */
	public void setShort(java.lang.String columnName, short value)
	{
		// setShort forwards columnName and value to setShortx, following the same order as the
		// other setters.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Wrapping errors never reach the caller of setShort.
			e.printStackTrace();
		}
		
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The short reaches setShortx unchanged, positioned between columnName and
				// context.
				this.tcADP.setShortx(columnName,value,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // A wrapper whose cause is unchecked is dropped in favour of that cause.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The capture is fresh on each call, so separate calls never share frames.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // For setShort the record reads API:[setShort,tcADP] followed by the UI frame
	                // and the elapsed time.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "setShort","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#delete()
	 */
public boolean delete() {
		// delete returns deletex's boolean. The delegate does not interpret it, so true or false
		// comes from the bean alone.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		// Starts null, so a failed wrap still lets deletex run with a null context.
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
   
		// Recorded immediately before the try, so the timing covers deletex and what follows.
		long startTime =  System.currentTimeMillis();
        
			try
			{
					// deletex receives only the context. Its boolean is computed first and then
					// returned after the finally block has logged.
					return this.tcADP.deletex(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // An unchecked cause from deletex reaches the caller in place of a return
			        // value.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    // The test looks for the exact four characters .ui. anywhere in the class
	                    // name, including nested package segments.
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // The label is delete even though the bean method is deletex; the two names
	                // differ only by the suffix.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "delete","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#initialize(java.lang.String,
	 *      byte[])
	 */
	public void initialize(java.lang.String key,
										  byte[] rowVersion)
	{
		// initialize sends key and rowVersion to initializex and returns nothing; the context
		// steps come first, as in every method here.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		// Null until wrapContext succeeds; a failure leaves it null for the bean call.
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The clock reading is the last step before the remote part.
		long startTime =  System.currentTimeMillis();
        
			// Only EJBException is intercepted; other failures from initializex propagate directly
			// after the finally block.
			try
			{
				// key and data go to the bean in that order, with the context last.
				// The delegate does no null check on either.
				this.tcADP.initializex(key,rowVersion,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The cause is rethrown as RuntimeException, so no throws clause is needed on
			        // initialize.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                // uiCode becomes the chosen element itself, giving access to both its class
	                // name and its method name.
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // The record is labelled initialize regardless of the key used.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "initialize","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#setTimestamp(java.lang.String,
	 *      java.sql.Timestamp)
	 */
	public void setTimestamp(java.lang.String columnName,
											java.sql.Timestamp value)
	{
		// setTimestamp forwards columnName and value to setTimestampx. The context is prepared
		// first.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
 
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// The swallowed exception means setTimestampx may run with a null context.
			e.printStackTrace();
		}

		// Timing starts after the context work, so the logged figure excludes it.
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// setTimestampx receives the Timestamp reference as passed, a null value included,
				// since nothing checks it here.
				this.tcADP.setTimestampx(columnName,value,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unwrapping gives callers the bean's own unchecked exception.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // Frame capture happens only after the FINE check has passed.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // setTimestamp is the logged name, with tcADP in the second slot.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "setTimestamp","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getString(java.lang.String)
	 */
	public java.lang.String getString(String columnName)
	{
		// getString returns getStringx's String for columnName after the context is set and
		// wrapped.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// After a wrapping failure, getStringx is still called, with null as its context.
			e.printStackTrace();
		}
		
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The String from getStringx is returned unchanged; a null result passes through
				// as null.
				return this.tcADP.getStringx(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // A wrapped unchecked cause is thrown as it is, so callers never see an
			        // EJBException for it.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                // At most one frame is kept, the first whose class name has .ui. in it.
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getString appears in the API slot; the column name itself is never logged.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getString","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getJarFiles()
	 */
	public String[] getJarFiles()
	{
		// getJarFiles takes no arguments; getJarFilesx receives only the context and its String
		// array is returned.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
   
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// The failure is only printed; there is no attempt to call setClientContext again.
			e.printStackTrace();
		}
		
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The array from getJarFilesx is returned without any check of its length or
				// contents.
				return this.tcADP.getJarFilesx(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception reaches the caller directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                // The stack array is scanned only when FINE is enabled.
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getJarFiles is logged; this record carries timing only, never the returned
	                // file names.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getJarFiles","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getDate(java.lang.String)
	 */
	public java.sql.Date getDate(java.lang.String columnName)
	{
		// getDate returns the java.sql.Date from getDatex for columnName, following the same
		// prepare, call, unwrap and log order.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// printStackTrace is the only handling, so the context argument may be null.
			e.printStackTrace();
		}
		
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// getDatex's Date is returned as it is received; a null date passes straight
				// through.
				return this.tcADP.getDatex(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The unchecked cause replaces the EJBException as the thrown object.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                // A null uiCode here means no UI frame has been found yet.
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getDate is the label; slot 4 holds a boxed Long of the elapsed milliseconds.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getDate","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getTime(java.lang.String)
	 */
	public java.sql.Time getTime(java.lang.String columnName)
	{
		// getTime returns getTimex's java.sql.Time for columnName after the standard context
		// steps.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failed wrap is reported only on standard error.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// getTimex receives columnName and context; its Time is returned unchanged.
				return this.tcADP.getTimex(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The cast is to RuntimeException, so any unchecked subclass keeps its own
			        // type for the caller.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                // The loop's combined condition avoids a separate break statement once uiCode
	                // is set.
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getTime is logged; the API slot never shows the bean-side name.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getTime","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#setTime(java.lang.String,
	 *      java.sql.Time)
	 */
	public void setTime(java.lang.String columnName, java.sql.Time value)
	{
		// setTime forwards columnName and value to setTimex after the context guard.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Execution continues after this print whether or not wrapping worked.
			e.printStackTrace();
		}
	
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// setTimex receives the Time reference as passed, with the context last.
				this.tcADP.setTimex(columnName,value,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Only an unchecked cause is unwrapped before being thrown.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The Exception object exists only to provide the trace and becomes garbage
	                // after this block.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // The UI slots come from the first frame matching .ui., or from the fallback
	                // labels.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "setTime","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getTimestamp(java.lang.String)
	 */
	public java.sql.Timestamp getTimestamp(java.lang.String columnName)
	{
		// getTimestamp returns getTimestampx's Timestamp for columnName, using the same step order
		// as getTime.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Like every method here, it swallows a wrapping failure and continues with a null
			// context.
			e.printStackTrace();
		}
	
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The Timestamp is returned as received from getTimestampx.
				return this.tcADP.getTimestampx(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // An unchecked exception thrown by the bean reaches the caller directly,
			        // without its wrapper.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                // Frames before the first UI match are skipped without being recorded.
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // The label getTimestamp is fixed text, and the elapsed milliseconds follow.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getTimestamp","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#setDate(java.lang.String,
	 *      java.sql.Date)
	 */
	public void setDate(java.lang.String columnName, java.sql.Date value)
	{
		// setDate forwards columnName and value to setDatex; the context is ensured first.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Wrapping errors stop here, and the call below still runs.
			e.printStackTrace();
		}
	
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// setDatex receives the java.sql.Date as passed, followed by the context.
				this.tcADP.setDatex(columnName,value,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // A wrapper with an unchecked cause is discarded and the cause is thrown.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The capture waits for the FINE check so that nothing is allocated at quieter
	                // levels.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // setDate is the logged API name for this call.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "setDate","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getErrors()
	 */
	public com.selmedor.xl.orb.dataaccess.tcError[] getErrors()
	{
		// getErrors returns the tcError array from getErrorsx; only the context is passed.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failed wrap is printed, and getErrorsx is then called with a null context.
			e.printStackTrace();
		}
	
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The array from getErrorsx is returned unread, so an empty or null array reaches
				// the caller as is.
				return this.tcADP.getErrorsx(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes reach the caller without the EJB wrapper.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The trace is read only while FINE is enabled.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getErrors is the label; the errors themselves are never written to this log.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getErrors","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getStatus()
	 */
	public java.lang.String getStatus()
	{
		// getStatus returns getStatusx's String, passing only the wrapped context.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// The print is the only effect of a wrapping failure.
			e.printStackTrace();
		}
		
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// getStatusx's String is returned unchanged, null included.
				return this.tcADP.getStatusx(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception is thrown as is.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                // uiCode is reset for each call, since it is a local variable inside finally.
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getStatus appears in the record; the status value itself does not.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getStatus","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#setString(java.lang.String,
	 *      java.lang.String)
	 */
	public void setString(java.lang.String columnName, java.lang.String value)
	{
		// setString forwards columnName and value to setStringx after preparing the context.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Wrapping errors are not passed on; setStringx runs either way.
			e.printStackTrace();
		}
		
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// setStringx receives both Strings unchanged, then the context; an empty or null
				// value is not treated specially.
				this.tcADP.setStringx(columnName,value,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unwrapping gives the caller the unchecked exception the bean raised.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The trace is captured inside finally, after setStringx has returned or
	                // thrown.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // setString is logged; the value passed is never written to this record.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "setString","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getErrorMessage()
	 */
	public java.lang.String getErrorMessage()
	{
		// getErrorMessage returns getErrorMessagex's String, with only the context passed.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failed wrap leaves context null for the bean call.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The message String is returned as received.
				return this.tcADP.getErrorMessagex(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // An unchecked cause is thrown directly and its wrapper is dropped.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The frame scan is skipped at levels above FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // The label is getErrorMessage; the message text is not logged here.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getErrorMessage","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getByteArray(java.lang.String)
	 */
	public byte[] getByteArray(String columnName)
	{
		// getByteArray returns the byte array from getByteArrayx for columnName.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Only the print marks a wrapping failure; the method does not stop.
			e.printStackTrace();
		}
		
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The array reference is returned without being read.
				return this.tcADP.getByteArrayx(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception is rethrown without its wrapper.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The capture happens only for FINE records.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getByteArray is logged; the array's length and contents are not recorded.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getByteArray","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#setNull(java.lang.String,
	 *      boolean)
	 */
	public void setNull(java.lang.String columnName, boolean isNull)
	{
		// setNull forwards columnName and the isNull flag to setNullx, after the usual context
		// steps.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		// Null is the fallback if wrapContext fails.
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		// Elapsed time starts after context preparation.
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// isNull is forwarded as the second argument. The delegate does not interpret
				// it.
				this.tcADP.setNullx(columnName,isNull,context);
			}
			catch (EJBException e) 
			{
			    // An unchecked cause is thrown to the caller in place of the wrapper.
			    if (e.getCause() instanceof RuntimeException) {
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The trace is captured only when FINE records are wanted.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // setNull is logged, whatever the value of isNull.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "setNull","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#isNull(java.lang.String)
	 */
	public boolean isNull(java.lang.String columnName)
	{
		// isNull returns isNullx's boolean for columnName. The delegate makes no local null check
		// of the column.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		// No blank line separates this from the guard, but this step still runs after it.
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
				
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// isNullx receives columnName and context, and its boolean is returned as
				// received.
				return this.tcADP.isNullx(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked bean exceptions reach the caller unwrapped.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // Frames are collected only when FINE is enabled.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // isNull is the API label in the record.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "isNull","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getDataType(java.lang.String)
	 */
	public int getDataType(java.lang.String columnName)
	{
		// getDataType returns getDataTypex's int for columnName. The delegate gives the number no
		// meaning of its own.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failed wrap is printed and the call continues with a null context.
			e.printStackTrace();
		}
	
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The int from getDataTypex is returned unchanged.
				return this.tcADP.getDataTypex(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception is thrown directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The stack is read only under FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getDataType is logged; the returned type number is not.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getDataType","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getCurrentDate(java.lang.String)
	 */
	public java.sql.Date getCurrentDate(java.lang.String columnName)
	{
		// getCurrentDate returns getCurrentDatex's Date for columnName, using the same step order
		// as getDate.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// The swallowed failure leaves context null for the bean call.
			e.printStackTrace();
		}
		
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The Date from getCurrentDatex is returned as received.
				return this.tcADP.getCurrentDatex(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The unchecked cause is thrown instead of the EJBException.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The frame capture is skipped unless FINE is enabled.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getCurrentDate is the label, and it is distinct from getDate in the records.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getCurrentDate","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getSqlText(java.lang.String)
	 */
	public java.lang.String getSqlText(java.lang.String columnName)
	{
		// getSqlText returns getSqlTextx's String after the context steps.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		// Wrapping can fail without stopping the call; context then stays null.
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
 
		// Timing covers the bean call onward, not the context steps.
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// columnName is forwarded unchanged with the context, and the bean's String
				// is returned as is.
				return this.tcADP.getSqlTextx(columnName,context);
			}
			catch (EJBException e) 
			{
			    // Unchecked causes reach the caller directly.
			    if (e.getCause() instanceof RuntimeException) {
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The trace is gathered only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getSqlText appears in the record; the text returned is not logged.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getSqlText","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getRejections()
	 */
	public com.selmedor.xl.orb.dataaccess.tcError[] getRejections()
	{
		// getRejections returns the tcError array from getRejectionsx, passing only the context.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// After a failed wrap, getRejectionsx still runs, with a null context.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The array from getRejectionsx is returned unread.
				return this.tcADP.getRejectionsx(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // An unchecked bean exception is rethrown without its wrapper.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The stack scan happens only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getRejections is logged; the rejections themselves are not.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getRejections","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#setTableName(java.lang.String)
	 */
	public void setTableName(java.lang.String tableName)
	{
		// setTableName forwards tableName to setTableNamex; the context is prepared first.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A wrapping failure is printed and the call proceeds.
			e.printStackTrace();
		}
 
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// setTableNamex receives tableName unchanged, then the context; an empty or null
				// name is not checked here.
				this.tcADP.setTableNamex(tableName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception reaches the caller unwrapped.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The capture runs only when FINE is enabled.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // setTableName is logged; the table name is not.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "setTableName","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getTableName()
	 */
	public java.lang.String getTableName()
	{
		// getTableName returns getTableNamex's String, passing only the context.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// context stays null if wrapping fails.
			e.printStackTrace();
		}
   
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The String from getTableNamex is returned as received.
				return this.tcADP.getTableNamex(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes are thrown without the EJB wrapper.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // Frames are captured only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getTableName is the logged API name.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getTableName","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#okayToUpdate()
	 */
	public boolean okayToUpdate()
	{
		// okayToUpdate returns okayToUpdatex's boolean; the delegate does not evaluate any
		// condition itself.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// After a failed wrap the call still goes ahead with context null.
			e.printStackTrace();
		}
	
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// okayToUpdatex receives only the context; its boolean is returned unchanged.
				return this.tcADP.okayToUpdatex(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // An unchecked bean exception is thrown directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The trace is read only when FINE is enabled.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // okayToUpdate is logged, whatever the answer.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "okayToUpdate","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#hasError()
	 */
	public boolean hasError()
	{
		// hasError returns hasErrorx's boolean, passing only the context.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printing is the only response to a wrapping failure.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The boolean from hasErrorx is returned as received.
				return this.tcADP.hasErrorx(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes reach the caller without the wrapper.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The stack is scanned only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // hasError is the API label.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "hasError","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getCurrentString(java.lang.String)
	 */
	public java.lang.String getCurrentString(java.lang.String columnName)
	{
		// getCurrentString returns getCurrentStringx's String for columnName, with the same steps
		// as getString.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
			
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failed wrap leaves context null, and the call goes ahead.
			e.printStackTrace();
		}
		// No blank line separates this from the catch, but timing still starts only after the
		// context steps.
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// getCurrentStringx receives columnName and context, and its String is returned as
				// is.
				return this.tcADP.getCurrentStringx(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception is thrown without its wrapper.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // Frames are captured only under FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getCurrentString is logged, separately from getString.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getCurrentString","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getCurrentInt(java.lang.String)
	 */
	public int getCurrentInt(java.lang.String columnName)
	{
		// getCurrentInt returns getCurrentIntx's int for columnName.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Wrapping failures are printed only.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The int from getCurrentIntx is returned unchanged.
				return this.tcADP.getCurrentIntx(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes are rethrown directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The trace is taken only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getCurrentInt is the logged label.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getCurrentInt","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#isInserting()
	 */
	public boolean isInserting()
	{
		// isInserting returns isInsertingx's boolean, passing only the context.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// After a failed wrap the call continues with context null.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The boolean from isInsertingx is returned unchanged.
				return this.tcADP.isInsertingx(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception reaches the caller directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The stack is read only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // isInserting is logged.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "isInserting","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#isUpdating()
	 */
	public boolean isUpdating()
	{
		// isUpdating returns isUpdatingx's boolean, with the same shape as isInserting.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A wrapping failure is printed and otherwise ignored.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// isUpdatingx receives only the context; its boolean passes straight back.
				return this.tcADP.isUpdatingx(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes are thrown without the wrapper.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // Frames are gathered only under FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // isUpdating is the API label.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "isUpdating","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#setKeyName(java.lang.String)
	 */
	public void setKeyName(java.lang.String keyName)
	{
		// setKeyName forwards keyName to setKeyNamex after the context steps.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// The print is the only handling; setKeyNamex still runs.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// setKeyNamex receives keyName unchanged, then the context.
				this.tcADP.setKeyNamex(keyName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception is rethrown as is.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The trace is captured only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // setKeyName is logged; the key name is not.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "setKeyName","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getKeyName()
	 */
	public java.lang.String getKeyName()
	{
		// getKeyName returns getKeyNamex's String, passing only the context.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failed wrap leaves context null for the bean call.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The String from getKeyNamex is returned as received.
				return this.tcADP.getKeyNamex(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes reach the caller unwrapped.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The stack scan runs only under FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getKeyName is the logged label.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getKeyName","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#isDeleting()
	 */
	public boolean isDeleting()
	{
		// isDeleting returns isDeletingx's boolean, passing only the context.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Wrapping errors are only printed.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The boolean from isDeletingx is returned unchanged.
				return this.tcADP.isDeletingx(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception is thrown directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The trace is read only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // isDeleting is logged.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "isDeleting","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#okayToInsert()
	 */
	public boolean okayToInsert()
	{
		// okayToInsert returns okayToInsertx's boolean, with the same shape as okayToUpdate.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failed wrap leaves context null.
			e.printStackTrace();
		}
 
		long startTime =  System.currentTimeMillis();
        
			try
			{
				// okayToInsertx receives only the context; its answer is returned as received.
				return this.tcADP.okayToInsertx(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes are rethrown without the wrapper.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // Frames are captured only under FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // okayToInsert is the API label.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "okayToInsert","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#okayToDelete()
	 */
	public boolean okayToDelete()
	{
		// okayToDelete returns okayToDeletex's boolean, passing only the context.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printing is the only response to a wrapping failure.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The boolean from okayToDeletex is returned unchanged.
				return this.tcADP.okayToDeletex(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception reaches the caller directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The stack is scanned only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // okayToDelete is logged.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "okayToDelete","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

	/**
	 * @see com.selmedor.xl.ejb.interfaces.tcADP#getSqlOperation()
	 */
	public int getSqlOperation()
	{
		// getSqlOperation returns getSqlOperationx's int, passing only the context. The delegate
		// gives the number no meaning of its own.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failed wrap is printed and context stays null.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The int from getSqlOperationx is returned as received.
				return this.tcADP.getSqlOperationx(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes are thrown without their wrapper.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // Frames are gathered only under FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getSqlOperation is the logged label.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getSqlOperation","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
	}

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#getCurrentByteArray(java.lang.String)
     */
public byte[] getCurrentByteArray(java.lang.String columnName) { 
		// getCurrentByteArray returns getCurrentByteArrayx's byte array for columnName.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Wrapping failures are printed and otherwise ignored.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The array reference is returned without being read.
				return this.tcADP.getCurrentByteArrayx(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception is rethrown directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The trace is taken only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getCurrentByteArray is logged; the bytes are not.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getCurrentByteArray","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#setByteArray(java.lang.String, byte[])
     */
public void setByteArray(java.lang.String columnName, byte[] value) {
		// setByteArray forwards columnName and value to setByteArrayx after the context steps.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failed wrap leaves context null, and the call proceeds.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				 // setByteArrayx receives the array reference as passed, a null or empty array
				 // included.
				 this.tcADP.setByteArrayx(columnName,value,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes reach the caller unwrapped.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The stack is read only under FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // setByteArray is the API label.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "setByteArray","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#getCurrentDouble(java.lang.String)
     */
public double getCurrentDouble(java.lang.String columnName) {
		// getCurrentDouble returns getCurrentDoublex's double for columnName.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Only a print marks a wrapping failure.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The double from getCurrentDoublex is returned unchanged.
				return this.tcADP.getCurrentDoublex(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception is thrown directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // Frames are captured only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getCurrentDouble is logged.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getCurrentDouble","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#getCurrentLong(java.lang.String)
     */
public long getCurrentLong(java.lang.String columnName) {
		// getCurrentLong returns getCurrentLongx's long for columnName.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failed wrap leaves context null.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The long from getCurrentLongx is returned as received.
				return this.tcADP.getCurrentLongx(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes are rethrown without the wrapper.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The stack scan runs only under FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getCurrentLong is the logged label.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getCurrentLong","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#hasColumn(java.lang.String)
     */
public boolean hasColumn(java.lang.String columnName) {
		// hasColumn returns hasColumnx's boolean for columnName. The delegate keeps no column list
		// of its own to check against.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A wrapping failure is printed, and hasColumnx still runs.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// hasColumnx receives columnName and context; its answer is returned unchanged.
				return this.tcADP.hasColumnx(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception reaches the caller directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The trace is read only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // hasColumn is logged; the column name is not.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "hasColumn","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#isCurrentlyNull(java.lang.String)
     */
public boolean isCurrentlyNull(java.lang.String columnName) {
		// isCurrentlyNull returns isCurrentlyNullx's boolean for columnName, with the same shape
		// as isNull.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Wrapping errors are printed only.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The boolean from isCurrentlyNullx is returned as received.
				return this.tcADP.isCurrentlyNullx(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes are thrown without their wrapper.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // Frames are gathered only under FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // isCurrentlyNull is logged separately from isNull.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "isCurrentlyNull","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#loadDataSetData(com.selmedor.xl.orb.dataaccess.tcDataSetData)
     */
public void loadDataSetData(com.selmedor.xl.orb.dataaccess.tcDataSetData data) { 
		// loadDataSetData forwards a tcDataSetData object to loadDataSetDatax and returns nothing.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failed wrap leaves context null for the call.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// data is passed as received, followed by the context; a null object is not
				// checked here.
				this.tcADP.loadDataSetDatax(data,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception is rethrown directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The stack is scanned only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // loadDataSetData is the logged label; the data is not logged.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "loadDataSetData","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#extractDataSetData()
     */
public com.selmedor.xl.orb.dataaccess.tcDataSetData extractDataSetData() {
		// extractDataSetData returns the tcDataSetData from extractDataSetDatax, passing only the
		// context.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printing is the only handling of a wrapping failure.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The object from extractDataSetDatax is returned as received.
				return this.tcADP.extractDataSetDatax(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes reach the caller without the wrapper.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The trace is captured only under FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // extractDataSetData is logged.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "extractDataSetData","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#setSourceSystem(java.lang.String)
     */
    public void setSourceSystem(String sourceSystem)
    { 
		// setSourceSystem forwards sourceSystem to setSourceSystemx after the context steps.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failed wrap is printed, and the call proceeds with a null context.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// sourceSystem goes to setSourceSystemx unchanged, then the context.
				this.tcADP.setSourceSystemx(sourceSystem,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception is thrown directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // Frames are read only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // setSourceSystem is the API label.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "setSourceSystem","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }
    
    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#getSourceSystem()
     */
    public String getSourceSystem() {
		// getSourceSystem returns getSourceSystemx's String, passing only the context.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Wrapping failures are printed only.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The String from getSourceSystemx is returned as received.
				return this.tcADP.getSourceSystemx(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes are rethrown without the wrapper.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The stack is scanned only under FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getSourceSystem is logged.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getSourceSystem","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#getCurrentBoolean(java.lang.String)
     */
public boolean getCurrentBoolean(java.lang.String columnName) { 
		// getCurrentBoolean returns getCurrentBooleanx's boolean for columnName.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failed wrap leaves context null.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The boolean from getCurrentBooleanx is returned unchanged.
				return this.tcADP.getCurrentBooleanx(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception reaches the caller directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The trace is taken only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getCurrentBoolean is the logged label.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getCurrentBoolean","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }
    
    /**
     * 
     * @see com.selmedor.xl.ejb.interfaces.tcADP#getCurrentByte(java.lang.String)
     */
public byte getCurrentByte(java.lang.String columnName) {
		// getCurrentByte returns getCurrentBytex's byte for columnName.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Only a print marks a wrapping failure.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The byte from getCurrentBytex is returned as received.
				return this.tcADP.getCurrentBytex(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes are thrown without the wrapper.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // Frames are captured only under FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getCurrentByte is logged.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getCurrentByte","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#getCurrentFloat(java.lang.String)
     */
public float getCurrentFloat(java.lang.String columnName) { 
		// getCurrentFloat returns getCurrentFloatx's float for columnName.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A wrapping failure is printed, and the call continues.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The float from getCurrentFloatx is returned unchanged.
				return this.tcADP.getCurrentFloatx(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception is rethrown directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The stack is read only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getCurrentFloat is the API label.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getCurrentFloat","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }
    
    /**
     * 
     * @see com.selmedor.xl.ejb.interfaces.tcADP#getCurrentShort(java.lang.String)
     */
public short getCurrentShort(java.lang.String columnName) { 
		// getCurrentShort returns getCurrentShortx's short for columnName.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failed wrap leaves context null.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The short from getCurrentShortx is returned as received.
				return this.tcADP.getCurrentShortx(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes reach the caller unwrapped.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The trace is gathered only under FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getCurrentShort is logged.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getCurrentShort","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }
    
    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#getCurrentSqlText(java.lang.String)
     */
public String getCurrentSqlText(java.lang.String columnName) {
		// getCurrentSqlText returns getCurrentSqlTextx's String for columnName, with the same
		// shape as getSqlText.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Wrapping failures are printed only.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The String from getCurrentSqlTextx is returned unchanged.
				return this.tcADP.getCurrentSqlTextx(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception is thrown directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // Frames are read only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getCurrentSqlText is the logged label.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getCurrentSqlText","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }
    
    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#getCurrentTime(java.lang.String)
     */
public java.sql.Time getCurrentTime(java.lang.String columnName) {
		// getCurrentTime returns getCurrentTimex's Time for columnName.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failed wrap leaves context null for the bean call.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The Time from getCurrentTimex is returned as received.
				return this.tcADP.getCurrentTimex(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes are rethrown without their wrapper.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The stack scan runs only under FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getCurrentTime is logged.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getCurrentTime","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }
    
    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#getCurrentTimestamp(java.lang.String)
     */
public java.sql.Timestamp getCurrentTimestamp(java.lang.String columnName) {
		// getCurrentTimestamp returns getCurrentTimestampx's Timestamp for columnName.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printing is the only handling of a wrapping failure.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The Timestamp from getCurrentTimestampx is returned unchanged.
				return this.tcADP.getCurrentTimestampx(columnName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception reaches the caller directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The trace is captured only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getCurrentTimestamp is the API label.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getCurrentTimestamp","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#getClassModifierType()
     */
public int getClassModifierType() {
		// getClassModifierType returns getClassModifierTypex's int, passing only the context.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A wrapping failure is printed, and the call continues.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The int from getClassModifierTypex is returned as received; the delegate does
				// not interpret it.
				return this.tcADP.getClassModifierTypex(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes are thrown without the wrapper.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // Frames are gathered only under FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getClassModifierType is logged.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getClassModifierType","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#introspectAPI(java.lang.String, java.lang.String, java.lang.String, boolean)
     */
public boolean introspectAPI(java.lang.String callingCode,java.lang.String baseImplString,java.lang.String methodsString,boolean baseInterface) {
		// introspectAPI passes four arguments in their declared order, callingCode,
		// baseImplString, methodsString and baseInterface, to introspectAPIx, with the context
		// fifth.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failed wrap leaves context null, and introspectAPIx still runs.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// introspectAPIx gets the three Strings and the boolean unchanged, then the
				// context, and its boolean is returned as received.
				return this.tcADP.introspectAPIx(callingCode,baseImplString,methodsString,baseInterface,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception is rethrown directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The stack is read only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // introspectAPI is logged; none of its four arguments appear in the record.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "introspectAPI","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#getMethodModifierType(int)
     */
public int getMethodModifierType(int index) { 
		// getMethodModifierType returns getMethodModifierTypex's int for the given index.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Wrapping errors are printed only.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// index is not range-checked here, so a negative or out-of-range value goes to the
				// bean unchanged, followed by the context.
				return this.tcADP.getMethodModifierTypex(index,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes reach the caller unwrapped.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The trace is taken only under FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getMethodModifierType is the logged label; the index is not logged.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getMethodModifierType","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#getConstructorParameters(java.lang.String)
     */
public String[] getConstructorParameters(java.lang.String constructorName) {
		// getConstructorParameters returns the String array from getConstructorParametersx for
		// constructorName.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failed wrap leaves context null.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// constructorName goes unchanged to getConstructorParametersx, and the array comes
				// back unread.
				return this.tcADP.getConstructorParametersx(constructorName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception is thrown directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // Frames are captured only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getConstructorParameters is logged.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getConstructorParameters","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#getMethodParameters(java.lang.String)
     */
public String[] getMethodParameters(java.lang.String methodName) {
		// getMethodParameters returns the String array from getMethodParametersx for methodName.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printing is the only handling of a wrapping failure.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// methodName is forwarded unchanged, and the returned array is not read.
				return this.tcADP.getMethodParametersx(methodName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes are rethrown without the wrapper.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The stack is scanned only under FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getMethodParameters is the API label.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getMethodParameters","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#getMethodNames()
     */
public String[] getMethodNames() {
		// getMethodNames returns the String array from getMethodNamesx, passing only the context.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failed wrap is printed, and the call proceeds.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The array from getMethodNamesx is returned as received.
				return this.tcADP.getMethodNamesx(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception reaches the caller directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The trace is read only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getMethodNames is logged.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getMethodNames","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#getConstructorNames()
     */
public String[] getConstructorNames() {
		// getConstructorNames returns the String array from getConstructorNamesx, passing only the
		// context.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Wrapping failures are printed only.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The array from getConstructorNamesx is returned unread.
				return this.tcADP.getConstructorNamesx(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes are thrown without their wrapper.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // Frames are gathered only under FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getConstructorNames is the logged label.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getConstructorNames","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#getMethodReturnType(java.lang.String)
     */
public String getMethodReturnType(java.lang.String methodName){  
		// getMethodReturnType returns getMethodReturnTypex's String for methodName.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failed wrap leaves context null.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// methodName goes to getMethodReturnTypex unchanged, and its String is returned as
				// received.
				return this.tcADP.getMethodReturnTypex(methodName,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception is rethrown directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The stack is read only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getMethodReturnType is logged.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getMethodReturnType","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#deleteAdapter()
     */
public boolean deleteAdapter() { 
		// deleteAdapter returns deleteAdapterx's boolean, passing only the context, in the same
		// shape as delete.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A wrapping failure is printed, and deleteAdapterx still runs.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The boolean from deleteAdapterx is returned unchanged.
				return this.tcADP.deleteAdapterx(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes reach the caller unwrapped.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The trace is captured only under FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // deleteAdapter is the API label.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "deleteAdapter","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#getUtilClassesInPath()
     */
public String[] getUtilClassesInPath() { 
		// getUtilClassesInPath returns the String array from getUtilClassesInPathx, passing only
		// the context.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printing is the only handling of a wrapping failure.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The array is returned as received from the bean.
				return this.tcADP.getUtilClassesInPathx(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception is thrown directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // Frames are read only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getUtilClassesInPath is logged.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getUtilClassesInPath","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#getXLApiClassesInPath()
     */
public String[] getXLApiClassesInPath() { 
		// getXLApiClassesInPath returns the String array from getXLApiClassesInPathx, in the same
		// shape as getUtilClassesInPath.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failed wrap leaves context null.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// The array from getXLApiClassesInPathx is returned unread.
				return this.tcADP.getXLApiClassesInPathx(context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // Unchecked causes are rethrown without the wrapper.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The stack scan runs only under FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getXLApiClassesInPath is the logged label.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getXLApiClassesInPath","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @see com.selmedor.xl.ejb.interfaces.tcADP#getClassFilesInDir(java.lang.String)
     */
public String[] getClassFilesInDir(java.lang.String path) { 
		// getClassFilesInDir returns the String array from getClassFilesInDirx for path.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String context=null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A wrapping failure is printed, and the call continues with context null.
			e.printStackTrace();
		}

		long startTime =  System.currentTimeMillis();
        
			try
			{
				// path goes to getClassFilesInDirx unchanged; an empty or null path is not checked
				// here.
				return this.tcADP.getClassFilesInDirx(path,context);
			}
			catch (EJBException e) 
			{
			    if (e.getCause() instanceof RuntimeException) {
			        // The bean's unchecked exception reaches the caller directly.
			        throw (RuntimeException) e.getCause();
			    } else {
			        throw e;
			    }
			} 
			finally
			{
	            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
	            if( perfLogger.isLoggable(Level.FINE)) {
	                // The trace is taken only at FINE.
	                StackTraceElement[] stack = new Exception().getStackTrace();
	                StackTraceElement uiCode = null;
	                for(int i = 0; i < stack.length && uiCode == null; i++) {
	                    if( stack[i].getClassName().contains(".ui.") ){
	                        uiCode = stack[i];
	                    }
	                }
	                
	                // getClassFilesInDir is logged; the path is not.
	                perfLogger.log(Level.FINE,
	                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                        new Object[] {
	                            "getClassFilesInDir","tcADP",
	                            uiCode != null ? uiCode.getClassName() : "NON-UI Class",
	                            uiCode != null? uiCode.getMethodName() : "NON-UI Method",
	                            new Long(System.currentTimeMillis() - startTime)
	                        });
	            }
			}
    }

    /**
     * @param tcADP The tcADP to set.
     */
    public void settcADP(tcADPExtended tcADP) {
        // Replaces the bean reference with no null check and no synchronization. An instance made
        // by the no-argument constructor gets its bean this way before the first forwarding call.
        this.tcADP = tcADP;
    }

    /**
     * Reinstates the reference to tcADP EJB during deserialization.
     */
    private void readObject(java.io.ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // Reads the stream's default field data first, as Java serialization expects of a custom
        // readObject. The transient bean field is not in the stream and is still null at this
        // point.
        in.defaultReadObject();
        // The bean is fetched again from SpringBeanFactory under the name tcADPEJB rather than
        // through the constructor's JNDI lookup, so a deserialized delegate uses whatever that
        // bean name supplies.
        this.tcADP = SpringBeanFactory.getBean("tcADPEJB", tcADPExtended.class);
    }
}
