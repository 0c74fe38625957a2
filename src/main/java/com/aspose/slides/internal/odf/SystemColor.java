/*
 * Converts system colour names to integer codes and back through a static NameIndexTable. Unlike
 * the sibling tables, this one is built from the name list alone, and parse passes indexOf's
 * result straight through.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class SystemColor
{
    private static final NameIndexTable nameTable = new NameIndexTable(new String[] {
            "scrollBar",
            "background",
            "activeCaption",
            "inactiveCaption",
            "menu",
            "window",
            "windowFrame",
            "menuText",
            "windowText",
            "captionText",
            "activeBorder",
            "inactiveBorder",
            "appWorkspace",
            "highlight",
            "highlightText",
            "btnFace",
            "btnShadow",
            "grayText",
            "btnText",
            "inactiveCaptionText",
            "btnHighlight",
            "3dDkShadow",
            "3dLight",
            "infoText",
            "infoBk",
            "hotLight",
            "gradientActiveCaption",
            "gradientInactiveCaption",
            "menuHighlight",
            "menuBar"
        }
    );
    public static int parse(String value)
    {
        // There is no contains check here, so an unknown name yields whatever indexOf reports
        // rather than 0.
        return nameTable.indexOf(value);
    }

    public static String format(int index)
    {
        // format returns the name the table holds for the given code.
        return nameTable.nameAt(index);
    }
}
