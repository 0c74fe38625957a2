package com.aspose.slides.internal.colors;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * The colours of the user-interface elements that CSS names as system colours, fixed at the
 * default Windows scheme (the name in each comment is that scheme's element), since the document
 * is not drawn on a desktop whose scheme could be read. Each getter returns a new colour.
 */
public final class SystemColors {
    private SystemColors() {
    }

    /** ActiveBorder. */
    public static ArgbColor getActiveBorder() {
        return ArgbColor.fromArgb(0xFFB4B4B4);
    }

    /** ActiveCaption. */
    public static ArgbColor getActiveCaption() {
        return ArgbColor.fromArgb(0xFF99B4D1);
    }

    /** AppWorkspace. */
    public static ArgbColor getAppWorkspace() {
        return ArgbColor.fromArgb(0xFFABABAB);
    }

    /** Desktop. */
    public static ArgbColor getBackground() {
        return ArgbColor.fromArgb(0xFF000000);
    }

    /** ButtonFace. */
    public static ArgbColor getButtonFace() {
        return ArgbColor.fromArgb(0xFFF0F0F0);
    }

    /** ButtonHighlight. */
    public static ArgbColor getButtonHighlight() {
        return ArgbColor.fromArgb(0xFFFFFFFF);
    }

    /** ButtonShadow. */
    public static ArgbColor getButtonShadow() {
        return ArgbColor.fromArgb(0xFFA0A0A0);
    }

    /** ControlText. */
    public static ArgbColor getButtonText() {
        return ArgbColor.fromArgb(0xFF000000);
    }

    /** ActiveCaptionText. */
    public static ArgbColor getCaptionText() {
        return ArgbColor.fromArgb(0xFF000000);
    }

    /** GrayText. */
    public static ArgbColor getGrayText() {
        return ArgbColor.fromArgb(0xFF6D6D6D);
    }

    /** Highlight. */
    public static ArgbColor getHighlight() {
        return ArgbColor.fromArgb(0xFF0078D7);
    }

    /** HighlightText. */
    public static ArgbColor getHighlightText() {
        return ArgbColor.fromArgb(0xFFFFFFFF);
    }

    /** InactiveBorder. */
    public static ArgbColor getInactiveBorder() {
        return ArgbColor.fromArgb(0xFFF4F7FC);
    }

    /** InactiveCaption. */
    public static ArgbColor getInactiveCaption() {
        return ArgbColor.fromArgb(0xFFBFCDDB);
    }

    /** InactiveCaptionText. */
    public static ArgbColor getInactiveCaptionText() {
        return ArgbColor.fromArgb(0xFF000000);
    }

    /** Info. */
    public static ArgbColor getInfoBackground() {
        return ArgbColor.fromArgb(0xFFFFFFE1);
    }

    /** InfoText. */
    public static ArgbColor getInfoText() {
        return ArgbColor.fromArgb(0xFF000000);
    }

    /** Menu. */
    public static ArgbColor getMenu() {
        return ArgbColor.fromArgb(0xFFF0F0F0);
    }

    /** MenuText. */
    public static ArgbColor getMenuText() {
        return ArgbColor.fromArgb(0xFF000000);
    }

    /** ScrollBar. */
    public static ArgbColor getScrollbar() {
        return ArgbColor.fromArgb(0xFFC8C8C8);
    }

    /** ControlDarkDark. */
    public static ArgbColor getThreeDDarkShadow() {
        return ArgbColor.fromArgb(0xFF696969);
    }

    /** Control. */
    public static ArgbColor getThreeDFace() {
        return ArgbColor.fromArgb(0xFFF0F0F0);
    }

    /** ControlLightLight. */
    public static ArgbColor getThreeDHighlight() {
        return ArgbColor.fromArgb(0xFFFFFFFF);
    }

    /** ControlLight. */
    public static ArgbColor getThreeDLightShadow() {
        return ArgbColor.fromArgb(0xFFE3E3E3);
    }

    /** ControlDark. */
    public static ArgbColor getThreeDShadow() {
        return ArgbColor.fromArgb(0xFFA0A0A0);
    }

    /** Window. */
    public static ArgbColor getWindow() {
        return ArgbColor.fromArgb(0xFFFFFFFF);
    }

    /** WindowFrame. */
    public static ArgbColor getWindowFrame() {
        return ArgbColor.fromArgb(0xFF646464);
    }

    /** WindowText. */
    public static ArgbColor getWindowText() {
        return ArgbColor.fromArgb(0xFF000000);
    }
}
