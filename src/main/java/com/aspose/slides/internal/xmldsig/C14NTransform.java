package com.aspose.slides.internal.xmldsig;

/**
 * The inclusive canonicalization transform (Canonical XML 1.0 without comments) of a
 * {@link Reference}'s transform chain.
 */
public class C14NTransform {
    public static final String ALGORITHM = "http://www.w3.org/TR/2001/REC-xml-c14n-20010315";
    public static final String ALGORITHM_WITH_COMMENTS = "http://www.w3.org/TR/2001/REC-xml-c14n-20010315#WithComments";

    private final boolean includeComments;

    public C14NTransform() {
        this(false);
    }

    public C14NTransform(boolean includeComments) {
        this.includeComments = includeComments;
    }

    public String getAlgorithm() {
        return includeComments ? ALGORITHM_WITH_COMMENTS : ALGORITHM;
    }
}
