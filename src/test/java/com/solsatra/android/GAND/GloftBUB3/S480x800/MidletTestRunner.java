package com.solsatra.android.GAND.GloftBUB3.S480x800;

import java.lang.reflect.Field;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric never loads javax.* classes into its sandbox, yet the runtime's javax.microedition
 * classes extend Android's (MIDlet an Activity, the Canvas a View): loaded outside they would meet
 * the plain android-all classes instead of the sandbox's. This runner's sandbox takes them too.
 */
public class MidletTestRunner extends RobolectricTestRunner {

    public MidletTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new Acquiring(super.createClassLoaderConfig(method));
    }

    private static final class Acquiring extends InstrumentationConfiguration {
        private static final String[] FIELDS = {"classNameTranslations", "interceptedMethods", "instrumentedPackages",
                "instrumentedClasses", "classesToNotAcquire", "packagesToNotAcquire", "classesToNotInstrument",
                "packagesToNotInstrument", "classesToNotInstrumentRegex"};

        @SuppressWarnings("unchecked")
        Acquiring(InstrumentationConfiguration c) {
            super((java.util.Map<String, String>) get(c, 0), (java.util.Collection) get(c, 1),
                    (java.util.Collection<String>) get(c, 2), (java.util.Collection<String>) get(c, 3),
                    (java.util.Collection<String>) get(c, 4), (java.util.Collection<String>) get(c, 5),
                    (java.util.Collection<String>) get(c, 6), (java.util.Collection<String>) get(c, 7), (String) get(c, 8));
        }

        private static Object get(InstrumentationConfiguration c, int i) {
            try {
                Field f = InstrumentationConfiguration.class.getDeclaredField(FIELDS[i]);
                f.setAccessible(true);
                return f.get(c);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public boolean shouldAcquire(String name) {
            return name.startsWith("javax.microedition.") || super.shouldAcquire(name);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Acquiring && super.equals(o);
        }

        @Override
        public int hashCode() {
            return super.hashCode() ^ 0x5a5a;
        }
    }
}
