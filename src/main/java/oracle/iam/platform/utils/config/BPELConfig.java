/*
 * Gives workflow callers one view of the SOA and deployment sections of a Configuration, captured
 * once when the object is built; every getter reads those two sections, and only the password goes
 * further, to the credential store.
 */
package oracle.iam.platform.utils.config;

import java.util.logging.Level;

import oracle.iam.platform.config.DeploymentConfig;
import oracle.iam.platform.config.SOAConfig;
import oracle.iam.platform.utils.Configuration;
import oracle.iam.platform.utils.UtilsLogger;

/*
 * It wraps SOAConfig and DeploymentConfig.
 */
public class BPELConfig {

	private SOAConfig soaConfig = null;

	private DeploymentConfig deploymentConfig = null;

	private BPELConfig(Configuration config) {
		this.soaConfig = config.getSOAConfig();
		this.deploymentConfig = config.getDeploymentConfig();
	}

	/**
	 * Package-private factory plus a private constructor means instances come only from this
	 * package, such as ConfigurationImpl.getBPELConfig.
	 */
	static BPELConfig getBPELConfig(Configuration config) {
		return new BPELConfig(config);
	}

	public String getSoapUrl() {
		return this.soaConfig.getSoapurl();
	}

	public String getRmiUrl() {
		return this.soaConfig.getRmiurl();
	}

	public String getUserName() {
		return this.soaConfig.getUsername();
	}

	/**
	 * Looks up the key named in the SOA section in the provider's default map; a null password
	 * array also ends in the catch, so callers get null rather than an exception.
	 */
	public String getPassword() {

		CSFCredentialProvider credentialProvider = new CSFCredentialProvider();
		String key = this.soaConfig.getPasswordKey();

		try {
			return new String(credentialProvider.getPassword(key));
		} catch (Exception e) {
			UtilsLogger.LOGGER.log(Level.SEVERE, "IAM-0077005", e);
			
			return null;
		}
	}

	public String getFactory() {
		return this.deploymentConfig.getInitialContextFactory();
	}

	public String getType() {
		return this.soaConfig.getType();
	}

	public String getDefaultRequestApprovalComposite() {
		return this.soaConfig.getDefaultRequestApprovalComposite();
	}

	public String getDefaultOperationApprovalComposite() {
		return this.soaConfig.getDefaultOperationApprovalComposite();
	}

	public String getDefaultProvideInformationComposite() {
		return this.soaConfig.getDefaultProvideInformationComposite();
	}

}
