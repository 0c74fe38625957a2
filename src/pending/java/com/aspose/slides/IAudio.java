package com.aspose.slides;

public interface IAudio
{
	Object getBinaryData();
}
