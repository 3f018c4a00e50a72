package oracle.iam.certification.vo;

import java.io.Serializable;

/**
 * Statistics of a certification: how far its review has got.
 */
public class CertificationStats implements Serializable {

	/**
	 * Fixed so that subclasses and stored statistics keep a stable serialized form.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Percentage of the review that is complete, 0 to 100.
	 */
	protected double percentComplete;

	public CertificationStats() {
	}

	public double getPercentComplete() {
		return percentComplete;
	}

	public void setPercentComplete(double percentComplete) {
		// Stored as given; nothing here keeps it within 0 to 100.
		this.percentComplete = percentComplete;
	}
}
