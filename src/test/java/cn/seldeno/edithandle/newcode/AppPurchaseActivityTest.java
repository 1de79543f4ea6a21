/*
 * Tests AppPurchaseActivity, the full purchase screen, and the home screen's purchase panel
 * against TestBilling inventory. The screen shows the effects title and prices when the
 * PURCHASE_TYPE extra is absent and the filter ones for PURCHASE_FILTER. Owned SKUs become stored
 * flags and unlocked catalog items, and a true Boolean is posted on the default EventBus, which
 * Events counts. The result code shows whether a purchase went through, and reset() clears the
 * inventory and unregisters the subscriber after every test.
 */
package cn.seldeno.edithandle.newcode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pinkanaloglook.uselfiecamera.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.FilterCatalog;
import unnamed.FilterItem;
import unnamed.PrefsStore;
import unnamed.PurchaseStore;
import unnamed.TestBilling;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppPurchaseActivityTest {

    /**
     * EventBus subscriber that counts only true Boolean events; the handler is public because
     * EventBus requires subscriber methods to be public.
     */
    public static class Events {
        int count;

        @Subscribe
        public void onEvent(Boolean purchased) {
            if (purchased) count++;
        }
    }

    private final Events events = new Events();

    @After
    public void reset() {
        TestBilling.reset();
        EventBus.getDefault().unregister(events);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts the items still marked locked.
     */
    private static int locked(java.util.List<? extends FilterItem> items) {
        int n = 0;
        for (FilterItem item : items) if (item.locked) n++;
        return n;
    }

    @Test
    public void effectScreenShowsPricesAndRefusedPurchaseChangesNothing() {
        // Registered before creation, so a count of 1 shows that the screen posts one true event
        // at startup even with nothing owned.
        EventBus.getDefault().register(events);
        AppPurchaseActivity a = Robolectric.buildActivity(AppPurchaseActivity.class).setup().get();
        assertEquals(1, events.count);
        assertEquals("Unlock All for -", text(a, R.id.textview_unlockall_price));
        assertEquals(a.getString(R.string.unlockeffect_title), text(a, R.id.textview_unlockfilter_title));
        assertEquals("Unlock Effects for -", text(a, R.id.textview_unlockfilter_price));
        // Both purchases are refused because nothing is owned: no flag is set, no event is added
        // and the result stays cancelled.
        click(a, R.id.button_unlockfilter);
        click(a, R.id.button_unlocall);
        assertFalse(PrefsStore.isAddBlendUnlocked(a));
        assertFalse(PrefsStore.isPurchased(a));
        assertEquals(1, events.count);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void filterScreenShowsOwnedStateAndBuysItsSku() {
        // Owned before creation, so the screen shows the success text, stores the filter flag and
        // unlocks every lookup item while blend items stay locked.
        TestBilling.own("filterlock");
        Intent intent = new Intent().putExtra("PURCHASE_TYPE", "PURCHASE_FILTER");
        AppPurchaseActivity a = Robolectric.buildActivity(AppPurchaseActivity.class, intent).setup().get();
        assertEquals(a.getString(R.string.unlockfilter_title), text(a, R.id.textview_unlockfilter_title));
        assertEquals("Transaction successful", text(a, R.id.textview_unlockfilter_price));
        assertTrue(PrefsStore.isFilterUnlocked(a));
        assertFalse(PrefsStore.isAddBlendUnlocked(a));
        assertEquals(0, locked(FilterCatalog.getLookupItems()));
        assertTrue(locked(FilterCatalog.getAddBlendItems()) > 0);
        // Registered only now, so the single counted event comes from the unlock-all click.
        EventBus.getDefault().register(events);
        TestBilling.own("alllock");
        // Buying everything also removes ads, unlocks the blend items and sets RESULT_OK.
        click(a, R.id.button_unlocall);
        assertTrue(PrefsStore.isPurchased(a));
        assertTrue(PurchaseStore.isAdRemoved(a));
        assertEquals(0, locked(FilterCatalog.getAddBlendItems()));
        assertEquals(1, events.count);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void homeHidesPanelWhenInventoryOwnsAll() {
        RootActivity a = Robolectric.buildActivity(RootActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.apppurchaseviewcontainer).getVisibility());
        TestBilling.own("alllock");
        // A second home screen, built after alllock is owned, must hide the panel that the first
        // one showed.
        a = Robolectric.buildActivity(RootActivity.class).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.apppurchaseviewcontainer).getVisibility());
    }
}
