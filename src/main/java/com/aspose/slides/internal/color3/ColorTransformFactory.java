/*
 * Maps the numeric type chosen in ColorTransform.create to a subclass: 0 gives the matrix
 * transform, 1 and 2 the lookup pipeline and 6 the gray transform. Any other type throws
 * NotSupportedException, and types 0 and 6 ignore both tags.
 */
package com.aspose.slides.internal.color3;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.icctags.IccTag;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.StringHelper;

class ColorTransformFactory {
    public static ColorTransform createTransform(int transformType, IccTag transformTag, IccTag aToBTag) {
        switch (transformType) {
            case 0:
                return new MatrixColorTransform();
            case 1:
            case 2:
                return new ColorPipelineTransform(transformTag, aToBTag);
            case 6:
                return new GrayColorTransform();
            default:
                throw new NotSupportedException(StringHelper.format("Not supported transformation type: {0}", EnumFormatter.formatEnum(ColorTransformType.class, transformType)));
        }
    }
}
