package com.aspose.slides.internal.netcommon;

/**
 * Whether a socket stays open after Close while unsent data remains, and for how many seconds.
 */
public class LingerOption {
    private boolean enabled;
    private int lingerTime;

    public LingerOption(boolean enable, int seconds) {
        this.enabled = enable;
        this.lingerTime = seconds;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public int getLingerTime() {
        return lingerTime;
    }

    public void setLingerTime(int value) {
        lingerTime = value;
    }
}
