package com.aspose.slides;

/**
 * Declares only a float getAmount accessor, and nothing in it sets the amount.
 */
public interface IAlphaModulateFixed
{
	float getAmount();
}
