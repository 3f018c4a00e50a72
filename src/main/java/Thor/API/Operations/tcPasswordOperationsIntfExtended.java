package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcPolicyFailedException;
import Thor.API.tcResultSet;

import java.util.HashMap;

/**
 * Server-side form of the password operations; as with the other interfaces, the last String is
 * always the caller's wrapped client context.
 */
public abstract interface tcPasswordOperationsIntfExtended
{
  public abstract HashMap getUserPasswordPolicyDescriptionx(long paramLong, String paramString)
    throws tcAPIException, tcAPIException;

  public abstract void setXelleratePasswordx(long paramLong, String paramString1, String paramString2)
    throws tcAPIException, tcPolicyFailedException, tcAPIException;

  /**
   * The boolean is the only difference from the three-argument setter; both may refuse the
   * password with tcPolicyFailedException.
   */
  public abstract void setXelleratePasswordx(long paramLong, String paramString1, boolean paramBoolean, String paramString2)
    throws tcAPIException, tcPolicyFailedException, tcAPIException;

  /**
   * Sets one password on every object key in the array for the user given by the first long.
   */
  public abstract void setObjectPasswordsx(long paramLong, long[] paramArrayOfLong, String paramString1, String paramString2)
    throws tcAPIException, tcPolicyFailedException, tcAPIException;

  public abstract tcResultSet getObjectPasswordPolicyx(long paramLong, String paramString)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getUserPasswordPolicyx(long paramLong, String paramString)
    throws tcAPIException, tcAPIException;

  public abstract HashMap getObjectInstancePasswordPolicyDescriptionx(long paramLong, String paramString)
    throws tcAPIException, tcAPIException;

  public abstract HashMap getObjectPasswordPolicyDescriptionx(long paramLong, String paramString)
    throws tcAPIException, tcAPIException;

  /**
   * Takes two keys instead of one to describe the policy that applies to their pairing.
   */
  public abstract HashMap getObjectPasswordPolicyDescriptionx(long paramLong1, long paramLong2, String paramString)
    throws tcAPIException, tcAPIException;

  public abstract HashMap getProcessPasswordPolicyDescriptionx(long paramLong, String paramString)
    throws tcAPIException, tcAPIException;

  public abstract String getNamex(String paramString)
    throws tcAPIException;

  public abstract void closex(String paramString);

  public abstract void setCountryx(String paramString1, String paramString2);

  public abstract void setLanguagex(String paramString1, String paramString2);

  public abstract void setVariantx(String paramString1, String paramString2);
}
