/*
 * Holds a resolved snapshot of a picture fill. The snapshot covers the picture's effective data,
 * the crop and stretch rectangles as relative bounds, the fill mode, stretch or tile offsets, tile
 * scale and alignment, and DPI. loadFromFormat fills it from a PictureFillFormatImpl, copyFrom
 * takes the values of another snapshot, reset restores the defaults, and equalsData compares every
 * field. The BaseEffectiveData overrides route to these by casting, so passing a different
 * effective data type throws ClassCastException.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FloatRectangle;

class PictureFillEffectiveData extends BaseEffectiveData implements IPictureFillFormatEffectiveData {
    private PictureEffectiveData pictureData;
    private RelativeBounds cropData;
    private RelativeBounds stretchData;
    private int pictureFillMode;
    private double stretchOffsetLeft;
    private double stretchOffsetTop;
    private float tileScaleX;
    private float tileScaleY;
    private int tileAlignment;
    private byte alignmentFlags;
    private int dpi;

    /**
     * Fields start from initDefaults, while dpi, fill mode and offsets keep Java's zero defaults,
     * the same values that reset assigns.
     */
    PictureFillEffectiveData(FillFormatData fillData) {
        initDefaults();
    }

    /**
     * Tile scales start at 1 rather than 0. The three nested objects are created only here;
     * afterwards they are only reset or assigned into.
     */
    private void initDefaults() {
        pictureData = new PictureEffectiveData();
        cropData = new RelativeBounds();
        stretchData = new RelativeBounds();
        tileScaleX = 1f;
        tileScaleY = 1f;
        tileAlignment = 0;
        alignmentFlags = 0;
    }

    @Override
    void reset() {
        pictureData.reset();
        cropData.reset();
        stretchData.reset();
        tileScaleX = 1f;
        tileScaleY = 1f;
        tileAlignment = 0;
        alignmentFlags = 0;
        dpi = 0;
        pictureFillMode = 0;
        stretchOffsetLeft = 0;
        stretchOffsetTop = 0;
    }

    @Override
    public final int getDpi() {
        return dpi;
    }

    @Override
    public final int getPictureFillMode() {
        return pictureFillMode;
    }

    @Override
    public final com.aspose.slides.IPictureEffectiveData getPicture() {
        return pictureData;
    }

    /**
     * The crop getters turn fractional bounds into percentages: left and top scale x and y
     * directly, so an x of 0.1 gives 10.
     */
    @Override
    public final float getCropLeft() {
        return cropData.getX() * 100;
    }

    @Override
    public final float getCropTop() {
        return cropData.getY() * 100;
    }

    /**
     * Right and bottom are measured from the far edge: a right bound of 0.85 gives (1 - 0.85) *
     * 100, about 15.
     */
    @Override
    public final float getCropRight() {
        return (1 - cropData.getRight()) * 100;
    }

    @Override
    public final float getCropBottom() {
        return (1 - cropData.getBottom()) * 100;
    }

    final RelativeBounds getCropData() {
        return cropData;
    }

    final RelativeBounds getStretchData() {
        return stretchData;
    }

    final double getStretchOffsetLeft() {
        return stretchOffsetLeft;
    }

    final double getStretchOffsetTop() {
        return stretchOffsetTop;
    }

    /**
     * The tile offsets, kept in the stretch offset fields (the state's offset X and Y).
     */
    final double getTileOffsetX() {
        return stretchOffsetLeft;
    }

    final double getTileOffsetY() {
        return stretchOffsetTop;
    }

    final float getTileScaleX() {
        return tileScaleX;
    }

    final float getTileScaleY() {
        return tileScaleY;
    }

    final int getTileAlignment() {
        return tileAlignment;
    }

    final byte getAlignmentFlags() {
        return alignmentFlags;
    }

    final PictureEffectiveData getPictureData() {
        return pictureData;
    }

    /**
     * Maps a width-by-height rectangle at the origin through the crop bounds, giving the cropped
     * area in the same units.
     */
    final FloatRectangle applyCropSize(int width, int height) {
        return cropData.transform(new FloatRectangle(0.0F, 0.0F, width, height));
    }

    /**
     * A null source leaves this snapshot unchanged. The picture and bounds are copied into the
     * existing objects through copyState and assign.
     */
    void copyFrom(PictureFillEffectiveData data) {
        if (data == null)
            return;
        pictureData.copyState(data.pictureData);
        cropData.assign(data.cropData);
        pictureFillMode = data.getPictureFillMode();
        stretchData.assign(data.stretchData);
        stretchOffsetLeft = data.getStretchOffsetLeft();
        stretchOffsetTop = data.getStretchOffsetTop();
        tileScaleX = data.getTileScaleX();
        tileScaleY = data.getTileScaleY();
        tileAlignment = data.getTileAlignment();
        alignmentFlags = data.getAlignmentFlags();
        dpi = data.getDpi();
    }

    /**
     * super.loadFrom runs before the null check, so the base part is loaded even for a null
     * format. The fill data's offset X and Y go into the stretch offset fields. The picture is
     * cast to Picture.
     */
    void loadFromFormat(PictureFillFormatImpl format) {
        super.loadFrom(format);
        if (format == null)
            return;
        pictureData.loadFromPicture((Picture) format.getPicture());
        cropData.assign(format.getFillData().getCropData());
        pictureFillMode = format.getPictureFillMode();
        stretchData.assign(format.getFillData().getStretchData());
        stretchOffsetLeft = format.getFillData().getOffsetX();
        stretchOffsetTop = format.getFillData().getOffsetY();
        tileScaleX = format.getFillData().getTileScaleX();
        tileScaleY = format.getFillData().getTileScaleY();
        tileAlignment = format.getFillData().getTileAlignment();
        alignmentFlags = format.getFillData().getAlignmentFlags();
        dpi = format.getDpi();
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, FormatColorPair colorPair) {
        pictureData.resolveStyledColors(slide, colorPair);
    }

    @Override
    void resolveFontDatas(IBaseSlide slide) {
        // Font resolution likewise goes only to the picture data.
        pictureData.resolveFontDatas(slide);
    }

    /**
     * Returns false for null and at the first differing field. Offsets and scales use exact ==, so
     * a NaN never matches while 0.0 matches -0.0.
     */
    boolean equalsData(PictureFillEffectiveData other) {
        if (other == null)
            return false;
        if (!pictureData.isEqualTo(other.pictureData))
            return false;
        if (!cropData.sameAs(other.cropData))
            return false;
        if (!stretchData.sameAs(other.stretchData))
            return false;
        if (pictureFillMode != other.pictureFillMode)
            return false;
        if (stretchOffsetLeft != other.stretchOffsetLeft)
            return false;
        if (stretchOffsetTop != other.stretchOffsetTop)
            return false;
        if (tileScaleX != other.tileScaleX)
            return false;
        if (tileScaleY != other.tileScaleY)
            return false;
        if (tileAlignment != other.tileAlignment)
            return false;
        if (alignmentFlags != other.alignmentFlags)
            return false;
        if (dpi != other.dpi)
            return false;
        return true;
    }

    @Override
    boolean equalsEffect(BaseEffectiveData data) {
        return equalsData((PictureFillEffectiveData) data);
    }

    @Override
    void loadFrom(Object instance) {
        loadFromFormat((PictureFillFormatImpl) instance);
    }

    @Override
    void copyFrom(BaseEffectiveData other) {
        copyFrom((PictureFillEffectiveData) other);
    }

}
