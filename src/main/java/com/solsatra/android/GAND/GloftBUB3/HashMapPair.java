package com.solsatra.android.GAND.GloftBUB3;

import java.util.HashMap;

/**
 * A profile's texts by language: the T&C texts first, the pop-up (buy screen) texts second.
 */
public class HashMapPair {
    private final HashMap firstMap;
    private final HashMap secondMap;

    public HashMapPair(HashMap firstMap, HashMap secondMap) {
        this.firstMap = firstMap;
        this.secondMap = secondMap;
    }

    public HashMap getFirstMap() {
        return firstMap;
    }

    public HashMap getSecondMap() {
        return secondMap;
    }
}
