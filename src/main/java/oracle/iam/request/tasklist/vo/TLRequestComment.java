/*
 * Serializable record of one task-list comment, holding its task ID, text, date, author and TYPE
 * value.
 */
package oracle.iam.request.tasklist.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * A comment in an approver's task list.
 */
public class TLRequestComment implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kind of comment; the constant names are those of the request comment types.
     */
    public enum TYPE {
        /**
         * Java serialization stores enum constants by name, so renaming Request or Approval breaks
         * the reading of stored instances.
         */
        Request,
        Approval
    }

    protected String taskId;

    protected String comment;

    /**
     * The setter and getter pass the same Date object, so changing that object afterward also
     * changes this comment.
     */
    protected Date date;

    protected String postedBy;

    /**
     * Null until set; nothing defaults it to Request.
     */
    protected TYPE type;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String value) {
        this.taskId = value;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String value) {
        this.comment = value;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        this.date = value;
    }

    public String getPostedBy() {
        return postedBy;
    }

    public void setPostedBy(String value) {
        this.postedBy = value;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE value) {
        this.type = value;
    }
}
