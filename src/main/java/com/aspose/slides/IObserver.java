package com.aspose.slides;

public interface IObserver
{
	/**
	 * Called by the observed object after it changed.
	 */
	void update(Object sender);
}
