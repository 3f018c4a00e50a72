/*
 * Holds the state and progress counts of one certification as a serializable bean. Every field is
 * private and is reached only through a plain getter and setter pair, with no validation,
 * derivation or cross-field logic. Callers fill it field by field after the no-argument
 * constructor and read it back the same way, and no call order is required. Most fields are boxed
 * types that start as null, so an unset value can be told apart from zero or false. The two
 * incremental flags are primitives that start as false.
 */
package oracle.iam.certification.vo;

import java.io.Serializable;
import java.util.Date;

import oracle.iam.oimcommon.vo.base.AbstractEntity;

public class CertificationInstance implements Serializable {
    /**
     * Fixed so that instances serialized before a compatible change to the class can still be
     * deserialized; changing this number makes those earlier streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2747542896633012012L;

    private Long certificationId;
    private String name;
    private String businessUnitName;
    /**
     * status, type and phase are raw codes: any Integer is accepted, including null, and this
     * class does no mapping to named values.
     */
    private Integer status;
    private Integer type;
    private Integer phase;
    /**
     * The per-phase percentages are stored independently of percentComplete and of each other, and
     * no range such as 0 to 100 is enforced here.
     */
    private Integer phase1PercentComplete;
    private Integer phase2PercentComplete;
    /**
     * Boxed, so getPending returns null when it was never set; a caller that unboxes it, as in if
     * (getPending()), throws NullPointerException in that case.
     */
    private Boolean pending;
    private Date createDate;

    /**
     * Stored exactly as given and never computed from the counts below, so with totalUsers 10 and
     * completedUsers 5 getPercentComplete still returns whatever was last set, or null.
     */
    private Integer percentComplete;
    private Date startDate;
    private Date endDate;
    private Date lastModifiedDate;

    /**
     * Total and completed counts come in pairs for each kind of item; nothing here checks that a
     * completed count stays at or below its total, or that either count is non-negative.
     */
    private Long totalUsers;
    private Long totalRoles;
    private Long totalAccounts;
    private Long totalAttributeValues;
    private Long completedUsers;
    private Long completedRoles;
    private Long completedAccounts;
    private Long completedAttributeValues;

    private Long totalMembers;
    private Long completedMembers;

    private Long totalPolicies;
    private Long completedPolicies;

    private Long totalResources;
    private Long completedResources;

    /**
     * Held separately from certificationId, and neither setter touches the other field, so a
     * caller reading one must not assume the other is filled.
     */
    private Long certId;
    /**
     * The explicit null initializers here and on reportId and incrementalBaseDate match the
     * default value for object fields, so removing them changes nothing.
     */
    private Long businessUnitId = null;

    private Long reportId = null;
    private String createUser;
    private String updateUser;

    /**
     * The primitive flags start false and can never be null, unlike the boxed fields around them.
     */
    private boolean incremental = false;
    /**
     * At run time this must hold a Serializable object, as must totalPhases and certStats, because
     * none of these fields is transient and serializing the instance otherwise throws
     * NotSerializableException.
     */
    private AbstractEntity certifier;
    private Date remediationStartDate;
    private Date remediationEndDate;
    private Integer remediationStatus;
    private Date incrementalBaseDate = null;


    // True if incremental certification is based on previous certification status
    private boolean incrementalWithPreviousStatus = false;

    private TotalPhases totalPhases;
    private CertificationStats certStats;

    public CertificationInstance() {
    }

    public void setCertificationId(Long certificationId) {
        this.certificationId = certificationId;
    }

    public Long getCertificationId() {
        return certificationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setBusinessUnitName(String businessUnitName) {
        this.businessUnitName = businessUnitName;
    }

    public String getBusinessUnitName() {
        return businessUnitName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }

    public void setPhase(Integer phase) {
        this.phase = phase;
    }

    public Integer getPhase() {
        return phase;
    }

    public void setPhase1PercentComplete(Integer phase1PercentComplete) {
        this.phase1PercentComplete = phase1PercentComplete;
    }

    public Integer getPhase1PercentComplete() {
        return phase1PercentComplete;
    }

    public void setPhase2PercentComplete(Integer phase2PercentComplete) {
        this.phase2PercentComplete = phase2PercentComplete;
    }

    public Integer getPhase2PercentComplete() {
        return phase2PercentComplete;
    }

    public void setPending(Boolean pending) {
        this.pending = pending;
    }

    public Boolean getPending() {
        return pending;
    }

    public void setPercentComplete(Integer percentComplete) {
        this.percentComplete = percentComplete;
    }

    public Integer getPercentComplete() {
        return percentComplete;
    }

    /**
     * Date objects are kept by reference and not copied, so later changes the caller makes to the
     * passed Date show through the getter; the same holds for every Date field in this class.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setTotalUsers(Long totalUsers) {
        this.totalUsers = totalUsers;
    }

    public Long getTotalUsers() {
        return totalUsers;
    }

    public void setTotalRoles(Long totalRoles) {
        this.totalRoles = totalRoles;
    }

    public Long getTotalRoles() {
        return totalRoles;
    }

    public void setTotalAccounts(Long totalAccounts) {
        this.totalAccounts = totalAccounts;
    }

    public Long getTotalAccounts() {
        return totalAccounts;
    }

    public void setTotalAttributeValues(Long totalAttributeValues) {
        this.totalAttributeValues = totalAttributeValues;
    }

    public Long getTotalAttributeValues() {
        return totalAttributeValues;
    }

    public void setCompletedUsers(Long completedUsers) {
        this.completedUsers = completedUsers;
    }

    public Long getCompletedUsers() {
        return completedUsers;
    }

    public void setCompletedRoles(Long completedRoles) {
        this.completedRoles = completedRoles;
    }

    public Long getCompletedRoles() {
        return completedRoles;
    }

    public void setCompletedAccounts(Long completedAccounts) {
        this.completedAccounts = completedAccounts;
    }

    public Long getCompletedAccounts() {
        return completedAccounts;
    }

    public void setCompletedAttributeValues(Long completedAttributeValues) {
        this.completedAttributeValues = completedAttributeValues;
    }

    public Long getCompletedAttributeValues() {
        return completedAttributeValues;
    }

    public void setTotalMembers(Long totalMembers) {
        this.totalMembers = totalMembers;
    }

    public Long getTotalMembers() {
        return totalMembers;
    }

    public void setCompletedMembers(Long completedMembers) {
        this.completedMembers = completedMembers;
    }

    public Long getCompletedMembers() {
        return completedMembers;
    }

    public void setTotalPolicies(Long totalPolicies) {
        this.totalPolicies = totalPolicies;
    }

    public Long getTotalPolicies() {
        return totalPolicies;
    }

    public void setCompletedPolicies(Long completedPolicies) {
        this.completedPolicies = completedPolicies;
    }

    public Long getCompletedPolicies() {
        return completedPolicies;
    }

    public void setTotalResources(Long totalResources) {
        this.totalResources = totalResources;
    }

    public Long getTotalResources() {
        return totalResources;
    }

    public void setCompletedResources(Long completedResources) {
        this.completedResources = completedResources;
    }

    public Long getCompletedResources() {
        return completedResources;
    }

    public void setCertId(Long certId) {
        this.certId = certId;
    }

    public Long getCertId() {
        return certId;
    }

    public void setBusinessUnitId(Long businessUnitId) {
        this.businessUnitId = businessUnitId;
    }

    public Long getBusinessUnitId() {
        return businessUnitId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public Long getReportId() {
        return reportId;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setIncremental(boolean incremental) {
        this.incremental = incremental;
    }

    public boolean isIncremental() {
        return incremental;
    }

    public void setRemediationStartDate(Date remediationStartDate) {
        this.remediationStartDate = remediationStartDate;
    }

    public Date getRemediationStartDate() {
        return remediationStartDate;
    }

    public void setRemediationEndDate(Date remediationEndDate) {
        this.remediationEndDate = remediationEndDate;
    }

    public Date getRemediationEndDate() {
        return remediationEndDate;
    }

    public void setRemediationStatus(Integer remediationStatus) {
        this.remediationStatus = remediationStatus;
    }

    public Integer getRemediationStatus() {
        return remediationStatus;
    }

    /**
     * incrementalBaseDate is independent of the incremental flag, and setting one neither sets nor
     * clears the other.
     */
    public void setIncrementalBaseDate(Date incrementalBaseDate) {
        this.incrementalBaseDate = incrementalBaseDate;
    }

    public Date getIncrementalBaseDate() {
        return incrementalBaseDate;
    }

    public void setIncrementalWithPreviousStatus(boolean incrementalWithPreviousStatus) {
        this.incrementalWithPreviousStatus = incrementalWithPreviousStatus;
    }

    public boolean isIncrementalWithPreviousStatus() {
        return incrementalWithPreviousStatus;
    }

    public AbstractEntity getCertifier() {
        return certifier;
    }

    public void setCertifier(AbstractEntity certifier) {
        this.certifier = certifier;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setTotalPhases(TotalPhases totalPhases) {
        this.totalPhases = totalPhases;
    }

    public TotalPhases getTotalPhases() {
        return totalPhases;
    }

    /**
     * certStats is kept alongside the flat count fields with no syncing between them, so the two
     * can disagree if only one of them is updated.
     */
    public void setCertStats(CertificationStats certStats) {
        this.certStats = certStats;
    }

    public CertificationStats getCertStats() {
        return certStats;
    }

}
