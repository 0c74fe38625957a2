package com.aspose.slides.internal.lookup;

import com.aspose.slides.Collections.Generic.IGenericList;

/**
 * An @font-face rule: the family name it declares and the sources it lists, in rule order.
 */
public interface CssFontFace {
    String getName();

    IGenericList<FontFaceSource> getItems();
}
