package brinoria.matrimony_lib.Fragments

import brinoria.matrimony_lib.Interface.CustomCallback

/** A fav_interest callback that is given the reply row (onSuccess) or the failure (onFailure). */
interface favinterface : CustomCallback
