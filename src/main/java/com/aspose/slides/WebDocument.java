/*
 * Drives web output. The options supply a template engine, which builds the Input and Output
 * objects, and an output saver, which save() uses to write each output file. The Output receives
 * this document's global Storage, so both work on the same storage object.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * {@link WebDocumentOptions} の設定を使用し、ウェブドキュメントを保存します。
 *
 */
public class WebDocument
{
    private final WebDocumentOptions options;

    private final Input input;

    private final Output output;

    private final Storage global = new Storage();


    /**
     * option パラメータから新しい WebDocument オブジェクトを初期化します
     *
     * @param options オプション
     */
    public WebDocument(WebDocumentOptions options)
    {
        // The template engine and output saver are checked here because the constructor and save()
        // use them with no further null checks.
        if (options == null)
            throw new ArgumentNullException("options");
        if (options.getTemplateEngine() == null)
            throw new ArgumentException("TemplateEngine should not be null", "options");
        if (options.getOutputSaver() == null)
            throw new ArgumentException("OutputSaver should not be null", "options");

        this.options = options;
        this.input = new Input(options.getTemplateEngine());
        this.output = new Output(options.getTemplateEngine(), global);
    }

    /**
     * 設定された出力コンテンツを保存場所に保存します
     */
    public final void save()
    {
        // Each entry pairs a String key with an IOutputFile, and files are saved in the
        // collection's iteration order; the finally block disposes the iterator if it is
        // disposable.
        Iterator iterator = output.getOutputFiles().iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair entry = (KeyValuePair) iterator.next();
                options.getOutputSaver().save((String) entry.getKey(), (IOutputFile) entry.getValue());
            }
        }
        finally
        {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    public final Input getInput() { return input; }

    public final Output getOutput()
    {
        return output;
    }
    /**
     * グローバルストレージオブジェクトを取得します
     */
    public final Storage getGlobal()
    {
        return global;
    }
}
