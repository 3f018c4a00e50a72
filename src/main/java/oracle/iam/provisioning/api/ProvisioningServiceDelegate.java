package oracle.iam.provisioning.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.iam.provisioning.exception.AccountNotFoundException;
import oracle.iam.provisioning.exception.ApplicationInstanceNotFoundException;
import oracle.iam.provisioning.exception.BulkProvisioningException;
import oracle.iam.provisioning.exception.EntitlementAlreadyProvisionedException;
import oracle.iam.provisioning.exception.EntitlementInstanceNotFoundException;
import oracle.iam.provisioning.exception.EntitlementNotFoundException;
import oracle.iam.provisioning.exception.EntitlementNotProvisionedException;
import oracle.iam.provisioning.exception.GenericEntitlementServiceException;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.exception.ImproperAccountStateException;
import oracle.iam.provisioning.exception.UserNotFoundException;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;

import org.springframework.jndi.JndiTemplate;

/**
 * Client-side ProvisioningService that forwards each call to the remote
 * ProvisioningServiceExtended through its x-suffixed counterpart, passing the wrapped caller
 * context as the last argument. Every method runs the same steps in order: ensure a context
 * exists, wrap it, time the remote call, unwrap container EJBExceptions, and log the timing at
 * FINE. The remote reference is transient and is restored in readObject.
 */
public class ProvisioningServiceDelegate implements ProvisioningService,
                                                    Serializable {

    //~ Instance fields --------------------------------------------------------

    private transient ProvisioningServiceExtended provisioningService;

    //~ Constructors -----------------------------------------------------------

    /**
     * Creates a new ProvisioningServiceDelegate object.
     *
     * @throws NoSuchServiceException
     */
    public ProvisioningServiceDelegate() throws NoSuchServiceException {
    }

    /**
     * Creates a new ProvisioningServiceDelegate object.
     *
     * @param   jndiTemplate  Jndi Template
     *
     * @throws  NoSuchServiceException   if service is not available
     */
    public ProvisioningServiceDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        // Only NamingException is translated here. A ClassCastException from narrow, or any other
        // runtime failure during lookup, reaches the caller unchanged.
        try {
        	// On WebSphere the bean is looked up by its bare interface name. The result may be an
        	// RMI-IIOP stub, so it goes through PortableRemoteObject.narrow; a plain cast on such
        	// a stub throws ClassCastException.
        	if(OIMPlatformFactory.isWebSphere()){
            // The raw lookup result; its type is only checked by narrow on the next line.
            Object homeObject = jndiTemplate.lookup("oracle.iam.provisioning.api.ProvisioningServiceRemote");
            provisioningService = (ProvisioningServiceExtended)PortableRemoteObject.narrow(homeObject, ProvisioningServiceExtended.class);
        	}else{
            // Elsewhere the bean is looked up by the "ejb.stateless.ProvisioningService#..." name.
            // The typed lookup makes Spring check the result against ProvisioningServiceExtended
            // and report a mismatch as a NamingException, which falls into the catch below.
            provisioningService = jndiTemplate.lookup("ejb.stateless.ProvisioningService#oracle.iam.provisioning.api.ProvisioningServiceRemote",
                                                                                    ProvisioningServiceExtended.class);
        	}
        } catch (NamingException namEx) {
            // Keeps the naming failure as the cause, so the reason the service could not be
            // reached is not lost.
            throw new NoSuchServiceException(namEx);
        }
    }

    //~ Methods ----------------------------------------------------------------

    /**
     * Disables the account.
     *
     * @param   p_accountKey  Key of the account to be disabled
     *
     * @throws  ImproperAccountStateException  if the target account is not
     *                                         disableable
     * @throws  AccountNotFoundException       if the target account does not
     *                                         exist
     * @throws  AccessDeniedException          if the request was denied by AuthZ
     * @throws  GenericProvisioningException    If the operation fails
     */
    public void disable(long p_accountKey) throws AccountNotFoundException,
                                                  ImproperAccountStateException,
                                                  AccessDeniedException,
                                                  GenericProvisioningException {
        // Disables the account through disablex. wrapContext needs a current context, so when the
        // thread has none a client context is set first. Without this step the wrap would have
        // nothing to carry to the server.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        // Starts as null and stays null if wrapping throws. In that case the stack trace is
        // printed and the remote call still goes ahead with a null context.
        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		// Taken after the context is wrapped, so the logged time covers only the remote call and
		// any exception unwrapping, not the context setup.
		long entry = System.currentTimeMillis();
		try {                                                 
			provisioningService.disablex(p_accountKey, ctx);
		} catch (EJBException ee) {
			// The EJB container wraps a runtime exception raised inside the bean in an
			// EJBException. Rethrowing the cause lets callers catch the bean's own runtime type.
			// Checked exceptions declared by this method are not EJBExceptions, so they pass
			// straight through untouched.
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				// When the cause is null or a checked exception, the EJBException itself is what
				// the caller sees.
				throw ee;
			}
		}finally{
			 // Inside finally, so a timing line is written whether the call returned or threw. The
			 // line does not say which.
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        // Capturing a stack trace is costly, so the frame scan runs only when FINE is
		        // enabled for the "oracle.iam.clientperf" logger.
		        if (p_logger.isLoggable(Level.FINE)) {
		          // Never thrown; it exists only to capture the current call stack.
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          // Frame 0 is this method, so the scan walks outward and stops at the first frame
		          // whose class name contains ".ui.", which is the nearest UI caller. If no frame
		          // matches, ste_found stays null.
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          // Placeholders 0 to 4 are the API name, the service label, the UI class, the UI
		          // method and the elapsed milliseconds. For example, entry at 1000 and finish at
		          // 1250 gives TIME:[250]. With no UI frame on the stack, the class and method
		          // fields show the NON-UI text.
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "disable", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Enables the account.
     *
     * @param   p_accountKey  Key of the account that has to be enabled
     *
     * @throws  ImproperAccountStateException  if the target account is
     *                                         not enableable
     * @throws  AccountNotFoundException       if the target account does not
     *                                         exist
     * @throws  AccessDeniedException          if the request was denied by AuthZ
     * @throws  GenericProvisioningException    If the operation fails
     */
    public void enable(long p_accountKey) throws AccountNotFoundException,
                                                 ImproperAccountStateException,
                                                 AccessDeniedException,
                                                 GenericProvisioningException {
        // Enables the account through enablex, with the same context, timing and exception steps
        // as disable.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			// The account key is passed unchanged; a missing account is reported by the remote
			// side as AccountNotFoundException.
			provisioningService.enablex(p_accountKey, ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "enable", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Modifies the account.
     *
     * @param   p_account  Account VO with the modified data
     *
     * @throws  AccountNotFoundException   if the target account does not exist
     * @throws  AccessDeniedException      if the request was denied by AuthZ
     * @throws  GenericProvisioningException    If the operation fails
     */
    public void modify(Account p_account) throws AccountNotFoundException,
                                                 AccessDeniedException,
                                                 GenericProvisioningException {
        // Sends the whole Account VO to modifyx with the wrapped context. The object is not
        // checked here, so a null account reaches the remote side as is.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			provisioningService.modifyx(p_account, ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "modify", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Returns minimal account details. See the VO for the fields returned as
     * minimal details.
     *
     * @param   p_accountKey  Key of the target account
     *
     * @return  Account VO with minimal data of the account
     *
     * @throws  AccountNotFoundException   if the target account does not exist
     * @throws  AccessDeniedException      if the request was denied by AuthZ
     * @throws  GenericProvisioningException    If the operation fails
     */
    public Account getMinimalAccountDetails(long p_accountKey) throws AccountNotFoundException,
                                                                      AccessDeniedException,
                                                                      GenericProvisioningException {
        // Fetches minimal details through getMinimalAccountDetailsx, with the same context, timing
        // and exception steps as disable.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {  
			// Returning from inside try still runs the finally block before the value reaches the
			// caller, so the timing line is logged for successful reads too.
			return provisioningService.getMinimalAccountDetailsx(p_accountKey,ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "getMinimalAccountDetails", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Revokes the account.
     *
     * @param   p_accountKey  Key of the account that has to be deleted
     *
     * @throws  AccountNotFoundException   if the target account does not exist
     * @throws  AccessDeniedException      if the request was denied by AuthZ
     * @throws  GenericProvisioningException    If the operation fails
     */
    public void revoke(long p_accountKey) throws AccountNotFoundException,
                                                 AccessDeniedException,
                                                 GenericProvisioningException {
        // Revokes the account through revokex, with the same context, timing and exception steps
        // as disable.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			provisioningService.revokex(p_accountKey,ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "revoke", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Returns all details of an account.
     *
     * @param   p_accountKey  Key of the account
     *
     * @return  Account Account VO with the data of the account filled in
     *
     * @throws  AccountNotFoundException          if the target account does
     *                                            not exist
     * @throws  AccessDeniedException             if the request was denied
     *                                            by AuthZ
     * @throws  GenericProvisioningException      If the operation fails
     */
    public Account getAccountDetails(long p_accountKey) throws AccountNotFoundException,
                                                               AccessDeniedException,
                                                               GenericProvisioningException {
        // Single-key lookup through getAccountDetailsx. It shares its remote name with the array
        // overload below; the argument type selects which one runs.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long entry = System.currentTimeMillis();
		try {                                                 
			 return provisioningService.getAccountDetailsx(p_accountKey,ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "getAccountDetails", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Returns all details of the accounts whose keys are given.
     *
     * @param   p_accountKeys  Array of keys of the accounts
     *
     * @return  Accounts Account VOs collection with the data of the accounts
     *          filled in
     *
     * @throws  GenericProvisioningException
     */
    public List getAccountDetails(long[] p_accountKeys) throws GenericProvisioningException {
        // Bulk lookup through the array form of getAccountDetailsx. Only
        // GenericProvisioningException is declared, so per-key not-found cases are not raised as
        // AccountNotFoundException here.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			 // The array is forwarded as is; an empty or null array is handled by the remote side,
			 // not checked here.
			 return provisioningService.getAccountDetailsx(p_accountKeys,ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          // Uses the same label as the single-key overload, so log lines from the two
		          // cannot be told apart by API name.
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "getAccountDetails", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Returns all the details of the entitlement instances whose keys are in
     * the input array.
     *
     * @param   p_entInstKeys  Array of keys of entitlement instances
     *
     * @return  Entitlement Instances of all the instances found
     *
     * @throws  GenericProvisioningException  If the operation fails
     */
    public List getEntitlementInstances(long[] p_entInstKeys) throws GenericProvisioningException {
        // Bulk fetch of entitlement instances through getEntitlementInstancesx. The key array is
        // forwarded without checks, as in the bulk account lookup.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {
			return provisioningService.getEntitlementInstancesx(p_entInstKeys,ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "getEntitlementInstances", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Returns the entitlements of the given user.
     *
     * @param   p_userKey    Key of the user
     *
     * @return  Collection  Collection of Entitlement VO of the user
     *
     * @throws  UserNotFoundException          If the user could not be found.
     * @throws GenericProvisioningException    If the operation fails
     */
    public List getEntitlementsForUser(String p_userKey)  throws UserNotFoundException, GenericProvisioningException {
        // Lists the user's entitlements through getEntitlementsForUserx with only the user key.
        // The overload that takes criteria and hints is separate.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			return provisioningService.getEntitlementsForUserx(p_userKey, ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "getEntitlementsForUser", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Given a user's key return all the entitlements that the user has
     * been provisioned to.
     *
     * @param   p_userKey    Key of the user
     * @param   p_srchCriteria  the search criteria to be applied to filter the entitlements
     * @param   p_searchHints: a provider specific map that provides further hints to the search
     *
     * @return Collection  Collection of Entitlement VO of the user
     *
     * @throws  UserNotFoundException   If the user could not be found.
     * @throws GenericProvisioningException
     */
    public List getEntitlementsForUser(String p_userKey, SearchCriteria p_srchCriteria, HashMap p_searchHints) throws UserNotFoundException, GenericProvisioningException {
        // Filtered form of getEntitlementsForUser. Criteria and hints are forwarded unchanged, so
        // null values reach the remote side and are not replaced with defaults here.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			return provisioningService.getEntitlementsForUserx(p_userKey, p_srchCriteria, p_searchHints, ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          // Shares the label with the unfiltered overload, so timing lines do not
		          // distinguish them.
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "getEntitlementsForUser", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Given a userKey representing an identity and an Account object the API
     * will provison an Account of a target domain.
     *
     * @param   p_userKey    any valid key that identifies a user
     * @param   p_account    The Account that has to be provisioned
     *
     * @return  p_accountKey  the key of the new account just created
     *
     * @throws  AccessDeniedException             if the request was denied by AuthZ
     * @throws  UserNotFoundException          if the user being impacted does not exist
     * @throws  ApplicationInstanceNotFoundException  If the application instance
     *                                            that points to a target domain is not found
     * @throws  GenericProvisioningException  If the provisioning operation fails
     */
    public long provision(String p_userKey, Account p_account) throws UserNotFoundException, ApplicationInstanceNotFoundException, AccessDeniedException, GenericProvisioningException {
        // Provisions the account through provisionx and returns the key the remote side assigns.
        // No key is produced here if the call throws.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			// The returned key is passed through as is; this delegate does not check its value.
			return provisioningService.provisionx(p_userKey, p_account, ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "provision", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Returns entitlements by taking into account the given access policies.
     *
     * @param   p_accessPolicies  Collection of access policy IDs
     * @param   p_searchHints  - a map of name-value pairs: used for any additional ad-hoc attributes that need to
     *                         be passed to the underlying platform API
     *
     * @return Collection of Entitlement ojbects
     *
     * @throws  AccessDeniedException             if the request was denied by AuthZ
     * @throws  GenericProvisioningException    If the operation fails
     */
    public List getEntitlementsForAccessPolicies(List p_accessPolicies, Map p_searchHints) throws AccessDeniedException, GenericProvisioningException {
        // Resolves entitlements for the given access policies through
        // getEntitlementsForAccessPoliciesx. The policy list and hints map are forwarded
        // unchanged.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			return provisioningService.getEntitlementsForAccessPoliciesx(p_accessPolicies, p_searchHints, ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "getEntitlementsForAccessPolicies", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Will return an EntitlementInstance from the Key. Specific provisionign
     * related attributes of the entitlement are obtained.
     *
     * @param   p_entInstKey  Key of Target entitlement instance
     *
     * @return  EntitlementInstance Instance of the Entitilement Instance found
     *
     * @throws  EntitlementInstanceNotFoundException  if Entitlement instance
     *                                                is not found
     * @throws  AccessDeniedException             if the request was denied by AuthZ
     * @throws GenericProvisioningException    If the operation fails
     */
    public EntitlementInstance getEntitlementInstance(long p_entInstKey) throws AccessDeniedException, EntitlementInstanceNotFoundException, GenericProvisioningException {
        // Looks up one entitlement instance by its key through getEntitlementInstancex.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			// Single-key form; the overload below also passes the entitlement definition key.
			return provisioningService.getEntitlementInstancex(p_entInstKey, ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "getEntitlementInstance", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Will return an EntitlementInstance from the Key. Specific provisionign
     * related attributes of the entitlement are obtained.
     *
     * @param   p_entDefKey   entitlement definition key of the target
     *                        entitlement
     * @param   p_entInstKey  Key of Target entitlement instance
     *
     * @return  EntitlementInstance Instance of the Entitilement Instance found
     *
     * @throws  AccessDeniedException             if the request  was denied by AuthZ
     * @throws  EntitlementInstanceNotFoundException  if Entitlement instance
     *                                                is not found
     * @throws GenericProvisioningException    If the operation fails
     */
    public EntitlementInstance getEntitlementInstance(long p_entDefKey, long p_entInstKey) throws AccessDeniedException, EntitlementInstanceNotFoundException, GenericProvisioningException {
        // Looks up an entitlement instance by definition key and instance key together through the
        // two-key getEntitlementInstancex.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			return provisioningService.getEntitlementInstancex(p_entDefKey,p_entInstKey,ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          // Logged under the same name as the single-key overload.
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "getEntitlementInstance", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Revokes entitlement from the associated account.
     *
     * @param   p_entInstKey     an entitlement instance which has to be
     *                           revoked
     *
     * @throws  AccountNotFoundException  if the  Account is not  found
     * @throws  AccessDeniedException             if the request was denied by AuthZ
     * @throws EntitlementNotProvisionedException   throws error if entitlement is not provisioned
     * @throws GenericProvisioningException    If the operation fails
     */
    public void revokeEntitlement(EntitlementInstance p_entInstKey) throws AccountNotFoundException, EntitlementNotProvisionedException, AccessDeniedException, GenericProvisioningException {
        // Revokes one entitlement instance through revokeEntitlementx. The instance object is
        // passed whole, not reduced to a key here.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			provisioningService.revokeEntitlementx(p_entInstKey, ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "revokeEntitlement", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Revokes all the entitlements from the associated accounts.
     *
     * @param   p_entInstKeys  A list of of entitlement instances which has to
     *                         be revoked
     *
     * @throws  BulkProvisioningException  if one or more requests failed with
     *                                     an exception
     */
    public void revokeEntitlements(List p_entInstKeys) throws BulkProvisioningException {
        // Bulk revoke through revokeEntitlementsx. BulkProvisioningException is the only checked
        // exception, so individual failures arrive bundled in it and not as the single-item
        // exceptions.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			provisioningService.revokeEntitlementsx(p_entInstKeys, ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "revokeEntitlements", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Returns whether the given user is provisioned to the specific
     * ApplicationInstance.
     *
     * @param   p_userKey         userKey of the identity
     * @param   p_appInstance     a valid ApplicationInstance Vo object
     *
     * @return  boolean
     *
     * @throws  UserNotFoundException               target user not found
     * @throws  ApplicationInstanceNotFoundException target application instance not found
     * @throws  AccessDeniedException               if the request was denied by AuthZ
     * @throws GenericProvisioningException      If the operation fails
     */
    public boolean isApplicationInstanceProvisionedToUser(String p_userKey, ApplicationInstance p_appInstance) throws UserNotFoundException, ApplicationInstanceNotFoundException, GenericProvisioningException, AccessDeniedException {
        // Checks whether the user holds an account in the application instance, through
        // isApplicationInstanceProvisionedToUserx. The ApplicationInstance VO is forwarded
        // unchanged.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			// The boolean comes only from the remote side; no default is supplied here if the call
			// throws.
			return provisioningService.isApplicationInstanceProvisionedToUserx(p_userKey, p_appInstance, ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "isApplicationInstanceProvisionedToUser", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Grants a new entitlement to a user, give the accountKey to which an
     * entitlement has to be provisioned, along with the provisioning attributes
     * of the entitlement.
     *
     * @param   p_accountKey       Key of the target account
     * @param   p_ent  the entitlement VO with provisioning attributes.
     * populated
     *
     * @throws  AccountNotFoundException  if the target Account does not exist
     * @throws  AccessDeniedException             if the request was denied by AuthZ
     * @throws ImproperAccountStateException   if the account's state is not
     *                                         provisioned
     * @throws GenericProvisioningException
     */
    public void grantEntitlement(long p_accountKey, Entitlement p_ent) throws AccountNotFoundException, ImproperAccountStateException, EntitlementNotFoundException, EntitlementAlreadyProvisionedException, AccessDeniedException, GenericProvisioningException {
        // Grants an entitlement to a known account through the key-plus-Entitlement form of
        // grantEntitlementx.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			// The Entitlement VO is forwarded unchanged. EntitlementNotFoundException and
			// EntitlementAlreadyProvisionedException come from the remote side, not from checks
			// here.
			provisioningService.grantEntitlementx(p_accountKey,p_ent, ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          // Shares the grantEntitlement label with the EntitlementInstance overload.
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "grantEntitlement", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Grants a new entitlement to a user, along with the provisioning attributes
     * of the entitlement.
     *
     * @param   p_ent  the entitlement VO with provisioning attributes.
     *
     * @throws  AccountNotFoundException  if the target Account does not exist
     * @throws  AccessDeniedException             if the request was denied by AuthZ
     * @throws ImproperAccountStateException   if the account's state is not
     *                                         provisioned
     * @throws EntitlementNotFoundException if the target entitlement does not exist
     * @throws EntitlementAlreadyProvisionedException
     * @throws GenericProvisioningException
     */
    public void grantEntitlement(EntitlementInstance p_ent) throws AccountNotFoundException, ImproperAccountStateException, EntitlementNotFoundException, EntitlementAlreadyProvisionedException, AccessDeniedException, GenericProvisioningException {
        // Grants through the EntitlementInstance form of grantEntitlementx. No account key is
        // passed here, so the remote side must take the target from the instance itself.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			provisioningService.grantEntitlementx(p_ent,ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "grantEntitlement", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Updates the given entitlement instance provisioned to a user. Provisioned
     * attributes can be changed using this method.
     *
     * @param   p_ent  the entitlement VO with provisioning attributes changed
     *
     * @throws  AccountNotFoundException  if the target Account does not exist
     * @throws  AccessDeniedException             if the request was denied by AuthZ
     * @throws GenericProvisioningException
     * @throws EntitlementNotFoundException  if the target entitlement does not exist
     */
    public void updateEntitlement(EntitlementInstance p_ent) throws AccountNotFoundException, EntitlementNotFoundException, AccessDeniedException, GenericProvisioningException {
        // Updates the provisioned attributes of one instance through updateEntitlementx, with the
        // same steps as disable.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			provisioningService.updateEntitlementx(p_ent,ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "updateEntitlement", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Grants a list of new entitlements to a user, give the accountKey to which
     * an entitlement has to be provisioned, along with the provisioning
     * attributes of the entitlement, in that accountKey.
     *
     * @param   p_accountKey       Key of the target account
     * @param   p_entitlements      a list of entitlement VOs with provisioning
     * attributes populated
     *
     * @throws BulkProvisioningException
     */
    public void grantEntitlements(long p_accountKey, List p_entitlements) throws BulkProvisioningException {
        // Bulk grant of several entitlements to one account through grantEntitlementsx. Failures
        // come back together in BulkProvisioningException.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			// The list is forwarded as is; an empty or null list is left to the remote side.
			provisioningService.grantEntitlementsx(p_accountKey,p_entitlements, ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          // Both grantEntitlements overloads log under this one name.
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "grantEntitlements", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Grants a list of entitlements provisioning to a user, in various accounts
     * of the user along with the provisioning attributes of the entitlement,
     * populated in each of the user or accountKeys. The accountKey has to be
     * populated in the entitlement instance to be the accountKey of the target
     * account.
     *
     * @param   p_entitlements  a list of entitlement instances to the various
     *                          accounts of the user.
     *
     * @throws BulkProvisioningException
     */
    public void grantEntitlements(List p_entitlements) throws BulkProvisioningException {
        // Bulk grant across accounts. Each item carries its own target account key, so no key is
        // passed separately here.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			provisioningService.grantEntitlementsx(p_entitlements, ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "grantEntitlements", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Updates the given list of entitlement provisioned. Provisioned attributes
     * can  be changed using this method.
     *
     * @param   p_entitlements :   a list of entitlemtn VOs with specific
     *                          provisioning attribute values populated
     * @throws BulkProvisioningException
     */
    public void updateEntitlements(List p_entitlements) throws BulkProvisioningException {
        // Bulk update through updateEntitlementsx; failures come back in
        // BulkProvisioningException.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			provisioningService.updateEntitlementsx(p_entitlements,ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "updateEntitlements", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Given a userKey, returns the accounts that are provisioned to the user
     *
     * @param p_userKey
     *
     * @return List - of account Vos
     *
     * @throws GenericProvisioningException
     * @throws  UserNotFoundException  if the user cannot be located
     */
    public List getAccountsProvisionedToUser(String p_userKey) throws UserNotFoundException, GenericProvisioningException {
        // Lists the user's accounts through the one-argument getAccountsProvisionedToUserx. Three
        // more overloads follow, and all of them log under the same API name.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			return provisioningService.getAccountsProvisionedToUserx(p_userKey, ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "getAccountsProvisionedToUser", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Given a userKey, returns the accounts that are provisioned to the user
     *
     * @param p_userKey
     * @param p_srchCriteria  the search criteria to be applied to filter the accounts
     * @param   p_searchHints  a provider specific map that provides further hints to the search
     * @param p_isReconciled - if set to false resultset will contain provisioned as well as pending accounts; 
     *                                  otherwise will contain only provisioned accounts  
     *
     * @return List - of account Vos
     *
     * @throws  GenericProvisioningException
     * @throws  UserNotFoundException  if the user cannot be located
     */
    public List getAccountsProvisionedToUser(String p_userKey, SearchCriteria p_srchCriteria, HashMap p_searchHints, boolean p_isReconciled) throws UserNotFoundException, GenericProvisioningException {
        // Full form that forwards criteria, hints and the reconciled flag to the matching remote
        // overload.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			// The flag is passed straight through; this delegate applies no default for it.
			return provisioningService.getAccountsProvisionedToUserx(p_userKey, p_srchCriteria, p_searchHints, p_isReconciled,ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "getAccountsProvisionedToUser", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Given a userKey, returns the accounts that are provisioned to the user
     *
     * @param p_userKey
     * @param p_srchCriteria  the search criteria to be applied to filter the accounts
     * @param   p_searchHints  a provider specific map that provides further hints to the search
     *
     * @return List - of account Vos
     *
     * @throws  GenericProvisioningException
     * @throws  UserNotFoundException  if the user cannot be located
     */
    public List getAccountsProvisionedToUser(String p_userKey, SearchCriteria p_srchCriteria, HashMap p_searchHints) throws UserNotFoundException, GenericProvisioningException {
        // Criteria-and-hints form without the reconciled flag. The remote side decides which
        // accounts are included when no flag is given.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			return provisioningService.getAccountsProvisionedToUserx(p_userKey, p_srchCriteria, p_searchHints,ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "getAccountsProvisionedToUser", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Given a userKey, returns the accounts that are provisioned to the user
     *
     * @param p_userKey
     * @param p_isReconciled - iff set to true; will return only provisioned accounts, otherwise 
     *                                       will return both pending and provisioned accounts
     * @return List - of account Vos
     *
     * @throws UserNotFoundException  if the user cannot be located
     * @throws GenericProvisioningException
     */
    public List getAccountsProvisionedToUser(String p_userKey, boolean p_isReconciled) throws UserNotFoundException, GenericProvisioningException {
        // Flag-only form of the account listing, forwarded to the matching
        // getAccountsProvisionedToUserx.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			return provisioningService.getAccountsProvisionedToUserx(p_userKey, p_isReconciled,ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "getAccountsProvisionedToUser", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Given the Entitlement Object and the entitlement instance search criteria
     * and any additional hints, returns matching entitlement instances for the
     * provided entitlement definition.
     *
     * @param  p_entitlement: the entitlement VO whose id or key or name should be populated
     * @param  p_searchCriteria: the search criteria to be applied to filter the entitlement instances;
     *                                                    the search criteria is made up of the attributes of the entitlement instance VO.
     * @param  p_searchHints: a provider specific map that provides further hints to the search
     *
     * @return List - list of entitlement instance VOs
     *
     * @throws GenericProvisioningException  If the operation fails
     * @throws  AccessDeniedException             if the request was denied by AuthZ
     * @throws  EntitlementNotFoundException        if the entitlement is not found
     * @throws GenericEntitlementServiceException
     */
    public List getEntitlementInstanceForEntitlement(Entitlement p_entitlement, SearchCriteria p_searchCriteria, HashMap p_searchHints) throws GenericProvisioningException, AccessDeniedException, EntitlementNotFoundException, GenericEntitlementServiceException {
        // Searches the instances of one entitlement through getEntitlementInstanceForEntitlementx.
        // The only checked exceptions that can surface are the declared ones,
        // GenericEntitlementServiceException among them.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			return provisioningService.getEntitlementInstanceForEntitlementx(p_entitlement,p_searchCriteria,p_searchHints,ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "getEntitlementInstanceForEntitlement", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Given a user key and an entitlement, return true if the
     * entitlement has been provisioned to the user.
     *
     * @param   p_userKey         Key of the user
     * @param   p_entitlement       an VO of type Entitlement
     *
     *
     * @return  boolean
     *
     * @throws  UserNotFoundException           User not found
     * @throws  EntitlementNotFoundException    target entitlement not found
     * @throws  AccessDeniedException             if the request was denied by AuthZ
     * @throws GenericProvisioningException  If the operation fails.
     */
    public boolean isEntitlementProvisionedToUser(String p_userKey, Entitlement p_entitlement) throws UserNotFoundException, EntitlementNotFoundException, AccessDeniedException, GenericProvisioningException {
        // Checks whether the user holds the entitlement, through isEntitlementProvisionedToUserx.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			return provisioningService.isEntitlementProvisionedToUserx(p_userKey, p_entitlement,ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "isEntitlementProvisionedToUser", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Given a user key and an application instance key, returns the minimal
     * account details of the user in the given application instance.
     *
     * @param   p_userKey        Key of the user
     * @param   p_appInstanceKey the application instance key of the
     *                           application instance to be checked.
     *
     * @return  list of minimal account details
     *
     * @throws UserNotFoundException
     * @throws ApplicationInstanceNotFoundException  target application instance not found
     * @throws AccessDeniedException                 if the request was denied by AuthZ
     * @throws GenericProvisioningException          If the operation fails
     */
    public List getUserAccountDetailsInApplicationInstance(String p_userKey, long p_appInstanceKey) throws UserNotFoundException, ApplicationInstanceNotFoundException, AccessDeniedException, GenericProvisioningException {
        // Returns minimal account data for the user in one application instance through the
        // two-argument getUserAccountDetailsInApplicationInstancex.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			return provisioningService.getUserAccountDetailsInApplicationInstancex(p_userKey, p_appInstanceKey, ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "getUserAccountDetailsInApplicationInstance", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Given a user key and an application instance key, returns the account
     * details of the user in the given application instance.
     *
     * @param   p_userKey        Key of the user
     * @param   p_appInstanceKey the application instance key of the
     *                           application instance to be checked.
     * @param   p_minimalData       boolean to specify if minimal details are required.
     *
     * @return  list of account details
     *
     * @throws UserNotFoundException
     * @throws ApplicationInstanceNotFoundException  target application instance not found
     * @throws AccessDeniedException                 if the request was denied by AuthZ
     * @throws GenericProvisioningException          If the operation fails
     */
    public List getUserAccountDetailsInApplicationInstance(String p_userKey, long p_appInstanceKey, boolean p_minimalData) throws UserNotFoundException, ApplicationInstanceNotFoundException, AccessDeniedException, GenericProvisioningException {
        // Variant that lets the caller choose minimal or full data. The flag goes to a separate
        // remote overload, not to the two-argument one.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			return provisioningService.getUserAccountDetailsInApplicationInstancex(p_userKey, p_appInstanceKey, p_minimalData,ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "getUserAccountDetailsInApplicationInstance", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Method is used to change Account password.
     *
     * @param   p_accountKey    the key of the provisioned account.
     * @param   p_newPassword   the password to be set for the target account
     *
     * @throws AccessDeniedException             if the request was denied by AuthZ
     * @throws AccountNotFoundException      if the target account is not found
     * @throws GenericProvisioningException  If the operation fails.
     */
    public void changeAccountPassword(long p_accountKey, char[] p_newPassword) throws AccessDeniedException, AccountNotFoundException, GenericProvisioningException {
        // Changes the account password through changeAccountPasswordx.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			// The char array is forwarded unchanged; this delegate neither copies nor clears it.
			provisioningService.changeAccountPasswordx(p_accountKey, p_newPassword,ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "changeAccountPassword", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Method is used to get a list of accounts of a user for which password can be reset.
     *
     * @param   p_userKey  the userKey of the user.
     *
     * @return List of accounts whose password can be reset.
     * @throws GenericProvisioningException
     * @throws UserNotFoundException
     */
    public List getPasswordResettableAccountsForUser(String p_userKey) throws UserNotFoundException, GenericProvisioningException {
        // Lists the user's accounts whose password can be reset, through
        // getPasswordResettableAccountsForUserx.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			return provisioningService.getPasswordResettableAccountsForUserx(p_userKey, ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "getPasswordResettableAccountsForUser", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Given an account id and a new account type, changes that account type.
     *
     * @param   p_accountKey     the account id whose type is to be modified
     * @param   p_accountType    the new account type
     *
     * @throws  AccessDeniedException             if the request was denied by AuthZ
     * @throws  AccountNotFoundException  if the target account is not found
     * @throws  GenericProvisioningException  If the operation fails
     *
     */
    public void changeAccountType(long p_accountKey, Account.ACCOUNT_TYPE p_accountType) throws AccessDeniedException, AccountNotFoundException, GenericProvisioningException {
        // Changes the account type through changeAccountTypex. The enum value is forwarded as is,
        // and a null type is not checked here.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			provisioningService.changeAccountTypex(p_accountKey, p_accountType,ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "changeAccountType", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Given a roleId returns a collection of entitlements.
     *
     *
     * @param   p_roleId            Id of the role
     *
     * @return  Collection          Collection of entitlements
     *
     * @throws GenericProvisioningException
     * @throws AccessDeniedException             if the request was denied by AuthZ
     */
    public List findEntitlementsForRole(String p_roleId) throws AccessDeniedException, GenericProvisioningException {
        // Lists the entitlements linked to a role through findEntitlementsForRolex. The role id is
        // a String and is passed unchanged.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			return provisioningService.findEntitlementsForRolex(p_roleId,ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "findEntitlementsForRole", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Returns the accounts provisioned in the given application instance.
     *
     * @param appInstanceId
     * @param p_searchCriteria
     * @param p_resultSetAttrs
     * @return list of accounts
     * @throws GenericProvisioningException
     * @throws AccessDeniedException
     */
    public List getProvisionedAccountsForAppInstance(String appInstanceId, SearchCriteria p_searchCriteria, HashMap p_resultSetAttrs) throws GenericProvisioningException, AccessDeniedException {
        // Lists accounts in one application instance through
        // getProvisionedAccountsForAppInstancex. The map named p_resultSetAttrs is forwarded in
        // the same position where other search methods pass hints.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			return provisioningService.getProvisionedAccountsForAppInstancex(appInstanceId,p_searchCriteria,p_resultSetAttrs,ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "getProvisionedAccountsForAppInstance", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Method which matches Account password.
     *
     * @param   p_accountKey       the key of the provisioned account.
     * @param   p_password        the password which needs to be tested against the account
     *
     * @return  boolean - whether the password matches
     * @throws AccessDeniedException   if the request was denied by AuthZ
     * @throws AccountNotFoundException   if the account cannot be identified
     * @throws GenericProvisioningException if some platform exception occurs
     */
    public boolean confirmAccountPassword(long p_accountKey, char[] p_password) throws AccessDeniedException, AccountNotFoundException, GenericProvisioningException {
        // Checks a password against the account through confirmAccountPasswordx. A false result
        // means no match. A missing account throws AccountNotFoundException and does not return
        // false.
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }

        String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		long entry = System.currentTimeMillis();
		try {                                                 
			// The char array is forwarded unchanged, as in changeAccountPassword.
			return provisioningService.confirmAccountPasswordx(p_accountKey, p_password,ctx);
		} catch (EJBException ee) {
			if(ee.getCause() instanceof RuntimeException){
				throw (RuntimeException) ee.getCause();
			}else{
				throw ee;
			}
		}finally{
			 Logger p_logger = Logger.getLogger("oracle.iam.clientperf");
		        if (p_logger.isLoggable(Level.FINE)) {
		          Exception ex = new Exception();
		          StackTraceElement[] ste = ex.getStackTrace();
		          StackTraceElement ste_found = null;
		          for (int i = 0; i < ste.length && ste_found == null; i++) {
		            if (ste[i].getClassName().contains(".ui.")) {
		              ste_found = ste[i];
		            }
		          }
		          p_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		                       new Object[] { "confirmAccountPassword", "provisioningService",
		                                      (ste_found != null ? ste_found.getClassName() : "NON-UI Class"),
		                                      (ste_found != null ? ste_found.getMethodName() : "NON-UI Method"),
		                                      new Long(System.currentTimeMillis() - entry) });
		         }		
		}
    }

    /**
     * Sets the provisioning service.
     *
     * @param   p_provisioningService  the provisioning service
     */
    public void setProvisioningService(ProvisioningServiceExtended p_provisioningService) {
        // A delegate built with the no-argument constructor gets its service only through this
        // setter. Until then every method reaches its remote call with a null field and throws
        // NullPointerException. A value set here does not survive serialization, because
        // readObject replaces it.
        this.provisioningService = p_provisioningService;
    }

    /**
     * Rebuilds the remote service after deserialization. The field is transient, so it arrives as
     * null whichever constructor built the original object. It is fetched again from the Spring
     * bean "ProvisioningServiceEJB", not through JNDI.
     */
    private void readObject(ObjectInputStream in)
                     throws IOException, ClassNotFoundException {
        // Reads the default serialized state before anything else, so the stream is consumed in
        // the order it was written. Setting the field after this call keeps it from being touched
        // by the default read.
        in.defaultReadObject();

        // Replaces any reference the object held before serialization, including one injected
        // through setProvisioningService.
        provisioningService = SpringBeanFactory.getBean("ProvisioningServiceEJB",
                                                                                      ProvisioningServiceExtended.class);
    }
}
