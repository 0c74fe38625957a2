package com.aspose.slides;

/**
 * Declares no members of its own and extends no other type.
 */
public interface IFontFallBackRulesCollection
{
}
