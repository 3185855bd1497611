/*
 * Serves two roles around one Context. As an ItemCallback, onItem runs a task on a single
 * short-lived background thread; buildComponent wires the providers of an AppComponent from that
 * Context. Mode 2 keeps the given context as is, and any other mode stores its application
 * context.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiCompatInitializer implements ItemCallback {
    public Context context;

    public EmojiCompatInitializer(Context context, byte mode) {
        if (mode == 2) {
            this.context = context;
        } else {
            // Calling getApplicationContext requires a non-null context whenever the mode is not
            // 2.
            this.context = context.getApplicationContext();
        }
    }

    public final AppComponent buildComponent() {
        Context context2 = this.context;
        // Only the no-argument constructor leaves context null, and in that case buildComponent
        // throws IllegalStateException.
        if (context2 != null) {
            AppComponent napp = new AppComponent();
            // The spec, settings, store and root providers are wrapped with
            // DoubleCheckProvider.wrap before being shared; moduleProvider and dependencyProvider
            // are passed around unwrapped.
            napp.specProvider = DoubleCheckProvider.wrap(ComposeUtils2.defaultSpec);
            ObjectHolder dagger_ObjectHolder_NumberFormat = new ObjectHolder(context2);
            napp.contextProvider = dagger_ObjectHolder_NumberFormat;
            ModuleProvider dagger_ModuleProvider_ProvideNumberFormatModule = new ModuleProvider(dagger_ObjectHolder_NumberFormat, (byte) 0);
            napp.settingsProvider = DoubleCheckProvider.wrap(new CombinedProvider(dagger_ObjectHolder_NumberFormat, dagger_ModuleProvider_ProvideNumberFormatModule, (byte) 5));
            napp.moduleProvider = new ModuleProvider(napp.contextProvider, (byte) 2);
            Provider scopedModule = DoubleCheckProvider.wrap(new ModuleProvider(napp.contextProvider, (byte) 1));
            napp.storeProvider = DoubleCheckProvider.wrap(new CombinedProvider(napp.moduleProvider, scopedModule, (byte) 17));
            ConstantProvider upEngagement = new ConstantProvider((byte) 1);
            Provider specProvider = napp.specProvider;
            Provider dagger_Helpers_Delegate_AppContentSettingsRepository = napp.settingsProvider;
            DependencyProvider dependencyProvider = new DependencyProvider(napp.contextProvider, napp.storeProvider, upEngagement, (byte) 29);
            Provider dagger_Helpers_Delegate_AppThemeRepository = napp.storeProvider;
            // storeProvider fills several roles at once: it is the last two arguments of
            // RepositoryProvider, SettingsProvider's store, theme and migration slots, and two
            // slots of CompositeProvider.
            Provider dagger_Helpers_Delegate_Migration = napp.storeProvider;
            RepositoryProvider repositoryProvider = new RepositoryProvider(specProvider, dagger_Helpers_Delegate_AppContentSettingsRepository, dependencyProvider, dagger_Helpers_Delegate_AppThemeRepository, dagger_Helpers_Delegate_Migration);
            SettingsProvider dName = new SettingsProvider();
            dName.contextProvider = napp.contextProvider;
            dName.settingsProvider = napp.settingsProvider;
            dName.storeProvider = napp.storeProvider;
            dName.repositoryProvider = dependencyProvider;
            dName.specProvider = napp.specProvider;
            dName.themeProvider = napp.storeProvider;
            dName.migrationProvider = napp.storeProvider;
            napp.rootProvider = DoubleCheckProvider.wrap(new RootProvider(repositoryProvider, dName, new CompositeProvider(napp.specProvider, napp.storeProvider, dependencyProvider, napp.storeProvider), (byte) 4));
            return napp;
        }
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }

    @Override // unnamed.ItemCallback
    public final void onItem(LoadCallback callback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer", (byte) 0);
        // There is never more than one worker thread: zero core threads and a maximum of one, with
        // extra tasks waiting in the unbounded LinkedBlockingDeque. An idle worker ends after 15
        // seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The task receives this initializer, the callback and the executor it runs on.
        threadPoolExecutor.execute(new RunnableTask(this, callback, threadPoolExecutor, (byte) 3));
    }

    /**
     * Leaves context null, so buildComponent fails until context is assigned.
     */
    public EmojiCompatInitializer() {
    }
}
