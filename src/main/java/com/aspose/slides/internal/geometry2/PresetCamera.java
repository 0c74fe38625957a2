/*
 * Holds a camera setup picked by an integer preset index whose positions match PRESET_NAMES: a
 * Point3 origin, a distance and a rotationX value. Each constructor runs applyPreset, which resets
 * rotationX and distance and then sets the preset's origin, and for some presets rotationX as
 * well. Setters can change each value afterwards. copy rebuilds a camera from the stored index and
 * then copies the current values onto it, so changes made through the setters survive cloning.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;

public final class PresetCamera implements IGenericCloneable {
    /**
     * This is 0 unless a preset sets it: 65 for indices 29–37 and 45 for 47–61. setRotationX can
     * replace it afterwards.
     */
    private double rotationX;
    /**
     * Every preset starts this at 100, and setDistance keeps it from going negative.
     */
    private double distance;
    /**
     * This is not null once construction finishes, because every case that returns normally sets
     * it. It passes through Point3.Copy on the way out and on the way in.
     */
    private Point3 origin;

    /**
     * There is no range check here, so any value is stored.
     */
    public final void setRotationX(double value) {
        rotationX = value;
    }

    /**
     * The field of view in degrees; 0 for the orthographic and isometric presets.
     */
    public final double getRotationX() {
        return rotationX;
    }

    /**
     * The rotation as latitude, longitude and revolution in 60000ths of a degree.
     */
    public final Point3 getOrigin() {
        return origin.Copy();
    }


    public final void setDistance(double value) {
        // Zero is accepted. A negative value throws and leaves the old distance in place.
        if (value < 0)
            throw new ArgumentOutOfRangeException("value");

        distance = value;
    }

    public final void setOrigin(Point3 value) {
        // The identity test skips the work only when value is the very object already stored.
        // Because origin is set by construction, a null argument reaches the throw.
        if (origin != value) {
            if (value == null)
                throw new ArgumentNullException("value");

            origin = value.Copy();
        }
    }

    public PresetCamera() {
        // Index -1 is not a position in PRESET_NAMES. It gives a zero origin, rotationX 0 and
        // distance 100.
        applyPreset(-1);
    }

    public PresetCamera(int preset) {
        applyPreset(preset);
    }

    /**
     * This is the index the object was built with. No setter changes it, and copy passes it to the
     * new camera's constructor.
     */
    private int presetType;

    private void applyPreset(int preset) {
        // presetType is written before the switch. When the default case throws, construction
        // ends, so no object keeps an unsupported index.
        presetType = preset;


        // These are reset first so that each case sets only what differs; most cases set origin
        // alone and keep rotationX 0 and distance 100.
        rotationX = 0;
        distance = 100;

        // The case numbers line up with positions in PRESET_NAMES: 0 is isometricBottomDown, 46 is
        // orthographicFront, 61 is perspectiveRight. Keep both in the same order. Indices with no
        // case, such as 20 to 28, 38 to 45 and anything above 61, throw
        // NotImplementedException, so the constructor throws for them too.
        switch (presetType) {
            case -1:
                origin = new Point3(0, 0, 0);
                break;

            // Indices 0–19 keep rotationX 0 and change only the origin.
            case 0: {
                origin = new Point3(18882000, 2124000, 17988000);
                break;
            }

            case 1: {
                origin = new Point3(2718000, 2124000, 3612000);
                break;
            }

            case 2:
                origin = new Point3(2700000, 2100000, 0);
                break;

            case 3:
                origin = new Point3(2700000, 19500000, 0);
                break;

            case 4:
                origin = new Point3(3840000, 1080000, 0);
                break;

            case 5:
                origin = new Point3(20040000, 1080000, 0);
                break;

            case 6: {
                origin = new Point3(18390000, 18078000, 3456000);
                break;
            }

            case 7:
                origin = new Point3(1560000, 1080000, 0);
                break;

            case 8:
                origin = new Point3(17760000, 1080000, 0);
                break;

            case 9: {
                origin = new Point3(3210000, 18078000, 18144000);
                break;
            }

            case 10: {
                origin = new Point3(18390000, 3522000, 18144000);
                break;
            }

            case 11:
                origin = new Point3(3840000, 20520000, 0);
                break;

            case 12:
                origin = new Point3(20040000, 20520000, 0);
                break;

            case 13: {
                origin = new Point3(3210000, 3522000, 3456000);
                break;
            }

            case 14:
                origin = new Point3(1560000, 20520000, 0);
                break;

            case 15:
                origin = new Point3(17760000, 20520000, 0);
                break;

            case 16:
                origin = new Point3(18900000, 19500000, 0);
                break;

            case 17:
                origin = new Point3(18900000, 2100000, 0);
                break;

            case 18: {
                origin = new Point3(2718000, 19476000, 17988000);
                break;
            }

            case 19: {
                origin = new Point3(18882000, 19476000, 3612000);
                break;
            }

            // Index 46 has the same zero origin and rotationX 0 as index -1.
            case 46:
                origin = new Point3(0, 0, 0);
                break;

            // Indices 29–37 share one setup, rotationX 65 and a zero origin, so these presets
            // differ only in presetType.
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37: {
                rotationX = 65;
                origin = new Point3(0, 0, 0);
                break;
            }

            // Indices 47–61 all use rotationX 45 and differ only in origin. Index 53 has a zero
            // origin.
            case 47: {
                rotationX = 45;
                origin = new Point3(0, 20400000, 0);
                break;
            }

            case 48: {
                rotationX = 45;
                origin = new Point3(858000, 2358000, 20466000);
                break;
            }

            case 49: {
                rotationX = 45;
                origin = new Point3(20742000, 2358000, 1134000);
                break;
            }

            case 50: {
                rotationX = 45;
                origin = new Point3(0, 1200000, 0);
                break;
            }

            case 51: {
                rotationX = 45;
                origin = new Point3(2634000, 624000, 21384000);
                break;
            }

            case 52: {
                rotationX = 45;
                origin = new Point3(18966000, 624000, 216000);
                break;
            }

            case 53: {
                rotationX = 45;
                origin = new Point3(0, 0, 0);
                break;
            }

            case 54: {
                rotationX = 45;
                origin = new Point3(2070000, 486000, 21426000);
                break;
            }

            case 55: {
                rotationX = 45;
                origin = new Point3(19530000, 486000, 174000);
                break;
            }

            case 56: {
                rotationX = 45;
                origin = new Point3(858000, 20940000, 156000);
                break;
            }

            case 57: {
                rotationX = 45;
                origin = new Point3(20742000, 20940000, 21444000);
                break;
            }

            case 58: {
                rotationX = 45;
                origin = new Point3(1200000, 0, 0);
                break;
            }

            case 59: {
                rotationX = 45;
                origin = new Point3(0, 18576000, 0);
                break;
            }

            case 60: {
                rotationX = 45;
                origin = new Point3(0, 19488000, 0);
                break;
            }

            case 61: {
                rotationX = 45;
                origin = new Point3(20400000, 0, 0);
                break;
            }

            default:
                throw new NotImplementedException();
        }
    }

    public final PresetCamera copy() {
        // Building from presetType cannot throw, since an unsupported index never survives
        // construction. The three setters then overwrite the preset defaults with this object's
        // current values.
        PresetCamera camera = new PresetCamera(presetType);
        camera.setRotationX(rotationX);
        camera.setOrigin(origin.Copy());
        camera.setDistance(distance);
        return camera;
    }

    @Override
    public Object cloneT() {
        // This returns the result of copy() typed as Object, as IGenericCloneable requires.
        return copy();
    }

    /// Dictionary of presets
    private static final AttributeNameTable PRESET_NAMES = new AttributeNameTable(
            "isometricBottomDown",
            "isometricBottomUp",
            "isometricLeftDown",
            "isometricLeftUp",
            "isometricOffAxis1Left",
            "isometricOffAxis1Right",
            "isometricOffAxis1Top",
            "isometricOffAxis2Left",
            "isometricOffAxis2Right",
            "isometricOffAxis2Top",
            "isometricOffAxis3Bottom",
            "isometricOffAxis3Left",
            "isometricOffAxis3Right",
            "isometricOffAxis4Bottom",
            "isometricOffAxis4Left",
            "isometricOffAxis4Right",
            "isometricRightDown",
            "isometricRightUp",
            "isometricTopDown",
            "isometricTopUp",
            "legacyObliqueBottom",
            "legacyObliqueBottomLeft",
            "legacyObliqueBottomRight",
            "legacyObliqueFront",
            "legacyObliqueLeft",
            "legacyObliqueRight",
            "legacyObliqueTop",
            "legacyObliqueTopLeft",
            "legacyObliqueTopRight",
            "legacyPerspectiveBottom",
            "legacyPerspectiveBottomLeft",
            "legacyPerspectiveBottomRight",
            "legacyPerspectiveFront",
            "legacyPerspectiveLeft",
            "legacyPerspectiveRight",
            "legacyPerspectiveTop",
            "legacyPerspectiveTopLeft",
            "legacyPerspectiveTopRight",
            "obliqueBottom",
            "obliqueBottomLeft",
            "obliqueBottomRight",
            "obliqueLeft",
            "obliqueRight",
            "obliqueTop",
            "obliqueTopLeft",
            "obliqueTopRight",
            "orthographicFront",
            "perspectiveAbove",
            "perspectiveAboveLeftFacing",
            "perspectiveAboveRightFacing",
            "perspectiveBelow",
            "perspectiveContrastingLeftFacing",
            "perspectiveContrastingRightFacing",
            "perspectiveFront",
            "perspectiveHeroicExtremeLeftFacing",
            "perspectiveHeroicExtremeRightFacing",
            "perspectiveHeroicLeftFacing",
            "perspectiveHeroicRightFacing",
            "perspectiveLeft",
            "perspectiveRelaxed",
            "perspectiveRelaxedModerately",
            "perspectiveRight");
}
