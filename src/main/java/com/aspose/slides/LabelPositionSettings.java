/*
 * Holds the anchor and alignment codes that ConnectorRouter uses to place labels, read from the
 * layout algorithm's parameters. Defaults are anchor 1, alignment 4 and option code 2 for both the
 * primary and secondary option. Parameters are applied in order, so a later one of the same type
 * overwrites an earlier one.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase3;
import com.aspose.slides.internal.odf.ParameterElement;

class LabelPositionSettings extends LayoutAlgorithmParameters
{
    private int anchor;

    public final int getAnchor()
    {
        return anchor;
    }

    private int alignment;

    public final int getAlignment()
    {
        return alignment;
    }

    public LabelPositionSettings(com.aspose.slides.internal.odf.AlgorithmElementData algorithmData)
    {
        setSecondaryOption(2);
        setPrimaryOption(2);
        anchor = 1;
        alignment = 4;

        for (ParameterElement parameter : algorithmData.getParams())
        {

            if (parameter.getType() == 21)
            {
                setPrimaryOption(parsePrimaryOption(parameter.getValue()));
            } else if (parameter.getType() == 54)
            {
                setSecondaryOption(parseSecondaryOption(parameter.getValue()));
            } else if (parameter.getType() == 20)
            {
                parseLabelSetting(parameter.getValue());
            }
        }
    }

    /**
     * The first character sets the anchor (t 1, l 3, b 2, r 4), and the rest must exactly match
     * one alignment name. "bCtrDes" gives anchor 2 and alignment 5. Values one character or
     * shorter are ignored, and unknown letters or names keep the previous codes.
     */
    private void parseLabelSetting(String paramValue)
    {
        if (paramValue.length() > 1)
        {
            char val = paramValue.charAt(0);

            if (val == 't')
                anchor = 1;
            else if (val == 'l')
                anchor = 3;
            else if (val == 'b')
                anchor = 2;
            else if (val == 'r')
                anchor = 4;

            String str = com.aspose.slides.ms.System.StringHelper.substring(paramValue, 1);

            if ("L".equals(str))
                alignment = 2;
            else if ("R".equals(str))
                alignment = 3;
            else if ("T".equals(str))
                alignment = 0;
            else if ("B".equals(str))
                alignment = 1;
            else if ("CtrCh".equals(str))
                alignment = 4;
            else if ("CtrDes".equals(str))
                alignment = 5;
        }
    }
}
