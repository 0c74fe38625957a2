/*
 * Registers the formula result type codes with EnumBase when the class loads: Boolean 0, Number 1,
 * String 2, Reference 3.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Type codes of a formula result (EvalResult.getType()).
 */
final class FormulaResultType extends EnumBase {
    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(FormulaResultType.class, Integer.class) {{
            addConstant("Boolean", 0L);
            addConstant("Number", 1L);
            addConstant("String", 2L);
            addConstant("Reference", 3L);
        }});
    }

    /**
     * No instances are created outside this class.
     */
    private FormulaResultType() {
    }
}
