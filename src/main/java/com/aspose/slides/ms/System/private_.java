package com.aspose.slides.ms.System;

/**
 * A Guid under the short name and member names that its callers use.
 */
public class private_ extends Guid {
    /** The empty Guid. */
    public static final private_ do__4 = new private_();

    public private_() {
    }

    /** Parses the text forms that Guid accepts. */
    public private_(String g) {
        super(g);
    }

    /** A new random Guid. */
    public static private_ if__5() {
        private_ result = new private_();
        Guid.newGuid().copyTo(result);
        return result;
    }

    /** Copies this value into target. */
    public void for__3(Guid target) {
        copyTo(target);
    }

    /** A copy of this value. */
    public private_ for__4() {
        private_ result = new private_();
        copyTo(result);
        return result;
    }
}
