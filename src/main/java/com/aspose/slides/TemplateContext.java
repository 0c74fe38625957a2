package com.aspose.slides;

/**
 * What a template sees while it is compiled: its model object, storage local to this template,
 * the storage shared by the whole document and the document's output.
 *
 * @param <TObject> type of the model object
 */
public final class TemplateContext<TObject> {
    private final TObject object;
    private final Output output;
    private final Storage local = new Storage();
    private final Storage global;

    TemplateContext(TObject object, Output output, Storage global) {
        this.object = object;
        this.output = output;
        this.global = global;
    }

    public final TObject getObject() {
        return object;
    }

    public final Output getOutput() {
        return output;
    }

    public final Storage getLocal() {
        return local;
    }

    public final Storage getGlobal() {
        return global;
    }

    /**
     * A context for a part of the model: it shares the output and the global storage with this
     * one and starts with an empty local storage.
     */
    public final <TModel> TemplateContext<TModel> subModel(TModel model) {
        return new TemplateContext<TModel>(model, output, global);
    }
}
