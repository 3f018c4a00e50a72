package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Operations.tcHelpOperationsIntf;

import com.selmedor.xl.dataobj.tcDataSet;

import java.util.HashMap;
import java.util.Map;

/**
 * Server-side help: what the server runs on, read from its database.
 */
public class tcHelpOperationsBean extends tcTableOperationsBase implements tcHelpOperationsIntf {

    public tcHelpOperationsBean() {
        super("tcHelpOperations");
    }

    /**
     * The database product and version, the number of users and organizations it holds, and the
     * server's version where its build records one.
     */
    public Map getHelpAbout() throws tcAPIException {
        Map<String, String> about = new HashMap<String, String>();
        // One row from dual carries all three values. Users whose usr_status is 'Deleted' are not
        // counted, but every act row is.
        tcDataSet db = query("select h2version() as db_version, (select count(*) from usr where usr_status <> 'Deleted')"
                + " as user_count, (select count(*) from act) as org_count from dual");
        about.put("Database", "H2 " + first(db, "db_version"));
        about.put("Users", first(db, "user_count"));
        about.put("Organizations", first(db, "org_count"));
        // This is the manifest's Implementation-Version. It is null when the class is not loaded
        // from a jar whose manifest has one, and then "Version" is left out of the map.
        String version = tcHelpOperationsBean.class.getPackage().getImplementationVersion();
        if (version != null) {
            about.put("Version", version);
        }
        return about;
    }

    public String getSortValue() throws tcAPIException {
        throw new tcAPIException("The sort value is not kept by this server");
    }
}
