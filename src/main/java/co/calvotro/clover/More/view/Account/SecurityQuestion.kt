package co.calvotro.clover.More.view.Account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.databinding.SecurityQuestionBinding

/**
 * The two security questions and their answers. SecurityQuestionSelection writes the picked
 * question's position into firstQuestionIndex/secondQuestionIndex and its text into the question view.
 */
class SecurityQuestion : BasicFragment() {

    class QuestionViews(val firstQuestionView: EditText, val secondQuestionView: EditText)

    /**
     * -1 means no question is picked yet. The same applies to secondQuestionIndex.
     */
    var firstQuestionIndex = -1
    var secondQuestionIndex = -1

    /**
     * Cleared in onDestroyView, so the fragment holds no views after they are gone.
     */
    private var binding: SecurityQuestionBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = SecurityQuestionBinding.inflate(inflater, container, false)
        binding = view
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Valid only between onCreateView and onDestroyView; elsewhere the assertion throws. It wraps
     * the two answer inputs.
     */
    fun questionViews(): QuestionViews {
        val view = binding!!
        return QuestionViews(view.etSecurityAnswer1, view.etSecurityAnswer2)
    }

    fun setQuestionText(textView: TextView, text: String) {
        textView.text = text
    }
}
