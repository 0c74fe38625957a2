/*
 * Bundles up to six format targets so that one ODP style can be applied to them in a single call.
 * Each narrower constructor passes its one or two formats to the full constructor and sets the
 * rest to null, and the getters return the references exactly as they were passed in.
 */
package com.aspose.slides;

/**
 * The formats an ODP style is applied to in one step: any of a line, fill and effect format, a
 * paragraph, portion and text frame format. A format not given is null and is skipped.
 */
final class ShapeFormatSet
{
    /**
     * All fields are final, so a set keeps the same targets for its whole life.
     */
    private final ILineFormat lineFormat;
    private final IFillFormat fillFormat;
    private final IEffectFormat effectFormat;
    private final ParagraphFormatImpl paragraphFormat;
    private final HyperlinkPortionFormat portionFormat;
    private final TextFrameFormatImpl textFrameFormat;

    ShapeFormatSet(ILineFormat lineFormat, IFillFormat fillFormat, IEffectFormat effectFormat,
            ParagraphFormatImpl paragraphFormat, HyperlinkPortionFormat portionFormat, TextFrameFormatImpl textFrameFormat)
    {
        this.lineFormat = lineFormat;
        this.fillFormat = fillFormat;
        this.effectFormat = effectFormat;
        this.paragraphFormat = paragraphFormat;
        this.portionFormat = portionFormat;
        this.textFrameFormat = textFrameFormat;
    }

    /**
     * Line and fill only, for a shape's outline and interior; the effect format and all three text
     * formats are null.
     */
    ShapeFormatSet(ILineFormat lineFormat, IFillFormat fillFormat)
    {
        this(lineFormat, fillFormat, null, null, null, null);
    }

    ShapeFormatSet(ParagraphFormatImpl paragraphFormat)
    {
        this(null, null, null, paragraphFormat, null, null);
    }

    ShapeFormatSet(TextFrameFormatImpl textFrameFormat)
    {
        this(null, null, null, null, null, textFrameFormat);
    }

    /**
     * A portion format alone; the shape-level formats and the other text formats stay null.
     */
    ShapeFormatSet(HyperlinkPortionFormat portionFormat)
    {
        this(null, null, null, null, portionFormat, null);
    }

    final ILineFormat getLineFormat()
    {
        return lineFormat;
    }

    final IFillFormat getFillFormat()
    {
        return fillFormat;
    }

    final IEffectFormat getEffectFormat()
    {
        return effectFormat;
    }

    final ParagraphFormatImpl getParagraphFormat()
    {
        return paragraphFormat;
    }

    final HyperlinkPortionFormat getPortionFormat()
    {
        return portionFormat;
    }

    final TextFrameFormatImpl getTextFrameFormat()
    {
        return textFrameFormat;
    }
}
