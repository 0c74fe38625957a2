/*
 * Lays out a FontOptions' text as one span, appending one character at a time. The span uses
 * settings derived by ContentLayout, and the layout's bounds are that span's bounds.
 */
package com.aspose.slides.internal.geometry2;

final class StringLayout extends ContentLayout {
    public StringLayout(FontOptions item, SourceKind source, LengthKind height,
                        FontKind brush, LayoutSettings settingsBase, SizeD outline) {
        super(item, source, height, brush, settingsBase);
        LayoutSettings settings = createSettings();
        TextSpanLayout group = new TextSpanLayout(settings, outline);
        for (int i = 0; i < item.getText().length(); i++)
            group.appendChar(item.getText().charAt(i));
        addChild(group);
    }

    @Override
    public SizeD getBounds() {
        return getChildren()[0].getBounds();
    }
}
