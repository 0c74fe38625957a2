/*
 * Translates a camera's preset type and rotation to and from OLE2 shape properties.
 * applyCameraPreset reads properties 715, 716, 718 and 719 as a four-value signature and matches
 * it against nine patterns. It combines the match with the oblique flag from property 767, then
 * divides the angles in 704 and 705 by 65536 to get degrees. writeCameraPreset writes the same
 * signature for each preset pair and scales the angles back. The tracker's forced and preserved
 * flags link the two directions.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.ole2.PropertyContainer;
import com.aspose.slides.internal.ole2.ShapeProperty;
import com.aspose.slides.internal.ole2.ThreeDStyleFlags;
import com.aspose.slides.ms.System.StringHelper;

class CameraPresetCodec {

    /**
     * A null shapeProperties is read as an empty table, so every property takes its default below.
     */
    static void applyCameraPreset(ICamera camera, PropertyContainer shapeProperties, SlideLoader slideLoader) {

        com.aspose.slides.internal.ole2.PropertyTable props = shapeProperties != null
            ? shapeProperties.getProperties()
            : new com.aspose.slides.internal.ole2.PropertyTable();

        // Needs the concrete CameraImpl; its tracker is marked forced when no pattern matches.
        CameraStateTracker cameraTrack = ((CameraImpl)camera).getComponentRef();

        ShapeProperty rjAngle = TypeCasts.cast(props.getProperty(704), ShapeProperty.class);
        ShapeProperty rjLongitude = TypeCasts.cast(props.getProperty(705), ShapeProperty.class);

        ShapeProperty rjMinAltitude = TypeCasts.cast(props.getProperty(715), ShapeProperty.class);
        ShapeProperty rjAltitue = TypeCasts.cast(props.getProperty(716), ShapeProperty.class);
        ShapeProperty rjMinRotationY = TypeCasts.cast(props.getProperty(718), ShapeProperty.class);
        ShapeProperty rjMaxRotationY = TypeCasts.cast(props.getProperty(719), ShapeProperty.class);
        com.aspose.slides.internal.ole2.ThreeDStyleFlags rjView2D = TypeCasts.cast(props.getProperty(767), ThreeDStyleFlags.class);
        // Without stored flags, a fresh ThreeDStyleFlags supplies the oblique and rotation-axis
        // state.
        if (rjView2D == null) {
            rjView2D = new ThreeDStyleFlags();
        }

        // property values are 32-bit numbers stored as unsigned longs
        final long ALTITUDE_MAX = 1250000;
        // ALTITUDE_MIN and ROTATION_MIN are the unsigned 32-bit forms of -1250000 and -32768, for
        // example 4294967296 - 1250000 = 4293717296.
        final long ALTITUDE_MIN = 4293717296L;
        final long ROTATION_MAX = 32768;
        final long ROTATION_MIN = 4294934528L;

        // Absent properties take these defaults. With none of the four present, the signature
        // (ALTITUDE_MAX, ALTITUDE_MIN, 32768, ROTATION_MIN) matches the third branch and yields
        // 37, or 28 when oblique.
        long minle = ALTITUDE_MAX;
        long altle = ALTITUDE_MIN;
        long maxle = ROTATION_MAX;
        long rotle = ROTATION_MIN;

        if (rjMinAltitude != null) {
            minle = rjMinAltitude.getValue();
        }
        if (rjAltitue != null) {
            altle = rjAltitue.getValue();
        }
        if (rjMinRotationY != null) {
            maxle = rjMinRotationY.getValue();
        }
        if (rjMaxRotationY != null) {
            rotle = rjMaxRotationY.getValue();
        }

        // Each branch tests one combination of the values 0 and the altitude and rotation
        // constants, and picks a non-oblique type or its oblique counterpart nine lower. Zero
        // tests mask to the low 32 bits.
        if (minle == ALTITUDE_MIN && altle == ALTITUDE_MIN && maxle == ROTATION_MIN && rotle == ROTATION_MIN ) {
            camera.setCameraType((!rjView2D.isOblique()) ? 36 : 27);
        } else if ((minle & 0xffffffffL) == 0 && altle == ALTITUDE_MIN && (maxle & 0xffffffffL) == 0 && rotle == ROTATION_MIN) {
            camera.setCameraType((!rjView2D.isOblique()) ? 35 : 26);
        } else if (minle == ALTITUDE_MAX && altle == ALTITUDE_MIN && maxle == 32768 && rotle == ROTATION_MIN) {
            camera.setCameraType((!rjView2D.isOblique()) ? 37 : 28);
        } else if (minle == ALTITUDE_MIN && (altle & 0xffffffffL) == 0 && maxle == ROTATION_MIN && (rotle & 0xffffffffL) == 0) {
            camera.setCameraType((!rjView2D.isOblique()) ? 33 : 24);
        } else if ((minle & 0xffffffffL) == 0 && (altle & 0xffffffffL) == 0 && (maxle & 0xffffffffL) == 0 && (rotle & 0xffffffffL) == 0) {
            camera.setCameraType((!rjView2D.isOblique()) ? 32 : 23);
        } else if (minle == ALTITUDE_MAX && (altle & 0xffffffffL) == 0 && maxle == 32768 && (rotle & 0xffffffffL) == 0) {
            camera.setCameraType((!rjView2D.isOblique()) ? 34 : 25);

        } else if (minle == ALTITUDE_MIN && (altle & 0xffffffffL) == ALTITUDE_MAX && maxle == ROTATION_MIN && (rotle & 0xffffffffL) == 32768) {
            camera.setCameraType((!rjView2D.isOblique()) ? 30 : 21);
        } else if ((minle & 0xffffffffL) == 0 && (altle & 0xffffffffL) == ALTITUDE_MAX && (maxle & 0xffffffffL) == 0 && (rotle & 0xffffffffL) == 32768) {
            camera.setCameraType((!rjView2D.isOblique()) ? 29 : 20);
        } else if (minle == ALTITUDE_MAX && (altle & 0xffffffffL) == ALTITUDE_MAX && maxle == 32768 && (rotle & 0xffffffffL) == 32768) {
            camera.setCameraType((!rjView2D.isOblique()) ? 31 : 22);

        } else {
            // An unrecognised signature falls back to 36 or 27 and sets forced. writeCameraPreset
            // then leaves these properties as read unless preserved is also set.
            camera.setCameraType((!rjView2D.isOblique()) ? 36 : 27);
            cameraTrack.setForced(true);
        }

        // Raw angles carry 16 fractional bits, so a raw 2949120 (45 << 16) means 45 degrees.
        float unitConversion = 65536;

        if (rjView2D.hasDefaultRotationAxis()) {
            // The casts keep the low 32 bits as a signed int, so unsigned values of 2^31 and above
            // turn negative before scaling.
            int rotationXRaw = rjLongitude != null ? (int)rjLongitude.getValue() : 0;
            int rotationYRaw = rjAngle != null ? (int)rjAngle.getValue() : 0;
            int rotationZRaw = 0;

            // X is negated, and 360 is added to a negative result: a raw 2949120 gives -45, which
            // becomes 315.
            float rotationX = -rotationXRaw / unitConversion;
            if (rotationX < 0) {
                rotationX = 360 + rotationX;
            }

            // Y is not negated: a raw -5898240 gives -90, which becomes 270.
            float rotationY = rotationYRaw / unitConversion;
            if (rotationY < 0) {
                rotationY = 360 + rotationY;
            }
            float rotationZ =  rotationZRaw / unitConversion;
            camera.setRotation(rotationX, rotationY, rotationZ);
        } else {
            // Explicit rotation axes are not converted; the rotation is left unset and a level-2
            // warning goes to the deserialization context.
            slideLoader.getDeserializationContext().warn(
                StringHelper.concat("Deserialization of the ",
                    "Style3Dc3DRotationAxisX, ..AxisY, ..AxisZ, ..Angle Camera data is not imlemented yet."),
                2);
        }
    }

    /**
     * shapeProperties is dereferenced directly, so it must be non-null. existsRotation is a
     * one-element out parameter; after the -1 check it ends false only for unsupported preset
     * types with zero angles.
     */
    static void writeCameraPreset(ICamera camera, PropertyContainer shapeProperties, boolean[] existsRotation, SlideWriteContext context) {
        com.aspose.slides.internal.ole2.PropertyTable props = shapeProperties.getProperties();
        CameraStateTracker track = ((CameraImpl)camera).getComponentRef();

        // With preserved set, 717, 720 and 721 are cleared first; the cases below may write 720
        // again.
        if (track.getPreserved()) {
            props.removeProperty(717);
            props.removeProperty(720);
            props.removeProperty(721);
        }

        // The angles are removed before the -1 check, so an unset camera also loses them, and a
        // zero angle later leaves its property absent.
        props.removeProperty(704);
        props.removeProperty(705);

        if (camera.getCameraType() == -1) {
            return;
        }

        final long ALTITUDE_MAX = 1250000;
        final long ALTITUDE_MIN = 4293717296L;
        final long ROTATION_MAX = 32768;
        final long ROTATION_MIN = 4294934528L;

        com.aspose.slides.internal.ole2.ThreeDStyleFlags rjView2D = TypeCasts.cast(props.getProperty(767), ThreeDStyleFlags.class);
        existsRotation[0] = true;

        // Each case writes the signature applyCameraPreset matches for that pair. It removes a
        // property where the read default already gives the wanted value, and sets oblique for the
        // lower type of the pair.
        switch (camera.getCameraType()) {
            case -1:
                existsRotation[0] = false;
                break;
            case 20:
            case 29:
                props.setProperty(new ShapeProperty(715, 0));
                props.setProperty(new ShapeProperty(716, ALTITUDE_MAX));
                props.setProperty(new ShapeProperty(718, 0));
                props.setProperty(new ShapeProperty(719, ROTATION_MAX));
                if (track.getPreserved()) {
                    // 720 is written only when preserved, as a value shifted left by 16, here 90
                    // << 16 = 5898240.
                    props.setProperty(new ShapeProperty(720, 90 << 16));
                }
                rjView2D.setOblique(camera.getCameraType() == 20);
                break;
            case 21:
            case 30:
                props.setProperty(new ShapeProperty(715, ALTITUDE_MIN));
                props.setProperty(new ShapeProperty(716, ALTITUDE_MAX));
                props.setProperty(new ShapeProperty(718, ROTATION_MIN));
                props.setProperty(new ShapeProperty(719, ROTATION_MAX));
                if (track.getPreserved()) {
                    props.setProperty(new ShapeProperty(720, 45 << 16));
                }
                rjView2D.setOblique(camera.getCameraType() == 21);
                break;
            case 22:
            case 31:
                props.removeProperty(715);
                props.setProperty(new ShapeProperty(716, ALTITUDE_MAX));
                props.removeProperty(718);
                props.setProperty(new ShapeProperty(719, ROTATION_MAX));
                if (track.getPreserved()) {
                    props.setProperty(new ShapeProperty(720, 135 << 16));
                }
                rjView2D.setOblique(camera.getCameraType() == 22);
                break;
            case 23:
            case 32:
                props.setProperty(new ShapeProperty(715, 0));
                props.setProperty(new ShapeProperty(716, 0));
                props.setProperty(new ShapeProperty(718, 0));
                props.setProperty(new ShapeProperty(719, 0));
                if (track.getPreserved()) {
                    props.setProperty(new ShapeProperty(720, 0));
                }
                rjView2D.setOblique(camera.getCameraType() == 23);
                break;
            case 24:
            case 33:
                props.setProperty(new ShapeProperty(715, ALTITUDE_MIN));
                props.setProperty(new ShapeProperty(716, 0));
                props.setProperty(new ShapeProperty(718, ROTATION_MIN));
                props.setProperty(new ShapeProperty(719, 0));
                if (track.getPreserved()) {
                    // 4271374336 is the unsigned 32-bit form of -360 << 16.
                    props.setProperty(new ShapeProperty(720, 4271374336L));
                }
                rjView2D.setOblique(camera.getCameraType() == 24);
                break;
            case 25:
            case 34:
                props.removeProperty(715);
                props.setProperty(new ShapeProperty(716, 0));
                props.removeProperty(718);
                props.setProperty(new ShapeProperty(719, 0));
                if (track.getPreserved()) {
                    props.setProperty(new ShapeProperty(720, 180 << 16));
                }
                rjView2D.setOblique(camera.getCameraType() == 25);
                break;
            case 26:
            case 35:
                props.setProperty(new ShapeProperty(715, 0));
                props.removeProperty(716);
                props.setProperty(new ShapeProperty(718, 0));
                props.removeProperty(719);
                if (track.getPreserved()) {
                    // 4289069056 is the unsigned 32-bit form of -90 << 16.
                    props.setProperty(new ShapeProperty(720, 4289069056L));
                }
                rjView2D.setOblique(camera.getCameraType() == 26);
                break;
            case 27:
            case 36:
                // A preset that was guessed on read keeps its original property values unless
                // preserved is set.
                if (track.getForced() && !track.getPreserved()) {
                    break;
                }
                props.setProperty(new ShapeProperty(715, ALTITUDE_MIN));
                props.removeProperty(716);
                props.setProperty(new ShapeProperty(718, ROTATION_MIN));
                props.removeProperty(719);
                // Here 720 is written even without preserved; 4292018176 is the unsigned form of
                // -45 << 16.
                props.setProperty(new ShapeProperty(720, 4292018176L));
                rjView2D.setOblique(camera.getCameraType() == 27);
                break;
            case 28:
            case 37:
                // All four are removed because the read defaults already produce this pair.
                props.removeProperty(715);
                props.removeProperty(716);
                props.removeProperty(718);
                props.removeProperty(719);
                rjView2D.setOblique(camera.getCameraType() == 28);
                break;
            // Other preset types write no signature; nonzero angles below can still set
            // existsRotation back to true.
            default:
                context.warn("Serialization of the non-Legacy CameraPreset types into metroBlob is not imlemented yet.", 2);
                existsRotation[0] = false;
                break;
        }

        // Index 0 is written as X into 705 and index 1 as Y into 704.
        float[] rotation = camera.getRotation();

        if (rotation != null) {
            double unitConversion = 65536.0;
            // X is negated to mirror the read: 315 degrees gives -20643840, which is read back as
            // 315.
            int rotationXRaw = TypeCasts.toInt32(-rotation[0] * unitConversion, 14);
            if (rotationXRaw != 0) {
                props.addProperty(new ShapeProperty(705, rotationXRaw & 0xffffffffL));
                existsRotation[0] = true;
            }

            if (rotation[0] > 90)
                rotation[0] -= 360;

            // Y above 90 moves to the negative range: 315 becomes -45 and is written as -2949120,
            // which reads back as 315.
            if (rotation[1] > 90)
                rotation[1] -= 360;

            int rotationYRaw = TypeCasts.toInt32(rotation[1] * unitConversion, 14);
            if (rotationYRaw != 0) {
                props.addProperty(new ShapeProperty(704, rotationYRaw & 0xffffffffL));
                existsRotation[0] = true;
            }
        }

    }
}
