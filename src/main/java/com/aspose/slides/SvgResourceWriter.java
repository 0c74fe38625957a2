/*
 * Collects the SVG definitions a rendered page needs while its shapes are drawn: pictures, linear
 * and radial gradients, pattern tiles, image fills, arrowhead markers, clip-path ids and embedded
 * fonts. Each register method builds a key from the values that tell one resource from another,
 * stores an entry only when that key is new, and returns the key, which callers use as the id they
 * reference. Unique names come from per-prefix counters and an input-to-name cache shared by all
 * register methods; picture, tile, texture and image fills all end in addPicture. buildSvgDocument
 * then turns every dictionary into one defs element and records each written key in emittedKeys,
 * so a later call on the same writer writes only resources added since. trimCacheToSize drops
 * byte-held pictures beyond a size budget.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging.ImageData;
import com.aspose.slides.internal.imaging3.FrameBuffer;
import com.aspose.slides.internal.imaging3.EncoderParameters;
import com.aspose.slides.internal.imaging3.FrameDimension2;
import com.aspose.slides.internal.imaging3.ImageCodecInfo;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.imaging3.RasterImage;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.io2.FileStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.markup.ImageProcessor;
import com.aspose.slides.internal.markup.PathDataWriter;
import com.aspose.slides.internal.util.StringSwitchMap;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.svg3.SvgStyle;
import com.aspose.slides.internal.svg.paint.GradientElement;
import com.aspose.slides.internal.svg.paint.LinearGradientElement;
import com.aspose.slides.internal.svg.paint.MarkerElement;
import com.aspose.slides.internal.svg.paint.PatternElement;
import com.aspose.slides.internal.svg.paint.RadialGradientElement;
import com.aspose.slides.internal.svg.paint.StopElement;
import com.aspose.slides.internal.svgshapes.SvgPathElement;
import com.aspose.slides.internal.svgshapes.SvgEllipse;
import com.aspose.slides.internal.structure.DefsElement;
import com.aspose.slides.internal.svgstructure.SvgImageElement;
import com.aspose.slides.internal.structure.SymbolElement;
import com.aspose.slides.internal.svgdom.SvgUseElement;
import com.aspose.slides.internal.svgtext.CssText;
import com.aspose.slides.internal.css4.AspectRatio;
import com.aspose.slides.internal.css4.Color2;
import com.aspose.slides.internal.css4.Length;
import com.aspose.slides.internal.css4.SvgRect;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.ByteUtils;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.AsyncPredicate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;

final class SvgResourceWriter {
    /**
     * Advanced on every getClipPathId call, including calls for clips that already have an id, so
     * the numbers in clip ids can have gaps.
     */
    private int clipCounter;
    /**
     * Part of the picture prefix "page{n}-pic" and the image-fill prefix "page{n}-im", so names
     * made on different pages come from different counters and do not collide.
     */
    private int pageNumber;
    /**
     * Maps a clip description to its "clp_N" id; filled only by getClipPathId.
     */
    final Dictionary<java.lang.String, java.lang.String> clipPathIds;
    /**
     * First installed codec whose mime type is image/jpeg, looked up once when the class loads; it
     * is null when no codec matches, and it is the encoder used for every JPEG this class writes.
     */
    static final ImageCodecInfo jpegFormat = findJpegFormat();
    /**
     * Last number handed out for each prefix; getOrAddUniqueName and makeUniqueName both draw from
     * it, so names from either method never repeat under the same prefix.
     */
    private final Dictionary<java.lang.String, java.lang.Integer> nameCounters = new Dictionary<java.lang.String, java.lang.Integer>();
    /**
     * Maps an input string to the name first made for it, so the same input returns the same name
     * for as long as this writer lives, whatever prefix later calls pass.
     */
    private final Dictionary<java.lang.String, java.lang.String> nameCache = new Dictionary<java.lang.String, java.lang.String>();
    /**
     * Font family names walked in order by addEmbeddedFonts; a family whose resolved file path was
     * already handled in that walk is skipped.
     */
    final List<java.lang.String> fontFamilies = new List<java.lang.String>();
    /**
     * Picture name to entry; each entry becomes one symbol element, and tiles and image fills
     * reference those symbols by this name.
     */
    final Dictionary<java.lang.String, PictureEntry> pictures;
    final Dictionary<java.lang.String, ArrowheadEntry> arrowheads;
    final Dictionary<java.lang.String, LinearGradientEntry> linearGradients;
    final Dictionary<java.lang.String, RadialGradientEntry> radialGradients;
    final Dictionary<java.lang.String, TileEntry> tiles;
    final Dictionary<java.lang.String, TileEntry> patterns;
    final Dictionary<java.lang.String, ImageFillEntry> imageFills;
    /**
     * Keys already written by any of the add methods, shared by all resource kinds, so a second
     * buildSvgDocument call skips them; the value is the entry that was written.
     */
    final Dictionary<java.lang.String, java.lang.Object> emittedKeys;
    /**
     * Registry asked, for every image or font, whether to link it externally or embed it.
     */
    private final ImageLinkRegistry renderContext;
    /**
     * Font faces whose display text matches a family make tryLoadFont return false for it; when
     * non-empty, the mode-0 font url is written as data rather than as a file url.
     */
    private MappingEntry[] fontFaces = new MappingEntry[0];
    /**
     * A family name equal to one of these, by ordinal comparison, is not loaded by tryLoadFont
     * either.
     */
    private java.lang.String[] fontNames = new String[0];
    /**
     * indexOf yields 0, 1 or 2 for the WMF, EMF and JPEG content types; any other content type
     * yields a value that falls to the PNG default in registerImage.
     */
    private static final StringSwitchMap contentTypeSwitch = new StringSwitchMap("image/x-wmf", "image/x-emf", "image/jpeg");

    /**
     * Every dictionary starts empty; the registry given here is consulted later by
     * tryExternalizeResource for each image and font that is written.
     */
    public SvgResourceWriter(ImageLinkRegistry renderContext) {
        this.renderContext = renderContext;
        this.pictures = new Dictionary<java.lang.String, PictureEntry>();
        this.arrowheads = new Dictionary<java.lang.String, ArrowheadEntry>();
        this.clipPathIds = new Dictionary<java.lang.String, java.lang.String>();
        this.linearGradients = new Dictionary<java.lang.String, LinearGradientEntry>();
        this.radialGradients = new Dictionary<java.lang.String, RadialGradientEntry>();
        this.tiles = new Dictionary<java.lang.String, TileEntry>();
        this.patterns = new Dictionary<java.lang.String, TileEntry>();
        this.imageFills = new Dictionary<java.lang.String, ImageFillEntry>();
        this.emittedKeys = new Dictionary<java.lang.String, java.lang.Object>();
    }

    /**
     * On page 3 this is "page3-pic", so the first picture name made with it is "page3-pic1".
     */
    private java.lang.String getPicturePrefix() {
        return StringHelper.format("page{0}-pic", getPageNumber());
    }

    final ImageLinkRegistry getRenderContext() {
        return this.renderContext;
    }

    public final int getPageNumber() {
        return this.pageNumber;
    }

    public final void setPageNumber(int value) {
        this.pageNumber = value;
    }

    public final MappingEntry[] getFontFaces() {
        return this.fontFaces;
    }

    public final void setFontFaces(MappingEntry[] value) {
        this.fontFaces = value;
    }

    public final java.lang.String[] getFontNames() {
        return this.fontNames;
    }

    public final void setFontNames(java.lang.String[] value) {
        this.fontNames = value;
    }

    /**
     * A cache hit returns the stored name and ignores the prefix; a miss increments the prefix's
     * counter and caches prefix plus count. Example: ("a","ah") gives "ah1", ("b","ah") gives
     * "ah2", and a later ("a","x") still gives "ah1".
     */
    final java.lang.String getOrAddUniqueName(java.lang.String input, java.lang.String prefix) {
        java.lang.String[] uniqueName = {null};
        boolean nameNotCached = !this.nameCache.tryGetValue(input, uniqueName);

        if (nameNotCached) {
            // tryGetValue leaves the 0 in place when the prefix is new, so the first name for any
            // prefix ends in 1.
            Integer[] counter = {0};
            this.nameCounters.tryGetValue(prefix, counter);
            int count = counter[0];
            count++;
            this.nameCounters.set_Item(prefix, count);

            uniqueName[0] = StringHelper.concat(prefix, Int32Helper.toString(count));
            this.nameCache.set_Item(input, uniqueName[0]);
        }

        return uniqueName[0];
    }

    /**
     * Always returns a fresh name and caches nothing; it is used when a name must differ from one
     * already taken, and the shared counter keeps it apart from names made by getOrAddUniqueName.
     */
    final java.lang.String makeUniqueName(java.lang.String prefix) {
        Integer[] counter = {0};
        this.nameCounters.tryGetValue(prefix, counter);
        int count = counter[0];
        count++;
        this.nameCounters.set_Item(prefix, count);

        return StringHelper.concat(prefix, Int32Helper.toString(count));
    }

    public final java.lang.String getClipPathId(java.lang.String clip) {
        // The candidate id is built before the lookup, so the counter moves on every call; on a
        // fresh writer the first new clip gets "clp_0", and a repeated clip returns its stored id
        // while still using up a number.
        java.lang.String clpId = StringHelper.concat("clp_", Int32Helper.toString((this.clipCounter++), CultureInfo.getInvariantCulture()));

        if (this.clipPathIds.containsKey(clip)) {
            clpId = this.clipPathIds.get_Item(clip);
        } else {
            this.clipPathIds.addItem(clip, clpId);
        }

        return clpId;
    }

    /**
     * Converts a gradient fill into a linear entry (variant 1) or a radial entry (any other
     * variant) in whole-number units and returns its key from the gradient registries; a fill type
     * other than 2 throws InvalidOperationException.
     */
    final java.lang.String registerGradientFill(ShapeFillParams fp) {
        if (fp.getFillType() != 2) {
            throw new InvalidOperationException("saving of gradient for nongradient fill called");
        }

        // The fill angle is shifted by -180 degrees and combined with the shape rotation before
        // anything is projected: the scaled angle runs against the stops, which the drawing side
        // mirrors (ShapeFillParams.getEffectiveStops) but which are used here as they are.
        float angle = fp.getScaledAngle() - 180 + fp.getRotation();

        SortedList<Float, ArgbColor> stops = getGradientStops(fp);

        if (fp.getGradientVariant() == 1) {
            // Brings the angle into 0..360, e.g. -30 becomes 330, because the remainder operator
            // keeps the sign of a negative angle.
            float alfa = angle % 360.0F;

            if (alfa < 0.0F) {
                alfa += 360.0F;
            }

            // angles of 180 and more are folded back by reversing the stops
            if (alfa >= 180.0F) {
                // Example: 250 becomes 70 and a stop at 0.25 moves to 0.75, so the colours run the
                // same way along the line in the opposite direction.
                alfa -= 180.0F;
                int cnt = stops.size();
                // The new sorted list orders the mirrored offsets again, so the former last stop
                // becomes the first.
                SortedList<Float, ArgbColor> newStops = new SortedList<>(cnt);

                for (int i = 0; i < cnt; i++) {
                    newStops.addItem(1.0F - stops.getKeys().get_Item(i),
                            stops.getValues().get_Item(i).toArgbColor());
                }

                stops = newStops;
            }

            // Adds 0.5 before converting to an integer, giving whole degrees, so fills whose
            // angles differ by a fraction share one gradient key.
            alfa = TypeCasts.toInt32(alfa / 1.0F + 0.5F, 13) * 1.0F;
            // Bounds are taken after the fill's transform, so projections are measured where the
            // shape is actually drawn.
            FloatRectangle rect = fp.getTransform().transformRect(fp.getBounds().copy()).copy();

            float minprojection, maxprojection;

            // For a rotation above 0.1 degree the corners are turned back around the fill centre
            // first, so the span is measured in the shape's unrotated frame; otherwise the four
            // corners are projected as they are.
            if (SystemMath.abs(fp.getRotation()) > 0.1) {
                PointD[] corners = new PointD[]{
                        new PointD(rect.getLeft(), rect.getTop()),
                        new PointD(rect.getRight(), rect.getTop()),
                        new PointD(rect.getRight(), rect.getBottom()),
                        new PointD(rect.getLeft(), rect.getBottom()),
                };
                Matrix mat = new Matrix();
                mat.rotateAround(-fp.getRotation(), fp.getCenter().copy());
                mat.transformPoints(corners);
                // Min and max start at the first corner's projection and widen over the rest; for
                // rect (0,0,100,50) at angle 0 the projections are 0, 100, 100, 0, so min 0 and
                // max 100.
                minprojection = projectOntoAngle(corners[0].getX(), corners[0].getY(), alfa);
                maxprojection = minprojection;

                for (int i = 1; i < corners.length; i++) {
                    float proj = projectOntoAngle(corners[i].getX(), corners[i].getY(), alfa);

                    if (minprojection > proj) {
                        minprojection = proj;
                    }

                    if (maxprojection < proj) {
                        maxprojection = proj;
                    }
                }
            } else {
                //get projections of corners
                float proj = projectOntoAngle(rect.getLeft(), rect.getTop(), alfa);
                minprojection = proj;
                maxprojection = proj;

                proj = projectOntoAngle(rect.getRight(), rect.getTop(), alfa);

                if (minprojection > proj) {
                    minprojection = proj;
                }

                if (maxprojection < proj) {
                    maxprojection = proj;
                }

                proj = projectOntoAngle(rect.getRight(), rect.getBottom(), alfa);

                if (minprojection > proj) {
                    minprojection = proj;
                }

                if (maxprojection < proj) {
                    maxprojection = proj;
                }

                proj = projectOntoAngle(rect.getLeft(), rect.getBottom(), alfa);

                if (minprojection > proj) {
                    minprojection = proj;
                }

                if (maxprojection < proj) {
                    maxprojection = proj;
                }
            }

            // Twice the span is stored because addLinearGradientElements draws the line over half
            // the stored length; a span of 100 gives gradlen 200 and a drawn line of 100.
            float gradlen = (maxprojection - minprojection) * 2.0F;
            // The offset is min modulo gradlen made non-negative: min -30 with gradlen 200 gives
            // -30, then 170.
            float gradofs = minprojection % gradlen;

            if (gradofs < 0.0F) {
                gradofs += gradlen;
            }

            // Length is kept as round(gradlen × 4096) and offset as round(offset / length × 256);
            // gradlen 200 and offset 170 give 819200 and round(217.6) = 218, which
            // addLinearGradientElements divides back.
            LinearGradientEntry entry = new LinearGradientEntry(TypeCasts.toInt32(alfa, 13), stops,
                    TypeCasts.toInt32(SystemMath.round(gradlen * 4096.0F), 14),
                    TypeCasts.toInt32(SystemMath.round(gradofs / gradlen * 256.0F), 14));

            return registerLinearGradient(entry);
        }

        float cx, cy;
        float endxsize = 0, endxsizeMax = 0;
        // Radial gradients start from the untransformed bounds; only the default centre case below
        // uses the transformed rectangle.
        FloatRectangle rect = fp.getBounds().copy();
        // A zero or negative width is replaced by 1 so the height-to-width ratio below has a
        // divisor.
        if (rect.getWidth() <= 0.0F) rect.setWidth(1.0F);
        // vertical scale of the radial gradient in sixteenths
        int polarmax = TypeCasts.toInt32(rect.getHeight() / rect.getWidth() * 16.0F, 13);
        // A ratio under 1/16 converts to 0 and is forced to 1, so coordmax is never 0 when
        // computeDistance divides by it.
        if (polarmax == 0)
            polarmax = 1;
        float coordmax = polarmax / 16.0F;

        // Variants 2 to 5 put the centre on the top-left, top-right, bottom-left and bottom-right
        // corner of the bounds; any other variant uses the centre of the transformed bounds.
        switch (fp.getGradientVariant()) {
            case 2:
                cx = rect.getLeft();
                cy = rect.getTop();
                break;
            case 3:
                cx = rect.getRight();
                cy = rect.getTop();
                break;
            case 4:
                cx = rect.getLeft();
                cy = rect.getBottom();
                break;
            case 5:
                cx = rect.getRight();
                cy = rect.getBottom();
                break;
            default:
                FloatRectangle fullrect = fp.getTransform().transformRect(rect.copy()).copy();
                cx = (fullrect.getLeft() + fullrect.getRight()) / 2.0F;
                cy = (fullrect.getTop() + fullrect.getBottom()) / 2.0F;
                break;
        }

        int nr = 0;
        float r1 = 0;

        // Without a geometry of at least three points the distances are taken to the four bounds
        // corners, otherwise to every geometry point; endxsizeMax keeps the largest and r1 sums
        // all of them for a mean.
        if (fp.getGeometry() == null || fp.getGeometry().getPointCount() < 3) {
            // Example: centre (50,25) in rect (0,0,100,50) with coordmax 0.5 gives dx 50 and dy 25
            // / 0.5 = 50, so each corner is about 70.7 away.
            float r0 = computeDistance(cx, cy, rect.getLeft(), rect.getTop(), coordmax);
            r1 = r1 + r0;
            endxsizeMax = r0;
            r0 = computeDistance(cx, cy, rect.getRight(), rect.getTop(), coordmax);
            r1 = r1 + r0;

            if (r0 > endxsizeMax) {
                endxsizeMax = r0;
            }

            r0 = computeDistance(cx, cy, rect.getRight(), rect.getBottom(), coordmax);
            r1 = r1 + r0;

            if (r0 > endxsizeMax) {
                endxsizeMax = r0;
            }

            r0 = computeDistance(cx, cy, rect.getLeft(), rect.getBottom(), coordmax);
            r1 = r1 + r0;

            if (r0 > endxsizeMax) {
                endxsizeMax = r0;
            }

            nr = 4;
        } else {
            PointD[] pathPoints = fp.getGeometry().getPoints();
            endxsizeMax = 0;

            for (int i = 0; i < pathPoints.length; i++) {
                float dist = computeDistance(cx, cy, pathPoints[i].getX(), pathPoints[i].getY(), coordmax);
                if (dist > endxsizeMax) {
                    endxsizeMax = dist;
                }

                r1 = r1 + dist;
            }

            nr = pathPoints.length;
        }

        endxsize = endxsizeMax;
        // Centre, largest distance and mean distance are stored with 0.5 added before conversion;
        // the mean is r1 / nr, and polarmax goes into the entry's angle field as the vertical
        // scale.
        RadialGradientEntry entry = new RadialGradientEntry(
                stops,
                TypeCasts.toInt32(cx + 0.5, 14),
                TypeCasts.toInt32(cy + 0.5, 14),
                TypeCasts.toInt32(endxsize + 0.5, 14),
                TypeCasts.toInt32(r1 / nr + 0.5, 14),
                polarmax);

        return registerRadialGradient(entry);
    }

    /**
     * Builds the gradient for a path fill whose centre moved from oldCenter to newCenter; the
     * gradient runs from firstStopPoint to its foot on the line through newCenter along the centre
     * shift, as a linear entry unless the gradient shape is 2, in which case a radial entry
     * centred on the stop point is registered.
     */
    final java.lang.String registerPathGradientFill(ShapeFillParams fp, PointD oldCenter, PointD newCenter, PointD firstStopPoint, FloatRectangle rect) {
        // The centre shift gives the line direction; when both centres are equal the divisor in t0
        // is 0.
        float xlen = oldCenter.getX() - newCenter.getX();
        float ylen = oldCenter.getY() - newCenter.getY();
        // perpendicular from the center line to the first stop point
        float t0 = (ylen * (firstStopPoint.getX() - newCenter.getX()) - xlen * (firstStopPoint.getY() - newCenter.getY())) / (ylen * ylen + xlen * xlen);
        // (dx, dy) leads from the stop point to its foot on the line. Example: newCenter (0,0),
        // oldCenter (10,0) and stop point (5,4) give t0 = -40 / 100 = -0.4, so (dx, dy) = (0, -4)
        // and the foot is (5,0).
        float dx = -ylen * t0;
        float dy = xlen * t0;
        // The angle of that vector is rounded to whole degrees; in the example atan2(-4, 0) gives
        // -90.
        float alfa = TypeCasts.toInt32(SystemMath.round((float) (SystemMath.atan2(dy, dx) * 180.0 / 3.141592653589793) / 1.0F), 14) * 1.0F;

        // Only the stop point and its foot are projected; in the example they project to -4 and 0.
        float gradlen = projectOntoAngle(firstStopPoint.getX(), firstStopPoint.getY(), alfa);
        float gradmin = gradlen;
        float gradmax = gradlen;
        gradlen = projectOntoAngle(firstStopPoint.getX() + dx, firstStopPoint.getY() + dy, alfa);

        if (gradmin > gradlen) {
            gradmin = gradlen;
        }

        if (gradmax < gradlen) {
            gradmax = gradlen;
        }

        // Doubled span and non-negative offset as in registerGradientFill; the example gives
        // gradlen 8 and offset -4 % 8 = -4, then 4.
        gradlen = (gradmax - gradmin) * 2.0F;
        float gradofs = gradmin % gradlen;

        if (gradofs < 0.0F) {
            gradofs += gradlen;
        }

        if (fp.getGradientShape() == 2) {
            float endxsizeMax = 0.0F;
            // The radius is the stop point's distance to the old centre, with the vertical part
            // divided by the plain height-to-width ratio rather than the sixteenths value used for
            // the entry.
            float r0 = computeDistance(firstStopPoint.getX(), firstStopPoint.getY(), oldCenter.getX(), oldCenter.getY(), rect.getHeight() / rect.getWidth());

            if (r0 > endxsizeMax) {
                endxsizeMax = r0;
            }

            SortedList<Float, ArgbColor> stops = getGradientStops(fp);
            // vertical scale in sixteenths, at least 1 as in registerGradientFill
            int polarmax = TypeCasts.toInt32(rect.getHeight() / rect.getWidth() * 16.0F, 13);
            if (polarmax == 0)
                polarmax = 1;
            // The mean-distance slot is 0 here, and the vertical scale is computed the same way as
            // in registerGradientFill.
            RadialGradientEntry entry = new RadialGradientEntry(stops,
                    TypeCasts.toInt32(firstStopPoint.getX() + 0.5, 14),
                    TypeCasts.toInt32(firstStopPoint.getY() + 0.5, 14),
                    TypeCasts.toInt32(endxsizeMax + 0.5, 14),
                    0,
                    polarmax);

            return registerRadialGradient(entry);
        }

        SortedList<Float, ArgbColor> stops = getGradientStops(fp);
        LinearGradientEntry entry = new LinearGradientEntry(TypeCasts.toInt32(alfa, 13), stops,
                TypeCasts.toInt32(SystemMath.round(gradlen * 4096.0F), 14),
                TypeCasts.toInt32(SystemMath.round(gradofs / gradlen * 256.0F), 14));

        return registerLinearGradient(entry);
    }

    /**
     * The key is "rg_" plus the encoded stops, centre, both radii and the vertical scale in hex;
     * equal parameters give an equal key, so the first entry is kept, later calls just return the
     * key, and it doubles as the SVG element id.
     */
    final java.lang.String registerRadialGradient(RadialGradientEntry grad) {
        java.lang.String radialresult = StringHelper.concatObjects("rg_",
                formatColorStops(grad.stops), '_',
                XmlConvert.toString(grad.centerX), '_',
                XmlConvert.toString(grad.centerY), '_',
                XmlConvert.toString(grad.radiusX), '_',
                XmlConvert.toString(grad.radiusY), '_',
                Int32Helper.toString(grad.angle, "x"));

        if (!this.radialGradients.containsKey(radialresult)) {
            this.radialGradients.set_Item(radialresult, grad);
        }

        return radialresult;
    }

    /**
     * The key is "lg_" plus the encoded stops, the angle in decimal and offset and length in hex;
     * the first entry stored for a key is the one written.
     */
    final java.lang.String registerLinearGradient(LinearGradientEntry grad) {
        java.lang.String linearresult = StringHelper.concatObjects("lg_",
                formatColorStops(grad.stops), '_',
                XmlConvert.toString(grad.angle), '_',
                Int32Helper.toString(grad.offset, "x"), '_',
                Int32Helper.toString(grad.length, "x"));

        if (!this.linearGradients.containsKey(linearresult)) {
            this.linearGradients.set_Item(linearresult, grad);
        }

        return linearresult;
    }

    private static float projectOntoAngle(float x, float y, float alfa) {
        //length of projection of (x, y) onto the direction given by the angle
        return (float) ((x * SystemMath.cos(alfa / 180.0F * Math.PI)) + (y * SystemMath.sin(alfa / 180.0F * Math.PI)));
    }

    private static float computeDistance(float cx, float cy, float x, float y, float coordmax) {
        // vertical distance is divided by the vertical scale of the gradient
        float dx = cx - x;
        float dy = (cy - y) / coordmax;
        return (float) SystemMath.sqrt(dx * dx + dy * dy);
    }

    /**
     * Returns the fill's own stops when it has them; otherwise two stops, the fore colour at 0 and
     * the back colour at 1.
     */
    private static SortedList<Float, ArgbColor> getGradientStops(ShapeFillParams fp) {
        SortedList<Float, ArgbColor> stops = fp.getGradientStops();

        if (stops == null) {
            ArgbColor beginColor = fp.getForeColor().toArgbColor();
            ArgbColor endColor = fp.getBackColor().toArgbColor();
            // For gradient type 1 the end colour is derived from the fore colour by shade level:
            // levels under 10 scale each channel toward black by mid / 9, higher levels move it
            // toward white by (mid - 9) / 10, and the back colour's alpha is kept.
            if (fp.getGradientType() == 1) {
                int mid = fp.getShadeLevel();
                int intensity = 0;
                int vr = 0, vg = 0, vb = 0;
                if (mid < 10) {
                    // Example for a channel of 200: level 4 gives 200 × 4 / 9 = 88 and level 9
                    // keeps 200.
                    vr = (beginColor.red() & 0xff) * mid / 9;
                    vg = (beginColor.green() & 0xff) * mid / 9;
                    vb = (beginColor.blue() & 0xff) * mid / 9;
                } else {
                    // Example for a channel of 200: level 14 gives 55 × 5 / 10 + 200 = 227, and
                    // level 19 reaches 255.
                    vr = ((255 - (beginColor.red() & 0xff)) * (mid - 9) / 10) + ((beginColor.red() & 0xff));
                    vg = ((255 - (beginColor.green() & 0xff)) * (mid - 9) / 10) + ((beginColor.green() & 0xff));
                    vb = ((255 - (beginColor.blue() & 0xff)) * (mid - 9) / 10) + ((beginColor.blue() & 0xff));
                }
                intensity = fp.getBackColor().alpha() & 0xff;
                // The derived colour is written into endColor, so the end stop below uses it in
                // place of the back colour.
                ArgbColor.fromArgb(intensity, vr, vg, vb).copyTo(endColor);
            }
            stops = new SortedList<Float, ArgbColor>(2);
            stops.set_Item(0.0f, beginColor.toArgbColor());
            stops.set_Item(1.0f, endColor.toArgbColor());
        }

        return stops;
    }

    /**
     * Encodes the stops into a compact key part: each colour as hex, its alpha byte only when not
     * 255, stops joined by '_', and each middle stop prefixed by its two-character offset; an
     * empty list gives "".
     */
    private static java.lang.String formatColorStops(SortedList<Float, ArgbColor> stops) {
        int cnt = stops.size();

        if (cnt < 1) {
            return "";
        }

        // Only an initial capacity guess for the builder.
        MutableString result = new MutableString(11 * cnt - 4);

        //first stop
        ArgbColor currentStop = stops.getValues().get_Item(0).toArgbColor();
        // alpha is written only when not opaque
        if ((currentStop.alpha() & 255) != 255) {
            result.appendString(ByteUtils.toString(currentStop.alpha(), "x2"));
        }

        // Example: opaque red, a 0x80-alpha green at 0.5 and opaque blue give
        // "ff0000_I08000ff00_0000ff".
        result.appendFormat("{0:x2}{1:x2}{2:x2}", currentStop.red(), currentStop.green(), currentStop.blue());

        //middle stops carry their offset
        for (int i = 1; i < cnt - 1; i++) {
            result.appendChar('_');
            stops.getValues().get_Item(i).copyTo(currentStop);
            result.appendString(encodeStopOffset(stops.getKeys().get_Item(i)));

            if ((currentStop.alpha() & 255) != 255) {
                result.appendString(ByteUtils.toString(currentStop.alpha(), "x2"));
            }

            result.appendFormat("{0:x2}{1:x2}{2:x2}", currentStop.red(), currentStop.green(), currentStop.blue());
        }

        //last stop
        if (cnt > 1) {
            result.appendChar('_');
            stops.getValues().get_Item(cnt - 1).copyTo(currentStop);
            if ((currentStop.alpha() & 255) != 255) {
                result.appendString(ByteUtils.toString(currentStop.alpha(), "x2"));
            }

            result.appendFormat("{0:x2}{1:x2}{2:x2}", currentStop.red(), currentStop.green(), currentStop.blue());
        }

        return result.toString();
    }

    // encodes the offset as two base-36 digits
    private static java.lang.String encodeStopOffset(float stopOffset) {
        // The offset is scaled by 1296, which is 36 × 36, and clamped to 0..1295; 0.25 gives 324,
        // written as "90", and 1.0 gives 1296, clamped to "ZZ".
        int val = TypeCasts.toInt32(stopOffset * 1296.0F, 13);

        if (val < 0) {
            val = 0;
        }

        if (val >= 1296) {
            val = 1295;
        }

        char[] result = new char[2];
        int ch = val / 36;
        // Digits 0 to 9 map to '0'..'9' and 10 to 35 to 'A'..'Z'.
        result[0] = ch < 10 ? (char) (ch + '0') : (char) (ch - 10 + 'A');
        ch = val % 36;
        result[1] = ch < 10 ? (char) (ch + '0') : (char) (ch - 10 + 'A');
        return StringHelper.fromChars(result);
    }

    /**
     * Registers a pattern fill (fill type 3; other types get "") as a tile backed by the pattern's
     * own image and returns the tile key; the key covers pattern style, both colours and any
     * transform, so each combination is turned into a picture once.
     */
    final java.lang.String registerTileFill(SvgRenderer r, ShapeFillParams fp) {
        if (fp.getFillType() != 3) {
            return "";
        }

        GraphicTransform gt = null;

        // A rotated fill gets a rotation around the fill centre.
        if (fp.getRotation() != 0.0F) {
            gt = GraphicTransform.rotate2(fp.getRotation(), fp.getCenter().getX(), fp.getCenter().getY());
        }

        //apply breakmatrix
        if (fp.getFillType() == 3) {
            // Only the linear part of the renderer's base transform is taken; translation is
            // dropped.
            Matrix mat = new Matrix(r.getBaseTransform().getM11(), r.getBaseTransform().getM12(),
                    r.getBaseTransform().getM21(), r.getBaseTransform().getM22(), 0.0F, 0.0F);

            // When that part is not identity and can be inverted, its inverse is used, but only if
            // no rotation was set above.
            if (!mat.isIdentity() && mat.isInvertible()) {
                mat.invert();

                if (gt == null) {
                    gt = new GraphicTransform(mat, 4);
                }
            }
        }

        // An empty key means no transform and adds nothing to the tile key.
        java.lang.String tileid = GraphicTransform.keyOf(gt);

        if (tileid.length() != 0) {
            // The transform key is made id-friendly: '-' becomes 'm', ')' is removed and '.'
            // becomes "dot", so a fragment "-1.5)" turns into "m1dot5", and a '_' is put in front.
            java.lang.String cleaned = StringHelper.replace(StringHelper.replace(tileid, "-", "m"), ")", StringHelper.EMPTY);
            tileid = StringHelper.concat("_", StringHelper.replace(cleaned, ".", "dot"));
        }

        java.lang.String tileKey = StringHelper.concatObjects(
                EnumBase.getName(PatternStyle.class, fp.getGradientType()), '_',
                ByteUtils.toString(fp.getForeColor().alpha(), "x2"),
                ByteUtils.toString(fp.getForeColor().red(), "x2"),
                ByteUtils.toString(fp.getForeColor().green(), "x2"),
                ByteUtils.toString(fp.getForeColor().blue(), "x2"), '_',
                ByteUtils.toString(fp.getBackColor().alpha(), "x2"),
                ByteUtils.toString(fp.getBackColor().red(), "x2"),
                ByteUtils.toString(fp.getBackColor().green(), "x2"),
                ByteUtils.toString(fp.getBackColor().blue(), "x2"), tileid);

        // The picture name comes from the tile key with the page's picture prefix, so the same
        // tile key reuses its picture.
        java.lang.String shapename = getOrAddUniqueName(tileKey, getPicturePrefix());

        if (!this.tiles.containsKey(tileKey)) {
            // The pattern's own tile in its fore and back colours (a pattern fill has no fill image).
            RasterImageSaver bmp = fp.getPatternImage();
            // The picture is registered at the renderer's scale, while the tile entry keeps the
            // unscaled size, which addTileElements multiplies by the scale again.
            addPictureEntry(r, shapename, new ImageData(bmp),
                    bmp.getWidth4() * r.getScale(), bmp.getHeight4() * r.getScale(), ImageFormat.png());

            this.tiles.set_Item(tileKey, new TileEntry(shapename, bmp.getWidth4(), bmp.getHeight4(), gt));
        }

        return tileKey;
    }

    /**
     * Registers a tiled picture fill (fill type 4 with picture mode 0; anything else gets "") and
     * returns a tile key made with prefix "tx".
     */
    final java.lang.String registerTextureFill(SvgRenderer r, ShapeFillParams fp) {
        if (fp.getFillType() == 4 && fp.getPictureMode() == 0) {
            java.lang.String imageName = fp.getImageName();
            java.lang.String picName = getOrAddUniqueName(imageName, getPicturePrefix());
            // The fill rectangle is computed for the renderer's base scale times the default line
            // width.
            FloatRectangle bounds = fp.computeFillRect(r.getScaleBase2() * LineFormatRenderer.getDefaultLineWidth()).copy();
            // Wrapping the origin inside one tile lets offsets a whole tile apart share a key: x
            // 250 with width 100 becomes 50.
            bounds.setX(bounds.getX() % bounds.getWidth());
            bounds.setY(bounds.getY() % bounds.getHeight());
            // Edges are rounded rather than the width itself, so the tile stays on the pixel grid:
            // x 10.4 and right 20.6 give 10 and 21, width 11.
            int x = TypeCasts.toInt32(SystemMath.round(bounds.getX()), 14);
            int y = TypeCasts.toInt32(SystemMath.round(bounds.getY()), 14);
            int width = TypeCasts.toInt32(SystemMath.round(bounds.getRight()), 14) - x;
            int height = TypeCasts.toInt32(SystemMath.round(bounds.getBottom()), 14) - y;

            // Width and height are held at least 1, so the tile bitmap below never has a zero
            // side.
            if (height < 1) {
                height = 1;
            }

            if (width < 1) {
                width = 1;
            }

            GraphicTransform gt = null;

            if (fp.getRotation() != 0.0F) {
                gt = GraphicTransform.rotate2(fp.getRotation(), fp.getCenter().getX(), fp.getCenter().getY());
            }

            java.lang.String transformId = GraphicTransform.keyOf(gt);

            if (transformId.length() != 0) {
                transformId = StringHelper.concatObjects('_', transformId);
            }

            // The descriptive string goes through getOrAddUniqueName with prefix "tx", so the key
            // returned and stored is "txN"; the same image, origin, size and transform always get
            // the same N.
            java.lang.String tileKey = getOrAddUniqueName(StringHelper.format("tx_{0}_{1}_{2}_{3}_{4}{5}", imageName,
                    XmlConvert.toString(x), XmlConvert.toString(y), XmlConvert.toString(width),
                    XmlConvert.toString(height), transformId), "tx");

            if (!this.tiles.containsKey(tileKey)) {
                ImageData tileImage;

                // the image is resampled to the tile size when the tile does not divide the fill evenly
                if (fp.getTileScaleX() == 1.0F && fp.getTileScaleY() == 1.0F
                        && (fp.getOriginalBounds().getHeight() % height > height * 0.3F
                        || fp.getOriginalBounds().getWidth() % width > width * 0.3F)) {
                    ImageData source = fp.getImageData();
                    RasterImageSaver sourceRaster = source == null ? null : source.getRaster();

                    // A missing raster throws NullReferenceException rather than producing an
                    // empty tile.
                    if (sourceRaster == null) {
                        throw new NullReferenceException("Image couldn't be empty.");
                    }

                    int pixelFormat = sourceRaster.getPixelFormat();

                    // The pixel format is raised to a lower bound before the bitmap is allocated.
                    if (pixelFormat < 2498570) {
                        pixelFormat = 2498570;
                    }

                    ArcPath bitmap = new ArcPath(width, height, pixelFormat);

                    // A RasterImage source is rasterized again from its bytes at tile size; any
                    // other raster is drawn scaled from the original bounds onto the tile bitmap.
                    if (TypeCasts.isInstanceOf(sourceRaster, RasterImage.class)) {
                        // The bitmap allocated above is disposed first because rasterize returns a
                        // new one.
                        bitmap.dispose();
                        bitmap = ImageProcessor.rasterize(source.getBytes(),
                                new FloatRectangle(0.0F, 0.0F, width, height));
                    } else {
                        Canvas canvas = Canvas.create(bitmap);

                        try {
                            FloatRectangle destination = new FloatRectangle(0.0F, 0.0F, width, height);
                            canvas.setRenderHint(7);
                            canvas.drawImageScaled(sourceRaster, destination.copy(), fp.getOriginalBounds().copy(), 2);
                        } finally {
                            if (canvas != null) {
                                canvas.dispose();
                            }
                        }
                    }

                    tileImage = new ImageData(bitmap);
                } else {
                    tileImage = fp.getImageData();
                }

                addPictureEntry(r, picName, tileImage, width, height, ImageFormat.png());
                // The tile stores its rounded origin and size with the picture name;
                // addTileElements uses them for the pattern rectangle.
                this.tiles.set_Item(tileKey, new TileEntry(picName, x, y, width, height, gt));
            }

            return tileKey;
        }

        return "";
    }

    /**
     * Returns the marker key for a line's start or end, or "none" when the style is 0, and writes
     * the arrowhead's scaled width into scaledwidth[0], which stays 0 for no arrowhead or when
     * line-end cropping is disabled.
     */
    final java.lang.String registerLineArrowhead(SvgRenderer r, LineStyler line, boolean start, float[] scaledwidth) {
        java.lang.String result;
        scaledwidth[0] = 0;
        byte style = start
                ? line.getBeginArrowheadStyle()
                : line.getEndArrowheadStyle();

        if (style == 0) {
            return "none";
        }

        byte endlength = start
                ? line.getBeginArrowheadLength()
                : line.getEndArrowheadLength();
        byte endwidth = start
                ? line.getBeginArrowheadWidth()
                : line.getEndArrowheadWidth();
        ArgbColor color = line.getFillFormat().toArgbColor();
        // The key input combines start or end, style name, length and width codes, line width and
        // ARGB colour; names come from prefix "ah", so equal arrowheads share one marker.
        java.lang.String arrowheadName = getOrAddUniqueName(
                StringHelper.concatObjects(start ? "ms_" : "me_",
                        EnumBase.getName(LineArrowheadStyle.class, style), '_',
                        Int32Helper.toString(endlength), 'x',
                        Int32Helper.toString(endwidth), '_',
                        FloatHelper.toString((float) line.getWidth()), '_',
                        ByteUtils.toString(color.alpha(), "x2"),
                        ByteUtils.toString(color.red(), "x2"),
                        ByteUtils.toString(color.green(), "x2"),
                        ByteUtils.toString(color.blue(), "x2")), "ah");

        if (this.arrowheads.containsKey(arrowheadName)) {
            // A cached entry returns the scaled width computed when it was first registered.
            scaledwidth[0] = this.arrowheads.get_Item(arrowheadName).scaledWidth;
            return arrowheadName;
        }

        if (!r.getOptions().getDisableLineEndCropping()) {
            // Called only for the scaled width it writes into scaledwidth; the returned path is
            // not kept here.
            LineStyler.createArrowheadPath(style, endlength, endwidth, scaledwidth);
        }

        this.arrowheads.set_Item(arrowheadName, new ArrowheadEntry(style, endlength,
                endwidth, start, color.toArgbColor(), (float) line.getWidth(), scaledwidth[0]));

        result = arrowheadName;
        return result;
    }

    /**
     * Registers a picture fill (fill type 4; other types get "") as a pattern over a possibly
     * resized copy of the image and returns the pattern key; an overlay effect may replace the
     * image, and rotation adds a pattern transform.
     */
    final java.lang.String registerImageFill(SvgRenderer r, ShapeFillParams fp, CompositeShape shape) {
        if (fp.getFillType() != 4) {
            return StringHelper.EMPTY;
        }

        java.lang.String imageName = fp.getImageName();
        java.lang.String pictureNameExt = getOrAddUniqueName(imageName, getPicturePrefix());
        // Both rectangles are snapped first, so small float differences between fills do not
        // produce separate pictures or keys.
        FloatRectangle fromRect = snapRectangleToPixels(fp.getBounds().copy()).copy();
        FloatRectangle toRect = snapRectangleToPixels(fp.getOriginalBounds().copy()).copy();
        ImageData image = fp.getImageData();
        RasterImageSaver imageRaster = image == null ? null : image.getRaster();
        ImageData newImage;

        // When the fill bounds equal the original bounds the image is used at its own size: a
        // raster is deep-cloned, and bytes-only data is passed on as it is.
        if (fp.getBounds().getHeight() == fp.getOriginalBounds().getHeight()
                && fp.getBounds().getWidth() == fp.getOriginalBounds().getWidth()) {
            if (imageRaster != null) {
                newImage = new ImageData((RasterImageSaver) imageRaster.deepClone());
            } else {
                newImage = fp.getImageData();
            }
        } else {
            if (imageRaster == null) {
                throw new NullReferenceException("Image couldn't be empty.");
            }

            // The pixel format is raised to the same lower bound used for texture tiles.
            int pixelFormat = imageRaster.getPixelFormat();
            if (pixelFormat < 2498570) pixelFormat = 2498570;

            SizeF fillSize = resolveFillSize(imageRaster, fp, fp.getPictureFillFormat().getDpi(),
                    fromRect.getWidth(), fromRect.getHeight()).copy();
            // A raster that fits inside the fill size keeps its own size, so small images are not
            // enlarged: 100×80 in a 300×200 fill stays 100×80.
            if (imageRaster.getWidth4() <= fillSize.getWidth() && imageRaster.getHeight4() <= fillSize.getHeight()) {
                Size.fromPackedSize(imageRaster.getSize()).toSizeF().copyTo(fillSize);
            }

            // A RasterImage source is rasterized from its bytes at the fill size; any other raster
            // is drawn onto a new bitmap of the fill size converted to integers.
            if (TypeCasts.isInstanceOf(imageRaster, RasterImage.class)) {
                newImage = new ImageData(
                        ImageProcessor.rasterize(image.getBytes(),
                                new FloatRectangle(new PointD(0.0f, 0.0f), fillSize.copy())));
            } else {
                RasterImageSaver resizedBitmap = new ArcPath(TypeCasts.toInt32(Float.valueOf(fillSize.getWidth()), 13),
                        TypeCasts.toInt32(Float.valueOf(fillSize.getHeight()), 13), pixelFormat);
                Canvas g = Canvas.create(resizedBitmap);

                try {
                    FloatRectangle destination = new FloatRectangle(0.0F, 0.0F,
                            TypeCasts.toInt32(Float.valueOf(fillSize.getWidth()), 13),
                            TypeCasts.toInt32(Float.valueOf(fillSize.getHeight()), 13));
                    g.setRenderHint(7);
                    g.drawImageScaled(imageRaster,
                            destination.copy(),
                            fp.getOriginalBounds().copy(),
                            2);
                } finally {
                    if (g != null) {
                        g.dispose();
                    }
                }

                // jpeg sources that are not enlarged are stored as jpeg again
                if (Guid.equals(imageRaster.getImageFormat().getGuid(), ImageFormat.jpeg().getGuid()) &&
                        fp.getOriginalBounds().getWidth() <= imageRaster.getWidth4() &&
                        fp.getOriginalBounds().getHeight() <= imageRaster.getHeight4()) {
                    MemoryStream stream = new MemoryStream();

                    try {
                        EncoderParameters param = new EncoderParameters();
                        // The JPEG quality comes from the SVG options, as in addImageElements.
                        param.getParameters()[0] = new FrameBuffer(FrameDimension2.DIMENSION_1D5BE4B5, r.getOptions().getJpegQuality());
                        resizedBitmap.saveImage(stream, jpegFormat, param);
                        newImage = new ImageData(stream.toArray());
                    } finally {
                        if (stream != null) {
                            stream.dispose();
                        }
                    }
                } else {
                    newImage = new ImageData(resizedBitmap);
                }
            }
        }

        // With a fill overlay effect and a shape, a brush is built for the fill; if it turns out
        // to be a texture brush its bitmap becomes the image, and the paint is disposed in finally
        // either way.
        if (fp.getEffectFormat() != null && fp.getEffectFormat().getFillOverlayEffect() != null && shape != null) {
            TransformablePaint paint = null;

            try {
                Chart3DStyle formatContext = new Chart3DStyle(new ArcPath(r.getFillMode(), r.getStrokeMode(), 139273), r.getFillMode(), r.getStrokeMode());
                FillBrushBuilder brush = new FillBrushBuilder(fp, shape, formatContext);
                paint = brush.createPaint();

                if (TypeCasts.isInstanceOf(paint, TextureBrush.class)) {
                    newImage = new ImageData(((TextureBrush) paint).getBitmap());
                }
            } finally {
                if (paint != null) {
                    paint.dispose();
                }
            }
        }

        // addPicture can return a new name when another image already holds pictureNameExt, so the
        // key below uses the name it returns.
        java.lang.String picName = addPicture(r, pictureNameExt, newImage, image, fromRect.getSize().copy(), toRect.copy(), false, ImageFormat.png());

        GraphicTransform gt = null;

        if (fp.getRotation() != 0.0F) {
            gt = GraphicTransform.rotate2(fp.getRotation(), fp.getCenter().getX(), fp.getCenter().getY());
        }

        // The rotation, when present, is appended through the "_{0}" format; without one nothing
        // is added.
        java.lang.String transformSuffix = GraphicTransform.formatWith(gt, "_{0}");
        //XmlConvert is used because it formats floats accurately
        java.lang.String tileid = StringHelper.concat(
                "im_", picName, "_", XmlConvert.toString(fromRect.getX()), "_", XmlConvert.toString(fromRect.getY()), "_",
                XmlConvert.toString(fromRect.getWidth()), "_", XmlConvert.toString(fromRect.getHeight()),
                transformSuffix);

        // The long key string is shortened to a "page{n}-imN" name, so equal fills on a page share
        // one pattern.
        java.lang.String imageFill = getOrAddUniqueName(tileid, StringHelper.format("page{0}-im", getPageNumber()));

        if (!this.imageFills.containsKey(imageFill)) {
            if (shape != null) {
                // With a shape, the pattern is placed at the shape's canvas bounds under the
                // current transform; bounds larger than the fill rectangle have width and height
                // rounded to whole units before snapping.
                FloatRectangle frect = shape.getCanvasBounds(r.getTransform()).copy();
                if ((frect.getWidth() > fromRect.getWidth()) || (frect.getHeight() > fromRect.getHeight())) {
                    frect.setWidth((float) SystemMath.floor(frect.getWidth() + 0.5f));
                    frect.setHeight((float) SystemMath.floor(frect.getHeight() + 0.5f));
                }
                FloatRectangle nrect = snapRectangleToPixels(frect.copy()).copy();
                this.imageFills.set_Item(imageFill, new ImageFillEntry(picName, nrect, fromRect.copy(), gt));
            } else {
                // Without a shape the fill rectangle serves for both placement and tile size.
                this.imageFills.set_Item(imageFill, new ImageFillEntry(picName, fromRect.copy(), fromRect.copy(), gt));
            }
        }

        return imageFill;
    }

    /**
     * Registers a picture object under a name derived from its lock string, picks the encoding
     * from its content type, and adds the whole binary data with fromGdip true so the symbol's
     * viewBox follows the given position; returns that name.
     */
    final java.lang.String registerImage(SvgRenderer r, PPImage obj, float width, float height, FloatRectangle position) {
        java.lang.String picid = obj.getLock().toString();
        java.lang.String picname = getOrAddUniqueName(picid, getPicturePrefix());

        ImageFormat format;
        switch (contentTypeSwitch.indexOf(obj.getContentType())) {
            case 0:
                format = ImageFormat.wmf();
                break;
            case 1:
                format = ImageFormat.emf();
                break;
            case 2:
                format = ImageFormat.jpeg();
                break;
            default:
                format = ImageFormat.png();
                break;
        }
        ImageData resizedImage = new ImageData(obj.getBinaryData());
        addPicture(r, picname, resizedImage, null, new SizeF(width, height), position.copy(), true, format);

        return picname;
    }

    /**
     * X and Y are rounded to two decimals; width and height are converted to integers, and a
     * fractional size is converted again after adding 0.5 only when the first result divided by
     * 100 exceeds 0.5, which with integer division means 100 or more.
     */
    private static FloatRectangle snapRectangleToPixels(FloatRectangle astRect) {
        float newX = (float) SystemMath.round(astRect.getX(), 2);
        float newY = (float) SystemMath.round(astRect.getY(), 2);

        int newWidth = TypeCasts.toInt32(astRect.getWidth(), 13);

        if (newWidth < astRect.getWidth()) {
            int part = newWidth / 100;

            if (part > 0.5f) {
                newWidth = TypeCasts.toInt32(astRect.getWidth() + 0.5f, 13);
            }
        }

        int newHeight = TypeCasts.toInt32(astRect.getHeight(), 13);

        if (newHeight < astRect.getHeight()) {
            int part = newHeight / 100;

            if (part > 0.5f) {
                newHeight = TypeCasts.toInt32(astRect.getHeight() + 0.5f, 13);
            }
        }

        return new FloatRectangle(newX, newY, newWidth, newHeight);
    }

    /**
     * dpi 72 keeps the given size, dpi 0 (or -1, a dpi absent from the file: the picture's own)
     * uses the raster's own size, and any other dpi scales the fill bounds.
     */
    private static SizeF resolveFillSize(RasterImageSaver imageRaster, ShapeFillParams param, int dpi, float width, float height) {
        if (dpi == 72) {
            return new SizeF(width, height);
        }

        if (dpi <= 0) {
            return Size.fromPackedSize(imageRaster.getSize()).toSizeF();
        }

        // Scales the fill's own bounds, not the width and height passed in.
        return ImageProcessor.scaleToDpi(dpi, param.getBounds().getSize().copy()).copy();
    }

    /**
     * Registers content with a picture rectangle of (0, 0, width, height) converted to integers,
     * no original image, and fromGdip false, so the symbol's viewBox follows the on-screen size.
     */
    private void addPictureEntry(SvgRenderer r, java.lang.String picname, ImageData content, float width, float height, ImageFormat resampling) {
        SizeF surfaceSize = new SizeF(width, height);
        IntRectangle bounds = new IntRectangle(0, 0,
                TypeCasts.toInt32(Float.valueOf(surfaceSize.getWidth()), 13),
                TypeCasts.toInt32(Float.valueOf(surfaceSize.getHeight()), 13));
        addPicture(r, picname, content, null, new SizeF(width, height), FloatRectangle.fromIntRectangle(bounds).copy(), false, resampling);
    }

    /**
     * Stores a picture under picname and returns the name actually used. csize is the on-screen
     * pixel size; when the name already holds different content a new picture name is made,
     * otherwise the existing entry only grows to the larger size.
     */
    private java.lang.String addPicture(
            SvgRenderer r, java.lang.String picname, ImageData content,
            ImageData origImage, SizeF surfaceSize, FloatRectangle imageRect,
            boolean fromGdip, ImageFormat format) {
        java.lang.String picId = picname;
        // The size follows the renderer's current transform, so the same picture drawn at two
        // scales records the larger one.
        Size csize = computeBoundingSize(r, surfaceSize.copy()).copy();
        PictureEntry[] picEntries = {null};
        boolean containsKey = this.pictures.tryGetValue(picname, picEntries);
        PictureEntry existing = picEntries[0];

        if (containsKey) {
            // a different image under the same name gets a new name (an entry held as bytes, as a
            // JPEG fill stored as JPEG again, differs from any raster)
            if (content.isBytes() && existing.croppedImage.getBytes() != content.getBytes()
                    || content.isRaster() && existing.croppedImage.getRaster() != content.getRaster()
                    && (!existing.croppedImage.isRaster() || existing.croppedImage.getRaster().getWidth4() != csize.getWidth()
                    || existing.croppedImage.getRaster().getHeight4() != csize.getHeight())) {
                // Byte arrays and rasters are compared by reference, so an equal copy of an image
                // still counts as different and gets its own name.
                PictureEntry entry = new PictureEntry(content, origImage, csize.copy(), imageRect.copy(), fromGdip, format);
                picId = makeUniqueName(getPicturePrefix());
                this.pictures.addItem(picId, entry);
            } else {
                // Example: uses at 100×50 and 200×40 leave the entry at 200×50, so the written
                // picture has enough pixels for each use.
                existing.imageSize.setWidth(SystemMath.max(existing.imageSize.getWidth(), csize.getWidth()));
                existing.imageSize.setHeight(SystemMath.max(existing.imageSize.getHeight(), csize.getHeight()));
            }
        } else {
            PictureEntry entry = new PictureEntry(content, origImage, csize.copy(), imageRect.copy(), fromGdip, format);
            this.pictures.set_Item(picname, entry);
        }

        return picId;
    }

    public final void trimCache() {
        // The default budget is 1 MiB, 1048576 bytes.
        final long DEFAULT_MAX_CACHE_SIZE = 1 * 1024 * 1024;
        trimCacheToSize(DEFAULT_MAX_CACHE_SIZE);
    }

    /**
     * Walks pictures in dictionary order, counting only byte-held images; an entry that would
     * bring the running total to maxSize or more is marked for removal and not counted. Example
     * with budget 1000: 600 and 300 are kept, 200 is removed, and a later 50 is still kept at 950.
     */
    public final void trimCacheToSize(long maxSize) {
        long totalBytesToKeep = 0;
        List<java.lang.String> keysToRemove = new List<java.lang.String>();

        for (KeyValuePair<java.lang.String, PictureEntry> p : this.pictures) {
            PictureEntry entry = p.getValue();
            long newTotalBytes =
                    totalBytesToKeep +
                            (entry.croppedImage.isBytes() && entry.croppedImage.getBytes() != null
                                    ? entry.croppedImage.getBytes().length
                                    : 0);

            if (newTotalBytes >= maxSize) {
                keysToRemove.addItem(p.getKey());
                continue;
            }

            totalBytesToKeep = newTotalBytes;
        }

        // Removal happens after the walk, so the dictionary does not change while it is iterated;
        // removed raster entries are disposed first.
        for (java.lang.String key : keysToRemove) {
            if (this.pictures.get_Item(key).croppedImage.isRaster()) {
                this.pictures.get_Item(key).croppedImage.getRaster().dispose();
            }

            this.pictures.removeItemByKey(key);
        }
    }

    /**
     * Maps the surface's width and height vectors through the current state without translation
     * and takes their lengths, each converted to an integer after adding 0.5; a 100×50 surface
     * under a 2× scale gives lengths 200 and 100.
     */
    private Size computeBoundingSize(SvgRenderer r, SizeF surfaceSize) {
        PointD[] oldPoints = new PointD[]{
                new PointD(surfaceSize.getWidth(), 0.0F),
                new PointD(0.0F, surfaceSize.getHeight()),
        };

        r.getCurrentState().deltaTransformPoints(oldPoints);

        PointD newPoint0 = oldPoints[0].copy();
        int dxround = TypeCasts.toInt32(SystemMath.sqrt(newPoint0.getX() * newPoint0.getX() + newPoint0.getY() * newPoint0.getY()) + 0.5, 14);
        // reuse the same point for the transformed vertical edge
        newPoint0.assign(oldPoints[1]);
        int dyround = TypeCasts.toInt32(SystemMath.sqrt(newPoint0.getX() * newPoint0.getX() + newPoint0.getY() * newPoint0.getY()) + 0.5, 14);
        Size csize = new Size(dxround, dyround);
        return csize;
    }

    /**
     * Pictures are written first, so the symbols that tiles and image fills reference come earlier
     * in the defs; each add method skips keys already in emittedKeys, so calling this again writes
     * only newer resources.
     */
    final DefsElement buildSvgDocument(SvgRenderer r) {
        DefsElement svgDoc = new DefsElement();
        addImageElements(r, svgDoc);
        addLinearGradientElements(svgDoc);
        addRadialGradientElements(svgDoc);
        addTileElements(r, svgDoc);
        addImageFillElements(svgDoc);
        addArrowheadElements(svgDoc);
        addEmbeddedFonts(r, svgDoc);

        return svgDoc;
    }

    /**
     * Writes one symbol per picture: it picks the original or cropped image, settles on bytes and
     * a content type, gets a url from resolveImageUrl, and adds an image element when a url comes
     * back.
     */
    private void addImageElements(SvgRenderer r, DefsElement svgDoc) {
        EncoderParameters jpegParams = new EncoderParameters(1);
        // One parameter set with the configured JPEG quality is shared by every JPEG encoding in
        // the loop.
        jpegParams.getParameters()[0] = new FrameBuffer(FrameDimension2.DIMENSION_1D5BE4B5, r.getOptions().getJpegQuality());

        for (KeyValuePair<java.lang.String, PictureEntry> entry : this.pictures) {
            if (this.emittedKeys.containsKey(entry.getKey())) {
                continue;
            } else {
                // The key is recorded before the null check, so a null entry is marked written and
                // then skipped.
                this.emittedKeys.addItem(entry.getKey(), entry.getValue());
            }

            PictureEntry entryValue = entry.getValue();

            if (entryValue == null) {
                continue;
            }

            java.lang.String contentType = null;
            java.lang.String ext = null;
            // The original image is used unless cropped areas are to be deleted or there is no
            // original.
            ImageData itemImage = !shouldDeleteCroppedArea(entryValue, r.getOptions()) ? entryValue.originalImage : entryValue.croppedImage;
            byte[] itemBytes = null;
            boolean isBytes = itemImage.isBytes();

            if ((isBytes && (ImageProcessor.isEmf(itemImage.getBytes()) || ImageProcessor.isWmf(itemImage.getBytes()))) ||
                    (!isBytes && ImageProcessor.isMetafile(itemImage.getRaster()))
            ) {
                // metafiles are rasterized at the requested resolution
                float scale = r.getOptions().getMetafileRasterizationDpi() / (r.getScaleBase2() * LineFormatRenderer.getDefaultLineWidth()) * 4.0F
                        / 2.0F;
                // Example: a scale of 4 turns a 100×50 picture into a 400×200 raster.
                FloatRectangle destRect = new FloatRectangle(0.0F, 0.0F, entryValue.imageSize.getWidth() * scale,
                        entryValue.imageSize.getHeight() * scale);

                if (isBytes) {
                    // EMF bytes are rasterized with the renderer's graphics; WMF bytes get no
                    // canvas.
                    Canvas canvas = ImageProcessor.isEmf(itemImage.getBytes()) ? r.getGraphics() : null;
                    final ArcPath raster = ImageProcessor.rasterizeWithOptions(itemImage.getBytes(), canvas, destRect.copy(), new SizeF(
                            1.0f,
                            1.0f));

                    try {
                        itemBytes = ImageProcessor.toByteArray(raster);
                        contentType = "image/png";
                        ext = "png";
                    } finally {
                        if (raster != null) {
                            raster.dispose();
                        }
                    }
                } else {
                    // A raster metafile is drawn onto a new bitmap of at least 1×1 pixels.
                    int cwidth = destRect.getWidth() < 1.0F ? 1 : TypeCasts.toInt32(Float.valueOf(destRect.getWidth()), 13);
                    int cheight = destRect.getHeight() < 1.0F ? 1 : TypeCasts.toInt32(Float.valueOf(destRect.getHeight()), 13);

                    ArcPath cbmp = new ArcPath(cwidth, cheight, 2498570);

                    try {
                        Canvas cgraph = Canvas.create(cbmp);
                        cgraph.setInterpolationMode(2);
                        cgraph.setRenderHint(7);
                        cgraph.setPixelOffsetMode(4);
                        cgraph.setSmoothingMode(1);
                        cgraph.drawImageAt(entryValue.croppedImage.getRaster(), destRect.copy());
                        cgraph.dispose();
                        contentType = "image/png";
                        ext = "png";
                        itemBytes = ImageProcessor.toByteArray(cbmp);
                    } finally {
                        if (cbmp != null) {
                            cbmp.dispose();
                        }
                    }
                }
            } else {
                // Animated GIF bytes are kept as they are; a raster that passes isValidImage is
                // saved as GIF.
                if ((isBytes && ImageProcessor.isAnimatedGif(itemImage.getBytes())) ||
                        (!isBytes && ImageProcessor.isValidImage(itemImage.getRaster()))
                ) {
                    itemBytes = isBytes ? itemImage.getBytes() : ImageProcessor.saveToBytes(itemImage.getRaster(), ImageFormat.gif());
                    contentType = "image/gif";
                    ext = "gif";
                } else {
                    // PNG and JPEG bytes pass through unchanged; any other bytes leave contentType
                    // null and go to the size comparison below.
                    if (isBytes && ImageProcessor.isPng(itemImage.getBytes())) {
                        itemBytes = itemImage.getBytes();
                        contentType = "image/png";
                        ext = "png";
                    } else if (isBytes && ImageProcessor.isJpeg(itemImage.getBytes())) {
                        itemBytes = itemImage.getBytes();
                        contentType = "image/jpeg";
                        ext = "jpg";
                    }
                }
            }

            SymbolElement pic = new SymbolElement();
            pic.setId(entry.getKey());

            // Pictures from registerImage use their position rectangle, with 0.5 added to each
            // value before conversion, as viewBox; all others use the on-screen size from the
            // origin.
            if (entryValue.fromGeometry) {
                pic.setViewBox(new SvgRect(TypeCasts.toInt32(Double.valueOf(entryValue.imageRect.getX() + 0.5), 14),
                        TypeCasts.toInt32(Double.valueOf(entryValue.imageRect.getY() + 0.5), 14),
                        TypeCasts.toInt32(Double.valueOf(entryValue.imageRect.getWidth() + 0.5), 14),
                        TypeCasts.toInt32(Double.valueOf(entryValue.imageRect.getHeight() + 0.5), 14)));
            } else {
                pic.setViewBox(new SvgRect(0.0F, 0.0F,
                        entryValue.imageSize.getWidth(),
                        entryValue.imageSize.getHeight()));
            }

            pic.setPreserveAspectRatio(new AspectRatio(0));

            // Still undecided: bytes are decoded into a bitmap, and a raster is used as it is.
            if (contentType == null) {
                RasterImageSaver itemBitmap = itemImage.isRaster()
                        ? itemImage.getRaster()
                        : RasterImageSaver.fromStream(new MemoryStream(itemImage.getBytes()));

                // A pixel format with alpha is always written as PNG, so transparency is kept.
                if (shouldEncodeAsPng(itemBitmap)) {
                    MemoryStream pngImageStream = new MemoryStream();
                    itemBitmap.saveToStream(pngImageStream, ImageFormat.png());
                    contentType = "image/png";
                    ext = "png";
                    itemBytes = pngImageStream.toArray();
                    if (itemImage.isBytes()) itemBitmap.dispose();
                } else {
                    itemBytes = itemImage.isBytes() ? itemImage.getBytes() : ImageProcessor.toByteArray(itemBitmap);
                    // The original size only takes part for JPEG sources held as bytes (a raster's
                    // bytes are its PNG encoding). For any other source it is Long.MAX_VALUE, so
                    // keeping the original bytes always means JPEG.
                    long origin = Long.MAX_VALUE;
                    if (itemImage.isBytes() && Guid.equals(itemBitmap.getImageFormat().getGuid(), ImageFormat.jpeg().getGuid())) {
                        origin = itemBytes.length;
                    }

                    MemoryStream jpegStream = new MemoryStream();
                    itemBitmap.saveImage(jpegStream, jpegFormat, jpegParams);
                    // The JPEG size gets a 5 percent margin before the comparison.
                    long jpegSize = TypeCasts.toInt64(jpegStream.getLength() * 1.05, 14); //compression error

                    MemoryStream pngStream = new MemoryStream();
                    itemBitmap.saveToStream(pngStream, ImageFormat.png());
                    // Only a bitmap decoded here is released: a raster belongs to the entry (an
                    // original is the fill's cached image, read again for its size below).
                    if (itemImage.isBytes()) itemBitmap.dispose();

                    // Example: JPEG 10000 bytes becomes 10500; with PNG at 20000 and no original
                    // size, JPEG wins; original JPEG bytes of 9000 are kept as they are, since
                    // 9000 is below 10500 and not above 20000.
                    if (origin < jpegSize) { //original is smaller than jpeg
                        if (origin > pngStream.getLength()) {
                            itemBytes = pngStream.toArray();
                            contentType = "image/png";
                            ext = "png";
                        } else {
                            contentType = "image/jpeg";
                            ext = "jpg";
                        }
                    } else { //jpeg is smaller than origin
                        if (jpegSize < pngStream.getLength()) {
                            itemBytes = jpegStream.toArray();
                            contentType = "image/jpeg";
                            ext = "jpg";
                        } else {
                            itemBytes = pngStream.toArray();
                            contentType = "image/png";
                            ext = "png";
                        }
                    }

                    pngStream.close();
                    jpegStream.close();
                }
            }

            // A null url means the image is left out, and the symbol is then written with no
            // child.
            java.lang.String imageUrl = resolveImageUrl(r.getOptions(), itemBytes, contentType, ext, r.slideOffset);
            if (imageUrl != null) {
                // The image element takes the on-screen size when cropped areas are dropped,
                // otherwise the original's pixel size.
                Size originalSize = shouldDeleteCroppedArea(entryValue, r.getOptions()) ? entryValue.imageSize : getImageSize(entryValue.originalImage);
                int originalWidth = originalSize.getWidth();
                int originalHeight = originalSize.getHeight();

                SvgImageElement imageContent = new SvgImageElement();
                imageContent.setWidth(Length.unitless(originalWidth));
                imageContent.setHeight(Length.unitless(originalHeight));
                imageContent.setPreserveAspectRatio(new AspectRatio(0));

                // When the original is kept, scale and translate map the picture rectangle onto
                // the symbol's size: size 200×100 with rectangle (50,20,100,50) gives scale(2, 2)
                // translate(-50, -20).
                if (!shouldDeleteCroppedArea(entryValue, r.getOptions())) {
                    float scaleX = entryValue.imageSize.getWidth() / entryValue.imageRect.getWidth();
                    float scaleY = entryValue.imageSize.getHeight() / entryValue.imageRect.getHeight();
                    float positionX = -entryValue.imageRect.getX();
                    float positionY = -entryValue.imageRect.getY();
                    imageContent.setTransform(StringHelper.format("scale({0}, {1}) translate({2}, {3})",
                            XmlConvert.toString(scaleX), XmlConvert.toString(scaleY), XmlConvert.toString(positionX), XmlConvert.toString(positionY)));
                }

                imageContent.setHref(imageUrl);

                pic.addChild(imageContent);
            }

            svgDoc.addChild(pic);
        }
    }

    private boolean shouldEncodeAsPng(RasterImageSaver itemBitmap) {
        return RasterImageSaver.hasAlpha(itemBitmap.getPixelFormat());
    }

    /**
     * A raster reports its own size; bytes are decoded into a temporary bitmap that is disposed in
     * finally.
     */
    private static Size getImageSize(ImageData image) {
        if (image.isRaster()) {
            return Size.fromPackedSize(image.getRaster().getSize());
        }

        RasterImageSaver bitmap = RasterImageSaver.fromStream(new MemoryStream(image.getBytes()));
        try {
            return Size.fromPackedSize(bitmap.getSize());
        } finally {
            bitmap.dispose();
        }
    }

    /**
     * Reverses the integer encoding from registration: length / 4096 gives gradlen and offset ×
     * gradlen / 256 gives the start distance. The line starts at that distance along the angle and
     * runs half of gradlen, i.e. the projected span.
     */
    private void addLinearGradientElements(DefsElement svgDoc) {
        for (KeyValuePair<java.lang.String, LinearGradientEntry> entry : this.linearGradients) {
            if (this.emittedKeys.containsKey(entry.getKey())) {
                continue;
            } else {
                this.emittedKeys.addItem(entry.getKey(), entry.getValue());
            }

            LinearGradientEntry entryValue = entry.getValue();
            float gradientInvertRatio = (entryValue.length / 4096.0f);
            float gradientInvertRatio2 = gradientInvertRatio / 2.0F;
            float offset = entryValue.offset * gradientInvertRatio / 256.0f;

            // Example: length 819200 and offset 218 at angle 0 give gradlen 200, a start of about
            // 170.3 and an end 100 further along x.
            int x1 = TypeCasts.toInt32((offset *
                    SystemMath.cos(entryValue.angle / 180F * Math.PI)),
                    14);
            int y1 = TypeCasts.toInt32((offset *
                    SystemMath.sin(entryValue.angle / 180F * Math.PI)),
                    14);
            int x2 = x1 + TypeCasts.toInt32((gradientInvertRatio2 *
                    SystemMath.cos(entryValue.angle / 180F * Math.PI)),
                    14);
            int y2 = y1 + TypeCasts.toInt32((gradientInvertRatio2 *
                    SystemMath.sin(entryValue.angle / 180F * Math.PI)),
                    14);

            LinearGradientElement grad = new LinearGradientElement();
            grad.setId(entry.getKey());
            grad.setX1(Length.unitless(SvgRenderer.roundCoord(x1)));
            grad.setY1(Length.unitless(SvgRenderer.roundCoord(y1)));
            grad.setX2(Length.unitless(SvgRenderer.roundCoord(x2)));
            grad.setY2(Length.unitless(SvgRenderer.roundCoord(y2)));

            grad.setSpreadMethod(1);
            grad.setGradientUnits(0);
            addGradientStops(grad, entryValue.stops);
            svgDoc.addChild(grad);
        }
    }

    /**
     * Writes each radial entry with its centre and the largest distance as radius; the entry's
     * angle field holds the vertical scale in sixteenths.
     */
    private void addRadialGradientElements(DefsElement svgDoc) {
        for (KeyValuePair<java.lang.String, RadialGradientEntry> entry : this.radialGradients) {
            if (this.emittedKeys.containsKey(entry.getKey())) {
                continue;
            } else {
                this.emittedKeys.addItem(entry.getKey(), entry.getValue());
            }

            RadialGradientEntry entryValue = entry.getValue();
            float yconverter = entryValue.angle / 16.0F;
            // cy is divided by the vertical scale and the gradient transform multiplies it back,
            // so the circle becomes an ellipse: scale 8 gives 0.5, cy 25 is written as 50, and
            // scale(1, 0.5) brings it back to 25.
            float cy = entryValue.centerY / yconverter;
            RadialGradientElement grad = new RadialGradientElement();
            grad.setId(entry.getKey());
            grad.setCx(Length.unitless(SvgRenderer.roundCoord(entryValue.centerX)));
            grad.setCy(Length.unitless(SvgRenderer.roundCoord(cy)));
            grad.setR(Length.unitless(SvgRenderer.roundCoord(entryValue.radiusX)));

            // A value of 16 means a scale of 1, so no transform is written.
            if (entryValue.angle != 16) {
                grad.setGradientTransform(StringHelper.concatObjects("scale(1, ", XmlConvert.toString(yconverter), ')'));
            }

            grad.setSpreadMethod(1);
            grad.setGradientUnits(0);
            addGradientStops(grad, entryValue.stops);
            svgDoc.addChild(grad);
        }
    }

    /**
     * Each stop's offset is its key and its colour its value, in list order.
     */
    private static void addGradientStops(GradientElement grad, SortedList<Float, ArgbColor> stops) {
        for (int i = 0; i < stops.size(); i++) {
            ArgbColor stopColor = stops.getValues().get_Item(i).toArgbColor();
            StopElement stop = new StopElement();
            stop.setOffset(stops.getKeys().get_Item(i));
            stop.setStopColor(new Color2(stopColor.toArgbColor()));

            //writing alpha only when != 255 to save size
            if ((stopColor.alpha() & 0xFF) < 255) {
                stop.setStopOpacity(SvgRenderer.toOpacity(stopColor.toArgbColor()));
            }

            grad.addChild(stop);
        }
    }

    /**
     * Each tile becomes a pattern at the renderer's scale holding a single use of the tile's
     * picture symbol, with the tile transform as pattern transform when there is one.
     */
    private void addTileElements(SvgRenderer r, DefsElement svgDoc) {
        for (KeyValuePair<java.lang.String, TileEntry> entry : this.tiles) {
            if (this.emittedKeys.containsKey(entry.getKey())) {
                continue;
            } else {
                this.emittedKeys.addItem(entry.getKey(), entry.getValue());
            }

            TileEntry entryValue = entry.getValue();
            PatternElement pe = new PatternElement();
            pe.setId(entry.getKey());
            pe.setX(Length.unitless(entryValue.originX * r.getScale()));
            pe.setY(Length.unitless(entryValue.originY * r.getScale()));
            pe.setWidth(Length.unitless(entryValue.width * r.getScale()));
            pe.setHeight(Length.unitless(entryValue.height * r.getScale()));
            pe.setPatternUnits(0);

            java.lang.String transform = GraphicTransform.transformOf(entryValue.pattern);
            if (transform != null) {
                pe.setPatternTransform(transform);
            }

            SvgUseElement use = new SvgUseElement();
            use.setWidth(Length.unitless(entryValue.width * r.getScale()));
            use.setHeight(Length.unitless(entryValue.height * r.getScale()));
            use.setHref(StringHelper.format("#{0}", entryValue.tileName));
            pe.addChild(use);
            svgDoc.addChild(pe);
        }
    }

    /**
     * Each image fill becomes a pattern placed at toRect's origin with fromRect's size as tile,
     * holding one use of the picture stretched to toRect.
     */
    private void addImageFillElements(DefsElement svgDoc) {
        for (KeyValuePair<java.lang.String, ImageFillEntry> entry : this.imageFills) {
            if (this.emittedKeys.containsKey(entry.getKey())) {
                continue;
            } else {
                this.emittedKeys.addItem(entry.getKey(), entry.getValue());
            }

            ImageFillEntry entryValue = entry.getValue();
            PatternElement pe = new PatternElement();
            pe.setId(entry.getKey());
            pe.setX(Length.unitless(entryValue.toRect.getX()));
            pe.setY(Length.unitless(entryValue.toRect.getY()));
            pe.setWidth(Length.unitless(entryValue.fromRect.getWidth()));
            pe.setHeight(Length.unitless(entryValue.fromRect.getHeight()));
            pe.setPatternUnits(0);

            java.lang.String transform = GraphicTransform.transformOf(entryValue.pattern);
            if (transform != null) {
                pe.setPatternTransform(transform);
            }

            SvgUseElement use = new SvgUseElement();
            use.setWidth(Length.unitless(entryValue.toRect.getWidth()));
            use.setHeight(Length.unitless(entryValue.toRect.getHeight()));
            use.setHref(StringHelper.format("#{0}", entryValue.imageName));
            use.setPreserveAspectRatio(new AspectRatio(0));
            pe.addChild(use);
            svgDoc.addChild(pe);
        }
    }

    /**
     * Writes a marker per arrowhead: a 12×7 box times the line width (at least 1) centred on the
     * origin by its viewBox, containing a filled path for styles 1, 2 and 3, an unfilled stroked
     * path for style 5, an ellipse for style 4, and nothing for any other style.
     */
    private void addArrowheadElements(DefsElement svgDoc) {
        for (KeyValuePair<java.lang.String, ArrowheadEntry> entry : this.arrowheads) {
            if (this.emittedKeys.containsKey(entry.getKey())) {
                continue;
            } else {
                this.emittedKeys.addItem(entry.getKey(), entry.getValue());
            }

            ArrowheadEntry entryValue = entry.getValue();
            // Sizes grow as 1 + 2^code: code 0 gives 2, code 1 gives 3, code 2 gives 5.
            int width = 1 + (1 << entryValue.widthCode);
            int length = 1 + (1 << entryValue.lengthCode);
            //multiply by linewidth
            float width0 = entryValue.lineWidth > 1.0f ? entryValue.lineWidth : 1.0F;
            MarkerElement m = new MarkerElement();
            m.setId(entry.getKey());
            m.setMarkerUnits("userSpaceOnUse");
            m.setMarkerWidth(Length.unitless(12.0F * width0));
            m.setMarkerHeight(Length.unitless(7.0F * width0));
            m.setViewBox(new SvgRect(-6.0F * width0, -3.5F * width0, 12.0F * width0, 7.0F * width0));
            m.setOrient("auto");
            // The backoff is the stored scaled width, negative for start markers, so each head is
            // moved toward the opposite side of the line end.
            float backoff = entryValue.start ? -entryValue.scaledWidth : entryValue.scaledWidth;
            SvgStyle path = null;
            MutableString pathContent = new MutableString();
            switch (entryValue.style) {
                case 1:
                case 2:
                case 3:
                case 5: {
                    float[] scaledwidth = {0};

                    CompositeShape shape = LineStyler.createArrowheadPath(entryValue.style, entryValue.widthCode, entryValue.lengthCode, scaledwidth);
                    // turn the shape to the line direction and move it by the backoff
                    shape.transform((entryValue.start
                        ? new Matrix(
                            0.0F, 1.0F,
                            -1.0F, 0.0F,
                            backoff, 0.0F)
                        : new Matrix(
                            0.0F, -1.0F,
                            1.0F, 0.0F,
                            backoff, 0.0F)));

                    // Points are multiplied by the line width only when it exceeds 1; the shape is
                    // rebuilt with the same closed state and flags.
                    if (shape.getPointCount() > 0 && width0 > 1.0F) {
                        PointD[] points = new PointD[shape.getPointCount()];

                        for (int i = 0; i < shape.getPointCount(); i++) {
                            points[i] = new PointD(shape.getPoints()[i].getX() * width0, shape.getPoints()[i].getY() * width0);
                        }

                        shape = new CompositeShape(points, shape.getClosed(), shape.getFlags());
                    }

                    PathDataWriter.write(shape, pathContent, null);

                    // Style 5 is drawn as an outline with stroke width equal to the scaled line
                    // width and fill "none".
                    if (entryValue.style == 5) {
                        path = createMarkerElement(pathContent.toString(), new Nullable<ArgbColor>(), new Nullable<ArgbColor>(entryValue.color.toArgbColor()));
                        path.setStrokeWidth(Length.unitless(width0));
                        path.setStrokeLinecap(1);
                        break;
                    }

                    path = createMarkerElement(pathContent.toString(), new Nullable<ArgbColor>(entryValue.color.toArgbColor()), new Nullable<ArgbColor>());

                    break;
                }
                case 4: {
                    SvgEllipse ellipse = new SvgEllipse();

                    // cx is set only when the backoff exceeds 0.1, so unshifted ellipses stay at
                    // the centre.
                    if (SystemMath.abs(backoff) > 0.1) {
                        ellipse.setCx(Length.unitless(backoff));
                    }

                    ellipse.setRx(Length.unitless(width * width0 * 0.5f));
                    ellipse.setRy(Length.unitless(length * width0 * 0.5f));
                    ArgbColor pathColor = entryValue.color.toArgbColor();
                    ellipse.setFill(new Color2(pathColor.toArgbColor()).toString());

                    if ((pathColor.alpha() & 0xFF) < 255) {
                        ellipse.setFillOpacity(SvgRenderer.toOpacity(pathColor.toArgbColor()));
                    }

                    path = ellipse;
                    break;
                }
                default:
                    break;
            }

            if (path != null) {
                m.addChild(path);
            }

            svgDoc.addChild(m);
        }

        for (KeyValuePair<java.lang.String, ArrowheadEntry> entry : this.arrowheads) {
            if (this.emittedKeys.containsKey(entry.getKey())) {
                continue;
            } else {
                this.emittedKeys.addItem(entry.getKey(), entry.getValue());
            }

            java.lang.String markerid = entry.getValue().toString();
            SvgUseElement use = new SvgUseElement();
            use.setHref(StringHelper.format("#{0}", markerid));
            DefsElement defs = new DefsElement();
            defs.setId(entry.getKey());
            defs.addChild(use);
            svgDoc.addChild(defs);
        }
    }

    /**
     * Builds a path element; an empty fill writes fill "none", an empty stroke writes no stroke
     * attribute, and opacity is written only for alpha below 255.
     */
    private static SvgPathElement createMarkerElement(java.lang.String pathData, Nullable<ArgbColor> fill, Nullable<ArgbColor> stroke) {
        SvgPathElement path = new SvgPathElement();
        path.setPathData(pathData);

        if (fill.hasValue()) {
            ArgbColor fillColor = fill.getValue().toArgbColor();
            path.setFill(new Color2(fillColor.toArgbColor()).toString());

            if ((fillColor.alpha() & 0xFF) < 255) {
                path.setFillOpacity(SvgRenderer.toOpacity(fillColor.toArgbColor()));
            }
        } else {
            path.setFill("none");
        }

        if (stroke.hasValue()) {
            ArgbColor strokeColor = stroke.getValue().toArgbColor();
            path.setStroke(new Color2(strokeColor.toArgbColor()).toString());

            if ((strokeColor.alpha() & 0xFF) < 255) {
                path.setStrokeOpacity(SvgRenderer.toOpacity(strokeColor.toArgbColor()));
            }
        }

        return path;
    }

    /**
     * Writes one CSS style element per loadable font family; nothing is written when text is
     * vectorized or font handling mode is 2.
     */
    private void addEmbeddedFonts(SvgRenderer r, DefsElement svgDoc) {
        if (r.getOptions().getVectorizeText()) {
            return;
        }

        if (r.getOptions().getExternalFontsHandling() == 2) {
            return;
        }

        List<String> processedFonts = new List<>(fontFamilies.size());

        for (String name : fontFamilies) {
            String[] pathHolder = {null};
            byte[][] dataHolder = {null};
            boolean fontOk = tryLoadFont(name, pathHolder, dataHolder);
            String fontPath = pathHolder[0];
            byte[] fontData = dataHolder[0];

            // A failed load or a font file path already handled skips the family.
            if (!fontOk || processedFonts.containsItem(fontPath)) {
                continue;
            }

            byte[] ttf, woff, eot;
            ttf = woff = eot = null;

            try {
                // In mode 1, TTF, EOT and WOFF files beside the font path are read unless font
                // data was loaded, in which case that data is used for all three.
                if (r.getOptions().getExternalFontsHandling() == 1) {
                    ttf = fontData != null ? fontData : readFontFile(name, fontPath);
                    eot = fontData != null ? fontData : readFontFile(name, StringHelper.replace(fontPath, ".ttf", ".eot"));
                    woff = fontData != null ? fontData : readFontFile(name, StringHelper.replace(fontPath, ".ttf", ".woff"));
                }
            } catch (IOException exception) {
                // A read failure is logged and ends the whole method, so families after it get no
                // style element.
                ExceptionLogger.logException(exception);
                if (r.getOptions().getWarningCallback() != null) {
                }

                return;
            }

            MutableString fontFaceBuilder = new MutableString();
            writeFontFaceRule(r, fontFaceBuilder, name);

            // Mode 0 appends one TrueType url: loaded data when font faces are set, otherwise a
            // file url for the font path.
            if (r.getOptions().getExternalFontsHandling() == 0) {
                fontFaceBuilder.appendString(", ");
                fontFaceBuilder.appendString("url(\"");

                if (this.getFontFaces().length > 0) {
                    writeFontData(r.getOptions(), fontFaceBuilder, fontData, "data:application/x-font-ttf;charset=utf-8;base64,", "ttf");
                } else {
                    appendRaw(fontFaceBuilder, Path.toUrl(fontPath));
                }

                fontFaceBuilder.appendString("\") format('truetype')}");
            } else {
                // the first available format is embedded
                boolean hasTtf = ttf != null;
                boolean hasWoff = woff != null;
                boolean hasEot = eot != null;
                // A missing format file yields null, so the first of TTF, WOFF and EOT that was
                // read supplies the header, bytes, extension and format name.
                java.lang.String truetypeHeader = hasTtf ? "data:application/x-font-ttf;charset=utf-8;base64,"
                    : hasWoff ? "data:application/x-font-woff;charset=utf-8;base64,"
                    : hasEot ? "data:application/vnd.ms-fontobject;charset=utf-8;base64," : null;
                byte[] otfont = hasTtf ? ttf : hasWoff ? woff : hasEot ? eot : null;
                java.lang.String ext = hasTtf ? "ttf" : hasWoff ? "woff" : hasEot ? "eot" : null;
                java.lang.String format = hasTtf ? "truetype" : hasWoff ? "woff" : "embedded-opentype";
                fontFaceBuilder.appendString(", url(\"");
                writeFontData(r.getOptions(), fontFaceBuilder, otfont, truetypeHeader, ext);
                fontFaceBuilder.appendString(StringHelper.concat("\") format('", format, "')}"));
            }

            processedFonts.addItem(fontPath);
            // The CSS is wrapped in CDATA so its quotes and braces need no escaping inside the
            // SVG.
            CssText content = new CssText(StringHelper.format("<![CDATA[{0}]]>", fontFaceBuilder), true);

            SvgStyle sts = new SvgStyle("style");
            sts.attributes.setAttribute("type", "text/css");
            sts.setContent(content);
            svgDoc.addChild(sts);
        }
    }

    private void writeFontFaceRule(SvgRenderer r, MutableString sb, java.lang.String name) {
        java.lang.String fontName = r.hasFontFamily(name) ? ExceptionLogger.escapeFontName(name) : name;
        sb.appendString(StringHelper.concat("@font-face { font-family: \"", fontName, "\"; "));
        sb.appendString("src: ");
        sb.appendString(StringHelper.concat("local(\"", name, "\"),"));
        sb.appendString(StringHelper.concat("local(\"", StringHelper.replace(name, " ", ""), "\")"));
    }

    private java.lang.String resolveImageUrl(SVGOptions options, byte[] data, java.lang.String contentType, java.lang.String ext, int slidePosition) {
        // the image is either linked externally or embedded as a data uri
        int[] decision = {0};
        java.lang.String[] url = {null};
        int decision2;
        boolean resolved = tryExternalizeResource(options, data, contentType, ext, slidePosition, "image", decision, url);
        decision2 = decision[0];
        java.lang.String url2 = url[0];

        if (resolved) {
            return url2;
        } else if (decision2 == 1) { //raw data inside svg as base64
            // Decision 1 gives a data url "data:<content type>;base64,<data>"; any other decision
            // leaves the image out.
            return StringHelper.concat("data:",
                    contentType,
                    ";base64,",
                    ByteBoxing.toBase64Range(data, 0, data.length));
        }

        //the element is skipped
        return null;
    }

    /**
     * An externally linked font writes its url; decision 1 appends the header and the base64 data,
     * decision 2 writes nothing, and any other value throws InvalidOperationException.
     */
    private void writeFontData(SVGOptions options, MutableString sb, byte[] data, java.lang.String contentType, java.lang.String ext) {
        int[] decision = {0};
        java.lang.String[] url = {null};
        int decision2;
        boolean resolved = tryExternalizeResource(options, data, contentType, ext, 0, "font", decision, url);
        decision2 = decision[0];
        java.lang.String url2 = url[0];

        if (resolved) {
            appendRaw(sb, url2);
            return;
        }

        switch (decision2) {
            case 1: {
                appendBase64Font(sb, contentType, data);
                break;
            }
            case 2: {
                break;
            }
            default: {
                throw new InvalidOperationException("Unknown decision");
            }
        }
    }

    private boolean tryExternalizeResource(
                    SVGOptions options, byte[] data,
                    java.lang.String contentType, java.lang.String ext,
                    int slidePosition,
                    java.lang.String resourceName,
                    int[] decision,
                    java.lang.String[] url)
    {
        // The registry returns a link handle and writes the decision; decision 0 asks the embed
        // controller for a url, and the data is saved externally only when a url comes back.
        url[0] = null;
        ILinkEmbedController lec = options.getEmbedController();
        int linked0 = getRenderContext().registerImage(lec, data, data, resourceName, contentType, ext, decision);
        if (decision[0] == 0) {
            url[0] = lec.getUrl(linked0, slidePosition);
            if (url[0] != null) {
                lec.saveExternal(linked0, data);
            }
            // Rewriting the decision to 2 tells callers that nothing is to be embedded.
            decision[0] = 2; // nothing more is written into the svg
            return true;
        } else {
            return false;
        }
    }

    private void appendRaw(MutableString sb, java.lang.String text) {
        sb.appendString(text);
    }

    /**
     * The header already ends in ";base64," so the encoded bytes follow it directly.
     */
    private void appendBase64Font(MutableString sb, java.lang.String headerData, byte[] fontData) {
        sb.appendString(headerData);
        sb.appendString(ByteBoxing.toBase64(fontData));
    }

    /**
     * Starts with an empty path and no data; a family found in font faces by display text or in
     * font names returns false without loading, and any other family succeeds only when the loader
     * finds it and gives data.
     */
    private boolean tryLoadFont(java.lang.String name, java.lang.String[] path, byte[][] data) {
        path[0] = StringHelper.EMPTY;
        data[0] = null;

        int index = SystemArray2.findIndex(this.getFontFaces(), new AsyncPredicate() {
            // Exact ordinal match, so names differing only in case do not match.
            public boolean matches(MappingEntry fontFace) {
                return StringHelper.equalsOrdinal(fontFace.getDisplayText(), name);
            }

            @Override
            public boolean invoke(Object o) {
                return matches((MappingEntry) o);
            }
        });
        int index2 = SystemArray2.findIndex(this.getFontNames(), new AsyncPredicate() {
            public boolean matches(java.lang.String fontName) {
                return StringHelper.equalsOrdinal(fontName, name);
            }

            @Override
            public boolean invoke(Object o) {
                return matches((java.lang.String) o);
            }
        });

        if (index == -1 && index2 == -1) {
            if (FontsLoader.tryLoad(name, path, data) && data[0] != null) {
                return true;
            }

            return false;
        }

        return false;
    }

    /**
     * True when the options drop cropped areas or when no original image exists, as for fill
     * pictures; then the cropped image and its size are used.
     */
    private boolean shouldDeleteCroppedArea(PictureEntry entry, SVGOptions options) {
        return options.getDeletePicturesCroppedAreas() || entry.originalImage == null;
    }

    /**
     * Returns null when the file does not exist; otherwise reads it with a single read into an
     * array of the file's length, throwing IOException when fewer bytes arrive, and closes the
     * stream in finally.
     */
    private byte[] readFontFile(java.lang.String name, java.lang.String file) {
        FileStream fstream = null;
        byte[] bytes = null;

        if (FileHelper.exists(file)) {
            try {
                fstream = FileHelper.open(file);
                bytes = new byte[(int) fstream.getLength()];

                if (fstream.read(bytes, 0, bytes.length) != fstream.getLength()) {
                    throw new IOException(
                        StringHelper.concat(
                            StringHelper.capitalize(Path.getFileName(file)),
                            " font file content for '", name, "' font wasn't read correctly."));
                }
            } finally {
                if (fstream != null) {
                    fstream.close();
                    fstream.dispose();
                }
            }
        }

        return bytes;
    }

    /**
     * Searches the installed codecs in order and returns the first with mime type image/jpeg.
     */
    private static ImageCodecInfo findJpegFormat() {
        for (ImageCodecInfo encoder : ImageCodecInfo.getCodecs()) {
            if ("image/jpeg".equals(encoder.getMimeType())) {
                return encoder;
            }
        }
        return null;
    }

    /**
     * A picture to write: croppedImage is the content that was registered, originalImage the full
     * source when known, imageSize the largest on-screen size seen, and imageRect the region used
     * for the viewBox or the crop transform.
     */
    static final class PictureEntry implements IDisposable {
        ImageData croppedImage;
        ImageData originalImage;
        Size imageSize = new Size();
        FloatRectangle imageRect = new FloatRectangle();
        boolean fromGeometry;
        ImageFormat interpolation;

        public PictureEntry(ImageData croppedImage, ImageData originalImage, Size imageSize, FloatRectangle imageRect, boolean fromGeometry, ImageFormat interpolation) {
            this.croppedImage = croppedImage;
            this.originalImage = originalImage;
            imageSize.copyTo(this.imageSize);
            imageRect.copyTo(this.imageRect);
            this.interpolation = interpolation;
            this.fromGeometry = fromGeometry;
        }

        @Override
        public final void dispose() {
            // Disposes the raster of the cropped image when there is one.
            if (this.croppedImage != null) {
                this.croppedImage.getRaster().dispose();
            }
        }
    }

    /**
     * One arrowhead marker; scaledWidth is kept so cache hits in registerLineArrowhead return it,
     * and it also sets the backoff when the marker is written.
     */
    static final class ArrowheadEntry {
        final byte style;
        final byte widthCode;
        final byte lengthCode;
        final boolean start;
        final ArgbColor color = new ArgbColor();
        final float lineWidth;
        final float scaledWidth;

        public ArrowheadEntry(byte style, byte endlength, byte endwidth, boolean start, ArgbColor color, float lineWidth, float scaledWidth) {
            this.style = style;
            this.widthCode = endlength;
            this.lengthCode = endwidth;
            this.start = start;
            color.copyTo(this.color);
            this.lineWidth = lineWidth;
            this.scaledWidth = scaledWidth;
        }
    }

    /**
     * One image-fill pattern: fromRect gives the tile size, toRect the placement and the drawn
     * size of the picture named imageName.
     */
    static final class ImageFillEntry {
        String imageName;
        FloatRectangle fromRect = new FloatRectangle();
        FloatRectangle toRect = new FloatRectangle();
        GraphicTransform pattern;

        public ImageFillEntry(String pictureName, FloatRectangle fromRect, FloatRectangle toRect, GraphicTransform patternMatrix) {
            this.imageName = pictureName;
            fromRect.copyTo(this.fromRect);
            toRect.copyTo(this.toRect);
            this.pattern = patternMatrix;
        }
    }

    /**
     * One tile pattern: origin and size in unscaled units, which addTileElements multiplies by the
     * renderer's scale.
     */
    static final class TileEntry {
        String tileName;
        int originX;
        int originY;
        int width;
        int height;
        GraphicTransform pattern;

        public TileEntry(String tileName, int originX, int originY, int width, int height, GraphicTransform patternMatrix) {
            this.tileName = tileName;
            this.originX = originX;
            this.originY = originY;
            this.width = width;
            this.height = height;
            this.pattern = patternMatrix;
        }

        /**
         * Tiles built from pattern images have their origin at 0,0.
         */
        public TileEntry(String tileName, int width, int height, GraphicTransform patternMatrix) {
            this.tileName = tileName;
            this.originY = 0;
            this.originX = 0;
            this.width = width;
            this.height = height;
            this.pattern = patternMatrix;
        }
    }

    /**
     * Angle in whole degrees, length as gradient length × 4096, and offset as the start's fraction
     * of that length × 256.
     */
    static final class LinearGradientEntry {
        int angle;
        SortedList<Float, ArgbColor> stops;
        int length;
        int offset;

        public LinearGradientEntry(int angle, SortedList<Float, ArgbColor> stops, int length, int offset) {
            this.angle = angle;
            this.stops = stops;
            this.length = length;
            this.offset = offset;
        }
    }

    /**
     * Centre and radii are whole numbers; radiusY holds the mean distance (0 for path gradients)
     * and angle holds the vertical scale in sixteenths.
     */
    static final class RadialGradientEntry {
        SortedList<Float, ArgbColor> stops;
        int centerX;
        int centerY;
        int radiusX;
        int radiusY;
        int angle;

        public RadialGradientEntry(SortedList<Float, ArgbColor> stops, int left, int top, int endxsize, int r1, int maxCoord) {
            this.stops = stops;
            this.centerX = left;
            this.centerY = top;
            this.radiusX = endxsize;
            this.radiusY = r1;
            this.angle = maxCoord;
        }
    }
}
