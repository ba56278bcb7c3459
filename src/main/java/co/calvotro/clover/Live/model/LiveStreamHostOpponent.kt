package co.calvotro.clover.Live.model

import co.calvotro.clover.DataModel.BaseDataObject
import co.calvotro.clover.ModelClasses.ActivityUser

import org.json.JSONObject

/**
 * A host the streamer can challenge to a battle, as listed on the pre-battle screen: the user, a subtitle, the
 * rank badge, and whether an invitation to them is pending or waiting for an answer.
 */
class LiveStreamHostOpponent : BaseDataObject() {
    var user = ActivityUser()
    var subtitle: String = ""
    var invitationText: String = ""
    var rank: Int = 0
    /**
     * phase is never read from JSON and changes only through setPhase. At 0 the opponent is
     * neither pending nor waiting.
     */
    private var phase: Int = 0
    private var stepCount: Int = 0
    private var optionIndex: Int = 0

    val isPending: Boolean
        get() = phase == PHASE_PENDING
    val isWaiting: Boolean
        get() = phase == PHASE_WAITING
    val isValid: Boolean
        get() = user.userId().isNotEmpty()

    fun parseJson(json: JSONObject?) {
        // Null or empty JSON leaves every field unchanged.
        if (json == null || json.length() <= 0) return
        json.optJSONObject("user")?.let { user = ActivityUser(it) }
        // subtitle and invitationText keep their current values when their keys are missing. rank,
        // steps and option are reassigned on every parse.
        subtitle = json.optString("subtitle", subtitle)
        // invitationText is read from the "image" key.
        invitationText = json.optString("image", invitationText)
        rank = toIntFromObject(json.opt("rank"))
        stepCount = toIntFromObject(json.opt("steps"))
        optionIndex = toIntFromObject(json.opt("option"))
    }

    fun setPhase(phase: Int) {
        this.phase = phase
    }

    fun getOptionIndex(): Int = optionIndex

    fun getOpponentUser(): ActivityUser = user

    fun getStepCountValue(): Int = stepCount

    companion object {
        const val PHASE_PENDING = 1
        const val PHASE_WAITING = 2
    }
}
