/*
 * Base class for ICC profile conversions between a profile's color space and its profile
 * connection space (PCS). create() picks the transform tag for the direction and rendering intent,
 * gets a subclass from ColorTransformFactory and stores the settings through init. prepare() must
 * run before transform(). It fills a per-channel scale and offset for some intents and profiles.
 * Subclasses place their stages between applyBefore and applyAfter, which apply that scaling on
 * the PCS side: on the input going forward and on the output when inverse.
 */
package com.aspose.slides.internal.color3;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.colortransform.ColorMath;
import com.aspose.slides.internal.colortransform.LabAdapter;
import com.aspose.slides.internal.colortransform3.BlackPointCompensation;
import com.aspose.slides.internal.icc.ColorDataSignatures;
import com.aspose.slides.internal.icc.IccProfile;
import com.aspose.slides.internal.icc.XyzColor;
import com.aspose.slides.internal.iccexceptions.InvalidProfileException;
import com.aspose.slides.internal.iccexceptions.TagNotFoundException;
import com.aspose.slides.internal.iccexceptions.TransformCreationException;
import com.aspose.slides.internal.icctags.CurveTag;
import com.aspose.slides.internal.icctags.IccTag;
import com.aspose.slides.internal.icctags.CurveTag;
import com.aspose.slides.internal.icctags.XyzTag;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.StringHelper;

public abstract class ColorTransform {
    private com.aspose.slides.internal.icc.IccProfile colorSpace;
    /**
     * True means the source is the profile's color space and the target is the PCS, as
     * getSourceType and getTargetType show.
     */
    private boolean inverse;
    private int renderingIntent;
    /**
     * Set when scale and offset hold a map to apply; applyBefore and applyAfter do nothing while
     * it is false.
     */
    private boolean prepared = false;
    protected boolean cacheEnabled = true;
    private float[] whitePoint = null;
    /**
     * Created in init when caching is on; prepare() uses it once and then clears it.
     */
    private com.aspose.slides.internal.colortransform3.ColorTransform cacheBuilder;
    /**
     * Per-channel linear map, value * scale + offset, set in prepare() and applied in
     * applyScaleAndGamma.
     */
    private final float[] scale = new float[3];
    private final float[] offset = new float[3];
    protected float[] workBuffer = new float[3];

    /**
     * Throws NotSupportedException when the color space or PCS signature has no case. Throws
     * InvalidProfileException when neither direction's tag exists and the space is neither gray
     * nor RGB.
     */
    public static ColorTransform create(com.aspose.slides.internal.icc.IccProfile profile, boolean inverse, int renderingIntent, boolean useCache, boolean enableBlackPointCompensation) {
        ColorTransform colorTransform = null;
        int effectiveRenderingIntent = renderingIntent;
        // The tag lookup uses intent 1 in place of 3, while init still stores the original intent.
        if (effectiveRenderingIntent == 3) {
            effectiveRenderingIntent = 1;
        }

        // The black point tag is looked up only when compensation is on, and it becomes the
        // pipeline's second tag.
        IccTag blackPointCompensationTag = enableBlackPointCompensation ? profile.findTag(1919510320) : null;

        IccTag transformTag = null;
        if (inverse) {
            // 'A2B0' + rendering intent, falling back to 'A2B0'
            transformTag = profile.findTag((int) (1093812784 + ((long) effectiveRenderingIntent & 0xFFFFFFFFL)));
            if (transformTag == null) {
                transformTag = profile.findTag(1093812784);
            }
            if (transformTag != null) {
                // The listed color spaces get type 1 and the other two get type 2; both types
                // build a ColorPipelineTransform.
                switch ((int) profile.getHeader().colorSpace) {
                    case 860048466:
                    case 1129142560:
                    case 1212961568:
                    case 1213421088:
                    case 1281450528:
                    case 1282766368:
                    case 1380401696:
                    case 1482250784:
                    case 1497588338:
                    case 1501067552:
                        colorTransform = ColorTransformFactory.createTransform(1, transformTag, blackPointCompensationTag);
                        break;
                    case 876825682:
                    case 1129142603:
                        colorTransform = ColorTransformFactory.createTransform(2, transformTag, blackPointCompensationTag);
                        break;
                    default:
                        throw new NotSupportedException(StringHelper.format("Not supported ColorSpace: {0}", EnumFormatter.formatEnum(ColorDataSignatures.class, profile.getHeader().colorSpace)));
                }
            }
        } else {
            // 'B2A0' + rendering intent, falling back to 'B2A0'
            transformTag = profile.findTag((int) (1110589744 + ((long) effectiveRenderingIntent & 0xFFFFFFFFL)));
            if (transformTag == null) {
                transformTag = profile.findTag(1110589744);
            }
            if (transformTag != null) {
                // In this direction only two PCS signatures are accepted.
                switch ((int) profile.getHeader().pcs) {
                    case 1281450528:
                    case 1482250784:
                        colorTransform = ColorTransformFactory.createTransform(1, transformTag, blackPointCompensationTag);
                        break;
                    default:
                        throw new NotSupportedException(StringHelper.format("Wrong ColorSpace: {0}", EnumFormatter.formatEnum(ColorDataSignatures.class, profile.getHeader().pcs)));
                }
            }
        }
        // When no lookup tag exists, gray and RGB profiles use the curve-based transforms, types 6
        // and 0.
        if (transformTag == null) {
            switch ((int) profile.getHeader().colorSpace) {
                case 1196573017: // 'GRAY'
                    colorTransform = ColorTransformFactory.createTransform(6, null, blackPointCompensationTag);
                    break;
                case 1380401696: // 'RGB '
                    colorTransform = ColorTransformFactory.createTransform(0, null, blackPointCompensationTag);
                    break;
                default:
                    throw new InvalidProfileException();
            }
        }
        if (colorTransform == null) {
            throw new TransformCreationException();
        }

        // Stores the caller's intent rather than the remapped one, so prepare() still takes its
        // case-3 branch.
        colorTransform.init(profile, inverse, renderingIntent, useCache);
        return colorTransform;
    }

    public void prepare() {
        // Only intents 0 and 3 set the scaling; any other intent leaves prepared false unless a
        // cache builder runs.
        switch (renderingIntent) {
            case 0: // perceptual
                // Applies only when the header version is below 67108864 as an unsigned value, the
                // PCS is XYZ or Lab, and the device class is not 1633842036.
                if ((colorSpace.getHeader().version & 0xffffffffL) < 67108864L &&
                        ColorMath.isXyzOrLab(colorSpace.getHeader().pcs) &&
                        colorSpace.getHeader().deviceClass != 1633842036L) {
                    prepared = true;
                    scale[0] = 0.9965153F;
                    scale[1] = 0.9965269F;
                    scale[2] = 0.9965208F;
                    offset[0] = 0.0016800256F;
                    offset[1] = 0.0017365766F;
                    offset[2] = 0.0014350219F;
                    // The constants map the inverse direction. The forward map is its exact
                    // inverse, (x - offset) / scale, so offset must be computed after scale is
                    // inverted. For example, offset[0] becomes -0.0016800256 / 0.9965153, about
                    // -0.001686.
                    if (!inverse) {
                        scale[0] = 1 / scale[0];
                        scale[1] = 1 / scale[1];
                        scale[2] = 1 / scale[2];
                        offset[0] = -offset[0] * scale[0];
                        offset[1] = -offset[1] * scale[1];
                        offset[2] = -offset[2] * scale[2];
                    }
                }
                break;
            case 3: { // absolute colorimetric
                // media white point tag ('wtpt')
                IccTag mediaWhitePointTag = colorSpace.findTag(2004119668);
                XyzTag tag = mediaWhitePointTag != null && TypeCasts.isInstance(mediaWhitePointTag, XyzTag.class) ? (XyzTag) mediaWhitePointTag : null;
                // A missing media white point, or one that is not an XyzTag, stops prepare() with
                // TagNotFoundException.
                if (tag == null) {
                    throw new TagNotFoundException();
                }
                // The scale is the ratio of media white to header illuminant per channel; for
                // example, an X of 0.95 over 0.9642 gives about 0.985, which is inverted going
                // forward.
                if (XyzColor.isNotEqual(tag.getXyz(), colorSpace.getHeader().illuminant) &&
                        ColorMath.isXyzOrLab(colorSpace.getHeader().pcs)) {
                    prepared = true;
                    scale[0] = tag.getXyz().X / colorSpace.getHeader().illuminant.X;
                    scale[1] = tag.getXyz().Y / colorSpace.getHeader().illuminant.Y;
                    scale[2] = tag.getXyz().Z / colorSpace.getHeader().illuminant.Z;
                    if (!inverse) {
                        scale[0] = 1 / scale[0];
                        scale[1] = 1 / scale[1];
                        scale[2] = 1 / scale[2];
                    }
                    offset[0] = 0.0F;
                    offset[1] = 0.0F;
                    offset[2] = 0.0F;
                }
                break;
            }
        }
        // The cache builder receives the scale and offset chosen above, is dropped, and forces
        // prepared true so that the scaling steps run from then on.
        if (cacheBuilder != null) {
            cacheBuilder.convert(scale, offset);
            cacheBuilder = null;
            prepared = true;
        }
    }

    public abstract void transform(float[] values);

    public final long getSourceType() {
        return inverse ? colorSpace.getHeader().colorSpace : colorSpace.getHeader().pcs;
    }

    public final long getTargetType() {
        return inverse ? colorSpace.getHeader().pcs : colorSpace.getHeader().colorSpace;
    }

    /**
     * Throws TagNotFoundException when the tag is missing or is not a CurveTag.
     */
    public final CurveTag getCurve(int tagSignature) {
        IccTag tag = colorSpace.findTag(tagSignature);
        if (tag != null && TypeCasts.isInstance(tag, CurveTag.class)) {
            return (CurveTag) tag;
        }
        throw new TagNotFoundException();
    }

    /**
     * Samples the profile curve at 2048 even steps: entry i holds evaluate(i / 2047), so entry 0
     * is at 0, entry 1023 is at about 0.49976 and entry 2047 is at 1. The profile's curve is only
     * reset; a new CurveTag holds the samples.
     */
    public final CurveTag buildLookupTable(int tagSignature) {
        CurveTag curve = getCurve(tagSignature);
        curve.reset();
        CurveTag table = new CurveTag();
        table.setParams(new float[2048]);
        for (int i = 0; i < 2048; i++) {
            table.getParams()[i] = curve.evaluate(i / 2047f);
        }
        return table;
    }

    private void init(com.aspose.slides.internal.icc.IccProfile colorSpace, boolean inverse, int renderingIntent, boolean useCache) {
        this.colorSpace = colorSpace;
        this.inverse = inverse;
        this.renderingIntent = renderingIntent;
        this.cacheEnabled = useCache;
        this.whitePoint = computeWhitePoint(colorSpace);
        if (useCache) {
            cacheBuilder = new BlackPointCompensation(this.colorSpace, this);
        }
    }

    /**
     * For a Lab PCS, values go to XYZ, are scaled and clamped by clampNonNegative, then return to
     * Lab; hasGamma chooses which pair of conversions runs. For other PCS values the scaling
     * applies directly.
     */
    private void applyScaleAndGamma(float[] values) {
        boolean adapt = true;
        // Lab PCS: convert to XYZ before scaling and back afterwards
        if (colorSpace.getHeader().pcs == 1281450528L) {
            if (hasGamma()) {
                LabAdapter.labToXyzAdapted(values, adapt, getWhitePoint());
            } else {
                LabAdapter.labEncodedToXyzAdapted(values, adapt, getWhitePoint());
            }
        }
        values[0] = ColorMath.clampNonNegative(values[0] * scale[0] + offset[0]);
        values[1] = ColorMath.clampNonNegative(values[1] * scale[1] + offset[1]);
        values[2] = ColorMath.clampNonNegative(values[2] * scale[2] + offset[2]);
        if (colorSpace.getHeader().pcs == 1281450528L) {
            if (hasGamma()) {
                LabAdapter.xyzToLabAdaptedInverse(values, adapt, getWhitePoint());
            } else {
                LabAdapter.xyzToLabAdapted(values, adapt, getWhitePoint());
            }
        }
    }

    /**
     * Going forward, the input is PCS, so scaling runs before the subclass stages.
     */
    protected final void applyBefore(float[] values) {
        if (prepared && !inverse) {
            applyScaleAndGamma(values);
        }
    }

    /**
     * When inverse, the output is PCS, so scaling runs after the subclass stages.
     */
    protected final void applyAfter(float[] values) {
        if (prepared && inverse) {
            applyScaleAndGamma(values);
        }
    }

    public final IccProfile getColorSpace() {
        return colorSpace;
    }

    public final boolean isInverse() {
        return inverse;
    }

    public final int getRenderingIntent() {
        return renderingIntent;
    }

    public final float[] getWhitePoint() {
        return whitePoint;
    }

    /**
     * ColorPipelineTransform overrides this to report its descriptor's extended flag.
     */
    public boolean hasGamma() {
        return false;
    }

    /**
     * Returns a new array with the same three fixed values on every call.
     */
    private float[] computeWhitePoint(IccProfile profile) {
        float[] whitePoint = new float[3];
        whitePoint[0] = 0.9642F;
        whitePoint[1] = 1f;
        whitePoint[2] = 0.8249F;
        return whitePoint;
    }
}
