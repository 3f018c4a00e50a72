/*
 * Declares the remote operations the delegate forwards to. Each mirrors a delegate method with an
 * x suffix and one extra trailing String, which carries the caller context serialized by
 * ContextManager.wrapContext().
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcInvalidEmailTypeException;
import Thor.API.Exceptions.tcNoEmailAddressException;
import Thor.API.tcResultSet;

import java.util.Map;

public abstract interface tcEmailOperationsIntfExtended
{
  /**
   * The context argument may be null when wrapping failed in the delegate, which still makes the
   * call.
   */
  public abstract tcResultSet findEmailDefinitionx(Map map, String context)
    throws tcAPIException, tcAPIException;

  public abstract String getProvisioningEmailBodyx(long firstKey, long secondKey, String context)
    throws tcAPIException, tcInvalidEmailTypeException, tcAPIException;

  public abstract String getEmailSubjectx(long key, String context)
    throws tcAPIException, tcAPIException;

  public abstract String getProvisioningEmailFromx(long firstKey, long secondKey, String context)
    throws tcAPIException, tcAPIException;

  public abstract String getEmailAddressForGroupx(long groupKey, String context)
    throws tcAPIException, tcNoEmailAddressException, tcAPIException;

  public abstract String getNamex(String context)
    throws tcAPIException;

  public abstract void closex(String context);

  public abstract void setCountryx(String country, String context);

  public abstract void setLanguagex(String language, String context);

  public abstract void setVariantx(String variant, String context);
}
