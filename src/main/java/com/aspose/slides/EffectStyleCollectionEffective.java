/*
 * Keeps the resolved form of a theme's effect styles as two parallel lists: each entry's effect
 * list and its 3-D settings sit at the same index. The lists always grow and shrink together.
 * loadFrom builds the entries from an EffectStyleCollection, and copyFrom duplicates those of
 * another instance. Both call reset first, so no earlier entry survives. The overrides at the end
 * route the base class's generic load, copy and compare calls to these typed methods by casting
 * their argument.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Effective effect styles, one per entry of an EffectStyleCollection, kept in the same order. Each
 * entry is an effect list and its 3-D settings, held at the same index of the two lists.
 */
class EffectStyleCollectionEffective extends BaseEffectiveData
    implements IEffectStyleCollectionEffectiveData
{
    private final List<EffectFormatEffectiveData> effectFormats = new List<EffectFormatEffectiveData>();
    private final List<ThreeDFormatEffectiveData> threeDFormats = new List<ThreeDFormatEffectiveData>();

    EffectStyleCollectionEffective()
    {
    }

    final int size()
    {
        // Counting only the effect list is enough, because every add and clear touches both lists
        // together.
        return effectFormats.size();
    }

    final EffectFormatEffectiveData getEffectFormat(int index)
    {
        return effectFormats.get_Item(index);
    }

    final ThreeDFormatEffectiveData getThreeDFormat(int index)
    {
        return threeDFormats.get_Item(index);
    }

    /**
     * Empties the list.
     */
    @Override
    void reset()
    {
        effectFormats.clear();
        threeDFormats.clear();
    }

    /**
     * Loads the styles of collection when hasValue is set; otherwise the list stays as it is.
     */
    void setCollection(boolean hasValue, EffectStyleCollection collection)
    {
        if (hasValue)
        {
            loadFrom(collection);
        }
    }

    void loadFrom(EffectStyleCollection collection)
    {
        // The call goes through super, so this class's loadFromObject override, which calls back
        // into loadFrom, does not recurse.
        super.loadFromObject(collection);
        reset();
        for (int i = 0; i < collection.size(); i++)
        {
            EffectStyle style = collection.get_Item(i);
            // The cast only picks which constructor overload receives the null; the values come
            // from the loadFrom call that follows.
            EffectFormatEffectiveData effect = new EffectFormatEffectiveData((EffectFormatImpl)null);
            effect.loadFrom(style.getEffectFormat());
            effectFormats.addItem(effect);
            ThreeDFormatEffectiveData threeD = new ThreeDFormatEffectiveData((ThreeDFormatImpl)null);
            threeD.loadFrom(style.getThreeDFormat());
            threeDFormats.addItem(threeD);
        }
    }

    /**
     * Makes this list a copy of other entry by entry. A null source leaves the list unchanged.
     */
    void copyFrom(EffectStyleCollectionEffective other)
    {
        if (other == null)
        {
            return;
        }
        reset();
        for (int i = 0; i < other.size(); i++)
        {
            EffectFormatEffectiveData effect = new EffectFormatEffectiveData((EffectFormatImpl)null);
            // Each entry here is a new object filled by copyFrom, so the two instances never share
            // entry objects.
            effect.copyFrom(other.effectFormats.get_Item(i));
            effectFormats.addItem(effect);
            ThreeDFormatEffectiveData threeD = new ThreeDFormatEffectiveData((ThreeDFormatImpl)null);
            threeD.copyFrom(other.threeDFormats.get_Item(i));
            threeDFormats.addItem(threeD);
        }
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, FormatColorPair styleColor)
    {
        for (int i = 0; i < size(); i++)
        {
            effectFormats.get_Item(i).resolveStyledColors(slide, styleColor);
            threeDFormats.get_Item(i).resolveStyledColors(slide, styleColor);
        }
    }

    /**
     * Left empty: for these entries only styled colors are resolved.
     */
    @Override
    void resolveFontDatas(IBaseSlide slide)
    {
    }

    boolean equalsCollection(EffectStyleCollectionEffective other)
    {
        // Sizes are compared before any entry is. For example, three entries against two returns
        // false at once.
        if (other == null || size() != other.size())
        {
            return false;
        }
        for (int i = 0; i < size(); i++)
        {
            if (!effectFormats.get_Item(i).isEqualTo(other.effectFormats.get_Item(i))
                || !threeDFormats.get_Item(i).isEqualTo(other.threeDFormats.get_Item(i)))
            {
                return false;
            }
        }
        return true;
    }

    @Override boolean equalsEffectiveData(BaseEffectiveData other)
    {
        // A null argument passes the cast and compares as unequal. Any other effective-data type
        // throws ClassCastException.
        return equalsCollection((EffectStyleCollectionEffective)other);
    }

    @Override void loadFromObject(Object obj)
    {
        loadFrom((EffectStyleCollection)obj);
    }

    @Override void copyFromEffective(BaseEffectiveData other)
    {
        // A null argument passes the cast, and copyFrom then leaves the list unchanged.
        copyFrom((EffectStyleCollectionEffective)other);
    }
}
