/*
 * Mutable value object handed to NotificationProvider.sendNotification: it adds recipient,
 * reply-to, subject, body and files to the sender address that Payload holds, so one object
 * carries a whole email. Every field starts null and each setter stores its argument unchanged,
 * with no checks.
 */
package oracle.iam.notification.provider;

import java.io.File;

/**
 * An email to send: recipient, reply-to address, subject, body and attachments.
 */
public class EmailPayload extends Payload {
    /**
     * Payload is Serializable, so this version is compared when an EmailPayload is deserialized.
     */
    private static final long serialVersionUID = 1L;

    private String emailId;

    private String replyToMailId;

    private String subject;

    private String longMessage;

    private File[] attachments;

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getReplyToMailId() {
        return replyToMailId;
    }

    public void setReplyToMailId(String replyToMailId) {
        this.replyToMailId = replyToMailId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getLongMessage() {
        return longMessage;
    }

    public void setLongMessage(String longMessage) {
        this.longMessage = longMessage;
    }

    public File[] getAttachments() {
        return attachments;
    }

    /**
     * The array is kept by reference, so later changes the caller makes to it show through
     * getAttachments.
     */
    public void setAttachments(File[] attachments) {
        this.attachments = attachments;
    }
}
