/*
 * Base save options exposing a warning callback; ISVGOptions extends it.
 */
package com.aspose.slides;

public interface ISaveOptions
{
	IWarningCallback getWarningCallback();
}
