/*
 * Reuses the prompt dialog layout as a one-button warning. onCreate fills in the title and
 * message, hides the cancel button and the view with id dialog_prompt_line, and makes confirm
 * dismiss the dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * Shows a title and a warning with a single confirm button that closes it.
 */
public class WarningDialog extends BaseDialog {

    private final String title;
    private final String message;

    public WarningDialog(Context context, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;
    }

    @Override
    public int getViewRes() {
        // This layout must contain all five ids used in onCreate. Otherwise findViewById returns
        // null and onCreate fails.
        return R.layout.dialog_prompt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.dialog_prompt_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_prompt_message)).setText(message);
        findViewById(R.id.dialog_prompt_cancel).setVisibility(View.GONE);
        findViewById(R.id.dialog_prompt_line).setVisibility(View.GONE);
        findViewById(R.id.dialog_prompt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes only through confirm or the platform's own cancel paths, since
                // there is no cancel button.
                dismiss();
            }
        });
    }
}
