package com.aspose.slides.internal.properties;

import com.aspose.slides.internal.layout3.BorderToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared keyword values: one BorderToken per value and name, made on first request, so equal
 * keywords are the same instance.
 */
public final class BorderTokens {
    private static final Map<String, BorderToken> tokens = new HashMap<String, BorderToken>();

    private BorderTokens() {
    }

    public static synchronized BorderToken of(int value, String name) {
        String key = value + ":" + name;
        BorderToken token = tokens.get(key);
        if (token == null) {
            token = new BorderToken(value, name);
            tokens.put(key, token);
        }
        return token;
    }
}
