package com.aspose.slides.internal.xmldsig;

import java.util.ArrayList;
import java.util.List;

/**
 * One &lt;Reference&gt; of a signature's SignedInfo: the URI of the signed data, its type, the digest
 * algorithm and the transforms applied before digesting.
 */
public class Reference {
    private String uri;
    private String type;
    private String digestMethod = SignedXml.XML_DSIG_SHA256_URL;
    private final List<C14NTransform> transformChain = new ArrayList<C14NTransform>();

    public Reference() {
    }

    public Reference(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        uri = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }

    public String getDigestMethod() {
        return digestMethod;
    }

    public void setDigestMethod(String value) {
        digestMethod = value;
    }

    /** The transforms, in the order they are applied. */
    public List<C14NTransform> getTransformChain() {
        return transformChain;
    }
}
