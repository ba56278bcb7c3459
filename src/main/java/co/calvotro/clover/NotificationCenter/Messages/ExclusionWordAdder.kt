/*
 * Lowercases each word it receives using US locale rules and adds it to the conversation
 * activity's exclusion words.
 */
package co.calvotro.clover.NotificationCenter.Messages

import java.util.Locale
import kotlin.jvm.functions.Function1

internal class ExclusionWordAdder(private val activity: ConversationActivity) : Function1<String, Unit> {
    override fun invoke(word: String) {
        ConversationActivity.getExclusionWords(activity).add(word.toLowerCase(Locale.US))
    }
}
