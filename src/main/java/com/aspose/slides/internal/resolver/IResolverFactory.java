package com.aspose.slides.internal.resolver;

/**
 * Makes the resolvers a rendering session uses for its resources.
 */
public interface IResolverFactory {
}
