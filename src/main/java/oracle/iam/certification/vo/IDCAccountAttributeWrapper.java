/*
 * Empty serializable value object; its fixed serialVersionUID keeps the serialized form's version
 * stable.
 */
package oracle.iam.certification.vo;

import java.io.Serializable;

/**
 * Account attributes under certification.
 */
public class IDCAccountAttributeWrapper implements Serializable {

	private static final long serialVersionUID = 1L;

	public IDCAccountAttributeWrapper() {
	}
}
