package oracle.iam.ida.payload;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and
 * Java element interface generated in the
 * oracle.iam.ida.payload package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

  /**
   * Create a new ObjectFactory that can be used to create new instances of
   * schema derived classes for package:
   * oracle.iam.ida.payload
   * 
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link Attributes }
   * 
   */
  public Attributes createAttributes() {
    // JAXB finds these factory methods through the XmlRegistry annotation; a new payload type
    // needs one here.
    return new Attributes();
  }

  /**
   * Create an instance of {@link DetailType }
   * 
   */
  public DetailType createDetailType() {
    return new DetailType();
  }

  /**
   * Create an instance of {@link Process }
   * 
   */
  public Process createProcess() {
    // This Process is the payload class in this package, not java.lang.Process.
    return new Process();
  }

  /**
   * Create an instance of {@link ProcessResponse }
   * 
   */
  public ProcessResponse createProcessResponse() {
    return new ProcessResponse();
  }
}
