/*
 * Holds the resolved settings of a gradient fill (shape, direction, angle, scaling flag, tile
 * flip, tile and direction bounds, and the stop list) and turns them into a sorted
 * position-to-color map for drawing. loadFormat fills the state from a MutableGradientFormat and
 * keeps the current value wherever the format marks a field unset with -1 or NaN. copyGradient
 * copies another instance, and reset returns the fields to their defaults. buildColorStops reads
 * the stops, folds duplicate positions and pads the ends. For a plain two-stop ramp, or a
 * three-stop ramp whose two ends have the same color, it also inserts extra gamma-adjusted inner
 * stops.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

final class GradientEffectiveData extends BaseEffectiveData implements IGradientFormatEffectiveData {
    int tileFlip;

    /**
     * -1 before any load or after reset; loadFormat always overwrites it, with 4 or 0 when the
     * format gives no direction.
     */
    int gradientDirection;
    float linearGradientAngle;
    boolean linearGradientScaled;

    /**
     * isSameGradient switches on this value: 0 also compares angle and scaling, 1 and 2 compare
     * direction, 3 adds nothing, and other values skip the stop comparison.
     */
    byte gradientShape;

    private GradientStopCollectionEffectiveData gradientStops;
    private RelativeBounds tileSettings;
    private RelativeBounds directionSettings;

    // Relative positions of the intermediate stops added between two colors
    private static final float[] PERCENTAGES = {0.05F, 0.1F, 0.2F, 0.3F, 0.4F};
    // Color interpolation factors used at the matching PERCENTAGES positions
    private static final float[] FACTORS = {0.014F, 0.033F, 0.096F, 0.2F, 0.333F};

    /**
     * Starts with an empty stop list, empty bounds and direction -1, the same state reset()
     * produces.
     */
    GradientEffectiveData() {
        initialize();
    }

    private void initialize() {
        this.gradientStops = new GradientStopCollectionEffectiveData();
        this.gradientStops.clear();
        this.tileSettings = new RelativeBounds();
        this.directionSettings = new RelativeBounds();
        this.gradientDirection = -1;
    }

    @Override
    void reset() {
        // Clears and resets the existing stop collection and bounds objects instead of replacing
        // them, so references already returned by the getters stay tied to this instance.
        this.gradientStops.clear();
        this.tileSettings.reset();
        this.directionSettings.reset();
        this.gradientDirection = -1;

        this.gradientShape = 0;
        this.tileFlip = 0;
        this.linearGradientAngle = 0;
        this.linearGradientScaled = false;
    }

    @Override
    public final int getTileFlip() {
        return this.tileFlip;
    }

    @Override
    public final int getGradientDirection() {
        return this.gradientDirection;
    }

    @Override
    public final float getLinearGradientAngle() {
        return this.linearGradientAngle;
    }

    @Override
    public final boolean getLinearGradientScaled() {
        return this.linearGradientScaled;
    }

    @Override
    public final byte getGradientShape() {
        return this.gradientShape;
    }

    @Override
    public final IGradientStopCollectionEffectiveData getGradientStops() {
        // Returns the field itself, so changes made through it change what buildColorStops and
        // isSameGradient see.
        return gradientStops;
    }

    final RelativeBounds getTileSettings() {
        return this.tileSettings;
    }

    final RelativeBounds getDirectionSettings() {
        return this.directionSettings;
    }

    /**
     * Has the same body as powerWithExponent; both just narrow SystemMath.pow to float.
     */
    private static float powerOf(float value, float power) {
        return (float) SystemMath.pow(value, power);
    }

    /**
     * Raises to 1/2.2, the inverse of decodeGamma, e.g. decodeGamma(0.5) is about 0.218 and
     * encodeGamma of that gives 0.5 back.
     */
    private static float encodeGamma(float value) {
        return (float) SystemMath.pow(value, 1.0f / 2.2f);
    }

    private static float decodeGamma(float value) {
        return (float) SystemMath.pow(value, 2.2f);
    }

    private static float powerWithExponent(float value, float power) {
        return (float) SystemMath.pow(value, power);
    }

    /**
     * Returns null for fewer than two stops; otherwise returns keys in ascending order from 0 to 1
     * inclusive, with the color of each key.
     */
    final SortedList<Float, ArgbColor> buildColorStops() {
        if (this.gradientStops.size() < 2)
            return null;

        SortedList<Float, ArgbColor> outputColors = new SortedList<Float, ArgbColor>();

        // Starting below any valid position makes the first stop always qualify; because the test
        // is >=, the last stop seen at the highest position sets the color used to pad position 1.
        float maxPosition = -1.0f;
        ArgbColor maxColor = ArgbColor.TRANSPARENT.cloneColor();

        Iterator iterator = this.gradientStops.iterator();
        try {
            while (iterator.hasNext()) {
                GradientStopEffectiveData gs = (GradientStopEffectiveData) iterator.next();
                // The first stop at a position is added. A later stop at a position of about 0 (at
                // most 1e-6) replaces the earlier one. A later inner stop with a different color
                // is stored 1e-7 further on, so both colors are kept as a hard edge. Any other
                // duplicate is dropped.
                if (!outputColors.containsKey(gs.getPosition()))
                    outputColors.addItem(gs.getPosition(), gs.getColorPair().cloneColor());
                else if (gs.getPosition() <= 1e-06f) {
                    outputColors.set_Item(gs.getPosition(), gs.getColorPair().cloneColor());
                } else if (gs.getPosition() != 0 && gs.getPosition() != 1 && ArgbColor.isDistinct(outputColors.get_Item(gs.getPosition()), gs.getColorPair())) {
                    // a different color at an existing inner position gets a slightly shifted key
                    outputColors.addItem(gs.getPosition() + 1e-07f, gs.getColorPair().cloneColor());
                }

                if (gs.getPosition() >= maxPosition) {
                    maxPosition = gs.getPosition();
                    gs.getColorPair().copyTo(maxColor);
                }
            }
        } finally {
            // The iterator is disposed in finally so it is released even when a cast or a color
            // copy throws.
            if (TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Pads the end: with stops at 0 and 0.6 the keys become 0, 0.6, 1, and key 1 takes the
        // color of the 0.6 stop.
        if (outputColors.getKeys().get_Item(outputColors.size() - 1) < 1)
            outputColors.addItem(1f, maxColor.cloneColor());

        // Reached when all stops share position 1, e.g. two stops at 1 give the single key 1;
        // copying its color to 0 yields a flat two-key ramp.
        if (outputColors.size() == 1)
            outputColors.addItem(0f, outputColors.getValues().get_Item(0).cloneColor());

        // Two stops exactly at 0 and 1: adds stops at 0.05, 0.1, 0.2, 0.3, 0.4 and at 0.95 down to
        // 0.6, for 12 keys in all.
        if (this.gradientStops.size() == 2 && outputColors.size() == 2 && outputColors.getKeys().get_Item(0) == 0 && outputColors.getKeys().get_Item(1) == 1) {
            ArgbColor startColor = outputColors.getValues().get_Item(0).cloneColor();
            ArgbColor endColor = outputColors.getValues().get_Item(1).cloneColor();

            // Equal end colors give a flat fill, so no inner stops are added.
            if (!endColor.equals(startColor.cloneColor())) {
                // Alpha stays linear and moves by the position fraction, while the color channels
                // are converted to linear light and move by the smaller FACTORS values. For red
                // from 0 to 255, the stop at 0.05 gets encodeGamma(0.014), about 0.14, not 0.05.
                float aStart = (float) (startColor.getAlpha() & 0xFF) / 255f;
                float aEnd = (float) (endColor.getAlpha() & 0xFF) / 255f;

                float rStart = decodeGamma((float) (startColor.getRed() & 0xFF) / 255f);
                float rEnd = decodeGamma((float) (endColor.getRed() & 0xFF) / 255f);

                float gStart = decodeGamma((float) (startColor.getGreen() & 0xFF) / 255f);
                float gEnd = decodeGamma((float) (endColor.getGreen() & 0xFF) / 255f);

                float bStart = decodeGamma((float) (startColor.getBlue() & 0xFF) / 255f);
                float bEnd = decodeGamma((float) (endColor.getBlue() & 0xFF) / 255f);

                // Capacity covers the two end keys plus one key per percentage on each side.
                outputColors.setCapacity(2 + FACTORS.length * 2);

                for (int i = 0; i < FACTORS.length; ++i) {
                    outputColors.addItem(PERCENTAGES[i],
                            (new FloatColor(aStart + (aEnd - aStart) * PERCENTAGES[i],
                                    encodeGamma(rStart + (rEnd - rStart) * FACTORS[i]),
                                    encodeGamma(gStart + (gEnd - gStart) * FACTORS[i]),
                                    encodeGamma(bStart + (bEnd - bStart) * FACTORS[i]))).toArgb().cloneColor());

                    // Mirrored stop near the end, e.g. 0.95 uses factor 0.986, so the end is
                    // approached as slowly as the start is left.
                    outputColors.addItem(1 - PERCENTAGES[i],
                            (new FloatColor(aStart + (aEnd - aStart) * (1 - PERCENTAGES[i]),
                                    encodeGamma(rStart + (rEnd - rStart) * (1 - FACTORS[i])),
                                    encodeGamma(gStart + (gEnd - gStart) * (1 - FACTORS[i])),
                                    encodeGamma(bStart + (bEnd - bStart) * (1 - FACTORS[i])))).toArgb().cloneColor());
                }
            }
        } else if (this.gradientStops.size() == 3 && outputColors.size() == 3 && outputColors.getValues().get_Item(0).equals(outputColors.getValues().get_Item(2).cloneColor())
                && outputColors.getKeys().get_Item(0) == 0 && outputColors.getKeys().get_Item(2) == 1) {
            // Here endColor is the color of the middle stop; the outer two are equal by the branch
            // condition.
            ArgbColor startColor = outputColors.getValues().get_Item(0).cloneColor();
            ArgbColor endColor = outputColors.getValues().get_Item(1).cloneColor();

            if (!endColor.equals(startColor.cloneColor())) {
                outputColors.setCapacity(2 + FACTORS.length * 2);

                // Key of the middle stop; each side of it gets its own scaled copy of the
                // five-step ramp.
                float maxPos = outputColors.getKeys().get_Item(1);
                float[] adjustFactors = TypeCasts.coerce(SystemArray2.wrap(FACTORS).deepClone(), float[].class);
                float[] adjustPercentages = TypeCasts.coerce(SystemArray2.wrap(PERCENTAGES).deepClone(), float[].class);
                float invertGamma = 1.0f / 2.2f;
                float gamma = 2.2f;

                // A translucent middle color switches both color factors and positions to
                // PERCENTAGES and turns off the gamma (exponent 1), so color and alpha change
                // linearly together.
                if (((endColor.getAlpha() & 0xFF) < 255)) {
                    adjustFactors = TypeCasts.coerce(SystemArray2.wrap(PERCENTAGES).deepClone(), float[].class);
                    adjustPercentages = TypeCasts.coerce(SystemArray2.wrap(PERCENTAGES).deepClone(), float[].class);
                    gamma = 1.0f;
                    invertGamma = 1.0f;
                }

                float aStart = (float) (startColor.getAlpha() & 0xFF) / 255f;
                float aEnd = (float) (endColor.getAlpha() & 0xFF) / 255f;

                float rStart = (float) (startColor.getRed() & 0xFF) / 255f;
                float rEnd = (float) (endColor.getRed() & 0xFF) / 255f;
                rStart = powerWithExponent(rStart, gamma);
                rEnd = powerWithExponent(rEnd, gamma);

                float gStart = (float) (startColor.getGreen() & 0xFF) / 255f;
                float gEnd = (float) (endColor.getGreen() & 0xFF) / 255f;
                gStart = powerWithExponent(gStart, gamma);
                gEnd = powerWithExponent(gEnd, gamma);

                float bStart = (float) (startColor.getBlue() & 0xFF) / 255f;
                float bEnd = (float) (endColor.getBlue() & 0xFF) / 255f;
                bStart = powerWithExponent(bStart, gamma);
                bEnd = powerWithExponent(bEnd, gamma);

                for (int i = 0; i < adjustPercentages.length; ++i) {
                    // For each step four keys are added, two on each side of the middle stop. With
                    // maxPos 0.5 and p 0.05 they are 0.025, 0.475, 0.975 and 0.525. Keys next to
                    // an outer stop keep near the outer color, and keys next to maxPos keep near
                    // the middle color.
                    outputColors.addItem(maxPos * adjustPercentages[i],
                            (new FloatColor(aStart + (aEnd - aStart) * adjustPercentages[i],
                                    powerOf(rStart + (rEnd - rStart) * adjustFactors[i], invertGamma),
                                    powerOf(gStart + (gEnd - gStart) * adjustFactors[i], invertGamma),
                                    powerOf(bStart + (bEnd - bStart) * adjustFactors[i], invertGamma))).toArgb().cloneColor());

                    outputColors.addItem(maxPos * (1 - adjustPercentages[i]),
                            (new FloatColor(aStart + (aEnd - aStart) * (1 - adjustPercentages[i]),
                                    powerOf(rStart + (rEnd - rStart) * (1 - adjustFactors[i]), invertGamma),
                                    powerOf(gStart + (gEnd - gStart) * (1 - adjustFactors[i]), invertGamma),
                                    powerOf(bStart + (bEnd - bStart) * (1 - adjustFactors[i]), invertGamma))).toArgb().cloneColor());

                    outputColors.addItem(1 - (1 - maxPos) * adjustPercentages[i],
                            (new FloatColor(aStart + (aEnd - aStart) * adjustPercentages[i],
                                    powerOf(rStart + (rEnd - rStart) * adjustFactors[i], invertGamma),
                                    powerOf(gStart + (gEnd - gStart) * adjustFactors[i], invertGamma),
                                    powerOf(bStart + (bEnd - bStart) * adjustFactors[i], invertGamma))).toArgb().cloneColor());

                    outputColors.addItem(maxPos + (1 - maxPos) * adjustPercentages[i],
                            (new FloatColor(aStart + (aEnd - aStart) * (1 - adjustPercentages[i]),
                                    powerOf(rStart + (rEnd - rStart) * (1 - adjustFactors[i]), invertGamma),
                                    powerOf(gStart + (gEnd - gStart) * (1 - adjustFactors[i]), invertGamma),
                                    powerOf(bStart + (bEnd - bStart) * (1 - adjustFactors[i]), invertGamma))).toArgb().cloneColor());
                }
            }
        }

        return outputColors;
    }

    /**
     * A null source leaves this instance unchanged. Otherwise every field and both bounds are
     * assigned, and the stop list is cleared and refilled in the source's order.
     */
    void copyGradient(GradientEffectiveData copyFrom) {
        if (copyFrom == null)
            return;

        this.tileFlip = copyFrom.tileFlip;
        gradientDirection = copyFrom.getGradientDirection();

        linearGradientAngle = copyFrom.linearGradientAngle;
        linearGradientScaled = copyFrom.linearGradientScaled;
        gradientShape = copyFrom.gradientShape;

        this.tileSettings.assign(copyFrom.tileSettings);
        this.directionSettings.assign(copyFrom.directionSettings);

        this.gradientStops.clear();
        Iterator iterator = copyFrom.gradientStops.iterator();
        try {
            while (iterator.hasNext()) {
                GradientStopEffectiveData gs = (GradientStopEffectiveData) iterator.next();
                this.gradientStops.add(gs);
            }
        } finally {
            if (TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    void loadFormat(MutableGradientFormat format) {
        // Calls the base setFormat directly; this class overrides setFormat to call loadFormat, so
        // an unqualified call here would recurse without end. The base call is made even for a
        // null format.
        super.setFormat(format);

        if (format == null)
            return;

        // A shape of -1 keeps the current shape.
        if (format.getGradientShape() != -1) this.gradientShape = format.getGradientShape();
        // Direction bounds are copied only when a direction is given or the shape is 2. In the
        // default 0 case the previous bounds are kept.
        if (format.getGradientDirection() != -1) {
            this.gradientDirection = format.getGradientDirection();
            this.directionSettings.assign(new RelativeBounds(format.getLeft(), format.getTop(), format.getWidth(), format.getHeight()));
        } else if (format.getGradientShape() == 2) {
            this.gradientDirection = 4;
            this.directionSettings.assign(new RelativeBounds(format.getLeft(), format.getTop(), format.getWidth(), format.getHeight()));
        } else {
            this.gradientDirection = 0;
        }
        // NaN angle, -1 scaling and -1 tile flip each keep the current value; scaling is true only
        // for the value 1.
        if (!FloatHelper.isNaN(format.getLinearGradientAngle())) this.linearGradientAngle = format.getLinearGradientAngle();
        if (format.getLinearGradientScaled() != -1) this.linearGradientScaled = format.getLinearGradientScaled() == 1;
        if (format.getTileFlip() != -1) this.tileFlip = format.getTileFlip();

        if (format.getTileSettings() != null)
            this.tileSettings.assign(format.getTileSettings());

        // A null or empty stop list in the format keeps the stops already held.
        if (format.getGradientStops() != null && format.getGradientStops().size() > 0) {
            this.gradientStops.clear();
            Iterator iterator = format.getGradientStops().iterator();
            try {
                while (iterator.hasNext()) {
                    GradientStopEntry gs = (GradientStopEntry) iterator.next();
                    // Each stop color must be a ColorFormatImpl, or the cast throws
                    // ClassCastException.
                    this.gradientStops.addStop(gs.getPosition(), (ColorFormatImpl) gs.getColor());
                }
            } finally {
                if (TypeCasts.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, FormatColorPair fillColor) {
        Iterator iterator = this.gradientStops.iterator();
        try {
            while (iterator.hasNext()) {
                ((GradientStopEffectiveData) iterator.next()).resolveStyledColors(slide, fillColor);
            }
        } finally {
            if (TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    void resolveFontDatas(IBaseSlide slide) {
    }

    /**
     * Returns false for null or for any difference in direction or shape. Shape 0 also needs
     * matching angle (compared by ExceptionLogger.compareFloats) and scaling. Then tile flip, stop
     * count and each stop's equals() must match in order.
     */
    boolean isSameGradient(GradientEffectiveData grad) {
        if (grad == null)
            return false;

        if (gradientDirection != grad.getGradientDirection())
            return false;
        if (gradientShape != grad.getGradientShape())
            return false;

        switch (gradientShape) {
            case 0:
                if (!ExceptionLogger.compareFloats(linearGradientAngle, grad.linearGradientAngle) || !(linearGradientScaled == grad.linearGradientScaled))
                    return false;
                break;
            case 1:
            case 2:
                if (gradientDirection != grad.getGradientDirection())
                    return false;
                break;
            case 3:
                break;
            default:
                // A shape outside 0 to 3 counts as the same once direction and shape match,
                // without comparing tile flip or stops.
                return true;
        }
        if (tileFlip != grad.getTileFlip() || gradientStops.size() != grad.getGradientStops().size())
            return false;
        for (int i = 0; i < gradientStops.size(); i++) {
            if (!gradientStops.get_Item(i).equals(grad.getGradientStops().get_Item(i)))
                return false;
        }

        return true;
    }

    @Override
    boolean isEquivalentTo(BaseEffectiveData blip) {
        // A non-gradient argument throws ClassCastException; null passes the cast and yields
        // false.
        return this.isSameGradient((GradientEffectiveData) blip);
    }

    @Override
    void setFormat(Object format) {
        // A null format passes the cast and is handled by loadFormat.
        loadFormat((MutableGradientFormat) format);
    }

    @Override
    void copyFrom(BaseEffectiveData rhs) {
        // A null argument passes the cast, and copyGradient then does nothing.
        copyGradient((GradientEffectiveData) rhs);
    }
}
