package com.aspose.slides.internal.reflect;

import com.aspose.slides.ms.System.ReflectType;

/**
 * Chooses among candidate members (.NET Binder); DefaultBinder is the one used when none is given.
 */
public abstract class Binder {
    protected Binder() {
    }

    /**
     * The method of match whose parameters fit the types, or null when none does.
     *
     * @param bindingAttr BindingFlags of the search
     * @param modifiers   the by-reference flags of the parameters, or null
     */
    public abstract MethodBase findMethod(int bindingAttr, MethodBase[] match, ReflectType[] types, ParameterModifier[] modifiers);
}
