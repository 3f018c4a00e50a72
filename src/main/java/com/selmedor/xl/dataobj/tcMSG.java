package com.selmedor.xl.dataobj;

/**
 * The link of a task (mil_key) and a status (sta_key) to a group (ugp_key): which statuses of
 * the task the group may set.
 */
public class tcMSG extends tcLinkDataObj {

    public tcMSG(tcDataObj poParent, String psMilKey, String psStaKey, String psUgpKey, byte[] paRowVersion) {
        super(poParent, "msg", new String[] { "mil_key", "sta_key", "ugp_key" });
        // Values follow the key names' order: task, status, group.
        LinkDataObj_initialize(new String[] { psMilKey, psStaKey, psUgpKey }, paRowVersion);
    }
}
