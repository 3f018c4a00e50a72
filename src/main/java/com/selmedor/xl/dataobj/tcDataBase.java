package com.selmedor.xl.dataobj;

import com.selmedor.xl.dataaccess.tcDataProvider;

import javax.ejb.EJBContext;

/**
 * The concrete server-side data provider: the database of the given EJB context, used as the
 * given user.
 */
public class tcDataBase extends com.selmedor.xl.server.tcDataBase {

    public tcDataBase(EJBContext poContext, String psUser) {
        super(poContext, psUser);
    }

    public tcDataProvider getDataBase() {
        return this;
    }
}
