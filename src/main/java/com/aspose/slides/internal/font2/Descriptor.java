/*
 * Base for glyph descriptors whose equality depends on the concrete kind: two GlyphIndex values
 * match on their index, two GlyphName values match by ordinal name comparison, and every other
 * pairing is unequal. Subclasses must supply their own toString and hashCode.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public abstract class Descriptor {
	/**
	 * Null-aware inequality: a null first argument is unequal only to a non-null second one.
	 */
	public static boolean notEquals(Descriptor obj1, Object obj2) {
		if (obj1 != null)
			return !obj1.equals(obj2);
		else
			return obj2 != null;
	}

	@Override
	public abstract String toString();

	@Override
	public abstract int hashCode();

	@Override
	public boolean equals(Object obj) {
		GlyphIndex i1 = TypeCasts.cast(this, GlyphIndex.class);
		GlyphIndex i2 = com.aspose.slides.internal.xmlnames.TypeCasts.cast(obj, GlyphIndex.class);
		// Mixed kinds, such as an index against a name, fail both checks and compare unequal.
		if (i2 != null && i1 != null)
			return i1.getIndex() == i2.getIndex();
		else {
			GlyphName n1 = com.aspose.slides.internal.xmlnames.TypeCasts.cast(this, GlyphName.class);
			GlyphName n2 = com.aspose.slides.internal.xmlnames.TypeCasts.cast(obj, GlyphName.class);
			if (n1 != null && n2 != null)
				return StringHelper.equalsOrdinal(n1.getName(), n2.getName());
			else
				return false;
		}
	}

}
