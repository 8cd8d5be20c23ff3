package com.solsatra.android.GAND.GloftBUB3;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric runner for code that uses the J2ME runtime. Robolectric never loads "javax." classes
 * into its sandbox, so javax.microedition.* and javax.wireless.* would come from the plain class
 * path and see another android.* than the app (a StartGame would not even be an Activity). This runner has
 * the sandbox load those two packages like the app's own classes. Tests that touch the runtime,
 * directly or through StartGame, MIDlet, the dialogs or the media players, run with it.
 */
public class RuntimeTestRunner extends RobolectricTestRunner {
    public RuntimeTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /** true: each test gets a sandbox of its own (FreshSandboxRunner). */
    protected boolean freshSandbox() {
        return false;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        try {
            return new Config(super.createClassLoaderConfig(method), freshSandbox());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Config extends InstrumentationConfiguration {
        /** equal only to itself, so no other test shares its sandbox */
        private final boolean fresh;

        @SuppressWarnings("unchecked")
        Config(InstrumentationConfiguration c, boolean fresh) throws ReflectiveOperationException {
            super((Map<String, String>) get(c, "classNameTranslations"), (Collection) get(c, "interceptedMethods"),
                    (Collection<String>) get(c, "instrumentedPackages"), (Collection<String>) get(c, "instrumentedClasses"),
                    (Collection<String>) get(c, "classesToNotAcquire"), (Collection<String>) get(c, "packagesToNotAcquire"),
                    (Collection<String>) get(c, "classesToNotInstrument"), (Collection<String>) get(c, "packagesToNotInstrument"),
                    (String) get(c, "classesToNotInstrumentRegex"));
            this.fresh = fresh;
        }

        private static Object get(InstrumentationConfiguration c, String name) throws ReflectiveOperationException {
            Field field = InstrumentationConfiguration.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(c);
        }

        @Override
        public boolean shouldAcquire(String name) {
            return name.startsWith("javax.microedition.") || name.startsWith("javax.wireless.") || super.shouldAcquire(name);
        }

        @Override
        public boolean equals(Object o) {
            return fresh ? o == this : o instanceof Config && !((Config) o).fresh && super.equals(o);
        }

        @Override
        public int hashCode() {
            return fresh ? System.identityHashCode(this) : super.hashCode() + 1;
        }
    }
}
