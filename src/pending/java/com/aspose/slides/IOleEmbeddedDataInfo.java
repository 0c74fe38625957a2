package com.aspose.slides;

public interface IOleEmbeddedDataInfo
{
	Object getEmbeddedFileData();
	String getEmbeddedFileExtension();
}
