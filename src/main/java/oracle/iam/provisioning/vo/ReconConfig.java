/*
 * Carries reconciliation settings in package-visible fields that are written through setters and
 * never read here: two correlation rule ids, two job names, a failure threshold and a map of
 * situation responses.
 */
package oracle.iam.provisioning.vo;

import java.io.Serializable;
import java.util.Map;

public class ReconConfig implements Serializable
{

	String															accountCorrelationRuleID;
	String															ownerCorrelationRuleID;
	String															fullReconJobName;
	String															incrementalReconJobName;
	Long															failureThreshold;
	Map<String, ApplicationObjectclass.RECON_SITUATIONS>			reconSituationResponses;

	public void setAccountCorrelationRuleID(String accountCorrelationRuleID) {
		this.accountCorrelationRuleID = accountCorrelationRuleID;
	}

	public void setOwnerCorrelationRuleID(String ownerCorrelationRuleID) {
		this.ownerCorrelationRuleID = ownerCorrelationRuleID;
	}

	public void setFullReconJobName(String fullReconJobName) {
		this.fullReconJobName = fullReconJobName;
	}

	public void setIncrementalReconJobName(String incrementalReconJobName) {
		this.incrementalReconJobName = incrementalReconJobName;
	}

	public void setFailureThreshold(Long failureThreshold) {
		this.failureThreshold = failureThreshold;
	}

	public void setReconSituationResponses(Map<String, ApplicationObjectclass.RECON_SITUATIONS> reconSituationResponses) {
		this.reconSituationResponses = reconSituationResponses;
	}

	/**
	 * Merges into the existing map, so setReconSituationResponses must be called first, because
	 * the field starts null and putAll on null throws NullPointerException. Keys already present
	 * are overwritten by the incoming values.
	 */
	public void addReconSituationResponses(Map<String, ApplicationObjectclass.RECON_SITUATIONS> reconSituationResponses) {
		this.reconSituationResponses.putAll(reconSituationResponses);
	}
}
