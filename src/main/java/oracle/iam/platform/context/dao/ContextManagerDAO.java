package oracle.iam.platform.context.dao;

import oracle.iam.platform.Platform;

import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.sessions.Session;

/**
 * Reads stored contexts through the persistence session.
 */
public final class ContextManagerDAO {

    /**
     * Only static lookups, so there are no instances.
     */
    private ContextManagerDAO() {
    }

    /**
     * The stored context of the given id, with its parents and values.
     */
    public static Context loadContext(long id) {
        Session session = Platform.getToplinkSession();
        try {
            ExpressionBuilder builder = new ExpressionBuilder();
            return (Context) session.readObject(Context.class, builder.get("id").equal(id));
        } finally {
            // Released in finally, so the session goes back even when the read throws; readObject
            // gives null when no context has the id.
            session.release();
        }
    }
}
