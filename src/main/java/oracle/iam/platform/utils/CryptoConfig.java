package oracle.iam.platform.utils;

public interface CryptoConfig {
}
