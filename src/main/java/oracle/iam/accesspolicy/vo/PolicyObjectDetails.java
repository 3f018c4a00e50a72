/*
 * Holds, as plain strings, the details of one object matched by a policy: the policy's key, name
 * and priority, the object's key and name, several flag values, and an optional set of
 * discriminator attribute names. The constructors fill everything except retrofit, and the longer
 * constructor also takes the set. Every field then has a getter and setter, some under names that
 * differ from the field, and toString prints a labelled subset.
 */
package oracle.iam.accesspolicy.vo;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Set;

public class PolicyObjectDetails implements Serializable {
	/**
	 * Every attribute, priority and the flags included, is kept as a raw String, and nothing in
	 * this class parses or checks it.
	 */
	private String objectKey;
    private String objectName;
    private String objActionInapplicable;
    private String allowAllOrgs;
    private String allowMultipleInstance;
    private String deniedByPolicy;
    private String policyKey;
    private String policyName;
    private String priority;
    /**
     * Neither constructor sets retrofit, so it stays null until setRetrofit is called.
     */
    private String retrofit;
    private String approvalRequired;
    /**
     * Null unless the eleven-argument constructor or setDiscriminatorAttributes supplies it.
     */
    private Set<String> discriminatorAttributes;

	/**
	 * The parameter order differs from the field order, with the policy fields first and
	 * deniedByPolicy last, so positional callers must follow this signature rather than the field
	 * list.
	 */
	public PolicyObjectDetails(String policyKey, String policyName, String priority, String approvalRequired,
			String objActionInapplicable, String objectKey, String objectName, String allowAllOrgs,
			String allowMultipleInstance, String deniedByPolicy) {
    	this.policyKey = policyKey;
    	this.policyName = policyName;
    	this.priority = priority;
    	this.approvalRequired = approvalRequired;
    	this.objActionInapplicable = objActionInapplicable;
    	this.objectKey = objectKey;
    	this.objectName = objectName;
    	this.allowAllOrgs = allowAllOrgs;
    	this.allowMultipleInstance = allowMultipleInstance;
    	this.deniedByPolicy = deniedByPolicy;
    }
    
	/**
	 * Delegates to the ten-argument constructor and then adds the discriminator set, which here
	 * comes before deniedByPolicy in the argument list; the set is stored as given, not copied.
	 */
	public PolicyObjectDetails(String policyKey, String policyName, String priority, String approvalRequired,
			String objActionInapplicable, String objectKey, String objectName, String allowAllOrgs,
			String allowMultipleInstance, Set<String> discriminatorAttributes, String deniedByPolicy) {
    	this(policyKey, policyName, priority, approvalRequired, objActionInapplicable, objectKey, objectName, allowAllOrgs, allowMultipleInstance, deniedByPolicy);
    	this.discriminatorAttributes = discriminatorAttributes;
    }
    
    public String getObjectName() {
		return objectName;
	}
	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}
    public String getObjActionInapplicable() {
        return this.objActionInapplicable;
    }

    public void setObjActionInapplicable(String objActionInapplicable) {
        this.objActionInapplicable = objActionInapplicable;
    }

    /**
     * Accessor names differ from the fields they reach: this pair uses allowAllOrgs, the next pair
     * allowMultipleInstance, and the policy priority pair priority.
     */
    public String getObjectAllowedForAllOrgs() {
        return this.allowAllOrgs;
    }

    public void setObjectAllowedForAllOrgs(String allowAllOrgs) {
        this.allowAllOrgs = allowAllOrgs;
    }

    public String getAllowMultipleObjectInstances() {
        return this.allowMultipleInstance;
    }

    public void setAllowMultipleObjectInstances(String allowMultipleInstance) {
       this.allowMultipleInstance = allowMultipleInstance;
    }

    public String getPolicyKey() {
        return this.policyKey;
    }

    public void setPolicyKey(String policyKey) {
        this.policyKey = policyKey;
    }

    public String getPolicyName() {
        return this.policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }
    
    public String getPolicyPriority() {
    	return this.priority;
    }
    
    public void setPolicyPriority(String priority) {
    	this.priority = priority;
    }

	/**
	 * Declared with a raw Set although the field is Set<String>, so callers must cast the elements
	 * to String themselves.
	 */
	public Set getDiscriminatorAttributes() {
		return discriminatorAttributes;
	}

	public void setDiscriminatorAttributes(Set<String> discriminatorAttributes) {
		this.discriminatorAttributes = discriminatorAttributes;
	}
	
	public String getObjectKey() {
		return objectKey;
	}
	public void setObjectKey(String objectKey) {
		this.objectKey = objectKey;
	}

	public String getApprovalRequired() {
		return approvalRequired;
	}

	public void setApprovalRequired(String approvalRequired) {
		this.approvalRequired = approvalRequired;
	}
	
	public String getDeniedByPolicy() {
		return deniedByPolicy;
	}
	
	public void setDeniedByPolicy(String deniedByPolicy) {
		this.deniedByPolicy = deniedByPolicy;
	}
    
    /**
     * Labels differ from field names, for example objActionInapplicable prints as POP_REVOKE, and
     * objectKey, approvalRequired, deniedByPolicy and retrofit are not printed.
     */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();       
        buf.append("OBJ_NAME=" + this.objectName + ", ");
        buf.append("POP_REVOKE="+this.objActionInapplicable +", ");
        buf.append("OBJ_ALLOW_ALL="+this.allowAllOrgs +", ");
        buf.append("OBJ_ALLOW_MULTIPLE="+this.allowMultipleInstance +", ");
        buf.append("POL_KEY="+this.policyKey+", ");
        buf.append("POL_NAME="+this.policyName + ", ");
        buf.append("POL-PRIORITY=" + this.priority + ", ");
        buf.append("discriminatorFields = {");
        // A null set and an empty set both print as "discriminatorFields = {}"; otherwise names
        // are joined by commas in the set's iteration order, so {a, b} gives {a,b}.
        if(this.discriminatorAttributes != null && this.discriminatorAttributes.size()>0){
        	Iterator<String> it=discriminatorAttributes.iterator();
        	while (it.hasNext()) {
				String field=it.next();
				buf.append(field);
				// The comma is added only when another element follows, so the list never ends
				// with a trailing comma.
				if(it.hasNext())
					buf.append(",");   
			}
        }
        buf.append("}");
        return buf.toString();
    }
    
	public String getRetrofit() {
		return retrofit;
	}
    
	public void setRetrofit(String retrofit) {
		this.retrofit = retrofit;
	}

}
