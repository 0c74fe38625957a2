/*
 * Parses a function unit into a FunctionValue holding a direction pair followed by at least two
 * stop pairs. parseGradientFunction lowercases the function text, drops its last character and
 * continues only for "linear-gradient"; parseGradient then reads the head through
 * parseGradientHead, which tries an angle first and then side keywords, and loops parseColorStop
 * over the remaining units. Three private stub parsers do the per-unit parsing, and results travel
 * back through one-element arrays used as out parameters.
 */
package com.aspose.slides.internal.termparsers;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Nullable;

public abstract class GradientTermParser
    extends FunctionTermParser
{
    /**
     * Parses the first unit of each stop with NameTermParser rules; a CssException from it means
     * the unit is not a stop.
     */
    private final ColorStopGradientStub positionParser = new ColorStopGradientStub();
    /**
     * Parses the optional second unit of a stop with UnitTermParser rules, so only the numeric
     * types listed there succeed.
     */
    private final PositionGradientStub optionalPositionParser = new PositionGradientStub();
    /**
     * Tries the first argument unit as a direction with SideTermParser rules; its result is cast
     * to UnitValue.
     */
    private final AngleGradientStub directionParser = new AngleGradientStub();

    /**
     * Index order matters: parseGradientFunction accepts only index 0, and parseGradientHead reads
     * indexes 4 to 7 as left, top, bottom and right.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable gradientKeywords = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
        "linear-gradient",
        "radial-gradient",
        "repeating-linear-gradient",
        "repeating-radial-gradient",
        "left", "top", "bottom", "right");

    @Override
    protected com.aspose.slides.internal.styles.IdentifiedItem parseGradientFunction(com.aspose.slides.internal.css6.LexicalUnit value, com.aspose.slides.internal.styling.StyleSink sink)
    {
        // Lowercasing makes the name match case-insensitive; after the last character is removed,
        // the remaining text must equal "linear-gradient" exactly.
        final String functionText = com.aspose.slides.ms.System.StringHelper.toLowerInvariant(value.getString());
        final String finalText = com.aspose.slides.ms.System.StringHelper.substring(functionText, 0, (functionText.length() - 1));
        
        // Any other result, including the other three gradient names at indexes 1 to 3 and a name
        // outside the table, throws unsupportedUnit with the unit's type.
        switch (gradientKeywords.indexOf(finalText))
        {

            case 0:
                return parseGradient(finalText, value, sink);

            default:
                throw com.aspose.slides.internal.css6.CssUtils.unsupportedUnit(value.getType());
        }
    }

    private com.aspose.slides.internal.styles.IdentifiedItem parseGradient(String identifier, com.aspose.slides.internal.css6.LexicalUnit value, com.aspose.slides.internal.styling.StyleSink sink)
    {
        // The argument chain starts at getUnit(); a function with no arguments is a syntax error
        // named after the function.
        com.aspose.slides.internal.css6.LexicalUnit unit = value.getUnit();
        if (unit == null) throw syntaxError(identifier);

        List<com.aspose.slides.internal.styles.IdentifiedItem> list = new List<com.aspose.slides.internal.styles.IdentifiedItem>();
        int count = 0;

        Nullable<Integer> side = new Nullable<Integer>();
        com.aspose.slides.internal.css5.UnitValue angle = null;
        // One-element arrays act as out parameters so parseGradientHead can hand back the side and
        // the angle along with the next unit.
        Nullable<Integer>[] oSide = new Nullable[] { side };
        com.aspose.slides.internal.css5.UnitValue[] oAngle = new com.aspose.slides.internal.css5.UnitValue[] { angle };
        unit = parseGradientHead(identifier, unit, sink, oSide, oAngle);
        side = oSide[0];
        angle = oAngle[0];

        // With a head direction, its side code is formatted through EnumFormatter against
        // ElementUtil and stored with the angle, which is null after two side keywords; one more
        // unit after the head is then skipped, and a head with nothing after it is a syntax error.
        if (side.hasValue())
        {
            list.addItem(new com.aspose.slides.internal.css5.KeywordValue(com.aspose.slides.ms.System.EnumFormatter.formatEnum(com.aspose.slides.internal.layout.ElementUtil.class, side.getValue())));
            list.addItem(angle);
            if (unit == null) throw syntaxError(identifier);
            unit = unit.getNext();
        }
        else
        {
            // Without a head, the default pair is side code 4 with a 180 value in unit code 11,
            // the same unit code the head uses for its angles.
            list.addItem(new com.aspose.slides.internal.css5.KeywordValue(com.aspose.slides.ms.System.EnumFormatter.formatEnum(com.aspose.slides.internal.layout.ElementUtil.class, 4L)));
            list.addItem(new com.aspose.slides.internal.css5.UnitValue(180.0f, (short)11));
        }


        // Each pass reads one stop or rejects one unit, then skips one more unit. For example with
        // units A, B, C where A is a stop and B is not numeric, A is added, the unit moves to B,
        // the loop skips B, and C is read next.
        while (unit != null)
        {
            com.aspose.slides.internal.css5.ValuePair[] oColorStop = new com.aspose.slides.internal.css5.ValuePair[] { null };
            unit = parseColorStop(identifier, unit, sink, oColorStop);
            com.aspose.slides.internal.css5.ValuePair colorStop = oColorStop[0];

            if (colorStop != null)
            {
                list.addItem(colorStop);
                ++count;
            }
            if (unit != null)
                unit = unit.getNext();
        }

        // Fewer than two stops, including a run where every unit was rejected, is a syntax error.
        if (count < 2) throw syntaxError(identifier);

        return new com.aspose.slides.internal.css5.FunctionValue(identifier, list.toArray(new com.aspose.slides.internal.styles.IdentifiedItem[0]));
    }


    /**
     * On return oSide holds a side code 0 to 4 or no value and oAngle an angle or null; the
     * returned unit is the first one the head did not consume.
     */
    private com.aspose.slides.internal.css6.LexicalUnit parseGradientHead(String identifier, com.aspose.slides.internal.css6.LexicalUnit unit, com.aspose.slides.internal.styling.StyleSink sink, Nullable<Integer>[] oSide, com.aspose.slides.internal.css5.UnitValue[] oAngle)
    {
        oSide[0] = new Nullable<Integer>();
        oAngle[0] = null;

        try
        {
            // A successful angle parse sets side code 4 and consumes one unit; a CssException
            // leaves both outputs empty and the unit in place for the keyword branch.
            oAngle[0] = (com.aspose.slides.internal.css5.UnitValue)directionParser.parseTerm(unit, sink);
            oSide[0] = new Nullable<Integer>(4);
            unit = unit.getNext();
        }
        catch (com.aspose.slides.internal.css6.CssException e)
        { }

        // Only a type-47 unit is read as side keywords, and only when no angle was found; its text
        // is split on spaces, unknown words are ignored, and the unit is consumed even when no
        // word matched.
        if (oAngle[0] == null && unit.getType() == 47)
        {
            Nullable<Float> angle = new Nullable<Float>();
            Nullable<Boolean> horizontal = new Nullable<Boolean>();
            Nullable<Boolean> vertical = new Nullable<Boolean>();

            for (String sideName : com.aspose.slides.ms.System.StringHelper.split(unit.getText(), new char[] { ' ' },(short) 1))
            {
                switch (gradientKeywords.indexOf(com.aspose.slides.ms.System.StringHelper.toLowerInvariant(sideName)))
                {

                    case 4: // "left"
                        horizontal = new Nullable<Boolean>(true); break;

                    case 5: // "top"
                        vertical = new Nullable<Boolean>(true); break;

                    case 6: // "bottom"
                        vertical = new Nullable<Boolean>(false); break;

                    case 7: // "right"
                        horizontal = new Nullable<Boolean>(false); break;

                }
            }

            unit = unit.getNext();

            // Two keywords choose a corner code with no angle: left top 0, right top 1, left
            // bottom 2, right bottom 3.
            if (horizontal.hasValue() && vertical.hasValue())
            {
                if (horizontal.getValue() && vertical.getValue())
                    oSide[0] = new Nullable<Integer>(0);
                else if (!horizontal.getValue()  && vertical.getValue())
                    oSide[0] = new Nullable<Integer>(1);
                else if (horizontal.getValue()  && !vertical.getValue())
                    oSide[0] = new Nullable<Integer>(2);
                else if (!horizontal.getValue()  && !vertical.getValue())
                    oSide[0] = new Nullable<Integer>(3);
            }
            else if (horizontal.hasValue())
            {
                // left : 270deg; right : 90deg;
                angle = new Nullable<Float>(horizontal.getValue()  ? 270.0f : 90.0f);
                oSide[0] = new Nullable<Integer>(4);
            }
            else if (vertical.hasValue())
            {
                // top : 0deg; bottom : 180deg;
                angle = new Nullable<Float>(vertical.getValue()  ? 0.0f : 180.0f);
                oSide[0] = new Nullable<Integer>(4);
            }
            
            // Only a single keyword produces an angle; for example the text "top" sets vertical to
            // true, which gives angle 0 with side code 4.
            if (angle.hasValue())
                oAngle[0] = new com.aspose.slides.internal.css5.UnitValue(angle.getValue(), (short)11);
        }

        return unit;
    }

    /**
     * Returns the unit after the stop and sets oColorStop to the pair, or returns the given unit
     * unchanged with a null pair when the first unit fails to parse.
     */
    private com.aspose.slides.internal.css6.LexicalUnit parseColorStop(String identifier, com.aspose.slides.internal.css6.LexicalUnit unit, com.aspose.slides.internal.styling.StyleSink sink, com.aspose.slides.internal.css5.ValuePair[] oColorStop)
    {
        oColorStop[0] = null;

        com.aspose.slides.internal.styles.Token position = null;
        com.aspose.slides.internal.styles.Token optionalPosition = null;

        try
        {
            position = (com.aspose.slides.internal.styles.Token) positionParser.parseTerm(unit, sink);
            unit = unit.getNext();
        }
        catch (com.aspose.slides.internal.css6.CssException e)
        { return unit; }

        try
        {
            if (unit != null)
            {
                // The second unit is optional: if it is absent or fails to parse, the pair gets a
                // null second value and the unit is not advanced.
                optionalPosition = (com.aspose.slides.internal.styles.Token) optionalPositionParser.parseTerm(unit, sink);
                unit = unit.getNext();
            }
        }
        catch (com.aspose.slides.internal.css6.CssException e)
        { }

        oColorStop[0] = com.aspose.slides.internal.css5.ValuePair.of(position, optionalPosition);

        return unit;
    }

    /**
     * The three stubs exist to reuse their base classes' parseTerm; this class never calls their
     * metadata methods, which throw NotImplementedException.
     */
    private static class ColorStopGradientStub
        extends NameTermParser
    {
        @Override
        public String getKeyword() { throw new com.aspose.slides.exceptions.NotImplementedException(); }
        @Override
        public int getPriority() { throw new com.aspose.slides.exceptions.NotImplementedException(); }
        @Override
        public boolean isOptional() { throw new com.aspose.slides.exceptions.NotImplementedException(); }
        @Override
        public com.aspose.slides.internal.styles.IdentifiedItem getInitialValue() { throw new com.aspose.slides.exceptions.NotImplementedException(); }
    }

    private static class PositionGradientStub
        extends UnitTermParser
    {
        @Override
        public String getKeyword() { throw new com.aspose.slides.exceptions.NotImplementedException(); }
        @Override
        public int getPriority() { throw new com.aspose.slides.exceptions.NotImplementedException(); }
        @Override
        public boolean isOptional() { throw new com.aspose.slides.exceptions.NotImplementedException(); }
        @Override
        public com.aspose.slides.internal.styles.IdentifiedItem getInitialValue() { throw new com.aspose.slides.exceptions.NotImplementedException(); }
    }

    private static class AngleGradientStub
        extends SideTermParser
    {
        @Override
        public String getKeyword() { throw new com.aspose.slides.exceptions.NotImplementedException(); }
        @Override
        public int getPriority() { throw new com.aspose.slides.exceptions.NotImplementedException(); }
        @Override
        public boolean isOptional() { throw new com.aspose.slides.exceptions.NotImplementedException(); }
        @Override
        public com.aspose.slides.internal.styles.IdentifiedItem getInitialValue() { throw new com.aspose.slides.exceptions.NotImplementedException(); }

    }
}
