/*
 * Full-screen dialog fragment for typing call notes. onCreate picks the no-title full-screen
 * style. onCreateView builds a toolbar whose back arrow dismisses the dialog and whose menu item
 * sends the typed text to the listener before dismissing. The caller creates the dialog with
 * newInstance and then sets the listener with setOnEditListener.
 */
package com.jalnovia.propertycommunity.ui.callcenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * Full screen editor for the call notes of one call. Done hands the text to the listener.
 */
public class MyServiceControlEditTextFragmentDialog extends DialogFragment {

    public interface OnEditListener {
        void onEdit(String text);
    }

    /**
     * Null until setOnEditListener is called; with none set, Done still closes the dialog and the
     * text is dropped.
     */
    private OnEditListener listener;
    private EditText editText;

    public static MyServiceControlEditTextFragmentDialog newInstance(String phoneId) {
        MyServiceControlEditTextFragmentDialog fragment = new MyServiceControlEditTextFragmentDialog();
        Bundle args = new Bundle();
        args.putString("phoneId", phoneId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnEditListener(OnEditListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so it goes here in onCreate rather than
        // in onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_service_control_edittext_dialog, container, false);
        editText = (EditText) view.findViewById(R.id.et_service_control_edit);
        ((TextView) view.findViewById(R.id.tv_title)).setText("通话备注");
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        toolbar.inflateMenu(R.menu.menu_my_service_control_edittext_dialog);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the Done item is handled and returns true; any other item returns false so
                // the toolbar passes it on.
                if (item.getItemId() == R.id.menu_control_edit_text_dialog_node) {
                    if (listener != null) {
                        // The text is read at tap time; an empty field sends an empty string,
                        // never null.
                        listener.onEdit(editText.getText().toString());
                    }
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        return view;
    }
}
