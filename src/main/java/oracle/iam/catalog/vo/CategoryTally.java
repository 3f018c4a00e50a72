package oracle.iam.catalog.vo;

import java.io.Serializable;
import java.util.Map;

/**
 * How many catalog items a search found in all and in each category.
 */
public class CategoryTally implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer totalCount;

	/**
	 * Keyed by category; the counts and the total are boxed, so any of them may be null while
	 * unset.
	 */
	private Map<String, Integer> categoryCount;

	public CategoryTally() {
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	public Map<String, Integer> getCategoryCount() {
		return categoryCount;
	}

	public void setCategoryCount(Map<String, Integer> categoryCount) {
		this.categoryCount = categoryCount;
	}
}
