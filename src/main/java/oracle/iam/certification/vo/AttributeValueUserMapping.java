package oracle.iam.certification.vo;

import java.io.Serializable;

/**
 * Maps an attribute value to the user who reviews it.
 */
public class AttributeValueUserMapping implements Serializable {

	/**
	 * Fixed so that serialized mappings keep matching this class after compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	public AttributeValueUserMapping() {
	}
}
