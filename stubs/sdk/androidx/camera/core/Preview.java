// Stand-in for androidx.camera.core.Preview (CameraX, the device camera). While bound it tells
// its surface provider (a PreviewView) that the camera stream is on; there are no frames.
package androidx.camera.core;

public final class Preview extends UseCase {
  /** Receives the stream state; PreviewView.getSurfaceProvider() returns one. */
  public interface SurfaceProvider {
    void onStreamingChanged(boolean streaming);
  }

  private SurfaceProvider surfaceProvider;

  private Preview() {
  }

  public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    if (this.surfaceProvider != null) {
      this.surfaceProvider.onStreamingChanged(false);
    }
    this.surfaceProvider = surfaceProvider;
    if (surfaceProvider != null) {
      surfaceProvider.onStreamingChanged(isBound());
    }
  }

  @Override
  void onBoundChanged(boolean bound) {
    if (surfaceProvider != null) {
      surfaceProvider.onStreamingChanged(bound);
    }
  }

  public static final class Builder {
    public Preview build() {
      return new Preview();
    }
  }
}
