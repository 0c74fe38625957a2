package com.aspose.slides.internal.features;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one FeatureLookup per qualified name and namespace, made on first request. A null
 * namespace is the empty one.
 */
public final class FeatureRegistry {
    private final Map<String, FeatureLookup> lookups = new HashMap<String, FeatureLookup>();

    public final FeatureLookup lookup(String qualifiedName, String namespaceUri) {
        String ns = namespaceUri == null ? "" : namespaceUri;
        // The namespace URI cannot hold a space, so it separates the two parts of the key.
        String key = ns + " " + qualifiedName;
        FeatureLookup result = lookups.get(key);
        if (result == null) {
            result = new FeatureLookup(qualifiedName, ns);
            lookups.put(key, result);
        }
        return result;
    }
}
