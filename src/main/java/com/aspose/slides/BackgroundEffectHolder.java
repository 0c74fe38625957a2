package com.aspose.slides;

/**
 * Write-side holder for a slide's background, which the binary format keeps as a shape record of
 * its own. It holds the background instead of a shape, so it has no shape, text or animation to
 * collect; its record state is the background shape record of the slide's drawing.
 */
class BackgroundEffectHolder extends ShapeEffectHolder {
    BackgroundEffectHolder(BackgroundImpl background, GroupShapeConverter builder) {
        super(builder);
        source = background;
    }

    /**
     * The record state is the background shape record of the slide's drawing, where the reader
     * looks for it: a rectangle flagged as the background.
     */
    @Override
    void createEffectState() {
        effectState = getSlideNode().getSlideModel().getDocumentSummaryProperty();
        effectState.getShapeAtom().setType(1);
        effectState.getShapeAtom().setHasShapeType(true);
        effectState.getShapeAtom().setBackground(true);
    }
}
