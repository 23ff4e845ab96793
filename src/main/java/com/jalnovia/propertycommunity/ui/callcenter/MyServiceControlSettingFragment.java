/*
 * Shows a settings screen whose switches for call recording, auto speaker and wifi upload read
 * from and write to the injected AppPreferences. On API 23 and above, turning recording or audio
 * on first checks runtime permissions. If any are missing, the switch is reset to off, a request
 * goes out under code 125 or 286, and onRequestPermissionsResult calls the toggle method again
 * with the outcome. onResume clears stored flags whose permissions were revoked and then pushes
 * the stored values into the switches. Tapping the white-node row calls back into the host
 * activity through SettingActionListener.
 */
package com.jalnovia.propertycommunity.ui.callcenter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.FileUtils;
import unnamed.PermissionDialog2;
import unnamed.AppPreferences;

/**
 * Settings screen with switches for call recording, auto speaker (audio) and wifi upload, backed
 * by AppPreferences. The host activity must implement SettingActionListener, or onAttach throws.
 */
public class MyServiceControlSettingFragment extends BaseFragment {

  @Bind(R.id.service_setting_record_switch)
  SwitchCompat record;
  @Bind(R.id.service_setting_wifi_switch)
  SwitchCompat wifi;
  @Bind(R.id.service_setting_audio_switch)
  SwitchCompat audio;
  @Bind(R.id.service_setting_clear)
  TextView clearNo;
  @Inject
  public AppPreferences userSession;
  /**
   * Directory whose size is shown in clearNo. The path is resolved against external storage when
   * the fragment is constructed, and initUI creates the directory if it is missing.
   */
  File recordDir = new File(Environment.getExternalStorageDirectory(),
      "Android/media/com.kbridge.propertycommunity/CallRecord");
  @Bind(R.id.toolbar)
  Toolbar toolbar;
  @Bind(R.id.tv_title)
  TextView tv_title;
  /**
   * Host activity captured in onAttach and cleared in onDetach; settingOnClick calls it, so the
   * white-node click only works while the fragment is attached.
   */
  private SettingActionListener listener;

  public static MyServiceControlSettingFragment newInstance() {
    return new MyServiceControlSettingFragment();
  }

  /**
   * Returns true when nothing must be requested, either below API 23 or with both permissions
   * held. Otherwise it collects only the missing permissions and requests them under code 286,
   * directly or after the rationale dialog is confirmed, and returns false. The answer arrives
   * later in onRequestPermissionsResult.
   */
  private boolean checkAudioPermissions() {
    if (Build.VERSION.SDK_INT >= 23) {
      final List<String> permissions = new ArrayList<>();
      if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
          != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.RECORD_AUDIO);
      }
      if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.MODIFY_AUDIO_SETTINGS)
          != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
      }
      if (!permissions.isEmpty()) {
        // The rationale dialog appears when the system reports that either permission was denied
        // before; the request then waits until the user confirms the dialog.
        if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
            || shouldShowRequestPermissionRationale(Manifest.permission.MODIFY_AUDIO_SETTINGS)) {
          PermissionDialog2 dialog = new PermissionDialog2(getContext(), "需要您提供麦克风权限以便您开启自动免提功能");
          dialog.setOnConfirmListener(new PermissionDialog2.OnPermissionConfirmListener() {
            @Override public void onConfirm(View view) {
              requestPermissions(permissions.toArray(new String[permissions.size()]), 286);
            }
          });
          dialog.show();
        } else {
          requestPermissions(permissions.toArray(new String[permissions.size()]),
              286);
        }
        return false;
      }
    }
    return true;
  }

  /**
   * Same pattern as checkAudioPermissions, but for three permissions under request code 125. For
   * example, with only storage missing, the requested array holds just WRITE_EXTERNAL_STORAGE.
   */
  private boolean checkRecordPermissions() {
    if (Build.VERSION.SDK_INT >= 23) {
      final List<String> permissions = new ArrayList<>();
      if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
          != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.RECORD_AUDIO);
      }
      if (ContextCompat.checkSelfPermission(getActivity(),
          Manifest.permission.WRITE_EXTERNAL_STORAGE)
          != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
      }
      if (ContextCompat.checkSelfPermission(getActivity(),
          Manifest.permission.PROCESS_OUTGOING_CALLS)
          != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.PROCESS_OUTGOING_CALLS);
      }
      if (!permissions.isEmpty()) {
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            || shouldShowRequestPermissionRationale(Manifest.permission.PROCESS_OUTGOING_CALLS)
            || shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
          PermissionDialog2 dialog = new PermissionDialog2(getContext(), "需要您提供录音权限和储存卡权限以便您开启录音功能");
          dialog.setOnConfirmListener(new PermissionDialog2.OnPermissionConfirmListener() {
            @Override public void onConfirm(View view) {
              requestPermissions(permissions.toArray(new String[permissions.size()]),
                  125);
            }
          });
          dialog.show();
        } else {
          requestPermissions(permissions.toArray(new String[permissions.size()]),
              125);
        }
        return false;
      }
    }
    return true;
  }

  /**
   * Called both from the switch listener and from onRequestPermissionsResult, and re-entered
   * through its own setChecked calls. Trace: the user turns the switch on without permissions, so
   * a request goes out. setChecked(false) then fires the listener, which stores false, and this
   * call stores false too. Once the grant arrives, onRecordToggled(true) finds the permissions
   * held and the switch off. setChecked(true) then re-enters, which stores true, and this call
   * stores true as well.
   */
  public void onRecordToggled(boolean isChecked) {
    if (isChecked) {
      if (!checkRecordPermissions()) {
        record.setChecked(false);
        isChecked = false;
      } else if (!record.isChecked()) {
        // The switch is only set when it is off, which happens on the permission-result path. When
        // the user flipped it, the switch is already on, so no listener fires again.
        record.setChecked(true);
      }
    }
    userSession.setRecording(isChecked);
  }

  /**
   * Mirrors onRecordToggled for the auto speaker switch, using the audio permission set and
   * setOpenAudio.
   */
  public void onAudioToggled(boolean isChecked) {
    if (isChecked) {
      if (!checkAudioPermissions()) {
        audio.setChecked(false);
        isChecked = false;
      } else if (!audio.isChecked()) {
        audio.setChecked(true);
      }
    }
    userSession.setOpenAudio(isChecked);
  }

  @Override public int getLayoutRes() {
    return R.layout.fragment_my_service_control_setting_preference;
  }

  @Override protected void initUI(View view) {
    setHasOptionsMenu(true);
    toolbar.setTitle("");
    tv_title.setText("设置");
    ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    // Wifi is restored before its listener is attached, so the restore does not write back to
    // preferences. Record and audio are synced later, in onResume.
    wifi.setChecked(userSession.isWifiUploadState());
    record.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        onRecordToggled(isChecked);
      }
    });
    audio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        onAudioToggled(isChecked);
      }
    });
    wifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        userSession.setWifiUploadState(isChecked);
      }
    });
    // The directory size is only read and shown when storage permission is held. mkdirs creates
    // the folder, along with any missing parents, so getDirSize is given an existing directory.
    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED && recordDir != null) {
      if (!recordDir.exists()) {//判断文件是否存在，没有则创建文件
        recordDir.mkdirs();
      }
      clearNo.setText(FileUtils.formatSize(FileUtils.getDirSize(recordDir)));
    }
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof SettingActionListener) {
      listener = (SettingActionListener) context;
    } else {
      throw new RuntimeException(
          context.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // userSession is injected here and is null before this runs.
    getActivityComponent().inject(this);
  }

  @Override public void onDetach() {
    super.onDetach();
    listener = null;
  }

  /**
   * The toolbar's home arrow, enabled in initUI, acts as back; every item still reaches the
   * superclass.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        getActivity().onBackPressed();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case 286: {
        // An empty result array, as when the request is interrupted, leaves the switches and
        // stored flags unchanged.
        if (grantResults.length > 0) {
          // Permissions start out as granted because only the missing ones were requested, and the
          // loop overwrites the requested ones with their results. Example: RECORD_AUDIO requested
          // and denied leaves RECORD_AUDIO denied and MODIFY_AUDIO_SETTINGS granted, so
          // onAudioToggled(false) runs.
          Map<String, Integer> perms = new HashMap<>();
          perms.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
          perms.put(Manifest.permission.MODIFY_AUDIO_SETTINGS, PackageManager.PERMISSION_GRANTED);
          for (int i = 0; i < grantResults.length; i++)
            perms.put(permissions[i], grantResults[i]);
          if (perms.get(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
              && perms.get(Manifest.permission.MODIFY_AUDIO_SETTINGS)
              == PackageManager.PERMISSION_GRANTED) {
            onAudioToggled(true);
          } else {
            onAudioToggled(false);
          }
        }
        break;
      }
      case 125: {
        if (grantResults.length > 0) {
          // Same default-granted map for the three recording permissions; all three must end up
          // granted for onRecordToggled(true) to run.
          Map<String, Integer> perms = new HashMap<>();
          perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
          perms.put(Manifest.permission.PROCESS_OUTGOING_CALLS, PackageManager.PERMISSION_GRANTED);
          perms.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
          for (int i = 0; i < grantResults.length; i++)
            perms.put(permissions[i], grantResults[i]);
          if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)
              == PackageManager.PERMISSION_GRANTED
              && perms.get(Manifest.permission.PROCESS_OUTGOING_CALLS)
              == PackageManager.PERMISSION_GRANTED
              && perms.get(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            onRecordToggled(true);
          } else {
            onRecordToggled(false);
          }
        }
        break;
      }
      default:
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Permissions can be revoked in system settings while the screen is paused, so the stored
    // flags are cleared here before the switches read them.
    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.PROCESS_OUTGOING_CALLS)
        != PackageManager.PERMISSION_GRANTED) {
      userSession.setRecording(false);
    }
    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
        != PackageManager.PERMISSION_GRANTED) {
      userSession.setOpenAudio(false);
    }
    // setChecked fires the listeners installed in initUI when the state changes. Turning a switch
    // on here therefore runs the toggle method and its permission check.
    record.setChecked(userSession.isRecording());
    audio.setChecked(userSession.isOpenAudio());
  }

  @OnClick({ R.id.service_control_setting_record_switch, R.id.service_control_setting_white_node,
      R.id.service_control_setting_wifi_switch, R.id.service_control_setting_clear })
  void settingOnClick(View view) {
    // Only the white-node id has a branch; the other bound click ids do nothing here.
    switch (view.getId()) {
      case R.id.service_control_setting_white_node:
        listener.openWhiteNodeList();
        break;
    }
  }

  /**
   * Callback supplied by the host; openWhiteNodeList is the single action this fragment forwards
   * to it.
   */
  public interface SettingActionListener {
    void openWhiteNodeList();
  }
}
