package oracle.iam.passwordmgmt.domain.repository;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.passwordmgmt.domain.determination.PasswordPolicyDeterminer;
import oracle.idm.common.ipf.api.exception.ConfigException;
import oracle.idm.common.ipf.api.exception.OperationNotSupportedException;
import oracle.idm.common.ipf.api.exception.UserDataException;
import oracle.idm.common.ipf.api.vo.PasswordPolicy;
import oracle.idm.common.ipf.api.vo.UserId;
import oracle.idm.common.ipf.dpi.IdentityStoreDpi;
import oracle.idm.common.ipf.dpi.PasswordPolicyDpi;

/**
 * Picks a password policy in this order: an organization id in the application context, then the
 * existing user's home organization, then the system default.
 */
public class OimPasswordPolicyResolver implements PasswordPolicyDpi {

  /**
   * Key read from a Map application context; any non-null value is used through toString.
   */
  public static final String ORG_ID = "organizationId";
  private PasswordPolicyDeterminer policyDeterminer;

  public OimPasswordPolicyResolver () {
    policyDeterminer = new PasswordPolicyDeterminer();
  }

  public void init(Object object) {
  }

  public PasswordPolicy getApplicablePolicy(UserId userId, IdentityStoreDpi identityStoreDpi, Locale locale, Object appContext)
    throws ConfigException {
    try {
      PasswordPolicy passwordPolicy = null;
      /* If an organization id is present in the context, use it to determine the password policy
       */
      if (appContext != null && appContext instanceof Map && ((Map) appContext).get(ORG_ID) != null) {
        String orgID = ((Map) appContext).get(ORG_ID).toString();
        // The context organization wins even for an existing user, whose home organization is then
        // not consulted.
        passwordPolicy = policyDeterminer.evaluateOrgBasedPolicy(orgID);
      } else if (!isNewUser(userId)) {
        /* if the user is pre-existing, determine password policy for the user, based on organization
         * he/she is in.
         */
        passwordPolicy = getAppicablePolicyForExistingUser(userId, identityStoreDpi, appContext);
      } else {
        // no context. we have to make do with system default password policy
        passwordPolicy = policyDeterminer.determineSystemDefaultPolicy();
      }

      return passwordPolicy;
    } catch (UserDataException e) {
      // Every failure, checked or not, reaches the caller as ConfigException with the original as
      // cause.
      throw new ConfigException(e);
    } catch (OperationNotSupportedException e) {
      throw new ConfigException(e);
    } catch (Exception e) {
      throw new ConfigException(e);
    }
  }

  private PasswordPolicy getAppicablePolicyForExistingUser(UserId userId, IdentityStoreDpi identityStoreDpi, Object appContext)
    throws UserDataException, OperationNotSupportedException, Exception {
    PasswordPolicy passwordPolicy = null;

    /*
     * No organization is set in the application context, so use the user's
     * home org to give us the right policy.
     */
    List<String> retAttrs = new ArrayList<String>(1);
    retAttrs.add(UserManagerConstants.AttributeName.USER_ORGANIZATION.getId());
    // The lookup is made with a null application context, not the caller's.
    Map<String, Object> userInfo = identityStoreDpi.getAttributes(userId, retAttrs, null);

    Object homeOrgKey = userInfo.get(UserManagerConstants.AttributeName.USER_ORGANIZATION.getId());
    // A user with no home organization falls back to the system default, the same as a new user.
    if (homeOrgKey != null) {
      // use the policy of the user's home organization
      passwordPolicy = policyDeterminer.evaluateOrgBasedPolicy(homeOrgKey.toString());
    } else {
      // no home organization found, fall back to the system default policy
      passwordPolicy = policyDeterminer.determineSystemDefaultPolicy();
    }
    return passwordPolicy;
  }

  /**
   * Same test as OIMIDStoreRepository.isNewUser. A user who passes it here but not there gets an
   * empty attribute map, which leads to the system default.
   */
  private boolean isNewUser(UserId userId) {
    return userId == null ||
           ((userId.getType() == null || !isValidValue(userId.getValue())) && !isValidValue(userId.getCommonId()));
  }

  private boolean isValidValue(String val) {
    return (val != null && !val.isEmpty());
  }
}
