/*
 * Pairs a name with an integer code; create gives back the shared EMPTY instance (null name, code
 * 0) for any null or empty name.
 */
package com.aspose.slides;

class CodedName
{
    private static final CodedName EMPTY = new CodedName(null, 0);

    private final String name;
    private final int code;

    protected CodedName(String name, int number)
    {
        this.name = name;
        this.code = number;
    }

    /**
     * An empty name discards the number, so create("", 7) returns EMPTY and its code is 0, not 7.
     */
    public static CodedName create(String name, int number)
    {
        if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(name))
        {
            return getEmpty();
        }
        return new CodedName(name, number);
    }

    public final String getName()
    {
        return name;
    }

    public static CodedName getEmpty()
    {
        return EMPTY;
    }

    public final int getCode() {
        return code;
    }
}
