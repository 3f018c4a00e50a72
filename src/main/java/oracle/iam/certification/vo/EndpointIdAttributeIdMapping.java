package oracle.iam.certification.vo;

import java.io.Serializable;

/**
 * Maps an endpoint to the attribute certified on it.
 */
public class EndpointIdAttributeIdMapping implements Serializable {

	/**
	 * Fixed version id, so serialized mappings stay readable after compatible edits.
	 */
	private static final long serialVersionUID = 1L;

	public EndpointIdAttributeIdMapping() {
	}
}
