package com.aspose.slides.internal.digest;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * An object identifier in dotted form together with its usual name, such as 1.2.840.113549.1.1.5
 * and sha1RSA.
 */
public class Presentation {
    private static final java.util.Map<String, String> NAMES = new java.util.HashMap<String, String>();

    static {
        NAMES.put("1.2.840.113549.1.1.1", "RSA");
        NAMES.put("1.2.840.113549.1.1.4", "md5RSA");
        NAMES.put("1.2.840.113549.1.1.5", "sha1RSA");
        NAMES.put("1.2.840.113549.1.1.11", "sha256RSA");
        NAMES.put("1.2.840.113549.1.1.12", "sha384RSA");
        NAMES.put("1.2.840.113549.1.1.13", "sha512RSA");
        NAMES.put("1.2.840.10040.4.1", "DSA");
        NAMES.put("1.2.840.10040.4.3", "sha1DSA");
        NAMES.put("1.3.14.3.2.26", "sha1");
        NAMES.put("2.16.840.1.101.3.4.2.1", "sha256");
    }

    private final String oid;

    public Presentation(String oid) {
        if (oid == null) {
            throw new ArgumentNullException("oid");
        }
        this.oid = oid;
    }

    public final String getOid() {
        return oid;
    }

    /**
     * The usual name, or the dotted form when the identifier is not a known one.
     */
    public final String getName() {
        String name = NAMES.get(oid);
        return name != null ? name : oid;
    }
}
