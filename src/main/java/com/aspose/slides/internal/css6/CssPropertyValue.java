/*
 * Represents a function-style lexical unit that keeps a link to an owning unit and prints itself
 * as a bare function call with empty parentheses.
 */
package com.aspose.slides.internal.css6;

public class CssPropertyValue extends AbstractLexicalUnit
{
    private LexicalUnit owner;

    public CssPropertyValue(LexicalUnit previous, short unitType, LexicalUnit owner)
    {
        super(unitType, previous);
        this.owner = owner;
    }

    /**
     * Returns the owner passed to the constructor, not the previous unit handed to the superclass.
     */
    @Override
    public LexicalUnit getUnit()
    {
        return this.owner;
    }

    /**
     * Types 25, 26, 27 and 38 map to fixed function names; every other type falls back to the
     * superclass text.
     */
    @Override
    public String getString()
    {
        switch (getType()) {
            case 25:
                return "counter";
            case 26:
                return "counters";
            case 27:
                return "rgb";
            case 38:
                return "rect";
            default:
                return super.getString();
        }
    }

    /**
     * Only the name plus "()" is produced, so a unit of type 27 prints as "rgb()" and no arguments
     * appear.
     */
    @Override
    public String toString()
    {
        com.aspose.slides.internal.encoding.MutableString builder =
                new com.aspose.slides.internal.encoding.MutableString();
        builder.appendString(getString());
        builder.appendString("()");

        return builder.toString();
    }
}
