package com.solsatra.android.GAND.GloftBUB3;

import org.junit.runners.model.InitializationError;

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
    protected boolean freshSandbox() {
        return true;
    }
}
