/*
 * Translates imported animation attributes into effect objects, using fixed lookup tables built
 * once in the static initializer. Each public method reads a parsed ElementStyleState or
 * AnimateAttributes and writes onto the given effect. Unrecognised names are reported as warnings
 * through the context's importer rather than thrown. applyMotionPoints and translateStyleNames
 * share the styleProperties table, so attribute names inside formulas and values are rewritten to
 * '#'-prefixed target names before points are stored.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.odf.AnimateAttributes;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class TransitionMapper
{
    /**
     * Only the suffix "visible" is accepted as a "to" target, and it maps to itself.
     */
    private static final Dictionary<String, String> visibleValues = new Dictionary<String, String>();
    /**
     * Maps source attribute names to target property names; the keys are also the substrings that
     * translateStyleNames replaces inside formulas and values.
     */
    private static final Dictionary<String, String> styleProperties;
    /**
     * The empty-string entries here and in wipeSubtypeIds are never reached, because
     * applyFilterEffect checks for non-empty text before each lookup.
     */
    private static final Dictionary<String, Integer> wipeTypeIds;
    private static final Dictionary<String, Integer> wipeSubtypeIds;

    static
    {
        visibleValues.addItem("visible", "visible");
        styleProperties = new Dictionary<String, String>();
        styleProperties.addItem("visibility", "style.visibility");
        styleProperties.addItem("width", "ppt_w");
        styleProperties.addItem("height", "ppt_h");
        styleProperties.addItem("x", "ppt_x");
        styleProperties.addItem("y", "ppt_y");
        styleProperties.addItem("rotate", "r");
        styleProperties.addItem("skewX", "xshear");
        styleProperties.addItem("skewY", "yshear");
        wipeTypeIds = new Dictionary<String, Integer>();
        wipeTypeIds.addItem("", 0);
        wipeTypeIds.addItem("blindsWipe", 2);
        wipeTypeIds.addItem("irisWipe-rectangle", 3);
        wipeTypeIds.addItem("checkerBoardWipe", 4);
        wipeTypeIds.addItem("ellipseWipe", 5);
        wipeTypeIds.addItem("irisWipe-diamond", 6);
        wipeTypeIds.addItem("dissolve", 7);
        wipeTypeIds.addItem("fade", 8);
        wipeTypeIds.addItem("fourBoxWipe", 11);
        wipeTypeIds.addItem("randomBarWipe", 12);
        wipeTypeIds.addItem("waterfallWipe", 15);
        wipeTypeIds.addItem("fanWipe", 16);
        wipeTypeIds.addItem("pinWheelWipe", 17);
        wipeTypeIds.addItem("barWipe", 18);
        wipeSubtypeIds = new Dictionary<String, Integer>();
        wipeSubtypeIds.addItem("", 0);
        wipeSubtypeIds.addItem("horizontal", 9);
        wipeSubtypeIds.addItem("vertical", 26);
        wipeSubtypeIds.addItem("across", 1);
        wipeSubtypeIds.addItem("up", 23);
        wipeSubtypeIds.addItem("down", 2);
        wipeSubtypeIds.addItem("left", 13);
        wipeSubtypeIds.addItem("right", 17);
        wipeSubtypeIds.addItem("cornersIn", 10);
        wipeSubtypeIds.addItem("cornersOut", 14);
        wipeSubtypeIds.addItem("horizontalRight", 3);
        wipeSubtypeIds.addItem("horizontalLeft", 4);
        wipeSubtypeIds.addItem("verticalRight", 24);
        wipeSubtypeIds.addItem("verticalLeft", 25);
        // Several names share an id: topToBottom with down (2), leftToRight with right (17), and
        // both twoBlade entries use 19.
        wipeSubtypeIds.addItem("topToBottom", 2);
        wipeSubtypeIds.addItem("leftToRight", 17);
        wipeSubtypeIds.addItem("oneBlade", 18);
        wipeSubtypeIds.addItem("twoBladeHorizontal", 19);
        wipeSubtypeIds.addItem("twoBladeVertical", 19);
        wipeSubtypeIds.addItem("fourBlade", 21);
    }

    /**
     * The "to" value and the property are handled independently: an unknown suffix only warns, and
     * the property is still added when the prefix is known, and the reverse also holds.
     */
    public static void applyTransition(ISetEffect effect, ElementStyleState state, ConversionContext context)
    {
        if (visibleValues.containsKey(state.getSuffix()))
        {
            effect.setTo(visibleValues.get_Item(state.getSuffix()));
        }
        else
        {
            context.getImporter().reportWarning(StringHelper.format("Unknown \"to\" effect: {0}", state.getSuffix()), 1);
        }

        if (styleProperties.containsKey(state.getPrefix()))
        {
            BehaviorProperty orCreateByValue = BehaviorProperty.getOrCreateByValue(styleProperties.get_Item(state.getPrefix()));
            effect.getProperties().addItem(orCreateByValue);
        }
        else
        {
            reportUnknownAttribute(state.getPrefix(), context);
        }
    }

    public static void applyPropertyEffect(IPropertyEffect effect, ElementStyleState state, ConversionContext context)
    {
        if (styleProperties.containsKey(state.getPrefix()))
        {
            BehaviorProperty orCreateByValue = BehaviorProperty.getOrCreateByValue(styleProperties.get_Item(state.getPrefix()));
            effect.getProperties().addItem(orCreateByValue);
        }
        else
        {
            reportUnknownAttribute(state.getPrefix(), context);
        }
    }

    public static void applyFilterEffect(IFilterEffect effect, ElementStyleState state, ConversionContext context)
    {

        String identifier = state.getValue();
        // Iris wipes are told apart by label: value "irisWipe" with label "diamond" becomes
        // "irisWipe-diamond", type 6, while an empty label gives "irisWipe-", which misses the
        // table and warns.
        if (StringHelper.equalsOrdinal("irisWipe", identifier))
        {
            identifier = StringHelper.concat4(identifier, "-", state.getLabel());
        }

        if (OdpHelpers.hasText(identifier) && wipeTypeIds.containsKey(identifier))
        {
            effect.setType(wipeTypeIds.get_Item(identifier));

            // The label doubles as the subtype key; for iris wipes "rectangle" or "diamond" is not
            // a subtype key, so the subtype becomes 0.
            if (OdpHelpers.hasText(state.getLabel()) && wipeSubtypeIds.containsKey(state.getLabel()))
            {
                effect.setSubtype(wipeSubtypeIds.get_Item(state.getLabel()));
            }
            else
            {
                effect.setSubtype(0);
            }

            // Orders 1 and 2 pass through as reveal values; any other order, including 0, becomes
            // -1.
            switch (state.getOrder())
            {
                case 1:
                    effect.setReveal(1);
                    break;
                case 2:
                    effect.setReveal(2);
                    break;
                default:
                    effect.setReveal(-1);
                    break;
            }

        }
        else
        {
            // The warning names the state's prefix, not the filter value that failed to match.
            reportUnknownAttribute(state.getPrefix(), context);
        }

    }


    public static void applyMotionPoints(IPropertyEffect effect, AnimateAttributes attributes, ConversionContext context)
    {

        // The cast requires the effect's points object to be a PointCollection; any other type
        // throws ClassCastException.
        PointCollection points = (PointCollection)effect.getPoints();

        // The formula defaults to the empty string when absent, and is translated even when the
        // method returns early below.
        String function = OdpHelpers.hasText(attributes.getFormula()) ? attributes.getFormula() : "";
        function = translateStyleNames(function);

        // Without both lists no points are added, and a count mismatch likewise leaves the
        // collection untouched.
        if (attributes.getValues() == null || attributes.getKeyTimes() == null)
        {

            return;
        }

        String[] values = StringHelper.split(attributes.getValues(), ';');
        String[] keyTimes = StringHelper.split(attributes.getKeyTimes(), ';');
        if (values.length != keyTimes.length)
        {
            return;
        }
        for (int i = 0; i < values.length; i++)
        {
            String v = values[i];
            String k = keyTimes[i];

            v = translateStyleNames(v);

            float time = 0;

            float[] parsedTime = {0};
            // Parsing uses the invariant culture, so "0.5" reads the same in every locale; an
            // entry whose time fails to parse is skipped while the others are kept.
            boolean parsed = FloatHelper.tryParseStyle(k, 111, CultureInfo.getInvariantCulture(), parsedTime);
            time = parsedTime[0];

            if (parsed)
            {

                // Time is scaled by 100, so key times "0;0.25;1" give points at 0, 25 and 100.
                Point point = new Point(time * 100, v, function);
                points.addPoint(point);
            }
        }

    }

    private static String translateStyleNames(String function)
    {
        Iterator enumerator = styleProperties.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                KeyValuePair t = (KeyValuePair) enumerator.next();
                // Each key becomes '#' plus its mapped name, so "x+width" becomes "#ppt_x+#ppt_w";
                // replacements run in enumeration order on the already rewritten string, so text
                // inserted for one key is visible to later keys.
                function = StringHelper.replace(function, (String) t.getKey(), StringHelper.format("#{0}", t.getValue()));
            }
        }
        finally
        {
            // Disposal sits in finally, so the enumerator is released even when a replacement
            // throws.
            if (TypeCasts.isDisposableIterator(enumerator, IDisposable.class))
            {
                ((IDisposable)enumerator).dispose();
            }
        }
        return function;
    }

    private static void reportUnknownAttribute(String name, ConversionContext context)
    {
        context.getImporter().reportWarning(StringHelper.format("Unknown effect attribute: {0}", name), 1);
    }
}
