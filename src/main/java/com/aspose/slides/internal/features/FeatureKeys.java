package com.aspose.slides.internal.features;

/**
 * Names of the switches kept in a resolver context's feature table.
 */
public final class FeatureKeys {
    private FeatureKeys() {
    }

    /**
     * The switch that setFeature turns on and isFeatureEnabled reads.
     */
    public static final String FEATURE_KEY = "feature";
}
