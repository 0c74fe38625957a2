package com.aspose.slides.internal.styles;

import com.aspose.slides.internal.layout3.BorderToken;
import com.aspose.slides.internal.properties.LayerCollection;
import com.aspose.slides.internal.properties.UnitConversion;
import com.aspose.slides.internal.svg4.PropertyList;

/**
 * Takes the value of one property out of a shorthand's value: a subclass picks the component for
 * the property id (a border side, say) and converts it with the property's parser.
 */
public abstract class AttributeResolver implements UnitConversion
{
    protected abstract BorderToken resolve(int id, BorderToken token, LayerCollection layers, PropertyList state);

    @Override
    public final BorderToken convertUnit(int kind, BorderToken value, LayerCollection mappingSystem, PropertyList source)
    {
        return resolve(kind, value, mappingSystem, source);
    }

    /**
     * The shorthand's component at the index, or null when the shorthand has fewer components.
     */
    protected final BorderToken getSide(BorderToken token, int index)
    {
        com.aspose.slides.Collections.Generic.List<BorderToken> sides = token.getSides();
        if (sides == null || index < 0 || index >= sides.size())
            return null;
        return sides.get_Item(index);
    }
}
