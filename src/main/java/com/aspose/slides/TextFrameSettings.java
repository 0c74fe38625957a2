/*
 * Reads the margin values and option codes for a text layout from the algorithm's parameters.
 * Types 22 and 40 go through parseAdjust, and types 8 and 39 through parseEdge. Unmatched types
 * are ignored, and a later parameter of the same type overwrites an earlier one. Defaults are 2,
 * 3, 0 and 0 for top, left, right and bottom, with option code 2 for both options.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase3;
import com.aspose.slides.internal.odf.ParameterElement;

class TextFrameSettings extends LayoutAlgorithmParameters
{
    /**
     * Lookup index order is t 0, b 1, r 2, l 3, which parseEdge turns into the returned codes.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable edgeLookup = new
        com.aspose.slides.internal.xmlnames.AttributeNameTable("t", "b", "r", "l");

    private int topMargin = 2;
    public final int getTopMargin()
    {
        return topMargin;
    }

    private int leftMargin = 3;
    public final int getLeftMargin()
    {
        return leftMargin;
    }

    private int rightMargin = 0;
    public final int getRightMargin()
    {
        return rightMargin;
    }

    private int bottomMargin = 0;
    public final int getBottomMargin()
    {
        return bottomMargin;
    }

    public TextFrameSettings(com.aspose.slides.internal.odf.AlgorithmElementData algorithmData)
    {
        setSecondaryOption(2);
        setPrimaryOption(2);

        for (ParameterElement parameter : algorithmData.getParams())
        {
            if (parameter.getType() == 22)
            {
                topMargin = parseAdjust(parameter.getValue());
            } else if (parameter.getType() == 8)
            {
                leftMargin = parseEdge(parameter.getValue());
            } else if (parameter.getType() == 40)
            {
                rightMargin = parseAdjust(parameter.getValue());
            } else if (parameter.getType() == 39)
            {
                bottomMargin = parseEdge(parameter.getValue());
            } else if (parameter.getType() == 21)
            {
                setPrimaryOption(parsePrimaryOption(parameter.getValue()));
            } else if (parameter.getType() == 54)
            {
                setSecondaryOption(parseSecondaryOption(parameter.getValue()));
            }
        }
    }

    /**
     * Maps t to 1, b to 2, l to 3 and r to 4, the same codes LabelPositionSettings gives its
     * anchors. Any other text, including an unknown edge letter, returns 0.
     */
    private int parseEdge(String s)
    {
        switch (edgeLookup.indexOf(s))
        {
        case 0:
            return 1;
        case 1:
            return 2;
        case 2:
            return 4;
        case 3:
            return 3;
        default:
            return 0;
        }
    }
}
