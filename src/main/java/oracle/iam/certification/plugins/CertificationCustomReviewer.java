package oracle.iam.certification.plugins;

import java.util.Map;
import java.util.Set;

import oracle.iam.certification.vo.CertificationConstants;
import oracle.iam.certification.vo.CertificationDefinition;

/**
 * This interface is the parent for all Custom Reviewer plugins.
 */
public interface CertificationCustomReviewer {
  /*
   * Returns the Display Name to be shown in UI while choosing reviewers for a
   * certification.
   */
  public String getDisplayName();
  
  /**
   * This is the method which returns the main logic for populating a custom reviewer map with user or role Keys
   * @param defintition
   * @param taskKeys
   * @return
   */
  public Map<CertificationConstants.ReviewerIdType, Map<Long, Set<Long>>> getCustomReviewerMap(CertificationDefinition defintition, Set<Long> taskKeys);
  
  /**
   * Sets the reviewer related metadata for this current instance.
   * @param metadata
   */
  public void setMetadataMap(Map metadata);
  
  /**
   * Returns the reviewer related metadata for this current instance.
   * @return
   */
  public Map getMetadataMap();
  
}
