/*
 * Renders HTML export templates for presentation objects. applyTemplate compares the type info of
 * the context class against a fixed set of model classes; for Presentation and Paragraph it also
 * checks the template name. It then builds the matching template object from the context and
 * renderer and calls reset on it, which writes the output to the renderer. renderTemplate supplies
 * an in-memory XmlWriter as that renderer and returns what was written as a string.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

class TemplateRenderer {
    /**
     * Returns an empty string on every path that does not throw; output reaches the caller only
     * through the renderer. Presentation and Paragraph need a known template name, and an unknown
     * one writes nothing and raises no error; every other type ignores the name.
     */
    public static <T> String applyTemplate(Class<T> tcontext, String templateName, TemplateContext<T> contextObject, com.aspose.slides.internal.io2.RenderSettings renderer) {
        // Type infos are compared by reference with ==, so the context class must yield the very
        // same type info object as one of the listed classes.
        com.aspose.slides.ms.System.ReflectType tct = com.aspose.slides.internal.xmlnames.TypeCasts.getTypeInfo(tcontext);
        if (tct == com.aspose.slides.internal.xmlnames.TypeCasts.getTypeInfo(Presentation.class)) {
            // For example, "scripts-navigation" with a Presentation context renders the navigation
            // script template, while "bullet" with a Presentation context matches none of these
            // five names, so nothing is written.
            if ("styles-pres".equals(templateName))
                new StylesPresTemplate(com.aspose.slides.internal.xmlnames.TypeCasts.cast(contextObject, TemplateContext.class), renderer).reset();
            else if ("scripts-animation".equals(templateName))
                new AnimationScriptTemplate(com.aspose.slides.internal.xmlnames.TypeCasts.cast(contextObject, TemplateContext.class), renderer).reset();
            else if ("scripts-effects".equals(templateName))
                new EffectsScriptTemplate(com.aspose.slides.internal.xmlnames.TypeCasts.cast(contextObject, TemplateContext.class), renderer).reset();
            else if ("scripts-navigation".equals(templateName))
                new NavigationScriptTemplate(com.aspose.slides.internal.xmlnames.TypeCasts.cast(contextObject, TemplateContext.class), renderer).reset();
            else if ("presentation".equals(templateName))
                new HtmlPresentationWriter(com.aspose.slides.internal.xmlnames.TypeCasts.cast(contextObject, TemplateContext.class), renderer).reset();
        }
        else if (tct == com.aspose.slides.internal.xmlnames.TypeCasts.getTypeInfo(Paragraph.class)) {
            if ("bullet".equals(templateName))
                new BulletTemplate(com.aspose.slides.internal.xmlnames.TypeCasts.cast(contextObject, TemplateContext.class), renderer).reset();
            else if ("paragraph".equals(templateName))
                new ParagraphHtmlRenderer(com.aspose.slides.internal.xmlnames.TypeCasts.cast(contextObject, TemplateContext.class), renderer).reset();
        }
        else if (tct == com.aspose.slides.internal.xmlnames.TypeCasts.getTypeInfo(AutoShape.class)) {
            // AutoShape, MasterSlide and the remaining single-template types have one template
            // each, so templateName is not checked.
            new AutoShapeTemplate(com.aspose.slides.internal.xmlnames.TypeCasts.cast(contextObject, TemplateContext.class), renderer).reset();
        }
        else if (tct == com.aspose.slides.internal.xmlnames.TypeCasts.getTypeInfo(MasterSlide.class)) {
            new MasterSlideTemplate(com.aspose.slides.internal.xmlnames.TypeCasts.cast(contextObject, TemplateContext.class), renderer).reset();
        }
        else if (tct == com.aspose.slides.internal.xmlnames.TypeCasts.getTypeInfo(PictureFrame.class)) {
            new PictureFrameHtmlRenderer(com.aspose.slides.internal.xmlnames.TypeCasts.cast(contextObject, TemplateContext.class), renderer).reset();
        }
        else if (tct == com.aspose.slides.internal.xmlnames.TypeCasts.getTypeInfo(Portion.class)) {
            new PortionTemplate(com.aspose.slides.internal.xmlnames.TypeCasts.cast(contextObject, TemplateContext.class), renderer).reset();
        }
        else if (tct == com.aspose.slides.internal.xmlnames.TypeCasts.getTypeInfo(Shape.class)) {
            new ShapeHtmlTemplate(com.aspose.slides.internal.xmlnames.TypeCasts.cast(contextObject, TemplateContext.class), renderer).reset();
        }
        else if (tct == com.aspose.slides.internal.xmlnames.TypeCasts.getTypeInfo(Slide.class)) {
            new SlideHtmlRenderer(com.aspose.slides.internal.xmlnames.TypeCasts.cast(contextObject, TemplateContext.class), renderer).reset();
        }
        else if (tct == com.aspose.slides.internal.xmlnames.TypeCasts.getTypeInfo(Table.class)) {
            new TableHtmlTemplate(com.aspose.slides.internal.xmlnames.TypeCasts.cast(contextObject, TemplateContext.class), renderer).reset();
        }
        else if (tct == com.aspose.slides.internal.xmlnames.TypeCasts.getTypeInfo(TextFrame.class)) {
            new TextFrameTemplate(com.aspose.slides.internal.xmlnames.TypeCasts.cast(contextObject, TemplateContext.class), renderer).reset();
        }
        else if (tct == com.aspose.slides.internal.xmlnames.TypeCasts.getTypeInfo(VideoFrame.class)) {
            new VideoFrameHtmlWriter(com.aspose.slides.internal.xmlnames.TypeCasts.cast(contextObject, TemplateContext.class), renderer).reset();
        }
        else
            throw new NotImplementedException("Unknown template type");
        return "";
    }

    /**
     * Renders into a memory stream and returns the text written there; if the template throws, the
     * streams are still disposed and no string is returned.
     */
    public static <T> String renderTemplate(Class<T> tcontext, String templateName, TemplateContext<T> contextObject, com.aspose.slides.internal.io2.RenderSettings renderer) {
        String result = "";
        com.aspose.slides.internal.io2.MemoryStream outputStream = new com.aspose.slides.internal.io2.MemoryStream();
        try {
            // The XmlWriter is passed as the RenderSettings argument, so the template writes
            // straight into outputStream.
            com.aspose.slides.internal.io2.XmlWriter xmlWriter = new com.aspose.slides.internal.io2.XmlWriter(outputStream);
            try {
                TemplateRenderer.applyTemplate(tcontext, templateName, contextObject, xmlWriter);
                // Flushing before rewinding pushes any buffered output into the stream; otherwise
                // the reader could miss the tail.
                xmlWriter.flush();
                // Writing left the position at the end, so without rewinding to 0 readToEnd would
                // return an empty string.
                outputStream.setPosition(0L);
                com.aspose.slides.internal.io2.PeekableReader tr = new com.aspose.slides.internal.io2.PeekableReader(outputStream);
                try {
                    result = tr.readToEnd();
                } finally {
                    // Resources are disposed in reverse order of creation, each in its own finally
                    // block: the reader first, then the writer, then the stream.
                    tr.dispose();
                }
            } finally {
                xmlWriter.dispose();
            }
        } finally {
            outputStream.dispose();
        }
        return result;
    }
}
