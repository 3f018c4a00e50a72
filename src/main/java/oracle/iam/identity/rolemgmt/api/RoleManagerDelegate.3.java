package oracle.iam.identity.rolemgmt.api;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

import oracle.iam.identity.exception.NoSuchRoleException;
import oracle.iam.identity.exception.RoleDeleteException;
import oracle.iam.identity.exception.RoleMemberException;
import oracle.iam.identity.exception.RoleModifyException;
import oracle.iam.identity.exception.RoleRelationshipException;
import oracle.iam.identity.exception.RoleRelationshipRemoveException;
import oracle.iam.identity.exception.SearchKeyNotUniqueException;
import oracle.iam.identity.exception.ValidationFailedException;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.rolemgmt.vo.RoleManagerResult;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;

/**
 * Client-side delegate that forwards each RoleManager call to roleManager, passing a wrapped
 * context id as an extra last argument. Every method follows the same sequence: ensure a context,
 * wrap it, time the call, unwrap EJB failures, then log timing at FINE.
 */
public class RoleManagerDelegate implements RoleManager, Serializable
{

   // -------------------------------------------------------------------------
   // RoleManager implementation
   // -------------------------------------------------------------------------
   private transient RoleManagerExtended roleManager = null;

   @Override
   public String deleteRequest(String roleKey) throws ValidationFailedException,
      AccessDeniedException, RoleDeleteException, NoSuchRoleException
   {
      // A client context is only set when none exists, so a caller that already set its own
      // context keeps it.
      if(ContextManager.getContext() == null)
      {
        ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        // If wrapping throws, the exception is printed and mcid stays null, and the call still
        // goes ahead with a null context id.
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Taken after context setup, so the logged time covers only the delegated call and not the
      // context work.
      long time = System.currentTimeMillis();
      try
      {
         // Passing a Set selects the bulk overload on roleManager; a single key goes to the String
         // overload.
         return(roleManager.deleteRequestx(roleKey, mcid));
      }
      catch(EJBException ex)
      {
         // A runtime cause is rethrown bare so callers see the same unchecked exception as a local
         // call would raise. A checked cause or a null cause leaves the EJBException itself to
         // propagate.
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        // Runs on success and on failure alike, so a failed call is also timed. All stack-walk and
        // logging work is skipped unless FINE is enabled for this logger.
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          // A fresh exception is created only to capture the current stack; it is never thrown.
          StackTraceElement[] ste = (new Exception()).getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          // Stops at the first frame whose class name contains ".ui.", which is the innermost such
          // caller because frame 0 is this method.
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          // When no ".ui." frame is found, fixed placeholder strings fill the class and method
          // slots. The elapsed value is in milliseconds, for example a start at 1000 and an end at
          // 1250 logs 250.
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"deleteRequest", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

   /**
    * Delete request located by an attribute value rather than a key, with a flag passed through
    * for cascading to users.
    */
   @Override
   public String deleteRequest(String attributeValue, boolean cascadeToUsers)
      throws ValidationFailedException, AccessDeniedException, RoleDeleteException,
      NoSuchRoleException
   {
      if(ContextManager.getContext() == null)
      {
        ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      long time = System.currentTimeMillis();
      try
      {
         // cascadeToUsers goes through unchanged; this layer does no checking of attributeValue.
         return(roleManager.deleteRequestx(attributeValue, cascadeToUsers, mcid));
      }
      catch(EJBException ex)
      {
         if(ex.getCause() instanceof RuntimeException)
           throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          // Captures the stack to find the calling UI frame for the timing log, as in the other
          // methods.
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"deleteRequest", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

   /**
    * Bulk delete for a set of role keys. The raw Set is passed on unchanged, so any check for
    * empty, null or duplicate keys happens in roleManager.
    */
   @Override
   public String deleteRequest(Set roleKeys) throws ValidationFailedException,
      AccessDeniedException, RoleDeleteException, NoSuchRoleException
   {
      if(ContextManager.getContext() == null)
      {
        ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      long time = System.currentTimeMillis();
      try
      {
         return(roleManager.deleteRequestx(roleKeys, mcid));
      }
      catch(EJBException ex)
      {
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }

          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"deleteRequest", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

   /**
    * Bulk delete with the cascade flag. It shares its "deleteRequest" log label with the other
    * delete overloads, so the log lines do not tell them apart.
    */
   @Override
   public String deleteRequest(Set roleKeys, boolean cascadeToUsers)
      throws ValidationFailedException, AccessDeniedException, RoleDeleteException,
      NoSuchRoleException
   {
      if(ContextManager.getContext() == null)
      {
          ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      long time = System.currentTimeMillis();
      try
      {
         return(roleManager.deleteRequestx(roleKeys, cascadeToUsers, mcid));
      }
      catch(EJBException ex)
      {
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"deleteRequest", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

   /**
    * Modify request for a single role, sent as a Role value object.
    */
   @Override
   public String modifyRequest(Role role) throws ValidationFailedException,
      AccessDeniedException, RoleModifyException, NoSuchRoleException
   {
     if(ContextManager.getContext() == null)
     {
       ClientContextSetter.setClientContext();
     }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      long time = System.currentTimeMillis();
      try
      {
         return(roleManager.modifyRequestx(role, mcid));
      }
      catch(EJBException ex)
      {
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"modifyRequest", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

   /**
    * Modify request where the target role is found by attributeName and attributeValue. It is the
    * only modify overload that declares SearchKeyNotUniqueException, for a lookup that matches
    * more than one role.
    */
   @Override
   public String modifyRequest(String attributeName, Object attributeValue, Role role)
      throws ValidationFailedException, AccessDeniedException, RoleModifyException,
      NoSuchRoleException, SearchKeyNotUniqueException
   {
      if(ContextManager.getContext() == null)
      {
          ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      long time = System.currentTimeMillis();
      try
      {
         return(roleManager.modifyRequestx(attributeName, attributeValue, role, mcid));
      }
      catch(EJBException ex)
      {
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"modifyRequest", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

   /**
    * Applies the same Role changes to every key in roleKeys within one request.
    */
   @Override
   public String modifyRequest(Set roleKeys, Role role) throws ValidationFailedException,
      AccessDeniedException, RoleModifyException, NoSuchRoleException
   {
      if(ContextManager.getContext() == null)
      {
          ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      long time = System.currentTimeMillis();
      try
      {
         return(roleManager.modifyRequestx(roleKeys, role, mcid));
      }
      catch(EJBException ex)
      {
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"modifyRequest", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }
   
   /**
    * Returns the direct parents of a role. searchFlags and attrs go to roleManager untouched, and
    * the raw List result is returned as received.
    */
   @Override
   public List getDirectRoleParents(String roleKey, Set searchFlags, Map attrs)
      throws AccessDeniedException, RoleMemberException
   {
      if(ContextManager.getContext() == null)
      {
          ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      long time = System.currentTimeMillis();
      try
      {
         return(roleManager.getDirectRoleParentsx(roleKey, searchFlags, attrs, mcid));
      }
      catch(EJBException ex)
      {
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"getDirectRoleParents", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

   /**
    * Removes the parent-child link between two roles identified by key.
    */
   @Override
   public RoleManagerResult removeRoleRelationship(String parentRoleKey,
                                                    String childRoleKey)
      throws ValidationFailedException, AccessDeniedException,
      RoleRelationshipRemoveException
   {
      if(ContextManager.getContext() == null)
      {
          ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      long time = System.currentTimeMillis();
      try
      {
         return(roleManager.removeRoleRelationshipx(parentRoleKey, childRoleKey, mcid));
      }
      catch(EJBException ex)
      {
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"removeRoleRelationship", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

   /**
    * Removes a parent-child link where each role is found by an attribute and value pair. Either
    * lookup may raise SearchKeyNotUniqueException or NoSuchRoleException.
    */
   @Override
   public RoleManagerResult removeRoleRelationship(String parentAttribute,
                                                    Object parentValue,
                                                    String childAttribute,
                                                    Object childValue)
      throws ValidationFailedException, AccessDeniedException,
      RoleRelationshipRemoveException, SearchKeyNotUniqueException,
      NoSuchRoleException
   {
      if(ContextManager.getContext() == null)
      {
          ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      long time = System.currentTimeMillis();
      try
      {
         // The argument order matches the parameters: parent pair, then child pair, then mcid.
         return(roleManager.removeRoleRelationshipx(parentAttribute, parentValue, childAttribute,
                                                    childValue, mcid));
      }
      catch(EJBException ex)
      {
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"removeRoleRelationship", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

   /**
    * Returns the direct children of a role, mirroring getDirectRoleParents.
    */
   @Override
   public List getDirectRoleChildren(String roleKey, Set searchFlags, Map attrs)
      throws AccessDeniedException, RoleMemberException
   {
      if(ContextManager.getContext() == null)
      {
          ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      long time = System.currentTimeMillis();
      try
      {
         return(roleManager.getDirectRoleChildrenx(roleKey, searchFlags, attrs, mcid));
      }
      catch(EJBException ex)
      {
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"getDirectRoleChildren", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

   /**
    * The boolean is forwarded as is and decides whether indirect ancestors are included in the
    * result.
    */
   @Override
   public List getRoleParents(String roleKey, boolean includeIndirectRelationships)
      throws AccessDeniedException, RoleMemberException
   {
      if(ContextManager.getContext() == null)
      {
          ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      long time = System.currentTimeMillis();
      try
      {
         return(roleManager.getRoleParentsx(roleKey, includeIndirectRelationships, mcid));
      }
      catch(EJBException ex)
      {
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"getRoleParents", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

   /**
    * Creates a parent-child link between two roles identified by key.
    */
   @Override
   public RoleManagerResult addRoleRelationship(String parentRoleKey,
                                                 String childRoleKey)
      throws ValidationFailedException, AccessDeniedException,
      RoleRelationshipException
   {
      if(ContextManager.getContext() == null)
      {
          ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      long time = System.currentTimeMillis();
      try
      {
         // Any cycle or duplicate-link checks are left to roleManager, because this layer passes
         // the keys through unchecked.
         return(roleManager.addRoleRelationshipx(parentRoleKey, childRoleKey, mcid));
      }
      catch(EJBException ex)
      {
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"addRoleRelationship", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }
 
}
