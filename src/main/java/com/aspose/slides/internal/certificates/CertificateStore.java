package com.aspose.slides.internal.certificates;

import com.aspose.slides.internal.x509.CertificateData;

/**
 * A set of certificates, such as those to carry in a signature beside the signer's own.
 */
public class CertificateStore implements Iterable<CertificateData> {
    private final java.util.List<CertificateData> items = new java.util.ArrayList<CertificateData>();

    public final void add(CertificateData certificate) {
        items.add(certificate);
    }

    /**
     * True when a certificate with the same encoding is in the set.
     */
    public final boolean contains(CertificateData certificate) {
        for (CertificateData item : items) {
            if (item == certificate || java.util.Arrays.equals(item.getRawData(), certificate.getRawData())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final java.util.Iterator<CertificateData> iterator() {
        return items.iterator();
    }
}
