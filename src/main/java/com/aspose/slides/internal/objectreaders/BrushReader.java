/*
 * Turns one EMF+ brush object into an ObjectRecord whose payload depends on the brush type. read
 * fixes the end offset from the constructor length, reads the version and type, hands off to a
 * helper for that type, then seeks to the end offset, so unread or trailing bytes never shift the
 * next object. The gradient helpers read their flags first and let those flags decide which
 * optional parts follow, in a fixed order: transform, then preset colors or blend factors, then
 * focus scales or vertical factors. Textures hand off to TransformMatrixReader and ImageReader,
 * boundary paths to PathReader, and every color goes through readColor.
 */
package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfplus.ArgbColor;
import com.aspose.slides.internal.emfplus.BlendColors;
import com.aspose.slides.internal.emfplus.BlendData;
import com.aspose.slides.internal.emfplus.BlendPattern;
import com.aspose.slides.internal.emfplus.BoundaryPathData;
import com.aspose.slides.internal.emfplus.BrushData;
import com.aspose.slides.internal.emfplus.FloatPoint;
import com.aspose.slides.internal.emfplus.FocusScaleData;
import com.aspose.slides.internal.emfplus.GradientBrushData;
import com.aspose.slides.internal.emfplus.GradientData;
import com.aspose.slides.internal.emfplus.GraphicsVersion;
import com.aspose.slides.internal.emfplus.HatchBrushData;
import com.aspose.slides.internal.emfplus.ImageBrushData;
import com.aspose.slides.internal.emfplus.ImageData;
import com.aspose.slides.internal.emfplus.ImageInfo;
import com.aspose.slides.internal.emfplus.ObjectRecord;
import com.aspose.slides.internal.emfplus.PathData;
import com.aspose.slides.internal.emfplus.PointList;
import com.aspose.slides.internal.emfplus.RectData;
import com.aspose.slides.internal.emfplus.SolidColorData;
import com.aspose.slides.internal.emfplus.TransformBlendData;
import com.aspose.slides.internal.emfplus.TransformMatrix;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.readers.PointReader;

/**
 * Reads an EMF+ brush object of length bytes: version, brush type (0 solid, 1 hatch, 2 texture,
 * 3 path gradient, 4 linear gradient) and the brush data of that type with the optional parts
 * that its flags announce. The stream is left at the end of the object.
 */
public class BrushReader {
    /** Path gradient: the boundary is a path rather than a list of points. */
    private static final long BOUNDARY_PATH = 0x01;
    /** A transform matrix follows. */
    private static final long TRANSFORM = 0x02;
    /** Preset colors follow. */
    private static final long PRESET_COLORS = 0x04;
    /** Blend factors follow (horizontal ones for a linear gradient). */
    private static final long BLEND_FACTORS_H = 0x08;
    /** Vertical blend factors follow (linear gradient). */
    private static final long BLEND_FACTORS_V = 0x10;
    /** Focus scales follow (path gradient). */
    private static final long FOCUS_SCALES = 0x40;

    /**
     * Byte size of the object data, counted from the stream position when read starts; it sets
     * where the stream ends up, not how much the helpers read.
     */
    private final int length;

    public BrushReader(int length) {
        this.length = length;
    }

    public Object read(BinaryReader reader) {
        // The end is fixed before anything is read so that the final seek lands at start plus
        // length; for example, a start of 100 with a length of 40 ends at 140, wherever the
        // helpers stopped.
        long end = reader.getBaseStream().getPosition() + length;
        ObjectRecord brush = new ObjectRecord();
        GraphicsVersion version = new GraphicsVersion();
        version.setValue(reader.readInt32());
        brush.setVersion(version);
        brush.setType(reader.readUInt32());
        // The unsigned type is cast to int for the switch, so a value too large for an int wraps
        // and falls to the default branch.
        switch ((int) brush.getType()) {
            case 0: {
                SolidColorData solid = new SolidColorData();
                solid.setColor(readColor(reader));
                brush.setObject(solid);
                break;
            }
            case 1: {
                HatchBrushData hatch = new HatchBrushData();
                hatch.setAngle(reader.readUInt32());
                hatch.setForeColor(readColor(reader));
                hatch.setBackColor(readColor(reader));
                brush.setObject(hatch);
                break;
            }
            case 2:
                brush.setObject(readTexture(reader));
                break;
            case 3:
                brush.setObject(readPathGradient(reader));
                break;
            case 4:
                brush.setObject(readLinearGradient(reader));
                break;
            default:
                // The exception is thrown before the final seek, so the stream is left just after
                // the type field.
                throw new IllegalArgumentException("Unknown type of EMF+ brush: " + brush.getType());
        }
        // Origin 0 makes end an absolute offset, which skips any bytes the helper left unread and
        // also moves back if a helper read past the declared length.
        reader.getBaseStream().seek(end, 0);
        return brush;
    }

    private static ImageBrushData readTexture(BinaryReader reader) {
        ImageBrushData texture = new ImageBrushData();
        texture.setBrushDataFlags(reader.readUInt32());
        texture.setWrapMode(reader.readUInt32());
        ImageInfo info = new ImageInfo();
        // The transform comes before the image, and only when flag 0x02 is set.
        if ((texture.getBrushDataFlags() & TRANSFORM) != 0) {
            info.setTransform((TransformMatrix) new TransformMatrixReader().read(reader));
        }
        // The image object is the last part of the brush.
        info.setImage((ImageData) new ImageReader().read(reader));
        texture.setImageInfo(info);
        return texture;
    }

    private static BrushData readPathGradient(BinaryReader reader) {
        BrushData gradient = new BrushData();
        // The flags are held in a local so that every optional-part test below checks the same
        // value.
        long flags = reader.readUInt32();
        gradient.setBrushDataFlags(flags);
        gradient.setWrapMode(reader.readUInt32());
        gradient.setCenterColor(readColor(reader));
        gradient.setCenterPointF(new FloatPoint(reader.readFloat(), reader.readFloat()));
        long count = reader.readUInt32();
        gradient.setSurroundingColorCount(count);
        // One 4-byte color is read per surrounding color; for example, a count of 3 reads 12
        // bytes.
        ArgbColor[] surrounding = new ArgbColor[(int) count];
        for (int i = 0; i < surrounding.length; i++) {
            surrounding[i] = readColor(reader);
        }
        gradient.setSurroundingColors(surrounding);
        // Flag 0x01 chooses between a size-prefixed path and a counted list of float points.
        if ((flags & BOUNDARY_PATH) != 0) {
            BoundaryPathData boundary = new BoundaryPathData();
            int size = reader.readInt32();
            boundary.setPathSize(size);
            // pathEnd is computed after the size is read, so it counts from the first path byte;
            // the seek below puts the stream there whatever PathReader consumed.
            long pathEnd = reader.getBaseStream().getPosition() + size;
            boundary.setPath((PathData) new PathReader().read(reader));
            reader.getBaseStream().seek(pathEnd, 0);
            gradient.setBoundaryData(boundary);
        } else {
            PointList boundary = new PointList();
            // The count goes straight to PointReader.readFloatPoints, which reads that many
            // points.
            int pointCount = reader.readInt32();
            boundary.setPointCount(pointCount);
            boundary.setPoints(PointReader.readFloatPoints(pointCount, reader));
            gradient.setBoundaryData(boundary);
        }
        // Optional data is built only when at least one of transform, preset colors, blend factors
        // or focus scales is set; for example, flags of 0x01 alone give a boundary path and no
        // optional data.
        if ((flags & (TRANSFORM | PRESET_COLORS | BLEND_FACTORS_H | FOCUS_SCALES)) != 0) {
            GradientBrushData optional = new GradientBrushData();
            if ((flags & TRANSFORM) != 0) {
                optional.setTransform((TransformMatrix) new TransformMatrixReader().read(reader));
            }
            // Preset colors and blend factors exclude each other.
            if ((flags & PRESET_COLORS) != 0) {
                // When both 0x04 and 0x08 are set, only the preset colors are read.
                optional.setBlend(readBlendColors(reader));
            } else if ((flags & BLEND_FACTORS_H) != 0) {
                optional.setBlend(readBlendFactors(reader));
            }
            if ((flags & FOCUS_SCALES) != 0) {
                FocusScaleData focus = new FocusScaleData();
                // The focus scale count is kept, but two floats follow whatever its value.
                focus.setFocusScaleCount(reader.readUInt32());
                focus.setFocusScaleX(reader.readFloat());
                focus.setFocusScaleY(reader.readFloat());
                optional.setFocus(focus);
            }
            gradient.setOptionalData(optional);
        }
        return gradient;
    }

    private static GradientData readLinearGradient(BinaryReader reader) {
        GradientData gradient = new GradientData();
        long flags = reader.readUInt32();
        // The flags are kept on the gradient and are also tested locally below.
        gradient.setFlags(flags);
        gradient.setWrapMode(reader.readUInt32());
        // The rectangle read by RectFReader comes before the start and end colors.
        gradient.setRectData((RectData) new RectFReader().read(reader));
        gradient.setStartColor(readColor(reader));
        gradient.setEndColor(readColor(reader));
        // two reserved fields
        reader.readUInt32();
        reader.readUInt32();
        // This is the same gate as for path gradients, except that vertical factors (0x10) take
        // the place of focus scales (0x40); for example, flags of 0x10 alone give steps of [null,
        // factors].
        if ((flags & (TRANSFORM | PRESET_COLORS | BLEND_FACTORS_H | BLEND_FACTORS_V)) != 0) {
            TransformBlendData optional = new TransformBlendData();
            if ((flags & TRANSFORM) != 0) {
                optional.setTransform((TransformMatrix) new TransformMatrixReader().read(reader));
            }
            // The first step holds the preset colors or the horizontal blend factors, the second
            // the vertical blend factors; an absent one stays null.
            BlendPattern[] steps = new BlendPattern[2];
            if ((flags & PRESET_COLORS) != 0) {
                steps[0] = readBlendColors(reader);
            } else if ((flags & BLEND_FACTORS_H) != 0) {
                steps[0] = readBlendFactors(reader);
            }
            if ((flags & BLEND_FACTORS_V) != 0) {
                steps[1] = readBlendFactors(reader);
            }
            optional.setBlendSteps(steps);
            gradient.setTransformData(optional);
        }
        return gradient;
    }

    /**
     * Preset colors: a count, the positions, then the colors.
     */
    private static BlendColors readBlendColors(BinaryReader reader) {
        BlendColors blend = new BlendColors();
        long count = reader.readUInt32();
        blend.setPositionCount(count);
        // Positions and colors share one count; for example, a count of 2 reads 8 bytes of floats,
        // then 8 bytes of colors.
        blend.setPositions(readFloats(reader, (int) count));
        ArgbColor[] colors = new ArgbColor[(int) count];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = readColor(reader);
        }
        blend.setBlendColors(colors);
        return blend;
    }

    /**
     * Blend factors: a count, the positions, then the factors.
     */
    private static BlendData readBlendFactors(BinaryReader reader) {
        BlendData blend = new BlendData();
        long count = reader.readUInt32();
        blend.setPositionCount(count);
        blend.setPositions(readFloats(reader, (int) count));
        // Factors have the same count as positions; for example, a count of 3 reads 12 bytes of
        // positions, then 12 bytes of factors.
        blend.setBlendFactors(readFloats(reader, (int) count));
        return blend;
    }

    /**
     * Reads count 32-bit floats in stream order; a count of 0 returns an empty array and reads
     * nothing.
     */
    private static float[] readFloats(BinaryReader reader, int count) {
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = reader.readFloat();
        }
        return values;
    }

    /**
     * A 32-bit ARGB color, stored blue, green, red, alpha.
     */
    static ArgbColor readColor(BinaryReader reader) {
        ArgbColor color = new ArgbColor();
        color.setBlue(reader.readByte());
        color.setGreen(reader.readByte());
        color.setRed(reader.readByte());
        color.setAlpha(reader.readByte());
        return color;
    }
}
