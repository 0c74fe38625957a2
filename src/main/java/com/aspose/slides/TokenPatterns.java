/*
 * Supplies fixed tables of token patterns for formula text. A general list covers literals,
 * operators, parentheses, function names and commas, and two reference lists reuse ids 23 to 25
 * for R1C1 and A1 notation. The lists are built once in static fields and returned directly by the
 * getters; loading the class also registers a factory for empty TokenPattern instances.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.xmlnames.InstanceFactory;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

class TokenPatterns {
    private static final IGenericList<TokenPattern> generalPatterns = SystemArray2.<TokenPattern>asList(
            new TokenPattern[] { new TokenPattern(2, "[Ff][Aa][Ll][Ss][Ee]|[Tt][Rr][Uu][Ee]"),
                    new TokenPattern(3, "\\d*\\.?\\d+([eE][-+]?\\d+)?"), new TokenPattern(4, "\"([^\"]|\"\")*\""),
                    new TokenPattern(6, "\\+"), new TokenPattern(7, "\\-"), new TokenPattern(8, "\\*"),
                    new TokenPattern(9, "\\/"), new TokenPattern(10, "\\^"), new TokenPattern(11, "\\%"),
                    new TokenPattern(12, "\\:"), new TokenPattern(13, "\\="), new TokenPattern(14, "\\<\\>"),
                    new TokenPattern(15, "\\<"), new TokenPattern(16, "\\<\\="), new TokenPattern(17, "\\>"),
                    new TokenPattern(18, "\\>\\="), new TokenPattern(19, "\\("), new TokenPattern(20, "\\)"),
                    new TokenPattern(21, "(_xlfn\\.)?[A-Z]+\\("), new TokenPattern(22, "\\,") });

    private static final IGenericList<TokenPattern> r1c1Patterns = SystemArray2.<TokenPattern>asList(
            new TokenPattern[] { new TokenPattern(23, "R(\\d+|\\[-?\\d*\\])?\\s*C(\\d+|\\[-?\\d*\\])?"),
                    new TokenPattern(24, "R(\\d+|\\[-?\\d*\\])?"), new TokenPattern(25, "C(\\d+|\\[-?\\d*\\])?") });

    private static final IGenericList<TokenPattern> a1Patterns = SystemArray2.<TokenPattern>asList(
            new TokenPattern[] { new TokenPattern(23, "\\$?[a-zA-Z]+\\$?\\d+"),
                    new TokenPattern(24, "\\$?\\d+:\\$?\\d+"), new TokenPattern(25, "\\$?[a-zA-Z]+:\\$?[a-zA-Z]+") });

    // Registers how empty TokenPattern instances are created
    static {
        TypeCasts.registerFactory(TokenPattern.class, new InstanceFactory() {
            public TokenPattern create() {
                return new TokenPattern();
            }

            @Override
            public Object createInstance() {
                return create();
            }
        });
    }

    public static IGenericList<TokenPattern> getGeneralPatterns() { return generalPatterns; }

    public static IGenericList<TokenPattern> getR1C1Patterns() { return r1c1Patterns; }

    public static IGenericList<TokenPattern> getA1Patterns() { return a1Patterns; }
}
