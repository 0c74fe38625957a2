/*
 * Keeps one effective fill per entry of a theme fill list, in the list's order. loadFrom rebuilds
 * the list from a FillFormatCollection, and copyFrom rebuilds it from another effective list, each
 * time with a new FillFormatData per entry. resolveStyledColors hands the slide and style colours
 * to every entry. Equality compares the two lists entry by entry. The BaseEffectiveData overrides
 * cast their argument and delegate to these typed methods.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Effective fills, one per entry of a FillFormatCollection, kept in the same order.
 */
class FillFormatCollectionEffective extends BaseEffectiveData
    implements IFillFormatCollectionEffectiveData
{
    private final List<FillFormatData> items = new List<FillFormatData>();

    FillFormatCollectionEffective()
    {
    }

    public final FillFormatData get_Item(int index)
    {
        return items.get_Item(index);
    }

    final int size()
    {
        return items.size();
    }

    /**
     * Empties the list.
     */
    @Override
    void reset()
    {
        items.clear();
    }

    /**
     * Loads the fills of collection when hasValue is set; otherwise the list stays as it is.
     */
    void setCollection(boolean hasValue, FillFormatCollection collection)
    {
        if (hasValue)
        {
            loadFrom(collection);
        }
    }

    void loadFrom(FillFormatCollection collection)
    {
        // The base load runs before the list is rebuilt.
        super.loadFromObject(collection);
        // Clearing first means a reload drops old entries: a list of 3 loaded from a collection of
        // 2 ends with 2.
        items.clear();
        for (int i = 0; i < collection.size(); i++)
        {
            // Each entry gets its own new data with no owner format, filled from the matching fill
            // of the collection.
            FillFormatData fill = new FillFormatData((FillFormat)null);
            fill.loadFrom(collection.get_Item(i));
            items.addItem(fill);
        }
    }

    /**
     * Makes this list a copy of other entry by entry. A null source leaves the list unchanged.
     */
    void copyFrom(FillFormatCollectionEffective other)
    {
        if (other == null)
        {
            return;
        }
        items.clear();
        for (int i = 0; i < other.items.size(); i++)
        {
            // A new data per entry, so this list holds no entry objects of other.
            FillFormatData fill = new FillFormatData((FillFormat)null);
            fill.copyFrom(other.items.get_Item(i));
            items.addItem(fill);
        }
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, FormatColorPair styleColor)
    {
        for (int i = 0; i < items.size(); i++)
        {
            items.get_Item(i).resolveStyledColors(slide, styleColor);
        }
    }

    @Override
    void resolveFontDatas(IBaseSlide slide)
    {
    }

    boolean equalsCollection(FillFormatCollectionEffective other)
    {
        // A null list or a different length is unequal before any fill is compared.
        if (other == null || items.size() != other.items.size())
        {
            return false;
        }
        for (int i = 0; i < items.size(); i++)
        {
            // The first pair of fills that differ decides the result.
            if (!items.get_Item(i).equalsFillFormat(other.items.get_Item(i)))
            {
                return false;
            }
        }
        return true;
    }

    @Override boolean equalsEffectiveData(BaseEffectiveData other)
    {
        // A different effective type fails the cast with ClassCastException.
        return equalsCollection((FillFormatCollectionEffective)other);
    }

    @Override void loadFromObject(Object obj)
    {
        loadFrom((FillFormatCollection)obj);
    }

    @Override void copyFromEffective(BaseEffectiveData other)
    {
        copyFrom((FillFormatCollectionEffective)other);
    }
}
