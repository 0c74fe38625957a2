/*
 * Math element subtype declaring no members of its own beyond IMathElement.
 */
package com.aspose.slides;

public interface IMathLeftSubSuperscriptElement extends IMathElement
{
}
