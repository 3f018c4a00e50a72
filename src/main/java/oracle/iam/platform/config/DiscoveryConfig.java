/*
 * Declares getters and setters for discovery settings: a DirectDBConfigParams block and five URL
 * strings for BI Publisher, front-end, external front-end, JNDI and back-office endpoints.
 */
package oracle.iam.platform.config;

public interface DiscoveryConfig {
	void setDirectDBConfigParams(DirectDBConfigParams value);

	DirectDBConfigParams getDirectDBConfigParams();

	void setBIPublisherURL(String value);

	String getBIPublisherURL();

	void setOimFrontEndURL(String value);

	String getOimFrontEndURL();

	void setOimExternalFrontEndURL(String value);

	String getOimExternalFrontEndURL();

	void setOimJNDIURL(String value);

	String getOimJNDIURL();

	void setBackOfficeURL(String value);

	String getBackOfficeURL();
}
