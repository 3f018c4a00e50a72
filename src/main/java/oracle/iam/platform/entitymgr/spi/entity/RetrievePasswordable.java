package oracle.iam.platform.entitymgr.spi.entity;

/**
 * A data provider that keeps the (encrypted) password of its users.
 */
public interface RetrievePasswordable {

    /**
     * The password comes back encrypted, inside a result with its own status.
     */
    DataProviderRetrievePasswordResult retrievePassword(String entityId);
}
