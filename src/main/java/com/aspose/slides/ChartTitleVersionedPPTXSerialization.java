/*
 * Transfers a chart or axis title between an IChartTitle and versioned title element data. Layout
 * and extension list go through a shared ElementLayoutHolder. On load, a missing overlay value is
 * resolved from the document's application version and legacy-overlay setting. On save, overlay is
 * always written explicitly, and paragraph bullet holders are enabled before the text override is
 * written.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

class ChartTitleVersionedPPTXSerialization{
	/** An axis title and a chart title each keep their layout and title extLst in one holder. */
	private static ElementLayoutHolder getLayoutHolder(IChartTitle ct) {
		// Any title that is not an AxisTitle is cast to ChartTitle, so other implementations throw
		// ClassCastException.
		return ct instanceof AxisTitle ? ((AxisTitle) ct).getLayout() : ((ChartTitle) ct).getLayout();
	}

	public static void writeTitleVersioned(IChartTitle ct, com.aspose.slides.internal.odf.TitleElementData chartTitle,
                                                     PresentationLoadState loadState) {
        if (chartTitle == null) {
            return;
        }

        ElementLayoutHolder formatter = getLayoutHolder(ct);

        // Set to 1 only when the application version's major number is 12 or less: "12.0" gives 1,
        // while "16.0" gives 0.
        int versionNotOfold = 0;
        String appVersion = loadState.getPresentation().getDocumentProperties().getAppVersion();

        if (!StringHelper.isNullOrEmpty(appVersion)) {
            String[] versionComponents = StringHelper.split(appVersion, '.');
            if (versionComponents.length > 0) {
                // A non-numeric first component is ignored and leaves the flag at 0, as if the
                // version were newer.
                try {
                    int outResult = Int32Helper.parse(versionComponents[0]);

                    versionNotOfold = (outResult <= 12) ? 1 : 0;
                } catch (FormatException e) {
                }
            }
        }

        boolean isLegacyOverlay = loadState.getPresentation().getDocumentProperties()
                .isLegacyOverlay();
        // With no overlay in the element and legacy overlay on, overlay becomes false only for
        // major version 12 or earlier; otherwise it defaults to true.
        if (chartTitle.getOverlay() == null) {
            if (isLegacyOverlay) {
                ct.setOverlay((versionNotOfold == 0));
            } else {
                ct.setOverlay(true);
            }
        } else {
            ct.setOverlay(chartTitle.getOverlay().getValue());
        }

        FormatApplier.readFormat(ct.getFormat(), chartTitle.getSpPr(),
                loadState);
        // The layout goes into the shared holder, so axis and chart titles follow the same path.
        LayoutUtils.applyLayoutFrom(formatter, chartTitle.getLayout());

        TextOverrideHelper.applyTextElementM((IOverridableText) ct, chartTitle.getTx(), chartTitle.getTxPr(), loadState);

        formatter.setExtLst(chartTitle.getExtLst());

    }

	public static void readTitleVersioned(IChartTitle ct, com.aspose.slides.internal.odf.TitleElementData.TitleFactory adder,
                                                             PptxMediaExporter exporter) {
        com.aspose.slides.internal.odf.TitleElementData chartTitle = adder.create();
        ElementLayoutHolder formatter = getLayoutHolder(ct);

        // The overlay element is always created, so the saved title carries an explicit overlay
        // value.
        chartTitle.getOverlayFactory().create().setValue(ct.getOverlay());

        FormatApplier.writeFormat(ct.getFormat(), chartTitle.getSpPrFactory(), exporter, null, false);

        LayoutUtils.writeLayoutTo(formatter, chartTitle.getLayoutFactory());

		// Each paragraph's bullet holder is enabled before applyTextBodyOverride reads the text
		// frame.
		if (ct.getTextFrameForOverriding() != null) {
			for (IParagraph p : ct.getTextFrameForOverriding().getParagraphs()) {
				((ParagraphFormatImpl)p.getParagraphFormat()).getBulletFormatHolder().setEnabled(true);
			}
		}
		TextOverrideHelper.applyTextBodyOverride((IOverridableText) ct, chartTitle.getTxFactory(), chartTitle.getTxPrFactory(), exporter);

        // Writes back the extension list kept in the holder during load.
        chartTitle.getExtLstHandler().set(formatter.getExtLst());

    }
}
