/*
 * Tests how FilterAdjustments builds a filter command string from adjustment values, blend and
 * chromatic settings, image paths and an extra command. Only settings away from their defaults add
 * a clause, and an untouched instance yields the empty string. Further tests check that chain
 * indices are used to change one filter's intensity on an ImageGLSurfaceView, that TwoLineSeekBar
 * snaps to steps and clamps to its range, and that flags in PrefsStore unlock catalog items.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.wysaid.view.ImageGLSurfaceView;

import util.TwoLineSeekBar;

@RunWith(RobolectricTestRunner.class)
public class FilterAdjustmentsTest {
    private final FilterAdjustments f = new FilterAdjustments();

    private void set(FilterType t, float v) {
        // Writes the value field directly, so buildCommand sees exactly this value.
        f.getAdjustment(t).value = v;
    }

    @Test
    public void adjustmentsOnlyWhenOffDefaultAndLevelFromEitherEnd() {
        assertEquals("", f.buildCommand());
        assertFalse(f.hasAnyAdjustment());
        set(FilterType.BRIGHTNESS, 0.5f);
        set(FilterType.CONTRAST, 1);
        set(FilterType.Whitebalance_Tint, 2);
        // Contrast at 1 adds nothing, so 1 is its neutral value. The tint of 2 appears inside a
        // whitebalance clause.
        assertEquals(" @adjust brightness 0.5 @adjust whitebalance 0 2.0 0 ", f.buildCommand());
        assertTrue(f.hasAnyAdjustment());
        FilterAdjustments g = new FilterAdjustments();
        g.getAdjustment(FilterType.LEVEL_Light).value = 0.8f;
        // Moving only the light end to 0.8 emits a level clause with dark 0.0 and light 0.8. At
        // 542, dark at 0.2 with light back at 1 emits 0.2 and 1.0, so either end being off its
        // default brings in the clause.
        assertEquals(" @adjust level 0.0 0.8 1 ", g.buildCommand());
        g.getAdjustment(FilterType.LEVEL_Light).value = 1;
        g.getAdjustment(FilterType.LEVEL_Dark).value = 0.2f;
        assertEquals(" @adjust level 0.2 1.0 1 ", g.buildCommand());
    }

    @Test
    public void colorBlendNoneAndThreeDOrigin() {
        assertFalse(f.hasColorBlend());
        BlendSettings red = new BlendSettings(Color.RED);
        f.setBlendSettings(red);
        // Red appears as the components 1.0 0.0 0.0 1.0. Only this prefix is compared.
        assertTrue(f.buildCommand().startsWith(" @pixblend color 1.0 0.0 0.0 1.0 15."));
        red.enabled = true;
        assertEquals("", f.buildCommand());
        ChromaticSettings c = new ChromaticSettings();
        f.setChromaticSettings(c);
        assertFalse(f.hasChromaticEffect());
        c.index = 3;
        // The chromatic clause appears once its index moves off the default.
        assertEquals(" @adjust chromaticabberation 3 0.5", f.buildCommand());
        set(FilterType.ThreeD_Effect, 0);
        // Setting the 3D value to 0 removes the chromatic clause as well.
        assertEquals("", f.buildCommand());
    }

    @Test
    public void pathsNeedAPathAndIntensity() {
        f.setLutPath("lookup/lut0.png");
        f.setOverlayPath("g.png");
        f.setColorDodgePath("d.jpg");
        f.setBlendImagePath("b.jpg");
        f.setExtraCommand(" @ifimage IFRiseFilter");
        // With only paths set, the default intensities appear: 0.8 for the lookup, 50.0 for
        // overlay, 100.0 for color dodge and 50.0 for add. The extra command gets 0.8 appended.
        assertEquals(" @adjust newlut lookup/lut0.png 0.8 @blend overlay g.png 50.0 @blend colordodge d.jpg 100.0"
                + " @blend add b.jpg 50.0 @ifimage IFRiseFilter 0.8", f.buildCommand());
        assertTrue(f.hasLut() && f.hasOverlay() && f.hasGrain() && f.hasAddBlend());
        set(FilterType.FILTER_LOOKUP, 0);
        set(FilterType.Gradient, 0);
        set(FilterType.Grain, 0);
        set(FilterType.AddBlend, 0);
        f.setExtraCommand("");
        f.setLutPath("");
        // With every intensity at 0 and the lookup and extra strings empty, no clause is left.
        assertEquals("", f.buildCommand());
        assertFalse(f.hasLut() || f.hasOverlay() || f.hasGrain() || f.hasAddBlend());
        set(FilterType.VIGNETTE, 0.5f);
        // A vignette value of 0.5 is written as 50.0, on a 0 to 100 scale, after the colour 0 0 0
        // 255.
        assertTrue(f.buildCommand().startsWith(" @vigblend mix 0.0 0.0 0.0 255 50.0 0.2"));
    }

    @Test
    public void indicesFollowTheChainAndIntensityGoesByIndex() {
        ImageGLSurfaceView gl = new ImageGLSurfaceView(RuntimeEnvironment.getApplication(), null);
        set(FilterType.SHARPEN, 1);
        f.setLutPath("l.png");
        gl.setFilterWithConfig(f.buildCommand());
        // Sharpen is clause 0 and the lookup is clause 1 in the built chain, so the lookup records
        // index 1.
        assertEquals(1, f.getAdjustment(FilterType.FILTER_LOOKUP).filterIndex);
        f.updateAdjustment(0.3f, FilterType.FILTER_LOOKUP, gl);
        assertEquals(1, gl.filterIndex);
        // updateAdjustment sends the new intensity to the view by index, and the config string
        // stays at 0.8 at 594.
        assertEquals(0.3f, gl.filterIntensity, 0);
        assertEquals(" @adjust sharpen 1.0 @adjust newlut l.png 0.8", gl.filterConfig);
        f.updateAdjustment(2, FilterType.CONTRAST, gl);
        // Contrast set to 2 rebuilds the chain with contrast first, so the lookup moves to index 2
        // and keeps the stored intensity 0.3.
        assertEquals(" @adjust contrast 2.0 @adjust sharpen 1.0 @adjust newlut l.png 0.3", gl.filterConfig);
        assertEquals(2, f.getAdjustment(FilterType.FILTER_LOOKUP).filterIndex);
    }

    @Test
    public void seekBarSnapsToStepsFromDefaultWithinRange() {
        TwoLineSeekBar s = new TwoLineSeekBar(RuntimeEnvironment.getApplication());
        // Range -200 to 100, default 0, step 3. A value of 10 snaps to 9, the nearest multiple of
        // 3 from the default. Out-of-range values clamp to the bounds, even though 100 and -200
        // are not on a step.
        s.setRange(-200, 100, 0, 3);
        assertEquals(0, s.getValue(), 0);
        s.setValue(10);
        assertEquals(9, s.getValue(), 0);
        s.setValue(500);
        assertEquals(100, s.getValue(), 0);
        s.setValue(-500);
        assertEquals(-200, s.getValue(), 0);
        s.setRange(0, 5, 1, 0.04f);
        // With default 1 and step 0.04, 1.01 is nearer to 1 than to 1.04, so it snaps to 1.
        s.setValue(1.01f);
        assertEquals(1, s.getValue(), 0);
    }

    @Test
    public void listLocksFollowPurchases() {
        ArrayList<UrlItem> lookups = FilterCatalog.getLookupItems();
        assertEquals(30, lookups.size());
        // The first lookup item has an empty url.
        assertEquals("", lookups.get(0).url);
        assertEquals(FilterType.IFIMAGE, lookups.get(13).filterType);
        assertTrue(lookups.get(4).locked && !lookups.get(3).locked);
        assertTrue(FilterCatalog.getAddBlendItems().get(3).locked);
        PrefsStore.setFilterLock(RuntimeEnvironment.getApplication(), true);
        // The filter purchase unlocks lookup items but not add-blend items. Those wait for the
        // color-effect purchase at 627.
        assertFalse(FilterCatalog.getLookupItems().get(4).locked);
        assertTrue(FilterCatalog.getAddBlendItems().get(3).locked);
        PrefsStore.setColorEffectLock(RuntimeEnvironment.getApplication(), true);
        assertFalse(FilterCatalog.getAddBlendItems().get(3).locked);
        ArrayList<FilterItem> strip = FilterCatalog.getFilterItems();
        HashSet<String> keys = new HashSet<>();
        for (FilterItem i : strip) keys.add(i.key);
        assertTrue(strip.size() >= 9 && keys.size() == strip.size());
        // Keys are unique, and each call returns the same list object.
        assertSame(strip, FilterCatalog.getFilterItems());
    }
}
