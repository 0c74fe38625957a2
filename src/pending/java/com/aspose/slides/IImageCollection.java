package com.aspose.slides;

public interface IImageCollection
{
	IPPImage addImage(ISvgImage svgImage);
}
