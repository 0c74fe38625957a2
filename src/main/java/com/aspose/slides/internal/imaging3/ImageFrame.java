/*
 * Holds one frame of an image: its main picture, an optional array of further pictures, format,
 * color space, horizontal and vertical resolution, image I/O metadata and a table of named
 * properties. copy(true), which deepClone uses, duplicates the pixel data into new BufferedImage
 * objects, while copy(false) shares the same image objects with the new frame.
 */
package com.aspose.slides.internal.imaging3;

import com.aspose.slides.ms.System.DeepCloneable;

import java.awt.Image;
import java.awt.image.BufferedImage;

public class ImageFrame implements DeepCloneable
{
    private Image image;
    private Image[] images;
    private FrameDimension colorSpace;
    private javax.imageio.metadata.IIOMetadata metadata;
    private ImageFormat format;
    private float horizontalResolution;
    private float verticalResolution;
    /**
     * Package-private Hashtable; besides backing getProperty and setProperty, it is cloned by copy
     * as the property table of every BufferedImage it builds.
     */
    java.util.Hashtable properties = new java.util.Hashtable();

    public ImageFrame()
    {
    }

    public ImageFrame(Image image, Image[] images, ImageFormat format, float horizontalResolution,
            float verticalResolution, FrameDimension colorSpace)
    {
        this.image = image;
        this.images = images;
        this.format = format;
        this.horizontalResolution = horizontalResolution;
        this.verticalResolution = verticalResolution;
        this.colorSpace = colorSpace;
    }

    private Image fetchImage()
    {
        return image;
    }
    private void storeImage(Image value)
    {
        image = value;
    }

    public Image getImage()
    {
        return fetchImage();
    }

    public void setImage(Image value)
    {
        storeImage(value);
    }

    public javax.imageio.metadata.IIOMetadata getMetadata()
    {
        return metadata;
    }

    public void setMetadata(javax.imageio.metadata.IIOMetadata value)
    {
        metadata = value;
    }

    public ImageFormat getFormat()
    {
        return format;
    }

    public FrameDimension getColorSpace()
    {
        return colorSpace;
    }

    public Image[] getImages()
    {
        return images;
    }

    public float getHorizontalResolution()
    {
        return horizontalResolution;
    }

    public void setHorizontalResolution(float value)
    {
        horizontalResolution = value;
    }

    public float getVerticalResolution()
    {
        return verticalResolution;
    }

    public void setVerticalResolution(float value)
    {
        verticalResolution = value;
    }

    public Object getProperty(String propertyName)
    {
        return properties.get(propertyName);
    }

    public Object setProperty(String propertyName, Object value)
    {
        // Returns the value previously stored under that name, or null if there was none;
        // Hashtable rejects a null name or value with NullPointerException.
        return properties.put(propertyName, value);
    }

    public java.util.Hashtable getProperties()
    {
        return properties;
    }

    @Override
    public Object deepClone()
    {
        return copy(true);
    }

    /**
     * With modifyMemory true, the main image and every element of images must be BufferedImage
     * instances or a ClassCastException is thrown, and a null main image throws
     * NullPointerException. copyData(null) makes a new raster holding a copy of the pixels, so
     * edits to the copy's pixels do not reach this frame.
     */
    public ImageFrame copy(boolean modifyMemory)
    {
        Image img = getImage();
        Image[] imgs = images;

        if (modifyMemory)
        {
            img = new BufferedImage(
                ((BufferedImage) fetchImage()).getColorModel(),
                ((BufferedImage) fetchImage()).copyData(null),
                ((BufferedImage) fetchImage()).isAlphaPremultiplied(),
                (java.util.Hashtable)properties.clone());
            // A null images array stays null in the copy instead of becoming an empty array.
            if (getImages() != null)
            {
                imgs = new Image[getImages().length];
                for (int i = 0; i < getImages().length; i++)
                {
                    imgs[i] = new BufferedImage(
                        ((BufferedImage) getImages()[i]).getColorModel(),
                        ((BufferedImage) getImages()[i]).copyData(null),
                        ((BufferedImage) getImages()[i]).isAlphaPremultiplied(),
                        (java.util.Hashtable)properties.clone());
                }
            }

        }
        // Format and color space objects are shared, and the new frame starts with null metadata
        // and an empty properties table, since neither is passed on.
        return new ImageFrame(img, imgs, getFormat(), getHorizontalResolution(), getVerticalResolution(),
            getColorSpace());
    }
}
