package com.aspose.slides.internal.wrappers;

import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styles.Token;
import com.aspose.slides.internal.units.UnitValue;

/**
 * Typed view of one resolved style entry; the entry itself is kept as read.
 */
public class CoverageValue {
    private final IdentifiedItem value;

    public CoverageValue(IdentifiedItem value) {
        this.value = value;
    }

    public final IdentifiedItem getValue() {
        return value;
    }

    /**
     * The unit suffixes in the order of the UnitValue unit codes (0 a plain number, 1 %, 2 em, 3 ex,
     * 4 pt, 5 cm, 6 mm, 7 in, 8 px, 9 pc).
     */
    private static final String[] UNIT_SUFFIXES = {"", "%", "em", "ex", "pt", "cm", "mm", "in", "px", "pc"};

    /**
     * True when the entry is missing or is the keyword auto.
     */
    public final boolean isAuto() {
        return value == null || "auto".equalsIgnoreCase(value.getLabel());
    }

    /**
     * The entry as a number with its unit code, for example 10px gives 10 with unit 8; a keyword
     * or any other entry that is not a number gives null.
     */
    public final UnitValue getLength() {
        if (!(value instanceof Token)) {
            return null;
        }
        String label = value.getLabel();
        int end = 0;
        while (end < label.length() && "+-.0123456789eE".indexOf(label.charAt(end)) >= 0) {
            // An e starts a unit (em, ex) unless a digit follows it.
            if ((label.charAt(end) == 'e' || label.charAt(end) == 'E')
                    && (end + 1 >= label.length() || !Character.isDigit(label.charAt(end + 1)))) {
                break;
            }
            end++;
        }
        if (end == 0) {
            return null;
        }
        String suffix = label.substring(end);
        for (int unit = 0; unit < UNIT_SUFFIXES.length; unit++) {
            if (UNIT_SUFFIXES[unit].equalsIgnoreCase(suffix)) {
                return new UnitValue(((Token) value).getFloat((short) 1), unit);
            }
        }
        return new UnitValue(((Token) value).getFloat((short) 1), 0);
    }

    @Override
    public String toString() {
        return value == null ? null : value.getLabel();
    }
}
