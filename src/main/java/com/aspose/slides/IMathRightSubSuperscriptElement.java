/*
 * Math element subtype that adds no members to IMathElement.
 */
package com.aspose.slides;

public interface IMathRightSubSuperscriptElement extends IMathElement
{
}
