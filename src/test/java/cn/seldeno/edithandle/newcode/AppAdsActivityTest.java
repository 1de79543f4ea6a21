/*
 * Tests the promotion data in DataHolder as used by the more-apps screen and by the promo entry
 * that FilterCatalog can put at the head of a filter list. After DataHolder.init loads the promo
 * config, AppAdsActivity shows its items in a three-column grid and each item opens its link.
 * addAdFilter adds one FILTER_AD item, and the tests show it adds nothing when the image URL is
 * empty, when the promoted package is installed or when everything is bought. hidePromo clears the
 * static URL fields after each test so they do not carry into later tests.
 */
package cn.seldeno.edithandle.newcode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pinkanaloglook.uselfiecamera.R;

import java.util.ArrayList;

import gartevex.edithandle.FuncBottomListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DataHolder;
import unnamed.FilterCatalog;
import unnamed.FilterItem;
import unnamed.FilterType;
import unnamed.ItemSelectListener;
import unnamed.ListConfig;
import unnamed.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class AppAdsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void hidePromo() {
        DataHolder.adImageUrl = DataHolder.adIconUrl = "";
    }

    @Test
    public void moreAppsShowsPromoGridOpensLinksAndBackFinishes() throws Exception {
        DataHolder.init(app);
        AppAdsActivity a = Robolectric.buildActivity(AppAdsActivity.class).setup().get();
        // Idles so the grid lays out its children before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ads", a.getSupportActionBar().getTitle());
        RecyclerView list = a.findViewById(R.id.appadslistview);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(3, list.getAdapter().getItemCount());
        // The second item reads "Stickers" and opens the adurl of JSON entry 1, so grid positions
        // map straight to config entries.
        assertEquals("Stickers", ((TextView) list.getChildAt(1).findViewById(R.id.appinfotextview)).getText());
        list.getChildAt(1).performClick();
        Intent link = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(DataHolder.adItems.getJSONObject(1).getString("adurl"), link.getDataString());

        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
        // Closing the screen uses exit animation a3.
        assertEquals(R.anim.a3, shadowOf(a).getPendingTransitionExitAnimationResourceId());
    }

    /**
     * Counts the entries addAdFilter adds to an empty list, 0 or 1 in these tests.
     */
    private static int promoEntries(Activity a) {
        ArrayList<FilterItem> list = new ArrayList<>();
        FilterCatalog.addAdFilter(list, a);
        return list.size();
    }

    @Test
    public void promoEntryLeadsListAndOpensStorePageInsteadOfSelecting() throws Exception {
        DataHolder.init(app);
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<FilterItem> items = new ArrayList<>();
        FilterCatalog.addAdFilter(items, a);
        // A plain item follows, so the check on index 0 shows that the promo is put first.
        items.add(new FilterItem());
        assertEquals(FilterType.FILTER_AD, items.get(0).filterType);
        final ArrayList<FilterItem> picked = new ArrayList<>();
        FuncBottomListView list = new FuncBottomListView(a);
        new ListConfig().setItems(items).setListener(new ItemSelectListener() {
            public void onItemSelected(FilterItem item) { picked.add(item); }
            public void onDeselected() { }
        }).apply(list);
        a.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the promo opens the store page of the promoted package and never reaches
        // onItemSelected.
        list.getChildAt(0).performClick();
        assertEquals("market://details?id=" + DataHolder.adPackageName, shadowOf(a).getNextStartedActivity().getDataString());
        assertTrue(picked.isEmpty());
    }

    @Test
    public void promoEntryNeedsConfigNoPurchaseAndAppNotInstalled() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty image URL alone yields no entry, even before init.
        DataHolder.adImageUrl = "";
        assertEquals(0, promoEntries(a));
        DataHolder.init(app);
        assertEquals(1, promoEntries(a));

        PackageInfo installed = new PackageInfo();
        installed.packageName = DataHolder.adPackageName;
        // Installing the promoted package hides the entry; the package is removed again so the
        // purchase case is tested on its own.
        shadowOf(app.getPackageManager()).installPackage(installed);
        assertEquals(0, promoEntries(a));
        shadowOf(app.getPackageManager()).removePackage(DataHolder.adPackageName);

        // Buying everything also hides the entry.
        PrefsStore.setAllLock(app, true);
        assertEquals(0, promoEntries(a));
    }
}
