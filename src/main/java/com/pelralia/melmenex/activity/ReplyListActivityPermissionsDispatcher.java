/*
 * Makes ReplyListActivity.startRecord wait until both the microphone and storage permissions are
 * granted. If both are already held, recording starts at once. Otherwise a two-button explanation
 * dialog appears first, and only its OK button goes on: it either hands a PermissionRequest to
 * target.showWhy or asks the system directly. The activity must forward its permission result to
 * onRequestPermissionsResult. That method starts recording on success, and otherwise calls
 * showNeverAskAgain or showDenied. Cancel in the dialog only dismisses it, and no activity
 * callback runs.
 */
package com.pelralia.melmenex.activity;

import androidx.core.app.ActivityCompat;

import com.pelralia.melmenex.dialog.TwoButtonDialog;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ReplyListActivityPermissionsDispatcher {
  /**
   * The same request code is used by both request paths, so the result switch below can match
   * either of them.
   */
  private static final int REQUEST_STARTRECORD = 0;

  /**
   * Both entries must be granted; a hasSelfPermissions check with only one of them held still
   * leads to the dialog.
   */
  private static final String[] PERMISSION_STARTRECORD = new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private ReplyListActivityPermissionsDispatcher() {
  }

  static void startRecordWithPermissionCheck(ReplyListActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTRECORD)) {
      target.startRecord();
    } else {
          showPermissionIllustrateDialog(target);
    }
  }
  private static void showPermissionIllustrateDialog(ReplyListActivity target){
        TwoButtonDialog dialog = new TwoButtonDialog(target);
        dialog.setMsg("适趣中文申请麦克风和存储权限 \n用于录制音频回复消息")
                .setShowClose(false)
                .setOnClickBottomListener(new TwoButtonDialog.OnClickBottomListener() {
                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onOkClick() {
                        dialog.dismiss();
                        // When the platform asks for a rationale, the activity decides through
                        // showWhy whether to proceed or cancel; otherwise the system prompt is
                        // shown straight away.
                        if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTRECORD)) {
                            target.showWhy(new ReplyListActivityStartRecordPermissionRequest(target));
                        } else {
                            ActivityCompat.requestPermissions(target, PERMISSION_STARTRECORD, REQUEST_STARTRECORD);
                        }
                    }
                });
        dialog.show();
  }

  static void onRequestPermissionsResult(ReplyListActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTRECORD:
        // Recording starts only when verifyPermissions accepts the whole grantResults array.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startRecord();
        } else {
          // After a denial, a missing rationale flag is treated as "never ask again" and gets its
          // own callback, apart from a plain denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTRECORD)) {
            target.showNeverAskAgain();
          } else {
            target.showDenied();
          } 
        }
        break;
      default:
        break;
    }
  }

  /**
   * The activity is held weakly so that a pending request does not keep it alive; once it is
   * collected, proceed and cancel return without doing anything.
   */
  private static final class ReplyListActivityStartRecordPermissionRequest implements PermissionRequest {
    private final WeakReference<ReplyListActivity> weakTarget;

    private ReplyListActivityStartRecordPermissionRequest(ReplyListActivity target) {
      this.weakTarget = new WeakReference<ReplyListActivity>(target);
    }

    @Override
    public void proceed() {
     ReplyListActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTRECORD, REQUEST_STARTRECORD);
    }

    @Override
    public void cancel() {
      ReplyListActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }
  }
}
