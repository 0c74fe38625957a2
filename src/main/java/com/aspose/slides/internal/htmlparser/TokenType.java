/*
 * Declares the six token kinds as int constants 0 to 5 and gives EnumBase.register a PlainEnumInfo
 * that pairs each display name with the same number, so Token kinds can be shown by name.
 */
package com.aspose.slides.internal.htmlparser;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The kinds of token the HTML tokenizer emits; the values are Token.getKind().
 */
public final class TokenType extends EnumBase
{
    public static final int START_TAG = 0;
    public static final int END_TAG = 1;
    public static final int COMMENT = 2;
    public static final int DOCTYPE = 3;
    public static final int CHARACTER = 4;
    public static final int END_OF_FILE = 5;

    static
    {
        // Each name here must carry the same number as its constant above, so a new kind needs
        // both a constant and an addConstant entry.
        register(new EnumBase.PlainEnumInfo(TokenType.class, Integer.class)
        {
            {
                addConstant("StartTag", 0L);
                addConstant("EndTag", 1L);
                addConstant("Comment", 2L);
                addConstant("Doctype", 3L);
                addConstant("Character", 4L);
                addConstant("EndOfFile", 5L);
            }
        });
    }

    /**
     * Never instantiated; callers use only the static constants.
     */
    private TokenType() {}
}
