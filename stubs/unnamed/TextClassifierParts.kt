/*
 * Stand-ins for Compose text's classifier side under the names TextClassifierWrapper and
 * ServiceFactory use: the string resources handed to the wrapper, the host it is, a factory of
 * four arguments, and a classification result with the text and range it covers and its actions'
 * icons.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.textclassifier.TextClassification

interface StringResources

interface TextClassificationHost

interface FourArgFactory { fun create(first: Any?, second: Comparable<*>?, third: Any?, fourth: Any?): Any? }

class ClassifiedText(
    @JvmField val text: CharSequence,
    @JvmField val range: TextRange,
    @JvmField val classification: TextClassification,
    @JvmField val icons: List<Drawable?>,
)
