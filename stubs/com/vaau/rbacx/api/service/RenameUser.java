// Stand-in for the identity-analytics user web service (com.vaau.rbacx.api.service): the rename request,
// old login (in0) and new login (in1).
package com.vaau.rbacx.api.service;

public class RenameUser {

    private String in0;
    private String in1;

    public String getIn0() {
        return in0;
    }

    public void setIn0(String in0) {
        this.in0 = in0;
    }

    public String getIn1() {
        return in1;
    }

    public void setIn1(String in1) {
        this.in1 = in1;
    }
}
