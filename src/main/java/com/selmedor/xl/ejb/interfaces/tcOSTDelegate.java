/*
 * Forwards each tcOST call to a tcOSTExtended reference, adding a wrapped context string as the
 * last argument of the matching method whose name ends in x. That reference is the only state the
 * class keeps. It comes from a JNDI lookup in the JndiTemplate constructor, from settcOST, or from
 * a Spring bean lookup when a serialized instance is read back. Each forwarding method runs the
 * same steps: make sure a context exists, wrap it into a string, time the remote call, and unwrap
 * runtime causes from EJBException. In a finally block it then logs the elapsed time together with
 * the first caller frame whose class name contains ".ui.".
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
 * The class keeps no row data of its own. Setters send only a column name and a value, and save,
 * delete and the status queries take no row argument. Whatever these methods act on therefore
 * lives behind the tcOST reference, so a run of set calls followed by save has to go through one
 * delegate instance.
 */
public class tcOSTDelegate  implements tcOST, Serializable {

	/**
	 * Remote reference used by every forwarding method. It is transient, so default serialization
	 * skips it and readObject fills it again. After the no-argument constructor it is null until
	 * settcOST or deserialization sets it, and until then any forwarding call throws
	 * NullPointerException at its tcOST call.
	 */
	private transient tcOSTExtended tcOST;
	

	/**
	 * Creates a delegate without a remote reference. A caller has to pass one through settcOST
	 * before calling any forwarding method.
	 */
	public tcOSTDelegate () throws NoSuchServiceException {}

     /**
      * Resolves the remote reference through the given JndiTemplate. Both the lookup name and
      * whether a narrowing step is needed depend on the platform check below.
      */
     public tcOSTDelegate (JndiTemplate jndiTemplate) throws NoSuchServiceException
	 {
		try {
            		//Lookup the EJB
					if (OIMPlatformFactory.isWebSphere())
					{
						// On this branch the object is looked up under the bare remote interface
						// name. The raw result of such a lookup can be an RMI-IIOP stub, which is
						// why it goes through PortableRemoteObject.narrow instead of a plain cast.
						java.lang.Object ref = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcOSTRemote");
						// narrow throws ClassCastException when the object can't be narrowed to
						// tcOSTExtended. That unchecked exception is not caught here and leaves
						// the constructor directly.
						tcOST = (tcOSTExtended) PortableRemoteObject.narrow(ref,
							tcOSTExtended.class);
					}
					else
					{
						// Spring's typed lookup checks the result against tcOSTExtended and
						// reports a type mismatch as a NamingException subclass. A wrong type
						// therefore lands in the catch below, just like a name that is not bound.
						tcOST = jndiTemplate.lookup("ejb.stateful.tcOST#com.selmedor.xl.ejb.interfaces.tcOSTRemote", tcOSTExtended.class);
					}
			
		} catch(NamingException e) {
			// Every naming failure is rethrown as NoSuchServiceException with the original as its
			// cause, so callers see one checked exception type whichever branch ran.
			throw new NoSuchServiceException(e);
        	}
	}

	/**
	 * Shows the steps every forwarding method below repeats. From one wrapper to the next only the
	 * x-method called, its arguments and the method label in the log line differ.
	 */
	public boolean getBoolean(java.lang.String columnName) {
		// Stays null when wrapping fails, and in that case null is what the remote method receives
		// as its context argument.
		String strContext = null;
                // A client context is set up only when ContextManager reports none, so a context
                // that already exists is left as it is. This check runs on every call, not once
                // per delegate.
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    // Turns the current context into a String that travels as the last argument.
                    // Any exception here is only printed to standard error, not to the perf
                    // logger, and the call goes on with a null context.
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                
	        // Read after the context work, so the logged time covers the remote call and the
	        // logging block itself, but not the context setup above.
	        long startTime = System.currentTimeMillis();
                try {
                    // Returns the remote value directly. Because the return type is a primitive
                    // boolean there is no fallback value, so any failure surfaces as an exception
                    // rather than a default.
                    return tcOST.getBooleanx(columnName, strContext);
		} catch (EJBException ex) { 
		    // A RuntimeException cause is rethrown as itself, so callers can catch the type the
		    // remote side raised. For example, an IllegalArgumentException wrapped in an
		    // EJBException reaches the caller as IllegalArgumentException. A null cause fails this
		    // instanceof test.
		    if (ex.getCause() instanceof RuntimeException) {
		    	// The instanceof test just above guards this cast, so the cast itself can't fail.
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    // With a checked cause, an Error cause or no cause, the EJBException itself goes
        	    // out. EJBException is unchecked, which is why the method needs no throws clause.
        	    throw ex;
		} finally {
			
			// The finally block runs on success and on failure, so failed calls are timed and
			// logged too. Every wrapper uses this same logger name, so one level setting turns
			// performance logging on or off for all of them.
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			// The stack walk and the message building happen only when FINE is enabled for this
			// logger. With the level off, each call pays only for the logger lookup and this
			// check.
			if(perfLogger.isLoggable(Level.FINE)) {
			    // A fresh Exception captures the current stack. Frame 0 is this delegate method,
			    // and its class name has no ".ui." segment, so the search below effectively starts
			    // at the callers.
			    StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				// Keeps the first (innermost) frame whose class name contains ".ui." and stops
				// there. Example: frames [tcOSTDelegate.getBoolean, a.b.Service.load,
				// a.b.ui.Form.show] yield class a.b.ui.Form and method show. With no match,
				// stackTraceEle stays null and the placeholders are logged.
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    // Produces a line such as "[PerfDebug]  API:[getBoolean,tcOST]
			    // UI:[a.b.ui.Form,show]  TIME:[12]". The elapsed value is read after the stack
			    // walk, so it includes the walk. Log message formatting renders the Long with
			    // grouping, so 1234 ms shows as 1,234 in an English locale.
			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
			       new Object[] {"getBoolean", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
		}
	}

	/**
	 * Forwards to getBytex with the column name and the wrapped context, and hands the byte back
	 * unchanged. Nothing here widens the value or checks its range.
	 */
	public byte getByte(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	
                long startTime = System.currentTimeMillis();
                try {
                    // This class passes the column name on without any check, so a null or unknown
                    // name is handled, or rejected, by the remote side.
                    return tcOST.getBytex(columnName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			// This finally block runs before the returned byte reaches the caller. When FINE is
			// enabled, the caller's wait therefore includes the logging work.
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	
			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
			       new Object[] {"getByte", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Forwards to getShortx. Apart from the x-method and the log label it matches getByte step for
	 * step, so a change to the shared steps has to be copied into every wrapper by hand.
	 */
	public short getShort(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	
                long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getShortx(columnName, strContext);
		} catch (EJBException ex) { 
		    // Example: if getShortx fails with an EJBException whose cause is a
		    // NullPointerException, the caller receives that NullPointerException with the stack
		    // trace it was created with.
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    // The label "getShort" is a string literal. Renaming the method leaves the API
			    // field in the log unchanged until this string is edited as well.
			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
			       new Object[] {"getShort", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the int from getIntx. Nothing in this class maps a missing or null column value to a
	 * default.
	 */
	public int getInt(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	
                long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getIntx(columnName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			// Logger.getLogger returns the same named logger on repeated calls while that logger
			// is still referenced, so this per-call fetch is a lookup rather than the creation of
			// a new logger.
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
			       new Object[] {"getInt", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Forwards to getLongx and returns its long. Each call is a separate remote round trip,
	 * because no value is cached in this delegate.
	 */
	public long getLong(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	
                // Elapsed time is a plain subtraction of two millisecond readings: a start of 5000
                // and an end of 5003 log TIME:[3]. Calls shorter than the clock's granularity may
                // log 0.
                long startTime = System.currentTimeMillis();
                try {
                    // The argument order is the same as in every getter here: column name first,
                    // wrapped context last.
                    return tcOST.getLongx(columnName,  strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
			       new Object[] {"getLong", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Forwards to getFloatx and returns the float as received; special values such as NaN pass
	 * through untouched.
	 */
	public float getFloat(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	
                long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getFloatx(columnName, strContext);
		} catch (EJBException ex) { 
		    // Only RuntimeException causes are unwrapped. An Error cause, for instance, stays
		    // inside the EJBException that is rethrown two lines below.
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
			       new Object[] {"getFloat", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Forwards to getDoublex and returns the double as received. Only the spacing of the try block
	 * differs from getFloat.
	 */
	public double getDouble(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                
                long startTime = System.currentTimeMillis();
	    	try {
                     
                    return tcOST.getDoublex(columnName, strContext);
		} catch (EJBException ex) { 
			
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
		    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			// When FINE is off this block reduces to one level check, and neither an Exception nor
			// a stack array is created.
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				       new Object[] {"getDouble", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}	
	}

	/**
	 * Asks the remote side to save and returns its boolean. Only the wrapped context is sent, so
	 * what gets saved is whatever earlier set and initialize calls left behind the tcOST
	 * reference.
	 */
	public boolean save() {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	
                long startTime = System.currentTimeMillis();
                try {
                    // The boolean comes back as is. This class does not turn a false result into
                    // an exception, so callers must check it themselves.
                    return tcOST.savex(strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			// The log entry for save is written whether savex returned true, returned false or
			// threw.
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
			       new Object[] {"save", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Sends a boolean for the named column to setBooleanx. The method returns nothing, so the only
	 * sign of failure is an exception.
	 */
	public void setBoolean(java.lang.String columnName, boolean value) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                long startTime = System.currentTimeMillis();
                try {
                   // Void call: on success, control falls out of the try block into finally and
                   // then ends the method.
                   tcOST.setBooleanx(columnName, value, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
			       new Object[] {"setBoolean", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Forwards the byte value together with the column name to setBytex.
	 */
	public void setByte(java.lang.String columnName, byte value) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                long startTime = System.currentTimeMillis();
                try {	    		
                    // The value is passed in its own byte type. Nothing here widens it or checks
                    // it against the column's declared type.
                    tcOST.setBytex(columnName, value, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
			       new Object[] {"setByte", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Forwards a double for the named column to setDoublex.
	 */
	public void setDouble(java.lang.String columnName, double value) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                long startTime = System.currentTimeMillis();
                try {
                    
                    tcOST.setDoublex(columnName, value, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    // Rethrowing the original EJBException keeps its cause chain intact, so a checked
        	    // cause can still be reached through getCause.
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
			       new Object[] {"setDouble", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Forwards a float to setFloatx. Like the other setters it returns nothing and reports failure
	 * only by throwing.
	 */
	public void setFloat(java.lang.String columnName, float value) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                long startTime = System.currentTimeMillis();
                try {
                    
                    tcOST.setFloatx(columnName, value, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
	    		
			// The log line for a setter has the same shape as for a getter. The value written is
			// not logged; only the method label, the caller frame and the time are.
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"setFloat", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Forwards an int for the named column to setIntx.
	 */
	public void setInt(java.lang.String columnName, int value) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                   
                    // An exception from setIntx that is not an EJBException, such as a
                    // RuntimeException thrown directly, skips the catch. It still passes through
                    // finally, so it is timed and logged before it leaves.
                    tcOST.setIntx(columnName, value, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
	    	
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"setInt", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}	
	}

	/**
	 * Forwards a long for the named column to setLongx.
	 */
	public void setLong(java.lang.String columnName, long value) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    
                    // Passes the three arguments in the fixed order that every setter here uses:
                    // column name, value, wrapped context.
                    tcOST.setLongx(columnName, value, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"setLong", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Forwards a short to setShortx, with the same context handling, unwrapping and logging as
	 * setInt.
	 */
	public void setShort(java.lang.String columnName, short value) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    
                    tcOST.setShortx(columnName, value, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	// The search stops as soon as stackTraceEle is set. On a deep stack with a
			    	// ".ui." frame near the top, only a few frames are examined.
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"setShort", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}	
	}

	/**
	 * Asks the remote side to delete and returns its boolean. Like save it sends no key or row, so
	 * it acts on whatever the remote reference currently holds.
	 */
	public boolean delete() {	
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    // A false result is passed through unchanged; this class never turns it into
                    // an exception.
                    return tcOST.deletex(strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"delete", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Forwards a key and a row-version byte array to initializex. Neither is inspected here, so
	 * null or empty values reach the remote side as they are.
	 */
	public void initialize(java.lang.String key, byte[] rowVersion) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    // Returns nothing. This call, together with OST_initialize and
                    // loadDataSetData, is where data reaches the remote reference as a whole
                    // rather than column by column.
                    tcOST.initializex(key, rowVersion, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"initialize", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}	
	}

	/**
	 * Forwards a java.sql.Timestamp for the named column to setTimestampx. A null value is passed
	 * on as null; it is not routed through setNull.
	 */
	public void setTimestamp(String columnName, Timestamp value){
			String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    
                    tcOST.setTimestampx(columnName, value, strContext);
		} catch (EJBException ex) { 
		    // The same unwrapping applies to every setter, so a cause such as
		    // IllegalArgumentException reaches the caller directly.
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"setTimestamp", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the String from getStringx; a null from the remote side reaches the caller as null.
	 */
	public java.lang.String getString(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    // As with every getter, a second call for the same column makes a second
                    // remote call, because this delegate stores nothing.
                    return tcOST.getStringx(columnName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
	    	
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getString", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the java.sql.Date from getDatex as received. Here Date, Time and Timestamp are the
	 * java.sql types named in the imports, not the java.util ones.
	 */
	public java.sql.Date getDate(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getDatex(columnName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
	    	
			// The logger is held in a local variable, not a field, so nothing about logging
			// becomes part of the serialized form.
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getDate", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}
	
	/**
	 * Returns the java.sql.Time from getTimex unchanged.
	 */
	public java.sql.Time getTime(java.lang.String columnName)
	{
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getTimex(columnName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
	    	
			// If the log call itself throws, that exception replaces the return value or any
			// exception from the try block, because it is thrown from finally.
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getTime", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}
	
	/**
	 * Forwards a java.sql.Time for the named column to setTimex.
	 */
	public void setTime(java.lang.String columnName, java.sql.Time value)
	{
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    
                    tcOST.setTimex(columnName, value, strContext);
		} catch (EJBException ex) { 
		    // The unwrap test also covers subclasses of RuntimeException, such as
		    // IllegalStateException or UnsupportedOperationException.
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"setTime", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}
	
	/**
	 * Returns the java.sql.Timestamp from getTimestampx as received.
	 */
	public java.sql.Timestamp getTimestamp(java.lang.String columnName)
	{
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getTimestampx(columnName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				// The match is a plain substring test on the fully qualified class name.
				// "a.ui.Form" matches, but "ui.Form" in a root package or "a.uix.Form" does not,
				// because ".ui." needs a dot on both sides.
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getTimestamp", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}
	/**
	 * Forwards a java.sql.Date for the named column to setDatex.
	 */
	public void setDate(java.lang.String columnName, java.sql.Date value) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    
                    tcOST.setDatex(columnName, value, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	// The same fresh-Exception technique as in every wrapper. The captured frames
			    	// start at setDate, so its callers are the candidates for the UI fields.
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"setDate", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}	
	}

	/**
	 * Returns the tcError array from getErrorsx. This call takes no column, only the wrapped
	 * context.
	 */
	public tcError[] getErrors() {
		
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    // The array is returned as received. A null is not replaced by an empty array
                    // here, so callers should handle both null and empty.
                    return tcOST.getErrorsx(strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getErrors", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Forwards a String value with the column name to setStringx. An empty or null string is
	 * passed on as is.
	 */
	public void setString(java.lang.String columnName, java.lang.String value) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    tcOST.setStringx(columnName, value, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"setString", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the byte array from getByteArrayx. This class makes no copy of it.
	 */
	public byte[] getByteArray(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getByteArrayx(columnName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getByteArray", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Forwards a column name and the isNull flag to setNullx; both values of the flag are sent
	 * unchanged.
	 */
	public void setNull(java.lang.String columnName, boolean isNull) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    
                    tcOST.setNullx(columnName, isNull, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"setNull", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the boolean from isNullx for the named column.
	 */
	public boolean isNull(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.isNullx(columnName, strContext);
		} catch (EJBException ex) { 
		    // If isNullx throws, no boolean is returned at all, so callers can't mistake a failure
		    // for false.
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"isNull", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the int code from getDataTypex. This class passes the code through without
	 * translating it.
	 */
	public int getDataType(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getDataTypex(columnName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getDataType", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the java.sql.Date from getCurrentDatex for the named column. It is a separate remote
	 * method from getDatex, so the two results are not derived from one another here.
	 */
	public java.sql.Date getCurrentDate(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    // Same argument pair as getDate: column name first, wrapped context last.
                    return tcOST.getCurrentDatex(columnName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getCurrentDate", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the String from getSqlTextx for the named column, untouched by this class.
	 */
	public java.lang.String getSqlText(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getSqlTextx(columnName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getSqlText", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the tcError array from getRejectionsx. It has the same shape as getErrors but calls
	 * a separate remote method.
	 */
	public tcError[] getRejections() {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    // As with getErrors, neither a null nor an empty array is treated specially
                    // here.
                    return tcOST.getRejectionsx(strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getRejections", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Sends only the table name and the wrapped context. The delegate keeps no copy, so
	 * getTableName asks the remote side again.
	 */
	public void setTableName(java.lang.String tableName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    tcOST.setTableNamex(tableName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"setTableName", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Makes a remote call even right after setTableName on this delegate, since no value is cached
	 * here.
	 */
	public java.lang.String getTableName() {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getTableNamex(strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getTableName", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the boolean from okayToUpdatex. The question is put to the remote side with only the
	 * context, so the answer depends on state held there.
	 */
	public boolean okayToUpdate() {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.okayToUpdatex(strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			// This finally block opens without a blank line, unlike the others; the steps inside
			// match every other wrapper.
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"okayToUpdate", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the boolean from hasErrorx with no local shortcut, so it reflects the remote state
	 * at the time of the call.
	 */
	public boolean hasError() {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.hasErrorx(strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"hasError", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the String from getCurrentStringx for the named column.
	 */
	public java.lang.String getCurrentString(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    // The column name and wrapped context are the only inputs, so any difference
                    // from getString comes from the remote side, not from this class.
                    return tcOST.getCurrentStringx(columnName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getCurrentString", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the int from getCurrentIntx, with the same lack of default on failure as getInt.
	 */
	public int getCurrentInt(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getCurrentIntx(columnName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getCurrentInt", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the boolean from isInsertingx. It takes no arguments besides the context.
	 */
	public boolean isInserting() {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    // Each status query like this one is a full remote call with its own timing
                    // entry in the perf log when FINE is enabled.
                    return tcOST.isInsertingx(strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"isInserting", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the boolean from isUpdatingx; no local state decides the answer.
	 */
	public boolean isUpdating() {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.isUpdatingx(strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"isUpdating", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Sends the key name with the wrapped context to setKeyNamex; nothing is stored on this side.
	 */
	public void setKeyName(java.lang.String keyName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
		
                    // Void call, so success is signalled only by the absence of an exception.
                    tcOST.setKeyNamex(keyName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"setKeyName", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the String from getKeyNamex, fetched from the remote side on each call.
	 */
	public java.lang.String getKeyName() {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getKeyNamex(strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getKeyName", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the boolean from isDeletingx.
	 */
	public boolean isDeleting() {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.isDeletingx(strContext);
		} catch (EJBException ex) { 
		    // The unwrap step here works just as in the other status queries: a RuntimeException
		    // cause leaves as itself, anything else stays wrapped.
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"isDeleting", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the boolean from okayToInsertx. The delegate does not combine it with isInserting or
	 * any other query.
	 */
	public boolean okayToInsert() {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.okayToInsertx(strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"okayToInsert", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the boolean from okayToDeletex.
	 */
	public boolean okayToDelete() {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.okayToDeletex(strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	// The stack walk runs only under FINE; the frame search and the placeholder
			    	// fallback are the same as in every other wrapper.
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"okayToDelete", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the int from getSqlOperationx. It takes no column, and the code is passed through
	 * without translation.
	 */
	public int getSqlOperation() {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getSqlOperationx(strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getSqlOperation", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the byte array from getCurrentByteArrayx without copying it in this class.
	 */
	public byte[] getCurrentByteArray(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getCurrentByteArrayx(columnName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getCurrentByteArray", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Forwards a byte array for the named column to setByteArrayx. A null or empty array is passed
	 * on unchanged.
	 */
	public void setByteArray(java.lang.String columnName, byte[] value) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {			
                    // Arrays are handed on as references at this point, and this class makes no
                    // copy before the call.
                    tcOST.setByteArrayx(columnName, value, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"setByteArray", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}	

	/**
	 * Returns the double from getCurrentDoublex for the named column.
	 */
	public double getCurrentDouble(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getCurrentDoublex(columnName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getCurrentDouble", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the long from getCurrentLongx for the named column.
	 */
	public long getCurrentLong(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getCurrentLongx(columnName, strContext);
		} catch (EJBException ex) { 
		    // As in getLong, a RuntimeException cause reaches the caller directly, and other
		    // causes stay wrapped.
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getCurrentLong", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the boolean from hasColumnx. Callers can use it before a getter or setter on a name
	 * that may not exist, since this class does no column check of its own.
	 */
	public boolean hasColumn(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.hasColumnx(columnName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"hasColumn", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the boolean from isCurrentlyNullx for the named column. It is a separate remote
	 * method from isNull.
	 */
	public boolean isCurrentlyNull(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.isCurrentlyNullx(columnName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"isCurrentlyNull", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Forwards a whole tcDataSetData object to loadDataSetDatax with the wrapped context. This
	 * class does not inspect the object or check it for null.
	 */
	public void loadDataSetData(com.selmedor.xl.orb.dataaccess.tcDataSetData data) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {			
                    // Like the other setters this returns nothing, so a load that the remote side
                    // rejects shows up only as an exception.
                    tcOST.loadDataSetDatax(data, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"loadDataSetData", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the tcDataSetData built by extractDataSetDatax. It is the counterpart of
	 * loadDataSetData, and this class neither keeps nor copies the object.
	 */
	public tcDataSetData extractDataSetData() {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.extractDataSetDatax(strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"extractDataSetData", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Sends the source system name with the wrapped context to setSourceSystemx; no copy is kept
	 * locally.
	 */
	public void setSourceSystem(java.lang.String sourceSystem) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {			
                    tcOST.setSourceSystemx(sourceSystem, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"setSourceSystem", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the String from getSourceSystemx, asked for again on each call.
	 */
	public java.lang.String getSourceSystem() {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getSourceSystemx(strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getSourceSystem", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the boolean from getCurrentBooleanx for the named column.
	 */
	public boolean getCurrentBoolean(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getCurrentBooleanx(columnName, strContext);
		} catch (EJBException ex) { 
		    // Unwrapping here means a caller catching EJBException will not see runtime failures
		    // from getCurrentBooleanx; those arrive as their own types.
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getCurrentBoolean", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the byte from getCurrentBytex for the named column.
	 */
	public byte getCurrentByte(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getCurrentBytex(columnName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getCurrentByte", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the float from getCurrentFloatx for the named column.
	 */
	public float getCurrentFloat(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getCurrentFloatx(columnName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getCurrentFloat", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the short from getCurrentShortx for the named column.
	 */
	public short getCurrentShort(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getCurrentShortx(columnName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getCurrentShort", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the String from getCurrentSqlTextx for the named column.
	 */
	public java.lang.String getCurrentSqlText(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getCurrentSqlTextx(columnName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getCurrentSqlText", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}	

	/**
	 * Returns the java.sql.Time from getCurrentTimex for the named column.
	 */
	public java.sql.Time getCurrentTime(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getCurrentTimex(columnName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getCurrentTime", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Returns the java.sql.Timestamp from getCurrentTimestampx for the named column.
	 */
	public java.sql.Timestamp getCurrentTimestamp(java.lang.String columnName) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    return tcOST.getCurrentTimestampx(columnName, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"getCurrentTimestamp", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}	

	/**
	 * Forwards a name and a byte array to OST_initializex. Neither is inspected here, so null or
	 * empty values reach the remote side unchanged.
	 */
	public void OST_initialize(java.lang.String name, byte[] data) {
		String strContext = null;
                if (ContextManager.getContext() == null) {
                    ClientContextSetter.setClientContext();
                }
                
                try {
                    strContext = ContextManager.wrapContext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	    	long startTime = System.currentTimeMillis();
                try {
                    // The last forwarding method. It follows the same context, timing, unwrapping
                    // and logging steps as every wrapper above.
                    tcOST.OST_initializex(name, data, strContext);
		} catch (EJBException ex) { 
		    if (ex.getCause() instanceof RuntimeException) {
		    	throw (RuntimeException)(ex.getCause());
		    }
        	    throw ex;
		} finally {	
			
			Logger perfLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if(perfLogger.isLoggable(Level.FINE)) {
			    	StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement stackTraceEle = null; int cnt = 0;
				while(cnt < stackTrace.length && stackTraceEle==null) { if (stackTrace[cnt].getClassName().contains(".ui.")) stackTraceEle = stackTrace[cnt]; cnt++; }
			  	

			    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				   new Object[] {"OST_initialize", "tcOST", (stackTraceEle==null)? "NON-UI Class":stackTraceEle.getClassName(), (stackTraceEle==null)? "NON-UI Method":stackTraceEle.getMethodName(), new Long(System.currentTimeMillis()-startTime)});
			}
	    	}
	}

	/**
	 * Replaces the remote reference that every forwarding call uses from then on. After the
	 * no-argument constructor this is how the delegate becomes usable, and passing null leaves it
	 * unusable again.
	 */
	public void settcOST(tcOSTExtended _tcOSTExtended) {
            tcOST = _tcOSTExtended;
        }

	/**
	 * Custom deserialization hook. Because tcOST is transient it arrives as null, so this method
	 * fetches a fresh reference from the bean factory instead of reusing the one the instance was
	 * written with.
	 */
	private void readObject(java.io.ObjectInputStream in) 
			throws IOException, ClassNotFoundException {
            // Must come before other reads, since ObjectInputStream expects defaultReadObject (or
            // readFields) first. The class declares no non-transient fields, so there is nothing
            // else to restore here.
            in.defaultReadObject();
            // Looks up the "tcOSTEJB" bean as a tcOSTExtended. Whatever SpringBeanFactory throws
            // when this fails leaves readObject and aborts the deserialization of the whole
            // object.
            tcOST = SpringBeanFactory.getBean("tcOSTEJB" , tcOSTExtended.class);
        }

}
