/*
 * Plain serializable bean for one comment on a request. The request key and optional task id tie
 * it to the request and to an approval task, the type tells a request comment from an approval
 * comment, and the created and updated user and time fields record who wrote or changed it and
 * when. Every field starts null, and the accessors store and return values unchanged, with no
 * checks.
 */
package oracle.iam.request.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * A comment posted on a request, optionally for one approval task.
 */
public class RequestComment implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kind of comment; the task list keeps an enum with the same constant names.
     */
    public enum TYPE {
        /**
         * Java serializes enum constants by name, so renaming one stops comments written earlier
         * from reading back.
         */
        Request,
        Approval
    }

    /**
     * Boxed Long, so it can be null, unlike a primitive long.
     */
    private Long requestKey;
    /**
     * Null for a comment on the whole request rather than on one task.
     */
    private String taskId;
    private TYPE commentType;
    private String requestComment;
    private String createdBy;
    private Date createdOn;
    private String updatedBy;
    private Date updatedOn;

    public Long getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(Long requestKey) {
        this.requestKey = requestKey;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public TYPE getCommentType() {
        return commentType;
    }

    public void setCommentType(TYPE commentType) {
        this.commentType = commentType;
    }

    public String getRequestComment() {
        return requestComment;
    }

    public void setRequestComment(String requestComment) {
        this.requestComment = requestComment;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Date getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(Date updatedOn) {
        this.updatedOn = updatedOn;
    }
}
