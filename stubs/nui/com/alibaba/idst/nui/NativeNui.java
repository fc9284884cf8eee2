/*
 * Stand-in for the Aliyun NUI speech SDK (com.alibaba.idst.nui, not served): speech recognition,
 * synthesis and file transcription need the native engine and the Aliyun service, so every
 * engine call returns an error code (a streaming synthesis start also reports TASK_FAILED to its
 * callback) and no speech result is delivered. Only when the run sets the system property
 * nui.asr.text does a recognition dialog run as the service's would: started, it opens the audio,
 * reports its task, and takes the audio the app feeds it (onNuiNeedAudioData) until stopped; then it
 * reports that text as the recognised result.
 */
package com.alibaba.idst.nui;

public class NativeNui {
    /** Returned by every engine call: the speech engine is not available. */
    private static final int NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE_MSG = "NUI speech engine is not available";

    /** The recognised text the run gives; null: recognition is refused. */
    private static final String ASR_TEXT = "nui.asr.text";

    private INativeNuiCallback nuiCallback;
    private volatile boolean listening;
    private Thread dialog;

    public NativeNui() {
    }

    public NativeNui(Constants.ModeType mode) {
    }

    // ---- recognition ----

    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        nuiCallback = callback;
        return System.getProperty(ASR_TEXT) == null ? NOT_AVAILABLE : 0;
    }

    public int setParams(String params) {
        return System.getProperty(ASR_TEXT) == null ? NOT_AVAILABLE : 0;
    }

    public int startDialog(Constants.VadMode vadMode, String dialogParams) {
        final String text = System.getProperty(ASR_TEXT);
        if (text == null || nuiCallback == null) {
            return NOT_AVAILABLE;
        }
        final String taskId = java.util.UUID.randomUUID().toString().replace("-", "");
        listening = true;
        dialog = new Thread(() -> {
            nuiCallback.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
            nuiCallback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_STARTED, 0, 0, null,
                    result(null, "{\"header\":{\"task_id\":\"" + taskId + "\"}}"));
            byte[] buffer = new byte[640];
            while (listening) {
                nuiCallback.onNuiNeedAudioData(buffer, buffer.length);
            }
            nuiCallback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_RESULT, 0, 0, null,
                    result("{\"header\":{\"task_id\":\"" + taskId + "\"},\"payload\":{\"result\":"
                            + com.alibaba.fastjson.JSON.toJSONString(text) + "}}", null));
        }, "nui-dialog");
        dialog.start();
        return 0;
    }

    public int stopDialog() {
        if (dialog == null) {
            return NOT_AVAILABLE;
        }
        listening = false;
        try {
            dialog.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        dialog = null;
        return 0;
    }

    private static AsrResult result(String asrResult, String allResponse) {
        AsrResult result = new AsrResult();
        result.asrResult = asrResult;
        result.allResponse = allResponse;
        return result;
    }

    public int release() {
        return NOT_AVAILABLE;
    }

    // ---- file transcription ----

    public int initialize(INativeFileTransCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        return NOT_AVAILABLE;
    }

    public int startFileTranscriber(String params, byte[] taskId) {
        return NOT_AVAILABLE;
    }

    public int cancelFileTranscriber(String taskId) {
        return NOT_AVAILABLE;
    }

    // ---- speech synthesis ----

    public int tts_initialize(INativeTtsCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        return NOT_AVAILABLE;
    }

    public int tts_release() {
        return NOT_AVAILABLE;
    }

    public int setparamTts(String param, String value) {
        return NOT_AVAILABLE;
    }

    public String getparamTts(String param) {
        return "error_msg".equals(param) ? NOT_AVAILABLE_MSG : "";
    }

    public int getUtf8CharsNum(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length());
    }

    public int startTts(String priority, String taskId, String text) {
        return NOT_AVAILABLE;
    }

    public int cancelTts(String taskId) {
        return NOT_AVAILABLE;
    }

    public int pauseTts() {
        return NOT_AVAILABLE;
    }

    public int resumeTts() {
        return NOT_AVAILABLE;
    }

    // ---- streaming-input synthesis ----

    public int startStreamInputTts(INativeStreamInputTtsCallback callback, String ticket, String parameters,
                                   String sessionId, int logLevel, boolean saveLog) {
        if (callback != null) {
            callback.onStreamInputTtsEventCallback(
                    INativeStreamInputTtsCallback.StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_TASK_FAILED,
                    "", sessionId == null ? "" : sessionId, NOT_AVAILABLE, NOT_AVAILABLE_MSG, "", "");
        }
        return NOT_AVAILABLE;
    }

    public int sendStreamInputTts(String text) {
        return NOT_AVAILABLE;
    }

    public int stopStreamInputTts() {
        return NOT_AVAILABLE;
    }
}
