package oracle.iam.config.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSOConfig complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSOConfig", propOrder = { "version", "accessServerHost", "accessServerPort", "accessGateID", "napVersion", "cookieDomain", "cookieExpiryInterval", "transferMode", "webgateType",
    "ssoEnabled", "tapEndpointUrl", "loginIdAttribute" })
public class SSOConfig
{
  @XmlElement(required = true)
  protected String version;

  @XmlElement(required = true)
  protected String accessServerHost;

  // The port is kept as a String, so it is not checked to be a number.
  @XmlElement(required = true)
  protected String accessServerPort;

  @XmlElement(required = true)
  protected String accessGateID;

  // napVersion and cookieExpiryInterval default to 0 when their elements are absent.
  protected int napVersion;

  @XmlElement(required = true)
  protected String cookieDomain;

  protected int cookieExpiryInterval;

  @XmlElement(required = true, defaultValue = "open")
  protected String transferMode;

  @XmlElement(required = true, defaultValue = "javaWebgate")
  protected String webgateType;

  // False when the element is absent.
  protected boolean ssoEnabled;

  @XmlElement(required = true)
  protected String tapEndpointUrl;

  // The default is a display attribute name containing a space. It is used as given and is not
  // parsed.
  @XmlElement(required = true, defaultValue = "User Login")
  protected String loginIdAttribute;

  /**
   * Gets the value of the version property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getVersion()
  {
    return version;
  }

  /**
   * Sets the value of the version property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setVersion(String value)
  {
    this.version = value;
  }

  /**
   * Gets the value of the accessServerHost property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getAccessServerHost()
  {
    return accessServerHost;
  }

  /**
   * Sets the value of the accessServerHost property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setAccessServerHost(String value)
  {
    this.accessServerHost = value;
  }

  /**
   * Gets the value of the accessServerPort property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getAccessServerPort()
  {
    return accessServerPort;
  }

  /**
   * Sets the value of the accessServerPort property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setAccessServerPort(String value)
  {
    this.accessServerPort = value;
  }

  /**
   * Gets the value of the accessGateID property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getAccessGateID()
  {
    return accessGateID;
  }

  /**
   * Sets the value of the accessGateID property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setAccessGateID(String value)
  {
    this.accessGateID = value;
  }

  /**
   * Gets the value of the napVersion property.
   * 
   */
  public int getNapVersion()
  {
    return napVersion;
  }

  /**
   * Sets the value of the napVersion property.
   * 
   */
  public void setNapVersion(int value)
  {
    this.napVersion = value;
  }

  /**
   * Gets the value of the cookieDomain property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCookieDomain()
  {
    return cookieDomain;
  }

  /**
   * Sets the value of the cookieDomain property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCookieDomain(String value)
  {
    this.cookieDomain = value;
  }

  /**
   * Gets the value of the cookieExpiryInterval property.
   * 
   */
  public int getCookieExpiryInterval()
  {
    return cookieExpiryInterval;
  }

  /**
   * Sets the value of the cookieExpiryInterval property.
   * 
   */
  public void setCookieExpiryInterval(int value)
  {
    this.cookieExpiryInterval = value;
  }

  /**
   * Gets the value of the transferMode property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getTransferMode()
  {
    return transferMode;
  }

  /**
   * Sets the value of the transferMode property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setTransferMode(String value)
  {
    this.transferMode = value;
  }

  /**
   * Gets the value of the webgateType property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getWebgateType()
  {
    return webgateType;
  }

  /**
   * Sets the value of the webgateType property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setWebgateType(String value)
  {
    this.webgateType = value;
  }

  /**
   * Gets the value of the ssoEnabled property.
   * 
   */
  public boolean isSsoEnabled()
  {
    return ssoEnabled;
  }

  /**
   * Sets the value of the ssoEnabled property.
   * 
   */
  public void setSsoEnabled(boolean value)
  {
    this.ssoEnabled = value;
  }

  /**
   * Gets the value of the tapEndpointUrl property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getTapEndpointUrl()
  {
    return tapEndpointUrl;
  }

  /**
   * Sets the value of the tapEndpointUrl property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setTapEndpointUrl(String value)
  {
    this.tapEndpointUrl = value;
  }

  /**
   * Gets the value of the loginIdAttribute property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getLoginIdAttribute()
  {
    return loginIdAttribute;
  }

  /**
   * Sets the value of the loginIdAttribute property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setLoginIdAttribute(String value)
  {
    this.loginIdAttribute = value;
  }
}
