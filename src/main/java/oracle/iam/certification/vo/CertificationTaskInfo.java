/*
 * Carries summary data for one certification task as a serializable bean: its uid, status, dates,
 * reviewer and certification state. It has plain getter and setter pairs and no logic.
 */
package oracle.iam.certification.vo;

import java.io.Serializable;
import java.util.Date;

public class CertificationTaskInfo implements Serializable {
    private String uid;
    private Integer status;

    public CertificationTaskInfo() {
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * These fields are declared after the first accessors, which does not affect behavior, and
     * like uid and status they default to null.
     */
    private Date startDate;
    private Date endDate;
    private Long certificationId;
    private Long reviewerId;
    private String reviewerDisplayName;
    /**
     * certificationState is a separate code from status, and neither setter changes the other.
     */
    private Integer certificationState;
    private String taskName;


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

    public void setCertificationId(Long certificationId) {
        this.certificationId = certificationId;
    }

    public Long getCertificationId() {
        return certificationId;
    }

    public void setReviewerId(Long reviewerId) {
        this.reviewerId = reviewerId;
    }

    public Long getReviewerId() {
        return reviewerId;
    }

    public void setCertificationState(Integer certificationState) {
        this.certificationState = certificationState;
    }

    public Integer getCertificationState() {
        return certificationState;
    }

    public void setReviewerDisplayName(String reviewerDisplayName) {
        this.reviewerDisplayName = reviewerDisplayName;
    }

    public String getReviewerDisplayName() {
        return reviewerDisplayName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskName() {
        return taskName;
    }
}
