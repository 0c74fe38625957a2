/*
 * Runs a lookup-table tag as a pipeline of per-channel curve sets, an optional matrix and an
 * optional color lookup table. The constructor casts the entry to ColorTransformBase. prepare,
 * which must run before transform, rejects a missing table, keeps each curve set only if some
 * curve in it is not an identity, and computes the lookup-table offsets. transform applies the
 * stages in one order or its mirror, depending on the table's direction, and skips any null stage.
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

// Applies one of the transformation tables.
class PipelineTransform extends ColorTransform
{
    private ColorTransformBase table;
    private ToneCurve[] inputCurves;
    private ToneCurve[] outputCurves;
    private ToneCurve[] matrixCurves;


    public PipelineTransform(ProfileEntry entry)
    {
        this.table = TypeCasts.cast(entry, ColorTransformBase.class);
        this.inputCurves = null;
        this.outputCurves = null;
        this.matrixCurves = null;
    }

    @Override
    public void prepare()
    {
        super.prepare();

        if (this.table == null)
        {
            throw new MissingPipelineException();
        }

        // The fields take the table's input, intermediate and output curve sets in that order, and
        // transform uses each field under this mapping.
        this.inputCurves = prepareCurves(this.table.getInputTables());
        this.outputCurves = prepareCurves(this.table.getIntermediateTables());
        this.matrixCurves = prepareCurves(this.table.getOutputTables());

        if (this.table.getClut() != null)
        {
            this.table.getClut().computeOffsets();
        }
    }

    /**
     * Prepares every curve, then returns the array only if at least one curve is not an identity;
     * a null or all-identity set yields null, so applyCurves skips it.
     */
    private static ToneCurve[] prepareCurves(ToneCurve[] curves)
    {
        if (curves != null)
        {
            for (ToneCurve c : curves)
            {
                c.prepare();
            }

            for (ToneCurve c : curves)
            {
                if (!c.isIdentity())
                {
                    return curves;
                }
            }
        }

        return null;
    }

    @Override
    public void transform(float[] values)
    {
        this.applyInverse(values);
        // The forward order is the exact reverse of the else branch. Here the matrix is applied
        // only for 3 input channels.
        if (this.table.isForward())
        {
            applyCurves(values, this.outputCurves);
            // The matrix and the curve set after it run only for exactly 3 input channels;
            // otherwise the forward path goes straight from the first curve set to the lookup
            // table.
            if (TypeCasts.toInt32(Byte.valueOf(this.table.getInChannels()), 6) == 3)
            {
                applyMatrix(values, this.table.getMatrix());
                applyCurves(values, this.matrixCurves);
            }
            applyClut(values, this.table.getClut());
            applyCurves(values, this.inputCurves);
        }
        else
        {
            // The reverse order applies the matrix whenever the table has one, whatever its
            // channel count.
            applyCurves(values, this.inputCurves);
            applyClut(values, this.table.getClut());
            applyCurves(values, this.matrixCurves);
            applyMatrix(values, this.table.getMatrix());
            applyCurves(values, this.outputCurves);
        }
        this.applyForward(values);
    }

    @Override
    public boolean isMatrixBased()
    {
        // Reports matrix based exactly when the table is 16-bit; LabXyzConverter uses this to
        // choose its L*a*b* rescaling.
        return this.table.is16Bit();
    }

    private static void applyCurves(float[] values, ToneCurve[] curves)
    {
        if (curves != null)
        {
            // Only the first curves.length elements change, so values must hold at least that
            // many.
            for (int i = 0; i < curves.length; ++i)
            {
                values[i] = curves[i].evaluate(values[i]);
            }
        }
    }

    private static void applyMatrix(float[] values, AffineColorTransform a)
    {
        if (a != null)
        {
            a.transform(values);
        }
    }

    private static void applyClut(float[] values, ColorLut clut)
    {
        if (clut != null)
        {
            clut.interpolate(values);
        }
    }
}
