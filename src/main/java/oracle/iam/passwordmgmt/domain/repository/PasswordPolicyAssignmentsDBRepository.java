package oracle.iam.passwordmgmt.domain.repository;

import java.util.ArrayList;
import java.util.List;

import oracle.iam.passwordmgmt.domain.determination.PasswordPolicyAssignment;
import oracle.iam.platform.Platform;

import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.queries.ReadAllQuery;
import org.eclipse.persistence.sessions.Session;

/**
 * Reads password policy assignments through the TopLink session.
 */
public class PasswordPolicyAssignmentsDBRepository implements PasswordPolicyAssignmentsRepository {

    /**
     * The assignments of the resource, in a list the caller may reorder; empty for a null key.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<PasswordPolicyAssignment> getPasswordPolicyAssigments(String resourceKey) {
        // A null key returns a new empty list without running a query.
        if (resourceKey == null) {
            return new ArrayList<PasswordPolicyAssignment>();
        }
        ReadAllQuery query = new ReadAllQuery(PasswordPolicyAssignment.class);
        query.setSelectionCriteria(new ExpressionBuilder().get("resourceID").equal(resourceKey));
        // The result is copied into an ArrayList, so callers can sort by priority without altering
        // the list the query returned.
        return new ArrayList<PasswordPolicyAssignment>((List<PasswordPolicyAssignment>) getToplinkSession().executeQuery(query));
    }

    /**
     * Protected so a subclass can supply another session.
     */
    protected Session getToplinkSession() {
        return Platform.getToplinkSession();
    }
}
