/*
 * Implements FourArgFactory by casting its four untyped arguments, in order, to DispatcherScope,
 * Context, ClassifierService and ClassificationScope and wrapping them in a new
 * TextClassifierWrapper. An argument of the wrong type throws ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements FourArgFactory {
    @Override // unnamed.FourArgFactory
    public final Object create(Object serviceLocator, Comparable mainDispatcher, Object scopeId, Object parentScope) {
        DispatcherScope dispatcherScope = (DispatcherScope) serviceLocator;
        Context context = (Context) mainDispatcher;
        ClassifierService textClassifier = (ClassifierService) scopeId;
        ClassificationScope classificationScope = (ClassificationScope) parentScope;
        return new TextClassifierWrapper(dispatcherScope, context, textClassifier, classificationScope);
    }
}
