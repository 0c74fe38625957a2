/*
 * Draws a text frame's text through an off-screen image when any portion has an inner shadow
 * effect, and returns true only when that image was drawn. It scans paragraphs and portions for
 * the effect, then renders the frame into a transparent image the size of the shape. The image is
 * encoded as PNG and drawn back through the caller's renderer under the text transform. Any
 * runtime failure is logged and reported as false.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class TextInnerShadowRenderer {
    public static boolean renderInnerShadow(
            BaseRenderer renderer,
            SlideRenderState state,
            GeometryShape shape,
            TextFrame frame) {
        // The off-screen renderer built below is a Chart3DStyle, so a call that receives one
        // returns false at once.
        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(renderer, Chart3DStyle.class)) {
            return false;
        }
        // Frames with automatic numbering are not handled here and report false.
        if (frame.hasAutoNumbering()) {
            return false;
        }
        try {
            boolean innerShadow = false;
            Iterator paragraphs = frame.getParagraphs().iterator();
            try {
                while (paragraphs.hasNext()) {
                    IParagraph paragraph = (IParagraph) paragraphs.next();
                    // The outer loop stops on the iteration after a portion sets the flag, and the
                    // inner break keeps the flag true.
                    if (innerShadow) {
                        break;
                    }

                    Iterator portions = paragraph.getPortions().iterator();
                    try {
                        while (portions.hasNext()) {
                            IPortion portion = (IPortion) portions.next();
                            innerShadow = portion.getPortionFormat().getEffective().getEffectFormat().getInnerShadowEffect() != null;
                            if (innerShadow) {
                                break;
                            }
                        }
                    } finally {
                        // Each iterator is disposed only if it implements IDisposable, including
                        // when the scan exits early or throws.
                        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(portions, IDisposable.class)) {
                            ((IDisposable) portions).dispose();
                        }
                    }
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(paragraphs, IDisposable.class)) {
                    ((IDisposable) paragraphs).dispose();
                }
            }

            if (!innerShadow) {
                return false;
            }

            // Sizes round up, so a 100.2 by 50.5 shape gives a 101 by 51 image.
            int width = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(
                    Double.valueOf(com.aspose.slides.ms.System.SystemMath.ceiling(shape.getWidth())),
                    14);
            int height = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(
                    Double.valueOf(com.aspose.slides.ms.System.SystemMath.ceiling(shape.getHeight())),
                    14);
            com.aspose.slides.internal.drawing2.ArcPath path =
                    new com.aspose.slides.internal.drawing2.ArcPath(width, height, 2498570);
            try {
                path.setResolution(96f, 96f);
                com.aspose.slides.internal.drawing2.Canvas canvas = com.aspose.slides.internal.drawing2.Canvas.fromImage(path);
                try {
                    // The canvas is used only to clear the image to transparent, and it is
                    // disposed before the frame draws into the image.
                    canvas.clear(com.aspose.slides.internal.drawing2.ArgbColor.getClearColor().toNative());
                } finally {
                    if (canvas != null) {
                        canvas.dispose();
                    }
                }

                // Render the text into an off-screen bitmap, then draw it as an image.
                Chart3DStyle style = new Chart3DStyle(path, path.getWidth(), path.getHeight());
                try {
                    // The frame draws into the image-backed style, and the style is disposed
                    // before the image is saved.
                    frame.tryRenderMath(style, state);
                } finally {
                    style.dispose();
                }

                com.aspose.slides.internal.io2.MemoryStream stream = new com.aspose.slides.internal.io2.MemoryStream();
                try {
                    path.save(
                            stream,
                            com.aspose.slides.internal.imaging3.ImageFormat.png());
                    PPImage image = new PPImage(stream.toArray());
                    try {
                        // The text transform is pushed for this draw only. The finally pops it so
                        // the renderer's transform stack stays balanced even if drawing throws.
                        renderer.multiplyTransform(frame.getTextTransform(state));
                        try {
                            renderer.drawImageFit(
                                    image,
                                    new com.aspose.slides.internal.drawing2.FloatRectangle(
                                            0f,
                                            0f,
                                            shape.getWidth(),
                                            shape.getHeight()),
                                    new ImageOptions());
                        } finally {
                            renderer.popTransform();
                        }
                    } finally {
                        image.dispose();
                    }
                } finally {
                    stream.dispose();
                }
            } finally {
                path.dispose();
            }

            return true;
        } catch (RuntimeException caught) {
            // Failures after the scan also land here. By then the finally blocks have popped the
            // transform and disposed the image, the stream and the ArcPath.
            com.aspose.slides.internal.markup.ExceptionLogger.log(caught);
            return false;
        }
    }
}
