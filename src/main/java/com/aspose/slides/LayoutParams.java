/*
 * Reads a layout algorithm's parameter elements into typed fields: two numeric adjust values, a
 * direction flag, a step mode and three node names. The constructor does all the work in one pass
 * over the parameters, and the getters only return what it stored. A field whose parameter type
 * never appears keeps its default.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AlgorithmElementData;
import com.aspose.slides.internal.odf.ParameterElement;

class LayoutParams extends LayoutAlgorithmParameters
{
    private String firstName;
    private String secondName;
    private String thirdName;
    /**
     * Both adjust values stay at 4 when no parameter of their type is present.
     */
    private int firstAdjust = 4;
    private int secondAdjust = 4;
    // 1 when the value is "aft", otherwise 0
    private int direction = 0;
    // 0 when the value is "step", otherwise 1
    private int stepMode = 0;

    public final String getFirstName()
    {
        return firstName;
    }

    public final String getSecondName()
    {
        return secondName;
    }

    public final String getThirdName()
    {
        return thirdName;
    }

    public final int getFirstAdjust()
    {
        return firstAdjust;
    }

    public final int getDirection()
    {
        return direction;
    }

    public final int getStepMode()
    {
        return stepMode;
    }

    /**
     * Each parameter is matched by its numeric type, and types not listed are ignored. If a type
     * appears twice, the later value wins because the field is simply overwritten.
     */
    public LayoutParams(AlgorithmElementData algElemData)
    {

        for (ParameterElement param : algElemData.getParams())
        {
            if (param.getType() == 22)
            {
                firstAdjust = parseAdjust(param.getValue());
            }
            else if (param.getType() == 53)
            {
                secondAdjust = parseAdjust(param.getValue());
            }
            else if (param.getType() == 33)
            {
                direction = "aft".equals(param.getValue()) ? 1 : 0;
            }
            else if (param.getType() == 34)
            {
                stepMode = "step".equals(param.getValue()) ? 0 : 1;
            }
            else if (param.getType() == 36)
            {
                firstName = param.getValue();
            }
            else if (param.getType() == 32)
            {
                thirdName = param.getValue();
            }
            else if (param.getType() == 35)
            {
                secondName = param.getValue();
            }
        }
    }
}
