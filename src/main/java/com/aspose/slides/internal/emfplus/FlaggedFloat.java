/*
 * Holds a float value with a boolean flag, both write-only here, for value equality, hashing and a
 * fixed 8-byte size.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.ms.System.Boolean;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;

public class FlaggedFloat extends DataBase
{
    public final void setValue(float val)
    {
        this.value = val;
    }

    private float value;

    public final void setFlag(boolean val)
    {
        this.flag = val;
    }

    private boolean flag;

    protected final boolean isEqualTo(FlaggedFloat otherFlaggedInt)
    {
        // Both parts must match; the float is compared through FloatHelper.equals rather than ==.
        return FloatHelper.equals(value, otherFlaggedInt.value) && Boolean.areEqual(flag, otherFlaggedInt.flag);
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

        // Exact runtime type match is required, so a subclass instance never equals a base
        // instance.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
        {
            return false;
        }

        return isEqualTo(((FlaggedFloat)obj));
    }

    @Override
    public int hashCode()
    {
        // Combines the float's hash with the flag as an integer by multiplying by 397 and XOR.
        return FloatHelper.hashCode(value) * 397 ^ Boolean.toInt(flag);
    }

    @Override
    public int getSize()
    {
        return 8;
    }
}
