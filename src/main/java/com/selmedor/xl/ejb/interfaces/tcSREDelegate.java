/*
 * Client-side tcSRE implementation that forwards each call to a remote tcSREExtended reference
 * held in one transient field, always adding a context string from ContextManager.wrapContext as
 * the last argument. Every delegating method runs the same sequence: make sure a client context
 * exists, wrap it, note the start time, call the matching ...x method on the reference, turn an
 * EJBException whose cause is a RuntimeException into that cause, and in finally, when the
 * oracle.iam.clientperf logger is at FINE, log the elapsed milliseconds with the first caller
 * frame from a ".ui." class. The reference comes from a JNDI lookup in the JndiTemplate
 * constructor, from settcSRE, or, after deserialization, from the Spring bean tcSREEJB. An
 * instance made with the no-argument constructor keeps a null reference until settcSRE is called,
 * so that call has to come before any delegating method.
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
 * Implements tcSRE by delegation only: no column values, keys or flags are stored in this object,
 * and every answer comes from the reference in the tcSRE field. Serializable is declared, but the
 * serialized form carries no bean reference because that field is transient; readObject refills it
 * after deserialization.
 */
public class tcSREDelegate
    implements tcSRE, Serializable
{

    /**
     * The single remote reference every delegating method calls. It is set by the JndiTemplate
     * constructor, by settcSRE or by readObject, and is null after the no-argument constructor. A
     * null value here is not checked anywhere, so a call made before it is set fails with a
     * NullPointerException, which is not an EJBException and so passes through the catch blocks
     * unchanged, though the finally block still logs timing.
     */
    private transient tcSREExtended tcSRE;

    /**
     * Leaves the reference null. The NoSuchServiceException in the signature is never thrown from
     * this empty body, but callers still have to handle it because it is declared.
     */
    public tcSREDelegate()
        throws NoSuchServiceException
    {
    }

    /**
     * Looks up the remote bean once, at construction, through the given JndiTemplate; every later
     * call on this delegate reuses that one reference.
     */
    public tcSREDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException
    {
        try
        {
            // The lookup name and method differ by platform. On WebSphere the plain interface name
            // is looked up and the result is narrowed with PortableRemoteObject.narrow before the
            // cast; on other platforms the name with the ejb.stateful.tcSRE# prefix is looked up
            // with the type passed straight to JndiTemplate.lookup.
            if(OIMPlatformFactory.isWebSphere())
                tcSRE = (tcSREExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcSRERemote"), tcSREExtended.class);
            else
                tcSRE = jndiTemplate.lookup("ejb.stateful.tcSRE#com.selmedor.xl.ejb.interfaces.tcSRERemote", tcSREExtended.class);
        }
        catch(NamingException ne)
        {
            // A failed lookup is rethrown as NoSuchServiceException wrapping the NamingException,
            // so the delegate is never returned half-built with a null reference from this
            // constructor.
            throw new NoSuchServiceException(ne);
        }
    }

    /**
     * Reads a boolean for the named column from the remote reference through getBooleanx. Every
     * delegating method below follows these same steps, so a change to the context, exception or
     * timing handling has to be repeated in each of them to keep them consistent.
     */
    public boolean getBoolean(String columnName)
    {
        // When getContext returns null, setClientContext is called so that wrapContext below runs
        // with a context in place; an existing context is left as it is.
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        // The wrapped context travels to the remote side as the last argument. Any exception
	        // from wrapContext is printed and swallowed, so the remote call still goes ahead with
	        // jobCtx left at null.
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    // The start time is taken after the context work, so the logged TIME covers the remote
	    // call and the exception handling but not the context setup.
	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The result is returned straight from the reference with no conversion; the finally
	        // block still runs after the return value has been computed.
	        return tcSRE.getBooleanx(columnName,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        // An EJBException wrapping a RuntimeException is unwrapped so callers see the
	        // unchecked exception the bean raised. For example, a cause of IllegalStateException
	        // reaches the caller as that IllegalStateException, while a null cause or a checked
	        // cause fails the instanceof test and the EJBException itself is rethrown.
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 // The finally block runs after a normal return and after a thrown exception alike, so
        	 // failed calls are timed and logged as well.
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             // The level check keeps the stack capture and search below from running unless FINE
             // is enabled for this logger.
             if (logger.isLoggable(Level.FINE))  
             {  
                 // A new Exception is created only to read the current call stack; it is never
                 // thrown.
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 // Walks frames from the innermost outwards and stops at the first class name
                 // containing ".ui.". Frame 0 is this method in tcSREDelegate, whose package has
                 // no ".ui." segment, so it is always skipped; with frames
                 // tcSREDelegate.getBoolean, a.b.ui.Panel.refresh, a.b.Main.run the loop stops at
                 // i = 1 and reports Panel.refresh.
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logs the method label, the fixed tag tcSRE, the first UI frame's class and
                 // method or the NON-UI placeholders, and the elapsed milliseconds as positions
                 // {0} to {4}; a call started at 1000 and finished at 1042 logs TIME 42.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getBoolean", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }  
        }  
    }

    /**
     * Fetches a byte column value through getBytex, with the same context, exception and timing
     * handling as getBoolean.
     */
    public byte getByte(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        // If wrapping fails here the stack trace goes to standard error only; nothing is
	        // written to the clientperf logger and no exception reaches the caller from this step.
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // Returns the remote value directly. A RuntimeException other than EJBException thrown
	        // by the reference is not caught here and passes through untouched.
	        return tcSRE.getBytex(columnName,jobCtx);
	       
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // The first array element names the method in the log line, so renaming the
                 // method needs this literal changed too if perf records are to match the new
                 // name.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByte", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }  
        }  
    }

    /**
     * Returns the short value of the named column through getShortx, passing the column name and
     * the wrapped context unchanged.
     */
    public short getShort(String columnName)
    {
        // The null check is made on every call rather than once at construction, so each call
        // tests the context state as it is at that moment.
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        return tcSRE.getShortx(columnName,jobCtx);
	       
	    }
	    catch(EJBException ejbe)
	    {
	        // Because EJBException is itself a RuntimeException, a nested EJBException cause
	        // passes this test and is thrown as the inner EJBException; unwrapping goes one level
	        // only.
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // The UI frame search reads getShort's own call stack, so the reported UI class
                 // is the nearest ".ui." caller of getShort on the client, not anything on the
                 // bean side.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getShort", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }  
        }  
    }

    /**
     * Reads an int for the named column through getIntx.
     */
    public int getInt(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // With FINE logging off, the only work added after this remote call is the logger
	        // lookup and the level check in the finally block.
	        return tcSRE.getIntx(columnName,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 // The loop condition also tests tmpStackTraceElement == null, so it exits right
                 // after the first match and later ".ui." frames are ignored. If no frame matches,
                 // the loop runs the full stack length and the element stays null.
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // A null element selects the placeholder strings NON-UI Class and NON-UI Method,
                 // which happens when no caller on the stack has a class name containing ".ui.".
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getInt", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }  
        }  
    }

    /**
     * Delegates the long read for a column to getLongx.
     */
    public long getLong(String columnName)
    {
        // setClientContext runs before wrapContext so that the wrap sees a context even on a
        // thread that had none when the call began.
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    // lMillis is a local variable, so concurrent calls on the same delegate each time only
	    // their own call.
	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        return tcSRE.getLongx(columnName,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            // The cause is thrown as it is, with its own stack trace, and the EJBException
	            // that carried it is dropped, so callers do not see the remote wrapper.
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLong", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }  
        }  
    }

    /**
     * Returns the float stored in the named column through getFloatx.
     */
    public float getFloat(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // No conversion or rounding happens here; the float comes back from the reference
	        // exactly as returned.
	        return tcSRE.getFloatx(columnName,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 // Logger.getLogger returns the same logger for a given name, and every method in this
        	 // class uses the name oracle.iam.clientperf, so setting that one logger to FINE turns
        	 // on perf lines for all of them at once.
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFloat", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }  
        }  
    }

    /**
     * Reads a double column through getDoublex.
     */
    public double getDouble(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // An exception that is not an EJBException propagates unchanged, after the finally
	        // block has logged the elapsed time for the failed call.
	        return tcSRE.getDoublex(columnName,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        // For example, an EJBException whose cause is an ArithmeticException is replaced by
	        // that ArithmeticException; one whose cause is an IOException is rethrown unchanged
	        // because IOException is checked.
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDouble", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }  
        }  
    }

    /**
     * Asks the remote reference to save through savex and returns its boolean result. No column
     * data is passed in this call; values set earlier through the setters went to the same
     * reference held in tcSRE.
     */
    public boolean save()
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The boolean is handed back as is; this method raises no exception for a false
	        // result, so callers must check it themselves.
	        return tcSRE.savex(jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under the label save; the timing spans the full savex round trip plus
                 // the exception handling.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "save", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }  
        }  
    }

    /**
     * Sends a boolean value for the named column to setBooleanx. Nothing is returned, so a failure
     * on the remote side reaches the caller only as an exception.
     */
    public void setBoolean(String columnName, boolean value)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // Arguments are forwarded in the order column, value, context; in every delegating
	        // call of this class the wrapped context is the last argument.
	        tcSRE.setBooleanx(columnName, value,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        // With no return value involved, the finally block is the last code to run whether
	        // this branch throws the cause or the EJBException.
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    } 
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setBoolean", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }  
        } 
    }

    /**
     * Forwards a byte value for the column to setBytex.
     */
    public void setByte(String columnName, byte value)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        // printStackTrace writes to standard error and the method carries on, so a failed
	        // context wrap shows up only as console output while the remote call receives a null
	        // context.
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The byte is passed as given; no range or null-column check is made on the client
	        // side.
	        tcSRE.setBytex(columnName, value,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under setByte; a caller with no ".ui." class on its stack is shown as
                 // NON-UI Class and NON-UI Method.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByte", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }  
        }  
    }

    /**
     * Stores a double column value through setDoublex.
     */
    public void setDouble(String columnName, double value)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The primitive double is forwarded as is, including special values such as NaN or
	        // infinities, since nothing here inspects it.
	        tcSRE.setDoublex(columnName, value,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        // Only EJBException is caught; any other RuntimeException from setDoublex bypasses
	        // this block and goes straight to the caller after logging.
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // The array built here is created only when FINE is enabled, so the boxing of the
                 // elapsed time costs nothing at other levels.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDouble", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }  
        }  
    }

    /**
     * Stores a float value for the column through setFloatx.
     */
    public void setFloat(String columnName, float value)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        // If an earlier call already bound a context, wrapContext is the only context work
	        // done here because the null check above fails.
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The float value and column name are forwarded without validation; whatever the
	        // reference throws is handled by the catch below.
	        tcSRE.setFloatx(columnName, value,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // TIME is a wall-clock difference from System.currentTimeMillis, so a system
                 // clock change during the call can make it larger, smaller or negative.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setFloat", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }  
        }  
    }

    /**
     * Stores an int for the named column through setIntx.
     */
    public void setInt(String columnName, int value)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // No return value comes back; a successful call leaves no trace on the client apart
	        // from the optional perf log line.
	        tcSRE.setIntx(columnName, value,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        // A cause that is a RuntimeException is rethrown by reference, so callers can catch
	        // its specific type as if the bean had been called locally.
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // The second log argument is the constant tcSRE for every method, so perf lines
                 // from this class can be filtered on that tag and then split by the first
                 // argument, here setInt.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setInt", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }  
        }  
    }

    /**
     * Stores a long for the named column through setLongx.
     */
    public void setLong(String columnName, long value)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        // Any Exception from wrapContext is caught, checked or unchecked, so no failure of the
	        // wrap can stop the delegation.
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // Column, value and context are passed in that order; the value is not checked against
	        // any column type on the client.
	        tcSRE.setLongx(columnName,value,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Elapsed time is computed at logging time, so it includes the stack walk only up
                 // to the moment currentTimeMillis is read for the log arguments.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLong", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }  
        }  
    }

    /**
     * Stores a short for the named column through setShortx.
     */
    public void setShort(String columnName, short value)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The short is forwarded unchanged; no widening or narrowing happens on this side.
	        tcSRE.setShortx(columnName, value,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        // An EJBException with a null cause fails this instanceof test and is rethrown as is.
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // The stack search starts from inside setShort, so the reported UI frame is the
                 // nearest caller of setShort whose class name contains ".ui.".
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setShort", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }  
        }  
    }

    /**
     * Asks the reference to delete through deletex and returns its boolean result; like save, it
     * carries only the wrapped context and no row data.
     */
    public boolean delete()
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // A false result is returned without any exception, so callers must read the boolean
	        // to learn whether deletex reported success.
	        return tcSRE.deletex(jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under delete, with the timing covering the remote deletex call.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }  
        }  
    }

    /**
     * Passes a key and a rowVersion byte array to initializex along with the context.
     */
    public void initialize(String key, byte rowVersion[])
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The key and array are forwarded without checks; a null key or a null or empty array
	        // reaches initializex exactly as given.
	        tcSRE.initializex(key, rowVersion,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        // Unchecked causes from initializex are surfaced directly, so callers see the bean's
	        // own exception type rather than an EJB wrapper.
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under initialize; the two-argument SRE_initialize below logs under its
                 // own label, so the two can be told apart in perf output.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "initialize", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Stores a Timestamp for the named column through setTimestampx; the steps match the other
     * setters.
     */
    public void setTimestamp(String columnName, Timestamp value)
    {
    	if(ContextManager.getContext() == null)  
    		ClientContextSetter.setClientContext();  
    	String jobCtx = null;  
    	try { 
    		// The wrapped context is produced fresh for each call rather than cached in a field,
    		// so every call carries the context current at that moment.
    		jobCtx = ContextManager.wrapContext();  
    	} catch(Exception e)  { 
    		e.printStackTrace();  
    	}  

    	long lMillis = System.currentTimeMillis(); 
    	try
    	{
    		// The Timestamp object is passed by reference; a null value is forwarded without a
    		// check.
    		tcSRE.setTimestampx(columnName, value,jobCtx);
    	}
    	catch(EJBException ejbe)
    	{
    		if(ejbe.getCause() instanceof RuntimeException)
    		{
    			throw (RuntimeException)ejbe.getCause();
    		} else
    		{
    			throw ejbe;
    		}
    	}
    	finally
    	{  
    		Logger logger = Logger.getLogger("oracle.iam.clientperf");  
    		if (logger.isLoggable(Level.FINE))  
    		{  
    			Exception exception = new Exception();  
    			StackTraceElement tmpStackTraceElement = null;  
    			StackTraceElement[] stackTraceElement = exception.getStackTrace();  
    			for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
    			{  
    				if( stackTraceElement[i].getClassName().contains(".ui.")) {  
    					tmpStackTraceElement = stackTraceElement[i];  
    				}  
    			}  
    			// Logged under setTimestamp, with the UI frame taken from this call's own stack.
    			logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTimestamp", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
    		}  
    	}
    }

    /**
     * Returns the String value of the named column through getStringx.
     */
    public String getString(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // Whatever getStringx returns, including null, is returned to the caller unchanged.
	        return tcSRE.getStringx(columnName,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        // A RuntimeException cause is thrown in place of the EJBException; for example an
	        // IllegalArgumentException for an unknown column name would arrive as that
	        // IllegalArgumentException.
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getString; any exception thrown above still reaches the caller
                 // after this line runs.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getString", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }       
        }
    }

    /**
     * Returns a java.sql.Date for the named column through getDatex.
     */
    public Date getDate(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The java.sql.Date returned by the reference is handed back without conversion or
	        // time-zone adjustment.
	        return tcSRE.getDatex(columnName,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        // Causes that are RuntimeExceptions are thrown directly; EJBExceptions with other
	        // causes are rethrown as they arrived.
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getDate.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDate", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }  
        }  
    }

    /**
     * Returns a java.sql.Time value for the column through getTimex.
     */
    public Time getTime(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The Time value is returned as received, including null.
	        return tcSRE.getTimex(columnName,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getTime; the elapsed value counts from just before getTimex until
                 // the log arguments are built.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTime", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }        
        }
    }

    /**
     * Stores a java.sql.Time for the named column through setTimex.
     */
    public void setTime(String columnName, Time value)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The Time object, including null, is forwarded unchanged as the middle argument.
	        tcSRE.setTimex(columnName, value,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        // Only the immediate cause is checked, so a RuntimeException buried two levels down
	        // stays inside the rethrown EJBException.
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under setTime.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTime", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }       
        }
    }

    /**
     * Returns a Timestamp for the named column through getTimestampx.
     */
    public Timestamp getTimestamp(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The Timestamp comes back as returned by the reference, with no change to its
	        // nanosecond part or zone.
	        return tcSRE.getTimestampx(columnName,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getTimestamp.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTimestamp", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }       
        }
    }

    /**
     * Stores a java.sql.Date for the named column through setDatex.
     */
    public void setDate(String columnName, Date value)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The Date is forwarded without conversion; a null value is not checked here.
	        tcSRE.setDatex(columnName, value,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under setDate.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDate", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the tcError array from getErrorsx; only the wrapped context is sent, so the errors
     * returned are those held by the remote reference.
     */
    public tcError[] getErrors()
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The array is returned to the caller as received; null and an empty array are not
	        // told apart or replaced here.
	        return tcSRE.getErrorsx(jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        // An EJBException raised while fetching errors is unwrapped like any other call, so a
	        // RuntimeException from getErrorsx reaches the caller directly.
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getErrors.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getErrors", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Stores a String for the named column through setStringx.
     */
    public void setString(String columnName, String value)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The string is forwarded unchanged; no trimming, length check or null handling
	        // happens on the client.
	        tcSRE.setStringx(columnName, value,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under setString.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setString", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }        
        }
    }

    /**
     * Returns the byte array for the named column through getByteArrayx.
     */
    public byte[] getByteArray(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The array returned by the reference is handed straight to the caller with no copy
	        // made in this method.
	        return tcSRE.getByteArrayx(columnName,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        // Causes that are RuntimeExceptions replace the EJBException; others leave it to
	        // propagate unchanged.
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getByteArray.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByteArray", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }  
        }
    }

    /**
     * Forwards a column name and an isNull flag to setNullx; the flag is passed as given for both
     * true and false.
     */
    public void setNull(String columnName, boolean isNull)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // Both arguments precede the wrapped context, matching the argument order used by
	        // every other setter here.
	        tcSRE.setNullx(columnName, isNull,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under setNull.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setNull", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the boolean from isNullx for the named column.
     */
    public boolean isNull(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The answer is whatever isNullx returns; this method keeps no cache, so each call is
	        // a separate remote round trip.
	        return tcSRE.isNullx(columnName,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under isNull.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isNull", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }  
        }
    }

    /**
     * Returns the int from getDataTypex for the named column; the meaning of the number is defined
     * by the remote side and is not interpreted here.
     */
    public int getDataType(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The int is returned without any mapping to a Java type.
	        return tcSRE.getDataTypex(columnName, jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getDataType.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDataType", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }  
        }
    }

    /**
     * Returns a java.sql.Date from getCurrentDatex, a separate remote method from getDatex.
     */
    public Date getCurrentDate(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // getCurrentDatex is called instead of getDatex; the two are distinct remote methods
	        // and this delegate adds nothing to tell them apart.
	        return tcSRE.getCurrentDatex(columnName, jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getCurrentDate, so its timing is reported apart from getDate.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDate", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the String from getSqlTextx for the named column.
     */
    public String getSqlText(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The text comes back unchanged; nothing here escapes or parses it.
	        return tcSRE.getSqlTextx(columnName,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getSqlText.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlText", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the tcError array from getRejectionsx, a remote method separate from getErrorsx.
     */
    public tcError[] getRejections()
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The rejection array is passed through as received, null included.
	        return tcSRE.getRejectionsx(jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getRejections.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getRejections", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Forwards a table name to setTableNamex.
     */
    public void setTableName(String tableName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The name is sent as given; nothing checks it against any list of tables on the
	        // client.
	        tcSRE.setTableNamex(tableName,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under setTableName.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTableName", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }        
        }
    }

    /**
     * Returns the table name from getTableNamex.
     */
    public String getTableName()
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The value is read from the reference on every call; nothing stores the name set by
	        // setTableName in this object.
	        return tcSRE.getTableNamex(jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getTableName.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTableName", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the boolean from okayToUpdatex.
     */
    public boolean okayToUpdate()
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The result is returned without any local check; this delegate holds no state that
	        // could answer the question itself.
	        return tcSRE.okayToUpdatex(jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under okayToUpdate.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToUpdate", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the boolean from hasErrorx, a separate round trip from getErrors.
     */
    public boolean hasError()
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // Each call goes to the reference; the result is not derived from any earlier
	        // getErrors call on this delegate.
	        return tcSRE.hasErrorx(jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under hasError.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasError", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }  
        }
    }

    /**
     * Returns the String from getCurrentStringx, a distinct remote method from getStringx.
     */
    public String getCurrentString(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The string is returned as received; null passes through.
	        return tcSRE.getCurrentStringx(columnName, jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getCurrentString.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentString", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the int from getCurrentIntx for the named column.
     */
    public int getCurrentInt(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The int is returned as received from getCurrentIntx; getIntx is not consulted.
	        return tcSRE.getCurrentIntx(columnName, jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getCurrentInt.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentInt", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the boolean from isInsertingx.
     */
    public boolean isInserting()
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // Only the wrapped context is sent; the flag comes entirely from the remote reference.
	        return tcSRE.isInsertingx(jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under isInserting.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isInserting", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the boolean from isUpdatingx.
     */
    public boolean isUpdating()
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // Answered by the reference on each call; no flag is kept in this object.
	        return tcSRE.isUpdatingx(jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under isUpdating.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isUpdating", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Forwards a key name to setKeyNamex.
     */
    public void setKeyName(String keyName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The key name is forwarded without validation; a null name reaches setKeyNamex as
	        // null.
	        tcSRE.setKeyNamex(keyName,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under setKeyName.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setKeyName", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the key name from getKeyNamex.
     */
    public String getKeyName()
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The name is fetched from the reference each time rather than remembered from
	        // setKeyName.
	        return tcSRE.getKeyNamex(jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getKeyName.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getKeyName", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the boolean from isDeletingx.
     */
    public boolean isDeleting()
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The flag is answered remotely; this class has no local delete state.
	        return tcSRE.isDeletingx(jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under isDeleting.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isDeleting", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the boolean from okayToInsertx.
     */
    public boolean okayToInsert()
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The result is returned as received; a thrown RuntimeException from the bean surfaces
	        // directly instead.
	        return tcSRE.okayToInsertx(jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under okayToInsert.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToInsert", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the boolean from okayToDeletex.
     */
    public boolean okayToDelete()
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The boolean is passed through unchanged; deletion is not attempted here.
	        return tcSRE.okayToDeletex(jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under okayToDelete.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToDelete", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the int from getSqlOperationx; the code values are defined by the remote side and
     * are not mapped here.
     */
    public int getSqlOperation()
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The number is returned without translation into any constant in this class.
	        return tcSRE.getSqlOperationx(jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getSqlOperation.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlOperation", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the byte array from getCurrentByteArrayx for the named column.
     */
    public byte[] getCurrentByteArray(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The array is handed back as the reference returns it, with no copy made in this
	        // method.
	        return tcSRE.getCurrentByteArrayx(columnName, jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getCurrentByteArray.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByteArray", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Stores a byte array for the named column through setByteArrayx.
     */
    public void setByteArray(String columnName, byte value[])
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The array reference is forwarded as given; a null or empty array is not checked
	        // here.
	        tcSRE.setByteArrayx(columnName, value,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under setByteArray.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByteArray", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the double from getCurrentDoublex for the named column.
     */
    public double getCurrentDouble(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The double is returned as received from getCurrentDoublex, with no rounding.
	        return tcSRE.getCurrentDoublex(columnName, jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getCurrentDouble.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDouble", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the long from getCurrentLongx for the named column.
     */
    public long getCurrentLong(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The long is returned unchanged from getCurrentLongx.
	        return tcSRE.getCurrentLongx(columnName, jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getCurrentLong.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentLong", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the boolean from hasColumnx for the given column name.
     */
    public boolean hasColumn(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The name is checked remotely on every call; no column list is held in this object.
	        return tcSRE.hasColumnx(columnName,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under hasColumn.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasColumn", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the boolean from isCurrentlyNullx, a separate remote method from isNullx.
     */
    public boolean isCurrentlyNull(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The answer comes from isCurrentlyNullx alone; isNullx is not called.
	        return tcSRE.isCurrentlyNullx(columnName, jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under isCurrentlyNull.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isCurrentlyNull", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Hands a tcDataSetData object to loadDataSetDatax together with the wrapped context.
     */
    public void loadDataSetData(tcDataSetData data)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The data object is passed by reference without any check; a null argument reaches
	        // loadDataSetDatax as null.
	        tcSRE.loadDataSetDatax(data,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under loadDataSetData; for large data sets the TIME value includes
                 // sending the object to the reference.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadDataSetData", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the tcDataSetData object produced by extractDataSetDatax.
     */
    public tcDataSetData extractDataSetData()
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The object is returned as received; this delegate keeps no copy of it.
	        return tcSRE.extractDataSetDatax(jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under extractDataSetData.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "extractDataSetData", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Forwards a source system string to setSourceSystemx.
     */
    public void setSourceSystem(String sourceSystem)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The value is sent as given, null included, with no local record kept.
	        tcSRE.setSourceSystemx(sourceSystem,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under setSourceSystem.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setSourceSystem", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the source system string from getSourceSystemx.
     */
    public String getSourceSystem()
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // Read from the reference on each call, not from any value remembered after
	        // setSourceSystem.
	        return tcSRE.getSourceSystemx(jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getSourceSystem.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSourceSystem", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the boolean from getCurrentBooleanx for the named column.
     */
    public boolean getCurrentBoolean(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The value comes from getCurrentBooleanx only; getBooleanx is not consulted.
	        return tcSRE.getCurrentBooleanx(columnName,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getCurrentBoolean.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentBoolean", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the byte from getCurrentBytex for the named column.
     */
    public byte getCurrentByte(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The byte is returned unchanged from getCurrentBytex.
	        return tcSRE.getCurrentBytex(columnName,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getCurrentByte.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByte", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the float from getCurrentFloatx for the named column.
     */
    public float getCurrentFloat(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The float is returned as received, without rounding or conversion.
	        return tcSRE.getCurrentFloatx(columnName,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getCurrentFloat.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentFloat", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the short from getCurrentShortx for the named column.
     */
    public short getCurrentShort(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The short is returned as received from getCurrentShortx.
	        return tcSRE.getCurrentShortx(columnName,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getCurrentShort.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentShort", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the String from getCurrentSqlTextx for the named column, a separate remote method
     * from getSqlTextx.
     */
    public String getCurrentSqlText(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The text is returned unchanged; nothing here parses or escapes it.
	        return tcSRE.getCurrentSqlTextx(columnName,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getCurrentSqlText.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentSqlText", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the java.sql.Time from getCurrentTimex for the named column.
     */
    public Time getCurrentTime(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The Time value is returned as received, null included.
	        return tcSRE.getCurrentTimex(columnName,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getCurrentTime.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTime", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Returns the Timestamp from getCurrentTimestampx for the named column.
     */
    public Timestamp getCurrentTimestamp(String columnName)
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // The Timestamp is returned unchanged from getCurrentTimestampx.
	        return tcSRE.getCurrentTimestampx(columnName,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under getCurrentTimestamp.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTimestamp", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Passes the parent key, key and row version to SRE_initializex exactly as given. The wrapped
     * context is added as a fourth argument.
     */
    public void SRE_initialize(String parentKey, String key, byte rowVersion[])
    {
        // Context setup and wrapping run before SRE_initializex is called, as in the other
        // methods, so the forwarded context is never missing because of an unset client context.
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // A null parentKey, key or rowVersion is forwarded without a check.
	        tcSRE.SRE_initializex(parentKey,key, rowVersion,jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        // RuntimeException causes from SRE_initializex surface directly; other EJBExceptions
	        // are rethrown as they arrived.
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under SRE_initialize, separately from the initialize label.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "SRE_initialize", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Calls increaseOrderx with only the wrapped context; no amount or target is passed from the
     * client.
     */
    public void increaseOrder()
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // Nothing is returned, so a failure of increaseOrderx reaches the caller only as an
	        // exception.
	        tcSRE.increaseOrderx(jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under increaseOrder.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "increaseOrder", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Calls decreaseOrderx with only the wrapped context; like increaseOrder, it passes no amount
     * from the client.
     */
    public void decreaseOrder()
    {
        if(ContextManager.getContext() == null)  
        	ClientContextSetter.setClientContext();  
	    String jobCtx = null;  
	    try { 
	        jobCtx = ContextManager.wrapContext();  
	    } catch(Exception e)  { 
	        e.printStackTrace();  
	    }  

	    long lMillis = System.currentTimeMillis(); 
	    try
	    {
	        // No result comes back; any failure is reported only by an exception.
	        tcSRE.decreaseOrderx(jobCtx);
	    }
	    catch(EJBException ejbe)
	    {
	        if(ejbe.getCause() instanceof RuntimeException)
	        {
	            throw (RuntimeException)ejbe.getCause();
	        } else
	        {
	            throw ejbe;
	        }
	    }
        finally
        {  
        	 Logger logger = Logger.getLogger("oracle.iam.clientperf");  
             if (logger.isLoggable(Level.FINE))  
             {  
                 Exception exception = new Exception();  
                 StackTraceElement tmpStackTraceElement = null;  
                 StackTraceElement[] stackTraceElement = exception.getStackTrace();  
                 for (int i = 0; (i < stackTraceElement.length) && (tmpStackTraceElement == null); i++)  
                 {  
                     if( stackTraceElement[i].getClassName().contains(".ui.")) {  
                         tmpStackTraceElement = stackTraceElement[i];  
                     }  
                 }  
                 // Logged under decreaseOrder.
                 logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "decreaseOrder", "tcSRE", tmpStackTraceElement != null ? tmpStackTraceElement.getClassName() : "NON-UI Class", tmpStackTraceElement != null ? tmpStackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lMillis) });  
             }      
        }
    }

    /**
     * Replaces the remote reference every later call uses. This is the only way to give a delegate
     * built with the no-argument constructor a usable reference before deserialization.
     */
    public void settcSRE(tcSREExtended tcSRE)
    {
        // The new reference takes effect on the next delegating call; a call already running keeps
        // the reference it read from the field.
        this.tcSRE = tcSRE;
    }

    /**
     * Custom deserialization hook: restores the default fields first, then refills the transient
     * reference, so a deserialized delegate can make remote calls straight away.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // defaultReadObject must come first so the stream is read in the same order it was written
        // before the field is set.
        in.defaultReadObject();
        // The bean reference is transient, so it is looked up again after deserialization.
        tcSRE = SpringBeanFactory.getBean("tcSREEJB", tcSREExtended.class);
    }
}
