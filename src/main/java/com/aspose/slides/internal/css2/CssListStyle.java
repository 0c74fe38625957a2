/*
 * Expands the list-style shorthand into list-style-type, list-style-position and list-style-image.
 * It borrows the keyword tables of three other parsers. Each unit of the value is sorted into one
 * or more of three lists, by unit type and, for identifiers, by which table knows the text. Each
 * list is then passed to addPropertyList.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.css6.AbstractLexicalUnit;
import com.aspose.slides.internal.css6.LexicalUnit;
import com.aspose.slides.internal.css6.DescriptorHandler;
import com.aspose.slides.internal.termparsers.CompositeTermParser;
import com.aspose.slides.internal.termparsers.GradientTermParser;
import com.aspose.slides.internal.termparsers.KeywordTermParser;
import com.aspose.slides.internal.styling.StyleSink;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class CssListStyle extends CompositeTermParser
{

    @Override
    public String getKeyword()
    {
        return "list-style";
    }

    @Override
    public int getPriority()
    {
        return 158;
    }

    @Override
    public boolean isOptional()
    {
        return false;
    }

    @Override
    public void applyProperty(StyleSink styleSink, DescriptorHandler target, LexicalUnit unit, boolean important)
    {
        // The numbers 161, 160 and 159 equal the getPriority values of CssListStyleType,
        // CssListStylePosition and CssListStyleImage. The casts to KeywordTermParser and
        // GradientTermParser fail if getParser returns another type.
        KeywordTable typesTable = ((KeywordTermParser)styleSink.getParser(161)).createKeywordTable();
        KeywordTable positionsTable = ((KeywordTermParser)styleSink.getParser(160)).createKeywordTable();
        KeywordTable imagesTable = ((GradientTermParser)styleSink.getParser(159)).createKeywordTable();
        List<LexicalUnit> types = new List<LexicalUnit>();
        List<LexicalUnit> positions = new List<LexicalUnit>();
        List<LexicalUnit> images = new List<LexicalUnit>();
        Iterator iterator = AbstractLexicalUnit.toList(unit).iterator();
        try
        {
            while (iterator.hasNext())
            {
                LexicalUnit thisUnit = (LexicalUnit) iterator.next();
                // lexical unit type codes: 12 goes to every sub-property, 35 is an identifier
                switch (thisUnit.getType())
                {
                    case 12:
                    {
                        types.addItem(thisUnit);
                        positions.addItem(thisUnit);
                        images.addItem(thisUnit);
                        break;
                    }
                    // These three unit types go to the image list only.
                    case 24:
                    case 36:
                    case 41:
                    {
                        images.addItem(thisUnit);
                        break;
                    }
                    case 35:
                    {
                        // The text is lower-cased with the invariant locale so the table lookups
                        // ignore case. An identifier known to several tables is added to each
                        // list, so none lands in both the type and the image lists. One known to
                        // no table is dropped, as is any unit type not handled by this switch.
                        String ident = StringHelper.toLowerInvariant(thisUnit.getText());
                        if (typesTable.get(ident) != null)
                            types.addItem(thisUnit);
                        if (positionsTable.get(ident) != null)
                            positions.addItem(thisUnit);
                        if (imagesTable.get(ident) != null)
                            images.addItem(thisUnit);
                        break;
                    }
                }
            }
        }
        finally
        {
            if (TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        // When nothing matched the image sub-property, an explicit none identifier is added, so
        // list-style-image is still set. The type and position lists get no default and may be
        // passed on empty.
        if (images.size() == 0)
            images.addItem(AbstractLexicalUnit.ofIdentifier(null, "none"));
        addPropertyList(target, "list-style-type", types, important);
        addPropertyList(target, "list-style-position", positions, important);
        addPropertyList(target, "list-style-image", images, important);
    }
}
