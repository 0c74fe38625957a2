/*
 * Holds one brush definition read from a WMF or EMF record and turns it into a drawing brush on
 * demand. The read methods fill in style, colour and hatch. The pattern readers instead store raw
 * pattern bytes with style 240 and usage 0. createBrush then switches on the style to build a
 * solid brush, a hatch brush, an image brush or no brush. It keeps the result in a field, so a
 * style outside the handled cases returns whatever brush was built last, or null if none was.
 */
package com.aspose.slides.internal.metafiles;

import com.aspose.slides.internal.drawing.BlendBrush;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.brushes.BrushContext;
import com.aspose.slides.internal.drawing.ImageSource;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.o6.DibBytesReader;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.metafile4.EmfReader;
import com.aspose.slides.internal.metafile4.WmfReader;

public class BrushObject implements com.aspose.slides.internal.metafile4.EmfObject {
    private int index;
    private int style = 0;
    private Color2 color = Color2.White;
    /**
     * Stays Empty unless setBackColor is called; it is used only as the background of the hatch
     * brush built for style 2.
     */
    private Color2 backColor = Color2.Empty;
    private int hatch = 0;
    private Brush brush;
    private byte[] data;
    private int usage;

    public final void read(WmfReader reader) {
        style = reader.readShort();
        color = reader.readColor();
        hatch = reader.readShort();
    }

    public final void readPattern(WmfReader reader) {
        // Style 240 routes createBrush to an image brush made from the stored bytes.
        style = 240;
        usage = 0;
        // Passes the whole stream length as the upper limit of bytes to take.
        data = reader.readBytesUpTo((int) reader.getBaseStream().getLength());
    }

    public final void readDibPattern(WmfReader reader) {
        style = 240;
        usage = 0;
        // The count passed is the number of bytes left between the current position and the end of
        // the stream.
        data = DibBytesReader.readDibBytes(reader,
                (int) (reader.getBaseStream().getLength() - reader.getBaseStream().getPosition()));
    }

    public final void read(EmfReader reader) {
        index = reader.readInt32();
        style = (int) reader.readUInt32();
        color = reader.readColor();
        hatch = reader.readInt32();
    }

    public final void readDibPattern(EmfReader reader) {
        // Start of the record, before its type and size fields.
        int start = (int) reader.getBaseStream().getPosition() - 8;

        index = reader.readInt32();
        style = 240;
        usage = 0;
        // Read and discarded only to move the reader past this field.
        reader.readInt32();

        int offset = reader.readInt32();
        int length = reader.readInt32();
        // Read and discarded only to move the reader past this field.
        reader.readInt32();
        int count = reader.readInt32();

        // Computed in long so a large start or offset cannot overflow int, and length plus count
        // is also summed in long. For example, a 1000-byte stream with start 100 and offset 50
        // gives 850 available, so length 800 with count 100 (900) throws.
        long available = reader.getBaseStream().getLength() - ((long) start + offset);
        if (start < 0 || offset < 0 || length < 0 || count < 0 || available < 0
                || (long) length + count > available) {
            throw new InvalidOperationException("Invalid DIB pattern brush record.");
        }

        // The offset is measured from the record start, not from the current position, so the
        // stream seeks there before reading.
        reader.getBaseStream().setPosition(start + offset);
        data = DibBytesReader.readDibBytes(reader, length, count);
    }

    public final Brush createBrush(BrushContext context) {
        switch (style) {
            case 0:
                brush = new SolidBrush(color);
                break;
            case 1:
                // Returns null without touching the cached brush field, so a later call with
                // another style still sees the old value.
                return null;
            case 2:
                brush = new BlendBrush(hatch, color, backColor);
                break;
            case 240:
                ImageSource brushImage = new ImageSource(data, usage);
                // The image brush needs the caller's context before it can be used.
                brushImage.initialize(context);
                brush = brushImage;
                break;
        }

        return brush;
    }

    @Override
    public final int getRecordType() {
        return 1;
    }

    @Override
    public final int getIndex() {
        return index;
    }

    @Override
    public final void setIndex(int value) {
        index = value;
    }

    public final int getStyle() {
        return style;
    }

    public final void setStyle(int value) {
        style = value;
    }

    public final void setColor(ArgbColor value) {
        color = Color2.fromDrawingColor(value);
    }

    public final void setBackColor(ArgbColor value) {
        backColor = Color2.fromDrawingColor(value);
    }
}
