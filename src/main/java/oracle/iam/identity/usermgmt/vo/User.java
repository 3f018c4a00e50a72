package oracle.iam.identity.usermgmt.vo;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import oracle.iam.configservice.api.LocaleUtil;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.vo.Identity;

public class User
  implements Identity
{
  private HashMap<String, Object> m_userAttrs;
  
  private String entityId;
  
  /**
  * Serial Versioning UID
  */
  private static final long serialVersionUID = 2L;
  
  public User(String entityId)
  {
    // The attribute map is created empty and is never null after construction.
    m_userAttrs = new HashMap<String, Object>();
    this.entityId = entityId;
  }
  
  // Note: Copies the entries into a new map; the values themselves are shared
  public User(String entityId, HashMap<String,Object> attrs)
  {
    //Initialize entity and attribute collection
    m_userAttrs = new HashMap<String, Object>();
    this.entityId = entityId;

    // Add all of the entries
    if (attrs != null)
      
      for(String key : attrs.keySet()) {
       // Entries are copied into a new map, so later puts or removes on the caller's map do not
       // affect this user. The values themselves are shared.
       m_userAttrs.put(key, attrs.get(key));
     }
  }
  
  /**
  * Sets extended attributes for a user.
  * @param attr - name of the attribute
  * @param val - value of the attribute
  */
  @Override
  public void setAttribute(String attr, Object val)
  {
    // A null attribute name is ignored, so null never becomes a key through this method.
    if (attr == null)
      return;
    
    if (val == null)
      m_userAttrs.remove(attr);
    
    m_userAttrs.put(attr, val);
  }
  
  /**
  * Get extended attributes for a user.
  * @param attr - name of the attribute
  * @return value of the attribute.
  */
  @Override
  public Object getAttribute(String attr)
  {
    // A null name reads as absent rather than being looked up.
    if (attr == null)
      return null;
    
    return m_userAttrs.get(attr);
  }
  
  /**
  * This method gets the user key/id.
  * @return User key.
  */
  @Override
  public String getEntityId()
  {
    return entityId;
  }
  
  /**
  * Returns a HashMap of all the attributes included in this Object.
  * @return HashMap of all attribute names and the values associated with them
  */
  @Override
  public HashMap<String, Object> getAttributes()
  {
    // This returns the live backing map, not a copy. Changes a caller makes to it alter this user.
    return m_userAttrs;
  }
  
  @Override
  public Set getAttributeNames()
  {

    // This is a live key view of the backing map. Removing a name from the set removes that
    // attribute from this user.
    return m_userAttrs.keySet();
  }
  
  /**
  * Method that returns the unique
  * System Generated Id.
  * @return java.lang.String
  */
  public String getId()
  {
    // Same value as getEntityId.
    return getEntityId();
  }
    
  /**
  * Get user unique identifier.
  * @return User login.
  */
  public String getLogin()
  {
    // Typed getters cast whatever is stored under the attribute name. A value of another type put
    // in through setAttribute or the constructor throws ClassCastException.
    return (String)m_userAttrs.get(UserManagerConstants.AttributeName.USER_LOGIN.getId());
  }
  
  /**
  * Set user unique identifier.
  * @param login Login of the user to be set.
  */
  public void setLogin(String login) 
  {
    m_userAttrs.put(UserManagerConstants.AttributeName.USER_LOGIN.getId(), login);
  }
  
  /**
  * Get the organization key/id.
  * @return Organization key/id.
  */
  public String getOrganizationKey()
  {
    // The organization key may be a Long written by setOrganizationKey or a String put in through
    // setAttribute. A Long is returned as its decimal text.
    if(m_userAttrs.get(UserManagerConstants.AttributeName.USER_ORGANIZATION.getId()) instanceof Long)
     return ((Long)m_userAttrs.get(UserManagerConstants.AttributeName.USER_ORGANIZATION.getId())).toString();
    else
    return (String)m_userAttrs.get(UserManagerConstants.AttributeName.USER_ORGANIZATION.getId());
  }
  
  /**
  * Set the organization key/id.
  * @param orgKey The orgKey to set to.
  */
  public void setOrganizationKey(String orgKey) 
  {
    // Organization key is stored as a Long. parseLong throws NumberFormatException on null or
    // non-numeric input, and nothing is written in that case. For example, "42" is stored as 42L.
    m_userAttrs.put(UserManagerConstants.AttributeName.USER_ORGANIZATION.getId(), Long.parseLong(orgKey));
  }
  
  /**
  * Get user first name.
  * @return first name of the user.
  */
  public String getFirstName() 
    {
        return (String)m_userAttrs.get(UserManagerConstants.AttributeName.FIRSTNAME.getId());
    }
    
    
    /**
  * Set user first name.
  * @param firstName First name to be set.
  */
    public void setFirstName(String firstName) 
    {
        m_userAttrs.put(UserManagerConstants.AttributeName.FIRSTNAME.getId(), firstName);
    }
    
    
    /**
  * Get the last name of the user
  * @return userLastname to be retrieved.
  */
  public String getLastName() 
    {
        return (String)m_userAttrs.get(UserManagerConstants.AttributeName.LASTNAME.getId());
    }
     
     
    /**
  * Set the last name of the user 
  * @param lastName lastname of the user to be set
  */
  public void setLastName(String lastName) 
    {
        m_userAttrs.put(UserManagerConstants.AttributeName.LASTNAME.getId(), lastName);
    }
      
    /**
  * Get the middle name of the user
  * @return userMiddleName to be retrieved.
  */
  public String getMiddleName() 
    {
        return (String)m_userAttrs.get(UserManagerConstants.AttributeName.MIDDLENAME.getId());
    }
     
     
    /**
  * Set the middle name of the user 
  * @param middleName middle name of the user to be set
  */
  public void setMiddleName(String middleName)
    {
        m_userAttrs.put(UserManagerConstants.AttributeName.MIDDLENAME.getId(), middleName);
    }
    
    
   /**
  * Get the display name of the user
  * @return display name to be retrieved.
  */
  public String getDisplayName() 
    {
    // An absent display name is passed to LocaleUtil as null.
    return LocaleUtil.getStringValue(m_userAttrs.get(UserManagerConstants.AttributeName.DISPLAYNAME.getId()));
    }
     
     
    /**
  * Set the base display name of the user 
  * @param displayName is the message entry to be set
  */
  public void setDisplayName(String displayName)
    {
     HashMap<String,Object> mlsMap = null; 
     // Read the current value first so that an existing map of display names can be reused rather
     // than replaced.
     Object value=m_userAttrs.get(UserManagerConstants.AttributeName.DISPLAYNAME.getId());
     // A plain String display name, or none at all, is replaced by a new map. Only the "base"
     // entry is carried forward, and a previous String value is dropped.
     if(value==null || value instanceof String) 
     {
         mlsMap = new HashMap<String,Object>();
     }
     else if(value instanceof Map) {
        // An existing display name map is updated in place, so values kept under keys other than
        // "base" survive a change of the base name.
        mlsMap = (HashMap)value;
     }
     mlsMap.put("base", displayName);
     // Displayname is always stored as a map after this call. getDisplayName hands whatever is
     // stored to LocaleUtil to reduce it to one string.
     m_userAttrs.put(UserManagerConstants.AttributeName.DISPLAYNAME.getId(), mlsMap);
    }
    
    /**
  * Get the common name of the user
  * @return usercommon name to be retrieved.
  */
  public String getCommonName() 
    {
        return (String)m_userAttrs.get(UserManagerConstants.AttributeName.COMMONNAME.getId());
    }
     
     
    /**
  * Set the common name of the user 
  * @param commonName is the commonName entry to be set
  */
  public void setCommonName(String commonName) 
    {
        m_userAttrs.put(UserManagerConstants.AttributeName.COMMONNAME.getId(), commonName);
    }

  /**
  * This method gets the startdate of the user
  * @return startDate
  */
  public Date getStartDate() 
    {
        return (Date)m_userAttrs.get(UserManagerConstants.AttributeName.ACCOUNT_START_DATE.getId());
    }
          
    /**
  * This method sets the startdate of the user
  * @param startDate
  */
    public void setStartDate(Date startDate) 
    {
        m_userAttrs.put(UserManagerConstants.AttributeName.ACCOUNT_START_DATE.getId(), startDate);
    }
    
    /**
  * This method gets the enddate of the user
  * @return endDate
  */
    
  public Date getEndDate() 
    {
        return (Date)m_userAttrs.get(UserManagerConstants.AttributeName.ACCOUNT_END_DATE.getId());
    }
    
    /**
  * This method sets the enddate of the user
  * @param endDate
  */
  public void setEndDate(Date endDate) 
    {
        m_userAttrs.put(UserManagerConstants.AttributeName.ACCOUNT_END_DATE.getId(), endDate);
    }
    
  /**
  * This method gets the provisioningdate of the user
  * @return provisioningDate
  */
  public Date getProvisioningDate() 
    {
        return (Date)m_userAttrs.get(UserManagerConstants.AttributeName.PROVISIONINGDATE.getId());
    }
     
    /**
  * This method sets the provisioningDate of the user
  * @param provisioningDate
  */
  public void setProvisioningDate(Date provisioningDate) 
    {
        m_userAttrs.put(UserManagerConstants.AttributeName.PROVISIONINGDATE.getId(), provisioningDate);
    }
    
  /**
  * This method gets the deprovisioningDate of the user
  * @return deprovisioningDate date
  */
  public Date getDeprovisioningDate() 
    {
        return (Date)m_userAttrs.get(UserManagerConstants.AttributeName.DEPROVISIONINGDATE.getId());
    }
    
    /**
  * This method sets the deprovisioningDate of the user
  * @param deprovisioningDate
  */
  public void setDeprovisioningDate(Date deprovisioningDate) 
    {
        m_userAttrs.put(UserManagerConstants.AttributeName.DEPROVISIONINGDATE.getId(), deprovisioningDate);
    }   
    
   /**
  * This method gets the provisioneddate of the user
  * @return provisioned date
  */
  public Date getProvisionedDate() 
    {
        return (Date)m_userAttrs.get(UserManagerConstants.AttributeName.PROVISIONEDDATE.getId());
    }
    
    /**
  * This method sets the provisioneddate of the user
  * @param provisionedDate
  */
  public void setProvisionedDate(Date provisionedDate) 
    {
        m_userAttrs.put(UserManagerConstants.AttributeName.PROVISIONEDDATE.getId(), provisionedDate);
    }
    
  /**
  * This method gets the deprovisioneddate of the user
  * @return deProvisionedDate
  */
  public Date getDeprovisionedDate() 
    {
        return (Date)m_userAttrs.get(UserManagerConstants.AttributeName.DEPROVISIONEDDATE.getId());
    }
    
    /**
  * This method sets the deprovisioneddate of the user
  * @param deprovisionedDate
  */
  public void setDeprovisionedDate(Date deprovisionedDate) 
    {
        m_userAttrs.put(UserManagerConstants.AttributeName.DEPROVISIONEDDATE.getId(), deprovisionedDate);
    }
    
   /**
  * This is the getter method for Policy Bypass.
  * @return The policy bypass value.
    */
    public String getPolicyUpdateEnabled() 
    {        
        return (String)m_userAttrs.get(UserManagerConstants.AttributeName.USR_POLICY_UPDATE.getId());
    }


    /**
  * This is the setter method for Policy Bypass.
  * @param policyUpdateEnabled Policy Bypass value to be set.
    */
    public void setPolicyUpdateEnabled(String policyUpdateEnabled) 
    {        
        m_userAttrs.put(UserManagerConstants.AttributeName.USR_POLICY_UPDATE.getId(), policyUpdateEnabled);
    }
    
    
  /**
  * This is the getter method for user status
  * @return status.
  */
  public String getStatus() 
    {        
        return (String)m_userAttrs.get(UserManagerConstants.AttributeName.STATUS.getId());
    }
    
    /**
  * This is the setter method for user status
  * @param status status value to be set.
  */
  public void setStatus(String status) 
    {        
        m_userAttrs.put(UserManagerConstants.AttributeName.STATUS.getId(), status);
    }
    
    /**
  * This is the getter method for account status of a user
  * @return account status
  */
  public String getAccountStatus() 
    {        
        return (String)m_userAttrs.get(UserManagerConstants.AttributeName.ACCOUNT_STATUS.getId());
    }
    
      /**
  * This is the setter method for account status of a user
  * @param accountStatus account status value to be set.
  */
  public void setAccountStatus(String accountStatus) 
    {        
        m_userAttrs.put(UserManagerConstants.AttributeName.ACCOUNT_STATUS.getId(), accountStatus);
    }
     
    /**
  * This is the getter method for user disabled flag
  * @return user disabled flag
  */
  public String getUserDisabled() 
    {        
        return (String)m_userAttrs.get(UserManagerConstants.AttributeName.IS_USER_DISABLED.getId());
    }
    
    /**
  * This is the setter method for user disabled
  * @param userDisabled user disabled flag to be set.
  */
  public void setUserDisabled(String userDisabled) 
    {        
        m_userAttrs.put(UserManagerConstants.AttributeName.IS_USER_DISABLED.getId(), userDisabled);
    }
    
    /**
    * Returns the user's email address
  * @return User's email address.
    */
    public String getEmail()
    {
        return (String)m_userAttrs.get(UserManagerConstants.AttributeName.EMAIL.getId());
        }
    public void setEmail(String email)
    {
    m_userAttrs.put(UserManagerConstants.AttributeName.EMAIL.getId(),email);
    }
    
 
  /**
  * This method gets the automatically deleted on date
  * @return automatic deletion date
  */
  public Date getAutomaticallyDeleteDate()
  {
    return (Date)m_userAttrs.get(UserManagerConstants.AttributeName.AUTOMATICALLY_DELETED_ON.getId());
  }
  
  /**
  * This method gets the date the account was locked on
  * @return account locked date
  */
  public Date getAccountLockedDate()
  {
    return (Date)m_userAttrs.get(UserManagerConstants.AttributeName.ACCOUNT_LOCKED_ON.getId());
  }
  
  /**
  * This method gets the user type.
  * @return User type.
  */
  public String getUserType()
  {
    return (String)m_userAttrs.get(UserManagerConstants.AttributeName.USERTYPE.getId());
  }
  
  /**
  * This is to set user type.
  * @param userType User type to be set.
  */
  public void setUserType(String userType)
  {
    m_userAttrs.put(UserManagerConstants.AttributeName.USERTYPE.getId(), userType);
  }
  
  /**
  * This method gets the Password Cannot Change flag
  * @return Password Cannot Change Flag
  */
  public String getPasswordCantChange()
  {
    return (String)m_userAttrs.get(UserManagerConstants.AttributeName.USER_PWD_CANT_CHANGE.getId());
  }
  
  /**
  * This method gets the Password Must Change flag
  * @return Password Must Change Flag
  */
  public String getPasswordMustChange()
  {
    return (String)m_userAttrs.get(UserManagerConstants.AttributeName.USER_PWD_MUST_CHANGE.getId());
  }
  
  /**
  * This method gets the Password never expires flag
  * @return Password never expires Flag
  */
  public String getPasswordNeverExpires()
  {
    return (String)m_userAttrs.get(UserManagerConstants.AttributeName.USR_PWD_NEVER_EXPIRES.getId());
  }
  
  /**
  * This method gets user creation date
  * @return Date user created on
  */
  public Date getCreationDate()
  {
    return (Date)m_userAttrs.get(UserManagerConstants.AttributeName.USRCREATED.getId());
  }
  
  /**
  * This method retrieves the employee type of the user.
  * @return Represents the employee type of the user.
  */
  public String getEmployeeType()
  {
    return (String)m_userAttrs.get(UserManagerConstants.AttributeName.EMPTYPE.getId());
  }
  
  /**
  * This method sets the employee type of the user.
  * @param employeeType Represents the employee type of the user.
  */
  public void setEmployeeType(String employeeType)
  {
    m_userAttrs.put(UserManagerConstants.AttributeName.EMPTYPE.getId(), employeeType);
  }
  
  /**
  * This method gets the password expiration date
  * @return password expiration date
  */
  public Date getPasswordExpireDate()
  {
    return (Date)m_userAttrs.get(UserManagerConstants.AttributeName.PWD_EXPIRE_DATE.getId());
  }
  
  /**
  * This method gets the password warning date
  * @return password warning date
  */
  public Date getPasswordWarnDate()
  {
    return (Date)m_userAttrs.get(UserManagerConstants.AttributeName.PWD_WARN_DATE.getId());
  }

  /**
   * @return the managerKey
   */
  
  public String getManagerKey() {
    // Manager key may be held as a Long or as a String, depending on which setter wrote it.
    // String.valueOf turns either into text, and an absent key gives null rather than "null".
    return (m_userAttrs.get(UserManagerConstants.AttributeName.MANAGER_KEY.getId())!=null?String.valueOf(m_userAttrs.get(UserManagerConstants.AttributeName.MANAGER_KEY.getId())):null);
  }

  /**
   * Stores the key as a Long when it is numeric, otherwise as the given string.
   * @param managerKey the managerKey to set
   */
  
  public void setManagerKey(String managerKey) {    
    try {
      // "123" is stored as the Long 123, and getManagerKey reads it back as "123". Text that is
      // not numeric, such as "abc", is stored unchanged. A null key also makes parseLong throw
      // NumberFormatException, so null ends up stored.
      Long mgrKeyLong = Long.parseLong(managerKey);
      m_userAttrs.put(UserManagerConstants.AttributeName.MANAGER_KEY.getId(), mgrKeyLong);
    }catch (NumberFormatException ne){
      m_userAttrs.put(UserManagerConstants.AttributeName.MANAGER_KEY.getId(), managerKey);
    }  
  }
  
  /**
   * @param managerKey the managerKey to set
   */
  
  public void setManagerKey(Long managerKey) {      
      m_userAttrs.put(UserManagerConstants.AttributeName.MANAGER_KEY.getId(), managerKey);      
  }
  
  /**
  * This method gets the password warned flag, derived from the password warning date
  * @return "1" if the warning date has passed, otherwise "0"
  */
  public String getPasswordWarned()
  {
    Date date = getPasswordWarnDate();
    if(date != null)
    {
      // Date.before is strict. A warning date equal to the current millisecond still gives "0",
      // and any earlier date gives "1".
      boolean before = date.before(new Date());   
      return (before?"1":"0"); 
    } else {
      // With no warning date recorded, the user is reported as not warned.
      return "0";
    }
  }
  
  /**
   * Does nothing; the password warned flag is derived from the password warning date.
   * @param passwordWarned ignored
   */
  @Deprecated
    public void setPasswordWarned(String passwordWarned)
    {
    }
    
    /**
  * This method gets the password expired flag
  * @return password expired flag
  */
  public String getPasswordExpired()
  {
    return (String)m_userAttrs.get(UserManagerConstants.AttributeName.PWD_EXPIRED.getId());
  }
  
  /**
  * This method gets the number of invalid login attempts
  * @return login attempt counter
  */
  public String getLoginAttemptsCounter()
  {
    // Counters may arrive as Long or as String. A Long 3 is returned as "3". Any other non-null
    // type fails the String cast with ClassCastException.
    if(m_userAttrs.get(UserManagerConstants.AttributeName.LOGIN_ATTEMPTS_CTR.getId()) instanceof Long)
    return (String.valueOf(m_userAttrs.get(UserManagerConstants.AttributeName.LOGIN_ATTEMPTS_CTR.getId())));
    else
    return (String)m_userAttrs.get(UserManagerConstants.AttributeName.LOGIN_ATTEMPTS_CTR.getId());
  }
  
  /**
  * This method gets the number of failed password changes
  * @return failed password change attempts counter
  */
  public String getPasswordResetAttemptsCounter()
  {
    // Same Long-or-String handling as the login attempts counter.
    if(m_userAttrs.get(UserManagerConstants.AttributeName.PWD_RESET_ATTEMPTS_CTR.getId()) instanceof Long)
    return (String.valueOf(m_userAttrs.get(UserManagerConstants.AttributeName.PWD_RESET_ATTEMPTS_CTR.getId())));
    else
    return (String)m_userAttrs.get(UserManagerConstants.AttributeName.PWD_RESET_ATTEMPTS_CTR.getId());
  }
  
  /**
  * This method gets if the user should change password on next login
  * @return change password at next login
  */
  public String getChangePasswordAtNextLogin()
  {
    return (String)m_userAttrs.get(UserManagerConstants.AttributeName.CHANGE_PWD_AT_NEXT_LOGON.getId());
  }
  
  /**
  * This method gets the minimum password age date
  * @return minimum password age
  */
  public Date getPasswordMinimumAge()
  {
    return (Date)m_userAttrs.get(UserManagerConstants.AttributeName.PWD_MIN_AGE_DATE.getId());
  }
  
  /**
  * This method retrieves the date when the password was last changed 
  * @return password creation date
  */
  public Date getPasswordCreationDate()
  {
    return (Date)m_userAttrs.get(UserManagerConstants.AttributeName.USR_PWD_CREATION_DATE.getId());
  }

  /**
   * The timezone attribute may be held either as a TimeZone or as a String id.
   * @return the timezone, or null if not set
   */
  @Deprecated
  public TimeZone getTimezone() {
    String timeZoneId = UserManagerConstants.AttributeName.TIMEZONE.getId();
    
    // The timezone attribute is looked up only when its attribute name is non-empty.
    if (timeZoneId != null && !timeZoneId.equals("")) {
      Object timeZoneObj = m_userAttrs.get(timeZoneId);
      if (timeZoneObj != null) {
        if (timeZoneObj instanceof TimeZone) {
          return (TimeZone)timeZoneObj;
        }
        else if (timeZoneObj instanceof String) {
          // A String is treated as a time zone id. TimeZone.getTimeZone returns GMT for an id it
          // does not recognise, so a bad id gives GMT rather than null.
          TimeZone timezone = TimeZone.getTimeZone((String)timeZoneObj);
          return timezone;
        }
      }
    }
    // Stored values of any type other than TimeZone or String are reported as null.
    return null;
  }
  

  /**
   * @param timezone the timezone to set
   */
  @Deprecated
  public void setTimezone(TimeZone timezone) {
    m_userAttrs.put(UserManagerConstants.AttributeName.TIMEZONE.getId(), timezone);
  }

  /**
   * @return the locale
   */
  public Locale getLocale() {
    Object locale = m_userAttrs.get(UserManagerConstants.AttributeName.LOCALE.getId());
    // A Locale object placed directly through setAttribute is returned as it is.
    if(locale instanceof Locale){
      return (Locale)locale;
    }
    else if(locale instanceof String){
      // Locale codes stored as strings are converted back to a Locale by LocaleUtil.
      return LocaleUtil.getLocaleFromCode((String)locale);
    }
    return null;
  }

  /**
   * @param locale the locale to set
   */
  public void setLocale(Locale locale) {
    // The locale is stored as its toString form, for example Locale.US becomes "en_US". getLocale
    // therefore reads it back through the String branch.
    m_userAttrs.put(UserManagerConstants.AttributeName.LOCALE.getId(), locale != null ? locale.toString() : null);
  }
  
  
  public  String getManuallyLocked(){
    
    return (String)m_userAttrs.get(UserManagerConstants.AttributeName.MANUALLY_LOCKED.getId());
    
  }
  
  /**
   * @return the country
   */
  public String getCountry() {
    return (String)(m_userAttrs.get(UserManagerConstants.AttributeName.USER_COUNTRY.getId()));
  }

  /**
   * @param country the country to set
   */
  public void setCountry(String country) {
    m_userAttrs.put(UserManagerConstants.AttributeName.USER_COUNTRY.getId(), country);
  }

  /**
   * @return the description
   */
  @Deprecated
  public String getDescription() {
    return (String)m_userAttrs.get(UserManagerConstants.AttributeName.DESCRIPTION.getId());
  }

  /**
   * @param description the description to set
   */
  @Deprecated
  public void setDescription(String description) {
    m_userAttrs.put(UserManagerConstants.AttributeName.DESCRIPTION.getId(), description);
  }
  
  /**
   * @return employeeNumber
   */
  @Deprecated
  public String getEmployeeNumber() {
    return (String)m_userAttrs.get(UserManagerConstants.AttributeName.EMPLOYEE_NUMBER.getId());
  }

  /**
   * @param employeeNumber the employeeNumber to set
   */
  @Deprecated
  public void setEmployeeNumber(String employeeNumber) {
    m_userAttrs.put(UserManagerConstants.AttributeName.EMPLOYEE_NUMBER.getId(), employeeNumber);
  }
  
  public String getGenerationQualifier(){
    return (String)m_userAttrs.get(UserManagerConstants.AttributeName.GENERATION_QUALIFIER.getId());
  }
  
  public void setGenerationQualifier(String genQualifier){
    m_userAttrs.put(UserManagerConstants.AttributeName.GENERATION_QUALIFIER.getId(), genQualifier);
  }
  
  /**
   * The password generated flag indicates if the system has generated the password or not.
   * @return passwordGenerated 
   */
  public String getPasswordGenerated()
  {
    return (String)m_userAttrs.get(UserManagerConstants.AttributeName.PASSWORD_GENERATED.getId());
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    // A null entity id is left out instead of being printed as "null".
    if (entityId != null)
    {
      buff.append(entityId);
      buff.append("\n");
    }
    
    if (m_userAttrs != null)
    {
      // Do not include the password
      Map<String, Object> m_userAttrsCloned  = (Map<String, Object>)m_userAttrs.clone();
      m_userAttrsCloned.remove(UserManagerConstants.AttributeName.PASSWORD.getId());
      buff.append(m_userAttrsCloned.toString());
    }
    
    return buff.toString();
  }
  
}
