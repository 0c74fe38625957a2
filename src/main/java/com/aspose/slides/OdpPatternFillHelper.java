/*
 * Maps a named ODF hatch onto a PatternFormatImpl. The graphic-properties overload reads the hatch
 * name from the draw:fill-hatch-name attribute and hands it to the string overload. That overload
 * looks the hatch up in the style context's document info, copies its colour into the fore colour
 * and resets the style to 0. applyPatternStyle then chooses a preset from the hatch's style,
 * rotation and line distance.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.internal.odf.ShadowElement;

class OdpPatternFillHelper
{
    public static void apply(PatternFormatImpl patternFormat, GraphicProperties graphicProperties, OdpStyleContext styleContext)
    {
        if (patternFormat == null)
        {
            throw new ArgumentNullException("patternFormat");
        }

        if (graphicProperties == null)
        {
            throw new ArgumentNullException("graphicProperties");
        }

        // The attribute value goes through unchanged. A missing or empty name is handled by the
        // text check in the other overload.
        apply(patternFormat, graphicProperties.getAttribute("draw:fill-hatch-name"), styleContext);
    }

    /**
     * The same, for a hatch named outside graphic properties (a drawing page's background).
     */
    public static void apply(PatternFormatImpl patternFormat, String hatchName, OdpStyleContext styleContext)
    {
        // Returns before touching patternFormat, so an absent name leaves the format exactly as it
        // was.
        if (!OdpHelpers.hasText(hatchName))
        {
            return;
        }

        if (!styleContext.getDocumentInfo().getHatches().containsKey(hatchName))
        {
            return;
        }

        ShadowElement shadowElement = styleContext.getDocumentInfo().getHatches().get_Item(hatchName);
        ((ColorFormatImpl)patternFormat.getForeColor()).setColor(OdpHelpers.parseColorOrDefault(shadowElement.getColor()).toColor());
        // Style 0 is the result whenever applyPatternStyle matches no branch. For example, a
        // style-1 hatch with a negative rotation or one above 3600 keeps style 0.
        patternFormat.setPatternStyle((byte)0);
        applyPatternStyle(patternFormat, shadowElement);
    }

    private static void applyPatternStyle(PatternFormatImpl patternFormat, ShadowElement shadowElement)
    {
        int rotAngle = shadowElement.getRotation();
        double shDistance = OdpHelpers.parseLength(shadowElement.getDistance());
        // A hatch style of 1 chooses among light and plain lines by rotation. Any other style goes
        // to the cross and grid branch below.
        if (shadowElement.getStyle() == 1)
         {
            // 0 and 3600 are both treated as horizontal. A distance under 25 gives 19 (ltHorz in
            // patternTable) and anything else gives 49 (horz); for example, distance 10 gives 19.
            if (rotAngle == 0 || rotAngle == 3600)
             {
                if (shDistance < 25)
                {
                    patternFormat.setPatternStyle((byte)19);
                    return;
                }
    
                patternFormat.setPatternStyle((byte)49);
                return;
            }

            if (rotAngle == 900)
             {
                if (shDistance < 25)
                {
                    patternFormat.setPatternStyle((byte)20);
                    return;
                }
    
                patternFormat.setPatternStyle((byte)50);
                return;
            }
    
            // Rotations strictly between 0 and 900 map to 22 (ltUpDiag), and those between 900 and
            // 3600 map to 21 (ltDnDiag). For example, 450 gives 22.
            if (rotAngle > 0 && rotAngle < 900)
             {
                patternFormat.setPatternStyle((byte)22);
                return;
            }
    
            if (rotAngle > 900 && rotAngle < 3600)
             {
                patternFormat.setPatternStyle((byte)21);
                return;
            }

            return;
        }

        // For non-1 styles only a rotation of exactly 900 is special: distance under 25 gives 51
        // (cross), otherwise 34 (lgGrid). Every other rotation gives 54 (diagCross).
        if (rotAngle == 900)
         {
            if (shDistance < 25)
            {
                patternFormat.setPatternStyle((byte)51);
                return;
            }

            patternFormat.setPatternStyle((byte)34);
            return;
        }

        patternFormat.setPatternStyle((byte)54);
    }
}
