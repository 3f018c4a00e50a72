package oracle.iam.platform.config;

/**
 * Discovery settings: direct database parameters and the URLs of the related servers. Each getter
 * returns null while its value is unset.
 */
public interface DiscoveryConfig {
	void setDirectDBConfigParams(DirectDBConfigParams paramDirectDBConfigParams);

	DirectDBConfigParams getDirectDBConfigParams();

	void setBIPublisherURL(String paramString);

	String getBIPublisherURL();

	void setOimFrontEndURL(String paramString);

	String getOimFrontEndURL();

	void setOimExternalFrontEndURL(String paramString);

	String getOimExternalFrontEndURL();

	void setOimJNDIURL(String paramString);

	String getOimJNDIURL();

	void setBackOfficeURL(String paramString);

	String getBackOfficeURL();
}
