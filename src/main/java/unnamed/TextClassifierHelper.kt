/*
 * Classifies a selected text range and keeps the latest result in a shared holder that is guarded
 * by an async lock. classifyAndStore skips work when the stored result already has the same text
 * and range. Otherwise it classifies outside the lock and stores the new result under it.
 */
package unnamed

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier

class TextClassifierHelper {
  lateinit var scope: ExecutionContext
  lateinit var context: Context
  lateinit var localeSource: LocaleProvider
  lateinit var localeState: LocaleSet
  lateinit var mutex: AsyncLock
  lateinit var classifier: TextClassifier
  lateinit var resultState: ValueHolder
  var cache: Any? = null

  /**
   * The locale list keeps the order of localeState.items.
   */
  fun getLocales(): LocaleList {
    val localeList = LocaleList(
      *localeState.items.map { it.locale }.toTypedArray()
    )
    return localeList
  }

  fun toSuggestions(
    text: CharSequence, selection: Long, result: TextClassification
  ): ClassifiedText {
    // Only the first action, and any action whose shouldShowIcon is true, gets a loaded drawable.
    // Every other action maps to null, so icons stays index-aligned with actions.
    val icons = result.actions.mapIndexed { index, action ->
      val actionIcon = if (index == 0 || action.shouldShowIcon()) action else null
      actionIcon?.icon?.loadDrawable(context)
    }
    return ClassifiedText().apply {
      this.text = text; range = selection; classification = result; this.icons = icons
    }
  }

  suspend fun launchPrefetch(
    text: String, selection: Long
  ) {
    // Empty text and collapsed selections start no prefetch.
    if (text.isEmpty() || TextRanges.isCollapsed(selection)) return
    val task = PrefetchTask(this, text, selection, null)
    ContextSwitch.runIn(scope, ScopedTask(this, task, null, 2.toByte()))
  }

  suspend fun classifyAndStore(
    text: CharSequence, selection: Long, classifier: TextClassifier,
  ) {
    val resultState = resultState
    val mutex = mutex
    mutex.lock()
    try {
      val cached = resultState.value as ClassifiedText?
      if (cached != null && TextRanges.equal(selection, cached.range) && text == cached.text) return
    } finally {
      mutex.unlock(null)
    }
    // The lock is held only for the check and for the store, not during classifyText, so the
    // holder keeps whichever result is stored last.
    val start = TextRanges.start(selection)
    val end = TextRanges.end(selection)
    val request = TextClassification.Request.Builder(text, start, end)
      .setDefaultLocales(getLocales()).build()
    val result = classifier.classifyText(request)
    val suggestions = toSuggestions(text, selection, result)
    mutex.lock()
    try {
      resultState.setValue(suggestions)
    } finally {
      mutex.unlock(null)
    }
  }
}
