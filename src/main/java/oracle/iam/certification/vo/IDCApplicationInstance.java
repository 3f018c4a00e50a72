/*
 * Serializable type holding no state; besides the constructor, its only member is the
 * serialVersionUID.
 */
package oracle.iam.certification.vo;

import java.io.Serializable;

/**
 * An application instance under certification.
 */
public class IDCApplicationInstance implements Serializable {

	private static final long serialVersionUID = 1L;

	public IDCApplicationInstance() {
	}
}
