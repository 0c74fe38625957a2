/*
 * Makes sure image bytes are in a form the exporter can embed. normalizeImage asks
 * ImageTypeDetector for a format code and, for codes 4, 5 and 8, confirms the bytes with a
 * structural check: isJpeg walks the marker segments, isPng walks the chunk headers and isGifOrBmp
 * defers to HeaderChecker. Input that passes its check is returned untouched. Anything else is
 * decoded into a ByteReader and re-encoded by renderToBytes, and a decoding or rendering failure
 * yields the placeholder bytes from ImageHelper instead. BrushWriter also calls renderToBytes
 * directly for bitmaps it builds itself.
 */
package com.aspose.slides.internal.export2;

import com.aspose.slides.internal.binary.BinaryReader;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.images.HeaderChecker;
import com.aspose.slides.internal.o6.ImageTypeDetector;
import com.aspose.slides.internal.imaging2.ImageHelper;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.transform.ByteReader;
import com.aspose.slides.ms.System.StringHelper;

public class BitmapUtils {
    /**
     * Writes the image held by reader into a fresh MemoryStream and returns that stream's bytes;
     * the reader is not disposed here, so the caller keeps ownership of it.
     */
    public static byte[] renderToBytes(ByteReader reader) {
        MemoryStream memoryStream = new MemoryStream();
        // Formats 4, 5 and 8 are saved as they are, 7 is saved as 5, anything else goes through saveJpeg.
        switch (reader.getFormat()) {
            case 4:
            case 5:
            case 8:
                reader.save(memoryStream, reader.getFormat());
                break;
            case 7:
                reader.save(memoryStream, 5);
                break;
            default:
                reader.saveJpeg(memoryStream, 100);
                break;
        }
        return StreamUtils.readAllBytes(memoryStream);
    }
    
    /**
     * Returns the very same array when the structural check passes, so no copy is made. Only
     * RuntimeExceptions thrown while building the ByteReader or rendering become placeholder
     * bytes; the format check runs before the try, so its exceptions reach the caller.
     */
    public static byte[] normalizeImage(byte[] content) {
    	if (isKnownImageFormat(content))
    		return content;

        try {
        	ByteReader container = new ByteReader(content);
            try {
                return renderToBytes(container);
            } finally {
                if (container != null) {
                    // Disposing in finally releases the decoded image even when rendering throws,
                    // before the catch below swaps in the placeholder.
                    container.dispose();
                }
            }
        } catch (RuntimeException ex) {
            return ImageHelper.getNoImageBytes();
        }
    }
    
	private static boolean isKnownImageFormat(byte[] content) {
		// A detected code counts as known only when the matching check agrees, so bytes whose
		// signature suggests a format but whose structure fails the deeper check are re-encoded.
		// Every other code goes to re-encoding.
		switch (ImageTypeDetector.detect(content)) {
			case 4:
				return isJpeg(content);
			case 5:
				return isPng(content);
			case 8:
				return isGifOrBmp(content);
			default:
				return false;
		}
	}
	    

    public static boolean isJpeg(byte[] content) {
        MemoryStream memory = new MemoryStream(content);
        try {
        	BinaryReader reader = new BinaryReader(memory);
            // Discards the first two bytes, which hold the start-of-image marker in a JPEG stream,
            // so the loop begins at the first segment marker.
            reader.readUInt16();
            int marker = reader.readUInt16();
            while (true) {
                // A start-of-frame marker (other than 0xFFC4 and 0xFFCC) before any of the headers below means none is present.
                if (((marker & 65535) & 65520) == 65472 && (marker & 65535) != 65476
                        && (marker & 65535) != 65484) {
                    return false;
                }
                // The loop has no end-of-data test, so it ends only through one of its two returns
                // or through an exception.
                switch (marker) {
                    case 65504:
                    case 65505:
                    case 65506:
                    case 65517:
                    case 65518:
                        return true;
                    default:
                        // The segment length counts its own two bytes, which were just read, so 2
                        // is subtracted: a length of 16 skips the remaining 14 bytes and lands on
                        // the next marker.
                        memory.seek(((reader.readUInt16() & 65535) - 2), 1);
                        marker = reader.readUInt16();
                        break;
                }
            }
        } finally {
            if (memory != null) {
                memory.dispose();
            }
        }
    }

    public static boolean isPng(byte[] content) {
        MemoryStream stream = new MemoryStream(content);
        try {
        	BinaryReader binaryReader = new BinaryReader(stream);
            long position = 8L;
            // Reading starts after the 8-byte PNG signature, which is not itself compared here.
            stream.setPosition(8L);
            boolean isFirst = true;
            String firstChunkName = StringHelper.empty;
            String lastChunkName = StringHelper.empty;
            String chunkName = StringHelper.empty;
            // The loop continues while at least 8 bytes remain, and only the first and the latest
            // chunk names are kept.
            while (stream.getPosition() <= (stream.getLength() - 8L)) {
                long length = binaryReader.readInt64();
                chunkName = StringHelper.fromCharArray(binaryReader.readChars(4));
                if (isFirst) {
                    isFirst = false;
                    firstChunkName = chunkName;
                }

                lastChunkName = chunkName;
                // Skip the chunk data and its CRC.
                stream.seek((length & 4294967295L) + 4L & 4294967295L, 1);
            }

            // Content with no bytes after the signature leaves both names empty and returns false.
            if ("IHDR".equals(firstChunkName) && "IEND".equals(lastChunkName)) {
                return true;
            }
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
        
        return false;
    }

    public static boolean isGifOrBmp(byte[] content) {
        return (new HeaderChecker(content)).isValid();        
    }
}
