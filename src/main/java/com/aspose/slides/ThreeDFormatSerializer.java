/*
 * Converts a shape's 3-D format between an IThreeDFormat and a legacy property table.
 * writeThreeDFormatToPpt reads the drawing spec's table into the format, and it also changes the
 * shape's line fill and the format's contour and extrusion colours. readThreeDFormatFromPpt writes
 * the format into a table and removes entries that would only hold defaults. Both use the same
 * conversions: lengths divided or multiplied by 12700, the bevel fixed at 1.062992125984252, and
 * the same property values for each material.
 */
package com.aspose.slides;

import com.aspose.slides.internal.ole2.PropertyTable;
import com.aspose.slides.internal.ole2.PropertyContainer;
import com.aspose.slides.internal.ole2.FlagProperty;
import com.aspose.slides.internal.ole2.ThreeDStyleFlags;
import com.aspose.slides.internal.ole2.ShapeProperty;

class ThreeDFormatSerializer {
	static void writeThreeDFormatToPpt(IThreeDFormat threeD, boolean maxFill, SlideComponentWrapper context) {
		PropertyContainer propertyContainer = context.getDrawingSpec().getPropertyContainer();

		final Shape shape = (Shape) context.getComponent();

		PropertyTable props = propertyContainer != null ? propertyContainer.getProperties() : new PropertyTable();

		FlagProperty flags = com.aspose.slides.internal.xmlnames.TypeCasts
				.cast(props.get(703), FlagProperty.class);
		// Nothing changes unless the entry at 703 is a FlagProperty that is both enabled and
		// active.
		if (flags == null || !flags.isEnabled() || !flags.isActive()) {
			return;
		}

		ShapeProperty extrusionDepth = com.aspose.slides.internal.xmlnames.TypeCasts
				.cast(props.get(644), ShapeProperty.class);
		ShapeProperty extrusionHeight = com.aspose.slides.internal.xmlnames.TypeCasts
				.cast(props.get(645), ShapeProperty.class);
		ShapeProperty extrusionColor = com.aspose.slides.internal.xmlnames.TypeCasts
				.cast(props.get(647), ShapeProperty.class);
		ShapeProperty o3dc3DSpecularAmt = com.aspose.slides.internal.xmlnames.TypeCasts
				.cast(props.get(640), ShapeProperty.class);
		ShapeProperty f3dc3DShininess = com.aspose.slides.internal.xmlnames.TypeCasts
				.cast(props.get(641), ShapeProperty.class);
		ShapeProperty o3dc3DDiffuseAmt = com.aspose.slides.internal.xmlnames.TypeCasts
				.cast(props.get(642), ShapeProperty.class);
		ShapeProperty style3Dc3DRotationAxExtX = com.aspose.slides.internal.xmlnames.TypeCasts
				.cast(props.get(710), ShapeProperty.class);
		ShapeProperty style3Dc3DRotationAxExtY = com.aspose.slides.internal.xmlnames.TypeCasts
				.cast(props.get(711), ShapeProperty.class);
		ShapeProperty style3Dc3DRotationAxExtZ = com.aspose.slides.internal.xmlnames.TypeCasts
				.cast(props.get(712), ShapeProperty.class);
		ShapeProperty fc3DAmbientIntens = com.aspose.slides.internal.xmlnames.TypeCasts
				.cast(props.get(713), ShapeProperty.class);

		ThreeDFormatState tdLocal = ((ThreeDFormatImpl) threeD).getState();

		int extrusionHeightV = 0;
		{
			final int view = extrusionDepth != null ? (int) extrusionDepth.getValue() : 0;
			extrusionHeightV = view;
		}
		int contourWidthV = 457200;
		{
			final int view = extrusionHeight != null ? (int) extrusionHeight.getValue() : 457200;
			contourWidthV = view;
		}

		// Example with both entries missing: (0 + 457200 - 27000) / 12700 ≈ 33.87 for the
		// extrusion height, and the depth below comes out as 0.
		double eh = (-extrusionHeightV + contourWidthV - 13500 - 13500) / (12700.0);
		threeD.setExtrusionHeight(eh);
		// legacy bevel size: 13500 EMU expressed in points
		threeD.getBevelTop().setWidth(maxFill ? 0.0 : 1.062992125984252);
		threeD.getBevelTop().setHeight(maxFill ? 0.0 : 1.062992125984252);
		threeD.getBevelTop().setBevelType(0);
		threeD.getBevelBottom().setWidth(maxFill ? 0.0 : 1.062992125984252);
		threeD.getBevelBottom().setHeight(maxFill ? 0.0 : 1.062992125984252);
		threeD.getBevelBottom().setBevelType(0);
		final double depth = (extrusionHeightV / 12700.0);
		threeD.setDepth(depth);

		long specular = 0;
		long diff = 65536;
		long ambient = 5;
		long material = 0;

		{
			final long view = o3dc3DSpecularAmt != null ? o3dc3DSpecularAmt.getValue() : 0;
			specular = view;
		}
		{
			final long view = f3dc3DShininess != null ? f3dc3DShininess.getValue() : 65536;
			diff = view;
		}
		{
			final long view = o3dc3DDiffuseAmt != null ? o3dc3DDiffuseAmt.getValue() : 5;
			ambient = view;
		}
		{
			final long view = fc3DAmbientIntens != null ? fc3DAmbientIntens.getValue() : 0;
			material = view;
		}

		// Some checks compare only the low 32 bits. With none of the four entries present the
		// values are 0, 65536, 5 and 0, which match no pattern because specular is 0, so material
		// 3 is chosen.
		if ((specular & 0xffffffffl) == 80000 && diff == 65536
				&& ambient == 5 && material == 0) {
			threeD.setMaterial(5);
		} else if ((specular & 0xffffffffl) == 80000 && (diff & 0xffffffffl) == 43712
				&& ambient == 5 && material == 0) {
			threeD.setMaterial(4);
		} else if (specular == 0 && (diff & 0xffffffffl) == 0
				&& (ambient & 0xffffffffl) == 0 && (material & 0xffffffffl) == 1) {
			threeD.setMaterial(6);
		} else {
			threeD.setMaterial(3);
		}

		// Any of the three rotation entries only raises a level 3 warning; their values are never
		// read.
		if (style3Dc3DRotationAxExtX != null || style3Dc3DRotationAxExtY != null
				|| style3Dc3DRotationAxExtZ != null) {
			context.getPresentationContext().getDeserializationContext().warn(com.aspose.slides.ms.System.StringHelper.concat4(
					"Deserialization of some ThreeDFormat ppt data (Style3Dc3DRotationCenterX, ..Y, ..Z)", " is not imlemented yet."),
					3);
		}

		// The contour colour always comes from the shape's solid fill colour. The extrusion colour
		// copies it too, but only when no extrusion colour entry exists and the fill type is 1.
		shape.getLineFormat().getFillFormat().setFillType((byte) 0);
		((ColorFormatImpl) threeD.getContourColor()).setFillColor(((ColorFormatImpl) shape.getFillFormat().getSolidFillColor())
				.getColorValue().toArgb());

		// Otherwise a colour record is decoded from the entry's value or from the default
		// 268435703, the same value that readThreeDFormatFromPpt skips writing.
		if (extrusionColor != null || shape.getFillFormat().getFillType() != 1) {
			ColorCodec.applyColorRecord(threeD.getExtrusionColor(),
					extrusionColor != null ? extrusionColor.getValue() : 268435703L, 1.0);
		} else {
			((ColorFormatImpl) threeD.getExtrusionColor())
					.setFillColor(((ColorFormatImpl) shape.getFillFormat().getSolidFillColor())
							.getColorValue().toArgb());
		}

		CameraPresetCodec.applyCameraPreset(threeD.getCamera(), propertyContainer, context.getPresentationContext());
		LightRigCodec.applyLightRigPreset(threeD.getLightRig(), propertyContainer, context.getPresentationContext());

		final PropertyContainer convContext = context.getDrawingSpec().getTertiaryOptions();

		ThreeDBackdropCodec.readBackdrop(tdLocal.getBackdrop(), propertyContainer, convContext);
	}

	static void readThreeDFormatFromPpt(IThreeDFormat threeD, PropertyContainer cont,
			PropertyContainer processingDrawingContext, SlideWriteContext context) {
		PropertyTable propbag = cont.getProperties();

		// A null format clears every 3-D entry: 0x280 to 0x28C (640 to 652), 0x2C0 to 0x2D9 (704
		// to 729), and 703 and 767 one by one.
		if (threeD == null) {
			for (int i = 0x280; i < 0x28d; i++) {
				propbag.remove(i);
			}

			propbag.remove(703);

			for (int i = 0x2c0; i < 0x2da; i++) {
				propbag.remove(i);
			}

			propbag.remove(767);
			return;
		}

		boolean allDefault = true;

		// The flag entry (enabled and locked) and a ThreeDStyleFlags marker are added first. Later
		// branches set override bits on this same flags object, and the method's last step removes
		// 703 and 767 again if nothing non-default was written.
		FlagProperty flags = new FlagProperty();
		flags.setEnabled(true);
		flags.setLocked(true);
		propbag.add(flags);

		ThreeDStyleFlags marker = new ThreeDStyleFlags();
		propbag.add(marker);

		ThreeDFormatState tdLocal = ((ThreeDFormatImpl) threeD).getState();
		ShapeProperty value;

		// Camera, light rig and backdrop are written only when the camera or the light type is not
		// -1; otherwise allDefault stays true at this point.
		if (((ThreeDFormatImpl) threeD).getCamera().getCameraType() != -1
				|| ((ThreeDFormatImpl) threeD).getLightRig().getLightType() != -1) {
			boolean[] tmp = {false};
			CameraPresetCodec.writeCameraPreset(threeD.getCamera(), cont, tmp, context);

			LightRigCodec.writeLightRigPreset(threeD.getLightRig(), cont, tmp, context);
			// the flag tells whether camera or light rig data was written
			allDefault = !tmp[0];

			ThreeDBackdropCodec.writeBackdrop(tdLocal.getBackdrop(), cont, processingDrawingContext, context);
		}

		// Depth, width and extrusion colour are handled only when the contour width, the extrusion
		// height or a bevel type differs from its unset value.
		if (threeD.getContourWidth() != 0 || threeD.getExtrusionHeight() != 0
				|| threeD.getBevelTop().getBevelType() != -1
				|| threeD.getBevelBottom().getBevelType() != -1) {

			// Any bevel other than type 0 at about 1.063 points per side, within 1E-6, produces a
			// warning, and then depth and width are not written.
			if ((com.aspose.slides.ms.System.SystemMath.abs(threeD.getBevelTop().getWidth() - 1.062992125984252) > 1E-6)
					|| (com.aspose.slides.ms.System.SystemMath.abs(threeD.getBevelTop().getHeight() - 1.062992125984252) > 1E-6)
					|| threeD.getBevelTop().getBevelType() != 0
					|| (com.aspose.slides.ms.System.SystemMath.abs(threeD.getBevelBottom().getWidth() - 1.062992125984252) > 1E-6)
					|| (com.aspose.slides.ms.System.SystemMath.abs(threeD.getBevelBottom().getHeight() - 1.062992125984252) > 1E-6)
					|| threeD.getBevelBottom().getBevelType() != 0) {
				context.warn("Ppt serialization of the Bevel is not imlemented yet.", 2);
			} else {
				final int depth = com.aspose.slides.internal.xmlnames.TypeCasts
						.toInt32((threeD.getDepth() * 12700.0), 14);
				if (depth != 0) {
					propbag.add(new ShapeProperty(644, depth & 0xffffffffl));
				}

				// Inverts the reading formula: width = height * 12700 + 27000 + depth. For height
				// 0 and depth 1.0 (12700) this gives 39700, which differs from the default 457200
				// and is therefore stored.
				final long width = com.aspose.slides.internal.xmlnames.TypeCasts
						.toUInt32((threeD.getExtrusionHeight() * 12700.0 + 13500.0 + 13500.0 + depth), 14);
				if ((int) (width & 0xffffffffl) != (int) (457200 & 0xffffffffl)) {
					propbag.add(new ShapeProperty(645,
							(width & 0xffffffffl)));
				}

				allDefault = false;
			}

			// A colour equal to the default record is not stored, but the fill and outline
			// overrides are set either way.
			if (threeD.getExtrusionColor().getColorType() != -1) {
				final long intColor = ColorCodec.encodeColor(threeD.getExtrusionColor(), context);

				if ((int) (intColor & 0xffffffffl) != (int) (268435703L & 0xffffffffl)) {
					value = new ShapeProperty(647,
							(intColor & 0xffffffffl));
					propbag.add(value);
				}
				flags.setFillOverride(true);
				flags.setOutlineOverride(true);
				allDefault = false;
			}
		}

		// Materials 5, 4 and 6 write the values that writeThreeDFormatToPpt's material checks look
		// for. Materials 3 and -1 clear 640 to 642, and material 3 still counts as non-default.
		if (threeD.getMaterial() != -1 && threeD.getMaterial() != 3) {

			if (threeD.getMaterial() == 5) {
				value = new ShapeProperty(640, 80000l);
				propbag.add(value);

				propbag.remove(641);
				propbag.remove(642);
				allDefault = false;
			} else if (threeD.getMaterial() == 4) {
				value = new ShapeProperty(640, 80000l);
				propbag.add(value);

				value = new ShapeProperty(641, 43712l);
				propbag.add(value);

				propbag.remove(642);

				flags.setMaterialOverride(true);
				flags.setShadingOverride(true);
				allDefault = false;
			} else if (threeD.getMaterial() == 6) {
				propbag.remove(640);

				value = new ShapeProperty(641, 0l);
				propbag.add(value);

				value = new ShapeProperty(642, 0l);
				propbag.add(value);

				value = new ShapeProperty(713, 1l);
				propbag.add(value);
				allDefault = false;
			} else {
				// Any other material only warns and leaves 640 to 642 untouched.
				context.warn("Ppt serialization of the non-Legacy material is not imlemented yet.", 3);
			}
		} else {
			propbag.remove(640);
			propbag.remove(641);
			propbag.remove(642);

			if (threeD.getMaterial() == 3) {
				allDefault = false;
			}
		}

		if (allDefault) {
			propbag.remove(703);
			propbag.remove(767);
		}
	}

}
