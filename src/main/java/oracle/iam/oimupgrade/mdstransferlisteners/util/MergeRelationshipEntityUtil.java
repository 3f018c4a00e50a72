/*
 * Merges one entity-definition XML document during an upgrade by applying a recorded list of
 * changes: items named in the changes are taken from the source document, and everything else is
 * kept from the target document. mergeEntity writes both documents to a temporary directory and
 * reads the change list for that entity name. It can keep only changes whose release is newer than
 * the source version, then splits the rest into attribute changes and parameter changes. Attribute
 * changes rebuild the target's attribute definitions, attribute-reference mappings and target
 * fields, while parameter changes rewrite the target provider instance's parameters in place. The
 * merged entity is marshalled to a merge directory and parsed back into the returned DOM Document.
 */
package oracle.iam.oimupgrade.mdstransferlisteners.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.platform.entitymgr.jaxb.AttributeDefinitionType;
import oracle.iam.platform.entitymgr.jaxb.AttributeMapDefinitionType;
import oracle.iam.platform.entitymgr.jaxb.EntityDefinitionType;
import oracle.iam.platform.entitymgr.jaxb.FieldDefinitionType;
import oracle.iam.platform.entitymgr.jaxb.ProviderInstanceType;
import oracle.iam.upgrade.changes.jaxb.Entity;
import oracle.iam.upgrade.changes.jaxb.Param;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class MergeRelationshipEntityUtil implements MDSMergable
{

  /** The merge the transfer listeners call for the documents the merge-class map gives this class. */
  public Document doMerge(Document sourceDoc, Document targetDoc, String name, HashMap<String, String> upgParams,
      java.util.logging.Logger logger) throws OIMUpgradeException {
    // A missing "sourceVersion" key gives null, which turns off release filtering in mergeEntity;
    // "tmpDir" roots every temporary path the merge writes and reads.
    return mergeEntity(sourceDoc, targetDoc, name, upgParams.get("tmpDir"), upgParams.get("sourceVersion"),
        upgParams.get("targetVersion"));
  }


  private static String categories = "categories";
  private static String categoriesOrder = "categories.order";
  private static String searchResultAttributes = "Search Results.Attributes";
  private static String advanceSearchAttributes = "Advanced Search.Attributes";
  /**
   * Static, so it is shared by all calls and threads; mergeEntity sets it to the read-error text
   * just before wrapping the cause in an OIMUpgradeException.
   */
  private static String msg = "";

  /**
   * Matched case-sensitively with equals against Entity.getOperation(); a change with any other
   * operation value falls through all three checks in every merge helper and is ignored.
   */
  private static final String OPERATION_ADD = "add";
  private static final String OPERATION_UPDATE = "update";
  private static final String OPERATION_DELETE = "delete";

  /**
   * filterEntities compares these with each change's name ignoring case, so "attribute" also
   * selects attribute changes; mergeEntity routes only changes named Attribute or Parameter.
   */
  private static final String DELTA_ENTITY_ATTRIBUTE = "Attribute";
  private static final String DELTA_ENTITY_PARAMETER = "Parameter";
  private static final String DELTA_ENTITY_METADATA = "Metadata";

  public MergeRelationshipEntityUtil()
  {
  }

  /**
   * Attribute names are turned into field names through the mapping lists: removals are looked up
   * in the target mappings and additions in the source mappings. Kept target fields come first in
   * target order, then the added source fields follow in source order. This is the reverse of the
   * source-first order used for attributes and references. Each change needs a non-null operation
   * and at least one Param, whose first value is the attribute name.
   */
  public static List<FieldDefinitionType> mergeTargetFields(List<FieldDefinitionType> listTargetFieldsSource, List<FieldDefinitionType> listTargetFieldsTarget,
                                          List<Entity> changedEntities,
                                          List<AttributeMapDefinitionType> listAttributeReferenceMappingSource,
                                          List<AttributeMapDefinitionType> listAttributeReferenceMappingTarget)
  {
    List<FieldDefinitionType> lisMergetTargetFields = new ArrayList<FieldDefinitionType>();
    List<String> targetFieldsToBeDeleted = new ArrayList<String>();
    List<String> targetFieldsToBeAdded = new ArrayList<String>();

    List<String> attributesToBeAdded = new ArrayList<String>();
    List<String> attributesToBeUpdated = new ArrayList<String>();
    List<String> attributesToBeDeleted = new ArrayList<String>();

    for(Entity e: changedEntities) {
      String attributeName = e.getParam().get(0).getValue();
      if(e.getOperation().equals(OPERATION_ADD)) {
        attributesToBeAdded.add(attributeName);
      }
      if(e.getOperation().equals(OPERATION_DELETE)) {
        attributesToBeDeleted.add(attributeName);
      }
      if(e.getOperation().equals(OPERATION_UPDATE)) {
        attributesToBeUpdated.add(attributeName);
      }
    }
    // an update is applied as a delete from the target followed by an add from the source
    attributesToBeDeleted.addAll(attributesToBeUpdated);
    attributesToBeAdded.addAll(attributesToBeUpdated); 

    // Example: with changes update "email" and delete "fax", the lists are deleted [fax, email]
    // and added [email]; if the target maps fax to FAX and email to EMAIL, both fields leave the
    // target and the source field mapped from email is appended. An attribute mapped to several
    // fields contributes each of them.
    for(String attributeName: attributesToBeDeleted) {
      for(AttributeMapDefinitionType attrMapDef: listAttributeReferenceMappingTarget) {
        if(attributeName.equals(attrMapDef.getEntityAttribute())) {
          String targetFieldName = attrMapDef.getTargetField();
          targetFieldsToBeDeleted.add(targetFieldName);
        } 
      }  
    } 

    for(String attributeName: attributesToBeAdded) {
      for(AttributeMapDefinitionType attrMapDef: listAttributeReferenceMappingSource) {
        if(attributeName.equals(attrMapDef.getEntityAttribute())) {
          String targetFieldName = attrMapDef.getTargetField();
          targetFieldsToBeAdded.add(targetFieldName); 
        } 
      }  
    }

    // A field listed for deletion is skipped here even when the loop below re-adds it from the
    // source.
    for (FieldDefinitionType tf: listTargetFieldsTarget) {
      if(!targetFieldsToBeDeleted.contains(tf.getName())) {
        lisMergetTargetFields.add(tf);
      } 
    }

    for(FieldDefinitionType tf: listTargetFieldsSource) {
      if(targetFieldsToBeAdded.contains(tf.getName())) {
        lisMergetTargetFields.add(tf);
      }  
    }
    return lisMergetTargetFields;
  } 

  /**
   * Mappings for deleted or updated attributes are removed from the target, then mappings for
   * added or updated attributes are copied from the source. New lists are built and the inputs are
   * left unchanged, so the caller's lists stay unmerged for mergeTargetFields. Example: target [A,
   * B, C], source [B2, D2], changes update B, delete C, add D: deletion leaves [A], and addition
   * gives [B2, D2, A].
   */
  private static List<AttributeMapDefinitionType> mergeAttributeReferences(List<AttributeMapDefinitionType> listAttributeReferenceMappingSource,
                                                                    List<AttributeMapDefinitionType> listAttributeReferenceMappingTarget, List<Entity> changedEntities)
  {
    List<String> attributesReferencesToBeAdded = new ArrayList<String>();
    List<String> attributesReferencesToBeUpdated = new ArrayList<String>();
    List<String> attributesReferencesToBeDeleted = new ArrayList<String>();
    for(Entity e: changedEntities) {
      String attributeName = e.getParam().get(0).getValue();
      if(e.getOperation().equals(OPERATION_ADD)) {
        attributesReferencesToBeAdded.add(attributeName);
      }
      if(e.getOperation().equals(OPERATION_DELETE)) {
        attributesReferencesToBeDeleted.add(attributeName);
      }
      if(e.getOperation().equals(OPERATION_UPDATE)){
        attributesReferencesToBeUpdated.add(attributeName);
      } 
    }
    attributesReferencesToBeDeleted.addAll(attributesReferencesToBeUpdated);
    attributesReferencesToBeAdded.addAll(attributesReferencesToBeUpdated); 
    // These checks only skip work; with an empty name list either helper would just copy the
    // target list.
    if(!attributesReferencesToBeDeleted.isEmpty()) {
      listAttributeReferenceMappingTarget = deleteTargetAttibuteReferences(attributesReferencesToBeDeleted, listAttributeReferenceMappingTarget);
    }
    if(!attributesReferencesToBeAdded.isEmpty()) {
      listAttributeReferenceMappingTarget = addTargetAttributeReferences(attributesReferencesToBeAdded, listAttributeReferenceMappingTarget, listAttributeReferenceMappingSource);
    } 
    return listAttributeReferenceMappingTarget;
  } 

  /**
   * Named source mappings come first in source order, then every target mapping that is not named.
   * A named attribute's target mapping is therefore replaced by the source one, or dropped if the
   * source has none.
   */
  private static List<AttributeMapDefinitionType> addTargetAttributeReferences(List<String> attributesReferencesToBeAdded,
                                                                               List<AttributeMapDefinitionType> listAttributeReferenceMappingTarget,
                                                                               List<AttributeMapDefinitionType> listAttributeReferenceMappingSource)
  {
    List<AttributeMapDefinitionType> listAfterAddition = new ArrayList<AttributeMapDefinitionType>();
    for(AttributeMapDefinitionType attr: listAttributeReferenceMappingSource) {
      if(attributesReferencesToBeAdded.contains(attr.getEntityAttribute())) {
        listAfterAddition.add(attr);
      }
    }
    for(AttributeMapDefinitionType attr: listAttributeReferenceMappingTarget) {
      if(!attributesReferencesToBeAdded.contains(attr.getEntityAttribute())) {
        listAfterAddition.add(attr);
      }
    }
    return listAfterAddition;
  }

  /**
   * Despite its parameter name, the first argument holds the attribute names to remove;
   * mergeAttributeReferences passes its delete list here.
   */
  private static List<AttributeMapDefinitionType> deleteTargetAttibuteReferences(List<String> attributesReferencesToBeAdded,
                                                                                 List<AttributeMapDefinitionType> listAttributeReferenceMappingTarget)
  {
    List<AttributeMapDefinitionType> listAfterDeletion = new ArrayList<AttributeMapDefinitionType>();
    for(AttributeMapDefinitionType attr: listAttributeReferenceMappingTarget) {
      if(!attributesReferencesToBeAdded.contains(attr.getEntityAttribute())) {
        listAfterDeletion.add(attr);
      }
    }
    return listAfterDeletion;
  }

  /**
   * Deleted and updated names are removed from the target, then added and updated names are copied
   * from the source, so an update swaps in the whole source definition. A new list is returned,
   * and the input lists are not changed.
   */
  private static List<AttributeDefinitionType> mergeAttributes(List<AttributeDefinitionType> listAttributesSource, List<AttributeDefinitionType> listAttributesTarget, List<Entity> changedEntities)
  {
    List<String> attributesToBeAdded = new ArrayList<String>();
    List<String> attributesToBeUpdated = new ArrayList<String>();
    List<String> attributesToBeDeleted = new ArrayList<String>();
    for(Entity e: changedEntities) {
      String attributeName = e.getParam().get(0).getValue();
      if(e.getOperation().equals(OPERATION_ADD)) {
        attributesToBeAdded.add(attributeName);
      }
      if(e.getOperation().equals(OPERATION_DELETE)) {
        attributesToBeDeleted.add(attributeName);
      }
      if(e.getOperation().equals(OPERATION_UPDATE)){
        attributesToBeUpdated.add(attributeName);
      } 
    }
    attributesToBeDeleted.addAll(attributesToBeUpdated);
    attributesToBeAdded.addAll(attributesToBeUpdated);    
    // Deletion has to run first: addTargetAttributes drops only the target entries being re-added,
    // so a plain delete would otherwise survive.
    listAttributesTarget = deleteTargetAttibutes(attributesToBeDeleted, listAttributesTarget);
    listAttributesTarget = addTargetAttributes(attributesToBeAdded, listAttributesTarget, listAttributesSource);
    return listAttributesTarget;
  }

  /**
   * Unlike the attribute helpers, this returns nothing and rewrites the target provider instance's
   * parameter list in place. Both provider instances must have a Parameters element, and each
   * change's first Param value is the parameter name.
   */
  private static void mergeProviderInstanceParams(ProviderInstanceType providerInstanceSource, ProviderInstanceType providerInstanceTarget,
                                                  List<Entity> changedEntities)
  {
    List<String> paramsToBeAdded = new ArrayList<String>();
    List<String> paramsToBeUpdated = new ArrayList<String>();
    List<String> paramsToBeDeleted = new ArrayList<String>();

    for(Entity e: changedEntities) {
      String paramName = e.getParam().get(0).getValue();
      if(e.getOperation().equals(OPERATION_ADD)) {
        paramsToBeAdded.add(paramName);
      }       
      if(e.getOperation().equals(OPERATION_UPDATE)) {
        paramsToBeUpdated.add(paramName);
      } 
      if(e.getOperation().equals(OPERATION_DELETE)) {
        paramsToBeDeleted.add(paramName);
      } 
   
    }
    paramsToBeDeleted.addAll(paramsToBeUpdated);
    paramsToBeAdded.addAll(paramsToBeUpdated);
    // Same order rule as for attributes: the add step removes only target parameters that are
    // being re-added, so names that are only deleted must go first.
    deleteProviderInstanceParams(paramsToBeDeleted, providerInstanceTarget); 
    addProviderInstanceParams(paramsToBeAdded, providerInstanceTarget, providerInstanceSource);
  }

  /**
   * The result is the source parameters named for addition, in source order, then the remaining
   * target parameters; a named parameter absent from the source ends up removed.
   */
  private static void addProviderInstanceParams(List<String> paramsToBeAdded,
                                                ProviderInstanceType providerInstanceTarget, ProviderInstanceType providerInstanceSource)
  {
    List<ProviderInstanceType.Parameters.Parameter> providerInstanceParamsTarget = providerInstanceTarget.getParameters().getParameter();
    List<ProviderInstanceType.Parameters.Parameter> providerInstanceParamsSource = providerInstanceSource.getParameters().getParameter();
    List<ProviderInstanceType.Parameters.Parameter> providerInstanceParamsFinal = new ArrayList<ProviderInstanceType.Parameters.Parameter>();

    for(ProviderInstanceType.Parameters.Parameter param: providerInstanceParamsSource)    
    {
      if(paramsToBeAdded.contains(param.getName())) {
        providerInstanceParamsFinal.add(param); 
      }
    } 
    for(ProviderInstanceType.Parameters.Parameter param: providerInstanceParamsTarget) {
      if(!paramsToBeAdded.contains(param.getName())) {
        providerInstanceParamsFinal.add(param); 
      }
    } 
     
    // The merged list is built apart before clearing, because the loops above read this same
    // target list; clearing first would lose the kept target parameters.
    providerInstanceParamsTarget.clear();
    providerInstanceParamsTarget.addAll(providerInstanceParamsFinal);
  }  

  /**
   * Keeps the target parameters whose names are not listed and writes them back into the list from
   * the target's getParameters().getParameter().
   */
  private static void deleteProviderInstanceParams(List<String> paramsToBeDeleted,
                                                   ProviderInstanceType providerInstanceTarget)
  {
    List<ProviderInstanceType.Parameters.Parameter> providerInstanceParamsTarget = providerInstanceTarget.getParameters().getParameter();
    List<ProviderInstanceType.Parameters.Parameter> providerInstanceParamsFinal = new ArrayList<ProviderInstanceType.Parameters.Parameter>();

    for(ProviderInstanceType.Parameters.Parameter param: providerInstanceParamsTarget)
    {
      if(!paramsToBeDeleted.contains(param.getName())) {
        providerInstanceParamsFinal.add(param); 
      }
    }  
    providerInstanceTarget.getParameters().getParameter().clear();
    providerInstanceTarget.getParameters().getParameter().addAll(providerInstanceParamsFinal); 
  }

  /**
   * Named source attributes come first, followed by the unnamed target attributes, so the merged
   * order can differ from the target's even when one attribute changes; a named attribute missing
   * from the source vanishes.
   */
  private static List<AttributeDefinitionType> addTargetAttributes(List<String> attributesToBeAdded, List<AttributeDefinitionType> listAttributesTarget, List<AttributeDefinitionType> listAttributesSource)
  {
    List<AttributeDefinitionType> listAfterAddition = new ArrayList<AttributeDefinitionType>();
    for(AttributeDefinitionType attr: listAttributesSource) {
      if(attributesToBeAdded.contains(attr.getName())) {
          listAfterAddition.add(attr);
      }
    }
   for(AttributeDefinitionType attr: listAttributesTarget) {
      if(!attributesToBeAdded.contains(attr.getName())) {
          listAfterAddition.add(attr);
      }
    }
    return listAfterAddition;
  }

  /**
   * Builds a new list of the target attributes whose names are not listed.
   */
  private static List<AttributeDefinitionType> deleteTargetAttibutes(List<String> attributesToBeDeleted, List<AttributeDefinitionType> listAttributesTarget)
  {
    List<AttributeDefinitionType> listAfterDeletion = new ArrayList<AttributeDefinitionType>();
    for(AttributeDefinitionType attr: listAttributesTarget) {
      if(!attributesToBeDeleted.contains(attr.getName())) {
        listAfterDeletion.add(attr);
      }
    }
    return listAfterDeletion;
  }

  /**
   * Same merge with no source or target version, so every recorded change for the entity is
   * applied.
   */
  public static Document mergeEntity(Document sourceDoc, Document targetDoc, String entityXMLName, String TEMPDIR) throws OIMUpgradeException
  {
    return mergeEntity(sourceDoc, targetDoc, entityXMLName, TEMPDIR, null, null);
  }

  /**
   * Both documents are written to sourceDir and targetDir copies, read back through
   * EntityRelationshipUtil, merged in memory, marshalled to mergeDir and parsed again. When no
   * relevant change remains, the target document is returned as it is. It throws
   * OIMUpgradeException when the merged file cannot be opened or parsed.
   */
  public static Document mergeEntity(Document sourceDoc, Document targetDoc, String entityXMLName, String TEMPDIR, String sourceVersion, String targetVersion) throws OIMUpgradeException
  {
    final String TARGETDIR = "targetDir";
    final String SOURCEDIR = "sourceDir";
    final String MERGEDIR = "mergeDir";

    String directory = CommonUtil.getDirectory(entityXMLName);
    String fileName = CommonUtil.getFileName(entityXMLName);
     
    // Each copy sits under TEMPDIR, its own fixed subfolder and the entity's directory, so the two
    // copies share a file name but sit in different folders.
    CommonUtil.write(sourceDoc, TEMPDIR + "/" + SOURCEDIR + directory, fileName);
    CommonUtil.write(targetDoc, TEMPDIR + "/" + TARGETDIR + directory, fileName);
    // One map serves both readers: exportDir points at the source copy when entitySource is built
    // and is repointed at the target copy before entityTarget is built.
    HashMap<String, String> properties = new HashMap<String, String>();
    properties.put("exportDir", TEMPDIR + "/" + SOURCEDIR + directory);
    properties.put("fileName", fileName);

    CommonUtil commonUtil = new CommonUtil();
    // Changes are looked up by the entity's XML name; each change's name selects attribute or
    // parameter handling, and its first Param names the changed item.
    List<Entity> changedEntities = commonUtil.readChanges(entityXMLName);
    if(sourceVersion != null)
    {
      changedEntities = filterDeltaForSourceVersion(changedEntities, sourceVersion);
    } 

    if(null != changedEntities) {
      System.out.println("CHANGED ENTITY NOT EMPTY");
      for(Entity e: changedEntities) {
        System.out.println("Entity Name :" + e.getName());
      }
    }

    // The copies written above stay in TEMPDIR, but no merge file is produced on this path.
    if(changedEntities.isEmpty()) {
      return targetDoc;
    }

    // Changes named anything but Attribute or Parameter, in any letter case, land in neither list
    // and are not applied.
    List<Entity> attributeEntities = filterEntities(changedEntities, DELTA_ENTITY_ATTRIBUTE); 
    List<Entity> parameterEntities = filterEntities(changedEntities, DELTA_ENTITY_PARAMETER);

    EntityRelationshipUtil entitySource = new EntityRelationshipUtil(properties);
    List<AttributeDefinitionType> listAttributesSource = entitySource.getAttributeDefintionList();
    List<AttributeMapDefinitionType> listAttributeReferenceMappingSource = entitySource.getAttributeRefMappings();
    List<FieldDefinitionType> listTargetFieldsSource = entitySource.getTargetFields();
    ProviderInstanceType providerInstanceSource = entitySource.getProviderInstance();

    properties.put("exportDir", TEMPDIR + "/" + TARGETDIR + directory);
    properties.put("fileName", fileName);
  
    EntityRelationshipUtil entityTarget = new EntityRelationshipUtil(properties);
    List<AttributeDefinitionType> listAttributesTarget = entityTarget.getAttributeDefintionList();
    List<AttributeMapDefinitionType> listAttributeReferenceMappingTarget = entityTarget.getAttributeRefMappings();
    List<FieldDefinitionType> listTargetFieldsTarget = entityTarget.getTargetFields();
    ProviderInstanceType providerInstanceTarget = entityTarget.getProviderInstance();

    // These stay null when there are no attribute changes, and the metadata attachment is always
    // null here; marshal receives the nulls as they are.
    List<AttributeDefinitionType> listAttributesMerge = null;
    List<AttributeMapDefinitionType> listAttributeReferenceMappingMerge = null;
    List<FieldDefinitionType> listTargetFieldsMerge = null;
    EntityDefinitionType.MetadataAttachment metaDataAttachmentMerge = null;

    if(!attributeEntities.isEmpty())
    {
      listAttributesMerge = mergeAttributes(listAttributesSource, listAttributesTarget, attributeEntities);
      listAttributeReferenceMappingMerge = mergeAttributeReferences(listAttributeReferenceMappingSource, listAttributeReferenceMappingTarget, attributeEntities);
      // The original mapping lists are passed, not the merged ones: removals resolve through the
      // target mappings and additions through the source mappings.
      listTargetFieldsMerge = mergeTargetFields(listTargetFieldsSource, listTargetFieldsTarget, attributeEntities, listAttributeReferenceMappingSource, listAttributeReferenceMappingTarget);
    }

    // This changes the target provider instance in place; marshal gets no provider-instance
    // argument, so the merged parameters are carried by the instance entityTarget handed out.
    if(!parameterEntities.isEmpty()) {
      mergeProviderInstanceParams(providerInstanceSource, providerInstanceTarget, parameterEntities);
    } 

    // Writes the merged entity under TEMPDIR/mergeDir plus the entity's directory; the read below
    // builds its path from the full entity XML name.
    entityTarget.marshal(listAttributesMerge, listAttributeReferenceMappingMerge, metaDataAttachmentMerge, listTargetFieldsMerge, TEMPDIR + "/" + MERGEDIR + directory, fileName);
    
    Document mergeDoc = null;
    try {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware(true);
      // With DOCTYPE declarations disallowed, a merged file that carries one fails to parse and
      // surfaces as an OIMUpgradeException.
      dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      DocumentBuilder builder = dbf.newDocumentBuilder();
      FileInputStream is = new FileInputStream(new File(TEMPDIR + "/" + MERGEDIR + "/" + entityXMLName));
      mergeDoc = builder.parse(is);
      return mergeDoc;
    } catch (ParserConfigurationException e){
      // All three failures share one message naming the entity and keep the original exception as
      // the cause.
      msg = "Error in reading the merged Document : "+entityXMLName;
      throw new OIMUpgradeException(msg,e);
    }
    catch(SAXException e)
    {
      msg = "Error in reading the merged Document : "+entityXMLName;
      throw new OIMUpgradeException(msg,e);
    }
    catch(IOException e)
    {
      msg = "Error in reading the merged Document : "+entityXMLName;
      throw new OIMUpgradeException(msg,e);
    }
    
  }

  /**
   * Keeps only changes whose "release" Param is newer than sourceVersion. Versions are compared
   * part by part, a missing part counting as 0. If an entity has several "release" Params, the last one wins.
   */
  private static List<Entity> filterDeltaForSourceVersion(List<Entity> changedEntities, String sourceVersion)
  {
    String release = null;
    List<Entity> relevantChangedEntities = new ArrayList<Entity>();
    
    for(Entity en: changedEntities)
    {
      for (Param p: en.getParam())
      {
        if(p.getName().equals("release"))
        {
          release = p.getValue(); 
        } 
      }  
      // versions are compared numerically, one dotted part at a time
      if(compareVersions(release, sourceVersion) > 0) {
        relevantChangedEntities.add(en);
      } 
    }  
    return relevantChangedEntities;
  }

  /**
   * Returns -1, 0 or 1 by comparing the dotted parts left to right, with zeros padding the shorter
   * version, so "11.1.10" is newer than "11.1.9" and "1.0" equals "1". An empty or non-numeric
   * part makes Double.parseDouble throw NumberFormatException, and a null argument throws
   * NullPointerException on split.
   */
  private static int compareVersions(String a, String b)
  {
    String[] pa = a.split("\\.");
    String[] pb = b.split("\\.");
    for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
      double va = i < pa.length ? Double.parseDouble(pa[i]) : 0;
      double vb = i < pb.length ? Double.parseDouble(pb[i]) : 0;
      if (va != vb) {
        return va < vb ? -1 : 1;
      }
    }
    return 0;
  }

  /**
   * Returns the changes whose name equals deltaEntityType ignoring case, in their original order,
   * leaving the input list unchanged.
   */
  private static List<Entity> filterEntities(List<Entity> changedEntities, String deltaEntityType)
  {
    List<Entity> relevantChangedEntities = new ArrayList<Entity>();
    for(Entity en: changedEntities)
    {
      if(en.getName().equalsIgnoreCase(deltaEntityType)) {
        relevantChangedEntities.add(en);
      } 
    }  
    return relevantChangedEntities;
  }
      
 
}
