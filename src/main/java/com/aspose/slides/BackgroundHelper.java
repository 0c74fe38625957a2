/*
 * Moves background data between slide objects and shape property records. applyBackground fills a
 * master's BackgroundImpl from the master's summary property. applyEffectiveBackground picks the
 * background that applies to a slide node and writes it into a new effect holder's record as fill,
 * effects and three fixed properties. isAbsent is the shared test: it treats a null background, or
 * one of type -1, as missing. applyEffectiveBackground calls computeSlideId(true) on every path,
 * including when no background is found and nothing else is written.
 */
package com.aspose.slides;

import com.aspose.slides.internal.ole2.LockProperty;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.PropertyContainer;
import com.aspose.slides.internal.ole2.ShapeFlagProperty;
import com.aspose.slides.internal.ole2.ShapeProperty;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class BackgroundHelper
{
    /**
     * Does nothing when the master has no summary property. Otherwise it sets the background to
     * type 1 and then lets the fill and effect appliers read the master's data into the
     * background's own formats.
     */
    static void applyBackground(final MasterInfo masterInfo) {
        final OleDocumentSummaryProperty summaryProperty = masterInfo.getSummaryProperty();
        if (summaryProperty == null) {}
        else {
            final BackgroundImpl background = masterInfo.getBackground();
            background.setType((byte)1);
            FillFormatApplier2.apply((FillFormat)background.getFillFormat(), masterInfo);
            EffectFormatApplier2.apply(background.getEffectFormat(), masterInfo);
            // For fill type 2 with gradient shape 3, the style reference is made visible. When the
            // slide has at least one shape, it is also tied to the first one; with no shapes it
            // stays visible but has no shape set.
            if (background.getFillFormat().getFillType() == 2 && background.getFillFormat().getGradientFormat().getGradientShape() == 3) {
                final ShapeRenderState renderState = background.getStyleRef();
                renderState.setVisible(true);
                if (masterInfo.getSlideNode().getSlide().getShapes().size() > 0) {
                    renderState.setShape(masterInfo.getSlideNode().getSlide().getShapes().get_Item(0));
                }
            }
            // Tags are copied only when the summary property holds custom data; otherwise the
            // background's tags are left as they are.
            if (summaryProperty.getCustomData() != null) {
                CustomDataWriter.copyTags(background.getCustomData(), summaryProperty.getCustomData().getTagList());
            }
            int i = 0;
            if (background.getFillFormat().getFillType() == 1) {
                if (background.getFillFormat().getSolidFillColor().getColorType() == 3) {
                    background.getFillFormat().getSolidFillColor().getSchemeColor();
                }
            }
        }
    }
    
    private static boolean isAbsent(final BackgroundImpl background) {
        // Type -1 counts as missing just as null does, so callers drop such a background and move
        // on to the next candidate.
        return background == null || background.getType() == -1;
    }
    
    static void applyEffectiveBackground(final SlideNode slideNode) {
        Object o = null;
        BackgroundImpl background = null;
        BackgroundImpl background2 = null;
        // Only slide type 2 looks at an inherited background. A LayoutSlide owner supplies
        // background2 directly; any other owner leads to the parent slide's background being kept
        // in background as a later fallback.
        if (slideNode.getSlideType() == 2) {
            final IBaseSlide layoutSlide = TypeCasts.cast(slideNode.getOwnerSlide(), LayoutSlide.class);
            if (layoutSlide != null) {
                background2 = TypeCasts.cast(layoutSlide.getBackground(), BackgroundImpl.class);
                if (isAbsent(background2)) {
                    background2 = null;
                }
            }
            else {
                background = TypeCasts.cast(slideNode.getSlide().getParentSlide().getBackground(), BackgroundImpl.class);
                if (isAbsent(background)) {
                    background = null;
                }
            }
        }
        // fall back to the slide's own background, then to the layout's one
        if (background2 == null) {
            background2 = TypeCasts.cast(slideNode.getSlide().getBackground(), BackgroundImpl.class);
            if (isAbsent(background2)) {
                // When neither the slide's own background nor the parent one is present, only the
                // slide id is computed and the method returns without writing a record.
                if (background == null) {
                    slideNode.computeSlideId(true);
                    return;
                }
                background2 = background;
            }
        }
        // From here background2 is the chosen background, and the holder's effect state is the
        // record that receives the shape id and all properties below.
        final ShapeEffectHolder backgroundEffectHolder = new BackgroundEffectHolder(background2, slideNode.getBuilder());
        final OleDocumentSummaryProperty summaryProperty = backgroundEffectHolder.getEffectState();
        summaryProperty.getShapeAtom().setShapeId(slideNode.computeSlideId(true));
        final PropertyContainer container = summaryProperty.getContainer();
        final IFillFormatEffectiveData fillFormat = background2.getEffective().getFillFormat();
        FillFormat copyFrom;
        // The background's own fill is used when there is no effective fill, or when it is type 1
        // with a defined fill type. Otherwise a new FillFormat is filled from the effective data.
        // Example: a type 0 background with an effective solid fill takes the else branch.
        if (fillFormat == null || (background2.getType() == 1 && background2.getFillFormat().getFillType() != -1)) {
            copyFrom = (FillFormat)background2.getFillFormat();
        }
        else {
            copyFrom = new FillFormat(background2);
            copyFrom.copyFrom(fillFormat);
        }
        if (fillFormat != null && fillFormat.getFillType() == 1) {
            // For an effective solid fill on a type 0 background, the style color's scheme color
            // overrides the fill's, but only when it is not -1.
            if (background2.getType() == 0 && background2.getStyleColor().getSchemeColor() != -1) {
                copyFrom.getSolidFillColor().setSchemeColor(background2.getStyleColor().getSchemeColor());
            }
        }
        else if (fillFormat != null && fillFormat.getFillType() == 4 && background2.getType() == 1) {
            // For an effective fill of type 4 on a type 1 background, the image is taken from the
            // background's own picture fill.
            copyFrom.getPictureFillFormat().getPicture().setImage(background2.getFillFormat().getPictureFillFormat().getPicture().getImage());
        }
        FillFormatApplier2.applyFill(copyFrom, backgroundEffectHolder);
        // Effects are written only for type 1 backgrounds that report effects.
        if (!background2.getEffectFormat().isNoEffects() && background2.getType() == 1) {
            EffectFormatApplier2.applyEffects(backgroundEffectHolder);
        }
        // Each property is added to the container first and configured afterwards: an unlocked
        // lock, a visible and enabled flag set, then a ShapeProperty built from fixed constants.
        final LockProperty lockProperty = new LockProperty();
        container.getItems().addProperty(lockProperty);
        lockProperty.setLocked(false);
        final ShapeFlagProperty shapeFlagProperty = new ShapeFlagProperty();
        container.getItems().addProperty(shapeFlagProperty);
        shapeFlagProperty.setVisible(true);
        shapeFlagProperty.setEnabled(true);
        final ShapeProperty shapeProperty = new ShapeProperty(772, false, 9L);
        container.getItems().addProperty(shapeProperty);
    }
}
