package oracle.iam.catalog.harvest.factory;

import oracle.iam.catalog.harvest.api.Catalogable;
import oracle.iam.catalog.util.Utility;
import oracle.iam.platform.utils.vo.OIMType;

import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.core.io.DescriptiveResource;
import org.w3c.dom.Document;

/**
 * Gives the catalogable implementation of an entity type. The implementations are the beans of
 * the catalog bean definitions kept in MDS, one bean per entity type, named by the type's value.
 */
public class CatalogableFactory {

	private static final CatalogableFactory INSTANCE = new CatalogableFactory();

	private DefaultListableBeanFactory beanFactory;

	private CatalogableFactory() {
	}

	public static CatalogableFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * Synchronized so that concurrent first calls build the bean factory only once. It is loaded
	 * from MDS on first use and never reloaded afterwards.
	 */
	public synchronized Catalogable getCatalogableEntities(OIMType entityType) {
		if (beanFactory == null) {
			Document beans = Utility.getBeanDefinitionsFromMDS();
			DefaultListableBeanFactory factory = new DefaultListableBeanFactory();
			XmlBeanDefinitionReader reader = new XmlBeanDefinitionReader(factory);
			reader.registerBeanDefinitions(beans, new DescriptiveResource("CatalogableEntities.xml"));
			// This is assigned only after every definition is registered, so a failed read leaves
			// the field null and the next call retries.
			beanFactory = factory;
		}
		// getBean throws when no bean is named by the type's value, or when that bean is not a
		// Catalogable.
		return beanFactory.getBean(entityType.getValue(), Catalogable.class);
	}
}
