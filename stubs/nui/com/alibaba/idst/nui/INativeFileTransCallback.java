/*
 * Stand-in for the Aliyun NUI speech SDK (com.alibaba.idst.nui, not served): speech recognition,
 * synthesis and file transcription need the native engine and the Aliyun service, so every
 * engine call returns an error code (a streaming synthesis start also reports TASK_FAILED to its
 * callback) and no speech result is ever delivered.
 */
package com.alibaba.idst.nui;

public interface INativeFileTransCallback {
    void onFileTransEventCallback(Constants.NuiEvent event, int resultCode, int finish, AsrResult asrResult, String taskId);
}
