package oracle.iam.platform.kernel.spi;

/**
 * Runs when a process is vetoed.
 */
public interface VetoHandler extends OutOfBandHandler {
}
