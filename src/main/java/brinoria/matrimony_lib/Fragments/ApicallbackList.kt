package brinoria.matrimony_lib.Fragments

import brinoria.matrimony_lib.Interface.CustomCallback

/** A fav_interest callback that is told "yes" when the server did it and "no" when it did not. */
interface ApicallbackList : CustomCallback {
    fun getResponse(result: String)
}
