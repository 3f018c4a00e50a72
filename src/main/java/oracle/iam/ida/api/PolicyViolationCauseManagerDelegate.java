/*
 * Client-side PolicyViolationCauseManager that forwards each call to a
 * PolicyViolationCauseManagerExtended EJB held in a transient field. Each public method first
 * makes sure a client context exists and wraps it into a ctxId string. It then passes that string
 * as the last argument of the matching x-suffixed remote method and unwraps runtime causes from
 * EJBException. In a finally block it logs the elapsed time to the oracle.iam.clientperf logger at
 * FINE. The EJB reference is set by the JNDI constructor, by the setter, or after deserialization
 * from a Spring bean.
 */
package oracle.iam.ida.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.ida.exception.IDAEngineException;
import oracle.iam.ida.exception.InvalidRiskAcceptedExpirationDateException;
import oracle.iam.ida.vo.PolicyViolationCause;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

public class PolicyViolationCauseManagerDelegate implements PolicyViolationCauseManager, Serializable
{
	/**
	 * Being transient, it is skipped by serialization and set again in readObject.
	 */
	private transient PolicyViolationCauseManagerExtended policyViolationCauseManager;

	/**
	 * Leaves the EJB reference null, so setPolicyViolationCauseManager must be called before any
	 * business method, or the forwarding call throws NullPointerException.
	 */
	public PolicyViolationCauseManagerDelegate()
			throws NoSuchServiceException
	{
	}

	/**
	 * Looks the EJB up under one of two JNDI names depending on the platform; any NamingException
	 * is rethrown wrapped in NoSuchServiceException.
	 */
	public PolicyViolationCauseManagerDelegate(JndiTemplate jndiTemplate)
			throws NoSuchServiceException
	{
		try
		{
			// WebSphere hands back an RMI-IIOP stub that has to be narrowed
			if (OIMPlatformFactory.isWebSphere()) {
				this.policyViolationCauseManager = ((PolicyViolationCauseManagerExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("oracle.iam.ida.api.PolicyViolationCauseManagerRemote"), PolicyViolationCauseManagerExtended.class));
			} else {
				// Here JndiTemplate checks the type itself; a mismatch is a NamingException and so
				// also ends in NoSuchServiceException.
				this.policyViolationCauseManager = jndiTemplate.lookup("ejb.stateless.PolicyViolationCauseManager#oracle.iam.ida.api.PolicyViolationCauseManagerRemote", PolicyViolationCauseManagerExtended.class);
			}
		}
		catch (NamingException ne)
		{
			throw new NoSuchServiceException(ne);
		}
	}

	/**
	 * Forwards to searchx; getDetails and submitRemediatorActions repeat this same sequence of
	 * steps.
	 */
	@Override
	public List<PolicyViolationCause> search(SearchCriteria searchCriteria, Set<String> attributeNames, Map<String, Object> params)
			throws IDAEngineException
	{
		// A client context is created only when none is present, so an existing caller context is
		// reused rather than replaced.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		// If wrapContext throws, the stack trace is printed and the call still goes ahead with a
		// null ctxId.
		String ctxId = null;
		try {
			ctxId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Start time for the elapsed time logged in finally, which also covers calls that fail.
		long timeStart = System.currentTimeMillis();
		try
		{
			return this.policyViolationCauseManager.searchx(searchCriteria, attributeNames, params, ctxId);
		}
		catch (EJBException ex)
		{
			// When the EJBException carries a RuntimeException cause, that cause is thrown
			// instead, so callers see the original type. For any other cause, including none
			// (instanceof is false for null), the EJBException itself propagates.
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)ex.getCause());
			}
			throw ex;
		}
		finally
		{
			// Log the call time together with the first UI caller frame
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			// The stack walk and message array are built only when FINE is enabled, so ordinary
			// calls pay just the isLoggable check.
			if (perfLogger.isLoggable(Level.FINE))
			{
				StackTraceElement uiStElement = null;
				StackTraceElement[] stArr = new Exception().getStackTrace();
				// Walks from the innermost frame outward and stops at the first class whose name
				// contains ".ui.". For example, frames
				// [PolicyViolationCauseManagerDelegate.search, a.ui.Page.load, …] yield class
				// a.ui.Page and method load.
				for (int i = 0; (i < stArr.length) && (uiStElement == null); i++) {
					if (stArr[i].getClassName().contains(".ui.")) {
						uiStElement = stArr[i];
					}
				}
				// Placeholders {0} to {4} are the API method name, a fixed service label, the UI
				// class and method (or "NON-UI Class"/"NON-UI Method" when none matched), and the
				// elapsed milliseconds.
				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "search", "policyViolationCauseManager", uiStElement != null ? uiStElement
						.getClassName() : "NON-UI Class", uiStElement != null ? uiStElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timeStart) });
			}
		}
	}

	/**
	 * Same context, exception and timing handling as search, forwarding to getDetailsx and logging
	 * under the name getDetails.
	 */
	@Override
	public PolicyViolationCause getDetails(String policyViolationCauseKey, Set<String> attributeNames)
			throws IDAEngineException
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctxId = null;
		try {
			ctxId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long timeStart = System.currentTimeMillis();
		try
		{
			return this.policyViolationCauseManager.getDetailsx(policyViolationCauseKey, attributeNames, ctxId);
		}
		catch (EJBException ex)
		{
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)ex.getCause());
			}
			throw ex;
		}
		finally
		{
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE))
			{
				StackTraceElement uiStElement = null;
				StackTraceElement[] stArr = new Exception().getStackTrace();
				for (int i = 0; (i < stArr.length) && (uiStElement == null); i++) {
					if (stArr[i].getClassName().contains(".ui.")) {
						uiStElement = stArr[i];
					}
				}
				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDetails", "policyViolationCauseManager", uiStElement != null ? uiStElement
						.getClassName() : "NON-UI Class", uiStElement != null ? uiStElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timeStart) });
			}
		}
	}

	/**
	 * Same sequence as search around submitRemediatorActionsx; despite its singular name,
	 * policyViolationCauseKey is the whole list of keys and is passed on as given.
	 */
	@Override
	public void submitRemediatorActions(List<String> policyViolationCauseKey, PolicyViolationCause.Action remediatorAction, String comment, Date expirationDate)
			throws InvalidRiskAcceptedExpirationDateException
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctxId = null;
		try {
			ctxId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long timeStart = System.currentTimeMillis();
		try
		{
			this.policyViolationCauseManager.submitRemediatorActionsx(policyViolationCauseKey, remediatorAction, comment, expirationDate, ctxId);
		}
		catch (EJBException ex)
		{
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)ex.getCause());
			}
			throw ex;
		}
		finally
		{
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE))
			{
				StackTraceElement uiStElement = null;
				StackTraceElement[] stArr = new Exception().getStackTrace();
				for (int i = 0; (i < stArr.length) && (uiStElement == null); i++) {
					if (stArr[i].getClassName().contains(".ui.")) {
						uiStElement = stArr[i];
					}
				}
				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "submitRemediatorActions", "policyViolationCauseManager", uiStElement != null ? uiStElement
						.getClassName() : "NON-UI Class", uiStElement != null ? uiStElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timeStart) });
			}
		}
	}

	/**
	 * Custom deserialization: after the default fields are read, the transient EJB reference is
	 * fetched again as the Spring bean PolicyViolationCauseManagerEJB, because it is not in the
	 * stream.
	 */
	private void readObject(ObjectInputStream inputStream)
			throws IOException, ClassNotFoundException
	{
		inputStream.defaultReadObject();

		this.policyViolationCauseManager = SpringBeanFactory.getBean("PolicyViolationCauseManagerEJB", PolicyViolationCauseManagerExtended.class);
	}

	/**
	 * Needed after the no-argument constructor; it also replaces any reference set by the JNDI
	 * constructor.
	 */
	public void setPolicyViolationCauseManager(PolicyViolationCauseManagerExtended policyViolationCauseManager)
	{
		this.policyViolationCauseManager = policyViolationCauseManager;
	}
}
