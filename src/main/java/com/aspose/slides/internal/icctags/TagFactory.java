/*
 * Maps a tag type signature to a new, unread instance of the matching tag class. Two signatures
 * share one array type. Any unlisted signature raises NotSupportedException with a readable type
 * name.
 */
package com.aspose.slides.internal.icctags;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.colortransform.ColorMath;
import com.aspose.slides.ms.System.StringHelper;

class TagFactory {
    public TagFactory() {
    }

    public static IccTag create(int tagType) {
        switch(tagType) {
        case 1482250784:
            return new XyzTag();
        case 1667785060:
        case 1936077618:
            return new Fixed16ArrayTag();
        case 1668641398:
            return new CurveTag();
        case 1832993312:
            return new LutBToATag();
        case 1833058592:
            return new LutAToBTag();
        case 1835430961:
            return new Lut8Tag();
        case 1835430962:
            return new Lut16Tag();
        case 1885434465:
            return new ParametricCurveTag();
        case 1936287520:
            return new SignatureTag();
        default:
            // The message uses a name from ColorMath rather than the raw integer.
            throw new NotSupportedException(StringHelper.format("Tag type {0} is not supported", ColorMath.getTagTypeName(tagType)));
        }
    }
}
