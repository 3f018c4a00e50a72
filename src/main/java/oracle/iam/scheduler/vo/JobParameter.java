/*
 * Carries one named parameter of a job or scheduled task as a serializable bean with unchecked
 * getters and setters.
 */
package oracle.iam.scheduler.vo;

import java.io.Serializable;

/**
 * A named parameter of a job or scheduled task, with its value.
 */
public class JobParameter implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	/**
	 * Any object: nothing in this class ties it to dataType.
	 */
	private Object value;

	private String dataType;

	/**
	 * False until it is set.
	 */
	private boolean required;

	public JobParameter() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}
}
