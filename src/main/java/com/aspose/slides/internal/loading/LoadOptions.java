package com.aspose.slides.internal.loading;

import com.aspose.slides.internal.http.ResponseTransformer;
import com.aspose.slides.internal.http.TransformInput;
import com.aspose.slides.internal.http.TransformResult;

/**
 * How a document's resources (style sheets, images) are loaded. Only resources on this machine
 * are read: a file path or a "file:" URI. Any other location gives a response without a body.
 */
public class LoadOptions implements ResponseTransformer {

    /**
     * Reads the resource the source names. The response carries the content type guessed from the
     * file name (null when unknown), the file's bytes as body, and the file's absolute path as
     * extra data, against which relative references inside it resolve.
     */
    @Override
    public TransformResult transform(Object source, TransformInput input) {
        java.io.File file = toFile(source);
        if (file == null || !file.isFile()) {
            return new TransformResult(null, null, null);
        }
        try {
            byte[] body = java.nio.file.Files.readAllBytes(file.toPath());
            String contentType = file.getName().toLowerCase(java.util.Locale.ROOT).endsWith(".css")
                    ? "text/css" : java.net.URLConnection.guessContentTypeFromName(file.getName());
            return new TransformResult(contentType, body, file.getAbsolutePath());
        } catch (java.io.IOException e) {
            return new TransformResult(null, null, null);
        }
    }

    private static java.io.File toFile(Object source) {
        if (source instanceof java.io.File) {
            return (java.io.File) source;
        }
        if (source == null) {
            return null;
        }
        String location = source.toString();
        if (location.regionMatches(true, 0, "file:", 0, 5)) {
            try {
                return new java.io.File(new java.net.URI(location));
            } catch (java.net.URISyntaxException | IllegalArgumentException e) {
                return null;
            }
        }
        // Any other scheme ("http:", "data:", ...) names nothing on this machine; a drive letter
        // such as "C:" is a path.
        int colon = location.indexOf(':');
        if (colon > 1 && location.indexOf('/') > colon) {
            return null;
        }
        return new java.io.File(location);
    }
}
