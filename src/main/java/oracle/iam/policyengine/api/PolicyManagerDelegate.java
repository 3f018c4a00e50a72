package oracle.iam.policyengine.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.exception.EntityAlreadyExistsException;
import oracle.iam.platform.entitymgr.exception.EntityCreateException;
import oracle.iam.platform.entitymgr.exception.EntityDeleteException;
import oracle.iam.platform.entitymgr.exception.EntityLockException;
import oracle.iam.platform.entitymgr.exception.EntityLockedException;
import oracle.iam.platform.entitymgr.exception.EntityModifyException;
import oracle.iam.platform.entitymgr.exception.EntitySearchException;
import oracle.iam.platform.entitymgr.exception.ValidationFailedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.iam.policyengine.exception.EntityDisableException;
import oracle.iam.policyengine.exception.PolicyManagerException;
import oracle.iam.policyengine.exception.RuleManagerException;
import oracle.iam.policyengine.vo.Policy;
import oracle.iam.policyengine.vo.PolicyManagerResult;
import oracle.iam.policyengine.vo.ValueObject;

import org.springframework.jndi.JndiTemplate;

/**
 * Client-side delegate for the policy manager API. Each public method fills in the caller's
 * context, forwards to the matching "x" method on a PolicyManagerExtended with the wrapped context
 * as the last argument, unwraps EJBException causes, and logs timing when the
 * "oracle.iam.clientperf" logger is at FINE. The remote reference is transient, so only the
 * delegate itself crosses a serialization boundary, and readObject restores the reference.
 */
public class PolicyManagerDelegate implements PolicyManager, Serializable
{

   /**
    * Not serialized. It is set by the JNDI constructor, by setPolicyManager or by readObject.
    * After the no-argument constructor it stays null until one of those runs, so any API call
    * before then fails on the forward.
    */
   private transient PolicyManagerExtended policyManager;

   /**
    * Leaves policyManager unset. The caller must supply it through setPolicyManager before calling
    * any API method.
    */
   public PolicyManagerDelegate() throws NoSuchServiceException {
      super();
   }

   /**
    * Resolves the remote policy manager through the given JNDI template at construction time. A
    * failed lookup surfaces as NoSuchServiceException, so a delegate built this way always holds a
    * reference.
    */
   public PolicyManagerDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException
   {
      try {
         // WebSphere hands back an RMI-IIOP stub for this name. That stub must go through
         // PortableRemoteObject.narrow before the cast to PolicyManagerExtended will succeed.
         if(OIMPlatformFactory.isWebSphere()) {
            // On WebSphere the lookup uses the bare remote interface name as the JNDI name.
            this.policyManager =(PolicyManagerExtended)  PortableRemoteObject.narrow(jndiTemplate.lookup("oracle.iam.policyengine.api.PolicyManagerRemote"),
               PolicyManagerExtended.class);
         } else {
         // Other servers use the "ejb.stateless.PolicyManager#<remote interface>" mapped name. The
         // lookup asks JndiTemplate for PolicyManagerExtended as the required type, so a
         // mismatched object fails inside the lookup rather than at a later cast.
         this.policyManager = jndiTemplate.
            lookup("ejb.stateless.PolicyManager"
                   + "#oracle.iam.policyengine.api.PolicyManagerRemote",
                   PolicyManagerExtended.class);
         }
      } catch(NamingException nex) {
         // The NamingException is kept as the cause, so the underlying lookup failure stays
         // visible to callers.
         throw new NoSuchServiceException(nex);
      }
   }

   /**
    * Will obtain a POLICY_LOCK object for the policy in the specified context.
    *
    * @param policyKey     The policy key.
    *
    * @return              The <code>PolicyManagerResult</code> object, which
    *                      encapsulates the status/result of the invoked api
    *                      call.
    *
    * @exception ValidationFailedException     The specified policy key is
    *                                          invalid.
    * @exception NoSuchEntityException         Specified policy information does
    *                                          not exist.
    * @exception AccessDeniedException         Insufficient privilege to complete
    *                                          the api call.
    * @exception EntityLockException           Underlying repository problem
    *                                          occured while retrieving the lock.
    */
   @SuppressWarnings("all")
   public PolicyManagerResult lock(String policyKey)
                            throws ValidationFailedException,
                                   NoSuchEntityException,
                                   AccessDeniedException,
                                   EntityLockException
   {
     // [PERFDEBUG] Start
     if (ContextManager.getContext() == null)
       ClientContextSetter.setClientContext();

     // Null only if wrapContext throws below. In that case the stack trace is printed and the
     // remote call still goes ahead with a null context.
     String context = null;
     try {
       // The context is established above when absent, so wrapContext always runs with a context
       // in place. Its string form travels as the last argument of every forwarded call.
       context = ContextManager.wrapContext();
     } catch (Exception e) {
       e.printStackTrace();
     }

     // Taken after the context setup, so the logged time covers only the remote call and the
     // failure handling, not the context wrapping.
     long start_time1 = System.currentTimeMillis();
     // [PERFDEBUG] End
     try {
       // The returned result passes back to the caller unchanged.
       return policyManager.lockx(policyKey,context);
     } catch(EJBException ejbEx){
       // The container wraps runtime exceptions thrown by the bean in EJBException. Rethrowing the
       // cause gives callers the original runtime type. A checked or null cause leaves the
       // EJBException itself to be rethrown below.
       if(ejbEx.getCause() instanceof RuntimeException)
       throw (RuntimeException) ejbEx.getCause();

       // Reached when the cause is absent or is not a RuntimeException.
       throw ejbEx;
     } finally {
         // [PERFDEBUG]
         Logger pLogger = Logger.getLogger("oracle.iam.clientperf");

           // The stack walk below runs only at FINE, so with the logger off the finally block
           // costs one level check. Because it sits in finally, calls that end in an exception are
           // timed and logged too.
           if (pLogger.isLoggable(Level.FINE)) {
               // Created only to capture the current call stack. It is never thrown.
               Exception exception = new Exception();
               StackTraceElement[] stkTraceElements = exception.getStackTrace();

               StackTraceElement stkTraceElm = null;

               // Scans from the innermost frame outward and keeps the first frame whose class name
               // contains ".ui.". That frame is reported as the UI caller. The check at the top of
               // the loop stops the scan on the pass after a match.
               for (int i = 0; i < stkTraceElements.length; i++) {
                 if (stkTraceElm != null) {
                   break;
                 }

                 // A plain substring test, so it matches any package segment named "ui", not just
                 // a top-level UI package.
                 if (stkTraceElements[i].getClassName().contains(".ui.")) {
                   stkTraceElm = stkTraceElements[i];
                 }
               }

               // [PERFDEBUG]
               String pUIClass = (stkTraceElm != null) ? stkTraceElm.getClassName() : "NON-UI Class";
               // With no ".ui." frame on the stack, both UI fields fall back to the "NON-UI"
               // placeholders, so the log line always has four filled slots.
               String pUIMethod = (stkTraceElm != null) ? stkTraceElm.getMethodName() : "NON-UI Method";
               // Placeholders {0} to {4} map in order to the API method name, the fixed service
               // label "policyManager", the UI class, the UI method and the elapsed milliseconds.
               // For example, a start of 1200 and an end of 1500 logs TIME:[300].
               pLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                           new Object[]{"lock", "policyManager", pUIClass, pUIMethod, new Long(System.currentTimeMillis() - start_time1)});
             }
     }
   }

   /**
    * Will delete the entity from the repository.
    * Applicable on:POLICY_ENTITY.
    *
    * @param policyKey      The policy key.
    *
    * @return               The <code>PolicyManagerResult</code> object, which
    *                       encapsulates the status/result of the invoked api
    *                       call.
    *
    * @exception NoSuchEntityException  Specified policy information does not
    *                                   exist.
    * @exception AccessDeniedException  Insufficient privilege to complete the
    *                                   api call.
    * @exception EntityDeleteException  Underlying repository problem occured.
    * @exception EntityLockedException  Specified entity has been locked prior
    *                                   to this call.
    */
   @SuppressWarnings("all")
   public PolicyManagerResult delete(String policyKey)
                              throws EntityDeleteException,
                                     NoSuchEntityException,
                                     AccessDeniedException,
                                     ValidationFailedException,
                                     EntityLockedException
   {
     // [PERFDEBUG] Start
     if (ContextManager.getContext() == null)
       ClientContextSetter.setClientContext();

     // Null only if wrapContext throws. The delete is still forwarded in that case.
     String context = null;
     try {
       // Same context setup as lock. The wrapped string is passed to deletex.
       context = ContextManager.wrapContext();
     } catch (Exception e) {
       e.printStackTrace();
     }

     // Starts after context setup, so only the remote delete and its failure handling are timed.
     long start_time1 = System.currentTimeMillis();
     // [PERFDEBUG] End

     try {
       // Forwards the delete. The outcome comes back in the PolicyManagerResult.
       return policyManager.deletex(policyKey, context);
     } catch(EJBException ejbEx){
       // Unwraps a container-wrapped runtime exception so callers see the bean's original type.
       // Any other cause leaves the EJBException to be rethrown.
       if(ejbEx.getCause() instanceof RuntimeException)
       throw (RuntimeException)ejbEx.getCause();

       throw ejbEx;
     } finally {
         // [PERFDEBUG]
         Logger pLogger = Logger.getLogger("oracle.iam.clientperf");

           // Skips the stack walk unless FINE is enabled. Failed deletes are logged as well, since
           // this runs in finally.
           if (pLogger.isLoggable(Level.FINE)) {
               Exception exception = new Exception();
               StackTraceElement[] stkTraceElements = exception.getStackTrace();

               StackTraceElement stkTraceElm = null;

               // Keeps the first ".ui." frame from the innermost end, as in lock.
               for (int i = 0; i < stkTraceElements.length; i++) {
                 if (stkTraceElm != null) {
                   break;
                 }

                 if (stkTraceElements[i].getClassName().contains(".ui.")) {
                   stkTraceElm = stkTraceElements[i];
                 }
               }

               // [PERFDEBUG]
               String pUIClass = (stkTraceElm != null) ? stkTraceElm.getClassName() : "NON-UI Class";
               String pUIMethod = (stkTraceElm != null) ? stkTraceElm.getMethodName() : "NON-UI Method";
               // Logs under the API name "delete", with elapsed milliseconds as the last value.
               pLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                           new Object[]{"delete", "policyManager", pUIClass, pUIMethod, new Long(System.currentTimeMillis() - start_time1)});
             }
     }
   }

   /**
    * Search Policy entities that statisfy the SearchCriteria.
    *
    * @param expression       Object of <code>SearchCriteria</code>
    *                         that specifies the search entries.
    * @param attrsToReturn    Object of <code>java.util.Set</code> class
    *                         that specifies the attributes to be returned
    *                         in the search results. Could be one or more
    *                         search attributes and/or pre-defined attribute
    *                         subsets(small, medium and all)
    * @param searchOptions    Object of <code>java.util.Map</code>
    *                         that specifies the options like
    *                         MAX_SEARCH_RESULT and OPER_ORDER_BY.
    *                         This parameter could be null in case the
    *                         eliminate passing searchOptions.
    *
    * @return                 Object of <code>java.util.List</code> class,
    *                         which encapsulates the <code>Entity</code>
    *                         items that qualifies the search criteria.
    * @exception EntitySearchException   Underlying repository problem occured
    *                                    during the search operation.
    * @exception AccessDeniedException   Insufficient privilege to complete the
    *                                    api call.
    * @exception NoSuchEntityException   The entity corresponding to
    *                                    the policy information does not exist.
    * @exception ValidationFailedException The specified information did not
    *                                      successfully validate against the
    *                                      corresponding object metadata.
    */
   @SuppressWarnings("all")
   public List search(SearchCriteria expression,
              Set attrsToReturn,
              Map searchOptions)
              throws EntitySearchException, AccessDeniedException,
                     NoSuchEntityException, ValidationFailedException
   {
     // [PERFDEBUG] Start
     if (ContextManager.getContext() == null)
       ClientContextSetter.setClientContext();

     // Null only if wrapContext throws. The search still runs in that case.
     String context = null;
     try {
       context = ContextManager.wrapContext();
     } catch (Exception e) {
       e.printStackTrace();
     }

     // The time excludes context setup.
     long start_time1 = System.currentTimeMillis();
     // [PERFDEBUG] End

     try {
       // searchOptions is passed through as given, including null. The returned list is handed
       // back without copying or filtering.
       return policyManager.searchx(expression, attrsToReturn, searchOptions, context);
     } catch(EJBException ejbEx){
       // Unwraps a container-wrapped runtime exception. Any other cause keeps the EJBException.
       if(ejbEx.getCause() instanceof RuntimeException)
       throw (RuntimeException)ejbEx.getCause();

       throw ejbEx;
     } finally {
         // [PERFDEBUG]
         Logger pLogger = Logger.getLogger("oracle.iam.clientperf");

           // Timing and caller lookup run only at FINE, for successful and failed searches alike.
           if (pLogger.isLoggable(Level.FINE)) {
               Exception exception = new Exception();
               StackTraceElement[] stkTraceElements = exception.getStackTrace();

               StackTraceElement stkTraceElm = null;

               // First ".ui." frame from the innermost end identifies the UI caller.
               for (int i = 0; i < stkTraceElements.length; i++) {
                 if (stkTraceElm != null) {
                   break;
                 }

                 if (stkTraceElements[i].getClassName().contains(".ui.")) {
                   stkTraceElm = stkTraceElements[i];
                 }
               }

               // [PERFDEBUG]
               String pUIClass = (stkTraceElm != null) ? stkTraceElm.getClassName() : "NON-UI Class";
               String pUIMethod = (stkTraceElm != null) ? stkTraceElm.getMethodName() : "NON-UI Method";
               // Logs under the API name "search".
               pLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                           new Object[]{"search", "policyManager", pUIClass, pUIMethod, new Long(System.currentTimeMillis() - start_time1)});
             }
     }
   }

   /**
    * Will create a new Policy in the repository.
    *
    * @param entity         Object of <code>Policy</code>
    *                       associated with the api call.
    *
    * @return               The <code>PolicyManagerResult</code> object, which
    *                       encapsulates the status/result of the invoked api
    *                       call.
    *
    * @exception ValidationFailedException The specified information did not
    *                                      successfully validate against the
    *                                      corresponding object metadata.
    * @exception EntityAlreadyExistsException Specified entity already exists.
    * @exception EntityCreateException        Underlying repository problem
    *                                         occured.
    * @exception AccessDeniedException        Insufficient privilege to
    *                                         complete the api call.
    */
   @SuppressWarnings("all")
   public PolicyManagerResult create(Policy entity)
                              throws ValidationFailedException,
                                     EntityAlreadyExistsException,
                                     EntityCreateException,
                                     AccessDeniedException
   {
     // [PERFDEBUG] Start
     if (ContextManager.getContext() == null)
       ClientContextSetter.setClientContext();

     // Null only if wrapContext throws. The create is forwarded regardless.
     String context = null;
     try {
       context = ContextManager.wrapContext();
     } catch (Exception e) {
       e.printStackTrace();
     }

     // Starts after context setup, so only the remote create is measured.
     long start_time1 = System.currentTimeMillis();
     // [PERFDEBUG] End

     try {
       // The Policy object is handed to createx as given.
       return policyManager.createx(entity,context);
     } catch(EJBException ejbEx){
       // Unwraps a container-wrapped runtime exception. Any other cause keeps the EJBException.
       if(ejbEx.getCause() instanceof RuntimeException)
       throw (RuntimeException) ejbEx.getCause();

       throw ejbEx;
     } finally {
         // [PERFDEBUG]
         Logger pLogger = Logger.getLogger("oracle.iam.clientperf");

           // FINE-only timing, logged whether the create succeeds or throws.
           if (pLogger.isLoggable(Level.FINE)) {
               Exception exception = new Exception();
               StackTraceElement[] stkTraceElements = exception.getStackTrace();

               StackTraceElement stkTraceElm = null;

               // Picks the first ".ui." frame from the innermost end.
               for (int i = 0; i < stkTraceElements.length; i++) {
                 if (stkTraceElm != null) {
                   break;
                 }

                 if (stkTraceElements[i].getClassName().contains(".ui.")) {
                   stkTraceElm = stkTraceElements[i];
                 }
               }

               // [PERFDEBUG]
               String pUIClass = (stkTraceElm != null) ? stkTraceElm.getClassName() : "NON-UI Class";
               String pUIMethod = (stkTraceElm != null) ? stkTraceElm.getMethodName() : "NON-UI Method";
               // Logs under the API name "create".
               pLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                           new Object[]{"create", "policyManager", pUIClass, pUIMethod, new Long(System.currentTimeMillis() - start_time1)});
             }
     }
   }

   /**
    * Will disable a policy.
    *
    * @param policyKey  The policy key.
    *
    * @return           The <code>PolicyManagerResult</code> object, which
    *                   encapsulates the status/result of the invoked api call.
    *
    * @exception ValidationFailedException     The specified policy key is
    *                                          invalid.
    * @exception NoSuchEntityException         Specified policy information does
    *                                          not exist.
    * @exception AccessDeniedException         Insufficient privilege to complete
    *                                          the api call.
    * @exception EntitySearchException         Underlying repository problem
    *                                          occured.
    * @exception EntityModifyException         Underlying repository problem
    *                                          occured while modifySetAttribute
    *                                          to true.
    * @exception EntityLockedException         The Operation cannot be
    *                                          successfully complete as
    *                                          entity is already locked.
    */
   @SuppressWarnings("all")
   public PolicyManagerResult disable(String policyKey)
                               throws ValidationFailedException,
                                      EntityDisableException,
                                      NoSuchEntityException,
                                      AccessDeniedException,
                                      EntitySearchException,
                                      EntityModifyException,
                                      EntityLockedException
   {
       // [PERFDEBUG] Start
       if (ContextManager.getContext() == null)
         ClientContextSetter.setClientContext();

       // Null only if wrapContext throws. The disable is still forwarded.
       String context = null;
       try {
         context = ContextManager.wrapContext();
       } catch (Exception e) {
         e.printStackTrace();
       }

       // The time excludes context setup.
       long start_time1 = System.currentTimeMillis();
       // [PERFDEBUG] End

       try {
         // Forwards to disablex with the wrapped context.
         return policyManager.disablex(policyKey,context);
       } catch(EJBException ejbEx){
         // Unwraps a container-wrapped runtime exception. Any other cause keeps the EJBException.
         if(ejbEx.getCause() instanceof RuntimeException)
         throw (RuntimeException) ejbEx.getCause();

         throw ejbEx;
       } finally {
           // [PERFDEBUG]
           Logger pLogger = Logger.getLogger("oracle.iam.clientperf");

             // FINE-only timing, logged for both outcomes.
             if (pLogger.isLoggable(Level.FINE)) {
                 Exception exception = new Exception();
                 StackTraceElement[] stkTraceElements = exception.getStackTrace();

                 StackTraceElement stkTraceElm = null;

                 // First ".ui." frame from the innermost end becomes the UI caller.
                 for (int i = 0; i < stkTraceElements.length; i++) {
                   if (stkTraceElm != null) {
                     break;
                   }

                   if (stkTraceElements[i].getClassName().contains(".ui.")) {
                     stkTraceElm = stkTraceElements[i];
                   }
                 }

                 // [PERFDEBUG]
                 String pUIClass = (stkTraceElm != null) ? stkTraceElm.getClassName() : "NON-UI Class";
                 String pUIMethod = (stkTraceElm != null) ? stkTraceElm.getMethodName() : "NON-UI Method";
                 // Logs under the API name "disable".
                 pLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                             new Object[]{"disable", "policyManager", pUIClass, pUIMethod, new Long(System.currentTimeMillis() - start_time1)});
               }
       }
   }

   /**
    * Will enable a policy.
    *
    * @param policyKey  The policy key.
    *
    * @return           The <code>PolicyManagerResult</code> object, which
    *                   encapsulates the status/result of the invoked api call.
    *
    * @exception ValidationFailedException     The specified policy key is
    *                                          invalid.
    * @exception NoSuchEntityException         Specified policy information does
    *                                          not exist.
    * @exception AccessDeniedException         Insufficient privilege to complete
    *                                          the api call.
    * @exception EntitySearchException         Underlying repository problem
    *                                          occured.
    * @exception EntityModifyException         Underlying repository problem
    *                                          occured while modifySetAttribute
    *                                          to false.
    * @exception EntityLockedException         The Operation cannot be
    *                                          successfully complete as
    *                                          entity is already locked.
    */
   @SuppressWarnings("all")
   public PolicyManagerResult enable(String policyKey)
                              throws ValidationFailedException,
                                     EntityDisableException,
                                     NoSuchEntityException,
                                     AccessDeniedException,
                                     EntitySearchException,
                                     EntityModifyException,
                                     EntityLockedException
   {
       // [PERFDEBUG] Start
       if (ContextManager.getContext() == null)
         ClientContextSetter.setClientContext();

       // Null only if wrapContext throws. The enable is still forwarded.
       String context = null;
       try {
         context = ContextManager.wrapContext();
       } catch (Exception e) {
         e.printStackTrace();
       }

       // The time excludes context setup.
       long start_time1 = System.currentTimeMillis();
       // [PERFDEBUG] End

       try {
         // Forwards to enablex, the counterpart of disablex above.
         return policyManager.enablex(policyKey,context);
       } catch(EJBException ejbEx){
         // Unwraps a container-wrapped runtime exception. Any other cause keeps the EJBException.
         if(ejbEx.getCause() instanceof RuntimeException)
         throw (RuntimeException) ejbEx.getCause();

         throw ejbEx;
       } finally {
           // [PERFDEBUG]
           Logger pLogger = Logger.getLogger("oracle.iam.clientperf");

             // FINE-only timing, logged for both outcomes.
             if (pLogger.isLoggable(Level.FINE)) {
                 Exception exception = new Exception();
                 StackTraceElement[] stkTraceElements = exception.getStackTrace();

                 StackTraceElement stkTraceElm = null;

                 // First ".ui." frame from the innermost end becomes the UI caller.
                 for (int i = 0; i < stkTraceElements.length; i++) {
                   if (stkTraceElm != null) {
                     break;
                   }

                   if (stkTraceElements[i].getClassName().contains(".ui.")) {
                     stkTraceElm = stkTraceElements[i];
                   }
                 }

                 // [PERFDEBUG]
                 String pUIClass = (stkTraceElm != null) ? stkTraceElm.getClassName() : "NON-UI Class";
                 String pUIMethod = (stkTraceElm != null) ? stkTraceElm.getMethodName() : "NON-UI Method";
                 // Logs under the API name "enable".
                 pLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                             new Object[]{"enable", "policyManager", pUIClass, pUIMethod, new Long(System.currentTimeMillis() - start_time1)});
               }
       }
   }

   /**
    * Will unlock a policy.
    *
    * @param policyKey      The policy key.
    *
    * @return               The <code>PolicyManagerResult</code> object, which
    *                       encapsulates the status/result of the invoked api
    *                       call.
    *
    * @exception ValidationFailedException    The specified policy key is
    *                                         invalid.
    * @exception NoSuchEntityException        Specified policy information does
    *                                         not exist.
    * @exception AccessDeniedException        Insufficient privilege to
    *                                         complete the api call.
    * @exception EntityLockException          Underlying repository problem
    *                                         occured.
    */
   public PolicyManagerResult unlock(String policyKey)
                              throws ValidationFailedException,
                                     NoSuchEntityException,
                                     AccessDeniedException,
                                     EntityLockException
   {
      // [PERFDEBUG] Start
     if (ContextManager.getContext() == null)
       ClientContextSetter.setClientContext();

     // Null only if wrapContext throws. The unlock is still forwarded.
     String context = null;
     try {
       context = ContextManager.wrapContext();
     } catch (Exception e) {
       e.printStackTrace();
     }

     // The time excludes context setup.
     long start_time1 = System.currentTimeMillis();
     // [PERFDEBUG] End

     try {
       // Releases through unlockx what lock obtained through lockx. Both carry the caller's
       // wrapped context.
       return policyManager.unlockx(policyKey, context);
     } catch(EJBException ejbEx){
       // Unwraps a container-wrapped runtime exception. Any other cause keeps the EJBException.
       if(ejbEx.getCause() instanceof RuntimeException)
       throw (RuntimeException) ejbEx.getCause();

       throw ejbEx;
     } finally {
         // [PERFDEBUG]
         Logger pLogger = Logger.getLogger("oracle.iam.clientperf");

           // FINE-only timing, logged for both outcomes.
           if (pLogger.isLoggable(Level.FINE)) {
               Exception exception = new Exception();
               StackTraceElement[] stkTraceElements = exception.getStackTrace();

               StackTraceElement stkTraceElm = null;

               // First ".ui." frame from the innermost end becomes the UI caller.
               for (int i = 0; i < stkTraceElements.length; i++) {
                 if (stkTraceElm != null) {
                   break;
                 }

                 if (stkTraceElements[i].getClassName().contains(".ui.")) {
                   stkTraceElm = stkTraceElements[i];
                 }
               }

               // [PERFDEBUG]
               String pUIClass = (stkTraceElm != null) ? stkTraceElm.getClassName() : "NON-UI Class";
               String pUIMethod = (stkTraceElm != null) ? stkTraceElm.getMethodName() : "NON-UI Method";
               // Logs under the API name "unlock".
               pLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                           new Object[]{"unlock", "policyManager", pUIClass, pUIMethod, new Long(System.currentTimeMillis() - start_time1)});
             }
     }
   }

   /**
    * Will evaluate the policy.
    *
    * @param policyKey      The policy key.
    * @param value          The vo is an object which is used to collect
    *                       key-value information. The key parameters and the
    *                       values are very specific to a given rule.
    *                       The function also supports Tokens from the
    *                       <code>UserManager</code>
    *
    * @return               The <code>ValueObject</code> which is
    *                       used to collect key-value information.
    *
    * @exception RuleManagerException  Any RuleManager problems resulting from
    *                                  the invocation of this evaluate method.
    * @exception NoSuchEntityException Specified policy information does not
    *                                  exist.
    * @exception AccessDeniedException Insufficient privilege to complete the
    *                                  api call.
    * @exception PolicyManagerException Any Policy internal error during the
    *                                   evaluation.
    * @exception ValidationFailedException The specified policy key is
    *                                      invalid.
    * @exception EntitySearchException     Underlying repository problem
    *                                      occured.
    */
   @SuppressWarnings("all")
   public ValueObject evaluate(String policyKey, ValueObject value)
                        throws NoSuchEntityException,
                               PolicyManagerException,
                               AccessDeniedException,
                               RuleManagerException,
                               ValidationFailedException,
                               EntitySearchException
   {
     // [PERFDEBUG] Start
     if (ContextManager.getContext() == null)
       ClientContextSetter.setClientContext();

     // Null only if wrapContext throws. Evaluation is still forwarded.
     String context = null;
     try {
       context = ContextManager.wrapContext();
     } catch (Exception e) {
       e.printStackTrace();
     }

     // The time excludes context setup.
     long start_time1 = System.currentTimeMillis();
     // [PERFDEBUG] End

     try {
       // The input ValueObject goes to evaluatex as given, and the ValueObject it returns comes
       // back to the caller.
       return policyManager.evaluatex(policyKey,value, context);
     } catch(EJBException ejbEx){
       // Unwraps a container-wrapped runtime exception. Any other cause keeps the EJBException.
       if(ejbEx.getCause() instanceof RuntimeException)
       throw (RuntimeException) ejbEx.getCause();

       throw ejbEx;
     } finally {
         // [PERFDEBUG]
         Logger pLogger = Logger.getLogger("oracle.iam.clientperf");

           // FINE-only timing, logged for both outcomes.
           if (pLogger.isLoggable(Level.FINE)) {
               Exception exception = new Exception();
               StackTraceElement[] stkTraceElements = exception.getStackTrace();

               StackTraceElement stkTraceElm = null;

               // First ".ui." frame from the innermost end becomes the UI caller.
               for (int i = 0; i < stkTraceElements.length; i++) {
                 if (stkTraceElm != null) {
                   break;
                 }

                 if (stkTraceElements[i].getClassName().contains(".ui.")) {
                   stkTraceElm = stkTraceElements[i];
                 }
               }

               // [PERFDEBUG]
               String pUIClass = (stkTraceElm != null) ? stkTraceElm.getClassName() : "NON-UI Class";
               String pUIMethod = (stkTraceElm != null) ? stkTraceElm.getMethodName() : "NON-UI Method";
               // Logs under the API name "evaluate".
               pLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                           new Object[]{"evaluate", "policyManager", pUIClass, pUIMethod, new Long(System.currentTimeMillis() - start_time1)});
             }
     }
   }

   /**
    * Will return the information associated with the policy.
    *
    * @param policyKey       The policy key.
    * @param attrsToReturn   Object of Set which is used to identify the
    *                        attribute parameters that need to be returned. The
    *                        user can pass a SMALL or MEDIUM or ALL in order to
    *                        specify the attributes to retrieved. Attributes can
    *                        be combined in any combination.<br>To retrieved Id
    *                        and Name the user would pass in
    *                        attrsToReturn.add(AttributeName.ID)
    *                        attrsToReturn.add(AttributeName.NAME)<br> The user
    *                        could also use AttributeName.ALL to retrieve all
    *                        the attributes and pass in only the wild card.
    *
    * @return                Policy entity.
    * @exception ValidationFailedException     The specified policy key is
    *                                          invalid.
    * @exception NoSuchEntityException         Specified policy information does
    *                                          not exist.
    * @exception AccessDeniedException         Insufficient privilege to complete
    *                                          the api call.
    * @exception EntitySearchException         Underlying repository problem
    *                                          occured.
    */
   @SuppressWarnings("all")
   public Policy getDetails(String policyKey,Set attrsToReturn)
                     throws ValidationFailedException,
                            NoSuchEntityException,
                            AccessDeniedException,
                            EntitySearchException
   {

      // [PERFDEBUG] Start
     if (ContextManager.getContext() == null)
       ClientContextSetter.setClientContext();

     // Null only if wrapContext throws. The lookup is still forwarded.
     String context = null;
     try {
       context = ContextManager.wrapContext();
     } catch (Exception e) {
       e.printStackTrace();
     }

     // The time excludes context setup.
     long start_time1 = System.currentTimeMillis();
     // [PERFDEBUG] End

     try {
       // attrsToReturn is passed through unchanged. Which attributes are filled in is decided by
       // getDetailsx.
       return policyManager.getDetailsx(policyKey,attrsToReturn,context);
     } catch(EJBException ejbEx){
       // Unwraps a container-wrapped runtime exception. Any other cause keeps the EJBException.
       if(ejbEx.getCause() instanceof RuntimeException)
       throw (RuntimeException) ejbEx.getCause();

       throw ejbEx;
     } finally {
         // [PERFDEBUG]
         Logger pLogger = Logger.getLogger("oracle.iam.clientperf");

           // FINE-only timing, logged for both outcomes.
           if (pLogger.isLoggable(Level.FINE)) {
               Exception exception = new Exception();
               StackTraceElement[] stkTraceElements = exception.getStackTrace();

               StackTraceElement stkTraceElm = null;

               // First ".ui." frame from the innermost end becomes the UI caller.
               for (int i = 0; i < stkTraceElements.length; i++) {
                 if (stkTraceElm != null) {
                   break;
                 }

                 if (stkTraceElements[i].getClassName().contains(".ui.")) {
                   stkTraceElm = stkTraceElements[i];
                 }
               }

               // [PERFDEBUG]
               String pUIClass = (stkTraceElm != null) ? stkTraceElm.getClassName() : "NON-UI Class";
               String pUIMethod = (stkTraceElm != null) ? stkTraceElm.getMethodName() : "NON-UI Method";
               // Logs under the API name "getDetails".
               pLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                           new Object[]{"getDetails", "policyManager", pUIClass, pUIMethod, new Long(System.currentTimeMillis() - start_time1)});
             }
     }
   }

   /**
    * Will modify the Policy in the repository.
    *
    * @param entity              Policy entity.
    *
    * @return                    The <code>PolicyManagerResult</code> object,
    *                            which encapsulates the status/result of the
    *                            invoked api call.
    *
    * @exception AccessDeniedException         Insufficient privilege to complete
    *                                          the api call.
    * @exception NoSuchEntityException         Specified policy information does
    *                                          not exist.
    * @exception EntityModifyException         Any problems encountered by the
    *                                          modify api call.
    * @exception ValidationFailedException     The specified policy key is
    *                                          invalid.
    * @exception EntityLockedException         The Operation cannot be success-
    *                                          fully complete as entity is
    *                                          already locked.
    */
   @SuppressWarnings("all")
   public PolicyManagerResult modify(Policy entity)
                              throws ValidationFailedException,
                                     EntityModifyException,
                                     NoSuchEntityException,
                                     AccessDeniedException,
                                     EntityLockedException{

        // [PERFDEBUG] Start
     if (ContextManager.getContext() == null)
       ClientContextSetter.setClientContext();

     // Null only if wrapContext throws. The modify is still forwarded.
     String context = null;
     try {
       context = ContextManager.wrapContext();
     } catch (Exception e) {
       e.printStackTrace();
     }

     // The time excludes context setup.
     long start_time1 = System.currentTimeMillis();
     // [PERFDEBUG] End

     try {
       // The Policy object goes to modifyx as given.
       return policyManager.modifyx(entity,context);
     } catch(EJBException ejbEx){
       // Unwraps a container-wrapped runtime exception. Any other cause keeps the EJBException.
       if(ejbEx.getCause() instanceof RuntimeException)
       throw (RuntimeException) ejbEx.getCause();

       throw ejbEx;
     } finally {
         // [PERFDEBUG]
         Logger pLogger = Logger.getLogger("oracle.iam.clientperf");

           // FINE-only timing, logged for both outcomes.
           if (pLogger.isLoggable(Level.FINE)) {
               Exception exception = new Exception();
               StackTraceElement[] stkTraceElements = exception.getStackTrace();

               StackTraceElement stkTraceElm = null;

               // First ".ui." frame from the innermost end becomes the UI caller.
               for (int i = 0; i < stkTraceElements.length; i++) {
                 if (stkTraceElm != null) {
                   break;
                 }

                 if (stkTraceElements[i].getClassName().contains(".ui.")) {
                   stkTraceElm = stkTraceElements[i];
                 }
               }

               // [PERFDEBUG]
               String pUIClass = (stkTraceElm != null) ? stkTraceElm.getClassName() : "NON-UI Class";
               String pUIMethod = (stkTraceElm != null) ? stkTraceElm.getMethodName() : "NON-UI Method";
               // Logs under the API name "modify".
               pLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                           new Object[]{"modify", "policyManager", pUIClass, pUIMethod, new Long(System.currentTimeMillis() - start_time1)});
             }
     }
   }

   /**
    * Will assign the rule to the specified position in the policy.
    *
    * @param policyKey         The policy key.
    * @param ruleKey           Rule key which needs to be assigned.
    * @param rulePosition      Position to which the rule should be assigned to.
    *
    * @return                  The <code>PolicyManagerResult</code> object,
    *                          which encapsulates the status/result of the
    *                          invoked api call.
    *
    * @exception NoSuchEntityException Specified policy information does not
    *                                  exist.
    * @exception AccessDeniedException Insufficient privilege to complete the
    *                                  api call.
    * @exception PolicyManagerException Any Policy internal error that occured
    *                                   is encapsulated.
    * @exception EntityModifyException  Underlying repository problem occured
    *                                   while modifySetAttribute to true.
    * @exception EntityLockedException  The Operation cannot be successfully
    *                                   complete as entity is already locked.
    */
   @SuppressWarnings("all")
   public PolicyManagerResult assignRuleToPolicy(String policyKey,
                                         String ruleKey,
                                          Long rulePosition)
               throws NoSuchEntityException,
                      PolicyManagerException,
                      AccessDeniedException,
                       ValidationFailedException,
                      EntityModifyException,
                      EntitySearchException,
                      EntityLockedException{

     // [PERFDEBUG] Start
     if (ContextManager.getContext() == null)
       ClientContextSetter.setClientContext();

     // Null only if wrapContext throws. The assignment is still forwarded.
     String context = null;
     try {
       context = ContextManager.wrapContext();
     } catch (Exception e) {
       e.printStackTrace();
     }

     // The time excludes context setup.
     long start_time1 = System.currentTimeMillis();
     // [PERFDEBUG] End

     try {
       // rulePosition is a boxed Long and is passed through as given, so null reaches
       // assignRuleToPolicyx unchanged.
       return  policyManager.assignRuleToPolicyx(policyKey,ruleKey,rulePosition,context);
     } catch(EJBException ejbEx){
       // Unwraps a container-wrapped runtime exception. Any other cause keeps the EJBException.
       if(ejbEx.getCause() instanceof RuntimeException)
       throw (RuntimeException) ejbEx.getCause();

       throw ejbEx;
     } finally {
         // [PERFDEBUG]
         Logger pLogger = Logger.getLogger("oracle.iam.clientperf");

           // FINE-only timing, logged for both outcomes.
           if (pLogger.isLoggable(Level.FINE)) {
               Exception exception = new Exception();
               StackTraceElement[] stkTraceElements = exception.getStackTrace();

               StackTraceElement stkTraceElm = null;

               // First ".ui." frame from the innermost end becomes the UI caller.
               for (int i = 0; i < stkTraceElements.length; i++) {
                 if (stkTraceElm != null) {
                   break;
                 }

                 if (stkTraceElements[i].getClassName().contains(".ui.")) {
                   stkTraceElm = stkTraceElements[i];
                 }
               }

               // [PERFDEBUG]
               String pUIClass = (stkTraceElm != null) ? stkTraceElm.getClassName() : "NON-UI Class";
               String pUIMethod = (stkTraceElm != null) ? stkTraceElm.getMethodName() : "NON-UI Method";
               // Logs under the API name "assignRuleToPolicy".
               pLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                           new Object[]{"assignRuleToPolicy", "policyManager", pUIClass, pUIMethod, new Long(System.currentTimeMillis() - start_time1)});
             }
     }
   }

   /**
    * Will unassign the rule from the policy.
    *
    * @param policyKey  The policy key.
    * @param ruleKey    rule key which needs to be unassigned.
    *
    * @return           The <code>PolicyManagerResult</code> object.
    *
    * @exception EntitySearchException   Underlying repository problem occured
    *                                    during the search operation.
    * @exception AccessDeniedException   Insufficient privilege to complete the
    *                                    api call.
    * @exception NoSuchEntityException   Specified policy information does not
    *                                    exist.
    * @exception ValidationFailedException The specified policy key is invalid.
    */
   @SuppressWarnings("all")
   public PolicyManagerResult unAssignRuleFromPolicy(String policyKey,
                                             String ruleKey)
                 throws NoSuchEntityException,
                        PolicyManagerException,
                        AccessDeniedException,
                        EntityModifyException,
                        ValidationFailedException,
                        EntitySearchException,
                        EntityLockedException{

     // [PERFDEBUG] Start
     if (ContextManager.getContext() == null)
       ClientContextSetter.setClientContext();

     // Null only if wrapContext throws. The unassignment is still forwarded.
     String context = null;
     try {
       context = ContextManager.wrapContext();
     } catch (Exception e) {
       e.printStackTrace();
     }

     // The time excludes context setup.
     long start_time1 = System.currentTimeMillis();
     // [PERFDEBUG] End

     try {
       // Forwards to unAssignRuleFromPolicyx, the counterpart of assignRuleToPolicyx above.
       return policyManager.unAssignRuleFromPolicyx(policyKey,ruleKey,context);
     } catch(EJBException ejbEx){
       // Unwraps a container-wrapped runtime exception. Any other cause keeps the EJBException.
       if(ejbEx.getCause() instanceof RuntimeException)
       throw (RuntimeException) ejbEx.getCause();

       throw ejbEx;
     } finally {
         // [PERFDEBUG]
         Logger pLogger = Logger.getLogger("oracle.iam.clientperf");

           // FINE-only timing, logged for both outcomes.
           if (pLogger.isLoggable(Level.FINE)) {
               Exception exception = new Exception();
               StackTraceElement[] stkTraceElements = exception.getStackTrace();

               StackTraceElement stkTraceElm = null;

               // First ".ui." frame from the innermost end becomes the UI caller.
               for (int i = 0; i < stkTraceElements.length; i++) {
                 if (stkTraceElm != null) {
                   break;
                 }

                 if (stkTraceElements[i].getClassName().contains(".ui.")) {
                   stkTraceElm = stkTraceElements[i];
                 }
               }

               // [PERFDEBUG]
               String pUIClass = (stkTraceElm != null) ? stkTraceElm.getClassName() : "NON-UI Class";
               String pUIMethod = (stkTraceElm != null) ? stkTraceElm.getMethodName() : "NON-UI Method";
               // Logs under the API name "unAssignRuleFromPolicy".
               pLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                           new Object[]{"unAssignRuleFromPolicy", "policyManager", pUIClass, pUIMethod, new Long(System.currentTimeMillis() - start_time1)});
             }
     }
   }

   /**
    * Will retrieve the rules assigned to the policy.
    *
    * @param policyKey    The policy key.
    *
    * @return             Object of <code>java.util.List</code> class.
    *                     Corresponds to PolOrdRuleMapped.
    *
    * @exception NoSuchEntityException         Specified policy information does
    *                                          not exist.
    * @exception AccessDeniedException         Insufficient privilege to complete
    *                                          the api call.
    * @exception EntitySearchException         Underlying repository problem
    *                                          occured.
    * @exception ValidationFailedException The specified policy key is invalid.
    */
   @SuppressWarnings("all")
   public List getRulesAssignedToPolicy(String policyKey)
                                 throws NoSuchEntityException,
                                        PolicyManagerException,
                                        AccessDeniedException,
                                        EntitySearchException,
                                        ValidationFailedException{

     // [PERFDEBUG] Start
     if (ContextManager.getContext() == null)
       ClientContextSetter.setClientContext();

     // Null only if wrapContext throws. The lookup is still forwarded.
     String context = null;
     try {
       context = ContextManager.wrapContext();
     } catch (Exception e) {
       e.printStackTrace();
     }

     // The time excludes context setup.
     long start_time1 = System.currentTimeMillis();
     // [PERFDEBUG] End

     try {
       // The returned list is handed back as given.
       return policyManager.getRulesAssignedToPolicyx(policyKey,context);
     } catch(EJBException ejbEx){
       // Unwraps a container-wrapped runtime exception. Any other cause keeps the EJBException.
       if(ejbEx.getCause() instanceof RuntimeException)
       throw (RuntimeException) ejbEx.getCause();

       throw ejbEx;
     } finally {
         // [PERFDEBUG]
         Logger pLogger = Logger.getLogger("oracle.iam.clientperf");

           // FINE-only timing, logged for both outcomes.
           if (pLogger.isLoggable(Level.FINE)) {
               Exception exception = new Exception();
               StackTraceElement[] stkTraceElements = exception.getStackTrace();

               StackTraceElement stkTraceElm = null;

               // First ".ui." frame from the innermost end becomes the UI caller.
               for (int i = 0; i < stkTraceElements.length; i++) {
                 if (stkTraceElm != null) {
                   break;
                 }

                 if (stkTraceElements[i].getClassName().contains(".ui.")) {
                   stkTraceElm = stkTraceElements[i];
                 }
               }

               // [PERFDEBUG]
               String pUIClass = (stkTraceElm != null) ? stkTraceElm.getClassName() : "NON-UI Class";
               String pUIMethod = (stkTraceElm != null) ? stkTraceElm.getMethodName() : "NON-UI Method";
               // Logs under the API name "getRulesAssignedToPolicy".
               pLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                           new Object[]{"getRulesAssignedToPolicy", "policyManager", pUIClass, pUIMethod, new Long(System.currentTimeMillis() - start_time1)});
             }
     }
   }

   /**
    * Will reorder the rules associated with the policy.
    *
    * @param policyKey            The policy key.
    * @param ruleSequences        Map from each rule key to its new sequence
    *                             number within the policy.
    * @return                     The <code>PolicyManagerResult</code> object,
    *                             which encapsulates the status/result of the
    *                             invoked api call.
    *
    * @exception NoSuchEntityException         Specified policy information does
    *                                          not exist.
    * @exception EntityLockedException         The Operation cannot be
    *                                          successfully complete as
    *                                          entity is already locked.
    * @exception ValidationFailedException The specified policy key is invalid.
    * @exception AccessDeniedException         Insufficient privilege to complete
    *                                          the api call.
    * @exception EntityModifyException         Underlying repository problem
    *                                          occured.
    */
   @SuppressWarnings("all")
   public PolicyManagerResult reorderPolicyRules(String policyKey,
                                         Map ruleSequences)
                        throws NoSuchEntityException,
                               EntityLockedException,
                               ValidationFailedException,
                               AccessDeniedException,
                               EntityModifyException {

      // [PERFDEBUG] Start
     if (ContextManager.getContext() == null)
       ClientContextSetter.setClientContext();

     // Null only if wrapContext throws. The reorder is still forwarded.
     String context = null;
     try {
       context = ContextManager.wrapContext();
     } catch (Exception e) {
       e.printStackTrace();
     }

     // The time excludes context setup.
     long start_time1 = System.currentTimeMillis();
     // [PERFDEBUG] End

     try {
       // The ruleSequences map is passed through unchanged, along with the policy key.
       return policyManager.reorderPolicyRulesx(policyKey,ruleSequences,context);
     } catch(EJBException ejbEx){
       // Unwraps a container-wrapped runtime exception. Any other cause keeps the EJBException.
       if(ejbEx.getCause() instanceof RuntimeException)
       throw (RuntimeException) ejbEx.getCause();

       throw ejbEx;
     } finally {
         // [PERFDEBUG]
         Logger pLogger = Logger.getLogger("oracle.iam.clientperf");

           // FINE-only timing, logged for both outcomes.
           if (pLogger.isLoggable(Level.FINE)) {
               Exception exception = new Exception();
               StackTraceElement[] stkTraceElements = exception.getStackTrace();

               StackTraceElement stkTraceElm = null;

               // First ".ui." frame from the innermost end becomes the UI caller.
               for (int i = 0; i < stkTraceElements.length; i++) {
                 if (stkTraceElm != null) {
                   break;
                 }

                 if (stkTraceElements[i].getClassName().contains(".ui.")) {
                   stkTraceElm = stkTraceElements[i];
                 }
               }

               // [PERFDEBUG]
               String pUIClass = (stkTraceElm != null) ? stkTraceElm.getClassName() : "NON-UI Class";
               String pUIMethod = (stkTraceElm != null) ? stkTraceElm.getMethodName() : "NON-UI Method";
               // Logs under the API name "reorderPolicyRules".
               pLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                           new Object[]{"reorderPolicyRules", "policyManager", pUIClass, pUIMethod, new Long(System.currentTimeMillis() - start_time1)});
             }
     }
   }

   /**
    * Will replace existing rule to a policy in the repository.
    *
    * @param policyKey       The key  for the poicy for which the rules needs
    *                        to be replaced.
    * @param ruleKeyList     Collection of String where each String is the
    *                        key of the rule to be replaced.
    *
    * @return                The <code>PolicyManagerResult</code> object, which
    *                        encapsulates the status/result of the invoked api
    *                        call.
    * @exception PolicyManagerException        Any problems encountered.
    */
   public PolicyManagerResult replacePolicyRules(String policyKey,
                                                 List ruleKeyList)
                                          throws PolicyManagerException {

     // [PERFDEBUG] Start
     if (ContextManager.getContext() == null)
       ClientContextSetter.setClientContext();

     // Null only if wrapContext throws. The replacement is still forwarded.
     String context = null;
     try {
       context = ContextManager.wrapContext();
     } catch (Exception e) {
       e.printStackTrace();
     }

     // The time excludes context setup.
     long start_time1 = System.currentTimeMillis();
     // [PERFDEBUG] End

     try {
       // The rule key list is passed through as given.
       return policyManager.replacePolicyRulesx(policyKey,ruleKeyList,context);
     } catch(EJBException ejbEx){
       // Unwraps a container-wrapped runtime exception. Any other cause keeps the EJBException.
       if(ejbEx.getCause() instanceof RuntimeException)
       throw (RuntimeException) ejbEx.getCause();

       throw ejbEx;
     } finally {
         // [PERFDEBUG]
         Logger pLogger = Logger.getLogger("oracle.iam.clientperf");

           // FINE-only timing, logged for both outcomes.
           if (pLogger.isLoggable(Level.FINE)) {
               Exception exception = new Exception();
               StackTraceElement[] stkTraceElements = exception.getStackTrace();

               StackTraceElement stkTraceElm = null;

               // First ".ui." frame from the innermost end becomes the UI caller.
               for (int i = 0; i < stkTraceElements.length; i++) {
                 if (stkTraceElm != null) {
                   break;
                 }

                 if (stkTraceElements[i].getClassName().contains(".ui.")) {
                   stkTraceElm = stkTraceElements[i];
                 }
               }

               // [PERFDEBUG]
               String pUIClass = (stkTraceElm != null) ? stkTraceElm.getClassName() : "NON-UI Class";
               String pUIMethod = (stkTraceElm != null) ? stkTraceElm.getMethodName() : "NON-UI Method";
               // Logs under the API name "replacePolicyRules".
               pLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                           new Object[]{"replacePolicyRules", "policyManager", pUIClass, pUIMethod, new Long(System.currentTimeMillis() - start_time1)});
             }
     }
   }

   /**
    * Sets the policy manager that calls are forwarded to.
    */
   public void setPolicyManager(PolicyManagerExtended policyManager) {
      // Replaces any reference obtained by the JNDI constructor. Calls made after this go to the
      // new manager.
      this.policyManager = policyManager;
   }

  /**
   * Restores the transient policy manager from the bean factory after
   * deserialization.
   */
  private void readObject(java.io.ObjectInputStream in)
  throws IOException, ClassNotFoundException {
    // Must run first so the non-transient state is read from the stream in its expected order
    // before the transient field is set.
    in.defaultReadObject();
    // The transient reference does not survive serialization. It is re-fetched from the Spring
    // bean "PolicyManagerEJB", so a deserialized delegate points at that bean, not at whatever
    // instance it held before.
    policyManager = SpringBeanFactory.getBean("PolicyManagerEJB", PolicyManagerExtended.class);
  }
}
