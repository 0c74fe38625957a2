/*
 * Parses the certificate's raw bytes as X.509, fails it when outside its validity dates, then runs
 * PKIX validation of a one-certificate path against the JDK's cacerts store with revocation
 * checking turned off. Each step reports failure by throwing an IOException or
 * GeneralSecurityException, which the catch turns into false, so true means every step passed.
 */
package com.aspose.slides.internal.x509;

/**
 * Checks that a certificate is in its validity period and chains up to a root the platform
 * trusts (the JDK's cacerts); revocation is not checked.
 */
public class CertificateValidator {
    public CertificateValidator() {
    }

    public boolean validate(CertificateData certificate) {
        try {
            java.security.cert.CertificateFactory factory = java.security.cert.CertificateFactory.getInstance("X.509");
            java.security.cert.X509Certificate cert = (java.security.cert.X509Certificate) factory
                    .generateCertificate(new java.io.ByteArrayInputStream(certificate.getRawData()));
            // Throws when the current time is before notBefore or after notAfter, which the catch
            // turns into false.
            cert.checkValidity();
            java.security.KeyStore trusted = java.security.KeyStore.getInstance(java.security.KeyStore.getDefaultType());
            java.nio.file.Path cacerts = java.nio.file.Paths.get(System.getProperty("java.home"), "lib", "security", "cacerts");
            try (java.io.InputStream in = java.nio.file.Files.newInputStream(cacerts)) {
                // A null password loads the store without checking its integrity; the store's
                // trusted certificates become the trust anchors below.
                trusted.load(in, null);
            }
            java.security.cert.PKIXParameters params = new java.security.cert.PKIXParameters(trusted);
            params.setRevocationEnabled(false);
            // The path holds only this certificate and no intermediates, so it passes only when a
            // cacerts anchor issued it directly.
            java.security.cert.CertPath path = factory.generateCertPath(java.util.Collections.singletonList(cert));
            java.security.cert.CertPathValidator.getInstance("PKIX").validate(path, params);
            return true;
        } catch (java.io.IOException | java.security.GeneralSecurityException e) {
            return false;
        }
    }
}
