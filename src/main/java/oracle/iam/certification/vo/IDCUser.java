package oracle.iam.certification.vo;

import java.io.Serializable;

/**
 * A user under certification, with the reviewer's decision on the user.
 */
public class IDCUser implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed so that null can stand for not yet reviewed.
	 */
	private Integer certified;

	public IDCUser() {
	}

	/**
	 * The decision on the user, or null while the user is not reviewed.
	 */
	public Integer getCertified() {
		return certified;
	}

	public void setCertified(Integer certified) {
		this.certified = certified;
	}
}
