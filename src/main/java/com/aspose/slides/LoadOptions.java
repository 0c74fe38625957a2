package com.aspose.slides;

import com.aspose.slides.internal.markup.WarningInfo;

/**
 * Options for loading a presentation.
 */
public class LoadOptions implements ILoadOptions {
    private final int loadFormat;
    private String password;
    private boolean onlyLoadDocumentProperties;
    private IWarningCallback warningCallback;
    private InterruptionToken interruptionToken;
    private String defaultRegularFont;
    private String defaultAsianFont;
    private String defaultSymbolFont;
    private IFontSources documentLevelFontSources;

    /**
     * Options with load format 0: the format is detected from the data.
     */
    public LoadOptions() {
        this(0);
    }

    /**
     * Options for the given load format code.
     */
    public LoadOptions(int loadFormat) {
        this.loadFormat = loadFormat;
    }

    public final int getLoadFormat() {
        return loadFormat;
    }

    public final String getPassword() {
        return password;
    }

    public final void setPassword(String value) {
        password = value;
    }

    final boolean hasPassword() {
        return password != null && password.length() > 0;
    }

    @Override
    public final boolean getOnlyLoadDocumentProperties() {
        return onlyLoadDocumentProperties;
    }

    public final void setOnlyLoadDocumentProperties(boolean value) {
        onlyLoadDocumentProperties = value;
    }

    @Override
    public final IWarningCallback getWarningCallback() {
        return warningCallback;
    }

    public final void setWarningCallback(IWarningCallback value) {
        warningCallback = value;
    }

    /**
     * Passes a warning with the given text and code to the warning callback, if one is set.
     */
    final void sendWarning(String message, int code) {
        if (warningCallback != null) {
            new WarningInfo(message, code).sendWarning(warningCallback);
        }
    }

    /**
     * Called once a presentation that holds digital signatures is loaded: tells the warning
     * callback, if one is set.
     */
    final void onSignaturesLoaded() {
        sendWarning("The presentation holds digital signatures.", 0);
    }

    public final InterruptionToken getInterruptionToken() {
        return interruptionToken;
    }

    public final void setInterruptionToken(InterruptionToken value) {
        interruptionToken = value;
    }

    public final String getDefaultRegularFont() {
        return defaultRegularFont;
    }

    public final void setDefaultRegularFont(String value) {
        defaultRegularFont = value;
    }

    public final String getDefaultAsianFont() {
        return defaultAsianFont;
    }

    public final void setDefaultAsianFont(String value) {
        defaultAsianFont = value;
    }

    public final String getDefaultSymbolFont() {
        return defaultSymbolFont;
    }

    public final void setDefaultSymbolFont(String value) {
        defaultSymbolFont = value;
    }

    public final IFontSources getDocumentLevelFontSources() {
        return documentLevelFontSources;
    }

    public final void setDocumentLevelFontSources(IFontSources value) {
        documentLevelFontSources = value;
    }
}
