package oracle.iam.passwordmgmt.utils;

import com.selmedor.xl.dataobj.tcDataBase;
import com.selmedor.xl.dataobj.util.XLEJBContext;

/**
 * The database used as the system administrator, for work that must run when no user is logged
 * in.
 */
public class AdminDatabaseHandle extends tcDataBase {

    private static final String ADMIN_USER = "xelsysadm";

    public AdminDatabaseHandle() {
        // The same admin login name serves as both the EJB context user and the database user.
        super(new XLEJBContext(ADMIN_USER), ADMIN_USER);
    }
}
