/*
 * Client-side implementation of AdminRoleService that forwards every call to a remote
 * AdminRoleServiceExtended bean, calling the same-named method with an x suffix and appending a
 * String form of the caller's context as the last argument. Each method runs the same sequence:
 * set a client context if the thread has none, wrap it into a String, record a start time, invoke
 * the remote method, and unwrap an EJBException whose cause is a RuntimeException. A finally block
 * then logs the timing at FINE, along with the nearest calling frame whose class name contains
 * ".ui.". The one piece of shared state is the transient adminRoleService field. It is filled by
 * the JndiTemplate constructor's naming lookup, by setAdminRoleService, or by readObject after
 * deserialization. The no-argument constructor leaves it unset, so the setter must be called
 * before any service method.
 */
package oracle.iam.platformservice.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.vo.AdminRole;
import oracle.iam.platform.authopss.vo.AdminRoleMembership;
import oracle.iam.platform.authopss.vo.AdminRoleVO;
import oracle.iam.platform.authopss.vo.Capability;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * AdminRoleServiceDelegate
 * 
 * Delegator class for the AdminRoleService
 * 
 */

public class AdminRoleServiceDelegate implements AdminRoleService, Serializable
{

    /*
     * Method which searches for AdminRoles based on the searchCriteria specified.
     */
    @Override
    public List search(SearchCriteria searchCriteria, Map options) throws Exception
    {
        // The client context is set only when the thread has none, so a context the caller already
        // set up is kept and forwarded as is.
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            // wrapContext turns the current thread context into a String, and that String is the
            // only way the context reaches the remote bean: every forwarded call takes it as its
            // last argument.
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            // A failure here is printed and not rethrown, so context stays null and the remote
            // call below still goes ahead with a null context argument.
            exp.printStackTrace();
        }
        // Timing starts after context setup, so the logged TIME covers the remote call, exception
        // unwrapping and the logging check, but not the context wrapping above.
        long start_time = System.currentTimeMillis();        
        try
        {
            // search is the only method here that declares throws Exception; the others declare no
            // checked exceptions, so the x methods they call can only throw unchecked ones.
            return adminRoleService.searchx(searchCriteria, options, context);
        } catch (EJBException ex)
        {
            // When the EJBException's cause is a RuntimeException, that cause is rethrown so
            // callers see the service's own unchecked exception. A checked cause, or no cause at
            // all (a null getCause fails instanceof), leaves the EJBException itself to propagate.
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        // The stack walk and message building happen only when FINE is enabled for this logger, so
        // at default levels the finally block costs one logger lookup and one level check.
        if (lg.isLoggable(Level.FINE))
        {        
            // The Exception is created only to capture the current call stack and is never thrown.
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            // Frames are scanned from index 0, which is this method, outward toward callers, and
            // the loop stops at the first class name containing ".ui.". For a stack of this
            // delegate's search, then a class in package a.ui with method load, temp becomes that
            // load frame. The delegate's own package never matches.
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            // Placeholders 0 to 4 take the method label, the service label, the caller class and
            // method (or the NON-UI defaults when no frame matched), and the elapsed milliseconds.
            // Because this runs in finally, a call that throws is timed and logged the same way as
            // one that returns.
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"search", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /*
     * Method which returns the Capabilities associated with a resource and capabilityType.
     */
    @Override
    public List getCapabilities(PolicyConstants.Resources resourceType, Capability.Type capabilityType)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            // resourceType and capabilityType go through unchanged, followed by the wrapped
            // context.
            return adminRoleService.getCapabilitiesx(resourceType, capabilityType, context);
        } catch (EJBException ex)
        {
            // This method has no throws clause, so it may only rethrow unchecked types. Both
            // branches satisfy that: the cause after the cast, or the EJBException, which is
            // itself a RuntimeException.
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            // If getStackTrace returns an empty array, which the JVM may do when it omits stack
            // data, the loop body never runs and both UI fields fall back to the NON-UI defaults.
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            // The label here is getCapabilities, which differs from the getCapabilitiess overloads
            // further down, so log lines tell the two families apart.
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"getCapabilities", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * This listUsersMembership overload takes an explicit list of users along with the role, the
     * scope and the includeInheritedRoles flag. All three overloads log under the name
     * "listUsersMembership".
     */
    @Override
    public List listUsersMembership(List userIdList, String roleName, String scopeName, boolean includeInheritedRoles, Map options)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            // The context is wrapped again on every call rather than cached in a field, so each
            // call carries the thread's context as it stands at that moment.
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            // The whole userIdList goes over in a single remote call rather than one call per
            // user. Because the first argument has static type List, Java picks the
            // listUsersMembershipx overload that accepts it.
            return adminRoleService.listUsersMembershipx(userIdList, roleName, scopeName, includeInheritedRoles, options, context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                // Rethrowing the cause drops the EJBException wrapper, so the caller sees only the
                // cause's stack trace, not the wrapper's.
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            // The match is on the substring ".ui.", so it needs a package segment named exactly
            // ui. A class in a.ui.b matches, while one in a.uix, or a class simply named Ui, does
            // not.
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"listUsersMembership", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * This overload is keyed by user, role and scope and carries the includeInheritedRoles
     * flag. It forwards to the six-argument listUsersMembershipx.
     */
    @Override
    public List listUsersMembership(String userId, String roleName, String scopeName, boolean includeInheritedRoles, Map options)
    {
        if (ContextManager.getContext() == null)
        {
            // setClientContext takes no arguments, so the context it installs does not depend on
            // userId or any other parameter of this call.
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            // Because userId has static type String, Java chooses the String-first
            // listUsersMembershipx overload even when userId is null.
            return adminRoleService.listUsersMembershipx(userId, roleName, scopeName, includeInheritedRoles, options, context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                // EJBException extends RuntimeException, so rethrowing it needs no throws clause
                // on this method.
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        // This finally block runs after the return value has been computed and neither returns nor
        // throws on purpose, so it delays the caller's result without changing it.
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            // The elapsed value is boxed with new Long because the message arguments form an
            // Object array.
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"listUsersMembership", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * This overload has no includeInheritedRoles flag and forwards to the five-argument
     * listUsersMembershipx. That call is distinct from the one made by the overload above.
     */
    @Override
    public List listUsersMembership(String userId, String roleName, String scopeName, Map options)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            return adminRoleService.listUsersMembershipx(userId, roleName, scopeName, options, context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                // The cast cannot fail: the instanceof check just above guarantees the cause is a
                // RuntimeException.
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        // Logger.getLogger is called inside finally on every invocation instead of being kept in a
        // field, so the only instance field of this class stays the service reference.
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"listUsersMembership", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * Forwards the given AdminRoleMembership to removeAdminRoleMembershipx and returns that
     * boolean without inspecting it.
     */
    @Override
    public boolean removeAdminRoleMembership(AdminRoleMembership adminRoleMembership)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            return adminRoleService.removeAdminRoleMembershipx(adminRoleMembership, context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        // When the remote call throws, this block still logs the timing, and the thrown exception
        // then continues to the caller once logging finishes.
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"removeAdminRoleMembership", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * Scope comes before role here, which is the reverse of the listUsersMembership overloads.
     * That order is kept when forwarding.
     */
    @Override
    public List listMembershipsInScope(String scopeName, String roleName, boolean includeInheritedRoles, Map options)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            // The catch is for Exception, so even an unchecked failure while wrapping the context
            // is printed and swallowed, and the remote call still runs.
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            // includeInheritedRoles and options keep their positions, and the wrapped context is
            // appended after them.
            return adminRoleService.listMembershipsInScopex(scopeName, roleName, includeInheritedRoles, options, context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            // The loop stops at the first match, so only the innermost UI frame is reported even
            // when several UI classes are on the stack. With frames a.ui.Page.show and then
            // b.ui.Shell.run, the log names a.ui.Page and show.
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"listMembershipsInScope", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * Only the wrapped context is sent. This overload and the scope-filtered one both log as
     * "getAdminRoles".
     */
    @Override
    public List getAdminRoles()
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            return adminRoleService.getAdminRolesx(context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        // The level is checked when the call finishes, not before it starts, so a level change
        // during a long call decides whether this call is logged.
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"getAdminRoles", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * This is the scope-filtered form of getAdminRoles, and the scope is forwarded unchanged.
     */
    @Override
    public List getAdminRoles(String scopeName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            // A null scopeName still has static type String, so it reaches the same
            // one-argument-plus-context getAdminRolesx overload as a real scope name.
            return adminRoleService.getAdminRolesx(scopeName, context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        if (lg.isLoggable(Level.FINE))
        {        
            // Creating this Exception costs a stack capture only when FINE logging is on; since it
            // is never thrown, it has no effect on control flow.
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"getAdminRoles", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * The user id and options map are forwarded unchanged. This overload and the one taking
     * search criteria both log as "getAdminRolesForUser".
     */
    @Override
    public List getAdminRolesForUser(String userId, Map options)
    {
        if (ContextManager.getContext() == null)
        {
            // Client context setup happens before start_time is taken, so time spent in
            // setClientContext or wrapContext is not part of the logged TIME.
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            return adminRoleService.getAdminRolesForUserx(userId, options, context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"getAdminRolesForUser", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * This overload places the SearchCriteria between options and context, so the remote
     * getAdminRolesForUserx receives four arguments instead of three.
     */
    @Override
    public List getAdminRolesForUser(String userId, Map options, SearchCriteria searchCriteria)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            return adminRoleService.getAdminRolesForUserx(userId, options, searchCriteria, context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"getAdminRolesForUser", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * Forwards only the wrapped context and returns the List from getScopedAdminRolesx without
     * filtering or inspecting it.
     */
    @Override
    public List getScopedAdminRoles()
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            return adminRoleService.getScopedAdminRolesx(context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"getScopedAdminRoles", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * Same shape as getScopedAdminRoles, but forwarded to getGlobalAdminRolesx and logged under
     * its own label, so the two lists are timed separately.
     */
    @Override
    public List getGlobalAdminRoles()
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            return adminRoleService.getGlobalAdminRolesx(context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"getGlobalAdminRoles", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * Looks up one role by its name string through getAdminRolex. It logs as getAdminRole, while
     * the id lookup below logs as getAdminRoleForID, so name and id lookups are timed apart.
     */
    @Override
    public AdminRole getAdminRole(String name)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            return adminRoleService.getAdminRolex(name, context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"getAdminRole", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * Keyed by id instead of name and forwarded to getAdminRoleForIDx. The AdminRole returned
     * comes straight from the remote call.
     */
    @Override
    public AdminRole getAdminRoleForID(String id)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            return adminRoleService.getAdminRoleForIDx(id, context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"getAdminRoleForID", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * Returns whatever addAdminRoleMembershipx gives back. This method neither reads nor changes
     * the membership passed in.
     */
    @Override
    public AdminRoleMembership addAdminRoleMembership(AdminRoleMembership adminRoleMembership)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            return adminRoleService.addAdminRoleMembershipx(adminRoleMembership, context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"addAdminRoleMembership", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * Forwards one AdminRoleMembership to updateRoleMembershipsx and returns its boolean
     * unchanged.
     */
    @Override
    public boolean updateRoleMemberships(AdminRoleMembership adminRoleMembership)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            return adminRoleService.updateRoleMembershipsx(adminRoleMembership, context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"updateRoleMemberships", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * Sends the user id together with the whole list of role names in one call, so one remote
     * round trip covers every name in the list.
     */
    @Override
    public List listMembershipsForUserByRoleName(String userId, List roleNames)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            return adminRoleService.listMembershipsForUserByRoleNamex(userId, roleNames, context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"listMembershipsForUserByRoleName", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * Takes a PolicyConstants.Actions value where getCapabilities takes a Capability.Type, and
     * forwards to getCapabilitiessx rather than getCapabilitiesx.
     */
    @Override
    public List getCapabilitiess(PolicyConstants.Resources resourceType, PolicyConstants.Actions actionType)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            // resourceType and actionType keep their order, with context last.
            return adminRoleService.getCapabilitiessx(resourceType, actionType, context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            // All three getCapabilitiess overloads use this same label, so only the UI caller
            // fields separate their log lines.
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"getCapabilitiess", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * Single-argument form: only the resource type and the wrapped context reach
     * getCapabilitiessx.
     */
    @Override
    public List getCapabilitiess(PolicyConstants.Resources resourceType)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            return adminRoleService.getCapabilitiessx(resourceType, context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"getCapabilitiess", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * This overload identifies the user by name instead of taking a resource enum.
     */
    @Override
    public List getCapabilitiess(String userName)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            // Because the argument's static type is String, this call resolves to the
            // getCapabilitiessx overload that takes a String first, not the resource-enum forms
            // above.
            return adminRoleService.getCapabilitiessx(userName, context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"getCapabilitiess", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * Removes one AdminRole and returns the remote boolean; removeAdminRoles below handles a whole
     * list in one call.
     */
    @Override
    public boolean removeAdminRole(AdminRole adminRole)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            return adminRoleService.removeAdminRolex(adminRole, context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"removeAdminRole", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * Returns the AdminRoleVO given back by createAdminRolex. The argument is forwarded without
     * being read or changed here.
     */
    @Override
    public AdminRoleVO createAdminRole(AdminRoleVO adminRoleVO)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            return adminRoleService.createAdminRolex(adminRoleVO, context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"createAdminRole", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * Sends the list of roles in a single removeAdminRolesx call and returns one boolean for the
     * whole list.
     */
    @Override
    public boolean removeAdminRoles(List roles)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            // The list is forwarded as given, so an empty or null list reaches removeAdminRolesx
            // unchanged.
            return adminRoleService.removeAdminRolesx(roles, context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"removeAdminRoles", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * The lookup is by role id, like getAdminRoleForID, but it returns the value-object form and logs
     * under its own name.
     */
    @Override
    public AdminRoleVO getAdminRoleVO(String roleId)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            // roleId is passed unchanged; this method adds no check of its own for a null or empty
            // id.
            return adminRoleService.getAdminRoleVOx(roleId, context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"getAdminRoleVO", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * The only method here with no result: the try block does not return, so on success control
     * simply leaves through finally, and a failure shows up only as an exception.
     */
    @Override
    public void modifyAdminRole(AdminRoleVO adminRoleVO)
    {
        if (ContextManager.getContext() == null)
        {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try
        {
            context = ContextManager.wrapContext();
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        long start_time = System.currentTimeMillis();
        try
        {
            // The remote call's outcome is not captured, because modifyAdminRolex is used only for
            // its effect.
            adminRoleService.modifyAdminRolex(adminRoleVO, context);
        } catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            } else
            {
                throw ex;
            }
        }
        finally
        {
         //THIS IS FOR PERF BANK.    
        Logger lg             = Logger.getLogger("oracle.iam.clientperf");
        if (lg.isLoggable(Level.FINE))
        {        
            Exception e                  = new Exception();
            StackTraceElement[] stackTrace  = e.getStackTrace();
            StackTraceElement   temp        = null;
            for (int ii = 0; ii < stackTrace.length && temp == null; ii++)
                if (stackTrace[ii].getClassName().contains(".ui.")) // Assumption:: UI classes has UI word present in their Class Name....
                     temp = stackTrace[ii];
            lg.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                  new Object[] {"modifyAdminRole", "adminRoleService",
                                  (temp !=null)?temp.getClassName()  :("NON-UI Class"),
                                  (temp !=null)?temp.getMethodName() :("NON-UI Method"),
                                   new Long(System.currentTimeMillis() - start_time )  
                                  } );
          } 
         //END
        }        
    }

    /**
     * Leaves adminRoleService null, so setAdminRoleService must be called before any service
     * method. Otherwise each one throws a NullPointerException at its forwarding call, which is
     * not an EJBException and passes straight through after the finally block logs.
     */
    public AdminRoleServiceDelegate() throws NoSuchServiceException
    {
    }

    /**
     * Constructors which throws exception if a JNDI look up error occurs.
     * 
     * @param template
     * @throws NoSuchServiceException
     */
    public AdminRoleServiceDelegate(JndiTemplate template) throws NoSuchServiceException
    {

        /*
         * Find and Initialize the AdminRoleServiceExtended EJB
         */
        try
        {
            // Chooses the lookup style by server. When isWebSphere() is true, the bean is found
            // under its remote interface name and narrowed. Otherwise a combined name is looked up
            // with a required type.
            if (OIMPlatformFactory.isWebSphere())
            {
                Object ref = template.lookup("oracle.iam.platformservice.api.AdminRoleServiceRemote");
                // narrow is used because a stub from a naming lookup may not be castable directly
                // to the interface. If it cannot be narrowed, the ClassCastException is not a
                // NamingException and leaves this constructor unwrapped.
                adminRoleService = (AdminRoleServiceExtended) PortableRemoteObject.narrow(ref, AdminRoleServiceExtended.class);
            } else {
                // The two literals join into one name of the form prefix#interface. The typed
                // lookup checks the result against AdminRoleServiceExtended and reports a mismatch
                // as a NamingException, which the catch below also wraps.
                adminRoleService = template.lookup("ejb.stateless.AdminRoleService#"
                        + "oracle.iam.platformservice.api.AdminRoleServiceRemote", AdminRoleServiceExtended.class);
            }
        } catch (NamingException ex)
        {
            // Any naming failure, including a missing binding, becomes NoSuchServiceException with
            // the original as its cause. The constructor then does not complete, so no half-built
            // delegate is handed out.
            throw new NoSuchServiceException(ex);
        }

    }

    /**
     * Supplies the service for objects built with the no-argument constructor. A later call
     * replaces the reference, and every method uses the new one from then on.
     */
    public void setAdminRoleService(AdminRoleServiceExtended adminRoleService)
    {
        this.adminRoleService = adminRoleService;
    }

    /**
     * Custom deserialization hook. The service field is transient, so reading from the stream
     * leaves it null. This hook refills it with the AdminRoleServiceEJB bean from the Spring bean
     * factory, not by a naming lookup, so a deserialized delegate may hold a different reference
     * than the one its constructor found.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // defaultReadObject runs first so the stream is read in the order serialization expects.
        // The class has no non-transient fields, but the call keeps the read side matched to the
        // default write side.
        in.defaultReadObject();

        /*
         * Find and Initialize the AdminRoleServcieExtended EJB
         */
        adminRoleService = SpringBeanFactory.getBean("AdminRoleServiceEJB", AdminRoleServiceExtended.class);

    }

    /************************************* Common Variables ***************************************************/

    /**
     * Store the AdminRoleServiceExtended for using all the service methods.
     */
    private transient AdminRoleServiceExtended adminRoleService;

}
