package com.aspose.slides.internal.fontimplementation;

/**
 * Base of the string loaders a ResolverFactory hands out (ResolverFactory.getStringLoader); the
 * factory uses its own default subclass.
 */
public abstract class StringLoader
{
}
