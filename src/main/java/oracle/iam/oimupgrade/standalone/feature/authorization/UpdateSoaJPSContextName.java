/*
 * Exports the SOA workflow identity configuration from the soa-infra MDS into a working folder and
 * sets the value of each property element named jpsContextName to oim. It then writes the file
 * back and imports it again. The folder is loggingDirectory/SOA_MDS_EXPORT, used as both export
 * and import root. The export must finish before parsing, and the write must finish before the
 * import. SAX and I/O errors while parsing are logged and swallowed, and in that case the import
 * is not reached.
 */
package oracle.iam.oimupgrade.standalone.feature.authorization;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.mdstransferlisteners.util.CommonUtil;
import oracle.iam.oimupgrade.standalone.utils.UpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class UpdateSoaJPSContextName {
    public void updateSoaJPSContextName(Map<String, String> upgradeProperties,
                                        Logger logger) throws OIMUpgradeException{

        String importDir = null;
        String exportDir = null;
        String files = null;
        Map<String, String> propsFilesMap = new HashMap<String, String> ();


        String outputReportFolder = "";
        // E.g. loggingDirectory /logs gives /logs/SOA_MDS_EXPORT.
        outputReportFolder = upgradeProperties.get("loggingDirectory") + File.separator + "SOA_MDS_EXPORT";

        File outRepDir = new File(outputReportFolder);

        if (!outRepDir.exists()) {
            outRepDir.mkdirs();
        } // end: create directory if not exists
        // Checked again after mkdirs because creation can fail; the method then returns with only
        // a console message, and the SOA step is skipped.
        if ((!outRepDir.exists()) || (!outRepDir.canWrite())) {
            System.out.println("The log directory " + outputReportFolder +
                               "does not have write permission ");
            return;
        } // end: log directory check

        exportDir = outputReportFolder;
        importDir = outputReportFolder;
        files = "/soa/configuration/default/workflow-identity-config.xml";

        // The export lands under the md2 subfolder, and filestr below is built with the same
        // layout.
        File dirExport = new File(exportDir + "/md2");
        if (!dirExport.exists())
            dirExport.mkdirs();
        File dirImport = new File(importDir + "/md2");
        if (!dirImport.exists())
            dirImport.mkdirs();
        
        // Works on a copy, so the caller's parameter map does not gain the export, import and
        // application entries.
        HashMap< String, String> newParamMap = new HashMap<String,String>();
        newParamMap.putAll(upgradeProperties);
        newParamMap.put("exportDir",
                        exportDir);
        newParamMap.put("importDir",
                        importDir);
        newParamMap.put("mdsApplication",
                        "soa-infra");

        UpgradeUtil upgradeUtil = new UpgradeUtil(newParamMap, logger);
        upgradeUtil.exportMDS(files);

        try {
            DocumentBuilderFactory domFactory =
                DocumentBuilderFactory.newInstance();
            // The exported configuration needs no external entities
            domFactory.setExpandEntityReferences(false);
            try {
                // If the parser rejects these features, the error is only logged and parsing goes
                // ahead with the factory defaults.
                domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {
                WriteLog.write(logger, e);
            }

            DocumentBuilder domBuilder = null;
            try {
                domBuilder = domFactory.newDocumentBuilder();
            } catch (ParserConfigurationException e) {
                WriteLog.write(logger, e);
            }
            String file = "workflow-identity-config.xml";
            // E.g. loggingDirectory /logs gives /logs/SOA_MDS_EXPORT/md2/soa/configuration/default
            // as the folder of the exported file.
            String filestr =
                upgradeProperties.get("loggingDirectory") + File.separator + "SOA_MDS_EXPORT" + File.separator + "md2" +
                File.separator + "soa" + File.separator + "configuration" + File.separator + "default";

            Document document = domBuilder.parse(new File(filestr + File.separator + file));

            NodeList propertyList = document.getElementsByTagName("property");

            Element property = null;

            for (int i = 0; i < propertyList.getLength(); i++) {

                property = (Element)propertyList.item(i);                
                    // The name match ignores case, and every matching property is rewritten, not
                    // just the first.
                    if (property.getAttribute("name").equalsIgnoreCase("jpsContextName")){
                        property.setAttribute("value", "oim"); 
                    }
                }
            

            // Logs the text of the last property element the loop visited, whether or not it
            // matched.
            WriteLog.writeMessage(logger, ODLLevel.INFO,
                                  "default original value changed : " + property.getTextContent());

            // Overwrites the exported copy in place, so importMDS picks up the change from the
            // same import root.
            CommonUtil.write(document, filestr, file);
            upgradeUtil.importMDS(files);

        } catch (SAXException e) {
            // Parse and read failures are logged only, so callers see normal completion even
            // though nothing was imported.
            WriteLog.write(logger, e);
        } catch (IOException e) {
            WriteLog.write(logger, e);
        }


    }  
    
}
