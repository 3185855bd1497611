/*
 * get reads module.value as a Context on each call and builds a fresh result. Kind 0 yields a
 * ContextFactory with two new TimeSources, and kind 1 yields the context's package name. Any other
 * kind yields an EventsDatabase built from the current static schemaVersion and a fixed name.
 */
package unnamed;

import android.content.Context;

/**
 * Module provider; [kind] selects which context-based object [get] builds.
 */
public final class ModuleProvider implements Provider {
    public final byte kind;
    public final ObjectHolder module;

    public ModuleProvider(ObjectHolder module, byte kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object get() {
        byte k = kind;
        ObjectHolder mod = module;
        switch (k) {
            case 0: {
                Context context = (Context) mod.value;
                TimeSource first = new TimeSource((byte) 15);
                TimeSource second = new TimeSource((byte) 12);
                byte b = (byte) 10;
                return new ContextFactory(context, first, second, b);
            }
            case 1: {
                String packageName = ((Context) mod.value).getPackageName();
                // A null package name is passed to Checks.reportNull; if that call returns, null
                // is still returned.
                if (packageName == null) {
                    Checks.reportNull("Cannot return null from a non-@Nullable @Provides method");
                    packageName = null;
                }
                return packageName;
            }
            default: {
                Context context = (Context) mod.value;
                byte version = EventsDatabase.schemaVersion;
                return new EventsDatabase(version, context, "com.google.android.datatransport.events");
            }
        }
    }
}
