package com.aspose.slides;

/**
 * Options of a web document: the template engine that builds the output and the saver that
 * stores each output file.
 */
public class WebDocumentOptions {
    private ITemplateEngine templateEngine;
    private IOutputSaver outputSaver;

    public WebDocumentOptions() {
    }

    public final ITemplateEngine getTemplateEngine() {
        return templateEngine;
    }

    public final void setTemplateEngine(ITemplateEngine value) {
        templateEngine = value;
    }

    public final IOutputSaver getOutputSaver() {
        return outputSaver;
    }

    public final void setOutputSaver(IOutputSaver value) {
        outputSaver = value;
    }
}
