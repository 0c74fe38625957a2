/*
 * Holds four byte tables, kept by reference just as the setters receive them, and gives the set
 * equality through ArrayComparer.byteArraysEqual, a hash and a fixed reported size of 1024 bytes.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;

public class PaletteData extends DataBase
{
    public final byte[] getFirstTable()
    {
        return this.firstTable;
    }

    public final void setFirstTable(byte[] value)
    {
        firstTable = value;
    }
    private byte[] firstTable;

    public final byte[] getSecondTable()
    {
        return this.secondTable;
    }

    public final void setSecondTable(byte[] value)
    {
        secondTable = value;
    }
    private byte[] secondTable;

    public final byte[] getThirdTable()
    {
        return this.thirdTable;
    }

    public final void setThirdTable(byte[] value)
    {
        thirdTable = value;
    }
    private byte[] thirdTable;

    public final byte[] getFourthTable()
    {
        return this.fourthTable;
    }

    public final void setFourthTable(byte[] value)
    {
        fourthTable = value;
    }
    private byte[] fourthTable;

    protected final boolean isEqualTo(PaletteData otherPaletteData)
    {
        // Tables are compared first to fourth, and the check stops at the first pair that differs.
        return ArrayComparer.byteArraysEqual(getFirstTable(), otherPaletteData.getFirstTable()) && ArrayComparer.byteArraysEqual(
            this.getSecondTable(), otherPaletteData.getSecondTable()) && ArrayComparer.byteArraysEqual(
            this.getThirdTable(), otherPaletteData.getThirdTable()) && ArrayComparer.byteArraysEqual(
            this.getFourthTable(), otherPaletteData.getFourthTable());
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

        // Runtime types must match exactly, so a subclass instance never equals a plain
        // PaletteData.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
        {
            return false;
        }

        return isEqualTo(((PaletteData)obj));
    }

    @Override
    public int hashCode()
    {
        // A null table contributes 0; the running hash is multiplied by 397 and XORed with each
        // next table's hash, so the order of the tables affects the result.
        return ((((this.getFirstTable() == null ? 0 : SystemArray2.wrap(this.getFirstTable()).hashCode()) * 397 ^
                (this.getSecondTable() == null ? 0 : SystemArray2.wrap(this.getSecondTable()).hashCode())) * 397 ^
                (this.getThirdTable() == null ? 0 : SystemArray2.wrap(this.getThirdTable()).hashCode())) * 397 ^
                (this.getFourthTable() == null ? 0 : SystemArray2.wrap(this.getFourthTable()).hashCode()));
    }

    @Override
    public int getSize()
    {
        // The size is 1024 whatever the table lengths, including when tables are null.
        return 1024;
    }
}
