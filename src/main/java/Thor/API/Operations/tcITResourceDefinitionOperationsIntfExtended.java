/*
 * Declares the remote contract that the definition delegate calls: every definition operation with
 * an extra trailing String context, which the delegate fills from ContextManager.wrapContext.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcITResourceDefinitionNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.tcResultSet;

import java.util.Map;

/**
 * Each method matches one delegate method by name plus a trailing x; both the JNDI lookup result
 * and the Spring bean must satisfy this type.
 */
public abstract interface tcITResourceDefinitionOperationsIntfExtended
{
  public abstract tcResultSet getITResourceDefinitionx(Map searchCriteria, String context)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getITResourceDefinitionParametersx(long definitionKey, String context)
    throws tcITResourceDefinitionNotFoundException, tcAPIException, tcAPIException;

  public abstract void updateITResourceDefinitionNamex(long definitionKey, Map attributes, String context)
    throws tcITResourceDefinitionNotFoundException, tcAPIException, tcInvalidAttributeException, tcAPIException;

  public abstract String getNamex(String context)
    throws tcAPIException;

  /**
   * closex and the three locale setters declare no checked exceptions, matching their delegate
   * counterparts.
   */
  public abstract void closex(String context);

  public abstract void setCountryx(String country, String context);

  public abstract void setLanguagex(String language, String context);

  public abstract void setVariantx(String variant, String context);
}
