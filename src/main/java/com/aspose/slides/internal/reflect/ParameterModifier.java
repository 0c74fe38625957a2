package com.aspose.slides.internal.reflect;

import com.aspose.slides.exceptions.ArgumentException;

/**
 * Which parameters of a signature are passed by reference (.NET ParameterModifier).
 */
public class ParameterModifier {
    private final boolean[] byRef;

    /**
     * @param parameterCount the number of parameters, more than 0
     */
    public ParameterModifier(int parameterCount) {
        if (parameterCount <= 0) {
            throw new ArgumentException("Must specify one or more parameters.");
        }
        byRef = new boolean[parameterCount];
    }

    public boolean get_Item(int index) {
        return byRef[index];
    }

    public void set_Item(int index, boolean value) {
        byRef[index] = value;
    }
}
