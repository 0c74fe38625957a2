/*
 * Loads external resources for a font loader through a caller-supplied resolver. The requested URI
 * is resolved against the base URI given at construction, the resolver opens the stream, and
 * readAllBytes drains it into an EncodedBytes. Null is returned whenever the resolver, the
 * resolved URI or the converted stream is missing.
 */
package com.aspose.slides;

import com.aspose.slides.internal.css3.FontLoader;
import com.aspose.slides.internal.styles.ByteStreamWrapper;
import com.aspose.slides.internal.styles.EncodedBytes;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import java.io.IOException;
import java.io.InputStream;

class ExternalResourceLoader implements FontLoader
{
    private final IExternalResourceResolver resolver;
    private final String baseUri;
    
    public ExternalResourceLoader(final IExternalResourceResolver resolver, final String baseUri) {
        this.resolver = resolver;
        this.baseUri = baseUri;
    }
    
    @Override
    public final EncodedBytes load(final Object o, final ByteStreamWrapper byteStreamWrapper) {
        if (this.resolver == null) {
            return null;
        }
        final String resolveUri = this.resolver.resolveUri(this.baseUri, byteStreamWrapper.getUri());
        if (resolveUri != null) {
            final InputStream entity = this.resolver.getEntity(resolveUri);
            try {
                final ByteStream fromJava = ByteStream.fromJava(entity);
                if (fromJava != null) {
                    return new EncodedBytes(this.readAllBytes(fromJava));
                }
            }
            finally {
                // The entity is closed even when reading throws, and a failure to close is
                // swallowed so it cannot replace the result or the original exception.
                if (entity != null) {
                    try {
                        entity.close();
                    }
                    catch (IOException e) {
                        // The bytes are already read or the read failed; nothing more to do.
                    }
                }
            }
        }
        return null;
    }
    
    private byte[] readAllBytes(final ByteStream byteStream) {
        // Reads in 32768-byte chunks until read returns 0 or less. A 70,000-byte stream takes
        // reads of 32768, 32768 and 4464 bytes, and the next empty read ends the loop.
        final byte[] array = new byte[32768];
        final MemoryStream memoryStream = new MemoryStream();
        try {
            int read;
            while ((read = byteStream.read(array, 0, array.length)) > 0) {
                memoryStream.write(array, 0, read);
            }
            return memoryStream.toArray();
        }
        finally {
            if (memoryStream != null) {
                memoryStream.dispose();
            }
        }
    }
}
