package com.aspose.slides.Collections.Generic;

import java.util.Objects;

/**
 * A key and its value. It is a value type in the original, so it is copied with Clone or CloneTo
 * where the original copied it by assignment.
 */
public class KeyValuePair<TKey, TValue> {
    private TKey key;

    private TValue value;

    public KeyValuePair() {
    }

    public KeyValuePair(TKey key, TValue value) {
        this.key = key;
        this.value = value;
    }

    public TKey getKey() {
        return key;
    }

    public TValue getValue() {
        return value;
    }

    public void CloneTo(KeyValuePair<TKey, TValue> that) {
        that.key = this.key;
        that.value = this.value;
    }

    public KeyValuePair<TKey, TValue> Clone() {
        KeyValuePair<TKey, TValue> pair = new KeyValuePair<TKey, TValue>();
        this.CloneTo(pair);
        return pair;
    }

    @Override
    public Object clone() {
        return this.Clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyValuePair)) {
            return false;
        }
        KeyValuePair<?, ?> other = (KeyValuePair<?, ?>) obj;
        return Objects.equals(this.key, other.key) && Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        int result = this.key != null ? this.key.hashCode() : 0;
        return 31 * result + (this.value != null ? this.value.hashCode() : 0);
    }

    /**
     * Formats as "[key, value]"; a null key or value is written as nothing.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        if (this.key != null) {
            sb.append(this.key);
        }
        sb.append(", ");
        if (this.value != null) {
            sb.append(this.value);
        }
        sb.append(']');
        return sb.toString();
    }
}
