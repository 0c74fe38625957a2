package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfplus.GraphicsVersion;
import com.aspose.slides.internal.emfplus.PathData;
import com.aspose.slides.internal.emfplus.PathPointData;
import com.aspose.slides.internal.emfplus.PathPointType;
import com.aspose.slides.internal.emfplus.PointData;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.readers.PointReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an EMF+ path object: version, point count, point flags, the points, their types and
 * the padding that aligns the object to four bytes.
 */
public class PathReader {
    /** The points are relative, 1 or 2 bytes per coordinate. */
    private static final int RELATIVE = 0x0800;
    /** The point types are run-length encoded, 2 bytes per run. */
    private static final int RLE_TYPES = 0x1000;
    /** The points are 16-bit integers rather than floats. */
    private static final int COMPRESSED = 0x4000;

    public Object read(BinaryReader reader) {
        long start = reader.getBaseStream().getPosition();
        PathData path = new PathData();
        GraphicsVersion version = new GraphicsVersion();
        version.setValue(reader.readInt32());
        path.setVersion(version);
        long count = reader.readUInt32();
        path.setPathPointCount(count);
        short flags = reader.readShort();
        path.setPathPointFlags(flags);
        path.setReserved(reader.readShort());

        if ((flags & RELATIVE) != 0) {
            path.setPathPoints(PointReader.readRelativePoints(count, reader));
        } else if ((flags & COMPRESSED) != 0) {
            path.setPathPoints(PointReader.readCompressedPoints(count, reader));
        } else {
            path.setPathPoints(PointReader.readFloatPoints(count, reader));
        }

        if ((flags & RLE_TYPES) != 0) {
            // Runs are read until their counts cover all points.
            List<PointData> runs = new ArrayList<PointData>();
            long covered = 0;
            while (covered < count) {
                PathPointData run = new PathPointData();
                run.setData(reader.readUInt16());
                int runCount = run.getRunCount();
                if (runCount == 0) {
                    break;
                }
                runs.add(run);
                covered += runCount;
            }
            path.setPathPointTypes(runs.toArray(new PointData[0]));
        } else {
            PointData[] types = new PointData[(int) count];
            for (int i = 0; i < types.length; i++) {
                int value = reader.readByte() & 0xFF;
                PathPointType type = new PathPointType();
                type.setFlags(value >> 4);
                type.setType(value);
                types[i] = type;
            }
            path.setPathPointTypes(types);
        }

        int padding = (int) ((4 - (reader.getBaseStream().getPosition() - start) % 4) % 4);
        path.setAlignmentPadding(reader.readBytesUpTo(padding));
        return path;
    }
}
