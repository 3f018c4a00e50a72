package oracle.iam.scheduler.jaxb;

import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the generated package.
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

    private final static QName _ScheduledTasks_QNAME = new QName(
	    "http://xmlns.oracle.com/oim/scheduler", "scheduledTasks");
    private final static QName _TaskClass_QNAME = new QName(
	    "http://xmlns.oracle.com/oim/scheduler", "class");
    private final static QName _TaskParameters_QNAME = new QName(
	    "http://xmlns.oracle.com/oim/scheduler", "parameters");
    private final static QName _TaskRetry_QNAME = new QName(
	    "http://xmlns.oracle.com/oim/scheduler", "retry");
    private final static QName _TaskDescription_QNAME = new QName(
	    "http://xmlns.oracle.com/oim/scheduler", "description");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: oracle.iam.scheduler.jaxb
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link StringParam }
     * 
     */
    public StringParam createStringParam() {
	// The no-argument creators let JAXB build each bound class while unmarshalling.
	return new StringParam();
    }

    /**
     * Create an instance of {@link ScheduledTasks }
     * 
     */
    public ScheduledTasks createScheduledTasks() {
	return new ScheduledTasks();
    }

    /**
     * Create an instance of {@link ItResParam }
     * 
     */
    public ItResParam createItResParam() {
	return new ItResParam();
    }

    /**
     * Create an instance of {@link BooleanParam }
     * 
     */
    public BooleanParam createBooleanParam() {
	return new BooleanParam();
    }

    /**
     * Create an instance of {@link Task }
     * 
     */
    public Task createTask() {
	return new Task();
    }

    /**
     * Create an instance of {@link NumberParam }
     * 
     */
    public NumberParam createNumberParam() {
	return new NumberParam();
    }

    /**
     * Create an instance of {@link Parameters }
     * 
     */
    public Parameters createParameters() {
	return new Parameters();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ScheduledTasks }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/scheduler", name = "scheduledTasks")
    public JAXBElement<ScheduledTasks> createScheduledTasks(
	    ScheduledTasks value) {
	// A null scope makes scheduledTasks a global element, usable as the document root.
	return new JAXBElement<ScheduledTasks>(_ScheduledTasks_QNAME,
		ScheduledTasks.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/scheduler", name = "class", scope = Task.class)
    public JAXBElement<String> createTaskClass(String value) {
	// Scoped to Task, so class, parameters, retry and description are only recognised as children
	// of task. This matches the @XmlElementRefs on Task's list.
	return new JAXBElement<String>(_TaskClass_QNAME, String.class,
		Task.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Parameters }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/scheduler", name = "parameters", scope = Task.class)
    public JAXBElement<Parameters> createTaskParameters(Parameters value) {
	return new JAXBElement<Parameters>(_TaskParameters_QNAME,
		Parameters.class, Task.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/scheduler", name = "retry", scope = Task.class)
    public JAXBElement<BigInteger> createTaskRetry(BigInteger value) {
	// retry is a BigInteger, so large counts cannot overflow while binding.
	return new JAXBElement<BigInteger>(_TaskRetry_QNAME, BigInteger.class,
		Task.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/scheduler", name = "description", scope = Task.class)
    public JAXBElement<String> createTaskDescription(String value) {
	return new JAXBElement<String>(_TaskDescription_QNAME, String.class,
		Task.class, value);
    }

}
