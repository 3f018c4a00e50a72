package oracle.iam.config.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

import org.w3c.dom.Element;

/**
 * <p>Java class for CacheConfig complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CacheConfig", propOrder = { "content", "cacheCategoriesConfig" })
public class CacheConfig
{
  // The other settings as read (enabled, expirationTime, ...), written back unchanged.
  @XmlAnyElement
  protected List<Element> content;

  // Null when the element is absent; unlike the category list, the getter creates nothing.
  // propOrder writes it after the other settings.
  protected CacheCategoriesConfig cacheCategoriesConfig;

  /**
   * Gets the value of the cacheCategoriesConfig property.
   */
  public CacheCategoriesConfig getCacheCategoriesConfig()
  {
    return cacheCategoriesConfig;
  }

  /**
   * Sets the value of the cacheCategoriesConfig property.
   */
  public void setCacheCategoriesConfig(CacheCategoriesConfig value)
  {
    this.cacheCategoriesConfig = value;
  }
}
