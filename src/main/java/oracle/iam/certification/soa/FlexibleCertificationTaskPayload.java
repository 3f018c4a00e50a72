/*
 * Builds the XML messages that start a flexible certification process composite, using the header
 * fields held by the superclass (id, reviewer, name, organization, type, callback URL). toXML
 * joins those fields as text under a process element in the base namespace. generatePayloadXML
 * copies the same fields into a JAXB Process object, adds the seven known custom attributes as
 * typed fields and every other map entry as a name/value pair, and marshals it. It then swaps the
 * base composite name for the one parsed from the caller's composite name. certificationPhase is
 * kept alongside, but neither builder reads it.
 */
package oracle.iam.certification.soa;

import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

import oracle.iam.certification.payload.Attributes;
import oracle.iam.certification.payload.DetailType;

/**
 * Payload used to start a flexible certification SOA process composite
 */
public class FlexibleCertificationTaskPayload extends CertificationTaskPayload implements Serializable {

	/**
	 * Set and read only through its accessors; neither payload builder writes it into the XML.
	 */
	private String certificationPhase;
	
    /**
     * Same separator that generatePayloadXML uses as a literal "/" when it cuts the composite
     * name.
     */
    public static final String PARTITION = "/";
    /**
     * Same separator that generatePayloadXML uses as a literal "!" to end the composite name it
     * cuts out.
     */
    public static final String VERSION_PARTITION = "!";

    public static final String BASE_COMPOSITE_NAME = "FlexibleCertificationProcess"; // name of the base composite
    /**
     * Root namespace of both payloads; in generatePayloadXML its trailing base name is later
     * replaced by the parsed composite name.
     */
    public static final String QNAME_NAMESPACE = "http://xmlns.oracle.com/" + BASE_COMPOSITE_NAME;
    /**
     * Keys that generatePayloadXML maps to typed Attributes fields; any other map key is written
     * as a generic name/value entry. The list is wrapped as unmodifiable, so add or remove keys
     * only here.
     */
    public static final List<String> additionalAttributes =  Collections.unmodifiableList(new ArrayList<String>() {{
    	add("currentPhase");  // input type: String
    	add("totalPhases"); // input type: String
    	add("incremental"); // input type: String
    	add("reviewerType"); // input type: String
    	add("startDate"); // input type: Date
    	add("endDate"); // input type: Date
    	add("state"); // input type: String
    }});

    /**
     * Passes every value to the superclass; certificationPhase stays null until its setter is
     * called.
     */
    public FlexibleCertificationTaskPayload(String certificationName, 
    										Long certificationId, 
    										String certificationType, 
    										String organizationName,
    										String reviewer,
    										String callbackURL) {
        super(certificationName, 
        	  certificationId,
        	  certificationType,
        	  organizationName,
        	  reviewer,
        	  callbackURL);
    }

	/**
	 * XML payload that will be used to initiate the SOA process composite.
	 *
	 * @return String payload XML
	 */
	@Override
	public String toXML() {
		StringBuffer stringBuffer = new StringBuffer("");
		
		stringBuffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>");
		// Text values are XML-escaped before they are concatenated into the payload.
		stringBuffer.append("\n<ns2:process xmlns:ns2=\"" + QNAME_NAMESPACE + "\">");
		stringBuffer.append("\n<ns2:certificationId>" + this.getCertificationId() + "</ns2:certificationId>");
		stringBuffer.append("\n<ns2:reviewer>" + escapeXml(this.getReviewer()) + "</ns2:reviewer>");		
		stringBuffer.append("\n<ns2:certificationName>" + escapeXml(this.getCertificationName()) + "</ns2:certificationName>");
		
		// Null and empty names give the same self-closing element, so the element is always
		// present.
		if ((this.getOrganizationName() != null) && (this.getOrganizationName().length() != 0)) {
			stringBuffer.append("\n<ns2:organizationName>" + escapeXml(this.getOrganizationName()) + "</ns2:organizationName>");	
		} else {
			stringBuffer.append("\n<ns2:organizationName/>");	
		}
		stringBuffer.append("\n<ns2:certificationType>" + escapeXml(this.getCertificationType()) + "</ns2:certificationType>");
		stringBuffer.append("\n<ns2:callbackURL>" + escapeXml(this.getCallbackURL()) + "</ns2:callbackURL>");
		stringBuffer.append("\n</ns2:process>");
		
		return stringBuffer.toString();
	}
	
	/**
	 * This method would generate payload with all the elements 
	 * @param compositeName
	 * @param customAttributesMap
	 * @return the payload XML, or null if it could not be marshalled
	 */
	public String generatePayloadXML(String compositeName, Map<String,Object> customAttributesMap){
		String xml = null;
		oracle.iam.certification.payload.Process processXML = new oracle.iam.certification.payload.Process();
		Attributes attributes;
		processXML.setCallbackURL(this.getCallbackURL());
		processXML.setCertificationId(this.getCertificationId());
		processXML.setCertificationName(this.getCertificationName());
		processXML.setCertificationType(this.getCertificationType());
		processXML.setReviewer(this.getReviewer());
		if(this.getOrganizationName() != null){
			processXML.setOrganizationName(this.getOrganizationName());
		} else {
			processXML.setOrganizationName("");
		}
		//now handle the additional attributes
		attributes = new Attributes();
		// A missing key yields null. A value of another type throws ClassCastException, which the
		// JAXBException handler below does not catch.
		attributes.setCurrentPhase((String)customAttributesMap.get("currentPhase"));
		attributes.setTotalPhases((String)customAttributesMap.get("totalPhases"));
		attributes.setIncremental((String)customAttributesMap.get("incremental"));
		attributes.setReviewerType((String)customAttributesMap.get("reviewerType"));
		// startDate and endDate must be java.util.Date values; a null date, or one that cannot be
		// converted, leaves the field null.
		attributes.setStartDate(toXMLGregarionCalendar((Date)customAttributesMap.get("startDate")));
		attributes.setEndDate(toXMLGregarionCalendar((Date)customAttributesMap.get("endDate")));
		attributes.setState((String)customAttributesMap.get("state"));
		
		//now take care of the UDFs
		for(String name : customAttributesMap.keySet()){
			if(!additionalAttributes.contains(name)){
				DetailType attr = new DetailType();
				attr.setAttrName(name);
				attr.setAttrValue((String)customAttributesMap.get(name));
				attributes.getAttr().add(attr);
			}
		}
		processXML.setAttributes(attributes);
		
		String JAXB_CERT_MODEL_PACKAGE = "oracle.iam.certification.payload";		
		try {
			// The context is rebuilt on each call from the package name. A context that cannot be
			// built ends in the JAXBException handler.
			JAXBContext jaxbContext = JAXBContext.newInstance(JAXB_CERT_MODEL_PACKAGE);
			Marshaller  marshaller = jaxbContext.createMarshaller();
			StringWriter writer = new StringWriter();
			// Takes the text between the first "/" and the first "!", e.g. "default/MyCert!1.0"
			// gives "MyCert". Without "/" it starts at index 0. A name without "!" throws
			// StringIndexOutOfBoundsException, and that exception is not caught here.
			String compositeDNName = compositeName.substring(compositeName.indexOf("/") + 1, compositeName.indexOf("!"));
			String namespaceURI = QNAME_NAMESPACE+"/" + compositeDNName;
			// Wrapping Process in a JAXBElement gives the root element its name "process" and the
			// base namespace.
			JAXBElement obj = new JAXBElement<oracle.iam.certification.payload.Process>(new QName(QNAME_NAMESPACE, "process"), oracle.iam.certification.payload.Process.class, processXML);
			marshaller.marshal(obj, writer);
			xml = writer.toString();
			//now replace FlexibleCertificationProcess with the composite name
			xml = xml.replace("FlexibleCertificationProcess", compositeDNName);
		} catch (JAXBException e) {
			// The exception itself is not passed on, and callers must handle the null result.
			__.LOGGER.log(Level.SEVERE, "Error parsing payload data");
			return null;
		}
		return xml;
	}
	
	public void setCertificationPhase(String certificationPhase) {
		this.certificationPhase = certificationPhase;
	}

	public String getCertificationPhase() {
		return certificationPhase;
	}

	/**
	 * Uses a GregorianCalendar in the default time zone, so the output carries that zone's offset.
	 * If DatatypeFactory cannot be created, the result is null rather than an exception.
	 */
	private XMLGregorianCalendar toXMLGregarionCalendar(Date date){
		if(date == null) {
			return null;
		}
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(date);
		XMLGregorianCalendar xmlCalendar = null;
		try{
			xmlCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(cal);
		}
		catch (Exception e) {
			__.LOGGER.log(Level.SEVERE, "Error parsing payload data");
			return null;
		}		
		
		return xmlCalendar;
	}
}
