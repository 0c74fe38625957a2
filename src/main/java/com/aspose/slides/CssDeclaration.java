package com.aspose.slides;

/**
 * One CSS declaration, "name: value". The name is kept in lower case and both are trimmed; an
 * "!important" marker is dropped from the value.
 */
final class CssDeclaration
{
    private final String name;
    private final String value;

    CssDeclaration(String name, String value)
    {
        this.name = name.trim().toLowerCase();
        String v = value.trim();
        int important = v.toLowerCase().lastIndexOf("!important");
        if (important >= 0 && v.substring(important).trim().equalsIgnoreCase("!important"))
            v = v.substring(0, important).trim();
        this.value = v;
    }

    final String getName()
    {
        return name;
    }

    final String getValue()
    {
        return value;
    }
}
