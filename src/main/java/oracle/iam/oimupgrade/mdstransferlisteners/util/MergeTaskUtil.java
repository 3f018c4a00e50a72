package oracle.iam.oimupgrade.mdstransferlisteners.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.scheduler.jaxb.Task;
import oracle.iam.upgrade.changes.jaxb.Entity;
import oracle.iam.upgrade.changes.jaxb.Param;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This class contains only static functions which are used to merge the delta tasks
 * of a scheduler data set.
 */
public class MergeTaskUtil implements MDSMergable {

    /** The merge the transfer listeners call for the documents the merge-class map gives this class. */
    public Document doMerge(Document sourceDoc, Document targetDoc, String name, HashMap<String, String> upgParams,
            java.util.logging.Logger logger) throws OIMUpgradeException {
        return mergeEntity(sourceDoc, targetDoc, name, upgParams.get("tmpDir"), upgParams.get("sourceVersion"),
                upgParams.get("targetVersion"));
    }

    private static String msg = "";


    /**
     * This function takes source and target documents and compares the delta tasks
     * The delta tasks are computed by CommonUtil.readChanges() function. Finally
     * merge the delta tasks to target document to create a combined document
     * @param sourceDoc   : Source Document for which merge has to be performed
     * @param targetDoc   : Target Document for which merge has to be performed
     * @param entityXMLName : Entity XML File
     * @return Document   : The Merged Document
     */
    public static Document mergeEntity(Document sourceDoc, Document targetDoc, 
                                       String entityXMLName, String TEMPDIR, String sourceVersion, String targetVersion) throws OIMUpgradeException {

        String TARGETDIR = "targetDir";
        String SOURCEDIR = "sourceDir";
        String MERGEDIR = "mergeDir";
        
        /** write source and target docs to the temp directory **/        
        String directory = CommonUtil.getDirectory(entityXMLName);
        String fileName = CommonUtil.getFileName(entityXMLName);
        CommonUtil.write(sourceDoc, TEMPDIR + "/" + SOURCEDIR + directory , 
                         fileName);
        CommonUtil.write(targetDoc, TEMPDIR + "/" + TARGETDIR + directory , 
                         fileName);
                       
        HashMap<String, String> properties = new HashMap<String, String>();
        properties.put("exportDir", TEMPDIR + "/" + SOURCEDIR + directory);
        properties.put("fileName", fileName);
        
        CommonUtil commonUtil = new CommonUtil();
        List<oracle.iam.upgrade.changes.jaxb.Entity> deltaPlugins = commonUtil.readChanges(entityXMLName);
        // With no delta entries the target document is returned unchanged.
        if (deltaPlugins.isEmpty()) {
            return targetDoc;
        }
        
        TaskUtil taskUtilSource = new TaskUtil(properties);
        List<Task> taskListSource = taskUtilSource.getListScheduleTasks();
        
        //update the entity with the target Doc
        properties.put("exportDir", TEMPDIR + "/" + TARGETDIR + directory);
        properties.put("fileNmae", fileName);
        TaskUtil taskUtilTarget = new TaskUtil(properties);
        List<Task> taskListTarget = taskUtilTarget.getListScheduleTasks();
        
        /** compute the merged tasks **/
        List<Task> taskListMerge = merge(taskListSource, taskListTarget, deltaPlugins, sourceVersion, targetVersion);
        /** marshal the merge document **/          
        taskUtilTarget.marshal(taskListMerge, TEMPDIR + "/" + MERGEDIR + directory, fileName);
                        
        /** return the merged document **/
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Validation is on, so the parser checks the merged file against any DTD it declares while
        // reading it back.
        dbf.setValidating(true);
        dbf.setNamespaceAware(true);
        Document mergeDoc = null;

        try {
            DocumentBuilder builder = dbf.newDocumentBuilder();

            // The file is given as a system id built from the path string, not opened as a stream.
            InputSource is = new InputSource(TEMPDIR + "/" + MERGEDIR + "/" + entityXMLName);

            mergeDoc = builder.parse(is);
            return mergeDoc;

        } catch (ParserConfigurationException e) {
            msg = 
                    "Error in reading the merged Document : " + entityXMLName;
            throw new OIMUpgradeException(msg, e);
        } catch (SAXException e) {
            msg = 
                    "Error in reading the merged Document : " + entityXMLName;
            throw new OIMUpgradeException(msg, e);
        } catch (IOException e) {
            msg = 
                    "Error in reading the merged Document : " + entityXMLName;
            throw new OIMUpgradeException(msg, e);
        }
    }
    
    /**
     * Updated tasks are both removed from the target and re-added from the source, so the merged
     * list holds the source copy.
     */
    private static List<Task> merge(List<Task> taskListSource, 
        List<Task> taskListTarget, List<Entity> deltaPlugins, String sourceVersion, String targetVersion) {
        List<String> taskToBeAdded = new ArrayList<String>();
        List<String> taskToBeUpdated = new ArrayList<String>();
        List<String> taskToBeDeleted = new ArrayList<String>();
        getTaskNames(deltaPlugins,taskToBeAdded,taskToBeUpdated,taskToBeDeleted, sourceVersion, targetVersion);
        
        //Consider updated tasks as the task to be deleted and added
        taskToBeDeleted.addAll(taskToBeUpdated);
        taskToBeAdded.addAll(taskToBeUpdated);
        

        List<Task> taskListMerge = new ArrayList<Task>();
        List<String> kept = new ArrayList<String>();
        // Target tasks come first, then the added source tasks the target does not keep and that
        // are not deleted without an update; a task named in the delta but missing from the source
        // is removed if deleted or updated and otherwise just not added.
        for (Task task: taskListTarget) {
            if (!taskToBeDeleted.contains(task.getName())) {
                taskListMerge.add(task);
                kept.add(task.getName());
            }
        }
        for (Task task: taskListSource) {
            if (taskToBeAdded.contains(task.getName()) && !kept.contains(task.getName())
                    && (!taskToBeDeleted.contains(task.getName()) || taskToBeUpdated.contains(task.getName()))) {
                taskListMerge.add(task);
            }
        }
        return taskListMerge;
    }

    private static void getTaskNames(List<Entity> deltaPlugins, List<String> taskToBeAdded, 
                                     List<String> taskToBeUpdated, List<String> taskToBeDeleted, String sourceVersion, String targetVersion) {
        String taskName = "";
        String release = "";
        // taskName and release carry over from the previous entity when an entity lacks those
        // params, and the first entity without a release param makes the parse fail on an empty
        // string.
        for (Entity en: deltaPlugins) {
        	for (Param p: en.getParam()) {
                if (p.getName().equals("taskName")) {
                    taskName = p.getValue();
                    // Every task name is put in the add list whatever its release or operation, so
                    // the version test below only changes the update and delete lists.
                    taskToBeAdded.add(p.getValue()); //get the task name
                } else if (p.getName().equals("release")) {
                    release = p.getValue();
                }
        	}
            // Releases are compared with sourceVersion part by part as numbers, missing parts
            // counting as zero; sourceVersion must not be null here.
            if ( CommonUtil.compareVersions(release, sourceVersion) > 0 ) {
            	     if ( en.getOperation().equals("add") ) {
            	    	 	taskToBeAdded.add(taskName);
            	     } else if (en.getOperation().equals("update")) {
            	    	 	taskToBeUpdated.add(taskName);
            	     } else if (en.getOperation().equals("delete")) {
            	    	 	taskToBeDeleted.add(taskName);
            	     }
           }
        }
    }
}
