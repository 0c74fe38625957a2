package com.aspose.slides.internal.imagingexceptions;

/**
 * Thrown when a stream gives fewer bytes than were asked for.
 */
public class StreamReadException extends com.aspose.slides.exceptions.Exception {
    public StreamReadException(String message) {
        super(message);
    }
}
