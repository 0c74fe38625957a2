/*
 * Holds a text style as ten paragraph format slots: slot 0 is the default format and slots 1 to 9
 * are levels, reached through getLevel with a zero-based index shifted by one. Merge, copy and
 * reset methods create formats owned by the textStyle field and bump a local counter. getVersion
 * adds that counter to every slot's own version, so edits inside a format also count as a change.
 * A nullable level key travels with the style; copyFrom copies it, while equals and hashCode
 * ignore it.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

class TextStyleImpl implements ITextStyle, IVersionedComponent {
    /**
     * Ten slots: slot 0 is the default format, and a null slot is an undefined level.
     */
    private ParagraphFormatImpl[] levels;
    /**
     * Subscribers to paragraph format changes of text styles.
     */
    static final com.aspose.slides.internal.util.ChangeNotifier<ParagraphFormatImpl.ChangeDelegate> paragraphListeners =
            new com.aspose.slides.internal.util.ChangeNotifier<ParagraphFormatImpl.ChangeDelegate>();
    /**
     * Level key carried with the style; it stays empty until set through copyLevelKeysTo.
     */
    private Nullable<Integer> levelKeys = new Nullable<Integer>();
    private PresentationParent parent;
    /**
     * Cached result of the ancestor lookup; while no ancestor is found it stays null and is looked
     * up again on the next call.
     */
    private IPresentationComponent presentationParent;
    /**
     * Owner handed to every format this style creates; set by the constructors that take a parent.
     */
    private TextStyleImpl textStyle;
    /**
     * Bumped by resetLevel, setLevel, the three merge methods and initialize; read only through
     * getVersion.
     */
    private long version;

    /**
     * Shared instance with no parent, built by the private constructor.
     */
    static final TextStyleImpl DEFAULT_INSTANCE = new TextStyleImpl();

    /**
     * Uses pf itself as the default format, not a copy; formats created later belong to the given
     * textStyle.
     */
    TextStyleImpl(PresentationParent parent, ParagraphFormatImpl pf, TextStyleImpl textStyle) {
        this.parent = parent;
        this.textStyle = textStyle;
        levelKeys = new Nullable<Integer>();
        levels = new ParagraphFormatImpl[10];
        levels[0] = pf;
    }

    /**
     * A style of its own: the level formats are owned by this style.
     */
    TextStyleImpl(PresentationParent parent) {
        this.parent = parent;
        this.textStyle = this;
        levelKeys = new Nullable<Integer>();
        levels = new ParagraphFormatImpl[10];
        levels[0] = new ParagraphFormatImpl(this);
    }

    /**
     * Leaves parent and textStyle null, so formats this instance later creates through resetLevel
     * get a null owner; slot 0 is owned by this.
     */
    private TextStyleImpl() {
        levelKeys = new Nullable<Integer>();
        levels = new ParagraphFormatImpl[10];
        levels[0] = new ParagraphFormatImpl(this);
    }

    @Override
    public final IParagraphFormat getLevel(int index) {
        // index is zero-based, so 0 returns slot 1; any value outside -1 to 8 throws
        // ArrayIndexOutOfBoundsException.
        return levels[index + 1];
    }

    @Override
    public final IParagraphFormat getDefaultParagraphFormat() {
        return levels[0];
    }

    @Override
    public final ITextStyleEffectiveData getEffective() {
        return getEffectiveData();
    }

    /**
     * The effective data of this style, cached until the style changes.
     */
    final TextStyleEffective getEffectiveData() {
        return TextStyleEffective.getOrCreate(this);
    }

    final ParagraphFormatImpl[] getLevels() {
        return levels;
    }

    final Nullable<Integer> getLevelKeys() {
        return levelKeys;
    }

    /** The style as the holder of its level keys. */
    final TextStyleImpl getLevelProperties() {
        return this;
    }

    /** Copies the level keys into target. */
    final void load(Nullable<Integer> target) {
        levelKeys.copyTo(target);
    }

    // Copies the given value into the level keys.
    final void copyLevelKeysTo(Nullable<Integer> arg) {
        arg.copyTo(levelKeys);
    }

    final void resetLevel(int levelIndex) {
        levels[levelIndex] = new ParagraphFormatImpl(textStyle);
        incrementVersion();
    }

    final void setLevel(int levelIndex, ParagraphFormatImpl pf) {
        levels[levelIndex] = new ParagraphFormatImpl(pf, textStyle);
        incrementVersion();
    }

    /**
     * Makes each slot match source: a format is created and copied where source has one, and the
     * slot is cleared where source has none.
     */
    final void mergeFrom(TextStyleImpl source) {
        for (int i = 0; i < source.getLevels().length; i++) {
            if (source.getLevels()[i] != null) {
                if (levels[i] == null) {
                    levels[i] = new ParagraphFormatImpl(textStyle);
                }

                levels[i].copyFrom(source.getLevels()[i]);
            } else {
                levels[i] = null;
            }
        }

        incrementVersion();
    }

    /**
     * Same slot walk as mergeFrom, but existing formats combine through
     * ParagraphFormatImpl.mergeFrom instead of being overwritten. Empty source slots still clear
     * the local slot.
     */
    final void mergeFromOther(TextStyleImpl source) {
        for (int i = 0; i < source.getLevels().length; i++) {
            if (source.getLevels()[i] != null) {
                if (levels[i] == null) {
                    levels[i] = new ParagraphFormatImpl(textStyle);
                }

                levels[i].mergeFrom(source.getLevels()[i]);
            } else {
                levels[i] = null;
            }
        }

        incrementVersion();
    }

    /**
     * Never clears a slot: existing formats only take what they lack from source, and empty slots
     * get a copy of the source format.
     */
    final void mergeLevelsFrom(TextStyleImpl source) {
        for (int i = 0; i < source.getLevels().length; i++) {
            if (source.getLevels()[i] != null) {
                if (levels[i] != null) {
                    levels[i].fillMissingFrom(source.getLevels()[i]);
                } else {
                    levels[i] = new ParagraphFormatImpl(source.getLevels()[i], textStyle);
                }
            }
        }

        incrementVersion();
    }

    final IParagraphFormat ensureLevel(int level) {
        if (levels[level + 1] == null) {
            resetLevel(level + 1);
        }

        return levels[level + 1];
    }

    /**
     * A null source gives a copy of the default format, or null if slot 0 is empty; otherwise the
     * default format is resolved against source.
     */
    final ParagraphFormatImpl resolveDefaultFormat(IParagraphFormat source) {
        if (source == null) {
            return cloneLevel(-1);
        } else {
            return levels[0].resolveWith(source);
        }
    }

    final IParagraphFormat resolveLevelFormat(int level, IParagraphFormat source) {
        if (source == null) {
            return cloneLevel(level);
        } else {
            // A level with no format of its own returns source unchanged.
            if (levels[level + 1] != null) {
                return levels[level + 1].resolveWith(source);
            } else {
                return source;
            }
        }
    }

    final ParagraphFormatImpl cloneLevel(int levelIndex) {
        if (levels[levelIndex + 1] != null) {
            return new ParagraphFormatImpl(levels[levelIndex + 1], textStyle);
        }

        return null;
    }

    /**
     * Clears slots 1 to 9 only, and unlike initialize it leaves the version unchanged.
     */
    final void clearLevels() {
        for (int i = 0; i < 9; i++) {
            levels[i + 1] = null;
        }
    }

    /**
     * Makes this style a copy of source: every slot and the level keys.
     */
    final void copyFrom(TextStyleImpl source) {
        // The slot copy bumps the version; copying the level keys afterwards does not.
        mergeFrom(source);
        copyLevelKeysTo(source.getLevelKeys());
    }

    /**
     * Back to a new style: an empty default format, no levels and no level keys.
     */
    final void initialize() {
        levels[0] = new ParagraphFormatImpl(textStyle);
        clearLevels();
        levelKeys = new Nullable<Integer>();
        incrementVersion();
    }

    /**
     * True when the level keys are set or any slot holds a format.
     */
    final boolean hasContent() {
        if (levelKeys.hasValue()) {
            return true;
        }
        // Any present level counts; slot 0 counts only when it differs from
        // ParagraphFormatImpl.DEFAULT.
        for (int i = 1; i < levels.length; i++) {
            if (levels[i] != null) {
                return true;
            }
        }
        return levels[0] != null && !levels[0].equals(ParagraphFormatImpl.DEFAULT);
    }

    /**
     * Makes sure level (one-based, as a raw slot index) holds a format before it is read through
     * getLevel(level - 1).
     */
    final void setCurrentLevel(int level) {
        // Unlike ensureLevel, the index is used as given, not shifted by one.
        if (levels[level] == null) {
            resetLevel(level);
        }
    }

    private void incrementVersion() {
        version++;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        if (presentationParent == null) {
            final IPresentationComponent[] holder = {presentationParent};
            // The one-element array works as an out parameter that the lookup fills.
            ParentLookup.findAncestor(IPresentationComponent.class, parent, holder);
            presentationParent = holder[0];
        }
        return presentationParent;
    }

    @Override
    public final long getVersion() {
        long ver = version;
        for (ParagraphFormatImpl pf : levels) {
            if (pf != null) {
                // Sums in unsigned 32-bit arithmetic and wraps on overflow: version 2 with slot
                // versions 3 and 4 gives 9.
                ver = (ver & 0xFFFFFFFFL) + (pf.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
            }
        }
        return ver;
    }

    @Override
    public boolean equals(Object obj) {
        TextStyleImpl ts = TypeCasts.cast(obj, TextStyleImpl.class);
        if (ts == null) {
            return false;
        }

        // Compares slots one by one; level keys, parent and version play no part.
        for (int i = 0; i < levels.length; i++) {
            if (!ObjectUtil.areEqual(levels[i], ts.getLevels()[i])) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Built only from which slots hold a format, so styles that compare equal hash alike.
        int hash = 0;
        for (int i = 0; i < levels.length; i++) {
            hash = hash * 31 + (levels[i] == null ? 0 : 1);
        }
        return hash;
    }

    @Override
    public String toString() {
        // Prints the level keys only, not the formats.
        return StringHelper.concat("TextStyle: ", levelKeys.toString());
    }
}
