package com.aspose.slides;

public interface IImageCollection
{
	IPPImage addImage(SvgImage svgImage);
}
