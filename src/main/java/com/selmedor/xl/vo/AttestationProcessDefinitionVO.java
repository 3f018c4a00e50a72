package com.selmedor.xl.vo;

import java.io.Serializable;

/**
 * The definition of an attestation process: its name and description, the group that owns it,
 * the user who reviews its records, the resource object whose accounts it attests (0: all), and
 * the notification template of its warning e-mails.
 */
public class AttestationProcessDefinitionVO implements Serializable {

    /**
     * The fixed serial version keeps serialized instances readable only while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private String name;

    private String description;

    /**
     * Key of the group that owns the process.
     */
    private long ownerGroupKey;

    /**
     * Key of the user who reviews the process's records.
     */
    private long reviewerKey;

    private long resourceObjectKey;

    private String emailTemplate;

    /**
     * Every key starts at 0 and every string at null until its setter runs; a resource object key
     * left at 0 means all resource objects.
     */
    public AttestationProcessDefinitionVO() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getOwnerGroupKey() {
        return ownerGroupKey;
    }

    public void setOwnerGroupKey(long ownerGroupKey) {
        this.ownerGroupKey = ownerGroupKey;
    }

    public long getReviewerKey() {
        return reviewerKey;
    }

    public void setReviewerKey(long reviewerKey) {
        this.reviewerKey = reviewerKey;
    }

    public long getResourceObjectKey() {
        return resourceObjectKey;
    }

    public void setResourceObjectKey(long resourceObjectKey) {
        this.resourceObjectKey = resourceObjectKey;
    }

    public String getEmailTemplate() {
        return emailTemplate;
    }

    public void setEmailTemplate(String emailTemplate) {
        this.emailTemplate = emailTemplate;
    }
}
