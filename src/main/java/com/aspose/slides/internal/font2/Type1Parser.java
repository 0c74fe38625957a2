/*
 * Parses Type 1 subroutine entries, each opening with "dup" and ending with "|" or "NP" plus a
 * line break, or with "put". Three token handlers, for numbers, slash names and subroutine data,
 * report back through accept, which fills a SubrRecord and an operand stack. findEnd sets the
 * record's type from the terminator that closed the entry. The stack, record and byte list are
 * created only in reset, so each reset starts with empty state.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class Type1Parser extends ParserBase implements ParserListener {
    private Stack<Double> operandStack;
    private SubrRecord hintState;
    private List<Byte> tokenBytes;

    public Type1Parser(AfmSource afm, ParserBase parser) {
        super(afm, parser);
        this.startPatterns = new byte[][] { Encoding2.getInstance().getBytes("dup") };
        this.endPatterns = new byte[][] { Encoding2.getInstance().getBytes("|\r"), Encoding2.getInstance().getBytes("|\n"),
                Encoding2.getInstance().getBytes("NP\r"), Encoding2.getInstance().getBytes("NP\n"), Encoding2.getInstance().getBytes("put\r"),
                Encoding2.getInstance().getBytes("put\n"), Encoding2.getInstance().getBytes("put") };
        super.setHandlers(new TokenHandler[] { new NumberTokenizer(this, afm.getSource()), new Type1SlashNameParser(this, afm.getSource()), new Type1SubrsReader(afm, this) });
    }

    @Override
    public final Stack<Double> getOperandStack() {
        return this.operandStack;
    }

    public final SubrRecord getHintState() {
        return this.hintState;
    }

    @Override
    public void reset() {
        this.operandStack = new Stack<Double>();
        this.hintState = new SubrRecord();
        this.tokenBytes = new List<Byte>();
        super.reset();
    }

    @Override
    protected byte[] findEnd(int index, int[] count) {
        // value is null when no end pattern is found, and the type is then left as it was.
        byte[] value = super.findEnd(index, count);
        if (value != null) {
            // Entries closed by "|" or "NP" plus a line break get type 3. Any other end that was
            // found, such as a "put" ending, gets type 2.
            if(!ByteArrayMatcher.containsSequence(value, Encoding2.getInstance().getBytes("|\r")) && !ByteArrayMatcher.containsSequence(value, Encoding2.getInstance().getBytes("|\n")) && !ByteArrayMatcher.containsSequence(value, Encoding2.getInstance().getBytes("NP\r")) && !ByteArrayMatcher.containsSequence(value, Encoding2.getInstance().getBytes("NP\n")))
                this.hintState.setType(2);
            else
                this.hintState.setType(3);
        }
        return value;
    }

    @Override
    protected void appendChar(int index) {
        // Keeps a copy of every byte appended to the token before ParserBase handles it.
        this.tokenBytes.addItem(this.data[index]);
        super.appendChar(index);
    }

    @Override
    public void accept(Object sender) {
        NumberTokenizer owner;
        Type1SubrsReader owner2;
        Type1SlashNameParser owner3;

        if ((owner = TypeCasts.castAs(sender, NumberTokenizer.class)) != null) {
            // Integer.MIN_VALUE means no index is set yet, so only the first number read while it
            // is unset becomes the record's index. Every number, that one included, is also pushed
            // on the operand stack.
            if (this.hintState.getIndex() == Integer.MIN_VALUE)
                this.hintState.setIndex(TypeCasts.toInt32(owner.getValue(), 14));
            this.getOperandStack().push(owner.getValue());
        }
        else if ((owner2 = TypeCasts.castAs(sender, Type1SubrsReader.class)) != null) {
            this.hintState.setData(owner2.getData());
        }
        else if ((owner3 = TypeCasts.castAs(sender, Type1SlashNameParser.class)) != null) {
            this.hintState.setData(Encoding2.getInstance().getBytes(owner3.getName()));
        }
        super.accept(sender);
    }
}
