package oracle.iam.platform.entitymgr.spi.entity;

/**
 * A directory data provider: gives the default search base of its entities.
 */
public interface SearchBaseDetectable {

    /**
     * The base used when a search names none.
     */
    String getSearchBase();
}
