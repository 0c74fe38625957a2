package com.aspose.slides.internal.color2;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class TransformFactory {
    /**
     * Builds the transform for a type code: 0 matrix/TRC, 1 and 2 a lookup-table pipeline over the
     * given tag, 6 gray TRC. Any other code throws NotSupportedException.
     */
    public static ColorTransform create(int transformType, ProfileEntry tag) {
        switch (transformType) {
            case 0:
                return new MatrixTrcTransform();
            case 1:
            case 2:
                return new PipelineTransform(tag);
            case 6:
                return new GrayTrcTransform();
            default:
                throw new NotSupportedException(StringHelper.format("Not supported transformation type: {0}", TypeCasts.boxInt(transformType)));
        }
    }
}
