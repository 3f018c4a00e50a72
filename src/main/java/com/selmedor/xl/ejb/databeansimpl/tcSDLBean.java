package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcSDL;

/**
 * Server-side implementation of tcSDL over the sdl table.
 */
public class tcSDLBean extends tcTableDataObj implements tcSDL {

    /** The parent key values given at initialization. */
    protected String[] iasParentKeys;

    public tcSDLBean() {
        setTableName("sdl");
        setKeyName("sdl_key");
    }

    /**
     * Loads the row by key and row version, then keeps parentKey as a one-element array; a null
     * parentKey is kept.
     */
    public void SDL_initialize(String parentKey, String key, byte[] rowVersion) {
        initialize(key, rowVersion);
        iasParentKeys = new String[] { parentKey };
    }
}
