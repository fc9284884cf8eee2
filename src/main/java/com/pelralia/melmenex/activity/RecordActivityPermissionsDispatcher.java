/*
 * Starts recording on a RecordActivity at once when all three permissions in
 * PERMISSION_STARTRECORD are held, and otherwise shows a two-button explanation dialog. Confirming
 * the dialog either hands the activity a PermissionRequest through showWhy, when a rationale is
 * due, or asks the system directly; cancelling only closes the dialog. The PermissionRequest lets
 * the activity later choose to ask the system or to show its denial message.
 */
package com.pelralia.melmenex.activity;

import androidx.core.app.ActivityCompat;

import com.pelralia.melmenex.dialog.TwoButtonDialog;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Guards recording on RecordActivity's intro page: an explanatory dialog first, then the system
 * request. RecordActivity handles the request result itself.
 */
final class RecordActivityPermissionsDispatcher {
  /**
   * The system returns this request code with the result, so the activity's result handler must
   * match on 0.
   */
  private static final int REQUEST_STARTRECORD = 0;

  /**
   * RecordActivity's result handler reads the microphone grant first, then the two storage grants.
   */
  private static final String[] PERMISSION_STARTRECORD = new String[] {"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private RecordActivityPermissionsDispatcher() {
  }

  /**
   * Holding every permission skips the dialog; missing even one shows it.
   */
  static void startRecordWithPermissionCheck(RecordActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTRECORD)) {
      target.startRecord();
    } else {
      showPermissionIllustrateDialog(target);
    }
  }

  private static void showPermissionIllustrateDialog(final RecordActivity target){
        TwoButtonDialog dialog = new TwoButtonDialog(target);
        dialog.setMsg("适趣中文申请麦克风和存储权限 \n用于录制绘本并保存")
                .setShowClose(false)
                .setOnClickBottomListener(new TwoButtonDialog.OnClickBottomListener() {
                    @Override
                    public void onCancelClick() {
                        // Cancel neither requests permissions nor calls startRecord, so recording
                        // stays off until the user tries again.
                        dialog.dismiss();
                    }

                    @Override
                    public void onOkClick() {
                        dialog.dismiss();
                        // True when the system says a rationale is due for any of the permissions,
                        // typically after an earlier denial; the activity then explains before the
                        // request is made.
                        if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTRECORD)) {
                            target.showWhy(new RecordActivityStartRecordPermissionRequest(target));
                        } else {
                            ActivityCompat.requestPermissions(target, PERMISSION_STARTRECORD, REQUEST_STARTRECORD);
                        }
                    }
                });
        dialog.show();
  }

  private static final class RecordActivityStartRecordPermissionRequest implements PermissionRequest {
    /**
     * Weak, so a pending request does not keep a finished activity alive; proceed and cancel do
     * nothing once it has been collected.
     */
    private final WeakReference<RecordActivity> weakTarget;

    private RecordActivityStartRecordPermissionRequest(RecordActivity target) {
      this.weakTarget = new WeakReference<RecordActivity>(target);
    }

    @Override
    public void proceed() {
      RecordActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTRECORD, REQUEST_STARTRECORD);
    }

    @Override
    public void cancel() {
      RecordActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }
  }
}
