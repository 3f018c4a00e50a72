package oracle.iam.oimcommon.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.iam.oimcommon.vo.base.AbstractEntity;

/** 
 * Object representing a User entity, holding identity attributes together with
 * risk information.
 */
public class User extends AbstractEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum UserStatus {Active, Disabled};
    
    private Long   managerId;
    private UserStatus status;
    private String statusStr;
    private Integer summaryRisk;
    private Integer roleRisk;
    private Integer accountRisk;
    private Integer entitlementRisk;
    private Date riskUpdateDate;
    private String userName;
    private String firstName;
    private String lastName;
    private String middleName;
    private String commonName;
    private String displayName;
    private String location;
    private String office;
    private String street;
    private String city;
    private String stateOrProvince;
    private String postalCode;
    private String country;
    private Locale locale;
    private String email;
    private String phoneNumber;
    private String employeeId;
    private String jobCode;
    private String title;
    private String employeeType;
    private Long organizationId;
    private String departmentNumber;
    private String generationQualifier;
	/**
	 * Starts as the shared immutable empty list, so a user with no custom properties never holds
	 * null here.
	 */
	private List<String> customProperties = Collections.emptyList();
	private List<Account> accounts;
	private List<Role> roles;
	private List<RoleGrant> roleGrants;
	private Boolean hasHighRiskEntitlement;
	private Boolean hasHighRiskResource;
	private Boolean hasHighRiskProvMeth;
	private Boolean hasHighRiskRole;
	private Boolean hasHighRiskSod;
	private Integer accountSummaryRisk;
	private Integer entitlementSummaryRisk;
	private Integer roleSummaryRisk;
	private Map<String, Object> udfMap;
	private Date hireDate;
	private Boolean accountLocked;

	/**
	 * Retrieves the Manager's GUID.
	 * 
     * @return A unique Id (Long)
	 */
    public Long getManagerId() { return managerId; }

	/**
	 * Sets the Manager's Id.
	 * 
	 * @param guid
	 *        Manager's GUID
	 */
	public void setManagerId(Long guid) { this.managerId = guid; }

	/**
	 * @return The User's Status.
	 */
	public UserStatus getStatus() {	return status; }

	/**
	 * Sets the User's Status.
	 * 
	 * @param usrStatus
	 *        User Status
	 */
	public void setStatus(UserStatus usrStatus) { status = usrStatus; }
	/**
	 * Holds the raw text last given to setStatusStr, even when it matched no UserStatus constant,
	 * so it can differ from getStatus().
	 */
	public String getStatusStr() { return statusStr; }

	/**
	 * Keeps status and statusStr in step when the text names an enum constant. The match is exact
	 * and case-sensitive on the constant name, so "Active" sets Active but "active" does not. A
	 * null or unmatched value leaves status unchanged and still stores the text.
	 */
	public void setStatusStr(String sStr) {
		for (UserStatus s : UserStatus.values()) {
			if (s.toString().equals(sStr)) {
				this.status = s;
				break;
			}
		}
		this.statusStr = sStr;
	}

	/**
	 * Retrieves the User's Summary Risk.
	 * 
     * @return The User's Summary Risk
	 */
	public Integer getSummaryRisk() { return summaryRisk; }

	/**
	 * Sets the User's Summary Risk.
	 * 
	 * @param riskLevel
	 *        - Summary Risk
	 */
	public void setSummaryRisk(Integer riskLevel) { this.summaryRisk = riskLevel;	}

	/**
	 * Retrieves the User's Role Risk.
	 * 
     * @return The User's Role Risk
	 */
	public Integer getRoleRisk() { return roleRisk; }

	/**
	 * Sets the User's Role Risk.
	 * 
	 * @param riskLevel
	 *        Role Risk
	 */
	public void setRoleRisk(Integer riskLevel) { this.roleRisk = riskLevel; }

	/**
	 * @return User's Account Risk
	 */
	public Integer getAccountRisk() { return accountRisk; }

	/**
	 * Sets the User's Account Risk.
	 * 
	 * @param riskLevel
	 *        Account Risk
	 */
	public void setAccountRisk(Integer riskLevel) { this.accountRisk = riskLevel;	}

	/**
	 * @return User Entitlement Risk
	 */
	public Integer getEntitlementRisk() { return entitlementRisk; }

	/**
	 * Sets the User's Entitlement Risk.
	 * 
	 * @param riskLevel
	 *        Entitlement Risk
	 */
	public void setEntitlementRisk(Integer riskLevel) { this.entitlementRisk = riskLevel; }

	/**
	 * @return Risk Update Date
	 */
	public Date getRiskUpdateDate() { 
		// Returns a copy so a caller mutating the returned Date cannot change this object's stored
		// value.
		if (this.riskUpdateDate!=null) return new Date(this.riskUpdateDate.getTime()); 
		else return (Date)null;
	}

	/**
	 * Sets the Risk Update Date.
	 * 
	 * @param rDate
	 *        Risk Update Date
	 */
	public void setRiskUpdateDate(Date rDate) { 
		// Stores a copy for the same reason. A null argument is ignored, so once a date is set it
		// cannot be cleared through this setter.
		if (rDate!=null) this.riskUpdateDate = new Date(rDate.getTime()); 
	}

	/**
	 * Sets the Display Name
	 * 
	 * @param displayName
	 *        A string representing the Display Name
	 */
	public void setDisplayName(String displayName) { this.displayName = displayName; }

	/**
	 * @return Display Name
	 */
	public String getDisplayName() { return this.displayName; }

	/**
	 * Sets the User Name
	 * 
	 * @param userName
	 *        A string representing the User Name
	 */
	public void setUserName(String userName) { this.userName = userName; this.hashCode = 0; }

	/**
	 * @return User Name
	 */
	public String getUserName() { return this.userName; }

	/**
	 * @return User's First Name
	 */
	public String getFirstName() { return this.firstName; }

	/**
	 * Sets the User First Name
	 * 
	 * @param fName
	 *        A string representing the User's First Name
	 */
	public void setFirstName(String fName) { this.firstName = fName; }

	/**
	 * @return User's Last Name
	 */
	public String getLastName() { return this.lastName; }

	/**
	 * Sets the User's Last Name
	 * 
	 * @param lName
	 *        A string representing the User's Last Name
	 */
	public void setLastName(String lName) { this.lastName = lName; }

	/**
	 * @return User's Middle Name
	 */
	public String getMiddleName() { return this.middleName; }

	/**
	 * Sets the User's Middle Name
	 * 
	 * @param mName
	 *        A string representing the User's Middle Name
	 */
	public void setMiddleName(String mName) { this.middleName = mName; }

	/**
	 * @return User's Location Name
	 */
	public String getLocation() { return this.location;	}

	/**
	 * Sets the User's Location Name
	 * 
	 * @param lStr
	 *        A string representing the User's Location
	 */
	public void setLocation(String lStr) { this.location = lStr; }

	/**
	 * @return User's Office Name
	 */
	public String getOffice() { return this.office; }

	/**
	 * Sets the User's Office Name
	 * 
	 * @param oStr
	 *        A string representing the User's Office
	 */
	public void setOffice(String oStr) { this.office = oStr; }

	/**
	 * @return User's Street Name
	 */
	public String getStreet() { return this.street; }

	/**
	 * Sets the User's Street Name
	 * 
	 * @param sStr
	 *        A string representing the User's Street Address
	 */
	public void setStreet(String sStr) { this.street = sStr; }

	/**
	 * Retrieves the User's City Name
	 * 
     * @return User's City Name
	 */
	public String getCity() { return this.city; }

	/**
	 * Sets the User's City Name
	 * 
	 * @param cStr
	 *        A string representing the User's City
	 */
	public void setCity(String cStr) { this.city = cStr; }

	/**
	 * @return User's State Name
	 */
	public String getStateOrProvince() { return this.stateOrProvince; }

	/**
	 * Sets the User's State Name
	 * 
	 * @param sStr
	 *        A string representing the User's State
	 */
	public void setStateOrProvince(String sStr) { this.stateOrProvince = sStr; }

	/**
	 * @return User's Postal Code
	 */
	public String getPostalCode() {	return this.postalCode;	}

	/**
	 * Sets the User's Postal Code
	 * 
	 * @param pStr
	 *        A string representing the User's Postal Code
	 */
	public void setPostalCode(String pStr) { this.postalCode = pStr; }

	/**
	 * @return User's Country
	 */
	public String getCountry() { return this.country; }

	/**
	 * Sets the User's Country
	 * 
	 * @param cStr
	 *        A string representing the User's Country
	 */
	public void setCountry(String cStr) { this.country = cStr; }

	/**
	 * @return User's Locale
	 */
	public Locale getLocale() { return this.locale; }

	/**
	 * Sets the User's Locale
	 * 
	 * @param locale
	 *        The User's Locale
	 */
	public void setLocale(Locale locale) { this.locale = locale; }

	/**
	 * @return User's Email Address
	 */
	public String getEmail() { return this.email; }

	/**
	 * Sets the User's Email Address
	 * 
	 * @param eStr
	 *        - A string representing the User's Email Address
	 */
	public void setEmail(String eStr) { this.email = eStr; }


	/**
	 * @return User's Phone Number
	 */
	public String getPhoneNumber() { return this.phoneNumber; }

	/**
	 * Sets the User's Phone Number
	 * 
	 * @param pStr
	 *        A string representing the User's Phone Number
	 */
	public void setPhoneNumber(String pStr) { this.phoneNumber = pStr; }

	/**
	 * @return Employee ID
	 */
	public String getEmployeeId() {	return this.employeeId; }

	/**
	 * Sets the Employee ID
	 * 
	 * @param eStr
	 *        A string representing the User's Employee ID
	 */
	public void setEmployeeId(String eStr) { this.employeeId = eStr; }

	/**
	 * @return User Job Code
	 */
	public String getJobCode() { return this.jobCode; }

	/**
	 * Sets the User Job Code
	 * 
	 * @param jStr
	 *        A string representing the User's Job Code
	 */
	public void setJobCode(String jStr) { this.jobCode = jStr; }

	/**
	 * @return User Title
	 */
	public String getTitle() { return this.title; }

	/**
	 * Sets the User Title
	 * 
	 * @param tStr
	 *        A string representing the User's Title
	 */
	public void setTitle(String tStr) { this.title = tStr; }

	/**
	 * @return User Employee Type
	 */
	public String getEmployeeType() { return this.employeeType; }

	/**
	 * Sets the User Employee Type
	 * 
	 * @param eStr
	 *        A string representing the Employee Type
	 */
	public void setEmployeeType(String eStr) { this.employeeType = eStr; }

	/**
	 * @return User Full Name (Last Name, First Name)
	 */
	public String getFullName() {
		// Concatenates without null checks, so a missing name shows as the text "null". For
		// example, lastName "Smith" with no firstName gives "Smith,null".
		return this.getLastName() + "," + this.getFirstName();
	}

	/**
	 * Sets the User's Account(s)
	 * 
	 * @param accounts
	 *        List&lt;Accounts&gt; object
	 */
	public void setAccounts(List<Account> accounts) { this.accounts = accounts; }

	/**
	 * @return List of assigned Accounts
	 */
	public List<Account> getAccounts() { return this.accounts; }

	/**
	 * Sets the User's Role(s)
	 * 
	 * @param roles
	 *        List&lt;Role&gt; object
	 */
	public void setRoles(List<Role> roles) { this.roles = roles; }

	/**
	 * @return List of assigned Roles
	 */
	public List<Role> getRoles() { return this.roles; }
	
	/**
	 * Unlike roles and accounts, role grants are kept as a separate list with their own setter;
	 * the list is stored and returned as given, not copied.
	 */
	public List<RoleGrant> getRoleGrants() { return this.roleGrants; }
	public void setRoleGrants(List<RoleGrant> roleGrants) { this.roleGrants = roleGrants; }

	/**
	 * @param hasHighRiskEntitlement the hasHighRiskEntitlement to set
	 */
	public void setHasHighRiskEntitlement(Boolean hasHighRiskEntitlement) {
		this.hasHighRiskEntitlement = hasHighRiskEntitlement;
	}
	
	public void setHasHighRiskResource(Boolean hasHighRiskResource) {
		this.hasHighRiskResource = hasHighRiskResource;
	}
	
	public void setHasHighRiskProvMeth(Boolean hasHighRiskProvMeth) {
		this.hasHighRiskProvMeth = hasHighRiskProvMeth;
	}
	
	public void setHasHighRiskRole(Boolean hasHighRiskRole) {
		this.hasHighRiskRole = hasHighRiskRole;
	}
	public void setHasHighRiskSod(Boolean tmpBool) { this.hasHighRiskSod = tmpBool; }


	/**
	 * @param accountSummaryRisk the accountSummaryRisk to set
	 */
	public void setAccountSummaryRisk(Integer accountSummaryRisk) {
		this.accountSummaryRisk = accountSummaryRisk;
	}

	public void setEntitlementSummaryRisk(Integer entitlementSummaryRisk) {
		this.entitlementSummaryRisk = entitlementSummaryRisk;
	}

	public void setRoleSummaryRisk(Integer roleSummaryRisk) {
		this.roleSummaryRisk = roleSummaryRisk;
	}

	/**
	 * @return Has high risk entitlement attribute
	 */
	public Boolean getHasHighRiskEntitlement() {
		return this.hasHighRiskEntitlement;
	}
	
	
	public Boolean getHasHighRiskResource() {
		return this.hasHighRiskResource;
	}
	
	public Boolean getHasHighRiskProvMeth() {
		return this.hasHighRiskProvMeth;
	}
	
	public Boolean getHasHighRiskRole() {
		return this.hasHighRiskRole;
	}
	
	public Boolean getHasHighRiskSod() { return this.hasHighRiskSod; }

	
	/**
	 * @return Account Summary Risk
	 */
	public Integer getAccountSummaryRisk() {
		return this.accountSummaryRisk;
	}

	/**
	 * @return Entitlement Summary Risk
	 */
	public Integer getEntitlementSummaryRisk() {
		return this.entitlementSummaryRisk;
	}

	/**
	 * @return Role Summary Risk
	 */
	public Integer getRoleSummaryRisk() {
		return this.roleSummaryRisk;
	}

	/**
	 * @param commonName
	 * 		  the commonName to set
	 */
	public void setCommonName(String commonName) {
		this.commonName = commonName;
	}
	
	/**
	 * @return the commonName
	 */
	public String getCommonName() {
		return commonName;
	}

	/**
	 * @param organizationId
	 * 		  - the organizationId to set
	 */
	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}
	
	/**
	 * @return the organizationId
	 */
	public Long getOrganizationId() {
		return organizationId;
	}
	
	/**
	 * @param departmentNumber
	 * 		  - the departmentNumber to set
	 */
	public void setDepartmentNumber(String departmentNumber) {
		this.departmentNumber = departmentNumber;
	}
	
	/**
	 * @return the departmentNumber
	 */
	public String getDepartmentNumber() {
		return departmentNumber;
	}

	/**
	 * @param generationQualifier
	 * 		  - the generationQualifier to set
	 */
	public void setGenerationQualifier(String generationQualifier) {
		this.generationQualifier = generationQualifier;
	}
	
	/**
	 * @return the generationQualifier
	 */
	public String getGenerationQualifier() {
		return generationQualifier;
	}

	/**
	 * @param startDate
	 * 		  - Hire Date/Contract Start Date of the user
	 */
	public void setHireDate(Date startDate) {
		this.hireDate = startDate;
	}
	
	/**
	 * @return the hireDate
	 */
	public Date getHireDate() {
		return hireDate;
	}

	/**
	 * @param udfMap
	 * 		  - a map of all UDF values
	 */
	public void setUdfMap(Map<String, Object> udfMap) {
		this.udfMap = udfMap;
	}
	
	/**
	 * @return the udfMap
	 */
	public Map<String, Object> getUdfMap() {
		return udfMap;
	}

	/**
	 * @param accountLocked the accountLocked to set
	 */
	public void setAccountLocked(Boolean accountLocked) {
		this.accountLocked = accountLocked;
	}
	
	/**
	 * @return the accountLocked
	 */
	public Boolean getAccountLocked() {
		return accountLocked;
	}
	

	/**
	 * If set, this is the List of user objects custom properties/attributes. 
	 * List will contain the actual attribute names.
	 * @return A List of strings or an empty list if not set.
	 */
	public List<String> getCustomProperties(){
		// Hands out a copy so callers cannot modify the stored list. When empty it returns the
		// immutable empty list, so adding to that result throws UnsupportedOperationException.
		if (!customProperties.isEmpty()) {
			return new ArrayList<String>(customProperties);
		}else{
			return Collections.emptyList();
		}
	}

	/**
	 * @param propList List of attribute name strings, each corresponding to a custom
	 * user property.
	 */
	public void setCustomProperties(List<String> propList){
		// Null or empty input is ignored rather than clearing the list, so once properties are set
		// they cannot be reset to empty through this method. Non-empty input is copied, so later
		// changes to the caller's list are not seen here.
		if (propList !=null && !propList.isEmpty()){
			customProperties = new ArrayList<String>(propList);
		}
	}
	
	
	/**
	 * Includes only risk figures, the full name and id. Lists, user-defined values and contact
	 * fields are left out.
	 */
	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append("[User:");
		sb.append("[SummaryRisk:"+this.getSummaryRisk()+"]");
		sb.append("[AccountSummaryRisk:"+this.getAccountSummaryRisk()+"]");
		sb.append("[RoleSummaryRisk:"+this.getRoleSummaryRisk()+"]");
		sb.append("[FullName:"+this.getFullName()+"]");
		sb.append("[Id:"+this.getId()+"]");
		
		return sb.toString();
	}

	//////////////////////////
	/// Hash & Equality handling
	@Override
	public boolean equals(Object object) {
		if (this == object) {return true;}
		if (!(object instanceof User)) {return false;}
		User user = (User) object;
		
		// Equality rests on userName alone; two users with the same name but different ids or risk
		// values are equal. Two users with null names are also equal.
		return (userName == user.getUserName() || (userName != null && userName.equals(user.getUserName())));
		
	}

	/**
	 * The hash is computed once and cached. setUserName clears the cache, so the next call
	 * recomputes it from the new name and it stays consistent with equals.
	 */
	@Override
	public int hashCode() {
		// Zero marks "not yet computed". A name whose computed result is 0 is recomputed on each
		// call, which gives the same answer.
		if ( hashCode == 0 ) {
	            int result = 17;
	            // Only userName is mixed in, matching equals. For a null name the result is 17 *
	            // 37 = 629.
	            result = 37 * result + ( null == this.userName
	                    ? 0
	                    : this.userName.hashCode() );
	            hashCode = result;
	    }
	    return hashCode;
	}
	
	/**
	 * Declared volatile so the cached value written by one thread is seen by others. A race only
	 * causes the same value to be computed twice.
	 */
	protected volatile int hashCode = 0;
}
