/*
 * Client-side adapter that implements tcADL by passing each call on to a remote tcADLExtended
 * bean, adding a wrapped context string as the last argument of the matching x-suffixed method.
 * Every forwarding method runs the same steps in order: make sure a context exists, wrap it, start
 * a timer, make the remote call, turn an EJBException that has a runtime cause back into that
 * cause, and in a finally block log the call at FINE together with the first calling frame whose
 * class name contains ".ui.". The bean reference is the only state, held in one transient field.
 * It is filled by a JNDI lookup in one constructor, by settcADL after the no-argument constructor,
 * or by a Spring bean lookup during deserialization.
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
 * Serializable, so it can be passed or stored by value. The only field is transient, so default
 * serialization writes no bean reference, and readObject has to supply a new one when the object
 * is read back.
 */
public class tcADLDelegate implements tcADL, Serializable {

    /**
     * Remote bean reference that every forwarding method calls through. It is transient, and it
     * stays null after the no-argument constructor until settcADL runs. A forwarded call made
     * while it is null ends in a NullPointerException at the remote-call line, and the
     * EJBException handlers do not catch it.
     */
    private transient tcADLExtended tcADL;

    
    /**
     * The body is empty, so the bean reference stays null and the declared NoSuchServiceException
     * is never raised here. The caller must call settcADL before using any forwarding method.
     */
    public  tcADLDelegate() throws NoSuchServiceException {        
    }
    
    /**
     * Resolves the bean through the supplied JndiTemplate. The lookup name and lookup style depend
     * on which server platform the platform factory reports.
     */
    public tcADLDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        
        // The only failure caught is NamingException, from either branch. It is rethrown as
        // NoSuchServiceException, so callers handle one exception type whichever platform they run
        // on.
        try {
            // Lookups on WebSphere return an RMI-IIOP stub, which has to go through
            // PortableRemoteObject.narrow before it can be treated as tcADLExtended. A plain cast
            // of such a stub can fail.
            if(OIMPlatformFactory.isWebSphere()){
                    // The WebSphere binding is looked up by the remote interface's fully qualified
                    // name alone, with no prefix.
                    Object objref = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcADLRemote");
                    // narrow returns an object that can be cast to the requested interface. If it
                    // cannot produce one it throws ClassCastException, which the NamingException
                    // handler does not catch and which therefore reaches the caller directly.
                    this.tcADL = (tcADLExtended) PortableRemoteObject.narrow(objref, tcADLExtended.class);
            }
            else{
                // Other servers use the typed lookup. It checks the type of the bound object
                // itself and signals a mismatch with a NamingException subtype, so a mismatch also
                // ends up as NoSuchServiceException.
                this.tcADL = jndiTemplate.lookup("ejb.stateful.tcADL#com.selmedor.xl.ejb.interfaces.tcADLRemote", tcADLExtended.class);
            }
        } catch(NamingException e) {
            // The NamingException is kept as the cause, so the JNDI name and message that failed
            // stay visible in the stack trace.
            throw new NoSuchServiceException(e);
        }
    }
    
    /** {@inheritDoc}  */
    public boolean getBoolean(String columnName) {
        // A context is set up only when none exists, and an existing context is reused as it is.
        // This check runs on every call rather than once in the constructor, so each call uses
        // whatever context is current at the time it is made.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        // Starts as null. If wrapping fails, the remote call still goes ahead with a null context
        // string instead of stopping here.
        String wrappedcontextStr = null;
        try{
             // Produces the string form of the current context that every x-suffixed remote method
             // takes as its last argument.
             wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            // A wrapping failure is printed to standard error and otherwise ignored. It does not
            // appear in the FINE performance log, so look for it in the console output.
            e.printStackTrace();
        }
        // The clock starts after context setup, so a slow context build does not add to the logged
        // TIME. The try block with the finally starts only after this line, so a failure in
        // context setup produces no log entry.
        long _startTime = System.currentTimeMillis();
        try{
            // Sends the column name and the context, then returns the boolean as received. When
            // the call throws, no default value is returned: the exception propagates once the
            // finally block has logged.
            return tcADL.getBooleanx(columnName, wrappedcontextStr);    
        }catch(EJBException e){
            // A container-wrapped runtime failure is unwrapped so the caller sees the bean's own
            // RuntimeException. An EJBException whose cause is checked or null is rethrown
            // unchanged, because null fails instanceof.
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            // The finally block runs on success and on failure alike, so failed remote calls are
            // timed and logged too.
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            // Capturing and walking the stack costs time, so it happens only when FINE is enabled
            // for this logger. Otherwise the finally block does nothing beyond looking up the
            // logger.
            if(perLogger.isLoggable(Level.FINE)){
                 // A new Exception is used only to read the current call stack. Element 0 is this
                 // method, and the later elements are its callers, moving outward.
                 StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 // The loop stops at the first match, so the innermost caller whose class name
                 // contains .ui. is the one reported. Example: frames tcADLDelegate.getBoolean,
                 // a.b.Helper.run, a.ui.Form.load and a.ui.App.main give a.ui.Form and load.
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     // getClassName returns the fully qualified name, so the test matches any
                     // package segment named exactly ui. A class named something like BuildUI
                     // inside a package without that segment does not match.
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                // The parameters fill the pattern in order: the API method name, the fixed tcADL
                // label, the UI class and method or the NON-UI placeholders, and the elapsed
                // milliseconds. Example: a start of 1000 and a time of 1042 at this line give
                // TIME:[42].
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getBoolean", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
         }
         }
    }

    /** {@inheritDoc}  */
    public byte getByte(String columnName) {
        
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the byte from getBytex with no conversion on this side. The context argument
            // may be null if wrapping failed a few lines up.
            return tcADL.getBytex(columnName, wrappedcontextStr);
        }catch(EJBException e){
            // Only EJBException is intercepted here. Any other RuntimeException coming out of the
            // stub passes straight through to the caller without being unwrapped.
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                // The stack is captured inside the finally block, so it shows this delegate method
                // and its callers, never the frames of an exception that may be propagating.
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                // The label getByte is a literal written into this method. A block copied for a
                // new method needs its literal changed, or its entries will be filed under the
                // wrong API name.
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getByte", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
         }
         }
    }

    /** {@inheritDoc}  */
    public short getShort(String columnName) {

        // If setting up the client context throws, the exception leaves this method before the
        // timer starts. No remote call is made and nothing is logged.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the short from getShortx as received. This method does no range checking of
            // its own.
            return tcADL.getShortx(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                  // Often the stack contains no frame with .ui.. The loop then runs to the end,
                  // uiElement stays null, and the log shows NON-UI Class and NON-UI Method.
                  StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                // Only the class and method name of the UI frame are logged, not its line number.
                // Two calls from different lines of the same UI method therefore produce identical
                // UI fields.
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getShort", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
         }
         }
    }

    /** {@inheritDoc}  */
    public int getInt(String columnName) {

        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        // Reset to null on every call, so no wrapped context from an earlier call is reused. Each
        // remote call carries a context freshly wrapped at the time it is made.
        String wrappedcontextStr = null;
        try{
            // catch(Exception) covers both checked and runtime failures from wrapping. An Error is
            // not caught and would end this method before the remote call.
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the int from getIntx unchanged. Because the return sits inside the try, the
            // value is computed first and the finally block logs before the caller receives it.
            return tcADL.getIntx(columnName, wrappedcontextStr);
        }catch(EJBException e){
            // Rethrowing the cause drops the EJBException wrapper, so callers can catch the bean's
            // runtime exception types directly without unwrapping anything.
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                  StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 // The loop condition also tests uiElement, which ends the scan as soon as a frame
                 // is chosen. With 40 frames and a match at index 3, only four frames are
                 // examined.
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getInt", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
         }
         }
    }

    /** {@inheritDoc}  */
    public long getLong(String columnName) {

        // The context check runs before anything else so that the wrapping step below has a
        // context to serialize.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the long from getLongx. The full 64-bit range passes through, since nothing
            // here narrows it.
            return tcADL.getLongx(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            // java.util.logging hands back the same logger object for the same name, so the lookup
            // on every call reuses one logger rather than creating a new one each time.
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                  StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                // The elapsed time is boxed so it fits the Object[] of message parameters. When
                // the handler's formatter applies MessageFormat, numbers get locale grouping, so
                // 1234 ms may print as TIME:[1,234].
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getLong", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
         }
         }
    }

    /** {@inheritDoc}  */
    public float getFloat(String columnName) {

        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        // Declared outside the try so that the remote call below can read it whether or not
        // wrapping succeeded.
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the float from getFloatx without widening it to double or rounding it on
            // this side.
            return tcADL.getFloatx(columnName, wrappedcontextStr);
        }catch(EJBException e){
            // The instanceof test also protects the cast. A cause that is an Error or a checked
            // exception never reaches the cast, so this line cannot throw ClassCastException.
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                  // getStackTrace may return an empty array when the JVM leaves out frames. The
                  // loop then does not run at all, and the NON-UI placeholders are logged.
                  StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getFloat", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
         }
         }
    }

    /** {@inheritDoc}  */
    public double getDouble(String columnName) {

        // The context is established before the timer starts, so a slow context build does not
        // count toward the TIME reported for getDouble.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        // This uses the wall clock. A system clock change during the call can make the logged time
        // inflated or even negative.
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the double from getDoublex. NaN and the infinities pass through like any
            // other value.
            return tcADL.getDoublex(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                  StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                // The elapsed time is taken at this line, after the stack walk. TIME therefore
                // includes the walk as well as the remote call.
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDouble", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
         }
         }
    }

    /** {@inheritDoc}  */
    public boolean save() {
        // save depends on a usable context like every other call. When none exists, one is set up
        // here before anything is sent.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Only the context is sent. The values it works with can only be those the bean behind
            // tcADL already holds, such as ones sent by earlier setter calls through this
            // delegate. The boolean result is whatever savex reports.
            return  tcADL.savex( wrappedcontextStr);
        }catch(EJBException e){
            // A save failure that arrives as an EJBException with a runtime cause reaches the
            // caller as that runtime exception, not as a false return value.
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
               StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                // Every save is logged under the name save, whether it returned true, returned
                // false or threw.
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"save", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
         }
         }
    }

    /** {@inheritDoc}  */
    public void setBoolean(String columnName,boolean value) {
        
        // Setters go through the same context setup as getters, because every x-suffixed method
        // needs the wrapped context string.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // The value is sent at once and not buffered in this delegate, so each setter call is
            // its own remote round trip with its own log entry.
            tcADL.setBooleanx(columnName,value, wrappedcontextStr);

        }catch(EJBException e){
            // A void method has no result to lose, but a remote failure still reaches the caller
            // as an exception. Whether a set took effect can only be told from whether it threw.
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
               StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                // Setter entries use the same pattern as getter entries. A sequence of ten setters
                // shows up as ten entries, each with its own TIME.
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setBoolean", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
         }
         }
    }

    /** {@inheritDoc}  */
    public void setByte(String columnName, byte value) {
        
         // As in every forwarding method, a context is set up here only when none exists yet.
         if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Passes the byte, the column name and the context to setBytex. Nothing is validated
            // or converted here.
            tcADL.setBytex(columnName, value, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                // The stack is only captured when the FINE check above passed, so in normal runs a
                // setByte call costs no stack walk.
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setByte", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
         }
         }
    }

    /** {@inheritDoc}  */
    public void setDouble(String columnName, double value) {

        // Context handling happens here, ahead of the timer.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Passes the double to setDoublex unchanged, including NaN.
            tcADL.setDoublex(columnName, value, wrappedcontextStr);
        }catch(EJBException e){
            // The cause of an EJBException is examined only when the remote call itself failed.
            // Wrapping problems were already handled by the earlier catch.
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
               StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                // The message names the API as setDouble and reports the UI frame found by the
                // loop above.
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setDouble", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
         }
         }
    }

    /** {@inheritDoc}  */
    public void setFloat(String columnName, float value) {
        // This setter also works without an existing context, because one is set up on demand
        // here.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Passes the float to setFloatx. It is not widened to double on the way.
            tcADL.setFloatx(columnName, value, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
            // The indentation varies from method to method, but this block is the same across all
            // of them: a throwaway Exception is created only to read the stack.
            StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setFloat", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
         }
         }
    }

    /** {@inheritDoc}  */
    public void setInt(String columnName, int value) {
        // The context check is the first statement, so a missing context is dealt with before the
        // context string is built.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Passes the int and the column name to setIntx, together with the context string,
            // which may be null.
            tcADL.setIntx(columnName, value, wrappedcontextStr);
        }catch(EJBException e){
            // As elsewhere, only a RuntimeException cause is rethrown on its own. A checked cause
            // stays inside the EJBException, because this method declares no checked exceptions.
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
            StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setInt", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
         }
         }
    }

    /** {@inheritDoc}  */
    public void setLong(String columnName, long value) {
        // Every setter repeats this check. The delegate does not remember that a context was
        // already set up on an earlier call.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Passes the long to setLongx unchanged.
            tcADL.setLongx(columnName, value, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                // setLong calls are logged under their own literal name, separately from setInt
                // and setShort, so each width can be timed on its own.
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setLong", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
         }
         }
    }

    /** {@inheritDoc}  */
    public void setShort(String columnName, short value) {
        // The same context guard runs first here as well.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
           // Passes the short to setShortx. It is not widened to int on the way.
           tcADL.setShortx(columnName, value, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                // Frame 0 of this trace is setShort, which is never a UI frame unless this
                // package's name contained .ui., and it does not.
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setShort", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
         }
         }
    }

    /** {@inheritDoc}  */
    public boolean delete() {
        // delete also needs a current context, which is why this guard runs first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Sends only the context, with no key or table name. Which row is affected is decided
            // by state the bean already holds. The boolean from deletex is returned as received.
            return  tcADL.deletex( wrappedcontextStr);
        }catch(EJBException e){
            // When the bean throws a runtime exception during delete, the caller receives that
            // exception in place of a boolean.
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"delete", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
         }
         }
    }

    /** {@inheritDoc}  */
    public void initialize(String key, byte[] rowVersion) {
         // The context guard runs before the key and row version are sent.
         if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{

            // Sends the key and the rowVersion array to initializex. Nothing here reads the array,
            // so a null or empty array is passed on as given.
            tcADL.initializex(key, rowVersion, wrappedcontextStr);
        }catch(EJBException e){
            // A failure in initializex is either unwrapped or rethrown like any other call's. The
            // delegate keeps no record of whether initialization succeeded.
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
               StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"initialize", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
         }
         }
    }

    /** {@inheritDoc}  */
    public void setTimestamp(String columnName, Timestamp value) {
        // The context is set up on demand here, as in the other setters.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Passes the Timestamp, null included, to setTimestampx. This class never turns a null
            // value into a setNull call.
            tcADL.setTimestampx(columnName, value, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
               StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTimestamp", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
         }
         }
    }

    /** {@inheritDoc}  */
    public String getString(String columnName) {
        // The context guard runs first, even for plain reads.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the String from getStringx, which may be null. No trimming and no default
            // value are applied here.
            return tcADL.getStringx(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                // Reads that return null are logged the same way as any others. The log records
                // timing, not the value returned.
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getString", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
         }
         }
    }

    /** {@inheritDoc}  */
    public java.sql.Date getDate(String columnName) {
        // A read such as getDate needs the same context as a write, so the guard runs here too.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the java.sql.Date from getDatex unchanged. The qualified type in the
            // signature is the same java.sql.Date that is imported.
            return tcADL.getDatex(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDate", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public Time getTime(String columnName) {
        // The context is set up on demand before the time value is fetched.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the java.sql.Time from getTimex as received, null included.
            return tcADL.getTimex(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTime", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public void setTime(String columnName, Time value) {
        // The context guard runs first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Passes the Time value, null included, to setTimex.
            tcADL.setTimex(columnName, value, wrappedcontextStr);
        }catch(EJBException e){
            // A runtime cause is rethrown as the cause object itself, so its original stack trace,
            // recorded where the bean created it, is kept.
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTime", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public Timestamp getTimestamp(String columnName) {
        // The context is set up on demand before the read.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the Timestamp from getTimestampx. This method does not alter its nanosecond
            // field.
            return tcADL.getTimestampx(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTimestamp", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public void setDate(String columnName, java.sql.Date value) {
        // The context guard runs before the date is sent.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Passes the java.sql.Date, null included, to setDatex.
            tcADL.setDatex(columnName, value, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setDate", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public tcError[] getErrors() {
        // The errors are read under the current context, which is set up here if it is missing.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the tcError array from getErrorsx as given. An empty or null result is
            // passed on without substitution.
            return tcADL.getErrorsx(wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                // Logged under getErrors, so the time spent fetching errors can be told apart from
                // the time spent in the call that produced them.
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getErrors", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public void setString(String columnName, String value) {
        // The context is set up on demand before the string is sent.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Passes the String, null or empty included, to setStringx with no trimming.
            tcADL.setStringx(columnName, value, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
               StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setString", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public byte[] getByteArray(String columnName) {
        // The context guard runs first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the byte array from getByteArrayx. A null result is passed to the caller
            // unchanged.
            return tcADL.getByteArrayx(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                  StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getByteArray", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public void setNull(String columnName, boolean isNull) {

        // The context is set up on demand before the null flag is sent.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Sends the column name and the isNull flag. Both true and false are forwarded as they
            // are.
            tcADL.setNullx(columnName, isNull, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
               StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setNull", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public boolean isNull(String columnName) {
        // The context guard runs before the null check is asked for.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the boolean from isNullx. This class does not check column values for null
            // itself.
            return tcADL.isNullx(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
              StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isNull", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public int getDataType(String columnName) {
        // The context is set up on demand first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the int code from getDataTypex unchanged. This class neither defines nor
            // interprets these codes.
            return tcADL.getDataTypex(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDataType", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public java.sql.Date getCurrentDate(String columnName) {
        // The context guard runs before the remote read.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the java.sql.Date from getCurrentDatex. Its relation to getDate depends only
            // on the bean, since this delegate treats both as plain forwards.
            return tcADL.getCurrentDatex(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentDate", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public String getSqlText(String columnName) {
        // The context is set up on demand first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the String from getSqlTextx as received. This method neither builds nor
            // changes any SQL text.
            return tcADL.getSqlTextx(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSqlText", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public tcError[] getRejections() {
        // The context guard runs first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the tcError array from getRejectionsx. It comes from a remote method
            // separate from the one getErrors uses, and may be null or empty.
            return tcADL.getRejectionsx(wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getRejections", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public void setTableName(String tableName) {
        // The context is set up on demand before the table name is sent.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Passes the table name to setTableNamex. This delegate keeps no copy of it, so
            // getTableName always asks the bean.
            tcADL.setTableNamex(tableName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
            StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTableName", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public String getTableName() {
        // The context guard runs first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the String from getTableNamex. It is fetched remotely on every call, since
            // nothing is cached here.
            return tcADL.getTableNamex(wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
              StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTableName", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public boolean okayToUpdate() {
        // The context is set up on demand first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the boolean from okayToUpdatex. The decision is made entirely on the bean
            // side.
            return tcADL.okayToUpdatex(wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToUpdate", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public boolean hasError() {
        // The context guard runs first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the boolean from hasErrorx. It is asked separately from getErrors, so the
            // two calls are two round trips and may see different bean state.
            return tcADL.hasErrorx(wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                 StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"hasError", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public String getCurrentString(String columnName) {
        // The context is set up on demand first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the String from getCurrentStringx, null included.
            return tcADL.getCurrentStringx(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
               StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentString", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public int getCurrentInt(String columnName) {
        // The context guard runs first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the int from getCurrentIntx unchanged.
            return tcADL.getCurrentIntx(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
               StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentInt", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public boolean isInserting() {
        // The context is set up on demand first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the boolean from isInsertingx. The flag is never stored or derived in this
            // class.
            return tcADL.isInsertingx(wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
              StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isInserting", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
         }
         }
    }

    /** {@inheritDoc}  */
    public boolean isUpdating() {
        // The context guard runs first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the boolean from isUpdatingx. A fresh round trip is made every time it is
            // asked.
            return tcADL.isUpdatingx(wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                     StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isUpdating", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public void setKeyName(String keyName) {
        // The context is set up on demand before the key name is sent.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Passes the key name to setKeyNamex. getKeyName reads it back from the bean, not from
            // this delegate.
            tcADL.setKeyNamex(keyName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
               StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setKeyName", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public String getKeyName() {
        // The context guard runs first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the String from getKeyNamex as received.
            return tcADL.getKeyNamex(wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                 StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getKeyName", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public boolean isDeleting() {
        // The context is set up on demand first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the boolean from isDeletingx as received.
            return tcADL.isDeletingx(wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                 StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isDeleting", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public boolean okayToInsert() {
        // The context guard runs first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the boolean from okayToInsertx. Like the other okayTo methods, it only
            // relays the bean's answer.
            return tcADL.okayToInsertx(wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                 StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToInsert", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public boolean okayToDelete() {
        // The context is set up on demand first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the boolean from okayToDeletex as received.
            return tcADL.okayToDeletex(wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
              StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToDelete", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public int getSqlOperation() {
        // The context guard runs first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the int from getSqlOperationx unchanged. Its possible values are defined
            // outside this class.
            return tcADL.getSqlOperationx(wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                  StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSqlOperation", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public byte[] getCurrentByteArray(String columnName) {
        // The context is set up on demand first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the byte array from getCurrentByteArrayx. A null result is passed on
            // unchanged.
            return tcADL.getCurrentByteArrayx(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                    StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentByteArray", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public void setByteArray(String columnName, byte[] value) {
        // The context guard runs before the array is sent.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Passes the byte array, null included, to setByteArrayx. Nothing here reads the array
            // or checks its length.
            tcADL.setByteArrayx(columnName, value, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
               StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setByteArray", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public double getCurrentDouble(String columnName) {
        // The context is set up on demand first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the double from getCurrentDoublex as received.
            return tcADL.getCurrentDoublex(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                 StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentDouble", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public long getCurrentLong(String columnName) {
        // The context guard runs first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the long from getCurrentLongx without narrowing.
            return tcADL.getCurrentLongx(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentLong", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public boolean hasColumn(String columnName) {
        // The context is set up on demand first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the boolean from hasColumnx. Column names are not checked locally, so a
            // caller can test a name this way before calling a typed getter with it.
            return tcADL.hasColumnx(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"hasColumn", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public boolean isCurrentlyNull(String columnName) {
        // The context guard runs first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the boolean from isCurrentlyNullx. It is a separate remote method from
            // isNull, called the same way.
            return tcADL.isCurrentlyNullx(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isCurrentlyNull", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public void loadDataSetData(tcDataSetData data) {
         // The context is set up on demand before the data set is sent.
         if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Passes the tcDataSetData object to loadDataSetDatax as given. This method neither
            // reads nor validates its contents.
            tcADL.loadDataSetDatax(data, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
               StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                // A large data set shows up as a single entry, whose TIME covers the whole
                // transfer.
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"loadDataSetData", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public tcDataSetData extractDataSetData() {
        // The context guard runs first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the tcDataSetData from extractDataSetDatax. It can be passed back later
            // through loadDataSetData on this or another delegate.
            return tcADL.extractDataSetDatax(wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                  StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"extractDataSetData", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public void setSourceSystem(String sourceSystem) {
         // The context is set up on demand before the source system is sent.
         if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Passes the source system string to setSourceSystemx. This delegate does not keep it.
            tcADL.setSourceSystemx(sourceSystem, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setSourceSystem", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
         }
         }
    }

    /** {@inheritDoc}  */
    public String getSourceSystem() {
        // The context guard runs first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the String from getSourceSystemx as received.
            return tcADL.getSourceSystemx( wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                     StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSourceSystem", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public boolean getCurrentBoolean(String columnName) {
        // The context is set up on demand first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the boolean from getCurrentBooleanx. On failure there is no false default:
            // the exception propagates instead.
            return tcADL.getCurrentBooleanx(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                 StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentBoolean", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public byte getCurrentByte(String columnName) {
        // The context guard runs first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the byte from getCurrentBytex without conversion.
            return tcADL.getCurrentBytex(columnName, wrappedcontextStr) ;
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentByte", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public float getCurrentFloat(String columnName) {
        // The context is set up on demand first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the float from getCurrentFloatx, with no widening on this side.
            return tcADL.getCurrentFloatx(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentFloat", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public short getCurrentShort(String columnName) {
        // The context guard runs first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
           // Returns the short from getCurrentShortx unchanged.
           return tcADL.getCurrentShortx(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                 StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentShort", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public String getCurrentSqlText(String columnName) {
        // The context is set up on demand first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
           // Returns the String from getCurrentSqlTextx. Like getSqlText, this is a plain relay
           // with no SQL handling here.
           return  tcADL.getCurrentSqlTextx(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentSqlText", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public Time getCurrentTime(String columnName) {
        // The context guard runs first.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the java.sql.Time from getCurrentTimex, null included.
            return tcADL.getCurrentTimex(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                 StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentTime", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public Timestamp getCurrentTimestamp(String columnName) {
         // The context is set up on demand first.
         if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Returns the Timestamp from getCurrentTimestampx as received.
            return tcADL.getCurrentTimestampx(columnName, wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentTimestamp", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }

    /** {@inheritDoc}  */
    public void ADL_initialize(String table_name, String keyname, byte[] encrypted_data) {
         // The context guard runs before the three arguments are sent.
         if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }
        String wrappedcontextStr = null;
        try{
            wrappedcontextStr = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long _startTime = System.currentTimeMillis();
        try{
            // Passes the table name, the key name and the byte array together in one remote call,
            // rather than through separate setTableName and setKeyName round trips. The array goes
            // through unread.
            tcADL.ADL_initializex(table_name, keyname, encrypted_data,wrappedcontextStr);
        }catch(EJBException e){
            if(e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }finally{
            Logger perLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perLogger.isLoggable(Level.FINE)){
                StackTraceElement elements[] = (new Exception()).getStackTrace();
                  StackTraceElement uiElement=null;
                 for(int i=0; i<elements.length && uiElement==null; i++) {
                     if(elements[i].getClassName().contains(".ui."))
                      uiElement=elements[i];
                  }
                // Logged under ADL_initialize, so its single round trip can be compared in the log
                // with separate setTableName and setKeyName calls.
                perLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"ADL_initialize", "tcADL",(uiElement!=null)? uiElement.getClassName():"NON-UI Class",(uiElement!=null)?uiElement.getMethodName():"NON-UI Method", new Long((System.currentTimeMillis()-_startTime))});       
            }
        }
    }
    
    
    /**
     * Sets the bean reference directly, which is the only way to make a delegate built with the
     * no-argument constructor usable. It replaces any earlier reference, including one found by
     * the JNDI constructor, and passing null makes later forwarded calls fail.
     */
    public void settcADL(tcADLExtended _tcADL) { this.tcADL = _tcADL; }

    /**
     * Deserialization hook. Default field reading cannot restore the transient bean reference, so
     * this method fetches a new one after the default read.
     */
    private void readObject(ObjectInputStream in)throws IOException, ClassNotFoundException {
        
        // Reads the non-transient fields first, as Java serialization expects before any custom
        // steps. Apart from the transient reference, this class declares no other fields.
        in.defaultReadObject();
        // The new reference comes from the Spring bean named tcADLEJB, not from the JNDI lookup
        // the constructor uses. A deserialized delegate may therefore point at a different bean
        // instance than before, and this method restores none of the old bean's state.
        this.tcADL = SpringBeanFactory.getBean("tcADLEJB", tcADLExtended.class);

    }
}
