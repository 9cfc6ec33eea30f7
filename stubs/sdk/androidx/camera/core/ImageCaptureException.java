// Stand-in for androidx.camera.core.ImageCaptureException (CameraX, the device camera).
package androidx.camera.core;

public class ImageCaptureException extends Exception {
  public ImageCaptureException(String message, Throwable cause) {
    super(message, cause);
  }
}
