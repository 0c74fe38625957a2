package com.aspose.slides;

/**
 * Write-side holder for a slide's background, which the binary format keeps as a shape record of
 * its own. It holds the background instead of a shape, so it has no shape, text or animation to
 * collect; its record state is made as for a shape.
 */
class BackgroundEffectHolder extends ShapeEffectHolder {
    BackgroundEffectHolder(BackgroundImpl background, GroupShapeConverter builder) {
        super(builder);
        source = background;
    }
}
