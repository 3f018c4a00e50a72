package oracle.iam.certification.vo;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Base class providing implementation for SelectionCriteria
 */

@XmlRootElement
public class BasicSelectionCriteria implements SelectionCriteria, Constants, Serializable {
    private static final long serialVersionUID = 1L;

    private List<Long> ids;
    private Integer criteriaType;
    private Integer searchType;
    private SearchFilter searchFilter;
    private CatalogSearchFilter catalogSearchFilter;

    /**
     * The no-argument constructor is also used by JAXB, given XmlRootElement; criteriaType and
     * searchType stay null until set.
     */
    public BasicSelectionCriteria() {
        ids = null;
    }

    /**
     * Only the criteria type is set; ids, searchType and both filters stay null.
     */
    public BasicSelectionCriteria(Integer criteriaType) {
        this.criteriaType = criteriaType;
    }

    /**
     * sets the list of ids
     * @param ids
     */
    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    /**
     * get the list of candidate ids
     * @return List<Long>
     */
    @Override
    public List<Long> getIds() {
        return ids;
    }

    /**
     * sets the type of search request.
     * @param byType
     * @see SelectionCriteria
     */
    public void setSearchType(Integer byType) {
        this.searchType = byType;
    }

    /**
     * get the search type
     * @see SelectionCriteria
     * @return the search Type
     */
    @Override
    public Integer getSearchType() {
        return searchType;
    }

    /**
     * sets the search filter
     * @see SearchFilter
     * @param searchFilter
     */
    public void setSearchFilter(SearchFilter searchFilter) {
        this.searchFilter = searchFilter;
    }

    /**
     * get the search filter
     * @see SearchFilter
     * @return the SearchFilter
     */
    public SearchFilter getSearchFilter() {
        return searchFilter;
    }
    
    /**
     * gets the search criteria
     * @see SearchCriteria
     * @return the search criteria of the search filter, or null if there is no filter
     */
    @Override
    public SearchCriteria getSearchCriteria() {
        // With no filter set there is no criteria to return, so null is returned.
        if (searchFilter != null) {
        return searchFilter.getSearchCriteria();
        } else {
            return null;
        }
    }

    /**
     * set the search criteria of this filter
     * @see SearchCriteria
     * @param criteria
     */    
    public void setSearchCriteria(SearchCriteria criteria) {
        // This replaces any existing search filter with a new one wrapping the criteria.
        searchFilter = new SearchFilter(criteria);
    }

    public void setCriteriaType(Integer criteriaType) {
        this.criteriaType = criteriaType;
    }

    @Override
    public Integer getCriteriaType() {
        return criteriaType;
    }

    /**
     * The catalog filter is kept separately and is not used by getSearchCriteria.
     */
    public void setCatalogSearchFilter(CatalogSearchFilter catalogSearchFilter) {
        this.catalogSearchFilter = catalogSearchFilter;
    }

    public CatalogSearchFilter getCatalogSearchFilter() {
        return catalogSearchFilter;
    }
}
