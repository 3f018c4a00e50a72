package oracle.iam.oimupgrade.standalone.feature.config;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import oracle.iam.config.jaxb.XmlConfig;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.utils.MDSUtil;

/**
 * Reads the server configuration document (/db/oim-config.xml) out of the metadata repository and
 * writes it back. Exports go to loggingDirectory/mds_export, imports are taken from
 * loggingDirectory/mds_import (below md2 in both).
 */
public class MergeOIMConfig {

    public static final String OIM_CONFIG_PATH = "/db/oim-config.xml";

    private final Map<String, String> params;
    private final Logger logger;
    /**
     * One ConfigUtil per instance: it remembers the root element name of the last document read,
     * and merge depends on that when writing.
     */
    private final ConfigUtil configUtil = new ConfigUtil();

    public MergeOIMConfig(Map<String, String> params, Logger logger) {
        this.params = params;
        this.logger = logger;
    }

    public ConfigUtil getConfigUtil() {
        return configUtil;
    }

    /**
     * Exports the configuration document from the repository into outputFolder/mds_export and
     * reads it. The URL is opened with one thin prefix, however many it is given with.
     */
    public XmlConfig getXmlConfig(String mdsUser, String mdsPassword, String jdbcUrl, String mdsApplication,
            String outputFolder) throws OIMUpgradeException {
        String exportDir = outputFolder + "/mds_export";
        // Every occurrence of the prefix is removed, then one is added:
        // "jdbc:oracle:thin:@db:1521/svc" and "db:1521/svc" both become
        // "jdbc:oracle:thin:@db:1521/svc". A null jdbcUrl fails here.
        MDSUtil mdsUtil = new MDSUtil(mdsUser, mdsPassword, "jdbc:oracle:thin:@" + jdbcUrl.replace("jdbc:oracle:thin:@", ""),
                mdsApplication, exportDir, logger);
        ArrayList<String> files = new ArrayList<String>();
        files.add(OIM_CONFIG_PATH);
        mdsUtil.exportMDSData(files);
        // The export lays documents out under md2 followed by their repository path, so this reads
        // outputFolder/mds_export/md2/db/oim-config.xml.
        return configUtil.unmarshal(new File(exportDir + "/md2" + OIM_CONFIG_PATH));
    }

    /**
     * Reads the configuration from the repository and stores it back as this release's schema
     * gives it.
     */
    public void merge(String mdsUser, String mdsPassword, String jdbcUrl, String mdsApplication,
            String outputFolder) throws OIMUpgradeException {
        // Reading first also records the document's root element name, which the marshal below
        // writes back.
        XmlConfig config = getXmlConfig(mdsUser, mdsPassword, jdbcUrl, mdsApplication, outputFolder);
        // The file must be at mds_import/md2/db before importMDS runs. That is under
        // loggingDirectory, while the export went under outputFolder; the two need not be the
        // same.
        configUtil.marshal(config, importDir() + "/md2/db", "oim-config.xml");
        importMDS(OIM_CONFIG_PATH);
    }

    /**
     * Imports the document at the given repository path from loggingDirectory/mds_import, over
     * MDSConnectionString (a thin URL, or host:port/service), opened with one thin prefix.
     */
    public void importMDS(String mdsPath) throws OIMUpgradeException {
        // Connection details come from params, not from the arguments merge was given. A missing
        // MDSConnectionString fails here with a NullPointerException.
        MDSUtil mdsUtil = new MDSUtil(params.get("MDSSchemaOwner"), params.get("MDSSchemaPassword"),
                "jdbc:oracle:thin:@" + params.get("MDSConnectionString").replace("jdbc:oracle:thin:@", ""),
                params.get("mdsApplication"), importDir(), logger);
        ArrayList<String> files = new ArrayList<String>();
        files.add(mdsPath);
        ArrayList<String> imported = mdsUtil.importMDSData(files);
        if (logger != null) {
            logger.log(Level.INFO, "Imported " + imported);
        }
    }

    /**
     * With no loggingDirectory set, this gives "null/mds_import".
     */
    private String importDir() {
        return params.get("loggingDirectory") + "/mds_import";
    }

    /**
     * Reads and writes the configuration document. The root element name read is the one written
     * back.
     */
    public static class ConfigUtil {

        /**
         * Used when marshal runs before any unmarshal; replaced by the root name of each document
         * read.
         */
        private QName rootName = new QName("http://www.oracle.com/schema/oracle/iam/platform/config", "xmlConfig");

        public XmlConfig unmarshal(File file) throws OIMUpgradeException {
            try {
                JAXBElement<XmlConfig> root = context().createUnmarshaller()
                        .unmarshal(new StreamSource(file), XmlConfig.class);
                // Kept so that marshal writes back the same root element name the document had.
                rootName = root.getName();
                return root.getValue();
            } catch (JAXBException e) {
                throw new OIMUpgradeException("Error in reading " + file, e);
            }
        }

        public void marshal(XmlConfig config, String dir, String fileName) throws OIMUpgradeException {
            File out = new File(dir, fileName);
            // The parent is dir itself, so dir is created along with any missing parents.
            out.getParentFile().mkdirs();
            try {
                Marshaller m = context().createMarshaller();
                m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
                m.marshal(new JAXBElement<XmlConfig>(rootName, XmlConfig.class, config), out);
            } catch (JAXBException e) {
                throw new OIMUpgradeException("Error in writing " + out, e);
            }
        }

        private static JAXBContext context() throws JAXBException {
            // A new context is built on every call, from the whole package of XmlConfig, so that
            // package needs its ObjectFactory or index.
            return JAXBContext.newInstance(XmlConfig.class.getPackage().getName());
        }
    }
}
