/*
 * Hosts full-screen content as a FragmentActivity and, once the framework teardown in onDestroy
 * has run, calls release on the shared AdManager instance.
 */
package as.asd.adlibrary;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import unnamed.AdManager;

public class FullScreenActivity extends FragmentActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().release();
    }
}
