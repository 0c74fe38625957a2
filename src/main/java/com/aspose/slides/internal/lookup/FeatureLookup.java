/*
 * Gives typed access to one style node's declarations for one block. Each getter passes a numeric
 * key to getEntry, which maps it to a slot with the sink's toIndex and has the sink resolve that
 * slot against the node under this lookup's block key. The constructor takes the block's
 * declaration set from the node's cache, or creates and stores it on first use, so every lookup
 * for the same node and block shares one set. Wrapper getters box the resolved item, flag getters
 * turn it into enum codes through computeFeatureMask, and view getters hand the lookup itself to a
 * view. Secondary, alternate and tertiary lookups are further instances over the same node with a
 * nonzero block index, and the pseudo-element and declared-style getters use them.
 */
package com.aspose.slides.internal.lookup;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.css5.Declarations;
import com.aspose.slides.internal.flags.ByteSlice;
import com.aspose.slides.internal.flags.GlyphWriter;
import com.aspose.slides.internal.flags.Property101Flags;
import com.aspose.slides.internal.flags.Property111Flags;
import com.aspose.slides.internal.flags.Property203Flags;
import com.aspose.slides.internal.flags.Property215Flags;
import com.aspose.slides.internal.flags.Property238Flags;
import com.aspose.slides.internal.flags.Property240Flags;
import com.aspose.slides.internal.flags.Property241Flags;
import com.aspose.slides.internal.flags.Property260Flags;
import com.aspose.slides.internal.flags.Property271Flags;
import com.aspose.slides.internal.flags.Property273Flags;
import com.aspose.slides.internal.flags.Property283Flags;
import com.aspose.slides.internal.flags.Property286Flags;
import com.aspose.slides.internal.flags.Property288Flags;
import com.aspose.slides.internal.flags.Property290Flags;
import com.aspose.slides.internal.flags.Property4Flags;
import com.aspose.slides.internal.flags.Property69Flags;
import com.aspose.slides.internal.flags.Property91Flags;
import com.aspose.slides.internal.flags.Property93Flags;
import com.aspose.slides.internal.nodes.StyleNode;
import com.aspose.slides.internal.styling.StyleSink;
import com.aspose.slides.internal.util.EnumUtil;
import com.aspose.slides.internal.values.DeclarationCache;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.values.SinkHolder;
import com.aspose.slides.internal.views.BatchView;
import com.aspose.slides.internal.views.BlendView;
import com.aspose.slides.internal.views.BundleView;
import com.aspose.slides.internal.views.ClusterView;
import com.aspose.slides.internal.views.ComboView;
import com.aspose.slides.internal.views.DictionaryView;
import com.aspose.slides.internal.views.IterableView;
import com.aspose.slides.internal.views.MergeView;
import com.aspose.slides.internal.views.PackView;
import com.aspose.slides.internal.views.SequenceView;
import com.aspose.slides.internal.views.UnionView;
import com.aspose.slides.internal.cssvalues.FloatType;
import com.aspose.slides.internal.cssvalues.HorizontalAlignment;
import com.aspose.slides.internal.cssvalues.PositionType;
import com.aspose.slides.internal.pseudo.PseudoStyle;
import com.aspose.slides.internal.visitor.Element;
import com.aspose.slides.internal.wrappers.BackgroundValue;
import com.aspose.slides.internal.wrappers.BoxValue;
import com.aspose.slides.internal.wrappers.ListStyleValue;
import com.aspose.slides.internal.wrappers.ResolvedValue;
import com.aspose.slides.internal.wrappers.VisibilityValue;
import com.aspose.slides.internal.wrappers.BorderBlock;
import com.aspose.slides.internal.wrappers.ClassDefValue;
import com.aspose.slides.internal.wrappers.CoverageValue;
import com.aspose.slides.internal.wrappers.ExtensionValue;
import com.aspose.slides.internal.wrappers.HeaderValue;
import com.aspose.slides.internal.wrappers.LigatureValue;
import com.aspose.slides.internal.wrappers.Property151Value;
import com.aspose.slides.internal.wrappers.Property153Value;
import com.aspose.slides.internal.wrappers.Property173Value;
import com.aspose.slides.internal.wrappers.Property212Value;
import com.aspose.slides.internal.wrappers.Property258Value;
import com.aspose.slides.internal.wrappers.Property272Value;
import com.aspose.slides.internal.wrappers.SeriesGroupElement;
import com.aspose.slides.internal.wrappers.ShapeCollection;
import com.aspose.slides.internal.wrappers.SubstitutionValue;
import com.aspose.slides.internal.xmlnames.ThreadStaticValue;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class FeatureLookup extends FeatureLookupBase {
    /**
     * Walks slots 0 to count-1 of one declaration set and yields the key of each slot that holds a
     * value. hasNext does the work: it advances past empty slots and stores the found key in
     * current. next only returns that stored key and does not advance, so callers must call
     * hasNext before each next, as getDeclaredText does.
     */
    private static class LookupEnumerator implements IGenericEnumerator {
        private Declarations lookup;
        private StyleSink glyphMap;

        private int index;
        private int count;
        /**
         * Key of the last filled slot found by hasNext, already converted back from a slot index
         * with toKey.
         */
        private int current;

        public LookupEnumerator(Declarations lookup, StyleSink glyphMap) {
            this.index = 0;
            this.lookup = lookup;
            this.glyphMap = glyphMap;
            // The slot count is read once here, so the walk covers only the slots the sink
            // reported when the enumerator was made.
            this.count = glyphMap.getCount();
        }

        @Override
        public final void dispose() {
            lookup = null;
            glyphMap = null;
        }

        @Override
        public final boolean hasNext() {
            // Example: with count 3 and values only in slots 0 and 2, the first call sets current
            // to toKey(0) and leaves index at 1. The second call skips slot 1, sets current to
            // toKey(2) and leaves index at 3. The third call returns false.
            while (index < count) {
                if (lookup.getValue(index) != null) {
                    current = glyphMap.toKey(index);
                    index++;
                    return true;
                }
                index++;
            }

            return false;
        }

        @Override
        public final void reset() {
            // Rewinds to slot 0; current keeps the last key until hasNext finds a slot again.
            index = 0;
        }

        public final Integer getCurrent() {
            if (index == -1) return 0;
            return current;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        /**
         * Does not move the enumerator; calling it twice without hasNext returns the same key.
         */
        @Override
        public Object next() {
            return getCurrent();
        }
    }

    /**
     * Each iterator call starts a new enumerator at slot 0, so the same iterable can be walked
     * more than once.
     */
    public static class LookupIterable implements IGenericEnumerable<Integer>
             {
        private Declarations lookup;
        private StyleSink glyphMap;

        public LookupIterable(Declarations lookup, StyleSink glyphMap) {
            this.lookup = lookup;
            this.glyphMap = glyphMap;
        }

        @Override
        public final IGenericEnumerator<Integer> iterator() {
            return new LookupEnumerator(lookup, glyphMap);
        }
    }

    private StyleNode source;

    /**
     * Per-thread value, 0 until set, touched only by the static accessors below; no instance reads
     * it, and it is separate from any lookup's lookupKey.
     */
    private static final ThreadStaticValue<Integer> currentLookup = new ThreadStaticValue<Integer>(0);

    /**
     * Filled on the first getAlternate call and reused after that; secondary is cached the same
     * way through getSecondary.
     */
    private FeatureLookup alternate = null;

    private FeatureLookup secondary = null;

    /**
     * Built once by getShapeCollection and kept for the life of this lookup.
     */
    private ShapeCollection shapeCollection = null;

    private SinkHolder holder;

    private StyleSink glyphMap;

    private Declarations lookup;

    /**
     * Block key used both to cache the declaration set on the node and to resolve entries: null
     * for block index 0, otherwise the LookupKind name for that index.
     */
    private String lookupKey;

    public FeatureLookup(StyleNode source) {
        this(source, 0);
    }

    public FeatureLookup(StyleNode source, int index) {
        this.source = source;

        // The node's style holder must be a SinkHolder; its sink supplies key-to-slot mapping,
        // resolution and property names for every getter.
        holder = TypeCasts.cast(source.getStyleHolder(), SinkHolder.class);
        glyphMap = (StyleSink) holder.getSink();

        // Index 0 is the main block with a null key; any other index is turned into the name of
        // the LookupKind constant with that value.
        if (index == 0) lookupKey = null;
        else lookupKey = EnumUtil.getName(TypeCasts.getTypeInfo(LookupKind.class), index);

        // The node must also be a DeclarationCache, or this cast throws ClassCastException;
        // storing a newly created set back makes later lookups for the same node and block reuse
        // it.
        lookup = ((DeclarationCache) source).getDeclarations(lookupKey);
        if (lookup == null) {
            lookup = glyphMap.createDeclarations(source, lookupKey);
            ((DeclarationCache) source).setDeclarations(lookupKey, lookup);
        }
    }

    public static FeatureLookup create(StyleNode source) {
        return new FeatureLookup(source);
    }

    /**
     * Checks only whether this block's own declaration set has a non-null value in the key's slot;
     * unlike getEntry it does not call the sink's resolve.
     */
    public final boolean hasLookup(int key) {
        key = glyphMap.toIndex(key);
        return (lookup.getValue(key) != null);
    }

    /**
     * Resolves a key under this lookup's block key; the result can be null, which getLineHeight
     * and getTextWrap check for.
     */
    @Override
    public IdentifiedItem getEntry(int key) {
        key = glyphMap.toIndex(key);
        return glyphMap.resolve(TypeCasts.cast(source, DeclarationCache.class), lookupKey, key);
    }

    /**
     * Same resolution as getEntry but under a caller-chosen block key; passing null reads the main
     * block, even from a secondary or alternate lookup.
     */
    public IdentifiedItem getLookupRun(int key, String lookupKey) {
        key = glyphMap.toIndex(key);
        return glyphMap.resolve(TypeCasts.cast(source, DeclarationCache.class), lookupKey, key);
    }

    public static int getCurrentLookup() {
        return currentLookup.get();
    }

    public static void setCurrentLookup(int value) {
        currentLookup.set(value);
    }

    /**
     * Block index 4; getBeforeStyle and getAfterStyle depend on these two getters returning the
     * cached instance.
     */
    public final FeatureLookup getAlternate() {
        if (alternate == null) {
            return alternate = createLookup(4);
        }
        return alternate;
    }

    public final FeatureLookup getSecondary() {
        if (secondary == null) {
            return secondary = createLookup(3);
        }
        return secondary;
    }

    /**
     * Block index 9; unlike the two getters above, this builds a new lookup on every call, though
     * the declaration set underneath comes from the node's cache after the first time.
     */
    public final FeatureLookup getTertiary() {
        return createLookup(9);
    }

    private FeatureLookup createLookup(int index) {
       return new FeatureLookup(source, index);
    }

    public final SubstitutionValue getSubstitution() {
        return new SubstitutionValue(getEntry(3));
    }

    /**
     * Despite the name, returns a Property4Flags bit mask for key 4 built by computeFeatureMask,
     * not a count; getLookupCount and getMarkCount below likewise return masks for keys 69 and 70.
     */
    public final int getFeatureCount() {
        return computeFeatureMask(TypeCasts.getTypeInfo(Property4Flags.class), 4);
    }

    public final LigatureValue getLigature() {
        return new LigatureValue(getEntry(15));
    }

    public final IterableView getIterable() {
        return new IterableView(this);
    }

    public final ClassDefValue getClassDef() {
        return new ClassDefValue(getEntry(26));
    }

    public final SequenceView getSequence() {
        return new SequenceView(this);
    }

    public final CoverageValue getCoverage() {
        return new CoverageValue(getEntry(65));
    }

    public final int getLookupCount() {
        return computeFeatureMask(TypeCasts.getTypeInfo(Property69Flags.class), 69);
    }

    public final int getMarkCount() {
        return computeFeatureMask(TypeCasts.getTypeInfo(GlyphWriter.class), 70);
    }

    public final ExtensionValue getExtension() {
        return new ExtensionValue(getEntry(71));
    }

    /**
     * Key 72 must resolve to a Token, since getLookupEntry casts it to one before converting it to
     * a color.
     */
    public final ArgbColor getColor() {
        return getLookupEntry(72);
    }

    public final ShapeCollection getShapeCollection() {
        if (shapeCollection == null) {
            // Combines key 83 from this block with key 216 from the main block (null block key);
            // the pair is built only once.
            return shapeCollection = new ShapeCollection(this.getEntry(83), getLookupRun(216, null));
        }
        return shapeCollection;
    }

    public final DictionaryView getDictionary() {
        return new DictionaryView(this);
    }

    /**
     * Keys 291 and 292 are both parsed against ByteSlice values, so their masks share one flag
     * space.
     */
    public final int getFlags291() {
        return computeFeatureMask(TypeCasts.getTypeInfo(ByteSlice.class), 291);
    }

    public final int getFlags292() {
        return computeFeatureMask(TypeCasts.getTypeInfo(ByteSlice.class), 292);
    }

    public final int getFlags91() {
        return computeFeatureMask(TypeCasts.getTypeInfo(Property91Flags.class), 91);
    }

    public final BorderBlock getBorder() {
        return new BorderBlock(getEntry(92));
    }

    /**
     * The display of the node (key 92) as a code; see DisplayValue.
     */
    public final com.aspose.slides.internal.wrappers.DisplayValue getDisplay() {
        return new com.aspose.slides.internal.wrappers.DisplayValue(getEntry(92));
    }

    public final int getFlags93() {
        return computeFeatureMask(TypeCasts.getTypeInfo(Property93Flags.class), 93);
    }

    public final HeaderValue getHeader() {
        return new HeaderValue(getEntry(100));
    }

    public final int getFlags101() {
        return computeFeatureMask(TypeCasts.getTypeInfo(Property101Flags.class), 101);
    }

    public final int getFlags111() {
        return computeFeatureMask(TypeCasts.getTypeInfo(Property111Flags.class), 111);
    }

    public final BundleView getBundleView() {
        return new BundleView(this);

    }

    public final CoverageValue getProperty142() {
        return new CoverageValue(getEntry(142));
    }

    public final CoverageValue getProperty150() {
        return new CoverageValue(getEntry(150));
    }

    public final Property151Value getProperty151() {
        return new Property151Value(getEntry(151));
    }

    public final Property153Value getProperty153() {
        return new Property153Value(getEntry(153));
    }

    public final ClusterView getClusterView() {
        return new ClusterView(this);

    }

    public final BatchView getBatchView() {
        return new BatchView(this);
    }

    public final ComboView getComboView() {
        return new ComboView(this);

    }

    public final Property173Value getProperty173() {
        return new Property173Value(getEntry(173));
    }

    public final Property173Value getProperty174() {
        return new Property173Value(getEntry(174));
    }

    public final Property173Value getProperty175() {
        return new Property173Value(getEntry(175));
    }

    public final Property173Value getProperty176() {
        return new Property173Value(getEntry(176));
    }

    public final int getNumber187() {
        // Takes the raw value of the resolved key 187 and unboxes it to an int with
        // TypeCasts.unboxToInt; getNumber284 does the same for key 284.
        return TypeCasts.unboxToInt(getLookupReturn(187).getRaw(), 13);
    }

    public final UnionView getUnionView() {
        return new UnionView(this);
    }

    public final PackView getPackView() {
        return new PackView(this);

    }

    public final BlendView getBlendView() {
        return new BlendView(this);

    }

    public final int getFlags203() {
        return computeFeatureMask(TypeCasts.getTypeInfo(Property203Flags.class), 203);
    }

    /**
     * Keys 203, 204 and 205 all parse against Property203Flags, so equal masks mean the same
     * flags.
     */
    public final int getFlags204() {
        return computeFeatureMask(TypeCasts.getTypeInfo(Property203Flags.class), 204);
    }

    public final int getFlags205() {
        return computeFeatureMask(TypeCasts.getTypeInfo(Property203Flags.class), 205);
    }

    public final ResolvedValue getProperty213() {
        return getLookupReturn(213);
    }

    public final Property212Value getProperty212() {
        return new Property212Value(this.getEntry(212));
    }

    public final SeriesGroupElement getProperty214() {
        return new SeriesGroupElement(this.getEntry(214));
    }

    public final int getFlags215() {
        return computeFeatureMask(TypeCasts.getTypeInfo(Property215Flags.class), 215);
    }

    public final ResolvedValue getProperty221() {
        return getLookupReturn(221);

    }

    public final CoverageValue getProperty222() {
        return new CoverageValue(this.getEntry(222));

    }

    public final int getFlags238() {
        return computeFeatureMask(TypeCasts.getTypeInfo(Property238Flags.class), 238);
    }

    public final int getFlags240() {
        return computeFeatureMask(TypeCasts.getTypeInfo(Property240Flags.class), 240);

    }

    public final int getFlags241() {
        return computeFeatureMask(TypeCasts.getTypeInfo(Property241Flags.class), 241);

    }

    public final MergeView getMergeView() {
        return new MergeView(this);

    }

    public final ResolvedValue getProperty254() {
        return getLookupReturn(254);

    }

    public final Property258Value getProperty258() {
        return new Property258Value(this.getEntry(258));
    }

    public final int getFlags260() {
        return computeFeatureMask(TypeCasts.getTypeInfo(Property260Flags.class), 260);
    }

    public final CoverageValue getProperty262() {
        return new CoverageValue(this.getEntry(262));
    }

    public final int getFlags271() {
        return computeFeatureMask(TypeCasts.getTypeInfo(Property271Flags.class), 271);
    }

    public final Property272Value getProperty272() {
        return new Property272Value(this.getEntry(272));
    }

    public final int getFlags273() {
        return computeFeatureMask(TypeCasts.getTypeInfo(Property273Flags.class), 273);
    }

    public final int getFlags283() {
        return computeFeatureMask(TypeCasts.getTypeInfo(Property283Flags.class), 283);
    }

    public final int getNumber284() {
        return TypeCasts.unboxToInt(getLookupReturn(284).getRaw(), 13);
    }

    public final CoverageValue getProperty285() {
        return new CoverageValue(this.getEntry(285));
    }

    public final Property151Value getProperty287() {
        return new Property151Value(this.getEntry(287));
    }

    public final int getFlags286() {
        return computeFeatureMask(TypeCasts.getTypeInfo(Property286Flags.class), 286);
    }

    public final int getFlags290() {
        return computeFeatureMask(TypeCasts.getTypeInfo(Property290Flags.class), 290);
    }

    public final int getFlags288() {
        return computeFeatureMask(TypeCasts.getTypeInfo(Property288Flags.class), 288);
    }

    public final CoverageValue getProperty289() {
        return new CoverageValue(this.getEntry(289));

    }

    /*
     * Named getters for the properties whose key is known. Each key is the priority that
     * ReservedWordTable registers the property's parser at: 19 background-color, 65 bottom,
     * 83 content, 111 float, 133 height, 148 left, 159-161 list-style image, position and type,
     * 163-166 margin bottom, left, right and top, 195-198 padding bottom, left, right and top,
     * 213 position, 223 right, 240 text-align, 263 text-wrap, 264 top, 275 visibility, 288 width.
     */

    public final CoverageValue getBottom() {
        // Bottom is key 65, the same entry getCoverage reads, so the two getters always agree.
        return getCoverage();
    }

    public final CoverageValue getHeight() {
        return new CoverageValue(getEntry(133));
    }

    public final CoverageValue getLeft() {
        return new CoverageValue(getEntry(148));
    }

    /**
     * The position value as a PositionType code: 0 static, 1 relative, 2 absolute, 3 fixed.
     */
    public final int getPosition() {
        return computeFeatureMask(TypeCasts.getTypeInfo(PositionType.class), 213);
    }

    public final CoverageValue getRight() {
        return new CoverageValue(getEntry(223));
    }

    public final CoverageValue getTop() {
        return new CoverageValue(getEntry(264));
    }

    public final CoverageValue getWidth() {
        return new CoverageValue(getEntry(288));
    }

    /**
     * Keys are passed in the order 198, 197, 195, 196, which under the key list above is top,
     * right, bottom, left.
     */
    public final BoxValue getPadding() {
        return new BoxValue(getEntry(198), getEntry(197), getEntry(195), getEntry(196));
    }

    /**
     * The top margin (key 166), the only margin the renderer turns into space before an element.
     * A zero margin, the initial value, counts as none, as auto does: the renderer wraps an inline
     * element with a margin in empty blocks, which would put it on a line of its own.
     */
    public final CoverageValue getMargin() {
        CoverageValue margin = new CoverageValue(getEntry(166));
        // Only a length whose value is exactly 0 is replaced by an empty CoverageValue; a value
        // without a length is returned unchanged. Example: margin-top 0px gives
        // CoverageValue(null), while 5px is returned as read.
        return margin.getLength() != null && margin.getLength().getValue() == 0 ? new CoverageValue(null) : margin;
    }

    /**
     * The float value as a FloatType code: 0 left, 1 right, 2 none.
     */
    public final int getFloatType() {
        return computeFeatureMask(TypeCasts.getTypeInfo(FloatType.class), 111);
    }

    public final ListStyleValue getListStyle() {
        // Keys 161, 160, 159 are type, position and image under the key list above, passed in that
        // order.
        return new ListStyleValue(getEntry(161), getEntry(160), getEntry(159));
    }

    public final BackgroundValue getBackground() {
        return new BackgroundValue(getEntry(19));
    }

    /**
     * The line-height (key 152) as CSS text, or null when it is normal or not set.
     */
    public final String getLineHeight() {
        IdentifiedItem entry = getEntry(152);
        // The match ignores case, so "NORMAL" gives null as well, while "1.5" is returned as the
        // label text.
        return entry == null || "normal".equalsIgnoreCase(entry.getLabel()) ? null : entry.getLabel();
    }

    public final VisibilityValue getVisibility() {
        return new VisibilityValue(getEntry(275));
    }

    /**
     * The text-align value as a HorizontalAlignment code: 0 left, 1 right, 2 center, 3 justify.
     */
    public final int getAlignment() {
        return computeFeatureMask(TypeCasts.getTypeInfo(HorizontalAlignment.class), 240);
    }

    /**
     * The text-wrap value as the position of its keyword: 0 normal, 1 unrestricted, 2 none,
     * 3 suppress; an unknown keyword counts as normal, the initial value.
     */
    public final int getTextWrap() {
        // A null entry, meaning nothing is set, falls through to 0 just as an unknown keyword
        // does.
        IdentifiedItem entry = getEntry(263);
        if (entry != null) {
            for (int i = 0; i < TEXT_WRAP_KEYWORDS.length; i++) {
                // Case-insensitive match of the label against each keyword in turn. Example:
                // "None" matches at i = 2 and returns 2.
                if (TEXT_WRAP_KEYWORDS[i].equalsIgnoreCase(entry.getLabel()))
                    return i;
            }
        }
        return 0;
    }

    /**
     * The array order defines the codes returned by getTextWrap, so reordering it changes every
     * caller's result.
     */
    private static final String[] TEXT_WRAP_KEYWORDS = { "normal", "unrestricted", "none", "suppress" };

    /**
     * The ::before pseudo-element (the secondary block, LookupKind 3), or null when no content is
     * declared for it, so that no box is generated.
     */
    public final PseudoStyle getBeforeStyle() {
        FeatureLookup pseudo = getSecondary();
        // hasLookup looks only at the pseudo block's own set, so content must be declared in that
        // block itself for a PseudoStyle to be made.
        return pseudo.hasLookup(83) ? new PseudoStyle(pseudo, TypeCasts.cast(source, Element.class)) : null;
    }

    /**
     * The ::after pseudo-element (the alternate block, LookupKind 4), or null when no content is
     * declared for it.
     */
    public final PseudoStyle getAfterStyle() {
        FeatureLookup pseudo = getAlternate();
        return pseudo.hasLookup(83) ? new PseudoStyle(pseudo, TypeCasts.cast(source, Element.class)) : null;
    }

    /**
     * The style declared in the tertiary block (LookupKind 9), or null when that block declares no
     * property.
     */
    public final FeatureLookup getDeclaredStyle() {
        FeatureLookup declared = getTertiary();
        // A single hasNext tells whether any slot in the tertiary block holds a value; the
        // tertiary lookup is returned only then.
        IGenericEnumerator<Integer> ids = declared.getDeclaredIds().iterator();
        return ids.hasNext() ? declared : null;
    }

    /**
     * The properties declared in this block as CSS text, "name: value;" for each in key order,
     * joined by spaces.
     */
    public final String getDeclaredText() {
        StringBuilder text = new StringBuilder();
        IGenericEnumerator<Integer> ids = getDeclaredIds().iterator();
        while (ids.hasNext()) {
            // Safe to read after hasNext returned true, because next only returns the key that
            // hasNext stored.
            int key = ids.next();
            IdentifiedItem entry = getEntry(key);
            // A key whose slot has a value can still resolve to null; it is skipped without adding
            // a separator.
            if (entry == null)
                continue;
            // A space goes before every entry except the first. Example: two declared keys give
            // "a: 1; b: 2;", and nothing declared gives "".
            if (text.length() != 0)
                text.append(' ');
            // The key is turned back into a slot index to fetch the property name from the sink,
            // while the value text is the resolved entry's label.
            text.append(glyphMap.getPropertyName(glyphMap.toIndex(key))).append(": ").append(entry.getLabel()).append(';');
        }
        return text.toString();
    }

    // Enumerates the keys that have a value in this lookup
    public final LookupIterable getDeclaredIds() {
        // Wraps this block's declaration set and sink without copying; the slot count is fixed
        // only when an iterator is created.
        return new LookupIterable(lookup, glyphMap);
    }
}
