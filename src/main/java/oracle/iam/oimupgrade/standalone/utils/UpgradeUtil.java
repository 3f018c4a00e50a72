/*
 * Supports a standalone upgrade. An instance takes its settings from a property map when it is
 * built, and uses them to import and export MDS files. It also backs up and restores a domain's
 * config directory and its domain-info.xml under the OIMUpgrade_backup folder of the logging
 * directory. Static helpers open and test JDBC connections, build parameterised inserts, and read
 * or rewrite the XL_DW_UPG_SOURCE_VERSION row of the xsd table using the XL_PATCH_BASE row. Other
 * static helpers copy, delete, zip, unzip and jar files, and map versions to report names. Only
 * the constructor sets the shared static logger, so the static helpers that log rely on an
 * instance having been built first.
 */
package oracle.iam.oimupgrade.standalone.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.logging.Logger;
import java.util.zip.ZipOutputStream;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The <code>UpgradeUtil</code> class provides all the methods to 
 * perform the actions of the standalone upgrade.
 * 
 */
public class UpgradeUtil {
    /**
     * This instance's properties: the domain and logging paths of its backup and restore methods.
     */
    Map<String, String> upgProperties = null;

    /**
     * The constructor fills these public fields once from upgProperties. MDS_EXPORT_DIR and
     * MDS_IMPORT_DIR are the working directories that exportMDS and importMDS hand to MDSUtil.
     */
    public String MDS_EXPORT_DIR;

    public String MDS_IMPORT_DIR;

    public String MDS_DB_URL;

    public String MDS_DB_USERNAME;

    public String MDS_DB_PASSWORD;

    public String MDS_APPLICATION_NAME;

    public String DB_TYPE;

    public String DB_URL;

    public String DB_USERNAME;

    public String DB_PASSWORD;

    public String DB_DRIVER;

    /**
     * The constructor does not set OIM_HOME_91 or TEMP_FOLDER, so they stay null unless a caller
     * assigns them.
     */
    public String OIM_HOME_91;

    public String TEMP_FOLDER;

    public String OIM_HOME_11G;

    /**
     * This field is static, so all instances and the static helpers share it, and each new
     * instance replaces it.
     */
    private static Logger m_logger = null;

    /**
     * Each field is read by its map key, and a missing key leaves that field null. The map itself
     * must not be null.
     */
    public UpgradeUtil(HashMap<String, String> upgProperties, Logger logger) {
        this.upgProperties = upgProperties;
        this.MDS_EXPORT_DIR = this.upgProperties.get("exportDir");
        this.MDS_IMPORT_DIR = this.upgProperties.get("importDir");
        this.MDS_DB_URL = this.upgProperties.get("MDSConnectionString");
        // Only the thin-driver prefix is added. For example, dbhost:1521/svc becomes
        // jdbc:oracle:thin:@dbhost:1521/svc, and a URL that already has the prefix is kept as it
        // is.
        if (MDS_DB_URL != null && !MDS_DB_URL.startsWith("jdbc:oracle:thin:@"))
            MDS_DB_URL = "jdbc:oracle:thin:@" + MDS_DB_URL;
        this.MDS_DB_USERNAME = this.upgProperties.get("MDSSchemaOwner");
        this.MDS_DB_PASSWORD = this.upgProperties.get("MDSSchemaPassword");
        this.MDS_APPLICATION_NAME = this.upgProperties.get("mdsApplication");
        this.OIM_HOME_11G = this.upgProperties.get("OIMHomeDirectory");
        this.DB_TYPE = this.upgProperties.get("dbType");
        this.DB_URL = this.upgProperties.get("jdbcURL");
        if (DB_URL != null && !DB_URL.startsWith("jdbc:oracle:thin:@"))
            DB_URL = "jdbc:oracle:thin:@" + DB_URL;


        this.DB_USERNAME = this.upgProperties.get("OIMSchemaOwner");
        this.DB_PASSWORD = this.upgProperties.get("OIMSchemaPassword");
        this.DB_DRIVER = this.upgProperties.get("DB_DRIVER");

        // This replaces the logger that every earlier instance and every static helper writes to.
        m_logger = logger;
    }
    /*
     * Create the task.xml file in the MDS import directory and import it 
     * into MDS.
     * @param - String xmlString - This is the XML string for the task
     */
    public void updateTaskDefinitionInMDS(String xmlString) {
        // The XML is written to MDS_IMPORT_DIR/md2/db/task.xml, but importMDS is handed the name
        // /db/task.xml.
        try {

            File dbNameSpace = new File(MDS_IMPORT_DIR + "/md2/db");
            // mkdirs also creates any missing parent directories, so a fresh import directory
            // works.
            if (!dbNameSpace.exists()) {
                dbNameSpace.mkdirs();
            }


            File file = new File(MDS_IMPORT_DIR + "/md2/db/task.xml");
            // Any earlier task.xml is replaced, so each call imports only the given XML.
            if (file.exists())
                file.delete();
            file.createNewFile();

            BufferedWriter out = new BufferedWriter(new FileWriter(file));
            out.write(xmlString);
            out.close();

            // The import runs only after the writer is closed, so the whole XML is on disk when
            // MDSUtil reads it.
            this.importMDS("/db/task.xml");

        } catch (IOException e) {
                // I/O failures are logged and then rethrown unchecked, so callers need not declare
                // exceptions.
                WriteLog.write(m_logger,e);
                throw new RuntimeException(e);
        } catch (Throwable e) {
            // Any other throwable, including errors from the import, is handled the same way:
            // logged, then wrapped in a RuntimeException.
            WriteLog.write(m_logger,e);
            throw new RuntimeException(e);
        }

    }


    /**
     * This Method will import the DT Bundle.
     * @param fileName Name of the DT bundle.
     * @throws OIMUpgradeException
     */
    public void importMDS(String fileName) throws OIMUpgradeException {
        // A new MDSUtil is built on each call from the MDS credentials and the import directory.
        // Nothing is kept between imports.
        MDSUtil mdsTD =
            new MDSUtil(this.MDS_DB_USERNAME, this.MDS_DB_PASSWORD, this.MDS_DB_URL,
                        this.MDS_APPLICATION_NAME, this.MDS_IMPORT_DIR, m_logger);
        ArrayList<String> filesForIMport = new ArrayList<String>();
        filesForIMport.add(fileName);
        mdsTD.importMDSData(filesForIMport);
    }


    /**
     * This Method will import the DT Bundle.
     * @param filesForImport List of DT bundles to import.
     * @throws OIMUpgradeException
     */
    public void importMDS(ArrayList<String> filesForImport) throws OIMUpgradeException {
        // This overload passes the whole list to a single importMDSData call instead of one call
        // per file.
        MDSUtil mdsTD =
            new MDSUtil(this.MDS_DB_USERNAME, this.MDS_DB_PASSWORD, this.MDS_DB_URL,
                        this.MDS_APPLICATION_NAME, this.MDS_IMPORT_DIR, m_logger);
        mdsTD.importMDSData(filesForImport);


    }


    /**
     * This Method will Export the DT Bundle.
     * @param fileName Name of the DT bundle to Export.
     * @throws OIMUpgradeException
     */
    public List exportMDS(String fileName) throws OIMUpgradeException {
        // Export uses MDS_EXPORT_DIR, not the import directory. The list returned is whatever
        // exportMDSData gives back.
        MDSUtil mdsTD1 =
            new MDSUtil(this.MDS_DB_USERNAME, this.MDS_DB_PASSWORD, this.MDS_DB_URL,
                        this.MDS_APPLICATION_NAME, this.MDS_EXPORT_DIR, m_logger);
        ArrayList<String> listOfFiles = new ArrayList<String>();
        listOfFiles.add(fileName);
        ArrayList<String> aList = mdsTD1.exportMDSData(listOfFiles);
        return aList;

    }

    /**
     * This function will return true if strToFind exist in the file.
     * @param fileName -  File name to check.
     * @param strToFind - String to find
     * @return - true if string is found.
     * @throws OIMUpgradeException
     */
    public static boolean checkContainsString(String fileName, String strToFind) throws OIMUpgradeException {


        // The file is searched line by line, so text that spans a line break is never found. A
        // missing or unreadable file gives false rather than an exception.
        File f = new File(fileName);
        try {


            BufferedReader br = new BufferedReader(new FileReader(f));
            String line;


            while ((line = br.readLine()) != null) {


                if (line.contains(strToFind)) {
                    return true;

                }


            }

        } catch (FileNotFoundException fe) {
            return false;

        } catch (IOException e) {
            return false;
        }

        return false;
    }


    /**
     * Returns a new, empty list on every call.
     */
    public List getTaskListFromMDS() throws OIMUpgradeException {
        List ootbTaskList = new ArrayList();


        return ootbTaskList;
    }

    /**
     * Back up Domain config directory and domain-info.xml
     * @param name -  prepend  'name' for the backup file.
     * @throws IOException
     * @throws OIMUpgradeException
     */
    public void backupDomainConfig(String name) throws IOException,
        OIMUpgradeException {
        // Both paths come from the map, not the fields. If domainHome or loggingDirectory is
        // missing, the built paths start with the text "null".
        String domain = upgProperties.get("domainHome");
        String backupRoot = upgProperties.get("loggingDirectory");
        File backupDir = new File(backupRoot + File.separator + "OIMUpgrade_backup");
        // mkdir creates only the last folder, so loggingDirectory itself must already exist.
        if (!backupDir.exists())
            backupDir.mkdir();

        // For example, the name "pre" gives OIMUpgrade_backup/pre.zip and
        // OIMUpgrade_backup/predomain-info.xml. restoreDomainConfig builds the same two names from
        // the same name argument.
        File backupFile =
            new File(backupRoot + File.separator + "OIMUpgrade_backup" +
                     File.separator + name + ".zip");
        File configDir = new File(domain + File.separator + "config");
        // A backup with the same name is replaced rather than added to.
        if (backupFile.exists())
            backupFile.delete();

        zipDirectory(configDir, backupFile);

        File backupTemplateFile =
            new File(backupRoot + File.separator + "OIMUpgrade_backup" +
                     File.separator + name + "domain-info.xml");
        File templateFile =
            new File(domain + File.separator + "init-info" + File.separator +
                     "domain-info.xml");
        if (backupTemplateFile.exists())
            backupTemplateFile.delete();
        // copyFile pauses two seconds after closing its streams, so each backup takes at least
        // that long.
        copyFile(templateFile, backupTemplateFile);

    }

    /**
     * Restore the back up of weblogic config and template file.
     * @param name - name of the back up.
     * @throws IOException
     * @throws OIMUpgradeException
     * @throws Exception
     */
    public void restoreDomainConfig(String name) throws IOException,
        OIMUpgradeException, Exception {
        String domain = upgProperties.get("domainHome");
        String backupRoot = upgProperties.get("loggingDirectory");
        String backupFile =
            backupRoot + File.separator + "OIMUpgrade_backup" + File.separator +
            name + ".zip";
        String configDir = domain + File.separator + "config";
        // The zip is checked before anything in the domain is touched, so a missing backup leaves
        // config unchanged.
        if (!(new File(backupFile)).exists()) {
            
            throw new OIMUpgradeException("Backup Domain Config zip doesnt exist " +
                                          name);
        }

        ZipUnzip zipUtil = new ZipUnzip(m_logger);
        // Existing files are overwritten, and the true flag makes ZipUnzip delete the existing
        // config directory before the unzip.
        zipUtil.setMode(ZipUnzip.MODE_OVERWRITE);
        zipUtil.unZip(backupFile, configDir, true);


        File backupTemplateFile =
            new File(backupRoot + File.separator + "OIMUpgrade_backup" +
                     File.separator + name + "domain-info.xml");
        File templateFile =
            new File(domain + File.separator + "init-info" + File.separator +
                     "domain-info.xml");
        // This check runs after config has already been unzipped. A missing template backup
        // therefore throws with the config directory restored but domain-info.xml untouched.
        if (!backupTemplateFile.exists())
            throw new OIMUpgradeException("Backup Template file doesnt exist");
        // The result of the delete is ignored; copyFile opens the target for writing in any case.
        templateFile.delete(); //delete the existsing file
        copyFile(backupTemplateFile, templateFile); //copy the back up file.

    }

    /*
         * Return the Node Value for the Tag
         */
    private String getTagValue(String name, NodeList nl, int index) {
        // Finds the first element named name inside the node at index and returns the value of
        // that element's first child, which is its text for a text-only element. Returns null when
        // the element or its child is missing. The node at index must be an Element, or the cast
        // throws.
        String value = null;
        if (null !=
            ((Element)nl.item(index)).getElementsByTagName(name).item(0)) {
            if (null !=
                ((Element)((Element)nl.item(index)).getElementsByTagName(name).item(0)).getChildNodes().item(0)) {
                value =
 ((Element)((Element)nl.item(index)).getElementsByTagName(name).item(0)).getChildNodes().item(0).getNodeValue();
            }
        }
        return value;
    }

    public static Connection validateAndGetConnection(String schema,
                                                      String password, String jdbcURL, Logger logger) throws ClassNotFoundException,
                                                                                                      SQLException {
        // Validation opens one connection and closes it, and then a second connection is opened
        // for the caller. The result is null when validation fails, so callers must check for
        // null.
        Connection conn = null;
        if (validateConnection(schema, password, jdbcURL, logger))
            conn = getConnection(schema, password, jdbcURL);
        return conn;
    }

    /**
     * Connection problems never throw here. Missing parameters, a driver that cannot be loaded and
     * SQL errors are each printed, logged at NOTIFICATION, and turned into false.
     */
    public static boolean validateConnection(String schema, String password,
                                             String jdbcURL, Logger logger) {

        WriteLog.writeMessage(logger,ODLLevel.INFO,"Validating the connection with the credential " +
                                 " Schema Owner :" + schema + " DB URL :" +
                                 jdbcURL);
        boolean isConnectionValid = false;
        Connection conn = null;
        String msg = null;
        // Only null is rejected; empty strings pass this check and fail later at connect time.
        if (null != schema && null != password && null != jdbcURL) {

            try {
                conn = getConnection(schema, password, jdbcURL);
            } catch (ClassNotFoundException e) {

                msg = "Not able to load class oracle.jdbc.OracleDriver";
                System.out.println(msg);
               
                WriteLog.writeMessage(logger,ODLLevel.NOTIFICATION,msg);
                WriteLog.write(logger,e);
            } catch (SQLException e) {

                msg =
 "Not able to connect to the Database with the Provided Information Host :" +
 jdbcURL + " , User Name :" + schema;
                System.out.println(msg);
               
                WriteLog.writeMessage(logger,ODLLevel.NOTIFICATION,msg);
                WriteLog.write(logger,e);

            }
            // A connection counts as valid only if it was actually opened.
            if (null != conn)
                isConnectionValid = true;
            else
                isConnectionValid = false;
        } else {

            isConnectionValid = false;
            msg =
" One of The Parameter is not provided , Not able to connect to the Database with the Provided Information Host :" +
jdbcURL + " , User Name :" + schema;
            System.out.println(msg);
            
            WriteLog.writeMessage(logger,ODLLevel.NOTIFICATION,msg);


        }
        try {
            // The test connection is closed before returning, so a true result holds no open
            // connection.
            if (conn != null)
                conn.close();
        } catch (SQLException e) {

            msg = "error occured while closing the connection object";
            System.out.println(msg);
            
            WriteLog.writeMessage(logger,ODLLevel.NOTIFICATION,msg);
            WriteLog.write(logger,e);


        }
        WriteLog.writeMessage(logger,ODLLevel.INFO,"Validated the connection and return  : " +
                                 isConnectionValid);
        return isConnectionValid;
    }

    public static Connection getConnection(String schema, String password,
                                           String dbConnect) throws ClassNotFoundException,
                                                                         SQLException {
        // Loading the driver class registers it with DriverManager, and throws
        // ClassNotFoundException when it is not on the classpath.
        Class.forName("oracle.jdbc.OracleDriver");
        String connectString = "jdbc:oracle:thin:@" + dbConnect;
        return DriverManager.getConnection(connectString, schema, password);

    }

    public static void insertRow(Connection conn, Map<String, Object> values,
                                 String tablename, String sequenceKey,
                                 String[] orderData) {
        try {
            // Builds "insert into T(c1,...,cn) values(...)". orderData fixes both the column order
            // and the binding order, and the map is looked up by column name.
            StringBuffer insertString =
                new StringBuffer("insert into " + tablename + "(");
            for (int i = 0; i < orderData.length; i++) {
                insertString.append(orderData[i] + ',');
            }
            // This drops the trailing comma left by the column loop.
            insertString.deleteCharAt(insertString.length() - 1);
            insertString.append(") values(");
            // The value loop below clears sequenceKey, so the original is kept for the binding
            // pass.
            String originalSequenceKey = sequenceKey;
            // One value slot is made per map entry. With a sequence key, the first slot becomes
            // <map value of that key>.NEXTVAL and the rest become ?, so the sequence column must
            // be first in orderData. Example: 8 entries with xsd_key mapped to XSD_SEQ give
            // values(XSD_SEQ.NEXTVAL,?,?,?,?,?,?,?), which is 7 placeholders.
            for (int j = 0; j < values.size(); j++) {
                if (sequenceKey != null && !sequenceKey.equals("")) {
                    insertString.append(values.get(sequenceKey) + ".NEXTVAL" +
                                        ",");
                    sequenceKey = "";
                } else {
                    if (j < values.size() - 1)
                        insertString.append("?,");
                    else {
                        insertString.append("?)");
                    }
                }

            }
            PreparedStatement st =
                conn.prepareStatement(insertString.toString());
            // Placeholder positions are 1-based and advance only for columns that have a ? slot.
            int index = 1;
            sequenceKey = originalSequenceKey;
            for (int k = 0; k < orderData.length; k++) {
                Object value = values.get(orderData[k]);
                // The sequence column is skipped because its value is written into the SQL text,
                // not bound.
                if (sequenceKey == null || sequenceKey.equals("") ||
                    !(orderData[k].equals(sequenceKey))) {
                    {
                        // The setter is chosen by the value's runtime type. A java.util.Date is
                        // sent as a java.sql.Date built from its millisecond time. A null value or
                        // an unlisted type binds nothing but still uses up an index.
                        if (value instanceof Integer) {
                            st.setInt(index, ((Integer)value).intValue());
                        } else if (value instanceof String) {
                            st.setString(index, (String)value);
                        } else if (value instanceof Short)
                            st.setShort(index, ((Short)value).shortValue());
                        else if (value instanceof Boolean)
                            st.setBoolean(index,
                                          ((Boolean)value).booleanValue());
                        else if (value instanceof Double)
                            st.setDouble(index, ((Double)value).doubleValue());
                        else if (value instanceof Byte)
                            st.setByte(index, ((Byte)value).byteValue());
                        else if (value instanceof Long)
                            st.setLong(index, ((Long)value).longValue());
                        else if (value instanceof Date) {
                            java.sql.Date d =
                                new java.sql.Date(((Date)value).getTime());
                            st.setDate(index, d);

                        }
                        index++;
                    }
                }
            } //insert record in the table.
            // No commit is made here, so the connection's auto-commit setting decides when the row
            // is stored.
            st.executeUpdate();
            st.close();

        } catch (Exception e) {
            // Any failure, SQL or type related, is printed and rethrown unchecked.
            e.printStackTrace();
            throw new RuntimeException(e);
        }

    }
    
    public static String getSourceVersion(Connection conn) throws OIMUpgradeException{
        // Returns the value of the last matching row, or null when there is none.
        // insertSourceVersionInXSD removes older rows first, so normally there is at most one.
        String query="select xsd_value from xsd where xsd_code=?";
        String sourceVersion=null;
        try {
            PreparedStatement st= conn.prepareStatement(query);
            st.setString(1,"XL_DW_UPG_SOURCE_VERSION");
            ResultSet rs=st.executeQuery();
            while(rs.next()){
                sourceVersion=rs.getString("xsd_value");
            }
        } catch (SQLException e) {
            throw new OIMUpgradeException("Unable to get the source version from the xsd table. ");
        }
        return sourceVersion;
        
    }

    public static void delete(File f) throws IOException {
        // Depth first: children are removed before their directory, because a directory must be
        // empty to be deleted.
        if (f.isDirectory()) {
            for (File c : f.listFiles())
                delete(c);
        }
        // The first failure throws FileNotFoundException and stops, leaving the remaining files in
        // place.
        if (!f.delete())
            throw new FileNotFoundException("Failed to delete file: " + f);
    }

    public static boolean ifFileExists(String path) {
        boolean fileExists = false;
        File f1 = new File(path);
        if (f1.exists())
            fileExists = true;
        else if (!f1.exists())
            fileExists = false;

        return fileExists;

    }

    /**
     * An empty default manifest is written first. Errors while adding entries are logged rather
     * than thrown, so the caller sees no failure.
     */
    public static void createJarArchive(File archiveFile, File root,
                                        File... tobeJared) throws IOException {
        FileOutputStream stream = new FileOutputStream(archiveFile);
        JarOutputStream out = new JarOutputStream(stream, new Manifest());
        try {
            createJar(out, root, tobeJared);
            out.close();
            stream.close();
        } catch (Exception e) {
            WriteLog.write(m_logger,e);
        }
    }

    public static void createJar(JarOutputStream out, File root,
                                 File... tobeJared) {

        // Each call, including each recursive call, gets its own 10 KB copy buffer.
        byte buffer[] = new byte[10240];
        try {
            for (int i = 0; i < tobeJared.length; i++) {
                // Directories get no entry of their own; only their files are added, by recursion
                // with the same root.
                if (tobeJared[i].isDirectory()) {
                    File[] files = tobeJared[i].listFiles();
                    createJar(out, root, files);
                } else if (tobeJared[i] != null && tobeJared[i].exists()) {
                    String jarName =
                        tobeJared[i].isDirectory() ? tobeJared[i].getAbsolutePath() +
                                                     "/" :
                        tobeJared[i].getAbsolutePath();
                    // Every occurrence of root's absolute path is removed and then the leading
                    // separator is dropped. For example, root /a and file /a/b/c.txt give b/c.txt,
                    // so files must lie under root.
                    jarName =
 jarName.replace(root.getAbsolutePath(), "").substring(1);
                    // Jar entry names always use '/', whatever the platform separator is.
                    jarName = jarName.replace(File.separatorChar, '/');
                    JarEntry jarAdd = new JarEntry(jarName);
                    // Entries keep the file's modification time.
                    jarAdd.setTime(tobeJared[i].lastModified());
                    out.putNextEntry(jarAdd);
                    // If the file is not a directory write it's contents to the JarOutputStream.
                    if (!jarAdd.isDirectory()) {
                        // Create a new FileInputStream to read the contents of the current file.
                        FileInputStream in =
                            new FileInputStream(tobeJared[i]);

                        while (true) {
                            int nRead = in.read(buffer, 0, buffer.length);
                            // read returns -1 at end of file, which ends the loop.
                            if (nRead <= 0)
                                break;
                            out.write(buffer, 0, nRead);
                        }
                        // Close The InputStream.
                        in.close();
                    }
                }
            }
        } catch (Exception ex) {
            // A failure stops the rest of the files and is only logged, so the jar may be left
            // partial without any error reaching the caller.
            WriteLog.write(m_logger,ex);
        }
    }

    public static void zipDirectory(File directory, File zip) throws IOException {
        // Creating the output stream truncates any existing zip at that path.
        ZipOutputStream zos =
            new ZipOutputStream(new FileOutputStream(zip));
        try {
         ZipUnzip zipUnzip=new ZipUnzip(m_logger);
            // The directory is passed to ZipUnzip.zip as both its first and second argument.
            zipUnzip.zip(directory, directory, zos);
            zos.close();
        } catch (Exception e) {
            WriteLog.write(m_logger,e);
            // The stream is closed on the failure path too, and the error is rethrown as an
            // IOException naming the directory.
            zos.close();
            throw new IOException("Failed to zip " + directory, e);
        }
    }

    public static void unzip(String compositeZip, String templocation) {
        ZipUnzip zipUtil = new ZipUnzip(m_logger);
        // MODE_OVERWRITE lets extracted files replace existing ones. Failures are rethrown
        // unchecked.
        zipUtil.setMode(ZipUnzip.MODE_OVERWRITE);
        try {
            zipUtil.unZip(compositeZip, templocation);
        } catch (Exception e) {
            WriteLog.write(m_logger,e);
            throw new RuntimeException(e);
        }
    }

    public static void unZipWithoutTargetDelete(String compositeZip,
                                                String templocation) {
        ZipUnzip zipUtil = new ZipUnzip(m_logger);
        zipUtil.setMode(ZipUnzip.MODE_OVERWRITE);
        try {
            // Unlike unzip, failures here are only logged, so callers cannot tell whether
            // extraction succeeded.
            zipUtil.unZipWithoutTargetDelete(compositeZip, templocation);
        } catch (Exception e) {
            WriteLog.write(m_logger,e);
        }
    }

    public static boolean templateAlreadyApplied(String domainLocation) {
        boolean templateApplied = false;
        // True only when both the JMS module file and the JDBC data source file exist. If only one
        // exists, the result is still false.
        if (ifFileExists(domainLocation +
                         "/config/jms/jrfwsasyncjmsmodule-jms.xml") &&
            ifFileExists(domainLocation +
                         "/config/jdbc/oimApplicationDBDS-jdbc.xml"))
            templateApplied = true;
        else if (!ifFileExists(domainLocation +
                               "/config/jms/jrfwsasyncjmsmodule-jms.xml") &&
                 !ifFileExists(domainLocation +
                               "/config/jdbc/oimApplicationDBDS-jdbc.xml"))
            templateApplied = false;


        return templateApplied;
    }
    
    public static void insertSourceVersionInXSD(Connection connection) throws OIMUpgradeException{
        // The base version is read before the old row is deleted. If reading it throws, the
        // existing row stays as it was.
        String sourceVersion=getBaseVersion(connection);
        deleteRowIfExists(connection);
        String[] orderData =
        { "xsd_key", "xsd_code", "xsd_value", "xsd_data_level", "xsd_create",
          "xsd_createby", "xsd_update", "xsd_updateby" };
        // Key order in the map does not matter, because insertRow binds by the column names in
        // orderData. The map must hold exactly the 8 columns so that the placeholder count
        // matches.
        Map<String, Object> map = new TreeMap<String, Object>();
        Calendar c = Calendar.getInstance();
        Date d = c.getTime();
        // xsd_key holds the sequence name, which insertRow turns into XSD_SEQ.NEXTVAL instead of
        // binding it.
        map.put("xsd_key", "XSD_SEQ");
        map.put("xsd_code", "XL_DW_UPG_SOURCE_VERSION");
        map.put("xsd_value", sourceVersion);
        // Data level 1 and creator and updater 1 are fixed, and both timestamps are the same
        // current time.
        map.put("xsd_data_level", 1);
        map.put("xsd_create", d);
        map.put("xsd_createby", 1);
        map.put("xsd_update", d);
        map.put("xsd_updateby", 1);
        insertRow(connection, map, "XSD", "xsd_key",
                  orderData);

    }
    private static void deleteRowIfExists(Connection conn) throws OIMUpgradeException{
        String query="select * from xsd where xsd_code=?";
        try {
          PreparedStatement st=conn.prepareStatement(query);
          st.setString(1,"XL_DW_UPG_SOURCE_VERSION");
          ResultSet rs=st.executeQuery();
          // Each matching row triggers a delete of all matching rows, so the first delete removes
          // them all and later passes affect none.
          while(rs.next()){
              query="delete from xsd where xsd_code=?";
              PreparedStatement ps=conn.prepareStatement(query);
              ps.setString(1,"XL_DW_UPG_SOURCE_VERSION");
              ps.execute();
              ps.close();
          }
            rs.close();
            st.close();
        } catch (SQLException e) {
            throw new OIMUpgradeException("Error while checking if row exists in the xsd table. ");
        }
    }
      public static String getBaseVersion(Connection conn) throws OIMUpgradeException{
            // Reads XL_PATCH_BASE and cuts it to a short version string; the last row wins, and
            // null is returned when there is no row.
            String query="select xsd_value  from xsd where xsd_code=?";
            String sourceVersion=null;
            try {
                PreparedStatement st= conn.prepareStatement(query);
                st.setString(1,"XL_PATCH_BASE" );
                ResultSet rs=st.executeQuery();
                while(rs.next()){
                    sourceVersion=rs.getString("XSD_VALUE"); 
                    if(sourceVersion.startsWith("11.1.1.3"))
                    sourceVersion="11.1.1.3.0";
                    else if(sourceVersion.startsWith("11.1.1.5"))
                    sourceVersion="11.1.1.5.0";
                    else if(sourceVersion.startsWith("9.1"))
                    sourceVersion="9.1";
                }
                rs.close();
                st.close();
            } 
            catch (SQLException e) {
                String msg = "OIM_ERROR_SQL";
                // The SQL error is kept as the cause of the thrown exception.
                throw new OIMUpgradeException("Error in retreiving Value from schema",e);
            } 
            return sourceVersion;      
      }
 
      /**
       * Versions are matched exactly, as getBaseVersion stores them; "9.1" takes the 9.1 prefix.
       * Example: "11.1.1.3.0" with "roles" gives "DW2R2UPG.roles.html". A null version throws
       * NullPointerException.
       */
      public static String getReportName(String featureName, String version){
          String prefix = null;
          if(version.equals("11.1.1.3.0"))
          prefix = "DW2R2UPG" ;
          else if(version.equals("11.1.1.5.0"))
          prefix = "PS12R2UPG" ;
          else if(version.equals("9.1"))
          prefix = "912R2UPG" ;
          else if(version.equals("11.1.2.0.0"))
          prefix= "R22R2PS1";
          else
          prefix = "PREFIX_NOT_AVLBL" ;
          // Unmatched versions give PREFIX_NOT_AVLBL.<feature>.html. Unlike getReportDirectory,
          // this method also recognises 11.1.2.0.0.
          return prefix + "." + featureName + ".html";
      }
      /**
       * Uses the same version mapping as getReportName but adds no .html. For example, 9.1 with
       * roles gives 912R2UPG.roles, while 11.1.2.0.0 falls to NOT_AVLBL.
       */
      public static String getReportDirectory(String featureName, String version){
          String prefix = null;
          if(version.equals("11.1.1.3.0"))
          prefix = "DW2R2UPG" ;
          else if(version.equals("11.1.1.5.0"))
          prefix = "PS12R2UPG" ;
          else if(version.equals("9.1"))
          prefix = "912R2UPG" ;
          else
          prefix = "NOT_AVLBL" ;
          return prefix + "." + featureName;
      }
      
      public static void copyDirectory(File sourceLocation, File targetLocation) throws IOException {

             // Directories are copied by recursion over their child names. mkdir creates one level
             // only, so the target's parent must exist.
             if (sourceLocation.isDirectory()) {
                 if (!targetLocation.exists()) {
                     targetLocation.mkdir();
                 }
        
                 String[] children = sourceLocation.list();
                 for (int i=0; i<children.length; i++) {
                     copyDirectory(new File(sourceLocation, children[i]),
                             new File(targetLocation, children[i]));
                 }
             } else {
        
                 // Regular files are copied byte for byte, and an existing target file is
                 // overwritten.
                 InputStream in = new FileInputStream(sourceLocation);
                 OutputStream out = new FileOutputStream(targetLocation);
        
                 byte[] buf = new byte[1024];
                 int len;
                 while ((len = in.read(buf)) > 0) {
                     out.write(buf, 0, len);
                 }
                 in.close();
                 out.close();

             }

         }
        
         public static void copyFile(File in, File out) throws OIMUpgradeException {

             FileInputStream  fis  = null;
             FileOutputStream fos = null;
             boolean copySucess = false;
             boolean deleteSucess = false;
             try {
                 // A missing source or an unwritable target is logged and thrown as
                 // OIMUpgradeException before any bytes are copied.
                 fis  = new FileInputStream(in);
                 fos = new FileOutputStream(out);
             } catch (FileNotFoundException e) {
                 WriteLog.write(m_logger, e);
                throw new OIMUpgradeException("file not found in file copy");
             }
            try{
                try {

                         byte[] buf = new byte[1024];
                         int i = 0;
                         // read returns -1 at end of file. Each pass writes only the bytes
                         // actually read.
                         while ((i = fis.read(buf)) != -1) {

                             fos.write(buf, 0, i);

                         }
                         copySucess = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    WriteLog.write(m_logger, e);
                    throw new OIMUpgradeException("file not found in file copy");
                }
                } finally{
                // Closing runs whether or not the copy failed. A failure there replaces any
                // earlier exception.
                try {
                    if (fis != null)
                    fis.close();
                    if (fos != null)
                    fos.close();
                    // Every call, successful or not, pauses two seconds after closing the streams.
                    Thread.sleep(2000);
                } catch (Exception e) {
                    e.printStackTrace();
                    WriteLog.write(m_logger, e);
                    throw new OIMUpgradeException("file not found in file copy");
                }
                }
        
         }        
}
