// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX, the device camera).
// Binds use cases to the one stand-in camera until unbound or the lifecycle owner is destroyed.
// getInstance returns an already-complete future of its own (Guava's ListenableFuture is not on
// the class path) with the addListener/get the caller uses.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ProcessCameraProvider {
  private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

  private final List<UseCase> bound = new ArrayList<>();

  public static final class ProviderFuture {
    public void addListener(Runnable listener, Executor executor) {
      executor.execute(listener);
    }

    public ProcessCameraProvider get() {
      return INSTANCE;
    }
  }

  private ProcessCameraProvider() {
  }

  public static ProviderFuture getInstance(Context context) {
    return new ProviderFuture();
  }

  public void bindToLifecycle(LifecycleOwner owner, CameraSelector cameraSelector,
      UseCase... useCases) {
    if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
      throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
    }
    for (UseCase useCase : useCases) {
      if (!bound.contains(useCase)) {
        bound.add(useCase);
        useCase.setBound(true);
      }
    }
    owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
      if (event == Lifecycle.Event.ON_DESTROY) {
        unbind(useCases);
      }
    });
  }

  public void unbind(UseCase... useCases) {
    for (UseCase useCase : useCases) {
      if (bound.remove(useCase)) {
        useCase.setBound(false);
      }
    }
  }

  public void unbindAll() {
    unbind(bound.toArray(new UseCase[0]));
  }
}
