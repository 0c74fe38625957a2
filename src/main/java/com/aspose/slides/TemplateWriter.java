/*
 * Writes template output pieces to the RenderSettings sink: plain text, literals, numbers and
 * token sequences. writeOperands turns operand objects into strings and passes them to
 * writeTokens, so both produce the same prefix, token and postfix layout.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.RenderSettings;

class TemplateWriter<TObject> {
    
    protected TemplateContext<TObject> context;

    final TemplateContext<TObject> getContext() {
        return context;
    }

    protected RenderSettings output;

    protected TemplateWriter(TemplateContext<TObject> context, RenderSettings output) {
        this.context = context;
        this.output = output;
    }

    public final String passThrough(String str) {
        return str;
    }

    public final void writeText(String text) {
        output.writeString(text);
    }

    public final void writeTokens(String str, Pair<String, Integer> prefix, Pair<String, Integer> postfix, FlaggedPair<Pair<String, Integer>, Pair<String, Integer>, Boolean>... tokens) {
        // Only the string halves of the pairs are written: the prefix, then each token's first and
        // second strings back to back, then the postfix. With tokens ("a","b") and ("c","d")
        // between "(" and ")", the output is "(abcd)".
        output.writeString(prefix.getFirst());
        for (FlaggedPair<Pair<String, Integer>, Pair<String, Integer>, Boolean> pair : tokens) {
            output.writeString(pair.getFirst().getFirst());
            output.writeString(pair.getSecond().getFirst());
        }
        output.writeString(postfix.getFirst());
    }

    public final void writeOperands(String str, Pair<String, Integer> prefix, Pair<String, Integer> postfix, FlaggedPair<Pair<String, Integer>, Pair<Object, Integer>, Boolean>... operands) {
        List<FlaggedPair<Pair<String, Integer>, Pair<String, Integer>, Boolean>> flaggedPairs = new List<FlaggedPair<Pair<String, Integer>, Pair<String, Integer>, Boolean>>();
        for (FlaggedPair<Pair<String, Integer>, Pair<Object, Integer>, Boolean> op : operands) {
            // A null operand becomes an empty string, and the operand's integer and flag are kept
            // unchanged.
            String value = op.getSecond().getFirst() != null ? op.getSecond().getFirst().toString() : "";
            flaggedPairs.addItem(PairFactory.createFlaggedPair(op.getFirst(),
                    PairFactory.createPair(value, op.getSecond().getSecond()),
                    op.getFlag()));
        }
        writeTokens(str, prefix, postfix, flaggedPairs.toArray(new FlaggedPair[0]));
    }

    public final void writeFloat(float v) {
        output.writeFloat(v);
    }

    public final void writeInt(int v) {
        output.writeInt(v);
    }

    public final void writeLiteral(String str) {
        output.writeString(str);
    }

    /**
     * Subclasses can override this hook; the base version leaves context and output as they are.
     */
    public void reset() {
        // do nothing
    }
}
