/*
 * Declares the permission operations with an extra String context argument.
 * tcPermissionOperationsIntfDelegate calls each one, passing the context it wraps from
 * ContextManager.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;

import com.selmedor.xl.vo.Operation;
import com.selmedor.xl.vo.OperationPermissions;

public abstract interface tcPermissionOperationsIntfExtended
{
  public abstract OperationPermissions hasPermissionx(Operation[] operations, String context)
    throws tcAPIException, tcAPIException;

  public abstract String getNamex(String context)
    throws tcAPIException;

  /**
   * closex and the three locale setters declare no checked exceptions.
   */
  public abstract void closex(String context);

  public abstract void setCountryx(String country, String context);

  public abstract void setLanguagex(String language, String context);

  public abstract void setVariantx(String variant, String context);
}
