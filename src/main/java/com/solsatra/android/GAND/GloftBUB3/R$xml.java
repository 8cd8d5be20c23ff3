package com.solsatra.android.GAND.GloftBUB3;

public final class R$xml
{
    
    public static final int provider_paths = 2131034112;
    
}
