package setting;

import android.support.v7.app.AppCompatActivity;

public abstract class ToolbarActivity extends AppCompatActivity {

    protected abstract void setupToolbar();
}
