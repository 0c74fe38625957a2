package com.aspose.slides;

import com.aspose.slides.internal.odf.AlternateTransitionElement;
import com.aspose.slides.internal.odf.BuildList;
import com.aspose.slides.internal.odf.CommentAuthorListElementData;
import com.aspose.slides.internal.odf.ElementBase2;
import com.aspose.slides.internal.odf.SlideTimingElement;
import com.aspose.slides.internal.odf.TimeNodeList;

/**
 * What a slide keeps of its file's p:sld element between load and save: the timing element with
 * its time node and build lists, the transition setter, the master placeholder animation flag,
 * the comment authors list and the timing's extension list.
 */
final class CommentAuthorRegistry {
    private SlideTimingElement timing;
    private TimeNodeList timeNodeList;
    private BuildList buildList;
    private AlternateTransitionElement.FallbackSetterBase transitionSetter;
    private boolean masterPhAnimShown = true;
    private CommentAuthorListElementData authorsList;
    private ElementBase2 extensionList;

    public final SlideTimingElement getTiming() {
        return timing;
    }

    /**
     * Keeps the timing element; its extension list is kept with it, so that saving writes it back
     * under the new timing element.
     */
    public final void setTiming(SlideTimingElement value) {
        timing = value;
        extensionList = value != null ? value.getExtList() : null;
    }

    public final void setTimeNodeList(TimeNodeList value) {
        timeNodeList = value;
    }

    public final void setBuildList(BuildList value) {
        buildList = value;
    }

    public final AlternateTransitionElement.FallbackSetterBase getTransitionSetter() {
        return transitionSetter;
    }

    public final void setTransitionSetter(AlternateTransitionElement.FallbackSetterBase value) {
        transitionSetter = value;
    }

    /** Whether the master's placeholder animations play on the slide (showMasterPhAnim). */
    public final boolean getMasterPhAnimShown() {
        return masterPhAnimShown;
    }

    public final void setMasterPhAnimShown(boolean value) {
        masterPhAnimShown = value;
    }

    /**
     * The comment authors list, created empty on first use.
     */
    public final CommentAuthorListElementData getAuthorsList() {
        if (authorsList == null)
            authorsList = new CommentAuthorListElementData();
        return authorsList;
    }

    public final ElementBase2 getExtensionList() {
        return extensionList;
    }
}
