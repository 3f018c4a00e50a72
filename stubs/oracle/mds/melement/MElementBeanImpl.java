// Stand-in for the metadata repository's element bean (oracle.mds.melement): an element whose
// children are kept by name and, for generated subclasses, in numbered slots (the order of
// _getSchemaObject). See oracle.mds.core.BeanMetadataObject for how a document becomes beans.
package oracle.mds.melement;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Objects;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.metadata.XmlKey;
import oracle.mds.core.ConfigId;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSReference;
import oracle.mds.type.TypeKey;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MElementBeanImpl extends MElementBase {

    private final MDSReference baseDocRef;
    private final MDSInstance instance;
    private Object[] nodeArray = new Object[0];

    public MElementBeanImpl(MDSReference baseDocRef, String namespace, String localName, MDSInstance instance,
            TypeKey typeKey) {
        super(namespace, localName);
        this.baseDocRef = baseDocRef;
        this.instance = instance;
    }

    public MElementBeanImpl(MDSReference baseDocRef, String namespace, String localName, ElementDef elementDef,
            XmlKey staticKey, ConfigId configId) {
        super(namespace, localName);
        this.baseDocRef = baseDocRef;
        this.instance = null;
    }

    protected Object[] _getSchemaObject() {
        return new Object[0];
    }

    public MNodeList _getChildren() {
        return new MNodeList(_childList());
    }

    public MElementBase _getChildByName(String localName, String namespace) {
        for (MNode child : _childList()) {
            MElementBase e = (MElementBase) child;
            if (localName.equals(e._getLocalName()) && Objects.equals(namespace, e._getNamespaceURI())) {
                return e;
            }
        }
        return null;
    }

    /** Puts the child in place of the one of the same name (a null child removes it). */
    public void _setChild(MElementBeanImpl child, String namespace, String localName, int slot) {
        MElementBase old = _getChildByName(localName, namespace);
        int at = old == null ? _childList().size() : _childList().indexOf(old);
        if (old != null) {
            _childList().remove(old);
        }
        if (child != null) {
            _childList().add(at, child);
        }
    }

    /** The child of that name, made (empty) when there is none. */
    public MElementBeanImpl _setSimpleChild(String namespace, String localName, TypeKey typeKey, int slot) {
        MElementBase old = _getChildByName(localName, namespace);
        if (old instanceof MElementBeanImpl) {
            return (MElementBeanImpl) old;
        }
        MElementBeanImpl child = new MElementBeanImpl(baseDocRef, namespace, localName, instance, typeKey);
        _childList().add(child);
        return child;
    }

    public void _setNodeArrayValue(int slot, Object value) {
        if (slot >= nodeArray.length) {
            nodeArray = Arrays.copyOf(nodeArray, slot + 1);
        }
        nodeArray[slot] = value;
    }

    public Object _getNodeArrayValue(int slot) {
        return slot < nodeArray.length ? nodeArray[slot] : null;
    }

    /** Sizes the slots to the schema; subclasses fill them from the children first. */
    public void _populateNodeArray() {
        if (nodeArray.length < _getSchemaObject().length) {
            nodeArray = Arrays.copyOf(nodeArray, _getSchemaObject().length);
        }
    }

    /** Builds the bean tree of a DOM element (see oracle.mds.core.BeanMetadataObject). */
    public static MElementBeanImpl _fromElement(Element element, MDSReference baseDocRef, MDSInstance instance) {
        String namespace = element.getNamespaceURI();
        String localName = element.getLocalName() != null ? element.getLocalName() : element.getNodeName();
        MElementBeanImpl bean = create(baseDocRef, namespace, localName, instance);
        boolean hasElements = false;
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                hasElements = true;
                MElementBeanImpl child = _fromElement((Element) n, baseDocRef, instance);
                child._typeValue(bean.getClass());
                bean._childList().add(child);
            }
        }
        if (!hasElements) {
            bean._setValue(element.getTextContent());
        }
        bean._populateNodeArray();
        return bean;
    }

    /**
     * Gives a simple value read as text the type that the owning bean's setter of that name takes
     * (int or boolean), as a repository types a value by its schema; other values stay text.
     */
    private void _typeValue(Class<?> owner) {
        if (!(_getElementValue() instanceof String) || _getLocalName().isEmpty()) {
            return;
        }
        String setter = "set" + Character.toUpperCase(_getLocalName().charAt(0)) + _getLocalName().substring(1);
        String text = ((String) _getElementValue()).trim();
        for (Method m : owner.getMethods()) {
            if (m.getName().equals(setter) && m.getParameterCount() == 1) {
                Class<?> type = m.getParameterTypes()[0];
                if ((type == int.class || type == Integer.class) && text.matches("[-+]?\\d+")) {
                    _setValue(Integer.valueOf(text));
                } else if (type == boolean.class || type == Boolean.class) {
                    _setValue(Boolean.valueOf(text));
                }
            }
        }
    }

    private static MElementBeanImpl create(MDSReference baseDocRef, String namespace, String localName,
            MDSInstance instance) {
        int at = namespace == null ? -1 : namespace.indexOf("/schema/");
        if (at >= 0 && !localName.isEmpty()) {
            String className = namespace.substring(at + 8).replace('/', '.') + "."
                    + Character.toUpperCase(localName.charAt(0)) + localName.substring(1) + "Impl";
            try {
                Class<?> type = Class.forName(className);
                if (MElementBeanImpl.class.isAssignableFrom(type)) {
                    Constructor<?> c = type.getConstructor(MDSReference.class, String.class, String.class,
                            MDSInstance.class, TypeKey.class);
                    return (MElementBeanImpl) c.newInstance(baseDocRef, namespace, localName, instance, null);
                }
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                // no generated bean for this element
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(className, e);
            }
        }
        return new MElementBeanImpl(baseDocRef, namespace, localName, instance, (TypeKey) null);
    }

    /** Writes the bean tree as an element of the document. */
    public Element _toElement(Document document) {
        Element element = document.createElementNS(_getNamespaceURI(), _getLocalName());
        if (_childList().isEmpty() && _getElementValue() != null) {
            element.setTextContent(String.valueOf(_getElementValue()));
        }
        for (MNode child : _childList()) {
            element.appendChild(((MElementBeanImpl) child)._toElement(document));
        }
        return element;
    }
}
