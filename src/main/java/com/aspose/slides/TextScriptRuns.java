/*
 * Assigns a script code to every character of a paragraph line by joining the text of its runs
 * into one string. The constructor sizes runStarts to the run count and then calls
 * buildScriptCodes. That method records where each run starts in the joined text and seeds a
 * per-character flag from the run's language. Next, ScriptMarkup.applyScriptCodes merges in
 * per-character script codes, and ScriptMarkup.applyScriptSpans makes a final pass over the whole
 * text.
 */
package com.aspose.slides;

import com.aspose.slides.internal.script.ScriptMarkup;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.StringHelper;

final class TextScriptRuns {
    private ParagraphLine runs;

    public final ParagraphLine getRuns() {
        return runs;
    }

    /**
     * One byte per character of the joined run text. It stays null when the line has no runs or
     * all run texts are empty.
     */
    byte[] scriptCodes;
    /**
     * Offset of each run's first character within the joined text, indexed by run position. All
     * entries stay 0 on the early-return paths.
     */
    int[] runStarts;

    public TextScriptRuns(ParagraphLine runs) {
        this.runs = runs;
        this.runStarts = new int[runs.getRuns().size()];
        buildScriptCodes();
    }

    final void buildScriptCodes() {
        // With no runs there is nothing to index, so scriptCodes is left unassigned.
        if (runs.getRuns().size() < 1) {
            return;
        }

        MutableString textBuilder = new MutableString();
        for (int iTextRun = 0; iTextRun < runs.getRuns().size(); iTextRun++) {
            textBuilder.appendString(runs.getRuns().get_Item(iTextRun).text);
        }

        // Runs whose texts are all empty would produce zero-length arrays, so this returns before
        // allocating anything.
        if (textBuilder.getLength() < 1) {
            return;
        }

        scriptCodes = new byte[textBuilder.getLength()];
        byte[] charScripts = new byte[textBuilder.getLength()];
        int ichChar = 0;

        for (int iTextRun = 0; iTextRun < runs.getRuns().size(); iTextRun++) {
            // For runs "ab" and "cde", the joined text has length 5 and runStarts becomes {0, 2}.
            // Characters 0 and 1 then take run 0's flag, and characters 2 to 4 take run 1's.
            runStarts[iTextRun] = ichChar;
            int cch = runs.getRuns().get_Item(iTextRun).text.length();
            // The flag is 3 only when the run has a non-empty language id that ScriptMarkup
            // classifies as complex; otherwise it is 0.
            byte fontFlags = (byte) ((!StringHelper.isNullOrEmpty(
                    runs.getRuns().get_Item(iTextRun).getPortionFormat().getLanguageId()) &&
                    ScriptMarkup.isComplexLanguage(runs.getRuns().get_Item(iTextRun).getPortionFormat().getLanguageId()))
                    ? 3
                    : 0);
            while (cch > 0) {
                charScripts[ichChar] = ScriptMarkup.getScriptCode(textBuilder.charAt(ichChar));
                scriptCodes[ichChar] = fontFlags;
                ichChar++;
                cch--;
            }
        }

        // Wraps the array in a one-element holder so that applyScriptCodes can replace it, then
        // reads the possibly new array back. applyScriptSpans below receives this result and is
        // handled the same way.
        byte[][] tempRef_scriptCodes = new byte[][] {scriptCodes};
        ScriptMarkup.applyScriptCodes(charScripts, tempRef_scriptCodes);
        scriptCodes = tempRef_scriptCodes[0];

        byte[][] tempRef_scriptCodes2 = new byte[][] {scriptCodes};
        ScriptMarkup.applyScriptSpans(textBuilder.toString(), tempRef_scriptCodes2);
        scriptCodes = tempRef_scriptCodes2[0];
    }
}
