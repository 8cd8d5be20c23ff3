/*
 * Looks up a command by name and lists all registered commands.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.callback;

public abstract interface CommandRegistry
{
    public abstract Command findByName(String name);
    
    public abstract Command[] getAll();
}
