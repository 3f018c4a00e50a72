/*
 * Binds an MDS metadata element named SOAConfig in the platform config namespace to typed string
 * accessors for eight child elements. Each setter obtains the named child through the
 * MElementBeanImpl base, writes its value and records the child in a numbered slot of the base's
 * node array. Each getter instead finds the child by local name and namespace and reads its value.
 * _populateNodeArray rebuilds the same slots from existing children, and _getSchemaObject hands
 * the base the child names in slot order. The slot numbers, that name order and the population
 * loop must therefore stay aligned.
 */
package oracle.iam.platform.config;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.mds.core.ConfigId;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSReference;
import oracle.mds.melement.MElementBase;
import oracle.mds.melement.MElementBeanImpl;
import oracle.mds.melement.MNode;
import oracle.mds.melement.MNodeList;
import oracle.mds.type.TypeKey;

public class SOAConfigImpl extends MElementBeanImpl implements SOAConfig {
   /**
    * Built once at class load and interned. The two-argument constructor and every setter below
    * pass this same key to the base class through _getStaticTypeKey.
    */
   private static TypeKey sTypeKey = initTypeKey().intern();

   /**
    * Creates the key from the namespace and the local name SOAConfig, with a name path of one
    * entry: the SOAConfig qualified name itself.
    */
   private static TypeKey initTypeKey() {
      List elmNamePath = new ArrayList();

      elmNamePath.add(QualifiedName.getQualifiedName("http://www.oracle.com/schema/oracle/iam/platform/config", "SOAConfig"));

      TypeKey key = TypeKey.createTypeKey("http://www.oracle.com/schema/oracle/iam/platform/config", "SOAConfig", elmNamePath);
      return key;
   }

   /**
    * Gives the constructor and the setters the single interned key, so no caller builds its own.
    */
   public static TypeKey _getStaticTypeKey() {
      return sTypeKey;
   }

   /**
    * Fixes the namespace, the SOAConfig local name and the static type key, so callers supply only
    * the document reference and the MDS instance.
    */
   public SOAConfigImpl(MDSReference baseDocRef, MDSInstance instance) {
      super(baseDocRef, "http://www.oracle.com/schema/oracle/iam/platform/config", "SOAConfig", instance, _getStaticTypeKey());
   }

   /**
    * Passes every argument unchanged to the base class; the element definition, XML key and
    * configured id are used as given.
    */
   public SOAConfigImpl(MDSReference baseDocRef, String namespace, String qname, ElementDef type, XmlKey xmlKey, ConfigId configuredIdInfo) {
      super(baseDocRef, namespace, qname, type, xmlKey, configuredIdInfo);
   }

   /**
    * Passes the caller's namespace, name and type key unchanged, so an instance built here need
    * not carry the static SOAConfig key.
    */
   public SOAConfigImpl(MDSReference baseDocRef, String namespace, String qname, MDSInstance instance, TypeKey typeKey) {
      super(baseDocRef, namespace, qname, instance, typeKey);
   }

   @Override
   public void setUsername(String value) {
      // Slot 0 is the position of username in _SOAConfig and the slot _populateNodeArray uses for
      // it; change all three together.
      MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config", "username", _getStaticTypeKey(), 0);

      child._setValue(value);
      // Records the child in slot 0 so the node array reflects the new element, just as
      // _populateNodeArray would after loading.
      super._setNodeArrayValue(0, child);
   }

   @Override
   public String getUsername() {
      // Starts as null, so a document with no username child yields null rather than an exception.
      String obj = null;

      // Looks the child up by local name and namespace, not by node array slot, so the result does
      // not depend on _populateNodeArray having run.
      MElementBase namedChild = super._getChildByName("username", "http://www.oracle.com/schema/oracle/iam/platform/config");

      if (namedChild != null) {
         // The cast assumes the element value is a String; any other stored type raises
         // ClassCastException.
         obj = (String)namedChild._getElementValue();
      }

      return obj;
   }

   @Override
   public void setType(String value) {
      // Same steps as setUsername with slot 1, the index of type in _SOAConfig.
      MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config", "type", _getStaticTypeKey(), 1);

      child._setValue(value);
      super._setNodeArrayValue(1, child);
   }

   @Override
   public String getType() {
      String obj = null;

      // Like getUsername, this returns null when no type child is present.
      MElementBase namedChild = super._getChildByName("type", "http://www.oracle.com/schema/oracle/iam/platform/config");

      if (namedChild != null) {
         obj = (String)namedChild._getElementValue();
      }

      return obj;
   }

   @Override
   public void setSoapurl(String value) {
      // Slot 2 matches soapurl's index in _SOAConfig; the URL is stored as a plain string, without
      // parsing in this method.
      MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config", "soapurl", _getStaticTypeKey(), 2);

      child._setValue(value);
      super._setNodeArrayValue(2, child);
   }

   @Override
   public String getSoapurl() {
      String obj = null;

      MElementBase namedChild = super._getChildByName("soapurl", "http://www.oracle.com/schema/oracle/iam/platform/config");

      if (namedChild != null) {
         obj = (String)namedChild._getElementValue();
      }

      return obj;
   }

   @Override
   public void setRmiurl(String value) {
      // Slot 3, the index of rmiurl in _SOAConfig.
      MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config", "rmiurl", _getStaticTypeKey(), 3);

      child._setValue(value);
      super._setNodeArrayValue(3, child);
   }

   @Override
   public String getRmiurl() {
      String obj = null;

      MElementBase namedChild = super._getChildByName("rmiurl", "http://www.oracle.com/schema/oracle/iam/platform/config");

      if (namedChild != null) {
         obj = (String)namedChild._getElementValue();
      }

      return obj;
   }

   @Override
   public void setDefaultRequestApprovalComposite(String value) {
      // Slots 4 to 6 hold the three composite names in the same order as _SOAConfig lists them.
      MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config", "defaultRequestApprovalComposite", _getStaticTypeKey(), 4);

      child._setValue(value);
      super._setNodeArrayValue(4, child);
   }

   @Override
   public String getDefaultRequestApprovalComposite() {
      String obj = null;

      MElementBase namedChild = super._getChildByName("defaultRequestApprovalComposite", "http://www.oracle.com/schema/oracle/iam/platform/config");

      if (namedChild != null) {
         obj = (String)namedChild._getElementValue();
      }

      return obj;
   }

   @Override
   public void setDefaultOperationApprovalComposite(String value) {
      MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config", "defaultOperationApprovalComposite", _getStaticTypeKey(), 5);

      child._setValue(value);
      super._setNodeArrayValue(5, child);
   }

   @Override
   public String getDefaultOperationApprovalComposite() {
      String obj = null;

      MElementBase namedChild = super._getChildByName("defaultOperationApprovalComposite", "http://www.oracle.com/schema/oracle/iam/platform/config");

      if (namedChild != null) {
         obj = (String)namedChild._getElementValue();
      }

      return obj;
   }

   @Override
   public void setDefaultProvideInformationComposite(String value) {
      MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config", "defaultProvideInformationComposite", _getStaticTypeKey(), 6);

      child._setValue(value);
      super._setNodeArrayValue(6, child);
   }

   @Override
   public String getDefaultProvideInformationComposite() {
      String obj = null;

      MElementBase namedChild = super._getChildByName("defaultProvideInformationComposite", "http://www.oracle.com/schema/oracle/iam/platform/config");

      if (namedChild != null) {
         obj = (String)namedChild._getElementValue();
      }

      return obj;
   }

   @Override
   public void setPasswordKey(String value) {
      // Slot 7 is the last of the eight slots; passwordKey is stored as a plain string like the
      // other fields.
      MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config", "passwordKey", _getStaticTypeKey(), 7);

      child._setValue(value);
      super._setNodeArrayValue(7, child);
   }

   @Override
   public String getPasswordKey() {
      String obj = null;

      MElementBase namedChild = super._getChildByName("passwordKey", "http://www.oracle.com/schema/oracle/iam/platform/config");

      if (namedChild != null) {
         obj = (String)namedChild._getElementValue();
      }

      return obj;
   }

   @Override
   public void _populateNodeArray() {
      // Children come from the base element; when the list is null nothing is placed, but the base
      // population below still runs.
      MNodeList children = super._getChildren();

      if (children != null) {
         int numChildren = children.length();

         // Place each known child element into its fixed slot of the node array
         for(int i = 0; i < numChildren; ++i) {
            MNode child = children.item(i);
            // Only nodes of type 1 are cast to MElementBase; every other node type is skipped, so
            // the casts below apply to those nodes alone.
            if (child.getNodeType() == 1) {
               String name = ((MElementBase)child)._getLocalName();
               String namespace = ((MElementBase)child)._getNamespaceURI();
               // A null namespace becomes an empty string so the equals checks below cannot throw;
               // such unqualified children then match no slot.
               if (namespace == null) {
                  namespace = "";
               }

               // The checks are separate ifs, but the names all differ, so at most one matches. If
               // a name appears twice the later child overwrites its slot: children username,
               // type, username leave slot 0 holding the second username.
               if (name != null) {
                  if (name.equals("username") && namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config")) {
                     super._setNodeArrayValue(0, child);
                  }

                  if (name.equals("type") && namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config")) {
                     super._setNodeArrayValue(1, child);
                  }

                  if (name.equals("soapurl") && namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config")) {
                     super._setNodeArrayValue(2, child);
                  }

                  if (name.equals("rmiurl") && namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config")) {
                     super._setNodeArrayValue(3, child);
                  }

                  if (name.equals("defaultRequestApprovalComposite") && namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config")) {
                     super._setNodeArrayValue(4, child);
                  }

                  if (name.equals("defaultOperationApprovalComposite") && namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config")) {
                     super._setNodeArrayValue(5, child);
                  }

                  if (name.equals("defaultProvideInformationComposite") && namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config")) {
                     super._setNodeArrayValue(6, child);
                  }

                  if (name.equals("passwordKey") && namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config")) {
                     super._setNodeArrayValue(7, child);
                  }
               }
            }
         }
      }

      // Called after the loop, so the base runs with this class's slots already filled.
      super._populateNodeArray();
   }

   /**
    * Child names in slot order: index i here is the slot the matching setter and
    * _populateNodeArray use, for example soapurl at index 2.
    */
   static final Object[] _SOAConfig = new Object[]{"username", "type", "soapurl", "rmiurl", "defaultRequestApprovalComposite", "defaultOperationApprovalComposite", "defaultProvideInformationComposite", "passwordKey"};

   /**
    * Supplies the base class with the slot-ordered name list above.
    */
   protected Object[] _getSchemaObject() {
      return _SOAConfig;
   }
}
