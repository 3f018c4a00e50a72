package com.selmedor.xl.dataobj.util;

// SKELETON
public class tcAdapterTaskException extends Exception {
    public tcAdapterTaskException() {
    }

    public tcAdapterTaskException(String psMessage) {
        super(psMessage);
    }
}
