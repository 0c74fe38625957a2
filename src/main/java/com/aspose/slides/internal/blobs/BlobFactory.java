/*
 * Wraps a byte array in an in-memory BlobHandler. create rejects null, and the private MemoryBlob
 * hands the same array to getBytes and to every stream opened by openStream until dispose drops
 * it. After that, both calls throw ObjectDisposedException.
 */
package com.aspose.slides.internal.blobs;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;

/**
 * Makes blobs.
 */
public final class BlobFactory {
    private BlobFactory() {
    }

    /**
     * A blob that keeps the array in memory, without copying it.
     */
    public static BlobHandler create(byte[] data) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        return new MemoryBlob(data);
    }

    private static final class MemoryBlob implements BlobHandler {
        private byte[] data;

        MemoryBlob(byte[] data) {
            this.data = data;
        }

        @Override
        public ByteStream openStream() {
            // Reads through getBytes, so opening a stream after dispose throws as well.
            return new MemoryStream(getBytes(), false);
        }

        @Override
        public byte[] getBytes() {
            if (data == null) {
                throw new ObjectDisposedException("BlobHandler", "The blob was released.");
            }
            return data;
        }

        /**
         * Lets go of the content.
         */
        @Override
        public void dispose() {
            // Clearing the reference is what makes later getBytes and openStream calls fail.
            data = null;
        }
    }
}
