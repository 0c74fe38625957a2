package com.aspose.slides.internal.buffers;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.codec.JpegComponent;
import com.aspose.slides.internal.jpeg2.DataBuffer;

/**
 * Makes the data buffer of each component of a frame, from the component's sampling factors and
 * the largest factors of the frame.
 */
public class ComponentBufferFactory
{
    private final JpegComponent[] components;
    private final int maxHorizontalFactor;
    private final int maxVerticalFactor;

    /**
     * @param components the frame's components.
     * @param maxHorizontalFactor the largest horizontal sampling factor of the components.
     * @param maxVerticalFactor the largest vertical sampling factor of the components.
     */
    public ComponentBufferFactory(JpegComponent[] components, int maxHorizontalFactor, int maxVerticalFactor)
    {
        if (components == null)
        {
            throw new ArgumentNullException("components");
        }
        this.components = components;
        this.maxHorizontalFactor = maxHorizontalFactor;
        this.maxVerticalFactor = maxVerticalFactor;
    }

    /**
     * A new data buffer for the component, which must be one of the frame's components.
     */
    public DataBuffer create(JpegComponent component)
    {
        for (int i = 0; i < components.length; i++)
        {
            if (components[i] == component)
            {
                return DataBuffer.create(component, i, maxHorizontalFactor, maxVerticalFactor);
            }
        }
        throw new ArgumentException("The component is not one of the frame's components.", "component");
    }
}
