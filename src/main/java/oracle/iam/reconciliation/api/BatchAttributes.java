package oracle.iam.reconciliation.api;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.logging.Level;

/**
 * BatchAttributes.java - This class can be used to set the profileName, dateFormat and ignoreDuplicate.
 *
 */
public class BatchAttributes implements Serializable
{

	private static final long	serialVersionUID	= 7324020899561552241L;
	private String				profileName;
	private String				dateFormat;
	private boolean				ignoreDuplicate;
	private Boolean				processInSync;

	public BatchAttributes(String profileName, String dateFormat) {
		// The two-argument form leaves duplicates not ignored and processInSync unset (null).
		this(profileName, dateFormat, false);
	}

	public BatchAttributes(String profileName, String dateFormat, boolean ignoreDuplicate) {
		this.profileName = profileName;
		this.dateFormat = dateFormat;
		this.ignoreDuplicate = ignoreDuplicate;
	}

	public boolean isIgnoreDuplicate() {
		return this.ignoreDuplicate;
	}

	public String getProfileName() {
		return this.profileName;
	}

	public String getDateFormat() {
		return this.dateFormat;
	}

	/**
	 * processInSync is Boolean type so that it can be told whether this property was set explicitly.
	 * 
	 * @return the value last set, or <b>null</b> if it was never set.
	 */
	public Boolean isProcessInSync() {
		return this.processInSync;
	}

	/**
	 * Takes a primitive, so once set the value can no longer go back to null.
	 */
	public void setProcessInSync(boolean processInSync) {
		this.processInSync = processInSync;
	}

	@Override
	public String toString() {
		// Reflection lists the static serialVersionUID too, and private fields are read from
		// within their own class; a field that cannot be read is logged and skipped, so the text
		// may lack it.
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
