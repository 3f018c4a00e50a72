/*
 * Binds an MDS metadata element named SSOConfig in the platform config namespace to the SSOConfig
 * interface, with one child element per setting. Setters obtain the named child from the
 * MElementBeanImpl base and store the value, boxing ints as Integer and the flag as Boolean. They
 * then record the child in a fixed slot from 0 to 11 of the base's node array. Getters look the
 * child up by local name and namespace and unbox, returning 0 or false when the child or its value
 * is absent. _populateNodeArray refills the slots from existing children and _getSchemaObject
 * lists the names in slot order, so these three must agree.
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

public class SSOConfigImpl extends MElementBeanImpl implements SSOConfig {
   /**
    * Interned key for the SSOConfig element, built once at class load and shared by the
    * two-argument constructor and every setter.
    */
   private static TypeKey sTypeKey = initTypeKey().intern();

   /**
    * The name path holds the single qualified name SSOConfig in the config namespace, matching the
    * local name passed to createTypeKey.
    */
   private static TypeKey initTypeKey() {
      List elmNamePath = new ArrayList();

      elmNamePath.add(QualifiedName.getQualifiedName("http://www.oracle.com/schema/oracle/iam/platform/config", "SSOConfig"));

      TypeKey key = TypeKey.createTypeKey("http://www.oracle.com/schema/oracle/iam/platform/config", "SSOConfig", elmNamePath);
      return key;
   }

   public static TypeKey _getStaticTypeKey() {
      return sTypeKey;
   }

   /**
    * Fixes the namespace, the SSOConfig local name and the static key; only the document reference
    * and the instance vary.
    */
   public SSOConfigImpl(MDSReference baseDocRef, MDSInstance instance) {
      super(baseDocRef, "http://www.oracle.com/schema/oracle/iam/platform/config", "SSOConfig", instance, _getStaticTypeKey());
   }

   /**
    * Forwards all arguments unchanged to the base class.
    */
   public SSOConfigImpl(MDSReference baseDocRef, String namespace, String qname, ElementDef type, XmlKey xmlKey, ConfigId configuredIdInfo) {
      super(baseDocRef, namespace, qname, type, xmlKey, configuredIdInfo);
   }

   /**
    * Forwards the caller's namespace, name and type key, which need not be the static SSOConfig
    * key.
    */
   public SSOConfigImpl(MDSReference baseDocRef, String namespace, String qname, MDSInstance instance, TypeKey typeKey) {
      super(baseDocRef, namespace, qname, instance, typeKey);
   }

   @Override
   public void setVersion(String value) {
      // Slot 0 is the index of version in _SSOConfig; the setter, that array and
      // _populateNodeArray must keep the same index for each name.
      MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config", "version", _getStaticTypeKey(), 0);

      child._setValue(value);
      super._setNodeArrayValue(0, child);
   }

   @Override
   public String getVersion() {
      String obj = null;

      // Reads by name, not from the node array, and returns null when no version child exists.
      MElementBase namedChild = super._getChildByName("version", "http://www.oracle.com/schema/oracle/iam/platform/config");

      if (namedChild != null) {
         obj = (String)namedChild._getElementValue();
      }

      return obj;
   }

   @Override
   public void setAccessServerHost(String value) {
      // Slot 1, the index of accessServerHost in _SSOConfig.
      MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config", "accessServerHost", _getStaticTypeKey(), 1);

      child._setValue(value);
      super._setNodeArrayValue(1, child);
   }

   @Override
   public String getAccessServerHost() {
      String obj = null;

      MElementBase namedChild = super._getChildByName("accessServerHost", "http://www.oracle.com/schema/oracle/iam/platform/config");

      if (namedChild != null) {
         obj = (String)namedChild._getElementValue();
      }

      return obj;
   }

   @Override
   public void setAccessServerPort(String value) {
      // The port arrives as a String and is stored as given, with no numeric parsing in this
      // method, unlike the int-typed napVersion.
      MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config", "accessServerPort", _getStaticTypeKey(), 2);

      child._setValue(value);
      super._setNodeArrayValue(2, child);
   }

   @Override
   public String getAccessServerPort() {
      String obj = null;

      MElementBase namedChild = super._getChildByName("accessServerPort", "http://www.oracle.com/schema/oracle/iam/platform/config");

      if (namedChild != null) {
         obj = (String)namedChild._getElementValue();
      }

      return obj;
   }

   @Override
   public void setAccessGateID(String value) {
      // Slot 3, the index of accessGateID in _SSOConfig.
      MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config", "accessGateID", _getStaticTypeKey(), 3);

      child._setValue(value);
      super._setNodeArrayValue(3, child);
   }

   @Override
   public String getAccessGateID() {
      String obj = null;

      MElementBase namedChild = super._getChildByName("accessGateID", "http://www.oracle.com/schema/oracle/iam/platform/config");

      if (namedChild != null) {
         obj = (String)namedChild._getElementValue();
      }

      return obj;
   }

   @Override
   public void setNapVersion(int value) {
      // Slot 4; the int is boxed into an Integer before storing, so getNapVersion can cast it
      // back.
      MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config", "napVersion", _getStaticTypeKey(), 4);

      Object obj = new Integer(value);
      child._setValue(obj);
      super._setNodeArrayValue(4, child);
   }

   @Override
   public int getNapVersion() {
      Integer obj = null;

      MElementBase namedChild = super._getChildByName("napVersion", "http://www.oracle.com/schema/oracle/iam/platform/config");

      if (namedChild != null) {
         // Throws ClassCastException if the stored value is not an Integer, for instance if the
         // element holds a String.
         obj = (Integer)namedChild._getElementValue();
      }

      // Unboxes with 0 as the default. A missing napVersion child and setNapVersion(0) both read
      // back as 0, while setNapVersion(3) reads back as 3.
      return obj != null ? obj : 0;
   }

   @Override
   public void setCookieDomain(String value) {
      // Slot 5, the index of cookieDomain in _SSOConfig.
      MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config", "cookieDomain", _getStaticTypeKey(), 5);

      child._setValue(value);
      super._setNodeArrayValue(5, child);
   }

   @Override
   public String getCookieDomain() {
      String obj = null;

      MElementBase namedChild = super._getChildByName("cookieDomain", "http://www.oracle.com/schema/oracle/iam/platform/config");

      if (namedChild != null) {
         obj = (String)namedChild._getElementValue();
      }

      return obj;
   }

   @Override
   public void setCookieExpiryInterval(int value) {
      // Slot 6; boxed into an Integer the same way as napVersion.
      MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config", "cookieExpiryInterval", _getStaticTypeKey(), 6);

      Object obj = new Integer(value);
      child._setValue(obj);
      super._setNodeArrayValue(6, child);
   }

   @Override
   public int getCookieExpiryInterval() {
      Integer obj = null;

      MElementBase namedChild = super._getChildByName("cookieExpiryInterval", "http://www.oracle.com/schema/oracle/iam/platform/config");

      if (namedChild != null) {
         obj = (Integer)namedChild._getElementValue();
      }

      // Same default as getNapVersion: an absent element or a null value gives 0.
      return obj != null ? obj : 0;
   }

   @Override
   public void setTransferMode(String value) {
      // Slots 7 and 8 hold transferMode and webgateType, both plain strings.
      MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config", "transferMode", _getStaticTypeKey(), 7);

      child._setValue(value);
      super._setNodeArrayValue(7, child);
   }

   @Override
   public String getTransferMode() {
      String obj = null;

      MElementBase namedChild = super._getChildByName("transferMode", "http://www.oracle.com/schema/oracle/iam/platform/config");

      if (namedChild != null) {
         obj = (String)namedChild._getElementValue();
      }

      return obj;
   }

   @Override
   public void setWebgateType(String value) {
      MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config", "webgateType", _getStaticTypeKey(), 8);

      child._setValue(value);
      super._setNodeArrayValue(8, child);
   }

   @Override
   public String getWebgateType() {
      String obj = null;

      MElementBase namedChild = super._getChildByName("webgateType", "http://www.oracle.com/schema/oracle/iam/platform/config");

      if (namedChild != null) {
         obj = (String)namedChild._getElementValue();
      }

      return obj;
   }

   @Override
   public void setSsoEnabled(boolean value) {
      // Slot 9; the boolean is boxed into a Boolean for storage.
      MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config", "ssoEnabled", _getStaticTypeKey(), 9);

      Object obj = new Boolean(value);
      child._setValue(obj);
      super._setNodeArrayValue(9, child);
   }

   @Override
   public boolean isSsoEnabled() {
      Boolean obj = null;

      MElementBase namedChild = super._getChildByName("ssoEnabled", "http://www.oracle.com/schema/oracle/iam/platform/config");

      if (namedChild != null) {
         // The cast expects a Boolean, which is what setSsoEnabled stores; any other stored type
         // raises ClassCastException.
         obj = (Boolean)namedChild._getElementValue();
      }

      // An absent child or a null value reads as false, so this result alone cannot tell an
      // explicit false from a flag that was never set.
      return obj != null ? obj : false;
   }

   @Override
   public void setTapEndpointUrl(String value) {
      // Slot 10, the index of tapEndpointUrl in _SSOConfig.
      MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config", "tapEndpointUrl", _getStaticTypeKey(), 10);

      child._setValue(value);
      super._setNodeArrayValue(10, child);
   }

   @Override
   public String getTapEndpointUrl() {
      String obj = null;

      MElementBase namedChild = super._getChildByName("tapEndpointUrl", "http://www.oracle.com/schema/oracle/iam/platform/config");

      if (namedChild != null) {
         obj = (String)namedChild._getElementValue();
      }

      return obj;
   }

   @Override
   public void setLoginIdAttribute(String value) {
      // Slot 11 is the last index; _SSOConfig has twelve names, 0 through 11.
      MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config", "loginIdAttribute", _getStaticTypeKey(), 11);

      child._setValue(value);
      super._setNodeArrayValue(11, child);
   }

   @Override
   public String getLoginIdAttribute() {
      String obj = null;

      MElementBase namedChild = super._getChildByName("loginIdAttribute", "http://www.oracle.com/schema/oracle/iam/platform/config");

      if (namedChild != null) {
         obj = (String)namedChild._getElementValue();
      }

      return obj;
   }

   @Override
   public void _populateNodeArray() {
      // A null child list skips the loop, but the base population at the end still runs.
      MNodeList children = super._getChildren();

      if (children != null) {
         int numChildren = children.length();

         // Place each known child element into its fixed slot of the node array
         for(int i = 0; i < numChildren; ++i) {
            MNode child = children.item(i);
            // Only type-1 nodes reach the MElementBase casts below; all other node types are
            // passed over.
            if (child.getNodeType() == 1) {
               String name = ((MElementBase)child)._getLocalName();
               String namespace = ((MElementBase)child)._getNamespaceURI();
               // A null namespace is replaced with an empty string, so the equals calls are safe
               // and unqualified children fill no slot.
               if (namespace == null) {
                  namespace = "";
               }

               // A child with a null local name is skipped. Each known name fills exactly one
               // slot, and a repeated name leaves the last occurrence in its slot. For example,
               // two cookieDomain children leave slot 5 holding the second.
               if (name != null) {
                  if (name.equals("version") && namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config")) {
                     super._setNodeArrayValue(0, child);
                  }

                  if (name.equals("accessServerHost") && namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config")) {
                     super._setNodeArrayValue(1, child);
                  }

                  if (name.equals("accessServerPort") && namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config")) {
                     super._setNodeArrayValue(2, child);
                  }

                  if (name.equals("accessGateID") && namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config")) {
                     super._setNodeArrayValue(3, child);
                  }

                  if (name.equals("napVersion") && namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config")) {
                     super._setNodeArrayValue(4, child);
                  }

                  if (name.equals("cookieDomain") && namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config")) {
                     super._setNodeArrayValue(5, child);
                  }

                  if (name.equals("cookieExpiryInterval") && namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config")) {
                     super._setNodeArrayValue(6, child);
                  }

                  if (name.equals("transferMode") && namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config")) {
                     super._setNodeArrayValue(7, child);
                  }

                  if (name.equals("webgateType") && namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config")) {
                     super._setNodeArrayValue(8, child);
                  }

                  if (name.equals("ssoEnabled") && namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config")) {
                     super._setNodeArrayValue(9, child);
                  }

                  if (name.equals("tapEndpointUrl") && namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config")) {
                     super._setNodeArrayValue(10, child);
                  }

                  if (name.equals("loginIdAttribute") && namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config")) {
                     super._setNodeArrayValue(11, child);
                  }
               }
            }
         }
      }

      // Runs after the loop so the base works with the slots filled here.
      super._populateNodeArray();
   }

   /**
    * Names in slot order: ssoEnabled at index 9 matches the 9 used by setSsoEnabled and by the
    * loop above.
    */
   static final Object[] _SSOConfig = new Object[]{"version", "accessServerHost", "accessServerPort", "accessGateID", "napVersion", "cookieDomain", "cookieExpiryInterval", "transferMode", "webgateType", "ssoEnabled", "tapEndpointUrl", "loginIdAttribute"};

   /**
    * Supplies the base class with the slot-ordered name list above.
    */
   protected Object[] _getSchemaObject() {
      return _SSOConfig;
   }
}
