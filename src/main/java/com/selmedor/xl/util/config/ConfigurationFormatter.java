package com.selmedor.xl.util.config;

import java.io.File;

/**
 * Typed reading of configuration settings. Subclasses supply the raw values; a missing or
 * unreadable value gives the default passed in.
 */
public abstract class ConfigurationFormatter {

    /** The raw value of the setting, or null. */
    protected abstract String getSetting(String psSetting);

    protected abstract File getConfigurationDirectory();

    protected abstract File getHomeDirectory();

    public String getString(String psSetting, String psDefault) {
        String value = getSetting(psSetting);
        return value == null ? psDefault : value;
    }

    /**
     * Takes no default, so a missing setting gives null.
     */
    public String getString(String psSetting) {
        return getSetting(psSetting);
    }

    public int getInt(String psSetting, int pnDefault) {
        String value = getSetting(psSetting);
        try {
            // Surrounding spaces are ignored, so " 30 " reads as 30. Unparseable text, including a
            // number out of int range, gives the default.
            return value == null ? pnDefault : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return pnDefault;
        }
    }

    public long getLong(String psSetting, long plDefault) {
        String value = getSetting(psSetting);
        try {
            return value == null ? plDefault : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return plDefault;
        }
    }

    public boolean getBoolean(String psSetting, boolean pbDefault) {
        String value = getSetting(psSetting);
        // Only "true", in any case, reads as true. Any other present text gives false, not the
        // default.
        return value == null ? pbDefault : Boolean.parseBoolean(value.trim());
    }

    /**
     * The file the setting names: relative names are taken from the configuration directory.
     */
    public File getFile(String psSetting, File poDefault) {
        String value = getSetting(psSetting);
        if (value == null) {
            return poDefault;
        }
        File f = new File(value);
        // Without a configuration directory, a relative name stays relative to the working
        // directory.
        return f.isAbsolute() || getConfigurationDirectory() == null ? f : new File(getConfigurationDirectory(), value);
    }
}
