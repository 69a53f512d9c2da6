/*
 * Checks the browser preference object in two ways: the values it reports before anything is
 * written, and that every setter writes through to shared storage. A second instance built on the
 * application context must read back all changed values and see later writes made through either
 * instance.
 */
package app.browser.core.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alratec.cbrowser.app.BrowserApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.core.base.config.SearchEngines;

@RunWith(RobolectricTestRunner.class)
public class BrowserSettingsTest {

    private BrowserSettings settings;

    @Before
    public void setUp() {
        settings = BrowserApp.getComponent().getPreferences();
    }

    @Test
    public void defaultsEnableAllTenProvidersInOrder() {
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), settings.getSearchProviderOrder());
        // 0x3FF sets the ten low bits, one enable bit for each provider index from 0 to 9.
        assertEquals(0x3FF, settings.getSearchProviderFlags());
        assertEquals(0, settings.getSearchChoice());
        assertFalse(settings.isCustomSearchUrl());
        assertEquals("", settings.getHomepage());
        assertTrue(settings.isSearchSuggestionsEnabled());
        assertTrue(settings.getCookiePolicy());
        assertTrue(settings.isSessionSaveEnabled());
    }

    @Test
    public void changesPersistForANewInstance() {
        List<Integer> order = settings.getSearchProviderOrder();
        // Swapping positions 0 and 3 of the identity order gives 3,1,2,0 and then 4 to 9, which is
        // checked below.
        Collections.swap(order, 0, 3);
        settings.setSearchProviderOrder(order);
        // 0x3FF ^ 0x200 clears bit 9 only, leaving providers 0 to 8 enabled, so it reads back as
        // 0x1FF.
        settings.setSearchProviderFlags(0x3FF ^ (1 << 9));
        settings.setSearchChoice(3);
        settings.setHomepage("http://home.example.org");
        settings.setSearchSuggestionsEnabled(false);
        settings.setCookiePolicy(false);
        settings.setSessionSaveEnabled(false);
        // The search URL is set to a built-in provider prefix, which the new instance must not
        // count as custom.
        settings.setSearchUrl(SearchEngines.urlPrefixes[3]);

        BrowserSettings again = new BrowserSettings(BrowserApp.getAppContext());
        assertEquals(Arrays.asList(3, 1, 2, 0, 4, 5, 6, 7, 8, 9), again.getSearchProviderOrder());
        assertEquals(0x1FF, again.getSearchProviderFlags());
        assertEquals(3, again.getSearchChoice());
        assertEquals("http://home.example.org", again.getHomepage());
        assertFalse(again.isSearchSuggestionsEnabled());
        assertFalse(again.getCookiePolicy());
        assertFalse(again.isSessionSaveEnabled());
        assertFalse(again.isCustomSearchUrl());

        again.setSearchUrl("http://my.example.org/find?q=");
        // The flag is written through the second instance and read through the first, and the
        // change must be visible there.
        assertTrue(settings.isCustomSearchUrl());
    }
}
