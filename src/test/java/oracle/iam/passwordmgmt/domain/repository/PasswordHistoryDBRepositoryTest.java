/*
 * Exercises PasswordHistoryDBRepository directly: entries for two users are added out of time
 * order, read back for one user, trimmed, and compared by hash. PasswordHasher.hash is salted with
 * the user key, so the expected list is rebuilt with the same hasher and salt and compared in
 * order.
 */
package oracle.iam.passwordmgmt.domain.repository;

import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import oracle.iam.passwordmgmt.domain.PasswordHasher;
import oracle.iam.passwordmgmt.domain.history.PasswordHistoryEntry;

import org.junit.Test;

/**
 * The users' password history (PASSWORD_HISTORY): read newest first, user by user, and cut from
 * the oldest end.
 */
public class PasswordHistoryDBRepositoryTest {

    @Test
    public void historyIsReadNewestFirstAndTrimmedFromTheOldest() {
        PasswordHistoryDBRepository repository = new PasswordHistoryDBRepository();
        PasswordHasher hasher = new PasswordHasher();
        // The timestamps 1000000, 3000000 and 2000000 are added out of order, so the read must
        // sort by time rather than by insertion; user 950002's entry is the newest of all and must
        // not appear in 950001's list.
        repository.add(new PasswordHistoryEntry("950001", hasher.hash("first1", "950001"), new Timestamp(1000000L), "1"));
        repository.add(new PasswordHistoryEntry("950001", hasher.hash("third3", "950001"), new Timestamp(3000000L), "1"));
        repository.add(new PasswordHistoryEntry("950001", hasher.hash("second2", "950001"), new Timestamp(2000000L), "1"));
        repository.add(new PasswordHistoryEntry("950002", hasher.hash("other", "950002"), new Timestamp(4000000L), "1"));

        assertEquals(hashes(hasher, "950001", "third3", "second2", "first1"),
                hashesOf(repository.getPasswordHistoryEntriesForUser("950001")));

        // Deleting the 2 oldest of three entries leaves only third3, while user 950002 keeps its
        // single entry.
        repository.deleteOldestPasswordHistoryEntries("950001", 2);
        assertEquals(hashes(hasher, "950001", "third3"), hashesOf(repository.getPasswordHistoryEntriesForUser("950001")));
        assertEquals(1, repository.getPasswordHistoryEntriesForUser("950002").size());
    }

    /**
     * Hashes the passwords in the given order with one salt, the same way the entries were stored.
     */
    private static List<String> hashes(PasswordHasher hasher, String salt, String... passwords) {
        List<String> hashes = new ArrayList<String>();
        for (String password : passwords) {
            hashes.add(hasher.hash(password, salt));
        }
        return hashes;
    }

    private static List<String> hashesOf(List<PasswordHistoryEntry> entries) {
        List<String> hashes = new ArrayList<String>();
        for (PasswordHistoryEntry entry : entries) {
            hashes.add(entry.getHashedPassword());
        }
        return hashes;
    }
}
