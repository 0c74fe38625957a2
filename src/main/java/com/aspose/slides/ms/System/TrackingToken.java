package com.aspose.slides.ms.System;

import java.util.concurrent.atomic.AtomicLong;

/**
 * An identity that marks one scope of work, such as the rendering of one page, so that the work
 * done in it can be matched up later. Copies of a token (snapshot, capture) match it; a token made
 * by current() matches no other token. A token made with the constructor is the empty token.
 */
public final class TrackingToken {
    private static final AtomicLong lastId = new AtomicLong();

    private long id;

    /** The empty token. */
    public TrackingToken() {
    }

    private TrackingToken(long id) {
        this.id = id;
    }

    /** A new token, distinct from every other token made so far. */
    public static TrackingToken current() {
        return new TrackingToken(lastId.incrementAndGet());
    }

    /** A copy of this token, which matches it. */
    public TrackingToken capture() {
        return new TrackingToken(id);
    }

    public TrackingToken snapshot() {
        return new TrackingToken(id);
    }

    /** Copies this token into target (target = this). */
    public void assignFrom(TrackingToken target) {
        target.id = id;
    }

    /** Whether the two tokens are copies of one token; null matches only null. */
    public static boolean matches(TrackingToken a, TrackingToken b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.id == b.id;
    }
}
