package oracle.iam.certification.vo;

import java.io.Serializable;

/**
 * A certification event listener: the event that starts a certification.
 */
public class EventListener implements Serializable {

	/**
	 * Fixed so that serialized listeners keep matching this class after compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	public EventListener() {
	}
}
