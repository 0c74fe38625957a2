package com.aspose.slides;

public interface IVideo
{
}
