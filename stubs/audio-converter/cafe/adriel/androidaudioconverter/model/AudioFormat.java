/*
 * Stand-in for AndroidAudioConverter (cafe.adriel.androidaudioconverter, not served): the real
 * library runs an FFmpeg binary, which is not available here, so loading and every conversion
 * report failure through their callbacks and the callers keep the original file.
 */
package cafe.adriel.androidaudioconverter.model;

public enum AudioFormat {
    MP3
}
