/*
 * Renders a linear gradient as a compact CSS-like string. The constructor stores a direction code,
 * an optional angle and a list of stops. toString reads them back to write "linear-gradient(",
 * then a direction token, then one ", #colour [position]" entry per stop, then a closing
 * parenthesis.
 */
package com.aspose.slides.internal.css8;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.styling.StyleSink;
import com.aspose.slides.internal.shapes.ShapeCollection;
import com.aspose.slides.internal.styles.Angle;
import com.aspose.slides.internal.styles.GradientStop;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class CssLinearGradient extends CssImage
{
    /**
     * Direction code read by toString. Codes 0 to 3 each pick a fixed two-letter corner token, 4
     * means the angle is used, and any other value writes no direction at all.
     */
    private final int direction;
    /**
     * Read only when the direction code is 4. It may be null, and then no direction is written
     * either.
     */
    private final Angle angle;
    /**
     * Stops are written in the list's iteration order. The list passed to the constructor is kept
     * as is, not copied.
     */
    private final IGenericList<GradientStop> stops;

    public CssLinearGradient(int direction, Angle angle, IGenericList<GradientStop> stops)
    {
        super((byte)1);
        this.direction = direction;
        this.angle = angle;
        this.stops = stops;
    }

    public final int getDirection()
    {
        return direction;
    }

    public final Angle getAngle()
    {
        return angle;
    }

    @Override
    public String toString()
    {
        MutableString builder = new MutableString();
        builder.appendString("linear-gradient(");

        String direction = StringHelper.EMPTY;
        switch (getDirection())
        {
            case 0: direction = "tl"; break;
            case 1: direction = "tr"; break;
            case 2: direction = "bl"; break;
            case 3: direction = "br"; break;
            case 4:
                if (getAngle() != null)
                {
                    float degreeValue = 0;
                    // Units other than the three handled here leave degreeValue at 0. For radians,
                    // a value of about 1.5708 becomes about 90.
                    switch (getAngle().getMeasure().getUnit())
                    {
                        case 10 /* Degrees */:
                            degreeValue = getAngle().getMeasure().getValue();
                            break;
                        case 11 /* Radians */:
                            degreeValue = (float)(getAngle().getMeasure().getValue() * 180.0 / Math.PI);
                            break;
                        case 12:
                            // For example, an amount of 100 becomes 90.
                            degreeValue = (float)(getAngle().getMeasure().getValue() * 0.9);
                            break;
                    }
                    direction = FloatHelper.toStringStyle(degreeValue, StyleSink.STYLE);
                }
                break;
        }
        builder.appendString(direction);
        // Each stop adds ", #" and its ARGB colour as eight hex digits, so the first stop also
        // begins with a comma right after the direction token.
        Iterator<GradientStop> iterator = stops.iterator();
        try
        {
            while (iterator.hasNext())
            {
                GradientStop stop = iterator.next();
                builder.appendFormat(", #{0}", Int32Helper.toStringFormat(stop.getColor().getArgb(), "X8"));
                // Only percentage positions are written, scaled to a fraction, so 50 becomes 0.5.
                // A stop with no position or another unit gets its colour only.
                if (stop.getPosition() != null && stop.getPosition().getUnit() == 1 /* Percentage */)
                {
                    builder.appendFormatWithProvider(ShapeCollection.PROVIDER
                                                                  , " {0}", FloatHelper.toStringStyle(stop.getPosition().getValue() / 100.0F, StyleSink.STYLE));
                }
            }
        }
        finally
        {
            // The iterator is disposed only when it implements IDisposable, and this runs even if
            // appending throws.
            if (TypeCasts.is(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        builder.appendString(")");
        return builder.toString();
    }
}
