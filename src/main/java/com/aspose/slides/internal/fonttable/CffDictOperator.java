/*
 * Describes one dictionary operator by name, numeric code, operand type and default value, and
 * keeps two fixed lookup tables of them, one for the top dictionary and one for the private
 * dictionary. Setters are private, so an operator never changes after construction.
 */
package com.aspose.slides.internal.fonttable;

/**
 * 	CFF Dict operator.
 * 
 */
public class CffDictOperator
{
    /**
    Operator name.
    */
    private String privatename;

    public final String getName()
    {
        return privatename;
    }

    private void setName(String value)
    {
        privatename = value;
    }

    /**
    Operator code.
    */
    private long privatecode;

    public final long getCode()
    {
        return privatecode;
    }

    private void setCode(long value)
    {
        privatecode = value;
    }

    /**
    Operator data type.
    */
    private String privatetype;

    public final String getType()
    {
        return privatetype;
    }

    private void setType(String value)
    {
        privatetype = value;
    }

    /**
    Operator default value.
    */
    private Object privatedefaultValue;

    public final Object getDefaultValue()
    {
        return privatedefaultValue;
    }

    private void setDefaultValue(Object value)
    {
        privatedefaultValue = value;
    }

    /**
    Create Dict operator.

    @param name Operator name.
    @param code Operator code.
    @param type Operator data type.
    @param defaultValue Operator default value.
    */
    public CffDictOperator(String name, long code, String type, Object defaultValue)
    {
        setName(name);
        setCode(code);
        setType(type);
        setDefaultValue(defaultValue);
    }
    /**
     * The type string lists one type per operand, separated by "|"; for example fontMatrix takes
     * six reals and defaults to a six-element double array, and private takes a number then an
     * offset with default {0,0}. A null default means the operator has no default value; an empty
     * type string, as for xuid, gives no operand types. Defaults are Integer, int[] or double[]
     * objects, so callers must check the runtime type before casting.
     */
    private static CffDictOperator[] topDictOperators = new CffDictOperator[] {
        new CffDictOperator("version", 0x0, "SID", null), new CffDictOperator("notice", 0x1, "SID", null), 
        new CffDictOperator("copyright", 0x4b0, "SID", null), 
        new CffDictOperator("fullName", 0x2, "SID", null), new CffDictOperator("familyName", 0x3, "SID", null), 
        new CffDictOperator("weight", 0x4, "SID", null), 
        new CffDictOperator("isFixedPitch", 0x4b1, "number", 0), 
        new CffDictOperator("italicAngle", 0x4b2, "number", 0), 
        new CffDictOperator("underlinePosition", 0x4b3, "number", -100), 
        new CffDictOperator("underlineThickness", 0x4b4, "number", 50), 
        new CffDictOperator("paintType", 0x4b5, "number", 0), 
        new CffDictOperator("charstringType", 0x4b6, "number", 2), 
        new CffDictOperator("fontMatrix", 0x4b7, "real|real|real|real|real|real", new double[]{0.001,0,0,0.001,0,0}), 
        new CffDictOperator("uniqueId", 0xd, "number", null), new CffDictOperator("fontBBox", 0x5, "number|number|number|number", new int[]{0,0,0,0}), 
        new CffDictOperator("strokeWidth", 0x4b8, "number", 0), new CffDictOperator("xuid", 0xe, "", null), 
        new CffDictOperator("charset", 0xf, "offset", 0), new CffDictOperator("encoding", 0x10, "offset", 0), 
        new CffDictOperator("charStrings", 0x11, "offset", 0), 
        new CffDictOperator("private", 0x12, "number|offset", new int[]{0,0})};
    /**
     * Only three private-dictionary operators are known here: subrs as an offset and the two width
     * values as numbers, all defaulting to 0.
     */
    private static CffDictOperator[] privateDictOperators = new CffDictOperator[] {
        new CffDictOperator("subrs", 0x13, "offset", 0), new CffDictOperator("defaultWidthX", 0x14, "number", 0), 
        new CffDictOperator("nominalWidthX", 0x15, "number", 0)};

    /**
     * Returns the static array itself, so a change to an element is seen by every later caller of
     * either getter.
     */
    public static CffDictOperator[] getTopDictOperators()
    {
        return topDictOperators;
    }

    public static CffDictOperator[] getPrivateDictOperators()
    {
        return privateDictOperators;
    }
}
