/*
 * Extends a blend pattern with an array of blend factors, adding them to its text form, its
 * equality check and its hash, and counting four bytes per position in its size.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public final class BlendData extends BlendPattern
{
    public final float[] getBlendFactors()
    {
        return this.blendFactors;
    }

    public final void setBlendFactors(float[] value)
    {
        blendFactors = value;
    }
    private float[] blendFactors;

    @Override
    public String toString()
    {
        // Each factor is followed by ", ", so the list ends with a separator; blendFactors must be
        // set, since looping over a null array throws NullPointerException.
        MutableString blendFactorsList = new MutableString();
        for (float blendFactor : blendFactors)
        {
            blendFactorsList.appendString(StringHelper.concat4(FloatHelper.toString(blendFactor), ", "));
        }
        return StringHelper.format("{0}, BlendFactors: [{1}]", super.toString(), blendFactorsList);
    }

    private boolean isEqualTo(BlendData otherBlendData)
    {
        return super.isEqualTo(otherBlendData) && ArrayComparer.floatArraysEqual(blendFactors, otherBlendData.blendFactors);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtil.areSame(null, obj))
        {
            return false;
        }

        if (ObjectUtil.areSame(this, obj))
        {
            return true;
        }

        return TypeCasts.isInstance2(obj, BlendData.class) && isEqualTo(((BlendData)obj));
    }

    @Override
    public int hashCode()
    {
        // A null factor array hashes as 0, and that value is combined with the base hash by
        // multiplying by 397 and XOR.
        return super.hashCode() * 397 ^ (blendFactors == null ? 0 : SystemArray2.wrap(blendFactors).hashCode());
    }

    /**
     * Example: a base size of 8 with 3 positions gives 8 + 12 = 20; the position count is read as
     * unsigned and the sum is cut to 32 bits.
     */
    @Override
    public int getSize()
    {
        // Unsigned 32-bit arithmetic: four bytes per position.
        return (int)(super.getSize() + (4L * (getPositionCount() & 0xFFFFFFFFL) & 0xFFFFFFFFL) & 0xFFFFFFFFL);
    }
}
