/*
 * Builds the password-policy API object used outside DB-provider mode and caches two schema values
 * for later lookup. getInstance creates an identity-store repository and a password-policy
 * resolver, reads the well-known schema attributes from the store, and hands both repositories to
 * IpfApiMgr. The two getters return only what the last successful getInstance stored, so they
 * yield null until then.
 */
package oracle.iam.passwordmgmt;

import java.util.logging.Level;

import oracle.iam.passwordmgmt.domain.repository.OIMIDStoreRepository;
import oracle.iam.passwordmgmt.domain.repository.OimPasswordPolicyResolver;
import oracle.iam.platform.utils.OIMEnv;
import oracle.idm.common.ipf.api.IpfApi;
import oracle.idm.common.ipf.api.IpfApiMgr;
import oracle.idm.common.ipf.dpi.IdentityStoreDpi;
import oracle.idm.common.ipf.dpi.PasswordPolicyDpi;
import oracle.idm.common.ipf.dpi.WellKnownSchemaAttributes;

public class PasswordManagerFactory
{
  /**
   * Overwritten on each getInstance call that gets past the schema lookup; read by the getters
   * below.
   */
  private static WellKnownSchemaAttributes wellKnownAttrs;
  private static String commonIDLogicalAttr;

  private PasswordManagerFactory()
  {
  }

  public static IpfApi getInstance()
  {
    if (OIMEnv.isDBDataProvider())
    {
      return null; // IPF native APIs are not used with a DB data provider
    }

    IpfApi api;
    try
    {
      if (OIMEnv.isDBDataProvider()) return null;
      IpfApi.Mode mode = IpfApi.Mode.GET_FROM_IDSTORE_DPI;

      IdentityStoreDpi idRepo = new OIMIDStoreRepository();
      PasswordPolicyDpi ppRepo = new OimPasswordPolicyResolver();

      wellKnownAttrs = idRepo.getWellKnownSchemaAttributes(null);
      commonIDLogicalAttr = wellKnownAttrs.getCommonIdAttr();

      api = IpfApiMgr.getIpfApi(__.LOGGER, mode, idRepo, ppRepo, null);
      api.setIsUseNativeAttrValues(true);

      return api;
    }
    catch (Exception e) {
      __.LOGGER.log(Level.SEVERE, "Unable to load Ipf Api", e);
      // Any failure is logged at SEVERE and rethrown unchecked, so callers never receive a partly
      // configured API object.
      throw new RuntimeException(e);
    }
  }

  public static WellKnownSchemaAttributes getWellKnownSchemaAttributes() {
    return wellKnownAttrs;
  }

  public static String getCommonIDLogicalAttribute() {
    return commonIDLogicalAttr;
  }
}
