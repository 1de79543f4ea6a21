/*
 * Base for screens that must supply their own toolbar setup.
 */
package setting;

import cn.seldeno.edithandle.newcode.BaseActivity;

public abstract class ToolbarActivity extends BaseActivity {

    protected abstract void setupToolbar();
}
