/*
 * Implements tcSVD by forwarding calls to a tcSVDExtended target held in one transient field,
 * which the JNDI constructor, settcSVD or deserialization fills in. Each forwarding method runs
 * the same sequence: make sure a client context exists, turn it into an id string with
 * ContextManager.wrapContext, call the matching x-suffixed method on the target with that id
 * appended as the last argument, and hand back its result. An EJBException whose cause is a
 * RuntimeException is replaced by that cause, so callers see the underlying error rather than the
 * container wrapper. In a finally block, when the clientperf logger allows FINE, the elapsed
 * milliseconds are logged together with the nearest calling frame whose class name contains
 * ".ui.".
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;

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

public class tcSVDDelegate
implements tcSVD, Serializable
{
    /**
     * The target that all forwarding methods call. It is transient, so serialization skips it and
     * readObject refills it from a Spring bean instead. It is null after the no-argument
     * constructor until settcSVD assigns it; a forwarding method called before then fails with a
     * NullPointerException, which is not an EJBException and so reaches the caller unchanged.
     * Inside the methods the simple name tcSVD means this field, not the interface of the same
     * name, because Java resolves such an ambiguous name to the variable first.
     */
    private transient tcSVDExtended tcSVD;
    
    /**
     * Leaves the target null. The caller must supply it through settcSVD, or obtain the instance
     * by deserialization, before any forwarding method is used.
     */
    public tcSVDDelegate()
        throws NoSuchServiceException
    {
    }

    
    /**
     * Looks the target up through the given Spring JndiTemplate, choosing the JNDI name by
     * application server, and reports a failed lookup as NoSuchServiceException.
     */
    public tcSVDDelegate(JndiTemplate jndiTemplate)
        throws NoSuchServiceException
    {
        try {
            
            // On WebSphere the lookup result is passed through PortableRemoteObject.narrow, which
            // RMI-IIOP stubs need in place of a plain cast. An object that cannot be narrowed to
            // tcSVDExtended makes narrow throw ClassCastException, which the catch below does not
            // handle.
            if (OIMPlatformFactory.isWebSphere())
            {
                tcSVD = (tcSVDExtended)PortableRemoteObject.narrow(jndiTemplate.lookup(
                        "com.selmedor.xl.ejb.interfaces.tcSVDRemote"), tcSVDExtended.class);
            }else{                
                // On other servers the typed lookup overload checks the found object against
                // tcSVDExtended itself and reports a mismatch as a NamingException subtype, so the
                // catch below converts that case as well.
                tcSVD = jndiTemplate.lookup(
                        "ejb.stateful.tcSVD#com.selmedor.xl.ejb.interfaces.tcSVDRemote", tcSVDExtended.class);
            }
        } catch (NamingException ne) {
            // Keeps the NamingException as the cause, so whoever handles NoSuchServiceException
            // can still see which name failed and why.
            throw new NoSuchServiceException(ne);
        }
    }

    
    /**
     * Returns the boolean that getBooleanx yields for columnName. The step comments here describe
     * the sequence that each forwarding method below repeats unchanged apart from the target
     * method, its arguments and the log tag.
     */
    public boolean getBoolean(String columnName)
    {
        // setClientContext runs only when the current thread has no context, so a context the
        // caller already set is kept as it is.
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        // Starts as null and stays null if wrapping fails, in which case the target call still
        // happens with a null id.
        String ctxId = null;
        try {
            // Converts the current context into the string id that the target receives as its last
            // argument.
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            // A wrapping failure is only printed to standard error and not rethrown, so the method
            // carries on with ctxId null instead of aborting.
            e.printStackTrace();
        }
        // Read after the context has been prepared and wrapped, so the logged time covers the
        // target call alone and not the context setup.
        long startTime = System.currentTimeMillis();
        try {
            // The field is used without a null check. Returning inside try still runs the finally
            // block after the value is obtained and before the caller receives it.
            return tcSVD.getBooleanx(columnName,ctxId);
            
        }catch (EJBException ex) {
            // EJBException is the container's wrapper for failures inside the bean. A null cause
            // or a checked-exception cause fails this test, and then the wrapper itself is
            // rethrown.
            if ((ex.getCause() instanceof RuntimeException)) {
                // Example: a cause of IllegalArgumentException is thrown as that
                // IllegalArgumentException, so a caller catching it behaves the same as it would
                // against a local object.
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            // Runs on success and on any exception, including ones that are not EJBException, so
            // each call is timed whatever its outcome.
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            // The guard keeps the cost of capturing a stack trace out of every call made while
            // FINE logging is off.
            if (performanceLogger.isLoggable(Level.FINE)) {
                // Created only to read the current call stack; it is never thrown.
                Exception e = new Exception();
                // Index 0 is this method itself, followed by its callers outward.
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                // The caller == null condition ends the loop at the first match, so only the
                // nearest UI frame is reported. Example: frames tcSVDDelegate, com.a.ui.Panel,
                // com.a.ui.Main yield com.a.ui.Panel.
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    // A plain substring test with dots on both sides. A class in package
                    // com.a.ui.forms matches, but ui.Form in a top-level ui package does not, and
                    // neither does com.a.uikit.Form.
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                // Arguments fill the placeholders in order: {0} the literal method name, {1}
                // "tcSVD", {2} and {3} the caller class and method or the NON-UI fallbacks, {4}
                // the elapsed milliseconds. Example: a start of 1000 and an end of 1042 give
                // TIME:[42].
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getBoolean", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the byte that getBytex yields for columnName, following the same context, unwrapping
     * and timing sequence as getBoolean.
     */
    public byte getByte(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // columnName is passed on with no check here, so a null name reaches the target as
            // null and the target alone decides what happens.
            return tcSVD.getBytex(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getByte", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the short that getShortx yields for columnName, through the shared forwarding
     * sequence.
     */
    public short getShort(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcSVD.getShortx(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                // The literal "getShort" is what identifies this method in the log, because the
                // stack is searched only for UI frames. A method copied from this one must have
                // the literal changed to its own name.
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getShort", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the int that getIntx yields for columnName, with the context id appended as the
     * final argument.
     */
    public int getInt(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            // wrapContext is called even when the context was only just installed above, so a
            // freshly set context is wrapped the same way as an existing one.
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcSVD.getIntx(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getInt", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the long that getLongx yields for columnName, through the shared forwarding
     * sequence.
     */
    public long getLong(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcSVD.getLongx(columnName,ctxId);
            
        }catch (EJBException ex) {
            // A RuntimeException that is not an EJBException, such as one raised by a proxy before
            // the bean runs, never reaches this catch and propagates unchanged, while the finally
            // block still logs the timing.
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getLong", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the float that getFloatx yields for columnName, with the usual context preparation
     * and timing around the call.
     */
    public float getFloat(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcSVD.getFloatx(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                // When no frame matched, both UI fields carry the fixed NON-UI labels. This
                // happens whenever no class on the stack has a .ui. segment in its name.
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getFloat", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the double that getDoublex yields for columnName, through the shared forwarding
     * sequence.
     */
    public double getDouble(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcSVD.getDoublex(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Throwing the cause drops the EJBException wrapper. The cause keeps its own stack
                // trace from where it was raised, so the trace the caller sees starts inside the
                // bean rather than here.
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDouble", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Forwards to savex with only the context id, since save takes no arguments, and returns the
     * boolean that comes back. What true or false means is decided by the target.
     */
    public boolean save()
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // If savex fails with an EJBException that wraps a runtime error, the caller of save
            // receives that runtime error rather than a false return.
            return tcSVD.savex(ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"save", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Forwards columnName and value to setBooleanx with the context id appended. Nothing is
     * returned, so a failure can reach the caller only as an exception.
     */
    public void setBoolean(String columnName , boolean value)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The argument order is name, value, id, as in each two-argument setter here. After
            // this void call returns, the finally block still logs the timing.
            tcSVD.setBooleanx(columnName , value,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setBoolean", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Forwards columnName and the byte value to setBytex, wrapped in the shared context and timing
     * sequence.
     */
    public void setByte(String columnName , byte value)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        // A local variable, so each call wraps its own context. The only state that calls and
        // threads share on this instance is the tcSVD field.
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            tcSVD.setBytex(columnName , value,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setByte", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Forwards columnName and the double value to setDoublex with the context id appended.
     */
    public void setDouble(String columnName , double value)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            tcSVD.setDoublex(columnName , value,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                // When the handler's formatter fills the placeholders through MessageFormat, {4}
                // is a Long formatted with the locale's number rules. In an English locale, 1234
                // ms therefore appears as TIME:[1,234].
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setDouble", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Forwards columnName and the float value to setFloatx, through the shared forwarding
     * sequence.
     */
    public void setFloat(String columnName , float value)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is wall-clock time, so a clock adjustment during the call shifts the logged TIME
        // value by the size of that adjustment.
        long startTime = System.currentTimeMillis();
        try {
            tcSVD.setFloatx(columnName , value,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setFloat", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Forwards columnName and the int value to setIntx with the context id appended.
     */
    public void setInt(String columnName , int value)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            tcSVD.setIntx(columnName , value,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                // A JVM may leave frames out of getStackTrace, even returning an empty array. The
                // loop then ends without a match and the fallback labels are logged.
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setInt", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Forwards columnName and the long value to setLongx, through the shared forwarding sequence.
     */
    public void setLong(String columnName , long value)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            // printStackTrace writes to System.err and not to the clientperf logger, so a wrapping
            // failure shows up only in the process's error stream.
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            tcSVD.setLongx(columnName , value,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setLong", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Forwards columnName and the short value to setShortx with the context id appended.
     */
    public void setShort(String columnName , short value)
    {
        if (ContextManager.getContext() == null)
        {
            // setClientContext takes no arguments, so nothing this method receives affects the
            // context it installs.
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            tcSVD.setShortx(columnName , value,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setShort", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Forwards to deletex with only the context id and returns its boolean. Like save, it takes no
     * argument of its own.
     */
    public boolean delete()
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The result comes straight from the target and the delegate keeps no record of it, so
            // a later isDeleting or hasError call asks the target again.
            return tcSVD.deletex(ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"delete", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Forwards key and rowVersion to initializex with the context id appended. The array reference
     * is passed on as it is, with no copy and no length or null check in this code.
     */
    public void initialize(String key , byte[] rowVersion)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            tcSVD.initializex(key , rowVersion,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                // Tagged "initialize" in the log, which keeps these timings apart from those of
                // SVD_initialize even though both take a string and a byte array.
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"initialize", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Forwards a java.sql.Timestamp to setTimestampx. A null value is not rejected here and goes
     * to the target unchanged.
     */
    public void setTimestamp(String columnName , Timestamp value)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            tcSVD.setTimestampx(columnName , value,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Example: if the bean raises IllegalStateException and the container wraps it,
                // the caller of setTimestamp receives the IllegalStateException itself.
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTimestamp", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the String that getStringx yields for columnName. A null result reaches the caller
     * as null, with no substitution here.
     */
    public String getString(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The returned string is neither trimmed nor converted here; the caller gets exactly
            // what the target produced.
            return tcSVD.getStringx(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getString", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the value of getDatex for columnName. Date here is java.sql.Date from the imports,
     * not java.util.Date.
     */
    public Date getDate(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcSVD.getDatex(columnName,ctxId);
            
        }catch (EJBException ex) {
            // An EJBException created with only a message has a null cause, fails this test, and
            // is rethrown as the wrapper in the next branch.
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDate", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the java.sql.Time that getTimex yields for columnName, through the shared forwarding
     * sequence.
     */
    public Time getTime(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcSVD.getTimex(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                // The search stops at the first UI frame, so when UI code calls other UI code, the
                // innermost UI class, the one closest to this delegate, is reported.
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTime", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Forwards columnName and a java.sql.Time value to setTimex with the context id appended.
     */
    public void setTime(String columnName , Time value)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Like the other setters, this passes a null value on without checking it, so the
            // target alone decides whether null is accepted.
            tcSVD.setTimex(columnName , value,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTime", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the java.sql.Timestamp that getTimestampx yields for columnName.
     */
    public Timestamp getTimestamp(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The return expression is evaluated first and the finally block runs afterwards, so
            // the logged time includes the full round trip, including the transfer of the result.
            return tcSVD.getTimestampx(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTimestamp", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Forwards columnName and a java.sql.Date value to setDatex with the context id appended.
     */
    public void setDate(String columnName , Date value)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            tcSVD.setDatex(columnName , value,ctxId);
            
        }catch (EJBException ex) {
            // Example: a checked cause such as SQLException fails this test, so the caller
            // receives the EJBException and must call getCause to reach the SQLException.
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setDate", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the tcError array that getErrorsx yields. The type is written with its full package
     * name because tcError is not imported.
     */
    public com.selmedor.xl.orb.dataaccess.tcError[] getErrors()
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The array is returned without copying or a null check, so an empty or null result
            // from the target reaches the caller as it is.
            return tcSVD.getErrorsx(ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getErrors", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Forwards columnName and the String value to setStringx with the context id appended.
     */
    public void setString(String columnName , String value)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Neither argument is checked or trimmed here; an empty string and a null are both
            // passed on as given.
            tcSVD.setStringx(columnName , value,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setString", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the byte array that getByteArrayx yields for columnName, through the shared
     * forwarding sequence.
     */
    public byte[] getByteArray(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The delegate makes no copy of the returned array before handing it to the caller.
            return tcSVD.getByteArrayx(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getByteArray", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Forwards columnName and the isNull flag to setNullx. The flag is sent as given, so false is
     * forwarded too rather than treated as a no-op.
     */
    public void setNull(String columnName , boolean isNull)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Like every setter here, this uses the field directly; if settcSVD was given null,
            // this line throws NullPointerException, which bypasses the EJBException handling.
            tcSVD.setNullx(columnName , isNull,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setNull", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the boolean that isNullx yields for columnName, through the shared forwarding
     * sequence.
     */
    public boolean isNull(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Nothing is cached, so two calls for the same column each make a separate target
            // call, and each is timed and logged separately.
            return tcSVD.isNullx(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isNull", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the int that getDataTypex yields for columnName. The numbering of data types belongs
     * to the target and is not interpreted here.
     */
    public int getDataType(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcSVD.getDataTypex(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDataType", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the java.sql.Date that getCurrentDatex yields for columnName, with the context id
     * appended.
     */
    public Date getCurrentDate(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcSVD.getCurrentDatex(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            // With FINE disabled, the finally block costs only the logger lookup and this check,
            // and no stack trace is built.
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentDate", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the String that getSqlTextx yields for columnName, through the shared forwarding
     * sequence.
     */
    public String getSqlText(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The text comes back unmodified; this delegate neither builds nor inspects it.
            return tcSVD.getSqlTextx(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSqlText", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the tcError array that getRejectionsx yields, passing only the context id.
     */
    public com.selmedor.xl.orb.dataaccess.tcError[] getRejections()
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // As with getErrors, the array comes back without a copy or a null check.
            return tcSVD.getRejectionsx(ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getRejections", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Forwards the single tableName argument to setTableNamex with the id appended, making it the
     * one-value setter form: name, then id.
     */
    public void setTableName(String tableName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The delegate keeps no copy of the table name, so getTableName later asks the target
            // again instead of answering locally.
            tcSVD.setTableNamex(tableName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTableName", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the String that getTableNamex yields, passing only the context id.
     */
    public String getTableName()
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Each call is a fresh target call with its own context id, even when nothing has
            // changed since the last call.
            return tcSVD.getTableNamex(ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTableName", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the boolean that okayToUpdatex yields, passing only the context id.
     */
    public boolean okayToUpdate()
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The answer is not cached, so a check made just before save reflects the target's
            // state at the moment of the check.
            return tcSVD.okayToUpdatex(ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToUpdate", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the boolean that hasErrorx yields, passing only the context id.
     */
    public boolean hasError()
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // A true result is passed back as data; no exception is raised here because of it.
            return tcSVD.hasErrorx(ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"hasError", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the String that getCurrentStringx yields for columnName, through the shared
     * forwarding sequence.
     */
    public String getCurrentString(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcSVD.getCurrentStringx(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    // This delegate's own class is in com.selmedor.xl.ejb.interfaces, which has no
                    // .ui. segment, so frame 0 never matches and the search always moves on to the
                    // callers.
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentString", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the int that getCurrentIntx yields for columnName, with the context id appended.
     */
    public int getCurrentInt(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The int comes back as a primitive, so there is no null case here; any failure must
            // surface as an exception.
            return tcSVD.getCurrentIntx(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentInt", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the boolean that isInsertingx yields, passing only the context id.
     */
    public boolean isInserting()
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcSVD.isInsertingx(ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Only the wrapper is stripped, not the cause's own causes, so a RuntimeException
                // that wraps further exceptions keeps that whole chain.
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isInserting", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the boolean that isUpdatingx yields, passing only the context id.
     */
    public boolean isUpdating()
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcSVD.isUpdatingx(ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            // The logger is looked up by name on each call; no logger is stored in a field, so
            // this class holds no logging state between calls.
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isUpdating", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Forwards keyName to setKeyNamex with the context id appended; nothing is kept on this
     * delegate.
     */
    public void setKeyName(String keyName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // A null or empty keyName is passed on unchecked.
            tcSVD.setKeyNamex(keyName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setKeyName", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the String that getKeyNamex yields, passing only the context id.
     */
    public String getKeyName()
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The name is read from the target on every call, so it reflects whatever setKeyName
            // last forwarded there, or any change made on the target side.
            return tcSVD.getKeyNamex(ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getKeyName", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the boolean that isDeletingx yields, passing only the context id.
     */
    public boolean isDeleting()
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Like the other status queries, this makes a timed target call each time it is used.
            return tcSVD.isDeletingx(ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isDeleting", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the boolean that okayToInsertx yields, passing only the context id.
     */
    public boolean okayToInsert()
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // A false answer is returned as is; the delegate neither blocks a later insert nor
            // records the answer.
            return tcSVD.okayToInsertx(ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToInsert", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the boolean that okayToDeletex yields, passing only the context id.
     */
    public boolean okayToDelete()
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcSVD.okayToDeletex(ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Example: an EJBException whose cause is UnsupportedOperationException reaches
                // the caller of okayToDelete as that UnsupportedOperationException.
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToDelete", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the int that getSqlOperationx yields. Its values are defined by the target and not
     * interpreted here.
     */
    public int getSqlOperation()
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // With no arguments of its own, the id is the only argument sent.
            return tcSVD.getSqlOperationx(ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSqlOperation", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the byte array that getCurrentByteArrayx yields for columnName, through the shared
     * forwarding sequence.
     */
    public byte[] getCurrentByteArray(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The returned array is handed on without a copy.
            return tcSVD.getCurrentByteArrayx(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentByteArray", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Forwards columnName and a byte array to setByteArrayx with the context id appended.
     */
    public void setByteArray(String columnName , byte[] value)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // This code passes the array reference as given, with no copy, so a null or empty
            // array reaches the target unchanged.
            tcSVD.setByteArrayx(columnName , value,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setByteArray", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the double that getCurrentDoublex yields for columnName.
     */
    public double getCurrentDouble(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The double is passed back exactly, so NaN or infinite values from the target reach
            // the caller unchanged.
            return tcSVD.getCurrentDoublex(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentDouble", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the long that getCurrentLongx yields for columnName, through the shared forwarding
     * sequence.
     */
    public long getCurrentLong(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The long is returned as is, with no range check or conversion.
            return tcSVD.getCurrentLongx(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentLong", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the boolean that hasColumnx yields for columnName, with the context id appended.
     */
    public boolean hasColumn(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Whether a null or differently cased name counts as present is decided by the target;
            // this code passes the name unchanged.
            return tcSVD.hasColumnx(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"hasColumn", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the boolean that isCurrentlyNullx yields for columnName, through the shared
     * forwarding sequence.
     */
    public boolean isCurrentlyNull(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // A separate target call from isNull, each with its own freshly wrapped context id.
            return tcSVD.isCurrentlyNullx(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isCurrentlyNull", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Forwards a tcDataSetData object to loadDataSetDatax with the context id appended.
     */
    public void loadDataSetData(tcDataSetData data)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The data reference goes on without a null check or a copy.
            tcSVD.loadDataSetDatax(data,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"loadDataSetData", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the tcDataSetData that extractDataSetDatax yields, passing only the context id.
     */
    public tcDataSetData extractDataSetData()
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The object is passed back as received from the target, with no wrapping or null
            // check.
            return tcSVD.extractDataSetDatax(ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"extractDataSetData", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Forwards sourceSystem to setSourceSystemx with the context id appended.
     */
    public void setSourceSystem(String sourceSystem)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The value is not stored on the delegate, so getSourceSystem reads it back from the
            // target.
            tcSVD.setSourceSystemx(sourceSystem,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setSourceSystem", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the String that getSourceSystemx yields, passing only the context id.
     */
    public String getSourceSystem()
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // A null result reaches the caller as null.
            return tcSVD.getSourceSystemx(ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSourceSystem", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the boolean that getCurrentBooleanx yields for columnName, through the shared
     * forwarding sequence.
     */
    public boolean getCurrentBoolean(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // A separate target method from getBooleanx; this delegate does not derive one result
            // from the other.
            return tcSVD.getCurrentBooleanx(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentBoolean", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the byte that getCurrentBytex yields for columnName, with the context id appended.
     */
    public byte getCurrentByte(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The byte is returned as a primitive, with no widening or null case here.
            return tcSVD.getCurrentBytex(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentByte", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the float that getCurrentFloatx yields for columnName, through the shared forwarding
     * sequence.
     */
    public float getCurrentFloat(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The value is passed back exactly as the target returns it.
            return tcSVD.getCurrentFloatx(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentFloat", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the short that getCurrentShortx yields for columnName, with the context id appended.
     */
    public short getCurrentShort(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // No range check here; the target's short is returned as is.
            return tcSVD.getCurrentShortx(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentShort", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the String that getCurrentSqlTextx yields for columnName, through the shared
     * forwarding sequence.
     */
    public String getCurrentSqlText(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The text is passed back unmodified.
            return tcSVD.getCurrentSqlTextx(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentSqlText", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the java.sql.Time that getCurrentTimex yields for columnName, with the context id
     * appended.
     */
    public Time getCurrentTime(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // A null result reaches the caller as null.
            return tcSVD.getCurrentTimex(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentTime", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Returns the java.sql.Timestamp that getCurrentTimestampx yields for columnName, through the
     * shared forwarding sequence.
     */
    public Timestamp getCurrentTimestamp(String columnName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The timestamp is returned without a copy.
            return tcSVD.getCurrentTimestampx(columnName,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentTimestamp", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Forwards arg1 and arg2 to SVD_initializex with the context id appended, and is logged under
     * its own tag, separately from initialize.
     */
    public void SVD_initialize(String arg1 , byte[] arg2)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String ctxId = null;
        try {
            ctxId = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Neither argument is checked or copied before the call.
            tcSVD.SVD_initializex(arg1 , arg2,ctxId);
            
        }catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException) ex.getCause());
            }else{                
                throw ex;
            }
        }
        finally {
            Logger performanceLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (performanceLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement stack[] = e.getStackTrace();
                
                StackTraceElement caller = null;
                
                for (int i = 0; i < stack.length && caller == null; i++) {
                    String className = stack[i].getClassName();
                    
                    if (className.contains(".ui.")) {
                        caller = stack[i];
                    }
                }
                
                performanceLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"SVD_initialize", "tcSVD", (caller != null) ? caller.getClassName(): "NON-UI Class", (caller != null) ? caller.getMethodName(): "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime)});
            }
        }
    }
    

    
    /**
     * Replaces the target with no null check. Passing null makes later forwarding calls fail, and
     * because the field is transient, the value set here is not carried through serialization.
     */
    public void settcSVD(tcSVDExtended svd)
    {
        tcSVD = svd;
    }
    

    
    /**
     * Custom deserialization hook. It restores the default fields and then refills the transient
     * target from a Spring bean, so a deserialized delegate can be used without going through
     * either constructor.
     */
    private void readObject(ObjectInputStream in)throws IOException, ClassNotFoundException
    {
        // Reads the default serialized fields first, as the stream expects, before the transient
        // field is assigned.
        in.defaultReadObject();
        // The target comes from the bean named tcSVDEJB rather than from the JNDI names the
        // constructor uses. Any exception getBean throws is not caught and so aborts
        // deserialization.
        tcSVD = SpringBeanFactory.getBean("tcSVDEJB" , tcSVDExtended.class) ;
    }
    

  }
