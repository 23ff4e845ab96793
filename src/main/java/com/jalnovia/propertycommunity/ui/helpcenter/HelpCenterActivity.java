/*
 * Hosts the help center screens in one container, starting from HelpCenterFragment and opening
 * each further screen through the HelpCenterNavigator methods. Every open call hides the fragment
 * under a given tag, adds the new one under its own tag and records it on the back stack. The back
 * key therefore walks the chain in reverse: help center, ticket list, ticket detail, rating.
 */
package com.jalnovia.propertycommunity.ui.helpcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import unnamed.HelpCenterNavigator;

public class HelpCenterActivity extends BaseActivity implements HelpCenterNavigator {


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HelpCenterActivity.class);
        // The launch bundle carries scene transition options built from the calling activity.
        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle();
        ActivityCompat.startActivity(activity, intent, bundle);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_framelayout;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void onBackPressed() {
        // When a fragment intercepts the back key nothing else happens; otherwise one back stack
        // entry is popped, and only with an empty stack does the activity handle back itself,
        // normally finishing.
        if (fragmentsBackKeyIntercept()) {

        } else {
            FragmentManager fm = getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation because the fragment manager restores the existing fragments.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, HelpCenterFragment.newInstance(), "HelpCenterFragment")
                    .commit();
        }
    }

    /**
     * The tag must name a fragment already in the manager, since current is used directly; name
     * serves both as the new fragment's tag and as its back stack entry name, and later
     * showFragment calls look that tag up.
     */
    private void showFragment(String tag, Fragment fragment,String name) {
        Fragment current = getSupportFragmentManager().findFragmentByTag(tag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        if (current.isAdded()) {
            transaction.hide(current).add(R.id.container, fragment, name);
        } else {
            transaction.replace(R.id.container, fragment, name);
        }
        transaction.addToBackStack(name);
        transaction.commit();
    }

    @Override
    public void openTicketList() {
        // The ticket list opens over the help center; its tag is the one openTicketDetail looks
        // for.
        showFragment("HelpCenterFragment", HelpCenterTicketListFragment.newInstance(),
                "HelpCenterTicketListFragment");
    }

    @Override
    public void openTicketRating(int ticketId, int ratingStatus, String ratingContent) {
        // Covers the fragment tagged HelpCenterTicketDetailFragment, which openTicketDetail adds, with
        // the rating screen.
        showFragment("HelpCenterTicketDetailFragment", HelpCenterTicketDetailRatingFragment.newInstance(ticketId, ratingStatus, ratingContent),
                "HelpCenterTicketDetailRatingFragment");
    }

    @Override
    public void openHelpDetail(long id) {
        // Opens the help detail for the given id over the help center.
        showFragment("HelpCenterFragment", HelpCenterDetailFragment.newInstance(id),
                "HelpCenterDetailFragment");
    }

    @Override
    public void openTicketDetail(String ticketId, String status) {
        // Covers the ticket list with the ticket detail for the chosen ticket.
        showFragment("HelpCenterTicketListFragment", HelpCenterTicketDetailFragment.newInstance(ticketId, status),
                "HelpCenterTicketDetailFragment");
    }

    @Override
    public void openFeedback() {
        // Feedback opens over the help center fragment.
        showFragment("HelpCenterFragment", HelpCenterFeedBackFragment.newInstance(), "HelpCenterFeedBackFragment");
    }


}
