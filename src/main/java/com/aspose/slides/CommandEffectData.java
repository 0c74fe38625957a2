package com.aspose.slides;

/**
 * The timing of a command effect as read from its time node: the start time in seconds and the
 * duration as written in the file ("indefinite" or milliseconds as text), kept for writing back.
 */
class CommandEffectData
{
    private float startTime;
    private String duration;

    final float getStartTime() { return startTime; }

    final void setStartTime(float value) { startTime = value; }

    final String getDuration() { return duration; }

    final void setDuration(String value) { duration = value; }
}
