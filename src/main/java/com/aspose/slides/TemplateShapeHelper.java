/*
 * Produces what a template writes for a shape's picture: either an inline PNG data URI or a file
 * path relative to the slides output folder. renderShapeImage rejects non-Shape objects, reads the
 * "embedImages" and "slidesPath" globals from the context, and hands path work to resolvePath.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Uri;

class TemplateShapeHelper {
    public static <T> String renderShapeImage(T image, TemplateContext<T> ctx) {
        if (!TypeCasts.isInstance2(image, Shape.class)) throw new InvalidOperationException("Object of Shape class expected");

        // When embedding, the shape image is written as PNG into memory and its Base64 text is
        // wrapped in single quotes, so the caller gets a ready, quoted data URI.
        if ((Boolean) ctx.getGlobal().get("embedImages")) {
            MemoryStream ms = new MemoryStream();
            try {
                TypeCasts.cast(image, Shape.class).getImage().save(ms, ImageFormat.png());
                return StringHelper.concat4("'data:image/png;base64, ", ByteBoxing.toBase64String(ms.toArray()), "'");
            } finally {
                if (ms != null) {
                    ms.dispose();
                }
            }
        }
        return resolvePath(ctx.getOutput().getResourcePath(image), (String) ctx.getGlobal().get("slidesPath"));
    }

    /**
     * Unrooted paths get a "C:\" prefix so that both are absolute and Uri can relate them. The
     * trailing backslash makes the output path count as a folder. For example, "img\a.png" against
     * "out" becomes "C:\img\a.png" against "C:\out\", which gives "../img/a.png" after unescaping
     * and slash replacement.
     */
    public static String resolvePath(String presentationPath, String outputPath) {
        if (!Path.isPathRooted(presentationPath)) {
            presentationPath = StringHelper.concat4("C:\\", presentationPath);
        }

        if (!Path.isPathRooted(outputPath)) {
            outputPath = StringHelper.concat4("C:\\", outputPath);
        }

        if (!StringHelper.endsWith(outputPath, "\\")) {
            outputPath = StringHelper.concat6(outputPath, "\\");
        }

        return StringHelper.replaceChar(
                Uri.unescapeDataString(new Uri(outputPath).makeRelativeUri(new Uri(presentationPath)).toString()), '\\', '/');
    }
}
