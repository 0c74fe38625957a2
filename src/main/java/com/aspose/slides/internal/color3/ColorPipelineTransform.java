/*
 * Runs color values through the stages of a lookup-table tag: per-channel tone curves, an optional
 * matrix and a color lookup table. The order of those stages depends on the tag type, the
 * descriptor's usesInputCount flag and its channel counts. prepare() must run before transform(),
 * since it checks the descriptor, resets the three curve sets and has the table compute its
 * offsets. transform() changes the values array in place and places the stages between the base
 * class's applyBefore and applyAfter, which add the rendering-intent scaling. Each helper skips
 * its stage when that part of the tag is null.
 */
package com.aspose.slides.internal.color3;

import com.aspose.slides.internal.colortransform.ColorMath;
import com.aspose.slides.internal.iccexceptions.InvalidLutTagException;
import com.aspose.slides.internal.colortransform2.ClutTransform;
import com.aspose.slides.internal.colortransform2.MatrixTransform;
import com.aspose.slides.internal.icctags.ToneCurve;
import com.aspose.slides.internal.icctags.IccTag;
import com.aspose.slides.internal.icctags.Lut16Tag;
import com.aspose.slides.internal.icctags.Lut8Tag;
import com.aspose.slides.internal.icctags.LutTagBase;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class ColorPipelineTransform extends ColorTransform {
    /**
     * Supplies every curve set, the matrix and the table; it is null when the constructor's first
     * tag was not a LutTagBase.
     */
    private LutTagBase descriptor;
    /**
     * Runs right after applyBefore in transform(); it exists only when the constructor received a
     * non-null second tag.
     */
    private PreTransformStage bufferStage = null;

    /**
     * prepare() fills these from the A, M and B curve sets of the descriptor; each stays null
     * until then, or when the tag has no such set.
     */
    private ToneCurve[] inputCurves;
    private ToneCurve[] outputCurves;
    private ToneCurve[] midCurves;
    private MatrixTransform postMatrix;

    /**
     * Only stores the descriptor and builds the optional extra stage, so no curve is usable until
     * prepare() runs.
     */
    public ColorPipelineTransform(IccTag transformTag, IccTag aToBTag) {
        // A tag that is not a LutTagBase leaves the descriptor null, and prepare() then throws
        // InvalidLutTagException.
        this.descriptor = TypeCasts.cast(transformTag, LutTagBase.class);
        this.inputCurves = null;
        this.outputCurves = null;
        this.midCurves = null;
        this.postMatrix = null;
        if (aToBTag != null) {
            this.bufferStage = new PreTransformStage();
        }
    }

    @Override
    public void prepare() {
        // The base class sets its intent scaling and runs its cache builder first, before the
        // tag's own stages are readied.
        super.prepare();
        if (descriptor == null) {
            throw new InvalidLutTagException();
        }
        // Set A becomes inputCurves, B becomes outputCurves and M becomes midCurves; the arrays
        // kept are the tag's own, with each curve reset in place.
        this.inputCurves = prepareCurves(descriptor.rawCurvesA());
        this.outputCurves = prepareCurves(descriptor.rawCurvesB());
        this.midCurves = prepareCurves(descriptor.rawCurvesM());
        if (descriptor.rawClut() != null) {
            // Offsets are computed here once, ahead of every interpolate() call that transform()
            // makes.
            descriptor.rawClut().computeOffsets();
        }
    }

    @Override
    public void transform(float[] values) {
        applyBefore(values);
        if (bufferStage != null) {
            bufferStage.apply(values);
        }
        // With usesInputCount set, the stages run in the reverse order of the other branch: B
        // curves come first and A curves last, with the table between them.
        if (descriptor.usesInputCount()) {
            // Lut8Tag and Lut16Tag always take the fixed order in the else branch; other tag types
            // pick a chain from the parts that are present.
            if (!TypeCasts.isInstance(descriptor, Lut8Tag.class)
                    && !TypeCasts.isInstance(descriptor, Lut16Tag.class)) {
                // With more than three output channels, only the two table chains are tried.
                // Otherwise the chain can also fall back to curves plus matrix, or to B curves
                // alone.
                if ((descriptor.getOutputChannels() & 0xff) > 3) {
                    // All five parts are present, so the full chain runs.
                    if (outputCurves != null && descriptor.rawMatrix() != null && midCurves != null && descriptor.rawClut() != null
                            && inputCurves != null) {
                        applyCurves(values, outputCurves, descriptor.getInputChannels() & 0xff);
                        // Output is above three here, so only the M set having three curves
                        // decides whether the matrix runs.
                        if ((descriptor.getOutputChannels() & 0xff) == 3 || midCurves.length == 3) {
                            applyPostMatrix(values, descriptor.rawMatrix());
                        }
                        applyCurves(values, midCurves, descriptor.getInputChannels() & 0xff);
                        applyLastStage(values, descriptor.rawClut());
                        applyCurves(values, inputCurves, descriptor.getOutputChannels() & 0xff);
                    } else if (outputCurves != null && descriptor.rawClut() != null && inputCurves != null) {
                        applyCurves(values, outputCurves, descriptor.getInputChannels() & 0xff);
                        applyLastStage(values, descriptor.rawClut());
                        applyCurves(values, inputCurves, descriptor.getOutputChannels() & 0xff);
                    }
                } else if (outputCurves != null && descriptor.rawMatrix() != null && midCurves != null && descriptor.rawClut() != null
                        && inputCurves != null) {
                    applyCurves(values, outputCurves, descriptor.getInputChannels() & 0xff);
                    if ((descriptor.getOutputChannels() & 0xff) == 3 || midCurves.length == 3) {
                        applyPostMatrix(values, descriptor.rawMatrix());
                    }
                    applyCurves(values, midCurves, descriptor.getInputChannels() & 0xff);
                    applyLastStage(values, descriptor.rawClut());
                    applyCurves(values, inputCurves, descriptor.getOutputChannels() & 0xff);
                } else if (outputCurves != null && descriptor.rawClut() != null && inputCurves != null) {
                    applyCurves(values, outputCurves, descriptor.getInputChannels() & 0xff);
                    applyLastStage(values, descriptor.rawClut());
                    applyCurves(values, inputCurves, descriptor.getOutputChannels() & 0xff);
                } else if (outputCurves != null && descriptor.rawMatrix() != null && midCurves != null) {
                    applyCurves(values, outputCurves, descriptor.getInputChannels() & 0xff);
                    if ((descriptor.getOutputChannels() & 0xff) == 3 || midCurves.length == 3) {
                        applyPostMatrix(values, descriptor.rawMatrix());
                    }
                    applyCurves(values, midCurves, descriptor.getOutputChannels() & 0xff);
                } else if (outputCurves != null) {
                    applyCurves(values, outputCurves, descriptor.getOutputChannels() & 0xff);
                }
            } else {
                // Lut8Tag/Lut16Tag order: matrix, B curves, table, A curves. Each step is skipped
                // when its part is null.
                applyPostMatrix(values, descriptor.rawMatrix());
                applyCurves(values, outputCurves, descriptor.getInputChannels() & 0xff);
                applyLastStage(values, descriptor.rawClut());
                applyCurves(values, inputCurves, descriptor.getOutputChannels() & 0xff);
            }
        } else if (!TypeCasts.isInstance(descriptor, Lut8Tag.class)
                && !TypeCasts.isInstance(descriptor, Lut16Tag.class)) {
            // More than four-channel-style inputs: with over three input channels, only the two
            // chains that include the table are tried.
            if ((descriptor.getInputChannels() & 0xff) > 3) {
                if (outputCurves != null && descriptor.rawMatrix() != null && midCurves != null && descriptor.rawClut() != null
                        && inputCurves != null) {
                    // Example with 4 inputs and 3 outputs: A curves change values[0..3], the table
                    // maps them, M curves change values[0..2], the matrix runs because output is
                    // 3, and B curves change values[0..2].
                    applyCurves(values, inputCurves, descriptor.getInputChannels() & 0xff);
                    applyLastStage(values, descriptor.rawClut());
                    applyCurves(values, midCurves, descriptor.getOutputChannels() & 0xff);
                    if ((descriptor.getOutputChannels() & 0xff) == 3 || midCurves.length == 3) {
                        applyPostMatrix(values, descriptor.rawMatrix());
                    }
                    applyCurves(values, outputCurves, descriptor.getOutputChannels() & 0xff);
                } else if (outputCurves != null && descriptor.rawClut() != null && inputCurves != null) {
                    applyCurves(values, inputCurves, descriptor.getInputChannels() & 0xff);
                    applyLastStage(values, descriptor.rawClut());
                    applyCurves(values, outputCurves, descriptor.getOutputChannels() & 0xff);
                }
            } else if (outputCurves != null && descriptor.rawMatrix() != null && midCurves != null && descriptor.rawClut() != null
                    && inputCurves != null) {
                applyCurves(values, inputCurves, descriptor.getInputChannels() & 0xff);
                applyLastStage(values, descriptor.rawClut());
                applyCurves(values, midCurves, descriptor.getInputChannels() & 0xff);
                if ((descriptor.getOutputChannels() & 0xff) == 3 || midCurves.length == 3) {
                    applyPostMatrix(values, descriptor.rawMatrix());
                }
                applyCurves(values, outputCurves, descriptor.getOutputChannels() & 0xff);
            } else if (outputCurves != null && descriptor.rawClut() != null && inputCurves != null) {
                applyCurves(values, inputCurves, descriptor.getInputChannels() & 0xff);
                applyLastStage(values, descriptor.rawClut());
                applyCurves(values, outputCurves, descriptor.getOutputChannels() & 0xff);
            } else if (outputCurves != null && descriptor.rawMatrix() != null && midCurves != null) {
                // With no table, the chain is M curves, then the optional matrix, then B curves.
                applyCurves(values, midCurves, descriptor.getInputChannels() & 0xff);
                if ((descriptor.getOutputChannels() & 0xff) == 3 || midCurves.length == 3) {
                    applyPostMatrix(values, descriptor.rawMatrix());
                }
                applyCurves(values, outputCurves, descriptor.getOutputChannels() & 0xff);
            } else if (outputCurves != null) {
                applyCurves(values, outputCurves, descriptor.getOutputChannels() & 0xff);
            }
        } else {
            // Forward Lut8Tag/Lut16Tag order: matrix, A curves, table, B curves.
            applyPostMatrix(values, descriptor.rawMatrix());
            applyCurves(values, inputCurves, descriptor.getInputChannels() & 0xff);
            applyLastStage(values, descriptor.rawClut());
            applyCurves(values, outputCurves, descriptor.getOutputChannels() & 0xff);
        }
        // Inverse-direction scaling runs last, once every stage has finished.
        applyAfter(values);
    }

    @Override
    public boolean hasGamma() {
        // An extended descriptor makes applyScaleAndGamma use the gamma variants of the Lab
        // conversions.
        return descriptor.isExtended();
    }

    /**
     * Resets each curve and returns the same array, so the fields share curve objects with the
     * tag. A null array is returned as null.
     */
    private static ToneCurve[] prepareCurves(ToneCurve[] curves) {
        ToneCurve[] result = curves;
        if (curves != null) {
            for (int i = 0; i < curves.length; i++) {
                result[i].reset();
            }
        }
        return result;
    }

    /**
     * Replaces values[0..count-1] with curves[i].evaluate passed through ColorMath.clampUnit. Both
     * arrays need at least count entries. A null curve array leaves the values unchanged.
     */
    private static void applyCurves(float[] values, ToneCurve[] curves, int count) {
        if (curves != null) {
            for (int i = 0; i < count; i++) {
                values[i] = ColorMath.clampUnit(curves[i].evaluate(values[i]));
            }
        }
    }

    /**
     * A null matrix leaves the values as they are, which lets the Lut8/Lut16 branches call this
     * without checking.
     */
    private static void applyPostMatrix(float[] values, MatrixTransform matrix) {
        if (matrix != null) {
            matrix.apply(values);
        }
    }

    /**
     * A null table leaves the values as they are.
     */
    private static void applyLastStage(float[] values, ClutTransform clut) {
        if (clut != null) {
            clut.interpolate(values);
        }
    }
}
