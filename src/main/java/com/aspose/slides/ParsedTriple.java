/*
 * Parses a parenthesised triple such as "(a b c)" into two sizes and a radius in points. Null or
 * empty input throws; after the parentheses are removed, text that is empty or has fewer than
 * three space-separated parts leaves all three at 0, and parts beyond the third are ignored.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.StringHelper;

class ParsedTriple
{
    private double Size1;
    private double Size2;
    private double Radius;

    public ParsedTriple(String value)
    {
        if (StringHelper.isNullOrEmpty(value))
        {
            throw new ArgumentNullException("value");
        }

        value = StringHelper.replace(StringHelper.replace(value, "(", ""), ")", "");

        if ("".equals(value))
        {
            return;
        }

        final String[] parts = StringHelper.split(value, ' ');

        if (parts.length < 3)
        {
            return;
        }

        this.Size1 = OdpHelpers.parseMeasureToPoints(parts[0]);
        this.Size2 = OdpHelpers.parseMeasureToPoints(parts[1]);
        this.Radius = OdpHelpers.parseMeasureToPoints(parts[2]);
    }
}
