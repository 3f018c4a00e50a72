/*
 * Loads config/xlconfig.xml under the XL.HomeDir directory, or the working directory if that is
 * unset, into one static Properties map keyed by dotted element paths. Values whose element
 * carries encrypted="true" are decrypted with a key read from a serialized key file. Values whose
 * encrypted attribute holds anything else are encrypted in the parsed document, the attribute is
 * set to true, and the file is rewritten after rotating ten backups. getSetting and the nested
 * ComplexSetting look up a system property prefixed with "XL." first and fall back to the map.
 * init runs only while the static reload flag is true, and an optional file watchdog sets it again
 * when the file changes.
 */
package com.selmedor.xl.util.config;

import com.selmedor.util.logging.Logger;
import com.selmedor.util.logging.helpers.FileWatchDog;
import com.selmedor.xl.crypto.Base64;
import com.selmedor.xl.util.logging.LoggerMessages;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.security.Key;
import java.security.Provider;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class ConfigurationClient extends ConfigurationFormatter {
    private static Logger logger = Logger.getLogger("Xellerate.AccountManagement");
    /**
     * Resolved once by the first init; later reloads reuse it and the derived config directory.
     */
    private static File m_homeDir;
    private static File m_configDir;
    /**
     * Shared by all instances; reads and reloads synchronize on this object.
     */
    private static Properties m_configuration = new Properties();
    /**
     * Dotted setting paths whose stored text is ciphertext and must be decrypted after parsing.
     */
    private static Set m_encryptedAttrs = new HashSet();
    /**
     * DOM nodes, not paths: the encrypted attribute nodes and the text nodes of settings that
     * still need encrypting and writing back.
     */
    private static Set m_unEncryptedAttrs = new HashSet();
    private static final String WLS_DOMAIN_HOME_ENV_VARIABLE = "DOMAIN_HOME";
    private static String m_keyLocation;
    private static String m_keyServer;
    private static String m_keyFileName;
    private static String m_keyProvider;
    private static Key m_cipherKey;
    private static Provider m_provider;
    private static String nl;
    private static boolean encryptConfiguration;

    public static ConfigurationClient getConfigurationClient() {
        return new ConfigurationClient();
    }

    public static ComplexSetting getComplexSettingByPath(String name) {
        ConfigurationClient client = new ConfigurationClient();
        return client.getComplexSetting(name);
    }

    /**
     * Construction triggers loading only while reload is true, so normally the file is parsed on
     * the first construction and after each watchdog change.
     */
    private ConfigurationClient() {
        if (reload) {
            init();
        }
    }

    private static synchronized void init() {
        // Rechecked inside the class lock so concurrent constructors that all saw reload as true
        // parse the file only once.
        if (!reload) {
            return;
        }
        synchronized (m_configuration) {
            m_configuration.clear();
            m_encryptedAttrs.clear();
            m_unEncryptedAttrs.clear();
            File configFile = null;
            // Only the first successful pass reaches this branch, so the watchdog below is started
            // at most once.
            if (m_homeDir == null) {
                if (System.getProperty("XL.HomeDir") == null) {
                    logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "ConfigurationClient/init", "XL.HomeDir is not set, setting current directory as XL.homeDir : " + System.getProperty("user.dir")));
                }
                m_homeDir = new File(System.getProperty("XL.HomeDir", System.getProperty("user.dir")));
                m_configDir = new File(m_homeDir, "config");
                configFile = new File(m_configDir, "xlconfig.xml");
                if (!configFile.exists()) {
                    logger.debug(LoggerMessages.getMessage("ErrorMethodDebug", "ConfigurationClient/init", "Configuration file xlconfig.xml not found in " + m_configDir + "\treturning ConfigurationClient with out reading xlconfig.xml file"));
                    // Clearing reload here stops later constructions from retrying while the file
                    // is missing.
                    reload = false;
                    return;
                }
                if (System.getProperty("XL.ConfigAutoReload", "false").equalsIgnoreCase("true")) {
                    logger.debug(LoggerMessages.getMessage("DataInfoDebug", "ConfigurationClient/init", "Starting XMLConfigFileWatchDog from ConfigurationClient"));
                    new XMLConfigFileWatchDog(configFile);
                }
            } else {
                configFile = new File(m_configDir, "xlconfig.xml");
                if (!configFile.exists()) {
                    logger.debug(LoggerMessages.getMessage("ErrorMethodDebug", "ConfigurationClient/init", "Configuration file xlconfig.xml not found in " + m_configDir + "\treturning ConfigurationClient with out reading xlconfig.xml file"));
                    reload = false;
                    return;
                }
            }
            try {
                DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
                // External entities are not resolved while reading the configuration
                fac.setFeature("http://xml.org/sax/features/external-general-entities", false);
                fac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                DocumentBuilder db = fac.newDocumentBuilder();
                Reader reader = new InputStreamReader(new FileInputStream(configFile), "utf-8");
                InputSource source = new InputSource(reader);
                Document doc = db.parse(source);
                Element root = doc.getDocumentElement();
                // Each top-level child starts with a null prefix, so
                // <Security><Provider>x</Provider></Security> under the root becomes the key
                // "Security.Provider".
                for (Node setting = root.getFirstChild(); setting != null; setting = setting.getNextSibling()) {
                    addSetting(setting, null);
                }
                // The key store is only set up when at least one setting is marked with an
                // encrypted attribute.
                if (m_encryptedAttrs.size() > 0 || m_unEncryptedAttrs.size() > 0) {
                    m_keyLocation = root.getAttribute("KeyLocation");
                    m_keyServer = root.getAttribute("KeyServer");
                    m_keyFileName = root.getAttribute("KeyFileName");
                    m_keyProvider = root.getAttribute("KeyProvider");
                    if (m_keyLocation == null || m_keyLocation.trim().length() == 0) {
                        m_keyLocation = "local";
                    }
                    if (m_keyServer == null || m_keyServer.trim().length() == 0) {
                        m_keyServer = "127.0.0.1:5675";
                    }
                    if (m_keyFileName == null || m_keyFileName.trim().length() == 0) {
                        m_keyFileName = "configkey.key";
                    }
                    if (m_keyProvider == null || m_keyProvider.trim().length() == 0) {
                        // This lookup relies on the settings having already been loaded by the
                        // loop above.
                        m_keyProvider = m_configuration.getProperty("Security.XLSymmetricProvider.KeyStore.Provider");
                    }
                    initKeyStore();
                    Iterator iter = m_encryptedAttrs.iterator();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        // Each stored ciphertext is replaced in the map by its plaintext.
                        String decrypted = decrypt(m_configuration.getProperty(key));
                        if (decrypted == null) {
                            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "ConfigurationClient/init", "Unable to decrypt the value for: " + key));
                        }
                        m_configuration.put(key, decrypted);
                    }
                    if (m_unEncryptedAttrs.size() > 0) {
                        // The encrypt-then-decrypt round trip is checked only until it succeeds
                        // once, to confirm the key works without repeating the check for every
                        // value.
                        boolean isKeyValid = false;
                        boolean error = false;
                        Iterator iter1 = m_unEncryptedAttrs.iterator();
                        while (iter1.hasNext()) {
                            Node element = (Node) iter1.next();
                            if (element.getNodeType() == 2) {
                                // "encrypted" attribute: mark the setting as encrypted
                                element.setNodeValue("true");
                            } else if (element.getNodeType() == 3) {
                                // Only the DOM text is replaced with ciphertext; the map still
                                // holds the plaintext added by addSetting, so lookups in this
                                // process see the readable value.
                                String value = encrypt(element.getNodeValue());
                                if (value == null) {
                                    logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "ConfigurationClient/init", "Unable to encrypt the value for: " + element.getNodeName()));
                                    error = true;
                                } else {
                                    if (!isKeyValid) {
                                        String origValue = element.getNodeValue();
                                        String deValue = decrypt(value);
                                        if (deValue == null || !deValue.equals(origValue)) {
                                            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "ConfigurationClient/init", "configkey.key is invlid for " + element.getNodeName()));
                                        } else {
                                            isKeyValid = true;
                                            logger.info(LoggerMessages.getMessage("DataInfoDebug", "ConfigurationClient/init", "Checked the correctness of configkey.key"));
                                        }
                                    }
                                    element.setNodeValue(value);
                                }
                            }
                        }
                        // The file is rewritten only when every pending value encrypted
                        // successfully; otherwise it stays untouched and the values stay plain on
                        // disk.
                        if (!error) {
                            // Rotate backups xlconfig.xml.0 .. xlconfig.xml.9, then rewrite the file
                            File oldfile = new File(m_configDir, "xlconfig.xml.9");
                            if (oldfile.exists()) {
                                oldfile.delete();
                            }
                            // For i from 9 down to 1, file .(i-1) is renamed to .i (for example .8
                            // to .9, then .0 to .1), freeing .0 for the current file below.
                            for (int i = 9; i > 0; i--) {
                                oldfile = new File(m_configDir, "xlconfig.xml." + i);
                                File newfile = new File(m_configDir, "xlconfig.xml." + (i - 1));
                                newfile.renameTo(oldfile);
                            }
                            oldfile = new File(m_configDir, "xlconfig.xml.0");
                            configFile.renameTo(oldfile);
                            // The modified DOM is serialized by writeSetting starting at the root
                            // element, so no XML declaration is written.
                            PrintStream pw = new PrintStream(new FileOutputStream(configFile));
                            writeSetting(pw, root, "");
                            pw.close();
                        }
                    }
                }
            } catch (Exception ex) {
                logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "ConfigurationClient/init", ex.getMessage()), ex);
            }
        }
        // Reached after a successful load and after a caught exception, so a failed parse is not
        // retried until the watchdog sets reload again.
        reload = false;
    }

    /**
     * Emits an element with its attributes, recursing into child elements with one more tab.
     * Trimmed non-empty text is printed inline, and comments are printed on their own indented
     * line. The first element or comment child adds a newline after the opening tag, and only then
     * is the closing tag indented. For example <a>x</a> stays on one line, while an element
     * holding children gets its closing tag on a separate line.
     */
    private static void writeSetting(PrintStream out, Element element, String tab) {
        out.print(tab);
        out.print("<");
        out.print(element.getNodeName());
        out.flush();
        NamedNodeMap attribs = element.getAttributes();
        // Attribute values are printed exactly as the DOM holds them, so a flipped encrypted
        // attribute and ciphertext text nodes appear in the rewritten file.
        for (int i = 0; i < attribs.getLength(); i++) {
            Node attrib = attribs.item(i);
            out.print(" ");
            out.print(attrib.getNodeName());
            out.print("=\"");
            out.print(attrib.getNodeValue());
            out.print("\"");
        }
        out.print(">");
        out.flush();
        boolean newline = false;
        for (Node children = element.getFirstChild(); children != null; children = children.getNextSibling()) {
            int childType = children.getNodeType();
            // DOM node type 3 is text, 1 is element and 8 is comment; other node types are
            // skipped.
            if (childType == 3) {
                String value = children.getNodeValue().trim();
                if (value.length() > 0) {
                    out.print(value);
                }
            } else if (childType == 1) {
                if (!newline) {
                    out.print(nl);
                }
                newline = true;
                writeSetting(out, (Element) children, tab + "\t");
            } else if (childType == 8) {
                if (!newline) {
                    out.print(nl);
                }
                newline = true;
                out.print(tab + "\t");
                out.print("<!--");
                out.print(children.getNodeValue());
                out.print("-->");
                out.print(nl);
            }
        }
        if (newline) {
            out.print(tab);
        }
        out.print("</");
        out.print(element.getNodeName());
        out.print(">");
        out.print(nl);
        out.flush();
    }

    /**
     * Returns null when no provider or key has been loaded, or when the cipher throws. Otherwise
     * it encrypts the UTF-8 bytes and returns them Base64 encoded as text.
     */
    private static String encrypt(String propertyValue) {
        String encryptedString = null;
        if (m_provider == null) {
            return null;
        }
        if (m_cipherKey == null) {
            return null;
        }
        try {
            // The transformation is just the key's algorithm name, so mode and padding are the
            // provider's defaults for that algorithm, and decrypt must use the same.
            Cipher cipher = Cipher.getInstance(m_cipherKey.getAlgorithm(), m_provider.getName());
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, m_cipherKey);
            byte[] encrypted = cipher.doFinal(propertyValue.getBytes("UTF-8"));
            char[] encoded = Base64.encode(encrypted);
            encryptedString = new String(encoded);
        } catch (Exception ex) {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "ConfigurationClient/encrypt", ex.getMessage()), ex);
        }
        return encryptedString;
    }

    /**
     * Inverse of encrypt: Base64 decoding, then decryption in mode 2 (Cipher.DECRYPT_MODE), then
     * interpreting the bytes as UTF-8. Returns null when the provider or key is missing or on any
     * failure.
     */
    private static String decrypt(String propertyValue) {
        String decrypted = null;
        if (m_provider == null) {
            return null;
        }
        if (m_cipherKey == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(m_cipherKey.getAlgorithm(), m_provider.getName());
            cipher.init(2, m_cipherKey);
            char[] encoded = propertyValue.toCharArray();
            byte[] decoded = Base64.decode(encoded);
            decrypted = new String(cipher.doFinal(decoded), "UTF-8");
        } catch (IllegalBlockSizeException ie) {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "ConfigurationClient/decrypt", "Keystore password mismatch"));
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "ConfigurationClient/decrypt", ie.getMessage()), ie);
        } catch (Exception ex) {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "ConfigurationClient/decrypt", ex.getMessage()), ex);
        }
        return decrypted;
    }

    /**
     * The provider is instantiated reflectively from the configured class name. KeyLocation
     * "server" (any case) selects the server path and anything else selects the key file.
     * Exceptions are discarded, leaving m_provider and m_cipherKey as they were; encrypt and
     * decrypt then return null if either is unset.
     */
    private static void initKeyStore() {
        try {
            m_provider = (Provider) Class.forName(m_keyProvider).newInstance();
            if (m_keyLocation.equalsIgnoreCase("server")) {
                getKeyFromServer();
            } else {
                getKeyFromFile();
            }
        } catch (Exception e) {
        }
    }

    /**
     * An absolute KeyFileName is used as is. A relative one is tried in the config directory, then
     * under DOMAIN_HOME/config/fmwconfig, taking DOMAIN_HOME from the environment first and then
     * from a system property.
     */
    private static void getKeyFromFile() throws Exception {
        File f = new File(m_keyFileName);
        if (!f.isAbsolute()) {
            f = new File(m_configDir, m_keyFileName);
            if (!f.exists()) {
                String domainHomeDir = System.getenv(WLS_DOMAIN_HOME_ENV_VARIABLE);
                if (domainHomeDir == null) {
                    domainHomeDir = System.getProperty(WLS_DOMAIN_HOME_ENV_VARIABLE);
                }
                if (domainHomeDir == null) {
                    logger.warn("Neither DOMAIN_HOME env variable nor DOMAIN_HOME System Property is set");
                    // With no DOMAIN_HOME the path becomes rooted at the file separator, for
                    // example /config/fmwconfig/configkey.key on Unix.
                    domainHomeDir = "";
                }
                String configKeyDir = domainHomeDir + File.separator + "config" + File.separator + "fmwconfig";
                f = new File(configKeyDir, m_keyFileName);
                if (!f.exists()) {
                    logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "ConfigurationClient/getKeyFromFile", "configKey.key not found. in " + m_configDir));
                }
            }
        }
        // The file is opened even after the not-found log; a missing file throws here and the
        // exception surfaces in initKeyStore. The file must hold a Java-serialized Key object.
        ObjectInputStream objstream = new ObjectInputStream(new FileInputStream(f));
        m_cipherKey = (Key) objstream.readObject();
    }

    private static void getKeyFromServer() {
    }

    /**
     * Recursively maps each element to a dotted key and stores non-blank text under it. An
     * encrypted attribute equal to "true" (any case) records the path for decryption. Any other
     * value queues both the attribute node and the element's text nodes for encryption. The
     * encrypt flag is recomputed for each element and is not inherited by nested elements.
     */
    private static void addSetting(Node setting, String root) {
        // Node type 1 is an element; text, comments and other nodes at this level add no key.
        if (setting.getNodeType() != 1) {
            return;
        }
        String tagName = setting.getNodeName();
        String rootname;
        if (root == null) {
            rootname = tagName;
        } else {
            rootname = root + "." + tagName;
        }
        boolean encrypt = false;
        Node child = setting.getFirstChild();
        Node enc_setting = setting.getAttributes().getNamedItem("encrypted");
        if (enc_setting != null) {
            if (!enc_setting.getNodeValue().equalsIgnoreCase("true")) {
                encrypt = true;
                m_unEncryptedAttrs.add(enc_setting);
            } else {
                m_encryptedAttrs.add(rootname);
            }
        }
        while (child != null) {
            short type = child.getNodeType();
            if (type == 1) {
                addSetting(child, rootname);
            } else if (type == 3) {
                String value = child.getNodeValue();
                if (value != null && value.trim().length() > 0) {
                    if (encrypt) {
                        m_unEncryptedAttrs.add(child);
                    }
                    // The raw untrimmed text is stored; with several non-blank text nodes in one
                    // element, the last one wins.
                    m_configuration.put(rootname, value);
                }
            }
            child = child.getNextSibling();
        }
    }

    @Override
    protected String getSetting(String setting) {
        String val = System.getProperty("XL." + setting);
        synchronized (m_configuration) {
            if (val == null) {
                val = m_configuration.getProperty(setting);
            }
        }
        return val;
    }

    /**
     * The returned view prefixes every lookup with name and a dot.
     */
    public ComplexSetting getComplexSetting(String name) {
        return new ComplexSetting(name);
    }

    @Override
    public File getConfigurationDirectory() {
        return m_configDir;
    }

    @Override
    public File getHomeDirectory() {
        return m_homeDir;
    }

    /**
     * Non-static inner view over the shared map scoped to one dotted prefix; it keeps the same
     * precedence of system properties over file values.
     */
    public class ComplexSetting extends ConfigurationFormatter {
        private String csName;

        private ComplexSetting(String name) {
            this.csName = name;
        }

        @Override
        protected File getConfigurationDirectory() {
            return ConfigurationClient.m_configDir;
        }

        @Override
        protected File getHomeDirectory() {
            return ConfigurationClient.m_homeDir;
        }

        @Override
        protected String getSetting(String setting) {
            // For csName "Mail" and setting "Host" this checks XL.Mail.Host, then Mail.Host.
            String val = System.getProperty("XL." + this.csName + "." + setting);
            synchronized (ConfigurationClient.m_configuration) {
                if (val == null) {
                    val = ConfigurationClient.m_configuration.getProperty(this.csName + "." + setting);
                }
            }
            return val;
        }

        public ComplexSetting getComplexSetting(String name) {
            return new ComplexSetting(this.csName + "." + name);
        }

        /**
         * System properties are collected first and the containsKey checks never overwrite, so
         * they take precedence over file values. Each key is cut after the prefix plus one
         * separator character, so XL.Mail.Host with csName "Mail" yields "Host".
         */
        public Properties getAllSettings() {
            Properties p;
            synchronized (ConfigurationClient.m_configuration) {
                p = new Properties();
                Enumeration e = System.getProperties().keys();
                String csprefix = "XL." + this.csName;
                while (e.hasMoreElements()) {
                    String name = (String) e.nextElement();
                    if (name.startsWith(csprefix)) {
                        String keyname = name.substring(csprefix.length() + 1);
                        if (!p.containsKey(keyname)) {
                            p.put(keyname, System.getProperty(name));
                        }
                    }
                }
                e = ConfigurationClient.m_configuration.keys();
                String csprefix2 = this.csName;
                while (e.hasMoreElements()) {
                    String name2 = (String) e.nextElement();
                    if (name2.startsWith(csprefix2)) {
                        String keyname2 = name2.substring(csprefix2.length() + 1);
                        if (!p.containsKey(keyname2)) {
                            p.put(keyname2, ConfigurationClient.m_configuration.get(name2));
                        }
                    }
                }
                Enumeration e2 = ConfigurationClient.m_configuration.keys();
                String csprefix3 = this.csName;
                while (e2.hasMoreElements()) {
                    String name3 = (String) e2.nextElement();
                    if (name3.startsWith(csprefix3)) {
                        String keyname3 = name3.substring(csprefix3.length() + 1);
                        if (!p.containsKey(keyname3)) {
                            p.put(keyname3, ConfigurationClient.m_configuration.get(name3));
                        }
                    }
                }
            }
            return p;
        }
    }

    static {
        // nl is the line separator used by writeSetting, so rewritten files use \n on every
        // platform.
        nl = "\n";
        encryptConfiguration = true;
    }
    /**
     * Starts true so the first construction loads the file.
     */
    static boolean reload = true;

    private static class XMLConfigFileWatchDog extends FileWatchDog {
        public XMLConfigFileWatchDog(File f) {
            super(f);
        }

        @Override
        public void doOnChange() {
            synchronized (ConfigurationClient.m_configuration) {
                // Forces init to reread the file even though an earlier pass cleared the flag.
                ConfigurationClient.reload = true;
                ConfigurationClient.init();
            }
        }
    }
}
