package com.aspose.slides.internal.imagingexceptions;

/**
 * Thrown when decoding an image would need more memory than the reader may use. The ratio tells
 * how many parts of the allowed size the work would take.
 */
public class MemoryLimitException extends com.aspose.slides.exceptions.Exception {
    private final long ratio;

    public MemoryLimitException(String message, long ratio) {
        super(message);
        this.ratio = ratio;
    }

    public long getRatio() {
        return ratio;
    }
}
