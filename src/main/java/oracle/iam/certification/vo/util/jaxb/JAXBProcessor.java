/*
 * Converts objects to and from XML text with JAXB. It uses one context that is built once at class
 * load from two packages and shared by every call. getString marshals an object to a formatted
 * fragment, and getBytes encodes that text as UTF-8. getObject goes the other way: it encodes a
 * string to UTF-8 bytes and unmarshals them.
 */
package oracle.iam.certification.vo.util.jaxb;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public class JAXBProcessor
{

  private static JAXBContext context;
  public static final String DEFAULT_CHARSET = "UTF-8";

  static
  {
    try {
      // The colon separates the two context-path packages, so classes from either package can be
      // read or written through this one context.
      context = JAXBContext.newInstance("oracle.iam.certification.vo:oracle.iam.ida.vo");
    } catch (JAXBException e) {
      e.printStackTrace();
    }
  }

  public static byte[] getBytes(Object object) throws JAXBException
  {
    try {
      String xml = JAXBProcessor.getString(object);
      return xml.getBytes(DEFAULT_CHARSET);
    } catch (UnsupportedEncodingException e) {
      throw new JAXBException(e);
    }
  }

  public static String getString(Object object) throws JAXBException
  {
    // A new marshaller is made on each call, since JAXB marshallers are not thread-safe while the
    // shared context is.
    Marshaller marshaller = context.createMarshaller();
    // Fragment mode leaves out the XML declaration, so the returned text can be placed inside
    // other XML.
    marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    marshaller.marshal(object, outputStream);
    try {
      return outputStream.toString(DEFAULT_CHARSET);
    } catch (UnsupportedEncodingException e) {
      throw new JAXBException(e);
    }
  }

  public static Object getObject(String xml) throws JAXBException, UnsupportedEncodingException
  {
    // A fresh unmarshaller is made per call for the same thread-safety reason as the marshaller.
    Unmarshaller unmarshaller = context.createUnmarshaller();

      ByteArrayInputStream inStream = new ByteArrayInputStream(xml.getBytes(DEFAULT_CHARSET));
      return unmarshaller.unmarshal(inStream);
  }

}
