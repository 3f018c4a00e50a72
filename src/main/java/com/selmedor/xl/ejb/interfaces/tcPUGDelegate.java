/*
 * Forwards each call of the tcPUG interface to a remote tcPUGExtended reference and passes the
 * caller's wrapped platform context as an extra last string argument. Every forwarding method
 * follows the same steps: make sure a context exists, wrap it, call the suffixed remote method
 * inside a try, and unwrap an EJBException whose cause is a RuntimeException. A finally block then
 * times the remote call and names the nearest calling frame whose class name contains '.ui.', but
 * only when the clientperf logger is at FINE. The only shared state is the transient remote
 * reference. The JNDI constructor, settcPUG or deserialization sets it; the no-argument
 * constructor leaves it null, so one of the others must run before any forwarding call.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.Date;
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
 * Implements tcPUG and Serializable but holds no data of its own besides the remote reference.
 * Serialization skips that reference and readObject fetches a new one, so after deserialization
 * calls go to whatever SpringBeanFactory returns for 'tcPUGEJB'.
 */
public class tcPUGDelegate implements tcPUG, Serializable {
	
	/**
	 * Target of every forwarding call. Being transient, it is skipped when the delegate is
	 * serialized. It stays null after the no-argument constructor until settcPUG or readObject
	 * assigns it, and any forwarding call made before then fails with a NullPointerException at
	 * the remote call.
	 */
	private transient tcPUGExtended tcPUG;
	
	/**
	 * Builds an unbound delegate with no lookup at all, so settcPUG must supply the remote
	 * reference before the first forwarding call. The declared NoSuchServiceException is never
	 * thrown by this empty body.
	 */
	public tcPUGDelegate() throws NoSuchServiceException {
	}
	
	/**
	 * Resolves the remote reference through JNDI at construction, so a lookup failure shows up
	 * here and not on first use. The lookup name and the conversion step both depend on whether
	 * the platform factory reports WebSphere.
	 */
	public tcPUGDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
		try {
			// On WebSphere the JNDI entry is the bare interface name and the returned object must
			// be narrowed. Elsewhere the name carries the 'ejb.stateful.tcPUG#' prefix and the
			// typed lookup checks the class itself.
			if(OIMPlatformFactory.isWebSphere()){
				Object objref = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcPUGRemote");
				// PortableRemoteObject.narrow converts an RMI-IIOP stub to the requested
				// interface, where a plain cast may fail. Narrow throws ClassCastException if the
				// object cannot be narrowed, and that exception is not caught here.
				tcPUG = (tcPUGExtended) PortableRemoteObject.narrow(objref, tcPUGExtended.class); 
			}else{
				// Spring's typed lookup returns the object only if it is an instance of
				// tcPUGExtended and otherwise throws a NamingException subclass. The catch below
				// turns that into NoSuchServiceException, the same as a missing name.
				tcPUG =  jndiTemplate.lookup("ejb.stateful.tcPUG#com.selmedor.xl.ejb.interfaces.tcPUGRemote",tcPUGExtended.class);
			}
		} catch (NamingException e) {
			// Both branches share this catch, so callers see one exception type whatever the
			// server. The original NamingException is kept as the cause.
			throw new NoSuchServiceException(e);
		}
	}
	
			    
	
	
    /**
     * Returns the boolean that getBooleanx reports for columnName. The column name goes on
     * unchanged; this delegate makes no null or blank check of its own.
     */
    public boolean getBoolean(java.lang.String columnName) 
    {
         // A context must exist before it can be wrapped, so one is set from the client side when
         // getContext returns null. A context that already exists is left as it is.
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         // Starts as null and stays null if wrapping throws. In that case the remote call below
         // still runs and receives null as its context argument.
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			// Failures while wrapping are only printed to standard error. They neither stop the
			// call nor reach the caller.
			e.printStackTrace();
		 }

        // Taken after the context work, so the TIME in the finally block covers the remote call
        // alone. For example, a start of 1000 and a finish of 1042 log TIME:[42].
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			return this.tcPUG.getBooleanx(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			// When the bean call fails with an EJBException whose cause is a RuntimeException,
			// that cause is rethrown so the caller sees the original runtime type. With a checked
			// cause, or with no cause (null fails instanceof), the EJBException itself propagates.
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
            // The finally block runs both on normal return and on any exception, so a failing call
            // is timed and logged too. The return value is already computed before this block
            // starts.
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // The stack walk and the message are built only when FINE is enabled for this logger,
            // so at default levels the added cost is one level check per call.
            if (logger.isLoggable(Level.FINE))
            {
                // Created only to read the current stack and never thrown. Frame 0 is getBoolean
                // itself.
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                // first caller frame from a UI class, if any
                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    // Matches only '.ui.' with a dot on each side. 'a.ui.Panel' matches, while
                    // 'a.gui.Panel' and 'a.uix.Panel' do not. The delegate's own package has no
                    // such segment, so its own frame is skipped.
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                // java.util.logging puts the five parameters into {0} to {4}: the method name, the
                // fixed label 'tcPUG', the UI frame's class and method (or the NON-UI
                // placeholders), and the elapsed milliseconds.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getBoolean", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Forwards columnName and the wrapped context to getBytex and returns that byte as is. The
     * delegate does no conversion or checking of its own.
     */
    public byte getByte(java.lang.String columnName) 
    {
         // Same guard as in every forwarding method: wrapContext needs a current context, so
         // setClientContext runs only when getContext returns null.
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The return expression is evaluated first. The finally logging then runs before the
			// byte reaches the caller, so logging adds to the caller's wait only when FINE is on.
			return this.tcPUG.getBytex(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			// Example: an EJBException wrapping an IllegalStateException rethrows the
			// IllegalStateException, while one wrapping an IOException is rethrown as the
			// EJBException itself.
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                // The condition caller == null in the loop header ends the scan at the first
                // match. The frame chosen is therefore the UI frame nearest to this call, not the
                // outermost one.
                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                // 'getByte' here is a string literal, so renaming the method does not change the
                // log label unless this string is edited as well.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getByte", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Returns getShortx's result for the column. The delegate keeps nothing locally, so two calls
     * for the same column make two remote calls.
     */
    public short getShort(java.lang.String columnName) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }

        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// Only EJBException is caught. Any other RuntimeException from this call passes
			// straight through, including the NullPointerException thrown when no remote reference
			// was set, and the finally block still logs it.
			return this.tcPUG.getShortx(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             // The logger is fetched on every call rather than kept in a field. Logger.getLogger
             // returns the same named logger each time, so a level changed at run time takes
             // effect on the next call.
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                // If no class name on the stack contains '.ui.', the loop runs to the end and
                // caller stays null, which gives 'NON-UI Class' and 'NON-UI Method' in the
                // message.
                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getShort", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Forwards to getIntx and returns its int unchanged. The column name and the context string
     * are the only arguments sent.
     */
    public int getInt(java.lang.String columnName)
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    // wrapContext turns the current context into the string that every remote method takes
		    // as its last argument. It is rebuilt on each call, so a context changed between two
		    // calls is sent in its changed form.
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }

        // Elapsed time comes from System.currentTimeMillis, so it has wall-clock resolution and
        // can be skewed by clock adjustments. A call shorter than the clock tick logs TIME:[0].
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {   
			return this.tcPUG.getIntx(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			// Unwrapping goes one level only. If the runtime cause itself wraps another exception,
			// that inner exception is not examined here.
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                // The parameter array, including the Long of elapsed time, is built only inside
                // the isLoggable branch, so nothing is allocated for it when FINE is off.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getInt", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Passes columnName to getLongx and returns the long result. Like each getter here, it needs
     * the remote reference to be set beforehand.
     */
    public long getLong(java.lang.String columnName) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    // The catch takes any Exception type, so even a runtime failure while wrapping leaves
		    // clientCtxString null instead of ending the method.
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
        
         long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			return this.tcPUG.getLongx(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			// Rethrowing the cause drops the EJBException from what the caller sees. The cause
			// keeps its own stack trace, which starts where it was raised.
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                // getStackTrace reports the stack as it was when debugTrace was constructed, which
                // is inside this finally block of getLong.
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                // The record is logged at FINE to the same logger whose level was tested, so a
                // handler with a stricter level can still drop it.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getLong", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Returns the float from getFloatx for columnName. A NaN or infinite value comes back
     * unchanged, because nothing here inspects the value.
     */
    public float getFloat(java.lang.String columnName) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The column name reaches the remote call exactly as given. Any case or spelling rules
			// for column names are applied behind the remote reference, not here.
			return this.tcPUG.getFloatx(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			// A RuntimeException cause is thrown with its own type and message, so callers can
			// catch specific runtime types without reaching into getCause.
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                // The loop reads only class names. The method name of the matched frame is taken
                // from that same element when the message is built.
                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getFloat", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Forwards to getDoublex and returns its double as is. The steps match getFloat; only the
     * remote method and the log label differ.
     */
    public double getDouble(java.lang.String columnName) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The remote reference is read through this.tcPUG on each call, so a settcPUG made
			// between calls redirects later calls to the new reference.
			return this.tcPUG.getDoublex(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			// Checked causes stay wrapped: a caller of getDouble catching only runtime exceptions
			// still receives the EJBException when the cause is checked.
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                // The first two parameters, 'getDouble' and 'tcPUG', fill the API brackets, for
                // example 'API:[getDouble,tcPUG]'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getDouble", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Forwards to savex with only the wrapped context and returns its boolean. Every setter on
     * this delegate went to the same tcPUG reference, so a save here acts through that reference;
     * a delegate rebuilt by readObject uses whatever reference the bean factory returned instead.
     */
    public boolean save() 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
        
         long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The boolean is returned only if savex completes. A failure reaches the caller as an
			// exception, unwrapped as described in getBoolean, not as false from this delegate.
			return this.tcPUG.savex(clientCtxString);
        }
        catch (EJBException e)
        {
			// Example: if savex fails with an EJBException wrapping an IllegalArgumentException,
			// the caller of save receives that IllegalArgumentException directly.
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                // 'save' here is a literal, so renaming the method leaves the log label unchanged
                // unless this string is edited too.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"save", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Sends columnName and value to setBooleanx. Nothing is returned, so the only sign of failure
     * the caller gets is an exception.
     */
    public void setBoolean(java.lang.String columnName, boolean value)
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
      
      
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// If this void call fails with an EJBException, the unwrapping below decides what the
			// caller sees. Otherwise control falls through the finally block and the method
			// returns.
			this.tcPUG.setBooleanx(columnName, value, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                // For setters the logged TIME covers the whole remote set call; for example, a
                // start of 2000 and a finish of 2003 log TIME:[3].
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"setBoolean", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Forwards a byte value for the column to setBytex. The byte is passed as is; any range rule
     * for the column is applied on the remote side, not here.
     */
    public void setByte(java.lang.String columnName, byte value)
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The value and the context travel in the same call, so the context that goes with a
			// set is the one current when setByte runs.
			this.tcPUG.setBytex(columnName, value, clientCtxString);
        }
        catch (EJBException e)
        {
			// The cause is tested with instanceof, so subclasses of RuntimeException are rethrown
			// too, such as an IllegalArgumentException.
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"setByte", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Forwards a double value for the column to setDoublex. The delegate keeps no record of the
     * value after the call returns.
     */
    public void setDouble(java.lang.String columnName, double value)
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// Each setter is a separate remote call. Setting five columns costs five round trips,
			// each with its own context wrap and, at FINE, its own log record.
			this.tcPUG.setDoublex(columnName, value, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                // The label 'setDouble' identifies the record. Together with the UI frame it tells
                // which screen method issued the set.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"setDouble", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Forwards a float value to setFloatx for the given column. NaN and infinities are passed on
     * unchanged.
     */
    public void setFloat(java.lang.String columnName, float value) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// Both arguments go on unchanged, with the wrapped context added as the third
			// argument.
			this.tcPUG.setFloatx(columnName, value, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             // The logger is fetched even when FINE is off. Only the isLoggable test below keeps
             // the stack walk from running.
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"setFloat", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Forwards an int value for the column to setIntx. Whatever column type checking exists is
     * applied by the remote call.
     */
    public void setInt(java.lang.String columnName, int value) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// A null remote reference here throws NullPointerException, which is not an
			// EJBException and so skips the unwrapping; the finally block still runs.
			this.tcPUG.setIntx(columnName, value, clientCtxString);
        }
        catch (EJBException e)
        {
			// Example: an EJBException with a NumberFormatException as cause rethrows the
			// NumberFormatException.
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"setInt", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Forwards a long value for the column to setLongx and returns nothing.
     */
    public void setLong(java.lang.String columnName, long value) {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The long is passed unchanged. Any narrowing needed for the column happens behind the
			// remote reference.
			this.tcPUG.setLongx(columnName, value, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                // Frames are examined from index 0 upward, which goes from this method outward
                // toward the thread's entry point.
                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"setLong", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Forwards a short value for the column to setShortx and returns nothing.
     */
    public void setShort(java.lang.String columnName, short value)
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// No value check is made on this side. A negative or zero short is forwarded like any
			// other value.
			this.tcPUG.setShortx(columnName, value, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                // The message keeps one fixed layout for every method, so records from all
                // forwarding calls can be parsed the same way.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"setShort", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Forwards to deletex with the wrapped context and returns its boolean. Like save it takes no
     * arguments, so it acts on whatever state the remote reference already holds.
     */
    public boolean delete()
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The result is whatever deletex returns. The delegate adds no check of its own before
			// or after the call.
			return this.tcPUG.deletex(clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                // Logged only at FINE. Delete calls are timed exactly like reads, with no separate
                // handling.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"delete", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Passes key and rowVersion to initializex in one call, with the wrapped context as the third
     * argument. No check is made on either argument; a null key or null rowVersion is forwarded as
     * is.
     */
    public void initialize(java.lang.String key, byte[] rowVersion) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// Initialization goes through the same reference as later getters and setters. A
			// delegate that switches reference with settcPUG afterwards sends later calls to an
			// object that did not receive this initialize.
			this.tcPUG.initializex(key, rowVersion, clientCtxString);
        }
        catch (EJBException e)
        {
			// Example: an EJBException whose cause is an UnsupportedOperationException reaches the
			// caller as that UnsupportedOperationException.
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"initialize", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Forwards a java.sql.Timestamp for the column to setTimestampx. The value is passed as is,
     * including null, so precision and null handling are decided by the remote call.
     */
    public void setTimestamp(java.lang.String columnName, java.sql.Timestamp value) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The column name and the Timestamp go on in the same order as received, followed by
			// the context string.
			this.tcPUG.setTimestampx(columnName, value, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"setTimestamp", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Returns the String from getStringx for the column. A null result is passed back unchanged,
     * since nothing here inspects it.
     */
    public java.lang.String getString(java.lang.String columnName) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The returned reference is handed straight to the caller; the delegate keeps no copy.
			return this.tcPUG.getStringx(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			// Checked causes stay inside the EJBException. For example, an EJBException wrapping a
			// RemoteException propagates as the EJBException.
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getString", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Returns the java.sql.Date that getDatex gives for the column, with no conversion to another
     * date type.
     */
    public java.sql.Date getDate(java.lang.String columnName) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The Date is returned exactly as getDatex supplied it, after the finally block has
			// logged.
			return this.tcPUG.getDatex(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getDate", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Returns the java.sql.Time that getTimex gives for the column, after the same context and
     * logging steps as the other getters.
     */
    public java.sql.Time getTime(java.lang.String columnName) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
		// The timer starts after the context string exists, so time spent in setClientContext or
		// wrapContext is excluded from the logged TIME.
		long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
	    	return this.tcPUG.getTimex(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
				// The literal includes both dots, so it matches a package segment named ui
				// anywhere in a fully qualified class name.
				final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                // Elapsed time is read again while the array is built, so the logged TIME also
                // includes the stack walk just done; for example, start 1000, call finished at
                // 1040, stack walk done at 1041 gives TIME:[41].
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				  new Object[] {"getTime", "tcPUG", 
						        caller != null ? caller.getClassName() : "NON-UI Class",
						  		caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - perfDebugTimerStart)
							   });
            }
        }
        
    }

    /**
     * Forwards a java.sql.Time value for the column to setTimex and returns nothing.
     */
    public void setTime(java.lang.String columnName, java.sql.Time value) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
		long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// A null Time is forwarded as is. The delegate makes no distinction between null and a
			// real value.
			this.tcPUG.setTimex(columnName, value, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
				final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
				  new Object[] {"setTime", "tcPUG", 
						        caller != null ? caller.getClassName() : "NON-UI Class",
						  		caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - perfDebugTimerStart)
							   });
            }
        }
    }

    /**
     * Returns the java.sql.Timestamp that getTimestampx gives for the column.
     */
    public java.sql.Timestamp getTimestamp(java.lang.String columnName) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The Timestamp travels back as received; a null result reaches the caller as null.
			return this.tcPUG.getTimestampx(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getTimestamp", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Forwards a java.sql.Date value for the column to setDatex and returns nothing.
     */
    public void setDate(java.lang.String columnName, java.sql.Date value) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// Date here is java.sql.Date from the imports, the same type getDate returns, so a
			// value read by getDate can be passed straight back in.
			this.tcPUG.setDatex(columnName, value, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"setDate", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Returns the tcError array from getErrorsx as it arrives. An empty or null array is passed to
     * the caller unchanged.
     */
    public tcError[] getErrors() 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// Only the context string is sent, since getErrors takes no arguments of its own.
			return this.tcPUG.getErrorsx(clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getErrors", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }    
		
    /**
     * Forwards a String value for the column to setStringx. Empty and null strings are both
     * forwarded without change.
     */
    public void setString(java.lang.String columnName, java.lang.String value) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// No trimming or length check is made here; the value reaches setStringx exactly as
			// the caller gave it.
			this.tcPUG.setStringx(columnName, value, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"setString", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Returns the byte array from getByteArrayx for the column. The array reference goes to the
     * caller as received.
     */
    public byte[] getByteArray(java.lang.String columnName) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// A null or zero-length array from the remote side reaches the caller unchanged.
			return this.tcPUG.getByteArrayx(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getByteArray", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Forwards the column name and the isNull flag to setNullx. A call with isNull false is still
     * a full remote call.
     */
    public void setNull(java.lang.String columnName, boolean isNull) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The flag is passed on unchanged; what a true or false value does to the column is
			// decided by the remote call.
			this.tcPUG.setNullx(columnName, isNull, clientCtxString);            
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"setNull", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }
    		
    /**
     * Returns the boolean isNullx reports for the column, with no local cache, so each check is a
     * separate remote call.
     */
    public boolean isNull(java.lang.String columnName) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// A NullPointerException here, from an unset reference, is not an EJBException, so it
			// reaches the caller as it is.
			return this.tcPUG.isNullx(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"isNull", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Returns the int type code getDataTypex reports for the column. The delegate defines no
     * mapping of these codes.
     */
    public int getDataType(java.lang.String columnName) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
       
       // Unlike most methods, this one starts the timer with no blank lines after the wrap step,
       // but the order is the same: context first, then the timer, then the call.
       long         perfDebugTimerStart  = System.currentTimeMillis();
       try
       {
			// The code is returned unchanged, so any comparison against type constants happens in
			// the caller.
			return this.tcPUG.getDataTypex(columnName, clientCtxString);
       }
       catch (EJBException e)
       {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
       }
       finally
       {
           final Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if (logger.isLoggable(Level.FINE))
           {
               Exception   debugTrace = new Exception();
               StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
               StackTraceElement    caller = null;
               final String UI = ".ui.";

               for (int f=0;f<stackTrace.length && caller == null; f++)
               {
                   if (stackTrace[f].getClassName().contains(UI))
                   {
                       caller = stackTrace[f];
                   }
               }

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                 new Object[] {"getDataType", "tcPUG",
                               caller != null ? caller.getClassName() : "NON-UI Class",
                               caller != null ? caller.getMethodName() : "NON-UI Method",
                               new Long(System.currentTimeMillis() - perfDebugTimerStart)
                              });
           }
       }
    }

    /**
     * Returns the java.sql.Date from getCurrentDatex for the column. Date here is the imported
     * java.sql.Date, the same type getDate declares in full.
     */
    public Date getCurrentDate(java.lang.String columnName)
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// This method calls getCurrentDatex, not getDatex, with the same column argument. The
			// delegate does not itself tell the two apart.
			return this.tcPUG.getCurrentDatex(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getCurrentDate", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Returns the String from getSqlTextx for the column, unchanged.
     */
    public String getSqlText(java.lang.String columnName)
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The result goes back as received. Nothing here parses or checks the text.
			return this.tcPUG.getSqlTextx(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getSqlText", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Returns the tcError array from getRejectionsx, in the same form as getErrors but from a
     * different remote method.
     */
    public com.selmedor.xl.orb.dataaccess.tcError[] getRejections()
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// Only the wrapped context is sent. The array comes back unchanged, whether empty or
			// null.
			return this.tcPUG.getRejectionsx(clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getRejections", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Forwards tableName to setTableNamex and returns nothing. The name is not checked or
     * normalized here.
     */
    public void setTableName(java.lang.String tableName)
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The delegate keeps no copy of the table name, so getTableName always asks the remote
			// side again.
			this.tcPUG.setTableNamex(tableName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"setTableName", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Returns the String from getTableNamex. It is a remote call, not a read of anything stored in
     * this delegate.
     */
    public String getTableName()
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The result goes back as received, after the finally block has run.
			return this.tcPUG.getTableNamex(clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getTableName", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
    }

    /**
     * Returns the boolean from okayToUpdatex, sending only the wrapped context.
     */
    public boolean okayToUpdate()
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The answer comes from the remote call each time; nothing is cached between calls.
			return this.tcPUG.okayToUpdatex(clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"okayToUpdate", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
    }

    /**
     * Returns the boolean from hasErrorx, sending only the wrapped context.
     */
    public boolean hasError()
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// Each call is a fresh remote query, so a result read before a later call to another
			// method is not updated by this delegate.
			return this.tcPUG.hasErrorx(clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"hasError", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
    }

    /**
     * Returns the String from getCurrentStringx for the column. It is the getCurrent counterpart
     * of getString, taking the same argument but calling a different remote method.
     */
    public String getCurrentString(java.lang.String columnName)
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// A null result comes back unchanged; nothing here inspects the string.
			return this.tcPUG.getCurrentStringx(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getCurrentString", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
    }

    /**
     * Returns the int from getCurrentIntx for the column, the getCurrent counterpart of getInt.
     */
    public int getCurrentInt(java.lang.String columnName)
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The primitive int is returned as is. The remote method decides what value a missing
			// column value becomes.
			return this.tcPUG.getCurrentIntx(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getCurrentInt", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
    }

    /**
     * Returns the boolean from isInsertingx, sending only the wrapped context.
     */
    public boolean isInserting()
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The state is read from the remote reference on each call; this delegate holds no
			// flag of its own.
			return this.tcPUG.isInsertingx(clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"isInserting", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
    }

    /**
     * Returns the boolean from isUpdatingx, sending only the wrapped context.
     */
    public boolean isUpdating()
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// As with isInserting, the answer comes straight from the remote call, with no local
			// state.
			return this.tcPUG.isUpdatingx(clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"isUpdating", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
    }

    /**
     * Forwards keyName to setKeyNamex and returns nothing. The name is passed as is, including
     * null.
     */
    public void setKeyName(java.lang.String keyName)
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// No copy is kept here; getKeyName asks the remote side for the value.
			this.tcPUG.setKeyNamex(keyName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"setKeyName", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
    }

    /**
     * Returns the String from getKeyNamex, sending only the wrapped context.
     */
    public String getKeyName()
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
       
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The result is passed back unchanged; a null key name reaches the caller as null.
			return this.tcPUG.getKeyNamex(clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
             final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getKeyName", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
    }

    /**
     * Returns the boolean from isDeletingx, sending only the wrapped context.
     */
    public boolean isDeleting()
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// Like the other state checks, this makes one remote call per invocation and caches
			// nothing.
			return this.tcPUG.isDeletingx(clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"isDeleting", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
    }

    /**
     * Returns the boolean from okayToInsertx, sending only the wrapped context.
     */
    public boolean okayToInsert()
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The delegate adds no rule of its own; true or false is exactly what the remote
			// method returned.
			return this.tcPUG.okayToInsertx(clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"okayToInsert", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
    }

    /**
     * Returns the boolean from okayToDeletex, sending only the wrapped context.
     */
    public boolean okayToDelete()
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// Exceptions from this check follow the same unwrapping as the other methods, so a
			// runtime cause reaches the caller unwrapped.
			return this.tcPUG.okayToDeletex(clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
       		final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"okayToDelete", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
    }

    /**
     * Returns the int from getSqlOperationx. The delegate does not interpret the value.
     */
    public int getSqlOperation()
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The code is returned unchanged; what each number means is defined outside this
			// delegate.
			return this.tcPUG.getSqlOperationx(clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
        	final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getSqlOperation", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
    }

	/**
	 * Returns the byte array from getCurrentByteArrayx for the column, the getCurrent counterpart
	 * of getByteArray.
	 */
	public byte[] getCurrentByteArray(String columnName) {

         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The array reference reaches the caller as received, including null or an empty
			// array.
			return this.tcPUG.getCurrentByteArrayx(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getCurrentByteArray", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
	}

	/**
	 * Forwards a byte array for the column to setByteArrayx and returns nothing.
	 */
	public void setByteArray(String columnName, byte[] value) {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The array is passed as the same reference the caller gave; a null or empty array is
			// forwarded without a check.
			this.tcPUG.setByteArrayx(columnName, value, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"setByteArray", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
	}

	/**
	 * Returns the double from getCurrentDoublex for the column, the getCurrent counterpart of
	 * getDouble.
	 */
	public double getCurrentDouble(java.lang.String columnName)
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// NaN and infinite values come back unchanged; nothing here inspects the double.
			return this.tcPUG.getCurrentDoublex(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getCurrentDouble", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
    }

    /**
     * Returns the long from getCurrentLongx for the column, the getCurrent counterpart of getLong.
     */
    public long getCurrentLong(java.lang.String columnName)
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The primitive long is returned as received from the remote method.
			return this.tcPUG.getCurrentLongx(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getCurrentLong", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
    }

    /**
     * Returns the boolean from hasColumnx for the column name, so a caller can check a column
     * before using the typed getters.
     */
    public boolean hasColumn(java.lang.String columnName) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The check is remote each time. The delegate keeps no list of columns and cannot
			// answer without the remote reference.
			return this.tcPUG.hasColumnx(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"hasColumn", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
    }		

	/**
	 * Returns the boolean from isCurrentlyNullx for the column, the getCurrent counterpart of
	 * isNull.
	 */
	public boolean isCurrentlyNull(java.lang.String columnName) 
	{
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The flag comes straight from the remote method; the delegate does not work it out
			// from any getter result.
			return this.tcPUG.isCurrentlyNullx(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"isCurrentlyNull", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
	}		

	/**
	 * Forwards a tcDataSetData object to loadDataSetDatax and returns nothing. A null argument is
	 * passed through without a check.
	 */
	public void loadDataSetData(tcDataSetData data) 
	{
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The object goes to the remote call as the same reference the caller supplied; the
			// delegate keeps no hold on it afterwards.
			this.tcPUG.loadDataSetDatax(data, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"loadDataSetData", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
	}

	/**
	 * Returns the tcDataSetData from extractDataSetDatax, sending only the wrapped context.
	 */
	public tcDataSetData extractDataSetData()
	{
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The result goes back to the caller as received, after the finally block has run.
			return this.tcPUG.extractDataSetDatax(clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"extractDataSetData", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
	}

	/**
	 * Forwards sourceSystem to setSourceSystemx and returns nothing. The string is passed as is,
	 * including null.
	 */
	public void setSourceSystem(java.lang.String sourceSystem)
	{
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// No copy is kept locally; getSourceSystem reads the value back from the remote side.
			this.tcPUG.setSourceSystemx(sourceSystem, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"setSourceSystem", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
	}

	/**
	 * Returns the String from getSourceSystemx, sending only the wrapped context.
	 */
	public java.lang.String getSourceSystem()
	{
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The value is read remotely on every call, so a change made through another path to
			// the same remote object shows up here.
			return this.tcPUG.getSourceSystemx(clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getSourceSystem", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
	}
    
    /**
     * Returns the boolean from getCurrentBooleanx for the column, the getCurrent counterpart of
     * getBoolean.
     */
    public boolean getCurrentBoolean(java.lang.String columnName) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The boolean is returned as received; the delegate makes no conversion.
			return this.tcPUG.getCurrentBooleanx(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getCurrentBoolean", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
    }

    /**
     * Returns the byte from getCurrentBytex for the column, the getCurrent counterpart of getByte.
     */
    public byte getCurrentByte(java.lang.String columnName) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The byte is returned unchanged after the same unwrapping and logging as the other
			// getters.
			return this.tcPUG.getCurrentBytex(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getCurrentByte", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
    }

    /**
     * Returns the float from getCurrentFloatx for the column, the getCurrent counterpart of
     * getFloat.
     */
    public float getCurrentFloat(java.lang.String columnName) 
    {

         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// NaN and infinities come back unchanged; nothing here inspects the value.
			return this.tcPUG.getCurrentFloatx(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getCurrentFloat", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
    }

    /**
     * Returns the short from getCurrentShortx for the column, the getCurrent counterpart of
     * getShort.
     */
    public short getCurrentShort(java.lang.String columnName) 
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The short is passed back as received, with no range check on this side.
			return this.tcPUG.getCurrentShortx(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getCurrentShort", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
    }

    /**
     * Returns the String from getCurrentSqlTextx for the column, the getCurrent counterpart of
     * getSqlText.
     */
    public java.lang.String getCurrentSqlText(java.lang.String columnName) 
	{
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The text is passed back without parsing or trimming.
			return this.tcPUG.getCurrentSqlTextx(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getCurrentSqlText", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
	}

    /**
     * Returns the java.sql.Time from getCurrentTimex for the column, the getCurrent counterpart of
     * getTime.
     */
    public java.sql.Time getCurrentTime(java.lang.String columnName)
    {
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// A null Time comes back as null; nothing here replaces it with a default.
			return this.tcPUG.getCurrentTimex(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getCurrentTime", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
    }

	/**
	 * Returns the java.sql.Timestamp from getCurrentTimestampx for the column, the getCurrent
	 * counterpart of getTimestamp.
	 */
	public java.sql.Timestamp getCurrentTimestamp(java.lang.String columnName)
	{
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The Timestamp reaches the caller as received from the remote method.
			return this.tcPUG.getCurrentTimestampx(columnName, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"getCurrentTimestamp", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
    }

	/**
	 * Forwards an array of key names to setKeyNamesx and returns nothing. A null or empty array is
	 * forwarded as is.
	 */
	public void setKeyNames(java.lang.String[] keyNames) 
	{
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// The same array reference the caller gave is passed on; the delegate keeps no record
			// of it afterwards.
			this.tcPUG.setKeyNamesx(keyNames, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
			final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"setKeyNames", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
	}

	/**
	 * Passes an array of keys and a rowVersion to LinkDataObj_initializex in one call. It is the
	 * multi-key counterpart of initialize, which sends a single key string.
	 */
	public void LinkDataObj_initialize(java.lang.String[] keys, byte[] rowVersion)
	{
         if (ContextManager.getContext() == null)
		   ClientContextSetter.setClientContext();
         String clientCtxString = null;
		 try
		 {
		    clientCtxString = ContextManager.wrapContext();
		 }
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
     
        
        long         perfDebugTimerStart  = System.currentTimeMillis();
        try
        {
			// Neither the keys array nor rowVersion is checked here; null values and empty arrays
			// are forwarded unchanged.
			this.tcPUG.LinkDataObj_initializex(keys, rowVersion, clientCtxString);
        }
        catch (EJBException e)
        {
			if (e.getCause() instanceof RuntimeException) 
				throw (RuntimeException) e.getCause();
			else
				throw e;
        }
        finally
        {
        	final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                Exception   debugTrace = new Exception();
                StackTraceElement[]  stackTrace = debugTrace.getStackTrace();
                StackTraceElement    caller = null;
                final String UI = ".ui.";

                for (int f=0;f<stackTrace.length && caller == null; f++)
                {
                    if (stackTrace[f].getClassName().contains(UI))
                    {
                        caller = stackTrace[f];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                  new Object[] {"LinkDataObj_initialize", "tcPUG",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - perfDebugTimerStart)
                               });
            }
        }
        
	}

    
	/**
	 * Replaces the remote reference used by every later forwarding call. It is the way to bind a
	 * delegate built with the no-argument constructor, and passing null unbinds it again.
	 */
	public void settcPUG(tcPUGExtended tcPUG) {
		// Only later calls are affected; a call already in progress on another thread has read the
		// old reference.
		this.tcPUG = tcPUG;
	}
	
	// the remote reference is transient, so it is looked up again after deserialization
	private void readObject(ObjectInputStream in)
	  throws IOException, ClassNotFoundException{

	    // Must run before the reference is restored, so that Java serialization reads the
	    // non-transient state in its defined order.
	    in.defaultReadObject();
	    // The reference comes from the bean factory under the name 'tcPUGEJB', not from the JNDI
	    // names the constructor uses. If no such bean exists, the exception from getBean ends
	    // deserialization.
	    this.tcPUG = SpringBeanFactory.getBean("tcPUGEJB", tcPUGExtended.class);
	  }
	
}
