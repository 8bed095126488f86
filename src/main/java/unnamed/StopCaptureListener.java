/*
 * Callback fired when capture stops, with a flag about the service.
 */
package unnamed;

public interface StopCaptureListener {
    void onStopCapture(boolean serviceStop);
}
