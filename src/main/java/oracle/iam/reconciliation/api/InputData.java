/*
 * Bundles one reconciliation record: single-valued data keyed by name, optional multi-valued data
 * as lists of row maps keyed by name, a change type, an action date and a flag saying whether the
 * multi-valued data is complete. There are no setters, so fields are fixed at construction, though
 * the maps are held by reference.
 */
package oracle.iam.reconciliation.api;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

/**
 * InputData.java - This class can be used to provide Input Data information.
 *
 **/

public class InputData implements Serializable
{

	private static final long							serialVersionUID	= 1389874073237910316L;
	private Map<String, ? extends Serializable>			reconData;
	private ChangeType									changeType;
	private Date										actionDate;
	private Boolean										allMultiValueData;
	private Map<String, List<Map<String, Serializable>>>	multiValueData;

	public InputData(Map<String, ? extends Serializable> reconData, ChangeType changeType, Date actionDate) {
		// Passes null for both the multi-valued data and its completeness flag, so
		// getMultiValueData and hasAllMultiValueData return null for objects built this way.
		this(reconData, null, null, changeType, actionDate);
	}

	public InputData(Map<String, ? extends Serializable> reconData,
			Map<String, List<Map<String, Serializable>>> multiValueData, Boolean hasAllMultiValueData,
			ChangeType changeType, Date actionDate) {
		this.reconData = reconData;
		this.changeType = changeType;
		this.actionDate = actionDate;
		this.allMultiValueData = hasAllMultiValueData;
		this.multiValueData = multiValueData;
	}

	public Map<String, ? extends Serializable> getReconData() {
		return this.reconData;
	}

	public Map<String, List<Map<String, Serializable>>> getMultiValueData() {
		return this.multiValueData;
	}

	public ChangeType getChangeType() {
		return this.changeType;
	}

	public Date getActionDate() {
		return this.actionDate;
	}

	/**
	 * Returns the boxed flag, which is null after the three-argument constructor, so a caller must
	 * check for null before using it as a condition.
	 */
	public Boolean hasAllMultiValueData() {
		return this.allMultiValueData;
	}

	@Override
	public String toString() {
		// Reflects on the runtime class, so for a subclass only that subclass's own declared
		// fields are listed.
		Field[] fields = this.getClass().getDeclaredFields();
		StringBuilder str = new StringBuilder();
		for (Field f : fields) {
			try {
				str.append(f.getName()).append(":").append(f.get(this)).append(" ");
			}
			catch (Exception e) {
				__.LOGGER.log(Level.INFO, "IAM-5010000", e);
			}
		}

		return str.toString();
	}
}
