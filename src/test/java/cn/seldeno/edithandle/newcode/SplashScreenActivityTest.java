/*
 * Checks under Robolectric that the manifest's launcher entry is the splash screen, that the
 * splash shows its logo as soon as it is set up, and that it opens the root activity and finishes
 * itself after a delay. The delay must be longer than 500 ms and at most 1100 ms of main-looper
 * time.
 */
package cn.seldeno.edithandle.newcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pinkanaloglook.uselfiecamera.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void launcherShowsLogoThenStartsHome() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The Application that Robolectric builds from the manifest must be the app's own
        // subclass, not the plain default.
        assertTrue(app instanceof PicApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

        // setup() drives the activity through create, start and resume, so the logo is already
        // laid out and the splash delay has been posted by then.
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        View logo = splash.findViewById(R.id.logoview);
        assertNotNull(logo);
        assertEquals(View.VISIBLE, logo.getVisibility());

        // Robolectric's paused main looper runs only what falls inside the time it is advanced by,
        // so after 500 ms no activity may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A further 600 ms brings the total to 1100 ms, which must reach the posted hand-over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), home.getComponent().getClassName());
        // The splash must finish itself once it has started the home screen.
        assertTrue(splash.isFinishing());
    }
}
