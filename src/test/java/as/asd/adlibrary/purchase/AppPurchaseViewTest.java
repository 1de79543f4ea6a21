/*
 * Tests the purchase panel AppPurchaseView and its dialog fragment against TestBilling, whose
 * owned SKUs each test sets with own() before the action under test. Afterwards the stored flags
 * in PrefsStore and PurchaseStore show that each purchase changes only its own flag. "alllock"
 * sets both purchased and ad-removed, while "filterlock" and "coloreffectlock" set only the filter
 * and blend flags. reset() clears the owned SKUs after every test, so one test's inventory cannot
 * leak into the next.
 */
package as.asd.adlibrary.purchase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.pinkanaloglook.uselfiecamera.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.PrefsStore;
import unnamed.PurchaseStore;
import unnamed.TestBilling;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppPurchaseViewTest {

    @After
    public void reset() {
        TestBilling.reset();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper after the click, so any work the click posts runs before the
     * assertions.
     */
    private static void click(View v, int id) {
        v.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void panelShowsPriceAndRefusedPurchaseUnlocksNothing() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        AppPurchaseView v = new AppPurchaseView(a);
        // With no price known the text ends in "-", and the watch-video unlock button stays gone.
        assertEquals("Unlock All for -", text(v, R.id.textview_unlockall_price));
        assertEquals(View.GONE, v.findViewById(R.id.button_unlockfilter_withwatchvideo).getVisibility());
        // Nothing is owned, so the unlock-all click is refused and neither flag may change.
        click(v, R.id.button_unlocall);
        assertFalse(PrefsStore.isPurchased(a));
        assertFalse(PurchaseStore.isAdRemoved(a));
        v.dispose();
    }

    @Test
    public void ownedInventoryIsStoredPerSku() {
        // Owning alllock before construction makes the panel restore it at creation, so the price
        // text is replaced by the restore message.
        TestBilling.own("alllock");
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        AppPurchaseView v = new AppPurchaseView(a);
        assertEquals("Restore successful", text(v, R.id.textview_unlockall_price));
        assertTrue(PrefsStore.isPurchased(a));
        assertTrue(PurchaseStore.isAdRemoved(a));
        assertFalse(PrefsStore.isFilterUnlocked(a));
        assertFalse(PrefsStore.isAddBlendUnlocked(a));
    }

    @Test
    public void paidPurchaseSetsOnlyItsOwnFlag() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        AppPurchaseView v = new AppPurchaseView(a);
        // The SKU is owned first; with nothing owned the purchase is refused, as the first test
        // shows.
        TestBilling.own("filterlock");
        v.purchase("filterlock");
        assertTrue(PrefsStore.isFilterUnlocked(a));
        assertFalse(PrefsStore.isAddBlendUnlocked(a));
        assertFalse(PrefsStore.isPurchased(a));
        // alllock is owned here too, but buying coloreffectlock must not set the all-purchase or
        // ad-removed flags; only the later unlock-all click does.
        TestBilling.own("coloreffectlock", "alllock");
        v.purchase("coloreffectlock");
        assertTrue(PrefsStore.isAddBlendUnlocked(a));
        assertFalse(PurchaseStore.isAdRemoved(a));
        click(v, R.id.button_unlocall);
        assertTrue(PrefsStore.isPurchased(a));
        assertTrue(PurchaseStore.isAdRemoved(a));
    }

    @Test
    public void dialogClosesOnTapOutsideTheCard() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppPurchaseDialogFragment f = new AppPurchaseDialogFragment();
        f.show(a.getSupportFragmentManager(), "purchase");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = f.getDialog();
        View root = d.getWindow().getDecorView();
        // The dialog uses its own wording, "Unlock All Feature", unlike the panel's "Unlock All".
        assertEquals("Unlock All Feature for -", text(root, R.id.textview_unlockall_price));
        // A tap on the card must leave the dialog open; only a tap on the surrounding container
        // closes it.
        click(root, R.id.cardviewcontainer);
        assertTrue(d.isShowing());
        click(root, R.id.dialogcontainer);
        assertFalse(d.isShowing());
    }
}
