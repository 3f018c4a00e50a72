package com.selmedor.xl.vo;

import java.io.Serializable;

/**
 * The response a reviewer gives to one item of an attestation task: the entitlement record, the
 * response, the reviewer's comments and, for a delegation, the user the record is delegated to.
 */
public class AttestationItemResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private long recordKey;

    private String response;

    private String comments;

    private long delegateToKey;

    public AttestationItemResponse() {
    }

    /**
     * The no-argument form leaves both keys at 0 and response and comments null. delegateToKey is
     * read only for a delegation.
     */
    public AttestationItemResponse(long recordKey, String response, String comments, long delegateToKey) {
        this.recordKey = recordKey;
        this.response = response;
        this.comments = comments;
        this.delegateToKey = delegateToKey;
    }

    public long getRecordKey() {
        return recordKey;
    }

    public String getResponse() {
        return response;
    }

    public String getComments() {
        return comments;
    }

    public long getDelegateToKey() {
        return delegateToKey;
    }
}
