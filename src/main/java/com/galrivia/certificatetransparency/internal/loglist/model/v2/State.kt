package com.galrivia.certificatetransparency.internal.loglist.model.v2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The state of a certificate-transparency log in a v2 log list, such as {"usable": {"timestamp":
 * "2019-01-01T00:00:00Z"}}: one kind, named by its key, with the time the log entered it. The
 * kind is read as the class discriminator that StateDeserializer moves into the object.
 */
@Serializable
internal sealed class State {
    /**
     * Kept as the list's text; it is not parsed into a time here.
     */
    abstract val timestamp: String

    /**
     * Each SerialName must match the list's key exactly; kotlinx.serialization fails decoding on a
     * key it does not know.
     */
    @Serializable
    @SerialName("pending")
    data class Pending(override val timestamp: String) : State()

    @Serializable
    @SerialName("qualified")
    data class Qualified(override val timestamp: String) : State()

    @Serializable
    @SerialName("usable")
    data class Usable(override val timestamp: String) : State()

    /**
     * finalTreeHead defaults to null, so a readonly state without it still decodes.
     */
    @Serializable
    @SerialName("readonly")
    data class ReadOnly(
        override val timestamp: String,
        /** The log's last tree head, as the list gives it. */
        @SerialName("final_tree_head") val finalTreeHead: JsonObject? = null
    ) : State()

    @Serializable
    @SerialName("retired")
    data class Retired(override val timestamp: String) : State()

    @Serializable
    @SerialName("rejected")
    data class Rejected(override val timestamp: String) : State()
}
