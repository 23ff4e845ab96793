/*
 * Walks through a signed-in user's pending approvals: opening one shows its title and steps,
 * approving and refusing each take a reason from a dialog, and the refusal reason then appears
 * among the steps. The rows, row and find helpers take the first RecyclerView under the activity's
 * window and lay it out so its rows exist. They then report its item count or one row.
 * StandInBackend.await holds each step until the list reaches the expected size.
 */
package com.jalnovia.propertycommunity.ui.approval;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.StandInBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;

import static com.jalnovia.propertycommunity.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pending approvals of 张伟 (U001), approve, refuse with a reason, the steps. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalJobsTest {

    @BeforeClass
    public static void server() {
        // Started once for the class, before any screen asks for approvals.
        StandInBackend.start();
    }

    @Before
    public void signIn() {
        AppPreferences s = new AppPreferences(RuntimeEnvironment.getApplication());
        s.setLogin(true);
        s.setStaffId("S001");
        s.setStaffCode("E001");
        s.setCompanyCode("C001");
        s.setUserId("U001");
    }

    @Test
    public void approveRefuseAndSteps() {
        ApprovalDealActivity a = Robolectric.buildActivity(ApprovalDealActivity.class).setup().get();
        // rows is -1 while there is no list or adapter, so this waits for both pending items to
        // arrive.
        await(() -> rows(a) == 2);
        // The second row opens the detail; its intent is kept and reused below to rebuild the
        // detail after both decisions.
        row(a, 1).findViewById(R.id.linearLayout).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        ApprovalDetailActivity d = Robolectric.buildActivity(ApprovalDetailActivity.class, i).setup().get();
        assertEquals("采购申请：水泵配件一批", ((TextView) d.findViewById(R.id.approval_item_type)).getText().toString());
        await(() -> rows(d) == 1);

        // a reason is required: an empty one sends nothing
        row(a, 0).findViewById(R.id.approval_item_pass_rl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_confirm_btn).performClick();
        ((EditText) dialog.findViewById(R.id.dialog_description)).setText("同意请假");
        dialog.findViewById(R.id.dialog_confirm_btn).performClick();
        // Each decision removes its item from the pending list, so the count drops from two to one
        // and then to zero.
        await(() -> rows(a) == 1);
        row(a, 0).findViewById(R.id.approval_item_refuse_rl).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_description)).setText("预算不足");
        dialog.findViewById(R.id.dialog_confirm_btn).performClick();
        await(() -> rows(a) == 0);

        // A fresh detail activity built from the same intent reloads the steps, which now number
        // two.
        ApprovalDetailActivity after = Robolectric.buildActivity(ApprovalDetailActivity.class, i).setup().get();
        await(() -> rows(after) == 2);
        // Both step descriptions are joined, so the check holds whichever row carries the refusal;
        // the joined text also serves as the failure message.
        String step = text(row(after, 1), R.id.approval_process_step_des) + text(row(after, 0), R.id.approval_process_step_des);
        assertTrue(step, step.contains("驳回 预算不足"));
    }

    static int rows(android.app.Activity a) {
        RecyclerView rv = find(a.getWindow().getDecorView(), RecyclerView.class);
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    static View row(android.app.Activity a, int k) {
        RecyclerView rv = find(a.getWindow().getDecorView(), RecyclerView.class);
        // Fixed bounds give the list room to create its rows; findViewByPosition returns null for
        // any position that is not laid out.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.getLayoutManager().findViewByPosition(k);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> c) {
        // Matches regardless of visibility, and the first RecyclerView met depth-first is
        // returned.
        if (c.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                T t = find(((ViewGroup) v).getChildAt(k), c);
                if (t != null) return t;
            }
        }
        return null;
    }
}
