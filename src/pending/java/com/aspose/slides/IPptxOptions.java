package com.aspose.slides;

public interface IPptxOptions
{
	Object getConformance();
	IWarningCallback getWarningCallback();
}
