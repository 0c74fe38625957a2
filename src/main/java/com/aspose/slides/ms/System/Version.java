/*
 * Version holds four int parts and a -1 marker for each of build and revision that was not given.
 * The four-argument private constructor checks every given part. The number of given parts (2, 3
 * or 4) is never stored; deepClone and both toString methods work it out again from the markers.
 * equals compares all four fields, so 1.2 and 1.2.0 differ.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * A version number major.minor[.build[.revision]] as .NET System.Version: build and revision are
 * -1 when they were not given, and the text shows only the parts that were given.
 */
public final class Version implements DeepCloneable {
    private final int major;
    private final int minor;
    private final int build;
    private final int revision;

    public Version(int major, int minor) {
        this(major, minor, -1, -1, 2);
    }

    public Version(int major, int minor, int build) {
        this(major, minor, build, -1, 3);
    }

    public Version(int major, int minor, int build, int revision) {
        this(major, minor, build, revision, 4);
    }

    /**
     * parts says how many values the caller gave, so -1 is allowed only for parts that were not
     * given. For example, Version(1, 2) passes 2, which skips the build and revision checks;
     * Version(1, 2, -1) passes 3 and throws.
     */
    private Version(int major, int minor, int build, int revision, int parts) {
        if (major < 0) {
            throw new ArgumentOutOfRangeException("major", "Version's parameters must be greater than or equal to zero.");
        }
        if (minor < 0) {
            throw new ArgumentOutOfRangeException("minor", "Version's parameters must be greater than or equal to zero.");
        }
        if (parts >= 3 && build < 0) {
            throw new ArgumentOutOfRangeException("build", "Version's parameters must be greater than or equal to zero.");
        }
        if (parts == 4 && revision < 0) {
            throw new ArgumentOutOfRangeException("revision", "Version's parameters must be greater than or equal to zero.");
        }
        this.major = major;
        this.minor = minor;
        this.build = build;
        this.revision = revision;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    /** -1 when not given. */
    public int getBuild() {
        return build;
    }

    /** -1 when not given. */
    public int getRevision() {
        return revision;
    }

    @Override
    public Object deepClone() {
        // The copy is made through the constructor with the same number of parts, so it keeps its
        // -1 markers and shows the same text.
        return build < 0 ? new Version(major, minor)
                : revision < 0 ? new Version(major, minor, build) : new Version(major, minor, build, revision);
    }

    /** The parts that were given, such as "4.0" or "10.0.19041". */
    @Override
    public String toString() {
        return toString(build < 0 ? 2 : revision < 0 ? 3 : 4);
    }

    /** The first fieldCount parts (0 to 4); asking for a part that was not given throws. */
    public String toString(int fieldCount) {
        // For example, 10.0.19041 has revision -1, so given is 3: toString(2) gives "10.0",
        // toString(0) gives "", and toString(4) throws.
        int given = build < 0 ? 2 : revision < 0 ? 3 : 4;
        if (fieldCount < 0 || fieldCount > given) {
            throw new ArgumentException("Argument must be between 0 and " + given + ".", "fieldCount");
        }
        int[] parts = {major, minor, build, revision};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < fieldCount; i++) {
            if (i > 0) {
                sb.append('.');
            }
            sb.append(parts[i]);
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Version)) {
            return false;
        }
        Version v = (Version) obj;
        return v.major == major && v.minor == minor && v.build == build && v.revision == revision;
    }

    @Override
    public int hashCode() {
        // Major keeps its low 4 bits, minor and build 8 each, and revision 12. A -1 part fills its
        // field with ones. Versions that differ only in the dropped high bits get the same hash.
        return (major & 0xF) << 28 | (minor & 0xFF) << 20 | (build & 0xFF) << 12 | (revision & 0xFFF);
    }
}
