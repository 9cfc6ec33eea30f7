// Stand-in for androidx.camera.view.PreviewView (CameraX, the device camera, has no frames on
// the JVM). A FrameLayout that shows a plain dark fill while a Preview streams to it and black
// otherwise.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
  public static final int STREAMING_COLOR = 0xFF37474F;

  private final Preview.SurfaceProvider surfaceProvider = this::setStreaming;

  public PreviewView(Context context) {
    this(context, null);
  }

  public PreviewView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setBackgroundColor(Color.BLACK);
  }

  public Preview.SurfaceProvider getSurfaceProvider() {
    return surfaceProvider;
  }

  private void setStreaming(boolean streaming) {
    setBackgroundColor(streaming ? STREAMING_COLOR : Color.BLACK);
  }
}
