package oracle.iam.oimupgrade.mdstransferlisteners.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;
import javax.xml.bind.Unmarshaller;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.platform.entitymgr.jaxb.AttributeDefinitionType;
import oracle.iam.platform.entitymgr.jaxb.AttributeMapDefinitionType;
import oracle.iam.platform.entitymgr.jaxb.EntityDefinitionType;
import oracle.iam.platform.entitymgr.jaxb.FieldDefinitionType;
import oracle.iam.platform.entitymgr.jaxb.ProviderInstanceType;
import oracle.iam.platform.entitymgr.jaxb.RelationDefinitionType;

/**
 * <p>
 * EntityRelationshipUtil which has methods to read the entity and return the
 * different components. Also has methods to create the marshalled xmls for the
 * Customers after modification of attributes
 * </p>
 * 
 */
public class EntityRelationshipUtil {

  private List<AttributeMapDefinitionType> listAttributeMap = null;
  private List<AttributeDefinitionType> listAttributes = null;
  private Map<String, String> attributeReferenceMap = null;
  private Map<String, String> attributeReferenceMapReverse = null;
  private Map<String, AttributeDefinitionType> attributeMap = null;

  private JAXBElement<RelationDefinitionType> entityRoot = null;
  private List<FieldDefinitionType> listTargetFields = null;
  private ProviderInstanceType providerInstance;
  /**
   * This field is static and never assigned, so getMetaDataAttachment always returns null.
   */
  private static EntityDefinitionType.MetadataAttachment metaDataAttachment =
    null;
  HashMap<String, String> upgProperties = null;
  private String exportDir = "";
  private String fileName = "";

  private String msg = "";

  public EntityRelationshipUtil(HashMap<String, String> upgProperties) throws OIMUpgradeException {
    this.upgProperties = upgProperties;
    exportDir = upgProperties.get("exportDir");
    fileName = upgProperties.get("fileName");
    // The file is parsed in the constructor, so any object that is built successfully already
    // holds the maps. The export directory and file name come from the "exportDir" and "fileName"
    // keys.
    readEntity();
  }

  /**
   * Get the list of attributes
   * 
   * @return attribute definition List
   */
  public List<AttributeDefinitionType> getAttributeDefintionList() {
    // This returns the live list from the unmarshalled tree. Changing it changes what marshal
    // writes when a null list is passed.
    return listAttributes;
  }

  /**
   * Get the map of attribute Attribute Definition Map, target field as key
   * 
   * @return
   */
  public Map<String, String> getAttributeRefMap() {
    return attributeReferenceMap;
  }

  /**
   * Get the map of attribute Attribute Definition Map, entity field as key
   * 
   * @return
   */
  public Map<String, String> getAttributeRefMapReverse() {
    return attributeReferenceMapReverse;
  }

  /**
   * Attribute defintion Map. To get AttributeDef quickly using the attribute
   * name.
   * 
   * @return
   */
  public Map<String, AttributeDefinitionType> getAttributeMap() {
    return attributeMap;
  }

  /**
   * Read the Entity MetaData XML from the export directory using JAXB
   * 
   * @throws OIMUpgradeException
   */
  private void readEntity() throws OIMUpgradeException {

    JAXBContext jaxbContext = null;

    try {
      jaxbContext =
          JAXBContext.newInstance("oracle.iam.platform.entitymgr.jaxb");
      Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

      File entityFile = null;
      entityFile = new File(exportDir + "/" + fileName);

      // The unchecked cast assumes the root element binds to RelationDefinitionType. Any other
      // root fails here and is wrapped in OIMUpgradeException.
      entityRoot =
          (JAXBElement<RelationDefinitionType>)unmarshaller.unmarshal(entityFile);
      RelationDefinitionType entity_definition = entityRoot.getValue();
      // Each section is optional. When a section is absent, its list field stays null, so callers
      // of the getters must handle null.
      if (null != entity_definition.getAttributeMaps()) {
        listAttributeMap =
            entity_definition.getAttributeMaps().getAttributeMap();
      }
      if (null != entity_definition.getRelationAttributes()) {
        listAttributes =
            entity_definition.getRelationAttributes().getAttribute();
      }
      if (null != entity_definition.getTargetFields()) {
        listTargetFields = entity_definition.getTargetFields().getField();
      }
      attributeReferenceMap = new HashMap<String, String>();
      attributeReferenceMapReverse = new HashMap<String, String>();
      attributeMap = new HashMap<String, AttributeDefinitionType>();
      providerInstance = entity_definition.getProviderInstance();
    } catch (Exception e) {
      msg = "Unable to read " + exportDir + "/" + fileName;
      throw new OIMUpgradeException(msg,e);
    }

    if (null != listAttributeMap) {
      for (AttributeMapDefinitionType i : listAttributeMap) {

        // A duplicate target field or entity attribute keeps only the last mapping in that
        // direction, so the two maps can disagree.
        attributeReferenceMap.put(i.getTargetField(), i.getEntityAttribute());
        attributeReferenceMapReverse.put(i.getEntityAttribute(),
                                         i.getTargetField());
      }
    }

    if (null != listAttributes) {
      for (AttributeDefinitionType i : listAttributes) {
        attributeMap.put(i.getName(), i);
      }
    }

  }// end of the method.

  /**
   * This rewrites the stored entityRoot in place and writes it to directory/fileName. A null list,
   * or a section missing from the source, leaves that section unchanged rather than emptying it.
   * The metaDataAttachement argument is not used.
   */
  public void marshal(List<AttributeDefinitionType> listAttributes,
                      List<AttributeMapDefinitionType> listAttributeReferences,
                      EntityDefinitionType.MetadataAttachment metaDataAttachement,
                      List<FieldDefinitionType> targetFields,
                      String directory,
                      String fileName) throws OIMUpgradeException {

    try {
      JAXBContext jaxbContext =
          JAXBContext.newInstance("oracle.iam.platform.entitymgr.jaxb");
      Marshaller marshaller = jaxbContext.createMarshaller();

      // If the entity was never read, nothing is written and no error is raised.
      if (null != entityRoot) {
        // remove all relation attributes
        if (null != entityRoot.getValue().getRelationAttributes() &&
            null != entityRoot.getValue().getRelationAttributes().getAttribute() &&
            null != listAttributes) {
          // The argument is copied before the list is cleared, so passing the same live list
          // returned by getAttributeDefintionList keeps its contents.
          List<AttributeDefinitionType> attributesCopy =
            new ArrayList<AttributeDefinitionType>(listAttributes);
          entityRoot.getValue().getRelationAttributes().getAttribute().clear();

          // add all the given relation attributes
          entityRoot.getValue().getRelationAttributes().getAttribute().addAll(attributesCopy);
        }

        // remove all attribute references
        if (null != entityRoot.getValue().getAttributeMaps() &&
            null != entityRoot.getValue().getAttributeMaps().getAttributeMap() &&
            null != listAttributeReferences) {
          List<AttributeMapDefinitionType> referencesCopy =
            new ArrayList<AttributeMapDefinitionType>(listAttributeReferences);
          entityRoot.getValue().getAttributeMaps().getAttributeMap().clear();
          entityRoot.getValue().getAttributeMaps().getAttributeMap().addAll(referencesCopy);
        }

        // remove target fields
        if (null != entityRoot.getValue().getTargetFields() &&
            null != entityRoot.getValue().getTargetFields().getField() &&
            null != targetFields) {
          List<FieldDefinitionType> fieldsCopy =
            new ArrayList<FieldDefinitionType>(targetFields);
          entityRoot.getValue().getTargetFields().getField().clear();
          entityRoot.getValue().getTargetFields().getField().addAll(fieldsCopy);
        }

        // Setting JAXB out put to formatted
        marshaller.setProperty("jaxb.formatted.output", true);
        marshaller.setProperty("jaxb.schemaLocation",
                               "http://www.oracle.com/schema/oim/entity ../entity.xsd ");

        File f = new File(directory);

        if (!f.exists()) {
          f.mkdirs();
        }

        // The FileOutputStream is never closed, so the file handle stays open until the stream is
        // garbage collected.
        marshaller.marshal(entityRoot, new FileOutputStream(directory +
                                                            "/" +
                                                            fileName));

      }
    } catch (PropertyException e) {
      msg = "Error in marshalling:" + fileName;
      throw new OIMUpgradeException(msg,e);
    } catch (FileNotFoundException e) {
      msg = "Error in marshalling:" + fileName;
      throw new OIMUpgradeException(msg,e);
    } catch (JAXBException e) {
      msg = "Error in marshalling:" + fileName;
      throw new OIMUpgradeException(msg,e);
    }

  }// end of the method.

  /**
   * Get the atribute references as read from xml
   * 
   * @return
   */
  public List<AttributeMapDefinitionType> getAttributeRefMappings() {
    return listAttributeMap;
  }

  /**
   * Get the Target fields as read from the xml
   * 
   * @return
   */
  public List<FieldDefinitionType> getTargetFields() {
    return listTargetFields;
  }

  /**
   * Get the metadata attachment
   * 
   * @return
   */
  public EntityDefinitionType.MetadataAttachment getMetaDataAttachment() {
    return metaDataAttachment;
  }

  public ProviderInstanceType getProviderInstance() {
    return providerInstance;
  }

}// end of the class.
