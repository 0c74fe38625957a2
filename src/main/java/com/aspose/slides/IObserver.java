package com.aspose.slides;

public interface IObserver
{
}
