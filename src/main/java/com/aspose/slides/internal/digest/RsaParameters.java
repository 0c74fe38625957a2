package com.aspose.slides.internal.digest;

/**
 * The values of an RSA key as unsigned big-endian byte arrays; the private ones are null for a
 * public key.
 */
public class RsaParameters {
    public byte[] Modulus;
    public byte[] PublicExponent;
    public byte[] PrivateExponent;
    public byte[] Prime1;
    public byte[] Prime2;
    public byte[] Exponent1;
    public byte[] Exponent2;
    public byte[] Coefficient;
}
