package oracle.iam.passwordmgmt.domain.repository;

import java.util.List;
import java.util.Vector;

import oracle.iam.passwordmgmt.domain.history.PasswordHistoryEntry;
import oracle.iam.platform.Platform;

import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.queries.ReadAllQuery;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;

/**
 * Stores password history entries through the platform TopLink session, keyed by user key.
 */
public class PasswordHistoryDBRepository implements PasswordHistoryRepository {

  /**
   * Inserts the specified password history entry for the user.
   *
   * @param passwordHistoryEntry the entry to be added into the history table for the user.
   */
  @Override
  public void add(PasswordHistoryEntry passwordHistoryEntry) {

    // Each add commits in its own unit of work; nothing is batched across calls.
    UnitOfWork unitOfWork = getToplinkSession().acquireUnitOfWork();
    unitOfWork.registerObject(passwordHistoryEntry);
    unitOfWork.commit();
  }


  @Override
  public void deleteOldestPasswordHistoryEntries(String userKey, Integer numOldestEntries) {

    // deletion of oldest entries
    ReadAllQuery query = new ReadAllQuery(PasswordHistoryEntry.class);
    // Oldest first: entries with a null createDate sort first and so go first. NULLS FIRST is
    // appended as raw SQL, so the database must accept that syntax.
    ExpressionBuilder expressionBuilder = new ExpressionBuilder();
    query.setSelectionCriteria(expressionBuilder.get("userKey").equal(userKey));
    // define sort criteria for oldest entries
    query.addOrdering(expressionBuilder.get("createDate")
                                       .ascending()
                                      .postfixSQL(" NULLS FIRST"));
    // Id breaks ties between entries with the same createDate. With maxRows set to
    // numOldestEntries, 7 entries and a count of 2 delete the two earliest.
    query.addOrdering(expressionBuilder.get("id").ascending());
    // set maximum limit on number of entries to retrieve
    query.setMaxRows(numOldestEntries);
    // retrieve and delete oldest history entries
    Vector<PasswordHistoryEntry> results = (Vector<PasswordHistoryEntry>)getToplinkSession().executeQuery(query);
    // No unit of work is opened when nothing matched.
    if (results.size() > 0) {
      UnitOfWork unitOfWork = getToplinkSession().acquireUnitOfWork();
      unitOfWork.deleteAllObjects(results);
      unitOfWork.commit();
    }
  }


  @Override
  public List<PasswordHistoryEntry> getPasswordHistoryEntriesForUser(String userKey) {
    // latest to oldest
    ReadAllQuery query = new ReadAllQuery(PasswordHistoryEntry.class);
    ExpressionBuilder expressionBuilder = new ExpressionBuilder();
    query.setSelectionCriteria(expressionBuilder.get("userKey").equal(userKey));
    // define sort criteria, newest entries first
    query.addOrdering(expressionBuilder.get("createDate").descending());
    // retrieve the history entries
    Vector<PasswordHistoryEntry> results = (Vector<PasswordHistoryEntry>)getToplinkSession().executeQuery(query);
    // Newest first. Unlike the delete query, where null createDate values sort is left to the
    // database.
    return results;
  }


  /**
   * Returns the toplink <code>Session</code> associated with the thread.
   *
   * @return the toplink session for the thread.
   */
  protected Session getToplinkSession() {
    // Protected so that a subclass can supply another session.
    return Platform.getToplinkSession();
  }
}
