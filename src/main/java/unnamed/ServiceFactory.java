/*
 * Implements FourArgFactory by casting its four untyped arguments, in order, to CoroutineContext,
 * Context, StringResources and LocaleSet and wrapping them in a new
 * TextClassifierWrapper. An argument of the wrong type throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;

public final class ServiceFactory implements FourArgFactory {
    @Override // unnamed.FourArgFactory
    public final Object create(Object serviceLocator, Comparable mainDispatcher, Object scopeId, Object parentScope) {
        CoroutineContext dispatcherScope = (CoroutineContext) serviceLocator;
        Context context = (Context) mainDispatcher;
        StringResources textClassifier = (StringResources) scopeId;
        LocaleSet classificationScope = (LocaleSet) parentScope;
        return new TextClassifierWrapper(dispatcherScope, context, textClassifier, classificationScope);
    }
}
