package com.aspose.slides.internal.bounds;

import com.aspose.slides.ms.System.DelegateBase;

/**
 * A delegate told about problems found while reading or compiling a schema: sender is the object
 * that found it and e the problem.
 */
public abstract class ValidationEventHandler extends DelegateBase
{
	public abstract void invoke(Object sender, ValidationEventArgs e);
}
