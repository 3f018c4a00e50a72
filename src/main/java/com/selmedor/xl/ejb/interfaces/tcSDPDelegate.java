/*
 * Wraps a remote tcSDPExtended bean so callers can use the tcSDP interface. Each call goes to the
 * bean method of the same name with an x suffix, plus one extra string argument that carries a
 * wrapped context. Every forwarding method takes the same path: make sure a client context exists,
 * wrap it into a string, note the start time, call the bean, and unwrap an EJBException whose
 * cause is a RuntimeException. In a finally block it then logs the elapsed time and the nearest
 * caller from a ".ui." package when the clientperf logger is at FINE. The only state is the
 * transient bean reference, and it must be set before any forwarding call. The JndiTemplate
 * constructor looks it up, settcSDP injects it, and readObject fetches it from the Spring bean
 * factory after deserialization; the no-argument constructor leaves it unset.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Implements tcSDP purely by forwarding. For example, getInt(columnName) becomes
 * getIntx(columnName, envContext) on the bean, and setString(columnName, value) becomes
 * setStringx(columnName, value, envContext). The class is Serializable, but its only field is
 * transient, so a serialized delegate carries no bean reference at all and relies on readObject to
 * obtain a fresh one.
 */
public class tcSDPDelegate
        implements tcSDP, Serializable{

    /**
     * Bean that receives every forwarded call. It is written by the JndiTemplate constructor, by
     * settcSDP and by readObject. While it is null, any forwarding method throws a
     * NullPointerException at its forwarding line; that exception is not an EJBException, so it
     * passes straight through the handler, though the finally block still runs.
     */
    private transient tcSDPExtended tcSDP;

    /**
     * Builds a delegate with no bean attached, so settcSDP must be called before any forwarding
     * method. The declared NoSuchServiceException can never come from this empty body.
     */
    public tcSDPDelegate() throws NoSuchServiceException
    {

    }

    /**
     * Resolves the remote bean through the supplied JndiTemplate, choosing the JNDI name and the
     * way the result is converted according to the platform. The delegate is ready for forwarding
     * calls as soon as this constructor returns.
     */
    public tcSDPDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException
    {
        try {

            // On WebSphere the looked-up object is passed through PortableRemoteObject.narrow
            // before use, because an RMI-IIOP stub cannot simply be cast to the remote interface.
            if (OIMPlatformFactory.isWebSphere())
            {
                Object ref = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcSDPRemote");
                tcSDP = (tcSDPExtended)javax.rmi.PortableRemoteObject.narrow(ref, tcSDPExtended.class);
            } else
            {
                // On other platforms the typed JndiTemplate lookup does the type check itself and
                // reports a mismatch as a NamingException subtype, so that case lands in the same
                // catch block as a missing name.
                tcSDP = jndiTemplate.lookup("ejb.stateful.tcSDP#com.selmedor.xl.ejb.interfaces.tcSDPRemote",
                    tcSDPExtended.class);
            }

        } catch (NamingException ne)
        {
            // A naming failure becomes a NoSuchServiceException with the NamingException kept as
            // its cause. A failed lookup therefore stops construction instead of leaving a
            // delegate whose bean field is null.
            throw new NoSuchServiceException(ne);
        }
    }

    /**
     * Reads a boolean column value through getBooleanx and returns it unchanged. The steps below
     * are the template that every other forwarding method copies: set up the context, wrap it,
     * start the clock, make the bean call, unwrap an EJBException, and log the timing in finally.
     */
    public boolean getBoolean(String columnName)
    {
        // setClientContext runs only when getContext returns null, so an existing context is
        // reused rather than replaced. Neither call sits inside a try block, so an exception from
        // either one leaves this method before any timing or logging starts.
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        // Starts as null and stays null if wrapping throws. The bean call below then still goes
        // ahead, with a null context argument.
        String envContext = null;
	    try 
        {
            // The context is wrapped again on every call, never cached in the delegate. A context
            // that changes between two calls is therefore picked up by the second one.
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            // A wrapping failure is only printed to standard error and does not stop the call. It
            // does not reach the clientperf logger.
            e.printStackTrace();
	    }
        // The clock starts after the context work, so the logged time excludes context setup and
        // wrapping. It covers the bean call, plus the stack walk in finally when FINE logging is
        // on.
        final long startTime = System.currentTimeMillis();

        try
        {
            // The return value is computed before the finally block runs, so the logging cannot
            // change it. If the bean throws, nothing is returned, yet the finally block still logs
            // a timing line.
            return this.tcSDP.getBooleanx(columnName,envContext);
        }
        catch (EJBException ee)
        {
            // A RuntimeException found as the cause is thrown on its own, so callers see the
            // bean's exception type rather than the container's wrapper. A null cause fails the
            // instanceof test and goes to the else branch.
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                // Causes that are checked exceptions or Errors stay wrapped, because this method
                // declares no checked exceptions. Rethrowing the same object keeps its original
                // stack trace.
                throw ee;
            }
        }
        finally
        {
            // Reached on success and on every exception path, since it is a finally block. The
            // logger is fetched by name on each call.
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            // The stack capture, array building and message formatting run only at FINE or finer.
            // A call made while performance logging is off pays only for the isLoggable check.
            if ( l.isLoggable( Level.FINE ) )
            {

                // The new Exception is never thrown; it exists only to capture the current stack.
                // Frame 0 belongs to this delegate, whose package name has no ".ui." segment, so
                // the search effectively starts at the caller.
                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                // Frames run from the innermost outward, and the break keeps the first match, so
                // the nearest UI caller wins. Example: getBoolean, a.b.ui.UserForm.load,
                // a.b.ui.MainPage.init yields UserForm.load.
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    // The dots on both sides require a whole package segment named ui. Names such
                    // as a.gui.Panel or a.build.Task do not match, so they are reported as NON-UI.
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                // Fills the five message slots: the API name, the fixed bean label, the UI class
                // and UI method (taken from the same frame), and the elapsed milliseconds. The
                // elapsed time is measured at this point, after the stack walk.
                final Object[] argument = new Object[]{ "getBoolean", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                // java.util.logging formats these parameters with MessageFormat, which renders the
                // Long through the locale's number format. In an English locale, 42 ms prints as
                // TIME:[42] and 1500 ms as TIME:[1,500].
                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the byte that getBytex supplies for the column, with no range check or conversion in
     * this delegate. The value reaches the caller exactly as the bean returned it.
     */
    public byte getByte(String columnName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getBytex(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                // The first element must equal the enclosing method's name so log lines trace back
                // to the API called. A block copied from another method with a stale literal would
                // charge this call's time to that method.
                final Object[] argument = new Object[]{ "getByte", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the short from getShortx unchanged. Because the return type is primitive, the bean
     * cannot report a missing value as null through this method; isNull is the separate call that
     * answers that question.
     */
    public short getShort(String columnName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getShortx(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                // The wrapped exception is rethrown as the same object. It is not wrapped a second
                // time, so callers unwrapping it see exactly what the container produced.
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getShort", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the int from getIntx. A failed call still produces a timing line identical in form
     * to a successful one, so a TIME entry alone does not show whether the call succeeded.
     */
    public int getInt(String columnName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        // The time comes from currentTimeMillis, a wall clock. A clock adjustment during the call
        // can therefore inflate the logged duration or make it negative.
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getIntx(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getInt", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the long from getLongx with no narrowing or widening here. The logged entry is
     * labelled getLong, which keeps it apart from getCurrentLong in the performance log.
     */
    public long getLong(String columnName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            // The column name is passed through as given; no null or emptiness check happens in
            // this delegate, so such names are judged entirely by the bean.
            return this.tcSDP.getLongx(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getLong", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the float from getFloatx. The value is not rounded or compared against anything
     * here, so NaN or infinity, if the bean returns them, reach the caller unchanged.
     */
    public float getFloat(String columnName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            // An exception thrown while the bean call runs skips the return and goes either to the
            // EJBException handler or straight out of the method. In both cases the finally block
            // logs first.
            return this.tcSDP.getFloatx(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getFloat", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the double from getDoublex unchanged. The only work this delegate adds around the
     * value is context handling, exception unwrapping and optional timing.
     */
    public double getDouble(String columnName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getDoublex(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getDouble", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Takes no column: only the wrapped context is sent, through savex, and its boolean comes back
     * unchanged. The log label "save" keeps save timings apart from the reads and writes around
     * them.
     */
    public boolean save()
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            // A save failure that the container wraps with a runtime cause reaches the caller as
            // that runtime exception. Any other failure arrives as the EJBException itself.
            return this.tcSDP.savex(envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "save", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Writes a boolean through setBooleanx, passing the column name, the value and the context in
     * that order. Being void, it can report failure only through the exceptions handled below.
     */
    public void setBoolean(String columnName, boolean value)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            // The delegate keeps no copy of the written value. A later getBoolean for the same
            // column is answered entirely by the bean.
            this.tcSDP.setBooleanx(columnName, value,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "setBoolean", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Writes a byte through setBytex with no conversion or check. Any bounds or type rules for the
     * column are enforced, if at all, on the bean side.
     */
    public void setByte(String columnName, byte value)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            this.tcSDP.setBytex(columnName, value,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "setByte", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Writes a double through setDoublex. The value travels as the raw primitive, so no formatting
     * or precision handling happens in this delegate.
     */
    public void setDouble(String columnName, double value)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            this.tcSDP.setDoublex(columnName, value,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "setDouble", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Writes a float through setFloatx. The float is not widened to double here; the bean receives
     * the same primitive type the caller passed in.
     */
    public void setFloat(String columnName, float value)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            this.tcSDP.setFloatx(columnName, value,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "setFloat", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Writes an int through setIntx. The only difference from the other typed setters is the bean
     * method chosen, which is picked by the parameter type of this method.
     */
    public void setInt(String columnName, int value)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            this.tcSDP.setIntx(columnName, value,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "setInt", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Writes a long through setLongx, with the column name first, then the value, then the wrapped
     * context.
     */
    public void setLong(String columnName, long value)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            this.tcSDP.setLongx(columnName, value,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "setLong", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Writes a short through setShortx. Like every setter here, it returns nothing, so the caller
     * learns of a rejected write only through an exception or through later calls such as
     * getErrors.
     */
    public void setShort(String columnName, short value)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            this.tcSDP.setShortx(columnName, value, envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "setShort", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Sends only the wrapped context to deletex and returns its boolean. No row identity is passed
     * here, so the bean must already know its row from earlier calls such as initialize or
     * SDP_initialize.
     */
    public boolean delete()
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            // The boolean is returned as the bean gave it. This delegate does not turn a false
            // result into an exception or the reverse.
            return this.tcSDP.deletex(envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "delete", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Forwards the key and the rowVersion array to initializex in that order, followed by the
     * context. The array reference is handed on without copying or a length check.
     */
    public void initialize(String key, byte[] rowVersion)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            // Nothing is remembered locally after this call. The initialized state lives only in
            // the bean, so the delegate itself needs no reset between rows.
            this.tcSDP.initializex(key, rowVersion,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "initialize", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Writes a Timestamp through setTimestampx. A null value is passed on as null; whether null is
     * accepted is decided by the bean, and setNull exists as a separate way to mark a column null.
     */
    public void setTimestamp(String columnName, java.sql.Timestamp value)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            this.tcSDP.setTimestampx(columnName, value,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "setTimestamp", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the String from getStringx as received, including null if the bean returns null. No
     * trimming or default is applied here.
     */
    public String getString(String columnName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            // A String result needs no conversion, so the remote value is the value the caller
            // sees.
            return this.tcSDP.getStringx(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getString", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the java.sql.Date from getDatex without copying it, so the caller gets exactly the
     * object the bean call produced.
     */
    public java.sql.Date getDate(String columnName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getDatex(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getDate", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the java.sql.Time from getTimex. The delegate neither adjusts the time zone nor
     * truncates the value.
     */
    public java.sql.Time getTime(String columnName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getTimex(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getTime", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Writes a java.sql.Time through setTimex. A null value is forwarded unchanged, as with every
     * object-typed setter in this delegate.
     */
    public void setTime(java.lang.String columnName, java.sql.Time value)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            this.tcSDP.setTimex(columnName, value,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "setTime", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the java.sql.Timestamp from getTimestampx. Because Timestamp is mutable, a caller
     * that changes the returned object changes only its own copy, never the value held by the
     * bean.
     */
    public java.sql.Timestamp getTimestamp(java.lang.String columnName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getTimestampx(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getTimestamp", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Writes a java.sql.Date through setDatex, passing the column name, the value and the context
     * in that order.
     */
    public void setDate(String columnName, java.sql.Date value)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            this.tcSDP.setDatex(columnName, value,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "setDate", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the tcError array from getErrorsx without copying it or checking for null. An empty
     * or null array passes to the caller exactly as the bean produced it.
     */
    public tcError[] getErrors()
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            // The array is returned directly, so the delegate keeps no error list of its own, and
            // each call fetches the current list again from the bean.
            return this.tcSDP.getErrorsx(envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getErrors", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Writes a String through setStringx. An empty string and null are both forwarded unchanged,
     * leaving their meaning to the bean.
     */
    public void setString(String columnName, String value)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            this.tcSDP.setStringx(columnName, value,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "setString", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the byte array from getByteArrayx as received, with no copy made here, so a caller
     * that modifies it modifies that returned array.
     */
    public byte[] getByteArray(String columnName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getByteArrayx(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getByteArray", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Forwards the column and the isNull flag to setNullx. Passing false is also forwarded, so
     * this one method covers both marking a column null and clearing that mark, as far as this
     * delegate is concerned.
     */
    public void setNull(String columnName, boolean isNull)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            this.tcSDP.setNullx(columnName, isNull,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "setNull", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Asks isNullx whether the column is null and returns that answer. It is the way to test for
     * null before calling a primitive getter such as getInt, which has no null result.
     */
    public boolean isNull(String columnName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.isNullx(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "isNull", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the int from getDataTypex unchanged. The codes it can hold are defined by the bean
     * and are not interpreted here.
     */
    public int getDataType(String columnName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            // The int code is passed through without mapping, so any code the bean adds later
            // reaches callers without a change to this delegate.
            return this.tcSDP.getDataTypex(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getDataType", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the java.sql.Date from getCurrentDatex, a separate bean method from getDatex. The
     * delegate does not relate or compare the two values.
     */
    public java.sql.Date getCurrentDate(String columnName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getCurrentDatex(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getCurrentDate", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the String from getSqlTextx for the column as received. No escaping or quoting is
     * added in this delegate.
     */
    public String getSqlText(String columnName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getSqlTextx(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getSqlText", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the tcError array from getRejectionsx as received. It shares the tcError element
     * type with getErrors but comes from a separate bean method, and the two lists are never
     * merged here.
     */
    public tcError[] getRejections()
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getRejectionsx(envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getRejections", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Sends the table name to setTableNamex; the delegate keeps no copy. getTableName therefore
     * reads the name back from the bean rather than from a field here.
     */
    public void setTableName(String tableName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            this.tcSDP.setTableNamex(tableName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "setTableName", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Asks getTableNamex for the table name and returns it as received, which reflects whatever
     * was last set on the bean side.
     */
    public String getTableName()
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getTableNamex(envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getTableName", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the boolean from okayToUpdatex. The delegate does not call it before update-related
     * calls; callers decide when to consult it.
     */
    public boolean okayToUpdate()
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.okayToUpdatex(envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "okayToUpdate", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the boolean from hasErrorx. It is a separate remote call from getErrors, so checking
     * hasError before fetching errors costs two bean calls.
     */
    public boolean hasError()
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.hasErrorx(envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "hasError", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the String from getCurrentStringx, a different bean method from getStringx. The
     * delegate treats the two as independent calls with their own log labels.
     */
    public String getCurrentString(String columnName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getCurrentStringx(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getCurrentString", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the int from getCurrentIntx unchanged, logged under the label getCurrentInt.
     */
    public int getCurrentInt(String columnName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getCurrentIntx(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getCurrentInt", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the boolean from isInsertingx. The state it reports is held by the bean; this
     * delegate keeps no flag of its own.
     */
    public boolean isInserting()
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.isInsertingx(envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "isInserting", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the boolean from isUpdatingx. As with isInserting, each call asks the bean again
     * instead of reading a cached value.
     */
    public boolean isUpdating()
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.isUpdatingx(envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "isUpdating", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * The parameter is named keyName here; it is forwarded unchanged to setKeyNamex.
     */
    public void setKeyName(String keyName)
    {
        // The same context-first sequence as the other forwarding methods, for a single String
        // argument. This delegate does not check the name or store it.
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            // The key name is not retained here, so getKeyName must go back to the bean to read
            // it.
            this.tcSDP.setKeyNamex(keyName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "setKeyName", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the String from getKeyNamex as received, so it shows whatever the bean holds,
     * normally the value last passed to setKeyName.
     */
    public String getKeyName()
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getKeyNamex(envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getKeyName", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the boolean from isDeletingx. Together with isInserting and isUpdating it gives
     * three separate remote calls, one per state.
     */
    public boolean isDeleting()
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.isDeletingx(envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "isDeleting", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the boolean from okayToInsertx. No insert is attempted or blocked here; the answer
     * is only passed back.
     */
    public boolean okayToInsert()
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.okayToInsertx(envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "okayToInsert", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the boolean from okayToDeletex. delete does not consult it, so a caller that wants
     * the check must call this first.
     */
    public boolean okayToDelete()
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.okayToDeletex(envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "okayToDelete", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the int from getSqlOperationx without mapping it. The codes are defined by the bean
     * and are not interpreted in this delegate.
     */
    public int getSqlOperation()
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getSqlOperationx(envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getSqlOperation", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the byte array from getCurrentByteArrayx as received. It is a separate bean method
     * from getByteArrayx, with its own log label.
     */
    public byte[] getCurrentByteArray(String columnName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getCurrentByteArrayx(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getCurrentByteArray", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Sends the byte array to setByteArrayx by reference, with no copy and no null check. The
     * array's contents as they stand at the call are what the bean receives.
     */
    public void setByteArray(String columnName, byte[] value)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            // If the caller changes the array after this call returns, nothing in this delegate
            // keeps or restores the earlier contents.
            this.tcSDP.setByteArrayx(columnName, value,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "setByteArray", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the double from getCurrentDoublex unchanged, logged under the label
     * getCurrentDouble.
     */
    public double getCurrentDouble(String columnName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getCurrentDoublex(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getCurrentDouble", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the long from getCurrentLongx unchanged. Like the other primitive getters, it has no
     * null result; isCurrentlyNull is the matching null check.
     */
    public long getCurrentLong(String columnName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getCurrentLongx(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getCurrentLong", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the boolean from hasColumnx. Callers can use it to test a column name before calling
     * a typed getter or setter, which would otherwise pass the name on unchecked.
     */
    public boolean hasColumn(String columnName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.hasColumnx(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "hasColumn", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the boolean from isCurrentlyNullx. It is separate from isNull, and the delegate does
     * not relate the two answers.
     */
    public boolean isCurrentlyNull(String columnName)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.isCurrentlyNullx(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "isCurrentlyNull", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Sends a tcDataSetData object to loadDataSetDatax. The object is not inspected or stored
     * here, so the loaded data exists only on the bean side.
     */
    public void loadDataSetData(tcDataSetData data)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            this.tcSDP.loadDataSetDatax(data,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "loadDataSetData", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the tcDataSetData from extractDataSetDatax as received. Paired with loadDataSetData,
     * it moves data out of the bean in the same object type that goes in.
     */
    public tcDataSetData extractDataSetData()
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.extractDataSetDatax(envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "extractDataSetData", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Sends the source-system string to setSourceSystemx without keeping it, so getSourceSystem
     * reads it back from the bean.
     */
    public void setSourceSystem(java.lang.String sourceSystem)
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            this.tcSDP.setSourceSystemx(sourceSystem,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "setSourceSystem", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the String from getSourceSystemx as received, reflecting the bean's current value
     * rather than any state in this delegate.
     */
    public java.lang.String getSourceSystem()
    {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getSourceSystemx(envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getSourceSystem", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the boolean from getCurrentBooleanx. The Override marks it as a tcSDP member
     * implemented by forwarding, like every other public method here except settcSDP.
     */
    @Override
    public boolean getCurrentBoolean(String columnName) {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getCurrentBooleanx(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getCurrentBoolean", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the byte from getCurrentBytex unchanged, under the log label getCurrentByte.
     */
    @Override
    public byte getCurrentByte(String columnName) {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getCurrentBytex(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getCurrentByte", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the float from getCurrentFloatx unchanged. No conversion to double happens before
     * the value reaches the caller.
     */
    @Override
    public float getCurrentFloat(String columnName) {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getCurrentFloatx(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getCurrentFloat", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the short from getCurrentShortx unchanged, under the log label getCurrentShort.
     */
    @Override
    public short getCurrentShort(String columnName) {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getCurrentShortx(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getCurrentShort", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the String from getCurrentSqlTextx as received. It is a separate remote call from
     * getSqlText, and the two results are never combined here.
     */
    @Override
    public String getCurrentSqlText(String columnName) {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getCurrentSqlTextx(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getCurrentSqlText", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the java.sql.Time from getCurrentTimex as received, with no copying or time-zone
     * adjustment.
     */
    @Override
    public Time getCurrentTime(String columnName) {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getCurrentTimex(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getCurrentTime", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Returns the java.sql.Timestamp from getCurrentTimestampx as received. Its nanosecond field
     * is not touched by this delegate.
     */
    @Override
    public Timestamp getCurrentTimestamp(String columnName) {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            return this.tcSDP.getCurrentTimestampx(columnName,envContext);
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "getCurrentTimestamp", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Forwards rowName, tableName and keyValue, in that order and then the context, to
     * SDP_initializex. The keyValue array is passed by reference, with no null or length check.
     */
    @Override
    public void SDP_initialize( String rowName, String tableName, byte[] keyValue ) {
        if(ContextManager.getContext() == null) 
        {
            ClientContextSetter.setClientContext();
        }
        String envContext = null;
	    try 
        {
            envContext = ContextManager.wrapContext();
	    } 
       catch (Exception e) 
        {
            e.printStackTrace();
	    }
        final long startTime = System.currentTimeMillis();

        try
        {
            // Nothing from these three arguments is kept in the delegate. Later calls depend on
            // the bean having recorded them.
            this.tcSDP.SDP_initializex( rowName, tableName, keyValue, envContext );
        }
        catch (EJBException ee)
        {
            if ( ee.getCause( ) instanceof RuntimeException )
            {
                throw (RuntimeException) ee.getCause( );
            }
            else
            {
                throw ee;
            }
        }
        finally
        {
            final Logger l = Logger.getLogger( "oracle.iam.clientperf" );

            if ( l.isLoggable( Level.FINE ) )
            {

                StackTraceElement[] stackTraceElements = new Exception( ).getStackTrace( );
                StackTraceElement clientElem = null;
                for ( int ii = 0; ii < stackTraceElements.length; ++ii )
                {
                    if ( stackTraceElements[ii].getClassName( ).contains( ".ui." ) )
                    {
                        clientElem = stackTraceElements[ii];
                        break;
                    }
                }

                final Object[] argument = new Object[]{ "SDP_initialize", "tcSDP",
                (clientElem != null) ? clientElem.getClassName( ) : "NON-UI Class",
                (clientElem != null) ? clientElem.getMethodName( ) : "NON-UI Method",
                new Long( System.currentTimeMillis( ) - startTime )
                };

                l.log( Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            		argument );
             }
        }
    }

    /**
     * Replaces the bean used by all forwarding methods. There is no null check, so passing null
     * returns the delegate to the state left by the no-argument constructor.
     */
    public void settcSDP(tcSDPExtended tc)
    {
        tcSDP = tc;
    }

    // The bean reference is transient, so it is looked up again after deserialization.
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException
    {
        // Reads the default serialized state first, to keep the stream consistent, even though
        // every field of this class is transient.
        in.defaultReadObject();
        // The bean is fetched by the name tcSDPEJB and type tcSDPExtended. Nothing from the
        // reference held before serialization travels with the stream, so the restored delegate
        // uses whatever bean the factory returns.
        tcSDP = SpringBeanFactory.getBean("tcSDPEJB",
                                                          tcSDPExtended.class);
    }


}
