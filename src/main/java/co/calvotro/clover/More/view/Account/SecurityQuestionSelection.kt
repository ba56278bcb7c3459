/*
 * Acts as a (position, text) callback: a shared Ref holding 1 or 2 picks which question index
 * takes the position and which question view is cleared, before setQuestionText gets the text.
 */
package co.calvotro.clover.More.view.Account

import android.widget.TextView
import kotlin.jvm.internal.Ref

class SecurityQuestionSelection(
    private val whichQuestion: Ref.IntRef,
    private val question: SecurityQuestion,
    private val textView: TextView
) : (Int, String) -> Unit {

    override fun invoke(position: Int, text: String) {
        if (whichQuestion.element == 1) {
            question.firstQuestionIndex = position
            question.questionViews().firstQuestionView.setText("")
        } else if (whichQuestion.element == 2) {
            question.secondQuestionIndex = position
            question.questionViews().secondQuestionView.setText("")
        }

        // Runs whatever the Ref holds, including values other than 1 or 2.
        question.setQuestionText(textView, text)
    }
}
