/*
 * Wraps a remote tcRMLExtended bean behind the tcRML interface, so each interface call becomes a
 * call to the matching x-suffixed remote method with one extra argument: the caller's platform
 * context, turned into a String by ContextManager.wrapContext. Every forwarding method runs the
 * same sequence: make sure the thread has a context, wrap it, time the remote call, unwrap a
 * RuntimeException from an EJBException, and in a finally block log the elapsed time and the
 * nearest ".ui." caller frame when the "oracle.iam.clientperf" logger is at FINE. The remote
 * reference is set in one of three ways: a JNDI lookup in one constructor, settcRML, or the Spring
 * bean factory after deserialization. Until one of them sets it, forwarding calls have no target.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcError;

import java.io.IOException;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

/**
 * Serializable so instances can be written out with the objects that hold them; the remote
 * reference is not part of the serialized form, and readObject rebuilds it.
 */
public class tcRMLDelegate implements tcRML, java.io.Serializable {
	
	/**
	 * The single remote target of every forwarding method. It is transient, so it is null after
	 * the no-argument constructor and right after defaultReadObject. The JndiTemplate constructor,
	 * settcRML or readObject gives it a value. There is no locking, so concurrent threads using
	 * one delegate all call through this same reference.
	 */
	private transient tcRMLExtended tcRML;

    /**
     * Leaves tcRML null, so settcRML must be called before any forwarding method; otherwise the
     * this.tcRML dereference inside each try block throws NullPointerException. Nothing in the
     * body throws the declared NoSuchServiceException.
     */
    public tcRMLDelegate() throws NoSuchServiceException {
		/* Default constructor */
    }

	/**
	 * Resolves the remote bean through the given Spring JndiTemplate.
	 * OIMPlatformFactory.isWebSphere chooses both the JNDI name and the way the looked-up object
	 * is turned into a tcRMLExtended.
	 */
	public tcRMLDelegate(org.springframework.jndi.JndiTemplate jndiTemplate) throws NoSuchServiceException{
		try {
			// On WebSphere the lookup yields an RMI-IIOP object that may not be castable directly.
			// PortableRemoteObject.narrow checks it and converts it to tcRMLExtended, and throws
			// ClassCastException if it cannot.
			if(OIMPlatformFactory.isWebSphere()){
				// Untyped lookup by the remote interface name; the raw Object is narrowed on the
				// next line instead of being cast.
				Object obj = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcRMLRemote");
				tcRML = (tcRMLExtended) javax.rmi.PortableRemoteObject.narrow(obj,tcRMLExtended.class);
			}else{
				// Outside WebSphere the typed lookup of JndiTemplate checks the type itself and
				// throws a NamingException subtype if the bound object is not a tcRMLExtended, so
				// no narrow step is needed. The name used here differs from the WebSphere branch.
				tcRML = jndiTemplate.lookup("ejb.stateful.tcRML#com.selmedor.xl.ejb.interfaces.tcRMLRemote",tcRMLExtended.class); 
			}
		} catch (javax.naming.NamingException e){
			// Any naming failure from either branch is rewrapped, so callers of the constructor
			// handle only NoSuchServiceException. A ClassCastException from narrow is not a
			// NamingException and propagates unwrapped.
			throw new NoSuchServiceException(e);
		}
	}

	/**
	 * Reads a boolean column through getBooleanx. The steps in this body are repeated word for
	 * word in every forwarding method below. A change to context handling, exception unwrapping or
	 * the performance log therefore has to be made in each of them.
	 */
	public boolean getBoolean(java.lang.String columnName) {
          // The remote method needs a context to receive. When ContextManager.getContext returns
          // null, ClientContextSetter installs a client context first, so the wrapContext call
          // below has something to wrap. An existing context is left as it is.
          if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          // Starts as null so that a failed wrap still leaves the variable assigned for the remote
          // call.
          String context = null;
          try {
        	  // Turns the thread's context into a String that is passed as the last argument of
        	  // the remote method, so the context travels with the call explicitly.
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  // A wrapping failure is only printed to standard error. Execution continues, and the
        	  // remote method is then called with a null context.
        	  e.printStackTrace();
          }
      	// The 0 is overwritten on the next line; only the reading taken just before the try block
      	// counts.
      	long calltime = 0;
    	// Taken after context setup, so the logged TIME covers the remote call alone, measured in
    	// wall-clock milliseconds.
    	calltime = System.currentTimeMillis();
    	
    	try {
			// The remote result is returned unchanged. The finally block still runs after the
			// value has been computed and before it reaches the caller.
			return this.tcRML.getBooleanx(columnName, context);
		} catch (javax.ejb.EJBException e) {
			// The container wraps exceptions thrown by a bean in EJBException. When the cause is a
			// RuntimeException, that original exception is rethrown, so callers see the type the
			// bean threw. A null cause fails the instanceof test and falls to the else branch.
			if (e.getCause() instanceof RuntimeException) {
				// The cast is safe because of the instanceof check just above; the cause's own
				// stack trace is kept.
				throw (RuntimeException) e.getCause();
			} else {
				// Causes that are checked exceptions, errors or null leave the EJBException itself
				// to propagate. It is unchecked, so the method needs no throws clause.
				throw e;
			}
		}  	finally{
    		// Runs on normal return and on every exception, so failed calls are timed and logged
    		// too. The logger is looked up by name on each call instead of being held in a field.
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		// All stack-trace work sits behind this check. With FINE disabled, the extra cost per
    		// call is the logger lookup and one level test.
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		// Created only to capture the current call stack; it is never thrown.
    		Exception e = new Exception();
    		// Element 0 is the frame of this method, and later elements are its callers, outward.
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		// Stops at the first frame whose class name contains ".ui.", which is the nearest
    		// caller in such a package. The index test keeps the loop inside the array when no
    		// frame matches. Example: frames tcRMLDelegate.getBoolean, a.b.Helper.read,
    		// a.ui.Form.load give match a.ui.Form.load at index 2.
    		while((index<classes.length) && (match==null)){
    			// This is a plain substring test on the fully qualified class name, so a package
    			// such as x.ui.y also matches, while a class in a package ending in "ui" with no
    			// following dot does not.
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		// Fills {0} to {4} with the method name, the constant "tcRML", the matched class and
    		// method or the NON-UI fallbacks, and the elapsed time. Example: calltime 1000 and a
    		// finish at 1042 log TIME:[42]. Standard formatters use MessageFormat, so 1234 may
    		// print with a grouping separator as 1,234.
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getBoolean","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
        
	}

	
	/**
	 * Returns the byte that getBytex gives for columnName. Because the return type is primitive, a
	 * failed remote call can only surface as an exception; there is no fallback value.
	 */
	public byte getByte(java.lang.String columnName) {
	 if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	
	// As in every method here, the initial 0 is dead; only the reading on the next line is used
	// for the elapsed time.
	long calltime = 0;
    	calltime = System.currentTimeMillis();
	try {
			return this.tcRML.getBytex(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		// The first array element is the literal method name. A copied body must change it, or
    		// its timings are reported under another API's name.
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getByte","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}
	
	
	/**
	 * Returns the short that getShortx gives for the column, passing the wrapped context as the
	 * second argument.
	 */
	public short getShort(java.lang.String columnName) {
	 // Exceptions from this check or from setClientContext are not caught. They occur before the
	 // try block, so the call fails without a performance log entry.
	 if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			// The short comes back as the remote method typed it; no widening or range check
			// happens here.
			return this.tcRML.getShortx(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getShort","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}
	
	
	/**
	 * Returns the int that getIntx gives for the column.
	 */
	public int getInt(java.lang.String columnName) {
	 if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			// An exception that is not an EJBException skips the catch and propagates unchanged,
			// after the finally block has logged it. An example is a NullPointerException when
			// tcRML was never set.
			return this.tcRML.getIntx(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getInt","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}
	
	
	/**
	 * Returns the long that getLongx gives for columnName. The context is wrapped again on every
	 * call, so a change to the thread's context between calls is picked up.
	 */
	public long getLong(java.lang.String columnName) {
	 if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getLongx(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		// When no frame matches, the loop ends with index equal to classes.length and match
    		// still null, which selects the NON-UI placeholders in the log call.
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getLong","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}


	
	/**
	 * Returns the float that getFloatx gives for the column, timed and logged under "getFloat".
	 */
	public float getFloat(java.lang.String columnName) {
	 if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getFloatx(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		// Its stack trace is filled in when the object is built, so the frames describe the
    		// point inside this finally block, with getFloat at the top.
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getFloat","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the double that getDoublex gives for columnName. Like every reader here it keeps no
	 * local copy, so each call is a separate remote call.
	 */
	public double getDouble(java.lang.String columnName) {
	 if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getDoublex(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		// The Object array holds exactly five entries, matching placeholders {0} to {4}.
    		// Adding a placeholder to the pattern needs another entry here.
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDouble","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
    	
	}

	
	/**
	 * Calls savex with only the wrapped context and returns its boolean as given. The meaning of
	 * true or false is decided by the remote bean, not here.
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
	long calltime = 0;
    	calltime = System.currentTimeMillis();
	try {
			// An exception from savex is logged with its elapsed time before it reaches the
			// caller, because the finally block runs first.
			return this.tcRML.savex(context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"save","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Sends columnName and value to setBooleanx. The method is void, so success is signalled only
	 * by the absence of an exception.
	 */
	public void setBoolean(java.lang.String columnName, boolean value) {
	 if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			// The value is passed through without any check or conversion.
			this.tcRML.setBooleanx(columnName, value, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setBoolean","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Forwards the byte value for the column to setBytex with the wrapped context. This delegate
	 * stores nothing, so the value exists only on the remote side.
	 */
	public void setByte(java.lang.String columnName, byte value) {
	 if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();		
	try {
			this.tcRML.setBytex(columnName, value, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setByte","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Forwards the double value for the column to setDoublex, timed and logged under "setDouble".
	 */
	public void setDouble(java.lang.String columnName, double value) {
	 if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			// A NaN or infinite double is passed on as it is; nothing here filters it.
			this.tcRML.setDoublex(columnName, value, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setDouble","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}


	
	/**
	 * Forwards the float value for the column to setFloatx. Its context check is indented
	 * differently from its neighbours but behaves the same.
	 */
	public void setFloat(java.lang.String columnName, float value) {
        if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			this.tcRML.setFloatx(columnName, value, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setFloat","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Forwards the int value for the column to setIntx with the wrapped context.
	 */
	public void setInt(java.lang.String columnName, int value) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			this.tcRML.setIntx(columnName, value, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setInt","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Forwards the long value for the column to setLongx with the wrapped context.
	 */
	public void setLong(java.lang.String columnName, long value) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			this.tcRML.setLongx(columnName, value, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setLong","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Forwards the short value for the column to setShortx with the wrapped context.
	 */
	public void setShort(java.lang.String columnName, short value) {
        if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			// Each setter is its own remote call, so setting several columns costs one round trip
			// and one log entry per column.
			this.tcRML.setShortx(columnName, value, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setShort","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Calls deletex with the wrapped context and returns its boolean unchanged; nothing is removed
	 * locally.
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
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.deletex(context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"delete","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Forwards key and rowVersion to initializex along with the context. Neither argument is
	 * checked here, so null or empty values reach the remote bean as given.
	 */
	public void initialize(java.lang.String key, byte[] rowVersion) {
    if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			this.tcRML.initializex(key, rowVersion, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"initialize","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Forwards a java.sql.Timestamp for the column to setTimestampx; a null value is passed on as
	 * null.
	 */
	public void setTimestamp(java.lang.String columnName, java.sql.Timestamp value) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			this.tcRML.setTimestampx(columnName, value, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTimestamp","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the String that getStringx gives for the column. A null result is returned without
	 * substitution.
	 */
	public java.lang.String getString(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getStringx(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getString","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the java.sql.Date that getDatex gives for the column.
	 */
	public java.sql.Date getDate(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getDatex(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDate","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the java.sql.Time that getTimex gives for the column.
	 */
	public java.sql.Time getTime(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getTimex(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTime","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Forwards a java.sql.Time for the column to setTimex with the wrapped context.
	 */
	public void setTime(java.lang.String columnName, java.sql.Time value) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			this.tcRML.setTimex(columnName, value, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTime","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
    	
	}

	
	/**
	 * Returns the java.sql.Timestamp that getTimestampx gives for the column.
	 */
	public java.sql.Timestamp getTimestamp(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getTimestampx(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTimestamp","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Forwards a java.sql.Date for the column to setDatex with the wrapped context.
	 */
	public void setDate(java.lang.String columnName, java.sql.Date value) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			this.tcRML.setDatex(columnName, value, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setDate","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the tcError array from getErrorsx as received, including a null or empty array. No
	 * error list is kept locally.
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
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getErrorsx(context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		// Only the timing and caller are logged; the returned errors never appear in the
    		// performance log.
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getErrors","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Forwards a String value for the column to setStringx. Null and empty strings are passed on
	 * as they are.
	 */
	public void setString(java.lang.String columnName, java.lang.String value) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			this.tcRML.setStringx(columnName, value, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setString","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the byte array reference that getByteArrayx gives for the column. This delegate adds
	 * no copy of its own.
	 */
	public byte[] getByteArray(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getByteArrayx(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getByteArray","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Passes the column name and the isNull flag to setNullx; the flag is sent unchanged, whether
	 * true or false.
	 */
	public void setNull(java.lang.String columnName, boolean isNull) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			this.tcRML.setNullx(columnName, isNull, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setNull","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the boolean that isNullx gives for the column. It is a separate remote call from the
	 * typed getters, so checking for null and then reading a value takes two calls.
	 */
	public boolean isNull(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.isNullx(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isNull","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the int that getDataTypex gives for the column. No mapping of that code is done
	 * here.
	 */
	public int getDataType(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getDataTypex(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDataType","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the java.sql.Date that getCurrentDatex gives for the column. It is a distinct remote
	 * method from getDatex, and the two are not combined here.
	 */
	public java.sql.Date getCurrentDate(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getCurrentDatex(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentDate","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the String that getSqlTextx gives for the column.
	 */
	public java.lang.String getSqlText(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getSqlTextx(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSqlText","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the tcError array from getRejectionsx as received. It is fetched independently of
	 * getErrors, and each of the two is timed on its own.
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
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getRejectionsx(context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getRejections","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Forwards tableName to setTableNamex; no copy is kept here.
	 */
	public void setTableName(java.lang.String tableName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			this.tcRML.setTableNamex(tableName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTableName","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns whatever getTableNamex gives. Since this delegate stores nothing, the value is never
	 * served from a local cache.
	 */
	public java.lang.String getTableName() {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getTableNamex(context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTableName","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the boolean that okayToUpdatex gives, evaluated with the wrapped context.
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
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.okayToUpdatex(context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToUpdate","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the boolean that hasErrorx gives. Calling it and then getErrors takes two separate
	 * remote calls.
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
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.hasErrorx(context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"hasError","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the String that getCurrentStringx gives for the column.
	 */
	public java.lang.String getCurrentString(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getCurrentStringx(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentString","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the int that getCurrentIntx gives for the column.
	 */
	public int getCurrentInt(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getCurrentIntx(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentInt","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the boolean that isInsertingx gives, passing only the context.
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
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.isInsertingx(context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isInserting","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the boolean that isUpdatingx gives, passing only the context.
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
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.isUpdatingx(context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isUpdating","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Forwards a single key name to setKeyNamex. The array form goes through setKeyNames, which
	 * calls a different remote method.
	 */
	public void setKeyName(java.lang.String keyName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			this.tcRML.setKeyNamex(keyName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setKeyName","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the String that getKeyNamex gives.
	 */
	public java.lang.String getKeyName() {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getKeyNamex(context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getKeyName","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the boolean that isDeletingx gives, passing only the context.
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
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.isDeletingx(context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isDeleting","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the boolean that okayToInsertx gives, passing only the context.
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
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.okayToInsertx(context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToInsert","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the boolean that okayToDeletex gives, passing only the context.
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
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.okayToDeletex(context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToDelete","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the int that getSqlOperationx gives. The code is passed through without
	 * interpretation.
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
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getSqlOperationx(context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSqlOperation","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the byte array reference that getCurrentByteArrayx gives for the column, without a
	 * local copy.
	 */
	public byte[] getCurrentByteArray(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getCurrentByteArrayx(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentByteArray","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Forwards a byte array for the column to setByteArrayx. The reference is handed to the remote
	 * call as it is; null is not checked.
	 */
	public void setByteArray(java.lang.String columnName, byte[] value) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			this.tcRML.setByteArrayx(columnName, value, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setByteArray","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the double that getCurrentDoublex gives for the column.
	 */
	public double getCurrentDouble(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getCurrentDoublex(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentDouble","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the long that getCurrentLongx gives for the column.
	 */
	public long getCurrentLong(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getCurrentLongx(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentLong","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the boolean that hasColumnx gives for columnName. Nothing here checks the name
	 * before the other column methods are called, so an unknown name reaches the remote bean.
	 */
	public boolean hasColumn(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.hasColumnx(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"hasColumn","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the boolean that isCurrentlyNullx gives for the column. It is a separate remote
	 * method from isNullx.
	 */
	public boolean isCurrentlyNull(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.isCurrentlyNullx(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isCurrentlyNull","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Forwards a tcDataSetData object to loadDataSetDatax with the wrapped context. The object is
	 * not inspected here.
	 */
	public void loadDataSetData(com.selmedor.xl.orb.dataaccess.tcDataSetData data) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			// Being a remote call, this is where an unusable argument such as a non-serializable
			// payload would fail, inside the try block, so the failure is still timed and logged.
			this.tcRML.loadDataSetDatax(data, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"loadDataSetData","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the tcDataSetData that extractDataSetDatax produces, passing only the context.
	 */
	public com.selmedor.xl.orb.dataaccess.tcDataSetData extractDataSetData() {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.extractDataSetDatax(context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"extractDataSetData","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Forwards sourceSystem to setSourceSystemx; no local copy is kept.
	 */
	public void setSourceSystem(java.lang.String sourceSystem) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			this.tcRML.setSourceSystemx(sourceSystem, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setSourceSystem","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the String that getSourceSystemx gives.
	 */
	public java.lang.String getSourceSystem() {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getSourceSystemx(context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSourceSystem","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the boolean that getCurrentBooleanx gives for the column.
	 */
	public boolean getCurrentBoolean(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getCurrentBooleanx(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentBoolean","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the byte that getCurrentBytex gives for the column.
	 */
	public byte getCurrentByte(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getCurrentBytex(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentByte","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the float that getCurrentFloatx gives for the column.
	 */
	public float getCurrentFloat(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getCurrentFloatx(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentFloat","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the short that getCurrentShortx gives for the column.
	 */
	public short getCurrentShort(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getCurrentShortx(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentShort","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the String that getCurrentSqlTextx gives for the column.
	 */
	public java.lang.String getCurrentSqlText(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getCurrentSqlTextx(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentSqlText","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the java.sql.Time that getCurrentTimex gives for the column.
	 */
	public java.sql.Time getCurrentTime(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getCurrentTimex(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentTime","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Returns the java.sql.Timestamp that getCurrentTimestampx gives for the column.
	 */
	public java.sql.Timestamp getCurrentTimestamp(java.lang.String columnName) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			return this.tcRML.getCurrentTimestampx(columnName, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentTimestamp","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Forwards the whole keyNames array to setKeyNamesx in one remote call. Its length and entries
	 * are not checked here.
	 */
	public void setKeyNames(java.lang.String[] keyNames) {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			this.tcRML.setKeyNamesx(keyNames, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setKeyNames","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Passes keys and values together to LinkDataObj_initializex. This method does not
	 * compare their lengths.
	 */
	public void LinkDataObj_initialize(java.lang.String[] keys, byte[] rowVersion) {
	// The same context steps run here as in every other method; the keys array and rowVersion are
	// wrapped with nothing added.
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			this.tcRML.LinkDataObj_initializex(keys, rowVersion, context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		// The API name logged here includes the underscore exactly as the method is named.
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"LinkDataObj_initialize","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Calls increasePriorityx with only the context; there is no local priority value.
	 */
	public void increasePriority() {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			this.tcRML.increasePriorityx(context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"increasePriority","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	
	/**
	 * Calls decreasePriorityx with only the context. It is the counterpart of increasePriority,
	 * and the two share no state here.
	 */
	public void decreasePriority() {
	if (ContextManager.getContext() == null) {
        	  ClientContextSetter.setClientContext();
          }
          String context = null;
          try {
        	  context = ContextManager.wrapContext();
          } catch (Exception e) {
        	  e.printStackTrace();
          }
	long calltime = 0;
    	calltime = System.currentTimeMillis();	
	try {
			this.tcRML.decreasePriorityx(context);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		}  	finally{
    		java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
    		if(logger.isLoggable(java.util.logging.Level.FINE)){
    		Exception e = new Exception();
    		StackTraceElement[] classes =  e.getStackTrace();
    		StackTraceElement match =null;
    		int index=0;
    		while((index<classes.length) && (match==null)){
    			if ((classes[index].getClassName().contains(".ui."))){
    				match =classes[index];
    			}
    			index++;
    		}
    		logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"decreasePriority","tcRML",match != null?match.getClassName():"NON-UI Class",match != null?match.getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - calltime)});
    		}
    	}
	}

	/**
	 * Use this method to set your tcRMLExtended
	 * 
	 * @param tcRML
	 */
	public void settcRML(tcRMLExtended tcRML) {
		// Replaces the remote target of all forwarding methods. This is how an instance built with
		// the no-argument constructor gets a target, and it can also replace the target of a
		// deserialized instance. Null is accepted and leaves later calls without a target.
		this.tcRML = tcRML;
	}
	
	/**
	 * Override the default Java deserialization method so that the transient
	 * tcRML is looked up again from the bean factory.
	 * 
	 * @param in
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException{
		
		// Reads the default serialized state first, as the serialization protocol requires, before
		// the transient field is set. This class has no other fields to restore.
		in.defaultReadObject();
		
		// The bean named "tcRMLEJB" comes from the Spring bean factory, not from the JNDI lookup
		// of the constructor. Any unchecked exception from this lookup propagates out of
		// readObject and aborts deserialization.
		tcRML = SpringBeanFactory.getBean("tcRMLEJB", tcRMLExtended.class);
	}
	

	
}
