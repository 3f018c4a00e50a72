/*
 * Holds one user's details in a single attribute map keyed by user-manager attribute ids, plus two
 * plain-string keys for manager email and login. Typed getters and setters read and write fixed
 * keys, while setAttribute and getAttribute reach any key, so both routes share the same entries.
 * The user key is the exception: it lives in its own field, and only setUserKey also copies it
 * into the map.
 */
package oracle.iam.passwordmgmt.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import oracle.iam.configservice.api.LocaleUtil;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;

public class UserInfo
  implements Serializable
{
  private static final String USER_LOGIN = UserManagerConstants.AttributeName.USER_LOGIN.getId();
  private static final String FIRST_NAME = UserManagerConstants.AttributeName.FIRSTNAME.getId();
  private static final String LAST_NAME = UserManagerConstants.AttributeName.LASTNAME.getId();
  private static final String EMAIL = UserManagerConstants.AttributeName.EMAIL.getId();
  private static final String USER_KEY = UserManagerConstants.AttributeName.USER_KEY.getId();
  private static final String MANAGER_KEY = UserManagerConstants.AttributeName.MANAGER_KEY.getId();
  /**
   * These two map keys are fixed names rather than ids taken from UserManagerConstants.
   */
  private static final String MANAGER_EMAIL = "MANAGER_EMAIL";
  private static final String MANAGER_LOGIN = "MANAGER_LOGIN";

  private static final String NON_MT_USER_LOGIN = UserManagerConstants.AttributeName.NON_MT_USER_LOGIN.getId();
  private static final String TENANT_NAME = UserManagerConstants.AttributeName.TENANT_NAME.getId();

  private static final String DISPLAY_NAME = UserManagerConstants.AttributeName.DISPLAYNAME.getId();

  private Map<String, Object> attributes = new HashMap();
  private String userKey;

  /**
   * Sets only the field; the map gets no USER_KEY entry until setUserKey is called.
   */
  public UserInfo(String userKey)
  {
    this.userKey = userKey;
  }

  public UserInfo() {
  }

  public void setNonMTUserLoginID(String NonMTUserLoginID) { this.attributes.put(NON_MT_USER_LOGIN, NonMTUserLoginID); }


  public String getNonMTUserLoginID()
  {
    return (String)this.attributes.get(NON_MT_USER_LOGIN);
  }

  public void setTenantName(String TenantName) { this.attributes.put(TENANT_NAME, TenantName); }


  public String getTenantName()
  {
    return (String)this.attributes.get(TENANT_NAME);
  }

  public void setDisplayName(String displayName)
  {
    this.attributes.put(DISPLAY_NAME, displayName);
  }

  public String getDisplayName()
  {
    // Passes the raw stored object to LocaleUtil.getStringValue rather than casting it, so the
    // stored value need not be a String.
    return LocaleUtil.getStringValue(this.attributes.get(DISPLAY_NAME));
  }

  public void setLoginID(String loginID)
  {
    this.attributes.put(USER_LOGIN, loginID);
  }

  public String getLoginID()
  {
    // Casts to String, so a non-String value placed under this key through setAttribute throws
    // ClassCastException; the other casting getters work the same way.
    return (String)this.attributes.get(USER_LOGIN);
  }

  public String getFirstName()
  {
    return (String)this.attributes.get(FIRST_NAME);
  }

  public void setFirstName(String firstName) {
    this.attributes.put(FIRST_NAME, firstName);
  }

  public String getLastName()
  {
    return (String)this.attributes.get(LAST_NAME);
  }

  public void setLastName(String lastName) {
    this.attributes.put(LAST_NAME, lastName);
  }

  public String getUserKey() {
    return this.userKey;
  }

  public void setUserKey(String key) {
    this.userKey = key;
    this.attributes.put(USER_KEY, key);
  }

  public String getUserEmailID() {
    return (String)this.attributes.get(EMAIL);
  }

  public void setUserEmailID(String userEmailID) {
    this.attributes.put(EMAIL, userEmailID);
  }

  public String getManagerEmailID() {
    return (String)this.attributes.get(MANAGER_EMAIL);
  }

  public void setManagerEmailID(String managerEmailID) {
    this.attributes.put(MANAGER_EMAIL, managerEmailID);
  }

  public String getManagerKey() {
    // Uses toString instead of a cast, so a manager key stored as a number, e.g. 42L via
    // setAttribute, comes back as "42"; a missing key gives null.
    if (this.attributes.get(MANAGER_KEY) == null) {
      return null;
    }
    return this.attributes.get(MANAGER_KEY).toString();
  }

  public void setManagerKey(String managerKey) {
    this.attributes.put(MANAGER_KEY, managerKey);
  }

  public String getManagerLoginID() {
    return (String)this.attributes.get(MANAGER_LOGIN);
  }

  public void setManagerLoginID(String managerLoginID) {
    this.attributes.put(MANAGER_LOGIN, managerLoginID);
  }

  public Map<String, Object> getAttributes()
  {
    // Returns the live map, so changes made through it are seen by every getter.
    return this.attributes;
  }

  public void setAttribute(String attributeName, Object attributeValue) {
    this.attributes.put(attributeName, attributeValue);
  }

  /**
   * Replaces the whole map by reference, dropping every earlier entry; the userKey field keeps its
   * value, and a null map makes later accessors throw.
   */
  public void setAttributes(Map<String, Object> attributes) {
    this.attributes = attributes;
  }

  public Object getAttribute(String attrName) {
    return this.attributes.get(attrName);
  }
}
