/*
 * Maps a tag type signature to a new, unread instance of the class that parses that type, and
 * rejects every other signature with NotSupportedException.
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.ms.System.StringHelper;

class TagFactory {
    public static ProfileEntry create(int signature) {
        switch(signature) {
            case 1482250784:
                return new XyzTag();
            case 1668641398:
                // This is the signature tagTypeName calls CurveType, and it yields a SampledCurve.
                return new com.aspose.slides.internal.color2.SampledCurve();
            case 1832993312:
                return new LutAtoBTag();
            case 1833058592:
                return new LutBtoATag();
            case 1835430961:
                return new Lut8Tag();
            case 1835430962:
                return new Lut16Transform();
            case 1885434465:
                return new ParametricCurve();
            default:
                // The message uses tagTypeName, which itself throws NotSupportedException with
                // "Invalid TagTypeSignature" for signatures it does not list; for example,
                // 1650877472 gives "Tag type UcrBgType is not supported".
                throw new NotSupportedException(StringHelper.format("Tag type {0} is not supported", IccUtils.tagTypeName(signature)));
        }
    }
}
