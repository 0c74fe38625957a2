/*
 * Holds the bullet settings of one paragraph format and counts edits to them, so callers can tell
 * when the bullet has changed. Each setter bumps a private counter only when the value really
 * changes, and getVersion adds that counter to the versions of the colour part, the picture part
 * and, when the paragraph has a first portion, that portion's format. The shared DEFAULT instance
 * holds -1 or NaN in each scalar field, which marks a value as unset; updateFrom, applyTo and
 * fillDefaultsFrom use those marks to copy only set values or fill only unset ones.
 * applyDefaultParagraphIndentsShifts uses calculateIndent and its size tables to turn the bullet
 * type and the first run's font height into a hanging indent and left margin on the owning
 * paragraph format.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringHelper;

/**
 * copyFrom, updateFrom, matches, applyTo and fillDefaultsFrom cast the other bullet to this class,
 * so passing any other IBulletFormat implementation to them throws ClassCastException.
 */
final class ParagraphBulletFormat implements IBulletFormat, IVersionedComponent
{

    /**
     * -1 is the unset mark taken from DEFAULT; hasBulletType and calculateIndent treat both 0 and
     * -1 as having no bullet.
     */
    private byte type;

    @Override
    public final byte getType()
    {
        return type;
    }

    @Override
    public final void setType(byte value)
    {
        // Only a real change bumps the version, so setting the same value again leaves getVersion
        // unchanged; the other scalar setters follow the same rule.
        if (type != value)
        {
            type = value;
            incrementVersion();
        }
    }

    @Override
    public final char getChar()
    {
        return (char)getBulletFont().getChar();
    }

    @Override
    public final void setChar(char value)
    {
        // The comparison is done in the short form that the bullet font stores, so only a real
        // change writes the value and bumps the version.
        if (getBulletFont().getChar() != (short)value)
        {
            getBulletFont().setChar((short)value);
            incrementVersion();
        }
    }

    final String getFontName()
    {
        return getBulletFont().getName();
    }

    final void setFontName(String value)
    {
        // Uses a null-aware string compare, so changing between null and a name counts as a
        // change.
        if (!StringHelper.equals(getBulletFont().getName(), value))
        {
            getBulletFont().setName(value);
            incrementVersion();
        }
    }


    /**
     * Holds the index into the presentation's font cache; an empty value means no font, and
     * getFont then returns null without touching the cache.
     */
    private Nullable<Integer> fontIndex = new Nullable<Integer>();

    @Override
    public final IFontData getFont()
    {
        if (!fontIndex.hasValue()) return null;
        // Only the low 16 bits of the stored index are used to look up the cache entry.
        return fontMap.getFontEntry(fontIndex.getValue() & 0xFFFF).getFontData();
    }

    @Override
    public final void setFont(IFontData value)
    {
        if (value != null)
        {
            // The font is registered in the cache under its normalized name and the returned index
            // is kept; unlike the other setters this always bumps the version, even when the same
            // font is set again.
            fontIndex = new Nullable<Integer>(fontMap.addFont(
                    FontCollection.normalizeName(value.getFontName()), value));
        }
        else
        {
            fontIndex = new Nullable<Integer>();
        }
        incrementVersion();
    }

    /**
     * NaN marks the height as unset; applyTo skips it and fillDefaultsFrom fills it.
     */
    private float height;

    @Override
    public final float getHeight()
    {
        return height;
    }

    @Override
    public final void setHeight(float value)
    {
        if (height != value)
        {
            height = value;
            incrementVersion();
        }
    }

    /**
     * The colour part keeps its own version, which getVersion adds in instead of this class's
     * counter being bumped on colour edits.
     */
    private final ColorFormatImpl color;

    @Override
    public final IColorFormat getColor()
    {
        return color;
    }

    private short numberedBulletStartWith;

    @Override
    public final short getNumberedBulletStartWith()
    {
        return numberedBulletStartWith;
    }

    @Override
    public final void setNumberedBulletStartWith(short value)
    {
        if (numberedBulletStartWith != value)
        {
            numberedBulletStartWith = value;
            incrementVersion();
        }
    }

    private byte numberedBulletStyle;

    @Override
    public final byte getNumberedBulletStyle()
    {
        return numberedBulletStyle;
    }

    @Override
    public final void setNumberedBulletStyle(byte value)
    {
        if (numberedBulletStyle != value)
        {
            numberedBulletStyle = value;
            incrementVersion();
        }
    }

    /**
     * Works as a tri-state byte: -1 means unset (as in DEFAULT), and copyFromBullet writes 1 or 0
     * from a boolean.
     */
    private byte bulletHardColor;

    @Override
    public final byte isBulletHardColor()
    {
        return bulletHardColor;
    }

    @Override
    public final void setBulletHardColor(byte value)
    {
        if (bulletHardColor != value)
        {
            bulletHardColor = value;
            incrementVersion();
        }
    }

    private byte bulletHardFont;

    @Override
    public final byte isBulletHardFont()
    {
        return bulletHardFont;
    }

    @Override
    public final void setBulletHardFont(byte value)
    {
        if (bulletHardFont != value)
        {
            bulletHardFont = value;
            incrementVersion();
        }
    }

    private Picture picture;

    @Override
    public final ISlidesPicture getPicture()
    {
        return picture;
    }

    /**
     * Takes colour, picture, text and font parts built by the caller and starts every scalar from
     * DEFAULT, so a new format begins with all values unset.
     */
    ParagraphBulletFormat(PresentationParent parent, ColorFormatImpl color, Picture picture, BulletText bulletText,
                          BulletFont bulletFont)
    {
        this.parent = parent;
        this.color = color;
        // The parent cast is what getEffective and the indent methods later reach through
        // paragraphFormat.
        paragraphFormat = TypeCasts.cast(parent, ParagraphFormatImpl.class);
        this.picture = picture;
        this.bulletText = bulletText;
        this.bulletFont = bulletFont;
        bulletHardFont = ParagraphBulletFormat.DEFAULT.isBulletHardFont();
        bulletHardColor = ParagraphBulletFormat.DEFAULT.isBulletHardColor();
        height = ParagraphBulletFormat.DEFAULT.getHeight();
        type = ParagraphBulletFormat.DEFAULT.getType();
        numberedBulletStartWith = ParagraphBulletFormat.DEFAULT.getNumberedBulletStartWith();
        numberedBulletStyle = ParagraphBulletFormat.DEFAULT.getNumberedBulletStyle();
        // The font cache is looked up once here through the presentation ancestor of parent, and
        // setFont and getFont use it from then on.
        fontMap = ComponentCaches.getFontCache(getParent_IPresentationComponent());
    }

    /**
     * Makes its own colour, picture, text and font parts with this format as their owner.
     */
    ParagraphBulletFormat(PresentationParent parent)
    {
        this.parent = parent;
        paragraphFormat = TypeCasts.cast(parent, ParagraphFormatImpl.class);
        this.color = new ColorFormatImpl(this);
        this.picture = new Picture(this);
        this.bulletText = new BulletText(this);
        this.bulletFont = new BulletFont(this);
        bulletHardFont = ParagraphBulletFormat.DEFAULT.isBulletHardFont();
        bulletHardColor = ParagraphBulletFormat.DEFAULT.isBulletHardColor();
        height = ParagraphBulletFormat.DEFAULT.getHeight();
        type = ParagraphBulletFormat.DEFAULT.getType();
        numberedBulletStartWith = ParagraphBulletFormat.DEFAULT.getNumberedBulletStartWith();
        numberedBulletStyle = ParagraphBulletFormat.DEFAULT.getNumberedBulletStyle();
        fontMap = ComponentCaches.getFontCache(getParent_IPresentationComponent());
    }

    /**
     * Called only to build DEFAULT: every scalar gets its unset mark, and no parent or font cache
     * is set; getFont still works because fontIndex stays empty and it returns null before
     * reaching the cache.
     */
    private ParagraphBulletFormat()
    {
        bulletHardFont = (byte)-1;
        bulletHardColor = (byte)-1;
        height = Float.NaN;
        type = (byte)-1;
        numberedBulletStartWith = (short)-1;
        numberedBulletStyle = (byte)-1;
        this.color = new ColorFormatImpl(this);
        this.picture = new Picture(this);
        this.bulletFont = new BulletFont(this);
        this.bulletText = new BulletText(this);
    }

    @Override
    public final void applyDefaultParagraphIndentsShifts()
    {
        // Requires the format's immediate parent to be a Paragraph that is already in a text
        // frame's paragraph collection; otherwise an InvalidOperationException is thrown.
        Paragraph paragraph = TypeCasts.cast(paragraphFormat.getParent_Immediate(), Paragraph.class);
        if (paragraph == null) throw new InvalidOperationException("Parent formatted object is not a paragraph.");
        if (paragraph.getParentCollection() == null) throw new InvalidOperationException("Paragraph wasn't added to any ITextFrame.Paragraphs collection (add it first).");
        float paraIndent = calculateIndent(paragraph);
        // No bullet (type 0 or -1), or any type that gives a zero scale, yields indent 0, and both
        // values are cleared to NaN.
        if (paraIndent == 0)
        {
            paragraphFormat.setIndent(Float.NaN);
            paragraphFormat.setMarginLeft(Float.NaN);
        }
        else
        {
            // The text frame's level format for this paragraph's depth decides how the margin is
            // built; a depth of 0 or less uses level 0.
            IParagraphFormat tmpParagFormat = paragraph.getParentCollection()
                    .getTextFrame()
                    .getParagraphFormats()[(paragraph.getParagraphFormat().getDepth() > 0 ? paragraph.getParagraphFormat().getDepth() : 0)];
            // The level has an unset bullet type, so the text hangs by paraIndent past the level's
            // margin.
            if (tmpParagFormat.getBullet().getType() == (byte)-1)
            {
                paragraphFormat.setIndent(-paraIndent);
                paragraphFormat.setMarginLeft(tmpParagFormat.getMarginLeft() + paraIndent);
            }
            else if (isSameBulletKind(tmpParagFormat.getBullet().getType(), paragraphFormat.getBullet().getType()))
            {
                // The level and this paragraph have the same kind of bullet (both type 2, or both
                // 1 or 3), so both values are cleared to NaN.
                paragraphFormat.setIndent(Float.NaN);
                paragraphFormat.setMarginLeft(Float.NaN);
            }
            else if (tmpParagFormat.getIndent() <= 0)
            {
                // The level has a zero or negative indent, which is folded into the margin; e.g.
                // paraIndent 22.39 with level margin 36 and indent -18 gives indent -22.39 and
                // margin 36 - 18 + 22.39 = 40.39.
                paragraphFormat.setIndent(-paraIndent);
                paragraphFormat.setMarginLeft(tmpParagFormat.getMarginLeft() + tmpParagFormat.getIndent() +
                                              paraIndent);
            }
            else
            {
                // The level has a positive indent, so only its margin is used, as in the
                // unset-type branch.
                paragraphFormat.setIndent(-paraIndent);
                paragraphFormat.setMarginLeft(tmpParagFormat.getMarginLeft() + paraIndent);
            }
        }
    }

    @Override
    public final IBulletFormatEffectiveData getEffective()
    {
        // The bullet part of the effective data of the paragraph format this bullet belongs to.
        return paragraphFormat.getEffectiveData().getBullet();
    }

    private final BulletText bulletText;

    final BulletText getBulletText()
    {
        return bulletText;
    }

    final void setBulletText(String value)
    {
        bulletText.setText(value);
    }

    private final BulletFont bulletFont;

    final BulletFont getBulletFont()
    {
        return bulletFont;
    }

    final Picture getPictureInternal()
    {
        return picture;
    }

    /**
     * Type 0 and the unset -1 both count as no bullet; every other value counts as one.
     */
    final boolean hasBulletType()
    {
        if ((getType() == (byte)0 || getType() == (byte)-1)) return false;
        return true;
    }

    final boolean hasBulletChar()
    {
        // -1 in the bullet font marks that no character is set.
        return getBulletFont().getChar() != -1;
    }

    private IPresentationComponent parentComponent;

    @Override
    public final IPresentationComponent getParent_IPresentationComponent()
    {
        // The ancestor is found lazily through the parent chain and cached; while none is found
        // the field stays null and the search repeats on each call.
        if (parentComponent == null)
        {
            IPresentationComponent[] _tmp_parentComponent = new IPresentationComponent[] { parentComponent };
            ParentLookup.findAncestor(IPresentationComponent.class, parent, _tmp_parentComponent);
            parentComponent = _tmp_parentComponent[0];
        }
        return parentComponent;
    }

    /**
     * Overwrites every value, unset marks included, so this format becomes a full copy of the
     * source. Fields are assigned directly, so apart from setFont only the final call bumps the
     * version.
     */
    final void copyFrom(IBulletFormat srcBullet)
    {
        bulletHardColor = srcBullet.isBulletHardColor();
        bulletHardFont = srcBullet.isBulletHardFont();
        getBulletFont().setChar(((ParagraphBulletFormat)srcBullet).getBulletFont().getChar());
        getBulletFont().setName(((ParagraphBulletFormat)srcBullet).getBulletFont().getName());
        this.color.copyFrom(srcBullet.getColor());

        setFont((FontData)srcBullet.getFont());

        height = srcBullet.getHeight();
        picture.copyFrom(((ParagraphBulletFormat)srcBullet).getPicture());
        type = srcBullet.getType();
        numberedBulletStartWith = srcBullet.getNumberedBulletStartWith();
        numberedBulletStyle = srcBullet.getNumberedBulletStyle();
        incrementVersion();
    }

    /**
     * Merges the source into this format: it takes only source values that differ from DEFAULT's
     * unset marks, so unset source fields leave this format's values alone. The font is compared
     * by reference against DEFAULT.getFont(), which is null, so any set font is taken; the picture
     * is taken only when the source has an image.
     */
    final void updateFrom(IBulletFormat srcBullet)
    {
        if (srcBullet.getType() != DEFAULT.getType()) type = srcBullet.getType();
        if (srcBullet.getFont() != DEFAULT.getFont()) setFont(srcBullet.getFont());
        if (!ExceptionLogger.areObjectsEqual(srcBullet.getColor(), DEFAULT.getColor())) this.color.copyFrom(srcBullet.getColor());
        if (!ExceptionLogger.areEqual(srcBullet.getHeight(), DEFAULT.getHeight())) height = srcBullet.getHeight();
        if (!ExceptionLogger.areEqual(srcBullet.isBulletHardColor(), DEFAULT.isBulletHardColor())) bulletHardColor = srcBullet.isBulletHardColor();
        if (!ExceptionLogger.areEqual(srcBullet.isBulletHardFont(), DEFAULT.isBulletHardFont())) bulletHardFont = srcBullet.isBulletHardFont();
        if (!ExceptionLogger.areEqual(srcBullet.getNumberedBulletStartWith(), DEFAULT.getNumberedBulletStartWith())) numberedBulletStartWith = srcBullet.getNumberedBulletStartWith();
        if (!ExceptionLogger.areEqual(srcBullet.getNumberedBulletStyle(), DEFAULT.getNumberedBulletStyle())) numberedBulletStyle = srcBullet.getNumberedBulletStyle();
        if (((ParagraphBulletFormat)srcBullet).getPicture().getImage() != null) picture.copyFrom(((ParagraphBulletFormat)srcBullet).getPicture());
        if (!ExceptionLogger.areEqual(((ParagraphBulletFormat)srcBullet).getBulletFont().getChar(), DEFAULT.getBulletFont().getChar())) getBulletFont().setChar(((ParagraphBulletFormat)srcBullet).getBulletFont().getChar());
        if (!ExceptionLogger.areObjectsEqual(((ParagraphBulletFormat)srcBullet).getBulletFont().getName(), DEFAULT.getBulletFont().getName())) getBulletFont().setName(((ParagraphBulletFormat)srcBullet).getBulletFont().getName());
        incrementVersion();
    }

    /**
     * Loads from a bullet source: a solid fill sets the colour, a picture fill sets the picture,
     * and any other fill leaves both as they are.
     */
    final void copyFromBullet(IBulletSource bulletSource)
    {
        if (bulletSource.getFillFormat().getFillType() == FillType.Solid)
        {
            this.color.getColorFormat(((FillFormatData)bulletSource.getFillFormat()).getSolidColor().toAwtColor());
        }
        if (bulletSource.getFillFormat().getFillType() == FillType.Picture)
        {
            picture.setEffectivePicture(
                    bulletSource.getFillFormat().getPictureFillFormat().getPicture());
        }

        // The booleans become 1 or 0, so after this call the hard flags are never left unset.
        bulletHardColor = bulletSource.isBulletHardColor() ? (byte)1 : (byte)0;
        bulletHardFont = bulletSource.isBulletHardFont() ? (byte)1 : (byte)0;
        getBulletFont().setChar((short)bulletSource.getChar());
        getBulletFont().setName(bulletSource.getFontName());

        setFont((FontData)bulletSource.getFont());

        // Height and type are read straight from the source's fields rather than through getters.
        height = bulletSource.height;
        type = bulletSource.type;
        numberedBulletStartWith = bulletSource.getNumberedBulletStartWith();
        numberedBulletStyle = bulletSource.getNumberedBulletStyle();

        incrementVersion();
    }

    /**
     * Compares field by field over type, both flags, character, font name, font, height, colour
     * and numbering; unlike equals it ignores bullet text and picture.
     */
    final boolean matches(IBulletFormat other)
    {
        if (type == other.getType() && bulletHardFont == other.isBulletHardFont() && bulletHardColor == other.isBulletHardColor() &&

                getBulletFont().getChar() == ((ParagraphBulletFormat)other).getBulletFont().getChar() &&
                StringHelper.equals(getBulletFont().getName(), ((ParagraphBulletFormat)other).getBulletFont
                        ().getName()) &&


                ((getFont() != null && getFont().equals(other.getFont())) || (getFont() == null && other.getFont
                        () == null)) &&
                ExceptionLogger.areEqual(height, other.getHeight())

                &&
                ((color != null && this.color.equals(other.getColor())) || (color == null && other.getColor

                        () == null)) &&
                numberedBulletStartWith == other.getNumberedBulletStartWith() &&
                numberedBulletStyle == other.getNumberedBulletStyle()) return true;
        return false;
    }

    /**
     * Pushes only this format's set values onto other and skips every unset mark (-1, NaN, an
     * empty name, a null font, colour type -1, no image). It goes through other's setters where
     * they exist; the character, name, colour and picture are written into other's parts directly.
     */
    final void applyTo(IBulletFormat other)
    {
        if (type != -1) other.setType(type);
        if (bulletHardFont != -1) other.setBulletHardFont(bulletHardFont);
        if (bulletHardColor != -1) other.setBulletHardColor(bulletHardColor);
        if (getBulletFont().getChar() != -1)
        {
            ((ParagraphBulletFormat)other).getBulletFont()
                    .setChar(getBulletFont().getChar());
        }
        if (!StringHelper.isNullOrEmpty(getBulletFont().getName())) ((ParagraphBulletFormat)other).getBulletFont().setName(getBulletFont().getName());
        if (getFont() != null) other.setFont(getFont());
        if (!FloatHelper.isNaN(height)) other.setHeight(height);
        if (color.getColorType() != -1) ((ColorFormatImpl)other.getColor()).copyFrom(color);
        if (numberedBulletStartWith != -1) other.setNumberedBulletStartWith(numberedBulletStartWith);
        if (numberedBulletStyle != -1) other.setNumberedBulletStyle(numberedBulletStyle);
        if (picture.getImage() != null) ((ParagraphBulletFormat)other)
                .getPictureInternal()
                .copyFrom(picture);
    }

    /**
     * Works as the opposite of applyTo: it fills only this format's unset fields from
     * defaultBullet and leaves set values alone. Fields are assigned directly, so this format's
     * own counter is bumped only through setFont.
     */
    final void fillDefaultsFrom(IBulletFormat defaultBullet)
    {
        if (type == (byte)-1) type = defaultBullet.getType();
        if (bulletHardFont == (byte)-1) bulletHardFont = defaultBullet.isBulletHardFont();
        if (bulletHardColor == (byte)-1) bulletHardColor = defaultBullet.isBulletHardColor();
        // The font name is captured before the character is filled, and that earlier value decides
        // whether the name is taken from defaultBullet.
        String char_fontName = getBulletFont().getName();
        if (getBulletFont().getChar() == -1) getBulletFont().setChar(
                ((ParagraphBulletFormat)defaultBullet).getBulletFont().getChar());
        if (StringHelper.isNullOrEmpty(char_fontName)) getBulletFont().setName(((ParagraphBulletFormat)defaultBullet).
                getBulletFont().getName());
        if (getFont() == null) setFont((FontData)defaultBullet.getFont());
        if (FloatHelper.isNaN(height)) height = defaultBullet.getHeight();
        if (color.getColorType() == -1) color.copyFrom(defaultBullet.getColor());
        if (numberedBulletStartWith == (short)-1) numberedBulletStartWith = defaultBullet.
                getNumberedBulletStartWith();
        if (numberedBulletStyle == (byte)-1) numberedBulletStyle = defaultBullet.getNumberedBulletStyle();
        if (getPicture().getImage() == null) getPictureInternal().copyFrom(((ParagraphBulletFormat)defaultBullet).getPicture());
    }

    /**
     * Holds the parent cast to ParagraphFormatImpl; the indent shifts and getEffective both go
     * through it.
     */
    private ParagraphFormatImpl paragraphFormat;

    /**
     * Caches the first portion of the owning paragraph, together with the paragraph it was taken
     * from; getPortion keeps both fields current.
     */
    private Portion portion;

    private Paragraph paragraph;

    private boolean portionResolved;

    final Portion getPortion()
    {
        // Re-resolves on first use, or when the cached portion has left its paragraph or now
        // belongs to a different one.
        if (!portionResolved ||
                (portion != null && (portion.getParagraph() == null || !portion.getParagraph().equals
                        (paragraph))))
        {
            boolean found = false;
            Paragraph[] _tmp_paragraph = new Paragraph[] { paragraph };
            // A portion is found only when a Paragraph ancestor exists and that paragraph has at
            // least one portion.
            found = ParentLookup.findAncestor(Paragraph.class, parent, _tmp_paragraph) &&
                    _tmp_paragraph[0].getPortions().getCount() > 0;
            paragraph = _tmp_paragraph[0];
            if (found) portion = (Portion)paragraph.getPortions().get_Item(0);
            portionResolved = true;
        }
        return portion;
    }

    private PresentationParent parent;

    private FontCollection fontMap;
    /**
     * Serves as the shared template of unset marks that the constructors and the merge methods
     * read; changing it would change the starting values of every format built after that.
     */
    final static ParagraphBulletFormat DEFAULT = new ParagraphBulletFormat();

    @Override
    public final PresentationParent getParent_Immediate()
    {
        return parent;
    }

    @Override
    public String toString()
    {
        // The type is rendered through the BulletType enum formatter after the fixed prefix.
        return StringHelper.concat("BulletFormat: ",
                EnumFormatter.formatEnum(BulletType.class, type));
    }

    @Override
    public boolean equals(Object obj)
    {

        // When other is of this class it must first match in bullet text and character, and then
        // in bullet text and font name; after that, type, flags, height, numbering, font and
        // colour decide. The picture is not compared.
        IBulletFormat other = TypeCasts.cast(obj, IBulletFormat.class);
        if (other == null) return false;
        {
            if (TypeCasts.isInstance2(other, ParagraphBulletFormat.class))
            {
                if (!Nullable.valueNotEquals(getBulletText().getText(), ((ParagraphBulletFormat)other).getBulletText().getText()) && getBulletFont().getChar() == ((ParagraphBulletFormat)other).getBulletFont().getChar())
                {
                }
                else return false;
            }
            else if (TypeCasts.isInstance2((Object)other, ParagraphBulletFormat.class))
            {
                if (!Nullable.valueNotEquals(getBulletText().getText(), ((ParagraphBulletFormat)other).getBulletText().getText()) && getBulletFont().getChar() == ((ParagraphBulletFormat)other).getBulletFont().getChar())
                {
                }
                else return false;
            }
            if (TypeCasts.isInstance2(other, ParagraphBulletFormat.class))
            {
                if (!Nullable.valueNotEquals(getBulletText().getText(), ((ParagraphBulletFormat)other).getBulletText().getText()) && StringHelper.equals(getBulletFont().getName(), ((ParagraphBulletFormat)other).getBulletFont().getName()))
                {
                }
                else return false;
            }
            else if (TypeCasts.isInstance2((Object)other, ParagraphBulletFormat.class))
            {
                if (!Nullable.valueNotEquals(getBulletText().getText(), ((ParagraphBulletFormat)other).getBulletText().getText()) && StringHelper.equals(getBulletFont().getName(), ((ParagraphBulletFormat)other).getBulletFont().getName()))
                {
                }
                else return false;
            }
            if (ExceptionLogger.areEqual(getType(), other.getType()) && ExceptionLogger.areEqual(isBulletHardColor(), other.isBulletHardColor()) && ExceptionLogger.areEqual(isBulletHardFont(), other.isBulletHardFont()) && ExceptionLogger.areEqual(getHeight(), other.getHeight()) && ExceptionLogger.areEqual(getNumberedBulletStartWith(), other.getNumberedBulletStartWith()) && ExceptionLogger.areEqual(getNumberedBulletStyle(), other.getNumberedBulletStyle()) && ExceptionLogger.areObjectsEqual(
                    getFont(), other.getFont()) && ExceptionLogger.areObjectsEqual(getColor(), other.getColor()))
                return true;
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }


    /**
     * Holds this format's own edit counter, which is only one of the terms that getVersion adds
     * up.
     */
    private long version;

    /**
     * Adds the own, colour and picture versions plus, when a first portion exists, its format's
     * version and the paragraph's portion-format version; e.g. own 3, colour 2, picture 1 and no
     * portion give 6. Because the sum reads getPortion, calling it can re-resolve the portion
     * cache.
     */
    @Override
    public final long getVersion()
    {
        // versions are summed as unsigned 32-bit values
        return ((((version & 0xFFFFFFFFL) + (color.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL)
                + (picture.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL)
                + ((getPortion() != null
                ? (getPortion().getFormat().getVersion() & 0xFFFFFFFFL) +
                  (getPortion().getParagraph()
                          .getFormat().getPortionFormatInternal()
                          .getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL
                : 0L) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
    }

    private void incrementVersion()
    {
        ++version;
    }

    /**
     * Returns true when both types are 2, or when both are 1 or 3 in any mix (e.g. 1 with 3); any
     * other pair, including 2 with 1, gives false.
     */
    private boolean isSameBulletKind(byte bulletType, byte paragraphBulletType)
    {
        if (bulletType == (byte)2 && paragraphBulletType == (byte)2) return true;
        if ((bulletType != (byte)1 && bulletType != (byte)3) || (paragraphBulletType != (byte)1 && paragraphBulletType != (byte)3)) return false;
        return true;
    }

    /**
     * Computes the indent in points from the bullet type and the font height of the paragraph's
     * first portion, or from the paragraph's default portion format when the paragraph has no
     * portions.
     */
    private float calculateIndent(Paragraph paragraph)
    {
        if ((getType() == (byte)0 || getType() == (byte)-1)) return 0;
        double fontHeight;
        if (paragraph.getPortions().getCount() > 0) fontHeight = ((Portion)paragraph.getPortions().get_Item(0)).getFormat().getEffectiveData()
                .getFontHeightInternal();
        else
            fontHeight = ((PortionFormatEffectiveData)paragraph.getParagraphFormat().getEffective().getDefaultPortionFormat
                    ()).getFontHeightInternal();
        // Types other than 1, 2 and 3 keep scale 0, so their indent is 0.
        double firstBulletScale = 0.0f;
        if (getType() == (byte)2)
        {
            firstBulletScale = getNumberedScale(fontHeight);
        }
        else if (getType() == (byte)1 || getType() == (byte)3)
        {
            // For example, type 1 with an 18 pt first run gets 0.79 cm from getBulletScale, and
            // 0.79 * 360000 / 12700 ≈ 22.39 pt.
            firstBulletScale = getBulletScale(fontHeight);
        }
        // centimetres to points (360000 EMU per cm, 12700 EMU per point)
        return (float)(firstBulletScale * 360000 / 12700);
    }

    /**
     * Maps the font height to a scale in centimetres, with each band closed at its upper end (a
     * height of exactly 12 falls in the first band). The styles fall into two value sets, one
     * starting at 0.64 and one at 0.79. An unset style gives 0, and a NaN height fails every
     * comparison and also gives 0.
     */
    private double getNumberedScale(double fontHeight)
    {
        if (getNumberedBulletStyle() == (byte)-1) return 0.0f;
        double firstBulletScale = 0.0f;
        if (getNumberedBulletStyle() == (byte)3 || getNumberedBulletStyle() == (byte)2 || getNumberedBulletStyle() == (byte)1 || getNumberedBulletStyle() == (byte)9 || getNumberedBulletStyle() == (byte)0)
        {
            // For example, style 3 at 20 pt falls in the band above 18 up to 25 and gives 1.27.
            if (fontHeight <= 12) firstBulletScale = 0.64;
            else if (fontHeight > 12 && fontHeight <= 18) firstBulletScale = 0.95;
            else if (fontHeight > 18 && fontHeight <= 25) firstBulletScale = 1.27;
            else if (fontHeight > 25 && fontHeight <= 35) firstBulletScale = 1.43;
            else if (fontHeight > 35 && fontHeight <= 44) firstBulletScale = 2.06;
            else if (fontHeight > 44 && fontHeight <= 56) firstBulletScale = 2.54;
            else if (fontHeight > 56 && fontHeight <= 72) firstBulletScale = 3.18;
            else if (fontHeight > 72) firstBulletScale = 3.81;
        }
        else if (getNumberedBulletStyle() == (byte)7 || getNumberedBulletStyle() == (byte)6)
        {
            if (fontHeight <= 12) firstBulletScale = 0.79;
            else if (fontHeight > 12 && fontHeight <= 18) firstBulletScale = 1.11;
            else if (fontHeight > 18 && fontHeight <= 25) firstBulletScale = 1.43;
            else if (fontHeight > 25 && fontHeight <= 35) firstBulletScale = 1.59;
            else if (fontHeight > 35 && fontHeight <= 44) firstBulletScale = 2.38;
            else if (fontHeight > 44 && fontHeight <= 56) firstBulletScale = 2.86;
            else if (fontHeight > 56 && fontHeight <= 72) firstBulletScale = 3.18;
            else if (fontHeight > 72) firstBulletScale = 3.81;
        }
        else if (getNumberedBulletStyle() == (byte)12 || getNumberedBulletStyle() == (byte)13 || getNumberedBulletStyle() == (byte)8 || getNumberedBulletStyle() == (byte)10 || getNumberedBulletStyle() == (byte)11)
        {
            if (fontHeight <= 12) firstBulletScale = 0.64;
            else if (fontHeight > 12 && fontHeight <= 18) firstBulletScale = 0.95;
            else if (fontHeight > 18 && fontHeight <= 25) firstBulletScale = 1.27;
            else if (fontHeight > 25 && fontHeight <= 35) firstBulletScale = 1.43;
            else if (fontHeight > 35 && fontHeight <= 44) firstBulletScale = 2.06;
            else if (fontHeight > 44 && fontHeight <= 56) firstBulletScale = 2.54;
            else if (fontHeight > 56 && fontHeight <= 72) firstBulletScale = 3.18;
            else if (fontHeight > 72) firstBulletScale = 3.81;
        }
        else
        {
            // Every other style, including values outside the listed ones, uses the value set that
            // starts at 0.79.
            if (fontHeight <= 12) firstBulletScale = 0.79;
            else if (fontHeight > 12 && fontHeight <= 18) firstBulletScale = 1.11;
            else if (fontHeight > 18 && fontHeight <= 25) firstBulletScale = 1.43;
            else if (fontHeight > 25 && fontHeight <= 35) firstBulletScale = 1.59;
            else if (fontHeight > 35 && fontHeight <= 44) firstBulletScale = 2.38;
            else if (fontHeight > 44 && fontHeight <= 56) firstBulletScale = 2.86;
            else if (fontHeight > 56 && fontHeight <= 72) firstBulletScale = 3.18;
            else if (fontHeight > 72) firstBulletScale = 3.81;
        }
        return firstBulletScale;
    }

    /**
     * Meant only for types 1 and 3, which the debug assertion checks; e.g. 30 pt falls in the band
     * above 25 up to 35 and gives 1.27 cm.
     */
    private double getBulletScale(double fontHeight)
    {
        Debug.assertTrue(getType() == (byte)1 || getType() == (byte)3);
        double firstBulletScale = 0.0f;
        if (fontHeight <= 12) firstBulletScale = 0.48;
        else if (fontHeight > 12 && fontHeight <= 18) firstBulletScale = 0.79;
        else if (fontHeight > 18 && fontHeight <= 25) firstBulletScale = 0.95;
        else if (fontHeight > 25 && fontHeight <= 35) firstBulletScale = 1.27;
        else if (fontHeight > 35 && fontHeight <= 44) firstBulletScale = 1.59;
        else if (fontHeight > 44 && fontHeight <= 56) firstBulletScale = 1.91;
        else if (fontHeight > 56 && fontHeight <= 72) firstBulletScale = 2.38;
        else if (fontHeight > 72) firstBulletScale = 3.18;
        return firstBulletScale;
    }

}
