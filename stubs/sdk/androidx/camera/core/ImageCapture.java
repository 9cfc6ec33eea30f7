// Stand-in for androidx.camera.core.ImageCapture (CameraX, the device camera). takePicture
// writes a plain 1280x960 solid-colour JPEG (both sides over the 924 px a fountain photo needs)
// to the file given and reports it on the executor; without a bound camera it reports an error.
package androidx.camera.core;

import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
  /** Colour of every captured picture. */
  public static final int PICTURE_COLOR = 0xFF4F7C94;

  private ImageCapture() {
  }

  public void takePicture(final OutputFileOptions options, Executor executor,
      final OnImageSavedCallback callback) {
    final boolean cameraOpen = isBound();
    executor.execute(() -> {
      if (!cameraOpen) {
        callback.onError(new ImageCaptureException("Not bound to a valid Camera", null));
        return;
      }
      Bitmap picture = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888);
      picture.eraseColor(PICTURE_COLOR);
      try (OutputStream out = new FileOutputStream(options.file)) {
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
      } catch (IOException e) {
        callback.onError(new ImageCaptureException("Failed to write " + options.file, e));
        return;
      } finally {
        picture.recycle();
      }
      callback.onImageSaved(new OutputFileResults());
    });
  }

  public interface OnImageSavedCallback {
    void onImageSaved(OutputFileResults outputFileResults);

    void onError(ImageCaptureException exception);
  }

  public static final class OutputFileOptions {
    final File file;

    OutputFileOptions(File file) {
      this.file = file;
    }

    public static final class Builder {
      private final File file;

      public Builder(File file) {
        this.file = file;
      }

      public OutputFileOptions build() {
        return new OutputFileOptions(file);
      }
    }
  }

  public static final class OutputFileResults {
    OutputFileResults() {
    }
  }

  public static final class Builder {
    public ImageCapture build() {
      return new ImageCapture();
    }
  }
}
