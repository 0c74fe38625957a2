/*
 * Holds the settings of a gradient fill: tile flip, linear angle and scaled flag, shape, a
 * direction preset, a stop collection and two rectangles (a source or focus area and a target
 * area). Each setter bumps a private counter, and getVersion adds that counter to the versions of
 * the stops and both rectangles, so callers can detect any change by comparing versions. The
 * direction and the source rectangle are kept in step both ways: setGradientDirection writes
 * preset coordinates, while setCoords writes coordinates and derives the direction back through
 * updateDirection. State can also be filled from another format (copyFrom) or from effective data
 * (loadEffective). buildColorStops turns the stops into a sorted position-to-ARGB map, adding
 * interpolated stops for plain two-stop and mirrored three-stop gradients.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Serves both as a gradient format and as a versioned component; the parent is kept so the owning
 * presentation component can be looked up lazily and cached.
 */
class MutableGradientFormat implements IGradientFormat, IVersionedComponent {
    private int tileFlip;
    private float linearGradientAngle;
    private byte linearGradientScaled;
    private byte gradientShape;
    private int gradientDirection;
    private GradientStopCollection gradientStops;
    private final RelativeBounds targetCoords;

    private final RelativeBounds sourceCoords;
    private PresentationParent parent;
    private IPresentationComponent presentationComponent;

    private long version;
    /**
     * Used by index together with stopWeights: offset i places an extra stop that far in from each
     * end, and weight i is the share of the colour change reached there. For example, i = 0 gives
     * a stop at 0.05 with 1.4% of the change and one at 0.95 with 98.6%.
     */
    private static final float[] stopOffsets = new float[]{0.05f, 0.1f, 0.2f, 0.3f, 0.4f};
    private static final float[] stopWeights = new float[]{0.014f, 0.033f, 0.096f, 0.2f, 0.333f};
    /**
     * One row per direction preset 0 to 4, read as source left, source top, then target left, top,
     * width and height. Direction 3, for example, puts the source point at (1, 1) and the target
     * at (0, 0) with size 2 by 2. Direction 4 puts the source at the centre (0.5, 0.5) with a 1 by
     * 1 target. The first two columns match the points that updateDirection maps back to each
     * index.
     */
    private static final float[][] presetCoords = new float[][]{
            new float[]{0.0f, 0.0f, -1.0f, -1.0f, 2.0f, 2.0f},
            new float[]{1.0f, 0.0f, 0.0f, -1.0f, 2.0f, 2.0f},
            new float[]{0.0f, 1.0f, -1.0f, 0.0f, 2.0f, 2.0f},
            new float[]{1.0f, 1.0f, 0.0f, 0.0f, 2.0f, 2.0f},
            new float[]{0.5f, 0.5f, 0.0f, 0.0f, 1.0f, 1.0f}
    };

    /**
     * Built by the private constructor, so it holds only the unset markers (-1 and NaN); the
     * package constructors copy their scalar settings from it.
     */
    static final MutableGradientFormat DEFAULT = new MutableGradientFormat();

    /**
     * Keeps the given stop collection and rectangles as they are passed rather than building its
     * own, so edits made through them by other holders show up here.
     */
    MutableGradientFormat(final PresentationParent parent, final GradientStopCollection gradientStops, final RelativeBounds targetCoords, final RelativeBounds sourceCoords) {
        this.parent = parent;
        this.gradientStops = gradientStops;
        this.targetCoords = targetCoords;
        this.sourceCoords = sourceCoords;

        tileFlip = DEFAULT.getTileFlip();
        linearGradientAngle = DEFAULT.getLinearGradientAngle();
        linearGradientScaled = DEFAULT.getLinearGradientScaled();
        gradientShape = DEFAULT.getGradientShape();
        gradientDirection = DEFAULT.getGradientDirection();
    }

    /**
     * A format that owns its stops and coordinates, starting from the DEFAULT settings.
     */
    MutableGradientFormat(final PresentationParent parent) {
        this.parent = parent;
        gradientStops = new GradientStopCollection(this);
        targetCoords = new RelativeBounds();
        sourceCoords = new RelativeBounds();

        tileFlip = DEFAULT.getTileFlip();
        linearGradientAngle = DEFAULT.getLinearGradientAngle();
        linearGradientScaled = DEFAULT.getLinearGradientScaled();
        gradientShape = DEFAULT.getGradientShape();
        gradientDirection = DEFAULT.getGradientDirection();
    }

    /**
     * Only used for DEFAULT: -1 and NaN mark each scalar setting as unset, and no parent is set.
     */
    private MutableGradientFormat() {
        tileFlip = -1;
        linearGradientAngle = Float.NaN;
        linearGradientScaled = -1;
        gradientShape = -1;
        gradientDirection = -1;

        gradientStops = new GradientStopCollection(this);
        targetCoords = new RelativeBounds();
        sourceCoords = new RelativeBounds();
    }

    @Override
    public final int getTileFlip() {
        return tileFlip;
    }

    @Override
    public final void setTileFlip(final int value) {
        tileFlip = value;
        incrementVersion();
    }

    @Override
    public final int getGradientDirection() {
        return gradientDirection;
    }

    @Override
    public final void setGradientDirection(final int value) {
        // Setting the same value returns at once, so the version stays the same and the
        // coordinates are not rewritten.
        if (gradientDirection == value)
            return;

        gradientDirection = value;

        // -1 changes only the stored value and leaves both rectangles as they are. Any other value
        // must be 0 to 4, because it indexes presetCoords. For example, direction 1 collapses the
        // source to the point (1, 0) with zero size and sets the target to (0, -1, 2, 2).
        if (gradientDirection != -1) {
            final int index = gradientDirection - 0;
            sourceCoords.setLeft(presetCoords[index][0]);
            sourceCoords.setTop(presetCoords[index][1]);
            sourceCoords.setWidth(0.0f);
            sourceCoords.setHeight(0.0f);
            targetCoords.setLeft(presetCoords[index][2]);
            targetCoords.setTop(presetCoords[index][3]);
            targetCoords.setWidth(presetCoords[index][4]);
            targetCoords.setHeight(presetCoords[index][5]);
        }
        incrementVersion();
    }

    @Override
    public final float getLinearGradientAngle() {
        return linearGradientAngle;
    }

    @Override
    public final void setLinearGradientAngle(float value) {
        // Wraps the angle into [0, 360). For example, -90 stays -90 after the remainder and
        // becomes 270, and 450 becomes 90. NaN stays NaN, because the remainder is NaN and NaN < 0
        // is false.
        value %= 360.0f;
        if (value < 0.0f)
            value += 360.0f;

        linearGradientAngle = value;
        incrementVersion();
    }

    @Override
    public final byte getLinearGradientScaled() {
        return linearGradientScaled;
    }

    @Override
    public final void setLinearGradientScaled(final byte value) {
        linearGradientScaled = value;
        incrementVersion();
    }

    @Override
    public final byte getGradientShape() {
        return gradientShape;
    }

    @Override
    public final void setGradientShape(final byte value) {
        gradientShape = value;
        incrementVersion();
    }

    @Override
    public final IGradientStopCollection getGradientStops() {
        return gradientStops;
    }

    /**
     * The value must be a GradientStopCollection or the cast throws. The version is not bumped
     * here.
     */
    final void setGradientStops(final IGradientStopCollection value) {
        gradientStops = (GradientStopCollection) value;
    }

    /**
     * Returns the owned rectangle itself, not a copy, so callers that edit it change this format
     * directly.
     */
    final RelativeBounds getTargetCoords() {
        return targetCoords;
    }

    final RelativeBounds getSourceCoords() {
        return sourceCoords;
    }

    /**
     * The tile rectangle is the target of the gradient; the direction presets set it.
     */
    final RelativeBounds getTileRect() {
        return targetCoords;
    }

    /**
     * The fill-to rectangle is the source of a path gradient; the direction presets make it a
     * point at a corner or at the centre.
     */
    final float getFillToLeft() {
        return sourceCoords.getLeft();
    }

    final float getFillToTop() {
        return sourceCoords.getTop();
    }

    final float getFillToWidth() {
        return sourceCoords.getWidth();
    }

    final float getFillToHeight() {
        return sourceCoords.getHeight();
    }

    /**
     * Same as getTileRect.
     */
    final RelativeBounds getTileSettings() {
        return targetCoords;
    }

    /**
     * Left, top, width and height of the source (fill-to) rectangle, which the direction sets.
     */
    final float getLeft() {
        return sourceCoords.getLeft();
    }

    final float getTop() {
        return sourceCoords.getTop();
    }

    final float getWidth() {
        return sourceCoords.getWidth();
    }

    final float getHeight() {
        return sourceCoords.getHeight();
    }

    /**
     * Same as copyFields, but also bumps this format's own counter.
     */
    final void copyFrom(final IGradientFormat source) {
        copyFields(source);
        incrementVersion();
    }

    /**
     * Copies every scalar setting and replaces the stops. The rectangles are copied only when the
     * source is a MutableGradientFormat; for any other IGradientFormat they keep their current
     * values, even though the copied direction may point to other presets.
     */
    final void copyFields(final IGradientFormat source) {
        tileFlip = source.getTileFlip();
        linearGradientAngle = source.getLinearGradientAngle();
        linearGradientScaled = source.getLinearGradientScaled();
        gradientShape = source.getGradientShape();
        gradientDirection = source.getGradientDirection();

        if (TypeCasts.isInstance2(source, MutableGradientFormat.class)) {
            targetCoords.copyFields(((MutableGradientFormat) source).getTargetCoords());
            sourceCoords.copyFields(((MutableGradientFormat) source).getSourceCoords());
        } else if (TypeCasts.isInstance2(source, MutableGradientFormat.class)) {
            targetCoords.copyFields(((MutableGradientFormat) source).getTargetCoords());
            sourceCoords.copyFields(((MutableGradientFormat) source).getSourceCoords());
        }

        // Clears first, so the result holds exactly the source's stops in the source's order; each
        // stop is rebuilt as a new entry of this collection and then filled from the source entry.
        gradientStops.clearStops();
        final Iterator iterator = source.getGradientStops().iterator();
        try {
            while (iterator.hasNext()) {
                final GradientStopEntry sourceStop = (GradientStopEntry) iterator.next();
                final GradientStopEntry destStop = gradientStops.addNewStop();
                destStop.copyFrom(sourceStop);
            }
        } finally {
            // The iterator is disposed in the finally block whenever it supports disposal, even if
            // copying a stop throws.
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    final void loadEffective(final IGradientFormatEffectiveData data) {
        tileFlip = data.getTileFlip();
        linearGradientAngle = data.getLinearGradientAngle();
        // The effective data gives a boolean, which is stored as the byte 1 or 0 that the scaled
        // getter returns.
        linearGradientScaled = data.getLinearGradientScaled() ? (byte) 1 : (byte) 0;
        gradientShape = data.getGradientShape();

        // Every old stop is dropped before the effective stops are added in the data's order.
        gradientStops.clear();
        final Iterator iterator = data.getGradientStops().iterator();
        try {
            while (iterator.hasNext()) {
                final IGradientStopEffectiveData gradientStopData = (IGradientStopEffectiveData) iterator.next();
                gradientStops.appendStop().loadEffectiveData(gradientStopData);
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // The direction is applied after the stops, and coordinates are written only when the
        // direction is not -1: the exact focus the data holds and the preset target.
        gradientDirection = data.getGradientDirection();
        if (gradientDirection != -1) {
            final int index = gradientDirection - 0;
            // For any direction other than -1, data must be a GradientEffectiveData or this cast
            // throws. The source keeps the exact area the data holds rather than the preset point,
            // and only the target comes from the preset row.
            sourceCoords.copyFields(((GradientEffectiveData) data).getDirectionSettings());
            targetCoords.setLeft(presetCoords[index][2]);
            targetCoords.setTop(presetCoords[index][3]);
            targetCoords.setWidth(presetCoords[index][4]);
            targetCoords.setHeight(presetCoords[index][5]);
        }

        incrementVersion();
    }

    /**
     * Same as loadEffective.
     */
    final void loadFrom(final IGradientFormatEffectiveData data) {
        loadEffective(data);
    }

    /**
     * Returns null when there are fewer than two stops. Stops are keyed by position, so when two
     * stops share a position the first one's colour wins. The colour of the stop with the highest
     * position is tracked, and on a tie the later stop wins because of >=. That colour is used to
     * extend the gradient to 1.0.
     */
    final SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor> buildColorStops(final IBaseSlide slide, final FloatColor backColor) {
        if (gradientStops.size() < 2) {
            return null;
        }

        SortedList<Float, FloatColor> newStops = new SortedList<Float, FloatColor>();

        float maxStopPos = -1;
        ColorFormatImpl maxStopColor = null;
        final Iterator iterator = gradientStops.iterator();
        try {
            while (iterator.hasNext()) {
                final GradientStopEntry stop = (GradientStopEntry) iterator.next();
                if (!newStops.containsKey(stop.getPosition()))
                    newStops.addItem(stop.getPosition(), ((ColorFormatImpl) stop.getColor()).toFloatColor(slide, backColor));
                if (stop.getPosition() >= maxStopPos) {
                    maxStopPos = stop.getPosition();
                    maxStopColor = (ColorFormatImpl) stop.getColor();
                }
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Keys are sorted, so the last key is the highest position; when it falls short of 1.0, a
        // stop at 1.0 repeats the colour of the top stop. For example, stops at 0.2 and 0.6 gain a
        // third stop at 1.0 with the 0.6 colour.
        if (newStops.getKeys().get_Item(newStops.size() - 1).floatValue() < 1.0f) {
            newStops.addItem(1.0f, maxStopColor.toFloatColor(slide, backColor));
        }
        // Only one key is left when all stops shared one position of 1.0 or more; its colour is
        // then repeated at 0.0 so the result always has at least two stops.
        if (newStops.size() == 1) {
            newStops.addItem(0.0f, newStops.getValues().get_Item(0));
        }

        // Applies only to exactly two input stops lying at 0 and 1. Ten stops are added, in pairs
        // from stopOffsets and stopWeights, blended in decoded space and encoded back. For
        // example, a black-to-white ramp gets a stop at 0.3 that is 20% of the way to white in
        // decoded terms. Equal end colours add nothing.
        if ((gradientStops.size() == 2 && newStops.size() == 2
                && newStops.getKeys().get_Item(0).floatValue() == 0.0f
                && newStops.getKeys().get_Item(1).floatValue() == 1.0f)) {

            // Add intermediate stops interpolated in gamma-decoded space.
            final FloatColor startColor = newStops.getValues().get_Item(0);
            final FloatColor endColor = newStops.getValues().get_Item(1);
            if (!endColor.isEqualTo(startColor)) {
                float decodedStartA = gammaDecode(startColor.alpha);
                float decodedStartR = gammaDecode(startColor.red);
                float decodedStartG = gammaDecode(startColor.green);
                float decodedStartB = gammaDecode(startColor.blue);

                float decodedEndA = gammaDecode(endColor.alpha);
                float decodedEndR = gammaDecode(endColor.red);
                float decodedEndG = gammaDecode(endColor.green);
                float decodedEndB = gammaDecode(endColor.blue);

                newStops.setCapacity(2 + stopWeights.length * 2);
                for (int i = 0; i < stopWeights.length; i++) {
                    newStops.addItem(stopOffsets[i], new FloatColor(gammaEncode(decodedStartA + (decodedEndA - decodedStartA) * stopWeights[i]),
                            gammaEncode(decodedStartR + (decodedEndR - decodedStartR) * stopWeights[i]),
                            gammaEncode(decodedStartG + (decodedEndG - decodedStartG) * stopWeights[i]),
                            gammaEncode(decodedStartB + (decodedEndB - decodedStartB) * stopWeights[i])));
                    newStops.addItem(1.0f - stopOffsets[i], new FloatColor(gammaEncode(decodedStartA + (decodedEndA - decodedStartA) * (1.0f - stopWeights[i])),
                            gammaEncode(decodedStartR + (decodedEndR - decodedStartR) * (1.0f - stopWeights[i])),
                            gammaEncode(decodedStartG + (decodedEndG - decodedStartG) * (1.0f - stopWeights[i])),
                            gammaEncode(decodedStartB + (decodedEndB - decodedStartB) * (1.0f - stopWeights[i]))));
                }
            }
        } else if ((gradientStops.size() == 3 && newStops.size() == 3
                && newStops.getValues().get_Item(0).isEqualTo(newStops.getValues().get_Item(2))
                && newStops.getKeys().get_Item(0).floatValue() == 0.0f
                && newStops.getKeys().get_Item(2).floatValue() == 1.0f)) {

            // Applies only to three stops whose outer colours match at 0 and 1; the middle key
            // gradCenter is the turning point. For each pair, four stops are mirrored on both
            // sides of it. With gradCenter 0.4 and i = 0, the stops fall at 0.02 and 0.97 with
            // 1.4% of the middle colour, and at 0.38 and 0.43 with 98.6% of it.
            final FloatColor startColor = newStops.getValues().get_Item(0);
            final FloatColor endColor = newStops.getValues().get_Item(1);
            if (!endColor.isEqualTo(startColor)) {
                float decodedStartA = gammaDecode(startColor.alpha);
                float decodedStartR = gammaDecode(startColor.red);
                float decodedStartG = gammaDecode(startColor.green);
                float decodedStartB = gammaDecode(startColor.blue);

                float decodedEndA = gammaDecode(endColor.alpha);
                float decodedEndR = gammaDecode(endColor.red);
                float decodedEndG = gammaDecode(endColor.green);
                float decodedEndB = gammaDecode(endColor.blue);

                newStops.setCapacity(2 + stopWeights.length * 2);
                float gradCenter = newStops.getKeys().get_Item(1).floatValue();
                for (int i = 0; i < stopWeights.length; i++) {
                    newStops.addItem(gradCenter * stopOffsets[i], new FloatColor(
                            gammaEncode(decodedStartA + (decodedEndA - decodedStartA) * stopWeights[i]),
                            gammaEncode(decodedStartR + (decodedEndR - decodedStartR) * stopWeights[i]),
                            gammaEncode(decodedStartG + (decodedEndG - decodedStartG) * stopWeights[i]),
                            gammaEncode(decodedStartB + (decodedEndB - decodedStartB) * stopWeights[i])));
                    newStops.addItem(gradCenter * (1.0f - stopOffsets[i]), new FloatColor(
                            gammaEncode(decodedStartA + (decodedEndA - decodedStartA) * (1.0f - stopWeights[i])),
                            gammaEncode(decodedStartR + (decodedEndR - decodedStartR) * (1.0f - stopWeights[i])),
                            gammaEncode(decodedStartG + (decodedEndG - decodedStartG) * (1.0f - stopWeights[i])),
                            gammaEncode(decodedStartB + (decodedEndB - decodedStartB) * (1.0f - stopWeights[i]))));
                    newStops.addItem(1.0f - (1.0f - gradCenter) * stopOffsets[i], new FloatColor(
                            gammaEncode(decodedStartA + (decodedEndA - decodedStartA) * stopWeights[i]),
                            gammaEncode(decodedStartR + (decodedEndR - decodedStartR) * stopWeights[i]),
                            gammaEncode(decodedStartG + (decodedEndG - decodedStartG) * stopWeights[i]),
                            gammaEncode(decodedStartB + (decodedEndB - decodedStartB) * stopWeights[i])));
                    newStops.addItem(gradCenter + (1.0f - gradCenter) * stopOffsets[i], new FloatColor(
                            gammaEncode(decodedStartA + (decodedEndA - decodedStartA) * (1.0f - stopWeights[i])),
                            gammaEncode(decodedStartR + (decodedEndR - decodedStartR) * (1.0f - stopWeights[i])),
                            gammaEncode(decodedStartG + (decodedEndG - decodedStartG) * (1.0f - stopWeights[i])),
                            gammaEncode(decodedStartB + (decodedEndB - decodedStartB) * (1.0f - stopWeights[i]))));
                }
            }
        }

        // Converts each blended colour to ARGB, keeping the sorted positions unchanged.
        SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor> colorStops = new SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor>();
        for (int i = 0; i < newStops.size(); i++) {
            colorStops.addItem(newStops.getKeys().get_Item(i), newStops.getValues().get_Item(i).toArgb().toArgbColor());
        }

        return colorStops;
    }

    /**
     * Any non-zero size or a point that is not a preset corner or the centre turns the direction
     * into -1. Only the source rectangle is written; the target stays as it was.
     */
    final void setCoords(final float left, final float top, final float width, final float height) {
        sourceCoords.setLeft(left);
        sourceCoords.setTop(top);
        sourceCoords.setWidth(width);
        sourceCoords.setHeight(height);
        updateDirection();
        incrementVersion();
    }

    @Override
    public final long getVersion() {
        // Each term is masked to 32 bits and every partial sum is wrapped, so the total is taken
        // modulo 2^32. For example, an own counter of 0xFFFFFFFF plus a stop version of 1 gives 0.
        return ((((0xFFFFFFFFL & version) + (0xFFFFFFFFL & gradientStops.getVersion()) & 0xFFFFFFFFL)
                + (0xFFFFFFFFL & targetCoords.getVersion()) & 0xFFFFFFFFL)
                + (0xFFFFFFFFL & sourceCoords.getVersion())) & 0xFFFFFFFFL;
    }

    private void incrementVersion() {
        version++;
    }

    /**
     * Inverse of the first two columns of presetCoords, using exact float comparisons. A zero-size
     * point at (0, 1) gives 2, (0.5, 0.5) gives 4, and (0.5001, 0.5) or any area with width or
     * height gives -1. Bumps the version even when the direction does not change.
     */
    private void updateDirection() {
        if (sourceCoords.getWidth() != 0 || sourceCoords.getHeight() != 0) {
            gradientDirection = -1;
        } else if (sourceCoords.getLeft() == 0.0f) {
            if (sourceCoords.getTop() == 0.0f) {
                gradientDirection = 0;
            } else if (sourceCoords.getTop() == 1.0f) {
                gradientDirection = 2;
            } else {
                gradientDirection = -1;
            }
        } else if (sourceCoords.getLeft() == 1.0f) {
            if (sourceCoords.getTop() == 0.0f) {
                gradientDirection = 1;
            } else if (sourceCoords.getTop() == 1.0f) {
                gradientDirection = 3;
            } else {
                gradientDirection = -1;
            }
        } else if (sourceCoords.getLeft() == 0.5f && sourceCoords.getTop() == 0.5f) {
            gradientDirection = 4;
        } else {
            gradientDirection = -1;
        }

        incrementVersion();
    }

    private static float gammaEncode(float c) {
        // Raises a channel to about 1/2.2, undoing gammaDecode. For a channel in [0, 1],
        // gammaEncode(gammaDecode(c)) returns close to c.
        return (float) com.aspose.slides.ms.System.SystemMath.pow(c, 0.45454543828964233);
    }

    private static float gammaDecode(float c) {
        // Raises a channel to 2.2, so mid values shrink: 0.5 becomes about 0.218. Blending is done
        // on these decoded values before encoding back.
        return (float) com.aspose.slides.ms.System.SystemMath.pow(c, 2.200000047683716);
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // The lookup result is cached, so the parent chain is walked once; while nothing is found
        // the field stays null and each call walks the chain again.
        if (presentationComponent == null) {
            // The one-element array acts as an out parameter that findAncestor fills in.
            IPresentationComponent[] tempVar = new IPresentationComponent[]{presentationComponent};
            ParentLookup.findAncestor(IPresentationComponent.class, parent, tempVar);
            presentationComponent = (tempVar[0]);
        }

        return presentationComponent;
    }

    @Override
    public boolean equals(Object obj) {
        // Objects that are not gradient formats fall back to identity equality.
        IGradientFormat format = TypeCasts.cast(obj, IGradientFormat.class);
        if (format == null) return super.equals(obj);

        if (getGradientDirection() != format.getGradientDirection())
            return false;
        if (gradientShape != format.getGradientShape())
            return false;
        // Only shape 0 compares angle, scaled flag, tile flip and the stops pairwise in order.
        // Shapes 1 and 2 need only the direction, which is already known to match, and any other
        // shape counts as equal once direction and shape match.
        switch (gradientShape) {
            case 0:
                if (linearGradientAngle != format.getLinearGradientAngle())
                    return false;
                if (linearGradientScaled != format.getLinearGradientScaled())
                    return false;
                if (tileFlip != format.getTileFlip())
                    return false;
                if (gradientStops.size() != format.getGradientStops().size())
                    return false;
                for (int i = 0; i < gradientStops.size(); i++)
                    if (!gradientStops.get_Item(i).equals(format.getGradientStops().get_Item(i)))
                        return false;
                return true;
            case 1:
            case 2:
                return getGradientDirection() == format.getGradientDirection();
            default:
                return true;
        }
    }

    @Override
    public int hashCode() {
        // Every instance returns the same value, so the hash agrees with any result of equals.
        return 23456;
    }
}
