package com.aspose.slides.internal.nodes;

/**
 * A node whose computed style a FeatureLookup reads. The node must also be a
 * values.DeclarationCache, which keeps the declaration blocks resolved for it.
 */
public interface StyleNode {
    /**
     * The holder of the style sink that resolves this node's property values; FeatureLookup
     * expects a values.SinkHolder.
     */
    Object getStyleHolder();
}
