package com.aspose.slides;

/**
 * A cloning contract; cloneT returns a plain Object that the caller must cast.
 */
public interface IGenericCloneable
{
	Object cloneT();
}
