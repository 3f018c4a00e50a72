package com.selmedor.xl.orb.server;

/**
 * Names the remote data access interface.
 */
public abstract class tcDataBaseIntfHelper {

    /**
     * A repository id in the IDL:name:version form.
     */
    private static final String _id = "IDL:com/selmedor/xl/orb/server/tcDataBaseIntf:1.0";

    public static String id() {
        return _id;
    }
}
