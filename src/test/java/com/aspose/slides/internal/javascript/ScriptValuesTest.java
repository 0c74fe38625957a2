/*
 * Checks script values created through a Realm: string-to-number conversion and the String
 * functions replace, match and fromCharCode. The functions are called through helpers that wrap
 * Java strings and doubles as script values.
 */
package com.aspose.slides.internal.javascript;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ScriptValuesTest {

    private final Realm realm = new Realm();

    /**
     * Builds a String function by name and invokes it in the realm's current context, with the
     * receiver converted to a script string.
     */
    private FontCollection call(String name, String receiver, FontCollection... args) {
        return new StringFunction(realm, name, null).invoke(realm.getCurrentContext(),
                realm.primitives().toJsString(receiver), args);
    }

    private FontCollection str(String value) {
        return realm.primitives().toJsString(value);
    }

    private FontCollection num(double value) {
        return realm.numbers().toJsNumber(value);
    }

    @Test
    void stringsConvertToNumbersByScriptSyntaxOnly() {
        assertEquals(26, new FontCollection(" 0x1A ").toNumber());
        assertEquals(0, new FontCollection("").toNumber());
        assertEquals(0.5, new FontCollection(".5").toNumber());
        assertEquals(-1000, new FontCollection("-1e3").toNumber());
        assertEquals(Double.NEGATIVE_INFINITY, new FontCollection("-Infinity").toNumber());
        // "1d" is valid Java double syntax but not script syntax, so it gives NaN.
        assertTrue(Double.isNaN(new FontCollection("1d").toNumber()));
        assertTrue(Double.isNaN(new FontCollection("0x1G").toNumber()));
        assertTrue(Double.isNaN(new FontCollection("NaN").toNumber()));
        assertEquals(1, new FontCollection(Boolean.TRUE).toNumber());
        assertEquals(12, realm.objectFactory().createArray(new FontCollection[] {str("12")}).toNumber());
    }

    @Test
    void replaceExpandsDollarTokens() {
        RegExpObject dashes = realm.regExps().create("-", true, false, false);
        // With the second create argument true, every dash is replaced. The next case, with false,
        // replaces only the first dash.
        assertEquals("a[-]b[-]c", call("replace", "a-b-c", dashes, str("[$&]")).toString());
        RegExpObject dash = realm.regExps().create("-", false, false, false);
        assertEquals("a[-]b-c", call("replace", "a-b-c", dash, str("[$&]")).toString());
        RegExpObject words = realm.regExps().create("(\\w+)\\s(\\w+)", false, false, false);
        // $2 and $1 swap the groups, $0 is not a group reference and stays literal, and $$ gives a
        // single $.
        assertEquals("smith john $0 $", call("replace", "john smith", words, str("$2 $1 $0 $$")).toString());
        // When replacing b in abc, $' is "c" and $` is "a", which gives a + ca + c.
        assertEquals("acac", call("replace", "abc", str("b"), str("$'$`")).toString());
        // A string pattern is matched literally, and only its first occurrence is replaced.
        assertEquals("a-b.c", call("replace", "a.b.c", str("."), str("-")).toString());
        assertEquals("abc", call("replace", "abc", str("x"), str("y")).toString());
    }

    @Test
    void replacerFunctionGetsUndefinedForGroupsThatDidNotTakePart() {
        StringBuilder seen = new StringBuilder();
        ShapeItem replacer = new ShapeItem(null) {
            @Override
            public FontCollection invoke(CallContext context, FontCollection receiver, FontCollection[] args) {
                for (FontCollection arg : args) {
                    seen.append(arg == Undefined.INSTANCE ? "U" : arg.toString()).append(';');
                }
                FontCollection result = realm.primitives().toJsString("<" + args[0] + ">");
                context.setReturnValue(result);
                return result;
            }
        };
        // The first match is the b at index 1, where the optional group did not take part. The
        // replacer therefore sees the match, undefined, position 1 and the whole input.
        RegExpObject re = realm.regExps().create("(x)?b", false, false, false);
        assertEquals("a<b>cb", call("replace", "abcb", re, replacer).toString());
        assertEquals("b;U;1;abcb;", seen.toString());
    }

    @Test
    void matchListsGroupsOrEveryMatch() {
        ArrayObject first = (ArrayObject) call("match", "zab",
                realm.regExps().create("(a)|(q)", false, false, false));
        assertEquals(3, first.getLength());
        assertEquals("a", first.get(num(1)).toString());
        assertSame(Undefined.INSTANCE, first.get(num(2)));

        ArrayObject all = (ArrayObject) call("match", "a1b22", realm.regExps().create("\\d+", true, false, false));
        assertEquals("1,22", all.toString());
        // No match yields an empty array here, not null.
        assertEquals(0, ((ArrayObject) call("match", "abc", str("\\d"))).getLength());

        // 72 and 105 are the char codes of H and i. With no arguments the result is an empty
        // string.
        assertEquals("Hi", call("fromCharCode", "", num(72), num(105)).toString());
        assertEquals("", call("fromCharCode", "").toString());
    }
}
