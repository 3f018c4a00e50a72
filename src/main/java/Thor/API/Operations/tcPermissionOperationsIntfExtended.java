package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;

import com.selmedor.xl.vo.Operation;
import com.selmedor.xl.vo.OperationPermissions;

/**
 * Remote form of the permission operations; each method takes the wrapped client context as its
 * last argument.
 */
public abstract interface tcPermissionOperationsIntfExtended
{
  /**
   * The delegate forwards the operations array unchanged and returns the permissions the bean
   * reports for it.
   */
  public abstract OperationPermissions hasPermissionx(Operation[] paramArrayOfOperation, String paramString)
    throws tcAPIException, tcAPIException;

  public abstract String getNamex(String paramString)
    throws tcAPIException;

  public abstract void closex(String paramString);

  public abstract void setCountryx(String paramString1, String paramString2);

  public abstract void setLanguagex(String paramString1, String paramString2);

  public abstract void setVariantx(String paramString1, String paramString2);
}
