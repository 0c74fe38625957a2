package com.aspose.slides.internal.http;

/**
 * Turns a requested resource into a response: its content type, its body and the extra data that
 * came with it.
 */
public interface ResponseTransformer
{
    TransformResult transform(Object source, TransformInput input);
}
