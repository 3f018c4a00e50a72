package oracle.iam.scheduler.vo;

import java.util.Date;

/**
 * A trigger that fires once, at once.
 */
public class NowTrigger extends Trigger {

	private static final long serialVersionUID = 1L;

	public NowTrigger() {
	}

	public NowTrigger(String name) {
		// Starts at construction time and has no end time.
		super(name, new Date(), null);
	}
}
