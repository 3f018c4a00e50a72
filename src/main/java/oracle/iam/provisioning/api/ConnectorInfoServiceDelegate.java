/*
 * Forwards connector info calls from a client to a remote service object. Each public method
 * follows the same path: it installs a client context if ContextManager has none, wraps that
 * context into a string envelope, and calls the matching remote method whose name ends in "x" with
 * the envelope. An EJBException with a runtime cause is rethrown as that cause. A finally block
 * logs the elapsed time. The remote reference is transient: the JNDI constructor or the setter
 * assigns it, and readObject assigns it again after deserialization.
 */
package oracle.iam.provisioning.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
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
import oracle.iam.provisioning.exception.GenericAppConfigException;
import oracle.iam.provisioning.vo.ConnectorInfo;

import org.springframework.jndi.JndiTemplate;

/**
 * Client-side delegate that forwards calls, together with the wrapped client
 * context, to the remote connector info service.
 */
public class ConnectorInfoServiceDelegate implements ConnectorInfoService, Serializable {

    /**
     * Excluded from serialization, so it is null after deserialization until readObject restores
     * it; also null after the no-arg constructor until the setter is called.
     */
    private transient ConnectorInfoServiceExtended connectorInfoService;

    /**
     * Leaves the remote reference unset, so setConnectorInfoService must be called before any
     * service method is used.
     */
    public ConnectorInfoServiceDelegate()
        throws NoSuchServiceException {
        super();
    }

    /**
     * Looks up the remote interface through the given JNDI template; a NamingException is rethrown
     * as NoSuchServiceException.
     */
    public ConnectorInfoServiceDelegate(JndiTemplate template) throws NoSuchServiceException {
        super();
        try {
					// On WebSphere the lookup uses the plain interface name, and the result is
					// narrowed with PortableRemoteObject because an RMI-IIOP stub may not support
					// a plain Java cast.
					if (OIMPlatformFactory.isWebSphere()) {
        	connectorInfoService = (ConnectorInfoServiceExtended) PortableRemoteObject.narrow
	            (template.lookup("oracle.iam.provisioning.api.ConnectorInfoServiceRemote"), ConnectorInfoServiceExtended.class);
				} else {
					// On other servers the lookup uses the "beanName#interface" mapped name, and
					// the template checks that the result has the required type.
					connectorInfoService =
          template.lookup("ejb.stateless.ConnectorInfoService#oracle.iam.provisioning.api.ConnectorInfoServiceRemote",
                                           ConnectorInfoServiceExtended.class);
				}
        } catch (NamingException e) {
            throw new NoSuchServiceException(e);
        }
    }

   /**
      * Gets all the installed connector types.
      * @return list of connector types
      * @throws GenericAppConfigException
      */
    @Override
    public List getAllInstalledConnectorTypes() throws GenericAppConfigException {
      // Creates a client context only when none exists, so a context the caller already set is
      // kept and can be wrapped.
      if (ContextManager.getContext() == null) {
         ClientContextSetter.setClientContext();
      }
      // If wrapping fails, the stack trace is printed and the call still goes ahead with a null
      // envelope.
      String ctxEnvelope = null;
      try{
         ctxEnvelope = ContextManager.wrapContext();
      } catch(Exception e) {
         e.printStackTrace();
      }
      long startTime = System.currentTimeMillis();
      try{
       // The envelope travels with the request so the wrapped client context reaches the remote
       // side.
       return connectorInfoService.getAllInstalledConnectorTypesx(ctxEnvelope);
      }catch (EJBException ee){
         // Rethrows a runtime cause so callers see the original exception rather than the
         // container's wrapper; any other cause stays inside the EJBException.
         if(ee.getCause() instanceof RuntimeException){
             throw (RuntimeException)ee.getCause();
         }
         else {
             throw ee;
         }
      } finally {
            // Runs on both success and failure, so every call is timed and can be logged.
            Logger perf = Logger.getLogger ("oracle.iam.clientperf");
            if (perf.isLoggable(Level.FINE)) {
            // The stack is captured only when FINE is enabled, so calls pay this cost only while
            // performance logging is on.
            StackTraceElement[] steArray = (new Exception()).getStackTrace();
            StackTraceElement ste_cause = null;
            // Finds the first frame whose class name contains ".ui."; the loop stops at the first
            // match. Example: for frames
            // [ConnectorInfoServiceDelegate.getAllInstalledConnectorTypes, a.ui.Page.load,
            // a.ui.Base.run], the result is a.ui.Page.load.
            for (int i=0; i < steArray.length && ste_cause==null; i++) if(steArray[i].getClassName().contains(".ui.") ) ste_cause = steArray[i];
            // If no UI frame is found, "NON-UI Class" and "NON-UI Method" are logged instead; TIME
            // is measured in milliseconds from startTime.
            perf.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getAllInstalledConnectorTypes",  "connectorInfoService", ste_cause!=null?ste_cause.getClassName():"NON-UI Class", ste_cause!=null?ste_cause.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTime)});
            }
         }
      }

    /**
     * Gets all the connectors associated to the specified connector type.
     * @param connectorType : the type of the connector to return
     * @return list of connectors of the specified type
     */
    @Override
    public List getAllConnectorsForType(String connectorType) throws GenericAppConfigException {
      // Uses the same context, exception and timing handling as getAllInstalledConnectorTypes.
      if (ContextManager.getContext() == null) {
         ClientContextSetter.setClientContext();
      }
      String ctxEnvelope = null;
      try{
         ctxEnvelope = ContextManager.wrapContext();
      } catch(Exception e) {
         e.printStackTrace();
      }
      long startTime = System.currentTimeMillis();
      try{

        // connectorType is passed through unchanged, together with the envelope.
        return connectorInfoService.getAllConnectorsForTypex(connectorType, ctxEnvelope);
      } catch (EJBException ee){
         if(ee.getCause() instanceof RuntimeException){
             throw (RuntimeException)ee.getCause();
         }
         else {
             throw ee;
         }
       }
       finally {
            Logger perf = Logger.getLogger ("oracle.iam.clientperf");
            if (perf.isLoggable(Level.FINE)) {
            StackTraceElement[] steArray = (new Exception()).getStackTrace();
            StackTraceElement ste_cause = null;
            for (int i=0; i < steArray.length && ste_cause==null; i++) if(steArray[i].getClassName().contains(".ui.") ) ste_cause = steArray[i];
            perf.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getAllConnectorsForType",  "connectorInfoService", ste_cause!=null?ste_cause.getClassName():"NON-UI Class", ste_cause!=null?ste_cause.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTime)});
            }
         }
    }

    /**
     * Sends connInfo to the remote side as it is and returns the ConnectorInfo that comes back,
     * with the same context, exception and timing handling as the other methods.
     */
    @Override
    public ConnectorInfo getLocalizedConnectorInfo(ConnectorInfo connInfo) throws GenericAppConfigException {
      if (ContextManager.getContext() == null) {
         ClientContextSetter.setClientContext();
      }
      String ctxEnvelope = null;
      try{
         ctxEnvelope = ContextManager.wrapContext();
      } catch(Exception e) {
         e.printStackTrace();
      }
      long startTime = System.currentTimeMillis();
      try{
       return connectorInfoService.getLocalizedConnectorInfox(connInfo, ctxEnvelope);
      } catch (EJBException ee){
         if(ee.getCause() instanceof RuntimeException){
             throw (RuntimeException)ee.getCause();
         }
         else {
             throw ee;
         }
      }finally {
            Logger perf = Logger.getLogger ("oracle.iam.clientperf");
            if (perf.isLoggable(Level.FINE)) {
            StackTraceElement[] steArray = (new Exception()).getStackTrace();
            StackTraceElement ste_cause = null;
            for (int i=0; i < steArray.length && ste_cause==null; i++) if(steArray[i].getClassName().contains(".ui.") ) ste_cause = steArray[i];
            perf.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getLocalizedConnectorInfo",  "connectorInfoService", ste_cause!=null?ste_cause.getClassName():"NON-UI Class", ste_cause!=null?ste_cause.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTime)});
            }
         }
      }

   /**
    * Supplies or replaces the remote reference; it is needed after the no-arg constructor.
    */
   public void setConnectorInfoService(ConnectorInfoServiceExtended connectorInfoService){
     this.connectorInfoService = connectorInfoService;
   }

  /**
   * Reads the non-transient fields first, then fetches the "ConnectorInfoServiceEJB" bean, because
   * the transient reference comes back null.
   */
  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException{
  stream.defaultReadObject();
  connectorInfoService = SpringBeanFactory.getBean("ConnectorInfoServiceEJB", ConnectorInfoServiceExtended.class);
  }
}
