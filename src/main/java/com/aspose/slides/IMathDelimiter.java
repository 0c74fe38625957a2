/*
 * Math element subtype that declares nothing beyond the IMathElement contract it extends.
 */
package com.aspose.slides;

public interface IMathDelimiter extends IMathElement
{
}
