/*
 * Stand-in for the Aliyun NUI speech SDK (com.alibaba.idst.nui, not served): speech recognition,
 * synthesis and file transcription need the native engine and the Aliyun service, so every
 * engine call returns an error code (a streaming synthesis start also reports TASK_FAILED to its
 * callback) and no speech result is ever delivered.
 */
package com.alibaba.idst.nui;

public interface INativeNuiCallback {
    void onNuiEventCallback(Constants.NuiEvent event, int resultCode, int arg2, KwsResult kwsResult, AsrResult asrResult);

    int onNuiNeedAudioData(byte[] buffer, int len);

    void onNuiAudioStateChanged(Constants.AudioState state);

    void onNuiAudioRMSChanged(float value);

    void onNuiVprEventCallback(Constants.NuiVprEvent event);
}
