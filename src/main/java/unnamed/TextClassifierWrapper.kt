/*
 * Classifies a selected text range with the platform TextClassifier and keeps the latest result in
 * observable state. prefetch skips empty text or collapsed selections, moves to workContext,
 * creates the system classifier once under lock with NO_OP as fallback, and calls classifyText.
 * classifyText returns early when the stored result already covers the same text and range.
 * Otherwise it classifies, builds icons through toSuggestions and stores the result under mutex.
 */
package unnamed

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

suspend fun TextClassifierWrapper.classifyText(sequence: CharSequence, range: TextRange, classifier: TextClassifier) {
    mutex.withLock {
        result.value?.let {
            if (range == it.range && sequence == it.text) {
                return
            }
        }
    }

    // min and max normalise a backwards selection: TextRange(5, 2) gives start 2 and end 5.
    val minOf = range.min
    val maxOf = range.max

    // The mutex is not held during classification, so overlapping calls may both classify, and
    // whichever stores last wins.
    val res = classifier.classifyText(
        TextClassification.Request.Builder(sequence, minOf, maxOf)
            .setDefaultLocales(buildLocales())
            .build()
    )

    val state = toSuggestions(sequence, range, res)

    mutex.withLock {
        result.value = state
    }
}

/**
 * Icons line up with actions by index. The first action always keeps its icon, and others keep
 * theirs only if shouldShowIcon: [a, b, c] with b hidden gives [iconA, null, iconC].
 */
fun TextClassifierWrapper.toSuggestions(
    sequence: CharSequence,
    range: TextRange,
    classification: TextClassification
) = ClassifiedText(
    text = sequence,
    range = range,
    classification = classification,
    icons = classification.actions.mapIndexed { i, it -> it.takeIf { i == 0 || it.shouldShowIcon() } }
        .map { it?.icon?.loadDrawable(context) }
)


fun TextClassifierWrapper.buildLocales() = LocaleList(*localeSettings.entries.map { it.locale }.toTypedArray())

suspend fun TextClassifierWrapper.prefetch(
    sequence: CharSequence,
    range: TextRange
) {
    if (sequence.isNotEmpty() && !range.collapsed) {
        val classify: suspend (TextClassifier) -> Unit = { classifier -> classifyText(sequence, range, classifier) }
        withContext(workContext) {
            // The system classifier is created once and reused afterwards.
            val current = synchronized(lock) {
                classifier ?: (context.getSystemService(TextClassificationManager::class.java)?.textClassifier
                    ?: TextClassifier.NO_OP).also { classifier = it }
            }
            classify(current)
        }
    }
}

class TextClassifierWrapper(
    val workContext: CoroutineContext,
    val context: Context,
    val strings: StringResources,
    val localeSettings: LocaleSettings,
) : TextClassificationHost {

    val mutex = Mutex()

    var classifier: TextClassifier? = null

    val result = mutableStateOf<ClassifiedText?>(null)

    val lock: Any = Any()
}
