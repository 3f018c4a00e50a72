package oracle.iam.platform.kernel.spi;

/**
 * Runs when a process is cancelled.
 */
public interface CancelledHandler extends OutOfBandHandler {
}
