/*
 * A factory for named system fonts that all use one sans-serif family name, looked up once when
 * the class loads. Each getter returns a new ManagedFont with size 11, except the default font,
 * which has size 8.25.
 */
package com.aspose.slides.internal.drawing2;

public final class SystemFonts {
    /**
     * Set once in the static initializer and shared by every getter.
     */
    private static final String family;

    static {
        family = FontFamily.getSansSerif().getName4();
    }

    public static ManagedFont getCaptionFont() {
        return new ManagedFont(family, 11f, "CaptionFont");
    }

    public static ManagedFont getDefaultFont() {
        return new ManagedFont(family, 8.25f, "DefaultFont");
    }

    public static ManagedFont getIconTitleFont() {
        return new ManagedFont(family, 11f, "IconTitleFont");
    }

    public static ManagedFont getMenuFont() {
        return new ManagedFont(family, 11f, "MenuFont");
    }

    public static ManagedFont getMessageBoxFont() {
        return new ManagedFont(family, 11f, "MessageBoxFont");
    }

    public static ManagedFont getSmallCaptionFont() {
        return new ManagedFont(family, 11f, "SmallCaptionFont");
    }

    public static ManagedFont getStatusFont() {
        return new ManagedFont(family, 11f, "StatusFont");
    }
}
