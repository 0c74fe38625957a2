/*
 * Math element subtype with no members declared here; it relies entirely on IMathElement.
 */
package com.aspose.slides;

public interface IMathFraction extends IMathElement
{
}
