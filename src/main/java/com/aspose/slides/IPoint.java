/*
 * Point with a float time, a value of any object type, and a formula string; IPropertyEffect
 * exposes these through its point collection.
 */
package com.aspose.slides;

public interface IPoint
{
	String getFormula();
	float getTime();
	Object getValue();
}
