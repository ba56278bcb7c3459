import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

/** Rewrites a support-library AAR to AndroidX: java Jetify.java in.aar out.aar (class path: jetifier-processor). */
public class Jetify {
    public static void main(String[] args) {
        // Creates a processor from the default config; the five false flags and the null are
        // passed in the order createProcessor3 takes them.
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, false, null);
        // Maps args[0] to args[1]; with fewer than two arguments this throws before anything is
        // transformed.
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
