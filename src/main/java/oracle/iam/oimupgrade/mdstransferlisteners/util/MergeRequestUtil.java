/*
 * Merges a request data set XML from a source installation into the target's copy during an MDS
 * transfer, using the recorded change list to decide which parts come from the source. Both
 * documents are written under a temp directory and loaded through RequestUtil as attribute
 * references and attributes. Names listed in the changes take their source definitions, and
 * everything else keeps the target's. The merged lists are marshalled to a merge directory and
 * parsed back into a Document. For data set files listed in UDFMap, target attribute references
 * also get SCIM values, either copied from the source or built from the attribute name.
 */
package oracle.iam.oimupgrade.mdstransferlisteners.util;

import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.requestDataSetGeneration.jaxb.Attribute;
import oracle.iam.requestDataSetGeneration.jaxb.AttributeReference;
import oracle.iam.requestDataSetGeneration.jaxb.RequestDataSet;
import oracle.iam.upgrade.changes.jaxb.Entity;
import oracle.iam.upgrade.changes.jaxb.Param;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Implements MDSMergable so the transfer listeners can dispatch to doMerge; the static members
 * share only msg and the constant UDFMap.
 */
public class MergeRequestUtil implements MDSMergable {

    /** The merge the transfer listeners call for the documents the merge-class map gives this class. */
    public Document doMerge(Document sourceDoc, Document targetDoc, String name, HashMap<String, String> upgParams,
            java.util.logging.Logger logger) throws OIMUpgradeException {
        // Reads the keys "tmpDir", "sourceVersion" and "targetVersion"; a missing "sourceVersion"
        // arrives as null and turns off release filtering in mergeEntity.
        return mergeEntity(sourceDoc, targetDoc, name, upgParams.get("tmpDir"), upgParams.get("sourceVersion"),
                upgParams.get("targetVersion"));
    }

	/**
	 * Overwritten with the latest read-failure text just before it is wrapped in
	 * OIMUpgradeException; being static, it is shared by all calls.
	 */
	private static String msg = "";
	// data set file name => SCIM URN prefix used for its user-defined attributes
	private static Map<String, String > UDFMap = new HashMap<String, String>();
	static {
		// A file name listed here does two things in mergeEntity: it keeps the merge going even
		// with an empty change list, and it turns on SCIM filling of the target attribute
		// references.
		UDFMap.put("SelfCreateUserDataset.xml","urn:ietf:params:scim:schemas:extension:oracle:2.0:OIG:User:"); 
	} 
    public static Document mergeEntity(Document sourceDoc, 
                                       Document targetDoc, 
                                       String entityXMLName, 
                                       String TEMPDIR) throws OIMUpgradeException {
        // Passing null versions means every change read for the entity is used, with no release
        // filtering.
        return mergeEntity(sourceDoc, targetDoc, entityXMLName, TEMPDIR, null, null);
    }
        
    public static Document mergeEntity(Document sourceDoc, 
                                       Document targetDoc, 
                                       String entityXMLName, 
                                       String TEMPDIR, 
                                       String sourceVersion, 
                                       String targetVersion) throws OIMUpgradeException {

        // These names form three sibling trees under TEMPDIR, such as TEMPDIR/sourceDir plus
        // directory, so the source, target and merged copies of one file never overwrite each
        // other.
        String TARGETDIR = "targetDir";
        String SOURCEDIR = "sourceDir";
        String MERGEDIR  = "mergeDir";
        
        /** write source and target docs to the temp directory **/        
        String directory = CommonUtil.getDirectory(entityXMLName);
        String fileName  = CommonUtil.getFileName(entityXMLName);
        
        /** write source Document **/
        CommonUtil.write(sourceDoc, TEMPDIR + File.separator + SOURCEDIR + directory, fileName);        
        /** write target Document **/
        CommonUtil.write(targetDoc, TEMPDIR + File.separator + TARGETDIR + directory, fileName);
                       
        // The "exportDir" and "fileName" entries tell RequestUtil which written file to load; they
        // first point at the source copy and are repointed at the target copy once the source
        // RequestUtil exists.
        HashMap<String, String> properties = new HashMap<String, String>();
        properties.put("exportDir", TEMPDIR + File.separator + SOURCEDIR + directory);
        properties.put("fileName", fileName);
        
        CommonUtil commonUtil = new CommonUtil();
        // Each change Entity has a name such as "Attributes", "AttributeReferences" or
        // "request-data-set", and its Params carry the changed names.
        List<oracle.iam.upgrade.changes.jaxb.Entity> deltaAttributes = commonUtil.readChanges(entityXMLName);
        if (sourceVersion != null) {        	
        	// Keeps only changes whose "release" is newer than sourceVersion, so changes the
        	// source installation already had are not applied again.
        	deltaAttributes = filterDeltaAttributesFromSrcVersion(deltaAttributes, sourceVersion, targetVersion);
        }
        
        // With no changes and no SCIM work, the target document is returned as it came in and
        // nothing is read back, although the copies written above remain in TEMPDIR.
        if ( ( deltaAttributes.isEmpty() ) && ( !UDFMap.containsKey(fileName) ) ) {
            return targetDoc ;
        }
        
        // The source RequestUtil must be built and read before exportDir is repointed at the
        // target directory below.
        RequestUtil requestUtilSource = new RequestUtil(properties);
        
        List<AttributeReference> listAttributeReferenceSource = requestUtilSource.getListAttributeReferences();
        List<Attribute> listAttributesSource = requestUtilSource.getListAttributes();
        
        /** update the entity with the target Doc**/
        properties.put("exportDir", TEMPDIR + File.separator + TARGETDIR + directory);
        properties.put("fileName", fileName);
		Map<String, String> attrRefSCIMURNMAP = new HashMap<String, String>();

        //get the mapping of attribute reference and corresponding SCIM URN, extract current source request data set only
        if ( UDFMap.containsKey(fileName) ) {
        	// Built from the source references only, so the map holds the SCIM values the source
        	// data set already carried, keyed by exact attribute name.
        	attrRefSCIMURNMAP = prepareAttrRefSCIMMAP(listAttributeReferenceSource);
        }
        
        RequestUtil requestUtilTarget = new RequestUtil(properties);
        List<AttributeReference> listAttributeReferenceTarget = requestUtilTarget.getListAttributeReferences();
        List<Attribute> listAttributesTarget = requestUtilTarget.getListAttributes();
        
        if ( UDFMap.containsKey(fileName) ) {
			// Changes the target reference objects in place, so the filled SCIM values reach the
			// merge through listAttributeReferenceTarget.
			processTargetDocWithSCIM(listAttributeReferenceTarget, attrRefSCIMURNMAP, fileName, listAttributeReferenceSource);
        }
        
        
        /** compute the merged attribute references **/
        List<AttributeReference> listAttributeReferencesMerge = mergeAttributeReferences(listAttributeReferenceSource, 
                                                                                         listAttributeReferenceTarget, 
                                                                                         deltaAttributes);
        /** compute the merged attributes **/
        List<Attribute> listAttributeMerge = mergeAttributes(listAttributesSource, 
                                                             listAttributesTarget, 
                                                             deltaAttributes);
    
        
        /** copy attributes from source Document to target Document **/ 
        mergeRootElement(requestUtilSource, requestUtilTarget, deltaAttributes);
        /** marshal the merge document **/          
        requestUtilTarget.marshal(listAttributeReferencesMerge, listAttributeMerge, TEMPDIR + File.separator + MERGEDIR + directory, fileName);
                
        /** return the merged document **/
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Namespace awareness keeps element namespaces on the reparsed merged document.
        dbf.setNamespaceAware(true);
        Document mergeDoc = null;

        try {
            DocumentBuilder builder = dbf.newDocumentBuilder();

            // The file is read by the full entityXMLName under mergeDir, while marshal was given
            // mergeDir plus directory and fileName; both must name the same file for this parse to
            // succeed.
            FileInputStream is = new FileInputStream(new File(TEMPDIR + File.separator + MERGEDIR + File.separator + 
                                                              entityXMLName));

            mergeDoc = builder.parse(is);
            return mergeDoc;

        } catch (ParserConfigurationException e) {
            // Parser setup failures, malformed XML and unreadable files are all reported with the
            // same message and the cause attached.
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
     * The source wins for names listed in "Attributes" changes and the target wins for the rest.
     * Example: the changes name A, the source has A and B, and the target has A and C, so the
     * result is source A then target C. B is dropped, and a changed name absent from the source
     * disappears entirely.
     */
    private static List<Attribute> mergeAttributes(List<Attribute> listAttributesSource, 
                                                   List<Attribute> listAttributesTarget, 
                                                   List<Entity> deltaAttributes) {
        List<String> deltaAttributeNames = getDeltaAttributeNames(deltaAttributes);
        
        List<Attribute> listAttributeMerge = new ArrayList<Attribute>();
        for (Attribute attr: listAttributesSource) {
            //Add only those source attributes that are delta
            if (deltaAttributeNames.contains(attr.getName())) {
                listAttributeMerge.add(attr);
            }
        }
        // The chosen source attributes come first in the result, followed by the kept target
        // attributes in their original order.
        for (Attribute attr:listAttributesTarget) {
            //Add only those target attributes that are not delta
            if (!deltaAttributeNames.contains(attr.getName())) {
                listAttributeMerge.add(attr);
            }
        }
        return listAttributeMerge;
    }

    private static int compareVersions(String v1, String v2) {
        String[] a = v1.trim().split("\\.");
        String[] b = v2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? Long.parseLong(a[i].trim()) : 0;
            long y = i < b.length ? Long.parseLong(b[i].trim()) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static List<Entity> filterDeltaAttributesFromSrcVersion(List<Entity> deltaAttributes, String sourceVersion, String targetVersion) {
    	List<Entity> delta = new ArrayList<Entity>();
    	String release = targetVersion;
    	for ( Entity en: deltaAttributes) {
    		// Reset for each entity so that a release from the previous entity never carries over.
    		release = null;
    		for (Param p: en.getParam()) {
             	if ( p.getName().equals("release") ) {
             		release = p.getValue();
             	}
             	//entities without a release are skipped
                 if ( ( release != null ) && ( compareVersions(release, sourceVersion) > 0 ) ) {
                    delta.add(en);
                 }
            }
    	}
    	return delta;
	}
    /*
	 * listAttributeReferenceSource is used to tell whether an attribute is user defined:
	 * an attribute present in the source data set is not. User-defined, non-lookup attributes
	 * without a SCIM value get one built from their name.
	 */
	private static void processTargetDocWithSCIM(List<AttributeReference> listAttributeRefsTarget,
			Map<String, String> attrRefSCIMURNMAP, String filename, List<AttributeReference> listAttributeReferenceSource) {
    	//return early if there is nothing to do
    	if ( attrRefSCIMURNMAP.size() == 0 )
    		return;
    	
    	// scimFound: variable flag to check if attributereference already has a SCIM value
    	Boolean scimFound = null;
    	Boolean isNotUDF = null;
    	Boolean isLookup = null;
    	// Because of the early return above, a source with no SCIM values leaves every target
    	// reference unchanged, user-defined ones included. Each reference is judged on three
    	// flags: whether it already has a value, whether its name is in the source (ignoring
    	// case), and whether it uses a lookup widget.
    	for ( AttributeReference attr : listAttributeRefsTarget ) {
    		scimFound = false;
    		isNotUDF = false;
    		isLookup = false;
    		//check if SCIM value does not exist in attributereference, then only proceed
    		String scimValue = attr.getScim();
    		// Both the empty string and the literal text "null", in any case, count as having no
    		// SCIM value.
    		if (scimValue != null && !scimValue.equalsIgnoreCase("") && !scimValue.equalsIgnoreCase("null")) {
    			scimFound = true;
    		} 
        	for (AttributeReference attrSource: listAttributeReferenceSource) {
	    		if (attrSource.getName().equalsIgnoreCase(attr.getName())) {
	    			isNotUDF = true;
	    			break;
	    		}
    		}
        	
        	// Lookup-widget attributes never get a generated value, though they can still receive
        	// one copied from the source map.
        	if (attr.getWidget().equalsIgnoreCase("lookup"))
        		isLookup = true;
        	
    		if ( !scimFound ) {
    			// Copying from the source map takes priority over generation and needs an exact
    			// name match.
    			if( attrRefSCIMURNMAP.containsKey(attr.getName()) ) {
    				attr.setScim(attrRefSCIMURNMAP.get(attr.getName()));
    			} else if ( !isNotUDF && !isLookup ) {// only user-defined attributes, leave default attributes untouched
    				String name = attr.getName();
    				// All whitespace, tabs included, is removed before the file's prefix is added;
    				// for example, "Cost Center" becomes the prefix followed by "CostCenter".
    				name = name.replaceAll("\\s", "");
    				attr.setScim(UDFMap.get(filename)+name);
    			}
    		}
    	}
	}

	/*
     * This function prepares and returns a map of AttributeReference=>SCIMURN
     */
    private static Map<String, String> prepareAttrRefSCIMMAP(List<AttributeReference> listAttributeRefsSource) {
    	// When two source references share a name, the later one's SCIM value replaces the earlier
    	// one.
    	Map<String, String> attrRefSCIMURNMap = new HashMap<String, String>();
    	String scimValue;
        //check SCIM value of each attributereference and update the attrRefSCIMURNMap
        for(AttributeReference attr : listAttributeRefsSource) {
        		//check if SCIM value exist in source attributereference, update map with those attributereferences name and SCIM	
              scimValue = attr.getScim();
              if (scimValue != null && !scimValue.equalsIgnoreCase("") && !scimValue.equalsIgnoreCase("null")) {
            	  attrRefSCIMURNMap.put(attr.getName(), scimValue);
              } 
        }
        return attrRefSCIMURNMap;
    }

    /**
     * Applies the mergeAttributes rule to names from "AttributeReferences" changes: changed names
     * come from the source, all others from the target, with the source entries first.
     */
    private static List<AttributeReference> mergeAttributeReferences(List<AttributeReference> listAttributeReferenceSource, 
                                                                     List<AttributeReference> listAttributeReferenceTarget, 
                                                                     List<Entity> deltaAttributes) {
        List<String> deltaAttributeNames = getDeltaAttributeReferencesNames(deltaAttributes);
        List<AttributeReference> listAttributeReferencesMerge = new ArrayList<AttributeReference>();
        for (AttributeReference attrRef: listAttributeReferenceSource) {
            //Add only those source attributereferences that are only delta
            if (deltaAttributeNames.contains(attrRef.getName())) {
                listAttributeReferencesMerge.add(attrRef);
            }
        }
        for (AttributeReference attrRef: listAttributeReferenceTarget) {
            /*Add only those target attributereferences that are target specific (i.e.not delta)Also,
             *add target attributereferences that are  common and not delta
             */            
            if (!deltaAttributeNames.contains(attrRef.getName()) ) {
                listAttributeReferencesMerge.add(attrRef);
            }
        }
        return listAttributeReferencesMerge;
    }


    /**
     * Collects every param value of "AttributeReferences" entities whatever the param's name, so a
     * "release" param's value is also added to the list.
     */
    private static List<String> getDeltaAttributeReferencesNames(List<Entity> deltaAttributes) {
        List<String> deltaAttributeNames = new ArrayList<String>();
        for (Entity en: deltaAttributes) {
            if (en.getName().equals("AttributeReferences")) {
                for (Param p: en.getParam()) {
                    deltaAttributeNames.add(p.getValue());
                }
            }
        }
        return deltaAttributeNames;
    }

    /**
     * Collects every param value of "Attributes" entities in the same way, whatever the param's
     * name.
     */
    private static List<String> getDeltaAttributeNames(List<Entity> deltaAttributes) {
        List<String> deltaAttributeReferencesNames = new ArrayList<String>();
        for (Entity en: deltaAttributes) {
            if (en.getName().equals("Attributes")) {
                for (Param p: en.getParam()) {
                    deltaAttributeReferencesNames.add(p.getValue());
                }
            }
        }
        return deltaAttributeReferencesNames;
    }

    /**
     * Takes only the "name" params of "request-data-set" entities; each value must be a JavaBeans
     * property name on RequestDataSet.
     */
    private static List<String> getRootAttributes(List<Entity> deltaAttributes) {
        List<String> deltaRootAttributes = new ArrayList<String>();
        for ( Entity en: deltaAttributes ) {
            if ( "request-data-set".equals(en.getName()) ) {
                for ( Param p: en.getParam() ) {
                	if ( "name".equals(p.getName()) ) {
                		deltaRootAttributes.add(p.getValue());
                	}
                }
            }
        }
        return deltaRootAttributes;
    }
    
    /**
     * For each name, PropertyDescriptor finds the getter and setter on RequestDataSet (getX and
     * setX, or isX for booleans), reads the value from the source root and sets it on the target
     * root. An exception, such as IntrospectionException for a name without both accessors, ends
     * the loop, leaving later names uncopied, and mergeEntity carries on.
     */
    private static void mergeRootElement(RequestUtil source, RequestUtil target, List<Entity> deltaAttributes) {        
        List<String> attributes = getRootAttributes(deltaAttributes);
        
        try {
            for ( String attribute : attributes ) {
                PropertyDescriptor accessor = new PropertyDescriptor(attribute, RequestDataSet.class);    
                Object value = accessor.getReadMethod().invoke(source.getEntityRoot());        
                accessor.getWriteMethod().invoke(target.getEntityRoot(), value);            
            }
            
        } catch (Exception e) {
            
        }
               
    }
}
