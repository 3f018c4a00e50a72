package oracle.iam.identity.rolemgmt.api;
import java.io.Serializable;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

import oracle.iam.identity.exception.NoSuchRoleException;
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.RoleGrantException;
import oracle.iam.identity.exception.RoleGrantRevokeException;
import oracle.iam.identity.exception.SearchKeyNotUniqueException;
import oracle.iam.identity.exception.ValidationFailedException;
import oracle.iam.identity.rolemgmt.vo.RoleManagerResult;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;

/**
 * Client-side delegate for the role manager. The role grant, grant request and revoke
 * request delegations forward each call to the extended role manager after capturing
 * the current context, and log the call's timing.
 */
public class RoleManagerDelegate implements RoleManager, Serializable {
   /**
    * Transient, so this reference is not written when the delegate is serialized. The delegate
    * itself is Serializable.
    */
   private transient RoleManagerExtended roleManager;

   @Override
   public RoleManagerResult grantRole(java.lang.String roleKey,
                                      java.util.List userKeys,
                                      java.util.List organizationKeys) throws ValidationFailedException,
                                                                              AccessDeniedException,
                                                                              RoleGrantException {
      // wrapContext below serializes whatever context is current. A client context is set first so
      // a caller with no context still sends one. A context that already exists is left alone.
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         // The wrapped context travels as an extra string argument on the "x" variant of the call,
         // so the other side can restore the caller's context. If wrapping throws, the trace is
         // printed and the call still goes ahead with a null context string.
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      // Timing starts after the context is wrapped, so the logged TIME covers only the delegated
      // call plus the stack walk in the finally block.
      long starttime=System.currentTimeMillis();
      RoleManagerResult res = null;

      try {
         // Only EJBException is caught here. Checked exceptions from the declared throws clause
         // pass straight through to the caller.
         res =  roleManager.grantRolex(roleKey, userKeys, organizationKeys, clientContextString);
      }
      catch (EJBException e) {
         // A container-wrapped unchecked exception is rethrown as its cause, so callers see the
         // original RuntimeException type. An EJBException whose cause is checked, or that has no
         // cause, is rethrown unchanged.
         if (e.getCause() instanceof RuntimeException) {
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          // Logging sits in finally, so a line is written for both successful and failed calls.
          // For a failed call, TIME is how long it took to fail.
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          // The guard keeps the cost of capturing and scanning a stack trace off the normal path.
          // That work happens only when FINE is enabled for this logger.
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the api
             Exception e1=new Exception();
             // A fresh Exception is used only to read the current call stack. Element 0 is this
             // method itself. Its package, oracle.iam.identity.rolemgmt.api, does not contain
             // ".ui.", so the scan moves on to the callers.
             StackTraceElement stElems[]=e1.getStackTrace();
             int lengthST=stElems.length;

             StackTraceElement stElem=null;
             int index=0;

             // The scan stops at the first (innermost) frame whose class name contains ".ui.". For
             // example, "a.ui.b.Bean" matches. "a.uix.Bean" does not match, and neither does
             // "ui.Bean", because the dots on both sides are required. If no frame matches, stElem
             // stays null.
             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }

            // Placeholders are {0} the API method name, {1} the fixed target "roleManager", {2}
            // and {3} the calling UI class and method, and {4} the elapsed milliseconds. If no UI
            // frame was found, the NON-UI labels are used. A call taking 120 ms from a non-UI
            // caller logs UI:[NON-UI Class,NON-UI Method] TIME:[120].
            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRole", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                                       new Long(System.currentTimeMillis()-starttime)});
         }
      }
      // res is still null only if the delegated call returned null. Any exception has already left
      // the method before this line.
      return res;
   }
   /**
    * Grants the role to a set of users, with organization references given as a map. needApproval
    * is passed on unchanged. Context, exception and logging handling are the same as in the
    * list-based grantRole.
    */
   @Override
   public RoleManagerResult grantRole(java.lang.String roleKey,java.util.Set  userKeys,java.util.Map organizationRefMap,
                                     boolean needApproval)
                           throws ValidationFailedException, AccessDeniedException, RoleGrantException {
      // Ensures a context exists before it is wrapped. An existing context is not replaced.
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         // A failure to wrap is printed and the call continues with a null context string.
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      long starttime=System.currentTimeMillis();
      RoleManagerResult res=null;

      try {
         // The set/map overload of grantRolex is chosen by argument types. needApproval sits
         // before the context string.
         res= roleManager.grantRolex(roleKey, userKeys, organizationRefMap, needApproval, clientContextString);
      }
      catch (EJBException e) {
         // Unchecked causes are unwrapped. Other EJBExceptions propagate as they are.
         if (e.getCause() instanceof RuntimeException){
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          // Logs on every exit path. The API name logged is "grantRole", the same as the
          // list-based overload, so the two cannot be told apart in the log.
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the api
             Exception e1=new Exception();
             StackTraceElement stElems[]=e1.getStackTrace();
             int lengthST=stElems.length;

             StackTraceElement stElem=null;
             int index=0;

             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }

            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRole", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                                       new Long(System.currentTimeMillis()-starttime)});
         }
      }
      return res;
   }

   /**
    * Submits a grant request for a set of users and returns the string produced by the role
    * manager. No RoleManagerResult is built on this path.
    */
   @Override
   public String grantRoleRequest(java.lang.String roleKey,java.util.Set userKeys)
      throws ValidationFailedException, AccessDeniedException, RoleGrantException {
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      long starttime=System.currentTimeMillis();

      try {
         // Returning inside try still runs the finally block, so the timing line is logged after
         // the value is computed and before it reaches the caller.
         return roleManager.grantRoleRequestx(roleKey, userKeys, clientContextString);
      }
      catch (EJBException e) {
         // Same unwrapping rule: only a RuntimeException cause is rethrown in place of the
         // EJBException.
         if (e.getCause() instanceof RuntimeException) {
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the api
             Exception e1=new Exception();
             StackTraceElement stElems[]=e1.getStackTrace();
             int lengthST=stElems.length;

             StackTraceElement stElem=null;
             int index=0;

             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }

            // Logged as "grantRoleRequest". Every grantRoleRequest overload uses this same label.
            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRoleRequest", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                          new Long(System.currentTimeMillis()-starttime)});
         }
      }
   }

   /**
    * Requests a grant for a single user, identified through an organization reference and an
    * organization admin reference. The extra checked exceptions declared here (search key, role
    * and user lookups) pass through uncaught.
    */
   @Override
   public String grantRoleRequest(java.lang.String roleKey,java.lang.Object organizationRef,java.lang.String userKey,
          java.lang.Object organizationAdminRef)
                                  throws ValidationFailedException,AccessDeniedException,RoleGrantException,
                                         SearchKeyNotUniqueException,NoSuchRoleException,NoSuchUserException {
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      long starttime=System.currentTimeMillis();
      try {
         // Arguments are forwarded in declared order, with the context string appended last.
         return roleManager.grantRoleRequestx(roleKey, organizationRef, userKey, organizationAdminRef, clientContextString);
      }
      catch (EJBException e) {
         // Checked exceptions such as NoSuchRoleException are not unwrapped here. Only unchecked
         // causes are.
         if (e.getCause() instanceof RuntimeException) {
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the api
             Exception e1=new Exception();
             StackTraceElement stElems[]=e1.getStackTrace();
             int lengthST=stElems.length;

             StackTraceElement stElem=null;
             int index=0;

             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }

            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRoleRequest", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                                       new Long(System.currentTimeMillis()-starttime)});
         }
      }
   }

   /**
    * Like the four-argument request, but also forwards userAttrValueMap unchanged to the role
    * manager.
    */
   @Override
   public String grantRoleRequest(java.lang.String roleKey,java.lang.Object organizationRef,java.lang.String userKey,
                                   java.lang.Object organizationAdminRef,java.util.Map userAttrValueMap)
                                   throws ValidationFailedException,AccessDeniedException,RoleGrantException,
                                           SearchKeyNotUniqueException,NoSuchRoleException,NoSuchUserException {
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      long starttime=System.currentTimeMillis();
      try {
         // The attribute map goes before the context string. Swapping the order would select a
         // different overload or fail to compile.
         return roleManager.grantRoleRequestx(roleKey, organizationRef, userKey, organizationAdminRef,
                                      userAttrValueMap, clientContextString);
      }
      catch (EJBException e) {
         if (e.getCause() instanceof RuntimeException) {
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the api
             Exception e1=new Exception();
             StackTraceElement stElems[]=e1.getStackTrace();
             int lengthST=stElems.length;

             StackTraceElement stElem=null;
             int index=0;

             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }

            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRoleRequest", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                                       new Long(System.currentTimeMillis()-starttime)});
         }
      }
   }

   /**
    * Request for a set of users, together with a map that is forwarded unchanged as
    * DAORoleEntitlementTableMap.
    */
   @Override
   public String grantRoleRequest(java.lang.String roleKey,java.util.Set userKeys,java.util.Map DAORoleEntitlementTableMap)
                                   throws ValidationFailedException, AccessDeniedException, RoleGrantException {
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      long starttime=System.currentTimeMillis();
      try {
         // This call has the same arity as the list-based request. The overload is picked by the
         // Set/Map parameter types.
         return roleManager.grantRoleRequestx(roleKey, userKeys, DAORoleEntitlementTableMap, clientContextString);
      }
      catch (EJBException e) {
         if (e.getCause() instanceof RuntimeException) {
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the api
             Exception e1=new Exception();
             StackTraceElement stElems[]=e1.getStackTrace();
             int lengthST=stElems.length;

             StackTraceElement stElem=null;
             int index=0;

             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }

            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRoleRequest", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                                       new Long(System.currentTimeMillis()-starttime)});
         }
      }
   }

   /**
    * List-based request: users and organization keys are passed as parallel lists, unchanged.
    */
   @Override
   public String grantRoleRequest(java.lang.String roleKey,java.util.List userKeys,java.util.List organizationKeys)
                                   throws ValidationFailedException, AccessDeniedException, RoleGrantException {
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      long starttime=System.currentTimeMillis();
      try {
         // The List/List overload of grantRoleRequestx is chosen here. The Set/Map overload above
         // has the same number of arguments.
         return roleManager.grantRoleRequestx(roleKey, userKeys, organizationKeys, clientContextString);
      }
      catch (EJBException e) {
         if (e.getCause() instanceof RuntimeException) {
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the api
             Exception e1=new Exception();
             StackTraceElement stElems[]=e1.getStackTrace();
             int lengthST=stElems.length;

             StackTraceElement stElem=null;
             int index=0;

             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }

            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRoleRequest", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                                       new Long(System.currentTimeMillis()-starttime)});
         }
      }
   }

   /**
    * Requests revocation of the role from a set of users. It throws RoleGrantRevokeException
    * rather than RoleGrantException.
    */
   @Override
   public String revokeRoleGrantRequest(java.lang.String roleKey,java.util.Set userKeys)
                                        throws ValidationFailedException, AccessDeniedException,RoleGrantRevokeException {
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      long starttime=System.currentTimeMillis();
      try {
         // The string returned by the role manager is passed back to the caller unchanged.
         return roleManager.revokeRoleGrantRequestx(roleKey, userKeys, clientContextString);
      }
      catch (EJBException e) {
         if (e.getCause() instanceof RuntimeException) {
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the api
             Exception e1=new Exception();
             StackTraceElement stElems[]=e1.getStackTrace();
             int lengthST=stElems.length;

             StackTraceElement stElem=null;
             int index=0;

             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }

            // Logged as "revokeRoleGrantRequest" for both revoke overloads.
            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"revokeRoleGrantRequest", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                                       new Long(System.currentTimeMillis()-starttime)});
         }
      }
   }

   /**
    * Single-user revoke request using organization and organization admin references. Lookup
    * exceptions propagate as declared.
    */
   @Override
   public String revokeRoleGrantRequest(java.lang.String roleKey, java.lang.Object organizationRef, java.lang.String userKey,
                                                  java.lang.Object organizationAdminRef)
                                                  throws ValidationFailedException,AccessDeniedException, RoleGrantRevokeException,
                                                         SearchKeyNotUniqueException,NoSuchRoleException,NoSuchUserException {
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      long starttime=System.currentTimeMillis();
      try {
         // The context string is appended after the admin reference, in line with the other
         // single-user calls.
         return roleManager.revokeRoleGrantRequestx(roleKey, organizationRef, userKey, organizationAdminRef,
                                            clientContextString);
      }
      catch (EJBException e) {
         if (e.getCause() instanceof RuntimeException) {
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the api
             Exception e1=new Exception();
             StackTraceElement stElems[]=e1.getStackTrace();
             int lengthST=stElems.length;

             StackTraceElement stElem=null;
             int index=0;

             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }

            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"revokeRoleGrantRequest", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                                       new Long(System.currentTimeMillis()-starttime)});
         }
      }
   }

   /**
    * Grants several roles to one user and returns the role manager's result. res stays null until
    * the call returns.
    */
   @Override
   public RoleManagerResult grantRoles(java.lang.String userKey, java.util.Set roleKeys)
      throws ValidationFailedException, AccessDeniedException, RoleGrantException  {
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      long starttime=System.currentTimeMillis();
      RoleManagerResult res=null;
      try {
         // Uses the Set-based grantRolesx without entitlement values.
         res= roleManager.grantRolesx(userKey, roleKeys, clientContextString);
      }
      catch (EJBException e) {
         // An unchecked cause replaces the EJBException. Otherwise the EJBException itself is
         // thrown.
         if (e.getCause() instanceof RuntimeException) {
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the api
             Exception e1=new Exception();
             StackTraceElement stElems[]=e1.getStackTrace();

             int lengthST=stElems.length;
             StackTraceElement stElem=null;
             int index=0;

             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }

            // Logged as "grantRoles". Both grantRoles overloads share this label.
            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRoles", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                                       new Long(System.currentTimeMillis()-starttime)});
         }
      }

      return res;
   }
    /**
     * Grants several roles to one user with entitlement values. The map is keyed by String and
     * holds nested String-to-Set maps. It is forwarded as is, with no checks here.
     */
    @Override
    public RoleManagerResult grantRoles(String userKey,
                                        Set roleKeys,
                                        Map<String,Map<String,Set<Object>>> entitlementValues)
      throws ValidationFailedException, AccessDeniedException, RoleGrantException  {
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      long starttime=System.currentTimeMillis();
      RoleManagerResult res=null;
      try {
         // The entitlement map is passed before the context string.
         res= roleManager.grantRolesx(userKey, roleKeys, entitlementValues, clientContextString);
      }
      catch (EJBException e) {
         if (e.getCause() instanceof RuntimeException) {
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the api
             Exception e1=new Exception();
             StackTraceElement stElems[]=e1.getStackTrace();

             int lengthST=stElems.length;
             StackTraceElement stElem=null;
             int index=0;

             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }

            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRoles", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                                       new Long(System.currentTimeMillis()-starttime)});
         }
      }
      return res;
    }

    /**
     * Submits a request to grant several roles to one user and returns the role manager's string
     * result.
     */
    @Override
    public String grantRolesRequest (java.lang.String userKey, java.util.Set roleKeys)
      throws ValidationFailedException, AccessDeniedException, RoleGrantException {
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      long starttime=System.currentTimeMillis();
      try {
         // As in the other request methods, the return inside try still triggers the finally
         // logging.
         return roleManager.grantRolesRequestx(userKey, roleKeys, clientContextString);
      }
      catch (EJBException e) {
         if (e.getCause() instanceof RuntimeException) {
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the API
             Exception e1=new Exception();
             StackTraceElement stElems[]=e1.getStackTrace();

             int lengthST=stElems.length;
             StackTraceElement stElem=null;
             int index=0;

             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }
            // Logged as "grantRolesRequest", which is distinct from "grantRoles", so requests and
            // direct grants can be told apart in the log.
            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRolesRequest", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                                       new Long(System.currentTimeMillis()-starttime)});
         }
      }
    }

}
