/*
 * Collects what a renderer needs to paint one shape fill: the fill kind, colors, gradient stops,
 * pattern style, picture image with its crop and tiling, bounds, rotation and flips. Constructors
 * reset the fields to unset sentinels and copy the shape frame's rectangle and center from a
 * LineRenderContext. They then read one of three inputs: a FillFormatData, effective fill data
 * that fill-source targets 2 to 5 can lighten or darken, or a list of IFillParamSource objects
 * passed in order to applyFillSource, where later sources overwrite earlier ones. Getters turn the
 * sentinels into defaults, and static helpers turn the stored stops into padded, mirrored or
 * smoothed stop lists for brushes. Picture fills render an image through the picture's
 * renderImage, sometimes through the slide's image cache, and keep the crop margins, tile settings
 * and source rectangle next to it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

final class ShapeFillParams implements IGenericCloneable, IDisposable, Cloneable {
    /**
     * Interpolation weights for the extra stops that smoothStops inserts into a plain two-stop
     * gradient. Each weight pairs by index with blurOffsets and says how far, in linear light, the
     * stop at that offset lies from the start color toward the end color. One minus the weight is
     * used at the mirrored offset. Both arrays must keep the same length.
     */
    private static final float[] blurWeights = {0.014f, 0.033f, 0.096f, 0.2f, 0.333f};
    /**
     * Positions of those extra stops are 0.05, 0.1, 0.2, 0.3 and 0.4, mirrored at 0.95 down to
     * 0.6. The stretch between 0.4 and 0.6 is left to plain interpolation.
     */
    private static final float[] blurOffsets = {0.05f, 0.1f, 0.2f, 0.3f, 0.4f};

    /**
     * hasForeColor and hasBackColor say whether these colors hold a value, and the getters return
     * an empty color while the flag is false. setForeColor and setBackColor copy into these
     * instances rather than replacing them.
     */
    private com.aspose.slides.internal.drawing2.ArgbColor foreColor = new com.aspose.slides.internal.drawing2.ArgbColor();
    private com.aspose.slides.internal.drawing2.ArgbColor backColor = new com.aspose.slides.internal.drawing2.ArgbColor();
    /**
     * Center of the shape frame, or of the rectangle passed to resetWithBounds. Each initializer
     * replaces it with a new point.
     */
    private com.aspose.slides.internal.drawing2.PointD center = new com.aspose.slides.internal.drawing2.PointD();
    private boolean hasForeColor;
    private boolean hasBackColor;
    /**
     * Angle the fill is drawn with. It is 0 when the fill rotates with the shape; otherwise it is
     * the negated frame rotation, negated again when exactly one of flipH and flipV is set.
     */
    private float rotation;
    private boolean flipH;
    private boolean flipV;
    private IShape shape;
    /**
     * Area the fill covers. It starts as the frame rectangle, and picture fill mode 1 moves and
     * resizes it by the stretch rectangle. getBounds and getShapeBounds return this same instance.
     */
    private com.aspose.slides.internal.drawing2.FloatRectangle bounds = new com.aspose.slides.internal.drawing2.FloatRectangle();
    /**
     * Source rectangle within the rendered picture after cropping, or 0,0,16,16 when the blank
     * 16x16 image is used.
     */
    private com.aspose.slides.internal.drawing2.FloatRectangle originalBounds = new com.aspose.slides.internal.drawing2.FloatRectangle();
    private boolean hasStretch;
    /**
     * Tile rectangle for gradients and pictures; computeCropExtent passes the picture size through
     * it. Some branches keep the source's own RelativeBounds object here instead of building a new
     * one.
     */
    private RelativeBounds tileRect = new RelativeBounds();
    /**
     * Focus rectangle for shaped gradients, starting at 0.5,0.5 with zero size. A negative width
     * or height read from a source is clamped to 0 before it is kept.
     */
    private RelativeBounds fillToRect = new RelativeBounds(0.5f, 0.5f, 0.0f, 0.0f);
    private byte gradientShape = 0;
    /**
     * A value of -1 here, in shadeLevel, gradientAngle and gradientVariant, and -101 in
     * gradientOffset, means unset. The getters report these as 2, 0, 0, 0 and 0.
     */
    private short gradientType;
    private short shadeLevel;
    /**
     * Holds the result of normalizeAngle, which is the source angle plus 90, lifted into the
     * non-negative range.
     */
    private short gradientAngle;
    private short gradientOffset;
    /**
     * When true, computeScaledAngle corrects the angle for the aspect ratio of bounds.
     */
    private boolean linearScaled;
    /**
     * Gradient stops keyed by position, normally 0 to 1. It is null when the fill has no explicit
     * stops, and buildEffectiveStops then falls back to the fore and back colors.
     */
    private SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor> gradientStops;
    private short gradientVariant;
    private byte patternStyle;
    /**
     * Every initializer in this class leaves this at -1, so getImageName returns imageName.
     */
    private int imageIndex = -1;
    private String imageName;
    /**
     * A value of -1 means no fill type has been chosen yet, and getFillType reports it as 0.
     * Otherwise the value names the branch that set it: 1 from a single color, 2 from a gradient
     * format, 3 from a pattern format, 4 from a picture fill format, and 0 from a source whose
     * type is 0.
     */
    private byte fillTypeCode;
    /**
     * Set to 1 when the picture fill mode is 1 and the stretch rectangle shapes bounds. Set to 0
     * otherwise, in which case the tile fields are filled in.
     */
    private int pictureMode;
    /**
     * Written only by setFillMode; no initializer here sets it.
     */
    private int imageFillMode;
    private com.aspose.slides.internal.drawing2d.CompositeShape geometry;
    /**
     * Image painted for picture fills; getPatternImage also uses it as the pattern mask. It is
     * rendered from the picture, taken from or added to the slide image cache in shade mode, or
     * set to the blank 16x16 image.
     */
    private com.aspose.slides.internal.imagecache.CachedImage fillSource;
    /**
     * Format that picture writers read. It is either the caller's own PictureFillFormatImpl or a
     * new one without a parent, built from effective data. It stays null for fills built without a
     * picture.
     */
    private PictureFillFormatImpl pictureFormat;
    /**
     * Tile anchor from 0 to 8, used by computeFillRect. It stays 0 when the source reports -1.
     */
    private byte alignment = 0;
    private int tileFlip = 0;
    private float tileScaleX = 1.0f;
    private float tileScaleY = 1.0f;
    private float tileOffsetX;
    private float tileOffsetY;
    /**
     * Crop percentages divided by 100, in the order left, right, top, bottom. For metafiles they
     * are replaced by the result of computeAutoCrop. The field stays null when no picture image
     * was read.
     */
    private com.aspose.slides.internal.imaging2.AffineMatrix cropMargins;
    /**
     * Image transform of the picture, stored by applyPictureFill. applyPictureFillFormat stores
     * null.
     */
    private IImageTransformOCollectionEffectiveData imageTransform;
    private EffectFormatImpl effectFormat;
    private LineRenderContext context;
    /**
     * Set only when the picture's image is a metafile. getMetafileWidth and getMetafileBytes throw
     * while it is null.
     */
    private com.aspose.slides.internal.metafile3.Metafile metafileSource;
    /**
     * Turns a tile alignment or color mode value into tileFlip through getSecond. Values 0 to 3
     * map to themselves and -1 maps to 0; no other value has an entry.
     */
    private static final com.aspose.slides.internal.markup.BiDictionary<Integer, Integer> tileFlipMap = new com.aspose.slides.internal.markup.BiDictionary<Integer, Integer>();
    /**
     * Kept private: getTransform and setTransform pass copies in and out.
     */
    private com.aspose.slides.internal.drawing2d.Matrix transform = new com.aspose.slides.internal.drawing2d.Matrix();

    static {
        tileFlipMap.add(0, 0);
        tileFlipMap.add(1, 1);
        tileFlipMap.add(2, 2);
        tileFlipMap.add(3, 3);
        tileFlipMap.add(-1, 0);
    }

    /**
     * Builds a single-color fill with zero-sized bounds at the origin. resetWithBounds must run
     * first, because it clears hasForeColor and sets fillTypeCode to -1; the color and code 1 are
     * set after it. The color is copied into foreColor, so the caller keeps its own instance.
     */
    public ShapeFillParams(com.aspose.slides.internal.drawing2.ArgbColor color) {
        resetWithBounds(new com.aspose.slides.internal.drawing2.FloatRectangle(0.0f, 0.0f, 0.0f, 0.0f));
        hasForeColor = true;
        color.copyTo(foreColor);
        fillTypeCode = 1;
    }

    /**
     * Resets the fields and applies each source in order through initFill. A later source
     * overwrites what an earlier one set, and a source that sets nothing leaves the earlier result
     * in place.
     */
    public ShapeFillParams(LineRenderContext context, IFillParamSource... sources) {
        this.context = context;
        initFill(context, sources);
    }

    /**
     * Same as the constructor above, and also stores effectFormat. The fill itself never reads
     * effectFormat; it only hands it out through getEffectFormat.
     */
    public ShapeFillParams(LineRenderContext context, EffectFormatImpl effectFormat, IFillParamSource... sources) {
        this.context = context;
        this.effectFormat = effectFormat;
        initFill(context, sources);
    }

    /**
     * Builds from effective fill data. A fillSourceTarget of 0 is refused with ArgumentException.
     * Targets 2 to 5 lighten or darken the colors or picture (see isShadeMode); any other non-zero
     * value leaves them as read.
     */
    public ShapeFillParams(LineRenderContext context, IFillFormatEffectiveData data, byte fillSourceTarget) {
        if (fillSourceTarget == 0) {
            throw new ArgumentException();
        }
        this.context = context;
        initEffectFill(context, data, fillSourceTarget);
    }

    /**
     * Same as the constructor above, and also stores effectFormat for getEffectFormat.
     */
    public ShapeFillParams(LineRenderContext context, IFillFormatEffectiveData data, byte fillSourceTarget, EffectFormatImpl effectFormat) {
        if (fillSourceTarget == 0) {
            throw new ArgumentException();
        }
        this.context = context;
        this.effectFormat = effectFormat;
        initEffectFill(context, data, fillSourceTarget);
    }

    /**
     * Builds from FillFormatData with no picture branch, so a fill type outside -1 to 3 leaves
     * fillTypeCode at its field default of 0. Its gradient branch keeps repeated stop positions so
     * that sharp color changes survive. Rotation and flips are not read, so they stay at 0 and
     * false.
     */
    public ShapeFillParams(LineRenderContext context, FillFormatData fillData, int index) {
        this.context = context;
        geometry = context.getGeometry();
        hasForeColor = false;
        hasBackColor = false;
        gradientType = -1;
        shadeLevel = -1;
        gradientAngle = -1;
        gradientOffset = -101;
        gradientVariant = -1;
        patternStyle = -1;
        imageIndex = -1;
        ((ShapeFrame) context.getShapeFrame()).getRectangle().copyTo(bounds);
        center = new com.aspose.slides.internal.drawing2.PointD(context.getShapeFrame().getCenterX(),
                context.getShapeFrame().getCenterY());

        // Fill type -1 asserts and returns before any fill data is read.
        switch (fillData.getFillType()) {
            case -1:
                com.aspose.slides.internal.text2.Debug.assertFail("Must be defined");
                return;
            case 0:
                fillTypeCode = 0;
                break;
            case 1:
                fillTypeCode = 1;
                setForeColor(fillData.getSolidColor().copy());
                break;
            case 2: {
                GradientEffectiveData gradientFormatData = (GradientEffectiveData) fillData.getGradientFormat();
                // A gradient with fewer than two stops becomes a single-color fill (code 1) in the
                // first stop's color.
                if (gradientFormatData.getGradientStops().size() < 2) {
                    fillTypeCode = 1;
                    setForeColor(((GradientStopEffectiveData) gradientFormatData.getGradientStops().get_Item(0)).getColorValue().copy());
                    break;
                }
                fillTypeCode = 2;
                // Shape 0 gets variant 1 and a new RelativeBounds built from the tile settings.
                // Shapes 1 and 2 take their variant from the direction, where directions 0 to 4
                // map to variants 2 to 6 and any other direction leaves -1. Shape 3 reads the
                // frame geometry again.
                switch (gradientFormatData.getGradientShape()) {
                    case 0:
                        gradientVariant = 1;
                        tileRect = new RelativeBounds(gradientFormatData.getTileSettings());
                        break;
                    case 1:
                    case 2:
                        tileRect = gradientFormatData.getTileSettings();

                        switch (gradientFormatData.getGradientDirection()) {
                            case 0:
                                gradientVariant = 2;
                                break;
                            case 1:
                                gradientVariant = 3;
                                break;
                            case 2:
                                gradientVariant = 4;
                                break;
                            case 3:
                                gradientVariant = 5;
                                break;
                            case 4:
                                gradientVariant = 6;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 3:
                        geometry = context.getGeometry();
                        tileRect = gradientFormatData.getTileSettings();
                        break;
                    default:
                        break;
                }

                // Sets offset 0 in place of the -101 sentinel. With variant 1 or 6,
                // buildEffectiveStops then reverses the stops (focus 0); other variants keep them
                // as they are (focus 1).
                gradientOffset = 0;

                // A NaN angle leaves gradientAngle at -1, which getGradientAngle reports as 0.
                if (!com.aspose.slides.ms.System.FloatHelper.isNaN(gradientFormatData.getLinearGradientAngle())) {
                    gradientAngle = normalizeAngle(gradientFormatData.getLinearGradientAngle());
                }

                linearScaled = gradientFormatData.getLinearGradientScaled();

                gradientShape = gradientFormatData.getGradientShape();
                gradientStops = new SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor>();

                // The first stop at a position wins, with two exceptions. A repeat at or below
                // 1e-05 replaces it. A repeat strictly between 0 and 1 with a different color is
                // added at position plus 1e-07, so red then blue at 0.5 become red at 0.5 and blue
                // at 0.5000001, a hard edge. Repeats at exactly 1.0, and same-colored repeats, are
                // dropped.
                Iterator iterator = gradientFormatData.getGradientStops().iterator();
                try {
                    while (iterator.hasNext()) {
                        IGradientStopEffectiveData colorStop = (IGradientStopEffectiveData) iterator.next();
                        if (!gradientStops.containsKey(colorStop.getPosition())) {
                            gradientStops.addItem(Float.valueOf(colorStop.getPosition()),
                                    ((GradientStopEffectiveData) colorStop).getColorValue().copy());
                            continue;
                        }
                        if (colorStop.getPosition() <= 1e-05) {
                            gradientStops.set_Item(colorStop.getPosition(),
                                    ((GradientStopEffectiveData) colorStop).getColorValue().copy());
                            continue;
                        }
                        if (colorStop.getPosition() != 0.0f && colorStop.getPosition() != 1.0f
                                && com.aspose.slides.internal.drawing2.ArgbColor.notEquals(gradientStops.get_Item(colorStop.getPosition()),
                                ((GradientStopEffectiveData) colorStop).getColorValue())) {
                            gradientStops.addItem(Float.valueOf(colorStop.getPosition() + 1e-07f),
                                    ((GradientStopEffectiveData) colorStop).getColorValue().copy());
                        }
                    }
                } finally {
                    // Runs whether or not the loop throws. The iterator is disposed only when it
                    // implements IDisposable.
                    if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }

                // Every gradient built here stores 3; getGradientType reports 2 only while the
                // value is unset.
                gradientType = 3;
                break;
            }
            // Pattern fills keep both colors and the style, which getPatternImage later combines
            // into a tile.
            case 3:
                fillTypeCode = 3;
                setForeColor(((PatternEffectiveData) fillData.getPatternFormat()).getForeColorValue().copy());
                setBackColor(((PatternEffectiveData) fillData.getPatternFormat()).getBackColorValue().copy());
                patternStyle = fillData.getPatternFormat().getPatternStyle();
                break;
            default:
                break;
        }
    }

    /**
     * Builds from FillFormatData, including picture fills. For repeated stop positions only the
     * first stop is kept, unlike the three-argument constructor. Rotation and flips are not read
     * here.
     */
    public ShapeFillParams(LineRenderContext context, FillFormatData fillData) {
        this.context = context;
        geometry = context.getGeometry();
        hasForeColor = false;
        hasBackColor = false;
        gradientType = -1;
        shadeLevel = -1;
        gradientAngle = -1;
        gradientOffset = -101;
        gradientVariant = -1;
        patternStyle = -1;
        imageIndex = -1;
        ((ShapeFrame) context.getShapeFrame()).getRectangle().copyTo(bounds);
        center = new com.aspose.slides.internal.drawing2.PointD(context.getShapeFrame().getCenterX(),
                context.getShapeFrame().getCenterY());

        switch (fillData.getFillType()) {
            case -1:
                com.aspose.slides.internal.text2.Debug.assertFail("Must be defined");
                return;
            case 0:
                fillTypeCode = 0;
                break;
            case 1:
                fillTypeCode = 1;
                setForeColor(fillData.getSolidColor().copy());
                break;
            case 2: {
                GradientEffectiveData gradientFormatData = (GradientEffectiveData) fillData.getGradientFormat();
                if (gradientFormatData.getGradientStops().size() < 2) {
                    fillTypeCode = 1;
                    setForeColor(((GradientStopEffectiveData) gradientFormatData.getGradientStops().get_Item(0)).getColorValue().copy());
                    break;
                }
                fillTypeCode = 2;
                switch (gradientFormatData.getGradientShape()) {
                    case 0:
                        gradientVariant = 1;
                        tileRect = new RelativeBounds(gradientFormatData.getTileSettings());
                        break;
                    case 1:
                    case 2:
                        tileRect = gradientFormatData.getTileSettings();
                        switch (gradientFormatData.getGradientDirection()) {
                            case 0:
                                gradientVariant = 2;
                                break;
                            case 1:
                                gradientVariant = 3;
                                break;
                            case 2:
                                gradientVariant = 4;
                                break;
                            case 3:
                                gradientVariant = 5;
                                break;
                            case 4:
                                gradientVariant = 6;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 3:
                        tileRect = gradientFormatData.getTileSettings();
                        geometry = context.getGeometry();
                        break;
                    default:
                        break;
                }

                gradientOffset = 0;
                if (!com.aspose.slides.ms.System.FloatHelper.isNaN(gradientFormatData.getLinearGradientAngle())) {
                    gradientAngle = normalizeAngle(gradientFormatData.getLinearGradientAngle());
                }

                linearScaled = gradientFormatData.getLinearGradientScaled();

                gradientShape = gradientFormatData.getGradientShape();
                gradientStops = new SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor>();

                // The first stop at each position wins; later stops at the same position are
                // dropped, whatever their color.
                Iterator iterator = gradientFormatData.getGradientStops().iterator();
                try {
                    while (iterator.hasNext()) {
                        IGradientStopEffectiveData colorStop = (IGradientStopEffectiveData) iterator.next();
                        if (!gradientStops.containsKey(colorStop.getPosition())) {
                            gradientStops.addItem(Float.valueOf(colorStop.getPosition()),
                                    ((GradientStopEffectiveData) colorStop).getColorValue().copy());
                        }
                    }
                } finally {
                    if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }

                gradientType = 3;
                break;
            }
            case 3:
                fillTypeCode = 3;
                setForeColor(((PatternEffectiveData) fillData.getPatternFormat()).getForeColorValue().copy());
                setBackColor(((PatternEffectiveData) fillData.getPatternFormat()).getBackColorValue().copy());
                patternStyle = fillData.getPatternFormat().getPatternStyle();
                break;
            // When the picture has an image, it is rendered at a size that makes up for the crop,
            // and then the crop, bounds and name are recorded. Otherwise fillSource becomes a
            // blank 16x16 image named "dummy" with bounds 0,0,16,16. pictureFormat is not set in
            // either case.
            case 4: {
                PictureFillEffectiveData pictureFillFormat = (PictureFillEffectiveData) fillData.getPictureFillFormat();
                if (pictureFillFormat.getPicture().getImage() != null) {
                    float cropWidth = pictureFillFormat.getCropRight() + pictureFillFormat.getCropLeft();
                    float cropHeight = pictureFillFormat.getCropBottom() + pictureFillFormat.getCropTop();
                    // Cropping shrinks the visible part, so the picture is rendered larger by
                    // 1/scale. For example, left 10 plus right 15 is 25, which gives scale 0.75,
                    // so 300 units of bounds width ask for a 400-wide render. A total of exactly
                    // 100 would make the scale 0 and the division fail, so 0.99 is used for it.
                    float scaleX = cropWidth == 100.0f ? 0.99f : 1.0f - cropWidth / 100.0f;
                    float scaleY = cropHeight == 100.0f ? 0.99f : 1.0f - cropHeight / 100.0f;

                    // In stretch mode (fill mode 1), bounds is moved and resized by fractions of
                    // its current size. For example, bounds 10,20 of size 100x50 with stretch x
                    // 0.1, y 0, width 0.8, height 1 becomes 20,20 of size 80x50.
                    if (pictureFillFormat.getPictureFillMode() == 1) {
                        RelativeBounds stretchData = pictureFillFormat.getStretchData();
                        float newBoundsW = bounds.getWidth() * stretchData.getWidth();
                        float newBoundsH = bounds.getHeight() * stretchData.getHeight();
                        bounds = new com.aspose.slides.internal.drawing2.FloatRectangle(
                                bounds.getX() + stretchData.getX() * bounds.getWidth(),
                                bounds.getY() + stretchData.getY() * bounds.getHeight(),
                                newBoundsW,
                                newBoundsH);
                        hasStretch = stretchData.isModified();
                    }

                    com.aspose.slides.internal.drawing2.FloatRectangle originalSize = new com.aspose.slides.internal.drawing2.FloatRectangle(0.0f,
                            0.0f, bounds.getWidth() / scaleX, bounds.getHeight() / scaleY);
                    // The render size is originalSize passed through tileRect.transform. The
                    // crop-adjusted source rectangle is then taken from the rendered image's pixel
                    // size, so fillSource must be set before it.
                    fillSource = ((PictureEffectiveData) pictureFillFormat.getPicture())
                            .renderImage(context.getLineFormat(), tileRect.transform(originalSize.copy()).getSize().copy(),
                            context.getContext());

                    pictureFillFormat.applyCropSize(fillSource.getImage().getWidth(), fillSource.getImage().getHeight())
                            .copyTo(originalBounds);
                    imageName = fillSource.getName();

                    // Converts crop percentages to fractions, so crop left 10 becomes 0.1.
                    cropMargins = new com.aspose.slides.internal.imaging2.AffineMatrix(pictureFillFormat.getCropLeft() / 100.0,
                            pictureFillFormat.getCropRight() / 100.0, pictureFillFormat.getCropTop() / 100.0,
                            pictureFillFormat.getCropBottom() / 100.0);
                } else {
                    fillSource = new com.aspose.slides.internal.imagecache.CachedImage(new com.aspose.slides.internal.drawing2.ArcPath(16,
                            16));
                    originalBounds = new com.aspose.slides.internal.drawing2.FloatRectangle(0.0f, 0.0f, 16.0f, 16.0f);
                    imageName = "dummy";
                }

                imageIndex = -1;
                // fillTypeCode is 4 in both modes. Stretch mode 1 skips the tile settings; any
                // other mode reads alignment, tile flip, offsets and scales.
                if (pictureFillFormat.getPictureFillMode() == 1) {
                    fillTypeCode = 4;
                    pictureMode = 1;
                    break;
                }
                fillTypeCode = 4;
                pictureMode = 0;
                if (pictureFillFormat.getAlignmentFlags() != -1) {
                    alignment = pictureFillFormat.getAlignmentFlags();
                }

                // The value passes through tileFlipMap, so tile alignment -1 becomes 0.
                tileFlip = tileFlipMap.getSecond(pictureFillFormat.getTileAlignment()).intValue();
                tileOffsetX = (float) pictureFillFormat.getTileOffsetX();
                tileOffsetY = (float) pictureFillFormat.getTileOffsetY();
                tileScaleX = pictureFillFormat.getTileScaleX();
                tileScaleY = pictureFillFormat.getTileScaleY();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Adds 90 degrees, converts the result to short, and adds 360 if it is negative. For example,
     * -135 becomes -45 and then 315, and 45 becomes 135. Results of 360 or more are not reduced,
     * so 300 gives 390.
     */
    public final short normalizeAngle(float angle) {
        short rotated = com.aspose.slides.internal.xmlnames.TypeCasts.toShort(angle + 90.0f, 13);
        if (rotated < 0) {
            rotated += 360;
        }

        return rotated;
    }

    /**
     * Resets the fields to their unset sentinels, takes bounds and center from the shape frame,
     * then applies the sources in order. The override color travels in a one-element array. An
     * OverriddenFillSource can replace it, and the new value is then passed to every later source
     * in the list.
     */
    private void initFill(LineRenderContext frame, IFillParamSource... fillSources) {
        geometry = frame.getGeometry();
        hasForeColor = false;
        hasBackColor = false;
        gradientType = -1;
        shadeLevel = -1;
        gradientAngle = -1;
        gradientOffset = -101;
        gradientVariant = -1;
        patternStyle = -1;
        imageIndex = -1;
        fillTypeCode = -1;
        ((ShapeFrame) frame.getShapeFrame()).getRectangle().copyTo(bounds);
        center = new com.aspose.slides.internal.drawing2.PointD(frame.getShapeFrame().getCenterX(), frame.getShapeFrame().getCenterY());

        FloatColor overrideColor = null;
        for (IFillParamSource src : fillSources) {
            FloatColor[] virtSrc = {overrideColor};
            applyFillSource(frame, virtSrc, src);
            overrideColor = virtSrc[0];
        }
    }

    /**
     * Copies newBounds into bounds and centers on it, so 0,0,200,100 gives center 100,50. It then
     * drops geometry and stops and resets the sentinels. Unlike the other initializers, it also
     * sets linearScaled to true.
     */
    private void resetWithBounds(com.aspose.slides.internal.drawing2.FloatRectangle newBounds) {
        newBounds.copyTo(bounds);
        float num = newBounds.getX() + newBounds.getWidth() / 2.0f;
        float num2 = newBounds.getY() + newBounds.getHeight() / 2.0f;
        center = new com.aspose.slides.internal.drawing2.PointD(num, num2);

        geometry = null;
        hasForeColor = false;
        hasBackColor = false;
        gradientType = -1;
        shadeLevel = -1;
        gradientAngle = -1;
        gradientOffset = -101;
        linearScaled = true;
        gradientVariant = -1;
        patternStyle = -1;
        imageIndex = -1;
        fillTypeCode = -1;

        gradientStops = null;
    }

    /**
     * Reads effective fill data like the FillFormatData constructors. For targets 2 to 5 it also
     * lightens or darkens the result. At the end it sets rotation and flips from the
     * rotate-with-shape flag and the frame.
     */
    private void initEffectFill(LineRenderContext frame, IFillFormatEffectiveData source, byte fillSourceTarget) {
        geometry = frame.getGeometry();
        hasForeColor = false;
        hasBackColor = false;
        gradientType = -1;
        shadeLevel = -1;
        gradientAngle = -1;
        gradientOffset = -101;
        gradientVariant = -1;
        patternStyle = -1;
        imageIndex = -1;

        ((ShapeFrame) frame.getShapeFrame()).getRectangle().copyTo(bounds);
        center = new com.aspose.slides.internal.drawing2.PointD(frame.getShapeFrame().getCenterX(), frame.getShapeFrame().getCenterY());
        switch (source.getFillType()) {
            case -1:
                com.aspose.slides.internal.text2.Debug.assertFail("Must be defined");
                return;
            case 0:
                fillTypeCode = 0;
                break;
            case 1:
                fillTypeCode = 1;
                setForeColor(((FillFormatData) source).getSolidColor().copy());
                // Shading works on a copy of the fore color and stores the shaded result back as
                // the fore color.
                if (isShadeMode(fillSourceTarget)) {
                    setForeColor(shadeColor(getForeColor().copy(), fillSourceTarget).copy());
                }

                break;
            case 2: {
                GradientEffectiveData gradientFormatData = (GradientEffectiveData) source.getGradientFormat();
                fillTypeCode = 2;
                // The shape is stored before the switch, so a shape of -1 is kept as the gradient
                // shape here.
                setGradientShape(gradientFormatData.getGradientShape());
                switch (gradientFormatData.getGradientShape()) {
                    case -1:
                        com.aspose.slides.internal.text2.Debug.assertFail("Must be defined");
                        break;
                    case 0:
                        gradientVariant = 1;
                        tileRect = new RelativeBounds(gradientFormatData.getTileSettings());
                        break;
                    // Every shaped gradient here uses variant 6, whatever its direction; the
                    // direction settings become the focus rectangle instead.
                    case 1:
                    case 2:
                        gradientVariant = 6;
                        tileRect = new RelativeBounds(gradientFormatData.getTileSettings());
                        fillToRect = new RelativeBounds(gradientFormatData.getDirectionSettings());
                        break;
                    case 3:
                        geometry = frame.getGeometry();
                        gradientVariant = 6;
                        tileRect = new RelativeBounds(gradientFormatData.getTileSettings());
                        fillToRect = new RelativeBounds(gradientFormatData.getDirectionSettings());
                        break;
                    default:
                        break;
                }

                // A negative focus width or height is clamped to 0, so width -0.2 and height 0.5
                // become 0 and 0.5.
                if (fillToRect != null && (fillToRect.getWidth() < 0.0f || fillToRect.getHeight() < 0.0f)) {
                    fillToRect = new RelativeBounds(fillToRect.getLeft(), fillToRect.getTop(),
                            com.aspose.slides.ms.System.SystemMath.max(fillToRect.getWidth(), 0.0f),
                            com.aspose.slides.ms.System.SystemMath.max(fillToRect.getHeight(), 0.0f));
                }

                gradientOffset = 0;
                if (!com.aspose.slides.ms.System.FloatHelper.isNaN(gradientFormatData.getLinearGradientAngle())) {
                    gradientAngle = normalizeAngle(gradientFormatData.getLinearGradientAngle());
                }

                linearScaled = gradientFormatData.getLinearGradientScaled();
                // An empty stop list leaves gradientStops null, as it is after construction, so
                // the effective stops later fall back to the fore and back colors.
                if (gradientFormatData.getGradientStops().size() != 0) {
                    gradientStops = gradientFormatData.buildColorStops();
                    if (isShadeMode(fillSourceTarget)) {
                        // Shades each stop by its key. set_Item on an existing key replaces the
                        // color, so the positions stay the same.
                        for (int i = 0; i < gradientStops.size(); i++) {
                            gradientStops.set_Item(gradientStops.getKeys().get_Item(i),
                                    shadeColor(gradientStops.getValues().get_Item(i)
                                    .copy(), fillSourceTarget).copy());
                        }
                    }
                }

                // A lone stop gets a copy of its color added at position 0.
                if (gradientStops != null && gradientStops.size() == 1) {
                    gradientStops.addItem(Float.valueOf(0.0f),
                            gradientStops.getValues().get_Item(0).copy());
                }

                gradientType = 3;
                break;
            }
            case 3:
                fillTypeCode = 3;
                setForeColor(((PatternEffectiveData) source.getPatternFormat()).getForeColorValue().copy());
                setBackColor(((PatternEffectiveData) source.getPatternFormat()).getBackColorValue().copy());
                if (isShadeMode(fillSourceTarget)) {
                    setForeColor(shadeColor(getForeColor().copy(), fillSourceTarget).copy());
                    setBackColor(shadeColor(getBackColor().copy(), fillSourceTarget).copy());
                }

                patternStyle = source.getPatternFormat().getPatternStyle();
                break;
            case 4: {
                PictureFillEffectiveData pictureFillFormat = (PictureFillEffectiveData) source.getPictureFillFormat();
                if (pictureFillFormat.getPicture().getImage() != null) {
                    if (pictureFillFormat.getPictureFillMode() == 1) {
                        RelativeBounds stretchData = pictureFillFormat.getStretchData();
                        float newBoundsW = bounds.getWidth() * stretchData.getWidth();
                        float newBoundsH = bounds.getHeight() * stretchData.getHeight();
                        bounds = new com.aspose.slides.internal.drawing2.FloatRectangle(
                                bounds.getX() + stretchData.getX() * bounds.getWidth(),
                                bounds.getY() + stretchData.getY() * bounds.getHeight(),
                                newBoundsW,
                                newBoundsH);
                        hasStretch = stretchData.isModified();
                    }

                    // Converts crop percentages to fractions, so crop left 10 becomes 0.1.
                    cropMargins = new com.aspose.slides.internal.imaging2.AffineMatrix(pictureFillFormat.getCropLeft() / 100.0,
                            pictureFillFormat.getCropRight() / 100.0, pictureFillFormat.getCropTop() / 100.0,
                            pictureFillFormat.getCropBottom() / 100.0);
                    PPImage basePPImage = (PPImage) pictureFillFormat.getPicture().getImage();
                    // For metafiles, the margins can be changed by computeAutoCrop, and the
                    // metafile is kept for hasMetafileData, getMetafileWidth and getMetafileBytes.
                    if (basePPImage.isMetafile()) {
                        cropMargins = basePPImage.computeAutoCrop(pictureFillFormat, cropMargins);
                        metafileSource = new com.aspose.slides.internal.metafile3.Metafile(basePPImage.getBinaryData());
                    }

                    // applyPictureFill renders the image and sets fillSource, pictureFormat,
                    // originalBounds, imageName and imageTransform.
                    applyPictureFill(pictureFillFormat, frame.getLineFormat(), frame.getContext());
                } else {
                    setDummyImage();
                    // The picture writers read the fill's format (its dpi) for the stand-in image too.
                    pictureFormat = new PictureFillFormatImpl((PresentationParent) null);
                    pictureFormat.setEffectiveData(pictureFillFormat);
                }

                // The rendered image is looked up in the slide's image cache. If no key is found,
                // the picture stays unshaded. Otherwise the shaded version is stored under a key
                // that combines the image key with a lightness modifier, so it is built once and
                // then reused from the cache.
                if (isShadeMode(fillSourceTarget)) {
                    SlideRenderState canvas = frame.getContext();
                    com.aspose.slides.internal.drawing2.RasterImageSaver image = getFillImage();

                    com.aspose.slides.internal.imagecache.CacheKey key0 = canvas.findImageKey(image);
                    if (key0 != null) {
                        int lightness;
                        // Targets 2 and 3 map to -6 and -8, and targets 4 and 5 map to 6 and 8.
                        // isShadeMode has already limited the target to these four values before
                        // this switch.
                        switch (fillSourceTarget) {
                            case 2:
                                lightness = -6;
                                break;
                            case 3:
                                lightness = -8;
                                break;
                            case 4:
                                lightness = 6;
                                break;
                            case 5:
                                lightness = 8;
                                break;
                            default:
                                throw new InvalidOperationException("Fill source must be darker/lighter");
                        }

                        com.aspose.slides.internal.imagecache.CacheKey key1 = com.aspose.slides.internal.imagecache.CacheKey.combine(key0,
                                new com.aspose.slides.internal.imagecache.LightnessModifier(lightness));
                        com.aspose.slides.internal.imagecache.CachedImage[] cached = {null};
                        boolean notCached = !canvas.getImageCache().tryGetValue(key1, cached);
                        com.aspose.slides.internal.imagecache.CachedImage value1 = cached[0];

                        if (notCached) {
                            // The image is turned into the bitmap type if it is not one already,
                            // then into raw pixels.
                            com.aspose.slides.internal.drawing2.ArcPath bitmap = com.aspose.slides.internal.xmlnames.TypeCasts.as(image,
                                    com.aspose.slides.internal.drawing2.ArcPath.class);
                            if (bitmap == null) {
                                bitmap = new com.aspose.slides.internal.drawing2.ArcPath(image);
                            }

                            RasterImage rasterImage = RasterImage.fromImage(bitmap);

                            // pixels are stored as BGRA; the alpha byte is left untouched
                            if (lightness > 0) {
                                // A positive value scales each color channel by value/10, dividing
                                // first. For example, channel 205 with value 6 gives 205/10 = 20,
                                // times 6 = 120; shadeColor, which multiplies first, gives 123.
                                for (int i = 0; i < rasterImage.getPixels().length; i += 4) {
                                    rasterImage.getPixels()[i + 2] = (byte) ((rasterImage.getPixels()[i + 2] & 0xFF) / 10 * lightness);
                                    rasterImage.getPixels()[i + 1] = (byte) ((rasterImage.getPixels()[i + 1] & 0xFF) / 10 * lightness);
                                    rasterImage.getPixels()[i] = (byte) ((rasterImage.getPixels()[i] & 0xFF) / 10 * lightness);
                                }
                            } else {
                                // A negative value pulls channels toward 255. For example, channel
                                // 100 with darkness 6 gives 255 - (155/10)*6 = 255 - 90 = 165.
                                int darkness = -lightness;
                                for (int i = 0; i < rasterImage.getPixels().length; i += 4) {
                                    rasterImage.getPixels()[i + 2] = (byte) (255
                                            - (255 - (rasterImage.getPixels()[i + 2] & 0xFF)) / 10 * darkness);
                                    rasterImage.getPixels()[i + 1] = (byte) (255
                                            - (255 - (rasterImage.getPixels()[i + 1] & 0xFF)) / 10 * darkness);
                                    rasterImage.getPixels()[i] = (byte) (255 - (255 - (rasterImage.getPixels()[i] & 0xFF)) / 10 * darkness);
                                }
                            }

                            // Stores the new image under the combined key, so any other fill with
                            // the same image and target reuses it.
                            value1 = new com.aspose.slides.internal.imagecache.CachedImage(rasterImage.toImage());
                            canvas.getImageCache().set_Item(key1, value1);
                        }

                        // fillSource and imageName now name the shaded image. originalBounds,
                        // taken from the unshaded render, is kept as it is.
                        fillSource = value1;
                        imageName = value1.getName();
                    }
                }

                imageIndex = -1;
                if (pictureFillFormat.getPictureFillMode() == 1) {
                    fillTypeCode = 4;
                    pictureMode = 1;
                    break;
                }
                fillTypeCode = 4;
                pictureMode = 0;
                if (pictureFillFormat.getAlignmentFlags() != -1) {
                    alignment = pictureFillFormat.getAlignmentFlags();
                }

                tileFlip = tileFlipMap.getSecond(pictureFillFormat.getTileAlignment()).intValue();
                tileOffsetX = (float) pictureFillFormat.getTileOffsetX();
                tileOffsetY = (float) pictureFillFormat.getTileOffsetY();
                tileScaleX = pictureFillFormat.getTileScaleX();
                tileScaleY = pictureFillFormat.getTileScaleY();
                break;
            }
            default:
                break;
        }

        // Rotation is 0 when the fill rotates with the shape. Otherwise it is the frame rotation
        // negated (NaN counts as 0), and negated again when exactly one axis is mirrored. For
        // example, rotation 30 with flipH only gives -30 and then 30; with both flips it stays
        // -30. flipH and flipV are read from the frame only on this path.
        if (source.getRotateWithShape()) {
            rotation = 0.0f;
        } else {
            if (com.aspose.slides.ms.System.FloatHelper.isNaN(frame.getShapeFrame().getRotation())) {
                rotation = 0.0f;
            } else {
                rotation = -frame.getShapeFrame().getRotation();
            }

            flipH = frame.getShapeFrame().getFlipH() == 1;
            flipV = frame.getShapeFrame().getFlipV() == 1;

            if (flipH ^ flipV) {
                rotation = -rotation;
            }
        }
    }

    /**
     * Grows a rectangle to whole units by flooring left and top and raising right and bottom to
     * the next whole number. For example, left 1.2, top 2.7, width 3.5, height 1.1 (right 4.7,
     * bottom 3.8) becomes 1, 2, 4, 2.
     */
    public static com.aspose.slides.internal.drawing2.FloatRectangle roundRect(com.aspose.slides.internal.drawing2.FloatRectangle coord) {
        int x1 = com.aspose.slides.internal.xmlnames.TypeCasts.toInt(com.aspose.slides.ms.System.SystemMath.floor(coord.getLeft()), 14);
        int y1 = com.aspose.slides.internal.xmlnames.TypeCasts.toInt(com.aspose.slides.ms.System.SystemMath.floor(coord.getTop()), 14);
        int x2 = com.aspose.slides.internal.xmlnames.TypeCasts.toInt(com.aspose.slides.ms.System.SystemMath.ceiling(coord.getRight()), 14);
        int y2 = com.aspose.slides.internal.xmlnames.TypeCasts.toInt(com.aspose.slides.ms.System.SystemMath.ceiling(coord.getBottom()), 14);
        return new com.aspose.slides.internal.drawing2.FloatRectangle(x1, y1, (float) x2 - x1, (float) y2 - y1);
    }

    /**
     * Returns cloneFill(), so the copy keeps this fill's own bounds and geometry.
     */
    public final ShapeFillParams copyFor(IShapeFrame geomShape) {
        return cloneFill();
    }

    /**
     * Merges one source into the fill. The type tests run in order and the first match wins, so an
     * object that matches several types is handled by the earliest branch. Null sources, and
     * sources whose fill or color type is -1, change nothing. virtShape[0] holds the override
     * color given to color resolution; an OverriddenFillSource replaces it before recursing, and
     * the caller sees the new value.
     */
    public final void applyFillSource(LineRenderContext frame, FloatColor[] virtShape, IFillParamSource fillOn) {
        if (fillOn == null) {
            return;
        }

        // For gradient and picture types, this branch recurses with the nested gradient or picture
        // format, which a later branch then handles by its type.
        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(fillOn, IFillFormat.class)) {
            FillFormat format = (FillFormat) fillOn;
            switch (format.getFillType()) {
                case -1:
                    return;
                case 0:
                    fillTypeCode = 0;
                    break;
                case 1:
                    fillTypeCode = 1;
                    // The color is resolved with the slide and the current override color, then
                    // converted to ArgbColor.
                    setForeColor(((ColorFormatImpl) format.getSolidFillColor()).resolveColor(frame.getSlide(), virtShape[0]).toArgbColor().copy());
                    break;
                case 2:
                    applyFillSource(frame, virtShape, format.getGradientFormat());
                    break;
                case 3:
                    fillTypeCode = 3;
                    setForeColor(((ColorFormatImpl) format.getPatternFormat().getForeColor()).resolveColor(frame.getSlide(), virtShape[0]).toArgbColor()
                            .copy());
                    setBackColor(((ColorFormatImpl) format.getPatternFormat().getBackColor()).resolveColor(frame.getSlide(), virtShape[0]).toArgbColor()
                            .copy());
                    patternStyle = format.getPatternFormat().getPatternStyle();
                    break;
                case 4:
                    applyFillSource(frame, virtShape, format.getPictureFillFormat());
                    break;
                default:
                    break;
            }

            // Rotate-with-shape has three states here. -1 keeps the rotation and flips from
            // earlier sources, 1 sets rotation to 0, and any other value follows the frame as in
            // initEffectFill.
            if (format.getRotateWithShape() != -1) {
                if (format.getRotateWithShape() == 1) {
                    rotation = 0.0f;
                } else {
                    if (com.aspose.slides.ms.System.FloatHelper.isNaN(frame.getShapeFrame().getRotation())) {
                        rotation = 0.0f;
                    } else {
                        rotation = -frame.getShapeFrame().getRotation();
                    }

                    flipH = frame.getShapeFrame().getFlipH() == 1;
                    flipV = frame.getShapeFrame().getFlipV() == 1;

                    if (flipH ^ flipV) {
                        rotation = -rotation;
                    }
                }
            }
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(fillOn, FillFormatData.class)) {
            FillFormatData fillData = (FillFormatData) fillOn;
            switch (fillData.getFillType()) {
                case 0:
                    fillTypeCode = 0;
                    break;
                case 1:
                    fillTypeCode = 1;
                    setForeColor(fillData.getSolidColor().copy());
                    break;
                case 2:
                    applyFillSource(frame, virtShape, (GradientEffectiveData) fillData.getGradientFormat());
                    break;
                case 3:
                    fillTypeCode = 3;
                    setForeColor(((PatternEffectiveData) fillData.getPatternFormat()).getForeColorValue().copy());
                    setBackColor(((PatternEffectiveData) fillData.getPatternFormat()).getBackColorValue().copy());
                    patternStyle = fillData.getPatternFormat().getPatternStyle();
                    break;
                case 4:
                    applyFillSource(frame, virtShape, fillData.getPictureFillFormat());
                    break;
                default:
                    break;
            }

            if (fillData.getRotateWithShape()) {
                rotation = 0.0f;
            } else {
                if (com.aspose.slides.ms.System.FloatHelper.isNaN(frame.getShapeFrame().getRotation())) {
                    rotation = 0.0f;
                } else {
                    rotation = -frame.getShapeFrame().getRotation();
                }

                flipH = frame.getShapeFrame().getFlipH() == 1;
                flipV = frame.getShapeFrame().getFlipV() == 1;

                if (flipH ^ flipV) {
                    rotation = -rotation;
                }
            }
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(fillOn, ILineFillFormat.class)) {
            LineFillFormatData lineFfd = (LineFillFormatData) fillOn;
            switch (lineFfd.getFillType()) {
                case -1:
                    return;
                case 0:
                    fillTypeCode = 0;
                    break;
                case 1:
                    fillTypeCode = 1;
                    setForeColor(((ColorFormatImpl) lineFfd.getSolidFillColor()).resolveColor(frame.getSlide(), virtShape[0]).toArgbColor().copy());
                    break;
                case 2: {
                    // Fewer than two stops becomes a single-color fill. It uses the solid fill
                    // color's current color, not the first stop's color as the constructors do.
                    if (lineFfd.getGradientFormat().getGradientStops().size() < 2) {
                        fillTypeCode = 1;
                        setForeColor(((ColorFormatImpl) lineFfd.getSolidFillColor()).getCurrentColor().copy());
                        break;
                    }
                    fillTypeCode = 2;
                    // Shape -1 is treated like 0. Unlike the other gradient branches, this one
                    // reads neither tileRect nor fillToRect.
                    switch (lineFfd.getGradientFormat().getGradientShape()) {
                        case -1:
                        case 0:
                            gradientVariant = 1;
                            break;
                        case 1:
                        case 2:
                            switch (lineFfd.getGradientFormat().getGradientDirection()) {
                                case 0:
                                    gradientVariant = 2;
                                    break;
                                case 1:
                                    gradientVariant = 3;
                                    break;
                                case 2:
                                    gradientVariant = 4;
                                    break;
                                case 3:
                                    gradientVariant = 5;
                                    break;
                                case 4:
                                    gradientVariant = 6;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 3:
                            geometry = frame.getGeometry();
                            break;
                        default:
                            break;
                    }

                    gradientOffset = 0;
                    if (!com.aspose.slides.ms.System.FloatHelper.isNaN(lineFfd.getGradientFormat().getLinearGradientAngle())) {
                        gradientAngle = normalizeAngle(lineFfd.getGradientFormat().getLinearGradientAngle());
                    }

                    // Any positive scaled value counts as true.
                    linearScaled = lineFfd.getGradientFormat().getLinearGradientScaled() > 0;
                    gradientStops = new SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor>();
                    Iterator iterator = lineFfd.getGradientFormat().getGradientStops().iterator();
                    try {
                        // Stops are added in the order they arrive; repeated positions get no
                        // special handling.
                        while (iterator.hasNext()) {
                            IGradientStop colorStop = (IGradientStop) iterator.next();
                            gradientStops.addItem(Float.valueOf(colorStop.getPosition()),
                                    ((ColorFormatImpl) colorStop.getColor()).resolveColor(frame.getSlide(), virtShape[0]).toArgbColor().copy());
                        }
                    } finally {
                        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class)) {
                            ((IDisposable) iterator).dispose();
                        }
                    }
                    gradientType = 3;
                    break;
                }
                case 3:
                    fillTypeCode = 3;
                    setForeColor(((ColorFormatImpl) lineFfd.getPatternFormat().getForeColor()).resolveColor(frame.getSlide(), virtShape[0]).toArgbColor()
                            .copy());
                    setBackColor(((ColorFormatImpl) lineFfd.getPatternFormat().getBackColor()).resolveColor(frame.getSlide(), virtShape[0]).toArgbColor()
                            .copy());
                    patternStyle = lineFfd.getPatternFormat().getPatternStyle();
                    break;
                default:
                    break;
            }
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(fillOn, IColorFormat.class)) {
            // A color format sets only the fore color; fillTypeCode keeps whatever earlier sources
            // left.
            ColorFormatImpl colorFormat = (ColorFormatImpl) fillOn;
            if (colorFormat.getColorType() == -1) {
                return;
            }

            setForeColor(colorFormat.resolveColor(frame.getSlide(), virtShape[0]).toArgbColor().copy());
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(fillOn, IGradientFormat.class)) {
            // Gradient shape -1 is stored as 0 and also handled as 0 in the switch below.
            MutableGradientFormat gradientFormat = (MutableGradientFormat) fillOn;
            fillTypeCode = 2;

            setGradientShape(gradientFormat.getGradientShape() != -1 ? gradientFormat.getGradientShape() : (byte) 0);
            switch (gradientFormat.getGradientShape()) {
                case -1:
                case 0:
                    gradientVariant = 1;
                    tileRect = gradientFormat.getTileRect();
                    break;
                case 1:
                case 2:
                    gradientVariant = 6;
                    tileRect = gradientFormat.getTileRect();
                    fillToRect = new RelativeBounds(gradientFormat.getFillToLeft(), gradientFormat.getFillToTop(),
                            gradientFormat.getFillToWidth(), gradientFormat.getFillToHeight());
                    break;
                case 3:
                    geometry = frame.getGeometry();
                    gradientVariant = 6;
                    tileRect = gradientFormat.getTileRect();
                    fillToRect = new RelativeBounds(gradientFormat.getFillToLeft(), gradientFormat.getFillToTop(),
                            gradientFormat.getFillToWidth(), gradientFormat.getFillToHeight());
                    break;
                default:
                    break;
            }

            // Applies the same clamp of negative focus width or height to 0 as initEffectFill.
            if (fillToRect != null && (fillToRect.getWidth() < 0.0f || fillToRect.getHeight() < 0.0f)) {
                fillToRect = new RelativeBounds(fillToRect.getLeft(), fillToRect.getTop(),
                        com.aspose.slides.ms.System.SystemMath.max(fillToRect.getWidth(), 0.0f),
                        com.aspose.slides.ms.System.SystemMath.max(fillToRect.getHeight(), 0.0f));
            }

            gradientOffset = 0;

            if (!com.aspose.slides.ms.System.FloatHelper.isNaN(gradientFormat.getLinearGradientAngle())) {
                gradientAngle = normalizeAngle(gradientFormat.getLinearGradientAngle());
            }

            linearScaled = gradientFormat.getLinearGradientScaled() > 0;

            if (gradientFormat.getGradientStops().size() != 0) {
                // Stop colors are resolved with the slide and the override color. An empty list
                // leaves any earlier stops in place.
                gradientStops = gradientFormat.buildColorStops(frame.getSlide(), virtShape[0]);
            }

            gradientType = 3;
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(fillOn, GradientEffectiveData.class)) {
            // For shapes 1 to 3, the data's own tile and direction RelativeBounds objects are kept
            // as they are. Only a negative size produces a new, clamped object.
            GradientEffectiveData gradientData = (GradientEffectiveData) fillOn;
            fillTypeCode = 2;
            setGradientShape(gradientData.getGradientShape() != -1 ? gradientData.getGradientShape() : (byte) 0);
            switch (gradientData.getGradientShape()) {
                case -1:
                case 0:
                    gradientVariant = 1;
                    tileRect = new RelativeBounds(gradientData.getTileSettings());
                    break;
                case 1:
                case 2:
                    gradientVariant = 6;
                    tileRect = gradientData.getTileSettings();
                    fillToRect = gradientData.getDirectionSettings();
                    break;
                case 3:
                    geometry = frame.getGeometry();
                    gradientVariant = 6;
                    tileRect = gradientData.getTileSettings();
                    fillToRect = gradientData.getDirectionSettings();
                    break;
                default:
                    break;
            }

            if (fillToRect != null && (fillToRect.getWidth() < 0.0f || fillToRect.getHeight() < 0.0f)) {
                fillToRect = new RelativeBounds(fillToRect.getLeft(), fillToRect.getTop(),
                        com.aspose.slides.ms.System.SystemMath.max(fillToRect.getWidth(), 0.0f),
                        com.aspose.slides.ms.System.SystemMath.max(fillToRect.getHeight(), 0.0f));
            }

            gradientOffset = 0;

            if (!com.aspose.slides.ms.System.FloatHelper.isNaN(gradientData.getLinearGradientAngle())) {
                gradientAngle = normalizeAngle(gradientData.getLinearGradientAngle());
            }

            linearScaled = gradientData.getLinearGradientScaled();

            if (gradientData.getGradientStops().size() != 0) {
                gradientStops = gradientData.buildColorStops();
            }

            gradientType = 3;
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(fillOn, IPictureFillFormat.class)) {
            PictureFillFormatImpl pictureFill = (PictureFillFormatImpl) fillOn;

            // A linked picture with no image yet is first loaded from its link path, which sets
            // the image on the picture itself.
            if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(pictureFill.getPicture().getLinkPathLong())
                    && pictureFill.getPicture().getImage() == null) {
                pictureFill.getPicture()
                        .setImage(((ImageCollection) pictureFill.getPicture().getPresentation().getImages())
                        .loadLinkedImage(pictureFill.getPicture().getLinkPathLong(), null));
            }

            if (pictureFill.getPicture().getImage() != null) {
                // When the link info names a file, an SVG image is loaded from that file and
                // attached to the picture's image.
                if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(((Picture) pictureFill.getPicture()).getLinkInfo().getFileName())) {
                    pictureFill.getPicture().getImage()
                            .setSvgImage(((ImageCollection) pictureFill.getPicture().getPresentation().getImages())
                            .loadSvgImage(((Picture) pictureFill.getPicture()).getLinkInfo().getFileName()));
                }

                if (pictureFill.getPictureFillMode() == 1) {
                    RelativeBounds stretchData = pictureFill.getTileData().getStretchRect();

                    float newBoundsW = bounds.getWidth() * stretchData.getWidth();
                    float newBoundsH = bounds.getHeight() * stretchData.getHeight();

                    bounds = new com.aspose.slides.internal.drawing2.FloatRectangle(
                            bounds.getX() + stretchData.getX() * bounds.getWidth(),
                            bounds.getY() + stretchData.getY() * bounds.getHeight(),
                            newBoundsW,
                            newBoundsH);

                    hasStretch = stretchData.isModified();
                }

                cropMargins = new com.aspose.slides.internal.imaging2.AffineMatrix(pictureFill.getCropLeft() / 100.0,
                        pictureFill.getCropRight() / 100.0, pictureFill.getCropTop() / 100.0, pictureFill.getCropBottom() / 100.0);

                PPImage basePPImage = (PPImage) pictureFill.getPicture().getImage();
                if (basePPImage.isMetafile()) {
                    cropMargins = basePPImage.computeAutoCropFor(pictureFill, cropMargins);
                    metafileSource = new com.aspose.slides.internal.metafile3.Metafile(basePPImage.getBinaryData());
                }

                // The last argument tells renderImage whether cropMargins is non-empty.
                applyPictureFillFormat(pictureFill, frame, virtShape[0], !cropMargins.isEmpty());
            } else {
                setDummyImage();
                // The picture writers read the fill's format (its dpi) for the stand-in image too.
                pictureFormat = pictureFill;
            }

            imageIndex = -1;

            if (pictureFill.getPictureFillMode() == 1) {
                fillTypeCode = 4;
                pictureMode = 1;
            } else {
                fillTypeCode = 4;
                pictureMode = 0;

                if (pictureFill.getTileData().getAlignmentFlags() != -1) {
                    alignment = pictureFill.getTileData().getAlignmentFlags();
                }

                // Here the flip comes from the tile data's color mode, mapped through tileFlipMap.
                tileFlip = tileFlipMap.getSecond(pictureFill.getTileData().getColorMode()).intValue();
                tileOffsetX = (float) pictureFill.getTileData().getOffsetX();
                tileOffsetY = (float) pictureFill.getTileData().getOffsetY();
                tileScaleX = pictureFill.getTileData().getScaleX();
                tileScaleY = pictureFill.getTileData().getScaleY();
            }
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(fillOn, PictureFillEffectiveData.class)) {
            PictureFillEffectiveData pictureData = (PictureFillEffectiveData) fillOn;
            if (pictureData.getPicture().getImage() != null) {
                if (pictureData.getPictureFillMode() == 1) {
                    RelativeBounds stretchData = pictureData.getStretchData();
                    float newW = bounds.getWidth() * stretchData.getWidth();
                    float newH = bounds.getHeight() * stretchData.getHeight();
                    bounds = new com.aspose.slides.internal.drawing2.FloatRectangle(
                            bounds.getX() + stretchData.getX() * bounds.getWidth(),
                            bounds.getY() + stretchData.getY() * bounds.getHeight(),
                            newW,
                            newH);

                    hasStretch = stretchData.isModified();
                }

                cropMargins = new com.aspose.slides.internal.imaging2.AffineMatrix(pictureData.getCropLeft() / 100.0,
                        pictureData.getCropRight() / 100.0, pictureData.getCropTop() / 100.0, pictureData.getCropBottom() / 100.0);

                PPImage basePPImage = (PPImage) pictureData.getPicture().getImage();
                if (basePPImage.isMetafile()) {
                    cropMargins = basePPImage.computeAutoCrop(pictureData, cropMargins);
                    metafileSource = new com.aspose.slides.internal.metafile3.Metafile(basePPImage.getBinaryData());
                }

                applyPictureFill(pictureData, frame.getLineFormat(), frame.getContext());
            } else {
                setDummyImage();
                // The picture writers read the fill's format (its dpi) for the stand-in image too.
                pictureFormat = new PictureFillFormatImpl((PresentationParent) null);
                pictureFormat.setEffectiveData(pictureData);
            }

            imageIndex = -1;

            if (pictureData.getPictureFillMode() == 1) {
                fillTypeCode = 4;
                pictureMode = 1;
            } else {
                fillTypeCode = 4;
                pictureMode = 0;

                if (pictureData.getAlignmentFlags() != -1) {
                    alignment = pictureData.getAlignmentFlags();
                }

                tileFlip = tileFlipMap.getSecond(pictureData.getTileAlignment()).intValue();
                tileOffsetX = (float) pictureData.getTileOffsetX();
                tileOffsetY = (float) pictureData.getTileOffsetY();
                tileScaleX = pictureData.getTileScaleX();
                tileScaleY = pictureData.getTileScaleY();
            }
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(fillOn, FloatColor.class)) {
            // A bare FloatColor sets only the fore color.
            setForeColor(((FloatColor) fillOn).toArgb().copy());
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(fillOn, OverriddenFillSource.class)) {
            OverriddenFillSource overridden = (OverriddenFillSource) fillOn;
            // A null override keeps the current override color for the nested source.
            if (overridden.overrideColor != null) {
                virtShape[0] = overridden.overrideColor;
            }
            applyFillSource(frame, virtShape, overridden.source);
        }
    }

    /**
     * While a fore color is set, returns the stored instance itself, so changing it changes this
     * fill. Otherwise returns a new copy of the empty color. Callers in this class copy the result
     * before passing it on.
     */
    public final com.aspose.slides.internal.drawing2.ArgbColor getForeColor() {
        if (hasForeColor) {
            return foreColor;
        }
        return com.aspose.slides.internal.drawing2.ArgbColor.getEmpty().copy();
    }

    public final void setForeColor(com.aspose.slides.internal.drawing2.ArgbColor value) {
        this.hasForeColor = true;
        value.copyTo(this.foreColor);
    }

    /**
     * Works the same way as getForeColor, for the back color.
     */
    public final com.aspose.slides.internal.drawing2.ArgbColor getBackColor() {
        if (this.hasBackColor) {
            return this.backColor;
        }

        return com.aspose.slides.internal.drawing2.ArgbColor.getEmpty().copy();
    }

    public final void setBackColor(com.aspose.slides.internal.drawing2.ArgbColor value) {
        this.hasBackColor = true;
        value.copyTo(this.backColor);
    }

    /**
     * The unset value -1 reads as 2; every gradient branch here stores 3.
     */
    public final int getGradientType() {
        if (gradientType >= 0) {
            return gradientType;
        }
        return 2;
    }

    public final int getShadeLevel() {
        if (shadeLevel >= 0) {
            return shadeLevel;
        }
        return 0;
    }

    public final int getGradientAngle() {
        if (gradientAngle >= 0) {
            return gradientAngle;
        }
        return 0;
    }

    /**
     * Only values from -100 upward count as set; the -101 sentinel reads as 0.
     */
    public final int getGradientOffset() {
        if (gradientOffset >= -100) {
            return gradientOffset;
        }
        return 0;
    }

    public final int getGradientVariant() {
        if (gradientVariant >= 0) {
            return gradientVariant;
        }
        return 0;
    }

    public final void setGradientVariant(int value) {
        gradientVariant = (short) value;
    }

    /**
     * Returns a new list built from the stored stops, or null when there are none. Adding or
     * removing entries in the result does not change this fill.
     */
    public final SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor> getGradientStops() {
        if (gradientStops != null) {
            return new SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor>(gradientStops);
        }

        return null;
    }

    public final byte getGradientShape() {
        return gradientShape;
    }

    public final void setGradientShape(byte value) {
        gradientShape = value;
    }

    public final com.aspose.slides.internal.drawing2d.CompositeShape getGeometry() {
        return geometry;
    }

    public final byte getPatternStyle() {
        return patternStyle;
    }

    public final float getTileScaleX() {
        return tileScaleX;
    }

    public final float getTileScaleY() {
        return tileScaleY;
    }

    public final float getTileOffsetX() {
        return tileOffsetX;
    }

    public final float getTileOffsetY() {
        return tileOffsetY;
    }

    public final byte getAlignment() {
        return alignment;
    }

    public final IImageTransformOCollectionEffectiveData getImageTransform() {
        return imageTransform;
    }

    /**
     * Computes one tile's size as image pixels times dpi over the image's own dpi, times the tile
     * scale. For example, a 300-pixel-wide image at 150 dpi drawn at dpi 72 with scale 1 is 144
     * wide. fillSource must be non-null when this is called.
     */
    public final com.aspose.slides.internal.drawing2.FloatRectangle computeFillRect(float dpi) {
        getFillImage();

        float x = this.bounds.getX();
        float y = this.bounds.getY();
        float h = fillSource.getImage().getHeight() * dpi
                / com.aspose.slides.internal.binary.FilePaths.getVerticalDpi(fillSource.getImage()) * tileScaleY;
        float w = fillSource.getImage().getWidth() * dpi
                / com.aspose.slides.internal.binary.FilePaths.getHorizontalDpi(fillSource.getImage()) * tileScaleX;

        // Places the tile inside bounds. Alignment 0, or any value not listed, keeps the top-left
        // corner. 1 and 2 are top center and top right; 3, 4 and 5 are middle left, center and
        // middle right; 6, 7 and 8 are bottom left, center and right. For example, bounds left 0
        // and width 200 with a 144-wide tile and center alignment give x = 28.
        switch (alignment) {
            case 1:
                x = bounds.getLeft() + (bounds.getWidth() - w) / 2.0f;
                break;
            case 2:
                x = bounds.getRight() - w;
                break;
            case 3:
                y = bounds.getTop() + (bounds.getHeight() - h) / 2.0f;
                break;
            case 4:
                x = bounds.getLeft() + (bounds.getWidth() - w) / 2.0f;
                y = bounds.getTop() + (bounds.getHeight() - h) / 2.0f;
                break;
            case 5:
                x = bounds.getRight() - w;
                y = bounds.getTop() + (bounds.getHeight() - h) / 2.0f;
                break;
            case 6:
                y = bounds.getBottom() - h;
                break;
            case 7:
                x = bounds.getLeft() + (bounds.getWidth() - w) / 2.0f;
                y = bounds.getBottom() - h;
                break;
            case 8:
                x = bounds.getRight() - w;
                y = bounds.getBottom() - h;
                break;
            default:
                break;
        }

        return new com.aspose.slides.internal.drawing2.FloatRectangle(x, y, w, h);
    }

    /**
     * A non-negative imageIndex is formatted with format "x" instead of returning the name; the
     * initializers here all leave imageIndex at -1.
     */
    public final String getImageName() {
        if (imageIndex >= 0) {
            return com.aspose.slides.ms.System.EnumFormatter.toStringFormat(imageIndex, "x");
        }
        return imageName;
    }

    /**
     * The unset value -1 reads as 0.
     */
    public final byte getFillType() {
        if (fillTypeCode != -1) {
            return fillTypeCode;
        }
        return 0;
    }

    public final void setFillType(byte value) {
        fillTypeCode = value;
    }

    public final int getPictureMode() {
        return pictureMode;
    }

    /** The image fill mode, as set by setFillMode. */
    public final int getImageFillMode() {
        return imageFillMode;
    }

    public final void setFillMode(int value) {
        imageFillMode = value;
    }

    /**
     * Returns the live instance: the setBounds methods, and any caller that changes the result,
     * change the fill area.
     */
    public final com.aspose.slides.internal.drawing2.FloatRectangle getBounds() {
        return bounds;
    }

    /**
     * Copies from dst into this fill's bounds: the argument is the source, so bounds takes dst's
     * values.
     */
    public final void copyBoundsTo(com.aspose.slides.internal.drawing2.FloatRectangle dst) {
        dst.copyTo(bounds);
    }

    final com.aspose.slides.internal.imaging2.AffineMatrix getCropMargins() {
        return cropMargins;
    }

    public final com.aspose.slides.internal.drawing2.FloatRectangle getOriginalBounds() {
        return originalBounds;
    }

    /**
     * Like copyBoundsTo: dst is read, and its values are copied into originalBounds.
     */
    public final void copyOriginalBoundsTo(com.aspose.slides.internal.drawing2.FloatRectangle dst) {
        dst.copyTo(originalBounds);
    }

    public final RelativeBounds getTileRect() {
        return tileRect;
    }

    public final RelativeBounds getFillToRect() {
        return fillToRect;
    }

    public final boolean hasStretch() {
        return hasStretch;
    }

    public final int getTileFlip() {
        return tileFlip;
    }

    public final com.aspose.slides.internal.drawing2.PointD getCenter() {
        return center;
    }

    public final float getRotation() {
        return rotation;
    }

    public final void setRotation(float value) {
        this.rotation = value;
    }

    /**
     * True only for targets 2 to 5, the values that shadeColor and the picture shading step
     * handle.
     */
    final boolean isShadeMode(byte fillSourceTarget) {
        return fillSourceTarget == 4 || fillSourceTarget == 5 || fillSourceTarget == 2 || fillSourceTarget == 3;
    }

    /**
     * Targets 2 and 3 move each channel 40% or 20% of the way toward 255. Targets 4 and 5 scale
     * each channel to 60% or 80%. Alpha is kept, and any other target returns the same instance
     * unchanged. For example, red 100 with target 2 gives 255 - 155*6/10 = 162; with target 4 it
     * gives 100*6/10 = 60.
     */
    static com.aspose.slides.internal.drawing2.ArgbColor shadeColor(com.aspose.slides.internal.drawing2.ArgbColor color, byte fillSourceTarget) {
        switch (fillSourceTarget) {
            case 2:
                return com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(color.getA() & 0xff,
                        255 - (255 - (color.getR() & 0xff)) * 6 / 10,
                        255 - (255 - (color.getG() & 0xff)) * 6 / 10,
                        255 - (255 - (color.getB() & 0xff)) * 6 / 10);
            case 3:
                return com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(color.getA() & 0xff,
                        255 - (255 - (color.getR() & 0xff)) * 8 / 10,
                        255 - (255 - (color.getG() & 0xff)) * 8 / 10,
                        255 - (255 - (color.getB() & 0xff)) * 8 / 10);
            case 4:
                return com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(color.getA() & 0xff,
                        (color.getR() & 0xff) * 6 / 10, (color.getG() & 0xff) * 6 / 10,
                        (color.getB() & 0xff) * 6 / 10);
            case 5:
                return com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(color.getA() & 0xff,
                        (color.getR() & 0xff) * 8 / 10, (color.getG() & 0xff) * 8 / 10,
                        (color.getB() & 0xff) * 8 / 10);
            default:
                return color;
        }
    }

    /**
     * Converts stops into position and color arrays that span 0 to 1, repeating the first color at
     * 0 and the last color at 1 when the stops fall short. For example, stops 0.2 A and 0.7 B give
     * positions 0, 0.2, 0.7, 1 with colors A, A, B, B. A null list gives null.
     */
    static com.aspose.slides.internal.drawing2d.PathData toColorBlend(SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor> stops) {
        if (stops == null) {
            return null;
        }
        int size = stops.size();
        int count = size;
        int offset = 0;
        if (stops.getKeys().get_Item(0) > 0.0f) {
            offset = 1;
            count++;
        }
        if (stops.getKeys().get_Item(size - 1) < 1.0f) {
            count++;
        }
        com.aspose.slides.internal.drawing2d.PathData blend = new com.aspose.slides.internal.drawing2d.PathData(count);
        if (offset > 0) {
            blend.getPositions()[0] = 0.0f;
            stops.getValues().get_Item(0).copyTo(blend.getColors()[0]);
        }
        for (int i = 0; i < size; i++) {
            blend.getPositions()[offset + i] = stops.getKeys().get_Item(i);
            stops.getValues().get_Item(i).copyTo(blend.getColors()[offset + i]);
        }
        if (offset + size < count) {
            blend.getPositions()[offset + size] = 1.0f;
            stops.getValues().get_Item(size - 1).copyTo(blend.getColors()[offset + size]);
        }
        return blend;
    }

    /**
     * Sets the path brush's center to the shape's center, and its focus scales from how far bounds
     * exceed the shape. setShape must be called first. For example, bounds 0,0,200,100 and shape
     * 20,10 of size 160x80 give max(20, 40) / 200 = 0.2 across and max(10, 20) / 100 = 0.2 down,
     * with center 100,50.
     */
    public final void applyFocus(com.aspose.slides.internal.drawing2d.PathGradientBrush brush) {
        float centerX = getShape().getX() + getShape().getWidth() / 2.0f;
        float centerY = getShape().getY() + getShape().getHeight() / 2.0f;
        com.aspose.slides.internal.drawing2.PointD shapeCenter = new com.aspose.slides.internal.drawing2.PointD(centerX, centerY);
        float focusWidth = com.aspose.slides.ms.System.SystemMath.max(getShape().getX() - bounds.getX(),
                bounds.getWidth() - getShape().getWidth());
        float focusHeight = com.aspose.slides.ms.System.SystemMath.max(getShape().getY() - bounds.getY(),
                bounds.getHeight() - getShape().getHeight());
        float scaleX = focusWidth / bounds.getWidth();
        float scaleY = focusHeight / bounds.getHeight();
        brush.setFocusScales(new com.aspose.slides.internal.drawing2.PointD(scaleX, scaleY));
        brush.setCenterPoint(shapeCenter.copy());
    }

    /**
     * Copies the stops, keeping the first color at each position, and extends the last color to
     * 1.0 when the stops end earlier. For a plain 0-to-1 two-stop gradient whose ends differ, it
     * adds ten stops with colors interpolated in linear light. Fewer than two stops gives null,
     * and a start above 0 is not extended down to 0.
     */
    static SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor> smoothStops(SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor> stops) {
        if (stops.size() < 2) {
            return null;
        }
        SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor> result = new SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor>();
        float lastPosition = -1.0f;
        com.aspose.slides.internal.drawing2.ArgbColor lastColor = com.aspose.slides.internal.drawing2.ArgbColor.TRANSPARENT.copy();
        Iterator iterator = stops.getKeys().iterator();
        try {
            while (iterator.hasNext()) {
                float position = com.aspose.slides.internal.xmlnames.TypeCasts.unbox(iterator.next(), float.class).floatValue();
                if (!result.containsKey(position)) {
                    result.addItem(Float.valueOf(position), stops.get_Item(Float.valueOf(position)).copy());
                }
                // Keys arrive in ascending order, so lastColor ends up as the color at the highest
                // position.
                if (position >= lastPosition) {
                    lastPosition = position;
                    stops.get_Item(position).copyTo(lastColor);
                }
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        if (result.getKeys().get_Item(result.size() - 1) < 1.0f) {
            result.addItem(Float.valueOf(1.0f), lastColor.copy());
        }
        // a plain two-stop gradient gets extra stops interpolated in linear light
        if (stops.size() == 2 && result.size() == 2 && result.getKeys().get_Item(0).floatValue() == 0.0f
                && result.getKeys().get_Item(1).floatValue() == 1.0f) {
            FloatColor start = new FloatColor(result.getValues().get_Item(0).copy());
            FloatColor end = new FloatColor(result.getValues().get_Item(1).copy());
            if (!end.isEqualTo(start)) {
                float start0 = toLinear(start.red);
                float start1 = toLinear(start.green);
                float start2 = toLinear(start.blue);
                float start3 = toLinear(start.alpha);
                float end0 = toLinear(end.red);
                float end1 = toLinear(end.green);
                float end2 = toLinear(end.blue);
                float end3 = toLinear(end.alpha);
                // Reserves room for the two ends plus two stops per weight, twelve in all.
                result.setCapacity(2 + blurWeights.length * 2);
                // Each weight adds a stop at its offset and a mirrored stop at 1 minus the offset.
                // For example, the color at 0.05 is 1.4% of the way from start to end, and at 0.95
                // it is 98.6%. All four channels, alpha included, pass through toLinear and then
                // toGamma.
                for (int i = 0; i < blurWeights.length; i++) {
                    result.addItem(Float.valueOf(blurOffsets[i]),
                            new FloatColor(toGamma(start0 + (end0 - start0) * blurWeights[i]),
                            toGamma(start1 + (end1 - start1) * blurWeights[i]),
                            toGamma(start2 + (end2 - start2) * blurWeights[i]),
                            toGamma(start3 + (end3 - start3) * blurWeights[i])).toArgb().copy());
                    result.addItem(Float.valueOf(1.0f - blurOffsets[i]),
                            new FloatColor(toGamma(start0 + (end0 - start0) * (1.0f - blurWeights[i])),
                            toGamma(start1 + (end1 - start1) * (1.0f - blurWeights[i])),
                            toGamma(start2 + (end2 - start2) * (1.0f - blurWeights[i])),
                            toGamma(start3 + (end3 - start3) * (1.0f - blurWeights[i]))).toArgb().copy());
                }
            }
        }
        return result;
    }

    /**
     * Raises the value to the power 2.2. toGamma applies the inverse power 1/2.2 (about 0.4545),
     * so the two functions undo each other.
     */
    private static float toLinear(float value) {
        return (float) com.aspose.slides.ms.System.SystemMath.pow(value, 2.200000047683716);
    }

    private static float toGamma(float value) {
        return (float) com.aspose.slides.ms.System.SystemMath.pow(value, 0.45454543828964233);
    }

    /**
     * Passes this fill's stops and colors, and the gradient settings with their getter defaults,
     * to buildEffectiveStops.
     */
    public final SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor> getEffectiveStops(boolean createDefault) {
        return buildEffectiveStops(createDefault, getGradientStops(), getForeColor().copy(), getBackColor().copy(),
                getGradientType(), getShadeLevel(), getGradientVariant(), getGradientOffset());
    }

    /**
     * Produces the stop list a brush uses: the given stops, or with createDefault a pair running
     * from fore color to back color. It then mirrors or folds the stops by the focus offset and
     * runs them through smoothStops. Null stops without createDefault give null.
     */
    public static SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor> buildEffectiveStops(boolean createDefault,
            SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor> stops, com.aspose.slides.internal.drawing2.ArgbColor foreColor,
            com.aspose.slides.internal.drawing2.ArgbColor backColor, int gradientType, int shadeLevel, int variant, int offset) {
        SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor> source = stops;
        if (source == null) {
            if (!createDefault) {
                return null;
            }
            com.aspose.slides.internal.drawing2.ArgbColor first = foreColor.copy();
            com.aspose.slides.internal.drawing2.ArgbColor second = backColor.copy();
            // For gradientType 1, the second color is derived from the first by shadeLevel. Levels
            // below 10 darken (red 200 at level 3 gives 200*3/9 = 66); higher levels lighten
            // (level 14 gives 200 + 55*5/10 = 227). Alpha comes from backColor.
            if (gradientType == 1) {
                int level = shadeLevel;
                int red;
                int green;
                int blue;
                if (level < 10) {
                    red = (first.getR() & 0xff) * level / 9;
                    green = (first.getG() & 0xff) * level / 9;
                    blue = (first.getB() & 0xff) * level / 9;
                } else {
                    red = (255 - (first.getR() & 0xff)) * (level - 9) / 10 + (first.getR() & 0xff);
                    green = (255 - (first.getG() & 0xff)) * (level - 9) / 10 + (first.getG() & 0xff);
                    blue = (255 - (first.getB() & 0xff)) * (level - 9) / 10 + (first.getB() & 0xff);
                }
                com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(backColor.getA() & 0xff, red, green, blue).copyTo(second);
            }
            source = new SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor>(2);
            source.set_Item(0.0f, first.copy());
            source.set_Item(1.0f, second.copy());
        }
        SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor> result = source;
        // Focus is offset/100 for variants 1 and 6, and 1 - offset/100 for the others. A focus of
        // 1 keeps the stops as they are.
        float fraction = offset / 100.0f;
        float focus = fraction;
        if (variant != 1 && variant != 6) {
            focus = 1.0f - fraction;
        }
        if (focus != 1.0f) {
            int size = source.size();
            // A whole-number focus such as 0 reverses the stops, so A at 0 and B at 1 become B at
            // 0 and A at 1.
            if (focus % 1.0f == 0.0f) {
                result = new SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor>(size);
                for (int i = 0; i < size; i++) {
                    result.set_Item(1.0f - source.getKeys().get_Item(i),
                            source.getValues().get_Item(i).copy());
                }
            } else {
                result = new SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor>(size * 2);
                float remainder = focus % 1.0f;
                // A positive fraction r lays the stops out forward on 0 to r and backward on r to
                // 1. For example, offset 50 with variant 1 gives A at 0, B at 0.5 and A at 1.
                // set_Item overwrites when two entries land on the same position, as B does at
                // 0.5.
                if (remainder > 0.0f) {
                    for (int i = 0; i < size; i++) {
                        result.set_Item(source.getKeys().get_Item(i) * remainder,
                                source.getValues().get_Item(i).copy());
                        result.set_Item(remainder + (1.0f - source.getKeys().get_Item(i)) * (1.0f - remainder),
                                source.getValues().get_Item(i).copy());
                    }
                } else {
                    // A negative fraction such as -0.3 splits at 0.7 with the order reversed. For
                    // stops A at 0 and B at 1, this gives B at 0, A at 0.7 and B at 1.
                    float split = 1.0f + remainder;
                    for (int i = 0; i < size; i++) {
                        result.set_Item((1.0f - source.getKeys().get_Item(i)) * split,
                                source.getValues().get_Item(i).copy());
                        result.set_Item(split + source.getKeys().get_Item(i) * (1.0f - split),
                                source.getValues().get_Item(i).copy());
                    }
                }
            }
        }
        return smoothStops(result);
    }

    /**
     * Works only for fill type 3; any other type throws. It recolors the top-left 8x8 pixels of a
     * deep clone of fillSource's image: pure white becomes the back color and every other color
     * becomes the fore color. A missing image, an image that is not the bitmap type, or any
     * runtime error is logged and falls back to a tile built from patternStyle and the two colors.
     */
    public final com.aspose.slides.internal.drawing2.RasterImageSaver getPatternImage() {
        if (getFillType() != 3) {
            throw new InvalidOperationException(com.aspose.slides.ms.System.StringHelper.concat("GetPatternImage for ",
                    com.aspose.slides.ms.System.EnumBase.getName(FillType.class, getFillType()), " filling called"));
        }
        com.aspose.slides.internal.drawing2.ArcPath bitmap;
        try {
            bitmap = (com.aspose.slides.internal.drawing2.ArcPath) getFillImage();
            if (bitmap != null) {
                // Works on a deep clone, leaving fillSource's image as it is.
                bitmap = (com.aspose.slides.internal.drawing2.ArcPath) bitmap.deepClone();
                com.aspose.slides.internal.drawing2.ArgbColor back = getBackColor().copy();
                com.aspose.slides.internal.drawing2.ArgbColor fore = getForeColor().copy();
                for (int x = 0; x < 8; x++) {
                    for (int y = 0; y < 8; y++) {
                        if (bitmap.getPixel(x, y).toArgb() == com.aspose.slides.internal.drawing2.ArgbColor.getWhite().toArgb()) {
                            bitmap.setPixel(x, y, back.copy());
                        } else {
                            bitmap.setPixel(x, y, fore.copy());
                        }
                    }
                }
            }
        } catch (RuntimeException ex) {
            com.aspose.slides.internal.markup.ExceptionLogger.handle(ex);
            bitmap = null;
        }
        if (bitmap == null) {
            bitmap = PatternEffectiveData.buildTileImage(com.aspose.slides.internal.drawing2.ArcPath.FORMAT_32BPP_ARGB, patternStyle, getBackColor().copy(), getForeColor().copy());
        }
        return bitmap;
    }

    public final com.aspose.slides.internal.imagecache.CachedImage getFillSource() {
        return fillSource;
    }

    /**
     * Same as {@link #getFillSource()}.
     */
    public final com.aspose.slides.internal.imagecache.CachedImage getFillHandle() {
        return getFillSource();
    }

    /**
     * Returns null when there is no fill source.
     */
    public final com.aspose.slides.internal.drawing2.RasterImageSaver getFillImage() {
        com.aspose.slides.internal.imagecache.CachedImage fillHandle = getFillSource();
        return (fillHandle != null) ? fillHandle.getImage() : null;
    }

    /**
     * The fill picture for writers: the decoded image when there is one, else its encoded bytes;
     * null without a fill source.
     */
    public final com.aspose.slides.internal.imaging.ImageData getImageData() {
        com.aspose.slides.internal.imagecache.CachedImage fillHandle = getFillSource();
        if (fillHandle == null) {
            return null;
        }
        if (fillHandle.isLoaded()) {
            return new com.aspose.slides.internal.imaging.ImageData(fillHandle.getImage(), fillHandle.hasData() ? fillHandle.getBytes() : null);
        }
        return fillHandle.hasData() ? new com.aspose.slides.internal.imaging.ImageData(fillHandle.getBytes()) : null;
    }

    public final PictureFillFormatImpl getPictureFillFormat() {
        return pictureFormat;
    }

    /**
     * The geometry shape whose picture fill this is: the nearest one above the picture fill format.
     * Null for fills built without a picture fill format.
     */
    public final GeometryShape getOwner() {
        GeometryShape[] owner = {null};
        if (pictureFormat != null) {
            ParentLookup.findAncestor(GeometryShape.class, pictureFormat.getParent_Immediate(), owner);
        }
        return owner[0];
    }

    public final IShape getShape() {
        return shape;
    }

    public final void setShape(IShape value) {
        shape = value;
    }

    /**
     * Returns null when there is no fill source.
     */
    public final byte[] getFillBytes() {
        com.aspose.slides.internal.imagecache.CachedImage fillHandle = getFillSource();
        return (fillHandle != null) ? fillHandle.getBytes() : null;
    }

    public final boolean isFlipH() {
        return flipH;
    }

    public final boolean isFlipV() {
        return flipV;
    }

    public final float getFillRotation() {
        return rotation;
    }

    /**
     * Returns the same live instance as getBounds.
     */
    public final com.aspose.slides.internal.drawing2.FloatRectangle getShapeBounds() {
        return bounds;
    }

    /**
     * Like copyBoundsTo: dest is read, and its values are copied into bounds.
     */
    public final void copyShapeBoundsTo(com.aspose.slides.internal.drawing2.FloatRectangle dest) {
        dest.copyTo(bounds);
    }

    public final com.aspose.slides.internal.drawing2d.CompositeShape getFillGeometry() {
        return geometry;
    }

    public final com.aspose.slides.internal.imaging2.AffineMatrix getCrop() {
        return cropMargins;
    }

    public final float getTileOffsetLeft() {
        return tileOffsetX;
    }

    public final float getTileOffsetTop() {
        return tileOffsetY;
    }

    public final byte getTileAlignment() {
        return alignment;
    }

    public final EffectFormatImpl getEffectFormat() {
        return effectFormat;
    }

    public final LineRenderContext getContext() {
        return context;
    }

    /**
     * Returns a copy, so callers cannot change the stored matrix through it.
     */
    public final com.aspose.slides.internal.drawing2d.Matrix getTransform() {
        return com.aspose.slides.internal.xmlnames.TypeCasts.as(transform.copy(), com.aspose.slides.internal.drawing2d.Matrix.class);
    }

    /**
     * A null value resets the field to a new default Matrix; any other value is copied before it
     * is stored.
     */
    public final void setTransform(com.aspose.slides.internal.drawing2d.Matrix value) {
        if (value == null) {
            transform = new com.aspose.slides.internal.drawing2d.Matrix();
        } else {
            transform = com.aspose.slides.internal.xmlnames.TypeCasts.as(value.copy(), com.aspose.slides.internal.drawing2d.Matrix.class);
        }
    }

    /**
     * Changes only the size of originalBounds and keeps its position.
     */
    public final void setImageSize(float width, float height) {
        originalBounds.setWidth(width);
        originalBounds.setHeight(height);
    }

    public final void setBoundsX(float value) {
        bounds.setX(value);
    }

    public final void setBoundsY(float value) {
        bounds.setY(value);
    }

    public final void setBoundsWidth(float value) {
        bounds.setWidth(value);
    }

    public final void setBoundsHeight(float value) {
        bounds.setHeight(value);
    }

    /**
     * Moves the source image rectangle (getOriginalBounds) to (x, y), keeping its size.
     */
    public final void setImageLocation(float x, float y) {
        originalBounds.setX(x);
        originalBounds.setY(y);
    }

    /**
     * Applies computeScaledAngle to getGradientAngle. That value already holds the source angle
     * plus 90, and computeScaledAngle adds another 90.
     */
    public final float getScaledAngle() {
        return computeScaledAngle(getGradientAngle());
    }

    /**
     * Adds 90 to the angle. When linearScaled is set, the direction is stretched to the aspect
     * ratio of bounds with atan2(sin * width, cos * height), and negative results are lifted by
     * 360. For example, bounds 200 by 100 with 45 degrees after the addition gives atan2(141.4,
     * 70.7), about 63.4. Square bounds keep the angle, modulo 360.
     */
    public final float computeScaledAngle(int angle) {
        float degrees = angle + 90.0f;

        if (!linearScaled) {
            return degrees;
        }

        double cos = com.aspose.slides.ms.System.SystemMath.cos(degrees / 180.0f * 3.141592653589793);
        double sin = com.aspose.slides.ms.System.SystemMath.sin(degrees / 180.0f * 3.141592653589793);

        double y0 = cos * bounds.getHeight();

        float result = (float) (com.aspose.slides.ms.System.SystemMath.atan2(sin * bounds.getWidth(), y0) * 180.0
                / 3.141592653589793);

        if (result < 0.0f) {
            result += 360.0f;
        }
        return result;
    }

    public final boolean hasMetafileData() {
        return metafileSource != null;
    }

    /**
     * Throws when no metafile was kept. Otherwise returns the metafile's pixel width cut down to
     * an int.
     */
    public final int getMetafileWidth() {
        if (metafileSource == null) {
            throw new InvalidOperationException("Source image is not a metafile");
        }

        return (int) metafileSource.getPixelSize().getWidth();
    }

    public final byte[] getMetafileBytes() {
        if (metafileSource == null) {
            throw new InvalidOperationException("Source image is not a metafile");
        }

        return metafileSource.getBytes();
    }

    private com.aspose.slides.internal.drawing2.SizeF getPictureSize(ISlidesPicture picture, int dpi) {
        return getImageExtent(picture.getImage(), dpi);
    }

    private com.aspose.slides.internal.drawing2.SizeF getDataExtent(IPictureEffectiveData pictureData, int dpi) {
        return getImageExtent(pictureData.getImage(), dpi);
    }

    /**
     * With an image and dpi 0, returns the image's own size; otherwise returns the size of bounds.
     */
    private com.aspose.slides.internal.drawing2.SizeF getImageExtent(IPPImage img, int dpi) {
        if (img != null && dpi == 0) {
            return new com.aspose.slides.internal.drawing2.SizeF(img.getWidth(), img.getHeight());
        }

        return bounds.getSize();
    }

    /**
     * Computes the size to render a picture at. Each axis grows by 1/(1 - crop total/100) so that
     * the uncropped part fills the size; the result goes through tileRect and is scaled to dpi.
     * When either crop total reaches 101, a 1x1 size is used instead. At dpi 96 or below, if the
     * scaled size exceeds the context's limits in both width and height, the unscaled size is
     * returned.
     */
    private com.aspose.slides.internal.drawing2.SizeF computeCropExtent(com.aspose.slides.internal.drawing2.SizeF size, float left,
            float right, float bottom, float top, int dpi) {
        float w = left + right;
        float h = bottom + top;
        com.aspose.slides.internal.drawing2.FloatRectangle originalSize = new com.aspose.slides.internal.drawing2.FloatRectangle(0.0f, 0.0f, 1.0f,
                1.0f);
        if (w < 101.0f && h < 101.0f) {
            float scaleX = (w == 100.0f) ? 0.99f : 1.0f - w / 100.0f;
            float scaleY = (h == 100.0f) ? 0.99f : 1.0f - h / 100.0f;
            originalSize = new com.aspose.slides.internal.drawing2.FloatRectangle(0.0f, 0.0f, size.getWidth() / scaleX,
                    size.getHeight() / scaleY);
        }

        com.aspose.slides.internal.drawing2.FloatRectangle transformed = tileRect.transform(originalSize.copy()).copy();

        com.aspose.slides.internal.drawing2.SizeF transformedSize = com.aspose.slides.internal.markup.ImageProcessor.scaleToDpi(dpi,
                transformed.getSize().copy()).copy();
        if (dpi <= 96 && context != null && context.getLimits() != null
                && transformedSize.getWidth() > context.getLimits().getMaxWidth()
                && transformedSize.getHeight() > context.getLimits().getMaxHeight()) {
            return transformed.getSize();
        }

        return transformedSize;
    }

    /**
     * The dpi is 72 without a canvas, otherwise the canvas dpi, lowered to a metafile's size X
     * when that is smaller. The method builds a PictureFillFormatImpl without a parent from the
     * data, renders the picture at computeCropExtent's size, and stores the crop-adjusted source
     * rectangle and the picture's image transform.
     */
    private void applyPictureFill(PictureFillEffectiveData pictureData, BaseRenderer device,
            SlideRenderState canvas) {
        int dpi = canvas == null ? 72 : canvas.getDpi();

        if (((PPImage) pictureData.getPicture().getImage()).isMetafile()
                && ((PPImage) pictureData.getPicture().getImage()).getSize().getX() < dpi) {
            dpi = com.aspose.slides.internal.xmlnames.TypeCasts.toInt(((PPImage) pictureData.getPicture().getImage()).getSize().getX(), 13);
        }

        com.aspose.slides.internal.drawing2.SizeF size = computeCropExtent(getDataExtent(pictureData.getPicture(), dpi).copy().copy(),
                pictureData.getCropLeft(), pictureData.getCropRight(), pictureData.getCropBottom(), pictureData.getCropTop(), dpi).copy();

        PictureEffectiveData picture = (PictureEffectiveData) pictureData.getPicture();
        // The picture writers read the fill's format (its dpi) through getPictureFillFormat: a
        // copy made from the effective data, with no parent, so it names no owner.
        pictureFormat = new PictureFillFormatImpl((PresentationParent) null);
        pictureFormat.setEffectiveData(pictureData);
        fillSource = picture.renderImage(device, size.copy(), canvas);
        applyImageBounds(pictureData.applyCropSize(fillSource.getImage().getWidth(), fillSource.getImage().getHeight()).copy(),
                picture.getImageTransform());
    }

    /**
     * Follows the same steps for the editable picture fill format, with four differences. The
     * caller's format is kept as it is, and the render size is raised to at least 1x1. Rendering
     * also receives the slide, the override color and the crop flag, and no image transform is
     * stored.
     */
    private void applyPictureFillFormat(PictureFillFormatImpl pictureFill, LineRenderContext renderContext, FloatColor overrideColor,
            boolean cropped) {
        int dpi = renderContext.getContext() == null ? 72 : renderContext.getContext().getDpi();

        if (((PPImage) pictureFill.getPicture().getImage()).isMetafile()
                && ((PPImage) pictureFill.getPicture().getImage()).getSize().getX() < dpi) {
            dpi = com.aspose.slides.internal.xmlnames.TypeCasts.toInt(((PPImage) pictureFill.getPicture().getImage()).getSize().getX(), 13);
        }

        com.aspose.slides.internal.drawing2.SizeF size = computeCropExtent(getPictureSize(pictureFill.getPicture(), dpi).copy().copy(),
                pictureFill.getCropLeft(), pictureFill.getCropRight(), pictureFill.getCropBottom(), pictureFill.getCropTop(), dpi).copy();
        if (size.getWidth() < 1.0f) {
            size.setWidth(1.0f);
        }

        if (size.getHeight() < 1.0f) {
            size.setHeight(1.0f);
        }

        Picture picture = (Picture) pictureFill.getPicture();
        this.pictureFormat = pictureFill;

        fillSource = picture.renderImage(renderContext, size.copy(), renderContext.getContext(), renderContext.getSlide(), overrideColor, cropped);
        applyImageBounds(pictureFill.getCroppedBounds(fillSource.getImage().getWidth(), fillSource.getImage().getHeight()).copy(), null);
    }

    /**
     * Must run after fillSource is set, because it takes the image name from fillSource.
     */
    private void applyImageBounds(com.aspose.slides.internal.drawing2.FloatRectangle destRect,
            IImageTransformOCollectionEffectiveData imageTransform) {
        destRect.copyTo(originalBounds);

        imageName = fillSource.getName();

        this.imageTransform = imageTransform;
    }

    /**
     * Sets a blank 16x16 image named "dummy" with a matching originalBounds; dispose recognizes
     * the image by that name.
     */
    private void setDummyImage() {
        fillSource = new com.aspose.slides.internal.imagecache.CachedImage(new com.aspose.slides.internal.drawing2.ArcPath(16, 16));
        originalBounds = new com.aspose.slides.internal.drawing2.FloatRectangle(0.0f, 0.0f, 16.0f, 16.0f);
        imageName = "dummy";
    }

    public final ShapeFillParams cloneFill() {
        return (ShapeFillParams) copyInternal();
    }

    /**
     * Frees only the image made by setDummyImage (named "dummy"), and only when the fill source
     * reports it as disposable; any other image is kept.
     */
    @Override
    public final void dispose() {
        if (fillSource != null && fillSource.isDisposable() && "dummy".equals(imageName)) {
            fillSource.getImage().dispose();
            fillSource = null;
        }
    }

    /**
     * Makes a shallow clone, then gives the copy new instances of the colors, center, both
     * rectangles, both RelativeBounds and the transform, so each side can change them alone. Other
     * references, such as gradientStops, fillSource, geometry, cropMargins and pictureFormat, stay
     * shared between the two.
     */
    protected Object copyInternal() {
        try {
            ShapeFillParams copy = (ShapeFillParams) super.clone();
            copy.foreColor = this.foreColor.copy();
            copy.backColor = this.backColor.copy();
            copy.center = this.center.copy();
            copy.bounds = this.bounds.copy();
            copy.originalBounds = this.originalBounds.copy();
            copy.tileRect = new RelativeBounds(this.tileRect.getLeft(), this.tileRect.getTop(), this.tileRect.getWidth(),
                    this.tileRect.getHeight());
            copy.fillToRect = new RelativeBounds(this.fillToRect.getLeft(), this.fillToRect.getTop(), this.fillToRect.getWidth(),
                    this.fillToRect.getHeight());
            copy.transform = this.transform.copy();
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public Object cloneT() {
        return cloneFill();
    }
}
