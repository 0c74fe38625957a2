/*
 * Wraps one portion format that may be unset and compares two holders by that format.
 */
package com.aspose.slides;

class PortionFormatHolder extends AdjustmentBase implements com.aspose.slides.ms.System.Equatable<PortionFormatHolder> {
    private IPortionFormat _portionFormat = null;

    public PortionFormatHolder() {
    }

    final boolean isPortionFormatNull() {
        return null == _portionFormat;
    }

    public final IPortionFormat getPortionFormat() {
        return _portionFormat;
    }

    public final void setPortionFormat(IPortionFormat value) {
        _portionFormat = value;
    }

    /**
     * Returns false for a null holder, true when both formats are unset, and false when only one
     * is set. When both are set, the result comes from the format's own equals.
     */
    public final boolean portionFormatEquals(PortionFormatHolder other) {
        if (other == null) {
            return false;
        }

        if (getPortionFormat() == null && other.getPortionFormat() == null) {
            return true;
        }

        if (getPortionFormat() != null && other.getPortionFormat() != null) {
            return getPortionFormat().equals(other.getPortionFormat());
        }

        return false;
    }
}
