/*
 * Converts between a chart manual layout element and a ChartLayoutable. applyLayoutFrom copies
 * position, size, the four modes, the layout target and two extension lists, but only when the
 * layout passes isValidLayout. writeLayoutTo does the reverse. Each mode is stored in a margin
 * slot and written back from that same slot, so reading and then writing keeps the modes.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.odf.ChartManualLayoutData;
import com.aspose.slides.internal.odf.FactorElement;
import com.aspose.slides.internal.odf.LayoutElement;
import com.aspose.slides.ms.System.FloatHelper;

class LayoutUtils
{
	static public void applyLayoutFrom(ChartLayoutable layoutable, LayoutElement layoutSource) {
		if (layoutSource == null) {
			return;
		}
		
		ChartManualLayoutData layout = layoutSource.getManualLayout();
		// An invalid layout is ignored as a whole, leaving every existing value on the layoutable
		// unchanged.
		if (layout != null && isValidLayout(layout)) {
			// A chart layout target without x mode gets no x position
			if (layoutable instanceof ChartLayoutTarget && layout.getXMode() == null) {
				layoutable.setX(Float.NaN);
			} else if (layout.getX() != null) {
				layoutable.setX((float)layout.getX().getVal());
			}

			// A chart layout target without y mode gets no y position
			if (layoutable instanceof ChartLayoutTarget && layout.getYMode() == null) {
				layoutable.setY(Float.NaN);
			} else if (layout.getY() != null) {
				layoutable.setY((float)layout.getY().getVal());
			}
			
			if (layout.getW() != null) {
				// A width mode with factor 1 stores the sum of x and w as the width. For example,
				// x 0.2 and w 0.5 store 0.7.
				if (layout.getWMode() != null && layout.getWMode().getFactor() == 1) {
					if (layout.getX() == null) {
						// TODO: Unsupported layout usecase. The object is not bound to left or right margin, but still has width mode of 1.
						throw new NotImplementedException();
					}
					
					layoutable.setWidth((float)(layout.getX().getVal() + layout.getW().getVal()));
				} else {
					layoutable.setWidth((float)layout.getW().getVal());
				}
			}

			if (layout.getH() != null) {
				// Height follows the same rule with y: y 0.1 and h 0.3 store 0.4.
				if (layout.getHMode() != null && layout.getHMode().getFactor() == 1) {
					if (layout.getY() == null) {
						// TODO: Unsupported layout usecase. The object is not bound to top or bottom margin, but still has height mode of 1.
						throw new NotImplementedException();
					}
					
					layoutable.setHeight((float)(layout.getY().getVal() + layout.getH().getVal()));
				} else {
					layoutable.setHeight((float)layout.getH().getVal());
				}
			}

			layoutable.setLeftMargin(layout.getXMode());
			layoutable.setRightMargin(layout.getYMode());
			layoutable.setBottomMargin(layout.getHMode());
			layoutable.setTopMargin(layout.getWMode());
			if (layoutable instanceof ChartLayoutTarget && layout.getLayoutTarget() != null) {
				// An outer value of 2 becomes target type 1, and any other outer value becomes 0.
				layoutable.getChart().getPlotArea().setLayoutTargetType(layout.getLayoutTarget().getOuter() == 2 ? 1 : 0);
			}
			
			layoutable.setTextOffset(layoutSource.getExtLst());
			layoutable.setFrameSize(layout.getExtLst());
		}
	}
	
	static public void writeLayoutTo(ChartLayoutable layoutable, LayoutElement.LayoutFactory layoutFactory) {
		// No layout element is created when x, y, width and height are all NaN.
		if (!hasLayoutValues(layoutable)) {
			return;	
		}
		
		LayoutElement layout = layoutFactory.create();
		
		ChartManualLayoutData manualLayout = layout.getAddManualLayoutDelegate().create();
		
		if (!FloatHelper.isNaN(layoutable.getX())) {
			manualLayout.getAddXDelegate().create().setVal(layoutable.getX());
		}
		
		if (!FloatHelper.isNaN(layoutable.getY())) {
			manualLayout.getAddYDelegate().create().setVal(layoutable.getY());
		}
		
		if (!(layoutable instanceof LabelLayout)) {
			// Labels are written without width, height and x/y modes.

			if (!FloatHelper.isNaN(layoutable.getWidth())) {
				manualLayout.getAddWDelegate().create().setVal(layoutable.getWidth());
			}

			if (!FloatHelper.isNaN(layoutable.getHeight())) {
				manualLayout.getAddHDelegate().create().setVal(layoutable.getHeight());
			}
			
			FactorElement xMode = layoutable.getLeftMargin();
			if (xMode == null) {
				// Default value of the xMode parameter is 1.
				xMode = new FactorElement();
				xMode.setFactor(1);
			}
			
			manualLayout.getSetXModeDelegate().apply(xMode);
			
			FactorElement yMode = layoutable.getRightMargin();
			if (yMode == null) {
				// Default value of the yMode parameter is 1.
				yMode = new FactorElement();
				yMode.setFactor(1);
			}
			
			manualLayout.getSetYModeDelegate().apply(yMode);
		}
		
		// The h and w modes are passed on for every layoutable, labels included, even when they
		// are null.
		manualLayout.getSetHModeDelegate().apply(layoutable.getBottomMargin());
		manualLayout.getSetWModeDelegate().apply(layoutable.getTopMargin());
		
		if (layoutable instanceof ChartLayoutTarget) {
			// Type 0 is written as outer 1 and any other type as 2. So an outer 2 that was read
			// comes back as 2, while any other outer value that was read becomes 1.
			manualLayout.getAddLayoutTargetDelegate().create().setOuter(layoutable.getChart().getPlotArea().getLayoutTargetType() == 0 ? 1 : 2);
		}
		
		// The text offset goes to the layout element's extension list and the frame size to the
		// manual layout's, matching where applyLayoutFrom read them.
		layout.getSetExtLstDelegate().set(layoutable.getTextOffset());
		manualLayout.getSetExtLstDelegate().set(layoutable.getFrameSize());
	}
	
	static boolean hasLayoutValues(ChartLayoutable layoutable) {
		return !FloatHelper.isNaN(layoutable.getX())
			   || !FloatHelper.isNaN(layoutable.getY())
			   || !FloatHelper.isNaN(layoutable.getWidth())
			   || !FloatHelper.isNaN(layoutable.getHeight());
	}

	static boolean isValidLayout(ChartManualLayoutData layout) {
		// x and y are accepted when absent, when inside 0 to 1, or when their mode is absent or
		// not factor 1. h and w must lie inside 0 to 1 when present. A NaN value passes every
		// check, because both comparisons with it are false.
		return (layout.getX() == null || (!(layout.getX().getVal() < 0.0) && !(layout.getX().getVal() > 1.0)) 
									  	|| layout.getXMode() == null || layout.getXMode().getFactor() != 1)
			   && (layout.getY() == null || (!(layout.getY().getVal() < 0.0) && !(layout.getY().getVal() > 1.0)) 
			                               || layout.getYMode() == null || layout.getYMode().getFactor() != 1)
			   && (layout.getH() == null || (!(layout.getH().getVal() < 0.0) && !(layout.getH().getVal() > 1.0)))
			   && (layout.getW() == null || (!(layout.getW().getVal() < 0.0) && !(layout.getW().getVal() > 1.0)));
	}
}
