package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;

import java.util.Map;

/**
 * Server-side counterpart of the public interface: each method takes an extra trailing context
 * string, the serialized caller context made by ContextManager.wrapContext, which may be null.
 */
public abstract interface DataCollectionOperationsIntfExtended
{
  public abstract void startDataCollectionx(String sessionName, Map collectionTypes, String context)
    throws tcAPIException;

  public abstract String getDataCollectionStatusx(String sessionName, String context)
    throws tcAPIException;

  public abstract String getCurrentDataCollectionSessionx(String context)
    throws tcAPIException;

  public abstract void finalizeDataCollectionSessionx(String sessionName, String context)
    throws tcAPIException;

  public abstract void performDataCollectionForSessionx(String sessionName, String context)
    throws tcAPIException;

  public abstract String getNamex(String context)
    throws tcAPIException;

  /**
   * The lifecycle and locale methods declare no checked exception, matching their delegate
   * methods.
   */
  public abstract void closex(String context);

  public abstract void setCountryx(String country, String context);

  public abstract void setLanguagex(String language, String context);

  public abstract void setVariantx(String variant, String context);
}
