/*
 * Opens remote JMX connections to an application server's admin endpoint and finds which
 * deployment targets host two known EAR modules. The three connection methods differ only in the
 * JNDI suffix of the service URL and in the protocol provider package. Each one stores the
 * connector it opens in one shared field, so closeConnection closes whichever connector was opened
 * last. The discovery method asks a WebLogic deployment manager for EAR modules on all targets and
 * records the target names in the fields that the getters return.
 */
package oracle.iam.oimupgrade.standalone.feature.domainupgrade;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.enterprise.deploy.shared.ModuleType;
import javax.enterprise.deploy.spi.Target;
import javax.enterprise.deploy.spi.TargetModuleID;
import javax.enterprise.deploy.spi.exceptions.TargetException;
import javax.management.MBeanServerConnection;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;

import weblogic.deploy.api.spi.WebLogicDeploymentManager;
import weblogic.deploy.api.tools.SessionHelper;

public class DomainUpgradeUtil {

	private Logger m_logger;
	/**
	 * Holds the connector from whichever connect call ran last; each connect replaces the earlier
	 * reference, so close one connection before opening the next.
	 */
	private JMXConnector connector;
	/**
	 * Stays empty unless getSOAServerNameAndOIMServerName finds a module with a matching prefix.
	 */
	public String oimServerName = "";
	public String soaServerName = "";
	/**
	 * Set by getSOAServerNameAndOIMServerName and kept after it returns.
	 */
	private WebLogicDeploymentManager deployManager;

	public DomainUpgradeUtil(Logger m_logger) {
		this.m_logger = m_logger;
	}

	public MBeanServerConnection getMBeanServerConnectionWLSForApplicationDefinedMbean(
			String hostName, String portString, String adminUserName,
			String adminPassword, String adminProtocol) throws Exception {
		// A non-numeric port string throws NumberFormatException before any connection is tried;
		// for example "7001" gives 7001.
		int port = Integer.valueOf(portString).intValue();
		// Selects the domain runtime MBean server, so the URL path becomes
		// /jndi/weblogic.management.mbeanservers.domainruntime.
		String mserver = "weblogic.management.mbeanservers.domainruntime";
		JMXServiceURL serviceURL = null;
		try {
			serviceURL = new JMXServiceURL(adminProtocol, hostName, port, "/jndi/"
					+ mserver);
		} catch (MalformedURLException e) {
			WriteLog.write(this.m_logger, e);
			throw e;
		}
		// The principal and credentials keys carry the admin login, and the provider packages key
		// tells JMXConnectorFactory where to look for the client provider of the given protocol.
		Hashtable h = new Hashtable();
		h.put("java.naming.security.principal", adminUserName);
		h.put("java.naming.security.credentials", adminPassword);
		h.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES,
				"weblogic.management.remote");
		try {
			// Replaces any connector stored earlier; the returned connection stays usable only
			// until closeConnection closes this connector.
			this.connector = JMXConnectorFactory.connect(serviceURL, h);
			MBeanServerConnection jmxConnection = this.connector
					.getMBeanServerConnection();
			return jmxConnection;
		} catch (IOException e) {
			WriteLog.write(this.m_logger, e);
			// Connection failures are logged and rethrown unchanged, so the caller still gets the
			// original IOException.
			throw e;
		}
	}

	public MBeanServerConnection getMBeanServerConnectionWASForApplicationDefinedMbean(
			String hostName, String portString, String adminUserName,
			String adminPassword, String adminProtocol) throws Exception {
		int port = Integer.valueOf(portString).intValue();
		// Unlike the two WebLogic variants, the JNDI path here is /jndi/JMXConnector.
		String mserver = "JMXConnector";
		JMXServiceURL serviceURL = null;
		try {
			serviceURL = new JMXServiceURL(adminProtocol, hostName, port, "/jndi/"
					+ mserver);
		} catch (MalformedURLException e) {
			WriteLog.write(this.m_logger, e);
			throw e;
		}
		Hashtable h = new Hashtable();
		h.put("java.naming.security.principal", adminUserName);
		h.put("java.naming.security.credentials", adminPassword);
		h.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES,
				"com.ibm.websphere.naming.WsnInitialContextFactory");
		try {
			this.connector = JMXConnectorFactory.connect(serviceURL, h);
			MBeanServerConnection jmxConnection = this.connector
					.getMBeanServerConnection();
			return jmxConnection;
		} catch (IOException e) {
			WriteLog.write(this.m_logger, e);
			throw e;
		}
	}

	public MBeanServerConnection getMBeanServerConnectionWLS(String hostName,
			String portString, String adminUserName, String adminPassword,
			String adminProtocol) throws Exception {
		int port = Integer.valueOf(portString).intValue();
		// Uses the edit MBean server instead of the domain runtime server that the
		// application-defined MBean variant uses.
		String mserver = "weblogic.management.mbeanservers.edit";
		JMXServiceURL serviceURL = null;
		try {
			serviceURL = new JMXServiceURL(adminProtocol, hostName, port, "/jndi/"
					+ mserver);
		} catch (MalformedURLException e) {
			WriteLog.write(this.m_logger, e);
			throw e;
		}
		Hashtable h = new Hashtable();
		h.put("java.naming.security.principal", adminUserName);
		h.put("java.naming.security.credentials", adminPassword);
		h.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES,
				"weblogic.management.remote");
		try {
			this.connector = JMXConnectorFactory.connect(serviceURL, h);
			MBeanServerConnection jmxConnection = this.connector
					.getMBeanServerConnection();
			return jmxConnection;
		} catch (IOException e) {
			WriteLog.write(this.m_logger, e);
			throw e;
		}
	}

	public void getSOAServerNameAndOIMServerName(String hostName,
			String portString, String adminUserName, String adminPassword,
			String adminProtocol) throws Exception {
		try {
			WriteLog.writeMessage(this.m_logger, ODLLevel.INFO, "inside function DomainUpgradeUtil.getSOAServerNameAndOIMServerName");
			
			
		// Opens a deployment manager session with the same admin details that the JMX methods
		// take; the port is passed as a string here.
		this.deployManager = SessionHelper.getDeploymentManager(adminProtocol,
				hostName, portString, adminUserName, adminPassword);
		Target[] targets = this.deployManager.getTargets();
		TargetModuleID[] tmidArray = this.deployManager
				.getAvailableModules(ModuleType.EAR, targets);
		// When several entries match the same prefix, the last one in array order wins, because
		// each match overwrites the field.
		for (TargetModuleID tmid : tmidArray) {
			if (tmid.getModuleID().startsWith("oim#11.1")) {
				this.oimServerName = tmid.getTarget().getName();
				setOimServerName(this.oimServerName);
				WriteLog.writeMessage(this.m_logger, ODLLevel.INFO, "Detected OIM Server Name :: "+this.oimServerName);
			} else if (tmid.getModuleID().startsWith("soa-infra")) {
				this.soaServerName = tmid.getTarget().getName();
				setSoaServerName(this.soaServerName);
				WriteLog.writeMessage(this.m_logger, ODLLevel.INFO, "Detected SOA Server Name :: "+this.soaServerName);
			}
		}
		} catch (TargetException e) {
			// Only TargetException is logged here; other exceptions propagate without this log
			// entry and without the exit message.
			WriteLog.write(this.m_logger, e);
			throw e;
		}
		WriteLog.writeMessage(this.m_logger, ODLLevel.INFO, "exiting function DomainUpgradeUtil.getSOAServerNameAndOIMServerName");
	}

	public void setOimServerName(String oimServerName) {
		this.oimServerName = oimServerName;
	}

	public void setSoaServerName(String soaServerName) {
		this.soaServerName = soaServerName;
	}

	public String getSoaServerName() {
		return this.soaServerName;
	}

	public String getOimServerName() {
		return this.oimServerName;
	}

	public void closeConnection(MBeanServerConnection connection)
			throws Exception {
		connection = null;
		// Closes the stored connector whatever connection is passed in, and throws
		// NullPointerException if no connect call has succeeded.
		this.connector.close();
	}
}
