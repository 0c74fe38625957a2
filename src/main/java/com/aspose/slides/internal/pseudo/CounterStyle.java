package com.aspose.slides.internal.pseudo;

/**
 * A counter style: how a list counter value is written as a marker. The kind is the system of the
 * style, numbered as the type keywords of a counter style rule: 0 repeating (cyclic), 1 numeric,
 * 2 alphabetic, 3 symbolic, 4 additive, 5 non-repeating (fixed).
 */
public class CounterStyle {
    public static final int REPEATING = 0;
    public static final int NUMERIC = 1;
    public static final int ALPHABETIC = 2;
    public static final int SYMBOLIC = 3;
    public static final int ADDITIVE = 4;
    public static final int NON_REPEATING = 5;

    private final String name;
    private final int kind;
    private final Formatter formatter;

    /**
     * @param symbols the symbols of the system; for an additive style the symbols that go with
     *        weights, in the same order, largest weight first
     * @param weights the weights of an additive style, else null
     * @param minLength the fewest digits of a numeric style, padded with its first symbol
     */
    public CounterStyle(String name, int kind, String[] symbols, int[] weights, int minLength) {
        this.name = name;
        this.kind = kind;
        this.formatter = new Formatter(kind, symbols, weights, minLength);
    }

    public final String getName() {
        return name;
    }

    public final int getKind() {
        return kind;
    }

    public final Formatter getFormatter() {
        return formatter;
    }

    /**
     * Writes counter values in the system of its style. A value the system cannot write (below 1
     * for alphabetic, additive and symbolic styles) falls back to decimal, as CSS does.
     */
    public static final class Formatter {
        private final int kind;
        private final String[] symbols;
        private final int[] weights;
        private final int minLength;

        Formatter(int kind, String[] symbols, int[] weights, int minLength) {
            this.kind = kind;
            this.symbols = symbols;
            this.weights = weights;
            this.minLength = minLength;
        }

        public String format(int value) {
            switch (kind) {
            case REPEATING:
                return symbols[((value - 1) % symbols.length + symbols.length) % symbols.length];
            case NUMERIC:
                return numeric(value);
            case ALPHABETIC:
                return value < 1 ? Integer.toString(value) : alphabetic(value);
            case SYMBOLIC:
                return value < 1 ? Integer.toString(value) : symbolic(value);
            case ADDITIVE:
                return value < 1 ? Integer.toString(value) : additive(value);
            default:
                return value >= 1 && value <= symbols.length ? symbols[value - 1] : Integer.toString(value);
            }
        }

        private String numeric(int value) {
            StringBuilder text = new StringBuilder();
            long rest = Math.abs((long) value);
            do {
                text.insert(0, symbols[(int) (rest % symbols.length)]);
                rest /= symbols.length;
            } while (rest > 0);
            while (text.length() < minLength)
                text.insert(0, symbols[0]);
            if (value < 0)
                text.insert(0, '-');
            return text.toString();
        }

        private String alphabetic(int value) {
            StringBuilder text = new StringBuilder();
            while (value > 0) {
                value--;
                text.insert(0, symbols[value % symbols.length]);
                value /= symbols.length;
            }
            return text.toString();
        }

        private String symbolic(int value) {
            String symbol = symbols[(value - 1) % symbols.length];
            StringBuilder text = new StringBuilder();
            for (int i = 0; i <= (value - 1) / symbols.length; i++)
                text.append(symbol);
            return text.toString();
        }

        private String additive(int value) {
            StringBuilder text = new StringBuilder();
            int rest = value;
            for (int i = 0; i < weights.length && rest > 0; i++) {
                while (rest >= weights[i]) {
                    text.append(symbols[i]);
                    rest -= weights[i];
                }
            }
            return rest == 0 ? text.toString() : Integer.toString(value);
        }
    }
}
