package com.aspose.slides;

public interface IPointCollection
{
	int getCount();
}
