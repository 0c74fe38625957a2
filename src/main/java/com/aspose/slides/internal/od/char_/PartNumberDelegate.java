package com.aspose.slides.internal.od.char_;

import com.aspose.slides.ms.System.DelegateBase;

/**
 * A delegate that returns the next number for a part name, such as the next image file number.
 */
public abstract class PartNumberDelegate extends DelegateBase
{
	public abstract int invoke();
}
