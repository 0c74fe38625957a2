package com.aspose.slides.internal.properties;

import com.aspose.slides.internal.layout3.BorderToken;
import com.aspose.slides.internal.svg4.PropertyList;

/**
 * Converts a property value of one kind into the units another coordinate system uses.
 */
public interface UnitConversion {
    BorderToken convertUnit(int kind, BorderToken value, LayerCollection mappingSystem, PropertyList source);
}
