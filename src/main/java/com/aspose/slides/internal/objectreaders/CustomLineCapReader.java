package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfplus.Brush;
import com.aspose.slides.internal.emfplus.GraphicsVersion;
import com.aspose.slides.internal.emfplus.PathData;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads an EMF+ custom line cap object: version and type, then for a default cap (type 0) its
 * flags, base cap, base inset, stroke caps, join, miter limit, width scale and hot spots (48 bytes)
 * followed by the fill path and the line path that the flags announce, each after its length;
 * for an adjustable arrow cap (type 1) its width, height, middle inset, fill state, line caps,
 * join, miter limit, width scale and hot spots (52 bytes).
 */
public class CustomLineCapReader {
    /** A fill path follows the default cap data. */
    private static final long FILL_PATH = 1;
    /** A line path follows the default cap data (after the fill path, if any). */
    private static final long LINE_PATH = 2;

    public Object read(BinaryReader reader) {
        Brush cap = new Brush();
        GraphicsVersion version = new GraphicsVersion();
        version.setValue(reader.readInt32());
        cap.setVersion(version);
        cap.setType(reader.readInt32());
        if (cap.getType() == 1) {
            cap.setWidth(reader.readFloat());
            cap.setHeight(reader.readFloat());
            cap.setMiddleInset(reader.readFloat());
            cap.setFilled(reader.readInt32() != 0);
            // line start cap, line end cap, line join, miter limit and width scale, then the fill
            // and line hot spots: kept by pens, not by the cap
            skip(reader, 4 * 5 + 8 * 2);
            return cap;
        }
        cap.setFlags(reader.readUInt32());
        cap.setBaseCap(reader.readInt32());
        cap.setBaseInset(reader.readFloat());
        // stroke start cap, stroke end cap, stroke join, miter limit and width scale, then the fill
        // and stroke hot spots
        skip(reader, 4 * 5 + 8 * 2);
        if ((cap.getFlags() & FILL_PATH) != 0) {
            cap.setFillPath(readPath(reader));
        }
        if ((cap.getFlags() & LINE_PATH) != 0) {
            cap.setLinePath(readPath(reader));
        }
        return cap;
    }

    /**
     * A path after its 32-bit length; the stream is left at the end of that length whatever the
     * path reader consumed.
     */
    private static PathData readPath(BinaryReader reader) {
        long length = reader.readUInt32();
        long end = reader.getBaseStream().getPosition() + length;
        PathData path = (PathData) new PathReader().read(reader);
        reader.getBaseStream().seek(end, 0);
        return path;
    }

    private static void skip(BinaryReader reader, int count) {
        reader.getBaseStream().seek(count, 1);
    }
}
