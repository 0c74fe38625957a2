/*
 * Holds the two callbacks a save reports to; both start null and are only stored and returned
 * here, with no checks.
 */
package com.aspose.slides;

/**
 * Options shared by all save formats: where warnings and progress are reported.
 */
public abstract class SaveOptions implements ISaveOptions {
    private IWarningCallback warningCallback;
    private IProgressCallback progressCallback;

    protected SaveOptions() {
    }

    @Override
    public final IWarningCallback getWarningCallback() {
        return warningCallback;
    }

    /**
     * A null value is stored as is and removes any earlier callback.
     */
    public final void setWarningCallback(IWarningCallback value) {
        warningCallback = value;
    }

    public final IProgressCallback getProgressCallback() {
        return progressCallback;
    }

    public final void setProgressCallback(IProgressCallback value) {
        progressCallback = value;
    }
}
