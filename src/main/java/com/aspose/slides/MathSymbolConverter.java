/*
 * Converts math text between plain characters and styled Unicode symbols. Three per-style maps
 * (mathBold, mathItalic, mathScript) send a plain character to its styled string, while
 * styledToPlain, shared by all three, sends any styled symbol back to its plain character.
 * symbolReplacements holds a few extra one-character substitutions. The static block fills all
 * these tables once when the class loads. convertFontStyle first strips any styling from the
 * input, then restyles it with the map picked by the font style code, and last applies the symbol
 * replacements.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Holds only static state; the shown code writes the maps only from the fill methods called by the
 * static block, and only reads them afterwards.
 */
class MathSymbolConverter
{
    /**
     * Returns a new string and walks the input one code point at a time, treating a surrogate as
     * the start of a two-char pair; an empty input gives an empty string. fontStyle 1 skips the
     * restyling pass; 0 and 3 both pick mathBold, 2 picks mathItalic and 4 picks mathScript. Any
     * other value throws NotSupportedException naming the MathFontStyle value, but only after the
     * first pass has run. The symbol replacements run for every accepted style, 1 included.
     */
    public static String convertFontStyle(String styledString, int fontStyle)
    {
        MutableString plained = new MutableString();

        char sym = 0;
        for (int i = 0, symLen = 1; i < styledString.length(); i += symLen)
        {
            symLen = 1;
            if (CharClass.isSurrogate(styledString.charAt(i)))
                symLen = 2;

            Character[] plainSym = {'\0'};
            // Stripping first means input already in one style is turned back to plain, so
            // restyling into another style works. For example, any styled symbol mapped from 'a'
            // becomes 'a' before the second pass. Symbols with no entry are copied unchanged.
            if (styledToPlain.tryGetValue(StringHelper.substring(styledString, i, symLen), plainSym))
            {
                sym = plainSym[0];
                plained.appendChar(sym);
            }
            else
                plained.appendStringRange(styledString, i, symLen);
        }

        if (1 != fontStyle)
        {
            Dictionary<Character, String> styleMap = null;
            switch (fontStyle)
            {
                case 0:
                case 3:
                    styleMap = mathBold;
                    break;
                case 2:
                    styleMap = mathItalic;
                    break;
                case 4:
                    styleMap = mathScript;
                    break;
                default:
                    throw new NotSupportedException(StringHelper.format("The '{0}' font style is not supported by the ConvertMathSymbols function.", EnumFormatter.formatEnum(MathFontStyle.class, fontStyle)));
            }

            String plainedValue = plained.toString();
            plained = new MutableString();
            sym = 0;
            for (int i = 0, symLen = 1; i < plainedValue.length(); i += symLen)
            {
                symLen = 1;
                if (CharClass.isSurrogate(plainedValue.charAt(i)))
                    symLen = 2;

                // Surrogate pairs have no key in the char-keyed style maps, so they pass through
                // as they are. Only single chars are looked up, and a hit may expand one char into
                // a two-char pair.
                if (symLen > 1)
                    plained.appendString(StringHelper.substring(plainedValue, i, symLen));
                else
                {
                    String[] styledFound = {null};
                    if (styleMap.tryGetValue(plainedValue.charAt(i), styledFound))
                    {
                        String styledSym = styledFound[0];
                        plained.appendString(styledSym);
                    }
                    else
                        plained.appendChar(plainedValue.charAt(i));
                }
            }
        }

        // Each key is a one-char plain string, and replaceString swaps every occurrence in the
        // whole result. These replacements therefore also hit characters that the style maps left
        // unchanged.
        Iterator iterator = symbolReplacements.iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair pair = (KeyValuePair) iterator.next();
                plained.replaceString((String) pair.getKey(), (String) pair.getValue());
            }
        }
        finally
        {
            // The iterator is disposed only if it implements IDisposable, and this still happens
            // when a replacement throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        return plained.toString();
    }


    /**
     * Pairs the i-th char of plainSymbols with the i-th symbol of styledSymbols, where a symbol is
     * one char or a surrogate pair. Each pair goes into dictionary (plain to styled) and into the
     * shared styledToPlain (styled to plain). set_Item overwrites, so when two style strings share
     * a symbol, the later call decides its plain char. styledSymbols must hold at least as many
     * symbols as plainSymbols has chars, or charAt runs past its end.
     */
    private static void fillStyleMap(String styledSymbols, Dictionary<Character, String> dictionary)
    {
        String plainSymbols = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789\u0391" +
                "\u0392\u0393\u0394\u0395\u0396\u0397\u0398\u0399\u039a\u039b\u039c\u039d\u039e\u039f\u03a0\u03a1\u03a3\u03a4\u03a5\u03a6\u03a7\u03a8\u03a9\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bc\u03bd\u03be\u03bf\u03c0\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6\u03c7\u03c8\u03c9";

        char sym = 0;
        // j advances by the length of the symbol just read, which keeps it on symbol boundaries.
        // If the styled text starts with a pair, the first step moves i from 0 to 1 but j from 0
        // to 2, while a one-char entry such as a plain digit moves j by 1.
        for (int i = 0, j = 0, symLen = 1; i < plainSymbols.length(); i++, j += symLen)
        {
            sym = plainSymbols.charAt(i);
            symLen = 1;
            if (CharClass.isSurrogate(styledSymbols.charAt(j)))
                symLen = 2;

            String symStr = StringHelper.substring(styledSymbols, j, symLen);
            dictionary.set_Item(sym, symStr);
            styledToPlain.set_Item(symStr, sym);
        }
    }

    /**
     * Uses the same pairing walk as fillStyleMap over three plain chars ('-', '*' and the
     * apostrophe), storing each as a one-char string key mapped to its styled string.
     * styledToPlain is not touched here.
     */
    private static void fillSymbolReplacements()
    {
        String styledSymbols = "\u2212\u2217\u2032";
        String plainSymbols = "-*\'";

        char sym = 0;
        for (int i = 0, j = 0, symLen = 1; i < plainSymbols.length(); i++, j += symLen)
        {
            sym = plainSymbols.charAt(i);
            symLen = 1;
            if (CharClass.isSurrogate(styledSymbols.charAt(j)))
                symLen = 2;

            String symStr = StringHelper.substring(styledSymbols, j, symLen);
            symbolReplacements.set_Item(StringHelper.repeatChar(sym, 1), symStr);
        }
    }

    /**
     * Capacity equals the number of plain symbols, which is the count of entries fillStyleMap adds
     * to each style map.
     */
    private static Dictionary<Character, String> mathBold = new Dictionary<Character, String>(("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789\u0391" +
            "\u0392\u0393\u0394\u0395\u0396\u0397\u0398\u0399\u039a\u039b\u039c\u039d\u039e\u039f\u03a0\u03a1\u03a3\u03a4\u03a5\u03a6\u03a7\u03a8\u03a9\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bc\u03bd\u03be\u03bf\u03c0\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6\u03c7\u03c8\u03c9").length());

    private static Dictionary<Character, String> mathItalic = new Dictionary<Character, String>(("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789\u0391" +
            "\u0392\u0393\u0394\u0395\u0396\u0397\u0398\u0399\u039a\u039b\u039c\u039d\u039e\u039f\u03a0\u03a1\u03a3\u03a4\u03a5\u03a6\u03a7\u03a8\u03a9\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bc\u03bd\u03be\u03bf\u03c0\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6\u03c7\u03c8\u03c9").length());

    private static Dictionary<Character, String> mathScript = new Dictionary<Character, String>(("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789\u0391" +
            "\u0392\u0393\u0394\u0395\u0396\u0397\u0398\u0399\u039a\u039b\u039c\u039d\u039e\u039f\u03a0\u03a1\u03a3\u03a4\u03a5\u03a6\u03a7\u03a8\u03a9\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bc\u03bd\u03be\u03bf\u03c0\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6\u03c7\u03c8\u03c9").length());

    /**
     * Sized at three times the plain symbol count because all three fillStyleMap calls add to this
     * one map.
     */
    private static Dictionary<String, Character> styledToPlain = new Dictionary<String, Character>(("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789\u0391" +
            "\u0392\u0393\u0394\u0395\u0396\u0397\u0398\u0399\u039a\u039b\u039c\u039d\u039e\u039f\u03a0\u03a1\u03a3\u03a4\u03a5\u03a6\u03a7\u03a8\u03a9\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bc\u03bd\u03be\u03bf\u03c0\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6\u03c7\u03c8\u03c9").length() * 3);

    /**
     * Three entries, one per plain char in fillSymbolReplacements.
     */
    private static Dictionary<String, String> symbolReplacements = new Dictionary<String, String>(3);

    /**
     * Java runs static initialisers in textual order, so this block must stay below the map
     * fields; placed above them, it would call set_Item on null maps.
     */
    static
    {
        // The first string fills mathBold, the second fills mathItalic and the third fills
        // mathScript. Each must list its symbols in the same order as plainSymbols in
        // fillStyleMap.
        fillStyleMap("\ud835\udc4e\ud835\udc4f\ud835\udc50\ud835\udc51\ud835\udc52\ud835\udc53\ud835\udc54\u210e\ud835\udc56\ud835\udc57\ud835\udc58\ud835\udc59\ud835\udc5a\ud835\udc5b\ud835\udc5c\ud835\udc5d\ud835\udc5e\ud835\udc5f\ud835\udc60\ud835\udc61\ud835\udc62\ud835\udc63\ud835\udc64\ud835\udc65\ud835\udc66\ud835\udc67\ud835\udc34\ud835\udc35\ud835\udc36\ud835\udc37\ud835\udc38\ud835\udc39\ud835\udc3a\ud835\udc3b\ud835\udc3c\ud835\udc3d\ud835\udc3e\ud835\udc3f\ud835\udc40\ud835\udc41\ud835\udc42\ud835\udc43\ud835\udc44\ud835\udc45\ud835\udc46\ud835\udc47\ud835\udc48\ud835\udc49\ud835\udc4a\ud835\udc4b\ud835\udc4c\ud835\udc4d0123456789\ud835\udee2\ud835\udee3\ud835\udee4\ud835\udee5\ud835\udee6\ud835\udee7\ud835\udee8\ud835\udee9\ud835\udeea\ud835\udeeb\ud835\udeec\ud835\udeed\ud835\udeee\ud835\udeef\ud835\udef0\ud835\udef1\ud835\udef2\ud835\udef4\ud835\udef5\ud835\udef6\ud835\udef7\ud835\udef8\ud835\udef9\ud835\udefa\ud835\udefc\ud835\udefd\ud835\udefe\ud835\udeff\ud835\udf00\ud835\udf01\ud835\udf02\ud835\udf03\ud835\udf04\ud835\udf05\ud835\udf06\ud835\udf07\ud835\udf08\ud835\udf09\ud835\udf0a\ud835\udf0b\ud835\udf0c\ud835\udf0d\ud835\udf0e\ud835\udf0f\ud835\udf10\ud835\udf11\ud835\udf12\ud835\udf13\ud835\udf14", mathBold);

        fillStyleMap("\ud835\udc1a\ud835\udc1b\ud835\udc1c\ud835\udc1d\ud835\udc1e\ud835\udc1f\ud835\udc20\ud835\udc21\ud835\udc22\ud835\udc23\ud835\udc24\ud835\udc25\ud835\udc26\ud835\udc27\ud835\udc28\ud835\udc29\ud835\udc2a\ud835\udc2b\ud835\udc2c\ud835\udc2d\ud835\udc2e\ud835\udc2f\ud835\udc30\ud835\udc31\ud835\udc32\ud835\udc33\ud835\udc00\ud835\udc01\ud835\udc02\ud835\udc03\ud835\udc04\ud835\udc05\ud835\udc06\ud835\udc07\ud835\udc08\ud835\udc09\ud835\udc0a\ud835\udc0b\ud835\udc0c\ud835\udc0d\ud835\udc0e\ud835\udc0f\ud835\udc10\ud835\udc11\ud835\udc12\ud835\udc13\ud835\udc14\ud835\udc15\ud835\udc16\ud835\udc17\ud835\udc18\ud835\udc19\ud835\udfce\ud835\udfcf\ud835\udfd0\ud835\udfd1\ud835\udfd2\ud835\udfd3\ud835\udfd4\ud835\udfd5\ud835\udfd6\ud835\udfd7\ud835\udea8\ud835\udea9\ud835\udeaa\ud835\udeab\ud835\udeac\ud835\udead\ud835\udeae\ud835\udeaf\ud835\udeb0\ud835\udeb1\ud835\udeb2\ud835\udeb3\ud835\udeb4\ud835\udeb5\ud835\udeb6\ud835\udeb7\ud835\udeb8\ud835\udeba\ud835\udebb\ud835\udebc\ud835\udebd\ud835\udebe\ud835\udebf\ud835\udec0\ud835\udec2\ud835\udec3\ud835\udec4\ud835\udec5\ud835\udec6\ud835\udec7\ud835\udec8\ud835\udec9\ud835\udeca\ud835\udecb\ud835\udecc\ud835\udecd\ud835\udece\ud835\udecf\ud835\uded0\ud835\uded1\ud835\uded2\ud835\uded3\ud835\uded4\ud835\uded5\ud835\uded6\ud835\uded7\ud835\uded8\ud835\uded9\ud835\udeda", mathItalic);

        fillStyleMap("\ud835\udc82\ud835\udc83\ud835\udc84\ud835\udc85\ud835\udc86\ud835\udc87\ud835\udc88\ud835\udc89\ud835\udc8a\ud835\udc8b\ud835\udc8c\ud835\udc8d\ud835\udc8e\ud835\udc8f\ud835\udc90\ud835\udc91\ud835\udc92\ud835\udc93\ud835\udc94\ud835\udc95\ud835\udc96\ud835\udc97\ud835\udc98\ud835\udc99\ud835\udc9a\ud835\udc9b\ud835\udc68\ud835\udc69\ud835\udc6a\ud835\udc6b\ud835\udc6c\ud835\udc6d\ud835\udc6e\ud835\udc6f\ud835\udc70\ud835\udc71\ud835\udc72\ud835\udc73\ud835\udc74\ud835\udc75\ud835\udc76\ud835\udc77\ud835\udc78\ud835\udc79\ud835\udc7a\ud835\udc7b\ud835\udc7c\ud835\udc7d\ud835\udc7e\ud835\udc7f\ud835\udc80\ud835\udc81\ud835\udfce\ud835\udfcf\ud835\udfd0\ud835\udfd1\ud835\udfd2\ud835\udfd3\ud835\udfd4\ud835\udfd5\ud835\udfd6\ud835\udfd7\ud835\udf1c\ud835\udf1d\ud835\udf1e\ud835\udf1f\ud835\udf20\ud835\udf21\ud835\udf22\ud835\udf23\ud835\udf24\ud835\udf25\ud835\udf26\ud835\udf27\ud835\udf28\ud835\udf29\ud835\udf2a\ud835\udf2b\ud835\udf2c\ud835\udf2e\ud835\udf2f\ud835\udf30\ud835\udf31\ud835\udf32\ud835\udf33\ud835\udf34\ud835\udf36\ud835\udf37\ud835\udf38\ud835\udf39\ud835\udf3a\ud835\udf3b\ud835\udf3c\ud835\udf3d\ud835\udf3e\ud835\udf3f\ud835\udf40\ud835\udf41\ud835\udf42\ud835\udf43\ud835\udf44\ud835\udf45\ud835\udf46\ud835\udf47\ud835\udf48\ud835\udf49\ud835\udf4a\ud835\udf4b\ud835\udf4c\ud835\udf4d\ud835\udf4e", mathScript);

        fillSymbolReplacements();
    }

}
