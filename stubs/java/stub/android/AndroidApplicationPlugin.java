// Stand-in for the Android Gradle Plugin, which no registry reachable here serves: plugin id
// com.android.application, giving the project the `android` extension, with only the compileOptions
// that capacitor.build.gradle sets, and the `implementation` configuration that it adds to.
package stub.android;

import org.gradle.api.Action;
import org.gradle.api.JavaVersion;
import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.api.model.ObjectFactory;

import javax.inject.Inject;

public class AndroidApplicationPlugin implements Plugin<Project> {
    /**
     * Unlike the real plugin, which registers many configurations and tasks, this stub creates
     * only these two.
     */
    public void apply(Project project) {
        project.getExtensions().create("android", AndroidExtension.class);
        project.getConfigurations().create("implementation");
    }

    public static class AndroidExtension {
        private final CompileOptions compileOptions;

        @Inject
        public AndroidExtension(ObjectFactory objects) {
            compileOptions = objects.newInstance(CompileOptions.class);
        }

        public CompileOptions getCompileOptions() {
            return compileOptions;
        }

        public void compileOptions(Action<? super CompileOptions> action) {
            action.execute(compileOptions);
        }
    }

    public static class CompileOptions {
        private JavaVersion sourceCompatibility;
        private JavaVersion targetCompatibility;

        public JavaVersion getSourceCompatibility() {
            return sourceCompatibility;
        }

        public void setSourceCompatibility(JavaVersion sourceCompatibility) {
            this.sourceCompatibility = sourceCompatibility;
        }

        public JavaVersion getTargetCompatibility() {
            return targetCompatibility;
        }

        public void setTargetCompatibility(JavaVersion targetCompatibility) {
            this.targetCompatibility = targetCompatibility;
        }
    }
}
