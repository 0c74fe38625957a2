package com.aspose.slides.internal.fontimplementation;

/**
 * A switch of the font setup, made by FontTableWriter.createFlag.
 */
public interface Flag {
}
