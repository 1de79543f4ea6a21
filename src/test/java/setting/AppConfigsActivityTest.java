/*
 * Opens the settings screen with storage mounted and camera and storage permissions granted, turns
 * off both of its switches and checks the values kept in CameraPrefs. It then starts the camera
 * screen and checks that a capture uses those values. Finally it presses the toolbar's home entry,
 * which must finish the settings screen.
 */
package setting;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import cn.seldeno.edithandle.newcode.CameraActivity;

import com.pinkanaloglook.uselfiecamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowEnvironment;
import org.wysaid.view.CameraGLSurfaceView;

import unnamed.CameraPrefs;

@RunWith(RobolectricTestRunner.class)
public class AppConfigsActivityTest {

    @Test
    public void switchesStoreCameraSettingsThatTheCameraUses() {
        // Storage state and permissions are set before either activity is created, so their setup
        // sees them already in place.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        AppConfigsActivity a = Robolectric.buildActivity(AppConfigsActivity.class).setup().get();
        SwitchCompat shutter = a.findViewById(R.id.shuttersoundswitch);
        SwitchCompat mode = a.findViewById(R.id.capturemodeswitch);
        // Both switches start on, so one click each turns them off.
        assertTrue(shutter.isChecked() && mode.isChecked());
        shutter.performClick();
        mode.performClick();
        assertFalse(CameraPrefs.isShutterSoundEnabled(a) || CameraPrefs.getCaptureMode(a));

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        CameraGLSurfaceView view = camera.findViewById(R.id.camera_view);
        camera.findViewById(R.id.capturebutton).performClick();
        // idle runs the capture work posted by the click. pictureCount of 1 shows exactly one
        // picture was taken.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, view.pictureCount);
        // The camera view must have received both settings as off: no shutter sound and no
        // mirroring.
        assertFalse(view.shutterSound || view.mirror);

        // A RoboMenuItem with android.R.id.home stands for a tap on the toolbar's up arrow.
        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(a.isFinishing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.toolbar).getVisibility());
    }
}
