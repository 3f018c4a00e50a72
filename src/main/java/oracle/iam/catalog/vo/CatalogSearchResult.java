/*
 * Carries the catalog items a search returned. The list starts null, and setCatalogs stores the
 * given list reference itself.
 */
package oracle.iam.catalog.vo;

import java.io.Serializable;
import java.util.List;

/**
 * The catalog items a search found.
 */
public class CatalogSearchResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Catalog> catalogs;

	public CatalogSearchResult() {
	}

	public List<Catalog> getCatalogs() {
		return catalogs;
	}

	public void setCatalogs(List<Catalog> catalogs) {
		this.catalogs = catalogs;
	}
}
