/*
 * Turns an EMF+ brush record, reached through a Border, into a drawing paint object. convertBrush
 * picks a converter by the runtime class of the brush element and throws IllegalArgumentException
 * when none of the five classes matches. The converters copy colors through ObjectConverter and
 * attach blend data built by convertColorBlend and convertBlend. They apply a transform matrix
 * only when the record holds one. The image-backed brush hands its image to ImageConverter, and
 * every method is static with no shared state.
 */
package com.aspose.slides.internal.emfplus2;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.conversion.ColorUtils;
import com.aspose.slides.internal.conversion.ConversionUtils;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.records3.Anchor;
import com.aspose.slides.internal.records3.Binding;
import com.aspose.slides.internal.emfplusdata.Blend;
import com.aspose.slides.internal.records3.Border;
import com.aspose.slides.internal.records3.Channel;
import com.aspose.slides.internal.emfplusdata.ColorBlend;
import com.aspose.slides.internal.records3.Cursor;
import com.aspose.slides.internal.records3.Element;
import com.aspose.slides.internal.records3.FrameState;
import com.aspose.slides.internal.emfplusdata.PaletteAnchor;
import com.aspose.slides.internal.records3.Point2;
import com.aspose.slides.internal.emfplusdata.PointsAnchor;
import com.aspose.slides.internal.records3.Rect;
import com.aspose.slides.internal.records3.Reference;
import com.aspose.slides.internal.emfplusdata.SolidColorBrush;
import com.aspose.slides.internal.records3.Target;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.drawing2d.DibBrush;
import com.aspose.slides.internal.drawing2d.FloatArrayPair;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.graphics.LinearGradientBrush;

public class BrushConverter {
    /**
     * The first matching instanceof wins, so the order of the checks decides where an element that
     * is an instance of more than one of these classes goes. A null brush element matches no
     * branch and reaches the exception.
     */
    public static TransformablePaint convertBrush(Border _border) {

        Element _brush = _border.getBrush();

        if (_brush instanceof Cursor) {
            return BrushConverter.convertTextureBrush((Cursor) _brush);
        } else if (_brush instanceof FrameState) {
            return BrushConverter.convertGradientBrush((FrameState) _brush);
        } else if (_brush instanceof SolidColorBrush) {
            return BrushConverter.convertSolidBrush((SolidColorBrush) _brush);
        } else if (_brush instanceof Rect) {
            return BrushConverter.convertHatchBrush((Rect) _brush);
        } else if (_brush instanceof Reference) {
            return BrushConverter.convertPen((Reference) _brush);
        }
        throw new IllegalArgumentException("Unknown type of EMF+ brush");
    }

    public static SolidBrush convertSolidBrush(SolidColorBrush _brush) {
        return new SolidBrush(ObjectConverter.convertColor(_brush.getColor()));
    }

    /**
     * The position color goes through ColorUtils.toColor, while padding and column go through
     * ObjectConverter.convertColor, and the last constructor argument is a fixed 0. With an anchor
     * present, its channels are added in array order. A null or empty channel array adds nothing,
     * and channels of any other class are skipped.
     */
    private static LinearGradientBrush convertTextureBrush(Cursor _brush) {
        LinearGradientBrush returnPatternBrush = LinearGradientBrush.create(ColorUtils.toColor(_brush.getPosition()),
                ObjectConverter.convertColor(_brush.getPadding()), ObjectConverter.convertColor(_brush.getColumn()), 0);
        returnPatternBrush.setSpacing(_brush.getSpacing());
        Anchor _anchor = _brush.getAnchor();
        if (_anchor != null) {
            Channel[] _channels = _anchor.getChannels();
            if (_channels != null && _channels.length > 0) {
                for (Channel _channel : _channels) {
                    // ColorBlend is tested before Blend, so a channel that is an instance of both
                    // goes to addColorBlend.
                    if (_channel instanceof ColorBlend)
                        returnPatternBrush.addColorBlend(convertColorBlend((ColorBlend) _channel));
                    else if (_channel instanceof Blend)
                        returnPatternBrush.addBlend(convertBlend((Blend) _channel));
                }
            }

            // The transform is independent of the channels and is applied even when the anchor has
            // no channels.
            if (_anchor.getTransform() != null)
                returnPatternBrush.setMatrix(ObjectConverter.convertMatrix(_anchor.getTransform()));
        }
        return returnPatternBrush;
    }

    /**
     * A PaletteAnchor supplies a palette converted by PaletteConverter. Any other anchor is cast
     * to PointsAnchor, so an anchor of a third class raises ClassCastException, and a null anchor
     * fails when getPoints is called.
     */
    private static PathGradientBrush convertGradientBrush(FrameState _brush) {
        PathGradientBrush returnBrush;
        if (_brush.getAnchor() instanceof PaletteAnchor) {
            PaletteAnchor paletteAnchor = (PaletteAnchor) _brush.getAnchor();
            returnBrush = new PathGradientBrush(
                    com.aspose.slides.internal.emfplus2.PaletteConverter.convertColorPalette(paletteAnchor.getPalette()));
        } else {
            PointsAnchor pointsAnchor = (PointsAnchor) _brush.getAnchor();

            PointD[] points = pointsAnchor.getPoints();
            // The whole points array is passed, from index 0 for points.length entries, with both
            // trailing flags false.
            returnBrush = new PathGradientBrush(
                    ConversionUtils.toMatrix(points, 0, points.length, false, false));
        }
        // These four setters run on every path. The depth value becomes the brush color, the scale
        // goes through ConversionUtils.toTransform into the focus scales, and the offsets array
        // becomes the color list.
        returnBrush.setHeight(_brush.getHeight());
        returnBrush.setColor(ObjectConverter.convertColor(_brush.getDepth()));
        returnBrush.setFocusScales(ConversionUtils.toTransform(_brush.getScale()));
        returnBrush.setColors(ObjectConverter.convertColors(_brush.getOffsets()));

        // The bounds block is optional, and each part inside it is applied only when non-null. The
        // target gives the matrix, the source gives a color blend or a blend (ColorBlend is tested
        // first and other classes are ignored), and the mapping point becomes the center.
        if (_brush.getBounds() != null) {
            Binding _bound = _brush.getBounds();
            if (_bound.getTarget() != null)
                returnBrush.setMatrix(ObjectConverter.convertMatrix(_bound.getTarget()));

            if (_bound.getSource() != null) {
                if (_bound.getSource() instanceof ColorBlend)
                    returnBrush.setColorBlend(convertColorBlend((ColorBlend) _bound.getSource()));
                else if (_bound.getSource() instanceof Blend)
                    returnBrush.setBlend(com.aspose.slides.internal.emfplus2.BrushConverter.convertBlend((Blend) _bound.getSource()));
            }

            if (_bound.getMapping() != null) {
                Point2 _mapping = _bound.getMapping();
                returnBrush.setCenter(new PointD(_mapping.getX(), _mapping.getY()));
            }
        }
        return returnBrush;
    }

    /**
     * The DibBrush receives the right value, then the top color, then the left color, in that
     * order.
     */
    private static DibBrush convertHatchBrush(Rect _brush) {
        return new DibBrush(_brush.getRight(), ObjectConverter.convertColor(_brush.getTop()),
                ObjectConverter.convertColor(_brush.getLeft()));
    }

    /**
     * ImageConverter throws for an image that is neither a Header nor a Metafile, and that failure
     * aborts the brush. The record's count is passed to the TextureBrush constructor together with
     * the image.
     */
    private static TextureBrush convertPen(Reference _brush) {
        Target _target = _brush.getTarget();
        RasterImageSaver _image = com.aspose.slides.internal.emfplus2.ImageConverter.convertImage(_target.getImage());
        TextureBrush resultTextureBrush = new TextureBrush(_image, _brush.getCount());
        if (_target.getTransform() != null)
            resultTextureBrush.setTransform3(ObjectConverter.convertMatrix(_target.getTransform()));
        return resultTextureBrush;
    }

    /**
     * The count sizes the PathData. The colors become segments and the positions become weights,
     * each taken as given.
     */
    public static PathData convertColorBlend(ColorBlend _blend) {
        PathData resultPathData = new PathData(_blend.getCount());
        resultPathData.setSegments(ObjectConverter.convertColors(_blend.getColors()));
        resultPathData.setWeights(_blend.getPositions());
        return resultPathData;
    }

    /**
     * Factors become the secondary values and positions the primary values. The snap below writes
     * into the array returned by getPositions in place. An empty positions array throws
     * ArrayIndexOutOfBoundsException before anything is set.
     */
    private static FloatArrayPair convertBlend(Blend _blend) {
        FloatArrayPair returnedFileArrayPair = new FloatArrayPair(_blend.getCount());
        returnedFileArrayPair.setSecondaryValues(_blend.getFactors());
        float[] positions = _blend.getPositions();
        // A last position within 0.00001 of 1 is forced to exactly 1. For example, 0.999995
        // differs by 0.000005 and becomes 1, while 0.9999 differs by 0.0001 and stays as it is.
        if (Math.abs(positions[positions.length - 1] - 1) < 0.00001)
            positions[positions.length - 1] = 1;
        returnedFileArrayPair.setPrimaryValues(positions);
        return returnedFileArrayPair;
    }
}
