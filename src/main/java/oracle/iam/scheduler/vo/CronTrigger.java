/*
 * Extends Trigger, which takes a name and start and end times, with a string trigger expression,
 * and in one constructor a frequency type set through the inherited setter; the no-argument
 * constructor leaves every field unset.
 */
package oracle.iam.scheduler.vo;

import java.util.Date;

public class CronTrigger extends Trigger {

	private String triggerExpression;

	public CronTrigger() {
	}
	
	public CronTrigger (String name, Date startTime, Date endTime, String triggerExpression)	{
		super(name, startTime, endTime);
		this.triggerExpression = triggerExpression;
	}

	public CronTrigger (String name, Date startTime, Date endTime, String triggerExpression, String frequencyType) {
		super(name, startTime, endTime);
		this.triggerExpression = triggerExpression;
		setFrequencyType(frequencyType);
	}

	public String getTriggerExpression() {
		return triggerExpression;
	}
	
	public void setTriggerExpression(String triggerExpression) {
		this.triggerExpression = triggerExpression;
	}
}
