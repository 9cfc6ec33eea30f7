import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * A minimal stand-in for Jetifier (not on Maven Central): rewrites references to the old
 * Android support library in the given class directory to their AndroidX names.
 * Run as a single-file program: java -cp asm.jar:asm-commons.jar build/Jetify.java target/classes
 */
public class Jetify {
  static final String[][] MAP = {
    {"android/support/v4/view/", "androidx/core/view/"},
    {"android/support/v4/widget/ViewDragHelper", "androidx/customview/widget/ViewDragHelper"},
    {"android/support/v4/widget/", "androidx/core/widget/"},
    {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    {"android/support/annotation/", "androidx/annotation/"},
  };

  public static void main(String[] args) throws Exception {
    Remapper remapper = new Remapper() {
      @Override
      public String map(String name) {
        for (String[] m : MAP) {
          if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
        }
        return name;
      }
    };
    byte[] needle = "android/support/".getBytes("UTF-8");
    List<Path> classes;
    Path root = Path.of(args[0]);
    try (Stream<Path> s = Files.walk(root)) {
      // androidx itself keeps some android/support/v4/{app,os} AIDL classes: leave androidx alone
      classes = s.filter(p -> p.toString().endsWith(".class"))
          .filter(p -> !root.relativize(p).startsWith("androidx") && !root.relativize(p).startsWith("android"))
          .collect(Collectors.toList());
    }
    int n = 0;
    for (Path p : classes) {
      byte[] b = Files.readAllBytes(p);
      if (!contains(b, needle)) continue;
      ClassWriter w = new ClassWriter(0);
      new ClassReader(b).accept(new ClassRemapper(w, remapper), 0);
      Files.write(p, w.toByteArray());
      n++;
    }
    System.out.println("Jetify: rewrote " + n + " classes");
  }

  static boolean contains(byte[] hay, byte[] needle) {
    outer:
    for (int i = 0; i + needle.length <= hay.length; i++) {
      for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
      return true;
    }
    return false;
  }
}
