package oracle.iam.config.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CacheCategoriesConfig complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CacheCategoriesConfig", propOrder = { "cacheCategoryConfig" })
public class CacheCategoriesConfig
{
  // There is no setter: under field access JAXB fills this field directly, and callers add to the
  // list the getter returns.
  protected List<CacheCategoryConfig> cacheCategoryConfig;

  /**
   * Gets the value of the cacheCategoryConfig property. The list is created on first use and is the object's own
   * live list.
   */
  public List<CacheCategoryConfig> getCacheCategoryConfig()
  {
    if (cacheCategoryConfig == null) {
      cacheCategoryConfig = new ArrayList<CacheCategoryConfig>();
    }
    return this.cacheCategoryConfig;
  }
}
