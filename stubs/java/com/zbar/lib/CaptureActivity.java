package com.zbar.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the zbar camera scanner, which no registry serves and no camera backs here. It
 * shows the code to return, taken from the starting intent's "scan_text" extra or else from the
 * setting "scan.text" (a Java system property); the user may edit it. OK returns it with result
 * code 200 as "result" (and as "visitorCode" when the intent's "type" is "visitor").
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra("scan_text");
        if (text == null) text = System.getProperty("scan.text", "");
        final EditText code = new EditText(this);
        code.setText(text);
        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(v -> {
            String scanned = code.getText().toString();
            Intent data = new Intent();
            data.putExtra("result", scanned);
            if ("visitor".equals(getIntent().getStringExtra("type"))) data.putExtra("visitorCode", scanned);
            setResult(200, data);
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(code);
        root.addView(ok);
        setContentView(root);
    }
}
