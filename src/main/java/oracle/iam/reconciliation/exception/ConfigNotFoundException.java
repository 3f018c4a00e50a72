package oracle.iam.reconciliation.exception;

import oracle.iam.reconciliation.config.vo.Profile;

/**
 * Unchecked, so it can leave methods without a throws clause.
 */
public class ConfigNotFoundException extends ConfigException {

    /**
     * Only the constructor that takes a Profile sets this field. Every other constructor leaves it
     * null, and getInvalidProfile returns that null.
     */
    private Profile invalidProfile;

    public ConfigNotFoundException() {
        super();
    }

    public ConfigNotFoundException(String message) {
        super(message);
    }

    public ConfigNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConfigNotFoundException(Throwable cause) {
        super(cause);
    }

    /**
     * @param message the error message
     * @param invalidProfile the profile as far as it could be read
     */
    public ConfigNotFoundException(String message, Profile invalidProfile) {
        super(message);
        this.invalidProfile = invalidProfile;
    }

    /**
     * @return the profile as far as it could be read, or null
     */
    public Profile getInvalidProfile() {
        return invalidProfile;
    }
}
