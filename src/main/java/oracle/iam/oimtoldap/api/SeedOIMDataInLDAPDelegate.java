package oracle.iam.oimtoldap.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.oimtoldap.exception.LDAPRoleCreationException;
import oracle.iam.oimtoldap.exception.LDAPRoleHierarchyCreationException;
import oracle.iam.oimtoldap.exception.LDAPRoleMembershipCreationException;
import oracle.iam.oimtoldap.exception.LDAPUserCreationException;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Business delegate between the Client/User Interface (UI) and
 * EAR layer.
 */
public class SeedOIMDataInLDAPDelegate implements SeedOIMDataInLDAP, Serializable {

    /**
     *This attribute represents the instance of the session bean.
     */
    private transient SeedOIMDataInLDAPExtended seedOIMDataInLDAP;

    /**
     * Create a new Delegate object
     */
    public SeedOIMDataInLDAPDelegate() throws NoSuchServiceException {
    }

    /**
     * Create a new Delegate by looking up the session bean through the given JNDI template.
     *
     * @param jndiTemplate template
     */
    public SeedOIMDataInLDAPDelegate(JndiTemplate jndiTemplate)
            throws NoSuchServiceException {
        // Two lookup paths because the bean is bound under a different JNDI name on each platform;
        // a NamingException from either one surfaces as NoSuchServiceException.
        try{

        	if (OIMPlatformFactory.isWebSphere())
	        {
	            // On WebSphere the looked-up remote reference is passed through
	            // PortableRemoteObject.narrow before the cast, not cast directly.
	            seedOIMDataInLDAP = (SeedOIMDataInLDAPExtended) PortableRemoteObject
	                    .narrow(
	                            jndiTemplate
	                                    .lookup("oracle.iam.oimtoldap.api.SeedOIMDataInLDAPRemote"),
	                            SeedOIMDataInLDAPExtended.class);
	        }
	        else
	        {

	            // Outside WebSphere the typed lookup does the cast itself, using the
	            // "ejb.stateless...#interface" binding name.
	            seedOIMDataInLDAP = jndiTemplate
	                    .lookup("ejb.stateless.SeedOIMDataInLDAP#oracle.iam.oimtoldap.api.SeedOIMDataInLDAPRemote",SeedOIMDataInLDAPExtended.class);
	        }
        }catch (NamingException e){
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Adds corresponding user in LDAP for a given user key in DB
     *
     * @param userKey
     */
    @Override
    public void createUserInLDAP(String userKey, boolean updateProviderOnly) throws LDAPUserCreationException {

        // A client context must exist before wrapContext, so one is set only when the thread has
        // none.
        if(ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        // Stays null if wrapContext fails; the error is only printed and the remote call still
        // goes ahead with a null context.
        String context= null;

        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // performance diagnostic variables
        final long startTimeLong = System.currentTimeMillis();
        // The timer starts before the remote call so the finally block measures it whether it
        // returns or throws.
        try {
            seedOIMDataInLDAP.createUserInLDAPx( userKey, updateProviderOnly, context);
        } catch (EJBException e) {
            // Unwraps a runtime cause so callers see the bean's own exception rather than the
            // container's EJBException wrapper.
            if(e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            // performance diagnostic code
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // The stack walk below only runs when FINE is enabled, so it costs nothing at the
            // normal level.
            if(perfLogger.isLoggable(Level.FINE))
            {
                // Find the first calling frame from a UI class for debugging
                StackTraceElement[] stackEls = (new Exception()).getStackTrace();
                StackTraceElement uiStackEl = null;

                // Stops at the first frame whose class name contains ".ui."; if none matches, the
                // log shows "NON-UI Class" and "NON-UI Method".
                for (int i=0; i < stackEls.length && uiStackEl == null; i++) {
                    if (stackEls[i].getClassName().contains(".ui.")) {
                        uiStackEl = stackEls[i];
                    }
                }

                // log message
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] {   "createUserInLDAP", "seedOIMDataInLDAP",
                                                uiStackEl != null ? uiStackEl.getClassName() : "NON-UI Class",
                                                uiStackEl != null ? uiStackEl.getMethodName() : "NON-UI Method",
                                                new Long(System.currentTimeMillis() - startTimeLong) });
            }
        }
    }

    /**
     * Adds corresponding role in LDAP for a given role key in DB
     *
     * @param roleKey
     */
    @Override
    public void createRoleInLDAP(String roleKey, boolean updateProviderOnly) throws LDAPRoleCreationException {

        // Same context, unwrap and timing steps as createUserInLDAP; keep the four methods in step
        // when changing one.
        if(ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String context= null;

        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // performance diagnostic variables
        final long startTimeLong = System.currentTimeMillis();
        try {
            seedOIMDataInLDAP.createRoleInLDAPx( roleKey, updateProviderOnly, context);
        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            // performance diagnostic code
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE))
            {
                // Find the first calling frame from a UI class for debugging
                StackTraceElement[] stackEls = (new Exception()).getStackTrace();
                StackTraceElement uiStackEl = null;

                for (int i=0; i < stackEls.length && uiStackEl == null; i++) {
                    if (stackEls[i].getClassName().contains(".ui.")) {
                        uiStackEl = stackEls[i];
                    }
                }

                // log message
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] {   "createRoleInLDAP", "seedOIMDataInLDAP",
                                                uiStackEl != null ? uiStackEl.getClassName() : "NON-UI Class",
                                                uiStackEl != null ? uiStackEl.getMethodName() : "NON-UI Method",
                                                new Long(System.currentTimeMillis() - startTimeLong) });
            }
        }
    }

    /**
     * Adds corresponding memberships in LDAP for a given role version key and its membership key in DB
     *
     * @param roleVersionKey
     * @param membershipKey
     */
    @Override
    public void addRoleMembershipInLDAP(String roleVersionKey, String membershipKey, boolean updateProviderOnly) throws LDAPRoleMembershipCreationException {

        // Same context, unwrap and timing steps as createUserInLDAP.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }

        String context= null;

        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // performance diagnostic variables
        final long startTimeLong = System.currentTimeMillis();
        try {
            seedOIMDataInLDAP.addRoleMembershipInLDAPx( roleVersionKey, membershipKey, updateProviderOnly, context);
        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            // performance diagnostic code
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE))
            {
                // Find the first calling frame from a UI class for debugging
                StackTraceElement[] stackEls = (new Exception()).getStackTrace();
                StackTraceElement uiStackEl = null;

                for (int i=0; i < stackEls.length && uiStackEl == null; i++) {
                    if (stackEls[i].getClassName().contains(".ui.")) {
                        uiStackEl = stackEls[i];
                    }
                }

                // log message
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] {   "addRoleMembershipInLDAP", "seedOIMDataInLDAP",
                                                uiStackEl != null ? uiStackEl.getClassName() : "NON-UI Class",
                                                uiStackEl != null ? uiStackEl.getMethodName() : "NON-UI Method",
                                                new Long(System.currentTimeMillis() - startTimeLong) });
            }
        }
    }

    /**
     * Adds corresponding role hierarchy in LDAP for a given parent role version key and its child role key in DB
     *
     * @param parentRoleKey
     * @param childRoleKey
     */
    @Override
    public void addRoleHierarchyInLDAP(String parentRoleKey, String childRoleKey, boolean updateProviderOnly) throws LDAPRoleHierarchyCreationException {
        // Same context, unwrap and timing steps as createUserInLDAP.
        if(ContextManager.getContext()==null){
            ClientContextSetter.setClientContext();
        }

        String context= null;

        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // performance diagnostic variables
        final long startTimeLong = System.currentTimeMillis();
        try {
            seedOIMDataInLDAP.addRoleHierarchyInLDAPx( parentRoleKey, childRoleKey, updateProviderOnly, context);
        } catch (EJBException e) {
            if(e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            // performance diagnostic code
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfLogger.isLoggable(Level.FINE))
            {
                // Find the first calling frame from a UI class for debugging
                StackTraceElement[] stackEls = (new Exception()).getStackTrace();
                StackTraceElement uiStackEl = null;

                for (int i=0; i < stackEls.length && uiStackEl == null; i++) {
                    if (stackEls[i].getClassName().contains(".ui.")) {
                        uiStackEl = stackEls[i];
                    }
                }

                // log message
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] {   "addRoleHierarchyInLDAP", "seedOIMDataInLDAP",
                                                uiStackEl != null ? uiStackEl.getClassName() : "NON-UI Class",
                                                uiStackEl != null ? uiStackEl.getMethodName() : "NON-UI Method",
                                                new Long(System.currentTimeMillis() - startTimeLong) });
            }
        }
    }
    
    /**
     * Sets the instance of the session bean for LDAP Seeding.
     *
     * @param seedOIMDataInLDAP      SeedOIMDataInLDAPExtended
     */
    public void setSeedOIMDataInLDAP(SeedOIMDataInLDAPExtended seedOIMDataInLDAP) {
        // Lets the bean be injected without a JNDI lookup; the no-arg constructor leaves the field
        // null until this is called.
        this.seedOIMDataInLDAP = seedOIMDataInLDAP;
    }

    /**
     * Method used to do the deserialization of object and
     * creates a SeedOIMDataInLDAP(delegate)instance.
     *
     * @param  stream  ObjectInputStream
     * @throws IOException  
     * @throws ClassNotFoundException  
     */
    private void readObject(ObjectInputStream stream)
            throws IOException, ClassNotFoundException {

        // The bean field is transient, so after default deserialization it is null and has to be
        // fetched again from the Spring context.
        stream.defaultReadObject();
        //fetch the SeedOIMDataInLDAPExtended object from spring context
        seedOIMDataInLDAP =  SpringBeanFactory.
                getBean("SeedOIMDataInLDAPEJB", SeedOIMDataInLDAPExtended.class);

    }
}
