package oracle.iam.ida.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class provide interface to exchange the IDA Configuration database 
 * object between multiple class loaders.
 */
@XmlRootElement
public final class IDAConfiguration implements Serializable {
    /**
     * Must stay fixed for serialized copies passed between class loaders to deserialize.
     */
    private static final long serialVersionUID = 8631217320551089342L;
    
    /**
     * Specifies the default batch size for a scan.
     * The batch size represents the number of users
     * that the scan module will submit for processing at a time.
     */ 
    public static final int  DEFAULT_USER_BATCHSIZE = 20;

    /**
     * Specifies the default number of threads to use
     * for a scan. 
     */ 
    public static final int  DEFAULT_CONCURRENT_THREADS = 4;

    /**
     * Specifies minimum number of days allowed to set the 
     * risk accepted till date.
     */  
    public static final int MINIMUM_RISK_ACCEPTED_EXPIRATION_LIMIT_IN_DAYS = 1;
    /**
     * Specifies the default number of days allowed to set the 
     * risk accepted till date.
     */  
    private static final int DEFAULT_RISK_ACCEPTED_EXPIRATION_LIMIT_IN_DAYS = 30;

    /**
     * Specifies the abort the remediation if the remediator is 
     * same as the intended user for remediation.
     */
    private boolean preventSelfRemediation = false;
    
    /**
     * Specifies the alternate remediator login user id, to remediate 
     * the policy violation, when the originated user and the remediator user 
     * is same.
     * This configuration assumes that the preventSelfRemediation is
     * set to true.
     */
    private String alternateRemediatorUserLogin = "XELSYSADM";
    
    /**
     * Specifies default Composite name on which the IdentityAuditRemediation
     * Task will be assigned.
     */
    private String compositeNameForViolationAssignment = 
                       IDAConstants.DEFAULT_COMPOSITE_NAME;
    
    /**
     * This configuration allows to delete corresonding Information 
     * for the scanrun after the number of days set in this 
     * configuration.
     */
    private int scanRunDetailsRetentionPeriod  = 0;
    
    /**
     * Default value of this attribute inidcates that the
     * reports never allowed to view 
     */
    private boolean allowReports = false;

    /**
     * Batch size used to submit users to the thread pool during a scan.
     */
    private int userBatchSizeForScan = DEFAULT_USER_BATCHSIZE;

    /**
     * This much no of threads will be created in the thread pool for the scanning of violations.
     */
    private int  numberOfThreadsPerScan = DEFAULT_CONCURRENT_THREADS;
    
    /**
     * Locks the policies definition associated with the open policy violations;
     * so that the policies cannot be modified while the open policy violations
     * are associated with the policies.
     * Default setting allows modifying the policies always.
     */
    private boolean lockPoliciesForOpenViolations = false;

    /**
     * Defaults to 30 days. The setter does not enforce the one-day minimum declared above, so
     * callers must check it themselves.
     */
    private int riskAcceptedExpirationLimitInDays = DEFAULT_RISK_ACCEPTED_EXPIRATION_LIMIT_IN_DAYS;
    
    public boolean isAllowReports() {
    	return allowReports;
    }

    public void setAllowReports(boolean allowReports) {
    	this.allowReports = allowReports;
    }
    
    public int getScanRunDetailsRetentionPeriod() {
		return scanRunDetailsRetentionPeriod;
	}

	public void setScanRunDetailsRetentionPeriod(int scanRunDetailsRetentionPeriod) {
		this.scanRunDetailsRetentionPeriod = scanRunDetailsRetentionPeriod;
	}
	
	/**
	 * Returns the preventSelfRemediation property.
	 * @return preventSelfRemediation Property.
	 */
    public boolean isPreventSelfRemediation() {
    	return preventSelfRemediation;
    }
    
    /**
	 * Sets the preventSelfRemediation property.
     * @param preventSelfRemediationEnabled boolean value 
     * representing selfRemediation should be prevented or
     * not.
     */
    public void setPreventSelfRemediation(boolean preventSelfRemediationEnabled) {
    	this.preventSelfRemediation = preventSelfRemediationEnabled;
    }
    
	/**
	 * Returns the AlternateRemediatorUserLogin property.
	 * @return alternateRemediatorUserLogin.
	 */
	public String getAlternateRemediatorUserLogin() {
		return alternateRemediatorUserLogin;
	}

	/**
	 * Sets the alternate remediator login user Id, which will be used to 
	 * assign the user in case if the remediator user becomes originated 
	 * user for a policy violation.
	 * @param alternateRemediatorToPreventSelfRemediation alternate remediator user id 
	 * or the alternate remediator type.
	 */
	public void setAlternateRemediatorUserLogin(
			String alternateRemediatorToPreventSelfRemediation) {
		// The parameter may also hold a remediator type, such as the manager marker "-1" in
		// IDAConstants.
		this.alternateRemediatorUserLogin = alternateRemediatorToPreventSelfRemediation;
	}
	
	/**
	 * Returns the compositeNameForViolationAssignment property.
	 * @return compositeNameForViolationAssignment property.
	 */
	public String getCompositeNameForViolationAssignment() {
		return compositeNameForViolationAssignment;
	}

	/**
	 * Sets the compositeNameForViolationAssignment property.
	 * @param compositeNameForViolationAssignment Name , on
	 * which the policy violation tasks will be assigned.
	 */
	public void setCompositeNameForViolationAssignment(
			String compositeNameForViolationAssignment) {
		this.compositeNameForViolationAssignment = compositeNameForViolationAssignment;
	}
    /**
     * Sets the users batch size for each scan submission.
     *
     * @param userBatchSizeForScan The user batch size for each scan submission.
     */
	public void setUserBatchSizeForScan(int userBatchSizeForScan) {
		// Stored as given; zero or negative values are not rejected here.
		this.userBatchSizeForScan = userBatchSizeForScan;
	}
    /**
     * Returns the users batch size for each scan submission.
     *
     * @return The users batch size for each scan submission.
     */
	public int getUserBatchSizeForScan() {
		return this.userBatchSizeForScan;
	}

    /**
     * Sets the Number of threads to be used for per scan.
     *
     * @param numberOfThreadsPerScan The Number of threads to be used for per scan.
     */
	public void setNumberOfThreadsPerScan(int numberOfThreadsPerScan) {
		// Stored as given; zero or negative values are not rejected here.
		this.numberOfThreadsPerScan = numberOfThreadsPerScan;
	}
    /**
     * Returns the Number of threads to be used for per scan.
     *
     * @return The Number of threads to be used for per scan.
     */
	public int getNumberOfThreadsPerScan() {
		return numberOfThreadsPerScan;
	}

    /**
     * Sets the LockPoliciesForOpenViolations.
     *
     * @param lockPoliciesForOpenViolations The LockPoliciesForOpenViolations.
     */
	public void setLockPoliciesForOpenViolations(
			boolean lockPoliciesForOpenViolations) {
		this.lockPoliciesForOpenViolations = lockPoliciesForOpenViolations;
	}

	public boolean isLockPoliciesForOpenViolations() {
		return lockPoliciesForOpenViolations;
	}

	public void setRiskAcceptedExpirationLimitInDays(
			int riskAcceptedExpirationLimitInDays) {
		this.riskAcceptedExpirationLimitInDays = riskAcceptedExpirationLimitInDays;
	}

	public int getRiskAcceptedExpirationLimitInDays() {
		return riskAcceptedExpirationLimitInDays;
	}
}
