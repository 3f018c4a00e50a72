/*
 * Declares the remote operations that the delegate calls. Each one matches a public delegate
 * method, with an "x" suffix and an extra trailing String that carries the wrapped caller context.
 * The query methods return a Collection or a String, while closex and the three locale setters
 * return nothing and declare no checked exception.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;

import java.util.Collection;

/**
 * Implementations may receive a null context, because the delegate sends null when wrapping the
 * context fails.
 */
public abstract interface tcExportOperationsIntfExtended
{
  public abstract Collection findObjectsx(String searchType, String searchKey, String context)
    throws tcAPIException;

  public abstract Collection getDependenciesx(Collection exportObjectsDetails, String context)
    throws tcAPIException, tcAPIException;

  public abstract Collection getExportViewx(String context)
    throws tcAPIException, tcAPIException;

  public abstract String getExportXMLx(Collection attrs, String serControlInfo, String context)
    throws tcAPIException, tcAPIException;

  public abstract Collection retrieveCategoriesx(String context)
    throws tcAPIException;

  public abstract Collection retrieveChildrenx(Collection exportObjectDetails, String context)
    throws tcAPIException;

  public abstract Collection retrieveDependencyTreex(Collection exportObjectsDetails, String context)
    throws tcAPIException, tcAPIException;

  public abstract Collection arrangeSelectionAsATreex(Collection exportObjectDetails, String context)
    throws tcAPIException;

  public abstract String getNamex(String context)
    throws tcAPIException;

  public abstract void closex(String context);

  public abstract void setCountryx(String country, String context);

  public abstract void setLanguagex(String language, String context);

  public abstract void setVariantx(String variant, String context);
}
