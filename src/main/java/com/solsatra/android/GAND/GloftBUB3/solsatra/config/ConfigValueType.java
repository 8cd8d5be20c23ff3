/*
 * Tags each config string with the kind of check readStringConfig applies to it. fromName throws
 * IllegalArgumentException for an unknown name.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.config;

enum ConfigValueType {
    COLOR,
    IMAGE,
    FONT,
    ALIGN, // left,right,center
    SIZE,
    NONE;// for other string

    public static ConfigValueType fromName(String name) {
        return Enum.valueOf(ConfigValueType.class, name);
    }

    public static ConfigValueType[] copyValues() {
        return values().clone();
    }
}
