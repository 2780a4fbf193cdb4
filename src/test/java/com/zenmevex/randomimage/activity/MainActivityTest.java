/*
 * Robolectric tests for MainActivity. Each test starts from an activity built with no ad choice
 * and statusApp "0". The tests check the tab titles, the page switches and outgoing intents of the
 * navigation drawer, the redirect taken when statusApp is "1", and the exit dialog on back. setUp
 * registers Picasso's provider, sets the static AdConfig fields, builds the activity, drains the
 * main looper and keeps the first intent it started. The select helper opens the drawer and fires
 * one menu item. It then steps the close animation until the drawer shuts and returns whatever
 * intent the item started.
 */
package com.zenmevex.randomimage.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import com.agcwallpaper.lionwallpaper.R;
import com.google.android.material.navigation.NavigationView;

import config.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Built fresh in setUp. The select helper and every test except the redirect test use it; the
     * redirect test builds its own activity.
     */
    private MainActivity main;
    /**
     * The first intent the activity started during setup. tabsAreTitledFromStrings expects its
     * action to be the runtime permission request.
     */
    private Intent permissionRequest;

    @Before
    public void setUp() {
        TestSupport.setUpPicasso();
        AdConfig.selectMainAds = "";
        // "0" keeps the activity out of the redirect-and-finish path that
        // statusAppOneRedirectsAndFinishes covers with "1".
        AdConfig.statusApp = "0";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever the activity posted to the main looper during creation, before the started
        // intent is read.
        shadowOf(getMainLooper()).idle();
        // getNextStartedActivity pops the queue, so the intent select returns later belongs only
        // to the menu item it fired.
        permissionRequest = shadowOf(main).getNextStartedActivity();
    }

    /**
     * Returns the intent started by selecting itemId, or null when the item started none, as the
     * nav_more case asserts.
     */
    private Intent select(int itemId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Opening without animation puts the drawer straight into the open state, so the loop
        // below only has to wait for the close.
        main.drawerLayout.openDrawer(Gravity.START, false);
        shadowOf(getMainLooper()).idle();
        assertTrue(main.onNavigationItemSelected(nav.getMenu().findItem(itemId)));
        // The close animation advances in computeScroll(), which only drawing calls.
        for (int i = 0; i < 40 && main.drawerLayout.isDrawerOpen(Gravity.START); i++) {
            // At most 40 steps of 50 ms, two simulated seconds, are allowed for the close; the
            // assertion after the loop fails if the drawer is still open.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            main.drawerLayout.computeScroll();
        }
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void tabsAreTitledFromStrings() {
        // Three tabs in the order recipe, fav, more, which matches the pager indexes 0, 1 and 2
        // that the drawer test checks.
        assertEquals(3, main.tabLayout.getTabCount());
        assertEquals(main.getString(R.string.recipe), main.tabLayout.getTabAt(0).getText().toString());
        assertEquals(main.getString(R.string.fav), main.tabLayout.getTabAt(1).getText().toString());
        assertEquals(main.getString(R.string.more), main.tabLayout.getTabAt(2).getText().toString());
        // Two side effects of creation are checked here as well: the static storage directory path
        // ends in "Test", and setUp captured the permission request.
        assertTrue(MainActivity.storageDirectory.getPath().endsWith("Test"));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", permissionRequest.getAction());
    }

    @Test
    public void drawerItemsSwitchPagesAndCloseDrawer() {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The nav_cat item exists in the menu but is hidden.
        assertFalse(nav.getMenu().findItem(R.id.nav_cat).isVisible());
        // nav_more only moves the pager to page 2 and starts no activity, so the intent is null.
        assertNull(select(R.id.nav_more));
        assertEquals(2, main.viewPager.getCurrentItem());
        select(R.id.nav_fav);
        assertEquals(1, main.viewPager.getCurrentItem());
        select(R.id.nav_wall);
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    @Test
    public void drawerItemsSendTextAndOpenLinks() {
        Intent share = select(R.id.nav_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share and feedback both carry text in EXTRA_TEXT, share only its ending is pinned.
        // Privacy, rate and more-apps put their address in the intent data instead.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.agcwallpaper.lionwallpaper"));
        assertEquals("http://play.google.com/store/apps/details?id=com.agcwallpaper.lionwallpaper",
                select(R.id.nav_feedback).getStringExtra(Intent.EXTRA_TEXT));
        // Privacy opens whatever AdConfig.privacyPolicyUrl holds at that moment.
        assertEquals(AdConfig.privacyPolicyUrl, select(R.id.nav_privacy).getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=com.agcwallpaper.lionwallpaper",
                select(R.id.nav_rate).getDataString());
        assertTrue(select(R.id.moreapp).getDataString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void statusAppOneRedirectsAndFinishes() {
        // Both fields are set before building, so the activity reads them during setup. It is
        // expected to start a view of linkRedirect and then finish itself.
        AdConfig.statusApp = "1";
        AdConfig.linkRedirect = "https://example.com/new-app";
        MainActivity redirected = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("https://example.com/new-app", shadowOf(redirected).getNextStartedActivity().getDataString());
        assertTrue(redirected.isFinishing());
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Back does not finish at once; it first shows an AlertDialog.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button dismisses the dialog and leaves the activity running. The looper
        // idle lets the dismissal take effect before it is checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // A second back press shows a new dialog, fetched again as the latest one, and its
        // positive button finishes the activity.
        main.onBackPressed();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
