package oracle.iam.conf.vo;

import java.io.Serializable;

/**
 * A value a system property may take, from the lookup the property names by its lookup key.
 */
public class SystemPropertyAllowedValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private String lkuKey;

	public SystemPropertyAllowedValue() {
	}

	public String getLkuKey() {
		return lkuKey;
	}

	public void setLkuKey(String lkuKey) {
		this.lkuKey = lkuKey;
	}
}
