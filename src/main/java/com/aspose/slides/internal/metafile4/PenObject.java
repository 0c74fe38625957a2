/*
 * Decodes pen records from WMF, EMF and extended EMF streams into a style word, width, colour and
 * pen kind, then builds a Pen on request. penType selects what createPen makes: null, a plain
 * colour pen, a BlendBrush pen using the caller's fill colour, or an image pen from DIB bytes.
 * Every read path and setPenStyle end with resetNullPen, so a style whose low nibble is 5 forces
 * the null kind whatever was chosen before. createPen then splits penStyle into dash style, end
 * cap and dash cap.
 */
package com.aspose.slides.internal.metafile4;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing.BlendBrush;
import com.aspose.slides.internal.drawing.ImageSource;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.o6.DibBytesReader;
import com.aspose.slides.ms.System.SystemMath;

public class PenObject implements EmfObject
{
    private int penStyle = 0;
    private float penWidth = 1;
    private Color2 color = Color2.Black;
    private int index;
    private int dashCount = 0;
    private byte[] data;
    // 0 = no pen, 1 = plain colour, 2 = brush pattern, 3 = bitmap pattern
    private int penType = 1;

    public final void read(WmfReader reader)
    {
        penStyle = reader.readShort();
        // Width is clamped to at least 1, so a zero-width record still yields a 1-unit pen.
        penWidth = SystemMath.max(reader.readShort(), (short) 1);

        reader.readShort();
        color = reader.readColor();
        resetNullPen();
    }

    public final void read(EmfReader reader)
    {
        index = reader.readInt32();
        penStyle = reader.readInt32();
        penWidth = SystemMath.max(reader.readInt32(), 1);

        reader.readInt32();
        color = reader.readColor();
        resetNullPen();
    }

    public final void read2(EmfReader reader)
    {
        index = reader.readInt32();
        reader.readInt32();
        int offBits = reader.readInt32();
        reader.readInt32();
        int biSize = reader.readInt32();
        penStyle = (int) reader.readUInt32();
        penWidth = SystemMath.max(reader.readInt32(), 1);

        int brushStyle = (int) reader.readUInt32();
        // For brush styles 0 and 2 the next field is a colour. For any other style those 4 bytes
        // are skipped and the colour keeps its previous value.
        if (brushStyle != 0 && brushStyle != 2)
        {
            reader.readInt32();
        }
        else
        {
            color = reader.readColor();
        }
        dashCount = reader.readInt32();
        // Tests bit 2, so styles 2, 3, 6 and 7 all select the pattern kind. Style 6 is then moved
        // to the bitmap kind below.
        if ((brushStyle & 2) == 2)
        {
            penType = 2;
        }

        // The counted int32 list is read only to move past it; its values are discarded.
        reader.readCountedInts();

        if (brushStyle == 6)
        {
            penType = 3;
            reader.readInt32();
            // The offBits and biSize values read from the record header are passed to
            // DibBytesReader with the reader. The bytes it returns back the image pen.
            data = DibBytesReader.readDibBytes(reader, offBits, biSize);
        }
        resetNullPen();
    }

    public final Pen createPen(Color2 fillColor)
    {
        Pen pen = null;
        // Type 0 returns null before any style is applied. Type 1 and any unlisted value fall to
        // default and build a solid colour pen.
        switch (penType)
        {
            case 0:
                return pen;
            default:
                pen = new Pen(color, penWidth);
                break;
            case 2:
                {
                    BlendBrush brush = new BlendBrush(dashCount, color, fillColor);
                    pen = new Pen(brush, penWidth);
                    break;
                }
            case 3:
                {
                    ImageSource image = new ImageSource(data, 0);
                    pen = new Pen(image, penWidth);
                    break;
                }
        }

        // penStyle packs three fields: bits 0-3 hold the dash style, bits 8-11 the end cap and
        // bits 12-15 the dash cap. For 0x1102 this gives dash style 2, end cap 1 and dash cap 1.
        applyPenStyle(pen, penStyle & 0x0F);
        applyEndCap(pen, penStyle & 0xF00);
        applyJoinStyle(pen, penStyle & 0xF000);

        return pen;
    }

    private void resetNullPen()
    {
        // Can only lower penType to 0. A later style without nibble 5 does not bring back the
        // earlier kind.
        if ((penStyle & 0x0000000f) == 5)
        {
            this.penType = 0;
        }
    }

    private static void applyPenStyle(Pen pen, int penStyle)
    {
        // Values 0-4 map one to one onto dash styles. Any other nibble leaves the dash style as
        // the Pen was built.
        switch (penStyle)
        {
            case 0:
                pen.setDashStyle(0);
                break;
            case 1:
                pen.setDashStyle(1);
                break;
            case 2:
                pen.setDashStyle(2);
                break;
            case 3:
                pen.setDashStyle(3);
                break;
            case 4:
                pen.setDashStyle(4);
                break;
        }
    }

    private static void applyEndCap(Pen pen, int flag)
    {
        int cap;
        switch (flag)
        {
            case 0:
                cap = 2;
                break;
            case 256:
                cap = 1;
                break;
            case 512:
                cap = 0;
                break;
            default:
                // Any other value in bits 8-11, such as 0x300, makes createPen throw.
                throw new InvalidOperationException("Unknown pen end cap style.");
        }

        pen.setEndCap(cap);
        // The same code is also applied as the join style, so the cap and join set here always
        // match.
        pen.setJoinStyle(cap);
    }

    private static void applyJoinStyle(Pen pen, int flag)
    {
        // Maps 0, 0x1000 and 0x2000 to dash caps 2, 1 and 0. Any other value throws.
        switch (flag)
        {
            case 0:
                pen.setDashCap(2);
                break;
            case 4096:
                pen.setDashCap(1);
                break;
            case 8192:
                pen.setDashCap(0);
                break;
            default:
                throw new InvalidOperationException("Unknown pen join style.");
        }
    }

    @Override
    public final int getRecordType()
    {
        return 2;
    }

    @Override
    public final int getIndex()
    {
        return index;
    }

    @Override
    public final void setIndex(int value)
    {
        index = value;
    }

    /**
     * Re-runs the null-pen check, so a style with low nibble 5 takes effect at once.
     */
    public final void setPenStyle(int value)
    {
        penStyle = value;
        resetNullPen();
    }

    public final void setColor(Color2 value)
    {
        color = value;
    }
}
