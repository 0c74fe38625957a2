/*
 * Declares only a string getValue accessor with no setter.
 */
package com.aspose.slides;

public interface IBehaviorProperty
{
	String getValue();
}
