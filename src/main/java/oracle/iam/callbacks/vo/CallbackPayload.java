package oracle.iam.callbacks.vo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The message of a failed callback, kept in serialized form so it can be sent again later.
 */
public class CallbackPayload implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long callbackPayloadId;

    /**
     * The serialized bytes; null until a message is set.
     */
    private byte[] callbackPayloadData;

    public Long getCallbackPayloadId() {
        return callbackPayloadId;
    }

    public void setCallbackPayloadId(Long callbackPayloadId) {
        this.callbackPayloadId = callbackPayloadId;
    }

    /**
     * Stores the message in serialized form.
     */
    public void setCallbackPayloadData(Serializable data) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // The whole object graph must be serializable; any IOException is turned into
            // IllegalArgumentException.
            out.writeObject(data);
            out.close();
            // The bytes are taken only after the stream is closed, so they are complete.
            this.callbackPayloadData = bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /**
     * The stored message, read back from its serialized form; null when none is stored.
     */
    public Object getCallbackPayload() {
        if (callbackPayloadData == null) {
            return null;
        }
        try {
            // Reading back needs the message classes on the class path; a missing class gives
            // IllegalStateException.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(callbackPayloadData));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
