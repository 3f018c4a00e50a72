/*
 * Declares adding a history entry, reading a user's entries by user key, and deleting a given
 * number of that user's oldest entries.
 */
package oracle.iam.passwordmgmt.domain.repository;

import java.util.List;

import oracle.iam.passwordmgmt.domain.history.PasswordHistoryEntry;

/**
 * Stores the password history of users.
 */
public interface PasswordHistoryRepository {

  void add(PasswordHistoryEntry passwordHistoryEntry);

  void deleteOldestPasswordHistoryEntries(String userKey, Integer numOldestEntries);

  List<PasswordHistoryEntry> getPasswordHistoryEntriesForUser(String userKey);
}
