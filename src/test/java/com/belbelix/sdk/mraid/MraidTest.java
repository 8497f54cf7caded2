/*
 * Tests three MRAID helpers: the share of an ad rectangle that lies on a 500 by 800 screen, the
 * text of the JavaScript calls the driver injects, and the joining of a raw resource's lines. The
 * default locale is saved when the test object is built and restored after each test, so the
 * German locale set below does not reach other tests.
 */
package com.belbelix.sdk.mraid;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.location.Location;

import com.belbelix.sdk.mraid.properties.MRAIDRectangle;
import com.belbelix.sdk.utils.ResUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MraidTest {

    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void exposureIsTheShareOnScreenAndZeroWhenNothingShows() {
        // Worked: x runs from -20 to 80, so 80 of the 100 columns are on the 500-wide screen, and
        // all 100 rows fit in 800, which gives 80.
        assertEquals(80f, ExposeChecker.calculateExposure(new MRAIDRectangle(-20, 0, 100, 100), 500, 800), 0.001f);
        // scrolled past the bottom edge, past both edges, hidden
        assertEquals(0f, ExposeChecker.calculateExposure(new MRAIDRectangle(0, 900, 100, 100), 500, 800), 0f);
        assertEquals(0f, ExposeChecker.calculateExposure(new MRAIDRectangle(600, 900, 100, 100), 500, 800), 0f);
        assertEquals(0f, ExposeChecker.calculateExposure(new MRAIDRectangle(0, 0, 0, 0), 500, 800), 0f);
    }

    @Test
    public void numbersReachJavaScriptWithDecimalPointsWhateverTheLocale() {
        // German formatting writes decimals with a comma, so this test shows that the driver's
        // numbers keep a point.
        Locale.setDefault(Locale.GERMANY);
        final List<String> scripts = new ArrayList<>();
        // The driver gets null and then a web view whose injectJavaScript only records each
        // script, so the list holds the three calls below in order.
        MRAIDJsDriver driver = new MRAIDJsDriver(null);
        driver.setWebView(new MRAIDWebView() {
            @Override
            public void injectJavaScript(String js) {
                scripts.add(js);
            }
        });
        driver.fireExposureChangeEvent(12.5f, new MRAIDRectangle(1, 2, 3, 4));
        driver.fireAudioVolumeChangeEvent(0.5f);
        Location location = new Location("gps");
        location.setLatitude(52.25);
        location.setLongitude(4.5);
        location.setAccuracy(10.5f);
        location.setTime(System.currentTimeMillis());
        driver.setLocation(location);

        assertEquals("mraid.fireExposureChangeEvent(12.500000, {x:1, y:2, width:3, height:4}, null);", scripts.get(0));
        assertEquals("mraid.fireAudioVolumeChangeEvent(0.500000);", scripts.get(1));
        // Only the start of the script is checked, because the rest carries the fix time taken
        // from the clock, which differs on every run.
        assertEquals(0, scripts.get(2).indexOf("mraid.setCurrentLocation(52.250000, 4.500000, 1, 10.500000, "));
    }

    @Test
    public void rawResourceIsReadPastBlankLines() throws Exception {
        Context base = RuntimeEnvironment.getApplication();
        Resources real = base.getResources();
        final Resources resources = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String defPackage) {
                return 1;
            }

            @Override
            public InputStream openRawResource(int id) {
                return new ByteArrayInputStream("var a = 1;\n\nvar b = 2;\n".getBytes());
            }
        };
        Context context = new ContextWrapper(base) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
        // The resource's lines come back joined with no line breaks, and the blank line adds
        // nothing.
        assertEquals("var a = 1;var b = 2;", ResUtils.readRaw(context, "mraid"));
    }
}
