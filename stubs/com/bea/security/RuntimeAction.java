// Stand-in for the application server's action of an authorization query result (com.bea.security).
package com.bea.security;

public class RuntimeAction {

    private final String action;

    public RuntimeAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public String toString() {
        return action;
    }
}
