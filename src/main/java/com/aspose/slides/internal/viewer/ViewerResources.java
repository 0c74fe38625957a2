/*
 * Loads three embedded resources on first use and caches them in static fields: the viewer SWF
 * body and two binary data blobs. Each getter uses double-checked locking with its own lock object
 * and a volatile field. Concurrent first calls therefore load a resource only once, and later
 * calls return the cached array without locking. Every caller gets the same array instance.
 */
package com.aspose.slides.internal.viewer;

public class ViewerResources {

    private static volatile byte[] viewerSwf;
    private static Object viewerLock = new java.lang.Object();

    private static volatile byte[] pageAbcData;
    private static Object pageAbcLock = new java.lang.Object();

    private static volatile byte[] documentDescriptorAbcData;
    private static Object documentDescriptorLock = new java.lang.Object();

    public static byte[] getViewerSwf() {
        // The second null check inside the lock stops a thread that waited for the lock from
        // loading the resource again.
        if (viewerSwf == null) {
            synchronized (viewerLock) {
                if (viewerSwf == null) {
                    com.aspose.slides.internal.io2.ByteStream stream = com.aspose.slides.internal.transform.ResourceLocator.openResource("/Aspose/Foundation/Resources/Viewer.swf");
                    try {
                        com.aspose.slides.internal.io2.MemoryStream memory = new com.aspose.slides.internal.io2.MemoryStream();
                        try {
                            com.aspose.slides.internal.io2.BinaryWriter writer = new com.aspose.slides.internal.io2.BinaryWriter(memory);
                            try {
                                // Copies the 8-byte header and the unpacked body, then keeps the bytes
                                // after offset 38 without the last 4.
                                int headerSize = 8;
                                int offset = 38;
                                byte[] header = new byte[8];
                                // The unpacked body is written straight after the 8 header bytes,
                                // so offsets in memory count from the header's first byte.
                                stream.read(header, 0, headerSize);
                                writer.write(header);
                                writer.write(com.aspose.slides.internal.transform.CompressionHelper.decompress(com.aspose.slides.internal.binary.StreamUtils.peekBytes(stream, (int) (stream.getLength() - (long) headerSize)), 0, 1));
                                // The writer's base stream is the memory stream, so this sets the
                                // position that peekBytes reads from. A 1000-byte buffer gives 958
                                // bytes, positions 38 through 995.
                                writer.getBaseStream().setPosition(offset);
                                viewerSwf = com.aspose.slides.internal.binary.StreamUtils.peekBytes(memory, (int) (memory.getLength() - (long)(offset + 4)));
                            } finally {
                                if (writer != null) writer.dispose();
                            }
                        } finally {
                            if (memory != null) memory.dispose();
                        }
                    } finally {
                        // The resource stream is disposed whether or not loading succeeds; if
                        // loading fails the field stays null, so the next call tries again.
                        if (stream != null) stream.dispose();
                    }
                }
            }
        }
        return viewerSwf;
    }

    public static byte[] getPageAbcData() {
        // Same double-checked pattern; the whole resource is kept byte for byte.
        if (pageAbcData == null) {
            synchronized (pageAbcLock) {
                if (pageAbcData == null) {
                    com.aspose.slides.internal.io2.ByteStream stream = com.aspose.slides.internal.transform.ResourceLocator.openResource("/Aspose/Foundation/Resources/PageAbcData.bin");
                    try {
                        pageAbcData = com.aspose.slides.internal.binary.StreamUtils.readAllBytes(stream);
                    } finally {
                        if (stream != null) stream.dispose();
                    }
                }
            }
        }
        return pageAbcData;
    }

    /**
     * Read by DocumentDescriptorWriter when it writes the DocumentDescriptor entry.
     */
    public static byte[] getDocumentDescriptorAbcData() {
        if (documentDescriptorAbcData == null) {
            synchronized (documentDescriptorLock) {
                if (documentDescriptorAbcData == null) {
                    com.aspose.slides.internal.io2.ByteStream stream = com.aspose.slides.internal.transform.ResourceLocator.openResource("/Aspose/Foundation/Resources/DocumentDescriptorAbcData.bin");
                    try {
                        documentDescriptorAbcData = com.aspose.slides.internal.binary.StreamUtils.readAllBytes(stream);
                    } finally {
                        if (stream != null) stream.dispose();
                    }
                }
            }
        }
        return documentDescriptorAbcData;
    }
}
