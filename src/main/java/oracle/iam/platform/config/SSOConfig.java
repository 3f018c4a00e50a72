/*
 * Declares a setter and a getter for each of twelve settings, most of them strings, with
 * napVersion and cookieExpiryInterval as ints and ssoEnabled as a boolean. SSOConfigImpl backs
 * each pair with one child element of an MDS metadata document.
 */
package oracle.iam.platform.config;

public interface SSOConfig {
   void setVersion(String value);

   String getVersion();

   void setAccessServerHost(String value);

   String getAccessServerHost();

   void setAccessServerPort(String value);

   String getAccessServerPort();

   void setAccessGateID(String value);

   String getAccessGateID();

   void setNapVersion(int value);

   int getNapVersion();

   void setCookieDomain(String value);

   String getCookieDomain();

   void setCookieExpiryInterval(int value);

   int getCookieExpiryInterval();

   void setTransferMode(String value);

   String getTransferMode();

   void setWebgateType(String value);

   String getWebgateType();

   void setSsoEnabled(boolean value);

   boolean isSsoEnabled();

   void setTapEndpointUrl(String value);

   String getTapEndpointUrl();

   void setLoginIdAttribute(String value);

   String getLoginIdAttribute();
}
