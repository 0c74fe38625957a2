/*
 * Holds a palette: style flags, a stored entry count and the ArgbColor entries. Equality covers
 * all three, and the size is computed from the stored count rather than the array length. toString
 * lists each entry on its own line.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.enums.SeriesGroupElement;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public final class PaletteData2 extends PrimitiveData {
    private long styleFlags;
    /**
     * Treated as unsigned 32-bit by getSize; hashCode uses only its low 32 bits.
     */
    private long count;
    private ArgbColor[] entries;

    public final long getStyleFlags() {
        return styleFlags;
    }

    public final void setStyleFlags(long value) {
        styleFlags = value;
    }

    public final long getCount() {
        return count;
    }

    public final void setCount(long value) {
        count = value;
    }

    public final ArgbColor[] getEntries() {
        return entries;
    }

    public final void setEntries(ArgbColor[] value) {
        entries = value;
    }

    private boolean fieldsEqual(PaletteData2 other) {
        // Entries are compared element by element through ArrayComparer; flags and count must also
        // match.
        return styleFlags == other.styleFlags && count == other.count && ArrayComparer.arraysEqual(entries, other.entries);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        return TypeCasts.isInstance2(obj, PaletteData2.class) && fieldsEqual((PaletteData2) obj);
    }

    @Override
    public int hashCode() {
        // Folds flags, count and the entries hash with multiply-by-397 and xor, with a null array
        // counting as 0.
        return ((int) styleFlags * 397 ^ (int) count) * 397 ^
                (entries != null ? SystemArray2.wrap(entries).hashCode() : 0);
    }

    @Override
    public int getSize() {
        // 8 for flags and count plus 4 per entry in unsigned 32-bit arithmetic; a count of 16
        // gives 8 + 64 = 72.
        return (int) (8L + ((getCount() & 0xFFFFFFFFL) * 4L & 0xFFFFFFFFL));
    }

    @Override
    public String toString() {
        MutableString entries = new MutableString();
        // The leading line break puts the first entry on its own line, like the rest.
        entries.appendLine();
        for (com.aspose.slides.internal.emfplus.ArgbColor entry : getEntries()) {
            entries.appendStringLine(StringHelper.concat4(entry.toString(), ", "));
        }

        // Style flags are shown through the SeriesGroupElement enum formatter rather than as a raw
        // number.
        return StringHelper.format(
                "[PaletteStyleFlags: {0}, PaletteCount: {1}, PaletteEntries: [{2}]",
                EnumFormatter.formatEnum(SeriesGroupElement.class, styleFlags), count,
                entries);
    }
}
