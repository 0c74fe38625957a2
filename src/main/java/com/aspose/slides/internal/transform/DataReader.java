/*
 * Decodes a binary rectangle list into a path segment list, and turns a path segment list back
 * into a text line holding its points. readSequence reads a fixed header and then rectangle
 * records through readRecord. createSegment runs on its own, on a list that is already built.
 */
package com.aspose.slides.internal.transform;

import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.elements.GlyphWriter;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.font.DisplayUnits;

public class DataReader {
    private static final Matrix reader = new Matrix();

    public static PathSegmentList readSequence(BinaryReader binaryReader) {
        // The header has four unsigned 32-bit fields, and only the third, the rectangle count, is
        // kept. The record that follows the header is read and discarded.
        binaryReader.readUInt32();
        binaryReader.readUInt32();
        long count = binaryReader.readUInt32();
        binaryReader.readUInt32();
        readRecord(binaryReader);
        CompositeShape region = new CompositeShape();
        // The mask treats count as an unsigned 32-bit value. Each of the count records is then
        // read in order as four int32 values: left, top, right, bottom.
        for (int i = 0; i < (count & 4294967295L); i++) {
            FloatRectangle rect = readRecord(binaryReader);
            region.addRectangle(rect.copy());
        }

        return new PathSegmentList(region);
    }

    private static FloatRectangle readRecord(BinaryReader binaryReader) {
        return FloatRectangle.fromLTRB(binaryReader.readInt32(), binaryReader.readInt32(), binaryReader.readInt32(), binaryReader.readInt32());
    }

    public static TextLine createSegment(PathSegmentList pathSegmentList) {
        TextLine container = new TextLine();
        CompositeShape region = CompositeShape.fromShape(pathSegmentList.toShape());
        // When the shape has no current point, the container is returned with no children.
        if (DisplayUnits.hasCurrentPoint(region)) {
            container.addChild(GlyphWriter.fromPoints(region.getPoints(), true));
        }

        return container;
    }
}
