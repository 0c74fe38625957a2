package com.aspose.slides.ms.System;

import com.aspose.slides.internal.reflect.ParameterInfo;

/**
 * Tests parameters for the parameter array attribute.
 */
public final class ParamArrayHelper {
    private ParamArrayHelper() {
    }

    /** Whether the parameter carries the attribute type (the parameter array attribute). */
    public static boolean isParamArray(ParameterInfo parameter, ReflectType attributeType) {
        return parameter.isDefined(attributeType, false);
    }
}
