/*
 * Declares password operations for users, objects, object instances and process instances, and
 * each method takes a String context argument after its own parameters. Policies come back in two
 * forms: a tcResultSet from the get…Policyx methods and a HashMap from the …Descriptionx methods.
 * The methods that set passwords declare tcPolicyFailedException, while the read methods declare
 * only tcAPIException.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcPolicyFailedException;
import Thor.API.tcResultSet;

import java.util.HashMap;

public abstract interface tcPasswordOperationsIntfExtended
{
  public abstract HashMap getUserPasswordPolicyDescriptionx(long userKey, String context)
    throws tcAPIException, tcAPIException;

  public abstract void setXelleratePasswordx(long userKey, String password, String context)
    throws tcAPIException, tcPolicyFailedException, tcAPIException;

  /**
   * This overload adds a skipScreening flag and declares the same exceptions as the form without
   * it.
   */
  public abstract void setXelleratePasswordx(long userKey, String password, boolean skipScreening, String context)
    throws tcAPIException, tcPolicyFailedException, tcAPIException;

  /**
   * Sets one password on every object instance in objectInstanceKeys for the user given by userKey.
   */
  public abstract void setObjectPasswordsx(long userKey, long[] objectInstanceKeys, String password, String context)
    throws tcAPIException, tcPolicyFailedException, tcAPIException;

  public abstract tcResultSet getObjectPasswordPolicyx(long objectKey, String context)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getUserPasswordPolicyx(long userKey, String context)
    throws tcAPIException, tcAPIException;

  public abstract HashMap getObjectInstancePasswordPolicyDescriptionx(long objectInstanceKey, String context)
    throws tcAPIException, tcAPIException;

  public abstract HashMap getObjectPasswordPolicyDescriptionx(long objectKey, String context)
    throws tcAPIException, tcAPIException;

  /**
   * This overload adds a userKey to the object-level policy description lookup, beside the form
   * that takes only objectKey.
   */
  public abstract HashMap getObjectPasswordPolicyDescriptionx(long objectKey, long userKey, String context)
    throws tcAPIException, tcAPIException;

  public abstract HashMap getProcessPasswordPolicyDescriptionx(long processInstanceKey, String context)
    throws tcAPIException, tcAPIException;

  public abstract String getNamex(String context)
    throws tcAPIException;

  public abstract void closex(String context);

  public abstract void setCountryx(String country, String context);

  public abstract void setLanguagex(String language, String context);

  public abstract void setVariantx(String variant, String context);
}
