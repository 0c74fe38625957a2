package com.aspose.slides.internal.views;

import com.aspose.slides.internal.lookup.FeatureLookup;

/**
 * Grouped view over one style lookup, for the grid properties; the values are read from the lookup it
 * was made for.
 */
public class BundleView {
    private final FeatureLookup style;

    public BundleView(FeatureLookup style) {
        this.style = style;
    }

    public final FeatureLookup getStyle() {
        return style;
    }
}
