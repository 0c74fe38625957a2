package com.aspose.slides;

/**
 * Empty base type for image effects; IHSL extends it, and the transform collection holds it.
 */
public interface IImageTransformOperation
{
}
