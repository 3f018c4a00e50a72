/*
 * Holds twelve independent string values, each in a private field with a public getter and setter
 * pair; there is no logic, validation or link between fields, so callers may fill and read them in
 * any order.
 */
package oracle.iam.catalog.repository;

/**
 * Has only the implicit no-argument constructor, so every field starts as null and each getter
 * returns null until its setter has been called.
 */
public class Query {
    /**
     * Most fields come in open and closed counterparts (category, right panel, plain, and the find
     * variants), each stored separately, so setting one never changes its counterpart.
     */
    private String closedCatalogCategory;
    private String openCatalogCategory;
    private String closedCatalogRightPanel;
    private String openCatalog;
    private String closedCatalog;
    private String openCatalogRightPanel;
    /**
     * Although the name starts with is, this is a String rather than a boolean, and its accessors
     * are getIsCatalogOpen and setIsCatalogOpen, so the JavaBeans property name is isCatalogOpen.
     */
    private String isCatalogOpen;
    /**
     * The accessors getCataloGetDetailsInBulk and setCataloGetDetailsInBulk match this spelling
     * exactly, so any lookup by property name must use cataloGetDetailsInBulk.
     */
    private String cataloGetDetailsInBulk;
    private String findOpenCatalog;
    private String findClosedCatalog;
    private String findOpenCatalogRightPanel;
    private String findClosedCatalogRightPanel;

    public String getClosedCatalogCategory() {
        return closedCatalogCategory;
    }

    /**
     * Each setter stores the given reference as is, including null or an empty string, and
     * replaces any earlier value.
     */
    public void setClosedCatalogCategory(String closedCatalogCategory) {
        this.closedCatalogCategory = closedCatalogCategory;
    }

    public String getOpenCatalogCategory() {
        return openCatalogCategory;
    }

    public void setOpenCatalogCategory(String openCatalogCategory) {
        this.openCatalogCategory = openCatalogCategory;
    }

    public String getClosedCatalogRightPanel() {
        return closedCatalogRightPanel;
    }

    public void setClosedCatalogRightPanel(String closedCatalogRightPanel) {
        this.closedCatalogRightPanel = closedCatalogRightPanel;
    }

    public String getOpenCatalog() {
        return openCatalog;
    }

    public void setOpenCatalog(String openCatalog) {
        this.openCatalog = openCatalog;
    }

    public String getClosedCatalog() {
        return closedCatalog;
    }

    public void setClosedCatalog(String closedCatalog) {
        this.closedCatalog = closedCatalog;
    }

    public String getOpenCatalogRightPanel() {
        return openCatalogRightPanel;
    }

    public void setOpenCatalogRightPanel(String openCatalogRightPanel) {
        this.openCatalogRightPanel = openCatalogRightPanel;
    }

    public String getIsCatalogOpen() {
        return isCatalogOpen;
    }

    public void setIsCatalogOpen(String isCatalogOpen) {
        this.isCatalogOpen = isCatalogOpen;
    }

    public String getCataloGetDetailsInBulk() {
        return cataloGetDetailsInBulk;
    }

    public void setCataloGetDetailsInBulk(String cataloGetDetailsInBulk) {
        this.cataloGetDetailsInBulk = cataloGetDetailsInBulk;
    }

    public String getFindOpenCatalog() {
        return findOpenCatalog;
    }

    public void setFindOpenCatalog(String findOpenCatalog) {
        this.findOpenCatalog = findOpenCatalog;
    }

    public String getFindClosedCatalog() {
        return findClosedCatalog;
    }

    public void setFindClosedCatalog(String findClosedCatalog) {
        this.findClosedCatalog = findClosedCatalog;
    }

    public String getFindOpenCatalogRightPanel() {
        return findOpenCatalogRightPanel;
    }

    public void setFindOpenCatalogRightPanel(String findOpenCatalogRightPanel) {
        this.findOpenCatalogRightPanel = findOpenCatalogRightPanel;
    }

    public String getFindClosedCatalogRightPanel() {
        return findClosedCatalogRightPanel;
    }

    public void setFindClosedCatalogRightPanel(String findClosedCatalogRightPanel) {
        this.findClosedCatalogRightPanel = findClosedCatalogRightPanel;
    }
}
