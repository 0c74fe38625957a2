package com.aspose.slides.internal.fonodes;

import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.svg4.FoObject;

/**
 * Base of the formatting objects of extension namespaces.
 */
public abstract class BaseNode extends FoObject
{
	protected BaseNode(FoNode parent)
	{
		super(parent);
	}
}
