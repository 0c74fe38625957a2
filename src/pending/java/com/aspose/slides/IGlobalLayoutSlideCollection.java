package com.aspose.slides;

import java.util.Iterator;

public interface IGlobalLayoutSlideCollection
{
	Iterator iterator();
}
