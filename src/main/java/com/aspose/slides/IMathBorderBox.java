/*
 * Math element subtype that declares no members of its own beyond those inherited from
 * IMathElement.
 */
package com.aspose.slides;

public interface IMathBorderBox extends IMathElement
{
}
