/*
 * Client-side delegate that carries out each attestation-definition operation by calling a remote
 * interface, adding the caller's wrapped platform context as one extra string argument. The remote
 * reference comes from one of three places: a JNDI lookup in the constructor that takes a
 * JndiTemplate, the setter, or a Spring bean when an instance is deserialized. Every public
 * operation runs the same steps in the same order. It makes sure a client context exists on the
 * thread, wraps it, times the remote call, rethrows the runtime cause of an EJBException, and in a
 * finally block logs a FINE timing record naming the first UI-package frame on the stack.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.AttestationProcessNotFoundException;
import Thor.API.Exceptions.DuplicateAttestationProcessException;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcInvalidPermissionsException;
import Thor.API.tcResultSet;

import com.selmedor.xl.vo.AdminPermissions;
import com.selmedor.xl.vo.AttestationProcessDefinitionVO;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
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
 * Implements the operations interface purely by delegation. The only instance state is the remote
 * reference, and that field is transient, so default serialization writes no field values for this
 * class.
 */
public class AttestationDefinitionOperationsIntfDelegate implements AttestationDefinitionOperationsIntf, Serializable {
    /**
     * Leaves the remote reference null, so setAttestationDefinitionOperationsIntf must be called
     * before any operation. Otherwise the forwarding call in each method throws a
     * NullPointerException. NoSuchServiceException is declared, but nothing in this body throws
     * it.
     */
    public AttestationDefinitionOperationsIntfDelegate() throws NoSuchServiceException {
    }
    /**
     * Target of every forwarding call below; each called method takes the wrapped context string
     * as its last argument. Being transient, it is skipped by default serialization and refilled
     * in readObject.
     */
    private transient AttestationDefinitionOperationsIntfExtended attestationDefinitionOperationsIntf;
    
    /**
     * Injection point for instances built with the no-arg constructor; it replaces any reference
     * already held, including one found by JNDI.
     */
    public void setAttestationDefinitionOperationsIntf(AttestationDefinitionOperationsIntfExtended attestationDefinitionOperationsIntf) {
        this.attestationDefinitionOperationsIntf = attestationDefinitionOperationsIntf;
    }
    
    // The remote reference is transient, so it is looked up again after deserialization
    private void readObject(ObjectInputStream s) throws IOException, 
                                                        ClassNotFoundException {
        // Reads the default serialized data first, as the serialization contract requires, before
        // the transient field is filled in.
        s.defaultReadObject();
        // The bean is fetched from Spring by name no matter how the serialized instance first got
        // its reference, so a delegate built through JNDI comes back holding the Spring bean
        // instead.
        attestationDefinitionOperationsIntf =
                SpringBeanFactory.getBean("AttestationDefinitionOperationsIntfEJB",
                                                                                       AttestationDefinitionOperationsIntfExtended.class);
    }
    
    /**
     * Looks up the remote interface once, at construction, and keeps it for the life of the
     * instance; the lookup name and method depend on the application server.
     */
    public AttestationDefinitionOperationsIntfDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        try {
            // On WebSphere the raw lookup result is narrowed with PortableRemoteObject, which
            // RMI-IIOP stubs require, before it is cast to the extended interface.
            if (OIMPlatformFactory.isWebSphere()) {
                attestationDefinitionOperationsIntf =
                        (AttestationDefinitionOperationsIntfExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("Thor.API.Operations.AttestationDefinitionOperationsIntfRemote"),
                                                                                                 AttestationDefinitionOperationsIntfExtended.class);
            } else {
                // On other servers the typed JndiTemplate lookup checks the result against the
                // required type itself, so no narrowing or cast is needed.
                attestationDefinitionOperationsIntf =
                        jndiTemplate.lookup("ejb.stateless.AttestationDefinitionOperationsIntf#Thor.API.Operations.AttestationDefinitionOperationsIntfRemote",
                                                                                         AttestationDefinitionOperationsIntfExtended.class);
            }
        } catch (NamingException e) {
            // Any naming failure is rethrown as NoSuchServiceException with the original as its
            // cause, including a type mismatch raised by the typed lookup, which is itself a
            // NamingException.
            throw new NoSuchServiceException(e);
        }
    }
                        
/**
 * Returns the remote result set exactly as received, with no copying or filtering.
 */
@Override
public tcResultSet getAdministrators(long attestationProcessKey) throws tcAPIException, AttestationProcessNotFoundException, tcAPIException{
 // Wrapping needs a context on the current thread, so a client context is created first only when
 // none exists; an existing context is used as it is.
 if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
            String xclientInternalContext = null;
 
            // If wrapping throws, the stack trace is printed and execution continues, so the
            // remote call still goes ahead with null as its context argument.
            try {
            xclientInternalContext = ContextManager.wrapContext();
            }catch (Exception e) { e.printStackTrace();}
            // Timing starts after the context setup, so the logged duration covers only the remote
            // call and the exception handling around it.
            long t1 = System.currentTimeMillis();
  try {
  
             // The process key and the wrapped context string are passed through unchanged.
             return attestationDefinitionOperationsIntf.getAdministratorsx(attestationProcessKey, xclientInternalContext);
  } catch (EJBException e) {
        // EJB containers wrap runtime exceptions from a bean in EJBException. When the cause is a
        // RuntimeException, that cause is rethrown so callers see its real type; an
        // IllegalArgumentException raised remotely, for example, reaches the caller as an
        // IllegalArgumentException.
        if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();

        // An EJBException whose cause is null or checked is rethrown as is. Declared checked
        // exceptions from the remote method are never caught here and pass straight through to the
        // caller.
        throw e;
  } finally {
        // Runs on both normal return and exception, so failed calls are timed too. The stack walk
        // below is skipped unless FINE is enabled for this logger, which keeps it off the normal
        // path.
        Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
          if (perfLogger.isLoggable(Level.FINE)) {
        // This Exception exists only to capture the current call stack; it is never thrown.
        Exception ex = new Exception();
        StackTraceElement[] stes = ex.getStackTrace();
        int index = 0;
        StackTraceElement callerSte = null;
        // The scan starts at the innermost frame, which is this method itself, and stops at the
        // first class name containing ".ui.". For a stack of [this delegate,
        // a.b.ui.AdminPage.load, ...], index 1 is chosen and the loop ends.
        while (index < stes.length && callerSte == null)
        {
             if (stes[index].getClassName().contains(".ui."))
             {
                callerSte = stes[index];
             }
             index++;
        }
        // The five values fill placeholders {0} to {4}: operation name, field name, UI class, UI
        // method and elapsed milliseconds. With no UI frame found, the record reads
        // API:[getAdministrators,attestationDefinitionOperationsIntf] UI:[NON-UI Class,NON-UI
        // Method] TIME:[12] for a 12 ms call.
        Object[] params = new Object[] {"getAdministrators", "attestationDefinitionOperationsIntf", callerSte != null ? callerSte.getClassName() : "NON-UI Class", callerSte != null ? callerSte.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1)};
        // The parameters array is attached to the log record, and the handler's formatter
        // substitutes it into the numbered placeholders when the record is published.
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
        }
    }
}

/**
 * Follows the same steps as getAdministrators but returns nothing; the permissions array is not
 * checked for null or emptiness here.
 */
@Override
public void addAdministrators(long attestationProcessKey, AdminPermissions[] adminPermissions) throws tcBulkException, AttestationProcessNotFoundException, tcAdminNotFoundException, tcAPIException, tcAPIException{
 // The context check happens on every call, not once per instance, because the context is tied to
 // the calling thread.
 if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
            String xclientInternalContext = null;
 
            try {
            xclientInternalContext = ContextManager.wrapContext();
            }catch (Exception e) { e.printStackTrace();}
            long t1 = System.currentTimeMillis();
  try {
  
             // Checked failures such as tcBulkException or tcAdminNotFoundException come from the
             // remote method and are not touched by the catch below, which handles only
             // EJBException.
             attestationDefinitionOperationsIntf.addAdministratorsx(attestationProcessKey, adminPermissions, xclientInternalContext);
  } catch (EJBException e) {
        if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();

        throw e;
  } finally {
        // Logging sits in finally so a thrown tcBulkException still produces a timing record
        // before it propagates.
        Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
          if (perfLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stes = ex.getStackTrace();
        int index = 0;
        StackTraceElement callerSte = null;
        while (index < stes.length && callerSte == null)
        {
             if (stes[index].getClassName().contains(".ui."))
             {
                callerSte = stes[index];
             }
             index++;
        }
        // The first element is the only value that tells this record apart from the records of
        // other operations, so it must match this method's name.
        Object[] params = new Object[] {"addAdministrators", "attestationDefinitionOperationsIntf", callerSte != null ? callerSte.getClassName() : "NON-UI Class", callerSte != null ? callerSte.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1)};
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
        }
    }
}

/**
 * Forwards the process key and the administrator key array as given. Keys are neither validated
 * nor deduplicated here, so duplicates reach the remote method unchanged.
 */
@Override
public void removeAdministrators(long attestationProcessKey, long[] adminKeysArray) throws tcAdminNotFoundException, AttestationProcessNotFoundException, tcAPIException, tcBulkException, tcAPIException{
 if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
            String xclientInternalContext = null;
 
            try {
            // A wrapping failure is only printed, so a removal can still reach the remote side
            // carrying a null context.
            xclientInternalContext = ContextManager.wrapContext();
            }catch (Exception e) { e.printStackTrace();}
            long t1 = System.currentTimeMillis();
  try {
  
             // Whether a partly valid key list removes some administrators or none is decided
             // entirely by the remote method; this delegate adds no rollback.
             attestationDefinitionOperationsIntf.removeAdministratorsx(attestationProcessKey, adminKeysArray, xclientInternalContext);
  } catch (EJBException e) {
        if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();

        throw e;
  } finally {
        Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
          if (perfLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stes = ex.getStackTrace();
        int index = 0;
        StackTraceElement callerSte = null;
        while (index < stes.length && callerSte == null)
        {
             if (stes[index].getClassName().contains(".ui."))
             {
                callerSte = stes[index];
             }
             index++;
        }
        // Elapsed time is measured from the moment after context setup until finally runs, so a
        // removal that throws right away logs a small value.
        Object[] params = new Object[] {"removeAdministrators", "attestationDefinitionOperationsIntf", callerSte != null ? callerSte.getClassName() : "NON-UI Class", callerSte != null ? callerSte.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1)};
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
        }
    }
}

/**
 * Differs from addAdministrators only in the remote method it calls. The permissions array is
 * forwarded unchanged, with no local comparison against current assignments.
 */
@Override
public void updateAdministrators(long attestationProcessKey, AdminPermissions[] adminPermissions) throws tcBulkException, AttestationProcessNotFoundException, tcAdminNotFoundException, tcAPIException, tcAPIException{
 if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
            String xclientInternalContext = null;
 
            try {
            // Runs the same context sequence as every other operation, so a thread without a
            // context gets one even for an update.
            xclientInternalContext = ContextManager.wrapContext();
            }catch (Exception e) { e.printStackTrace();}
            long t1 = System.currentTimeMillis();
  try {
  
             // A tcAdminNotFoundException or AttestationProcessNotFoundException raised remotely
             // passes through here as a checked exception.
             attestationDefinitionOperationsIntf.updateAdministratorsx(attestationProcessKey, adminPermissions, xclientInternalContext);
  } catch (EJBException e) {
        if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();

        throw e;
  } finally {
        Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
          if (perfLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stes = ex.getStackTrace();
        int index = 0;
        StackTraceElement callerSte = null;
        while (index < stes.length && callerSte == null)
        {
             if (stes[index].getClassName().contains(".ui."))
             {
                callerSte = stes[index];
             }
             index++;
        }
        // Uses the same message pattern as every other operation, so the records can be parsed in
        // one uniform way.
        Object[] params = new Object[] {"updateAdministrators", "attestationDefinitionOperationsIntf", callerSte != null ? callerSte.getClassName() : "NON-UI Class", callerSte != null ? callerSte.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1)};
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
        }
    }
}

/**
 * Returns whatever result set the remote method builds for administrators not yet assigned to the
 * process; an empty set is returned as is.
 */
@Override
public tcResultSet getUnassignedAdministrators(long attestationProcessKey) throws tcAPIException, AttestationProcessNotFoundException, tcAPIException{
 if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
            String xclientInternalContext = null;
 
            try {
            // Wrapping is done per call, so each invocation carries the caller's context as it
            // stands at that moment.
            xclientInternalContext = ContextManager.wrapContext();
            }catch (Exception e) { e.printStackTrace();}
            long t1 = System.currentTimeMillis();
  try {
  
             // The return inside try still lets finally run, so the timing record is written after
             // the result is computed but before the caller receives it.
             return attestationDefinitionOperationsIntf.getUnassignedAdministratorsx(attestationProcessKey, xclientInternalContext);
  } catch (EJBException e) {
        if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();

        throw e;
  } finally {
        Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
          if (perfLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stes = ex.getStackTrace();
        int index = 0;
        StackTraceElement callerSte = null;
        while (index < stes.length && callerSte == null)
        {
             if (stes[index].getClassName().contains(".ui."))
             {
                callerSte = stes[index];
             }
             index++;
        }
        Object[] params = new Object[] {"getUnassignedAdministrators", "attestationDefinitionOperationsIntf", callerSte != null ? callerSte.getClassName() : "NON-UI Class", callerSte != null ? callerSte.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1)};
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
        }
    }
}

/**
 * Returns the key produced by the remote create. A duplicate definition is reported as
 * DuplicateAttestationProcessException rather than through a special key value.
 */
@Override
public long createAttestationDefinition(AttestationProcessDefinitionVO 
                            attestationProcessDefinitionVO) throws DuplicateAttestationProcessException, tcAPIException, tcAPIException{
 if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
            String xclientInternalContext = null;
 
            try {
            // If this throws, creation still goes ahead with a null context, and the resulting
            // stack trace appears only on standard error.
            xclientInternalContext = ContextManager.wrapContext();
            }catch (Exception e) { e.printStackTrace();}
            long t1 = System.currentTimeMillis();
  try {
  
             // The value object is passed through unchanged, and the key it produces is returned
             // to the caller directly.
             return attestationDefinitionOperationsIntf.createAttestationDefinitionx(attestationProcessDefinitionVO  , xclientInternalContext);
  } catch (EJBException e) {
        if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();

        throw e;
  } finally {
        Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
          if (perfLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stes = ex.getStackTrace();
        int index = 0;
        StackTraceElement callerSte = null;
        while (index < stes.length && callerSte == null)
        {
             if (stes[index].getClassName().contains(".ui."))
             {
                callerSte = stes[index];
             }
             index++;
        }
        Object[] params = new Object[] {"createAttestationDefinition", "attestationDefinitionOperationsIntf", callerSte != null ? callerSte.getClassName() : "NON-UI Class", callerSte != null ? callerSte.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1)};
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
        }
    }
}

/**
 * Forwards only the definition key; enabling an already enabled definition is handled, or
 * rejected, by the remote method.
 */
@Override
public void enableAttestationDefinition(long attestProcessDefinitionKey) throws tcInvalidPermissionsException, tcAPIException, tcAPIException{
 if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
            String xclientInternalContext = null;
 
            try {
            xclientInternalContext = ContextManager.wrapContext();
            }catch (Exception e) { e.printStackTrace();}
            long t1 = System.currentTimeMillis();
  try {
  
             // A permission failure comes back as tcInvalidPermissionsException, a checked
             // exception the catch below does not intercept.
             attestationDefinitionOperationsIntf.enableAttestationDefinitionx(attestProcessDefinitionKey, xclientInternalContext);
  } catch (EJBException e) {
        if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();

        throw e;
  } finally {
        Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
          if (perfLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stes = ex.getStackTrace();
        int index = 0;
        StackTraceElement callerSte = null;
        while (index < stes.length && callerSte == null)
        {
             if (stes[index].getClassName().contains(".ui."))
             {
                callerSte = stes[index];
             }
             index++;
        }
        Object[] params = new Object[] {"enableAttestationDefinition", "attestationDefinitionOperationsIntf", callerSte != null ? callerSte.getClassName() : "NON-UI Class", callerSte != null ? callerSte.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1)};
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
        }
    }
}

/**
 * Mirror of enableAttestationDefinition that calls the disabling remote method instead; nothing is
 * cached locally, so no local state needs resetting.
 */
@Override
public void disableAttestationDefinition(long attestProcessDefinitionKey) throws tcInvalidPermissionsException, tcAPIException, tcAPIException{
 if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
            String xclientInternalContext = null;
 
            try {
            xclientInternalContext = ContextManager.wrapContext();
            }catch (Exception e) { e.printStackTrace();}
            long t1 = System.currentTimeMillis();
  try {
  
             // Same forwarding shape as enable: the key plus the wrapped context, with nothing
             // returned.
             attestationDefinitionOperationsIntf.disableAttestationDefinitionx(attestProcessDefinitionKey, xclientInternalContext);
  } catch (EJBException e) {
        if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();

        throw e;
  } finally {
        Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
          if (perfLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stes = ex.getStackTrace();
        int index = 0;
        StackTraceElement callerSte = null;
        while (index < stes.length && callerSte == null)
        {
             if (stes[index].getClassName().contains(".ui."))
             {
                callerSte = stes[index];
             }
             index++;
        }
        Object[] params = new Object[] {"disableAttestationDefinition", "attestationDefinitionOperationsIntf", callerSte != null ? callerSte.getClassName() : "NON-UI Class", callerSte != null ? callerSte.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1)};
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
        }
    }
}

/**
 * Deletes by key through the remote method. This delegate keeps no copy of definitions, so there
 * is nothing local to invalidate afterwards.
 */
@Override
public void deleteAttestationDefinition(long attestProcessDefinitionKey) throws tcInvalidPermissionsException, tcAPIException, tcAPIException{
 if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
            String xclientInternalContext = null;
 
            try {
            xclientInternalContext = ContextManager.wrapContext();
            }catch (Exception e) { e.printStackTrace();}
            long t1 = System.currentTimeMillis();
  try {
  
             // Any cascade to administrators or other related data is decided remotely; this call
             // only passes the key and the context.
             attestationDefinitionOperationsIntf.deleteAttestationDefinitionx(attestProcessDefinitionKey, xclientInternalContext);
  } catch (EJBException e) {
        if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();

        throw e;
  } finally {
        Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
          if (perfLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stes = ex.getStackTrace();
        int index = 0;
        StackTraceElement callerSte = null;
        while (index < stes.length && callerSte == null)
        {
             if (stes[index].getClassName().contains(".ui."))
             {
                callerSte = stes[index];
             }
             index++;
        }
        Object[] params = new Object[] {"deleteAttestationDefinition", "attestationDefinitionOperationsIntf", callerSte != null ? callerSte.getClassName() : "NON-UI Class", callerSte != null ? callerSte.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1)};
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
        }
    }
}

/**
 * Forwards both the key and the new value object. A name clash, a missing process or a permission
 * problem is each signalled by its own checked exception from the remote side.
 */
@Override
public void updateAttestationDefinition(long attestProcessDefinitionKey, AttestationProcessDefinitionVO attestationProcessDefinitionVO) throws DuplicateAttestationProcessException, tcInvalidPermissionsException, tcAPIException, AttestationProcessNotFoundException, tcAPIException{
 if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
            String xclientInternalContext = null;
 
            try {
            xclientInternalContext = ContextManager.wrapContext();
            }catch (Exception e) { e.printStackTrace();}
            long t1 = System.currentTimeMillis();
  try {
  
             // The key is passed separately from the value object, so which one decides the target
             // definition is up to the remote method.
             attestationDefinitionOperationsIntf.updateAttestationDefinitionx(attestProcessDefinitionKey, attestationProcessDefinitionVO  , xclientInternalContext);
  } catch (EJBException e) {
        if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();

        throw e;
  } finally {
        Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
          if (perfLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stes = ex.getStackTrace();
        int index = 0;
        StackTraceElement callerSte = null;
        while (index < stes.length && callerSte == null)
        {
             if (stes[index].getClassName().contains(".ui."))
             {
                callerSte = stes[index];
             }
             index++;
        }
        Object[] params = new Object[] {"updateAttestationDefinition", "attestationDefinitionOperationsIntf", callerSte != null ? callerSte.getClassName() : "NON-UI Class", callerSte != null ? callerSte.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1)};
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
        }
    }
}

/**
 * The criteria map is forwarded as a raw Map; its keys and values are not checked here, and an
 * empty map is sent as it is.
 */
@Override
public tcResultSet findAttestationProcesses(Map params) throws tcAPIException, tcAPIException{
 if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
            String xclientInternalContext = null;
 
            try {
            xclientInternalContext = ContextManager.wrapContext();
            }catch (Exception e) { e.printStackTrace();}
            long t1 = System.currentTimeMillis();
  try {
  
             // The result set from the remote search is returned without paging or copying.
             return attestationDefinitionOperationsIntf.findAttestationProcessesx(params, xclientInternalContext);
  } catch (EJBException e) {
        if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();

        throw e;
  } finally {
        Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
          if (perfLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stes = ex.getStackTrace();
        int index = 0;
        StackTraceElement callerSte = null;
        while (index < stes.length && callerSte == null)
        {
             if (stes[index].getClassName().contains(".ui."))
             {
                callerSte = stes[index];
             }
             index++;
        }
        // The array is named p because a local variable may not share the name params with the
        // method's parameter in Java.
        Object[] p = new Object[] {"findAttestationProcesses", "attestationDefinitionOperationsIntf", callerSte != null ? callerSte.getClassName() : "NON-UI Class", callerSte != null ? callerSte.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1)};
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", p);
        }
    }
}

/**
 * Fetches one definition by key; a missing key is reported through
 * AttestationProcessNotFoundException rather than a null return.
 */
@Override
public AttestationProcessDefinitionVO 
        getAttestationProcessDefinition(long atkey) throws tcAPIException, AttestationProcessNotFoundException, tcAPIException{
 if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
            String xclientInternalContext = null;
 
            try {
            xclientInternalContext = ContextManager.wrapContext();
            }catch (Exception e) { e.printStackTrace();}
            long t1 = System.currentTimeMillis();
  try {
  
             // The returned value object is handed back exactly as the remote method provides it.
             return attestationDefinitionOperationsIntf.getAttestationProcessDefinitionx(atkey, xclientInternalContext);
  } catch (EJBException e) {
        if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();

        throw e;
  } finally {
        Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
          if (perfLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stes = ex.getStackTrace();
        int index = 0;
        StackTraceElement callerSte = null;
        while (index < stes.length && callerSte == null)
        {
             if (stes[index].getClassName().contains(".ui."))
             {
                callerSte = stes[index];
             }
             index++;
        }
        Object[] p = new Object[] {"getAttestationProcessDefinition", "attestationDefinitionOperationsIntf", callerSte != null ? callerSte.getClassName() : "NON-UI Class", callerSte != null ? callerSte.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1)};
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", p);
        }
    }
}

/**
 * Takes no arguments, so the wrapped context string is the only value sent to the remote method.
 */
@Override
public java.lang.String getName() throws tcAPIException{
 if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
            String xclientInternalContext = null;
 
            try {
            xclientInternalContext = ContextManager.wrapContext();
            }catch (Exception e) { e.printStackTrace();}
            long t1 = System.currentTimeMillis();
  try {
  
             // The returned string is whatever the remote side reports; nothing local is
             // consulted.
             return attestationDefinitionOperationsIntf.getNamex(xclientInternalContext);
  } catch (EJBException e) {
        if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();

        throw e;
  } finally {
        Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
          if (perfLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stes = ex.getStackTrace();
        int index = 0;
        StackTraceElement callerSte = null;
        while (index < stes.length && callerSte == null)
        {
             if (stes[index].getClassName().contains(".ui."))
             {
                callerSte = stes[index];
             }
             index++;
        }
        Object[] p = new Object[] {"getName", "attestationDefinitionOperationsIntf", callerSte != null ? callerSte.getClassName() : "NON-UI Class", callerSte != null ? callerSte.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1)};
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", p);
        }
    }
}

/**
 * Declares no checked exceptions, yet still runs the full context and timing steps. The remote
 * reference stays assigned after this call, so later calls on this delegate still forward.
 */
@Override
public void close(){
 if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
            String xclientInternalContext = null;
 
            try {
            xclientInternalContext = ContextManager.wrapContext();
            }catch (Exception e) { e.printStackTrace();}
            long t1 = System.currentTimeMillis();
  try {
  
             // Only the wrapped context is sent, so closing is driven entirely by what that
             // context identifies on the remote side.
             attestationDefinitionOperationsIntf.closex(xclientInternalContext);
  } catch (EJBException e) {
        if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();

        throw e;
  } finally {
        Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
          if (perfLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stes = ex.getStackTrace();
        int index = 0;
        StackTraceElement callerSte = null;
        while (index < stes.length && callerSte == null)
        {
             if (stes[index].getClassName().contains(".ui."))
             {
                callerSte = stes[index];
             }
             index++;
        }
        Object[] p = new Object[] {"close", "attestationDefinitionOperationsIntf", callerSte != null ? callerSte.getClassName() : "NON-UI Class", callerSte != null ? callerSte.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1)};
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", p);
        }
    }
}

/**
 * The country value is not stored in this delegate; only the forwarded call has any effect, and a
 * null value is sent as is.
 */
@Override
public void setCountry(java.lang.String country){
 if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
            String xclientInternalContext = null;
 
            try {
            xclientInternalContext = ContextManager.wrapContext();
            }catch (Exception e) { e.printStackTrace();}
            long t1 = System.currentTimeMillis();
  try {
  
             // Being a void remote call, a successful return is the only sign that the value was
             // accepted.
             attestationDefinitionOperationsIntf.setCountryx(country, xclientInternalContext);
  } catch (EJBException e) {
        if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();

        throw e;
  } finally {
        Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
          if (perfLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stes = ex.getStackTrace();
        int index = 0;
        StackTraceElement callerSte = null;
        while (index < stes.length && callerSte == null)
        {
             if (stes[index].getClassName().contains(".ui."))
             {
                callerSte = stes[index];
             }
             index++;
        }
        Object[] p = new Object[] {"setCountry", "attestationDefinitionOperationsIntf", callerSte != null ? callerSte.getClassName() : "NON-UI Class", callerSte != null ? callerSte.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1)};
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", p);
        }
    }
}

/**
 * Behaves like setCountry for the language value: forwarded unchanged, nothing kept locally.
 */
@Override
public void setLanguage(java.lang.String language){
 if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
            String xclientInternalContext = null;
 
            try {
            xclientInternalContext = ContextManager.wrapContext();
            }catch (Exception e) { e.printStackTrace();}
            long t1 = System.currentTimeMillis();
  try {
  
             // Each locale part is set by its own remote call, so setting country, language and
             // variant makes three separately timed round trips.
             attestationDefinitionOperationsIntf.setLanguagex(language, xclientInternalContext);
  } catch (EJBException e) {
        if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();

        throw e;
  } finally {
        Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
          if (perfLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stes = ex.getStackTrace();
        int index = 0;
        StackTraceElement callerSte = null;
        while (index < stes.length && callerSte == null)
        {
             if (stes[index].getClassName().contains(".ui."))
             {
                callerSte = stes[index];
             }
             index++;
        }
        Object[] p = new Object[] {"setLanguage", "attestationDefinitionOperationsIntf", callerSte != null ? callerSte.getClassName() : "NON-UI Class", callerSte != null ? callerSte.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1)};
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", p);
        }
    }
}

/**
 * Last of the locale setters, following the same forwarding, rethrowing and timing pattern as the
 * others.
 */
@Override
public void setVariant(java.lang.String variant){
 if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
            String xclientInternalContext = null;
 
            try {
            xclientInternalContext = ContextManager.wrapContext();
            }catch (Exception e) { e.printStackTrace();}
            long t1 = System.currentTimeMillis();
  try {
  
             // The variant string is forwarded with the wrapped context; any runtime cause inside
             // an EJBException is rethrown just below.
             attestationDefinitionOperationsIntf.setVariantx(variant, xclientInternalContext);
  } catch (EJBException e) {
        if (e.getCause() instanceof RuntimeException)
          throw (RuntimeException)e.getCause();

        throw e;
  } finally {
        Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
          if (perfLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stes = ex.getStackTrace();
        int index = 0;
        StackTraceElement callerSte = null;
        while (index < stes.length && callerSte == null)
        {
             if (stes[index].getClassName().contains(".ui."))
             {
                callerSte = stes[index];
             }
             index++;
        }
        Object[] p = new Object[] {"setVariant", "attestationDefinitionOperationsIntf", callerSte != null ? callerSte.getClassName() : "NON-UI Class", callerSte != null ? callerSte.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1)};
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", p);
        }
    }
}

                                             }
