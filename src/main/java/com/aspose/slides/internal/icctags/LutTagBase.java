/*
 * Holds the state shared by lookup-table tags: channel counts, three curve sets, a CLUT and a
 * matrix. The get methods create each part on first use and return the same object afterwards. The
 * raw methods return whatever exists, which can be null. Because sizes are fixed at creation, the
 * channel counts must be set before any curve set or the CLUT is first requested.
 */
package com.aspose.slides.internal.icctags;

import com.aspose.slides.internal.colortransform2.ClutTransform;
import com.aspose.slides.internal.colortransform2.MatrixTransform;

public abstract class LutTagBase extends IccTag {
    /**
     * When true, curvesB and curvesM are sized by inputChannels and curvesA by outputChannels.
     * When false, these roles are swapped.
     */
    protected boolean usesInputCount = true;
    protected byte inputChannels = (byte)0;
    protected byte outputChannels = (byte)0;
    protected ToneCurve[] curvesA = null;
    protected ToneCurve[] curvesM = null;
    protected ToneCurve[] curvesB = null;
    private ClutTransform clut = null;
    private MatrixTransform matrix = null;
    private long lowerBound = 1061109567;
    private long upperBound = 1061109567;

    public final ToneCurve[] getCurvesA() {
        ToneCurve[] curves = curvesA;
        if (curves == null) {
            // A channel count read from the stream is used as the array length. The array starts
            // empty, and readers fill it slot by slot.
            curves = new ToneCurve[usesInputCount ? outputChannels : inputChannels];
            curvesA = curves;
        }

        return curves;
    }

    public final ClutTransform getClut(byte w, byte depth) {
        // The grid size and depth matter only on the first call. Later calls return the existing
        // CLUT whatever arguments they pass.
        return clut != null ? clut : (this.clut = ClutTransform.create(inputChannels, outputChannels, w, depth));
    }

    public final ToneCurve[] getCurvesM() {
        ToneCurve[] curves = curvesM;
        if (curves == null) {
            curves = new ToneCurve[usesInputCount ? inputChannels : outputChannels];
            curvesM = curves;
        }

        return curves;
    }

    public final MatrixTransform getMatrix(float[] addent) {
        // Only the array given on the first call is used, so later calls cannot replace the
        // matrix.
        return matrix != null ? matrix : (this.matrix = new MatrixTransform(addent));
    }

    public final ToneCurve[] getCurvesB() {
        ToneCurve[] curves = curvesB;
        if (curves == null) {
            curves = new ToneCurve[usesInputCount ? inputChannels : outputChannels];
            curvesB = curves;
        }

        return curves;
    }

    public void setBounds(long fixed16Min, long fixed16Max) {
        // These values replace the stored bounds as given.
        lowerBound = fixed16Min;
        upperBound = fixed16Max;
    }

    public final boolean usesInputCount() {
        return usesInputCount;
    }

    public final byte getInputChannels() {
        return inputChannels;
    }

    public final byte getOutputChannels() {
        return outputChannels;
    }

    /**
     * Unlike getCurvesA, this never creates the array, so callers must handle null.
     */
    public final ToneCurve[] rawCurvesA() {
        return curvesA;
    }

    public final ToneCurve[] rawCurvesM() {
        return curvesM;
    }

    public final ToneCurve[] rawCurvesB() {
        return curvesB;
    }

    public final ClutTransform rawClut() {
        return clut;
    }

    public final MatrixTransform rawMatrix() {
        return matrix;
    }

    public boolean isExtended() {
        return false;
    }
}
