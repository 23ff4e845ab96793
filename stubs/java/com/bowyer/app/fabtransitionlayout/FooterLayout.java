package com.bowyer.app.fabtransitionlayout;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the FabTransitionLayout library, which no registry serves: a footer whose content
 * b() shows in place of its floating action button and a() hides again, bringing the button back.
 * The content starts hidden.
 */
public class FooterLayout extends FrameLayout {
    private FloatingActionButton fab;

    public FooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setVisibility(View.INVISIBLE);
    }

    public void setFab(FloatingActionButton fab) {
        this.fab = fab;
    }

    /** Hides the footer and shows the button. */
    public void a() {
        setVisibility(View.INVISIBLE);
        if (fab != null) fab.show();
    }

    /** Shows the footer from the button, which hides. */
    public void b() {
        if (fab != null) fab.hide();
        setVisibility(View.VISIBLE);
        setAlpha(0f);
        // A plain 200 ms fade, where the library's footer grows out of the button with a reveal
        // animation.
        animate().alpha(1f).setDuration(200).start();
    }
}
