/*
 * Keeps an ordered list of effective line-format entries, one for each line of a
 * LineFormatCollection, and keeps that list in step with a source. loadFrom and copyFrom both
 * resize the list in place: surplus entries are cut from the end, existing entries are cleared and
 * reused, and missing ones are appended, before each entry receives its values. loadFrom also
 * seeds each entry with a fixed set of base values, which the source line's own loadFrom can then
 * change. Colour resolution is forwarded to every entry, and equality compares entries pairwise in
 * order. The BaseEffectiveData overrides at the end cast their argument and delegate to these
 * typed methods.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class LineFormatCollectionEffective extends BaseEffectiveData
    implements ILineFormatCollectionEffectiveData
{
    /**
     * Entries are always created as LineFormatEffective, and copyFrom, loadFrom and
     * resolveStyledColors cast them back to that type, so storing any other
     * ILineFormatEffectiveData implementation would make those casts fail.
     */
    List<ILineFormatEffectiveData>	items;

    LineFormatCollectionEffective()
    {
        initItems();
    }

    private void initItems()
    {
        items = new List<ILineFormatEffectiveData>();
    }

    /**
     * Drops the entry objects rather than resetting them, so the next load or copy appends fresh
     * ones.
     */
    @Override
    void clear()
    {
        items.clear();
    }

    @Override
    public final ILineFormatEffectiveData get_Item(int index)
    {
        return items.get_Item(index);
    }

    @Override
    public final IGenericEnumerator<ILineFormatEffectiveData> iterator()
    {
        return items.iterator();
    }

    @Override
    public final IGenericEnumerator<ILineFormatEffectiveData> iteratorJava()
    {
        return items.iteratorJava();
    }

    @Override
    public final int size()
    {
        return items.size();
    }

    @Override
    public final void copyTo(SystemArray2 array, int arrayIndex)
    {
        items.copyTo(array, arrayIndex);
    }

    /**
     * No locking is done here; getSyncRoot returns the collection itself for callers that
     * synchronise externally.
     */
    @Override
    public final boolean isSynchronized()
    {
        return false;
    }

    @Override
    public final Object getSyncRoot()
    {
        return this;
    }

    void copyFrom(LineFormatCollectionEffective other)
    {
        if (other == null)
        {
            return;
        }
        // Trimming first guarantees the list is no longer than the source, so the loop below only
        // reuses or appends. Example: 5 entries copied from 3 gives removeRange(3, 2), which
        // removes indices 3 and 4.
        if (items.size() > other.items.size())
        {
            items.removeRange(other.items.size(), items.size() - other.items.size());
        }
        for (int i = 0; i < other.items.size(); i++)
        {
            // This is true only once the loop has passed the end of the list, and each such pass
            // appends exactly one entry. Example: 1 entry copied from 3 reuses index 0, then
            // appends at 1 and 2.
            if (i == items.size())
            {
                items.addItem(new LineFormatEffective((LineFormatImpl)null));
            }
            else
            {
                ((LineFormatEffective)items.get_Item(i)).clear();
            }

            ((LineFormatEffective)items.get_Item(i)).copyFrom(((LineFormatEffective)other.items.get_Item(i)));
        }
    }

    /**
     * Loads the lines of collection when hasValue is set; otherwise the list stays as it is.
     */
    void setCollection(boolean hasValue, LineFormatCollection collection)
    {
        if (hasValue)
        {
            loadFrom(collection);
        }
    }

    void loadFrom(LineFormatCollection collection)
    {
        // Calls the base version explicitly; calling loadFromObject on this would reach the
        // override below, which calls loadFrom again and never ends.
        super.loadFromObject(collection);

        // Same trim-then-reuse-or-append scheme as copyFrom, with the size taken from the source
        // collection.
        if (items.size() > collection.size())
        {
            items.removeRange(collection.size(), items.size() - collection.size());
        }

        for (int i = 0; i < collection.size(); i++)
        {
            if (i == items.size())
            {
                items.addItem(new LineFormatEffective((LineFormatImpl)null));
            }
            else
            {
                ((LineFormatEffective)items.get_Item(i)).clear();
            }

            // These seeds set a solid fill (fillType 1), like DEFAULT_LINE_ALT, but join style 0,
            // like DEFAULT_LINE. Width, dash style and sketch are not seeded, so they keep the
            // markers from clear or the constructor unless line.loadFrom sets them.
            LineFormatEffective line = (LineFormatEffective)items.get_Item(i);
            // solid fill
            line.fillFormat.fillType = 1;
            line.fillFormat.getSolidColor().setArgb(ArgbColor.defaultForeground().toArgb());
            line.fillFormat.getPatternData().foreResolution.setArgb(ArgbColor.defaultForeground().toArgb());
            line.fillFormat.getPatternData().backResolution.setArgb(ArgbColor.defaultBackground().toArgb());
            line.customDashPattern.setItemsOnly(null);
            line.capStyle.setValueOnly((byte)2);
            line.style.setValueOnly((byte)0);
            line.alignment.setValueOnly((byte)0);
            line.joinStyle.setValueOnly((byte)0);
            line.miterLimit.setValueOnly(10.0F);
            line.beginArrowheadStyle.setValueOnly((byte)0);
            line.endArrowheadStyle.setValueOnly((byte)0);
            line.beginArrowheadLength.setValueOnly((byte)1);
            line.endArrowheadLength.setValueOnly((byte)1);
            line.beginArrowheadWidth.setValueOnly((byte)1);
            line.endArrowheadWidth.setValueOnly((byte)1);
            // Runs last so the source line's own values are loaded after the seeds.
            line.loadFrom(collection.get_Item(i));
        }
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, FormatColorPair styleColor)
    {
        // The finally block disposes the iterator when it is IDisposable, even if an entry throws
        // during resolution.
        Iterator iterator = items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((LineFormatEffective)iterator.next()).resolveStyledColors(slide, styleColor);
            }
        }
        finally
        {
            if (TypeCasts.isOfType(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    @Override
    void resolveFontDatas(IBaseSlide slide)
    {
    }

    /**
     * Order matters: two collections holding the same lines in a different order are unequal. A
     * null argument gives false, and a size difference gives false before any entry is compared.
     */
    boolean equalsCollection(LineFormatCollectionEffective other)
    {
        if (other == null)
        {
            return false;
        }
        if (items.size() != other.items.size())
        {
            return false;
        }
        for (int i = 0; i < items.size(); i++)
        {
            if (!items.get_Item(i).equals(other.items.get_Item(i)))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * The cast throws ClassCastException for any other BaseEffectiveData subtype; a null argument
     * passes the cast and yields false.
     */
    @Override boolean equalsEffectiveData(BaseEffectiveData other)
    {
        return equalsCollection((LineFormatCollectionEffective)other);
    }

    @Override void loadFromObject(Object obj)
    {
        loadFrom((LineFormatCollection)obj);
    }

    @Override void copyFromEffective(BaseEffectiveData other)
    {
        copyFrom((LineFormatCollectionEffective)other);
    }
}
