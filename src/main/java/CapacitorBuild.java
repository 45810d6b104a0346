/*
 * Builds a Gradle project tree in memory for the given Android directory, with an :app child and
 * one child for each name in PLUGIN_PROJECTS, applies com.android.application to :app, and then
 * runs the capacitor.build.gradle script object against :app. The plugin must be applied before
 * the script runs, because the android extension and implementation configuration that the script
 * configures exist only after that. main prints what the script left on :app: its compile options,
 * the paths of its implementation dependencies and its extra properties.
 */
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.gradle.api.Project;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.ProjectDependency;
import org.gradle.api.internal.initialization.ClassLoaderScope;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.internal.resource.UriTextResource;
import org.gradle.internal.service.DefaultServiceRegistry;
import org.gradle.testfixtures.ProjectBuilder;

import stub.android.AndroidApplicationPlugin.AndroidExtension;
import stub.android.AndroidApplicationPlugin.CompileOptions;

/**
 * Does Gradle's part for capacitor.build.gradle: builds the Android project's tree as its settings would,
 * applies com.android.application to :app, then runs the script against :app, as Gradle runs a build script.
 */
public class CapacitorBuild {
    /**
     * The tests expect :app's implementation dependencies to be exactly these projects, in this
     * order.
     */
    static final String[] PLUGIN_PROJECTS = {"capacitor-app", "capacitor-haptics", "capacitor-keyboard", "capacitor-status-bar"};

    /** The app project that the script configured, and what its run() returned. */
    public record Run(Project app, Object result) {
    }

    public static Run apply(File androidDir) throws IOException {
        // Each call gets a fresh temporary Gradle user home, so runs share no Gradle state with
        // each other or with the machine's own Gradle home.
        File gradleUserHome = Files.createTempDirectory("gradle-user-home").toFile();
        Project root = ProjectBuilder.builder().withProjectDir(androidDir).withGradleUserHomeDir(gradleUserHome).build();
        ProjectInternal app = (ProjectInternal) ProjectBuilder.builder().withName("app").withParent(root)
                .withProjectDir(new File(androidDir, "app")).build();
        for (String name : PLUGIN_PROJECTS) {
            ProjectBuilder.builder().withName(name).withParent(root).build();
        }
        app.getPluginManager().apply("com.android.application");

        capacitor_build_cs47yp1h7hrqsj4s7rfs8dbjp script = new capacitor_build_cs47yp1h7hrqsj4s7rfs8dbjp();
        File scriptFile = new File(app.getProjectDir(), "capacitor.build.gradle");
        // Ties the script object to app/capacitor.build.gradle, resolved through :app's file
        // resolver, as its script source.
        script.setScriptSource(new TextResourceScriptSource(UriTextResource.from("build file", scriptFile, app.getFileResolver())));
        // Layers :app's ClassLoaderScope over :app's own services so init receives both.
        DefaultServiceRegistry services = new DefaultServiceRegistry(app.getServices());
        services.add(ClassLoaderScope.class, app.getClassLoaderScope());
        // init must come before run(), since it binds the script to :app and its services.
        script.init(app, services);
        return new Run(app, script.run());
    }

    public static void main(String[] args) {
        try {
            // With no argument, the directory is "android" relative to the working directory.
            Project app = apply(new File(args.length > 0 ? args[0] : "android")).app();
            CompileOptions compileOptions = app.getExtensions().getByType(AndroidExtension.class).getCompileOptions();
            System.out.println("sourceCompatibility: " + compileOptions.getSourceCompatibility());
            System.out.println("targetCompatibility: " + compileOptions.getTargetCompatibility());
            for (Dependency dependency : app.getConfigurations().getByName("implementation").getDependencies()) {
                // Each dependency is cast to ProjectDependency, and any other kind throws. The
                // catch below turns that, or any failure from apply, into its message on stderr
                // and exit code 1.
                System.out.println("implementation: " + ((ProjectDependency) dependency).getDependencyProject().getPath());
            }
            app.getExtensions().getExtraProperties().getProperties().forEach((name, value) -> System.out.println("ext." + name + ": " + value));
        } catch (Throwable e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
        System.exit(0);
    }
}
