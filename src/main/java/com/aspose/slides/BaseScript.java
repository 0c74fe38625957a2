package com.aspose.slides;

/**
 * A math element that carries scripts (subscript, superscript or both) on a base element.
 */
interface BaseScript
{
    IMathElement getBase();
}
