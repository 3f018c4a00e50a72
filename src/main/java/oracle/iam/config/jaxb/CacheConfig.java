package oracle.iam.config.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CacheConfig complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CacheConfig", propOrder = { "cacheCategoriesConfig" })
public class CacheConfig
{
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
