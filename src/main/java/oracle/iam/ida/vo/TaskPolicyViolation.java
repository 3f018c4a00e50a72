/*
 * Represents a pairing of a task with a policy violation as an entity. The task id, violation id
 * and task status sit in the inherited attribute map under the ATTRIBUTE names, while getId
 * returns the entity id itself. TASK_ASSIGNED_STATUS and TASK_COMPLETED_STATUS are integer codes
 * of the kind setTaskStatus takes and getTaskStatus returns.
 */
package oracle.iam.ida.vo;

import java.io.Serializable;

import oracle.iam.platform.entitymgr.vo.AbstractFixedEntity;

public class TaskPolicyViolation extends AbstractFixedEntity implements Serializable  {
	private static final long serialVersionUID = 1L;
	public final static String ENTITY_TYPE = "TaskPolicyViolation";		
	public final static Integer TASK_ASSIGNED_STATUS = 1;
	public final static Integer TASK_COMPLETED_STATUS = 2;
	

	public enum ATTRIBUTE {
		ID("id"),
		TASK_ID("taskId"),
		POLICY_VIOLATION_ID("policyViolationId"),
		TASK_STATUS("taskStatus");				
		
		private static final long serialVersionUID = 1L;
		private String idStr;

		private ATTRIBUTE(String tmpStr) {
			idStr = tmpStr;
		}

		public String getId() {
			return idStr;
		}
	}
		
	public TaskPolicyViolation() {
		super();
	}
	
	public TaskPolicyViolation(String entityId, boolean childEntity) {
		super(entityId, childEntity);
	}
	
	@Override
	public String getEntityType() {
		return ENTITY_TYPE;
	}

	/**
	 * Returns the entity id from the superclass, not the value stored under the ATTRIBUTE.ID name.
	 */
	public String getId(){
		return this.getEntityId();				
	}	
	
	public void setTaskId(String taskId){		
		this.setAttribute(ATTRIBUTE.TASK_ID.getId(), taskId);		
	}
	
	public String getTaskId(){
		return (String) this.getAttribute(ATTRIBUTE.TASK_ID.getId());							
	}	
	
	public void setPolicyViolationId(String policyViolationId){		
		this.setAttribute(ATTRIBUTE.POLICY_VIOLATION_ID.getId(), policyViolationId);		
	}
	
	public String getPolicyViolationId(){
		return (String) this.getAttribute(ATTRIBUTE.POLICY_VIOLATION_ID.getId());							
	}
	
	public void setTaskStatus(int taskStatus){		
		this.setAttribute(ATTRIBUTE.TASK_STATUS.getId(), taskStatus);		
	}
	
	public int getTaskStatus(){
		// stored as Integer by the setter, may come back as Long from the store
		Number status = (Number) this.getAttribute(ATTRIBUTE.TASK_STATUS.getId());
		// Reading through Number accepts either an Integer or a Long; a stored 2 of either type
		// returns 2, and an unset status returns -1.
		if (status != null) {
			return status.intValue();
		} else {
			return -1; 
		}						
	}
	
	
	@Override
	public String toString() {
		// Uses the platform line separator. Null ids print as "null" through StringBuilder.append,
		// and the task status is not included.
		String nl = System.getProperty("line.separator");
		StringBuilder sb = new StringBuilder();
		sb.append("TaskPolicyViolation: ").append(nl);
		sb.append("ID: ").append(this.getId()).append(nl);
		sb.append("TASK_ID: ").append(this.getTaskId()).append(nl);
		sb.append("POLICY_VIOLATION_ID: ").append(this.getPolicyViolationId()).append(nl);				
		return sb.toString();
	}

}
