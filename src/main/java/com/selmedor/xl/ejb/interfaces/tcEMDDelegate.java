/*
 * Forwards row-access calls to a remote bean held in one transient field, adding a wrapped
 * caller-context string as the last argument. The calls cover typed column reads and writes, null
 * checks, row-state queries, save and delete. Each public method runs the same sequence: make sure
 * the thread has a context, wrap it, start a timer, make the remote call, unwrap an EJBException
 * whose cause is a RuntimeException, and in a finally block log the elapsed time at FINE. That log
 * entry also names the nearest caller frame whose class name contains ".ui.". The remote reference
 * must be set by the JNDI constructor, settcEMD or deserialization before any forwarding method
 * runs.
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
 * Implements tcEMD entirely by delegation; because its only field is transient, serializing an
 * instance writes none of the remote reference, and readObject at the end of the class has to
 * supply a new one on the receiving side.
 */
public class tcEMDDelegate implements tcEMD, Serializable 
{	
	/**
	 * Remote bean that every forwarding method calls. It is null after the no-arg constructor
	 * until settcEMD runs, and is replaced in readObject. A call made while it is null throws
	 * NullPointerException at the remote call; the EJBException handler does not catch that, but
	 * the finally block still logs the timing.
	 */
	private transient tcEMDExtended tcEMD;
	
	/**
	 * Leaves the remote reference null, and this body never throws the declared
	 * NoSuchServiceException; a caller using this form must inject a bean with settcEMD before any
	 * other method.
	 */
	public tcEMDDelegate () throws NoSuchServiceException
	{		
	}
	
	/**
	 * Resolves the remote bean through the given JndiTemplate, picking the lookup name and the
	 * conversion step by platform, and reports a naming failure as NoSuchServiceException so
	 * callers deal with one exception type.
	 */
	public tcEMDDelegate (JndiTemplate jndiTemplate) throws NoSuchServiceException
	{
	
		try 
		{
            // On WebSphere the raw lookup result is narrowed with PortableRemoteObject, as
            // RMI-IIOP stubs may need narrowing rather than a plain cast; elsewhere a typed lookup
            // under a bean#interface name lets JndiTemplate do the type check, throwing a
            // NamingException subtype when the object does not match tcEMDExtended.
            if (OIMPlatformFactory.isWebSphere())
                tcEMD = (tcEMDExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcEMDRemote"), tcEMDExtended.class);
			else
				tcEMD = jndiTemplate.lookup("ejb.stateful.tcEMD#com.selmedor.xl.ejb.interfaces.tcEMDRemote", tcEMDExtended.class);

		} 
		catch (NamingException e) 
		{
			// The NamingException stays attached as the cause, so the failing name or type
			// mismatch remains visible; a ClassCastException from the WebSphere cast is not a
			// NamingException and passes through uncaught.
			throw new NoSuchServiceException(e);
		}
	}

    /**
     * Returns the remote getBooleanx result for the column. It is the template for every
     * forwarding method below: each one repeats the same context, timing and exception steps,
     * differing only in the remote method, its arguments and the name written to the log, so any
     * change to the pattern has to be made in all of them.
     */
    public boolean getBoolean(String columnName) {

        // Sets a client context only when ContextManager reports none, so a context the caller
        // already bound is left alone and is the one that gets wrapped below.
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        // ctx starts null and stays null if wrapping throws: the exception is printed to standard
        // error and the remote call still goes ahead with a null context string.
        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        // The start time is taken after context setup, so the logged duration covers the remote
        // call and the exception handling but not the wrapping.
        long start=System.currentTimeMillis();
        try {
            // The return value is evaluated before the finally block runs, so the logged duration
            // includes the whole remote round trip.
            return  tcEMD.getBooleanx(columnName, ctx)    ;

        } catch (EJBException e) {
            // Unwraps container-wrapped failures. An EJBException whose cause is, say, an
            // IllegalArgumentException is replaced by that IllegalArgumentException, so callers
            // see the unchecked type the bean threw. If the cause is checked or null, instanceof
            // is false and the EJBException itself is rethrown. Exceptions of other types skip
            // this handler entirely.
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            // Timing output goes to the logger named oracle.iam.clientperf; Logger.getLogger
            // returns the same registered logger for a name, so the level configured for that name
            // switches timing on or off for every method at once.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // The stack walk and the log record are built only when FINE is enabled; at INFO or
            // above the finally block only fetches the logger and tests its level.
            if (logger.isLoggable(Level.FINE))
            {
                // A new Exception captures the current stack: element 0 is this method, element 1
                // its direct caller, and so on outward.
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                // Stops at the first frame whose class name contains ".ui.", which is the
                // innermost UI caller. Example: frames tcEMDDelegate.getBoolean,
                // com.a.ui.Form.load, com.a.ui.App.main give cs = Form.load. This class's own
                // package has no ".ui.", so element 0 never matches, and if no frame matches cs
                // stays null.
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui."))
                    cs = st[i];
                }
                // Pattern slots: {0} method name, {1} the fixed label tcEMD, {2} and {3} the UI
                // class and method or the NON-UI placeholders, {4} elapsed milliseconds. A call
                // started at 1000 ms and finished at 1042 ms logs TIME:[42]. The parameters go
                // through MessageFormat, so a long such as 1250 may print with grouping as 1,250.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getBoolean", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the remote getBytex value for the column, with the same context, timing and
     * exception steps as getBoolean; the log entry is labelled getByte.
     */
    public byte getByte(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The column name is passed through unchanged and the context string goes last,
            // matching the argument order used by every getter in this class.
            return  tcEMD.getBytex(columnName, ctx)    ;

        } catch (EJBException e) {
            // The RuntimeException is rethrown as the same object rather than wrapped again, so
            // its stack trace still points at where the bean raised it.
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getByte", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Reads a short column through getShortx and returns it as is; any failure surfaces as an
     * exception through the shared unwrap step.
     */
    public short getShort(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Evaluated inside try, so if it throws, the finally block still logs the elapsed time
            // before the exception leaves the method.
            return  tcEMD.getShortx(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getShort", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the remote getIntx value for the column and logs the call under getInt.
     */
    public int getInt(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The result is handed back unchanged; this class does no conversion, so the int value
            // comes directly from the remote bean.
            return tcEMD.getIntx(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getInt", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Reads a long column through getLongx, with the same context and timing steps as the other
     * getters.
     */
    public long getLong(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Taken per call, so each log entry times only this invocation, even when calls from
        // several threads interleave.
        long start=System.currentTimeMillis();
        try {
            return tcEMD.getLongx(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getLong", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the remote getFloatx value for the column; the log label is getFloat.
     */
    public float getFloat(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The float comes back as a primitive, so it can never be null here.
            return tcEMD.getFloatx(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getFloat", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Reads a double column through getDoublex and returns it unchanged.
     */
    public double getDouble(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        // Re-wrapped on every call, so any change the caller makes to the thread's context between
        // calls travels with the next call.
        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            return tcEMD.getDoublex(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getDouble", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Calls savex with only the context string and returns its boolean, with no column argument;
     * the pending values are those sent by the setters earlier on the same remote reference.
     */
    public boolean save() {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // No local state is changed before or after this call, so whatever savex does is the
            // only effect of save.
            return  tcEMD.savex(ctx);

        } catch (EJBException e) {
            // A failure during save that the container wrapped in EJBException reaches the caller
            // as its original unchecked type when it has one.
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"save", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Sends a boolean column value through setBooleanx; being void, the method returns normally
     * only when the remote call returns normally.
     */
    public void setBoolean(String columnName, boolean value) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Argument order is column name, value, then context; all the setters below keep this
            // order.
            tcEMD.setBooleanx(columnName, value, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"setBoolean", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Sends a byte column value through setBytex, logged under setByte.
     */
    public void setByte(String columnName, byte value) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // No range check is done here; any byte value is passed as given.
            tcEMD.setBytex(columnName, value, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"setByte", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Sends a double column value through setDoublex with the usual context and timing steps.
     */
    public void setDouble(String columnName, double value) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The value is forwarded exactly as passed, including NaN or infinities, because this
            // class does not inspect it.
            tcEMD.setDoublex(columnName, value, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"setDouble", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Sends a float column value through setFloatx, logged under setFloat.
     */
    public void setFloat(String columnName, float value) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Timing starts only after the context is prepared, matching the getters, so entries from
        // setters and getters are directly comparable.
        long start=System.currentTimeMillis();
        try {
            tcEMD.setFloatx(columnName, value, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"setFloat", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Sends an int column value through setIntx.
     */
    public void setInt(String columnName, int value) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Only EJBException is handled; a NullPointerException from an unset remote reference
            // passes through unchanged, while the finally block still logs.
            tcEMD.setIntx(columnName, value, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"setInt", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Sends a long column value through setLongx, logged under setLong.
     */
    public void setLong(String columnName, long value) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The full 64-bit value is passed as given; this class does no narrowing.
            tcEMD.setLongx(columnName, value, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"setLong", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Sends a short column value through setShortx with the standard sequence.
     */
    public void setShort(String columnName, short value) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Same argument order as the other setters: column, value, context.
            tcEMD.setShortx(columnName, value, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"setShort", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Calls deletex with the context string only and returns its boolean, logged under delete.
     */
    public boolean delete() {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Like save, this method has no column argument, so the row being deleted is whatever
            // the remote bean holds at that point.
            return tcEMD.deletex(ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"delete", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Passes a key and a rowVersion byte array to initializex together with the context; the array
     * is forwarded as given, and a null is not checked here.
     */
    public void initialize(String key, byte[] rowVersion) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The context is the third argument, after both caller values.
            tcEMD.initializex(key, rowVersion, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"initialize", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Sends a Timestamp column value through setTimestampx; the object is forwarded as given and
     * may be null as far as this method is concerned.
     */
    public void setTimestamp(String columnName, Timestamp value) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // No copy of the Timestamp is made here, so any copying depends on how the call
            // reaches the bean.
            tcEMD.setTimestampx(columnName, value, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"setTimestamp", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the remote getStringx result for the column, which may be null as far as this method
     * is concerned.
     */
    public String getString(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The String is returned directly with no trimming or default substitution.
            return  tcEMD.getStringx(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getString", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Reads a java.sql.Date column through getDatex and returns the object received.
     */
    public Date getDate(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // java.sql.Date is the imported type, so the return value is a SQL date and not a
            // java.util.Date.
            return  tcEMD.getDatex(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getDate", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Reads a java.sql.Time column through getTimex, logged under getTime.
     */
    public Time getTime(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The Time object from the remote call is returned without adjustment, so any
            // time-zone handling is left to the remote bean.
            return  tcEMD.getTimex(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getTime", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Sends a java.sql.Time column value through setTimex.
     */
    public void setTime(String columnName, Time value) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The Time object is passed as given and may be null.
            tcEMD.setTimex(columnName, value, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"setTime", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Reads a Timestamp column through getTimestampx and returns it unchanged.
     */
    public Timestamp getTimestamp(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The return value is whatever the remote call yields, null included.
            return tcEMD.getTimestampx(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getTimestamp", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Sends a java.sql.Date column value through setDatex, logged under setDate.
     */
    public void setDate(String columnName, Date value) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Column name, then the Date, then the context, as in the other setters.
            tcEMD.setDatex(columnName, value, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"setDate", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the tcError array from getErrorsx, taking no argument but the context; the array may
     * be null or empty as far as this method is concerned.
     */
    public tcError[] getErrors() {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Callers that index the result should check it first, since no empty-array
            // substitution is done here.
            return tcEMD.getErrorsx(ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getErrors", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Sends a String column value through setStringx with the standard steps.
     */
    public void setString(String columnName, String value) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The value is forwarded unmodified: an empty string and null reach the remote call as
            // distinct values.
            tcEMD.setStringx(columnName, value, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"setString", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the byte array from getByteArrayx for the column.
     */
    public byte[] getByteArray(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The array is returned directly and not cloned here.
            return tcEMD.getByteArrayx(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getByteArray", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Passes the isNull flag to setNullx for the column; the flag is sent as given in both the
     * true and the false case.
     */
    public void setNull(String columnName, boolean isNull) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Argument order is column, flag, context.
            tcEMD.setNullx(columnName, isNull, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"setNull", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the boolean from isNullx for the column, logged under isNull.
     */
    public boolean isNull(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The flag comes back as a primitive, so a remote failure shows up only as an
            // exception.
            return tcEMD.isNullx(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"isNull", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the int from getDataTypex for the column; the meaning of the code values is not
     * defined here.
     */
    public int getDataType(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The int is passed through unchanged, so callers compare it against the constants
            // used by the remote side.
            return  tcEMD.getDataTypex(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getDataType", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the java.sql.Date from getCurrentDatex for the column; its relation to getDate is
     * decided by the remote bean, since both only forward.
     */
    public Date getCurrentDate(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Uses the same argument shape as getDate: column name, then context.
            return  tcEMD.getCurrentDatex(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getCurrentDate", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the String from getSqlTextx for the column, logged under getSqlText.
     */
    public String getSqlText(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Returned as received, with no quoting or escaping added here.
            return  tcEMD.getSqlTextx(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getSqlText", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the tcError array from getRejectionsx; like getErrors it takes only the context
     * string.
     */
    public tcError[] getRejections() {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // No null check or copying is applied to the array before it is returned.
            return tcEMD.getRejectionsx(ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getRejections", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Sends a table name through setTableNamex; the string is not validated here.
     */
    public void setTableName(String tableName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Only the name and the context go out; no column argument applies.
            tcEMD.setTableNamex(tableName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"setTableName", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the String from getTableNamex, logged under getTableName.
     */
    public String getTableName() {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The result is whatever the remote bean reports, null included.
            return  tcEMD.getTableNamex(ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getTableName", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the boolean from okayToUpdatex, logged under okayToUpdate; this class keeps no local
     * state to decide it.
     */
    public boolean okayToUpdate() {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The check runs remotely on each call, so two calls in a row can give different
            // answers if other calls change the remote state in between.
            return tcEMD.okayToUpdatex(ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"okayToUpdate", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the boolean from hasErrorx using only the context string.
     */
    public boolean hasError() {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Each call is a remote round trip, so callers that test hasError and then fetch
            // getErrors make two timed calls.
            return tcEMD.hasErrorx(ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"hasError", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the String from getCurrentStringx for the column, logged under getCurrentString.
     */
    public String getCurrentString(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Same column-then-context argument order as getString.
            return  tcEMD.getCurrentStringx(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getCurrentString", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the int from getCurrentIntx for the column.
     */
    public int getCurrentInt(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // A primitive int comes back, so no null case exists at this level.
            return tcEMD.getCurrentIntx(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getCurrentInt", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the boolean from isInsertingx, logged under isInserting.
     */
    public boolean isInserting() {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Only the context is passed; the answer depends entirely on the remote bean's state.
            return tcEMD.isInsertingx(ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"isInserting", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the boolean from isUpdatingx using only the context string.
     */
    public boolean isUpdating() {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Forwarded without caching, so every call pays a remote round trip and a timing entry
            // when FINE is on.
            return tcEMD.isUpdatingx(ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"isUpdating", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Sends a key name through setKeyNamex; the string is forwarded without checks.
     */
    public void setKeyName(String keyName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Name first, then context, matching setTableName.
            tcEMD.setKeyNamex(keyName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"setKeyName", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the String from getKeyNamex, logged under getKeyName.
     */
    public String getKeyName() {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Returned exactly as the remote call provides it.
            return  tcEMD.getKeyNamex(ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getKeyName", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the boolean from isDeletingx, logged under isDeleting.
     */
    public boolean isDeleting() {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Like isInserting and isUpdating, the only argument is the context string.
            return tcEMD.isDeletingx(ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"isDeleting", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the boolean from okayToInsertx using only the context.
     */
    public boolean okayToInsert() {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Evaluated remotely on each call; this class keeps no result between calls.
            return tcEMD.okayToInsertx(ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"okayToInsert", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the boolean from okayToDeletex, logged under okayToDelete.
     */
    public boolean okayToDelete() {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // An EJBException with a checked or missing cause reaches the caller as the
            // EJBException itself.
            return tcEMD.okayToDeletex(ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"okayToDelete", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the int from getSqlOperationx; the meaning of its values is not defined in this
     * class.
     */
    public int getSqlOperation() {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The int is passed through unchanged.
            return  tcEMD.getSqlOperationx(ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getSqlOperation", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the byte array from getCurrentByteArrayx for the column.
     */
    public byte[] getCurrentByteArray(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // As with getByteArray, the array is not cloned before it is returned.
            return tcEMD.getCurrentByteArrayx(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getCurrentByteArray", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Sends a byte array column value through setByteArrayx; the array is passed as given and may
     * be null or empty.
     */
    public void setByteArray(String columnName, byte[] value) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Column, array, context: the same order as the scalar setters.
            tcEMD.setByteArrayx(columnName, value, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"setByteArray", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the double from getCurrentDoublex for the column, logged under getCurrentDouble.
     */
    public double getCurrentDouble(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The double is returned as received, NaN included.
            return tcEMD.getCurrentDoublex(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getCurrentDouble", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the long from getCurrentLongx for the column.
     */
    public long getCurrentLong(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // No narrowing or conversion is applied to the 64-bit result.
            return tcEMD.getCurrentLongx(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;

                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getCurrentLong", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the boolean from hasColumnx for the column name; callers can use it before a typed
     * getter, which otherwise depends on the remote bean's handling of unknown names.
     */
    public boolean hasColumn(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The column name and the context are the only arguments.
            return tcEMD.hasColumnx(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"hasColumn", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the boolean from isCurrentlyNullx for the column, logged under isCurrentlyNull.
     */
    public boolean isCurrentlyNull(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Same argument shape as isNull: column name, then context.
            return tcEMD.isCurrentlyNullx(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"isCurrentlyNull", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Sends a tcDataSetData object to loadDataSetDatax; the object is passed as given, with no
     * null check here.
     */
    public void loadDataSetData(tcDataSetData data) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The data object precedes the context argument.
            tcEMD.loadDataSetDatax(data, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"loadDataSetData", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the tcDataSetData from extractDataSetDatax using only the context string.
     */
    public tcDataSetData extractDataSetData() {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The object is returned as received, and may be null as far as this method is
            // concerned.
            return tcEMD.extractDataSetDatax(ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"extractDataSetData", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Sends a source-system string through setSourceSystemx, logged under setSourceSystem.
     */
    public void setSourceSystem(String sourceSystem) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The string is not checked here; null and empty values are forwarded as given.
            tcEMD.setSourceSystemx(sourceSystem, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"setSourceSystem", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the String from getSourceSystemx, logged under getSourceSystem.
     */
    public String getSourceSystem() {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Only the context is passed; the value is whatever the remote bean currently holds.
            return tcEMD.getSourceSystemx(ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getSourceSystem", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the boolean from getCurrentBooleanx for the column.
     */
    public boolean getCurrentBoolean(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Column, then context, as for getBoolean.
            return  tcEMD.getCurrentBooleanx(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getCurrentBoolean", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the byte from getCurrentBytex for the column, logged under getCurrentByte.
     */
    public byte getCurrentByte(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The primitive byte is returned unchanged.
            return tcEMD.getCurrentBytex(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getCurrentByte", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the float from getCurrentFloatx for the column.
     */
    public float getCurrentFloat(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Returned as received with no rounding.
            return tcEMD.getCurrentFloatx(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getCurrentFloat", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the short from getCurrentShortx for the column, logged under getCurrentShort.
     */
    public short getCurrentShort(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The short comes straight from the remote call.
            return tcEMD.getCurrentShortx(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getCurrentShort", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the String from getCurrentSqlTextx for the column.
     */
    public String getCurrentSqlText(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Column then context, mirroring getSqlText.
            return tcEMD.getCurrentSqlTextx(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getCurrentSqlText", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the java.sql.Time from getCurrentTimex for the column, logged under getCurrentTime.
     */
    public Time getCurrentTime(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // The Time object is returned as received, null included.
            return tcEMD.getCurrentTimex(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getCurrentTime", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Returns the Timestamp from getCurrentTimestampx for the column; this is the last of the
     * forwarding methods and follows the same sequence.
     */
    public Timestamp getCurrentTimestamp(String columnName) {
        if(ContextManager.getContext()==null)
            ClientContextSetter.setClientContext();


        String ctx=null;
        try {
            ctx= ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long start=System.currentTimeMillis();
        try {
            // Returned unchanged; no time-zone adjustment is made here.
            return tcEMD.getCurrentTimestampx(columnName, ctx);

        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException)
			{
				throw ((RuntimeException)(e.getCause()));
			}
			else
				throw e;
        }finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement st[] = (new Exception()).getStackTrace();
                StackTraceElement cs = null;
                for ( int i = 0; (i < st.length) && (cs == null); i++)
                {
                    String className = st[i].getClassName();
                    if (className.contains(".ui.")) {
                        cs = st[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getCurrentTimestamp", "tcEMD", (cs!=null)?cs.getClassName():"NON-UI Class",
                        (cs!=null)?cs.getMethodName():"NON-UI Method", (System.currentTimeMillis()-start)});
            }
        }
    }

    /**
     * Replaces the remote reference with the given bean without any lookup or check, so passing
     * null leaves the delegate unusable until a real bean is set; this is the only way to make an
     * instance built with the no-arg constructor work.
     */
    public void settcEMD(tcEMDExtended emdBean) {
        this.tcEMD = emdBean;

    }

    // The remote reference is transient; it is looked up again after deserialization.
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Runs the default deserialization first; with no non-transient fields this only consumes
        // the stream's default field data, which must happen before any custom reads.
        in.defaultReadObject();
        // The reference comes from SpringBeanFactory under the name tcEMDEJB, not from JNDI as in
        // the constructor, so a deserialized copy talks to whatever bean that factory returns
        // rather than the original remote instance.
        tcEMD = SpringBeanFactory.getBean("tcEMDEJB", tcEMDExtended.class);

    }
}
