/*
 * Reads a layout algorithm's parameters into arc-layout settings: a path-following flag, rotation,
 * end angle, two more flags and the primary and secondary placement options. Each parameter type
 * is matched on its own, so a repeated type overrides an earlier one and absent types keep their
 * defaults.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AlgorithmElementData;
import com.aspose.slides.internal.odf.ParameterElement;

class PathAttributes extends LayoutAlgorithmParameters
{
    private boolean alongPath;

    public boolean isAlongPath()
    {
        return alongPath;
    }

    private double rotation;

    public double getRotation()
    {
        return rotation;
    }

    private double endAngle = 360.0;

    public double getEndAngle()
    {
        return endAngle;
    }

    private boolean trans;
    private boolean fNode;

    public boolean isFNode()
    {
        return fNode;
    }

    public PathAttributes(AlgorithmElementData algParam)
    {
        // Defaults of 2 are set before the loop so that parameters of types 21 and 54 can replace
        // them.
        setPrimaryOption(2);
        setSecondaryOption(2);

        for (ParameterElement param : algParam.getParams())
        {
            if (param.getType() == 37)
            {
                alongPath = "alongPath".equals(param.getValue());
            }

            if (param.getType() == 45)
            {
                // Java's remainder keeps the sign, so -450 gives -90; ShapeArcLayout later adds
                // 360 to negative rotations.
                rotation = parseDoubleValue(param.getValue(), 0.0) % 360.0;
            }

            if (param.getType() == 43)
            {
                // An end angle of 360 reduces to 0 here, which ShapeArcLayout maps back to a full
                // turn.
                endAngle = parseDoubleValue(param.getValue(), 0.0) % 360.0;
            }

            if (param.getType() == 47)
            {
                trans = "trans".equals(param.getValue());
            }

            if (param.getType() == 12)
            {
                fNode = "fNode".equals(param.getValue());
            }

            if (param.getType() == 54)
            {
                setSecondaryOption(parseSecondaryOption(param.getValue()));
            }

            if (param.getType() == 21)
            {
                setPrimaryOption(parsePrimaryOption(param.getValue()));
            }
        }
    }
}
