package oracle.iam.platform.kernel.spi;

/**
 * Runs when a process is compensated.
 */
public interface CompensateHandler extends OutOfBandHandler {
}
