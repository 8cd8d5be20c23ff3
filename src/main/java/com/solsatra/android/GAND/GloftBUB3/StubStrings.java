/*
 * Two accessors that each return null, so callers must handle a null result.
 */
package com.solsatra.android.GAND.GloftBUB3;

public class StubStrings
{
    public static String getStubValue()
    {
        return null;
    }
    public static String getStubValueAlt()
    {
        return null;
    }
}
