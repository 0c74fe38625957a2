/*
 * Caches the FontInfo flags, font size and family string of one element, computing each on first
 * request with a fresh FontInfo and returning the stored result afterwards, so style changes made
 * after that first request are not reflected.
 */
package com.aspose.slides.internal.textstyle;

import com.aspose.slides.internal.visitor.Element;
import com.aspose.slides.ms.System.Nullable;

public class LazyStyleValue {
    private Element owner;
    private Nullable<Integer> intCache = new Nullable<Integer>();
    private Nullable<Float> floatCache = new Nullable<Float>();
    private String stringCache;

    public LazyStyleValue(Element owner) {
        this.owner = owner;
    }

    public final int getIntValue() {
        // The cache starts as an empty Nullable, so this test holds until the first computation.
        if (Nullable.<Integer>equals(intCache, (Nullable<Integer>) null)) {
            FontInfo info = new FontInfo(this.owner);
            intCache = new Nullable<Integer>(Integer.valueOf(info.getFlags()));
        }

        return intCache.getValue().intValue();
    }

    public final float getFloatValue() {
        if (Nullable.<Float>equals(floatCache, (Nullable<Float>) null)) {
            FontInfo info = new FontInfo(this.owner);
            floatCache = new Nullable<Float>(Float.valueOf(info.getFontSize()));
        }

        return floatCache.getValue().floatValue();
    }

    public final String getStringValue() {
        // A null string marks the family as not yet computed.
        if (stringCache == null) {
            FontInfo info = new FontInfo(this.owner);
            stringCache = info.getFontFamily();
        }

        return stringCache;
    }
}
