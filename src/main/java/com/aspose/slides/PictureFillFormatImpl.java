/*
 * Holds the picture fill settings of a presentation element: dpi, fill mode, the picture, and one
 * PictureFillState that holds the crop rectangle, the stretch rectangle and the tile settings.
 * Crop and stretch offsets are exposed as percentages but stored as fractions in the state's
 * getGradientStops and getEffectList rectangles. Every setter here, plus copyFrom and
 * setEffectiveData, increments a private counter. getVersion combines that counter with the
 * picture's version and the state's checksum, so a change in any of the three shows up.
 * defaultInstance supplies the starting dpi of 96 and fill mode of 0 to the package constructors.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class PictureFillFormatImpl implements IPictureFillFormat, IVersionedComponent
{
    /**
     * Limited by setDpi to -1..1000000; readXml stores -1 for an unset dpi.
     */
    private int dpi;
    private int pictureFillMode;

    private final Picture picture;
    private final PictureFillState fillFormatData;

    private PresentationParent parent;
    /**
     * Cached result of the ancestor lookup; it stays null until first requested.
     */
    private IPresentationComponent parentComponent;
    private long version;
    /**
     * Built with the private constructor, so it has no parent; the other constructors copy its dpi
     * and mode.
     */
    static final PictureFillFormatImpl defaultInstance = new PictureFillFormatImpl();

    /**
     * Shares the given picture and state objects instead of creating its own.
     */
    PictureFillFormatImpl(PresentationParent parent, Picture picture, PictureFillState fillFormatData)
    {
        this.parent = parent;
        this.picture = picture;
        this.fillFormatData = fillFormatData;
        this.dpi = defaultInstance.getDpi();
        this.pictureFillMode = defaultInstance.getPictureFillMode();
    }

    /**
     * A format that owns its picture and fill state, starting from the defaultInstance settings.
     */
    PictureFillFormatImpl(PresentationParent parent)
    {
        this.parent = parent;
        this.picture = new Picture(this);
        this.fillFormatData = new PictureFillState(this);
        this.dpi = defaultInstance.getDpi();
        this.pictureFillMode = defaultInstance.getPictureFillMode();
    }

    private PictureFillFormatImpl()
    {
        this.dpi = 96;
        this.pictureFillMode = 0;
        this.picture = new Picture(this);
        this.fillFormatData = new PictureFillState(this);
    }

    @Override
    public final int getDpi()
    {
        return dpi;
    }

    @Override
    public final void setDpi(int value)
    {
        // checkRange limits the value to -1..1000000.
        dpi = com.aspose.slides.internal.util.RangeChecks.checkRange(value, -1, 1000000);
        incrementVersion();
    }

    @Override
    public final int getPictureFillMode()
    {
        return pictureFillMode;
    }

    @Override
    public final void setPictureFillMode(int value)
    {
        pictureFillMode = value;
        incrementVersion();
    }

    @Override
    public final ISlidesPicture getPicture()
    {
        return this.picture;
    }


    @Override
    public final float getCropLeft()
    {
        // Stored as a fraction, so a left edge of 0.1 reads as a crop of 10.
        return getFormatData().getGradientStops().getLeft() * 100.0f;
    }

    @Override
    public final void setCropLeft(float value)
    {
        // The right edge stays where it is: the width takes up the change of the left edge.
        getFormatData().getGradientStops().setWidth(getFormatData().getGradientStops().getRight() - value / 100.0f);
        // Example: with the right edge at 0.9, setCropLeft(10) sets the width to 0.8 and the left
        // to 0.1.
        getFormatData().getGradientStops().setLeft(value / 100.0f);
        incrementVersion();
    }

    @Override
    public final float getCropTop()
    {
        return getFormatData().getGradientStops().getTop() * 100.0f;
    }

    @Override
    public final void setCropTop(float value)
    {
        getFormatData().getGradientStops().setHeight(getFormatData().getGradientStops().getBottom() - value / 100.0f);
        getFormatData().getGradientStops().setTop(value / 100.0f);
        incrementVersion();
    }

    @Override
    public final float getCropRight()
    {
        // Right and bottom crops are measured from the far edge, so a right edge at 0.9 reads as a
        // crop of 10.
        return (1f - getFormatData().getGradientStops().getRight()) * 100.0f;
    }

    @Override
    public final void setCropRight(float value)
    {
        // Only the right edge moves; left and width are not touched here.
        getFormatData().getGradientStops().setRight(1f - value / 100.0f);
        incrementVersion();
    }

    @Override
    public final float getCropBottom()
    {
        return (1f - getFormatData().getGradientStops().getBottom()) * 100.0f;
    }

    @Override
    public final void setCropBottom(float value)
    {
        getFormatData().getGradientStops().setBottom(1f - value / 100.0f);
        incrementVersion();
    }

    @Override
    public final float getStretchOffsetLeft()
    {
        // Stretch offsets use the same fraction scheme as the crop, but on the effect-list
        // rectangle.
        return getFormatData().getEffectList().getLeft() * 100.0f;
    }

    @Override
    public final void setStretchOffsetLeft(float value)
    {
        getFormatData().getEffectList().setWidth(getFormatData().getEffectList().getRight() - value / 100.0f);
        getFormatData().getEffectList().setLeft(value / 100.0f);
        incrementVersion();
    }

    @Override
    public final float getStretchOffsetTop()
    {
        return getFormatData().getEffectList().getTop() * 100.0f;
    }

    @Override
    public final void setStretchOffsetTop(float value)
    {
        getFormatData().getEffectList().setHeight(getFormatData().getEffectList().getBottom() - value / 100.0f);
        getFormatData().getEffectList().setTop(value / 100.0f);
        incrementVersion();
    }

    @Override
    public final float getStretchOffsetRight()
    {
        return (1f - getFormatData().getEffectList().getRight()) * 100.0f;
    }

    @Override
    public final void setStretchOffsetRight(float value)
    {
        getFormatData().getEffectList().setRight(1f - value / 100.0f);
        incrementVersion();
    }

    @Override
    public final float getStretchOffsetBottom()
    {
        return (1f - getFormatData().getEffectList().getBottom()) * 100.0f;
    }

    @Override
    public final void setStretchOffsetBottom(float value)
    {
        getFormatData().getEffectList().setBottom(1f - value / 100.0f);
        incrementVersion();
    }

    final PictureFillState getFormatData()
    {
        return this.fillFormatData;
    }

    /**
     * Same as getFormatData.
     */
    final PictureFillState getFillState()
    {
        return this.fillFormatData;
    }

    /**
     * Same as getFormatData.
     */
    final PictureFillState getFillData()
    {
        return this.fillFormatData;
    }

    /**
     * Same as getFormatData; the state also holds the tile settings.
     */
    final PictureFillState getTileData()
    {
        return this.fillFormatData;
    }

    /**
     * Same as getFillRect: the cropped part of an image of the given size.
     */
    final FloatRectangle getCroppedBounds(int width, int height)
    {
        return getFillRect(width, height);
    }

    final FloatRectangle getFillRect(int width, int height)
    {
        // The full width-by-height rectangle is passed through the crop rectangle's transform.
        return getFormatData().getGradientStops().transform(new FloatRectangle(0,0,width,height));
    }

    final void copyFrom(IPictureFillFormat format)
    {
        // Crop, stretch and tile state are copied only from another PictureFillFormatImpl. The
        // picture, mode and dpi are copied from any IPictureFillFormat.
        if (TypeCasts.<PictureFillFormatImpl>isInstance2(format, PictureFillFormatImpl.class))
            getFormatData().copyFrom(((PictureFillFormatImpl)format).getFormatData());
        else if (TypeCasts.<PictureFillFormatImpl>isInstance2(format, PictureFillFormatImpl.class))
            getFormatData().copyFrom(((PictureFillFormatImpl)format).getFillState());

        this.picture.copyFrom(format.getPicture());
        this.pictureFillMode = format.getPictureFillMode();
        this.dpi = format.getDpi();
        incrementVersion();
    }

    final void setEffectiveData(final IPictureFillFormatEffectiveData data)
    {
        // Crop, stretch and tile fields come only from PictureFillEffectiveData. Tile offset X/Y
        // and scale X/Y go into the state's angle, scale, brightness and contrast.
        if (TypeCasts.<PictureFillEffectiveData>isInstance2(data, PictureFillEffectiveData.class))
        {
            PictureFillEffectiveData effectiveData = ((PictureFillEffectiveData)data);
            this.fillFormatData.getGradientStops().assign(effectiveData.getCropData());
            this.fillFormatData.getEffectList().assign(effectiveData.getStretchData());
            this.fillFormatData.setFlags(effectiveData.getAlignmentFlags());
            this.fillFormatData.setColorMode(effectiveData.getTileAlignment());
            this.fillFormatData.setAngle(effectiveData.getTileOffsetX());
            this.fillFormatData.setScale(effectiveData.getTileOffsetY());
            this.fillFormatData.setBrightness(effectiveData.getTileScaleX());
            this.fillFormatData.setContrast(effectiveData.getTileScaleY());
        }
        this.picture.setEffectivePicture(data.getPicture());
        this.pictureFillMode = data.getPictureFillMode();
        this.dpi = data.getDpi();
        incrementVersion();
    }

    // Sum of own, picture and fill state versions, wrapped to 32 bits.
    @Override
    public final long getVersion()
    {
        // Example: an own counter of 0xFFFFFFFF plus a picture version of 1 wraps to 0 before the
        // checksum is added.
        return (((version & 0x0FFFFFFFFL) + (picture.getVersion() & 0x0FFFFFFFFL)) & 0x0FFFFFFFFL) + (fillFormatData.getChecksum() & 0x0FFFFFFFFL) & 0x0FFFFFFFFL;
    }

    private void incrementVersion()
    {
        version++;
    }

    @Override
    public final PresentationParent getParent_Immediate()
    {
        return this.parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent()
    {
        // The ancestor is looked up on the first call and cached; a null result is looked up again
        // on the next call.
        if (this.parentComponent == null)
        {
            IPresentationComponent[] component = new IPresentationComponent[]{this.parentComponent};
            ParentLookup.findAncestor(IPresentationComponent.class, this.parent, component);
            this.parentComponent = component[0];
        }
        return this.parentComponent;
    }
}
