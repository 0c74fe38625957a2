/*
 * Converts a boolean flag to and from a MathIntElement that holds an integer code.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.MathIntElement;

class FlagHelper 
{
    public static MathIntElement createFlag(boolean isAnimBg)
    {
        MathIntElement elt = new MathIntElement();
        elt.setValue(isAnimBg ? 1 : 2);

        return elt;
    }

    public static boolean isOn(MathIntElement flagElt)
    {
        // Only a value of 1 counts as on, and a null element counts as off.
        return flagElt != null && flagElt.getValue() == 1;
    }

    public static boolean isValid(MathIntElement flagElt)
    {
        // Accepts only the codes 0 and 1, and a null element is not valid.
        return flagElt != null && (flagElt.getValue() == 1 || flagElt.getValue() == 0);
    }
}
