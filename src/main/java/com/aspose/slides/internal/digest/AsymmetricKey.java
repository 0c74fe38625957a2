package com.aspose.slides.internal.digest;

/**
 * Base of the public-key algorithms (RSA, DSA): the key size and a reader for the XML key form.
 */
public abstract class AsymmetricKey {
    protected int keySizeValue;
    private boolean owned;

    protected AsymmetricKey() {
    }

    /**
     * Size of the key modulus in bits.
     */
    public int getKeySize() {
        return keySizeValue;
    }

    /**
     * Marks the key as handed out by its certificate, so it outlives the certificate's clear().
     */
    public void setOwned(boolean value) {
        owned = value;
    }

    public boolean isOwned() {
        return owned;
    }

    /**
     * The Base64 content of the first element of that name in a key's XML form (such as
     * &lt;P&gt;...&lt;/P&gt;), decoded; null when the element is absent.
     */
    protected static byte[] readXmlBytes(String xml, String name) {
        String open = "<" + name + ">";
        int start = xml.indexOf(open);
        if (start < 0) {
            return null;
        }
        start += open.length();
        int end = xml.indexOf("</" + name + ">", start);
        if (end < 0) {
            throw new com.aspose.slides.exceptions.CryptographicException("Invalid key XML: element " + name + " is not closed.");
        }
        return java.util.Base64.getMimeDecoder().decode(xml.substring(start, end).trim());
    }
}
