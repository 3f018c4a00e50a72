package oracle.iam.platform.entitymgr.spi.entity;

/**
 * A data provider that keeps a row version for each user.
 */
public interface UserRowVersionGetable {

    /**
     * Raw bytes: compare versions by content with Arrays.equals, not with ==.
     */
    byte[] getUserRowVersion(String userKey);
}
