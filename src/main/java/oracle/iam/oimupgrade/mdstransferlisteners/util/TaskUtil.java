/*
 * Parses a scheduled tasks file into a DOM and collects every task element in the scheduler
 * namespace, at any depth and in document order. Each one is unmarshalled into a Task and kept in
 * one list. marshal builds a fresh scheduledTasks root, appends each given task as a task element
 * in the same namespace, and serializes the tree with indentation. Nothing else from the source
 * file is carried into the written file.
 */
package oracle.iam.oimupgrade.mdstransferlisteners.util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.scheduler.jaxb.Task;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the task elements of a scheduled tasks file (properties "exportDir" and "fileName") and
 * writes a merged version of it.
 */
public class TaskUtil {

    /**
     * Used both to find tasks and to write them, so task elements in another namespace or in none
     * are not read.
     */
    private static final String NAMESPACE = "http://xmlns.oracle.com/oim/scheduler";

    private final JAXBContext context;
    private final List<Task> tasks = new ArrayList<Task>();

    public TaskUtil(HashMap<String, String> properties) throws OIMUpgradeException {
        File file = new File(properties.get("exportDir"), properties.get("fileName"));
        try {
            context = JAXBContext.newInstance(Task.class.getPackage().getName());
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Needed for getElementsByTagNameNS to match. A parser that is not namespace-aware
            // would find no tasks.
            dbf.setNamespaceAware(true);
            // External entities are not resolved, so parsing does not fetch content from outside
            // the file.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document doc = dbf.newDocumentBuilder().parse(file);
            NodeList nodes = doc.getElementsByTagNameNS(NAMESPACE, "task");
            Unmarshaller u = context.createUnmarshaller();
            for (int i = 0; i < nodes.getLength(); i++) {
                // Unmarshalling by declared type reads each node as a Task, whether or not Task is
                // a root element class.
                tasks.add(u.unmarshal(nodes.item(i), Task.class).getValue());
            }
        } catch (Exception e) {
            // Parse, IO and JAXB failures alike end up as one OIMUpgradeException naming the file.
            throw new OIMUpgradeException("Error in reading the scheduled tasks : " + file, e);
        }
    }

    public List<Task> getListScheduleTasks() {
        return tasks;
    }

    /**
     * Writes a scheduledTasks document holding the given tasks to dir/fileName.
     */
    public void marshal(List<Task> taskList, String dir, String fileName) throws OIMUpgradeException {
        // Same directory handling as the other util classes. An empty taskList writes a root
        // element with no tasks.
        File out = new File(dir, fileName);
        out.getParentFile().mkdirs();
        try {
            DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = db.newDocument();
            Element root = doc.createElementNS(NAMESPACE, "scheduledTasks");
            doc.appendChild(root);
            Marshaller m = context.createMarshaller();
            for (Task task : taskList) {
                // Each task is given the qualified name task in the scheduler namespace and
                // marshalled into the DOM, which appends it as a child of root in list order.
                m.marshal(new JAXBElement<Task>(new QName(NAMESPACE, "task"), Task.class, task), root);
            }
            // A transformer with no stylesheet copies the DOM to the file as is, and INDENT only
            // adds line breaks and indentation.
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.transform(new DOMSource(doc), new StreamResult(out));
        } catch (JAXBException e) {
            throw new OIMUpgradeException("Error in writing the scheduled tasks : " + out, e);
        } catch (Exception e) {
            throw new OIMUpgradeException("Error in writing the scheduled tasks : " + out, e);
        }
    }
}
