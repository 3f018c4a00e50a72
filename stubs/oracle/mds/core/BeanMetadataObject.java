// Stand-in for a metadata repository document read as a tree of element beans (oracle.mds.core).
// The bean class of an element is <package>.<Name>Impl, where the package is the part of the
// element's namespace after "/schema/" (e.g. http://www.oracle.com/schema/oracle/iam/platform/config
// gives oracle.iam.platform.config) and Name is the element's local name with a capital first
// letter; elements without such a class get a plain MElementBeanImpl.
// A simple element's value is its text, typed as int or boolean where its parent bean's setter of
// that name takes one (as a repository types a value by its schema).
package oracle.mds.core;

import oracle.mds.melement.MElementBeanImpl;

import org.w3c.dom.Document;

public class BeanMetadataObject extends MetadataObject {

    private final MDSInstance instance;
    private MElementBeanImpl bean;

    public BeanMetadataObject(MOReference reference, Document document, MDSInstance instance) {
        super(reference, document);
        this.instance = instance;
    }

    /** The bean of the document element; changes to it are written back with the document. */
    public synchronized Object getBean() {
        if (bean == null) {
            bean = MElementBeanImpl._fromElement(super.getDocument().getDocumentElement(),
                    new MDSReference(getReference().getAbsoluteName()), instance);
        }
        return bean;
    }

    public synchronized Document getDocument() {
        Document document = super.getDocument();
        if (bean != null) {
            document.replaceChild(bean._toElement(document), document.getDocumentElement());
        }
        return document;
    }
}
