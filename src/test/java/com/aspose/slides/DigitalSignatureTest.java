/*
 * Builds a self-signed certificate and stores it with its key in a password-protected PKCS12
 * store. Then checks that DigitalSignature takes the certificate from those bytes, and that a
 * wrong password makes construction fail.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Date;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.jupiter.api.Test;

class DigitalSignatureTest {

    @Test
    void aSignatureTakesTheCertificateOfAPasswordProtectedPfx() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // 2048-bit RSA key pair used both for the certificate's public key and for signing the
        // certificate itself.
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        X500Name name = new X500Name("CN=Signer");
        Date now = new Date();
        // Self-signed: issuer and subject are the same name, serial number 1, valid for one day
        // (86400000 ms) from now, signed with SHA256withRSA.
        X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(
                new JcaX509v3CertificateBuilder(name, BigInteger.ONE, now, new Date(now.getTime() + 86400000L), name, keys.getPublic())
                        .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
        KeyStore store = KeyStore.getInstance("PKCS12");
        // load(null, null) initialises an empty keystore, which must happen before any entry can
        // be set.
        store.load(null, null);
        store.setKeyEntry("signer", keys.getPrivate(), "pw".toCharArray(), new java.security.cert.Certificate[] {certificate});
        ByteArrayOutputStream pfx = new ByteArrayOutputStream();
        store.store(pfx, "pw".toCharArray());

        // The certificate read from the PFX must match the generated one byte for byte in its DER
        // encoding.
        DigitalSignature signature = new DigitalSignature(pfx.toByteArray(), "pw");
        assertArrayEquals(certificate.getEncoded(), signature.getCertificate());
        // A signature built in memory and not yet read from a signed file reports not valid.
        assertFalse(signature.isValid());

        // A wrong password makes the constructor throw instead of returning an object without a
        // certificate.
        assertThrows(RuntimeException.class, () -> new DigitalSignature(pfx.toByteArray(), "wrong"));
    }
}
