/*
 * Shared zero-length int and String arrays; having no elements, they hold nothing that callers
 * could change.
 */
package com.solsatra.android.GAND.GloftBUB3;

public class EmptyArrays {
    public static final int[] emptyIntsA = new int[0];
    public static final int[] emptyIntsB = new int[0];
    public static final int[] emptyIntsC = new int[0];
    public static final String[] emptyStrings = new String[0];

    public EmptyArrays() {
    }
}
