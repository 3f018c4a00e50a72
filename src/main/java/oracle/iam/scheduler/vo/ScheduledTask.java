/*
 * Describes a scheduled task as a serializable bean: its name, the class that runs it, a
 * description and its parameters keyed by name.
 */
package oracle.iam.scheduler.vo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A scheduled task definition: its name, the class that runs it and its parameters by name.
 */
public class ScheduledTask implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private String className;

	private String description;

	/**
	 * Starts as an empty map, so getParameters never gives null unless setParameters is passed
	 * null.
	 */
	private HashMap<String, JobParameter> parameters = new HashMap<String, JobParameter>();

	public ScheduledTask() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the map itself, so adding to it changes this task's parameters.
	 */
	public HashMap<String, JobParameter> getParameters() {
		return parameters;
	}

	public void setParameters(HashMap<String, JobParameter> parameters) {
		this.parameters = parameters;
	}
}
