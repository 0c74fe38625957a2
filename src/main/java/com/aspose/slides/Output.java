package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The files a web document writes, by output path, and the resources (pictures, media) bound to
 * them so that templates can link to a resource by its path.
 */
public final class Output {
    private final ITemplateEngine templateEngine;
    private final Storage global;
    private final Dictionary<String, IOutputFile> outputFiles = new Dictionary<String, IOutputFile>();
    private final Dictionary<Object, String> resourcePaths = new Dictionary<Object, String>();

    Output(ITemplateEngine templateEngine, Storage global) {
        this.templateEngine = templateEngine;
        this.global = global;
    }

    /**
     * Adds a file to be written at the given path; an earlier file at that path is replaced.
     */
    public final IOutputFile add(String path, IOutputFile outputFile) {
        outputFiles.set_Item(path, outputFile);
        return outputFile;
    }

    /**
     * Adds a file made by compiling the given template with the given model.
     */
    public final <TModel> IOutputFile add(String path, String templateKey, TModel model) {
        TemplateOutputFile<TModel> file = new TemplateOutputFile<TModel>(templateEngine);
        file.setTemplateName(templateKey);
        file.setContext(new TemplateContext<TModel>(model, this, global));
        return add(path, file);
    }

    /**
     * Ties a resource to the output file that holds it.
     */
    public final void bindResource(IOutputFile outputFile, Object resource) {
        for (String path : outputFiles.getKeys()) {
            if (outputFiles.get_Item(path) == outputFile) {
                resourcePaths.set_Item(resource, path);
                return;
            }
        }
        throw new IllegalArgumentException("The output file is not part of this output.");
    }

    /**
     * The path of the file bound to the resource, or null when it has none.
     */
    public final String getResourcePath(Object resource) {
        return resourcePaths.containsKey(resource) ? resourcePaths.get_Item(resource) : null;
    }

    final Dictionary<String, IOutputFile> getOutputFiles() {
        return outputFiles;
    }
}
