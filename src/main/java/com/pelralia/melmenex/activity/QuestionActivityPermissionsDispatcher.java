/*
 * Gates the start of recording in QuestionActivity behind the audio-recording and external-storage
 * permissions. startRecordWithPermissionCheck either calls startRecord at once or first shows a
 * two-button explanation dialog. Confirming that dialog either hands the activity a request object
 * through showWhy or asks the system directly. The system's answer comes back through
 * onRequestPermissionsResult, which the activity has to forward. That answer is matched by the
 * shared request code and checked against the same permission array.
 */
package com.pelralia.melmenex.activity;

import androidx.core.app.ActivityCompat;

import com.pelralia.melmenex.dialog.TwoButtonDialog;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public class QuestionActivityPermissionsDispatcher {
  /**
   * Used by both request paths and by the result switch, so a result carrying any other code is
   * ignored.
   */
  private static final int REQUEST_STARTRECORD = 0;

  private static final String[] PERMISSION_STARTRECORD = new String[] {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private QuestionActivityPermissionsDispatcher() {
  }

  static void startRecordWithPermissionCheck(QuestionActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTRECORD)) {
      target.startRecord();
    } else {
      // Cancelling this dialog only dismisses it: recording does not start and the activity gets
      // no callback.
      showPermissionIllustrateDialog(target);
    }
  }

  private static void showPermissionIllustrateDialog(final QuestionActivity target){
        TwoButtonDialog dialog = new TwoButtonDialog(target);
        dialog.setMsg("适趣中文申请麦克风和存储权限 \n用于录制音频以发布作品")
                .setShowClose(false)
                .setOnClickBottomListener(new TwoButtonDialog.OnClickBottomListener() {
                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                    }
                    @Override
                    public void onOkClick() {
                        dialog.dismiss();

                          // A true rationale means the user has denied before without blocking
                          // further prompts. The activity's showWhy then decides, through proceed
                          // or cancel on the request object, whether the system prompt appears.
                          if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTRECORD)) {
                            target.showWhy(new QuestionActivityStartRecordPermissionRequest(target));
                          } else {
                            ActivityCompat.requestPermissions(target, PERMISSION_STARTRECORD, REQUEST_STARTRECORD);
                          }
                    }
                });
        dialog.show();
 }

  static void onRequestPermissionsResult(QuestionActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTRECORD:
      // Recording starts only when every entry in grantResults is granted. Granting audio but
      // denying storage still takes the denial branch.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startRecord();
        } else {

          // After a denial, a false rationale is taken to mean the user blocked further prompts,
          // so showNeverAskAgain runs instead of showDenied.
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
   * Holds the activity weakly so a pending rationale request does not keep a finished activity
   * alive. Once the activity is collected, proceed and cancel do nothing.
   */
  private static final class QuestionActivityStartRecordPermissionRequest implements PermissionRequest {
    private final WeakReference<QuestionActivity> weakTarget;

    private QuestionActivityStartRecordPermissionRequest(QuestionActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      QuestionActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTRECORD, REQUEST_STARTRECORD);
    }

    @Override
    public void cancel() {
        QuestionActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }
  }
}
