/*
 * Runtime certification error with a generic key-and-values form and two fixed-key forms that
 * describe an entity, a process and, in the second, a task.
 */
package oracle.iam.certification.exception;

import java.io.Serializable;

public class InvalidArgumentException extends CertificationRuntimeException implements Serializable {
	private static final long serialVersionUID = -5905282034372684950L;

	/**
	 * ctor.
	 */
	public InvalidArgumentException (final String key, final String[] value) {
		super(key, value);
		return;
	}

	/**
	 * ctor.
	 */
	public InvalidArgumentException(final Class entityType, final Long entityKey, final String processName, final Long processKey) {
		// The entity type is shown by class name and every other argument goes through
		// String.valueOf, so a null key or name appears as "null", while a null entityType throws
		// NullPointerException.
		super("IAM-8010029", new String[]{entityType.getName(), String.valueOf(entityKey), String.valueOf(processName), String.valueOf(processKey)});
		return;
	}

	/**
	 * ctor.
	 */
	public InvalidArgumentException(final Class entityType, final Long entityKey, final String processName, final Long processKey, final String taskId) {
		// Adds the task id as a fifth value and selects the second fixed key.
		super("IAM-8010030", new String[]{entityType.getName(), String.valueOf(entityKey), String.valueOf(processName), String.valueOf(processKey), String.valueOf(taskId)});
		return;
	}
}
