/*
 * Moves a group's transform in both directions between a GroupShape and a serialized transform
 * element. applyGroupTransform reads an element into the group, and copyFrameToShape writes the
 * group's frame and child frame into a new element made by a factory.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ContainerElement2;
import com.aspose.slides.internal.odf.ExtentElement;
import com.aspose.slides.internal.odf.GroupTransform2D;
import com.aspose.slides.internal.odf.Point2D2;

class ShapeTransformHelper
{
	public static void applyGroupTransform(final GroupShape group, ContainerElement2 grIElem)
	{
		// A missing group properties element or transform leaves the group untouched.
		GroupTransform2D xGTr = grIElem.getGrpSpPr() == null ? null : grIElem.getGrpSpPr().getXfrm();
		if (xGTr == null)
		{
			return;
		}

		// The group's own frame comes first; the child frame is set below.
		Transform2DPPTXSerialization.copyTransform2D(new Transform2DPPTXSerialization.GetTransform2D() {
			@Override
			public ShapeTransform invoke() {
				return group.getTransform();
			}
		}, xGTr);

		// An absent child offset or extent leaves those values at 0.
		float x3 = 0, y3 = 0, width2 = 0, height2 = 0;
		if (xGTr.getChOff() != null)
		{
			x3 = (float)xGTr.getChOff().getX();
			y3 = (float)xGTr.getChOff().getY();
		}
		if (xGTr.getChExt() != null)
		{
			width2 = (float)xGTr.getChExt().getCx();
			height2 = (float)xGTr.getChExt().getCy();
		}

		group.getGroupFrame().setChildFrame(x3, y3, width2, height2);
	}
	public static void copyFrameToShape(GroupShape srcShape, GroupTransform2D.Transform2DFactory groupTransformFactory)
	{
		ShapeTransform trf = srcShape.getTransform();
		double x3 = srcShape.getChildFrame().getLeft();
		double y3 = srcShape.getChildFrame().getTop();
		double width2 = srcShape.getChildFrame().getWidth();
		double height2 = srcShape.getChildFrame().getHeight();
		double x = trf.getX();
		double y = trf.getY();
		double width = trf.getWidth();
		double height = trf.getHeight();
		float rotation = trf.getRotation();
		byte flipH = trf.getHorizontalFlip();
		byte flipV = trf.getVerticalFlip();

		// empty group transform
		if (Double.isNaN(x) && Double.isNaN(y) && Double.isNaN(width) && Double.isNaN(height)
			&& Float.isNaN(rotation) && flipH == (byte)0xff && flipV == (byte)0xff
			&& (Double.isNaN(x3) || x3 == 0)
			&& (Double.isNaN(y3) || y3 == 0)
			&& (Double.isNaN(width2) || width2 == 0)
			&& (Double.isNaN(height2) || height2 == 0))
		{
			// The group is skipped when every frame value is unset (NaN, or 0xff for the flips)
			// and every child frame value is NaN or 0.
			return;
		}
		GroupTransform2D xTr = groupTransformFactory.create();
		IShapeFrame frm = srcShape.getRawFrame();
		Point2D2 point = xTr.getOffFactory().create();
		// Unset frame values are written as 0. A flip is true only when its byte is exactly 1, so
		// the unset marker 0xff becomes false.
		point.setX(Double.isNaN(frm.getX()) ? 0 : (double)frm.getX());
		point.setY(Double.isNaN(frm.getY()) ? 0 : (double)frm.getY());
		ExtentElement ext = xTr.getExtFactory().create();
		ext.setCx(Double.isNaN(frm.getWidth()) ? 0 : (double)frm.getWidth());
		ext.setCy(Double.isNaN(frm.getHeight()) ? 0 : (double)frm.getHeight());

		xTr.setRotation(Float.isNaN(frm.getRotation()) ? 0 : frm.getRotation());
		xTr.setFlipH(frm.getFlipH() == 1);
		xTr.setFlipV(frm.getFlipV() == 1);

		// Child offset and extent are written only when one of their members is non-zero. NaN
		// counts as non-zero here, so x3 NaN with y3 5 writes the offset (0, 5).
		if (x3 != 0 || y3 != 0)
		{
			Point2D2 offPoint = xTr.getChOffFactory().create();
			offPoint.setX(Double.isNaN(x3) ? 0 : x3);
			offPoint.setY(Double.isNaN(y3) ? 0 : y3);
		}

		if (width2 != 0 || height2 != 0)
		{
			ExtentElement extent = xTr.getChExtFactory().create();
			extent.setCx(Double.isNaN(width2) ? 0 : width2);
			extent.setCy(Double.isNaN(height2) ? 0 : height2);
		}
	}
}
