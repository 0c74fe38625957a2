package com.aspose.slides;

/**
 * Tells whether a picture's image transforms let its image bytes be used as they are.
 */
final class TransformChecks
{
    private TransformChecks()
    {
    }

    /**
     * True when there are no transform operations to apply, so the stored image is the rendered
     * image.
     */
    static boolean isSupported(IImageTransformOperationCollection transforms)
    {
        return transforms == null || transforms.size() == 0;
    }
}
