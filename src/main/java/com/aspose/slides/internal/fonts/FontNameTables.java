/*
 * Resolves a font request to a FontFile by name, then by alternative names chosen by charset, and
 * finally by attribute matching with a cache. findFontForDescriptor first tries the request's face
 * name through FontManager. For four charset values it then tries one of four static name tables.
 * If all of these fail it calls findCachedFont, which stores FontMatcher results by request hash
 * and ends with a fixed face name. The tables are filled once in the static block and only read
 * afterwards.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.fontinfo.FontInfo.FontRequest;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.FontManager;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class FontNameTables
{
	/**
	 * Keyed by the FontRequestComparer hash, so requests with equal hashes share one entry. Only
	 * non-null matcher results are stored.
	 */
	private static final Dictionary<Integer, FontFile> fontCache = new Dictionary<Integer, FontFile>();
	private static Dictionary<String, String> japaneseNames = new Dictionary<String, String>();
	private static Dictionary<String, String> koreanNames = new Dictionary<String, String>();
	private static Dictionary<String, String> chineseNames = new Dictionary<String, String>();
	private static Dictionary<String, String> traditionalChineseNames = new Dictionary<String, String>();

	/**
	 * Each table maps a face name as it may appear in a request to an alternative name that
	 * lookupFont tries instead.
	 */
	static
	{
		japaneseNames.addItem("\uff2d\uff33 \uff30\u30b4\u30b7\u30c3\u30af", "MS PGothic");
		japaneseNames.addItem("\uff2d\uff33 \uff30\u660e\u671d", "MS PMincho");
		japaneseNames.addItem("\uff2d\uff33 \u30b4\u30b7\u30c3\u30af", "MS Gothic");
		japaneseNames.addItem("\uff2d\uff33 \u660e\u671d", "MS Mincho");

		koreanNames.addItem("\uad74\ub9bc\uccb4", "GulimChe");
		koreanNames.addItem("\ubc14\ud0d5\uccb4", "BatangChe");
		koreanNames.addItem("\ub3cb\uc6c0\uccb4", "DotumChe");
		koreanNames.addItem("\uad81\uc11c\uccb4", "GungsuhChe");
		koreanNames.addItem("\ubc14\ud0d5", "Batang");
		koreanNames.addItem("\uad74\ub9bc", "Gulim");
		koreanNames.addItem("\ub3cb\uc6c0", "Dotum");
		koreanNames.addItem("\uad81\uc11c", "Gungsuh");
		koreanNames.addItem("\ud734\uba3c\uc544\ubbf8\uccb4", "Ami R");
		koreanNames.addItem("HY\ubaa9\uac01\ud30c\uc784B", "HYPMokGak-Bold");
		koreanNames.addItem("HY\uc595\uc740\uc0d8\ubb3cM", "HYShortSamul-Medium");
		koreanNames.addItem("HY\uc5fd\uc11cM", "HYPost-Medium");
		koreanNames.addItem("\ud734\uba3c\ub465\uadfc\ud5e4\ub4dc\ub77c\uc778", "Headline R");
		koreanNames.addItem("\ud734\uba3c\ud3b8\uc9c0\uccb4", "Pyunji R");
		koreanNames.addItem("HY\uacac\uace0\ub515", "HYGothic-Extra");
		koreanNames.addItem("HY\uc2e0\ubb38\uba85\uc870", "HYSinMun-MyeongJo");
		koreanNames.addItem("HY\uacac\uba85\uc870", "HYMyeongJo-Extra");
		koreanNames.addItem("HY\ud0c0\uc790M", "HYTaJa-Medium");
		koreanNames.addItem("\ud734\uba3c\uac01\uc9c4\ud5e4\ub4dc\ub77c\uc778", "Headline Sans R");
		koreanNames.addItem("\ud734\uba3c\uc61b\uccb4", "Yet R");

		chineseNames.addItem("\u5b8b\u4f53", "SimSun");
		chineseNames.addItem("\u9ed1\u4f53", "SimHei");
		chineseNames.addItem("\u4eff\u5b8b_GB2312", "FangSong_GB2312");
		chineseNames.addItem("\u6977\u4f53_GB2312", "KaiTi_GB2312");
		chineseNames.addItem("\u5e7c\u5706", "YouYuan");
		chineseNames.addItem("\u534e\u6587\u5b8b\u4f53", "STSong");
		chineseNames.addItem("\u534e\u6587\u4e2d\u5b8b", "STZhongsong");
		chineseNames.addItem("\u534e\u6587\u6977\u4f53", "STKaiti");
		chineseNames.addItem("\u534e\u6587\u4eff\u5b8b", "STFangsong");
		chineseNames.addItem("\u534e\u6587\u7ec6\u9ed1", "STXihei");
		chineseNames.addItem("\u534e\u6587\u96b6\u4e66", "STLiti");
		chineseNames.addItem("\u534e\u6587\u884c\u6977", "STXingkai");
		chineseNames.addItem("\u534e\u6587\u65b0\u9b4f", "STXinwei");
		chineseNames.addItem("\u534e\u6587\u7425\u73c0", "STHupo");
		chineseNames.addItem("\u534e\u6587\u5f69\u4e91", "STCaiyun");
		chineseNames.addItem("\u65b9\u6b63\u59da\u4f53\u7b80\u4f53", "FZYaoTi");
		chineseNames.addItem("\u65b9\u6b63\u8212\u4f53\u7b80\u4f53", "FZShuTi");
		chineseNames.addItem("\u65b0\u5b8b\u4f53", "NSimSun");
		chineseNames.addItem("\u96b6\u4e66", "LiSu");

		traditionalChineseNames.addItem("\u65b0\u7d30\u660e\u9ad4", "PMingLiu");
		traditionalChineseNames.addItem("\u7d30\u660e\u9ad4", "MingLiu");
		traditionalChineseNames.addItem("\u83ef\u5eb7\u5137\u7c97\u9ed1", "DFLiHeiBold(P)");
		traditionalChineseNames.addItem("\u83ef\u5eb7\u65b0\u5137\u7c97\u9ed1", "DFLiHeiBold");
		traditionalChineseNames.addItem("\u6a19\u6977\u9ad4", "DFKai-SB");
	}

	public static FontFile findFontForDescriptor(FontRequest font)
	{
		FontFile result = null;
		// A named request is first tried directly; the name tables and the cache are used only if
		// that lookup fails.
		String fontName = font.faceName;

		if (!"".equals(fontName))
		{
			int styleFlags = FontFactory.getStyleFlags(font);
			result = lookupFont(fontName, styleFlags);

			if (result == null)
			{
				// Charset 0x80 selects the Japanese table, 0x81 or 0x82 the Korean table, 0x86 the
				// Chinese table and 0x88 the traditional Chinese table. Any other charset goes
				// straight to findCachedFont.
				if (font.charSet == (byte)0x80)
				{
					result = findFontInNameTable(fontName, styleFlags, japaneseNames);
				}

				else if (font.charSet == (byte)0x81 || font.charSet == (byte)0x82)
				{
					result = findFontInNameTable(fontName, styleFlags, koreanNames);
				}

				else if (font.charSet == (byte)0x86)
				{
					result = findFontInNameTable(fontName, styleFlags, chineseNames);
				}

				else if (font.charSet == (byte)0x88)
				{
					result = findFontInNameTable(fontName, styleFlags, traditionalChineseNames);
				}
			}
		}

		// Reached in every failed case: a request with no face name, a charset with no table, or a
		// table miss.
		if (result == null)
		{
			result = findCachedFont(font);
		}

		return result;
	}

	private static FontFile findFontInNameTable(String fontName, int styleFlags, Dictionary<String, String> nameTable)
	{
		FontFile result = null;

		// A name that is not a key in the table returns null at once, even if some value in the
		// table would load.
		if (nameTable.containsKey(fontName))
		{
			result = lookupFont(nameTable.get_Item(fontName), styleFlags);

			if (result == null)
			{
				// If the mapped name does not load, every value in the table is tried in iteration
				// order and the first that loads is returned. A request can therefore end up with
				// any face from the same table.
				Iterator<String> iterator = nameTable.getValues().iterator();
				try
				{
					while (iterator.hasNext())
					{
						result = lookupFont(iterator.next(), styleFlags);

						if (result != null)
						{
							break;
						}
					}
				}
				finally
				{
					// The iterator is disposed only when it implements IDisposable, and this also
					// runs if a lookup throws.
					if (TypeCasts.is(iterator, IDisposable.class))
					{
						((IDisposable)iterator).dispose();
					}
				}
			}
		}

		return result;
	}

	private static FontFile lookupFont(String name, int styleFlags)
	{
		// Passes the style bits from FontFactory.getStyleFlags straight to FontManager.loadFace.
		return FontManager.getInstance().loadFace(name, styleFlags);
	}

	private static FontFile findCachedFont(FontRequest font)
	{
		FontFile result = null;
		int hash = FontRequestComparer.INSTANCE.hashOf(font);

		if (fontCache.containsKey(hash))
		{
			return fontCache.get_Item(hash);
		}

		// Reached only on a cache miss; a cached hash returns above without running FontMatcher.
		result = FontMatcher.findFont(FontManager.getInstance(), font);

		if (result != null)
		{
			fontCache.addItem(hash, result);
		}

		// The fixed-name result below is not cached, so a request with no matcher result runs
		// FontMatcher again on every call.
		if (result == null)
		{
			result = FontManager.getInstance().resolveFace("Arial", FontFactory.getStyleFlags(font), null);
		}

		return result;
	}
}
