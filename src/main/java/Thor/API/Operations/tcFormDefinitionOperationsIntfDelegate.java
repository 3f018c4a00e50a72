/*
 * Client-side proxy that forwards each form-definition operation to a remote
 * tcFormDefinitionOperationsIntfExtended reference, calling the counterpart whose name ends in x
 * with one extra trailing argument, a wrapped context string. Every public operation runs the same
 * steps in the same order. It makes sure a context exists, wraps it into that string, records a
 * start time, calls the remote method, and turns an EJBException with a RuntimeException cause
 * into that cause. A finally block then writes a FINE timing record to the clientperf logger. The
 * transient remote reference is the only state; it must be set by the JndiTemplate constructor,
 * the setter or deserialization before any operation is called.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAddFieldFailedException;
import Thor.API.Exceptions.tcAddFormFieldPropertyFailedException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcDeleteNotAllowedException;
import Thor.API.Exceptions.tcFormFieldNotFoundException;
import Thor.API.Exceptions.tcFormNotFoundException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcInvalidNameException;
import Thor.API.Exceptions.tcNotLookupFieldException;
import Thor.API.Exceptions.tcObjectFormAssignedException;
import Thor.API.Exceptions.tcObjectFormNotAssignedException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcProcessFormException;
import Thor.API.Exceptions.tcProcessNotFoundException;
import Thor.API.Exceptions.tcPropertyAlreadyAssignedException;
import Thor.API.Exceptions.tcPropertyNotAssignedException;
import Thor.API.Exceptions.tcPropertyNotFoundException;
import Thor.API.Exceptions.tcUpdateNotAllowedException;
import Thor.API.Exceptions.tcVersionNotDefinedException;
import Thor.API.tcResultSet;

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
 * Serializable so the proxy can be stored or passed between tiers. Its single field is transient,
 * so the remote reference is never written out and is looked up again in readObject. Every
 * interface method delegates through that one reference, and none of them checks it for null
 * first.
 */
public class tcFormDefinitionOperationsIntfDelegate implements tcFormDefinitionOperationsIntf, Serializable {

	/**
	 * Builds a proxy with no remote reference. Calling any operation on it before
	 * settcFormDefinitionOperationsIntf runs, or before it has been deserialized, dereferences a
	 * null field.
	 */
	public tcFormDefinitionOperationsIntfDelegate() throws NoSuchServiceException {

    }

    /**
     * Resolves the remote reference through the supplied JndiTemplate, using a different JNDI name
     * and cast strategy depending on the application server the platform factory reports.
     */
    public tcFormDefinitionOperationsIntfDelegate(JndiTemplate template) throws NoSuchServiceException {
        try {
            // The two branches differ only in how the looked-up object is turned into the extended
            // interface. Both assign the same field, and both fail the same way through the
            // NamingException handler below.
            if (OIMPlatformFactory.isWebSphere()) {
				// On WebSphere the looked-up object is a remote stub, so
				// PortableRemoteObject.narrow is needed to obtain something castable to the
				// extended interface; a plain Java cast of the raw stub could fail.
				tcFormDefinitionOperationsIntf = (tcFormDefinitionOperationsIntfExtended) PortableRemoteObject.narrow(
						template.lookup("Thor.API.Operations.tcFormDefinitionOperationsIntfRemote"),
						tcFormDefinitionOperationsIntfExtended.class);
			} else {
				// Elsewhere the name combines the ejb.stateless prefix, the bean name and the
				// remote interface after a hash sign. JndiTemplate.lookup with a required type
				// does the type check itself, so no explicit narrow or cast is needed.
				tcFormDefinitionOperationsIntf = template.lookup(
						"ejb.stateless.tcFormDefinitionOperationsIntf#Thor.API.Operations.tcFormDefinitionOperationsIntfRemote",
						tcFormDefinitionOperationsIntfExtended.class);
			}

        } catch (NamingException e) {
            // A failed JNDI lookup is reported to the caller as NoSuchServiceException with the
            // NamingException as cause. The object is then never returned, so a half-built proxy
            // with a null reference cannot escape this constructor.
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Reads the groups administering a form. formId is forwarded unchanged, and the tcResultSet
     * built by the remote side is returned as is. Declared checked exceptions such as
     * tcFormNotFoundException are not caught here, so they reach the caller exactly as the remote
     * method throws them.
     */
    @Override
	public tcResultSet getAdministrators(long formId) throws tcAPIException, tcFormNotFoundException, tcAPIException {
		// When the current thread has no context yet, one is set first so that wrapContext below
		// has something to wrap. A thread that already carries a context keeps it untouched.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        // Declared outside the try so it stays in scope for the remote call. If wrapContext
        // throws, the stack trace is printed and the call still goes ahead with this value left
        // null.
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        // The start time is taken after context preparation. The elapsed figure therefore leaves
        // out wrapping, but it does include the stack walk in the finally block, since the end
        // time is read only when the log record is built.
        long t1 = System.currentTimeMillis();
        try {
            // Returning from inside try still runs the finally block first. The timing record is
            // written before the caller receives the result set, and it is also written when the
            // call throws.
            return tcFormDefinitionOperationsIntf.getAdministratorsx(formId,ContextString);
        } catch (EJBException e) {
            // The container reports server-side runtime failures wrapped in EJBException.
            // Unwrapping lets the caller see the original RuntimeException type and message
            // instead of the container wrapper.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            // Any other EJBException, including one with a checked or null cause, is rethrown
            // unchanged. EJBException is itself unchecked, so it needs no throws clause.
            throw e;
        }
        finally{
        	// The logger is fetched by name on each call, not cached in a field. That keeps the
        	// class free of extra serializable state.
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		// Skipping the block when FINE is disabled avoids the cost of capturing a full stack
    		// trace on every remote call.
    		if (perfLogger.isLoggable(Level.FINE)) {
    			// The exception is created only to read the current call stack and is never
    			// thrown. Element 0 is this delegate method, whose class name does not contain
    			// .ui., so the search always starts past it.
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			// The loop stops at the first frame whose class name contains .ui.. For a stack of
    			// this method, then a.b.ui.FormPage.load, then a.b.ui.App.main, it picks
    			// FormPage.load. If no frame matches, uiElement stays null.
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			// Placeholders {0} to {4} receive the API method name, the interface name, the UI
    			// class, the UI method and the elapsed milliseconds. With t1 = 1000 and a current
    			// time of 1250 the record ends TIME:[250]. NON-UI Class and NON-UI Method stand in
    			// when no UI frame was found.
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAdministrators", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Fetches the fields of one version of a form identified by numeric id. formId and formVersion
     * are forwarded in that order, followed by the context string. The remote result set is
     * returned without filtering or copying in this class.
     */
    @Override
	public tcResultSet getFormFields(long formId, int formVersion) throws tcAPIException, tcFormNotFoundException, tcAPIException {
		// Repeats the per-call context guard. Each operation establishes the context itself, so
		// operations can be called in any order on any thread that has a usable client context
		// setter.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // The id-and-version overload maps to the remote getFormFieldsx taking a long and an
            // int. The compiler picks it by argument types, not by name.
            return tcFormDefinitionOperationsIntf.getFormFieldsx(formId,formVersion,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			// Both getFormFields overloads log under the same API name, so timing records
    			// alone cannot tell which overload ran.
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFormFields", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Fetches form fields by form name and a form type id rather than by numeric form id. It
     * forwards to the getFormFieldsx overload whose first parameter is a String.
     */
    @Override
	public tcResultSet getFormFields(String formName, int formTypeId) throws tcAPIException, tcFormNotFoundException,
			tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	// Wrapping happens on every call instead of once per proxy. A context changed on this
        	// thread between calls is therefore picked up by the next operation.
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // Argument order matters here: the name comes first and the type id second. Swapping
            // them would select no matching overload at compile time.
            return tcFormDefinitionOperationsIntf.getFormFieldsx(formName,formTypeId,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFormFields", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Searches forms with the caller's criteria map. The raw Map is forwarded as is, so its keys
     * and value types must match whatever the remote findFormsx expects. An empty or null map is
     * passed through unchecked.
     */
    @Override
	public tcResultSet findForms(Map searchCriteria) throws tcAPIException, tcAPIException {
        if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // Only EJBException is intercepted. Any checked exception declared by findFormsx
            // propagates straight through, and the finally block still records the elapsed time.
            return tcFormDefinitionOperationsIntf.findFormsx(searchCriteria,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findForms", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Lists the objects linked to a form. tcProcessFormException is declared in addition to
     * tcFormNotFoundException and is passed through without handling. The result set comes back
     * unchanged from getObjectsx.
     */
    @Override
	public tcResultSet getObjects(long formId) throws tcAPIException, tcFormNotFoundException, tcProcessFormException,
			tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        // t1 is local to each call, so concurrent calls on one proxy each measure their own
        // duration. The only shared state across calls is the remote reference.
        long t1 = System.currentTimeMillis();
        try {
            return tcFormDefinitionOperationsIntf.getObjectsx(formId,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getObjects", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Returns the value of one named property on a form field. formFieldId and propertyName go to
     * getFormFieldPropertyValuex in that order. A missing property surfaces as
     * tcPropertyNotFoundException from the remote side, not from any check in this class.
     */
    @Override
	public String getFormFieldPropertyValue(long formFieldId, String propertyName) throws tcAPIException,
			tcFormFieldNotFoundException, tcPropertyNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // The returned String is whatever the remote side produced, null included. No default
            // is substituted here.
            return tcFormDefinitionOperationsIntf.getFormFieldPropertyValuex(formFieldId,propertyName,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFormFieldPropertyValue", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Lists the versions defined for a form by forwarding formId to getFormVersionsx. The result
     * set is returned directly.
     */
    @Override
	public tcResultSet getFormVersions(long formId) throws tcAPIException, tcFormNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // The remote call is the only statement inside try. Failures in context preparation
            // above it are already handled, or printed and ignored, before timing starts.
            return tcFormDefinitionOperationsIntf.getFormVersionsx(formId,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFormVersions", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Grants a group administrative rights on a form, with separate modify and delete flags. All
     * four arguments are forwarded in declaration order. Nothing is returned, so success is
     * signalled only by the absence of an exception.
     */
    @Override
	public void addAdministrator(long formId, long groupId, boolean canModify, boolean canDelete) throws tcAPIException,
			tcFormNotFoundException, tcGroupNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // canModify and canDelete keep their positions in the forwarded call. Swapping them
            // here would silently grant the wrong permission, because both parameters share the
            // same type.
            tcFormDefinitionOperationsIntf.addAdministratorx(formId,groupId,canModify,canDelete,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addAdministrator", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Removes a group's administrative rights on a form. tcAdminNotFoundException is declared
     * first in the throws clause and comes from the remote side when the group holds no such
     * rights.
     */
    @Override
	public void removeAdministrator(long formId, long groupId) throws tcAdminNotFoundException, tcAPIException,
			tcFormNotFoundException, tcGroupNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // Only the form and group ids are sent; no permission flags are involved in a removal.
            tcFormDefinitionOperationsIntf.removeAdministratorx(formId,groupId,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeAdministrator", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Changes the modify and delete flags of an existing form administrator. Unlike
     * addAdministrator, the declared tcAdminNotFoundException can signal that no such assignment
     * exists yet.
     */
    @Override
	public void updateAdministrator(long formId, long groupId, boolean canModify, boolean canDelete)
			throws tcAdminNotFoundException, tcAPIException, tcFormNotFoundException, tcGroupNotFoundException,
			tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // Forwards the same argument shape as addAdministratorx. The distinction between
            // creating and changing an assignment rests entirely with the remote method chosen.
            tcFormDefinitionOperationsIntf.updateAdministratorx(formId,groupId,canModify,canDelete,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateAdministrator", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Reads the lookup values of one form field. tcNotLookupFieldException is declared for fields
     * that are not lookups and is raised remotely.
     */
    @Override
	public tcResultSet getFormFieldLookupValues(long formFieldId) throws tcAPIException, tcFormFieldNotFoundException,
			tcNotLookupFieldException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // The result set is returned directly, so any paging or row positioning is left to the
            // caller working with the tcResultSet.
            return tcFormDefinitionOperationsIntf.getFormFieldLookupValuesx(formFieldId,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFormFieldLookupValues", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Activates one version of a form and returns the tcResultSet produced by the remote
     * activateFormVersionx. tcVersionNotDefinedException covers a version number the form lacks.
     */
    @Override
	public tcResultSet activateFormVersion(long formId, int versionNumber) throws tcAPIException,
			tcFormNotFoundException, tcVersionNotDefinedException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // versionNumber is an int here, whereas findFormVersion takes its version as a String.
            // Callers must use the type each method expects.
            return tcFormDefinitionOperationsIntf.activateFormVersionx(formId,versionNumber,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "activateFormVersion", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Adds a field to one version of a form and returns the long produced by the remote
     * addFormFieldx. All ten arguments are forwarded in declaration order before the context
     * string. Validation failures arrive as tcInvalidAttributeException or
     * tcAddFieldFailedException from the remote side.
     */
    @Override
	public long addFormField(long formId, int formVersion, String objectFieldName, String fieldLabel, String fieldType,
			int orderNumber, int fieldLength, String childFormField, String defaultValue, boolean encrypted)
			throws tcAPIException, tcFormNotFoundException, tcInvalidAttributeException, tcAddFieldFailedException,
			tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // Several neighbouring parameters share a type: the three Strings for name, label and
            // type, and the two ints for order and length. Keeping this call's argument order
            // aligned with the signature is what stops values landing in the wrong column.
            return tcFormDefinitionOperationsIntf.addFormFieldx(formId,formVersion,objectFieldName,fieldLabel,fieldType,orderNumber,fieldLength,childFormField,defaultValue,encrypted,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			// The primitive long result is boxed only on the remote path. The timing record is
    			// written whether or not an id is returned.
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addFormField", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Assigns a form to an object by id. tcObjectFormAssignedException is declared for an object
     * that already has a form assigned, alongside the not-found and process-form failures.
     */
    @Override
	public void assignToObject(long formId, long objectId) throws tcAPIException, tcFormNotFoundException,
			tcObjectNotFoundException, tcProcessFormException, tcObjectFormAssignedException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // This void call has no result. A normal return means the remote side raised none of
            // the declared exceptions.
            tcFormDefinitionOperationsIntf.assignToObjectx(formId,objectId,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "assignToObject", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Creates a form from the caller's definition map. The map goes to createFormx without
     * inspection, and tcInvalidNameException is the one form-specific checked failure declared.
     */
    @Override
	public void createForm(Map formDef) throws tcAPIException, tcInvalidNameException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // The map reference itself is handed to the remote stub. Whether the caller's map is
            // copied or marshalled depends on the EJB transport, not on this class.
            tcFormDefinitionOperationsIntf.createFormx(formDef,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "createForm", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Creates a new version of a form based on baseVersion, with a description.
     * tcVersionNotDefinedException is declared for a base version that does not exist.
     */
    @Override
	public void createNewVersion(long formId, int baseVersion, String versionDescription) throws tcAPIException,
			tcFormNotFoundException, tcVersionNotDefinedException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // The new version's number is not returned. Callers that need it must look it up
            // afterwards, for example through getFormVersions.
            tcFormDefinitionOperationsIntf.createNewVersionx(formId,baseVersion,versionDescription,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "createNewVersion", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Returns the lookup property type of a form field. The throws clause starts with the
     * field-level exceptions rather than tcAPIException, but the forwarding is identical to the
     * other operations.
     */
    @Override
	public String getLookupPropertyType(long formFieldId) throws tcFormFieldNotFoundException,
			tcNotLookupFieldException, tcAPIException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // The String result passes through as received from getLookupPropertyTypex.
            return tcFormDefinitionOperationsIntf.getLookupPropertyTypex(formFieldId,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLookupPropertyType", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Fetches form fields in the context of a task, taking formId and taskId together. Both are
     * longs, so their order in the forwarded call must match the signature.
     */
    @Override
	public tcResultSet getFormFieldsAttestation(long formId, long taskId) throws tcAPIException,
			tcFormNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // formId goes first and taskId second, then the context string.
            return tcFormDefinitionOperationsIntf.getFormFieldsAttestationx(formId,taskId,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFormFieldsAttestation", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Asks the remote side for the available form field type names. The method takes no arguments,
     * so the context string is the only thing sent.
     */
    @Override
	public String[] getFormFieldTypes() throws tcAPIException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // The array comes back as received. Any changes a caller makes to it are not checked
            // or undone here.
            return tcFormDefinitionOperationsIntf.getFormFieldTypesx(ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFormFieldTypes", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Deletes a form field by id. tcDeleteNotAllowedException is declared for fields the remote
     * side refuses to remove.
     */
    @Override
	public void removeFormField(long formFieldId) throws tcAPIException, tcFormFieldNotFoundException,
			tcDeleteNotAllowedException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // The single id and the context string are the whole payload of this call.
            tcFormDefinitionOperationsIntf.removeFormFieldx(formFieldId,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeFormField", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Replaces or sets the lookup values of a form field from the given String array. The array is
     * forwarded as is, including a null or empty array.
     */
    @Override
	public void setFormFieldLookupValues(long formFieldId, String[] lookupValues) throws tcAPIException,
			tcFormFieldNotFoundException, tcNotLookupFieldException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // tcNotLookupFieldException from the remote side covers a target field that is not a
            // lookup; nothing checks this locally.
            tcFormDefinitionOperationsIntf.setFormFieldLookupValuesx(formFieldId,lookupValues,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setFormFieldLookupValues", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Updates a form field from a property map. tcInvalidAttributeException and
     * tcUpdateNotAllowedException are declared and come from the remote updateFormFieldx.
     */
    @Override
	public void updateFormField(long formFieldId, Map property) throws tcAPIException, tcFormFieldNotFoundException,
			tcInvalidAttributeException, tcUpdateNotAllowedException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // The map is forwarded unchanged, so key names must be those the remote side
            // recognises.
            tcFormDefinitionOperationsIntf.updateFormFieldx(formFieldId,property,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateFormField", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Detaches a form from an object. It mirrors assignToObject but declares
     * tcObjectFormNotAssignedException for an object that has no such assignment.
     */
    @Override
	public void removeFromObject(long formId, long objectId) throws tcAPIException, tcFormNotFoundException,
			tcObjectNotFoundException, tcProcessFormException, tcObjectFormNotAssignedException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // formId first, objectId second. Both are longs, so a swap would still compile.
            tcFormDefinitionOperationsIntf.removeFromObjectx(formId,objectId,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeFromObject", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Adds a named property with a value to a form field. Among the declared remote failures are
     * tcPropertyAlreadyAssignedException for a duplicate property and
     * tcAddFormFieldPropertyFailedException.
     */
    @Override
	public void addFormFieldProperty(long formFieldId, String propertyName, String propertyValue) throws tcAPIException,
			tcFormFieldNotFoundException, tcPropertyNotFoundException, tcInvalidAttributeException,
			tcPropertyAlreadyAssignedException, tcAddFormFieldPropertyFailedException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // Name and value are both Strings, so their forwarded order must match the signature.
            tcFormDefinitionOperationsIntf.addFormFieldPropertyx(formFieldId,propertyName,propertyValue,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addFormFieldProperty", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Removes a named property from a form field. tcPropertyNotAssignedException covers a property
     * the field does not carry, and tcDeleteNotAllowedException covers a refused removal.
     */
    @Override
	public void deleteFormFieldProperty(long formFieldId, String propertyName) throws tcAPIException,
			tcFormFieldNotFoundException, tcPropertyNotFoundException, tcPropertyNotAssignedException,
			tcDeleteNotAllowedException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // Only the field id and property name are needed for a removal; no value is sent.
            tcFormDefinitionOperationsIntf.deleteFormFieldPropertyx(formFieldId,propertyName,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "deleteFormFieldProperty", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Changes the value of a property already on a form field. The declared exceptions combine the
     * not-assigned case from delete with the invalid-attribute and update-not-allowed cases.
     */
    @Override
	public void updateFormFieldProperty(long formFieldId, String propertyName, String propertyValue)
			throws tcAPIException, tcFormFieldNotFoundException, tcPropertyNotFoundException,
			tcPropertyNotAssignedException, tcInvalidAttributeException, tcUpdateNotAllowedException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // This call has the same argument shape as addFormFieldPropertyx. Which remote method
            // is called decides whether the property is added or changed.
            tcFormDefinitionOperationsIntf.updateFormFieldPropertyx(formFieldId,propertyName,propertyValue,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateFormFieldProperty", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Looks up a form version by formId and a version given as a String.
     * tcInvalidAttributeException is declared, which the remote side can raise for a version
     * string it cannot use.
     */
    @Override
	public tcResultSet findFormVersion(long formId, String version) throws tcAPIException, tcFormNotFoundException,
			tcInvalidAttributeException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // The String version is forwarded without parsing or trimming, so the caller's exact
            // text reaches the remote method.
            return tcFormDefinitionOperationsIntf.findFormVersionx(formId,version,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findFormVersion", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Returns the server type of an IT resource by id. This is forwarded to
     * getITResourceServerTypex exactly like the form operations, even though the argument is not a
     * form id.
     */
    @Override
	public String getITResourceServerType(long itResourceId) throws tcAPIException, tcPropertyNotFoundException,
			tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // tcPropertyNotFoundException is the declared remote failure. The String result is
            // returned unchanged.
            return tcFormDefinitionOperationsIntf.getITResourceServerTypex(itResourceId,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getITResourceServerType", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Returns the data flow for a form. It declares tcObjectNotFoundException rather than
     * tcFormNotFoundException, so a missing id surfaces under that type.
     */
    @Override
	public tcResultSet getDataFlow(long formId) throws tcAPIException, tcObjectNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // formId is the only argument sent besides the context.
            return tcFormDefinitionOperationsIntf.getDataFlowx(formId,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDataFlow", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Returns the data flow for a process instead of a form. tcProcessNotFoundException covers an
     * unknown processId.
     */
    @Override
	public tcResultSet getDataFlowForProcess(long processId) throws tcAPIException, tcProcessNotFoundException,
			tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // The returned tcResultSet comes straight from getDataFlowForProcessx.
            return tcFormDefinitionOperationsIntf.getDataFlowForProcessx(processId,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDataFlowForProcess", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Adds a data flow mapping between a form and a process, given the process and trigger names.
     * All four values are forwarded in declaration order.
     */
    @Override
	public void addFormDataFlow(long formId, long processId, String process, String trigger) throws tcAPIException,
			tcProcessNotFoundException, tcObjectNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // process and trigger are both Strings, so keeping their order aligned with the
            // signature avoids swapped mappings.
            tcFormDefinitionOperationsIntf.addFormDataFlowx(formId,processId,process,trigger,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addFormDataFlow", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Removes a data flow mapping identified by processId, process name and trigger. Unlike
     * addFormDataFlow, it takes no formId.
     */
    @Override
	public void removeFormDataFlowMapping(long processId, String process, String trigger) throws tcAPIException,
			tcProcessNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // Three identifying values are forwarded. A mapping the remote side cannot find is
            // reported through its declared exceptions, not checked here.
            tcFormDefinitionOperationsIntf.removeFormDataFlowMappingx(processId,process,trigger,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeFormDataFlowMapping", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Returns the recon data flow for a process. It sits alongside getDataFlowForProcess but
     * forwards to a separate remote method.
     */
    @Override
	public tcResultSet getReconDataFlowForProcess(long processId) throws tcAPIException, tcProcessNotFoundException,
			tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // The result set is passed through without merging it with the plain data flow.
            return tcFormDefinitionOperationsIntf.getReconDataFlowForProcessx(processId,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getReconDataFlowForProcess", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Adds a recon data flow with one reconciliation flag. It is the shorter of the two
     * addReconDataFlow overloads and forwards to the matching five-argument remote overload plus
     * context.
     */
    @Override
    public void addReconDataFlow(long formId, long processId, String process, String trigger, boolean isReconciliationField) throws tcAPIException, tcProcessNotFoundException, tcObjectNotFoundException, tcAPIException 
{
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
    long t1 = System.currentTimeMillis();
    		try {
    			// isReconciliationField goes last before the context string. The two overloads are
    			// told apart on the remote side only by parameter count.
    			tcFormDefinitionOperationsIntf.addReconDataFlowx(formId, processId, process, trigger, isReconciliationField, ContextString);
    		} catch (EJBException e) {
				  if (e.getCause() instanceof RuntimeException) {
					  throw (RuntimeException) e.getCause();
				  }
				  throw e;
    		}
				  finally{
					  Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
						  if (perfLogger.isLoggable(Level.FINE)) {
							  StackTraceElement[] stack = new Exception().getStackTrace();StackTraceElement uiElement = null;
							  for (int i = 0; i < stack.length && uiElement == null; i++) {
								  if (stack[i].getClassName().contains(".ui.")){
								  uiElement = stack[i];
								  }
							  }
							  // Both addReconDataFlow overloads log under the same API name, so a
							  // timing record cannot show whether the unique-field flag was sent.
							  perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addReconDataFlow", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
						  }
				  }
			}

    /**
     * Adds a recon data flow with a second flag, isReconciliationUniqField, forwarded after
     * isReconciliationField.
     */
    @Override
    public void addReconDataFlow(long formId, long processId, String process, String trigger, boolean isReconciliationField, boolean isReconciliationUniqField) throws tcAPIException, tcProcessNotFoundException, tcObjectNotFoundException, tcAPIException 
    {
    		if (ContextManager.getContext() == null) {
            	ClientContextSetter.setClientContext();
            }
            String ContextString = null;
            try{
            	ContextString = ContextManager.wrapContext();
            }catch(Exception e){
            	e.printStackTrace();
            }
        long t1 = System.currentTimeMillis();
        		try {
        			// The two booleans sit next to each other, so their order is the only thing
        			// keeping the field flag and the unique flag apart.
        			tcFormDefinitionOperationsIntf.addReconDataFlowx(formId, processId, process, trigger, isReconciliationField, isReconciliationUniqField, ContextString);
        		} catch (EJBException e) {
  				  if (e.getCause() instanceof RuntimeException) {
    					  throw (RuntimeException) e.getCause();
    				  }
    				  throw e;
        		}
  				  finally{
  					  Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
  						  if (perfLogger.isLoggable(Level.FINE)) {
  							  StackTraceElement[] stack = new Exception().getStackTrace();StackTraceElement uiElement = null;
  							  for (int i = 0; i < stack.length && uiElement == null; i++) {
  								  if (stack[i].getClassName().contains(".ui.")){
  								  uiElement = stack[i];
  								  }
  							  }
  							  // The elapsed time again includes the stack walk, because it is
  							  // computed only after the UI frame search has finished.
  							  perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addReconDataFlow", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
  						  }
  				  }
    }

    /**
     * Edits a recon data flow, setting only the reconciliation-field flag. It is the first of
     * three editReconDataFlow overloads, told apart by their trailing parameters.
     */
    @Override
	public void editReconDataFlow(long formId, long processId, String process, boolean isReconciliationField)
			throws tcAPIException, tcProcessNotFoundException, tcObjectNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // This selects the remote editReconDataFlowx overload that ends in one boolean
            // followed by the context string.
            tcFormDefinitionOperationsIntf.editReconDataFlowx(formId,processId,process,isReconciliationField,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "editReconDataFlow", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Edits a recon data flow, setting both the reconciliation-field flag and the unique-field
     * flag.
     */
    @Override
	public void editReconDataFlow(long formId, long processId, String process, boolean isReconciliationField,
			boolean isReconciliationUniqField) throws tcAPIException, tcProcessNotFoundException,
			tcObjectNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // The boolean pair is forwarded in signature order, field flag first and unique flag
            // second.
            tcFormDefinitionOperationsIntf.editReconDataFlowx(formId,processId,process,isReconciliationField,isReconciliationUniqField,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "editReconDataFlow", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Edits a recon data flow using two int flags, prePopulatedFlag and preOverwriteFlag, instead
     * of booleans. The int types are what select a different remote overload.
     */
    @Override
	public void editReconDataFlow(long formId, long processId, String process, int prePopulatedFlag, int preOverwriteFlag)
			throws tcAPIException, tcProcessNotFoundException, tcObjectNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // The ints are forwarded as given. No range check happens in this class, so any int
            // value reaches the remote side.
            tcFormDefinitionOperationsIntf.editReconDataFlowx(formId,processId,process,prePopulatedFlag,preOverwriteFlag,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			// All three editReconDataFlow overloads share one API name in the timing log.
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "editReconDataFlow", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Removes a recon data flow mapping identified by formId, processId and process name. Unlike
     * removeFormDataFlowMapping, it takes a formId and no trigger.
     */
    @Override
	public void removeReconDataFlowMapping(long formId, long processId, String process) throws tcAPIException,
			tcProcessNotFoundException, tcObjectNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // The three identifying values are forwarded in order, followed by the context string.
            tcFormDefinitionOperationsIntf.removeReconDataFlowMappingx(formId,processId,process,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeReconDataFlowMapping", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Returns the label for a field code from getUDFLabelForCodex. Only tcAPIException is
     * declared.
     */
    @Override
	public String getUDFLabelForCode(String fieldCode) throws tcAPIException, tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // fieldCode is forwarded as given, null included.
            return tcFormDefinitionOperationsIntf.getUDFLabelForCodex(fieldCode,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUDFLabelForCode", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Links a child form version to a parent form version. The two form ids and two version
     * numbers alternate long, int, long, int in the signature.
     */
    @Override
    public void attachChildFormToParentForm(long childFormId, int childVersionNumber, long parentFormId, int parentVersionNumber) throws tcFormNotFoundException, tcAPIException {
    		if (ContextManager.getContext() == null) {
            	ClientContextSetter.setClientContext();
            }
            String ContextString = null;
            try{
            	ContextString = ContextManager.wrapContext();
            }catch(Exception e){
            	e.printStackTrace();
            }
        long t1 = System.currentTimeMillis();
        		try {
        			// Child values come before parent values. Swapping the pairs would still
        			// compile, because the type pattern is the same on both sides.
        			tcFormDefinitionOperationsIntf.attachChildFormToParentFormx(childFormId, childVersionNumber, parentFormId, parentVersionNumber, ContextString);
        		} catch (EJBException e) {
  				  if (e.getCause() instanceof RuntimeException) {
    					  throw (RuntimeException) e.getCause();
    				  }
    				  throw e;
        		}
  				  finally{
  					  Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
  						  if (perfLogger.isLoggable(Level.FINE)) {
  							  StackTraceElement[] stack = new Exception().getStackTrace();StackTraceElement uiElement = null;
  							  for (int i = 0; i < stack.length && uiElement == null; i++) {
  								  if (stack[i].getClassName().contains(".ui.")){
  								  uiElement = stack[i];
  								  }
  							  }
  							  perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "attachChildFormToParentForm", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
  						  }
  				  }
			}

    /**
     * Updates and activates the form hierarchy starting at one form version. It declares
     * tcFormNotFoundException and tcAPIException only.
     */
    @Override
	public void updateAndActivateFormHierarchy(long formId, int formVersion) throws tcFormNotFoundException,
			tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // formId and formVersion are forwarded with the context string; nothing is returned.
            tcFormDefinitionOperationsIntf.updateAndActivateFormHierarchyx(formId,formVersion,ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateAndActivateFormHierarchy", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Returns the name reported by the remote getNamex. It takes no arguments, but still
     * establishes and wraps the context, because the remote signature requires the context string.
     */
    @Override
	public String getName() throws tcAPIException {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // The returned String is whatever the remote side supplies.
            return tcFormDefinitionOperationsIntf.getNamex(ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getName", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Forwards close to the remote closex. It still goes through context setup and timing like the
     * other operations. The remote reference is not cleared afterwards, so this proxy can still
     * issue calls.
     */
    @Override
	public void close() {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        try {
            // closex receives only the context string. Any EJBException is still unwrapped, so
            // close can throw a RuntimeException even though it declares no exceptions.
            tcFormDefinitionOperationsIntf.closex(ContextString);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
        finally{
        	Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
    		if (perfLogger.isLoggable(Level.FINE)) {
    			StackTraceElement[] stack = new Exception().getStackTrace();
    			StackTraceElement uiElement = null;
    			for (int i = 0; i < stack.length && uiElement == null; i++) {
    				if (stack[i].getClassName().contains(".ui.")) {
    					uiElement = stack[i];
    				}
    			}
    			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "close", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
    		}
        }
    }

    /**
     * Sends a country value to the remote setCountryx. The value is not stored in this proxy, so
     * the setting lives only on the remote side.
     */
    @Override
    public void setCountry(String Country) {
    	if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
    	long t1 = System.currentTimeMillis();
		try {
		    // Country is forwarded before the context string, as in the other locale setters.
		    tcFormDefinitionOperationsIntf.setCountryx(Country, ContextString);
		} catch (EJBException e) {
		    if (e.getCause() instanceof RuntimeException) {
			throw (RuntimeException) e.getCause();
		    }
		    throw e;
		}
		finally{
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				if (perfLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stack = new Exception().getStackTrace();StackTraceElement uiElement = null;
					for (int i = 0; i < stack.length && uiElement == null; i++) {
						if (stack[i].getClassName().contains(".ui.")){
						uiElement = stack[i];
						}
					}
					// Logged under the API name setCountry, which keeps locale changes visible in
					// the timing records.
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setCountry", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
				}
		}
	}

	/**
	 * Sends a language value to the remote setLanguagex. Like setCountry, it keeps no local copy
	 * of the value.
	 */
	@Override
	public void setLanguage(String Language) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
		long t1 = System.currentTimeMillis();
			try {
			    // The parameter is forwarded unchanged, including null.
			    tcFormDefinitionOperationsIntf.setLanguagex(Language, ContextString);
			} catch (EJBException e) {
			    if (e.getCause() instanceof RuntimeException) {
				    throw (RuntimeException) e.getCause();
			    }
			    throw e;
			}
			finally{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					if (perfLogger.isLoggable(Level.FINE)) {
						StackTraceElement[] stack = new Exception().getStackTrace();StackTraceElement uiElement = null;
						for (int i = 0; i < stack.length && uiElement == null; i++) {
							if (stack[i].getClassName().contains(".ui.")){
							uiElement = stack[i];
							}
						}
						perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLanguage", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
					}
			}
     }

	/**
	 * Sends a variant value to the remote setVariantx. Together with setCountry and setLanguage,
	 * it passes locale parts through one by one.
	 */
	@Override
	public void setVariant(String Variant) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ContextString = null;
        try{
        	ContextString = ContextManager.wrapContext();
        }catch(Exception e){
        	e.printStackTrace();
        }
		long t1 = System.currentTimeMillis();
			try {
			    // Variant and the context string are the only arguments sent.
			    tcFormDefinitionOperationsIntf.setVariantx(Variant, ContextString);
			} catch (EJBException e) {
			    if (e.getCause() instanceof RuntimeException) {
				    throw (RuntimeException) e.getCause();
			    }
			    throw e;
			}
			finally{
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
					if (perfLogger.isLoggable(Level.FINE)) {
						StackTraceElement[] stack = new Exception().getStackTrace();StackTraceElement uiElement = null;
						for (int i = 0; i < stack.length && uiElement == null; i++) {
							if (stack[i].getClassName().contains(".ui.")){
							uiElement = stack[i];
							}
						}
						perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setVariant", "tcFormDefinitionOperationsIntf", (uiElement != null) ? uiElement.getClassName() : "NON-UI Class", (uiElement != null) ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
					}
			}
   }

    /**
     * Replaces the remote reference used by every operation. It is the way to make a proxy built
     * with the no-arg constructor usable. Each subsequent call goes to the newly supplied
     * reference.
     */
    public void settcFormDefinitionOperationsIntf(tcFormDefinitionOperationsIntfExtended tcFormDefinitionOperationsIntf) {
        this.tcFormDefinitionOperationsIntf = tcFormDefinitionOperationsIntf;
    }

    /**
     * Custom deserialization hook. defaultReadObject runs first to consume the default serialized
     * form before the transient reference is assigned. If the Spring bean cannot be obtained, the
     * exception from getBean propagates out of deserialization.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        ois.defaultReadObject();
        // the transient EJB reference is re-resolved from the Spring context after deserialization
        tcFormDefinitionOperationsIntf = SpringBeanFactory.getBean("tcFormDefinitionOperationsIntfEJB", tcFormDefinitionOperationsIntfExtended.class);
    }

    /**
     * The remote reference shared by all operations. Being transient, it is null right after
     * default deserialization until readObject assigns it again. It is also null after the no-arg
     * constructor until the setter is called.
     */
    private transient tcFormDefinitionOperationsIntfExtended tcFormDefinitionOperationsIntf;
}
