package com.aspose.slides.internal.markup;

import com.aspose.slides.IWarningCallback;
import com.aspose.slides.IWarningInfo;
import com.aspose.slides.internal.common.WarningInfoException;

/**
 * A warning raised while loading or saving: its description and kind, handed to the user's
 * warning callback.
 */
public final class WarningInfo implements IWarningInfo {
    private final String description;
    private final int warningType;

    public WarningInfo(String description, int warningType) {
        this.description = description;
        this.warningType = warningType;
    }

    public int getWarningType() {
        return warningType;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Hands this warning to the callback, if there is one. A callback that answers 1 asks to stop:
     * a WarningInfoException carrying this warning is thrown. An exception thrown by the callback
     * itself is logged and the work goes on.
     */
    public void sendWarning(IWarningCallback callback) {
        if (callback == null) {
            return;
        }
        boolean stop = false;
        try {
            stop = callback.warning(this) == 1;
        } catch (RuntimeException exc) {
            ExceptionLogger.log(exc);
        }
        if (stop) {
            throw new WarningInfoException(this);
        }
    }

    @Override
    public String toString() {
        return description;
    }
}
