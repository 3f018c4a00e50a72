/*
 * Declares the remote task-definition operations behind the delegate: each mirrors a public
 * delegate method under an "x" suffix and takes the wrapped caller context string as its last
 * argument.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcResultSet;

import java.util.Map;

public abstract interface TaskDefinitionOperationsIntfExtended
{
  public abstract tcResultSet getTaskDetailx(long taskKey, Map attributes, String context)
    throws tcAPIException, tcAPIException;

  public abstract String getNamex(String context)
    throws tcAPIException;

  public abstract void closex(String context);

  public abstract void setCountryx(String country, String context);

  public abstract void setLanguagex(String language, String context);

  public abstract void setVariantx(String variant, String context);
}
