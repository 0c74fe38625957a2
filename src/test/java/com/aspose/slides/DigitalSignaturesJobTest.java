/*
 * Creates one RSA key and self-signed certificate for every test, signs a new PPTX on save, and
 * checks that reopening finds one valid signature with its comment and certificate. A second test
 * rewrites one slide part after signing and expects the signature to be found but reported
 * invalid.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DigitalSignaturesJobTest {

    /**
     * Set once by makePfx before any test runs and then only read; pfx holds the PKCS12 bytes
     * protected by the password "pw".
     */
    private static X509Certificate certificate;
    private static byte[] pfx;

    @BeforeAll
    static void makePfx() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        X500Name name = new X500Name("CN=Signer");
        Date now = new Date();
        certificate = new JcaX509CertificateConverter().getCertificate(
                new JcaX509v3CertificateBuilder(name, BigInteger.ONE, now, new Date(now.getTime() + 86400000L), name, keys.getPublic())
                        .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
        KeyStore store = KeyStore.getInstance("PKCS12");
        // load(null, null) initialises an empty PKCS12 store before the key entry is added.
        store.load(null, null);
        store.setKeyEntry("signer", keys.getPrivate(), "pw".toCharArray(), new java.security.cert.Certificate[] {certificate});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        store.store(out, "pw".toCharArray());
        pfx = out.toByteArray();
    }

    /**
     * Each call builds and saves a new presentation; the signature is applied when the
     * presentation is saved to PPTX.
     */
    private static byte[] signedPptx() {
        Presentation presentation = new Presentation();
        DigitalSignature signature = new DigitalSignature(pfx, "pw");
        signature.setComments("approved");
        presentation.getDigitalSignatures().add(signature);
        ByteArrayOutputStream pptx = new ByteArrayOutputStream();
        presentation.save(pptx, SaveFormat.Pptx);
        return pptx.toByteArray();
    }

    @Test
    void aPptxSignedOnSaveReopensWithAValidSignature() throws Exception {
        Presentation reopened = new Presentation(new ByteArrayInputStream(signedPptx()));

        // Exactly one signature must be read back, so saving neither drops it nor duplicates it.
        assertEquals(1, reopened.getDigitalSignatures().size());
        DigitalSignature signature = reopened.getDigitalSignatures().get(0);
        assertTrue(signature.isValid());
        assertEquals("approved", signature.getComments());
        // The certificate read from the package must be the generated one, byte for byte.
        assertArrayEquals(certificate.getEncoded(), signature.getCertificate());
    }

    @Test
    void aSignedPartChangedAfterSigningMakesTheSignatureInvalid() throws Exception {
        // Copies the signed package entry by entry into a new zip, changing only the first slide
        // part.
        ByteArrayOutputStream tampered = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(signedPptx()));
                ZipOutputStream out = new ZipOutputStream(tampered)) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                // Adding a newline after the closing root tag keeps the XML loadable while
                // changing the signed bytes, so only the signature check can notice the change.
                if (entry.getName().equals("ppt/slides/slide1.xml"))
                    data = new String(data, StandardCharsets.UTF_8).replace("</p:sld>", "</p:sld>\n").getBytes(StandardCharsets.UTF_8);
                // A new entry keeps only the name. Every other part, signature parts included, is
                // copied with the same content.
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(data);
                out.closeEntry();
            }
        }

        Presentation reopened = new Presentation(new ByteArrayInputStream(tampered.toByteArray()));
        assertEquals(1, reopened.getDigitalSignatures().size());
        // The signature is still found but must now be reported as invalid.
        assertFalse(reopened.getDigitalSignatures().get(0).isValid());
    }
}
