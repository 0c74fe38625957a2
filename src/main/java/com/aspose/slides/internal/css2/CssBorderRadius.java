/*
 * Expands the border-radius shorthand into the four per-corner longhand properties. applyProperty
 * first splits the value's units into two groups, those before the separator unit and those after
 * it. It widens each group to four entries with expandToFourSides. It then writes one property per
 * corner, holding either one unit or a pair of one unit from each group. The corners are written
 * as top-left, top-right, bottom-right and bottom-left, reading indexes 0 to 3 of the expanded
 * lists.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css6.AbstractLexicalUnit;
import com.aspose.slides.internal.css6.LexicalUnit;
import com.aspose.slides.internal.css6.DescriptorHandler;
import com.aspose.slides.internal.termparsers.CompositeTermParser;
import com.aspose.slides.internal.styling.StyleSink;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class CssBorderRadius extends CompositeTermParser
{

    @Override
    public String getKeyword()
    {
        return "border-radius";
    }

    @Override
    public int getPriority()
    {
        return 51;
    }

    @Override
    public boolean isOptional()
    {
        return false;
    }

    @Override
    public void applyProperty(StyleSink styleSink, DescriptorHandler target, LexicalUnit unit, boolean important)
    {
        IGenericList<LexicalUnit> nonSlashUnits = new List<LexicalUnit>();
        IGenericList<LexicalUnit> slashUnits = new List<LexicalUnit>();
        IGenericList<LexicalUnit> allUnits = AbstractLexicalUnit.toList(unit);
        IGenericList<LexicalUnit> currentUnits;

        // currentUnits is the list being filled. It starts on the first group and moves to the
        // second once the separator is seen.
        currentUnits = nonSlashUnits;
        Iterator iterator = allUnits.iterator();
        try
        {
            while (iterator.hasNext())
            {
                LexicalUnit thisUnit = (LexicalUnit) iterator.next();
                // a unit of type 4 switches to the second radius list; a second one is an error
                if (thisUnit.getType() == 4)
                {
                    if (currentUnits == slashUnits)
                        throw unknownTokenError(thisUnit.getType());

                    // The separator itself is never stored in either list; it only redirects later
                    // units.
                    currentUnits = slashUnits;
                }
                else
                {
                    currentUnits.addItem(thisUnit);
                }
            }
        }
        finally
        {
            // The iterator is disposed only if it implements IDisposable. This finally block also
            // runs when the error above is thrown.
            if (TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        IGenericList<LexicalUnit> horizontalUnits = expandToFourSides(nonSlashUnits, LexicalUnit.class);
        // Expansion is skipped for an empty second group so that its size stays 0, which selects
        // the single-unit branch below.
        if (slashUnits.size() != 0)
        {
            slashUnits = expandToFourSides(slashUnits, LexicalUnit.class);
        }

        if (slashUnits.size() == 0)
        {
            addPropertyList(target, "border-top-left-radius", SystemArray2.asList(new LexicalUnit[]{horizontalUnits.get_Item(0)}), important);
            addPropertyList(target, "border-top-right-radius", SystemArray2.asList(new LexicalUnit[]{horizontalUnits.get_Item(1)}), important);
            addPropertyList(target, "border-bottom-right-radius", SystemArray2.asList(new LexicalUnit[]{horizontalUnits.get_Item(2)}), important);
            addPropertyList(target, "border-bottom-left-radius", SystemArray2.asList(new LexicalUnit[]{horizontalUnits.get_Item(3)}), important);
        }
        else
        {
            // Corner i takes item i from each expanded list, so both lists must hold at least four
            // items after expandToFourSides.
            addPropertyList(target, "border-top-left-radius", SystemArray2.asList(new LexicalUnit[]{horizontalUnits.get_Item(0), slashUnits.get_Item(0)}), important);
            addPropertyList(target, "border-top-right-radius", SystemArray2.asList(new LexicalUnit[]{horizontalUnits.get_Item(1), slashUnits.get_Item(1)}), important);
            addPropertyList(target, "border-bottom-right-radius", SystemArray2.asList(new LexicalUnit[]{horizontalUnits.get_Item(2), slashUnits.get_Item(2)}), important);
            addPropertyList(target, "border-bottom-left-radius", SystemArray2.asList(new LexicalUnit[]{horizontalUnits.get_Item(3), slashUnits.get_Item(3)}), important);
        }
    }
}
