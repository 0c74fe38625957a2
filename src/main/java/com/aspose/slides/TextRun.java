package com.aspose.slides;

/**
 * A piece of the text of one portion as the text layout places it: the characters and the portion
 * whose format they are drawn with.
 */
final class TextRun {
    final String text;
    private final Portion portion;

    TextRun(Portion portion, String text) {
        this.portion = portion;
        this.text = text;
    }

    final String getText() {
        return text;
    }

    final Portion getPortion() {
        return portion;
    }

    final HyperlinkPortionFormat getPortionFormat() {
        return portion.portionFormat;
    }

    /**
     * The portion's effective format. The reflection of the shape that holds the text goes with it
     * as the alternate effects (the shape draws its shadow and glow itself, round its geometry, in
     * GeometryShape.render); when the shape has a reflection and the text none, the text takes the
     * shape's reflection.
     */
    final PortionFormatEffectiveData getEffectiveFormat() {
        PortionFormatEffectiveData data = portion.portionFormat.getEffectiveData();
        GeometryShape shape = getShape();
        EffectFormatEffectiveData shapeEffects = shape != null
                ? EffectFormatEffectiveData.getCached((EffectFormatImpl) shape.getEffectFormat())
                : new EffectFormatEffectiveData((EffectFormatImpl) null);
        EffectFormatEffectiveData alternate = new EffectFormatEffectiveData((EffectFormatImpl) null);
        alternate.reflectionEffect.copyDataFrom(shapeEffects.reflectionEffect);
        data.altEffectFormat = alternate;
        data.hasReflection = shape != null && shapeEffects.getReflectionEffect() != null
                && data.getEffectFormat().getReflectionEffect() == null;
        return data;
    }

    /**
     * The component the run belongs to; lookups of enclosing shapes and slides start from it.
     */
    final PresentationParent getSlideComponent() {
        return portion;
    }

    /**
     * The auto shape whose text holds the run, or null.
     */
    final AutoShape getParentShape() {
        AutoShape[] found = {null};
        ParentLookup.findAncestor(AutoShape.class, portion, found);
        return found[0];
    }

    /**
     * The master of the slide that holds the run, whose default text style applies to it; null
     * when the run is on no slide.
     */
    final MasterSlide getContext() {
        BaseSlide[] found = {null};
        ParentLookup.findAncestor(BaseSlide.class, portion, found);
        return found[0] != null ? found[0].getMasterSlideInternal() : null;
    }

    private GeometryShape getShape() {
        GeometryShape[] found = {null};
        ParentLookup.findAncestor(GeometryShape.class, portion, found);
        return found[0];
    }
}
