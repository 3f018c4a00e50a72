package oracle.iam.certification.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An attribute of an account under certification, with its values.
 */
public class IDCAttribute implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<IDCAccountAttribute> values = new ArrayList<IDCAccountAttribute>();

	public IDCAttribute() {
	}

	/**
	 * The live list: changes made through it change this object.
	 */
	public List<IDCAccountAttribute> getValues() {
		return values;
	}

	public void setValues(List<IDCAccountAttribute> values) {
		this.values = values;
	}

	/**
	 * True when a reviewer revoked one of the values.
	 */
	public boolean hasAnyRevokedValue() {
		// values can be null after setValues, which gives false. Null entries are skipped, and a
		// null certified status never counts as revoked.
		if (values != null) {
			for (IDCAccountAttribute value : values) {
				if (value != null && CertificationConstants.STATUS_REVOKED.equals(value.getCertified())) {
					return true;
				}
			}
		}
		return false;
	}
}
