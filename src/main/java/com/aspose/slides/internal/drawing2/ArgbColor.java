/*
 * Holds a colour as one packed 0xAARRGGBB int plus an isEmpty flag, so the empty colour stays
 * distinct from a real colour whose value is also 0. Every factory ends in the private one-int
 * constructor, which clears the flag; only the public no-argument constructor leaves it set.
 * Equality, hashing and every copy method carry both fields and ignore name. The static fields are
 * shared instances, while the static factory and getter methods build a new instance on each call.
 * fromName finds colours by looking up a lower-cased name in KNOWN.
 */
package com.aspose.slides.internal.drawing2;

import com.aspose.slides.ms.System.StructAttribute;

/**
 * A 32-bit ARGB colour (the port of System.Drawing.Color). A value type: copy() and copyTo give
 * independent copies. The default instance is the empty colour, which has the value 0 but is not
 * equal to the transparent black made by fromArgb(0).
 */
@StructAttribute
public class ArgbColor extends com.aspose.slides.internal.xmlnames.ValueBase
{
	/**
	 * Maps lower-case colour names to packed ARGB values. Only fromName reads it, so every key
	 * must be lower case or that name can never be found.
	 */
	private static final java.util.HashMap<String, Integer> KNOWN = new java.util.HashMap<String, Integer>();

	/**
	 * Runs once when the class loads, before the colour constants below are built; none of them
	 * depend on the map.
	 */
	static
	{
		// Maps to transparent white, the same value as getTransparent and TRANSPARENT, so
		// fromName("Transparent") is neither the empty colour nor transparent black.
		KNOWN.put("transparent", 0x00FFFFFF);
		KNOWN.put("aliceblue", 0xFFF0F8FF);
		KNOWN.put("antiquewhite", 0xFFFAEBD7);
		KNOWN.put("aqua", 0xFF00FFFF);
		KNOWN.put("aquamarine", 0xFF7FFFD4);
		KNOWN.put("azure", 0xFFF0FFFF);
		KNOWN.put("beige", 0xFFF5F5DC);
		KNOWN.put("bisque", 0xFFFFE4C4);
		KNOWN.put("black", 0xFF000000);
		KNOWN.put("blanchedalmond", 0xFFFFEBCD);
		KNOWN.put("blue", 0xFF0000FF);
		KNOWN.put("blueviolet", 0xFF8A2BE2);
		KNOWN.put("brown", 0xFFA52A2A);
		KNOWN.put("burlywood", 0xFFDEB887);
		KNOWN.put("cadetblue", 0xFF5F9EA0);
		KNOWN.put("chartreuse", 0xFF7FFF00);
		KNOWN.put("chocolate", 0xFFD2691E);
		KNOWN.put("coral", 0xFFFF7F50);
		KNOWN.put("cornflowerblue", 0xFF6495ED);
		KNOWN.put("cornsilk", 0xFFFFF8DC);
		KNOWN.put("crimson", 0xFFDC143C);
		// Shares its value with aqua, just as magenta shares one with fuchsia, so either name
		// gives colours that compare equal.
		KNOWN.put("cyan", 0xFF00FFFF);
		KNOWN.put("darkblue", 0xFF00008B);
		KNOWN.put("darkcyan", 0xFF008B8B);
		KNOWN.put("darkgoldenrod", 0xFFB8860B);
		KNOWN.put("darkgray", 0xFFA9A9A9);
		KNOWN.put("darkgreen", 0xFF006400);
		KNOWN.put("darkkhaki", 0xFFBDB76B);
		KNOWN.put("darkmagenta", 0xFF8B008B);
		KNOWN.put("darkolivegreen", 0xFF556B2F);
		KNOWN.put("darkorange", 0xFFFF8C00);
		KNOWN.put("darkorchid", 0xFF9932CC);
		KNOWN.put("darkred", 0xFF8B0000);
		KNOWN.put("darksalmon", 0xFFE9967A);
		KNOWN.put("darkseagreen", 0xFF8FBC8F);
		KNOWN.put("darkslateblue", 0xFF483D8B);
		KNOWN.put("darkslategray", 0xFF2F4F4F);
		KNOWN.put("darkturquoise", 0xFF00CED1);
		KNOWN.put("darkviolet", 0xFF9400D3);
		KNOWN.put("deeppink", 0xFFFF1493);
		KNOWN.put("deepskyblue", 0xFF00BFFF);
		KNOWN.put("dimgray", 0xFF696969);
		KNOWN.put("dodgerblue", 0xFF1E90FF);
		KNOWN.put("firebrick", 0xFFB22222);
		KNOWN.put("floralwhite", 0xFFFFFAF0);
		KNOWN.put("forestgreen", 0xFF228B22);
		KNOWN.put("fuchsia", 0xFFFF00FF);
		KNOWN.put("gainsboro", 0xFFDCDCDC);
		KNOWN.put("ghostwhite", 0xFFF8F8FF);
		KNOWN.put("gold", 0xFFFFD700);
		KNOWN.put("goldenrod", 0xFFDAA520);
		KNOWN.put("gray", 0xFF808080);
		KNOWN.put("green", 0xFF008000);
		KNOWN.put("greenyellow", 0xFFADFF2F);
		KNOWN.put("honeydew", 0xFFF0FFF0);
		KNOWN.put("hotpink", 0xFFFF69B4);
		KNOWN.put("indianred", 0xFFCD5C5C);
		KNOWN.put("indigo", 0xFF4B0082);
		KNOWN.put("ivory", 0xFFFFFFF0);
		KNOWN.put("khaki", 0xFFF0E68C);
		KNOWN.put("lavender", 0xFFE6E6FA);
		KNOWN.put("lavenderblush", 0xFFFFF0F5);
		KNOWN.put("lawngreen", 0xFF7CFC00);
		KNOWN.put("lemonchiffon", 0xFFFFFACD);
		KNOWN.put("lightblue", 0xFFADD8E6);
		KNOWN.put("lightcoral", 0xFFF08080);
		KNOWN.put("lightcyan", 0xFFE0FFFF);
		KNOWN.put("lightgoldenrodyellow", 0xFFFAFAD2);
		KNOWN.put("lightgray", 0xFFD3D3D3);
		KNOWN.put("lightgreen", 0xFF90EE90);
		KNOWN.put("lightpink", 0xFFFFB6C1);
		KNOWN.put("lightsalmon", 0xFFFFA07A);
		KNOWN.put("lightseagreen", 0xFF20B2AA);
		KNOWN.put("lightskyblue", 0xFF87CEFA);
		KNOWN.put("lightslategray", 0xFF778899);
		KNOWN.put("lightsteelblue", 0xFFB0C4DE);
		KNOWN.put("lightyellow", 0xFFFFFFE0);
		KNOWN.put("lime", 0xFF00FF00);
		KNOWN.put("limegreen", 0xFF32CD32);
		KNOWN.put("linen", 0xFFFAF0E6);
		KNOWN.put("magenta", 0xFFFF00FF);
		KNOWN.put("maroon", 0xFF800000);
		KNOWN.put("mediumaquamarine", 0xFF66CDAA);
		KNOWN.put("mediumblue", 0xFF0000CD);
		KNOWN.put("mediumorchid", 0xFFBA55D3);
		KNOWN.put("mediumpurple", 0xFF9370DB);
		KNOWN.put("mediumseagreen", 0xFF3CB371);
		KNOWN.put("mediumslateblue", 0xFF7B68EE);
		KNOWN.put("mediumspringgreen", 0xFF00FA9A);
		KNOWN.put("mediumturquoise", 0xFF48D1CC);
		KNOWN.put("mediumvioletred", 0xFFC71585);
		KNOWN.put("midnightblue", 0xFF191970);
		KNOWN.put("mintcream", 0xFFF5FFFA);
		KNOWN.put("mistyrose", 0xFFFFE4E1);
		KNOWN.put("moccasin", 0xFFFFE4B5);
		KNOWN.put("navajowhite", 0xFFFFDEAD);
		KNOWN.put("navy", 0xFF000080);
		KNOWN.put("oldlace", 0xFFFDF5E6);
		KNOWN.put("olive", 0xFF808000);
		KNOWN.put("olivedrab", 0xFF6B8E23);
		KNOWN.put("orange", 0xFFFFA500);
		KNOWN.put("orangered", 0xFFFF4500);
		KNOWN.put("orchid", 0xFFDA70D6);
		KNOWN.put("palegoldenrod", 0xFFEEE8AA);
		KNOWN.put("palegreen", 0xFF98FB98);
		KNOWN.put("paleturquoise", 0xFFAFEEEE);
		KNOWN.put("palevioletred", 0xFFDB7093);
		KNOWN.put("papayawhip", 0xFFFFEFD5);
		KNOWN.put("peachpuff", 0xFFFFDAB9);
		KNOWN.put("peru", 0xFFCD853F);
		KNOWN.put("pink", 0xFFFFC0CB);
		KNOWN.put("plum", 0xFFDDA0DD);
		KNOWN.put("powderblue", 0xFFB0E0E6);
		KNOWN.put("purple", 0xFF800080);
		KNOWN.put("red", 0xFFFF0000);
		KNOWN.put("rosybrown", 0xFFBC8F8F);
		KNOWN.put("royalblue", 0xFF4169E1);
		KNOWN.put("saddlebrown", 0xFF8B4513);
		KNOWN.put("salmon", 0xFFFA8072);
		KNOWN.put("sandybrown", 0xFFF4A460);
		KNOWN.put("seagreen", 0xFF2E8B57);
		KNOWN.put("seashell", 0xFFFFF5EE);
		KNOWN.put("sienna", 0xFFA0522D);
		KNOWN.put("silver", 0xFFC0C0C0);
		KNOWN.put("skyblue", 0xFF87CEEB);
		KNOWN.put("slateblue", 0xFF6A5ACD);
		KNOWN.put("slategray", 0xFF708090);
		KNOWN.put("snow", 0xFFFFFAFA);
		KNOWN.put("springgreen", 0xFF00FF7F);
		KNOWN.put("steelblue", 0xFF4682B4);
		KNOWN.put("tan", 0xFFD2B48C);
		KNOWN.put("teal", 0xFF008080);
		KNOWN.put("thistle", 0xFFD8BFD8);
		KNOWN.put("tomato", 0xFFFF6347);
		KNOWN.put("turquoise", 0xFF40E0D0);
		KNOWN.put("violet", 0xFFEE82EE);
		KNOWN.put("wheat", 0xFFF5DEB3);
		KNOWN.put("white", 0xFFFFFFFF);
		KNOWN.put("whitesmoke", 0xFFF5F5F5);
		KNOWN.put("yellow", 0xFFFFFF00);
		KNOWN.put("yellowgreen", 0xFF9ACD32);
	}

	/**
	 * The empty colour. These are shared instances: callers copy them before changing them.
	 */
	public static final ArgbColor Empty = new ArgbColor();
	/**
	 * All the aliases point to the same object as Empty. Changing any one of them through copyFrom
	 * or copyTo changes every other, including DEFAULT and DEFAULT_FILL.
	 */
	public static final ArgbColor EMPTY = Empty;
	public static final ArgbColor emptyColor = Empty;
	/**
	 * The colour used where none is given: the empty colour.
	 */
	public static final ArgbColor DEFAULT = Empty;
	/**
	 * Has the same name as the static method defaultColor(), which Java allows. The field is the
	 * shared Empty, but the method returns a new empty instance on each call.
	 */
	public static final ArgbColor defaultColor = Empty;
	/**
	 * The fill used where none is given: the empty colour.
	 */
	public static final ArgbColor DEFAULT_FILL = Empty;

	/**
	 * Transparent white, 0x00FFFFFF.
	 */
	public static final ArgbColor TRANSPARENT = fromArgb(0x00FFFFFF);
	/**
	 * Both aliases are the very TRANSPARENT object, with value 0x00FFFFFF and not empty.
	 */
	public static final ArgbColor Transparent = TRANSPARENT;
	public static final ArgbColor transparent = TRANSPARENT;
	/**
	 * The field black and the method black() have the same name: the field is one shared instance,
	 * while the method builds a new one each time.
	 */
	public static final ArgbColor black = fromArgb(0xFF000000);
	public static final ArgbColor Black = black;
	public static final ArgbColor White = fromArgb(0xFFFFFFFF);
	public static final ArgbColor Gray = fromArgb(0xFF808080);
	public static final ArgbColor Red = fromArgb(0xFFFF0000);
	public static final ArgbColor Green = fromArgb(0xFF008000);
	public static final ArgbColor Blue = fromArgb(0xFF0000FF);
	/**
	 * The background a picture is rendered onto: transparent.
	 */
	public static final ArgbColor BACKGROUND = TRANSPARENT;

	/**
	 * The packed 0xAARRGGBB value. An empty colour keeps it at 0, so the channel getters report
	 * transparent black for it.
	 */
	private int value;
	/**
	 * True only for instances built by the no-argument constructor; copyTo moves it along with the
	 * value, so copies of the empty colour stay empty.
	 */
	private boolean isEmpty = true;
	/**
	 * A label for the colour (SolidBrush.deepClone sets its hex ARGB); not part of its value.
	 */
	public String name;

	/**
	 * Makes the empty colour.
	 */
	public ArgbColor()
	{
	}

	/**
	 * The opaque colour with the given channels, 0 to 255 each.
	 */
	public ArgbColor(int red, int green, int blue)
	{
		// Channel checking is left to the four-int fromArgb, so a channel outside 0 to 255 throws
		// IllegalArgumentException before this object is set. For example (255, 128, 0) gives
		// 0xFFFF8000.
		this(fromArgb(255, red, green, blue).value);
	}

	/**
	 * The only way to make a non-empty colour; every fromArgb, fromName and named getter ends
	 * here.
	 */
	private ArgbColor(int argb)
	{
		this.value = argb;
		this.isEmpty = false;
	}

	// ---- making colours

	public static ArgbColor fromArgb(int argb)
	{
		// Takes any int unchecked, with alpha in the top byte, so fromArgb(0) is transparent black
		// and not empty.
		return new ArgbColor(argb);
	}

	public static ArgbColor fromArgb(int alpha, int red, int green, int blue)
	{
		// Checked in this order, so the first channel out of range is the one named in the
		// exception.
		checkByte(alpha, "alpha");
		checkByte(red, "red");
		checkByte(green, "green");
		checkByte(blue, "blue");
		// An alpha of 128 or more sets the sign bit and makes the packed int negative, which is
		// expected. For example (128, 255, 0, 0) gives 0x80FF0000.
		return new ArgbColor((alpha << 24) | (red << 16) | (green << 8) | blue);
	}

	public static ArgbColor fromArgb(int red, int green, int blue)
	{
		return fromArgb(255, red, green, blue);
	}

	/**
	 * The colour base with its alpha replaced.
	 */
	public static ArgbColor fromArgb(int alpha, ArgbColor base)
	{
		checkByte(alpha, "alpha");
		// Keeps only the low 24 bits of base. An empty base has value 0, so the result is black at
		// the given alpha and not empty. A null base throws NullPointerException.
		return new ArgbColor((alpha << 24) | (base.value & 0xFFFFFF));
	}

	/**
	 * The colour with ARGB value argb and its alpha replaced.
	 */
	public static ArgbColor fromArgb(int alpha, int argb)
	{
		checkByte(alpha, "alpha");
		// Unlike the three-int and four-int forms, the second int here is a packed value, not a
		// channel. For example (0x80, 0xFF112233) keeps 0x112233 and gives 0x80112233.
		return new ArgbColor((alpha << 24) | (argb & 0xFFFFFF));
	}

	public static ArgbColor withAlpha(int alpha, ArgbColor base)
	{
		// Same result as fromArgb(alpha, base); only alpha is range-checked.
		return fromArgb(alpha, base);
	}

	public static ArgbColor withAlpha(int alpha, int argb)
	{
		return fromArgb(alpha, argb);
	}

	public static ArgbColor fromRgb(int red, int green, int blue)
	{
		return fromArgb(255, red, green, blue);
	}

	/**
	 * The colour with the given packed ARGB value, as java.awt.image.ColorModel.getRGB returns it.
	 */
	public static ArgbColor fromRgb(int argb)
	{
		return fromArgb(argb);
	}

	public static ArgbColor fromComponents(int alpha, int red, int green, int blue)
	{
		return fromArgb(alpha, red, green, blue);
	}

	public static ArgbColor fromInt(int argb)
	{
		return fromArgb(argb);
	}

	public static ArgbColor fromPacked(int argb)
	{
		return fromArgb(argb);
	}

	public static ArgbColor fromPackedArgb(int argb)
	{
		return fromArgb(argb);
	}

	public static ArgbColor fromArgbValue(int argb)
	{
		return fromArgb(argb);
	}

	/**
	 * The grey whose three channels are all level, with the given alpha.
	 */
	public static ArgbColor fromLevel(int level, int alpha)
	{
		// Both level and alpha are range-checked; fromLevel(128, 255) gives 0xFF808080.
		return fromArgb(alpha, level, level, level);
	}

	/**
	 * Sets the alpha of a packed value that carries none (0x00RRGGBB) to opaque; a value that has an
	 * alpha is returned unchanged.
	 */
	public static int normalizeArgb(int argb)
	{
		// 0x00123456 becomes 0xFF123456, while 0x80123456 is returned unchanged. Any value whose
		// alpha byte is 0, including 0, comes back fully opaque.
		return (argb & 0xFF000000) == 0 ? argb | 0xFF000000 : argb;
	}

	public static ArgbColor fromColor(java.awt.Color color)
	{
		// A null AWT colour gives the empty colour, not transparent black. Otherwise getRGB gives
		// the packed sRGB value with its alpha.
		return color == null ? new ArgbColor() : fromArgb(color.getRGB());
	}

	public static ArgbColor fromAwtColor(java.awt.Color color)
	{
		return fromColor(color);
	}

	public static ArgbColor fromJavaColor(java.awt.Color color)
	{
		return fromColor(color);
	}

	/**
	 * The named colour (case ignored). A name that is no known colour gives transparent black
	 * (value 0), which is not the empty colour.
	 */
	public static ArgbColor fromName(String name)
	{
		// Locale.ROOT keeps case folding the same whatever the default locale is. Names differing
		// in anything but case, such as ones with spaces, do not match.
		Integer argb = name == null ? null : KNOWN.get(name.toLowerCase(java.util.Locale.ROOT));
		// A null or unknown name falls back to value 0, a non-empty transparent black that is not
		// equal to Empty.
		return fromArgb(argb == null ? 0 : argb.intValue());
	}

	private static void checkByte(int value, String name)
	{
		// The range 0 to 255 is inclusive at both ends.
		if (value < 0 || value > 255)
			throw new IllegalArgumentException("Value of '" + value + "' is not valid for '" + name
					+ "'. '" + name + "' should be greater than or equal to 0 and less than or equal to 255.");
	}

	// ---- colours with a role

	public static ArgbColor empty()
	{
		// Each empty-colour factory returns a new instance, not the shared Empty, so callers may
		// overwrite it through copyFrom without touching the constants.
		return new ArgbColor();
	}

	public static ArgbColor getEmpty()
	{
		return new ArgbColor();
	}

	public static ArgbColor createEmpty()
	{
		return new ArgbColor();
	}

	/**
	 * The placeholder value a colour holds until its system or scheme colour is resolved: empty.
	 */
	public static ArgbColor placeholder()
	{
		// Equal to Empty by areEqual, since both fields match, but a separate object.
		return new ArgbColor();
	}

	public static ArgbColor defaultColor()
	{
		return new ArgbColor();
	}

	public static ArgbColor getDefault()
	{
		return new ArgbColor();
	}

	public static ArgbColor getDefaultColor()
	{
		return new ArgbColor();
	}

	public static ArgbColor defaultFill()
	{
		return new ArgbColor();
	}

	/**
	 * The colour a drawing surface is cleared to: transparent.
	 */
	public static ArgbColor getDefaults()
	{
		// Returns a new transparent white (0x00FFFFFF), which is not the empty colour.
		return getTransparent();
	}

	public static ArgbColor transparent()
	{
		return getTransparent();
	}

	public static ArgbColor getClearColor()
	{
		return getTransparent();
	}

	/**
	 * A new opaque black each call, unlike the shared field of the same name.
	 */
	public static ArgbColor black()
	{
		return getBlack();
	}

	public static ArgbColor createBlack()
	{
		return getBlack();
	}

	public static ArgbColor white()
	{
		return getWhite();
	}

	/**
	 * Foreground of a pattern: black.
	 */
	public static ArgbColor defaultForeground()
	{
		return getBlack();
	}

	/**
	 * Background of a pattern: white.
	 */
	public static ArgbColor defaultBackground()
	{
		return getWhite();
	}

	public static ArgbColor defaultStartColor()
	{
		return getBlack();
	}

	public static ArgbColor defaultEndColor()
	{
		return getWhite();
	}

	/**
	 * The pen a metafile device context starts with: black.
	 */
	public static ArgbColor defaultPenColor()
	{
		return getBlack();
	}

	/**
	 * The brush a metafile device context starts with: white.
	 */
	public static ArgbColor defaultBrushColor()
	{
		return getWhite();
	}

	/**
	 * The plain text colour: black.
	 */
	public static ArgbColor getPlainColor()
	{
		return getBlack();
	}

	public static ArgbColor textPrimary()
	{
		return getBlack();
	}

	public static ArgbColor textSecondary()
	{
		return getGray();
	}

	public static ArgbColor getMarkerColor()
	{
		return getBlack();
	}

	/**
	 * The mask colours: primary is white (fully on), secondary is black (fully off).
	 */
	public static ArgbColor getPrimary()
	{
		return getWhite();
	}

	public static ArgbColor getSecondary()
	{
		return getBlack();
	}

	public static ArgbColor getPrimaryColor()
	{
		return getWhite();
	}

	public static ArgbColor getSecondaryColor()
	{
		return getBlack();
	}

	public static ArgbColor getFirstColor()
	{
		return getBlack();
	}

	public static ArgbColor getSecondColor()
	{
		return getWhite();
	}

	/**
	 * The colours that tell comment authors apart, by author index 1 to 8.
	 */
	public static ArgbColor authorPrimary()
	{
		// Each author colour is a new opaque instance built from its fixed value on every call.
		return fromArgb(0xFFD04A02);
	}

	public static ArgbColor authorSecondary()
	{
		return fromArgb(0xFF6E8E1E);
	}

	public static ArgbColor authorTertiary()
	{
		return fromArgb(0xFF2E74B5);
	}

	public static ArgbColor authorQuaternary()
	{
		return fromArgb(0xFF7030A0);
	}

	public static ArgbColor authorQuinary()
	{
		return fromArgb(0xFFC00000);
	}

	public static ArgbColor authorSenary()
	{
		return fromArgb(0xFF00B0F0);
	}

	public static ArgbColor authorSeptenary()
	{
		return fromArgb(0xFFBF8F00);
	}

	public static ArgbColor authorOctonary()
	{
		return fromArgb(0xFF548235);
	}

	/**
	 * The colour of an author without an index of his own: grey.
	 */
	public static ArgbColor authorDefault()
	{
		// A new opaque grey, 0xFF808080, built by getGray.
		return getGray();
	}

	// ---- named colours

	public static ArgbColor getTransparent()
	{
		// Every named getter builds a new instance, so these results compare equal to the matching
		// constants and to fromName results but are never the same objects.
		return fromArgb(0x00FFFFFF);
	}

	public static ArgbColor getAliceBlue()
	{
		return fromArgb(0xFFF0F8FF);
	}

	public static ArgbColor getAntiqueWhite()
	{
		return fromArgb(0xFFFAEBD7);
	}

	public static ArgbColor getAqua()
	{
		return fromArgb(0xFF00FFFF);
	}

	public static ArgbColor getAquamarine()
	{
		return fromArgb(0xFF7FFFD4);
	}

	public static ArgbColor getAzure()
	{
		return fromArgb(0xFFF0FFFF);
	}

	public static ArgbColor getBeige()
	{
		return fromArgb(0xFFF5F5DC);
	}

	public static ArgbColor getBisque()
	{
		return fromArgb(0xFFFFE4C4);
	}

	public static ArgbColor getBlack()
	{
		return fromArgb(0xFF000000);
	}

	public static ArgbColor getBlanchedAlmond()
	{
		return fromArgb(0xFFFFEBCD);
	}

	public static ArgbColor getBlueViolet()
	{
		return fromArgb(0xFF8A2BE2);
	}

	public static ArgbColor getBrown()
	{
		return fromArgb(0xFFA52A2A);
	}

	public static ArgbColor getBurlyWood()
	{
		return fromArgb(0xFFDEB887);
	}

	public static ArgbColor getCadetBlue()
	{
		return fromArgb(0xFF5F9EA0);
	}

	public static ArgbColor getChartreuse()
	{
		return fromArgb(0xFF7FFF00);
	}

	public static ArgbColor getChocolate()
	{
		return fromArgb(0xFFD2691E);
	}

	public static ArgbColor getCoral()
	{
		return fromArgb(0xFFFF7F50);
	}

	public static ArgbColor getCornflowerBlue()
	{
		return fromArgb(0xFF6495ED);
	}

	public static ArgbColor getCornsilk()
	{
		return fromArgb(0xFFFFF8DC);
	}

	public static ArgbColor getCrimson()
	{
		return fromArgb(0xFFDC143C);
	}

	public static ArgbColor getCyan()
	{
		return fromArgb(0xFF00FFFF);
	}

	public static ArgbColor getDarkBlue()
	{
		return fromArgb(0xFF00008B);
	}

	public static ArgbColor getDarkCyan()
	{
		return fromArgb(0xFF008B8B);
	}

	public static ArgbColor getDarkGoldenrod()
	{
		return fromArgb(0xFFB8860B);
	}

	public static ArgbColor getDarkGray()
	{
		return fromArgb(0xFFA9A9A9);
	}

	public static ArgbColor getDarkGreen()
	{
		return fromArgb(0xFF006400);
	}

	public static ArgbColor getDarkKhaki()
	{
		return fromArgb(0xFFBDB76B);
	}

	public static ArgbColor getDarkMagenta()
	{
		return fromArgb(0xFF8B008B);
	}

	public static ArgbColor getDarkOliveGreen()
	{
		return fromArgb(0xFF556B2F);
	}

	public static ArgbColor getDarkOrange()
	{
		return fromArgb(0xFFFF8C00);
	}

	public static ArgbColor getDarkOrchid()
	{
		return fromArgb(0xFF9932CC);
	}

	public static ArgbColor getDarkRed()
	{
		return fromArgb(0xFF8B0000);
	}

	public static ArgbColor getDarkSalmon()
	{
		return fromArgb(0xFFE9967A);
	}

	public static ArgbColor getDarkSeaGreen()
	{
		return fromArgb(0xFF8FBC8F);
	}

	public static ArgbColor getDarkSlateBlue()
	{
		return fromArgb(0xFF483D8B);
	}

	public static ArgbColor getDarkSlateGray()
	{
		return fromArgb(0xFF2F4F4F);
	}

	public static ArgbColor getDarkTurquoise()
	{
		return fromArgb(0xFF00CED1);
	}

	public static ArgbColor getDarkViolet()
	{
		return fromArgb(0xFF9400D3);
	}

	public static ArgbColor getDeepPink()
	{
		return fromArgb(0xFFFF1493);
	}

	public static ArgbColor getDeepSkyBlue()
	{
		return fromArgb(0xFF00BFFF);
	}

	public static ArgbColor getDimGray()
	{
		return fromArgb(0xFF696969);
	}

	public static ArgbColor getDodgerBlue()
	{
		return fromArgb(0xFF1E90FF);
	}

	public static ArgbColor getFirebrick()
	{
		return fromArgb(0xFFB22222);
	}

	public static ArgbColor getFloralWhite()
	{
		return fromArgb(0xFFFFFAF0);
	}

	public static ArgbColor getForestGreen()
	{
		return fromArgb(0xFF228B22);
	}

	public static ArgbColor getFuchsia()
	{
		return fromArgb(0xFFFF00FF);
	}

	public static ArgbColor getGainsboro()
	{
		return fromArgb(0xFFDCDCDC);
	}

	public static ArgbColor getGhostWhite()
	{
		return fromArgb(0xFFF8F8FF);
	}

	public static ArgbColor getGold()
	{
		return fromArgb(0xFFFFD700);
	}

	public static ArgbColor getGoldenrod()
	{
		return fromArgb(0xFFDAA520);
	}

	public static ArgbColor getGray()
	{
		return fromArgb(0xFF808080);
	}

	public static ArgbColor getGreenYellow()
	{
		return fromArgb(0xFFADFF2F);
	}

	public static ArgbColor getHoneydew()
	{
		return fromArgb(0xFFF0FFF0);
	}

	public static ArgbColor getHotPink()
	{
		return fromArgb(0xFFFF69B4);
	}

	public static ArgbColor getIndianRed()
	{
		return fromArgb(0xFFCD5C5C);
	}

	public static ArgbColor getIndigo()
	{
		return fromArgb(0xFF4B0082);
	}

	public static ArgbColor getIvory()
	{
		return fromArgb(0xFFFFFFF0);
	}

	public static ArgbColor getKhaki()
	{
		return fromArgb(0xFFF0E68C);
	}

	public static ArgbColor getLavender()
	{
		return fromArgb(0xFFE6E6FA);
	}

	public static ArgbColor getLavenderBlush()
	{
		return fromArgb(0xFFFFF0F5);
	}

	public static ArgbColor getLawnGreen()
	{
		return fromArgb(0xFF7CFC00);
	}

	public static ArgbColor getLemonChiffon()
	{
		return fromArgb(0xFFFFFACD);
	}

	public static ArgbColor getLightBlue()
	{
		return fromArgb(0xFFADD8E6);
	}

	public static ArgbColor getLightCoral()
	{
		return fromArgb(0xFFF08080);
	}

	public static ArgbColor getLightCyan()
	{
		return fromArgb(0xFFE0FFFF);
	}

	public static ArgbColor getLightGoldenrodYellow()
	{
		return fromArgb(0xFFFAFAD2);
	}

	public static ArgbColor getLightGray()
	{
		return fromArgb(0xFFD3D3D3);
	}

	public static ArgbColor getLightGreen()
	{
		return fromArgb(0xFF90EE90);
	}

	public static ArgbColor getLightPink()
	{
		return fromArgb(0xFFFFB6C1);
	}

	public static ArgbColor getLightSalmon()
	{
		return fromArgb(0xFFFFA07A);
	}

	public static ArgbColor getLightSeaGreen()
	{
		return fromArgb(0xFF20B2AA);
	}

	public static ArgbColor getLightSkyBlue()
	{
		return fromArgb(0xFF87CEFA);
	}

	public static ArgbColor getLightSlateGray()
	{
		return fromArgb(0xFF778899);
	}

	public static ArgbColor getLightSteelBlue()
	{
		return fromArgb(0xFFB0C4DE);
	}

	public static ArgbColor getLightYellow()
	{
		return fromArgb(0xFFFFFFE0);
	}

	public static ArgbColor getLime()
	{
		return fromArgb(0xFF00FF00);
	}

	public static ArgbColor getLimeGreen()
	{
		return fromArgb(0xFF32CD32);
	}

	public static ArgbColor getLinen()
	{
		return fromArgb(0xFFFAF0E6);
	}

	public static ArgbColor getMagenta()
	{
		return fromArgb(0xFFFF00FF);
	}

	public static ArgbColor getMaroon()
	{
		return fromArgb(0xFF800000);
	}

	public static ArgbColor getMediumAquamarine()
	{
		return fromArgb(0xFF66CDAA);
	}

	public static ArgbColor getMediumBlue()
	{
		return fromArgb(0xFF0000CD);
	}

	public static ArgbColor getMediumOrchid()
	{
		return fromArgb(0xFFBA55D3);
	}

	public static ArgbColor getMediumPurple()
	{
		return fromArgb(0xFF9370DB);
	}

	public static ArgbColor getMediumSeaGreen()
	{
		return fromArgb(0xFF3CB371);
	}

	public static ArgbColor getMediumSlateBlue()
	{
		return fromArgb(0xFF7B68EE);
	}

	public static ArgbColor getMediumSpringGreen()
	{
		return fromArgb(0xFF00FA9A);
	}

	public static ArgbColor getMediumTurquoise()
	{
		return fromArgb(0xFF48D1CC);
	}

	public static ArgbColor getMediumVioletRed()
	{
		return fromArgb(0xFFC71585);
	}

	public static ArgbColor getMidnightBlue()
	{
		return fromArgb(0xFF191970);
	}

	public static ArgbColor getMintCream()
	{
		return fromArgb(0xFFF5FFFA);
	}

	public static ArgbColor getMistyRose()
	{
		return fromArgb(0xFFFFE4E1);
	}

	public static ArgbColor getMoccasin()
	{
		return fromArgb(0xFFFFE4B5);
	}

	public static ArgbColor getNavajoWhite()
	{
		return fromArgb(0xFFFFDEAD);
	}

	public static ArgbColor getNavy()
	{
		return fromArgb(0xFF000080);
	}

	public static ArgbColor getOldLace()
	{
		return fromArgb(0xFFFDF5E6);
	}

	public static ArgbColor getOlive()
	{
		return fromArgb(0xFF808000);
	}

	public static ArgbColor getOliveDrab()
	{
		return fromArgb(0xFF6B8E23);
	}

	public static ArgbColor getOrange()
	{
		return fromArgb(0xFFFFA500);
	}

	public static ArgbColor getOrangeRed()
	{
		return fromArgb(0xFFFF4500);
	}

	public static ArgbColor getOrchid()
	{
		return fromArgb(0xFFDA70D6);
	}

	public static ArgbColor getPaleGoldenrod()
	{
		return fromArgb(0xFFEEE8AA);
	}

	public static ArgbColor getPaleGreen()
	{
		return fromArgb(0xFF98FB98);
	}

	public static ArgbColor getPaleTurquoise()
	{
		return fromArgb(0xFFAFEEEE);
	}

	public static ArgbColor getPaleVioletRed()
	{
		return fromArgb(0xFFDB7093);
	}

	public static ArgbColor getPapayaWhip()
	{
		return fromArgb(0xFFFFEFD5);
	}

	public static ArgbColor getPeachPuff()
	{
		return fromArgb(0xFFFFDAB9);
	}

	public static ArgbColor getPeru()
	{
		return fromArgb(0xFFCD853F);
	}

	public static ArgbColor getPink()
	{
		return fromArgb(0xFFFFC0CB);
	}

	public static ArgbColor getPlum()
	{
		return fromArgb(0xFFDDA0DD);
	}

	public static ArgbColor getPowderBlue()
	{
		return fromArgb(0xFFB0E0E6);
	}

	public static ArgbColor getPurple()
	{
		return fromArgb(0xFF800080);
	}

	public static ArgbColor getRosyBrown()
	{
		return fromArgb(0xFFBC8F8F);
	}

	public static ArgbColor getRoyalBlue()
	{
		return fromArgb(0xFF4169E1);
	}

	public static ArgbColor getSaddleBrown()
	{
		return fromArgb(0xFF8B4513);
	}

	public static ArgbColor getSalmon()
	{
		return fromArgb(0xFFFA8072);
	}

	public static ArgbColor getSandyBrown()
	{
		return fromArgb(0xFFF4A460);
	}

	public static ArgbColor getSeaGreen()
	{
		return fromArgb(0xFF2E8B57);
	}

	public static ArgbColor getSeaShell()
	{
		return fromArgb(0xFFFFF5EE);
	}

	public static ArgbColor getSienna()
	{
		return fromArgb(0xFFA0522D);
	}

	public static ArgbColor getSilver()
	{
		return fromArgb(0xFFC0C0C0);
	}

	public static ArgbColor getSkyBlue()
	{
		return fromArgb(0xFF87CEEB);
	}

	public static ArgbColor getSlateBlue()
	{
		return fromArgb(0xFF6A5ACD);
	}

	public static ArgbColor getSlateGray()
	{
		return fromArgb(0xFF708090);
	}

	public static ArgbColor getSnow()
	{
		return fromArgb(0xFFFFFAFA);
	}

	public static ArgbColor getSpringGreen()
	{
		return fromArgb(0xFF00FF7F);
	}

	public static ArgbColor getSteelBlue()
	{
		return fromArgb(0xFF4682B4);
	}

	public static ArgbColor getTan()
	{
		return fromArgb(0xFFD2B48C);
	}

	public static ArgbColor getTeal()
	{
		return fromArgb(0xFF008080);
	}

	public static ArgbColor getThistle()
	{
		return fromArgb(0xFFD8BFD8);
	}

	public static ArgbColor getTomato()
	{
		return fromArgb(0xFFFF6347);
	}

	public static ArgbColor getTurquoise()
	{
		return fromArgb(0xFF40E0D0);
	}

	public static ArgbColor getViolet()
	{
		return fromArgb(0xFFEE82EE);
	}

	public static ArgbColor getWheat()
	{
		return fromArgb(0xFFF5DEB3);
	}

	public static ArgbColor getWhite()
	{
		return fromArgb(0xFFFFFFFF);
	}

	public static ArgbColor getWhiteSmoke()
	{
		return fromArgb(0xFFF5F5F5);
	}

	public static ArgbColor getYellow()
	{
		return fromArgb(0xFFFFFF00);
	}

	public static ArgbColor getYellowGreen()
	{
		return fromArgb(0xFF9ACD32);
	}

	// ---- channels

	private int a()
	{
		// The unsigned shift and the mask turn each byte into 0 to 255 without sign extension. For
		// 0x80FF4000 this gives a=128, r=255, g=64, b=0.
		return (value >>> 24) & 0xFF;
	}

	private int r()
	{
		return (value >>> 16) & 0xFF;
	}

	private int g()
	{
		return (value >>> 8) & 0xFF;
	}

	private int b()
	{
		return value & 0xFF;
	}

	/**
	 * The alpha channel as a byte (mask with 0xFF for 0 to 255); so are the other channels.
	 */
	public byte getA()
	{
		// The cast makes values above 127 negative, so 200 comes back as -56; callers mask with
		// 0xFF to get 200 again.
		return (byte) a();
	}

	public byte getR()
	{
		return (byte) r();
	}

	public byte getG()
	{
		return (byte) g();
	}

	public byte getB()
	{
		return (byte) b();
	}

	public byte getAlpha()
	{
		return getA();
	}

	public byte getRed()
	{
		return getR();
	}

	public byte getGreen()
	{
		return getG();
	}

	public byte getBlue()
	{
		return getB();
	}

	public byte alpha()
	{
		return getA();
	}

	public byte red()
	{
		return getR();
	}

	public byte green()
	{
		return getG();
	}

	public byte blue()
	{
		return getB();
	}

	/**
	 * The opacity level of the colour, its alpha: a text shadow's mask blends the shadow's and the
	 * text's (ShadowFilterFactory.blendColor), as the SVG text shadow scales its alpha by the text's.
	 */
	public byte getLevel()
	{
		// Returns exactly the alpha byte, signed like getA.
		return getA();
	}

	/**
	 * The HSL lightness, (max + min) / 2 of the channels, from 0 to 1.
	 */
	public float getLuminance()
	{
		// Only red, green and blue count; alpha is ignored, and the empty colour gives 0.
		int max = Math.max(r(), Math.max(g(), b()));
		int min = Math.min(r(), Math.min(g(), b()));
		// For r=255, g=128, b=0 this is (255 + 0) / 510 = 0.5; pure white gives 1 and black gives
		// 0.
		return (max + min) / (255.0f * 2.0f);
	}

	public int toArgb()
	{
		return value;
	}

	public int getArgb()
	{
		return value;
	}

	public int toInt()
	{
		return value;
	}

	public int toColorValue()
	{
		return value;
	}

	public boolean isEmpty()
	{
		// Reports the flag alone, so a transparent black made by fromArgb(0) answers false here.
		return isEmpty;
	}

	public boolean isTransparent()
	{
		// Depends only on the alpha byte, so the empty colour, whose value is 0, also answers
		// true.
		return a() == 0;
	}

	// ---- conversions

	/**
	 * A copy of this colour.
	 */
	public ArgbColor toColor()
	{
		// Returns a new instance with the same value and empty flag, not this object.
		return copy();
	}

	/**
	 * This colour with its alpha set to opaque.
	 */
	public ArgbColor ToSolid()
	{
		// The result is always non-empty, so an empty colour becomes opaque black 0xFF000000.
		return new ArgbColor(value | 0xFF000000);
	}

	public ArgbColor toRgbColor()
	{
		return ToSolid();
	}

	public java.awt.Color toAwtColor()
	{
		// The AWT constructor takes the alpha bits as they are. The empty flag is lost, so the
		// empty colour becomes transparent black.
		return new java.awt.Color(value, true);
	}

	public ArgbColor toNative()
	{
		return copy();
	}

	public ArgbColor toNativeColor()
	{
		return copy();
	}

	public java.awt.Paint toPaint()
	{
		return toAwtColor();
	}

	public static java.awt.Color toColor(ArgbColor color)
	{
		// Null gives null here, whereas fromColor turns null into the empty colour.
		return color == null ? null : color.toAwtColor();
	}

	public static java.awt.Color toAwtColor(ArgbColor color)
	{
		return toColor(color);
	}

	public static java.awt.Color toJavaColor(ArgbColor color)
	{
		return toColor(color);
	}

	// ---- comparing

	public static boolean areEqual(ArgbColor left, ArgbColor right)
	{
		// Both value and flag must match, so Empty and fromArgb(0) differ although both hold 0.
		// name is ignored, and a null argument throws NullPointerException.
		return left.value == right.value && left.isEmpty == right.isEmpty;
	}

	public static boolean equals(ArgbColor left, ArgbColor right)
	{
		return areEqual(left, right);
	}

	public static boolean isEqual(ArgbColor left, ArgbColor right)
	{
		return areEqual(left, right);
	}

	public static boolean equalsColor(ArgbColor left, ArgbColor right)
	{
		return areEqual(left, right);
	}

	public static boolean colorsEqual(ArgbColor left, ArgbColor right)
	{
		return areEqual(left, right);
	}

	public static boolean isSameColor(ArgbColor left, ArgbColor right)
	{
		return areEqual(left, right);
	}

	public static boolean notEquals(ArgbColor left, ArgbColor right)
	{
		return !areEqual(left, right);
	}

	public static boolean isDifferent(ArgbColor left, ArgbColor right)
	{
		return !areEqual(left, right);
	}

	public static boolean isDistinct(ArgbColor left, ArgbColor right)
	{
		return !areEqual(left, right);
	}

	@Override
	public boolean equals(Object obj)
	{
		// The instanceof test makes equals(null) false instead of throwing.
		return obj instanceof ArgbColor && areEqual(this, (ArgbColor) obj);
	}

	@Override
	public int hashCode()
	{
		// Folds in the flag so that equal colours hash equally: the empty colour hashes to 1 and
		// fromArgb(0) to 0.
		return value ^ (isEmpty ? 1 : 0);
	}

	@Override
	public String toString()
	{
		// The empty text is chosen by the flag alone, whatever value holds.
		if (isEmpty)
			return "Color [Empty]";
		// Channels are printed as 0 to 255 ints, unlike the signed bytes of getA and the other
		// channel getters.
		return "Color [A=" + a() + ", R=" + r() + ", G=" + g() + ", B=" + b() + "]";
	}

	// ---- copying

	/**
	 * Overwrites dest with this colour; dest must not be null.
	 */
	public void copyTo(ArgbColor dest)
	{
		// Overwrites dest in place, so a dest that is one of the shared constants changes for
		// every user of that constant. name is not copied.
		dest.value = value;
		dest.isEmpty = isEmpty;
	}

	public void assignTo(ArgbColor dest)
	{
		copyTo(dest);
	}

	public void cloneTo(ArgbColor dest)
	{
		copyTo(dest);
	}

	public void applyTo(ArgbColor dest)
	{
		copyTo(dest);
	}

	public void writeTo(ArgbColor dest)
	{
		copyTo(dest);
	}

	public void blendInto(ArgbColor dest)
	{
		// A plain overwrite of dest; no alpha compositing takes place.
		copyTo(dest);
	}

	/**
	 * Overwrites this colour with source.
	 */
	public void copyFrom(ArgbColor source)
	{
		// Reverses the direction of copyTo: source stays unchanged and this colour takes its value
		// and flag.
		source.copyTo(this);
	}

	/**
	 * Copies this colour into target, as GradientElement uses it to fill its stop colours.
	 */
	public void accumulate(ArgbColor target)
	{
		// This colour is the source and target is overwritten; nothing is summed.
		copyTo(target);
	}

	/**
	 * Copies this colour into target, as every caller uses it (held.setFrom(field) fills field).
	 */
	public void setFrom(ArgbColor target)
	{
		// This colour stays unchanged; target receives its value and flag.
		copyTo(target);
	}

	public void assignFrom(ArgbColor source)
	{
		copyFrom(source);
	}

	public ArgbColor copy()
	{
		// Starts from an empty instance and lets copyTo set both fields, so a copy of the empty
		// colour stays empty, and the copy's name is left null.
		ArgbColor target = new ArgbColor();
		copyTo(target);
		return target;
	}

	public ArgbColor cloneColor()
	{
		return copy();
	}

	public ArgbColor cloneValue()
	{
		return copy();
	}

	public ArgbColor deepClone()
	{
		return copy();
	}

	public ArgbColor getInstance()
	{
		return copy();
	}

	public ArgbColor getValue()
	{
		return copy();
	}

	public ArgbColor toArgbColor()
	{
		return copy();
	}

	@Override
	public ArgbColor clone()
	{
		// Does not call Object.clone; it returns a new instance built by copy, so no
		// CloneNotSupportedException can occur.
		return copy();
	}

	@Override
	public ArgbColor Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object target)
	{
		// A target that is not an ArgbColor throws ClassCastException, and a null target throws
		// NullPointerException inside copyTo.
		copyTo((ArgbColor) target);
	}
}
