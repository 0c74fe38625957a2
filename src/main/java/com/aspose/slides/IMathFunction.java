/*
 * Math element pairing a name element with a base element, both exposed through getters only.
 */
package com.aspose.slides;

public interface IMathFunction extends IMathElement
{
	IMathElement getBase();
	IMathElement getName();
}
