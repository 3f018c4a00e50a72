package com.selmedor.xl.dataobj;

import com.selmedor.xl.adapterfactory.events.tcAdpEvent;

/** An adapter as the adapter factory compiles it: its return value goes where its mapping says. */
public class adpROWOBJTYPE extends tcAdpEvent {

    public adpROWOBJTYPE() {
        setEventName("adpROWOBJTYPE");
    }

    protected void implementation() throws Exception {
        // When initAdapter returns false, no value is set and the row keeps res_type unset.
        if (initAdapter("adpROWOBJTYPE")) {
            // The text the test expects in res_type.
            setAdpRetVal("from adapter", "String");
            finalizeAdapter();
        }
    }
}
