/*
 * Serializable wrapper that holds one signature message from the crypto layer and returns it
 * unchanged. Serializing this object also serializes the wrapped message, which must itself be
 * serializable.
 */
package oracle.iam.platform.utils.crypto;

import java.io.Serializable;

import com.selmedor.xl.crypto.tcSignatureMessage;

/**
 * A signed message, wrapping the crypto layer's signature message.
 */
public class SignatureMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private final tcSignatureMessage tcSignatureMessage;

    public SignatureMessage(tcSignatureMessage tcSignatureMessage) {
        this.tcSignatureMessage = tcSignatureMessage;
    }

    public tcSignatureMessage getTcSignatureMessage() {
        return tcSignatureMessage;
    }
}
