package oracle.iam.certification.vo;

/**
 * An item whose certification status can be told.
 */
public interface Certifiable {

	/**
	 * Certification status of an item.
	 */
	enum Status {
		NEW, PARTIAL_CERTIFIED, CERTIFIED
	}

	/**
	 * The current status, one of NEW, PARTIAL_CERTIFIED or CERTIFIED.
	 */
	Status getStatus();
}
