package com.selmedor.xl.preprocess.input;

/**
 * Switches for the checking of input that API calls receive: whether input is validated and
 * whether it is encoded before use. Both are off unless turned on.
 */
public final class InputPreprocessor {

    /**
     * A mutable static: a change applies to every caller in the JVM at once.
     */
    public static boolean validateInput = false;

    public static boolean validateEncode = false;

    private InputPreprocessor() {
    }
}
