/*
 * Gives each system colour name an integer code by registering the names with EnumBase in a static
 * block when the class is first used. The class holds no state, and its constructor is private, so
 * the names and codes reach the rest of the code only through that registration.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Names of the system colours that IColorFormat.getSystemColor returns, in the order of the
 * sysClr names of internal.odf.SystemColor. -1 is no system colour.
 */
final class SystemColor extends EnumBase
{
    static
    {
        // The codes are registered as Integer. NotDefined at -1 sits below the run of named
        // colours.
        register(new EnumBase.PlainEnumInfo(SystemColor.class, Integer.class)
        {
            {
                addConstant("NotDefined", -1L);
                // The codes run from 0 to 29 in steps of one and are written out by hand, so a
                // name inserted here means renumbering every name after it to keep the order.
                addConstant("ScrollBar", 0L);
                addConstant("Background", 1L);
                addConstant("ActiveCaption", 2L);
                addConstant("InactiveCaption", 3L);
                addConstant("Menu", 4L);
                addConstant("Window", 5L);
                addConstant("WindowFrame", 6L);
                addConstant("MenuText", 7L);
                addConstant("WindowText", 8L);
                addConstant("CaptionText", 9L);
                addConstant("ActiveBorder", 10L);
                addConstant("InactiveBorder", 11L);
                addConstant("AppWorkspace", 12L);
                addConstant("Highlight", 13L);
                addConstant("HighlightText", 14L);
                addConstant("BtnFace", 15L);
                addConstant("BtnShadow", 16L);
                addConstant("GrayText", 17L);
                addConstant("BtnText", 18L);
                addConstant("InactiveCaptionText", 19L);
                addConstant("BtnHighlight", 20L);
                addConstant("ThreeDDkShadow", 21L);
                addConstant("ThreeDLight", 22L);
                addConstant("InfoText", 23L);
                addConstant("InfoBk", 24L);
                addConstant("HotLight", 25L);
                addConstant("GradientActiveCaption", 26L);
                addConstant("GradientInactiveCaption", 27L);
                addConstant("MenuHighlight", 28L);
                addConstant("MenuBar", 29L);
            }
        });
    }

    private SystemColor() {}
}
