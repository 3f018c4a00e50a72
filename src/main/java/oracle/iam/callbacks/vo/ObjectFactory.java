/*
 * JAXB registry for the callback configuration schema. It supplies a no-argument factory for each
 * bound type and the declaration of the root callbackConfiguration element. JAXB uses the root
 * declaration to turn a CallbackConfigurationType into a complete XML document.
 */
package oracle.iam.callbacks.vo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
   /**
    * Names the root element; it must match the namespace and name in the XmlElementDecl below.
    */
   private static final QName _CallbackConfiguration_QNAME = new QName("http://www.oracle.com/schema/oim/callback_config", "callbackConfiguration");

   public PolicyStepsType createPolicyStepsType() {
      return new PolicyStepsType();
   }

   public ResponseAttributes createResponseAttributes() {
      return new ResponseAttributes();
   }

   public CallbackConfigurationType createCallbackConfigurationType() {
      return new CallbackConfigurationType();
   }

   public LocaleSpecificString createLocaleSpecificString() {
      return new LocaleSpecificString();
   }

   public StepsType createStepsType() {
      return new StepsType();
   }

   public FilterAttribute createFilterAttribute() {
      return new FilterAttribute();
   }

   public CallbackType createCallbackType() {
      return new CallbackType();
   }

   public PolicyType createPolicyType() {
      return new PolicyType();
   }

   @XmlElementDecl(
      namespace = "http://www.oracle.com/schema/oim/callback_config",
      name = "callbackConfiguration"
   )
   public JAXBElement<CallbackConfigurationType> createCallbackConfiguration(CallbackConfigurationType value) {
      // A null scope makes this a global element declaration, so the element can be marshalled as
      // the document root.
      return new JAXBElement(_CallbackConfiguration_QNAME, CallbackConfigurationType.class, (Class)null, value);
   }
}
