/*
 * Fills a ShapeRecord with formulas, guides, a vertex, a path point and paths taken from an
 * enhanced-geometry parser. An OdpGuideEvaluator resolves the guides first, and its ordered guide
 * names, guide indices, path coordinates and resolved formulas then feed the objects built here.
 * The GuideFormula list is passed to each formula, vertex pair and path, so all of them refer to
 * the same guide order. Paths are made only when formula text is present.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.odf.EnhancedGeometryParser;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

class GeometryBuilder
{
    @SuppressWarnings("unchecked")
    public static void buildGeometry(
            ShapeRecord geometry,
            FloatRectangle size,
            EnhancedGeometryParser enhancedGeometryElementData,
            OdpStyleContext context)
    {
        if (geometry == null) throw new ArgumentNullException("geometry");
        if (enhancedGeometryElementData == null)
        {
            throw new ArgumentNullException("enhancedGeometryElementData");
        }

        final boolean hasFormula = OdpHelpers.hasText(enhancedGeometryElementData.getFormulaText());

        // True only when formula text exists, width and height are both positive and no
        // space-separated token parses as an int; e.g. "M 0 0 L 10 10 N" has the token 0, so this
        // is false.
        final boolean hardCodedPath = hasFormula &&
                enhancedGeometryElementData.getWidth() > 0 && enhancedGeometryElementData.getHeight() > 0 &&
                !GeometryBuilder.hasNumberToken(enhancedGeometryElementData.getFormulaText());

        // size is dereferenced without a null check, so a null size throws NullPointerException
        // here.
        final OdpGuideEvaluator guideEvaluator =
                new OdpGuideEvaluator(
                        enhancedGeometryElementData, size.copy(), hardCodedPath);

        guideEvaluator.resolveGuides(enhancedGeometryElementData);

        final List<GuideFormula> orderedGuides =
            new List<GuideFormula>(guideEvaluator.getExpandedFormulas().size());

        for (int i = 0; i < guideEvaluator.getOrderedGuides().size(); i++)
        {
            // addItem(null) makes slot i exist for set_Item; each GuideFormula receives the list
            // while it holds the earlier guides and a null at its own position.
            orderedGuides.addItem(null);
            orderedGuides.set_Item(i,
                new GuideFormula(
                    guideEvaluator.getOrderedGuides().get_Item(i),
                    guideEvaluator.getExpandedFormulas().get_Item(
                            guideEvaluator.getOrderedGuides().get_Item(i)), guideEvaluator.getGuideIndices(), orderedGuides));
        }

        geometry.setFormulas(orderedGuides.toArray(new GuideFormula[0]));

        // Exactly one vertex and one path point are stored, from path coordinates 0 and 1 and from
        // 2 and 3, so getPathCoordinates must return at least four values.
        geometry.setVertices(new LongPair2[1]);
        geometry.setPathPoints(new LongPair2[1]);

        geometry.getVertices()[0] =
            new LongPair2(
                guideEvaluator.getPathCoordinates()[0],
                guideEvaluator.getPathCoordinates()[1], guideEvaluator.getGuideIndices(), orderedGuides);

        geometry.getPathPoints()[0] =
            new LongPair2(
                guideEvaluator.getPathCoordinates()[2],
                guideEvaluator.getPathCoordinates()[3], guideEvaluator.getGuideIndices(), orderedGuides);

        // With no resolved formulas the guides of geometry are left untouched.
        if (guideEvaluator.getResolvedFormulas() != null &&
                guideEvaluator.getResolvedFormulas().size() > 0)
        {
            geometry.setGuides(
                new AdjustmentValue[guideEvaluator.getResolvedFormulas().size()]);

            int index = 0;

            final Iterator<KeyValuePair<String, String>> iterator = guideEvaluator.getResolvedFormulas().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    final KeyValuePair<String, String> pair = iterator.next();
                    // Guides keep the iteration order of the resolved formulas, each pairing a key
                    // with its value.
                    geometry.getGuides()[index] = new AdjustmentValue(pair.getKey(), pair.getValue());
                    index++;
                }
            }
            finally
            {
                if (TypeCasts.isInstance(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        if (hasFormula)
        {
            final List<GeometryPath2> paths = new List<GeometryPath2>();

            // Despite the names these are the full width and height of the evaluator bounds, e.g.
            // left 10 and right 0 give 10.
            final int horizontalRadius = SystemMath.abs(guideEvaluator.getBounds().getRight() -
                    guideEvaluator.getBounds().getLeft());
            final int verticalRadius = SystemMath.abs(guideEvaluator.getBounds().getBottom() -
                    guideEvaluator.getBounds().getTop());
            final String formula = StringHelper.trim(enhancedGeometryElementData.getFormulaText());
            final int pos = StringHelper.indexOf(formula, 'N');

            // Splitting happens only when an 'N' appears before the end of the trimmed text; no
            // 'N', or a single 'N' as the last character, yields one path from the whole trimmed
            // formula.
            if (pos != -1 && pos != formula.length() - 1)
            {
                final String[] pathFormulas = StringHelper.split(StringHelper.trimEnd(
                    enhancedGeometryElementData.getFormulaText()), 'N');

                for (final String pathFormula : pathFormulas)
                {
                    // Empty pieces are skipped and each kept piece is terminated again with " N",
                    // e.g. "M 0 0 N M 5 5 N" gives "M 0 0  N" and " M 5 5  N".
                    if (!StringHelper.isNullOrEmpty(pathFormula))
                    {
                        paths.addItem(
                                new GeometryPath2(
                                        StringHelper.concat4(pathFormula, " N"),
                                        horizontalRadius,
                                        verticalRadius,
                                        geometry,
                                        guideEvaluator.getGuideIndices(),
                                        orderedGuides,
                                        guideEvaluator.getGuideValues()));
                    }
                }
            }
            else
            {
                paths.addItem(
                        new GeometryPath2(
                                formula,
                                horizontalRadius,
                                verticalRadius,
                                geometry,
                                guideEvaluator.getGuideIndices(),
                                orderedGuides,
                                guideEvaluator.getGuideValues()));
            }

            geometry.setPaths(paths.toArray(new GeometryPath2[0]));
        }
    }

    /**
     * Returns true at the first space-separated, trimmed token that Int32Helper.tryParse accepts,
     * e.g. "M L 10" at "10"; text without such a token gives false.
     */
    private static boolean hasNumberToken(String value)
    {
        int parsed = 0;

        for (final String item : StringHelper.split(value, ' '))
        {
            final int[] i = new int[] { parsed };
            final boolean r = Int32Helper.tryParse(StringHelper.trim(item), i);
            parsed = i[0];
            if (r)
            {
                return true;
            }
        }

        return false;
    }
}
