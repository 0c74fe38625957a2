package com.aspose.slides.ms.System;

/**
 * Base of the delegate classes that the code declares: each subclass adds its own abstract invoke
 * method, and inherits the result slot, out/ref parameters, equality and combine/remove rules of
 * {@link Delegate}.
 */
public abstract class DelegateBase extends Delegate {
}
