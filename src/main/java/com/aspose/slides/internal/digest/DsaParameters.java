package com.aspose.slides.internal.digest;

/**
 * The values of a DSA key as unsigned big-endian byte arrays: P, Q, G, Y, the optional J, Seed
 * and counter, and the private X (null for a public key).
 */
public class DsaParameters {
    public byte[] p;
    public byte[] q;
    public byte[] g;
    public byte[] y;
    public byte[] j;
    public byte[] x;
    public byte[] seed;
    public int pgenCounter;

    /**
     * The parameter set itself; the arrays are shared, so wiping them here wipes the key's copy.
     */
    public DsaParameters getNative() {
        return this;
    }
}
