/*
 * Settings screen with two switches, shutter sound and capture mode. Each switch starts from the
 * value in CameraPrefs and writes back on every toggle. Up and Back both close the screen with the
 * shared exit animation.
 */
package setting;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.CompoundButton;

import com.pinkanaloglook.uselfiecamera.R;

import unnamed.CameraPrefs;

public class AppConfigsActivity extends ToolbarActivity {

    @Override
    protected void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the layout's toolbar.
        getSupportActionBar().setTitle(R.string.settings_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appconfigs);
        // Runs after setContentView, because the toolbar lookup needs the inflated layout.
        setupToolbar();

        SwitchCompat shutterSwitch = findViewById(R.id.shuttersoundswitch);
        // The stored value is set before the listener is attached, so this initial setChecked does
        // not write it back.
        shutterSwitch.setChecked(CameraPrefs.isShutterSoundEnabled(this));
        shutterSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CameraPrefs.setShutterSoundEnabled(AppConfigsActivity.this, isChecked);
            }
        });

        SwitchCompat modeSwitch = findViewById(R.id.capturemodeswitch);
        // Capture mode defaults to true when nothing has been stored.
        modeSwitch.setChecked(CameraPrefs.getCaptureMode(this));
        modeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CameraPrefs.setCaptureMode(AppConfigsActivity.this, isChecked);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is routed through onBackPressed, so both exits take the same path.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling so the screen closes with the exit animation, without
        // calling afterFinish.
        finishWithAnimation();
    }
}
