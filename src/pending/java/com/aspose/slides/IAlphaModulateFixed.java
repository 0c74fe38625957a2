package com.aspose.slides;

public interface IAlphaModulateFixed
{
	Object getAmount();
}
