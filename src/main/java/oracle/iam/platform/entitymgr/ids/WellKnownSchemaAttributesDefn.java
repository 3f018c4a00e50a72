/*
 * Holds the names of well-known identity-store attributes, which callers set one by one and the
 * WellKnownSchemaAttributes interface reads back. It also converts the store's user-state mode
 * into the IpfApi mode.
 */
package oracle.iam.platform.entitymgr.ids;

import oracle.idm.common.ipf.api.IpfApi;
import oracle.idm.common.ipf.dpi.WellKnownSchemaAttributes;
import oracle.igf.ids.config.IdentityStoreConfig;

public class WellKnownSchemaAttributesDefn implements WellKnownSchemaAttributes
{
  /**
   * Each field keeps an attribute name exactly as it was set; nothing here validates it, and an
   * unset name reads back as null.
   */
  private String commonId;
  private String loginId;
  private String firstName;
  private String lastName;
  private String email;
  private String challengeQues;
  private String challengeAns;
  /**
   * Kept as the identity store's enum and translated afresh by getMode on each call.
   */
  private IdentityStoreConfig.UserStateMode mode;

  @Override
  public String getCommonIdAttr() {
    return this.commonId;
  }
  public void setCommonIdAttr(String commonId) {
    this.commonId = commonId;
  }

  @Override
  public String getLoginIdAttr() {
    return this.loginId;
  }
  public void setLoginIdAttr(String loginId) {
    this.loginId = loginId;
  }

  public String getFirstNameAttr() {
    return this.firstName;
  }
  public void setFirstNameAttr(String firstName) {
    this.firstName = firstName;
  }

  public String getLastNameAttr() {
    return this.lastName;
  }
  public void setLastNameAttr(String lastName) {
    this.lastName = lastName;
  }

  public String getEmailAttr() {
    return this.email;
  }
  public void setEmailAttr(String email) {
    this.email = email;
  }

  public String getChallengeQuestionsAttr() {
    return this.challengeQues;
  }

  public void setChallengeQuestionsAttr(
      String challengeQues) {
    this.challengeQues = challengeQues;
  }

  public String getChallengeResponsesAttr() {
    return this.challengeAns;
  }

  public void setChallengeResponsesAttr(
      String challengeAns) {
    this.challengeAns = challengeAns;
  }

  public void setMode(IdentityStoreConfig.UserStateMode mode) {
    this.mode = mode;
  }

  /**
   * ORACLE, OBLIX and NONE map to the IpfApi constant of the same name. Calling equals on the
   * constant rather than on the field lets a null mode fall through without an exception.
   */
  public IpfApi.Mode getMode() {
    if (IdentityStoreConfig.UserStateMode.ORACLE.equals(this.mode)) {
      return IpfApi.Mode.ORACLE;
    } else if (IdentityStoreConfig.UserStateMode.OBLIX.equals(this.mode)) {
      return IpfApi.Mode.OBLIX;
    } else if (IdentityStoreConfig.UserStateMode.NONE.equals(this.mode)) {
      return IpfApi.Mode.NONE;
    }
    // Reached when no mode was set or the value matches none of the three, so the default is
    // ORACLE.
    return IpfApi.Mode.ORACLE;
  }
}
