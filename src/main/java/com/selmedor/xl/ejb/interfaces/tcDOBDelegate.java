/*
 * Implements tcDOB on the client side by forwarding each call to a remote tcDOBExtended bean: the
 * bean method carrying the same name plus an "x" suffix, with the caller's wrapped context string
 * added as a trailing argument. Every forwarding method follows the same steps. It makes sure a
 * client context exists and wraps it, times the remote call, and rethrows an EJBException's
 * RuntimeException cause in its place. In a finally block it logs the API name, the nearest ".ui."
 * caller frame and the elapsed time when the oracle.iam.clientperf logger allows FINE. The bean
 * reference is transient and comes from the JndiTemplate constructor, from settcDOB, or from
 * readObject after deserialization.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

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
 * Client-side delegate that forwards each call to a remote <CODE>tcDOBExtended</CODE> bean,
 * passing along the wrapped caller context.
 */
public class tcDOBDelegate implements tcDOB, Serializable {
    /**
     * Remote bean that every forwarding method calls. It is transient, so serialization never
     * writes it; readObject fills it again from the Spring bean factory. While it is unset, any
     * forwarding call fails on the null reference, so callers of the no-argument constructor must
     * call settcDOB first.
     */
    private transient tcDOBExtended tcDOB;

    /**
     * Leaves tcDOB null. The instance becomes usable only after settcDOB, or after deserialization
     * runs readObject.
     */
    public tcDOBDelegate() throws NoSuchServiceException {
    }

    /**
     * Looks up the remote bean through the given JndiTemplate. The JNDI name and the conversion
     * step depend on whether OIMPlatformFactory reports a WebSphere server.
     */
    public tcDOBDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        try {
            // On WebSphere the plain remote interface name is looked up, and the result is
            // narrowed instead of cast directly.
            if (OIMPlatformFactory.isWebSphere()) {
                // PortableRemoteObject.narrow converts the looked-up stub to tcDOBExtended. It
                // throws ClassCastException, which is not caught here, if the object cannot be
                // narrowed.
                tcDOB = (tcDOBExtended) PortableRemoteObject.narrow(
                        jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcDOBRemote"),
                        tcDOBExtended.class);
            } else {
                // The concatenation yields
                // "ejb.stateful.tcDOB#com.selmedor.xl.ejb.interfaces.tcDOBRemote". Spring's typed
                // lookup checks the result against tcDOBExtended and reports a mismatch as a
                // NamingException subtype, which the catch below then wraps.
                tcDOB = jndiTemplate.lookup("ejb.stateful.tcDOB" + "#" + "com.selmedor.xl.ejb.interfaces.tcDOBRemote", tcDOBExtended.class);
            }
        } catch (NamingException e) {
            // Any naming failure from either branch reaches the caller as NoSuchServiceException,
            // with the original NamingException kept as its cause, and tcDOB stays null.
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Returns the remote getBooleanx result for the column. This method shows the full pattern
     * that every forwarding method below repeats: context setup, a timed call, exception
     * unwrapping and FINE-level performance logging.
     */
    public  boolean getBoolean(java.lang.String columnName) {
    	
		// Starts as null and stays null if wrapContext throws; the remote call is made with
		// whatever value is held here.
		String OIMContext=null;
		
		// The client context is created only when ContextManager has none, so an existing context
		// is reused rather than replaced.
		if (ContextManager.getContext() == null){
			// Runs before wrapContext so that wrapContext has a context to wrap when the caller
			// set none up.
			ClientContextSetter.setClientContext();
		}
		try {
			// Recomputed on each call, so a context change between calls is reflected in the next
			// remote request.
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            // Any failure here is printed to standard error and not rethrown, so the remote call
            // below still goes ahead.
            ex.printStackTrace();
		}
		// The timer starts after the context work, so the logged time leaves out context setup. It
		// does include the remote call, the exception mapping and the stack scan in the finally
		// block, because the end time is read while the log arguments are built.
		long startTimeStamp = System.currentTimeMillis();
		try {
			// Return type and argument order must match the tcDOBExtended signature, with the
			// context string always last.
			return tcDOB.getBooleanx(columnName, OIMContext);		
		} catch (EJBException e) {
        	// Only EJBException is intercepted; other runtime exceptions propagate unchanged. When
        	// getCause() is null, instanceof is false, so the EJBException itself is rethrown.
        	if (e.getCause() instanceof RuntimeException) {
        		// Callers see the server-side RuntimeException type rather than the EJB wrapper,
        		// so catch blocks written against the direct API keep working through this
        		// delegate.
        		throw (RuntimeException) e.getCause();
        	} else {
        		// Covers checked-exception causes, Error causes and a missing cause; the original
        		// EJBException goes out with its own stack trace.
        		throw e;
        	}
        }
		
		finally {
			// The logger is fetched by name on each call. The finally block runs on normal return
			// and on every exception path, so failed calls are logged too.
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			// The guard keeps the stack capture and argument array from being built when FINE is
			// off, so normal calls pay only for the level check.
			if (log.isLoggable(Level.FINE)){
				// The Exception is created only to read the current stack and is never thrown.
				// Element 0 is this method, and later elements are its callers in order.
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				// Stays null when no frame on the stack belongs to a ".ui." class, which selects
				// the "NON-UI" placeholders in the message.
				StackTraceElement uiSTE = null;
				// The uiSTE == null condition ends the scan at the first match, so the frame
				// nearest to this method wins over those further out.
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					// This is a plain substring test on the fully qualified class name.
					// "a.b.ui.Panel" matches, while "a.b.uix.Panel" and a class in a top-level
					// "ui" package do not, because both dots are required.
					if (processSTE[i].getClassName().contains(".ui.")){
						// Keeps the matching frame, and the loop condition then stops the scan.
						uiSTE = processSTE[i];
					}
				}		
				// Placeholders {0} to {4} are filled by the logging formatter through
				// MessageFormat. For a call started at 1000 ms that reaches this point at 1042 ms,
				// TIME shows 42. A Long of 1234 prints with grouping, as "1,234" in an English
				// locale.
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getBoolean","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Forwards to getBytex and returns the byte unchanged. The "getByte" literal in the log
     * arguments is separate from the method name, so it must be updated by hand if this method is
     * renamed.
     */
    public  byte getByte(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// If getBytex throws, no value is returned, but the finally block still logs the
			// elapsed time.
			return tcDOB.getBytex(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getByte","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Forwards the column name to getShortx and returns its short result. Nothing is cached on
     * this side, so each call is a full remote round trip.
     */
    public  short getShort(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// A null column name is passed along as is; any check on it is left to the remote
			// bean.
			return tcDOB.getShortx(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getShort","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the remote getIntx value. The context setup and timing work the same as in
     * getBoolean, and the API label logged is "getInt".
     */
    public  int getInt(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// A RuntimeException raised inside getIntx on the server reaches the caller unwrapped
			// through the catch below.
			return tcDOB.getIntx(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getInt","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Forwards to getLongx with the wrapped context and returns the long as received.
     */
    public  long getLong(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// When wrapContext failed earlier, this call carries a null context string.
			return tcDOB.getLongx(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getLong","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the float from getFloatx. The performance log line labels this call "getFloat" under
     * API group "tcDOB".
     */
    public  float getFloat(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The timer started just before this statement, so the logged TIME is mostly the
			// remote call's own duration.
			return tcDOB.getFloatx(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getFloat","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Forwards to getDoublex and returns the double it yields. The exception unwrapping and the
     * finally logging are the same as in the other getters.
     */
    public  double getDouble(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The column name and context are the only arguments sent; no local state besides the
			// tcDOB reference is read.
			return tcDOB.getDoublex(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getDouble","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Calls savex on the remote bean with only the wrapped context and returns its boolean. Any
     * changes made through the set methods live on the remote side, since this delegate keeps none
     * of them.
     */
    public  boolean save() {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The boolean comes straight from savex; a failed save that raises a RuntimeException
			// surfaces as that exception instead of a false result.
			return tcDOB.savex(OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"save","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Sends a boolean column value through setBooleanx. Nothing is returned, but the call is still
     * timed and logged under "setBoolean".
     */
    public  void setBoolean(java.lang.String columnName,boolean value) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// Argument order is column name, value, then context, matching every other setter in
			// this class.
			tcDOB.setBooleanx(columnName,value, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"setBoolean","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Forwards a byte value for the named column to setBytex. No range or null check is made here.
     */
    public  void setByte(java.lang.String columnName,byte value) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// Exceptions from setBytex follow the same unwrapping rule: a RuntimeException cause
			// replaces the EJBException, and any other cause leaves the wrapper as thrown.
			tcDOB.setBytex(columnName,value, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"setByte","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Passes a double value to setDoublex along with the column name and the wrapped context.
     */
    public  void setDouble(java.lang.String columnName,double value) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// NaN and infinite values are not filtered here and reach the remote bean as given.
			tcDOB.setDoublex(columnName,value, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"setDouble","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Forwards a float column value to setFloatx; the log label is "setFloat".
     */
    public  void setFloat(java.lang.String columnName,float value) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The delegate does not remember the value; a later getFloat asks the remote bean
			// again.
			tcDOB.setFloatx(columnName,value, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"setFloat","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Sends an int value for the column through setIntx, using the same context, timing and
     * logging steps as the other setters.
     */
    public  void setInt(java.lang.String columnName,int value) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// Only EJBException is caught, so a NullPointerException from an unset tcDOB escapes
			// unchanged and is still logged by the finally block.
			tcDOB.setIntx(columnName,value, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"setInt","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Forwards a long value to setLongx for the named column.
     */
    public  void setLong(java.lang.String columnName,long value) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The value is passed as given; any narrowing to the column's storage type is up to
			// the remote bean.
			tcDOB.setLongx(columnName,value, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"setLong","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Passes a short column value to setShortx and logs under "setShort".
     */
    public  void setShort(java.lang.String columnName,short value) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The short value travels as the second argument, between the column name and the
			// context string.
			tcDOB.setShortx(columnName,value, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"setShort","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Calls deletex on the remote bean with only the context and returns its boolean.
     */
    public  boolean delete() {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// A RuntimeException cause from deletex is rethrown directly, so callers can tell a
			// thrown failure apart from a false return.
			return tcDOB.deletex(OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"delete","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Passes key and the rowVersion array to initializex as given. Neither is checked or
     * copied here, so null or empty values are left to the remote bean.
     */
    public  void initialize(java.lang.String key,byte rowVersion[]) {
    	
		// The context string is built here before initializex is called with the key and row
		// version.
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The context string is appended after the two caller arguments, and the call is
			// logged under "initialize".
			tcDOB.initializex(key,rowVersion, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"initialize","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Forwards a java.sql.Timestamp column value to setTimestampx; a null Timestamp is passed
     * through.
     */
    public  void setTimestamp(java.lang.String columnName,java.sql.Timestamp value) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The timing started just above covers this remote call, and the elapsed time is
			// logged as "setTimestamp".
			tcDOB.setTimestampx(columnName,value, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"setTimestamp","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the String from getStringx unchanged, null included.
     */
    public  java.lang.String getString(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The result is returned from inside the try, so the finally block logs only after it
			// has been computed.
			return tcDOB.getStringx(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getString","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the java.sql.Date that getDatex yields for the column.
     */
    public  java.sql.Date getDate(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// Whatever Date object the remote bean returns is handed back; this class does not
			// convert time zones or formats.
			return tcDOB.getDatex(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getDate","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the java.sql.Time from getTimex for the column, logged under "getTime".
     */
    public  java.sql.Time getTime(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// Same forwarding and error mapping as getDate, but for the Time type.
			return tcDOB.getTimex(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getTime","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Sends a java.sql.Time value to setTimex for the named column.
     */
    public  void setTime(java.lang.String columnName,java.sql.Time value) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// A null Time value is forwarded as is; whether it clears the column is up to the
			// remote bean.
			tcDOB.setTimex(columnName,value, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"setTime","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the java.sql.Timestamp from getTimestampx, logged as "getTimestamp".
     */
    public  java.sql.Timestamp getTimestamp(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// No value is held locally, so repeated calls each reach the remote bean.
			return tcDOB.getTimestampx(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getTimestamp","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Forwards a java.sql.Date value through setDatex, with the same steps as the other setters.
     */
    public  void setDate(java.lang.String columnName,java.sql.Date value) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The Date, column name and context are passed in that order to match the remote
			// signature.
			tcDOB.setDatex(columnName,value, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"setDate","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the tcError array from getErrorsx. A null or empty array passes through unchanged,
     * so callers must handle both.
     */
    public  tcError[] getErrors() {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// Only the context is sent; the error list comes entirely from the remote bean.
			return tcDOB.getErrorsx(OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getErrors","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Forwards a String column value to setStringx, logged as "setString".
     */
    public  void setString(java.lang.String columnName,java.lang.String value) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// Neither the empty string nor null is treated specially here; both go to the remote
			// bean as given.
			tcDOB.setStringx(columnName,value, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"setString","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the byte array from getByteArrayx, logged under "getByteArray".
     */
    public  byte[] getByteArray(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The returned array is handed to the caller as received; this class neither copies
			// nor inspects it.
			return tcDOB.getByteArrayx(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getByteArray","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Forwards the null flag for a column to setNullx. True and false are both passed through,
     * since the flag is data rather than a filter.
     */
    public  void setNull(java.lang.String columnName,boolean isNull) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The isNull argument goes second, in the position the setters use for the value.
			tcDOB.setNullx(columnName,isNull, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"setNull","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the remote isNullx answer for the column.
     */
    public  boolean isNull(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// A column name the bean does not recognise is handled remotely; this side only maps
			// the exception if one comes back.
			return tcDOB.isNullx(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"isNull","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the int code from getDataTypex. The code's meaning is defined by the remote bean,
     * not here.
     */
    public  int getDataType(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The int is returned unchanged and is logged under "getDataType".
			return tcDOB.getDataTypex(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getDataType","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the Date from getCurrentDatex for the column, with the same context and logging
     * steps as getDate.
     */
    public  java.sql.Date getCurrentDate(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// Separate from getDatex on the remote side; this class does not relate the two
			// results.
			return tcDOB.getCurrentDatex(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getCurrentDate","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the String from getSqlTextx for the column, logged as "getSqlText".
     */
    public  java.lang.String getSqlText(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The text comes back unchanged, so null and empty results reach the caller as the
			// bean produced them.
			return tcDOB.getSqlTextx(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getSqlText","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the tcError array from getRejectionsx; as with getErrors, null and empty arrays pass
     * through.
     */
    public  tcError[] getRejections() {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// Only the wrapped context is sent, because the remote method takes no other
			// arguments.
			return tcDOB.getRejectionsx(OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getRejections","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Forwards the table name to setTableNamex. The name is stored on the remote bean, not in this
     * delegate.
     */
    public  void setTableName(java.lang.String tableName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// A null or empty table name is not checked here before it is sent.
			tcDOB.setTableNamex(tableName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"setTableName","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the String from getTableNamex. Nothing is cached, so a setTableName through another
     * route is reflected on the next call.
     */
    public  java.lang.String getTableName() {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The log label for this call is "getTableName".
			return tcDOB.getTableNamex(OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getTableName","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the boolean from okayToUpdatex; the decision is made entirely on the remote side.
     */
    public  boolean okayToUpdate() {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// An exception here never becomes false; a RuntimeException cause is rethrown as
			// itself.
			return tcDOB.okayToUpdatex(OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"okayToUpdate","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the boolean from hasErrorx, logged as "hasError".
     */
    public  boolean hasError() {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// Each call asks the remote bean again, so it reflects any errors recorded since the
			// previous call.
			return tcDOB.hasErrorx(OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"hasError","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the String from getCurrentStringx for the column.
     */
    public  java.lang.String getCurrentString(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The result is passed through without conversion, null included.
			return tcDOB.getCurrentStringx(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getCurrentString","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the int from getCurrentIntx for the column, logged under "getCurrentInt".
     */
    public  int getCurrentInt(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The primitive int comes back directly, so a remote failure appears only as an
			// exception, never as a sentinel value from this class.
			return tcDOB.getCurrentIntx(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getCurrentInt","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the boolean from isInsertingx, using only the wrapped context.
     */
    public  boolean isInserting() {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The answer reflects the remote bean's state at the time of the call; nothing is
			// tracked locally.
			return tcDOB.isInsertingx(OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"isInserting","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the boolean from isUpdatingx, logged under "isUpdating".
     */
    public  boolean isUpdating() {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// Same forwarding steps as isInserting, with a different remote method.
			return tcDOB.isUpdatingx(OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"isUpdating","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Forwards the key name to setKeyNamex; the value is stored only on the remote bean.
     */
    public  void setKeyName(java.lang.String keyName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// A null key name is sent unchanged.
			tcDOB.setKeyNamex(keyName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"setKeyName","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the String from getKeyNamex, logged as "getKeyName".
     */
    public  java.lang.String getKeyName() {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// Each call fetches the name again from the remote bean.
			return tcDOB.getKeyNamex(OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getKeyName","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the boolean from isDeletingx, with the same steps as the other state queries.
     */
    public  boolean isDeleting() {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The label "isDeleting" in the log arguments matches this method's name.
			return tcDOB.isDeletingx(OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"isDeleting","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the boolean from okayToInsertx; no local rule is added on top.
     */
    public  boolean okayToInsert() {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// A RuntimeException cause from the bean is rethrown directly instead of being turned
			// into false.
			return tcDOB.okayToInsertx(OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"okayToInsert","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the boolean from okayToDeletex, logged under "okayToDelete".
     */
    public  boolean okayToDelete() {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The call takes only the wrapped context string.
			return tcDOB.okayToDeletex(OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"okayToDelete","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the int from getSqlOperationx. The possible values and their meanings are set by the
     * remote bean.
     */
    public  int getSqlOperation() {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The int passes straight through, without checking or mapping.
			return tcDOB.getSqlOperationx(OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getSqlOperation","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the byte array from getCurrentByteArrayx for the column.
     */
    public  byte[] getCurrentByteArray(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The array reference the remote call yields is returned directly, null included.
			return tcDOB.getCurrentByteArrayx(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getCurrentByteArray","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Forwards a byte array value to setByteArrayx; null and zero-length arrays are passed as
     * given.
     */
    public  void setByteArray(java.lang.String columnName,byte value[]) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The array is handed to the remote call as received; this class does not copy or
			// measure it.
			tcDOB.setByteArrayx(columnName,value, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"setByteArray","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the double from getCurrentDoublex for the column, logged as "getCurrentDouble".
     */
    public  double getCurrentDouble(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// NaN or infinite results are passed back without checking.
			return tcDOB.getCurrentDoublex(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getCurrentDouble","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the long from getCurrentLongx for the column.
     */
    public  long getCurrentLong(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The label "getCurrentLong" in the log arguments has to be kept in step with this
			// method's name.
			return tcDOB.getCurrentLongx(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getCurrentLong","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the boolean from hasColumnx for the named column.
     */
    public  boolean hasColumn(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// An unknown column is a remote concern; this side adds no lookup of its own.
			return tcDOB.hasColumnx(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"hasColumn","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the boolean from isCurrentlyNullx, logged under "isCurrentlyNull".
     */
    public  boolean isCurrentlyNull(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// Asked separately from isNullx; this delegate does not combine or compare the two
			// answers.
			return tcDOB.isCurrentlyNullx(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"isCurrentlyNull","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Hands a tcDataSetData object to loadDataSetDatax together with the context; a null data
     * argument is not rejected here.
     */
    public  void loadDataSetData(tcDataSetData data) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The data object is passed as the first argument and the context last, as in the
			// other single-argument calls.
			tcDOB.loadDataSetDatax(data, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"loadDataSetData","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the tcDataSetData built by extractDataSetDatax, logged as "extractDataSetData".
     */
    public  tcDataSetData extractDataSetData() {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The returned object is given to the caller as received.
			return tcDOB.extractDataSetDatax(OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"extractDataSetData","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Forwards the source system name to setSourceSystemx; the value is stored remotely.
     */
    public  void setSourceSystem(java.lang.String sourceSystem) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// Null and empty names go through without a check.
			tcDOB.setSourceSystemx(sourceSystem, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"setSourceSystem","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the String from getSourceSystemx, with no caching on this side.
     */
    public  java.lang.String getSourceSystem() {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// Only the wrapped context is sent; the logged label is "getSourceSystem".
			return tcDOB.getSourceSystemx(OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getSourceSystem","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the boolean from getCurrentBooleanx for the column.
     */
    public  boolean getCurrentBoolean(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The primitive result comes straight from the remote call; a failure shows up only as
			// an exception.
			return tcDOB.getCurrentBooleanx(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getCurrentBoolean","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the byte from getCurrentBytex for the column, logged as "getCurrentByte".
     */
    public  byte getCurrentByte(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The byte is returned as received, without any range check.
			return tcDOB.getCurrentBytex(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getCurrentByte","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the float from getCurrentFloatx for the column.
     */
    public  float getCurrentFloat(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The label "getCurrentFloat" is a literal in the log arguments below, separate from
			// the method name.
			return tcDOB.getCurrentFloatx(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getCurrentFloat","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the short from getCurrentShortx, with the same steps as getShort.
     */
    public  short getCurrentShort(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The column name and context are sent, and the short comes back unchanged.
			return tcDOB.getCurrentShortx(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getCurrentShort","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the String from getCurrentSqlTextx for the column, logged under "getCurrentSqlText".
     */
    public  java.lang.String getCurrentSqlText(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// Null and empty results pass through as the remote bean produced them.
			return tcDOB.getCurrentSqlTextx(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getCurrentSqlText","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the java.sql.Time from getCurrentTimex for the column.
     */
    public  java.sql.Time getCurrentTime(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// The same unwrapping applies: a RuntimeException cause replaces the EJBException.
			return tcDOB.getCurrentTimex(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getCurrentTime","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

    /**
     * Returns the java.sql.Timestamp from getCurrentTimestampx. This is the last of the forwarding
     * methods and follows the same steps.
     */
    public  java.sql.Timestamp getCurrentTimestamp(java.lang.String columnName) {
    	
		String OIMContext=null;
		
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		try {
			OIMContext = ContextManager.wrapContext();
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		long startTimeStamp = System.currentTimeMillis();
		try {
			// If the Timestamp is null it is returned as null, and the finally block logs the call
			// regardless.
			return tcDOB.getCurrentTimestampx(columnName, OIMContext);		
		} catch (EJBException e) {
        	if (e.getCause() instanceof RuntimeException) {
        		throw (RuntimeException) e.getCause();
        	} else {
        		throw e;
        	}
        }
		
		finally {
			Logger log = Logger.getLogger("oracle.iam.clientperf");
			if (log.isLoggable(Level.FINE)){
				StackTraceElement processSTE[] = new Exception().getStackTrace();
				StackTraceElement uiSTE = null;
				for (int i=0;i<processSTE.length && uiSTE == null;i++){
					if (processSTE[i].getClassName().contains(".ui.")){
						uiSTE = processSTE[i];
					}
				}		
				log.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[]{"getCurrentTimestamp","tcDOB",uiSTE!=null ? uiSTE.getClassName() : "NON-UI Class", uiSTE!=null? uiSTE.getMethodName() : "NON-UI Method", (new Long(System.currentTimeMillis()-startTimeStamp))});
			}
		}
	}

	/**
	 * Replaces the bean reference used by every forwarding call. It is the only way to make a
	 * delegate from the no-argument constructor usable before serialization. The reference is not
	 * serialized, so it does not outlive a serialization round trip; readObject replaces it.
	 */
	public void settcDOB(tcDOBExtended tcDOB) {
    	this.tcDOB = tcDOB;
    }

    /**
     * Custom deserialization hook. It restores the default fields, then supplies the transient
     * bean reference that serialization skipped.
     */
    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Must run first, so the stream's default field data is read before the transient field is
        // filled in.
        in.defaultReadObject();
        // Takes the "tcDOBEJB" bean typed as tcDOBExtended from SpringBeanFactory, instead of
        // repeating the JNDI lookup done by the constructor.
        tcDOB = SpringBeanFactory.getBean("tcDOBEJB", tcDOBExtended.class);
    }

}
