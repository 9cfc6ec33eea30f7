// Stand-in for androidx.camera.core.CameraSelector (CameraX, the device camera): which lens.
package androidx.camera.core;

public final class CameraSelector {
  public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

  private CameraSelector() {
  }
}
