package com.solsatra.android.GAND.GloftBUB3;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** public.xml pins each shipped resource to R's id, so numeric ids in the code reach it too. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdTest {
    @Test
    public void numericIdAndRNameReachTheSameResource() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0x7f08001a, R.string.string_app_name);
        assertEquals(context.getString(2131230746), context.getString(R.string.string_app_name));
    }
}
