/*
 * Math element subtype declaring no members of its own.
 */
package com.aspose.slides;

public interface IMathSuperscriptElement extends IMathElement
{
}
