package com.aspose.slides.internal.digest;

/**
 * An RSA key whose values can be read out as RsaParameters.
 */
public abstract class RsaKey extends AsymmetricKey {
    /**
     * The key's values; with includePrivate true the private values too (an error when the key
     * has none).
     */
    public abstract RsaParameters getParameters(boolean includePrivate);
}
