/*
 * Forwards each call of the tcImportOperationsIntf API to a remote tcImportOperationsIntfExtended
 * stub, and sends the caller's platform context with it as a string. The stub can come from three
 * places: a JNDI lookup in one constructor, a call to settcImportOperationsIntf, or the Spring
 * bean factory when an instance is deserialized, because the field that holds it is transient.
 * Every public operation runs the same steps in the same order: make sure a context exists, wrap
 * it into a string, then call the matching stub method with that string appended as the last
 * argument. On the way out, each operation times the call and, at FINE level, logs it together
 * with the first calling frame whose class name contains ".ui.". An EJBException from the stub is
 * replaced by its cause when that cause is a RuntimeException. Apart from the stub reference, the
 * object stores nothing, so no argument or result is kept between calls.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcBulkException;

import com.selmedor.xl.ddm.exception.DDMException;
import com.selmedor.xl.ddm.exception.TransformationException;
import com.selmedor.xl.ddm.exception.UnableToAcquireLock;
import com.selmedor.xl.vo.ddm.FilePreview;
import com.selmedor.xl.vo.ddm.ImportView;
import com.selmedor.xl.vo.ddm.LockOwner;
import com.selmedor.xl.vo.ddm.RootObject;
import com.selmedor.xl.vo.ddm.TaskObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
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
 * Implements tcImportOperationsIntf but holds the wider tcImportOperationsIntfExtended type, whose
 * methods take the extra context string that each forwarder passes. Being Serializable, an
 * instance can be written out, but the stub is not part of the written state. It has to be
 * obtained again when the object is read back.
 */
public class tcImportOperationsIntfDelegate
    implements tcImportOperationsIntf, Serializable
{
    /**
     * The only state in this class. It is transient, so default serialization skips it and
     * readObject must fill it again. It is null after the no-arg constructor until
     * settcImportOperationsIntf is called. Every forwarding method uses it without a check, so
     * calling one too early throws a NullPointerException at the stub call. By then the context
     * has already been set up, and the timing log in finally is still written.
     */
    private transient tcImportOperationsIntfExtended tcImportOperationsIntf;
    
    /**
     * Leaves the stub null. An instance built this way must get its stub from
     * settcImportOperationsIntf before any forwarding method is called. Nothing in the body
     * performs a lookup.
     */
    public tcImportOperationsIntfDelegate() throws NoSuchServiceException {
    }
    
    /**
     * Resolves the stub through the given JndiTemplate. The JNDI name and the style of lookup
     * depend on the platform check below. On success the field is set exactly once here. On
     * failure no stub is stored and the constructor throws instead of returning.
     */
    public tcImportOperationsIntfDelegate(final JndiTemplate jndiTemplate) throws NoSuchServiceException {
        try {
            // WebSphere returns an RMI-IIOP stub that has to be narrowed
            if (OIMPlatformFactory.isWebSphere()) {
                // Looks the object up untyped, under the remote interface's own name.
                // PortableRemoteObject.narrow throws ClassCastException if the object cannot be
                // narrowed to the extended type, and that runtime exception is not caught here.
                this.tcImportOperationsIntf = (tcImportOperationsIntfExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("Thor.API.Operations.tcImportOperationsIntfRemote"), tcImportOperationsIntfExtended.class);
            }
            else {
                // On other servers, the name is the prefix and the remote interface name joined by
                // '#'. Spring's typed lookup checks the class itself and throws a NamingException
                // subclass on a type mismatch, so that case also ends up in the catch below.
                this.tcImportOperationsIntf = jndiTemplate.lookup("ejb.stateful.tcImportOperationsIntf#Thor.API.Operations.tcImportOperationsIntfRemote", tcImportOperationsIntfExtended.class);
            }
        }
        catch (NamingException e) {
            // Callers therefore see only NoSuchServiceException from this constructor. The
            // NamingException is handed to its constructor, whether the name was missing or the
            // bound object had the wrong type.
            throw new NoSuchServiceException(e);
        }
    }
    
    /**
     * Forwards objects unchanged to the remote counterpart and returns its result as is. The
     * steps below are the pattern every method in this class repeats.
     */
    public Collection retrieveChildren(final Collection objects) throws DDMException, tcAPIException {
        // A context that already exists is reused as is; setClientContext only creates a missing
        // one. The check runs before wrapContext so that the wrap below sees the context that was
        // just installed.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Starts as null and stays null if wrapping fails, in which case null is exactly what the
        // stub receives.
        String context = null;
        try {
            // Turns the current context into a String. That string, not the context object, goes
            // to the stub as the last argument of every forwarded call.
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            // Any failure while wrapping is printed to standard error and swallowed, so the method
            // never stops at this point. It goes on to the stub call with context still null.
            ex.printStackTrace();
        }
        // The clock is read after context setup. The TIME logged in finally therefore covers the
        // stub call plus the stack scan that runs before the second clock read, but not
        // setClientContext or wrapContext.
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            // Returns the stub's Collection as received, so a null or empty result reaches the
            // caller unchanged.
            return this.tcImportOperationsIntf.retrieveChildrenx(objects, context);
        }
        catch (EJBException ex) {
            // Unwraps container failures. If the EJBException's cause is an
            // IllegalArgumentException, this method throws that IllegalArgumentException itself,
            // without the EJBException around it.
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            // If the cause is a checked exception, an Error or null, the instanceof test fails and
            // the original EJBException is rethrown unchanged. Checked exceptions declared on the
            // method never pass through this catch; they reach the caller directly.
            throw ex;
        }
        finally {
            // Runs after a normal return and after either throw above, so failed calls are timed
            // and logged too. The logger name is the same in every method, so one level setting
            // turns this logging on or off for the whole class.
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // Guards the costly part: the stack capture and scan below happen only when FINE is
            // enabled for this logger. With it disabled, the finally block costs one logger lookup
            // and one level check.
            if (logger.isLoggable(Level.FINE)) {
                // A throwaway Exception is created only to read the current call stack. Index 0 is
                // this method itself, and later entries are its callers, nearest first.
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                // The loop condition also tests stackTraceElement == null, so the scan stops at
                // the first match. The matching frame closest to this call wins.
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    // Matches any class name that contains ".ui." anywhere, not only as a package
                    // prefix. Given frames Thor.API.Operations.tcImportOperationsIntfDelegate,
                    // then a.ui.Page, then b.ui.Shell, the frame a.ui.Page is chosen, because this
                    // class's own name contains no ".ui.".
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                // Fills the pattern with, in order: API name, interface label, UI class, UI method
                // and elapsed milliseconds. If no UI frame was found, the two UI fields read
                // "NON-UI Class" and "NON-UI Method". A call that starts at clock 1000 and
                // finishes the scan at 1250 logs TIME:[250].
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "retrieveChildren", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Asks the stub whether the lock is held and sends only the wrapped context, no arguments. The
     * only checked exception declared is tcAPIException, so anything else that escapes is a
     * runtime exception, including unwrapped EJBException causes.
     */
    public boolean isLockAcquired() throws tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            // The boolean comes straight from isLockAcquiredx and is not cached, so every call
            // makes a fresh stub call.
            return this.tcImportOperationsIntf.isLockAcquiredx(context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isLockAcquired", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Returns whatever LockOwner the stub reports, unchanged. Like isLockAcquired, it sends
     * nothing but the context. Nothing here checks first whether a lock is held; that answer is
     * left entirely to the stub.
     */
    public LockOwner getCurrentLockInfo() throws tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return this.tcImportOperationsIntf.getCurrentLockInfox(context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentLockInfo", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Same pattern as retrieveChildren, with no return value. force is passed through unchanged.
     * SQLException, NamingException and DDMException from the remote call propagate as declared;
     * only EJBException is unwrapped.
     */
    public void acquireLock(final boolean force) throws SQLException, NamingException, DDMException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            // Returns nothing, so once the stub returns only the finally block runs. If
            // acquireLockx throws, its exception leaves this method after the timing log has been
            // written.
            this.tcImportOperationsIntf.acquireLockx(force, context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "acquireLock", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Sends fileName and content, in that order, followed by the wrapped context, and returns the
     * stub's Collection unchanged. The content is passed as a plain String.
     * TransformationException can only come from the stub call, because nothing in this method
     * throws it.
     */
    public Collection addXMLFile(final String fileName, final String content) throws DDMException, TransformationException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return this.tcImportOperationsIntf.addXMLFilex(fileName, content, context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addXMLFile", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Forwards the files collection unchanged and returns the stub's Collection. Neither is
     * inspected here, so the element types are whatever the stub expects and produces.
     */
    public Collection removeFiles(final Collection files) throws DDMException, TransformationException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return this.tcImportOperationsIntf.removeFilesx(files, context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeFiles", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Takes the same two arguments as addXMLFile and forwards them in the same order, but returns
     * a single FilePreview instead of a Collection.
     */
    public FilePreview getFilePreview(final String fileName, final String content) throws DDMException, TransformationException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return this.tcImportOperationsIntf.getFilePreviewx(fileName, content, context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFilePreview", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Sends only the context. The returned Collection comes from the stub on each call, since this
     * object keeps no list of files between calls.
     */
    public Collection getFileList() throws DDMException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return this.tcImportOperationsIntf.getFileListx(context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFileList", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Sends no file argument, only the context. This object records nothing from earlier calls
     * such as getFilePreview, so which file is meant is never chosen here.
     */
    public Collection addLastPreviewedFile() throws DDMException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return this.tcImportOperationsIntf.addLastPreviewedFilex(context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addLastPreviewedFile", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Returns the stub's HashMap as a raw type. Keys and values are not checked here, so callers
     * must cast them to what the stub actually puts in the map.
     */
    public HashMap getImportMessages(final Collection objects) throws DDMException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return this.tcImportOperationsIntf.getImportMessagesx(objects, context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getImportMessages", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Forwards the object collection as given and returns the ImportView produced by the stub. No
     * part of the view is built or adjusted here.
     */
    public ImportView getImportView(final Collection objects) throws DDMException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return this.tcImportOperationsIntf.getImportViewx(objects, context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getImportView", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Same shape as getImportView, but returns a raw Collection. Nothing here filters, sorts or
     * copies it.
     */
    public Collection listPossibleSubstitutions(final Collection objects) throws DDMException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return this.tcImportOperationsIntf.listPossibleSubstitutionsx(objects, context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "listPossibleSubstitutions", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Forwards one RootObject and returns whatever RootObject the stub gives back. The argument is
     * not touched here. SQLException from the stub reaches the caller as declared.
     */
    public RootObject findITResourceType(final RootObject rootObject) throws SQLException, DDMException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return this.tcImportOperationsIntf.findITResourceTypex(rootObject, context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findITResourceType", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Takes the same argument as findITResourceType but returns a Collection. Both declare
     * SQLException, which passes through untouched because only EJBException is caught.
     */
    public Collection findITResourceTypeParams(final RootObject rootObject) throws SQLException, DDMException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return this.tcImportOperationsIntf.findITResourceTypeParamsx(rootObject, context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findITResourceTypeParams", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Sends rootObject, then substitution, then the context. Nothing is returned, so success shows
     * only as the absence of an exception.
     */
    public void addSubstitution(final RootObject rootObject, final String substitution) throws DDMException, SQLException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            this.tcImportOperationsIntf.addSubstitutionx(rootObject, substitution, context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addSubstitution", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Takes only the RootObject, with no substitution value. Unlike addSubstitution, it does not
     * declare SQLException.
     */
    public void removeSubstitution(final RootObject rootObject) throws DDMException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            this.tcImportOperationsIntf.removeSubstitutionx(rootObject, context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeSubstitution", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Returns the stub's raw HashMap. This class keeps no local copy, so every call fetches the
     * map again through the stub.
     */
    public HashMap getSubstitutions() throws DDMException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return this.tcImportOperationsIntf.getSubstitutionsx(context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSubstitutions", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Forwards the objects collection and returns nothing. tcBulkException, NamingException and
     * DDMException leave unchanged, because the catch below handles EJBException only.
     */
    public void performImport(final Collection objects) throws DDMException, NamingException, tcBulkException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            // Like every other forwarded call, this one carries the wrapped context. If wrapping
            // failed earlier, the stub receives null here.
            this.tcImportOperationsIntf.performImportx(objects, context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "performImport", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Same pattern as retrieveChildren. The objects and type are forwarded in that order.
     */
    public Collection getMissingDependencies(final Collection objects, final String type) throws DDMException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return this.tcImportOperationsIntf.getMissingDependenciesx(objects, type, context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getMissingDependencies", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Forwards the files collection and returns the stub's Collection. UnableToAcquireLock,
     * declared here, can only come from the stub call, because this method takes no lock itself.
     */
    public Collection addConnectorPreviewedFile(final Collection files) throws DDMException, UnableToAcquireLock, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return this.tcImportOperationsIntf.addConnectorPreviewedFilex(files, context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addConnectorPreviewedFile", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Sends a single fileName, not file content, and returns the stub's Collection unchanged.
     */
    public Collection getConnectorRootObjects(final String fileName) throws DDMException, UnableToAcquireLock, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return this.tcImportOperationsIntf.getConnectorRootObjectsx(fileName, context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getConnectorRootObjects", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Forwards the same kind of objects collection as retrieveChildren but returns nothing. A
     * caller learns of success only because no exception was thrown.
     */
    public void populateChildren(final Collection objects) throws DDMException, TransformationException, UnableToAcquireLock, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            this.tcImportOperationsIntf.populateChildrenx(objects, context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "populateChildren", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Forwards objects and returns the stub's Collection unchanged. It declares the same four
     * exceptions as populateChildren.
     */
    public Collection getProcessTasks(final Collection objects) throws DDMException, TransformationException, UnableToAcquireLock, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return this.tcImportOperationsIntf.getProcessTasksx(objects, context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getProcessTasks", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Forwards a single TaskObject, followed by the context, and returns nothing.
     */
    public void updateTasks(final TaskObject taskObject) throws DDMException, TransformationException, UnableToAcquireLock, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            this.tcImportOperationsIntf.updateTasksx(taskObject, context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateTasks", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Takes the same TaskObject argument as updateTasks but returns a String produced by the stub.
     * Unlike updateTasks, it does not declare UnableToAcquireLock.
     */
    public String checkTasks(final TaskObject taskObject) throws DDMException, TransformationException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return this.tcImportOperationsIntf.checkTasksx(taskObject, context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "checkTasks", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Fetches the name from the stub on every call; it is never cached in this object.
     */
    public String getName() throws tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return this.tcImportOperationsIntf.getNamex(context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                // The first log parameter is a literal method name written into each method. A new
                // forwarding method copied from this one must change that literal, or its timings
                // are logged under another API's name.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getName", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Declares no checked exceptions, so only runtime exceptions can leave it. It forwards the
     * close but does not clear the stub field, so afterwards this delegate still points at the
     * same stub.
     */
    public void close() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            // Even closing goes through context setup and wrapping first, so it can create a
            // client context where none existed before.
            this.tcImportOperationsIntf.closex(context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "close", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Forwards the country value to the stub, and this object keeps no copy of it.
     */
    public void setCountry(final String country) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            // A null country is passed through as is, because no check is made here.
            this.tcImportOperationsIntf.setCountryx(country, context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setCountry", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Works like setCountry for the language value: no local copy and no checks.
     */
    public void setLanguage(final String language) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            this.tcImportOperationsIntf.setLanguagex(language, context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLanguage", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Works like the other two setters for the variant value. The three setters are separate
     * calls, and each does its own context wrap and stub call.
     */
    public void setVariant(final String variant) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            this.tcImportOperationsIntf.setVariantx(variant, context);
        }
        catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ex.getCause();
            }
            throw ex;
        }
        finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTrace = new Exception().getStackTrace();
                StackTraceElement stackTraceElement = null;
                for (int i = 0; i < stackTrace.length && stackTraceElement == null; ++i) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        stackTraceElement = stackTrace[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setVariant", "tcImportOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - currentTimeMillis) });
            }
        }
    }
    
    /**
     * Replaces the stub without a null check. This is how an instance built by the no-arg
     * constructor gets its stub. Passing null returns the object to the state where every
     * forwarding method throws NullPointerException.
     */
    public void settcImportOperationsIntf(final tcImportOperationsIntfExtended tcImportOperationsIntf) {
        this.tcImportOperationsIntf = tcImportOperationsIntf;
    }
    
    /**
     * Serialization hook that runs when an instance is read back. defaultReadObject comes first,
     * as the stream format expects, and restores nothing here because the only field is transient.
     */
    private void readObject(final ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // Fetches a stub by bean name from the Spring bean factory, not through the JNDI path the
        // constructor uses. After reading, the object may therefore talk to a different stub than
        // the one it used before it was written.
        this.tcImportOperationsIntf = SpringBeanFactory.getBean("tcImportOperationsIntfEJB", tcImportOperationsIntfExtended.class);
    }
}
