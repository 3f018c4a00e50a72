package oracle.iam.platform.utils.portability;

/**
 * What differs between the application servers the server runs on.
 */
public interface OIMPlatform {

    /**
     * The directory that holds the keystore files.
     */
    String getKeyStoreFileLocation();
}
