/*
 * Client-side proxy for a row-level data object that lives in a remote EJB. Every get, set, status
 * and lifecycle call made through the tcOBD interface is forwarded to a matching x-suffixed remote
 * method, which takes the same arguments plus a string form of the caller's platform context. The
 * remote reference is the only state, and all methods share it. It is obtained in one of three
 * ways: by a JNDI lookup in the constructor, by injection through settcOBD, or from the Spring
 * bean factory after deserialization. Each forwarding method follows the same template: install a
 * client context if none exists, wrap it, time the remote call, and rethrow a RuntimeException
 * carried inside an EJBException as itself. When the performance logger is at FINE, it also logs
 * the elapsed time with the first calling frame whose class name contains ".ui.". The delegate
 * keeps no record of earlier calls, so any order the calls need is left to the remote object.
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
 * Implements tcOBD purely by delegation and is Serializable, so it can be stored or sent with the
 * objects that hold it. Only the remote reference is dropped on serialization, and readObject
 * restores it on the way back in.
 */
public class tcOBDDelegate
    implements tcOBD, Serializable
{
	 /**
	  * Remote object that receives every forwarded call; its extended interface supplies the
	  * variants that take the wrapped context as their last argument. The JNDI constructor,
	  * settcOBD or readObject sets it. The no-argument constructor leaves it null, so one of the
	  * other routes must run before any forwarding method is used. It is transient because a live
	  * EJB reference is not written into the serialized form.
	  */
	 private transient tcOBDExtended tcOBD;

	    /**
	     * Builds a delegate with no remote reference, for callers that inject one afterwards
	     * through settcOBD. Until that happens, each forwarding method dereferences a null field
	     * inside its try block. The resulting NullPointerException is not an EJBException, so it
	     * reaches the caller directly.
	     */
	    public tcOBDDelegate()
	        throws NoSuchServiceException
	    {
	    }
	    
	    /**
	     * Looks up the remote object through the given Spring JndiTemplate and stores it in the
	     * field, so a delegate built this way is ready for use as soon as the constructor returns.
	     */
	    public tcOBDDelegate(JndiTemplate jndiTemplate)
        throws NoSuchServiceException
    {
        try
        {
            // On WebSphere the lookup uses the bare remote interface name, and the result goes
            // through PortableRemoteObject.narrow, the RMI-IIOP conversion that yields an object
            // usable as tcOBDExtended. Other platforms use the stateful-bean name joined by '#' to
            // the remote interface name, and the template's typed lookup checks the type itself.
            if (OIMPlatformFactory.isWebSphere())
                tcOBD = (tcOBDExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcOBDRemote"), com.selmedor.xl.ejb.interfaces.tcOBDExtended.class);
            else
                tcOBD = jndiTemplate.lookup("ejb.stateful.tcOBD#com.selmedor.xl.ejb.interfaces.tcOBDRemote", com.selmedor.xl.ejb.interfaces.tcOBDExtended.class);
        }
        catch(NamingException x)
        {
            // Any NamingException is wrapped so callers see one service-missing exception type,
            // with the original kept as the cause. This includes Spring's type-mismatch subclass,
            // raised when the typed lookup finds an object of another type.
            throw new NoSuchServiceException(x);
        }
    }
    
    
	    
		/**
		 * Reads a boolean column value through the remote getBooleanx. Apart from context
		 * handling, exception unwrapping and optional timing, it adds nothing of its own, so the
		 * caller gets exactly the value the remote call produced.
		 */
		@Override
		public boolean getBoolean(String columnName) {
			// A thread with no platform context first gets the client context installed, so the
			// wrap step below runs with a context in place. A thread that already has one keeps it
			// untouched.
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			// Starts as null so that, if wrapping fails, the remote call still goes ahead with a
			// null context argument instead of the method aborting.
			String wrappedContext=null;
			try {
				// Turns the caller's current context into a string that travels as the last
				// argument of the remote call. This happens on every invocation, so the remote
				// side always sees the context as it is at call time, not as it was when the
				// delegate was built.
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				// A failed wrap is only printed to standard error and not rethrown; execution
				// continues with wrappedContext still null.
				e.printStackTrace();
			}
			// The start time is taken after the context work, so the logged duration covers only
			// the remote call and exception handling. Example: a start at 1000 ms and the finally
			// block reached at 1045 ms logs TIME:[45].
			long actionStartTime=System.currentTimeMillis();
			try {
				// The column name goes across unchanged, with no null or empty check on this side;
				// whatever the remote object does with a bad name is what the caller sees.
				boolean toReturn=tcOBD.getBooleanx(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				// Remote failures can arrive wrapped in EJBException. When the cause is a
				// RuntimeException, for example an IllegalArgumentException, that cause is thrown
				// directly so callers can catch the original runtime type rather than the
				// container wrapper.
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					// A null cause or a checked cause leaves the EJBException itself to propagate.
					// Other RuntimeExceptions from the remote call are not caught by this handler
					// and pass through unchanged.
					throw x;
				}
			}
			finally
			{
				// The finally block runs on success and on every exception path, so failed calls
				// are timed and logged exactly like successful ones.
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				// The FINE check guards the stack capture and scan below, so neither runs unless
				// performance debugging is enabled for this logger.
				if(perfLogger.isLoggable(Level.FINE)){
					// An exception that is created but never thrown serves only to capture the
					// current call stack; the first frame in it is this method itself.
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					// Walks every frame, but only the first match is kept because the null test
					// below stops later matches from overwriting it. The innermost UI caller
					// therefore wins over outer ones.
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							// A frame counts as UI code when its fully qualified class name
							// contains ".ui.". Example: for the stack tcOBDDelegate.getBoolean,
							// a.ui.Form.load, a.ui.Main.run, the scan picks Form.load. This
							// class's own package has no ".ui." segment, so it never matches
							// itself.
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					// Placeholders {0} to {4} are filled from the array in order: the API method
					// label, the fixed label tcOBD, the UI class, the UI method and the elapsed
					// milliseconds. If no UI frame was found, the NON-UI labels are logged
					// instead. The method label is a literal, so renaming the method means
					// changing this string as well.
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getBoolean",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Reads a byte column through the remote getBytex and returns the remote byte unchanged.
		 * Its performance log entry is labelled getByte.
		 */
		@Override
		public byte getByte(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				// If the remote call throws, no value is returned, but the finally block still
				// records how long the failed attempt took before the exception leaves the method.
				byte toReturn=tcOBD.getBytex(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				// With the logger above FINE, the method's whole overhead beyond the remote call
				// is the context handling and two clock reads.
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getByte",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns the short produced by the remote getShortx for the named column. The steps
		 * before the try follow the same pattern as getBoolean: a missing context is installed,
		 * and a wrap failure leaves a null context argument.
		 */
		@Override
		public short getShort(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				short toReturn=tcOBD.getShortx(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				// At any level coarser than FINE, such as INFO, this block is skipped entirely.
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getShort",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Forwards an int read of the named column. The result cannot be null at this layer
		 * because both this method and the remote one return a primitive.
		 */
		@Override
		public int getInt(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				int toReturn=tcOBD.getIntx(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				// Unwrapping exposes the remote runtime failure directly. For example, an
				// EJBException caused by a ClassCastException reaches the caller as that
				// ClassCastException, not as an EJBException.
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getInt",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Long counterpart of getInt, forwarding to getLongx with the column name and wrapped
		 * context.
		 */
		@Override
		public long getLong(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Elapsed time comes from wall-clock milliseconds, so a call that finishes within the
			// clock's granularity is logged as TIME:[0].
			long actionStartTime=System.currentTimeMillis();
			try {
				long toReturn=tcOBD.getLongx(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getLong",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Reads a float column through getFloatx. The value crosses the remote boundary as a
		 * primitive and is returned without conversion.
		 */
		@Override
		public float getFloat(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				float toReturn=tcOBD.getFloatx(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					// The loop index covers every frame even after a match; only the null check
					// limits assignment, so the cost of the scan grows with stack depth.
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getFloat",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Reads a double column through getDoublex, with the same context, unwrapping and timing
		 * steps as the other typed getters.
		 */
		@Override
		public double getDouble(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				double toReturn=tcOBD.getDoublex(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				// Only RuntimeException causes are unwrapped. An Error or checked exception cause
				// stays inside the EJBException that is rethrown below.
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getDouble",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Asks the remote object to save and returns its boolean result. This method calls none of
		 * okayToInsert, okayToUpdate or hasError itself, so callers who want those checks make
		 * them as separate calls.
		 */
		@Override
		public boolean save() {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				// Takes only the wrapped context because save has no parameters of its own.
				boolean toReturn=tcOBD.savex(wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					// A failed save is logged with the same label and timing as a successful one,
					// since this runs in finally.
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "save",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Sends a boolean column value to the remote object. Nothing is kept locally, so each set
		 * is one remote round trip, and a later get reads back whatever the remote object now
		 * holds.
		 */
		@Override
		public void setBoolean(String columnName, boolean value) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				 // Void remote call: with no result to return, the try body simply ends and
				 // control goes on to the finally logging.
				 tcOBD.setBooleanx(columnName,value,wrappedContext);
				
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "setBoolean",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Sends a byte value for the named column through setBytex, with no range or null checks
		 * on this side.
		 */
		@Override
		public void setByte(String columnName, byte value) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				 // The context string is wrapped again for this call instead of being reused from
				 // an earlier one, so each set carries the context current at the time it is made.
				 tcOBD.setBytex(columnName,value,wrappedContext);
				
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "setByte",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Sends a double value for the named column through setDoublex; the value crosses the
		 * remote boundary as a primitive.
		 */
		@Override
		public void setDouble(String columnName, double value) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				 tcOBD.setDoublex(columnName,value,wrappedContext);
				
				
			} catch (EJBException x) {
				// Rethrowing the cause discards the EJBException wrapper. Anything recorded only
				// on the wrapper, such as its own message, is not seen by the caller in that case.
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "setDouble",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Sends a float value for the named column through setFloatx.
		 */
		@Override
		public void setFloat(String columnName, float value) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				 tcOBD.setFloatx(columnName,value,wrappedContext);
				
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				// The stack scan runs in the setter too, so UI attribution works the same for
				// writes as for reads.
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "setFloat",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Sends an int value for the named column through setIntx. No value is returned, so the
		 * caller learns of a rejected value only through an exception or a later status call.
		 */
		@Override
		public void setInt(String columnName, int value) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				 tcOBD.setIntx(columnName,value,wrappedContext);
				
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "setInt",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Sends a long value for the named column through setLongx.
		 */
		@Override
		public void setLong(String columnName, long value) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Timing starts only after the context steps, so a slow context setup on first use
			// does not show up in the logged duration.
			long actionStartTime=System.currentTimeMillis();
			try {
				 tcOBD.setLongx(columnName,value,wrappedContext);
				
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "setLong",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Sends a short value for the named column through setShortx.
		 */
		@Override
		public void setShort(String columnName, short value) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				 tcOBD.setShortx(columnName,value,wrappedContext);
				
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					// The label names setShort, so log lines can be grouped by API method when
					// comparing read and write costs.
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "setShort",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Forwards a delete request and returns the remote boolean. A false result is passed back
		 * as it is and is not turned into an exception here.
		 */
		@Override
		public boolean delete() {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				// Like save, delete sends only the wrapped context; which row is affected depends
				// on state the remote object already holds from earlier calls.
				boolean toReturn=tcOBD.deletex(wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "delete",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Passes a key and a row-version byte array to the remote initializex together with the
		 * wrapped context. Neither argument is checked for null or length before the call.
		 */
		@Override
		public void initialize(String key, byte[] rowVersion) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				 // Because the remote reference is shared by all methods of this delegate, this
				 // call and later get, set, save or delete calls all go to the same remote object.
				 tcOBD.initializex(key,rowVersion,wrappedContext);
				
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "initialize",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Forwards a java.sql.Timestamp value for the named column. No null check is made before
		 * the remote call, so a null value is sent as is.
		 */
		@Override
		public void setTimestamp(String columnName, Timestamp value) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				 tcOBD.setTimestampx(columnName,value,wrappedContext);
				
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "setTimestamp",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns the remote string for the named column as is; a null result passes straight
		 * through to the caller.
		 */
		@Override
		public String getString(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				// The local variable exists only so the value can be returned from inside the try
				// while the finally block still runs afterwards.
				String toReturn=tcOBD.getStringx(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getString",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns a java.sql.Date as imported above, not a java.util.Date, exactly as the remote
		 * getDatex produced it.
		 */
		@Override
		public Date getDate(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				Date toReturn=tcOBD.getDatex(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getDate",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns a java.sql.Time value for the named column from the remote getTimex.
		 */
		@Override
		public Time getTime(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				Time toReturn=tcOBD.getTimex(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getTime",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Sends a java.sql.Time value for the named column through setTimex. Reading it back goes
		 * through getTime, which makes its own remote call.
		 */
		@Override
		public void setTime(String columnName, Time value) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				 tcOBD.setTimex(columnName,value,wrappedContext);
				
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "setTime",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns a java.sql.Timestamp value for the named column from the remote getTimestampx.
		 */
		@Override
		public Timestamp getTimestamp(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				Timestamp toReturn=tcOBD.getTimestampx(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					// Each getter logs under its own literal label, so getTimestamp and
					// getCurrentTimestamp appear as separate API names in the performance log.
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getTimestamp",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Sends a java.sql.Date value for the named column through setDatex.
		 */
		@Override
		public void setDate(String columnName, Date value) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				 tcOBD.setDatex(columnName,value,wrappedContext);
				
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "setDate",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns the remote object's tcError array without filtering or counting it, so an empty
		 * or null array reaches the caller exactly as sent.
		 */
		@Override
		public tcError[] getErrors() {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				// Takes no column name; the remote call reports errors for the object as a whole.
				tcError[] toReturn=tcOBD.getErrorsx(wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getErrors",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Sends a string value for the named column through setStringx. An empty string and null
		 * are both forwarded unchanged; this side does not distinguish them.
		 */
		@Override
		public void setString(String columnName, String value) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				 tcOBD.setStringx(columnName,value,wrappedContext);
				
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "setString",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns the byte array for the named column from getByteArrayx. The array comes back as
		 * the remote call produced it, with no length check or handling here.
		 */
		@Override
		public byte[] getByteArray(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				byte[] toReturn=tcOBD.getByteArrayx(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getByteArray",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Forwards the isNull flag for the named column as given. What true or false does to the
		 * stored value is decided remotely, not here.
		 */
		@Override
		public void setNull(String columnName, boolean isNull) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				 tcOBD.setNullx(columnName,isNull,wrappedContext);
				
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "setNull",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Asks the remote object whether the named column is null and returns that boolean
		 * unchanged.
		 */
		@Override
		public boolean isNull(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				// This is a separate remote call from setNull and from isCurrentlyNull; the
				// delegate does not cache any of their answers.
				boolean toReturn=tcOBD.isNullx(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "isNull",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns the remote integer type code for the column without translating it; the code's
		 * meaning is set by the remote implementation.
		 */
		@Override
		public int getDataType(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				int toReturn=tcOBD.getDataTypex(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getDataType",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns a java.sql.Date through getCurrentDatex. This is a different remote method from
		 * getDate, and which stored value each one reads is decided on the remote side.
		 */
		@Override
		public Date getCurrentDate(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				Date toReturn=tcOBD.getCurrentDatex(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getCurrentDate",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns the string that the remote getSqlTextx gives for the named column, unchanged.
		 */
		@Override
		public String getSqlText(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				String toReturn=tcOBD.getSqlTextx(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getSqlText",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns a tcError array through getRejectionsx. It is a separate remote list from
		 * getErrors, and this method neither merges nor compares the two.
		 */
		@Override
		public tcError[] getRejections() {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				tcError[] toReturn=tcOBD.getRejectionsx(wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getRejections",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Sends a table name to the remote object. The delegate keeps no copy, so getTableName
		 * always asks the remote side again.
		 */
		@Override
		public void setTableName(String tableName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				 tcOBD.setTableNamex(tableName,wrappedContext);
				
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "setTableName",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns the table name held by the remote object, making a fresh round trip on each
		 * call.
		 */
		@Override
		public String getTableName() {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				String toReturn=tcOBD.getTableNamex(wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getTableName",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns the remote object's answer on whether an update may proceed, without combining
		 * it with any local state.
		 */
		@Override
		public boolean okayToUpdate() {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				// Unlike save, this call changes nothing on the remote side that the delegate can
				// see; it only returns a boolean.
				boolean toReturn=tcOBD.okayToUpdatex(wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "okayToUpdate",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns whether the remote object reports an error. A caller can check this before
		 * getErrors to avoid fetching an array that turns out to be empty.
		 */
		@Override
		public boolean hasError() {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				boolean toReturn=tcOBD.hasErrorx(wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "hasError",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns the string from getCurrentStringx for the named column; this differs from
		 * getString only in which remote method it calls.
		 */
		@Override
		public String getCurrentString(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				String toReturn=tcOBD.getCurrentStringx(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getCurrentString",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns an int through getCurrentIntx. A failure inside that call surfaces through the
		 * same unwrapping as in getInt.
		 */
		@Override
		public int getCurrentInt(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				int toReturn=tcOBD.getCurrentIntx(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getCurrentInt",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns the remote object's isInserting flag as is.
		 */
		@Override
		public boolean isInserting() {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				// This state query uses no column name, only the wrapped context, like save and
				// delete.
				boolean toReturn=tcOBD.isInsertingx(wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "isInserting",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns the remote object's isUpdating flag as is.
		 */
		@Override
		public boolean isUpdating() {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				boolean toReturn=tcOBD.isUpdatingx(wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "isUpdating",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Sends a single key name. setKeyNames further down forwards an array instead; the
		 * delegate does not reconcile the two.
		 */
		@Override
		public void setKeyName(String keyName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				 tcOBD.setKeyNamex(keyName,wrappedContext);
				
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "setKeyName",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns the key name held by the remote object, asking it again on every call.
		 */
		@Override
		public String getKeyName() {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				String toReturn=tcOBD.getKeyNamex(wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getKeyName",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns the remote object's isDeleting flag as is.
		 */
		@Override
		public boolean isDeleting() {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				boolean toReturn=tcOBD.isDeletingx(wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "isDeleting",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns the remote object's answer on whether an insert may proceed.
		 */
		@Override
		public boolean okayToInsert() {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				boolean toReturn=tcOBD.okayToInsertx(wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "okayToInsert",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns the remote object's answer on whether a delete may proceed. The delete method
		 * does not call this itself.
		 */
		@Override
		public boolean okayToDelete() {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				boolean toReturn=tcOBD.okayToDeletex(wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "okayToDelete",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns the remote integer operation code without translating it.
		 */
		@Override
		public int getSqlOperation() {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				int toReturn=tcOBD.getSqlOperationx(wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getSqlOperation",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns the byte array from getCurrentByteArrayx for the named column, unchanged.
		 */
		@Override
		public byte[] getCurrentByteArray(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				byte[] toReturn=tcOBD.getCurrentByteArrayx(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getCurrentByteArray",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Sends a byte array for the named column through setByteArrayx. A null or zero-length
		 * array is forwarded without inspection.
		 */
		@Override
		public void setByteArray(String columnName, byte[] value) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				 tcOBD.setByteArrayx(columnName,value,wrappedContext);
				
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "setByteArray",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns a double from getCurrentDoublex for the named column.
		 */
		@Override
		public double getCurrentDouble(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				double toReturn=tcOBD.getCurrentDoublex(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getCurrentDouble",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns a long from getCurrentLongx for the named column.
		 */
		@Override
		public long getCurrentLong(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				long toReturn=tcOBD.getCurrentLongx(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getCurrentLong",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Lets callers test a column name before using the typed getters. The test itself is
		 * remote, so it costs a round trip like any other call.
		 */
		@Override
		public boolean hasColumn(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				// The result is returned as given; an unknown name yields whatever boolean the
				// remote object reports.
				boolean toReturn=tcOBD.hasColumnx(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "hasColumn",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Asks through isCurrentlyNullx whether the named column is null, as a separate remote
		 * question from isNull.
		 */
		@Override
		public boolean isCurrentlyNull(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				boolean toReturn=tcOBD.isCurrentlyNullx(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "isCurrentlyNull",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Sends a whole tcDataSetData object to the remote side in one call, instead of one setter
		 * call per column.
		 */
		@Override
		public void loadDataSetData(tcDataSetData data) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				 // The data object is an argument to a remote call, so it has to be transferable
				 // across the EJB boundary.
				 tcOBD.loadDataSetDatax(data,wrappedContext);
				
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "loadDataSetData",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns a tcDataSetData produced by the remote object in one call. It is the counterpart
		 * of loadDataSetData for moving many values at once.
		 */
		@Override
		public tcDataSetData extractDataSetData() {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				tcDataSetData toReturn=tcOBD.extractDataSetDatax(wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "extractDataSetData",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Sends a source-system string to the remote object, which holds it; this delegate keeps
		 * nothing.
		 */
		@Override
		public void setSourceSystem(String sourceSystem) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				 tcOBD.setSourceSystemx(sourceSystem,wrappedContext);
				
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "setSourceSystem",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns the source-system string held by the remote object.
		 */
		@Override
		public String getSourceSystem() {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				String toReturn=tcOBD.getSourceSystemx(wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getSourceSystem",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns a boolean from getCurrentBooleanx, as the getCurrent counterpart of getBoolean.
		 */
		@Override
		public boolean getCurrentBoolean(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				boolean toReturn=tcOBD.getCurrentBooleanx(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getCurrentBoolean",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns a byte from getCurrentBytex, as the getCurrent counterpart of getByte.
		 */
		@Override
		public byte getCurrentByte(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				byte toReturn=tcOBD.getCurrentBytex(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getCurrentByte",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns a float from getCurrentFloatx for the named column.
		 */
		@Override
		public float getCurrentFloat(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				float toReturn=tcOBD.getCurrentFloatx(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getCurrentFloat",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns a short from getCurrentShortx for the named column.
		 */
		@Override
		public short getCurrentShort(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				short toReturn=tcOBD.getCurrentShortx(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getCurrentShort",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns the string from getCurrentSqlTextx for the named column, as the getCurrent
		 * counterpart of getSqlText.
		 */
		@Override
		public String getCurrentSqlText(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				String toReturn=tcOBD.getCurrentSqlTextx(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getCurrentSqlText",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns a java.sql.Time from getCurrentTimex for the named column.
		 */
		@Override
		public Time getCurrentTime(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				Time toReturn=tcOBD.getCurrentTimex(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getCurrentTime",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Returns a java.sql.Timestamp from getCurrentTimestampx for the named column.
		 */
		@Override
		public Timestamp getCurrentTimestamp(String columnName) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				Timestamp toReturn=tcOBD.getCurrentTimestampx(columnName,wrappedContext);
				return toReturn;
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "getCurrentTimestamp",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Sends an array of key names in one call. The array is forwarded without a check for
		 * null, emptiness or duplicate names.
		 */
		@Override
		public void setKeyNames(String[] keyNames) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				 tcOBD.setKeyNamesx(keyNames,wrappedContext);
				
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "setKeyNames",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

		/**
		 * Multi-key form of initialize: it passes an array of keys with the row-version bytes. The
		 * performance label keeps the method's own underscore-containing name.
		 */
		@Override
		public void LinkDataObj_initialize(String[] keys, byte[] rowVersion) {
			if(ContextManager.getContext()==null){
				ClientContextSetter.setClientContext();
			}
				
			String wrappedContext=null;
			try {
				wrappedContext=ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long actionStartTime=System.currentTimeMillis();
			try {
				 // Same remote reference as every other method, so later calls on this delegate go
				 // to the object this call initialized.
				 tcOBD.LinkDataObj_initializex(keys,rowVersion,wrappedContext);
				
				
			} catch (EJBException x) {
				if (x.getCause() instanceof RuntimeException) {
					throw (RuntimeException) x.getCause();
				} else {
					throw x;
				}
			}
			finally
			{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				
				if(perfLogger.isLoggable(Level.FINE)){
					Exception ex = new Exception();
					StackTraceElement[] STEArray = ex.getStackTrace();
					StackTraceElement uiElement = null;
					for(int i = 0;i<STEArray.length;i++)
					{
						if(uiElement==null)
						{
							StackTraceElement startListSTE =STEArray[i];
							if(startListSTE.getClassName().contains(".ui."))
							{
								uiElement=STEArray[i];
							}
						}
						
					}
					
					perfLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[]
							{
								    "LinkDataObj_initialize",
								    "tcOBD",
								    (uiElement==null?"NON-UI Class" : uiElement.getClassName()),
								    (uiElement==null?"NON-UI Method" : uiElement.getMethodName()),
								    new Long(System.currentTimeMillis()-actionStartTime)
								});
					
				}
			}
		
	    
		}

	    /**
	     * Injects the remote reference directly, replacing any reference obtained by lookup. This
	     * is what makes a delegate built with the no-argument constructor usable. There is no null
	     * check, so passing null puts it back in the state where every forwarding call fails.
	     */
	    public void settcOBD(tcOBDExtended tcOBDRef)
	    {
	        tcOBD = tcOBDRef;
	    }

	    /**
	     * Private deserialization hook that Java serialization finds by its exact signature;
	     * renaming it or changing its parameters would stop it from being called.
	     */
	    private void readObject(ObjectInputStream in)
	        throws IOException, ClassNotFoundException
	    {
	        // Has to come first, because the serialization contract expects defaultReadObject
	        // before anything else is read. The reference then comes from the Spring bean named
	        // tcOBDEJB rather than from JNDI, so the restored copy does not depend on the JNDI
	        // template the original was built with.
	        in.defaultReadObject();
	        // the EJB reference is transient, so look it up again after deserialization
	        tcOBD = SpringBeanFactory.getBean("tcOBDEJB", tcOBDExtended.class);
	    }

}
