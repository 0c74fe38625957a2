package com.aspose.slides.internal.features;

/**
 * The entry a FeatureRegistry keeps for one qualified name in one namespace.
 */
public final class FeatureLookup {
    private final String qualifiedName;
    private final String namespaceUri;

    FeatureLookup(String qualifiedName, String namespaceUri) {
        this.qualifiedName = qualifiedName;
        this.namespaceUri = namespaceUri;
    }
}
