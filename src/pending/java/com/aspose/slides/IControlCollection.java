package com.aspose.slides;

public interface IControlCollection
{
	IControl get_Item(int value);
	int size();
}
