/*
 * Runs a Gradle build script body. run() passes a closure to android, whose nested closure sets
 * compileOptions source and target to Java 17. It then applies a shared variables script and
 * passes a closure to dependencies that adds four capacitor projects as implementation
 * dependencies. Last, it calls postBuildExtras when the project has that property. Every dynamic
 * call is routed through a call site array that is built from a name table and cached in a static
 * SoftReference.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;
import org.gradle.groovy.scripts.DefaultScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class capacitor_build_cs47yp1h7hrqsj4s7rfs8dbjp extends DefaultScript implements ScriptOrigin {
    private static final String __originalClassName = "_BuildScript_";
    private static final String __signature = "540533bffccc0f4b6c932047a478c593";
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    public String getOriginalClassName() {
        return __originalClassName;
    }

    public String getContentHash() {
        return __signature;
    }

    public capacitor_build_cs47yp1h7hrqsj4s7rfs8dbjp() {
        super();
        $getCallSiteArray();
    }

    public Object run() {
        try {
        // Indexes map to the names in $createCallSiteArray_1: 0 android, 1 apply, 2 dependencies,
        // 3 hasProperty, 4 postBuildExtras, so the two must change together.
        CallSite[] callSites = $getCallSiteArray();
        callSites[0].callCurrent(this, new capacitor_build_cs47yp1h7hrqsj4s7rfs8dbjp$_run_closure1(this, this));
        // Gradle resolves this relative from path against the project directory.
        callSites[1].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[]{"from", "../capacitor-cordova-android-plugins/cordova.variables.gradle"}));
        callSites[2].callCurrent(this, new capacitor_build_cs47yp1h7hrqsj4s7rfs8dbjp$_run_closure2(this, this));
        // Run postBuildExtras() only when the build defines it
        if (DefaultTypeTransformation.booleanUnbox(callSites[3].callCurrent(this, "postBuildExtras"))) {
            // postBuildExtras is called with no arguments, and its result becomes the return value
            // of run().
            return callSites[4].callCurrent(this);
        }
        return null;
        } catch (Throwable t) {
            throw UncheckedException.throwAsUncheckedException(t);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // Only this exact class caches its ClassInfo in $staticClassInfo. A subclass gets its meta
        // class from initMetaClass instead.
        if (getClass() == capacitor_build_cs47yp1h7hrqsj4s7rfs8dbjp.class) {
            ClassInfo classInfo = $staticClassInfo;
            if (classInfo == null) {
                classInfo = ClassInfo.getClassInfo(getClass());
                $staticClassInfo = classInfo;
            }
            return classInfo.getMetaClass();
        }
        return ScriptBytecodeAdapter.initMetaClass(this);
    }

    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "android";
        names[1] = "apply";
        names[2] = "dependencies";
        names[3] = "hasProperty";
        names[4] = "postBuildExtras";
    }

    private static CallSiteArray $createCallSiteArray() {
        // The size must equal the highest name index plus one, which is 4 + 1 = 5 here.
        String[] names = new String[5];
        $createCallSiteArray_1(names);
        return new CallSiteArray(capacitor_build_cs47yp1h7hrqsj4s7rfs8dbjp.class, names);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray callSiteArray;
        // The array is rebuilt if it was never built or if the garbage collector cleared the soft
        // reference. Rebuilding only costs time, because the names are fixed.
        if ($callSiteArray == null || (callSiteArray = (CallSiteArray) $callSiteArray.get()) == null) {
            callSiteArray = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference<>(callSiteArray);
        }
        return callSiteArray.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        // The sites are instrumented before they are cached, so callers only ever receive the
        // instrumented array.
        Instrumented.groovyCallSites(array);
        return array;
    }
}
