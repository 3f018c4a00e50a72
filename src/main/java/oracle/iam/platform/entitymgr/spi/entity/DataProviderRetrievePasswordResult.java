/*
 * Holds a data provider's answer to a password request: the entity id, the status and the
 * encrypted password as given. All fields are final and no argument is checked, so any of them may
 * be null.
 */
package oracle.iam.platform.entitymgr.spi.entity;

/**
 * The password a data provider keeps for an entity, encrypted.
 */
public class DataProviderRetrievePasswordResult implements DataProviderResult {
    private static final long serialVersionUID = 1L;

    private final String id;
    private final DataProviderResult.Status status;
    private final String encryptedPassword;

    public DataProviderRetrievePasswordResult(String id, DataProviderResult.Status status, String encryptedPassword) {
        this.id = id;
        this.status = status;
        this.encryptedPassword = encryptedPassword;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public DataProviderResult.Status getStatus() {
        return status;
    }

    public String getEncryptedPassword() {
        return encryptedPassword;
    }
}
