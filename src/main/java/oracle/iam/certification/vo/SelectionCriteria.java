package oracle.iam.certification.vo;

import java.util.List;

import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Selects the items a certification covers: by ids or by a search.
 */
public interface SelectionCriteria {

	List<Long> getIds();

	Integer getSearchType();

	SearchCriteria getSearchCriteria();

	Integer getCriteriaType();
}
