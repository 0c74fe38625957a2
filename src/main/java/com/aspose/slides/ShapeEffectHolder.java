package com.aspose.slides;

import com.aspose.slides.internal.ole2.ClientData;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.PropertyContainer;
import com.aspose.slides.internal.ole2.ShapeTextInfo;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Write-side holder for one shape's effect records, attached to the owning slide node when it is
 * built from a shape.
 */
class ShapeEffectHolder extends EffectHolderBase {
    protected boolean enabled = false;
    protected boolean added = false;
    protected BulletFormatState textFormatter;
    protected Shape targetShape = null;
    private BlobValidator animationCache;
    private Effect mainEffect = null;
    protected IEffectFormat effectFormat = null;
    private int effectCount = 0;

    ShapeEffectHolder(Shape shape, GroupShapeConverter builder) {
        // source must be set before addEffect, which reads getShape() to key the presentation-wide
        // map by shape id.
        this(builder);
        source = shape;
        getSlideNode().addEffect(this);
        initialize();
    }

    ShapeEffectHolder(GroupShapeConverter builder) {
        super(builder);
    }

    private PlaceholderRecordWriter placeholder;
    private ShapeEffectHolder sourceEffect;

    /**
     * The holder of the placeholder this shape's placeholder inherits from, or null.
     */
    final ShapeEffectHolder getSourceEffect() {
        return sourceEffect;
    }

    final void setSourceEffect(ShapeEffectHolder value) {
        sourceEffect = value;
    }

    final void initialize() {
        Shape shape = TypeCasts.as(source, Shape.class);
        effectFormat = shape.getEffectFormat();

        AutoShape autoShape = TypeCasts.as(shape, AutoShape.class);
        // Placeholder shapes are handled by the placeholder writer and get no text formatter here;
        // only non-placeholder AutoShapes get one.
        if (shape.getPlaceholder() != null) {
            placeholder = new PlaceholderRecordWriter(this);
            PlaceholderHelper.registerPlaceholder(placeholder);
            // A placeholder's text is written at the text type of its kind.
            if (autoShape != null) {
                initTextFrame(autoShape.getTextFrame(), PlaceholderHelper.textTypeOfKind(placeholder.getRecordInstance()));
            }
        } else if (autoShape != null) {
            initTextFrame(autoShape.getTextFrame(), 4);
        }

        findMainEffect();
    }

    private void findMainEffect() {
        // Both results are reset first so a repeated call never keeps a stale match or count.
        mainEffect = null;

        effectCount = 0;
        Shape shape = TypeCasts.as(source, Shape.class);
        if (shape == null) {
            return;
        }

        Iterator<IEffect> iterator = shape.getSlide().getTimeline().getMainSequence().iterator();
        try {
            while (iterator.hasNext()) {
                Effect effect = TypeCasts.as(iterator.next(), Effect.class);
                if (effect == null) {
                    continue;
                }

                // Counts only Effect entries up to and including the first match, so it equals the
                // sequence size only when nothing matches.
                ++effectCount;
                Shape target = TypeCasts.as(effect.getTargetData().getTarget(), Shape.class);
                // Ids are compared as unsigned 32-bit values; the first effect on this shape with
                // preset class type 0 wins.
                if (target != null && (target.getShapeId() & 0xffffffffL) == (shape.getShapeId() & 0xffffffffL)
                        && effect.getPresetClassType() == 0) {
                    mainEffect = effect;
                    return;
                }
            }
        } finally {
            // Runs on the early return too, so a disposable iterator is always released.
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    final void initTextFrame(ITextFrame textFrame, int level) {
        if (textFrame == null) {
            return;
        }

        textFormatter = new BulletFormatState((TextFrame) textFrame, this);
        textFormatter.setLevel(level);
    }

    @Override
    void createEffectState() {
        effectState = new OleDocumentSummaryProperty();
        effectState.setNewEntry(true);
    }

    void reset() {
    }

    void applyEffects() {
        if (textFormatter != null) {
            textFormatter.flushPending();
        }

        boolean canSave = getShape() != null && getShape().hasShapeBlob();

        // When effects are off or no blob can be written, the state is pruned before it is
        // attached; otherwise only after the blob is written.
        if (!FeatureFlags.effectsEnabled || !canSave) {
            updateEffectState();
        }

        // The added flag keeps the state from being attached to the notes data more than once
        // across calls.
        if (!added) {
            (parentGroup != null ? parentGroup.getContainer() : slideNode.getSlideModel().getStreamProperty())
                    .getChildRecords().add(getEffectState());
            added = true;
        }

        if (FeatureFlags.effectsEnabled && canSave) {
            ShapeBlobHelper.writeShape(this);
            updateEffectState();
        }
    }

    void updateEffectState() {
        getEffectState().setNewEntry(false);
        // Empty first and last properties and an empty effect list are dropped; invalidate runs
        // only when the list is removed.
        if (getFirstEffect() != null && getFirstEffect().getProperties().getCount() == 0) {
            getEffectState().removeEntry(getFirstEffect());
        }

        if (getLastEffect() != null && getLastEffect().getProperties().getCount() == 0) {
            getEffectState().removeEntry(getLastEffect());
        }

        if (getEffectList() != null && getEffectList().getChildren().size() < 1) {
            getEffectState().removeEntry(getEffectList());
            getEffectState().invalidate();
        }
    }

    Shape getShape() {
        return TypeCasts.as(source, Shape.class);
    }

    final Shape getShapeCopy() {
        return targetShape;
    }

    final Shape getTargetShape() {
        return targetShape;
    }

    final OleDocumentSummaryProperty getEffectState() {
        return (OleDocumentSummaryProperty) getStateObject();
    }

    final BulletFormatState getTextFormatter() {
        return textFormatter;
    }

    final PlaceholderRecordWriter getPlaceholder() {
        return placeholder;
    }

    final ShapeTextInfo getEffectSequence() {
        return getEffectState().getTextInfo();
    }

    final ShapeTextInfo getTextInfo() {
        return getEffectState().getTextInfo();
    }

    final PropertyContainer getFirstEffect() {
        return getEffectState().getPropertyContainer();
    }

    final PropertyContainer getLastEffect() {
        return getEffectState().getExtendedContainer();
    }

    /** The tertiary property table of the shape record; added when missing. */
    final PropertyContainer getStates() {
        return getEffectState().getExtendedContainer();
    }

    /**
     * True when the shape lies directly on the slide, so its anchor is a client anchor in eighths
     * of a point; false for a shape in a group, anchored in EMU.
     */
    final boolean isReversed() {
        return parentGroup == null || parentGroup.isTopLevel();
    }

    /** The client data of the shape record; added when missing while the record is still written. */
    final ClientData getEffectList() {
        return getEffectState().isWritable() ? ClientData.obtain(getEffectState()) : ClientData.of(getEffectState());
    }

    /** The client data of the shape record; added when the record has none. */
    final ClientData getClientData() {
        return ClientData.obtain(getSummary());
    }

    /** The shape record, which takes the records of the shape's text. */
    final OleDocumentSummaryProperty getShapeRecord() {
        return getEffectState();
    }

    /** The client data of the shape record as the keeper of its text's tags; added when missing. */
    final com.aspose.slides.internal.records.TextBodyInfo getTextBodyInfo() {
        return new com.aspose.slides.internal.records.TextBodyInfo(getClientData());
    }

    final BlobValidator getEffectCache() {
        // Created on first use and then reused for the holder's lifetime.
        if (animationCache == null) {
            animationCache = new BlobValidator(this);
        }
        return animationCache;
    }

    final IEffectFormat getEffectFormat() {
        return effectFormat;
    }

    final Effect getMainEffect() {
        return mainEffect;
    }

    final int getEffectCount() {
        return effectCount;
    }

    final boolean hasEffectFormat() {
        // The cast means any other IEffectFormat implementation raises ClassCastException here.
        return effectFormat != null && ((EffectFormatImpl) effectFormat).hasEffects();
    }

    final boolean isEnabled() {
        return enabled;
    }

    /**
     * Whether the shape is written: the export flag of the source shape, which the slide writer
     * sets from placeholder inheritance and master visibility. A holder without a shape source
     * (a background) is always written.
     */
    final boolean isAdded() {
        Shape shape = getShape();
        return shape == null || shape.isExported();
    }

    /**
     * Sets whether the shape is written (see isAdded).
     */
    final void setMasterVisible(boolean value) {
        Shape shape = getShape();
        if (shape != null) {
            shape.setExported(value);
        }
    }
}
