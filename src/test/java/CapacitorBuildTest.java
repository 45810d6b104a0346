/*
 * Each test writes the given Groovy content into
 * capacitor-cordova-android-plugins/cordova.variables.gradle inside a temporary Android directory,
 * creates app/ and runs CapacitorBuild.apply. It then checks the :app project or the script's
 * result for Java 17 compile options, the copied ext property, the four plugin dependencies in
 * order, and a postBuildExtras hook called exactly once, or a null result when none is defined. A
 * final test checks that a missing variables file fails with a message naming it.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.gradle.api.JavaVersion;
import org.gradle.api.Project;
import org.gradle.api.artifacts.ProjectDependency;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stub.android.AndroidApplicationPlugin.AndroidExtension;

class CapacitorBuildTest {
    @TempDir
    Path androidDir;

    private CapacitorBuild.Run applyWithVariables(String variables) throws IOException {
        Path plugins = Files.createDirectories(androidDir.resolve("capacitor-cordova-android-plugins"));
        Files.createDirectories(androidDir.resolve("app"));
        Files.writeString(plugins.resolve("cordova.variables.gradle"), variables);
        return CapacitorBuild.apply(androidDir.toFile());
    }

    private Project applyWithPlainVariables() throws IOException {
        // Groovy reads 22 as an Integer, which is why the check below compares it to the int 22.
        return applyWithVariables("ext { cdvMinSdkVersion = 22 }").app();
    }

    @Test
    void setsJava17CompileOptions() throws IOException {
        var compileOptions = applyWithPlainVariables().getExtensions().getByType(AndroidExtension.class).getCompileOptions();
        assertEquals(JavaVersion.VERSION_17, compileOptions.getSourceCompatibility());
        assertEquals(JavaVersion.VERSION_17, compileOptions.getTargetCompatibility());
    }

    @Test
    void appliesCordovaVariablesToApp() throws IOException {
        assertEquals(22, applyWithPlainVariables().getExtensions().getExtraProperties().get("cdvMinSdkVersion"));
    }

    @Test
    void addsPluginProjectsAsImplementation() throws IOException {
        List<String> paths = applyWithPlainVariables().getConfigurations().getByName("implementation").getDependencies().stream()
                .map(dependency -> ((ProjectDependency) dependency).getDependencyProject().getPath()).toList();
        assertEquals(List.of(":capacitor-app", ":capacitor-haptics", ":capacitor-keyboard", ":capacitor-status-bar"), paths);
    }

    @Test
    void callsPostBuildExtrasOnceWhenDefined() throws IOException {
        // The closure raises the ext counter on each call, so a value of 1 after apply means the
        // script invoked postBuildExtras exactly once.
        Project app = applyWithVariables("ext { postBuildExtrasCalls = 0; postBuildExtras = { postBuildExtrasCalls++ } }").app();
        assertEquals(1, app.getExtensions().getExtraProperties().get("postBuildExtrasCalls"));
    }

    @Test
    void skipsPostBuildExtrasWhenNoneIsDefined() throws IOException {
        // With no postBuildExtras defined in ext, run() must return null.
        assertNull(applyWithVariables("ext { }").result());
    }

    @Test
    void failsNamingTheVariablesFileWhenItIsMissing() {
        // Points at a nonexistent android/android folder, so no variables file exists there, and
        // the failure message must contain that file's name.
        Exception failure = assertThrows(Exception.class, () -> CapacitorBuild.apply(new File(androidDir.toFile(), "android")));
        assertTrue(failure.getMessage().contains("cordova.variables.gradle"), failure.getMessage());
    }
}
