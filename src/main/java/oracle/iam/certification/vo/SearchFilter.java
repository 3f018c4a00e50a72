/*
 * Serializable holder of one SearchCriteria, which is stored and returned by reference with no
 * checks and no copying.
 */
package oracle.iam.certification.vo;

import java.io.Serializable;

import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Holds the search criteria of a selection.
 */
public class SearchFilter implements Serializable {

	private static final long serialVersionUID = 1L;

	private SearchCriteria searchCriteria;

	/**
	 * Leaves the criteria null until it is set.
	 */
	public SearchFilter() {
	}

	/**
	 * Null is accepted here as well.
	 */
	public SearchFilter(SearchCriteria searchCriteria) {
		this.searchCriteria = searchCriteria;
	}

	public SearchCriteria getSearchCriteria() {
		return searchCriteria;
	}

	public void setSearchCriteria(SearchCriteria searchCriteria) {
		this.searchCriteria = searchCriteria;
	}
}
