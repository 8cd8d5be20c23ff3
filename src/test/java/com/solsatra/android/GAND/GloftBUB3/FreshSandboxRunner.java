package com.solsatra.android.GAND.GloftBUB3;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * RuntimeTestRunner with a sandbox of its own for each test. The SMS wrapper (Start, SmsModel and
 * their helpers) keeps its state in static fields for the whole process, as the app does; a fresh
 * sandbox loads its classes anew, so each test starts from a freshly started app.
 */
public class FreshSandboxRunner extends RuntimeTestRunner {
    public FreshSandboxRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        try {
            return new Fresh(super.createClassLoaderConfig(method));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The same configuration, equal only to itself, so no other test shares its sandbox. */
    private static final class Fresh extends InstrumentationConfiguration {
        private final InstrumentationConfiguration base;

        @SuppressWarnings("unchecked")
        Fresh(InstrumentationConfiguration c) throws ReflectiveOperationException {
            super((Map<String, String>) get(c, "classNameTranslations"), (Collection) get(c, "interceptedMethods"),
                    (Collection<String>) get(c, "instrumentedPackages"), (Collection<String>) get(c, "instrumentedClasses"),
                    (Collection<String>) get(c, "classesToNotAcquire"), (Collection<String>) get(c, "packagesToNotAcquire"),
                    (Collection<String>) get(c, "classesToNotInstrument"), (Collection<String>) get(c, "packagesToNotInstrument"),
                    (String) get(c, "classesToNotInstrumentRegex"));
            base = c;
        }

        private static Object get(InstrumentationConfiguration c, String name) throws ReflectiveOperationException {
            Field field = InstrumentationConfiguration.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(c);
        }

        @Override
        public boolean shouldAcquire(String name) {
            return base.shouldAcquire(name);
        }

        @Override
        public boolean equals(Object o) {
            return o == this;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this);
        }
    }
}
