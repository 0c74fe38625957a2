/*
 * Computes effective text styles with ten paragraph-format slots: slot 0 for the default paragraph
 * format and slots 1 to 9 for outline levels 0 to 8. Shared static instances supply the default,
 * empty, chart and notes styles. createFor picks the style a text style inherits from by looking
 * at its owner: a text frame in a shape, cell or chart, a text container, a master slide, a notes
 * master or the presentation. inheritFrom copies the parent's non-empty slots, applyStyle then
 * loads each level the source defines on top, and the color and font resolvers pass through to
 * every slot.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.ExceptionLogger;

class TextStyleEffective extends AccessibleEffectiveData implements ITextStyleEffectiveData
{
    /**
     * Slots holding the shared empty format are detected by reference in mergeLevel and
     * applyStyle, so the empty instance marks a slot as unset.
     */
    private ParagraphFormatEffective[] levels;
    private static final TextStyleEffective defaultInstance;
    private static final TextStyleEffective emptyStyle;
    private static final TextStyleEffective chartStyle;
    private static final TextStyleEffective notesStyle;
    private static final TextStyleEffective unsetStyle;

    /**
     * unsetStyle has no source element and serves as the owner of the cache that getOrCreate
     * queries.
     */
    static
    {
        defaultInstance = createDefaultStyle();
        emptyStyle = createEmptyStyle();
        chartStyle = createChartStyle();
        notesStyle = createNotesStyle();
        unsetStyle = new TextStyleEffective(null);
    }

    TextStyleEffective(TextStyleImpl element)
    {
        super(element);
        initLevels();
    }

    /**
     * Every slot starts as the single shared empty format.
     */
    private void initLevels()
    {
        levels = new ParagraphFormatEffective[10];
        for (int i = 0; i < levels.length; i++)
            levels[i] = ParagraphFormatEffective.getEmpty();
    }

    @Override
    void resetLevels()
    {
        for (int i = 0; i < levels.length; i++)
            levels[i] = ParagraphFormatEffective.getEmpty();
    }

    @Override
    public final IParagraphFormatEffectiveData getLevel(int level)
    {
        return levelAt(level);
    }

    /**
     * Accepts 0 to 8 and shifts by one: level 0 reads slot 1 and level 8 reads slot 9, while -1 or
     * 9 throws.
     */
    final ParagraphFormatEffective levelAt(int level)
    {
        if (level < 0 || 8 < level)
            throw new IndexOutOfRangeException("Level index must lay in 0..8 interval.");

        // Slot 0 holds the default paragraph format, levels start at slot 1.
        return levels[level + 1];
    }

    @Override
    public final IParagraphFormatEffectiveData getDefaultParagraphFormat()
    {
        return levels[0];
    }

    /**
     * For a text frame in a geometry shape, the order is: the style of the master shape's text
     * frame, then the master slide's title, body or other style chosen by placeholder kind, then a
     * notes master's notes style. Any owner not handled below throws NotImplementedException.
     */
    TextStyleEffective createFor(TextStyleImpl source)
    {
        IPresentationComponent component = source.getParent_IPresentationComponent();
        if (component instanceof TextFrame)
        {
            TextFrame textFrame = (TextFrame) component;
            TextStyleEffective style = null;

            if (textFrame.getParent_Immediate() instanceof GeometryShape)
            {
                GeometryShape shape = (GeometryShape) textFrame.getParent_Immediate();

                GeometryShape parentShape = TypeCasts.cast(shape.getMasterShape(), GeometryShape.class);
                if (parentShape != null)
                {
                    // Inherit the style of the parent shape's text frame
                    TextFrame parentTF = null;
                    // Only AutoShape and SmartArtShape supply a text frame; other master shapes
                    // leave style null and fall through to the slide lookup.
                    if (parentShape instanceof AutoShape)
                        parentTF = ((AutoShape) parentShape).getTextFrameImpl();
                    else if (parentShape instanceof SmartArtShape)
                        parentTF = ((SmartArtShape) parentShape).getTextFrameImpl();

                    style = (parentTF != null) ? parentTF.frameFormat.getTextStyleInternal().getEffectiveData() : null;
                }

                if (style == null)
                {
                    // The notes-master branch is reached only when the slide has no master slide.
                    BaseSlide slide = (BaseSlide) textFrame.getSlide();
                    MasterSlide master = slide.getMasterSlideInternal();

                    if (master != null)
                    {
                        IPlaceholder ph = shape.getPlaceholder();

                        if (ph != null)
                        {
                            // Kind 1 selects the title style, 2 the body style and 3 the other
                            // style; any other kind leaves style null for the fallback below.
                            switch (TextFrame.placeholderStyleKind.getSecond(ph.getType()).intValue())
                            {
                                case 1:
                                    style = ((TextStyleImpl) master.getTitleStyle()).getEffectiveData();
                                    break;
                                case 2:
                                    style = ((TextStyleImpl) master.getBodyStyle()).getEffectiveData();
                                    break;
                                case 3:
                                    style = ((TextStyleImpl) master.getOtherStyle()).getEffectiveData();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    else if ((slide instanceof MasterNotesSlide) && ((MasterNotesSlide) slide).getNotesStyle() != null)
                        style = ((TextStyleImpl) ((MasterNotesSlide) slide).getNotesStyle()).getEffectiveData();
                }
            }
            else if (textFrame.getParent_Immediate() instanceof Cell)
            {
                // Table cells use the master's other style; without a master, the fallback below
                // applies.
                MasterSlide master = ((BaseSlide) textFrame.getSlide()).getMasterSlideInternal();
                if (master != null) style = ((TextStyleImpl) master.getOtherStyle()).getEffectiveData();
            }
            else if (textFrame.getParent_Immediate() instanceof IOverridableText)
            {
                IOverridableText textContainer = (IOverridableText) textFrame.getParent_Immediate();
                Chart chart = (Chart) textContainer.getChart();
                MasterSlide master = ((BaseSlide) chart.getSlide()).getMasterSlideInternal();
                style = null;
            }

            // When no owner style was found, a chart ancestor takes precedence over a notes-master
            // ancestor, and the presentation's default text style is the last resort.
            if (style == null)
            {
                Chart[] charts = { null };
                if (ParentLookup.findAncestor(Chart.class, textFrame, charts)) style = chartStyle;
                else
                {
                    MasterNotesSlide[] notesSlides = { null };
                    if (ParentLookup.findAncestor(MasterNotesSlide.class, textFrame, notesSlides)) style = notesStyle;
                    else
                        style = ((Presentation) textFrame.getPresentation()).defaultTextStyle.getEffectiveData();
                }
            }
            return style;
        }

        // Text containers that are not text frames resolve to the presentation's default text
        // style.
        if (component instanceof IFormattedTextContainer)
        {
            IFormattedTextContainer textContainer = (IFormattedTextContainer) component;
            Chart chart = (Chart) textContainer.getChart();
            MasterSlide master = ((BaseSlide) chart.getSlide()).getMasterSlideInternal();
            TextStyleEffective style = null;

            if (style == null)
                style = ((Presentation) component.getPresentation()).defaultTextStyle.getEffectiveData();

            return style;
        }

        // Master slides and the presentation share the static default style, and notes masters
        // share the static notes style.
        if (component instanceof MasterSlide)
            return getDefaultInstance();

        if (component instanceof MasterNotesSlide)
            return notesStyle;

        if (component instanceof Presentation)
            return getDefaultInstance();

        throw new NotImplementedException();
    }

    TextStyleEffective getDefaultInstance()
    {
        return defaultInstance;
    }

    /**
     * All ten slots are filled from the defaults of a single format that has no source element.
     */
    private static TextStyleEffective createDefaultStyle()
    {
        TextStyleEffective s = new TextStyleEffective(null);
        ParagraphFormatEffective f = new ParagraphFormatEffective((ParagraphFormatImpl) null);

        for (int i = 0; i < s.levels.length; i++)
            s.levels[i] = f.getDefaults();

        return s;
    }

    final TextStyleEffective getEmptyStyle()
    {
        return emptyStyle;
    }

    private static TextStyleEffective createEmptyStyle()
    {
        TextStyleEffective s = new TextStyleEffective(null);

        for (int i = 0; i < s.levels.length; i++)
            s.levels[i] = ParagraphFormatEffective.getEmpty();

        return s;
    }

    /**
     * All ten slots take theme-derived paragraph defaults.
     */
    private static TextStyleEffective createChartStyle()
    {
        TextStyleEffective s = new TextStyleEffective(null);

        for (int i = 0; i < s.levels.length; i++)
            s.levels[i] = ParagraphFormatEffective.createDefaultsFromTheme();

        return s;
    }

    /**
     * Left margin grows by 36 per level after slot 1: slots 0 and 1 get 0, slot 2 gets 36 and slot
     * 9 gets 36 * 8 = 288.
     */
    private static TextStyleEffective createNotesStyle()
    {
        TextStyleEffective s = new TextStyleEffective(null);

        for (int i = 0; i < s.levels.length; i++)
        {
            s.levels[i] = ParagraphFormatEffective.createDefaultsFromStyle();
            s.levels[i].marginLeft.setValue((float) (36 * ((i > 0) ? i - 1 : 0)));
        }

        return s;
    }

    /**
     * Called on the parent. A non-empty parent slot is copied into a new format owned by the child
     * style, so the child gets its own object; an empty slot stays the shared empty marker.
     */
    private ParagraphFormatEffective mergeLevel(int level, TextStyleEffective parentStyle)
    {
        if (levels[level] != ParagraphFormatEffective.getEmpty())
        {
            ParagraphFormatEffective pe = new ParagraphFormatEffective(parentStyle);
            pe.copyFrom(levels[level]);
            return pe;
        }
        else return ParagraphFormatEffective.getEmpty();
    }

    /**
     * A null parent uses the empty style, which leaves every slot at the empty marker.
     */
    void inheritFrom(TextStyleEffective parent)
    {
        TextStyleEffective master = (parent == null) ? getEmptyStyle() : parent;

        for (int i = 0; i < levels.length; i++)
            levels[i] = master.mergeLevel(i, this);
    }

    /**
     * Meant to run after inheritFrom. A slot still holding the shared empty format gets a new
     * format before loading, so the shared instance is never modified. Null source levels keep the
     * inherited slot, and style.getLevels() needs at least ten entries.
     */
    void applyStyle(TextStyleImpl style)
    {
        super.applyStyle(style);

        for (int i = 0; i < levels.length; i++)
        {
            if (style.getLevels()[i] != null)
            {
                if (levels[i] == ParagraphFormatEffective.getEmpty())
                {
                    levels[i] = new ParagraphFormatEffective(this);
                    levels[i].loadFrom(style.getLevels()[i]);
                }
                else levels[i].loadFrom(style.getLevels()[i]);
            }
        }
    }

    /**
     * Runs on every slot, including slots that still hold the empty marker.
     */
    @Override
    void resolveStyledColors(IBaseSlide slide, FormatColorPair defColor)
    {
        for (int i = 0; i < levels.length; i++)
            levels[i].resolveStyledColors(slide, defColor);
    }

    @Override
    void resolveFontDatas(IBaseSlide slide)
    {
        for (int i = 0; i < levels.length; i++)
            levels[i].resolveFontDatas(slide);
    }

    /**
     * Same reference is equal and null is unequal; otherwise the styles are compared slot by slot
     * with ExceptionLogger.areEqual, and the first difference returns false.
     */
    boolean equalsStyle(TextStyleEffective s)
    {
        if ((Object) this == (Object) s) return true;
        if (s == null)
            return false;

        for (int i = 0; i < levels.length; i++)
            if (!ExceptionLogger.areEqual(levels[i], s.levels[i])) return false;

        return true;
    }

    /**
     * Looks the element up through unsetStyle.getCached, passing a delegate whose invoke builds a
     * new style with no source element for the cache to use.
     */
    static TextStyleEffective getOrCreate(TextStyleImpl element)
    {
        return (TextStyleEffective) unsetStyle.getCached(element, new EffectiveDataCache.CreateEmptyEffective()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.TextStyleEffectiveData.CreateEmpty()";
            }

            public TextStyleEffective createEmptyInstance()
            {
                return TextStyleEffective.createEmptyInstance();
            }

            @Override
            public Object invoke()
            {
                return createEmptyInstance();
            }
        }, 0);
    }

    private static TextStyleEffective createEmptyInstance()
    {
        return new TextStyleEffective(null);
    }

    /**
     * Typed bridges from the base class: each casts its argument to this class's types, so passing
     * another type throws ClassCastException.
     */
    @Override
    AccessibleEffectiveData createFor(Object source)
    {
        return this.createFor((TextStyleImpl) source);
    }

    @Override
    AccessibleEffectiveData getDefaultStyle()
    {
        return this.getDefaultInstance();
    }

    @Override
    boolean equalsStyle(BaseEffectiveData s)
    {
        return this.equalsStyle((TextStyleEffective) s);
    }

    @Override
    void applyStyle(Object style)
    {
        this.applyStyle((TextStyleImpl) style);
    }

    @Override
    void inheritFrom2(BaseEffectiveData parent)
    {
        this.inheritFrom((TextStyleEffective) parent);
    }
}
