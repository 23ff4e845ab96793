/*
 * Shared setup for untitled dialogs: a subclass supplies a layout id through getViewRes, and
 * onCreate inflates that layout and binds its views.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * Base dialog without a title: sets the subclass's layout and binds its views with ButterKnife
 * before the subclass's own onCreate code runs.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    public abstract int getViewRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android throws if a window feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getViewRes());
        ButterKnife.bind(this);
    }
}
