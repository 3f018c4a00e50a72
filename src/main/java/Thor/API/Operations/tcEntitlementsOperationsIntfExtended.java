/*
 * Contract the delegate forwards to. Each method mirrors one public delegate operation with an
 * extra trailing String holding the context from ContextManager.wrapContext, which is null when
 * wrapping failed.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.tcDataSet;

import java.util.List;
import java.util.Map;

public abstract interface tcEntitlementsOperationsIntfExtended
{
  public abstract tcResultSet findEntitlementsx(Map map, String context)
    throws tcAPIException, tcAPIException;

  public abstract long[] createEntitlementListx(List list, String context)
    throws tcInvalidAttributeException, tcAPIException;

  /**
   * Overloads the List version by parameter type; the Map form returns a single long instead of an
   * array.
   */
  public abstract long createEntitlementListx(Map map, String context)
    throws tcInvalidAttributeException, tcAPIException;

  public abstract void modfiyEntitlementlistx(List list, tcDataSet dataSet, String context)
    throws tcAPIException, tcAPIException;

  public abstract String getNamex(String context)
    throws tcAPIException;

  public abstract void closex(String context);

  public abstract void setCountryx(String country, String context);

  public abstract void setLanguagex(String language, String context);

  public abstract void setVariantx(String variant, String context);
}
