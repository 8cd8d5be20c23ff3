package com.solsatra.android.GAND.GloftBUB3.solsatra.datasharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;

import com.solsatra.android.GAND.GloftBUB3.solsatra.Tracking.ConsentManager;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.datasharing.SiblingProviderStandIn;
import stubs.tracking.ConsentApiStandIn;

/**
 * The consent the tracking checks is shared with the maker's other apps: DataSharer
 * writes it into each sibling's provider.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSharerTest
{
    private static final String SIBLING = "com.solsatra.android.sibling";
    private ConsentApiStandIn consentApi;

    @Before
    public void setUp() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.getInstance().init(app);
        consentApi = new ConsentApiStandIn();
        PackageInfo sibling = new PackageInfo();
        sibling.packageName = SIBLING;
        sibling.applicationInfo = new ApplicationInfo();
        sibling.applicationInfo.packageName = SIBLING;
        shadowOf(app.getPackageManager()).installPackage(sibling);
        ProviderInfo provider = new ProviderInfo();
        provider.authority = SIBLING;
        provider.packageName = SIBLING;
        provider.name = SiblingProviderStandIn.class.getName();
        shadowOf(app.getPackageManager()).addOrUpdateProvider(provider);
    }

    @After
    public void tearDown()
    {
        consentApi.stop();
    }

    @Test
    public void consentTheTrackingChecksReachesTheSiblingProvider() throws Exception
    {
        SiblingProviderStandIn provider = Robolectric.setupContentProvider(SiblingProviderStandIn.class, SIBLING);
        new ConsentManager(60, consentApi.url(), 60).getConsent();
        for (int i = 0; i < 100 && provider.values.size() < 2; i++)
        {
            Thread.sleep(50);
        }
        // the consent and the time it was stamped, as this app keeps them
        assertEquals(2, provider.values.size());
        for (String key : provider.values.keySet())
        {
            assertTrue(key, key.startsWith("AYCE_Consent"));
            assertEquals(DataSharer.getInstance().getValue(key), provider.values.get(key));
        }
    }
}
