package com.selmedor.xl.dataobj.util;

import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.util.config.ConfigurationClient;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the code that adapters run: the jar files and class directories kept in the library
 * directory (JavaTasks under the server's home directory). A jar name may also be a path of its
 * own.
 */
public class tcApplicationLookup {

    public static final String LIBRARY_DIRECTORY = "JavaTasks";

    private final tcDataProvider ioDataBase;

    public tcApplicationLookup(tcDataProvider poDataBase) {
        ioDataBase = poDataBase;
    }

    private static File libraryDirectory() {
        return new File(ConfigurationClient.getConfigurationClient().getHomeDirectory(), LIBRARY_DIRECTORY);
    }

    /**
     * The library directory itself, from which loose class files are loaded.
     */
    public URL[] getClassFileUrlsArray(String psResourceKey) throws MalformedURLException {
        return new URL[] { libraryDirectory().toURI().toURL() };
    }

    /**
     * The named jar, and the other jars of the library directory it may depend on.
     */
    public URL[] getJarUrlsArray(String psResourceKey, String psJarName) throws MalformedURLException {
        List<URL> urls = new ArrayList<URL>();
        File jar = new File(psJarName);
        // A relative name is taken from the library directory, not the working directory; an
        // absolute path is used as it stands.
        if (!jar.isAbsolute()) {
            jar = new File(libraryDirectory(), psJarName);
        }
        urls.add(jar.toURI().toURL());
        // listFiles returns null when the directory is missing or unreadable; the loop then adds
        // nothing and only the named jar is returned.
        File[] others = libraryDirectory().listFiles();
        for (int i = 0; others != null && i < others.length; i++) {
            // The named jar is skipped here so it appears once, and always first in the array.
            if (others[i].getName().endsWith(".jar") && !others[i].equals(jar)) {
                urls.add(others[i].toURI().toURL());
            }
        }
        return urls.toArray(new URL[urls.size()]);
    }
}
