package com.aspose.slides;

/**
 * The style group a background belongs to, known by its id. Two backgrounds are equal only when
 * their style groups have the same id; a new group has the empty id.
 */
final class StyleRegistry
{
    private String id = "";

    StyleRegistry()
    {
    }

    final String getId()
    {
        return id;
    }

    final void setId(String value)
    {
        id = value == null ? "" : value;
    }
}
