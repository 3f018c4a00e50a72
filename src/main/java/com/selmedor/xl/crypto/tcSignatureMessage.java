package com.selmedor.xl.crypto;

import java.io.Serializable;
import java.security.SignedObject;
import java.security.cert.X509Certificate;

/**
 * A signed object together with the certificate of the key that signed it, so the receiver can
 * check the signature.
 */
public class tcSignatureMessage implements Serializable {

    /**
     * A fixed serialVersionUID lets serialized messages read back as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private final SignedObject ioSignedObject;

    private final X509Certificate ioCertificate;

    /**
     * The certificate travels with the object. tcCryptoUtil.verifySignature accepts it only if the
     * PKI keystore holds it.
     */
    public tcSignatureMessage(SignedObject poSignedObject, X509Certificate poCertificate) {
        ioSignedObject = poSignedObject;
        ioCertificate = poCertificate;
    }

    public SignedObject getSignedObject() {
        return ioSignedObject;
    }

    public X509Certificate getCertificate() {
        return ioCertificate;
    }
}
