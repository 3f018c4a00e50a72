package oracle.iam.ida.vo;

import java.util.Set;

import oracle.iam.certification.vo.BasicSelectionCriteria;

public class PolicySelectionCriteria extends BasicSelectionCriteria {
    private static final long serialVersionUID = 1946992878440282512L;

	/**
	 * Fixes the criteria type to policy, so only the policy id set varies.
	 */
	public  PolicySelectionCriteria() {
        super(SELECTION_CRITERIA_TYPE_POLICY) ;        
    }
	
    /**
     * Holds list of policyIds for which the session should be filtered.
     */
    private Set<String> policyIds = null;
    
    /**
     * Sets the list of policyIds for which the session should be filtered.
     * @param policyIds policyIds for which the session should be filtered.
     */
	public void setPolicyIds(Set<String> policyIds) {
		this.policyIds = policyIds;
	}

    /**
     * Returns the list of policyId for which the session should be filtered.
     * @return the list of policyId for which the session should be filtered.
     */
	public Set<String> getPolicyIds() {
		return policyIds;
	}
}
