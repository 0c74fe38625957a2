/*
 * Turns image bytes into a form the viewer takes. Bytes detected as type 5 or 7 pass through
 * unchanged, others are decoded and saved again, and a runtime failure yields placeholder image
 * bytes instead.
 */
package com.aspose.slides.internal.viewer;

public class ResourceNormalizer
{
    /**
     * For recognized types the very same array is returned, not a new one.
     */
    public static byte[] normalize(byte[] image,int desiredBpp)
    {
        if (isRecognizedType(image))
            return image;

        try {
            com.aspose.slides.internal.transform.ByteReader reader = new com.aspose.slides.internal.transform.ByteReader(image);
            try
            {
                return normalizeStream(reader, desiredBpp);
            }
            finally
            {
                if (reader != null) reader.dispose();
            }
        }
        catch(RuntimeException e)
        {
            // Runtime exceptions from reading or saving are not rethrown; the caller receives the
            // no-image bytes.
            return com.aspose.slides.internal.imaging2.ImageHelper.getNoImageBytes();
        }
    }

    /**
     * The reader is disposed by normalize, not here; this method fills a new memory stream and
     * returns all of its bytes.
     */
    private static byte[] normalizeStream(com.aspose.slides.internal.transform.ByteReader reader, int desiredBpp)
    {
        com.aspose.slides.internal.io2.MemoryStream destination = new com.aspose.slides.internal.io2.MemoryStream();

        // Formats 5 and 7 keep their own encoding; everything else is converted.
        switch (reader.getFormat())
        {
            case 5:
            case 7:
                reader.saveAs(destination, reader.getFormat());
                break;
            default:
                reader.saveWithDepth(destination, desiredBpp);
                break;
        }


        return com.aspose.slides.internal.binary.StreamUtils.readAllBytes(destination);
    }

    /**
     * Detection works on the raw bytes before any decoding, so recognized input is never parsed.
     */
    private static boolean isRecognizedType(byte[] image)
    {
        switch (com.aspose.slides.internal.o6.ImageTypeDetector.detect(image))
        {

            case 5:
            case 7:
                return true;
            default:
                return false;
        }
    }
}
