/*
 * Builds the colour transform for one direction of an ICC profile and holds an extra per-channel
 * scale and offset that is applied around it. create picks a lookup tag for the rendering intent
 * and chooses a TransformFactory kind from the profile's colour space or connection space. It then
 * records the profile, direction and intent. prepare must run next to fill scale and offset, which
 * applyForward or applyInverse apply only when the direction matches. The curve helpers fetch
 * tone-curve tags and sample them into 2048-point tables.
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

abstract class ColorTransform {
    private IccProfileParser profile;
    private boolean forward;
    private int renderingIntent;
    /**
     * Set by prepare only when an adjustment is needed; while it is false both apply methods leave
     * values unchanged.
     */
    private boolean hasMatrix = false;
    private float[] scale = new float[3];
    private float[] offset = new float[3];

    public static ColorTransform create(IccProfileParser profile, boolean forward, int intent) {
        ColorTransform result = null;
        ProfileEntry tag;
        // Intent 3 has no table of its own and reads the tables for intent 1.
        int tableIndex = intent;
        if (tableIndex == 3) {
            tableIndex = 1;
        }

        // Adding the table index to the base signature changes only its last character, so intent
        // 1 asks for the tag one above the intent-0 signature.
        if (forward) {
            // 'A2Bx' tag for the intent, falling back to 'A2B0'
            tag = profile.findTag (TypeCasts.toInt(TypeCasts.toLong(1093812784L,
                    10) + TypeCasts.toLong((long) tableIndex, 10), 10));
            if (tag == null) {
                tag = profile.findTag (1093812784);
            }

            if (tag != null) {
                // Forward transforms pick the kind from the device colour space; any space outside
                // both lists throws NotSupportedException.
                switch (profile.getHeader().colorSpace) {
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
                        result = TransformFactory.create(1, tag);
                        break;
                    case 876825682:
                    case 1129142603:
                        result = TransformFactory.create(2, tag);
                        break;
                    default:
                        throw new NotSupportedException(StringHelper.format("Not supported ColorSpace: {0}",
                                                                             TypeCasts.boxInt(profile.getHeader().colorSpace)));
                }
            }
        } else {
            // 'B2Ax' tag for the intent, falling back to 'B2A0'
            tag = profile.findTag(TypeCasts.toInt(TypeCasts.toLong(1110589744L,
                    10) + TypeCasts.toLong((long) tableIndex, 10), 10));
            if (tag == null) {
                tag = profile.findTag(1110589744);
            }

            if (tag != null) {
                // Backward transforms accept only the two connection spaces listed and throw for
                // any other.
                switch (profile.getHeader().pcs) {
                    case 1281450528:
                    case 1482250784:
                        result = TransformFactory.create(1, tag);
                        break;
                    default:
                        throw new NotSupportedException(StringHelper.format("Wrong ColorSpace: {0}",
                                                                             TypeCasts.boxInt(profile.getHeader().pcs)));
                }
            }
        }

        // Any colour space other than the two listed makes the profile invalid.
        if (tag == null) {
            // no lookup tag: 'GRAY' and 'RGB ' profiles are handled without one
            switch (profile.getHeader().colorSpace) {
                case 1196573017:
                    result = TransformFactory.create(6, null);
                    break;
                case 1380401696:
                    result = TransformFactory.create(0, null);
                    break;
                default:
                    throw new InvalidProfileException();
            }
        }

        // Reached only when the factory returns null for the chosen kind.
        if (result == null) {
            throw new NoTransformException();
        }

        // Profile, direction and intent are set only here, so prepare and the other members rely
        // on the object having been built by create.
        result.initialize(profile, forward, intent);

        return result;
    }

    public void prepare() {
        // Intents 1 and 2 leave hasMatrix false, so no adjustment is applied for them.
        switch (renderingIntent) {
            case 0:
                // profiles older than version 4
                if (TypeCasts.toLong(profile.getHeader().version, 10) < 67108864L) {
                    hasMatrix = true;
                    scale[0] = 0.9965153f;
                    scale[1] = 0.9965269f;
                    scale[2] = 0.9965208f;
                    offset[0] = 0.0016800256f;
                    offset[1] = 0.0017365766f;
                    offset[2] = 0.0014350219f;

                    // The backward case inverts y = s*x + o as x = (1/s)*y - o/s, which is why
                    // each offset is negated and multiplied by the new scale.
                    if (!forward) {
                        scale[0] = 1f / scale[0];
                        scale[1] = 1f / scale[1];
                        scale[2] = 1f / scale[2];

                        offset[0] = -offset[0] * scale[0];
                        offset[1] = -offset[1] * scale[1];
                        offset[2] = -offset[2] * scale[2];
                    }
                }
                break;
            case 3:
                // media white point tag 'wtpt'
                ProfileEntry tag = profile.findTag(0x77747074);
                // A missing white point tag, or one that is not an XYZ tag, throws
                // MissingEntryException; a white point equal to the illuminant leaves hasMatrix
                // false.
                if (tag != null && TypeCasts.isInstance2(tag, XyzTag.class)) {
                    XyzTag xyzTag = (XyzTag) tag;
                    if (XyzNumber.isNotEqual(xyzTag.getXyz(), profile.getHeader().illuminant)) {
                        hasMatrix = true;

                        // Each channel is scaled by the ratio of the media white point to the
                        // illuminant, with no offset; a white point X of half the illuminant's X
                        // gives scale[0] = 0.5, or 2 when backward.
                        scale[0] = xyzTag.getXyz().x / profile.getHeader().illuminant.x;
                        scale[1] = xyzTag.getXyz().y / profile.getHeader().illuminant.y;
                        scale[2] = xyzTag.getXyz().z / profile.getHeader().illuminant.z;

                        if (!forward) {
                            scale[0] = 1f / scale[0];
                            scale[1] = 1f / scale[1];
                            scale[2] = 1f / scale[2];
                        }

                        offset[0] = 0f;
                        offset[1] = 0f;
                        offset[2] = 0f;
                    }
                } else {
                    throw new MissingEntryException();
                }
            default:
                break;
        }
    }

    public abstract void transform(float[] values);

    private void initialize(IccProfileParser profile, boolean forward, int renderingIntent) {
        this.profile = profile;
        this.forward = forward;
        this.renderingIntent = renderingIntent;
    }

    /**
     * Runs only for a backward transform with an adjustment, and applyForward only for a forward
     * one, so calling both applies the adjustment at most once.
     */
    protected void applyInverse(float[] values) {
        if (hasMatrix && !forward) {
            applyMatrixCurves(values);
        }
    }

    protected void applyForward(float[] values) {
        if (hasMatrix && forward) {
            applyMatrixCurves(values);
        }
    }

    private void applyMatrixCurves(float[] values) {
        boolean flag = false;
        // a 'Lab ' connection space is scaled in XYZ
        if (profile.getHeader().pcs == 1281450528) {
            // The matrix-based pair of conversions is used when a subclass reports isMatrixBased;
            // this class returns false.
            if (isMatrixBased()) {
                LabXyzConverter.applyV2ToLab(values, flag);
            } else {
                LabXyzConverter.convertLabToXyz(values, flag);
            }
        }

        // Each channel gets its own scale and offset; for a backward transform the offset is
        // negative, so a small input can fall below zero before clampNonNegative.
        values[0] = IccUtils.clampNonNegative(values[0] * scale[0] + offset[0]);
        values[1] = IccUtils.clampNonNegative(values[1] * scale[1] + offset[1]);
        values[2] = IccUtils.clampNonNegative(values[2] * scale[2] + offset[2]);

        // Converts back to Lab, so values leave in the same space they arrived in.
        if (profile.getHeader().pcs == 1281450528) {
            if (isMatrixBased()) {
                LabXyzConverter.applyDualEncoding(values, flag);
            } else {
                LabXyzConverter.convertXyzToLab(values, flag);
            }
        }
    }

    public int getSourceSpace() {
        // Forward transforms read from the device colour space into the connection space, and
        // backward ones swap the two, matching getTargetSpace.
        return forward ? profile.getHeader().colorSpace : profile.getHeader().pcs;
    }

    public int getTargetSpace() {
        return forward ? profile.getHeader().pcs : profile.getHeader().colorSpace;
    }

    public ToneCurve getCurve(int i) {
        // Throws MissingEntryException when the tag is absent or is not a tone curve.
        ProfileEntry tag = profile.findTag(i);
        if (tag != null && TypeCasts.isInstance2(tag, ToneCurve.class)) {
            return (ToneCurve) tag;
        } else {
            throw new MissingEntryException();
        }
    }

    public ToneCurve getLookupTable(int index) {
        ToneCurve curve = getCurve(index);
        // The curve is prepared before any evaluate call.
        curve.prepare();

        SampledCurve lut = new SampledCurve();
        lut.setValues(new float[2048]);
        // Dividing by 2047 places the first sample at 0 and the last at exactly 1, so sample i
        // stands for input i/2047; the returned curve interpolates between these 2048 points.
        for (int i = 0; i < 2048; i++) {
            lut.getValues()[i] = curve.evaluate(i / 2047F);
        }
        return lut;
    }

    public IccProfileParser getProfile() {
        return profile;
    }

    public boolean isForward() {
        return forward;
    }

    public boolean isMatrixBased() {
        return false;
    }
}
