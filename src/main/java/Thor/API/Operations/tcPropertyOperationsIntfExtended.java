package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcDuplicatePropertyException;
import Thor.API.Exceptions.tcPropertyNotFoundException;

/**
 * Remote contract behind the delegate. Each method mirrors a tcPropertyOperationsIntf call and
 * adds a trailing context that holds the caller's wrapped context.
 */
public abstract interface tcPropertyOperationsIntfExtended
{
  public abstract String getPropertyValuex(String name, String context)
    throws tcAPIException, tcPropertyNotFoundException, tcDuplicatePropertyException, tcAPIException;

  public abstract String getNamex(String context)
    throws tcAPIException;

  public abstract void closex(String context);

  public abstract void setCountryx(String country, String context);

  public abstract void setLanguagex(String language, String context);

  public abstract void setVariantx(String variant, String context);
}
