/*
 * Reads resources bundled by name. readResourceBytes loads one as an image and returns it
 * re-encoded as PNG bytes. readResourceText returns a resource's whole content as a string. Any
 * runtime failure while opening, decoding or reading is wrapped in InvalidInputException, carrying
 * the original message and cause.
 */
package com.aspose.slides;

import com.aspose.slides.internal.DOMResourcesUtils;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.PeekableReader;
import com.aspose.slides.ms.System.StringHelper;

class EmbeddedResources {
    public static byte[] readResourceBytes(String resourceName) {

        try {
            // The resource stream is disposed by the outer finally, even if decoding the image
            // throws.
            ByteStream stream = DOMResourcesUtils.getResourceStream(resourceName);
            try {
                ArcPath image = new ArcPath(stream);
                try {
                    MemoryStream mstream = new MemoryStream();
                    try {
                        image.save(mstream, ImageFormat.png());
                        // The array is taken before the finally blocks dispose the memory stream,
                        // the image and the resource stream, innermost first.
                        return mstream.toArray();

                    } finally {
                        if (mstream != null)
                            mstream.dispose();
                    }
                } finally {
                    if (image != null)
                        image.dispose();
                }
            } finally {
                if (stream != null)
                    stream.dispose();
            }
        } catch (RuntimeException e) {
            throw new InvalidInputException(StringHelper.format("Error occured in read a bitmap resource embedded file. Details: {0}.", e.getMessage()), e);
        }
    }

    public static String readResourceText(String resourceName) {

        try {
            ByteStream stream = DOMResourcesUtils.getResourceStream(resourceName);
            try {
                PeekableReader reader = new PeekableReader(stream);
                try {
                    // Reads everything that remains in the stream; the reader is disposed before
                    // the stream it wraps.
                    return reader.readToEnd();
                } finally {
                    if (reader != null)
                        reader.dispose();
                }
            } finally {
                if (stream != null)
                    stream.dispose();
            }
        } catch (RuntimeException e) {
            throw new InvalidInputException(StringHelper.format("Error occured in read a text resource embedded file. Details: {0}.", e.getMessage()), e);
        }
    }
}
