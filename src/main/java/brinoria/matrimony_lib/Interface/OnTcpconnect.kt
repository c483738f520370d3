package brinoria.matrimony_lib.Interface

/** A fav_interest callback: post() when the reply arrives, then onSuccess with the reply row or onFailure. */
interface OnTcpconnect : CustomCallback {
    fun post()
}
