/*
 * Keeps a resolution choice as an index plus an enabled flag, both changeable through setters, and
 * maps the index to a dots-per-inch value in getDpi; the flag plays no part in that mapping.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

class ImageResolution {
    private int resolutionIndex;
    private boolean enabled;

    public ImageResolution(int resolutionIndex, boolean enabled) {
        this.resolutionIndex = resolutionIndex;
        this.enabled = enabled;
    }

    public final int getResolutionIndex() {
        return this.resolutionIndex;
    }

    public final void setResolutionIndex(int value) {
        resolutionIndex = value;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * Indices 0 to 4 give falling values from 330 to 72, index 5 gives 0 and any other index
     * throws; setResolutionIndex takes any int, so the range is only checked here.
     */
    public final int getDpi() {
        switch (this.getResolutionIndex()) {
            case 0:
                return 330;
            case 1:
                return 220;
            case 2:
                return 150;
            case 3:
                return 96;
            case 4:
                return 72;
            case 5:
                return 0;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * Index 4 and enabled, so getDpi returns 72.
     */
    public static ImageResolution createDefault() {
        return new ImageResolution(4, true);
    }
}
