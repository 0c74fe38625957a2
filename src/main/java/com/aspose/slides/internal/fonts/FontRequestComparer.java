/*
 * Decides equality and hashing of font requests by three keys: character set, face name compared
 * ordinally, and the style flags that FontFactory derives from each request. The same keys feed
 * both areEqual and hashOf, so requests that compare equal also hash alike, as hash-based lookup
 * needs. The object-typed and typed entry points all route into these two methods.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.internal.fontinfo.FontInfo.FontRequest;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ByteUtils;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class FontRequestComparer implements IGenericEqualityComparer {
    /**
     * Single shared instance; the class keeps no fields of its own, so one comparer can serve
     * every caller.
     */
    public static final FontRequestComparer INSTANCE = new FontRequestComparer();

    public final boolean areEqual(FontRequest lhs, FontRequest rhs) {
        if (lhs == null && rhs == null)
            return true;

        // Reached only when at least one side is non-null, so exactly one null means unequal.
        if ((lhs == null) | (rhs == null))
            return false;

        return fieldsEqual(lhs, rhs);
    }

    public final int hashOf(FontRequest obj) {
        if (ObjectUtil.areSame(obj, null)) {
            return 0;
        }

        int hashCode;
        // Fields are folded in the same order fieldsEqual checks them, multiplying by 397 before
        // each XOR; a null request hashes to 0.
        hashCode = ByteUtils.getHashCode(obj.charSet);
        hashCode *= 397;
        hashCode ^= (obj.faceName.hashCode());
        hashCode *= 397;
        hashCode ^= (EnumFormatter.intValue(FontFactory.getStyleFlags(obj)));

        return hashCode;
    }

    //region Internal implementation
    private boolean fieldsEqual(FontRequest lhs, FontRequest rhs) {
        return lhs.charSet == rhs.charSet
                && StringHelper.equalsOrdinal(lhs.faceName, rhs.faceName)
                && FontFactory.getStyleFlags(lhs) == FontFactory.getStyleFlags(rhs);
    }
    //endregion

    public boolean isEqual(FontRequest x, FontRequest y) {
        return areEqual(x, y);
    }

    public int hash(FontRequest obj) {
        return hashOf(obj);
    }

    @Override
    public boolean equals(Object x, Object y) {
        return isEqual(TypeCasts.cast(x, FontRequest.class),
                TypeCasts.cast(y, FontRequest.class));
    }

    @Override
    public int hashCode(Object obj) {
        return hashOf(TypeCasts.cast(obj, FontRequest.class));
    }

    @Override
    public int hashCodeT(Object obj) {
        return hash((FontRequest) obj);
    }

    @Override
    public boolean equalsT(Object x, Object y) {
        return isEqual((FontRequest) x, (FontRequest) y);
    }
}
