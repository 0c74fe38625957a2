/*
 * Math element subtype with nothing declared beyond IMathElement.
 */
package com.aspose.slides;

public interface IMathSubscriptElement extends IMathElement
{
}
