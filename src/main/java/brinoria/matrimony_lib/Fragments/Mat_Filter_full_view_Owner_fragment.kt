package brinoria.matrimony_lib.Fragments

/**
 * Holds the offer link copied for sharing from the filter full view. The offer dialog clears it
 * once its button has been acted on.
 */
class Mat_Filter_full_view_Owner_fragment {
    companion object {
        @JvmField
        var copyOfferurl: String? = null
    }
}
