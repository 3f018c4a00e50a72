/*
 * Shared helpers for an upgrade step that moves documents between an MDS store and the file
 * system. They derive file, directory and delta-file names from slash-separated MDS paths,
 * serialize DOM documents to UTF-16 files, and read bundled delta files under "deltadir/" with
 * JAXB, optionally keeping only entities whose release is newer than a source version. They also
 * parse small XML control documents into maps or arrays and load merge classes by name. A static
 * initializer snapshots the JVM system properties when the class loads, and getXLHOME and
 * getTempDir read only that snapshot. Methods that throw OIMUpgradeException first store their
 * message in the static msg field that every call shares.
 */
package oracle.iam.oimupgrade.mdstransferlisteners.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.upgrade.changes.jaxb.Changes;
import oracle.iam.upgrade.changes.jaxb.Entity;
import oracle.iam.upgrade.changes.jaxb.Param;
import oracle.mds.naming.DocumentName;
import oracle.mds.transfer.TransferUnitResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSSerializer;
import org.xml.sax.InputSource;

/**
 * 
 * The common utility class which has all the methods like
 * 
 * Writing Document to file system.
 * 
 * Get LS String from Document
 * 
 * Get File Name
 * 
 * Get Delta File Name from MDS XML file name
 * 
 * Get directory from Absolute path
 * 
 * 
 * 
 *         Reads the information from the delta files
 * 
 * 
 * 
 *         Reads the version information from Document
 * 
 * 
 * 
 *         Returns the XL Home directory of OIM Instance
 * 
 * 
 * 
 *         Puts the file from JAR to file system
 * 
 * 
 * 
 */

public class CommonUtil {
    /**
     * Shared by static and instance methods alike and overwritten by each failing call, so it only
     * ever holds the message of the most recent failure from any caller or thread.
     */
    private static String msg = "";

    private static HashMap<String, String> systemPropertyMap = null;

    static {
        // Filled once at class load, so properties set or changed later with System.setProperty
        // are never seen by getXLHOME or getTempDir.
        systemPropertyMap = new HashMap<String, String>();
        Properties p = System.getProperties();
        Enumeration keys = p.keys();
        while (keys.hasMoreElements()) {
            // Both casts assume every key and value is a String; a non-String entry would throw
            // ClassCastException during class initialization.
            String key = (String)keys.nextElement();
            String value = (String)p.get(key);
            systemPropertyMap.put(key, value);
        }

    }

    //Method to write document in a Given location
    public static void write(Document doc, String directory,
                             String fileName) throws OIMUpgradeException {

        DOMSource source = new DOMSource(doc);


        try {
              /**
               * Make sure directory exists;  if not create.
               */
              File dir = new File(directory);

              // The result of mkdirs is not checked; if the directory still can't be created, the
              // PrintWriter constructor below fails and that failure is wrapped by the catch.
              if (!dir.exists())
                dir.mkdirs();

             // An existing file of the same name is truncated; UTF-16 matches the encoding that
             // LSSerializer.writeToString declares in the XML text it returns.
             PrintWriter writer = new PrintWriter(directory + File.separator + fileName, "UTF-16");
             writer.println(CommonUtil.getStringFromDoc(doc));
             writer.flush();
             writer.close();
            return;
        } catch (Exception e) {
            msg = " Problem in writing document using LS :"+ directory + File.separator + fileName;
            throw new OIMUpgradeException(msg, e);
        }
    }

    //GEt String from Document
    public static String getStringFromDoc(org.w3c.dom.Document doc) {
        // The cast requires the document's DOM implementation to support Load and Save; otherwise
        // a ClassCastException is thrown to the caller.
        DOMImplementationLS domImplementation =
            (DOMImplementationLS)doc.getImplementation();
        LSSerializer lsSerializer = domImplementation.createLSSerializer();
        return lsSerializer.writeToString(doc);
    }

    //Get file name from a given MDS name
    public static String getFileName(String name) {
        // Returns the last path segment, e.g. "/db/oim/User.xml" gives "User.xml"; a name with no
        // slash comes back whole, and a trailing slash is ignored because split drops trailing
        // empty strings.
        String[] stringArray = name.split("/");
        String fileName = stringArray[stringArray.length - 1];
        return fileName;
    }

    //Get Delta File Name
    public static String getDeltaFileName(String fileName) {
        // Example: "/db/oim/User.xml" becomes "_db_oim_User.xml", then "_db_oim_User", then
        // "delta_db_oim_User.xml"; only the last dot is cut, and a name with no dot makes
        // substring(0, -1) throw StringIndexOutOfBoundsException.
        String deltaFileName = fileName.replace("/", "_");
        int lastIndexOfDot = deltaFileName.lastIndexOf(".");
        deltaFileName = deltaFileName.substring(0, lastIndexOfDot);
        return "delta" + deltaFileName + ".xml";
    }

    // Get Directory name from MDS name or File path
    public static String getDirectory(String name) {
        // Keeps every segment but the last and skips empty ones, always adding a leading slash:
        // "/db/oim/User.xml" splits into four parts, "db" and "oim" are appended, and the loop
        // stops when i reaches 3, giving "/db/oim"; "a/b.xml" gives "/a" and a single segment
        // gives "".
        String[] stringArray = name.split("/");
        StringBuffer directory = new StringBuffer("");
        int i = 0;
        if (stringArray.length > 1) {
            for (String s : stringArray) {
                if (!s.equals("")) {
                    directory.append("/" + s);
                }
                i++;
                if (i == stringArray.length - 1) {
                    break;
                }
            }
        }

        return directory.toString();
    }

    //Excluded documents
    public static List<String> getExludedDcoument(List transferUnitResultList) {

        // The raw list must hold only TransferUnitResult elements, or the iterator cast throws
        // ClassCastException; results whose excluded list is null are skipped and duplicate names
        // are kept.
        List<String> listOfExcludedDcouments = new ArrayList<String>();
        Iterator<TransferUnitResult> iterator = transferUnitResultList.iterator();
        
        while(iterator.hasNext()){
            TransferUnitResult tuResult = iterator.next();
            if(null != tuResult.getExcludedList()){
                List<DocumentName> documentList = tuResult.getExcludedList();
                for(DocumentName dName : documentList){
                    listOfExcludedDcouments.add(dName.getAbsoluteName());
                }
            }
        }
        
        return listOfExcludedDcouments;
    }

    //Print System properties from an OIM Instance
    public static void printSystemProperties() {
        // IOExceptions are printed and swallowed, so the caller gets no signal when the file could
        // not be written.
        try {
            BufferedWriter bw =
                new BufferedWriter(new FileWriter("/scratch/system.properties"));
            Properties p = System.getProperties();
            Enumeration keys = p.keys();
            while (keys.hasMoreElements()) {
                String key = (String)keys.nextElement();
                String value = (String)p.get(key);
                bw.write(key + ": " + value);
                System.out.println(key + ": " + value);
            }
            bw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //Retrun temp dir
    public static String getTempDir() {
        // If XL.HomeDir was absent when the class loaded, string concatenation yields "null/logs".
        String XLHOME = systemPropertyMap.get("XL.HomeDir");
        return XLHOME + "/logs";
    }

    //Read changes and take only the changes newer than the source version
    /**
     *  
     * @param fileName
     * @param sourceVersion
     * @return
     * @throws OIMUpgradeException
     */
    public List<Entity> readChanges(String fileName,
     String sourceVersion) throws OIMUpgradeException {
        // The delta resource is found through the class loader under "deltadir/"; when it is
        // missing, an empty list is returned and, unlike the one-argument overload, nothing is
        // reported to MDSReport.
        oracle.iam.upgrade.changes.jaxb.Changes entityRoot = null;
        String deltaFile = getDeltaFileName(fileName);
        List<Entity> changedEntities = new ArrayList<Entity>();
        List<Entity> filteredChangedEntities = new ArrayList<Entity>();
        InputStream in =
            getClass().getClassLoader().getResourceAsStream("deltadir/" +
                                                            deltaFile);
        if (null != in) {
            try {
                JAXBContext jaxbContext =
                    JAXBContext.newInstance("oracle.iam.upgrade.changes.jaxb");
                Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
                entityRoot =
                        (oracle.iam.upgrade.changes.jaxb.Changes)unmarshaller.unmarshal(in);
                changedEntities = entityRoot.getEntity();
                for (Entity en : changedEntities) {
                    for (Param p : en.getParam()) {

                        // Versions are compared part by part as numbers, missing parts counting
                        // as zero, so "11.1.2" counts as newer than "11.1.1.5". A non-numeric
                        // value throws NumberFormatException, which is not wrapped.
                        if (p.getName().equals("release") &&
                            compareVersions(p.getValue(), sourceVersion) > 0) {
                            filteredChangedEntities.add(en);
                        }
                    }
                }
            } catch (JAXBException e) {
                msg = "Error in marshalling :" + deltaFile;
                throw new OIMUpgradeException(msg, e);
            }
            // Reached only when the delta resource exists, so the report marks a file whose delta
            // holds no entity newer than the source version.
            if(filteredChangedEntities.size()==0)
            {
              MDSReport.registerDeltaNotFound(fileName);
            }
        }

        return filteredChangedEntities;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long u = i < x.length ? Long.parseLong(x[i]) : 0;
            long v = i < y.length ? Long.parseLong(y[i]) : 0;
            if (u != v) {
                return u < v ? -1 : 1;
            }
        }
        return 0;
    }

    //Read the changes.xml
    public List<Entity> readChanges(String fileName) throws OIMUpgradeException {
        oracle.iam.upgrade.changes.jaxb.Changes entityRoot = null;
        String deltaFile = getDeltaFileName(fileName);
        List<Entity> changedEntities = new ArrayList<Entity>();
        // Unlike the two-argument overload, all entities are returned with no release filtering.
        InputStream in =
            getClass().getClassLoader().getResourceAsStream("deltadir/" +
                                                            deltaFile);
        if (null != in) {
            try {
                JAXBContext jaxbContext =
                    JAXBContext.newInstance("oracle.iam.upgrade.changes.jaxb");
                Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
                entityRoot =
                        (oracle.iam.upgrade.changes.jaxb.Changes)unmarshaller.unmarshal(in);
                changedEntities = entityRoot.getEntity();
            } catch (JAXBException e) {
                msg = "Error in marshalling :" + deltaFile;
                throw new OIMUpgradeException(msg, e);
            }
        }
        // Reports delta-not-found both when the resource is missing and when it parses to no
        // entities.
        if(changedEntities.size()==0)
        {
          MDSReport.registerDeltaNotFound(fileName);
        }
        return changedEntities;
    }

    //Read the version information from MDS file
    public static HashMap<String,
                   String> readVersionInfo(org.w3c.dom.Document doc) throws TransformerConfigurationException {
        // Every direct child of the root is stored under its DOM node name, text nodes included as
        // "#text", and a later child with the same name overwrites an earlier one.
        HashMap<String, String> versionMap = new HashMap<String, String>();
        TransformerFactory tranFactory = TransformerFactory.newInstance();
        Transformer transformer = tranFactory.newTransformer();
        Element root = doc.getDocumentElement();
        NodeList childNodes = root.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node currentNode = childNodes.item(i);
            versionMap.put(currentNode.getNodeName(),
                           currentNode.getTextContent());
        }
        return versionMap;
    }

    //Read the names of the jobs to be deleted
    public String[] readDeleteJobList(String relativePathJobDeleteFile) throws Exception {
        InputStream in =
            getClass().getClassLoader().getResourceAsStream(relativePathJobDeleteFile);
        // The document is parsed with the comment-ignoring, coalescing builder from
        // getDocumentBuilder.
        org.w3c.dom.Document doc = getDocumentBuilder().parse(new InputSource(in));
        List<String> jobList = new ArrayList<String>();
        TransformerFactory tranFactory = TransformerFactory.newInstance();
        Transformer transformer = tranFactory.newTransformer();
        Element root = doc.getDocumentElement();
        NodeList childNodes = root.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node jobNode = childNodes.item(i);
            // Top-level text nodes are skipped; inside each remaining child every "name" element
            // contributes its text, e.g. <jobs><job><name>A</name></job></jobs> gives ["A"], and a
            // job with two names contributes both.
            if (jobNode.getNodeType() != Node.TEXT_NODE) {
                NodeList jobNodeChilds = jobNode.getChildNodes();
                for (int j = 0; j < jobNodeChilds.getLength(); j++) {
                    Node jobPropertyNode = jobNodeChilds.item(j);
                    if (jobPropertyNode.getNodeType() !=
                        Node.TEXT_NODE && jobPropertyNode.getNodeName().equals("name")) {
                        String jobName = jobPropertyNode.getTextContent();
                        jobList.add(jobName);
                    }
                }

            }
        }
        // Copies the names into an array in document order.
        String[] jobDeleteArray = new String[jobList.size()];
        int count = 0;
        for (String name : jobList) {
            jobDeleteArray[count] = name;
            count++;
        }
        return jobDeleteArray;
    }

    /**
     * Builds a new non-validating factory on every call; coalescing merges CDATA sections into the
     * adjacent text, so getTextContent returns one joined string.
     */
    public static DocumentBuilder getDocumentBuilder() throws Exception  {

        try {
            DocumentBuilderFactory dbf =
                DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            // Do not resolve external entities
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            return dbf.newDocumentBuilder();
        } catch (Exception exc) {
            // Only the message is kept; the original exception is not attached as a cause.
            throw new Exception(exc.getMessage());
        }
    }
    
    /**
     * Maps each entry's trimmed mdsPath text to its trimmed mergeClassName text, e.g.
     * <mdsPath>/db/x.xml</mdsPath><mergeClassName> Foo </mergeClassName> gives "/db/x.xml" to
     * "Foo".
     */
    public static HashMap<String, String> readmetadataMergeClassMap(org.w3c.dom.Document doc) throws OIMUpgradeException {
        HashMap<String, String> metadataMergeClassMap = new HashMap<String, String>();
        
        TransformerFactory tranFactory = TransformerFactory.newInstance();
        try {
            Transformer transformer = tranFactory.newTransformer();
        } catch (Exception e) {
            msg="Error in reading merge class map";
            throw new OIMUpgradeException(msg,e);
        }
        Element root = doc.getDocumentElement();
        NodeList childNodes = root.getChildNodes();

        for (int i = 0; i < childNodes.getLength(); i++) {
          Node currentNode = childNodes.item(i);
          String mergeClassName="";
          String metadataName="";
          NodeList childNodesMap = currentNode.getChildNodes();
          // If an entry repeats a tag, the last one read wins.
          for (int l = 0; l < childNodesMap.getLength(); l++) {
              Node cNode = childNodesMap.item(l);
              if(cNode.getNodeName().equals("mergeClassName")){
                  mergeClassName=cNode.getTextContent();
              }
              if(cNode.getNodeName().equals("mdsPath")){
                  metadataName=cNode.getTextContent();
              }
          }
          // Entries missing either value, or with an empty one, are silently skipped; a repeated
          // mdsPath in a later entry replaces the earlier mapping.
          if((null!=mergeClassName && null!=metadataName)&&(!"".equals(mergeClassName) && !"".equals(metadataName))){
              metadataMergeClassMap.put(metadataName.trim(),mergeClassName.trim());
          }
        }
        
        
        return metadataMergeClassMap;
    }
    
    /**
     * Get the instance of the class name used for merging documents.
     * 
     * @param clazzName
     * @return instance of MDS mergable class
     */
    public static MDSMergable getMergeClass(String clazzName) throws OIMUpgradeException{
        MDSMergable retrunClass = null;
        Class mergeClass = null;
        Object mergeClassObject = null;
        
        try {
            // The class must be visible to this class's loader and have an accessible no-argument
            // constructor; exceptions thrown by that constructor are not among the three caught
            // types and propagate as they are.
            mergeClass = Class.forName(clazzName);
            mergeClassObject = mergeClass.newInstance();
            retrunClass = null;
            // A class that loads but does not implement MDSMergable yields null rather than an
            // exception, so callers must check the result.
            if(mergeClassObject instanceof MDSMergable){
                retrunClass = (MDSMergable)mergeClassObject;
            }
            
        } catch (ClassNotFoundException e) {
            msg =  "Error in getting instance of Merge Class "+clazzName;
            throw new OIMUpgradeException(msg,e);
        }
        catch (InstantiationException e) {
            msg =  "Error in getting instance of Merge Class "+clazzName;
            throw new OIMUpgradeException(msg,e);
        }
        catch (IllegalAccessException e) {
            msg =  "Error in getting instance of Merge Class "+clazzName;
            throw new OIMUpgradeException(msg,e);
        }
                
        return retrunClass;    
    }
    
    /**
     * Write Files from Classpath to File System
     * 
     * @param relativeClassPath
     * @param targetDirectory
     * @param targetPath
     * @throws OIMUpgradeException
     */
    public void writeToFileSystemFromClassPath(String relativeClassPath,String targetDirectory,String targetPath) throws OIMUpgradeException{
        
        InputStream inputStream = getClass().getClassLoader().getResourceAsStream(relativeClassPath);
        // The output keeps only the resource's last segment, e.g. resource "templates/a/b.xml"
        // with targetPath "out" is written as targetDirectory/out/b.xml, overwriting any existing
        // file.
        String fileName = getFileName(relativeClassPath);
        getDirectory(relativeClassPath);
        
        File fDir = new File(targetDirectory+File.separator+targetPath);
        if(!fDir.exists()){
            fDir.mkdirs();
        }
        
        File outF = new File(targetDirectory+File.separator+targetPath+File.separator+fileName);
        OutputStream out;
        try {
            out = new FileOutputStream(outF);
            
            byte buf[] = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1; if the resource was not found,
            // inputStream is null and the first read throws NullPointerException, which is not
            // wrapped.
            while((len=inputStream.read(buf))>0)
                out.write(buf,0,len);
            out.close();
            inputStream.close();
        } catch (FileNotFoundException e) {
            msg = "Error in writing file to filesystem";
            throw new OIMUpgradeException(msg,e);
        } catch (IOException e) {
            msg = "Error in writing file to filesystem";
            throw new OIMUpgradeException(msg,e);
        }
        
    }
    
    /**
     * Get XL HOme directory
     * 
     * @return
     */     
    public static String getXLHOME() {
        // Returns null when XL.HomeDir was not set at class load.
        String XLHOME = systemPropertyMap.get("XL.HomeDir");
        return XLHOME;
    }
    
    /**
     * Validate if a given string is a valid URL
     * 
     * @param url
     * @return
     */
    public static URL converToURL(String url){
        
        // Returns null for null or blank input; every other rejection below also yields null
        // instead of an exception.
        if(url == null || url.trim().equals("")){
               return null;    
        }else{    
                
            URL u = null;
                
            try{
                u= new URL(url);
            }catch(MalformedURLException e){
                return null;
            }
                
            try{
                // Also rejects strings that URL accepts but that do not parse as a URI, such as
                // ones containing spaces.
                u.toURI();
            }catch(URISyntaxException e){
                 return null;
             }
                
            if (u.getHost()==null || "".equals(u.getHost().trim())){
                 return null;
            }

            if(u.getPort()==-1){
                 return null;
            }
                
            return u;
            
        }
            
    }
    
    /**
     * Checks if a file exists in file system
     * 
     * @param fileName
     * @return
     */
    public static boolean fileExists (String fileName) {
        if(null==fileName)
        {
          return false;
        }
        
                try { 
                       // Actually opens the file for reading, so a directory, an unreadable file
                       // or a missing one all give false.
                       new FileInputStream( fileName );
                } catch(Exception e) {
                        return false;
                    }
                return true;
    }
    
}
