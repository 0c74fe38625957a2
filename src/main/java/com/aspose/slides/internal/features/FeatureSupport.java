package com.aspose.slides.internal.features;

/**
 * An implementation that hands out the feature lookup registered for a qualified name and
 * namespace.
 */
public interface FeatureSupport {
    FeatureLookup getFeatureLookup(String qualifiedName, String namespaceUri);
}
