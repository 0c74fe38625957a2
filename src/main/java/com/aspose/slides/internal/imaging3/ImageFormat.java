/*
 * Identifies an image file format by GUID, with an optional display name. Equality and the hash
 * code use only the GUID, so two instances with the same GUID match as map keys whatever their
 * names. The ten named formats are created lazily, each on the first call to its accessor, under
 * one shared lock, and the same object is returned on every later call; isMetafile compares
 * against two of them.
 */
package com.aspose.slides.internal.imaging3;

import com.aspose.slides.ms.System.Guid;

/**
 * Specifies the file format of the image.
 */
public final class ImageFormat
{
    /**
     * Starts as a default Guid; the public constructor hands it to copyTo on the argument, and the
     * private constructor replaces it with a parsed value.
     */
    private Guid guid = new Guid();

    /**
     * Set only by the private constructor, so formats built from a Guid alone have a null name.
     */
    private String name;

    public ImageFormat(Guid guid)
    {
        guid.copyTo(this.guid);
    }

    /**
     * @param name
     *            The name of the image format.
     * @param guid
     *            The unique identifier of the image format.
     */
    private ImageFormat(String name, String guid)
    {
        this.name = name;
        this.guid = new Guid(guid);
    }

    @Override
    public boolean equals(Object o)
    {
        // A null argument or an object of any other type yields null here and so false below.
        ImageFormat format = o instanceof ImageFormat ? (ImageFormat)o : null;
        return format != null && format.getGuid().equals(this.guid);
    }

    @Override
    public int hashCode()
    {
        return guid.hashCode();
    }

    @Override
    public String toString()
    {
        if (name != null)
        {
            return name;
        }
        // Example: a format made through the public constructor prints as "[ImageFormat: "
        // followed by its GUID text and "]".
        return "[ImageFormat: " + guid.toString() + "]";
    }

    /**
     * Gets the unique identifier of the image format.
     *
     * @return The unique identifier.
     */
    public Guid getGuid()
    {
        return guid;
    }

    /**
     * Calling this may create the Emf and Wmf instances, since emf() and wmf() build them on first
     * use.
     */
    public boolean isMetafile()
    {
        return equals(emf()) || equals(wmf());
    }

    /**
     * One lock guards all ten lazy fields, so two threads calling the same accessor for the first
     * time cannot each build their own instance; calls to different accessors also wait on each
     * other.
     */
    private final static Object LOCK = new Object();

    private static ImageFormat BMP, EMF, EXIF, GIF, TIFF, PNG, MEMORY_BMP, ICON, JPEG, WMF;

    public static ImageFormat bmp()
    {
        synchronized (LOCK)
        {
            if (BMP == null)
                BMP = new ImageFormat("Bmp", "b96b3cab-0728-11d3-9d7b-0000f81ef32e");
            return BMP;
        }
    }

    public static ImageFormat emf()
    {
        synchronized (LOCK)
        {
            if (EMF == null)
                EMF = new ImageFormat("Emf", "b96b3cac-0728-11d3-9d7b-0000f81ef32e");
            return EMF;
        }
    }

    public static ImageFormat exif()
    {
        synchronized (LOCK)
        {
            if (EXIF == null)
                EXIF = new ImageFormat("Exif", "b96b3cb2-0728-11d3-9d7b-0000f81ef32e");
            return EXIF;
        }
    }

    public static ImageFormat gif()
    {
        synchronized (LOCK)
        {
            if (GIF == null)
                GIF = new ImageFormat("Gif", "b96b3cb0-0728-11d3-9d7b-0000f81ef32e");
            return GIF;
        }
    }

    public static ImageFormat icon()
    {
        synchronized (LOCK)
        {
            if (ICON == null)
                ICON = new ImageFormat("Icon", "b96b3cb5-0728-11d3-9d7b-0000f81ef32e");
            return ICON;
        }
    }

    public static ImageFormat jpeg()
    {
        synchronized (LOCK)
        {
            if (JPEG == null)
                JPEG = new ImageFormat("Jpeg", "b96b3cae-0728-11d3-9d7b-0000f81ef32e");
            return JPEG;
        }
    }

    public static ImageFormat memoryBmp()
    {
        synchronized (LOCK)
        {
            if (MEMORY_BMP == null)
                MEMORY_BMP = new ImageFormat("MemoryBMP", "b96b3caa-0728-11d3-9d7b-0000f81ef32e");
            return MEMORY_BMP;
        }
    }

    public static ImageFormat png()
    {
        synchronized (LOCK)
        {
            if (PNG == null)
                PNG = new ImageFormat("Png", "b96b3caf-0728-11d3-9d7b-0000f81ef32e");
            return PNG;
        }
    }

    public static ImageFormat tiff()
    {
        synchronized (LOCK)
        {
            if (TIFF == null)
                TIFF = new ImageFormat("Tiff", "b96b3cb1-0728-11d3-9d7b-0000f81ef32e");
            return TIFF;
        }
    }

    public static ImageFormat wmf()
    {
        synchronized (LOCK)
        {
            if (WMF == null)
                WMF = new ImageFormat("Wmf", "b96b3cad-0728-11d3-9d7b-0000f81ef32e");
            return WMF;
        }
    }
}
