package com.aspose.slides;

import com.aspose.slides.internal.odf.LineWidthParser;
import com.aspose.slides.internal.odf.Scene3dElementData;
import com.aspose.slides.internal.odf.Shape3DElementData;

/**
 * Reads and writes a 3-D format as the DrawingML scene3d (camera, light rig, backdrop) and sp3d
 * (bevels, extrusion, contour, material) elements; text bodies may carry flatTx instead of sp3d.
 */
class ThreeDFormatPPTXSerialization
{
	/**
	 * Hands out the format only when there is something to read into it.
	 */
	public abstract static class GetThreeDFormat extends com.aspose.slides.ms.System.Delegate
	{
		public abstract IThreeDFormat invoke();
	}

	/**
	 * The getter is not called when scene3d, sp3d and flatTx are all absent.
	 */
	public static void readThreeDFormat(GetThreeDFormat getter, Scene3dElementData scene3d, Shape3DElementData sp3d, LineWidthParser flatText)
	{
		if (scene3d == null && sp3d == null && flatText == null)
		{
			return;
		}
		readThreeDFormat(getter.invoke(), scene3d, sp3d, flatText);
	}

	/**
	 * Absent elements leave their part of the format untouched.
	 */
	public static void readThreeDFormat(IThreeDFormat format, Scene3dElementData scene3d, Shape3DElementData sp3d, LineWidthParser flatText)
	{
		if (format == null)
		{
			return;
		}

		if (scene3d != null)
		{
			CameraDataMapper.applyCameraData(format.getCamera(), scene3d.getCamera());
			LightRigConverter.load(format.getLightRig(), scene3d.getLightRig());
			if (scene3d.getBackdrop() != null && format instanceof ThreeDFormatImpl)
			{
				BackdropVectorConverter.applyCameraVectors(((ThreeDFormatImpl)format).getState().getBackdrop(), scene3d.getBackdrop());
			}
		}

		if (sp3d != null)
		{
			BevelSerializer.readBevel(format.getBevelTop(), sp3d.getBevelTop());
			BevelSerializer.readBevel(format.getBevelBottom(), sp3d.getBevelBottom());
			if (sp3d.getExtrusionColor() != null)
			{
				ColorApplier.applyColor(format.getExtrusionColor(), sp3d.getExtrusionColor());
			}
			if (sp3d.getContourColor() != null)
			{
				ColorApplier.applyColor(format.getContourColor(), sp3d.getContourColor());
			}
			format.setDepth(sp3d.getDepth());
			format.setExtrusionHeight(sp3d.getExtrusionHeight());
			format.setContourWidth(sp3d.getContourWidth());
			format.setMaterial(sp3d.getPresetMaterial());
		}

		// flatTx keeps only the z position of flat text
		if (flatText != null && format instanceof ThreeDFormatImpl)
		{
			((ThreeDFormatImpl)format).getState().setDepth((float)flatText.getWidth());
			((ThreeDFormatImpl)format).getState().setVisible(true);
		}
	}

	/**
	 * scene3d is written when a camera or light rig type is set; sp3d when any shape 3-D value
	 * is; flatTx when the flat text depth is nonzero and a factory is given.
	 */
	public static void writeThreeDFormat(IThreeDFormat format, Scene3dElementData.Scene3dFactory sceneFactory, Shape3DElementData.Getter sp3dFactory, LineWidthParser.WidthFactory flatTextFactory)
	{
		if (format == null)
		{
			return;
		}

		if (hasScene(format))
		{
			Scene3dElementData scene3d = sceneFactory.create();
			CameraDataMapper.extractCameraData(format.getCamera(), scene3d.getCamera());
			LightRigConverter.save(format.getLightRig(), scene3d.getLightRig());
			if (format instanceof ThreeDFormatImpl)
			{
				BackdropVectorConverter.extractCameraVectors(((ThreeDFormatImpl)format).getState().getBackdrop(), scene3d.getBackdropAdder());
			}
		}

		if (hasShape3D(format))
		{
			Shape3DElementData sp3d = sp3dFactory.get();
			BevelSerializer.writeBevel(format.getBevelTop(), sp3d.getAddBevelTopDelegate());
			BevelSerializer.writeBevel(format.getBevelBottom(), sp3d.getAddBevelBottomDelegate());
			ColorApplier.applyColorIfSet(format.getExtrusionColor(), sp3d.getAddExtrusionColorDelegate());
			ColorApplier.applyColorIfSet(format.getContourColor(), sp3d.getAddContourColorDelegate());
			sp3d.setDepth(format.getDepth());
			sp3d.setExtrusionHeight(format.getExtrusionHeight());
			sp3d.setContourWidth(format.getContourWidth());
			if (format.getMaterial() != -1)
			{
				sp3d.setPresetMaterial(format.getMaterial());
			}
		}

		if (flatTextFactory != null && format instanceof ThreeDFormatImpl
				&& ((ThreeDFormatImpl)format).getState().getDepth() != 0)
		{
			flatTextFactory.create().setWidth(((ThreeDFormatImpl)format).getState().getDepth());
		}
	}

	/**
	 * Whether the camera, light rig or (when it may apply) material is set.
	 */
	public static boolean isDefined(IThreeDFormat format, boolean canApplyMaterial)
	{
		if (format == null)
		{
			return false;
		}
		if (format instanceof ThreeDFormatImpl)
		{
			return ((ThreeDFormatImpl)format).isCustomized(canApplyMaterial);
		}
		return (canApplyMaterial && format.getMaterial() != -1)
				|| format.getCamera().getCameraType() != -1
				|| format.getLightRig().getLightType() != -1;
	}

	/**
	 * Whether anything of the format would be written: a defined scene or material, or any shape
	 * 3-D value.
	 */
	public static boolean hasThreeDFormatting(IThreeDFormat format, boolean canApplyMaterial)
	{
		return isDefined(format, canApplyMaterial) || (format != null && hasShape3D(format));
	}

	private static boolean hasScene(IThreeDFormat format)
	{
		return format.getCamera().getCameraType() != -1 || format.getLightRig().getLightType() != -1;
	}

	private static boolean hasShape3D(IThreeDFormat format)
	{
		return format.getBevelTop().getBevelType() != -1
				|| format.getBevelBottom().getBevelType() != -1
				|| format.getExtrusionColor().getColorType() != -1
				|| format.getContourColor().getColorType() != -1
				|| format.getDepth() != 0
				|| format.getExtrusionHeight() != 0
				|| format.getContourWidth() != 0
				|| format.getMaterial() != -1;
	}
}
