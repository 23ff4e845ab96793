/*
 * Each page's view is inflated on its first request and cached in views, then returned for that
 * position on every later call; convertView is not reused. The verify page's next button sends the
 * phone and password to repository.signIn, and on resultcode "0" it reports page 1. The password
 * page's submit button sends the new password through updateStaffSettings, and on success it
 * reports page 2. The done page gets no wiring here, and what moving to a page means is up to the
 * StepChangeListener.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.SignInResultData;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The three pages of the password change: verify the phone with the current password, set the
 * new password, done. Each finished page is reported through onStepChanged with the next page.
 */
public class RegisterStepAdapter extends BaseAdapter {

    /**
     * The order fixes each page index: 0 verify, 1 new password, 2 done, matching the numbers
     * passed to changeStep.
     */
    private static final int[] STEP_LAYOUTS = {R.layout.register_step_verify, R.layout.register_step_password, R.layout.register_step_done};

    private final Activity activity;
    private final AppRepository repository;
    private StepChangeListener stepChangeListener;
    /**
     * One slot per page; a slot stays null until getView first builds that page.
     */
    private View[] views = new View[STEP_LAYOUTS.length];

    public RegisterStepAdapter(Activity activity) {
        this.activity = activity;
        // The repository is looked up through TCApplication from the activity rather than passed
        // in.
        this.repository = TCApplication.get(activity).getComponent().getRepository();
    }

    public void setStepChangeListener(StepChangeListener stepChangeListener) {
        this.stepChangeListener = stepChangeListener;
    }

    @Override
    public int getCount() {
        return STEP_LAYOUTS.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Building and wiring happen only on the first call for a position, so listeners are never
        // attached twice and typed text survives later getView calls.
        if (views[position] == null) {
            views[position] = LayoutInflater.from(activity).inflate(STEP_LAYOUTS[position], parent, false);
            if (position == 0) {
                initVerifyStep(views[position]);
            } else if (position == 1) {
                initPasswordStep(views[position]);
            }
        }
        return views[position];
    }

    private void initVerifyStep(View view) {
        final EditText phoneText = (EditText) view.findViewById(R.id.register_phone);
        final EditText passwordText = (EditText) view.findViewById(R.id.register_old_password);
        final Button nextButton = (Button) view.findViewById(R.id.register_next);
        // The phone field starts with the session's stored phone number but can still be edited.
        phoneText.setText(repository.getSession().getUserPhone());
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All spaces are removed from the phone, so "12 34" becomes "1234"; the password
                // is taken exactly as typed.
                String phone = phoneText.getText().toString().replace(" ", "");
                String password = passwordText.getText().toString();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                    showMessage("请输入手机号和密码");
                    return;
                }
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("userPhone", phone);
                map.put("password", password);
                ObjectBaseData objectBaseData = RequestBuilder.build(map);
                // The button stays disabled while the request runs and is enabled again on any
                // reply or failure, which blocks double submits.
                nextButton.setEnabled(false);
                repository.signIn(objectBaseData).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseData<Data, SignInResultData>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                nextButton.setEnabled(true);
                                showMessage("网络错误请检查网络是否连接");
                            }

                            @Override
                            public void onNext(BaseData<Data, SignInResultData> baseData) {
                                nextButton.setEnabled(true);
                                // Only resultcode "0" moves on; any other code shows the server's
                                // errormsg and keeps the user on this page.
                                if ("0".equals(baseData.getHead().resultcode)) {
                                    changeStep(1);
                                } else {
                                    showMessage(baseData.getHead().errormsg);
                                }
                            }
                        });
            }
        });
    }

    private void initPasswordStep(View view) {
        final EditText passwordText = (EditText) view.findViewById(R.id.register_new_password);
        final EditText confirmText = (EditText) view.findViewById(R.id.register_confirm_password);
        final Button submitButton = (Button) view.findViewById(R.id.register_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = passwordText.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    showMessage("请输入新密码");
                    return;
                }
                // The confirmation must match exactly, spaces included, because neither field is
                // trimmed.
                if (!password.equals(confirmText.getText().toString())) {
                    showMessage("两次输入的密码不一致");
                    return;
                }
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("password", password);
                // Disabled for the same reason as the next button on the verify page.
                submitButton.setEnabled(false);
                repository.updateStaffSettings(map).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ObjectBaseData>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                submitButton.setEnabled(true);
                                showMessage("网络错误请检查网络是否连接");
                            }

                            @Override
                            public void onNext(ObjectBaseData objectBaseData) {
                                submitButton.setEnabled(true);
                                // On success the listener is told to go to page 2, the done page.
                                if ("0".equals(objectBaseData.getHead().resultcode)) {
                                    changeStep(2);
                                } else {
                                    showMessage(objectBaseData.getHead().errormsg);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Does nothing when no listener is set, so a successful request then leaves the page
     * unchanged.
     */
    private void changeStep(int position) {
        if (stepChangeListener != null) {
            stepChangeListener.onStepChanged(position);
        }
    }

    /**
     * All validation and server messages go out as short toasts on the activity.
     */
    private void showMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public interface StepChangeListener {
        void onStepChanged(int position);
    }
}
