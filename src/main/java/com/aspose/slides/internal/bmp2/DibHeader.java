/*
 * Parses a bitmap info header from an image stream, picks an internal pixelFormat code from the
 * header size, bit count and compression, and loads the bytes that follow into pixelData; it can
 * also write the 40-byte header fields back out. The stream constructor reads the shared fields,
 * then dispatches on headerSize (12, 40, 108 or 124) to readCoreData, readInfoData or
 * readExtendedData. Each of these sizes its data from the file header's fileSize and loads it
 * through readPixels. The length arithmetic assumes the stream starts right after a 14-byte file
 * header.
 */
package com.aspose.slides.internal.bmp2;

import com.aspose.slides.internal.bitmap.BitmapFileHeader;
import java.io.EOFException;
import java.io.IOException;

import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

class DibHeader
{
    //Read
    public long headerSize;
    public int width;
    /**
     * Non-negative after stream parsing; the sign read from the stream is kept in topDown instead.
     */
    public int height;
    public int planes;
    public int bitCount;
    public long compression;
    public long imageSize;
    public int xPixelsPerMeter;
    public int yPixelsPerMeter;
    public long colorsUsed;
    public long colorsImportant;

    //Read extended data
    public int redMask;
    public int greenMask;
    public int blueMask;
    public int alphaMask;
    public long colorSpace;
    public int redX;
    public int redY;
    public int redZ;
    public int greenX;
    public int greenY;
    public int greenZ;
    public int blueX;
    public int blueY;
    public int blueZ;
    public long gammaRed;
    public long gammaGreen;
    public long gammaBlue;

    //Created
    public boolean topDown;
    /**
     * Holds everything from the end of the header up to the computed length, so it can include
     * palette bytes; with compression 3 it holds colorsUsed * 4 bytes read after the masks
     * instead.
     */
    public byte[] pixelData;
    /**
     * Set in the stream constructor as 1 << bitCount, e.g. 8 bits gives 256 and 4 bits gives 16.
     */
    public int paletteSize;
    int intent = 0;
    int profileOffset = 0;
    /**
     * Layout code: 0-3 for 12-byte headers, 4-9 for 40-byte headers, 16 for 40-byte headers with
     * compression 4 or 5, 10-15 for 108/124-byte headers, and 17 or 18 for those with compression
     * 4 or 5; it stays 0 when the bit count matches no branch.
     */
    public int pixelFormat;

    /**
     * Defaults describe an empty 40-byte header with one plane, to be filled in before write.
     */
    public DibHeader()
    {
        headerSize = 40;
        width = 0;
        height = 0;
        topDown = true;
        planes = 1;
        bitCount = 0;
        paletteSize = 0;
        compression = 0;
        imageSize = 0;
        xPixelsPerMeter = 0;
        yPixelsPerMeter = 0;
        colorsUsed = 0;
        colorsImportant = 0;
    }

    public DibHeader(ImageInputStream stream, BitmapFileHeader file) throws IOException
    {
        // The header size decides whether width and height are read as 16-bit values (12-byte core
        // header) or 32-bit values.
        headerSize = stream.readInt();

        if (headerSize == 12)
        {
            width = stream.readShort();
            height = stream.readShort();
        }
        else
        {
            width = stream.readInt();
            height = stream.readInt();
        }

        // A positive height sets topDown; zero or a negative height sets it false and stores the
        // magnitude, e.g. -100 becomes 100.
        if (height > 0)
        {
            topDown = true;
        }
        else
        {
            topDown = false;
            height = -height;
        }

        planes = stream.readShort();
        bitCount = stream.readShort();
        paletteSize = 1 << bitCount;

        // Only the 12-byte header stops after planes and bit count; every other size shares the
        // next 24 bytes of fields before its size-specific data.
        switch ((int)headerSize)
        {
            case 12:
                readCoreData(stream, file);
                break;
            default:
                compression = stream.readUnsignedInt();
                imageSize = stream.readUnsignedInt();
                xPixelsPerMeter = stream.readInt();
                yPixelsPerMeter = stream.readInt();
                colorsUsed = stream.readUnsignedInt();
                colorsImportant = stream.readUnsignedInt();

                switch ((int)headerSize)
                {
                    case 40:
                        readInfoData(stream, file);
                        break;
                    case 108:
                    case 124:
                        readExtendedData(stream, file);
                        break;
                    // Unknown sizes are rejected only after the shared 40 bytes have been
                    // consumed.
                    default:
                        throw new RuntimeException("Invalid length of data");
                }
                break;
        }
    }

    private void readCoreData(ImageInputStream stream, BitmapFileHeader file) throws IOException
    {
        if (bitCount == 1)
        {
            pixelFormat = 0; //1 bit
        }
        else if(bitCount == 4)
        {
            pixelFormat = 1; //4 bit
        }
        else if (bitCount == 8)
        {
            pixelFormat = 2; //8 bit
        }
        else if (bitCount == 24)
        {
            pixelFormat = 3; //24 bit
        }

        // Core data is the rest of the file rounded down to whole 3-byte units, e.g. fileSize 1000
        // with a 12-byte header leaves 974, read as 972 bytes.
        int rawDataLength = ((int)((file.fileSize - 14 - headerSize) / 3)) * 3;
        readPixels(stream, rawDataLength);
    }

    private void readPixels(ImageInputStream stream, int rawDataLength) throws IOException
    {
        // A negative length arises when fileSize is smaller than 14 plus the header size.
        if (rawDataLength < 0)
        {
            throw new RuntimeException("Invalid length of data");
        }

        // ImageInputStream.length() returns -1 when the length is unknown, so the remaining-bytes
        // check runs only for streams of known length, and it fails before the array is allocated.
        long streamLength = stream.length();
        if (streamLength >= 0 && rawDataLength > streamLength - stream.getStreamPosition())
        {
            throw new EOFException();
        }

        pixelData = new byte[rawDataLength];
        stream.readFully(pixelData, 0, rawDataLength);
    }

    private void readInfoData(ImageInputStream stream, BitmapFileHeader file) throws IOException
    {
        int rawDataLength;

        // Compression decides how much follows the 40-byte header and which pixelFormat code
        // applies.
        switch ((int)compression)
        {
            case 0:
            case 1:
            case 2:

                // Rounds the remaining file length down to 4-byte units: fileSize 1000 with a
                // 40-byte header leaves 946 bytes, read as 944.
                rawDataLength = ((int)((file.fileSize - 14 - headerSize) / 4)) * 4;
                readPixels(stream, rawDataLength);

                if (bitCount == 1)
                {
                    pixelFormat = 4; //1 bit
                }
                else if (bitCount == 4)
                {
                    pixelFormat = 5; //4 bit
                }
                else if (this.bitCount == 8)
                {
                    pixelFormat = 6; //8 bit
                }
                else if (this.bitCount == 24)
                {
                    pixelFormat = 7; //24 bit
                }
                else if (this.bitCount == 16)
                {
                    // Without explicit masks, 16-bit data gets 5-5-5 masks and 32-bit data gets
                    // 8-8-8 masks with no alpha mask.
                    pixelFormat = 8; //16 bit
                    this.redMask = 0x7C00;
                    this.greenMask = 0x03E0;
                    this.blueMask = 0x001F;
                }
                else if (this.bitCount == 32)
                {
                    pixelFormat = 9; //32 bit
                    this.redMask = 0x00FF0000;
                    this.greenMask = 0x0000FF00;
                    this.blueMask = 0x000000FF;
                }
                break;
            // With compression 3 the three colour masks follow the header directly; for bit counts
            // other than 16 and 32, pixelFormat stays 0.
            case 3:
                if (this.bitCount == 16)
                {
                    pixelFormat = 8; //16 bit
                }
                else if (this.bitCount == 32)
                {
                    pixelFormat = 9; //32 bit
                }

                this.redMask = (int)(stream.readUnsignedInt());
                this.greenMask = (int)(stream.readUnsignedInt());
                this.blueMask = (int)(stream.readUnsignedInt());

                // The bound keeps colorsUsed * 4 within int range, allowing at most
                // Integer.MAX_VALUE / 4 = 536870911 entries.
                if (this.colorsUsed != 0)
                {
                    if (this.colorsUsed > Integer.MAX_VALUE / 4)
                    {
                        throw new RuntimeException("Invalid length of data");
                    }
                    rawDataLength = (int)(this.colorsUsed * 4);
                    readPixels(stream, rawDataLength);
                }
                break;

            // Compression 4 and 5 only record pixelFormat 16; no further bytes are read.
            case 4:
            case 5:
                pixelFormat = 16;
                break;

            // Any other compression value is rejected after the masks-free 40-byte header has been
            // read.
            default:
                throw new RuntimeException("Invalid compression");
        }
    }

    private void readExtendedData(ImageInputStream stream, BitmapFileHeader file) throws IOException
    {
        // The 108-byte layout adds 17 four-byte fields (masks, colour space, endpoints, gamma) to
        // the 40 shared bytes: 40 + 68 = 108.
        redMask = (int)stream.readUnsignedInt();
        greenMask = (int)stream.readUnsignedInt();
        blueMask = (int)stream.readUnsignedInt();
        alphaMask = (int)stream.readUnsignedInt();
        colorSpace = stream.readUnsignedInt();
        redX = stream.readInt();
        redY = stream.readInt();
        redZ = stream.readInt();
        greenX = stream.readInt();
        greenY = stream.readInt();
        greenZ = stream.readInt();
        blueX = stream.readInt();
        blueY = stream.readInt();
        blueZ = stream.readInt();
        gammaRed = stream.readUnsignedInt();
        gammaGreen = stream.readUnsignedInt();
        gammaBlue = stream.readUnsignedInt();

        // The 124-byte layout adds intent, profile offset and 8 skipped bytes, 108 + 4 + 4 + 8 =
        // 124, so the stream sits at the end of the header before the data is read.
        if (headerSize == 124)
        {
            intent = stream.readInt();
            profileOffset = stream.readInt();
            stream.skipBytes(8);
        }

        int rawDataLength = ((int)((file.fileSize - 14 - headerSize) / 4)) * 4;
        readPixels(stream, rawDataLength);

        // Compression 4 or 5 picks its code by header size; other values pick by bit count, and
        // the default masks replace the header's masks only when compression is 0.
        switch ((int)compression)
        {
            case 4:
            case 5:
                if (headerSize == 108)
                {
                    pixelFormat = 17;
                }
                else if (headerSize == 124)
                {
                    pixelFormat = 18;
                }
                break;

            default:
                if (this.bitCount == 1)
                {
                    pixelFormat = 10; //1 bit
                }
                else if (this.bitCount == 4)
                {
                    pixelFormat = 11; //4 bit
                }
                else if (this.bitCount == 8)
                {
                    pixelFormat = 12; //8 bit
                }
                else if (this.bitCount == 16)
                {
                    pixelFormat = 13; //16 bit
                    if ((int)compression == 0)
                    {
                        this.redMask = 0x7C00;
                        this.greenMask = 0x03E0;
                        this.blueMask = 0x001F;
                    }
                }
                else if (this.bitCount == 24)
                {
                    pixelFormat = 14; //24 bit
                }
                else if (this.bitCount == 32)
                {
                    pixelFormat = 15; //32 bit
                    if ((int)compression == 0)
                    {
                        this.redMask = 0x00FF0000;
                        this.greenMask = 0x0000FF00;
                        this.blueMask = 0x000000FF;
                    }
                }
                break;
        }
    }

    /**
     * Writes the fields of the 40-byte layout in the order the stream constructor reads them;
     * extended fields and pixelData are not written, and the long fields are cast to int.
     */
    public void write(ImageOutputStream stream) throws IOException
    {
        stream.writeInt((int)headerSize);
        stream.writeInt(width);
        stream.writeInt(height);
        stream.writeShort(planes);
        stream.writeShort(bitCount);
        stream.writeInt((int)compression);
        stream.writeInt((int)imageSize);
        stream.writeInt(xPixelsPerMeter);
        stream.writeInt(yPixelsPerMeter);
        stream.writeInt((int)colorsUsed);
        stream.writeInt((int)colorsImportant);
    }
}
