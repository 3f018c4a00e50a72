package oracle.iam.provisioning.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A POJO to create a Grant.
 */
public class Grant implements Serializable
{
	private static final long	serialVersionUID	= 1L;

	private String				beneficiary;
	private String				grantorID;
	private GrantMechanism		grantMechanism;
	private Map<String, Object>	grantMechanismDetails;
	private Date				grantTime;
	private Date				grantStartTime;
	private Date				grantEndTime;

	/**
	 * Defines GrantMechanisms
	 * <ul>
	 * <li>GrantMechanism.ADMIN : If the user is explicitly granted the account to Administrator.</li>
	 * <li>GrantMechanism.REQUEST : If the user is granted the account through request.</li>
	 * <li>GrantMechanism.ACCESS_POLICY : If the user is granted the account through an access Policy.</li>
	 * <li>GrantMechanism.RECONCILIATION : If the user is granted the account through a reconciliation operation.</li>
	 * <li>GrantMechanism.BULKLOAD : If the user is granted the account through a bulk load operation.</li>
	 * <li>GrantMechanism.ROLE_MEMBERSHIP_POLICY : If the user is granted the account through a role membership policy.</li>
	 * </ul>
	 */
	public enum GrantMechanism {
		/**
		 * If the user is explicitly granted the account to Administrator
		 */
		ADMIN("Admin"),
		/**
		 * If the user is granted the account through request
		 */
		REQUEST("Request"),
		/**
		 * If the user is granted the account through an access Policy
		 */
		ACCESS_POLICY("Access Policy"),
		/**
		 * If the user is granted the account through a reconciliation operation
		 */
		RECONCILIATION("Reconciliation"),
		/**
		 * If the user is granted the account through a bulk load operation
		 */
		BULKLOAD("Bulk Load"),
		/**
		 * If the user is granted the account through a role membership policy.
		 */
		ROLE_MEMBERSHIP_POLICY("Role Membership Policy");

		private String	displayString;

		private GrantMechanism(String displayString) {
			this.displayString = displayString;
		}

		public String getDisplayString() {
			return this.displayString;
		}

		@Override
		public String toString() {
			// toString returns the display text, so ACCESS_POLICY prints as "Access Policy"; use
			// name() where the constant name is needed.
			return this.getDisplayString();
		}

	}

	public Grant(String beneficiary, String grantorID, GrantMechanism grantMechanism) {
		this.beneficiary = beneficiary;
		this.grantorID = grantorID;
		this.grantMechanism = grantMechanism;
		// The details map is always created here, so addGrantMechanismDetails works on a new
		// Grant; only setGrantMechanismDetails(null) can make it fail.
		this.grantMechanismDetails = new HashMap<String, Object>();
	}

	public Date getGrantTime() {
		return this.grantTime;
	}

	public void setGrantTime(Date grantTime) {
		this.grantTime = grantTime;
	}

	public Date getGrantStartTime() {
		return this.grantStartTime;
	}

	public void setGrantStartTime(Date grantStartTime) {
		this.grantStartTime = grantStartTime;
	}

	public Date getGrantEndTime() {
		return this.grantEndTime;
	}

	public void setGrantEndTime(Date grantEndTime) {
		this.grantEndTime = grantEndTime;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * The beneficiary has no setter and is fixed once the constructor sets it.
	 */
	public String getBeneficiary() {
		return this.beneficiary;
	}

	public String getGrantorID() {
		return this.grantorID;
	}

	public void setGrantorID(String grantorID) {
		this.grantorID = grantorID;
	}

	public GrantMechanism getGrantMechanism() {
		return this.grantMechanism;
	}

	public void setGrantMechanism(GrantMechanism grantMechanism) {
		this.grantMechanism = grantMechanism;
	}

	/**
	 * The live map is returned, so changes made by callers alter this grant.
	 */
	public Map<String, Object> getGrantMechanismDetails() {
		return this.grantMechanismDetails;
	}

	/**
	 * The map is kept as given, not copied; a map that cannot be changed makes the add methods
	 * throw.
	 */
	public void setGrantMechanismDetails(Map<String, Object> grantMechanismDetails) {
		this.grantMechanismDetails = grantMechanismDetails;
	}

	/**
	 * Add one key-value pair of granting mechanism details.
	 * 
	 * @param name
	 *            key
	 * @param value
	 *            value
	 */
	public void addGrantMechanismDetails(String name, Object value) {
		// A repeated key replaces the earlier value.
		this.grantMechanismDetails.put(name, value);
	}

	/**
	 * Add granting Mechanism details.
	 * 
	 * @param grantMechanismDetails
	 */
	public void addGrantMechanismDetails(Map<String, Object> grantMechanismDetails) {
		// Keys already present are overwritten by the values of the given map.
		this.grantMechanismDetails.putAll(grantMechanismDetails);
	}

}
