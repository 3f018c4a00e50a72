/*
 * The remote contract that the delegate calls. Each method matches a delegate operation, takes an
 * x suffix and adds a clientContext string, which is the caller context produced by
 * ContextManager.wrapContext.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;

import java.util.Map;

public abstract interface tcHelpOperationsIntfExtended
{
  public abstract Map getHelpAboutx(String clientContext)
    throws tcAPIException;

  public abstract String getSortValuex(String clientContext)
    throws tcAPIException;

  public abstract String getNamex(String clientContext)
    throws tcAPIException;

  public abstract void closex(String clientContext);

  public abstract void setCountryx(String country, String clientContext);

  public abstract void setLanguagex(String language, String clientContext);

  public abstract void setVariantx(String variant, String clientContext);
}
