package com.aspose.slides;

public interface IConnectorLock
{
}
