/*
 * Describes one reconciliation event: whether it is finished, a date format string, the kind of
 * change and the action date. toString lists the fields by reflection.
 */
package oracle.iam.reconciliation.api;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.logging.Level;

/**
 * EventAttributes.java - This class can be used to provide the Event Attribute information.
 *
 */

public class EventAttributes implements Serializable
{

	private static final long	serialVersionUID	= 1357809523267688155L;
	private String				dateFormat;
	private ChangeType			changeType;
	private boolean				eventFinished;
	private Date				actionDate;

	/**
	 * Leaves eventFinished false and every other field null.
	 */
	public EventAttributes() {
	}

	public EventAttributes(boolean eventFinished, String dateFormat, ChangeType changeType, Date actionDate) {
		this.eventFinished = eventFinished;
		this.dateFormat = dateFormat;
		this.changeType = changeType;
		this.actionDate = actionDate;
	}

	public boolean isEventFinished() {
		return this.eventFinished;
	}

	public void setEventFinished(boolean eventFinished) {
		this.eventFinished = eventFinished;
	}

	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	public String getDateFormat() {
		return this.dateFormat;
	}

	public ChangeType getChangeType() {
		return this.changeType;
	}

	public void setChangeType(ChangeType changeType) {
		this.changeType = changeType;
	}

	public Date getActionDate() {
		return this.actionDate;
	}

	public void setActionDate(Date actionDate) {
		this.actionDate = actionDate;
	}

	@Override
	public String toString() {
		// Uses EventAttributes.class rather than getClass(), so a subclass still prints only these
		// fields. The static serialVersionUID is among the declared fields and is printed too, and
		// reflection gives no fixed field order.
		Field[] fields = EventAttributes.class.getDeclaredFields();
		StringBuilder str = new StringBuilder();
		for (Field f : fields) {
			try {
				// Private fields can be read without setAccessible because the call runs inside
				// the declaring class. Any failure is logged and that field is skipped, so the
				// rest still print.
				str.append(f.getName()).append(":").append(f.get(this)).append(" ");
			}
			catch (Exception e) {
				__.LOGGER.log(Level.INFO, "IAM-5010000", e);
			}
		}
		return str.toString();
	}
}
