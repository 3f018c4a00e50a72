/*
 * Forwards each public call to a remote object kept in one transient field, the only state the
 * class holds. Each forwarding method reads that field with no null check and no locking. Each
 * call runs in a fixed order: context check, context wrapping, start of timing, the remote call,
 * and then the optional log entry in a finally block. The caller's arguments go out unchanged,
 * with the wrapped context added as the last argument, and the remote result comes back unchanged.
 * Only EJBException is caught, so checked tcAPIException failures from the remote side pass
 * straight through to the caller.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcResultSet;

import com.selmedor.xl.gc.vo.designtime.GenericAdapter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
 * Client-side delegate for the remote GC operations bean. Each public method follows the same
 * steps. It makes sure a client context exists, wraps that context into a string, and forwards
 * the call to the matching "x" method on the remote interface with that string appended. It
 * unwraps EJB runtime failures and, at FINE level, logs the call time together with the first UI
 * frame on the stack. The remote reference must be set before any method is called: by the JNDI
 * constructor, by setGCOperationsIntf, or by deserialization. Otherwise every call fails with a
 * NullPointerException before reaching the server.
 */
public class GCOperationsIntfDelegate implements GCOperationsIntf , Serializable{

    /**
     * Remote reference that every forwarding method calls through. It is transient, so Java
     * serialization never writes it, and readObject fills it again after reading. The field has
     * the same name as the implemented interface, and in an expression such as
     * GCOperationsIntf.lookupx Java resolves that name to this field, not to the type, so each x
     * call is an instance call on whatever reference was stored last.
     */
    private transient GCOperationsIntfExtended GCOperationsIntf;

    /**
     * Leaves the remote reference null, so setGCOperationsIntf has to be called before any
     * forwarding method. The throws clause is declared, but nothing in the body throws.
     */
    public GCOperationsIntfDelegate()
    throws NoSuchServiceException {
    }

    /**
     * Resolves the remote bean through the given JndiTemplate and stores it. The JNDI name and the
     * lookup style both depend on the platform check, and a failed lookup surfaces as
     * NoSuchServiceException with the NamingException as its cause.
     */
    public GCOperationsIntfDelegate(JndiTemplate template)
    throws NoSuchServiceException {
        try {
            // On this platform the lookup returns a raw object that must be narrowed with
            // PortableRemoteObject before the cast. Narrow throws ClassCastException, not
            // NamingException, when the object does not fit, and the catch below does not handle
            // that.
            if (OIMPlatformFactory.isWebSphere()) {
                Object objRef = template.lookup("Thor.API.Operations.GCOperationsIntfRemote");
                GCOperationsIntf = (GCOperationsIntfExtended) PortableRemoteObject.narrow(objRef, GCOperationsIntfExtended.class);
            }
            else {
                // Here the typed JndiTemplate.lookup checks the type itself and reports a mismatch
                // as a NamingException subclass, so that failure also lands in the catch below.
                // The name joins a bean name and the remote interface name with a hash.
                GCOperationsIntf = template.lookup("ejb.stateless.GCOperationsIntf#Thor.API.Operations.GCOperationsIntfRemote", GCOperationsIntfExtended.class);
            }
        }
        catch (NamingException e) {
            // Because the constructor throws at this point, this path never hands the caller a
            // delegate whose reference is still null.
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Asks the remote side for the GenericAdapter under connectorName and returns it unchanged.
     * The name goes through as given, with no null or empty check on this side.
     */
    public GenericAdapter lookup(String connectorName)
    throws tcAPIException, tcAPIException {
        // Installs a client context only when ContextManager reports none, so a context the caller
        // has already set is kept and sent instead of being replaced.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String context = null;
        try {
            // The wrapped context travels to the server as the extra context argument of every "x"
            // method. If wrapping throws, the trace is printed and the call still goes ahead with
            // context left null.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Timing starts after the context work, so the logged TIME covers only the remote call and
        // the exception handling. For example, with a start at 1000 ms and the finally reached at
        // 1042 ms, TIME logs 42.
        long millsStart = System.currentTimeMillis();

        try {
            return GCOperationsIntf.lookupx(connectorName,context);
        }
        catch (EJBException e) {
            // An EJBException whose cause is a RuntimeException is replaced by that cause, so
            // callers see the server-side runtime failure rather than the container wrapper. A
            // null or checked cause fails the instanceof test, and then the EJBException itself is
            // rethrown.
            if (e.getCause() instanceof RuntimeException) {
                throw((RuntimeException)e.getCause());
            } else {
                throw e;
            }
        }finally{
            // The finally runs after a normal return and after any throw, so failed calls are
            // timed and logged too. The logger is looked up by name on every call.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // The stack walk below builds a full stack trace, so it runs only when FINE is enabled
            // for this logger.
            if(logger.isLoggable(Level.FINE)){
                // This exception is never thrown and serves only to capture the current stack.
                // Element 0 is this method, and the elements after it are its callers, nearest
                // first.
                Exception excUI = new Exception();
                StackTraceElement[] stackTraceElement = excUI.getStackTrace();
                StackTraceElement uiElement=null;
                // Stops at the first frame whose class name contains ".ui.", which is the nearest
                // caller in a package with a ui segment. Given the frames app.service.Helper then
                // app.ui.Panel, it picks app.ui.Panel. A class named ui.Panel or app.uix.Panel
                // would not match, because a dot is required on both sides, and this class's own
                // frame never matches.
                for (int iCtr1 = 0; iCtr1 < stackTraceElement.length && uiElement == null; iCtr1++) {
                    if (stackTraceElement[iCtr1].getClassName().contains(".ui.")){
                        uiElement = stackTraceElement[iCtr1];
                    }
                }
                // The placeholders {0} to {4} are filled in order with the method name, the
                // interface name, the UI class, the UI method and the elapsed milliseconds. When
                // no frame matched, the fixed NON-UI texts take the place of the class and method.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[] { "lookup","GCOperationsIntf" ,uiElement!=null?uiElement.getClassName():"NON-UI Class",uiElement!=null?uiElement.getMethodName():"NON-UI Method" ,new Long(System.currentTimeMillis()-millsStart)});
            }
        }
    }

    /**
     * Forwards tableName and returns the list the remote side sends back, typed as ArrayList. The
     * context setup, unwrapping and timing match lookup, and only the method name in the log entry
     * differs.
     */
    public ArrayList getColumnNames(String tableName)
    throws tcAPIException, tcAPIException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String context = null;
        try {
            // A failed wrap only prints a trace, so getColumnNamesx can be called with a null
            // context argument. How that is treated is decided on the remote side.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long millsStart = System.currentTimeMillis();

        try {
            return GCOperationsIntf.getColumnNamesx(tableName,context);
        }
        catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw((RuntimeException)e.getCause());
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                Exception excUI = new Exception();
                StackTraceElement[] stackTraceElement = excUI.getStackTrace();
                StackTraceElement uiElement=null;
                for (int iCtr1 = 0; iCtr1 < stackTraceElement.length && uiElement == null; iCtr1++) {
                    if (stackTraceElement[iCtr1].getClassName().contains(".ui.")){
                        uiElement = stackTraceElement[iCtr1];
                    }
                }
                // The first log argument is a literal copy of the method name, so a rename of the
                // method has to update this text or the log entries keep the old name.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[] { "getColumnNames","GCOperationsIntf" ,uiElement!=null?uiElement.getClassName():"NON-UI Class",uiElement!=null?uiElement.getMethodName():"NON-UI Method" ,new Long(System.currentTimeMillis()-millsStart)});
            }
        }
    }

    /**
     * Sends the caller's parameter map to the remote side and returns the map that comes back.
     * This delegate reads neither map.
     */
    public HashMap formValidationResults(HashMap hmParam)
    throws tcAPIException, tcAPIException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // As in every method here, the start time is taken after wrapping, so the recorded time
        // excludes the context setup.
        long millsStart = System.currentTimeMillis();

        try {
            return GCOperationsIntf.formValidationResultsx(hmParam,context);
        }
        catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw((RuntimeException)e.getCause());
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                Exception excUI = new Exception();
                StackTraceElement[] stackTraceElement = excUI.getStackTrace();
                StackTraceElement uiElement=null;
                for (int iCtr1 = 0; iCtr1 < stackTraceElement.length && uiElement == null; iCtr1++) {
                    if (stackTraceElement[iCtr1].getClassName().contains(".ui.")){
                        uiElement = stackTraceElement[iCtr1];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[] { "formValidationResults","GCOperationsIntf" ,uiElement!=null?uiElement.getClassName():"NON-UI Class",uiElement!=null?uiElement.getMethodName():"NON-UI Method" ,new Long(System.currentTimeMillis()-millsStart)});
            }
        }
    }

    /**
     * A void forwarding call that returns once setParentVersionx returns. With no result to carry
     * a failure, any problem reaches the caller only as a thrown exception.
     */
    public void setParentVersion(HashMap hmParam)
    throws tcAPIException, tcAPIException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long millsStart = System.currentTimeMillis();

        try {
            // Nothing is returned here, but the finally block below still logs the call time when
            // this line completes or throws.
            GCOperationsIntf.setParentVersionx(hmParam,context);
        }
        catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw((RuntimeException)e.getCause());
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                Exception excUI = new Exception();
                StackTraceElement[] stackTraceElement = excUI.getStackTrace();
                StackTraceElement uiElement=null;
                for (int iCtr1 = 0; iCtr1 < stackTraceElement.length && uiElement == null; iCtr1++) {
                    if (stackTraceElement[iCtr1].getClassName().contains(".ui.")){
                        uiElement = stackTraceElement[iCtr1];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[] { "setParentVersion","GCOperationsIntf" ,uiElement!=null?uiElement.getClassName():"NON-UI Class",uiElement!=null?uiElement.getMethodName():"NON-UI Method" ,new Long(System.currentTimeMillis()-millsStart)});
            }
        }
    }

    /**
     * Passes the adapter to saveConnectorDefinitionx and returns the long it yields. This delegate
     * gives no meaning to any particular value of that number.
     */
    public long saveConnectorDefinition(GenericAdapter connectorDef)
    throws tcAPIException, tcAPIException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String context = null;
        // Each call wraps a fresh string from ContextManager, so a context that changes between
        // two calls on this delegate is reflected in the second call.
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long millsStart = System.currentTimeMillis();

        try {
            return GCOperationsIntf.saveConnectorDefinitionx(connectorDef,context);
        }
        catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw((RuntimeException)e.getCause());
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                Exception excUI = new Exception();
                StackTraceElement[] stackTraceElement = excUI.getStackTrace();
                StackTraceElement uiElement=null;
                for (int iCtr1 = 0; iCtr1 < stackTraceElement.length && uiElement == null; iCtr1++) {
                    if (stackTraceElement[iCtr1].getClassName().contains(".ui.")){
                        uiElement = stackTraceElement[iCtr1];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[] { "saveConnectorDefinition","GCOperationsIntf" ,uiElement!=null?uiElement.getClassName():"NON-UI Class",uiElement!=null?uiElement.getMethodName():"NON-UI Method" ,new Long(System.currentTimeMillis()-millsStart)});
            }
        }
    }

    /**
     * Returns the remote side's boolean answer for connectorName, whereas lookup returns the
     * adapter object itself.
     */
    public boolean connectorLookup(String connectorName)
    throws tcAPIException, tcAPIException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long millsStart = System.currentTimeMillis();

        try {
            return GCOperationsIntf.connectorLookupx(connectorName,context);
        }
        catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw((RuntimeException)e.getCause());
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                Exception excUI = new Exception();
                StackTraceElement[] stackTraceElement = excUI.getStackTrace();
                StackTraceElement uiElement=null;
                for (int iCtr1 = 0; iCtr1 < stackTraceElement.length && uiElement == null; iCtr1++) {
                    if (stackTraceElement[iCtr1].getClassName().contains(".ui.")){
                        uiElement = stackTraceElement[iCtr1];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[] { "connectorLookup","GCOperationsIntf" ,uiElement!=null?uiElement.getClassName():"NON-UI Class",uiElement!=null?uiElement.getMethodName():"NON-UI Method" ,new Long(System.currentTimeMillis()-millsStart)});
            }
        }
    }

    /**
     * Passes the search map through unchanged and returns the remote tcResultSet. The keys the map
     * must hold are decided on the remote side and are not checked here.
     */
    public tcResultSet findConnectorDefinitions(Map connectorSearchCriteria)
    throws tcAPIException, tcAPIException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long millsStart = System.currentTimeMillis();

        try {
            return GCOperationsIntf.findConnectorDefinitionsx(connectorSearchCriteria,context);
        }
        catch (EJBException e) {
            // The cause is rethrown as the same object, so it keeps the stack trace it was created
            // with rather than getting one from this method.
            if (e.getCause() instanceof RuntimeException) {
                throw((RuntimeException)e.getCause());
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                Exception excUI = new Exception();
                StackTraceElement[] stackTraceElement = excUI.getStackTrace();
                StackTraceElement uiElement=null;
                for (int iCtr1 = 0; iCtr1 < stackTraceElement.length && uiElement == null; iCtr1++) {
                    if (stackTraceElement[iCtr1].getClassName().contains(".ui.")){
                        uiElement = stackTraceElement[iCtr1];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[] { "findConnectorDefinitions","GCOperationsIntf" ,uiElement!=null?uiElement.getClassName():"NON-UI Class",uiElement!=null?uiElement.getMethodName():"NON-UI Method" ,new Long(System.currentTimeMillis()-millsStart)});
            }
        }
    }

    /**
     * Returns the string the remote side produces for name, with no check or conversion in
     * between.
     */
    public String checkResourceObject(String name)
    throws tcAPIException, tcAPIException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long millsStart = System.currentTimeMillis();

        try {
            return GCOperationsIntf.checkResourceObjectx(name,context);
        }
        catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw((RuntimeException)e.getCause());
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                Exception excUI = new Exception();
                StackTraceElement[] stackTraceElement = excUI.getStackTrace();
                StackTraceElement uiElement=null;
                for (int iCtr1 = 0; iCtr1 < stackTraceElement.length && uiElement == null; iCtr1++) {
                    if (stackTraceElement[iCtr1].getClassName().contains(".ui.")){
                        uiElement = stackTraceElement[iCtr1];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[] { "checkResourceObject","GCOperationsIntf" ,uiElement!=null?uiElement.getClassName():"NON-UI Class",uiElement!=null?uiElement.getMethodName():"NON-UI Method" ,new Long(System.currentTimeMillis()-millsStart)});
            }
        }
    }

    /**
     * Takes no arguments of its own, so the wrapped context is the only value sent to
     * getDefaultDateFormatx.
     */
    public String getDefaultDateFormat()
    throws tcAPIException, tcAPIException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long millsStart = System.currentTimeMillis();

        try {
            return GCOperationsIntf.getDefaultDateFormatx(context);
        }
        catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw((RuntimeException)e.getCause());
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                Exception excUI = new Exception();
                StackTraceElement[] stackTraceElement = excUI.getStackTrace();
                StackTraceElement uiElement=null;
                for (int iCtr1 = 0; iCtr1 < stackTraceElement.length && uiElement == null; iCtr1++) {
                    if (stackTraceElement[iCtr1].getClassName().contains(".ui.")){
                        uiElement = stackTraceElement[iCtr1];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[] { "getDefaultDateFormat","GCOperationsIntf" ,uiElement!=null?uiElement.getClassName():"NON-UI Class",uiElement!=null?uiElement.getMethodName():"NON-UI Method" ,new Long(System.currentTimeMillis()-millsStart)});
            }
        }
    }

    /**
     * A context-only call that returns the remote map as received. The method name is repeated as
     * a literal in the log entry at the end of this method.
     */
    public HashMap getUserFieldUpdtedTasks()
    throws tcAPIException, tcAPIException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long millsStart = System.currentTimeMillis();

        try {
            return GCOperationsIntf.getUserFieldUpdtedTasksx(context);
        }
        catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw((RuntimeException)e.getCause());
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                Exception excUI = new Exception();
                StackTraceElement[] stackTraceElement = excUI.getStackTrace();
                StackTraceElement uiElement=null;
                for (int iCtr1 = 0; iCtr1 < stackTraceElement.length && uiElement == null; iCtr1++) {
                    if (stackTraceElement[iCtr1].getClassName().contains(".ui.")){
                        uiElement = stackTraceElement[iCtr1];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[] { "getUserFieldUpdtedTasks","GCOperationsIntf" ,uiElement!=null?uiElement.getClassName():"NON-UI Class",uiElement!=null?uiElement.getMethodName():"NON-UI Method" ,new Long(System.currentTimeMillis()-millsStart)});
            }
        }
    }

    /**
     * Sends the two strings in order, field name then value, followed by the context, and returns
     * the remote answer.
     */
    public boolean isValidFieldProperty(String fieldName, String value)
    throws tcAPIException, tcAPIException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long millsStart = System.currentTimeMillis();

        try {
            // Argument order matters here, because fieldName and value share a type and a swapped
            // call would still compile while sending the wrong pair.
            return GCOperationsIntf.isValidFieldPropertyx(fieldName,value,context);
        }
        catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw((RuntimeException)e.getCause());
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                Exception excUI = new Exception();
                StackTraceElement[] stackTraceElement = excUI.getStackTrace();
                StackTraceElement uiElement=null;
                for (int iCtr1 = 0; iCtr1 < stackTraceElement.length && uiElement == null; iCtr1++) {
                    if (stackTraceElement[iCtr1].getClassName().contains(".ui.")){
                        uiElement = stackTraceElement[iCtr1];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[] { "isValidFieldProperty","GCOperationsIntf" ,uiElement!=null?uiElement.getClassName():"NON-UI Class",uiElement!=null?uiElement.getMethodName():"NON-UI Method" ,new Long(System.currentTimeMillis()-millsStart)});
            }
        }
    }

    /**
     * Returns the remote list for fieldName as received, with the same wrapping, unwrapping and
     * timing as the other calls.
     */
    public List getFieldValues(String fieldName)
    throws tcAPIException, tcAPIException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long millsStart = System.currentTimeMillis();

        try {
            return GCOperationsIntf.getFieldValuesx(fieldName,context);
        }
        catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw((RuntimeException)e.getCause());
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                Exception excUI = new Exception();
                StackTraceElement[] stackTraceElement = excUI.getStackTrace();
                StackTraceElement uiElement=null;
                for (int iCtr1 = 0; iCtr1 < stackTraceElement.length && uiElement == null; iCtr1++) {
                    if (stackTraceElement[iCtr1].getClassName().contains(".ui.")){
                        uiElement = stackTraceElement[iCtr1];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[] { "getFieldValues","GCOperationsIntf" ,uiElement!=null?uiElement.getClassName():"NON-UI Class",uiElement!=null?uiElement.getMethodName():"NON-UI Method" ,new Long(System.currentTimeMillis()-millsStart)});
            }
        }
    }

    /**
     * A context-only query that returns the remote boolean.
     */
    public boolean isGTCAutoImport()
    throws tcAPIException, tcAPIException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long millsStart = System.currentTimeMillis();

        try {
            // The value is returned straight out of the try. The finally still runs before the
            // caller gets the value, so the logged time includes none of the caller's own work.
            return GCOperationsIntf.isGTCAutoImportx(context);
        }
        catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw((RuntimeException)e.getCause());
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                Exception excUI = new Exception();
                StackTraceElement[] stackTraceElement = excUI.getStackTrace();
                StackTraceElement uiElement=null;
                for (int iCtr1 = 0; iCtr1 < stackTraceElement.length && uiElement == null; iCtr1++) {
                    if (stackTraceElement[iCtr1].getClassName().contains(".ui.")){
                        uiElement = stackTraceElement[iCtr1];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[] { "isGTCAutoImport","GCOperationsIntf" ,uiElement!=null?uiElement.getClassName():"NON-UI Class",uiElement!=null?uiElement.getMethodName():"NON-UI Method" ,new Long(System.currentTimeMillis()-millsStart)});
            }
        }
    }

    /**
     * A context-only query that returns the string the remote side reports.
     */
    public String getName()
    throws tcAPIException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long millsStart = System.currentTimeMillis();

        try {
            return GCOperationsIntf.getNamex(context);
        }
        catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw((RuntimeException)e.getCause());
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                Exception excUI = new Exception();
                StackTraceElement[] stackTraceElement = excUI.getStackTrace();
                StackTraceElement uiElement=null;
                for (int iCtr1 = 0; iCtr1 < stackTraceElement.length && uiElement == null; iCtr1++) {
                    if (stackTraceElement[iCtr1].getClassName().contains(".ui.")){
                        uiElement = stackTraceElement[iCtr1];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[] { "getName","GCOperationsIntf" ,uiElement!=null?uiElement.getClassName():"NON-UI Class",uiElement!=null?uiElement.getMethodName():"NON-UI Method" ,new Long(System.currentTimeMillis()-millsStart)});
            }
        }
    }

    /**
     * Declares no checked exceptions, which the compiler allows only if closex declares none
     * either, so only runtime failures, including unwrapped EJB causes, reach the caller. The
     * remote reference is not cleared afterwards, so later calls still go through it.
     */
    public void close() {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long millsStart = System.currentTimeMillis();

        try {
            GCOperationsIntf.closex(context);
        }
        catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw((RuntimeException)e.getCause());
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                Exception excUI = new Exception();
                StackTraceElement[] stackTraceElement = excUI.getStackTrace();
                StackTraceElement uiElement=null;
                for (int iCtr1 = 0; iCtr1 < stackTraceElement.length && uiElement == null; iCtr1++) {
                    if (stackTraceElement[iCtr1].getClassName().contains(".ui.")){
                        uiElement = stackTraceElement[iCtr1];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[] { "close","GCOperationsIntf" ,uiElement!=null?uiElement.getClassName():"NON-UI Class",uiElement!=null?uiElement.getMethodName():"NON-UI Method" ,new Long(System.currentTimeMillis()-millsStart)});
            }
        }
    }

    /**
     * Sends country to the remote side with no return value. Like close, its signature carries no
     * checked exceptions.
     */
    public void setCountry(String country) {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long millsStart = System.currentTimeMillis();

        try {
            // This delegate keeps no copy of the value, so country is held only where setCountryx
            // puts it.
            GCOperationsIntf.setCountryx(country,context);
        }
        catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw((RuntimeException)e.getCause());
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                Exception excUI = new Exception();
                StackTraceElement[] stackTraceElement = excUI.getStackTrace();
                StackTraceElement uiElement=null;
                for (int iCtr1 = 0; iCtr1 < stackTraceElement.length && uiElement == null; iCtr1++) {
                    if (stackTraceElement[iCtr1].getClassName().contains(".ui.")){
                        uiElement = stackTraceElement[iCtr1];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[] { "setCountry","GCOperationsIntf" ,uiElement!=null?uiElement.getClassName():"NON-UI Class",uiElement!=null?uiElement.getMethodName():"NON-UI Method" ,new Long(System.currentTimeMillis()-millsStart)});
            }
        }
    }

    /**
     * Works like setCountry but for language. Each setter builds its own context and makes its own
     * remote call, so setting country, language and variant takes three round trips.
     */
    public void setLanguage(String language) {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long millsStart = System.currentTimeMillis();

        try {
            GCOperationsIntf.setLanguagex(language,context);
        }
        catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw((RuntimeException)e.getCause());
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                Exception excUI = new Exception();
                StackTraceElement[] stackTraceElement = excUI.getStackTrace();
                StackTraceElement uiElement=null;
                for (int iCtr1 = 0; iCtr1 < stackTraceElement.length && uiElement == null; iCtr1++) {
                    if (stackTraceElement[iCtr1].getClassName().contains(".ui.")){
                        uiElement = stackTraceElement[iCtr1];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[] { "setLanguage","GCOperationsIntf" ,uiElement!=null?uiElement.getClassName():"NON-UI Class",uiElement!=null?uiElement.getMethodName():"NON-UI Method" ,new Long(System.currentTimeMillis()-millsStart)});
            }
        }
    }

    /**
     * Forwards the variant string with no local copy, so reading it back depends on the remote
     * side.
     */
    public void setVariant(String variant) {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long millsStart = System.currentTimeMillis();

        try {
            GCOperationsIntf.setVariantx(variant,context);
        }
        catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw((RuntimeException)e.getCause());
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                Exception excUI = new Exception();
                StackTraceElement[] stackTraceElement = excUI.getStackTrace();
                StackTraceElement uiElement=null;
                for (int iCtr1 = 0; iCtr1 < stackTraceElement.length && uiElement == null; iCtr1++) {
                    if (stackTraceElement[iCtr1].getClassName().contains(".ui.")){
                        uiElement = stackTraceElement[iCtr1];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",new Object[] { "setVariant","GCOperationsIntf" ,uiElement!=null?uiElement.getClassName():"NON-UI Class",uiElement!=null?uiElement.getMethodName():"NON-UI Method" ,new Long(System.currentTimeMillis()-millsStart)});
            }
        }
    }

    /**
     * Stores the given reference as is, with no null check, so passing null puts the delegate back
     * into the state where every forwarding call fails. After the no-argument constructor, this is
     * the only method that fills the field.
     */
    public void setGCOperationsIntf(GCOperationsIntfExtended gcoi) {
        GCOperationsIntf = gcoi;
    }

    /**
     * Java serialization calls this in place of the default field restore. defaultReadObject has
     * to come first so that the stream is read in the order it was written.
     */
    private void readObject(ObjectInputStream on)
            throws IOException, ClassNotFoundException {
        on.defaultReadObject();
        // The transient reference is fetched from SpringBeanFactory under the bean name
        // GCOperationsIntfEJB. A deserialized copy therefore does not reuse the reference the
        // original held, even one obtained by the JNDI constructor.
        GCOperationsIntf = SpringBeanFactory.getBean("GCOperationsIntfEJB", GCOperationsIntfExtended.class);
    }
}
