package oracle.iam.passwordmgmt.domain.repository;

/**
 * this class provides an instance of {@link oracle.iam.passwordmgmt.domain.repository.PasswordHistoryRepository}. Obtaining an instance of this
 * class enables to interact with external store like database to read/write user's password history.
 *
 */
public class PasswordHistoryRepositoryFactory {
    private static PasswordHistoryRepository passwordHistoryRepository;

    /**
     * Returns the shared password history repository, creating it on first use.
     */
    public static PasswordHistoryRepository getPasswordHistoryRepository() {
        // Created lazily with no locking. PasswordHistoryDBRepository holds no fields, so any
        // instance a race produces behaves the same.
        if (passwordHistoryRepository == null) {
            passwordHistoryRepository = new PasswordHistoryDBRepository();
        }

        return passwordHistoryRepository;
    }
}
