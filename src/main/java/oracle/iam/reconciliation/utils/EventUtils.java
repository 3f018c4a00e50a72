/*
 * Looks up one user row by key through DBAccessTemplate and maps it to the reconciliation User
 * value object, or to null when no row matches.
 */
package oracle.iam.reconciliation.utils;

import java.sql.ResultSet;

import oracle.iam.reconciliation.vo.User;

/**
 * Lookups the reconciliation event API needs.
 */
public class EventUtils {

    private EventUtils() {
    }

    /**
     * @return the user with the given key, or null when there is none
     */
    public static User getUserByKey(Long usrKey) {
        return new DBAccessTemplate().executeQuery(
                "SELECT usr_key, usr_login, usr_display_name FROM usr WHERE usr_key = ?",
                new Object[] { usrKey }, new QueryProcessor<User>() {
                    public User process(ResultSet rs) throws Exception {
                        // Only the first row is read. Columns are read by position 1 to 3 in the
                        // order of the SELECT list, so reordering that list means changing these
                        // getters too.
                        if (!rs.next()) {
                            return null;
                        }
                        User user = new User();
                        user.setId(rs.getLong(1));
                        user.setLoginId(rs.getString(2));
                        user.setDisplayName(rs.getString(3));
                        return user;
                    }
                });
    }
}
