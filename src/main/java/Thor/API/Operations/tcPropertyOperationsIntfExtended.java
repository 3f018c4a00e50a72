package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcDuplicatePropertyException;
import Thor.API.Exceptions.tcPropertyNotFoundException;

/**
 * Remote contract behind the delegate. Each method mirrors a tcPropertyOperationsIntf call and
 * adds a trailing contextStr that holds the caller's wrapped context.
 */
public abstract interface tcPropertyOperationsIntfExtended
{
  public abstract String getPropertyValuex(String name, String contextStr)
    throws tcAPIException, tcPropertyNotFoundException, tcDuplicatePropertyException, tcAPIException;

  public abstract String getNamex(String contextStr)
    throws tcAPIException;

  public abstract void closex(String contextStr);

  public abstract void setCountryx(String country, String contextStr);

  public abstract void setLanguagex(String language, String contextStr);

  public abstract void setVariantx(String variant, String contextStr);
}
