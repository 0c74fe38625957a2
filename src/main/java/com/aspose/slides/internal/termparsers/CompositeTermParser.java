/*
 * Base for parsers that do not return a single item: subclasses implement applyProperty and pass
 * named values to a DescriptorHandler through addProperty or addPropertyList, while parseTerm and
 * getInitialValue always throw NotSupportedException.
 */
package com.aspose.slides.internal.termparsers;

public abstract class CompositeTermParser
    extends TermParser
{
    public abstract void applyProperty(com.aspose.slides.internal.styling.StyleSink sink, com.aspose.slides.internal.css6.DescriptorHandler target, com.aspose.slides.internal.css6.LexicalUnit value, boolean important);

    @Override
    public com.aspose.slides.internal.styles.IdentifiedItem parseTerm(
            com.aspose.slides.internal.css6.LexicalUnit value,
            com.aspose.slides.internal.styling.StyleSink sink)
    {
        throw new com.aspose.slides.exceptions.NotSupportedException("See individual properties.");
    }

    @Override
    public com.aspose.slides.internal.styles.IdentifiedItem getInitialValue()
    {
        throw new com.aspose.slides.exceptions.NotSupportedException("See individual properties.");
    }

    protected final void addProperty(com.aspose.slides.internal.css6.DescriptorHandler target, String name, com.aspose.slides.internal.css6.LexicalUnit value, boolean important)
    {
        // Forwards the unit and the important flag unchanged under the given property name.
        target.add(name, value, important);
    }

    protected final void addPropertyList(com.aspose.slides.internal.css6.DescriptorHandler target, String name, com.aspose.slides.Collections.Generic.IGenericList<com.aspose.slides.internal.css6.LexicalUnit> value, boolean important)
    {
        // An empty list adds nothing; otherwise the list goes through AbstractLexicalUnit.linkAll
        // and only the first unit of that result is added, with the same important flag.
        if (value.size() != 0)
        {
            target.add(name, com.aspose.slides.internal.css6.AbstractLexicalUnit.linkAll(value).getFirst(), important);
        }
    }
}
