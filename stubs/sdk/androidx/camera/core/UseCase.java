// Stand-in for androidx.camera.core.UseCase (CameraX drives the device camera, which the JVM has
// not got): a use case is either bound to the stand-in camera or not.
package androidx.camera.core;

public abstract class UseCase {
  private boolean bound;

  public boolean isBound() {
    return bound;
  }

  /** Called by ProcessCameraProvider when it binds or unbinds this use case. */
  public void setBound(boolean bound) {
    this.bound = bound;
    onBoundChanged(bound);
  }

  void onBoundChanged(boolean bound) {
  }
}
