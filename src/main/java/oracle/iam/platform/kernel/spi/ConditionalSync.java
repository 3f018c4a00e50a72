package oracle.iam.platform.kernel.spi;

/**
 * A handler that decides itself whether it runs synchronously.
 */
public interface ConditionalSync {

    /**
     * @return 1 to run synchronously, 2 to run asynchronously, any other value to keep the
     *         configured mode
     */
    int isSync();
}
