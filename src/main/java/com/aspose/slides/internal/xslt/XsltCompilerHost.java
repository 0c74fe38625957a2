package com.aspose.slides.internal.xslt;

/**
 * Receives the items an XsltCompiler collects.
 */
public interface XsltCompilerHost
{
    /**
     * Takes the item the compiler has just completed: its current node and the nodes it holds.
     *
     * @return 0 to go on; any other value makes the compiler stop and report it to its caller.
     */
    int handleCompilation(XsltCompiler compiler);

    /**
     * Called once after the last item, when the compiler is flushed.
     */
    void finishCompilation();
}
