/*
 * Represents a link action holding a URI and a relative flag. Two such actions count as equal when
 * title, URI and relative flag all match, which lets ActionRegistry reuse one stored instance.
 */
package com.aspose.slides.internal.actions;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public class UriAction extends Action {
    public UriAction(String uri, boolean relative) {
        if (uri == null) {
            throw new NullReferenceException("uri must not be null");
        }

        this.uri = uri;
        this.relative = relative;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUri() {
        return uri;
    }

    public final boolean isRelative() {
        return relative;
    }

    @Override
    public boolean isEqualTo(Action other) {
        if (other == null) {
            throw new NullReferenceException("other must not be null");
        }

        // An action of any other type is never equal to this one, so different kinds stored
        // together never match.
        if (!TypeCasts.isInstance2(other, UriAction.class)) {
            return false;
        }

        com.aspose.slides.internal.actions.UriAction otherAction = (com.aspose.slides.internal.actions.UriAction) other;

        // Comparison is ordinal, so case and accents must match exactly.
        if (!StringHelper.equalsOrdinal(getTitle(), otherAction.getTitle())) {
            return false;
        }

        if (!StringHelper.equalsOrdinal(getUri(), otherAction.getUri())) {
            return false;
        }

        if (isRelative() != otherAction.isRelative()) {
            return false;
        }

        return true;
    }

    @Override
    public String getKey() {
        // Every UriAction returns the same basis, so ActionRegistry's counter suffix is what makes
        // their ids distinct.
        return StringHelper.concat4("aps-", ActionType.URI.getName());
    }

    private String title;
    private String uri;
    private boolean relative;
}
