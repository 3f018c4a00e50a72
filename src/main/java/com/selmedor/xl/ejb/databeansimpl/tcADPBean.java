/*
 * Loads one class with introspectAPI, then describes it by reflection: its modifiers, public
 * constructors and methods, and their parameter and return types. Every reflective getter reads
 * the class from the latest introspectAPI call and returns -1, null or an empty array while none
 * is loaded. Callers list entries first, because single entries are picked by their full toString
 * signature. Other helpers list class names from a jar, a directory, the class path or two fixed
 * packages, and they record failures in isErrorMessage instead of throwing.
 */
package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcADP;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Server-side implementation of tcADP over the adp table. Besides the row, it introspects the
 * Java class an adapter calls: its constructors and methods, as the adapter designer lists them.
 */
public class tcADPBean extends tcTableDataObj implements tcADP {

    /**
     * Null before any load and after a failed one; every getter then behaves as if the class had
     * no members.
     */
    private Class<?> ioClass;

    /**
     * introspectAPI clears this; getClasses and classesInPackage only set it on failure, so their
     * message stays until the next load.
     */
    private String isErrorMessage;

    public tcADPBean() {
        setTableName("adp");
        setKeyName("adp_key");
    }

    /**
     * Loads the class to introspect: from the given jar file, or from the class path when
     * pbInPath is set or no jar is given.
     */
    public boolean introspectAPI(String psApiType, String psJarFile, String psClassName, boolean pbInPath) {
        ioClass = null;
        isErrorMessage = null;
        try {
            // A jar gets a URLClassLoader over the context loader, which asks that parent first;
            // for example /lib/a.jar becomes the URL file:/lib/a.jar.
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (!pbInPath && psJarFile != null && psJarFile.length() > 0) {
                loader = new URLClassLoader(new URL[] { new File(psJarFile).toURI().toURL() }, loader);
            }
            // Passing false leaves the class uninitialized, so its static initializers do not run.
            ioClass = Class.forName(psClassName, false, loader);
            return true;
        } catch (Throwable t) {
            isErrorMessage = t.toString();
            return false;
        }
    }

    public String getErrorMessage() {
        return isErrorMessage;
    }

    public int getClassModifierType() {
        // A java.lang.reflect.Modifier bit mask, for example 17 for public final (1 + 16).
        return ioClass == null ? -1 : ioClass.getModifiers();
    }

    public int getMethodModifierType(int pnMethodIndex) {
        // The index counts into Class.getMethods, the same array getMethods lists from; an index
        // out of range gives -1, not an exception.
        Method[] methods = ioClass == null ? new Method[0] : ioClass.getMethods();
        return pnMethodIndex < 0 || pnMethodIndex >= methods.length ? -1 : methods[pnMethodIndex].getModifiers();
    }

    public String[] getConstructors() {
        List<String> out = new ArrayList<String>();
        for (Constructor<?> c : constructors()) {
            // The full signature, for example public java.lang.String(char[]), is the form
            // getConstructorParameters matches.
            out.add(c.toString());
        }
        return out.toArray(new String[out.size()]);
    }

    public String[] getConstructorNames() {
        List<String> out = new ArrayList<String>();
        for (Constructor<?> c : constructors()) {
            // Constructor.getName is the class name, so every entry is the same string, one per
            // public constructor.
            out.add(c.getName());
        }
        return out.toArray(new String[out.size()]);
    }

    public String[] getConstructorParameters(String psConstructorName) {
        for (Constructor<?> c : constructors()) {
            // An unknown signature gives an empty array, the same result as a constructor with no
            // parameters.
            if (c.toString().equals(psConstructorName)) {
                return typeNames(c.getParameterTypes());
            }
        }
        return new String[0];
    }

    public String[] getMethods() {
        List<String> out = new ArrayList<String>();
        for (Method m : methods()) {
            out.add(m.toString());
        }
        return out.toArray(new String[out.size()]);
    }

    public String[] getMethodNames() {
        List<String> out = new ArrayList<String>();
        for (Method m : methods()) {
            out.add(m.getName());
        }
        return out.toArray(new String[out.size()]);
    }

    public String[] getMethodParameters(String psMethodName) {
        Method m = findMethod(psMethodName);
        return m == null ? new String[0] : typeNames(m.getParameterTypes());
    }

    public String getMethodReturnType(String psMethodName) {
        Method m = findMethod(psMethodName);
        // Class.getName gives int for a primitive and [Ljava.lang.String; for a String array.
        return m == null ? null : m.getReturnType().getName();
    }

    public boolean deleteAdapter() {
        return delete();
    }

    /**
     * The classes in the jar file whose names start with the filter (any class for an empty
     * filter).
     */
    public String[] getClasses(String psJarFile, String psFilter) {
        List<String> out = new ArrayList<String>();
        try (JarFile jar = new JarFile(psJarFile)) {
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                // a/b/C.class becomes a.b.C: the six characters of .class are dropped and slashes
                // become dots; nested classes such as a.b.C$1 are kept.
                if (name.endsWith(".class")) {
                    String cls = name.substring(0, name.length() - 6).replace('/', '.');
                    // An empty filter also keeps every class, since every name starts with the
                    // empty string.
                    if (psFilter == null || cls.startsWith(psFilter)) {
                        out.add(cls);
                    }
                }
            }
        } catch (Exception e) {
            isErrorMessage = e.toString();
        }
        return out.toArray(new String[out.size()]);
    }

    /**
     * The jar files on the class path.
     */
    public String[] getJarFiles() {
        List<String> out = new ArrayList<String>();
        // Directory entries and anything not ending in .jar are dropped; an unset property yields
        // one empty entry and so no result.
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (entry.endsWith(".jar")) {
                out.add(entry);
            }
        }
        return out.toArray(new String[out.size()]);
    }

    public String[] getClassFilesInDir(String psDirectory) {
        List<String> out = new ArrayList<String>();
        // Returns names only, not paths, one level deep; a missing directory makes listFiles
        // return null, which ends the loop with an empty array.
        File[] files = new File(psDirectory).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].getName().endsWith(".class")) {
                out.add(files[i].getName());
            }
        }
        return out.toArray(new String[out.size()]);
    }

    /**
     * The utility classes adapters may call: the classes of com.selmedor.xl.util.
     */
    public String[] getUtilClassesInPath() {
        // Slashed resource paths, because ClassLoader.getResources looks packages up as
        // directories.
        return classesInPackage("com/selmedor/xl/util");
    }

    /**
     * The API operation interfaces adapters may call.
     */
    public String[] getXLApiClassesInPath() {
        return classesInPackage("Thor/API/Operations");
    }

    public String getStatus() {
        return getString("adp_status");
    }

    private Constructor<?>[] constructors() {
        return ioClass == null ? new Constructor<?>[0] : ioClass.getConstructors();
    }

    private Method[] methods() {
        return ioClass == null ? new Method[0] : ioClass.getMethods();
    }

    private Method findMethod(String psMethod) {
        // The full signature is tried first, then the plain name, which takes the first overload
        // in getMethods order, so callers may pass either form.
        for (Method m : methods()) {
            if (m.toString().equals(psMethod)) {
                return m;
            }
        }
        for (Method m : methods()) {
            if (m.getName().equals(psMethod)) {
                return m;
            }
        }
        return null;
    }

    private static String[] typeNames(Class<?>[] paTypes) {
        String[] out = new String[paTypes.length];
        for (int i = 0; i < paTypes.length; i++) {
            out[i] = paTypes[i].getName();
        }
        return out;
    }

    private String[] classesInPackage(String psPath) {
        List<String> out = new ArrayList<String>();
        try {
            Enumeration<URL> urls = Thread.currentThread().getContextClassLoader().getResources(psPath);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                // Names containing $ are nested or anonymous classes and are skipped here and in
                // jars.
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(url.toURI()).listFiles();
                    for (int i = 0; files != null && i < files.length; i++) {
                        String name = files[i].getName();
                        if (name.endsWith(".class") && name.indexOf('$') < 0) {
                            out.add(psPath.replace('/', '.') + "." + name.substring(0, name.length() - 6));
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    // The path looks like file:/lib/x.jar!/com/selmedor/xl/util; the part before
                    // !/ is the jar's own URL.
                    String path = url.getPath();
                    try (JarFile jar = new JarFile(new File(new URL(path.substring(0, path.indexOf("!/"))).toURI()))) {
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            String name = entries.nextElement().getName();
                            // Keeps only direct members: for psPath a/b, a/b/C.class passes and
                            // a/b/d/E.class fails because another slash follows a/b/.
                            if (name.startsWith(psPath + "/") && name.endsWith(".class") && name.indexOf('$') < 0
                                    && name.indexOf('/', psPath.length() + 1) < 0) {
                                out.add(name.substring(0, name.length() - 6).replace('/', '.'));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure ends the scan and returns the classes found so far.
            isErrorMessage = e.toString();
        }
        return out.toArray(new String[out.size()]);
    }
}
