/*
 * Renders a label for a chart layout entry by joining several parts in order. First comes property
 * 1's value, then the group shape style when the entry key is a registered group shape, then the
 * primary and secondary labels.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

class ShapeTypeDescriptor extends ChartLayoutBase
{
    public ShapeTypeDescriptor(Dictionary<Byte, CachedStream> properties
        , int originBrtCrtVerVersion
        , SlideItemRegistry slideItemRegistry)
    {
        super(properties, originBrtCrtVerVersion, slideItemRegistry);
    }

    @Override
    protected String render()
    {
        com.aspose.slides.internal.encoding.MutableString entityType = new com.aspose.slides.internal.encoding.MutableString();

        // Property 1 is appended first with no separator, and the group style from appendEntryName
        // follows directly. For value "Bar", style "S" and primary "Main", the result is "BarS
        // Main".
        entityType.appendObject(getProperties().get_Item((byte)1).getValue());

        appendEntryName(entityType);
        appendWithSeparator(entityType, getPrimaryLabel());
        appendWithSeparator(entityType, getSecondaryLabel());

        return entityType.toString();
    }

    private void appendWithSeparator(com.aspose.slides.internal.encoding.MutableString stringBuilder, String text)
    {
        // Null or empty labels are skipped entirely, so no stray spaces appear.
        if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(text))
        {
            // A space goes in only when text already precedes, so the result never starts with a
            // space.
            if (stringBuilder.getLength() != 0)
                stringBuilder.append(" ");

            stringBuilder.append(text);
        }
    }

    private void appendEntryName(com.aspose.slides.internal.encoding.MutableString stringBuilder)
    {
        // The entry's group shape index is used as the position in the group shape style list.
        if (getRegistry().getGroupShapes().containsKey(getEntryKey()))
            stringBuilder.appendObject(getRegistry().getGroupShapeStyles().get_Item(
                getRegistry().getGroupShapes().get_Item(getEntryKey()).getIndex()));
    }
}
