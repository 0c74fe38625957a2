/*
 * Turns numeric transform-syntax error codes into messages, writes each one with its line and
 * column through the console writer, and keeps a running count.
 */
package com.aspose.slides;

class TransformErrorReporter
{
    /**
     * Goes up by exactly one for each reported error, whatever its code.
     */
    int errorCount = 0;
    com.aspose.slides.internal.io2.RenderSettings log = com.aspose.slides.ms.System.ConsoleHelper.getOut();
    String errorFormat = "-- line {0} col {1}: {2}"; // 0=line, 1=column, 2=text

    public void reportError(int line, int col, int n)
    {
        String s;
        switch (n)
        {
            case 0: s = "EOF expected"; break;
            case 1: s = "value expected"; break;
            case 2: s = "\"rotate\" expected"; break;
            case 3: s = "\"scale\" expected"; break;
            case 4: s = "\"skewX\" expected"; break;
            case 5: s = "\"skewY\" expected"; break;
            case 6: s = "\"translate\" expected"; break;
            case 7: s = "\"(\" expected"; break;
            case 8: s = "\")\" expected"; break;
            case 9: s = "\",\" expected"; break;
            case 10: s = "??? expected"; break;
            case 11: s = "invalid Transform"; break;
            
            // Codes outside 0 to 11, negatives included, fall back to "error" followed by the
            // number, so code 12 gives "error 12".
            default:
                s = com.aspose.slides.ms.System.StringHelper.concat4("error ", com.aspose.slides.ms.System.Int32Helper.toString(n));
                break;
        }
        log.writeFormatted(errorFormat, com.aspose.slides.internal.xmlnames.TypeCasts.boxInt(line), com.aspose.slides.internal.xmlnames.TypeCasts.boxInt(col), s);
        errorCount++;
    }
}
